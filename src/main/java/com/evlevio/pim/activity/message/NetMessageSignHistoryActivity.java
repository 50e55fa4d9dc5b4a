/*
 * Lists the net message history for the recipient number passed as "net_message_recmobile" and
 * lets a long press on a row copy, forward or delete that message. Every resume refetches the list
 * with GetNetMessageSignHistoryJob. A delete asks the server first through delNetMessage and
 * removes the local row through WebMessageManager only if the server reports code 0. Dismissing
 * the loading dialog then reloads the list from local storage for the same number. The quick
 * action panel is a shared field, rebuilt on each long press.
 */
package com.evlevio.pim.activity.message;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.impl.WebMessageManager;
import com.evlevio.pim.core.threadpool.impl.GetNetMessageSignHistoryJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.message.NetMessageListBean;
import com.evlevio.pim.foundation.lang.model.message.NetMessageResponseMsg;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.message.NetMessageSignHistoryViewAdapter;
import com.evlevio.pim.ui.view.dialog.CustomLoadingDialog;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.quick_bar.ActionItem;
import com.evlevio.pim.ui.view.quick_bar.QuickAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 签名回复历史页面
 * 
 */
public class NetMessageSignHistoryActivity extends ActivityView<NetMessageSignHistoryViewAdapter> {

	/**
	 * 快捷动作面板
	 */
	private QuickAction quickPanelAction;
	private SqliteTemplate sqliteTemplate=CoreManagerFactory.getInstance().getSqliteTemplate();
	/**
	 * Wraps the app's SQLite template; it handles the local delete and the reload after a delete.
	 */
	private WebMessageManager manager=new  WebMessageManager(sqliteTemplate);
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();

	private ToastTool toastTool;
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	
    @Override
    protected NetMessageSignHistoryViewAdapter initializeAdapter() {
    	return new NetMessageSignHistoryViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceStateBundle,
    		final NetMessageSignHistoryViewAdapter adapter) {

    	adapter.setup();
		Theme t = new Theme();
    	adapter.setTheme(t);
    	toastTool = ToastTool.getToast(this);
    	adapter.setupViews();
    	setupListener(adapter);
    }

	private void setupListener(final NetMessageSignHistoryViewAdapter adapter) {
		
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		adapter.getModel().getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			// Holds the pressed row so the action callbacks built below can read it; each long
			// press overwrites it.
			private NetMessageListBean.NetMessageHistoryBean item;

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				
				// RelativeLayout rows get the NETSMS panel anchored on the row itself, and any
				// other row view is treated as a TextView whose parent becomes the anchor.
				if (view instanceof RelativeLayout) {
					quickPanelAction = new QuickAction(view, QuickAction.DropDownType.NETSMS);
				} else {
					TextView tv = (TextView) view;
					quickPanelAction = new QuickAction((View)tv.getParent(), QuickAction.DropDownType.SMS);
				}
				
				item = adapter.getNetMessageSignListAdapter().getItem(position);
				
				quickPanelAction.addActionItem(new ActionItem("复制", new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						quickPanelAction.dismiss();
						
						// 将文字复制到剪贴板
						ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
						// Uses the android.text ClipboardManager, which stores plain text through
						// setText.
						clipboardManager.setText(item.getSmsBody());
						Toast.makeText(adapter.getActivity(), "文字已复制到剪贴板", Toast.LENGTH_SHORT).show();
					}
				}));
				
				quickPanelAction.addActionItem(new ActionItem("转发", new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						quickPanelAction.dismiss();
						Intent intent = new Intent(NetMessageSignHistoryActivity.this, NetMessageNewActivity.class);
						// Passes the stored VIP level and the message body so the new-message
						// screen opens prefilled.
						intent.putExtra("vip_level", (Serializable) preferenceKeyManager.getSysMsgSetting().vipLevel().get());
						intent.putExtra("smsbody", item.getSmsBody());
						startActivity(intent);
					}
				}));
				
				quickPanelAction.addActionItem(new ActionItem("删除", new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						quickPanelAction.dismiss();
						DialogFactory.createConfirmDialog(adapter.getActivity(), "提示",
								adapter.getActivity().getString(R.string.message_delete_confirm),
								new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(final DialogInterface dialogInterface, int which) {
										// The server delete runs in onShow, so the loading dialog
										// is visible while it waits.
										DialogFactory.createLoadingDialog(adapter.getActivity(),
												NetMessageSignHistoryActivity.this.getResources().getString(R.string.message_delete_message), new DialogFactory.LoadingDialogCallback.Adapter() {

											@Override
											public void onShow(final CustomLoadingDialog dialog) {
												dialogInterface.dismiss();
												List<String> delMessageIds = new ArrayList<String>();
												// The server API takes a list of string ids; here it
												// always holds the one pressed message.
												delMessageIds.add(item.getId() + "");
												NetMessageResponseMsg netMessageResponseMsg = syncAndroidDeviceManager.delNetMessage(delMessageIds);
													// A nonzero code leaves the local row in place and
													// shows the server's message instead.
													if (netMessageResponseMsg.getCode() == 0) {
														manager.deleteById(item.getId());
													} else {
														toastTool.showMessage(netMessageResponseMsg.getMsg());
													}
											}

											@Override
											public void onDismiss(CustomLoadingDialog dialog) {
												// Reloads from local storage whether or not the
												// delete succeeded, so the list matches the
												// database.
												adapter.getNetMessageSignListAdapter().setDate(manager.getWebMessageByRecMobile(getIntent().getStringExtra("net_message_recmobile")));
												adapter.getNetMessageSignListAdapter().notifyDataSetChanged();												
											}
											
										}).show();
									}
								}, new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).show();
					}
				}));
				
				quickPanelAction.show(false,false);
				
				// Returning true consumes the long press so no ordinary item click follows it.
				return true;
			}
		});
	}

	@Override
	protected void doResume(final NetMessageSignHistoryViewAdapter adapter) {
		super.doResume(adapter);
		
		// Runs on every resume, so returning from the forward screen also refetches the history.
		new Runner<Object>(new GetNetMessageSignHistoryJob(getIntent().getStringExtra("net_message_recmobile")) {
			@Override
			public void onComplete(Runner.Info info, Object t) {
				super.onComplete(info, t);
				
				// A null or empty result leaves the list already on screen unchanged.
				if (webMessages != null && webMessages.size() > 0) {
					adapter.bindListDate(webMessages);
				}
				
			}
		}).execute();
	}
}
