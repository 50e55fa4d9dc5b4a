/*
 * Keeps end-call ads from the server in the local sysmsgs table as msg_type 7 rows, and picks one
 * of them to show. getPimPlatformEndCallADs runs at most once per calendar day, and only with a
 * connection. It reads the valid local ads, sends their job server ids and timestamps to the sync
 * manager, saves the reply through savePimPlatformEndCallADs, then queues background image
 * downloads. Saving first deletes rows with the incoming job server ids, then inserts the batch in
 * one transaction. selectLocalEndCallAD uses the stored probability as a percentage gate, then
 * picks an index weighted by each ad's power.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PimPlatformEndCallADManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.CacheImageLoader;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse;
import dalvavex.proto.message.GetOnHookAdProto.OnHookAd;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DefaultPimPlatformEndCallADManager extends BaseManager implements
		PimPlatformEndCallADManager {

	/**
	 * Upper bound of the roll in isLocal, so probabilities are percentages from 1 to 100.
	 */
	private static final int MAX_RANDOM = 100;
	
	private static final long ONE_DAY_TIME = 24 * 60 * 60 * 1000L;
	
	private SqliteTemplate sqliteTemplate;
	
	/**
	 * Fetched once at construction and holds the last-run time that limits fetching to once a day.
	 */
	private PreferenceKeyManager keyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

	public DefaultPimPlatformEndCallADManager(SqliteTemplate sqliteTemplate) {
		this.sqliteTemplate = sqliteTemplate;
	}

	@Override
	public void savePimPlatformEndCallADs(GetOnHookAdResponse response) {
		try {
			// A null response or ad list leaves the table untouched; any later exception is
			// printed and swallowed.
			if (response == null || response.getOnhookAdList() == null)
				return;

			// Deleting rows with the same job server ids before inserting makes a re-sent ad
			// replace its old row instead of duplicating it.
			deleteDuplicateJobServerIds(response);

			insertItems(response);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns 0 for an empty list, so a batch with no ads would store probability 0.
	 */
	private int getMaxProbility(List<OnHookAd> list) {

		int maxProb = 0;

		for (OnHookAd obj : list) {

			if (maxProb < obj.getExecProbability()) {

				maxProb = obj.getExecProbability();

			}

		}

		return maxProb;

	}

	private boolean isSameDay() {
		long lastTime = keyManager.getSysMsgSetting()
				.getPimPlatformLastExecuteTime().get();

		// A stored time of 0 means no run has been recorded, which counts as a different day so
		// the fetch proceeds.
		if (lastTime != 0) {
			return DateUtils.isSameDay(new Date(), new Date(lastTime));
		} else {
			return false;
		}

	}

	@Override
	public void getPimPlatformEndCallADs() {
		
		if (isSameDay() || !Connection.checkConnection(context))
			return;
		
		try {
			
			// The time is stored before the network call, so a failed request still uses up the
			// day's attempt.
			keyManager.getSysMsgSetting().getPimPlatformLastExecuteTime().set(System.currentTimeMillis());

			// Reading the local ads also deletes expired rows, so only live ads are reported to
			// the server.
			final List<OnHookAd> onHookAds = findLocalPimPlatformEndCallADs();

	        Map<Integer, Long> requestMap = new HashMap<Integer, Long>();
			
			if (onHookAds != null) {

				for (OnHookAd ad : onHookAds) {
					requestMap.put(ad.getJobServerId(), ad.getTimestamp());
				}

			}
			
			 String loginNumber=CoreManagerFactory.getInstance().getAccountManager().getLoginNumber();

			SyncResponse<GetOnHookAdResponse> response = CoreManagerFactory.getInstance()
					.getSyncAndroidDeviceManager()
					.getPimPlatFormEndCallAD(requestMap, loginNumber);

			if (response != null) {
				
				savePimPlatformEndCallADs(response.getBody());

				final CacheImageLoader cacheImageLoader = CoreManagerFactory
						.getInstance().getImageCacheManager()
						.getCacheImageLoader();

				// Images are fetched for the ads read before the save, not for the ads just
				// received; each download runs in its own background runner.
				for (int i = 0; i < onHookAds.size(); i++) {

					final int j = i;

					Runner<Object> runner = new Runner<Object>(new BackgroundJob() {

						@Override
						public Object run(Runner.Info info) {

							String path = onHookAds.get(j).getImgUrl();

							cacheImageLoader.downLoadImage(context, path);

							return null;
						}

						@Override
						public void onComplete(Runner.Info info, Object result) {

						}

						@Override
						public void prepare(Runner.Info info) {

						}
					});

					runner.execute();
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void insertItems(GetOnHookAdResponse response) {

		final List<OnHookAd> list = response.getOnhookAdList();

		final int probility = getMaxProbility(list);

		sqliteTemplate.execute(new SqliteCallback<Object>() {

			@Override
			public Object doInSqlite(SQLiteDatabase db) {
				try {
					// All inserts share one transaction, so an exception midway rolls back the
					// whole batch.
					db.beginTransaction();
					for (OnHookAd obj : list) {
						// Every row gets the batch maximum, so the first row's probability stands
						// for all rows in selectLocalEndCallAD.
						ContentValues values = buildContentValues(obj,probility);
						db.insert("sysmsgs", null, values);
					}
					db.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					db.endTransaction();
				}
				return null;
			}
		});
	}

	@Override
	public List<OnHookAd> findLocalPimPlatformEndCallADs() {

		final List<OnHookAd> list = new ArrayList<OnHookAd>();
		final List<Integer> deleteIds=new ArrayList<Integer>();

		try {
			Cursor cursor = sqliteTemplate.execute(new SqliteCallback<Cursor>() {
				public Cursor doInSqlite(SQLiteDatabase db) {

					// Newest ads come first because rows are ordered by time_stamp descending.
					return db.query("sysmsgs", null,
							"msg_type = ?", new String[] { String
									.valueOf(7) }, null, null,
							"time_stamp desc");

				}
			});

			CursorTemplate.each(cursor, new Closure<Cursor>() {

				@Override
				public boolean execute(Cursor ctx) {

					try {
						OnHookAd ad = createPlatformEndCallAD(ctx);

						// Dates are compared as strings against this formatted "now", so stored
						// dates must use the same text format for the ordering to hold.
						String currentDate=DateUtils.formatDateTime(new Date());
						
						// A row with a blank end date is neither returned nor deleted; a live row
						// with a blank or future start date is kept but not returned.
						if(StringUtils.isNotBlank(ad.getEndDate())){
							
							// expired ads are removed, started ones are returned
							if(ad.getEndDate().compareTo(currentDate)<=0){
								deleteIds.add(ad.getJobServerId());
							}else{
								
								if(StringUtils.isNotBlank(ad.getStartDate())){
									if(ad.getStartDate().compareTo(currentDate)<=0){
										list.add(ad);
									}
								}
								
							}
							
						}
						
					} catch (Exception e) {
						// A row that fails to parse is skipped and iteration continues, because
						// the closure still returns true.
						e.printStackTrace();
					}

					return true;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Called even when no row expired, with an empty id list.
		CoreManagerFactory.getInstance().getSysMsgManager().deleteSysMsgByJobServerId(deleteIds);
		
		
		return list;
	}

	@Override
	public int selectLocalEndCallAD(List<OnHookAd> localList) {

		// -1 means no ad should be shown, for empty input, a failed probability roll or no
		// positive power.
		if (localList == null || localList.size() == 0) {
			return -1;
		}

		// Example: probability 30 passes when the roll from 1 to 100 lands on 1 to 30, about 30%
		// of the time.
		if (isLocal(localList.get(0).getExecProbability())) {

			List<Integer> powerArray = initPowerArray(localList);

			if (powerArray.size() > 0) {

				Random r = new Random();

				// Example: powers 2 and 1 give [0, 0, 1], so index 0 is picked two times in three.
				int i = r.nextInt(powerArray.size());
				
				if(powerArray.get(i)<localList.size()){
					return powerArray.get(i);
				}

			}
		}

		return -1;
	}

	// each ad index appears as many times as its power, for weighted picking
	private List<Integer> initPowerArray(List<OnHookAd> localList) {
		List<Integer> powerArray = new ArrayList<Integer>();

		int i = 0;

		for (OnHookAd ad : localList) {

			// A power of zero or less adds no entries, so that ad can never be picked.
			for (int j = 0; j < ad.getPower(); j++) {
				powerArray.add(i);
			}

			i++;
		}

		return powerArray;
	}

	

	private boolean isLocal(int prob) {

		Random r = new Random();

		// nextInt(100) yields 0 to 99, so the roll is 1 to 100; probability 0 never passes and 100
		// or more always does.
		int i = r.nextInt(MAX_RANDOM) + 1;

		if (i <= prob) {
			return true;
		} else {
			return false;
		}

	}

	private OnHookAd createPlatformEndCallAD(Cursor cursor) {
		OnHookAd.Builder builder = OnHookAd.newBuilder();
		builder.setJobServerId(CursorUtils.getInt(cursor,
				"job_server_id"));
		builder.setTimestamp(CursorUtils.getLong(cursor, "time_stamp"));
		builder.setEndDate(CursorUtils.getString(cursor, "end_date"));
		builder.setStartDate(CursorUtils.getString(cursor, "start_date"));
		builder.setExecProbability(CursorUtils.getInt(cursor, "msg_random"));
		builder.setIconId(CursorUtils.getString(cursor, "IconId"));
		builder.setIconTextColor(CursorUtils.getString(cursor,
				"IconTextColor"));
		builder.setClickUrl(CursorUtils.getString(cursor,
				"img_title_url"));
		// Click and image tracking URLs are stored as one joined string and split back into lists
		// here.
		builder.addAllClickTrackUrl(splitString(CursorUtils.getString(cursor,"img_content_url1")));
		builder.setImgUrl(CursorUtils.getString(cursor,
				"img_content_url2"));
		builder.addAllImgTrackUrl(splitString(CursorUtils.getString(cursor,
				"img_content_url3")));
		builder.setPower(CursorUtils.getInt(cursor, "Power"));
		builder.setTitle(CursorUtils.getString(cursor,
				"title"));
		builder.setRedirectMode(CursorUtils.getInt(cursor,
				"read_type"));
		return builder.build();
	}

	private void deleteDuplicateJobServerIds(GetOnHookAdResponse response) {
		List<OnHookAd> servers = response.getOnhookAdList();

		List<Integer> jobServerIds = new ArrayList<Integer>();

		for (OnHookAd ad : servers) {
			jobServerIds.add(ad.getJobServerId());
		}

		CoreManagerFactory.getInstance().getSysMsgManager()
				.deleteSysMsgByJobServerId(jobServerIds);

	}
	
	public static void main(String[] args){
	}

	private ContentValues buildContentValues(OnHookAd obj,int probility) {

		ContentValues values = new ContentValues();
		values.put("job_server_id", obj.getJobServerId());
		values.put("time_stamp", obj.getTimestamp());
		values.put("start_date",obj.getStartDate());
		values.put("end_date", obj.getEndDate());
		values.put("title", obj.getTitle());
		values.put("img_title_url", obj.getClickUrl());
		values.put("img_content_url1",
				transArrayToString(obj.getClickTrackUrlList()));
		values.put("img_content_url2", obj.getImgUrl());
		values.put("img_content_url3",
				transArrayToString(obj.getImgTrackUrlList()));

		// every row of a batch stores the batch's highest probability
		values.put("msg_random", probility);
		values.put("IconId", obj.getIconId());
		values.put("IconTextColor", obj.getIconTextColor());

		values.put("Power", obj.getPower());
		values.put("read_type", obj.getRedirectMode());
		// The -2 types and msg_type 7 mark these rows as end-call ads, which is what
		// findLocalPimPlatformEndCallADs queries for.
		values.put("sys_msg_type", -2);
		values.put("display_type", -2);
		values.put("msg_type",
				7);
		return values;
	}

	/**
	 * Joins items with the literal delimiter between them and none after the last; a null or empty
	 * list gives an empty string.
	 */
	private String transArrayToString(List<String> array) {

		StringBuilder buf = new StringBuilder();

		if (array != null) {
			
			try {
				for (int i = 0; i < array.size() - 1; i++) {
					final String item = array.get(i);
					buf.append(item);
					buf.append("#RNkq");
				}

				if (array.size() >= 1) {
					buf.append(array.get(array.size() - 1));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}

		return buf.toString();
	}

	private List<String> splitString(String str) {

		List<String> list = new ArrayList<String>();
		
		try {
			if (StringUtils.isNotBlank(str)) {
				
				// String.split drops trailing empty items, so a list ending in an empty string
				// does not round-trip exactly.
				String[] items = str.split("#RNkq");

				for (String item : items) {
					list.add(item);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}
	
}
