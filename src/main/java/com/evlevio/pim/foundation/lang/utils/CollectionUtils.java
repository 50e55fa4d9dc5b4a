/*
 * Callback helpers over a collection: one returns the first element, in iteration order, that the
 * predicate accepts, and each runs the closure on every element.
 */
package com.evlevio.pim.foundation.lang.utils;

import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.Predicate;

import java.util.Collection;

public class CollectionUtils {

    public static <T> T one(Collection<T> users, Predicate<T> judge) {
        // Null means no match, but it also comes back when the matching element is itself null.
        if (users == null || users.size() == 0 || judge == null) {
            return null;
        }
        for (T user : users) {
            if (judge.eval(user)) {
                return user;
            }
        }
        return null;
    }
    public static <T> void each(Collection<T> users, Closure<T> closure) {
        // A null or empty collection, or a null closure, makes this a no-op.
        if (users == null || users.size() == 0 || closure == null) {
            return;
        }
        for (T user : users) {
            closure.execute(user);
        }
    }
}
