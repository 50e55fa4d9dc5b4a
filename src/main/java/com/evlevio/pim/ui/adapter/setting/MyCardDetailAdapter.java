/*
 * Drives a contact card detail screen: it binds the screen's views into a view model, picks the
 * contact to show, fills in name, photo and detail rows, and loads a time-limited ad image into
 * the header background. doSetup builds the model. setupContact then reads the launching intent's
 * FROM value and chooses the contact, either from the intent or from the locally stored name card.
 * initAllView renders everything and starts the one-shot background task. That task prunes the
 * stored ad list and posts the chosen ad's image and click handler back to the UI thread through
 * handler. The from value and the contact field are shared by all these steps, so setupContact
 * must run before initAllView.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.ImageCacheManager;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.core.manager.NameCardManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.foundation.common.model.ContactADResponseList;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.CharsUtils;
import com.evlevio.pim.foundation.lang.utils.ContactUtils;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.model.MyCardtInfoContainer;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.bitmapUtils.CircleImageView;
import com.evlevio.pim.ui.view.scroll.DampScrollView;

import dalvavex.proto.message.GetContactAdProto;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MyCardDetailAdapter extends ViewAdapter<MyCardDetailAdapter.MyCardInfoViewModel> {

	/**
	 * Holds the view references that doSetup finds in the layout, plus the intent launched when
	 * the header background is tapped and two click listeners. It only stores and returns these
	 * values; the adapter reads them through getModel().
	 */
	public class MyCardInfoViewModel extends ViewModel {
		private HeaderView headerView;
		private DampScrollView scrollView;
		private ImageView contactAvatarBg;
		private CircleImageView contactAvatar;
		private TextView contactName;
		private TextView contactPositionTitle;
		private TextView contactCompanyName;
		private TextView contactUri;
		private LinearLayout contactListLayout;
		private LinearLayout contactMainLists;
		private TextView HeaderTitle;
		private RelativeLayout contactAvatarLayout;
		private Intent bgResIntent;
		private RelativeLayout rlNfcWriteTips;
		private ImageView ivNfcWriteTipsBg;
		private TextView tvNfcWriteTipsNote1;
		private TextView tvNfcWriteTipsNote2;
		private TextView tvNfcWriteTipsNote3;
		private Button btnNfcWriteRetry;
		private ImageView ivNfcOptionHelp;
		private RelativeLayout floatMyCardWriteNfcLayout;
		private ImageView floatMyCardWriteNfc;

		private View.OnClickListener onBookClickListener;
		
		private View.OnClickListener onRecordClickListener;

		public HeaderView getHeaderView() {
			return this.headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public TextView getHeaderTitle() {
			return HeaderTitle;
		}

		public void setHeaderTitle(TextView headerTitle) {
			HeaderTitle = headerTitle;
		}

		public DampScrollView getScrollView() {
			return scrollView;
		}

		public void setScrollView(DampScrollView scrollView) {
			this.scrollView = scrollView;
		}

		public RelativeLayout getContactAvatarLayout() {
			return contactAvatarLayout;
		}

		public void setContactAvatarLayout(
				RelativeLayout contactAvatarLayout) {
			this.contactAvatarLayout = contactAvatarLayout;
		}
		
		public ImageView getContactAvatarBg() {
			return contactAvatarBg;
		}

		public void setContactAvatarBg(ImageView contactAvatarBg) {
			this.contactAvatarBg = contactAvatarBg;
		}

		public CircleImageView getContactAvatar() {
			return contactAvatar;
		}

		public void setContactAvatar(CircleImageView contactAvatar) {
			this.contactAvatar = contactAvatar;
		}

		public TextView getContactName() {
			return contactName;
		}

		public void setContactName(TextView contactName) {
			this.contactName = contactName;
		}

		public TextView getContactPositionTitle() {
			return contactPositionTitle;
		}

		public void setContactPositionTitle(TextView contactPositionTitle) {
			this.contactPositionTitle = contactPositionTitle;
		}

		public TextView getContactCompanyName() {
			return contactCompanyName;
		}

		public void setContactCompanyName(TextView contactCompanyName) {
			this.contactCompanyName = contactCompanyName;
		}

		public TextView getContactUri() {
			return contactUri;
		}

		public void setContactUri(TextView contactUri) {
			this.contactUri = contactUri;
		}

		public LinearLayout getContactListLayout() {
			return contactListLayout;
		}

		public void setContactListLayout(LinearLayout contactListLayout) {
			this.contactListLayout = contactListLayout;
		}

		public LinearLayout getContactMainLists() {
			return contactMainLists;
		}

		public void setContactMainLists(LinearLayout contactMainLists) {
			this.contactMainLists = contactMainLists;
		}
		
		/**
		 * The intent returned here is started by the background click handler from setupMoreView.
		 * doSetup never sets it, so it must be supplied through setBgResIntent before an ad with a
		 * URL is tapped.
		 */
		public Intent getBgResIntent() {
			return bgResIntent;
		}

		public void setBgResIntent(Intent bgResIntent) {
			this.bgResIntent = bgResIntent;
		}
		
		public View.OnClickListener getOnBookClickListener() {
			return onBookClickListener;
		}

		public void setOnBookClickListener(View.OnClickListener bookListener) {
			this.onBookClickListener = bookListener;
		}

		public View.OnClickListener getOnRecordClickListener() {
			return onRecordClickListener;
		}

		public void setOnRecordClickListener(View.OnClickListener onRecordClickListener) {
			this.onRecordClickListener = onRecordClickListener;
		}
		
		public RelativeLayout getRlNfcWriteTips() {
			return rlNfcWriteTips;
		}

		public void setRlNfcWriteTips(RelativeLayout rlNfcWriteTips) {
			this.rlNfcWriteTips = rlNfcWriteTips;
		}

		public ImageView getIvNfcWriteTipsBg() {
			return ivNfcWriteTipsBg;
		}

		public void setIvNfcWriteTipsBg(ImageView ivNfcWriteTipsBg) {
			this.ivNfcWriteTipsBg = ivNfcWriteTipsBg;
		}

		public TextView getTvNfcWriteTipsNote1() {
			return tvNfcWriteTipsNote1;
		}

		public void setTvNfcWriteTipsNote1(
				TextView tvNfcWriteTipsNote1) {
			this.tvNfcWriteTipsNote1 = tvNfcWriteTipsNote1;
		}

		public TextView getTvNfcWriteTipsNote2() {
			return tvNfcWriteTipsNote2;
		}

		public void setTvNfcWriteTipsNote2(
				TextView tvNfcWriteTipsNote2) {
			this.tvNfcWriteTipsNote2 = tvNfcWriteTipsNote2;
		}

		public TextView getTvNfcWriteTipsNote3() {
			return tvNfcWriteTipsNote3;
		}

		public void setTvNfcWriteTipsNote3(
				TextView tvNfcWriteTipsNote3) {
			this.tvNfcWriteTipsNote3 = tvNfcWriteTipsNote3;
		}

		public Button getBtnNfcWriteRetry() {
			return btnNfcWriteRetry;
		}

		public void setBtnNfcWriteRetry(Button btnNfcWriteRetry) {
			this.btnNfcWriteRetry = btnNfcWriteRetry;
		}
		public ImageView getIvNfcOptionHelp() {
			return this.ivNfcOptionHelp;
		}

		public void setIvNfcOptionHelp(ImageView ivNfcOptionHelp) {
			this.ivNfcOptionHelp = ivNfcOptionHelp;
		}
		
		public ImageView getFloatMyCardWriteNfc() {
			return this.floatMyCardWriteNfc;
		}

		public void setFloatMyCardWriteNfc(ImageView floatMyCardWriteNfc) {
			this.floatMyCardWriteNfc = floatMyCardWriteNfc;
		}

		public RelativeLayout getFloatMyCardWriteNfcLayout() {
			return this.floatMyCardWriteNfcLayout;
		}

		public void setFloatMyCardWriteNfcLayout(RelativeLayout floatMyCardWriteNfcLayout) {
			this.floatMyCardWriteNfcLayout = floatMyCardWriteNfcLayout;
		}
	}

	private Context context = CoreManagerFactory.getInstance().getContext();
	/**
	 * Guards the one-shot background task, because an AsyncTask instance can be executed only
	 * once. The photo loaders also set it to true when they find a bitmap, and in that case
	 * initAllView never starts the ad task.
	 */
	private boolean hasGetBackGround = false;

	public int from = -1;// 判断是从哪里进入
	/**
	 * The ad chosen by getBackgroundRes from the currently valid entries. It stays null when none
	 * is valid or when loading fails, and then setContactAD does nothing.
	 */
	private GetContactAdProto.NewContactAd newContactAd;
	public NameCard nameCard;
	private ContactADResponseList contactADResponseListList;
	private Contact contact;
	private Bitmap contactBg;
	/**
	 * Starts empty, so getPhoneNumber returns "" until initAllView finds a first phone on the
	 * contact.
	 */
	private String phoneNumber = "";
	/**
	 * Width budget for the truncated header name in getMiddleValue, where a Chinese character
	 * counts as 2 and any other character as 1.
	 */
	private static final int MIDDLE_LENGTH = 8;
	private ImageCacheManager imageCacheManager = CoreManagerFactory
			.getInstance().getImageCacheManager();
	public NameCardManager nameCardManager = CoreManagerFactory.getInstance().getNameCardManager();
	private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
	public PreferenceKeyManager  preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private MediaFileManager mediaFileManager=CoreManagerFactory.getInstance().getMediaFileManager();
    
	public int getFrom() {
		return from;
	}

	/**
	 * Reads FROM from the launching intent, defaulting to -1 when there is no activity or intent.
	 * For 10 the contact comes from the CONTACT serializable extra, and three header buttons are
	 * hidden. For 4 or 11 the contact comes from the stored name card, if one exists. Any other
	 * value leaves contact unchanged.
	 */
	public void setupContact() {

		if (getActivity() != null && getActivity().getIntent() != null) {
			from = getActivity().getIntent().getIntExtra("FROM", -1);
			if (from == 10){
				getModel().getHeaderView().getRightThreeView().setVisibility(View.GONE);
				getModel().getHeaderView().getRightView().setVisibility(View.GONE);
				getModel().getHeaderView().getSharedView().setVisibility(View.GONE);
				contact = (Contact) getActivity().getIntent().getSerializableExtra("CONTACT");
                if(contact !=null&&contact.getWebsites()!=null){
                     // Removes matching websites through the iterator itself, which avoids a
                     // ConcurrentModificationException while looping over the contact's website
                     // list.
                     for(Iterator<Website> it = contact.getWebsites().iterator(); it.hasNext();){
                    	    Website web = it.next();
                    	    // Drops website entries whose URL contains a fixed download-address
                    	    // text, so that text does not appear as one of the contact's websites.
                    	    if(StringUtils.isNotBlank(web.getUrl())&&web.getUrl().contains("下载地址：http://cards.example/d")){
                    	    	it.remove();
                    	    }
                      }
                 }
                // Clears the note when it contains a fixed marker sentence, so the marker text is
                // not shown as the contact's note.
                if(contact!=null&&StringUtils.isNotBlank(contact.getNote())&&contact.getNote().contains("本名片由号簿助手写入")){
	            	 contact.setNote("");
	            }
			}
		}
		// 来自我的名片时，从本地名片中取联系人数据
		if ((from == 4)
				|| (from == 11)) {
			if(nameCardManager.findNameCard() != null)
			{
				contact = nameCardManager.findNameCard().getContact();
				getModel().getHeaderView().getSharedView().setVisibility(View.GONE);
				// On this path the share icon is hidden and the right header view shows the
				// mycardshared drawable instead.
				getModel().getHeaderView().getRightView().setImageDrawable(getActivity().getResources().getDrawable(R.drawable.mycardshared));
			}
		}
	    // The header title becomes the truncated display name followed by a fixed suffix. Nothing
	    // is set when getMiddleValue returns blank, for example when the contact has neither a
	    // display name nor a phone.
	    if(from==10&&contact!=null){
	    	String showName = getMiddleValue();
           if(StringUtils.isNotBlank(showName)){
			getModel().getHeaderView().setMiddleView(showName+"的名片");
           }
		}

	}

	public String getPhoneNumber() {

		return phoneNumber;

	}

	// 截取显示名，中文字符按两个长度计，最多到 MIDDLE_LENGTH
	private String getMiddleValue() {
		// Falls back to the first phone number when the display name is blank. It returns "" when
		// both are missing.
		String displayName = "";
		if (StringUtils.isNotBlank(contact.getDisplayName())) {
			displayName = contact.getDisplayName();
		} else {
			if (contact.getPhones() != null && contact.getPhones().size() > 0) {
				displayName = contact.getPhones().get(0).getNumber();
			}
		}
		if (StringUtils.isNotBlank(displayName)) {
			char[] destArray = displayName.toCharArray();
			int tempLength = 0, validNion = 0;
			// Counts characters until the width reaches exactly MIDDLE_LENGTH. For example,
			// "ABCDEFGHIJ" stops after 8 characters and returns "ABCDEFGH". A name of five Chinese
			// characters stops after 4 characters, because 4 × 2 = 8. A name shorter than the
			// budget is returned whole.
			for (int j = 0; j < destArray.length; j++) {
				validNion += 1;
				if (CharsUtils.isChinese(destArray[j])) {
					tempLength = tempLength + 2;
				} else {
					tempLength = tempLength + 1;
				}
				if (tempLength == MIDDLE_LENGTH) {
					break;
				}
			}
			return String.valueOf(destArray, 0, validNion);
		} else {
			return displayName;
		}

	}

	public Contact getContact() {
		return contact;
	}

	public MyCardDetailAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}
	
	/**
	 * Renders the screen from the contact and from values chosen by setupContact. It resets the
	 * NFC tips and header buttons, then fills the title, the name, the photo and the detail rows.
	 * Finally it starts the ad task, the first time only.
	 */
	public void initAllView(){
		getModel().getRlNfcWriteTips().setVisibility(View.GONE);
		getModel().getScrollView().setVisibility(View.VISIBLE);
		getModel().getHeaderView().getRightThreeView().setVisibility(View.VISIBLE);
		getModel().getHeaderView().getRightNextView().setVisibility(View.VISIBLE);
		getModel().getHeaderView().getRightView().setVisibility(View.GONE);
		
		// Clears the detail rows first, so that calling this again rebuilds the list instead of
		// appending a second copy.
		getModel().getContactMainLists().removeAllViews();

		if (contact!=null && contact.getPhones() != null && contact.getPhones().size() > 0) {
			// The first phone is normalized by DeviceUtils.phoneReplaceAll and then loses a
			// leading "+86". For example, "+8613800000000" becomes "13800000000".
			phoneNumber = contact.getPhones().get(0).getNumber();
			phoneNumber = DeviceUtils.phoneReplaceAll(phoneNumber);
			if (StringUtils.startsWith(phoneNumber, "+86"))
				phoneNumber = StringUtils.substring(phoneNumber, 3);
		}
		
		//设置标题
		this.setupHeadView();
		
		//设置名称
		this.setupTopView();
		
		// Photo and detail rows need a contact. With a null contact only the header and background
		// steps run.
		if (contact!=null) {
			// A contact passed in the intent loads its photo from the device contacts. Every other
			// source uses the stored card photo.
			if (from == 10){
				loadContactPhoto();
			}else{
				loadMyCardPhoto();
			}
            //设置详细信息
			this.setupContactInfoView();
		}
		if (!hasGetBackGround) {
			getBackgroundResTask.execute();
			hasGetBackGround = true;
		}
		// Hides the right-three view again for from == 10, because the start of this method made
		// it visible.
		if (from == 10){
			getModel().getHeaderView().getRightThreeView().setVisibility(View.GONE);
		}
	}

	private void setupContactInfoView() {

		// Builds the detail rows from the contact into the model's layouts; the container is
		// created fresh on each call.
		new MyCardtInfoContainer(this.getActivity(), getModel(), this.contact)
				.buildAll();
	}

	private void setupTopView() {
		if (contact != null) {
			getModel().getContactName().setText(contact.getDisplayName());
		}
	}
	
	/**
	 * Returns true only when both strings are non-blank, both parse with the pattern "yyyy-MM-dd
	 * HH:mm:ss", and now lies strictly between them. For example, a start one hour ago and an end
	 * tomorrow give true. A blank or unparsable bound gives false.
	 */
	private boolean checkTime(String start, String end) {
		if (StringUtils.isNotBlank(start) && StringUtils.isNotBlank(end)) {
			Date startDate = DateUtils.parse("yyyy-MM-dd HH:mm:ss", start);
			Date endDate = DateUtils.parse("yyyy-MM-dd HH:mm:ss", end);

			Date now = new Date();
			if (startDate != null && endDate != null) {
				if (startDate.getTime() < now.getTime()
						&& now.getTime() < endDate.getTime()) {
					return true;
				}
			}
		} else {
			return false;
		}

		return false;
	}

	/**
	 * doInBackground runs the ad loading and selection off the UI thread. Any view work in
	 * setContactAD and setupMoreView is therefore posted through handler. onPreExecute runs on the
	 * UI thread and attaches the alpha animation to the avatar.
	 */
	private AsyncTask getBackgroundResTask = new AsyncTask<Object, Object, Object>() {
		@Override
		protected Object doInBackground(Object... params) {
			
			getBackgroundRes();
			setContactAD();
			return null;

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			getModel().getContactAvatar().setAnimation(AnimationUtils.loadAnimation(context,R.anim.contact_info_image_alpha));
		}
	};

	/**
	 * Loads the stored ad list and sorts each ad by its start and end dates. An ad is valid when
	 * now is strictly inside its range, and expired when now is past its end. Ads with unparsable
	 * dates or a future start go in neither list. Expired ads are then removed and the rest are
	 * saved back. Any exception is printed and swallowed, and newContactAd keeps its previous
	 * value.
	 */
	private void getBackgroundRes() {
		try {
	
          contactADResponseListList=mediaFileManager.findContactADList();
		  
		  if (contactADResponseListList != null) {
		  
			List<GetContactAdProto.NewContactAd> vaildData = new ArrayList<GetContactAdProto.NewContactAd>();
			List<GetContactAdProto.NewContactAd> inValidData = new ArrayList<GetContactAdProto.NewContactAd>();
			 
			final Date now = new Date();
			for (GetContactAdProto.NewContactAd contactAd : contactADResponseListList.getNewContactAD()) {

				logger.debug(contactAd.getStartDate() + "========="
					+ contactAd.getStartDate());
				Date startDate = DateUtils.parse("yyyy-MM-dd HH:mm:ss",contactAd.getStartDate());
				Date endDate = DateUtils.parse("yyyy-MM-dd HH:mm:ss",contactAd.getEndDate());

				if (startDate != null && endDate != null) {

					if (startDate.getTime() < now.getTime()
						&& now.getTime() < endDate.getTime()) {
							vaildData.add(contactAd);
					} else if (now.getTime() > endDate.getTime()) {
							inValidData.add(contactAd);

				     }
				 }
		    }
										
			// The list saved back keeps every ad except the expired ones, so ads that have not
			// started yet are kept for a later visit.
			List<GetContactAdProto.NewContactAd> needSaveToLocal=new ArrayList<GetContactAdProto.NewContactAd>();
			needSaveToLocal.addAll(contactADResponseListList.getNewContactAD());
			needSaveToLocal.removeAll(inValidData);
			contactADResponseListList.setNewContactAD(needSaveToLocal);

			if(contactADResponseListList!=null){
				logger.debug(contactADResponseListList.toString());
				//保存到本地；先删除再保存
				mediaFileManager.deleteContactAD();
				mediaFileManager.saveContactAD(contactADResponseListList);
			}
			
			
			// With several valid ads, contactRandom supplies the index to use. A single valid ad
			// is used directly, and no valid ad leaves newContactAd unset.
			if (vaildData.size() > 1) {
				newContactAd= vaildData.get(mediaFileManager.contactRandom(vaildData));
			} else if (vaildData.size() == 1) {
				newContactAd = vaildData.get(0);
			}
		  }

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Called on the background thread. It first posts the click handler through setupMoreView,
	 * then posts a second runnable that loads the ad image into the header background, logs event
	 * 12 with the ad's job id and animates the background.
	 */
	private void setContactAD() {
		if (newContactAd != null) {
			setupMoreView(newContactAd.getContactAd().getAdurl(),
					newContactAd.getTitle(), newContactAd.getJobServerId());
			final String adurl = newContactAd.getContactAd().getImgUrl();
			handler.post(new Runnable() {

				@Override
				public void run() {
					imageCacheManager.getCacheImageLoader().DisplayImage(adurl,
							getModel().getContactAvatarBg(), false);
			   		CoreManagerFactory.getInstance().getEventLogManager().insertEvent(newContactAd.getJobServerId(), 12);
					getModel().getContactAvatarBg().setAnimation(
							AnimationUtils.loadAnimation(context,
									R.anim.contact_info_image_alpha));
				}
			});
		}
	}

	//暂时没用
	private GetContactAdProto.GetContactAdResponse getContactAdResponse(String phoneNumber) {
		
		// The account key is sent as the user code, and an empty string is sent when there is no
		// account.
		KeyValuePare keyPare = accountManager.hasAccount();
		
		SyncResponse<GetContactAdProto.GetContactAdResponse> response = null;
		ContactADResponseList contactADResponseListData =mediaFileManager.findContactADList();
		String userCode = "";
		if (keyPare != null) {
			userCode = keyPare.key;
		}
		// Queries only while a connection is reported. A thrown exception is printed and leaves
		// response null, so the method returns null.
		try{
			if(Connection.getInstance(context).isConnected()){
				response = syncAndroidDeviceManager.getContactAdResponse(phoneNumber, userCode,contactADResponseListData);	
				}
		}catch(Exception e){
			e.printStackTrace();
		}
		// Returns the body only when it carries an ad that has a URL. Every other outcome returns
		// null.
		if(response!=null && response.getBody()!= null 
				&& response.getBody().hasContactAd()
				&& response.getBody().getContactAd().hasAdurl()){
			return response.getBody();
		}else{
			return null;
		}	
	}
	
	/**
	 * Posts to handler so that the listener is attached on the UI thread, even though it is called
	 * from doInBackground.
	 */
	private void setupMoreView(final String adUrl, final String title,final int jobServerId) {
		handler.post(new Runnable() {
			@Override
			public void run() {

				// A blank ad URL leaves the background without a click listener, so tapping it
				// does nothing.
				if (!StringUtils.isNotBlank(adUrl)) {
					return;
				}

				getModel().getContactAvatarBg().setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Logs event 13 only for a positive job id. The web URL and title
								// are then passed as extras on the model's intent before it is
								// started.
								if(jobServerId>0){
						    		CoreManagerFactory.getInstance().getEventLogManager().insertEvent(jobServerId, 13);
								}
								getModel().getBgResIntent().putExtra("intent_web_url", adUrl);
								getModel().getBgResIntent().putExtra("intent_web_title", title);
								getActivity().startActivity(getModel().getBgResIntent());
							}
						});
			}
		});
	}

	/**
	 * The middle view is set to a single space, which blanks any earlier title. The separate
	 * header title text then gets the display name; doSetup made that title fully transparent.
	 */
	private void setupHeadView() {
			getModel().getHeaderView().setMiddleView(" ");
			if (contact != null) {
				getModel().getHeaderTitle().setText(contact.getDisplayName());
			}
	}

	/**
	 * A stored card photo is set directly on the calling thread and marks the background as
	 * handled. Without a photo, the default avatar drawable is set on the UI thread after the old
	 * bitmap is cleared.
	 */
	public void loadMyCardPhoto() {
		Bitmap bitmap=nameCardManager.getMycardPhoto();
		if(bitmap!=null){
			getModel().getContactAvatar().setImageBitmap(bitmap);
			hasGetBackGround=true;
		}else{
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				getModel().getContactAvatar().setImageBitmap(null);
				getModel().getContactAvatar().setImageResource(R.drawable.icon_default_namecard_avartar);
				getModel().getContactAvatar().invalidate();
			}
		});
		}
	}
	
	public void loadContactPhoto() {
		// The photo found by raw contact id decides which branch runs. When it exists, the photo
		// loaded by contact id is preferred and the raw-id photo is the fallback.
		final Bitmap bitmap = CoreManagerFactory.getInstance().getPhotoManager().loadPhtoByContactRawId(contact.getRawContactId());
		if (bitmap != null) {
			Bitmap bitmap1=ContactUtils.loadPhoto(context,contact.getContactId().longValue());
			Bitmap bitMapFinal=bitmap1!=null?bitmap1:bitmap;
			getModel().getContactAvatar().setImageBitmap(bitMapFinal);
			hasGetBackGround=true;
		}
		else {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					getModel().getContactAvatar().setImageResource(R.drawable.icon_default_namecard_avartar);
					getModel().getContactAvatar().invalidate();
				}
			});
		}
	}	

	/**
	 * Takes alpha on a 0 to 255 scale, clamps it, and converts it to 0 to 1. For example, 300
	 * becomes 1.0 and 128 becomes about 0.502.
	 */
	public void setViewAlpha(View view, float alpha) {
		if(alpha>255)
			alpha=255;
		else if(alpha<0)
			alpha=0;
		alpha=alpha/255f;
		// API 11 and above use View.setAlpha. Older versions fake it with a zero-length
		// AlphaAnimation whose fillAfter keeps the view at that alpha afterwards.
		if (Build.VERSION.SDK_INT >= 11) {
			view.setAlpha(alpha);
		} else {
			AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
			alphaAnimation.setDuration(0);
			alphaAnimation.setFillAfter(true);
			view.startAnimation(alphaAnimation);
		}

	}

	@Override
	protected MyCardInfoViewModel doSetup() {
		Activity activity = this.getActivity();

		activity.setContentView(R.layout.my_card_detail_activity);

		MyCardInfoViewModel viewModel = new MyCardInfoViewModel();
		viewModel.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		viewModel.setHeaderTitle((TextView) activity.findViewById(R.id.contact_detail_header_title));
		viewModel.setScrollView((DampScrollView) activity.findViewById(R.id.layout_scroll));
		viewModel.setContactAvatarLayout((RelativeLayout) activity.findViewById(R.id.contact_avatar_layout));
		viewModel.setContactAvatarBg((ImageView) activity.findViewById(R.id.contact_avatar_bg));
		viewModel.setContactAvatar((CircleImageView) activity.findViewById(R.id.contact_avatar));
		viewModel.setContactName((TextView) activity.findViewById(R.id.contact_name));
		viewModel.setContactUri((TextView) activity.findViewById(R.id.contact_jump_uri));
		viewModel.setContactPositionTitle((TextView) activity.findViewById(R.id.contact_position_title));
		viewModel.setContactCompanyName((TextView) activity.findViewById(R.id.contact_company_name));
		viewModel.setContactListLayout((LinearLayout) activity.findViewById(R.id.contact_list_layout));
		viewModel.setContactMainLists((LinearLayout) activity.findViewById(R.id.contact_main_list));
		viewModel.setRlNfcWriteTips((RelativeLayout) activity.findViewById(R.id.rl_nfc_write_tips));
		viewModel.setBtnNfcWriteRetry((Button) activity.findViewById(R.id.btn_nfc_write_retry));
		viewModel.setIvNfcWriteTipsBg((ImageView) activity.findViewById(R.id.iv_nfc_write_tips_bg));
		viewModel.setTvNfcWriteTipsNote1((TextView) activity.findViewById(R.id.tv_nfc_write_tips_note1));
		viewModel.setTvNfcWriteTipsNote2((TextView) activity.findViewById(R.id.tv_nfc_write_tips_note2));
		viewModel.setTvNfcWriteTipsNote3((TextView) activity.findViewById(R.id.tv_nfc_write_tips_note3));
		viewModel.setFloatMyCardWriteNfcLayout((RelativeLayout) activity.findViewById(R.id.float_my_card_write_nfc_layout));
		viewModel.setFloatMyCardWriteNfc((ImageView) activity.findViewById(R.id.float_my_card_write_nfc_icon));
		viewModel.setIvNfcOptionHelp((ImageView) activity.findViewById(R.id.iv_nfc_option_help));

		this.setViewAlpha(viewModel.getHeaderTitle(),0);
		// Gives the DampScrollView the background image it works with, and turns off its fading
		// edge.
		viewModel.getScrollView().setImageView(viewModel.getContactAvatarBg());
		viewModel.getScrollView().setFadingEdgeLength(0);
		// Build.VERSION.SDK is a string, so it is parsed before the comparison. Over-scroll is
		// turned off only on API levels above 8.
		if(Integer.valueOf(Build.VERSION.SDK).intValue() > 8){
			viewModel.getScrollView().setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		
		return viewModel;
	}

}
