/*
 * Classifies a process name as dialer (0), contacts (1) or messaging (2), or returns -1 when it is
 * unknown. findIndexByProcessName scans processTasks, where each ProcessTask holds three process
 * names mapped to those indices. For "com.android.contacts", whose entry uses the same name for
 * dialer and contacts, it then refines the answer by the activity class name.
 */
package com.evlevio.pim.ui.utils;

import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DialTaskUtils {


    private static String COM_CONTACTS = "com.android.contacts";
    /**
     * The two entries that share dialer and contacts names differ only in the messaging name, so
     * either messaging name maps to 2.
     */
    private static List<ProcessTask> processTasks = new ArrayList<ProcessTask>();
    /**
     * In each pair the key is an activity class name meaning index 0 and the value one meaning
     * index 1.
     */
    private static List<KeyValuePare> classNameList = new ArrayList<KeyValuePare>();

    static {
        processTasks.add(new ProcessTask("com.yulong.android.contacts.dial", "com.yulong.android.contacts", "com.android.mms"));
        processTasks.add(new ProcessTask(COM_CONTACTS, COM_CONTACTS, "com.android.mms"));
        processTasks.add(new ProcessTask("com.htc.contacts", "com.htc.contacts", "com.android.mms"));
        processTasks.add(new ProcessTask("com.htc.contacts", "com.htc.contacts", "com.htc.sense.mms"));
        classNameList.add(new KeyValuePare("com.android.contacts.activities.TwelveKeyDialer", "com.android.contacts.activities.PeopleActivity"));
        classNameList.add(new KeyValuePare("com.android.contacts.activities.DialtactsActivity", "com.android.contacts.activities.PeopleActivity"));
    }

    public static int findIndexByProcessName(String dialProcessName, String contactActivityClassName) {
        int currentIndex = -1;
        if (StringUtils.isNotEmpty(dialProcessName)) {
            for (ProcessTask processTask : processTasks) {
                // Within an entry the dialer name is tested before contacts and messaging, so a
                // name equal to both (as com.android.contacts is) gives 0. The first matching
                // entry ends the scan.
                if (StringUtils.equalsIgnoreCase(dialProcessName.trim(), processTask.getDialName().trim())) {
                    currentIndex = 0;
                    break;
                } else if (StringUtils.equalsIgnoreCase(dialProcessName, processTask.getContactName().trim())) {
                    currentIndex = 1;
                    break;
                } else if (StringUtils.equalsIgnoreCase(dialProcessName.trim(), processTask.getMessageName().trim())) {
                    currentIndex = 2;
                    break;
                }
            }
            // Here exact comparison overrides the table result: the first pair whose key or value
            // equals contactActivityClassName sets 0 or 1. PeopleActivity already hits the first
            // pair's value and gives 1, and with no match the earlier 0 stays.
            if (StringUtils.equals(dialProcessName, COM_CONTACTS)) {
                for (KeyValuePare keyValuePare : classNameList) {
                    if (StringUtils.equals(keyValuePare.key, contactActivityClassName)) {
                        currentIndex = 0;
                        break;
                    } else if (StringUtils.equals(keyValuePare.value, contactActivityClassName)) {
                        currentIndex = 1;
                        break;
                    }
                }
            }
        }

        return currentIndex;
    }

    public static class ProcessTask {
        private String dialName;
        private String contactName;
        private String messageName;

        public ProcessTask() {
        }

        public ProcessTask(String dialName, String contactName, String messageName) {
            this.dialName = dialName;
            this.contactName = contactName;
            this.messageName = messageName;
        }

        public String getDialName() {
            return dialName;
        }

        public void setDialName(String dialName) {
            this.dialName = dialName;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getMessageName() {
            return messageName;
        }

        public void setMessageName(String messageName) {
            this.messageName = messageName;
        }
    }

}
