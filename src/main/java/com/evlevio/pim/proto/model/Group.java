package com.evlevio.pim.proto.model;

/**
 * 同步用的联系人群组: the Android group row (id, title, version) with the server's version in SYNC3
 * and the server id in SYNC4.
 */
public class Group {

	private long id;
	private String name;
	private int version;
	private String sync3;
	private String sync4;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getSync3() {
		return sync3;
	}

	public void setSync3(String sync3) {
		this.sync3 = sync3;
	}

	public String getSync4() {
		return sync4;
	}

	public void setSync4(String sync4) {
		this.sync4 = sync4;
	}
}
