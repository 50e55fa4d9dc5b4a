package com.velroto.superyellowpage.modelbean;

import java.util.List;

/**
 * 运营弹窗
 */
public class Operation {

    private String ptitle;
    private String content;
    private List<ButtonEntity> buttonEntity;

    public void setPtitle(String ptitle) {
        this.ptitle = ptitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setButtonEntity(List<ButtonEntity> buttonEntity) {
        this.buttonEntity = buttonEntity;
    }
}
