/*
 * Lets the user pick messages from one SMS thread and delete them. Extras give the thread id and
 * contact details. The message list is bound from a cursor and a selection model tracks the ticked
 * rows. The submit button checks that something is selected and that the app is the default SMS
 * app, and then asks for confirmation. A Runner job shows a progress dialog, deletes each selected
 * id, and finishes the screen with RESULT_OK. The selection listener keeps the row checkboxes, the
 * select-all icon and the count on the submit button in step.
 */
package com.evlevio.pim.activity.message;

import android.app.Dialog;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.foundation.lang.utils.VelrotoUtil;
import com.evlevio.pim.ui.adapter.message.MessageDeleteViewAdapter;
import com.evlevio.pim.ui.view.SelectionModel;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.dialog.ProgressBarDialog;
import com.evlevio.pim.ui.view.message.MessageConversationListItemView;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;

import java.lang.ref.SoftReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MessageDeleteActivity extends ActivityView<MessageDeleteViewAdapter> {


	private static ExecutorService FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();

	/**
	 * Read from the intent with -1 as the value used when the extra is missing, and passed to the
	 * message manager to fetch the list.
	 */
	private long threadId;
	private MessageManager msgManager = CoreManagerFactory.getInstance().getMessageManager();
	private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
	/**
	 * The handlers below all work on this adapter, the one initializeAdapter returns, rather than
	 * on doCreate's parameter.
	 */
	private MessageDeleteViewAdapter tempAdapter;

	/**
	 * Drawable resource id used for ticked boxes; it is assigned in setupChooseView, and until
	 * then it is 0.
	 */
	private int checkedView;
	protected ImageView selectAllView;
	private ToastTool toastTool;
	
    @Override
    protected MessageDeleteViewAdapter initializeAdapter() {
    	toastTool = ToastTool.getToast(MessageDeleteActivity.this);
    	tempAdapter = new MessageDeleteViewAdapter(this, null);
        return tempAdapter;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, MessageDeleteViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        setupView();
    }

    @Override
    protected void doResume(MessageDeleteViewAdapter adapter) {
        super.doResume(adapter);

        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }

    private void setupView() {
    	MessageDeleteViewAdapter.MessageDeleteViewModel model = tempAdapter.getModel();
    	
    	// The extras must be read before headViewDatabind, which builds the header title from
    	// contactName and contactNumber.
    	threadId = getIntent().getLongExtra("extra_message_thread_id", -1);
    	tempAdapter.contactName = getIntent().getStringExtra("extra_contact_name");
    	tempAdapter.contactNumber = getIntent().getStringExtra("phone");
    	
    	headViewDatabind(tempAdapter);
    	
    	bindMessageList();
    	
    	setupChooseView(model.getSubmit(), "确定");
    }

    private void bindMessageList() {
    	// The cursor comes from msgManager for this threadId and is handed to the adapter, which
    	// binds it to the list.
    	Cursor cursor = msgManager.deleteGroupedSmsList(threadId);
    	tempAdapter.listViewDatabind(cursor);
    }
    
    public void headViewDatabind(final MessageDeleteViewAdapter adapter){
    	adapter.getModel().getSubmit().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
        	  
        	  if(tempAdapter.getSelectionModel().isNothingSelected()){
        		  Toast.makeText(MessageDeleteActivity.this, "请选择短信息", Toast.LENGTH_SHORT).show();
          			return ;
        	  }
        	  
        	  // If the app is not the default SMS app, it asks to become the default and returns,
        	  // so the user must tap submit again after agreeing.
        	  if(!DeviceUtils.isDefaultMessageApp(MessageDeleteActivity.this)){
        		  DeviceUtils.setDefaultMessageApp(MessageDeleteActivity.this);
        		  return ; 
        	  }
        	  
                  Dialog dialog = DialogFactory.createConfirmDialog(MessageDeleteActivity.this, 
                		getResources().getString(R.string.message_delete_confirm), (View) null, 
                		new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialogInterface, int which) {                                	
                                	// The job's order is prepare, then run, then onComplete.
                                	// prepare shows the progress dialog, run deletes the messages,
                                	// and onComplete closes the dialog and the screen.
                                	new Runner(new BackgroundJob() {
                                		ProgressBarDialog progress;
                                		AlertDialog progressDialog;
                                		
                                		@Override
										public void prepare(Runner.Info info) {
											// Dismissing the confirm dialog and building the
											// progress dialog are wrapped in runOnUiThread, so
											// this view work lands on the UI thread whichever
											// thread calls prepare.
											runOnUiThread(new Runnable() {
										        public void run() {
										        	dialogInterface.dismiss();
					                    
													progress = new ProgressBarDialog(MessageDeleteActivity.this);
										    		progress.setDescription(getResources().getString(R.string.message_delete_message));
										    		progress.getContainer().getFirstLayout().setVisibility(View.VISIBLE);
										    		progress.getContainer().getDescription().setVisibility(View.VISIBLE);
										    		progress.getContainer().getButtonNegative().setVisibility(View.GONE);
										    		progressDialog = progress.getBuilder().create();
										    		// The dialog cannot be dismissed by touching outside
										    		// it or by pressing back, so it stays up until
										    		// onComplete closes it.
										    		progressDialog.setCanceledOnTouchOutside(false);
										    		progressDialog.setCancelable(false);
										    		progressDialog.show();
										        }
										    });
										}

										@Override
										public Object run(Runner.Info info) {
		                                	// Each selected row id is deleted one at a time. The
		                                	// result is null because onComplete does not use it.
		                                	for (Long id : tempAdapter.getSelectionModel().getItems()) {
		            	    		            msgManager.deleteMessage(id);
		            	    				}
											return null;
										}

										@Override
										public void onComplete(Runner.Info info, Object result) {
											runOnUiThread(new Runnable() {
										        public void run() {
										        	progressDialog.dismiss();
										        	// RESULT_OK tells the caller that the deletion ran,
										        	// so it can refresh its own list.
										        	setResult(RESULT_OK);  
		                                            finish();
										        }
										    });
										}}).execute();
                                	}
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
            }
        });
        // The title uses the contact name when it is non-empty and the number otherwise. An async
        // lookup below may replace it.
        adapter.getModel().getHeaderView().setMiddleView(StringUtils.isEmpty(adapter.contactName) ? adapter.contactNumber
		    : adapter.contactName);
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		finish();
        	}
        });
        
        // The number lookup runs only when the intercept settings report that this permission is
        // granted.
        boolean velrotoDhbShowTitle = CoreManagerFactory.getInstance().getPreferenceKeyManager().getInterceptSetting()
    			.hasGrantedDHB().get();
    	if(velrotoDhbShowTitle){
    		VelrotoUtil.queryNumberInfoFromSingleSms(this, adapter.contactNumber, new ICallback() {

    			@Override
    			public void prepare() {
    				
    			}

    			@Override
    			public void complete(Object result) {
    				// The title is replaced only when the lookup returns a result with a non-null
    				// name; otherwise the name or number set above stays.
    				if(result != null){
    					RecognitionTelephone num= (RecognitionTelephone) result;
    					if(num.getName() != null){
    						adapter.getModel().getHeaderView().setMiddleView(num.getName());
    					}
    				}
    			}
    		});
    	}
    }
    
    protected void setSelectAllViewState(boolean isSelectAll)
	{
		// selectAllView is assigned in setupChooseView, so calls made before then do nothing.
		if (selectAllView == null) return;

		if(isSelectAll){
			selectAllView.setImageResource(checkedView);
		} else {
			selectAllView.setImageResource(R.drawable.ic_checkbox_unchecked);
		}
	}
    
    protected void setupChooseView(final TextView buttonSubmit, final String buttonText)
	{
		checkedView = R.drawable.ic_checkbox_checked;
		selectAllView = tempAdapter.getModel().getCheckAllView();

		tempAdapter.getModel().getCheckAllView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Select-all is toggled only when the list has rows, so tapping it on an empty
				// thread changes nothing.
				if(tempAdapter.getRowIds().size()>0)
				tempAdapter.getSelectionModel().toggleSelectAll(tempAdapter.getRowIds());
			}
		});

		tempAdapter.getModel().getMsgList().setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				ImageView checkBox = ((MessageConversationListItemView) view).getLeftCheckbox();
				if (checkBox != null)
				{
					final Long rowId = ((MessageInfo) view.getTag()).getId();
					// The box is drawn from the state before the toggle. A row that is already
					// selected is drawn unchecked and then removed, and an unselected row is drawn
					// checked and then added.
					if (tempAdapter.getSelectionModel().contains(rowId))
					{
						checkBox.setBackgroundResource(R.drawable.ic_checkbox_unchecked);
					} else
					{
						checkBox.setBackgroundResource(checkedView);
					}
					tempAdapter.getSelectionModel().toggle(rowId);
				}
			}
		});

		// The selection is cleared before the listener is attached, so the new listener is not
		// told about this clear.
		tempAdapter.getSelectionModel().clear();
		tempAdapter.getSelectionModel().setSelectionChangedListener(new SelectionModel.SelectionAdapter()
		{
			@Override
			public void onSelectionChanged()
			{
				boolean isSelectAll = tempAdapter.getSelectionModel().isSelectAll(tempAdapter.getRowIds());
				setSelectAllViewState(isSelectAll);
				tempAdapter.getSelectionModel().setSelectAllState(isSelectAll);
				// With buttonText "确定" and 3 rows selected, the button reads "确定(3)". With none
				// selected it shows the bare text.
				if(tempAdapter.getSelectionModel().count()>0){
					buttonSubmit.setText(buttonText+"("
							+ tempAdapter.getSelectionModel().count() + ")");
				}else{
					buttonSubmit.setText(buttonText);
				}
			}

			@Override
			public void onSelectAll()
			{
				// The checkboxes are held through soft references. Entries whose view has been
				// collected return null and are skipped.
				for (SoftReference<ImageView> item : tempAdapter.getCheckBoxes())
				{
					if (item.get() != null)
					{
						item.get().setBackgroundResource(checkedView);
					}
				}
				setSelectAllViewState(true);
				if(tempAdapter.getSelectionModel().count()>0){
					buttonSubmit.setText(buttonText+"("
							+ tempAdapter.getSelectionModel().count() + ")");
				}else{
					buttonSubmit.setText(buttonText);
				}
			}

			@Override
			public void onUnSelectAll()
			{
				for (SoftReference<ImageView> item : tempAdapter.getCheckBoxes())
				{
					if (item.get() != null)
					{
						item.get().setBackgroundResource(R.drawable.ic_checkbox_unchecked);
					}
				}
				setSelectAllViewState(false);

				// After unselecting everything the count is zero, so the plain button text is
				// restored without checking the count.
				buttonSubmit.setText(buttonText);
			}
		});
	}
}
