/*
 * Holds a search result as public fields set directly: a status code, two merchant totals, lists
 * of shops, category groups, custom menus and promotions, and an error message.
 */
package com.velroto.superyellowpage.modelbean;

import java.util.List;

public class SearchEntity {
    
    public int status;
    
    /**黄页商户合计*/
    public int merchantTotalNum;
    
    /**渠道商户合计*/
    public int enterpriseTotalNum;
    
    /**黄页商户列表*/
    public List<ShopItem> merchantList;
    
    /**类别的分组*/
    public List<Category> dispgrpList;
    
    /**自定义菜单*/
    public List<CustomMenu> customList;
    
    public List<Promotion> promotionList;
    
    /**错误信息*/
    public String errorMsg;

    @Override
    public String toString() {
        // Prints status, both totals and three of the lists; promotionList and errorMsg are not
        // included.
        return "SearchEntity [status=" + status + ", merchantTotalNum="
                + merchantTotalNum + ", enterpriseTotalNum="
                + enterpriseTotalNum + ", merchantList=" + merchantList
                + ", dispgrpList=" + dispgrpList
                + ", customList=" + customList + "]";
    }
}
