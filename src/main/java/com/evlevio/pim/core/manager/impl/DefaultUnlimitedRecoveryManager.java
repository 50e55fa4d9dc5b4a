/*
 * Opens or checks an unlimited-recovery membership through the device sync manager. On a zero
 * result code it saves the returned start date, reformatted, in the contact backup settings.
 */
package com.evlevio.pim.core.manager.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.UnlimitedRecoveryManager;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import dalvavex.proto.message.AddGetMemberinfoProto;

import java.util.Date;

public class DefaultUnlimitedRecoveryManager extends BaseManager implements UnlimitedRecoveryManager {

  private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance()
      .getPreferenceKeyManager();
  private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance()
      .getSyncAndroidDeviceManager();

  /**
   * Returns true only when the response body exists and its result code is 0; exceptions are
   * printed and give false. A blank start date still counts as success but leaves the stored time
   * unchanged.
   */
  @Override
  public boolean OpenUnlimitedRecover(String type) {
    boolean isSuccess = false;
    try {
      SyncResponse<AddGetMemberinfoProto.AddGetMemberInfoResponse> rsp =
          syncAndroidDeviceManager.createOrCheckUnlimitedMember(type);
      if (rsp != null && rsp.getBody() != null) {
        if (rsp.getBody().getResultCode() == 0) {
          if (StringUtils.isNotBlank(rsp.getBody().getStartdate())) {
            String transedDate = transStartDate(rsp.getBody().getStartdate());
            preferenceKeyManager.getContactBackupSetting().unlimitedRecoveryOpentedTime()
                .set(transedDate);
          }
          isSuccess = true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return isSuccess;
  }

  /**
   * Turns "yyyy/MM/dd HH:mm:ss" text into the "yyyy年MM月dd日 HH:mm:ss" form; unparsable input gives
   * an empty string, which is then stored.
   */
  private String transStartDate(String s) {
    String res = "";
    Date date = DateUtils.parse("yyyy/MM/dd HH:mm:ss", s);
    if (date != null) {
      res = DateUtils.format(date, "yyyy年MM月dd日 HH:mm:ss");
    }
    return res;
  }

  /**
   * Maps each request kind to the string code returned by getDesc: NEW to "0" and CHECK to "1".
   */
  public enum ReqType {
    NEW("0"), CHECK("1");
    String desc;

    ReqType(String value) {
      this.desc = value;
    }

    public String getDesc() {
      return desc;
    }
  }
}
