package com.evlevio.pim.foundation.lang.model;

/**
 * 名称与值 (with a label)
 */
public class NameAndValue<T> {
    private String name;

    private T value;

    private String label;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
