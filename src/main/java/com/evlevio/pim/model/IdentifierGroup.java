/*
 * Holds a group id, version and name; equality and hash depend only on groupName. Hashed
 * collections therefore treat same-named groups as one, whatever their id or version. The
 * name-and-version constructor leaves id at 0.
 */
package com.evlevio.pim.model;

public class IdentifierGroup {
	private long id;
	private int version;
	private String groupName;

	public IdentifierGroup(long id, int version,String groupName) {
		this.id = id;
		this.version = version;
		this.groupName=groupName;
	}

	public IdentifierGroup(String GroupName,int version){
		this.groupName=GroupName;
		this.version = version;
	}

	public long getId() {
		return id;
	}

	public int getVersion() {
		return version;
	}

	public String getGroupName() {
		return groupName;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		IdentifierGroup that = (IdentifierGroup) o;

		// groupName must be non-null here and in hashCode.
		if (!groupName.equals(that.getGroupName())) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		return groupName.hashCode();
	}
}
