/*
 * Holds the parameters of a public-info query: type, city id, number, keyword and a paging window
 * made of start and rows. Each setter returns this, so a request can be built in one chained
 * expression.
 */
package com.evlevio.pim.foundation.lang.model.plugin;

public class PublicInfoRequest {

    private int type;
    private int cityId;
    private String number;
    private String keyword;
    /**
     * Int fields left unset stay 0, so start and rows default to 0.
     */
    private int start;
    private int rows;

    public int getType() {
        return type;
    }

    /**
     * Returning this instead of void is what makes chained setters possible; the getters have no
     * such contract.
     */
    public PublicInfoRequest setType(int type) {
        this.type = type;
        return this;
    }


    public int getCityId() {
        return cityId;
    }

    public PublicInfoRequest setCityId(int cityId) {
        this.cityId = cityId;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public PublicInfoRequest setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public PublicInfoRequest setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public int getStart() {
        return start;
    }

    public PublicInfoRequest setStart(int start) {
        this.start = start;
        return this;
    }

    public int getRows() {
        return rows;
    }

    public PublicInfoRequest setRows(int rows) {
        this.rows = rows;
        return this;
    }
}
