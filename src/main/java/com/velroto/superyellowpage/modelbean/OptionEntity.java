package com.velroto.superyellowpage.modelbean;

import java.util.ArrayList;

/**
 * 选项组
 */
public class OptionEntity {

    private String title;
    private ArrayList<SelectObj> objList;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setObjList(ArrayList<SelectObj> objList) {
        this.objList = objList;
    }
}
