package com.evlevio.pim.ui;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
