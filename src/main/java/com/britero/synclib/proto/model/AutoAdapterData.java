/*
 * Keeps values parsed from labelled fields, either stored as Items stamped with the DataType set
 * by init, or passed to a Template callback. Storing needs init first; without it doStorage throws
 * IllegalArgumentException. The three-argument parse overloads always store, while the overloads
 * taking a source send a null or blank String source to the template and store everything else.
 * getItems reads stored items back by DataType, and destry empties the list, which put rebuilds on
 * the next store.
 */
package com.britero.synclib.proto.model;

import com.galdador.foundation.apache.lang.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据适配器 <br>
 * 按数据类型存储或回调解析出的数据 <br>
 */
public class AutoAdapterData {

    /**
     * DataType stamped on every stored item; init sets it and doStorage reads it under the same
     * lock, and it stays until the next init, so items stored after a switch take the new type.
     */
    private DataType currentParseDataType;

    private List<Item> items = new ArrayList<Item>();

    /**
     * Builds a fresh list of the items whose type equals dataType, in insertion order; after
     * destry, or for a type with no items, it returns an empty list rather than null.
     */
    public List<Item> getItems(DataType dataType) {
        List<Item> lst = new ArrayList<Item>();
        if (items != null) {
            for (Item item : items) {
                if (item.getDataType() == dataType) {
                    lst.add(item);
                }
            }
        }

        return lst;
    }

    /**
     * 初始化
     *
     * @param dataType
     */
    public synchronized void init(DataType dataType) {
        currentParseDataType = dataType;
    }


    /**
     * 销毁
     */
    public void destry() {
        if (items != null)
            items.clear();

        // Nulling the list is allowed because getItems checks for null and put creates a new list,
        // so the object can store again after destry.
        items = null;

    }


    public void parse(int type, String label, String value) {
        // Wraps the single value in a one-element array, so a null value becomes an array holding
        // null.
        parse(type, label, new String[]{value});
    }

    public void parse(int type, String label, String[] values) {
        doStorage(type, label, values);
    }

    public void parse(Object source, int type, String label, String value, Template template) {
        parse(source, type, label, new String[]{value}, template);
    }

    /**
     * 来源为空或空白时交给模板回调, 否则存储
     */
    public void parse(Object source, int type, String label, String[] values, Template template) {
        // Example: a source of "" or "   " goes to the template, "abc" is stored, a non-String
        // such as an Integer is stored, and null goes to the template.
        if (source instanceof String) {
            if (StringUtils.isBlank((String) source)) {
                doOnData(type, label, values, template);
            } else {
                doStorage(type, label, values);
            }
        } else {
            if (source == null) {
                doOnData(type, label, values, template);
            } else {
                doStorage(type, label, values);
            }
        }
    }

    private void doOnData(int type, String label, String[] value, Template template) {
        // With a null template, values routed here are neither stored nor passed on.
        if (template != null)
            template.onData(type, label, value);

    }

    /**
     * 存储
     *
     * @param type
     * @param label
     * @param value
     */
    private synchronized void doStorage(int type, String label, String[] value) {

        // Precondition: init must have been called before any call that reaches storage.
        if (currentParseDataType == null) {
            throw new IllegalArgumentException("uninit AutoAdapterData.DataType");
        }

        put(currentParseDataType, type, label, value);

    }

    /**
     * Wraps the values in a Data and an Item; the array reference is kept as given, so later
     * changes by the caller show up in the stored item.
     */
    private void put(DataType dataType, int type, String label, String[] value) {
        // 存储
        Data data = new Data();
        data.setType(type);
        data.setLabel(label);
        data.setData(value);

        Item item = new Item();
        item.setDataType(dataType);
        item.setData(data);

        if (this.items == null) {
            this.items = new ArrayList<Item>();
        }
        this.items.add(item);
    }

    /**
     * Holds the field type code, its label and its values for one stored entry.
     */
    public class Data {
        private int type;
        private String label;
        private String[] data;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String[] getData() {
            return data;
        }

        public void setData(String[] data) {
            this.data = data;
        }

    }

    public class Item {
        private DataType dataType;
        private Data data;

        public DataType getDataType() {
            return dataType;
        }

        public void setDataType(DataType dataType) {
            this.dataType = dataType;
        }

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

    }

    /**
     * Categories under which stored items are grouped and later filtered by getItems.
     */
    public enum DataType {
        PHONE,
        MAIL,
        IM,
        ADDRESS,
        WEBSITE;
    }

    public interface Template {

        /**
         * Receives the same type, label and value array that would otherwise have been stored.
         */
        void onData(int type, String label, String[] value);

    }
}
