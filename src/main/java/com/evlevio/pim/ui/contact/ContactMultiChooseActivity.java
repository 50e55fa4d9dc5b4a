/*
 * Lets the user pick contacts from the shared contact list and run one action on them, chosen from
 * boolean intent extras: send SMS or email, delete, send vCards, add or remove favourites, add to
 * or remove from a group, or return a chosen contact or phone list to the caller. doOnCreate
 * builds an ActionFactory, whose constructor stores the extras in buddle and whose initialize sets
 * the action title, its closure, the contact filter and the single-choose fields before
 * super.doOnCreate runs. In multi-choose mode the submit button runs the closure over
 * selectionModel's items, and in single-choose mode one row tap ends the activity. Most closures
 * do their work in a progress dialog's onShow and report in onDismiss. Deletion runs in an
 * AsyncTask that shares the cancelled flag, a wake lock and a lock object with its cancel dialog.
 */
package com.evlevio.pim.ui.contact;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.R;
import com.evlevio.pim.ndk.model.ContactCache;
import com.evlevio.pim.ui.BaseMultiChooseActivity;
import com.evlevio.pim.ui.BasePimActivity;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.ContactListItem;
import com.evlevio.pim.ui.view.TextButton;
import com.evlevio.pim.utils.IntentFactory;
import com.britero.cache.model.ContactCacheItem;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.model.ContactFilter;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.synclib.proto.CancelListener;
import com.britero.synclib.proto.ProgressListener;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.utils.ArrayUtils;
import com.galdador.foundation.ui.DialogFactory;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 含各种类型的联系人多选（包括删除、PB发消息、PB发Email、多选加入群组、收藏联系人，取消收藏等）
 *
 * */
public class ContactMultiChooseActivity extends ContactListActivityNew {
    /**
     * The action built from the intent extras. Its title labels the submit button, and its closure
     * runs when the button is pressed with a non-empty selection.
     */
    private ActionFactory.ActionItem actionItem;

    /**
     * Title an ActionItem keeps when no create method sets one, as in the multi_choose mode.
     */
    public static final String DEFAULT_ACTION_TEXT =  "确定";
    /**
     * Compared with the action title in doOnCreate to pick the delete-style checked drawable; it
     * equals the title createDeleteAction sets.
     */
    public static final String DELETE_ACTION_TEXT =   "删除";

    /**
     * Created in setupActionView, which runs only in multi-choose mode, so it stays null in
     * single-choose mode; the group listener checks for that.
     */
    private TextButton buttonSubmit;
    /**
     * Set by ActionFactory.initialize when the single_choose extra is true. doOnCreate uses it to
     * choose between checkbox rows and a tap-to-finish handler.
     */
    private boolean singleChooseMode;
	/**
	 * Number from the extra_contactphone_number extra. While it is set, a row tap opens the
	 * contact editor to add this number instead of returning a result.
	 */
	private String addPhoneNumber; 
	/**
	 * Shared by the UI code and the delete task. The cancel button and onDestroy set it, the
	 * progress listener stops updating while it is true, and cancelListener reports it to
	 * batchDeleteContacts. It is reset to false each time a delete is started.
	 */
	private boolean cancelled  = false;
	/**
	 * Waiting dialog shown while a delete is being cancelled; the task's onCancelled dismisses it.
	 */
	private AlertDialog cancelDialog;
	/**
	 * Created only in delete mode, acquired in deleteContactsTask and released in onPostExecute or
	 * onCancelled.
	 */
	private PowerManager.WakeLock wakeLock;
	private AsyncTask deleteContactAsyncTask;
	/**
	 * Horizontal progress dialog of the delete task. It is built in the task constructor and
	 * dismissed when the task ends or the activity is destroyed.
	 */
	private ProgressDialog dialog;
	/**
	 * Setting value read before initialize can change it and written back in onDestroy, so the
	 * switch made for Samsung ICE group members does not outlast this screen.
	 */
	private boolean displayNoNumber = false; //控制暂时修改联系人设置
	private PowerManager powerManager; //电源锁
	/**
	 * Most recent progress dialog opened by an action. While it is showing, the cancel button does
	 * nothing.
	 */
	private AlertDialog selectDialog;
	
	/**
	 * Intent extras, stored by the ActionFactory constructor and read later by the marker
	 * listener.
	 */
	private Bundle buddle;
	
	Handler handler = new Handler();

    @Override
    protected boolean isContactChoose() {
        return true;
    }

    @Override
    protected boolean isHintExitDialog() {
        return false;
    }

    @Override
    protected boolean showGroupView() {
        return true;
    }

    @Override
    protected BasePimActivity.GestureListener supportGesture() {
        return null;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        // The factory is created and initialized before super.doOnCreate, so contactFilter,
        // chooseGroupId, selectedGroupId and the single-choose fields are already assigned when
        // the base setup runs.
        ActionFactory actionFactory = new ActionFactory();
        displayNoNumber = preferenceKeyManager.getContactSettings().displayNoNumberContacts().get();
        actionFactory.initialize();
        actionItem = actionFactory.getActionItem();
        
        super.doOnCreate(savedInstanceState);
        headerView.getRightView().setVisibility(View.INVISIBLE);
        headerView.setMiddleView("选择联系人");

        if(!singleChooseMode){           //默认 普通的多选模式
            // Example: the delete action's title "删除" equals DELETE_ACTION_TEXT, so checked rows
            // show ic_checkbox_checked3; every other action uses ic_checkbox_checked2.
            checkedViewId = StringUtils.equals(actionItem.title, DELETE_ACTION_TEXT) ?R.drawable.ic_checkbox_checked3:R.drawable.ic_checkbox_checked2;
            setupItemView();
            setupActionView();
            setupChooseView(buttonSubmit, actionItem.title);
        }else{                         //SingleChooseMode 单选模式
            createSingleContact();
        }
        
        listViewSet();
    }
    
    /**
     * Registers a long-click listener that returns false for every press, so long presses are
     * reported as not handled.
     */
    private void listViewSet() {
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				return false;
			}
		});
	}

    @Override
    protected void onResume() {
		super.onResume();
		// The listener is replaced on each resume. After a group is picked, it clears the
		// selection and the select-all state and rewrites the submit label with the new count, for
		// example "删除(0)".
		groupSelectListener = new GroupSelectListener() {
			
			@Override
			public void selectAfter() {			
			    selectionModel.clear();
				selectionModel.setSelectAllState(false);
				setSelectAllViewState(false);
				
				if(buttonSubmit != null){
				    String actionItemStr = actionItem.title + "(" + selectionModel.count() + ")";
				    buttonSubmit.setText(actionItemStr);
				}				
			}
		};
	}

	private void setupItemView() {
        // Connects checkbox drawing to the list. Index 0 of the resource array is the unchecked
        // drawable and index 1 the checked one chosen in doOnCreate. Each row's id comes from the
        // ContactCache stored as the row view's tag.
        setupItemViewContactList(new BaseMultiChooseActivity.CheckboxViewArguments() {
            @Override
            public int[] getCheckResourceIds() {
                return new int[]{R.drawable.ic_checkbox_unchecked2, checkedViewId};
            }

            @Override
            public ImageView getCheckbox(View itemView) {
                return ((ContactListItem) itemView).getLeftCheckBox();
            }

			@Override
			public Long getRowId(View rowView) {
				ContactCache cache = (ContactCache) (rowView.getTag());
				return cache.getId();
			}
        }, listView);
    }


    /**
     * Sets the label to the title with a zero count, e.g. "发送信息(0)". refresh also calls it after a
     * delete.
     */
    private void initSubmitButton() {
        //submitButton显示已经选择项目的数目
        String actionItemStr = actionItem.title + "(0)";
        buttonSubmit.setText(actionItemStr);
    }

    /**
     * Builds the bottom bar from a cancel button and the submit button. They are appended in
     * opposite orders depending on Device.isAndroidSdk16, so only that branch puts cancel first.
     */
    @Override
    protected void setupActionView() {
        ActionView actionView = (ActionView) findViewById(R.id.layout_action);
        buttonSubmit = new TextButton(this, actionItem.title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	hideKeyBoard(searchText);
                // An empty selection only shows a toast, so no closure ever runs with zero items.
                if (selectionModel.getItems().size() == 0) {
                    Toast.makeText(ContactMultiChooseActivity.this, R.string.message_none_contacts, Toast.LENGTH_SHORT).show();
                    return;
                }
                // None of the closures built here reads its argument, so null is passed.
                actionItem.closure.execute(null);
            }
        });
        initSubmitButton();
        if (Device.isAndroidSdk16()) {
            actionView.appendChild(new TextButton(this, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	// While an action's progress dialog is showing, cancel is ignored so the
                	// activity is not finished during the operation.
                	if(selectDialog != null && selectDialog.isShowing())
                		return ;
                	
                    hideKeyBoard(searchText);
                    finish();
                }
            })).appendChild(buttonSubmit);
        } else {
            actionView.appendChild(buttonSubmit).appendChild(new TextButton(this, "取消", new View.OnClickListener() {
            	
                @Override
                public void onClick(View v) {
                	if(selectDialog != null && selectDialog.isShowing())
                		return ;
                	
                    hideKeyBoard(searchText);
                    finish();
                }
            }));
        }
        actionView.setVisibility(View.VISIBLE);
    }
    
    
    /**
     * 
     * 功能描述：点击联系人　有待添加号码时跳转到联系人编辑页面，否则返回联系人信息到调用的 activity
     */
 	private void createSingleContact() {
 		// Single-choose mode uses a tap handler instead of checkboxes, and the activity finishes
 		// after one choice.
 		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            	// A tap on the last row of the list is ignored and does not finish the activity.
            	if(position == listView.getCount()-1)
            		return ;
            	
                ContactCache cacheItem = (ContactCache)view.getTag();
                ArrayList<String> phones = new ArrayList<String>();

                // Empty numbers are dropped. For example, numbers "123" and "" give a list holding
                // only "123".
                for (String phoneNumber : cacheItem.getNumbers()) {
                	if(StringUtils.isNotEmpty(phoneNumber)){
                		phones.add(phoneNumber);
                	}
                }
     
                // With a number to add, the editor opens for the tapped raw contact with that
                // number, and addPhoneNumber is cleared. No result is set in this branch before
                // finish.
                if (StringUtils.isNotEmpty(addPhoneNumber)) {
                    Intent intent = new Intent(getContext(), ContactEditActivity.class);
                    intent.putExtra("extra_rawcontactid", cacheItem.getId());
                    intent.putExtra("extra_contactphone_number", addPhoneNumber);
                    startActivity(intent);
                    addPhoneNumber = null;                    
                } else {                   	
                    // Returns the raw contact id, contact id, name and non-empty numbers of the
                    // tapped contact to the caller.
                    Intent intent = new Intent();              
                    intent.putExtra("extra_rawcontactid", cacheItem.getId());
                    intent.putExtra("extra_contactid", cacheItem.getContactId());
                    intent.putExtra("extra_contact_name", cacheItem.getName());
                    intent.putStringArrayListExtra("extra_contact_phone_list", phones);
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
            }
        });
    }
     
 	
 	@Override
 	public boolean onKeyDown(int keyCode, KeyEvent event) {
 		// Menu key presses are consumed here and never reach the base class.
 		if(keyCode == KeyEvent.KEYCODE_MENU)
 			return true;
 		return super.onKeyDown(keyCode, event);
 	}
 	
 	@Override
	protected ContactConfigure getContactConfigure() {
		// Configures the shared list for choosing: checkMarkerSelectEnable is always false, and
		// each row's checkbox is drawn from the selection model.
		return new ContactConfigure() {
			
			@Override
			public MarkerListener getMarkerListener() {
				return new MarkerListener() {
					
					@Override
					public boolean checkMarkerSelectEnable() {
						return false;
					}

					@Override
					public boolean checkAddAllMarker() {
						// The add-all marker is offered in every mode except removing group
						// members.
						return !buddle.getBoolean("extra_remove_groupmembers");
					}

					@Override
					public boolean checkAddGroupMarker(long groupId) {
						// Example: when adding members to group 7, the tag is 7, so group 7 gives
						// false and other groups give true. When removing from group 7, only group
						// 7 gives true. In any other mode the result is true. The Long is unboxed
						// against the long, so the ids compare by value.
						boolean isShowSelected = true;
						if(buddle.getBoolean("extra_add_groupmembers")){
					            if(Long.valueOf(actionItem.tag.toString())== groupId){
					            	isShowSelected = false;
					            }else{
					            	isShowSelected = true;
					            }						
						}else if(buddle.getBoolean("extra_remove_groupmembers")){
							if(!(Long.valueOf(actionItem.tag.toString())== groupId)){
				            	isShowSelected = false;
					        }else{
					           	isShowSelected = true;
					        }
						}
						return isShowSelected;
					}
				};
			}
			
			@Override
			public void onBindListItem(ContactListItem listItem, long id) {
				// Picks the drawable by whether the row id is selected, using the same pair as
				// setupItemView.
				int backgroundResId = selectionModel.contains(Long
						.valueOf(id)) ? checkedViewId
						: R.drawable.ic_checkbox_unchecked2;

				listItem.getLeftCheckBox().setBackgroundResource(
						backgroundResId);
			}
			
			@Override
			public void onPopulateCursor(Cursor cursor) {
				// After each cursor load, the select-all control is set from
				// selectionModel.isSelectAll over the loaded rowIds.
				setSelectAllViewState(selectionModel.isSelectAll(rowIds));
			}
			
			@Override
			public void onBindNewView(ContactListItem listItem) {
				// Checkboxes are shown and tracked only when checkBoxes exists. Soft references
				// let the garbage collector reclaim row views this list still points to.
				if (checkBoxes != null) {
					ImageView leftCheckBoxView = listItem.getLeftCheckBox();
					leftCheckBoxView.setVisibility(View.VISIBLE);
					checkBoxes.add(new SoftReference<ImageView>(leftCheckBoxView));
				}
				
			}
		};
	}
 	
 	@Override
 	protected void onDestroy() {
 		super.onDestroy();
 		// Writes back the setting value captured in doOnCreate.
 		preferenceKeyManager.getContactSettings().displayNoNumberContacts().set(displayNoNumber);
 		// If the activity is destroyed during a delete, it raises the flag that cancelListener
 		// reports and cancels the task, so onCancelled refreshes and releases the wake lock.
 		if (deleteContactAsyncTask != null && deleteContactAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
 			cancelled  = true;
 			try {
				// Errors from dismissing are printed and ignored so the task is still cancelled.
				dialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
 			deleteContactAsyncTask.cancel(true);
 			finish();
 		}
 	}
 	
    /**
     * Builds the single action for this screen. The constructor stores the extras, and initialize
     * fills in the title, closure and filter for the first flag that is true.
     */
    class ActionFactory {

        private ActionItem actionItem;
        private Context context;
        
        public ActionItem getActionItem() {
            return actionItem;
        }

        ActionFactory() {
          // Assigned here, during doOnCreate, so buddle is set before the marker listener or
          // initialize reads it.
          buddle =  getIntent().getExtras();
          actionItem = new ActionItem();          
          context = ContactMultiChooseActivity.this;
         
        }

        public void initialize() {
            // Flags are tested in a fixed order, and only the first true one counts. For example,
            // extras with both extra_send_message and extra_delete_contact build only the
            // send-message action. If no flag is true, the title stays "确定" and the closure stays
            // null.
            if (buddle.getBoolean("extra_send_message")) {			//短信群发			
                createSendMessageAction();
            } else if (buddle.getBoolean("extra_send_email")) {		//发送邮件群发
                createSendEmailAction();
            } else if (buddle.getBoolean("extra_delete_contact")) {	//删除联系人

            	createDeleteAction();
                // Deletion lists contacts of all types from the local account only.
                contactFilter = new ContactFilter(ContactFilter.Type.ALL);
                contactFilter.setLocalAccount(true);
                
            } else if (buddle.getBoolean("extra_send_vcard")) {		//发送名片
                createSendVcardAction();          
            } else if (buddle.getBoolean("extra_remove_favorite")) {//取消收藏联系人
                removeFavoriteContacts();
                // Removing favourites lists only local favourite contacts, while adding favourites
                // below uses setRemoveFavorite on the filter instead.
                contactFilter = new ContactFilter(ContactFilter.Type.ALL);
                contactFilter.setFavorite(true);
                contactFilter.setLocalAccount(true);
            } else if (buddle.getBoolean("extra_choose_favorite")) {//联系人加入收藏
                createFavoriteAction();
                contactFilter = new ContactFilter(ContactFilter.Type.ALL);
                contactFilter.setRemoveFavorite(true);
                contactFilter.setLocalAccount(true);
            } else if (buddle.getBoolean("extra_add_groupmembers")) {//多选列表，添加联系人

                // For Samsung ICE group members, the show-contacts-without-numbers setting is
                // turned on. onDestroy writes back the value saved before this.
                if(Device.isSamsung()&&buddle.getBoolean("extra_add_ice_groupmembers")){
                	preferenceKeyManager.getContactSettings().displayNoNumberContacts().set(true);
                	
                }
                createAddGroupMembersAction();
                contactFilter = new ContactFilter(ContactFilter.Type.NOT_IN);
                contactFilter.setLocalAccount(true);
                // The group id is kept in actionItem.tag as a Long and read back through toString.
                // The NOT_IN filter lists contacts outside that group.
                contactFilter.setExclusiveGroupId(Long.valueOf(actionItem.tag.toString()));
                chooseGroupId = Long.valueOf(actionItem.tag.toString());
            } else if (buddle.getBoolean("extra_remove_groupmembers")) {   //多选列表 移除群组联系人
                createRemoveGroupMembersAction();
                // The IN filter lists only the group's current members.
                contactFilter = new ContactFilter(ContactFilter.Type.IN);
                contactFilter.setLocalAccount(true);
                contactFilter.setGroupId(Long.valueOf(actionItem.tag.toString()));
            } else if (buddle.getBoolean("single_choose")&& StringUtils.isNotEmpty(buddle.getString("extra_contactphone_number"))) { //单选，选中后把号码添加到联系人
                singleChooseMode = true;
                addPhoneNumber = buddle.getString("extra_contactphone_number");
            } else if(buddle.getBoolean("single_choose")){                 // 单选，返回选中的联系人
            	singleChooseMode = true;
            } else if (buddle.getBoolean("multi_choose")) {   //多选选择联系人, multi choose contacts (contact phone list)
                createMultiChooseContact();
            }
        }

		private void createFavoriteAction() {
			actionItem.title = "收藏";
			actionItem.closure = new Closure() {
			    @Override
			    public void execute(Object object) {
			    	
			    	// Marks the selected contacts as favourites in onShow, then shows a toast and
			    	// finishes in onDismiss.
			    	selectDialog = DialogFactory.createProgressDialog(context,R.string.message_dealwork, new DialogFactory.ProgressDialogCallback.Adapter() {
			    	    @Override
			    	    public void onShow(ProgressDialog dialog) {
		    	            addressBookManager.updateContactFavorite(
		    	                    selectionModel.getItems(), true);
			    	    }
                        @Override
                        public void onDismiss(ProgressDialog dialog) {
                        	Toast.makeText(context, "收藏成功！", Toast.LENGTH_SHORT).show();
                        	finish();
                        }
                     });
			    	selectDialog.show();
			    }
			};
		}

		private void removeFavoriteContacts() {
			actionItem.title = "取消收藏";
			actionItem.closure = new Closure() {
			    @Override
			    public void execute(Object object) {
			    			    	
			        // Same flow as adding favourites, with a confirmation first and the favourite
			        // value set to false.
			        DialogFactory.createConfirmDialog(context, R.string.message_remove_favorite_confirm, new DialogInterface.OnClickListener() {
	                    @Override
	                    public void onClick(DialogInterface dialog, int which) {
	                    	                    	    
	                    	    selectDialog = DialogFactory.createProgressDialog(context,R.string.message_dealwork, new DialogFactory.ProgressDialogCallback.Adapter() {
                                @Override
                                public void onShow(ProgressDialog dialog) {
	                                    addressBookManager.updateContactFavorite(
	                                            selectionModel.getItems(), false);
                                }
                                @Override
                                public void onDismiss(ProgressDialog dialog) {
                                	Toast.makeText(context, "操作成功！", Toast.LENGTH_SHORT).show();
                                	finish();
                                }
                             });
	                    	    selectDialog.show();
	                    }
	                }).show();
			    }
			};
		}

        private void createMultiChooseContact() {          
            actionItem.closure = new Closure() {

                @Override
                public void execute(Object object) {
                	
                	final ArrayList<String> displayNames = new ArrayList<String>();
                	final ArrayList<String> numbers = new ArrayList<String>();
                    
                	// More than 200 selections are refused with a toast; exactly 200 is allowed.
                	if (selectionModel.getItems().size()>200) {
                        Toast.makeText(context, getString(R.string.contact_send_message_number_MAX), Toast.LENGTH_SHORT).show();
                    }else{          
                    	
                    	selectDialog = DialogFactory.createProgressDialog(context, getString(R.string.message_compute_contact), new DialogFactory.ProgressDialogCallback() {
							@Override
							public void onShow(ProgressDialog dialog) {
								 // Keeps only contacts with a non-blank preferred number and adds
								 // name and number together, so both lists stay parallel. For
								 // example, three selected contacts, one without a number, give
								 // two entries in each list.
								 for (Long key : selectionModel.getItems()) {
		                               
			                          ContactCacheItem cacheItem = localCacheManager.getContactCacheItem(key); 
			                          if(StringUtils.isNotBlank( cacheItem.getPreferPhoneNumber())){
			                        	  displayNames.add(cacheItem.getDisplayName());
			                        	  numbers.add(cacheItem.getPreferPhoneNumber());
			                          }
		                         }
							}
							@Override
							public void onDismiss(ProgressDialog dialog) {
								 // With no numbers, the toast shows and the activity stays open so
								 // the user can choose again.
								 if (numbers.size()>0) {
			                            Intent intent = new Intent();
			                            intent.putStringArrayListExtra("extra_contact_displayname_list", displayNames);
			                            intent.putStringArrayListExtra("extra_contact_phone_list", numbers);
			                            setResult(Activity.RESULT_OK, intent);
			                            finish();
			                        } else {
			                            Toast.makeText(context, "无号码联系人", Toast.LENGTH_SHORT).show();
			                        }						
							}
							@Override
							public void onCancel(ProgressDialog dialog) {}
							@Override
							public void onException(ProgressDialog dialog,Exception e) {}
						});
                    	selectDialog.show();
                   } 
            
                }
            };
        }
        
        private void createRemoveGroupMembersAction() {
            // The group id comes from extra_add_groupid; Bundle.getLong gives 0 if the key is
            // absent.
            final long groupId = buddle.getLong("extra_add_groupid");
            selectedGroupId = groupId;
            actionItem.title = "移出成员";
            actionItem.tag = groupId;
            actionItem.closure = new Closure() {

                @Override
                public void execute(Object object) {                 
             	    // Asks for confirmation, removes the selected ids from the group in onShow,
             	    // and returns the group id to the caller in onDismiss.
             	    DialogFactory.createConfirmDialog(context,R.string.message_remove_confirm,new DialogInterface.OnClickListener() {
	                    @Override
	                    public void onClick(DialogInterface dialog, int which) {
               
	                    	selectDialog = DialogFactory.createProgressDialog(context,R.string.message_remove_contact, new DialogFactory.ProgressDialogCallback.Adapter() {
	                               @Override
	                               public void onShow(ProgressDialog dialog) {
		                                addressBookManager.removeContactsFromGroup(groupId, ArrayUtils.toArray(selectionModel.getItems(), Long.class));
	                               }
	                               @Override
	                               public void onDismiss(ProgressDialog dialog) {
	                               	Toast.makeText(context, "移出群组成员成功！", Toast.LENGTH_SHORT).show();
	                               	Intent intent = new Intent();
	                                intent.putExtra("extra_add_groupid", groupId);
	                                setResult(Activity.RESULT_OK, intent);
	                                finish();
	                               }
                            });
	                    	selectDialog.show();
	                    }
	                }).show();
                }
            };
        }
       
        private void createAddGroupMembersAction() {
            // Same flow as removal, but with no confirmation, and the contacts are added through
            // addContactToGroup.
            final long groupId = buddle.getLong("extra_add_groupid");
            selectedGroupId = groupId;
            actionItem.title = "加入成员";
            actionItem.tag = groupId;
            actionItem.closure = new Closure() {

                @Override
                public void execute(Object object) {  
                	
                	    selectDialog = DialogFactory.createProgressDialog( context,R.string.message_add_contact, new DialogFactory.ProgressDialogCallback.Adapter() {
                           @Override
                           public void onShow(ProgressDialog dialog) {
                                addressBookManager.addContactToGroup(groupId, ArrayUtils.toArray(selectionModel.getItems(), Long.class));
                           }
                           @Override
                           public void onDismiss(ProgressDialog dialog) {
                           	Toast.makeText(context, "添加群组成员成功！", Toast.LENGTH_SHORT).show();
                           	Intent intent = new Intent();
                            intent.putExtra("extra_add_groupid", groupId);
    						setResult(Activity.RESULT_OK, intent);
                            finish();
                           }
                        }); 
                	    selectDialog.show();
                }
            };
        }

        private void createSendVcardAction() {
            actionItem.title = "发送名片";
            actionItem.closure = new Closure() {
                @Override
                public void execute(Object object) {
                         selectDialog = DialogFactory.createProgressDialog( context, R.string.message_compute_contact, new DialogFactory.ProgressDialogCallback.Adapter() {
                            // Fields of the callback object carry the joined text and the overflow
                            // flag from onShow to onDismiss.
                            StringBuilder card = null;
                            boolean cardExceedLength = false;
              
                            @Override
                            public void onShow(ProgressDialog dialog) {
                                card = new StringBuilder();
                                for (Long key : selectionModel.getItems()) {
                                    Contact contact = addressBookManager.findContactById(key);
                                    card.append(userManager.createContactVcard(contact)).append("\n");
                                    // Stops once the joined vCards pass 5000 characters. For
                                    // example, cards of 1200 characters plus a newline total 4804
                                    // after four cards and 6005 after the fifth, which sets the
                                    // flag and ends the loop.
                                    if (card.toString().length() > 5000) {
                                        cardExceedLength = true;
                                        dialog.dismiss();
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void onDismiss(ProgressDialog dialog) {
                                if (cardExceedLength) {
                                    // On overflow nothing is sent, and confirming the alert clears
                                    // the whole selection so the user starts over.
                                    DialogFactory.createAlertDialog(context, "您信息超过规定长度，请重新选择！", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            card = null;
                                            selectionModel.clear();
                                            selectionModel.setSelectAllState(false);
                                            selectionModel.notifyUnSelectAll();
                                        }
                                    }).show();
                                } else if (getBooleanIntentExtra("extra_send_vcard_callback")) {
                                    Intent intent = new Intent();
                                    intent.putExtra("extra_send_vcard_message", card.toString());
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                } else {
                                    startActivity(IntentFactory.createSendSMSIntent("", card.toString()));
                                }
                                
                            }

                        });
                         selectDialog.show();
                }
            };
        }
        
        private  void createDeleteAction() {
        	// Set as soon as the delete action is built; a finished or cancelled task clears it.
        	isDeleteContacting = true;
        	powerManager  = (PowerManager) getSystemService(POWER_SERVICE);
        	// The wake lock is created once here and acquired for each delete.
        	wakeLock = powerManager.newWakeLock(26, "My Lock");
            actionItem.title = "删除";
            actionItem.closure = new Closure() {

                @Override
                public void execute(Object object) {
                	logger.error("###.." +selectionModel
                            .getItems().size());
                	// Resets the flag so an earlier cancel does not stop this delete at once.
                	cancelled = false ;
                	// The cast requires getItems to return an ArrayList. The ids are copied into a
                	// HashSet only when the user confirms.
                	final ArrayList<Long> items = (ArrayList<Long>) selectionModel.getItems();
                	DialogFactory.createConfirmDialog(context,R.string.message_delete_confirm,new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							deleteContactsTask(new HashSet<Long>(items));
						}
					}).show();
                }
            };
        }
        
        private void deleteContactsTask(Set<Long> elements) {
        	// The lock is taken before the task starts. Constructing the task builds and shows its
        	// progress dialog.
        	wakeLock.acquire();
        	deleteContactAsyncTask = new DeleteContactAsyncTask(elements);
        	deleteContactAsyncTask.execute((Void[])null);   
		}
        /**
         * Deletes the id set through batchDeleteContacts in the background. It reports progress to
         * the horizontal dialog through listener, and cancelListener passes on the cancelled flag.
         * _lock lets the cancel dialog wait until onCancelled runs.
         */
        private class DeleteContactAsyncTask extends AsyncTask<Void, Void, Void> {
        	
        	final ProgressListener listener;
        	final CancelListener cancelListener;
        	/**
        	 * Running total of deleted items reported so far.
        	 */
        	int processed = 0;
        	private Object _lock = new Object();
        	private Set<Long> elements;
        	

        	private DeleteContactAsyncTask(Set<Long> elements) {
        		this.elements = elements;
        		dialog = new ProgressDialog(ContactMultiChooseActivity.this);
                // The cancel button dismisses the progress dialog, sets the flag and cancels the
                // task if it is running. It then shows a waiting dialog whose onShow blocks on
                // _lock until onCancelled calls notifyAll.
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    	try {
    						dialog.dismiss();
    					} catch (Exception e) {
    						e.printStackTrace();
    					}                	
                    	cancelled = true;
                    
                    	if (deleteContactAsyncTask != null && deleteContactAsyncTask.getStatus() == Status.RUNNING) {
                    		deleteContactAsyncTask.cancel(true);
                    	}
                    	
                    	cancelDialog = DialogFactory.createProgressDialog(context,"正在取消删除.....", new DialogFactory.ProgressDialogCallback.Adapter() {
                               @Override
                               public void onShow(ProgressDialog dialog) {
                           		  synchronized(_lock){   						
                         			try {
                                       	_lock.wait();
                         			} catch (InterruptedException e) {
                                       e.printStackTrace();
  									}
  								  }                
                     	     }
                               @Override
                               public void onDismiss(ProgressDialog dialog) {}
                               
                            });
                  
                    	cancelDialog.show();
                    }
                });
                
                 // The dialog cannot be dismissed with back, and back and search keys are
                 // consumed, so the cancel button is the only way to stop.
                 dialog.setCancelable(false);
                 dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                 dialog.setMessage(getString(R.string.message_delete_contact));           
                 dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {						
				  @Override
				  public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
					if(keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK)
						return true;
					return false;
				  }
                });
                 
    			listener = new ProgressListener() {		                 
                    @Override
                    public void onProgress(int process, int maxValue) {
                    	if(!cancelled){
                    		// A total of 1 is shown as complete at once.
                    		if(maxValue == 1){         //总数为1时直接显示完成
                                 dialog.setProgress(1);	  
                                 dialog.setMax(1);
	                    	}else{
						    	// An increment is added only if the total stays within maxValue.
						    	// Example with maxValue 10: reports of 4, 4 and 4 give 4, then 8,
						    	// and the third is skipped, leaving 8.
						    	if((processed + process) <= maxValue){
								    processed += process;							    
								    dialog.setProgress(processed);
								    dialog.setMax(maxValue);
	                    	    }
                    		} 
                    	}
                    }
                };

                cancelListener = new CancelListener() {
    				@Override
    				public boolean cancel() {
    					// Exposes the cancelled flag to batchDeleteContacts.
    					return cancelled;
    				}
    			};          
                dialog.show();      
			}
        	

			@Override
        	protected void onCancelled() {
				super.onCancelled();
				// Wakes the cancel dialog's waiting wait and closes that dialog; errors are
				// printed and ignored.
				synchronized (_lock) { //唤醒取消对话框中等待的线程
					try {
						_lock.notifyAll();
						cancelDialog.dismiss();
					} catch (Exception e) {
						e.printStackTrace();
					}              
				}
				// refresh also resumes the cache notifications paused in doInBackground.
				refresh();
				isDeleteContacting = false;
				try
				{
					 wakeLock.release();		
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			protected Void doInBackground(Void... params) {
			    // Cache data-change notifications stay paused for the whole batch; refresh turns
			    // them back on.
			    ManagerFactory.getInstance().getNdkCacheManager().pauseDataChangedNotify(true);
				addressBookManager.batchDeleteContacts(elements, listener, cancelListener);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				try {
					dialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The normal end does the same cleanup as onCancelled: refresh, clear the deleting
				// flag and release the wake lock.
				refresh();
				isDeleteContacting = false;
				try
				{
					wakeLock.release();	
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		}
        
        /**
         * Clears the selection and resets the count after a delete, resumes and triggers a cache
         * update, reruns list loading, and broadcasts intent_favorite_changed.
         */
        private void refresh() {
            selectionModel.clear();
            setSelectAllViewState(false);
            selectionModel.setSelectAllState(false);
            initSubmitButton();
            ManagerFactory.getInstance().getNdkCacheManager().pauseDataChangedNotify(false);
            ManagerFactory.getInstance().getNdkCacheManager().update();
            backgroundJobSupportContactList.runImmediately();
            context.sendBroadcast(new Intent("intent_favorite_changed"));
        }


        private void createSendMessageAction() {
            actionItem.title = "发送信息";
            actionItem.closure = new Closure() {

                @Override
                public void execute(Object object) {
                    // SMS sending refuses more than 200 selections with a toast.
                    if(selectionModel.getItems().size()>200){
                    	Toast.makeText(context, getString(R.string.contact_send_message_number_MAX), Toast.LENGTH_SHORT).show();
                    }else{          
                    	  sendMessages();
                    }
                }

                private void sendMessages() {
                	
                    selectDialog = DialogFactory.createProgressDialog(context,R.string.message_compute_contact, new DialogFactory.ProgressDialogCallback.Adapter() {
                        List<String> numbers;
                        List<String> names;
           
                        @Override
                        public void onShow(ProgressDialog dialog) {
                            numbers = new ArrayList<String>();
                            names = new ArrayList<String>();
                            // Collects non-blank preferred numbers with their display names at
                            // matching indexes. The composer gets both arrays and an empty body.
                            for (Long key : selectionModel.getItems()) {
                                ContactCacheItem cacheItem = localCacheManager.getContactCacheItem(key);
                                if(StringUtils.isNotBlank( cacheItem.getPreferPhoneNumber())){
                                	numbers.add(cacheItem.getPreferPhoneNumber());
                                	names.add(cacheItem.getDisplayName());
                                }
                            }
                        }
                        @Override
                        public void onDismiss(ProgressDialog dialog) {
                        	if(numbers.size() == 0){
                        		Toast.makeText(context, R.string.message_none_contact_phone, Toast.LENGTH_SHORT).show();
                        	}else{
                        		 startActivity(IntentFactory.createSendSMSIntentByName(ArrayUtils.toArray(numbers, String.class),ArrayUtils.toArray(names, String.class), ""));
                        	}
                        }

                    });
                    selectDialog.show();
                }
            };
        }

        private void createSendEmailAction() {
            actionItem.title = "发送邮件";
            actionItem.closure = new Closure() {

                @Override
                public void execute(Object object) {
                    // Email allows more than 200 selections after a confirmation, unlike SMS,
                    // which refuses them.
                    if(selectionModel.getItems().size() > 200){
                    	DialogFactory.createConfirmDialog(context, getString(R.string.contact_computing_cell_number_MAX), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                	sendEmail();
                                }
           	            }).show();
                    }else{
                    	  sendEmail();
                    }
                }
                
                private void sendEmail() {
                	
                	   selectDialog = DialogFactory.createProgressDialog(context,R.string.message_compute_contact, new DialogFactory.ProgressDialogCallback.Adapter() {

		                        List<String> emails = new ArrayList<String> ();
		                        
		                        @Override
		                        public void onShow(ProgressDialog dialog) {		                        
		                        	emails = addressBookManager.findContactEmails(selectionModel.getItems());                        
		                        }
		                        @Override
		                        public void onDismiss(ProgressDialog dialog) {
		                       
			                		// findContactEmails may return null; both null and an empty
			                		// list show a toast instead of opening the email intent.
			                		if (emails == null || emails.size() == 0) {
			                        	Toast.makeText(context, R.string.message_none_email, Toast.LENGTH_SHORT).show();
			                        } else {
			                            startActivity(IntentFactory.createSendEmailIntent(ArrayUtils.toArray(emails, String.class), "", ""));
			                      }
	           
		                        }
                   });
                	   selectDialog.show();
                }
            };
        }

        /**
         * tag holds the group id for the two group actions and is null otherwise. closure stays
         * null in single-choose mode and when no flag matched.
         */
        class ActionItem {
            public Object tag;
            public String title = DEFAULT_ACTION_TEXT;		
            public Closure closure;

        }
    }

}
