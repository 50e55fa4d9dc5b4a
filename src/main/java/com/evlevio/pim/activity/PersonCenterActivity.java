/*
 * Builds the personal-center tab screen: a header with a settings button, a clickable card area,
 * and a grid of shortcut buttons that open other activities or start background jobs.
 * initalizeAdapter creates the adapter and the helpers that doCreate relies on. doCreate then
 * fills the adapter's model with listeners and buttons, calls buildAction, and registers the YX
 * messaging API. The share button shows a dialog whose list comes from ShareDialogAdapter. The
 * position of the chosen row picks the target: a YX text send to one of two scenes, an SMS intent,
 * or a generic share intent.
 */
package com.evlevio.pim.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evlevio.pim.PimHomeActivity;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.AboutUsActivity;
import com.evlevio.pim.activity.setting.AllSettingActivity;
import com.evlevio.pim.activity.setting.HelpActivity;
import com.evlevio.pim.activity.setting.MyContactEditActivity;
import com.evlevio.pim.activity.setting.SysMsgCenterActivity;
import com.evlevio.pim.activity.setting.feedback.MyFeedBackListActivity;
import com.evlevio.pim.activity.setting.nfc.MyCardInfoNfcActivity;
import com.evlevio.pim.activity.setting.sync.SyncContactActivity;
import com.evlevio.pim.activity.setting.sync.SyncHomeActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.EventLogManager;
import com.evlevio.pim.core.manager.NameCardManager;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.FragmentView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.job.ImportContactJob;
import com.evlevio.pim.job.MergeContactsJob;
import com.evlevio.pim.ui.adapter.PersonCenterViewAdapter;
import com.evlevio.pim.ui.view.TextImageButton;
import com.evlevio.pim.ui.view.UpgradeVersionView;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;

import im.yixin.sdk.api.IYXAPI;
import im.yixin.sdk.api.SendMessageToYX;
import im.yixin.sdk.api.YXAPIFactory;
import im.yixin.sdk.api.YXMessage;
import im.yixin.sdk.api.YXTextMessageData;

import java.util.ArrayList;
import java.util.List;

public class PersonCenterActivity extends FragmentView<PersonCenterViewAdapter> {

    private static final Log logger = Log.build(PersonCenterActivity.class);

    /**
     * Fetched through a static getter in initalizeAdapter; doResume dereferences it to show the
     * tab bar, so it must be set by then.
     */
    private PimHomeActivity homeActivity;

    private NameCardManager nameCardManager = CoreManagerFactory.getInstance().getNameCardManager();

    private EventLogManager eventLogManager = CoreManagerFactory.getInstance().getEventLogManager();

    private ImportContactJob importContactJob;

    private ToastTool toastTool;
    
    /**
     * Assigned only by initYXapi during doCreate; sendToYXText calls sendRequest on it, so sharing
     * through YX needs doCreate to have run first.
     */
    private IYXAPI yxApi;
    @Override
    protected PersonCenterViewAdapter initalizeAdapter() {
        homeActivity = PimHomeActivity.getHomeActivity();
        // initButtons dereferences importContactJob, so it must be created here before doCreate
        // builds the button grid.
        importContactJob = new ImportContactJob(getActivity(),null);
        toastTool = ToastTool.getToast(getActivity());
        return new PersonCenterViewAdapter(getActivity(),null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, final PersonCenterViewAdapter adapter) {
        // Order matters here: the header listener and every grid button are placed on the model
        // before adapter.buildAction() runs, and the card listener is attached after that call.
        adapter.setup();
        adapter.setTheme(new Theme());
        System.out.println("==============personcenter============================docreate====");
        
        settingHeaderView(adapter);
        
        initButtons(adapter);
        
        adapter.buildAction();
        
        setupListener(adapter);
        
        initYXapi();
        
        
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Records a fixed event pair through the event log manager each time the fragment's view
        // is created.
        eventLogManager.insertEvent(-5, 1);
    }

    @Override
    protected void doResume(PersonCenterViewAdapter adapter) {
        // Runs on every return to this screen. It shows the home activity's tab widget again and
        // calls setupView on the adapter once more.
        super.doResume(adapter);
        homeActivity.getTabHost().getTabWidget().setVisibility(View.VISIBLE);
        adapter.setupView();
    }
    
    /**
     * Attaches one listener to the card's right-hand view. The listener reads adapter.getContact()
     * on each click, so the target follows the current contact and not the one present at setup.
     */
    private void setupListener(final PersonCenterViewAdapter adapter) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Contact myContact = adapter.getContact();
                // With no contact, the click opens MyContactEditActivity with the FROM and
                // name_card_index extras. With a contact, it opens the NFC card info screen with
                // no extras.
                if (myContact == null) {
                    Intent intent = new Intent(getActivity(), MyContactEditActivity.class);
                    intent.putExtra("FROM", 4);
                    intent.putExtra("name_card_index", 0);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(),MyCardInfoNfcActivity.class));
                }
            }
        };
        
        adapter.getModel().getCardRightView().setOnClickListener(onClickListener);
    }
    private void initYXapi()
    {
        yxApi = YXAPIFactory.createYXAPI(getActivity(), "YOUR_YIXIN_APP_ID");
        // The app is registered with the API right after it is created, ahead of any sendRequest
        // call from the share dialog.
        yxApi.registerApp();
    }
    
    public void settingHeaderView(final PersonCenterViewAdapter adapter ){
    	// The header's right-hand view opens AllSettingActivity, with no extras.
    	adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				 Intent intent = new Intent(getActivity(), AllSettingActivity.class);
				 startActivity(intent);
			}
		});
    }
    
    /**
     * Appends grid buttons to the model's button list in display order. Each one is a
     * TextImageButton that carries its label, its icon and its click listener. At the end the list
     * is padded with blank buttons so it fills rows of six.
     */
    public void initButtons(final PersonCenterViewAdapter adapter ){
    	
    	//备份同步
    	adapter.getModel().getButtons().add(
    			new TextImageButton("通讯备份",R.drawable.ic_setting_sync,new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(), SyncHomeActivity.class);
						intent.putExtra("extra_sync_tabpage", 2);
						startActivity(intent);
					}
    			}));
    	
    	//导入UIM
    	importContactJob.addImportUIM(adapter.getModel());
    	
    	//联系人整理
    	adapter.getModel().getButtons().add(
    			new TextImageButton("联系人去重",R.drawable.ic_setting_merge_contacts,new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MergeContactsJob mergeContactsJob = new MergeContactsJob(getActivity(), new ICallback<Object>() {

							@Override
							public void prepare() {
							}

							@Override
							public void complete(Object result) {
							}
						});

						// The merge job runs through a Runner. Both callback methods are empty, so
						// nothing on this screen is updated when it finishes.
						Runner<?> runner = new Runner<>(mergeContactsJob);
						runner.execute();
					}
    			}));
    	//消息中心         
    	adapter.getModel().getButtons().add(
    			new TextImageButton("消息中心",R.drawable.ic_setting_sysmsg,new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						  Intent intentSysMsgCenter = new Intent(getActivity(), SysMsgCenterActivity.class);
		                   startActivity(intentSysMsgCenter);
					}
    			}));
       //检查更新
    	adapter.getModel().getButtons().add(
    			new TextImageButton("检查更新",R.drawable.ic_setting_upgrade,new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						UpgradeVersionView upgradeVersionView = new UpgradeVersionView();
				        upgradeVersionView.upgradeAllVersion(getActivity());
					}
    			}));
       //推荐
    	adapter.getModel().getButtons().add(
    			new TextImageButton("推荐",com.evlevio.pim.ui.R.drawable.ic_setting_share,new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						 	// A new dialog and a fresh list adapter are built on each click. The
						 	// listener receives which, the row position in getAdapter's list.
						 	Dialog dialog = createChooseDialog(getAdapter(), new DialogInterface.OnClickListener() {
		                        @Override
		                        public void onClick(DialogInterface dialog, int which) {
		                            // The case numbers match the order of entries in getAdapter.
		                            // Rows 0 and 1 differ only in the timeline flag passed to
		                            // sendToYXText, and reordering that list without this switch
		                            // sends the wrong action.
		                            switch (which) {
		                                case 0:
		                                    sendToYXText(getString(R.string.message_invite_friends_content),false);
		                                    break;
		                                case 1:
		                                    sendToYXText(getString(R.string.message_invite_friends_content),true);
		                                    break;
		                                case 2:
		                                    // An empty recipient is passed, so only the invitation
		                                    // text is filled in.
		                                    startActivity(IntentFactory.createSendSMSIntent("", getString(R.string.message_invite_friends_content)));
		                                    break;
		                                case 3:
		                                    startActivity(IntentFactory.createShareIntent("推荐给朋友", getString(R.string.message_invite_friends_content)));
		                                    break;
		                            }
		                        }
		                    });dialog.show();
					}
    			}));
       
       //同步联系人

	   adapter.getModel().getButtons().add(
				new TextImageButton("联系人同步",R.drawable.ic_setting_sync_contact,new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), SyncContactActivity.class);
					startActivity(intent);
				}
				}));
       //意见反馈
       adapter.getModel().getButtons().add(
   			new TextImageButton("意见反馈",R.drawable.ic_setting_feedback,new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					 Intent intentFeedback = new Intent(getActivity(), MyFeedBackListActivity.class);
		             startActivity(intentFeedback);
				}
   			}));
       adapter.getModel().getButtons().add(
      			new TextImageButton("帮助",R.drawable.ic_setting_help,new View.OnClickListener() {
   				@Override
   				public void onClick(View v) {
   					Intent intentHelp = new Intent(getActivity(), HelpActivity.class);
			        startActivity(intentHelp);       
   				}}));
       adapter.getModel().getButtons().add(
      			new TextImageButton("关于",R.drawable.ic_setting_about,new View.OnClickListener() {
   				@Override
   				public void onClick(View v) {
   			           Intent intentAbout = new Intent(getActivity(), AboutUsActivity.class);
			           startActivity(intentAbout);
   				}}));
      // pad the grid with transparent placeholder buttons
      int but_size = adapter.getModel().getButtons().size();
      for(int i=0;i<6-but_size%6;i++)
    	  adapter.getModel().getButtons().add(
      			new TextImageButton("",R.drawable.transparent,new View.OnClickListener() {
      		   				@Override
      		   				public void onClick(View v) {}
      		   				}));
     
    	
    }
    
    private Dialog createChooseDialog(ListAdapter adapter,
            DialogInterface.OnClickListener listener) {
				CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(getActivity());
				builder.setIcon(R.drawable.ic_dialog_menu_generic);
				builder.setTitle("推荐给好友");
				builder.setAdapter(adapter, listener);
				// The Back key closes the dialog. The method still returns false, so the key event
				// is not marked as consumed.
				builder.setOnKeyListener(new Dialog.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							dialog.dismiss();
						}
						return false;
					}
				});
				return builder.create();
}
    /**
     * The two lists are parallel: the text and the icon at the same index form one row, and the
     * createChooseDialog listener receives that index.
     */
    private ListAdapter getAdapter() {
        List<String> textList = new ArrayList<String>();
        List<Integer> imageList = new ArrayList<Integer>();
        textList.add("分享给易信好友");
        textList.add("分享给易信朋友圈");
        textList.add("分享给短信好友");
        textList.add("其它分享");
        imageList.add(R.drawable.icon_share_yixin);
        imageList.add(R.drawable.icon_share_yixin_friend);
        imageList.add(R.drawable.icon_share_sms);
        imageList.add(R.drawable.icon_share_other);
        return new ShareDialogAdapter(textList, imageList);
    }

    /**
     * Wraps the text in a YX text message, also uses it as the description, and sends it in one
     * request. The boolean picks scene 1 when true and scene 0 when false.
     */
    private void sendToYXText(String text, boolean isTimelineCb) {
        // 初始化一个YXTextMessageData对象
        YXTextMessageData textObj = new YXTextMessageData();
        textObj.text = text;

        // 用YXTextMessageData对象初始化一个YXMessage对象
        YXMessage msg = new YXMessage();
        msg.messageData = textObj;

        msg.description = text;

        // 构造一个Req
        SendMessageToYX.Req req = new SendMessageToYX.Req();
        // With "text" the id is "text" followed by the current time in milliseconds, so two sends
        // in the same millisecond would share an id.
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = isTimelineCb ? 1 : 0;

        // 调用api接口发送数据到易信
        yxApi.sendRequest(req);
    }
    private String buildTransaction(final String type) {
        // A null type yields just the millisecond timestamp as a string.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    /**
     * Serves the share dialog's rows from the two lists it is given. getItem and getItemId give no
     * per-row data, so the dialog listener works only from the position.
     */
    private class ShareDialogAdapter extends BaseAdapter{
    	
    	List<String> names;
    	List<Integer> imageRes;
    	private ShareDialogAdapter(List<String> textList, List<Integer> imageList)
    	{
    		this.names = textList;
    		this.imageRes = imageList;
    	}
    	@Override
    	public int getCount() {
    		// The count comes from names alone, so imageRes must be at least as long, or getView
    		// fails on the last rows.
    		return names.size();
    	}

    	@Override
    	public Object getItem(int position) {
    		return null;
    	}

    	@Override
    	public long getItemId(int position) {
    		return 0;
    	}

		@Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                // Recycled rows are reused as they are. New rows are inflated from list_item_small
                // with no parent, and their text color is reset on every bind.
                view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_small, null);
            }
            TextView textView = (TextView)view.findViewById(R.id.text);
           
                textView.setTextColor(getResources().getColor((R.color.content_edit_type_text)));
         
            ImageView imageView = (ImageView)view.findViewById(R.id.image);
            textView.setText(names.get(position));
            imageView.setImageResource(imageRes.get(position));
            return view;
        }
    	
    }
    
}
