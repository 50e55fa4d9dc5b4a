/*
 * Builds the app-recommendation screen: it inflates the layout, loads app entries from the
 * recommendation manager on a background task, and shows them in a list whose rows each carry an
 * install-state button. Each entry's state (download, install, installed, upgrade) comes from
 * comparing the installed package version and checking for an already downloaded apk. Taps on the
 * button start a download or the system installer. Download progress and in-flight ids live in the
 * shared AppCacheManage, which the row views and download callbacks both read and write. Package
 * add and remove broadcasts trigger a full reload, so states are re-evaluated after each install.
 */
package com.evlevio.pim.ui.adapter.found;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.AppRecomdManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.FoundAppListItem;
import com.evlevio.pim.foundation.lang.model.FoundAppListItem.InstallType;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.plugin.AppRecomdRequest;
import com.evlevio.pim.foundation.lang.model.plugin.AppRecomdResponse;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.CacheImageLoader;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.model.AppCacheManage;
import com.evlevio.pim.ui.utils.StorageDownloadAppSupport;
import com.evlevio.pim.ui.utils.StorageWriteSupport;
import com.evlevio.pim.ui.view.FoundAppListItemView;
import com.evlevio.pim.ui.view.HeaderView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 精彩应用
 */
public class MarketViewAdapter extends ViewAdapter<MarketViewAdapter.MarketModel>{

    /**
     * Single background thread created in createSlideThread; it is exposed through
     * getScheduledExecutor and is not stopped anywhere in this class.
     */
    private ScheduledExecutorService scheduledExecutor;

    /**
     * Created in initView with the "apps" folder name; used both to find previously downloaded apk
     * files and to start new downloads.
     */
    private StorageDownloadAppSupport downloadAppSupport;

    /**
     * Shared cache keyed by app id. It holds list items, download percentages, the set of ids
     * currently downloading, and the row view last bound to each id.
     */
    private AppCacheManage appCacheManage = AppCacheManage.getInterface();

    /**
     * Created in doSetup, so it is bound to the thread that runs setup; download-failure callbacks
     * post UI work through it and MyPageTask sends messages to it.
     */
    private Handler handler;
    private AppRecomdManager appRecomdManager = CoreManagerFactory.getInstance().getAppRecomdManager();

    /**
     * Registered by registerInstallReceiver and handed out through getInstalledReceiver.
     */
    private InstalledReceiver installedReceiver;


    /**
     * Starts with a null list in initView and gets its real list in refreshListView before it is
     * attached to the ListView.
     */
    private AppListAdapter appListAdapter;

    public MarketViewAdapter(Activity activity, Theme theme){
        super(activity, theme);
    }

    /**
     * Inflates the screen into the activity and copies the needed views into a new model; getModel
     * in later methods depends on this having run first.
     */
    @Override
    protected MarketViewAdapter.MarketModel doSetup() {

        handler = new Handler();

        Activity activity = getActivity();
        activity.setContentView(R.layout.found_app_list_activity);

        MarketModel model = new MarketModel();
        model.setHeaderViewPanel((HeaderView)activity.findViewById(R.id.header_view));
        model.setListView((ListView)activity.findViewById(R.id.found_list_view));
        model.setLayoutNoConnection((LinearLayout) activity.findViewById(R.id.layout_no_connection));
        model.setNoConnectBtn((Button) activity.findViewById(R.id.btn_no_connect));

        return model;
    }

    /**
     * Must run after doSetup. downloadAppSupport and appListAdapter are created before
     * GetAppInfoTask starts because its background step reads downloadAppSupport and its result
     * step uses appListAdapter.
     */
    public void initView(){

        getModel().getHeaderViewPanel().setMiddleView("精彩应用");
        getModel().getHeaderViewPanel().getRightView().setVisibility(View.INVISIBLE);

        appListAdapter = new AppListAdapter(null);
        downloadAppSupport = new StorageDownloadAppSupport("apps");

        // The repeating task and the package receiver are started whether or not the device is
        // online.
        createSlideThread();
        registerInstallReceiver();



        // Online: the no-connection panel is hidden and the list loads. Offline: the panel stays
        // visible and nothing is requested.
        if(Connection.getInstance(getActivity()).isConnected()) {
            setConnectionFileView(true);
            new GetAppInfoTask().execute();
        }else {
            setConnectionFileView(false);
        }
    }


    /**
     * First run after 2 seconds, then every 5 seconds at a fixed rate; each run only sends a
     * message to handler.
     */
    private void createSlideThread() {

        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutor.scheduleAtFixedRate(new MyPageTask(),2, 5, TimeUnit.SECONDS);
    }

    public ScheduledExecutorService getScheduledExecutor() {
        return scheduledExecutor;
    }

    public InstalledReceiver getInstalledReceiver() {
        return installedReceiver;
    }

    /**
     * The "package" data scheme is required because package broadcasts carry a package: URI; a
     * filter without it would not match them.
     */
    private void registerInstallReceiver(){
        installedReceiver = new InstalledReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addDataScheme("package");
        getActivity().registerReceiver(installedReceiver, intentFilter);
    }

    /**
     * true hides the panel (GONE) and false shows it. The button always opens the system settings
     * screen, whichever state is chosen.
     */
    private void setConnectionFileView(boolean isConnect) {

        getModel().getLayoutNoConnection().setVisibility(isConnect==true ? View.GONE : View.VISIBLE);
        getModel().getNoConnectBtn().setClickable(true);
        getModel().getNoConnectBtn().setFocusable(true);
        getModel().getNoConnectBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                getActivity().startActivity(intent);
            }
        });

    }

    /**
     * Re-setting the adapter makes the ListView rebuild all rows from the new list instead of
     * keeping old views.
     */
    private void refreshListView(List<FoundAppListItem> listItems){

        appListAdapter.setListItems(listItems);
        getModel().getListView().setAdapter(appListAdapter);
    }

    /**
     * Builds a fixed one-entry list. Its install state uses only the version check: the same
     * versionName gives INSTALLED, another version gives UPGRADE, and a missing package gives
     * DOWNLOAD. No INSTALL state is set from an existing file here.
     */
    private List<FoundAppListItem> createAnzhiApps(){

        List<FoundAppListItem> listItems = new ArrayList<FoundAppListItem>();

        FoundAppListItem item = new FoundAppListItem();
        item.setId("1");
        item.setInfoId("11");
        item.setAppName("安智市场");
        item.setInfoName("安智市场");
        item.setCompany("安智网");
        item.setInfoVersion("5.4.1");
        item.setPackageName("cn.goapk.market");
        item.setLength(FileUtils.bytesToMemory(3398L));
        item.setInfoUrl("http://downloads.example/ThirdAPP/AnZhi_QiTaPingTaiTongYong_V5.4.1_20141201.apk");
        item.setDescription("安卓手机必备的软件游戏下载和管理利器！安智市场作为国内最大的第三方安卓应用商店，海量最新最热的软件和游戏通通免费下载！还可以轻松管理您的手机软件，简洁、方便的操作以及全新的界面定会带给你不一样的全新体验！尽快下载来体验一场震撼的软件游戏下载之旅吧！");
        if(StringUtils.isNotBlank(item.getPackageName())) {
            PackageInfo packageInfo = DeviceUtils.getInstallPackageInfo(getActivity(), item.getPackageName());
            if(packageInfo!=null){
                if(StringUtils.equals(packageInfo.versionName, item.getInfoVersion())){
                    item.setInstallType(InstallType.INSTALLED);
                }else {
                    item.setInstallType(InstallType.UPGRADE);
                }
            }else {
                item.setInstallType(InstallType.DOWNLOAD);
            }
        }else {
            item.setInstallType(InstallType.DOWNLOAD);
        }
        appCacheManage.listItemsPut(item.getId(), item);
        listItems.add(item);

        return listItems;
    }



    /**
     * A progress dialog is shown on the UI thread, the request runs in the background, and
     * onPostExecute either fills the list or shows a failure toast.
     */
    class GetAppInfoTask extends AsyncTask<Object,List<FoundAppListItem>,List<FoundAppListItem>>{

        private ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(getActivity(), 0);
            dialog.setMessage("正在加载数据...");
            dialog.show();
        }

        @Override
        protected List<FoundAppListItem> doInBackground(Object... params) {

            List<FoundAppListItem> listItems = new ArrayList<FoundAppListItem>();

            AppRecomdRequest appRecomdRequest = new AppRecomdRequest();
            appRecomdRequest.setType("ANDROID");
            // The request identifies the device by platform type, device id, manufacturer and
            // model.
            appRecomdRequest.setDeviceId(DeviceUtils.getMEID(getActivity()));
            appRecomdRequest.setManufacture(Device.getCurrent().getManufacturer());
            appRecomdRequest.setModel(Device.getCurrent().getModel());
            AppRecomdResponse recomdResponse = appRecomdManager.getAppRecomd(appRecomdRequest);

            if(recomdResponse!=null && recomdResponse.getApps()!=null){

                for(AppRecomdResponse.AppInfo appInfo : recomdResponse.getApps()){

                    // Entries without install info are skipped, because their name, URL, id,
                    // length and version all come from it.
                    if(appInfo.getInstallInfo() == null)
                        continue;
                    FoundAppListItem item = new FoundAppListItem();
                    item.setInfoName(appInfo.getInstallInfo().getName());
                    item.setAppName(appInfo.getAppName());
                    item.setCompany(appInfo.getCompany());
                    item.setLogoPictureUrl(appInfo.getLogoPicture());
                    item.setTopPictureUrl(appInfo.getTopPicture());
                    item.setDescription(appInfo.getDescription());
                    item.setThumbPictures(appInfo.getThumbPicture());
                    item.setInfoUrl(appInfo.getInstallInfo().getUrl());
                    item.setStar(appInfo.getStar());
                    item.setId(appInfo.getId());
                    item.setInfoId(appInfo.getInstallInfo().getId());
                    item.setInfoLength(appInfo.getInstallInfo().getLength());

                    // The byte count is converted by bytesToMemory; getView shows it with an "M"
                    // suffix, and createDownloadApp compares it against free storage.
                    item.setLength(FileUtils.bytesToMemory(appInfo.getInstallInfo().getLength()));
                    item.setInfoVersion(appInfo.getInstallInfo().getVersion());
                    // Looks for "<appName>.apk" under the download folder; the file is used only
                    // when the package is not installed.
                    File file = downloadAppSupport.getFile(item.getAppName()+".apk");
                    item.setPackageName(appInfo.getPackageName());
                    // Install state rules: installed with an equal versionName gives INSTALLED;
                    // installed with any other versionName gives UPGRADE; not installed but apk
                    // present gives INSTALL with the file attached; otherwise DOWNLOAD. A blank
                    // package name always gives DOWNLOAD. Example: installed "2.0" against server
                    // "2.1" gives UPGRADE.
                    if(StringUtils.isNotBlank(item.getPackageName())) {
                        PackageInfo packageInfo = DeviceUtils.getInstallPackageInfo(getActivity(), item.getPackageName());
                        if(packageInfo!=null){
                            if(StringUtils.equals(packageInfo.versionName, item.getInfoVersion())){
                                item.setInstallType(InstallType.INSTALLED);
                            }else {
                                item.setInstallType(InstallType.UPGRADE);
                            }
                        }else {
                            if(file != null && file.exists()){
                                item.setInstallFile(file);
                                item.setInstallType(InstallType.INSTALL);
                            }else {
                                item.setInstallType(InstallType.DOWNLOAD);
                            }
                        }
                    }else {
                        item.setInstallType(InstallType.DOWNLOAD);
                    }
                    // Keyed by id, so a reload replaces the cached entry for the same app.
                    appCacheManage.listItemsPut(item.getId(), item);
                    listItems.add(item);
                }

            }else {
                // null, as opposed to an empty list, tells onPostExecute the request failed; an
                // empty list still refreshes the view.
                return null;
            }

            return listItems;
        }

        @Override
        protected void onPostExecute(List<FoundAppListItem> listItems) {
            super.onPostExecute(listItems);
            // Any exception from dismiss is only logged, so the result below is still handled.
            try {
                dialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
            if(listItems!=null) {
                refreshListView(listItems);
            }else {
                Toast.makeText(getActivity(), "数据加载失败！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Row views are recycled, so every field is reset on each bind and the row is tagged with its
     * item.
     */
    class AppListAdapter extends BaseAdapter{

        List<FoundAppListItem> listItems;

        AppListAdapter(List<FoundAppListItem> listItems){
            this.listItems = listItems;
        }

        public void setListItems(List<FoundAppListItem> listItems){
            this.listItems = listItems;
        }

        @Override
        public int getCount() {
            return listItems.size();
        }

        @Override
        public Object getItem(int position) {
            return listItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses itemView when given. The logo is reset to the default icon before the async load
         * so a recycled row does not briefly show another app's logo.
         */
        @Override
        public View getView(int position, View itemView, ViewGroup parent) {

            final FoundAppListItem item = listItems.get(position);
            FoundAppListItemView listItemView;
            if(itemView ==null){
                listItemView = new FoundAppListItemView(getActivity());
            }else {
                listItemView = (FoundAppListItemView)itemView;
            }
            listItemView.getDvlpName().setText(item.getCompany());
            listItemView.getName().setText(item.getAppName());
            listItemView.getLeftImage().setImageResource(R.drawable.icon_app_default);
            listItemView.setXinStar(item.getStar());

            // A positive length shows the size text and divider; zero or less hides both.
            if(item.getLength()>0) {
                listItemView.getSizeText().setText(item.getLength()+"M");
                listItemView.getSizeText().setVisibility(View.VISIBLE);
                listItemView.getVerticalLine().setVisibility(View.VISIBLE);
            }else {
                listItemView.getSizeText().setVisibility(View.GONE);
                listItemView.getVerticalLine().setVisibility(View.GONE);
            }
            // setupInstallView sets the base label first. A cached percent then overrides it: 0
            // shows the waiting text, 1 to 99 shows for example "42%", and 100 or no entry keeps
            // the install label.
            setupInstallView(listItemView.getRightText(), item);

            Integer percent = appCacheManage.getPercent(item.getId());
            if(percent!=null){
                if(percent==0){
                    listItemView.getRightText().setText("等待中");
                }else if(percent>0 && percent<100){
                    listItemView.getRightText().setText(percent + "%");
                }
            }

            // The tag lets loadImg check later that this row still shows the same item.
            listItemView.setTag(item);

            if(StringUtils.isNotBlank(item.getLogoPictureUrl())){
                loadImg(listItemView,item);
            }



            // Records the latest row for this id so the download-failure callback can find the
            // view to restore.
            appCacheManage.putAppIdAndListView(item.getId(), listItemView);

            return listItemView;
        }
    }

    /**
     * Both an added and a removed package reload the whole list, so each state is recomputed
     * against the installed packages.
     */
    class InstalledReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)){
                new GetAppInfoTask().execute();
            }else if(intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)){
                new GetAppInfoTask().execute();
            }

        }
    }

    /**
     * The background step does no work. Its only role is to run the display call later on the UI
     * thread. The tag check skips the display when the row has since been rebound to another
     * item's id.
     */
    private void loadImg(final FoundAppListItemView listItemView, final FoundAppListItem listItem){

        final String logo_url = listItem.getLogoPictureUrl();
        final CacheImageLoader imageLoader = CoreManagerFactory.getInstance().getImageCacheManager().getCacheImageLoader();
        AsyncTask<Object,Object,Bitmap> loadImgTask = new AsyncTask<Object, Object, Bitmap>() {

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                if(listItemView.getTag()!=null && StringUtils.equals(((FoundAppListItem)listItemView.getTag()).getId(), listItem.getId())) {
                    imageLoader.DisplayImage(logo_url,listItemView.getLeftImage(),false);
                }
            }

            @Override
            protected Bitmap doInBackground(Object... params) {
                return null;
            }
        };

        loadImgTask.execute();
    }

    /**
     * With no install type set it returns at once, leaving the label and listeners from any
     * earlier binding of this view.
     */
    private void setupInstallView(final TextView rightText, final FoundAppListItem listItem){

        if(listItem.getInstallType()==null){
            return ;
        }

        // Colours per state: DOWNLOAD and INSTALL are white on the install background, INSTALLED
        // is grey on white, UPGRADE is red on the upgrade background.
        if(listItem.getInstallType()== InstallType.DOWNLOAD){
            rightText.setText("下载");
            rightText.setTextColor(Color.parseColor("#ffffff"));
            rightText.setBackgroundResource(R.drawable.found_install_bg_selector);
        }else if(listItem.getInstallType() == InstallType.INSTALL){
            rightText.setText("安装");
            rightText.setTextColor(Color.parseColor("#ffffff"));
            rightText.setBackgroundResource(R.drawable.found_install_bg_selector);
        }else if(listItem.getInstallType() == InstallType.INSTALLED){
            rightText.setText("已安装");
            rightText.setTextColor(Color.parseColor("#757575"));
            rightText.setBackgroundColor(Color.parseColor("#ffffff"));
        }else if(listItem.getInstallType() == InstallType.UPGRADE) {
            rightText.setText("升级");
            rightText.setTextColor(Color.parseColor("#f00000"));
            rightText.setBackgroundResource(R.drawable.found_upgrade_bg_selector);
        }

        // Only UPGRADE rows react: the text turns white while pressed and red again on release.
        // Returning false lets the click listener still fire.
        rightText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(listItem.getInstallType()== InstallType.UPGRADE){
                    switch (event.getAction()){
                        case MotionEvent.ACTION_DOWN:rightText.setTextColor(Color.parseColor("#ffffff"));break;
                        case MotionEvent.ACTION_UP:  rightText.setTextColor(Color.parseColor("#f00000"));break;
                        case MotionEvent.ACTION_CANCEL:break;
                        case MotionEvent.ACTION_OUTSIDE:break;
                        case MotionEvent.ACTION_MOVE:break;
                    }
                }

                return false;
            }
        });

        // The state is read from listItem at click time, so changes made by download callbacks
        // after binding are respected.
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A label ending in "%" means a download is in progress, so the tap is ignored.
                if(StringUtils.endsWith(rightText.getText().toString(),"%")){
                    return ;
                }

                if(listItem.getInstallType() == InstallType.DOWNLOAD){
                    // The per-item flag and the shared id set both block a second download. The id
                    // set also covers new item objects created by a reload while a download is
                    // still running.
                    if(!listItem.getIsDownload() && !appCacheManage.getDownloadAppIds().contains(listItem.getId())) {
                        // The request id is a random integer from 0 to 9999.
                        int requestId = (int) (Math.random()*10000);
                        createDownloadApp(listItem, requestId, rightText);
                    }

                }else if(listItem.getInstallType() == InstallType.INSTALL){
                    createInstallApp(listItem.getInstallFile());
                }else if(listItem.getInstallType()==InstallType.INSTALLED) {

                }else if(listItem.getInstallType()==InstallType.UPGRADE) {
                    if(!listItem.getIsDownload() && !appCacheManage.getDownloadAppIds().contains(listItem.getId())) {
                        int requestId = (int) (Math.random()*10000);
                        createDownloadApp(listItem, requestId, rightText);
                    }
                }
            }
        });


    }

    /**
     * Free space must exceed the length plus 10, in the same unit getView labels "M". Example: a
     * length of 3.2 needs more than 13.2 free. Otherwise a toast is shown and no flags are
     * changed.
     */
    private void createDownloadApp(final FoundAppListItem listItem, int requestId, final TextView rightText){

        if(FileUtils.findSDMemory(getActivity()) < listItem.getLength()+10){
            Toast.makeText(getActivity(), "存储空间不足", Toast.LENGTH_SHORT).show();
            return ;
        }

        // The flag and id are set before the task starts, so repeat taps are blocked right away.
        listItem.setIsDownload(true);
        sendBaiduEvent(listItem.getInfoName(), listItem.getInfoVersion(), "APP下载量");
        appCacheManage.getDownloadAppIds().add(listItem.getId());
        downloadAppSupport.startTask(getActivity(), listItem.getInfoUrl(), listItem.getLogoPictureUrl(), listItem.getAppName(), requestId, listItem.getId(), new StorageWriteSupport.StorageDownloadListener() {

            // It marks the item installable and stores the file, so the next bind or click uses
            // INSTALL; this callback does not redraw the label.
            @Override
            public void success(File file) {

                listItem.setIsDownload(false);
                appCacheManage.getDownloadAppIds().remove(listItem.getId());
                listItem.setInstallType(InstallType.INSTALL);
                listItem.setInstallFile(file);

            }

            @Override
            public void failure() {

                listItem.setIsDownload(false);
                appCacheManage.getDownloadAppIds().remove(listItem.getId());

                final FoundAppListItemView itemView = appCacheManage.getListItemView(listItem.getId());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setupInstallView(itemView.getRightText(), listItem);
                    }
                });

            }

            @Override
            public void cancel() {
                listItem.setIsDownload(false);
                appCacheManage.getDownloadAppIds().remove(listItem.getId());

            }

            @Override
            public void percent(String percent) {
                rightText.setText(percent);
            }
        });
    }

    /**
     * ACTION_VIEW with the apk MIME type hands the file to the system package installer. NEW_TASK
     * is added to the intent, and any failure to start it shows a toast.
     */
    private void createInstallApp(File file){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            getActivity().startActivity(intent);
        }catch (Exception e){
            Toast.makeText(getActivity(), "安装失败！", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void sendBaiduEvent(String appName, String version, String funck){
    }

    /**
     * Runs on the scheduled executor thread and only sends message 0 to handler, which delivers it
     * on the handler's thread.
     */
    private class MyPageTask implements Runnable {

        @Override
        public void run() {

             handler.sendEmptyMessage(0);

        }
    }

    /**
     * Holds the view references found in doSetup; the other methods reach the screen only through
     * these fields.
     */
    public static class MarketModel extends ViewModel{


        private HeaderView headerViewPanel;
        private ListView listView;
        private LinearLayout layoutNoConnection;
        private Button noConnectBtn;


        public ListView getListView() {
            return listView;
        }

        public void setListView(ListView listView) {
            this.listView = listView;
        }

        public HeaderView getHeaderViewPanel() {
            return headerViewPanel;
        }

        public void setHeaderViewPanel(HeaderView headerViewPanel) {
            this.headerViewPanel = headerViewPanel;
        }

        public LinearLayout getLayoutNoConnection() {
            return layoutNoConnection;
        }

        public void setLayoutNoConnection(LinearLayout layoutNoConnection) {
            this.layoutNoConnection = layoutNoConnection;
        }

        public Button getNoConnectBtn() {
            return noConnectBtn;
        }

        public void setNoConnectBtn(Button noConnectBtn) {
            this.noConnectBtn = noConnectBtn;
        }
    }
}
