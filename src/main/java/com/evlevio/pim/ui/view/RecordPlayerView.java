/*
 * Plays one call recording through the shared MediaFileManager inside the inflated
 * record_player_view layout, which hosts obtain from getView. The constructor prepares the file
 * and sets the seek bar's maximum to the duration, so progress values are millisecond positions.
 * The button flips isStop and either pauses playback and cancels polling, or starts playback and
 * posts updateThread. updateThread reschedules itself every 100 ms on the constructing thread's
 * Handler while the position grows. Dragging the seek bar pauses, seeks and restarts playback with
 * polling.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.os.Handler;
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

/**
 * 通话权限管理内部播放器控件
 *
 */
public class RecordPlayerView {

    private View view;

    private SeekBar seekBar;

    private ImageView btnStop;
    private TextView displayText;
    private TextView timeText;
    private Context context;

    private CallBook callBook;

    private MediaFileManager mediaFileManager= CoreManagerFactory.getInstance().getMediaFileManager();
    private File file =null;
    /**
     * True while paused or stopped; setupBtnShow picks the play icon when true.
     */
    private boolean isStop =true;

    private Handler handler=new Handler();

    /**
     * Last position shown, in milliseconds; updateThread compares against it to detect the end.
     */
    private int lastProgress =0;
    private Log logger= Log.build(RecordPlayerView.class);

    Runnable updateThread = new Runnable(){
        public void run(){
            //获得歌曲现在播放位置并设置成播放进度条的值
            int position=mediaFileManager.getMediaCurrentPosition();
            // A position not above the previous poll is taken as the end of playback, which stops
            // rescheduling and resets the view.
            if(lastProgress <position){
                lastProgress =position;
                seekBar.setProgress(position);
                //画面更新文本
                int seconds=position/1000;
                int minutes=position/60000;
                seconds=seconds%60;
                timeText.setText(minutes + ":" + (seconds<10 ? "0"+seconds : seconds));
                handler.postDelayed(updateThread, 100);
            }else{
                lastProgress =0;
                isStop =true;
                seekBar.setProgress(0);
                timeText.setText("00:00");
                setupBtnShow();
            }
        }
    };

    public RecordPlayerView(Context context, CallBook callBook) {
        this.context=context;
        this.view=LayoutInflater.from(context).inflate(R.layout.record_player_view, null);
        seekBar=(SeekBar)view.findViewById(R.id.seek_bar);
        btnStop=(ImageView)view.findViewById(R.id.btn_stop);
        displayText=(TextView)view.findViewById(R.id.text_book);
        timeText=(TextView)view.findViewById(R.id.text_time);

        file=new File(callBook.getRecordFile());
        logger.debug("#### record file path:"+file.getAbsolutePath());
        // Must precede getMediaDuration so the duration belongs to this file.
        mediaFileManager.preparePlayer(file);

        seekBar.setMax(mediaFileManager.getMediaDuration());
        seekBar.setProgress(0);
        displayText.setText("与"+callBook.getDisplayName()+"的通话  "+DateUtils.currentAllDateFormat(new Date(callBook.getTime())));
        setupBtnShow();
        btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStop =!isStop;
                setupBtnShow();
                if(isStop){
                    mediaFileManager.pausePlay();
                    // Removing the pending runnable stops polling while paused, so a stalled
                    // position is not mistaken for the end.
                    handler.removeCallbacks(updateThread);
                }
                else{
                    mediaFileManager.startPlay();
                    handler.post(updateThread);
                }
            }
        });
        timeText.setText("00:00");
        setupSeekView();
    }
    private void setupSeekView(){
        seekBar.setClickable(true);
        seekBar.setFocusable(true);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags act; the setProgress calls in updateThread also fire this
                // listener and are ignored here.
                if(fromUser){
                    isStop =true;
                    mediaFileManager.pausePlay();
                    handler.removeCallbacks(updateThread);
                    // Resetting to the new position lets a backward seek keep polling; otherwise
                    // the smaller position would read as the end.
                    lastProgress =progress;
                    //播放指定位置
                    mediaFileManager.seekToPosition(progress);
                    isStop =false;
                    mediaFileManager.startPlay();
                    // The 100 ms delay gives the player time to move past lastProgress before the
                    // first check.
                    handler.postDelayed(updateThread, 100);
                    setupBtnShow();
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
    private void setupBtnShow(){
        btnStop.setBackgroundResource(isStop ? R.drawable.ic_record_player_play:R.drawable.ic_record_player_stop);
    }

    public void stopAllPlayer(){
        mediaFileManager.stopPlayerFile();
    }

    public View getView() {
        return view;
    }
}
