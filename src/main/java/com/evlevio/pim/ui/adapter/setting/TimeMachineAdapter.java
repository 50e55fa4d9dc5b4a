/*
 * Builds the screen from the time_machine layout, keeps its widgets in a view model, and shows the
 * local contact count that is cached in preferences. refreshCountView first shows the cached
 * count, then recounts contacts in a Runner job, writes the new count back to preferences, and
 * shows it again in onComplete. The job and the display method share data only through that
 * preference value. The display methods read widgets through getModel(), so they depend on the
 * model that doSetup builds.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

/**
 * 云同步空间
 */
public class TimeMachineAdapter extends ViewAdapter<TimeMachineAdapter.TimeMachineViewModel> {

	/**
	 * Holds the cached contact count. refreshCountView writes it and setClientAndServerCount reads
	 * it.
	 */
	public PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	/**
	 * Supplies the live contact count that the background job stores into preferences.
	 */
	public AddressBookManager addressBookManager=CoreManagerFactory.getInstance().getAddressBookManager();
	
	/**
	 * Keeps references to the screen's widgets. It has only plain getters and setters with no
	 * logic.
	 */
	public static class TimeMachineViewModel extends ViewModel {
		private HeaderView headerView;
		private TextView textView;
		private TextView tv_contact_number;
		private TextView tv_groupNum;
		private ListView listView;
		private ListView cloudListView;
		private TextView txtContactLocalDate;
		private TextView txtContactLocalOperate;
		private RelativeLayout rlUnlimitedOpenTips;
		private ImageView imgUnlimitedTips;

		public ListView getCloudListView() {
			return cloudListView;
		}

		public void setCloudListView(ListView cloudListView) {
			this.cloudListView = cloudListView;
		}

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public TextView getTextView() {
			return textView;
		}

		public void setTextView(TextView textView) {
			this.textView = textView;
		}

		public ListView getListView() {
			return listView;
		}

		public void setListView(ListView listView) {
			this.listView = listView;
		}

		public TextView getTxtContactLocalOperate() {
			return txtContactLocalOperate;
		}

		public void setTxtContactLocalOperate(TextView txtContactLocalOperate) {
			this.txtContactLocalOperate = txtContactLocalOperate;
		}

		public TextView getTxtContactLocalDate() {
			return txtContactLocalDate;
		}

		public void setTxtContactLocalDate(TextView txtContactLocalDate) {
			this.txtContactLocalDate = txtContactLocalDate;
		}

		public void setRlUnlimitedOpenTips(RelativeLayout rlUnlimitedOpenTips) {
			this.rlUnlimitedOpenTips = rlUnlimitedOpenTips;
		}

		public void setImgUnlimitedTips(ImageView imgUnlimitedTips) {
			this.imgUnlimitedTips = imgUnlimitedTips;
		}

		public RelativeLayout getRlUnlimitedOpenTips() {
			return rlUnlimitedOpenTips;
		}

		public ImageView getImgUnlimitedTips() {
			return imgUnlimitedTips;
		}

		public TextView getTv_contact_number() {
			return tv_contact_number;
		}

		public void setTv_contact_number(TextView tv_contact_number) {
			this.tv_contact_number = tv_contact_number;
		}

		public TextView getTv_groupNum() {
			return tv_groupNum;
		}

		public void setTv_groupNum(TextView tv_groupNum) {
			this.tv_groupNum = tv_groupNum;
		}
	}

	public TimeMachineAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected TimeMachineAdapter.TimeMachineViewModel doSetup() {
		Activity activity = getActivity();
		activity.setContentView(R.layout.time_machine);
		TimeMachineAdapter.TimeMachineViewModel model = new TimeMachineAdapter.TimeMachineViewModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setListView((ListView) activity.findViewById(R.id.time_listview));
		model.setCloudListView((ListView) activity.findViewById(R.id.cloud_listview));
		model.setRlUnlimitedOpenTips((RelativeLayout) activity.findViewById(R.id.rl_unlimited_open_tips));
		model.setImgUnlimitedTips((ImageView) activity.findViewById(R.id.img_unlimited_open_tips));
		model.setTv_contact_number((TextView) activity.findViewById(R.id.tv_contact_number));
		model.setTv_groupNum((TextView) activity.findViewById(R.id.tv_groupNum));
		return model;
	}
	
	/**
	 * 同步完毕后需要重新更新客户端联系人个数
	 */
	public void refreshCountView(){
		// Shows the cached count at once. The fresh count only replaces it after the job's
		// onComplete runs.
		setClientAndServerCount();
		new Runner<Void>(new BackgroundJob<Void>() {
			@Override
			public void prepare(Runner.Info info) {
			}
			@Override
			public Void run(Runner.Info info) {
				// The recount happens in run, apart from the rendering in onComplete. The value
				// passes between them only through the preference set on the next line, since the
				// job returns Void.
				int clientContactLength = addressBookManager.getClientContactLength();
				preferenceKeyManager.getContactSettings().contactLength().set(clientContactLength);
				return null;
			}

			@Override
			public void onComplete(Runner.Info info,
					Void result) {
				// Re-reads the preference that run just wrote, so the screen shows the fresh
				// count. For example, a recount of 42 shows "42个联系人".
				setClientAndServerCount();
			}
		}).execute();
	}
	/**
	 * 设置本机联系人的个数
	 */
	public void setClientAndServerCount(){
		// A cached count of 0 or below shows the no-contacts text instead of a number. A count of
		// 7 becomes "7" plus the contacts suffix. The preference is read again for each use, not
		// kept in a local.
		getModel().getTextView().setText(preferenceKeyManager.getContactSettings().contactLength().get() <=0 ? "当前手机无联系人" : String.valueOf(preferenceKeyManager.getContactSettings().contactLength().get()) + "个联系人");

		// Uses the same threshold as the text above. With no contacts, the date and operate labels
		// are set to GONE so they take no layout space. Any positive count makes them VISIBLE
		// again.
		if (preferenceKeyManager.getContactSettings().contactLength().get() <= 0) {
			getModel().getTxtContactLocalDate().setVisibility(View.GONE);
			getModel().getTxtContactLocalOperate().setVisibility(View.GONE);
		} else {
			getModel().getTxtContactLocalDate().setVisibility(View.VISIBLE);
			getModel().getTxtContactLocalOperate().setVisibility(View.VISIBLE);
		}
	}
}
