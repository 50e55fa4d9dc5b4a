/*
 * Defines fixed category lists (label plus type code) for phones, emails, IMs, addresses and
 * websites, and looks categories up in them. The static methods build a list of new Category
 * objects on every call. An instance also remembers which categories it has handed out, so
 * findNextCategory returns each category once per instance, and it keeps a phone priority index
 * for checkPreferPhone.
 */
package com.britero.foundation.utils;

import com.britero.foundation.share.contact.model.Category;
import com.galdador.foundation.apache.lang.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DefinitionUtils {
	private List<Category> listCategory;// 用于保存已获取的定义列表
	/**
	 * Starts at 0 and can only be set to an index not above its current value.
	 */
	private int phoneIndex;// 已记录的电话定义优先级下标
	
	public DefinitionUtils() {
		listCategory = new ArrayList<Category>();
	}

	/**
	 * 判断Phone定义优先级，优先级不低于已记录的则更新phoneIndex
	 * 
	 * @return true添加，false不添加
	 */
	public boolean checkPreferPhone(int currentPhoneType) {
		// Positions follow the PHONE list order: type 2 sits at index 0, 17 at 1, 1 at 2. With
		// phoneIndex at 0, type 2 returns true and type 17 returns false because 0 < 1. A type not
		// in the list returns false.
		List<Category> listCategory = findCategoriesByType(Type.PHONE);
		for (int index = 0; index < listCategory.size(); index ++) {
			if (listCategory.get(index).getType() == currentPhoneType) {
				if (phoneIndex < index) {
					return false;
				}
				
				phoneIndex = index;
				return true;
			}
		}
		return false;
	}

	public enum Type {
		PHONE, EMAIL, IM, ADDRESS, WEBSITE
	}

	/**
	 * 查找下个定义
	 * 
	 * @param currentCategory
	 *            当前显示的定义，传null或已使用过，则获取定义列表中下一个未使用的定义
	 */
	public Category findNextCategory(Type type, Category currentCategory) {
		// Matching relies on Category equality through List.contains, since the static lists hold
		// new instances on each call. Returns null once every category of the type has been handed
		// out.
		Category result = null;
		
		if (currentCategory == null) {
			result = getCategory(type);
		} else if (this.listCategory.contains(currentCategory)) {
			result = getCategory(type);
		} else {
			// An unused current category is recorded and kept, so a later call with the same
			// category moves on to the next one.
			this.listCategory.add(currentCategory);
			result = currentCategory;
		}

		return result;
	}

	private Category getCategory(Type type) {
		Category result = null;
		List<Category> source = findCategoriesByType(type);

		// Takes the first category in list order not yet handed out and marks it as used.
		for (Category category : source) {
			if (!this.listCategory.contains(category)) {
				this.listCategory.add(category);
				result = category;
				break;
			}
		}
		return result;
	}
	
	/**
	 * 排除不予显示的名片更新的电话定义
	 */
	public static List<Category> findNameCardPhoneCategoriesByType(Type type){
		List<Category> listCategory = findCategoriesByType(type);
		List<Category> returnListCategory = new ArrayList<Category>();
		for (Category category : listCategory) {
			// Labels are compared exactly; these three appear only in the PHONE list, so other
			// types pass through unfiltered.
			if (!StringUtils.equals(category.getLabel(), "常用固话")
					&& !StringUtils.equals(category.getLabel(), "好友圈电话")
					&& !StringUtils.equals(category.getLabel(), "E家电话")) {
				returnListCategory.add(category);
			}
		}
		
		return returnListCategory;
	}
	
	/**
	 * 排除不予显示的名片更新的邮箱定义
	 */
	public static List<Category> findNameCardEmailCategoriesByType(Type type){
		List<Category> listCategory = findCategoriesByType(type);
		List<Category> returnListCategory = new ArrayList<Category>();
		for (Category category : listCategory) {
			// 公司邮箱 appears only in the EMAIL list, so other types pass through unfiltered.
			if (!StringUtils.equals(category.getLabel(), "公司邮箱")) {
				returnListCategory.add(category);
			}
		}
		
		return returnListCategory;
	}
	
	/**
	 * 获取好友圈电话
	 */
	public Category findVPNCategory(){
		return new Category("好友圈电话", 0);
	}
	
	public static List<Category> findCategoriesByType(Type type) {
		// The list order sets both the priority used by checkPreferPhone and the hand-out order of
		// getCategory; a null or unlisted type gives an empty list.
		List<Category> returnListCategory = new ArrayList<Category>();
		if (type == Type.PHONE) {
			returnListCategory.add(new Category("常用手机", 2));
			returnListCategory.add(new Category("商务手机", 17));
			returnListCategory.add(new Category("常用固话", 1));
			returnListCategory.add(new Category("商务固话", 3));
			returnListCategory.add(new Category("家庭固话", 7));
			returnListCategory.add(new Category("常用传真", 4));
			returnListCategory.add(new Category("家庭传真", 5));
			returnListCategory.add(new Category("E家电话", 0));
		} else if (type == Type.EMAIL) {
			returnListCategory.add(new Category("常用邮箱", 1));
			returnListCategory.add(new Category("商务邮箱", 3));
			returnListCategory.add(new Category("公司邮箱", 2));
		} else if (type == Type.IM) {
			returnListCategory.add(new Category("QQ",
					4));
			returnListCategory.add(new Category("MSN",
					1));
		} else if (type == Type.ADDRESS) {
			returnListCategory.add(new Category("家庭地址", 1));
			returnListCategory.add(new Category("单位地址", 2));
			returnListCategory.add(new Category("其他地址", 3));
		} else if (type == Type.WEBSITE) {
			returnListCategory.add(new Category("个人主页", 4));
			returnListCategory.add(new Category("公司主页", 5));
		}

		return returnListCategory;
	}
	
	/**
	 * 查找通讯录中各种定义，电话类型为0或未找到时按传入的label和type构造
	 */
	public static Category findCategoryByType(Type definitionType,String label, int type) {
		List<Category> listCategory = findCategoriesByType(definitionType);
		// A PHONE type of 0 keeps the caller's label, so a custom-labelled type-0 phone is not
		// replaced by the E家电话 entry. Otherwise the first entry with the same type is returned
		// regardless of label, and an unmatched type is wrapped with the given label.
		if (definitionType == Type.PHONE && type == 0) {
			return new Category(label, type);
		} else {
			for (Category category : listCategory) {
				if (category.getType() == type) {
					return category;
				}
			}
		}
		
		return new Category(label, type);
	}
	
	public static Category findCategory(Type def,Category category) {

			// The category must not be null; its label and type go through findCategoryByType.
			return findCategoryByType(def, category.getLabel(), category.getType());
	}
	
	/**
	 * 查找通讯录中各种定义
	 */
	public static Category getCategory(Type definitionType,int type, String lable) {
		// Type and label must both match exactly; null when no entry does.
		List<Category> listCategory = findCategoriesByType(definitionType);
		for (Category category : listCategory) {
			if (type == category.getType() && StringUtils.equals(lable, category.getLabel())) {
				return category;
			}
		}
		return null;
	}
	
	/**
	 * 查找通讯录中各种定义
	 */
	public static Category getCategory(Type definitionType,int type) {
		// Matches on type alone and returns the first entry in list order.
		List<Category> listCategory = findCategoriesByType(definitionType);
		for (Category category : listCategory) {
			if (type == category.getType()) {
				return category;
			}
		}
		return null;
	}
}
