/*
 * Holds an id, a version and a favorite value; equals and hashCode look at id alone. Hashed sets
 * therefore treat two instances with the same id but different versions as one. The two-argument
 * constructor leaves favorite at 0.
 */
package com.evlevio.pim.model;

public final class Identifier {
	private long id;
	private int version;
	private int favorite;

	public Identifier(long id, int version) {
		this.id = id;
		this.version = version;
	}


	public Identifier(long id, int version, int favorite){
		this.id = id;
		this.version = version;
		this.favorite = favorite;
	}

	public long getId() {
		return id;
	}

	public int getVersion() {
		return version;
	}

	public int getFavorite(){
		return favorite;
	}

	/**
	 * Equality and hashCode use id alone.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		Identifier that = (Identifier) o;

		if (id != that.id)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = (int) (id ^ (id >>> 32));
		return result;
	}

}
