/*
 * Shows a preview list of contacts for one of four modes (sync by phone, sync by cloud, upload or
 * download), chosen by the action of the Intent that started the activity. onCreate hides the top
 * tips panel, sets the title, wires row clicks, then loads the list on a background Runner behind
 * a loading dialog. When loading completes, the list is bound to an adapter, the side alphabet and
 * the tip text. dispatchSplitMaps walks the list once, counting add, update and delete rows and
 * recording where each group starts in splitKeys. populateTopLayout reads that map so a group
 * header appears only on the first row of its group, and photos load per row in the background.
 */
package com.evlevio.pim.activity.setting.sync.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.sync.SyncPreviewDetailActivity;
import com.evlevio.pim.activity.setting.sync.SyncPreviewListActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PhotoManager;
import com.evlevio.pim.core.manager.SyncContactChangedManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.BaseBackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.mvp.BasePresenter;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.utils.TelUtils;
import com.evlevio.pim.ui.view.ContactListItemView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 同步预览的Presenter
 * 
 */
public class SyncPreviewPresenter extends BasePresenter<SyncPreviewListActivity.SyncPreviewView> {

	/**
	 * Header text for the starred group, used only when isSyncPreview is false.
	 */
	public static final String CATEGORY_STARRED_TEXT = "置顶";

	/**
	 * Copied from the enablePortrait flag in setupListviewAdapter, then read by loadContactPhoto
	 * both on the background thread and when the load completes.
	 */
	private boolean isDisplayContactPhoto = true;

	/**
	 * Rows marked "$A", added up in dispatchSplitMaps and shown in the top tips and the add group
	 * header; updateCount and deleteCount do the same for "$U" and "$D".
	 */
	private int addCount = 0;

	private int updateCount = 0;

	private int deleteCount = 0;

	/**
	 * Loaded at most once, because listViewDatabind queries only while this is null, so later
	 * binds reuse the same list.
	 */
	List<SearchContact> dataList = null;

	/**
	 * Position of the first letter-group header drawn in sync preview mode, or -1 before any is
	 * drawn; only the header at this position shows the current-contact label.
	 */
	private int showCurrentTipsPositon = -1;

	/**
	 * Set by findPrviewContacts: true for the two sync actions and false for upload and download;
	 * it decides whether a starred header and the current-contact label appear.
	 */
	private boolean isSyncPreview = false;

	// 记录不同类型通讯录拆分的索引节点
	private Map<String, Integer> splitKeys = new HashMap<String, Integer>();

	/**
	 * Taken from the factory singleton when the presenter is constructed.
	 */
	private SyncContactChangedManager changedManager = CoreManagerFactory.getInstance().getSyncContactChangedManager();

	public SyncPreviewPresenter(SyncPreviewListActivity.SyncPreviewView mvpView) {
		super(mvpView);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the data load so the tips panel stays hidden until setupChangedTips shows it
		// with real counts.
		initViews();
		setupListner();
		listViewDatabind(true);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void setupListner() {
		// 点击通讯录列表
		getMvpView().getPimContactListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, int position, long id) {
				// The tag is the SearchContact that populateListItem stored on the row view.
				final SearchContact searchContact = (SearchContact) view.getTag();
				new Runner<Object>(new BaseBackgroundJob() {

					@Override
					public Object run(Runner.Info info) {
						// Details are fetched lazily by raw id and stored on the SearchContact, so
						// a second click on the same row skips the query; a raw id of 0 skips the
						// lookup.
						if (searchContact.getContactDetail() == null && searchContact.getRawContactId() != 0) {
							Contact contactByRawId = CoreManagerFactory.getInstance().getAddressBookManager()
									.getContactByRawId(searchContact.getRawContactId(), false);
							searchContact.setContactDetail(contactByRawId);
						}
						return null;
					}

					@Override
					public void onComplete(Runner.Info info, Object result) {
						// If no detail could be found, the click does nothing.
						if (searchContact.getContactDetail() != null) {
							// 进入通讯录详情
							Intent intent = new Intent(getActivity(), SyncPreviewDetailActivity.class);
							// The whole contact, detail included, goes to the detail screen as an
							// extra.
							intent.putExtra("CONTACT", searchContact);
							getActivity().startActivity(intent);
						}
						super.onComplete(info, result);
					}

				}).execute();
			}
		});
	}

	private void initViews() {
		getMvpView().getRlPreviewTopTips().setVisibility(View.GONE);
		setupMiddleText();
	}

	/**
	 * 不同action要展示对应的数据集
	 */
	private List<SearchContact> findPrviewContacts() {
		// 不同action要展示对应的数据集
		if (getActivity() != null) {
			// Each known action also sets isSyncPreview; any other action falls through and the
			// method returns null, so nothing is bound.
			String action = getActivity().getIntent().getAction();
			switch (action) {
			case "SYNC_PREVIEW_CLIENT_ACTION":
				// 预览通讯录同步数据 - 以客户端为准
				isSyncPreview = true;
				return changedManager.getClientPreviewContacts();
			case "SYNC_PREVIEW_SERVER_ACTION":
				// 预览通讯录同步数据 - 以服务端为准
				isSyncPreview = true;
				return changedManager.getServerPreviewContacts();
			case "UPLOAD_PREVIEW_CLIENT_ACTION":
				// 预览通讯录上传数据 - 以客户端为准
				isSyncPreview = false;
				return changedManager.getUploadPreviewContacts();
			case "DOWNLOAD_PREVIEW_CLIENT_ACTION":
				// 预览通讯录下载数据 - 以服务端为准
				isSyncPreview = false;
				return changedManager.getDownLoadPreviewContacts();

			}
		}
		return null;
	}

	private void setupMiddleText() {
		if (getMvpView() != null) {
			// Cleared first so that an action matching no case leaves an empty title.
			getMvpView().getHeadViewPanel().setMiddleView("");
			String action = getActivity().getIntent().getAction();
			switch (action) {
			case "SYNC_PREVIEW_CLIENT_ACTION":
				// 预览通讯录同步数据 - 以客户端为准
				getMvpView().getHeadViewPanel().setMiddleView("手机通讯录");
				break;
			case "SYNC_PREVIEW_SERVER_ACTION":
				// 预览通讯录同步数据 - 以服务端为准
				getMvpView().getHeadViewPanel().setMiddleView("云端通讯录");
				break;
			case "UPLOAD_PREVIEW_CLIENT_ACTION":
				// 预览通讯录上传数据 - 以客户端为准
				getMvpView().getHeadViewPanel().setMiddleView("上传通讯录");
				break;
			case "DOWNLOAD_PREVIEW_CLIENT_ACTION":
				// 预览通讯录下载数据 - 以服务端为准
				getMvpView().getHeadViewPanel().setMiddleView("下载通讯录");
				break;
			}
		}
	}

	private void listViewDatabind(final boolean enablePortrait) {
		// Shown on the calling thread and dismissed in onComplete once loading ends.
		final Dialog dialog = DialogFactory.createLoadingDialog(getActivity(), "努力加载中...");
		dialog.show();

		new Runner<Object>(new BaseBackgroundJob() {

			@Override
			public Object run(Runner.Info info) {
				// Runs on the background thread; findPrviewContacts also writes isSyncPreview
				// here.
				if (dataList == null) {
					dataList = findPrviewContacts();
				}
				return null;
			}

			@Override
			public void onComplete(Runner.Info info, Object result) {
				// The dialog is dismissed only while the view is still attached.
				if (getMvpView() != null) {
					dialog.dismiss();
				}
				// A null list, from an unknown action, skips all binding, so the tips panel stays
				// hidden.
				if (dataList != null && getMvpView() != null) {
					// 加载数据
					setupListviewAdapter(dataList, enablePortrait);
					// 加载侧边字母导航
					setupAlphabets(dataList);
					// 设置顶部的提示文字
					setupChangedTips();
				}

				super.onComplete(info, result);
			}

		}).execute();

	}

	private void setupListviewAdapter(List<SearchContact> dataList, boolean isDisplayContactPhoto) {
		// The counts and splitKeys must be built before the adapter is set, because row binding
		// and setupChangedTips both read them.
		Cursor cursor = new ListCursor<SearchContact>(dataList);
		this.isDisplayContactPhoto = isDisplayContactPhoto;
		// 缓存头部拆分数据
		dispatchSplitMaps(cursor);
		// dispatchSplitMaps leaves the cursor past the last row, so it is moved back before the
		// adapter takes it.
		cursor.moveToFirst();
		getMvpView().getPimContactListView().setDividerHeight(0);
		getMvpView().getPimContactListView()
				.setAdapter(new ContactListAdapter(getActivity(), cursor, R.layout.contact_list_item));
	}

	/**
	 * 加载侧边字母导航
	 * 
	 * @param dataList
	 */
	private void setupAlphabets(List<SearchContact> dataList) {
		((SyncPreviewListActivity) getActivity()).setupAlphabet(dataList);
	}

	/**
	 * Builds the tip line from the counts made by dispatchSplitMaps; for example, 2 adds, 1 update
	 * and 0 deletes in client sync mode give "同步后，手机通讯录将新增2人，修改1人，删除0人", with each number colored.
	 */
	private void setupChangedTips() {
		if (getMvpView() != null) {
			String action = getActivity().getIntent().getAction();
			switch (action) {
			case "SYNC_PREVIEW_CLIENT_ACTION":
				getMvpView().getPreviewTopTips().setText("同步后，手机通讯录将新增");
				getMvpView().getPreviewTopTips().append(getColorString(addCount + "", R.color.text_add_count_color));
				getMvpView().getPreviewTopTips().append("人，修改");
				getMvpView().getPreviewTopTips()
						.append(getColorString(updateCount + "", R.color.text_update_count_color));
				getMvpView().getPreviewTopTips().append("人，删除");
				getMvpView().getPreviewTopTips()
						.append(getColorString(deleteCount + "", R.color.text_delete_count_color));
				getMvpView().getPreviewTopTips().append("人");
				break;

			case "SYNC_PREVIEW_SERVER_ACTION":
				getMvpView().getPreviewTopTips().setText("同步后，云端通讯录将新增");
				getMvpView().getPreviewTopTips().append(getColorString(addCount + "", R.color.text_add_count_color));
				getMvpView().getPreviewTopTips().append("人，修改");
				getMvpView().getPreviewTopTips()
						.append(getColorString(updateCount + "", R.color.text_update_count_color));
				getMvpView().getPreviewTopTips().append("人，删除");
				getMvpView().getPreviewTopTips()
						.append(getColorString(deleteCount + "", R.color.text_delete_count_color));
				getMvpView().getPreviewTopTips().append("人");
				break;

			// Upload and download modes show only a heading, with no counts.
			case "UPLOAD_PREVIEW_CLIENT_ACTION":
				getMvpView().getPreviewTopTips().setText("上传完成后，云端通讯录预览：");
				break;

			case "DOWNLOAD_PREVIEW_CLIENT_ACTION":
				getMvpView().getPreviewTopTips().setText("下载完成后，手机通讯录预览：");
				break;
			}
		}

		// 还原
		getMvpView().getRlPreviewTopTips().setVisibility(View.VISIBLE);
	}

	/**
	 * A ClickableSpan is used here only to recolor the text: its onClick does nothing, underline
	 * is turned off, and the color resource is resolved on every draw.
	 */
	private SpannableString getColorString(String content, final int res) {
		SpannableString spanableInfo = new SpannableString("" + content);
		spanableInfo.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(getActivity().getResources().getColor(res));
				ds.setUnderlineText(false);
			}
		}, 0, spanableInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spanableInfo;
	}

	/**
	 * 缓存不同类型的头部拆分索引
	 */
	private void dispatchSplitMaps(Cursor cursor) {
		ListCursor<SearchContact> listCursor = (ListCursor<SearchContact>) cursor;
		// The map is rebuilt on each call so group starts match the current cursor.
		splitKeys.clear();
		listCursor.moveToFirst();
		// 没有同步数据不缓存数据
		if (listCursor != null && listCursor.getCount() != 0) {

			do {
				SearchContact searchContact = listCursor.getItem();
				if (searchContact != null) {
					// 获取联系人的拼音首字母
					String firstPinyinCharacter = searchContact.getFirstPinyinCharacter();
					// The markers "$A", "$U" and "$D" in the first pinyin field set apart rows to
					// be added, updated and deleted from ordinary letter groups.
					if (StringUtils.equals("$A", firstPinyinCharacter)) {
						addCount++;
					} else if (StringUtils.equals("$U", firstPinyinCharacter)) {
						updateCount++;
					} else if (StringUtils.equals("$D", firstPinyinCharacter)) {
						deleteCount++;
					}
					// Only the first occurrence is kept, so each value is the first row of its
					// group; for example, keys $A, $A, $U, B map $A to 0, $U to 2 and B to 3.
					if (!splitKeys.containsKey(firstPinyinCharacter)) {
						splitKeys.put(firstPinyinCharacter, cursor.getPosition());
					}
				}
			} while (listCursor.moveToNext());

		}
	}

	/**
	 * 设置顶部的布局数据
	 * 
	 * @param view
	 * @param searchContact
	 * @param cursor
	 */
	private void populateTopLayout(ContactListItemView view, SearchContact searchContact, Cursor cursor) {
		// A header is filled only when the row position equals the start recorded in splitKeys,
		// and every other row has its header text cleared.
		String firstPinyinCharacter = searchContact.getFirstPinyinCharacter();
		if (StringUtils.equals("$A", firstPinyinCharacter)) {
			if (splitKeys.get("$A") != null
					&& splitKeys.get("$A") == cursor.getPosition()) {
				// A header on row 0 has no dividing line above it.
				if (cursor != null && cursor.getPosition() == 0) {
					view.showTopTextLine(false);
				} else {
					view.showTopTextLine(true);
				}
				view.getTopLayout().setVisibility(View.VISIBLE);
				view.getTopTextView().setText("将新增");
				view.getTopTextView().append(getColorString(addCount + "", R.color.text_add_count_color));
				view.getTopTextView().append("人");
			} else {
				view.showTopTextLine(false);
				view.setTopText("");
			}
		} else if (StringUtils.equals("$U", firstPinyinCharacter)) {
			if (splitKeys.get("$U") != null
					&& splitKeys.get("$U") == cursor.getPosition()) {
				if (cursor != null && cursor.getPosition() == 0) {
					view.showTopTextLine(false);
				} else {
					view.showTopTextLine(true);
				}
				view.getTopLayout().setVisibility(View.VISIBLE);
				view.getTopTextView().setText("将修改");
				view.getTopTextView().append(getColorString(updateCount + "", R.color.text_update_count_color));
				view.getTopTextView().append("人");
			} else {
				view.showTopTextLine(false);
				view.setTopText("");
			}
		} else if (StringUtils.equals("$D", firstPinyinCharacter)) {
			if (splitKeys.get("$D") != null
					&& splitKeys.get("$D") == cursor.getPosition()) {
				if (cursor != null && cursor.getPosition() == 0) {
					view.showTopTextLine(false);
				} else {
					view.showTopTextLine(true);
				}
				view.getTopLayout().setVisibility(View.VISIBLE);
				view.getTopTextView().setText("将删除");
				view.getTopTextView().append(getColorString(deleteCount + "", R.color.text_delete_count_color));
				view.getTopTextView().append("人");
			} else {
				view.showTopTextLine(false);
				view.setTopText("");
			}

		} else if (StringUtils.equals("!", firstPinyinCharacter)
				&& !isSyncPreview) {
			// 星标联系人
			if (splitKeys.get("!") != null
					&& splitKeys.get("!") == cursor.getPosition()) {
				if (cursor != null && cursor.getPosition() == 0) {
					view.showTopTextLine(false);
				}

				view.setTopText(CATEGORY_STARRED_TEXT);
			} else {
				view.showTopTextLine(false);
				view.setTopText("");
			}

		} else {
			// Ordinary letter groups: with splitKeys B at 3, only row 3 shows "B".
			if (splitKeys.get(firstPinyinCharacter) != null
					&& splitKeys.get(firstPinyinCharacter) == cursor.getPosition()) {
				if (cursor.getPosition() == 0) {
					view.showTopTextLine(false);
				} else {
					view.showTopTextLine(true);
				}
				if (isSyncPreview) {
					// 显示最邻近的当前联系人
					if (showCurrentTipsPositon == -1) {
						showCurrentTipsPositon = cursor.getPosition();
					}

					if ((showCurrentTipsPositon != -1) && cursor.getPosition() == showCurrentTipsPositon) {
						view.getTopCurrentContactTextView().setVisibility(View.VISIBLE);
					} else {
						view.getTopCurrentContactTextView().setVisibility(View.GONE);
					}
				}
				// Group keys are shown in upper case.
				view.setTopText(firstPinyinCharacter.toUpperCase());
			} else {
				view.setTopText("");
				view.showTopTextLine(false);
			}
		}
	}

	/**
	 * 获取颜色item内容
	 */
	private SpannableString getListItemColorText(SearchContact searchContact) {
		// Returns null for rows outside the add, update and delete groups, and the caller then
		// shows the plain name.
		String firstPinyinCharacter = searchContact.getFirstPinyinCharacter();
		if (StringUtils.equals("$A", firstPinyinCharacter)) {
			return getColorString(searchContact.getName(), R.color.text_add_count_color);
		} else if (StringUtils.equals("$U", firstPinyinCharacter)) {
			return getColorString(searchContact.getName(), R.color.text_update_count_color);
		} else if (StringUtils.equals("$D", firstPinyinCharacter)) {
			return getColorString(searchContact.getName(), R.color.text_delete_count_color);
		}
		return null;
	}

	/**
	 * 填充列表头像
	 * 
	 * @param listItem
	 * @param searchContact
	 */
	private void loadContactPhoto(final ContactListItemView listItem, final SearchContact searchContact) {
		// The default avatar is set at once so a reused row does not keep the last contact's photo
		// while loading.
		listItem.setAvatar(R.drawable.icon_default_avartar);
		new Runner<Object>(new BackgroundJob() {
			private Bitmap bitmap = null;

			@Override
			public Object run(Runner.Info info) {
				// A contact with a raw id loads through PhotoManager; otherwise the photo bytes
				// stored on the contact detail are decoded.
				if (isDisplayContactPhoto == true) {
					if (searchContact.getRawContactId() != 0) {
						PhotoManager photoManager = CoreManagerFactory.getInstance().getPhotoManager();
						try {
							bitmap = photoManager.loadPhtoByContactRawId(searchContact.getRawContactId());
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						if (searchContact.getContactDetail() != null) {
							Contact contactDetail = searchContact.getContactDetail();
							bitmap = BitmapFactory.decodeByteArray(contactDetail.getPhotoByte(), 0, contactDetail
									.getPhotoByte().length);
						}
					}
				}
				return null;
			}

			@Override
			public void prepare(Runner.Info info) {

			}

			@Override
			public void onComplete(Runner.Info info, Object result) {
				if (isDisplayContactPhoto == true) {
					// 界面已销毁时不再更新头像
					if (getMvpView() == null) {
						return;
					}
					// View updates are posted to the UI thread.
					getActivity().runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// If the row has been reused for another contact in the meantime, its
							// tag no longer matches and the stale result is dropped.
							if (listItem.getIv_avatar().getTag() != searchContact) {
								return;
							}
							if (bitmap != null) {
								listItem.getIv_avatar().setAvatar(bitmap);
								listItem.getIv_avatar().invalidate();
							} else {
								// Without a photo, a logo found from the first phone number, if
								// any, stands in.
								if (searchContact.getPhones().size() > 0
										&& TelUtils.findTelLogo(searchContact.getPhones().get(0)) != null) {
									listItem.setAvatar(TelUtils.findTelLogo(searchContact.getPhones().get(0)));
									listItem.getIv_avatar().invalidate();
								}
							}

						}
					});
				}
			}
		}).execute();

		listItem.getIv_avatar().setVisibility(View.VISIBLE);
		// This tag is what the check in the completion callback compares against.
		listItem.getIv_avatar().setTag(searchContact);
	}

	public boolean getIsSyncPreview() {
		return isSyncPreview;
	}

	/**
	 * Binds each ListCursor row to a ContactListItemView using the presenter's header, name-color
	 * and photo helpers.
	 */
	private class ContactListAdapter extends FoundationListAdapter<ContactListItemView, Long> {

		public ContactListAdapter(Activity context, Cursor c, int listItemResBase) {
			super(context, c, listItemResBase);
		}

		@Override
		protected Long populateListItem(ContactListItemView holder, Context context, Cursor cursor) {
			if (cursor != null) {
				ListCursor<SearchContact> lc = (ListCursor<SearchContact>) cursor;
				if (lc != null && lc.getItem() != null) {
					SearchContact searchContact = lc.getItem();

					holder.getLlNumber().setVisibility(View.GONE);

					// 加载联系人头部布局
					populateTopLayout(holder, searchContact, cursor);
					// 加载联系人列表条目
					holder.getView().setTag(searchContact);

					SpannableString addString = getListItemColorText(searchContact);
					if (addString != null) {
						holder.setDisplay_name(addString);
					} else {
						holder.setDisplay_name(searchContact.getName());
					}

					// Shows the first phone number, or nothing when the contact has none.
					holder.setDescription(searchContact.getPhones().size() > 0 ? searchContact.getPhones().get(0) : "");

					loadContactPhoto(holder, searchContact);

					return searchContact.getRawContactId();
				}
			}
			return 0L;
		}
	}

}
