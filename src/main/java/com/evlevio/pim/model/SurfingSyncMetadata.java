package com.evlevio.pim.model;

/**
 * 天翼账号同步备份通知的元数据: the data types registered with the account client, the sync index
 * of each (what toString gives, sent as SyncBackupIndex and read back from its broadcasts) and the
 * result of a run.
 */
public class SurfingSyncMetadata {

	public enum DataType {
		PIM2_CONTACT("联系人"), PIM2_SMS("短信"), PIM2_CALLLOG("通话记录");

		private String displayName;

		private DataType(String displayName) {
			this.displayName = displayName;
		}

		@Override
		public String toString() {
			return displayName;
		}
	}

	public enum SyncMode {
		UPLOAD("1"), DOWNLOAD("2");

		private String index;

		private SyncMode(String index) {
			this.index = index;
		}

		@Override
		public String toString() {
			return index;
		}
	}

	public enum SyncResult {
		SUCCESS, FAILTURE, CANCEL
	}
}
