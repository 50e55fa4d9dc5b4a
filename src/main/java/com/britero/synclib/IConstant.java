/*
 * Holds the sync library's shared constants. These are private storage paths and data file names,
 * SMS content-provider URIs with the status and type codes read from those rows, and the sync
 * server's proxy, report URLs, package and batch sizes, feature switches and error codes. It also
 * defines MIME types for extra contact fields, and nested interfaces group related values.
 */
package com.britero.synclib;

import com.britero.foundation.adapter.Device;

public interface IConstant {


	/**
	 * Ends with a slash so file names can be appended directly, as DAT_FILE_PATH does.
	 */
	public static final String DAT_ROOT_PATH = "/data/data/com.evlevio.pim/";

	/**
	 * Resolves to "/data/data/com.evlevio.pim/files/".
	 */
	public static final String DAT_FILE_PATH = DAT_ROOT_PATH + "files/";

	public static final String DAT_FILENAME_PLACE_OF_MOBILE = "mobile_out";

	public static final String DAT_FILENAME_CITY = "mobile_city";

	public static final String DAT_FILEANME_MAPPING = "mapping_db";

	public static final int DAT_FILE_MAX_COUNT = 3;

	public interface ShortMessage {
		String MESSAGE_URI = "content://sms";

		String MESSAGE_INBOX_URI = "content://sms/inbox";

		String DRAFT_MESSAGE_URI = "content://sms/draft";

		String THREADS_URI = "content://mms-sms/conversations?simple=true";

		String CANONICAL_ADDRESSES_URI = "content://mms-sms/canonical-addresses";

		String MMS_SMS_URI = "content://mms-sms/";

		/**
		 * These codes match the values Android's SMS provider keeps in its status column, where -1
		 * means a message with no status.
		 */
		int STATUS_COMPLETE = 0;

		int STATUS_PENDING = 32;

		int STATUS_FAILED = 64;

		int STATUS_RECEIVED = -1;

		/**
		 * TYPE_ values follow the provider's type column, from 1 for inbox up to 6 for queued.
		 */
		int TYPE_INBOX = 1;

		int TYPE_SENT = 2;

		int TYPE_DRAFT = 3;

		int TYPE_OUTBOX = 4;

		int TYPE_FAILED = 5;

		int TYPE_QUEUED = 6;
	}

	public interface PimServer {

		public static String HOST = "sync.example";

		public static int PROXY_PORT = 8080;

		public static int PROXY_PORT_CTWAP = 80;

		public static String PROXY_HOST = "203.0.113.76";

		public static String PROXY_HOST_CTWAP = "10.0.0.200";

		public interface Self {

			/**
			 *
			 * 完整的地址是：
			 *
			 * HostURL + "/mobile-analytics/schema/gather"
			 *
			 *
			 */
			public static String HOST = "http://203.0.113.14:9000";

			/**
			 * All three report URLs join Self.HOST with a path, so changing HOST moves every one
			 * of them.
			 */
			public static String SCHEMA_REPORT_URL = HOST
					+ "/mobile-analytics/schema/gather";

			public static String ERROR_REPORT_URL = HOST
					+ "/mobile-analytics/gather";

			public static String ACCOUNT_REPORT_URL = HOST
					+ "/mobile-analytics/account/gather";
		}

		int RETRY_MAX_TIMES = 3;

		int PACKAGE_UPLOAD_SIZE = 500;

		int PACKAGE_UPLOAD_PORTRAIT_SIZE = 12;

		int PACKAGE_DOWNLOAD_SIZE = 95;

		int PACKAGE_DOWNLOAD_PORTRAIT_SIZE = 12;

		/**
		 * 批量保存的最大数目
		 */
		int DATABASE_BATCH_MAX_SIZE = Device.batchSize() ? 100 : 450;

		int DATABASE_WORKER_SLEEP_TIME = 300;

		int REPORT_MAX_STORAGE_COUNT = 15;

		/**
		 * 终端标识码
		 */
		String USER_AGENT_CODE = "2120000021";

		String VERSION = "V20130130";

		boolean SUPPORT_MYCARD = true;

		boolean SUPPORT_PORTRAIT = true;

		boolean SUPPORT_AUTO_SYNC = false;

		String GET_CONFIG_URL = "http://sync.example/UabSyncService/uabconfig.uab";

		String NATIVE_MAPPING_STORAGE_PATTEN = "|";

		int NEED_SLOW_SYNC_ERROR_CODE = 204;

		/**
		 * The code is appended to the text, so the message reads "SLOWSYNC204".
		 */
		String NEED_SLOW_SYNC_ERROR_MESSAGE = "SLOWSYNC"
				+ NEED_SLOW_SYNC_ERROR_CODE;

		Boolean ENABLE_SELF_ERROR_REPORT = true;// 是否允许错误REPORT

        boolean USE_TEXT_PROGRESS = false;
        
		int DELETE_MYCARD_PHOTO = -4;

		// 错误码 0 为服务器成功

		/**
		 * 网络相关错误
		 */
		interface ERROR {
			/* 没有错误 */
			int DEFAULT = 0;

			int NETWORK = 1;

			/**
			 * The local codes (0, 1, -11, -100) sit apart from the HTTP status codes below, so one
			 * int can carry either kind without a clash.
			 */
			int EXCEPTION = -100;

			int CANCELED = -11;

			/**
			 * HTTP错误码之网络连接成功
			 */
			int WIN_RESPONSE = 200;

			int BAD_REQUEST = 400;

			int UNAUTHORIZED = 401;

			int NOT_FOUND = 404;

			int SERVER_INTERNAL_ERROR = 500;

			int SERVICE_UNAVAILABLE = 503;
		}

		String ERROR_DEFAULT_MESSAGE = "发生意外错误，请稍后再试";
	}

	public static final String SURFING_ACCOUNT_TYPE = "cn.com.chinatelecom.account";

	/**
	 * 短信操作等待超时时间
	 */
	public static final int TIMEOUT_DB_BATCH = 60000 * 1;

	/**
	 * Each value uses Android's vnd.android.cursor.item/ form for single-item content types.
	 */
	public interface MimeType {
		String GENDER = "vnd.android.cursor.item/vnd.contact.gender";

		String CONSTELLATION = "vnd.android.cursor.item/vnd.contact.constellation";

		String BLOODTYPE = "vnd.android.cursor.item/vnd.contact.blood_type";

		String SERVER_DATA = "vnd.android.cursor.item/vnd.contact.sync.server_id";
	}

}
