/*
 * Declares file and media handling: contact photos, saved splash and contact-ad lists, a name
 * card, a capture image file, and playback and recording of media files. Playback is exposed as
 * separate prepare, start, pause, seek, stop and position or duration queries, so callers drive
 * the player step by step.
 */
package com.evlevio.pim.core.manager;

import android.graphics.Bitmap;
import android.net.Uri;

import com.evlevio.pim.foundation.common.model.ContactADResponseList;
import com.evlevio.pim.foundation.common.model.SplashResponseList;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.NameCard;

import dalvavex.proto.message.GetContactAdProto;
import dalvavex.proto.message.GetSplashProto;

import java.io.File;
import java.util.List;

public interface MediaFileManager {

    void setContactPhoto(Long rawContactId, byte[] bytes);

    void saveSplashList(SplashResponseList list);

    SplashResponseList findSplashList();
    
    void deleteSplash();

    File generateCaptureImageFile();

    File getCaptureImageFile();

    /**
     * Takes a selection string and arguments alongside the Uri, in the same shape as an Android
     * ContentResolver query.
     */
    String getDataColumn(Uri uri, String selection, String[] selectionArgs);

    void saveContactAD(ContactADResponseList list);

    NameCard findNameCard();

    void deleteMycard();

    ContactADResponseList findContactADList();
    
    void deleteContactAD();

    boolean isStarted();

    void seekToPosition(int time);

    void pausePlay();

    void startPlay();

    int getMediaCurrentPosition();

    /**
     * The splash and contact-ad methods each return an int computed from a list of protobuf
     * entries.
     */
    int splashRandom(List<GetSplashProto.NewSplash> list);
	int contactRandom(List<GetContactAdProto.NewContactAd> list);

	/**
	 * Position and duration are plain ints; seekToPosition also takes an int time.
	 */
	int getMediaDuration();

	void preparePlayer(File cardFlie);

	Bitmap getMycardPhoto();

	void stopPlayerFile();

	void startPlayerFile(File file);

	void startRecordFile(String fileName, String fileDir);

	/**
	 * Hands the resulting File to a Closure instead of returning it.
	 */
	void stopRecordFile(Closure<File> closure);

   
}
