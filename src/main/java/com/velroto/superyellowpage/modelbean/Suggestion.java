package com.velroto.superyellowpage.modelbean;

import java.util.List;

/**
 * 搜索联想词
 */
public class Suggestion {

    private String keyword;
    private List<String> suggestionList;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<String> getSuggestionList() {
        return suggestionList;
    }

    public void setSuggestionList(List<String> suggestionList) {
        this.suggestionList = suggestionList;
    }
}
