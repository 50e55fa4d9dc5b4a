/*
 * Lists the phone's contact groups with their member counts and lets each group be renamed or
 * deleted. Every time the screen resumes, setupView posts work to the main-thread handler that
 * queries all groups, clears the layout and adds one GroupItemBuilder row per group. Empty results
 * show a placeholder row instead. groupNames, shared by all rows, maps group id to name and is
 * used to reject duplicate names on rename. Deleting a group clears it, and the rebuild that
 * follows fills it again.
 */
package com.evlevio.pim.ui.setting;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract.Groups;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.ListItem;
import com.evlevio.pim.ui.view.ListViewSupport;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.share.contact.model.Group;
import com.britero.foundation.utils.ContactUtils;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.ClosureEdit;
import com.galdador.foundation.sqlite.CursorTemplate;
import com.galdador.foundation.sqlite.CursorUtils;
import com.galdador.foundation.ui.DialogFactory;

import java.util.HashMap;

public class GroupSettingActivity extends BaseSettingActivity {
	private static final String PHONE_ACCOUNT_NAME = "手机";

	/**
	 * Read after findAllGroups to give each group its member count, keyed by group id.
	 */
	private HashMap<Long, Integer> hashGroupContacts = new HashMap<Long, Integer>();

	private HashMap<Long, String> groupNames = new HashMap<Long, String>();

	private Device.Account localAccount;

	private Handler handler = new Handler();

	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		setContentView(R.layout.setting_activity);
		setHeaderTitleView("群组设置");
		localAccount = addressBookManager.getAndroidLocalAccount();
	}

	@Override
	protected void onResume() {
		// Rebuilding on each resume picks up group changes made elsewhere.
		setupView();
		super.onResume();
	}

	private void setupView() {
		final LinearLayout layout = (LinearLayout) findViewById(R.id.layout_content);
		// 群组
		final HighlightItem parent = new HighlightItem(this);
		handler.post(new Runnable() {
			public void run() {
				Cursor cursor = addressBookManager.findAllGroups(hashGroupContacts);

				// Cleared only inside the posted runnable, right before refilling, so old rows
				// stay visible until the new query has run.
				layout.removeAllViewsInLayout();
				if (cursor.getCount() == 0) {
					new ListItem(GroupSettingActivity.this).builder().setDisplayName("无联系人群组").attach(layout);
				} else {
					final Context ctx = GroupSettingActivity.this;
					CursorTemplate.each(cursor, new Closure<Cursor>(){
						public void execute (Cursor cursor) {
							Group group = new Group();
							group.setGroupId(CursorUtils.getLong(cursor, Groups._ID));
							group.setName(CursorUtils.getString(cursor, Groups.TITLE));
							group.setAccountName(getDisplayName(CursorUtils.getString(cursor, Groups.ACCOUNT_NAME)));
							// A group with no entry here keeps whatever member count Group starts
							// with.
							if (hashGroupContacts != null && hashGroupContacts.containsKey(group.getGroupId())) {
								group.setCountOfMembers(hashGroupContacts.get(group.getGroupId()));
							}
							groupNames.put(group.getGroupId(), group.getName());
							// Rows go into one HighlightItem without separators, and that
							// container is added to the layout after the loop.
							new GroupItemBuilder(ctx, group).attach(parent, false);
						}
					});
					layout.addView(parent);
				}
			}
		});
	}

	private class GroupItemBuilder extends ListViewSupport {
		private View view;

		private Dialog dialogDelete;

		private Dialog dialogEdit;

		private GroupItemBuilder(final Context ctx, final Group group) {
			super(ctx);
			view = LayoutInflater.from(ctx).inflate(R.layout.group_setting_item, null, false);
			final TextView textGroupTitle = (TextView) view.findViewById(R.id.text_group_title);
			TextView textGroupAccount = (TextView) view.findViewById(R.id.text_group_account);
			ImageView imageEdit = (ImageView) view.findViewById(R.id.image_group_edit);
			view.setClickable(true);
			imageEdit.setClickable(true);
			imageEdit.setFocusable(true);
			imageEdit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 三星手机的系统群组不可修改,不可删除
					if (ContactUtils.isSamsungGroups(group.getName())) {
						return;
					}
					// Because dialogEdit is reset to null after showing, a new edit dialog is
					// built on every tap and always starts from the group's current name.
					if (dialogEdit == null) {
						dialogEdit = DialogFactory.createEditTextDialogGroup(ctx,
								getString(R.string.message_group_add_title), getString(R.string.message_group_edit_title),
								group.getName(), new ClosureEdit<String, DialogInterface>() {

									@Override
									public void execute(final String name, DialogInterface dialogEdit) {
										for (final Long groupId : groupNames.keySet()) {
											// 判断groupid相同，名称也相同，此状态合法
											if (groupId != group.getGroupId() && StringUtils.equals(groupNames.get(groupId), ContactUtils.getGroupNameTranslate(name))) {
												DialogFactory.setDialogNoDismiss(dialogEdit, false);
												Toast.makeText(GroupSettingActivity.this, "群组名称不能重复", Toast.LENGTH_SHORT).show();
												return;
											}
										}
										DialogFactory.setDialogNoDismiss(dialogEdit, true);
										addressBookManager.updateGroupName(group.getGroupId(), name); // 修改名称
										group.setName(name);
										// Title shows the translated name plus the member count,
										// e.g. a group named Friends with 3 members reads
										// "Friends(3)".
										textGroupTitle.setText(ContactUtils.getGroupNameTranslate(name) + "(" + group.getCountOfMembers() + ")");
										textGroupTitle.invalidate();
										groupNames.put(group.getGroupId(), name);
									}
								});
					}
					dialogEdit.setCancelable(false);
					dialogEdit.show();
					dialogEdit = null;
				}

			});
			ImageView imageDelete = (ImageView) view.findViewById(R.id.image_group_delete);
			imageDelete.setClickable(true);
			imageDelete.setFocusable(true);
			imageDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (ContactUtils.isSamsungGroups(group.getName())) {
						return;
					}
					// Unlike the edit dialog, the delete dialog is created once per row and
					// reused.
					if (dialogDelete == null) {
						dialogDelete = DialogFactory.createConfirmDialog(ctx, R.string.message_delete_confirm, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								DialogFactory.createProgressDialog(ctx, "正在删除群组", new DialogFactory.ProgressDialogCallback.Adapter() {
									public void onShow(ProgressDialog progressDialog) {
										// Deletion runs in the progress dialog's show callback.
										// The dismiss callback then rebuilds the list, which
										// refills groupNames.
										addressBookManager.deleteGroupById(group.getGroupId());
										groupNames.clear();
									}

									public void onDismiss(ProgressDialog progressDialog) {
										setupView();
									}
								}).show();
							}
						});
					}
					dialogDelete.setCancelable(false);
					dialogDelete.show();
				}

			});
			textGroupTitle.setText(ContactUtils.getGroupNameTranslate(group.getName()) + "(" + group.getCountOfMembers() + ")");
			textGroupAccount.setText(String.valueOf(group.getAccountName()));
		}

		/**
		 * The one-argument form adds a separator after the row, while setupView calls the
		 * two-argument form with false.
		 */
		public void attach(ViewGroup parent) {
			this.attach(parent, true);
		}

		public void attach(ViewGroup parent, boolean isSeparator) {
			parent.addView(view);
			if (isSeparator) {
				parent.addView(createSeparator());
			}
		}

		public View getView() {
			return view;
		}
	}

	private String getDisplayName(String title) {
		// The local account's name is shown as "手机". When localAccount is null, the comparison is
		// against null, so only a null account name is replaced, for example null becomes "手机".
		if (StringUtils.equals(title, (localAccount == null) ? null : localAccount.getName())) {
			title = PHONE_ACCOUNT_NAME;
		}
		return title;
	}
}
