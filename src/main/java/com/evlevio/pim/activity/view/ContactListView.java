/*
 * A contact list built through an inner builder. The builder collects managers, selection model
 * and refresh task, then build creates a ContactListAdapter with no cursor, installs it and the
 * refresh task on this view, and makes a tap on a row open ContactInfoActivity for that contact.
 * Rows stay empty until a cursor arrives, for example through scheduleTask.
 */
package com.evlevio.pim.activity.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.evlevio.pim.activity.ContactInfoActivity;
import com.evlevio.pim.activity.ContactListAdapter;
import com.evlevio.pim.activity.SelectionModel;
import com.evlevio.pim.manager.ContactCacheManager;
import com.evlevio.pim.manager.PimFacadeManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 联系人列表
 *
 */
public class ContactListView extends BasePimListView {

    private ContactListAdapter contactListAdapter;
    private Logger logger = LoggerFactory.getLogger(ContactListView.class.getSimpleName());
    /**
     * Refers to this view, so the builder can configure it.
     */
    private ContactListView instance = this;

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactListAdapter getContactListAdapter() {
        return contactListAdapter;
    }

    /**
     * 构建器
     * @return
     */
    public ContactListViewBuilder builder() {
        return new ContactListViewBuilder();
    }

    /**
     * 构建器
     *
     */
    public class ContactListViewBuilder {

        private boolean selectedAll = false;
        private PimFacadeManager pimFacadeManager;
        private ContactCacheManager contactCacheManager;
        private SelectionModel<Long> selectionModel;
        private PimAsyncTask asyncTask;

        public ContactListViewBuilder withPimFacadeManager(PimFacadeManager pimFacadeManager) {
            this.pimFacadeManager = pimFacadeManager;
            return this;
        }

        public ContactListViewBuilder withContactCacheManager(ContactCacheManager contactCacheManager) {
            this.contactCacheManager = contactCacheManager;
            return this;
        }

        public ContactListViewBuilder withSelectionModel(SelectionModel<Long> selectionModel) {
            this.selectionModel = selectionModel;
            return this;
        }

        /**
         * Stores into the same field as withAsyncTask, so whichever of the two is called last
         * decides the refresh task.
         */
        public ContactListViewBuilder withSelectionClick(PimAsyncTask asyncTask) {
            this.asyncTask = asyncTask;
            return this;
        }

        /**
         * 异步任务和刷新有关。当刷新时，会在后台调用对应的AsyncTask.runInBackground. 在onBackgroundTaskComplete中返回结果。 然后改变ListAdapter的Cursor
         * @param asyncTask 异步
         * @return
         */
        public ContactListViewBuilder withAsyncTask(PimAsyncTask asyncTask) {
            this.asyncTask = asyncTask;
            return this;
        }

        public ContactListViewBuilder withSelectedAll(boolean all) {
            this.selectedAll = all;
            return this;
        }

        public ContactListView build(Activity activity) {

            // The adapter starts without a cursor, so its constructor starts managing none.
            contactListAdapter = new ContactListAdapter(activity, null, pimFacadeManager, contactCacheManager,
                    selectionModel, selectedAll);

            instance.setAdapter(contactListAdapter);
            instance.setAsyncTask(asyncTask);

            // 绑定点击事件
            instance.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int location, long id) {

                    // The tag is the holder set by the adapter's newView.
                    BasePimListAdapter.CursorListItemViewHolder viewHolder = (BasePimListAdapter.CursorListItemViewHolder) view
                            .getTag();

                    Long contactId = (Long) viewHolder.item;
                    // The list's row id wins when it differs from the holder's item, for example
                    // item 12 and id 15 sends 15.
                    if (contactId != id) {
                        contactId = id;
                    }
                    logger.debug("viewHoder# onItemClick :{}", String.format("i:%d l:%d cid:%d", location, id,
                            contactId));
                    Intent intent = new Intent(getContext(), ContactInfoActivity.class);
                    // ContactInfoActivity is expected to read the id under this key.
                    intent.putExtra(".EXTRA_CONTACT_ID", contactId);
                    getContext().startActivity(intent);
                }
            });

            return instance;
        }
    }
}
