/*
 * Drives the contact detail screen. doSetup inflates the layout and stores its views in a
 * ContactDetailViewModel. setupView reads the "FROM" intent extra to decide where the contact and
 * its call logs come from. initAllView then fills the screen: a background picked from the phone
 * number, the header and name, the photo, the contact info, up to three call log rows, and
 * possibly a stored contact ad shown in the avatar. These steps share the contact, calllogs, from,
 * hasGetBackGround and newContactAd fields. So setupView has to run before initAllView, and
 * getModel has to return the model built by doSetup before any view is touched.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CallBookManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.ImageCacheManager;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PhotoManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.UserManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.model.ContactADResponseList;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.CallBook;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.foundation.lang.utils.ContactUtils;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.model.ContactInfoContainer;
import com.evlevio.pim.ui.utils.CallUtils;
import com.evlevio.pim.ui.utils.DropDownDialog;
import com.evlevio.pim.ui.view.ContactCallLogDetailItemView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.bitmapUtils.CircleImageView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.scroll.DampScrollView;

import dalvavex.proto.message.GetContactAdProto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Also holds the photo actions for the avatar (delete, load, save) and an alpha helper for fading
 * views.
 */
public class ContactDetailViewAdapter extends ViewAdapter<ContactDetailViewAdapter.ContactDetailViewModel> {

	private static final Log logger = Log.build(ContactDetailViewAdapter.class);

	/**
	 * Menu items for the avatar photo dialog, with ids 0 to 3 in the order declared; callers match
	 * on these ids or instances.
	 */
	public static final DropDownDialog.Item SYSTEM_PHOTO_ITEM = new DropDownDialog.Item(0, R.drawable.pick2_image, "系统头像");
	public static final DropDownDialog.Item TAKE_PHOTO_ITEM = new DropDownDialog.Item(1, R.drawable.ic_window_take_photo, "拍照上传");
	public static final DropDownDialog.Item PICK_PHOTO_ITEM = new DropDownDialog.Item(2, R.drawable.pick_image, "从相册选择");
	public static final DropDownDialog.Item DELETE_PHOTO = new DropDownDialog.Item(3, R.drawable.delete, "删除");

	/**
	 * Caps the call log rows drawn inline; setCallView shows the "more" button only when the list
	 * is longer than this.
	 */
	private static final int CALL_LOG_NUM = 3;
	/**
	 * Each manager is taken from the CoreManagerFactory singleton when the adapter is created.
	 */
	private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();
	private CallBookManager callBookManager = CoreManagerFactory.getInstance().getCallBookManager();
	public AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
	MessageManager messageManager = CoreManagerFactory.getInstance().getMessageManager();
	public UserManager userManager = CoreManagerFactory.getInstance().getUserManager();
	private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
	private MediaFileManager mediaFileManager = CoreManagerFactory.getInstance().getMediaFileManager();
	private ImageCacheManager imageCacheManager = CoreManagerFactory.getInstance().getImageCacheManager();
	/**
	 * Filled by the constructor from the "extra_rawcontactid" extra and stays -1 when the extra is
	 * absent.
	 */
	private long rawContactId = -1;
	/**
	 * Gets the CallBook found for each call log row that setupCallBook looks up; getCallBookList
	 * exposes it.
	 */
	private List<CallBook> callBookList = new ArrayList<CallBook>();
	private Context context = CoreManagerFactory.getInstance().getContext();
	/**
	 * Stays -1 until setupView or distinctionActivity reads the "FROM" extra; the branches in
	 * setupView check for 1, 2, 3, 7, 9 and 17.
	 */
	private int from = -1;
	/**
	 * Once true, initAllView skips the ad. loadPhoto sets it when the contact has a stored photo,
	 * and loadPhoto runs before the ad check, so a contact with a photo never gets the ad image
	 * over its avatar.
	 */
	private boolean hasGetBackGround = false;
	/**
	 * Empty until initAllView stores the contact's first number here, normalised and with any
	 * "+86" prefix removed.
	 */
	private String phoneNumber = "";

	public String getPhoneNumber() {
		return phoneNumber;
	}

	/**
	 * Ten avatar backgrounds, so any single digit 0 to 9 from initAllView is a valid index.
	 */
	private int[] contactBgImages = { R.drawable.contact_bg0, R.drawable.contact_bg1, R.drawable.contact_bg2,
		R.drawable.contact_bg3, R.drawable.contact_bg4, R.drawable.contact_bg5, R.drawable.contact_bg6,
		R.drawable.contact_bg7, R.drawable.contact_bg8, R.drawable.contact_bg9 };

	public PreferenceKeyManager preferenceKeyManager;
	public PreferenceKeyManager.DialSettings dialSettings;

	/**
	 * The Handler is made with no Looper argument, so it posts to the looper of the thread that
	 * builds the adapter. setContactAD and setupMoreView post view work to it, so the adapter has
	 * to be built on the UI thread.
	 */
	public ContactDetailViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		rawContactId = activity.getIntent().getLongExtra("extra_rawcontactid", -1);
		preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
		dialSettings = preferenceKeyManager.getDialSettings();
		handler = new Handler();
		toastTool = ToastTool.getToast(activity);
	}

	/**
	 * Holds references to the views that doSetup finds. It also holds two click listeners and an
	 * intent that the owning screen supplies: setupCallBook reads the listeners, and
	 * setupMoreView's avatar click fills the intent and starts it.
	 */
	public static class ContactDetailViewModel extends ViewModel {
		private HeaderView headerView;
		private TextView HeaderTitle;
		private DampScrollView scrollView;
		private RelativeLayout contactAvatarLayout;
		private ImageView contactAvatarBg;
		private CircleImageView contactAvatar;
		private RelativeLayout floatWriteNfcLayout;
		private ImageView floatWriteNfc;
		private TextView contactName;
		private TextView contactPositionTitle;
		private TextView contactCompanyName;
		private TextView contactUri;
		private LinearLayout contactListLayout;
		private LinearLayout contactMainLists;
		private LinearLayout callLogListLayout;
		private LinearLayout callLogLists;
		private TextView callLogMoreButton;
		/**
		 * Must be set before the avatar ad is clicked; the click handler puts the URL and title
		 * extras into this intent and starts it as is.
		 */
		private Intent bgResIntent;
		/**
		 * Read inside each setupCallBook task when that task finishes. Set this and
		 * onRecordClickListener before initAllView, or the rows keep a null listener.
		 */
		private View.OnClickListener onBookClickListener;
		private View.OnClickListener onRecordClickListener;

		public HeaderView getHeaderView() {
			return headerView;
		}

		/**
		 * @param headerView
		 *            the headerView to set
		 */
		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		/**
		 * @return the HeaderTitle
		 */
		public TextView getHeaderTitle() {
			return HeaderTitle;
		}

		/**
		 * @param HeaderTitle
		 *            the HeaderTitle to set
		 */
		public void setHeaderTitle(TextView HeaderTitle) {
			this.HeaderTitle = HeaderTitle;
		}

		/**
		 * @return the scrollView
		 */
		public DampScrollView getScrollView() {
			return scrollView;
		}

		/**
		 * @param scrollView
		 *            the scrollView to set
		 */
		public void setScrollView(DampScrollView scrollView) {
			this.scrollView = scrollView;
		}

		/**
		 * @return the contactAvatarLayout
		 */
		public RelativeLayout getContactAvatarLayout() {
			return contactAvatarLayout;
		}

		/**
		 * @param contactAvatarLayout
		 *            the contactAvatarLayout to set
		 */
		public void setContactAvatarLayout(RelativeLayout contactAvatarLayout) {
			this.contactAvatarLayout = contactAvatarLayout;
		}

		/**
		 * @return the contactAvatarBg
		 */
		public ImageView getContactAvatarBg() {
			return contactAvatarBg;
		}

		/**
		 * @param contactAvatarBg
		 *            the contactAvatarBg to set
		 */
		public void setContactAvatarBg(ImageView contactAvatarBg) {
			this.contactAvatarBg = contactAvatarBg;
		}

		/**
		 * @return the contactAvatar
		 */
		public CircleImageView getContactAvatar() {
			return contactAvatar;
		}

		/**
		 * @param contactAvatar
		 *            the contactAvatar to set
		 */
		public void setContactAvatar(CircleImageView contactAvatar) {
			this.contactAvatar = contactAvatar;
		}

		/**
		 * @return the contactName
		 */
		public TextView getContactName() {
			return contactName;
		}

		/**
		 * @param contactName
		 *            the contactName to set
		 */
		public void setContactName(TextView contactName) {
			this.contactName = contactName;
		}

		/**
		 * @return the contactPositionTitle
		 */
		public TextView getContactPositionTitle() {
			return contactPositionTitle;
		}

		/**
		 * @param contactPositionTitle
		 *            the contactPositionTitle to set
		 */
		public void setContactPositionTitle(TextView contactPositionTitle) {
			this.contactPositionTitle = contactPositionTitle;
		}

		/**
		 * @return the contactCompanyName
		 */
		public TextView getContactCompanyName() {
			return contactCompanyName;
		}

		/**
		 * @param contactCompanyName
		 *            the contactCompanyName to set
		 */
		public void setContactCompanyName(TextView contactCompanyName) {
			this.contactCompanyName = contactCompanyName;
		}

		/**
		 * @return the contactUri
		 */
		public TextView getContactUri() {
			return contactUri;
		}

		/**
		 * @param contactUri
		 *            the contactUri to set
		 */
		public void setContactUri(TextView contactUri) {
			this.contactUri = contactUri;
		}

		/**
		 * @return the contactListLayout
		 */
		public LinearLayout getContactListLayout() {
			return contactListLayout;
		}

		/**
		 * @param contactListLayout
		 *            the contactListLayout to set
		 */
		public void setContactListLayout(LinearLayout contactListLayout) {
			this.contactListLayout = contactListLayout;
		}

		/**
		 * @return the contactMainLists
		 */
		public LinearLayout getContactMainLists() {
			return contactMainLists;
		}

		/**
		 * @param contactMainLists
		 *            the contactMainLists to set
		 */
		public void setContactMainLists(LinearLayout contactMainLists) {
			this.contactMainLists = contactMainLists;
		}

		/**
		 * @return the callLogListLayout
		 */
		public LinearLayout getCallLogListLayout() {
			return callLogListLayout;
		}

		/**
		 * @param callLogListLayout
		 *            the callLogListLayout to set
		 */
		public void setCallLogListLayout(LinearLayout callLogListLayout) {
			this.callLogListLayout = callLogListLayout;
		}

		/**
		 * @return the callLogLists
		 */
		public LinearLayout getCallLogLists() {
			return callLogLists;
		}

		/**
		 * @param callLogLists
		 *            the callLogLists to set
		 */
		public void setCallLogLists(LinearLayout callLogLists) {
			this.callLogLists = callLogLists;
		}

		/**
		 * @return the callLogMoreButton
		 */
		public TextView getCallLogMoreButton() {
			return callLogMoreButton;
		}

		/**
		 * @param callLogMoreButton
		 *            the callLogMoreButton to set
		 */
		public void setCallLogMoreButton(TextView callLogMoreButton) {
			this.callLogMoreButton = callLogMoreButton;
		}

		/**
		 * @return the bgResIntent
		 */
		public Intent getBgResIntent() {
			return bgResIntent;
		}

		/**
		 * @param bgResIntent
		 *            the bgResIntent to set
		 */
		public void setBgResIntent(Intent bgResIntent) {
			this.bgResIntent = bgResIntent;
		}

		/**
		 * @return the onBookClickListener
		 */
		public View.OnClickListener getOnBookClickListener() {
			return onBookClickListener;
		}

		/**
		 * @param onBookClickListener
		 *            the onBookClickListener to set
		 */
		public void setOnBookClickListener(View.OnClickListener onBookClickListener) {
			this.onBookClickListener = onBookClickListener;
		}

		/**
		 * @return the onRecordClickListener
		 */
		public View.OnClickListener getOnRecordClickListener() {
			return onRecordClickListener;
		}

		/**
		 * @param onRecordClickListener
		 *            the onRecordClickListener to set
		 */
		public void setOnRecordClickListener(View.OnClickListener onRecordClickListener) {
			this.onRecordClickListener = onRecordClickListener;
		}

		public RelativeLayout getFloatWriteNfcLayout() {
			return floatWriteNfcLayout;
		}

		public void setFloatWriteNfcLayout(RelativeLayout button) {
			this.floatWriteNfcLayout = button;
		}

		public ImageView getFloatWriteNfc() {
			return floatWriteNfc;
		}

		public void setFloatWriteNfc(ImageView image) {
			floatWriteNfc = image;
		}

	}

	/**
	 * Set by setupView and passed unchecked to setCallView from initAllView.
	 */
	private List<Calllog> calllogs;
	private Contact contact;
	private Bitmap contactBg;
	/**
	 * The current avatar bitmap. loadPhoto sets it and DeletePhoto clears it after removing the
	 * stored photo.
	 */
	public Bitmap mediaFile;

	/**
	 * Decodes the transparent colour resource as a placeholder; DeletePhoto shows the same
	 * resource after a removal.
	 */
	public Bitmap getDefaultPhoto(Activity a) {
		return BitmapFactory.decodeResource(a.getResources(), R.color.transparent);
	}

	/**
	 * Runs the removal through a Runner. prepare shows the loading dialog, run does the work in
	 * the background, and onComplete shows the transparent placeholder and dismisses the dialog.
	 * Both UI callbacks go through runOnUiThread, so the view and the dialog are only touched on
	 * the UI thread.
	 */
	public void DeletePhoto() {
		final Dialog loadingDialog = DialogFactory.createLoadingDialog(ContactDetailViewAdapter.this.getActivity(),
				getActivity().getResources().getString(R.string.delete_avatar_hint_message));
		Runner<Object> runner = new Runner<Object>(new BackgroundJob() {

			@Override
			public Object run(Runner.Info info) {
				try {
					// The 800 ms pause keeps the loading dialog on screen briefly. If the sleep is
					// interrupted, the catch skips the removal and mediaFile keeps its bitmap.
					Thread.sleep(800);
					ContactDetailViewAdapter.this.addressBookManager.removeContactPhoto(ContactDetailViewAdapter.this.contact.getRawContactId());
					mediaFile = null;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			public void prepare(Runner.Info info) {
				ContactDetailViewAdapter.this.getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						loadingDialog.show();
					}
				});

			}

			@Override
			public void onComplete(Runner.Info info, Object result) {
				ContactDetailViewAdapter.this.getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Bitmap avatar = BitmapFactory.decodeResource(ContactDetailViewAdapter.this.getActivity().getResources(),
								R.color.transparent);
						getModel().getContactAvatar().setImageBitmap(avatar);
						getModel().getContactAvatar().invalidate();
						loadingDialog.dismiss();

					}
				});
			}

		});
		runner.execute();
	}

	/**
	 * Has to be called on the UI thread. The found-photo branch sets the bitmap on the view
	 * directly, while the other two branches post through runOnUiThread.
	 */
	public void loadPhoto() {
		PhotoManager photoManager = CoreManagerFactory.getInstance().getPhotoManager();
		// A contact with no raw id, such as one built from a call log, cannot have a stored photo,
		// so it gets the default avatar.
		if (contact.getRawContactId() == null) {
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					getModel().getContactAvatar().setImageResource(R.drawable.icon_default_avartar);
					getModel().getContactAvatar().invalidate();
				}
			});
		} else {
			Bitmap bitmap = photoManager.loadPhtoByContactRawId(contact.getRawContactId());
			if (bitmap != null) {
				// A non-null result from the photo loaded by contact id replaces the raw-id photo.
				// The raw-id lookup only decides whether any photo exists.
				Bitmap resultBmp = ContactUtils.loadPhoto(context, contact.getContactId());
				if (resultBmp != null) {
					bitmap = resultBmp;
				}
				mediaFile = bitmap;
				getModel().getContactAvatar().setImageBitmap(bitmap);
				// Marks the avatar as taken by a real photo, so initAllView will not put an ad
				// image over it.
				hasGetBackGround = true;
			} else {
				getActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {
						getModel().getContactAvatar().setImageResource(R.drawable.icon_default_avartar);
						getModel().getContactAvatar().invalidate();
					}
				});
			}
		}
	}

	public Bitmap getMediaFile() {
		return mediaFile;
	}

	/**
	 * A null photo does nothing. Otherwise the view update and the write through
	 * addressBookManager.setContactPhoto both run on the UI thread. mediaFile is not updated here.
	 */
	public void savePhoto(final Bitmap photo) {
		if (photo != null)
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					getModel().getContactAvatar().setImageBitmap(photo);
					addressBookManager.setContactPhoto(contact.getRawContactId(), BitmapUtils.toByteArray(photo));
					getModel().getContactAvatar().invalidate();
				}
			});

	}

	/**
	 * Rebuilds the call log area from scratch each time. For example, 5 logs give rows 0 to 2, and
	 * the more button is shown tagged with all 5. 3 logs give 3 rows and hide the button, and an
	 * empty list gives no rows and a hidden button.
	 */
	private void setCallView(List<Calllog> calllogs) {
		getModel().getCallLogLists().removeAllViews();
		for (int i = 0; i < CALL_LOG_NUM && i < calllogs.size(); i++) {
			final Calllog callLog = calllogs.get(i);
			ContactCallLogDetailItemView listItem = new ContactCallLogDetailItemView(context);
			// Only the first row shows its left image.
			if (i == 0) {
				listItem.getLeftImage().setVisibility(View.VISIBLE);
			} else {
				listItem.getLeftImage().setVisibility(View.GONE);
			}
			// getTime is used as epoch milliseconds; the same instant gives both the date text and
			// the time text.
			listItem.setCallDateText(DateUtils.currentDataFormat(new Date(callLog.getTime())).toString());

			listItem.setCallPhoneNumberText(callLog.getNumber());

			listItem.setCallTimeText(DateUtils.currentTimeFormat(new Date(callLog.getTime())).toString());

			listItem.setCallTypeText(CallUtils.getCallTypeString(callLog.getType()));

			listItem.setCallDurationText(CallUtils.getCallTimes(callLog.getDuration()));

			// The remark and recording icons are filled in later by a background lookup, so they
			// can appear after the row is already on screen.
			setupCallBook(listItem, callLog.getId(), callLog.getDisplayName());

			getModel().getCallLogLists().addView(listItem);

		}
		if (calllogs.size() > CALL_LOG_NUM) {
			getModel().getCallLogMoreButton().setTag(calllogs);
			getModel().getCallLogMoreButton().setVisibility(View.VISIBLE);
		} else {
			getModel().getCallLogMoreButton().setVisibility(View.GONE);
		}

	}

	public List<CallBook> getCallBookList() {
		return callBookList;
	}

	/**
	 * Looks up the CallBook for one call log id in an AsyncTask and records each hit in
	 * callBookList. onPostExecute then shows the remark icon only when the book has content, and
	 * gives the icons their listeners.
	 */
	private void setupCallBook(final ContactCallLogDetailItemView listItem, final String id, final String name) {
		new AsyncTask<Void, Void, Void>() {
			CallBook callBook = null;
			boolean haveRecord = false;
			boolean haveRemark = false;

			@Override
			protected Void doInBackground(Void... voids) {
				haveRecord = false;
				haveRemark = false;
				// A null result means the call has no book entry; every icon for the row then
				// stays hidden and gets no listener.
				callBook = callBookManager.findCallBookItemByLogId(id);
				if (callBook != null)
					callBookList.add(callBook);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				if (callBook != null && StringUtils.isNotEmpty(callBook.getRecordFile())) {
					haveRecord = false;
					listItem.getRightImageRadio().setVisibility(View.GONE);
				} else {
					haveRecord = false;
					listItem.getRightImageRadio().setVisibility(View.GONE);
				}
				if (callBook != null && StringUtils.isNotEmpty(callBook.getBookContent())) {
					haveRemark = true;
					listItem.getRightImageRemark().setVisibility(View.VISIBLE);
				} else {
					haveRemark = false;
					listItem.getRightImageRemark().setVisibility(View.GONE);
				}
				if (haveRecord && haveRemark) {
					listItem.getRightImageSeparatorLine().setVisibility(View.VISIBLE);
				} else {
					listItem.getRightImageSeparatorLine().setVisibility(View.GONE);
				}
				if (callBook != null && StringUtils.isNotEmpty(callBook.getRecordFile())) {
					// The display name comes from the call log, not the book, and is stored on the
					// CallBook used as the view tag, so the click listener can read it from the
					// tag.
					callBook.setDisplayName(name);
					listItem.getRightImageRadio().setTag(callBook);
					listItem.getRightImageRadio().setOnClickListener(getModel().getOnRecordClickListener());
				}
				if (callBook != null && StringUtils.isNotEmpty(callBook.getBookContent())) {
					callBook.setDisplayName(name);
					listItem.getRightImageRemark().setTag(callBook);
					listItem.getRightImageRemark().setOnClickListener(getModel().getOnBookClickListener());
				}
			}
		}.execute();
	}

	/**
	 * A passed contact that has a raw id is re-read from the address book, so the screen shows
	 * stored data instead of the serialised copy. With no raw id, the raw id is taken from the
	 * last "/" segment of the intent data string. For example, a data string ending in "/42" loads
	 * raw id 42. A non-numeric last segment makes Long.valueOf throw NumberFormatException.
	 */
	private Contact setupContact(Contact contact) {
		Long echoRawContactIdNum = contact.getRawContactId();
		if (echoRawContactIdNum != null) {
			Long echoRawContactId = Long.valueOf(echoRawContactIdNum.toString());
			return addressBookManager.getContactByRawId(echoRawContactId, false);
		}
		String[] contactDataSplue = StringUtils.split(getActivity().getIntent().getDataString(), "/");
		Long rawContectId = Long.valueOf(contactDataSplue[contactDataSplue.length - 1]);
		return addressBookManager.getContactByRawId(rawContectId, false);
	}

	public Contact getContact() {
		return contact;
	}

	/**
	 * Sets contact and calllogs according to the "FROM" extra. For any value not listed, both keep
	 * their earlier values.
	 */
	public void setupView() {
		from = getActivity().getIntent().getIntExtra("FROM", -1);
		// Sources 1 and 3 pass a serialised contact. The activity is closed if that contact is
		// missing or can no longer be found in the address book.
		if (from == 1 || from == 3) {
			Contact passContact = (Contact) getActivity().getIntent().getSerializableExtra("CONTACT");

			if (passContact == null) {
				getActivity().finish();
				return;
			}

			contact = setupContact(passContact);
			if (contact == null) {
				getActivity().finish();
				return;
			}

			// Every number of the contact is collected, so the call logs cover all of its phones;
			// a contact with no phones passes an empty list.
			List<String> numbers = new ArrayList<String>();
			if (contact.getPhones() != null) {
				for (Phone p : contact.getPhones()) {
					numbers.add(p.getNumber());
				}
			}

			calllogs = calllogManager.findCallLog(numbers, false);

		}

		else if (from == 2) {
			// Source 2 starts from a call log entry. The contact is looked up by that entry's
			// number, and the entry's children become the call log list.
			Calllog mainLog = (Calllog) getActivity().getIntent().getSerializableExtra("CALLLOG");
			contact = addressBookManager.findContactByPhoneNumber(mainLog.getNumber());
			calllogs = mainLog.getChildren();

		}

		else if (from == 7) {
			long mRawContactId = getActivity().getIntent().getLongExtra("extra_rawcontactid", -1);
			// The contact is first loaded by raw id and then loaded again through setupContact. A
			// missing id (-1) that finds nothing leaves contact null.
			Contact rawContact = addressBookManager.getContactByRawId(mRawContactId, false);
			contact = rawContact == null ? null : setupContact(rawContact);
			List<String> numbers = new ArrayList<String>();
			if (contact != null && contact.getPhones() != null) {
				for (Phone p : contact.getPhones()) {
					numbers.add(p.getNumber());
				}
			}
			calllogs = calllogManager.findCallLog(numbers, false);
		}

		else if (from == 17) {
			// Source 17 shows a recovered contact exactly as passed, with no address book lookup,
			// and hides the three right-hand header buttons so it cannot be edited.
			contact = (Contact) getActivity().getIntent().getSerializableExtra("LOCAL_RECOVERY");
			List<String> numbers = new ArrayList<String>();
			if (contact != null && contact.getPhones() != null) {
				for (Phone p : contact.getPhones()) {
					numbers.add(p.getNumber());
				}
			}
			calllogs = calllogManager.findCallLog(numbers, false);
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					getModel().getHeaderView().getRightThreeView().setVisibility(View.GONE);
					getModel().getHeaderView().getRightNextView().setVisibility(View.GONE);
					getModel().getHeaderView().getRightView().setVisibility(View.GONE);
				}
			});
		}

		else if (from == 9) {
			// Source 9 also shows a recovered contact as passed, but turns the right header button
			// into a save action for it.
			contact = (Contact) getActivity().getIntent().getSerializableExtra("LOCAL_RECOVERY");
			List<String> numbers = new ArrayList<String>();
			if (contact != null && contact.getPhones() != null) {
				for (Phone p : contact.getPhones()) {
					numbers.add(p.getNumber());
				}
			}
			calllogs = calllogManager.findCallLog(numbers, false);
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					getModel().getHeaderView().getRightThreeView().setVisibility(View.GONE);
					getModel().getHeaderView().getRightNextView().setVisibility(View.GONE);
					getModel().getHeaderView().getRightView().setImageResource(R.drawable.ic_heard_time_machine);
					getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {

							final Dialog dialog = DialogFactory.createLoadingDialog(getActivity(), "正在保存联系人...");
							new AsyncTask<Void, Void, Void>() {
								boolean success = false;

								@Override
								protected void onPreExecute() {
									dialog.show();
								}

								@Override
								protected Void doInBackground(Void... voids) {
									try {
										// The recovered contact's raw id is overwritten with 0
										// before saveOrUpdate. Any exception is reported through
										// the success flag, and the activity finishes whether or
										// not the save succeeded.
										contact.setRawContactId(0L);
										addressBookManager.saveOrUpdate(contact);
										success = true;
									} catch (Exception e) {
										success = false;
									}
									return null;
								}

								@Override
								protected void onPostExecute(Void result) {
									dialog.dismiss();
									if (!success)
										toastTool.showMessage("保存失败，请检查联系人权限设置！");
									getActivity().finish();
								}
							}.execute();

						}
					});
				}
			});
		}

	}

	/**
	 * Returns "localRecovery" only when FROM is 9, and null otherwise. It also overwrites the from
	 * field as a side effect.
	 */
	public String distinctionActivity() {

		from = getActivity().getIntent().getIntExtra("FROM", -1);

		if (from != 9)
			return null;
		else
			return "localRecovery";
	}

	public int getFrom() {
		return from;
	}

	/**
	 * Expects setupView to have run. The background is taken from the last digit of the first
	 * phone number. For example, "+8613800001234" loses its "+86" prefix, and the last digit 4
	 * selects contact_bg4. A number with no digit leaves the background unchanged.
	 */
	public void initAllView() {
		getModel().getContactMainLists().removeAllViews();
		getModel().getCallLogLists().removeAllViews();

		// 按号码最后一位数字选择头像背景图
		if (contact != null && contact.getPhones() != null && contact.getPhones().size() > 0) {

			phoneNumber = contact.getPhones().get(0).getNumber();
			phoneNumber = DeviceUtils.phoneReplaceAll(phoneNumber);
			if (StringUtils.startsWith(phoneNumber, "+86")) {
				phoneNumber = StringUtils.substring(phoneNumber, 3);
			}

			String numberStr = phoneNumber;
			for (int i = numberStr.length() - 1; i >= 0; i--) {
				if (Character.isDigit(numberStr.charAt(i))) {
					getModel().getContactAvatarBg().setImageResource(
							contactBgImages[Integer.parseInt(String.valueOf(numberStr.charAt(i))) % 10]);
					break;
				}
			}

		} else if (contact != null)
			getModel().getContactAvatarBg().setImageResource(
					contactBgImages[contact.getDisplayName().length() % contactBgImages.length % 10]);
		else
			getModel().getContactAvatarBg().setImageResource(contactBgImages[0]);

		setupHeadView();
		setupTopView();
		// Photo loading and the info rows need a contact. The call log area is still rebuilt
		// without one.
		if (contact != null) {
			loadPhoto();
			setupContactInfoView();
		}

		setCallView(calllogs);

		// 设置广告位
		if (!hasGetBackGround && getBackgroundRes()) {
			setContactAD();
			hasGetBackGround = true;
		}
	}

	/**
	 * The middle header view gets a single space. The contact's name goes into the header title,
	 * which doSetup made fully transparent at first.
	 */
	protected void setupHeadView() {
		getModel().getHeaderView().setMiddleView(" ");
		if (contact != null) {
			getModel().getHeaderTitle().setText(contact.getDisplayName());
		}

	}

	/**
	 * The ad chosen by getBackgroundRes and shown by setContactAD.
	 */
	private GetContactAdProto.NewContactAd newContactAd;
	private ContactADResponseList contactADResponseListList;
	private Handler handler;
	private ToastTool toastTool;

	/**
	 * Loads the stored ads and sorts them. An ad whose start < now < end is valid, and one whose
	 * end has already passed is expired. Ads with unreadable dates, ads not yet started, and ads
	 * exactly at a boundary fall in neither group. Only expired ads are dropped before the list is
	 * stored again. For example, of one running ad, one ended and one starting tomorrow, the
	 * running and the future ad are kept, the running one is chosen, and the result is true.
	 */
	private boolean getBackgroundRes() {

		contactADResponseListList = mediaFileManager.findContactADList();
		if (contactADResponseListList != null) {
			// 读取本地保存的联系人会话框广告，并判断当前时间是否在开始时间和结束时间内。

			List<GetContactAdProto.NewContactAd> contactAds = new ArrayList<GetContactAdProto.NewContactAd>();// 在有效期之内的广告
			List<GetContactAdProto.NewContactAd> invalidContactAds = new ArrayList<GetContactAdProto.NewContactAd>();// 过期的contactAds

			Date nowDate = new Date();
			for (GetContactAdProto.NewContactAd newContactAd : contactADResponseListList.getNewContactAD()) {
				logger.debug(newContactAd.getStartDate() + "=========" + newContactAd.getStartDate());
				Date startDate = DateUtils.parse("yyyy-MM-dd HH:mm:ss", newContactAd.getStartDate());
				Date endDate = DateUtils.parse("yyyy-MM-dd HH:mm:ss", newContactAd.getEndDate());
				if (startDate == null || endDate == null) {// 时间无法解析，跳过该广告
					continue;
				} else {
					if (startDate.getTime() < nowDate.getTime() && nowDate.getTime() < endDate.getTime()) {
						contactAds.add(newContactAd);
					} else if (nowDate.getTime() > endDate.getTime()) {
						invalidContactAds.add(newContactAd);
					}
				}
			}

			// 去掉过期的ContactAD后重新保存，删除原有的ContactAD数据。
			List<GetContactAdProto.NewContactAd> faildRecord = new ArrayList<GetContactAdProto.NewContactAd>();

			// The kept list is every stored ad minus the expired ones, so skipped and future ads
			// stay stored for a later check.
			faildRecord.addAll(contactADResponseListList.getNewContactAD());
			faildRecord.removeAll(invalidContactAds);
			contactADResponseListList.setNewContactAD(faildRecord);
			if (contactADResponseListList != null) {
				// The stored ads are deleted and the filtered list is saved in their place,
				// replacing the whole stored list.
				mediaFileManager.deleteContactAD();
				mediaFileManager.saveContactAD(contactADResponseListList);
			}

			// 随机选择一条有效的联系人会话框广告
			if (!contactAds.isEmpty()) {
				// With a single valid ad no random pick is needed; otherwise contactRandom returns
				// the index into contactAds.
				if (contactAds.size() == 1) {
					newContactAd = contactAds.get(0);
				} else {// 如果返回2条及以上记录，则按照一定算法做随机选择
					int resultId = mediaFileManager.contactRandom(contactAds);
					newContactAd = contactAds.get(resultId);
				}
				return true;
			}

		}
		return false;
	}

	/**
	 * Does nothing unless getBackgroundRes chose an ad. The click handler is set up first. Then,
	 * if there is an image URL, the cached image loader draws the ad into the avatar view on the
	 * handler thread and records event 12 for the ad's job server id.
	 */
	private void setContactAD() {
		if (newContactAd != null) {
			final String imgUrl = newContactAd.getContactAd().getImgUrl();
			setupMoreView(newContactAd.getContactAd().getAdurl(), newContactAd.getTitle(), newContactAd.getJobServerId());
			if (imgUrl != null) {
				handler.post(new Runnable() {

					@Override
					public void run() {
						imageCacheManager.getCacheImageLoader().DisplayImage(imgUrl,
								getModel().getContactAvatar(), false);
						CoreManagerFactory.getInstance().getEventLogManager()
								.insertEvent(ContactDetailViewAdapter.this.newContactAd.getJobServerId(), 12);
					}
				});
			}
		}
	}

	/**
	 * Returns true only when both strings are non-blank, both parse with the "yyyy-MM-dd HH:mm:ss"
	 * pattern, and now lies strictly between them.
	 */
	private boolean checkTime(String start, String end) {
		if (StringUtils.isNotBlank(start) && StringUtils.isNotBlank(end)) {
			Date startDate = DateUtils.parse("yyyy-MM-dd HH:mm:ss", start);
			Date endDate = DateUtils.parse("yyyy-MM-dd HH:mm:ss", end);
			Date date = new Date();
			if (startDate != null && endDate != null && startDate.getTime() < date.getTime()
					&& date.getTime() < endDate.getTime()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A blank adUrl leaves the avatar's click listener as it was. Otherwise a click records event
	 * 13 (only for a positive jobServerId) and opens bgResIntent with the URL and title extras.
	 */
	private void setupMoreView(final String adUrl, final String title, final int jobServerId) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				if (StringUtils.isNotBlank(adUrl)) {
					getModel().getContactAvatar().setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (jobServerId > 0) {
								CoreManagerFactory.getInstance().getEventLogManager()
										.insertEvent(jobServerId, 13);
							}
							Intent webIntent = getModel().getBgResIntent();
							webIntent.putExtra("intent_web_url", adUrl);
							webIntent.putExtra("intent_web_title", title);
							getActivity().startActivity(webIntent);
						}
					});
				}
			}
		});
	}

	private void setupTopView() {
		if (contact != null) {
			getModel().getContactName().setText(contact.getDisplayName());
		}
	}

	/**
	 * The info rows themselves are built by ContactInfoContainer from the model's views and the
	 * current contact.
	 */
	private void setupContactInfoView() {
		new ContactInfoContainer(this.getActivity(), getModel(), contact).buildAll();
	}

	/**
	 * Takes alpha on a 0 to 255 scale, clamps it, and converts it to 0 to 1. For example, 300
	 * becomes 255 and then 1.0, and 127.5 becomes 0.5. On Honeycomb and later the view alpha is
	 * set directly. On older versions a zero-length AlphaAnimation with fillAfter keeps the view
	 * at that alpha.
	 */
	public void setViewAlpha(View view, float alpha) {
		if (alpha > 255) {
			alpha = 255;
		} else if (alpha < 0) {
			alpha = 0;
		}
		alpha = alpha / 255f;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			view.setAlpha(alpha);
		} else {
			AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
			alphaAnimation.setDuration(0);
			alphaAnimation.setFillAfter(true);
			view.startAnimation(alphaAnimation);
		}

	}

	/**
	 * Inflates the layout and stores each found view in a fresh model. Header background and title
	 * both start fully transparent, and the title text is cleared.
	 */
	@Override
	protected ContactDetailViewModel doSetup() {
		final Activity a = this.getActivity();
		a.setContentView(R.layout.contact_detail_activity);
		ContactDetailViewModel model = new ContactDetailViewModel();
		model.setHeaderView((HeaderView) a.findViewById(R.id.header_view));
		model.setHeaderTitle((TextView) a.findViewById(R.id.contact_detail_header_title));

		model.setScrollView((DampScrollView) a.findViewById(R.id.layout_scroll));
		model.setContactAvatarLayout((RelativeLayout) a.findViewById(R.id.contact_avatar_layout));
		model.setContactAvatarBg((ImageView) a.findViewById(R.id.contact_avatar_bg));
		model.setContactAvatar((CircleImageView) a.findViewById(R.id.contact_avatar));

		model.setContactName((TextView) a.findViewById(R.id.contact_name));
		model.setContactUri((TextView) a.findViewById(R.id.contact_jump_uri));
		model.setContactPositionTitle((TextView) a.findViewById(R.id.contact_position_title));
		model.setContactCompanyName((TextView) a.findViewById(R.id.contact_company_name));
		model.setContactListLayout((LinearLayout) a.findViewById(R.id.contact_list_layout));
		model.setContactMainLists((LinearLayout) a.findViewById(R.id.contact_main_list));
		model.setCallLogListLayout((LinearLayout) a.findViewById(R.id.call_log_list_layout));
		model.setCallLogLists((LinearLayout) a.findViewById(R.id.call_log_list));
		model.setCallLogMoreButton((TextView) a.findViewById(R.id.call_log_more_button));
		model.setFloatWriteNfcLayout((RelativeLayout) a.findViewById(R.id.float_write_nfc_layout));
		model.setFloatWriteNfc((ImageView) a.findViewById(R.id.float_write_nfc_icon));

		model.getHeaderView().getLayout().getBackground().setAlpha(0);

		setViewAlpha(model.getHeaderTitle(), 0);

		// The avatar background image is handed to the damped scroll view, and the fading edge is
		// turned off.
		model.getScrollView().setImageView(model.getContactAvatarBg());
		model.getScrollView().setFadingEdgeLength(0);
		// Build.VERSION.SDK is a string, so it is parsed here. Over-scroll is turned off only when
		// the API level is above 8.
		if (Integer.valueOf(android.os.Build.VERSION.SDK) > 8) {
			model.getScrollView().setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		model.getHeaderTitle().setText("");
		return model;
	}
}
