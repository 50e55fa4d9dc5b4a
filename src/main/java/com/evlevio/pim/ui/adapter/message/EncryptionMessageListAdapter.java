/*
 * Backs the list view of an encrypted message conversation, with each row showing one
 * EncryptMessage as a chat bubble. getView reuses rows through a view holder kept in the view's
 * tag, parses the message's English time string with webFormatDate, and passes the formatted time
 * to setContent. setContent places the row left or right by inbox or outbox type, shows a date
 * header at the first message of each day, and picks a lock or unlock icon from a stored
 * authentication flag.
 */
package com.evlevio.pim.ui.adapter.message;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.message.EncryptionMessageConversationActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsgList.EncryptMessage;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo.SmsType;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.ui.utils.TXLinkify;
import com.evlevio.pim.ui.utils.TextDecoratorFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EncryptionMessageListAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount reports 0 rows.
     */
    private List<EncryptMessage> list;

    private EncryptionMessageConversationActivity activity;

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Shared scratch value, overwritten each time a row is bound.
     */
    Date date;

    /**
     * Parses the messages' time strings: an English month abbreviation, day, year, and 12-hour
     * time with seconds and an AM/PM marker. Locale.ENGLISH keeps parsing the same on devices with
     * another default language.
     */
    SimpleDateFormat dateFormatEn = new SimpleDateFormat("MMM d, yyyy h:mm:ss aa", Locale.ENGLISH);

    public EncryptionMessageListAdapter(List<EncryptMessage> list, EncryptionMessageConversationActivity activity) {
        this.list = list;
        this.activity = activity;
    }

    /**
     * Only swaps the list reference; the view refreshes once notifyDataSetChanged is called.
     */
    public void setDate(List<EncryptMessage> list) {
        this.list = list;
    }

    public List<EncryptMessage> getDate() {
        return this.list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public EncryptMessage getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EncryptionMessageViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent drops the root's layout attributes from the XML.
            convertView = LayoutInflater.from(activity).inflate(R.layout.encryption_msg_conversation_list_item, null);
            holder = new EncryptionMessageViewHolder();
            holder.bodyView = (LinearLayout) convertView.findViewById(R.id.sms_body);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.sms_content_layout);
            holder.contentView = (TextView) convertView.findViewById(R.id.sms_content);

            holder.leftTimeView = (TextView) convertView.findViewById(R.id.sms_time_left);
            holder.rightTimeView = (TextView) convertView.findViewById(R.id.sms_time_right);

            holder.topSummaryLayout = (LinearLayout) convertView.findViewById(R.id.top_time_summary_layout);
            holder.timeSummary = (TextView) convertView.findViewById(R.id.time_summary);

            // left icon
            holder.leftSimIcon = (ImageView) convertView.findViewById(R.id.img_dual_sim_left);
            // right icon
            holder.rightSimIcon = (ImageView) convertView.findViewById(R.id.img_dual_sim_right);
            convertView.setTag(holder);
        } else {
            holder = (EncryptionMessageViewHolder) convertView.getTag();
        }
        // smstime must match dateFormatEn's pattern, since webFormatDate yields null when it does
        // not.
        date = new Date(webFormatDate(getItem(position).getSmstime()).getTime());
        setContent(getItem(position), holder, DateUtils.currentTimeFormat(date).toString());

        return convertView;
    }

    public void setContent(EncryptMessage msgInfo, EncryptionMessageViewHolder holder, String time) {
        LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        bodyParams.rightMargin = 20;
        bodyParams.leftMargin = 20;
        if (!msgInfo.isInSameDayWithLastMsg()) { // 显示顶部的日期信息
            holder.topSummaryLayout.setVisibility(View.VISIBLE);
            date = new Date(webFormatDate(msgInfo.getSmstime()).getTime());
            holder.timeSummary.setText(DateUtils.currentDataFormat(date));
        } else {
            // Hiding is needed too, because a recycled row may still show the header from an
            // earlier message.
            holder.topSummaryLayout.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Incoming messages put the time and icon on the right and the bubble to the right of the
        // check_message view, with black text on the incoming background. Both sides' views are
        // set explicitly so that a recycled outbox row is fully reset.
        if (msgInfo.getSmsType() == SmsType.INBOX) { // 收件箱
            bodyParams.gravity = Gravity.LEFT;
            holder.rightTimeView.setText(time);
            holder.rightTimeView.setVisibility(View.VISIBLE);
            holder.leftTimeView.setVisibility(View.GONE);

            textParam.addRule(RelativeLayout.RIGHT_OF, R.id.check_message);

            holder.rightSimIcon.setVisibility(View.VISIBLE);
            holder.leftSimIcon.setVisibility(View.GONE);

            holder.contentView.setBackgroundResource(R.drawable.message_in);
            holder.contentView.setTextColor(Color.BLACK);
            // Shows the lock icon when the stored authentication flag reports failure and the
            // unlock icon otherwise; the preference is read on every bind.
            if (preferenceKeyManager.getMessageSettings().authenticationIsFailure().get()) {
                holder.rightSimIcon.setBackgroundResource(R.drawable.encryptionlock);
            } else {
                holder.rightSimIcon.setBackgroundResource(R.drawable.encryptionunlock);
            }
        } else if (msgInfo.getSmsType() == SmsType.OUTBOX) { // 发件箱
            bodyParams.gravity = Gravity.RIGHT;
            holder.leftTimeView.setText(time);
            holder.rightTimeView.setVisibility(View.GONE);
            holder.leftTimeView.setVisibility(View.VISIBLE);

            textParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            holder.contentView.setTextColor(Color.WHITE);
            holder.contentView.setBackgroundResource(R.drawable.encryption_message_out);

            holder.rightSimIcon.setVisibility(View.GONE);
            holder.leftSimIcon.setVisibility(View.VISIBLE);
            if (preferenceKeyManager.getMessageSettings().authenticationIsFailure().get()) {
                holder.leftSimIcon.setBackgroundResource(R.drawable.encryptionlock);
            } else {
                holder.leftSimIcon.setBackgroundResource(R.drawable.encryptionunlock);
            }
        }
        // textParam is a RelativeLayout params object, so bodyView has to sit inside a
        // RelativeLayout.
        holder.bodyView.setLayoutParams(textParam);
        holder.contentView
                .setText(TextDecoratorFactory.create(activity).decorate(msgInfo.getSmsbody()));

        // A new TXLinkify is created for every bound row.
        TXLinkify linkfy = new TXLinkify(activity);
        linkfy.setActivity(activity);
        linkfy.addLinks(holder.contentView, 7);
    }

    /**
     * Caches the row's child views so recycled rows skip findViewById; it is carried in the row's
     * tag.
     */
    public class EncryptionMessageViewHolder {
        public LinearLayout bodyView;

        public LinearLayout layout;

        public TextView contentView;

        public TextView leftTimeView;

        public TextView rightTimeView;

        public LinearLayout topSummaryLayout;

        public TextView timeSummary;

        public ImageView leftSimIcon;

        public ImageView rightSimIcon;
    }

    /**
     * Returns null instead of throwing when the text does not fit dateFormatEn; the stack trace is
     * only printed.
     */
    public Date webFormatDate(String date) {
        Date d = null;
        try {
            d = dateFormatEn.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

}
