/*
 * Builds Intents that hand work to other apps: calls, SMS and MMS, email, Bluetooth transfer,
 * adding contacts, browsing and package install, plus one explicit Intent for the app's own sync
 * screen. Every method is static and keeps no state, so each call builds a fresh Intent from its
 * arguments alone. Device-specific branches read Device.getCurrent() to choose an explicit
 * component or a variant of the Intent. File attachments become content URIs through FileProvider
 * under the com.evlevio.pim.provider authority, and several results are wrapped in a chooser
 * before being returned.
 */
package com.evlevio.pim.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.SyncHandlerActivity;
import com.evlevio.pim.core.utils.ArrayUtils;
import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.model.Device;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 类IntentFactory.java的实现描述：创建用于启动系统程序的Intent
 */
public class IntentFactory {

  /**
   * 创建拨号界面
   * 
   * @param phone
   *          电话号码
   * 
   */
  public static Intent createDialIntent(String phone) {
    // ACTION_CALL places the call at once instead of opening the dialer, so the app needs the
    // CALL_PHONE permission; the number is appended to tel: as given, without encoding.
    return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
  }

  /**
   * 创建发送短信界面
   * 
   * @param phones
   *          电话号码
   * @param content
   *          短信内容
   */
  public static Intent createSendSMSIntent(String[] phones, String content) {
    Intent intent = new Intent(Intent.ACTION_SENDTO);
    // The message body is attached whether or not recipients are given.
    intent.putExtra("sms_body", StringUtils.trimToEmpty(content));
    // A null or empty array gives a bare smsto: URI, so the messaging app opens with no recipient
    // filled in.
    if (phones == null || phones.length == 0) {
      intent.setData(Uri.parse("smsto:"));
    } else {
      // All recipients go into one URI, joined by the device-specific delimiter; for {"111",
      // "222"} the data is smsto:, then 111, the delimiter, and 222.
      intent.setData(Uri.parse("smsto:"
          + StringUtils.join(phones, Device.getCurrent().getDeviceInformation().multiMessageDelimiter)));
    }
    return intent;
  }

  /**
   * @param vCardfiles
   * @param smsBody
   *          mms直接分享vcard
   * @return
   */
  public static Intent createSendSharedVCard(Context context, List<File> vCardfiles, String smsBody) {
    Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
    ArrayList<Uri> uris = new ArrayList<Uri>();
    // Each file becomes a content URI under the com.evlevio.pim.provider authority, which has to
    // match the provider declared in the manifest; getUriForFile throws IllegalArgumentException
    // for a file outside that provider's configured paths.
    for (File file : vCardfiles) {
      uris.add(FileProvider.getUriForFile(context, "com.evlevio.pim.provider", file));
    }
    intent.putExtra(Intent.EXTRA_STREAM, uris);
    // The body is stored under both sms_body and EXTRA_TEXT, so messaging apps and other share
    // targets can each find it.
    intent.putExtra("sms_body", smsBody);
    intent.putExtra(Intent.EXTRA_TEXT, smsBody);
    intent.setType("text/x-vcard");
    return Intent.createChooser(intent, "请选择分享方式:");
  }

  /**
   * 创建发送邮件界面
   * 
   * @param attachments
   *          要发送附件的文件列表
   * 
   */
  public static Intent createSendEmailIntent(Context context, List<File> attachments) {
    Intent intent;
    intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
    ArrayList<Uri> uris = new ArrayList<Uri>();
    for (File file : attachments) {
      // Same conversion to provider URIs as in createSendSharedVCard.
      uris.add(FileProvider.getUriForFile(context, "com.evlevio.pim.provider", file));
    }
    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
    // The Intent names the stock email composer explicitly, with a different activity class on
    // Motorola devices; on a device without that component, starting it throws
    // ActivityNotFoundException.
    if (ismotorola()) {
      intent.setClassName("com.android.email", "com.android.email.MessageComposeEntyrActivity");
    } else {
      intent.setClassName("com.android.email", "com.android.email.activity.MessageCompose");
    }
    // 设置附件的MIME类型。
    intent.setType("application/octet-stream");
    return intent;
  }

  /**
   * 是否为摩托罗拉
   * 
   * @return
   */
  public static boolean ismotorola() {
    // The manufacturer is compared ignoring case, so Motorola or MOTOROLA both give true.
    return StringUtils.equalsIgnoreCase(Device.getCurrent().getManufacturer(), "motorola");
  }

  /**
   * 创建蓝牙界面
   * 
   * @param attachments
   *          蓝牙发送的文件
   * @return
   */
  public static Intent createSendBluetoothIntent(Context context, List<File> attachments) {
    Intent intent;
    intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
    ArrayList<Uri> uris = new ArrayList<Uri>();
    for (File file : attachments) {
      // Same conversion to provider URIs as in the other attachment builders.
      uris.add(FileProvider.getUriForFile(context, "com.evlevio.pim.provider", file));
    }
    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
    // Samsung, as decided by isSAMSUNG, gets its own launcher; two Gionee models get a MediaTek
    // gateway; all others get the stock Bluetooth OPP launcher. The Gionee test compares
    // case-sensitively with exactly the spellings written: C500 with GIONEE, C600 with GiONEE.
    if (isSAMSUNG()) {
      intent.setClassName("com.android.bluetooth", "com.broadcom.bt.app.opp.OppLauncherActivity");
    } else if ((StringUtils.equals(Device.getCurrent().getModel(), "C500") && StringUtils.equals(Device
        .getCurrent().getManufacturer(), "GIONEE"))
        || (StringUtils.equals(Device.getCurrent().getModel(), "C600") && StringUtils.equals(Device
            .getCurrent().getManufacturer(), "GiONEE"))) {
      intent.setClassName("com.mediatek.bluetooth", "com.mediatek.bluetooth.BluetoothShareGatewayActivity");
    } else {
      intent.setClassName("com.android.bluetooth", "com.android.bluetooth.opp.BluetoothOppLauncherActivity");
    }
    // setType clears only the data URI, so the component chosen above is kept.
    intent.setType("application/octet-stream");
    return intent;
  }

  /**
   * 是否是三星手机
   * 
   * @return
   */
  public static boolean isSAMSUNG() {

    // True only when the manufacturer equals samsung ignoring case and the model is none of the
    // six SCH models listed, also compared ignoring case; for example a Samsung reporting SCH-I519
    // gives false.
    boolean is = StringUtils.equalsIgnoreCase(Device.getCurrent().getManufacturer(), "samsung")
        && !(StringUtils.equalsIgnoreCase(Device.getCurrent().getModel(), "SCH-i339"))
        && !(StringUtils.equalsIgnoreCase(Device.getCurrent().getModel(), "SCH-i619"))
        && !(StringUtils.equalsIgnoreCase(Device.getCurrent().getModel(), "SCH-I639"))
        && !(StringUtils.equalsIgnoreCase(Device.getCurrent().getModel(), "SCH-I719"))
        && !(StringUtils.equalsIgnoreCase(Device.getCurrent().getModel(), "SCH-I509U"))
        && !(StringUtils.equalsIgnoreCase(Device.getCurrent().getModel(), "SCH-I519"));

    // The model ZTE N880E forces true whatever its manufacturer, overriding the result above.
    if (StringUtils.equalsIgnoreCase(Device.getCurrent().getModel(), "ZTE N880E")) {
      is = true;
    }


    return is;
  }

  /**
   * 判断是否使用邀请短信
   * 
   * @return
   */
  public static boolean isInviteFriendsSMS() {
    // True for model SH831T from any manufacturer, or for one of three exact model and
    // manufacturer pairs; models match ignoring case but manufacturers must match exactly, so ZTE
    // V6700 from zte gives false.
    return (Device.getCurrent().getModel().equalsIgnoreCase("SH831T"))
        || (Device.getCurrent().getModel().equalsIgnoreCase("N86E") && Device.getCurrent().getManufacturer()
            .equals("unknown"))
        || (Device.getCurrent().getModel().equalsIgnoreCase("HE-N86E") && Device.getCurrent().getManufacturer()
            .equals("Haier")
        || (Device.getCurrent().getModel().equalsIgnoreCase("ZTE V6700") && Device.getCurrent()
            .getManufacturer().equals("ZTE"))

        );
  }

  /**
   * 创建邀请朋友的界面
   * 
   * @param context
   * @return
   */
  public static Intent createInviteFriends(Context context, List<String> listPhones, List<String> listEmails) {
    Intent intent;
    // On the listed models the Intent is SEND_MULTIPLE and also carries the invite text as
    // sms_body; elsewhere it is a plain SEND without sms_body. Both branches put the phones,
    // joined by the device delimiter, under the address extra.
    if (isInviteFriendsSMS()) {
      intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
      intent.setType("text/plain");
      intent.putExtra("address",
          StringUtils.join(ArrayUtils.toArray(listPhones, String.class), Device.getCurrent().getDeviceInformation().multiMessageDelimiter));
      intent.putExtra("sms_body", context.getString(R.string.contact_invite_friends_content));
    } else {
      intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      intent.putExtra("address",
          StringUtils.join(ArrayUtils.toArray(listPhones, String.class), Device.getCurrent().getDeviceInformation().multiMessageDelimiter));

    }
    // Email recipients, subject and text are added in both branches, so mail and other share
    // targets receive them as well.
    intent.putExtra(Intent.EXTRA_EMAIL, ArrayUtils.toArray(listEmails, String.class));
    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.contact_invite_friends_title));
    intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.contact_invite_friends_content));
    Intent chooserIntent = Intent.createChooser(intent, "请选择分享方式:");
    // setFlags replaces any flags on the chooser with NEW_TASK, which Android requires when an
    // activity is started from a non-Activity Context.
    chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return chooserIntent;
  }

  /**
   * 创建拨打语音信箱界面
   * 
   * 
   * @return
   */
  public static Intent createVoiceMalIntent() {

    // ACTION_CALL with a voicemail: URI dials voicemail at once, so CALL_PHONE applies here too.
    return new Intent(Intent.ACTION_CALL, Uri.parse("voicemail:"));

  }

  /**
   * 创建邮件分享界面
   * 
   * @param email
   *          邮件地址
   * @param subject
   *          邮件主题
   * @param content
   *          邮件内容
   * @return Intent
   */
  public static Intent createSendEmailIntent(String[] email, String subject, String content) {
    Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
    // ACTION_SENDTO with a bare mailto: URI limits matches to email apps, while the recipients
    // travel in EXTRA_EMAIL.
    Uri uri = Uri.parse("mailto:");
    intent.setData(uri);
    intent.putExtra(android.content.Intent.EXTRA_EMAIL, email);
    // The subject and body use the standard EXTRA_SUBJECT/EXTRA_TEXT keys.
    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
    intent.putExtra(android.content.Intent.EXTRA_TEXT, content);
    return Intent.createChooser(intent, "请选择邮件客户端:");
  }

  /**
   * 创建添加联系人的intent
   * 
   * @param phone
   *          电话号码
   * @return Intent
   */
  public static Intent createAddContactIntent(String phone) {
    Intent intent;
    // A blank phone opens a plain new-contact insert on the contact directory type; otherwise
    // INSERT_OR_EDIT lets the user add the trimmed number to a new or an existing contact.
    if (StringUtils.isBlank(phone)) {
      intent = new Intent(Intent.ACTION_INSERT);
      intent.setType("vnd.android.cursor.dir/contact");
    } else {
      intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
      intent.putExtra("phone", StringUtils.trimToEmpty(phone));
      intent.setType("vnd.android.cursor.item/contact");
    }

    return intent;
  }

  /**
   * 创建同步的Intent
   * 
   * @param syncType
   *          同步类型
   * @return syncIntent同步的intent
   */
  public static Intent createSyncIntent(Context context, int syncType) {
    // 带参数到同步页面
    Intent syncIntent = new Intent(context, SyncHandlerActivity.class);
    // The sync type travels as an int extra under the literal key .EXTRA_SYNC_TYPE, so whatever
    // reads it has to use that same key.
    syncIntent.putExtra(".EXTRA_SYNC_TYPE", syncType);
    return syncIntent;
  }

  /**
   * 分享vcard到短信
   * 
   * @param uri
   *          附件
   * @return
   */
  public static Intent createSendMMSVCard(Uri uri) {

    Intent intent = new Intent(Intent.ACTION_SEND);
    // The vcard is attached as a stream so that setType below does not clear it.
    intent.putExtra(Intent.EXTRA_STREAM, uri);
    // The stock MMS compose activity is named explicitly, so no other messaging app is offered.
    intent.setClassName("com.android.mms", "com.android.mms.ui.ComposeMessageActivity");
    intent.setType("text/x-vCard");
    return intent;
  }

  /**
   * 浏览网页
   * 
   * @param url
   * @return
   */
  public static Intent createAccessUrlIntent(String url) {
    String str = StringUtils.trimToEmpty(url);
    if (!str.startsWith("http://") && !str.startsWith("https://")) {
      str = "http://" + str;
    }
    Uri uri = Uri.parse(str);
    return new Intent(Intent.ACTION_VIEW, uri);
  }

  public static Intent createInstallPackageIntent(File pacakge, String contentType) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setDataAndType(Uri.fromFile(pacakge), contentType);
    return intent;
  }

}
