package com.britero.synclib.sync.model;

/**
 * How far a sync has got: the current count of its maximum, with a message and a description.
 */
public class SyncProgress {

	private double curent;
	private double max;
	private String message;
	private String description;

	public double getCurent() {
		return curent;
	}

	public void setCurent(double curent) {
		this.curent = curent;
	}

	public double getMax() {
		return max;
	}

	public void setMax(double max) {
		this.max = max;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
