/*
 * Shows one group of similar contacts, lets the user pick the contact that survives, and merges
 * the group by saving that contact and deleting the others. It reads the raw contact ids and the
 * group index from its launching Intent, loads each contact on an AsyncTask, then binds them and
 * wires the header's right button. That button saves the adapter's current contact, deletes every
 * other id in ids, and reports the outcome with a toast. Bad input, the header's back button and
 * the end of a merge all finish through setRequestTrue, which sets RESULT_OK and returns either
 * the group index or -1.
 */
package com.evlevio.pim.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.utils.DefinitionUtils;
import com.evlevio.pim.ui.adapter.setting.SameContactChooseAdapter;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class SameContactChooseActivity extends ActivityView<SameContactChooseAdapter> {

    private SameContactChooseAdapter contactChooseAdapter;
    /**
     * Raw contact ids of the group from the launching Intent; later used to choose which contacts
     * to delete.
     */
    private ArrayList<Integer> ids;
    /**
     * Obtained when the activity object is constructed, so background tasks can use it without
     * further setup.
     */
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    private List<Contact> contactList;
    /**
     * Group index in the caller's list; setupListView sets it to -1 when the Intent lacks it.
     */
    private int currentIndex = 0;

    @Override
    protected SameContactChooseAdapter initializeAdapter() {
        return new SameContactChooseAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, SameContactChooseAdapter contactChooseAdapter) {
        contactChooseAdapter.setup();
        contactChooseAdapter.setTheme(new Theme());
        this.contactChooseAdapter = contactChooseAdapter;

        setupHeardView();

        setupListView();

    }

    @Override
    protected void doResume(SameContactChooseAdapter adapter) {
        super.doResume(adapter);

        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(0xFF);
    }

    private void setupListView() {
        ids = getIntent().getIntegerArrayListExtra("extra_contactid");
        currentIndex = getIntent().getIntExtra("extra_view_pager_current", -1);

        // An empty group or a missing index leaves nothing to merge, so the screen closes
        // reporting -1 and the caller keeps its list unchanged.
        if(ids == null || ids.size() == 0 || currentIndex < 0) {
            setRequestTrue(false);
            return;
        }

        // Filled on the background thread and read in onPostExecute, which runs after
        // doInBackground returns; contacts are added in the same order as ids.
        contactList = new ArrayList<>();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void[] params) {
                for(int id : ids) {
                    contactList.add(addressBookManager.getContactByRawId(id, false));
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                contactChooseAdapter.setupContactsByview(contactList);

                // The save button is wired here, only after the loaded contacts are bound to the
                // adapter.
                contactChooseAdapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setupSaveNewContact();
                    }
                });
            }
        }.execute();
    }

    private void setupHeardView(){
        final HeaderView headerView = contactChooseAdapter.getModel().getHeaderView();

        headerView.setMiddleView("详情");

        headerView.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRequestTrue(false);
            }
        });
    }

    private void setupSaveNewContact(){
        // The loading dialog stays up until onPostExecute dismisses it, whatever the outcome.
        final Dialog loadingDialog = DialogFactory.createLoadingDialog(this, getResources().getString(R.string.message_merge_same_contacts));
        loadingDialog.show();

        new AsyncTask<Void, Void, Void>() {

            // Written on the background thread and read in onPostExecute.
            boolean success = false;

            @Override
            protected Void doInBackground(Void[] objects) {

                try {
                    List<Phone> phoneList = contactChooseAdapter.getCurrentContact().getPhones();
                    if(phoneList != null && phoneList.size() > 0) {
                        // each phone keeps its own category in the merged contact
                        List<Phone> list = new ArrayList<>();
                        List<Category> categories = DefinitionUtils.findCategoriesByType(DefinitionUtils.Type.PHONE);

                        // Copies the phones in their original order into a new list, which then
                        // replaces the contact's own phone list.
                        for(int i=0; i<phoneList.size(); i++){
                            list.add(phoneList.get(i));
                        }
                        contactChooseAdapter.getCurrentContact().setPhones(list);
                    }
                    // The chosen contact is saved before anything is deleted, so an exception
                    // while saving leaves the rest of the group in place.
                    addressBookManager.saveOrUpdate(contactChooseAdapter.getCurrentContact());
                    // delete every other contact of the group
                    for (int i: ids) {
                        // The surviving contact is matched by raw contact id, and every other id
                        // of the group is deleted one call at a time.
                        if(i != contactChooseAdapter.getCurrentContact().getRawContactId()){
                            addressBookManager.deleteByRawContactId(i);
                        }
                    }
                    success = true;
                } catch (Exception e) {
                    success = false;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                loadingDialog.dismiss();

                if(success) {
                    Toast.makeText(SameContactChooseActivity.this, "合并成功!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SameContactChooseActivity.this, "合并失败，请检查联系人权限！", Toast.LENGTH_SHORT).show();
                }
                // Runs on both outcomes, so the caller drops the group even after a failed merge.
                setRequestTrue(true);
            }
        }.execute();
    }

    private void setRequestTrue(boolean success) {
        Intent intent = new Intent();
        // Example: a merge of group 3 returns 3 and cancelling returns -1; the result code is
        // RESULT_OK either way.
        intent.putExtra("extra_view_pager_current", success ? currentIndex : -1);
        setResult(RESULT_OK, intent);
        finish();
    }
}
