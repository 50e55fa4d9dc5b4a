/*
 * Builds the import/export contacts screen. doSetup inflates its layout, keeps the header and the
 * list container in an ImportExportContactModel and titles the header. addItemView then creates
 * three setting rows, stores their builders in the model and attaches them to the list container
 * in a fixed order. The activity and a ToastTool are also kept in static fields during setup.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.database.Cursor;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.setting.SettingListItem;

import java.util.ArrayList;

public class ImportExportContactAdapter extends ViewAdapter<ImportExportContactAdapter.ImportExportContactModel>{

	public ImportExportContactAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}
	/**
	 * Static, so all instances share these two fields, and each doSetup call replaces what an
	 * earlier instance stored; they stay unset until the first doSetup.
	 */
	public static Activity activity;
	public static ToastTool toastTool;

	@Override
	protected ImportExportContactModel doSetup() {
		activity = getActivity();
		toastTool= ToastTool.getToast(activity);
		activity.setContentView(R.layout.importandexport_contact_activity);
		ImportExportContactModel model = new ImportExportContactModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setListLayout((LinearLayout)activity.findViewById(R.id.list_layout));
		model.getHeaderView().setMiddleView("导入导出联系人");
		return model;
	}
	/**
	 * Rows appear in attach order: UIM-card import, phone import, then export. The row kept as
	 * phoneImportContactItemRow carries the UIM-card label and sdImportContactItemRow carries the
	 * phone label, so go by the labels rather than the field names. Calling this again replaces
	 * the stored builders with new ones.
	 */
	public void addItemView(){
		// The builders are stored first so the attach calls below can read them back from the
		// model.
		getModel().setPhoneImportContactItemRow(new SettingListItem(getActivity()).builder());
		getModel().setSdImportContactItemRow(new SettingListItem(getActivity()).builder());
		getModel().setExportContactItemRow(new SettingListItem(getActivity()).builder());
		getModel().getPhoneImportContactItemRow().setDisplayName("从UIM卡导入").
			setRightImage(R.drawable.ic_list_item_child_32).attach(getModel().getListLayout(), false);
		getModel().getSdImportContactItemRow().setDisplayName("从手机导入").
			setRightImage(R.drawable.ic_list_item_child_32).attach(getModel().getListLayout(), false);
		getModel().getExportContactItemRow().setDisplayName("导出联系人").
			setRightImage(R.drawable.ic_list_item_child_32).attach(getModel().getListLayout(), false);
	}
	
	public static class ImportExportContactModel extends ViewModel {
		private HeaderView headerView;
		private LinearLayout listLayout;
		private SettingListItem.ListItemBuilder phoneImportContactItemRow;
		private SettingListItem.ListItemBuilder sdImportContactItemRow;
		private SettingListItem.ListItemBuilder exportContactItemRow;
		protected Cursor mCursor = null;
		private SimContactInfo info;
		private ArrayList<SimContactInfo> ainfo;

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
		public SettingListItem.ListItemBuilder getPhoneImportContactItemRow() {
			return phoneImportContactItemRow;
		}
		public void setPhoneImportContactItemRow(SettingListItem.ListItemBuilder phoneImportContactItemRow) {
			this.phoneImportContactItemRow = phoneImportContactItemRow;
		}
		public SettingListItem.ListItemBuilder getSdImportContactItemRow() {
			return sdImportContactItemRow;
		}
		public void setSdImportContactItemRow(SettingListItem.ListItemBuilder sdImportContactItemRow) {
			this.sdImportContactItemRow = sdImportContactItemRow;
		}
		public SettingListItem.ListItemBuilder getExportContactItemRow() {
			return exportContactItemRow;
		}
		public void setExportContactItemRow(SettingListItem.ListItemBuilder exportContactItemRow) {
			this.exportContactItemRow = exportContactItemRow;
		}
		
		/**
		 * Plain holder for one contact's name and number; toString renders both, e.g. a contact
		 * named A with number 1 prints as SimContactInfo [name=A, number=1].
		 */
		class SimContactInfo {
			private String name;
			private String number;
			public String getName() {
				return name;
			}
			public void setName(String name) {
				this.name = name;
			}
			public String getNumber() {
				return number;
			}
			public void setNumber(String number) {
				this.number = number;
			}
			@Override
			public String toString() {
				return "SimContactInfo [name=" + name + ", number=" + number
						+ "]";
			}
		}

	}	
}
