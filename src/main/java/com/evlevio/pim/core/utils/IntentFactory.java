package com.evlevio.pim.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.lang.model.contact.Contact;

import java.io.File;

/**
 * Intents of the main version for calls, SMS, mail, web pages, sharing and the photo pick,
 * capture and crop; the older stack keeps its own com.evlevio.pim.utils.IntentFactory.
 */
public class IntentFactory {

    public static PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    public static Intent createCallIntent(String number) {
        return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getIpCallNumber(number)));
    }

    /**
     * Starts the call at once and returns the intent that started it.
     */
    public static Intent createCallIntent(Context context, String number) {
        Intent intent = createCallIntent(number);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return intent;
    }

    /**
     * Rewrites international numbers that already carry the IP prefix: prefix+"+8613800" becomes
     * prefix+"13800", and prefix+"+44..." becomes prefix+"0044..."; anything else is unchanged.
     */
    private static String getIpCallNumber(String number) {
        String result = number;
        final String ipCallPrefix = preferenceKeyManager.getDialSettings().ipPrefix().get();
        if (StringUtils.isNotEmpty(ipCallPrefix) && StringUtils.startsWith(number, ipCallPrefix)) {
            String justPhone = StringUtils.substring(number, ipCallPrefix.length());
            if (StringUtils.startsWith(justPhone, "+86")) {
                result = ipCallPrefix + StringUtils.substring(justPhone, 3);
            } else if (StringUtils.startsWith(justPhone, "+")) {
                result = ipCallPrefix + "00" + StringUtils.substring(justPhone, 1);
            }
        }
        return result;
    }

    public static Intent createVoiceMailIntent() {
        return new Intent(Intent.ACTION_CALL, Uri.parse("voicemail:"));
    }

    public static Intent createSendSMSIntent(String smsto, String smsbody) {
        return createSendSMSIntentByName(smsto, null, smsbody);
    }

    public static Intent createSendSMSIntentByName(String smsto, String names, String smsbody) {
        return createSendSMSIntentByName(StringUtils.isBlank(smsto) ? null : new String[]{smsto},
                StringUtils.isBlank(names) ? null : new String[]{names}, smsbody);
    }

    /**
     * Opens the app's own new-message screen, or the system one when the user chose it in the
     * message settings; several recipients are joined with commas, e.g. "smsto:10086,10000".
     */
    public static Intent createSendSMSIntentByName(String[] smstos, String[] names, String smsbody) {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("smsto:" + (smstos == null ? "" : StringUtils.join(smstos, ","))));
        if (!preferenceKeyManager.getMessageSettings().enableUseSystem().get()) {
            intent.setClassName("com.evlevio.pim", "com.evlevio.pim.activity.MessageNewActivity");
        }
        intent.putExtra("sms_body", StringUtils.trimToEmpty(smsbody));
        if (names != null) {
            intent.putExtra("sms_names", StringUtils.join(names, ","));
        }
        return intent;
    }

    public static Intent createSendSystemSMSIntent(String smsbody) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", StringUtils.trimToEmpty(smsbody));
        return intent;
    }

    public static Intent createSendEmailIntent(String[] emails, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_EMAIL, emails);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(intent, "选择邮件客户端");
    }

    public static Intent createSendEmailIntent(String[] addresses, String subject, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        return Intent.createChooser(intent, "请选择邮件客户端:");
    }

    public static Intent createShareIntent(String text) {
        return createShareIntent(null, text);
    }

    public static Intent createShareIntent(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    public static Intent createAccessUrlIntent(String url) {
        String uri = StringUtils.trimToEmpty(url);
        if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
            uri = "http://" + uri;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    public static Intent createWeb(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * Opens the name-card editor on the card at index; a null contact makes a new card.
     */
    public static Intent createNameCardEditIntent(Context context, int index, Contact contact) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.evlevio.pim.activity.setting.NameCardEditActivity");
        intent.putExtra("name_card_index", index);
        if (contact != null) {
            intent.putExtra("CONTACT", contact);
        }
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

    /**
     * From Android N on, the camera gets the file through the app's FileProvider.
     */
    public static Intent createCaptureImageIntent(Context context, File captureImageFile) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return createCaptureImageIntent(captureImageFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(context, "com.evlevio.pim.provider", captureImageFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /**
     * A 100x100 square crop returned inline in the result intent.
     */
    public static Intent createCropImageIntent(Uri data) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("noFaceDetection", false);
        intent.putExtra("return-data", true);
        return intent;
    }

    /**
     * The same square crop, written to output instead of returned inline.
     */
    public static Intent createCropImageIntent(Uri data, Uri output) {
        Intent intent = createCropImageIntent(data);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", "JPEG");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }
}
