package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.setting.SettingListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话提醒界面：稍后提醒的时间选项，或短信提醒的快速回复选项；每个选项的tag为其文字
 */
public class CallRemindViewAdapter extends ViewAdapter<CallRemindViewAdapter.CallRemindViewModel> {

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    public CallRemindViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected CallRemindViewModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.call_remind_activity);
        CallRemindViewModel model = new CallRemindViewModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setListLayout((LinearLayout) activity.findViewById(R.id.list_layout));
        return model;
    }

    /**
     * 添加选项：稍后提醒为15分钟、30分钟、1小时；短信提醒为各条快速回复；最后一项都是自定义
     */
    public void addSettingView(boolean isLate) {
        CallRemindViewModel model = getModel();
        LinearLayout listLayout = model.getListLayout();
        listLayout.removeAllViews();
        if (isLate) {
            model.setSettingItemView1(addItem(listLayout, "15分钟后"));
            model.setSettingItemView2(addItem(listLayout, "30分钟后"));
            model.setSettingItemView3(addItem(listLayout, "1小时后"));
        } else {
            List<View> views = new ArrayList<View>();
            String[] messages = preferenceKeyManager.getMessageSettings().fastReplyMessages().get();
            if (messages != null) {
                for (String message : messages) {
                    views.add(addItem(listLayout, message));
                }
            }
            model.setCreateimtemViewList(views);
        }
        model.setSettingItemView4(addItem(listLayout, "自定义"));
    }

    private View addItem(LinearLayout listLayout, String text) {
        SettingListItem item = new SettingListItem(getActivity(), text);
        item.builder().setDisplayName(text).attach(listLayout);
        return item.getView();
    }

    public static class CallRemindViewModel extends ViewModel {
        private HeaderView headerView;
        private LinearLayout listLayout;
        private View settingItemView1;
        private View settingItemView2;
        private View settingItemView3;
        private View settingItemView4;
        private List<View> createimtemViewList;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public LinearLayout getListLayout() {
            return listLayout;
        }

        public void setListLayout(LinearLayout listLayout) {
            this.listLayout = listLayout;
        }

        public View getSettingItemView1() {
            return settingItemView1;
        }

        public void setSettingItemView1(View settingItemView1) {
            this.settingItemView1 = settingItemView1;
        }

        public View getSettingItemView2() {
            return settingItemView2;
        }

        public void setSettingItemView2(View settingItemView2) {
            this.settingItemView2 = settingItemView2;
        }

        public View getSettingItemView3() {
            return settingItemView3;
        }

        public void setSettingItemView3(View settingItemView3) {
            this.settingItemView3 = settingItemView3;
        }

        public View getSettingItemView4() {
            return settingItemView4;
        }

        public void setSettingItemView4(View settingItemView4) {
            this.settingItemView4 = settingItemView4;
        }

        public List<View> getCreateimtemViewList() {
            return createimtemViewList;
        }

        public void setCreateimtemViewList(List<View> createimtemViewList) {
            this.createimtemViewList = createimtemViewList;
        }
    }
}
