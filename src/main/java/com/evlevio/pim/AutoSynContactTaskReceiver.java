/*
 * Checks on each system minute tick whether contacts should be uploaded automatically, and if so
 * asks the auto contact sync manager to do it. onReceive reacts only to ACTION_TIME_TICK and hands
 * the work to a background Runner. That Runner runs the schedule check and then the contact-update
 * check while holding this receiver's lock. Both checks first go through canSyncContact, which
 * reads the backup switch, the network state and the stored sync account.
 */
package com.evlevio.pim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AutoContactSyncManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.impl.DefaultAutoContactSyncManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

public class AutoSynContactTaskReceiver extends BroadcastReceiver {

    private Context context;

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    private AutoContactSyncManager contactSyncManager = CoreManagerFactory.getInstance().getAutoContactSyncManager();

    /**
     * Milliseconds in a day, 24*60*60*1000 = 86,400,000; it is multiplied by the backup frequency
     * to get the schedule period.
     */
    private long ONE_DAY_TIME=24*60*60*1000;

    /**
     * Serializes the two checks of jobs started from this same receiver instance, so overlapping
     * ticks don't run them at once.
     */
    private Object _lock=new Object();

    private boolean needCheck=false;

    public AutoSynContactTaskReceiver() {
    }

    /**
     * canSyncContact tests the network through this stored context, not through the one passed to
     * onReceive.
     */
    public AutoSynContactTaskReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if(StringUtils.equals(Intent.ACTION_TIME_TICK,intent.getAction())){
            new Runner<>(new BackgroundJob() {
                @Override
                public Object run(Runner.Info info) {
                    synchronized (_lock){
                        executeBySchedule();
                        executeByContactUpdate();
                    }
                    return null;
                }

                @Override
                public void onComplete(Runner.Info info, Object result) {

                }

                @Override
                public void prepare(Runner.Info info) {

                }
            }).execute();
        }
    }

    private void executeByContactUpdate() {
        if(!canSyncContact()){
            return;
        }
        // With upload-on-launch on, a sync runs unless the manager already reports UPDATE status;
        // with it off, a sync runs only if upload-on-update is on.
        if(preferenceKeyManager.getContactBackupSetting().autoUploadByLaunch().get()){
            if(contactSyncManager.getsyncStatus() == DefaultAutoContactSyncManager.Status.UPDATE){
                return;
            }
        }else if(!preferenceKeyManager.getContactBackupSetting().autoUploadByUpdate().get()){
            return;
        }
        CoreManagerFactory.getInstance().getAutoContactSyncManager().syncContactByUpdate();

    }

    private void executeBySchedule() {
        if(!canSyncContact()){
            return;
        }
        if(!preferenceKeyManager.getContactBackupSetting().autoUploadBySchedule().get()){
            return;
        }

        long currentTime =System.currentTimeMillis() ;

        long lastAutoUploadTime =preferenceKeyManager.getContactSettings().lastExecuteTimeByContactSchedule().get();
        // Zero means no run is recorded yet, so the current time is stored and nothing is
        // uploaded; the first scheduled upload therefore comes at least one full period later.
        if(lastAutoUploadTime==0){
            preferenceKeyManager.getContactSettings().lastExecuteTimeByContactSchedule().set(System.currentTimeMillis());
            return;
        }

        long contactBackupFrequency = preferenceKeyManager.getContactBackupSetting().contactBackupFrequency().get();
        // A frequency of 0 counts as 1 day. Example: frequency 3 gives 3 × 86,400,000 =
        // 259,200,000 ms, and the upload starts only once strictly more than that has passed since
        // the stored time.
        contactBackupFrequency=contactBackupFrequency==0?1:contactBackupFrequency;
        long diff=currentTime-lastAutoUploadTime;
        if (diff>ONE_DAY_TIME*contactBackupFrequency) {
            CoreManagerFactory.getInstance().getAutoContactSyncManager().syncContactBySchedule();
        }
    }

    /**
     * Returns true only when auto backup is switched on, a connection is available and the sync
     * account has a non-blank key; the tests run in that order and stop at the first failure.
     */
    private boolean canSyncContact(){
        if (!preferenceKeyManager.getContactBackupSetting().openAutoBackupContact().get()) {
            return false;
        }
        if(!Connection.checkConnection(context)){
            return false;
        }

        PreferenceKeyManager.Key<KeyValuePare> syncAccount=preferenceKeyManager.getAccountSettings().syncAccount();
        if(syncAccount==null || syncAccount.get()==null || StringUtils.isBlank(syncAccount.get().key)){
            return false;
        }
        return true;
    }
}
