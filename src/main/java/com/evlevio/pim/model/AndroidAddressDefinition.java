/*
 * Ranks postal address types for ordering. A static table gives OTHER, HOME and WORK the ranks 0,
 * 1 and 2. getAddressDefinition copies an entry with the rank of its type, or 100 for an unlisted
 * type, so sorting puts ranked types first.
 */
package com.evlevio.pim.model;

import android.provider.ContactsContract;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

public class AndroidAddressDefinition implements Comparable<AndroidAddressDefinition>, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No equals or hashCode is overridden, so the set holds its three entries by identity.
     */
    private static final Set<AndroidAddressDefinition> ADDRESS_DEFINITIONS = new LinkedHashSet<AndroidAddressDefinition>();
    private int index;
    private int type;
    private String street;
    private String postalCode;
    static {
        ADDRESS_DEFINITIONS.add(new AndroidAddressDefinition(0, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_OTHER));
        ADDRESS_DEFINITIONS.add(new AndroidAddressDefinition(1, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME));
        ADDRESS_DEFINITIONS.add(new AndroidAddressDefinition(2, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK));
    }

    @Override
    public int compareTo(AndroidAddressDefinition o) {
        // Ranks range from 0 to 100, so the subtraction cannot overflow.
        return this.getIndex() - o.getIndex();
    }

    public AndroidAddressDefinition(int index, int type) {
        this.index = index;
        this.type = type;
    }
    public AndroidAddressDefinition(int index, int type, String postalCode, String street) {
        this.index = index;
        this.type = type;
        this.postalCode = postalCode;
        this.street = street;
    }


    /**
     * The rank stays 0 here; call getAddressDefinition before sorting to get the real rank.
     */
    public AndroidAddressDefinition(int type, String postalCode, String street) {
        this.type = type;
        this.postalCode = postalCode;
        this.street = street;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getStreet() {
        return street;
    }

    public AndroidAddressDefinition getAddressDefinition() {
        AndroidAddressDefinition addressDefinition = null;
        for (AndroidAddressDefinition tempDefinition : ADDRESS_DEFINITIONS) {
            // There is no break, so a later match would win; each type appears once in the table.
            if (tempDefinition.getType() == this.type) {
                addressDefinition = new AndroidAddressDefinition(tempDefinition.getIndex(), this.type, this.postalCode, this.street);
            }
        }
        // Example: a custom type not in the table gets rank 100 and sorts after OTHER, HOME and
        // WORK.
        return addressDefinition == null ? new AndroidAddressDefinition(100, this.type, this.postalCode, this.street) : addressDefinition;
    }
}
