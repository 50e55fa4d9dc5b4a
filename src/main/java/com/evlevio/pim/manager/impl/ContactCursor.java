/*
 * Wraps a contact cursor so rows are read in name order without querying again. The constructor
 * walks every row once, builds an upper-cased sort key for each row, sorts the keys, and records
 * the first sorted index of each initial letter. All movement methods go through moveToPosition,
 * which turns a sorted position into the wrapped row number stored in SortEntry.order. The letter
 * index built by computePosition backs getCandidateAlphabet and indexOf, so an index bar can jump
 * to a letter. The wrapper keeps its own position field, separate from the wrapped cursor's, and
 * getPosition reports that field.
 */
package com.evlevio.pim.manager.impl;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.evlevio.pim.cache.manager.CacheManager;
import com.britero.foundation.pinyin.PinyinGenerator;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.manager.SyncContactQueryFactory;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.sqlite.CursorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 联系人结果集，进行排序，内置索引，提高拉动速度
 */
public class ContactCursor extends CursorWrapper {
    public static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    protected final Logger logger = LoggerFactory.getLogger(this.getClass().getSimpleName());
    private Cursor cursor;
    private SyncContactQueryFactory syncContactQueryFactory = SyncManagerFactory.getInstance().getSyncContactQueryFactory();
    private SortEntry[] sortEntries = new SortEntry[0];
    private int position = -1;
    /**
     * Maps letter buckets ('A' to 'Z' and '#') to the first sorted index that holds them. The tree
     * ordering puts '#' before 'A' because '#' has a lower char code, so getCandidateAlphabet
     * returns '#' first when it is present. The null branch never compares equal, but
     * computePosition never stores a null key.
     */
    private Map<String, Integer> positions = new TreeMap<String, Integer>(new Comparator<String>() {
        @Override
        public int compare(String lhs, String rhs) {
            if (lhs == null || rhs == null)
                return -1;
            return lhs.compareTo(rhs);
        }
    });

    public ContactCursor(final CacheManager cacheManager, final Cursor cursor) {
        super(cursor);
        if (cursor == null)
            return;

        cursor.deactivate();
        this.cursor = cursor;
        final int size = cursor.getCount();
        if (size > 0) {
            // One entry per row. The closure's counter i advances in iteration order, so entry i
            // records row number i, which moveToPosition later seeks.
            sortEntries = new SortEntry[size];

            logger.info("find contacts start mode contactCursor start...");

            CursorTemplate.each(cursor, new Closure<Cursor>() {

                int i = 0;

                @Override
                public void execute(Cursor cursor) {
                    long phisicalId = cursor.getLong(cursor.getColumnIndex("_id"));
                    int version = cursor.getInt(cursor.getColumnIndex("version"));
                    String displayName = CursorUtils.getString(cursor, syncContactQueryFactory.getDisplayName());
                    //判定所用排序列是否需要汉子转拼音
                    String key = syncContactQueryFactory.getSortKey();
                    // When the query factory supplies a sort-key column, its value is used
                    // directly; otherwise the display name is converted to pinyin. Upper-casing
                    // keeps the first character within the A to Z range that computePosition
                    // checks.
                    String displayName_cn = StringUtils.isNotEmpty(key) ? CursorUtils.getString(cursor, key) : PinyinGenerator.generate(displayName);
                    displayName_cn = StringUtils.isNotBlank(displayName_cn) ? displayName_cn.toUpperCase() : "";
                    displayName_cn = toReplace(displayName_cn);
                    // 按姓名排序
                    sortEntries[i] = new SortEntry(displayName_cn, i);
                    i++;
                }

                // A blank key becomes "#". A key whose first character is neither a letter nor an
                // OTHER_LETTER gets '#' in place of that character, for example "3ABC" becomes
                // "#ABC", so digits and symbols sort into one bucket.
                private String toReplace(String input) {
                    if (StringUtils.isBlank(input)) {
                        input = "#";
                    } else {
                        char[] c = input.toCharArray();
                        if ((Character.getType(c[0]) != Character.OTHER_LETTER)
                                && !Character.isLetter(c[0])) {
                            c[0] = '#';
                        }
                        input = new String(c);
                    }
                    return input;
                }

            }, false);

            logger.info("find contacts end mode contactCursor start...");


            try {
                // Arrays.sort on objects is stable, so contacts with equal keys keep their
                // original row order. An exception here is only printed, and the cursor is still
                // built.
                Arrays.sort(sortEntries);
                computePosition();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void computePosition() {
        positions.clear();
        // Walks the entries in sorted order and keeps only the first index for each bucket. Keys
        // that begin with any character outside A to Z fall into "#", including Chinese characters
        // kept by toReplace. Example: sorted keys "#1", "ANNA", "BEN", "BOB" give #→0, A→1, B→2.
        for (int i = 0; i < sortEntries.length; i++) {
            SortEntry sortEntry = sortEntries[i];
            String key = "#";
            if (StringUtils.isNotBlank(sortEntry.key)) {
                char non = sortEntry.key.charAt(0);
                if (ALPHABET.contains(String.valueOf(non))) {
                    key = String.valueOf(non);
                }
            }
            if (!positions.containsKey(key)) {
                positions.put(key, i);
            }
        }
    }

    public List<String> getCandidateAlphabet() {
        return new ArrayList<String>(positions.keySet());
    }

    /**
     * Returns the sorted position where the given letter's bucket starts, or -1 when no contact
     * falls in it. That position is meant for moveToPosition.
     */
    public int indexOf(String current) {
        if (positions.containsKey(current)) {
            return positions.get(current);
        }
        return -1;
    }

    @Override
    public boolean moveToPosition(int position) {
        boolean result = false;
        try {
            // Out-of-range moves clamp the stored position to -1 or the length, and the raw
            // position is passed to the wrapped cursor, which reports false.
            if (position < 0 || position >= sortEntries.length) {
                if (position < 0)
                    this.position = -1;
                if (position >= sortEntries.length)
                    this.position = sortEntries.length;
                result = cursor.moveToPosition(position);
            } else {
                this.position = position;
                // order is the wrapped row number captured while building. If seeking that row
                // fails, the wrapped cursor is moved to its last row instead.
                int order = sortEntries[position].order;


                result = cursor.moveToPosition(order);
                if (!result) {
                    result = cursor.moveToLast();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        return result;
    }

    @Override
    public boolean moveToFirst() {
        return moveToPosition(0);
    }

    @Override
    public boolean moveToLast() {
        // getCount comes from the wrapped cursor, which equals sortEntries.length once the entries
        // are built.
        return moveToPosition(getCount() - 1);
    }

    @Override
    public boolean moveToNext() {
        // Steps are taken from this wrapper's own sorted position, not from the wrapped cursor's
        // row position.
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
        if (sortEntries != null)
            sortEntries = null;
    }

    /**
     * Pairs a sort key with its wrapped row number. Comparison uses the key alone, while equals
     * and hashCode also include the row, so two contacts with the same name compare as equal but
     * are not equal objects.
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
                return key.equals(sortEntry.key) && order == sortEntry.order;
            }
            return false;
        }
    }
}
