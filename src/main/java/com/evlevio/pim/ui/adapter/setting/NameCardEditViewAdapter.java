/*
 * Builds and drives the screen for editing a personal name card. doSetup sets the layout, collects
 * its views into a NameCardEditViewModel and calls initView, which keeps the header, photo and
 * text fields on the adapter. setupContactData must come next: it reads the card index and Contact
 * from the launching Intent and fills the phone, email, IM and work groups. setupView then fills
 * the fields and avatar, and it relies on isNewNameCard, contact and nameCardIndex as
 * setupContactData left them. saveNameCard reads the edited views back into a Contact and pairs it
 * with the photo held in mediaFile, which setAvatar and DeletePhoto change.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.ContactField;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.ui.build.NameCardPopulater;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.bitmapUtils.CircleImageView;
import com.evlevio.pim.ui.view.contact.ControlGroup;

import java.io.ByteArrayOutputStream;

public class NameCardEditViewAdapter extends ViewAdapter<NameCardEditViewAdapter.NameCardEditViewModel> {

    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();

    /**
     * Holds the stored cards; setAvatar looks up nameCardIndex here to find the saved portrait
     * bytes.
     */
    private NameCardWallet nameCardWallet = NameCardWallet.newInstance();
    protected HeaderView headerView;
    protected ImageView photoView;
    protected EditText nameView;
    protected EditText companyView;
    protected EditText postView;
    /**
     * Decoded once in initView and shown whenever a card has no usable portrait.
     */
    protected Bitmap defaultPhoto;
    /**
     * Contact from the Intent extra "CONTACT"; null marks a new card and is also the base that
     * saveNameCard hands to NameCardPopulater.
     */
    private Contact contact = null;
    /**
     * The photo that saveNameCard will store; null means the saved card gets a null portrait.
     */
    public Bitmap mediaFile;
    /**
     * Set only to true, and only when the Intent carries no contact; nothing in this class sets it
     * back to false.
     */
    protected boolean isNewNameCard = false;
    /**
     * Stays -1 when the Intent has no "name_card_index" extra.
     */
    private int nameCardIndex = -1;

    public NameCardEditViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    public boolean isNewNameCard() {
        return isNewNameCard;
    }

    /**
     * Every view is looked up after setContentView, since findViewById can only find views in the
     * layout that was just set.
     */
    @Override
    protected NameCardEditViewAdapter.NameCardEditViewModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.namecard_edit_activity);
        NameCardEditViewModel model = new NameCardEditViewModel();
        model.setLayoutContactEdit((RelativeLayout) activity.findViewById(R.id.layout_contact_edit));
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setScrollView((ScrollView) activity.findViewById(R.id.layout_scroll));
        model.setPhotoView((CircleImageView) activity.findViewById(R.id.contact_avatar));
        model.setNameView((EditText) activity.findViewById(R.id.contact_name));
        model.setCompanyView((EditText) activity.findViewById(R.id.contact_company_name));
        model.setPostView((EditText) activity.findViewById(R.id.contact_post_name));
        model.setDepartView((EditText) activity.findViewById(R.id.contact_company_department));
        model.setLayoutBody((LinearLayout) activity.findViewById(R.id.layout_body));
        model.setAvatarLayout((RelativeLayout) activity.findViewById(R.id.contact_avatar_layout));
        model.setSettingAvatarText((TextView) activity.findViewById(R.id.setting_avatar_text));
        model.setNameCardTypeLayout((LinearLayout) activity.findViewById(R.id.layout_namecard_type));
        // Must run after the model is filled, because initView reads its views back out of the
        // model.
        initView(model);
        return model;
    }

    /**
     * Copies the often-used views from the model into adapter fields so that later methods can use
     * them without going through getModel().
     */
    private void initView(NameCardEditViewAdapter.NameCardEditViewModel model) {
        headerView = model.getHeaderView();
        // The left label reads "cancel" and the right label reads "done".
        headerView.setLeftView("取消");
        headerView.setRightView("完成");
        // The title starts hidden; setupView gives it text only for a new card.
        headerView.getMiddleView().setVisibility(View.GONE);
        photoView = model.getPhotoView();
        nameView = model.getNameView();
        companyView = model.getCompanyView();
        postView = model.getPostView();
        defaultPhoto = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_default_namecard_avartar);
    }

    /**
     * For each of the four groups, looks the group up, stores it in the model, and then either
     * starts it empty (contact is null) or binds it to the contact's data.
     */
    public void initContactView(Contact contact) {
        getModel().getNameCardTypeLayout().setVisibility(View.VISIBLE);
        initPhoneGroup(getModel(), contact);
        initEmailGroup(getModel(), contact);
        initIMGroup(getModel(), contact);
        initWorkGroup(getModel(), contact);
    }


    /**
     * NameCardPopulater builds the Contact from the model's views, starting from this.contact,
     * which is null for a new card. The returned card is not stored anywhere by this method.
     */
    public NameCard saveNameCard() {
        Contact contact = new NameCardPopulater(getModel(), this.contact, getActivity()).populateAll();

        NameCard nameCard = new NameCard();

        if (mediaFile != null) {
            logger.debug("saveNameCard#setMycardPhoto==========");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless and ignores the quality argument, so 100 only fills the parameter.
            mediaFile.compress(Bitmap.CompressFormat.PNG, 100, baos);
            nameCard.setPortrait(baos.toByteArray());
        } else {
            nameCard.setPortrait(null);
        }
        nameCard.setContact(contact);
        return nameCard;
    }

    public Bitmap getMediaFile() {
        return mediaFile;
    }

    public int getNameCardIndex() {
        return nameCardIndex;
    }

    /**
     * Must run before setupView and hideKeyBoard: it sets the state that setupView reads and
     * creates the groups that hideKeyBoard uses.
     */
    public void setupContactData(Intent intent) {
        nameCardIndex = intent.getIntExtra("name_card_index", -1);
        contact = (Contact) intent.getSerializableExtra("CONTACT");
        if (contact == null) {
            isNewNameCard = true;
        }
        initContactView(contact);
    }

    public void setupView() {
        // Shows the default photo first so the view is never empty; for an existing card setAvatar
        // replaces it below.
        photoView.setImageBitmap(defaultPhoto);
        // Limits the name to ContactField.Name.maxLength characters while typing.
        nameView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ContactField.Name.maxLength)});
        setEditTextOnKey(nameView);
        if (isNewNameCard) {
            headerView.setMiddleView("新建个人名片");
        } else {
            if (contact != null) {
                nameView.setText(contact.getDisplayName());
            }
            setAvatar();
            // Only the first employment entry is shown. For a contact with two entries, company,
            // title and department come from index 0 and the second entry is ignored.
            if (contact != null && contact.getEmployeds() != null && contact.getEmployeds().size() > 0) {
                companyView.setText(contact.getEmployeds().get(0).getCompany());
                postView.setText(contact.getEmployeds().get(0).getTitle());
                // TextUtils.isEmpty covers both null and "", so a missing department shows as an
                // empty field.
                getModel().getDepartView().setText(TextUtils.isEmpty(contact.getEmployeds().get(0).getDepartment()) ? "" : contact.getEmployeds().get(0).getDepartment());
            }
        }
    }

    /**
     * Sets mediaFile from the portrait stored for nameCardIndex. Because of this, saving an
     * existing card without touching its photo stores the same portrait again, re-encoded as PNG.
     */
    private void setAvatar() {
        // If there is no card at that index, no portrait, or bytes that BitmapFactory cannot
        // decode, the result is null and the default photo is shown.
        Bitmap bitmap = nameCardWallet.getItemByIndex(nameCardIndex) != null && nameCardWallet.getItemByIndex(nameCardIndex).getPortrait() != null ? BitmapFactory.decodeByteArray(nameCardWallet.getItemByIndex(nameCardIndex).getPortrait(), 0, nameCardWallet.getItemByIndex(nameCardIndex).getPortrait().length) : null;
        mediaFile = bitmap;
        if (bitmap == null) {
            photoView.setImageBitmap(defaultPhoto);
        } else {
            photoView.setImageBitmap(bitmap);
        }
        photoView.invalidate();
    }

    /**
     * Clears the photo in two places. The contact's photo bytes are set to null, and mediaFile is
     * set to null so that the next saveNameCard stores a null portrait.
     */
    public void DeletePhoto() {

        if (contact != null) {
            contact.setPhotoByte(null);
        }
        logger.debug("DeletePhoto#run=================");
        mediaFile = null;
        final Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_default_namecard_avartar);
        photoView.setImageBitmap(bitmap);
        photoView.invalidate();
    }

    /**
     * The email, IM and work methods below follow the same pattern; initGroup starts an empty
     * group, and bindGroup fills it from the contact.
     */
    private void initPhoneGroup(NameCardEditViewAdapter.NameCardEditViewModel model, Contact contact) {
        model.setPhoneGroup((ControlGroup) getActivity().findViewById(R.id.phoneDetails));
        if (contact == null) {
            model.getPhoneGroup().initGroup(ControlGroup.GroupType.PhoneGroup);
        } else {
            model.getPhoneGroup().bindGroup(contact,
                    ControlGroup.GroupType.PhoneGroup);
        }
    }

    private void initEmailGroup(NameCardEditViewAdapter.NameCardEditViewModel model, Contact contact) {
        model.setEmailGroup((ControlGroup) getActivity().findViewById(R.id.emailDetails));
        if (contact == null) {
            model.getEmailGroup().initGroup(ControlGroup.GroupType.EmailGroup);
        } else {
            model.getEmailGroup().bindGroup(contact,
                    ControlGroup.GroupType.EmailGroup);
        }
    }

    private void initIMGroup(NameCardEditViewAdapter.NameCardEditViewModel model, Contact contact) {
        model.setImGroup((ControlGroup) getActivity().findViewById(R.id.imDetails));
        if (contact == null) {
            model.getImGroup().initGroup(ControlGroup.GroupType.IMGroup);
        } else {
            model.getImGroup().bindGroup(contact, ControlGroup.GroupType.IMGroup);
        }
    }

    /**
     * Uses MyCardWorkGroup as the group type, not a general work type.
     */
    private void initWorkGroup(NameCardEditViewAdapter.NameCardEditViewModel model, Contact contact) {
        model.setWorkGroup((ControlGroup) getActivity().findViewById(R.id.workDetails));
        if (contact == null) {
            model.getWorkGroup().initGroup(ControlGroup.GroupType.MyCardWorkGroup);
        } else {
            model.getWorkGroup().bindGroup(contact,
                    ControlGroup.GroupType.MyCardWorkGroup);
        }
    }

    /**
     * For the four D-pad arrow keys, a focused field drops its focus and takes it back at once. A
     * null field gets no listener.
     */
    public void setEditTextOnKey(final EditText editText) {
        if (editText != null) {
            editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                            || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                            || keyCode == KeyEvent.KEYCODE_DPAD_UP
                            || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        if (editText.hasFocus()) {
                            // Clearing focus first and then requesting it again makes the same
                            // field regain focus instead of letting the arrow key move it.
                            editText.clearFocus();
                            editText.requestFocus();
                        }
                    }
                    // Returning false leaves the key event unconsumed, so the normal key handling
                    // still runs after this listener.
                    return false;
                }
            });
        }
    }

    /**
     * 将所有输入框的输入法统一隐藏掉
     *
     */
    public void hideKeyBoard(Context context) {
        DeviceUtils.hideKeyBoard(context, getModel().getNameView());
        DeviceUtils.hideKeyBoard(context, getModel().getCompanyView());
        DeviceUtils.hideKeyBoard(context, getModel().getPostView());

        // The groups exist only after initContactView has run; before that these getters return
        // null.
        getModel().getPhoneGroup().hideAllSoftInputs();
        getModel().getEmailGroup().hideAllSoftInputs();
        getModel().getImGroup().hideAllSoftInputs();
        getModel().getWorkGroup().hideAllSoftInputs();
    }


    /**
     * Holds references to the views of the edit screen; doSetup and initContactView fill it.
     */
    public static class NameCardEditViewModel extends ViewModel {

        private RelativeLayout layoutContactEdit;//最顶层
        private HeaderView headerView; //标题
        private CircleImageView photoView; //头像
        private EditText nameView; //名称
        private EditText companyView; //公司名称
        private EditText postView; //职位名称
        private EditText departView; //部门名称
        private ImageView contactAvatarBg;  //头像主界面
        private LinearLayout layoutBody;//正中间
        private ScrollView scrollView;
        private ControlGroup phoneGroup; //电话布局
        private ControlGroup emailGroup; //Email布局
        private ControlGroup workGroup; //工作布局
        private ControlGroup personalGroup; //个人信息布局
        private ControlGroup remindGroup; //提醒布局
        private ControlGroup imGroup; //IM布局
        private RelativeLayout avatarLayout;  //头像界面布局
        private TextView settingAvatarText;  //设置头像的文字
        /**
         * Made visible by initContactView.
         */
        private LinearLayout nameCardTypeLayout;

        public RelativeLayout getAvatarLayout() {
            return avatarLayout;
        }

        public void setAvatarLayout(RelativeLayout avatarLayout) {
            this.avatarLayout = avatarLayout;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public CircleImageView getPhotoView() {
            return photoView;
        }

        public void setPhotoView(CircleImageView photoView) {
            this.photoView = photoView;
        }

        public EditText getNameView() {
            return nameView;
        }

        public void setNameView(EditText nameView) {
            this.nameView = nameView;
        }

        public EditText getCompanyView() {
            return companyView;
        }

        public void setCompanyView(EditText companyView) {
            this.companyView = companyView;
        }

        public EditText getPostView() {
            return postView;
        }

        public void setPostView(EditText postView) {
            this.postView = postView;
        }

        public RelativeLayout getLayoutContactEdit() {
            return layoutContactEdit;
        }

        public void setLayoutContactEdit(RelativeLayout layoutContactEdit) {
            this.layoutContactEdit = layoutContactEdit;
        }

        public ScrollView getScrollView() {
            return scrollView;
        }

        public void setScrollView(ScrollView scrollView) {
            this.scrollView = scrollView;
        }

        public LinearLayout getLayoutBody() {
            return layoutBody;
        }

        public void setLayoutBody(LinearLayout layoutBody) {
            this.layoutBody = layoutBody;
        }

        public ControlGroup getPhoneGroup() {
            return phoneGroup;
        }

        public void setPhoneGroup(ControlGroup phoneGroup) {
            this.phoneGroup = phoneGroup;
        }

        public ControlGroup getEmailGroup() {
            return emailGroup;
        }

        public void setEmailGroup(ControlGroup emailGroup) {
            this.emailGroup = emailGroup;
        }

        public ControlGroup getPersonalGroup() {
            return personalGroup;
        }

        public void setPersonalGroup(ControlGroup personalGroup) {
            this.personalGroup = personalGroup;
        }

        public ControlGroup getWorkGroup() {
            return workGroup;
        }

        public EditText getDepartView() {
            return departView;
        }

        public void setDepartView(EditText departView) {
            this.departView = departView;
        }

        public void setWorkGroup(ControlGroup workGroup) {
            this.workGroup = workGroup;
        }

        public ControlGroup getImGroup() {
            return imGroup;
        }

        public void setImGroup(ControlGroup imGroup) {
            this.imGroup = imGroup;
        }

        public ControlGroup getRemindGroup() {
            return remindGroup;
        }

        public void setRemindGroup(ControlGroup remindGroup) {
            this.remindGroup = remindGroup;
        }

        public TextView getSettingAvatarText() {
            return settingAvatarText;
        }

        public void setSettingAvatarText(TextView settingAvatarText) {
            this.settingAvatarText = settingAvatarText;
        }

        public void setNameCardTypeLayout(LinearLayout nameCardTypeLayout) {
            this.nameCardTypeLayout = nameCardTypeLayout;
        }

        public LinearLayout getNameCardTypeLayout() {
            return nameCardTypeLayout;
        }

    }
}
