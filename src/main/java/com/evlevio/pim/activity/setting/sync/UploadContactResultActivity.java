/*
 * Shows the result screen after a contact upload. onCreate may block screenshots, inflates the
 * layout, looks up the views into fields and wires the finish button. onResume rebuilds a tip
 * sentence whose middle phrase is a tappable link that opens TimeMachineActivity and closes this
 * screen. The view lookups must run before the listener setup and before onResume, because both
 * read the looked-up fields.
 */
package com.evlevio.pim.activity.setting.sync;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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

/**
 * 通讯录上传结果界面
 */
public class UploadContactResultActivity extends Activity {
    // 通讯录备份结果标题
    private TextView uploadContactResultTitle;
    // 通讯录备份结果描述
    private TextView uploadContactResultDescription;
    // 上传的本地通讯录数量
    private TextView uploadingContactResultLocalNum;
    // 上传的云端通讯录数量
    private TextView uploadingContactResultCloudNum;
    // 本地通讯录
    private LinearLayout uploadContactResultLocalLayout;
    // 云端通讯录
    private LinearLayout uploadContactResultCloudLayout;
    // 背景图片
    private ImageView uploadContactResultBg;
    // 时光倒流说明相关文本
    private TextView contactBackupResultExplainText;
    // 完成按钮
    private Button contactBackupResultSubmitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When IConstant.canCaptureScreen is false, FLAG_SECURE keeps the window out of
        // screenshots and non-secure displays. It must be set before the content is shown.
        if (!IConstant.canCaptureScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_upload_contact_result);
        // initView fills the fields that initViewListener and initTimeMachine read, so it must
        // come first or those calls would hit null views.
        initView();
        initViewListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tip is rebuilt on every resume, including a return from another screen, so the link
        // span and movement method are always in place.
        initTimeMachine();
    }

    private void initView() {
        uploadContactResultBg = (ImageView) findViewById(R.id.ic_contact_upload_result_bg);
        uploadContactResultTitle = (TextView) findViewById(R.id.upload_contact_result_title);
        uploadContactResultDescription = (TextView) findViewById(R.id.upload_contact_result_description);
        uploadingContactResultLocalNum = (TextView) findViewById(R.id.uploading_contact_result_local_num);
        uploadContactResultLocalLayout = (LinearLayout) findViewById(R.id.upload_contact_result_local_layout);
        uploadingContactResultCloudNum = (TextView) findViewById(R.id.uploading_contact_result_cloud_num);
        uploadContactResultCloudLayout = (LinearLayout) findViewById(R.id.upload_contact_result_cloud_layout);
        contactBackupResultSubmitButton = (Button) findViewById(R.id.contact_backup_result_submit_button);
        contactBackupResultExplainText = (TextView) findViewById(R.id.contact_backup_result_explain_text);
    }

    /**
     * 设置时光倒流说明文本，点击“时光倒流”跳到时光倒流页面
     */
    private void initTimeMachine() {
        contactBackupResultExplainText.setText("");
        // setText replaces the whole text, so repeated resumes start from the prefix instead of
        // appending the link twice.
        contactBackupResultExplainText.setText("温馨提示：若您对此次结果不满意，可以使用“");
        // 设置文本可点击
        SpannableString timemachine = new SpannableString("时光倒流");
        // The span covers index 0 to the phrase length, which is the whole four-character phrase.
        // EXCLUSIVE_EXCLUSIVE keeps text added at either edge outside the link.
        timemachine.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(UploadContactResultActivity.this, TimeMachineActivity.class);
                                startActivity(intent);
                                // finish removes this screen, so pressing back from the
                                // time-machine page does not come back here.
                                finish();
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                // super keeps the default link styling, such as the underline, and
                                // only the color is changed to the app's green.
                                ds.setColor(getResources().getColor(R.color.text_green_i_color));
                            }
                        }, 0, timemachine.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactBackupResultExplainText.append(timemachine);
        contactBackupResultExplainText.append("”功能，恢复到之前状态。");
        // Without LinkMovementMethod, the TextView never sends taps to the ClickableSpan.
        contactBackupResultExplainText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // 完成按钮点击后关闭界面
    private void initViewListener() {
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
        // Drops the reference to the background image view once the activity is destroyed.
        uploadContactResultBg = null;
    }
}
