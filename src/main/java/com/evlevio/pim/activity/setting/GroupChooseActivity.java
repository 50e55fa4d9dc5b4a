/*
 * Lets the user choose a target contact group for copying or moving contacts chosen earlier. The
 * contacts arrive through IntentDataHolder, while the source group id and the copy/move flags
 * arrive as intent extras. setupViews lists every group except the source as a clickable row, or
 * shows a placeholder text when there are no groups. Clicking a row runs a background task that
 * adds the selected contacts not yet in that group and, when moving, removes all selected contacts
 * from the source group. Afterwards it shows a count toast, sets RESULT_OK and finishes.
 */
package com.evlevio.pim.activity.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.singleton.IntentDataHolder;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.GroupChooseViewAdapter;
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.setting.GroupItemBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class GroupChooseActivity extends ActivityView<GroupChooseViewAdapter> {
	private GroupChooseViewAdapter activityAdapter;
	private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();
	private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
	private SearchContactManager searchContactManager = CoreManagerFactory.getInstance().getSearchContactManager();
	private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
	/**
	 * Rebuilt on each run with the contacts actually added to the target. onPostExecute reads its
	 * size for the toast.
	 */
	private List<Contact> operateContacts;
	private boolean isGroupCopyTo, isGroupMoveTo;
	private long mGroupId;
	private Dialog loadingDialog; // 显示加载对话框
	private ToastTool toastTool;

	/**
	 * Passed to findAllGroups and then read as a map from group id to member count.
	 */
	private HashMap<Long, Integer> hashGroupContacts = new HashMap<Long, Integer>();
	private HashMap<Long, String> groupNames = new HashMap<Long, String>();
	private List<Contact> selectContacts;

	@Override
	protected GroupChooseViewAdapter initializeAdapter() {
		return new GroupChooseViewAdapter(this, null);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void doCreate(Bundle savedInstanceState, GroupChooseViewAdapter activityAdapter) {
		activityAdapter.setup();
		activityAdapter.setTheme(new Theme());
		this.activityAdapter = activityAdapter;
		toastTool = ToastTool.getToast(activityAdapter.getActivity());
		isGroupCopyTo = getIntent().getBooleanExtra("extra_group_member_copy", false);
		isGroupMoveTo = getIntent().getBooleanExtra("extra_group_member_move", false);
		selectContacts = (List<Contact>) IntentDataHolder.retrieve(getIntent(), "multi_choose");
		// Defaults to -1 when the extra is absent, and groups are then filtered against -1.
		mGroupId = getIntent().getLongExtra("extra_add_groupid", -1);
		loadingDialog = DialogFactory.createLoadingDialog(this, "正在处理中，请稍后...");
		setupViews();
	}

	@Override
	protected void doResume(GroupChooseViewAdapter activityAdapter) {
		super.doResume(activityAdapter);
		activityAdapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
	}

	private void setupViews() {

		activityAdapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				GroupChooseActivity.this.finish();
			}
		});

		// When neither flag is set, the header keeps its defaults and no toast is shown, but the
		// contacts are still added on click.
		if (isGroupCopyTo) {
			activityAdapter.getModel().getHeaderView().setMiddleView("拷贝到");
			activityAdapter.getModel().getHeaderView().getRightView().setVisibility(View.GONE);
		} else if (isGroupMoveTo) {
			activityAdapter.getModel().getHeaderView().setMiddleView("移动到");
			activityAdapter.getModel().getHeaderView().getRightView().setVisibility(View.GONE);
		}
		// Every container is emptied first, so calling setupViews again rebuilds the list instead
		// of appending to it.
		groupNames.clear();
		HighlightItem itemLayout = activityAdapter.getModel().getHighlightItemLayout();
		itemLayout.removeAllViews();
		activityAdapter.getModel().getBaseSettingViewLayout().removeAllViewsInLayout();
		Cursor cursor = groupManager.findAllGroups(hashGroupContacts);
		// A cursor holding only the source group passes this check, but no rows are listed.
		if (cursor.getCount() == 0) {
			buildNoGroup(GroupChooseActivity.this);
		} else {
			CursorTemplate.each(cursor, new Closure<Cursor>() {

				@Override
				public boolean execute(Cursor object) {
					// groupId is final because the click listener and the background task capture
					// it.
					final long groupId = CursorUtils.getLong(object, "_id");
					// 当前分组不作为目标分组列出
					if (groupId != mGroupId) {
						Group group = new Group();
						group.setGroupId(groupId);
						group.setName(CursorUtils.getString(object, "title"));
						// Groups missing from the count map keep the Group's default member count.
						if (hashGroupContacts != null && hashGroupContacts.containsKey(group.getGroupId())) {
							group.setCountOfMembers(hashGroupContacts.get(group.getGroupId()));
						}
						groupNames.put(group.getGroupId(), group.getName());
						new GroupItemBuilder(GroupChooseActivity.this, group, activityAdapter).setItemOnClickListener(
								new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										new AsyncTask<Object, Void, Object>() {
											@Override
											protected void onPreExecute() {
												super.onPreExecute();
												loadingDialog.show();
											}

											@Override
											protected Object doInBackground(Object... objects) {
												// Any exception is printed and swallowed.
												// onPostExecute still runs, reports the contacts
												// collected before the failure, sets RESULT_OK and
												// finishes.
												try {
													List<Contact> foundContact = new ArrayList<Contact>();
													operateContacts = new ArrayList<Contact>();
													List<SearchContact> contacts = searchContactManager.search("",
																									groupId);

													foundContact = transContact(contacts, true);
													// Example: 5 selected contacts, 2 already in the
													// target. Three are added and the toast says 3. When
													// moving, all 5 are still removed from the source
													// group.
													for (Contact contact : selectContacts) {
														if (!groupManager.containContact(contact, groupId)) {
															operateContacts.add(contact);
														}
													}
													addressBookManager.addContactToGroup(groupId, operateContacts);
													if (isGroupMoveTo) {
														addressBookManager.removeContactsFromGroup(mGroupId,
																		selectContacts);
													}
													Thread.sleep(100);
												} catch (Exception e) {
													e.printStackTrace();
												}
												return null;
											}

											@Override
											protected void onPostExecute(Object object) {
												super.onPostExecute(object);
												loadingDialog.dismiss();
												if (isGroupMoveTo) {
													toastTool.showMessage("成功将" + operateContacts.size() + "位组员移动到"
																			+ group.getName() + "分组");
												} else if (isGroupCopyTo) {
													toastTool.showMessage("成功将" + operateContacts.size() + "位组员拷贝到"
																			+ group.getName() + "分组");
												}
												setResult(Activity.RESULT_OK);
												finish();
											}
										}.execute();

									}
								}).attach(itemLayout, false);

					}

					return true;
				}

			});
			// The row container was emptied above and the base layout was cleared, so it is
			// re-added once with the fresh rows.
			activityAdapter.getModel().getBaseSettingViewLayout().addView(itemLayout);
		}
	}

	/**
	 * 分组为空时候，显示提示
	 */
	private void buildNoGroup(Context context) {
		TextView textView = new TextView(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, DensityUtil.dip2px(context, 12), 0, 0);
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		textView.setLayoutParams(lp);
		textView.setPadding(DensityUtil.dip2px(context, 12), DensityUtil.dip2px(context, 3),
						DensityUtil.dip2px(context, 12), 0);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		textView.setGravity(Gravity.CENTER_HORIZONTAL);
		textView.setTextColor(context.getResources().getColor(R.color.no_group_setting_text_color));
		textView.setText("暂无联系人群组");
		activityAdapter.getModel().getBaseSettingViewLayout().addView(textView);
	}

	/**
	 * Converts search results into Contacts that carry a name, ids and group ids. It keeps only
	 * those that filterContact accepts for the given isIn.
	 */
	private List<Contact> transContact(List<SearchContact> contacts, boolean isIn) {
		List<Contact> result = new ArrayList<Contact>();
		for (SearchContact sc : contacts) {
			Contact contact = new Contact();

			contact.setName(new Name(sc.getName()));
			contact.setRawContactId(sc.getRawContactId());
			contact.setContactId(sc.getContactId());
			// The Long array is sized to the list, so toArray fills it in place.
			contact.setGroupIds(sc.getGroupIds().toArray(new Long[sc.getGroupIds().size()]));
			if (filterContact(contact, isIn)) {
				result.add(contact);
			}
		}

		return result;
	}

	/**
	 * isIn为true时保留属于当前分组的联系人，否则保留不属于当前分组的联系人
	 */
	private boolean filterContact(Contact contact, boolean isIn) {
		// Example: with mGroupId 7, groups [3, 7] are kept when isIn is true and dropped when it
		// is false. Empty group ids are dropped when isIn is true and kept when it is false.
		// contains(mGroupId) boxes the long to Long, so it matches by value.
		if (isIn) {
			if (contact.getGroupIds().length > 0 && Arrays.asList(contact.getGroupIds()).contains(mGroupId)) {
				return true;
			}
			return false;
		} else {
			if (contact.getGroupIds().length > 0 && Arrays.asList(contact.getGroupIds()).contains(mGroupId)) {
				return false;
			}
		}

		return true;
	}
}
