package com.galdador.foundation.log;

import com.britero.pim.share.model.SurfingAccount;
import com.britero.pim.share.model.SyncMetadata;
import com.evlevio.pim.ui.BasePimActivity;

/**
 * Records what the user does: screens, data, accounts, settings and syncs.
 */
public interface LogManager {

    enum DataType { CONTACT, GROUP, CALLLOG, SMS }

    enum Result { SUCCESS, FAILURE }

    void activityCreate(Class<? extends BasePimActivity> activity);

    void activityDestory(Class<? extends BasePimActivity> activity);

    void activityResume(Class<? extends BasePimActivity> activity);

    void activityPause(Class<? extends BasePimActivity> activity);

    void show(DataType dataType, Long id, Result result);

    void modify(DataType dataType, Long id, Result result);

    void remove(DataType dataType, Long id, Result result);

    void accountLogin(String mobileNumber, Result result);

    void accountLogin(SurfingAccount surfingAccount, Result result);

    void settingModify(String name, Object[] oldValues, Object[] newValues, Result result);

    void sync(SyncMetadata.SyncType syncType, Result result);
}
