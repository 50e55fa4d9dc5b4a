/*
 * Base for managers that need a logger, the application Context and a ContentResolver; each is
 * taken from the CoreManagerFactory singleton when a subclass instance is created.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentResolver;
import android.content.Context;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.foundation.lang.log.Log;

public abstract class BaseManager {
    protected Log logger = Log.build(BaseManager.class);
    protected Context context = CoreManagerFactory.getInstance().getContext();
    protected ContentResolver contentResolver = CoreManagerFactory.getInstance().getContentResolver();
}
