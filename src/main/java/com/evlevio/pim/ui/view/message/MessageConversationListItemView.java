/*
 * Renders one message of a conversation as a chat bubble row. The row is inflated from XML, and
 * setupChildView caches its children. setMsgTime stores the formatted and raw timestamp.
 * setContent then lays out the bubble from a MessageInfo: side, background, text colour, SIM
 * badge, day header and delivery-status label, chosen by SMS type and status. Because rows are
 * reused, setContent first resets the status views and rebuilds its layout params on every call.
 * setMsgTime has to precede setContent, whose header and time labels read the values it stored.
 */
package com.evlevio.pim.ui.view.message;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo.SmsStatus;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo.SmsType;
import com.evlevio.pim.foundation.lang.ui.FoundationListItem;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.ui.utils.TXLinkify;
import com.evlevio.pim.ui.utils.TextDecoratorFactory;

import java.util.Date;

public class MessageConversationListItemView extends RelativeLayout implements
        FoundationListItem {
    private LinearLayout layout;
    private LinearLayout bodyView;
    private ImageView leftCheckbox;
    private TextView contentView;
    private TextView leftTimeView;
    private TextView rightTimeView;
    private TextView timeSummary;
    /**
     * Formatted time text and raw date, both set by setMsgTime and read by setContent for the time
     * label and the day header.
     */
    private String time;
    private Date d;
    private TextView stateView;
    private ImageView stateImage;
    private ImageView favourImage;
    private LinearLayout topSummaryLayout;
    private OnClickListener resendListener;
    private TXLinkify linkify;

    private ImageView leftSimIcon;

    private ImageView rightSimIcon;

    public void setMsgContent(String msg) {
		contentView.setText(msg);
    }

    public TextView getMsgContent() {
        return contentView;
    }

    /**
     * Call this before setContent for each message, otherwise setContent reuses the values stored
     * for an earlier message.
     */
    public void setMsgTime(Date date) {
        this.time = DateUtils.currentTimeFormat(date).toString();
        this.d = date;
    }

    public void setMsgState(String state) {
        this.stateView.setText(state);
    }

    public void setMsgStateImage(int resId) {
        this.stateImage.setImageResource(resId);
    }

    public LinearLayout getLayout() {
        return layout;
    }

    /**
     * Constructor used when the row is inflated from XML. Child views are looked up later in
     * setupChildView, which must run before setContent or the setters.
     */
    public MessageConversationListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linkify = new TXLinkify(context);

    }

    @Override
    public void setupChildView() {
        bodyView = (LinearLayout) findViewById(R.id.sms_body);
        layout = (LinearLayout) findViewById(R.id.sms_content_layout);
        leftCheckbox = (ImageView) findViewById(R.id.check_message);
        contentView = (TextView) findViewById(R.id.sms_content);
        leftTimeView = (TextView) findViewById(R.id.sms_time_left);
        rightTimeView = (TextView) findViewById(R.id.sms_time_right);
        stateView = (TextView) findViewById(R.id.sms_send_state);
        stateImage = (ImageView) findViewById(R.id.send_image);
        favourImage = (ImageView) findViewById(R.id.favour_img);
        topSummaryLayout = (LinearLayout) findViewById(R.id.top_time_summary_layout);
        timeSummary = (TextView) findViewById(R.id.time_summary);
        leftSimIcon = (ImageView) findViewById(R.id.img_dual_sim_left);
        rightSimIcon = (ImageView) findViewById(R.id.img_dual_sim_right);
    }

    public void setContent(Context context, MessageInfo msg, boolean enabled, boolean isvisible, OnClickListener l) {
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lParams.rightMargin = 20;
        lParams.leftMargin = 20;

        // Rows are reused for other messages, so the status label and icon first go back to an
        // empty, grey, non-clickable state with no icon, and each branch below sets only what its
        // message needs.
        this.stateView.setText("");
        this.stateView.setTextColor(getResources().getColor(R.color.light_gray));
        this.stateView.setVisibility(View.VISIBLE);
        this.stateView.setOnClickListener(null);
        this.stateView.setClickable(false);
        this.stateImage.setVisibility(View.GONE);

        // A day header appears above a message the MessageInfo reports as not on the same day as
        // the previous one; it is formatted from the date stored by setMsgTime.
        if (!msg.isInSameDayWithLastMsg()) {
            this.topSummaryLayout.setVisibility(View.VISIBLE);
            this.timeSummary.setText(DateUtils.currentDataFormat(this.d));
        } else {
            this.topSummaryLayout.setVisibility(View.GONE);
        }

        // Fresh RelativeLayout params each time, so a RIGHT_OF rule from an incoming message can't
        // stay on a row reused for an outgoing one.
        RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Incoming: time on the right of the bubble, bubble placed right of the checkbox, black
        // text on the incoming background.
        if (msg.getSmsType() == SmsType.INBOX) {
            lParams.gravity = Gravity.LEFT;
            this.rightTimeView.setText(this.time);
            this.rightTimeView.setVisibility(View.VISIBLE);
            this.leftTimeView.setVisibility(View.GONE);

            // SIM badges are touched only on dual-SIM devices: subId 0 picks one icon and every
            // other value picks the other. The four outgoing branches below repeat this on the
            // left badge.
            if (Device.isDualSimSupport()) {
                this.rightSimIcon.setVisibility(View.VISIBLE);
                this.leftSimIcon.setVisibility(View.GONE);
                if (msg.getSubId() == 0) {
                    this.rightSimIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_sim_type_f_on));
                } else {
                    this.rightSimIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_sim_type_s_on));
                }
            }

            rParams.addRule(RelativeLayout.RIGHT_OF, R.id.check_message);
            // Locked messages get the favourite bubble background instead of the normal selector.
            if (msg.isLocked()) {
                this.layout.setBackgroundResource(R.drawable.msg_fav_bubble_in_bg);
            } else {
                this.layout.setBackgroundResource(R.drawable.message_in_selector);
            }
            this.contentView.setTextColor(Color.BLACK);
        } else if (msg.getSmsType() == SmsType.OUTBOX) {
            lParams.gravity = Gravity.RIGHT;
            this.leftTimeView.setText(this.time);
            this.rightTimeView.setVisibility(View.GONE);
            this.leftTimeView.setVisibility(View.VISIBLE);
            rParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            if (Device.isDualSimSupport()) {
                this.rightSimIcon.setVisibility(View.GONE);
                this.leftSimIcon.setVisibility(View.VISIBLE);
                if (msg.getSubId() == 0) {
                    this.leftSimIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_sim_type_f_on));
                } else {
                    this.leftSimIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_sim_type_s_on));
                }
            }

            if (msg.isLocked()) {
                this.layout.setBackgroundResource(R.drawable.msg_fav_bubble_out_bg);
            } else {
                this.layout.setBackgroundResource(R.drawable.message_out_selector);
            }
            this.contentView.setTextColor(Color.WHITE);

            // With NONE the label becomes INVISIBLE; the reset above makes it visible again for
            // the next message bound to this row.
            if (msg.getSmsStatus() == SmsStatus.NONE) {
                this.stateView.setVisibility(View.INVISIBLE);
            } else if (msg.getSmsStatus() == SmsStatus.PENDING) {
                this.stateView.setText("发送中");
                this.stateView.setTextColor(getResources().getColor(R.color.light_gray));
                this.stateImage.setVisibility(View.VISIBLE);
                this.stateImage.setImageResource(R.drawable.ic_message_sending);
            } else if (msg.getSmsStatus() == SmsStatus.FAILED) {
                this.stateView.setText("重新发送");
                this.stateView.setTextColor(Color.parseColor("#1abeec"));
                // A null listener leaves the label without a click listener, as cleared above.
                if (null != l) {
                    this.stateView.setOnClickListener(l);
                }
                this.stateImage.setVisibility(View.VISIBLE);
                this.stateImage.setImageResource(R.drawable.netmessage_intercept);
            }
        } else if (msg.getSmsType() == SmsType.FAILED) {
            lParams.gravity = Gravity.RIGHT;
            this.leftTimeView.setText(this.time);
            this.rightTimeView.setVisibility(View.GONE);
            this.leftTimeView.setVisibility(View.VISIBLE);
            rParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            if (Device.isDualSimSupport()) {
                this.rightSimIcon.setVisibility((View.GONE));
                this.leftSimIcon.setVisibility(View.VISIBLE);
                if (msg.getSubId() == 0) {
                    this.leftSimIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_sim_type_f_on));
                } else {
                    this.leftSimIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_sim_type_s_on));
                }
            }

            if (msg.isLocked()) {
                this.layout.setBackgroundResource(R.drawable.msg_fav_bubble_out_bg);
            } else {
                this.layout.setBackgroundResource(R.drawable.message_out_selector);
            }
            this.contentView.setTextColor(Color.WHITE);
            this.stateView.setText("重新发送");
            this.stateView.setTextColor(Color.parseColor("#1abeec"));
            this.stateView.setOnClickListener(l);
            if (null != l) {
                this.stateView.setOnClickListener(l);
            }

            this.stateImage.setVisibility(View.VISIBLE);
            this.stateImage.setImageResource(R.drawable.netmessage_intercept);
        } else if (msg.getSmsType() == SmsType.SENT) {
            lParams.gravity = Gravity.RIGHT;
            this.leftTimeView.setText(this.time);
            this.rightTimeView.setVisibility(View.GONE);
            this.leftTimeView.setVisibility(View.VISIBLE);
            rParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            if (Device.isDualSimSupport()) {
                this.rightSimIcon.setVisibility(View.GONE);
                this.leftSimIcon.setVisibility(View.VISIBLE);
                if (msg.getSubId() == 0) {
                    this.leftSimIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_sim_type_f_on));
                } else {
                    this.leftSimIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_sim_type_s_on));
                }
            }

            if (msg.isLocked()) {
                this.layout.setBackgroundResource(R.drawable.msg_fav_bubble_out_bg);
            } else {
                this.layout.setBackgroundResource(R.drawable.message_out_selector);
            }
            this.contentView.setTextColor(Color.WHITE);

            if (isvisible) {
                if (msg.getSmsStatus() == SmsStatus.COMPLETE) {
                    this.stateView.setText("已送达");
                    this.stateView.setTextColor(getResources().getColor(R.color.light_gray));
                    this.stateImage.setVisibility(View.VISIBLE);
                    this.stateImage.setImageResource(R.drawable.ic_message_send);

                }

            }

        } else if (msg.getSmsType() == SmsType.QUEUED) {
            lParams.gravity = Gravity.RIGHT;
            this.leftTimeView.setText(this.time);
            this.rightTimeView.setVisibility(View.GONE);
            this.leftTimeView.setVisibility(View.VISIBLE);
            rParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            this.stateView.setText("发送中");
            this.stateView.setTextColor(getResources().getColor(R.color.light_gray));
            this.stateImage.setVisibility(View.VISIBLE);
            this.stateImage.setImageResource(R.drawable.ic_message_sending);

            if (Device.isDualSimSupport()) {
                this.rightSimIcon.setVisibility(View.GONE);
                this.leftSimIcon.setVisibility(View.VISIBLE);
                if (msg.getSubId() == 0) {
                    this.leftSimIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_sim_type_f_on));
                } else {
                    this.leftSimIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_sim_type_s_on));
                }
            }

            if (msg.isLocked()) {
                this.layout.setBackgroundResource(R.drawable.msg_fav_bubble_out_bg);
            } else {
                this.layout.setBackgroundResource(R.drawable.message_out_selector);
            }
        }
        // For an SmsType that no branch matched, rParams carries no rule, and the time, SIM and
        // background views keep what the previous bind left.
        this.bodyView.setLayoutParams(rParams);
        // The body is run through the TextDecoratorFactory decorator and overwrites any text set
        // earlier through setMsgContent.
        contentView.setText(TextDecoratorFactory.create(getContext()).decorate(msg.getBody()));
    }

    public ViewGroup getContentView() {
        return layout;
    }

    public ImageView getLeftCheckbox() {
        return leftCheckbox;
    }

    @Override
    public View getView() {
        return this;
    }
}
