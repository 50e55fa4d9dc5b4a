/*
 * Drives the new and edit contact form: it inflates the form, fills it from a Contact passed in an
 * Intent, and writes the edited form back through the address book manager. doSetup gathers the
 * form views into the model. setupContactData reads the Intent extras and binds or initialises
 * each field group, and setupView fills in name, company, title and department and loads the
 * avatar. saveEditContact builds a Contact from the form, saves it and records phone numbers with
 * the add-number manager. The contact, the incoming number and the FROM code sit in fields shared
 * by these calls, so setupContactData has to run before setupView and saveEditContact.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddNewNumContactManager;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.PhotoManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.ContactField;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.utils.ContactUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.build.ContactPopulater;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.bitmapUtils.CircleImageView;
import com.evlevio.pim.ui.view.contact.ControlGroup;

import java.util.ArrayList;
import java.util.List;

public class ContactEditViewAdapter extends
		ViewAdapter<ContactEditViewAdapter.ContactEditViewModel> {
	private AddressBookManager addressBookManager = CoreManagerFactory
			.getInstance().getAddressBookManager();
	private PhotoManager photoManager = CoreManagerFactory.getInstance()
			.getPhotoManager();
	private AddNewNumContactManager addNewNumContactManager = CoreManagerFactory
			.getInstance().getAddNewNumContactManager();
	/**
	 * When true, saveEditContact removes the stored photo, but only if an avatar bitmap had been
	 * loaded into mediaFile.
	 */
	public boolean deletePhoto = false;
	private Contact contact = null;

	/**
	 * Set when the Intent carries no contact, or one without a raw id; it decides the header title
	 * in setupView.
	 */
	protected boolean isNewContact = false;

	protected HeaderView headerView;
	protected ImageView photoView;
	protected EditText nameView;
	protected EditText companyView;
	protected EditText postView;
	/**
	 * Value of the FROM extra, or -1 when it is absent; setupView compares it with 5 and getFrom
	 * exposes it.
	 */
	private int from = -1;
	/**
	 * Number from the NUMBER extra; after saving, it gets its own add-number record if the saved
	 * phones contain it.
	 */
	private String newAddNumber = null;

	public ContactEditViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected ContactEditViewModel doSetup() {
		Activity activity = getActivity();

		activity.setContentView(R.layout.contact_edit_activity);

		ContactEditViewModel model = new ContactEditViewModel();
		model.setLayoutContactEdit((RelativeLayout) activity
				.findViewById(R.id.layout_contact_edit));
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setPhotoView((CircleImageView) activity
				.findViewById(R.id.contact_avatar));
		model.setNameView((EditText) activity.findViewById(R.id.contact_name));
		model.setCompanyView((EditText) activity
				.findViewById(R.id.contact_company_name));
		model.setPostView((EditText) activity
				.findViewById(R.id.contact_post_name));
		model.setDepartView((EditText) activity
				.findViewById(R.id.contact_company_department));
		model.setLayoutBody((LinearLayout) activity
				.findViewById(R.id.layout_body));
		model.setAddMoreButton((Button) activity
				.findViewById(R.id.contact_choose_more));
		model.setAddMoreLayout((ViewGroup) activity
				.findViewById(R.id.layout_body_more));
		model.setFoldMoreButton((Button) activity
				.findViewById(R.id.contact_choose_more_fold));
		model.setContactAvatarLayout((RelativeLayout) activity
				.findViewById(R.id.contact_avatar_layout));
		model.setSettingAvatarText((TextView) activity
				.findViewById(R.id.setting_avatar_text));

		initView(model);

		return model;
	}

	/**
	 * Copies the most-used views into fields so later methods can reach them without going through
	 * the model.
	 */
	private void initView(ContactEditViewModel model) {
		headerView = model.getHeaderView();
		photoView = model.getPhotoView();
		
		
		nameView = model.getNameView();
		companyView = model.getCompanyView();
		postView = model.getPostView();
	}

	/**
	 * Each group looks up its own view, then starts empty for a null contact or binds the
	 * contact's data; saving reads the form through the model, so this has to run before
	 * saveEditContact.
	 */
	public void initContactView(Contact contact) {
		initPhoneGroup(getModel(), contact);
		initEmailGroup(getModel(), contact);
		initMixedGroup(getModel(), contact);
		initPersonalGroup(getModel(), contact);
		initIMGroup(getModel(), contact);
		initWorkGroup(getModel(), contact);
		initRemindGroup(getModel(), contact);
	}

	public Contact saveEditContact() {
		// Removal needs both a loaded avatar and the delete flag; for a null contact mediaFile
		// stays null, so getRawContactId is never reached on null.
		if (mediaFile != null && deletePhoto) {
			addressBookManager.removeContactPhoto(contact.getRawContactId());
		}
		System.err.println("saveEditContact====1======="
				+ System.currentTimeMillis());
		ContactPopulater contactPopulater = new ContactPopulater(getModel(),
				contact, getActivity());
		
		// Captured before populating, so a missing or non-positive raw id marks the contact as
		// new, while the ids for the records below come from the populated result.
		Long contactRawId = contact == null ? null : contact.getRawContactId();
		// Copy of the phones as loaded, taken before populating, to compare with the edited list.
		List<Phone> phonesOldList = new ArrayList<Phone>();
		if (contact != null) {
			phonesOldList.addAll(contact.getPhones());
		}
		
		// Builds the Contact to save from the form views in the model and the loaded contact.
		Contact populateAll = contactPopulater.populateAll();
		
		List<Phone> phonesNewList = new ArrayList<Phone>();
		phonesNewList.addAll(populateAll.getPhones());
		
		/**
		 * 检测更新联系人
		 */
		addressBookManager.saveOrUpdate(populateAll);
		
		//通知生成新增号码记录	
		if(contactRawId != null && contactRawId>0){
			//建立新增号码记录
			addNewNumContactManager.checkPhoneList(phonesOldList, phonesNewList, populateAll.getContactId(), populateAll.getRawContactId());
		}else{
			//新联系人新生新增号码
			List<Phone> phones = populateAll.getPhones();
			// An existing contact (raw id above 0) goes to checkPhoneList with the old and new
			// lists; here a new contact gets one add-number record per non-null phone, all stamped
			// with the current time, so two phones give two records.
			if(phones != null && phones.size()>0){
				for(Phone phone : phones){
					if(phone != null){
						addNewNumContactManager.insertAddNumTime(populateAll.getContactId(),populateAll.getRawContactId(), phone.getNumber(),System.currentTimeMillis());
					}
				}
			}
		}
		// Only a NUMBER extra that is still among the saved phones is recorded; if the user
		// deleted or changed that number, no record is made. For a new contact this comes on top
		// of the per-phone records above.
		if(containsPhone(newAddNumber, phonesNewList)){
		//检查是否有来电号码新增返回联系人，有则插入一条新增号码记录
			addNewNumContactManager.insertAddNumTime(populateAll.getContactId(), populateAll.getRawContactId(), newAddNumber, System.currentTimeMillis());
		}
		System.err.println("saveEditContact====5======="
				+ System.currentTimeMillis());
		return populateAll;
	}
	
	/**
	 * Exact string match through StringUtils.equals; an empty number, or a null or empty list,
	 * gives false. For example, "12345" matches only a phone whose number is exactly "12345", not
	 * a formatted variant of it.
	 */
	private boolean containsPhone(String newAddNumber,List<Phone> phones){
		if (StringUtils.isNotEmpty(newAddNumber) && phones != null && phones.size()>0) {
			for (Phone phone : phones) {
				if (phone != null && StringUtils.equals(phone.getNumber(), newAddNumber)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Only the on-screen image is reset to the default; the stored photo is removed in
	 * saveEditContact when deletePhoto is set.
	 */
	public void DeletePhoto() {
		Bitmap defaultPhoto = BitmapFactory.decodeResource(getActivity()
				.getResources(), R.drawable.icon_default_avartar);
		photoView.setImageBitmap(defaultPhoto);
		photoView.invalidate();
	}

	public void setupContactData(Intent intent) {
		// The keys CONTACT, NUMBER and FROM must match those the starting activity puts in the
		// Intent.
		contact = (Contact) intent.getSerializableExtra("CONTACT");
		newAddNumber = intent.getStringExtra("NUMBER");
		from = intent.getIntExtra("FROM", -1);
		// 如果联系人为空或者空的rawContactId
		if (contact == null || contact.getRawContactId() == null) {
			isNewContact = true;
		}
		// Runs even with a null contact; each group then starts empty.
		initContactView(contact);
	}

	public int getFrom() {
		return from;
	}

	public void setupView() {
		// Limits the name to ContactField.Name.maxLength characters.
		nameView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				ContactField.Name.maxLength) });
		setEditTextOnKey(nameView);
		if (isNewContact) {
			headerView.setMiddleView("新建联系人");
		} else {
			headerView.setMiddleView("编辑联系人");
		}
		// A FROM value of 5 overrides the title chosen just above.
		if (from == 5) {
			getModel().getHeaderView().getMiddleTextView().setText("编辑名片");
		}
		if (contact != null) {
			nameView.setText(contact.getDisplayName());
			// Only the first Employed entry fills company, title and department.
			if (contact.getEmployeds() != null
					&& contact.getEmployeds().size() > 0) {
				companyView.setText(contact.getEmployeds().get(0).getCompany());
				postView.setText(contact.getEmployeds().get(0).getTitle());
				getModel().getDepartView().setText(
						contact.getEmployeds().get(0).getDepartment());
			}
		}
		setAvatar();
	}
	
	/**
	 * Last avatar bitmap loaded; a non-null value here is what allows saveEditContact to remove
	 * the photo.
	 */
	public Bitmap mediaFile = null;
	private void setAvatar(){
		//先从原始联系人头像表中读取头像，然后再从联系人头像表中读取头像信息
		Bitmap thumbnailMediaFile = null;
		// The raw-contact photo is tried first. Only if one exists is the contact-level photo
		// loaded, and that replaces it when non-null.
		if (contact != null && contact.getRawContactId() != null) {
			thumbnailMediaFile = photoManager.loadPhtoByContactRawId(contact
					.getRawContactId());
			mediaFile = thumbnailMediaFile;
		}
		if (thumbnailMediaFile != null) {
			// runOnUiThread runs the block at once when already on the UI thread and posts it
			// otherwise, so the image view is always updated on the UI thread.
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Bitmap mediaFileTemp = ContactUtils.loadPhoto(
							getActivity(), contact.getContactId());
					if (mediaFileTemp != null) {
						mediaFile = mediaFileTemp;
					}
					photoView.setImageBitmap(mediaFile);
				}
			});
		} else {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					photoView.setImageResource(R.drawable.icon_default_avartar);
				}
			});
		}
		photoView.invalidate();
	}

	/**
	 * Every group initialiser follows this pattern: find the ControlGroup by id, store it in the
	 * model, then call initGroup for a blank form or bindGroup to fill it from the contact.
	 */
	private void initPhoneGroup(ContactEditViewModel model, Contact contact) {
		model.setPhoneGroup((ControlGroup) getActivity().findViewById(
				R.id.phoneDetails));
		if (contact == null) {
			model.getPhoneGroup().initGroup(ControlGroup.GroupType.PhoneGroup);
		} else {
			model.getPhoneGroup().bindGroup(contact,
					ControlGroup.GroupType.PhoneGroup);
		}
	}

	private void initEmailGroup(ContactEditViewModel model, Contact contact) {
		model.setEmailGroup((ControlGroup) getActivity().findViewById(
				R.id.emailDetails));
		if (contact == null) {
			model.getEmailGroup().initGroup(ControlGroup.GroupType.EmailGroup);
		} else {
			model.getEmailGroup().bindGroup(contact,
					ControlGroup.GroupType.EmailGroup);
		}
	}

	private void initMixedGroup(ContactEditViewModel model, Contact contact) {
		model.setMixedGroup((ControlGroup) getActivity().findViewById(
				R.id.mixedDetails));
		if (contact == null) {
			model.getMixedGroup()
					.initGroup(ControlGroup.GroupType.MixedGroup);
		} else {
			model.getMixedGroup().bindGroup(contact,
					ControlGroup.GroupType.MixedGroup);
		}
	}

	private void initPersonalGroup(ContactEditViewModel model, Contact contact) {
		model.setPersonalGroup((ControlGroup) getActivity().findViewById(
				R.id.personalDetails));
		if (contact == null) {
			model.getPersonalGroup().initGroup(
					ControlGroup.GroupType.PersonalGroup);
		} else {
			model.getPersonalGroup().bindGroup(contact,
					ControlGroup.GroupType.PersonalGroup);
		}
	}

	private void initIMGroup(ContactEditViewModel model, Contact contact) {
		model.setImGroup((ControlGroup) getActivity().findViewById(
				R.id.imDetails));
		if (contact == null) {
			model.getImGroup().initGroup(ControlGroup.GroupType.IMGroup);
		} else {
			model.getImGroup().bindGroup(contact,
					ControlGroup.GroupType.IMGroup);
		}
	}

	private void initWorkGroup(ContactEditViewModel model, Contact contact) {
		model.setWorkGroup((ControlGroup) getActivity().findViewById(
				R.id.workDetails));
		if (contact == null) {
			model.getWorkGroup().initGroup(ControlGroup.GroupType.WorkGroup);
		} else {
			model.getWorkGroup().bindGroup(contact,
					ControlGroup.GroupType.WorkGroup);
		}
	}

	private void initRemindGroup(ContactEditViewModel model, Contact contact) {
		model.setRemindGroup((ControlGroup) getActivity().findViewById(
				R.id.remindDetails));
		if (contact == null) {
			model.getRemindGroup()
					.initGroup(ControlGroup.GroupType.RemindGroup);
		} else {
			model.getRemindGroup().bindGroup(contact,
					ControlGroup.GroupType.RemindGroup);
		}
	}

	public Bitmap getDefaultPhoto(Activity activity) {
		Bitmap default_photo = BitmapFactory.decodeResource(activity
				.getResources(), R.color.transparent);
		return default_photo;
	}

	/**
	 * Holds the form views found in doSetup; the ControlGroup fields stay null until
	 * initContactView sets them.
	 */
	public static class ContactEditViewModel extends ViewModel {
		private RelativeLayout layoutContactEdit;
		private HeaderView headerView;
		private CircleImageView photoView;
		private EditText nameView;
		private EditText companyView;
		private EditText postView;
		private LinearLayout layoutBody;
		private Button addMoreButton;
		private Button foldMoreButton;
		private ViewGroup addMoreLayout;
		private ControlGroup phoneGroup;
		private ControlGroup emailGroup;
		private ControlGroup mixedGroup;
		private ControlGroup personalGroup;
		private EditText departView;
		private ControlGroup workGroup;
		private ControlGroup imGroup;
		private ControlGroup remindGroup;
		private RelativeLayout contactAvatarLayout;
		private TextView settingAvatarText;
		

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

		/**
		 * Replaces the avatar with a drawable resource; setPhotoView must have been called first.
		 */
		public void setAvatar(int id) {
			this.photoView.setImageResource(id);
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

		public LinearLayout getLayoutBody() {
			return layoutBody;
		}

		public void setLayoutBody(LinearLayout layoutBody) {
			this.layoutBody = layoutBody;
		}

		public Button getAddMoreButton() {
			return addMoreButton;
		}

		public void setAddMoreButton(Button addMoreButton) {
			this.addMoreButton = addMoreButton;
		}

		public ViewGroup getAddMoreLayout() {
			return addMoreLayout;
		}

		public void setAddMoreLayout(ViewGroup addMoreLayout) {
			this.addMoreLayout = addMoreLayout;
		}

		public Button getFoldMoreButton() {
			return foldMoreButton;
		}

		public void setFoldMoreButton(Button foldMoreButton) {
			this.foldMoreButton = foldMoreButton;
		}

		public ControlGroup getPhoneGroup() {
			return phoneGroup;
		}

		public void setPhoneGroup(ControlGroup phoneDetails) {
			this.phoneGroup = phoneDetails;
		}

		public ControlGroup getEmailGroup() {
			return emailGroup;
		}

		public void setEmailGroup(ControlGroup emailDetails) {
			this.emailGroup = emailDetails;
		}

		public ControlGroup getMixedGroup() {
			return mixedGroup;
		}

		public void setMixedGroup(ControlGroup mixedGroup) {
			this.mixedGroup = mixedGroup;
		}

		public ControlGroup getPersonalGroup() {
			return personalGroup;
		}

		public EditText getDepartView() {
			return departView;
		}

		public void setDepartView(EditText departView) {
			this.departView = departView;
		}

		public void setPersonalGroup(ControlGroup personalGroup) {
			this.personalGroup = personalGroup;
		}

		public ControlGroup getWorkGroup() {
			return workGroup;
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

		public RelativeLayout getContactAvatarLayout() {
			return contactAvatarLayout;
		}

		public void setContactAvatarLayout(RelativeLayout contactAvatarLayout) {
			this.contactAvatarLayout = contactAvatarLayout;
		}
		public TextView getSettingAvatarText() {
			return settingAvatarText;
		}

		public void setSettingAvatarText(TextView settingAvatarText) {
			this.settingAvatarText = settingAvatarText;
		}
		

	}

	/**
	 * On a D-pad arrow key while the field has focus, this clears focus and requests it again on
	 * the same field; returning false lets the key go on to normal handling.
	 */
	public void setEditTextOnKey(final EditText editText) {
		if (editText != null) {
			editText.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View view, int keyCode, KeyEvent event) {
					/** 四个键代表向上下走动 **/
					if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT
							|| keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
							|| keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
							&& editText.hasFocus()) {
						editText.clearFocus();
						editText.requestFocus();
					}

					return false;
				}

			});
		}
	}

	/**
	 * Hides the soft keyboards of the IM, work and remind groups; hideKeyBoard calls this after
	 * the other fields.
	 */
	public  void hideMoreLayoutKeyBoard() {
		getModel().getImGroup().hideAllSoftInputs();
		getModel().getWorkGroup().hideAllSoftInputs();
		getModel().getRemindGroup().hideAllSoftInputs();
	}

	/**
	 * Uses every group from the model, so it needs initContactView to have run; otherwise the
	 * groups are null.
	 */
	public void hideKeyBoard(Context context) {
		DeviceUtils.hideKeyBoard(context, getModel().getNameView());
		DeviceUtils.hideKeyBoard(context, getModel().getCompanyView());
		DeviceUtils.hideKeyBoard(context, getModel().getPostView());
		getModel().getPhoneGroup().hideAllSoftInputs();
		getModel().getPersonalGroup().hideAllSoftInputs();
		getModel().getEmailGroup().hideAllSoftInputs();
		getModel().getMixedGroup().hideAllSoftInputs();
		hideMoreLayoutKeyBoard();
	}

	public void setViewAlpha(View v, float a) {
		// API 11 added View.setAlpha. Older devices get a zero-duration AlphaAnimation from a to a
		// with fillAfter, so the alpha stays after the animation ends; for example,
		// setViewAlpha(v, 0.5f) leaves v half transparent on either path.
		if (Build.VERSION.SDK_INT >= 11) {
			v.setAlpha(a);
		} else {
			AlphaAnimation alpha = new AlphaAnimation(a, a);
			alpha.setDuration(0);
			alpha.setFillAfter(true);
			v.startAnimation(alpha);
		}
	}

}
