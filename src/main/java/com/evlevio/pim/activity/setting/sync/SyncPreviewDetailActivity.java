/*
 * Shows one contact's details through a SyncPreviewDetailViewAdapter and handles the actions
 * reached from its header: sharing, editing, and a drop-down menu for pinning, forced call
 * recording, a desktop shortcut, the blacklist, removing a number mark and deleting the contact.
 * doCreate sets up the adapter and every listener. Each doResume reloads the view on a thread pool
 * behind a loading dialog, then reapplies the header transparency that onScrollChanged last stored
 * in progress. After doCreate, the fields SyncPreviewDetailViewAdapter, tempAdapter and the static
 * deleteAdapter all point to the same adapter. Avatar changes go from a chooser dialog to the
 * camera, the gallery or a card picker, then through a crop request whose result the adapter
 * saves. Background work uses AsyncTask, Runner jobs and a plain thread, and view changes are
 * posted back to the UI thread.
 */
package com.evlevio.pim.activity.setting.sync;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Toast;

import com.evlevio.pim.PimLauncherActivity;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.BookEditActivity;
import com.evlevio.pim.activity.CallLogDetailActivity;
import com.evlevio.pim.activity.ContactCardChooseActivity;
import com.evlevio.pim.activity.ContactEditActivity;
import com.evlevio.pim.activity.setting.MyCardDetailActivity;
import com.evlevio.pim.activity.setting.MyCardSharedActivty;
import com.evlevio.pim.activity.setting.WebViewActivity;
import com.evlevio.pim.activity.setting.namecard.QrcodeNameCardActivity;
import com.evlevio.pim.activity.setting.namecard.nfc.TutorialActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.flow.listener.Callback;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.CallBookManager;
import com.evlevio.pim.core.manager.MarkNumManager;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.RollManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.singleton.IntentDataHolder;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.BaseAsyncTask;
import com.evlevio.pim.core.threadpool.BaseBackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.exception.SqliteApplyBatchException;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.CallBook;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.MarkNum;
import com.evlevio.pim.foundation.lang.model.Media;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.Roll;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.manager.SynProgressBarManager;
import com.evlevio.pim.plugins.sync.manager.SyncManager;
import com.evlevio.pim.plugins.sync.manager.impl.DefaultSyncManager;
import com.evlevio.pim.ui.SecurityCodeLoginActivity;
import com.evlevio.pim.ui.adapter.SyncPreviewDetailViewAdapter;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.dialog.ProgressBarDialog;
import com.evlevio.pim.ui.view.dialog.SharedProgressBarDialog;
import com.evlevio.pim.ui.view.scroll.GestureDetectorCompatListener;
import com.evlevio.pim.ui.view.scroll.ScrollViewListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dalvavex.proto.message.ContactClientTrashProto;
import dalvavex.proto.message.ContactShareProto;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 同步预览详情
 * 联系人详情
 */
public class SyncPreviewDetailActivity extends ActivityView<SyncPreviewDetailViewAdapter> implements ScrollViewListener {
    /**
     * The same adapter as tempAdapter under a different field name; the share listener reads it
     * when it opens the login dialog or passes the contact to contactShare.
     */
    private SyncPreviewDetailViewAdapter SyncPreviewDetailViewAdapter;
    private CallBookManager callBookManager = CoreManagerFactory.getInstance().getCallBookManager();
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    protected File captureImageFile;
    protected Bitmap mediaFile;
    private MiddleViewDropdownView middleViewDropdownView;
    private MiddleViewDropdownView.ChildView favoriteContactView, mustRecordView, blackListView;
    private RollManager rollManager = CoreManagerFactory.getInstance().getRollManager();
    private MarkNumManager markNumManager = CoreManagerFactory.getInstance().getMarkNumManager();
    private SyncAndroidDeviceManager syncAndroidDeviceManager=CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    private PimAccountManager accountManager=CoreManagerFactory.getInstance().getAccountManager();
    /**
     * Holds the online delete job while it runs, so doDestory can cancel it.
     */
    private Runner contactTrash;
    private SynProgressBarManager progressBarManager = new SynProgressBarManager();
    private SyncManager syncManager = new DefaultSyncManager();
    private Gson gson = new Gson();
    /**
     * The check view and its two boxes are inflated only when the contact has call-book entries.
     * Once set they stay set, and the delete callbacks skip note and recording cleanup while any
     * of them is null.
     */
    private View checkView = null;
    private CheckBox bookBox = null, recordBox = null;
    private ToastTool toastTool;
    private boolean isError = false;
    private String prefix = "";
    /**
     * Header background alpha from 0 to 255, worked out from the scroll offset in onScrollChanged
     * and kept here so doResume can apply it again after reloading.
     */
    private int progress = 0;
    boolean isNFC=false;
    /**
     * Scroll offset in dip up to which the header stays fully transparent and the contact name
     * fully opaque.
     */
    private final static int scrollFreeHeight = 30;
    /**
     * Subtracted from the name's alpha, so the name fades a little ahead of the header
     * background's change.
     */
    private final static int sunAlphaNum = 30;
    /**
     * Static, so every instance of this screen shares it; the static deletePhoto reaches the
     * adapter only through this field, which means the latest doCreate decides which adapter gets
     * the deletion.
     */
    private static SyncPreviewDetailViewAdapter deleteAdapter;
    /**
     * Labels and icons go in pairs, and their positions are the which values that
     * ShareNameCardListener switches on: 0 for the QR code, 1 for the address-book share. The NFC
     * and non-NFC arrays hold the same entries, so either branch shows the same list.
     */
    private final String[] shareTexts = {"二维码分享", "通讯录分享"};
    private final int[] shareImgs = {R.drawable.ic_window_qr_code, R.drawable.newshared};
    private final String[] noNfcShareTexts = {"二维码分享", "通讯录分享"};
    private final int[] noNfcSshareImgs = {R.drawable.ic_window_qr_code, R.drawable.newshared};
    private ShareNameCardListener shareNameCardListener = new ShareNameCardListener();
    private Handler handler = new Handler(Looper.getMainLooper());
    private SyncDataManager syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
    /**
     * doResume runs the adapter's setupView on this pool instead of AsyncTask's default executor;
     * a cached pool starts threads as needed and reuses idle ones.
     */
    ExecutorService FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Progress dialog for contactShare. It is kept as a field so the job's completion callback can
     * update and dismiss it.
     */
    private SharedProgressBarDialog dialog;
    private static final int REQ_PERMISSIONS_CODE = 11;
    /**
     * Avatar chooser labels. The variant with a delete entry is used when the adapter already
     * holds a photo, and the list position a user taps becomes the which value in
     * MediaSelectListener.
     */
    final String[] strAvatas = Media.CollectMethod.toArrayNoDelete();
    final String[] strAvataDeletes = Media.CollectMethod.toArrayWithDelete();
    final int[] iAvataImages = {R.drawable.pick2_image, R.drawable.ic_window_take_photo, R.drawable.pick_image, R.drawable.delete}; 
    /**
     * Whether the contact's numbers are in the saved must-record list, as last worked out by
     * setupShowMustRecordView. The record toggle reads it to decide whether to add the numbers
     * back after taking them out.
     */
    boolean isrecord = false;
    private String[] permissions;
    private Log logger = Log.build(SyncPreviewDetailActivity.class);	
    
    /**
     * Creates the toast helper before any listener can use it, then returns the adapter for this
     * screen.
     */
    @Override
    protected SyncPreviewDetailViewAdapter initializeAdapter() {
    	toastTool = ToastTool.getToast(this);
        return new SyncPreviewDetailViewAdapter(SyncPreviewDetailActivity.this, null);
    }

    /**
     * The steps run in this order: the adapter is set up and stored in its three fields before any
     * listener is attached, because the listeners and the scroll callback read tempAdapter. The
     * NFC tutorial opens only when isNFC is set, the adapter reports a from value of 1, and the
     * NFC share preference is off.
     */
    @Override
    protected void doCreate(Bundle savedInstanceState, final SyncPreviewDetailViewAdapter adapter) {
        this.SyncPreviewDetailViewAdapter=adapter;
    	adapter.setup();
        adapter.setTheme(new Theme());
        this.tempAdapter=adapter;
        this.deleteAdapter=adapter;
        setUpIntent(adapter);
        adapter.getModel().getFloatWriteNfcLayout().setVisibility(View.GONE);
        setUpListener(adapter);
        adapter.getModel().getScrollView().setScrollViewListener(this);
        // The preference value is cast to boolean and unboxed before it is negated.
        if(isNFC && (adapter.getFrom() == 1) && !(boolean) preferenceKeyManager.getNameCardSetting().useNfcShareCallingCard().get()){
            Intent intent = new Intent(SyncPreviewDetailActivity.this, TutorialActivity.class);
            intent.putExtra("FROM", "share_nfc_calling_card_guid");
            startActivity(intent);
        }
        MediaSelectListener mediaSelectListener = new MediaSelectListener();
        // The scroll view's gesture hook opens the avatar chooser rather than the edit screen, and
        // it reuses one MediaSelectListener for every dialog it builds.
        tempAdapter.getModel().getScrollView().setGestureDetectorCompatListener(new GestureDetectorCompatListener() {

            @Override
            public void startContactEditActivity() {

                logger.debug("Avatar onclick....setup photo!!");
                CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(SyncPreviewDetailActivity.this);
                builder.setTitle("添加头像");
                // When the adapter already has a photo, the list with a delete entry is shown;
                // otherwise the list without it is used. Both lists share the same four icons.
                if (tempAdapter.mediaFile != null) {
                    builder.setImageListItems(strAvataDeletes, iAvataImages, mediaSelectListener);
                }else{
                    builder.setImageListItems(strAvatas, iAvataImages, mediaSelectListener);
                }

                Dialog photoDailog=builder.create();
                photoDailog.setCancelable(true);
                photoDailog.show();
            }

        });
    }

    /**
     * Every resume reloads the contact: a loading dialog shows while setupView runs on
     * FULL_TASK_EXECUTOR. On the UI thread, onPostExecute then dismisses the dialog and, only if a
     * contact was loaded, builds all views and copies the adapter's bitmap into mediaFile.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void doResume(final SyncPreviewDetailViewAdapter adapter) {
        super.doResume(adapter);
        final Dialog dialog = DialogFactory.createLoadingDialog(this, "正在加载,请稍后...");
        dialog.show();
        new AsyncTask<Void,Void,Void>(){
            @Override
            protected Void doInBackground(Void... voids) {
                adapter.setupView();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if(SyncPreviewDetailActivity.this == null){
                    return;
                }
                super.onPostExecute(aVoid);
                dialog.dismiss();
                // If no contact was loaded, the dialog still closes, but the views and header
                // alpha are left as they were.
                if(adapter.getContact() != null){
                    adapter.initAllView();
                    SyncPreviewDetailActivity.this.mediaFile = adapter.mediaFile;

                    // onPostExecute already runs on the UI thread, so runOnUiThread runs this
                    // block at once instead of queueing it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Applies the same alpha rule as the middle scroll band. For example,
                            // with progress 200 the name alpha is 255-200-30 = 25 and the title
                            // stays hidden; with progress 240 it is -15, which is below zero, so
                            // the title is shown at 255.
                            tempAdapter.setViewAlpha(tempAdapter.getModel().getContactName(),255-progress - sunAlphaNum );
                            if (255-progress - sunAlphaNum < 0 ) {
                                tempAdapter.setViewAlpha(tempAdapter.getModel().getHeaderTitle(),255);
                            }else{
                                tempAdapter.setViewAlpha(tempAdapter.getModel().getHeaderTitle(),0);
                            }
                            // The second setAlpha call decides the value, so the header background
                            // ends with alpha equal to progress.
                            tempAdapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
                            tempAdapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(progress);
                            tempAdapter.getModel().getHeaderView().getLayout().invalidate();
                        }
                    });
                }
            }
        }.executeOnExecutor(FULL_TASK_EXECUTOR);
    }

    /**
     * Gives the model an intent aimed at WebViewActivity; the model decides when to start it.
     */
    private void setUpIntent(SyncPreviewDetailViewAdapter adapter) {
        adapter.getModel().setBgResIntent(new Intent(this, WebViewActivity.class));
    }

    /**
     * When distinctionActivity() is null, the header's right button opens the overflow drop-down
     * menu; otherwise setupView runs here at once. Either way, the header and content listeners
     * below are then attached.
     */
    private void setUpListener(final SyncPreviewDetailViewAdapter adapter) {
    	if(adapter.distinctionActivity() == null){
    		setupMiddlePopView(adapter);
    	}else{
    		adapter.setupView();
    	}
        // The share button shows a chooser, and ShareNameCardListener acts on the position tapped.
        adapter.getModel().getHeaderView().getRightNextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(SyncPreviewDetailActivity.this);
                builder.setTitle("选择分享方式");
                if(isNFC){
                    builder.setImageListItems(shareTexts,shareImgs, shareNameCardListener);
                }else{
                    builder.setImageListItems(noNfcShareTexts,noNfcSshareImgs, shareNameCardListener);
                }

                Dialog shareDailog=builder.create();
                shareDailog.setCancelable(true);
                shareDailog.show();
            }
        });

        // Opens the edit screen with the contact currently held by the adapter, which may still be
        // null if loading has not finished.
        adapter.getModel().getHeaderView().getRightThreeView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SyncPreviewDetailActivity.this, ContactEditActivity.class);
                intent.putExtra("CONTACT", adapter.getContact());
                startActivity(intent);
            }
        });

        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter.getModel().getCallLogMoreButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter puts the call-log list on the button's tag. The list goes through
                // IntentDataHolder rather than as an extra, and NUMBER is added only when the list
                // is non-empty, taken from its first entry.
                List<Calllog> callLogs = (List) view.getTag();
                Intent intent = new Intent(SyncPreviewDetailActivity.this, CallLogDetailActivity.class);
                IntentDataHolder.putExtra(intent, "CALLLOGS",callLogs);
                if(callLogs!=null && callLogs.size()>0){
                	intent.putExtra("NUMBER",callLogs.get(0).getNumber());
                }
                startActivity(intent);
            }
        });

        adapter.getModel().setOnBookClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped row's tag holds its CallBook; the editor opens with FLAG set to true.
                Object o = view.getTag();
                if (o != null) {
                    CallBook callBook = (CallBook) o;
                    if (callBook != null) {
                        Intent intent = new Intent(SyncPreviewDetailActivity.this, BookEditActivity.class);
                        intent.putExtra("CALLBOOK", callBook);
                        intent.putExtra("FLAG", true);
                        startActivity(intent);
                    }
                }
            }
        });
        adapter.getModel().setOnRecordClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object o = view.getTag();
                if (o != null) {
                    CallBook callLog = (CallBook) o;
                }
            }
        });
       
        // Opens the card detail screen with FROM 10, the same as share option 2, or shows a toast
        // when no contact is loaded.
        adapter.getModel().getFloatWriteNfc().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(tempAdapter.getContact() != null){
                    Intent intent = new Intent(SyncPreviewDetailActivity.this, MyCardDetailActivity.class);
                    intent.putExtra("CONTACT",tempAdapter.getContact());
                    intent.putExtra("FROM",10);
                    startActivity(intent);
                }else{
                    toastTool.showMessage("联系人信息为空！");
                }
            }
        });
    }

    /**
     * Each tap rebuilds the menu from scratch and closes any earlier one, so every item's icon
     * reflects the current state. Items are added as pin, call recording, put on desktop,
     * blacklist and delete; a background thread may add a remove-mark item later.
     */
    private void setupMiddlePopView(final SyncPreviewDetailViewAdapter adapter){
    	adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(middleViewDropdownView !=null){
            		middleViewDropdownView.dismiss();
            	}
            	// A fresh menu resets this flag, so the record-state check run while building the
            	// menu shows no toast; only the record toggle clears it.
            	isFirstShowPopWindow = true;
            	middleViewDropdownView = new MiddleViewDropdownView(SyncPreviewDetailActivity.this, adapter.getModel().getHeaderView().getRightView(), false,false,false);
            	// The icon shows the on state only when a contact is loaded and already marked as
            	// a favorite.
            	favoriteContactView = middleViewDropdownView.appendRightImageChild((adapter.getContact() ==null) || (!adapter.getContact().isFavorite()) ? R.drawable.ic_call_details_black_close:R.drawable.ic_call_details_black_open, "置顶联系人", null);
            	if(favoriteContactView !=null){
            		favoriteContactView.getChild().setOnClickListener(new View.OnClickListener() {
        				@Override
        				public void onClick(View v) {
        					 // setupFavoriteView changes the favorite flag only after its
        					 // background update succeeds. The icon below is set at once by
        					 // inverting the current flag, which shows the expected new state.
        					 setupFavoriteView();
        					 runOnUiThread(new Runnable() {
        	        				@Override
        	        				public void run() {
        	        					favoriteContactView.getImageView().setImageResource((adapter.getContact()!=null  && !adapter.getContact().isFavorite())?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close);
        	        				}
        	 	            	});
        				}
        			});
            	 }
            	 // Starts with the off icon; setupShowMustRecordView replaces it once the saved
            	 // list has been read.
            	 mustRecordView = middleViewDropdownView.appendRightImageChild(R.drawable.ic_call_details_black_close, "通话录音", null);
            	 setupShowMustRecordView();
            	 if(mustRecordView !=null){
            		 mustRecordView.getChild().setOnClickListener(new View.OnClickListener() {
     					@Override
     					public void onClick(View v) {
     						isFirstShowPopWindow = false;
     						// The tap flips the shown state: the contact's numbers are taken out of
     						// the saved record list, and put back in when recording was off.
     						if (adapter.getContact() != null && adapter.getContact().getPhones() != null) {
     							// The list is kept in preferences as a JSON array of strings, and
     							// a missing value parses to null, which becomes an empty list. For
     							// example, with a saved list ["123","456"] and a contact number
     							// "123": when isrecord is true the result is ["456"], and when it
     							// is false the result is ["456","123"]. Removing first keeps the
     							// number from being listed twice.
     							List<String> recordPhones = gson.fromJson(preferenceKeyManager.getInterceptSetting().mustRecordPhone().get(), new TypeToken<List<String>>() {}.getType());
     							if (recordPhones == null) {
     								recordPhones = new ArrayList<String>();
     							}
     							for (Phone phone : adapter.getContact().getPhones()) {
     								recordPhones.remove(phone.getNumber());
     								if (!isrecord) {
     									recordPhones.add(phone.getNumber());
     								}
     							}
     							preferenceKeyManager.getInterceptSetting().mustRecordPhone().set(gson.toJson(recordPhones));
     						}
     						// Reads the saved list again so isrecord, the icon and the toast match
     						// what was just written.
     						setupShowMustRecordView();
     					}
     				});
            	 }
            	 // An icon id of 0 is passed for items that show no on/off state.
            	 middleViewDropdownView.appendRightImageChild(0, "放到桌面", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						setupDialWidghtAction();
						middleViewDropdownView.dismiss();
					}
				});
            	 // Created without a listener; setupShowBlackChildView attaches one after it
            	 // checks the numbers against the blacklist.
            	 blackListView = middleViewDropdownView.appendRightImageChild(0, "加入黑名单", null);
            	 setupShowBlackChildView();
            	 middleViewDropdownView.appendRightImageChild(0, "删除", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						setupDelContactAction(tempAdapter.getContact());
						middleViewDropdownView.dismiss();
					}
				});
            	 middleViewDropdownView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            		 @Override
            		 public void onDismiss() {
            		 }
            	 });
            	 // Mark lookups hit storage, so they run on a plain thread. markNum ends with the
            	 // result for the last number in the array, and the extra item is added only when
            	 // that lookup returns a mark.
            	 new Thread(new Runnable(){
            		@Override  
            		public void run() {
            			MarkNum markNum=null;
            			if(adapter != null && adapter.getContact() != null && 
            					adapter.getContact().getPhoneNumbers() != null && adapter.getContact().getPhoneNumbers().length > 0 ){
            				for(int i=0;i<adapter.getContact().getPhoneNumbers().length;i++){
            					markNum=markNumManager.findMarkByNum(adapter.getContact().getPhoneNumbers()[i], 0L);
            				} 
            			}
            			if (markNum != null) {
            				runOnUiThread(new Runnable(){  
                				@Override  
                				public void run() {
                					// The remove-mark item is appended on the UI thread, possibly
                					// after the menu is already showing. It deletes the mark for
                					// each of the contact's numbers, with the same 0L argument
                					// used in the lookup.
                					middleViewDropdownView.appendChild(0, "取消标记", new View.OnClickListener() {
                						@Override
                						public void onClick(View v) {
                							middleViewDropdownView.dismiss();
                							for(int i=0;i<adapter.getContact().getPhoneNumbers().length;i++){
                    							markNumManager.delMarkByNum(adapter.getContact().getPhoneNumbers()[i], 0L);
                    						} 
                							Toast.makeText(SyncPreviewDetailActivity.this, "取消标记成功!", Toast.LENGTH_SHORT).show();
                						}
                					});
                				}  
                			});  
            			}
            		}  
            	 }).start();
            	 // Shows the menu under the header's right view; the lookup thread above runs on
            	 // its own and may add its item after this.
            	 middleViewDropdownView.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_CALL);
            }
    	});
    }

    /**
     * 创建天翼账号弹出窗
     */
     protected void createLoginAccountDialog(SyncPreviewDetailViewAdapter adapter) {
         // On confirm, clears the saved sync account and sends an ACCOUNT_CHANGED notification
         // before opening the security-code login; cancel only closes the dialog.
         DialogFactory.createMessageDialog(
                 SyncPreviewDetailActivity.this,
                 0,
                 "登录天翼帐号",
                 getResources().getString(R.string.login_account_dialog_message),
                 "立即登录",
                 "取消",
                 new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int whichButton) {
                         dialog.dismiss();
                         preferenceKeyManager.getAccountSettings().syncAccount().set(null);
                         // 账号变更
                         CoreManagerFactory.getInstance().getPimNotifyManager().changed(Notify.Event.ACCOUNT_CHANGED, null);
                         startActivity(new Intent(SyncPreviewDetailActivity.this, SecurityCodeLoginActivity.class));
                     }
                 },
                 new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int whichButton) {
                         dialog.dismiss();

                     }
                 }).show();
     }


    /**
     * Sets up the given progress dialog in progress style: it hides the description, negative
     * button and separator line, resets the first bar to 0, and returns a dialog that neither the
     * back key nor an outside touch can cancel.
     */
    private AlertDialog createProgressBarDialog(ProgressBarDialog progressBarDialog,String msg){
    	progressBarDialog.setStyleType(SyncMetadata.StyleType.PROGRESS);
    	progressBarDialog.getContainer().getDescription().setVisibility(View.GONE);
    	progressBarDialog.getContainer().getButtonNegative().setVisibility(View.GONE);
    	progressBarDialog.getContainer().getIvButtonLayoutLine().setVisibility(View.GONE);
    	progressBarDialog.getContainer().getFirstProgressBar().setProgress(0);
    	AlertDialog dialog=progressBarDialog.getBuilder().create();
    	dialog.setCanceledOnTouchOutside(false);
    	dialog.setCancelable(false);
    	dialog.setMessage(msg);
    	return dialog;
    }


    /**
     * Shares a single contact. prepare puts its id into the list, run asks
     * syncAndroidDeviceManager for a share response, and onComplete waits for the dialog's
     * loadEndListener before dismissing it and acting on the response.
     */
    private void contactShare(final Contact contact) {
        dialog = DialogFactory.createSharedLoadingDialog(SyncPreviewDetailActivity.this, "正在创建通讯录分享，请稍后...");
        dialog.show();
        new Runner<>(new BackgroundJob() {

            SyncResponse<ContactShareProto.ContactShareResponse> contactShareResponse;
            List<Long> contacts = new ArrayList<>();

            @Override
            public void prepare(Runner.Info info) {
                contacts.add(contact.getContactId());
            }

            @Override
            public Object run(Runner.Info info) {
                // The response is kept in a field of the job so the completion listener can read
                // it after run returns.
                contactShareResponse = syncAndroidDeviceManager.getContactShareResponse(contacts,false,contact.getDisplayName(),0);
                return contactShareResponse;
            }

            @Override
            public void onComplete(Runner.Info info, Object result) {
                dialog.update(new SharedProgressBarDialog.SharedProgressBarListener() {
                    @Override
                    public void loadEndListener() {
                        dialog.dismiss();
                        if (contactShareResponse != null && contactShareResponse.getBody() != null) {
                            // A result code of 0 opens the shared-card screen with FROM 13, the
                            // share URL and the contact. Any other code, like a missing response
                            // or body, shows the same network-or-login failure toast.
                            if (contactShareResponse.getBody().getResCode() == 0) {
                                String shareUrl = contactShareResponse.getBody().getShareUrl();
                                Intent intent = new Intent(SyncPreviewDetailActivity.this, MyCardSharedActivty.class);
                                intent.putExtra("FROM", 13);
                                intent.putExtra("url", shareUrl);
                                intent.putExtra("mycard", contact);
                                startActivity(intent);
                            } else {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        toastTool.showMessage("分享失败，请检查您的网络，或重新登录");
                                    }
                                });
                            }
                        } else {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    toastTool.showMessage("分享失败，请检查您的网络，或重新登录");
                                }
                            });
                        }
                    }
                });
            }

        }).execute();
    }


    /**
     * 删除联系人
     *
     * @param contact
     */
    private void setupDelContactAction(final Contact contact) {
        // Asks for confirmation, and only after a confirm deletes the contact by raw contact id.
        // With a network connection, the deletion runs in a Runner job; without one, it runs on
        // the click thread and a toast says the contact could not go to the recycle bin. In both
        // paths, note and recording cleanup, the success toast and finish() run only when the
        // cache manager calls the registered callback.
        if (contact == null) {
            return;
        }
        final List<CallBook> callBookList = tempAdapter.getCallBookList();

        // The check boxes appear only when the contact has call-book entries, and the dialog text
        // adds a hint line only when checkView is set.
        if (callBookList.size() > 0) {
            checkView = LayoutInflater.from(this).inflate(R.layout.contact_del_check_callbook, null, false);
            bookBox = (CheckBox) checkView.findViewById(R.id.check_book);
            recordBox = (CheckBox) checkView.findViewById(R.id.check_record);
        }
        Dialog deleteContactDialog = DialogFactory.createConfirmDialog(this, 0, "是否删除联系人?",
                "您将删除联系人" + contact.getDisplayName() + (checkView == null ? "" : "，如需删除通话录音和便笺请勾选。"), checkView, "确定", "取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialogInterface, int i) {
                        try {
                            // The connection check decides the path: online, the deletion happens
                            // in a background job; offline, it happens right here.
                            if (Connection.checkConnection(SyncPreviewDetailActivity.this)) {
                                contactTrash = new Runner(new BackgroundJob() {
                                    private SyncResponse<ContactClientTrashProto.ContactClientTrashResponse> contactClientTrashResponseSyncResponse;

                                    @Override
                                    public Object run(Runner.Info info) {

                                        tempAdapter.addressBookManager.deleteByRawContactId(contact.getRawContactId());
                                        final List<Contact> contactList = new ArrayList<Contact>();
                                        contactList.add(contact);

                                        return null;
                                    }

                                    @Override
                                    public void prepare(Runner.Info info) {

                                    }

                                    @Override
                                    public void onComplete(Runner.Info info, Object result) {
                                        // The callback is registered only after the background
                                        // deletion has finished, so the cleanup happens after the
                                        // contact is gone.
                                        CoreManagerFactory.getInstance().getCacheManager().setCallBack(new Callback() {
                                            @Override
                                            public void call(Object result) {
                                                // Rules for each call-book entry: with both boxes
                                                // checked, the whole entry is deleted by number.
                                                // With only the notes box checked, the note text is
                                                // cleared and the recording is kept. With only the
                                                // recording box checked, a non-empty note is first
                                                // exported to a file named display name, underscore,
                                                // entry time, and the recording is then deleted.
                                                // With neither checked, nothing changes.
                                                if (checkView != null && bookBox != null && recordBox != null) {
                                                    for (int i = 0; i < callBookList.size(); i++) {
                                                        CallBook book = callBookList.get(i);
                                                        if (bookBox.isChecked() && recordBox.isChecked()) {
                                                            callBookManager.delItemByNum(book.getNumber());
                                                        } else if (bookBox.isChecked() || recordBox.isChecked()) {
                                                            if (bookBox.isChecked()) {
                                                                book.setBookContent("");
                                                            } else {
                                                                if (StringUtils.isNotEmpty(book.getBookContent())) {
                                                                    FileUtils.createBookFile(contact.getDisplayName() + "_" + book.getTime(), book.getBookContent());
                                                                }
                                                            }
                                                            if (recordBox.isChecked()) {
                                                                if (StringUtils.isNotEmpty(book.getRecordFile())) {
                                                                    File file = new File(book.getRecordFile());
                                                                    FileUtils.delFile(file);
                                                                    book.setRecordFile("");
                                                                }
                                                            }
                                                            callBookManager.updateCallBookItem(book);
                                                        }
                                                    }
                                                }
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        toastTool.showLongMessage("删除成功!");
                                                        finish();
                                                    }
                                                });

                                            }
                                        });

                                        // The confirm dialog stays open until the background
                                        // deletion completes.
                                        dialogInterface.dismiss();

                                    }
                                });
                                contactTrash.execute();
                            } else {
                                // The offline path follows the same cleanup rules as the online
                                // callback above.
                                tempAdapter.addressBookManager.deleteByRawContactId(contact.getRawContactId());
                                CoreManagerFactory.getInstance().getCacheManager().setCallBack(new Callback() {
                                    @Override
                                    public void call(Object result) {
                                        if (checkView != null && bookBox != null && recordBox != null) {
                                            for (int i = 0; i < callBookList.size(); i++) {
                                                CallBook book = callBookList.get(i);
                                                if (bookBox.isChecked() && recordBox.isChecked()) {
                                                    callBookManager.delItemByNum(book.getNumber());
                                                } else if (bookBox.isChecked() || recordBox.isChecked()) {
                                                    if (bookBox.isChecked()) {
                                                        book.setBookContent("");
                                                    } else {
                                                        if (StringUtils.isNotEmpty(book.getBookContent())) {
                                                            FileUtils.createBookFile(contact.getDisplayName() + "_" + book.getTime(), book.getBookContent());
                                                        }
                                                    }
                                                    if (recordBox.isChecked()) {
                                                        if (StringUtils.isNotEmpty(book.getRecordFile())) {
                                                            File file = new File(book.getRecordFile());
                                                            FileUtils.delFile(file);
                                                            book.setRecordFile("");
                                                        }
                                                    }
                                                    callBookManager.updateCallBookItem(book);
                                                }
                                            }
                                        }
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                toastTool.showLongMessage("删除成功!");
                                                finish();
                                            }
                                        });
                                    }
                                });
                                dialogInterface.dismiss();
                                toastTool.showMessage("网络链接失败，无法存入到回收站，请检查网络");
                            }
                        } catch (SqliteApplyBatchException e) {
                            // A failed batch delete shows a permissions hint and closes the dialog
                            // on the UI thread.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    toastTool.showMessage("删除失败，请查看权限设置！");
                                    dialogInterface.dismiss();
                                }
                            });

                        }


                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        deleteContactDialog.show();
    }
    /**
     * 加入桌面Widget
     */
    private void setupDialWidghtAction() {
        // Lists the contact's numbers in a dialog; only the third listener, the item click, does
        // anything, and it creates the shortcut for the chosen number. With no numbers, a toast is
        // shown and no dialog opens.
        Contact contact = tempAdapter.getContact();
        if (contact == null) {
            return;
        }
        List<Phone> phoneList = contact.getPhones();
        if (phoneList == null || phoneList.size() == 0) {
            Toast.makeText(SyncPreviewDetailActivity.this, "没有可用的号码!", Toast.LENGTH_SHORT).show();
            return;
        }
        final List<String> phoneTitle = new ArrayList<String>();
        for (int i = 0; i < phoneList.size(); i++) {
            phoneTitle.add(phoneList.get(i).getNumber());
        }
        String[] items = phoneTitle.toArray(new String[phoneTitle.size()]);
        Dialog alertDialog = DialogFactory.createListDialog(SyncPreviewDetailActivity.this, 0, "选择号码", "", "", items,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes phoneTitle, the list that items was built from in the same
                        // order.
                        setupDialWidghtView(phoneTitle.get(which), contact.getDisplayName());
                    }
                });
        alertDialog.show();
    }

    /**
     * Sends the launcher's install-shortcut broadcast. The shortcut's own intent uses a fixed
     * action prefix with the number appended and targets PimLauncherActivity, so each number gets
     * its own action. With duplicate set to true, the same shortcut can be added again.
     */
    private void setupDialWidghtView(String phoneNum, String displayName) {
        Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, displayName);
        intent.putExtra("duplicate", true);
        Intent shortcutIntent = new Intent(
                "com.evlevio.pim.appWidgetUpdate.CONTACT_DETAIL_CALL" + phoneNum);
        shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        shortcutIntent.setComponent(new ComponentName(this,
                PimLauncherActivity.class));
        intent.putExtra("android.intent.extra.shortcut.INTENT", shortcutIntent);
        // Uses the contact's photo, shrunk by BitmapUtils, when the adapter has one; otherwise an
        // app drawable is used as the icon.
        if (tempAdapter.getMediaFile() != null) {
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, BitmapUtils.createShortPhoto(tempAdapter.getMediaFile()));
        } else {
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this,
                    R.drawable.icon_message_center));
        }
        sendBroadcast(intent);
        // The toast appears right after sending, because the broadcast returns no confirmation.
        Toast.makeText(SyncPreviewDetailActivity.this, "已把联系人放到桌面.", Toast.LENGTH_SHORT).show();
    }


    /**
     * 右上角置顶
     */
    private void setupFavoriteView() {
        // Writes the opposite of the current favorite flag in the background. Any exception leaves
        // success false, which leads to the retry-later toast. On success, the toast is chosen
        // from the old flag, and the local flag is then inverted to match what was stored.
        if (tempAdapter != null) {
            new Runner(new BaseBackgroundJob() {
                boolean success = false;

                @Override
                public Object run(Runner.Info info) {
                    try {
                        success=tempAdapter.addressBookManager.updateContactFavorite(tempAdapter.getContact().getRawContactId(),
                                !tempAdapter.getContact().isFavorite());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                public void onComplete(Runner.Info info, Object result) {
                    if(SyncPreviewDetailActivity.this==null){
                    	return;
                    }
                    super.onComplete(info, result);
                    if (success) {
                        if (tempAdapter.getContact() == null) {
                            toastTool.showMessage("应用打盹了，稍后再试");
                        } else {
                            // This local success shadows the job's field and holds the favorite
                            // flag from before the change: true leads to the unpinned toast, false
                            // to the pinned toast.
                            boolean success = tempAdapter.getContact().isFavorite();
                            if (success) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                                toastTool.showMessage("取消置顶成功");
                            } else {
                                toastTool.showMessage("已置顶联系人");
                            }

                            success = !success;
                            tempAdapter.getContact().setFavorite(success);
                        }
                    } else {
                        toastTool.showMessage("应用打盹了，稍后再试");
                    }
                    
                }
            }).execute();
        }
    }

    /**
     * 显示录音视图
     */
    private void setupShowMustRecordView() {
        // The saved JSON is read on the calling thread and parsed in the background. Each number
        // overwrites isrecord, so it ends with the result for the contact's last number: phones
        // [A, B] with a saved list [A] give false. A contact with no numbers leaves isrecord as it
        // was.
        if (tempAdapter == null || tempAdapter.getContact() == null){
            return;
        }
        // The contact is copied into a field so the background task reads the same object even if
        // the adapter changes.
        tempContat = tempAdapter.getContact();
        String response = preferenceKeyManager.getInterceptSetting().mustRecordPhone().get();
        new BaseAsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... params) {
                List<Phone> phoneList = tempContat.getPhones();
                Type type = new TypeToken<List<String>>() {}.getType();
                savePhoneList = gson.fromJson(response,type);
                if(savePhoneList == null){
                    savePhoneList = new ArrayList<String>();
                }
                if(phoneList !=null && phoneList.size() >0){
                    for(Phone phone :phoneList){
                        if(savePhoneList.contains(phone.getNumber())){
                            isrecord = true;
                        }else{
                            isrecord = false;
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // The state toast shows only after a user toggle, because building the menu sets
                // isFirstShowPopWindow to true.
                if (!isFirstShowPopWindow) {
                    if (isrecord) {
                        toastTool.showMessage("开启录音");
                    }else{
                        toastTool.showMessage("关闭录音");
                    }
                }
                // mustRecordView must already exist; setupMiddlePopView creates it before calling
                // this method.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mustRecordView.getImageView().setImageResource(isrecord?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close);
                    }
                });
            }
        }.execute();
    }

    /**
     * 显示加入黑名单视图
     */
     private void setupShowBlackChildView(){
        // A contact counts as blacklisted when any of its numbers has a roll entry of type 1, the
        // type that setupInsertTask writes and setupDelTask removes. Afterwards, the icon, the
        // label and a toggle listener are set on the blacklist item.
        if(tempAdapter == null || tempAdapter.getContact() == null){
            return;
        }
        final Contact contact = tempAdapter.getContact();
        new AsyncTask<Void,Void,Void>(){
            boolean isBlack = false;
            @Override
            protected Void doInBackground(Void... params) {
                List<Phone> phoneList = contact.getPhones();
                if(phoneList.size() >0){
                    for(Phone phone : phoneList){
                        if(rollManager.hasRoll(phone.getNumber(), 1)){
                            isBlack = true;
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if(blackListView != null){
                    blackListView.getImageView().setImageResource(isBlack ? R.drawable.ic_call_details_black_open : R.drawable.ic_call_details_black_close);
                    blackListView.getNameView().setText(isBlack ? "移除黑名单" : "加入黑名单");
                    // The listener keeps the isBlack value from when the menu was built: each
                    // number is then either inserted or deleted, with one toast per number, and
                    // the menu closes.
                    blackListView.getChild().setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
					        List<Phone> phoneList = contact.getPhones();
		                    if(phoneList.size() >0){
		                        for(Phone phone : phoneList){
		                            if(!isBlack){
		                                setupInsertTask(phone.getNumber());
		                                SyncPreviewDetailActivity.this.toastTool.showMessage("已加入黑名单，可在系统设置中查看");
		                            }else{
		                                setupDelTask(phone.getNumber());
		                                SyncPreviewDetailActivity.this.toastTool.showMessage("已取消黑名单");
		                            }
		                        }
		                    }
		                    middleViewDropdownView.dismiss();
						}
					});
                }
            }
        }.execute();
     }

     /**
      * 加入黑名单
      * @param num
      */
     private void setupInsertTask(final String num){
        // A null or empty number is ignored. The roll entry is named after the cached contact for
        // that number, or after the number itself when no contact is cached.
        if(StringUtils.isEmpty(num)){
            return;
        }
        new AsyncTask<Void,Void,Void>(){
            @Override
            protected Void doInBackground(Void... params) {
                Contact contact = cacheManager.getContactByPhone(num);
                Roll item = new Roll();
                item.setType(1);
                item.setName(contact ==null ? num : contact.getDisplayName());
                item.setNumber(num);
                rollManager.insertRoll(item);
                return null;
            }
            @Override
            protected void onPostExecute(Void aVoid) {
            }
        }.execute();
     }

    /**
     * Contact snapshot that setupShowMustRecordView's background task reads.
     */
    Contact tempContat =null;
    private MediaFileManager mediaFileManager=CoreManagerFactory.getInstance().getMediaFileManager();
    /**
     * True while a menu has just been built and no record toggle has happened yet; it suppresses
     * the record-state toast.
     */
    boolean isFirstShowPopWindow = true;

    /**
     * The must-record list as last parsed by setupShowMustRecordView.
     */
    List<String> savePhoneList = null;

     /**
      * 取消黑名单
      * @param num
      */
     private void setupDelTask(final String num){
         // Removes the number's type 1 roll entry in the background. Unlike setupInsertTask, it
         // does not check for an empty number first.
         new AsyncTask<Void,Void,Void>(){
             @Override
             protected Void doInBackground(Void... params) {
                 rollManager.delItemByNum(num, 1);
                 return null;
             }
             @Override
             protected void onPostExecute(Void aVoid) {
             }
         }.execute();
     }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancels any online delete job still held and drops the reference before the screen finishes.
     */
    @Override
    protected void doDestory(SyncPreviewDetailViewAdapter adapter) {
        super.doDestory(adapter);
        if (contactTrash != null) {
            contactTrash.cancel();
            contactTrash = null;
        }
        finish();
    }

    @Override
    public void onTurn() {

    }

    /**
     * A blank number shows the no-number message and returns false; any other value returns true.
     */
    private boolean checkPhoneNumber(String number){
        if(StringUtils.isBlank(number)){
            toastTool.showMessage(getString(R.string.message_none_phone));
            return false;
        }
        return true;
    }

    /**
     * which is the tapped position in the avatar list. Position 0 takes a photo, 1 picks an image,
     * 2 deletes the photo, and 6 opens the card-photo chooser; other positions do nothing. The
     * request codes match the cases in onActivityResult.
     */
    public class MediaSelectListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case 0: {
                    if (!Media.hasCarema(SyncPreviewDetailActivity.this)) {
                        toastTool.showMessage("未检测到摄像头");
                        return;
                    }

                    // The file is made before the camera starts, because the capture writes into
                    // it and the crop step later reads from it.
                    captureImageFile = mediaFileManager.generateCaptureImageFile();
                    Intent intent = IntentFactory.createCaptureImageIntent(
                            SyncPreviewDetailActivity.this, captureImageFile);

                    startActivityForResult(intent, 0);
                    break;
                }
                case 1: {
                    // A target file is made even for gallery picks, because startCropActivity
                    // writes the cropped image into captureImageFile.
                    captureImageFile = mediaFileManager.generateCaptureImageFile();
                    Intent intent = IntentFactory.createPickImageIntent();
                    startActivityForResult(intent, 1);
                    break;
                }

                case 2:
                    // Goes through the static deletePhoto, which reaches the adapter stored in
                    // deleteAdapter.
                    deletePhoto();
                    break;
                case 6: {
                	Intent intent = new Intent();
                	intent.setClass(SyncPreviewDetailActivity.this, ContactCardChooseActivity.class);
                	startActivityForResult(intent, 6);
                	break;
               }

            }
        }
    }

	/**
	 * Crops the given image into captureImageFile under request code 4, so the file must already
	 * be set by the camera or gallery case. Failures are only printed.
	 */
	private void startCropActivity(Uri input) {
		try {
			Uri output = Uri.fromFile(captureImageFile);
			Intent intent = IntentFactory.createCropImageIntent(input, output);
			startActivityForResult(intent, 4);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



    /**
     * Avatar flow: request 0 or 1 leads to a crop (request 4), which loads the cropped file as a
     * bitmap, stores it in mediaFile, saves it through the adapter and deletes the file. Request 6
     * turns a chosen drawable id into a bitmap and saves it. A cancelled result returns early with
     * a toast before any case runs.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;

        // 取消上传头像
        if (resultCode == RESULT_CANCELED) {
            toastTool.showMessage("取消头像设置");
            return;
        }

        switch (requestCode) {
            case 0:
                // -1 is RESULT_OK. Because cancels already returned, the else branch runs only for
                // other result codes and deletes the unused capture file.
                if (resultCode == -1) {
                    Uri source = Uri.fromFile(captureImageFile);
                    startCropActivity(source);
                } else {
                    if (captureImageFile != null && captureImageFile.exists()) {
                        captureImageFile.delete();
                    }
                    toastTool.showMessage("取消拍照设置");
                }
                break;
            case 1:
                if (resultCode == -1 && data != null && null != data.getData()) {
                    startCropActivity(data.getData());
                } else {
                    if (captureImageFile != null && captureImageFile.exists()) {
                        captureImageFile.delete();
                    }
                    toastTool.showMessage("取消图片设置");
                }
                break;
            case 4:
                // Whatever the outcome, the temporary file is deleted after a crop result; if
                // loading fails, bitmap stays null and that value is what gets saved.
                if (resultCode == -1 && captureImageFile != null ) {
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(this
                                .getContentResolver(), Uri.fromFile(captureImageFile));
                        mediaFile = bitmap;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tempAdapter.savePhoto(bitmap);
                } else {
                    toastTool.showMessage("取消头像设置");
                }
                if (captureImageFile != null && captureImageFile.exists()) {
                    captureImageFile.delete();
                }
                break;
            case 6:
        	    if(data !=null) {
        		    Bundle extras = data.getExtras();
        		    if(extras !=null) {
        			   // Bundle.getInt returns 0 when the extra is missing.
        			   Integer resId =  extras.getInt("extra_choose_card_photo");
                      bitmap = BitmapUtils.drawable2Bitmap(getResources().getDrawable(resId));
	        	      mediaFile = bitmap;
                      // The card photo is saved only when the avatar view exists, but mediaFile is
                      // updated either way.
                      if(tempAdapter.getModel().getContactAvatar() != null) {
                	      tempAdapter.savePhoto(bitmap);
                      }
        		    }
        	    }
        }
    }

    /**
     * Fades the header in three bands of scroll offset in dip. Up to 30 dip, the header is
     * transparent, the name fully shown and the title hidden. Up to 200 dip, alpha is scaled
     * linearly. Beyond that, the header is opaque, the name hidden and the title shown. The first
     * band does not reset progress, so doResume reapplies the last middle-band value.
     */
    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
        int dipY = DensityUtil.px2dip(this, y);
        if(dipY <= scrollFreeHeight ){
        	runOnUiThread(new Runnable() {
				@Override
				public void run() {
					tempAdapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(0);
	                tempAdapter.setViewAlpha(tempAdapter.getModel().getContactName(),255);
	                tempAdapter.setViewAlpha(tempAdapter.getModel().getHeaderTitle(),0);
				}
        	});
        }else if(dipY <= 200) {
            // For example, at 100 dip progress is 100/200*255 = 127.5, truncated to 127, and the
            // name alpha is 255-127-30 = 98. At 178 dip progress is 226 and the name alpha is -1,
            // the first value below zero, so the title appears.
            progress = (int) ((new Float(dipY) / new Float(200)) * 255);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tempAdapter.setViewAlpha(tempAdapter.getModel().getContactName(), 255 - progress - sunAlphaNum);
                    if (255 - progress - sunAlphaNum < 0) {
                        tempAdapter.setViewAlpha(tempAdapter.getModel().getHeaderTitle(), 255);
                    } else {
                        tempAdapter.setViewAlpha(tempAdapter.getModel().getHeaderTitle(), 0);
                    }
                    tempAdapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(progress);
                    tempAdapter.getModel().getHeaderView().getLayout().invalidate();
                }
            });
        }else{
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tempAdapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
                    tempAdapter.setViewAlpha(tempAdapter.getModel().getContactName(),0);
                    tempAdapter.setViewAlpha(tempAdapter.getModel().getHeaderTitle(),255);
                }
            });
        }
    }

    /**
     * Static, so it acts on whichever adapter the latest doCreate stored in deleteAdapter.
     */
    public static void deletePhoto() {
        deleteAdapter.DeletePhoto();
    }

    /**
     * Puts the bitmap into the adapter, onto the avatar view and into the view's tag, so each
     * reader sees the same image.
     */
    private void onMedia(Bitmap bitmap){
        tempAdapter.mediaFile=bitmap;
        tempAdapter.getModel().getContactAvatar().setImageBitmap(bitmap);
        tempAdapter.getModel().getContactAvatar().setTag(bitmap);
    }

    /**
     * The adapter that most listeners read; it is set in doCreate before any listener can fire.
     */
    private SyncPreviewDetailViewAdapter tempAdapter;
    private class ShareNameCardListener implements DialogInterface.OnClickListener{

        public ShareNameCardListener(){}

        /**
         * Option 0 opens the QR card screen with FROM 10. Option 1 needs an account: a null from
         * hasAccount() opens the login dialog, and anything else starts contactShare. Option 2
         * opens the card detail screen, or shows a toast when no contact is loaded.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which){
                case 0:
                    Intent intent = new Intent(SyncPreviewDetailActivity.this, QrcodeNameCardActivity.class);
                    intent.putExtra("FROM",10);
                    intent.putExtra("CONTACT", tempAdapter.getContact());
                    startActivity(intent);
                    break;
                case 1:
                    if(accountManager.hasAccount() ==null){
                        createLoginAccountDialog(SyncPreviewDetailViewAdapter);
                    }else{
                        contactShare(SyncPreviewDetailViewAdapter.getContact());
                    }
                    break;
                case 2:
                    if(tempAdapter.getContact() != null){
                        Intent intent1 = new Intent(SyncPreviewDetailActivity.this, MyCardDetailActivity.class);
                        intent1.putExtra("CONTACT",tempAdapter.getContact());
                        intent1.putExtra("FROM",10);
                        startActivity(intent1);
                    }else{
                        toastTool.showMessage("联系人信息为空！");
                    }
                    break;
            }
        }
    }

    
}
