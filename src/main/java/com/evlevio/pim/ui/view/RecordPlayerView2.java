/*
 * Plays one call recording through the shared MediaFileManager in the same layout as
 * RecordPlayerView, but polls with a java.util.Timer. From construction the timer task runs every
 * 100 ms on the timer's own thread. Only while the player reports started and the seek bar is not
 * pressed does it send an empty message to progressHandler, which updates the seek bar and time
 * text on the thread that built this view. The button just pauses or starts playback, and dragging
 * seeks directly. stopAllPlayer cancels the timer, and a cancelled Timer cannot be scheduled
 * again, so each instance serves one playback.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.CallBook;
import com.evlevio.pim.foundation.lang.utils.DateUtils;

import java.io.File;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 通话权限管理内部播放器控件
 *
 */
public class RecordPlayerView2 {

    private View view;

    private SeekBar seekBar;

    private ImageView btnStop;
    private TextView displayText;
    private TextView timeText;
    private Context context;

    private CallBook callBook;

    private MediaFileManager mediaFileManager= CoreManagerFactory.getInstance().getMediaFileManager();
    private File file =null;
    private boolean isStop =true;
    private Timer mTimer=new Timer();
    private int lastProgress =0;
    private Log logger= Log.build(RecordPlayerView2.class);

    /**
     * The timer thread may not touch views, so it only sends messages; this Handler, bound to the
     * constructing thread's Looper, does the UI work.
     */
    Handler progressHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mediaFileManager==null) return;
            int position= mediaFileManager.getMediaCurrentPosition();
            int duraiton= mediaFileManager.getMediaDuration();
            logger.debug("#### RecordPlayerView2| position: %d, duration:%d", position, duraiton);
            logger.debug("#### RecordPlayerView2| timeText:" + formatTime(position));
            // Skipping duration 0 avoids dividing by zero.
            if (duraiton>0){
                // Scaling in long avoids int overflow: with a 90000 maximum and position 45000 the
                // product is 4050000000, beyond int range, and the result is 45000.
                long pos = (long) seekBar.getMax() * position / duraiton;
                seekBar.setProgress((int) pos);
                timeText.setText(formatTime(position));
            }
            // A position at or past the duration resets the view; this also holds when duration is
            // 0 and position is 0.
            if (position>=duraiton){
                isStop =true;
                seekBar.setProgress(0);
                setupPlayBtn();
                timeText.setText("00:00");
            }

        }
    };
    private Runnable updateThread;
    public RecordPlayerView2(Context context, CallBook callBook) {
        this.context=context;
        this.view=LayoutInflater.from(context).inflate(R.layout.record_player_view, null);
        seekBar=(SeekBar)view.findViewById(R.id.seek_bar);
        btnStop=(ImageView)view.findViewById(R.id.btn_stop);
        displayText=(TextView)view.findViewById(R.id.text_book);
        timeText=(TextView)view.findViewById(R.id.text_time);

        file=new File(callBook.getRecordFile());
        logger.debug("#### record file path:"+file.getAbsolutePath());
        mediaFileManager.preparePlayer(file);

        seekBar.setMax(mediaFileManager.getMediaDuration());
        seekBar.setProgress(0);


        displayText.setText("与"+callBook.getDisplayName()+"的通话  "+DateUtils.currentAllDateFormat(new Date(callBook.getTime())));
        setupPlayBtn();
        btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to start or stop for polling here, because the timer keeps running and
                // its ticks are gated by isStarted.
                isStop =!isStop;
                if(isStop){
                    mediaFileManager.pausePlay();

                }
                else{
                    mediaFileManager.startPlay();
                }
                setupPlayBtn();
            }
        });
        setupSeekView();
        timeText.setText("00:00");

        // The timer fires every 100ms until stopAllPlayer cancels it.
        mTimer.schedule(mTimerTask,0,100);
    }
    private void setupPlayBtn(){
        btnStop.setBackgroundResource(isStop ? R.drawable.ic_record_player_play:R.drawable.ic_record_player_stop);
    }

    public void stopAllPlayer(){
        // Cancelling first stops further ticks from reading the player once it is stopped.
        mTimer.cancel();
        mediaFileManager.stopPlayerFile();
    }

    public View getView() {
        return view;
    }

    //把毫秒转换成分、秒，格式为:m:ss
    public static String formatTime(int time) {
        // Example: 125000 ms gives 125 seconds, shown as 2:05; minutes are not capped, so 3600000
        // gives 60:00.
        int s=time/1000;
        int secondsPart=s%60;
        String secondsText;
        if (secondsPart<10){
            secondsText= "0"+secondsPart;
        }else{
            secondsText=""+secondsPart;
        }
        return (s/60)+":"+secondsText;
    }

    /**
     * Field initializers run before the constructor body, so this task exists when the constructor
     * schedules it. Skipping ticks while the seek bar is pressed keeps the thumb from jumping
     * under the user's finger.
     */
    TimerTask mTimerTask=new TimerTask() {
        @Override
        public void run() {
            if (mediaFileManager==null) return;
            if (mediaFileManager.isStarted()&&!seekBar.isPressed()){
                progressHandler.sendEmptyMessage(0);
            }
        }
    };

    private void setupSeekView(){

        seekBar.setClickable(true);
        seekBar.setFocusable(true);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mediaFileManager==null) return;
                // Programmatic setProgress calls from progressHandler also reach this listener and
                // must not seek.
                if(fromUser){
                    //播放指定位置
                    mediaFileManager.seekToPosition(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

}
