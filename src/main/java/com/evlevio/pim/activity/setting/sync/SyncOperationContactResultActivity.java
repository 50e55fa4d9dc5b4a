/*
 * Shows the result of a contact sync, upload or download, chosen by the launching intent's action,
 * along with the local and cloud contact counts. Each onResume rebuilds the hint text with a
 * clickable link to TimeMachineActivity and starts SetupCountAsyncTask. That task first paints the
 * counts already stored in preferences. It then recounts local contacts in the background, saves
 * the count, and asks SyncLauncher for the server count when an account exists. When it finishes,
 * it repaints the counts and the title. The preference settings are the shared state between the
 * background work and the UI, since every number shown is read back from them. Screenshots are
 * blocked unless IConstant.canCaptureScreen is set.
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
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.IConstant;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.threadpool.BaseAsyncTask;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.manager.SyncLauncher;

public class SyncOperationContactResultActivity extends Activity {


    private ImageView syncContactResultBg;
    private TextView syncContactResultTitle;
    private TextView syncContactResultDescription;
    private TextView syncContactResultLocalNum;
    private LinearLayout syncContactResultLocalLayout;
    private TextView syncContactResultCloudNum;
    private LinearLayout syncContactResultCloudLayout;
    private LinearLayout syncOperationResultLayout;
    private Button contactBackupResultSubmitButton;
    private TextView contactBackupResultExplainText;

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    private SyncLauncher syncLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and screen recording of this window and hides its content
        // in the recent-apps preview.
        if (!IConstant.canCaptureScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_sync_operation_contact_result);

        // SyncLauncher is created here, before onResume, because the background task started there
        // calls it.
        syncLauncher = new SyncLauncher(this);
        initView();
        initViewListener();  //添加控件事件监听
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The hint text is rebuilt on every resume, so the link text is never appended twice.
        initTimeMachine();
        // A fresh task starts on every resume, so the counts refresh after the user returns from
        // another screen.
        new SetupCountAsyncTask().executeOnExecutor();  //异步获取数量
    }


    public class SetupCountAsyncTask extends BaseAsyncTask<Object, Void, Void> {


        @Override
        protected Void doInBackground(Object... params) {
            // The local count is read off the UI thread and saved. Both setupResultTitle and
            // setClientAndServerCount then read this same stored value.
            int contactLength = addressBookManager.getClientContactLength();
            preferenceKeyManager.getContactSettings().contactLength().set(contactLength);
            // Without an account the server is not queried, so the cloud count shows whatever
            // value is already stored.
            if (accountManager.hasAccount() != null) {
                SyncDataManager syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
                syncLauncher.getServerCount(SyncMetadata.SyncType.GET_SERVER_COUNT, syncDataManager.buildSyncParams());
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This runs on the UI thread before the background work, so the previous stored values
            // appear at once. A local count of 0 or below shows "0条". A server count below zero,
            // such as -1, shows " 未知 ", while 0 shows "0条".
            setClientAndServerCount();
            setupResultTitle();  //设置结果标题
        }


        @Override
        protected void onPostExecute(Void o) {
            super.onPostExecute(o);
            // This runs on the UI thread after doInBackground, so it repaints with the freshly
            // saved local count and the stored server count.
            setClientAndServerCount();
            setupResultTitle();  //设置结果标题
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        syncContactResultBg = (ImageView) findViewById(R.id.ic_contact_sync_result_bg);
        syncContactResultTitle = (TextView) findViewById(R.id.sync_contact_result_title);
        syncContactResultDescription = (TextView) findViewById(R.id.sync_contact_result_description);
        syncContactResultLocalNum = (TextView) findViewById(R.id.sync_contact_result_local_num);
        syncContactResultLocalLayout = (LinearLayout) findViewById(R.id.sync_contact_result_local_layout);
        syncContactResultCloudNum = (TextView) findViewById(R.id.sync_contact_result_cloud_num);
        syncContactResultCloudLayout = (LinearLayout) findViewById(R.id.sync_contact_result_cloud_layout);
        syncOperationResultLayout = (LinearLayout) findViewById(R.id.sync_operation_result_layout);
        contactBackupResultSubmitButton = (Button) findViewById(R.id.contact_backup_result_submit_button);
        contactBackupResultExplainText = (TextView) findViewById(R.id.contact_backup_result_explain_text);

    }

    /**
     * 初始化时光倒流文字
     */
    private void initTimeMachine() {
        contactBackupResultExplainText.setText("");
        // setText replaces any earlier content, and the appends that follow build the message
        // around the link.
        contactBackupResultExplainText.setText("温馨提示：");
        contactBackupResultExplainText.append("若您对此次结果不满意，可以使用“");
        // The span covers the whole link text, from 0 to its length. With
        // SPAN_EXCLUSIVE_EXCLUSIVE, text appended after it does not become part of the link.
        SpannableString spa = new SpannableString("时光倒流");
        spa.setSpan(new ClickableSpan() {
            //点击字符串的响应事件
            public void onClick(View widget) {
                Intent intent = new Intent(SyncOperationContactResultActivity.this, TimeMachineActivity.class);
                startActivity(intent);
                // Finishing means back from the time-machine screen skips this result screen.
                finish();
            }

            //更改字符串的颜色
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super applies the default link styling, including the underline, and then the
                // link color is overridden with the app's green.
                ds.setColor(getResources().getColor(R.color.text_green_i_color));
            }
        }, 0, spa.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //添加字符串到原有的字符串后面
        contactBackupResultExplainText.append(spa);
        contactBackupResultExplainText.append("”功能，恢复到之前状态。");
        //使文字的点击响应事件设置成功
        contactBackupResultExplainText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 为控件添加监听
     */
    private void initViewListener() {
        contactBackupResultSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 设置结果标题
     */
    private void setupResultTitle() {
        // The title depends on the intent action. Any action other than these three leaves the
        // title and description as they were. For example, UPLOAD_ACTION with a stored
        // contactLength of 120 shows "已上传120条联系人到云端".
        switch (getIntent().getAction()) {
            case "SYNC_ACTION": {
                //完成提示
                syncContactResultTitle.setText("同步成功");
                syncContactResultDescription.setText("本地与云端通讯录已双向更新");
                break;
            }

            case "UPLOAD_ACTION": {
                //上传成功
                syncContactResultTitle.setText("上传成功");
                // The number shown as uploaded is the stored local contact count, not a count
                // returned by the upload.
                syncContactResultDescription.setText("已上传" + String.valueOf(preferenceKeyManager.getContactSettings().contactLength().get()) + "条联系人到云端");
                break;
            }
            case "DOWNLOAD_ACTION": {
                //下載成功
                syncContactResultTitle.setText("下载成功");
                syncContactResultDescription.setText("已下载" + String.valueOf(preferenceKeyManager.getContactSettings().contactLength().get()) + "条联系人到手机");
                break;
            }
        }
    }

    /**
     * 设置客户端和服务器的数量
     */
    private void setClientAndServerCount() {

        //手机本地联系人数量
        if (syncContactResultLocalNum != null)
            syncContactResultLocalNum.setText((preferenceKeyManager.getContactSettings().contactLength().get()) <= 0 ? "0条" : String.valueOf(preferenceKeyManager.getContactSettings().contactLength().get()) + "条");

        //云端服务器联系人数量
        if (syncContactResultCloudNum != null)
            syncContactResultCloudNum.setText((preferenceKeyManager.getContactSettings().serverContactLength().get()) < 0 ? " 未知 " : String.valueOf(preferenceKeyManager.getContactSettings().serverContactLength().get()) + "条");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The background image reference is dropped once the activity is torn down.
        syncContactResultBg = null;
    }
}
