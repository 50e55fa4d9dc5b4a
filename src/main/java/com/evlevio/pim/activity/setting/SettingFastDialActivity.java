/*
 * Lets the user assign, edit and clear fast-dial numbers for each key. Tapping a key item opens a
 * menu to pick a contact, type a number or clear the key, except key 1, which only shows a
 * voicemail notice. The adapter's dial index is set before any branch runs, and later steps read
 * it to know which key to write. A contact pick comes back through onActivityResult under
 * FAST_DIAL_CODE. Each path checks the number with checkDialPhone and checkDialNumber, saves
 * through adapter.savePreferenceKey and redraws with setupView, while the header switches a delete
 * mode that clears selected keys together.
 */
package com.evlevio.pim.activity.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.ContactSearchActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ArrayUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.SettingFastDialViewAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.setting.FastDialItemView;

import java.util.List;

public class SettingFastDialActivity extends ActivityView<SettingFastDialViewAdapter> {
	/**
	 * Request code given to startActivityForResult for the contact picker; onActivityResult
	 * ignores results that carry any other code.
	 */
	public static final int FAST_DIAL_CODE = 999;
	private static final Log logger = Log.build(SettingFastDialActivity.class);
	SettingFastDialViewAdapter adapter = null;
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	/**
	 * Fetched once when the activity is built; checkDialNumber and the manual-entry dialog read
	 * the current key map from it through fastDialKey().get() on each use.
	 */
	private PreferenceKeyManager.DialSettings dialSettings = preferenceKeyManager.getDialSettings();
	ToastTool toastTool;

	@Override
	protected SettingFastDialViewAdapter initializeAdapter() {
		// Created alongside the adapter so that the validation branches in the dialogs and in
		// onActivityResult can show their messages.
		toastTool = ToastTool.getToast(this);
		return new SettingFastDialViewAdapter(this,null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, SettingFastDialViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		// Kept in a field because the listeners built in setItemClickListener and the result
		// handling reach the adapter through it rather than through a parameter.
		this.adapter = adapter;
		setHeaderViewListener(adapter);
		// Must run after the field assignment above, since setItemClickListener registers its
		// listener through this.adapter.
		setItemClickListener();
	}

	private void setItemClickListener() {
		View.OnClickListener listener = new View.OnClickListener() {
			// The position of each entry is the which value tested in the menu callback below: 0
			// opens the contact picker, 1 opens manual entry and 2 clears the key.
			private String[] menu = new String[] {"从联系人中选择", "手动输入", "清除设置" };
            @Override
			public void onClick(View v) {
				// Each item view carries its DialItem as its tag, and index is the key number that
				// the item stands for.
				final SettingFastDialViewAdapter.DialItem dialItem = (SettingFastDialViewAdapter.DialItem) v.getTag();
				// Key 1 never opens the edit menu; it shows a notice whose text depends on
				// hasVoicemail and then returns.
				if(dialItem.index == 1){
					DialogFactory.createMessageDialog(SettingFastDialActivity.this, 
							0,
							"温馨提示", 
							hasVoicemail(SettingFastDialActivity.this) ? "1键用于语音信箱,不提供快速拨号设置。" : "抱歉,该手机无法提供语音信箱。",
							"确定",
							"",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}, null)
							.show();
					return;
				}
				DialogFactory.createListDialog(SettingFastDialActivity.this,
						0,
						"提示",
						"",
						"取消",
						menu,
                        null,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which){
								dialog.dismiss();
							}
						},new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which){
									// Recorded before branching because the contact result arrives
									// later in onActivityResult, and refreshListItem uses
									// getDialIndex to find the key to fill.
									adapter.setDialIndex(dialItem.index);
									if(which == 0){
										Intent intent = new Intent(SettingFastDialActivity.this,ContactSearchActivity.class);
										intent.putExtra("single_choose", true);
										intent.putExtra("FROM",6);
										startActivityForResult(intent, FAST_DIAL_CODE);
									}else if(which == 1){
										// Looks up the key's current entry so the edit box starts
										// with its number, trimmed, or empty when no number is
										// set.
										PreferenceKeyManager.DialSettings.NineKeyMap.NineKey k = dialSettings.fastDialKey().get().findByIndex(adapter.getDialIndex());
								        Dialog editDialog = DialogFactory.createEditTextDialog(SettingFastDialActivity.this,"手动输入",
								                "编辑手动输入",
								                StringUtils.trimToEmpty(k.number), 3,new Closure<String>() {
					                            @Override
					                            public boolean execute(String phone) {
					                                // The number must first pass the digit check, then
					                                // must not already be on any key; only then is it
					                                // saved, with the number used as both name and phone
					                                // and -1 for both contact ids.
					                                if (!checkDialPhone(phone)) {
					                                    toastTool.showMessage("此号码为未知号码，请选择其它号码。");
					                                    return true;
					                                } else if (checkDialNumber(phone)) {
					                                    toastTool.showMessage("此号码已分配了快速拨号，请选择其它号码。");
					                                    return true;
					                                } else {
					                                	adapter.savePreferenceKey(adapter.getDialIndex(), phone, phone,-1,-1);
					                                	adapter.setupView();
					                                }
					                                return true;
					                            }
					                        });
								        editDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
											@Override
											public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
												// Back dismisses the dialog, and returning false
												// still leaves the key event to the default
												// handling.
												if (keyCode == KeyEvent.KEYCODE_BACK) {
													dialog.dismiss();
												}
												return false;
											}
										});
								        editDialog.show();
									}else if(which == 2){
										// Clearing a key writes an empty name and number with zero
										// for both ids.
										adapter.savePreferenceKey(adapter.getDialIndex(), "", "",0,0);
										adapter.setupView();
									}
								}
						})
						.show();
				
			}
		};
		adapter.setItemClickListener(listener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When no result Intent comes back nothing happens, whatever the result code is.
		if (data != null) {
			final Bundle bundle = data.getExtras();
			if (resultCode == RESULT_OK && requestCode == FAST_DIAL_CODE) {
				// The picker returns every phone number of the chosen contact; none shows a
				// notice, several open a list to choose from, and exactly one is used directly.
				final List<String> phones = bundle.getStringArrayList("extra_contact_phone_list");
				if(phones.size() == 0){
					toastTool.showMessage("所选的联系人无电话号码！");
				}else if(phones.size() > 1){
					DialogFactory.createListDialog(SettingFastDialActivity.this,0, "请选择", "", "取消", 
							ArrayUtils.toArray(phones, String.class),
							null,new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which){
									dialog.dismiss();
								}
							},new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									
									// The number picked from the list gets the same two checks as
									// manual entry: it must reduce to digits and must not already
									// be on a key.
									if(!checkDialPhone(phones.get(which))){
										toastTool.showMessage("此号码为未知号码，请选择其它号码。");
									}else if(checkDialNumber(phones.get(which))){
										toastTool.showMessage("此号码已分配了快速拨号，请选择其它号码。");
									}else{
										refreshListItem(bundle,phones.get(which));
									}
							}
					}).show();
				}else{
					
					if(!checkDialPhone(phones.get(0))){
						toastTool.showMessage("此号码为未知号码，请选择其它号码。");
					}else if(checkDialNumber(phones.get(0))){
						toastTool.showMessage("此号码已分配了快速拨号，请选择其它号码。");
					}else{
						refreshListItem(bundle,phones.get(0) );
					}
				}
			}
		}
	}

	/**
	 * Fills the key chosen earlier with the picked contact: it shows the photo loaded by raw
	 * contact id, then saves the name, the phone and both ids. When the adapter has no item view
	 * for that index, nothing is shown or saved.
	 */
	private void refreshListItem(Bundle data,String phone){
		FastDialItemView fastDialItemView = adapter.getDialItemMap().get(adapter.getDialIndex());
		if (fastDialItemView != null) {
			String contactName = data.getString("extra_contact_name");
			long contactid  = data.getLong("extra_contactid");
			long rawcontactid = data.getLong("extra_rawcontactid");
			fastDialItemView.setPhoto(CoreManagerFactory.getInstance().getPhotoManager().loadPhtoByContactRawId(rawcontactid), adapter.getDialIndex(), contactName);
			fastDialItemView.invalidate();
			adapter.savePreferenceKey(adapter.getDialIndex(), contactName, phone, contactid,rawcontactid);
			adapter.setupView();
		}
	}

	 /**
	  * Accepts a non-empty number that is digits only after DeviceUtils.phoneReplaceAll and after
	  * a leading +86 is removed; for example, a normalised +86123 becomes 123 and passes, while
	  * 12a fails.
	  */
	 private boolean checkDialPhone(String phone) {
	        if (StringUtils.isNotEmpty(phone)) {
	            String replace = DeviceUtils.phoneReplaceAll(phone);
	            if(replace.startsWith("+86")){
	            	replace = replace.substring(3);
	            }
	            return TextUtils.isDigitsOnly(replace);
	        }
	        return false;
	    }

	    /**
	     * Returns true when the number exactly equals the number stored on any key. The comparison
	     * uses the raw string, without the normalising that checkDialPhone applies.
	     */
	    private boolean checkDialNumber(String phone) {
	        PreferenceKeyManager.DialSettings.NineKeyMap keys = dialSettings.fastDialKey().get();
	        for (PreferenceKeyManager.DialSettings.NineKeyMap.NineKey k : keys.getNineKeyMaps()) {
	            if (StringUtils.equals(phone, k.number)) {
	                return true;
	            }
	        }
	        return false;
	    }
	    
	    /**
	     * A voicemail number counts only when it is non-null, non-empty and not *86; a
	     * SecurityException or NullPointerException during the lookup also gives false.
	     */
	    private boolean hasVoicemail(Context context) {
	        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	        try {
	            String vmNum = telManager.getVoiceMailNumber();
	            if (vmNum != null && !vmNum.equals("") && !vmNum.equals("*86")) {
	                return true;
	            }
	            return false;
	        } catch (SecurityException se) {
	        } catch (NullPointerException npe) {
	        }
	        return false;
	    }
	
	@Override
	protected void doResume(SettingFastDialViewAdapter adapter) {
		super.doResume(adapter);
	    // Each resume makes the header background fully opaque (alpha 255) and then rebuilds the
	    // item views from the saved settings.
	    adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
		adapter.setupView();
	}
	
	/**
	 * Starts in normal mode, with the delete icon shown and the action bar and cancel text hidden.
	 * The delete icon enters delete mode and the cancel text leaves it; the check-all box toggles
	 * the selection, and submit deletes the selection once confirmed.
	 */
	private void setHeaderViewListener(final SettingFastDialViewAdapter adapter) {
		adapter.getModel().getHeaderView().getRightView().setImageResource(R.drawable.ic_heard_del);
		adapter.getModel().getHeaderView().getRightView().setVisibility(View.VISIBLE);
		adapter.getModel().getActionView().setVisibility(View.GONE);
		adapter.getModel().getHeaderView().getRightTextView().setVisibility(View.GONE);
		adapter.getModel().getHeaderView().getRightTextView().setText("取消");

		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		adapter.getModel().getSubmit().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Submit acts only in delete mode with at least one key selected, and the confirm
				// message states how many keys are selected.
				if(adapter.isShowDelStyle()){
					final int selectSize = adapter.getSelectDialItemList().size();
					if (selectSize > 0) {
						DialogFactory.createConfirmDialog(SettingFastDialActivity.this, "提示", "是否删除已选择的"+selectSize+"个一键拨号设置？", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								for (String str : adapter.getSelectDialItemList()) {
									// Selection entries are key indexes held as strings and parsed
									// back to ints before each key is cleared.
									int nDialIndex = Integer.parseInt(str);
									adapter.savePreferenceKey(nDialIndex, "", "",0,0);
								}
								adapter.getSelectDialItemList().clear();
								adapter.setShowDelStyle(false);
								adapter.setupView();
								adapter.getModel().getActionView().setVisibility(View.GONE);
								// setupView has already rebuilt the list, so the delete icon
								// returns only when keys remain after the deletion.
								if(!adapter.getShowAdapterList().isEmpty()){
									adapter.getModel().getHeaderView().getRightView().setVisibility(View.VISIBLE);	
								}
								adapter.getModel().getHeaderView().getRightTextView().setVisibility(View.GONE);
								adapter.setSelectAllViewState(false);
								adapter.setSubmitState(adapter.getSelectDialItemList());
								dialog.dismiss();
							}
						}, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).show();
					}
				}
			}
		});
		adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Delete mode is entered only when the adapter holds at least one item view.
				if(adapter.getDialItemMap().size()>0){
					adapter.setShowDelStyle(true);
					adapter.getModel().getActionView().setVisibility(View.VISIBLE);
					adapter.getModel().getHeaderView().getRightTextView().setVisibility(View.VISIBLE);
					adapter.getModel().getHeaderView().getRightView().setVisibility(View.GONE);
				}
			}
		});
		adapter.getModel().getHeaderView().getRightTextView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adapter.getModel().getActionView().setVisibility(View.GONE);
				adapter.getModel().getHeaderView().getRightTextView().setVisibility(View.GONE);
				adapter.getModel().getHeaderView().getRightView().setVisibility(View.VISIBLE);
				adapter.getSelectDialItemList().clear();
				// Leaving delete mode resets the selection, the check-all flag and its icon, so
				// the next entry into delete mode starts with nothing selected.
				adapter.setChecked(false);
				adapter.getModel().getCheckAll().setImageResource(R.drawable.ic_checkbox_unchecked);
				adapter.setShowDelStyle(false);
			}
		});
		adapter.getModel().getCheckAll().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Check-all adds each shown item that is not yet selected, so none is added twice;
				// a second press clears the whole selection.
				if (!adapter.isChecked()) {
					for (int i = 0; i < adapter.getShowAdapterList().size(); i++) {
						if (!adapter.getSelectDialItemList().contains(adapter.getShowAdapterList().get(i))) {
							adapter.getSelectDialItemList().add(adapter.getShowAdapterList().get(i));
						}
					}
					adapter.getModel().getCheckAll().setImageResource(R.drawable.ic_checkbox_checked);
					adapter.setChecked(true);
				} else {
					adapter.getSelectDialItemList().clear();
					adapter.getModel().getCheckAll().setImageResource(R.drawable.ic_checkbox_unchecked);
					adapter.setChecked(false);
				}
			}
		});
		
	}

	@Override
	protected void doDestory(SettingFastDialViewAdapter adapter) {
		super.doDestory(adapter);
		finish();
	}

}
