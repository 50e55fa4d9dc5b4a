/*
 * Shows the contacts stored in a time-machine backup file and lets the user either restore them
 * over the device address book or delete the backup record. doCreate reads and converts the file's
 * contacts on a background Runner, then in onComplete binds the sorted list, attaches the header
 * and recover listeners, and adds the letter overlay. A restore runs insert on a plain thread:
 * backup contacts whose display name and MD5 match a native contact are skipped and that native
 * contact is marked, native contacts left unmarked are removed, and the rest are batch created
 * while a progress dialog advances. AlphabetUpdater builds the letter-to-position index used by
 * the side alphabet view and the overlay, which is re-added on each resume and removed on destroy.
 */
package com.evlevio.pim.activity.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.ContactDetailActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.transformer.ContactToProtoTransformer;
import com.evlevio.pim.core.transformer.ProtoContactToMd5Transformer;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.LocalRecoveryContactListAdapter;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.dialog.CustomLoadingDialog;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.dialog.ProgressBarDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalRecoveryContactListActivity extends ActivityView<LocalRecoveryContactListAdapter> {
	/**
	 * Stays null until the background job in doCreate finishes. Item clicks, bindContactList and
	 * the restore in insert all read it, so they depend on that job having completed.
	 */
	private List<SearchContact> list = null;
	private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
	private Handler handler = new Handler();
	private AlphabetUpdater updater;
	private TextView popupTextView;
	private WindowManager windowManager;
	/**
	 * This default is replaced in doCreate by the intent extra. The value is then embedded in the
	 * restore confirmation text.
	 */
	private String strSubmitDialogMessage = "备份的联系人状态";
	private LocalContactsInfo localContactsInfo;
	public static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	/**
	 * Turns a Contact into its proto form. doRecovery hashes that proto with a
	 * ProtoContactToMd5Transformer to compare backup contacts with native ones.
	 */
	private ContactToProtoTransformer transformer = new ContactToProtoTransformer();
	private String groupNum = "";
	/**
	 * backupId and usrId come from the intent, default to 0, and are only used as the keys for
	 * TimeManchineDao.delete.
	 */
	private long backupId;
	private long usrId;
	private MiddleViewDropdownView middleViewDropdownView;

	@Override
	protected LocalRecoveryContactListAdapter initializeAdapter() {
		// The adapter starts with no data. The background job fills it through getListContact and
		// listViewDatabind.
		return new LocalRecoveryContactListAdapter(this, null);
	}

	/**
	 * The count is read from the list view at call time. The call made before bindContactList and
	 * the one made after it can therefore show different numbers.
	 */
	private void setupView(final LocalRecoveryContactListAdapter adapter) {
		adapter.getModel()
				.getHeaderView()
				.setMiddleView("联系人" + adapter.getModel().getListView().getCount() + "  分组" + groupNum);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, final LocalRecoveryContactListAdapter adapter) {

		localContactsInfo = LocalContactsInfo.getInstance();
		usrId = getIntent().getLongExtra("operattInfo_userId", 0);
		backupId = getIntent().getLongExtra("operattInfo_backupId", 0);
		final String filepath = getIntent().getStringExtra("extra_file_name");
		adapter.setup();
		adapter.setTheme(new Theme());
		strSubmitDialogMessage = getIntent().getStringExtra("extra_time_machine_item_message");
		groupNum = getIntent().getStringExtra("operattInfo_groupNum");
		// This dialog stays up until onComplete of the job below dismisses it.
		final Dialog loadingDialog = DialogFactory.createLoadingDialog(this, "正在获取时光倒流...");
		loadingDialog.show();
		new Runner<Object>(new BackgroundJob<Object>() {

			@Override
			public void prepare(Runner.Info callInfo) {

			}

			@Override
			public Object run(Runner.Info callInfo) {
				// Reads the contacts from the backup file whose path arrived in the
				// extra_file_name extra.
				List<Contact> listContact = localContactsInfo.pullNativeContact(filepath);
				// The sort fixes the row order. Item click positions and the AlphabetUpdater index
				// both assume the list view shows rows in this same order.
				list = LocalRecoveryContactListActivity.this.addressBookManager.recoveryContact(listContact);
				CoreManagerFactory.getInstance().getSearchContactManager().sort(list);
				adapter.getListContact(list);
				return null;
			}

			@Override
			public void onComplete(Runner.Info callInfo, Object result) {
				loadingDialog.dismiss();
				setupView(adapter);
				bindContactList(adapter, list);
				setViewListener(adapter);
				adapter.getModel().getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@SuppressWarnings("deprecation")
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// The clicked position is used directly as an index into list. This works
						// only because the bound cursor wraps that same list.
						Contact contact = list.get(position).getContactDetail();
						Intent intent = new Intent(LocalRecoveryContactListActivity.this,
								ContactDetailActivity.class);
						intent.putExtra("LOCAL_RECOVERY", contact);
						intent.putExtra("FROM", 9);
						startActivity(intent);

					}
				});
				setupView(adapter);
				// The overlay is added here once the list exists; doResume also adds it, replacing
				// any earlier view.
				createPopupLayout();
			}
		}).execute();
	}

	/**
	 * Wires three controls: the left header view closes the screen, the right header view opens a
	 * dropdown with the delete-record entry, and the recover button starts the restore flow.
	 */
	private void setViewListener(final LocalRecoveryContactListAdapter adapter) {
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismisses any earlier dropdown before a new one replaces the field, so only one
				// is left open.
				if (middleViewDropdownView != null) {
					middleViewDropdownView.dismiss();
				}
				middleViewDropdownView = new MiddleViewDropdownView(LocalRecoveryContactListActivity.this, adapter
						.getModel().getHeaderView().getRightView(), false, false, false);
				middleViewDropdownView.appendChild(0, "删除时光倒流记录", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						middleViewDropdownView.dismiss();
						DialogFactory.createConfirmDialog(adapter.getActivity(), "提示", adapter.getActivity().getString(
								R.string.message_delete_confirm), new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// This first loading dialog is dismissed once the second one shows.
								// The second one runs the deletion from its onShow callback.
								final Dialog busyDialog = DialogFactory
										.createLoadingDialog(LocalRecoveryContactListActivity.this, "正在处理中");
								busyDialog.show();
								DialogFactory.createLoadingDialog(adapter.getActivity(),
										LocalRecoveryContactListActivity.this.getResources().getString(
												R.string.message_remove_contact),
										new DialogFactory.LoadingDialogCallback.Adapter() {

											@Override
											public void onShow(CustomLoadingDialog loadingDialog) {
												busyDialog.dismiss();
												dialog.dismiss();
												// deleteLocalTime receives the second loading dialog
												// and dismisses it when the deletion finishes.
												deleteLocalTime(loadingDialog);
											}

											@Override
											public void onDismiss(CustomLoadingDialog loadingDialog) {
											}

										}).show();

							}

						}, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								middleViewDropdownView.dismiss();
							}
						}).show();
					}
				});
				// The dropdown is anchored below the right header view.
				middleViewDropdownView.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_PUBLIC);
			}
		});
		adapter.getModel().getRecover().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				recoverLocalData();
			}
		});
	}

	/**
	 * Runs the record deletion off the UI thread. The number of deleted rows then decides the
	 * toast and whether the screen closes.
	 */
	private void deleteLocalTime(final CustomLoadingDialog dialog) {
		new Runner<Object>(new BackgroundJob<Object>() {
			int deleteSize = 0;

			@Override
			public void prepare(Runner.Info callInfo) {
			}

			@Override
			public Object run(Runner.Info callInfo) {
				// deleteSize is written here on the worker thread and read in onComplete after
				// this method has returned.
				deleteSize = TimeManchineDao.delete(backupId, usrId);
				return null;
			}

			@Override
			public void onComplete(Runner.Info callInfo, Object result) {
				dialog.dismiss();
				// For example, a result of 0 shows the failure toast and keeps the activity open,
				// while 1 or more shows success and finishes.
				if (deleteSize > 0) {
					ToastTool.getToast(LocalRecoveryContactListActivity.this).showMessage("本地删除成功");
					finish();
				} else {
					ToastTool.getToast(LocalRecoveryContactListActivity.this).showMessage("本地删除失败");
				}
			}
		}).execute();
	}

	/**
	 * Asks for confirmation first. On confirm, it shows the progress dialog and runs insert on a
	 * new thread, and the result decides the next screen.
	 */
	private void recoverLocalData() {
		DialogFactory.createMessageDialog(this, 0, "是否恢复？", "你将恢复到" + strSubmitDialogMessage
				+ "。\n本操作将覆盖当前通讯录，谨慎操作。", "恢复", "取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Must run before insert, because insert and the status callback both use the
				// progress field that this call assigns.
				createProgress(LocalRecoveryContactListActivity.this, null);
				new Thread() {
					public void run() {
						super.run();
						// The group map is handed to the MD5 transformer so that hashes are
						// computed with the current groups.
						Map<Long, Group> rawGroupMaps = CoreManagerFactory.getInstance().getGroupManager()
								.findGroupMaps();
						final ProtoContactToMd5Transformer protoContctToMd5Transformer = new ProtoContactToMd5Transformer(
								rawGroupMaps);

						// The callback feeds the progress bar: beforeSmsBackup sets the maximum to
						// the number of contacts to create, and onSmsBackup moves the bar forward.
						final boolean success = LocalRecoveryContactListActivity.this.insert(list,
								protoContctToMd5Transformer, new ContactInfo.ContactHandler.BackupStatusCallback() {

									@Override
									public void onSmsBackup(int value) {
										progress.setFirstProgress(value);

									}

									@Override
									public void beforeSmsBackup(int total) {
										progress.setFirstMax(total);
									}
								});
						// The dialog is dismissed on the UI thread, after the posted runnable
						// that creates it has run.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								progressDialog.dismiss();
								if (success) {
									ToastTool.getToast(LocalRecoveryContactListActivity.this).showMessage(
											"恢复成功，请返回联系人列表查看");
									// On success, waits 500 ms on a background runner before
									// finishing, so the success toast is shown before the screen
									// closes.
									new Runner<Object>(new BackgroundJob<Object>() {

										@Override
										public void prepare(Runner.Info callInfo) {
										}

										@Override
										public Object run(Runner.Info callInfo) {
											try {
												Thread.sleep(500);
											} catch (InterruptedException e) {
												e.printStackTrace();
											}
											return null;
										}

										@Override
										public void onComplete(Runner.Info callInfo, Object result) {
											finish();
										}
									}).execute();
								} else {
									ToastTool.getToast(LocalRecoveryContactListActivity.this).showMessage(
											"恢复失败，请检查联系人权限设置！");
									// On failure, opens a permission help screen chosen by
									// Device.isXiaoMi.
									if (Device.isXiaoMi()) {
										startActivity(new Intent(LocalRecoveryContactListActivity.this,
												XiaoMiPermissionRestrictiveActivity.class));
									} else {
										startActivity(new Intent(LocalRecoveryContactListActivity.this,
												PermissionRestrictiveActivity.class));
									}

								}
							}
						});
					}
				}.start();
			}
		}, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}

		}).show();

	}

	/**
	 * Builds the dialog content with zero progress. The AlertDialog itself is created later, by
	 * the runnable posted in showProgressDialog.
	 */
	public void createProgress(Activity activity, String fileName) {

		progress = new ProgressBarDialog(activity);
		progress.setDescription("正在整理数据...");
		progress.setFirstProgress(0);
		showProgressDialog();
	}

	private ProgressBarDialog progress;
	private AlertDialog progressDialog;

	/**
	 * The runnable runs on the thread that owns handler, which is the thread that built the
	 * activity. progressDialog stays null until that runnable has run.
	 */
	private void showProgressDialog() {

		handler.post(new Runnable() {
			@Override
			public void run() {
				progress.setStyleType(SyncMetadata.StyleType.PROGRESS);
				progress.getContainer().getDescription().setVisibility(View.VISIBLE);
				progress.getContainer().getButtonNegative().setVisibility(View.GONE);
				progress.getContainer().getIvButtonLayoutLine().setVisibility(View.GONE);
				progress.getContainer().getFirstProgressBar().setProgress(0);

				progressDialog = progress.getBuilder().create();
				// The dialog cannot be cancelled by touch or back, so it stays up until the
				// restore result arrives.
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setCancelable(false);
				progressDialog.show();
			}
		});
	}

	/**
	 * Sends one batch of two delete operations to the contacts authority, raw contacts first and
	 * then data rows. Any exception from applyBatch is swallowed.
	 */
	public static void deleteAllIMContactField(final ContentResolver resolver) {
		ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
		ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI);
		builder.withSelection(ContactsContract.Data.CONTACT_ID, null);
		operationList.add(builder.build());
		builder = ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI);
		builder.withSelection(ContactsContract.Data.CONTACT_ID, null);
		operationList.add(builder.build());
		try {
			resolver.applyBatch("com.android.contacts", operationList);
		} catch (Exception e) {

		}
	}

	/**
	 * Returns true only if every step finishes without an exception. Any exception clears the
	 * batch-inserting flag and returns false, leaving earlier steps in place.
	 */
	public boolean insert(List<SearchContact> resultContacts, ProtoContactToMd5Transformer transformer,
			ContactInfo.ContactHandler.BackupStatusCallback callback) {
		try {
			Map<String, List<Contact>> nativeContacts = addressBookManager.findFullcontactMaps();
			List<Contact> insertContacts = new ArrayList<Contact>();
			List<Long> deletes = new ArrayList<Long>();
			for (SearchContact searchContact : resultContacts) {
				Contact contact = searchContact.getContactDetail();
				// Clears both ids so that each backup contact is created as a new contact, not
				// tied to its old ids.
				contact.setContactId(null);
				contact.setRawContactId(Long.parseLong("0"));
				// doRecovery returns null for a contact that already exists natively and marks
				// that native contact isSame.
				Contact result = doRecovery(contact, nativeContacts, transformer);
				if (result != null) {
					insertContacts.add(result);
				}
			}
			// Native contacts that no backup contact matched are queued for removal. For example,
			// with backup {A, B} and native {A, C}, B is inserted, C is removed and A is kept.
			for (List<Contact> cons : nativeContacts.values()) {
				if (cons != null && cons.size() > 0) {
					for (Contact contact : cons) {
						if (contact != null && !contact.isSame()) {
							deletes.add(contact.getRawContactId());
						}
					}
				}
			}
			progress.setDescription("数据恢复中...");
			// The total is reported before any creation starts, so the progress bar's maximum is
			// known in advance.
			callback.beforeSmsBackup(insertContacts.size());
			// The batch-inserting flag and slow-sync state are set before removal and creation
			// begin.
			CoreManagerFactory.getInstance().getCacheManager().setBatchInstingContact(true);
			CoreManagerFactory.getInstance().getPreferenceKeyManager().getSyncSetting().slowSyncState().set(true);
			FileUtils.appendMethod("###### timeMachine contact deletes.size=" + deletes.size()
					+ ",insertContacts.size=" + insertContacts.size());
			addressBookManager.batchRemoveContacts(deletes);
			ContactInfo.ContactHandler.batchCreateContacts(insertContacts, callback);
			CoreManagerFactory.getInstance().getCacheManager().batchInsertUpdateContactCache();
			return true;
		} catch (Exception e) {
			CoreManagerFactory.getInstance().getCacheManager().setBatchInstingContact(false);
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * Returns the contact when it must be inserted, or null when a matching native contact exists.
	 * In the null case, that native contact is marked isSame so insert keeps it.
	 */
	private Contact doRecovery(Contact contact, Map<String, List<Contact>> contactMap,
			ProtoContactToMd5Transformer transformer) {
		boolean needInsert = true;
		// A contact with a blank display name is never looked up and is always inserted.
		if (StringUtils.isNotBlank(contact.getDisplayName())) {
			List<Contact> cons = contactMap.get(contact.getDisplayName());
			if (cons != null && cons.size() > 0) {
				// Both sides are hashed the same way, proto first and then MD5. A blank hash skips
				// matching, so the contact is inserted.
				String md5 = transformer.transform(this.transformer.transform(contact));
				if (StringUtils.isNotBlank(md5)) {
					for (Contact rawContact : cons) {
						// Native contacts that are already matched are skipped. With two identical
						// backup entries and one identical native entry, the first entry matches
						// and the second is inserted.
						if (!rawContact.isSame()
								&& md5.equals(transformer.transform(this.transformer.transform(rawContact)))) {
							needInsert = false;
							rawContact.setIsSame(true);
							break;
						}
					}
				}
			}
		}
		if (needInsert) {
			return contact;
		}
		return null;
	}

	@SuppressWarnings("unused")
	private Integer doMergerContacts() {
		List<Long> contactIdList = addressBookManager.mergeContacts(null, null);
		if (contactIdList != null && contactIdList.size() > 0) {
			addressBookManager.batchRemoveContacts(contactIdList);
			return contactIdList.size();
		}
		return 0;
	}

	/**
	 * The list is bound right away, while the letter index is built asynchronously and attached
	 * once it is ready.
	 */
	private void bindContactList(LocalRecoveryContactListAdapter adapter, List<SearchContact> result) {
		// 绑定联系人列表
		updater = new AlphabetUpdater(adapter);
		updater.execute(result);
		adapter.listViewDatabind(new ListCursor<SearchContact>(result), true);
	}

	/**
	 * Adds a non-focusable, non-touchable overlay that shows the current index letter. This is
	 * called from both onComplete and doResume, and each call replaces the view added before.
	 */
	protected void createPopupLayout() {
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Removes the overlay added by an earlier call, so that repeated calls never leave two
		// views in the window.
		if (popupTextView != null && popupTextView.getParent() != null) {
			windowManager.removeViewImmediate(popupTextView);
		}
		LayoutInflater lay = LayoutInflater.from(this);
		popupTextView = (TextView) lay.inflate(R.layout.contact_list_hint_text, null);
		// Hidden until the alphabet view reports a letter in onChange.
		popupTextView.setVisibility(View.INVISIBLE);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		try {
			windowManager.addView(popupTextView, lp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps each index letter to the position of the first list row that starts with it, then
	 * installs that map on the alphabet view.
	 */
	class AlphabetUpdater extends AsyncTask<List<SearchContact>, Object, Object> {
		private LocalRecoveryContactListAdapter adapter;

		public AlphabetUpdater(LocalRecoveryContactListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		protected Object doInBackground(List<SearchContact>... params) {
			List<SearchContact> list = params[0];
			final Map<String, Integer> maps = new HashMap<String, Integer>();
			for (int i = 0; i < list.size(); i++) {
				String c = "";
				// Takes the first pinyin character and upper-cases it. A null row or empty pinyin
				// leaves c empty.
				if ((list.get(i) != null) && (StringUtils.isNotEmpty(list.get(i).getFirstPinyinCharacter()))) {
					c = String.valueOf(list.get(i).getFirstPinyinCharacter().charAt(0)).toUpperCase();
				}
				// For example, "zhang" gives "Z", and only the first row for each letter is kept.
				// A "!" maps to the star key, and any other value, including an empty one, maps to
				// "#".
				if (StringUtils.isNotBlank(c) && ALPHABET.contains(c)) {
					if (!maps.containsKey(c)) {
						maps.put(c, i);
					}
				} else if (StringUtils.equals("!", c)) {/* 如果是所有的符号 */
					if (!maps.containsKey("★")) {
						maps.put("★", i);
					}
				} else {
					if (!maps.containsKey("#")) {
						maps.put("#", i);
					}
				}
			}
			// doInBackground runs off the UI thread, so the view updates are posted to handler.
			handler.post(new Runnable() {
				public void run() {
					adapter.getModel().getAlphabetView().setVisibility(View.VISIBLE);
					adapter.getModel().getAlphabetView()
							.setCandidateAlphabets(new ArrayList<String>(maps.keySet()), false);
					adapter.getModel().getAlphabetView().setAlphabetListener(new AlphabetView.AlphabetListener() {
						@Override
						public void onChange(String alphabet) {
							// A letter missing from the map gives -1: the popup still shows the
							// letter, but the list does not scroll.
							int index = maps.get(alphabet) == null ? -1 : maps.get(alphabet);
							popupTextView.setText(String.valueOf(alphabet));
							if (popupTextView.getVisibility() == View.INVISIBLE) {
								popupTextView.setVisibility(View.VISIBLE);
							}
							if (index != -1) {
								adapter.getModel().getListView().setSelection(index);
							}
						}

						@Override
						public void onUp() {
							if (popupTextView.getVisibility() == View.VISIBLE) {
								popupTextView.setVisibility(View.INVISIBLE);
							}
						}
					});
				}
			});
			return null;
		}

	}

	@Override
	protected void doResume(LocalRecoveryContactListAdapter adapter) {
		super.doResume(adapter);
		// 改变Header颜色
		adapter.getModel().getHeaderView()
				.setBackgroundColor(getResources().getColor(R.color.orange_main_normal_color));
		// 255 makes the header background fully opaque.
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);

		createPopupLayout();
	}

	@Override
	protected void doDestory(LocalRecoveryContactListAdapter adapter) {
		// Removes the overlay from the window before the base class tears down the activity.
		if (popupTextView != null && popupTextView.getParent() != null) {
			windowManager.removeViewImmediate(popupTextView);
		}
		super.doDestory(adapter);
	}
}
