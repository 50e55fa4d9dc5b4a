/*
 * Holds a mutable pair of strings plus two untyped tag slots, all public. Each constructor fills
 * the fields in order up to its argument count, and leaves the rest null.
 */
package com.britero.foundation.share.model;

import com.galdador.foundation.apache.lang.StringUtils;

public class KeyValuePare {
    public String key;
    public String value;
    public Object tag;
    public Object tag2;

    public KeyValuePare() {
    }

    public KeyValuePare(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValuePare(String key, String value, Object tag) {
        this.key = key;
        this.value = value;
        this.tag = tag;
    }

    public KeyValuePare(String key, String value, Object tag, Object tag2) {
        this.key = key;
        this.value = value;
        this.tag = tag;
        this.tag2 = tag2;
    }

    /**
     * Equality looks only at value, compared with StringUtils.equals. Pairs ("a", "x") and ("b",
     * "x") are therefore equal whatever their keys and tags, which lets hashing collections treat
     * them as one entry.
     */
    @Override
    public boolean equals(Object o) {
        KeyValuePare kvp = (KeyValuePare) o;
        return StringUtils.equals(value, kvp.value);
    }

    /**
     * Kept consistent with equals by hashing only value. A null value hashes to zero.
     */
    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }
}
