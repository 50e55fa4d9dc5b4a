/*
 * Wraps the sync_item_view layout in a LinearLayout and exposes its icons, texts and two line
 * images so callers can fill a sync row. The constructor inflates the layout and looks up the
 * children in setupView, then adds the inflated root as the only child. The two size helpers
 * change the layout params of the left icon and of the bottom line, in pixels.
 */
package com.evlevio.pim.ui.view.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;

public class SyncItemView extends LinearLayout{

    
    private View view;
    private ImageView leftImage;
    
    private ImageView rightView;
    
    private TextView syncContent;
    private TextView syncDesc;
    
    private ImageView linearTop;
    private ImageView linearBot;
    
    private Context context;

    public SyncItemView(Context context) {
        
        super(context);
        this.context = context;
        setupView();
        // The root is added without params, so it gets this LinearLayout's default params. Its own
        // root layout attributes were dropped when it was inflated without a parent.
        this.addView(view);
        
    }

    private void setupView() {
        
        view = LayoutInflater.from(context).inflate(R.layout.sync_item_view, null);
        
        leftImage = (ImageView) view.findViewById(R.id.sync_left_image);
        rightView = (ImageView) view.findViewById(R.id.sync_right_image);
        syncContent = (TextView) view.findViewById(R.id.sync_content);
        syncDesc = (TextView) view.findViewById(R.id.sync_description);
        linearTop = (ImageView) view.findViewById(R.id.linear_top);
        linearBot = (ImageView) view.findViewById(R.id.linear_bot);
    }

    public TextView getSyncDesc() {
    
        return syncDesc;
    }

    public ImageView getLeftImage() {
    
        return leftImage;
    }

    /**
     * This setter and the others like it replace only the field. The inflated view stays in the
     * layout, and setLeftImageDp then acts on the new view.
     */
    public void setLeftImage(ImageView leftImage) {
    
        this.leftImage = leftImage;
    }

    public ImageView getLinearTop() {
    
        return linearTop;
    }

    public void setLinearTop(ImageView linearTop) {
    
        this.linearTop = linearTop;
    }

    public ImageView getLinearBot() {
    
        return linearBot;
    }

    public void setLinearBot(ImageView linearBot) {
    
        this.linearBot = linearBot;
    }

    public ImageView getRightView() {
    
        return rightView;
    }

    /**
     * 设置左边头像大小
     * 
     * @param DP 长宽尺寸
     * @param leftMargin 左侧边距
     */
    public void setLeftImageDp(int DP,int leftMargin) {
        // The cast needs the left icon's parent in the layout to be a RelativeLayout. DP goes in
        // unchanged as both width and height, so it is a pixel size, and leftMargin is in pixels
        // too.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) leftImage.getLayoutParams();
        
        param.width = DP;
        param.height = DP;
        param.leftMargin = leftMargin;
        leftImage.setLayoutParams(param);
        
    }
    /**
     * 设置水平线长度
     */
    public void setLinearBotDp(int leftMargin) {
        // LayoutParams here resolves to LinearLayout.LayoutParams because this class extends
        // LinearLayout, so linearBot must sit in a LinearLayout. Only its left margin changes, in
        // pixels.
        LayoutParams param = (LayoutParams) linearBot.getLayoutParams();
        param.leftMargin = leftMargin;
        linearBot.setLayoutParams(param);
        
    }
    public void setRightView(ImageView rightView) {
    
        this.rightView = rightView;
    }

    public TextView getSyncContent() {
    
        return syncContent;
    }

    public void setSyncContent(TextView syncContent) {
    
        this.syncContent = syncContent;
    }

    
}
