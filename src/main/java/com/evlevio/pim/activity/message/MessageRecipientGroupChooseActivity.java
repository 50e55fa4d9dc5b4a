/*
 * Shows the user's contact groups as a checkable list and turns the chosen groups into either a
 * list of message recipients or a cloud contact share. doCreate wires the header, the row taps and
 * the select-all control, and each doResume rebinds the group cursor. On submit the "groupshare"
 * extra picks the path. The share path counts the selected groups' cached contacts, fetches the
 * share quota in the background, may warn about the limit, then collects contact ids up to the
 * quota, asks for a share name and calls the share service. The message path gathers up to 200
 * contacts in the background and returns them under "CONTACTS"; a tapped row opens the group's
 * member screen, whose result is forwarded the same way.
 */
package com.evlevio.pim.activity.message;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.ShareActivityManager;
import com.evlevio.pim.activity.setting.ContactShareEndActivity;
import com.evlevio.pim.activity.setting.GroupMemberListShareActivity;
import com.evlevio.pim.activity.setting.MyCardSharedActivty;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.utils.ContactUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.message.MessageRecipientGroupChooseViewAdapter;
import com.evlevio.pim.ui.view.ContactGroupItemView;
import com.evlevio.pim.ui.view.SelectionModel;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.dialog.SharedProgressBarDialog;

import dalvavex.proto.message.ContactShareProto;
import dalvavex.proto.message.GetMemberInfoProto;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择短信发送人员群组页面
 */
public class MessageRecipientGroupChooseActivity extends ActivityView<MessageRecipientGroupChooseViewAdapter> {
    private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();
    private MessageRecipientGroupChooseViewAdapter activityAdapter;
    private ImageView selectAllView;
    private ToastTool toastTool;
    private ListView listView;
    /**
     * Drawable id for the checked state. setupItemView copies it from the second entry of the
     * checkbox resource ids; it stays 0 until then.
     */
    private int checkedView;
    /**
     * Built once in setupHeaderView and shown only on the message path; getShareCount uses its own
     * local dialog instead.
     */
    private Dialog loadingDialog;
    /**
     * Taken from the launching intent; it decides whether a tapped group's member screen is
     * started for a result.
     */
    private boolean messageRecipientChoose;
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    
    /**
     * Overwritten for each selected group while the share count is summed, so it keeps only the
     * last group's list.
     */
    private List<Contact> contacts2;
    
    private SearchContactManager searchContactManager = CoreManagerFactory.getInstance().getSearchContactManager();
    
    private Log logger = Log.build(MessageRecipientGroupChooseActivity.class);
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    private ShareActivityManager shareActivityManager = ShareActivityManager.getPimActivitysManagerInstance();
    /**
     * Request code used to match the member screen's result in onActivityResult.
     */
    private static final int REQUEST_CODE_MESSAGE = 88;// 短信

    @Override
    protected MessageRecipientGroupChooseViewAdapter initializeAdapter() {
        MessageRecipientGroupChooseViewAdapter adapter = new MessageRecipientGroupChooseViewAdapter(this, null);
        // The toast helper is created here because the submit handler and the share callbacks call
        // it.
        toastTool = ToastTool.getToast(this);
        return adapter;
    }

    @Override
    protected void doCreate(Bundle bundle, MessageRecipientGroupChooseViewAdapter activityAdapter) {
        activityAdapter.setup();
        activityAdapter.setTheme(new Theme());
        this.activityAdapter = activityAdapter;
        messageRecipientChoose = getIntent().getBooleanExtra("extra_message_recipient_choose", false);
        // setupHeaderView needs the "groupshare" extra now because the submit handler captures it
        // to choose between the share path and the message path.
        setupHeaderView(getIntent().getBooleanExtra("groupshare", false));
        // This runs before setupActionView, so setupItemView has already set checkedView when the
        // selection listener is installed.
        setupGroupListView();
        setupActionView();
    }
    
    @Override
    protected void doResume(MessageRecipientGroupChooseViewAdapter activityAdapter) {
        super.doResume(activityAdapter);
        // The cursor is rebound on every resume, so group names and counts are re-read after
        // returning from a member screen.
        bindGroupList();
        // Sets the header background fully opaque (alpha 255) each time the screen resumes.
        activityAdapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }

    private void setupHeaderView(final boolean groupshare ) {
        String message = "正在处理群组联系人数据，请稍候...";
        loadingDialog = DialogFactory.createLoadingDialog(activityAdapter.getActivity(), message);
        
        activityAdapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        activityAdapter.getModel().getHeaderView().setMiddleView("选择分组");
        activityAdapter.getModel().getSubmit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection model holds row ids, and for this list they are group ids.
                final List<Long> groupIds = activityAdapter.getSelectionModel().getItems();
                // With nothing selected the user gets a toast and neither path runs.
                if (groupIds.size() == 0) {
                    toastTool.showMessage("您未选择任何分组");
                    return;
                }else{
                    toastTool.showMessage("选择群组完成");
                }
                
                if(groupshare){
                	
                	// Sums the cached contacts of every selected group. For example, groups of 30
                	// and 50 give 80, which getShareCount compares with the server quota.
                	int count = 0;
                	for (int i = 0; i < groupIds.size(); i++) {
                    	contacts2= cacheManager.getContactsByGroupId(groupIds.get(i));
                    	count += contacts2.size();
                    }
                	
                	getShareCount(count);
                }else{//短信群组
                	
                	 // Runner calls prepare, then run for the work, then onComplete. UI work in
                	 // these callbacks is posted with runOnUiThread.
                	 new Runner<List<Contact>>(new BackgroundJob<List<Contact>>() {
                       List<Long> contactIds;
                       public SyncResponse<ContactShareProto.ContactShareResponse> contactShareResponse;
                          @Override
                          public void prepare(Runner.Info runnerInfo) {
                              // The loading dialog is shown through runOnUiThread because dialogs
                              // must be touched on the UI thread.
                              runOnUiThread(new Runnable() {
                                  @Override
                                  public void run() {
                                	  if(!groupshare){
                                      loadingDialog.show();
                                	  }
                                  }
                              });
                          }

                          @Override
                          public List<Contact> run(Runner.Info runnerInfo) {
                              android.util.Log.e("########群组创建分享准备数据前", "" + System.currentTimeMillis());
                              List<Contact> contacts = new ArrayList<Contact>();
                              contactIds = new ArrayList<Long>();
                              // Whole groups are added in selection order, and the first group
                              // that would push the total past 200 ends the loop, so later groups
                              // are dropped even if small. Example: groups of 120, 90 and 10
                              // contacts. 120 is kept; 120+90=210 exceeds 200, so the loop breaks
                              // and the result has 120. A first group over 200 gives an empty
                              // list.
                              final int LIMIT = 200;
                              for (long groupId : groupIds) {
                                  List<Contact> groupContacts = cacheManager.getContactsByGroupId(groupId);
                                  if (contacts.size() + groupContacts.size() > LIMIT) {
                                      break;
                                  }

                                  contacts.addAll(groupContacts);

                              }
                              return contacts;
                          }

                          @Override
                          public void onComplete(Runner.Info runnerInfo, final List<Contact> fullContacts) {
                              runOnUiThread(new Runnable() {
                                  @Override
                                  public void run() {
                                      Intent intent = new Intent();
                                      // The list returned by run is an ArrayList, so the
                                      // Serializable cast holds. The caller reads the same
                                      // "CONTACTS" key.
                                      intent.putExtra("CONTACTS", (Serializable) fullContacts);
                                      setResult(RESULT_OK, intent);
                                      loadingDialog.dismiss();
                                      finish();
                                  }
                              });
                          }
                    }).execute();
                }
                
               
            } 	
        });
    }
    
    private void getShareCount(final int count) {
		// This local dialog hides the loadingDialog field inside this method and its callbacks.
		final SharedProgressBarDialog loadingDialog = DialogFactory
				.createSharedLoadingDialog(this, "正在获取分享条数，请稍后...");
		loadingDialog.show();
		new Runner<Object>(new BackgroundJob<Object>() {
			public SyncResponse<GetMemberInfoProto.MemberInfoResponse> memberInfo;
			@Override
			public void prepare(Runner.Info runnerInfo) {

			}

			@Override
			public Object run(Runner.Info runnerInfo) {
				try {
					// A thrown exception is only printed. memberInfo then stays null, so
					// loadEndListener closes the dialog and nothing else happens.
					memberInfo = syncAndroidDeviceManager
							.getMemberInfoResponse();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			public void onComplete(Runner.Info runnerInfo, Object result) {
				
				// The decision is deferred to loadEndListener, which the progress dialog calls
				// through update. The dialog is dismissed there before any follow-up dialog opens.
				loadingDialog.update(new SharedProgressBarDialog.SharedProgressBarListener(){
					@Override
					public void loadEndListener() {
						loadingDialog.dismiss();
						// A missing response, a missing body or a negative share count ends the
						// flow silently.
						if (memberInfo != null
								&& memberInfo.getBody() != null
								&& memberInfo.getBody().getShareCount() >= 0) {
							shareCount = memberInfo.getBody().getShareCount();
							// Only a count strictly above the quota triggers the warning; an equal
							// count goes straight to sharing. Example: 80 contacts against a quota
							// of 50 opens the warning, and "continue" shares the first 50.
							if (count > shareCount) {
								// 超限
								createUltralimitDialog(shareCount);
							} else {

								createContactShare(shareCount);
							}
						}  
					}
				});
				
			}
		}).execute();
	}
    
    /**
     * Holds the last quota read from the server. The methods below take their own shareCount
     * parameter, which hides this field.
     */
    private int shareCount;
    private void createUltralimitDialog(final int shareCount) {
		// "Cancel" only closes the dialog so the user can reselect. "Continue" proceeds with the
		// quota as the cap on contacts.
		DialogFactory
				.createMessageDialog(
						this,
						0,
						"分享人数量超限",
						"您选择分享的联系人数量超出最大限额（"
								+ shareCount
								+ "条/次)，点击“继续”将分享选定的前"
								+ shareCount
								+ "位联系人，点击“取消”可返回重新选择。",
						"取消",
						"继续",
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						},
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								createContactShare(shareCount);
							}
						}).show();
	}
    
	// 创建联系人云分享
	private void createContactShare(int shareCount) {
		// The selection is read again here, so it reflects the list state when the share starts.
		List<Long> groupIds = activityAdapter.getSelectionModel().getItems();
		List<Long> contactList = new ArrayList<Long>();
		for (int i = 0; i < groupIds.size(); i++) {
			Group group = groupManager.getGroupById(groupIds.get(i));
			// An empty search text scoped to the group's id supplies that group's contacts in
			// search order.
			List<SearchContact> searchContacts = searchContactManager.search("",
					group.getGroupId());
			for (int j = 0; j < searchContacts.size(); j++) {
				contactList.add(searchContacts.get(j).getContactId());
				// The inner break stops inside a group once the quota is reached, and the outer
				// check below stops later groups. Example: with a quota of 50 and groups of 30 and
				// 40, all 30 come from the first group and 20 from the second.
				if (contactList.size() >= shareCount) {
					break;
				}
			}
			if (contactList.size() >= shareCount) {
				break;
			}
		}
		// If no contact id was gathered, a toast asks the user to retry and no name dialog opens.
		if(contactList.size() <= 0){
			toastTool.showMessage("未发现联系人，请重试");
			return ;
		}
		// The suggested title comes only from the first selected group's contacts, not from the
		// combined list.
		List<SearchContact> searchContacts = searchContactManager.search("",
				groupManager.getGroupById(groupIds.get(0)).getGroupId());
		StringBuffer title = new StringBuffer();
		title.append(getSharedTitle(searchContacts, shareCount));// 获取总的分享名称
		final List<Long> contactIds = contactList;
		CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(
				this);
		builder.setIcon(0);
		builder.setTitle("输入分享名称");
		builder.setMessage("准备将选中的" + contactIds.size()
				+ "位联系人创建云分享，请输入分享名称：");

		View ipDialView = LayoutInflater.from(this).inflate(
				R.layout.add_text_layout, null, false);
		final EditText ipEditText = (EditText) ipDialView
				.findViewById(R.id.text_add_edit_name);
		((TextView) ipDialView.findViewById(R.id.ip_dial_warm_prompt_text))
				.setVisibility(android.view.View.GONE);
		ipEditText.setSingleLine();
		ipEditText.setInputType(InputType.TYPE_CLASS_TEXT);
		// The generated title becomes the hint, and an empty title gives an empty hint.
		ipEditText.setHint(StringUtils.isEmpty(title.toString()) ? "" : title
				.toString());
		ipEditText.requestFocus();
		builder.setView(ipDialView);
		builder.setPositiveButton("确定",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						// The name dialog is closed before the blocking progress dialog appears
						// for the network call.
						dialogInterface.dismiss();
						final Dialog dialog = DialogFactory
								.createLoadingDialog(
										MessageRecipientGroupChooseActivity.this,
										"正在创建通讯录分享，请稍后...");
						dialog.show();
						new Runner<List<Contact>>(
								new BackgroundJob<List<Contact>>() {
									public void prepare(
											com.evlevio.pim.core.threadpool.model.Runner.Info info) {
									};

									public SyncResponse<ContactShareProto.ContactShareResponse> contactShareResponse;
									public List<Contact> run(
											com.evlevio.pim.core.threadpool.model.Runner.Info info) {
										// If the field is left empty, the hint (the generated
										// title) is sent as the share name. The text is read on
										// the background thread when run executes.
										contactShareResponse = syncAndroidDeviceManager
												.getContactShareResponse(
														contactIds, false,
														TextUtils.isEmpty(ipEditText.getText().toString())?ipEditText.getHint().toString():ipEditText.getText().toString(),
														0);
										return null;
									};

									@Override
									public void onComplete(
											com.evlevio.pim.core.threadpool.model.Runner.Info info,
											List<Contact> result) {

										dialog.dismiss();
										// A null response or body only dismisses the progress
										// dialog, with no message.
										if (contactShareResponse != null
												&& contactShareResponse
														.getBody() != null) {
											if (contactShareResponse.getBody()
													.getResCode() == 0) {// 分享成功
												String url = contactShareResponse
														.getBody().getShareUrl();
												String resMsg = contactShareResponse
														.getBody().getResMsg();
												String shareExtractCode = contactShareResponse
														.getBody()
														.getExtractCode();
												// A single contact opens the card share screen with
												// the URL and that contact, looked up by its id.
												// Otherwise the share end screen gets the URL and
												// extract code, and this activity is registered with
												// the share activity manager.
												if(contactIds.size() == 1){
													Intent intent = new Intent(MessageRecipientGroupChooseActivity.this, MyCardSharedActivty.class);
													intent.putExtra("FROM", 13);
													intent.putExtra("url", url);
													
													Contact ndt = addressBookManager.getContactByRawId(contactIds.get(0), false);
													
													intent.putExtra("mycard", ndt);
													startActivity(intent);
												}else{
													Intent intent = new Intent(MessageRecipientGroupChooseActivity.this, ContactShareEndActivity.class);
													intent.putExtra("shareURL", url);
													intent.putExtra("shareExtractCode",shareExtractCode);
													startActivity(intent);
													shareActivityManager.pushOneActivity(
															MessageRecipientGroupChooseActivity.this);
												}
											}else{
												// Any non-zero result code counts as a failure and
												// shows a long toast.
												toastTool.showLongMessage("分享失败，请稍后重试");
											}
										}

									};
								}).execute();

					}
				});
		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		Dialog ipdialog = builder.create();
		ipdialog.show();
	}

    /**
     * Builds the suggested share name from the first group's contacts. One contact "A" gives "A".
     * Two contacts A, B give "A、B 2人" (with a space). Five contacts with a quota of 3 give
     * "A、B等3人". An empty list gives "".
     */
    private String getSharedTitle(List<SearchContact> searchContacts,int shareCount) {
		StringBuffer title = new StringBuffer();
		if (searchContacts.size() == 1) { // 一个联系人，显示联系人名称
			title.append(searchContacts.get(0).getName());
		} else if (searchContacts.size() > 1) { // 多个联系人，显示前两个和总数
			for (int i = 0; i < 2; i++) {
				if (i == 0) { // 第一个联系人
					title.append(searchContacts.get(i).getName());
				} else if (i == 1) { // 第二个联系人
					title.append("、").append(searchContacts.get(i).getName());
					if (searchContacts.size() > 2) {
						title.append("等");
					} else {
						title.append(" ");
					}
					// The number shown is the contact count, capped at the quota passed in.
					if(searchContacts.size() > shareCount){
						title.append(shareCount).append("人");
					}else{
						title.append(searchContacts.size()).append("人");
					}
					
					// Only the first two names are used, so the loop stops after the second one.
					break;
				}

			}
		}
		return title.toString();
	}
    
    private void setupGroupListView() {
        listView = activityAdapter.getModel().getGroupList();
        // The anonymous adapter reads the row id from the Group stored in the row view's tag, and
        // the checkbox from the row's ContactGroupItemView.
        setupItemView(new CheckboxViewArguments.Adapter() {

            @Override
            public Long getRowId(View view) {
                return ((Group) view.getTag()).getGroupId();
            }

            @Override
            public ImageView getCheckbox(View view) { 
                try {
                    return ((ContactGroupItemView) view).getCheckImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

        });
    }

    private void bindGroupList() {
        // The adapter supplies the value passed to findAllGroups, and the resulting cursor feeds
        // the list.
        Cursor cursor = groupManager.findAllGroups(activityAdapter.getGroupContacts());
        activityAdapter.listViewDatabind(cursor);
    }

    protected void setupChooseView(final TextView buttonSubmit, final String buttonText) {
        
        selectAllView.setVisibility(View.VISIBLE);
        selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all is ignored while the list has no rows.
                if (activityAdapter.getRowIds().size() > 0) {
                    activityAdapter.getSelectionModel().toggleSelectAll(activityAdapter.getRowIds());
                }
            }
        });
        // The selection is cleared before the listener is attached, so each setup starts with
        // nothing selected.
        activityAdapter.getSelectionModel().clear();
        activityAdapter.getSelectionModel().setSelectionChangedListener(new SelectionModel.SelectionAdapter() {

            @Override
            public void onSelectionChanged() {
                // After each change the select-all image and state follow whether every row id is
                // selected. The submit label shows the count, for example "确定(3)" for three
                // groups.
                boolean selectAll = activityAdapter.getSelectionModel().isSelectAll(activityAdapter.getRowIds());
                setSelectAllViewState(selectAll);
                activityAdapter.getSelectionModel().setSelectAllState(selectAll);
                if(activityAdapter.getSelectionModel().count()>0){
                    buttonSubmit.setText(buttonText+"("+activityAdapter.getSelectionModel().count()+")");
                }else{
                    buttonSubmit.setText(buttonText);
                }
            }

            @Override
            public void onSelectAll() {
                // Checkbox views are held through soft references, so cleared entries are skipped.
                for (SoftReference<ImageView> srcCheckBoxImageView : activityAdapter.getCheckBoxes()) {
                    if (srcCheckBoxImageView.get() != null) {
                        srcCheckBoxImageView.get().setBackgroundResource(checkedView);
                    }
                }
                setSelectAllViewState(true);
                if(activityAdapter.getSelectionModel().count()>0){
                    buttonSubmit.setText(buttonText+"("+activityAdapter.getSelectionModel().count()+")");
                }else{
                    buttonSubmit.setText(buttonText);
                }
            }

            @Override
            public void onUnSelectAll() {
                for (SoftReference<ImageView> srcCheckBoxImageView : activityAdapter.getCheckBoxes()) {
                    if (srcCheckBoxImageView.get() != null) {
                        srcCheckBoxImageView.get().setBackgroundResource(R.drawable.ic_checkbox_unchecked);
                    }
                }
                // Unselect-all resets every live checkbox and returns the submit label to its
                // plain text.
                setSelectAllViewState(false);
                buttonSubmit.setText(buttonText);
            }
        });
    }

    protected void setupItemView(final CheckboxViewArguments arguments) {
        // Index 0 is the unchecked drawable and index 1 the checked one.
        checkedView = arguments.getCheckResourceIds()[1];
        // Without a list view, no row tap handler is installed.
        if (listView != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                	// The list's row id is used directly as the group id for the lookup.
                	Group group = groupManager.getGroupById(rowId);
                	
                	Intent intent = new Intent(MessageRecipientGroupChooseActivity.this, GroupMemberListShareActivity.class);
                    intent.putExtra("extra_add_groupname", ContactUtils.getGroupNameTranslate(group.getName()));
                    intent.putExtra("extra_group_members_count", group.getCountOfMembers());
                    intent.putExtra("extra_add_groupid",group.getGroupId());
                    intent.putExtra("extra_delete_contact",true);
                    intent.putExtra("extra_message_recipient_choose",messageRecipientChoose);
                    // Only in recipient-choose mode is a result expected back, under
                    // REQUEST_CODE_MESSAGE.
                    if (messageRecipientChoose) {
                        startActivityForResult(intent, REQUEST_CODE_MESSAGE);
                    }else{
                		startActivity(intent);
                    }
                }
            });
        }
    }

    private void setupActionView() {
        selectAllView = activityAdapter.getModel().getCheckAllImage();
        setupChooseView(activityAdapter.getModel().getSubmit(), "确定");
    }

    protected void setSelectAllViewState(boolean selectAll) {
        // Returns early because selectAllView is only assigned in setupActionView.
        if (selectAllView == null) {
            return;
        }
        if (selectAll) {
            selectAllView.setImageResource(checkedView);
        } else {
            selectAllView.setImageResource(R.drawable.ic_checkbox_unchecked);
        }
    }

    /**
     * Describes how the checkbox in a row view is found, how its row id is found, and which
     * drawables mark the two states.
     */
    protected interface CheckboxViewArguments {
        int[] getCheckResourceIds();

        ImageView getCheckbox(View view);

        Long getRowId(View view);

        /**
         * Default implementation: it supplies the unchecked and checked drawables and returns null
         * for the row id and the checkbox, so callers override what they need.
         */
        static class Adapter implements CheckboxViewArguments {

            @Override
            public int[] getCheckResourceIds() {
                return new int[] { 
                        R.drawable.ic_checkbox_unchecked, 
                        R.drawable.ic_checkbox_checked };
            }

            @Override
            public Long getRowId(View view) {
                return null;
            }

            @Override
            public ImageView getCheckbox(View view) {
                return null;
            }
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for REQUEST_CODE_MESSAGE is handled. With no extras the screen stays
        // open.
        if (requestCode == REQUEST_CODE_MESSAGE && resultCode == RESULT_OK) {
            if(data.getExtras()!=null){
                List<Contact> contacts=(List<Contact>)data.getExtras().getSerializable("CONTACTS");
                
                // The member screen's contacts are passed on unchanged under the same "CONTACTS"
                // key, so the caller gets the same format from either pick path.
                Intent intent = new Intent();
                intent.putExtra("CONTACTS", (Serializable) contacts);
                setResult(RESULT_OK, intent);
                finish();
            }
          }
    }
    
}
