/*
 * Builds the screen from the found_activity layout. doSetup inflates that layout detached, records
 * it as the model's root and keeps the header panel, content container and no-connection widgets
 * in a FoundViewModel. After setup, setupHeader sets a fixed header title, and setupItemGroup
 * appends one ItemGroupView per PluginGroup to the content container in call order.
 * RemoveAllGroups empties that container, for example before the groups are added again. Every
 * helper reads through getModel, so each needs setup to have produced the model first.
 */
package com.evlevio.pim.ui.adapter.found;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PluginManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.PluginGroup;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderViewPanel;
import com.evlevio.pim.ui.view.plugin.ItemGroupView;

public class FoundViewAdapter extends ViewAdapter<FoundViewAdapter.FoundViewModel> {

    private PluginManager pluginManager;

    public FoundViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        pluginManager = CoreManagerFactory.getInstance().getPluginManager();
    }

    @Override
    protected FoundViewModel doSetup() {
        FoundViewModel model = new FoundViewModel();
        // Inflated with a null parent, so the view is not attached anywhere and the XML root's
        // layout_ attributes are ignored. The caller places it via the model's root.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.found_activity, null);
        model.setRoot(view);
        model.setHeaderViewPanel((HeaderViewPanel) view.findViewById(R.id.header_view));
        model.setContentLayout((LinearLayout) view.findViewById(R.id.content_layout));
        model.setNoConnectLayout((LinearLayout) view.findViewById(R.id.found_layout_no_connection));
        model.setBtnNoConnect((Button) view.findViewById(R.id.found_btn_no_connect));

        return model;
    }

    public void setupHeader() {
        HeaderViewPanel header = getModel().getHeaderViewPanel();
        header.setMiddleView("防骚扰");
    }

    /**
     * Creates the group view, sets its heading from the group name and appends its root to the
     * content container. The returned view lets the caller fill in the group's items, and calling
     * this twice for one group adds two sections.
     */
    public ItemGroupView setupItemGroup(PluginGroup group) {
        ItemGroupView groupView = new ItemGroupView(getActivity());
        groupView.setup(group.getName());
        getModel().getContentLayout().addView(groupView.getRoot());
        return groupView;
    }

    /**
     * Removes every child of the content container, not only the views that setupItemGroup added.
     */
    public void RemoveAllGroups() {
        getModel().getContentLayout().removeAllViews();
    }

    public static class FoundViewModel extends ViewModel {
        private HeaderViewPanel headerViewPanel;
        private LinearLayout contentLayout;
        private LinearLayout noConnectLayout;
        private Button btnNoConnect;

        public HeaderViewPanel getHeaderViewPanel() {
            return headerViewPanel;
        }

        public void setHeaderViewPanel(HeaderViewPanel headerViewPanel) {
            this.headerViewPanel = headerViewPanel;
        }

        public LinearLayout getContentLayout() {
            return contentLayout;
        }

        public void setContentLayout(LinearLayout contentLayout) {
            this.contentLayout = contentLayout;
        }

        public LinearLayout getNoConnectLayout() {
            return noConnectLayout;
        }

        public void setNoConnectLayout(LinearLayout noConnectLayout) {
            this.noConnectLayout = noConnectLayout;
        }

        public Button getBtnNoConnect() {
            return btnNoConnect;
        }

        public void setBtnNoConnect(Button btnNoConnect) {
            this.btnNoConnect = btnNoConnect;
        }
    }
}
