package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.activity.setting.sync.DownLoadContactActivity;
import com.evlevio.pim.activity.setting.sync.UploadContactActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PimNotifyManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.setting.ContactBackupviewAdapter;

/**
 * 通讯录备份：上传、下载、查看历史备份版本，显示本机与云端联系人数
 */
public class ContactBackupActivity extends ActivityView<ContactBackupviewAdapter> {

	private static ContactBackupActivity contactBackupActivity;

	private PimNotifyManager pimNotifyManager = CoreManagerFactory.getInstance().getPimNotifyManager();

	/**
	 * The open backup screen, or null; the backup result screen closes it.
	 */
	public static ContactBackupActivity getContactBackupActivity() {
		return contactBackupActivity;
	}

	@Override
	protected ContactBackupviewAdapter initializeAdapter() {
		return new ContactBackupviewAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, ContactBackupviewAdapter adapter) {
		contactBackupActivity = this;
		adapter.setup();
		adapter.setTheme(new Theme());
		adapter.addItemView();
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		startOnClick(adapter.getModel().getUploadContactMerger().build(), UploadContactActivity.class);
		startOnClick(adapter.getModel().getUploadContactCover().build(), UploadContactActivity.class);
		startOnClick(adapter.getModel().getLoadingContactMerger().build(), DownLoadContactActivity.class);
		startOnClick(adapter.getModel().getLoadingContactCover().build(), DownLoadContactActivity.class);
		startOnClick(adapter.getModel().getRevTimeHistory().build(), TimeMachineActivity.class);
		pimNotifyManager.registerListener(Notify.Event.CONTACT_CHANGED, adapter.notifyListener);
		pimNotifyManager.registerListener(Notify.Event.ACCOUNT_CHANGED, adapter.notifyListener);
		pimNotifyManager.registerListener(Notify.Event.SYNC_FINISH, adapter.notifyListener);
	}

	private void startOnClick(View row, final Class<?> target) {
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ContactBackupActivity.this, target));
			}
		});
	}

	@Override
	protected void doResume(ContactBackupviewAdapter adapter) {
		super.doResume(adapter);
		adapter.setupOnResumeView(this);
	}

	@Override
	protected void doDestory(ContactBackupviewAdapter adapter) {
		super.doDestory(adapter);
		pimNotifyManager.unregisterListener(Notify.Event.CONTACT_CHANGED, adapter.notifyListener);
		pimNotifyManager.unregisterListener(Notify.Event.ACCOUNT_CHANGED, adapter.notifyListener);
		pimNotifyManager.unregisterListener(Notify.Event.SYNC_FINISH, adapter.notifyListener);
		if (contactBackupActivity == this) {
			contactBackupActivity = null;
		}
	}
}
