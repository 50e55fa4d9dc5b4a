package com.evlevio.pim.core.model.donotcall.markManagerApp;

import java.util.List;

/**
 * 号码标记记录 响应
 */
public class MarkManagerAppResponse {
    private List<MarkListBean> markList;

    public List<MarkListBean> getMarkList() {
        return markList;
    }

    public static class MarkListBean {
        private String beMarkedPhone;// 被标记号码
        private String markType;// 标记类型

        public String getBeMarkedPhone() {
            return beMarkedPhone;
        }

        public String getMarkType() {
            return markType;
        }
    }
}
