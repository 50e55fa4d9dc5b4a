/*
 * Builds one question-and-answer row: the constructor inflates helper_answer_item and caches its
 * three text views, and the builder returned by builder() fills them and attaches the row to a
 * parent. The builder is an inner class, so every builder from the same HelperItemView writes to
 * the same widgets.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlevio.pim.R;

/**
 * 常见问题子项.
 */
public class HelperItemView {

    private ViewGroup viewGroup;

    private TextView textIndex;

    private TextView textQuestion;

    private TextView textAnswer;

    public HelperItemView(Context context) {
        viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.helper_answer_item, null, false);

        textIndex = (TextView) viewGroup.findViewById(R.id.text_question_index);
        textQuestion = (TextView) viewGroup.findViewById(R.id.text_question);
        textAnswer = (TextView) viewGroup.findViewById(R.id.text_answer);
    }

    public HelperItemBuilder builder() {
        return new HelperItemBuilder();
    }

    public class HelperItemBuilder {

        private HelperItemBuilder() {
        }

        public HelperItemBuilder setTextQuestionIndex(int index) {
            // An index of 3 shows as "Q3: ".
            textIndex.setText("Q" + index + ": ");
            return this;
        }

        public HelperItemBuilder setTextQuestion(String question) {
            textQuestion.setText(question);
            return this;
        }

        public HelperItemBuilder setTextAnswer(String answer) {
            // The link mask is set before the text because auto-linking is applied when setText
            // runs; URLs and phone numbers in the answer become tappable.
            textAnswer.setAutoLinkMask(Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
            textAnswer.setText("        " + answer);
            textAnswer.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                }
            });
            return this;
        }

        public void attach(ViewGroup parentView) {
            // The row can have only one parent, so a second attach makes addView throw
            // IllegalStateException.
            parentView.addView(viewGroup);
        }

    }
}
