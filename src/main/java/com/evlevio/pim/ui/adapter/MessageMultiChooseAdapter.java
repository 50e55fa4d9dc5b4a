/*
 * Builds the multi-select screen for message threads. doSetup inflates the layout, puts its views
 * into a MessageMultiChooseModel and creates the shared selection state: check-image references,
 * selected thread ids and row ids. listViewDatabind then runs on the UI thread, attaches a
 * MessageListAdapter to the cursor and records each row's thread_id in cursor order. Each row
 * shows the snippet, time, recipients resolved to cached contact names, an unread count and a
 * checked or unchecked image taken from the selection model. It then loads an avatar on a
 * background runner and applies it only if the view still shows the same thread.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PhotoManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.foundation.lang.sqlite.CursorCallback;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.ui.R;
import com.evlevio.pim.ui.utils.TelUtils;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.MessageListItemView;
import com.evlevio.pim.ui.view.SelectionModel;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 信息多选Adapter
 */
public class MessageMultiChooseAdapter extends ViewAdapter<MessageMultiChooseAdapter.MessageMultiChooseModel> {

	private MessageManager msgManager = CoreManagerFactory.getInstance().getMessageManager();

	private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();

	private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();

	/**
	 * Holds a soft reference to the check image of each row view as it is bound, so other code can
	 * restyle them while the garbage collector may still reclaim the views.
	 */
	protected List<SoftReference<ImageView>> checkBoxes;

	/**
	 * Selected thread ids; populateListItem reads it to pick the checked or unchecked drawable for
	 * each row.
	 */
	protected SelectionModel<Long> selectionModel;

	/**
	 * Thread ids of the current cursor in cursor order, so index i matches list row i.
	 */
	protected List<Long> rowIds;

	public MessageMultiChooseAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	public static class MessageMultiChooseModel extends ViewModel {

		private EditText searchText;

		private FoundationListView listView;

		private Button deleteSearchButton;

		// 滚动器
		private ScrollView scrollView;

		private HeaderView headerView;

		private ImageView checkAllImage;

		public ImageView getCheckAllImage() {
			return checkAllImage;
		}

		public void setCheckAllImage(ImageView checkAllImage) {
			this.checkAllImage = checkAllImage;
		}

		public EditText getSearchText() {
			return searchText;
		}

		public void setSearchText(EditText searchText) {
			this.searchText = searchText;
		}

		public FoundationListView getListView() {
			return listView;
		}

		public void setListView(FoundationListView listView) {
			this.listView = listView;
		}

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public Button getDeleteSearchButton() {
			return deleteSearchButton;
		}

		public void setDeleteSearchButton(Button deleteSearchButton) {
			this.deleteSearchButton = deleteSearchButton;
		}

		public ScrollView getScrollView() {
			return scrollView;
		}

		public void setScrollView(ScrollView scrollView) {
			this.scrollView = scrollView;
		}

	}

	@Override
	protected MessageMultiChooseModel doSetup() {
		Activity activity = getActivity();
		activity.setContentView(R.layout.msg_multi_choose_activity);
		MessageMultiChooseModel model = new MessageMultiChooseModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setSearchText((EditText) activity.findViewById(R.id.edit_search));
		model.setDeleteSearchButton((Button) activity.findViewById(R.id.delete_search));
		model.setListView((FoundationListView) activity.findViewById(R.id.message_listview));
		model.setCheckAllImage((ImageView) activity.findViewById(R.id.check_all));

		// These are created here rather than at declaration, so listViewDatabind and the row
		// adapter depend on doSetup having run first.
		checkBoxes = new ArrayList<SoftReference<ImageView>>();
		selectionModel = new SelectionModel<Long>();
		rowIds = new ArrayList<Long>();

		return model;
	}

	public void listViewDatabind(final Cursor cursor) {
		final Activity activity = this.getActivity();

		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The hint carries the total from the cursor, e.g. a cursor of 12 rows gives "信息搜索
				// | 共12个短信会话".
				getModel().getSearchText().setHint("信息搜索 | 共" + cursor.getCount() + "个短信会话");
				getModel().getListView().setAdapter(new MessageListAdapter(activity, cursor, R.layout.msg_list_item));

				// Cleared before refilling so a rebind with a new cursor does not keep ids from
				// the previous one.
				rowIds.clear();
				CursorTemplate.each(cursor, new CursorCallback() {
					@Override
					public Object doInCursor(Cursor cursor) {
						rowIds.add(CursorUtils.getLong(cursor, "thread_id"));
						return null;
					}

				}, false);

			}
		});
	}

	public List<SoftReference<ImageView>> getCheckBoxes() {
		return checkBoxes;
	}

	public SelectionModel<Long> getSelectionModel() {
		return selectionModel;
	}

	public List<Long> getRowIds() {
		return rowIds;
	}

	/**
	 * Returns null only when the search field was not wired; the row adapter passes this value as
	 * the highlight keywords.
	 */
	public String getSearchWord() {
		return getModel().getSearchText() != null ? getModel().getSearchText().getText().toString() : null;
	}

	/**
	 * Blank text such as "  " does not count as search mode; any non-whitespace character does.
	 */
	public boolean isSearchMode() {
		return StringUtils.isNotBlank(getModel().getSearchText().getText().toString());
	}

	/**
	 * 短信列表
	 */
	public class MessageListAdapter extends FoundationListAdapter<MessageListItemView, Long> {

		public MessageListAdapter(Activity activity, Cursor cursor, int layout) {
			super(activity, cursor, layout);
		}

		@Override
		protected void bindListItemView(final MessageListItemView listItem) {
			// Every row shows its check image because this list is always in choose mode, and each
			// bound view's image is added to checkBoxes.
			listItem.getCheckImage().setVisibility(View.VISIBLE);
			checkBoxes.add(new SoftReference<ImageView>(listItem.getCheckImage()));
		}

		@Override
		protected Long populateListItem(final MessageListItemView listItem, Context context, Cursor cursor) {
			// Turns the cursor row into a thread, fills the row view and returns the thread id as
			// the row's key.
			MessageThread mt = msgManager.SearchCursorToMessageThread(cursor);
			listItem.setKeywords(getSearchWord());
			listItem.setMsg(mt.getSnippet());
			Long timestamp = mt.getTime();
			Date datetime = new Date();
			// The thread time is used as epoch milliseconds through Date.setTime.
			datetime.setTime(timestamp);
			listItem.setLastMsgTime(datetime);
			String[] phones = mt.getRecipient();
			String[] contacts = new String[phones.length];
			// Each recipient number becomes the cached contact's display name when that is
			// non-blank, else stays the number; recipients ["100","200"] with only "100" known as
			// "A" give "A,200".
			for (int i = 0; i < phones.length; i++) {
				Contact contact = cacheManager.getContactByPhone(phones[i]);
				if (contact != null && StringUtils.isNotBlank(contact.getName().getDisplayName())) {
					contacts[i] = contact.getName().getDisplayName();
				} else {
					contacts[i] = phones[i];
				}
			}
			// The drawable is chosen on every populate, so a recycled row always reflects the
			// current selection rather than its old state.
			listItem.getCheckImage().setBackgroundResource(
					selectionModel.contains(mt.getId()) ? R.drawable.ic_checkbox_checked2
							: R.drawable.ic_checkbox_unchecked2);
			listItem.setContact(StringUtils.join(contacts, ","));
			// The badge is the sum of SMS and MMS unread counts, e.g. 2 SMS and 1 MMS show 3.
			listItem.setUnreadNumView(mt.getSmsCountOfUnread() + mt.getMmsCountOfUnread());

			// -1 marks no contact found; empty numbers are skipped, and the id ends as that of the
			// last recipient with a cached contact.
			Long conctactId = -1L;
			Contact contactFirst = null;
			for (int i = 0; i < phones.length; i++) {
				String phone = phones[i];
				if (StringUtils.isNotEmpty(phone)) {
					Contact contact = cacheManager.getContactByPhone(phone);
					if (contactFirst == null) {
						contactFirst = contact;
					}
					if (contact != null && StringUtils.isNotBlank(contact.getName().getDisplayName())) {
						contacts[i] = contact.getName().getDisplayName();
					} else {
						contacts[i] = phone;
					}
					if (contact != null) {
						conctactId = contact.getContactId();
					}
				}
			}
			loadContactPhoto(listItem, listItem.getAvatar(), mt, conctactId);
			listItem.setMsgCount(mt.getMessageCount());
			// The thread is tagged on the row view so click handlers can read it back.
			listItem.setTag(mt);
			return mt.getId();
		}
	}

	/**
	 * Shows the default avatar at once, then loads the contact photo on a background runner and
	 * applies it later on the UI thread.
	 */
	private void loadContactPhoto(final MessageListItemView listItem, final AvatarView imageView,
			final MessageThread mt, final long conctactId) {
		listItem.setAvatar(R.drawable.default_avatar);
		// The thread tag lets onComplete detect that the view was reused for another row before
		// the load finished.
		imageView.setTag(mt);
		@SuppressWarnings("unchecked")
		Runner<Bitmap> photoRunner = new Runner(new BackgroundJob() {
			// Written in run on the worker and read in onComplete, carrying the bitmap between the
			// two.
			Bitmap bitmap = null;

			@Override
			public void prepare(com.evlevio.pim.core.threadpool.model.Runner.Info info) {

			}

			@Override
			public Object run(com.evlevio.pim.core.threadpool.model.Runner.Info info) {
				PhotoManager photoManager = CoreManagerFactory.getInstance().getPhotoManager();
				// A contact id of 0 or more loads that contact's photo. The views are updated in
				// onComplete on the UI thread.
				if (conctactId >= 0L) {
					bitmap = photoManager.loadPhoto(getActivity(), conctactId);
				}
				return null;
			}

			@Override
			public void onComplete(com.evlevio.pim.core.threadpool.model.Runner.Info info, Object result) {
				// The avatar is applied on the UI thread when the job completes, using the
				// bitmap kept in the job field.
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Reference comparison: if the view now carries a different thread, this
						// result is dropped.
						if (imageView.getTag() != mt) {
							return;
						}
						if (conctactId >= 0L) {
							if (bitmap != null) {
								imageView.setAvatar(bitmap);
							}
						} else if (mt.getRecipient().length > 0 && TelUtils.findTelLogo(mt.getRecipient()[0]) != null) {
							listItem.setAvatar(TelUtils.findTelLogo(mt.getRecipient()[0]));
						}
					}
				});
			}
		});
		// Starts the job; this method returns before the photo is loaded.
		photoRunner.execute();
	}

}
