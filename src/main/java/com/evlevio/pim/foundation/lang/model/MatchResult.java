package com.evlevio.pim.foundation.lang.model;

/**
 * 检索匹配结果
 */
public class MatchResult {
    private final boolean match;

    private final int startIndex;

    private final int endIndex;

    public MatchResult(boolean match, int startIndex, int endIndex) {
        this.match = match;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public boolean isMatch() {
        return match;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }
}
