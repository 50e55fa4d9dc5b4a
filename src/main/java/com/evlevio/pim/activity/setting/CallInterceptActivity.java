/*
 * Lists the stored intercept records of type 1 and supports a delete mode. In delete mode, taps on
 * rows or the select-all box collect ids in the adapter, and the header's text button deletes them
 * in the background. The cursor field holds the last loaded list. It is used to rebind after every
 * selection change and to drive select-all. Each delete ends by clearing the selection and
 * reloading through setupTask.
 */
package com.evlevio.pim.activity.setting;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.InterceptManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.InterceptInfo;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.ui.adapter.setting.CallInterceptAdapter;

import java.util.List;

public class CallInterceptActivity extends ActivityView<CallInterceptAdapter> {
	private CallInterceptAdapter interceptAdapter;
	private InterceptManager interceptManager = CoreManagerFactory.getInstance().getInterceptManager();
	@Override
	protected CallInterceptAdapter initializeAdapter() {
		return new CallInterceptAdapter(this, null);
	}

	/**
	 * Null until the first load finishes; each handler checks it, or is meant to run after the
	 * load, before rebinding.
	 */
	private ListCursor<InterceptInfo> cursor = null;
	@Override
	protected void doCreate(Bundle savedInstanceState,
			CallInterceptAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		this.interceptAdapter = adapter;
		setupHeardView();
		setupTask();
		setupSelectAction();
	}

	@Override
	protected void doResume(CallInterceptAdapter adapter) {

		super.doResume(adapter);
		adapter.getModel().getHeaderView().getLayout().getBackground()
				.setAlpha(255);
	}
	private void setupSelectAction() {
		interceptAdapter.getModel().getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Taps change the selection only in delete mode. The tapped row's view tag must
				// hold its InterceptInfo.
				if(interceptAdapter.isShowDelStyle()){
					InterceptInfo interceptInfo = (InterceptInfo) view.getTag();
					interceptAdapter.toggle(interceptInfo.getId());
					interceptAdapter.checkAllImageShow(cursor);
					// The header text shows the current number of selected ids.
					interceptAdapter.getModel().getHeaderView().getRightTextView().setText("删除("+interceptAdapter.getSelectIds().size()+")");
					if(cursor != null){
						interceptAdapter.listViewData(cursor);
					}
				}
			}
		});
		interceptAdapter.getModel().getImageAll().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the box's current Boolean state from its tag, flips it and stores the
				// flipped value back, so the tag must hold a Boolean before the first click.
				boolean isCheckAll = ((Boolean)v.getTag());
				isCheckAll = !isCheckAll;
				interceptAdapter.getModel().getImageAll().setBackgroundResource(isCheckAll? R.drawable.ic_checkbox_checked:R.drawable.ic_checkbox_unchecked);
				interceptAdapter.getModel().getImageAll().setTag(isCheckAll);
				if(isCheckAll){
					if(cursor != null){
						for(InterceptInfo interceptInfo:cursor.getList()){
							// Adds only ids not already selected, so the list holds no duplicates;
							// unchecking clears every selection, including rows picked one by one.
							if(!interceptAdapter.getSelectIds().contains(interceptInfo.getId())){
								interceptAdapter.getSelectIds().add(interceptInfo.getId());
							}
						}
						interceptAdapter.getModel().getHeaderView().getRightTextView().setText("删除("+interceptAdapter.getSelectIds().size()+")");
					}
				}else{
					interceptAdapter.getSelectIds().clear();
					interceptAdapter.getModel().getHeaderView().getRightTextView().setText("删除");
				}
				if(cursor != null){
					interceptAdapter.listViewData(cursor);
				}
			}
		});
	}
	/**
	 * Uses execute(), so the default AsyncTask executor runs it; cursor is replaced only on the UI
	 * thread in onPostExecute.
	 */
	private void setupTask() {
		new AsyncTask<Void, Void, Void>() {
			List<InterceptInfo> interceptInfos;
			@Override
			protected Void doInBackground(Void... params) {
				interceptInfos = interceptManager.findAllIntercepts(1);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				interceptAdapter.showNoLogs(interceptInfos.size() == 0);
				cursor = new ListCursor<InterceptInfo>(
						interceptInfos);
				interceptAdapter.listViewData(cursor);
			}

		}.execute();

	}

	private void setupHeardView() {
		interceptAdapter.getModel().getHeaderView().getLeftView()
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});

		interceptAdapter.getModel().getHeaderView().getRightTextView()
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// In delete mode this deletes the selected ids first, then flips the mode
						// either way and rebinds.
						if(interceptAdapter.isShowDelStyle()){
							List<Integer> ids = interceptAdapter.getSelectIds();
							setupDelTask(ids);
						}

						interceptAdapter.setupChangeStyle(interceptAdapter.isShowDelStyle());
						interceptAdapter.listViewData(cursor);

					}
				});
		// Flips the mode without deleting anything.
		interceptAdapter.getModel().getHeaderView().getRightView()
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						interceptAdapter.setupChangeStyle(interceptAdapter.isShowDelStyle());
						interceptAdapter.listViewData(cursor);
					}
				});
	}

	private void setupDelTask(final List<Integer> ids) {
		// A null or empty selection returns early without deleting, clearing the selection or
		// reloading.
		if(null == ids || ids.size() == 0){
			return;
		}
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				for(int id:ids){
					interceptManager.delItemById(id,1);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// Runs after all deletes, then reloads so the list reflects the removed rows.
				interceptAdapter.getSelectIds().clear();
				interceptAdapter.getModel().getHeaderView().getRightTextView().setText("删除");
				setupTask();
			}
		}.execute();
	}
}
