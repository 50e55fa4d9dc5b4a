/*
 * Builds a static help page of numbered questions and answers from two string-array resources.
 * Titles and contents are paired by position, and the title array sets the count, so the content
 * array needs at least as many entries. Each pair inflates its own helper_answer_item view through
 * HelperItem, and its builder writes the texts into that view. All rows share one HighlightItem,
 * which is added to the page last.
 */
package com.evlevio.pim.ui.setting;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.view.HighlightItem;

public class HelperActivity extends BaseSettingActivity {
	private LinearLayout layout;

	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		setContentView(R.layout.setting_activity);
		setHeaderTitleView("帮助");
		setupView();
	}

	private void setupView() {
		layout = (LinearLayout) findViewById(R.id.layout_content);
		buildContent();
	}

	private void buildContent() {
		HighlightItem highlightItem = new HighlightItem(this);
		String[] titleList = getResources().getStringArray(R.array.helper_title);
		String[] contentList = getResources().getStringArray(R.array.helper_content);
		for (int i = 0; i < titleList.length; i++) {
			// Numbering is 1-based, e.g. i = 0 shows "Q1: ".
			new HelperItem().builder().setTextQuestionIndex(i + 1).setTextQuestion(titleList[i]).setTextAnswer(contentList[i]).attach(highlightItem);
		}
		layout.addView(highlightItem);
	}

	private class HelperItem {
		private ViewGroup viewGroup;

		private TextView textIndex;

		private TextView textQuestion;

		private TextView textAnswer;

		public HelperItem() {
			viewGroup = (ViewGroup) LayoutInflater.from(HelperActivity.this).inflate(R.layout.helper_answer_item, null, false);
			textIndex = (TextView) viewGroup.findViewById(R.id.text_question_index);
			textQuestion = (TextView) viewGroup.findViewById(R.id.text_question);
			textAnswer = (TextView) viewGroup.findViewById(R.id.text_answer);
		}

		public HelperItemBuilder builder() {
			return new HelperItemBuilder();
		}

		/**
		 * Inner class with no state of its own: every setter writes into the enclosing
		 * HelperItem's views and returns itself for chaining.
		 */
		private class HelperItemBuilder {
			public HelperItemBuilder setTextQuestionIndex(int index) {
				textIndex.setText("Q" + index + ": ");
				return this;
			}

			public HelperItemBuilder setTextQuestion(String question) {
				textQuestion.setText(question);
				return this;
			}

			public HelperItemBuilder setTextAnswer(String answer) {
				// Phone numbers and web addresses in the answer become tappable. The eight leading
				// spaces indent the first line.
				textAnswer.setAutoLinkMask(Linkify.PHONE_NUMBERS | Linkify.WEB_URLS);
				textAnswer.setText("        " + answer);
				return this;
			}

			public void attach(ViewGroup parent) {
				parent.addView(viewGroup);
			}
		}
	}
}
