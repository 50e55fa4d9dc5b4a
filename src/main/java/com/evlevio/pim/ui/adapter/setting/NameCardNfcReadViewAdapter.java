/*
 * Fills an NFC name-card result screen from a Contact. doSetup inflates the layout and gathers its
 * views into a NameCardNfcReadViewModel. setupContact then either shows the failure layout or, for
 * a non-null contact, shows the success layout and rebuilds the detail list. The list is rebuilt
 * section by section in a fixed order (name, company, address, phone, email, website), each
 * section appending MyCardNfcInfoListItem rows to one LinearLayout. The haveSeparator flag is
 * shared across sections: each SeparatorTemplate starts from its current value, and populate
 * writes the latest dotted value back. savePhoto and buildAvata drive the avatar view through the
 * NameCardManager photo, overlaying a camera mark.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.NameCardManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils.DrawPosition;
import com.evlevio.pim.foundation.lang.utils.DefinitionUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.R;
import com.evlevio.pim.ui.utils.SeparatorTemplate;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.nfc.MyCardNfcInfoListItem;
import com.evlevio.pim.ui.view.nfc.MyCardNfcInfoListItem.ContactItemBuilder;

import java.text.SimpleDateFormat;

import org.apache.commons.lang3.StringUtils;

/**
 * Parameterized with its own nested view model, whose views the build methods reach through
 * getModel().
 */
public class NameCardNfcReadViewAdapter extends
        ViewAdapter<NameCardNfcReadViewAdapter.NameCardNfcReadViewModel> {

    private static final Log logger = Log.build(NameCardNfcReadViewAdapter.class);
    public static final SimpleDateFormat BIRTHDAY_FMT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Contact currently shown, set by setupContact. Every build method dereferences it without a
     * null check, so it must be non-null before setupView runs.
     */
    public Contact contact;
    /**
     * Avatar fallback. setupView sets it to the default avatar with the camera mark, while
     * savePhoto resets it to the unmarked default avatar.
     */
    public Bitmap defaultPhoto;
    public NameCard nameCard;
    /**
     * Nothing resets this flag, so it carries between sections and across repeated setupView
     * calls. Each section's template is constructed with its current value, and that section's
     * populate stores an item's dotted flag back.
     */
    private boolean haveSeparator = false;
    /**
     * Obtained from the core manager factory once, when the adapter is constructed. It holds the
     * stored card photo that buildAvata reads and savePhoto writes.
     */
    public NameCardManager nameCardManager = CoreManagerFactory.getInstance().getNameCardManager();
    ToastTool toastTool;
    public NameCardNfcReadViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        toastTool = ToastTool.getToast(activity);
    }

    @Override
    protected NameCardNfcReadViewModel doSetup() {
        Activity activity = getActivity();
        // setContentView must run before the findViewById calls, otherwise they find nothing. Each
        // cast assumes the layout declares that id with that widget type; a mismatch throws
        // ClassCastException.
        activity.setContentView(R.layout.my_card_info_nfc_read_activity);
        NameCardNfcReadViewModel model = new NameCardNfcReadViewModel();
        model.setHeaderView((HeaderView)activity.findViewById(R.id.header_view));
        model.setContactAvatar((AvatarView)activity.findViewById(R.id.contact_photo));
        model.setContactName((TextView)activity.findViewById(R.id.contact_name));
        model.setContactTitle((TextView)activity.findViewById(R.id.contact_title));
        model.setMyCardListScroll((ScrollView)activity.findViewById(R.id.my_card_list_scroll));
        model.setMyCardListLayout((LinearLayout)activity.findViewById(R.id.layout_my_card_list));
        model.setAddContactBook((Button)activity.findViewById(R.id.button_to_addressbook));
        model.setCancelButton((Button)activity.findViewById(R.id.button_cancel));
        model.setNfcReadResultSucessLayout((RelativeLayout)activity.findViewById(R.id.nfc_read_result_sucess_layout));
        model.setNfcReadResultLoseLayout((RelativeLayout)activity.findViewById(R.id.nfc_read_lose_layout));
        model.setNfcReadResult((TextView)activity.findViewById(R.id.tv_nfc_read_result_null));
        // The right view is made INVISIBLE rather than GONE, so it is hidden but keeps its space
        // in the header; the middle view gets a fixed title.
        model.getHeaderView().getRightView().setVisibility(View.INVISIBLE);
        model.getHeaderView().setMiddleView("读取名片");
        return model;
    }

    /**
     * Clears the list before rebuilding, so a second call does not duplicate rows. The name and
     * title go to their own TextViews, and everything else becomes rows in call order. Requires
     * contact to be non-null.
     */
    public void setupView(Context context) {
        defaultPhoto = getDefaultBitmap(context);
        getModel().getMyCardListLayout().removeAllViews();
        buildName();// 名字
        buildCompany(context);// 公司
        buildAddress(context);// 地址
        buildPhone(context);// 电话号码
        buildEmail(context);// 邮箱
        buildWebSite(context);// 网址

    }

    /**
     * A null contact shows only the failure layout and leaves any earlier rows in place but
     * hidden. The field is stored either way, so getContact returns null after a failed read.
     */
    public void setupContact(Contact contact1) {
        this.contact = contact1;
        
        if (contact1!=null){
            setupView(getActivity());
            getModel().getNfcReadResultSucessLayout().setVisibility(View.VISIBLE);
            getModel().getNfcReadResultLoseLayout().setVisibility(View.GONE);
        }else{
            
            getModel().getNfcReadResultSucessLayout().setVisibility(View.GONE);
            getModel().getNfcReadResultLoseLayout().setVisibility(View.VISIBLE);
            
        }
    }

    public Contact getContact() {
        return contact;
    }

    private void buildName() {
        // Requires contact.getName() to be non-null as well as contact.
        getModel().getContactName().setText(contact.getName().getDisplayName());
    }

    private Bitmap getDefaultBitmap(Context context){

        // Decodes both resources on every call and returns the default avatar with the camera icon
        // drawn at the RIGHTBOTTOM_PHOTO position.
        Bitmap camera = BitmapFactory.decodeResource(context.getResources(),R.drawable.icon_camera2);
        Bitmap defaultAvatar = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.default_avatar);
        return BitmapUtils.addMarkImage(defaultAvatar, camera, DrawPosition.RIGHTBOTTOM_PHOTO);
    }


    /**
     * Shows the photo stored in the name-card manager, or the default avatar when none is stored,
     * with the camera mark at RIGHTBOTTOM rather than the RIGHTBOTTOM_PHOTO position used
     * elsewhere. setupView does not call it.
     */
    protected void buildAvata(Context context) {
        
        Bitmap defaultAvatarBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.default_avatar);
        Bitmap avatarBitmap = nameCardManager.getMycardPhoto();
        if (avatarBitmap == null) {
            avatarBitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.default_avatar);
        }
        Bitmap marker = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_camera2);
        Bitmap mediaFhoto = BitmapUtils.addMarkImage(avatarBitmap, marker, DrawPosition.RIGHTBOTTOM);
        getModel().getContactAvatar().getAvatar().setImageBitmap(mediaFhoto);
       
    }

    private void buildCompany(Context context) {
        // The title is cleared and hidden first, so a contact without employment data does not
        // keep the previous contact's title.
        getModel().getContactTitle().setText("");
        getModel().getContactTitle().setVisibility(View.GONE);
        // Only the first Employed entry is read. The company row carries no title label, while the
        // department row gets one, and the job title goes to the header TextView instead of the
        // list.
        if (contact.getEmployeds() != null && contact.getEmployeds().size() > 0) {
            if (StringUtils.isNotBlank((contact.getEmployeds().get(0).getCompany()))) {

                new MyCardNfcInfoListItem(context).builder().setNfcItemDetail(contact.getEmployeds()
                        .get(0).getCompany()).appendTo(getModel().getMyCardListLayout());
            }
            if (StringUtils.isNotBlank((contact.getEmployeds().get(0).getDepartment()))) {
                new MyCardNfcInfoListItem(context).builder().setNfcItemTitle("部门 : ").setNfcItemDetail(contact.getEmployeds()
                        .get(0).getDepartment()).appendTo(getModel().getMyCardListLayout());
            }
            if (StringUtils.isNotBlank((contact.getEmployeds().get(0).getTitle()))) {
                getModel().getContactTitle().setText(contact.getEmployeds().get(0).getTitle());
                getModel().getContactTitle().setVisibility(View.VISIBLE);
            } else {
                getModel().getContactTitle().setVisibility(View.GONE);
            }
        }
    }

    private void buildAddress(final Context context) {
        new SeparatorTemplate<Address>(contact.getAddresses(), haveSeparator) {
            @Override
            protected void populate(Address address, boolean dotted) {
                // Set for every address, including ones that then add no row.
                haveSeparator = dotted;
                // A row needs a non-empty value, and the postal code follows after a space. For
                // example, value "1 Main St" with code "100000" gives "1 Main St 100000", while an
                // empty code gives "1 Main St " with a trailing space.
                if (address.getValue() != null && StringUtils.isNotEmpty(address.getValue())) {

                    new MyCardNfcInfoListItem(context).builder().setNfcItemTitle("地址 : ")
                            .setNfcItemDetail(
                                    address.getValue()
                                            + " "
                                            + (StringUtils.isEmpty(address.getPostalCode()) ? "" : address
                                                    .getPostalCode())).appendTo(getModel().getMyCardListLayout());
                }
            }
        }.build();
    }

    private void buildPhone(final Context context) {
        new SeparatorTemplate<Phone>(contact.getPhones(), haveSeparator) {
            @Override
            protected void populate(Phone phone, boolean dotted) {
                // Empty numbers are skipped without touching haveSeparator, unlike in the address
                // and email sections.
                if (StringUtils.isNotEmpty(phone.getNumber())) {
                    
                    haveSeparator = dotted;
                    ContactItemBuilder ib = new MyCardNfcInfoListItem(context).builder();
                    
                    // phones without a category are looked up as type 2
                    Category category = DefinitionUtils.findCardCategoriesByType(
                            phone.getCategory() == null ? 2 : phone.getCategory().getType());
                    // A phone whose type has no card category is dropped without a row; otherwise
                    // the row is titled with the category label followed by " : ".
                    if(category!=null){
                        ib.setNfcItemTitle(category.getLabel() + " : ").setNfcItemDetail(phone.getNumber()).appendTo(getModel().getMyCardListLayout());
                    }
                }
            }
        }.build();
    }

    private void buildEmail(final Context context) {
        DefinitionUtils du = new DefinitionUtils();
        new SeparatorTemplate<Email>(contact.getEmails(), haveSeparator) {
            @Override
            protected void populate(Email email, boolean dotted) {
                // Updated for every email, even those whose address is null or empty.
                haveSeparator = dotted;
                if (email.getAddress() != null) {
                    if (StringUtils.isNotEmpty(email.getAddress())) {
                        new MyCardNfcInfoListItem(context).builder().setNfcItemTitle("邮箱 : ")
                                .setNfcItemDetail(email.getAddress())
                                .appendTo(getModel().getMyCardListLayout());
                    }
                }
            }
        }.build();
    }

    private void buildWebSite(final Context context) {
        new SeparatorTemplate<Website>(contact.getWebsites(), haveSeparator) {
            @Override
            protected void populate(Website website, boolean dotted) {
                // As with phones, only a non-empty URL updates haveSeparator and adds a row.
                if (StringUtils.isNotEmpty(website.getUrl())) {
                    haveSeparator = dotted;
                                        new MyCardNfcInfoListItem(context).builder().setNfcItemTitle("网址 ：").setNfcItemDetail(website.getUrl())
                            .appendTo(getModel().getMyCardListLayout());
                }
            }
        }.build();
    }

    

    /**
     * With a non-null bitmap, the photo is stored in the name-card manager, its portrait client
     * version is advanced and the avatar view shows it with the camera mark. With null, only
     * defaultPhoto is reset to the plain default avatar resource.
     */
    public void savePhoto(Bitmap bitmap) {
        // Both resources are decoded on every call, and defaultPhoto is overwritten even when a
        // real photo is given.
        Bitmap  mark = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_camera2);
        defaultPhoto  = BitmapFactory.decodeResource(getActivity().getResources(),
                R.drawable.default_avatar);
        if (bitmap ==null) {
            Bitmap waterMarkBitMap = BitmapUtils.addMarkImage(defaultPhoto,mark,DrawPosition.RIGHTBOTTOM_PHOTO);
        }else {
            Bitmap waterMarkBitMap = BitmapUtils.addMarkImage(bitmap,mark,DrawPosition.RIGHTBOTTOM_PHOTO);
            // The manager keeps the unmarked bitmap while the view gets the marked copy; the
            // portrait client version is advanced after each stored photo.
            nameCardManager.setMycardPhoto(bitmap);
            nameCardManager.upgradeNamecardPortraitClientVersion();
            getModel().getContactAvatar().getAvatar().setImageBitmap(waterMarkBitMap);
            // Also schedules a redraw of the AvatarView container itself, not only its inner image
            // view.
            getModel().getContactAvatar().invalidate();
        }
       
    }
    
    
    /**
     * Plain holder of the screen's view references. Every getter returns null until doSetup fills
     * all of them, and the build methods assume that has happened.
     */
    public static class NameCardNfcReadViewModel extends ViewModel {

        private HeaderView headerView;
        
        private AvatarView contactAvatar;

        private TextView contactName;
        
        private TextView contactTitle;
        
        private ScrollView myCardListScroll;
        
        /**
         * Container for all detail rows; it is emptied at the start of each setupView.
         */
        private LinearLayout myCardListLayout;
        
        private Button addContactBook ;
        
        private Button cancelButton;
        
        /**
         * Success and failure panels. setupContact always shows exactly one of them and sets the
         * other to GONE, so the hidden one takes no space.
         */
        private RelativeLayout nfcReadResultSucessLayout;
        
        private RelativeLayout nfcReadResultLoseLayout;
        
        private TextView nfcReadResult;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public AvatarView getContactAvatar() {
            return contactAvatar;
        }

        public void setContactAvatar(AvatarView contactAvatar) {
            this.contactAvatar = contactAvatar;
        }

        public TextView getContactName() {
            return contactName;
        }

        public void setContactName(TextView contactName) {
            this.contactName = contactName;
        }

        public TextView getContactTitle() {
            return contactTitle;
        }

        public void setContactTitle(TextView contactTitle) {
            this.contactTitle = contactTitle;
        }

        public ScrollView getMyCardListScroll() {
            return myCardListScroll;
        }

        public void setMyCardListScroll(ScrollView myCardListScroll) {
            this.myCardListScroll = myCardListScroll;
        }

        public LinearLayout getMyCardListLayout() {
            return myCardListLayout;
        }

        public void setMyCardListLayout(LinearLayout myCardListLayout) {
            this.myCardListLayout = myCardListLayout;
        }

        public Button getAddContactBook() {
            return addContactBook;
        }

        public void setAddContactBook(Button addContactBook) {
            this.addContactBook = addContactBook;
        }

        public Button getCancelButton() {
            return cancelButton;
        }

        public void setCancelButton(Button cancelButton) {
            this.cancelButton = cancelButton;
        }

        public RelativeLayout getNfcReadResultSucessLayout() {
            return nfcReadResultSucessLayout;
        }

        public void setNfcReadResultSucessLayout(RelativeLayout nfcReadResultSucessLayout) {
            this.nfcReadResultSucessLayout = nfcReadResultSucessLayout;
        }

        public RelativeLayout getNfcReadResultLoseLayout() {
            return nfcReadResultLoseLayout;
        }

        public void setNfcReadResultLoseLayout(RelativeLayout nfcReadResultLoseLayout) {
            this.nfcReadResultLoseLayout = nfcReadResultLoseLayout;
        }

        public TextView getNfcReadResult() {
            return nfcReadResult;
        }

        public void setNfcReadResult(TextView nfcReadResult) {
            this.nfcReadResult = nfcReadResult;
        }
        
        
        
        
    }

}
