package com.renlatix.speech.service;

import android.content.Intent;
import android.os.RemoteException;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;

/**
 * Stand-in for a part of the renlatix speech SDK that the tree does not hold and no registry serves: only the members this app calls.
 * The SDK's recognition service runs its native speech front end (library tmfe30), which can't be
 * had here: this plain stand-in answers every request with SpeechRecognizer.ERROR_CLIENT.
 */
public class VoiceRecognitionService extends RecognitionService {

	@Override
	protected void onStartListening(Intent recognizerIntent, Callback listener) {
		try {
			listener.error(SpeechRecognizer.ERROR_CLIENT);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCancel(Callback listener) {
	}

	@Override
	protected void onStopListening(Callback listener) {
	}
}
