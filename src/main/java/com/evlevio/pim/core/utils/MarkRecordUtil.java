/*
 * Holds app-wide static state about call marks and turns numeric mark categories into display
 * labels. The mark map pairs a mark string with its category code, stored as a string. getMarkDesc
 * looks up that code, parses it, and maps it through the same nine-case table that getMarkTypeDesc
 * applies to an int directly. setMarkList swaps the map reference outright, so later lookups see
 * whatever map the caller passed, including null.
 */
package com.evlevio.pim.core.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 标记记录数据工具类
 */
public class MarkRecordUtil {
    public static boolean DATA_FINISHED = false; // 数据获取完成标记

    public static boolean HAS_ACCOUNT = false; // 是否有账号标记

    /**标记列表*/
    private static Map<String,String> markList = new HashMap<>();

    public static Map<String, String> getMarkList() {
        // Returns the live map rather than a copy, so a caller that mutates it changes what
        // getMarkDesc finds.
        return markList;
    }

    public static void setMarkList(Map<String,String> markList) {
        MarkRecordUtil.markList = markList;
    }

    /**
     * 根据标记内容，获取标记描述信息
     * @param mark 当前标记内容
     */
    public static String getMarkDesc(String mark){
        // A null map or a missing key yields an empty string; the stored value is fetched twice,
        // once for this check and once for parsing.
        if (markList != null && markList.get(mark) != null){
            String markContent = "";
            // The stored code must be a decimal integer string: "3" selects the third label, a
            // number outside 1 to 9 leaves the result empty, and a non-numeric value makes
            // Integer.parseInt throw NumberFormatException to the caller.
            switch (Integer.parseInt(markList.get(mark))){
                case 1:{
                    markContent = "高频呼叫";
                    break;
                }
                case 2:{
                    markContent = "诈骗电话";
                    break;
                }
                case 3:{
                    markContent = "骚扰电话";
                    break;
                }
                case 4:{
                    markContent = "业务推销";
                    break;
                }
                case 5:{
                    markContent = "房产中介";
                    break;
                }
                case 6:{
                    markContent = "保险理财";
                    break;
                }
                case 7:{
                    markContent = "猎头招聘";
                    break;
                }
                case 8:{
                    markContent = "快递外卖";
                    break;
                }
                case 9:{
                    markContent = "出租车";
                    break;
                }
            }
            return markContent;
        }
        return "";
    }



    /**
     * 根据标记的分类，获取标记分类信息描述
     * @param mark 当前标记分类
     */
    public static String getMarkTypeDesc(int mark){

        String markContent = "";
        // Codes outside 1 to 9, including 0 and negatives, match no case and return an empty
        // string; for example 9 gives 出租车 while 10 gives "".
        switch (mark){
            case 1:{
                markContent = "高频呼叫";
                break;
            }
            case 2:{
                markContent = "诈骗电话";
                break;
            }
            case 3:{
                markContent = "骚扰电话";
                break;
            }
            case 4:{
                markContent = "业务推销";
                break;
            }
            case 5:{
                markContent = "房产中介";
                break;
            }
            case 6:{
                markContent = "保险理财";
                break;
            }
            case 7:{
                markContent = "猎头招聘";
                break;
            }
            case 8:{
                markContent = "快递外卖";
                break;
            }
            case 9:{
                markContent = "出租车";
                break;
            }
        }
        return markContent;
    }

}
