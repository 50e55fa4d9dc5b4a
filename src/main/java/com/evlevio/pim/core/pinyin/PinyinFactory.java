/*
 * Converts characters to pinyin by table lookup in PyHash and PyCode, and builds sort keys and
 * brief, first and full spellings. getPinyin(char) takes a hash bucket of code indices and scans
 * those codes for one whose text from offset 7 contains the character. getSortPinyin copies
 * excluded ASCII characters as they are and writes every other character as its pinyin, a space,
 * the character and a space. getPinyin(String) looks up only characters above 0x80. The shared
 * static builder means getSortPinyin calls must not overlap across threads.
 */
package com.evlevio.pim.core.pinyin;

import com.evlevio.pim.core.utils.StringUtils;

public class PinyinFactory
{

  public static class Pinyin
  {
    public String brief;

    public String first;

    public String full;

    public String init;

    public Pinyin(String brief, String first, String full)
    {
      this.brief = brief;
      this.first = first;
      this.full = full;
      // An empty brief gives an empty init rather than failing on charAt.
      this.init = brief.length() > 0 ? String.valueOf(brief.charAt(0)) : "";
    }
  }

  /**
   * Letters, digits and the listed punctuation pass through unchanged; a space is not listed, so
   * it goes to lookup.
   */
  public static final String EXCLUSIVE = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!@#$%^&*()_+`1234567890-=[]\\{}|;':\",./<>?";

  public static final String EXCLUSIVE_LETTER = "#";

  public static final String INCLUDE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

  static StringBuilder builder = new StringBuilder();

  /**
   * 
   * @Title: getSortPinyin
   * @Description: 获取排序字段属性
   * @param text
   * @return String
   */
  public static String getSortPinyin(String text)
  {
    if (StringUtils.isEmpty(text))
    {
      return null;
    }
    // Clears what the previous call left in the shared builder before reuse.
    builder.setLength(0);
    char[] textChars = text.toCharArray();
    for (char ch : textChars)
    {
      if (EXCLUSIVE.indexOf(ch) != -1)
      {
        builder.append(ch);
      }
      else
      {

        // Example: a character c whose lookup returns P appends "P c ", so each looked-up
        // character adds three space-separated parts.
        builder.append(getPinyin(ch)).append(" ").append(ch).append(" ");
      }
    }
    return builder.toString();
  }

  /**
   * 
   * @Title: getPinyin
   * @Description: 给定一个char，返回它的拼音
   * @param ch
   * @return String
   */
  public static String getPinyin(char ch)
  {
    if (EXCLUSIVE.indexOf(ch) == -1)
    {
      short hash_index = getHashIndex(ch);
      for (int i = 0; i < PyHash.hashes[hash_index].length; i++)
      {
        short code_index = PyHash.hashes[hash_index][i];
        // Each bucket entry is an index into PyCode.codes, and entries are read in order until one
        // matches or is empty.
        String code = PyCode.codes[code_index];
        // an empty code ends the search
        if (org.apache.commons.lang.StringUtils.isEmpty(code))
        {
          return "";
        }
        // The search starts at offset 7, past the spelling field; the spelling is the first six
        // characters, trimmed of spaces.
        int index = code.indexOf(ch, 7);
        if (index != -1)
        {
          return org.apache.commons.lang.StringUtils.trim(code.substring(0, 6));
        }
      }
    }
    else
    {
      return String.valueOf(ch);
    }

    // Reached when a bucket runs out with no match.
    return "";
  }

  /**
   * 返回给定文本的拼音简写、首字拼音和全拼
   */
  public static Pinyin getPinyin(String text)
  {
    // Example trace for "Li Lei": the ASCII letters go to full as "LiLei"; first takes only "L",
    // since it is filled once; brief takes the first non-blank after each blank run, "LL". The
    // result is brief "LL", first "L", full "LILEI".
    StringBuilder pyfirst = new StringBuilder();
    StringBuilder pybrief = new StringBuilder();
    StringBuilder pyspelling = new StringBuilder();

    boolean space = true;
    char[] cs = text.toCharArray();
    for (char c : cs)
    {

      if (c > 0x80)
      {
        // 非ASCII字符，查找拼音
        String py = getPinyin(c);
        // 去掉末尾的空格
        py = py.trim();
        // 拼音为空则跳过，否则 substring 会出错
        if (py == null || py == "")
        {
          continue;
        }
        // For a looked-up character, first takes the whole syllable, whereas an ASCII start
        // contributes just one character.
        if (StringUtils.isBlank(pyfirst.toString()))
        {
          pyfirst.append(py);
        }
        pybrief.append(py.substring(0, 1));
        pyspelling.append(py);
      }
      else
      {
        String str = String.valueOf(c);

        if (StringUtils.isNotBlank(str))
        {
          pyspelling.append(str);
          if (StringUtils.isBlank(pyfirst.toString()))
          {
            pyfirst.append(str);
          }
        }

        // space starts true, so the first non-blank ASCII character, and each one after a blank,
        // adds to brief.
        if (space && StringUtils.isNotBlank(c))
        {
          pybrief.append(str);
          space = false;
        }

        if (StringUtils.isBlank(c))
        {
          space = true;
        }

      }

    }

    return new Pinyin(pybrief.toString().toUpperCase(), pyfirst.toString()
        .toUpperCase(), pyspelling.toString().toUpperCase());
  }

  private static short getHashIndex(char ch)
  {
    // The result is cast to short, so it stays exact only while the code count fits in a short.
    return (short) (ch % PyCode.codes.length);
  }
}
