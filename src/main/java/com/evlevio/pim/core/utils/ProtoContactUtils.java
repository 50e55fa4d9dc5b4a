/*
 * Converts the contact model's constellation, blood type and gender enums to and from the
 * generated proto enums. Each method returns null for a null argument and maps the unknown
 * constant explicitly, because the two sides name it differently. Every other constant is matched
 * by its enum name.
 */
package com.evlevio.pim.core.utils;

import com.evlevio.pim.foundation.lang.model.contact.Contact;

import dalvavex.proto.BaseTypeProto;

/**
 * 定义了联系对象中关于Proto常量的转换方法
 */
public class ProtoContactUtils {

	/**
	 * 将自定义Constellation转换为proto.Constellation
	 */
	public static BaseTypeProto.Constellation convertToProtoConstellation(Contact.Constellation constellation) {
		if (constellation != null) {
			// The unknown case is handled first because its proto counterpart has a different
			// name, so name matching cannot pair them.
			if (Contact.Constellation.UNKNOWN == constellation) {
				return BaseTypeProto.Constellation.UNKNOWN_CONSTELLATION;
			}
			// Name matching requires a proto constant with the identical name; Enum.valueOf throws
			// IllegalArgumentException when there is none.
			return BaseTypeProto.Constellation.valueOf(constellation.name());
		}

		return null;
	}
	
	/**
	 * 将proto.Constellation转换为Constellation
	 */
	public static Contact.Constellation convertToConstellation(BaseTypeProto.Constellation constellation) {
		if (constellation != null) {
			if (BaseTypeProto.Constellation.UNKNOWN_CONSTELLATION == constellation) {
				return Contact.Constellation.UNKNOWN;
			}
			// Unlike the other reverse conversions, this one resolves the name through valueByDesc
			// rather than valueOf, so its matching rules are whatever that method applies.
			return Contact.Constellation.valueByDesc(constellation.name());
		}

		return null;
	}
	
	/**
	 * 将Contact.BloodType转换为BaseTypeProto.BloodType
	 */
	public static BaseTypeProto.BloodType convertToProtoBloodtype(Contact.BloodType bloodType) {
		if (bloodType != null) {
			if (Contact.BloodType.UNKNOWN == bloodType) {
				return BaseTypeProto.BloodType.UNKNOWN_BLOOD_TYPE;
			}
			return BaseTypeProto.BloodType.valueOf(bloodType.name());
		}

		return null;
	}
	
	/**
	 * 将BaseTypeProto.BloodType转换为Contact.BloodType
	 */
	public static Contact.BloodType convertToBloodtype(BaseTypeProto.BloodType bloodType) {
		if (bloodType != null) {
			if (BaseTypeProto.BloodType.UNKNOWN_BLOOD_TYPE == bloodType) {
				return Contact.BloodType.UNKNOWN;
			}
			// As with the forward conversion, a proto name with no Contact constant of the same
			// name makes valueOf throw IllegalArgumentException.
			return Contact.BloodType.valueOf(bloodType.name());
		}

		return null;
	}
	
	/**
	 * 将Gender转换成BaseTypeProto.Gender
	 */
	public static BaseTypeProto.Gender convertToProtoGender(Contact.Gender gender) {
		if (gender != null) {
			if (Contact.Gender.UNKNOWN == gender) {
				return BaseTypeProto.Gender.UNKNOWN_GENDER;
			}
			return BaseTypeProto.Gender.valueOf(gender.name());
		}

		return null;
	}
	
	/**
	 * 将BaseTypeProto.Gender转为Gender
	 */
	public static Contact.Gender convertToGender(BaseTypeProto.Gender gender) {
		if (gender != null) {
			if (BaseTypeProto.Gender.UNKNOWN_GENDER == gender) {
				return Contact.Gender.UNKNOWN;
			}
			return Contact.Gender.valueOf(gender.name());
		}

		return null;
	}
}
