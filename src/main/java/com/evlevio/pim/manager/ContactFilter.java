/*
 * Describes which contacts a query covers: a Type plus an optional array of contact ids. Factory
 * supplies shared ALL and Favorites filters that carry no ids. It also builds SELECTED or NOT_IN
 * filters around an id array from the caller.
 */
package com.evlevio.pim.manager;

/**
 * 联系人Filter
 */
public interface ContactFilter {
	/**
	 * {@link Type}联系人分组
	 */
	public enum Type {
		/**
		 * 所有组
		 */
		ALL, 
		
		/**
		 * 收藏组
		 */
		FAVORITE, 
		
		/**
		 * 选中组
		 */
		SELECTED, 
		
		/**
		 * 未选中组
		 */
		NOT_IN;
	}

	/**
	 * @return 联系人分组类型
	 */
	Type getType();

	/**
	 * @return 联系人筛选条件
	 */
	Long[] getValue();
	
	/**
	 * ALL and Favorites are single shared instances, while each create method returns a new
	 * filter.
	 */
	class Factory {
		/**
		 * 所有联系人
		 */
		public static final ContactFilter ALL = new DefaultContactFilter(Type.ALL);
		
		/**
		 * 收藏联系人
		 */
		public static final ContactFilter Favorites = new DefaultContactFilter(Type.FAVORITE);
		
		/**
		 * @param contactIdArray 联系人ID数组
		 * @return '选择'联系人
		 */
		public static ContactFilter createSelected(Long[] contactIdArray) {
			// The caller's array is stored by reference, so later changes to it show up through
			// getValue.
			return new DefaultContactFilter(Type.SELECTED, contactIdArray);
		}
		
		/**
		 * @param contactIdArray 联系人ID数组
		 * @return '未选择'联系人
		 */
		public static ContactFilter createNotSelected(Long[] contactIdArray) {
			return new DefaultContactFilter(Type.NOT_IN, contactIdArray);
		}
		
		/**
		 * {@link DefaultContactFilter}联系人的默认筛选器
		 */
		static class DefaultContactFilter implements ContactFilter {
			/**
			 * {@link Type}联系人分组类型
			 */
			private Type type;
			/**
			 * 联系人筛选序号
			 */
			private Long[] value;
			
			/**
			 * value stays null here, so getValue returns null for ALL and Favorites.
			 */
			public DefaultContactFilter(Type type) {
				this.type = type;
			}
			
			public DefaultContactFilter(Type type, Long[] value) {
				this.type = type;
				this.value = value;
			}

			public Type getType() {
				return type;
			}

			public Long[] getValue() {
				return value;
			}
		}
	}
}
