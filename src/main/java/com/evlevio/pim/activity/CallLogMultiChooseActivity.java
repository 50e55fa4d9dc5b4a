/*
 * Lets the user pick one number from the call log and returns it to the calling screen as the
 * activity result. Once READ_CALL_LOG is granted, it binds every call log entry to the list,
 * registers a receiver for recognised-number broadcasts and fills the public phone number cache on
 * a background thread. Broadcast results become a number-keyed flag map on the adapter, and the
 * list is then redrawn. The receiver is registered only on grant, so receiverRegistered gates its
 * removal in doDestory.
 */
package com.evlevio.pim.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.util.LruCache;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.VelrotoUtil;
import com.evlevio.pim.ui.adapter.CallLogMultiChooseAdapter;
import com.evlevio.pim.ui.model.CallItem;
import com.evlevio.pim.ui.utils.TelUtils;
import com.yanzhenjie.permission.AndPermission;
import com.velroto.superyellowpage.modelbean.CallLogItem;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallLogMultiChooseActivity extends ActivityView<CallLogMultiChooseAdapter> {
	private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
	private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();
	private ListCursor<Calllog> listCursor;
	private CallLogMultiChooseAdapter chooseAdapter;
	/**
	 * LruCache counts each entry as 1 unless sizeOf is overridden, so this bound is 4 * 1024 *
	 * 1024 = 4,194,304 entries, not bytes.
	 */
	private final static int MAXCALLLOGCACHESIZE = 1024 * 1024 * 4;
	private LruCache<String, RecognitionTelephone> callLogCache = new LruCache<String, RecognitionTelephone>(
			MAXCALLLOGCACHESIZE);

	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

	// 广播只在授权后注册
	private boolean receiverRegistered;

	@Override
	protected CallLogMultiChooseAdapter initializeAdapter() {
		return new CallLogMultiChooseAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, final CallLogMultiChooseAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());

		chooseAdapter = adapter;

		setupHeardView();

		// Everything that reads the call log waits for the grant callback; on denial the list
		// stays empty and only a toast is shown.
		AndPermission.with(this).runtime().permission(Manifest.permission.READ_CALL_LOG).onGranted(permissions -> {
			// The list is bound before the receiver exists, and the broadcastPermission argument
			// to registerReceiver lets only senders holding that permission reach the receiver.
			setupListViewData();
			// 添加并注册广播
			registerReceiver(receiver, new IntentFilter("com.evlevio.pim.intent_call_numbers_info"),
					"com.evlevio.pim.receiver.permission", null);
			receiverRegistered = true;

			// 初始化公众号码库缓存
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... voids) {
					// Runs off the main thread; nothing here waits for it or uses its result.
					CoreManagerFactory.getInstance().getPublicPhoneManager().initCache();
					return null;
				}
			}.execute();
		}).onDenied(permissions -> {
			Toast.makeText(CallLogMultiChooseActivity.this, "需要先开启通话记录相关权限", Toast.LENGTH_SHORT).show();
		}).start();
	}

	@Override
	protected void doResume(CallLogMultiChooseAdapter adapter) {
		super.doResume(adapter);

		// Makes the header background fully opaque (255 is the top of Drawable's 0-255 alpha
		// range) each time the screen resumes.
		adapter.getModel().getHeaderViewPanel().getLayout().getBackground().setAlpha(255);
	}

	/**
	 * 通知UI
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The extra is expected to be an ArrayList of RecognitionTelephone; any other
			// Serializable makes the cast or the element loop throw ClassCastException.
			Serializable serializableResult = intent.getSerializableExtra("extra_tag_numbers_result");

			if (serializableResult != null) {
				ArrayList<RecognitionTelephone> telephones = (ArrayList<RecognitionTelephone>) serializableResult;

				// A fresh map is built for each broadcast, so the adapter's flags reflect only the
				// latest batch; when a number appears twice, the later entry replaces the earlier
				// one.
				Map<String, RecognitionTelephone> lookupKeyMap = new HashMap<String, RecognitionTelephone>();

				for (RecognitionTelephone tel : telephones) {
					if (tel != null && tel.getTel() != null && tel.getTel().getTelNum() != null) {
						// Entries without a number are skipped, as LruCache.put rejects null
						// keys, in the same way as for the map below.
						callLogCache.put(tel.getTel().getTelNum(), tel);
					}

					if (tel != null && tel.getTel() != null && tel.getTel().getTelNum() != null) {
						lookupKeyMap.put(tel.getTel().getTelNum(), tel);
					}
				}

				// Setting the map alone does not redraw anything; the notify call below makes the
				// visible rows re-read the flags.
				chooseAdapter.setFlagMap(lookupKeyMap);

				((CallLogMultiChooseAdapter.CalllogListAdapter) chooseAdapter
						.getModel().getListView().getAdapter()).notifyDataSetChanged();
			}
		}
	};

	private void setupListViewData() {
		findAllCallLog();
		ListCursor<Calllog> filterCallLogList = filterCallLogList(CallItem.Type.ALL);

		chooseAdapter.listViewDatabind(filterCallLogList);
		chooseAdapter.getModel().getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Each row carries its Calllog as the view tag; tapping a row with no tag is
				// ignored and the screen stays open.
				Calllog calllog = (Calllog) view.getTag();

				if (calllog != null) {
					Intent date = new Intent();
					// The chosen number travels back to the caller in the "NUMBER" extra of the
					// activity result.
					date.putExtra("NUMBER", calllog.getNumber());
					setResult(Activity.RESULT_OK, date);
					finish();
				}
			}
		});
	}

	/**
	 * 默认全部通话记录
	 */
	private void findAllCallLog() {
		listCursor = calllogManager.parserCallogs();

		ListCursor<Calllog> filterList = filterCallLogList(CallItem.Type.ALL);
		chooseAdapter.listViewDatabind(filterList);
	}

	/**
	 * 过滤数据
	 * 
	 * @param type
	 * @return
	 */
	private ListCursor<Calllog> filterCallLogList(CallItem.Type type) {
		List<Calllog> callLogList = new ArrayList<Calllog>();
		List<CallLogItem> callLogItems = new ArrayList<CallLogItem>();
		ListCursor<Calllog> listCursor = calllogManager.parserCallogs();
		listCursor.moveToFirst();

		int countMissed = 0;
		// Iteration starts only when the log is non-empty and its first entry reports child
		// entries; otherwise the result is empty and the missed count written below is 0.
		if (listCursor != null && listCursor.getCount() > 0) {
			Calllog parent = listCursor.getItem();
			if (parent.getChildCount() > 0) {
				do {
					Calllog callLogItem = listCursor.getItem();
					CallLogItem logItem = new CallLogItem();
					logItem.setNumber(callLogItem.getNumber());
					// Every entry is queued for number lookup with type 1; only the OUTGOING
					// filter marks matching entries as 2, so under ALL the outgoing calls are
					// still sent as 1.
					logItem.setType(1);
					// 未接来电
					if (type == CallItem.Type.MISSED && callLogItem.getType() == Calllog.Type.MISSED) {
						callLogList.add(callLogItem);
					}
					// 来电
					else if (type == CallItem.Type.INCOMING && callLogItem.getType() == Calllog.Type.INCOMING) {
						callLogList.add(callLogItem);
					}
					// 拨出电话
					else if (type == CallItem.Type.OUTGOING && callLogItem.getType() == Calllog.Type.OUTGOING) {
						callLogList.add(callLogItem);
						logItem.setType(2);
					}
					// 全部
					else if (type == CallItem.Type.ALL) {
						callLogList.add(callLogItem);
					}
					// 陌生号码
					else if (type == CallItem.Type.STRANGE_CONTACT) {
						// A number counts as strange only when it matches neither a saved contact
						// nor a known public number.
						Contact findContact = cacheManager.getContactByPhone(callLogItem.getNumber());
						TelUtils.TelDetail findTelDetail = TelUtils.findTelDetail(callLogItem.getNumber());

						if (findContact == null && findTelDetail == null) {
							callLogList.add(callLogItem);
						}
					}
					// 公共号码
					else if (type == CallItem.Type.PUBLIC_CONTACT) {
						TelUtils.TelDetail telDetail = TelUtils.findTelDetail(callLogItem.getNumber());
						if (telDetail != null) {
							callLogList.add(callLogItem);
						}
					}

					// Missed counts are summed over every entry whatever the filter; for example,
					// entries with 2 and 1 missed give 3.
					countMissed += callLogItem.getMissNum();
					callLogItems.add(logItem);
				} while (listCursor.moveToNext());

				// Number lookups for all queued entries are requested only when this stored
				// setting is true.
				Boolean isChecked = preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get();
				if (isChecked) {
					VelrotoUtil.queryNumberInfoFromCallLog(this, callLogItems);
				}
			}
		}
		/**
		 * 更新未接来电数量
		 */
		preferenceKeyManager.getCallSettings().missedCalls().set(countMissed);
		/**
		 * 通知未接来电有新的未接来电
		 */
		sendBroadcast(new Intent("com.evlevio.pim.activity.MissedCall_intent"));

		return new ListCursor<Calllog>(callLogList);
	}

	private void setupHeardView() {
		// The header's left view acts as back and closes without setting a result, so the caller
		// receives RESULT_CANCELED.
		chooseAdapter.getModel().getHeaderViewPanel().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void doDestory(CallLogMultiChooseAdapter adapter) {
		super.doDestory(adapter);

		// 取消广播
		if (receiverRegistered) {
			// unregisterReceiver throws IllegalArgumentException for a receiver that was never
			// registered, which is why the flag is checked when permission was denied.
			unregisterReceiver(receiver);
			receiverRegistered = false;
		}
	}
}
