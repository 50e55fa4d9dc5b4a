/*
 * Builds the screen shown after a text message is sent. doSetup inflates the layout and stores its
 * views in a NetMessageSendEndModel: the header, the quota line, the result list and two "more"
 * markers. initViews then fills them from the send results and the quota counts. The quota line is
 * one styled string in which only the used count gets a second color. NetMessageListAdapter shows
 * one row per recipient with a success or failure icon, capped at five rows until load-more is
 * switched on; the outer class keeps that adapter so callers can switch it on and refresh the
 * list.
 */
package com.evlevio.pim.ui.adapter.message;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.message.NetMessageSendResponseBean;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.ReMeasureHeightListView;

import java.util.List;

public class NetMessageSendEndViewAdapter extends ViewAdapter<NetMessageSendEndViewAdapter.NetMessageSendEndModel> {


    /**
     * Replaced by a new adapter on each initViews call and null before the first, so
     * getNetMessageListAdapter returns null until initViews has run.
     */
    private  NetMessageSendEndViewAdapter.NetMessageListAdapter adapter;

    public NetMessageSendEndViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }



    @Override
    protected NetMessageSendEndModel doSetup() {
        Activity activity = getActivity();
        // The layout has to be set before the findViewById calls below, otherwise they have
        // nothing to search.
        activity.setContentView(R.layout.activity_net_sms_send_end);
        NetMessageSendEndModel netMessageSendEndModel = new NetMessageSendEndModel();
        netMessageSendEndModel.setHeaderView((HeaderView)activity.findViewById(R.id.header_view));
        netMessageSendEndModel.setNetMessageSurplus((TextView) activity.findViewById(R.id.netmessage_surplus));
        netMessageSendEndModel.setNetMessageSendListview((ReMeasureHeightListView) activity.findViewById(R.id.net_message_send_listview));

        netMessageSendEndModel.setDotMoreTextView((TextView) activity.findViewById(R.id.dot_dot_dot));
        netMessageSendEndModel.setLoadMoreTextView((TextView) activity.findViewById(R.id.load_more));
        return netMessageSendEndModel;
    }

    /**
     * Relies on the views doSetup stored in the model, and list must not be null because its size
     * is read first. It sets the title, shows the two markers only when rows will be hidden,
     * writes the quota line and attaches a fresh adapter.
     */
    public void initViews(List<NetMessageSendResponseBean.SendListBean> list, int surplus,int alreadyUse) {
        getModel().getHeaderView().setMiddleView("短信发送成功");

        // Five matches the row cap in NetMessageListAdapter.getCount: with six results the markers
        // appear and the sixth row stays hidden until setLoadMore(true). INVISIBLE rather than
        // GONE keeps the markers' space in the layout.
        if (list.size() > 5) {
            getModel().getDotMoreTextView().setVisibility(View.VISIBLE);
            getModel().getLoadMoreTextView().setVisibility(View.VISIBLE);
        } else {
            getModel().getDotMoreTextView().setVisibility(View.INVISIBLE);
            getModel().getLoadMoreTextView().setVisibility(View.INVISIBLE);
        }

        setNetMessageSurpius(list,surplus,alreadyUse);
        adapter = new NetMessageListAdapter(list, getActivity());
        getModel().getNetMessageSendListview().setAdapter(adapter);
    }

    public NetMessageListAdapter getNetMessageListAdapter(){
        return this.adapter;
    }
    /**
     * netMessageList is not read; the text depends only on the two counts.
     */
    private void setNetMessageSurpius(List<NetMessageSendResponseBean.SendListBean> netMessageList,int surplus,int alreadyUse) {

        String text = "您的短信额度已用"+alreadyUse+"条，剩余"+surplus+"条。";

        SpannableStringBuilder style = new SpannableStringBuilder(text);
        ForegroundColorSpan grayColor = new ForegroundColorSpan(Color.parseColor("#333333"));
        ForegroundColorSpan blueColor = new ForegroundColorSpan(Color.parseColor("#fd8727"));
        // a span object can only cover one range, so the tail needs its own
        ForegroundColorSpan grayEndColor = new ForegroundColorSpan(Color.parseColor("#333333"));

        // The character searched for is the last one of the fixed prefix, so graystart equals the
        // prefix length, 8, which is where the used count starts. Example: alreadyUse 120 gives
        // blueLen 3 and blueEnd 11. Characters 0 to 7 take the first color, 8 to 10 the second,
        // and 11 to the end the first again, including the remaining count.
        int graystart = text.indexOf("用")+1;
        int blueLen = (alreadyUse+"").length();
        int blueEnd = graystart+blueLen;

        // The three ranges are adjacent and together cover the whole string;
        // SPAN_EXCLUSIVE_EXCLUSIVE stops a range from growing over text inserted at its edges.
        style.setSpan(grayColor, 0, graystart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(blueColor, graystart, blueEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(grayEndColor, blueEnd, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        getModel().getNetMessageSurplus().setText(style);

    }

    /**
     * Holds the list reference it is given rather than a copy, so the rows follow later changes to
     * that list once the view is notified.
     */
    public class NetMessageListAdapter extends BaseAdapter {

        private List<NetMessageSendResponseBean.SendListBean> date;
        private Context context;
        /**
         * While false, at most five rows are shown; setLoadMore(true) shows every row.
         */
        private boolean isLoadMore = false;

        public NetMessageListAdapter(List<NetMessageSendResponseBean.SendListBean> netMessages, Context mcontext) {
            date = netMessages;
            context = mcontext;

        }

        /**
         * Neither this nor setLoadMore notifies the list, so call notifyDataSetChanged afterwards
         * for the change to appear.
         */
        public void setDate(List<NetMessageSendResponseBean.SendListBean> messages){
            date = messages;
        }

        public void setLoadMore(boolean load){
            isLoadMore = load;
        }

        /**
         * Returns 0 for a null list, the full size when load-more is on, and otherwise the size
         * capped at 5. For example, 8 results show 5 rows and 3 results show 3.
         */
        @Override
        public int getCount() {
            if (date == null)
                return 0;

            if(isLoadMore){
                return date.size();
            }

            if(date.size() > 5){
                return 5;

            }else{
                return date.size();
            }


        }

        @Override
        public NetMessageSendResponseBean.SendListBean getItem(int i) {

            return date.get(i);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A recycled row carries its ViewHolder in its tag, so findViewById runs only when a row
         * is first inflated.
         */
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;

            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.netmessage_send_end_item, null);
                viewHolder = new ViewHolder();
                viewHolder.contact__name = (TextView) view.findViewById(R.id.contact__name);
                viewHolder.contact_phone_number = (TextView) view.findViewById(R.id.contact_phone_number);
                viewHolder.send_net_message_fail_detail = (TextView) view.findViewById(R.id.send_net_message_fail_detail);
                viewHolder.send_net_message_state_img = (ImageView) view.findViewById(R.id.send_net_message_state_img);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // An empty name or mobile is written as "" so that a recycled row never keeps the
            // previous recipient's text.
            if (getItem(position) != null) {

                if (!TextUtils.isEmpty(getItem(position).getContactName())) {
                    viewHolder.contact__name.setText(getItem(position).getContactName());
                } else {
                    viewHolder.contact__name.setText("");
                }

                if (!TextUtils.isEmpty(getItem(position).getMobile())) {
                    viewHolder.contact_phone_number.setText(getItem(position).getMobile());
                } else {
                    viewHolder.contact_phone_number.setText("");
                }

                // Only the string "1" counts as sent; any other value shows the failure icon and
                // the detail view. getIsSend must not return null here.
                if (getItem(position).getIsSend().equals("1")) {

                    viewHolder.send_net_message_state_img.setBackgroundResource(R.drawable.ic_radio_checked);
                    viewHolder.send_net_message_fail_detail.setVisibility(View.GONE);
                } else {
                    viewHolder.send_net_message_state_img.setBackgroundResource(R.drawable.netmessage_intercept);
                    viewHolder.send_net_message_fail_detail.setVisibility(View.VISIBLE);
                    // The listener is set again on every bind, so a recycled row shows the
                    // description for its current position, not the one it was first built for.
                    viewHolder.send_net_message_fail_detail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context, getItem(position).getDescription(),Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            return view;
        }

        /**
         * Caches the four child views of one row so that rebinding skips the lookups.
         */
        public class ViewHolder {
            TextView contact__name;
            TextView contact_phone_number;
            TextView send_net_message_fail_detail;
            ImageView send_net_message_state_img;
        }
    }

    /**
     * Holds the views doSetup looks up; initViews reads them back through getModel().
     */
    public class NetMessageSendEndModel extends ViewModel {


        private HeaderView headerView;
        private TextView netMessageSurplus;
        private ReMeasureHeightListView netMessageSendListview;

        private TextView dotMoreTextView;
        private TextView loadMoreTextView;

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setNetMessageSurplus(TextView netMessageSurplus) {
            this.netMessageSurplus = netMessageSurplus;
        }

        public TextView getNetMessageSurplus() {
            return netMessageSurplus;
        }

        public void setNetMessageSendListview(ReMeasureHeightListView netMessageSendListview) {
            this.netMessageSendListview = netMessageSendListview;
        }

        public ReMeasureHeightListView getNetMessageSendListview() {
            return netMessageSendListview;
        }

        public void setDotMoreTextView(TextView dotTextView){
            this.dotMoreTextView = dotTextView;
        }
        public TextView getDotMoreTextView(){
            return dotMoreTextView;
        }
        public void setLoadMoreTextView(TextView loadMoreTextView){
            this.loadMoreTextView = loadMoreTextView;
        }

        public TextView getLoadMoreTextView() {
            return loadMoreTextView;
        }
    }

}
