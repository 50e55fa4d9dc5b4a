/*
 * Holds the constants shared by the sync service: server request limits, error codes, hosts and
 * URLs, and the broadcast actions and extras exchanged with the change listener. It also lists
 * contact data MIME types, local resource file names, and batch-deletion actions. Nested
 * interfaces group the server settings and error codes, and every field is implicitly public
 * static final.
 */
package com.evlevio.pim.service;

public interface IConstant {
	/**
	 * PIM服务器相关常量
	 * 
	 */
	public interface PimServer {
		/**
		 * 服务器请求重试次数
		 */
		int RETRY_MAX_TIMES = 3;

		/**
		 * Portrait transfers are batched at 12 items, while ordinary upload and download batches
		 * hold 500 and 95 items.
		 */
		static final int PACKAGE_UPLOAD_PORTRAIT_SIZE = 12;
		static final int PACKAGE_DOWNLOAD_PORTRAIT_SIZE = 12;
		static final int PACKAGE_UPLOAD_SIZE = 500;
		static final int PACKAGE_DOWNLOAD_SIZE = 95;

		/**
		 * Negative codes and 0 or 1 are local outcomes, apart from the server's HTTP status codes.
		 */
		interface ERROR {
			/**
			 * 在请求未结束时，手动取消或通过网络取消请求
			 */
			int CANCELED = -11;

			/**
			 * 手机绑定关系中遇到的错误提示信息
			 */
			int BAD_REQUEST = 400;
			/**
			 * These match the standard HTTP status codes 401, 404, 503 and 500.
			 */
			int UNAUTHORIZED = 401;
			int NOT_FOUND = 404;
			int SERVICE_UNAVAILABLE = 503;
			int SERVER_INTERNAL_ERROR = 500;

			/**
			 * 在上传导入通讯录等请求服务器时遇到的异常处理
			 */
			int EXCEPTION = -100;

			int NETWORK = 1;
			int DEFAULT = 0;
		}

		/**
		 * 服务请求到达的HOST<br>
		 * 如需要PROXY,PROXY的IP地址:10.0.0.200:80<br>
		 */
		String HOST = "sync.pim.example";
		int DATABASE_BATCH_MAX_SIZE = 450;
		String PROXY_HOST = "10.0.0.200";
		int PROXY_PORT = 80;
		String VERSION= "r4";
		String GET_CONFIG_URL= "http://sync.pim.example/UabSyncService/uabconfig.uab";
		String ERROR_DEFAULT_MESSAGE= "发生意外错误，请稍后再试";
		int NEED_SLOW_SYNC_ERROR_CODE = 204;
		/**
		 * Concatenation gives the message "SLOWSYNC204", built from the code above.
		 */
		String NEED_SLOW_SYNC_ERROR_MESSAGE = "SLOWSYNC"+NEED_SLOW_SYNC_ERROR_CODE;
		
		boolean SUPPORT_PORTRAIT = false;
		boolean SUPPORT_AUTO_SYNC = false;
		boolean USE_TEXT_PROGRESS = false;
		String USER_AGENT_CODE = "YOUR_USER_AGENT_CODE";
		int DATABASE_WORKER_SLEEP_TIME = 300;
		/**
		 * 服务器错误码报表存储最大数量
		 */
		int REPORT_MAX_STORAGE_COUNT = 8;
	}
	
	
	/**
	 * 通讯录自动同步常量
	 * 
	 */
	String ACTION_SYNC="action.sync";
	/**
	 * The key under which a sync broadcast carries SYNC_START or SYNC_STOP; the listener's
	 * receiver reads it.
	 */
	String ACTION_SYNC_EXTRA="action.sync.extra";
	String SYNC_START="sync.start";
	String SYNC_STOP="sync.stop";
	
	/**
	 * The contact scheduler broadcasts this action around its task, with SAVE_CONTACT_START or
	 * SAVE_CONTACT_STOP under ACTION_SAVE_CONTACT_EXTRA.
	 */
	String ACTION_SAVE_CONTACT="action.save.contact";
	String ACTION_SAVE_CONTACT_EXTRA="action.save.contact.extra";
	String SAVE_CONTACT_START= "save.contact.start";
	String SAVE_CONTACT_STOP= "save.contact.stop";
	
	/**
	 * On receiving this action, the listener runs the contact, call and group tasks at once.
	 */
	String ACTION_SAVE_CONTACT_BY_SERVICE="action.save.contact.byservice";
	
	/**
	 * 联系人适用
	 * 请求集合URL常量
	 */
	String URL_POST_ADDRESS = "http://wapsync.pim.example/sync/versioncheck?nversion=%s&model=%s&uaerinfo=%s";
	/**
	 * 提交手机号码URL地址
	 */
	String URL_POST_ADDRESS_MDN = "http://wapsync.pim.example/sync/mdn";
	/**
	 * 自动同步IM-天翼live-常量
	 */
	String IM_PROTOCOL_EHOME = "天翼live";
	/**
	 * 自动同步群组变化通知
	 */
	String ACTION_GROUP_CHANGED = "action.group_changed";	
	/**
	 * 本地常量-不传服务器
	 */
	String MIME_TYPE_NAME = "vnd.android.cursor.item/name";
	/**
	 * Phone, email and group-membership values follow the platform's contact data item types,
	 * while the vnd.contact types are custom kinds.
	 */
	String MIME_TYPE_PHONE = "vnd.android.cursor.item/phone_v2";
	String MIME_TYPE_EMAIL = "vnd.android.cursor.item/email_v2";
	String MIME_TYPE_GENDER = "vnd.android.cursor.item/vnd.contact.gender";
	String MIME_TYPE_BLOODTYPE = "vnd.android.cursor.item/vnd.contact.blood_type";
	String MIME_TYPE_CONSTELLATION = "vnd.android.cursor.item/vnd.contact.constellation";
	String MIME_TYPE_GROUPS = "vnd.android.cursor.item/vnd.contact.groups";
	String MIME_TYPE_GROUPS_MEMBERSHIP = "vnd.android.cursor.item/group_membership";
	String MIME_TYPE_VPN = "vnd.android.cursor.item/vnd.contact.vpn";
	String MIME_TYPE_SYNC_PROTO_SERVER_ID_AND_VERSION = "vnd.android.cursor.item/vnd.contact.sync.proto.server_id_and_version";
	String MIME_TYPE_SYNC_SERVER = "vnd.android.cursor.item/vnd.contact.sync.server_id";

	/**
	 * 归属地适用
	 */
	/**
	 * 资源文件路径
	 */
	String DAT_FILE_PATH = "/data/data/com.evlevio.pim/files/";
	/**
	 * 资源文件存储数量
	 */
	int DAT_FILE_MAX_COUNT = 3;
	/**
	 * File names inside DAT_FILE_PATH, which points into the app's own private data directory.
	 */
	String DAT_FILENAME_PLACE_OF_MOBILE = "mobile_out";
	String DAT_FILENAME_CITY = "mobile_city";
	
	/**
	 * 一次性从数据库删除通讯录
	 */
	String ACTION_CONTACT_BATCH_DELETION="action.delete.contact";
	/**
	 * Batch-deletion action, whose extra carries one of the start or stop values below.
	 */
	String ACTION_CONTACT_BATCH_DELETION_EXTRA="action.delete.contact.extra";
	String ACTION_CONTACT_BATCH_DELETION_START= "action.delete.contact.start";
	String ACTION_CONTACT_BATCH_DELETION_STOP= "action.delete.contact.stop";
}
