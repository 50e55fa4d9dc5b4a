package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.TimeMachineAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalvavex.proto.message.BackInTimeListProto;

/**
 * 时光倒流：列出本机快照与云端快照，点选后进入对应的恢复列表
 */
public class TimeMachineActivity extends ActivityView<TimeMachineAdapter> {

	private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
	private List<TimeManchineDao.OperattInfo> localInfos = new ArrayList<TimeManchineDao.OperattInfo>();
	private List<TimeManchineDao.OperattInfo> cloudInfos = new ArrayList<TimeManchineDao.OperattInfo>();

	@Override
	protected TimeMachineAdapter initializeAdapter() {
		return new TimeMachineAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, TimeMachineAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		adapter.getModel().getHeaderView().setMiddleView("时光倒流");
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		adapter.getModel().getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TimeManchineDao.OperattInfo info = localInfos.get(position);
				Intent intent = new Intent(TimeMachineActivity.this, LocalRecoveryContactListActivity.class);
				putInfoExtras(intent, info);
				// The local snapshot file is named after the account and the time it was taken, as
				// LocalContactsInfo.saveNativeContact writes it.
				intent.putExtra("extra_file_name", info.getUserId() + "_" + info.getTime() + ".db");
				startActivity(intent);
			}
		});
		adapter.getModel().getCloudListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TimeManchineDao.OperattInfo info = cloudInfos.get(position);
				Intent intent = new Intent(TimeMachineActivity.this, CloudRecoveryContactListActivity.class);
				putInfoExtras(intent, info);
				intent.putExtra("my_cloud_infos", info);
				intent.putExtra("mark_position", position);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void doResume(TimeMachineAdapter adapter) {
		super.doResume(adapter);
		bindLocalList(adapter);
		bindCloudList(adapter);
	}

	private void putInfoExtras(Intent intent, TimeManchineDao.OperattInfo info) {
		intent.putExtra("operattInfo_userId", info.getUserId());
		intent.putExtra("operattInfo_backupId", info.getBackupid());
		intent.putExtra("operattInfo_groupNum", String.valueOf(info.getGroupCount()));
		intent.putExtra("extra_time_machine_item_message", info.getTime() + "备份的联系人状态");
	}

	private void bindLocalList(TimeMachineAdapter adapter) {
		String userId = accountManager.getLoginNumber();
		localInfos = userId == null ? new ArrayList<TimeManchineDao.OperattInfo>() : TimeManchineDao.findAll(userId);
		adapter.getModel().getListView().setAdapter(createListAdapter(localInfos));
		adapter.getModel().getTv_contact_number().setText(localInfos.isEmpty() ? "暂无本机备份" : localInfos.get(0).getContactCount());
		adapter.getModel().getTv_groupNum().setText(localInfos.isEmpty() ? "" : localInfos.get(0).getGroupCount() + "个分组");
	}

	/**
	 * The cloud snapshots need an account; without one the list stays empty.
	 */
	private void bindCloudList(final TimeMachineAdapter adapter) {
		if (accountManager.hasAccount() == null) {
			return;
		}
		// The info, recovery and delete requests name the account's sync user id with the backup id.
		final long userId = Long.parseLong(String.valueOf(accountManager.hasAccount().tag3));
		new Runner<Object>(new BackgroundJob<Object>() {
			SyncResponse<BackInTimeListProto.GetContactBackupListResponse> response;

			@Override
			public void prepare(Runner.Info info) {
			}

			@Override
			public Object run(Runner.Info info) {
				response = syncAndroidDeviceManager.getServerBackInTimeList();
				return null;
			}

			@Override
			public void onComplete(Runner.Info info, Object result) {
				if (response == null || response.getBody() == null || response.getBody().getCode() != 0) {
					ToastTool.getToast(TimeMachineActivity.this).showMessage("获取云端时光倒流失败");
					return;
				}
				cloudInfos = new ArrayList<TimeManchineDao.OperattInfo>();
				for (BackInTimeListProto.ContactBackupInfo backup : response.getBody().getBackupListList()) {
					TimeManchineDao.OperattInfo operattInfo = new TimeManchineDao.OperattInfo();
					operattInfo.setUserId(userId);
					operattInfo.setBackupid(backup.getBackupId());
					operattInfo.setVersion(backup.getVersion());
					operattInfo.setContactCount(backup.getContactCount() + "个联系人");
					operattInfo.setOperate("云端备份");
					operattInfo.setTime(backup.getBackupTimeStr());
					operattInfo.setGroupCount(backup.getGroupCount());
					cloudInfos.add(operattInfo);
				}
				adapter.getModel().getCloudListView().setAdapter(createListAdapter(cloudInfos));
			}
		}).execute();
	}

	private SimpleAdapter createListAdapter(List<TimeManchineDao.OperattInfo> infos) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (TimeManchineDao.OperattInfo info : infos) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("title", info.getContactCount());
			row.put("desc", info.getTime() + "  " + info.getOperate());
			rows.add(row);
		}
		return new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2, new String[] { "title", "desc" },
				new int[] { android.R.id.text1, android.R.id.text2 });
	}
}
