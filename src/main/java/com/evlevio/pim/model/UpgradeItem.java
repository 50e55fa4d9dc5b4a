/*
 * Holds upgrade details in public fields: a numeric and a text version, a must-upgrade flag,
 * publish time, message and url. toString prints one "name:value" line per field, each ending in a
 * newline.
 */
package com.evlevio.pim.model;

public class UpgradeItem {

	public long nversion;
	public String version;
	public boolean mustUpgrade;
	public String publishTime;
	public String message;
	public String url;
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("nversion:").append(nversion).append("\n");
		builder.append("version:").append(version).append("\n");
		builder.append("mustUpgrade:").append(mustUpgrade).append("\n");
		builder.append("publishTime:").append(publishTime).append("\n");
		builder.append("message:").append(message).append("\n");
		builder.append("url:").append(url).append("\n");
		return builder.toString();
	}
	
}
