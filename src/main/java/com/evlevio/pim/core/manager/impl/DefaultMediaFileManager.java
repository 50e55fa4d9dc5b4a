/*
 * Manages the app's media files in three groups: capture and record paths in a "ctpim" folder on
 * external storage, splash and contact-ad lists kept as serialized files in app-private storage,
 * and one MediaRecorder and one MediaPlayer. generateCaptureImageFile stores a timestamp name in
 * captureTempName, and getCaptureImageFile rebuilds the same path from it later. startRecordFile
 * fills mediaRecorder and recAudioFile, and stopRecordFile consumes and clears them. preparePlayer
 * or startPlayerFile create the mediaPlayer that the play, pause, seek and query methods act on
 * until stopPlayerFile releases it. splashRandom and contactRandom pick a list index at random,
 * weighted by each item's power.
 */
package com.evlevio.pim.core.manager.impl;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.MediaRouter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.foundation.common.model.ContactADResponseList;
import com.evlevio.pim.foundation.common.model.SplashResponseList;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.IOUtils;
import com.evlevio.pim.foundation.lang.utils.SerializationUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import dalvavex.proto.message.GetContactAdProto;
import dalvavex.proto.message.GetSplashProto;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

/**
 * 广告图片管理
 */
public class DefaultMediaFileManager extends BaseManager implements MediaFileManager {
    /**
     * Folder name under the external storage root; the images, crop and records directories are
     * all built beneath it.
     */
    public static final String ROOT_DIRECTORY = "ctpim";
    public static final String MY_NAMECARD_FILE = "mynamecard";
    public static final String MYCARD_PHOTO = "myCardPhoto";
    /**
     * SPLASH_ITEM and CONTACT_AD are file names in the app's private storage, used with
     * openFileOutput, openFileInput and deleteFile.
     */
    public static final String SPLASH_ITEM = "splash_item";
    public static final String CONTACT_AD = "contact_ad";
    private static Log logger = Log.build(DefaultMediaFileManager.class);
    /**
     * Holds a recorder only between a startRecordFile that did not fail and the next
     * stopRecordFile.
     */
    private MediaRecorder mediaRecorder;
    protected MediaPlayer mediaPlayer;
    // 记录MediaRecorder的临时文件
    private File recAudioFile;

    @Override
    public File generateCaptureImageFile() {
        // The name is the current time in milliseconds plus ".jpg", for example "12345.jpg". It
        // replaces any earlier name, so getCaptureImageFile then points at this file.
        captureTempName = System.currentTimeMillis() + ".jpg";
        return new File(getImagesDirectory(), captureTempName);
    }

    /**
     * Resolves ctpim/images and creates it if needed, so it throws a RuntimeException when the
     * folder is missing and no card is mounted.
     */
    private File getImagesDirectory() {
        // The path is resolved against the external storage root.
        return this.mkdirs(new File(Environment.getExternalStorageDirectory(), ROOT_DIRECTORY + File.separator + "images"));
    }

    private File getCropDirectory() {
        return this.mkdirs(new File(Environment.getExternalStorageDirectory(), ROOT_DIRECTORY + File.separatorChar + "images" + File.separatorChar + "crop"));
    }

    private File getRecordDirectory() {
        return this.mkdirs(new File(Environment.getExternalStorageDirectory(), ROOT_DIRECTORY + File.separator + "records"));
    }

    /**
     * Returns f unchanged when it already exists. Otherwise it creates the folder only if the card
     * is mounted and returns what FileUtils.createFolder gives back; if the card is not mounted it
     * throws.
     */
    private File mkdirs(File f) {
        if (!f.exists()) {
            if (FileUtils.isCardMounted()) {
                f = FileUtils.createFolder(f.getAbsolutePath());
            } else {
                throw new RuntimeException("SD卡未装载");
            }
        }
        return f;
    }

    /**
     * Reads the "_data" column for the uri and returns the first row's value. It returns null when
     * the query gives no cursor or no rows.
     */
    @Override
    public String getDataColumn(Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};

        try {
            cursor = contentResolver.query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            // The cursor is closed here even when getColumnIndexOrThrow throws.
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /*
    * 当生成的照相文件的名字
    * 拍照前生成文件名字，拍照完成后取得文件名字
    * 其他操作以此文件名字判断
    * */
    private String captureTempName = "";

    /**
     * 拍照后的照片的临时名字
     *
     * @return
     */
    @Override
    public File getCaptureImageFile() {
        File captureFile = null;
        // Returns null until generateCaptureImageFile has set a name.
        if (StringUtils.isNotBlank(captureTempName)) {
            captureFile = new File(getImagesDirectory(),
                    captureTempName);
        }
        return captureFile;
    }

    @Override
    public void setContactPhoto(Long rawContactId, byte[] data) {
    }

    @Override
    public void deleteSplash() {
        // After this, findSplashList returns null because opening the file fails.
        context.deleteFile(SPLASH_ITEM);
        logger.debug("deleteSplash===================");
    }

    public void deletePhoto(File photoFile) {
        // Accepts null and missing files; the result of delete is ignored.
        if (photoFile != null && photoFile.exists()) {
            photoFile.delete();
        }
    }

    @Override
    public void saveSplashList(SplashResponseList service) {
        try {
            // MODE_PRIVATE replaces the file's earlier content with the new serialized list. Any
            // exception is printed and swallowed.
            FileOutputStream fos = context.openFileOutput(SPLASH_ITEM, Context.MODE_PRIVATE);
            ByteArrayInputStream bais = new ByteArrayInputStream(SerializationUtils.serialize(service));
            IOUtils.copy(bais, fos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按权值随机选取一项，返回其下标
     */
    @Override
    public int splashRandom(List<GetSplashProto.NewSplash> newSplashs) {

        //分配权总值
        int totalPower = 0;
        // Non-positive powers count as 1 toward the total. An empty list leaves the total at 0,
        // and Random.nextInt(0) then throws IllegalArgumentException.
        for (GetSplashProto.NewSplash newSplash : newSplashs) {
            int power = newSplash.getPower();
            if (power > 0)
                totalPower += power;
            else {
                totalPower += 1;
            }
        }
        //取1到总值之间的一个数
        Random random = new Random();
        // n lies in 1..totalPower.
        int n = random.nextInt(totalPower) + 1;
        int upper = 0; // 定义上限
        for (int i = 0; i <= newSplashs.size() - 1; i++) {
            // 定义变量，用来表示某个人员能取到随机数的上限
            int ceil = 0; // 定义上限
            // 如果是循环的第一次，那么此人的上限为0（从0开始）加上他的权值作为此人的最大值，并判断此随机数是否在此人的最大值范围之内

            if (i == 0) {
                int power = newSplashs.get(i).getPower();
                ceil = power;
                // The first item's band is n greater than 1 and at most its power. For powers 3,
                // 0, 2 the total is 6: index 0 takes n = 2–3, index 1 takes none, index 2 takes n
                // = 4–5. An n of 1 or 6 reaches the final return 0.
                upper = 1;
            } else {
                // 不是循环的第一次，上限为上一个人的最大值，增加本人的权值作为此人的最大值
                int power = newSplashs.get(i).getPower();
                ceil = upper + power;
            }
            // 判断此随机数是否在刚才计算的范围之内，如果是，返回当前所在的循环项，如果不是，会继续循环下去
            if (n > upper && n <= ceil) {
                return i;
            }
            // 把当前的上限作为下一个人的下限值
            upper = ceil;

        }
        // Fallback for any n that falls in no band; it selects index 0.
        return 0;

    }

    @Override
    public int contactRandom(List<GetContactAdProto.NewContactAd> contactAds) {

        //分配权总值
        int totalPower = 0;
        // Unlike splashRandom, raw powers are summed without raising non-positive ones to 1.
        for (GetContactAdProto.NewContactAd ad : contactAds) {
            int power = ad.getPower();
            totalPower += power;
        }
        // Guards nextInt against a non-positive bound, which covers an empty list too.
        if (totalPower <= 0) {
            return 0;
        }
        //取1到总值之间的一个数
        Random random = new Random();
        int n = random.nextInt(totalPower) + 1;
        int upper = 0; // 定义上限
        for (int i = 0; i <= contactAds.size() - 1; i++) {
            // 定义变量，用来表示某个人员能取到随机数的上限
            int ceil = 0; // 定义上限
            // 如果是循环的第一次，那么此人的上限为0（从0开始）加上他的权值作为此人的最大值，并判断此随机数是否在此人的最大值范围之内

            if (i == 0) {
                int power = contactAds.get(i).getPower();
                ceil = power;
                // For powers 2 and 3 the total is 5: index 0 takes n = 2, and index 1 takes n =
                // 3–5. n = 1 reaches the fallback, which also returns 0.
                upper = 1;
            } else {
                // 不是循环的第一次，上限为上一个人的最大值，增加本人的权值作为此人的最大值
                int power = contactAds.get(i).getPower();
                ceil = upper + power;
            }
            // 判断此随机数是否在刚才计算的范围之内，如果是，返回当前所在的循环项，如果不是，会继续循环下去
            if (n > upper && n <= ceil) {
                return i;
            }
            // 把当前的上限作为下一个人的下限值
            upper = ceil;
        }
        return 0;

    }

    @Override
    public SplashResponseList findSplashList() {
        try {

            FileInputStream fis = context.openFileInput(SPLASH_ITEM);
            // Any failure returns null, whether the file is missing, unreadable or of another
            // class.
            return (SplashResponseList) SerializationUtils.deserialize(fis);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void deleteMycard() {

    }

    @Override
    public NameCard findNameCard() {
        return null;
    }

    @Override
    public Bitmap getMycardPhoto() {
        return null;
    }

    @Override
    public ContactADResponseList findContactADList() {
        try {
            FileInputStream fis = context.openFileInput(CONTACT_AD);
            // Same read-back as findSplashList, from the CONTACT_AD file; any failure gives null.
            return (ContactADResponseList) SerializationUtils.deserialize(fis);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void deleteContactAD() {
        context.deleteFile(CONTACT_AD);
    }

    @Override
    public void saveContactAD(ContactADResponseList contactADList) {
        try {
            // Overwrites the CONTACT_AD file; exceptions are printed and swallowed.
            FileOutputStream fos = context.openFileOutput(CONTACT_AD, Context.MODE_PRIVATE);
            ByteArrayInputStream bais = new ByteArrayInputStream(SerializationUtils.serialize(contactADList));
            IOUtils.copy(bais, fos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startRecordFile(String tag, String fileName) {
        // Set before the recorder is built; cleared again if prepare or start fails below.
        started = true;
        // Calls follow the MediaRecorder setup order: audio source, then output format, then
        // encoder, then output file, then prepare, then start.
        mediaRecorder = new MediaRecorder();
        //设置声音来自话筒
        mediaRecorder.setAudioSource((MediaRecorder.AudioSource.MIC));
        // 设置输出格式
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        // 设置编码器
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        // The 11025 Hz sampling rate is set only on SDK levels above 22.
        if (Build.VERSION.SDK_INT > 22) {
            // 设置声音录制的频率
            mediaRecorder.setAudioSamplingRate(11025);
        }
        // 指定录制的音频作为临时文件存储
        File fRootDirectory = getRecordDirectory();
        try {
            // createTempFile adds random characters to the fileName prefix. A prefix shorter than
            // three characters throws IllegalArgumentException, which the catch below handles.
            recAudioFile = File.createTempFile(fileName, ".mp4", fRootDirectory);
            mediaRecorder.setOutputFile(recAudioFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // After a failure the recorder is released and nulled, so a following stopRecordFile
            // does nothing.
            started = false;
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    @Override
    public void stopRecordFile(Closure<File> closure) {
        // Runs only when a recording actually started.
        if (recAudioFile != null && mediaRecorder != null) {
            try {
                // 停止录制
                mediaRecorder.stop();
            } catch (Exception e) {
                // stop throws when no valid audio was captured; the partial file is deleted in
                // that case.
                e.printStackTrace();
                if (recAudioFile != null && recAudioFile.exists()) {
                    recAudioFile.delete();
                }
            } finally {
                // 释放录制资源
                mediaRecorder.release();
            }
            // The closure still receives the File object after a failed stop, so the file may no
            // longer exist.
            closure.execute(recAudioFile);
            mediaRecorder = null;
            recAudioFile = null;
        }
    }

    @Override
    public void startPlayerFile(File file) {
        try {
            // prepare runs synchronously before start.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(file.getPath());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void preparePlayer(File file) {
        try {
            // Prepares without starting, so duration and seeking work before startPlay.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(file.getPath());
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getMediaDuration() {
        // Both position queries return 0 when no player exists.
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public int getMediaCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void startPlay() {
        try {
            if (mediaPlayer != null)
                mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pausePlay() {
        try {
            if (mediaPlayer != null)
                mediaPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void seekToPosition(int position) {
        try {
            if (mediaPlayer != null)
                mediaPlayer.seekTo(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopPlayerFile() {
        try {
            if (mediaPlayer != null) {
                // stop comes before release, and the field is nulled so later queries return 0.
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Set true at the start of startRecordFile and reset only when recorder setup fails or through
     * setStarted.
     */
    private boolean started = false;

    @Override
    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean s) {
        started = s;
    }

    private boolean isCommingNumber = false;

    public boolean isCommingNumber() {
        return this.isCommingNumber;
    }

    public void setIsCommingNumber(boolean is) {
        this.isCommingNumber = is;
    }

    /**
     * Logs every media route, then returns the name of the selected live-audio route. On SDK
     * levels below 16 it returns the literal text "null".
     */
    public static String getCurrAudioMode(Activity activity) {
        android.media.MediaRouter msMediaRouter =
                (android.media.MediaRouter) activity.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        if (Build.VERSION.SDK_INT >= 16) {
            for (int i = 0, n = msMediaRouter.getRouteCount(); i < n; i++) {
                android.media.MediaRouter.RouteInfo routeInfo = msMediaRouter.getRouteAt(i);
                logger.debug("RouteInfo:" + routeInfo.toString());
            }
            android.media.MediaRouter.RouteInfo info = msMediaRouter.getSelectedRoute(
                    MediaRouter.ROUTE_TYPE_LIVE_AUDIO);
            return info.getName().toString();
        }
        return "null";
    }
}
