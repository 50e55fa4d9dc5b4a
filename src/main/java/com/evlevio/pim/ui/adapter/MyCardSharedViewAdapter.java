/*
 * Builds a contact-card detail screen from intent extras. doSetup sets the content view, caches
 * its views in the inner model, reads the "url" string and the serialized "mycard" Contact, and
 * starts the header and its title fully transparent. initAllView has to run after doSetup, because
 * it reads the contact field that doSetup sets. It picks the photo and card background by the
 * "FROM" extra (value 14 or 13), then fills in the name, company, title and the detail rows.
 * setViewAlpha takes an alpha in 0..255 and applies it on both old and new platform levels.
 */
package com.evlevio.pim.ui.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.HcodeManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.utils.ContactUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.model.ContactSharedInfoContainer;
import com.evlevio.pim.ui.model.MyCardtInfoFragmentContainer;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.bitmapUtils.CircleImageView;
import com.evlevio.pim.ui.view.scroll.DampScrollView;

public class MyCardSharedViewAdapter extends ViewAdapter<MyCardSharedViewAdapter.MyCardSharedViewModel>{
	
	public PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();
	public AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
	private HcodeManager hcodeManager = CoreManagerFactory.getInstance().getHcodeManager();
	/**
	 * Only the FROM == 14 path uses this wallet, to read a portrait by the "index" extra.
	 */
	private NameCardWallet nameCardWallet = NameCardWallet.newInstance();
	private MyCardSharedViewModel model;
	private Contact contact;
	/**
	 * Ten backgrounds, one for each decimal digit, so a phone digit 0..9 can index straight into
	 * the array on the FROM == 13 path.
	 */
	private int[] contactBgImages = { R.drawable.contact_bg0,
	        R.drawable.contact_bg1, R.drawable.contact_bg2,
	        R.drawable.contact_bg3, R.drawable.contact_bg4,
	        R.drawable.contact_bg5, R.drawable.contact_bg6,
	        R.drawable.contact_bg7, R.drawable.contact_bg8,
	        R.drawable.contact_bg9};
	
	/**
	 * Read from the "url" extra in doSetup and only handed out through getUrl; nothing in this
	 * class uses it.
	 */
	private String url;
	
	public MyCardSharedViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}
	
	/**
	 * setContentView must run before the findViewById calls, or every lookup below returns null
	 * and the model holds no views.
	 */
	@TargetApi(9)
	@Override
	protected MyCardSharedViewModel doSetup()
	{
		activity.setContentView(R.layout.activity_my_card_shared);
		model = new MyCardSharedViewModel();		
		model.setScrollView((DampScrollView)activity.findViewById(R.id.layout_scroll));
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.getHeaderView().getRightThreeView().setVisibility(View.GONE);
		model.getHeaderView().getRightNextView().setVisibility(View.GONE);
		model.getHeaderView().getRightImage().setClickable(true);
		model.setTwoDimensionLayout((RelativeLayout)activity.findViewById(R.id.two_dimension_layout));
		model.setTwoDimensionImageview((ImageView)activity.findViewById(R.id.two_dimension_imageview));
		model.setCallingMycardLayout((RelativeLayout)activity.findViewById(R.id.calling_mycard_layout));
		model.setContactPhoto((CircleImageView)activity.findViewById(R.id.user_portrait));
		model.setContactName((TextView) activity.findViewById(R.id.name_text));
		model.setContactCompany((TextView) activity.findViewById(R.id.contact_company));
		model.setContactDuty((TextView) activity.findViewById(R.id.contact_duty));
		model.setContactMainList((LinearLayout) activity.findViewById(R.id.contact_main_list));
		model.setInsertAddressBook((Button)activity.findViewById(R.id.insert_addressbook));
		model.setContactShared((ImageView) activity.findViewById(R.id.contact_shared));
		model.setConatactQrcode((ImageView) activity.findViewById(R.id.contact_qrcode));
		model.setNameCardType((TextView) activity.findViewById(R.id.namecard_type));
		model.setNamecardBg((ImageView)activity.findViewById(R.id.namecard_layout_bg));
		model.setHeaderTitle((TextView)activity.findViewById(R.id.contact_detail_header_title));
		Intent intent = getActivity().getIntent();
		url = intent.getStringExtra("url");
	
		// Drawable alpha runs from 0 (transparent) to 255, so the header bar and its title both
		// start out invisible over the card background.
		model.getHeaderView().getLayout().getBackground().setAlpha(0);
		setViewAlpha(model.getHeaderTitle(), 0);
		model.getScrollView().setImageView(model.getNamecardBg());
		
		
		model.getScrollView().setFadingEdgeLength(0);
		// initView dereferences this contact, so this read has to stay before initView(); a
		// missing "mycard" extra leaves it null and getDisplayName then throws.
		contact = (Contact)intent.getSerializableExtra("mycard");
		
		initView();
		
		return model;
		
	}
	
	public String getUrl() {
		return url;
	}
	
	/**
	 * Out-of-range input is clamped first, so 300 behaves as 255 and -5 as 0; for example 127.5
	 * becomes 0.5 opacity.
	 */
	public void setViewAlpha(View view,float alpha){
		
		if(alpha > 255){
			alpha = 255;
		}else if(alpha < 0){
			alpha = 0;
		}
		// AlphaAnimation and View.setAlpha both treat 1 as fully opaque, so the 0..255 value is
		// scaled down to 0..1 before it is applied on these paths.
		alpha = alpha / 255f;
		// View.setAlpha needs API 11. Below that, a zero-length AlphaAnimation with fillAfter
		// keeps the view at the chosen alpha after the animation ends.
		if(Build.VERSION.SDK_INT < 11){
			AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
			alphaAnimation.setDuration(0);
			alphaAnimation.setFillAfter(true);
			view.startAnimation(alphaAnimation);
		}else{
			
			view.setAlpha(alpha);
			
		}
		
	}
	
	/**
	 * Gives the header title the contact's name and hides the calling layout when the
	 * my-card-shared preference is true, showing it otherwise.
	 */
	private void initView(){
		model.getHeaderTitle().setText(contact.getDisplayName());
		if(preferenceKeyManager.getContactSettings().myCardSharedSetting().get()){
			model.getCallingMycardLayout().setVisibility(View.GONE);
		}else{
			model.getCallingMycardLayout().setVisibility(View.VISIBLE);
		}
	}
	
	public Contact getContact() {
		return contact;
	}
	
	/**
	 * FROM defaults to -1, so an intent without it skips both photo/background branches; the name,
	 * employment and detail list are still filled for every FROM value.
	 */
	public void initAllView(){
		int from = getActivity().getIntent().getIntExtra("FROM",-1);
		if(from == 14){

			final int index1 = getActivity().getIntent().getIntExtra("index", -1);
			// The portrait is fetched in run and applied to the view only in onComplete; the byte
			// array travels between the two through this job's own field.
			new Runner<Object>(new BackgroundJob<Object>() {
				private byte[] portrait;
				@Override
				public void prepare(Runner.Info context) {
	
				}

				@Override
				public Object run(Runner.Info context) {
					// This still runs with index1 == -1 when the extra is missing; onComplete then
					// ignores the result.
					portrait = nameCardWallet.getNameCardPortraitByIndex(index1);
					
					return null;
				}

				@Override
				public void onComplete(Runner.Info context, Object result) {
					// A missing index (-1) or a null portrait both end in the default name-card
					// avatar; otherwise the stored bytes are decoded into the round photo view.
					if(index1 != -1){
					if(portrait != null){
						getModel().getContactPhoto().setImageBitmap(BitmapFactory.decodeByteArray(portrait, 0, portrait.length));
					}else{
						getModel().getContactPhoto().setImageBitmap(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_default_namecard_avartar));
					}
					}else{
						getModel().getContactPhoto().setImageBitmap(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_default_namecard_avartar));
					}
				}
			}).execute();
	
			getModel().getNameCardType().setVisibility(View.VISIBLE);
			getModel().getNameCardType().setText(contact.getNameCardType());
			// The same extra is read again with default 0 here, so a missing index gives the
			// default avatar above but contact_bg0 as background. Indexes outside 0..4 match no
			// case and leave the layout's background unchanged.
			int index = getActivity().getIntent().getIntExtra("index", 0);
			switch(index){
				case 0:
					getModel().getNamecardBg().setBackgroundResource(R.drawable.contact_bg0);
					break;
				case 1:
					getModel().getNamecardBg().setBackgroundResource(R.drawable.contact_bg1);
					break;
				case 2:
					getModel().getNamecardBg().setBackgroundResource(R.drawable.contact_bg2);
					break;
				case 3:
					getModel().getNamecardBg().setBackgroundResource(R.drawable.contact_bg3);
					break;
				case 4:
					getModel().getNamecardBg().setBackgroundResource(R.drawable.contact_bg4);
					break;
			}
	
		}else if(from == 13){
			// Only a first phone entry with a non-empty number drives the background; no phones, a
			// null first entry or an empty number fall to contact_bg0.
			if (contact.getPhones() != null
					&& contact.getPhones().size() > 0 && contact.getPhones().get(0)!=null && !TextUtils.isEmpty(contact.getPhones().get(0).getNumber())) {
	            String number = DeviceUtils.phoneReplaceAll(contact.getPhones().get(0).getNumber());
	            // A leading +86 is dropped before the scan. Example: "+8613800138005" becomes
	            // "13800138005", whose last digit 5 selects contact_bg5.
	            if (StringUtils.startsWith(number, "+86")) {
	                number = StringUtils.substring(number, 3);
	            }
	            // The scan runs from the end and stops at the first digit it finds, so any
	            // trailing non-digits are skipped. A number with no digits at all sets no image.
	            for (int i = number.length() - 1; i >= 0; i--) {
	                if (Character.isDigit(number.charAt(i))) {
	                    getModel().getNamecardBg().setImageResource(contactBgImages[Integer.parseInt(String.valueOf(number.charAt(i)))%10]);
	                    break;
	                }
	            }
	        } else {
	            getModel().getNamecardBg().setImageResource(contactBgImages[0]);
	        }
			
			// The raw-contact photo gates the lookup. Only when it exists is
			// ContactUtils.loadPhoto tried by contact id, and that result wins when it is
			// non-null. With no raw photo, the default avatar is shown without trying loadPhoto.
			Bitmap b = CoreManagerFactory.getInstance().getPhotoManager().loadPhtoByContactRawId(contact.getRawContactId());
	
			if(b != null){
				Bitmap bt = ContactUtils.loadPhoto(getActivity(), contact.getContactId());
				if(bt == null)
					bt = b;
				getModel().getContactPhoto().setImageBitmap(bt);
			}else{
				getModel().getContactPhoto().setImageBitmap(
		        		BitmapFactory.decodeResource(getActivity().getResources(),R.drawable.icon_default_avartar)); 
			}
		}

		getModel().getContactName().setText(contact.getDisplayName());
		// Company and title come from the first Employed entry only. Each view is made visible
		// only when its text is non-empty; otherwise it keeps the visibility set in the layout.
		if(contact.getEmployeds()!= null && contact.getEmployeds().size()>0)
		{
			Employed emp = contact.getEmployeds().get(0);
			if(!TextUtils.isEmpty(emp.getCompany()))
			{
				getModel().getContactCompany().setVisibility(View.VISIBLE);
				getModel().getContactCompany().setText(emp.getCompany());
			}
			if(!TextUtils.isEmpty(emp.getTitle()))
			{
				getModel().getContactDuty().setVisibility(View.VISIBLE);
				getModel().getContactDuty().setText(emp.getTitle());
			}
		}
		// The list is cleared before it is rebuilt, so calling initAllView more than once does not
		// stack duplicate rows.
		getModel().getContactMainList().removeAllViews();
		setupContactInfoView();
		getModel().getHeaderView().getMiddleView().setVisibility(View.GONE);
	}
	
    private void setupContactInfoView() {
    	// FROM == 13 gets the shared-contact container, which is given the whole model. Every
    	// other value, including 14 and -1, gets the my-card container, which is given only the
    	// list layout.
    	if(getActivity().getIntent().getIntExtra("FROM",-1) == 13){
			new ContactSharedInfoContainer(getActivity(), getModel(),contact).buildAll();
    	}else{
			new MyCardtInfoFragmentContainer(getActivity(),getModel().getContactMainList(),contact).buildAll();
    	}
    }
    
    /**
     * Holds the view references that doSetup finds. It is a non-static inner class, so each model
     * keeps a reference to its adapter.
     */
    public class MyCardSharedViewModel extends ViewModel{
    	
    	private HeaderView headerView;
    	private RelativeLayout twoDimensionLayout;
    	private RelativeLayout callingMycardLayout;
    	private ImageView twoDimensionImageview;
    	private CircleImageView contactPhoto;
    	private ImageView namecardBg;
    	private TextView contactName;
    	private TextView contactCompany;
    	private TextView contactDuty;
    	private LinearLayout contactMainList;
    	private Button   insertAddressBook;
    	private ImageView contactShared;
    	private ImageView conatactQrcode;
    	private WebView webView;
    	private TextView nameCardType;
    	private DampScrollView scrollView;
    	private TextView headerTitle;

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public void setTwoDimensionLayout(RelativeLayout twoDimensionLayout) {
			this.twoDimensionLayout = twoDimensionLayout;
		}

		public RelativeLayout getTwoDimensionLayout() {
			return twoDimensionLayout;
		}

		public void setTwoDimensionImageview(ImageView twoDimensionImageview) {
			this.twoDimensionImageview = twoDimensionImageview;
		}

		public ImageView getTwoDimensionImageview() {
			return twoDimensionImageview;
		}

		public void setCallingMycardLayout(RelativeLayout callingMycardLayout) {
			this.callingMycardLayout = callingMycardLayout;
		}

		public RelativeLayout getCallingMycardLayout() {
			return callingMycardLayout;
		}

		public void setContactPhoto(CircleImageView contactPhoto) {
			this.contactPhoto = contactPhoto;
		}

		public CircleImageView getContactPhoto() {
			return contactPhoto;
		}

		public void setContactName(TextView contactName) {
			this.contactName = contactName;
		}

		public TextView getContactName() {
			return contactName;
		}

		public void setContactCompany(TextView contactCompany) {
			this.contactCompany = contactCompany;
		}

		public TextView getContactCompany() {
			return contactCompany;
		}

		public void setContactDuty(TextView contactDuty) {
			this.contactDuty = contactDuty;
		}

		public TextView getContactDuty() {
			return contactDuty;
		}

		public void setContactMainList(LinearLayout contactMainList) {
			this.contactMainList = contactMainList;
		}

		public LinearLayout getContactMainList() {
			return contactMainList;
		}

		public void setInsertAddressBook(Button insertAddressBook) {
			this.insertAddressBook = insertAddressBook;
		}

		public Button getInsertAddressBook() {
			return insertAddressBook;
		}

		public void setContactShared(ImageView contactShared) {
			this.contactShared = contactShared;
		}

		public ImageView getContactShared() {
			return contactShared;
		}

		public void setConatactQrcode(ImageView conatactQrcode) {
			this.conatactQrcode = conatactQrcode;
		}

		public ImageView getConatactQrcode() {
			return conatactQrcode;
		}

		public void setNameCardType(TextView nameCardType) {
			this.nameCardType = nameCardType;
		}

		public TextView getNameCardType() {
			return nameCardType;
		}

		public void setNamecardBg(ImageView namecardBg) {
			this.namecardBg = namecardBg;
		}

		public ImageView getNamecardBg() {
			return namecardBg;
		}

		public void setScrollView(DampScrollView scrollView) {
			this.scrollView = scrollView;
		}

		public DampScrollView getScrollView() {
			return scrollView;
		}

		public void setHeaderTitle(TextView headerTitle) {
			this.headerTitle = headerTitle;
		}

		public TextView getHeaderTitle() {
			return headerTitle;
		}
    
		
    }
	

}
