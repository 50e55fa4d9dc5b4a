/*
 * Holds the app's fixed settings as nested constant groups: contact data MIME types, build flags
 * and library version, sync server tuning (packet sizes, retries, config URLs, proxies, analytics
 * report URLs, error codes), and SMS status, type and content URI values. Every field is
 * implicitly public, static and final, and all but DATABASE_BATCH_MAX_SIZE are constant
 * expressions inlined into callers, so changing one needs every user rebuilt.
 */
package com.britero;

import com.britero.foundation.adapter.Device;

/**
 * 常量总控制
 */
public interface IConstant {
	static final String SURFING_ACCOUNT_TYPE = "";
	// 60000毫秒
	static final int TIMEOUT_DB_BATCH = 60000;

	/**
	 * Each string is matched against the MIME type column of contact data rows, so rows already
	 * written under an old value stop matching if one is changed.
	 */
	interface MimeType {
		/**
		 * 服务器ID
		 */
		static final String SERVER_DATA = "vnd.android.cursor.item/vnd.contact.sync.server_id";
		/**
		 * 星座
		 */
		static final String CONSTELLATION = "vnd.android.cursor.item/vnd.contact.constellation";
		/**
		 * 血型
		 */
		static final String BLOODTYPE = "vnd.android.cursor.item/vnd.contact.blood_type";
		/**
		 * 性别
		 */
		static final String GENDER = "vnd.android.cursor.item/vnd.contact.gender";
	}

	/**
	 * IS_RELEASE and IS_DEBUG are separate constants that nothing here keeps consistent, so
	 * switching builds means editing both; as compile-time constants, code inside if blocks on
	 * them can be dropped by the compiler.
	 */
	interface VersionControl {
		/**
		 * 版本是否正式版
		 */
		static final boolean IS_RELEASE = true;
		/**
		 * 版本是否调试版
		 */
		static final boolean IS_DEBUG = false;
		/**
		 * 同步结果
		 */
		static final boolean SYNC_RESULT_VALID = false;

		/**
		 * 库版本
		 */
		static final String LIBRARY_VERSION = "20130524_r2";
		/**
		 * 通信协议格式头
		 */
		static final String NETWORK_TRANSMISSON_FORMAT_HEADER = "2120000";
	}

	interface PimServer {
		static final boolean SUPPORT_PORTRAIT = true;
		static final int SEND_CARD_LENGTH = 5000;
		// 读取数据包大小
		static final int PACKAGE_DOWNLOAD_SIZE = 2000;
		/**
		 * Portrait packets are far smaller than card packets: 12 items each, against 2000 per
		 * download packet and 5000 per upload packet.
		 */
		static final int PACKAGE_DOWNLOAD_PORTRAIT_SIZE = 12;
		// 下载单电话本包大小 true 一包 false 多包
		static final boolean DOWNLOAD_MODE_IS_SINGLE_PACKET = false;
		// 写入数据包大小
		static final int PACKAGE_UPLOAD_SIZE = 5000;
		static final int PACKAGE_UPLOAD_PORTRAIT_SIZE = 12;
		// 删除MyInfo照片标志
		static final int DELETE_MYCARD_PHOTO = -4;
		// 是否支持同步mycard
		static final boolean SUPPORT_MYCARD = true;
		// 重试的次数
		static final int RETRY_MAX_TIMES = 3;
		// 更新平台的配置信息API
		static final String PRODUCTION_ENVIRONMENT_HOST = "sync.example";
		static final String PLATFORM_CONFIG_URL = "http://sync.example/UabSyncService/uabconfig.uab";

		// 测试环境配置文件地址
		public static final String TESTING_ENVIRONMENT_HOST = "203.0.113.2:8000";
		public static final String TESTING_ENVIRONMENT_CONFIG_URL = "http://203.0.113.2:8000/UabSyncService/uabconfig";

		public static final String PRODUCTION_ENVIRONMENT_CONFIG_URL = PLATFORM_CONFIG_URL;
		// 需要报错信息
		static final String NEED_SLOW_SYNC_ERROR_MESSAGE = "SLOWSYNC" + PimServer.NEED_SLOW_SYNC_ERROR_CODE;
		static final int NEED_SLOW_SYNC_ERROR_CODE = 204;
		public static final int REPORT_MAX_STORAGE_COUNT = 15;
		// 代理常量
		static final String PROXY_HOST = "203.0.113.1";
		static final int PROXY_PORT = 8080;
		static final String PROXY_HOST_CTWAP = "10.0.0.200";
		static final int PROXY_PORT_CTWAP = 80;
		static final boolean USE_TEXT_PROGRESS = false;
		static final int DATABASE_WORKER_SLEEP_TIME = 300;
		/**
		 * Device.batchSize() runs when the PimServer interface is first initialized, giving 100
		 * when it returns true and 450 otherwise; the value then stays fixed for the process.
		 */
		public static final int DATABASE_BATCH_MAX_SIZE = Device.batchSize() ? 100 : 450;
		// 未知错误的信息
		static final String ERROR_DEFAULT_MESSAGE = "发生意外错误，请稍后再试";

		/**
		 * All three report URLs are built from HOST by compile-time concatenation, so changing
		 * HOST moves them together.
		 */
		interface Self {
			/**
			 * analytics 域名
			 */
			public static final String HOST = "http://analytics.example:9000";
			/**
			 * 上报SCHEMA数据
			 */
			public static final String SCHEMA_REPORT_URL = HOST + "/mobile-analytics/schema/gather";
			/**
			 * 上报详细数据
			 */
			public static final String ERROR_REPORT_URL = HOST + "/mobile-analytics/gather";
			/**
			 * 上报AVAILABLE_ACCOUNT 数据
			 */
			public static final String ACCOUNT_REPORT_URL = HOST + "/mobile-analytics/account/gather";
		}

		/**
		 * 错误码
		 */
		interface ERROR {
			// 默认
			static final int DEFAULT = 0;
			// 手机网络不正常
			static final int NETWORK = 1;
			// 异常
			static final int EXCEPTION = -100;
			// 用户取消
			static final int CANCELED = -11;

			/**
			 * From here on the codes are HTTP status values that a response status can be compared
			 * with directly; the local codes above are 0, 1 and negatives, so they never collide.
			 */
			static final int WIN_RESPONSE = 200;

			static final int SERVICE_UNAVAILABLE = 503;
			static final int BAD_REQUEST = 400;
			static final int SERVER_INTERNAL_ERROR = 500;
			static final int UNAUTHORIZED = 401;
			static final int NOT_FOUND = 404;

		}
	}

	/**
	 * Integer codes compared with the status and type columns of Android's SMS content provider,
	 * read through the URIs below.
	 */
	interface ShortMessage {
		/**
		 * 已接收状态
		 */
		static final int STATUS_RECEIVED = -1;
		/**
		 * 完成状态
		 */
		static final int STATUS_COMPLETE = 0;
		/**
		 * 等待状态
		 */
		static final int STATUS_PENDING = 32;
		/**
		 * 失败状态
		 */
		static final int STATUS_FAILED = 64;
		/**
		 * 收件箱
		 */
		static final int TYPE_INBOX = 1;
		/**
		 * 发件箱
		 */
		static final int TYPE_SENT = 2;
		/**
		 * 草稿箱
		 */
		static final int TYPE_DRAFT = 3;
		/**
		 * 正在发送的发件箱
		 */
		static final int TYPE_OUTBOX = 4;
		/**
		 * 发送失败
		 */
		static final int TYPE_FAILED = 5;
		/**
		 * 队列
		 */
		static final int TYPE_QUEUED = 6;
		/**
		 * 短信URI
		 */
		static final String MESSAGE_URI = "content://sms";
		/**
		 * 短彩信URI
		 */
		static final String MMS_SMS_URI = "content://mms-sms/";
		/**
		 * 会话列表URI
		 */
		static final String THREADS_URI = "content://mms-sms/conversations?simple=true";
		/**
		 * thread_id 会话id<br/>
		 * address 地址<br/>
		 * recipient_ids 接收人id
		 */
		static final String CANONICAL_ADDRESSES_URI = "content://mms-sms/canonical-addresses";
		/**
		 * 草稿箱
		 */
		static final String DRAFT_MESSAGE_URI = "content://sms/draft";
		/**
		 * 收件箱
		 */
		static final String MESSAGE_INBOX_URI = "content://sms/inbox";

	}
}
