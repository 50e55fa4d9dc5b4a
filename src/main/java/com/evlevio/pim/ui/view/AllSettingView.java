/*
 * Builds a settings section: it inflates a layout with a title and an inner LinearLayout, then
 * appends rows to that inner layout in call order. A row is either a plain icon-and-title row or
 * an account row. Each row is created as an AllSettingItemView or AllSettingAccountItemView
 * wrapper, and only the group from the wrapper's getView is added, so the section is shown by
 * adding this object's getView to a parent. The itemView and accountItemView fields keep only the
 * most recently created row of each kind.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

public class AllSettingView extends LinearLayout {
    private static final Log logger = Log.build(AllSettingView.class);

    private TextView textView;
    private ImageView imageView;
    private LinearLayout linearLayout;
    private ViewGroup viewGroup;
    private AllSettingItemView itemView;
    private AllSettingAccountItemView accountItemView;

    public AllSettingView(Context context) {
        super(context);
        // Inflated into a separate group rather than into this LinearLayout, so the content is
        // reached through getView, not by adding this object itself.
        viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.all_setting_view, null,
                true);

        textView = (TextView) viewGroup.findViewById(R.id.myitem_textview);
        imageView = (ImageView) viewGroup.findViewById(R.id.myitem_imageview);
        linearLayout = (LinearLayout) viewGroup.findViewById(R.id.myitem_linear);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    /**
     * Returns the new row so the caller can set more on it, e.g. a right image.
     */
    public AllSettingItemView creatItemViewResource(int drawable, String title, Context context) {
        this.itemView = new AllSettingItemView(context);
        this.itemView.setLeftImage(drawable);
        this.itemView.setText(title);
        this.itemView.setClickable(true);
        linearLayout.addView(this.itemView.getView());
        return this.itemView;
    }

    /**
     * Same row as the overload above, but it attaches the listener and returns this for chaining.
     */
    public AllSettingView creatItemViewResource(int drawable, String title, Context context,OnClickListener onClickListener) {
        this.itemView = new AllSettingItemView(context);
        this.itemView.setLeftImage(drawable);
        this.itemView.setText(title);
        this.itemView.setClickable(true);
        this.itemView.setOnClickListener(onClickListener);
        linearLayout.addView(this.itemView.getView());
        return this;
    }
    

    public AllSettingAccountItemView createAccountItemViewResource(String title, Context context) {
        this.accountItemView = new AllSettingAccountItemView(context);
        this.accountItemView.setClickable(true);
        // 判断是否存在通行证
        if (StringUtils.isNotEmpty(title)) {
            this.accountItemView.setTextLeft(title+"@189.cn");
            this.accountItemView.setClickable(false);
        } else {
            // Otherwise the row shows a placeholder text in the content_edit_exist colour, hides
            // the right text, shows the left image and is marked clickable.
            this.accountItemView.setTextLeft("未设置");
            this.accountItemView.getTextLeft().setTextColor(
                    context.getResources().getColor(R.color.content_edit_exist));
            this.accountItemView.getTextRight().setVisibility(View.GONE);
            this.accountItemView.getImageLeft().setVisibility(View.VISIBLE);
            this.accountItemView.setClickable(true);
        }
        linearLayout.addView(accountItemView.getView());
        return this.accountItemView;
    }

    /**
     * Builds the same row as the two-argument overload; the listener is attached only in the
     * empty-title branch, so a row with a title gets no listener.
     */
    public AllSettingAccountItemView createAccountItemViewResource(String title, Context context,OnClickListener onClickListener) {
        this.accountItemView = new AllSettingAccountItemView(context);
        this.accountItemView.setClickable(true);
        // 判断是否存在通行证
        if (StringUtils.isNotEmpty(title)) {
            this.accountItemView.setTextLeft(title+"@189.cn");
            this.accountItemView.setClickable(false);
        } else {
            this.accountItemView.setTextLeft("未设置");
            this.accountItemView.getTextLeft().setTextColor(
                    context.getResources().getColor(R.color.content_edit_exist));
            this.accountItemView.getTextRight().setVisibility(View.GONE);
            this.accountItemView.getImageLeft().setVisibility(View.VISIBLE);
            this.accountItemView.setClickable(true);
            this.accountItemView.setOnClickListener(onClickListener);
        }
        linearLayout.addView(accountItemView.getView());
        return this.accountItemView;
    }

    public AllSettingView setText(String textView) {
        this.textView.setText(textView);
        return this;
    }

    /**
     * Exposes the inner container so callers can add or remove rows directly.
     */
    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public View getView() {
        return viewGroup;
    }

}
