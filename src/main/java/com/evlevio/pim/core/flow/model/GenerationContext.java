package com.evlevio.pim.core.flow.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Values handed from one behavior to the next, by the keys of their @Value fields.
 */
public class GenerationContext {

    private Map<String, Object> values = new HashMap<String, Object>();

    public Object get(String key) {
        return values.get(key);
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }
}
