/*
 * Builds a result screen that blocks screenshots unless IConstant.canCaptureScreen is set, binds
 * its views and closes when the submit button is tapped. Each time the screen resumes, it rebuilds
 * a tip sentence whose middle word is a green clickable link. Tapping that link opens
 * TimeMachineActivity and closes this screen.
 */
package com.evlevio.pim.activity.setting.sync;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.TimeMachineActivity;
import com.evlevio.pim.core.IConstant;

public class DownLoadContactResultActivity extends Activity {

    private ImageView downloadResultBg;

    /**
     * downloadContactResultTitle--文本标题、
     * downloadContactResultDescription--描述性文字
     */
    private TextView downloadContactResultTitle, downloadContactResultDescription;


    /**
     * Holds the tip sentence with the clickable link; initTimeMachine rewrites its whole content
     * on every resume.
     */
    private TextView contactBackupResultExplainText;
    /**
     * 本地条数文本显示
     */
    private TextView downloadContactResultLocalNum;

    /**
     * 退出界面的按钮
     */
    private Button contactBackupResultSubmitButton;

    /**
     * 云端条数文本显示
     */
    private TextView downloadContactResultCloudNum;

    private LinearLayout downloadContactResultLocalLayout;
    private LinearLayout downloadContactResultCloudLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is added before setContentView, so the window is protected from its first
        // frame. It keeps the content out of screenshots and screen recordings.
        if (!IConstant.canCaptureScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_down_load_contact_result);
        // initView must run first because initViewListener dereferences the button field it
        // assigns.
        initView();
        initViewListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The link text is built here rather than in onCreate, so it is rebuilt each time the
        // screen comes back to the foreground.
        initTimeMachine();
    }



    private void initView() {
        downloadResultBg = (ImageView) findViewById(R.id.ic_contact_download_result_bg);
        downloadContactResultTitle = (TextView) findViewById(R.id.download_contact_result_title);
        downloadContactResultDescription = (TextView) findViewById(R.id.download_contact_result_description);
        downloadContactResultLocalNum = (TextView) findViewById(R.id.download_contact_result_local_num);
        downloadContactResultLocalLayout = (LinearLayout) findViewById(R.id.download_contact_result_local_layout);
        downloadContactResultCloudNum = (TextView) findViewById(R.id.download_contact_result_cloud_num);
        downloadContactResultCloudLayout = (LinearLayout) findViewById(R.id.download_contact_result_cloud_layout);
        contactBackupResultSubmitButton = (Button)findViewById(R.id.contact_backup_result_submit_button);
        contactBackupResultExplainText = (TextView) findViewById(R.id.contact_backup_result_explain_text);
    }

    private void initTimeMachine(){
        contactBackupResultExplainText.setText("");
        // setText replaces whatever earlier resumes appended, so the link and suffix do not pile
        // up on repeated resumes.
        contactBackupResultExplainText.setText("温馨提示：若您对此次结果不满意，可以使用“");

        SpannableString spanText = new SpannableString("时光倒流");
        // The span covers the whole link word, from 0 to its length. EXCLUSIVE_EXCLUSIVE stops
        // text added at either edge from joining the link.
        spanText.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                    Intent intentPim = new Intent(DownLoadContactResultActivity.this, TimeMachineActivity.class);
                    startActivity(intentPim);
                    // The screen finishes after starting the target, so pressing back from there
                    // does not return here.
                    finish();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link styling, including the underline; only the colour
                // is then overridden with the green resource.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.text_green_i_color));
            }
        }, 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactBackupResultExplainText.append(spanText);
        contactBackupResultExplainText.append("”功能，恢复到之前状态。");
        // Without LinkMovementMethod the TextView never routes touches to the ClickableSpan, so
        // the link would not respond.
        contactBackupResultExplainText.setMovementMethod(LinkMovementMethod.getInstance());
    }


    private void initViewListener(){
        contactBackupResultSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        downloadResultBg = null;
    }

}
