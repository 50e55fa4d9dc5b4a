/*
 * Builds the screen shown for contacts when access is refused. doSetup inflates the layout and
 * keeps its header in a ContactListViewModel. Only while the static flag is false does it also set
 * the root view, title the header, hide the header's left, right and right-next views, and put
 * getClickableSpan text into the prompt. The tappable last line of that text hands the activity to
 * Device.openPermissionSetting.
 */
package com.evlevio.pim.ui.adapter.nopermission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.R;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class RefusedContactListViewAdapter extends ViewAdapter<RefusedContactListViewAdapter.ContactListViewModel> {

    /**
     * Static and shared by all instances. When true, doSetup leaves the model without a root view
     * or prompt TextView.
     */
    public static boolean flag = true;

    public RefusedContactListViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        // Handler() ties itself to the current thread's Looper and throws where that thread has
        // none.
        handler = new Handler();
    }

    @SuppressLint("InflateParams")
    @Override
    protected ContactListViewModel doSetup() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_refused_contact_list, null);
        ContactListViewModel model = new ContactListViewModel();

        HeaderView headerViewPanel = view.findViewById(R.id.header_view);
        model.setHeaderViewPanel(headerViewPanel);

        if(!flag){
            model.setRoot(view);
            TextView textView = view.findViewById(R.id.sorry_no_trust_prompt);
            model.setTvSetting(textView);
            model.getTvSetting().setText(getClickableSpan());
            model.getTvSetting().setMovementMethod(LinkMovementMethod.getInstance());
            // The transparent highlight stops LinkMovementMethod from painting a background behind
            // the tapped link.
            model.getTvSetting().setHighlightColor(PimApplication.getContext().getResources().getColor(android.R.color.transparent));
            model.getHeaderViewPanel().setMiddleView("联系人");
            model.getHeaderViewPanel().getLeftView().setVisibility(View.GONE);
            model.getHeaderViewPanel().getRightView().setVisibility(View.GONE);
            model.getHeaderViewPanel().getRightNextView().setVisibility(View.GONE);
        }


        return model;
    }

    private SpannableString getClickableSpan() {
        // Offsets 67 to 72 depend on this exact text. The four spaces after the first line break
        // shift everything 4 places past the call-log text, and two quoted permission names
        // follow. That puts the full stop at 66, so the span covers the last line break and the
        // four final characters, ending at the length of 72.
        SpannableString spanableInfo =  new SpannableString("很遗憾，未能获得您的信任。\n    如需恢复使用本功能，请前往手机--应用--权限管理菜单中开启“联系人读写”和“访问手机账户”权限。\n前往设置");
        spanableInfo.setSpan(new UnderlineSpan(),67,72,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The activity and the code 11 are passed to Device.openPermissionSetting
                // unchanged.
                Device.openPermissionSetting(getActivity(),11);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Without a call to super, the default link colour is not applied; only the
                // underline is set, and the colour comes from the ForegroundColorSpan below.
                ds.setUnderlineText(true);
            }
        }, 67, 72, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5f01")),67, 72, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;

    }

    public static class ContactListViewModel extends ViewModel {

        private HeaderView headerViewPanel;
        private TextView tvSetting;

        public TextView getTvSetting() { return tvSetting; }

        public void setTvSetting(TextView tvSetting) { this.tvSetting = tvSetting; }

        public HeaderView getHeaderViewPanel() {
            return headerViewPanel;
        }

        public void setHeaderViewPanel(HeaderView headerViewPanel) {
            this.headerViewPanel = headerViewPanel;
        }
    }
}
