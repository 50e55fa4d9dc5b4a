/*
 * Holds a string key and value plus up to five untyped tags and a flag, all public fields filled
 * by overlapping constructors. Equality and hashing use only value, so a HashSet keeps just one of
 * two pairs that share a value even when their keys differ. A static helper pulls the values out
 * of an array of pairs in order.
 */
package com.evlevio.pim.foundation.lang;

import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KeyValuePare<K, V> implements Serializable{


	/**
	 * Leaves every field at its default, null or false; the fields are public and can be assigned
	 * directly afterwards.
	 */
	public KeyValuePare() {
		super();
	}

	public KeyValuePare(String key, String value) {
		super();
		this.key = key;
		this.value = value;
	}
    
	public KeyValuePare(String key,String value,Object tag)
	{
	    this.key = key;
        this.value = value;
        this.tag = tag;
	}
	
   public KeyValuePare(String key,String value,Object tag, Object tag2)
    {
        this.key = key;
        this.value = value;
        this.tag = tag;
        this.tag2 = tag2;
    }

   public KeyValuePare(String key,String value,Object tag, Object tag2,Object tag3, Object tag4)
   {
       this.key = key;
       this.value = value;
       this.tag = tag;
       this.tag2 = tag2;
       this.tag3 = tag3;
       this.tag4 = tag4;
   }
   
   public KeyValuePare(String key,String value,Object tag, Object tag2,Object tag3, Object tag4, Object tag5)
   {
       this.key = key;
       this.value = value;
       this.tag = tag;
       this.tag2 = tag2;
       this.tag3 = tag3;
       this.tag4 = tag4;
       this.tag5 = tag5;
   }
   
   public KeyValuePare(String key,String value,Object tag, Object tag2,Object tag3, Object tag4, Object tag5, boolean flag)
   {
       this.key = key;
       this.value = value;
       this.tag = tag;
       this.tag2 = tag2;
       this.tag3 = tag3;
       this.tag4 = tag4;
       this.tag5 = tag5;
       this.flag = flag;
   }
   
   public String key;
   public String value;
   
   public Object tag;
   public Object tag2;
   public Object tag3;
   public Object tag4;
   public Object tag5;
   public boolean flag;
   
   /**
    * Copies each element's value into a new String array in array order; null values stay null, an
    * empty input gives an empty array, and a null element throws NullPointerException.
    */
   public static String[] KeyValuePare2String(KeyValuePare[] s)
   {
       List<String> list = new ArrayList<String>();
       for(KeyValuePare l : s){
           list.add(l.value);
       }
       return list.toArray(new String[list.size()]);
   }
   
   
   /**
    * Compares only value through StringUtils.equals, ignoring key, tags and flag, so ("a","x")
    * equals ("b","x").
    */
   public boolean equals(Object o)
   {
       KeyValuePare kv = (KeyValuePare) o;
       return StringUtils.equals(this.value, kv.value);
   }
   
   public int hashCode()
   {
       // Returns 0 when value is null, since equals treats two null values as
       // equal.
       return this.value == null ? 0 : this.value.hashCode();
   }
   
}
