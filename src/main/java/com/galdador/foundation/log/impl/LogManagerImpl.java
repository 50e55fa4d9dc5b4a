/*
 * Turns app events into short text messages and hands each one, wrapped in a PimLog, to a
 * LogSender. Activity create and destroy are logged only for the contact list and call log
 * screens, and data views only for the four known DataType values; other inputs are dropped
 * without notice. Resume, pause, modify and remove do nothing. Every logged event except activity
 * create and destroy ends its message with the Result constant's name.
 */
package com.galdador.foundation.log.impl;

import com.evlevio.pim.ui.BasePimActivity;
import com.evlevio.pim.ui.call.CallLogActivity;
import com.evlevio.pim.ui.contact.ContactListActivityNew;
import com.britero.pim.share.model.SurfingAccount;
import com.britero.pim.share.model.SyncMetadata;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.log.LogManager;
import com.galdador.foundation.log.LogSender;
import com.galdador.foundation.log.model.PimLog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogManagerImpl implements LogManager {
    private final static Logger logger = LoggerFactory.getLogger(LogManagerImpl.class.getSimpleName());
    /**
     * While this is null, getLogSender falls back to a DefaultLogSender.
     */
    private LogSender logSender;


    @Override
    public void activityCreate(Class<? extends BasePimActivity> activity) {
        // A null description means the activity is neither of the two tracked screens, so nothing
        // is logged.
        String desc = getActivityDescription(activity);
        if (desc != null) {
            logSend(desc + "创建");
        }
    }

    @Override
    public void activityDestory(Class<? extends BasePimActivity> activity) {
        String desc = getActivityDescription(activity);
        if (desc != null) {
            logSend(desc + "销毁");
        }
    }

    @Override
    public void activityResume(Class<? extends BasePimActivity> activity) {

    }

    @Override
    public void activityPause(Class<? extends BasePimActivity> activity) {

    }

    @Override
    public void show(DataType dataType, Long id, Result result) {
        String desc = getDataDescription(dataType);
        if (desc != null) {
            // id must be non-null because toString is called on it; for id 42 the message is the
            // description, then (42), then the result name.
            logSend(desc + "查看(" + id.toString() + ")" + result.name());
        }
    }

    @Override
    public void modify(DataType dataType, Long id, Result result) {

    }

    @Override
    public void remove(DataType dataType, Long id, Result result) {

    }

    @Override
    public void accountLogin(String mobileNumber, Result result) {
        // String concatenation turns a null mobileNumber into the text null rather than failing.
        logSend(mobileNumber + " 自有帐号登录" + result.name());
    }

    @Override
    public void accountLogin(SurfingAccount surfingAccount, Result result) {
        logSend(surfingAccount.toString() + " 天翼帐号登录" + result.name());
    }


    @Override
    public void settingModify(String name, Object[] oldValues, Object[] newValues, Result result) {
        // Both arrays go through getValues, so a null array prints as null and elements are joined
        // with a pipe.
        logSend("配置修改：" + name + result.name() + String.format(" 旧值:%s 新值:%s", getValues(oldValues), getValues(newValues)));
    }

    @Override
    public void sync(SyncMetadata.SyncType syncType, Result result) {
        logSend(syncType.name() + result.name());
    }


    private String getActivityDescription(Class<? extends BasePimActivity> activity) {
        // Matching is by fully qualified class name, so a subclass of either screen gets no
        // description.
        if (StringUtils.equals(activity.getName(), ContactListActivityNew.class.getName())) {
            return "联系人列表界面";
        } else if (StringUtils.equals(activity.getName(), CallLogActivity.class.getName())) {
            return "通话记录界面";
        } else {
            return null;
        }
    }

    /**
     * Any DataType other than these four yields null, which show treats as not to be logged.
     */
    private String getDataDescription(DataType dataType) {
        if (dataType == DataType.CONTACT) {
            return "联系人";
        } else if (dataType == DataType.GROUP) {
            return "群组";
        } else if (dataType == DataType.CALLLOG) {
            return "通话记录";
        } else if (dataType == DataType.SMS) {
            return "短信";
        } else {
            return null;
        }
    }

    /**
     * Only String, Integer and Boolean elements are printed; anything else, null included, prints
     * as null. For example {"on", 3, true, 2L} gives on|3|true|null, and an empty array gives an
     * empty string.
     */
    private String getValues(Object... objs) {
        String result = null;
        if (objs == null) {
            result = "null";
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < objs.length; i++) {
                if (i != 0) {
                    builder.append("|");
                }
                Object obj = objs[i];
                if (obj instanceof String) {
                    builder.append((String) obj);
                } else if (obj instanceof Integer) {
                    builder.append((Integer) obj);
                } else if (obj instanceof Boolean) {
                    builder.append((Boolean) obj);
                } else {
                    builder.append("null");
                }
            }
            result = builder.toString();
        }
        return result;
    }

    private void logSend(String message) {
        PimLog pimLog = new PimLog(message);
        getLogSender().report(pimLog);
    }

    private LogSender getLogSender() {
        // A new DefaultLogSender is built on each call while logSender is null.
        return logSender == null ? new DefaultLogSender() : logSender;
    }
}
