/*
 * Shows the outcome of a contact-book share and lets the user pass it on. doCreate reads the share
 * URL and extract code from the launching intent into fields and puts them on screen. It also
 * starts a job that reads the first name card to fill name. The copy button, shareClick and
 * initShareIntent all build their text from these three fields, so name is null until the job's
 * onComplete has run. The back button closes the activities held by the shared
 * ShareActivityManager before finishing this one.
 */
package com.evlevio.pim.activity.setting;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.ShareActivityManager;
import com.evlevio.pim.activity.message.MessageRecipientChooseActivity;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.ContactShareEndAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.List;

public class ContactShareEndActivity extends ActivityView<ContactShareEndAdapter>{

	/**
	 * Queried only for the card at index 0, whose contact supplies the sender name.
	 */
	private NameCardWallet nameCardManager = NameCardWallet.newInstance();
	private String name;
	private String url;
	private String extractCode;
	private ToastTool toastTool;
	private ShareActivityManager shareActivityManager = ShareActivityManager.getPimActivitysManagerInstance();
	
	@Override
	protected ContactShareEndAdapter initializeAdapter() {
		return new ContactShareEndAdapter(this,null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, ContactShareEndAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		// The loading dialog stays up until onComplete dismisses it; the setup below runs without
		// waiting for the job.
		final Dialog loadingDialog = DialogFactory.createLoadingDialog(this);
		loadingDialog.show();
		new Runner<Object>(new BackgroundJob() {
			private NameCard nameCard;
			@Override
			public Object run(Runner.Info info) {
				// The card is kept in the job's own field rather than returned, so onComplete
				// reads it from there; run itself returns null.
				nameCard = nameCardManager.getItemByIndex(0);
				return null;
			}

			@Override
			public void prepare(Runner.Info info) {
			}

			@Override
			public void onComplete(Runner.Info info, Object result) {
				loadingDialog.dismiss();
				// With no card at index 0 the name becomes an empty string, so the share text
				// carries a blank name.
				if(nameCard == null){
					name = "";
				}else{
					name = nameCard.getContact().getDisplayName();
				}
			}
			
		}).execute();
		setHeaderViewListener(adapter);
		// Both extras come from the activity that started this screen; the view shows the URL as
		// given and the code after a fixed label.
		url = getIntent().getStringExtra("shareURL");
		extractCode = getIntent().getStringExtra("shareExtractCode");
		toastTool = ToastTool.getToast(adapter.getActivity());
		adapter.getModel().getShareUrl().setText(url);
		adapter.getModel().getShareExtractCode().setText("提取码："+extractCode);
		setupViewListener(adapter);
	}
	
	private void setupViewListener(final ContactShareEndAdapter adapter){
		adapter.getModel().getCopyButton().setOnClickListener(new View.OnClickListener(){

			@TargetApi(11)
			@Override
			public void onClick(View v) {
				// Link and code go to the clipboard as one string, then a toast confirms the copy.
				ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				cmb.setText("链接："+ url+" 提取码： "+extractCode);
				toastTool.showMessage("已复制到剪切板");
			}
			
		});
	}
	/**
	 * Dispatches on the id of the tapped view. The in-app target opens the recipient chooser with
	 * request code 100 and the URL. The named apps go through initShareIntent with a lowercase
	 * substring, and email and the general share use IntentFactory with the full message.
	 */
	public void shareClick(View v){
		switch (v.getId()) {
		case R.id.share_to_haobu_layout:
			Intent intent = new Intent(this,MessageRecipientChooseActivity.class);
			intent.putExtra("extra_delete_contact", true);
			intent.putExtra("shared_url", url);
			intent.putExtra("shared_end", true);
			startActivityForResult(intent, 100);
			break;
		case R.id.share_to_weichat_layout:
			initShareIntent("com.tencent.mm");
			break;
		case R.id.share_to_qq_layout:
			initShareIntent("tencent.mobileqq");
			break;
		case R.id.share_to_yixin_layout:
			initShareIntent("yixin");
			break;
		case R.id.share_to_email_layout:
			startActivity(IntentFactory.createSendEmailIntent(null, "【号簿助手】你的好友 "+ name+" 给你分享了通讯录，请访问以下链接进行查看。链接："+ url+" 提取码： "+extractCode+" 。温馨提示：请认准号簿助手官方网址share-assistant.example ，勿轻信其他链接。"));
			break;
		case R.id.share_to_more_layout:
			startActivity(IntentFactory.createShareIntent("【号簿助手】你的好友 "+ name+" 给你分享了通讯录，请访问以下链接进行查看。链接："+ url+" 提取码： "+extractCode+" 。温馨提示：请认准号簿助手官方网址share-assistant.example ，勿轻信其他链接。"));
			break;
		default:
			break;
		}
	}
	private void setHeaderViewListener(final ContactShareEndAdapter adapter){
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Closes the activities tracked by the shared manager, then this one.
				shareActivityManager.exitOneAllActivity();
				finish();
			}
		});
	}
	/**
	 * Finds a text/plain ACTION_SEND handler whose lowercased package or activity name contains
	 * type, pins the intent to that package and opens a chooser. Only the names are lowercased, so
	 * type must be lowercase to match; the first match in query order wins.
	 */
	private void initShareIntent(String type) {
		   boolean found = false;
		   Intent share = new Intent(android.content.Intent.ACTION_SEND);
		   share.setType("text/plain");


		  // gets the list of intents that can be loaded.
		   List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);
		   // An empty query result skips everything, with no toast.
		   if (!resInfo.isEmpty()){
		      for (ResolveInfo info : resInfo) {
		          if (info.activityInfo.packageName.toLowerCase().contains(type) || 
		                  info.activityInfo.name.toLowerCase().contains(type) ) {
		              share.putExtra(Intent.EXTRA_TEXT, "【号簿助手】你的好友 "+ name+" 给你分享了通讯录，请访问以下链接进行查看。链接："+ url+" 提取码： "+extractCode+" 。温馨提示：请认准号簿助手官方网址share-assistant.example ，勿轻信其他链接。");
		              share.setPackage(info.activityInfo.packageName);
		              found = true;
		              break; 
		          }
		      }
		      if (!found){
		    	  toastTool.showMessage("未安装相关应用，请选择其他分享方式");
		    	  return;
		      }

		      // With the package set, the chooser lists only that app's handlers.
		      startActivity(Intent.createChooser(share, "复制链接和提取码到"));
		   }
		}
}
