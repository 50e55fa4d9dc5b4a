/*
 * Builds the personalization settings screen: doSetup inflates the layout, stores the header and
 * two list containers in a DisplaySettingModel and sets the header title. addItemView then fills
 * the first container with rows through the model returned by getModel, so it relies on that model
 * already holding its layouts. It creates eight row builders and keeps them in the model, but
 * attaches only the default-first-screen row and the status-bar toggle. The toggle saves its state
 * through the shared PreferenceKeyManager and then notifies an optional callback held in the
 * model. A private helper starts or stops a background service depending on three permission
 * flags.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.setting.SettingListItem;

/**
 * The type parameter ties getModel to DisplaySettingModel, so the row code below reads typed
 * fields without casts.
 */
public class DisplaySettingAdapter extends ViewAdapter<DisplaySettingAdapter.DisplaySettingModel> {

    /**
     * Fetched once in the constructor from the core factory and used both by the status-bar toggle
     * and for the permission flags read in setupPTaskService.
     */
    private PreferenceKeyManager preferenceKeyManager;

    public DisplaySettingAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    }

    @Override
    protected DisplaySettingModel doSetup() {
        Activity activity = getActivity();
        // setContentView has to run before the findViewById calls below, because those lookups
        // search the layout it inflates; without it they would find nothing to cast.
        activity.setContentView(R.layout.display_setting_activity);

        DisplaySettingModel model = new DisplaySettingModel();

        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setUiListLayout((LinearLayout) activity.findViewById(R.id.ui_list_layout));
        model.setUiListLayoutEwm((LinearLayout) activity.findViewById(R.id.ui_list_layout_ewm));

        // The header's middle view gets the screen title; the header must already be stored in the
        // model for this call to reach it.
        model.getHeaderView().setMiddleView("个性化设置");

        return model;
    }

    /**
     * A fresh builder is created for every row on each call, so calling again replaces the
     * builders held in the model; unlike the fast-reply adapter, this method does not clear the
     * layout first.
     */
    public void addItemView() {
        getModel().setDefaultUiSetting(new SettingListItem(getActivity()).builder());
        getModel().setFontSizeSetting(new SettingListItem(getActivity()).builder());
        getModel().setCreateDesktopIcon(new SettingListItem(getActivity()).builder());
        getModel().setStatusbarShowEntry(new SettingListItem(getActivity()).builder());

        getModel().setDefaultDialApp(new SettingListItem(getActivity()).builder());
        getModel().setDefaultConcactApp(new SettingListItem(getActivity()).builder());
        getModel().setDefaultSmsApp(new SettingListItem(getActivity()).builder());
        getModel().setEwmSetting(new SettingListItem(getActivity()).builder());

        // Only this row and the status-bar row below are attached to uiListLayout; the other six
        // builders stay in the model without being attached here, and the ewm layout receives
        // nothing.
        getModel().getDefaultUiSetting().setDisplayName("默认首界面设置").setRightImage(R.drawable.ic_list_item_child_32).setDescription("拨号界面").attach(getModel().getUiListLayout(), false);
        // Captured by the click listener below, so the local must stay effectively final.
        PreferenceKeyManager.ContactSettings contactSettings = preferenceKeyManager.getContactSettings();
        // The right-hand icon reflects the stored flag at build time: the open icon when
        // stayOnStatusBar is true, the closed icon when it is false.
        getModel().getStatusbarShowEntry().setDisplayName("在状态栏显示快捷入口")
                .setRightImage(contactSettings.stayOnStatusBar().get() ? R.drawable.ic_call_details_black_open : R.drawable.ic_call_details_black_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored value is read on each click rather than cached, so the toggle
                        // flips whatever the preference holds now; for example, stored false gives
                        // state true, which is saved, shown with the open icon and then announced.
                        boolean state = !contactSettings.stayOnStatusBar().get();
                        contactSettings.stayOnStatusBar().set(state);
                        getModel().getStatusbarShowEntry().setRightImage(state ? R.drawable.ic_call_details_black_open : R.drawable.ic_call_details_black_close);
                        // The callback is optional; it runs with a null argument only after the
                        // preference is saved, so a listener reading the preference sees the new
                        // value.
                        if (getModel().getStayOnStatusBarClosure() != null) {
                            getModel().getStayOnStatusBarClosure().execute(null);
                        }
                    }
                }).attach(getModel().getUiListLayout(), false);

        preferenceKeyManager.getPermissionSettings();
    }

    /**
     * Starts the service named by the action string when at least one of the three default-app
     * flags is true and stops it when all three are false; for example, dial false, contact true
     * and sms false starts it.
     */
    private void setupPTaskService() {
        PreferenceKeyManager.PermissionSettings permissionSettings = preferenceKeyManager.getPermissionSettings();
        boolean settingDefaultDialApp = permissionSettings.settingDefaultDialApp().get();
        boolean settingDefaultContactApp = permissionSettings.settingDefaultContactApp().get();
        boolean settingDefaultSmsApp = permissionSettings.settingDefaultSmsApp().get();
        if (settingDefaultDialApp || settingDefaultContactApp || settingDefaultSmsApp) {
            getActivity().startService(new Intent("com.evlevio.pim.GTaskService"));
        } else {
            getActivity().stopService(new Intent("com.evlevio.pim.GTaskService"));
        }
    }

    /**
     * Holds the views found in doSetup, the row builders created in addItemView and the optional
     * status-bar callback; it has no logic of its own.
     */
    public static class DisplaySettingModel extends ViewModel {

        private HeaderView headerView;

        private LinearLayout uiListLayout;

        private LinearLayout uiListLayoutEwm;
        
        /**
         * doSetup never sets this field, so it stays null unless a caller sets it.
         */
        private LinearLayout permissionListLayout;

        private SettingListItem.ListItemBuilder defaultUiSetting;
        
        private SettingListItem.ListItemBuilder ewmSetting;

        private SettingListItem.ListItemBuilder fontSizeSetting;

        private SettingListItem.ListItemBuilder createDesktopIcon;

        private SettingListItem.ListItemBuilder defaultDialApp;

        private SettingListItem.ListItemBuilder defaultConcactApp;

        private SettingListItem.ListItemBuilder defaultSmsApp;

        private SettingListItem.ListItemBuilder statusbarShowEntry;

        /**
         * Optional hook run by the status-bar toggle after each change; null means nobody is
         * notified.
         */
        private Closure<String> stayOnStatusBarClosure;

        public Closure<String> getStayOnStatusBarClosure() {
            return stayOnStatusBarClosure;
        }

        public void setStayOnStatusBarClosure(Closure<String> stayOnStatusBarClosure) {
            this.stayOnStatusBarClosure = stayOnStatusBarClosure;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public LinearLayout getUiListLayout() {
            return uiListLayout;
        }

        public void setUiListLayout(LinearLayout uiListLayout) {
            this.uiListLayout = uiListLayout;
        }

        public LinearLayout getPermissionListLayout() {
			return permissionListLayout;
		}

		public void setPermissionListLayout(LinearLayout permissionListLayout) {
			this.permissionListLayout = permissionListLayout;
		}

		public SettingListItem.ListItemBuilder getDefaultUiSetting() {
            return defaultUiSetting;
        }

        public void setDefaultUiSetting(SettingListItem.ListItemBuilder defaultUiSetting) {
            this.defaultUiSetting = defaultUiSetting;
        }

        public SettingListItem.ListItemBuilder getFontSizeSetting() {
            return fontSizeSetting;
        }

        public void setFontSizeSetting(SettingListItem.ListItemBuilder fontSizeSetting) {
            this.fontSizeSetting = fontSizeSetting;
        }

        public SettingListItem.ListItemBuilder getCreateDesktopIcon() {
            return createDesktopIcon;
        }

        public void setCreateDesktopIcon(SettingListItem.ListItemBuilder createDesktopIcon) {
            this.createDesktopIcon = createDesktopIcon;
        }

        public SettingListItem.ListItemBuilder getStatusbarShowEntry() {
            return statusbarShowEntry;
        }

        public void setStatusbarShowEntry(SettingListItem.ListItemBuilder statusbarShowEntry) {
            this.statusbarShowEntry = statusbarShowEntry;
        }

        public SettingListItem.ListItemBuilder getDefaultDialApp() {
            return defaultDialApp;
        }

        public void setDefaultDialApp(SettingListItem.ListItemBuilder defaultDialApp) {
            this.defaultDialApp = defaultDialApp;
        }

        public SettingListItem.ListItemBuilder getDefaultConcactApp() {
            return defaultConcactApp;
        }

        public void setDefaultConcactApp(SettingListItem.ListItemBuilder defaultConcactApp) {
            this.defaultConcactApp = defaultConcactApp;
        }

        public SettingListItem.ListItemBuilder getDefaultSmsApp() {
            return defaultSmsApp;
        }

        public void setDefaultSmsApp(SettingListItem.ListItemBuilder defaultSmsApp) {
            this.defaultSmsApp = defaultSmsApp;
        }

        public SettingListItem.ListItemBuilder getEwmSetting() {
			return ewmSetting;
		}

		public void setEwmSetting(SettingListItem.ListItemBuilder ewmSetting) {
			this.ewmSetting = ewmSetting;
		}

		public LinearLayout getUiListLayoutEwm() {
			return uiListLayoutEwm;
		}

		public void setUiListLayoutEwm(LinearLayout uiListLayoutEwm) {
			this.uiListLayoutEwm = uiListLayoutEwm;
		}
    }
}
