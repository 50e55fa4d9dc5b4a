/*
 * Drives an Android screen for editing the user's own contact card. doSetup inflates the layout
 * and stores its widgets in the nested view model. setupContactData then reads intent extras to
 * pick the contact, the wallet index and whether the card is new, and binds the phone, email, IM
 * and work groups. setupView fills the name, avatar and first employer fields. saveNameCard later
 * collects the edited fields through a populater and attaches the current avatar as PNG bytes; the
 * fields contact, nameCardIndex, isNewContact and mediaFile carry state between these calls, so
 * the calls must come in that order.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputFilter;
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
import com.evlevio.pim.ui.build.MyContactPopulater;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.bitmapUtils.CircleImageView;
import com.evlevio.pim.ui.view.contact.ControlGroup;

import java.io.ByteArrayOutputStream;

public class MyContactEditViewAdapter extends ViewAdapter<MyContactEditViewAdapter.MyContactEditViewModel> {
	
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory
			.getInstance().getSyncAndroidDeviceManager();
	/**
	 * Wallet of saved name cards; setAvatar reads the stored portrait of the item at nameCardIndex
	 * from it.
	 */
	private NameCardWallet nameCardWallet = NameCardWallet.newInstance();
	
	protected ImageView photoView;
	protected EditText nameView;
	protected EditText companyView;
	protected EditText postView;
	protected HeaderView headerView;
	protected Bitmap defaultPhoto;
	/**
	 * Current avatar bitmap. Null means the default picture is shown and saveNameCard stores no
	 * portrait.
	 */
	public Bitmap mediaFile;
	private Contact contact=null;
	/**
	 * Only ever switched to true, in setupContactData; setupView then skips filling the fields
	 * from the contact.
	 */
	protected boolean isNewContact = false;
	/**
	 * Position of the edited card in the wallet, taken from the "name_card_index" extra; stays -1
	 * when that extra is absent.
	 */
	private int nameCardIndex=-1;
	
	public MyContactEditViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}
	@Override
	protected MyContactEditViewModel doSetup() {
		Activity activity = getActivity();
		activity.setContentView(R.layout.my_contact_edit_activity);
		MyContactEditViewModel model = new MyContactEditViewModel();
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
		model.setSettingAvatarText((TextView)activity.findViewById(R.id.setting_avatar_text));
		model.setNameCardTypeLayout((LinearLayout)activity.findViewById(R.id.layout_namecard_type));
		initView(model);
		return model;
	}
	/**
	 * Caches the most used widgets in adapter fields so setupView and the photo methods can reach
	 * them directly. The default avatar is decoded once here and reused by setupView and
	 * setAvatar.
	 */
	private void initView(MyContactEditViewModel model) {
		headerView = model.getHeaderView();
		photoView = model.getPhotoView();
		nameView = model.getNameView();
		companyView = model.getCompanyView();
		postView = model.getPostView();	
		defaultPhoto = BitmapFactory.decodeResource(getActivity().getResources(),
				R.drawable.icon_default_namecard_avartar);
	}	
	/**
	 * Uses getModel(), so it only works after doSetup. Each detail group is either set up empty
	 * when no contact is given, or bound to that contact's data.
	 */
	public  void initContactView(Contact mycontact){
		Intent intent = getActivity().getIntent();
		boolean isNameCard = intent.getBooleanExtra("namecard", false);
        // The card type row is only ever made visible here, never hidden, so without the
        // "namecard" flag it keeps its layout default.
        if(isNameCard) getModel().getNameCardTypeLayout().setVisibility(View.VISIBLE);
		initPhoneGroup(getModel(), mycontact);
		initEmailGroup(getModel(), mycontact);
		initIMGroup(getModel(),mycontact);
		initWorkGroup(getModel(), mycontact);
	}
	
	/**
	 * The populater merges the model's widget values into the contact passed in, which may be null
	 * for a new card.
	 */
	public NameCard saveNameCard(){
		
		final MyContactPopulater populater = new MyContactPopulater(getModel(), contact,getActivity());
		Contact mycontact=populater.populateAll();
		NameCard namecard=new NameCard();
		if (mediaFile != null) {
			logger.debug("saveNameCard#setMycardPhoto==========");
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			// PNG is lossless, so the quality argument of 100 has no effect on the bytes produced.
			mediaFile.compress(Bitmap.CompressFormat.PNG, 100, os);
			byte[] imageDatas = os.toByteArray();
			namecard.setPortrait(imageDatas);
		} else {
			namecard.setPortrait(null);
		}
		namecard.setContact(mycontact);
		return namecard;
	}
	
	
	public Bitmap getMediaFile() {
		return mediaFile;
	}
	public int getNameCardIndex() {
		return nameCardIndex;
	}
	/**
	 * Worked cases: FROM=4 with a contact gives an existing card; FROM=15 is always new; FROM
	 * missing (-1) with a contact whose raw contact id is null falls to the last branch and is
	 * new.
	 */
	public void setupContactData(Intent intent){
		nameCardIndex=intent.getIntExtra("name_card_index",-1);
		contact=(Contact)intent.getSerializableExtra("CONTACT");
		int from = intent.getIntExtra("FROM", -1);
		// from 4 and 5: new card only when no contact was passed; from 15: always a new card
		if (from == 4
				|| from == 5) {
		   if(contact == null){
			 isNewContact = true;
			}
		 }else if(from == 15){
			isNewContact = true;
			}else{
		   if (contact == null || contact.getRawContactId() == null) {
			  isNewContact = true;
			}
		 }
		// The groups are bound with the contact read above, so the intent has to be processed
		// before the groups can show its data.
		initContactView(contact);
	
	}

	/**
	 * Needs doSetup and setupContactData to have run, since it reads the cached widgets,
	 * isNewContact and contact.
	 */
	public void setupView() {
		// Shows the placeholder first, so a new card always starts with the default avatar.
		photoView.setImageBitmap(defaultPhoto);
		// Caps the typed name at ContactField.Name.maxLength characters.
		nameView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(ContactField.Name.maxLength) });
		setEditTextOnKey(nameView);
		if (isNewContact) {
			// A new card gets a fixed title; an existing one is titled with its name card type
			// below.
			headerView.setMiddleView("新建个人名片");	
		}else{
			if(contact != null){ 
				this.nameView.setText(contact.getDisplayName());
				headerView.setMiddleView(contact.getNameCardType());
			}
			setAvatar();
			// Only the first employment entry fills the company, title and department fields; any
			// further entries are not shown here.
			if(contact != null && contact.getEmployeds() != null && contact.getEmployeds().size() > 0){
				this.companyView.setText(contact.getEmployeds().get(0).getCompany());
				this.postView.setText((contact.getEmployeds().get(0).getTitle()));
				this.getModel().getDepartView().setText((contact.getEmployeds().get(0).getDepartment()));
			}
		}
	}
	
	/**
	 * Loads the portrait stored in the wallet for nameCardIndex into mediaFile, so saving again
	 * keeps the existing picture unless it is deleted.
	 */
	private void setAvatar(){
		
		if (nameCardWallet.getItemByIndex(nameCardIndex)!=null &&nameCardWallet.getItemByIndex(nameCardIndex).getPortrait() != null) {
			mediaFile = BitmapFactory.decodeByteArray(nameCardWallet.getItemByIndex(nameCardIndex).getPortrait(), 0,
					nameCardWallet.getItemByIndex(nameCardIndex).getPortrait().length);
		}else{
			mediaFile=null;
		}
		// decodeByteArray returns null for bytes it cannot decode, so bad data also ends with the
		// default picture.
		if (mediaFile == null) {
			photoView.setImageBitmap(defaultPhoto);
		} else {
			photoView.setImageBitmap(mediaFile);
		}
		photoView.invalidate();
	}
	
	/**
	 * Clears both the contact's photo bytes and mediaFile, so the next saveNameCard stores no
	 * portrait.
	 */
	public void DeletePhoto() {
		if(contact != null ){
			contact.setPhotoByte(null);
		}
		logger.debug("DeletePhoto#run=================");
		mediaFile = null;
		// Decodes the default avatar again here rather than reusing defaultPhoto.
		Bitmap photo = BitmapFactory.decodeResource(getActivity().getResources(),
				R.drawable.icon_default_namecard_avartar);
		photoView.setImageBitmap(photo);
		photoView.invalidate();
	}
	/**
	 * Looks the group up directly on the activity and stores it in the model, so hideKeyBoard can
	 * reach it through the model later. The same lookup, then init-or-bind pattern, is repeated
	 * for the email, IM and work groups.
	 */
	private void initPhoneGroup(MyContactEditViewModel model,Contact mycontact) {
		model.setPhoneGroup((ControlGroup) getActivity().findViewById(R.id.phoneDetails));
		if(mycontact == null){
			model.getPhoneGroup().initGroup(ControlGroup.GroupType.PhoneGroup);
		}else{
			model.getPhoneGroup().bindGroup(mycontact,ControlGroup.GroupType.PhoneGroup);
		}
	}

	private void initEmailGroup(MyContactEditViewModel model,Contact mycontact) {
		model.setEmailGroup((ControlGroup) getActivity().findViewById(
				R.id.emailDetails));
		if(mycontact == null){
			model.getEmailGroup().initGroup(ControlGroup.GroupType.EmailGroup);
		}else{
			model.getEmailGroup().bindGroup(mycontact,ControlGroup.GroupType.EmailGroup);
		}
	}
	private void initIMGroup(MyContactEditViewModel model,Contact mycontact) {
		model.setImGroup((ControlGroup) getActivity().findViewById(R.id.imDetails));
		if(mycontact == null){
			model.getImGroup().initGroup(ControlGroup.GroupType.IMGroup);
		}else{
			model.getImGroup().bindGroup(mycontact,ControlGroup.GroupType.IMGroup);
		}
	}
	private void initWorkGroup(MyContactEditViewModel model,Contact mycontact) {
		model.setWorkGroup((ControlGroup) getActivity().findViewById(
				R.id.workDetails));
		if(mycontact == null){
			// The work group uses the card-specific MyCardWorkGroup type rather than a plain work
			// group type.
			model.getWorkGroup().initGroup(ControlGroup.GroupType.MyCardWorkGroup);
		}else{
			model.getWorkGroup().bindGroup(mycontact,ControlGroup.GroupType.MyCardWorkGroup);
		}
	}

	/**
	 * Holds references to the screen's widgets; doSetup fills the layout widgets, and the
	 * init*Group methods add the control groups later.
	 */
	public static class MyContactEditViewModel extends ViewModel {
		private RelativeLayout layoutContactEdit;
		private HeaderView headerView;
		private ScrollView scrollView;
		private CircleImageView photoView;
		private EditText nameView;
		private EditText companyView;
		private EditText postView;
		private LinearLayout layoutBody;
		private ControlGroup phoneGroup;
		private ControlGroup emailGroup;
		private ControlGroup workGroup;
		private ControlGroup personalGroup;
		private ControlGroup remindGroup;
		private ImageView contactAvatarBg;
		private RelativeLayout avatarLayout;
		private EditText departView;
		private TextView settingAvatarText;
		private ControlGroup imGroup;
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
	/**
	 * Does nothing when given a null view.
	 */
	public void setEditTextOnKey(EditText editText){    
	if(editText!=null){    
	  editText.setOnKeyListener(new View.OnKeyListener() {    
	   public boolean onKey(View v, int keyCode, KeyEvent event) { 
		   // On any D-pad arrow key, a focused field drops and then takes focus back at once, so
		   // the arrow does not move focus to another view.
		   if(keyCode ==KeyEvent.KEYCODE_DPAD_RIGHT||keyCode ==KeyEvent.KEYCODE_DPAD_LEFT||keyCode ==KeyEvent.KEYCODE_DPAD_UP||keyCode ==KeyEvent.KEYCODE_DPAD_DOWN){
			   if(editText.hasFocus()){
				   editText.clearFocus();
				   editText.requestFocus(); 
			   }
		   }
	    // Returning false leaves the event unconsumed, so normal key handling such as moving the
	    // cursor still runs.
	    return false;    
	   }    
	  });    
	 }    
	}
	
	/**
	 * Calls hideAllSoftInputs on the four control groups, so it must only run after
	 * setupContactData has bound them.
	 */
	public void hideKeyBoard(Context context) {
		DeviceUtils.hideKeyBoard(context, getModel().getNameView());
		DeviceUtils.hideKeyBoard(context, getModel().getCompanyView());
		DeviceUtils.hideKeyBoard(context, getModel().getPostView());
		getModel().getPhoneGroup().hideAllSoftInputs();
		getModel().getEmailGroup().hideAllSoftInputs();
		getModel().getImGroup().hideAllSoftInputs();
		getModel().getWorkGroup().hideAllSoftInputs();
	}

}
