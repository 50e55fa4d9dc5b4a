/*
 * Sets up the screen for adding a dial gesture for a contact. It inflates the gesture layout,
 * collects the header, contact photo, contact name, hint text and gesture overlay into a model,
 * and titles the header. No listeners are attached here; the model only exposes the views for
 * other code to fill and observe.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.gesture.GestureOverlayView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class SettingGestureDialAdapter extends ViewAdapter<SettingGestureDialAdapter.SettingGestureDialModel> {

    public SettingGestureDialAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected SettingGestureDialModel doSetup() {
        Activity activity = getActivity();

        // 设置布局
        activity.setContentView(R.layout.gesture_dial_setting);
        SettingGestureDialModel model = new SettingGestureDialModel();
        // 公共头部信息布局
        HeaderView headerView = (HeaderView) activity.findViewById(R.id.header_view);
        model.setHeaderView(headerView);

        // 联系人头像
        model.setHeadPortrait((ImageView) activity.findViewById(R.id.iv_headPortrait));
        // 联系人名称
        model.setContactName((TextView) activity.findViewById(R.id.tv_contact_name));
        // 再次绘制手势提示
        model.setReplaceHiti((TextView) activity.findViewById(R.id.tv_replace_hiti));
        // 手势操作界面
        model.setGesturesOverlay((GestureOverlayView) activity.findViewById(R.id.gestures_overlay));

        model.getHeaderView().setMiddleView("添加手势");

        return model;
    }

    /**
     * Plain holder for the views found in doSetup. A getter returns null if the layout has no view
     * with the matching id.
     */
    public static class SettingGestureDialModel extends ViewModel {
        private HeaderView headerView;
        private ImageView headPortrait;
        private TextView contactName;
        private TextView replaceHiti;
        private GestureOverlayView gesturesOverlay;

        public HeaderView getHeaderView() {
            return this.headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public ImageView getHeadPortrait() {
            return this.headPortrait;
        }

        public void setHeadPortrait(ImageView headPortrait) {
            this.headPortrait = headPortrait;
        }

        public TextView getContactName() {
            return this.contactName;
        }

        public void setContactName(TextView contactName) {
            this.contactName = contactName;
        }

        public TextView getReplaceHiti() {
            return this.replaceHiti;
        }

        public void setReplaceHiti(TextView replaceHiti) {
            this.replaceHiti = replaceHiti;
        }

        public GestureOverlayView getGesturesOverlay() {
            return this.gesturesOverlay;
        }

        public void setGesturesOverlay(GestureOverlayView gesturesOverlay) {
            this.gesturesOverlay = gesturesOverlay;
        }
    }

}
