/*
 * Plays short sounds: send and receive message samples preloaded into a SoundPool and gated by the
 * message-sound preference, and ringtones by URI that a timer stops after 3.5 seconds.
 */
package com.evlevio.pim.manager.impl;

import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;

import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.manager.SoundManager;
import com.britero.foundation.injection.Dependency;

import java.util.Timer;
import java.util.TimerTask;

public class SoundManagerImpl extends BaseManager implements SoundManager {

	@Dependency
	protected PreferenceKeyManager preferenceKeyManager;
	
    private SoundPool soundPool;
    private int[] soundIds = new int[4];
    
    public SoundManagerImpl () {
        soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        // Index 0 holds the send sample and index 1 the receive sample; play(Type) indexes by
        // ordinal, so this order must match the two constants' ordinals.
        soundIds = new int[]{
        		soundPool.load(context, Type.SEND_MESSAGE.getResourceId(), 5),
        		soundPool.load(context, Type.RECEIVE_MESSAGE.getResourceId(), 5)
        };
    }

    @Override
    public void play(Type type) {
    	// Other types do nothing; loop 0 plays the sample once and rate 1.4 plays it faster than
    	// normal.
    	if( (type == Type.RECEIVE_MESSAGE || type == Type.SEND_MESSAGE) && preferenceKeyManager.getMessageSettings().isEnableMessageSound().get() )
    		soundPool.play(soundIds[type.ordinal()], 2, 1, 0, 0, 1.4f);
    }
    
    @Override
    public void play(String uri) {  
    	final Ringtone ringtone = RingtoneManager.getRingtone(context, Uri.parse(uri));
    	ringtone.play();
    	Timer timer = new Timer();
    	timer.schedule(new TimerTask() {
    		@Override
    		public void run() {
    			ringtone.stop();
    		}
    	}, 3500);
    }

}
