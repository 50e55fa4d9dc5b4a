package com.evlevio.pim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.service.DelEncryptionMessageService;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.foundation.lang.KeyValuePare;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The minute tick that PimService registers. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveContactSharedReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final SyncPlatformSession session = new SyncPlatformSession();

    /** Signed in, with encrypted messages kept for a day, the tick asks for encrypted messages and
        then starts the service that prunes them. */
    @Test
    public void tickStartsThePruningOfEncryptedMessages() throws InterruptedException {
        PreferenceKeyManager keys = CoreManagerFactory.getInstance().getPreferenceKeyManager();
        keys.getAccountSettings().syncAccount().set(new KeyValuePare("13800138000", "", "t", 1L, 2L, "p", "13800138000"));
        // The receiver reads this setting through IntentFactory's manager, made once per JVM.
        IntentFactory.preferenceKeyManager.getSysMsgSetting().encryptionMessageSaveTime()
                .set(PreferenceKeyManager.SyncSetting.SyncEncryptionMessageSaveTimeType.TYPE_DAY);
        Robolectric.buildService(PimService.class).create();

        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK), "com.evlevio.pim.receiver.permission");
        Intent started = null;
        for (int i = 0; i < 500 && started == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedService();
        }
        assertEquals(DelEncryptionMessageService.class.getName(), started.getComponent().getClassName());
    }
}
