/*
 * Fills one chat message row. setContent picks the bubble background, horizontal placement, time
 * alignment and send-state indicators from the message's direction and status. It then sets the
 * body text through a decorator and can turn parts of that text into links. setupChildView must
 * run first to cache the child views that setContent and the getters use. The TXLinkify instance
 * is created once per row and pointed at the calling activity again on each setContent.
 */
package com.evlevio.pim.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.manager.TextDecoratorFactory;
import com.evlevio.pim.model.MessageItem;
import com.evlevio.pim.ui.utils.TXLinkify;
import com.galdador.foundation.ui.ListItem;

/**
 * 用于聊天列表，展示一条消息内容
 */
public class ChatListItem extends RelativeLayout implements ListItem {

    private LinearLayout  bodyView;        // 主体
    private LinearLayout  layout;          // 气泡
    private ImageView     leftCheckbox;    // 选择框
    private TextView      contentView;     // 内容
    private TextView      timeView;        // 时间和状态
    private TextView      stateView;       // 状态
    private ImageView     stateImage;      // 状态
    private TXLinkify     linkify;         // 富文本解析类

    public ChatListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        linkify = new TXLinkify(context);
    }

    public void setupChildView() {
        bodyView = (LinearLayout) findViewById(R.id.sms_body);
        layout = (LinearLayout) findViewById(R.id.sms_content_layout);
        leftCheckbox = (ImageView) findViewById(R.id.check_message);
        contentView = (TextView) findViewById(R.id.sms_content);
        timeView = (TextView) findViewById(R.id.sms_time);
        stateView = (TextView) findViewById(R.id.sms_send_state);
        stateImage = (ImageView) findViewById(R.id.send_image);
    }

    public View getView() {
        return this;
    }

    public void setContent(Activity fromActivity,MessageItem messageItem,boolean contentLinks,boolean isLastItem) {
        linkify.setContext(fromActivity);
        TextView view = contentView;
        // 设置图片显示，包括状态（收，发，未发出去）
        // 添加默认时间字段
        android.widget.LinearLayout.LayoutParams timeParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixel values, not dp.
        timeParams.rightMargin = 20;
        timeParams.leftMargin = 20;
        // State is cleared first so that only the branch matched below shows a status. Otherwise a
        // status from an earlier call on this row would stay visible.
        stateView.setText("");
        stateImage.setVisibility(View.GONE);
        // New params are built on each call, so a RIGHT_OF rule from an incoming message cannot
        // coexist with ALIGN_PARENT_RIGHT from an outgoing one on the same row.
        RelativeLayout.LayoutParams bodyParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 设置接收的样式
        if (messageItem.isIncoming()) {
            timeParams.gravity = Gravity.LEFT;
            bodyParams.addRule(RelativeLayout.RIGHT_OF, R.id.check_message);
            layout.setBackgroundResource(R.drawable.message_in_selector);
        } else if (messageItem.isSending()) {
            // 发送中
            timeParams.gravity = Gravity.RIGHT;
            bodyParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layout.setBackgroundResource(R.drawable.message_out_selector);
            stateView.setText(messageItem.getStatus().toString());
            stateImage.setVisibility(View.VISIBLE);
            stateImage.setImageResource(R.drawable.ic_message_sending);
        } else if (messageItem.isSendError()) {
            // 发送失败
            timeParams.gravity = Gravity.RIGHT;
            bodyParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layout.setBackgroundResource(R.drawable.message_unsent_selector);
            stateView.setText(messageItem.getStatus().toString());
            stateImage.setVisibility(View.VISIBLE);
            stateImage.setImageResource(R.drawable.ic_message_validate);
        } else if (messageItem.isOutgoing()) {
            // 有效发出的，最后一条消息底部加状态 “已送达” / 发送成功
            timeParams.gravity = Gravity.RIGHT;
            bodyParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layout.setBackgroundResource(R.drawable.message_out_selector);
            if (isLastItem) {// 控制只有最后一条显示状态
                stateView.setText("已送达");
                stateImage.setVisibility(View.VISIBLE);
                stateImage.setImageResource(R.drawable.ic_message_send);
            }
        }
        // Both params are applied after the branches so that the gravity and rule chosen above
        // take effect.
        bodyView.setLayoutParams(bodyParams);
        timeView.setLayoutParams(timeParams);
        // 将文本传入，返回装饰后的文本
        view.setText(TextDecoratorFactory.create(getContext()).decorate(messageItem.getBody()));
        if (contentLinks) {
            // Link detection runs after decoration, so it works on the decorated text already set
            // on the view.
            linkify.addLinks(view, 7);
        }
    }

    /**
     * Returns the bubble layout, not the text view that holds the message body.
     */
    public ViewGroup getContentView() {
        return layout;
    }

    public ImageView getLeftCheckbox() {
        return leftCheckbox;
    }

    public TextView getTimeView() {
        return timeView;
    }

}
