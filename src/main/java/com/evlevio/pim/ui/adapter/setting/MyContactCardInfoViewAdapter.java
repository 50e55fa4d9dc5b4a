/*
 * Shows the user's own name card in an Android activity: it inflates a layout, collects its views
 * into a nested model, and fills them from the contact held by the name card manager. The expected
 * call order is doSetup through the ViewAdapter base, then setupContact to load the name card and
 * its contact, then setupView. setupView sets the name and avatar and appends detail rows for
 * phones, emails, messaging and social accounts, addresses and assorted other fields into one
 * highlight item, which is finally added to the card list layout. Each section is built through a
 * SeparatorTemplate whose populate callback writes its separator flag back into the shared
 * haveSeparator field, so each later section starts from the flag left by the one before.
 * savePhoto and DeletePhoto change the avatar both on screen and in the name card manager; the
 * deletion runs as a background job behind a loading dialog.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.NameCardManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.InstantMessage;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.Social;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.foundation.lang.utils.DefinitionUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.utils.SeparatorTemplate;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.setting.MyContactCardInfoListItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * The views reached through getModel() in every method below are the ones stored by doSetup, so
 * doSetup has to have run before any build or photo method is called.
 */
public class MyContactCardInfoViewAdapter extends ViewAdapter<MyContactCardInfoViewAdapter.MyContactCardInfoViewModel> {
    private static final Log logger = Log.build(MyContactCardInfoViewAdapter.class);
    /**
     * Used both to parse the stored birthday and to format it back, so the shown birthday always
     * follows the yyyy-MM-dd pattern.
     */
    public static final SimpleDateFormat BIRTHDAY_FMT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Separator flag carried from one section to the next: each SeparatorTemplate reads its
     * current value when it is constructed, and the populate callbacks overwrite it. The order of
     * the build calls in setupView therefore decides which flag each section starts with. It
     * starts as false.
     */
    private boolean haveSeparator = false;
    /**
     * Set by setupContact from the found name card and left untouched when none is found;
     * setupView and every build method need it to be non-null.
     */
    public Contact contact;
    public NameCard nameCard;
    /**
     * Default avatar with the camera icon overlaid at the bottom right, produced at the start of
     * setupView.
     */
    public Bitmap defaultPhoto;
    /**
     * Portrait read from the manager in buildAvata and set to null by the background job in
     * DeletePhoto; savePhoto stores a new bitmap in the manager without assigning this field.
     */
    public Bitmap mediaFile;
    /**
     * Taken from the core manager factory when the adapter is constructed; every name card read
     * and write in this class goes through this one instance.
     */
    public NameCardManager nameCardManager = CoreManagerFactory.getInstance().getNameCardManager();
    ToastTool toastTool;
    
    public MyContactCardInfoViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        toastTool = ToastTool.getToast(activity);
    }

    @Override
    protected MyContactCardInfoViewModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.my_contact_card_info_activity);
        MyContactCardInfoViewModel model = new MyContactCardInfoViewModel();
        model.setHeaderView((HeaderView) activity
                .findViewById(R.id.header_view));
        model.setActionView((ActionView) activity
                .findViewById(R.id.action_view));
        model.setContactAvatar((AvatarView) activity
                .findViewById(R.id.contact_photo));
        model.setSenderCardButton((Button) activity
                .findViewById(R.id.btn_sender_my_card));
        model.setBtnWriteNfc(
                (Button) activity.findViewById(R.id.btn_save_namecard));
        model.setContactName((TextView) activity.findViewById(R.id.contact_name));
        model.setContactGender((ImageView) activity.findViewById(R.id.contact_gender));
        model.setMyCardListLayout((LinearLayout) activity.findViewById(R.id.layout_my_card_list));
        model.setHighlightItemLayout(new HighlightItem(activity));
        // The header title and the NFC button caption are fixed literals, and the button is
        // enabled here whether or not a name card exists.
        model.getHeaderView().setMiddleView("\u6211\u7684\u540d\u7247");
        model.getBtnWriteNfc().setText("\u5199\u5165NFC\u5361");
        model.getBtnWriteNfc().setEnabled(true);

        return model;
    }

    /**
     * Needs a contact with a non-null name, set by setupContact, because buildName and the section
     * builders read it directly. Rows are appended to the highlight item in the order of the calls
     * below, and the highlight item is attached only after all of them. Android refuses to add a
     * view that already has a parent, so a second call on the same model fails at that step.
     */
    public void setupView(Context context) {
        //初始化默认头像
        defaultPhoto = getDefaultBitmap(context);
        //初始化姓名
        buildName();
        //初始化头像
        buildAvata(context);
        //构建电话
        buildPhone(context);
        //构建邮箱
        buildEmail(context);
        //构建即时通讯
        buildIm(context);
        //构建地址
        buildAddress(context);
        //构建经历、昵称等
        buildOther(context);
        //添加条目布局
        getModel().getMyCardListLayout().addView(getModel().getHighlightItemLayout());
        
        if(getModel().getMyCardListLayout().getChildCount() == 0){
            getModel()
                .getMyCardListLayout()
                .setVisibility(View.GONE);
        }
    }
    
    /**
     * Looks up the stored name card. When one exists, its contact becomes the source for every
     * build method and is attached as the NFC button's tag, where code holding the button can read
     * it back with getTag(). When none exists, contact and the tag keep their earlier values.
     */
    public void setupContact(){
        nameCard = nameCardManager.findNameCard();
        if(nameCard != null){
            contact = nameCard.getContact();
            getModel().getBtnWriteNfc().setTag(contact);
        }
    }
    
    public Contact getContact() {
        return contact;
    }

    /**
     * Reads contact.getName() without the null guard that buildOther applies before reading the
     * nickname.
     */
    private void buildName() {
        getModel().getContactName().setText(contact.getName().getDisplayName());
    }
    /**
     * Decodes the camera icon and the default avatar from resources and merges them with
     * BitmapUtils.addMarkImage, placing the camera icon in the right-bottom position on the
     * avatar.
     */
    private Bitmap getDefaultBitmap(Context context) {
        Bitmap texture = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.icon_camera2);
        Bitmap original = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.icon_default_namecard_avartar);
        return BitmapUtils.addMarkImage(original, texture, BitmapUtils.DrawPosition.RIGHTBOTTOM_PHOTO);
    }

    /**
     * Prefers the portrait stored in the name card manager and falls back to the plain default
     * avatar, without the camera mark, when the manager returns null; the fetched bitmap is also
     * kept in mediaFile.
     */
    protected void buildAvata(Context context) {
        Bitmap defaultAvatar;
        defaultAvatar = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.icon_default_namecard_avartar);
        mediaFile = nameCardManager.getMycardPhoto();
        if (mediaFile == null) {
            getModel().getContactAvatar().getAvatar().setImageBitmap(defaultAvatar);
        } else {
            getModel().getContactAvatar().getAvatar().setImageBitmap(mediaFile);
        }
    }

    /**
     * A null bitmap only resets the view to the default avatar and leaves stored data as it is. A
     * non-null bitmap is shown and stored through the manager, the portrait client version is
     * raised right after storing, and the avatar view is invalidated so it redraws.
     */
    public void savePhoto(Bitmap bm) {
        Bitmap defaultAvatar;
        defaultAvatar = BitmapFactory.decodeResource(getActivity().getResources(),
                R.drawable.icon_default_namecard_avartar);
        if (bm == null) {
            getModel().getContactAvatar().getAvatar()
              .setImageBitmap(defaultAvatar);
        } else {
            getModel().getContactAvatar().getAvatar().setImageBitmap(bm);
            nameCardManager.setMycardPhoto(bm);
            nameCardManager.upgradeNamecardPortraitClientVersion();
            getModel().getContactAvatar().invalidate();
        }
    }
    /**
     * Deletes the stored portrait through a Runner: prepare shows the loading dialog, run deletes
     * the portrait, and onComplete restores the default avatar and dismisses the dialog. The
     * dialog is created before the job starts, so prepare and onComplete share the same instance.
     */
    public void DeletePhoto(final Context context) {
        final Dialog loadingDialog = DialogFactory.createLoadingDialog(getActivity(),
                getActivity().getResources().getString(R.string.delete_avatar_hint_message));
        Runner<Object> runner = new Runner<Object>(new BackgroundJob() {
            @Override
            public void prepare(Runner.Info jobInformation) {
                // Android requires dialogs and views to be touched on the main thread, so prepare
                // and onComplete post their work with runOnUiThread instead of relying on the
                // thread the Runner calls them on.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.show();
                    }
                });
            }

            @Override
            public Object run(Runner.Info runnerInformation) {
                try {
                    // Sleeps one second before deleting. If the sleep is interrupted, the
                    // exception skips the deletion, the version bump and the mediaFile reset, and
                    // the job still returns null.
                    Thread.sleep(1000);
                    nameCardManager.deleteMycardPortrait();
                    // The version is raised only after the portrait is removed, the same order
                    // savePhoto uses after storing a photo.
                    nameCardManager.upgradeNamecardPortraitClientVersion();
                    mediaFile = null;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onComplete(Runner.Info runnerInformation, Object result) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Decodes the default avatar from the context passed to DeletePhoto, then
                        // sets and invalidates the avatar image before dismissing the dialog.
                        Bitmap defaultAvatar = BitmapFactory.decodeResource(
                                context.getResources(),
                                R.drawable.icon_default_namecard_avartar);
                        getModel().getContactAvatar()
                            .getAvatar()
                            .setImageBitmap(defaultAvatar);
                        getModel().getContactAvatar()
                            .getAvatar()
                            .invalidate();
                        loadingDialog.dismiss();
                    }
                });
            }
        });
        runner.execute();
    }
    
    /**
     * 构建phone栏，若有多个，使用分割线
     */
    private void buildPhone(final Context context) {
        // Only non-empty numbers update the shared separator flag or can produce a row. When
        // findCategory finds no category, the row is dropped even though the flag was already
        // written. Each row shows the category label and the number, with no detail text.
        new SeparatorTemplate<Phone>(this.contact.getPhones(), haveSeparator) {
            @Override
            protected void populate(Phone phone, boolean haveSeparator) {
                if(StringUtils.isNotEmpty(phone.getNumber())){
                MyContactCardInfoViewAdapter.this.haveSeparator = haveSeparator;
                MyContactCardInfoListItem.ContactItemBuilder builder = new MyContactCardInfoListItem(context).builder();
                Category category = DefinitionUtils.findCategory(DefinitionUtils.Type.PHONE, phone.getCategory());
                if (category != null) {
                    builder.withTextLabel(category.getLabel())
                        .widthTextNumber(phone.getNumber())
                        .appendTo(getModel().getHighlightItemLayout(), false);
                }
                }
            }
        }.build();
    }
    
    /**
     * 构建email栏，若有多个，使用分割线
     */
    private void buildEmail(final Context context) {
        // The flag is written before the emptiness check, so an empty address still changes the
        // flag passed to later sections while adding no row. The label comes from the email
        // category, the detail is blank, and the address fills the number slot.
        new SeparatorTemplate<Email>(this.contact.getEmails(), haveSeparator) {
            @Override
            protected void populate(Email email, boolean haveSeparator) {
                MyContactCardInfoViewAdapter.this.haveSeparator = haveSeparator;
                if(StringUtils.isNotEmpty(email.getAddress())){
                Category category = DefinitionUtils.findCategory(DefinitionUtils.Type.EMAIL, email.getCategory());
                new MyContactCardInfoListItem(context).builder()
                        .withTextLabel(category.getLabel())
                        .withTextDetail("")
                        .widthTextNumber(email.getAddress())
                        .appendTo(getModel().getHighlightItemLayout(), false);
                }
            }
        }.build();
    }
    
    /**
     * 构建im,social栏，若有多个，使用分割线
     */
    private void buildIm(final Context context) {
        // An empty account adds no row but still updates the flag. For a non-empty account, the
        // row has a fixed label, the messaging category label as its detail and the account as its
        // number.
        new SeparatorTemplate<InstantMessage>(this.contact.getInstantMessages(),
                haveSeparator) {
            @Override
            protected void populate(InstantMessage instantMessage, boolean haveSeparator) {
                MyContactCardInfoViewAdapter.this.haveSeparator = haveSeparator;
                if (StringUtils.isNotEmpty(instantMessage.getAccount())) {
                    Category category = DefinitionUtils.findCategory(DefinitionUtils.Type.IM,
                            instantMessage.getCategory());
                    String detail = StringUtils.isEmpty(instantMessage.getAccount()) ? ""
                            : instantMessage.getAccount();
                    new MyContactCardInfoListItem(context).builder()
                            .withTextLabel("\u901a\u8baf")
                            .withTextDetail(category.getLabel())
                            .widthTextNumber(detail)
                            .appendTo(getModel().getHighlightItemLayout(), false);
                }
            }
        }.build();
        // Socials look up their category by the type of their own category through getCategory.
        // When nothing matches, populate returns early, after the flag has already been updated.
        // An empty address still yields a row, with an empty number text.
        new SeparatorTemplate<Social>(this.contact.getSocials(), haveSeparator) {
            @Override
            protected void populate(Social social, boolean haveSeparator) {
                MyContactCardInfoViewAdapter.this.haveSeparator = haveSeparator;
                Category category = DefinitionUtils.getCategory(DefinitionUtils.Type.SOCIAL, social
                        .getCategory().getType());
                if (category == null) {
                    return;
                }
                String detail = StringUtils.isEmpty(social.getAddress()) ? "" : social.getAddress();
                new MyContactCardInfoListItem(context).builder()
                        .withTextLabel("\u793e\u4ea4")
                        .withTextDetail(category.getLabel())
                        .widthTextNumber(detail)
                        .appendTo(getModel().getHighlightItemLayout(), false);
            }
        }.build();
    }
    
    /**
     * 构建address栏，若有多个，使用分割线
     */
    private void buildAddress(final Context context) {
        // Each row shows the address value, a space and the postal code. For example, value "12
        // Main St" with postal code "100000" gives "12 Main St 100000", and with no postal code it
        // gives "12 Main St " with a trailing space. Empty values add no row but still update the
        // flag.
        new SeparatorTemplate<Address>(this.contact.getAddresses(), haveSeparator) {
            @Override
            protected void populate(Address address, boolean haveSeparator) {
                MyContactCardInfoViewAdapter.this.haveSeparator = haveSeparator;
                if(StringUtils.isNotEmpty(address.getValue())){
                new MyContactCardInfoListItem(context).builder()
                        .withTextLabel("\u5730\u5740")
                        .withTextDetail("")
                        .widthTextNumber(
                                address.getValue()
                                        + " "
                                        + (StringUtils.isEmpty(address.getPostalCode()) ? ""
                                                : address.getPostalCode()))
                        .appendTo(getModel().getHighlightItemLayout(), false);
                }
            }
        }.build();
    }

    /**
     * 构建Other各种零散的栏，若有多个，使用分割线
     */
    private void buildOther(final Context context) {
        // Builds the remaining sections in a fixed order: nickname, birthday, constellation, blood
        // type, websites, first employment, gender and note. Most of these pass a single String to
        // SeparatorTemplate, and their rows display the value read again from contact rather than
        // the callback argument.
        if (contact.getName() != null) {
            // Guarded only by the name being non-null; the nickname string is passed to the
            // template without any emptiness test.
            new SeparatorTemplate<String>(this.contact.getName().getNickName(), haveSeparator) {
                @Override
                protected void populate(String nickname, boolean haveSeparator) {
                    MyContactCardInfoViewAdapter.this.haveSeparator = haveSeparator;
                    new MyContactCardInfoListItem(context).builder()
                            .withTextLabel("\u6635\u79f0")
                            .widthTextNumber(contact.getName().getNickName())
                            .appendTo(getModel().getHighlightItemLayout(), false);
                }
            }.build();
            
        }
        if (StringUtils.isNotEmpty(contact.getBirthday())) {
            new SeparatorTemplate<String>(this.contact.getBirthday(), haveSeparator) {
                @Override
                protected void populate(String birthday, boolean haveSeparator) {
                    MyContactCardInfoViewAdapter.this.haveSeparator = haveSeparator;
                    try {
                        // Parsing and then formatting with the same pattern normalises the text.
                        // SimpleDateFormat is lenient by default, so "1990-1-5" is shown as
                        // "1990-01-05". Text that cannot be parsed prints a stack trace and adds
                        // no row, although the flag was already written.
                        java.util.Date da = BIRTHDAY_FMT.parse(contact.getBirthday());
                        new MyContactCardInfoListItem(context).builder()
                                .withTextLabel("\u751f\u65e5")
                                .widthTextNumber(BIRTHDAY_FMT.format(da))
                                .appendTo(getModel().getHighlightItemLayout(), false);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }.build();
        }
        if (contact.getConstellation() != null) {
            // The row is added whenever the constellation is non-null and shows its toString()
            // text.
            new SeparatorTemplate<String>(this.contact.getConstellation().toString(), haveSeparator) {
                @Override
                protected void populate(String constellation, boolean haveSeparator) {
                    MyContactCardInfoViewAdapter.this.haveSeparator = haveSeparator;
                    new MyContactCardInfoListItem(context).builder()
                            .withTextLabel("\u661f\u5ea7")
                            .widthTextNumber(contact.getConstellation().toString())
                            .appendTo(getModel().getHighlightItemLayout(), false);
                }
            }.build();
        }
        if (contact.getBloodType() != null) {
            // The template receives the enum's name(), while the row shows toString(); the two
            // differ only if the enum overrides toString.
            new SeparatorTemplate<String>(this.contact.getBloodType().name(), haveSeparator) {
                @Override
                protected void populate(String bloodType, boolean haveSeparator) {
                    MyContactCardInfoViewAdapter.this.haveSeparator = haveSeparator;
                    new MyContactCardInfoListItem(context).builder()
                            .withTextLabel("\u8840\u578b")
                            .widthTextNumber(contact.getBloodType().toString())
                            .appendTo(getModel().getHighlightItemLayout(), false);
                }
            }.build();
        }
        // A website with an empty URL adds no row and leaves the flag alone. Any other website
        // shows a fixed label, the website category label as its detail, and the URL.
        new SeparatorTemplate<Website>(this.contact.getWebsites(), haveSeparator) {
            @Override
            protected void populate(Website website, boolean haveSeparator) {
                if(StringUtils.isNotEmpty(website.getUrl())){
                MyContactCardInfoViewAdapter.this.haveSeparator = haveSeparator;
                new MyContactCardInfoListItem(context).builder()
                        .withTextLabel("\u7f51\u5740")
                        .withTextDetail(website.getCategory().getLabel())
                        .widthTextNumber(website.getUrl())
                        .appendTo(getModel().getHighlightItemLayout(), false);
                }
            }
        }.build();

            // Only the first employment entry is used, and any further entries are ignored. It is
            // shown when the list is non-null and non-empty and company, department and title are
            // not all equal to the empty string.
            if (contact.getEmployeds() != null
                    && contact.getEmployeds().size() > 0
                    && !(StringUtils.equals(contact.getEmployeds().get(0).getCompany(), "")
                            && StringUtils.equals(contact.getEmployeds().get(0).getDepartment(),
                                    "") && StringUtils.equals(contact.getEmployeds().get(0)
                            .getTitle(), ""))) {
                new SeparatorTemplate<String>(this.contact.getEmployeds().get(0).getCompany(),
                        haveSeparator) {
                    @Override
                    protected void populate(String title, boolean haveSeparator) {
                        MyContactCardInfoViewAdapter.this.haveSeparator = haveSeparator;
                        // The number text has three lines, each starting with a fixed prefix. A
                        // non-empty value follows its prefix after two spaces, and an empty one
                        // leaves the bare prefix. For company "A", no department and title "B",
                        // the text is the company prefix plus "  A", a newline, the department
                        // prefix alone, a newline, and the title prefix plus "  B".
                        new MyContactCardInfoListItem(context)
                                .builder()
                                .withTextLabel("\u516c\u53f8")
                                .widthTextNumber(
                                        "\u540d\u79f0\uff1a"
                                                + (StringUtils.isEmpty(contact.getEmployeds()
                                                        .get(0).getCompany()) ? "" : "  " + contact
                                                        .getEmployeds().get(0).getCompany())
                                                + "\n\u90e8\u95e8\uff1a"
                                                + (StringUtils.isEmpty(contact.getEmployeds()
                                                        .get(0).getDepartment()) ? "" : "  "
                                                        + contact.getEmployeds().get(0)
                                                                .getDepartment())
                                                + "\n\u804c\u52a1\uff1a"
                                                + (StringUtils.isEmpty(contact.getEmployeds()
                                                        .get(0).getTitle()) ? "" : "  "
                                                        + contact.getEmployeds().get(0).getTitle()))
                                .appendTo(getModel().getHighlightItemLayout(), false);
                    }
                }.build();
            }
        // The flag is updated and the row added only when the gender text is non-empty; the row
        // shows contact.getGender().toString().
        if (contact.getGender() != null) {
            new SeparatorTemplate<String>(this.contact.getGender().toString(), haveSeparator) {
                @Override
                protected void populate(String gender, boolean haveSeparator) {
                    if(StringUtils.isNotEmpty(gender)){
                    MyContactCardInfoViewAdapter.this.haveSeparator = haveSeparator;
                    new MyContactCardInfoListItem(context).builder()
                            .withTextLabel("\u6027\u522b")
                            .widthTextNumber(contact.getGender().toString())
                            .appendTo(getModel().getHighlightItemLayout(), false);
                    }
                }
            }.build();
        }
        // The whole note goes into one row; a note for which isNotEmpty is false adds nothing.
        if (StringUtils.isNotEmpty(contact.getNote())) {
            new SeparatorTemplate<String>(this.contact.getNote(), haveSeparator) {
                @Override
                protected void populate(String note, boolean haveSeparator) {
                    MyContactCardInfoViewAdapter.this.haveSeparator = haveSeparator;
                    new MyContactCardInfoListItem(context).builder()
                            .withTextLabel("\u5907\u6ce8")
                            .widthTextNumber(contact.getNote())
                            .appendTo(getModel().getHighlightItemLayout(), false);
                }
            }.build();
        }
    }    
    

    /**
     * Holder for the views found in doSetup; the adapter's build and photo methods reach them
     * through getModel().
     */
    public static class MyContactCardInfoViewModel extends ViewModel {
        private HeaderView headerView;
        private ActionView actionView;
        private AvatarView contactAvatar;
        private Button senderCardButton;
        private TextView contactName;
        private ImageView contactGender;
        private LinearLayout myCardListLayout;
        /**
         * Row container created in code by doSetup, filled by the section builders, and attached
         * to myCardListLayout at the end of setupView.
         */
        private HighlightItem highlightItemLayout;
        /**
         * Given the contact as its tag by setupContact when a name card exists.
         */
        private Button btnWriteNfc;
        
        public HeaderView getHeaderView() {
            return headerView;
        }
        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }
        public ActionView getActionView() {
            return actionView;
        }
        public void setActionView(ActionView actionView) {
            this.actionView = actionView;
        }
        public AvatarView getContactAvatar() {
            return contactAvatar;
        }
        public void setContactAvatar(AvatarView contactAvatar) {
            this.contactAvatar = contactAvatar;
        }
        public Button getSenderCardButton() {
            return senderCardButton;
        }
        public void setSenderCardButton(Button senderCardButton) {
            this.senderCardButton = senderCardButton;
        }
        public TextView getContactName() {
            return contactName;
        }
        public void setContactName(TextView contactName) {
            this.contactName = contactName;
        }
        public ImageView getContactGender() {
            return contactGender;
        }
        public void setContactGender(ImageView contactGender) {
            this.contactGender = contactGender;
        }
        public LinearLayout getMyCardListLayout() {
            return myCardListLayout;
        }
        public void setMyCardListLayout(LinearLayout myCardListLayout) {
            this.myCardListLayout = myCardListLayout;
        }
        public HighlightItem getHighlightItemLayout() {
            return highlightItemLayout;
        }
        public void setHighlightItemLayout(HighlightItem highlightItemLayout) {
            this.highlightItemLayout = highlightItemLayout;
        }
        public Button getBtnWriteNfc() {
            return btnWriteNfc;
        }
        public void setBtnWriteNfc(Button btnWriteNfc) {
            this.btnWriteNfc = btnWriteNfc;
        }
    }
}
