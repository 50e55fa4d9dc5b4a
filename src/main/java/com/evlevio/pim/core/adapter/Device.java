/*
 * Builds a static table of handset rows, each pairing a manufacturer string, a model string and
 * sometimes a release/incremental build with an AccountAccessor and a DeviceInformation record.
 * getCurrent resolves the running handset against that table once and caches the result in a
 * static field. It tries an exact manufacturer-and-model match first, preferring a row whose
 * Version also equals the build, then that manufacturer's blank-model default row, then a generic
 * fallback device. Many static helpers read the cached row to test manufacturer and model strings,
 * build version and agent strings, open vendor permission screens, or build web view intents whose
 * URLs carry session values.
 */
package com.evlevio.pim.core.adapter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import com.evlevio.pim.activity.setting.WebViewActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.IConstant;
import com.evlevio.pim.core.adapter.devices.BaseDeviceFactory;
import com.evlevio.pim.core.adapter.devices.CoolpadFactory;
import com.evlevio.pim.core.adapter.devices.EPhoneFactory;
import com.evlevio.pim.core.adapter.devices.HTCFactory;
import com.evlevio.pim.core.adapter.devices.HaierFactory;
import com.evlevio.pim.core.adapter.devices.HisenseFactory;
import com.evlevio.pim.core.adapter.devices.HuaweiFactory;
import com.evlevio.pim.core.adapter.devices.KTouchFactory;
import com.evlevio.pim.core.adapter.devices.LGFactory;
import com.evlevio.pim.core.adapter.devices.LenovoFactory;
import com.evlevio.pim.core.adapter.devices.MotorolaFactory;
import com.evlevio.pim.core.adapter.devices.OtherManufacturerFactory;
import com.evlevio.pim.core.adapter.devices.SamsungFactory;
import com.evlevio.pim.core.adapter.devices.SharpFactory;
import com.evlevio.pim.core.adapter.devices.ZTEFactory;
import com.evlevio.pim.core.model.PlatformConfig;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.utils.BlowFish;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.Md5Encoder;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.meituan.android.walle.WalleChannelReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Each instance is one handset-table row, or the generic device that getCurrent builds when no row
 * fits. The static members own the table and the resolved current row, and many static helpers
 * call getCurrent before reading manufacturer or model.
 */
public class Device {

    /**
     * Lowest Build.VERSION.SDK_INT that fullMatcher accepts. On a lower level no row matches by
     * name, and getCurrent drops through to the blank-model default or the fallback, since
     * similarMatcher has no level test.
     */
    public static final int MIN_SDK_VERSION = 6;

    /**
     * Not final, so it can be reassigned at run time. gotoMeizuPermission passes the same literal
     * directly instead of reading this field.
     */
    public static String PIM_PACKAGE_NAME = "com.evlevio.pim";

    private String manufacturer;
    /**
     * Compared ignoring case with Build.MODEL, as manufacturer is with Build.MANUFACTURER. model
     * is "" for each manufacturer's default row, and similarMatcher overwrites it with the real
     * model when such a row is chosen.
     */
    private String model;

    /**
     * Null for rows built without a Version. Version.equals rejects null, so such rows can only be
     * chosen as the first name match in fullMatcher, never by exact build.
     */
    private Version version;
    private DeviceInformation deviceInformation;
    /**
     * Replaceable through setAccountAccessor and getAccountAccessor(Account), so a row's accessor
     * can change after the table is built.
     */
    private AccountAccessor accountAccessor;
    /**
     * Set lazily by getCurrent and never cleared, so handset resolution runs once per process and
     * every static helper sees the same row object.
     */
    private static Device instance;
    /**
     * Filled once by the static initializer and scanned in insertion order by both matchers. An
     * earlier row wins over a later one with the same names, so the order of the additions below
     * is part of the matching rules.
     */
    private static List<Device> devices;
    /**
     * Set to true by fullMatcher on every row whose names match, whether or not that row is
     * returned. It stays false on the generic fallback device and on a blank-model row picked by
     * similarMatcher.
     */
    private boolean adapterPerfectlyMatched;

    private static final Log logger = Log.build(Device.class);

    /**
     * The two separator characters a row can carry in DeviceInformation.multiMessageDelimiter; the
     * generic fallback in getCurrent uses COMMA.
     */
    private static final char COMMA = ',';
    private static final char SEMI_COLON = ';';

    /**
     * Written to DeviceInformation.network by every constructor that takes no network argument.
     * Rows that need something else pass a string such as "simnum" or "sub_id" instead.
     */
    public static final String DEFAULT_CALLLOG_NETWORK = "-1";

    /**
     * SIM contact content URI used by every DeviceInformation constructor that takes no Uri,
     * including the one the generic fallback in getCurrent uses.
     */
    private static final Uri DEFAULT_UIM_URI = Uri.parse("content://icc/adn");

    /**
     * Alternative SIM contact content URIs. Which one applies is fixed per row in the table below
     * and read by callers through DeviceInformation.uimContentUri.
     */
    private static final Uri UIM_URI_1 = Uri.parse("content://icc/adn_sub1");

    private static final Uri UIM_URI_2 = Uri.parse("content://icc/uim_adn");

    private static final Uri UIM_URI_3 = Uri.parse("content://icc/phonebook");
    
    private static final Uri UIM_URI_4 = Uri.parse("content://iccmsim/adn");
    
    private static final Uri UIM_URI_5 = Uri.parse("content://icc/slot1/phonebook");

    static {
        // Rows are grouped by the comments, but matching uses only the strings in each row. Each
        // group's first row is built without a model so that similarMatcher can fall back to it.
        // Those default rows have manufacturer strings that differ from one another even ignoring
        // case, so at most one of them can match a handset.
        devices = new ArrayList<Device>();
        // HTC
        devices.add(new Device("HTC", HTCFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        // The (char, Uri) constructor used here sets network to DEFAULT_CALLLOG_NETWORK and
        // mustCTWAP to false. Rows like this differ from the group default only in the SIM contact
        // URI.
        devices.add(new Device("HTC", "HTC T328d", HTCFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON, UIM_URI_3)));
        devices.add(new Device("HTC", "HTC X720d", HTCFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON, UIM_URI_3)));
        // The lower-case manufacturer still matches an upper-case Build.MANUFACTURER, because both
        // matchers compare ignoring case. The row keeps its own spelling for getManufacturer.
        devices.add(new Device("htc", "HTC T528d", HTCFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON,
                UIM_URI_3)));
        // Rows whose manufacturer and model are both "unknown" are told apart only by Version. A
        // handset reporting those names gets the row whose release and incremental both equal its
        // build, and otherwise the first such row, this one.
        devices.add(new Device("unknown", "unknown", 
                new Version("4.1.2", "eng.b0uildteam.20130528.013447"), 
                HTCFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON,
                        UIM_URI_3)));
        
        // Only the incremental string tells this row from its neighbours. It also omits a Uri, so
        // its uimContentUri is DEFAULT_UIM_URI while the neighbouring rows carry UIM_URI_3.
        devices.add(new Device("unknown", "unknown", 
                new Version("4.2.2", "eng.buildteam.20130425.105858"), 
                HTCFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("unknown", "unknown", 
                new Version("4.2.2", "eng.buildteam.20130515.144640"), 
                HTCFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, UIM_URI_3)));
        
        devices.add(new Device("unknown", "unknown", 
                new Version("4.2.2", "eng.buildteam.20130607.141428"), 
                HTCFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, UIM_URI_3)));
        
        devices.add(new Device("unknown", "unknown", 
                new Version("4.3", "eng.buildteam.20130809.154708"), 
                HTCFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, UIM_URI_3)));
        
        devices.add(new Device("unknown", "unknown", 
                new Version("4.3", "eng.buildteam.20130924.020005"), 
                HTCFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, UIM_URI_3)));
        
        // A named model with a Version: fullMatcher returns it at once for a build with exactly
        // this release and incremental. For any other build of the same names it is still chosen
        // if it is the first row with those names.
        devices.add(new Device("HTC", "HTC 709d", 
                new Version("4.1.2", "eng.buildteam.20130816.043211"), 
                HTCFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, UIM_URI_3)));
        
        devices.add(new Device("unknown", "unknown", 
                new Version("4.2.2", "eng.buildteam.20130909.225718"), 
                HTCFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, UIM_URI_3)));
        
        devices.add(new Device("HTC", "HTC 609d", 
                new Version("4.1.2", "212027.2"), 
                HTCFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, UIM_URI_3)));
        
        devices.add(new Device("HTC", "HTC 327d", 
                new Version("4.1.2", "142681.9"), 
                HTCFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, UIM_URI_3)));
        
        devices.add(new Device("unknown", "unknown", 
                new Version("4.4", "285829.0"), 
                HTCFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, UIM_URI_3)));
        
        devices.add(new Device("HTC", "HTC 802d", 
                new Version("4.1.2", "186762.4"), 
                HTCFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, UIM_URI_3)));
        
        // This row and the next use another accessor factory method and DEFAULT_UIM_URI, so their
        // contact handling differs from the rest of the group.
        devices.add(new Device("htc", "HTC D316d", 
                new Version("4.3", "0.01.1401.002"), 
                HTCFactory.createHTCD316d(), new DeviceInformation(SEMI_COLON, DEFAULT_UIM_URI)));
        
        devices.add(new Device("htc", "HTC D516d", 
                new Version("4.3", "0.02.1401.001"), 
                HTCFactory.createHTCD316d(), new DeviceInformation(SEMI_COLON, DEFAULT_UIM_URI)));
        
        devices.add(new Device("unknown", "unknown", 
                new Version("4.4.2", "eng.buildteam.20140222.104926"), 
                HTCFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, UIM_URI_3)));
        
        // A later row has the same manufacturer and model with another Version. A handset whose
        // build equals neither gets this earlier row, because fullMatcher keeps the first name
        // match.
        devices.add(new Device("HTC", "HTC M8d", 
                new Version("4.4.2", "eng.buildteam.20140222.104926"), 
                HTCFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, UIM_URI_5)));
        
        // The SIM URI is fixed per row rather than chosen by release; these later rows name
        // UIM_URI_5.
        devices.add(new Device("HTC", "HTC D816v", 
                new Version("4.4.2", "346885.12"), 
                HTCFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, UIM_URI_5)));
        
        devices.add(new Device("HTC", "HTC M8Sd", 
                new Version("4.4.2", "eng.buildteam.20140523.015906"), 
                HTCFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, UIM_URI_5)));
        
        devices.add(new Device("HTC", "HTC D826d", 
                new Version("5.0.1", "eng.buildteam.20141202.084019"), 
                HTCFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, UIM_URI_5)));
                
        devices.add(new Device("HTC", "HTC M8d", 
                new Version("5.0.1", "eng.buildteam.20141204.041243"), 
                HTCFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, UIM_URI_5)));
        
        // ZTE
        devices.add(new Device("ZTE", ZTEFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        // Each row calls its factory method afresh and builds its own DeviceInformation object, so
        // editing one row's public DeviceInformation fields leaves the other rows alone.
        devices.add(new Device("ZTE", "ZTE N880E", ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        // The only row of this group that names a SIM URI other than DEFAULT_UIM_URI.
        devices.add(new Device("ZTE", "ZTE V6700", ZTEFactory.createZTE2(), new DeviceInformation(SEMI_COLON,
                UIM_URI_1)));
        devices.add(new Device("ZTE", "ZXY-ZTE_V6700", ZTEFactory.createZTE2(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE N878", ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE N881E", ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE-C X920", ZTEFactory.createZTE2(), new DeviceInformation(SEMI_COLON)));
        // The manufacturer string differs from the group's, so this row matches only when
        // Build.MANUFACTURER equals it ignoring case. The grouping comment above plays no part in
        // matching.
        devices.add(new Device("alps", "ZTE N983", ZTEFactory.createZTE3(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("zte", "ZTE-C X500", ZTEFactory.createZTE2(), new DeviceInformation(SEMI_COLON)));
        // The same names appear again later in this group, also without a Version. fullMatcher
        // therefore returns this earlier row for every handset reporting them, while flagging both
        // rows as perfectly matched.
        devices.add(new Device("ZTE", "ZTE N881F", ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        // The incremental string is compared in full through StringUtils.equals. A build whose
        // incremental differs at all falls back to the first row with these names, which is this
        // one.
        devices.add(new Device("ZTE", "ZTE N807", new Version("4.0.4", "eng..20130604.053409"), 
                ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE N798+", new Version("4.0.4", "eng.root.20130517.091424"), 
                ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE N919", new Version("4.1.2", "eng..20130524.041144"), 
                ZTEFactory.createZTE4(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE P812H03", new Version("4.3.0", "eng.root.20131106.111716"), 
                ZTEFactory.createZTE4(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE-C N880E", ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE N882E", ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE N881D", ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE N970", ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE N880F", ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE N880G", ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE N881F", ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE N909", ZTEFactory.createZTE4(), new DeviceInformation(SEMI_COLON)));
        // Names are compared whole, not by prefix, so this row and the row for the same model with
        // a trailing "+" never match each other's handsets.
        devices.add(new Device("ZTE", "ZTE N798", 
                new Version("4.0.4", "20130305.062252.6544"), ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE N986", 
                new Version("4.2.1", "eng.root.1364329519"), ZTEFactory.createZTE5(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE N5", 
                new Version("4.1.2", "eng.root.20130327.112544"), ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        // A row with the same names and no Version comes earlier in the group. A build equal to
        // this Version returns this row at once, while any other build returns the earlier row,
        // which fullMatcher remembered first.
        devices.add(new Device("ZTE", "ZTE N880F", 
                new Version("4.0.4", "eng.builder3.20130529.095714"), ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE N919D", 
                new Version("4.0.4", "eng..20130626.015516"), ZTEFactory.createZTE4(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE N900", 
                new Version("4.1.2", "eng..20130621.061908"), ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE N799D", 
                new Version("4.1.2", "eng.root.20130731.211028"), ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE N5S", 
                new Version("4.2.1", "eng.builder1.20130806.173503"), ZTEFactory.createZTE5(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE N5L", 
                new Version("4.1.2", "20130905.232908.19448"), ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE N795", 
                new Version("2.3.6", "20130709.203821.14609"), ZTEFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE Q701C", 
                new Version("4.3", "eng..20131121.013748"), ZTEFactory.createZTE4(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE Q801C", 
                new Version("4.3", "eng..20131224.011244"), ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE M901C", 
                new Version("4.2.2", "eng.root.1387917014"), ZTEFactory.createZTE3(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE G717C", 
                new Version("4.2.2", "eng.builder2.20140109.204229"), ZTEFactory.createZTE3(), new DeviceInformation(SEMI_COLON)));
        // No Version here, so any build reporting these names gets this row unless an earlier row
        // has the same names.
        devices.add(new Device("ZTE", "ZTE Q801L", 
                ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE Q705C", 
                new Version("4.3", "eng..20140128.130512"), ZTEFactory.createZTE4(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE G718C", 
                new Version("4.4.2", "eng..20140513.014719"), ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE A880", 
                new Version("4.4.4", "eng.public.20140808"), ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE Q802C", 
                new Version("4.4.4", "eng..20140808"), ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE G719C", 
                new Version("4.4.4", "eng.root.20141025"), ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE B880", 
                new Version("5.0", "1426625278"), ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "MT6753", 
                new Version("5.1", "1426625278"), ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("ZTE", "ZTE C880", 
                new Version("5.1", "1441706251"), ZTEFactory.createZTEN880E(), new DeviceInformation(SEMI_COLON)));
        
        // Motorola
        devices.add(new Device("motorola", MotorolaFactory.createDefaultAccessor(), new DeviceInformation(COMMA)));
        // Its capitalisation differs from the group default's manufacturer, which has no effect on
        // matching because both matchers compare ignoring case.
        devices.add(new Device("Motorola", "Motorola MOT-XT681", MotorolaFactory.createDefaultAccessor(),
                new DeviceInformation(COMMA)));
        // The three-argument DeviceInformation constructor stores the given network string and
        // mustCTWAP false, and keeps DEFAULT_UIM_URI.
        devices.add(new Device("motorola", "XT800", MotorolaFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "network", false)));
        devices.add(new Device("motorola", "XT882", MotorolaFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "network", false)));
        // (COMMA, false) gives exactly what the one-argument constructor would: network
        // DEFAULT_CALLLOG_NETWORK, mustCTWAP false and DEFAULT_UIM_URI.
        devices.add(new Device("Motorola", "Motorola MOT-XT553", MotorolaFactory.createDefaultAccessor(),
                new DeviceInformation(COMMA, false)));
        // The manufacturer is "unknown", so this row matches only handsets reporting that word
        // together with this model, not the group's manufacturer.
        devices.add(new Device("unknown", "MOT-XT785", MotorolaFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA)));
        devices.add(new Device("Motorola", "MOT-XT788", MotorolaFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA)));

        // LG
        devices.add(new Device("LGE", LGFactory.createDefaultAccessor(), new DeviceInformation(COMMA)));
        // UIM_URI_4 comes in through the (char, Uri) constructor, so network and mustCTWAP keep
        // their defaults.
        devices.add(new Device("LGE", "LG-D729", 
                new Version("4.4.2", "D72907c-CTE-CN.1397181818"), LGFactory.createLGED859(),
                new DeviceInformation(COMMA, UIM_URI_4)));
        
        devices.add(new Device("LGE", "LG-D859", 
                new Version("4.4.2", "D859_LAP8974KMR1R140410_LA20.1397303233"), LGFactory.createLGED859(),
                new DeviceInformation(COMMA, UIM_URI_4)));
        
        // Same names as the row above with a different Version. A build that matches neither
        // Version gets the row above.
        devices.add(new Device("LGE", "LG-D859", 
                new Version("5.0.1", "1507009283b83"), LGFactory.createLGED859(),
                new DeviceInformation(COMMA, UIM_URI_4)));
        
        // Sharp
        devices.add(new Device("SHARP", SharpFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        // "unknown" rows all carry a model, so none of them is a blank-model default and
        // similarMatcher never returns them. They are reached only by an exact name match.
        devices.add(new Device("unknown", "SH320T", SharpFactory.createSHARP320T(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("SHARP", "SH831T", SharpFactory.createSHARP831T(), new DeviceInformation(SEMI_COLON)));
        // This row and the next call the same factory method and differ only in model name.
        devices.add(new Device("Sharp", "SH330T", SharpFactory.createSHARP330T(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Sharp", "SH630T", SharpFactory.createSHARP330T(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("FIH", "SHP-SH630T", SharpFactory.createSH630T(), new DeviceInformation(SEMI_COLON)));

        // Samsung
        devices.add(new Device("samsung", SamsungFactory.createDefaultAccessor(), new DeviceInformation(COMMA)));
        devices.add(new Device("Samsung", "SCH-i509", SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA)));
        devices.add(new Device("Samsung", "SCH-i579", SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA)));
        // Many rows in this group pass "simnum" as the network string with mustCTWAP false. Rows
        // that omit it keep DEFAULT_CALLLOG_NETWORK.
        devices.add(new Device("samsung", "SCH-i589", SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SCH-W999", SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SCH-i909", SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SCH-i919", SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SCH-i929", SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SCH-i809", SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SCH-I779", SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        // Unlike most of its neighbours, this row uses the one-argument DeviceInformation, so its
        // network stays DEFAULT_CALLLOG_NETWORK.
        devices.add(new Device("samsung", "SCH-I829", SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA)));
        // Two rows with these names follow one another, each for one incremental. A build matching
        // neither gets this first one.
        devices.add(new Device("samsung", "SCH-W789", 
                new Version("4.1.2", "W789KEAMC3"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SCH-W789", 
                new Version("4.1.2", "W789KEEAME5"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SCH-I959", 
                new Version("4.2.2", "I959KEEAMCA"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SCH-P729", 
                new Version("4.2.2", "P729KEUAMDE"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SM-G3819", 
                new Version("4.1.2", "G3819KEEAMF2"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SM-G3509", 
                new Version("4.1.2", "G3509KEEAMF2"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SM-W2014", 
                new Version("4.2.2", "W2014KEEAH1"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SM-G3819D", 
                new Version("4.1.2", "G3819DKEEAMH7"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SCH-N719U", 
                new Version("4.1.2", "N719UKEUAMI2"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SCH-I879U", 
                new Version("4.1.2", "I879UKEAMH3"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SCH-I629", 
                new Version("2.3.6", "I629KEEAMI3"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA)));
        devices.add(new Device("samsung", "SM-G7109", 
                new Version("4.3", "G7109KEEBMJ1"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SCH-I879E", 
                new Version("4.1.2", "I879EKEEAMK1"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SCH-I939", 
                new Version("4.3", "I939KEUFMK2"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SM-G3509I", 
                new Version("4.3", "G3509IKEEAMJ3"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SCH-I939D", 
                new Version("4.3", "I939DKEUBMK5"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SM-G3509I", 
                new Version("4.3", "G3509IKEEAMK3"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SCH-P709E", 
                new Version("4.3", "P709EKEEAMK1"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SCH-I939I", 
                new Version("4.3", "I939IKEEAMK1"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SCH-I679", 
                new Version("4.3", "I679KEEAMK4"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        devices.add(new Device("samsung", "SM-N9009V", 
                new Version("4.3", "N9009VKEEANA6"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-N9009", 
                new Version("4.4.2", "N9009KEEENB3"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-N7509V", 
                new Version("4.3", "N7509VKEEANB2"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        // These names appear earlier with another Version. A build equal to neither Version gets
        // the earlier row.
        devices.add(new Device("samsung", "SCH-I959", 
                new Version("4.4.2", "I959KEEGNC2"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-G3559", 
                new Version("4.4.2", "G3559KEEANC4"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-T2519", 
                new Version("4.3", "T2519KEESNC2"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-G3589W", 
                new Version("4.4.2", "FA44_G3589WKEEANC1"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-G3589W", 
                new Version("4.4.2", "G3589WKEE0AND5"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-G8509V", 
                new Version("4.4.3", "G3589WKEE0AND5"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-G906K", 
                new Version("4.4.2", "G906KKTE0ANEI"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-N9109W", 
                new Version("4.4.4", "N9109WKEE0ANG5"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-G5309W", 
                new Version("4.4.3", "G5309WKEESNF2"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-G3139D", 
                new Version("4.3", "G3139DKEEANG1"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-G3609", 
                new Version("4.4.4", "G3609KEE0ANG5a"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-W2015", 
                new Version("4.4.4", "W2015KEE0ANH1"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-G3609", 
                new Version("4.4.4", "G3609KEE0ANH1"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-A5009", 
                new Version("4.4.4", "A5009KEE0ANH2a"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-A3009", 
                new Version("4.4.4", "A3009KEESNH7"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-G7509", 
                new Version("4.4.4", "G7509KEE0ANI1"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-G5109", 
                new Version("4.4.4", "G5109KEE0SNI4"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-A7009", 
                new Version("4.4.4", "A7009KEE0ANJ6"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-G9009D", 
                new Version("5.0", "G9009DKEE1BNK2"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-G9009W", 
                new Version("5.0", "G9009WKEE1BNL1"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-E7009", 
                new Version("5.0", "E7009KEE0ANL1"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-J7009", 
                new Version("5.0.2", "J7009KEE0AOD2"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-W2016", 
                new Version("5.1.1", "W2016KEE0AOH2"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-J7109", 
                new Version("5.1.1", "J7109KEU0APB5"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        devices.add(new Device("samsung", "SM-G9209", 
                new Version("6.0.1", "G9209KEU2DOL4"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                COMMA, "simnum", false)));
        
        // The only row in this group with SEMI_COLON rather than COMMA as its delimiter.
        // isSumsungJ3119 tests the same model suffix.
        devices.add(new Device("samsung", "SM-J3119", 
                new Version("5.1.1", "J3119KEU0APD2S"), SamsungFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON, "simnum", false)));

        // YuLong
        devices.add(new Device("YuLong", CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "9900", CoolpadFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("YuLong", "N950", CoolpadFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON)));
        // No row has this manufacturer with a blank model, and another group uses the same
        // manufacturer string. Handsets with this manufacturer and an unlisted model therefore
        // skip similarMatcher's default and get the generic fallback.
        devices.add(new Device("SIMCOM", "Coolpad 5820", CoolpadFactory.createCoolpad5820(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad 5010", CoolpadFactory.createCoolpad5010(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("Coolpad", "YL-Coolpad 5210S", CoolpadFactory.createDefaultAccessor(),
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad 5930", CoolpadFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("YuLong", "YL-Coolpad 5930", CoolpadFactory.createDefaultAccessor(),
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad 5890", CoolpadFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("YuLong", "YL-Coolpad 5890", CoolpadFactory.createDefaultAccessor(),
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad 9070", CoolpadFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad 5950", CoolpadFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON)));
        // From here many rows pin one build. The incremental strings are matched only after both
        // names match, so the same incremental on two different models never causes a wrong pick.
        devices.add(new Device("YuLong", "Coolpad 5891", new Version("4.1.2", "4.1.001.130430.5891"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad 9150", new Version("4.1.2", "4.1.001.P1.130313.9150"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad 5600", new Version("4.1.2", "4.1.023.P0.130325.5600"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad 9970", new Version("4.2.2", "4.2.025.P0.130621.9970"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        // Same names as the row above; the two incremental strings alone decide which of them
        // fullMatcher returns.
        devices.add(new Device("YuLong", "Coolpad 9970", new Version("4.2.2", "4.2.056.P2.130811.9970"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Coolpad", "Coolpad 5216D", new Version("4.1.2", "4.1.011.P1.130725.5216D"), 
                CoolpadFactory.createCoolpad5216D(), new DeviceInformation(SEMI_COLON)));
        // Passes "moduleType" as the network string with mustCTWAP false.
        devices.add(new Device("YuLong", "5870", CoolpadFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON, "moduleType", false)));
        devices.add(new Device("YuLong", "5866", CoolpadFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON, "moduleType", false)));
        devices.add(new Device("YuLong", "5216", CoolpadFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("YuLong", "N916", CoolpadFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("YuLong", "5910", CoolpadFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("YuLong", "9120", CoolpadFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("YuLong", "9960", CoolpadFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad 9250L", new Version("4.1.2", "4.1.023.P1.130828.925L"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Coolpad", "Coolpad 5218S", new Version("4.1.2", "eng.root.20130816.180304"), 
                CoolpadFactory.createCoolpad5216D(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Coolpad", "Coolpad 5219", new Version("4.1.2", "4.1.001.P1.130918.5219"), 
                CoolpadFactory.createCoolpad5216D(), new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("YuLong", "Coolpad 5951", new Version("4.1.2", "4.1.002.131010.5951"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad 5891S", new Version("4.1.2", "4.1.001.131006.5891S"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad 5892", new Version("4.3", "4.3.005.P1.131111.5892"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad 9190L", new Version("4.3", "4.3.008.P0.131118.9190L"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Coolpad", "Coolpad 5219_C00", new Version("4.3", "4.3.001.P1.131209.5219_C00"), 
                CoolpadFactory.createCoolpad5216D(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad 5952", new Version("4.3", "4.3.010.131220.5952"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad 5891Q", new Version("4.1.2", "4.1.007.P0.140106.5891Q"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad 9970L", new Version("4.4.2", "4.4.005.P2.140123.9970L"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Coolpad", "Coolpad 5217", new Version("4.3", "005"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad T1", new Version("4.4.2", "4.4.004.140524.T1"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad Y1", new Version("4.4.2", "4.4.015.140720.Y1"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad V1-C", new Version("4.4.2", "4.4.012.P0.140725.9971"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad T1-NC", new Version("4.4.2", "4.4.012.P0.140725.9971"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad CPY80-C", new Version("4.4.4", "4.4.001.P0.141029.CPY80-C"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Coolpad", "Coolpad 5313S", new Version("4.4.4", "eng.root.20141118"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad 5956", new Version("4.4.2", "4.4.001.P0.141117.5956"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad Y80-C", new Version("4.4.2", "4.4.004.141110.Y80-C"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad Y80D", new Version("4.4.4", "4.4.001.P0.141127.Y80D"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        // Shares its Version with a different model's row. Version equality is checked only after
        // both names match, so the shared value does not link the two rows.
        devices.add(new Device("YuLong", "Coolpad 8691-C01", new Version("4.4.4", "4.4.001.P0.141127.Y80D"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad V1S-C", new Version("4.4.4", "4.4.001.P0.141215.V1S-C"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "YL-Coolpad Y80D", new Version("4.4.4", "4.4.001.P0.141127.Y80D"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad 5956", new Version("4.4.4", "4.4.009.P0.141219.5956"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad T2", new Version("5.0.2", "5.0.001.P0.150216.T2"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad T2_C01", new Version("5.0.2", "5.0.001.P0.150216.T2_C01"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad T2_C01", new Version("4.4.4", "4.4.005.P0.150314.T2_C01"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("YuLong", "Coolpad 5263", new Version("4.4.4", "4.4.009.P0.141219.5956"), 
                CoolpadFactory.createCoolpad5216D(), new DeviceInformation(SEMI_COLON)));
        // "Yulong" and "YuLong" are equal ignoring case, so handsets reporting either spelling can
        // fall back to the group's default row.
        devices.add(new Device("Yulong", "Coolpad 5261", new Version("4.4.4", "eng.root.20150409.170433"), 
                CoolpadFactory.createCoolpad5216D(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Yulong", "Coolpad S6-NC1", new Version("4.4.4", "4.4.031.P1.150528.S6-NC1"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Yulong", "ivvi SK1-02", new Version("4.4.4", "4.4.031.P1.150528.SK1-02"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Yulong", "Coolpad Y82-520", new Version("4.4.4", "4.4.001.P0.150612.CPY82_520"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Yulong", "Coolpad Y82-900", new Version("4.4.4", "4.4.003.150718.Y82_900"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        // No blank-model row exists for this manufacturer. Another model from it gets the generic
        // fallback device, not this row.
        devices.add(new Device("dazen", "Y71-511", new Version("5.1", "5.1.001.P0.150731.Y71-511"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Yulong", "Coolpad 5721", new Version("4.4.4", "eng.root.20150727.210241"), 
                CoolpadFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Coolpad", "Coolpad 5366", new Version("5.1", "5.1.001.P0.151021.5366-XW"), 
                CoolpadFactory.createCoolpad5366(), new DeviceInformation(SEMI_COLON)));

        // Hisense
        devices.add(new Device("Hisense", HisenseFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON,
                false)));
        // In the (char, boolean) constructor the boolean becomes mustCTWAP. Here it is true, with
        // network DEFAULT_CALLLOG_NETWORK and DEFAULT_UIM_URI.
        devices.add(new Device("Hisense", "E86", HisenseFactory.createHisense4(), new DeviceInformation(SEMI_COLON,
                true)));
        devices.add(new Device("Hisense", "E68", HisenseFactory.createHisense4(), new DeviceInformation(SEMI_COLON,
                true)));
        devices.add(new Device("Hisense", "HS-ET919", HisenseFactory.createHisense4(), new DeviceInformation(
                SEMI_COLON, true)));
        // An "unknown" manufacturer row that also supplies UIM_URI_2 through the (char, Uri)
        // constructor.
        devices.add(new Device("unknown", "E89", HisenseFactory.createHisense4(), new DeviceInformation(SEMI_COLON,
                UIM_URI_2)));
        devices.add(new Device("Hisense", "HS-E860", HisenseFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON, false)));
        devices.add(new Device("Hisense", "HS-E910", HisenseFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON, false)));
        devices.add(new Device("Hisense", "HS-EG900", HisenseFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON, false)));
        // Passing no boolean gives the same mustCTWAP false that its neighbours pass explicitly.
        devices.add(new Device("Hisense", "HS-E920", HisenseFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("Hisense", "HS-EG870", HisenseFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON, false)));
        devices.add(new Device("Hisense", "HS-EG906", HisenseFactory.createHisense3(), new DeviceInformation(SEMI_COLON,
                false)));
        devices.add(new Device("Hisense", "HS-E909", HisenseFactory.createHisense3(), new DeviceInformation(SEMI_COLON,
                false)));
        devices.add(new Device("Hisense", "HS-EG909", HisenseFactory.createHisense3(), new DeviceInformation(SEMI_COLON,
                false)));
        devices.add(new Device("Hisense", "HS-EG950", HisenseFactory.createHisense3(), new DeviceInformation(SEMI_COLON,
                false)));

        devices.add(new Device("unknown", "E839", HisenseFactory.createHisense4(), new DeviceInformation(SEMI_COLON,
                UIM_URI_2)));
        devices.add(new Device("Hisense", "HS-E956", HisenseFactory.createHisense3(), new DeviceInformation(SEMI_COLON,
                false)));
        devices.add(new Device("Hisense", "HS-E956Q", HisenseFactory.createHisense3(), new DeviceInformation(SEMI_COLON,
                false)));
        
        devices.add(new Device("Hisense", "HS-EG958",  
                new Version("4.1.2", "eng.root.20130424.202455"), HisenseFactory.createHisense3(), 
                new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("Hisense", "HS-EG970", new Version("4.1.2", "eng.root.20130424.154000"), HisenseFactory.createHisense3(), 
                new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("Hisense", "HS-EG939", new Version("4.1.2", "eng.root.20130701.091815"), HisenseFactory.createHisense3(), 
                new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("Hisense", "HS-EG968", new Version("4.1.2", "eng.root.20130701.112824"), HisenseFactory.createHisense3(), 
                new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("Hisense", "HS-Q9", new Version("2.3.5", "eng.root.20130801.145537"), HisenseFactory.createDefaultAccessor(), 
                new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("Hisense", "HS-EG980", new Version("4.2.1", "eng.root.1375922027"), HisenseFactory.createHisense3(), 
                new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("Hisense", "HS-EG980", new Version("4.2.1", "eng.root.1377212930"), HisenseFactory.createHisense3(), 
                new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("Hisense", "HS-E912S", new Version("4.1.2", "eng.root.20130812.135815"), HisenseFactory.createHisense3(), 
                new DeviceInformation(SEMI_COLON, false)));
        // The upper-case manufacturer still matches the group's default and other rows ignoring
        // case; only getManufacturer reports this spelling.
        devices.add(new Device("HISENSE", "HS-E820", HisenseFactory.createDefaultAccessor(),
                new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("Hisense", "HS-E917", new Version("4.3", "eng.root.20131013.100546"), HisenseFactory.createHisense3(), 
                new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("Hisense", "HS-X6C", new Version("4.2.2", "eng.root.20131011.155939"), HisenseFactory.createHisense3(), 
                new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("Hisense", "HS-E968", new Version("4.1.2", "eng.root.20130805.152716"), HisenseFactory.createHisense3(), 
                new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("Hisense", "HS-E958", new Version("4.1.2", "eng.root.20130619.214526"), HisenseFactory.createHisense3(), 
                new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("Hisense", "HS-EG929", new Version("4.1.2", "eng.root.20130621.104655"), HisenseFactory.createHisense3(), 
                new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("Hisense", "HS-EG939", new Version("4.1.2", "eng.root.20130816.120628"), HisenseFactory.createHisense3(), 
                new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("HISENSE", "HS-E930", new Version("2.3.6", "13020107.svn26109:26354"), 
                HisenseFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("Hisense", "HS-EG978", new Version("4.3", "E931.6.01.01"), HisenseFactory.createHisense3(), 
                new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("Hisense", "Hisense I639T", new Version("4.4.3", "L1046.6.01.01"), HisenseFactory.createHisense5(), 
                new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("Hisense", "Hisense I632T", new Version("4.4.4", "L1079.6.01.01"), HisenseFactory.createHisense5(), 
                new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("Hisense", "Hisense I602T", new Version("4.4.4", "L1091.6.01.01"), HisenseFactory.createHisense5(), 
                new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("Hisense", "Hisense E625T", new Version("4.4.4", "L1099.6.01.01"), HisenseFactory.createHisense5(), 
                new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("Hisense", "Hisense E613T", new Version("4.4.4", "L1099.6.01.01"), HisenseFactory.createHisense5(), 
                new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("Hisense", "E70-T", new Version("5.1", "L1099.6.01.01"), HisenseFactory.createHisense5(), 
                new DeviceInformation(SEMI_COLON, false)));
        devices.add(new Device("Hisense", "Hisense E20T", new Version("5.1.1", "L1166.6.01.01"), HisenseFactory.createHisense5(), 
                new DeviceInformation(SEMI_COLON, false)));
        
        // K-Touch
        devices.add(new Device("K-Touch", KTouchFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("K-Touch", "5902", KTouchFactory.createKTouch2(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("K-Touch", "5906", KTouchFactory.createKTouch2(), new DeviceInformation(SEMI_COLON)));
        // isTianyuE619 tests these exact stored strings, case-sensitively. When this row is
        // current, getAccountAccessor(Account) replaces its accessor.
        devices.add(new Device("unknown", "K-Touch E619", KTouchFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON, UIM_URI_1)));
        devices.add(new Device("BYD", "K-Touch_E7", KTouchFactory.createBYD(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("K-Touch", "K-Touch E780", KTouchFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON)));
        // Lower-case "t" in the manufacturer is equal ignoring case to the group default's
        // spelling.
        devices.add(new Device("K-touch", "TY-E619+", KTouchFactory.createE619(), new DeviceInformation(SEMI_COLON,
                UIM_URI_1)));
        devices.add(new Device("K-Touch", "K-Touch E616", 
                new Version("4.1.2", "TBE595212_8822_platform_V0006"), KTouchFactory.createC966e(), 
                new DeviceInformation(SEMI_COLON)));
        
        // "K Touch" with a space and "K-Touch" with a hyphen are different names, so this row and
        // the later row with the hyphen match different handsets.
        devices.add(new Device("unknown", "K Touch E656", 
                new Version("4.1.2", "eng.root.20130313.174010"), KTouchFactory.createE616(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("K-Touch", "K-Touch C966e", 
                new Version("4.1.2", "eng.root.20130402.180254"), KTouchFactory.createC966e(), 
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("K-Touch", "TY-K Touch E80", 
                new Version("4.1.2", "TBE595611_8951_V0002"), KTouchFactory.createC966e(), 
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("K-Touch", "K-Touch E656", 
                new Version("4.1.2", "eng.root.20130607.151103"), KTouchFactory.createE616(), 
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("unknown", "K-Touch TY8x12", 
                new Version("4.3", "TY_msm8610_platform_V01013"), KTouchFactory.createE616(), 
                new DeviceInformation(SEMI_COLON)));
        
        // Lenovo
        devices.add(new Device("Lenovo", LenovoFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("lenovo", "3GC101", LenovoFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON, true)));
        // The manufacturer strings in this and the neighbouring rows are among those leftOK
        // accepts ignoring case, so leftOK is true whenever one of these rows is current.
        devices.add(new Device("LongCheer", "Lenovo A68e", LenovoFactory.createLenovoA68E(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("LongCheer", "S3500", LenovoFactory.createLenovoA68E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Longcheer", "HE-E617", LenovoFactory.createLenovoA68E(), new DeviceInformation(
                SEMI_COLON, false)));
        devices.add(new Device("Longcheer", "S8300", LenovoFactory.createLenovoA68E(), new DeviceInformation(SEMI_COLON,
                false)));
        devices.add(new Device("Lenovo", "Lenovo A560e", LenovoFactory.createLenovoA68E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Lenovo", "LNV-Lenovo_A560e", LenovoFactory.createLenovoA68E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "LNV-Lenovo_A560e", LenovoFactory.createLenovoA68E(), new DeviceInformation(SEMI_COLON)));
        // Passes "sub_id" as the network string with mustCTWAP false.
        devices.add(new Device("Longcheer", "HE-E760", LenovoFactory.createLenovoA68E(), new DeviceInformation(
                SEMI_COLON, "sub_id", false)));
        devices.add(new Device("Longcheer", "YFZ-AE790", LenovoFactory.createLenovoA68E(), new DeviceInformation(
                SEMI_COLON, false)));
        devices.add(new Device("Longcheer", "EPHONE 4S", LenovoFactory.createLenovoA68E(), new DeviceInformation(SEMI_COLON,
                false)));
        devices.add(new Device("Longcheer", "LT S980D", LenovoFactory.createLenovoA68E(), new DeviceInformation(SEMI_COLON,
                false)));
        devices.add(new Device("SIMCOM", "AVATAR 53EV", LenovoFactory.createLenovoA390E(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("SIMCOM", "Lenovo A390e", LenovoFactory.createLenovoA390E(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("LENOVO", "Lenovo A600e", LenovoFactory.createLenovo2(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "Lenovo A765e", LenovoFactory.createLenovoS850E(), 
                new DeviceInformation(SEMI_COLON, UIM_URI_4)));
        devices.add(new Device("LENOVO", "LNV-Lenovo A600e", LenovoFactory.createLenovo2(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "Lenovo S870e", LenovoFactory.createLenovo2(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "LNV-Lenovo S870e", LenovoFactory.createLenovo2(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "Lenovo A630e", LenovoFactory.createLenovo2(), new DeviceInformation(SEMI_COLON)));
        // A differently prefixed model name is a separate row with its own factory method; names
        // are never normalised before comparison.
        devices.add(new Device("LENOVO", "LNV-Lenovo A630e", LenovoFactory.createLenovoA700e(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Lenovo", "Lenovo A820e", LenovoFactory.createLenovoA700e(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("unknown", "Lenovo A370e", LenovoFactory.createLenovoS850E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "LNV-Lenovo A370e", 
                new Version("2.3.5", "eng.yep.20130319.130432"), LenovoFactory.createLenovoA370E(), 
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("unknown", "LNV-Lenovo A370e", LenovoFactory.createLenovoS850E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "Lenovo A720e", 
                new Version("4.1.2", "A720e_1_S_3_QJB_0057_130416"), LenovoFactory.createLenovoA750e(), 
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "Lenovo A770e", 
                new Version("4.1.2", "A770e_1_S_3_001_0050_130531"), LenovoFactory.createLenovoA750e(), 
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "Lenovo A860e", 
                new Version("4.1.2", "A860e_1_S_3_002_0050_130730"), LenovoFactory.createLenovoA750e(), 
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "Lenovo S850e", 
                LenovoFactory.createLenovoS850E(), new DeviceInformation(SEMI_COLON, UIM_URI_4)));
        devices.add(new Device("LENOVO", "Lenovo A710e", 
                LenovoFactory.createLenovoA68E(), new DeviceInformation(SEMI_COLON)));
        // Identical names were added earlier in this group without a Version. fullMatcher returns
        // that earlier row for them, along with its factory's accessor.
        devices.add(new Device("LENOVO", "Lenovo A600e", 
                LenovoFactory.createLenovoA68E(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Lenovo", "Lenovo A700e", 
                LenovoFactory.createLenovoA700e(), new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("LENOVO", "Lenovo A750e", 
                new Version("4.1.2", "A750e_1_S_3_001_0032_130322"), LenovoFactory.createLenovoA750e(), 
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "Lenovo S820e", 
                new Version("4.1.2", "S820e_1_S_3_002_0073_130527"), LenovoFactory.createLenovoA750e(), 
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Lenovo", "LNV-Lenovo A365e", 
                LenovoFactory.createLenovoA68E(), new DeviceInformation(SEMI_COLON, "sub_id", false)));
        devices.add(new Device("LENOVO", "LNV-Lenovo A380e", 
                new Version("4.3", "A380e_S002_130910"), LenovoFactory.createLenovo2(),
                new DeviceInformation(SEMI_COLON, "sub_id", false)));
        devices.add(new Device("LENOVO", "Lenovo K910", 
                new Version("4.2.2", "K910_1_S_3_037_0257_130829"), LenovoFactory.createLenovoA700e(),
                new DeviceInformation(SEMI_COLON, "sub_id", false)));
        devices.add(new Device("LENOVO", "Lenovo K910e", 
                new Version("4.2.2", "K910e_1_S_3_040_0055_130927"), LenovoFactory.createLenovoA750e(),
                new DeviceInformation(SEMI_COLON, "sub_id", false)));
        devices.add(new Device("LENOVO", "LNV-Lenovo A385e", 
                new Version("4.1.2", "eng.release_admin22.20131016.232222"), LenovoFactory.createLenovo2(),
                new DeviceInformation(SEMI_COLON, "sub_id", false)));
        devices.add(new Device("LENOVO", "LNV-Lenovo K910e", 
                new Version("4.2.2", "K910e_1_S_3_040_0122_131106"), LenovoFactory.createLenovoA750e(),
                new DeviceInformation(SEMI_COLON, "sub_id", false)));
        devices.add(new Device("LENOVO", "LNV-Lenovo A890e", 
                new Version("4.3", "A890e_1_S_3_0128_131120"), LenovoFactory.createLenovoA750e(),
                new DeviceInformation(SEMI_COLON, "sub_id", false)));
        devices.add(new Device("Lenovo", "Lenovo A780e", 
                new Version("4.3", "eng.builder4.20131121.203841"), LenovoFactory.createLenovo2(), 
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "LNV-Lenovo A500e", 
                new Version("4.3", "A500e_S001_131211"), LenovoFactory.createLenovo2(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "LNV-Lenovo A505e", 
                new Version("4.3", "A505e_S003_131226"), LenovoFactory.createLenovo2(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "Lenovo A890e", 
                new Version("4.3", "A890e_S236_140114"), LenovoFactory.createLenovoA750e(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "LNV-Lenovo A780e", 
                new Version("4.3", "A780e_S018_140213"), LenovoFactory.createLenovoA750e(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "LNV-Lenovo A785e", 
                new Version("4.3", "A785e_S012_140304"), LenovoFactory.createLenovoA750e(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "Lenovo shellw", 
                new Version("4.4.2", "S856_S0055_140313"), LenovoFactory.createLenovoA750e(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "Lenovo shelle", 
                new Version("4.4.2", "S860e_S106_140331"), LenovoFactory.createLenovoA750e(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "Lenovo S860e", 
                new Version("4.4.2", "S860e_S135_140411"), LenovoFactory.createLenovoA750e(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "Lenovo A805e", 
                new Version("4.4.2", "S860e_S135_140411"), LenovoFactory.createLenovoA750e(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "LNV-Lenovo A690e", 
                new Version("4.4.3", "A690e_S001_140721_CT"), LenovoFactory.createLenovoA750e(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "LNV-Lenovo A690e", 
                new Version("4.4.4", "A690e_S002_140813_CT"), LenovoFactory.createLenovoA750e(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("LENOVO", "Lenovo S90-e", 
                new Version("4.4.4", "S860e_S135_140411"), LenovoFactory.createLenovoA750e(), new DeviceInformation(SEMI_COLON)));
        // This manufacturer string also appears in another group. Both of its rows have models, so
        // neither acts as a default for similarMatcher.
        devices.add(new Device("alps", "MTK-MT6735", 
                new Version("5.0", "1425547663"), LenovoFactory.createLenovoA750e(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Lenovo", "Lenovo A3580", 
                new Version("5.0", "A3580_S101_150416"), LenovoFactory.createLenovoA750e(), new DeviceInformation(SEMI_COLON)));
        // Haier
        devices.add(new Device("Haier", HaierFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        // The manufacturer contains a comma, and it is compared as one whole string. The row
        // passes "phoneType" as its network string.
        devices.add(new Device("Qingdao Haier Telecom Co.,Ltd", "EG-E600", HaierFactory.createDefaultAccessor(),
                new DeviceInformation(SEMI_COLON, "phoneType", false)));
        devices.add(new Device("WRS", "HE-N710E", HaierFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        // Manufacturer and model are the same string; both must match.
        devices.add(new Device("N610E", "N610E", HaierFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("unknown", "N86E", HaierFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON,
                UIM_URI_1)));
        devices.add(new Device("Haier", "HE-N86E", HaierFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON,
                UIM_URI_1)));
        devices.add(new Device("unknown", "sdk", HaierFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));

        // Huawei
        devices.add(new Device("HUAWEI", HuaweiFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI S8520", HuaweiFactory.createHuaWeiS8520(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI-C8850", HuaweiFactory.createHuaWeiS8520(), new DeviceInformation(
                SEMI_COLON)));
        // The next row repeats these names exactly. fullMatcher returns this first one, and since
        // both rows are built the same way the result is the same.
        devices.add(new Device("HUAWEI", "HUAWEI C8826D", HuaweiFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI C8826D", HuaweiFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI Y300C", HuaweiFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI D2-2010", HuaweiFactory.createDefaultAccessor(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI A199", new Version("4.1.2", "C92B105"), HuaweiFactory.createHuaWeic8950d(),
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI Y320-C00", new Version("4.1.2", "eng.build.20130423.190812"), 
                HuaweiFactory.createHuaWeiY320(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI C8813Q", new Version("4.1.2", "C92B164"), HuaweiFactory.createHuaWeic8950d(),
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI G610-C00", new Version("4.1.2", "C92B109"), HuaweiFactory.createHuaWeic8950d(),
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI C8815", new Version("4.1.2", "C92B120"), HuaweiFactory.createHuaWeic8950d(),
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI Y321-C00", new Version("4.1.2", "C92B117SP01"), HuaweiFactory.createHuaWeiY321(),
                new DeviceInformation(SEMI_COLON)));
        // Three rows share these names with different Versions. An exact build picks its own row,
        // and any other build gets this first one.
        devices.add(new Device("HUAWEI", "HUAWEI G730-C00", new Version("4.1.2", "C00B901"), HuaweiFactory.createHuaWeic8950d(),
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI G730-C00", new Version("4.1.2", "C92B123"), HuaweiFactory.createHuaWeiY321(),
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI G750-C00", new Version("4.2.2", "C92B132"), HuaweiFactory.createHuaWeiY321(),
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "G718", new Version("4.1.2", "C92B131"), HuaweiFactory.createHuaWeiY321(),
                new DeviceInformation(SEMI_COLON)));
        // The three-argument constructor with true sets mustCTWAP on this row while storing
        // "subscription" as the network string.
        devices.add(new Device("HUAWEI", "HUAWEI C8950D", 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON, "subscription", true)));
        devices.add(new Device("HUAWEI", "HUAWEI C730-C10", new Version("4.3", "C92B133"),
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON, "subscription", true)));
        devices.add(new Device("HUAWEI", "HUAWEI G620", new Version("4.3", "C92B136"),
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON, "subscription", true)));
        devices.add(new Device("HUAWEI", "HUAWEI G730-C10", new Version("4.3", "C92B136"),
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI C8815", new Version("4.1.2", "C92B123"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        // isHuaWeiP6 tests this manufacturer and a model suffix this row's model ends with, so
        // isDualSimSupport is true when this row is current.
        devices.add(new Device("HUAWEI", "HUAWEI P6-C00", new Version("4.2.2", "C92B115SP02"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI G730-C00", new Version("4.1.2", "C92B140"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI B199", new Version("4.3", "C92B150"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "Y535-C00", new Version("4.3", "eng.release20.20131019.200632"), 
                HuaweiFactory.createHuaWeiY320(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "Y535-C00", new Version("4.3", "eng.builder5.20131028.211217"), 
                HuaweiFactory.createHuaWeiY320(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI C8816", new Version("4.3", "C92B150"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI G6-C00", new Version("4.3", "C92B160"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI Y535-C00", new Version("4.3", "C92B111SP00"), 
                HuaweiFactory.createHuaWeiY320(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "Y600D-C00", new Version("4.3", "eng.release9.20131122.220007"), 
                HuaweiFactory.createHuaWeiY320(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI G718", new Version("4.1.2", "C92B136"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "Y330-C00", new Version("4.3", "CHNC92B103"), 
                HuaweiFactory.createDefaultAccessor(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI Y535-C00", new Version("4.3", "C92B131SP09"), 
                HuaweiFactory.createHuaWeiY320(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI Y535D-C00", new Version("4.3", "C92B131SP060313"), 
                HuaweiFactory.createHuaWeiY320(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI Y600D-C00", new Version("4.3", "eng.builder6.20140316.123101"), 
                HuaweiFactory.createHuaWeiY320(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI C8817L", new Version("4.3", "C92B109"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "M300", new Version("4.4.2", "C92B105"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "P7-L09", new Version("4.4.2", "C92B108SP04"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI P7-L03", new Version("4.4.2", "C92B108SP04"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        // The lower-case manufacturer matches the group default ignoring case.
        devices.add(new Device("huawei", "Jazz-CL00", HuaweiFactory.createHuaWeic8950d(), 
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI G760-L071", new Version("4.4.2", "C92B218"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI C8817D", new Version("4.4", "C92B224"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI C8817E", new Version("4.4", "C92B222"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "Che1-CL10", new Version("4.4.3", "C92B228"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "P7-L09", new Version("4.4.2", "C92B110SP06"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI SC-CL00", new Version("4.4.4", "C92B118SP01"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        // isHuaWeiY635 holds when this row is current, since the model ends with the suffix it
        // checks.
        devices.add(new Device("HUAWEI", "HUAWEI Y635-CL00", new Version("4.4.4", "C92B251"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "PE-CL00", new Version("4.4.2", "C92B015SP02"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI C199s", new Version("4.4.4", "C92B253"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("unknown", "M100-CL00", new Version("5.0", "C92B018"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "ALE-CL00", new Version("4.4.4", "C92B001"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "CHM-CL00", new Version("4.4.Con4", "C92B002"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "SUR-CL00", new Version("5.0", "C92B003"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI M200-CL00", 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("unknown", "M200-CL00", new Version("5.1.1", "C92B034SP04"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("unknown", "Rock-CL00", new Version("5.0.2", "C92B041"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        // isMateS, and so isDualSimSupport, hold when this row is current, because the model ends
        // with the suffix isMateS tests ignoring case.
        devices.add(new Device("HUAWEI", "HUAWEI CRR-CL00", new Version("5.1.1", "CRR-CL00C92B172"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("unknown", "HBO-CL00", new Version("5.1.1", "C92B034"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI TAG-CL00", new Version("5.1", "TAG-CL00C92B020c"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "ATH-CL00", new Version("5.1.1", "C92B036"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "TIT-CL00", new Version("5.1.1", "eng.root.20150710"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("unknown", "X100-CL00", new Version("5.1", "C92B032"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("HUAWEI", "HUAWEI VNS-CL00", new Version("6.0", "eng.root.20150710"), 
                HuaweiFactory.createHuaWeic8950d(), new DeviceInformation(SEMI_COLON)));
        
        // EPHONE
        devices.add(new Device("unknown", "CS7007", EPhoneFactory.createEPhone2(), new DeviceInformation(COMMA)));
        // (COMMA, true) sets mustCTWAP true on this row.
        devices.add(new Device("EPHONE", "EPHONE A5", EPhoneFactory.createDefaultAccessor(), new DeviceInformation(COMMA,
                true)));
        devices.add(new Device("HMCT", "A10", EPhoneFactory.createEPhone2(), new DeviceInformation(COMMA)));
        devices.add(new Device("EPHONE", "EPHONE A6", EPhoneFactory.createEPhone2(), new DeviceInformation(COMMA)));

        // EPHONE
        devices.add(new Device("EPHONE", "EPHONE E6A", OtherManufacturerFactory.createSF(), new DeviceInformation(
                SEMI_COLON, false)));

        // 邮电通信
        devices.add(new Device("POSTCOM", "D656", OtherManufacturerFactory.creatPostcom(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("GFive", "E86", OtherManufacturerFactory.createGFive(), new DeviceInformation(COMMA)));
        // 飞利浦
        devices.add(new Device("unknown", "D822", OtherManufacturerFactory.createPHILIPS(), new DeviceInformation(
                SEMI_COLON)));
        // TCL
        devices.add(new Device("ALCATEL", "TCL C995", OtherManufacturerFactory.createTCL(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("TCL", "TCL-D666", OtherManufacturerFactory.createSF(), new DeviceInformation(SEMI_COLON)));
        // 首放
        devices.add(new Device("SF", "SF-D633", OtherManufacturerFactory.createSF(), new DeviceInformation(COMMA)));
        // 小米
        devices.add(new Device("Xiaomi", "MI-ONE C1", OtherManufacturerFactory.createXiaomi(),
                new DeviceInformation(SEMI_COLON)));
        // TONEWIN
        devices.add(new Device("Tonewin", "S8210", OtherManufacturerFactory.createGFive(), new DeviceInformation(
                SEMI_COLON)));
        devices.add(new Device("TONEWIN", "TONEWIN S8510", OtherManufacturerFactory.createTonewin2(),
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("TONEWIN", "TONEWIN S8310", OtherManufacturerFactory.createTonewin2(),
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Conor", "KR-CONOR E188", OtherManufacturerFactory.createTonewin2(), new DeviceInformation(
                SEMI_COLON)));
        // 友基
        devices.add(new Device("upadcom", "35Phone-Q3510", OtherManufacturerFactory.createGFive(),
                new DeviceInformation(SEMI_COLON)));
        // 海美
        devices.add(new Device("HYMOST", "S9100", OtherManufacturerFactory.createGFive(), new DeviceInformation(SEMI_COLON)));
        // 优派
        devices.add(new Device("ViewSonic", "ViewSonic Q8", OtherManufacturerFactory.createViewSonic(),
                new DeviceInformation(SEMI_COLON)));
        // 长虹
        devices.add(new Device("Changhong", "GH-ChanghongC100", OtherManufacturerFactory.createSF(), new DeviceInformation(
                SEMI_COLON)));
        // 金立
        devices.add(new Device("GIONEE", "C500", OtherManufacturerFactory.createGIONEE(), new DeviceInformation(SEMI_COLON)));
        // The mixed-case manufacturer equals the previous row's spelling ignoring case; this row
        // also sets mustCTWAP false explicitly.
        devices.add(new Device("GiONEE", "C600", OtherManufacturerFactory.createGIONEE(), new DeviceInformation(
                SEMI_COLON, false)));
        devices.add(new Device("unknown", "GiONEE C900", OtherManufacturerFactory.createGIONEE(), new DeviceInformation(
                SEMI_COLON, false)));
        devices.add(new Device("GiONEE", "C800", OtherManufacturerFactory.createGIONEE3(), new DeviceInformation(
                SEMI_COLON, false)));

        devices.add(new Device("DaTang", "S22", OtherManufacturerFactory.createGFive(), new DeviceInformation(SEMI_COLON)));
        // 泰豊
        devices.add(new Device("Taifeng", "TF-C800", OtherManufacturerFactory.createSF(), new DeviceInformation(SEMI_COLON)));
        // 金立
        devices.add(new Device("GiONEE", "C620", 
                new Version("4.1.2", "eng.android.20130528.071734"), OtherManufacturerFactory.createGIONEEC620(), 
                new DeviceInformation(SEMI_COLON, false)));
        
        devices.add(new Device("GiONEE", "GIO-GiONEE C620", 
                new Version("4.1.2", "eng.znsj_bianyi2.20130617.213104"), OtherManufacturerFactory.createGIONEE2(), 
                new DeviceInformation(SEMI_COLON, false)));
        
        devices.add(new Device("TCL", "TCL J320D", 
                new Version("4.1.2", "eng.root.20130729.191053"), OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        
        // 金立
        devices.add(new Device("GiONEE", "C610", OtherManufacturerFactory.createGIONEE2(), new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("GiONEE", "C700", OtherManufacturerFactory.createGIONEE2(), new DeviceInformation(SEMI_COLON)));
        
        // 光信
        devices.add(new Device("PHICOMM", "PXX-i700v", 
                new Version("4.0.4", "134"), OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        
        // The same names return later with another Version. A build equal to neither Version gets
        // this earlier row.
        devices.add(new Device("TCL", "TCL P520L", 
                new Version("4.4.2", "eng.root.20140711.180008"), OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        
        // 通用 
        devices.add(new Device("unknown", "sichuan", LenovoFactory.createLenovoS850E(), 
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("unknown", "tcl_c993", OtherManufacturerFactory.createTCL2(), 
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Sony", "Tsubasa_ct", OtherManufacturerFactory.createSONY(), 
                new DeviceInformation(SEMI_COLON)));
        // The same names are added again later with a different factory method and no Version.
        // fullMatcher always returns this earlier row, so its accessor is the one used.
        devices.add(new Device("Sony", "LT25c", OtherManufacturerFactory.createSONYLT25c(), 
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("unknown", "msm8x25", LenovoFactory.createLenovo2(), 
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("unknown", "i700v", LenovoFactory.createLenovo2(), 
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Sony", "LT25c", OtherManufacturerFactory.createSONY(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("Sony", "M35c", 
                new Version("4.1.2", "R7__nw"), OtherManufacturerFactory.createSONYLM35C(), 
                new DeviceInformation(SEMI_COLON)));
        // Device.UIM_URI_2 is the same constant as the unqualified UIM_URI_2 used elsewhere.
        devices.add(new Device("unknown", "E87", OtherManufacturerFactory.createGIONEE(), 
                new DeviceInformation(SEMI_COLON, Device.UIM_URI_2)));
        
        devices.add(new Device("KYOCERA", "KSP8000", OtherManufacturerFactory.createGIONEE(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("unknown", "TCL D662", OtherManufacturerFactory.createTCL2(), 
                new DeviceInformation(SEMI_COLON)));
        
        // 光信
        devices.add(new Device("GuangXin", "EF930", OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Kingpad", "Kingpad EG880", OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("Kingpad", "Kingpad EG800", OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("odm", "i330v", OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("unknown", "K210v", OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        
        // Rows may call another group's factory method; the accessor depends only on the method
        // called, not on which group comment the row sits under.
        devices.add(new Device("SAF", "Philips D833", HisenseFactory.createHisense3(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("Chuangwei", "Skyworth PE89", OtherManufacturerFactory.createPHILIPS(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("unknown", "A8", OtherManufacturerFactory.createPHILIPS(), 
                new DeviceInformation(SEMI_COLON, Device.UIM_URI_2)));
        
        devices.add(new Device("华录", "S850", OtherManufacturerFactory.createPHILIPS(), 
                new DeviceInformation(SEMI_COLON, Device.UIM_URI_2)));
        
        devices.add(new Device("华录", "S800", OtherManufacturerFactory.createPHILIPS(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("TCL", "TCL-D668", OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("ALCATEL", "TCL C990", OtherManufacturerFactory.createTCL(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("Bird", "Bird AE710", OtherManufacturerFactory.createPHILIPS(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("Cherr", "CHER A4", OtherManufacturerFactory.createGFive(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("EBEST", "EBEST E68", OtherManufacturerFactory.createGFive(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("unknown", "Soaye-E9", OtherManufacturerFactory.createGFive(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("unknown", "N600", OtherManufacturerFactory.createGFive(), 
                new DeviceInformation(SEMI_COLON, Device.UIM_URI_2)));
        
        devices.add(new Device("HLMobile", "EA6000", KTouchFactory.createBYD(), 
                new DeviceInformation(SEMI_COLON)));
        
        // notSelectUIMContact compares the current model with this row's model string exactly.
        // When this row is current, that method returns its extra selection clause.
        devices.add(new Device("Tianyu", "K-Touch E700", KTouchFactory.createDefaultAccessor(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("unknown", "EA6800", KTouchFactory.createBYD(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("jsr", "innos D9C", LenovoFactory.createLenovo2(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("T-smart", "T-smart D99S", OtherManufacturerFactory.createTonewin2(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("TCT", "TCL-D768", OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("TCT", "TCL-D706", OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        
        // The same model string appears under another manufacturer string. Both names must match,
        // so the two rows apply to different handsets.
        devices.add(new Device("TCT", "TCL-D668", OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("POSTCOM", "POSTCOM E606", OtherManufacturerFactory.createGIONEE2(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("TCT", "TCL J210C", OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("WayTone", "WayTone H200", OtherManufacturerFactory.createSF(), 
                new DeviceInformation(SEMI_COLON)));
        devices.add(new Device("AMOI", "AMOI E800C", HisenseFactory.createHisense3(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("TCT", "TCL-D920", 
                new Version("4.1.2", "1.6"), OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("TCL", "TCL-J929L", 
                new Version("4.2.2", "v3A4H-0"), OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("unknown", "QRD8625-DSDA", 
                new Version("4.0.4", "eng.scm.20130516.103534"), OtherManufacturerFactory.createPHILIPSQRD8625(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("TCL", "TCL J320C", 
                new Version("4.1.2", "eng.root.20130418.202817"), OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("GuangXin", "GX-EF88A", 
                new Version("4.1.2", "eng.builder7.20130325.210109"), OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("TCT", "TCL-J900C", 
                new Version("4.1.2", "0.2"), OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("TCT", "TCL J320D", 
                new Version("4.1.2", "eng.root.20130824.11045"), OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("BenWee", "BenWee S6", 
                new Version("4.1.2", "eng.root.20130730.163901"), OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("GuangXin", "EF70", 
                new Version("4.1", "eng.guest.20130923.140748"), OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("TCT", "J716D", 
                new Version("4.3", "eng.root.20140212.125939"), OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("TCL", "TCL P520L", 
                new Version("4.4.4", "eng.root.20140819"), OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("D8A", "D8A V1.0", 
                new Version("4.0.4", "eng.root.20130304.122502"), OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("BROR", "BROR W70", 
                new Version("4.1.2", "eng.root.20130618.094735"), HisenseFactory.createHisense3(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("BROR", "BROR W58", 
                new Version("4.1.2", "eng.root.20130621.154741"), OtherManufacturerFactory.createGuangXin(), 
                new DeviceInformation(SEMI_COLON)));
        
        // Same names as the next row with another incremental; a build matching neither gets this
        // first one.
        devices.add(new Device("BROR", "BROR S3", 
                new Version("4.0.4", "eng.20130620.212753"), HisenseFactory.createHisense3(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("BROR", "BROR S3", 
                new Version("4.0.4", "eng.20130617.201859"), HisenseFactory.createHisense3(), 
                new DeviceInformation(SEMI_COLON)));
        
        // This model is listed under two manufacturer strings, each with its own builds.
        devices.add(new Device("Foxconn International Holdings Limited", "InFocus M810t", 
                new Version("4.4.2", "OOCN_1_140"), OtherManufacturerFactory.createGIONEEC620(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("Foxconn International Holdings Limited", "M510t", 
                new Version("4.4.2", "OSCN_0_040"), OtherManufacturerFactory.createGIONEEC620(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("InFocus", "InFocus M810t", 
                new Version("4.4.2", "OOOT_1_470"), OtherManufacturerFactory.createGIONEEC620(), 
                new DeviceInformation(SEMI_COLON)));
        
        devices.add(new Device("InFocus", "M510t", 
                new Version("4.4.2", "OSCN_2_05g"), OtherManufacturerFactory.createGIONEEC620(), 
                new DeviceInformation(SEMI_COLON)));
        
        // BBK
        devices.add(new Device("BBK", "vivo X3V", 
                new Version("4.4.2", "user.compiler.20140609.212222"), OtherManufacturerFactory.createGIONEEC620(), 
                new DeviceInformation(SEMI_COLON)));
    }
    
    /**
     * Primary constructor; it leaves version null. Rows built through it or through the
     * blank-model form can never be matched by exact build.
     */
    public Device(String manufacturer, String model, AccountAccessor accountAccessor, 
            DeviceInformation deviceInformation) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.accountAccessor = accountAccessor;
        this.deviceInformation = deviceInformation;
    }
    
    /**
     * Resolves the handset once and caches it. Later calls skip every lookup and return the same
     * object, including any model that similarMatcher wrote into a shared row.
     */
    public static Device getCurrent() {
        if (instance == null) {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            int sdk = Build.VERSION.SDK_INT;
            Version version = new Version(Build.VERSION.RELEASE, Build.VERSION.INCREMENTAL);
            // Assembled only for the debug log; it plays no part in matching.
            String deviceInfo = String.format("device information manufacturer: %s, model: %s, "
                    + "release: %s, incremental: %s ,sdk : %d", manufacturer, model, 
                    Build.VERSION.RELEASE, Build.VERSION.INCREMENTAL, sdk);  
            logger.debug("deviceInfo: {}", deviceInfo);
            
            // Try an exact manufacturer-and-model match first, preferring a row whose Version
            // equals this build. For example, with two same-named rows for releases 4.3 and 5.0, a
            // 5.0 build with the second row's incremental gets the second row, and any other build
            // gets the first.
            instance = fullMatcher(manufacturer, model, version, sdk);
            if (instance == null) {
                // Reached only when no row has both names. It takes the manufacturer's blank-model
                // default row, if the table has one.
                instance = similarMatcher(manufacturer, model);
                if (instance == null) {
                    // No default row exists for this manufacturer. The new Device keeps the real
                    // Build strings and Version, uses the base default accessor and
                    // DeviceInformation(COMMA, false), and is not added to the table.
                    instance = new Device(manufacturer, model, version, BaseDeviceFactory
                            .createDefaultAccessor(), new DeviceInformation(COMMA, false));
                }
            }
        }
        return instance;
    }
    
    /**
     * Scans every row even after a name match, because a later row with the same names may carry
     * the exact build. Returns that row at once, otherwise the first row whose names matched, or
     * null. For example, rows A (names n, no Version) and B (names n, Version 4.3/x): build 4.3/x
     * returns B, and build 4.3/y returns A.
     */
    private static Device fullMatcher(String manufacturer, String model, Version version, int sdk) {
        Device firstMatched = null;
        for (Device each : devices) {
            // Both names are compared ignoring case. The level test is the same for every row, so
            // below MIN_SDK_VERSION the loop never matches and the method returns null.
            if (StringUtils.equalsIgnoreCase(manufacturer, each.manufacturer) 
                    && StringUtils.equalsIgnoreCase(model, each.model)
                    && sdk >= MIN_SDK_VERSION) {
                // Flags every name-matched row it passes, not only the one returned. With rows A
                // and B above and build 4.3/x, both end up flagged while B is returned.
                each.setAdapterPerfectlyMatched(true);
                // getCurrent always passes a non-null Version. A row with a null version never
                // satisfies equals, since Version.equals rejects null.
                if (version != null && version.equals(each.getVersion())) {
                    return each;
                }
                // Only the first name match is kept, so when several rows share names and none has
                // an equal Version, the earliest added wins.
                if (firstMatched == null) {
                    firstMatched = each;
                }
            }
        }
        return firstMatched;
    }
    
    /**
     * Needs a row with this manufacturer, ignoring case, and a blank model, that is, one built
     * through a constructor that omits the model. Rows with any model are skipped even when the
     * manufacturer matches. Returns the first such row, or null.
     */
    private static Device similarMatcher(String manufacturer, String model) {
        for (Device each : devices) {
            if (StringUtils.equalsIgnoreCase(manufacturer, each.manufacturer) 
                    && StringUtils.isBlank(each.model)) {
                // Writes the handset's model into the shared table row, so getModel on the result
                // reports Build.MODEL instead of "". The row stays changed for the rest of the
                // process and no longer counts as blank in a later scan.
                each.model = model;
                return each;
            }
        }
        return null;
    }
    
    /**
     * Blank-model constructor used for each manufacturer's default row; the "" model is what
     * similarMatcher detects with isBlank.
     */
    public Device(String manufacturer, AccountAccessor accountAccessor, DeviceInformation deviceInformation) {
        this(manufacturer, "", accountAccessor, deviceInformation);
    }
    
    /**
     * Delegates first so every other field is set, then adds the Version that lets fullMatcher
     * prefer this row for one exact build.
     */
    public Device(String manufacturer, String model, Version version, 
            AccountAccessor accountAccessor, DeviceInformation deviceInformation) {
        this(manufacturer, model, accountAccessor, deviceInformation);
        this.version = version;
    }

    /**
     * Blank model plus a Version. similarMatcher ignores version, so such a row would be picked
     * for its manufacturer whatever the build.
     */
    public Device(String manufacturer, Version version, AccountAccessor accountAccessor, 
            DeviceInformation deviceInformation) {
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
     * Placeholders in order: current manufacturer, current model, app version name after a literal
     * V, and the date. For example, "m", "x" and version name "2.1" give PIM_Android2.0_m_x_V2.1_
     * followed by the date as yyyy.MM.dd.
     */
    private static String PIM_VERSION_FMT = "PIM_Android2.0_%s_%s_V%s_%s";
    
    /**
     * Uses the resolved row, so a named row contributes its table spelling rather than
     * Build.MODEL. A default row contributes the model that similarMatcher copied in.
     */
    public static String getPimVersion(Context context) {
        Device current = getCurrent();
        // A new formatter on each call, using the default locale and time zone of the device.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return String.format(PIM_VERSION_FMT, current.getManufacturer(), 
                current.getModel(), DeviceUtils.getVersionName(context), format.format(new Date()));
    }
    
    /**
     * True on any SDK level below 14 regardless of vendor. On later levels it is true only when
     * the current row's manufacturer equals either literal ignoring case; for the fallback device
     * that is Build.MANUFACTURER itself.
     */
    public static boolean leftOK() {
        return Build.VERSION.SDK_INT < 14 || StringUtils.equalsIgnoreCase(
                getCurrent().getManufacturer(), "lenovo") 
                || StringUtils.equalsIgnoreCase(getCurrent().getManufacturer(), "longcheer");
    }
    
    /**
     * Drops a trailing "ctch1" from the app version name, removes its dots and prefixes a header.
     * For example, "3.2.1ctch1" becomes "3.2.1" and then "321", giving header + "321", or header +
     * channel + "321" when IConstant.IS_2X_VERSION is true.
     */
    public static String getPimConnectVersion(Context context){
    	
    	String version =DeviceUtils.getVersionName(context);
    	// A name without the suffix is left as is. Otherwise the substring keeps everything before
    	// the last five characters, the suffix's length.
    	if(StringUtils.endsWith(version, "ctch1"))
    	{
    		version = StringUtils.substring(version, 0, version.length()-"ctch1".length());
    	}
    	String 	agentHeader = IConstant.IS_2X_VERSION?(IConstant.NETWORK_TRANSMISSON_FORMAT_HEADER + WalleChannal(context)):IConstant.NETWORK_TRANSMISSON_FORMAT_HEADER;
    	 // Only the version part loses its dots; the header and channel are prepended unchanged.
    	 version = agentHeader + StringUtils.replace(version, ".", "");
    	 logger.debug("getPimConnectVersion#version==========="+version);
    	return version;
    }
    
    /**
     * Returns the channel string WalleChannelReader finds for this app, or "" when it finds none,
     * so callers can concatenate the result without a null check. The reader is called once for
     * the test and again for the value.
     */
    public static String WalleChannal(Context contex){
    	
    	 if(WalleChannelReader.getChannel(contex)==null)return "";
    	 
    
    	   return  WalleChannelReader.getChannel(contex);
    }
    
  
    /**
     * Each isSdk check compares Build.VERSION.SDK_INT with >=, so it is true on its own level and
     * every later one. On level 17, for example, isSdk14, isSdk16 and isSdk17 are true and isSdk19
     * is false.
     */
    public static boolean isSdk16() {
        return Build.VERSION.SDK_INT >= 16;
    }

    public static boolean isSdk17() {
        return Build.VERSION.SDK_INT >= 17;
    }
    
    public static boolean isSdk19() {
        return Build.VERSION.SDK_INT >= 19;
    }
    
    public static boolean isSdk14() {
        return Build.VERSION.SDK_INT >= 14;
    }
    
    /**
     * Depends only on the SDK level through isSdk16, not on the current row or its
     * DeviceInformation.mustCTWAP.
     */
    public static boolean connectionCTWAP() {
        return isSdk16();
    }

    public AccountAccessor getAccountAccessor() {
        return accountAccessor;
    }

    /**
     * Replaces the accessor on this row. Rows are shared through the static table and the cached
     * instance, so every later getAccountAccessor call on the same row sees the change.
     */
    public void setAccountAccessor(AccountAccessor accountAccessor) {
        this.accountAccessor = accountAccessor;
    }

    /**
     * When the current row has the exact names isTianyuE619 looks for, this installs a new default
     * accessor on it that writes the account's name and type under account_name and account_type.
     * Either way it returns this object's own accessor field, which is that new accessor when
     * called on the current row itself.
     */
    public AccountAccessor getAccountAccessor(Account account) {
        Device current = Device.getCurrent();
        if (isTianyuE619(current)) {
            // Built anew on each call, so the writers always carry the account passed this time
            // rather than one from an earlier call.
            current.setAccountAccessor(new BaseDeviceFactory.DefaultAccountAccessor().builder()
                    .withWriter("account_name", account.getName())
                    .withWriter("account_type", account.getType())
                    .build());
        }
        return accountAccessor;
    }

    /**
     * Compares the row's stored strings case-sensitively, not the Build values. A handset matched
     * to the row through case-insensitive matching therefore still passes.
     */
    private boolean isTianyuE619(Device device) {
        return StringUtils.equals(device.getManufacturer(), "unknown") 
                && StringUtils.equals(device.getModel(), "K-Touch E619");
    }

    /**
     * Returns a selection fragment that starts with AND, for appending after an existing
     * condition. It is "" for every other current model, so callers can always append the result.
     */
    public static String notSelectUIMContact() {
        Device current = Device.getCurrent();
        if (StringUtils.equals(current.getModel(), "K-Touch E700")) {
            return " AND  aggregation_mode != 2 ";
        }
        return "";
    }

    public Version getVersion() {
        return version;
    }

    /**
     * fullMatcher sets this to true for every row whose names match; this class never sets it back
     * to false.
     */
    public void setAdapterPerfectlyMatched(boolean adapterPerfectlyMatched) {
        this.adapterPerfectlyMatched = adapterPerfectlyMatched;
    }

    /**
     * For the row getCurrent returns, true means it came from a manufacturer-and-model match
     * rather than the blank-model default or the generic fallback.
     */
    public boolean isAdapterPerfectlyMatched() {
        return adapterPerfectlyMatched;
    }

    /**
     * Per-row settings handed to callers through getDeviceInformation: a separator character, a
     * network string, a mustCTWAP flag and a SIM contact URI. Every constructor sets all four
     * fields. Shorter forms fill network with DEFAULT_CALLLOG_NETWORK, mustCTWAP with false and
     * the URI with DEFAULT_UIM_URI unless an argument supplies it.
     */
    public static class DeviceInformation {
        /**
         * COMMA or SEMI_COLON in the table. Like the other fields it is public and mutable, so a
         * caller that changes it changes the shared row.
         */
        public char multiMessageDelimiter;
        /**
         * DEFAULT_CALLLOG_NETWORK unless a row names another string such as "simnum", "network",
         * "sub_id", "moduleType", "phoneType" or "subscription".
         */
        public String network;
        public boolean mustCTWAP;
        public Uri uimContentUri;
        
        /**
         * The boolean becomes mustCTWAP, not a separate flag. For example, (SEMI_COLON, true)
         * yields network DEFAULT_CALLLOG_NETWORK, mustCTWAP true and DEFAULT_UIM_URI.
         */
        public DeviceInformation(char multiMessageDelimiter, boolean specialDevice) {
            this(multiMessageDelimiter, Device.DEFAULT_CALLLOG_NETWORK, specialDevice);
        }
        
        /**
         * Always stores DEFAULT_UIM_URI; a row that needs both a network string and another SIM
         * URI must use the four-argument form.
         */
        public DeviceInformation(char multiMessageDelimiter, String network, boolean mustCTWAP) {
            this.multiMessageDelimiter = multiMessageDelimiter;
            this.network = network;
            this.mustCTWAP = mustCTWAP;
            this.uimContentUri = Device.DEFAULT_UIM_URI;
        }
        
        /**
         * Same result as the (char, boolean) form with false.
         */
        public DeviceInformation(char multiMessageDelimiter) {
            this(multiMessageDelimiter, Device.DEFAULT_CALLLOG_NETWORK, false);
        }
        
        /**
         * For rows that differ from the defaults only in the SIM URI; network and mustCTWAP keep
         * their default values.
         */
        public DeviceInformation(char multiMessageDelimiter, Uri uimContentUri) {
            this(multiMessageDelimiter, Device.DEFAULT_CALLLOG_NETWORK, false, uimContentUri);
        }
        
        public DeviceInformation(char multiMessageDelimiter, 
                String network, boolean mustCTWAP, Uri uimContentUri) {
            this.multiMessageDelimiter = multiMessageDelimiter;
            this.network = network;
            this.mustCTWAP = mustCTWAP;
            this.uimContentUri = uimContentUri;
        }
    }

    /**
     * Pairs a release string with an incremental build string. getCurrent fills both from
     * Build.VERSION, and table rows use a Version to target one exact build of a model.
     */
    public static class Version {
        private String release;
        private String incremental;

        public Version(String release, String incremental) {
            this.release = release;
            this.incremental = incremental;
        }

        public String getRelease() {
            return release;
        }

        /**
         * The setters make a stored Version mutable. Changing a row's Version affects matching
         * only if getCurrent has not resolved yet, since it caches its result.
         */
        public void setRelease(String release) {
            this.release = release;
        }

        public String getIncremental() {
            return incremental;
        }

        public void setIncremental(String incremental) {
            this.incremental = incremental;
        }

        /**
         * Equal only to another Version whose release and incremental both match through
         * StringUtils.equals; null or other types give false. For example, 4.4.2/A and 4.4.2/B are
         * not equal though their releases agree.
         */
        @Override
        public boolean equals(Object object) {
            if (object != null && object instanceof Version) {
                Version another = (Version) object;
                if (StringUtils.equals(release, another.getRelease())
                        && StringUtils.equals(incremental, another.getIncremental())) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Matches when the current manufacturer ends with the literal, ignoring case, so text before
     * it is allowed. The debug line calls getCurrent separately, which after the first call just
     * returns the cached row.
     */
    public static boolean isSamsung() {
        logger.debug("getCurrent().getManufacturer() === " + getCurrent().getManufacturer());
        return StringUtils.endsWithIgnoreCase(getCurrent().getManufacturer() , "samsung");
    }
    
    /**
     * Uses contains rather than endsWith, so the literal may appear anywhere in the manufacturer
     * string, in any case.
     */
    public static boolean isHuaWei() {
        logger.debug("getCurrent().getManufacturer() === " + getCurrent().getManufacturer());
        return StringUtils.containsIgnoreCase(getCurrent().getManufacturer(), "huawei");
    }
    
    /**
     * Unlike most checks here, this one is case-sensitive and exact on both strings. It holds only
     * when the current row's spellings equal the literals exactly.
     */
    public static boolean isSamsungG9009() {
        return StringUtils.equals(getCurrent().getManufacturer() , "samsung") 
                && (StringUtils.equals(getCurrent().getModel() , "SM-G9009W") 
                        || StringUtils.equals(getCurrent().getModel() , "SM-G9009D"));
    }
    
    /**
     * The manufacturer must equal the literal ignoring case, while the model need only end with
     * the suffix. A model with a prefix before the suffix, as in the table's spelling, still
     * passes.
     */
    public static boolean isMateS() {
        return StringUtils.equalsIgnoreCase(getCurrent().getManufacturer() , "huawei") 
                && StringUtils.endsWithIgnoreCase(getCurrent().getModel(),"crr-cl00");
    }
    
    /**
     * Same pattern as isMateS with another model suffix; the next two checks repeat it for further
     * manufacturer and suffix pairs.
     */
    public static boolean isHuaWeiY635() {
        return StringUtils.equalsIgnoreCase(getCurrent().getManufacturer() , "huawei") 
                && StringUtils.endsWithIgnoreCase(getCurrent().getModel(),"Y635-CL00");
    }
    
    public static boolean isHuaWeiP6() {
        return StringUtils.equalsIgnoreCase(getCurrent().getManufacturer() , "huawei")
                && StringUtils.endsWithIgnoreCase(getCurrent().getModel(),"P6-C00");
    }
    
    public static boolean isSumsungJ3119() {
        return StringUtils.equalsIgnoreCase(getCurrent().getManufacturer() , "samsung")
                && StringUtils.endsWithIgnoreCase(getCurrent().getModel(),"SM-J3119");
    }
    
    /**
     * Contains test ignoring case, like isHuaWei; the debug line reads the cached row again.
     */
    public static boolean isXiaoMi() {
        logger.debug("getCurrent().getManufacturer() === " + getCurrent().getManufacturer());
        return StringUtils.containsIgnoreCase(getCurrent().getManufacturer(), "xiaomi");
    }
	 /**
	  * Looks at the model only, with no manufacturer test, so any model containing the literal
	  * ignoring case satisfies it.
	  */
	 public static boolean isMi4c() {
        return StringUtils.containsIgnoreCase(getCurrent().getModel(), "Mi-4c");
    }
	
	 /**
	  * Contains test on the manufacturer ignoring case, the same form as isHuaWei and isXiaoMi.
	  */
	 public static boolean isHTC() {
        logger.debug("getCurrent().getManufacturer() === " + getCurrent().getManufacturer());
        return StringUtils.containsIgnoreCase(getCurrent().getManufacturer(), "htc");
    }
	
    /**
     * True only when isMateS or isHuaWeiP6 holds; every other device reports false.
     */
    public static boolean isDualSimSupport() {

		if (isMateS())
			return true;
		if (isHuaWeiP6())
			return true;

		return false;
	}
    
    /**
     * The manufacturer check is contains and the model check is endsWith, both ignoring case.
     * openPermissionSetting uses this result to choose the explicit permission editor over the
     * version-based dispatch.
     */
    public static boolean isXiaoMi3c() {
        return StringUtils.containsIgnoreCase(getCurrent().getManufacturer(), "xiaomi")
                && StringUtils.endsWithIgnoreCase(getCurrent().getModel(), "MI 3C");
    }

    /**
     * Dispatches on the number getMiuiVersion returns. 5, 6 and 7 each have their own method, 8
     * and above share the newest one, and anything else, including -1, starts nothing.
     */
    public static void applyMiuiPermission(Activity ct, int requestCode) {

        int versionName = getMiuiVersion();

        if (versionName == 5) {
            goToMiuiPermissionActivity_V5(ct, requestCode);
        } else if (versionName == 6) {
            goToMiuiPermissionActivity_V6(ct, requestCode);
        } else if (versionName == 7) {
            goToMiuiPermissionActivity_V7(ct, requestCode);
        } else if (versionName >= 8) {
            goToMiuiPermissionActivity_V8(ct, requestCode);
        }
    }

    /**
     * Reads the property, drops its first character and parses the rest. For example, "V8" gives 8
     * and "V10" gives 10, which applyMiuiPermission treats like 8. A null read gives -1 directly.
     */
    public static int getMiuiVersion() {
        String version = getSystemProperty("ro.miui.ui.version.name");
        if (version != null) {
            try {
                // A value too short or not numeric after its first character throws here. The
                // catch prints it and the method falls through to -1.
                return Integer.parseInt(version.substring(1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Runs getprop as a child process and returns the first line of its output. It returns null if
     * starting or reading throws IOException, or if there is no output line.
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Only the property name is appended to the command; callers in this class pass a
            // fixed name.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return line;
    }

    /**
     * Opens the platform's application details screen for this package, and only if some activity
     * resolves the intent; otherwise it does nothing.
     */
    public static void goToMiuiPermissionActivity_V5(Activity ct, int requestCode) {
        String packageName = ct.getPackageName();
        Intent appIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A URI of the form package:<name> tells that settings action which app to show.
        appIntent.setData(Uri.fromParts("package", packageName, null));
        if (isIntentAvailable(appIntent, ct)) {
            ct.startActivityForResult(appIntent, requestCode);
        }
    }

    /**
     * Targets an explicit security-center activity with this package name as an extra.
     * isIntentAvailable guards the start, so on a build without that activity nothing happens and
     * no exception is raised.
     */
    public static void goToMiuiPermissionActivity_V6(Activity ct, int requestCode) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        intent.putExtra("extra_pkgname", ct.getPackageName());
        if (isIntentAvailable(intent, ct)) {
            ct.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Sends the same intent as the version 6 method; applyMiuiPermission routes version 7 here.
     */
    public static void goToMiuiPermissionActivity_V7(Activity ct, int requestCode) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        intent.putExtra("extra_pkgname", ct.getPackageName());
        if (isIntentAvailable(intent, ct)) {
            ct.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Same action and extra as the version 6 and 7 methods but a different activity class, used
     * for version 8 and above.
     */
    public static void goToMiuiPermissionActivity_V8(Activity ct, int requestCode) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", ct.getPackageName());
        if (isIntentAvailable(intent, ct)) {
            ct.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Resolves the intent against installed activities with MATCH_DEFAULT_ONLY and reports whether
     * at least one fits. A null intent gives false without querying the package manager.
     */
    private static boolean isIntentAvailable(Intent intent, Context ct) {
        if (intent == null) {
            return false;
        }
        final PackageManager packageManager = ct.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {
            return true;
        }
        return false;
    }
    
    /**
     * Manufacturer literal ignoring case, model by suffix ignoring case. openPermissionSetting
     * sends devices passing this check or isHuaweiNova to the same screen.
     */
    public static boolean isHuaWeiSclAloo() {
        return StringUtils.equalsIgnoreCase(getCurrent().getManufacturer() , "huawei") 
                && StringUtils.endsWithIgnoreCase(getCurrent().getModel(),"SCL-AL00");
    }
	
	public static boolean isHuaweiNova() {
        return StringUtils.equalsIgnoreCase(getCurrent().getManufacturer(),"huawei")
                && StringUtils.endsWithIgnoreCase(getCurrent().getModel(),"CAZ-AL10");
    }
    
    /**
     * isVivo compares the whole manufacturer ignoring case; isVivoX9 adds a model suffix test to
     * the same manufacturer test.
     */
    public static boolean isVivo() {
        return StringUtils.equalsIgnoreCase(getCurrent().getManufacturer(),"vivo");
    }
    
    public static boolean isVivoX9() {
        return StringUtils.equalsIgnoreCase(getCurrent().getManufacturer(),"vivo") 
                && StringUtils.endsWithIgnoreCase(getCurrent().getModel(),"vivo X9");
    }
    
    /**
     * Branch order decides the outcome. The contains-based isXiaoMi and isHuaWei run first, then
     * an exact comparison of Build.MANUFACTURER with a literal, then isVivo. Any other device, and
     * isVivo devices failing isVivoX9, get the general settings screen.
     */
    public static void openPermissionSetting(Activity ct, int requestCode) {

        if (isXiaoMi()) {
            //小米
            if (isXiaoMi3c()) {
                // This model skips the version lookup and goes straight to the explicit permission
                // editor.
                gotoMiuiPermission(ct, requestCode);
            } else {
                applyMiuiPermission(ct, requestCode);
            }
        } else if (isHuaWei()) {
            //华为
            if (isHuaWeiSclAloo()||isHuaweiNova()) {
                gotoHuaweiSclalooPermission(ct, requestCode);
            } else {
                gotoHuaweiPermission(ct, requestCode);
            }
        } else if ("Meizu".equals(Build.MANUFACTURER)) {
            gotoMeizuPermission(ct, requestCode);
        } else if (isVivo()) {
            if (isVivoX9()) {
                gotoVivoX9Permission(ct, requestCode);
            } else {
                getAppDetailSettingIntent(ct, requestCode);
            }
        } else {
            getAppDetailSettingIntent(ct, requestCode);
        }
    }

    /**
     * 跳转到miui的权限管理页面
     */
    private static void gotoMiuiPermission(Activity ct, int requestCode) {
        // Explicit component without an isIntentAvailable check. Any exception from starting it is
        // caught and printed, so the caller just sees no screen.
        Intent i = new Intent("miui.intent.action.APP_PERM_EDITOR");
        ComponentName componentName = new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        i.setComponent(componentName);
        i.putExtra("extra_pkgname", ct.getPackageName());
        // The hint toast comes before the start attempt, so it appears even when starting the
        // screen fails.
        ToastTool.getToast(ct).showMessage("找到悬浮窗点击授权");
        try {
            ct.startActivityForResult(i, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到魅族的权限管理系统
     */
    private static void gotoMeizuPermission(Activity ct, int requestCode) {
        // Implicit action with the default category, resolved by whichever activity declares that
        // filter; a failure to start is caught and printed.
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Passes a literal equal to PIM_PACKAGE_NAME's initial value rather than
        // ct.getPackageName().
        intent.putExtra("packageName", "com.evlevio.pim");
        try {
            ct.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 华为的权限管理页面
     */
    private static void gotoHuaweiPermission(Activity ct, int requestCode) {

        // The explicit component is built inside the try, so a missing system manager activity is
        // caught and printed instead of reaching the caller.
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"));
            ct.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the general platform settings screen for a result and returns nothing.
     * openPermissionSetting uses it for every device it does not special-case.
     */
    public static void getAppDetailSettingIntent(Activity ct, int requestCode) {
        Intent intent = new Intent("android.settings.SETTINGS");
        ct.startActivityForResult(intent,requestCode);
    }

    /**
     * Explicit component of a vendor security app; only the catch guards against a missing
     * activity.
     */
    public static void gotoVivoX9Permission(Activity ct, int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.iqoo.secure",
                    "com.iqoo.secure.safeguard.PurviewTabActivity"));
            ct.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as gotoVivoX9Permission with another activity of the same package; failures are
     * caught and printed.
     */
    public static void gotoVivoY51APermission(Activity ct, int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.iqoo.secure",
                    "com.iqoo.secure.ui.phoneoptimize.SoftwareManagerActivity"));
            ct.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 华为 SCL-AL00的权限管理页面
     */
    private static void gotoHuaweiSclalooPermission(Activity ct, int requestCode) {
        // Used for models that pass either isHuaWeiSclAloo or isHuaweiNova.
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
            ct.startActivityForResult(intent, requestCode);
            // Shown only after startActivityForResult returns without throwing, unlike
            // gotoMiuiPermission, whose toast comes before the attempt.
            ToastTool.getToast(ct).showLongMessage("请找到并勾选号簿助手精简版");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns an intent for WebViewActivity without starting it. It carries the page URL with
     * session parameters added by spliceUrl and a fixed title; the next two methods differ only in
     * the page path.
     */
    public static Intent getContactBackupInfoWebViewActivity(Activity activity){
    	Intent intent = new Intent(activity,WebViewActivity.class);
		// The URL is built when the intent is created, so the token reflects the session at that
		// moment, not when the page loads.
		intent.putExtra("intent_web_url", spliceUrl("https://cloud.example/client/cloudview/bfaddressee.aspx"));
		intent.putExtra("intent_web_title", "查看云端备份");
		return intent;
    }
    
    public static Intent getSMSBackupInfoWebViewActivity(Activity activity){
    	Intent intent = new Intent(activity,WebViewActivity.class);
		intent.putExtra("intent_web_url", spliceUrl("https://cloud.example/client/cloudview/bfmessage.aspx"));
		intent.putExtra("intent_web_title", "查看云端备份");
		return intent;
    }
    
    public static Intent getCallLogBackupInfoWebViewActivity(Activity activity){
    	Intent intent = new Intent(activity,WebViewActivity.class);
		intent.putExtra("intent_web_url", spliceUrl("https://cloud.example/client/cloudview/bfcalllog.aspx"));
		intent.putExtra("intent_web_title", "查看云端备份");
		return intent;
    }
    
    /**
     * Appends ?Token=<URL-encoded token>&UserID=<id> to the given URL, so the URL must not already
     * contain a query. Both values stay "" when there is no session or reading it throws. For
     * example, token "a b", an empty userId and sync id 42 give url?Token=a+b&UserID=42.
     */
    public static String spliceUrl(String url){
    	StringBuilder result = new StringBuilder();
    	String token = "";
    	String usreId = "";
    	try {
			// Any exception while reading the session is printed and swallowed, leaving both
			// values empty rather than failing the caller.
			PlatformConfig config = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager().getAuthSession();
			if(config!=null&&config.getAuthentication()!=null){
				token = config.getAuthentication().getToken();
				// Prefers getUserId. When that is empty the sync user id is used instead, and
				// concatenating "" turns it into a string whatever its type.
				usreId = StringUtils.isEmpty(config.getAuthentication().getUserId())?config.getAuthentication().getSyncUserId()+"":config.getAuthentication().getUserId();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		result.append(url);
		// The one-argument URLEncoder.encode uses the platform default charset and turns spaces
		// into "+". The user id on the next line is appended without encoding.
		result.append("?Token=").append(URLEncoder.encode(token));
		result.append("&UserID=").append(usreId);
    	return result.toString();
    }

    /**
     * Returns a URL whose query carries U and T. T is the current time in milliseconds as a
     * decimal string, and U is a fixed query string encrypted by BlowFish with a key cut from the
     * MD5 text of that same time string. Any of the listed crypto or encoding exceptions is
     * printed and the method returns "".
     */
    public static String getWebIMParam(){
    	
    	try {
			String time = String.valueOf(System.currentTimeMillis());
			// The key is the lowercased digest string from index 22 onward, so the same time
			// string always yields the same key. T in the result carries that time string
			// unchanged.
			String U = BlowFish.encryption("cf=1&cid=YOUR_CLIENT_ID&manid=YOUR_MANUFACTURER_ID&randumuan=1", Md5Encoder.getMd5Msg(time).toLowerCase().substring(22));
			return "http://chat.example/cw/?U="+U+"&T="+time;
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
    	
    	// Reached only after one of the caught exceptions; callers then get "" instead of a URL.
    	return "";
    }
    
    /**
     * Serializable value describing an account. Equality and hashing use only name and type, so
     * resourceId, icon and displayName never affect comparisons.
     */
    public static class Account implements Serializable {
        private static final long serialVersionUID = 4553082012041967449L;

        private String name;
        private String type;
        private int resourceId;
        private int icon;
        private String displayName;

        /**
         * Leaves resourceId and icon at 0 and displayName null.
         */
        public Account(String name, String type) {
            this.name = name;
            this.type = type;
        }

        public Account(int resourceId, int icon, String displayName, String name, String type) {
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
         * Two accounts are equal when their names and their types are pairwise both equal or both
         * null. For example, (null, t) equals (null, t) but not ("", t).
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Account)) {
                return false;
            }
            Account another = (Account) o;
            return checkEqual(name, another.name) && checkEqual(type, another.type);
        }

        /**
         * Handles nulls itself before delegating, so the result does not depend on how
         * StringUtils.equals treats null.
         */
        private boolean checkEqual(String s1, String s2) {
            if (s1 == null && s2 == null) {
                return true;
            }
            if (s1 == null || s2 == null) {
                return false;
            }
            return StringUtils.equals(s1, s2);
        }

        /**
         * Consistent with equals, since equal name and type give the same joined string. A null
         * field appears as "null", so name null and type t hash like the string "null_t".
         */
        @Override
        public int hashCode() {
            return (name + "_" + type).hashCode();
        }
    }
    
    /**
     * Public, non-final array holding one account type string; callers can change its contents.
     */
    public static String[] exclusiveAccountType = {"com.whatsapp"};
}
