/*
 * Matches a space-separated search query against a name string of letter-key tokens and Chinese
 * characters, returning the name's characters with matched ones coloured, or null when the query
 * does not fully match. modeListNameItem splits the name into per-character NameItem entries and
 * writes the static displayName, which matchAndHighlight then reads, so that order is required.
 * matchNameItem removes search tokens from the front of the SearchItem as they match, and a result
 * counts only when every token is used up.
 */
package com.britero.foundation.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.britero.foundation.pinyin.PyCode;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.utils.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class GlobSearchUtils {

	/**
	 * Shared by all calls and rebuilt on each modeListNameItem run.
	 */
	private static String displayName;

	/**
	 * 匹配并且高亮
	 * 
	 * @param name
	 *            名字
	 * @param search
	 *            拼音搜索
	 */
	public static SpannableStringBuilder matchAndHighlight(String name,
			String search) {
		SpannableStringBuilder spannable = null;
		if (StringUtils.isBlank(name)) {
			return spannable;
		}
		boolean isfit = false;
		String strSearch = search;
		String nameOld = name;
		// A blank search yields no tokens, so nothing matches.
		SearchItem searchItem = modeSearchItem(strSearch);
		List<NameItem> nameItem = modeListNameItem(nameOld);
		int nPreUp = 0, nUp = 0;

		// nPreUp and nUp are each item's start and end offsets in displayName; items 张 and 三 span
		// 0 to 1 and 1 to 2.
		for (NameItem namItem : nameItem) {
			if (searchItem.globs.length == 0) {
				break;
			}
			// 匹配
			boolean isSuccess = matchNameItem(namItem, searchItem);
			nUp = nPreUp + namItem.chineseName.length();
			if (isSuccess) {
				isfit = true;
				if (spannable == null) {
					spannable = new SpannableStringBuilder(displayName);
				}
				if (nUp <= displayName.length()) {
					try {
						// 高亮
						highlight(spannable, nPreUp, nUp);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				isfit = false;
			}
			nPreUp = nUp;
		}

		// A non-null result needs the last processed item to have matched and no tokens left;
		// leftover tokens, as with three one-letter tokens against a two-character name, discard
		// all highlighting.
		if (!isfit || searchItem.globs.length > 0) {
			spannable = null;
		}
		return spannable;
	}

	/**
	 * 判断当前NameItem是否匹配SearchItem
	 */
	private static boolean matchNameItem(NameItem namItem,
			SearchItem rt2Verify) {
		if (rt2Verify.globs.length == 0) {
			return false;
		}

		int verified = 0;
		// Tries each reading of the item: the k-th token must contain the k-th letter of the
		// upper-cased reading. Example: tokens Z and S against reading ZHANG use Z, then stop
		// because S lacks H, so verified is 1 and the item matches. Used tokens leave
		// rt2Verify.globs, so the next item starts from the remaining ones.
		for (String ci : namItem.full) {
			verified = 0;
			char[] originals = ci.toUpperCase().toCharArray();
			String[] glob = rt2Verify.globs.clone();
			boolean isfit = false;
			for (String string : glob) {
				if (verified < originals.length
						&& (string.indexOf(originals[verified]) > -1)) {
					rt2Verify.globs = ArrayUtils.remove(
							rt2Verify.globs, 0);
					verified++;
					isfit = true;
				} else {
					if (!isfit) {
						// A failure before any token matched resets the count, so this reading
						// fails and the next reading is tried.
						verified = 0;
					}
					break;
				}
			}
			if (verified > 0) {
				break;
			}
		}
		return verified > 0;
	}

	/**
	 * 设置高亮
	 */
	private static void highlight(SpannableStringBuilder textView, int one,
			int two) {
		ForegroundColorSpan cf = new ForegroundColorSpan(
				Color.parseColor("#0f87ff"));
		textView.setSpan(cf, one, two, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/**
	 * 构造SearchItem
	 */
	private static SearchItem modeSearchItem(String full) {
		SearchItem searchItem = new SearchItem();
		StringBuilder builder = new StringBuilder();
		// Empty tokens from consecutive spaces are skipped.
		String[] globArray = full.split(" ");
		List<String> globs = new ArrayList<String>();
		for (int i = 0; i < globArray.length; i++) {
			if (globArray[i].isEmpty()) {
				continue;
			}
			// numbers collects the first character of each non-empty token.
			builder.append(String.valueOf(globArray[i].charAt(0)));
			globs.add(globArray[i]);
		}
		searchItem.numbers = builder.toString();
		searchItem.globs = globs.toArray(new String[globs.size()]);
		return searchItem;
	}

	/**
	 * 构造NameItem
	 */
	private static List<NameItem> modeListNameItem(String full) {
		// A token starts an item only if its first character is an upper-case letter, digit, *, #
		// or +; a following token that is not, such as a Chinese character, becomes the item's
		// text. Example: "ZHANG 张 SAN 三" gives items 张 and 三 and displayName 张三.
		String[] fullArray = full.split(" ");
		displayName = "";
		List<NameItem> nameItems = new ArrayList<GlobSearchUtils.NameItem>();
		for (int i = 0; i < fullArray.length; i++) {
			if (StringUtils.isEmpty(fullArray[i])
					|| !ArrayUtils.contains(POSSIBLE_ALPHABET,
							fullArray[i].charAt(0))) {// 判断首字符是否属于可能出现的字母
				continue;
			}
			NameItem nameItem = new NameItem();
			if (i == fullArray.length - 1 || StringUtils.isNotEmpty(fullArray[i + 1]) && ArrayUtils.contains(POSSIBLE_ALPHABET,
							fullArray[i + 1].charAt(0))) {// 判断之后一项首字符是否也属于可能出现的字母
				nameItem.chineseName = fullArray[i];
			} else {
				nameItem.chineseName = fullArray[i + 1];
			}
			// Readings come from PyCode.polyCodes for the item text; without an entry the letter
			// token itself is the only reading.
			String polyCode = PyCode.polyCodes.get(nameItem.chineseName);
			if (StringUtils.isNotEmpty(polyCode)) {
				nameItem.full = polyCode.split(" ");
			} else {
				nameItem.full = new String[] { fullArray[i] };
			}
			displayName += nameItem.chineseName;
			// 名字长度大于1时, 要把字拆开逐个匹配
			if (nameItem.chineseName.length() > 1) {
				// Each character becomes its own item whose only reading is the character itself,
				// keeping one item per character of displayName so the highlight offsets line up.
				char[] charName = nameItem.chineseName.toCharArray();
				for (char c : charName) {
					nameItems
							.add(new NameItem(String.valueOf(c),
									new String[] { String.valueOf(c) }));
				}
			} else {
				nameItems.add(nameItem);
			}
		}
		return nameItems;
	}

	/**
	 * 名字对象模型
	 */
	private static class NameItem {
		public String chineseName;
		public String[] full;

		private NameItem(String _chineseName, String[] _full) {
			chineseName = _chineseName;
			full = _full;
		}

		private NameItem() {
		}

	}

	/**
	 * 搜索对象模型
	 */
	private static class SearchItem {
		public String numbers;
		public String[] globs;
	}

	/**
	 * 可能出现的字母
	 */
	private static final char[] POSSIBLE_ALPHABET = "*#+0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
			.toCharArray();
}
