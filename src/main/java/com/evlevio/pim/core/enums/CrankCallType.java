/*
 * Enumerates call-harassment categories, each pairing a numeric id with a Chinese label, and
 * resolves a label back to its id by linear search.
 */
package com.evlevio.pim.core.enums;

/**
 * 骚扰类型定义枚举
 * 
 */
public enum CrankCallType {

    LYDHSR(1,"录音电话"), RGSR(2, "人工骚扰"), XYSJG(3, "响一声"), PFSR(4, "频繁骚扰"), HSN(5, "呼死你"), QT(6, "其他");

    private String des;
    
    private int id;

    private CrankCallType(int id, String des) {
        this.des = des;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getDes() {
        return des;
    }

    public static int getIdByDes(String des) {
        for (CrankCallType item : values()) {
            if(item.getDes().equals(des)){
                return item.getId();
            }
        }
        // Reached when no label equals the argument exactly, including for null input, so callers
        // get -1.
        return -1;
    }

}
