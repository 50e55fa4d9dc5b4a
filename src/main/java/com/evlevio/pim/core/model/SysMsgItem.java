/*
 * Holds one system message's values as a plain data object. These cover ids, server and client
 * timestamps, schedule dates, frequency, display and message types, title and content, image URLs,
 * and network, random and read settings. The setters store values as given, without checks.
 * Integer constants and the NetType enum name the codes that some int fields can carry, but the
 * class itself never converts between them.
 */
package com.evlevio.pim.core.model;

public class SysMsgItem {

	/**
	 * Codes 0, -1 and -2 form one group, apart from the positive codes 1 to 7 below. An int field
	 * that was never set reads 0, the same value as NEW_MSG_TYPE.
	 */
	public static final int NEW_MSG_TYPE = 0; // 最新消息类型
	public static final int SYS_MSG_TYPE = -1; // 系统消息
	public static final int NODISPLAY_MSG_TYPE = -2; // 不可见消息

	/**
	 * Content kinds are numbered 1 to 7 and none is 0, so an unset int field matches no kind in
	 * this group.
	 */
	public static final int TEXT_TYPE = 1; // 普通消息
	public static final int SINGLE_IMG_TYPE = 2; // 单一图片消息
	public static final int MULTIPLE_IMG_TYPE = 3;// 多图片消息
	public static final int WEB_TYPE = 4; // 网页消息
	public static final int DYNAMIC_TYPE = 5; // 动态消息
	public static final int DEEP_TYPE = 6; // 垂直消息
	public static final int CALL_END_AD_TYPE = 7; // 拨打电话后广告

	private int id; // 消息ID
	private int sysMsgType; // 系统消息类型
	private int jobServerId; // 服务器任务Id
	private long timeStamp; // 系统初始时间戳
	private long timeStampClient; // 客户端初始时间戳
	private int frequency; // 频率
	/**
	 * The dates and the last display time are kept as strings. Nothing here parses or compares
	 * them, so their format is whatever the caller stores.
	 */
	private String startDate; // 任务开始日期
	private String endDate; // 任务结束日期
	private int displayType; // 显示类型
	private String title; // 标题
	private String content; // 内容
	private String lastDisplayTime; // 上次显示时间

	private int msgType; // 消息类型

	/**
	 * Holds the raw int code, not a NetType. A new object holds 0, which matches none of the three
	 * codes.
	 */
	private int netType; // 网络类型 : 1 : Wifi ,2: 其他 ,3:Wifi or other
	private int random; // 随机类型

	/**
	 * Maps each network choice to the int stored in netType. For example,
	 * NetType.WIFI_OR_OTHER.getType() returns 3, the value to pass to setNetType. There is no
	 * reverse lookup, so turning a stored int back into a constant means searching values().
	 */
	public enum NetType {
		WIFI(1), OTHER(2), WIFI_OR_OTHER(3);

		int type;

		private NetType(int type) {
			this.type = type;
		}

		public int getType() {
			return type;
		}
	}

	private String urlDetail;

	private String imgLogo; // Logo图标
	private String imgTitleUrl;
	private String imgContentUrl1;
	private String imgContentUrl2;
	private String imgContentUrl3;

	private int readCount;
	/**
	 * No read type codes are defined in this class, so any int is stored as given.
	 */
	private int readType; // 已读类型

	public int getMsgType() {
		return msgType;
	}

	public int getReadType() {
		return readType;
	}

	public void setReadType(int readType) {
		this.readType = readType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public String getUrlDetail() {
		return urlDetail;
	}

	public void setUrlDetail(String urlDetail) {
		this.urlDetail = urlDetail;
	}

	public String getImgLogo() {
		return imgLogo;
	}

	public void setImgLogo(String imgLogo) {
		this.imgLogo = imgLogo;
	}

	public String getImgTitleUrl() {
		return imgTitleUrl;
	}

	public void setImgTitleUrl(String imgTitleUrl) {
		this.imgTitleUrl = imgTitleUrl;
	}

	public String getImgContentUrl1() {
		return imgContentUrl1;
	}

	public void setImgContentUrl1(String imgContentUrl1) {
		this.imgContentUrl1 = imgContentUrl1;
	}

	public String getImgContentUrl2() {
		return imgContentUrl2;
	}

	public void setImgContentUrl2(String imgContentUrl2) {
		this.imgContentUrl2 = imgContentUrl2;
	}

	public String getImgContentUrl3() {
		return imgContentUrl3;
	}

	public void setImgContentUrl3(String imgContentUrl3) {
		this.imgContentUrl3 = imgContentUrl3;
	}

	public long getTimeStampClient() {
		return timeStampClient;
	}

	public void setTimeStampClient(long timeStampClient) {
		this.timeStampClient = timeStampClient;
	}

	public int getFrequency() {
		return frequency;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getSysMsgType() {
		return sysMsgType;
	}

	public void setSysMsgType(int sysMsgType) {
		this.sysMsgType = sysMsgType;
	}

	public int getJobServerId() {
		return jobServerId;
	}

	public void setJobServerId(int jobServerId) {
		this.jobServerId = jobServerId;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public int getDisplayType() {
		return displayType;
	}

	public void setDisplayType(int displayType) {
		this.displayType = displayType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getLastDisplayTime() {
		return lastDisplayTime;
	}

	public void setLastDisplayTime(String lastDisplayTime) {
		this.lastDisplayTime = lastDisplayTime;
	}

	public int getNetType() {
		return netType;
	}

	public void setNetType(int netType) {
		this.netType = netType;
	}

	public int getRandom() {
		return random;
	}

	public void setRandom(int random) {
		this.random = random;
	}
}
