/*
 * Base for contact list screens. Setup starts loading the contact cache in the background, then
 * builds the list view with the shared managers and selection model, and keeps the list adapter
 * for key handling and cleanup. Right-arrow refreshes the selection image of the focused row,
 * left-arrow returns focus to the parent tab, and onDestroy releases the adapter and views.
 */
package com.evlevio.pim.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.evlevio.pim.activity.view.BasePimListAdapter;
import com.evlevio.pim.activity.view.ContactListView;
import com.evlevio.pim.activity.view.PimAsyncTask;
import com.evlevio.pim.core.utils.StringUtils;

public abstract class BaseContactActivity extends BaseSyncPimActivity {

	protected ContactListView contactListView;
	protected ContactListAdapter contactListAdapter;
	protected EditText searchEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void setupContactView(PimAsyncTask pimAsyncTask) {
		setupContactView(pimAsyncTask, false);
	}
	
	public boolean checkSearchEditTextNotEmpty() {
		// BasePimActivity.onKeyDown uses this: with a non-empty search box, Back re-runs onResume
		// instead of offering exit.
		return this.searchEditText != null && StringUtils.isNotEmpty(this.searchEditText.getText().toString());
	}

	public void setupContactView(PimAsyncTask pimAsyncTask,
			boolean selectedAll) {
		// Clearing the flag makes the background task reinitialize the cache on every setup. The
		// task is only started here; the list builder below runs at once without waiting for it.
		contactCacheManager.setInitialized(false);
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				if (!contactCacheManager.isInitialized()) {
					contactCacheManager.initialize();
				}
				return null;
			}
		}.execute();
		ContactListView.ContactListViewBuilder builder = contactListView.builder();
		if (selectedAll) {
			builder.withSelectedAll(selectedAll);
		}
		builder.withContactCacheManager(contactCacheManager)
				.withPimFacadeManager(pimFacadeManager)
				.withSelectionModel(selectionModel).withAsyncTask(pimAsyncTask)
				.build(this).scheduleTask();
		// contactListView must already be assigned by the subclass before this call, or builder()
		// above throws NullPointerException.
		this.contactListAdapter = contactListView.getContactListAdapter();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && this.contactListView != null) {
			View view = contactListView.getSelectedView();
			BasePimListAdapter listAdapter = (BasePimListAdapter)contactListView.getAdapter();
			if (view != null && contactListView.isFocused()) {
				BasePimListAdapter.CursorListItemViewHolder holder = (BasePimListAdapter.CursorListItemViewHolder) view.getTag();
				// The row holder stores the contact id in item; the cast assumes rows of this list
				// carry Long ids.
				Long contactId = (Long)holder.item;
				listAdapter.bindSelectionImage(holder, view, contactId);
			}
		}
		
		// Left-arrow on the focused list moves focus to the hosting HomeActivity's current tab
		// indicator; with no parent tab nothing moves.
		if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && contactListView.isFocused()) {
			if (this.parent != null) {
				this.parent.tabHost.getCurrentTabView().requestFocus();
			}
		}
		return super.onKeyUp(keyCode, event);
	}
	
	@Override
	protected void onDestroy() {
		// Cleanup runs only if setupContactView was called. Nulling the fields lets the destroyed
		// adapter and views be collected before BasePimActivity.onDestroy calls System.gc.
		if(contactListAdapter != null) {
			Log.v(BasePimActivity.LOG_TAG, "contact activity on destroy!");
			contactListAdapter.destroy();
			contactListView.removeAllViewsInLayout();
			contactListView = null;
			contactListAdapter = null;
		}
		super.onDestroy();
	}
}
