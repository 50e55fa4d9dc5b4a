/*
 * Wraps a Category so views can read its fields through delegating getters, and carries one extra
 * list of shop items that is set separately. Every delegate reads the wrapped category directly,
 * so a non-null category must be given through the constructor or setCategory before any getter is
 * called.
 */
package com.velroto.superyellowpage.modelbean;

import java.util.List;

public class CategoryWrapper {

	private Category category;
	
	/**
	 * Held only on the wrapper and independent of category.getShopList(); it stays null until
	 * setShortShopList is called.
	 */
	private List<ShopItem> shortShopList;
	
	
	/**
	 * Passes through the int from category.getNew() unchanged rather than turning it into a
	 * boolean.
	 */
	public int isHightLight(){
		return category.getNew();
	}
	
	public Category getCategory() {
		return category;
	}

	public void setCategory(Category category) {
		this.category = category;
	}

	public List<ShopItem> getShortShopList() {
		return shortShopList;
	}

	public void setShortShopList(List<ShopItem> shortShopList) {
		this.shortShopList = shortShopList;
	}

	public CategoryWrapper(Category category) {
		this.category = category;
	}

	public String getLink() {
		return category.getLink();
	}

	public String getIcon() {
		return category.getIcon();
	}

	public List<CustomMenu> getCustomList() {
		return category.getCustomList();
	}

	public List<ShopItem> getShopList() {
		return category.getShopList();
	}

	public int getLoc() {
		return category.getLoc();
	}

	public String getId() {
		return category.getId();
	}

	public String getPid() {
		return category.getPid();
	}

	public String getName() {
		return category.getName();
	}

	public void setName(String name) {
		category.setName(name);
	}

	public int getHot() {
		return category.getHot();
	}

	@Override
	public String toString() {
		return "Category [id=" + category.getId() + ", name=" + category.getName() + ", pid="
				+ category.getPid() + ", loc=" + category.getLoc() + ", hot="
				+ category.getHot() + "]";
	}

	
	
}
