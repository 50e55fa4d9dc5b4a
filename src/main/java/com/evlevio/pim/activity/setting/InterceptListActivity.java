/*
 * Shows the saved intercept records as a list that the user can select from and delete, and
 * recounts missed calls from the call log each time the screen resumes. doCreate wires the header,
 * delete and select-all controls, starts setupTask to load intercept records on a shared thread
 * pool, and registers a local receiver for number-recognition results. The cursor field holds the
 * latest loaded records, and every redraw passes it to listViewData; the adapter keeps the
 * selected ids. A delete runs setupDelTask, which reloads through setupTask when done, and
 * doDestory unregisters the receiver that doCreate registered.
 */
package com.evlevio.pim.activity.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.LruCache;
import android.view.View;
import android.widget.AdapterView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.InterceptManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.InterceptInfo;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.VelrotoUtil;
import com.evlevio.pim.ui.adapter.setting.InterceptViewAdapter;
import com.evlevio.pim.ui.model.CallItem;
import com.evlevio.pim.ui.utils.TelUtils;
import com.velroto.superyellowpage.modelbean.CallLogItem;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 骚扰界面
 */
public class InterceptListActivity extends ActivityView<InterceptViewAdapter>  {

	/**
	 * Source of intercept records; both the load and the delete pass the value 1 to it.
	 */
	private InterceptManager interceptManager = CoreManagerFactory.getInstance().getInterceptManager();
	/**
	 * Static, so one cached pool serves every instance of this screen, and tasks started with
	 * executeOnExecutor here can run in parallel instead of queueing on AsyncTask's default serial
	 * executor.
	 */
	private static ExecutorService FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();

	private InterceptViewAdapter interceptViewAdapter;
	/**
	 * Null until the first setupTask finishes, which is why the click handlers check it before
	 * redrawing; it is replaced only in onPostExecute, on the UI thread.
	 */
	private ListCursor<InterceptInfo> cursor = null;
	/**
	 * No sizeOf override, so each entry counts as 1 and the limit is 4194304 entries, not bytes;
	 * filled by receiver, keyed by telephone number.
	 */
	private LruCache<String, RecognitionTelephone> callLogCache = new LruCache<String, RecognitionTelephone>(1024 * 1024 * 4);
	private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
	private Log logger = Log.build(InterceptListActivity.class);

	@Override
	protected InterceptViewAdapter initializeAdapter() {
		return new InterceptViewAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, InterceptViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		// Must be set before setupListener, because that method reaches the delete text and edit
		// layout through this field rather than through its parameter.
		this.interceptViewAdapter = adapter;
		setupListener(adapter.getModel());
		setupTask();
		setupSelectAction();
		// The registration is local, so only broadcasts sent through LocalBroadcastManager reach
		// receiver; doDestory removes it with the same manager.
		LocalBroadcastManager.getInstance(adapter.getActivity()).registerReceiver(receiver, new IntentFilter("com.evlevio.pim.intent_call_numbers_info"));
	}

	@Override
	protected void doResume(InterceptViewAdapter adapter) {
		super.doResume(adapter);
		// Alpha 255 makes the header background fully opaque each time the screen comes back.
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
		// Recounts missed calls from the call log and, when allowed, starts a number lookup for
		// every record.
		filterCallLogList(adapter.getCallType());
	}

	private void setupListener(InterceptViewAdapter.InterceptModel interceptModel) {
		interceptModel.getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		interceptModel.getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(InterceptListActivity.this, InterceptSettingsActivity.class));
			}
		});

		// In delete mode a click first starts deletion of the selected ids, and setupDelTask
		// ignores an empty selection; the style change and the redraw from cursor happen in either
		// mode.
		interceptViewAdapter.getModel().getDeleteText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (interceptViewAdapter.isShowDelStyle()) {
					setupDelTask(interceptViewAdapter.getSelectIds());
				}
				interceptViewAdapter.setupChangeStyle(interceptViewAdapter.isShowDelStyle());//切换恢复
				interceptViewAdapter.listViewData(cursor);

			}
		});

		interceptViewAdapter.getModel().getSelectEditLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interceptViewAdapter.setupChangeStyle(interceptViewAdapter.isShowDelStyle());
				interceptViewAdapter.listViewData(cursor);
				// After the style change the edit button is hidden and the select-all controls
				// take its place.
				interceptViewAdapter.getModel().getSelectEditLayout().setVisibility(View.GONE);
				interceptViewAdapter.getModel().getSelectAllLayout().setVisibility(View.VISIBLE);

			}
		});


	}


	private void setupSelectAction() {
		interceptViewAdapter.getModel().getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Taps change the selection only in delete mode, and the row's tag must hold its
				// InterceptInfo. The label shows the selection size, so three selected ids give
				// 删除(3), and it falls back to 返回 when nothing is selected.
				if (interceptViewAdapter.isShowDelStyle()) {
					InterceptInfo interceptInfo = (InterceptInfo) view.getTag();
					interceptViewAdapter.toggle(interceptInfo.getId());
					interceptViewAdapter.checkAllImageShow(cursor);

					if (interceptViewAdapter.getSelectIds().size() > 0) {
						interceptViewAdapter.getModel().getDeleteText().setText("删除" + "(" + interceptViewAdapter.getSelectIds().size() + ")");
					} else {
						interceptViewAdapter.getModel().getDeleteText().setText("返回");
					}

					if (cursor != null) {
						interceptViewAdapter.listViewData(cursor);
					}
				} else {
					interceptViewAdapter.getModel().getDeleteText().setText("返回");
				}
			}

		});

		interceptViewAdapter.getModel().getImageAll().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The image's tag holds its checked state as a Boolean, and each click flips it.
				// Checking adds every id in cursor that is not already selected, so with ids 1, 2
				// and 3 where 2 is already chosen it adds 1 and 3 and shows 删除(3); unchecking
				// clears the whole selection.
				boolean bool = (boolean) v.getTag();
				boolean check = !bool;

				interceptViewAdapter.getModel().getImageAll().setBackgroundResource(check ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
				interceptViewAdapter.getModel().getImageAll().setTag(Boolean.valueOf(check));

				if (check) {
					if (cursor != null) {
						List<InterceptInfo> data = cursor.getList();
						for (InterceptInfo x : data) {
							if (!interceptViewAdapter.getSelectIds().contains(x.getId())) {
								interceptViewAdapter.getSelectIds().add(x.getId());
							}
						}
						if (interceptViewAdapter.getSelectIds().size() > 0) {
							interceptViewAdapter.getModel().getDeleteText().setText("删除" + "(" + interceptViewAdapter.getSelectIds().size() + ")");
						} else {
							interceptViewAdapter.getModel().getDeleteText().setText("返回");
						}
					}
				} else {
					interceptViewAdapter.getSelectIds().clear();
					interceptViewAdapter.getModel().getDeleteText().setText("返回");
				}

				if (cursor != null) {
					interceptViewAdapter.listViewData(cursor);
				}
			}
		});
	}

	/**
	 * 拦截设置表
	 */
	private void setupTask() {
		// The query runs off the UI thread and is kept in the task's own field; it becomes the
		// cursor field only in onPostExecute. Called again after each deletion and on each
		// recognition broadcast to reload the list.
		new AsyncTask<Void, Void, Void>() {

			List<InterceptInfo> interceptInfos;

			/**
			 * Override this method to perform a computation on a background thread. The
			 * specified parameters are the parameters passed to {@link
			 * #execute(Object[])} by the caller of this task.
			 * <p/>
			 * This method can call {@link #publishProgress} to publish updates
			 * on the UI thread.
			 *
			 * @param params The parameters of the task.
			 * @return A result, defined by the subclass of this task.
			 * @see #onPreExecute()
			 * @see #onPostExecute
			 * @see #publishProgress
			 */
			@Override
			protected Void doInBackground(Void... params) {
				interceptInfos = interceptManager.findAllIntercepts(1);
				return null;
			}

			/**
			 * <p>Runs on the UI thread after {@link #doInBackground}. The
			 * specified result is the value returned by {@link #doInBackground}.</p>
			 * <p/>
			 * <p>This method won't be invoked if the task was cancelled.</p>
			 *
			 * @param aVoid The result of the operation computed by {@link #doInBackground}.
			 * @see #onPreExecute
			 * @see #doInBackground
			 * @see #onCancelled(Object)
			 */
			@Override
			protected void onPostExecute(Void aVoid) {
				// An empty result shows the no-records view but still installs an empty cursor, so
				// a later select-all finds nothing to add.
				interceptViewAdapter.showNoLogs(interceptInfos.size() == 0);

				cursor = new ListCursor<InterceptInfo>(interceptInfos);
				interceptViewAdapter.listViewData(cursor);
			}
		}.executeOnExecutor(FULL_TASK_EXECUTOR);
	}

	private void setupDelTask(final List<Integer> ids) {

		// Null or empty input starts no task, so the selection and the label stay as they are.
		if (ids == null || ids.size() == 0) return;

		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {

				// One delete call per id, with the same second argument 1 that the load query
				// uses.
				for (int x : ids) {
					interceptManager.delItemById(x, 1);
				}
				return null;
			}

			/**
			 * <p>Runs on the UI thread after {@link #doInBackground}. The
			 * specified result is the value returned by {@link #doInBackground}.</p>
			 * <p/>
			 * <p>This method won't be invoked if the task was cancelled.</p>
			 *
			 * @param aVoid The result of the operation computed by {@link #doInBackground}.
			 * @see #onPreExecute
			 * @see #doInBackground
			 * @see #onCancelled(Object)
			 */
			@Override
			protected void onPostExecute(Void aVoid) {
				// The selection is cleared only after all the deletes finish, and the list is then
				// reloaded from storage rather than edited in place.
				interceptViewAdapter.getSelectIds().clear();
				interceptViewAdapter.getModel().getDeleteText().setText("返回");
				setupTask();
			}
		}.executeOnExecutor(FULL_TASK_EXECUTOR);


	}

	/**
	 * 响应显示不同的呼叫记录分组-如：已接、未接、所有
	 */
	private ListCursor<Calllog> filterCallLogList(CallItem.Type type) {
		// calllogList gets only the records that match type, while callLogItems gets one lookup
		// entry for every record, whatever the filter.
		List<Calllog> calllogList = new ArrayList<Calllog>();
		List<CallLogItem> callLogItems = new ArrayList<CallLogItem>();//请求归属地


		ListCursor<Calllog> cursor = calllogManager.parserCallogs();
		cursor.moveToFirst();

		int missNum = 0;
		/**先把数据从数据库中取出来*/
		if (cursor != null && cursor.getCount() > 0 && cursor.getItem().getChildCount() > 0) {
			do {
				Calllog calllog = cursor.getItem();//当前记录
				CallLogItem callLogItem = new CallLogItem();
				callLogItem.setNumber(calllog.getNumber());
				// Every lookup item starts as type 1, and only the OUTGOING filter branch sets 2.
				callLogItem.setType(1);

                /*呼入：incoming：1
                * 呼出：outcoming：2*/

				if (type == CallItem.Type.INCOMING && calllog.getType() == Calllog.Type.INCOMING) {
					calllogList.add(calllog);
				} else if (type == CallItem.Type.MISSED && calllog.getType() == Calllog.Type.MISSED) {
					calllogList.add(calllog);
				} else if (type == CallItem.Type.OUTGOING && calllog.getType() == Calllog.Type.OUTGOING) {
					calllogList.add(calllog);
					callLogItem.setType(2);
				} else if (type == CallItem.Type.ALL) {
					calllogList.add(calllog);
				} else if (type == CallItem.Type.STRANGE_CONTACT) {
					// A stranger is a number found neither in the contact cache nor in the
					// yellow-page lookup.
					Contact contact = cacheManager.getContactByPhone(calllog.getNumber());
					TelUtils.TelDetail detail = TelUtils.findTelDetail(calllog.getNumber());
					//陌生联系人是指联系人和黄页号码以外的
					if (contact == null && detail == null) {
						calllogList.add(calllog);
					}
				} else if (type == CallItem.Type.PUBLIC_CONTACT) {
					TelUtils.TelDetail detail = TelUtils.findTelDetail(calllog.getNumber());
					//公共联系人是指黄页里的号码
					if (detail != null) {
						calllogList.add(calllog);
					}
				}

				// The missed total sums getMissNum over every record, not only the filtered ones;
				// records with 2, 0 and 1 give 3.
				missNum = missNum + calllog.getMissNum();
				callLogItems.add(callLogItem);
			} while (cursor.moveToNext());

			// The number lookup runs only when this preference is granted.
			if (preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()) {
				VelrotoUtil.queryNumberInfoFromCallLog(this, callLogItems);
			}
		}
		// Stored and broadcast even when there are no records, in which case the count is 0; this
		// broadcast goes out globally through sendBroadcast, not through the local manager
		// receiver uses.
		preferenceKeyManager.getCallSettings().missedCalls().set(missNum);
		sendBroadcast(new Intent("com.evlevio.pim.activity.MissedCall_intent"));

		return new ListCursor<Calllog>(calllogList);
	}

	/**
	 * Reloads the intercept list, then stores each result that has a non-null number in both
	 * callLogCache and a fresh map keyed by number; a repeated number keeps the last result in
	 * both.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {


			logger.debug("#### receive broadcast IConstant.Intent.CALL_NUMBERS_INFO");
			setupTask();
			ArrayList<RecognitionTelephone> result = (ArrayList<RecognitionTelephone>) intent.getSerializableExtra("extra_tag_numbers_result");
			if (result != null) {
				Map<String, RecognitionTelephone> flagMap = new HashMap<String, RecognitionTelephone>();

				for (RecognitionTelephone recognitionTelephone : result) {

					if (recognitionTelephone != null && recognitionTelephone.getTel() != null && recognitionTelephone.getTel().getTelNum() != null) {
						// A null number is skipped because LruCache rejects null keys, as the map
						// below does.
						callLogCache.put(recognitionTelephone.getTel().getTelNum(), recognitionTelephone);
					}
					if (recognitionTelephone != null && recognitionTelephone.getTel() != null && recognitionTelephone.getTel().getTelNum() != null) {
						flagMap.put(recognitionTelephone.getTel().getTelNum(), recognitionTelephone);
					}
				}

				interceptViewAdapter.setFlagMap(flagMap);
				if (interceptViewAdapter == null) {
					System.err.println("interceptViewAdapter");
				} else if (interceptViewAdapter.getModel() == null) {
					System.err.println("interceptViewAdapter.getModel");
				} else if (interceptViewAdapter.getModel().getListView() == null) {
					System.err.println("ListView");
				} else if (interceptViewAdapter.getModel().getListView().getAdapter() == null) {
					System.err.println("Adapter");
				}

				// The list's adapter is cast and told to redraw, so rows can pick up the new map;
				// the catch keeps a failed cast or refresh from escaping onReceive.
				try {
					if (interceptViewAdapter.getModel() != null && interceptViewAdapter.getModel().getListView() != null && interceptViewAdapter.getModel().getListView().getAdapter() != null) {
						((InterceptViewAdapter.CallInterceptListAdapter) (interceptViewAdapter.getModel().getListView().getAdapter())).notifyDataSetChanged();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}


			}
		}
	};


	@Override
	protected void doDestory(InterceptViewAdapter adapter) {
		super.doDestory(adapter);
		// Pairs with the registration in doCreate, so receiver no longer starts setupTask once the
		// screen is gone.
		LocalBroadcastManager.getInstance(adapter.getActivity()).unregisterReceiver(receiver);
	}
}
