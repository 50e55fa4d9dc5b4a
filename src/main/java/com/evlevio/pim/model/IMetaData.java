package com.evlevio.pim.model;

public interface IMetaData {
	/**
	 * call log<br>
	 *
	 * <pre>
	 * 1.INTEGER    : _id
	 * 2.TEXT       : name
	 * 3.TEXT       : number
	 * 4.INTEGER    : date
	 * 5.INTEGER    : duration
	 * 6.INTEGER    : type
	 * 7.TEXT       : pim_network
	 * </pre>
	 */
	interface ICall {
		String _ID = "_id";
		String DISPLAY_NAME = "name";
		String NUMBER = "number";
		String DATE = "date";
		String DURATION = "duration";
		String TYPE = "type";
		String NETWORK = "pim_network";

		/**
		 * TIMES is not a column in the calls table comment.
		 */
		String TIMES = "times";

		String TABLE_NAME = "calls";

		/**
		 * TYPE values: 1 incoming, 2 outgoing, 3 missed.
		 */
		int TYPE_INCOMING = 1;
		int TYPE_OUTGOING = 2;
		int TYPE_MISSED = 3;
	}

	/**
	 * contacts<br>
	 *
	 * <pre>
	 * 1.INTEGER    : _id
	 * 2.INTEGER    : contact_id
	 * 3.INTEGER    : raw_contact_id
	 * 4.TEXT       : display_name
	 * 5.TEXT       : lookup_key
	 * 6.TEXT       : email
	 * 7.INTEGER    : photo_id
	 * 8.INTEGER    : version
	 * 9.INTEGER    : is_favorite
	 * 10.TEXT      : py_full
	 * 11.TEXT      : py_init
	 * 12.TEXT      : py_first
	 * 13.TEXT      : py_brief
	 * </pre>
	 */
	interface IContact {
		String _ID = "_id";
		String CONTACT_ID = "contact_id";
		String RAW_CONTACT_ID = "raw_contact_id";
		String DISPLAY_NAME = "display_name";
		String LOOKUP_KEY = "lookup_key";
		String EMAIL = "email";
		String PHOTO_ID = "photo_id";
		String VERSION = "version";
		String IS_FAVORITE = "is_favorite";
		String PY_FULL = "py_full";
		String PY_INIT = "py_init";
		String PY_FIRST = "py_first";
		String PY_BRIEF = "py_brief";

		String TABLE_NAME = "contacts";
	}

	/**
	 * groups<br>
	 *
	 * <pre>
	 * 1.INTEGER    : _id
	 * 2.TEXT       : title
	 * 3.INTEGER    : version
	 * 4.TEXT       : system_id
	 * </pre>
	 */
	interface IGroup {
		String _ID = "_id";
		String NAME = "title";
		String VERSION = "version";
		String SYSTEM_ID = "system_id";
		/**
		 * The groups table comment lists only four columns; contact_count and py_first are
		 * additional names in this interface.
		 */
		String COUNT_OF_CONTACTS ="contact_count";
		String PY_FIRST="py_first";
		String TABLE_NAME = "groups";
	}

	/**
	 * group_members<br>
	 *
	 * <pre>
	 * 1.INTEGER    : _id
	 * 2.INTEGER    : group_id
	 * 3.INTEGER    : contact_id
	 * </pre>
	 */
	interface IGroupMember {
		String _ID = "_id";
		String GROUP_ID = "group_id";
		String CONTACT_ID = "contact_id";

		String TABLE_NAME = "group_members";
	}

	/**
	 * phones<br>
	 *
	 * <pre>
	 * 1.TEXT       : _id
	 * 2.TEXT       : number
	 * 3.TEXT       : contact_id
	 * 4.INTEGER    : type
	 * 5.TEXT       : label
	 * </pre>
	 */
	interface IPhone {
		String _ID = "_id";
		String NUMBER = "number";
		String CONTACT_ID = "contact_id";
		String TYPE = "type";
		String LABEL = "label";

		/**
		 * VPN_NUMBER is not a column in the phones table comment.
		 */
		String VPN_NUMBER = "vpn_number";

		String TABLE_NAME = "phones";
	}

	/**
	 * mimetype
	 */
	interface IMimeType {
		/**
		 * Android's MIME type for phone data rows.
		 */
		String Phone_MimeType = "vnd.android.cursor.item/phone_v2";
	}

}
