/*
 * Lists groups of similar contacts and walks the user through merging them one group at a time.
 * setupMergeJob runs MergeContactsJob, whose closure stores the groups in similarContactsGroup and
 * whose callback then builds the list from that field and completeList. Tapping a group opens
 * SimilarContactChooseActivity with the group's raw contact ids and its position. An OK result
 * removes that group, drops ignored groups, records the merged contact and rebuilds the list.
 */
package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.MergeContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.job.MergeContactsJob;
import com.evlevio.pim.ui.adapter.setting.ContactSimilarMergeAdapter;
import com.evlevio.pim.ui.view.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class ContactSimilarMergeActvity extends ActivityView<ContactSimilarMergeAdapter>{

	/**
	 * Each group's position here is the index sent to the chooser and echoed back, and the value
	 * rows carry in their tags.
	 */
	private List<List<MergeContact>> similarContactsGroup;
	/**
	 * Merged contacts handed to the adapter on every rebuild; created lazily in prepare or
	 * onActivityResult.
	 */
	private List<Contact> completeList;
	private ContactSimilarMergeAdapter contactSameMergeAdapter;
	private final int REQUEST_CODE = 100;

	private Log logger = Log.build(ContactSimilarMergeActvity.class);
	
	@Override
	protected ContactSimilarMergeAdapter initializeAdapter() {
		return new ContactSimilarMergeAdapter(this,null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, ContactSimilarMergeAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		contactSameMergeAdapter = adapter;
		setupHeardView();
		setupMergeJob();
	}

	@Override
	protected void doResume(ContactSimilarMergeAdapter adapter) {
		super.doResume(adapter);
		adapter.getModel().getHeaderView().getLayout()
				.getBackground().setAlpha(255);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode ==  RESULT_OK && requestCode == REQUEST_CODE){
			// A missing extra yields -1, which the guard below rejects.
			int index = data.getIntExtra("extra_view_pager_current", -1);
			logger.debug("####merged index=="+index);
			Contact mergedContact = (Contact)data.getSerializableExtra("extra_current_contact");
			// The index must fall inside the current list: with three groups, 2 passes and 3 is
			// rejected.
			if (similarContactsGroup != null && similarContactsGroup.size() > index && index != -1) {
				if(completeList == null){
					completeList = new ArrayList<Contact>();
				}
				// Relies on Contact equality to keep a contact from being listed twice.
				if(!completeList.contains(mergedContact)){
					completeList.add(mergedContact);
				}
				// Removal by position comes first so index still refers to the list as shown;
				// removeAll then drops every group equal to one in the adapter's ignore list.
				similarContactsGroup.remove(index);
				similarContactsGroup.removeAll(contactSameMergeAdapter.getModel().getIgnoreList());
				
				// The list is rebuilt from the shortened groups, and the new listener reads a
				// row's tag as a position into that current list.
				contactSameMergeAdapter.setupListViewByContacts(similarContactsGroup,
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Object tag = v.getTag();
								if(tag != null && similarContactsGroup != null){
									int index = ((Integer)tag).intValue();
									setupDoMergeJob(similarContactsGroup.get(index), index);
								}
							}
						}, completeList);
			}
		}
	}

	@Override
	protected void doDestory(ContactSimilarMergeAdapter adapter) {
		super.doDestory(adapter);
	}
	
	private void setupHeardView(){
		HeaderView headerView = contactSameMergeAdapter.getModel().getHeaderView();
		headerView.setMiddleView("相似联系人合并");
		headerView.getLeftView().setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
    private void setupMergeJob(){
    	MergeContactsJob job = new MergeContactsJob(this,new ICallback() {
			
			@Override
			public void prepare() {
				if(completeList == null){
					completeList = new ArrayList<Contact>();
				}
			}
			
			@Override
			public void complete(Object result) {
				contactSameMergeAdapter.setupListViewByContacts(similarContactsGroup,
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Object tag = v.getTag();
								if(tag != null && similarContactsGroup != null){
									int index = ((Integer)tag).intValue();
									setupDoMergeJob(similarContactsGroup.get(index), index);
								}
							}
						}, completeList);
			}
		}, new Closure<List<List<MergeContact>>>(){
			@Override
			public boolean execute(List<List<MergeContact>> data) {
				// Captures the groups the job found; the callback's complete builds the list from
				// this field.
				similarContactsGroup = data;
				return false;
			}
        });
        new Runner<>(job).execute();
    }
    /**
     * Raw contact ids are converted through intValue into an Integer list, the form
     * putIntegerArrayListExtra needs, and index rides along so onActivityResult knows which group
     * to remove.
     */
    private void setupDoMergeJob(List<MergeContact> contactList, int index) {
    	ArrayList<Integer> contactIdList = new ArrayList<Integer>();
    	for(MergeContact info : contactList){
    		contactIdList.add(Integer.valueOf(info.getRawContactId().intValue()));
    	}
    	Intent intent = new Intent(this,SimilarContactChooseActivity.class);
    	intent.putIntegerArrayListExtra("extra_contactid", contactIdList);
    	intent.putExtra("extra_view_pager_current", index);
    	startActivityForResult(intent, REQUEST_CODE);
    }

}
