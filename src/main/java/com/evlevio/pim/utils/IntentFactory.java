/*
 * Builds ready-to-launch Android intents for calls, dialing, SMS, mail, sharing, Bluetooth
 * transfer, contacts, ringtones, web pages and images. The call and SMS builders read user
 * preferences on each call through a preference manager fetched from ManagerFactory when the class
 * loads, so that factory must be ready first. Several builders pick an explicit component or a
 * different data layout from the device's manufacturer or model. Some wrap the result in a
 * chooser; others return it bare.
 */
package com.evlevio.pim.utils;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.britero.foundation.adapter.Device;
import com.galdador.foundation.apache.lang.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IntentFactory {

    public static PreferenceKeyManager preferenceKeyManager = ManagerFactory.getInstance().getPreferenceKeyManager();

    /**
     * ACTION_CALL places the call without stopping at the dialer, which needs the call-phone
     * permission. The number first passes through the IP prefix rewrite.
     */
    public static Intent createCallIntent(String number) {
        return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getIpCallNumber(number)));
    }

    /**
     * Rewrites only numbers that already begin with the configured prefix, read fresh from
     * preferences. After the prefix, a leading +86 is dropped and any other leading + becomes 00.
     * With prefix 99, "99+861234" gives "991234" and "99+441234" gives "9900441234". An empty
     * prefix, or a number without it, comes back unchanged.
     */
    public static String getIpCallNumber(String number) {
        String result = number;
        final String IP_CALL_PREFIX = preferenceKeyManager.getDialSettings().ipPrefix().get();

        if (StringUtils.isNotEmpty(IP_CALL_PREFIX) && StringUtils.startsWith(number, IP_CALL_PREFIX)) {
            String justPhone = StringUtils.substring(number, IP_CALL_PREFIX.length());
            if (StringUtils.startsWith(justPhone, "+86")) {
                result = IP_CALL_PREFIX + StringUtils.substring(justPhone, 3);
            } else if (StringUtils.startsWith(justPhone, "+")) {
                result = IP_CALL_PREFIX + "00" + StringUtils.substring(justPhone, 1);
            }
        }
        return result;
    }

    /**
     * Unlike createCallIntent, the number is not rewritten, and the dialer only opens with it
     * filled in.
     */
    public static Intent createDialIntent(String number) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
    }

    public static Intent createHomeActionIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent createRingIntent(String title, String defaultRingUri) {
        final Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);

        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);

        // The default-ringtone row is hidden only when Device.isAndroidSdk17() is true and
        // Device.isLENOVOA820e() is false.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, !Device.isAndroidSdk17() || Device.isLENOVOA820e());

        // A saved ringtone is preselected. Without one, the picker is told which uri its default
        // row stands for.
        if (StringUtils.isNotBlank(defaultRingUri)) {
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(defaultRingUri));
        } else {
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        }
        return intent;
    }

    public static Intent createSendSMSIntent(String smsto, String smsbody) {
        // A blank recipient becomes a null array, which the overload turns into an empty smsto:
        // address.
        return createSendSMSIntent(StringUtils.isBlank(smsto) ? null : new String[]{smsto}, smsbody);
    }

    public static Intent createSendSMSIntent(String[] smstos, String smsbody) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        boolean enableUseSystem = preferenceKeyManager.getMessageSettings().enableUseSystem().get();
        // When system messaging is turned off in preferences, the extra category restricts
        // resolution to activities that declare it.
        if (!enableUseSystem) {
            intent.addCategory("galdador.intent.category.sms");
        }
        if (smstos == null || smstos.length == 0) {
            intent.setData(Uri.parse("smsto:"));
            intent.putExtra("sms_body", StringUtils.trimToEmpty(smsbody));
        } else {
            // Several recipients are joined with commas into one smsto: address. The body is
            // trimmed, and a null body becomes empty.
            intent.setData(Uri.parse("smsto:" + StringUtils.join(smstos, ",")));
            intent.putExtra("sms_body", StringUtils.trimToEmpty(smsbody));
        }
        return intent;
    }

    /**
     * The names string is wrapped whole into a one-element array, not split.
     */
    public static Intent createSendSMSIntentByName(String smsto, String names, String smsbody) {
        return createSendSMSIntentByName(StringUtils.isBlank(smsto) ? null : new String[]{smsto},
                StringUtils.isBlank(names) ? null : new String[]{names}, smsbody);
    }

    public static Intent createSendSMSIntentByName(String[] smstos, String[] names, String smsbody) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        boolean enableUseSystem = preferenceKeyManager.getMessageSettings().enableUseSystem().get();
        if (!enableUseSystem) {
            intent.addCategory("galdador.intent.category.sms");
        }
        if (smstos == null || smstos.length == 0) {
            intent.setData(Uri.parse("smsto:"));
            intent.putExtra("sms_body", StringUtils.trimToEmpty(smsbody));
            // sms_names holds the comma-joined names, or null when names is null; the same holds
            // in the other branch.
            intent.putExtra("sms_names", StringUtils.join(names, ","));
        } else {
            intent.setData(Uri.parse("smsto:" + StringUtils.join(smstos, ",")));
            intent.putExtra("sms_body", StringUtils.trimToEmpty(smsbody));
            intent.putExtra("sms_names", StringUtils.join(names, ","));
        }
        return intent;
    }

    /**
     * createVoiceMalIntent builds this same voicemail call intent.
     */
    public static Intent createVoiceMailIntent() {
        return new Intent(Intent.ACTION_CALL, Uri.parse("voicemail:"));
    }

    /**
     * Every file becomes a file uri in EXTRA_STREAM. filenames is sent both as sms_body and as
     * EXTRA_TEXT so either an SMS app or another share target picks it up.
     */
    public static Intent createSendSharedVCard(List<File> contactFiles, String filenames) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        ArrayList<Uri> vcfuris = new ArrayList<Uri>();

        for (File file : contactFiles) {
            vcfuris.add(Uri.fromFile(file));
        }
        intent.putExtra(Intent.EXTRA_STREAM, vcfuris);
        intent.putExtra("sms_body", filenames);
        intent.putExtra(Intent.EXTRA_TEXT, filenames);
        intent.setType("text/x-vcard");

        return Intent.createChooser(intent, "请选择分享方式:");
    }


    public static Intent createSendEmailIntent(String[] emails, String filenames) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_EMAIL, emails);
        intent.putExtra(Intent.EXTRA_TEXT, filenames);
        return Intent.createChooser(intent, "选择邮件客户端");
    }

    /**
     * Returns an explicit intent, not a chooser, aimed at the stock email package's compose
     * activity. The activity class name is chosen by the manufacturer check in ismotorola.
     */
    public static Intent createSendEmailIntent(List<File> contactFiles) {
        Intent it = new Intent(Intent.ACTION_SEND_MULTIPLE);
        ArrayList<Uri> vcfuris = new ArrayList<Uri>();

        for (File file : contactFiles) {
            vcfuris.add(Uri.fromFile(file));
        }
        it.putParcelableArrayListExtra(Intent.EXTRA_STREAM, vcfuris);
        if (ismotorola()) {
            it.setClassName("com.android.email", "com.android.email.MessageComposeEntyrActivity");
        } else {
            it.setClassName("com.android.email", "com.android.email.activity.MessageCompose");
        }
        it.setType("application/octet-stream");

        return it;
    }

    public static boolean ismotorola() {
        if (StringUtils.equalsIgnoreCase(Device.getCurrent().getManufacturer(), "motorola")) {
            return true;
        } else {
            return false;
        }
    }

    public static Intent createShareIntent(String subject, String filenames) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, filenames);

        return intent;
    }

    /**
     * Targets a fixed Bluetooth share activity whose class depends on isSAMSUNG, with no chooser.
     */
    public static Intent createSendBluetoothIntent(List<File> contactFiles) {
        final Intent it = new Intent(Intent.ACTION_SEND_MULTIPLE);
        ArrayList<Uri> vcfuris = new ArrayList<Uri>();
        for (File file : contactFiles) {
            vcfuris.add(Uri.fromFile(file));
        }
        it.putParcelableArrayListExtra(Intent.EXTRA_STREAM, vcfuris);

        if (isSAMSUNG()) {
            it.setClassName("com.android.bluetooth", "com.broadcom.bt.app.opp.OppLauncherActivity");

        } else {
            it.setClassName("com.android.bluetooth", "com.android.bluetooth.opp.BluetoothOppLauncherActivity");
        }
        it.setType("application/octet-stream");
        return it;
    }

    public static boolean isSAMSUNG() {
        if (StringUtils.equalsIgnoreCase(Device.getCurrent().getManufacturer(), "samsung")) {
            return true;
        } else {
            return false;
        }
    }

    public static Intent createVoiceMalIntent() {
        return new Intent(Intent.ACTION_CALL, Uri.parse("voicemail:"));
    }

    /**
     * Three layouts depending on the model. One model reuses the two-argument builder, passing
     * subject as the body text, so message is not included. Two models carry the addresses in the
     * mailto: uri joined with commas. All others use a bare mailto: plus EXTRA_EMAIL.
     */
    public static Intent createSendEmailIntent(String[] addresses, String subject, String message) {
        if (StringUtils.equals(Device.getCurrent().getModel(), "HUAWEI C8812")) {
            return createSendEmailIntent(addresses, subject);
        } else {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            Uri data = Uri.parse("mailto:" + StringUtils.join(addresses, ','));
            if (StringUtils.equals(Device.getCurrent().getModel(), "ZTE N960") || StringUtils.equals(Device.getCurrent().getModel(), "N600")) {
                // do nothing
            } else {
                data = Uri.parse("mailto:");
                intent.putExtra(Intent.EXTRA_EMAIL, addresses);
            }
            intent.setData(data);

            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            return Intent.createChooser(intent, "请选择邮件客户端:");
        }
    }

    /**
     * 添加联系人
     */
    public static Intent createAddContactIntent(String phone) {
        // A blank phone opens an empty new-contact form. Otherwise insert-or-edit lets the user
        // put the trimmed number on a new or existing contact.
        Intent result = null;
        if (StringUtils.isBlank(phone)) {
            result = new Intent(Intent.ACTION_INSERT);
            result.setType("vnd.android.cursor.dir/contact");
        } else {
            result = new Intent(Intent.ACTION_INSERT_OR_EDIT);
            result.putExtra("phone", StringUtils.trimToEmpty(phone));
            result.setType("vnd.android.cursor.item/contact");
        }
        return result;
    }

    /**
     * 通过联系人URI(浏览联系人)分享联系人
     */
    public static Intent createSendMMSVCard(Uri uri) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Explicitly targets the stock messaging compose screen, so the contact uri is attached
        // there rather than offered to every sharing app.
        intent.setClassName("com.android.mms", "com.android.mms.ui.ComposeMessageActivity");
        intent.setType("text/x-vCard");
        return intent;
    }

    public static Intent createAccessUrlIntent(String url) {
        String uri = StringUtils.trimToEmpty(url);
        if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
            uri = "http://" + uri;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    public static Intent createInstallPackageIntent(File file, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), mimeType);
        return intent;
    }

    public static Intent createPickImageIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    public static Intent createCaptureImageIntent(File captureImageFile) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureImageFile));
        return intent;
    }

    public static Intent createCropImageIntent(Uri data) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        // Requests a square 1:1 crop scaled to 100 × 100, returned as a bitmap in the result
        // extras because return-data is true.
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("noFaceDetection", false);
        intent.putExtra("return-data", true);
        return intent;
    }
    
    

    /**
     * Unlike createAccessUrlIntent, the string is parsed as given, with no trimming or scheme
     * added.
     */
    public static Intent createWeb(String string) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(string);
        intent.setData(uri);
        return intent;
    }
}
