/*
 * Collects a contact's addresses with at most one per region, kept in a map ordered by the region
 * enum's declaration order. Home and work typed addresses go straight into their slot. Any other
 * type is queued as a ranked definition, and addAddressFromDefinition later sorts the queue and
 * fills HOME and then WORK if still empty. Entries left over are returned as readable text lines.
 */
package com.evlevio.pim.model;

import android.provider.ContactsContract;

import com.evlevio.pim.core.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Addresses implements Serializable {
    private static final long serialVersionUID = -191117523377545140L;
    /**
     * Putting a region again replaces its address, so the last call for a region wins.
     */
    private Map<Region, Address> addesses;
    /**
     * Addresses of types other than home or work wait here until addAddressFromDefinition places
     * them.
     */
    private List<AndroidAddressDefinition> androidAddressDefinitions = new ArrayList<AndroidAddressDefinition>();

    public Addresses() {
        this.addesses = new TreeMap<Region, Address>(new RegionComparator());
    }

    /** Orders regions by declaration order; serializable, so the map serializes with Addresses. */
    private static class RegionComparator implements Comparator<Region>, Serializable {
        private static final long serialVersionUID = 1L;

        @Override
        public int compare(Region o1, Region o2) {
            // Ordinals are small non-negative values, so the subtraction cannot overflow.
            return o1.ordinal() - o2.ordinal();
        }
    }

    public void addAddress(Region region, String postalCode, String value) {
        addesses.put(region, new Address(postalCode, value));
    }

    /**
     * Returns null when nothing is queued; otherwise a list, possibly empty, of the entries that
     * found no free slot. Example: HOME set and three queued entries gives WORK filled by the
     * first and two text lines.
     */
    public List<String> addAddressFromDefinition() {

        List<String> overFlowAddress = null;
        if (androidAddressDefinitions.size() == 0) {
            return overFlowAddress;
        }
        overFlowAddress = new ArrayList<String>();
        // Sorting by rank puts OTHER (0) ahead of unlisted types (100), so OTHER addresses claim
        // free slots first.
        Collections.sort(androidAddressDefinitions);
        for (AndroidAddressDefinition androidAddressDefinition : androidAddressDefinitions) {
            boolean isInsert = populateLocalAddress(androidAddressDefinition);
            if (!isInsert) {
                // Each part is left out when empty, e.g. street "A" and no code gives "地址:A,", and
                // both empty gives "".
                String overAddress = (StringUtils.isEmpty(androidAddressDefinition.getStreet()) ? "" : "地址:" + androidAddressDefinition.getStreet() + ",") + (StringUtils.isEmpty(androidAddressDefinition.getPostalCode()) ? "" : "邮编:" + androidAddressDefinition.getPostalCode());
                overFlowAddress.add(overAddress);
            }
        }
        return overFlowAddress;
    }

    /**
     * Returns false and changes nothing when both HOME and WORK are already taken.
     */
    private boolean populateLocalAddress(AndroidAddressDefinition androidAddressDefinition) {
        boolean isInsert = false;
        if (!addesses.containsKey(Region.HOME)) {
            this.addAddress(Region.HOME, androidAddressDefinition.getPostalCode(), androidAddressDefinition.getStreet());
            isInsert = true;
        } else if (!addesses.containsKey(Region.WORK)) {
            this.addAddress(Region.WORK, androidAddressDefinition.getPostalCode(), androidAddressDefinition.getStreet());
            isInsert = true;
        }
        return isInsert;
    }

    public void addAddressAuto(String postalCode, String value, int type) {
        if (type == ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME) {
            addAddress(Region.HOME, postalCode, value);
        } else if (type == ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK) {
            addAddress(Region.WORK, postalCode, value);
        } else {
            // Wrapped so the entry carries its type's rank for the later sort.
            androidAddressDefinitions.add(new AndroidAddressDefinition(type, postalCode, value).getAddressDefinition());
        }
    }

    public Address findAddress(Region region) {
        return addesses.get(region);
    }

    /**
     * Returns the live map, so changes made by the caller affect this object.
     */
    public Map<Region, Address> getAddesses() {
        return addesses;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<Region, Address>> entries = addesses.entrySet();
        for (Map.Entry<Region, Address> entry : entries) {
            // Entries are joined with no separator, e.g. two entries give "HOME:aWORK:b" when the
            // key prints as its name.
            sb.append(entry.getKey()).append(":").append(entry.getValue().getValue());
        }
        return sb.toString();
    }
}
