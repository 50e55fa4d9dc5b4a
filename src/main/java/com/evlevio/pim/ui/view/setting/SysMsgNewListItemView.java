/*
 * Shows one system-message row built from the sysmsg_new_list_item_view layout inside a
 * RelativeLayout. The constructor finds the child views in setupView and then puts the message
 * center icon into the avatar, which needs logoImg to be set first. It then adds the inflated
 * root. Callers fill the row through the getters, and the release time is written only through
 * setTimeText, which reformats a timestamp string to a date.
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
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.view.AvatarView;

import java.util.Date;

public class SysMsgNewListItemView extends RelativeLayout {

    private View view;

    private TextView deleteText;
    
    private ImageView checkBoxImg;

    private AvatarView logoImg;
    
    private TextView nameText;
    
    private ImageView noReadMessage;
    
    private TextView releaseTimeText;

    private LinearLayout upLinear;
    
    private TextView contentText;
    
    private Context context;

    /**
     * Pattern expected for incoming timestamps. setTimeText shows only the date part, with slashes
     * between year, month and day.
     */
    private String format = "yyyy-MM-dd HH:mm:ss";

    public SysMsgNewListItemView(Context context) {
        
        super(context);
        this.context = context;
        setupView(context);
        this.logoImg.getAvatar().setImageResource(R.drawable.icon_message_center);
        this.addView(view);
        
    }

    private void setupView(Context context) {

        view = LayoutInflater.from(context).inflate(R.layout.sysmsg_new_list_item_view, null);
        upLinear = (LinearLayout)view.findViewById(R.id.list_item_up_linear);
        deleteText = (TextView)view.findViewById(R.id.list_item_delete_text);

        checkBoxImg = (ImageView)view.findViewById(R.id.sys_new_checkbox);
        logoImg = (AvatarView)view.findViewById(R.id.sys_new_title_img);
        nameText = (TextView)view.findViewById(R.id.sys_new_name_text);
        contentText = (TextView)view.findViewById(R.id.sys_new_content_text);
        noReadMessage = (ImageView)view.findViewById(R.id.unread_num_view);
        releaseTimeText = (TextView)view.findViewById(R.id.sys_new_message_release_time);

    }

    /**
     * 将传过来的时间字符串进行格式化，如果为空，则使用当前时间
     * 
     * @param timeStr
     */
    public void setTimeText(String timeStr) {

        // Starts as the current time, so when StringUtils.isNotEmpty rejects timeStr, today's date
        // is shown.
        Date date = new Date();
        if(StringUtils.isNotEmpty(timeStr)){
            date = DateUtils.parse(format, timeStr);
        }
        // Only year, month and day are kept; the hours, minutes and seconds from the input are
        // dropped.
        String time = DateUtils.format(date, "yyyy/MM/dd");
        releaseTimeText.setText(time);
    }

    public TextView getDeleteText() {

        return deleteText;
    }

    public ImageView getCheckBox() {

        return checkBoxImg;
    }

    public AvatarView getLogoImg() {

        return logoImg;
    }

    public TextView getNameText() {

        return nameText;
    }

    public ImageView getNoReadMessage() {

        return noReadMessage;
    }

    public LinearLayout getUpLinear() {

        return upLinear;
    }

    public TextView getContentText() {

        return contentText;
    }
    
    



}
