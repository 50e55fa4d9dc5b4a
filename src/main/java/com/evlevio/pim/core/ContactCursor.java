/*
 * Presents a wrapped contact cursor in sort-key order. The constructor reads every row once, gets
 * each row's sort key from the cache manager, sorts (key, row) pairs, and moveToPosition maps a
 * sorted position back to the original row. It also records the first sorted index for each
 * leading letter, which getCandidateAlphabet and indexOf expose for jumping to a section. Every
 * move method goes through moveToPosition, which keeps its own position because the wrapped
 * cursor's position is the unsorted one.
 */
package com.evlevio.pim.core;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.evlevio.pim.manager.ContactCacheManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;

/**
 * 封装了一个游标
 * 
 * 
 */
public class ContactCursor extends CursorWrapper {
	// ~ Static fields/initializers
	// =============================================

	public static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	private static final String LOG_TAG = ContactCursor.class.getName();

	// ~ Instance fields
	// ========================================================

	private int position = -1;

	private Cursor cursor;

	/**
	 * Sorted entries, where each order field is the entry's row in the wrapped cursor; stays empty
	 * when the cursor is null or has no rows.
	 */
	private SortEntry[] sortEntries = new SortEntry[0];

	private Map<String, Integer> positions = new TreeMap<String, Integer>(new Comparator<String>() {

		@Override
		public int compare(String s1, String s2) {
			if (s1 == null || s2 == null) {
				return -1;
			}

			return s1.compareTo(s2);
		}

	});

	// ~ Constructors
	// ===========================================================

	/**
	 * Constructor for ContactCursor.
	 * 
	 * @param cursor
	 * @param manager
	 */
	public ContactCursor(final ContactCacheManager manager, final Cursor cursor) {
		super(cursor);

		// Skipped for a null cursor, which then builds no sort entries.
		if (cursor != null) {
			cursor.deactivate();
		}

		this.cursor = cursor;

		if (cursor != null && cursor.getCount() > 0) {
			sortEntries = new SortEntry[cursor.getCount()];

			CursorTemplate.each(cursor, new CursorCallback() {

				int i = 0;

				@Override
				public Object doInCursor(CursorAdapter cursor) {
					long id = cursor.getLong("_id");
					int version = cursor.getInt("version");

					// The counter follows the row index, so order keeps each row's position from
					// before the sort.
					sortEntries[i] = new SortEntry(toReplace(manager.findSortKey(id, version, cursor.getCount())), i);
					i++;

					return null;
				}

			}, false);

			try {
				Arrays.sort(sortEntries);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			computePosition();
		}
	}

	// ~ Methods
	// ================================================================

	private void computePosition() {
		positions.clear();

		for (int i = 0; i < sortEntries.length; i++) {
			SortEntry entry = sortEntries[i];

			// Keys not starting with A to Z, such as ones given a '#' by toReplace or starting in
			// lowercase, fall under " "; scanning in sorted order keeps only the first index of
			// each letter, e.g. keys #x, Ann, Bea, Bob give " "=0, A=1, B=2.
			String key = " ";
			if (StringUtils.isNotBlank(entry.key)) {
				char c = entry.key.charAt(0);
				if (ALPHABET.contains(String.valueOf(c))) {
					key = String.valueOf(c);
				}
			}

			if (!positions.containsKey(key)) {
				positions.put(key, i);
			}
		}
	}

	/**
	 * 转换特些字符
	 * 
	 * @param sortKey
	 * @return
	 */
	private String toReplace(String sortKey) {
		// Expects a non-empty key; a first character that is not a letter (CJK ideographs count as
		// letters) becomes '#', e.g. "3abc" gives "#abc".
		char[] str = sortKey.toCharArray();
		if (Character.getType(str[0]) != Character.OTHER_LETTER && !Character.isLetter(str[0])) {
			str[0] = '#';
		}

		return new String(str);
	}

	public List<String> getCandidateAlphabet() {
		return new ArrayList<String>(positions.keySet());
	}

	/**
	 * get first index of sub group
	 * 
	 * @param current
	 * @return
	 */
	public int indexOf(String current) {
		// A letter with no entries maps to 0, the top of the list.
		return positions.containsKey(current) ? positions.get(current) : 0;
	}

	@Override
	public boolean moveToPosition(int position) {
		try {
			// Stores the sorted position, then moves the wrapped cursor to that entry's original
			// row, falling back to its last row if that move fails.
			if (position >= 0 && position < sortEntries.length) {
				this.position = position;
				int actualPosition = sortEntries[position].order;

				boolean success = cursor.moveToPosition(actualPosition);
				if (!success) {
					success = cursor.moveToLast();
				}

				return success;
			} else {
				// Out of range, the own position is clamped to -1 or to the count, the
				// before-first and after-last spots, and the wrapped cursor is asked to move to
				// the same index.
				if (position < 0) {
					this.position = -1;
				}

				if (position >= sortEntries.length) {
					this.position = sortEntries.length;
				}

				return cursor.moveToPosition(position);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean moveToFirst() {
		return moveToPosition(0);
	}

	@Override
	public boolean moveToLast() {
		return moveToPosition(getCount() - 1);
	}

	@Override
	public boolean moveToNext() {
		return moveToPosition(position + 1);
	}

	@Override
	public boolean moveToPrevious() {
		return moveToPosition(position - 1);
	}

	@Override
	public boolean move(int offset) {
		return moveToPosition(position + offset);
	}

	@Override
	public int getPosition() {
		return position;
	}

	@Override
	public void close() {
		super.close();
		cursor.close();

		positions.clear();
		if (sortEntries != null) {
			sortEntries = null;
		}
	}

	// ~ Nested Classes

	/**
	 * 用于在SortKey排序后,记录索引
	 * 
	 * 
	 */
	public static final class SortEntry implements Comparable<SortEntry> {

		private SortEntry(String key, int order) {
			this.key = key;
			this.order = order;
		}

		public String key;

		public int order;

		@Override
		public int compareTo(SortEntry another) {
			return this.key.compareTo(another.key);
		}

		@Override
		public int hashCode() {
			return key.hashCode() + order;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj instanceof SortEntry) {
				SortEntry that = (SortEntry) obj;
				return this.key.equals(that.key) && this.order == that.order;
			}

			return false;
		}

	}

}
