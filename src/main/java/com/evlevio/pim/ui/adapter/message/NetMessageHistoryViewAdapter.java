/*
 * Shows a history list of web-sent messages. doSetup inflates the layout and captures the header
 * and the list view. setupViews titles the header, hides its three right-hand views and attaches a
 * NetMessageListAdapter with no data. setListView later hands a result list to that adapter and
 * refreshes it. setListView uses the adapter that setupViews creates, so setupViews has to run
 * first. Each row shows the recipient's contact name or mobile number, a formatted send time, the
 * message body and a count of messages for that recipient read through WebMessageManager.
 */
package com.evlevio.pim.ui.adapter.message;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.impl.WebMessageManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.message.NetMessageListBean;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.ui.view.HeaderView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 网络短信历史记录view适配器
 */
public class NetMessageHistoryViewAdapter extends ViewAdapter<NetMessageHistoryViewAdapter.NetMessageHistoryViewModel> {

    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    private SqliteTemplate sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();
    /**
     * Built over the shared SqliteTemplate. getView queries it once per displayed row to count
     * messages for a recipient.
     */
    private WebMessageManager manager = new WebMessageManager(sqliteTemplate);
    private NetMessageListAdapter listAdapter;

    /**
     * Used only by webFormatDate.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public NetMessageHistoryViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected NetMessageHistoryViewModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.activity_net_sms_history);
        NetMessageHistoryViewModel model = new NetMessageHistoryViewModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setListView((ListView) activity.findViewById(R.id.history_list));
        return model;
    }

    public void setupViews() {
        getModel().getHeaderView().setMiddleView("历史纪录");
        getModel().getHeaderView().getRightThreeView().setVisibility(View.GONE);
        getModel().getHeaderView().getRightNextView().setVisibility(View.GONE);
        getModel().getHeaderView().getRightView().setVisibility(View.GONE);
        // Starts with a null list, which getCount reports as zero rows until setListView supplies
        // data.
        this.listAdapter = new NetMessageListAdapter(getActivity(), null);
        getModel().getListView().setAdapter(listAdapter);
    }

    public NetMessageListAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * The adapter keeps the caller's list reference, and notifyDataSetChanged makes the ListView
     * re-read the count and rows.
     */
    public void setListView(List<NetMessageListBean.NetMessageHistoryBean> result) {
        listAdapter.setDate(result);
        listAdapter.notifyDataSetChanged();
    }

    public class NetMessageListAdapter extends BaseAdapter {
        private List<NetMessageListBean.NetMessageHistoryBean> list;
        private Context context;
        /**
         * A single holder field is reassigned on every getView call and always refers to the view
         * being bound at the moment.
         */
        ViewHolder holder;

        public NetMessageListAdapter(Context context, List<NetMessageListBean.NetMessageHistoryBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list yields 0, so the ListView never calls getItem on a missing list.
            return list == null ? 0 : list.size();
        }

        public void setDate(List<NetMessageListBean.NetMessageHistoryBean> result) {
            this.list = result;
        }

        public List<NetMessageListBean.NetMessageHistoryBean> getDate() {
            return list;
        }

        @Override
        public NetMessageListBean.NetMessageHistoryBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so an id changes whenever the list is replaced or
            // reordered.
            return position;
        }

        @TargetApi(11)
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // The layout is inflated and its children looked up only for a new view. A recycled
            // view brings its holder back from its tag.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.encryption_msg_list_item, null);
                holder = new ViewHolder();
                holder.check_messages = (ImageView) view
                        .findViewById(R.id.check_messages);
                holder.iv_right_arrow = (ImageView) view
                        .findViewById(R.id.iv_right_arrow);
                holder.draft_label = (TextView) view
                        .findViewById(R.id.draft_label);
                holder.message_time = (TextView) view
                        .findViewById(R.id.message_time);
                holder.display_name = (TextView) view
                        .findViewById(R.id.display_name);
                holder.message_count = (TextView) view
                        .findViewById(R.id.message_count);
                holder.unread_num_view = (TextView) view
                        .findViewById(R.id.unread_num_view);
                holder.description = (TextView) view
                        .findViewById(R.id.description);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            NetMessageListBean.NetMessageHistoryBean webBean = getItem(position);
            holder.display_name.setVisibility(View.VISIBLE);
            Contact contact = cacheManager.getContactByPhone(webBean.getRecMobile());
            // The cached contact's display name is shown when the mobile number matches a contact.
            // Otherwise the raw mobile number is shown.
            String display_name = contact != null ? contact.getName().getDisplayName() : webBean.getRecMobile();
            holder.display_name.setText(display_name);
            holder.message_time.setVisibility(View.VISIBLE);
            // The stored send time string is parsed into a date and then formatted for display by
            // DateUtils.
            CharSequence str = DateUtils.currentDataFormat(DateUtils.parse(webBean.getSmsTime()));
            holder.message_time.setText(str);
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(webBean.getSmsBody());
            holder.message_count.setVisibility(View.VISIBLE);
            holder.unread_num_view.setVisibility(View.GONE);
            // This runs one database query per bound row. For example, three stored messages for
            // the number display as "(3)".
            List thread = manager.getWebMessageByRecMobile(webBean.getRecMobile());
            holder.message_count.setText("(" + thread.size() + ")");
            holder.check_messages.setVisibility(View.GONE);
            return view;
        }

        public class ViewHolder {
            ImageView check_messages, iv_right_arrow;
            TextView display_name, draft_label, message_time, message_count, unread_num_view, description;
        }
    }

    /**
     * Holds the header and list views that doSetup finds, for setupViews and setListView to use.
     */
    public class NetMessageHistoryViewModel extends ViewModel {
        private HeaderView headerView;
        private ListView listView;

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setListView(ListView listView) {
            this.listView = listView;
        }

        public ListView getListView() {
            return listView;
        }
    }

    /**
     * Returns the empty string when formatting throws. The exception is printed and not rethrown.
     */
    public String webFormatDate(String str) {
        String formattedDate = "";
        try {
            formattedDate = dateFormat.format(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;
    }
}
