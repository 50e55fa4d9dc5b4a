package com.evlevio.pim.ui.adapter.message;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.message.EncryptionMessageConversationActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.impl.EncryptMessageManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.ui.view.HeaderView;

/**
 * 加密短信会话界面：标题为对方号码或联系人名，列表为同一短信签名下的加密短信
 */
public class EncryptionMessageConversationViewAdapter extends ViewAdapter<EncryptionMessageConversationViewAdapter.EncryptionMessageConversationModel> {

    public EncryptionMessageConversationListAdapter listAdapter;

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    private EncryptMessageManager manager = new EncryptMessageManager(CoreManagerFactory.getInstance().getSqliteTemplate());

    public EncryptionMessageConversationViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected EncryptionMessageConversationModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.encryption_msg_conversation_activity);
        EncryptionMessageConversationModel model = new EncryptionMessageConversationModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setConversationList((ListView) activity.findViewById(R.id.conversation_list));
        model.setMessageEditTextView((EditText) activity.findViewById(R.id.editContent));
        model.setSmsAttachment((ImageView) activity.findViewById(R.id.smsAttachment));
        model.setSmsSend((Button) activity.findViewById(R.id.smsSend));
        return model;
    }

    /**
     * 标题显示对方的联系人名，不是联系人时显示号码
     */
    public void initHeaderView(String mobile) {
        Contact contact = CoreManagerFactory.getInstance().getCacheManager().getContactByPhone(mobile);
        String title = contact != null && contact.getDisplayName() != null ? contact.getDisplayName() : mobile;
        getModel().getHeaderView().setMiddleView(title);
    }

    /**
     * 读出该短信签名下的加密短信并显示到列表
     */
    public void bindDataList(String smssign) {
        String accountNum = preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString();
        if (listAdapter == null) {
            listAdapter = new EncryptionMessageConversationListAdapter(manager.queryAllBySmsSign(smssign, accountNum),
                    (EncryptionMessageConversationActivity) getActivity());
            getModel().getConversationList().setAdapter(listAdapter);
        } else {
            listAdapter.setDate(manager.queryAllBySmsSign(smssign, accountNum));
            listAdapter.notifyDataSetChanged();
        }
        getModel().getConversationList().setSelection(listAdapter.getCount() - 1);
    }

    public static class EncryptionMessageConversationModel extends ViewModel {
        private HeaderView headerView;
        private ListView conversationList;
        private EditText messageEditTextView;
        private ImageView smsAttachment;
        private Button smsSend;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public ListView getConversationList() {
            return conversationList;
        }

        public void setConversationList(ListView conversationList) {
            this.conversationList = conversationList;
        }

        public EditText getMessageEditTextView() {
            return messageEditTextView;
        }

        public void setMessageEditTextView(EditText messageEditTextView) {
            this.messageEditTextView = messageEditTextView;
        }

        public ImageView getSmsAttachment() {
            return smsAttachment;
        }

        public void setSmsAttachment(ImageView smsAttachment) {
            this.smsAttachment = smsAttachment;
        }

        public Button getSmsSend() {
            return smsSend;
        }

        public void setSmsSend(Button smsSend) {
            this.smsSend = smsSend;
        }
    }
}
