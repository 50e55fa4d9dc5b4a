/*
 * Lays out a vertically stacked item: an icon group on top and a text label centred beneath it,
 * all built in code by setupView, which each of the three constructors calls after storing the
 * context. The icon group is a RelativeLayout holding a dip2px(48) square background image, a
 * dip2px(43) square icon centred over it, and a dip2px(10) square corner image pinned to the
 * background's top-right corner. The children are given the fixed ids 1, 2 and 3, and the corner
 * image is positioned by a rule that refers to the background's id. The label starts with
 * placeholder text, and the icon starts with a default drawable.
 */
package com.evlevio.pim.ui.view.plugin;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.ui.R;

/**
 * 图标或图边Item项控件
 */
public class FoundLifeItemView extends LinearLayout {

    private Context context;
    private RelativeLayout icon_container;
    private TextView pluginName;
    private ImageView icon;
    /**
     * Ids used by RelativeLayout rules. Only BG_ICON_ID is referenced by a rule, as the anchor for
     * cornerImage, so it must stay distinct from the other ids in the container.
     */
    private static final int BG_ICON_ID = 1;
    private static final int ICON_ID = 2;
    private static final int TOP_ICON_ID = 3;
    private ImageView bgIcon;
    private ImageView cornerImage;
    /**
     * One instance is given to this view, to bgIcon and to pluginName. For the two children,
     * addView then supplies separate params, so only this view keeps this object.
     */
    private ViewGroup.LayoutParams layoutWrap = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    private ViewGroup.LayoutParams layoutMatch = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    public FoundLifeItemView(Context context) {
        super(context);
        this.context = context;
        setupView();
    }

    public FoundLifeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupView();
    }

    /**
     * The annotation marks this constructor as needing API level HONEYCOMB. It performs the same
     * setup as the other two constructors.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public FoundLifeItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setupView();
    }

    private void setupView() {
        setLayoutParams(layoutWrap);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // icon_container
        icon_container = new RelativeLayout(context);
        icon_container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        // bgIcon
        bgIcon = new ImageView(context);
        bgIcon.setLayoutParams(layoutWrap);
        bgIcon.setId(BG_ICON_ID);
        bgIcon.setBackgroundResource(getResources().getColor(android.R.color.transparent));
        bgIcon.setContentDescription(null);
        // CENTER_IN_PARENT on both images stacks the smaller icon in the middle of the background.
        // This leaves about (48 - 43) / 2 = 2.5 dip2px units of background showing on each side.
        RelativeLayout.LayoutParams imageBgIconParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 48), DensityUtil.dip2px(context, 48));
        imageBgIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        icon_container.addView(bgIcon, imageBgIconParams);

        // icon
        icon = new ImageView(context);
        icon.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(context, 43), DensityUtil.dip2px(context, 43)));
        icon.setId(ICON_ID);
        icon.setImageResource(R.drawable.icon_life_checkbalance);
        icon.setScaleType(ImageView.ScaleType.FIT_XY);
        icon.setContentDescription(null);
        RelativeLayout.LayoutParams imageIconParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        icon_container.addView(icon, imageIconParams);

        // cornerImage
        cornerImage = new ImageView(context);
        cornerImage.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10)));
        cornerImage.setId(TOP_ICON_ID);
        cornerImage.setBackgroundResource(R.drawable.shape_count);
        cornerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        cornerImage.setContentDescription(null);
        RelativeLayout.LayoutParams cornerImageParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 10),
                DensityUtil.dip2px(context, 10));
        // ALIGN_RIGHT and ALIGN_TOP against BG_ICON_ID make the corner image's right and top edges
        // match the background's. The corner image therefore sits inside the background's
        // top-right corner rather than overhanging it.
        cornerImageParams.addRule(RelativeLayout.ALIGN_RIGHT, BG_ICON_ID);
        cornerImageParams.addRule(RelativeLayout.ALIGN_TOP, BG_ICON_ID);
        icon_container.addView(cornerImage, cornerImageParams);

        // 设置icon_container参数
        LinearLayout.LayoutParams rlImageParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlImageParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(icon_container, rlImageParams);

        // 插件或会话文字名称
        pluginName = new TextView(context);
        pluginName.setLayoutParams(layoutWrap);
        pluginName.setText("插件名");
        pluginName.setTextColor(getResources().getColor(R.color.life_name_color));
        pluginName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LinearLayout.LayoutParams pluginNameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(pluginName, pluginNameParams);
    }
}
