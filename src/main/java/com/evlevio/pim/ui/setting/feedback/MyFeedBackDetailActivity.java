/*
 * Shows one feedback thread. On creation it fetches the thread as JSON through
 * androidFeedbackManager inside a progress dialog and parses it with analyzeJson into
 * feedBackList, fetching attached follow-up threads one level deep. It then renders each entry as
 * a FeedBackItem card in the content layout and appends a text box for adding to the thread. The
 * header send button posts that text against the first entry's content id. Each reply card has
 * four rating buttons that send a score for that reply and recolour the buttons on success.
 */
package com.evlevio.pim.ui.setting.feedback;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.manager.AndroidFeedbackManager;
import com.evlevio.pim.ui.setting.BaseSettingActivity;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.ShadowEditText;
import com.evlevio.pim.ui.view.TextButton;
import com.britero.foundation.adapter.Device;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.ui.DialogFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @functional 我的反馈详情
 */
public class MyFeedBackDetailActivity extends BaseSettingActivity {

    /**
     * Container that receives the feedback cards, then the prompt text, then the input box, in
     * that order.
     */
    private LinearLayout layout;
    /**
     * Set on each send click from the first parsed entry, not from the intent extra.
     */
    private String contentId;
    /**
     * Parsed entries: index 0 is the top-level thread and later entries are its follow-ups, so
     * both the card labels and the send target depend on this order.
     */
    private List<FeedBackItem.FeedBackModel> feedBackList = new ArrayList<FeedBackItem.FeedBackModel>();
    /**
     * Formats epoch milliseconds and is shared statically by all instances.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "yyyy年MM月dd日 HH:mm:ss"
    );
    /**
     * Null until loading succeeds and setupAddFeedback creates it, which is what keeps sending
     * disabled before then.
     */
    private EditText contentView;

    /**
     * Builds the screen; the content view must be set first because setupView looks up
     * layout_content and action_view in it.
     */
    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.setting_activity);
        setHeaderTitleView("反馈信息");
        setupView();
    }

    private void setupView() {
        layout = (LinearLayout) findViewById(R.id.layout_content);
        // Loading and the send button are set up independently; the button guards itself until
        // loading has finished.
        setupContent();
        setupAction();
        softSetting();
    }

    private void softSetting() {
        // On larger screens the window resizes for the soft keyboard and starts with the keyboard
        // hidden.
        if (!Device.isSmallScrn()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    private void setupContent() {
        // This local shadows the field of the same name; the field is not touched here.
        final String contentId = String.valueOf(getIntentExtraByKey("extra_feedback_content_id"));
        DialogFactory.createFeedBackDialog(MyFeedBackDetailActivity.this, getString(R.string.message_feedback_loading), new DialogFactory.FeedBackListener() {
            @Override
            public boolean execute() throws Exception {
                // The returned boolean reports only whether any text came back, even if parsing
                // inside analyzeJson fails.
                String theme = androidFeedbackManager.getThemeInfo(contentId);
                if (StringUtils.isNotBlank(theme)) {
                    // theme=true lets analyzeJson follow additional threads, but only from this
                    // top level.
                    analyzeJson(theme, true);
                }
                return StringUtils.isNotBlank(theme);
            }

            @Override
            public void onSuccess() {
                // Rendering runs only after execute has filled feedBackList.
                for (FeedBackItem.FeedBackModel feedBackModel : feedBackList) {
                    // A reference comparison with element 0 marks the original question; every
                    // later entry is labelled as supplementary feedback.
                    if (feedBackModel == feedBackList.get(0)) {
                        new FeedBackItem(MyFeedBackDetailActivity.this).builder().setAndroidFeedbackManager(androidFeedbackManager)
                                .setQuestion(feedBackModel.title)
                                .setTime("反馈时间：" + feedBackModel.date)
                                .setReplyList(feedBackModel.replyList)
                                .attach(layout);
                    } else {
                        new FeedBackItem(MyFeedBackDetailActivity.this).builder().setAndroidFeedbackManager(androidFeedbackManager)
                                .setQuestion(feedBackModel.title)
                                .setTime("补充反馈时间：" + feedBackModel.date)
                                .setReplyList(feedBackModel.replyList)
                                .attach(layout);
                    }
                }
                // Adding the input after the cards keeps it at the bottom and makes contentView
                // non-null, which enables sending.
                setupAddFeedback();
            }
        }).show();
    }

    private void setupAction() {
        ActionView actionView = (ActionView) findViewById(R.id.action_view);
        TextButton sendBtn = new TextButton(MyFeedBackDetailActivity.this, "提交", new View.OnClickListener() {
            // Built once, when the listener is created: device model, OS release and a WebView
            // user agent, joined by "|".
            private String clientInfo = Device.getCurrent().getModel() + "|" + Build.VERSION.RELEASE + "|" + new WebView(MyFeedBackDetailActivity.this).getSettings().getUserAgentString();

            @Override
            public void onClick(View v) {
                // Before loading succeeds there is no thread to reply to and no input box.
                if (feedBackList.isEmpty() || contentView == null) {
                    return;
                }
                // A blank id from the server is sent as "0".
                contentId = StringUtils.isBlank(feedBackList.get(0).contentId) ? "0" : feedBackList.get(0).contentId;
                // isContentEmpty also shows the warning toast when it returns true.
                if (!isContentEmpty()) {
                    DialogFactory.createFeedBackDialog(MyFeedBackDetailActivity.this, getString(R.string.message_feedback_sending), new DialogFactory.FeedBackListener() {
                        @Override
                        public boolean execute() throws Exception {
                            return androidFeedbackManager.isUploadSuccess(MyFeedBackDetailActivity.this, getContent(), contentId, clientInfo);
                        }

                        @Override
                        public void onSuccess() {
                            // The activity closes only after the user dismisses the success alert.
                            DialogFactory.createAlertDialog(MyFeedBackDetailActivity.this, "反馈成功", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).show();
                        }
                    }).show();
                }
            }
        });
        actionView.appendChild(sendBtn);
        actionView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns trimmed text, so input made only of spaces counts as empty.
     */
    private String getContent() {
        return StringUtils.trimToEmpty(contentView.getText().toString());
    }

    /**
     * Returns true, and shows a toast, when the trimmed text is empty.
     */
    private boolean isContentEmpty() {
        boolean result = false;
        if (TextUtils.isEmpty(getContent())) {
            Toast.makeText(this, "未输入反馈信息", Toast.LENGTH_SHORT).show();
            result = true;
        }
        return result;
    }

    private void setupAddFeedback() {
        final TextView supplementary = new TextView(MyFeedBackDetailActivity.this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.LEFT;
        supplementary.setLayoutParams(layoutParams);
        supplementary.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        supplementary.setTextColor(getResources().getColor(R.color.dark_black));
        supplementary.setText("您可以对本问题进行补充：");
        supplementary.setGravity(Gravity.LEFT);
        // These padding values are raw pixels, unlike the text size, which is in dp.
        supplementary.setPadding(10, 10, 10, 5);
        layout.addView(supplementary);

        contentView = new ShadowEditText(this, "");
        contentView.setSingleLine(false);
        contentView.setLines(8);
        contentView.setBackgroundResource(R.drawable.bg_edittext_search);
        contentView.setGravity(Gravity.TOP | Gravity.LEFT);
        contentView.setPadding(10, 10, 10, 10);
        // Input is capped at 200 characters.
        contentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        layout.addView(contentView);
    }

    /**
     * Parses a response of the form {"list_arr":[...]} and appends one FeedBackModel per element
     * to feedBackList. The user's message becomes the model title, while reply_content holds a
     * JSON array of staff replies encoded as a string. When theme is true, each id in
     * additional_content_id is fetched and parsed with theme=false, so follow-ups land right after
     * their parent and are never followed further. A JSONException stops the remaining elements,
     * but models already added are kept.
     */
    private void analyzeJson(String freedBackResult, boolean theme) {
        try {
            JSONObject jsonObject = new JSONObject(freedBackResult);
            JSONArray listArr = jsonObject.getJSONArray("list_arr");
            for (int i = 0; i < listArr.length(); i++) {
                JSONObject feedBackItem = (JSONObject) listArr.opt(i);
                String contentId = feedBackItem.getString("content_id");
                String title = feedBackItem.getString("reply_content");
                String content = feedBackItem.getString("user_reply_message");
                String date = feedBackItem.getString("reply_date");
                // reply_date is used as epoch milliseconds, exactly as received.
                FeedBackItem.FeedBackModel feedBackModel = new FeedBackItem.FeedBackModel(contentId, content, formatDate(date));
                // "[]" is skipped without parsing; any other text must be a valid JSON array, or
                // the whole parse stops here.
                if (!title.equals("[]")) {
                    JSONArray replyArr = new JSONArray(title);
                    for (int j = 0; j < replyArr.length(); j++) {
                        JSONObject item = (JSONObject) replyArr.opt(j);
                        String content1 = item.getString("content");
                        String date1 = item.getString("time");
                        String appraiseIndex = item.getString("user_reply_satisfactory");
                        String replyContentId = item.getString("reply_content_id");
                        // Reply text is URL-decoded. Reply times arrive in seconds, so appending
                        // "000" turns 12 into 12000 ms before formatting.
                        FeedBackItem.ReplyContent replyContent = new FeedBackItem.ReplyContent(toUTF_8(content1),
                                formatDate(date1 + "000"),
                                FeedBackItem.ReplyContent.Appraise.findByIndex(appraiseIndex),
                                replyContentId);
                        feedBackModel.addItem(replyContent);
                    }
                }
                // The parent is added before its follow-ups are fetched, so it comes before them
                // in the list.
                feedBackList.add(feedBackModel);
                String additionalTheme = feedBackItem.getString("additional_content_id");
                JSONArray additionalArr = new JSONArray(additionalTheme);
                if (theme && additionalArr.length() > 0) {
                    for (int k = 0; k < additionalArr.length(); k++) {
                        JSONObject item = (JSONObject) additionalArr.opt(k);
                        // This catch is per item: a failed fetch or a bad follow-up is printed,
                        // and the loop moves on to the next id.
                        try {
                            String additionalResult = androidFeedbackManager.selectTopicsInfo(item.getString("content_id"));
                            analyzeJson(additionalResult, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * URL-decodes as UTF-8, so both "a%20b" and "a+b" become "a b". Returns null for null input or
     * when the charset is unsupported.
     */
    public String toUTF_8(String utf8) {
        if (utf8 != null) {
            try {
                return URLDecoder.decode(utf8, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Expects decimal epoch milliseconds. Non-numeric text throws NumberFormatException, which is
     * not a JSONException, so it propagates out of analyzeJson.
     */
    public String formatDate(String dateInMillis) {
        return DATE_FORMAT.format(Long.valueOf(dateInMillis));
    }

    /**
     * Represents one card: the inflated feedback_answer_item view, filled through its builder and
     * added to a parent with attach.
     */
    private static class FeedBackItem {
        private final String[] ARRAY = {"非常满意", "满意", "一般", "不满意"};
        private ViewGroup viewGroup;
        private LinearLayout layoutReply;
        private TextView textQuestion;
        private TextView textTimer;
        private List<ReplyContent> replyContentList;
        private TextView emptyView;
        private AndroidFeedbackManager androidFeedbackManager;
        private Context context;

        /**
         * Looks up the card's child views once; the builder setters only write into them.
         */
        private FeedBackItem(Context context) {
            this.context = context;
            viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.feedback_answer_item, null, false);
            layoutReply = (LinearLayout) viewGroup.findViewById(R.id.layout_reply);
            textQuestion = (TextView) viewGroup.findViewById(R.id.text_question);
            textTimer = (TextView) viewGroup.findViewById(R.id.text_time);
            emptyView = (TextView) viewGroup.findViewById(R.id.text_empty);
        }

        public FeedBackItemBuilder builder() {
            return new FeedBackItemBuilder();
        }

        /**
         * An inner class, so its setters write straight into the enclosing card. Call attach last,
         * after setReplyList, because attach iterates replyContentList.
         */
        private class FeedBackItemBuilder {
            public FeedBackItemBuilder setQuestion(String question) {
                textQuestion.setText(question);
                return this;
            }

            public FeedBackItemBuilder setReplyList(List<ReplyContent> replyContentList) {
                FeedBackItem.this.replyContentList = replyContentList;
                return this;
            }

            public FeedBackItemBuilder setTime(String time) {
                textTimer.setText(time);
                return this;
            }

            public FeedBackItemBuilder setAndroidFeedbackManager(AndroidFeedbackManager androidFeedbackManager) {
                FeedBackItem.this.androidFeedbackManager = androidFeedbackManager;
                return this;
            }

            /**
             * The card is added to the parent before its replies are built. Each reply overwrites
             * the status line with its own date, so the line ends up showing the last reply's
             * date.
             */
            public void attach(ViewGroup parent) {
                parent.addView(viewGroup);
                for (ReplyContent replyContent : replyContentList) {
                    if (replyContentList.size()!=0){
                        emptyView.setText("客服答复："+replyContent.date);
                        emptyView.setTextSize(14);
                        emptyView.setTextColor(context.getResources().getColor(R.color.list_secondary_color));
                    }
                    layoutReply.addView(buildReplyContent(replyContent));
                }
                // With no replies, the status line shows a red processing message instead.
                if(layoutReply.getChildCount()==0){
                    emptyView.setText("客服状态：正在处理...");
                    emptyView.setTextSize(16);
                    emptyView.setTextColor(context.getResources().getColor(R.color.red));
                }
            }

            /**
             * Inflates one reply row. The first button whose label equals the stored rating's name
             * is highlighted blue; if no label matches, none is. Each button passes itself first,
             * along with its score from 1 to 4, which matches the Appraise indices.
             */
            private View buildReplyContent(final ReplyContent replyContent) {
                View view = LayoutInflater.from(context).inflate(R.layout.feedback_answer_reply, null, false);
                TextView answer = (TextView) view.findViewById(R.id.text_answer);
                final Button buttonScore1 = (Button) view.findViewById(R.id.score_first);
                final Button buttonScore2 = (Button) view.findViewById(R.id.score_second);
                final Button buttonScore3 = (Button) view.findViewById(R.id.score_fourth);
                final Button buttonScore4 = (Button) view.findViewById(R.id.score_fifth);
                answer.setText(replyContent.title);
                String name = replyContent.appraise.getName();
                if (name.equals(buttonScore1.getText())) {
                    buttonScore1.setTextColor(Color.BLUE);
                } else if (name.equals(buttonScore2.getText())) {
                    buttonScore2.setTextColor(Color.BLUE);
                } else if (name.equals(buttonScore3.getText())) {
                    buttonScore3.setTextColor(Color.BLUE);
                } else if (name.equals(buttonScore4.getText())) {
                    buttonScore4.setTextColor(Color.BLUE);
                }
                buttonScore1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setupScoreButton(buttonScore1, buttonScore2, buttonScore3, buttonScore4, 1, replyContent);
                    }
                });
                buttonScore2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setupScoreButton(buttonScore2, buttonScore1, buttonScore3, buttonScore4, 2, replyContent);
                    }
                });
                buttonScore3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setupScoreButton(buttonScore3, buttonScore1, buttonScore2, buttonScore4, 3, replyContent);
                    }
                });
                buttonScore4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setupScoreButton(buttonScore4, buttonScore1, buttonScore2, buttonScore3, 4, replyContent);
                    }
                });

                return view;
            }
        }

        /**
         * Sends radioIndex as a string together with the reply's id. On success the first button,
         * which every caller passes as the clicked one, turns blue and the other three turn red.
         * execute reports failure when no manager was set on the builder.
         */
        public void setupScoreButton(final Button buttonScore1, final Button buttonScore2, final Button buttonScore3, final Button buttonScore4, final int radioIndex, final ReplyContent replyContent) {
            DialogFactory.createFeedBackDialog(context, context.getString(R.string.message_feedback_sending), new DialogFactory.FeedBackListener() {
                @Override
                public boolean execute() throws Exception {
                    return androidFeedbackManager != null &&
                            androidFeedbackManager.isReplySuccess("" + radioIndex, replyContent.contentId);
                }

                @Override
                public void onSuccess() {
                    buttonScore1.setTextColor(Color.BLUE);
                    buttonScore2.setTextColor(Color.RED);
                    buttonScore3.setTextColor(Color.RED);
                    buttonScore4.setTextColor(Color.RED);
                    Toast.makeText(context, "评价成功!", Toast.LENGTH_SHORT).show();
                }
            }).show();
        }

        @SuppressWarnings("unused")
        public static class ReplyContent {
            public String title;
            public String date;
            public Appraise appraise;
            public String contentId;

            public ReplyContent(String title, String date, Appraise appraise, String contentId) {
                this.title = title;
                this.date = date;
                this.appraise = appraise;
                this.contentId = contentId;
            }

            /**
             * Rating of a reply. index is the server's code, and name is compared with the button
             * labels in buildReplyContent.
             */
            public enum Appraise {
                NONE("未评价", "0"),
                VERYGOOD("非常满意", "1"),
                GOOD("满意", "2"),
                NORMAL("一般", "3"),
                HATE("不满意", "4");

                private String name;
                private String index;

                private Appraise(String name, String index) {
                    this.name = name;
                    this.index = index;
                }

                public String getName() {
                    return name;
                }


                /**
                 * Maps a server code to a rating, and any unknown code falls back to NONE; index
                 * must not be null.
                 */
                public static Appraise findByIndex(String index) {
                    return index.equals("0") ? NONE
                            : index.equals("1") ? VERYGOOD
                            : index.equals("2") ? GOOD
                            : index.equals("3") ? NORMAL
                            : index.equals("4") ? HATE
                            :NONE;
                }
            }
        }

        /**
         * One feedback entry with its staff replies. replyList starts empty, so attach can iterate
         * it even when there are no replies.
         */
        public static class FeedBackModel {
            public List<ReplyContent> replyList;
            public String contentId;
            public String title;
            public String date;

            public FeedBackModel(String contentId, String title, String date) {
                this.contentId = contentId;
                this.title = title;
                this.date = date;
                replyList = new ArrayList<ReplyContent>();
            }

            public void addItem(ReplyContent replyContent) {
                replyList.add(replyContent);
            }
        }
    }
}
