package com.evlevio.pim.ui.adapter.message;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.NDKManager2;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.impl.EncryptMessageManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsgList.EncryptMessage;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.HeaderView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 加密短信列表：每个短信签名一行，删除模式下可多选
 */
public class EncryptionMessageListViewAdapter extends ViewAdapter<EncryptionMessageListViewAdapter.EncryptionMessageListModel> {

    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private EncryptMessageManager manager = new EncryptMessageManager(CoreManagerFactory.getInstance().getSqliteTemplate());
    private NDKManager2 ndkManager2 = new NDKManager2();
    private EncryptionListAdapter listAdapter;
    private boolean isDelete = false;
    /**
     * 删除模式下选中的短信签名
     */
    private List<String> selectList = new ArrayList<String>();

    public EncryptionMessageListViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected EncryptionMessageListModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.encryption_msg_list_activity);
        EncryptionMessageListModel model = new EncryptionMessageListModel();
        model.headerView = (HeaderView) activity.findViewById(R.id.header_view);
        model.list = (ListView) activity.findViewById(R.id.encryption_message_list);
        model.actionView = (ActionView) activity.findViewById(R.id.layout_action);
        model.checkAll = (ImageView) activity.findViewById(R.id.check_all);
        model.submit = (TextView) activity.findViewById(R.id.submit);
        model.floatCreateEncryptionMessageIcon = (ImageView) activity.findViewById(R.id.float_create_encryption_message);
        return model;
    }

    public void setupView() {
        getModel().getActionView().setVisibility(View.GONE);
        listAdapter = new EncryptionListAdapter();
        getModel().getList().setAdapter(listAdapter);
    }

    public EncryptionListAdapter getListAdapter() {
        return listAdapter;
    }

    public boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public List<String> getSelectList() {
        return selectList;
    }

    /**
     * 当前账号是发件人时返回true
     */
    public boolean isSendOrReceive(String accountNum, EncryptMessage message) {
        return accountNum != null && accountNum.equals(message.getSendmobile());
    }

    public class EncryptionListAdapter extends BaseAdapter {
        private List<EncryptMessage> list;

        public void setDate(List<EncryptMessage> list) {
            this.list = list;
        }

        public List<EncryptMessage> getDate() {
            return list;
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
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.encryption_msg_list_item, null);
                holder = new ViewHolder();
                holder.check_messages = (ImageView) view.findViewById(R.id.check_messages);
                holder.display_name = (TextView) view.findViewById(R.id.display_name);
                holder.description = (TextView) view.findViewById(R.id.description);
                holder.message_time = (TextView) view.findViewById(R.id.message_time);
                holder.message_count = (TextView) view.findViewById(R.id.message_count);
                holder.unread_num_view = (TextView) view.findViewById(R.id.unread_num_view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            EncryptMessage message = getItem(position);
            String accountNum = preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString();
            // 对方号码：当前账号发出的显示收件人，否则显示发件人
            String mobile = isSendOrReceive(accountNum, message) ? message.getRecmobile() : message.getSendmobile();
            Contact contact = cacheManager.getContactByPhone(mobile);
            holder.display_name.setText(contact != null && contact.getDisplayName() != null ? contact.getDisplayName() : mobile);
            // 鉴权通过后才解密显示
            holder.description.setText(PimApplication.authenticationIsSucceed
                    ? ndkManager2.decodeSMSBody(message.getSmsbody(), message.getSmsencrypt()) : message.getSmsbody());
            holder.message_time.setText(DateUtils.currentDataFormat(new Date(manager.getTime(message.getSmstime()))));
            int unReadCount = manager.getUnReadSmsBySmsSign(message.getSmssign(), accountNum).size();
            if (unReadCount > 0) {
                holder.unread_num_view.setVisibility(View.VISIBLE);
                holder.unread_num_view.setText("" + unReadCount);
                holder.message_count.setVisibility(View.GONE);
            } else {
                holder.unread_num_view.setVisibility(View.GONE);
                holder.message_count.setVisibility(View.VISIBLE);
                holder.message_count.setText("(" + manager.queryAllBySmsSign(message.getSmssign(), accountNum).size() + ")");
            }
            if (isDelete) {
                holder.check_messages.setVisibility(View.VISIBLE);
                holder.check_messages.setBackgroundResource(selectList.contains(message.getSmssign())
                        ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
            } else {
                holder.check_messages.setVisibility(View.GONE);
            }
            return view;
        }

        public class ViewHolder {
            ImageView check_messages;
            TextView display_name, description, message_time, message_count, unread_num_view;
        }
    }

    public static class EncryptionMessageListModel extends ViewModel {
        private HeaderView headerView;
        private ListView list;
        private ActionView actionView;
        private ImageView checkAll;
        private TextView submit;
        private ImageView floatCreateEncryptionMessageIcon;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public ListView getList() {
            return list;
        }

        public ActionView getActionView() {
            return actionView;
        }

        public ImageView getCheckAll() {
            return checkAll;
        }

        public TextView getSubmit() {
            return submit;
        }

        public ImageView getFloatCreateEncryptionMessageIcon() {
            return floatCreateEncryptionMessageIcon;
        }
    }
}
