/*
 * Null and emptiness guards: one checks that an array exists and that none of its elements is
 * null, the other that a list exists and holds at least one entry.
 */
package com.velroto.superyellowpage.db.T9.util;

import java.util.List;

public class ObjEnsureUtil {

    public static boolean ensureNonNull(Object[] objArray) {
        if (objArray == null) {
            return false;
        }
        for (Object o : objArray) {
            if (o == null) {
                return false;
            }
        }
        return true;
    }

    public static boolean listNotEmpty(List list) {
        if (list == null || list.size() <= 0) {
            return false;
        }
        return true;
    }
}
