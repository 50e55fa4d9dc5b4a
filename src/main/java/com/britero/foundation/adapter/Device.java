/*
 * Holds an ordered, static list of known handsets and picks the one that describes the running
 * device. Each list entry pairs a reported manufacturer and model with an AccountAccessor and a
 * DeviceInformation record of delimiter, network string, flag and SIM-contact URI. getCurrent
 * reads the Build fields once and tries three things in turn: a manufacturer-and-model entry, then
 * a manufacturer-only entry, then a generic default. It caches the result in a static field that
 * every later call shares. The static is* predicates and helpers all go through getCurrent, so the
 * first call fixes their answers for the rest of the process. Version and Account are small value
 * types compared by their string fields.
 */
package com.britero.foundation.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.britero.foundation.adapter.devices.BaseDeviceFactory;
import com.britero.foundation.adapter.devices.CoolpadFactory;
import com.britero.foundation.adapter.devices.EPhoneFactory;
import com.britero.foundation.adapter.devices.HTCFactory;
import com.britero.foundation.adapter.devices.HaierFactory;
import com.britero.foundation.adapter.devices.HisenseFactory;
import com.britero.foundation.adapter.devices.HuaweiFactory;
import com.britero.foundation.adapter.devices.KTouchFactory;
import com.britero.foundation.adapter.devices.LGFactory;
import com.britero.foundation.adapter.devices.LenovoFactory;
import com.britero.foundation.adapter.devices.MotorolaFactory;
import com.britero.foundation.adapter.devices.OtherManufacturerFactory;
import com.britero.foundation.adapter.devices.SamsungFactory;
import com.britero.foundation.adapter.devices.SharpFactory;
import com.britero.foundation.adapter.devices.ZTEFactory;
import com.britero.foundation.utils.DeviceUtils;
import com.galdador.foundation.apache.lang.StringUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Static helpers answer questions about the running device, and instance methods expose the chosen
 * entry's accessor, strings and settings.
 */
public class Device {

	/**
	 * A build's release and incremental strings, attached as an optional extra key to a few list
	 * entries; both are mutable through setters.
	 */
	public static class Version {

		private String release;

		private String incremental;

		public Version(final String release, final String incremental) {
			this.release = release;
			this.incremental = incremental;
		}

		public String getRelease() {
			return release;
		}

		public void setRelease(final String release) {
			this.release = release;
		}

		public String getIncremental() {
			return incremental;
		}

		public void setIncremental(final String incremental) {
			this.incremental = incremental;
		}

		/**
		 * Equal only to another Version whose release and incremental strings both match;
		 * StringUtils.equals treats two nulls as equal and null against text as unequal, and a
		 * null or non-Version argument yields false.
		 */
		@Override
		public boolean equals(final Object o) {
			if (o != null && o instanceof Version) {
				final Version input = (Version) o;
				if (StringUtils.equals(this.release, input.getRelease())
						&& StringUtils.equals(this.incremental, input
								.getIncremental())) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * An account named by name and type, with optional resource id, icon and display name; because
	 * it is Serializable, serialVersionUID must stay fixed for earlier serialized forms to read
	 * back.
	 */
	public static class Account implements Serializable {
		private static final long serialVersionUID = 4553082012041967449L;

		private int resourceId;
		private int icon;
		private String displayName;
		private String name;
		private String type;

		/**
		 * Leaves resourceId and icon at 0 and displayName null; only name and type matter to
		 * equals and hashCode.
		 */
		public Account(final String name, final String type) {
			this.name = name;
			this.type = type;
		}

		public Account(final int resourceId, final int icon,
				final String displayName, final String name, final String type) {
			this.resourceId = resourceId;
			this.icon = icon;
			this.displayName = displayName;
			this.name = name;
			this.type = type;
		}

		public int getResourceId() {
			return resourceId;
		}

		public String getDisplayName() {
			return displayName;
		}

		public String getName() {
			return name;
		}

		public int getIcon() {
			return icon;
		}

		public String getType() {
			return type;
		}

		/**
		 * Compares only name and type, so two accounts that differ only in resourceId, icon or
		 * displayName are equal.
		 */
		@Override
		public boolean equals(final Object o) {
			final Account other = (Account) o;
			return checkEqual(name, other.name)
					&& (checkEqual(type, other.type));
		}

		/**
		 * Null-aware comparison: both null counts as equal, exactly one null as unequal, and two
		 * non-null strings fall through to StringUtils.equals.
		 */
		private boolean checkEqual(final String first, final String second) {
			if (first == null && second == null) {
				return true;
			} else if (first == null || second == null) {
				return false;
			} else {
				return StringUtils.equals(first, second);
			}
		}

		@Override
		public int hashCode() {
			return (name + "_" + type).hashCode();
		}

	}

	/**
	 * Per-model settings chosen together with the accessor: a delimiter char, a network string, a
	 * boolean flag and the content URI to read SIM contacts from; the fields are public and
	 * writable by any caller.
	 */
	public static class DeviceInformation {
		/**
		 * Full form; the other constructors chain into this one or the next, filling in the
		 * defaults.
		 */
		public DeviceInformation(final char multiMessageDelimiter,
				final String network, final boolean mustCTWAP, final Uri uimUri) {
			this.multiMessageDelimiter = multiMessageDelimiter;
			this.network = network;
			this.mustCTWAP = mustCTWAP;
			uimContentUri = uimUri;
		}

		/**
		 * Same as the full form but always uses DEFAULT_UIM_URI for the SIM-contact URI.
		 */
		public DeviceInformation(final char multiMessageDelimiter,
				final String network, final boolean mustCTWAP) {
			this.multiMessageDelimiter = multiMessageDelimiter;
			this.network = network;
			this.mustCTWAP = mustCTWAP;
			uimContentUri = DEFAULT_UIM_URI;
		}

		public DeviceInformation(final char multiMessageDelimiter,
				final boolean mustCTWAP) {
			this(multiMessageDelimiter, DEFAULT_CALLLOG_NETWORK, mustCTWAP);
		}

		/**
		 * Keeps network "-1" and the flag false but takes the given URI; list entries use this
		 * form to pick one of the UIM_URI_n alternatives.
		 */
		public DeviceInformation(final char multiMessageDelimiter,
				final Uri uimContent) {
			this(multiMessageDelimiter, DEFAULT_CALLLOG_NETWORK, false,
					uimContent);
		}

		public DeviceInformation(final char multiMessageDelimiter) {
			this(multiMessageDelimiter, DEFAULT_CALLLOG_NETWORK, false);
		}

		/**
		 * Separator character for the entry; list entries pass either ';' or ','.
		 */
		public char multiMessageDelimiter;
		/**
		 * "-1" unless the entry supplies a string such as "simnum", "sub_id" or "subscription".
		 */
		public String network;
		public boolean mustCTWAP;
		/**
		 * Set by every constructor, either to a given URI or to DEFAULT_UIM_URI.
		 */
		public Uri uimContentUri;
	}

	// Please don't change this exist URI!!!
	private static final Uri DEFAULT_UIM_URI = Uri
			.parse("content://icc/adn");
	/**
	 * Alternative SIM-contact URIs assigned to particular models. These fields sit above the
	 * static block on purpose: Java runs static initializers in text order, so moving the block
	 * above them would pass null URIs into the list entries.
	 */
	private static final Uri UIM_URI_1 = Uri
			.parse("content://icc/adn_sub1");
	private static final Uri UIM_URI_2 = Uri
			.parse("content://icc/uim_adn");
	private static final Uri UIM_URI_3 = Uri
			.parse("content://icc/phonebook");
	private static final Uri UIM_URI_4 = Uri
			.parse("content://iccmsim/adn");

	/**
	 * Network value used whenever a DeviceInformation constructor gets no network string; the
	 * default device built in getCurrent also ends up with it.
	 */
	public final static String DEFAULT_CALLLOG_NETWORK = "-1";
	// Lowest SDK version at which a device adapter may fully match.
	public final static int MIN_SDK_VERSION = 6;

	/**
	 * Public, static and not final, so any caller can reassign it.
	 */
	public static String PIM_PACKAGE_NAME = "com.evlevio.pim";
	/**
	 * Format used by getPimVersion; its four %s slots take the manufacturer, model, app version
	 * name and formatted date, in that order.
	 */
	private static String PIM_VERSION_FMT = "PIM_Android2.0_%s_%s_V%s_%s";
	/**
	 * The two delimiters list entries choose between for DeviceInformation.multiMessageDelimiter.
	 */
	private final static char SEMI_COLON = ';';
	private final static char COMMA = ',';
	/**
	 * A public, mutable array of account type strings.
	 */
	public static String[] exclusiveAccountType = { "com.whatsapp" };
	/**
	 * Cache filled by the first getCurrent call and returned unchanged afterwards; nothing here
	 * resets it.
	 */
	private static Device instance = null;
	/**
	 * Ordered list of known devices; both matchers scan it in insertion order and stop at the
	 * first hit, so an earlier entry shadows a later one with the same key.
	 */
	private static List<Device> devices = new ArrayList<Device>();

	static {

		// Entries built with the three-argument constructor have a blank model and act as
		// manufacturer-wide fallbacks for similarMatcher; entries with a model are candidates for
		// fullMatcher. Both matchers ignore case on the manufacturer, so differently cased
		// spellings of one name behave alike.
		devices.add( new Device("HTC", HTCFactory.createDefaultAccessor(),
				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("HTC", "HTC T328d", HTCFactory.createDefaultAccessor(),
				new DeviceInformation(SEMI_COLON,UIM_URI_3)));

		devices.add( new Device("HTC", "HTC X720d",
				HTCFactory.createDefaultAccessor(), new DeviceInformation(
						SEMI_COLON, UIM_URI_3)));



		// The lowercase manufacturer spelling makes no difference, because both strings are
		// compared with equalsIgnoreCase.
		devices.add( new Device("htc", "HTC T528d",	HTCFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, UIM_URI_3)));


		devices.add( new Device("ZTE",
				ZTEFactory.createDefaultAccessor(), new DeviceInformation(
						SEMI_COLON)));
		devices.add( new Device("ZTE", "ZTE N880E",
				ZTEFactory.createZTEN880E(), new DeviceInformation(
						SEMI_COLON)));

		devices.add( new Device("ZTE",

				"ZTE V6700", ZTEFactory.createZTE2(),

				new DeviceInformation(SEMI_COLON, UIM_URI_1)));

		devices.add( new Device("ZTE",

				"ZXY-ZTE_V6700", ZTEFactory.createZTE2(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("ZTE", "ZTE N878",
				ZTEFactory.createZTEN880E(), new DeviceInformation(
						SEMI_COLON)));
		devices.add( new Device("ZTE", "ZTE N881E",
				ZTEFactory.createZTEN880E(), new DeviceInformation(
						SEMI_COLON)));
		devices.add( new Device("ZTE", "ZTE-C X920",ZTEFactory.createZTE2(), new DeviceInformation(
						SEMI_COLON)));
		// fullMatcher needs both strings to match, so this entry applies only to a device whose
		// build reports exactly this manufacturer string, whatever the model text suggests.
		devices.add( new Device("alps", "ZTE N983", ZTEFactory.createZTE3(), new DeviceInformation(
				SEMI_COLON)));
		devices.add( new Device("zte", "ZTE-C X500", ZTEFactory.createZTE2(), new DeviceInformation(
								SEMI_COLON)));
		devices.add( new Device("ZTE", "ZTE N881F",
				ZTEFactory.createZTEN880E(), new DeviceInformation(
						SEMI_COLON)));

		devices.add( new Device("motorola",
				MotorolaFactory.createDefaultAccessor(), new DeviceInformation(
						COMMA)));

		devices.add( new Device("Motorola", "Motorola MOT-XT681",
				MotorolaFactory.createDefaultAccessor(), new DeviceInformation(
						COMMA)));

		// Passing a string as the second DeviceInformation argument replaces the "-1" network
		// default for this model.
		devices.add( new Device("motorola", "XT800",
				MotorolaFactory.createDefaultAccessor(), new DeviceInformation(
						COMMA, "network", false)));

		devices.add( new Device("motorola", "XT882",
				MotorolaFactory.createDefaultAccessor(), new DeviceInformation(
						COMMA, "network", false)));

		devices.add( new Device("Motorola", "Motorola MOT-XT553",
				MotorolaFactory.createDefaultAccessor(), new DeviceInformation(
						COMMA, false)));

		// Matches a device whose Build.MANUFACTURER is the literal text "unknown", compared
		// ignoring case like any other manufacturer.
		devices.add( new Device("unknown", "MOT-XT785",
				MotorolaFactory.createDefaultAccessor(), new DeviceInformation(COMMA)));

		devices.add( new Device("Motorola", "MOT-XT788",
				MotorolaFactory.createDefaultAccessor(), new DeviceInformation(COMMA)));

		devices.add( new Device("LGE",
				LGFactory.createDefaultAccessor(), new DeviceInformation(COMMA)));

		devices.add( new Device("SHARP",
				SharpFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("unknown", "SH320T",
				SharpFactory.createSHARP320T(), new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("SHARP", "SH831T",
				SharpFactory.createSHARP831T(), new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("Sharp", "SH330T",
				SharpFactory.createSHARP330T(), new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("Sharp", "SH630T",
				SharpFactory.createSHARP330T(), new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("FIH", "SHP-SH630T",
				SharpFactory.createSH630T(), new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("samsung",
				SamsungFactory.createDefaultAccessor(), new DeviceInformation(
						COMMA)));

		devices.add( new Device("Samsung", "SCH-i509",
				SamsungFactory.createDefaultAccessor(), new DeviceInformation(
						COMMA)));

		devices.add( new Device("Samsung", "SCH-i579",
				SamsungFactory.createDefaultAccessor(), new DeviceInformation(
						COMMA)));

		devices.add( new Device("samsung", "SCH-i589",
				SamsungFactory.createDefaultAccessor(), new DeviceInformation(
						COMMA, "simnum", false)));

		devices.add( new Device("samsung", "SCH-W999",
				SamsungFactory.createDefaultAccessor(), new DeviceInformation(
						COMMA, "simnum", false)));

		devices.add( new Device("samsung", "SCH-i909",
				SamsungFactory.createDefaultAccessor(), new DeviceInformation(
						COMMA, "simnum", false)));

		devices.add( new Device("samsung", "SCH-i919",
				SamsungFactory.createDefaultAccessor(), new DeviceInformation(
						COMMA, "simnum", false)));

		devices.add( new Device("samsung", "SCH-i929",
				SamsungFactory.createDefaultAccessor(), new DeviceInformation(
						COMMA, "simnum", false)));

		devices.add( new Device("samsung", "SCH-i809",
				SamsungFactory.createDefaultAccessor(), new DeviceInformation(
						COMMA, "simnum", false)));

		devices.add( new Device("samsung", "SCH-I779",
				SamsungFactory.createDefaultAccessor(), new DeviceInformation(
						COMMA, "simnum", false)));

		devices.add( new Device("samsung", "SCH-I829",
				SamsungFactory.createDefaultAccessor(), new DeviceInformation(
						COMMA)));

		devices.add( new Device("samsung", "SCH-I959",
				SamsungFactory.createDefaultAccessor(), new DeviceInformation(
						COMMA, "simnum", false)));

		// The Version is stored on the entry, but fullMatcher returns an entry on manufacturer and
		// model alone, so the version does not narrow the match.
		devices.add( new Device("samsung", "SCH-W789", new Version("4.1.2",
				"W789KEAMC3"), SamsungFactory.createDefaultAccessor(),
				new DeviceInformation(COMMA, "simnum", false)));

		devices.add( new Device("YuLong",
				CoolpadFactory.createDefaultAccessor(), new DeviceInformation(
						SEMI_COLON)));

		devices.add( new Device("YuLong", "9900",
				CoolpadFactory.createDefaultAccessor(), new DeviceInformation(
						SEMI_COLON)));

		devices.add( new Device("YuLong", "N950",
				CoolpadFactory.createDefaultAccessor(), new DeviceInformation(
						SEMI_COLON)));

		devices.add( new Device("SIMCOM", "Coolpad 5820",
				CoolpadFactory.createCoolpad5820(), new DeviceInformation(
						SEMI_COLON)));

		devices.add( new Device("YuLong", "Coolpad 5010",
				CoolpadFactory.createCoolpad5010(), new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("Coolpad", "YL-Coolpad 5210S", CoolpadFactory
				.createDefaultAccessor(), new DeviceInformation(
						SEMI_COLON)));

		devices.add( new Device("YuLong", "Coolpad 5930",
				CoolpadFactory.createDefaultAccessor(), new DeviceInformation(
						SEMI_COLON)));

		devices.add( new Device("YuLong", "YL-Coolpad 5930",
				CoolpadFactory.createDefaultAccessor(), new DeviceInformation(
						SEMI_COLON)));

		devices.add( new Device("YuLong", "Coolpad 5890",
				CoolpadFactory.createDefaultAccessor(), new DeviceInformation(
						SEMI_COLON)));

		devices.add( new Device("YuLong", "YL-Coolpad 5890",
								CoolpadFactory.createDefaultAccessor(), new DeviceInformation(
										SEMI_COLON)));

		devices.add( new Device("YuLong", "Coolpad 9070",
				CoolpadFactory.createDefaultAccessor(), new DeviceInformation(
						SEMI_COLON)));

		devices.add( new Device("Hisense",
				HisenseFactory.createDefaultAccessor(), new DeviceInformation(
						SEMI_COLON, false)));

		// The boolean form of DeviceInformation sets mustCTWAP to true here while keeping network
		// "-1" and the default URI.
		devices.add( new Device("Hisense",
				"E86", HisenseFactory.createHisense4(),
				new DeviceInformation(SEMI_COLON, true)));

		devices.add( new Device("Hisense",
				"E68", HisenseFactory.createHisense4(),
				new DeviceInformation(SEMI_COLON, true)));

		devices.add( new Device("Hisense",
				"HS-ET919", HisenseFactory.createHisense4(),
				new DeviceInformation(SEMI_COLON, true)));

		// Gets UIM_URI_2 as its SIM-contact URI instead of the default.
		devices.add( new Device("unknown",
				"E89",HisenseFactory.createHisense4(), new DeviceInformation(SEMI_COLON, UIM_URI_2)));

		devices.add( new Device("Hisense", "HS-E860",
				HisenseFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, false)));

		devices.add( new Device("Hisense", "HS-E910",
				HisenseFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, false)));

		devices.add( new Device("Hisense", "HS-EG900",
								HisenseFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, false)));

		devices.add( new Device("Hisense", "HS-E920",
				HisenseFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("Hisense", "HS-EG870",
				HisenseFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, false)));

		devices.add( new Device("Hisense", "HS-EG906",
				HisenseFactory.createHisense3(),new DeviceInformation(SEMI_COLON, false)));

		devices.add( new Device("Hisense", "HS-E909",
								HisenseFactory.createHisense3(),new DeviceInformation(SEMI_COLON, false)));

		devices.add( new Device("Hisense", "HS-EG909",
								HisenseFactory.createHisense3(),new DeviceInformation(SEMI_COLON, false)));

		devices.add( new Device("Hisense", "HS-EG950",
								HisenseFactory.createHisense3(),new DeviceInformation(SEMI_COLON, false)));

		devices.add( new Device("unknown", "E839",
								HisenseFactory.createHisense4(), new DeviceInformation(SEMI_COLON, UIM_URI_2)));

		devices.add( new Device("Hisense", "HS-E956",
								HisenseFactory.createHisense3(),new DeviceInformation(SEMI_COLON, false)));

		devices.add( new Device("Hisense", "HS-E956Q",
								HisenseFactory.createHisense3(),new DeviceInformation(SEMI_COLON, false)));

		devices.add( new Device("K-Touch",
				KTouchFactory.createDefaultAccessor(), new DeviceInformation(
						SEMI_COLON)));

		devices.add( new Device("K-Touch", "5902",
				KTouchFactory.createKTouch2(), new DeviceInformation(
						SEMI_COLON)));

		devices.add( new Device("K-Touch", "5906"
				, KTouchFactory.createKTouch2(), new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("unknown",
				"K-Touch E619", KTouchFactory.createDefaultAccessor(),
				new DeviceInformation(SEMI_COLON, UIM_URI_1)));

		devices
				.add( new Device("BYD", "K-Touch_E7", KTouchFactory.createBYD(),
						new DeviceInformation(SEMI_COLON)));

		devices
				.add( new Device("K-Touch",
						"K-Touch E780", KTouchFactory.createDefaultAccessor(),
						new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("K-touch", "TY-E619+", KTouchFactory
				.createE619(), new DeviceInformation(SEMI_COLON, UIM_URI_1)));



		devices.add( new Device("K-Touch", "K-Touch E616", KTouchFactory
								.createE616(), new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("unknown", "K Touch E656", new Version("4.1.2",
										"eng.root.20130313.174010"), KTouchFactory.createE616(),
								new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("K-Touch","K-Touch C966e", new Version("4.1.2",
				"eng.root.20130402.180254"), KTouchFactory.createC966e(),
				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("Lenovo",
				LenovoFactory.createDefaultAccessor(), new DeviceInformation(
						SEMI_COLON)));

		devices.add( new Device("lenovo", "3GC101",
				LenovoFactory.createDefaultAccessor(), new DeviceInformation(
						SEMI_COLON, true)));

		devices.add( new Device("LongCheer", "Lenovo A68e",
				LenovoFactory.createLenovoA68E(), new DeviceInformation(
						SEMI_COLON)));

		devices.add( new Device("LongCheer", "S3500",
				LenovoFactory.createLenovoA68E(), new DeviceInformation(
						SEMI_COLON)));

		devices.add( new Device("Longcheer", "HE-E617",
				LenovoFactory.createLenovoA68E(), new DeviceInformation(
						SEMI_COLON, false)));

		devices.add( new Device("Longcheer", "S8300",
				LenovoFactory.createLenovoA68E(), new DeviceInformation(
						SEMI_COLON, false)));

		devices.add( new Device("Lenovo", "Lenovo A560e",
				LenovoFactory.createLenovoA68E(), new DeviceInformation(
						SEMI_COLON)));

		devices.add( new Device("Lenovo",

				"LNV-Lenovo_A560e", LenovoFactory.createLenovoA68E(),

				new DeviceInformation(SEMI_COLON)));

		// Manufacturer matching ignores case, so this key is the same as the entry just above;
		// fullMatcher always stops at the earlier one, and this entry is never returned.
		devices.add( new Device("LENOVO",

				"LNV-Lenovo_A560e", LenovoFactory
						.createLenovoA68E(),
				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("Longcheer",

				"HE-E760", LenovoFactory.createLenovoA68E(),
				new DeviceInformation(SEMI_COLON, "sub_id", false)));

		devices.add( new Device("Longcheer",

				"YFZ-AE790", LenovoFactory.createLenovoA68E(),
				new DeviceInformation(SEMI_COLON, false)));

		devices.add( new Device("Longcheer",

				"EPHONE 4S", LenovoFactory.createLenovoA68E(),
				new DeviceInformation(SEMI_COLON, false)));

		devices.add( new Device("Longcheer",

				"LT S980D", LenovoFactory.createLenovoA68E(),
				new DeviceInformation(SEMI_COLON, false)));

		devices.add( new Device("SIMCOM",

				"AVATAR 53EV", LenovoFactory.createLenovoA390E(),
				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("SIMCOM",

				"Lenovo A390e", LenovoFactory.createLenovoA390E(),
				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("LENOVO", "Lenovo A600e", LenovoFactory
				.createLenovo2(), new DeviceInformation(SEMI_COLON)));

		// Uses UIM_URI_4 for SIM contacts, as does the later entry with the same accessor factory.
		devices.add( new Device("LENOVO", "Lenovo A765e", LenovoFactory
				.createLenovoS850E(), new DeviceInformation(SEMI_COLON, UIM_URI_4)));

		devices.add( new Device("LENOVO", "LNV-Lenovo A600e", LenovoFactory
				.createLenovo2(), new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("LENOVO", "Lenovo S870e", LenovoFactory
				.createLenovo2(), new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("LENOVO", "LNV-Lenovo S870e", LenovoFactory
				.createLenovo2(), new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("LENOVO", "Lenovo A630e", LenovoFactory
				.createLenovo2(), new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("LENOVO", "LNV-Lenovo A630e", LenovoFactory
				.createLenovoA700e(), new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("Lenovo", "Lenovo A820e", LenovoFactory
				.createLenovoA700e(), new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("unknown", "Lenovo A370e", LenovoFactory
				.createLenovoS850E(), new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("LENOVO", "LNV-Lenovo A370e", LenovoFactory
				.createLenovoA370E(), new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("unknown", "LNV-Lenovo A370e",LenovoFactory
										 .createLenovoS850E(),new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("Haier",
				HaierFactory.createDefaultAccessor(), new DeviceInformation(
						SEMI_COLON)));

		// The manufacturer key must equal the reported string in full, commas and spaces included,
		// ignoring only case.
		devices.add( new Device("Qingdao Haier Telecom Co.,Ltd",
				"EG-E600", HaierFactory.createDefaultAccessor(),
				new DeviceInformation(SEMI_COLON, "phoneType" ,false)));

		devices.add( new Device("WRS",
				"HE-N710E", HaierFactory.createDefaultAccessor(),
				new DeviceInformation(SEMI_COLON)));


		devices.add( new Device("N610E",
				"N610E", HaierFactory.createDefaultAccessor(),
				new DeviceInformation(SEMI_COLON)));


		devices.add( new Device("unknown",
				"N86E", HaierFactory.createDefaultAccessor(),
				new DeviceInformation(SEMI_COLON, UIM_URI_1)));

		devices.add( new Device("Haier",
				"HE-N86E", HaierFactory.createDefaultAccessor(),
				new DeviceInformation(SEMI_COLON, UIM_URI_1)));

		// Matches builds that report "unknown" and "sdk" as manufacturer and model.
		devices.add( new Device("unknown",
				"sdk", HaierFactory.createDefaultAccessor(),
				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("HUAWEI",
				HuaweiFactory.createDefaultAccessor(), new DeviceInformation(
						SEMI_COLON)));

		devices.add( new Device(

				"HUAWEI",

				"HUAWEI S8520",

				HuaweiFactory.createHuaWeiS8520(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device(

				"HUAWEI",

				"HUAWEI-C8850",

				HuaweiFactory.createHuaWeiS8520(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("HUAWEI",
				"HUAWEI C8826D", HuaweiFactory.createDefaultAccessor(),
				new DeviceInformation(SEMI_COLON)));

		// Same manufacturer and model as the previous entry, so fullMatcher returns that one and
		// never reaches this.
		devices.add( new Device("HUAWEI",
				"HUAWEI C8826D", HuaweiFactory.createDefaultAccessor(),
				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("HUAWEI",
				"HUAWEI Y300C", HuaweiFactory.createDefaultAccessor(),
				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("HUAWEI",
				"HUAWEI D2-2010", HuaweiFactory.createDefaultAccessor(),
				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("unknown",

				"CS7007", EPhoneFactory.createEPhone2(),

				new DeviceInformation(COMMA)));

		devices.add( new Device("EPHONE",

				"EPHONE A5", EPhoneFactory.createDefaultAccessor(),

				new DeviceInformation(COMMA, true)));

		devices.add( new Device("HMCT",

				"A10", EPhoneFactory.createEPhone2(),

				new DeviceInformation(COMMA)));

		devices.add( new Device("EPHONE",

				"EPHONE A6", EPhoneFactory.createEPhone2(),

				new DeviceInformation(COMMA)));

		devices.add( new Device("POSTCOM",

				"D656", OtherManufacturerFactory.creatPostcom(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("GFive",

				"E86", OtherManufacturerFactory.createGFive(),

				new DeviceInformation(COMMA)));

		devices.add( new Device("unknown",

				"D822", OtherManufacturerFactory.createPHILIPS(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("ALCATEL",

				"TCL C995", OtherManufacturerFactory.createTCL(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("TCL",

				"TCL-D666", OtherManufacturerFactory.createSF(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("SF",

				"SF-D633", OtherManufacturerFactory.createSF(),

				new DeviceInformation(COMMA)));

		devices.add( new Device("Xiaomi",

				"MI-ONE C1", OtherManufacturerFactory.createXiaomi(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("Tonewin",

				"S8210", OtherManufacturerFactory.createGFive(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("TONEWIN",

				"TONEWIN S8510", OtherManufacturerFactory.createTonewin2(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("TONEWIN",

				"TONEWIN S8310", OtherManufacturerFactory.createTonewin2(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("Conor",

				"KR-CONOR E188", OtherManufacturerFactory.createTonewin2(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("upadcom",

				"35Phone-Q3510", OtherManufacturerFactory.createGFive(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("HYMOST",

				"S9100", OtherManufacturerFactory.createGFive(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("ViewSonic",

				"ViewSonic Q8", OtherManufacturerFactory.createViewSonic(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("Changhong",

				"GH-ChanghongC100", OtherManufacturerFactory.createSF(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("GIONEE",

				"C500", OtherManufacturerFactory.createGIONEE(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("GiONEE",

				"C600", OtherManufacturerFactory.createGIONEE(),

				new DeviceInformation(SEMI_COLON, false)));

		devices.add( new Device("unknown",

				"GiONEE C900", OtherManufacturerFactory.createGIONEE(),

				new DeviceInformation(SEMI_COLON, false)));

		devices.add( new Device("GiONEE",

				"C800", OtherManufacturerFactory.createGIONEE3(),

				new DeviceInformation(SEMI_COLON, false)));

		devices.add( new Device("DaTang",

				"S22", OtherManufacturerFactory.createGFive(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("EPHONE",

				"EPHONE E6A", OtherManufacturerFactory.createSF(),

				new DeviceInformation(SEMI_COLON, false)));

		devices.add( new Device("Taifeng",

				"TF-C800", OtherManufacturerFactory.createSF(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("ZTE",

				"ZTE-C N880E", ZTEFactory.createZTEN880E(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("ZTE",

				"ZTE N882E", ZTEFactory.createZTEN880E(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("ZTE",

				"ZTE N881D", ZTEFactory.createZTEN880E(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("ZTE",

				"ZTE N970", ZTEFactory.createZTEN880E(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("ZTE",

				"ZTE N880F", ZTEFactory.createZTEN880E(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("ZTE",

				"ZTE N880G", ZTEFactory.createZTEN880E(),

				new DeviceInformation(SEMI_COLON)));

		// This model with the same manufacturer is listed earlier with the same accessor factory;
		// only the earlier entry can be returned.
		devices.add( new Device("ZTE",

				"ZTE N881F", ZTEFactory.createZTEN880E(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("ZTE",

				"ZTE N909", ZTEFactory.createZTE4(),

				new DeviceInformation(SEMI_COLON)));

		// Carries a Version like the other versioned entries, which again does not affect which
		// entry fullMatcher picks.
		devices.add( new Device("ZTE",

				"ZTE N798", new Version("4.0.4",

						"20130305.062252.6544"), ZTEFactory

						.createZTEN880E(), new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("ZTE",

				"ZTE N986", new Version("4.2.1",

						"eng.root.1364329519"), ZTEFactory

						.createZTE5(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("ZTE",

				"ZTE N5", new Version("4.1.2", "eng.root.20130327.112544"),

				ZTEFactory.createZTEN880E(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("unknown",

				"sichuan", LenovoFactory.createLenovoS850E(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("LENOVO",

				"Lenovo S850e", LenovoFactory.createLenovoS850E(),

				new DeviceInformation(SEMI_COLON, UIM_URI_4)));

		devices.add( new Device("YuLong",

				"5870", CoolpadFactory.createDefaultAccessor(),

				new DeviceInformation(SEMI_COLON, "moduleType", false)));

		devices.add( new Device("YuLong", "5866", CoolpadFactory
				.createDefaultAccessor(), new DeviceInformation(
				SEMI_COLON, "moduleType", false)));

		devices.add( new Device("LENOVO",

				"Lenovo A710e", LenovoFactory.createLenovoA68E(),

				new DeviceInformation(SEMI_COLON)));

		// The same manufacturer and model appear earlier with a different accessor factory;
		// because fullMatcher returns the first hit, that earlier accessor is the one in effect.
		devices.add( new Device("LENOVO",

				"Lenovo A600e", LenovoFactory.createLenovoA68E(),

				new DeviceInformation(SEMI_COLON)));

		devices.add( new Device("Lenovo",

				"Lenovo A700e", LenovoFactory.createLenovoA700e(),

				new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("unknown",

                "tcl_c993", OtherManufacturerFactory.createTCL2(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("Sony",

                "Tsubasa_ct", OtherManufacturerFactory.createSONY(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("Sony",

                "LT25c", OtherManufacturerFactory.createSONYLT25c(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("unknown",

                "msm8x25", LenovoFactory.createLenovo2(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("unknown",

                "i700v", LenovoFactory.createLenovo2(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("LENOVO",

                "Lenovo A750e", new Version("4.1.2",
                                            "A750e_1_S_3_001_0032_130322"), LenovoFactory

                                         .createLenovoA750e(),
                                 new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("unknown",

                "E87", OtherManufacturerFactory.createGIONEE(),

                new DeviceInformation(SEMI_COLON, UIM_URI_2)));

        devices.add( new Device("YuLong",

                "N916", CoolpadFactory.createDefaultAccessor(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("KYOCERA",

                "KSP8000", OtherManufacturerFactory.createGIONEE(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("unknown",

                "TCL D662", OtherManufacturerFactory.createTCL2(),

                new DeviceInformation(SEMI_COLON)));

        // Sets network to "subscription" and mustCTWAP to true together, with the default SIM URI.
        devices.add( new Device("HUAWEI",

                "HUAWEI C8950D", HuaweiFactory.createHuaWeic8950d(),

                new DeviceInformation(SEMI_COLON, "subscription", true)));

        devices.add( new Device("YuLong",

                "5216", CoolpadFactory.createDefaultAccessor(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("GuangXin",

                "EF930", OtherManufacturerFactory.createGuangXin(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("Kingpad",

                "Kingpad EG880", OtherManufacturerFactory.createGuangXin(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("Kingpad",

                "Kingpad EG800", OtherManufacturerFactory.createGuangXin(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("YuLong",

                "5910", CoolpadFactory.createDefaultAccessor(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("odm",

                "i330v", OtherManufacturerFactory.createGuangXin(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("GiONEE",

                "C610", OtherManufacturerFactory.createGIONEE2(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("GiONEE",

                "C700", OtherManufacturerFactory.createGIONEE2(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("unknown",

                "K210v", OtherManufacturerFactory.createGuangXin(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("YuLong",

                "9120", CoolpadFactory.createDefaultAccessor(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("YuLong",

                "9960", CoolpadFactory.createDefaultAccessor(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("SAF",

                "Philips D833", HisenseFactory.createHisense3(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("Chuangwei",

                "Skyworth PE89", OtherManufacturerFactory.createPHILIPS(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("unknown",

                "A8", OtherManufacturerFactory.createPHILIPS(),

                new DeviceInformation(SEMI_COLON, UIM_URI_2)));

        // The manufacturer key is non-ASCII text; equalsIgnoreCase compares it as stored, so the
        // build must report the same characters.
        devices.add( new Device("华录",

                "S850", OtherManufacturerFactory.createPHILIPS(),

                new DeviceInformation(SEMI_COLON, UIM_URI_2)));

        devices.add( new Device("华录",

                "S800", OtherManufacturerFactory.createPHILIPS(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("TCL",

                "TCL-D668", OtherManufacturerFactory.createGuangXin(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("ALCATEL",

                "TCL C990", OtherManufacturerFactory.createTCL(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("Bird",

                "Bird AE710", OtherManufacturerFactory.createPHILIPS(),

                new DeviceInformation(SEMI_COLON)));

        // The same manufacturer and model were added earlier with a different accessor factory;
        // fullMatcher returns that earlier entry, so this accessor is not reached.
        devices.add( new Device("Sony",

                "LT25c", OtherManufacturerFactory.createSONY(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("Cherr",

                "CHER A4", OtherManufacturerFactory.createGFive(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("EBEST",

                "EBEST E68", OtherManufacturerFactory.createGFive(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("unknown",

                "Soaye-E9", OtherManufacturerFactory.createGFive(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("unknown",

                "N600", OtherManufacturerFactory.createGFive(),

                new DeviceInformation(SEMI_COLON, UIM_URI_2)));

        devices.add( new Device("HLMobile",

                "EA6000", KTouchFactory.createBYD(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("Tianyu",

                "K-Touch E700", KTouchFactory.createDefaultAccessor(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("unknown",

                "EA6800",KTouchFactory.createBYD(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("Lenovo",

                "LNV-Lenovo A365e",LenovoFactory.createLenovoA68E(),

                new DeviceInformation(SEMI_COLON, "sub_id",false)));

        devices.add( new Device("jsr",

                "innos D9C", LenovoFactory.createLenovo2(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("T-smart",

                "T-smart D99S", OtherManufacturerFactory.createTonewin2(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("TCT",

                "TCL-D768", OtherManufacturerFactory.createGuangXin(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("TCT",

                "TCL-D706", OtherManufacturerFactory.createGuangXin(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("TCT",

                "TCL-D668", OtherManufacturerFactory.createGuangXin(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("POSTCOM",

                "POSTCOM E606", OtherManufacturerFactory.createGIONEE2(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("TCT",

                "TCL J210C", OtherManufacturerFactory.createGuangXin(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("WayTone",

                "WayTone H200", OtherManufacturerFactory.createSF(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("AMOI",

                "AMOI E800C", HisenseFactory.createHisense3(),

                new DeviceInformation(SEMI_COLON)));

        devices.add( new Device("Sony",

                "M35c", new Version("4.1.2", "R7__nw"),

                OtherManufacturerFactory.createSONYLM35C(),

                new DeviceInformation(SEMI_COLON)));

        // The last entry; any new model-specific entry added after a matching one for the same key
        // would be shadowed.
        devices.add( new Device("GuangXin",

                "GX-EF88A", new Version("4.1.2",

                        "eng.builduser.20130325.210109"),

                OtherManufacturerFactory.createGuangXin(),

                new DeviceInformation(SEMI_COLON)));

	}

	/**
	 * Manufacturer string as the list entry declares it, or as Build reports it for the default
	 * device.
	 */
	private String manufacturer;

	/**
	 * Empty for manufacturer-only entries until similarMatcher overwrites it with the running
	 * device's model.
	 */
	private String model;

	/**
	 * Null unless the entry was built with a Version-taking constructor; getCurrent's default
	 * device gets the running build's version.
	 */
	private Version version;

	/**
	 * Accessor handed out by getAccountAccessor; it can be replaced through setAccountAccessor.
	 */
	private AccountAccessor accountAccessor;

	private DeviceInformation deviceInformation;

	/**
	 * Set to true only by fullMatcher; entries found by similarMatcher and the generic default
	 * keep false.
	 */
	private boolean adapterPerfectlyMatched = false;
	/**
	 * Device definition.
	 */
	public Device(String manufacture, String model,
				  AccountAccessor accessorFactory,
				  DeviceInformation deviceInformation) {
		super();
		// This constructor leaves version null; the Version overloads chain here and then assign
		// it.
		this.manufacturer = manufacture;
		this.model = model;
		this.accountAccessor = accessorFactory;
		this.deviceInformation = deviceInformation;
	}

	/**
	 * Resolves the running device once, caches it in instance and returns the cached object on
	 * every later call. The lookup goes through fullMatcher, then similarMatcher, then a new
	 * default Device, so the result is never null.
	 */
	public static Device getCurrent() {

		if (instance == null) {
			String manufacturer = android.os.Build.MANUFACTURER;
			String model = android.os.Build.MODEL;
			int sdkVersion = Build.VERSION.SDK_INT;
			// Built from the running build and used both for fullMatcher's comparison and as the
			// default device's version.
			Version ver = new Version(Build.VERSION.RELEASE,
					Build.VERSION.INCREMENTAL);

			// The formatted text is built and not stored or passed anywhere.
			String.format( "device information manufacturer: %s, model: %s, release: %s, incremental: %s ,sdk : %d",
					manufacturer, model, Build.VERSION.RELEASE,
					Build.VERSION.INCREMENTAL, sdkVersion);
			// The object returned is the shared list entry itself, not a copy, so later changes
			// through setters affect the list too.
			instance = fullMatcher(manufacturer, model, ver, sdkVersion);
			if (instance == null) {
				instance = similarMatcher(manufacturer, model);
				if (instance == null) {
					instance = new Device(manufacturer, model, ver,
							BaseDeviceFactory.createDefaultAccessor(),
							new DeviceInformation(COMMA, false));
				}
			}
		}

		return instance;
	}

	/**
	 * Returns the first entry whose manufacturer and model both equal the reported strings
	 * ignoring case, provided sdkVersion is at least MIN_SDK_VERSION. A manufacturer-only entry
	 * has model "" and cannot match a non-empty reported model. If the reported model is "X" on
	 * SDK 10, only an entry with model "x" or "X" under the same manufacturer qualifies; on SDK 5
	 * the method returns null whatever the strings.
	 */
	private static Device fullMatcher(String manufacturer, String model,
			Version ver, int sdkVersion) {
		for (Device device : devices) {
			if (StringUtils.equalsIgnoreCase(manufacturer,
					device.manufacturer)
					&& StringUtils.equalsIgnoreCase(model, device.model)
					&& sdkVersion >= Device.MIN_SDK_VERSION) {
				// Marks the shared list entry, so the flag stays set on it for the process.
				device.setAdapterPerfectlyMatched(true);
				// Both branches return the same entry, so the Version comparison does not change
				// the result.
				if (ver != null && ver.equals(device.getVersion())) {
					return device;
				} else {
					return device;
				}
			}
		}
		return null;
	}

	/**
	 * Second pass: returns the first entry with the same manufacturer, ignoring case, and a blank
	 * model, that is, one made by a manufacturer-only constructor. If a device reports a
	 * manufacturer that has such an entry but a model that is not listed, it gets that
	 * manufacturer's default accessor and DeviceInformation.
	 */
	private static Device similarMatcher(String manufacturer, String model) {
		for (Device device : devices) {
			if (StringUtils.equalsIgnoreCase(manufacturer, device.manufacturer)
					&& StringUtils.isBlank(device.model)) {
				// Overwrites the shared entry's model with the real one, so getModel then reports
				// the device's own model. The entry is no longer blank, and a later similarMatcher
				// scan in the same process would skip it.
				device.model = model;
				return device;
			}
		}
		return null;
	}

	/**
	 * Device matched by manufacturer only.
	 */
	public Device(String manufacture, AccountAccessor accessorFactory,
				  DeviceInformation deviceInformation) {
		// The empty model is what marks a manufacturer-only entry; StringUtils.isBlank in
		// similarMatcher is true for "".
		this(manufacture, "", accessorFactory, deviceInformation);
	}

	public Device(String manufacturer, String model, Version version,
			AccountAccessor accountAccessor, DeviceInformation deviceInformation) {
		this(manufacturer, model, accountAccessor, deviceInformation);
		// Chains to the four-argument constructor first and only then stores the version, which
		// that constructor leaves unset.
		this.version = version;
	}

	public Device(String manufacturer, Version version,
			AccountAccessor accountAccessor, DeviceInformation deviceInformation) {
		// Manufacturer-only entry that also carries a Version.
		this(manufacturer, "", version, accountAccessor, deviceInformation);
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getModel() {
		return model;
	}

	public DeviceInformation getDeviceInformation() {
		return deviceInformation;
	}

	/**
	 * Fills PIM_VERSION_FMT from the current device and the app's version name. Manufacturer "M",
	 * model "X" and version name "3.1" give "PIM_Android2.0_M_X_V3.1_" followed by today's date.
	 */
	public static String getPimVersion(Context context) {
		Device device = Device.getCurrent();
		// A new formatter per call; it formats the date as year.month.day in the JVM's default
		// time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
		return String.format(PIM_VERSION_FMT, device.getManufacturer(), device
				.getModel(), DeviceUtils.getVersionName(context), sdf
				.format(new Date()));
	}

	public  static boolean  leftOK(){
		// True on SDK below 14, or when the current manufacturer equals either of the two vendor
		// strings ignoring case; each getCurrent call returns the cached device.
		return android.os.Build.VERSION.SDK_INT < 14 ||
					 StringUtils.equalsIgnoreCase(getCurrent().getManufacturer(), "lenovo")
					 || StringUtils.equalsIgnoreCase(getCurrent().getManufacturer(), "longcheer");
	}

	public static String getPimConnectVersion(Context context) {
		// Prefixes "2120000" to the version name with every dot removed; version name "3.1.5"
		// yields "2120000315".
		return "2120000"
				+ StringUtils.replace(DeviceUtils.getVersionName(context), ".",
						"");
	}

	public static boolean isSamsung() {
		// Uses endsWithIgnoreCase, so any manufacturer string ending in this text matches, not
		// only an exact one.
		return StringUtils.endsWithIgnoreCase(getCurrent().getManufacturer(),
				"samsung");
	}

	public static boolean isAndroidSdk16() {
		// The same manufacturer-suffix test as isSamsung, combined with SDK_INT of 16 or higher.
		return StringUtils.endsWithIgnoreCase(getCurrent().getManufacturer(),
				"samsung") && Build.VERSION.SDK_INT >= 16;
	}

	public static boolean isSdk16() {
		return Build.VERSION.SDK_INT >= 16;
	}

	public static boolean isAndroidSdk17() {
		return Build.VERSION.SDK_INT >= 16;
	}

	public static boolean isSCHi929() {
		// Unlike the suffix tests, both strings must match exactly, including case.
		return StringUtils.equals(getCurrent().getManufacturer(), "samsung")
				&& StringUtils.equals(getCurrent().getModel(), "SCH-i929");
	}

    public static boolean isNotCreateSms() {
        // True for either of two manufacturer strings, compared ignoring case; the model is not
        // checked.
        return StringUtils.equalsIgnoreCase(getCurrent().getManufacturer(), "Coolpad") ||
                    StringUtils.equalsIgnoreCase(getCurrent().getManufacturer(),  "YuLong");
    }

	public static boolean isSCHi739() {
		// Exact, case-sensitive match on both manufacturer and model.
		return StringUtils.equals(getCurrent().getManufacturer(), "samsung")
				&& StringUtils.equals(getCurrent().getModel(), "SCH-I739");
	}

	public static boolean isPhotoIdErr() {
		return StringUtils.equals(getCurrent().getManufacturer(), "Longcheer")
				&& StringUtils.equals(getCurrent().getModel(), "CHL-S8300");
	}

	public static boolean isDeleteGroupErr() {
		return StringUtils.equals(getCurrent().getManufacturer(), "HTC")
				&& StringUtils.equals(getCurrent().getModel(), "HTC X720d");
	}

	public static boolean isSCHN719() {
		// Java binds && before ||, so this is true for this exact manufacturer and model on any
		// SDK, and also for every device at SDK 17 or above.
		return StringUtils.equals(getCurrent().getManufacturer(), "samsung")
				&& StringUtils.equals(getCurrent().getModel(), "SCH-N719")
				|| Build.VERSION.SDK_INT >= 17;
	}

	public static boolean isSCHI959() {
		// All three conditions are required: exact manufacturer, exact model, and SDK 17 or
		// higher.
		return StringUtils.equals(getCurrent().getManufacturer(), "samsung")
				&& StringUtils.equals(getCurrent().getModel(), "SCH-I959")
				&& Build.VERSION.SDK_INT >= 17;
	}

	public static boolean isSCHI869() {
		// Only the model is checked, as a case-insensitive suffix, together with SDK 16 or higher.
		return StringUtils.endsWithIgnoreCase(getCurrent().getModel(),
				"SCH-I869") && Build.VERSION.SDK_INT >= 16;
	}

	public static boolean isHTC() {
		// && binds tighter, so this is true when the manufacturer ends in "htc" ignoring case, or
		// for the one exact manufacturer-and-model pair in the second clause.
		return StringUtils.endsWithIgnoreCase(getCurrent().getManufacturer(),
				"htc")
				|| StringUtils.equals(getCurrent().getManufacturer(), "YuLong")
				&& StringUtils.equals(getCurrent().getModel(), "9960");
	}

	public static boolean isLENOVO() {
		// Case-sensitive, so it matches only this exact capitalisation of manufacturer and model.
		return StringUtils.equals(getCurrent().getManufacturer(), "LENOVO")
				&& StringUtils.equals(getCurrent().getModel(),
						"LNV-Lenovo A600e");
	}

	public static boolean isLENOVO2() {
		// Manufacturer compared ignoring case, with SDK 14 or higher; the model does not matter.
		return StringUtils.equalsIgnoreCase(getCurrent().getManufacturer(),
				"lenovo") && Build.VERSION.SDK_INT >= 14;
	}

	public static boolean isLENOVOA820e() {
		return StringUtils.equals(getCurrent().getManufacturer(), "LENOVO")
				&& StringUtils.equals(getCurrent().getModel(), "Lenovo A820e");
	}

	public static boolean isLENOVOA370e() {
        // Exact, case-sensitive match on both strings.
        return StringUtils.equals(getCurrent().getManufacturer(), "LENOVO")
                       && StringUtils.equals(getCurrent().getModel(), "LNV-Lenovo A370e");
    }

	public static boolean isNotDisplayName (){

        // Tests the model alone against three exact strings; the manufacturer is not consulted.
        return StringUtils.equals(getCurrent().getModel(), "ZTE-C R750")
                    || StringUtils.equals(getCurrent().getModel(), "ZTE-C N600")
                    || StringUtils.equals(getCurrent().getModel(), "ZTE-C X920");

	}

	public static boolean isSmallScrn(){

        // && binds before ||: the first clause needs only the model suffix, ignoring case, while
        // the second needs both the exact model and the exact manufacturer.
        return StringUtils.endsWithIgnoreCase(getCurrent().getModel(),"SCH-I639")
                        || StringUtils.equals(getCurrent().getModel(), "S800")
					   		&& StringUtils.equals(getCurrent().getManufacturer(), "华录");


	}

	public static boolean batchSize(){

        // True only for one exact model string; the manufacturer is not checked.
        return StringUtils.equals(getCurrent().getModel(),"EBEST E68");
	}
	public AccountAccessor getAccountAccessor() {
		return accountAccessor;
	}

	public void setAccountAccessor(AccountAccessor accountAccessor) {
		// Replaces this object's accessor; getAccountAccessor(Account) uses this setter on the
		// cached current device.
		this.accountAccessor = accountAccessor;
	}

	/**
	 * On the Tianyu K-Touch E619 the current device's accessor is replaced by
	 * one that writes the given account's name and type.
	 */
	public AccountAccessor getAccountAccessor(Account account) {
		// The check and the replacement act on the cached singleton, but the return reads this
		// object's field. Called on the singleton, it returns the freshly built accessor; on any
		// other Device, it returns that Device's own accessor. Each call on a matching device
		// builds a new accessor.
		Device device = Device.getCurrent();
		if (isTianyuE619(device)) {
			// The builder registers two writers, so the accessor writes the given account's name
			// and type under those two column keys.
			device
					.setAccountAccessor((new BaseDeviceFactory.DefaultAccountAccessor())
							.builder().withWriter("account_name",
									account.getName()).withWriter(
									"account_type", account.getType()).build());
		}
		return accountAccessor;
	}

	private boolean isTianyuE619(Device device) {
		// Exact, case-sensitive comparison of both strings against the listed
		// "unknown"-manufacturer entry.
		return StringUtils.equals(device.getManufacturer(), "unknown")
				&& StringUtils.equals(device.getModel(), "K-Touch E619");
	}

	public static String notSelectUIMContact() {
		// Empty by default, so callers can append the result to an existing selection
		// unconditionally.
		String selection = "";
		if (StringUtils.equals(Device.getCurrent().getModel(), "K-Touch E700")) {
			// The leading " AND " means the text is meant to follow an existing selection
			// condition, never to stand alone as a whole clause.
			selection = " AND  aggregation_mode != 2 ";
		}
		return selection;
	}

	public Version getVersion() {
		// Null for entries built without a Version.
		return version;
	}

	public void setAdapterPerfectlyMatched(boolean adapterPerfectlyMatched) {
		// Called by fullMatcher with true; nothing shown here sets it back to false.
		this.adapterPerfectlyMatched = adapterPerfectlyMatched;
	}

	public boolean isAdapterPerfectlyMatched() {
		return adapterPerfectlyMatched;
	}


}
