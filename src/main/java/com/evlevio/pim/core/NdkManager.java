/*
 * Declares static entry points into the PimNdk native library, which the static initializer loads
 * on first use of the class. They cover manager setup and teardown, a pinyin resource directory, a
 * contact cache updated and removed through byte arrays, and byte-array queries.
 */
package com.evlevio.pim.core;

public class NdkManager {

    static {
        System.loadLibrary("PimNdk");
    }

    public static native void initalizeManager();

    public static native void destoryManager();

    public static native void loadPinyinLibrary(String resDir);

    public static native void releasePinyinLibrary();

    public static native void loadContactCaches();

    public static native void updateContactCache(byte[] ncp);

    public static native void removeContactCache(byte[] ncp);

    public static native void releaseContactCaches();

    public static native byte[] search(byte[] ncr);

    public static native byte[] pinyin(byte[] ncr);

    public static native byte[] pinyins(byte[] ncr);
    
    public static native byte[] findContactSummary();
    
    public static native byte[] getContactByRawContactId(long rawId);
}
