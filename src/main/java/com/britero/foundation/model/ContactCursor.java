/*
 * Wraps a contact query cursor and, when no filter and no keyword are set, exposes its rows in
 * order of an uppercase sort key, with an index from initial letter to first row for an alphabet
 * bar. The constructor reads every row once, storing a SortEntry (key, raw row) and the row's _id,
 * then sorts and runs computePosition when the keyword is blank. Every move method goes through
 * moveToPosition, which keeps this wrapper's own position, and filterCursor, which moves the
 * wrapped cursor either to the raw row or to the sorted entry's row.
 */
package com.britero.foundation.model;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.britero.foundation.pinyin.PinyinGenerator;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.foundation.sqlite.CursorUtils;
import com.britero.synclib.manager.PimLogger;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.manager.SyncContactQueryFactory;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class ContactCursor extends CursorWrapper {

    /**
     * Only heads found in this string get their own index entry; every other head is grouped under
     * "#".
     */
    public final static String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final PimLogger logger = new PimLogger(ContactCursor.class);
    private SyncContactQueryFactory syncContactQueryFactory = SyncManagerFactory.getInstance().getSyncContactQueryFactory();
    private SortEntry[] sortEntries = new SortEntry[]{};
    /**
     * Raw row index to the row's _id column.
     */
    private Map<Integer, Long> contactIndexs = new ConcurrentHashMap<Integer, Long>();
    /**
     * Ascending keys, so "#" (0x23) sorts before any letter; only computePosition inserts keys,
     * never null.
     */
    private Map<String, Integer> positions = new TreeMap<String, Integer>(new Comparator<String>() {
        @Override
        public int compare(String lhs, String rhs) {
            if (lhs == null || rhs == null)
                return -1;

            return lhs.compareTo(rhs);
        }
    });

    private String keyword;
    private ContactFilter contactFilter;
    private Cursor cursor;
    /**
     * -1 means before the first row, the standard cursor start.
     */
    private int position = -1;


    public ContactCursor(ContactFilter contactFilter, String keyword, Cursor cursor) {
        super(cursor);

        if (cursor != null) {

            cursor.deactivate();
            this.cursor = cursor;
            this.contactFilter = contactFilter;
            this.keyword = keyword;
            int count = cursor.getCount();
            // With zero rows the constructor returns early, leaving both sortEntries and positions
            // empty; the cursor fields are already set, so close still works.
            if (count > 0) {
                sortEntries = new SortEntry[count];
            } else {
                return;
            }


            CursorTemplate.each(cursor, new Closure<Cursor>() {

                // Counts closure calls and uses the count as the raw row index, which relies on
                // one call per row in cursor order.
                int i = 0;

                @Override
                public void execute(Cursor cursor) {

                    long contactIndex = cursor.getLong(cursor.getColumnIndex("_id"));
                    int version = cursor.getInt(cursor.getColumnIndex("version"));
                    String displayName = CursorUtils.getString(cursor, syncContactQueryFactory.getDisplayName());
                    String key = "";
                    String sortKey = syncContactQueryFactory.getSortKey();

                    // Uses the sort-key column when the query factory names one, otherwise the
                    // pinyin of the display name.
                    if (StringUtils.isNotEmpty(sortKey))
                        key = CursorUtils.getString(cursor, sortKey);
                    else
                        key =  PinyinGenerator.generate(displayName);

                    if (StringUtils.isNotBlank(key))
                        key = key.toUpperCase();
                    else
                        key = "";

                    // E.g. "zhang" becomes "ZHANG", "123" becomes "#23", and a blank key becomes
                    // "#".
                    key = toReplace(key);

                    sortEntries[i] = new SortEntry(key, i);
                    contactIndexs.put(i, contactIndex);

                    i++;
                }

                // Replaces a leading character that is not a letter with '#'
                private String toReplace(String str) {

                    if (StringUtils.isBlank(str))
                        return "#";

                    char[] chars = str.toCharArray();
                    // OTHER_LETTER keeps ideographic heads such as a Chinese character, which
                    // computePosition then files under "#" because it is not in ALPHABET.
                    if (Character.getType(chars[0]) != Character.OTHER_LETTER && !Character.isLetter(chars[0])) {
                        chars[0] = '#';
                    }

                    return new String(chars);
                }
            }, false);

            // Arrays.sort on objects is stable, so rows with equal keys keep their raw order; any
            // exception is printed and the entries stay unsorted.
            try {
                if (StringUtils.isBlank(keyword)) {
                    Arrays.sort(sortEntries);
                    computePosition();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Walks the sorted entries and records the first index for each head; e.g. keys "#1", "ANNA",
     * "BEN", "BOB" give {#:0, A:1, B:2}.
     */
    private void computePosition() {

        positions.clear();

        for (int i = 0; i < sortEntries.length; i++) {

            SortEntry sortEntry = sortEntries[i];
            String current = "#";

            if (StringUtils.isNotBlank(sortEntry.key)) {

                char head = sortEntry.key.charAt(0);
                if (ALPHABET.contains(String.valueOf(head)))
                    current = String.valueOf(head);
            }

            if (!positions.containsKey(current)) {
                positions.put(current, i);
            }
        }
    }

    public List<String> getCandidateAlphabet() {
        return new ArrayList<String>(positions.keySet());
    }

    /**
     * Returns -1 when no entry starts with that head, e.g. "Q" with no Q contacts.
     */
    public int indexOf(String current) {
        return positions.containsKey(current) ? positions.get(current).intValue() : -1;
    }

    /**
     * Clamps the stored position to the range -1 to length, but passes the unclamped argument on;
     * on any exception, including a move after close when sortEntries is null, it returns false.
     */
    @Override
    public boolean moveToPosition(int position) {

        boolean result = false;
        try {
            if (position < 0) {
                this.position = -1;
            } else if (position >= sortEntries.length) {
                this.position = sortEntries.length;
            } else {
                this.position = position;
            }

            result = filterCursor(position);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Filter mode moves the underlying cursor to the raw position; otherwise the position is
     * mapped through the sorted entries.
     */
    private boolean filterCursor(int position) {

        if (filterMode()) {
            return cursor.moveToPosition(position);
        } else if (position >= 0 && position < sortEntries.length) {
            return cursor.moveToPosition(sortEntries[position].order);
        } else {
            // Positions outside the entries go straight to the wrapped cursor, which then reports
            // the move as failed.
            return cursor.moveToPosition(position);
        }
    }

    /**
     * Any non-null filter counts, even when the filter type is ALL.
     */
    private boolean filterMode() {
        return (contactFilter != null || StringUtils.isNotBlank(keyword));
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
        // Relative moves start from this wrapper's stored position, not from the wrapped cursor's.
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

    /**
     * Order follows the map's iteration, not the row or sorted order.
     */
    public List<Long> getRawContactIds() {
        return new ArrayList<Long>(contactIndexs.values());
    }

    /**
     * Compares by key alone, while equals and hashCode also use the order, so two rows with the
     * same key compare as 0 but are not equal.
     */
    public static final class SortEntry implements Comparable<SortEntry> {

        public String key;
        public int order;

        private SortEntry(String key, int order) {
            this.key = key;
            this.order = order;
        }

        @Override
        public int compareTo(SortEntry another) {
            return key.compareTo(another.key);
        }

        @Override
        public int hashCode() {
            return (key + "_" + order).hashCode();
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof SortEntry) {

                SortEntry sortEntry = (SortEntry) o;

                if (this.key.equals(sortEntry.key) && this.order == sortEntry.order) {
                    return true;
                }
            }

            return false;
        }
    }


}
