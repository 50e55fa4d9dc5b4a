/*
 * Row view for one encrypted message in a conversation list, drawn as an incoming or outgoing
 * bubble with its time, a lock icon and an optional date header. setupChildView must run first to
 * look up the child views and keep the bubble's inflated background. setMsgTime then stores the
 * formatted time and the date, and setContent reads both while it binds one EncryptMessage. Rows
 * can be reused, so for the two handled message types setContent resets visibility, colours,
 * background and position on every call.
 */
package com.evlevio.pim.ui.view.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsgList;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.ui.FoundationListItem;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.ui.utils.TXLinkify;
import com.evlevio.pim.ui.utils.TextDecoratorFactory;

import java.util.Date;

public class EncryptionMessageConversationListItemView extends RelativeLayout implements FoundationListItem {

    private LinearLayout layout;
    private LinearLayout bodyView;
    private TextView contentView;
    private TextView leftTimeView;
    private TextView rightTimeView;
    private ImageView leftSimIcon;
    private ImageView rightSimIcon;
    private String time;
    private Date messageDate;
    private LinearLayout topSummaryLayout;
    private TextView timeSummary;
    private Drawable inboxBackground;

    private TXLinkify linkify;
    /**
     * Read on each setContent call to choose between the locked and unlocked icon.
     */
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    public EncryptionMessageConversationListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linkify = new TXLinkify(context);
    }

    public void setMsgContent(String msgContent) {
        contentView.setText(msgContent);
    }

    public TextView getMsgContent() {
        return contentView;
    }

    /**
     * Must run before setContent, which reads both time and messageDate; otherwise the row shows
     * values stored by an earlier call, or null on first use.
     */
    public void setMsgTime(Date msgTime) {
        time = DateUtils.currentTimeFormat(msgTime).toString();
        this.messageDate = msgTime;
    }

    public LinearLayout getLayout() {
        return layout;
    }

    @Override
    public void setupChildView() {
        bodyView = (LinearLayout) findViewById(R.id.sms_body);
        layout = (LinearLayout) findViewById(R.id.sms_content_layout);
        // Captured before any binding changes it; this field is the only remaining copy of the
        // inflated background.
        inboxBackground = layout.getBackground();
        contentView = (TextView) findViewById(R.id.sms_content);
        leftTimeView = (TextView) findViewById(R.id.sms_time_left);
        rightTimeView = (TextView) findViewById(R.id.sms_time_right);
        topSummaryLayout = (LinearLayout) findViewById(R.id.top_time_summary_layout);
        timeSummary = (TextView) findViewById(R.id.time_summary);
        leftSimIcon = (ImageView) findViewById(R.id.img_dual_sim_left);
        rightSimIcon = (ImageView) findViewById(R.id.img_dual_sim_right);
    }

    public void setContent(Context context, EncodeMessageResponseMsgList.EncryptMessage msgInfo, boolean showContentUrls, boolean last) {
        LinearLayout.LayoutParams layoutParms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParms.rightMargin=20;
        layoutParms.leftMargin=20;
        // The date header appears only on the first message of a day and uses the date stored by
        // setMsgTime, not a date from msgInfo.
        if (!msgInfo.isInSameDayWithLastMsg()) {
            topSummaryLayout.setVisibility(VISIBLE);
            timeSummary.setText(DateUtils.currentDataFormat(messageDate));
        } else {
            topSummaryLayout.setVisibility(GONE);
        }
        // New layout params are built on every bind, so an alignment rule added for one message
        // type never carries over to a reused row of the other type.
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Incoming: the time and icon sit on the right, the body is placed right of the
        // check_message view, and the text is black.
        if (msgInfo.getSmsType() == MessageInfo.SmsType.INBOX) {
            layoutParms.gravity=Gravity.LEFT;
            rightTimeView.setText(time);
            rightTimeView.setVisibility(VISIBLE);
            leftTimeView.setVisibility(GONE);
            rl.addRule(RelativeLayout.RIGHT_OF, R.id.check_message);
            rightSimIcon.setVisibility(VISIBLE);
            leftSimIcon.setVisibility(GONE);
        	// When the stored authentication-failure flag is true the locked icon is shown,
        	// otherwise the unlocked one.
        	if(preferenceKeyManager.getMessageSettings().authenticationIsFailure().get()){
                rightSimIcon.setBackgroundResource(R.drawable.encryptionlock);
        	}else{
        		rightSimIcon.setBackgroundResource(R.drawable.encryptionunlock);
        	}
            contentView.setTextColor(Color.BLACK);
            layout.setBackgroundDrawable(inboxBackground);
        } else if (msgInfo.getSmsType() == MessageInfo.SmsType.OUTBOX) {
            // Outgoing: the body is aligned to the parent's right edge, the time and icon are on
            // the left, and the text is white.
            layoutParms.gravity=Gravity.RIGHT;
            leftTimeView.setText(time);
            rightTimeView.setVisibility(GONE);
            leftTimeView.setVisibility(VISIBLE);
            rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            contentView.setTextColor(Color.WHITE);
            // Only the outbox branch sets this grey background. The inbox branch restores the
            // layout's original background when a recycled row is reused.
            layout.setBackgroundColor(Color.parseColor("#555555"));
            rightSimIcon.setVisibility(GONE);
            leftSimIcon.setVisibility(VISIBLE);
            if(preferenceKeyManager.getMessageSettings().authenticationIsFailure().get()){
                leftSimIcon.setBackgroundResource(R.drawable.encryptionlock);
            }else{
            	leftSimIcon.setBackgroundResource(R.drawable.encryptionunlock);
            }
        }
        // For a type other than INBOX or OUTBOX, only the position and text change; visibility,
        // colours and icons keep the state left by the previous binding.
        bodyView.setLayoutParams(rl);
        // The body text passes through the decorator, and this replaces any text set earlier with
        // setMsgContent.
        contentView.setText(TextDecoratorFactory.create(getContext()).decorate(msgInfo.getSmsbody()));
    }

    @Override
    public View getView() {
        return this;
    }
}
