/*
 * Wraps an inflated list row in a LinearLayout and exposes its image, texts, five xinImage slots,
 * size text and vertical line through getters for the caller to fill. setXinStar turns a numeric
 * value into full, half and empty icon_rating images across the five slots, filling from the left.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;

/**
 * The inflated layout is added as this view's only child, so getView() returns that child rather
 * than this object.
 */
public class FoundAppListItemView extends LinearLayout {

    private View view;

    private ImageView leftImage;

    private TextView rightText;

    private TextView dvlpName;

    private TextView name;

    private ImageView xinImage1;

    private ImageView xinImage2;

    private ImageView xinImage3;

    private ImageView xinImage4;

    private ImageView xinImage5;

    private TextView sizeText;

    private ImageView verticalLine;

    private Context context;

    /**
     * initView must run before addView, because it is what assigns view.
     */
    public FoundAppListItemView(Context context) {
        super(context);
        this.context = context;
        initView();
        addView(view);
    }

    private void initView() {
        // Inflated without a parent, so the layout root's layout_ attributes are dropped and
        // addView gives it default LinearLayout parameters.
        view = LayoutInflater.from(context).inflate(R.layout.found_app_list_item, null);
        leftImage = (ImageView) view.findViewById(R.id.found_app_item_left_image);
        rightText = (TextView) view.findViewById(R.id.found_app_item_right_text);
        dvlpName = (TextView) view.findViewById(R.id.found_app_item_dvlp_name);
        name = (TextView) view.findViewById(R.id.found_app_item_name);
        xinImage1 = (ImageView) view.findViewById(R.id.found_app_item_xin1);
        xinImage2 = (ImageView) view.findViewById(R.id.found_app_item_xin2);
        xinImage3 = (ImageView) view.findViewById(R.id.found_app_item_xin3);
        xinImage4 = (ImageView) view.findViewById(R.id.found_app_item_xin4);
        xinImage5 = (ImageView) view.findViewById(R.id.found_app_item_xin5);
        sizeText = (TextView) view.findViewById(R.id.found_app_item_name_size);
        verticalLine = (ImageView) view.findViewById(R.id.found_app_item_name_vertical);
    }

    public View getView() {
        return view;
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public TextView getRightText() {
        return rightText;
    }

    public TextView getDvlpName() {
        return dvlpName;
    }

    public TextView getName() {
        return name;
    }

    public ImageView getXinImage1() {
        return xinImage1;
    }

    public ImageView getXinImage2() {
        return xinImage2;
    }

    public ImageView getXinImage3() {
        return xinImage3;
    }

    public ImageView getXinImage4() {
        return xinImage4;
    }

    public ImageView getXinImage5() {
        return xinImage5;
    }

    public TextView getSizeText() {
        return sizeText;
    }

    public ImageView getVerticalLine() {
        return verticalLine;
    }

    /**
     * Slot k, counting from 1, shows icon_rating when star > k - 0.5, icon_rating_50 when k - 1 <
     * star <= k - 0.5, and icon_rating_no otherwise. Examples: 3.7 gives four full and one empty;
     * 3.5 or 3.2 gives three full, a half and one empty; 4.0 gives four full and one empty; 4.5
     * gives a half fifth. Any value above 4.5, including one above 5, fills all five slots.
     */
    public void setXinStar(float star) {
        if (star > 4) {
            xinImage1.setImageResource(R.drawable.icon_rating);
            xinImage2.setImageResource(R.drawable.icon_rating);
            xinImage3.setImageResource(R.drawable.icon_rating);
            xinImage4.setImageResource(R.drawable.icon_rating);
            if (star > 4.5) {
                xinImage5.setImageResource(R.drawable.icon_rating);
            } else {
                xinImage5.setImageResource(R.drawable.icon_rating_50);
            }
        } else if (star > 3) {
            xinImage1.setImageResource(R.drawable.icon_rating);
            xinImage2.setImageResource(R.drawable.icon_rating);
            xinImage3.setImageResource(R.drawable.icon_rating);
            if (star > 3.5) {
                xinImage4.setImageResource(R.drawable.icon_rating);
            } else {
                xinImage4.setImageResource(R.drawable.icon_rating_50);
            }
            xinImage5.setImageResource(R.drawable.icon_rating_no);
        } else if (star > 2) {
            xinImage1.setImageResource(R.drawable.icon_rating);
            xinImage2.setImageResource(R.drawable.icon_rating);
            if (star > 2.5) {
                xinImage3.setImageResource(R.drawable.icon_rating);
            } else {
                xinImage3.setImageResource(R.drawable.icon_rating_50);
            }
            xinImage4.setImageResource(R.drawable.icon_rating_no);
            xinImage5.setImageResource(R.drawable.icon_rating_no);
        } else if (star > 1) {
            xinImage1.setImageResource(R.drawable.icon_rating);
            if (star > 1.5) {
                xinImage2.setImageResource(R.drawable.icon_rating);
            } else {
                xinImage2.setImageResource(R.drawable.icon_rating_50);
            }
            xinImage3.setImageResource(R.drawable.icon_rating_no);
            xinImage4.setImageResource(R.drawable.icon_rating_no);
            xinImage5.setImageResource(R.drawable.icon_rating_no);
        } else if (star > 0) {
            if (star > 0.5) {
                xinImage1.setImageResource(R.drawable.icon_rating);
            } else {
                xinImage1.setImageResource(R.drawable.icon_rating_50);
            }
            xinImage2.setImageResource(R.drawable.icon_rating_no);
            xinImage3.setImageResource(R.drawable.icon_rating_no);
            xinImage4.setImageResource(R.drawable.icon_rating_no);
            xinImage5.setImageResource(R.drawable.icon_rating_no);
        }
    }

}
