/*
 * Builds a fixed rating-and-comment form in code: a row of five tappable stars, a three-line text
 * box, and a submit button. The three children are stacked by RelativeLayout rules that refer to
 * each other's ids, so the score row is built first, then the edit box, then the button. Tapping a
 * star updates the shared mark field and redraws every star. Callers read the result through
 * getMark and getCommentText, and attach their own submit handling through
 * setCommentSubmitListener.
 */
package com.evlevio.pim.ui.view.plugin;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ActionView extends RelativeLayout {

    /**
     * These ids exist only so the BELOW rules can refer to sibling views inside this layout, so
     * the three values must stay distinct from each other.
     */
    private static final int SCORE_LAYOUT_ID = 100;
    private static final int EDIT_VIEW_ID = 200;
    private static final int SUBMIT_BUTTON_ID = 300;

    private ImageLoader imageLoader = new ImageLoader();

    private Context context;

    private LinearLayout layoutScore;
    private List<ImageView> stars;

    private EditText comment;
    private Button submitBtn;

    /**
     * Starts at 5 to match the initial drawing, where addStar shows all five stars in the focused
     * state, so getMark reports 5 until a star is tapped.
     */
    private int mark = 5;
    /**
     * Star side length in dp, converted to pixels for each star's width and height in addStar.
     */
    private int imageWidth = 28;

    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;

    public ActionView(Context context) {
        super(context);
        // The context field must be set before setupView runs, because every setup helper reads it
        // when creating child views and converting dp values.
        this.context = context;
        setupView();
    }

    public ActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupView();
    }

    public ActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupView();
    }

    private void setupView() {
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setPadding(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10));
        setBackgroundColor(Color.parseColor("#ffF3F3F3"));
        // The order matters: the edit area is placed below SCORE_LAYOUT_ID and the button below
        // EDIT_VIEW_ID, so each anchor view is added before the view that refers to it.
        setupScoreLayout();
        setupEditArea();
        setupSubmitButton();
    }

    private void setupSubmitButton() {
        submitBtn = new Button(context);
        submitBtn.setId(SUBMIT_BUTTON_ID);
        submitBtn.setText("发表评论");
        submitBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        submitBtn.setTextColor(Color.parseColor("#ffffffff"));
        submitBtn.setPadding(DensityUtil.dip2px(context, 10), 0, DensityUtil.dip2px(context, 10), 0);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Keeps the button under the comment box and centred across the width.
        params.addRule(RelativeLayout.BELOW, EDIT_VIEW_ID);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        submitBtn.setBackground(getResources().getDrawable(R.drawable.bg_contact_edit_more_selector));
        addView(submitBtn, params);
    }

    private void setupEditArea() {
        comment = new EditText(context);
        comment.setId(EDIT_VIEW_ID);
        comment.setTextColor(Color.parseColor("#ff666666"));
        comment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        comment.setLines(3);
        comment.setHint("请输入您的评价...");
        comment.setGravity(Gravity.LEFT | Gravity.TOP);
        comment.setPadding(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10));

        LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtil.dip2px(context, 10),
                DensityUtil.dip2px(context, 10),
                DensityUtil.dip2px(context, 10),
                DensityUtil.dip2px(context, 10));
        // Places the text box under the star row, with 10dp margins on every side.
        params.addRule(RelativeLayout.BELOW, SCORE_LAYOUT_ID);
        addView(comment, params);
    }

    private void setupScoreLayout() {
        layoutScore = new LinearLayout(context);
        layoutScore.setOrientation(LinearLayout.HORIZONTAL);
        layoutScore.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layoutScore.setId(SCORE_LAYOUT_ID);
        layoutScore.setGravity(RelativeLayout.CENTER_VERTICAL);
        // Added with plain ViewGroup params and no positioning rule, so the score row sits at the
        // top of this RelativeLayout.
        addView(layoutScore);

        TextView scoreTitle = new TextView(context);
        LinearLayout.LayoutParams scoreTitleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        scoreTitleParams.setMargins(DensityUtil.dip2px(context, 10), 0, 0, 0);
        scoreTitle.setLayoutParams(scoreTitleParams);
        scoreTitle.setText("为商户打分：");
        scoreTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        scoreTitle.setTextColor(Color.parseColor("#ff666666"));
        layoutScore.addView(scoreTitle);

        addStar();
        // Listeners are attached only after addStar has filled the stars list, because the loop
        // walks that list.
        setImagesOnClick(stars);
    }

    private void addStar() {
        stars = new ArrayList<ImageView>();
        // The loop builds exactly five stars, which sets the highest possible mark at 5.
        for (int i = 0; i < 5; i++) {
            ImageView image = new ImageView(context);
            image.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(context, imageWidth), DensityUtil.dip2px(context, imageWidth)));
            image.setClickable(true);
            image.setImageDrawable(getResources().getDrawable(R.drawable.icon_favorite_focus));
            stars.add(image);
            layoutScore.addView(image);
        }
    }

    private void setImagesOnClick(final List<ImageView> imageViews) {
        for (int i = 0; i < imageViews.size(); i++) {
            // Each listener captures its own copy of the index. For the third star, finalI is 2,
            // so a tap sets mark to 3.
            final int finalI = i;
            imageViews.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mark = finalI + 1;
                    Toast.makeText(context, "打分：" + mark, Toast.LENGTH_SHORT).show();
                    // Redraws all stars, not just the tapped one, so lowering the rating also
                    // clears the stars above it.
                    setupStars(imageViews, finalI);
                }
            });
        }
    }

    private void setupStars(List<ImageView> imageViews, int index) {
        for (int i = 0; i < imageViews.size(); i++) {
            // Stars after the tapped index use the normal drawable, and the tapped star and all
            // before it use the focused one. With index 2, stars 0 to 2 are focused and stars 3
            // and 4 are normal.
            if (index < i) {
                imageViews.get(i).setImageDrawable(getResources().getDrawable(R.drawable.icon_favorite_normal));
            } else {
                imageViews.get(i).setImageDrawable(getResources().getDrawable(R.drawable.icon_favorite_focus));
            }
        }
    }

    public int getMark() {
        return this.mark;
    }

    public EditText getCommentEditText() {
        return this.comment;
    }

    /**
     * The entered text is trimmed, so a box holding only spaces returns an empty string.
     */
    public String getCommentText() {
        return comment.getText().toString().trim();
    }

    /**
     * The submit button has no listener of its own, so nothing happens on a press until a caller
     * sets one here.
     */
    public void setCommentSubmitListener(OnClickListener listener) {
        this.submitBtn.setOnClickListener(listener);
    }

}
