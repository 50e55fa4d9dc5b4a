/*
 * Keeps recognition records for phone numbers in a table keyed by tel_number, and fills each
 * record read back with its other numbers from TelephoneDaoBiz. Every write trims the number with
 * Utils.trimTelNum, writes the trimmed value back into the record and matches on it. This makes
 * insert and insertBatch act as upserts, with find choosing between update and a fresh insert.
 * Reads query the recognition columns, then querySingleMoreItem looks up extra numbers by the
 * record's number and attaches them as an array. Favorite and history calls pass straight to the
 * DAO.
 */
package com.velroto.superyellowpage.db.biz;

import android.content.Context;
import android.text.TextUtils;

import com.pelnerix.android.common.utils.Logger;
import com.velroto.superyellowpage.db.dao.RecognizeDao;
import com.velroto.superyellowpage.db.handler.CursorHandlerFactory;
import com.velroto.superyellowpage.modelbean.CallLogItem;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.TelephoneNum;
import com.velroto.superyellowpage.utils.Utils;

import java.util.List;

public class RecognizeDaoBizImpl implements RecognizeDaoBiz {
	
	private final static String TAG = RecognizeDaoBizImpl.class.getSimpleName();
	private RecognizeDao recognizeDao;
	/**
	 * Source of the other numbers attached to records that are read back; obtained from
	 * DAOBizFactory.
	 */
	private TelephoneDaoBiz telephoneDaoBiz;
	
	public RecognizeDaoBizImpl(Context ctx) {
		recognizeDao = new RecognizeDao(ctx);
		telephoneDaoBiz = DAOBizFactory.createTelephoneDaoBiz(ctx);
	}
	
	@Override
	public List<RecognitionTelephone> getAllRecognitionTelephones() {
		String[] columns = {"shop_id", "shop_name", "tel_number",
				"tel_desc", "tel_source", "tel_type", "tel_flag",
				"tel_ranking", "tel_location", "logo",
				"image", "website", "address", "weibo",
				"city_name", "city_id", "district_name",
				"district_id", "intro", "url", "cat_ids",
				"cat_names", "flag_type", "flag_num", "auth",
				"highrisk", "slogan", "date_time", "lat", "lng",
				"favorites", "history_time",
				"price", "score", "slogan_img", "mainname"};
		// Each row is passed through setMoreNumber, which fills in its other numbers in place.
		List<RecognitionTelephone> resList = recognizeDao.query(columns, null, null, CursorHandlerFactory.createRecognizeHandlerList());
		setMoreNumber(resList);
		return resList;
	}
	
	@Override
	public RecognitionTelephone getRecognitionEntity(String number) {
		String[] columns = {"shop_id", "shop_name", "tel_number",
				"tel_desc", "tel_source", "tel_type", "tel_flag",
				"tel_ranking", "tel_location", "logo",
				"image", "website", "address", "weibo",
				"city_name", "city_id", "district_name",
				"district_id", "intro", "url", "cat_ids",
				"cat_names", "flag_type", "flag_num", "auth",
				"highrisk", "slogan", "date_time", "lat",
				"lng", "favorites", "history_time", "price", "score",
				"slogan_img", "mainname"};
		// The number is trimmed before matching because insert and update store numbers trimmed.
		// querySingleMoreItem returns without action on a null result.
		RecognitionTelephone resEntity = recognizeDao.query(columns, "tel_number = ?", new String[]{Utils.trimTelNum(number)}, CursorHandlerFactory.createRecognizeHandler());
		querySingleMoreItem(resEntity);
		return resEntity;
	}
	
	@Override
	public int insertBatch(List<RecognitionTelephone> recognizeList) {
		
		if (recognizeList != null && recognizeList.size() != 0) {
			for (RecognitionTelephone recognitionEntity : recognizeList) {
				// find trims the number itself, so the untrimmed value is fine here; update and
				// insert each trim again before writing.
				boolean isFound = find(recognitionEntity.getTel().getTelNum());
				if(isFound) {
					// 重复的更新
					update(recognitionEntity);
				} else {
					// 新增
					insert(recognitionEntity);
				}
			}	
		}
		// Always returns -1, however many rows were written.
		return -1;
	}
	

	@Override
	public long insert(RecognitionTelephone recognitionTel) {
		// Even a direct insert checks for an existing row first. Calling insert twice for one
		// number therefore updates it rather than adding a second row.
		boolean isExisted = find(Utils.trimTelNum(recognitionTel.getTel().getTelNum()));
		
		if(isExisted) {
			return update(recognitionTel);
		}else {
			Logger.i(TAG, "insert rt = " + recognitionTel.toString());
			// The trimmed number is written into the caller's record before storing, so the stored
			// value matches what find later looks up.
			recognitionTel.getTel().setTelNum(Utils.trimTelNum(recognitionTel.getTel().getTelNum()));
			return recognizeDao.insert(recognitionTel);
		}
	}
	
	@Override
	public int update(RecognitionTelephone recognitionTel) {
		String stripedNumber = Utils.trimTelNum(recognitionTel.getTel().getTelNum());
		// This changes the caller's record, whose number stays trimmed afterwards. The where
		// clause matches that same trimmed value, so it finds rows stored by insert.
		recognitionTel.getTel().setTelNum(stripedNumber);
		Logger.i(TAG, "update number = " + stripedNumber + " rt = " + recognitionTel.toString());
		return recognizeDao.update(recognitionTel, "tel_number = ?", new String[]{stripedNumber});
	}
	
	@Override
	public CallLogItem getFlag(String telnumber) {
		RecognitionTelephone rt = getRecognitionEntity(telnumber);
		// Returns null when the number is unknown, since getRecognitionEntity then returns null.
		if (rt == null) {
			return null;
		}
		
		CallLogItem log = new CallLogItem();
		// parseInt throws on a non-numeric flag type.
		log.setNumber(String.valueOf(rt.getFlag().getNum()));
		log.setType(Integer.parseInt(rt.getFlag().getType()));
		return log;
	}

	@Override
	public boolean find(String telnumber) {
		boolean isExisted = false;
		// A null or empty number returns false without querying.
		if (telnumber != null && telnumber.length() > 0) {

			String[] columns = { "tel_number" };
			RecognitionTelephone entity = recognizeDao.query(
					columns, "tel_number = ?",
					new String[] { Utils.trimTelNum(telnumber) }, CursorHandlerFactory.createRecognizeFindHandler());
			// Only tel_number is requested, since the check is just whether a row exists.
			isExisted = (entity != null) ? true : false;
		}
		return isExisted;
	}
	
	@Override
	public boolean delete(String telnumber) {
		boolean isSuccess = true;
		if (telnumber != null && telnumber.length() > 0) {
			int count = recognizeDao.delete("tel_number = ?",
					new String[] { Utils.trimTelNum(telnumber) });
			// True only if at least one row was removed; a null or empty number yields false
			// without touching the table.
			isSuccess = (count) > 0 ? true : false;
		} else {
			isSuccess = false;
		}
		return isSuccess;
	}
	
	@Override
	public List<RecognitionTelephone> queryHistoryList() {
		// history_time为大于0表示有历史记录，根据历史时间降序排列
		String selection = "history_time > 0 ORDER BY history_time DESC";
		String[] columns = {"shop_id", "shop_name", "tel_number",
				"tel_desc", "tel_source", "tel_type", "tel_flag",
				"tel_ranking", "tel_location", "logo", "image",
				"website", "address", "weibo", "city_name",
				"city_id", "district_name", "district_id", "intro",
				"url", "slogan_img", "cat_ids", "cat_names",
				"flag_type", "flag_num", "auth", "highrisk",
				"slogan", "date_time", "lat", "lng",
				"favorites", "history_time", "price", "score", "mainname"};
		List<RecognitionTelephone> resultList = recognizeDao.query(columns, selection, null, CursorHandlerFactory.createRecognizeHandlerList());// 设置更多号码数据
		// setMoreNumber returns the same list after filling it in.
		resultList = setMoreNumber(resultList);
		return resultList;
	}
	
	@Override
	public List<RecognitionTelephone> queryFavoriteList() {
		String selection = "favorites = 1";// 1为收藏
		String[] columns = {"shop_id", "shop_name", "tel_number",
			"tel_desc", "tel_source", "tel_type", "tel_flag",
			"tel_ranking", "tel_location", "logo",
			"image", "website", "address", "weibo",
			"city_name", "city_id", "district_name",
			"district_id", "intro", "url", "cat_ids",
			"cat_names", "flag_type", "flag_num", "auth",
			"highrisk", "slogan", "slogan_img", "date_time", "lat",
			"lng", "favorites", "history_time", "price", "score", "mainname"};
		List<RecognitionTelephone> resultList = recognizeDao.query(columns, selection, null, CursorHandlerFactory.createRecognizeHandlerList());
		
		// 设置更多号码数据
		resultList = setMoreNumber(resultList);
		
		return resultList;
	}

	@Override
	public boolean cancelFavoriteTelephone(String number) {
		return recognizeDao.cancelFav(number);
	}

	@Override
	public boolean clearAllHistories() {
		return recognizeDao.clearAllHistories();
	}

	@Override
	public boolean clearHistoryByNumber(String number) {
		return recognizeDao.clearHistoryByNumber(number);
	}

	@Override
	public boolean isFavorited(String number) {
		
		return recognizeDao.isFavorited(number);
	}
	
	@Override
	public boolean addFavoriteTelephone(String number) {
		
		return recognizeDao.addFavoriteTelephone(number);
	}
	
	@Override
	public boolean addHistory(String number){
		return recognizeDao.addHistory(number);
	}
	
	
	/**
	 * 为每条识别结果补充更多号码数据
	 */
	private List<RecognitionTelephone> setMoreNumber(
			List<RecognitionTelephone> resultList) {

		// Records with an empty number are skipped; the others get extra numbers looked up by that
		// number.
		for (RecognitionTelephone recognitionTelephone : resultList) {
			if (!TextUtils.isEmpty(recognitionTelephone.getTel().getTelNum())) {
				querySingleMoreItem(recognitionTelephone);
			}
		}
		return resultList;
	}
	
	private void querySingleMoreItem(RecognitionTelephone recognitionTelephone){
		
		// Returns early for a null record, a null telephone part or an empty number, which lets
		// getRecognitionEntity pass its result through unchecked.
		if (recognitionTelephone == null || recognitionTelephone.getTel() == null || TextUtils.isEmpty(recognitionTelephone.getTel().getTelNum())) return;
		
		// Extra numbers are stored under the parent number, so the record's own number is the
		// lookup key.
		List<TelephoneNum> telephoneList = telephoneDaoBiz.getAll(recognitionTelephone.getTel().getTelNum());
		if (telephoneList != null && telephoneList.size() > 0) {
			// The list is copied into an array of the same size for setOtherTels. When nothing is
			// found, the record's other numbers are left untouched.
			TelephoneNum[] moreTelephones = new TelephoneNum[telephoneList.size()];
			for (int i = 0; i < moreTelephones.length; i++) {
				moreTelephones[i] = telephoneList.get(i);
			}
			recognitionTelephone.setOtherTels(moreTelephones);
		}
		
	}
}
