/*
 * Binds one row of the favourite messages list and switches between a normal display and a search
 * display. setupChildView caches the child views and must run before any setter. setKeywords then
 * decides, for later setContact, setMsg and setMsgCount calls, whether the contact gets a prefix
 * label, the first match in the message is coloured and the count is hidden. setLastMsgTime picks
 * a clock time, a yesterday label, a weekday or a full date, depending on how recent the date is.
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
import com.evlevio.pim.foundation.lang.ui.FoundationListItem;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.Calendar;
import java.util.Date;

public class FavoriteMessageListItemView extends LinearLayout implements
        FoundationListItem {
    private TextView contact;
    private TextView msg;
    private TextView msgCount;
    private TextView lastMsgTime;
    private ImageView checkImage;
    /**
     * Search keywords, read when each setter runs, so setKeywords has to come before them for a
     * row to show in search mode.
     */
    private String Keywords;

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
        checkImage.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setContact(String contact) {
        if (StringUtils.isNotEmpty(Keywords)) {
            this.contact.setText("来自：" + contact);
        } else {
            this.contact.setText(contact);
        }

    }

    public void setMsg(String msg) {
        if (StringUtils.isNotEmpty(Keywords)) {
            this.setHighlightText(msg, Keywords);
        } else {
            this.msg.setText(msg);
        }
    }

    public void setHighlightText(String msg, String keywords) {

        if (StringUtils.isBlank(keywords)) {
            this.msg.setText(msg);
        } else {

            // start of selected string
            int start = msg.indexOf(keywords);

            if (start == -1) {
                this.msg.setText(msg);
                return;
            }
            // end of selected string
            int end = msg.indexOf(keywords) + keywords.length();

            this.msg.setText(highlight(msg, start, end));
        }
    }

    private SpannableStringBuilder highlight(String text, int start, int end) {
        SpannableStringBuilder highlighted = new SpannableStringBuilder(text);
        // highlight part
        ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(R.color.content_edit_exist));
        // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge of
        // the span.
        highlighted.setSpan(color, start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return highlighted;
    }

    public void setMsgCount(int count) {
        if (StringUtils.isNotEmpty(Keywords)) {
            msgCount.setVisibility(View.INVISIBLE);
        } else {
            msgCount.setVisibility(View.VISIBLE);
            msgCount.setText(String.format("(%d)", count));
        }
        msgCount.setVisibility(View.GONE);
    }

    public void setUnreadNumView(int unreadMsgCount) {

    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }

    public void setLastMsgTime(Date lastMsgTime) {

        Date today = new Date();
        // Both bounds are strict, so a date exactly at the start or end of the week falls through
        // to the full date.
        if (DateUtils.getThisWeek().getStart().before(lastMsgTime) && DateUtils.getThisWeek().getEnd().after(lastMsgTime)) {

            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.DATE, -1);
            // The weekday is the default, and the two checks below overwrite it: today with the
            // clock time, the day before with the yesterday label. When yesterday falls before
            // this week's start, it shows as a full date instead.
            this.lastMsgTime.setText(DateUtils.getWeekOfDate(lastMsgTime));

            if (DateUtils.isSameDay(lastMsgTime, today)) {
                this.lastMsgTime.setText(DateFormat.format("hh:mm", lastMsgTime));
            }

            if (DateUtils.isSameDay(lastMsgTime, instance.getTime())) {
                this.lastMsgTime.setText("昨天");
            }

        } else {
            this.lastMsgTime.setText(DateFormat.format("yyyy/MM/dd", lastMsgTime));
        }
    }

    /**
     * Always the full date, without the this-week shortcuts of setLastMsgTime.
     */
    public void setNotificationSummeryTime(Date date) {
        this.lastMsgTime.setText(DateFormat.format("yyyy/MM/dd", date));
    }

    public FavoriteMessageListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setupChildView() {
        contact = (TextView) this.findViewById(R.id.display_name);
        msg = (TextView) this.findViewById(R.id.description);
        msgCount = (TextView) this.findViewById(R.id.message_count);
        lastMsgTime = (TextView) this.findViewById(R.id.message_time);
        checkImage = (ImageView) this.findViewById(R.id.check_messages);

    }

    @Override
    public View getView() {
        return this;
    }
}
