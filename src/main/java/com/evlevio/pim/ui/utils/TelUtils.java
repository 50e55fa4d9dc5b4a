/*
 * Maps a fixed set of short service numbers to a display name and a drawable id so callers can
 * show a name or logo for a number. The table is filled once when the class loads and read by
 * three lookups: findTelLogo and findTelDetail return data for a given number, and findMatchPTel
 * turns an exact match into search results.
 */
package com.evlevio.pim.ui.utils;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/***
 ** ☆☆☆ 电信黄页工具类
 ** 此工具类是用来展示是否显示电信黄页标志
 **/

public class TelUtils {

    /**
     * Display name and drawable resource id for one number.
     */
    public static class TelDetail {
        private String telName;
        private int logo;

        TelDetail(String telName, int logo) {
            this.telName = telName;
            this.logo = logo;
        }

        public String getTelName() {
            return telName;
        }

        public void setTelName(String telName) {
            this.telName = telName;
        }

        public int getLogo() {
            return logo;
        }

        public void setLogo(int logo) {
            this.logo = logo;
        }
    }

    /**
     * Keys are numbers as strings, values their name and logo; shared by all three lookups.
     */
    public static HashMap<String, TelDetail> publicTelLogo = null;

    static {
        // Built in a static initializer, so it is full before any lookup runs.
        publicTelLogo = new HashMap<String, TelDetail>();
        publicTelLogo.put("10000", new TelDetail("中国电信", R.drawable.ic_china_telecom));
        publicTelLogo.put("10001", new TelDetail("中国电信客服", R.drawable.ic_china_telecom));
        publicTelLogo.put("10086", new TelDetail("中国移动", R.drawable.ic_china_mobile));
        publicTelLogo.put("10010", new TelDetail("中国联通", R.drawable.ic_china_unicom));
        publicTelLogo.put("95533", new TelDetail("建设银行", R.drawable.ic_china_construction_bank));
        publicTelLogo.put("95559", new TelDetail("交通银行", R.drawable.ic_communications_bank));
        publicTelLogo.put("11185", new TelDetail("中国邮政", R.drawable.ic_china_post));
        publicTelLogo.put("95566", new TelDetail("中国银行", R.drawable.ic_china_bank));
        publicTelLogo.put("95588", new TelDetail("工商银行", R.drawable.ic_commercial_bank));
        publicTelLogo.put("95558", new TelDetail("中信银行", R.drawable.ic_citic_bank));
        publicTelLogo.put("95599", new TelDetail("农业银行", R.drawable.ic_agricultural_bank));
        publicTelLogo.put("95528", new TelDetail("浦发银行", R.drawable.ic_spd_bank));
        publicTelLogo.put("95577", new TelDetail("华夏银行", R.drawable.ic_huaxia_bank));
        publicTelLogo.put("95568", new TelDetail("民生银行", R.drawable.ic_mensheng_bank));
        publicTelLogo.put("95501", new TelDetail("深圳发展银行", R.drawable.ic_shenzhen_develop_bank));
        publicTelLogo.put("95500", new TelDetail("太平洋保险", R.drawable.ic_pacific_insurance));
        publicTelLogo.put("95555", new TelDetail("招商银行", R.drawable.ic_china_merchants_bank));
        publicTelLogo.put("95595", new TelDetail("光大银行", R.drawable.ic_china_everbright_bank));
        publicTelLogo.put("95561", new TelDetail("兴业银行", R.drawable.ic_industrial_bank));
        publicTelLogo.put("95519", new TelDetail("中国人寿", R.drawable.ic_life_insurance));
        publicTelLogo.put("95508", new TelDetail("广发银行", R.drawable.ic_guangdong_development_bank));
        publicTelLogo.put("95511", new TelDetail("平安人寿保险", R.drawable.ic_china_pinan_insurance));
        publicTelLogo.put("95583", new TelDetail("中国航空", R.drawable.ic_china_airlines));
        publicTelLogo.put("95557", new TelDetail("厦门航空", R.drawable.ic_xiamen_airlines));
        publicTelLogo.put("96777", new TelDetail("北京燃气", R.drawable.ic_shandong_airlines));
        publicTelLogo.put("95530", new TelDetail("东方航空", R.drawable.ic_eastern_airlines));
        publicTelLogo.put("95539", new TelDetail("南方航空", R.drawable.ic_southern_airlines));
        publicTelLogo.put("950718", new TelDetail("海南航空", R.drawable.ic_hainan_airlines));
    }

    /**
     * A key counts when StringUtils.equals or startsWith holds for it and tel, but the logo is
     * always read with get(tel), so only a number that is itself a key yields an id; e.g. "95555"
     * returns its drawable, while a prefix-only hit gets null from get and the loop moves on,
     * ending in null rather than 0.
     */
    public static Integer findTelLogo(String tel) {
        Set<String> key = publicTelLogo.keySet();
        for (Iterator it = key.iterator(); it.hasNext(); ) {
            String s = (String) it.next();
            if (StringUtils.equals(s, tel) || StringUtils.startsWith(s, tel)) {
                TelDetail td = publicTelLogo.get(tel);
                if (null != td) {
                    return td.getLogo();
                }
            }
        }
        return null;
    }

    /**
     * Returns get(tel) at the first key passing the same test as findTelLogo, so the result is the
     * entry for tel itself or null, whichever key matched first; a prefix-only hit ends the search
     * with null.
     */
    public static TelDetail findTelDetail(String tel) {
        Set<String> key = publicTelLogo.keySet();
        for (Iterator it = key.iterator(); it.hasNext(); ) {
            String s = (String) it.next();
            if (StringUtils.equals(s, tel) || StringUtils.startsWith(s, tel)) {
                return publicTelLogo.get(tel);
            }
        }
        return null;
    }


    /**
     * 获取匹配公共号码数据
     *
     * @param tel 电话号码
     * @return 公共号码枚举集合
     */
    public static List<SearchContact> findMatchPTel(String tel) {
        // Only keys equal to tel produce a result, each carrying the table name and the key as its
        // only phone.
        List<SearchContact> ret = new ArrayList<>();
        Set<String> key = publicTelLogo.keySet();
        for (Iterator it = key.iterator(); it.hasNext(); ) {
            String s = (String) it.next();
            if (StringUtils.equals(tel, s)) {
                SearchContact contact = new SearchContact();
                contact.setName(publicTelLogo.get(s).getTelName());
                contact.getPhones().add(s);
                contact.setNumberIndex(0);
                contact.setStartIndex(0);
                // The highlight spans the whole typed number, e.g. "10086" gives start 0 and end
                // 5.
                contact.setEndIndex(0 + tel.length());
                contact.setHighlightType(1);
                contact.setHightlightWord(tel);
                ret.add(contact);
            }
        }
        return ret;
    }

}
