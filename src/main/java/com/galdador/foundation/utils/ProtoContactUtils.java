/*
 * Converts constellation, blood type and gender values between the protobuf enums and the model
 * enums. Each direction is a switch from one enum's constants to the same-named constants of the
 * other, with a fallback for anything unmatched. The proto-bound methods take a string and first
 * resolve it to a model enum: constellations by description, blood type and gender by constant
 * name.
 */
package com.galdador.foundation.utils;

import com.evlevio.pim.proto.model.Contact;

import dalvavex.proto.BaseTypeProto.BloodType;
import dalvavex.proto.BaseTypeProto.Constellation;
import dalvavex.proto.BaseTypeProto.Gender;

public class ProtoContactUtils {

	/**
	 * createByDescription decides what the description maps to. Any constellation outside the
	 * twelve listed cases becomes UNKNOWN_CONSTELLATION.
	 */
	public static Constellation convertToProtoConstellation(String description) {
		final Contact.Constellation constellation =
				Contact.Constellation.createByDescription(description);
		switch (constellation) {
			case AQUARIUS:
				return Constellation.AQUARIUS;
			case ARIES:
				return Constellation.ARIES;
			case CANCER:
				return Constellation.CANCER;
			case CAPRICORN:
				return Constellation.CAPRICORN;
			case GEMINI:
				return Constellation.GEMINI;
			case LEO:
				return Constellation.LEO;
			case LIBRA:
				return Constellation.LIBRA;
			case PISCES:
				return Constellation.PISCES;
			case SAGITTARIUS:
				return Constellation.SAGITTARIUS;
			case SCORPIO:
				return Constellation.SCORPIO;
			case TAURUS:
				return Constellation.TAURUS;
			case VIRGO:
				return Constellation.VIRGO;
			default:
				return Constellation.UNKNOWN_CONSTELLATION;
		}
	}

	/**
	 * Any proto constant not listed, UNKNOWN_CONSTELLATION included, falls to the default and
	 * becomes the model's UNKNOWN.
	 */
	public static com.galdador.pimserver.model.Contact.Constellation convertToConstellation(Constellation protoConstellation) {
		switch (protoConstellation) {
			case AQUARIUS:
				return com.galdador.pimserver.model.Contact.Constellation.AQUARIUS;
			case ARIES:
				return com.galdador.pimserver.model.Contact.Constellation.ARIES;
			case CANCER:
				return com.galdador.pimserver.model.Contact.Constellation.CANCER;
			case CAPRICORN:
				return com.galdador.pimserver.model.Contact.Constellation.CAPRICORN;
			case GEMINI:
				return com.galdador.pimserver.model.Contact.Constellation.GEMINI;
			case LEO:
				return com.galdador.pimserver.model.Contact.Constellation.LEO;
			case LIBRA:
				return com.galdador.pimserver.model.Contact.Constellation.LIBRA;
			case PISCES:
				return com.galdador.pimserver.model.Contact.Constellation.PISCES;
			case SAGITTARIUS:
				return com.galdador.pimserver.model.Contact.Constellation.SAGITTARIUS;
			case SCORPIO:
				return com.galdador.pimserver.model.Contact.Constellation.SCORPIO;
			case TAURUS:
				return com.galdador.pimserver.model.Contact.Constellation.TAURUS;
			case VIRGO:
				return com.galdador.pimserver.model.Contact.Constellation.VIRGO;
			default:
				return com.galdador.pimserver.model.Contact.Constellation.UNKNOWN;
		}
	}

	/**
	 * valueOf needs the exact constant name, so 'AB' works but 'ab' throws
	 * IllegalArgumentException. A valid name with no case here, such as UNKNOWN, falls through to
	 * UNKNOWN_BLOOD_TYPE.
	 */
	public static BloodType convertToProtoBloodtype(String bloodtypeName) {
		final com.galdador.pimserver.model.Contact.BloodType bloodtype =
				com.galdador.pimserver.model.Contact.BloodType.valueOf(bloodtypeName);
		switch (bloodtype) {
			case A:
				return BloodType.A;
			case B:
				return BloodType.B;
			case AB:
				return BloodType.AB;
			case O:
				return BloodType.O;
		}
		return BloodType.UNKNOWN_BLOOD_TYPE;
	}

	public static com.galdador.pimserver.model.Contact.BloodType convertToBloodtype(BloodType bloodtype) {
		switch (bloodtype) {
			case A:
				return com.galdador.pimserver.model.Contact.BloodType.A;
			case B:
				return com.galdador.pimserver.model.Contact.BloodType.B;
			case AB:
				return com.galdador.pimserver.model.Contact.BloodType.AB;
			case O:
				return com.galdador.pimserver.model.Contact.BloodType.O;
			default:
				return com.galdador.pimserver.model.Contact.BloodType.UNKNOWN;
		}
	}

	public static Gender convertToProtoGender(String gender) {
		// The name is resolved against a Gender enum from a different model package than the one
		// convertToGender returns. MALE and FEMALE map across, and any other constant becomes
		// UNKNOWN_GENDER.
		final com.evlevio.pim.model.Contact.Gender tmpGender =
				com.evlevio.pim.model.Contact.Gender.valueOf(gender);
		switch (tmpGender) {
			case MALE:
				return Gender.MALE;
			case FEMALE:
				return Gender.FEMALE;
			default:
				return Gender.UNKNOWN_GENDER;
		}
	}

	/**
	 * There is no unknown constant on this side. Anything other than MALE or FEMALE,
	 * UNKNOWN_GENDER included, returns null, which callers must handle.
	 */
	public static com.galdador.pimserver.model.Contact.Gender convertToGender(Gender gender) {
		switch (gender) {
			case MALE:
				return com.galdador.pimserver.model.Contact.Gender.MALE;
			case FEMALE:
				return com.galdador.pimserver.model.Contact.Gender.FEMALE;
			default:
				return null;
		}
	}
}
