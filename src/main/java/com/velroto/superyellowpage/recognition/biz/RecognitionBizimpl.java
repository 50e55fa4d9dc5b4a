package com.velroto.superyellowpage.recognition.biz;

import android.content.Context;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.pelnerix.android.common.http.NetUtils;
import com.pelnerix.android.common.http.RequestVo;
import com.pelnerix.android.common.pool.ThreadManager;
import com.pelnerix.android.common.utils.Logger;
import com.pelnerix.android.common.utils.SharedPreferencesUtility;
import com.velroto.superyellowpage.AsyncDataCallback;
import com.velroto.superyellowpage.PkgDecoderApi;
import com.velroto.superyellowpage.app.ApplicationMap;
import com.velroto.superyellowpage.biz.LogicBizFactory;
import com.velroto.superyellowpage.business.MobilocDatDecoder;
import com.velroto.superyellowpage.db.biz.DAOBizFactory;
import com.velroto.superyellowpage.db.biz.NecessaryLogsDaoBiz;
import com.velroto.superyellowpage.db.biz.RecognizeDaoBiz;
import com.velroto.superyellowpage.db.biz.TelephoneDaoBiz;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;
import com.velroto.superyellowpage.modelbean.CallLogItem;
import com.velroto.superyellowpage.modelbean.City;
import com.velroto.superyellowpage.modelbean.MobileLocation;
import com.velroto.superyellowpage.modelbean.NecessaryLogs;
import com.velroto.superyellowpage.modelbean.Province;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.ShopItem;
import com.velroto.superyellowpage.modelbean.TelephoneNum;
import com.velroto.superyellowpage.parser.RecognitionEntityParser;
import com.velroto.superyellowpage.parser.RecognitionListEntityParser;
import com.velroto.superyellowpage.recognition.RecognitionTagApi;
import com.velroto.superyellowpage.req.TelecomNBSearchReq;
import com.velroto.superyellowpage.utils.AES;
import com.velroto.superyellowpage.utils.CipherUtil;
import com.velroto.superyellowpage.utils.Constant;
import com.velroto.superyellowpage.utils.FileUtil;
import com.velroto.superyellowpage.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

/**
 * 本类主要用于 号码识别业务逻辑（或服务）实现类
 * 
 *
 */
public class RecognitionBizimpl implements RecognitionBiz {

	private static final String TAG = RecognitionBizimpl.class.getSimpleName();
	private RecognitionEntityParser recParser;
	private RecognitionListEntityParser recListParser;
	private Context context; // 上下文
	private RecognizeDaoBiz recognizeDaoBiz; // 号码识别实体类的增删改查操作类
	private TelephoneDaoBiz telephoneDaoBiz; // 电话号码的增删改查操作类
	private NecessaryLogsDaoBiz necessaryLogsDaoBiz;
	private SharedPreferencesUtility sp;
	private PkgDecoderApi pkgDecoderApi;
	private static final int NecessaryLogsCount = 50;

	long timeS = 0;

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public RecognitionBizimpl(Context context) {
		this.context = context;
		recParser = new RecognitionEntityParser();
		recognizeDaoBiz = DAOBizFactory.createRecognizeDaoBiz(context);
		telephoneDaoBiz = DAOBizFactory.createTelephoneDaoBiz(context);
		necessaryLogsDaoBiz = DAOBizFactory.createNecessaryLogsDaoBiz(context);
		pkgDecoderApi = VelrotoApiFactory.createFileDecoderApi(context);
		sp = LogicBizFactory.createSharedPreferencesUtility(context);
	}

	@Override
	public RecognitionTelephone queryNumberInfoSmart(CallLogItem callItem,
			boolean immediately, RecognitionTagApi.NetworkLimitation limit,
			RecognitionTagApi.RecognitionCallback callback) {
		RecognitionTelephone rt = null;
		if (callItem == null || callItem.getNumber() == null
				|| callItem.getNumber().equals("")) {
			return null;
		}
		callItem.setNumber(Utils.trimTelNum(callItem.getNumber()));
		// 对号码格式进行判断，排除非法的号码
		if (!Utils.isNumeric(callItem.getNumber())) {
			return null;
		}
		if (callItem == null || callItem.getNumber() == null
				|| callItem.getNumber().equals("")) {
			return null;
		}

		Logger.d(TAG, "IN queryNumberInfoSmart");
		Logger.d(TAG, "queryNum:" + callItem.getNumber());
		timeS = System.currentTimeMillis();
		// 首先从本地数据库查询
		rt = recognizeDaoBiz.getRecognitionEntity(callItem.getNumber());
		if (rt == null) {// 本地没有缓存
			// 从本地降频包查询
			String mBasePath = Constant.BASE_PATH + Constant.APP_SUB_DIRNAME;
			// 热点号码查询
			String mDataHotlinePath = mBasePath + "d0_it.dat";
			String mDataHotline_f = mBasePath + "d0.dat";
			File mData0ItFile = new File(mDataHotlinePath);
			File mData0Index = new File(mDataHotline_f);
			if (mData0ItFile.exists() && mData0Index.exists()) {
				rt = pkgDecoderApi.decodeDataByTelnum(0, callItem.getNumber());
			}
			if (rt != null) {
				Logger.d(TAG, "从 热线 查询到结果！" + (System.currentTimeMillis() - timeS)
						+ "ms:" + String.valueOf(rt));
				updateInfoOnline(callItem, limit, callback);
			} else {
				// 使用高频
				String mBKWDDataHF = mBasePath + "d_bkwd.dat";
				String mBKWDDataItHF = mBasePath + "d_bkwd_it.dat";
				File mBKWDDataItFileHF = new File(mBKWDDataItHF);
				File mBKWDDataFileHF = new File(mBKWDDataHF);
				if (mBKWDDataItFileHF.exists() && mBKWDDataFileHF.exists()) {
					rt = pkgDecoderApi.decodeDataByTelnum(0, mBasePath,
							"d_bkwd_it.dat", "d_bkwd.dat", callItem.getNumber());
				}
				if (rt != null) {
					Logger.d(TAG, "从 高频 查询到结果！" + (System.currentTimeMillis() - timeS)
							+ "ms:" + String.valueOf(rt));
					updateInfoOnline(callItem, limit, callback);
					return rt;
				}
				// 从本地黑名单包查询
				rt = LogicBizFactory.createTelNumberTagDecoder()
						.decodeTagByTelNum(
								callItem.getNumber(),
								ApplicationMap.getInstance().indexList,
								ApplicationMap.getInstance().tagClassesMap,
								Constant.APP_DB_PATH, "flag");
				if (rt != null) {
					Logger.e(TAG, "从 黑名单 获取到结果！"
							+ (System.currentTimeMillis() - timeS) + "ms:"
							+ String.valueOf(rt));
					updateInfoOnline(callItem, limit, callback);
					rt = getMobileLoc(callItem.getNumber(), rt);
				} else {
					if ("https://api.numberinfo.example/".contains("apis-meitu")) {
						updateInfoOnline(callItem, limit, callback);
					} else {
						// 全部限制或无网络时不做线上查询
						if (limit != RecognitionTagApi.NetworkLimitation.ALLLIMIT
								&& NetUtils.hasNetwork(context)) {
							RecognitionTelephone rtOnline = queryNumberInfoOnline(
									callItem, 1000);
							if (rtOnline != null) {
								rt = rtOnline;
								Logger.e(TAG, "从 线上 获取到结果！"
										+ (System.currentTimeMillis() - timeS)
										+ "ms:" + String.valueOf(rtOnline));
								return rt;
							}
						}
					}
					rt = getMobileLoc(callItem.getNumber(), null);
				}
			}
		} else {
			List<TelephoneNum> tellist = telephoneDaoBiz.getAll(callItem
					.getNumber());
			if (tellist != null) {
				rt.setOtherTels(tellist
						.toArray(new TelephoneNum[tellist.size()]));
			}
			if (Utils.isExceedUpdateTime(rt.getDateTime())) {// local cache
																// update,
																// request update
				updateInfoOnline(callItem, limit, callback);
			}
			Logger.d(TAG, "从 数据库 查询到结果！"
					+ (System.currentTimeMillis() - timeS) + "ms:"
					+ String.valueOf(rt));
		}
		return rt;
	}

	private RecognitionTelephone getMobileLoc(String num,
			RecognitionTelephone rt) {
		Logger.d(TAG, "IN getMobileLoc");
		RecognitionTelephone ret = rt;
		String city = getCityIdByNumber(Utils.trimTelNum(num));
		if (city != null) {
			if (ret == null) {
				ret = new RecognitionTelephone();
			}
			ret.setLocation(city);
			// just for Null Pointver Exception
			TelephoneNum tel = new TelephoneNum();
			tel.setTelNum(num);
			ret.setTel(tel);
			if (rt != null) {
				Logger.d(TAG, "从 黑名单和归属地 查询到结果！"
						+ (System.currentTimeMillis() - timeS) + "ms:"
						+ String.valueOf(ret));
			} else {
				Logger.d(TAG, "从 归属地 查询到结果！"
						+ (System.currentTimeMillis() - timeS) + "ms:"
						+ String.valueOf(ret));
			}
		} else {
			Logger.d(TAG, "从 归属地 没有 查询到结果！");
			if (rt == null) {
				Logger.e(TAG, "没有获取到结果！");
			}
		}
		return ret;
	}

	private void updateInfoOnline(final CallLogItem callItem,
			RecognitionTagApi.NetworkLimitation limit,
			final RecognitionTagApi.RecognitionCallback callback) {
		Logger.d(TAG, "IN updateInfoOnline");
		switch (limit) {
		case WIFILIMIT:// please use wifi data refresh, if use mobile, reject.
			if (NetUtils.isWifiDataEnable(context)) {
				updateInfoExector(callItem, callback);
			} else {
				if (callback != null) {
					callback.recognitionFailed();
				}
			}
			break;
		case MOBILELIMIT:// use mobile data refresh
			if (NetUtils.hasNetwork(context)) {
				updateInfoExector(callItem, callback);
			} else {
				if (callback != null) {
					callback.recognitionFailed();
				}
			}
			break;
		case ALLLIMIT:// reject mobile and wifi data and hence do not refresh.
			if (callback != null) {
				callback.recognitionFailed();
			}
			break;
		default:
			break;
		}
	}

	private void updateInfoExector(final CallLogItem callItem,
			final RecognitionTagApi.RecognitionCallback callback) {
		ThreadManager
				.getInstance()
				.getShortPool()
				.execute(
						new Runnable() {

							@Override
							public void run() {
								try {
									RecognitionTelephone rt = queryNumberInfoOnline(
											callItem, 0);
									if (callback != null && rt != null) {
										callback.recognitionSuccess(rt);
									} else if (callback != null) {
										callback.recognitionFailed();
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

						});
	}

	private String getCityIdByNumber(String number) {
		String cityId = null;
		// 判断本地有没有city.json文件，如果没有直接返回null
		String dataPath = Constant.BASE_PATH + Constant.APP_SUB_DIRNAME
				+ "city.json";
		File mDataFile = new File(dataPath);
		if (!mDataFile.exists()) {
			return cityId;
		}
		if (ApplicationMap.getInstance().cityList == null
				|| ApplicationMap.getInstance().cityList.size() < 1
				|| ApplicationMap.getInstance().proList == null
				|| ApplicationMap.getInstance().proList.size() < 1) {
			ApplicationMap.getInstance().setCityJsonStr(
					FileUtil.readCityJsonStr());
		}
		if (Utils.isMobiPhoneNum(number)) {
			String mMobilocFilePath = Constant.BASE_PATH
					+ Constant.APP_SUB_DIRNAME + "mobiloc.dat";
			File mMobilocFile = new File(mMobilocFilePath);
			if (!mMobilocFile.exists()) {
				return cityId;
			}

			MobilocDatDecoder mobilocDatDecoder = new MobilocDatDecoder(
					Constant.BASE_PATH + Constant.APP_SUB_DIRNAME,
					"mobiloc.dat");
			MobileLocation mobiLoc = mobilocDatDecoder
					.searchTelLocationByNumber(number);
			if (mobiLoc == null) {
				return cityId;
			} else {
				Logger.i(TAG, "query local db cid = " + mobiLoc.getCityId());
				String cityname = getCityById(context, mobiLoc.getCityId());
				String provincename = getProvinceById(mobiLoc.getProvinceId());
				if (cityname.equals(provincename)) {
					cityId = cityname
							+ Utils.getMobileOperatorType(mobiLoc
									.getMobileOperatorType());
				} else {
					cityId = provincename
							+ cityname
							+ Utils.getMobileOperatorType(mobiLoc
									.getMobileOperatorType());
				}
			}
		} else if (Utils.isFixedPhoneNumber(number)) {
			Logger.d(TAG, "fix tel without areacode");
			int currentCityId = sp.getInt("LocationCityId", 0);
			cityId = getCityById(context, currentCityId);
		} else if (number.startsWith("0") && number.length() >= 4) {
			Logger.d(TAG, "fix number with areacode");
			String areacode = number.substring(1, 3);
			int currentCityId = getCityIdByAreaCode(areacode);
			if (currentCityId == 0) {
				areacode = number.substring(1, 4);
				currentCityId = getCityIdByAreaCode(areacode);
			}
			Logger.d(TAG, "areacode = " + areacode);
			cityId = getCityById(context, currentCityId);

			int provincenameId = getProvinceByCityId(currentCityId);
			if (provincenameId != -1) {
				String provincename = getProvinceById(provincenameId);
				if (!provincename.equals(cityId)) {
					cityId = provincename + cityId;
				}
			}
		} else {
			Logger.d(TAG, "hotline and service number");
		}
		return cityId;
	}

	private String getProvinceById(int provinceId) {
		String province = null;
		Province pro;
		for (int i = 0; i < ApplicationMap.getInstance().proList.size(); i++) {
			pro = ApplicationMap.getInstance().proList.get(i);
			if (pro != null && pro.getId() != 0
					&& pro.getId() == provinceId) {
				province = pro.getName();
				break;
			}
		}
		return province;
	}

	private String getCityById(Context context, int city_id) {
		String city = null;
		City c;
		for (int i = 0; i < ApplicationMap.getInstance().cityList.size(); i++) {
			c = ApplicationMap.getInstance().cityList.get(i);
			if (c != null && c.getId() != 0
					&& c.getId() == city_id) {
				city = c.getName();
				break;
			}
		}
		return city;
	}

	private int getCityIdByAreaCode(String area_code) {
		int cityId = 0;
		City city;
		for (int i = 0; i < ApplicationMap.getInstance().cityList.size(); i++) {
			city = ApplicationMap.getInstance().cityList.get(i);
			if (city != null && city.getAreaCode() != null
					&& city.getAreaCode().equals(area_code)) {
				cityId = city.getId();
				break;
			}
		}
		return cityId;
	}

	private int getProvinceByCityId(int cityId) {
		int province = -1;
		City city;
		for (int i = 0; i < ApplicationMap.getInstance().cityList.size(); i++) {
			city = ApplicationMap.getInstance().cityList.get(i);
			if (city != null && city.getId() != 0
					&& city.getId() == cityId) {
				province = city.getPid();
				break;
			}
		}
		return province;
	}

	/**
	 * 从号码 目录编码 接口 获取号码 相关信息 功能
	 * 
	 * @param calllog
	 *            需要获取信息的 号码
	 * @param netTimeout
	 *            访问接口 读取数据 超时时间间隔
	 * @return 号码 相关信息
	 */
	@Override
	public RecognitionTelephone queryNumberInfoOnline(CallLogItem calllog,
			int netTimeout) {
		Logger.i(TAG, "IN queryNumberInfoOnline");
		if (TextUtils.isEmpty(Constant.API_SECRET)) {
			Constant.API_SECRET = sp.getString("apiSecret", "");
		}
		if (TextUtils.isEmpty(Constant.API_SECRET)) {
			Logger.i(TAG, "apiSecret is dismiss");
			return null;
		}
		String sg = Constant.API_SECRET.substring(0, 27);
		RecognitionTelephone re = null;
		RequestVo reqVo = new RequestVo();
		reqVo.context = context;
		if (netTimeout != 0) {
			reqVo.connectionTimeout = netTimeout;
			reqVo.soTimeout = netTimeout;
		}
		try {
			String uid = Constant.GLOBLE_DEVICE_ID;
			StringBuffer sb = new StringBuffer();
			String tel = calllog.getNumber();
			tel = Utils.trimTelNum(tel);
			if (tel == null) {
				Logger.i(TAG, "tel is null, no need query! ");
				return null;
			} else {
				// 获取GSM基站信息，分别是mcc，mnc,lac,cellid
				Map<String, Integer> GSMMap = Utils.getGSMCellLocation(context);
				String mcc = "" + String.valueOf(GSMMap.get("mcc"));
				String mnc = "" + String.valueOf(GSMMap.get("mnc"));
				String lac = "" + String.valueOf(GSMMap.get("lac"));
				String cid = "" + String.valueOf(GSMMap.get("cellId"));
				sb.append(sg).insert(6, uid).insert(13 + uid.length(), tel)
						.insert(17 + uid.length() + tel.length(), uid)
						.insert(21 + uid.length() * 2 + tel.length(), Constant.API_KEY)
						.insert(sb.toString().length(), tel);
				String md5 = CipherUtil.md5(sb.toString());
				String encodeTel = URLEncoder.encode(tel, "UTF-8");
				String url = "https://api.numberinfo.example/".concat("resolvetel/")
						.concat("?tel=").concat(encodeTel).concat("&uid=")
						.concat(uid).concat("&apikey=").concat(Constant.API_KEY)
						.concat("&sig=").concat(md5.substring(5, 37))
						.concat("&v=2").concat("&mcc=").concat(mcc)
						.concat("&mnc=").concat(mnc).concat("&lac=")
						.concat(lac).concat("&cid=").concat(cid).concat("&ver=")
						.concat("20161020_2.0_534ae4f0");
				if (NetUtils.isWifiDataEnable(context)) {
					String str = "";
					List<NecessaryLogs> necessaryLogsList = necessaryLogsDaoBiz
							.getTopN(NecessaryLogsCount);
					for (NecessaryLogs log : necessaryLogsList) {
						str += log.getType()
								+ ":"
								+ AES.Decrypt(log.getContent(), Constant.API_KEY,
										"0102030405060708") + ";";
					}
					String ref = "";
					if (!TextUtils.isEmpty(str)) {
						ref = AES.Encrypt(str, Constant.API_KEY, "0102030405060708");
					}
					if (!TextUtils.isEmpty(ref)) {
						url = url.concat("&ref=").concat(Uri.encode(ref));
					}
				}
				// 获取本机号码
				TelephonyManager tm = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				String localtel = tm.getLine1Number();

				// input my number to server
				if (localtel != null && localtel.length() > 0) {
					url = url.concat("&localtel=").concat(Uri.encode(localtel));
				}
				if (1 <= calllog.getType()
						&& calllog.getType() <= 5) {
					url = url.concat("&calltype=").concat("" + calllog.getType());
				} else {
					url = url.concat("&calltype=").concat("5");
				}
				reqVo.requestUrl = url;
				Logger.i(TAG, "url : ".concat(url));
				if (recParser == null) {
					recParser = new RecognitionEntityParser();
				}
				String json = NetUtils.post(reqVo);
				if (!TextUtils.isEmpty(json)) {
					Logger.i(TAG, "json:".concat(json));
					re = recParser.parseJSON(json);
					necessaryLogsDaoBiz.deleteTopN(NecessaryLogsCount);
				} else {
					Logger.i(TAG, "json is null");
				}
				if (re != null) {
					if (re.getTel() == null) {
						TelephoneNum telephoneNum = new TelephoneNum();
						re.setTel(telephoneNum);
					}
					re.getTel().setTelNum(calllog.getNumber());
					Logger.i(TAG, "insert telephone");
					recognizeDaoBiz.insert(re);
					// store other tels
					telephoneDaoBiz.generalInsert(re.getOtherTels(), re
							.getTel().getTelNum());
				}
			}
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return re;
	}

	/**
	 * 获取号码列表的响应信息
	 * 
	 * @param phoneList
	 *            号码列表 {@link List<CallLogItem>}
	 * @return 号码响应信息列表 {@link List<RecognitionTelephone>}
	 */
	@Override
	public List<RecognitionTelephone> queryNumberInfoBatch(
			List<CallLogItem> phoneList) {
		if (phoneList == null || phoneList.size() > 30) {
			throw new IllegalArgumentException(
					"calllogList is null or calllogList size exceed 30");
		}
		Logger.i(TAG, "queryNumberInfoBatch");
		ArrayList<RecognitionTelephone> result = new ArrayList<RecognitionTelephone>(
				phoneList.size());
		// 号码一样，只能请求一次，如果在这里处理，那就把结果集list 和 请求服务的集合分开
		HashMap<String, ArrayList<Integer>> requestServerNumberMap = new HashMap<String, ArrayList<Integer>>();
		ArrayList<CallLogItem> requestServerNumberList = new ArrayList<CallLogItem>();
		for (int i = 0; i < phoneList.size(); i++) {
			result.add(null);
			CallLogItem callItem = phoneList.get(i);
			Logger.i(TAG, "request Number : " + callItem.getNumber());
			// 过滤空号码
			if (TextUtils.isEmpty(callItem.getNumber().trim())) {
				Logger.i(TAG, "request Number is null ! ");
				continue;
			}
			// 首先从本地数据库查询
			RecognitionTelephone rt = recognizeDaoBiz
					.getRecognitionEntity(callItem.getNumber());
			if (rt != null) {
				result.set(i, rt);
				Logger.i(TAG, "query from db number : " + callItem.getNumber()
						+ "---rt : " + result.get(i).getLocation());
			} else {
				Logger.i(TAG,
						"save to request server map and list number : "
								+ callItem.getNumber());
				// 保存号码 和 对应的索引
				saveRequestServerNumber(requestServerNumberMap, callItem, i,
						requestServerNumberList);
			}
		}
		Logger.i(TAG,
				"requestServerNumberList size :  "
						+ requestServerNumberList.size());
		// 数据库没有的号码，到服务器请求
		if (requestServerNumberList.size() > 0) {
			requestNumberInfoToServer(requestServerNumberList, result,
					requestServerNumberMap);
		}

		for (int i = 0; i < result.size(); i++) {
			RecognitionTelephone rt = result.get(i);
			if (rt != null) {
				Logger.i(TAG,
						"result number : " + rt.getTel().getTelNum() + "--i : "
								+ i);
			} else {
				Logger.i(TAG, " rt == null: i : " + i);
			}
		}
		return result;
	}

	private void requestNumberInfoToServer(
			ArrayList<CallLogItem> requestServerNumberList,
			ArrayList<RecognitionTelephone> result,
			HashMap<String, ArrayList<Integer>> requestServerNumberMap) {
		List<RecognitionTelephone> fromServerReponse = queryNumberInfoFromServer(requestServerNumberList);
		if (fromServerReponse == null) {
			Logger.i(TAG, "fromServerReponse == null");
		} else {
			for (RecognitionTelephone rt : fromServerReponse) {
				if (rt != null && rt.getTel() != null &&!TextUtils.isEmpty(rt.getTel().getTelNum())) {
					Logger.i(TAG,
							"requestServerNumberList result number : "
									+ rt.getTel().getTelNum());

					if (requestServerNumberMap.containsKey(rt.getTel()
							.getTelNum())) {
						for (Integer index : requestServerNumberMap.get(rt
								.getTel().getTelNum())) {
							result.set(index, rt);
						}
					}
				}
			}
		}
	}

	private void saveRequestServerNumber(
			HashMap<String, ArrayList<Integer>> requestServerNumberMap,
			CallLogItem calllog, int i,
			ArrayList<CallLogItem> requestServerNumberList) {
		if (requestServerNumberMap.containsKey(calllog.getNumber())) {
			ArrayList<Integer> listIndex = requestServerNumberMap.get(calllog
					.getNumber());
			listIndex.add(i);
		} else {
			ArrayList<Integer> listIndex = new ArrayList<Integer>();
			listIndex.add(Integer.valueOf(i));
			requestServerNumberMap.put(calllog.getNumber(), listIndex);
			requestServerNumberList.add(calllog);
		}
	}

	/**
	 * 从号码 目录编码 接口 获取号码 相关信息 功能
	 * 
	 * @param phoneList
	 *            需要获取信息的 号码
	 * @return 号码 相关信息
	 */
	private List<RecognitionTelephone> queryNumberInfoFromServer(
			List<CallLogItem> phoneList) {

		StringBuffer sb = new StringBuffer();
		StringBuffer tels = new StringBuffer();
		StringBuffer calltype = new StringBuffer();
		for (int i = 0; phoneList != null && i < phoneList.size(); i++) {
			String number = phoneList.get(i).getNumber();
			number = Utils.trimTelNum(number);
			int type = phoneList.get(i).getType();
			sb.append(number);
			tels.append("\"").append(number).append("\"");
			if (type == 1) {
				calltype.append("\"").append("1").append("\"");
			} else if (type == 2) {
				calltype.append("\"").append("2").append("\"");
			} else if (type == 3) {
				calltype.append("\"").append("3").append("\"");
			} else {
				calltype.append("\"").append("5").append("\"");
			}
			if (i != phoneList.size() - 1) {
				tels.append(",");
				calltype.append(",");
			}
		}

		String uid = Constant.GLOBLE_DEVICE_ID;
		String apikey = Constant.API_KEY;
		String app = Constant.APP_NAME;
		String app_ver = "20161020_2.0_534ae4f0";
		String api_ver = "1";
		String country = "86";
		StringBuffer infoBuffer = new StringBuffer();
		infoBuffer.append("{\"calltype\":[").append(calltype.toString())
				.append("]").append(",\"tels\":[").append(tels.toString())
				.append("]}");
		Logger.i(TAG, "info:" + infoBuffer.toString());
		String info = "";

		if (infoBuffer.length() > 0) {
			info = CipherUtil.encryptBASE64(infoBuffer.toString());
			if (info == null)
				info = "";
		}
		String secret = Constant.API_SECRET;
		String sig = secret.substring(31, 33) + apikey
				+ secret.substring(39, 43) + uid
				+ secret.substring(59, 62) + app
				+ secret.substring(61, 65) + app_ver
				+ secret.substring(63, 66) + api_ver
				+ secret.substring(66, 69) + country
				+ secret.substring(74, 77) + info
				+ secret.substring(80, 83);
		String sha1 = CipherUtil.md5(sig);
		RequestVo reqVo = new RequestVo();
		reqVo.requestUrl = "https://api.numberinfo.example/".concat("calllist/").concat("?uid=")
				.concat(uid).concat("&v=").concat(api_ver).concat("&app=")
				.concat(app).concat("&ver=").concat(app_ver).concat("&apikey=")
				.concat(Constant.API_KEY).concat("&sig=")
				.concat(sha1.substring(3, 35)).concat("&country=")
				.concat(country).concat("&info=").concat(Uri.encode(info))
				.concat("&ver=").concat("20161020_2.0_534ae4f0");
		String localTel = Utils.getLocalTel(context);
		if (!TextUtils.isEmpty(localTel)) {
			reqVo.requestUrl = reqVo.requestUrl.concat("&localtel=").concat(Uri.encode(localTel));
		}
		Logger.i(TAG, "reqVo.requestUrl : " + reqVo.requestUrl);
		if (recListParser == null) {
			recListParser = new RecognitionListEntityParser();
		}
		reqVo.context = context;
		List<RecognitionTelephone> entity = null;
		try {
			String json = NetUtils.get(reqVo);
			if (!TextUtils.isEmpty(json)) {
				Logger.i(TAG, "entity json :  " + json);
				entity = recListParser.parseJSON(json);
			} else {
				Logger.i(TAG, "entity json :  null");
			}
			// 因为返回的电话号码没有区号，所以需要用请求的号码替换返回中的电话号码
			entity = replaceRespondNumByRequestNum(entity, phoneList);
			if (entity != null && entity.size() > 0) {
				Logger.i(TAG, "entity size  : " + entity.size()
						+ "  phoneList size : " + phoneList.size());
				recognizeDaoBiz.insertBatch(entity);
				for (int i = 0; i < entity.size(); i++) {
					RecognitionTelephone rt = entity.get(i);
					if (!telNumIsEmpty(rt)) {
						if (i < phoneList.size()) {
							Logger.i(TAG,
									" i : " + i + "-rt.getTel() : "
											+ rt.getTel().getTelNum() + "--"
											+ phoneList.get(i).getNumber());
							rt.getTel().setTelNum(
									phoneList.get(i).getNumber());
							// store other tels
							telephoneDaoBiz.generalInsert(rt.getOtherTels(), rt
									.getTel().getTelNum());
						}
					} else {
						Logger.i(TAG,
								"this number is null " + String.valueOf(entity.get(i)));
					}
				}
			} else {
				return entity;
			}
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return entity;
	}

	private List<RecognitionTelephone> replaceRespondNumByRequestNum(
			List<RecognitionTelephone> entity, List<CallLogItem> phoneList) {
		if (entity == null || phoneList == null) {
			return null;
		}
		if (entity.size() != phoneList.size()) {
			return null;
		}

		TelephoneNum telephoneNum;
		for (int k = 0; k < phoneList.size(); k++) {
			telephoneNum = entity.get(k).getTel();
			if (telephoneNum == null) {
				telephoneNum = new TelephoneNum();
			}
			telephoneNum.setTelNum(phoneList.get(k).getNumber());
			entity.get(k).setTel(telephoneNum);
		}
		return entity;
	}

	private boolean telNumIsEmpty(RecognitionTelephone rt) {
		if (rt != null) {
			TelephoneNum mTelephoneNum = rt.getTel();
			if (mTelephoneNum != null
					&& !TextUtils.isEmpty(mTelephoneNum.getTelNum())) {
				return false;
			}
		}
		return true;
	}

	/***
	 * 按关键字查询附近店铺列表
	 * 
	 * @param ctx
	 * @param keyWord
	 * @param first
	 * @param currentCityId
	 * @param lt
	 * @param lg
	 * @param reqCount
	 * @param asyncCb
	 */
	@Override
	public void queryNearbyData(final Context ctx, final String keyWord,
			final int first, final int currentCityId, final double lt,
			final double lg, final int reqCount,
			final AsyncDataCallback<List<ShopItem>> asyncCb) {
		if ((ctx == null) | TextUtils.isEmpty(keyWord) | (asyncCb == null)) {
			return;
		}
		boolean isNetAccess = NetUtils.hasNetwork(ctx);
		if (!isNetAccess) {
			return;
		}

		ThreadManager.getInstance().getLongPool()
				.execute(new TelecomNBSearchReq(asyncCb,
						"yulorepage-list:mn=" + Uri.encode(keyWord) + "&o=2",
						currentCityId, first, reqCount, lt, lg, ctx));
	}

}
