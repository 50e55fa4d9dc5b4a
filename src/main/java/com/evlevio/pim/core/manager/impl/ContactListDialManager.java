/*
 * Reads the contact setting once, through the factory's PreferenceKeyManager, when the class is
 * first initialized. It exposes both that value and the manager as public static fields.
 */
package com.evlevio.pim.core.manager.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;

public class ContactListDialManager  {

    public static PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    public static Boolean isDefault = preferenceKeyManager.getContactSettings().contact().get();//默认显示拨号


}
