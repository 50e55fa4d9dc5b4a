/*
 * Chooses the ContactQuery for the device maker, prepares it and hands it back wired to the
 * injected AddressBookManager. Makers are matched case-insensitively against Build.MANUFACTURER,
 * and a maker with no entry gets the shared DEFAULT query.
 */
package com.evlevio.pim.manager.standard;

import android.os.Build;

import com.evlevio.pim.manager.standard.query.BaseContactQuery;
import com.evlevio.pim.manager.standard.query.CoolpadContactQuery;
import com.evlevio.pim.manager.standard.query.DefaultContactQuery;
import com.evlevio.pim.manager.standard.query.MotoContactQuery;
import com.evlevio.pim.manager.standard.query.SamsungContactQuery;
import com.google.inject.Inject;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class StandardContactQueryFactory {

    @Inject
    protected AddressBookManager addressBookManager;

    /**
     * Static, so one instance is shared by every factory and handed out on each call that matches
     * no maker.
     */
    public static final ContactQuery DEFAULT = new DefaultContactQuery();

    /**
     * Keys are compared ignoring case: MANUFACTURER "SAMSUNG" picks the samsung entry, while
     * "Google" falls through to DEFAULT.
     */
    private Map<String, ContactQuery> contactQueryMap = new HashMap<String, ContactQuery>(){
        private static final long serialVersionUID = -4902874837585205515L;
        {
            put("motorola", new MotoContactQuery());
            put("YuLong", new CoolpadContactQuery());
            put("samsung", new SamsungContactQuery());
        }
    };

    public ContactQuery getContactQuery() {
        String manufacturer = Build.MANUFACTURER;
        ContactQuery contactQuery = DEFAULT;
        for (Map.Entry<String, ContactQuery> entry : contactQueryMap.entrySet()) {
            if (StringUtils.equalsIgnoreCase(manufacturer, entry.getKey())) {
                contactQuery = entry.getValue();
                break;
            }
        }
        // The same instance is returned on every call, so it is reset and rewired each time. The
        // cast requires the chosen query to extend BaseContactQuery; any other query would throw
        // ClassCastException.
        contactQuery.reset();
        ((BaseContactQuery)contactQuery).setAddressBookManager(addressBookManager);
        return contactQuery;
    }
}
