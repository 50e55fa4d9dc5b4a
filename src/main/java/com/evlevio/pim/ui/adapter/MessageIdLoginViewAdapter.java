/*
 * Sets the activity's content to the message login layout and gathers its account-login text,
 * login button and header view into a MessageIdLoginModel for the caller to wire up. The header
 * title is set during setup.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class MessageIdLoginViewAdapter extends ViewAdapter<MessageIdLoginViewAdapter.MessageIdLoginModel>{
    public MessageIdLoginViewAdapter(Activity activity,Theme theme){
        super(activity,theme);
    }
    @Override
    protected MessageIdLoginModel doSetup() {
        Activity activity=getActivity();
        // Must come before the findViewById calls, which search this layout.
        activity.setContentView(R.layout.message_id_login);
        MessageIdLoginModel messageIdLoginModel=new MessageIdLoginModel();
        messageIdLoginModel.setAccountLogin((TextView) activity.findViewById(R.id.to_account_login));
        messageIdLoginModel.setMessageLogin((Button) activity.findViewById(R.id.message_login));
        messageIdLoginModel.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        // Reads back the header just stored, so setHeaderView has to run first; the fixed string
        // is passed to the header's setMiddleView.
        messageIdLoginModel.getHeaderView().setMiddleView("帐户登录");
        return messageIdLoginModel;
    }
    /**
     * Static holder of the three view references; it has no logic, and its fields stay null until
     * doSetup sets them.
     */
    public static class MessageIdLoginModel extends ViewModel{
        private TextView accountLogin;
        private HeaderView headerView;
        private Button messageLogin;
        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public Button getMessageLogin() {
            return messageLogin;
        }

        public void setMessageLogin(Button messageLogin) {
            this.messageLogin = messageLogin;
        }

        public TextView getAccountLogin() {
            return accountLogin;
        }

        public void setAccountLogin(TextView accountLogin) {
            this.accountLogin = accountLogin;
        }

    }
}
