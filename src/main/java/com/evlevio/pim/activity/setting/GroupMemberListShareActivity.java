/*
 * Shows the members of one contact group in a checkable, letter-indexed list, then either hands
 * the chosen contacts back to the caller or turns them into a cloud share. doCreate reads the
 * group from the intent, wires the header, the rows, the submit button and a floating letter
 * overlay, then loads the members in the background. When loading ends, bindContactList fills the
 * list and the select-all row set and starts AlphabetUpdater to build the letter index. Sharing
 * runs in steps: ask for a share name, fetch the account's share quota, confirm if the selection
 * is over it, then send the request and open a result screen. The name is kept in the title field
 * between these steps, and doResume clears it.
 */
package com.evlevio.pim.activity.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.ShareActivityManager;
import com.evlevio.pim.activity.NoConnectionActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.GroupMemberListViewShareAdapter;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.ContactListItemView;
import com.evlevio.pim.ui.view.SelectionModel;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.dialog.ProgressBarDialog;
import com.evlevio.pim.ui.view.dialog.SharedProgressBarDialog;

import dalvavex.proto.message.ContactShareProto;
import dalvavex.proto.message.GetMemberInfoProto;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupMemberListShareActivity extends ActivityView<GroupMemberListViewShareAdapter> {
	/**
	 * Request code checked in onActivityResult; only results that carry it update select_count.
	 */
	private static final int GET_COUNT = 9;
	/**
	 * Letters that get their own index entry; a first letter of "!" is indexed as "★", and any
	 * other letter or an empty one as "#".
	 */
	public static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private long groupId;
	private ImageView selectAllView;
	/**
	 * Drawable id for a checked box, taken in setupItemView from entry 1 of getCheckResourceIds;
	 * it stays 0 until setupListView has run.
	 */
	private int checkedView;
	/**
	 * groupMembersCount starts as the intent's count and is then replaced by the loaded size;
	 * tempMembersCount keeps the previous size so bindContactList can add select_count to it.
	 */
	private int groupMembersCount, tempMembersCount;
	private String groupName;
	private SearchContactManager searchContactManager = CoreManagerFactory.getInstance().getSearchContactManager();
	private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();
	private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
	private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
	private AlertDialog progressDialog;
	private Handler handler = new Handler();
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance()
			.getSyncAndroidDeviceManager();
	private ProgressBarDialog progress;
	private GroupMemberListViewShareAdapter activityAdapter;

	private ListView listView;
	private List<Long> contactsList;
	/**
	 * Set by onActivityResult; bindContactList adds it to the header count once and then sets it
	 * to -1, so later binds show the plain loaded size.
	 */
	private int select_count = 0;
	private boolean isMessageRecipientChoose;
	private Dialog loadingDialog;
	private WindowManager windowManager;
	private TextView popupTextView;
	private boolean isAlphabetViewMoving;
	private ToastTool toastTool;
	private AlphabetUpdater updater;
	private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
	private ShareActivityManager shareActivityManager = ShareActivityManager.getPimActivitysManagerInstance();
	private int shareCount;
	private Log logger = Log.build(GroupMemberListShareActivity.class);
	/**
	 * Share name; while it is empty, the submit button asks for a name instead of sharing, and
	 * doResume empties it so each return to this screen asks again.
	 */
	private String title = "";

	@Override
	protected GroupMemberListViewShareAdapter initializeAdapter() {
		return new GroupMemberListViewShareAdapter(this, null);
	}

	protected void doCreate(Bundle savedInstanceState, GroupMemberListViewShareAdapter adapter) {
		adapter.setup();

		adapter.setTheme(new Theme());
		activityAdapter = adapter;

		// Missing extras fall back to null, 0 or false; a groupId of 0 is still passed to the
		// member search.
		groupName = getIntent().getStringExtra("extra_add_groupname");
		groupMembersCount = getIntent().getIntExtra("extra_group_members_count", 0);
		tempMembersCount = groupMembersCount;
		groupId = getIntent().getLongExtra("extra_add_groupid", 0);
		isMessageRecipientChoose = getIntent().getBooleanExtra("extra_message_recipient_choose", false);
		toastTool = ToastTool.getToast(this);

		// Shows the caller's member count until bindContactList replaces it with the size of the
		// loaded list.
		adapter.getModel().getHeaderView().setMiddleView(groupName + "(" + groupMembersCount + ")");
		// setupListView must run before any selection listener fires because it sets checkedView;
		// createPopupLayout adds the overlay that the alphabet listener later shows; loading
		// starts last so every view is wired first.
		setupViews();
		setupListView();
		setupActionView();
		createPopupLayout();
		createRefreshContactsTask();
	}

	private void setupActionView() {
		selectAllView = activityAdapter.getModel().getCheckAllImage();
		// The base label gets a count suffix while contacts are selected.
		setupChooseView(activityAdapter.getModel().getSubmit(), "导入");
	}

	/**
	 * Makes the header checkbox toggle all loaded rows and keeps that checkbox and the submit
	 * label in step with the selection model through its listener.
	 */
	protected void setupChooseView(final TextView buttonSubmit, final String buttonText) {
		selectAllView.setVisibility(View.VISIBLE);
		selectAllView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Before the members load, rowIds is empty, so a tap on select-all does nothing.
				if (activityAdapter.getRowIds().size() > 0) {
					activityAdapter.getSelectionModel().toggleSelectAll(activityAdapter.getRowIds());
				}
			}
		});

		activityAdapter.getSelectionModel().setSelectionChangedListener(
				new SelectionModel.SelectionAdapter() {

					@Override
					public void onSelectionChanged() {
						// Recomputed on every change, so ticking the last unticked row by hand
						// also lights the header checkbox. Example: 3 of 10 rows ticked gives an
						// unchecked header and the label base text plus "(3)".
						boolean isSelectAll = activityAdapter.getSelectionModel().isSelectAll(activityAdapter.getRowIds());

						setSelectAllViewState(isSelectAll);

						activityAdapter.getSelectionModel().setSelectAllState(isSelectAll);

						if (activityAdapter.getSelectionModel().count() > 0) {
							buttonSubmit.setText(buttonText + "(" + activityAdapter.getSelectionModel().count() + ")");
						} else {
							buttonSubmit.setText(buttonText);
						}

					}

					@Override
					public void onUnSelectAll() {
						// Checkboxes are held by soft references; cleared ones are skipped, and
						// only the views still held are repainted.
						for (SoftReference<ImageView> imageRef : activityAdapter.getCheckBoxes()) {
							if (imageRef.get() != null) {
								imageRef.get().setBackgroundResource(R.drawable.ic_checkbox_unchecked);
							}
						}
						setSelectAllViewState(false);
						buttonSubmit.setText(buttonText);
					}

					@Override
					public void onSelectAll() {
						for (SoftReference<ImageView> imageRef : activityAdapter.getCheckBoxes()) {
							if (imageRef.get() != null) {
								imageRef.get().setBackgroundResource(checkedView);
							}
						}
						setSelectAllViewState(true);
						if (activityAdapter.getSelectionModel().count() > 0) {
							buttonSubmit.setText(buttonText + "(" + activityAdapter.getSelectionModel().count() + ")");
						} else {
							buttonSubmit.setText(buttonText);
						}
					}
				});

	}

	/**
	 * selectAllView is null until setupActionView runs, so earlier calls return without effect.
	 */
	protected void setSelectAllViewState(boolean isSelectAll) {
		if (selectAllView == null)
			return;
		if (isSelectAll) {
			selectAllView.setImageResource(checkedView);
		} else {
			selectAllView.setImageResource(R.drawable.ic_checkbox_unchecked);
		}
	}

	/**
	 * Maps a list row view to its checkbox and its contact, so the click handler doesn't depend on
	 * the row's layout class.
	 */
	protected interface CheckboxViewArguments {
		int[] getCheckResourceIds();

		ImageView getCheckbox(View view);

		SearchContact getRowId(View view);

		public static class Adapter implements CheckboxViewArguments {

			@Override
			public int[] getCheckResourceIds() {
				// Entry 0 is the unchecked drawable and entry 1 the checked one; setupItemView
				// reads entry 1.
				return new int[]{R.drawable.ic_checkbox_unchecked, R.drawable.ic_checkbox_checked};
			}

			@Override
			public ImageView getCheckbox(View view) {
				try {
					// A row that is not a ContactListItemView makes the cast fail; null is
					// returned, and the click then changes nothing.
					return ((ContactListItemView) view).getCheckContacts();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			public SearchContact getRowId(View view) {
				// The row's tag is expected to hold its SearchContact; a null tag makes the click
				// handler ignore the row.
				return (SearchContact) view.getTag();
			}

		}
	}

	private void setupListView() {
		listView = activityAdapter.getModel().getGroupMemeberList();
		setupItemView(new CheckboxViewArguments.Adapter(), activityAdapter.getModel());
	}

	protected void setupItemView(final CheckboxViewArguments adapter,
	                             GroupMemberListViewShareAdapter.GroupMemberListViewShareModel model) {
		final CheckboxViewArguments itemAdapter = adapter;
		// checkedView is set here, before any click or select-all can use it.
		checkedView = itemAdapter.getCheckResourceIds()[1];

		if (listView != null) {
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (adapter.getRowId(view) != null) {
						// isBottomNotCheck returns false here, so the last row is treated like any
						// other.
						if (isBottomNotCheck() && position == (listView.getCount() - 1)) {
							return;
						}
						ImageView check = adapter.getCheckbox(view);
						if (check != null) {
							SearchContact searchContact = adapter.getRowId(view);

							// The membership test comes before toggle, so the box is painted with
							// the new state; toggle then fires onSelectionChanged, which updates
							// the submit label.
							if (activityAdapter.getSelectionModel().contains(searchContact)) {
								check.setBackgroundResource(R.drawable.ic_checkbox_unchecked);
							} else {
								check.setBackgroundResource(checkedView);
							}
							activityAdapter.getSelectionModel().toggle(searchContact);

						}
					}
				}
			});
		}
	}

	private boolean isBottomNotCheck() {
		return false;
	}

	@Override
	protected void doResume(GroupMemberListViewShareAdapter adapter) {
		super.doResume(adapter);
		// 255 makes the header background fully opaque each time the screen resumes.
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
		title = "";
	}

	private void createRefreshContactsTask() {
		// The dialog stays up until onComplete, which dismisses it even when no list was produced.
		loadingDialog = DialogFactory.createLoadingDialog(this, "加载数据中，请稍后...");
		loadingDialog.show();
		new Runner<>(new BackgroundJob() {

			List<SearchContact> searchContactList = null;

			@Override
			public Object run(Runner.Info messageInfo) {
				try {
					// Waits one second first, then polls every 100 ms for as long as both the
					// cache update and the pinyin condition hold; the loop ends as soon as either
					// is false.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// wait while the contact cache is being updated
				while (cacheManager.updateContactIsRunning() && CoreManagerFactory.getInstance().getPinyinManager().isInitaledPinyin()) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// An empty query scoped to groupId; sorting happens here so the positions
				// AlphabetUpdater records match the rows as shown.
				searchContactList = searchContactManager.search("", groupId);
				CoreManagerFactory.getInstance().getSearchContactManager()
						.sort(searchContactList);
				return null;
			}

			@Override
			public void prepare(Runner.Info messageInfo) {
			}

			@Override
			public void onComplete(Runner.Info messageInfo, Object result) {
				loadingDialog.dismiss();
				// If run did not produce a list, only the dialog is dismissed and the list stays
				// empty.
				if (searchContactList != null) {
					bindContactList(activityAdapter, searchContactList);
				}
			}
		}).execute();
	}

	/**
	 * windowManager is set only by createPopupLayout, which added popupTextView; the overlay is
	 * removed here so it does not outlive the activity.
	 */
	protected void doDestory(GroupMemberListViewShareAdapter adapter) {
		super.doDestory(adapter);
		if (windowManager != null) {
			windowManager.removeViewImmediate(popupTextView);
		}

		if (popupTextView != null) {
			popupTextView.setVisibility(View.INVISIBLE);
		}
	}

	private void setupViews() {

		activityAdapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		activityAdapter.getModel().getSubmit().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// In recipient mode the contacts are returned without a login or empty check; an
				// empty selection returns an empty list under "CONTACTS", resolved by raw contact
				// id from the cache.
				List<SearchContact> selectContactList = activityAdapter.getSelectionModel().getItems();

				if (isMessageRecipientChoose) {
					List contactList = new ArrayList<>();
					for (SearchContact searchContanct : selectContactList) {
						contactList.add(cacheManager.getContactByRawId(searchContanct.getRawContactId()));
					}
					Intent intent = new Intent();
					intent.putExtra("CONTACTS", (Serializable) contactList);
					setResult(Activity.RESULT_OK, intent);
					finish();
				} else {

					// A null result from hasAccount means nobody is logged in, so sharing stops
					// with a toast.
					if (accountManager.hasAccount() == null) {
						toastTool.showMessage("分享联系人，请先登录");
					} else {

						if (selectContactList == null || selectContactList.size() <= 0) {
							toastTool.showMessage("未选中联系人");
							return;
						}

						// The first press opens the name dialog and returns; its confirm button
						// calls getShareCount itself, so the user need not press submit again.
						if (TextUtils.isEmpty(title)) {
							setShareTitle(selectContactList);
							return;
						}
						getShareCount(activityAdapter);

					}
				}
			}
		});

	}

	/**
	 * Trims the selection to the quota and sends it under the current title. Example: 12 selected
	 * with a quota of 10 sends the contact ids of the first 10 in selection order; 8 selected
	 * sends all 8.
	 */
	private void createContactShare2(int shareCount) {

		List<SearchContact> selectContactList = activityAdapter.getSelectionModel().getItems();

		ArrayList<Long> contactIDList = new ArrayList<Long>();

		if (selectContactList.size() > shareCount) {
			for (int i = 0; i < shareCount; i++) {
				contactIDList.add(selectContactList.get(i).getContactId());
			}
		} else {
			for (SearchContact sc : selectContactList) {
				contactIDList.add(sc.getContactId());
			}
		}


		if (!TextUtils.isEmpty(title)) {
			shareSelectContact(contactIDList, title);
		} else {
			toastTool.showMessage("分享名称为空");
		}
	}

	/**
	 * Fetches the quota, then either shares directly or asks first through createUltralimitDialog;
	 * the loading dialog covers the request.
	 */
	private void getShareCount(final GroupMemberListViewShareAdapter activityAdapter) {
		final Dialog loadingDialog = DialogFactory.createLoadingDialog(GroupMemberListShareActivity.this);
		loadingDialog.show();
		new Runner<>(new BackgroundJob() {
			public SyncResponse<GetMemberInfoProto.MemberInfoResponse> memberInfo;

			public Object run(Runner.Info messageInfo) {
				try {
					memberInfo = syncAndroidDeviceManager.getMemberInfoResponse();
				} catch (Exception e) {
					e.printStackTrace();
					GroupMemberListShareActivity.this.runOnUiThread(new Runnable() {
						public void run() {
							loadingDialog.dismiss();
							showNoConnection();
						}
					});
				}

				return null;
			}

			public void prepare(Runner.Info messageInfo) {
			}

			public void onComplete(Runner.Info messageInfo, Object result) {
				GroupMemberListShareActivity.this.runOnUiThread(new Runnable() {
					public void run() {
						loadingDialog.dismiss();
					}
				});
				// A missing body or a negative share count ends the flow silently after the dialog
				// closes.
				if (memberInfo != null && memberInfo.getBody() != null && memberInfo.getBody().getShareCount() >= 0) {
					shareCount = memberInfo.getBody().getShareCount();
					// Only a selection strictly larger than the quota asks first; a quota of 10
					// with 10 selected shares at once.
					if (activityAdapter.getSelectionModel().getItems().size() > memberInfo.getBody().getShareCount()) {
						createUltralimitDialog(activityAdapter, shareCount);
					} else {
						createContactShare2(shareCount);
					}
				}
			}
		}).execute();
	}

	/**
	 * Cancel only closes the dialog and keeps the selection; continue shares the first shareCount
	 * contacts.
	 */
	private void createUltralimitDialog(final GroupMemberListViewShareAdapter activityAdapter, final int shareCount) {
		DialogFactory.createMessageDialog(this,
				0,
				getString(R.string.create_ultralimit_number),
				"您选择分享的联系人数量超出最大限额（" + shareCount + "条/次)，点击“继续”将分享选定的前" + shareCount + "位联系人，点击“取消”可返回重新选择。",
				"取消",
				"继续",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				},
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						createContactShare2(shareCount);
					}
				}).show();
	}

	private void showNoConnection() {
		// onActivityResult acts only on GET_COUNT, so the result for this request code is ignored.
		startActivityForResult(new Intent(this, NoConnectionActivity.class), 99);
	}

	/**
	 * Opens a name dialog whose hint suggests a name built from the selection; confirming with an
	 * empty field uses that suggestion.
	 */
	private void setShareTitle(final List<SearchContact> selectContactList) {
		final String sharedTitle = getSharedTitle(selectContactList);
		CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(
				GroupMemberListShareActivity.this);
		builder.setIcon(0);
		builder.setTitle("设置分享名称");
		builder.setMessage("准备将选中的" + selectContactList.size() + "位联系人创建云分享，请输入分享名称：");
		View view = LayoutInflater.from(GroupMemberListShareActivity.this).inflate(
				R.layout.add_text_layout, null, false);
		final EditText ipEditText = (EditText) view
				.findViewById(R.id.text_add_edit_name);
		TextView ipWarmText = (TextView) view
				.findViewById(R.id.ip_dial_warm_prompt_text);
		ipWarmText.setVisibility(View.GONE);
		ipEditText.setSingleLine();
		ipEditText.setInputType(InputType.TYPE_CLASS_TEXT);
		ipEditText.setHint(GroupMemberListShareActivity.this.getResources().getString(
				R.string.message_share_title));
		ipEditText.requestFocus();
		builder.setView(view);
		// This second setHint replaces the string-resource hint set above, so the suggestion is
		// what shows; an empty suggestion leaves the hint empty.
		ipEditText.setHint(StringUtils.isEmpty(sharedTitle) ? "" : sharedTitle);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				String data = ipEditText.getText().toString();
				// Typed text wins; with nothing typed the hint becomes the title, and if that is
				// also empty a toast is shown instead of going on.
				title = TextUtils.isEmpty(data) ? ipEditText.getHint().toString() : ipEditText.getText().toString();
				if (TextUtils.isEmpty(title)) {
					toastTool.showMessage("分享名称不能为空");
				} else {
					dialog.dismiss();
					getShareCount(activityAdapter);
				}
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * Builds the suggested name. One contact gives its name; two give "A、B 2人"; three or more give
	 * "A、B等N人" with N the full count; an empty list gives an empty string.
	 */
	private String getSharedTitle(List<SearchContact> items) {
		StringBuffer sbBuffer = new StringBuffer();
		if (items.size() == 1) {
			sbBuffer.append(items.get(0).getName());
		} else if (items.size() > 1) {
			// At most two iterations; break ends the loop after the second name and the count are
			// added.
			for (int i = 0; i < 2; i++) {
				SearchContact item = items.get(i);
				if (i == 0) {
					sbBuffer.append(item.getName());
				} else if (i == 1) {
					sbBuffer.append("、");
					sbBuffer.append(item.getName());
					if (items.size() > 2) {
						sbBuffer.append("等");
					} else {
						sbBuffer.append(" ");
					}
					sbBuffer.append(items.size());
					sbBuffer.append("人");
					break;
				}
			}
		}
		return sbBuffer.toString();
	}

	private void shareSelectContact(final ArrayList<Long> contactsIds, final String shareTitle) {
		final SharedProgressBarDialog dialog = DialogFactory
				.createSharedLoadingDialog(GroupMemberListShareActivity.this, "正在创建通讯录分享，请稍后...");
		dialog.show();
		new Runner<>(new BackgroundJob() {

			SyncResponse<ContactShareProto.ContactShareResponse> contactShareResponse;

			@Override
			public Object run(Runner.Info messageInfo) {
				contactShareResponse = syncAndroidDeviceManager.getContactShareResponse(contactsIds,
						false, shareTitle, 30);
				return contactShareResponse;
			}

			@Override
			public void prepare(Runner.Info messageInfo) {
			}

			@Override
			public void onComplete(Runner.Info messageInfo, Object result) {
				// The response is handled only after the progress dialog reports that its
				// animation ended, through loadEndListener.
				dialog.update(new SharedProgressBarDialog.SharedProgressBarListener() {

					@Override
					public void loadEndListener() {
						dialog.dismiss();
						if (contactShareResponse != null && contactShareResponse.getBody() != null) {
							// A result code of 0 counts as success; any other code shows a retry
							// toast, and a null response or body only closes the dialog.
							if (contactShareResponse.getBody().getResCode() == 0) {
								String shareURL = contactShareResponse.getBody().getShareUrl();
								contactShareResponse.getBody().getResMsg();
								String shareExtractCode = contactShareResponse.getBody().getExtractCode();

								// A single contact opens the card share screen with the URL and
								// that contact; several contacts open the share end screen with
								// the URL and the extract code. This screen closes in both cases.
								if (contactsIds.size() == 1) {
									Intent pimIntent = new Intent(GroupMemberListShareActivity.this,
											MyCardSharedActivty.class);
									pimIntent.putExtra("FROM", 13);
									pimIntent.putExtra("url", shareURL);
									pimIntent.putExtra("mycard", addressBookManager
											.getContactByContactId(contactsIds.get(0)));
									startActivity(pimIntent);
									finish();
								} else {
									Intent pimIntent1 = new Intent(GroupMemberListShareActivity.this,
											ContactShareEndActivity.class);
									pimIntent1.putExtra("shareURL", shareURL);
									pimIntent1.putExtra("shareExtractCode", shareExtractCode);
									startActivity(pimIntent1);
									finish();
								}
							} else {
								toastTool.showLongMessage("分享失败，请稍后重试");
							}
						}
					}
				});
			}
		}).execute();
	}

	/**
	 * The overlay is a wrap-content, translucent window that cannot take focus or touches, so it
	 * never blocks the list; it starts hidden and the alphabet listener shows it.
	 */
	protected void createPopupLayout() {
		popupTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.contact_list_hint_text, null);
		popupTextView.setVisibility(View.INVISIBLE);
		windowManager = (WindowManager) this.getSystemService(Activity.WINDOW_SERVICE);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		windowManager.addView(popupTextView, lp);
	}

	private void bindContactList(GroupMemberListViewShareAdapter activityAdapter,
	                             List<SearchContact> contacts) {
		// The letter index is built from the same sorted list that is bound below, so its
		// positions match the rows.
		updater = new AlphabetUpdater(activityAdapter);
		updater.execute(contacts);

		// rowIds is replaced, not appended to, so select-all covers exactly the rows now loaded.
		activityAdapter.getRowIds().clear();
		for (SearchContact contact : contacts) {
			activityAdapter.getRowIds().add(contact);
		}

		activityAdapter.listViewDatabind(new ListCursor<SearchContact>(contacts));
		groupMembersCount = contacts.size();
		// Example: tempMembersCount 5 and select_count 3 show "(8)"; select_count then becomes -1,
		// so the next bind shows the loaded size.
		if (select_count > 0) {
			activityAdapter.getModel().getHeaderView()
					.setMiddleView(groupName + "(" + (select_count + tempMembersCount) + ")");
			select_count = -1;
		} else {
			activityAdapter.getModel().getHeaderView()
					.setMiddleView(groupName + "(" + groupMembersCount + ")");
		}
		// Keeps this size as the base for the next header total.
		tempMembersCount = groupMembersCount;
	}

	/**
	 * Maps each index letter to the first row that starts with it, then shows the alphabet bar and
	 * makes dragging on it scroll the list.
	 */
	class AlphabetUpdater extends AsyncTask<List<SearchContact>, Object, Object> {
		private GroupMemberListViewShareAdapter adapter;

		public AlphabetUpdater(GroupMemberListViewShareAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		protected Object doInBackground(List<SearchContact>... params) {
			final List<SearchContact> contacts = params[0];
			final Map<String, Integer> indexMap = new HashMap<String, Integer>();
			final Map<String, Integer> final_indexMap = indexMap;

			for (int location = 0; location < contacts.size(); location++) {
				String firstLetter = "";
				// The first pinyin character is upper-cased; a null contact or empty pinyin leaves
				// the letter empty, which falls into "#".
				if (contacts.get(location) != null && StringUtils.isNotEmpty(contacts.get(location).getFirstPinyinCharacter())) {
					firstLetter = String.valueOf(contacts.get(location).getFirstPinyinCharacter().charAt(0)).toUpperCase();
				}
				if (StringUtils.isNotBlank(firstLetter)
						&& ALPHABET.contains(firstLetter)) {
					// Only the first position per letter is kept. Example: sorted rows An, Bo, Bu
					// give A→0 and B→1.
					if (!indexMap.containsKey(firstLetter)) {
						indexMap.put(firstLetter, location);
					}
				} else {
					if (StringUtils.equals("!", firstLetter)) {
						if (!indexMap.containsKey("★")) {
							indexMap.put("★", location);
						}
					} else {
						if (!indexMap.containsKey("#")) {
							indexMap.put("#", location);
						}
					}
				}
			}

			// The view work is posted to handler, which was made with the activity, so it runs on
			// that thread rather than the task's worker.
			handler.post(new Runnable() {
				@Override
				public void run() {
					adapter.getModel().getAlphabetView().setVisibility(
							View.VISIBLE);
					adapter.getModel().getAlphabetView().setCandidateAlphabets(
							new ArrayList<String>(final_indexMap.keySet()));
					adapter.getModel().getAlphabetView()
							.setAlphabetListener(
									new AlphabetView.AlphabetListener() {

										@Override
										public void onUp() {
											// The moving flag is cleared 200 ms after the finger
											// lifts, while the overlay hides at once.
											int delay = 200;
											handler.postDelayed(
													new Runnable() {

														@Override
														public void run() {
															isAlphabetViewMoving = false;
														}
													}, delay);
											if (popupTextView
													.getVisibility() == View.VISIBLE) {
												popupTextView
														.setVisibility(View.INVISIBLE);
											}

										}

										@Override
										public void onChange(String alphabet) {
											int location = -1;
											// A letter with no contacts shows in the overlay but
											// does not scroll the list.
											if (final_indexMap.get(alphabet) == null) {
												location = -1;
											} else {
												location = final_indexMap
														.get(alphabet);
											}
											isAlphabetViewMoving = true;
											popupTextView.setText(String
													.valueOf(alphabet));
											if (popupTextView.getVisibility() == View.INVISIBLE) {
												popupTextView
														.setVisibility(View.VISIBLE);
											}
											if (location != -1) {
												adapter.getModel()
														.getGroupMemeberList()
														.setSelection(location);
											}

										}

									});
				}
			});

			return null;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only GET_COUNT results count; null data keeps the old select_count, and a missing extra
		// sets it to -1.
		if (requestCode == GET_COUNT) {
			if (data != null) {
				select_count = data.getIntExtra("getSelectContacts", -1);
			}
		}
	}
}
