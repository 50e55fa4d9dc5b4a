/*
 * Renders one row of a message thread list: avatar, contact, preview text, message count, unread
 * badge, time, check mark and notification or draft labels. setupChildView binds the child views
 * once, and the setters then fill them. A non-empty keyword from setKeywords puts the row in
 * search mode: setMsg colors the first match in the preview and setMsgCount hides the count, so
 * setKeywords must come before those setters. showDraftLabel and setUnreadNumView both change the
 * count view, so the later call decides whether it is shown.
 */
package com.evlevio.pim.ui.view.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.foundation.lang.ui.FoundationListItem;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.view.AvatarView;

import java.util.Calendar;
import java.util.Date;

public class MessageListItemView extends LinearLayout implements FoundationListItem {

	private AvatarView avatar;
	private ImageView msgrightarrow;//消息右箭头
	private TextView contact;
	private TextView msg;
	private TextView msgCount;
	private TextView unreadNumView;
	private TextView lastMsgTime;
	private ImageView checkImage;
	private TextView notiLabel;
	private TextView draftLabel;
	/**
	 * Search keyword; a non-empty value switches setMsg and setMsgCount into search mode.
	 */
	private String Keywords;

	public void setAvatar(int res) {
		avatar.setAvatar(res);
	}

	public void setAvatar(String url) {
		CoreManagerFactory.getInstance().getImageCacheManager()
				.getCacheImageLoader().DisplayImage(url, avatar.getAvatar(), false);
	}

	public AvatarView getAvatar() {
		return avatar;
	}

	public ImageView getCheckImage() {
		return checkImage;
	}

	public TextView getContact() {
		return contact;
	}

	public TextView getLastMsgTime() {
		return lastMsgTime;
	}

	public void setCheckImageVisibility(boolean visibility) {
		checkImage.setVisibility(visibility?VISIBLE:GONE);
	}

	public void setAvatarOnClickListner(OnClickListener listener) {
		avatar.setOnClickListener(listener);
	}
	
	
	public void setMsgrightarrow(boolean visibility) {
		msgrightarrow.setVisibility(visibility ? VISIBLE : GONE);
	}

	public void setContact(String contact){
		if(StringUtils.isNotEmpty(Keywords)){
			this.contact.setText(contact);
		}else{
			this.contact.setText(contact);
		}
	}
	
	public void setMsg(String msg) {
		if(StringUtils.isNotEmpty(Keywords)){
			setHighlightText(msg, Keywords);
		}else{
			this.msg.setText(msg);
		}
	}

	public void showNotiLabel(MessageThread msgThr) {
		// A thread id of -1 shows the notification label instead of the preview; INVISIBLE keeps
		// the preview's layout space.
		if(msgThr.getId() == -1L) {
			notiLabel.setVisibility(VISIBLE);
			msg.setVisibility(INVISIBLE);
		} else {
			notiLabel.setVisibility(GONE);
			msg.setVisibility(VISIBLE);
		}
	}

	public void showDraftLabel(MessageThread msgThr) {
		if(msgThr.isHasDraft()){
			draftLabel.setVisibility(VISIBLE);
			draftLabel.setText("[草稿]");
			// With a draft the shown count is one less, e.g. getMessageCount 5 displays "(4)".
			setMsgCount(msgThr.getMessageCount() -1);
		}else {
			draftLabel.setVisibility(GONE);
			setMsgCount(msgThr.getMessageCount());
		}		
	}
	
	public void setStatus(MessageInfo.SmsStatus status) {
		// Only FAILED changes the label; any other status leaves it as showDraftLabel set it.
		if(status == MessageInfo.SmsStatus.FAILED){
			draftLabel.setVisibility(VISIBLE);
			draftLabel.setText("失败");
		}		
	}
	public void setHighlightText(String text, String keyword) {
		if (StringUtils.isBlank(keyword)) {
			msg.setText(text);
			return;
		}

		// indexOf is case-sensitive and finds only the first occurrence, so later matches stay
		// uncolored.
		int start = text.indexOf(keyword);
		if (start == -1) {
			msg.setText(text);
			return;
		}

		// Example: text "hello world" with keyword "wor" gives start 6 and end 9.
		int end = text.indexOf(keyword) + keyword.length();
		msg.setText(highlight(text, start, end));
	}
	
	
	private SpannableStringBuilder highlight(String text, int start, int end) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		// The color comes from a resource id; EXCLUSIVE_EXCLUSIVE keeps text later inserted at
		// either edge uncolored.
		builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange_main_normal_color)), start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}
	
	
	public void setMsgCount(int msgCount){
		// In search mode the count is hidden whatever value is passed.
		if(StringUtils.isNotEmpty(Keywords)){
			this.msgCount.setVisibility(View.GONE);
		}else{
		this.msgCount.setVisibility(View.VISIBLE);
		this.msgCount.setText(String.format("(%d)", msgCount));
		}
	}
	
	public void setUnreadNumView(int unreadNum) {
		if (unreadNum > 0) {
			unreadNumView.setText(Integer.toString(unreadNum));
			unreadNumView.setVisibility(View.VISIBLE);
			// The badge replaces the count; zero or less hides only the badge and leaves the count
			// as set before.
			msgCount.setVisibility(View.GONE);
		} else {
			unreadNumView.setVisibility(View.GONE);
		}
	}

	public void setKeywords(String keywords){
		this.Keywords=keywords;
	}
	public void setLastMsgTime(Date lastMsgTime) {
		// Inside the current week (strict before/after bounds) today shows HH:mm, yesterday shows
		// "昨天" and other days a weekday; outside it the full date is shown.
		if(DateUtils.getThisWeek().getStart().before(lastMsgTime) && DateUtils.getThisWeek().getEnd().after(lastMsgTime)){
			Calendar yesterday = Calendar.getInstance();
			// Yesterday is one calendar day back from the current moment, compared by day only.
			yesterday.add(Calendar.DATE, -1);
			// The weekday is set first as a default and may be overwritten by the branches below.
			this.lastMsgTime.setText(DateUtils.getWeekOfDate(lastMsgTime));
			if (DateUtils.isSameDay(lastMsgTime, new Date())) {
				this.lastMsgTime.setText(DateFormat.format("HH:mm", lastMsgTime));
			} else if (DateUtils.isSameDay(lastMsgTime, yesterday.getTime())) {
				this.lastMsgTime.setText("昨天");
			} else if(DateUtils.isDateInCurrentWeek(lastMsgTime)) {
				this.lastMsgTime.setText(DateUtils.getWeekOfDate(lastMsgTime));
			}
		}else {
			this.lastMsgTime.setText(DateFormat.format("yyyy/MM/dd", lastMsgTime));
		}
	}

	/**
	 * Always the full date, with no today or weekday forms.
	 */
	public void setNotificationSummeryTime(Date lastMsgTime) {
		this.lastMsgTime.setText(DateFormat.format("yyyy/MM/dd", lastMsgTime));
	}

	public MessageListItemView(Context ctx, AttributeSet attr) {
		super(ctx, attr);
	}

	/**
	 * Must run after the layout is inflated and before any setter, since every setter dereferences
	 * these fields.
	 */
	@Override
	public void setupChildView() {
		avatar = (AvatarView) findViewById(R.id.avatar);
		contact = (TextView) findViewById(R.id.display_name);
		msg = (TextView) findViewById(R.id.description);
		msgCount = (TextView) findViewById(R.id.message_count);
		lastMsgTime = (TextView) findViewById(R.id.message_time);
		unreadNumView = (TextView) findViewById(R.id.unread_num_view);
		checkImage = (ImageView) findViewById(R.id.check_messages);
		notiLabel = (TextView) findViewById(R.id.notification_msg_label);
		draftLabel = (TextView) findViewById(R.id.draft_label);
		msgrightarrow = (ImageView) findViewById(R.id.iv_right_arrow);
	}


	@Override
	public View getView() {
		return this;
	}
}
