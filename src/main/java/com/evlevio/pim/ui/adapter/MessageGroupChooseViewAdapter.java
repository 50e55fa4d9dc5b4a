package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.ui.model.GroupHasContact;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.ContactListItemView;
import com.evlevio.pim.ui.view.HeaderViewPanel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 群发短信选择收件人：全部联系人、最近联系人、群组三个页签，选中的联系人以 raw contact id 记录
 */
public class MessageGroupChooseViewAdapter extends ViewAdapter<MessageGroupChooseViewAdapter.MessageGroupMultiChooseViewModel> {

    private static final int TAB_SELECTED_COLOR = 0xFF1E88E5;
    private static final int TAB_COLOR = 0xFF666666;

    private List<Long> selectContacts = new ArrayList<Long>();
    private final Map<ContactListItemView, Long> photoTargets = new WeakHashMap<ContactListItemView, Long>();
    private boolean isSearch = false;
    private boolean showPhoto = false;

    public MessageGroupChooseViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected MessageGroupMultiChooseViewModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.message_group_choose_activity);
        MessageGroupMultiChooseViewModel model = new MessageGroupMultiChooseViewModel();
        model.headerViewPanel = (HeaderViewPanel) activity.findViewById(R.id.header_view);
        model.searchEditText = (EditText) activity.findViewById(R.id.edit_search);
        model.deleteSearch = (Button) activity.findViewById(R.id.delete_search);
        model.checkAll = (ImageView) activity.findViewById(R.id.check_all);
        model.alphabetView = (AlphabetView) activity.findViewById(R.id.contact_alphabet);
        model.contactListview = (ListView) activity.findViewById(R.id.contact_listview);
        model.lastListview = (ListView) activity.findViewById(R.id.last_listview);
        model.groupListview = (ListView) activity.findViewById(R.id.group_listview);
        model.tabs = new TextView[]{(TextView) activity.findViewById(R.id.tab_contact),
                (TextView) activity.findViewById(R.id.tab_last), (TextView) activity.findViewById(R.id.tab_group)};
        model.actionView = (ActionView) activity.findViewById(R.id.layout_action);
        model.submit = (TextView) activity.findViewById(R.id.submit);
        model.cancel = (TextView) activity.findViewById(R.id.cancel);
        return model;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public List<Long> getSelectContacts() {
        return selectContacts;
    }

    /**
     * 显示确定/取消操作栏，并让页签切换三个列表
     */
    public void setupActionView() {
        getModel().getActionView().setVisibility(View.VISIBLE);
        final ListView[] lists = {getModel().getContactListview(), getModel().lastListview, getModel().groupListview};
        for (int i = 0; i < lists.length; i++) {
            final int tab = i;
            getModel().tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < lists.length; j++) {
                        lists[j].setVisibility(j == tab ? View.VISIBLE : View.GONE);
                        getModel().tabs[j].setTextColor(j == tab ? TAB_SELECTED_COLOR : TAB_COLOR);
                    }
                    // 字母索引只对全部联系人有效
                    getModel().getAlphabetView().setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
                }
            });
        }
        getModel().tabs[0].setTextColor(TAB_SELECTED_COLOR);
        refreshSubmit();
    }

    /**
     * 全部联系人（或搜索结果）
     */
    public void listViewDatabind(Cursor cursor, boolean showPhoto) {
        this.showPhoto = showPhoto;
        bindContacts(getModel().getContactListview(), (ListCursor<Contact>) cursor, false);
    }

    /**
     * 最近联系人，行内显示通话记录中的号码
     */
    public void lastListViewBind(ListCursor<Contact> cursor) {
        bindContacts(getModel().lastListview, cursor, true);
    }

    /**
     * 群组列表：点击一个群组选中或取消其全部成员
     */
    public void groupContactListBuild(final ListCursor<GroupHasContact> cursor) {
        final FoundationListAdapter<ContactListItemView, Long> adapter = new FoundationListAdapter<ContactListItemView, Long>(
                getActivity(), cursor, R.layout.contact_list_item) {
            @Override
            protected Long populateListItem(ContactListItemView view, Context context, Cursor c) {
                GroupHasContact group = ((ListCursor<GroupHasContact>) c).getItem();
                view.setTopText("");
                view.getIv_avatar().setVisibility(View.GONE);
                view.setDisplay_name(group.getGroupName() + "(" + group.getContacts().size() + ")");
                view.setDescription("");
                view.getCheckContacts().setImageResource(isGroupSelected(group)
                        ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
                return CursorUtils.getLong(c, "_id");
            }
        };
        getModel().groupListview.setAdapter(adapter);
        getModel().groupListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cursor.moveToPosition(position);
                GroupHasContact group = cursor.getItem();
                boolean select = !isGroupSelected(group);
                for (Contact contact : group.getContacts()) {
                    selectContacts.remove(contact.getRawContactId());
                    if (select) {
                        selectContacts.add(contact.getRawContactId());
                    }
                }
                refreshLists();
            }
        });
    }

    private boolean isGroupSelected(GroupHasContact group) {
        if (group.getContacts() == null || group.getContacts().isEmpty()) {
            return false;
        }
        for (Contact contact : group.getContacts()) {
            if (!selectContacts.contains(contact.getRawContactId())) {
                return false;
            }
        }
        return true;
    }

    private void bindContacts(ListView listView, final ListCursor<Contact> cursor, final boolean showNumber) {
        listView.setAdapter(new FoundationListAdapter<ContactListItemView, Long>(getActivity(), cursor,
                R.layout.contact_list_item) {
            @Override
            protected Long populateListItem(ContactListItemView view, Context context, Cursor c) {
                Contact contact = ((ListCursor<Contact>) c).getItem();
                view.setTopText("");
                view.setDisplay_name(contact.getDisplayName());
                view.setDescription(showNumber && contact.getPhones().size() > 0
                        ? contact.getPhones().get(contact.getPhones().size() - 1).getNumber() : "");
                view.getCheckContacts().setImageResource(selectContacts.contains(contact.getRawContactId())
                        ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
                if (showPhoto) {
                    view.getIv_avatar().setVisibility(View.VISIBLE);
                    loadContactPhoto(view, contact);
                } else {
                    view.getIv_avatar().setVisibility(View.GONE);
                }
                return CursorUtils.getLong(c, "_id");
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cursor.moveToPosition(position);
                Long rawContactId = cursor.getItem().getRawContactId();
                if (!selectContacts.remove(rawContactId)) {
                    selectContacts.add(rawContactId);
                }
                refreshLists();
            }
        });
    }

    private void refreshLists() {
        for (ListView listView : new ListView[]{getModel().getContactListview(), getModel().lastListview,
                getModel().groupListview}) {
            if (listView.getAdapter() != null) {
                ((FoundationListAdapter) listView.getAdapter()).notifyDataSetChanged();
            }
        }
        refreshSubmit();
    }

    private void refreshSubmit() {
        getModel().getSubmit().setText(selectContacts.isEmpty() ? "确定" : "确定(" + selectContacts.size() + ")");
    }

    private void loadContactPhoto(final ContactListItemView view, final Contact contact) {
        view.setAvatar(R.drawable.icon_default_avartar);
        photoTargets.put(view, contact.getRawContactId());
        new Runner(new BackgroundJob() {
            private Bitmap bitmap;

            @Override
            public void prepare(Runner.Info info) {
            }

            @Override
            public Object run(Runner.Info info) {
                bitmap = CoreManagerFactory.getInstance().getPhotoManager()
                        .loadPhtoByContactRawId(contact.getRawContactId());
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object result) {
                Long current = photoTargets.get(view);
                if (bitmap != null && current != null && current.equals(contact.getRawContactId())) {
                    view.getIv_avatar().setAvatar(bitmap);
                }
            }
        }).execute();
    }

    public static class MessageGroupMultiChooseViewModel extends ViewModel {
        private HeaderViewPanel headerViewPanel;
        private EditText searchEditText;
        private Button deleteSearch;
        private ImageView checkAll;
        private AlphabetView alphabetView;
        private ListView contactListview;
        private ListView lastListview;
        private ListView groupListview;
        private TextView[] tabs;
        private ActionView actionView;
        private TextView submit;
        private TextView cancel;

        public HeaderViewPanel getHeaderViewPanel() {
            return headerViewPanel;
        }

        public EditText getSearchEditText() {
            return searchEditText;
        }

        public Button getDeleteSearch() {
            return deleteSearch;
        }

        public ImageView getCheckAll() {
            return checkAll;
        }

        public AlphabetView getAlphabetView() {
            return alphabetView;
        }

        public ListView getContactListview() {
            return contactListview;
        }

        public ActionView getActionView() {
            return actionView;
        }

        public TextView getSubmit() {
            return submit;
        }

        public void setConfirmListener(View.OnClickListener confirmListener) {
            submit.setOnClickListener(confirmListener);
        }

        public void setCancelListener(View.OnClickListener cancelListener) {
            cancel.setOnClickListener(cancelListener);
        }
    }
}
