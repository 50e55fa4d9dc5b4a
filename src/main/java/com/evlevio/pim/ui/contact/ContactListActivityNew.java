package com.evlevio.pim.ui.contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.evlevio.pim.R;
import com.evlevio.pim.ndk.model.ContactCache;
import com.evlevio.pim.ndk.model.ContactCacheContainer;
import com.evlevio.pim.ui.BaseMultiChooseActivity;
import com.evlevio.pim.ui.view.ContactListItem;
import com.evlevio.pim.ui.view.GroupMarkers;
import com.evlevio.pim.ui.view.HeaderView;
import com.britero.foundation.model.ContactFilter;
import com.britero.foundation.share.contact.model.Group;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.ui.BackgroudJobContactList;
import com.galdador.foundation.ui.BackgroundJobSupportContactList;
import com.galdador.foundation.ui.FoundationListView;

/**
 * 首页“联系人”标签：本地联系人列表，左侧标签按群组筛选，输入关键字按姓名或号码过滤，点击查看联系人详情。
 * 子类（如多选页）通过 contactFilter 限定范围，通过 getContactConfigure 参与列表项的绑定。
 */
public class ContactListActivityNew extends BaseMultiChooseActivity {

    /** 切换群组或搜索后回调，子类借此清空选择。 */
    public interface GroupSelectListener {
        void selectAfter();
    }

    /** 决定群组标签栏显示哪些标签。 */
    public interface MarkerListener {
        boolean checkMarkerSelectEnable();

        boolean checkAddAllMarker();

        boolean checkAddGroupMarker(long groupId);
    }

    /** 子类对列表的配置。 */
    public interface ContactConfigure {
        MarkerListener getMarkerListener();

        void onBindListItem(ContactListItem listItem, long id);

        /** 列表数据就绪后调用；数据来自联系人缓存，cursor 为 null。 */
        void onPopulateCursor(Cursor cursor);

        void onBindNewView(ContactListItem listItem);
    }

    protected ContactFilter contactFilter = new ContactFilter(ContactFilter.Type.ALL);

    /** 多选页加入、移出成员时的目标群组。 */
    protected Long chooseGroupId;

    protected long selectedGroupId;

    protected boolean isDeleteContacting;

    protected int checkedViewId = R.drawable.ic_checkbox_checked2;

    protected EditText searchText;

    protected GroupSelectListener groupSelectListener;

    protected BackgroundJobSupportContactList backgroundJobSupportContactList;

    private ContactConfigure contactConfigure;

    /** 当前群组标签，null 为全部。 */
    private Long markerGroupId;

    private final List<ContactCache> caches = new ArrayList<ContactCache>();

    private ContactAdapter adapter;

    protected boolean isContactChoose() {
        return false;
    }

    protected boolean showGroupView() {
        return true;
    }

    protected ContactConfigure getContactConfigure() {
        return null;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.contact_list_activity_new);
        contactConfigure = getContactConfigure();
        headerView = (HeaderView) findViewById(R.id.header_view);
        headerView.setMiddleView("联系人");
        headerView.getLeftView().setVisibility(isContactChoose() ? View.VISIBLE : View.INVISIBLE);
        headerView.getLeftView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        headerView.getRightView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ContactListActivityNew.this, ContactEditActivity.class));
            }
        });
        searchText = (EditText) findViewById(R.id.edit_search);
        searchText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                reload();
            }
        });
        if (showGroupView()) {
            setupMarkers();
        }
        adapter = new ContactAdapter();
        listView = (FoundationListView) findViewById(R.id.contact_listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContactCache cache = (ContactCache) view.getTag();
                Intent intent = new Intent(ContactListActivityNew.this, ContactInfoActivity.class);
                intent.putExtra("extra_rawcontactid", cache.getId());
                startActivity(intent);
            }
        });
        backgroundJobSupportContactList = new BackgroundJobSupportContactList(adapter);
        backgroundJobSupportContactList.setBackgroundJob(new BackgroudJobContactList.Adapter() {
            @Override
            public List<ContactCache> run() {
                ContactCacheContainer container = ndkCacheManager.search(contactFilter);
                return filter(container.getCaches());
            }

            @Override
            public void onComplete(List<ContactCache> result) {
                caches.clear();
                rowIds.clear();
                if (result != null) {
                    caches.addAll(result);
                    for (ContactCache cache : result) {
                        rowIds.add(cache.getId());
                    }
                }
                adapter.notifyDataSetChanged();
                if (contactConfigure != null) {
                    contactConfigure.onPopulateCursor(null);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        backgroundJobSupportContactList.runImmediately();
    }

    private void reload() {
        if (groupSelectListener != null) {
            groupSelectListener.selectAfter();
        }
        backgroundJobSupportContactList.schedule();
    }

    /** 按群组标签和搜索关键字过滤缓存中的联系人。 */
    private List<ContactCache> filter(List<ContactCache> all) {
        String keyword = searchText.getText().toString().trim();
        List<ContactCache> result = new ArrayList<ContactCache>();
        if (all == null) {
            return result;
        }
        for (ContactCache cache : all) {
            if (markerGroupId != null && !inGroup(cache, markerGroupId)) {
                continue;
            }
            if (keyword.length() > 0 && !StringUtils.contains(cache.getName(), keyword)
                    && !StringUtils.contains(cache.getDisplayNumber(), keyword)) {
                continue;
            }
            result.add(cache);
        }
        return result;
    }

    private static boolean inGroup(ContactCache cache, long groupId) {
        if (cache.getGroupIds() != null) {
            for (Long id : cache.getGroupIds()) {
                if (id != null && id == groupId) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setupMarkers() {
        ViewGroup markerLayout = (ViewGroup) findViewById(R.id.layout_marker);
        markerLayout.setVisibility(View.VISIBLE);
        final MarkerListener markerListener = contactConfigure == null ? null : contactConfigure.getMarkerListener();
        GroupMarkers groupMarkers = new GroupMarkers(this, markerLayout);
        if (markerListener == null || markerListener.checkAddAllMarker()) {
            groupMarkers.appendChild("全部", null);
        }
        Cursor cursor = addressBookManager.findAllGroups(new HashMap<Long, Integer>());
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Group group = addressBookManager.createGroup(cursor);
                if (markerListener == null || markerListener.checkAddGroupMarker(group.getGroupId())) {
                    groupMarkers.appendChild(group.getName(), group.getGroupId());
                }
            }
            cursor.close();
        }
        groupMarkers.setMarkerSelectEnable(markerListener == null || markerListener.checkMarkerSelectEnable());
        groupMarkers.setMarkerListener(new GroupMarkers.MarkerListener() {
            public void onSelect(GroupMarkers.Marker marker) {
                markerGroupId = (Long) marker.getTag();
                reload();
            }

            public void onContextMenu(GroupMarkers.Marker marker) {
            }
        });
        if (!groupMarkers.getMarkers().isEmpty()) {
            groupMarkers.selectMarker(0);
        }
    }

    private class ContactAdapter extends BaseAdapter {

        public int getCount() {
            return caches.size();
        }

        public Object getItem(int position) {
            return caches.get(position);
        }

        public long getItemId(int position) {
            return caches.get(position).getId();
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ContactListItem listItem = (ContactListItem) convertView;
            if (listItem == null) {
                listItem = (ContactListItem) LayoutInflater.from(ContactListActivityNew.this)
                        .inflate(R.layout.contact_list_item_new, parent, false);
                listItem.setupChildView();
                if (contactConfigure != null) {
                    contactConfigure.onBindNewView(listItem);
                }
            }
            ContactCache cache = caches.get(position);
            listItem.setTag(cache);
            listItem.setDisplayName(cache.getName());
            listItem.setPhoneNumber(cache.getDisplayNumber());
            if (contactConfigure != null) {
                contactConfigure.onBindListItem(listItem, cache.getId());
            }
            return listItem;
        }
    }
}
