/*
 * Builds one feedback entry showing the question, its time, and one row per support reply, each
 * row with four rating buttons. Callers get a builder, set the question, time, reply list and
 * feedback manager, then call attach, which adds the entry to a parent and fills in the reply
 * rows. Tapping a rating opens a sending dialog whose listener submits the score through the
 * manager; on success it recolours the buttons and shows a toast. The builder writes straight into
 * the outer object's views and fields, so all builders of one item share that state.
 */
package com.evlevio.pim.ui.view.setting;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.manager.AndroidFeedbackManager;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class FeedBackDetailItem {

    private Context context;
    private ViewGroup viewGroup;
    private LinearLayout layoutReply;
    private TextView textQuestion;
    private TextView textTimer;
    private TextView emptyView;
    /**
     * Only attach reads this, and it loops over it, so setReplyList must be called first or attach
     * fails on null.
     */
    private List<ReplyContent> replyContentList;
    /**
     * May stay null, in which case a submitted rating reports failure instead of being sent.
     */
    private AndroidFeedbackManager androidFeedbackManager;
    private final String[] ARRAY = {"非常满意", "满意", "一般", "不满意"};

    ToastTool toastTool;


    public FeedBackDetailItem(Context context) {
        this.context = context;
        // Inflated without a parent; the entry gets its layout parameters when attach adds it.
        viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.feedback_answer_item, null, false);
        layoutReply = (LinearLayout) viewGroup.findViewById(R.id.layout_reply);
        textQuestion = (TextView) viewGroup.findViewById(R.id.text_question);
        textTimer = (TextView) viewGroup.findViewById(R.id.text_time);
        emptyView = (TextView) viewGroup.findViewById(R.id.text_empty);

        toastTool = ToastTool.getToast(context);
    }

    /**
     * Returns a fresh builder on each call, but every one edits this item's views and fields.
     */
    public FeedBackItemBuilder builder() {
        return new FeedBackItemBuilder();
    }

    public static class FeedBackModel {
        public String contentId;
        public String title;
        public String date;
        /**
         * Starts empty and is filled through addItem.
         */
        public List<ReplyContent> replyList;

        public FeedBackModel(String contentId, String title, String date) {
            this.contentId = contentId;
            this.title = title;
            this.date = date;
            this.replyList = new ArrayList<ReplyContent>();
        }

        public void addItem(ReplyContent replyContent) {
            this.replyList.add(replyContent);
        }
    }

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

        public enum Appraise {
            /**
             * The first value is the label compared with the rating buttons' text. The second is
             * the string code that findByIndex reads.
             */
            NONE("未评价", "0"), VERYGOOD("非常满意", "1"), GOOD("满意", "2"), NORMAL("一般", "3"), HATE("不满意", "4");

            private String name;
            private String index;

            Appraise(String name, String index) {
                this.name = name;
                this.index = index;
            }

            public String getName() {
                return name;
            }

            /**
             * Codes outside 0 to 4, such as "7", fall back to NONE. A null code throws, because
             * equals is called on it.
             */
            public static Appraise findByIndex(String index) {
                if (index.equals("0")) return NONE;
                if (index.equals("1")) return VERYGOOD;
                if (index.equals("2")) return GOOD;
                if (index.equals("3")) return NORMAL;
                if (index.equals("4")) return HATE;
                return NONE;
            }
        }

    }


    /**
     * An inner class, so its setters can write the enclosing item's views and fields; only
     * builder() can create one.
     */
    public class FeedBackItemBuilder {
        private FeedBackItemBuilder() {
        }

        public FeedBackItemBuilder setQuestion(String question) {
            textQuestion.setText(question);
            return this;
        }

        public FeedBackItemBuilder setReplyList(List<ReplyContent> replyList) {
            replyContentList = replyList;
            return this;
        }

        public FeedBackItemBuilder setTime(String time) {
            textTimer.setText(time);
            return this;
        }

        public FeedBackItemBuilder setAndroidFeedbackManager(AndroidFeedbackManager manager) {
            androidFeedbackManager = manager;
            return this;
        }


        /**
         * Each reply relabels the header with that reply's date in the secondary colour, so with
         * several replies the last one's date is what stays.
         */
        public void attach(ViewGroup topViewGroup) {
            topViewGroup.addView(viewGroup);
            for (final ReplyContent content : replyContentList) {
                if (replyContentList.size() != 0) {
                    emptyView.setText("客服答复：" + content.date);
                    emptyView.setTextSize(14);
                    emptyView.setTextColor(FeedBackDetailItem.this.context.getResources().getColor(R.color.list_secondary_color));
                }
                layoutReply.addView(buildReplyContent(content));


            }

            // No reply rows means there is no answer yet, so the header switches to a red
            // processing notice at size 16.
            if (layoutReply.getChildCount() == 0) {
                emptyView.setText("客服状态：正在处理...");
                emptyView.setTextSize(16);
                emptyView.setTextColor(FeedBackDetailItem.this.context.getResources().getColor(R.color.red));

            }


        }

        /**
         * Inflates one row per reply. The button whose current text equals the reply's appraisal
         * name is coloured as already chosen, so this match depends on the layout's button labels
         * being the same as the Appraise names.
         */
        private View buildReplyContent(final ReplyContent content) {
            View view = LayoutInflater.from(context).inflate(R.layout.feedback_answer_reply, null, false);
            TextView textAnwser = (TextView) view.findViewById(R.id.text_answer);

            final Button buttonScore1 = (Button) view.findViewById(R.id.score_first);
            final Button buttonScore2 = (Button) view.findViewById(R.id.score_second);
            final Button buttonScore3 = (Button) view.findViewById(R.id.score_fourth);
            final Button buttonScore4 = (Button) view.findViewById(R.id.score_fifth);

            textAnwser.setText(content.title);
            String first = content.appraise.getName();
            if (first.equals(buttonScore1.getText())) {
                buttonScore1.setTextColor(FeedBackDetailItem.this.context.getResources().getColor(R.color.content_edit_exist));
            } else if (first.equals(buttonScore2.getText())) {
                buttonScore2.setTextColor(FeedBackDetailItem.this.context.getResources().getColor(R.color.content_edit_exist));
            } else if (first.equals(buttonScore3.getText())) {
                buttonScore3.setTextColor(FeedBackDetailItem.this.context.getResources().getColor(R.color.content_edit_exist));
            } else if (first.equals(buttonScore4.getText())) {
                buttonScore4.setTextColor(FeedBackDetailItem.this.context.getResources().getColor(R.color.content_edit_exist));
            }
            // Each listener passes the tapped button first and the other three after it, plus the
            // tapped button's score from 1 to 4, which matches the codes of VERYGOOD to HATE.
            buttonScore1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setupScoreButton(buttonScore1, buttonScore2, buttonScore3, buttonScore4, 1, content);

                }
            });
            buttonScore2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setupScoreButton(buttonScore2, buttonScore1, buttonScore3, buttonScore4, 2, content);
                }
            });
            buttonScore3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setupScoreButton(buttonScore3, buttonScore1, buttonScore2, buttonScore4, 3, content);
                }
            });
            buttonScore4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setupScoreButton(buttonScore4, buttonScore1, buttonScore2, buttonScore3, 4, content);
                }
            });


            return view;
        }


    }

    /**
     * The score is sent as text, so radioIndex 3 goes out as "3" together with the reply's
     * contentId. execute returns the manager's answer, or false when there is no manager. On
     * success the tapped button takes the selected colour and the other three turn red; onFail
     * leaves every colour as it was. content.appraise is not changed here.
     */
    public void setupScoreButton(final Button buttonShow, final Button button1, final Button button2, final Button button3, final int radioIndex, final ReplyContent content) {
        DialogFactory.FeedBackListener feedBackListener = new DialogFactory.FeedBackListener() {
            @Override
            public boolean execute() throws Exception {
                if (androidFeedbackManager != null) {
                    return androidFeedbackManager.isReplySuccess(radioIndex + "", content.contentId);
                } else {
                    return false;
                }
            }

            @Override
            public void onSuccess() {
                buttonShow.setTextColor(FeedBackDetailItem.this.context.getResources().getColor(R.color.feedback_star_selected));
                button1.setTextColor(Color.RED);
                button2.setTextColor(Color.RED);
                button3.setTextColor(Color.RED);
                toastTool.showMessage("评价成功!");
            }

            @Override
            public void onFail() {
            }


        };

        // This line only builds and shows the dialog that receives the listener; the submission
        // itself lives in execute above.
        DialogFactory.createFeedBackDialog(context, context.getString(R.string.message_feedback_sending), feedBackListener).show();
    }


}
