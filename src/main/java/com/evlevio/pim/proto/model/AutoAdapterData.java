/*
 * Collects typed, labelled string values into one flat list and lets callers read them back per
 * DataType. Each stored value is tagged with whichever DataType the last init call set. The
 * source-aware parse overloads either store a value or, when the source is null or a blank String,
 * hand it to a caller-supplied Template callback instead. init must run before any value is
 * stored, and destry ends the use of the instance.
 */
package com.evlevio.pim.proto.model;

import com.galdador.foundation.lang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述: 自动适配遍历的分配器缓存类
 */
public class AutoAdapterData {

    /**
     * Shared store for every DataType; entries keep insertion order and duplicates are kept, so
     * getItems returns them in the order parse added them.
     */
    private List<Item> items = new ArrayList<Item>();

    /**
     * Tag applied to each stored item; it stays null until init, and while it is null doStorage
     * throws.
     */
    private DataType currentParseDataType;

    /**
     * Builds a new list on each call, so callers may change it without touching items, though the
     * Item objects are shared; a type with no entries yields an empty list.
     */
    public List<Item> getItems(DataType dataType) {
        List<Item> lst = new ArrayList<Item>();
        for (Item item : items) {
            if (item.getDataType() == dataType) {
                lst.add(item);
            }
        }
        return lst;
    }

    /**
     * Switching the type between parse calls lets one instance hold, for example, PHONE entries
     * followed by MAIL entries.
     */
    public void init(DataType dataType){
        this.currentParseDataType = dataType;
    }


    /**
     * Empties and then drops the list, so any later getItems call, or parse call that stores data,
     * throws NullPointerException.
     */
    public void destry(){
        items.clear();
        items = null;
    }

    public void parse(int type, String label, String data){
        parse(type, label, new String[]{data});
    }

    public void parse(int type, String label, String[] data){
        doStorage(type, label, data);
    }

    public void parse(Object source, int type, String label, String data, AutoAdapterData.Template template){
        parse(source, type, label, new String[]{data},template);
    }

    /**
     * Only a non-null source that is not a blank String leads to storage: source "x" stores the
     * data, while null or a blank String passes it to the template.
     */
    public void parse(Object source, int type, String label, String[] data, AutoAdapterData.Template template){
        if(source instanceof String){
            if(StringUtils.isBlank((String )source)){
                doOnData(type, label, data, template);
            } else {
                doStorage(type, label, data);
            }
        } else if(source == null){
            doOnData(type, label, data, template);
        } else {
            doStorage(type, label, data);
        }
    }


    /**
     * With a null template the value is dropped and nothing is stored.
     */
    private void doOnData(int type, String label, String[] data, AutoAdapterData.Template template){
        if(template != null){
            template.onData(type,label, data);
        }
    }

    /**
     * Precondition: init has been called; otherwise IllegalArgumentException.
     */
    private void doStorage(int type, String label, String[] data){
        if(currentParseDataType==null){
            throw new IllegalArgumentException("uninit AutoAdapterData.DataType");
        }
        this.put(this.currentParseDataType, type, label, data);
    }

    /**
     * Wraps the arguments in a Data and an Item; the data array is stored as passed, not copied.
     */
    private void put(DataType dataType, int type, String label, String[] data){
        AutoAdapterData.Data oData = new AutoAdapterData.Data();
        oData.setType(type);
        oData.setLabel(label);
        oData.setData(data);
        AutoAdapterData.Item item = new AutoAdapterData.Item();
        item.setDataType(dataType);
        item.setData(oData);
        this.items.add(item);
    }

    public interface Template {
        public void onData(int type, String label, String[] data);
    }

    /**
     * Inner, non-static class, so each Item is created through, and tied to, an enclosing
     * AutoAdapterData instance.
     */
    public class Item {
        private DataType    dataType;
        private Data        data;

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

    public class Data {
        private int         type;
        private String      label;
        private String[]    data;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLabel() {
            return label;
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

    public enum DataType {
        PHONE,MAIL,IM,ADDRESS,WEBSITE
    }
}
