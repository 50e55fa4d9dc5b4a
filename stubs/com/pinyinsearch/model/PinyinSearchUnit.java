package com.pinyinsearch.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PinyinSearch library's search unit, which no registry serves: a name, the
 * pinyin readings of its characters (filled by PinyinUtil.parse) and the part of the name that
 * the last T9Util.match found.
 */
public class PinyinSearchUnit {

	private String baseData;
	/** One entry for each searchable character of baseData: its index and its readings. */
	private final List<Integer> positions = new ArrayList<Integer>();
	private final List<String[]> readings = new ArrayList<String[]>();
	private boolean parsed;
	private final StringBuffer matchKeyword = new StringBuffer();

	public PinyinSearchUnit() {
	}

	public PinyinSearchUnit(String baseData) {
		this.baseData = baseData;
	}

	public String getBaseData() {
		return baseData;
	}

	public void setBaseData(String baseData) {
		this.baseData = baseData;
		parsed = false;
	}

	public StringBuffer getMatchKeyword() {
		return matchKeyword;
	}

	public boolean isParsed() {
		return parsed;
	}

	public void setReadings(List<Integer> positions, List<String[]> readings) {
		this.positions.clear();
		this.positions.addAll(positions);
		this.readings.clear();
		this.readings.addAll(readings);
		parsed = true;
	}

	public List<Integer> getPositions() {
		return positions;
	}

	public List<String[]> getReadings() {
		return readings;
	}
}
