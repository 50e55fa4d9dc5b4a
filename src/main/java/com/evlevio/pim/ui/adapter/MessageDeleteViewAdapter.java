/*
 * Builds the screen for picking messages to delete, then binds it to a message cursor. doSetup
 * loads the message_delete_activity layout, looks up its views into a MessageDeleteViewModel, and
 * creates fresh selection state. listViewDatabind shows the row count, collects row ids from the
 * cursor, and installs MessageDeleteListAdapter on the message list. That adapter shows each row's
 * left checkbox and keeps a soft reference to it. It also draws each checkbox as checked or
 * unchecked from selectionModel. doSetup must run before listViewDatabind, because the lists that
 * binding fills are created there.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.ui.R;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.MessageConversationListItemView;
import com.evlevio.pim.ui.view.SelectionModel;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageDeleteViewAdapter extends ViewAdapter<MessageDeleteViewAdapter.MessageDeleteViewModel> implements IListViewAdapter {
    /**
     * These start as empty strings, so reading them before assignment yields "" rather than null.
     */
    public String contactName = "";
    public String contactNumber = "";

    /**
     * Soft references let the garbage collector reclaim checkbox views, so a reader must handle
     * get() returning null. One entry is added each time bindListItemView runs.
     */
    protected List<SoftReference<ImageView>> checkBoxes;
    /**
     * Holds the ids of messages marked for deletion. populateListItem reads it to choose each
     * row's checkbox drawable.
     */
    protected SelectionModel<Long> selectionModel;
    /**
     * Filled by listViewDatabind in the order the cursor is walked. Binding again without a new
     * doSetup appends to the ids already here.
     */
    protected List<Long> rowIds;
    private Log logger = Log.build(MessageDeleteViewAdapter.class);


    /**
     * Holds the views found in doSetup, with plain getters and setters and no other logic.
     */
    public static class MessageDeleteViewModel extends ViewModel {
        private TextView textNumber;
        private ImageView checkAllView;
        private LinearLayout bottomView;
        private TextView contactName;
        private TextView contactNum;
        private AvatarView avatar;
        private Button callView;
        private HeaderView headerView;
        private FoundationListView msgList;
        private ActionView actionView;

        public TextView getTextNumber() {
            return textNumber;
        }

        public void setTextNumber(TextView textNumber) {
            this.textNumber = textNumber;
        }

        public TextView getContactName() {
            return contactName;
        }

        public void setContactName(TextView contactName) {
            this.contactName = contactName;
        }

        public TextView getContactNum() {
            return contactNum;
        }

        public void setContactNum(TextView contactNum) {
            this.contactNum = contactNum;
        }

        public AvatarView getAvatar() {
            return avatar;
        }

        public void setAvatar(AvatarView avatar) {
            this.avatar = avatar;
        }

        public Button getCallView() {
            return callView;
        }

        public void setCallView(Button callView) {
            this.callView = callView;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public FoundationListView getMsgList() {
            return msgList;
        }

        public void setMsgList(FoundationListView msgList) {
            this.msgList = msgList;
        }

        public LinearLayout getBottomView() {
            return bottomView;
        }

        public void setBottomView(LinearLayout bottomView) {
            this.bottomView = bottomView;
        }

        public ActionView getActionView() {
            return actionView;
        }

        public void setActionView(ActionView actionView) {
            this.actionView = actionView;
        }

        public ImageView getCheckAllView() {
            return checkAllView;
        }

        public void setCheckAllView(ImageView checkAllView) {
            this.checkAllView = checkAllView;
        }
    }

    public MessageDeleteViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    public List<SoftReference<ImageView>> getCheckBoxes() {
        return checkBoxes;
    }

    public SelectionModel<Long> getSelectionModel() {
        return selectionModel;
    }

    public List<Long> getRowIds() {
        return rowIds;
    }

    /**
     * Replaces the activity's content with the delete layout and returns the model wired to its
     * views.
     */
    @Override
    protected MessageDeleteViewModel doSetup() {
        Activity activity = getActivity();
        // The layout must be set before the findViewById lookups below; otherwise they would find
        // no views.
        activity.setContentView(R.layout.message_delete_activity);
        MessageDeleteViewModel model = new MessageDeleteViewModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setAvatar((AvatarView) activity.findViewById(R.id.avatar));
        model.setContactName((TextView) activity.findViewById(R.id.contactName));
        model.setContactNum((TextView) activity.findViewById(R.id.contactPhone));
        model.setCallView((Button) activity.findViewById(R.id.btnCallPhone));
        model.setMsgList((FoundationListView) activity.findViewById(R.id.message_listview));
        model.setBottomView((LinearLayout) activity.findViewById(R.id.ll_bottom_layout));
        model.setActionView((ActionView) activity.findViewById(R.id.layout_action));
        model.setTextNumber((TextView) activity.findViewById(R.id.textNumber));
        model.setCheckAllView((ImageView) activity.findViewById(R.id.check_all));
        // Creating new collections here discards any checkbox references, selection and row ids
        // left from an earlier setup.
        checkBoxes = new ArrayList<SoftReference<ImageView>>();
        selectionModel = new SelectionModel<Long>();
        rowIds = new ArrayList<Long>();
        return model;
    }

    @Override
    public void listViewDatabind(final Cursor cursor) {

        // The count is shown in parentheses; a cursor with 5 rows shows "(5)".
        getModel().getTextNumber().setText("(" + cursor.getCount() + ")");
        CursorTemplate.each(cursor, new Closure<Cursor>() {

            @Override
            public boolean execute(Cursor obj) {
                // Takes the "_id" column of each row the iteration visits and appends it to
                // rowIds.
                rowIds.add(CursorUtils.getLong(obj, "_id"));
                return true;
            }
        }, false);

        // The list adapter receives the same cursor the id loop just walked, plus the row layout
        // used for every item.
        getModel().getMsgList().setAdapter(new MessageDeleteListAdapter(getActivity(), cursor, R.layout.msg_conversation_list_item));
    }

    /**
     * A non-static inner class, so rows can reach the outer checkBoxes and selectionModel
     * directly.
     */
    public class MessageDeleteListAdapter extends FoundationListAdapter<MessageConversationListItemView, Long> {

        MessageManager msgManager;

        public MessageDeleteListAdapter(Activity activity, Cursor cursor, int res) {
            super(activity, cursor, res);
            // The message manager is fetched once per adapter and reused for every row it
            // populates.
            msgManager = CoreManagerFactory.getInstance().getMessageManager();
        }

        /**
         * Makes the left checkbox visible and records it. The list of references grows by one on
         * every call.
         */
        @Override
        protected void bindListItemView(final MessageConversationListItemView listItem) {
            ImageView selectBox = listItem.getLeftCheckbox();
            selectBox.setVisibility(View.VISIBLE);
            checkBoxes.add(new SoftReference<ImageView>(selectBox));

        }

        @Override
        protected Long populateListItem(MessageConversationListItemView listItem, Context context, Cursor cursor) {
            // Converts the cursor's current row into a MessageInfo, which supplies the body, time
            // and id used below.
            MessageInfo msg = msgManager.smsCursorToMessage(cursor);
            listItem.setMsgContent(msg.getBody());
            Date date = new Date();
            // Date.setTime reads the message time as milliseconds since the epoch.
            date.setTime(msg.getTime());
            listItem.setMsgTime(date);
            listItem.setContent(context, msg, false, cursor.isLast());

            // Checked state is rebuilt from selectionModel each time a row is populated. For
            // example, if it contains id 42, message 42 shows ic_checkbox_checked2 and every other
            // row shows the unchecked drawable.
            listItem.getLeftCheckbox().setBackgroundResource(selectionModel.contains(msg.getId()) ? R.drawable.ic_checkbox_checked2 : R.drawable.ic_checkbox_unchecked2);

            // The tag keeps the MessageInfo on the item view, so code holding the view can get the
            // message back.
            listItem.setTag(msg);
            // The message id becomes the adapter's Long key for this row.
            return msg.getId();
        }
    }
}
