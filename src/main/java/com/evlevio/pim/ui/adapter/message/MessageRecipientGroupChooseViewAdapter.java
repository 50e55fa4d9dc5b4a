/*
 * Builds the screen for choosing message recipients by contact group. doSetup inflates the layout,
 * stores its widgets in a MessageRecipientGroupChooseViewModel and creates empty selection lists.
 * listViewDatabind installs a GroupChooseAdapter on the group cursor and copies every group "_id"
 * into rowIds. Each row shows the group name and a member count read from groupContacts, which
 * callers fill through getGroupContacts. Tapping a row's checkbox toggles that group's ID in
 * selectionModel and redraws the box.
 */
package com.evlevio.pim.ui.adapter.message;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.sqlite.CursorCallback;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.ui.view.ContactGroupItemView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.SelectionModel;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageRecipientGroupChooseViewAdapter extends ViewAdapter<MessageRecipientGroupChooseViewAdapter.MessageRecipientGroupChooseViewModel> {

    /**
     * Holds the header, check-all image, submit view and group ListView that doSetup finds; it has
     * only accessors.
     */
    public static class MessageRecipientGroupChooseViewModel extends ViewModel {

        public TextView getSubmit() {
            return submit;
        }

        public void setSubmit(TextView submit) {
            this.submit = submit;
        }

        private HeaderView headerView;
        
        private ImageView checkAllImage;
        
        private TextView submit;
        
        private ListView groupList;

        /**
         * @return the groupList
         */
        public ListView getGroupList() {
            return groupList;
        }

        /**
         * @param groupList
         *            the groupList to set
         */
        public void setGroupList(ListView groupList) {
            this.groupList = groupList;
        }

        /**
         * @return the headerView
         */
        public HeaderView getHeaderView() {
            return headerView;
        }

        /**
         * @param headerView
         *            the headerView to set
         */
        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public ImageView getCheckAllImage() {
            return checkAllImage;
        }

        public void setCheckAllImage(ImageView checkAllImage) {
            this.checkAllImage = checkAllImage;
        }

    }

    // 分组管理
    private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();

    // 一个分组里联系人的个数
    private HashMap<Long, Integer> groupContacts = new HashMap<Long, Integer>();

    // 分组ID集合
    protected List<Long> rowIds;

    private List<Long> positions;
    
    protected List<Contact> selectedContacts;

    // 点击checkbox使用
    protected List<SoftReference<ImageView>> checkBoxes;

    // 被选中的项
    protected SelectionModel<Long> selectionModel;

    public MessageRecipientGroupChooseViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    /**
     * Also replaces checkBoxes, selectionModel and rowIds with new empty lists, so any earlier
     * selection is lost.
     */
    @Override
    protected MessageRecipientGroupChooseViewModel doSetup() {
        final Activity activity = getActivity();
        activity.setContentView(R.layout.msg_new_recipient_group_choose);
        MessageRecipientGroupChooseViewModel model = new MessageRecipientGroupChooseViewModel();
        model.setHeaderView((HeaderView)activity.findViewById(R.id.header_view));
        model.setGroupList((ListView)activity.findViewById(R.id.group_listview));
        model.setCheckAllImage((ImageView)activity.findViewById(R.id.check_all));
        model.setSubmit((TextView)activity.findViewById(R.id.submit));

        checkBoxes = new ArrayList<SoftReference<ImageView>>();
        selectionModel = new SelectionModel<Long>();
        rowIds = new ArrayList<Long>();
        return model;
    }

    /**
     * Returns the live lists and map, so changes made by callers affect how rows are drawn.
     */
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
     * @return the groupContacts
     */
    public HashMap<Long, Integer> getGroupContacts() {
        // Rows look up their member count here by group ID when they are drawn, so entries must be
        // in place before the list draws or redraws.
        return groupContacts;
    }

    /**
     * Sets the adapter first and then walks the same cursor to gather the IDs. For example, a
     * cursor with group IDs 3, 5 and 9 leaves rowIds as [3, 5, 9].
     */
    public void listViewDatabind(Cursor data) {
        GroupChooseAdapter groupAdapter = new GroupChooseAdapter(getActivity(), data, R.layout.contact_in_group_view);
        getModel().getGroupList().setAdapter(groupAdapter);
        // Clearing first means binding again does not add the same IDs twice.
        rowIds.clear();
        CursorTemplate.each(data, new CursorCallback() {

            @Override
            public Object doInCursor(Cursor cursor) {
                long groupId = CursorUtils.getLong(cursor, "_id");
                rowIds.add(groupId);
                return null;
            }

        }, false);
    }
    
    /**
     * 分组多选用到的Adapter
     */
    private class GroupChooseAdapter extends FoundationListAdapter<ContactGroupItemView, Long> {

        public GroupChooseAdapter(Activity activity, Cursor data, int layout_id) {
            super(activity, data, layout_id);
        }

        @Override
        protected void bindListItemView(ContactGroupItemView listItem) {
            listItem.getCheckImage().setVisibility(View.VISIBLE);
            // Held softly, as in the contact picker, so dropped views can still be collected;
            // readers must check for cleared references.
            checkBoxes.add(new SoftReference<ImageView>(listItem.getCheckImage()));
        }

        /**
         * Draws one group row and returns its group ID as the item key.
         */
        @Override
        protected Long populateListItem(final ContactGroupItemView listItem, Context context, Cursor data) {
            final Group group = groupManager.groupCursorToGroup(data);
            // The count comes from groupContacts, keyed by group ID, not from the cursor.
            group.setCountOfMembers(groupContacts.get(group.getGroupId()));
            String groupName = group.getName();
            listItem.getNameText().setText(groupName);
            listItem.getNumberText().setText("(" + group.getCountOfMembers() + ")");
            listItem.getRightImage().setVisibility(View.GONE);
            // Groups with an ID of zero or less hide the checkbox but keep its space.
            listItem.getCheckImage().setVisibility(group.getGroupId() > 0 ? View.VISIBLE : View.INVISIBLE);
            listItem.getCheckImage().setBackgroundResource(
                    (selectionModel.contains(group.getGroupId()) ? R.drawable.ic_checkbox_checked
                            : R.drawable.ic_checkbox_unchecked));
            listItem.getView().setTag(group);
            // Each time a row is drawn it gets a new listener bound to that row's current group,
            // so a reused view toggles the group it now shows.
            listItem.getCheckImage().setOnClickListener(new View.OnClickListener(){

                /**
                 * @see android.view.View.OnClickListener#onClick(android.view.View)
                 */
                @Override
                public void onClick(View v) {
                    // The result of toggle picks the image: true draws the checked box, false the
                    // unchecked one.
                    if (getSelectionModel().toggle(group.getGroupId())) {
                        listItem.getCheckImage().setBackgroundResource(R.drawable.ic_checkbox_checked);
                    } else {
                        listItem.getCheckImage().setBackgroundResource(R.drawable.ic_checkbox_unchecked);
                    }
                }
                
            });
            return group.getGroupId();
        }

    }

}
