/*
 * Sets up a history-records screen: doSetup inflates its layout and stores the header and message
 * list in the model, and setupHeaderView then writes a fixed title into the header. Nothing here
 * fills the list; callers reach it through getWebMessageList.
 */
package com.evlevio.pim.ui.adapter.message;

import android.app.Activity;
import android.widget.ListView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class WebMessageHistoricRecordsViewAdapter extends ViewAdapter<WebMessageHistoricRecordsViewAdapter.WebMessageHistoricRecordsViewModel> {

	private AddressBookManager addrBookManager = CoreManagerFactory.getInstance().getAddressBookManager();

	public WebMessageHistoricRecordsViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected WebMessageHistoricRecordsViewModel doSetup() {
		Activity a = getActivity();
		// The layout is set before the two lookups below so that they find its views.
		a.setContentView(R.layout.webmessage_historicrecords_activity);

		WebMessageHistoricRecordsViewModel model = new WebMessageHistoricRecordsViewModel();
		model.setHeaderView((HeaderView) a.findViewById(R.id.header_view));
		model.setWebMessageList((ListView) a.findViewById(R.id.listSMS));

		return  model;
	}

	/**
	 * Needs the header that doSetup stored. It writes the title straight into the middle TextView
	 * instead of calling setMiddleView as the other screens in this package do.
	 */
	public void setupHeaderView() {
		getModel().getHeaderView().getMiddleTextView().setText("历史记录");
	}

	/**
	 * Holds the header and list found in doSetup.
	 */
	public class WebMessageHistoricRecordsViewModel extends ViewModel {
		private HeaderView headerView;
		private ListView webMessageList;

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setWebMessageList(ListView webMessageList) {
			this.webMessageList = webMessageList;
		}

		public ListView getWebMessageList() {
			return webMessageList;
		}
	}

}
