/*
 * Shows the stored roll entries of type 1 as a list, and lets the user add entries from a picked
 * contact, a picked call-log number or a typed number, or remove one. Each insert or delete runs
 * on a background executor, and its onPostExecute calls setupTask, which reloads the rolls and
 * rebinds the adapter on the UI thread. On each resume, filterCallLogList walks the parsed call
 * log, stores the summed missed-call count in preferences and broadcasts it. When a preference
 * flag allows it, filterCallLogList also starts a number lookup. The receiver registered in
 * doCreate takes the lookup results, hands the adapter a number-to-info map and refreshes the
 * rows.
 */
package com.evlevio.pim.activity.setting;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.LruCache;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import com.evlevio.pim.activity.CallLogMultiChooseActivity;
import com.evlevio.pim.activity.ContactSearchActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.RollManager;
import com.evlevio.pim.core.manager.impl.ContactListDialManager;
import com.evlevio.pim.core.security.PermissionHelper;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.Roll;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.VelrotoUtil;
import com.evlevio.pim.ui.adapter.setting.CodeListViewAdapter;
import com.evlevio.pim.ui.model.CallItem;
import com.evlevio.pim.ui.utils.TelUtils;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.yanzhenjie.permission.AndPermission;
import com.velroto.superyellowpage.modelbean.CallLogItem;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BlackListActivity extends ActivityView<CodeListViewAdapter> {

	/**
	 * Request codes that onActivityResult uses to tell the contact picker (1) from the call-log
	 * picker (2).
	 */
	private static final int REQUEST_ADD_USER = 1;
	private static final int REQUEST_ADD_CALL_LOG = 2;

	private CodeListViewAdapter adapter;
   
	/**
	 * The managers are fetched once from the factory singleton when the activity object is
	 * constructed, before doCreate runs.
	 */
	private RollManager rollManager = CoreManagerFactory.getInstance().getRollManager();
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();
    /**
     * Keyed by phone number and filled by the receiver. sizeOf is not overridden, so each entry
     * counts as 1 and the bound of 4*1024*1024 is an entry count.
     */
    private LruCache<String, RecognitionTelephone> callLogCache = new LruCache<>(4*1024*1024);

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    
    /**
     * Static, so every instance of this activity shares it; a cached pool starts threads as
     * needed, so insert, delete and reload tasks can run in parallel.
     */
    private static ExecutorService FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();
    /**
     * All three permissions must be held before the contact picker is opened.
     */
    private String[] contactPermissions = { Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS,Manifest.permission.GET_ACCOUNTS};

	@Override
	protected CodeListViewAdapter initializeAdapter() {
		return new CodeListViewAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, CodeListViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		this.adapter = adapter;
		PermissionHelper.checkSelfPermissions(contactPermissions,this);

		// The header and list listeners are attached before the first load, so the list is
		// interactive as soon as it is filled.
		setupHeardView();
		adapter.setTextNoItems(1);
		// Initial load; every later change reloads through this same method.
		setupTask();

        // Receives number-recognition results that VelrotoUtil.queryNumberInfoFromCallLog can
        // trigger. It is unregistered in doDestory.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(receiver, new IntentFilter("com.evlevio.pim.intent_call_numbers_info"));
	}
	/**
	 * Asks only when the permissions are not all held. Both outcomes show a toast and set
	 * ContactListDialManager.isDefault to false. After a grant the user must pick the menu option
	 * again.
	 */
	private  void  requestContactPermission(){
		if (!PermissionHelper.checkSelfPermissions(contactPermissions,this)){
			AndPermission.with(this)
					.runtime()
					.permission(contactPermissions)
					.onGranted(data -> {
							// 获取权限成功。
							Toast.makeText(BlackListActivity.this, "成功开启通讯录权限", Toast.LENGTH_SHORT).show();
							ContactListDialManager.isDefault = false;
					})
					.onDenied(data -> {
							ContactListDialManager.isDefault = false;
							Toast.makeText(BlackListActivity.this, "开启通讯录权限失败", Toast.LENGTH_SHORT).show();
							// 获取权限失败。
					})
					.start();
		}
	}
	@Override
	protected void doResume(CodeListViewAdapter adapter) {
		super.doResume(adapter);
		// Forces the header background fully opaque (alpha 255) on each resume.
		adapter.getModel().getHeaderView().getLayout()
				.getBackground().setAlpha(255);
        // Called for its side effects (missed-call count, broadcast, number lookup), using the
        // adapter's current call type as the filter.
        filterCallLogList(adapter.getCallType());
	}

	private void setupHeardView() {
		adapter.getModel().getHeaderView().setMiddleView("黑名单");
		adapter.getModel().getHeaderView().getLeftView()
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
		adapter.getModel().getHeaderView().getRightView()
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String[] items = {"从联系人中选择", "从通话记录中选择","输入号码"};
						// The chosen row is handled by the last listener, where which is the index
						// into items: 0 contacts, 1 call log, 2 typed number.
						DialogFactory.createListDialog(BlackListActivity.this, 0, "选择方法", "", "", items, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						},new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						},new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								if (which == 0) {
									// Without the contact permissions the picker is not opened;
									// the user is told and asked for them instead.
									if (PermissionHelper.checkSelfPermissions(contactPermissions, BlackListActivity.this)) {
										Intent openCameraIntent = new Intent(BlackListActivity.this, ContactSearchActivity.class);
										// These extras ask the contact search screen for single
										// choice; its result comes back in onActivityResult under
										// "CONTACTS".
										openCameraIntent.putExtra("black_single_choose", true);
										openCameraIntent.putExtra("single_choose", true);
										startActivityForResult(openCameraIntent, REQUEST_ADD_USER);
									}else {
										Toast.makeText(BlackListActivity.this, "请开启通讯录权限", Toast.LENGTH_SHORT).show();
										requestContactPermission();
									}


								} else if (which == 1) {
									// The call-log picker is expected to return the chosen number
									// under "NUMBER".
									Intent openCameraIntent = new Intent(BlackListActivity.this, CallLogMultiChooseActivity.class);
									startActivityForResult(openCameraIntent, REQUEST_ADD_CALL_LOG);
								} else if (which == 2) {
									DialogFactory.createEditTextDialog(BlackListActivity.this, "输入号码", "", "", InputType.TYPE_CLASS_PHONE, new Closure<String>() {
										@Override
										public boolean execute(String phone) {
											setupInsertTask(phone);
											return true;
										}
									}).show();
								}
							}
						}).show();

					}
				});

		// Removing a row deletes it by roll id and type 1, then the list reloads through
		// setupDelTask.
		adapter.setOnClearRollListener(new Closure<Roll>() {

			@Override
			public boolean execute(Roll t) {
				setupDelTask(t.getId());
				return false;
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks and results without extras add nothing.
		if (resultCode == RESULT_OK) {
			if(requestCode == REQUEST_ADD_USER && data.getExtras() != null){
				@SuppressWarnings("unchecked")
				List<Contact> contacts = (List<Contact>) data.getExtras().getSerializable("CONTACTS");
				setupInsertTask(contacts);
			} else if(requestCode == REQUEST_ADD_CALL_LOG && data.getExtras() != null){
				String phoneNumber = data.getStringExtra("NUMBER");
				setupInsertTask(phoneNumber);
			}
		}
	}
	
	/**
	 * Adds one roll of type 1 per contact, using only the contact's first phone number; contacts
	 * with no phones are skipped. A null or empty list returns early without a reload. Example:
	 * contact A with two numbers and contact B with none give one roll holding A's first number.
	 */
	private void setupInsertTask(final List<Contact> contacts) {
		if (null == contacts || contacts.size() == 0) {
			return;
		}
		new AsyncTask<Void, Void, Void>() {

			protected Void doInBackground(Void... params) {
				for(Contact contact : contacts){
					if (contact.getPhones() == null || contact.getPhones().size() <= 0) {
						continue;
					}
					final Roll roll = new Roll();
					roll.setType(1);
					roll.setName(contact.getDisplayName());
					roll.setNumber(contact.getPhones().get(0).getNumber());
					rollManager.insertRoll(roll);
				}
				return null;
			}

			protected void onPostExecute(Void result) {
				setupTask();
			};
		}.executeOnExecutor(FULL_TASK_EXECUTOR);
	}
	
	/**
	 * A null or empty number is ignored. Otherwise the name comes from the cached contact that
	 * owns the number, or is the number itself when there is none.
	 */
	private void setupInsertTask(final String phoneNumber) {
		if(StringUtils.isEmpty(phoneNumber)){
			return;
		}
		new AsyncTask<Void, Void, Void>() {

			protected Void doInBackground(Void... params) {
				Contact contact = cacheManager.getContactByPhone(phoneNumber);
				final Roll roll = new Roll();
				roll.setType(1);
				roll.setName(contact == null ? phoneNumber : contact.getDisplayName());
				roll.setNumber(phoneNumber);
				rollManager.insertRoll(roll);
				return null;
			}

			protected void onPostExecute(Void result) {
				setupTask();
			};
		}.executeOnExecutor(FULL_TASK_EXECUTOR);
	}

	/**
	 * Deletes with type 1, the same type that setupTask loads, then reloads.
	 */
	private void setupDelTask(final int id) {
		new AsyncTask<Void, Void, Void>() {

			protected Void doInBackground(Void... params) {
				
				rollManager.delItemById(id, 1);
				return null;
			}

			protected void onPostExecute(Void result) {
				setupTask();
			};
		}.executeOnExecutor(FULL_TASK_EXECUTOR);
	}

	/**
	 * Queries on a worker thread and binds on the UI thread; AsyncTask makes rolls, written in
	 * doInBackground, visible to onPostExecute.
	 */
	private void setupTask() {
		new AsyncTask<Void, Void, Void>() {
			List<Roll> rolls;

			protected Void doInBackground(Void... params) {
				rolls = rollManager.findAllRolls(1);

				return null;
			}

			protected void onPostExecute(Void result) {

				// Toggles the empty-list state before binding the new cursor.
				adapter.showNoItems(rolls.size() == 0);
				ListCursor<Roll> cursor = new ListCursor<>(rolls);

				adapter.listViewData(cursor);
			};
		}.executeOnExecutor(FULL_TASK_EXECUTOR);
	}
	
	@Override
	protected void doDestory(CodeListViewAdapter adapter) {
		super.doDestory(adapter);
         // Matches the registration in doCreate so the receiver does not outlive the activity.
         LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
	}

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only entries with a non-null info, tel and number go into the cache and map. A
            // number that occurs twice keeps the later entry.
            ArrayList<RecognitionTelephone> telephones = (ArrayList<RecognitionTelephone>) intent
                    .getSerializableExtra("extra_tag_numbers_result");
            if (telephones != null) {
                Map<String,RecognitionTelephone> map = new HashMap<String, RecognitionTelephone>();
                for (RecognitionTelephone info : telephones) {
                    if(info != null && info.getTel() != null && info.getTel().getTelNum() != null){
                        callLogCache.put(info.getTel().getTelNum(), info);
                    }
                    if(info != null && info.getTel() != null && info.getTel().getTelNum() != null){
                        map.put(info.getTel().getTelNum(), info);
                    }
                }
                // The adapter gets a map built from this broadcast alone; the cache keeps entries
                // across broadcasts.
                adapter.setFlagMap(map);
                // The list adapter must be a CodeListAdapter. The refresh is skipped while the
                // model, list view or list adapter is not yet present.
                if(adapter.getModel() != null && adapter.getModel().getListView() != null
                        && adapter.getModel().getListView().getAdapter() != null){
					((CodeListViewAdapter.CodeListAdapter)adapter.getModel().getListView().getAdapter())
                            .notifyDataSetChanged();
                }
            }
        }

    };
    
    //查询黄页相关的号码
    private ListCursor<Calllog> filterCallLogList(CallItem.Type callType) {
        // logList holds only the logs that pass the callType filter. list gets a lookup item for
        // every log, whatever the filter.
        List<Calllog> logList = new ArrayList<>();
        List<CallLogItem> list = new ArrayList<>();
        ListCursor<Calllog> calllog;
        calllog = calllogManager.parserCallogs();
        
        calllog.moveToFirst();
        int missedCount = 0;
        // The loop runs only if the cursor has items and its current item reports children.
        if (calllog != null && calllog.getCount() > 0) {
            if (calllog.getItem().getChildCount() > 0) {
            	 do {
                     Calllog log = calllog.getItem();
                     CallLogItem item = new CallLogItem();
                     item.setNumber(log.getNumber());
                     // Only the OUTGOING filter branch sets type 2. Under ALL or any other filter,
                     // every item keeps 1.
                     item.setType(1);//默认为呼入，呼出时设为2
                     if (callType == CallItem.Type.INCOMING
                             && log.getType() == Calllog.Type.INCOMING) {
                         logList.add(log);
                     } else if (callType == CallItem.Type.MISSED
                             && log.getType() == Calllog.Type.MISSED) {
                         logList.add(log);
                     } else if (callType == CallItem.Type.OUTGOING
                             && log.getType() == Calllog.Type.OUTGOING) {
                         logList.add(log);
                         item.setType(2);
                     } else if(callType == CallItem.Type.ALL){
                         logList.add(log);
                     } else if(callType == CallItem.Type.STRANGE_CONTACT){
                         // STRANGE_CONTACT keeps numbers with neither a cached contact nor a
                         // TelUtils detail. PUBLIC_CONTACT keeps those that do have a detail.
                         Contact contact = cacheManager.getContactByPhone(log.getNumber());
                         TelUtils.TelDetail detail = TelUtils.findTelDetail(log.getNumber());
                         if(contact == null && detail == null){
                             logList.add(log);
                         }
                     }else if (callType == CallItem.Type.PUBLIC_CONTACT
                             && TelUtils.findTelDetail(log.getNumber()) != null){
                         logList.add(log);
                     }
                     // Summed over every log, not only the filtered ones. Example: three logs with
                     // miss counts 2, 0 and 1 give 3.
                     missedCount += log.getMissNum();
                     list.add(item);
                 } while (calllog.moveToNext());
        		 // The lookup runs only after a full pass, and only when the DHB grant flag is
        		 // set.
        		 if (preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()) {
                     VelrotoUtil.queryNumberInfoFromCallLog(this, list);
                 }
            }
           
        }
        // Stored even when zero, then broadcast so listeners can reread the count.
        preferenceKeyManager.getCallSettings().missedCalls().set(missedCount);
        Intent intent = new Intent("com.evlevio.pim.activity.MissedCall_intent");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        return new ListCursor<>(logList);
    }
}
