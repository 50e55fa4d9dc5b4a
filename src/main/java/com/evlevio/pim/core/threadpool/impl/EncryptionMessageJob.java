/*
 * Syncs encrypted messages between the local database and the server. run reads every stored
 * message, builds a comma-separated id string and requests the server's list for the account's
 * tag5 number. onComplete merges that list: known ids are updated, unknown ones are inserted, and
 * inserts addressed to the account are collected in newEncryptMessages. It then reloads the
 * adapter, or shows the server's message in a toast when the code is not "0". encryptMessages and
 * encodeMessageList carry data from run to onComplete, so onComplete depends on run having
 * completed first.
 */
package com.evlevio.pim.core.threadpool.impl;

import android.app.Activity;
import android.widget.Toast;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.impl.EncryptMessageManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsgList;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.ui.adapter.message.EncryptionMessageListViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class EncryptionMessageJob implements BackgroundJob {

	/**
	 * Created only when null and never cleared, so repeated onComplete calls on one instance keep
	 * appending; callers read it directly.
	 */
	public List<EncodeMessageResponseMsgList.EncryptMessage> newEncryptMessages;
	private EncodeMessageResponseMsgList encodeMessageList;
	private List<EncodeMessageResponseMsgList.EncryptMessage> encryptMessages;
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance()
			.getSyncAndroidDeviceManager();
	private SqliteTemplate sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();
	EncryptMessageManager manager = new EncryptMessageManager(sqliteTemplate);
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	private ViewAdapter adapter;
	private Activity activity;
	public EncryptionMessageJob(Activity activity,ViewAdapter adapter) {

		this.adapter = adapter;
		this.activity=activity;
	}

	@Override
	public void prepare(Runner.Info info) {
	}

	@Override
	public Object run(Runner.Info info) {
		try {
			encryptMessages=manager.queryAll();
			// Ids are joined with commas and no trailing separator: ids 5, 7 and 9 with 7 skipped
			// give "5,9", and no stored messages give an empty string.
			StringBuffer sb = new StringBuffer();
			if (encryptMessages != null) {
				for (int i = 0; i < encryptMessages.size(); i++) {
					EncodeMessageResponseMsgList.EncryptMessage em = encryptMessages.get(i);
					// Messages sent from the account's own number whose smsread is "0" are left
					// out of the id string.
					if (em.getSendmobile().equals(preferenceKeyManager.getAccountSettings()
							.syncAccount().get().tag5.toString()) && em.getSmsread().equals("0")) {
						continue;
					}
					if (sb.length() == 0) {
						sb.append(em.getId());
					} else {
						sb.append("," + em.getId());
					}

				}
			}

			encodeMessageList = syncAndroidDeviceManager.getEncodeMessageList((preferenceKeyManager
					.getAccountSettings().syncAccount().get().tag5.toString()), sb.toString());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onComplete(Runner.Info info, Object result) {
		try{
			// encryptMessages is the snapshot read in run; if run failed before setting it, the
			// inner loop throws and the catch at the end skips the merge.
			if (newEncryptMessages == null) {
				newEncryptMessages = new ArrayList<>();
			}
			if (encodeMessageList != null) {
				if (encodeMessageList.getCode().equals("0")) {
					List<EncodeMessageResponseMsgList.EncryptMessage> ems=encodeMessageList.getList();
					if(ems!=null){
						for (EncodeMessageResponseMsgList.EncryptMessage em:ems) {
							boolean flag = false;
							for (EncodeMessageResponseMsgList.EncryptMessage e : encryptMessages) {
								if (e.getId() == em.getId()) {
									flag = true;
								}
							}
							// A match on id updates the stored row; otherwise the message is
							// inserted and counted as new only when its recmobile equals the
							// account's tag5 number.
							if (flag) {
								manager.updateEncryptionMessageById(em);
							} else {
								manager.addSms(em);
								if(em.getRecmobile().equals(preferenceKeyManager.getAccountSettings()
										.syncAccount().get().tag5.toString())){
									newEncryptMessages.add(em);
								}
							}
						}
					}

					// The instanceof test already rejects a null adapter; the list is reloaded
					// from queryAllShow after all writes so it reflects the merge.
					if (adapter != null&&adapter instanceof EncryptionMessageListViewAdapter) {
						EncryptionMessageListViewAdapter a = (EncryptionMessageListViewAdapter) adapter;
						a.getListAdapter().setDate(manager.queryAllShow());		
						a.getListAdapter().notifyDataSetChanged();

					}

				} else {
					if (activity != null && encodeMessageList != null) {
						Toast.makeText(activity, encodeMessageList.getMsg(), Toast.LENGTH_SHORT).show();
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		

	}

}
