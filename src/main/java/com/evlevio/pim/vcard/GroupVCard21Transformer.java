/*
 * Converts a Group to and from a vCard 2.1 map with the single property N. Formatting passes the
 * name and system id through Group.filterSystemName. getAdditional appends an X-KIND:group line.
 * Parsing takes the first semicolon part of N as the name and returns null when N yields no parts.
 */
package com.evlevio.pim.vcard;

import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.model.Group;

import java.util.Map;

/**
 * {@link Group}的VCard2.1实现类.
 */
public class GroupVCard21Transformer extends VCard21Transformer<Group> {

    public static final String KEY_N = "N";

    private static final String KEY_X_KIND = "X-KIND";

    private static final String VALUE_X_KIND_GROUP = "group";

    @Override
    protected String getAdditional() {
        // The extra line reads "X-KIND:group".
        return KEY_X_KIND + ":" + VALUE_X_KIND_GROUP;
    }

    @Override
    protected Map<String, String> executeFormat(Group group) {

        VCard21Map content = new VCard21Map();
        
        String groupName = group.getName();
        String System_id = group.getSystem_id();
        String str = Group.filterSystemName(System_id, groupName);
        
        content.put(KEY_N, str);
        return content;
    }

    @Override
    protected Group executeParse(Map<String, String> content) {

        // Stays null when N is missing or splits into no parts, so callers can receive null
        // instead of a Group.
        Group group = null;

        String[] strs = StringUtils.split(content.get(KEY_N), ";");
        if (strs != null && strs.length > 0) {
        	group = new Group();
        	group.setName(strs[0]);
        }

        return group;
    }
    
    @Override
    public boolean isGroup() {
        return true;
    }
    @Override
    public boolean isContact() {
        return false;
    }


}
