/*
 * Builds and runs a sync home screen around a two-page ViewPager, with contacts on page 0 and call
 * logs on page 1. Each page is its own inflated copy of the same item layout, filled with upload
 * and download rows. The constructor fetches the core managers, creates every row view and builds
 * the notify listener. doSetup binds all views into a SyncHomeViewModel, which the other methods
 * reach through getModel(), so it has to run before setupView (one-time wiring of tabs, pager and
 * rows) and setupOnResumeView (header, account text, last-operation times and a count refresh).
 * Counts flow one way: background work reads local totals from the managers and stores them in the
 * contact preference settings. setClientAndServerCount, on the main thread, then renders all six
 * count labels from those stored values, and notify events for contact, account and sync
 * completion also rewrite them.
 */
package com.evlevio.pim.ui.adapter.setting.sync;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.listener.NotifyListener;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.NotifyListenerContainer;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.MyPagerAdapter;
import com.evlevio.pim.ui.view.setting.SyncItemView;

import java.util.ArrayList;
import java.util.List;

public class SyncHomeViewAdapter extends ViewAdapter<SyncHomeViewAdapter.SyncHomeViewModel> {
    
    /**
     * Used by the notify listener's background tasks to log the stored contact sizes.
     */
    private static final Log logger = Log.build(SyncHomeViewAdapter.class);
    /**
     * 3 * 60 * 1000 = 180000 milliseconds, that is three minutes; the trailing l keeps the
     * constant typed as long.
     */
    public static final long CHECK_SERVER_TIME = 3 * 60 * 1000l;
    public static final String GHOST_LAST_TIME = "yyyy-MM-dd";
    private Activity activity;
    
    /**
     * Manager references come from the CoreManagerFactory singleton once, in the constructor;
     * later code reads counts through preferenceKeyManager.getContactSettings() rather than the
     * cached contactSettings field.
     */
    public AddressBookManager addressBookManager;
    protected CalllogManager callLogManager;
    public MessageManager messageManager;
    public SyncAndroidDeviceManager syncAndroidDeviceManager;
    public PimAccountManager accountManager;
    public PreferenceKeyManager preferenceKeyManager;
    public PreferenceKeyManager.SyncSetting syncSetting;
    public PreferenceKeyManager.ContactSettings contactSettings;
    public ToastTool toastTool;
    /**
     * Page list handed to MyPagerAdapter; its order sets the page indices: contact page at 0,
     * call-log page at 1. It is rebuilt on each doSetup call.
     */
    private List<View> listViews;
    
    /**
     * Upload1 is the collapsible header row, and Upload2 (merge) and Upload3 (overwrite) are the
     * options it shows and hides inside contactUploadLayout.
     */
    public SyncItemView syncItemViewUpload1; // 上传
    public SyncItemView syncItemViewUpload2;
    public SyncItemView syncItemViewUpload3;
    
    /**
     * Same structure as the upload group: Download1 is the header, and Down2 (merge) and Down3
     * (overwrite) sit inside contactDownloadLayout.
     */
    public SyncItemView syncItemViewDownload1; // 下载
    public SyncItemView syncItemViewDown2;
    public SyncItemView syncItemViewDown3;
    
    /**
     * Only setupMessageView styles and attaches these two rows; the pager built in doSetup has no
     * message page to hold them.
     */
    public SyncItemView syncItemViewMessageUpload ; //上传短信
    public SyncItemView syncItemViewMessageDownload ; //下载短信
    
    /**
     * Call-log rows are flat, with no header and no collapsing container, and setupCallLogView
     * places both directly on the call page.
     */
    public SyncItemView syncItemViewCallLogUpload ; //上传通话记录
    public SyncItemView syncItemViewCallLogDownload ; //下载通话记录
    
    private int tab;
    /**
     * Wraps the listener built in setNotifyListener; onChanged runs only when a Notify event is
     * delivered to this container.
     */
    public NotifyListenerContainer notifyListener;
    /**
     * new Handler() binds to the looper of the thread that builds the adapter, so the adapter must
     * be created on the main thread for the posted count redraws to touch views safely.
     */
    private Handler handler = new Handler();
    /**
     * Holds the key of the current account after setupAccountView runs, or null when there is no
     * account.
     */
    public String accountLocal;
    
    /**
     * Creates all ten SyncItemView rows up front so the setup methods only style and attach them;
     * setNotifyListener runs last, and its callbacks use the managers assigned above.
     */
    public SyncHomeViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        this.activity = activity;
        toastTool = ToastTool.getToast(activity);
        addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
        callLogManager = CoreManagerFactory.getInstance().getCalllogManager();
        messageManager = CoreManagerFactory.getInstance().getMessageManager();
        syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
        accountManager = CoreManagerFactory.getInstance().getAccountManager();
        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
        syncSetting = preferenceKeyManager.getSyncSetting();
        contactSettings = preferenceKeyManager.getContactSettings();
        syncItemViewUpload1 = new SyncItemView(activity);
        syncItemViewUpload2 = new SyncItemView(activity);
        syncItemViewUpload3 = new SyncItemView(activity);
        syncItemViewDownload1 = new SyncItemView(activity);
        syncItemViewDown2 = new SyncItemView(activity);
        syncItemViewDown3 = new SyncItemView(activity);
        syncItemViewMessageUpload = new SyncItemView(activity);
        syncItemViewMessageDownload = new SyncItemView(activity);
        syncItemViewCallLogUpload = new SyncItemView(activity);
        syncItemViewCallLogDownload = new SyncItemView(activity);
        setNotifyListener();
    }
    
    
    /**
     * Finds the header, the three tab strips, their texts and the pager in the activity layout. It
     * then inflates sync_view_pager_item three times so each category gets its own copy of the
     * page.
     */
    @Override
    protected SyncHomeViewModel doSetup() {
        Activity activity = getActivity();
        SyncHomeViewModel model = new SyncHomeViewModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setContactLinear((LinearLayout) activity.findViewById(R.id.contact_sync_layout));
        model.setMessageLinear((LinearLayout) activity.findViewById(R.id.message_sync_layout));
        model.setCallLinear((LinearLayout) activity.findViewById(R.id.call_sync_layout));
        model.setContactText((TextView) activity.findViewById(R.id.contact_sync_text));
        model.setMessageText((TextView) activity.findViewById(R.id.message_sync_text));
        model.setCallText((TextView) activity.findViewById(R.id.call_sync_text));
        model.setSyncPager((ViewPager) activity.findViewById(R.id.vPager));
        // Recreated here so the page list always matches the views of this model.
        listViews = new ArrayList<View>();
        LayoutInflater layoutInflater = LayoutInflater.from(activity) ;
        // Inflated with no parent, so each root stays detached until it is handed to the pager.
        model.setContactSyncLayoutView(layoutInflater.inflate(R.layout.sync_view_pager_item, null));
        model.setMessageSyncLayoutView(layoutInflater.inflate(R.layout.sync_view_pager_item, null));
        model.setCallSyncLayoutView(layoutInflater.inflate(R.layout.sync_view_pager_item, null));
        
        // 联系人布局
        model.setContactSyncLayout((LinearLayout) model.getContactSyncLayoutView().findViewById(R.id.layout_content)) ;
        // All three copies share the same ids, so every lookup goes through its own page root,
        // never through the activity, which would only find the first match. layout_content is the
        // container that receives the rows in setupSyncAllView.
        model.setMessageSyncLayout((LinearLayout) model.getMessageSyncLayoutView().findViewById(R.id.layout_content)) ;
        model.setCallSyncLayout((LinearLayout) model.getCallSyncLayoutView().findViewById(R.id.layout_content)) ;
        //设置联系人的信息
        model.setContactLastTime((TextView) model.getContactSyncLayoutView().findViewById(R.id.last_time)) ;
        // Local count, server count, account name and account-action labels for the contact page;
        // setClientAndServerCount and setupAccountView write into them.
        model.setContactLocalCount((TextView) model.getContactSyncLayoutView().findViewById(R.id.count_local)) ;
        model.setContactServerCount((TextView) model.getContactSyncLayoutView().findViewById(R.id.count_server)) ;
        model.setContactAccountText((TextView) model.getContactSyncLayoutView().findViewById(R.id.sync_home_account_content)) ;
        model.setContactChangeAccount((TextView) model.getContactSyncLayoutView().findViewById(R.id.sync_home_account_set)) ;
        model.setContactTypeImage((ImageView) model.getContactSyncLayoutView().findViewById(R.id.sync_type_image)) ;
        // The three pages differ only in this type icon: contacts, message and dial.
        model.getContactTypeImage().setImageResource(R.drawable.all_setting_contacts) ;
        
        //设置信息的信息
        model.setMsgLastTime((TextView) model.getMessageSyncLayoutView().findViewById(R.id.last_time)) ;
        model.setMsgLocalCount((TextView) model.getMessageSyncLayoutView().findViewById(R.id.count_local)) ;
        model.setMsgServerCount((TextView) model.getMessageSyncLayoutView().findViewById(R.id.count_server)) ;
        model.setMsgAccountText((TextView) model.getMessageSyncLayoutView().findViewById(R.id.sync_home_account_content)) ;
        model.setMsgChangeAccount((TextView) model.getMessageSyncLayoutView().findViewById(R.id.sync_home_account_set)) ;
        model.setMsgTypeImage((ImageView) model.getMessageSyncLayoutView().findViewById(R.id.sync_type_image)) ;
        model.getMsgTypeImage().setImageResource(R.drawable.all_setting_message) ;
        
         //设置通话记录的信息
        model.setCallLastTime((TextView) model.getCallSyncLayoutView().findViewById(R.id.last_time)) ;
        model.setCallLocalCount((TextView) model.getCallSyncLayoutView().findViewById(R.id.count_local)) ;
        model.setCallServerCount((TextView) model.getCallSyncLayoutView().findViewById(R.id.count_server)) ;
        model.setCallAccountText((TextView) model.getCallSyncLayoutView().findViewById(R.id.sync_home_account_content)) ;
        model.setCallChangeAccount((TextView) model.getCallSyncLayoutView().findViewById(R.id.sync_home_account_set)) ;
        model.setCallTypeImage((ImageView) model.getCallSyncLayoutView().findViewById(R.id.sync_type_image)) ;
        model.getCallTypeImage().setImageResource(R.drawable.all_setting_dial) ;
        
        // The message tab strip is made INVISIBLE, so it keeps its space in the tab row, and only
        // the contact and call pages are added below. That gives a two-page pager whose indices 0
        // and 1 are relied on by setupTabsView, setViewPagerImages and setViewPageCount.
        model.getMessageLinear().setVisibility(View.INVISIBLE);
        listViews.add(model.getContactSyncLayoutView());
        listViews.add(model.getCallSyncLayoutView());
        return model;
    }
    
    /**
     * Call once after doSetup: the row views are attached with addView, and Android rejects adding
     * a child that already has a parent. setViewPageCount runs last so the page chosen by the
     * intent overrides the setCurrentItem(0) done in setupSyncAllView.
     */
    public void setupView(Context context) {
        setupTabsView(context);
        setupSyncAllView(context) ;
        setViewPageCount() ;
    }
    
    /**
     * Re-reads account, counts and last-operation times on every resume, so changes made elsewhere
     * while the screen was hidden show up.
     */
    public void setupOnResumeView(Context context) {
        setupHeaderView() ;
        setupAccountView() ;
        refreshContactLastTime();
        refreshMsgLastTime();
        refreshCallLastTime();
    }

    /**
     * Bundle.getInt returns 0 when "sync_view_page_type" is absent, so extras without that key
     * open the contact page. ViewPager clamps the index to the adapter range, so with two pages a
     * value of 5 lands on page 1 and -1 lands on page 0.
     */
    private void setViewPageCount() {
        Intent intent = getActivity().getIntent();
        if (intent != null && intent.getExtras() != null) {
            int pageType = intent.getExtras().getInt("sync_view_page_type") ;
            getModel().getSyncPager().setCurrentItem(pageType);
        }
    }


    /**
     * Sets the title text and then starts an asynchronous count refresh.
     */
    private void setupHeaderView() {
        getModel().getHeaderView().setMiddleView("通讯备份");
        refreshCountView() ;
    }
    
    /**
     * 将UI层的变化，加载到界面上
     */
    public void refreshCountView() {
        // A new task is made on each call because an AsyncTask instance can be executed only once.
        new SetupCountAsyncTask().execute();
    }

    /**
     * Replaces notifyListener with a fresh container each time it is called; the constructor calls
     * it once.
     */
    public void setNotifyListener(){
        notifyListener = new NotifyListenerContainer(new NotifyListener() {
            @Override
            public void onChanged(Notify notify) {
                // Dispatches on the event type; any event other than these three is ignored.
                if (Notify.Event.CONTACT_CHANGED == notify.getEvent()) {
                    contactChanged();
                }else if (Notify.Event.ACCOUNT_CHANGED == notify.getEvent()) {
                    accountChanged();
                }else if (Notify.Event.SYNC_FINISH == notify.getEvent()) {
                    syncFinish();
                }
            }
            // Sets all three server counts to -1. setClientAndServerCount renders any negative
            // server value as "未知", but nothing here redraws, so the labels change on the next
            // count refresh.
            private void accountChanged() {
                preferenceKeyManager.getContactSettings().serverContactLength().set(-1);
                preferenceKeyManager.getContactSettings().serverCalllogCount().set(-1);
                preferenceKeyManager.getContactSettings().serverSmsCount().set(-1);
            }

            // Recounts local contacts off the main thread, stores the size and posts the redraw
            // back through handler, because views may only be touched on the thread that owns
            // them.
            private void contactChanged() {
                new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object... params) {
                        int size = addressBookManager.getClientContactLength();
                        preferenceKeyManager.getContactSettings().contactLength().set(size);
                        logger.debug("ndk#updateClientSize finish size:%0", size);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                setClientAndServerCount();
                            }
                        });
                        return null;
                    }
                }.execute();
            }

            // Stores the freshly counted local contact size as both the local and the server
            // contact count, then redraws. The server SMS and call-log counts are left unchanged.
            public void syncFinish() {
                new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object... params) {
                        int size = addressBookManager.getClientContactLength();
                        preferenceKeyManager.getContactSettings().contactLength().set(size);
                        logger.debug("ndk#updateClientSize finish size:%0", size);
                        preferenceKeyManager.getContactSettings().serverContactLength().set(size);
                        logger.debug("ndk#updateServerSize finish size:%0", size);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                setClientAndServerCount();
                            }
                        });
                        return null;
                    }
                }.execute();
            }
            
        });
    }
    
    /**
     * Uses get() rather than getInt(), so a string or number extra both work through toString().
     * Absence returns 0, while a value that is not a decimal integer makes Integer.parseInt throw
     * NumberFormatException.
     */
    private int getIntentTabExtra() {
        Intent intent = getActivity().getIntent();
        if (intent != null && intent.getExtras() != null) {
            Object tabExtra = intent.getExtras().get("extra_sync_tabpage");
            if (tabExtra != null) {
                return Integer.parseInt(tabExtra.toString());
            }
        }
        return 0;
    }

    /**
     * Tapping the contact strip selects page 0 and tapping the call strip selects page 1; the
     * message strip gets no listener. Tab colours are not set here but in onPageSelected, through
     * setViewPagerImages.
     */
    private void setupTabsView(Context context) {
        getModel().getContactLinear().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getModel().getSyncPager().setCurrentItem(0);
            }
        });

        getModel().getCallLinear().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getModel().getSyncPager().setCurrentItem(1);
            }
        });

    }

    /**
     * The page listener is attached before the adapter and the initial selection, so later page
     * changes recolour the tabs and refresh counts. The contact page then gets the upload group
     * above the download group, and the call page gets the two call-log rows.
     */
    private void setupSyncAllView(Context context) {
        getModel().getSyncPager().setOnPageChangeListener(new MyOnPageChangeListener(context));
        getModel().getSyncPager().setAdapter(new MyPagerAdapter(listViews));
        getModel().getSyncPager().setCurrentItem(0) ;
        // 联系人上传，下载
        setupUploadView(context, getModel().getContactSyncLayout()) ;
        setupDownloadView(context, getModel().getContactSyncLayout());
        setupCallLogView(context, getModel().getCallSyncLayout()) ;
    }

    /**
     * Adds the upload header row and, below it, a vertical container holding the merge and
     * overwrite options. The container starts GONE, which matches the down arrow set on the
     * header.
     */
    private void setupUploadView(Context context, LinearLayout ll) {
        getModel().setContactUploadLayout(new LinearLayout(context)) ;
        getModel().getContactUploadLayout().setOrientation(LinearLayout.VERTICAL);
        syncItemViewUpload1.getLeftImage().setImageResource(R.drawable.icon_sync_upload_image);
        syncItemViewUpload1.getRightView().setImageResource(R.drawable.icon_sync_arrow_bow);
        syncItemViewUpload1.getSyncContent().setText("上传通讯录");
        syncItemViewUpload1.getLinearBot().setVisibility(View.GONE);
        syncItemViewUpload1.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View v) {
                // Toggles the option container: from GONE it shows it and switches to the up
                // arrow, and from any other state it hides it and restores the down arrow.
                if (getModel().getContactUploadLayout().getVisibility() == View.GONE) {
                    getModel().getContactUploadLayout().setVisibility(View.VISIBLE);
                    syncItemViewUpload1.getRightView().setImageResource(R.drawable.icon_sync_arrow_top);
                } else {
                    getModel().getContactUploadLayout().setVisibility(View.GONE);
                    syncItemViewUpload1.getRightView().setImageResource(R.drawable.icon_sync_arrow_bow);
                }
            }
        });

        syncItemViewUpload2.getLeftImage().setImageResource(R.drawable.icon_sync_upload_contact);
        syncItemViewUpload2.getRightView().setVisibility(View.INVISIBLE);
        // The label has 14 characters: 10 for the base text and 4 for "（推荐）". The red span covers
        // indices 10 to 14 and colours only that suffix, so editing the text means updating the
        // 10.
        SpannableStringBuilder builder = new SpannableStringBuilder("手机通讯录与云端合并（推荐）");
        builder.clearSpans();
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the suffix out of the red
        // span.
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), 10, "手机通讯录与云端合并（推荐）".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        syncItemViewUpload2.getSyncContent().setText(builder);
        // This sets the base colour for the whole label; the red span still wins over it for the
        // suffix.
        syncItemViewUpload2.getSyncContent().setTextColor(context.getResources().getColor(R.color.sync_upload_color));
        syncItemViewUpload2.setLeftImageDp(DensityUtil.getPx(getActivity(), 55), DensityUtil.getPx(getActivity(), 18));
        // The merge row keeps its bottom strip and gives it a size from DensityUtil.getPx(…, 80).
        // The overwrite row below instead hides both its top and bottom strips.
        syncItemViewUpload2.setLinearBotDp(DensityUtil.getPx(getActivity(), 80));
        
        syncItemViewUpload3.getLeftImage().setImageResource(R.drawable.icon_sync_upload_contact);
        syncItemViewUpload3.getRightView().setVisibility(View.INVISIBLE);
        syncItemViewUpload3.getSyncContent().setText("手机通讯录覆盖云端");
        syncItemViewUpload3.getSyncContent().setTextColor(context.getResources().getColor(R.color.sync_upload_color));
        syncItemViewUpload3.setLeftImageDp(DensityUtil.getPx(getActivity(), 55), DensityUtil.getPx(getActivity(), 18));
        syncItemViewUpload3.getLinearTop().setVisibility(View.GONE);
        syncItemViewUpload3.getLinearBot().setVisibility(View.GONE);
        
        getModel().getContactUploadLayout().addView(syncItemViewUpload2);
        getModel().getContactUploadLayout().addView(syncItemViewUpload3);
        // Starts collapsed; the header row's click listener is the only code that shows it.
        getModel().getContactUploadLayout().setVisibility(View.GONE);
        ll.addView(syncItemViewUpload1);
        ll.addView(getModel().getContactUploadLayout());
    }

    /**
     * 添加下载布局
     * @param ll
     */
    private void setupDownloadView(Context context, LinearLayout ll) {
        // Mirrors setupUploadView for the download direction, with the download icons and the
        // sync_download_color text.
        getModel().setContactDownloadLayout(new LinearLayout(context)) ;
        getModel().getContactDownloadLayout().setOrientation(LinearLayout.VERTICAL);
        
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 13-unit top margin, converted by DensityUtil.getPx, separates the download header from
        // the upload group added just before it in the same LinearLayout.
        layoutParams.topMargin = DensityUtil.getPx(getActivity(), 13);
        syncItemViewDownload1.setLayoutParams(layoutParams);
        syncItemViewDownload1.getLeftImage().setImageResource(R.drawable.icon_sync_download_image);
        syncItemViewDownload1.getRightView().setImageResource(R.drawable.icon_sync_arrow_bow);
        syncItemViewDownload1.getSyncContent().setText("下载通讯录");
        syncItemViewDownload1.getLinearBot().setVisibility(View.GONE);
        syncItemViewDownload1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getModel().getContactDownloadLayout().getVisibility() == View.GONE) {
                    getModel().getContactDownloadLayout().setVisibility(View.VISIBLE);
                    syncItemViewDownload1.getRightView().setImageResource(R.drawable.icon_sync_arrow_top);
                } else {
                    getModel().getContactDownloadLayout().setVisibility(View.GONE);
                    syncItemViewDownload1.getRightView().setImageResource(R.drawable.icon_sync_arrow_bow);
                }
            }
        });

        syncItemViewDown2.getLeftImage().setImageResource(R.drawable.icon_sync_download_contact);
        syncItemViewDown2.getRightView().setVisibility(View.INVISIBLE);
        // Same span arithmetic as the upload merge label: 10 base characters followed by the
        // 4-character "（推荐）" suffix, so the red span runs from 10 to 14.
        SpannableStringBuilder builder = new SpannableStringBuilder("云端通讯录与手机合并（推荐）");
        builder.clearSpans();
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), 10, "云端通讯录与手机合并（推荐）".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        syncItemViewDown2.getSyncContent().setText(builder);
        syncItemViewDown2.getSyncContent().setTextColor(context.getResources().getColor(R.color.sync_download_color));
        syncItemViewDown2.setLeftImageDp(DensityUtil.getPx(getActivity(), 55), DensityUtil.getPx(getActivity(), 18));
        syncItemViewDown2.setLinearBotDp(DensityUtil.getPx(getActivity(), 80));
        
        syncItemViewDown3.getLeftImage().setImageResource(R.drawable.icon_sync_download_contact);
        syncItemViewDown3.getRightView().setVisibility(View.INVISIBLE);
        syncItemViewDown3.getSyncContent().setText("云端通讯录覆盖手机");
        syncItemViewDown3.getSyncContent().setTextColor(context.getResources().getColor(R.color.sync_download_color));
        syncItemViewDown3.setLeftImageDp(DensityUtil.getPx(getActivity(), 55), DensityUtil.getPx(getActivity(), 18));
        syncItemViewDown3.getLinearTop().setVisibility(View.GONE);
        syncItemViewDown3.getLinearBot().setVisibility(View.GONE);
        
        getModel().getContactDownloadLayout().addView(syncItemViewDown2);
        getModel().getContactDownloadLayout().addView(syncItemViewDown3);
        // Collapsed at first, like the upload options; the two groups toggle independently.
        getModel().getContactDownloadLayout().setVisibility(View.GONE);
        ll.addView(syncItemViewDownload1);
        ll.addView(getModel().getContactDownloadLayout());
        
    }

    // Setup CallLog View
    private void setupCallLogView(Context context, LinearLayout ll) {
    	//上传通话记录
        syncItemViewCallLogUpload.getLeftImage().setImageResource(R.drawable.icon_sync_upload_call);
        // Call-log rows have no click listener or toggle. The right arrow is hidden and the
        // description line is shown to state the merge direction.
        syncItemViewCallLogUpload.getSyncContent().setText("上传通话记录");
        syncItemViewCallLogUpload.getLinearBot().setVisibility(View.GONE);
        syncItemViewCallLogUpload.getRightView().setVisibility(View.INVISIBLE);
        syncItemViewCallLogUpload.getSyncDesc().setVisibility(View.VISIBLE);
        syncItemViewCallLogUpload.getSyncDesc().setText("手机通话记录与云端合并");
        
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The same 13-unit top margin used for the contact download header, spacing the download
        // row from the upload row.
        layoutParams.topMargin = DensityUtil.getPx(getActivity(), 13);
        syncItemViewCallLogDownload.setLayoutParams(layoutParams);
        syncItemViewCallLogDownload.getLeftImage().setImageResource(R.drawable.icon_sync_download_call);
        syncItemViewCallLogDownload.getSyncContent().setText("下载通话记录");
        syncItemViewCallLogDownload.getLinearBot().setVisibility(View.GONE);
        syncItemViewCallLogDownload.getRightView().setVisibility(View.INVISIBLE);
        syncItemViewCallLogDownload.getSyncDesc().setVisibility(View.VISIBLE);
        syncItemViewCallLogDownload.getSyncDesc().setText("云端通话记录与手机合并");
        
        // Upload row first, then download row, inside the call page's layout_content.
        ll.addView(syncItemViewCallLogUpload);
        ll.addView(syncItemViewCallLogDownload);
    }

    // Setup Message View
    private void setupMessageView(Context context, LinearLayout ll) {
    	//上传短信
        syncItemViewMessageUpload.getLeftImage().setImageResource(R.drawable.icon_sync_upload_msg);
        // Same shape as the call-log rows: description line visible, arrow hidden, and the
        // download row offset by a 13-unit top margin.
        syncItemViewMessageUpload.getSyncContent().setText("上传短信");
        syncItemViewMessageUpload.getLinearBot().setVisibility(View.GONE);
        syncItemViewMessageUpload.getRightView().setVisibility(View.INVISIBLE);
        syncItemViewMessageUpload.getSyncDesc().setVisibility(View.VISIBLE);
        syncItemViewMessageUpload.getSyncDesc().setText("手机短信与云端合并");
        
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtil.getPx(getActivity(), 13);
        syncItemViewMessageDownload.setLayoutParams(layoutParams);
        syncItemViewMessageDownload.getLeftImage().setImageResource(R.drawable.icon_sync_download_msg);
        syncItemViewMessageDownload.getSyncContent().setText("下载短信");
        syncItemViewMessageDownload.getLinearBot().setVisibility(View.GONE);
        syncItemViewMessageDownload.getRightView().setVisibility(View.INVISIBLE);
        syncItemViewMessageDownload.getSyncDesc().setVisibility(View.VISIBLE);
        syncItemViewMessageDownload.getSyncDesc().setText("云端短信与手机合并");
        
        ll.addView(syncItemViewMessageUpload);
        ll.addView(syncItemViewMessageDownload);
    }

    /**
     * Shows "最后操作时间:" followed by the DateUtils.format result only for a positive stored
     * timestamp; a stored 0 or a negative value hides the label with GONE, so it takes no space.
     */
    public void refreshContactLastTime(){
        long lastTime = syncSetting.getSyncContactLastTime().get();
        if (lastTime>0) {
            getModel().getContactLastTime().setVisibility(View.VISIBLE);
            getModel().getContactLastTime().setText("最后操作时间:" + DateUtils.format(lastTime));
        }else{
            getModel().getContactLastTime().setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as refreshContactLastTime, applied to the message page with the stored SMS sync
     * time.
     */
    public void refreshMsgLastTime(){
        long lastTime = syncSetting.getSyncMsgLastTime().get();
        if (lastTime>0) {
            getModel().getMsgLastTime().setVisibility(View.VISIBLE);
            getModel().getMsgLastTime().setText("最后操作时间:" + DateUtils.format(lastTime));
        }else{
            getModel().getMsgLastTime().setVisibility(View.GONE);
        }
    }

    /**
     * Same rule again for the call-log page with the stored call sync time.
     */
    public void refreshCallLastTime(){
        long lastTime = syncSetting.getSyncCallLastTime().get();
        if (lastTime>0) {
            getModel().getCallLastTime().setVisibility(View.VISIBLE);
            getModel().getCallLastTime().setText("最后操作时间:" + DateUtils.format(lastTime));
        }else{
            getModel().getCallLastTime().setVisibility(View.GONE);
        }
    }

    
    //账号信息显示
    private void setupAccountView() {
        // accountLocal is reset to null before the lookup, so an account removed since the last
        // resume no longer shows its old name.
        KeyValuePare account = accountManager.hasAccount();
        accountLocal = null;
        if (account != null) {
            accountLocal = account.key;
        }
        // An empty key counts as no account. In that case the account names are hidden and every
        // action label reads "登录帐号"; otherwise all three pages show the name and "切换帐号".
        if (StringUtils.isNotEmpty(accountLocal)) {
            getModel().getContactAccountText().setVisibility(View.VISIBLE);
            getModel().getContactAccountText().setText(accountLocal);
            
            getModel().getMsgAccountText().setVisibility(View.VISIBLE);
            getModel().getMsgAccountText().setText(accountLocal);
            
            getModel().getCallAccountText().setVisibility(View.VISIBLE);
            getModel().getCallAccountText().setText(accountLocal);
            
            getModel().getContactChangeAccount().setText("切换帐号");
            getModel().getMsgChangeAccount().setText("切换帐号");
            getModel().getCallChangeAccount().setText("切换帐号");
        } else {
            getModel().getContactAccountText().setVisibility(View.GONE);
            getModel().getMsgAccountText().setVisibility(View.GONE);
            getModel().getCallAccountText().setVisibility(View.GONE);
            
            getModel().getContactChangeAccount().setText("登录帐号");
            getModel().getMsgChangeAccount().setText("登录帐号");
            getModel().getCallChangeAccount().setText("登录帐号");
        }
    }
    
    /**
     * 所有的本地，云端数据Show处
     */
    public void setClientAndServerCount(){
        //更新联系人界面
        getModel().getContactLocalCount().setText(new StringBuilder().append("本地:").append(
                preferenceKeyManager.getContactSettings().contactLength().get()<=0? "0" : preferenceKeyManager.getContactSettings().contactLength().get()
                ).toString());
        
        // The local label above treats any value of 0 or less as "0", while server labels treat
        // only values below 0 as "未知". For example, contactLength 37 with serverContactLength -1
        // renders "本地:37" and "云端:未知", while a server value of 0 renders "云端:0". Each ternary
        // mixes a String and an int, so the result is appended as an Object.
        getModel().getContactServerCount().setText(new StringBuilder().append("云端:").append(
                preferenceKeyManager.getContactSettings().serverContactLength().get() <0 ? "未知" : preferenceKeyManager.getContactSettings().serverContactLength().get()
                ).toString());
        
        //更新短信界面
        getModel().getMsgLocalCount().setText(new StringBuilder().append("本地:").append(
                preferenceKeyManager.getContactSettings().clientSmsCount().get()<=0? "0" : preferenceKeyManager.getContactSettings().clientSmsCount().get()
                ).toString());
        
        // The message page views are updated too, even though that page is not in the pager; the
        // same thresholds apply to the SMS counts.
        getModel().getMsgServerCount().setText(new StringBuilder().append("云端:").append(
                preferenceKeyManager.getContactSettings().serverSmsCount().get() <0 ? "未知" : preferenceKeyManager.getContactSettings().serverSmsCount().get()
                ).toString());
        
        //更新通话记录界面
        getModel().getCallLocalCount().setText(new StringBuilder().append("本地:").append(
                preferenceKeyManager.getContactSettings().clientCalllogCount().get()<=0? "0" : preferenceKeyManager.getContactSettings().clientCalllogCount().get()
                ).toString());
        
        // Call-log counts follow the same rules; accountChanged's -1 shows here as "云端:未知".
        getModel().getCallServerCount().setText(new StringBuilder().append("云端:").append(
                preferenceKeyManager.getContactSettings().serverCalllogCount().get() <0 ? "未知" : preferenceKeyManager.getContactSettings().serverCalllogCount().get()
                ).toString());
    }
    
    /**
     * Position 0 gives the contact tab the sync_title_bg text colour and a white background, and
     * position 1 does the same for the call tab. The other tab gets sync_title_normal and
     * found_bg, so any other position leaves both tabs unhighlighted.
     */
    public void setViewPagerImages(Context ctx, int position){
        getModel().getContactText().setTextColor(position==0? ctx.getResources().getColor(R.color.sync_title_bg) :ctx.getResources().getColor(R.color.sync_title_normal)) ;
        getModel().getCallText().setTextColor(position==1? ctx.getResources().getColor(R.color.sync_title_bg) :ctx.getResources().getColor(R.color.sync_title_normal)) ;
        getModel().getContactLinear().setBackgroundResource(position==0? R.color.white : R.color.found_bg) ;
        getModel().getCallLinear().setBackgroundResource(position==1? R.color.white : R.color.found_bg) ;
    }

    /**
     * 同步主页的界面元素
     */
    public static class SyncHomeViewModel extends ViewModel {
        /**
         * Plain holder for view references found in doSetup, with no logic of its own; every field
         * stays null until doSetup sets it.
         */
        private HeaderView headerView;
        private LinearLayout contactLinear;
        private LinearLayout messageLinear;
        private LinearLayout callLinear;
        private TextView contactText;
        private TextView messageText;
        private TextView callText;
        private ViewPager syncPager;
        /**
         * Root of the inflated page for each category; each of the three is a separate inflation
         * of sync_view_pager_item.
         */
        private View contactSyncLayoutView ; // 联系人同步界面
        private View messageSyncLayoutView ;
        private View callSyncLayoutView ;
        
        /**
         * layout_content inside the contact page root; the upload and download groups are appended
         * to it in that order.
         */
        private LinearLayout contactSyncLayout ; // contact sync layout, 包含上传,下载 
        /**
         * Created in setupDownloadView and toggled by the Download1 header row.
         */
        private LinearLayout contactDownloadLayout ; // contact download layout
        /**
         * Created in setupUploadView and toggled by the Upload1 header row.
         */
        private LinearLayout contactUploadLayout ; // contact upload layout
        private LinearLayout messageSyncLayout ;
        private LinearLayout callSyncLayout ;
        
        /**
         * Per-page labels, one set per inflated page, found by the same ids under different roots.
         */
        private TextView contactLastTime ;
        private TextView contactLocalCount ;
        private TextView contactServerCount ;
        private TextView contactAccountText ;
        private TextView contactChangeAccount ;
        private ImageView contactTypeImage ;
        
        private TextView msgLastTime ;
        private TextView msgLocalCount ;
        private TextView msgServerCount ;
        private TextView msgAccountText ;
        private TextView msgChangeAccount ;
        private ImageView msgTypeImage ;

        private TextView callLastTime ;
        private TextView callLocalCount ;
        private TextView callServerCount ;
        private TextView callAccountText ;
        private TextView callChangeAccount ;
        private ImageView callTypeImage ;
        
        public HeaderView getHeaderView() {
            return headerView;
        }
        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }
        public LinearLayout getContactLinear() {
            return contactLinear;
        }
        public void setContactLinear(LinearLayout contactLinear) {
            this.contactLinear = contactLinear;
        }
        public LinearLayout getMessageLinear() {
            return messageLinear;
        }
        public void setMessageLinear(LinearLayout messageLinear) {
            this.messageLinear = messageLinear;
        }
        public LinearLayout getCallLinear() {
            return callLinear;
        }
        public void setCallLinear(LinearLayout callLinear) {
            this.callLinear = callLinear;
        }
        public TextView getContactText() {
            return contactText;
        }
        public void setContactText(TextView contactText) {
            this.contactText = contactText;
        }
        public TextView getMessageText() {
            return messageText;
        }
        public void setMessageText(TextView messageText) {
            this.messageText = messageText;
        }
        public TextView getCallText() {
            return callText;
        }
        public void setCallText(TextView callText) {
            this.callText = callText;
        }
        public ViewPager getSyncPager() {
            return syncPager;
        }
        public void setSyncPager(ViewPager syncPager) {
            this.syncPager = syncPager;
        }
        public View getContactSyncLayoutView() {
            return contactSyncLayoutView;
        }
        public void setContactSyncLayoutView(View contactSyncLayoutView) {
            this.contactSyncLayoutView = contactSyncLayoutView;
        }
        public View getMessageSyncLayoutView() {
            return messageSyncLayoutView;
        }
        public void setMessageSyncLayoutView(View messageSyncLayoutView) {
            this.messageSyncLayoutView = messageSyncLayoutView;
        }
        public View getCallSyncLayoutView() {
            return callSyncLayoutView;
        }
        public void setCallSyncLayoutView(View callSyncLayoutView) {
            this.callSyncLayoutView = callSyncLayoutView;
        }
        public LinearLayout getContactSyncLayout() {
            return contactSyncLayout;
        }
        public void setContactSyncLayout(LinearLayout contactSyncLayout) {
            this.contactSyncLayout = contactSyncLayout;
        }
        public LinearLayout getContactDownloadLayout() {
            return contactDownloadLayout;
        }
        public void setContactDownloadLayout(LinearLayout contactDownloadLayout) {
            this.contactDownloadLayout = contactDownloadLayout;
        }
        public LinearLayout getContactUploadLayout() {
            return contactUploadLayout;
        }
        public void setContactUploadLayout(LinearLayout contactUploadLayout) {
            this.contactUploadLayout = contactUploadLayout;
        }
        public LinearLayout getMessageSyncLayout() {
            return messageSyncLayout;
        }
        public void setMessageSyncLayout(LinearLayout messageSyncLayout) {
            this.messageSyncLayout = messageSyncLayout;
        }
        public LinearLayout getCallSyncLayout() {
            return callSyncLayout;
        }
        public void setCallSyncLayout(LinearLayout callSyncLayout) {
            this.callSyncLayout = callSyncLayout;
        }
        public TextView getContactLastTime() {
            return contactLastTime;
        }
        public void setContactLastTime(TextView contactLastTime) {
            this.contactLastTime = contactLastTime;
        }
        public TextView getContactLocalCount() {
            return contactLocalCount;
        }
        public void setContactLocalCount(TextView contactLocalCount) {
            this.contactLocalCount = contactLocalCount;
        }
        public TextView getContactServerCount() {
            return contactServerCount;
        }
        public void setContactServerCount(TextView contactServerCount) {
            this.contactServerCount = contactServerCount;
        }
        public TextView getContactAccountText() {
            return contactAccountText;
        }
        public void setContactAccountText(TextView contactAccountText) {
            this.contactAccountText = contactAccountText;
        }
        public TextView getContactChangeAccount() {
            return contactChangeAccount;
        }
        public void setContactChangeAccount(TextView contactChangeAccount) {
            this.contactChangeAccount = contactChangeAccount;
        }
        public ImageView getContactTypeImage() {
            return contactTypeImage;
        }
        public void setContactTypeImage(ImageView contactTypeImage) {
            this.contactTypeImage = contactTypeImage;
        }
        public TextView getMsgLastTime() {
            return msgLastTime;
        }
        public void setMsgLastTime(TextView msgLastTime) {
            this.msgLastTime = msgLastTime;
        }
        public TextView getMsgLocalCount() {
            return msgLocalCount;
        }
        public void setMsgLocalCount(TextView msgLocalCount) {
            this.msgLocalCount = msgLocalCount;
        }
        public TextView getMsgServerCount() {
            return msgServerCount;
        }
        public void setMsgServerCount(TextView msgServerCount) {
            this.msgServerCount = msgServerCount;
        }
        public TextView getMsgAccountText() {
            return msgAccountText;
        }
        public void setMsgAccountText(TextView msgAccountText) {
            this.msgAccountText = msgAccountText;
        }
        public TextView getMsgChangeAccount() {
            return msgChangeAccount;
        }
        public void setMsgChangeAccount(TextView msgChangeAccount) {
            this.msgChangeAccount = msgChangeAccount;
        }
        public ImageView getMsgTypeImage() {
            return msgTypeImage;
        }
        public void setMsgTypeImage(ImageView msgTypeImage) {
            this.msgTypeImage = msgTypeImage;
        }
        public TextView getCallLastTime() {
            return callLastTime;
        }
        public void setCallLastTime(TextView callLastTime) {
            this.callLastTime = callLastTime;
        }
        public TextView getCallLocalCount() {
            return callLocalCount;
        }
        public void setCallLocalCount(TextView callLocalCount) {
            this.callLocalCount = callLocalCount;
        }
        public TextView getCallServerCount() {
            return callServerCount;
        }
        public void setCallServerCount(TextView callServerCount) {
            this.callServerCount = callServerCount;
        }
        public TextView getCallAccountText() {
            return callAccountText;
        }
        public void setCallAccountText(TextView callAccountText) {
            this.callAccountText = callAccountText;
        }
        public TextView getCallChangeAccount() {
            return callChangeAccount;
        }
        public void setCallChangeAccount(TextView callChangeAccount) {
            this.callChangeAccount = callChangeAccount;
        }
        public ImageView getCallTypeImage() {
            return callTypeImage;
        }
        public void setCallTypeImage(ImageView callTypeImage) {
            this.callTypeImage = callTypeImage;
        }
    }

    /**
     * Runs in three phases. onPreExecute draws the currently stored counts on the main thread
     * right away, doInBackground recounts contacts, SMS and call logs through the managers and
     * stores each value, and onPostExecute redraws with the new values. Server counts are only
     * read here, never written.
     */
    public class SetupCountAsyncTask extends AsyncTask<Object, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setClientAndServerCount();
        }

        @Override
        protected Void doInBackground(Object... params) {
            // Each count is stored as soon as it is read, so the next redraw shows whatever the
            // managers returned, including zero or negative values, which the local labels show as
            // "0".
            int size = addressBookManager.getClientContactLength();
            preferenceKeyManager.getContactSettings().contactLength().set(size);
            int smsCount = messageManager.findClientSmsCount();
            preferenceKeyManager.getContactSettings().clientSmsCount().set(smsCount);
            int calllogCount = callLogManager.findClientCalllogCount();
            preferenceKeyManager.getContactSettings().clientCalllogCount().set(calllogCount);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread after doInBackground returns, so it may update the labels
            // directly without the handler.
            setClientAndServerCount();
        }
    }
    
    /**
     * Keeps the Context only for colour lookups in setViewPagerImages; of the three callbacks,
     * only onPageSelected does any work.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        private Context context ;
        
        public MyOnPageChangeListener(Context context){
            this.context = context ;
        }
        
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Recolours the tabs for the new page and then starts a count refresh; the current
            // item passed to execute is not read by doInBackground.
            setViewPagerImages(context, position) ;
            new SetupCountAsyncTask().execute(getModel().getSyncPager().getCurrentItem());
        }
    }
}
