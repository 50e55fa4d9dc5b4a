/*
 * Drives the call-log detail screen: doSetup sets the layout and gathers its widgets into a
 * CallLogDetailModel, setViewData works out who the number belongs to and fills the header, and
 * listViewDataBind lists the past calls of that number. setViewData looks up a contact and a local
 * mark, picks a display name, then renders through setCViewData for contacts and named entries,
 * setPViewData for yellow-page entries with an id, or setSViewData for the rest. Those paths and
 * their click listeners share the fields calllog, contact, data, markName, number, context and
 * finalDisplayName, and the listeners read them when clicked. So doSetup must run first, and
 * setViewData must run before any header path or click. Each list row starts a background CallBook
 * lookup that decides its memo and record views and may fill the location line, and
 * setupClearCallLog deletes the number's records behind a confirmation dialog.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.superyellowpage.YellowPageMainActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.CallBookManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.MarkNumManager;
import com.evlevio.pim.core.manager.PhotoManager;
import com.evlevio.pim.core.threadpool.impl.GetSuperNumCallLogListAllJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.utils.MarkRecordUtil;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.CallBook;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.MarkNum;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.superNumInfo;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.foundation.lang.utils.CacheImageLoader;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.utils.CallUtils;
import com.evlevio.pim.ui.view.CallLogDetailItemView;
import com.evlevio.pim.ui.view.FoundationNoScroll;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.dialog.CustomLoadingDialog;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;

import java.io.File;
import java.util.Date;

/**
 * The fields below are overwritten by each setViewData call, and the anonymous listeners read them
 * through the outer instance at click time. A later setViewData therefore changes what an earlier
 * listener dials or messages, except for otherCalllog, which is captured as a final parameter.
 */
public class CallLogDetailViewAdapter extends ViewAdapter<CallLogDetailViewAdapter.CallLogDetailModel> {

    /**
     * The activity given to the constructor; it starts the web view and SMS screens, and
     * setViewData copies its base context into context.
     */
    private Activity mActivity;

    public CallLogDetailViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		this.mActivity = activity;
	}

	/**
	 * These managers come from the CoreManagerFactory singleton when the instance is built;
	 * calllogManager and callBookManager are also used by the delete flow in setupClearCallLog.
	 */
	private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();
	private CallBookManager callBookManager = CoreManagerFactory.getInstance().getCallBookManager();
    private MarkNumManager markNumManager = CoreManagerFactory.getInstance().getMarkNumManager();
	private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
	private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
	private Log logger = Log.build(CallLogDetailViewAdapter.class);
	/**
	 * Assigned only in doSetup, so the toasts in setupClearCallLog and in the setPViewData
	 * listeners need doSetup to have run.
	 */
	private ToastTool toastTool;

	/**
	 * calllog, contact, data, number and context are assigned by setViewData and stay null until
	 * it runs; data holds the yellow-page recognition result and may be null.
	 */
	private Calllog calllog;
    /**
     * Text of the mark kept on this phone for the number. It is assigned only when findMarkByNum
     * returns a mark, and when it is not blank it takes the top attribute line in setSViewData and
     * setPViewData.
     */
    private String markName;
	private Contact contact;
	private RecognitionTelephone data;
	private String number;
	private Context context;
	/**
	 * Name passed to every SMS intent. With yellow-page data it is the contact's name when a
	 * contact exists, otherwise the yellow-page name; without data it is the name resolved in
	 * setViewData.
	 */
	private String finalDisplayName;

    /**
     * Created at most once per adapter, on the first bind of a cursor with five or more rows, so
     * rebinding never adds a second footer.
     */
    private TextView footerView;

    /**
     * Root folder under external storage; getEditorDirectory appends the upgrade subfolder, which
     * getFileName scans for files named after a call book id.
     */
    public static final String ROOT_DIRECTORY = "ctpim";
    /**
     * Builds the model only; nothing is bound to call data here, because setViewData and
     * listViewDataBind fill the widgets later.
     */
    @Override
    protected CallLogDetailModel doSetup() {

        Activity activity = getActivity();
        toastTool = ToastTool.getToast(activity);
        // The layout must be set before the lookups below, because Activity.findViewById returns
        // null for views that are not yet in the window's content.
        activity.setContentView(R.layout.call_log_details_activity_new);

        CallLogDetailModel model = new CallLogDetailModel();

        model.setScrollView((ScrollView)activity.findViewById(R.id.sv_call_log_detail));
        model.setHeaderViewPanel((HeaderView) activity.findViewById(R.id.call_log_detail_header_view));
        model.setListView((FoundationNoScroll) activity.findViewById(R.id.call_log_detail_listview));
        // A zero divider height removes the gap between call rows.
        model.getListView().setDividerHeight(0);

        model.getScrollView().smoothScrollTo(0,20);
        model.setNumberText((TextView) activity.findViewById(R.id.text_name));
        model.setNumberTopText((TextView) activity.findViewById(R.id.text_name_top));
        model.setAttributeText((TextView) activity.findViewById(R.id.text_attribute));
        model.setAttributeTopText((TextView) activity.findViewById(R.id.text_attribute_top));
        model.setSendImage((ImageView) activity.findViewById(R.id.image_send));
        model.setSendTopImage((ImageView) activity.findViewById(R.id.image_send_top));
        model.setLocationText((TextView) activity.findViewById(R.id.text_location));
        model.setLocationLayout((LinearLayout) activity.findViewById(R.id.layout_all_location));
        model.setYuloreshow((TextView)activity.findViewById(R.id.tv_velroto_desc));//电话邦官网显示

        // businessWeb, joinVelroto, businessInfo, officialSite and nearSite are used only by
        // setPViewData, which shows the row and its links for yellow-page entries.
        model.setBusinessWeb((RelativeLayout)activity.findViewById(R.id.web_address));

        model.setJoinVelroto((TextView)activity.findViewById(R.id.tv_velroto_join));
        model.setBusinessInfo((TextView)activity.findViewById(R.id.tv_business_info));
        model.setOfficialSite((TextView)activity.findViewById(R.id.tv_off_site));
        model.setNearSite((TextView)activity.findViewById(R.id.tv_near_site));

        // phoneCall, smsSend, llcontact2, location2 and callPhone2Layout make up the second-number
        // row, which setCViewData fills only when it is given an otherCalllog with a number.
        model.setPhoneCall((TextView) activity.findViewById(R.id.text_name2));
        model.setSmsSend((ImageView)activity.findViewById(R.id.image_send2));
        model.setLlcontact2((RelativeLayout)activity.findViewById(R.id.ll_contect_2));
        model.setLocation2((TextView) activity.findViewById(R.id.text_attribute2));
        model.setVelrotoVip((ImageView) activity.findViewById(R.id.iv_velroto_vip));
        model.setCallPhoneImage((ImageView)activity.findViewById(R.id.call_phone_image));
        model.setCallPhoneLayout((LinearLayout)activity.findViewById(R.id.text_name_layout));
        model.setCallPhone2Layout((LinearLayout)activity.findViewById(R.id.text_name2_layout));
        model.setLlCrankReport((LinearLayout)activity.findViewById(R.id.ll_calllog_detail_crank_report));
        model.setLlMark((LinearLayout)activity.findViewById(R.id.ll_calllog_detail_mark));
        model.setTvMark((TextView)activity.findViewById(R.id.tv_calllog_detail_mark));
        model.setLayMark((LinearLayout)activity.findViewById(R.id.lay_calllog_detail_mark));

        return model;
    }

    /**
     * Every call installs a fresh CallLogDetailAdapter. Example: a first cursor with 4 rows gets
     * no footer, a later cursor with 6 rows adds it, and after that the footer stays even when a
     * cursor with fewer rows is bound.
     */
    public void listViewDataBind(Cursor cs){

        if(footerView == null && cs.getCount()>=5){
            footerView = new TextView(getActivity());
            footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
            footerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
            footerView.setText("查看所有");
            footerView.setTextColor(getActivity().getResources().getColor(R.color.green_main_normal_color));
            getModel().setCheckAllText(footerView);
            // The footer is added before setAdapter, which older ListView versions require, and it
            // is not selectable. No click listener is attached here; the caller reaches the footer
            // through the model's checkAllText.
            getModel().getListView().addFooterView(footerView,null,false);

        }
        getModel().getListView().setAdapter(new CallLogDetailAdapter(getActivity(),cs));
    }

	/**
	 * Binds each row of R.layout.call_detail_item. The cursor must be a ListCursor whose current
	 * item is a Calllog, or the cast in populateListItem throws a ClassCastException.
	 */
	public class CallLogDetailAdapter extends FoundationListAdapter<CallLogDetailItemView, Long> {
		public CallLogDetailAdapter(Activity context, Cursor cursor) {
			super(context, cursor, R.layout.call_detail_item);
		}

		/**
		 * Fills a row from the Calllog under the cursor and returns null as its Long result;
		 * setupCallBook fills the call-book part of the row later.
		 */
		@Override
		protected Long populateListItem(CallLogDetailItemView listItem, Context context, Cursor cursor) {

			Calllog item = (Calllog) ((ListCursor) cursor).getItem();

			// Calllog times are milliseconds since the epoch, as the Date constructor expects; the
			// date and the time of day go into separate views.
			listItem.getCallDateView().setText(DateUtils.currentDataFormat(new Date(item.getTime())));
			listItem.getCallDateTimeView().setText(DateUtils.currentTimeFormat(new Date(item.getTime())));
			listItem.getDurationView().setText(CallUtils.getCallTimes(item.getDuration()));

			listItem.getCallTextType().setText(CallUtils.getCallTypeString(item.getType()));

			//双卡手机显示拨打电话所用卡的标识图标
			if(Device.isDualSimSupport()){

                Drawable drawableCard1  = getActivity().getResources().getDrawable(R.drawable.ic_sim_type_f_on);
                Drawable drawableCard2  = getActivity().getResources().getDrawable(R.drawable.ic_sim_type_s_on);
                // The subscription id is mapped to a card index: index 1 shows the first-card
                // icon, and any other index shows the second-card icon.
                int cardType = CoreManagerFactory.getInstance().getDeviceFactory().GetIndexFromSubId(item.getSubId());
                listItem.getSimTypeView().setImageDrawable(cardType == 1 ? drawableCard1 : drawableCard2);
                // The SIM icon is only ever made visible here; on phones without dual SIM support
                // nothing touches it, so it keeps the layout's visibility.
                listItem.getSimTypeView().setVisibility(View.VISIBLE);
            }

			setupCallBook(listItem,item,item.getDisplayName());//设置通话录音 通话备忘

			return null;
		}
	}

	/**
	 * Looks up the CallBook for one call log off the UI thread and applies the result in
	 * onPostExecute, which runs on the UI thread. The memo view shows only when a CallBook exists
	 * and getFileName finds a file for its id. The calllog parameter shadows the field of the same
	 * name.
	 */
	private void setupCallBook(final CallLogDetailItemView listItem,final Calllog calllog,final String name) {
		final String id = calllog.getId();
		new AsyncTask<Void, Void, Void>() {
			// Written in doInBackground and read in onPostExecute; AsyncTask makes the background
			// result visible to the UI thread.
			CallBook callBook = null;

			@Override
			protected Void doInBackground(Void... params) {
				callBook = callBookManager.findCallBookItemByLogId(id);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// A call book address fills the location line only for calls without a display
				// name, and only while the location text is still empty. The first row whose
				// lookup finishes with an address therefore sets it, and later rows do not replace
				// it.
				if(StringUtils.isEmpty(calllog.getDisplayName()) && (callBook != null) && StringUtils.isNotEmpty(callBook.getLocationAddress())&&StringUtils.isEmpty(getModel().getLocationText().getText().toString())){
					setupLoaction(callBook.getLocationAddress());
				}
				listItem.getCallRecordView().setVisibility(View.GONE);//设置录音隐藏
				listItem.getCallBookView().setVisibility((callBook != null && getFileName(callBook.getId()))?View.VISIBLE:View.GONE);//设置通话备忘
				// When a record file is set, the record view still gets the CallBook as its tag
				// and the model's record listener, while its visibility stays GONE.
				if(callBook != null && StringUtils.isNotEmpty(callBook.getRecordFile())){
					// The row's name is copied into the CallBook before it becomes a tag, so
					// whatever reads the tag gets the name passed to setupCallBook.
					callBook.setDisplayName(name);
					listItem.getCallRecordView().setTag(callBook);
					listItem.getCallRecordView().setOnClickListener(getModel().getOnRecordClickListener());
				}
				if(callBook != null && getFileName(callBook.getId())){
					callBook.setDisplayName(name);
					listItem.getCallBookView().setTag(callBook);
					listItem.getCallBookView().setOnClickListener(getModel().getOnBookClickListener());
				}
			}
		}.execute();
	}
	
	/**
	 * Compares the part of each file name before its first letter u with the id. Example: id 42
	 * matches 42u.txt and a plain 42, but not 421u.txt, because split("u") on that name yields 421
	 * first. An unmounted card gives false.
	 */
	private Boolean getFileName(long id){
		File dirs;
		try {
			dirs = getEditorDirectory();
		} catch (RuntimeException e) {
			return false;
		}
		// listFiles returns null when the path is not a directory or cannot be read, and the null
		// check turns that into false.
		File[] files = new File(dirs.toString()).listFiles();
		if(files != null){
			for(File f : files){
				if(f.getName().split("u")[0].equals(id+"")){
					logger.debug("文件存在");
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The path "ctpim/upgrade" is resolved under the external storage directory.
	 */
	private File getEditorDirectory(){
		return mkdirs(new File(Environment.getExternalStorageDirectory(), ROOT_DIRECTORY + File.separator + "upgrade"));
	}

	/**
	 * Creates the directory when it is missing. Throws a RuntimeException when the SD card is not
	 * mounted; getFileName catches it and reports no file.
	 */
	private File mkdirs(File dir){
		if(!dir.exists()){
			if(!FileUtils.isCardMounted()){
				throw new RuntimeException("SD卡未装载");
			}
			dir = FileUtils.createFolder(dir.getAbsolutePath());
		}
		return dir;
	}

	/**
	 * A null or empty location hides the whole location layout but leaves the earlier text in
	 * place, because the text is only written when it is not empty.
	 */
	public void setupLoaction(String location){
		getModel().getLocationLayout().setVisibility(StringUtils.isEmpty(location) ? View.GONE : View.VISIBLE);
		if (StringUtils.isNotEmpty(location)) {
			getModel().getLocationText().setText(location);
		}
	}
	
	/**
	 * Works out who the number is and picks the header path. The name is chosen in this order:
	 * contact name, the log's own name, yellow-page name, number. Example: no contact, an empty
	 * log name and yellow-page data with an id and name X give displayName and finalDisplayName X
	 * and lead to setPViewData. A found contact always leads to setCViewData.
	 */
	public void setViewData(Calllog calllog, Calllog otherCalllog, RecognitionTelephone data){

		// Read before the name is resolved and written back, so it reflects the log as it was
		// passed in.
		boolean isEmptyName = StringUtils.isEmpty(calllog.getDisplayName());

		this.data = data;
		this.calllog = calllog;
		// The contact is looked up again for the log's number on each call; a null result is what
		// the branch below treats as "not in the address book".
		this.contact = addressBookManager.findContactByPhoneNumber(calllog.getNumber());
		this.number = calllog.getNumber();
		this.context = mActivity.getBaseContext();
        // The mark lookup passes 0L as its second argument; markName changes only when a mark is
        // found.
        MarkNum markNum = markNumManager.findMarkByNum(calllog.getNumber(),0L);
        if(markNum != null){
            this.markName = markNum.getContent();
        }

		String displayName = calllog.getDisplayName();
		if (contact != null && contact.getDisplayName() != null) {
			displayName = contact.getDisplayName();
		}
		if (StringUtils.isBlank(displayName)) {
			if (data != null && StringUtils.isNotEmpty(data.getName())) {
				displayName = data.getName();
			} else {
				displayName = calllog.getNumber();
			}
		}

		// The resolved name is written into the caller's Calllog, so after this call the log's
		// name is never empty as long as it has a number.
		calllog.setDisplayName(displayName);

		// Yellow-page data forces isEmptyName to true. Without a contact, the number is then shown
		// as a yellow-page entry or as a stranger, even when the log already had a name.
		if(this.data != null){

			this.finalDisplayName = (contact != null)?contact.getDisplayName():data.getName();
			isEmptyName = true;

		}else{

			this.finalDisplayName = displayName;

		}

		// 非联系人时按黄页信息或陌生号码显示,否则按联系人显示
		if(isEmptyName && contact == null){
			// Only data with a non-empty id gets the yellow-page layout; data without an id goes
			// to setSViewData, which still uses its name, location and flag.
			if(data != null && StringUtils.isNotEmpty(data.getId())){
				setPViewData();
			}else {
				setSViewData();
			}
		}else{
			setCViewData(otherCalllog);
		}
	}

	
	/**
	 * Renders a contact or a named number. When the flag count is not zero, the attribute line
	 * shows the community flag as 被N人标记为 followed by the type, and the location moves to the top
	 * line. Example: count 3 and type T give 被3人标记为T. An empty location falls back to 未知.
	 */
	public void setCViewData(final Calllog otherCalllog) {
		
		getModel().getNumberText().setText(calllog.getNumber());
		getModel().getNumberTopText().setText(calllog.getDisplayName());

		//显示被叫联系人头像
        loadContactPhoto();

		if(data != null){
			String location;
			location = StringUtils.isEmpty(data.getLocation())?"未知":data.getLocation();
			if(data.getFlag() != null && data.getFlag().getNum() != 0){
				StringBuffer markNumber = new StringBuffer().append("被").append(data.getFlag().getNum()).append("人标记为").append(data.getFlag().getType());
				getModel().getAttributeText().setText(markNumber.toString());
                getModel().getAttributeTopText().setText(location);		
			}else{
				getModel().getAttributeText().setText(location);
                getModel().getAttributeTopText().setText(location);
			}
		}else {
			getModel().getAttributeText().setText("未知");
            // A stranger also comes here on the second pass, as setViewData has written the number
            // back as its name; a mark kept on this phone is then its only label.
            getModel().getAttributeTopText().setText(StringUtils.isNotBlank(markName) ? markName : "未知");

		}

        // Applied only when MarkRecordUtil reports HAS_ACCOUNT and DATA_FINISHED and lists the
        // number. Because it is written last, it replaces whatever the top line held.
        if (MarkRecordUtil.HAS_ACCOUNT && MarkRecordUtil.DATA_FINISHED && MarkRecordUtil.getMarkList().containsKey(calllog.getNumber())) {
            getModel().getAttributeTopText().setText("被您标记为" + MarkRecordUtil.getMarkDesc(calllog.getNumber() ));
        }

        // The call image and the name layout both dial the primary number; with an empty number, a
        // tap on either does nothing.
        getModel().getCallPhoneImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isNotEmpty(calllog.getNumber())){
                    IntentFactory.createCallIntent(getActivity(), calllog.getNumber());
                }
            }
        });

        getModel().getCallPhoneLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isNotEmpty(calllog.getNumber())){
                    IntentFactory.createCallIntent(getActivity(), calllog.getNumber());
                }
            }
        });
		getModel().getSendImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(StringUtils.isNotEmpty(calllog.getNumber())){
            		// Addressed to the primary number with finalDisplayName and the focus extra;
            		// EXCLUDE_FROM_RECENTS keeps the opened activity out of the recent-apps list.
            		Intent intent = IntentFactory.createSendSMSIntentByName(calllog.getNumber(),
            				finalDisplayName, "");
            		intent.putExtra("focus", true);
			        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
		
		// The second row is made visible only for an otherCalllog with a non-empty number; nothing
		// here hides it again.
		if(otherCalllog != null && StringUtils.isNotEmpty(otherCalllog.getNumber())){
			getModel().getLlcontact2().setVisibility(View.VISIBLE);
			getModel().getPhoneCall().setText(otherCalllog.getNumber());
			// The second row's subtitle is the other log's display name.
			getModel().getLocation2().setText(otherCalllog.getDisplayName());
			// The second number's text dials otherCalllog; the primary call image keeps dialing
			// calllog.
			getModel().getPhoneCall().setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	//另一个电话的回拨
	            	if(StringUtils.isNotEmpty(otherCalllog.getNumber())){
	            		IntentFactory.createCallIntent(getActivity(), otherCalllog.getNumber());
					}
	            }
	        });

            getModel().getCallPhone2Layout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //另一个电话的回拨
                    if(StringUtils.isNotEmpty(otherCalllog.getNumber())){
                        IntentFactory.createCallIntent(getActivity(), otherCalllog.getNumber());
                    }
                }
            });
			getModel().getSmsSend().setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	if(StringUtils.isNotEmpty(otherCalllog.getNumber())){
	                    // The SMS is addressed to the other number; NEW_TASK is needed because it
	                    // starts from the base context.
	                    Intent intent = IntentFactory.createSendSMSIntentByName(otherCalllog.getNumber(),
	    				finalDisplayName, "");
	    				intent.putExtra("focus", true);
	    				intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
	    				context.startActivity(intent);
	            	}
	            }
	        });
		}
	}

    /**
     * Shows the contact's photo in the header image. It falls back to the default drawable when
     * there is no contact or the photo lookup returns null. It reads context, so setViewData must
     * have run, and it loads the photo on the calling thread.
     */
    private void loadContactPhoto() {

        PhotoManager photoManager = CoreManagerFactory.getInstance().getPhotoManager();

        Bitmap defaultBitmap = BitmapUtils.drawable2Bitmap(context.getResources().getDrawable(R.drawable.ic_call_detail_default));

        Bitmap headPhoto = defaultBitmap;

        if(contact != null) {
            Bitmap photo = photoManager.loadPhtoByContactRawId(contact.getRawContactId());
            headPhoto = photo != null?photo:headPhoto;
        }

        getModel().getSendTopImage().setImageBitmap(headPhoto);
    }

	/**
	 * Renders a number with no contact and no yellow-page id. Without data, the number line keeps
	 * the log name and both attribute lines read 未知 unless markName is set. With data, the top
	 * line is, from lowest to highest priority, location or flag text, then markName, then the
	 * account mark.
	 */
	public void setSViewData() {
		getModel().getNumberText().setText(calllog.getNumber());
		String location;
		if(data == null){
			location = "未知";
		}else{
			// Data may carry an empty location; each place below that shows it maps empty to 未知.
			location = data.getLocation();
		}

		getModel().getNumberTopText().setText(calllog.getDisplayName());
        if (data != null) {
            if (!StringUtils.isEmpty(data.getName())) {
                getModel().getNumberTopText().setText(data.getName());
            }
            
            if(data.getFlag() != null && data.getFlag().getNum() != 0){
                if(StringUtils.isNotBlank(markName)){
                    getModel().getAttributeTopText().setText(markName);
                }else{
                    StringBuffer markNumber = new StringBuffer().append("被").append(data.getFlag().getNum()).append("人标记为").append(data.getFlag().getType());
                    getModel().getAttributeTopText().setText(markNumber.toString());
                }
                getModel().getAttributeText().setText(StringUtils.isEmpty(location)?"未知":location);
            }else{
                if(StringUtils.isNotBlank(markName)) {
                    getModel().getAttributeTopText().setText(markName);
                }else {
                    getModel().getAttributeTopText().setText(StringUtils.isEmpty(location)?"未知":location);
                }
                getModel().getAttributeText().setText(StringUtils.isEmpty(location)?"未知":location);
            }

            if (MarkRecordUtil.HAS_ACCOUNT && MarkRecordUtil.DATA_FINISHED && MarkRecordUtil.getMarkList().containsKey(calllog.getNumber())) {
                getModel().getAttributeTopText().setText("被您标记为" + MarkRecordUtil.getMarkList().get(calllog.getNumber() ));
            }
            // The site link shows whenever data exists and opens a fixed site. When data has a
            // detail URL, the second listener replaces the first, because a View keeps only one
            // OnClickListener.
            getModel().getYuloreshow().setVisibility(View.VISIBLE);

            getModel().getYuloreshow().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // WebViewActivity is started by class name, with the page URL, the title and
                    // the isCalllog flag as extras.
                    intent.setClassName(mActivity,"com.evlevio.pim.activity.setting.WebViewActivity");
                    intent.putExtra("intent_web_url","http://www.dianhua.cn/beijing");
                    intent.putExtra("intent_web_title","电话邦官网");
                    intent.putExtra("isCalllog",true);
                    mActivity.startActivity(intent);
                }
            });
            if (data != null && data.getUrl() != null) {
                getModel().getYuloreshow().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent();
                        intent.setClassName(mActivity,"com.evlevio.pim.activity.setting.WebViewActivity");
                        intent.putExtra("isCalllog",true);
                        intent.putExtra("intent_web_url",data.getUrl());
                        intent.putExtra("intent_web_title","电话网详情");
                        mActivity.startActivity(intent);
                    }
                });
            }
        }else {
            // Without data the location here is always 未知, so the attribute line reads 未知, and the
            // top line does too unless markName is set.
            getModel().getAttributeText().setText(location);
            getModel().getAttributeTopText().setText(StringUtils.isNotBlank(markName) ? markName : location);
        }
		getModel().getCallPhoneImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isNotEmpty(calllog.getNumber())){
                    IntentFactory.createCallIntent(getActivity(), calllog.getNumber());
                }
            }
        });

        getModel().getCallPhoneLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isNotEmpty(calllog.getNumber())){
                    IntentFactory.createCallIntent(getActivity(), calllog.getNumber());
                }
            }
        });
		getModel().getSendImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(StringUtils.isNotEmpty(calllog.getNumber())){
            		Intent intent = IntentFactory.createSendSMSIntentByName(calllog.getNumber(),
            				finalDisplayName, "");
            		// Unlike the other SMS listeners, this one adds isCalllog instead of focus.
            		intent.putExtra("isCalllog",true);

			        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(intent);
            	}
            }
        });
	}

	/**
	 * Renders a yellow-page entry. setViewData calls it only with non-null data that carries an
	 * id, and data must be non-null here because getName is called on it without a check. The logo
	 * and VIP icon load on a worker thread, and the business links are shown.
	 */
	public void setPViewData() {
		getModel().getNumberText().setText(calllog.getNumber());
		getModel().getCallPhoneImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isNotEmpty(calllog.getNumber())){
                    IntentFactory.createCallIntent(getActivity(), calllog.getNumber());
                }
            }
        });

        getModel().getCallPhoneLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isNotEmpty(calllog.getNumber())){
                    IntentFactory.createCallIntent(getActivity(), calllog.getNumber());
                }
            }
        });
		getModel().getSendImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(StringUtils.isNotEmpty(calllog.getNumber())){
                    Intent intent = IntentFactory.createSendSMSIntentByName(calllog.getNumber(),
                    		finalDisplayName, "");
                    intent.putExtra("focus", true);
                    // This SMS screen starts from mActivity itself, so no task flags are set.
                    mActivity.startActivity(intent);
				}
            }
        });

        // The number line shows the yellow-page name, or the number when the name is empty.
        if(StringUtils.isNotEmpty(data.getName())){
            getModel().getNumberTopText().setText(data.getName());
        }else {
        	getModel().getNumberTopText().setText(calllog.getNumber());
        }

        // The loader calls run on a worker thread; setVisibility on the VIP view is posted to the
        // UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                new CacheImageLoader(context).DisplayImage(data.getLogo(), getModel().getSendTopImage(), false); //加载黄页logo
                // The VIP view is shown, and its image loaded, only when the entry has a slogan
                // image.
                if(data !=null && !StringUtils.isEmpty(data.getSloganImg())) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getModel().getVelrotoVip().setVisibility(View.VISIBLE);
                        }
                    });
                    new CacheImageLoader(context).DisplayImage(data.getSloganImg(), getModel().getVelrotoVip(), false); //加载VIP标示
                }
            }
        }).start();
        // The attribute line prefers the yellow-page name, then its location, then 未知.
        if (data!=null) {
            if(StringUtils.isEmpty(data.getName())) {
                getModel().getAttributeText().setText(StringUtils.isEmpty(data.getLocation())?"未知":data.getLocation());
            }else {
                getModel().getAttributeText().setText(data.getName());
            }
        } else {
            getModel().getAttributeText().setText(number);
        }
        // The top line is markName when it is set, otherwise the number; the account mark check
        // below, applied last, overrides both.
        if(StringUtils.isNotBlank(markName)){
            getModel().getAttributeTopText().setText(markName);
        }else {
            getModel().getAttributeTopText().setText(number);
        }
        if (MarkRecordUtil.HAS_ACCOUNT && MarkRecordUtil.DATA_FINISHED && MarkRecordUtil.getMarkList().containsKey(calllog.getNumber())) {
            getModel().getAttributeTopText().setText("被您标记为" + MarkRecordUtil.getMarkList().get(calllog.getNumber() ));
        }

        getModel().getBusinessWeb().setVisibility(View.VISIBLE);
        //企业官网
        getModel().getOfficialSite().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // data is read at click time, so the link follows the entry from the latest
                // setViewData; a blank website shows a toast instead of opening a page.
                if (StringUtils.isBlank(data.getWebsite())) {
                    toastTool.showMessage("网站地址为空，无法访问！");
                } else {
                    Intent intent = new Intent();
                    intent.setClassName(mActivity,"com.evlevio.pim.activity.setting.WebViewActivity");
                    intent.putExtra("intent_web_url",data.getWebsite());
                    intent.putExtra("intent_web_title",data.getName());
                    intent.putExtra("isCalllog",true);
                    mActivity.startActivity(intent);
                }
            }
        });
        //附近大家说
        getModel().getNearSite().setVisibility(View.GONE);
        // The near-site view is hidden, and the listener it gets does nothing.
        getModel().getNearSite().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //企业详情
        getModel().getBusinessInfo().setVisibility(View.VISIBLE);
        getModel().getBusinessInfo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A blank detail URL shows a toast; otherwise the detail page opens with the
                // entry's name as its title.
                if(StringUtils.isBlank(data.getUrl())) {
                    toastTool.showMessage("企业详情为空，无法访问！");
                }else {
                    Intent intent = new Intent();
                    intent.setClassName(mActivity,"com.evlevio.pim.activity.setting.WebViewActivity");
                    intent.putExtra("intent_web_url", data.getUrl());
                    intent.putExtra("intent_web_title",data.getName());
                    intent.putExtra("isCalllog",true);
                    mActivity.startActivity(intent);
                }
            }
        });

        getModel().getYuloreshow().setVisibility(View.VISIBLE);

        getModel().getYuloreshow().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClassName(mActivity,"com.evlevio.pim.activity.setting.WebViewActivity");
                intent.putExtra("intent_web_url","http://www.dianhua.cn/beijing");
                intent.putExtra("intent_web_title","电话邦官网");
                intent.putExtra("isCalllog",true);

                mActivity.startActivity(intent);
            }
        });

        // The join link is set up only when the intercept setting reports hasGrantedDHB. Its URL
        // is built once from the entry id, with null as the second argument, and captured as a
        // final local, so later changes to data do not change it.
        if(CoreManagerFactory.getInstance().getPreferenceKeyManager().getInterceptSetting().hasGrantedDHB().get()){
            final String  web_url=VelrotoApiFactory.createYellowPageApi(mActivity.getBaseContext()).getEnterCentreUrl(data.getId(),null);

            getModel().getJoinVelroto().setVisibility(View.VISIBLE);
            // Paint.setFlags replaces all paint flags, which drops anti-aliasing along with the
            // rest, so the next line turns anti-aliasing back on after the underline is set.
            getModel().getJoinVelroto().getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);     //下划线
            getModel().getJoinVelroto().getPaint().setAntiAlias(true);//抗锯齿
            getModel().getJoinVelroto().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClassName(mActivity,"com.evlevio.pim.activity.setting.WebViewActivity");
                    intent.putExtra("intent_web_url",web_url);
                    intent.putExtra("isCalllog",true);

                    intent.putExtra("intent_web_title","入驻");
                    mActivity.startActivity(intent);
                }
            });

        }
    }


	/**
	 * The contact found by the latest setViewData; null before the first call or when the number
	 * is not in the address book.
	 */
	public Contact getContact() {
		return contact;
	}

	/**
	 * Deletes what is kept for a number after the user confirms. When Device.isSamsung is true,
	 * only a toast appears and nothing is deleted. from must be non-null, because contains is
	 * called on it when the loading dialog closes.
	 */
	public void setupClearCallLog(final String number,final String from) {
    	if(Device.isSamsung()){
			toastTool.showMessage("因终端限制,无法删除通话记录,请切换至手机电话簿删除!");
    	}else{
				DialogFactory.createMessageDialog(getActivity(), 0,
                    "提示", getActivity().getString(R.string.message_delete_confirm),
                    "确定", "取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // A failing dismiss is only printed, so the deletion still goes ahead.
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            DialogFactory
                                    .createLoadingDialog(getActivity(), getActivity().getResources().getString(R.string.message_delete_calllogs),
                                            new DialogFactory.LoadingDialogCallback.Adapter() {
	                                            // Deletion runs when the loading dialog shows, in
	                                            // this order: call logs, call book items, then
	                                            // super-number records.
	                                            public void onShow(
		                                            CustomLoadingDialog dialog) {
		                                            calllogManager.deleteLogs(number);
		                                            callBookManager.delItemByNum(number);
	                                            	delSuperNumForDB(number);
	                                            }
	
	                                            public void onDismiss(
		                                            CustomLoadingDialog dialog) {
		                                            // Closing the dialog finishes this screen, and when
		                                            // from contains YellowPageMain,
		                                            // YellowPageMainActivity is started.
		                                            getActivity().finish();
		                                            if(from.contains("YellowPageMain")){
		                                            	Intent intent = new Intent(getActivity(),YellowPageMainActivity.class);
		                                            	getActivity().startActivity(intent);
		                                            }
		                                            
	                                            }
                                        }).show();
                        }
                    }, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }
            ).show();
	    }
	}
	/**
	 * 按号码删除超级号码的通话记录
	 * @param number
	 */
	private void delSuperNumForDB(String number){
        // Hyphens are removed before the job runs. Example: 12-34-56 becomes 123456.
        superNumInfo numInfo = new superNumInfo();
        numInfo.setNumber(number.replace("-",""));

        DialogFactory.createLoadingDialog(getActivity()).show();

        // The job runs through a Runner with the activity, 5 and numInfo; the onComplete override
        // only calls the base implementation.
        new Runner<Object>(new GetSuperNumCallLogListAllJob(getActivity(), 5, numInfo) {
            public void onComplete(final Runner.Info info, Object newdata) {
                super.onComplete(info, newdata);
            }
        }).execute();
	}

    /**
     * Holds the detail screen's widgets and two row listeners. doSetup fills the widgets, and
     * listViewDataBind sets checkAllText only when it creates the footer. setupCallBook reads the
     * listeners each time a row's lookup finishes.
     */
    public static class CallLogDetailModel extends ViewModel{

        private FoundationNoScroll listView;
        private HeaderView headerViewPanel;
        /**
         * Header image: the contact photo or default picture in setCViewData, the yellow-page logo
         * in setPViewData.
         */
        private ImageView sendTopImage;
        private RelativeLayout llcontact2;

        private TextView numberText;
        private TextView numberTopText;
        private TextView attributeText;
        /**
         * Several paths write this line more than once; the last write is the one that shows.
         */
        private TextView attributeTopText;
        private TextView locationText;
        private TextView checkAllText;
        /**
         * Link to a fixed site, made visible by setPViewData, and by setSViewData when data
         * exists.
         */
        private TextView yuloreshow;
        private TextView joinVelroto;
        private TextView businessInfo;
        private TextView officialSite;
        private TextView nearSite;
        
        private RelativeLayout businessWeb;
        private LinearLayout locationLayout;

        private ImageView sendImage;
        private TextView phoneCall;
        private ImageView smsSend;
        private  TextView  location2;
        private ScrollView scrollView;
        private ImageView velrotoVip;
        private ImageView callPhoneImage;
        /**
         * Attached to the rows' record and memo views by setupCallBook; doSetup does not set them,
         * so callers must set them before rows finish loading.
         */
        private View.OnClickListener onRecordClickListener;
        private View.OnClickListener onBookClickListener;
        private LinearLayout callPhoneLayout;
        private LinearLayout callPhone2Layout;
        private LinearLayout llCrankReport;
        private LinearLayout llMark;
        private LinearLayout layMark;
        private TextView tvMark;

        public LinearLayout getLayMark() {
            return layMark;
        }

        public void setLayMark(LinearLayout layMark) {
            this.layMark = layMark;
        }

        public ImageView getVelrotoVip() {
            return velrotoVip;
        }

        public void setVelrotoVip(ImageView velrotoVip) {
            this.velrotoVip = velrotoVip;
        }

        public ScrollView getScrollView() {
            return scrollView;
        }

        public void setScrollView(ScrollView scrollView) {
            this.scrollView = scrollView;
        }

        public ImageView getSmsSend() {
            return smsSend;
        }

        public TextView getLocation2() {
            return location2;
        }

        public void setLocation2(TextView location2) {
            this.location2 = location2;
        }

        public void setSmsSend(ImageView smsSend) {
            this.smsSend = smsSend;
        }

        public TextView getPhoneCall() {
            return phoneCall;
        }

        public void setPhoneCall(TextView phoneCall) {
            this.phoneCall = phoneCall;
        }

        public TextView getOfficialSite() {
            return officialSite;
        }

        public void setOfficialSite(TextView officialSite) {
            this.officialSite = officialSite;
        }

        public TextView getNearSite() {
            return nearSite;
        }

        public void setNearSite(TextView nearSite) {
            this.nearSite = nearSite;
        }

        public TextView getBusinessInfo() {
            return businessInfo;
        }

        public void setBusinessInfo(TextView businessInfo) {
            this.businessInfo = businessInfo;
        }

        public TextView getJoinVelroto() {
            return joinVelroto;
        }

        public void setJoinVelroto(TextView joinVelroto) {
            this.joinVelroto = joinVelroto;
        }

        public TextView getYuloreshow() {
            return yuloreshow;
        }

        public void setYuloreshow(TextView yuloreshow) {
            this.yuloreshow = yuloreshow;
        }

        public RelativeLayout getBusinessWeb() {
            return businessWeb;
        }

        public void setBusinessWeb(RelativeLayout businessWeb) {
            this.businessWeb = businessWeb;
        }

        public TextView getNumberText() {
            return numberText;
        }

        public View.OnClickListener getOnRecordClickListener() {
            return onRecordClickListener;
        }

        public void setOnRecordClickListener(View.OnClickListener onRecordClickListener) {
            this.onRecordClickListener = onRecordClickListener;
        }

        public View.OnClickListener getOnBookClickListener() {
            return onBookClickListener;
        }

        public void setOnBookClickListener(View.OnClickListener onBookClickListener) {
            this.onBookClickListener = onBookClickListener;
        }

        public LinearLayout getLocationLayout() {
            return locationLayout;
        }

        public void setLocationLayout(LinearLayout locationLayout) {
            this.locationLayout = locationLayout;
        }

        public void setNumberText(TextView numberText) {
            this.numberText = numberText;
        }

        public TextView getAttributeText() {
            return attributeText;
        }

        public void setAttributeText(TextView attributeText) {
            this.attributeText = attributeText;
        }



        public TextView getCheckAllText() {
            return checkAllText;
        }

        public void setCheckAllText(TextView checkAllText) {
            this.checkAllText = checkAllText;
        }

        public TextView getLocationText() {
            return locationText;
        }

        public void setLocationText(TextView locationText) {
            this.locationText = locationText;
        }

        public ImageView getSendImage() {
			return sendImage;
		}

		public void setSendImage(ImageView sendImage) {
			this.sendImage = sendImage;
		}

		public HeaderView getHeaderViewPanel() {
            return headerViewPanel;
        }

        public void setHeaderViewPanel(HeaderView headerViewPanel) {
            this.headerViewPanel = headerViewPanel;
        }

        public FoundationNoScroll getListView() {
            return listView;
        }

        public void setListView(FoundationNoScroll listView) {
            this.listView = listView;
        }

        public TextView getNumberTopText() {
            return numberTopText;
        }

        public void setNumberTopText(TextView numberTopText) {
            this.numberTopText = numberTopText;
        }

        public TextView getAttributeTopText() {
            return attributeTopText;
        }

        public void setAttributeTopText(TextView attributeTopText) {
            this.attributeTopText = attributeTopText;
        }

        public ImageView getSendTopImage() {
            return sendTopImage;
        }

        public void setSendTopImage(ImageView sendTopImage) {
            this.sendTopImage = sendTopImage;
        }




        public RelativeLayout getLlcontact2() {
            return llcontact2;
        }

        public void setLlcontact2(RelativeLayout llcontact2) {
            this.llcontact2 = llcontact2;
        }

        public void setCallPhoneImage(ImageView callPhoneImage) {
            this.callPhoneImage = callPhoneImage;
        }

        public ImageView getCallPhoneImage() {
            return callPhoneImage;
        }

        public LinearLayout getCallPhoneLayout() {
            return callPhoneLayout;
        }

        public void setCallPhoneLayout(LinearLayout callPhoneLayout) {
            this.callPhoneLayout = callPhoneLayout;
        }

        public LinearLayout getCallPhone2Layout() {
            return callPhone2Layout;
        }

        public void setCallPhone2Layout(LinearLayout callPhone2Layout) {
            this.callPhone2Layout = callPhone2Layout;
        }

        public LinearLayout getLlCrankReport() {
            return llCrankReport;
        }

        public void setLlCrankReport(LinearLayout llCrankReport) {
            this.llCrankReport = llCrankReport;
        }

        public LinearLayout getLlMark() {
            return llMark;
        }

        public void setLlMark(LinearLayout llMark) {
            this.llMark = llMark;
        }

        public TextView getTvMark() {
            return tvMark;
        }

        public void setTvMark(TextView tvMark) {
            this.tvMark = tvMark;
        }
    }

}
