/*
 * Builds and drives the settings home screen: it inflates one layout, collects its views into a
 * model, and lays out a grid of icon shortcuts across three column layouts. Setup runs in stages
 * that must come in order. doSetup fills the model and the manager fields,
 * initSettingHomeMenuViews creates one icon builder per shortcut, and addAllViews gives each
 * builder its image and text and registers it in itemsMap under an item name. A background job
 * then gets an ordered list of item positions from the status manager, and attachItems places each
 * registered builder whose channel is CORE into the next column in turn. The same
 * clear-and-reattach path runs again whenever tryToResetItemStatus is called.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.PersonCenterItemStatusManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.impl.DefaultPersonCenterItemStatusManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.NameCardHeaderView;
import com.evlevio.pim.ui.view.banner.BannerView;
import com.evlevio.pim.ui.view.setting.SettingIconButtonItem;
import com.evlevio.pim.ui.view.setting.SettingListItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter that owns a SettingHomeViewModel. Its public manager fields and itemsMap are read and
 * written by its own methods and are also open to callers.
 */
public class SettingHomeViewAdapter extends ViewAdapter<SettingHomeViewAdapter.SettingHomeViewModel>{
    private static final Log logger = Log.build(SettingHomeViewAdapter.class);
    private ToastTool toastTool;
    /**
     * Assigned in doSetup. getAccountKey dereferences it, so getAccountKey must not be called
     * before doSetup has run.
     */
    public PimAccountManager accountManager;
    public PreferenceKeyManager preferenceKeyManager;
    /**
     * Both are read from preferenceKeyManager once in doSetup, so they hold the objects returned
     * at setup time and are not fetched again by this class.
     */
    public PreferenceKeyManager.SyncSetting syncSetting;
    public PreferenceKeyManager.ContactSettings contactSettings;
    /**
     * Unlike the other managers, this one is taken from the factory when the adapter is
     * constructed, so it is ready before doSetup. Both background jobs call it.
     */
    public PersonCenterItemStatusManager itemStatusManager = CoreManagerFactory.getInstance()
            .getPersonCenterItemStatusManager();
    /**
     * Set during doSetup by setSettingChangeExplainMethod and kept as a field so the close
     * button's listener can reach it later.
     */
    public RelativeLayout settingChangeExplainLayout;
    /**
     * Maps an ItemNames value to the icon builder for that shortcut. attachItems looks names up
     * here, so a name no add method has put is skipped. A second put under the same key replaces
     * the earlier builder.
     */
    public Map<String, SettingIconButtonItem.ListItemBuilder> itemsMap = new HashMap<>();
    /**
     * Holds the views and item builders of the screen. doSetup fills the layout fields from the
     * inflated layout, and initSettingHomeMenuViews fills the icon builders.
     */
    public static class SettingHomeViewModel extends ViewModel {
        private HeaderView headerView;
        private LinearLayout settingTopMenuLeftLayout;
        private LinearLayout settingTopMenuRightLayout;
        private LinearLayout layoutAllSetting;
        private LinearLayout memberToRemind;
        private LinearLayout layoutAllSettingRight;
        private NameCardHeaderView nameCardHeaderView;
        private RelativeLayout myCardLayout;
        private SettingListItem.ListItemBuilder richScanTopMenu;
        private SettingListItem.ListItemBuilder searchEwmItemRow;
        private SettingListItem.ListItemBuilder contactSyncTopMenu;
        private SettingListItem.ListItemBuilder phonMeetChatTopMenu;
        private SettingListItem.ListItemBuilder contactsDeWeight;
        private SettingListItem.ListItemBuilder changePhoneItemRow;
        private SettingListItem.ListItemBuilder changeContactItemRow;
        private SettingListItem.ListItemBuilder noteBookSharedManage;
        private SettingListItem.ListItemBuilder systemSettingItemRow;
        private SettingListItem.ListItemBuilder internetMessageTopMenu;
        private SettingListItem.ListItemBuilder messageCenterTopMenu;
        private SettingListItem.ListItemBuilder crankCallTopMenu;
        private LinearLayout settingHomeMenuLeftLayout;
        private LinearLayout settingHomeMenuMiddleLayout;
        private LinearLayout settingHomeMenuRightLayout;
        private SettingIconButtonItem.ListItemBuilder settingHomeContactSync;
        private SettingIconButtonItem.ListItemBuilder settingHomeSgj;
        private SettingIconButtonItem.ListItemBuilder settingHomeCrankCall;
        private SettingIconButtonItem.ListItemBuilder settingHomeNetMessage;
        private SettingIconButtonItem.ListItemBuilder settingHomeScanCard;
        private SettingIconButtonItem.ListItemBuilder settingHomeShareCards;
        private SettingIconButtonItem.ListItemBuilder settingHomeMemberCenter;
        private SettingIconButtonItem.ListItemBuilder settingHomeReceivedCards;
        private SettingIconButtonItem.ListItemBuilder settingHomeOnlineService;
        private SettingIconButtonItem.ListItemBuilder settingHomeImportExport;
        private SettingIconButtonItem.ListItemBuilder settingHomeUpdateApp;
        private SettingListItem.ListItemBuilder feedbackItemRow;
        private SettingListItem.ListItemBuilder aboutItemRow;
        private ImageView settingHomeAdBgImage;
        private ListView settingHomeAdList;
        private WebView settingHomeAdWebview;
        private BannerView bannerView;
        private TextView VIPMsg;
        private TextView tvSetting;
        private LinearLayout lineSetting;
        private LinearLayout lineSettingVisitor;
        private LinearLayout lineSettingNull;
        private RelativeLayout settingAdLayout;
        public TextView getTvSetting() {
            return tvSetting;
        }
        public void setTvSetting(TextView tvSetting) {
            this.tvSetting = tvSetting;
        }

        public LinearLayout getLineSetting() {
            return lineSetting;
        }

        public void setLineSetting(LinearLayout lineSetting) {
            this.lineSetting = lineSetting;
        }

        public LinearLayout getLineSettingVisitor() {
            return lineSettingVisitor;
        }

        public void setLineSettingVisitor(LinearLayout lineSettingVisitor) {
            this.lineSettingVisitor = lineSettingVisitor;
        }

        public void setLineSettingNull(LinearLayout lineSettingNull) {
            this.lineSettingNull = lineSettingNull;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public void setSettingTopMenuLeftLayout(LinearLayout settingTopMenuLeftLayout) {
            this.settingTopMenuLeftLayout = settingTopMenuLeftLayout;
        }

        public void setSettingTopMenuRightLayout(LinearLayout settingTopMenuRightLayout) {
            this.settingTopMenuRightLayout = settingTopMenuRightLayout;
        }

        public void setLayoutAllSetting(LinearLayout layoutAllSetting) {
            this.layoutAllSetting = layoutAllSetting;
        }

        public void setMemberToRemind(LinearLayout memberToRemind) {
            this.memberToRemind = memberToRemind;
        }

        public LinearLayout getMemberToRemind() {
            return memberToRemind;
        }

        public void setLayoutAllSettingRight(LinearLayout layoutAllSettingRight) {
            this.layoutAllSettingRight = layoutAllSettingRight;
        }

        public SettingListItem.ListItemBuilder getContactsDeWeight() {
            return contactsDeWeight;
        }

        public void setVIPMsg(TextView VIPMsg) {
            this.VIPMsg = VIPMsg;
        }
        public void setNameCardHeaderView(NameCardHeaderView nameCardHeaderView) {
            this.nameCardHeaderView = nameCardHeaderView;
        }

        public NameCardHeaderView getNameCardHeaderView() {
            return nameCardHeaderView;
        }

        public LinearLayout getSettingHomeMenuLeftLayout() {
            return settingHomeMenuLeftLayout;
        }

        public void setSettingHomeMenuLeftLayout(LinearLayout settingHomeMenuLeftLayout) {
            this.settingHomeMenuLeftLayout = settingHomeMenuLeftLayout;
        }

        public LinearLayout getSettingHomeMenuMiddleLayout() {
            return settingHomeMenuMiddleLayout;
        }

        public void setSettingHomeMenuMiddleLayout(LinearLayout settingHomeMenuMiddleLayout) {
            this.settingHomeMenuMiddleLayout = settingHomeMenuMiddleLayout;
        }

        public LinearLayout getSettingHomeMenuRightLayout() {
            return settingHomeMenuRightLayout;
        }

        public void setSettingHomeMenuRightLayout(LinearLayout settingHomeMenuRightLayout) {
            this.settingHomeMenuRightLayout = settingHomeMenuRightLayout;
        }

        public SettingIconButtonItem.ListItemBuilder getSettingHomeContactSync() {
            return settingHomeContactSync;
        }

        public void setSettingHomeContactSync(SettingIconButtonItem.ListItemBuilder settingHomeContactSync) {
            this.settingHomeContactSync = settingHomeContactSync;
        }

        public SettingIconButtonItem.ListItemBuilder getSettingHomeSgj() {
            return settingHomeSgj;
        }

        public void setSettingHomeSgj(SettingIconButtonItem.ListItemBuilder settingHomeSgj) {
            this.settingHomeSgj = settingHomeSgj;
        }

        public SettingIconButtonItem.ListItemBuilder getSettingHomeCrankCall() {
            return settingHomeCrankCall;
        }

        public void setSettingHomeCrankCall(SettingIconButtonItem.ListItemBuilder settingHomeCrankCall) {
            this.settingHomeCrankCall = settingHomeCrankCall;
        }

        public SettingIconButtonItem.ListItemBuilder getSettingHomeNetMessage() {
            return settingHomeNetMessage;
        }

        public void setSettingHomeNetMessage(SettingIconButtonItem.ListItemBuilder settingHomeNetMessage) {
            this.settingHomeNetMessage = settingHomeNetMessage;
        }

        public SettingIconButtonItem.ListItemBuilder getSettingHomeScanCard() {
            return settingHomeScanCard;
        }

        public void setSettingHomeScanCard(SettingIconButtonItem.ListItemBuilder settingHomeScanCard) {
            this.settingHomeScanCard = settingHomeScanCard;
        }

        public SettingIconButtonItem.ListItemBuilder getSettingHomeShareCards() {
            return settingHomeShareCards;
        }

        public void setSettingHomeShareCards(SettingIconButtonItem.ListItemBuilder settingHomeShareCards) {
            this.settingHomeShareCards = settingHomeShareCards;
        }

        public SettingIconButtonItem.ListItemBuilder getSettingHomeMemberCenter() {
            return settingHomeMemberCenter;
        }

        public SettingIconButtonItem.ListItemBuilder getSettingHomeReceivedCards() {
            return settingHomeReceivedCards;
        }

        public void setSettingHomeReceivedCards(SettingIconButtonItem.ListItemBuilder settingHomeReceivedCards) {
            this.settingHomeReceivedCards = settingHomeReceivedCards;
        }

        public SettingIconButtonItem.ListItemBuilder getSettingHomeOnlineService() {
            return settingHomeOnlineService;
        }

        public void setSettingHomeOnlineService(SettingIconButtonItem.ListItemBuilder settingHomeOnlineService) {
            this.settingHomeOnlineService = settingHomeOnlineService;
        }

        public SettingIconButtonItem.ListItemBuilder getSettingHomeImportExport() {
            return settingHomeImportExport;
        }

        public void setSettingHomeImportExport(SettingIconButtonItem.ListItemBuilder settingHomeImportExport) {
            this.settingHomeImportExport = settingHomeImportExport;
        }

        public SettingIconButtonItem.ListItemBuilder getSettingHomeUpdateApp() {
            return settingHomeUpdateApp;
        }

        public void setSettingHomeUpdateApp(SettingIconButtonItem.ListItemBuilder settingHomeUpdateApp) {
            this.settingHomeUpdateApp = settingHomeUpdateApp;
        }

        public ImageView getSettingHomeAdBgImage() {
            return settingHomeAdBgImage;
        }

        public void setSettingHomeAdBgImage(ImageView settingHomeAdBgImage) {
            this.settingHomeAdBgImage = settingHomeAdBgImage;
        }

        public void setSettingHomeAdList(ListView settingHomeAdList) {
            this.settingHomeAdList = settingHomeAdList;
        }

        public void setSettingHomeAdWebview(WebView settingHomeAdWebview) {
            this.settingHomeAdWebview = settingHomeAdWebview;
        }

        public BannerView getBannerView() {
            return bannerView;
        }

        public void setBannerView(BannerView bannerView) {
            this.bannerView = bannerView;
        }

        public RelativeLayout getSettingAdLayout() {
            return settingAdLayout;
        }

        public void setSettingAdLayout(RelativeLayout settingAdLayout) {
            this.settingAdLayout = settingAdLayout;
        }
    }

    /**
     * Only passes the activity and theme to the superclass and gets a toast helper. Views and
     * managers are not created until doSetup.
     */
    public SettingHomeViewAdapter(final Activity activity, Theme theme) {
        super(activity, theme);
        toastTool = ToastTool.getToast(activity);
    }

    /**
     * Returns the key of the pair that accountManager.hasAccount gives back, or null when that
     * call returns null.
     */
    public String getAccountKey() {
        KeyValuePare pare = accountManager.hasAccount();
        return pare != null ? pare.key : null;
    }

    @Override
    @SuppressLint("WrongViewCast")
    protected SettingHomeViewModel doSetup() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with a null parent, so the root is not attached to any container here. setRoot
        // then hands it to the model.
        View view = inflater.inflate(R.layout.setting_home_activity, null);

        // Managers are fetched here rather than in the constructor. syncSetting and
        // contactSettings are read from preferenceKeyManager right after, so it must be assigned
        // first.
        accountManager = CoreManagerFactory.getInstance().getAccountManager();
        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
        syncSetting = preferenceKeyManager.getSyncSetting();
        contactSettings = preferenceKeyManager.getContactSettings();

        SettingHomeViewModel settingLayoutView = new SettingHomeViewModel();
        settingLayoutView.setRoot(view);
        // Each findViewById result is cast to the type the model field expects. If a layout change
        // swaps a view's type, setup fails here with a ClassCastException.
        settingLayoutView.setHeaderView((HeaderView) view.findViewById(R.id.header_view));

        settingLayoutView.setSettingTopMenuLeftLayout((LinearLayout) view.findViewById(R.id.setting_home_top_linear_left));
        settingLayoutView.setSettingTopMenuRightLayout((LinearLayout) view.findViewById(R.id.setting_home_top_linear_right));
        settingLayoutView.setLayoutAllSetting((LinearLayout) view.findViewById(R.id.all_setting_linear_left));
        settingLayoutView.setLayoutAllSettingRight((LinearLayout) view.findViewById(R.id.all_setting_linear_right));
        settingLayoutView.setNameCardHeaderView((NameCardHeaderView) view.findViewById(R.id.namecard_header_view));
        settingLayoutView.setMemberToRemind((LinearLayout) view.findViewById(R.id.member_to_remind));
        settingLayoutView.setVIPMsg((TextView) view.findViewById(R.id.vip_msg));

        //settingChangeExplainMethod
        setSettingChangeExplainMethod(view);

        // The three column containers that attachItems fills. clearItems empties them before each
        // refill.
        settingLayoutView.setSettingHomeMenuLeftLayout((LinearLayout) view.findViewById(R.id.setting_home_top_menu_left));
        settingLayoutView.setSettingHomeMenuMiddleLayout((LinearLayout) view.findViewById(R.id.setting_home_top_menu_middle));
        settingLayoutView.setSettingHomeMenuRightLayout((LinearLayout) view.findViewById(R.id.setting_home_top_menu_right));

        settingLayoutView.setSettingHomeAdList((ListView) view.findViewById(R.id.setting_home_ad_list));
        settingLayoutView.setSettingHomeAdWebview((WebView) view.findViewById(R.id.setting_home_ad_webview));

        settingLayoutView.setLineSetting((LinearLayout) view.findViewById(R.id.line_setting));
        settingLayoutView.setLineSettingVisitor((LinearLayout) view.findViewById(R.id.line_setting_visitor));
        settingLayoutView.setLineSettingNull((LinearLayout) view.findViewById(R.id.line_setting_null));

        // The prompt TextView gets its text from getClickableSpan. LinkMovementMethod is what
        // delivers touches to the ClickableSpan; without it, the link text would not respond.
        settingLayoutView.setTvSetting((TextView) view.findViewById(R.id.sorry_no_trust_prompt));
        settingLayoutView.getTvSetting().setText(getClickableSpan());
        settingLayoutView.getTvSetting().setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight colour stops the TextView from painting a coloured background
        // over the span while it is pressed.
        settingLayoutView.getTvSetting().setHighlightColor(PimApplication.getContext().getResources().getColor(android.R.color.transparent));

        settingLayoutView.setSettingAdLayout((RelativeLayout) view.findViewById(R.id.setting_home_ad_layout));

        return settingLayoutView;
    }

    /**
     * Builds the no-permission prompt from three lines. The last line, which invites the user to
     * go to settings, is underlined, coloured and clickable. Every span starts right after the
     * second newline and runs to the end of the text.
     */
    private SpannableString getClickableSpan() {
        String regret = "很遗憾，未能获得您的信任。";
        String instructions = "如需恢复使用本功能，请前往手机--应用--权限管理菜单中开启“读写手机储存”权限。";
        String settingsLink = "前往设置";
        // The lines are joined with single newline characters, so each separator adds exactly one
        // to the offsets computed below.
        String message = regret + "\n" + instructions + "\n" + settingsLink;
        SpannableString spanMsg = new SpannableString(message);

        // The start offset is the length of regret, the newline and instructions, which is the
        // index where the second newline sits. The spans therefore include that newline as well
        // as settingsLink.
        spanMsg.setSpan(new UnderlineSpan(), (regret + "\n" + instructions ).length(), message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Uses the same start and end as the underline span. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge outside the span.
        spanMsg.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens the permission settings through Device, passing the hosting activity and
                // request code 101.
                Device.openPermissionSetting(getActivity(), 101);
            }

            // This override does not call super, so the default link colour is never applied to
            // the paint. Only the underline is set, which lets the ForegroundColorSpan colour
            // show.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, (regret + "\n" + instructions ).length(), message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Applies a fixed colour over the same range as the underline and click spans.
        spanMsg.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5f01")), (regret + "\n" + instructions).length(), message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return  spanMsg;
    }

    /**
     * Finds the explain layout and its close button in the given root and wires the button to hide
     * the layout. GONE also frees the layout's space, and nothing in this class shows it again.
     */
    private void setSettingChangeExplainMethod(View view){
        settingChangeExplainLayout = (RelativeLayout) view.findViewById(R.id.setting_home_change_explain_layout);
        ImageView settingChangeExplainButton = (ImageView) view.findViewById(R.id.setting_home_change_explain_button);
        settingChangeExplainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingChangeExplainLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Must run before addAllViews, because the add methods dereference the builders created here
     * and would otherwise meet null.
     */
    public void initAllViews(Context context){
        initSettingHomeMenuViews(context);
    }

    /**
     * Creates a new SettingIconButtonItem with the given context for each of ten shortcuts and
     * stores its builder in the model. Calling this again replaces the builders, but itemsMap
     * entries made earlier still point at the old ones.
     */
    public void initSettingHomeMenuViews(Context context) {
        getModel().setSettingHomeContactSync(
                new SettingIconButtonItem(context).builder());
        getModel().setSettingHomeSgj(
                new SettingIconButtonItem(context).builder());
        getModel().setSettingHomeCrankCall(
                new SettingIconButtonItem(context).builder());
        getModel().setSettingHomeNetMessage(
                new SettingIconButtonItem(context).builder());
        getModel().setSettingHomeScanCard(
                new SettingIconButtonItem(context).builder());
        getModel().setSettingHomeShareCards(
                new SettingIconButtonItem(context).builder());
        getModel().setSettingHomeReceivedCards(
                new SettingIconButtonItem(context).builder());
        getModel().setSettingHomeOnlineService(
                new SettingIconButtonItem(context).builder());
        getModel().setSettingHomeImportExport(
                new SettingIconButtonItem(context).builder());
        getModel().setSettingHomeUpdateApp(
                new SettingIconButtonItem(context).builder());
    }

    /**
     * Registers the shortcuts first, then starts the job that loads item positions. The job's
     * completion looks names up in itemsMap, and this order has the map filled before the job is
     * even started.
     */
    public void addAllViews(Context context) {
        addSettingHomeMenu(context);
        //init item
        initItemStatus();
    }

    /**
     * This call order only sets the order of puts into itemsMap. Where each shortcut appears on
     * screen comes from the position list, not from this order.
     */
    private void addSettingHomeMenu(Context context){
        addContactSyncMenu(context);
        addTimeMachineMenu();
        addShareCardsMenu(context);
        addCrankCallMenu(context);
        addRichScanMenu(context);
        addNetMessageMenu(context);
        addOnlineService(context);
        addImportExport(context);
        addUpdateApp(context);
    }

    /**
     * Sets the icon and label on the builder and registers it under the TXLBF name. The add
     * methods below follow the same pattern, each with its own name.
     */
    private void addContactSyncMenu(Context context){
        getModel().getSettingHomeContactSync().setIconItemImage(R.drawable.ic_setting_sync)
                .setIconItemText("通讯录备份");
        // The key is the enum constant's getValue. attachItems compares it with
        // ItemPosition.itemName, so the two strings must match exactly for the item to appear.
        itemsMap.put(DefaultPersonCenterItemStatusManager.ItemNames.TXLBF.getValue(), getModel().getSettingHomeContactSync());
    }

    private void addTimeMachineMenu() {
        getModel().getSettingHomeSgj().setIconItemImage(R.drawable.ic_setting_timemachine)
                .setIconItemText("时光倒流");
        itemsMap.put(DefaultPersonCenterItemStatusManager.ItemNames.SGJ.getValue(), getModel().getSettingHomeSgj());
    }

    private void addCrankCallMenu(Context context) {
        getModel().getSettingHomeCrankCall().setIconItemImage(R.drawable.ic_setting_crank_call)
                .setIconItemText("骚扰拦截");
        itemsMap.put(DefaultPersonCenterItemStatusManager.ItemNames.SRLJ.getValue(), getModel().getSettingHomeCrankCall());
    }

    private void addRichScanMenu(Context context) {
        getModel().getSettingHomeScanCard().setIconItemImage(R.drawable.ic_setting_scan_card)
                .setIconItemText("扫名片");
        itemsMap.put(DefaultPersonCenterItemStatusManager.ItemNames.SMP.getValue(), getModel().getSettingHomeScanCard());
    }

    private void addNetMessageMenu(Context context) {
        getModel().getSettingHomeNetMessage().setIconItemImage(R.drawable.ic_setting_net_sms)
                .setIconItemText("网络短信");
        itemsMap.put(DefaultPersonCenterItemStatusManager.ItemNames.WLDX.getValue(), getModel().getSettingHomeNetMessage());
    }

    private void addShareCardsMenu(Context context) {
        getModel().getSettingHomeShareCards().setIconItemImage(R.drawable.ic_setting_share_cards)
                .setIconItemText("我的分享");
        itemsMap.put(DefaultPersonCenterItemStatusManager.ItemNames.FXTXL.getValue(), getModel().getSettingHomeShareCards());
    }

    private void addOnlineService(Context context) {
        getModel().getSettingHomeOnlineService().setIconItemImage(R.drawable.ic_setting_online_service)
                .setIconItemText("在线客服");
        itemsMap.put(DefaultPersonCenterItemStatusManager.ItemNames.ZXKF.getValue(), getModel().getSettingHomeOnlineService());
    }

    private void addImportExport(Context context) {
        getModel().getSettingHomeImportExport().setIconItemImage(R.drawable.ic_setting_import_export)
                .setIconItemText("导入导出");
        itemsMap.put(DefaultPersonCenterItemStatusManager.ItemNames.DRDC.getValue(), getModel().getSettingHomeImportExport());
    }

    private void addUpdateApp(Context context) {
        getModel().getSettingHomeUpdateApp().setIconItemImage(R.drawable.ic_setting_update_app)
                .setIconItemText("检查更新");
        itemsMap.put(DefaultPersonCenterItemStatusManager.ItemNames.JCGX.getValue(), getModel().getSettingHomeUpdateApp());
    }


    /**
     * Returns true as soon as any network reported by getAllNetworkInfo is in the CONNECTED state.
     * Returns false if the service is missing, the array is null or empty, or no network is
     * connected.
     */
    public boolean isNetworkAvailable(Activity activity)
    {
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
        {
            return false;
        }
        else
        {
            // 获取网络连接管理的对象
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null && info.length > 0)
            {
                for (int i = 0; i < info.length; i++)
                {
                    // Prints each network's state and type name to standard output before checking
                    // it, so every network up to and including the first connected one is printed.
                    System.out.println(i + "===状态===" + info[i].getState());
                    System.out.println(i + "===类型===" + info[i].getTypeName());
                    // 判断当前网络状态是否为连接状态
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same flow as initItemStatus, but asks the manager to reset the positions. A null list leaves
     * the current grid as it is.
     */
    public void tryToResetItemStatus() {
        new Runner<Object>(new BackgroundJob() {
            // Written by run and read by onComplete of the same job instance. Each call makes a
            // new job, so overlapping calls do not share this list.
            List<DefaultPersonCenterItemStatusManager.ItemPosition> list = null;
            @Override
            public void prepare(Runner.Info info) {
            }

            @Override
            public Object run(Runner.Info info) {
                // Only the manager call happens in run. The views are touched only in onComplete.
                list = itemStatusManager.resetItemStatus();
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object o) {
                if (list != null) {
                    // The columns are emptied first, so the new list replaces what they already
                    // hold rather than following it.
                    clearItems();
                    attachItems(list);
                }
            }
        }).execute();
    }

    //init item status
    private void initItemStatus() {
        new Runner<Object>(new BackgroundJob() {
            List<DefaultPersonCenterItemStatusManager.ItemPosition> list = null;
            @Override
            public void prepare(Runner.Info info) {
            }

            @Override
            public Object run(Runner.Info info) {
                // Asks the manager for the initial item positions. A null result means nothing is
                // redrawn.
                list = itemStatusManager.initItemStatus();
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object o) {
                if (list != null) {
                    clearItems();
                    attachItems(list);
                }
            }
        }).execute();
    }

    /**
     * Empties all three columns. It relies on the column layouts stored in the model by doSetup.
     */
    private void clearItems() {
        getModel().getSettingHomeMenuLeftLayout().removeAllViews();
        getModel().getSettingHomeMenuMiddleLayout().removeAllViews();
        getModel().getSettingHomeMenuRightLayout().removeAllViews();
    }

    /**
     * Walks the list in order and gives each CORE item the next column in a left, middle, right
     * cycle. Example: CORE items A, B, C and D, with a non-CORE item E between B and C, go to
     * left, middle, right and left. E does not advance index.
     */
    private void attachItems(List<DefaultPersonCenterItemStatusManager.ItemPosition> list) {
        int index = 0;

        for (DefaultPersonCenterItemStatusManager.ItemPosition iteratorItem :list){
            // A name with no registered builder gives null here, such as HYZX in the defaults.
            SettingIconButtonItem.ListItemBuilder itemWrap = itemsMap.get(iteratorItem.itemName);
            //主页通道
            if (itemWrap != null && iteratorItem.channel == DefaultPersonCenterItemStatusManager.Chanel.CORE.getValue()) {
                // The post-increment passes the current index to getItemTopLayouts and then
                // advances it, so the first placed item goes to column 0.
                itemWrap.attach(getItemTopLayouts(index ++), false);
                // after the third column start again from the left one
                if ((index == 3)) index = 0;
            }
        }
    }

    /**
     * Maps 0 to the left column and 1 to the middle. Any other value, including 2, gives the right
     * column, so this method never returns null for an out-of-range index.
     */
    private LinearLayout getItemTopLayouts(int index) {
        if (index == 0) return getModel().getSettingHomeMenuLeftLayout();
        else if (index == 1) return getModel().getSettingHomeMenuMiddleLayout();
        else return getModel().getSettingHomeMenuRightLayout();
    }

}
