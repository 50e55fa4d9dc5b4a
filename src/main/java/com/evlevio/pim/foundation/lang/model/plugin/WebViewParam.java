/*
 * Holds a title and URL pair for a web view, plus URL constants shared as static fields.
 */
package com.evlevio.pim.foundation.lang.model.plugin;

public class WebViewParam {

    public static final String blessingsUrl = "http://app.example/fuli?f=apk240";

    /**
     * Both coordinates are concatenated into the three search URLs below through double-to-string
     * conversion, so 116.38 appears in the query as the text 116.38. Changing either one changes
     * every one of those links at class initialisation.
     */
    private static final double longitude = 116.38;
    private static final double latitude = 39.9;

    /** 58 同城找房 */
    public static final String searchHouseUrl =
            "http://jump.luna.58.com/s?spm=YOUR_SPM_ID&ch=fangchan&lon="
                    + longitude + "&lat=" + latitude;
    /** 58 同城招聘 */
    public static final String searchJobUrl =
            "http://jump.luna.58.com/s?spm=YOUR_SPM_ID&ch=zhaopin&lon="
                    + longitude + "&lat=" + latitude;
    /** 58 同城家政 */
    public static final String searchHomeMakingUrl =
            "http://jump.luna.58.com/s?spm=YOUR_SPM_ID&ch=huangye&lon="
                    + longitude + "&lat=" + latitude;
    /** 话费充值 */
    public static final String mobileRechargeUrl =
            "http://pay.example/pimobi";


    /**
     * Instance state is only this title and url; the static constants are not tied to it.
     */
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
