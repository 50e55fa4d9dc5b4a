/*
 * Shows every call-log entry for one number on its own screen and lets the user clear them.
 * doSetup must run first, because it builds the model and the toast helper that the other methods
 * use. listData sets the header, then setupFindAllLogs reads the logs on a background Runner into
 * a list and binds it to CallLogDetailAdapter on the UI thread. Each row then looks up its
 * call-book note with an AsyncTask and shows the note icon, attaching the model's click listeners.
 * setupClearCallLog asks for confirmation, deletes the number's logs and notes behind a loading
 * dialog, then closes the activity.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.CallBookManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.CallBook;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.utils.CallUtils;
import com.evlevio.pim.ui.view.CallLogDetailItemView;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.dialog.CustomLoadingDialog;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 查看所有通话记录
 */

public class CallLogCheckAllAdapter extends ViewAdapter<CallLogCheckAllAdapter.CallLogAllModel> {

	/**
	 * Both managers come once from the shared factory. calllogManager reads and deletes logs, and
	 * callBookManager handles the notes tied to them.
	 */
	private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();
	private CallBookManager callBookManager = CoreManagerFactory.getInstance().getCallBookManager();
	
	/**
	 * Assigned only in doSetup. setupClearCallLog and its delete callback read it, so they need
	 * doSetup to have run.
	 */
	private ToastTool toastTool;
	
	/**
	 * One dialog is shared by every load. prepare shows it on the UI thread and onComplete
	 * dismisses it.
	 */
	Dialog loadingDialog = DialogFactory.createLoadingDialog(getActivity(), "正在加载...");
	public CallLogCheckAllAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected CallLogAllModel doSetup() {
		Activity activity = getActivity();
		toastTool = ToastTool.getToast(activity);
		activity.setContentView(R.layout.call_log_check_all_activity);
		
		CallLogAllModel model = new CallLogAllModel();
		model.setHeaderViewPanel((HeaderView) activity.findViewById(R.id.call_log_all_header_view));
		model.setListView((FoundationListView)activity.findViewById(R.id.call_log_all_listview));
		
		return model;
	}
	
	/**
	 * On Samsung devices this only shows a toast and deletes nothing. number selects what is
	 * deleted, while name appears only in the prompt text.
	 */
	public void setupClearCallLog(final String number,String name) {
		if (Device.isSamsung()){
			toastTool.showMessage("因终端限制," + "无法删除通话记录,请切换至手机电话簿删除!");
			return;
		}
        DialogFactory.createMessageDialog(getActivity(), 
                                          0, 
                                          "是否清空通话记录？", 
                                          "您将清空与" + name+"的全部通话记录。", 
                                          "清空", 
                                          "取消", 
                                          new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(final DialogInterface dialog, int which) {
            	// A failure to dismiss is printed and ignored, so the delete still goes ahead.
            	try {
            		dialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
                DialogFactory.createLoadingDialog(getActivity(), 
                                                  getActivity().getResources()
                                                               .getString(
                                                                          R.string.message_delete_calllogs), 
                                                  new DialogFactory.LoadingDialogCallback.Adapter() {
                                                      
                                                      @Override
                                                      public void onShow(CustomLoadingDialog dialog) {
                                                          // Runs when the loading dialog is shown. It removes
                                                          // the call logs for the number first, then the
                                                          // call-book entries for the same number, so both
                                                          // logs and notes go.
                                                          calllogManager.deleteLogs(number);
                                                          callBookManager.delItemByNum(number);
                                                      }
                                                      
                                                      @Override
                                                      public void onDismiss(CustomLoadingDialog dialog) {
                                                          // Runs on dismissal, after the deletes in onShow.
                                                          // The page is closed because there is nothing left
                                                          // to list.
                                                          toastTool.showMessage("删除成功！");
                                                          // 退出当前页面
                                                          getActivity().finish();                                                          
                                                      }
                                                  })
                                                  .show();
            }
            
        }, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
		       	dialog.dismiss();
			}
		}).show();
	}
	
	/**
	 * Entry point once setup is done. The title comes from the log's display name, and the left
	 * header view closes the activity.
	 */
	public void listData(final Calllog calllog) {
		getModel().getHeaderViewPanel().setMiddleView(calllog.getDisplayName());
		getModel().getHeaderViewPanel().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		setupFindAllLogs(calllog.getNumber());
	}
	
	private void setupFindAllLogs(final String number) {
		// The job runs in the order prepare, run, onComplete. run fills list in the background and
		// onComplete hands it to the UI thread. Each call makes a new job with its own list, so
		// repeated loads never mix results.
		Runner<Object> runner = new Runner<Object>( new BackgroundJob() {

			List<Calllog> list = new ArrayList<Calllog>();
			@Override
			public void prepare(Runner.Info info) {
				getActivity().runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							loadingDialog.show();
						}
					});
			}
			
			@Override
			public Object run(Runner.Info info) {
				Cursor cursor = calllogManager.findCallLog(number);
				// The closure returns true so iteration continues over every row. Each row becomes
				// a Calllog through cursorToCalllog.
				CursorTemplate.each(cursor, new Closure<Cursor>() {
					
					@Override
					public boolean execute(Cursor element) {
				           Calllog log = calllogManager.cursorToCalllog(element);
				           list.add(log);
						  return true;
					}
				});
				return null;
			}
			
			@Override
			public void onComplete(Runner.Info info, Object result) {
				getActivity().runOnUiThread( new Runnable() {
					@Override
					public void run() {
						// Wrapping the list as a ListCursor lets FoundationListAdapter treat it as
						// a Cursor. An empty list gives an empty list view, and the dialog is
						// still dismissed.
						ListCursor<Calllog> dataSource = new ListCursor<Calllog>(list);
						listViewDataBind(dataSource);
						loadingDialog.dismiss();
					}
				});
			}
		} );
		runner.execute();
	}
	
	/**
	 * description:绑定总listView
	 */
	private void listViewDataBind(ListCursor<Calllog> listCursor) {
		// A new adapter replaces the previous one on each load.
		getModel().getListView().setAdapter(new CallLogDetailAdapter(getActivity(),
                                                                   listCursor));
	}
	
	/**
	 * Row adapter whose cursor is the ListCursor built above, so populateListItem casts it back to
	 * read the current Calllog.
	 */
	public class CallLogDetailAdapter extends FoundationListAdapter<CallLogDetailItemView, Long> {

        public CallLogDetailAdapter(Activity activity, Cursor cursor) {
            super(activity, cursor, R.layout.call_detail_item);
        }

        @Override
        protected Long populateListItem(final CallLogDetailItemView listItem, Context context,
                                        Cursor cursor) {
            ListCursor<Calllog> listCursor = (ListCursor<Calllog>) cursor;
            final Calllog calllog = listCursor.getItem();

            // The same timestamp is shown twice: as a date here and as a time of day on the next
            // line.
            listItem.getCallDateView().setText(DateUtils.currentDataFormat(new Date(calllog.getTime())));
            listItem.getCallDateTimeView().setText(DateUtils.currentTimeFormat(new Date(calllog.getTime())));
            listItem.getDurationView().setText(CallUtils.getCallTimes(calllog.getDuration()));
            listItem.getCallTextType().setText(CallUtils.getCallTypeString(calllog.getType()));
            // sim卡类型
        	if (Device.isDualSimSupport()){
        		Drawable drawableFSim = getActivity().getResources().getDrawable(R.drawable.ic_sim_type_f_on);
        		Drawable drawableSSim = getActivity().getResources().getDrawable(R.drawable.ic_sim_type_s_on);
        		// Maps the log's subscription id to a SIM index. Index 1 gets the first-SIM icon
        		// and any other value the second, so an index of 2 shows the second-SIM icon. On
        		// devices without dual-SIM support the SIM view is left as it is.
        		int simType = CoreManagerFactory.getInstance().getDeviceFactory().GetIndexFromSubId(calllog.getSubId());
        		if (simType == 1)
        			listItem.getSimTypeView().setImageDrawable(drawableFSim);
        		else
        			listItem.getSimTypeView().setImageDrawable(drawableSSim);
        		listItem.getSimTypeView().setVisibility(View.VISIBLE);
            }
            // 查询是否有记事本
            setupCallBook(listItem, calllog.getId(),calllog.getDisplayName());
            // The row reports no id.
            return null;
        }
    }

	/**
	 * description:判断是否有备注
	 */
	private void setupCallBook(final CallLogDetailItemView listItem,final String id,final String name) {
		// The note is looked up by log id in doInBackground, and the views are changed in
		// onPostExecute on the UI thread. name is copied onto the found CallBook so click handlers
		// can show it.
		AsyncTask<Void,Void,Void> task = new AsyncTask<Void, Void, Void>() {

			CallBook callBook = null;
			@Override
			protected Void doInBackground(Void... params) {
				callBook = callBookManager.findCallBookItemByLogId(id);
				return null;
			}
			
			@Override
			protected void onPostExecute(Void result) {
				// The record view is hidden on every run. The note view is visible only when a
				// CallBook exists and its content is non-empty.
				listItem.getCallRecordView().setVisibility(View.GONE);
				listItem.getCallBookView().setVisibility(callBook != null && StringUtils.isNotEmpty(callBook.getBookContent()) ? View.VISIBLE : View.GONE);
				
				// The view's tag carries the CallBook, so the shared listener from the model can
				// tell which note was tapped. If the owner never set the listener, null is
				// attached.
				if (callBook != null && StringUtils.isNotEmpty(callBook.getRecordFile())) {
					callBook.setDisplayName(name);
					listItem.getCallRecordView().setTag(callBook);
					listItem.getCallRecordView().setOnClickListener(getModel().getOnRecordClickListener());
				}
				
				if (callBook != null && StringUtils.isNotEmpty(callBook.getBookContent())) {
					callBook.setDisplayName(name);
					listItem.getCallBookView().setTag(callBook);
					listItem.getCallBookView().setOnClickListener(getModel().getOnBookClickListener());
				}
			}
		};
		task.execute();
	}
	
	/**
	 * Holds the header, the list and the two row click listeners. The owner sets the listeners
	 * through the setters, and they are read again for every row.
	 */
	public static class CallLogAllModel extends ViewModel {

		// header view
		private HeaderView headerViewPanel;
		
		private FoundationListView listView;
		
		private View.OnClickListener onBookClickListener;
		private View.OnClickListener onRecordClickListener;
		
		public View.OnClickListener getOnBookClickListener() {
			return onBookClickListener;
		}

		public void setOnBookClickListener(View.OnClickListener onBookClickListener) {
			this.onBookClickListener = onBookClickListener;
		}

		public View.OnClickListener getOnRecordClickListener() {
			return onRecordClickListener;
		}

		public void setOnRecordClickListener(View.OnClickListener onRecordClickListener) {
			this.onRecordClickListener = onRecordClickListener;
		}

		public FoundationListView getListView() {
			return listView;
		}

		public void setListView(FoundationListView listView) {
			this.listView = listView;
		}

		public HeaderView getHeaderViewPanel() {
			return headerViewPanel;
		}

		public void setHeaderViewPanel(HeaderView headerViewPanel) {
			this.headerViewPanel = headerViewPanel;
		}

		
		
	}
}
