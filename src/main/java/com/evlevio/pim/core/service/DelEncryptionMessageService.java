/*
 * Deletes stored encrypted messages sent from the synced account's number, based on the save-time
 * setting read when the service is created. Either read messages are removed, or messages older
 * than one day or one week are removed. Each match is deleted from the local table through
 * EncryptMessageManager and then through SyncAndroidDeviceManager under the same id. The work runs
 * in a background Runner, and the service stops itself once that job completes.
 */
package com.evlevio.pim.core.service;

import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.impl.EncryptMessageManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.threadpool.model.Runner.Info;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.base.BaseService;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsgList.EncryptMessage;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** ============================================================================
 *
 * @description 删除内部短信
 * 
 * ============================================================================
 */

public class DelEncryptionMessageService extends BaseService {

  public static PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance()
      .getPreferenceKeyManager();

  private SyncAndroidDeviceManager syncAndroidDeviceManager;

  /**
   * Age limit in milliseconds used only by delete(); it stays 0 until onCreate sets it.
   */
  private long time = 0;

  public DelEncryptionMessageService() {
    syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
  }

  /**
   * Field initializers run before the constructor body whatever their position, so manager is
   * built on this template before onCreate runs.
   */
  private SqliteTemplate sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();
  private EncryptMessageManager manager = new EncryptMessageManager(sqliteTemplate);

  @Override
  public void onCreate() {
    super.onCreate();
    PreferenceKeyManager.SyncSetting.SyncEncryptionMessageSaveTimeType type = preferenceKeyManager
        .getSysMsgSetting().encryptionMessageSaveTime().get();

    // One job is started per creation; any other setting value starts nothing and requests no
    // stop.
    switch (type) {
    case READ_DELETE:
      readDelete();
      break;

    case TYPE_DAY:
      // 24 × 3600 × 1000 = 86,400,000 ms, one day.
      time = 24 * 3600 * 1000;
      delete();
      break;

    case TYPE_WEEK:
      // 7 × 24 × 3600 × 1000 = 604,800,000 ms, which still fits in an int, so the int product does
      // not wrap before it is stored in the long.
      time = 7 * 24 * 3600 * 1000;
      delete();
      break;

    default:
      break;
    }

  }

  private void delete() {
    try {
      Runner<Object> runner = new Runner<Object>(new BackgroundJob() {
        @Override
        public void prepare(Info info) {
        }

        @Override
        public Object run(Info info) {
          // Only messages whose sender equals the sync account's tag5 value are candidates for
          // deletion.
          String number = preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString();
          // 从数据库获取所有的短信
          List<EncryptMessage> list = manager.queryAll();

          // 比较时间
          for (EncryptMessage encryptMessage : list) {
            if (encryptMessage.getSendmobile().equals(number)) {
              String date = encryptMessage.getSmstime();
              Date date2 = webFormatDate(date);
              long timefrom = date2.getTime();
              long timeto = System.currentTimeMillis();

              // The age check is strict: with TYPE_DAY, a message 25 hours old gives diff
              // 90,000,000 > 86,400,000 and is deleted, while one exactly 24 hours old is kept.
              long diff = timeto - timefrom;
              if (diff > time) {
                // The local row goes first, then the device-side copy is deleted by the same id as
                // text, with flag "1".
                manager.deleteById(encryptMessage.getId());
                syncAndroidDeviceManager.deleteEncodeMessageByID(encryptMessage.getId() + "", "1");
              }

            }

          }

          return null;
        }

        @Override
        public void onComplete(Info info, Object result) {
          // Stopping after the job finishes makes each start of the service a single pass over the
          // table.
          Intent intent = new Intent(DelEncryptionMessageService.this, DelEncryptionMessageService.class);
          DelEncryptionMessageService.this.getApplication().stopService(intent);
        }
      });

      runner.execute();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Pattern is English month abbreviation, day, year, then 12-hour time with an AM/PM marker,
   * whatever the device locale.
   */
  SimpleDateFormat dateFormatEn = new SimpleDateFormat("MMM d, yyyy h:mm:ss aa", Locale.ENGLISH);

  /**
   * Returns null instead of throwing when the text does not match dateFormatEn.
   */
  public Date webFormatDate(String fromWebDateStr) {
    Date date = null;
    try {
      date = dateFormatEn.parse(fromWebDateStr);
    } catch (ParseException e) {
      e.printStackTrace();
    }

    return date;
  }

  private void readDelete() {
    try {
      Runner<Object> runner = new Runner<Object>(new BackgroundJob() {
        @Override
        public void prepare(Info info) {

        }

        @Override
        public Object run(Info info) {
          String number = preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString();
          List<EncryptMessage> list = manager.queryAll();
          for (EncryptMessage encryptMessage : list) {
            if (encryptMessage.getSendmobile().equals(number)) {
              // Age is ignored here; a matching sender's message is deleted only when its smsread
              // field equals "1".
              if (encryptMessage.getSmsread().equals("1")) {
                manager.deleteById(encryptMessage.getId());
                syncAndroidDeviceManager.deleteEncodeMessageByID(encryptMessage.getId() + "", "1");
              }
            }
          }

          return null;
        }

        @Override
        public void onComplete(Info info, Object result) {
          Intent intent = new Intent(DelEncryptionMessageService.this, DelEncryptionMessageService.class);
          DelEncryptionMessageService.this.getApplication().stopService(intent);
        }
      });

      runner.execute();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means the service cannot be bound and is used only through start requests.
    return null;
  }
}
