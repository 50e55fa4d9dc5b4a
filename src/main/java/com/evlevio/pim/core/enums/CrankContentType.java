/*
 * Enumerates harassment-content categories, ids 101 to 119 each paired with a Chinese label, and
 * resolves a label back to its id.
 */
package com.evlevio.pim.core.enums;

import com.evlevio.pim.foundation.lang.utils.StringUtils;

/**
 * 骚扰内容定义枚举
 * <p>
 * 反动谣言(101)、淫秽色情(102)、发票办证(103)、违规催收(104)、响一声(105)、股票证券(106)、贷款理财(107)、房产中介(108)、保险推销(109)、教育培训(110)、食药推销(111)、卫生保健(112)、猎头招聘(113)、旅游推广(114)、疑似诈骗(115)、其他(116)、未知(117)、频繁骚扰(118)、呼死你(119)
 * </p>
 * 
 */
public enum CrankContentType {
    FDYY(101, "反动谣言"), YHSQ(102, "淫秽色情"), JZJJ(103, "发票办证"), QKCS(104, "违规催收"), XYS(105, "响一声"), GPZQ(
            106, "股票证券"), DKLC(107, "贷款理财"), FCZJ(108, "房产中介"), BXTX(109, "保险推销"), JYPX(110, "教育培训"), SYTX(
            111, "食药推销"), WSBJ(112, "卫生保健"), LTZP(113, "猎头招聘"), LYTG(114, "旅游推广"), YSZP(115, "疑似诈骗"), QT(
            116, "其他"), WZ(117, "未知"), PFSR(118, "频繁骚扰"), HSN(119, "呼死你");

    private int id;
    private String des;

    private CrankContentType(int id, String des) {
        this.id = id;
        this.des = des;
    }

    public int getId() {
        return id;
    }

    public String getDes() {
        return des;
    }

    /**
     * Trims the argument before comparing, so " 响一声 " yields 105. Null or blank input, and any
     * label not listed here, give -1. Some labels also exist in the call-type enum but carry
     * different ids here.
     */
    public static int getIdByDes(String des) {
        if (StringUtils.isNotBlank(des)) {
            for (CrankContentType item : values()) {
                if (item.getDes().equals(des.trim())) {
                    return item.getId();
                }
            }
        }
        return -1;
    }

}
