/*
 * Lets the user merge a group of similar contacts, given as raw contact ids plus a pager position
 * in the launching intent. setupListView loads those contacts on a background thread and hands
 * them to the adapter, and only then arms the header's right button. A tap on that button runs
 * setupSaveNewContact, which saves the adapter's current contact and deletes every other raw id in
 * the group. setRequestTrue ends every path by returning the position and the current contact to
 * the caller. The ids list and currentIndex are set during creation and are read again by the
 * merge task and by the result.
 */
package com.evlevio.pim.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.ContactListActivity;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SimilarContactChooseActivity extends ActivityView<SameContactChooseAdapter> {
    
    private SameContactChooseAdapter contactChooseAdapter;
    
    /**
     * Taken from the shared manager factory when the activity is constructed, before doCreate
     * runs.
     */
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    
    private List<Contact> contactList;
    
    private ArrayList<Integer> ids;
    
    /**
     * Overwritten in setupListView with the intent's value, or with -1 when that extra is absent.
     */
    private int currentIndex = 0;
    
    /**
     * Both background tasks run on this cached pool rather than AsyncTask's default serial
     * executor.
     */
    ExecutorService FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();

    @Override
    protected SameContactChooseAdapter initializeAdapter() {
        return new SameContactChooseAdapter(this,null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, SameContactChooseAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        this.contactChooseAdapter=adapter;
        // The header is wired before the list because setupListView can finish the activity at
        // once, and the left button must already be working.
        setupHeardView();
        setupListView();
    }
    
    @Override
    protected void doResume(SameContactChooseAdapter adapter) {
        super.doResume(adapter);
        // Alpha 255 makes the header background fully opaque each time the screen resumes.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }
    
    private void setupListView() {
        ids = getIntent().getIntegerArrayListExtra("extra_contactid");
        currentIndex = getIntent().getIntExtra("extra_view_pager_current", -1);
        // Without at least one id and a non-negative position there is nothing to merge, so the
        // activity returns an unrefreshed result (-1) at once.
        if (ids == null || ids.size() == 0 || currentIndex < 0) {
            setRequestTrue(false);
            return;
        }
        contactList = new ArrayList<Contact>();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                Contact contact = null;
                // Ids that resolve to no contact are skipped, so contactList can be shorter than
                // ids, or even empty.
                for (int id : ids) {
                    contact = addressBookManager.getContactByRawId(id,false);
                    if (contact != null)
                        contactList.add(contact);// 根据rawcontactid获取联系人
                }
                return null;
            }
            @Override
            protected void onPostExecute(Void result) {
                contactChooseAdapter.setupContactsByview(contactList);
                // The merge button is attached only after the contacts reach the adapter, so a tap
                // cannot merge before the list has loaded.
                contactChooseAdapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
                    @Override
					public void onClick(View v) {
	                    setupSaveNewContact();
					}
                });
            }
        }.executeOnExecutor(FULL_TASK_EXECUTOR);
    }
    
    private void setupHeardView() {
        HeaderView headerView = contactChooseAdapter.getModel().getHeaderView();
        headerView.setMiddleView("详情");
        headerView.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRequestTrue(false);
            }
        });
    }
    
    private void setupSaveNewContact() {
        final Dialog loadingDialog = DialogFactory.createLoadingDialog(this, getResources().getString(R.string.message_merge_same_contacts));
        loadingDialog.show();
        new AsyncTask<Void, Void, Void>() {
        	// Written in doInBackground and read in onPostExecute; it stays false unless every
        	// save and delete step completed without an exception.
        	boolean success = false;
            @Override
            protected Void doInBackground(Void... params) {
            	try {
            		
            		List<Phone> phones = contactChooseAdapter.getCurrentContact().getPhones();
            		if (phones != null && phones.size() > 0) {
            			List<Phone> newPhones = new ArrayList<Phone>();
            			List<Category> phoneCategories = DefinitionUtils.findCategoriesByType(DefinitionUtils.Type.PHONE);
            			// Each phone keeps its own category, so the original types survive the
            			// merge whatever the number of phones.
            			for (int i = 0; i < phones.size(); i++) {
            				newPhones.add(phones.get(i));
            			}
            			contactChooseAdapter.getCurrentContact().setPhones(newPhones);
            		}
                    // The chosen contact is saved before the others are deleted, so a failed save
                    // leaves the whole group in place.
                    addressBookManager.saveOrUpdate(contactChooseAdapter.getCurrentContact());
                    // Each id is unboxed and widened to long so that it can be compared with the
                    // current contact's raw id. Only that id survives; for ids [5, 8, 9] with
                    // current raw id 8, rows 5 and 9 are deleted.
                    for (long rawId : ids) {
                        if (rawId != contactChooseAdapter.getCurrentContact().getRawContactId())// 不删除新创建的拷贝
                            addressBookManager.deleteByRawContactId(rawId);
                    }
                    success = true;
				} catch (Exception e) {
					success = false;
				}
                return null;
            }
            
            @Override
            protected void onPostExecute(Void result) {
                loadingDialog.dismiss();
                if (success) {
                	Toast.makeText(SimilarContactChooseActivity.this, "合并成功!", Toast.LENGTH_SHORT).show();
                	// The shared duplicate counter drops by one for each successful merge, and the
                	// next line keeps it from going below zero.
                	ContactListActivity.duplicateContactNums = ContactListActivity.duplicateContactNums - 1;
                	if(ContactListActivity.duplicateContactNums < 0) ContactListActivity.duplicateContactNums = 0;
				}else {
					Toast.makeText(SimilarContactChooseActivity.this, "合并失败，请检查联系人权限！", Toast.LENGTH_SHORT).show();
				}
                // The result is refreshed on both outcomes, so the caller reloads at the current
                // position whether or not the merge succeeded.
                setRequestTrue(true);

            }
        }.executeOnExecutor(FULL_TASK_EXECUTOR);
        
    }
    
    
    

    private void setRequestTrue(boolean isRefresh) {
        Intent intent = new Intent();
        // The caller gets the saved position when a refresh is wanted and -1 otherwise; the
        // adapter's current contact is sent back either way.
        intent.putExtra("extra_view_pager_current", isRefresh ? currentIndex : -1);
        intent.putExtra("extra_current_contact", contactChooseAdapter.getCurrentContact());
        this.setResult(RESULT_OK, intent);
        finish();
    }
}
