/*
 * Plays short message sounds and timed ringtone previews. The constructor creates a one-stream
 * SoundPool and loads both message clips. play(Type) plays a clip only when the message-sound
 * preference is on, looking up its pool id by the Type's ordinal. play(String) starts a ringtone
 * from a URI and stops it 3.5 seconds later from a timer.
 */
package com.evlevio.pim.ui.sound;

import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.impl.BaseManager;
import com.evlevio.pim.foundation.lang.injection.Dependency;

import java.util.Timer;
import java.util.TimerTask;

public class DefaultSoundManager extends BaseManager implements SoundManager {

    @Dependency
    protected PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    private SoundPool soundPool;
    private int[] soundIds = new int[4];

    public DefaultSoundManager() {
        soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        // SoundPool.load returns an id at once and decodes in the background. The array order must
        // match the Type ordinals (SEND_MESSAGE 0, RECEIVE_MESSAGE 1) for the lookup in play to
        // pick the right clip.
        soundIds = new int[]{soundPool.load(context, Type.SEND_MESSAGE.getResourceId(), 5), soundPool.load(context, Type.RECEIVE_MESSAGE.getResourceId(), 5)};
    }

    @Override
    public void play(Type type) {
        if ((type == Type.RECEIVE_MESSAGE || type == Type.SEND_MESSAGE) && preferenceKeyManager.getMessageSettings().isEnableMessageSound().get()) {
            // Priority 0 and loop 0 play the clip once, and rate 1.4 plays it faster than
            // recorded.
            soundPool.play(soundIds[type.ordinal()], 2, 1, 0, 0, 1.4f);
        }
    }

    @Override
    public void play(String raingString) {
        final Ringtone ringToneSound = RingtoneManager.getRingtone(context, Uri.parse(raingString));
        ringToneSound.play();
        // Each call starts a new Timer whose task stops this ringtone after 3500 ms.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                ringToneSound.stop();
            }
        }, 3500);
    }
}
