/*
 * Renders an encrypted message conversation as chat bubbles in a list. getView reuses or inflates
 * a row, caches its child views in an EncryptionMessageViewHolder, parses the message time with
 * webFormatDate and passes the formatted clock time to setContent. setContent shows a day header
 * when the message is not on the same day as the previous one. It sets up the bubble, time, lock
 * and read-state views for received or sent messages, then fills in the body. The body is decoded
 * through NDKManager2 only when PimApplication.authenticationIsSucceed is set.
 */
package com.evlevio.pim.ui.adapter.message;

import android.graphics.Color;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.message.EncryptionMessageConversationActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.NDKManager2;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsgList;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.ui.utils.TXLinkify;
import com.evlevio.pim.ui.utils.TextDecoratorFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EncryptionMessageConversationListAdapter extends BaseAdapter {
    /**
     * Messages shown one per row. The list is stored as given, and getCount treats null as empty.
     */
    private List<EncodeMessageResponseMsgList.EncryptMessage> list;
    private EncryptionMessageConversationActivity activity;
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private NDKManager2 ndkManager2 = new NDKManager2();
    /**
     * Scratch Date shared by getView and setContent. Each use overwrites it before reading it.
     */
    Date date;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Matches English time strings with an abbreviated month name, day, year, a 12-hour clock and
     * an AM/PM marker. Locale.ENGLISH keeps month names parsing on devices set to other languages.
     */
    SimpleDateFormat dateFormatEn = new SimpleDateFormat("MMM d, yyyy h:mm:ss aa", Locale.ENGLISH);

    public EncryptionMessageConversationListAdapter(List<EncodeMessageResponseMsgList.EncryptMessage> list, EncryptionMessageConversationActivity activity) {
        this.list = list;
        this.activity = activity;
    }

    /**
     * Replaces the list without notifying the ListView, so callers must call notifyDataSetChanged
     * afterwards.
     */
    public void setDate(List<EncodeMessageResponseMsgList.EncryptMessage> list) {
        this.list = list;
    }

    public List<EncodeMessageResponseMsgList.EncryptMessage> getDate() {
        return list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public EncodeMessageResponseMsgList.EncryptMessage getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EncryptionMessageViewHolder mHolder = null;
        // Inflates a row and looks up its child views only when there is no recycled view to
        // reuse. Otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.encryption_msg_conversation_list_item, null);
            mHolder = new EncryptionMessageViewHolder();
            mHolder.bodyView = (LinearLayout) convertView.findViewById(R.id.encryption_sms_conversation_body_rl_layout);
            mHolder.contentView = (TextView) convertView.findViewById(R.id.encryption_sms_conversation_item_content_text);
            mHolder.leftTimeView = (TextView) convertView.findViewById(R.id.encryption_sms_conversation_time_left);
            mHolder.rightTimeView = (TextView) convertView.findViewById(R.id.encryption_sms_conversation_time_right);
            mHolder.topSummaryLayout = (LinearLayout) convertView.findViewById(R.id.encryption_msg_conversation_top_time_summary_layout);
            mHolder.timeSummary = (TextView) convertView.findViewById(R.id.encryption_msg_conversation_time_text);
            mHolder.leftSimIcon = (ImageView) convertView.findViewById(R.id.img_dual_encryption_conversation_sim_left);
            mHolder.rightSimIcon = (ImageView) convertView.findViewById(R.id.encryption_conversation_img_dual_sim_right);
            mHolder.left_sms_state_layout=(LinearLayout)convertView.findViewById(R.id.left_encryption_sms_conversation_state_layout);
            mHolder.left_send_state_image=(ImageView)convertView.findViewById(R.id.encryption_msg_conversation_left_send_state_image);
            mHolder.left_sms_send_state=(TextView)convertView.findViewById(R.id.encryption_conversation_left_sms_send_state);
            mHolder.encryption_sms_conversation_item_content_layout=(LinearLayout)convertView.findViewById(R.id.encryption_sms_conversation_item_content_layout);
            convertView.setTag(mHolder);
        } else {
            mHolder = (EncryptionMessageViewHolder) convertView.getTag();
        }
        // The time string is parsed on every bind, and the resulting clock time becomes the time
        // label next to the bubble.
        date = new Date(webFormatDate(getItem(position).getSmstime()).getTime());
        setContent(getItem(position), mHolder, DateUtils.currentTimeFormat(date).toString());
        return convertView;
    }

    public void setContent(EncodeMessageResponseMsgList.EncryptMessage model, EncryptionMessageViewHolder holder, String time) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = 20;
        params.leftMargin = 20;
        // The day header appears only on a message flagged as not on the same day as the previous
        // one. Otherwise it is hidden, so a recycled row does not keep it.
        if (!model.isInSameDayWithLastMsg()) {
            holder.topSummaryLayout.setVisibility(View.VISIBLE);
            date = new Date(webFormatDate(model.getSmstime()).getTime());
            holder.timeSummary.setText(DateUtils.currentDataFormat(date));
        } else {
            holder.topSummaryLayout.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Received messages hide the read-state row and show the time and lock icon on the right.
        // The lock image follows the show-read setting, and the row gets the incoming background
        // with dark text.
        if (model.getSmsType() == MessageInfo.SmsType.INBOX) {
            holder.left_sms_state_layout.setVisibility(View.GONE);
            params.gravity = Gravity.LEFT;
            holder.rightTimeView.setText(time);
            holder.rightTimeView.setVisibility(View.VISIBLE);
            holder.leftTimeView.setVisibility(View.GONE);
            textParams.addRule(RelativeLayout.RIGHT_OF,R.id.check_message);
            holder.rightSimIcon.setVisibility(View.VISIBLE);
            holder.leftSimIcon.setVisibility(View.GONE);
            holder.encryption_sms_conversation_item_content_layout.setBackgroundResource(R.drawable.message_in);
            holder.contentView.setTextColor(Color.parseColor("#333333"));
            if (preferenceKeyManager.getSysMsgSetting().encryptionMessageShowRead().get()){
                holder.rightSimIcon.setBackgroundResource(R.drawable.encryptionlock);
            }else{
                holder.rightSimIcon.setBackgroundResource(R.drawable.encryptionunlock);
            }
        } else if (model.getSmsType() == MessageInfo.SmsType.OUTBOX) {
            if (preferenceKeyManager.getSysMsgSetting().encryptionMessageShowRead().get()) {
                holder.left_sms_state_layout.setVisibility(View.VISIBLE);
                if (model.getSmsread().equals("1")){
                    holder.left_send_state_image.setBackgroundResource(R.drawable.ic_message_send);
                    holder.left_sms_send_state.setText("已读");
                }else{
                    holder.left_send_state_image.setBackgroundResource(R.drawable.ic_message_sending);
                    holder.left_sms_send_state.setText("已发送");
                }
            }else{
                holder.left_sms_state_layout.setVisibility(View.GONE);
            }
            params.gravity = Gravity.RIGHT;
            holder.leftTimeView.setText(time);
            holder.rightTimeView.setVisibility(View.GONE);
            holder.leftTimeView.setVisibility(View.VISIBLE);
            textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            holder.contentView.setTextColor(Color.parseColor("#adaeaf"));
            holder.encryption_sms_conversation_item_content_layout.setBackgroundResource(R.drawable.encryption_message_out);
            holder.rightSimIcon.setVisibility(View.GONE);
            holder.leftSimIcon.setVisibility(View.VISIBLE);
            if (PimApplication.authenticationIsSucceed){
                holder.leftSimIcon.setBackgroundResource(R.drawable.encryptionlock);
            }else{
                holder.leftSimIcon.setBackgroundResource(R.drawable.encryptionunlock);
            }
        }
        // textParams carries only the rule chosen above, replacing the layout params of a recycled
        // row.
        holder.bodyView.setLayoutParams(textParams);
        String decodeSMSBody = model.getSmsbody();
        // With successful authentication, the body is decoded by NDKManager2 using the message's
        // smsencrypt value and passed through the text decorator. Otherwise the stored body is
        // shown as is.
        holder.contentView.setText(PimApplication.authenticationIsSucceed ? TextDecoratorFactory.create(activity).decorate(ndkManager2.decodeSMSBody(model.getSmsbody(), model.getSmsencrypt())) : decodeSMSBody);
        // Links are added after the text is set, so web URLs, email addresses and phone numbers in
        // the final displayed text become clickable.
        TXLinkify txLinkify = new TXLinkify(activity);
        txLinkify.setActivity(activity);
        txLinkify.addLinks(holder.contentView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
    }

    /**
     * Parses with the English format. On a ParseException it prints the trace and returns null.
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

    /**
     * Caches one row's views. They are filled once when the row is inflated and read back from the
     * view tag on reuse.
     */
    public class EncryptionMessageViewHolder {
        public LinearLayout bodyView;
        public TextView contentView,left_sms_send_state;
        public TextView leftTimeView;
        public TextView rightTimeView;
        public LinearLayout topSummaryLayout;
        public TextView timeSummary;
        public ImageView leftSimIcon;
        public ImageView rightSimIcon;
        public LinearLayout left_sms_state_layout;
        public ImageView left_send_state_image;
        public LinearLayout encryption_sms_conversation_item_content_layout;
    }
}
