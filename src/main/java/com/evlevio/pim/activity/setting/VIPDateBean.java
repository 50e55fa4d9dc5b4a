package com.evlevio.pim.activity.setting;

import java.util.List;

/**
 * 会员中心权益列表，由服务端返回的JSON解析而来
 */
public class VIPDateBean {

	private List<DataBean> data;

	public List<DataBean> getData() {
		return data;
	}

	/**
	 * One member benefit: its text, link, the icons for unlocked and locked, and the level that
	 * unlocks it.
	 */
	public static class DataBean {
		private String moduletext;
		private String modulelink;
		private String moduleimgon;
		private String moduleimgoff;
		private int memberlevel;

		public String getModuletext() {
			return moduletext;
		}

		public String getModulelink() {
			return modulelink;
		}

		public String getModuleimgon() {
			return moduleimgon;
		}

		public String getModuleimgoff() {
			return moduleimgoff;
		}

		public int getMemberlevel() {
			return memberlevel;
		}
	}
}
