/*
 * Converts the contact model's constellation, blood type and gender enums to and from the protobuf
 * enums by constant name, mapping null to null. The unknown constants are paired explicitly
 * because their names differ between the two sides; any other constant must exist under the same
 * name on both sides, or valueOf throws IllegalArgumentException.
 */
package com.britero.foundation.utils;

import com.britero.foundation.share.contact.model.Contact;

import dalvavex.proto.BaseTypeProto;

/**
 * Contact与ctuab.proto.BaseTypeProto之间的枚举转换
 */
public class ProtoContactUtils {
    //星座
    public static BaseTypeProto.Constellation convertToProtoConstellation(Contact.Constellation cons) {
        // Example: Contact.Constellation.UNKNOWN becomes UNKNOWN_CONSTELLATION; every other value
        // is looked up by its name().
        return cons != null ? Contact.Constellation.UNKNOWN == cons ? BaseTypeProto.Constellation.UNKNOWN_CONSTELLATION : BaseTypeProto.Constellation.valueOf(cons.name()) : null;
    }

    public static Contact.Constellation convertToConstellation(BaseTypeProto.Constellation cons) {
        return cons != null ? BaseTypeProto.Constellation.UNKNOWN_CONSTELLATION == cons ? Contact.Constellation.UNKNOWN : Contact.Constellation.valueOf(cons.name()) : null;
    }

    //血型
    public static BaseTypeProto.BloodType convertToProtoBloodtype(Contact.BloodType btype) {
        return btype != null ? Contact.BloodType.UNKNOWN == btype ? BaseTypeProto.BloodType.UNKNOWN_BLOOD_TYPE : BaseTypeProto.BloodType.valueOf(btype.name()) : null;
    }

    public static Contact.BloodType convertToBloodtype(BaseTypeProto.BloodType btype) {
        return btype != null ? BaseTypeProto.BloodType.UNKNOWN_BLOOD_TYPE == btype ? Contact.BloodType.UNKNOWN : Contact.BloodType.valueOf(btype.name()) : null;
    }

    //性别
    public static BaseTypeProto.Gender convertToProtoGender(Contact.Gender gs) {
        return gs != null ? Contact.Gender.UNKNOWN == gs ? BaseTypeProto.Gender.UNKNOWN_GENDER : BaseTypeProto.Gender.valueOf(gs.name()) : null;
    }

    public static Contact.Gender convertToGender(BaseTypeProto.Gender g) {
        return g != null ? BaseTypeProto.Gender.UNKNOWN_GENDER == g ? Contact.Gender.UNKNOWN : Contact.Gender.valueOf(g.name()) : null;
    }
}
