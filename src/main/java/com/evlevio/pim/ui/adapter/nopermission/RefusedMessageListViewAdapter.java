/*
 * Builds a fixed refusal screen. doSetup inflates its layout, always sets it as the model's root
 * and stores the header panel. It then titles the header and hides its left, right and right-next
 * views. With no flag and no clickable prompt, every call yields the same kind of model from a new
 * inflation.
 */
package com.evlevio.pim.ui.adapter.nopermission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class RefusedMessageListViewAdapter extends ViewAdapter<RefusedMessageListViewAdapter.ContactListViewModel> {

    public RefusedMessageListViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        // Handler() attaches to the calling thread's Looper, so it throws if that thread has none.
        handler = new Handler();
    }

    @SuppressLint("InflateParams")
    @Override
    protected ContactListViewModel doSetup() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_refused_message_list, null);
        ContactListViewModel model = new ContactListViewModel();
        // Unlike the flag-driven adapters, the root is set unconditionally, before the header is
        // looked up.
        model.setRoot(view);

        HeaderView headerViewPanel = view.findViewById(R.id.header_view);
        model.setHeaderViewPanel(headerViewPanel);
        // Only the middle title stays visible once the three side views below are hidden.
        model.getHeaderViewPanel().setMiddleView("短信");
        model.getHeaderViewPanel().getLeftView().setVisibility(View.GONE);
        model.getHeaderViewPanel().getRightView().setVisibility(View.GONE);
        model.getHeaderViewPanel().getRightNextView().setVisibility(View.GONE);

        return model;
    }

    public static class ContactListViewModel extends ViewModel {

        private HeaderView headerViewPanel;

        public HeaderView getHeaderViewPanel() {
            return headerViewPanel;
        }

        public void setHeaderViewPanel(HeaderView headerViewPanel) {
            this.headerViewPanel = headerViewPanel;
        }
    }
}
