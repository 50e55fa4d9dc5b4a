/*
 * A chat-bubble row for one message in a conversation list. setupChildView must run once the
 * children are inflated, since every child field stays null until then. Rows are rebound with
 * setContent, which first resets the state text, state icon and row visibility. It then picks the
 * bubble side, background and status text from the message type and send status. Last, it replaces
 * the body's RelativeLayout params so that the alignment rules from an earlier bind do not carry
 * over.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo.SmsStatus;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo.SmsType;
import com.evlevio.pim.foundation.lang.ui.FoundationListItem;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.ui.R;
import com.evlevio.pim.ui.utils.TXLinkify;

import java.util.Date;

public class MessageConversationListItemView extends RelativeLayout implements FoundationListItem {

	/**
	 * Assigned only in setupChildView, so the setters fail with a null pointer before that call.
	 */
	private TextView contentView, timeView, stateView;
	
	private LinearLayout bodyView,layout;

	private TXLinkify linkify;
	
	private ImageView leftCheckbox;
	
	private ImageView stateImage;
	
	private ImageView favourImage;
	
	public void setMsgContent(String content) {
		contentView.setText(content);
	}

	public TextView getMsgContent(){
		return contentView;
	}
	public void setMsgTime(Date time) {
		timeView.setText(DateUtils.middleFormat(time));
	}
	
	public void setMsgState(String state) {
		stateView.setText(state);
	}
	public void setMsgStateImage(int resid) {
		stateImage.setImageResource(resid);
	}
	/**
	 * Builds the TXLinkify helper from the context. The child lookups wait for setupChildView.
	 */
	public MessageConversationListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		linkify = new TXLinkify(context);
	}

	@Override
	public void setupChildView() {
		bodyView = (LinearLayout)findViewById(R.id.sms_body);
		layout=(LinearLayout)findViewById(R.id.sms_content_layout);
		leftCheckbox = (ImageView)findViewById(R.id.check_message);
		contentView = (TextView) findViewById(R.id.sms_content);
		timeView = (TextView) findViewById(R.id.sms_time);
		stateView = (TextView) findViewById(R.id.sms_send_state);
		stateImage = (ImageView) findViewById(R.id.send_image);
		favourImage = (ImageView) findViewById(R.id.favour_img);
	}

	// 初始化内容
	public void setContent(Context context, MessageInfo msg,
			boolean isConversation, boolean isLast) {
		// 设置消息动态边距
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.rightMargin = 20;
		layoutParams.leftMargin = 20;
		// A reused row may still carry state text, a visible state icon or GONE from a draft, so
		// each bind clears these before any branch runs.
		stateView.setText("");
		stateView.setVisibility(View.VISIBLE);
		stateImage.setVisibility(View.GONE);
		this.setVisibility(View.VISIBLE);
		// A fresh params object each bind, because addRule accumulates: reusing one would leave
		// both RIGHT_OF and ALIGN_PARENT_RIGHT set on a row that switched sides.
		RelativeLayout.LayoutParams bodyLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		if(msg.isLocked()){
			favourImage.setVisibility(View.VISIBLE);
		}else{
			favourImage.setVisibility(View.GONE);
		}
		
		// Incoming messages sit on the left, just right of the selection checkbox. The outgoing
		// types FAILED, OUTBOX and SENT align to the parent's right edge instead.
		if (msg.getSmsType() == SmsType.INBOX) {
			layoutParams.gravity = Gravity.LEFT;
			timeView.setGravity(Gravity.LEFT);
			bodyLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.check_message);
			layout.setBackgroundResource(R.drawable.message_in_selector);
		} else if (msg.getSmsType() == SmsType.OUTBOX) {
			layoutParams.gravity = Gravity.RIGHT;
			timeView.setGravity(Gravity.RIGHT);
			bodyLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layout.setBackgroundResource(R.drawable.message_out_selector);
			// An OUTBOX status other than NONE, PENDING or FAILED leaves the state view visible
			// but with empty text and no icon.
			if (msg.getSmsStatus() == SmsStatus.NONE) {
				// INVISIBLE keeps the state view's space reserved. It is set back to VISIBLE at the
				// start of each bind.
				stateView.setVisibility(View.INVISIBLE);
			} else if (msg.getSmsStatus() == SmsStatus.PENDING) {
				stateView.setText("发送中");
				stateImage.setVisibility(View.VISIBLE);
				stateImage.setImageResource(R.drawable.ic_message_sending);
			} else if (msg.getSmsStatus() == SmsStatus.FAILED) {
				stateView.setText("发送失败");
				stateImage.setVisibility(View.VISIBLE);
				stateImage.setImageResource(R.drawable.ic_message_validate);
			}
			
		} else if (msg.getSmsType() == SmsType.FAILED) {
			// A message of type FAILED shows the failure label and icon whatever its send status.
			layoutParams.gravity = Gravity.RIGHT;
			timeView.setGravity(Gravity.RIGHT);
			bodyLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layout.setBackgroundResource(R.drawable.message_out_selector);
			stateView.setText("发送失败");
			stateImage.setVisibility(View.VISIBLE);
			stateImage.setImageResource(R.drawable.ic_message_validate);
		} else if (msg.getSmsType() == SmsType.SENT) {
			layoutParams.gravity = Gravity.RIGHT;
			timeView.setGravity(Gravity.RIGHT);
			bodyLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layout.setBackgroundResource(R.drawable.message_out_selector);
			// "已送达" with its icon appears only on the last item in the list when the status is
			// COMPLETE. Any other sent message keeps an empty state line.
			if (isLast) {
				if (msg.getSmsStatus() == SmsStatus.COMPLETE) {
					stateView.setText("已送达");
					stateImage.setVisibility(View.VISIBLE);
					stateImage.setImageResource(R.drawable.ic_message_send);
				}
			}
		} else if (msg.getSmsType() == SmsType.DRAFT) {
			// Drafts hide the whole row. It is made visible again at the start of each bind.
			this.setVisibility(View.GONE);
		}
		// This runs for every type, including a hidden draft, so the row never keeps another
		// message's alignment.
		bodyView.setLayoutParams(bodyLayoutParams);
	}

	@Override
	public View getView() {
		return this;
	}

	/**
	 * Returns the bubble container, not the text view.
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
