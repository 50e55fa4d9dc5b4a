/*
 * Decides whether a search string matches a space-separated sort key by cutting the key into
 * NameItems and letting each item consume a prefix of the remaining search. An item's token is its
 * own text or the following non-alphabet token. Its spellings come from PyCode.polyCodes when the
 * token is listed there, and from the token itself otherwise. The match succeeds only when the
 * items together use up the whole search.
 */
package com.evlevio.pim.core.pinyin;

import com.evlevio.pim.manager.ContactCacheManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public class PySortFactory
{

	/**
	 * 给定排序属性和查找属性，返回是否匹配，实现自动分词算法
	 * 
	 * @param sort
	 *            排序属性
	 * @param searchTemp
	 *            输入的查找属性
	 * @return boolean
	 */
	public static boolean getPinyinResult(String sort, String searchTemp)
	{
		if (StringUtils.isEmpty(sort))
		{
			return false;
		}
		// Items are applied in key order and each sees only what earlier ones left, so the search
		// has to follow the name's order.
		List<NameItem> list = modeListNameItem(sort);
		for (NameItem nameItem : list)
		{
			searchTemp = checkEqual(nameItem, searchTemp);
		}
		return StringUtils.isEmpty(searchTemp);

	}

	/**
	 * 返回未被该项匹配的剩余查找串
	 * 
	 * @param nameItem
	 * @param searchTemp
	 * @return String
	 */
	private static String checkEqual(NameItem nameItem, String searchTemp)
	{
		if (StringUtils.isEmpty(searchTemp) )
		{
			return "";
		}
		// Matching is done on an uppercase copy, but the remainder is cut from the original,
		// keeping its case.
		char[] arr = searchTemp.toUpperCase().toCharArray();
		int index = -1;
		String temp = "";
		boolean flag = false;
		for (int i = 0; i < arr.length; i++)
		{
			boolean flagBySearcchChar = false;
			temp += arr[i];
			// Extends the prefix one character at a time; it survives while it starts chineseName
			// or, by matchStart, the spellings.
			if (nameItem.chineseName.indexOf(temp) == 0)
			{
				flag = true;
				flagBySearcchChar = true;
			}
			if (com.evlevio.pim.core.utils.StringUtils.matchStart(nameItem.full, temp))
			{
				flag = true;
				flagBySearcchChar = true;
			}
			if (!flagBySearcchChar)
			{
				// index is the first position where neither test holds; if the first character
				// already fails, the whole search is returned unchanged.
				index = i;
				break;
			}
		}
		if (index == -1)
		{
			return "";
		}
		else
		{
			if (flag && searchTemp.length() == 1)
			{
				return "";
			}
			// Example: with "LIX" where "LI" matches and "LIX" fails, index is 2 and "X" is passed
			// to the next item.
			searchTemp = searchTemp.substring(index);
			return searchTemp;
		}

	}

	/**
	 * 给定一个sort，返回NameItem列表
	 * 
	 * @param sort
	 * @return List
	 */
	private static List<NameItem> modeListNameItem(String sort)
	{
		// Java split drops trailing empty strings, but a double space still leaves an empty token
		// inside the array.
		String[] arr = sort.split(" ");
		List<NameItem> listItem = new ArrayList<NameItem>();
		for (int i = 0; i < arr.length; i++)
		{
			if (StringUtils.isEmpty(arr[i]))
			{
				continue;
			}
			else
			{
				// Only tokens starting with a POSSIBLE_ALPHABET character become items; the other
				// tokens are used only as the chineseName of the token before them.
				if (!ArrayUtils.contains(ContactCacheManager.POSSIBLE_ALPHABET, arr[i].charAt(0)))
				{
					continue;
				}
			}
			NameItem nameItem = new NameItem();

			// The following token becomes chineseName when it is empty or does not start with an
			// alphabet character; the last token, or one followed by another alphabet token, names
			// itself.
			if (i != arr.length - 1 && (!StringUtils.isNotEmpty(arr[i + 1])
					|| !ArrayUtils.contains(ContactCacheManager.POSSIBLE_ALPHABET, arr[i + 1].charAt(0))))
			{
				nameItem.chineseName = arr[i + 1];
			}
			else
			{
				nameItem.chineseName = arr[i];
			}
			String full = PyCode.polyCodes.get(nameItem.chineseName);
			if (StringUtils.isNotEmpty(full))
			{
				// Listed tokens get every spelling from the space-separated polyCodes entry, so
				// any one of them can match.
				nameItem.full = full.split(" ");
			}
			else
			{
				nameItem.full = new String[]
				{ arr[i] };
			}
			nameItem.initial = "" + arr[i].charAt(0);

			listItem.add(nameItem);
		}

		return listItem;

	}

	private static class NameItem
	{
		/**
		 * 原姓名
		 */
		public String chineseName;

		/**
		 * 拼音 如 NI HAO SHIJIE
		 */
		public String[] full;

		/**
		 * 首字母 如 N H S J
		 */
		public String initial;

	}
}
