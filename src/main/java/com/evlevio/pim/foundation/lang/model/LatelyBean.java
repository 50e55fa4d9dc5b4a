/*
 * Pairs a name with a KeyValuePare value, both set together in the only constructor.
 */
package com.evlevio.pim.foundation.lang.model;

import com.evlevio.pim.foundation.lang.KeyValuePare;

import java.io.Serializable;

public class LatelyBean implements Serializable {

    private String name;

    private KeyValuePare keyValuePare;

    public LatelyBean(String name,KeyValuePare keyValuePare){
        this.name = name;
        this.keyValuePare = keyValuePare;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public KeyValuePare getKeyValuePare() {
        return keyValuePare;
    }

    public void setKeyValuePare(KeyValuePare keyValuePare) {
        this.keyValuePare = keyValuePare;
    }

    @Override
    public String toString() {
        // Prints both fields, e.g. the name Li gives LatelyBean{name='Li', keyValuePare=...} with
        // the pair in its own toString form; a null field prints as null.
        return "LatelyBean{" +
                "name='" + name + '\'' +
                ", keyValuePare=" + keyValuePare +
                '}';
    }

}
