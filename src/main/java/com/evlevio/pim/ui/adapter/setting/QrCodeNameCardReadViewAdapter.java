/*
 * Shows a contact read from a name card. doSetup loads the layout and gathers its views into a
 * NameCardReadViewModel. setupContact then either fills in and shows the success layout or shows
 * the failure layout. For a contact, setupView puts the name and title in their own text views and
 * appends list rows in a fixed order: company, address, phone, email, website. The address, phone,
 * email and website builders pass the haveSeparator flag along through SeparatorTemplate.
 * Portraits go through the NameCardWallet in nameCardManager: buildAvata reads the card at index
 * 0, and savePhoto writes it from a background job.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlevio.pim.R;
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
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.foundation.lang.utils.DefinitionUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.utils.SeparatorTemplate;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.nfc.MyCardNfcInfoListItem;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;

public class QrCodeNameCardReadViewAdapter extends ViewAdapter<QrCodeNameCardReadViewAdapter.NameCardReadViewModel> {

	/**
	 * Set by setupContact; buildName, buildCompany, buildAddress, buildPhone, buildEmail and
	 * buildWebSite all dereference it, so they may run only once a non-null contact is stored.
	 */
	public Contact contact;
	
	public static final SimpleDateFormat BIRTHDAY_FMT = new SimpleDateFormat("yyyy-MM-dd");
	
	private static final Log logger = Log.build(QrCodeNameCardReadViewAdapter.class);

	/**
	 * NFC默认图像
	 */
	public Bitmap defaultPhoto;
	
	/**
	 * Passed from builder to builder. Each SeparatorTemplate is built with the current value, and
	 * populate overwrites it with isNoLast. Each populate also decides for which items that
	 * overwrite happens.
	 */
	private boolean haveSeparator = false;
	public NameCard nameCard;
	/**
	 * Wallet of name cards. Index 0 is the card whose portrait buildAvata reads and savePhoto
	 * replaces.
	 */
	public NameCardWallet nameCardManager = NameCardWallet.newInstance();
	ToastTool toastTool;
	
	public QrCodeNameCardReadViewAdapter(Activity activity,Theme theme) {
		super(activity,theme);
		toastTool = ToastTool.getToast(activity);
	}
	

	/**
	 * The content view must be set first, because every findViewById below searches that layout.
	 * The header's right view is made INVISIBLE, which hides it but keeps its space in the layout.
	 */
	@Override
	protected NameCardReadViewModel doSetup() {
		Activity activity = getActivity();
		activity.setContentView(R.layout.my_card_info_nfc_read_activity);
		NameCardReadViewModel model = new NameCardReadViewModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setContactAvatar((AvatarView) activity.findViewById(R.id.contact_photo));
		model.setContactName((TextView) activity.findViewById(R.id.contact_name));
		model.setContactTitle((TextView) activity.findViewById(R.id.contact_title));
		
		model.setMyCardListScroll((ScrollView) activity.findViewById(R.id.my_card_list_scroll));
		model.setMyCardListLayout((LinearLayout)activity.findViewById(R.id.layout_my_card_list));
		model.setAddContactBook((Button) activity.findViewById(R.id.button_to_addressbook));
		model.setCancelButton((Button) activity.findViewById(R.id.button_cancel));
		model.setNfcReadResultSucessLayout((RelativeLayout)activity.findViewById(R.id.nfc_read_result_sucess_layout));
		model.setNfcReadResultLoseLayout((RelativeLayout)activity.findViewById(R.id.nfc_read_lose_layout));
		model.setNfcReadResult((TextView)activity.findViewById(R.id.tv_nfc_read_result_null));
	
		model.getHeaderView().getRightView().setVisibility(View.INVISIBLE);
		model.getHeaderView().setMiddleView("读取名片");
	
		return model;
	}
	

	/**
	 * Recomputes defaultPhoto and empties the list layout before the builders append, so a second
	 * call replaces the rows instead of duplicating them. The order of the build calls fixes the
	 * order of rows on screen.
	 */
	public void setupView(Context context){
	    defaultPhoto = getDefaultBitmap(context);
	    getModel().getMyCardListLayout().removeAllViews();
		buildName();
		buildCompany(context);
		buildAddress(context);
		buildPhone(context);
		buildEmail(context);
		buildWebSite(context);
	}
	
	/**
	 * The contact is stored even when null, so getContact then returns null. Only a non-null
	 * contact rebuilds the views. Exactly one of the success and failure layouts is left visible.
	 */
	public void setupContact(Contact contact){
	    this.contact = contact;
        if(contact != null){
            setupView(getActivity());
            getModel().getNfcReadResultSucessLayout().setVisibility(View.VISIBLE);
            getModel().getNfcReadResultLoseLayout().setVisibility(View.GONE);
        }else{
            getModel().getNfcReadResultSucessLayout().setVisibility(View.GONE);
            getModel().getNfcReadResultLoseLayout().setVisibility(View.VISIBLE);
        }
	}
	
	
	
	/**
	 * 读取名片信息
	 * @return
	 */
	public Contact getContact(){
		return contact;
	}
	

    /**
     * Shows only the display name and overwrites the name view on each call.
     */
    private void buildName() {
        getModel().getContactName().setText(contact.getName().getDisplayName());
    }


	/**
	 * 系统默认图片
	 * @return
	 */
	private Bitmap getDefaultBitmap(Context context) {
		// Overlays the camera icon on the default avatar at the RIGHTBOTTOM_PHOTO position.
		// setupView stores the result in defaultPhoto.
		Bitmap mark = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_camera2);
		Bitmap photo = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_default_avartar);
		return BitmapUtils.addMarkImage(photo, mark, BitmapUtils.DrawPosition.RIGHTBOTTOM_PHOTO);
	}
	
	/**
	 * Uses the default avatar resource when the portrait bytes of card 0 do not decode, since
	 * decodeByteArray returns null in that case. It then overlays the camera icon at RIGHTBOTTOM
	 * and shows the result in the avatar view.
	 */
	protected void buildAvata(Context context) {
		Bitmap groundedImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_default_avartar);
		byte[] image = nameCardManager.getItemByIndex(0).getPortrait();
		Bitmap markedImage =  BitmapFactory.decodeByteArray(image, 0, image.length);
		if(markedImage == null){
			markedImage = groundedImage;
		}
		Bitmap mark = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_camera2);
		Bitmap markImage = BitmapUtils.addMarkImage(markedImage, mark, BitmapUtils.DrawPosition.RIGHTBOTTOM);
		getModel().getContactAvatar().getAvatar().setImageBitmap(markImage);
	}
	

	private void buildCompany(Context context) {
		// The title view is cleared and hidden up front, so a contact with no employment shows no
		// title left over from an earlier contact.
		getModel().getContactTitle().setText("");
		getModel().getContactTitle().setVisibility(View.GONE);
		// Only the first employment entry is read. Company and department each become a row only
		// when they are not blank.
		if (contact.getEmployeds() != null && contact.getEmployeds().size() > 0) {
			if (StringUtils.isNotBlank(contact.getEmployeds().get(0).getCompany())) {
				MyCardNfcInfoListItem listItem = new MyCardNfcInfoListItem(context);
				listItem.builder().setNfcItemTitle("公司 : ").
				setNfcItemDetail(contact.getEmployeds().get(0).getCompany()).appendTo(getModel().getMyCardListLayout());
            }
            if (StringUtils.isNotBlank(contact.getEmployeds().get(0).getDepartment())) {
                MyCardNfcInfoListItem listItem = new MyCardNfcInfoListItem(context);
                listItem.builder().setNfcItemTitle("部门 : ").
                setNfcItemDetail(contact.getEmployeds().get(0).getDepartment()).appendTo(getModel().getMyCardListLayout());
            }
                 
			// The title goes into the title view under the header rather than into the list.
			if (StringUtils.isNotBlank(contact.getEmployeds().get(0).getTitle())) {
				getModel().getContactTitle().setText(contact.getEmployeds().get(0).getTitle());
				getModel().getContactTitle().setVisibility(View.VISIBLE);
			}else{
				getModel().getContactTitle().setVisibility(View.GONE);
			}
                
		}

	}
	
	
	private void buildAddress(final Context context) {

		// Addresses with an empty value get no row. The row title is the category label on its
		// own, without the " : " that phone rows add.
		new SeparatorTemplate<Address>(contact.getAddresses(), haveSeparator) {
           
            @Override
            protected void populate(Address address, boolean isNoLast) {
                // Set before the empty-value check, so an address that is skipped still updates
                // the flag.
                haveSeparator = isNoLast;
                if (StringUtils.isNotEmpty(address.getValue())) {
                	Category category = DefinitionUtils.findCategory(DefinitionUtils.Type.ADDRESS,address.getCategory());
    				MyCardNfcInfoListItem listItem = new MyCardNfcInfoListItem(context);
    				// The postal code is appended after a space, or an empty string when it is
    				// empty. So value "X" with no postal code shows "X " with a trailing space.
    				listItem.builder().setNfcItemTitle(category.getLabel()).
    				setNfcItemDetail(address.getValue()+" "+
    				(StringUtils.isEmpty(address.getPostalCode())?"":address.getPostalCode())).appendTo(getModel().getMyCardListLayout());
                }
            }
        }.build();
	}
	
	private void buildPhone(final Context context) {
			
		new SeparatorTemplate<Phone>(contact.getPhones(), haveSeparator) {
			
            @Override
            protected void populate(Phone phone, boolean isNoLast) {
                // Here the flag is updated only for phones that have a number.
                if (StringUtils.isNotEmpty(phone.getNumber())) {
                    haveSeparator = isNoLast;
                    MyCardNfcInfoListItem.ContactItemBuilder contactItemBuilder = new MyCardNfcInfoListItem(context).builder();
                    Category category = DefinitionUtils.findCategory(DefinitionUtils.Type.PHONE, phone.getCategory());
                    // A phone whose category lookup returns null gets no row. Otherwise the title
                    // is the label followed by " : ".
                    if (category != null) {
                          
                        contactItemBuilder.setNfcItemTitle(category.getLabel() + " : ").
                        setNfcItemDetail(phone.getNumber()).appendTo(getModel().getMyCardListLayout());
                    }
                 
                }
            }
            
        }.build();
	}
	
	
	private void buildEmail(final Context context) {

		new SeparatorTemplate<Email>(contact.getEmails(), haveSeparator) {
	           
            @Override
            protected void populate(Email email, boolean isNoLast) {
            	// The flag is updated for every email, including those skipped for an empty
            	// address.
            	haveSeparator = isNoLast;
            	if (StringUtils.isNotEmpty(email.getAddress())) {
                	Category category = DefinitionUtils.findCategory(DefinitionUtils.Type.EMAIL,email.getCategory());
    				MyCardNfcInfoListItem listItem = new MyCardNfcInfoListItem(context);
    				listItem.builder().setNfcItemTitle(category.getLabel()).
    				setNfcItemDetail(email.getAddress()).appendTo(getModel().getMyCardListLayout());
            	}
            }
        }.build();
	}

	
	private void buildWebSite(final Context context) {

		new SeparatorTemplate<Website>(contact.getWebsites(), haveSeparator) {
	           
            @Override
            protected void populate(Website website, boolean isNoLast) {
            	if (StringUtils.isNotEmpty(website.getUrl())) {
                	Category category = DefinitionUtils.findCategory(DefinitionUtils.Type.WEBSITE,website.getCategory());
                	// As in buildPhone, the flag changes only for items that produce a row, here
                	// those with a non-empty URL.
                	haveSeparator = isNoLast;
    				MyCardNfcInfoListItem listItem = new MyCardNfcInfoListItem(context);
    				listItem.builder().setNfcItemTitle(category.getLabel()).
    				setNfcItemDetail(website.getUrl()).appendTo(getModel().getMyCardListLayout());
            	}
            }
	    }.build();
    }
	
	/**
	 * Reloads defaultPhoto as the plain default avatar without the camera mark. Only a non-null
	 * photo is saved: a loading dialog opens, the background job compresses the photo to PNG and
	 * stores the bytes as the portrait of card 0, and onComplete closes the dialog.
	 */
	public void savePhoto(final Bitmap photo) {
		Bitmap mark = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_camera2);
		defaultPhoto = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_default_avartar);
		if(photo == null){
			BitmapUtils.addMarkImage(defaultPhoto, mark, BitmapUtils.DrawPosition.RIGHTBOTTOM_PHOTO);
			
		}else {
			BitmapUtils.addMarkImage(photo, mark, BitmapUtils.DrawPosition.RIGHTBOTTOM_PHOTO);
			final Dialog dialog = DialogFactory.createLoadingDialog(getActivity());
			dialog.show();
			// 后台压缩头像并保存到第一张名片
			new Runner<Object>(new BackgroundJob() {
				
					@Override
					public void onComplete(Runner.Info result, Object object) {
						dialog.dismiss();
					}
					
					@Override
					public Object run(Runner.Info info) {
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						// PNG is lossless, so the quality value 100 does not change the output.
						photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
						nameCardManager.setNameCardPortraitByPos(0, baos.toByteArray());
						return null;
					}
					
					@Override
					public void prepare(Runner.Info info) {
						
					}
				
			}).execute();
			// Called right after execute() returns, without waiting for onComplete.
			getModel().getContactAvatar().invalidate();
		}
	}
	
	/**
	 * Holds the views that doSetup looks up. A getter returns null if the layout has no view with
	 * the requested id, because findViewById returns null then.
	 */
	public static class NameCardReadViewModel extends ViewModel {

		private HeaderView headerView;
		private ScrollView myCardListScroll;
		private AvatarView contactAvatar;
		private TextView contactName;
		private TextView contactTitle;
		 
		private LinearLayout myCardListLayout;
		private Button addContactBook;
		private Button cancelButton;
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

        public void setNfcReadResultSucessLayout(
                RelativeLayout nfcReadResultSucessLayout) {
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
