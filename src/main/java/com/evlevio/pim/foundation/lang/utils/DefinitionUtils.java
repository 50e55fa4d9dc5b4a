/*
 * Static catalogues of contact field categories (phone, email, IM, address, website), each a label
 * paired with an integer type. findCategoriesByType builds the lists afresh on every call, and the
 * lookups match entries by type and optionally by label. Instances also carry state.
 * checkPreferPhone remembers the lowest catalogue index of a matching phone type seen so far.
 * findNextCategory and getCategory(Type) hand out each category at most once through listCategory,
 * so calls on one instance share that history.
 */
package com.evlevio.pim.foundation.lang.utils;

import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Phone;

import java.util.ArrayList;
import java.util.List;

public class DefinitionUtils {

	public static enum Type {
		PHONE, EMAIL, IM, ADDRESS, WEBSITE, SOCIAL
	}

	/**
	 * Stays false until checkPreferPhone first finds a matching type; phoneIndex is meaningful
	 * only after that.
	 */
	private boolean isFirstPhone = false;

	private int phoneIndex;

	/**
	 * Finds the first PHONE catalogue entry with the given type. The first such call returns true;
	 * later calls return true only if the match sits at or before the stored index, which then
	 * moves to it. Trace: type 17 (index 1) gives true and stores 1; type 7 (index 5) gives false;
	 * type 2 (index 0) gives true and stores 0. An unknown type returns false and leaves the state
	 * unchanged.
	 */
	public boolean checkPreferPhone(int type) {
		List<Category> categories = DefinitionUtils
				.findCategoriesByType(DefinitionUtils.Type.PHONE);

		for (int i = 0; i < categories.size(); i++) {
			if (categories.get(i).getType() == type) {
				if (!isFirstPhone) {
					phoneIndex = i;
					this.isFirstPhone = true;
					return true;
				} else {
					if (phoneIndex >= i) {
						// 保留靠前的索引
						phoneIndex = i;
						return true;
					} else {
						return false;
					}

				}
			}
		}
		return false;
	}

	/**
	 * Categories already handed out; contains() relies on Category equality to spot repeats.
	 */
	private List<Category> listCategory = new ArrayList<Category>();

	/**
	 * A non-null category not yet recorded is returned and recorded. A null or already used one is
	 * replaced by the next unused catalogue entry of that type. Once all entries are used, the
	 * result is null.
	 */
	public Category findNextCategory(Type type, Category category) {
		if (category == null) {
			return getCategory(type);
		} else {
			if (!listCategory.contains(category)) {
				listCategory.add(category);
				return category;
			}
			return getCategory(type);
		}
	}

	private Category getCategory(Type type) {
		List<Category> categories = DefinitionUtils.findCategoriesByType(type);
		for (Category c : categories) {
			if (!listCategory.contains(c)) {
				listCategory.add(c);
				return c;
			}
		}
		return null;
	}

	/**
	 * The PHONE catalogue minus three excluded labels, filtered by label only; catalogue order is
	 * kept.
	 */
	public static List<Category> findNameCardPhoneCategoriesByType(Type type) {
		List<Category> categories = findCategoriesByType(type);
		List<Category> results = new ArrayList<Category>();
		for (Category category : categories) {
			if (!StringUtils.equals(category.getLabel(),
					"常用固话")
					&& !StringUtils.equals(category.getLabel(),
							"个人手机")
					&& !StringUtils.equals(category.getLabel(),
							"E家电话")) {
				results.add(category);
			}
		}
		return results;
	}

	/**
	 * The same label-based filtering, applied to the three excluded email labels.
	 */
	public static List<Category> findNameCardEmailCategoriesByType(Type type) {
		List<Category> categories = findCategoriesByType(type);
		List<Category> results = new ArrayList<Category>();
		for (Category category : categories) {
			if (!StringUtils.equals(category.getLabel(),
					"公司邮箱")
					&& !StringUtils.equals(category.getLabel(),
							"其他邮箱1")
					&& !StringUtils.equals(category.getLabel(),
							"其他邮箱2")) {
				results.add(category);
			}
		}
		return results;
	}

	/**
	 * Returns a new category carrying the label that ContactUtils.isVPNPhone tests, with type 0.
	 */
	public Category findVPNCategory() {
		return new Category("个人手机", 0);
	}

	/**
	 * Entry order defines the indexes that checkPreferPhone compares and the order in which
	 * getCategory(Type) hands categories out. SOCIAL yields an empty list.
	 */
	public static List<Category> findCategoriesByType(Type type) {
		List<Category> categories = new ArrayList<Category>();
		if (type == Type.PHONE) {
			if (type == Type.PHONE) {
				categories.add(new Category(
						"常用手机", 2));
				categories.add(new Category(
						"商务手机", 17));
				categories.add(new Category(
						"个人手机", 0));
				categories.add(new Category("常用固话",
						1));
				categories.add(new Category("商务固话", 3));
				categories.add(new Category("家庭固话",
						7));
				categories.add(new Category("常用传真", 13));
				categories.add(new Category("家庭传真", 5));
				categories.add(new Category("商务传真", 4));
			} else if (type == Type.EMAIL) {
				categories.add(new Category("常用邮箱", 1));
				categories.add(new Category("商务邮箱", 3));
				categories.add(new Category("个人邮箱", 2));
				categories.add(new Category("其他邮箱1", 4));
				categories.add(new Category("其他邮箱2", 5));
			}

		} else if (type == Type.EMAIL) {
			categories.add(new Category("常用邮箱", 1));
			categories.add(new Category("商务邮箱", 3));
			categories.add(new Category("个人邮箱", 2));
			categories.add(new Category("其他邮箱1", 4));
			categories.add(new Category("其他邮箱2", 5));
		} else if (type == Type.IM) {
			categories.add(new Category("QQ", 4));
			categories.add(new Category("MSN", 1));
		} else if (type == Type.ADDRESS) {
			categories.add(new Category("家庭住址", 1));
			categories.add(new Category("公司地址", 2));
			categories.add(new Category("其他地址", 3));
		} else if (type == Type.WEBSITE) {
			categories.add(new Category("个人主页", 4));
			categories.add(new Category("公司主页", 5));
		}
		return categories;
	}

	/**
	 * Maps three Phone.Type values to categories built with the (int, String) constructor; any
	 * other value yields null.
	 */
	public static Category findCardCategoriesByType(int type) {
		if(type == Phone.Type.MOBILE.getValue()){
			return new Category(Phone.Type.MOBILE.getValue(),"手机");
		}else if(type == Phone.Type.WORK_TELEPHONE.getValue()){
			return  new Category(Phone.Type.WORK_TELEPHONE.getValue(),"电话");
		}else if(type == Phone.Type.OTHER_FAX.getValue()){
			return new Category(Phone.Type.OTHER_FAX.getValue(),"传真");
		}
		return null;
	}

	/**
	 * For PHONE with item type 0, the caller's label is kept in a fresh category. Otherwise the
	 * first catalogue entry with the same type wins, replacing the caller's label; for example,
	 * EMAIL, "x", 3 returns the catalogue's type-3 entry. With no match, a new category is built
	 * from the caller's label and type.
	 */
	public static Category findCategoryByType(Type type, String label, int itemTypeId) {
		List<Category> categories = findCategoriesByType(type);
		if (type == Type.PHONE && itemTypeId == 0) {
			return new Category(label, itemTypeId);
		}
		for (Category c : categories) {
			if (c.getType() == itemTypeId) {
				return c;

			}
		}

		return new Category(label, itemTypeId);
	}

	/**
	 * A null category is replaced by a default-constructed one, so its default label and type
	 * drive the lookup.
	 */
	public static Category findCategory(Type type, Category category) {
		if (category == null) {
			category = new Category();
		}
		return findCategoryByType(type, category.getLabel(), category.getType());
	}

	/**
	 * Both type and label must match; returns null otherwise.
	 */
	public static Category getCategory(Type type, int categoryType, String label) {
		List<Category> categories = findCategoriesByType(type);
		for (Category category : categories) {
			if (categoryType == category.getType()) {
				if (StringUtils.equals(label, category.getLabel())) {
					return category;
				}
			}
		}
		return null;
	}

	
	
	/**
	 * First catalogue entry with the given type, ignoring labels; null if there is none.
	 */
	public static Category getCategory(Type type, int categoryType) {
		List<Category> categories = findCategoriesByType(type);
		for (Category category : categories) {
			if ( categoryType == category.getType() ) {
				return category;
			}
		}
		return null;
	}
}
