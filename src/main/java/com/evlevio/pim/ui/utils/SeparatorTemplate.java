/*
 * Feeds either every element of a list or a single object to populate, and tells each call whether
 * a separator should follow it. In a list, each element except the last gets true. A lone object
 * gets false, and a null object produces no calls.
 */
package com.evlevio.pim.ui.utils;

import java.util.List;

public abstract class SeparatorTemplate<T> {

    private boolean separator;

    private Object obj;

    protected SeparatorTemplate(Object obj, boolean separator) {
        this.obj = obj;
        this.separator = separator;
    }

    @SuppressWarnings("unchecked")
    public final void build() {
        if (obj != null) {

            if (obj instanceof List) {
                List<T> temps = (List<T>) obj;

                for (int i = 0; i < temps.size(); i++) {
                    // For example, a three-item list gives populate calls with true, true and
                    // false, and an empty list gives none.
                    if (i == temps.size() - 1) {
                        populate(temps.get(i), false);
                    } else {
                        populate(temps.get(i), true);
                    }
                    separator = true;
                }
            } else {
                populate((T) obj, false);
                separator = true;
            }
        }
    }

    protected abstract void populate(T t, boolean separator);

}
