package com.evlevio.pim.ui.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.foundation.lang.ui.FoundationListItem;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.ui.R;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * One thread row in the message list. When keywords are set it switches to search mode: the
 * contact gets a prefix, the snippet is highlighted and the count is hidden.
 */
public class MessageListItemView extends LinearLayout implements
	FoundationListItem {
    private AvatarView avatar;
    private TextView msg;
    private TextView contact;
    private TextView msgCount;
    private TextView lastMsgTime;
    private TextView unreadNumView;
    private TextView draftLabel;
    private String Keywords;
    private ImageView checkImage;

    public void setAvatar(int avatarIndex) {
	avatar.setAvatar(avatarIndex);
    }

    public AvatarView getAvatar() {
   	return avatar;
    }
    public ImageView getCheckImage() {
    	return checkImage;
    }
    public void setCheckImageVisibility(boolean isChecked) {
    	checkImage.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
    public void setAvatarOnClickListner(android.view.View.OnClickListener l) {
	avatar.setOnClickListener(l);
    }

    /**
     * In search mode the contact name is shown as coming from that sender.
     */
    public void setContact(String text) {
		if (StringUtils.isNotEmpty(Keywords))
			contact.setText("来自："+text);
		else
			contact.setText(text);
    }

    public void setMsg(String text) {
		if (StringUtils.isNotEmpty(Keywords))
			setHighlightText(text, Keywords);
		else
			msg.setText(text);
    }
    /**
     * 显示草稿标签的信息
     * @param mt
     */
    public void showDraftLabel(MessageThread mt){
    	if (mt.isHasDraft()){
    		draftLabel.setVisibility(View.VISIBLE);
    		setMsgCount(mt.getMessageCount()-1);
    	}else{
    		draftLabel.setVisibility(View.GONE);
    		setMsgCount(mt.getMessageCount());
    	}
    	msgCount.setVisibility(View.GONE);
    	draftLabel.setText("[草稿]");
    }

    /**
     * Only the first match is highlighted, and matching is case-sensitive. A null text with a
     * non-blank keyword throws.
     */
    public void setHighlightText(String text, String keyword) {
		if (StringUtils.isBlank(keyword))
		    msg.setText(text);
		else {
		    int start = text.indexOf(keyword);
		    if (start == -1) {
				msg.setText(text);
		    } else {
				int end = text.indexOf(keyword) + keyword.length();
				SpannableStringBuilder stylish = highlight(text, start, end);
				msg.setText(stylish);
		    }
		}
    }

    /**
     * start and end are char offsets into text, end exclusive. An exclusive span does not grow
     * when text is inserted at either edge.
     */
    private SpannableStringBuilder highlight(String text, int start, int end) {
		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		ForegroundColorSpan fcs = new ForegroundColorSpan(getResources()
			.getColor(R.color.content_edit_exist));
		ssb.setSpan(fcs, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ssb;
    }

    /**
     * INVISIBLE rather than GONE keeps the row layout stable in search mode.
     */
    public void setMsgCount(int count) {
		if (StringUtils.isNotEmpty(Keywords)) {
		    msgCount.setVisibility(View.INVISIBLE);
		}else {
		    msgCount.setVisibility(View.VISIBLE);
		    msgCount.setText(String.format("(%d)", count));
		}
    }
    /**
     * Zero or negative counts hide the badge.
     */
    public void setUnreadNumView(int unreadnum) {
    	if  (unreadnum>0){
    		unreadNumView.setText(Integer.toString(unreadnum));
    		unreadNumView.setVisibility(View.VISIBLE);
    	}else unreadNumView.setVisibility(View.GONE);
    	

    }
    public void setKeywords(String str) {
		Keywords = str;
    }



	/**
	 * Past dates use DateUtils.format. Any date not before now uses a 12-hour "hh:mm" with no
	 * AM/PM marker. A null date throws.
	 */
	public void setLastMsgTime(Date date) {
    	if(date.before(new Date())){
    		lastMsgTime.setText(DateUtils.format(date));
    	}else{
    		lastMsgTime.setText(DateFormat.format("hh:mm", date));
    	}
    }

    public MessageListItemView(Context context, AttributeSet attrs) {
	   super(context, attrs);
    }

    @Override
    public View getView() {
    	return this;
    }

    @Override
    public void setupChildView() {
	avatar = (AvatarView) findViewById(R.id.avatar);
	contact = (TextView) findViewById(R.id.display_name);
	msg = (TextView) findViewById(R.id.description);
	msgCount = (TextView) findViewById(R.id.message_count);
	lastMsgTime = (TextView) findViewById(R.id.message_time);
	unreadNumView = (TextView) findViewById(R.id.unread_num_view);
	checkImage =  (ImageView) findViewById(R.id.check_messages); 
	draftLabel = (TextView) findViewById(R.id.draft_label);
    }
}
