/*
 * Lets the user write and submit a feedback message. When created, it reads an optional content id
 * from the launching intent, then builds a bold summary label, a 200-character multi-line editor
 * and a submit button into the shared content layout. On a click, the trimmed text is checked for
 * emptiness and then handed to the feedback manager. The id and a client description string go
 * along with it. The upload runs inside a progress dialog, and a confirmation alert closes the
 * activity when the user dismisses it.
 */
package com.evlevio.pim.ui.setting.feedback;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.setting.BaseSettingActivity;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.ShadowEditText;
import com.evlevio.pim.ui.view.TextButton;
import com.britero.foundation.adapter.Device;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.ui.DialogFactory;

public class FeedBackSenderActivity extends BaseSettingActivity {

    public static final String SUMMARY_TITLE_TEXT = "请输入反馈内容：";
    
    private LinearLayout layout;
    private TextView summaryView;
    private EditText contentView;
    private String contentId;

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.setting_activity);
        setHeaderTitleView("撰写反馈");
        setupView();
        softSetting();
    }

    /**
     * On screens that are not small, the keyboard stays hidden on entry, and the window resizes
     * rather than pans when the keyboard opens, so the editor and submit button stay reachable.
     */
    private void softSetting() {
        if (!Device.isSmallScrn()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void setupView() {
        layout = (LinearLayout) findViewById(R.id.layout_content);
        
        // The id arrives under the extra "extra_feedback_content_id". If the intent has no extras,
        // or the value is blank, the id falls back to "0", so the upload never receives a null id.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            contentId = bundle.getString("extra_feedback_content_id");
        }
        contentId = StringUtils.isBlank(contentId) ? "0" : contentId;

        // Each view is appended to the same layout in call order, so the summary sits above the
        // editor. The submit button goes into the separate action view rather than this layout.
        createSummary();
        createEditView();
        createActionView();
    }

    private void createSummary() {
        summaryView = new TextView(this);
        // The format string has no placeholder, so the label shows the constant text unchanged.
        summaryView.setText(String.format(SUMMARY_TITLE_TEXT, 0));
        summaryView.setTextColor(getResources().getColor(R.color.list_primary_color));
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        summaryView.setTypeface(Typeface.DEFAULT_BOLD);
        summaryView.setPadding(10, 0, 0, 0);
        layout.addView(summaryView);
    }

    private void createEditView() {
        contentView = new ShadowEditText(this,
                "请输入您的建议(200字以内)");
        contentView.setSingleLine(false);
        contentView.setLines(12);
        contentView.setGravity(Gravity.LEFT | Gravity.TOP);
        contentView.setPadding(10, 10, 10, 10);
        // The length filter truncates typing and pastes at 200 characters, matching the limit
        // stated in the hint.
        contentView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(200) });
        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        
        layout.addView(contentView);
    }

    private void createActionView() {
        ActionView actionView = (ActionView) findViewById(R.id.action_view);

        actionView.appendChild(
            new TextButton(this, "提交", new View.OnClickListener() {
                // This field is built once, when the listener is created during onCreate, not on
                // each click. It joins the device model, the OS release and the user agent with
                // "|", and the user agent is read from a WebView created just for that purpose.
                private String clientInfo = Device.getCurrent().getModel() + "|" + Build.VERSION.RELEASE + "|"
                        + new WebView(FeedBackSenderActivity.this).getSettings().getUserAgentString();

                @Override
                public void onClick(View v) {
                    // The keyboard is hidden before validation, so it is also hidden when the
                    // content turns out to be empty.
                    hideKeyBoard(contentView);
                    if (isContentEmpty()) {
                        return;
                    }
                    DialogFactory.createFeedBackDialog(FeedBackSenderActivity.this,
                            getString(R.string.message_feedback_sending),
                            new DialogFactory.FeedBackListener() {
                                @Override
                                public boolean execute() throws Exception {
                                    // The upload gets the trimmed text, the id resolved in
                                    // setupView, and the client string captured when the listener
                                    // was built.
                                    return androidFeedbackManager.isUploadSuccess(FeedBackSenderActivity.this, getContent(), contentId, clientInfo);
                                }

                                @Override
                                public void onSuccess() {
                                    DialogFactory.createAlertDialog(FeedBackSenderActivity.this, "反馈成功", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    }).show();
                                }
                            }).show();
                }
            })
        );
        
        // The action view is shown explicitly, since this screen relies on it to hold the submit
        // button.
        actionView.setVisibility(View.VISIBLE);
    }
    
    private String getContent() {
        // Leading and trailing whitespace is trimmed, so a message made only of spaces counts as
        // empty.
        return StringUtils.trimToEmpty(contentView.getText().toString());
    }
    
    /**
     * Returns true and shows a short toast when the trimmed content is empty. Callers only need to
     * stop on true, because the user has already been told.
     */
    private boolean isContentEmpty() {
        boolean isEmpty = false;
        if (TextUtils.isEmpty(getContent())) {
            Toast.makeText(this, "未输入反馈信息", Toast.LENGTH_SHORT).show();
            isEmpty = true;
        }
        return isEmpty;
    }
}
