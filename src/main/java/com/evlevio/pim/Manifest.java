/*
 * Holds the app's custom receiver permission name as a constant.
 */
package com.evlevio.pim;

public final class Manifest {

    public static final class permission {
        public static final String permission = "com.evlevio.pim.receiver.permission";

    }
}
