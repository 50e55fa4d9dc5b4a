/*
 * Builds one row of a contact-group list, in one of two modes picked by the adapter type passed
 * in. With a GroupChooseViewAdapter the row only shows the group's display name and member count.
 * With a GroupSettingViewAdapter the row also wires icons to rename, delete, open the member list,
 * or share the group. Sharing runs as a chain: confirm, check for an account, fetch the allowed
 * share count in the background, optionally warn about the limit, ask for a share name, then
 * create the share and open the result screen. The row stays detached until attach adds it to a
 * container.
 */
package com.evlevio.pim.ui.view.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.ContactShareEndActivity;
import com.evlevio.pim.activity.setting.GroupMemberListActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.utils.ContactUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.SecurityCodeLoginActivity;
import com.evlevio.pim.ui.adapter.GroupChooseViewAdapter;
import com.evlevio.pim.ui.adapter.setting.GroupSettingViewAdapter;
import com.evlevio.pim.ui.view.ListViewSupport;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.dialog.SharedProgressBarDialog;

import dalvavex.proto.message.ContactShareProto;
import dalvavex.proto.message.GetMemberInfoProto;

import java.util.ArrayList;
import java.util.List;

public class GroupItemBuilder extends ListViewSupport {

	private static final String TAG = GroupItemBuilder.class.getSimpleName();

	/**
	 * Root of the inflated group_setting_item layout; getView returns it and attach adds it to a
	 * container.
	 */
	private View view;

	/**
	 * Row-wide click handler kept only so getItemOnClickListener can return what
	 * setItemOnClickListener installed.
	 */
	private View.OnClickListener itemOnClickListener;

	private GroupManager groupManager = CoreManagerFactory.getInstance()
			.getGroupManager();
	private SearchContactManager searchContactManager = CoreManagerFactory
			.getInstance().getSearchContactManager();
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory
			.getInstance().getSyncAndroidDeviceManager();
	private PimAccountManager accountManager = CoreManagerFactory.getInstance()
			.getAccountManager();
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory
			.getInstance().getPreferenceKeyManager();
	/**
	 * Share limit last read from the member-info response in getShareCount; it is only written
	 * when that response has a non-negative count.
	 */
	private int shareCount;
	private ToastTool toastTool;
	/**
	 * Progress dialog for the share-creation request, kept in a field so the background job's
	 * completion callback can update and dismiss it.
	 */
	private SharedProgressBarDialog dialog;

	/**
	 * Chooser mode: the row is read-only, so the edit, arrow and delete icons are hidden and only
	 * the title and count are shown.
	 */
	public GroupItemBuilder(final Context context, final Group group,
			final GroupChooseViewAdapter adapter) {
		super(context);
		toastTool = ToastTool.getToast(context);
		view = LayoutInflater.from(context).inflate(
				R.layout.group_setting_item, null, false);

		TextView text = (TextView) view.findViewById(R.id.text_group_title);
		TextView count = (TextView) view.findViewById(R.id.text_group_count);
		ImageView edit = (ImageView) view.findViewById(R.id.image_group_edit);
		ImageView arrow = (ImageView) view.findViewById(R.id.image_arrow);
		ImageView delete = (ImageView) view
				.findViewById(R.id.image_group_delete);

		edit.setVisibility(View.INVISIBLE);
		arrow.setVisibility(View.INVISIBLE);
		delete.setVisibility(View.INVISIBLE);

		// The title shows the translated display name, while rename and duplicate checks work on
		// the raw group.getName().
		text.setText(ContactUtils.getGroupNameTranslate(group.getName()));
		// Count is shown in parentheses, e.g. 12 members gives "(12)".
		count.setText("(" + group.getCountOfMembers() + ")");
		count.setVisibility(View.VISIBLE);
	}

	/**
	 * Settings mode: inflates the same layout as the chooser constructor, then attaches share,
	 * edit, arrow and delete handlers that act on this group and refresh the adapter.
	 */
	public GroupItemBuilder(final Context context, final Group group,
			final GroupSettingViewAdapter adapter) {

		super(context);
		toastTool = ToastTool.getToast(context);
		view = LayoutInflater.from(context).inflate(
				R.layout.group_setting_item, null, false);

		TextView text = (TextView) view.findViewById(R.id.text_group_title);
		TextView count = (TextView) view.findViewById(R.id.text_group_count);
		TextView text_group_account = (TextView) view
				.findViewById(R.id.text_group_account);
		ImageView edit = (ImageView) view.findViewById(R.id.image_group_edit);
		ImageView arrow = (ImageView) view.findViewById(R.id.image_arrow);

		ImageView share = (ImageView) view.findViewById(R.id.image_group_share);
		share.setClickable(true);
		share.setFocusable(true);
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Dialog confirm = DialogFactory.createConfirmDialog(context,
						"创建通讯录分享", "即将" + group.getName() + "组中的"
								+ group.getCountOfMembers()
								+ "位联系人创建通讯录分享链接，是否继续？",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface dialog,
									final int which) {

								// Sharing needs an account: when hasAccount() returns null the
								// user is sent toward login instead of starting the share-count
								// request.
								if (accountManager.hasAccount() == null) {
									createLoginAccountDialog();
								} else {
									getShareCount(group);
								}

								// The confirm dialog is dismissed after either branch starts, so
								// the login dialog or loading dialog replaces it.
								dialog.dismiss();
							}

						}, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface dialog,
									final int which) {
								dialog.dismiss();
							}
						});
				confirm.show();

			}
		});

		edit.setClickable(true);
		edit.setFocusable(true);
		edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Dialog dialog = DialogFactory.createEditTextDialog(context,
						getResources().getString(
								R.string.message_group_edit_title),
						getResources().getString(
								R.string.message_group_edit_title),
						group.getName(), 1, new Closure<String>() {
							// 此回调方法作为“确定”按钮的点击处理
							public boolean execute(String result) {

								// The closure returns false only when the entered name is already
								// in use and equals this group's current name. Every other branch,
								// including a successful rename, returns true after showing a
								// toast.
								if (StringUtils.isNotEmpty(result)) {
									// 判断输入的添加的组名是否已经存在
									if (!adapter.getGroupNames().containsValue(
											result)) {
										// The name is updated in the manager and on the in-memory
										// Group, so the redraw that follows sees the new name
										// without reloading.
										Group g = group;
										groupManager.updateGroupName(
												g.getGroupId(), result);
										g.setName(result);
										toastTool
												.showMessage(getResources()
														.getString(
																R.string.message_group_update_success));
										// The adapter rebuilds the list so this row and the name
										// map used by the duplicate check reflect the rename.
										adapter.setupView();
									} else if (result.equals(group.getName())) {
										return false;
									} else {
										toastTool
												.showMessage(getResources()
														.getString(
																R.string.message_group_name_repeat));
									}
								} else {
									toastTool
											.showMessage(getResources()
													.getString(
															R.string.message_group_none_empty));
								}
								return true;
							}

						});
				dialog.show();
			}
		});

		arrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the member list with the translated name, member count and group id as
				// extras, started through the adapter's activity.
				Intent intent = new Intent(context,
						GroupMemberListActivity.class);
				intent.putExtra("extra_add_groupname",
						ContactUtils.getGroupNameTranslate(group.getName()));
				intent.putExtra("extra_group_members_count",
						group.getCountOfMembers());
				intent.putExtra("extra_add_groupid", group.getGroupId());
				adapter.getActivity().startActivity(intent);

			}
		});

		ImageView delete = (ImageView) view
				.findViewById(R.id.image_group_delete);
		// The Group is stored as the delete icon's tag; the click handler itself uses the captured
		// group.
		delete.setTag(group);
		delete.setClickable(true);
		delete.setFocusable(true);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Dialog confirm = DialogFactory.createMessageDialog(context, 0,
						"是否删除分组？", "删除分组不会删除分组下的联系人。", "确定", "取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface dialog,
									final int which) {

								// Deletes by group id and then has the adapter rebuild the list,
								// so this row disappears on the next setup.
								groupManager.deleteGroupById(group.getGroupId());
								adapter.setupView();
								dialog.dismiss();
							}

						}, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface dialog,
									final int which) {
								dialog.dismiss();
							}
						});
				confirm.show();
			}
		});

		text.setText(ContactUtils.getGroupNameTranslate(group.getName()));
		count.setText("(" + group.getCountOfMembers() + ")");
	}

	/**
	 * On confirm, clears the stored sync account, broadcasts ACCOUNT_CHANGED with no payload, then
	 * opens the security-code login screen; cancel only closes the dialog.
	 */
	protected void createLoginAccountDialog() {
		Dialog dialog = DialogFactory.createMessageDialog(context, 0,
				"登录天翼帐号", getResources().getString(
						R.string.login_account_dialog_message), "立即登录", "取消",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						preferenceKeyManager.getAccountSettings()
								.syncAccount().set(null);
						CoreManagerFactory.getInstance().getPimNotifyManager()
								.changed(Notify.Event.ACCOUNT_CHANGED, null);
						context.startActivity(new Intent(context,
								SecurityCodeLoginActivity.class));
					}
				}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		dialog.show();
	}

	/**
	 * Shows a loading dialog, fetches member info on a Runner background job, then in the dialog's
	 * load-end callback compares the group size with the returned share count to choose the next
	 * step.
	 */
	private void getShareCount(final Group group) {

		final SharedProgressBarDialog loading = DialogFactory
				.createSharedLoadingDialog(context, "正在获取分享条数，请稍后...");
		loading.show();

		Runner<Object> runner = new Runner<Object>(new BackgroundJob() {
			// Held as a field of the job so the value fetched in run is visible in onComplete. An
			// exception in run leaves it null.
			public SyncResponse<GetMemberInfoProto.MemberInfoResponse> memberInfo;

			@Override
			public void prepare(final Runner.Info info) {

			}

			@Override
			public Object run(final Runner.Info info) {
				try {
					memberInfo = syncAndroidDeviceManager
							.getMemberInfoResponse();
				} catch (Exception e) {
					e.printStackTrace();
				}

				return null;
			}

			@Override
			public void onComplete(final Runner.Info info, final Object result) {
				loading.update(new SharedProgressBarDialog.SharedProgressBarListener() {

					@Override
					public void loadEndListener() {
						loading.dismiss();

						// With no response, no body, or a negative count, the loading dialog
						// simply closes and nothing further is shown.
						if (memberInfo == null
								|| memberInfo.getBody() == null
								|| memberInfo.getBody().getShareCount() < 0) {

						} else {
							shareCount = memberInfo.getBody().getShareCount();
							// Example: 150 members against a share count of 100 opens the
							// over-limit dialog; 80 members goes straight to naming the share with
							// 100 as the limit.
							if (group.getCountOfMembers() > shareCount) {
								createUltralimitDialog(group, shareCount);
							} else {
								createContactShare(group, shareCount);
							}
						}

					}
				});
			}
		});
		runner.execute();

	}

	/**
	 * Warns that only the first limit contacts will be shared. The first listener only dismisses;
	 * the second dismisses and continues to createContactShare with the same limit.
	 */
	private void createUltralimitDialog(final Group group, final int limit) {

		Dialog confirm = DialogFactory.createMessageDialog(getContext(), 0,
				"分享人数量超限", "您选择分享的联系人数量超出最大限额（" + limit + "条/次)，点击“继续”将分享选定的前"
						+ limit + "位联系人，点击“取消”可返回重新选择。", "取消", "继续",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog,
							final int which) {
						dialog.dismiss();
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog,
							final int which) {
						dialog.dismiss();

						createContactShare(group, limit);
					}
				});
		confirm.show();

	}

	/**
	 * Collects the contact ids to share, builds a suggested title, and shows a name-entry dialog
	 * whose confirm button starts the share request in the background.
	 */
	private void createContactShare(final Group group, final int limit) {
		final List<Long> contacts = new ArrayList<Long>();
		// An empty query with the group id lists this group's contacts; the selection below is
		// taken from this list in order.
		final List<SearchContact> search = searchContactManager.search("",
				group.getGroupId());
		// 创建分享 使用分组数据；
		if (group.getCountOfMembers() > limit) {
			for (int i = 0; i < limit; i++) {
				contacts.add(search.get(i).getContactId());
			}
		} else {
			for (SearchContact content : search) {
				contacts.add(content.getContactId());
			}
		}
		// The suggested title is computed from a fresh search of the same group, using the same
		// limit as the selection.
		String shareTitle = getSharedTitle(searchContactManager.search("",
				group.getGroupId()), limit);

		CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(context);
		builder.setIcon(0);
		builder.setTitle("输入分享名称");
		builder.setMessage("准备将选中的" + contacts.size() + "位联系人创建云分享，请输入分享名称：");

		View addLayout = LayoutInflater.from(context).inflate(
				R.layout.add_text_layout, null, false);
		final EditText ipEditText = (EditText) addLayout
				.findViewById(R.id.text_add_edit_name);
		TextView textView = (TextView) addLayout
				.findViewById(R.id.ip_dial_warm_prompt_text);

		textView.setVisibility(View.GONE);
		ipEditText.setSingleLine();
		ipEditText.setInputType(InputType.TYPE_CLASS_TEXT);
		// The suggested title goes in as a hint rather than text, so the field starts empty and
		// the hint is the fallback name.
		ipEditText
				.setHint(StringUtils.isEmpty(shareTitle.toString()) ? ""
						: shareTitle.toString());
		ipEditText.requestFocus();
		builder.setView(addLayout);
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialogInterface, int which) {
						dialogInterface.dismiss();
						dialog = DialogFactory.createSharedLoadingDialog(
								context, "正在创建通讯录分享，请稍后...");
						dialog.show();

						Runner<Object> runner = new Runner<Object>(
								new BackgroundJob() {

									SyncResponse<ContactShareProto.ContactShareResponse> contactShareResponse;

									@Override
									public void prepare(final Runner.Info info) {
									}

									@Override
									public Object run(final Runner.Info info) {

										// The share name is the typed text, or the hint (the
										// suggested title) when the field is left empty.
										contactShareResponse = syncAndroidDeviceManager
												.getContactShareResponse(
														contacts,
														false,
														TextUtils
																.isEmpty(ipEditText
																		.getText()
																		.toString()) ? ipEditText
																.getHint()
																.toString()
																: ipEditText
																		.getText()
																		.toString(),
														0);

										return contactShareResponse;
									}

									@Override
									public void onComplete(
											final Runner.Info info,
											final Object result) {
										dialog.update(new SharedProgressBarDialog.SharedProgressBarListener() {

											@Override
											public void loadEndListener() {
												dialog.dismiss();
												if (contactShareResponse == null
														|| contactShareResponse
																.getBody() == null) {

												} else {
													// Only resCode 0 opens ContactShareEndActivity,
													// passing the share URL and extract code. Any other
													// code, or a missing body, only closes the progress
													// dialog.
													if (contactShareResponse
															.getBody()
															.getResCode() == 0) {
														String shareURL = contactShareResponse
																.getBody()
																.getShareUrl();
														String resMsg = contactShareResponse
																.getBody()
																.getResMsg();
														String extractCode = contactShareResponse
																.getBody()
																.getExtractCode();

														Intent intent = new Intent(
																context,
																ContactShareEndActivity.class);
														intent.putExtra(
																"shareURL",
																shareURL);
														intent.putExtra(
																"shareExtractCode",
																extractCode);
														context.startActivity(intent);
													}
												}

											}
										});
									}
								});
						runner.execute();
					}
				});
		builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		Dialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Builds a suggested share name from up to two contact names plus a head count capped at
	 * limit. One contact gives just that name, and an empty list gives an empty string.
	 */
	private String getSharedTitle(final List<SearchContact> list,
			final int limit) {

		StringBuffer title = new StringBuffer();
		if (list.size() == 1) {
			return title.append(list.get(0).getName()).toString();
		}
		if (list.size() > 1) {
			for (int i = 0; i < 2; i++) {
				if (i == 0) {
					title.append(list.get(i).getName());
				} else if (i == 1) {
					title.append("、");
					title.append(list.get(i).getName());
					// Example: names A, B, C, D with limit 3 gives "A、B等3人". Exactly two contacts
					// with limit 100 gives "A、B 2人".
					if (list.size() > 2) {
						title.append("等");
					} else {
						title.append(" ");
					}

					if (list.size() > limit) {
						title.append(limit);
						title.append("人");
					} else {
						title.append(list.size());
						title.append("人");
					}
					break;
				}
			}
		}
		return title.toString();
	}

	public void attach(final ViewGroup container) {
		attach(container, true);
	}

	/**
	 * Adds the row, then a separator from ListViewSupport.createSeparator when requested; the
	 * one-argument overload always adds the separator.
	 */
	public void attach(final ViewGroup container, final boolean separator) {
		container.addView(view);

		if (separator == true) {
			container.addView(this.createSeparator());
		}
	}

	@Override
	public View getView() {
		return view;
	}

	public View.OnClickListener getItemOnClickListener() {
		return itemOnClickListener;
	}

	/**
	 * Installs the listener on the whole row as well as storing it, and returns this so the call
	 * can be chained after construction.
	 */
	public GroupItemBuilder setItemOnClickListener(
			final View.OnClickListener itemOnClickListener) {
		this.itemOnClickListener = itemOnClickListener;
		this.view.setOnClickListener(itemOnClickListener);
		return this;
	}

}
