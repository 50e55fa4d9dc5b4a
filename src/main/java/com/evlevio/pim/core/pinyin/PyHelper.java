/*
 * Builds the Cartesian product of a list of lists, where each result picks one element from every
 * list in order. start keeps the first list, pairs it with the second through mergeListsimple, and
 * then extends the combinations with each further list through mergeList. Example: [[a,b],[c]]
 * gives [[a,c],[b,c]]. Fewer than two lists return null, and any empty list makes the result
 * empty.
 */
package com.evlevio.pim.core.pinyin;

import java.util.ArrayList;
import java.util.List;

public class PyHelper
{

  /**
   * 每次取两个列表合并一次
   */
  private static <E> List<List<E>> mergeListsimple(List<E> list1, List<E> list2)
  {
    List<List<E>> result = new ArrayList<List<E>>();
    for (E a : list1)
    {
      List<E> template = new ArrayList<E>();
      template.add(a);
      for (E b : list2)
      {
        template.add(b);
        result.add(template);
        // A fresh list is started after each add, so no two results share one list.
        template = new ArrayList<E>();
        template.add(a);
      }
    }
    return result;
  }

  /**
   * 将已有组合与下一个列表逐项组合
   */
  private static <E> List<List<E>> mergeList(List<List<E>> list1, List<E> list2)
  {
    List<List<E>> list = new ArrayList<List<E>>();
    for (List<E> a : list1)
    {
      // Each result is a fresh copy, so the input combinations in list1 are never changed.
      List<E> temp = new ArrayList<E>(a);
      for (E b : list2)
      {
        temp.add(b);
        list.add(temp);
        temp = new ArrayList<E>(a);
      }
    }
    return list;
  }

  /**
   * 入口函数
   */
  public static <E> List<List<E>> start(List<List<E>> list)
  {
    List<List<E>> result = null;
    List<E> temp = null;

    for (List<E> integers : list)
    {
      if (temp == null)
      {
        // A copy is held until the second list arrives; with only one list it is never used and
        // null is returned.
        temp = new ArrayList<E>(integers);
      }
      else if (result == null)
      {
        result = mergeListsimple(temp, integers);
      }
      else
      {
        result = mergeList(result, integers);
      }

    }
    return result;
  }
}
