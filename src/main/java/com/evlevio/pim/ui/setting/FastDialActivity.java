/*
 * Shows the nine speed-dial keys stored in the dial settings as a grid and lets the user assign,
 * type in or clear the number behind each key. getListCursor turns each stored NineKey into a
 * DialItem, wrapping the contact photo and a title taken from the local contact cache or the bare
 * number, and FastDialAdapter binds those items into FastDialItem views. A tap opens a menu whose
 * handler first stores the key index in dialIndex. The picker result, manual entry and clear
 * actions later read that index to decide which NineKey savePreferenceKey overwrites. After every
 * save, setupView rebuilds the grid from the stored settings.
 */
package com.evlevio.pim.ui.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.manager.PreferenceKeyManager.DialSettings;
import com.evlevio.pim.manager.PreferenceKeyManager.DialSettings.NineKeyMap.NineKey;
import com.evlevio.pim.ui.contact.ContactMultiChooseActivity;
import com.evlevio.pim.ui.view.FastDialItem;
import com.britero.cache.model.ContactCacheItem;
import com.britero.foundation.utils.ContactUtils;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.utils.ArrayUtils;
import com.galdador.foundation.sqlite.ListCursor;
import com.galdador.foundation.ui.DialogFactory;
import com.galdador.foundation.ui.FoundationListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FastDialActivity extends BaseSettingActivity {
	public static final int FAST_DIAL_CODE = 999;

	private DialSettings dialSettings;

	/**
	 * Key index mapped to the first view bound for it, so a picked contact can be drawn into the
	 * right cell before the grid is rebuilt.
	 */
	private Map<Integer, FastDialItem> dialItemMap = new HashMap<Integer, FastDialItem>();

	/**
	 * Index of the key being edited, set when a menu choice is made and read by refreshListItem
	 * and savePreferenceKey, which may run later from an activity result.
	 */
	private int dialIndex;

	private ListCursor cursor;

	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		setContentView(R.layout.fast_dial_activity);
		setHeaderTitleView("一键拨号设置");
		dialSettings = preferenceKeyManager.getDialSettings();
		setupView();
	}

	@Override
	protected void onDestroy() {
		this.dialItemMap.clear();
		this.dialItemMap = null;
		if (cursor != null) {
			cursor.close();
		}
		super.onDestroy();
	}

	private void setupView() {
		GridView gridView = (GridView) findViewById(R.id.gridview_fast_dial);
		// Grid taps and direct view clicks both go to the same listener, which reads the DialItem
		// stored as the view's tag.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				itemClickListener.onClick(view);
			}
		});
		FastDialAdapter adapter = new FastDialAdapter();
		gridView.setAdapter(adapter);
		// The cursor is kept in a field so onDestroy can close it.
		cursor = getListCursor();
		adapter.changeCursor(cursor);
	}

	private ListCursor getListCursor() {
		List<DialItem> items = new ArrayList<DialItem>();
		// A photo is loaded only when the key holds a positive contact id, otherwise the cell gets
		// a null bitmap. When a number is present, the title is rewritten from the local cache,
		// falling back to the number itself. A key with no number keeps its stored title, trimmed
		// to empty when null.
		DialSettings.NineKeyMap nineKeyMap = dialSettings.fastDialKey().get();
		for (NineKey nineKey : nineKeyMap.getNineKeyMaps()) {
			// 所对应标识的默认头像
			Bitmap bitmap = null;
			if (nineKey.contactId > 0) {
				bitmap = ContactUtils.loadPhoto(this, nineKey.contactId);
			}
			// 根据号码查找本地缓存
			if (nineKey.number != null) {
				ContactCacheItem item = localCacheManager.findItemByPhone(nineKey.number);
				if (item != null) {
					nineKey.title = item.getDisplayName();
				} else {
					nineKey.title = nineKey.number;
				}
			}
			items.add(new DialItem(nineKey.index, bitmap, StringUtils.trimToEmpty(nineKey.title)));
		}
		return new ListCursor(items);
	}

	private class FastDialAdapter extends FoundationListAdapter<FastDialItem, Long> {

		public FastDialAdapter() {
			super(FastDialActivity.this, null, R.layout.fast_dial_item);
		}

		@Override
		protected Long populateListItem(FastDialItem listItem, final Context ctx, Cursor iteratorCursor) {

			ListCursor listCursor = (ListCursor) iteratorCursor;
			final DialItem dialItem = (DialItem) listCursor.getItem();
			listItem.setPhoto(dialItem.photo, dialItem.index);
			listItem.getNameView().setText(dialItem.name);
			listItem.getView().setOnClickListener(itemClickListener);
			// 记录九宫格每个位置的视图
			if (!dialItemMap.containsKey(dialItem.index)) {
				dialItemMap.put(dialItem.index, listItem);
			}
			// The tag is what the click listener casts back to DialItem.
			listItem.setTag(dialItem);
			return null;
		}
	}

	private View.OnClickListener itemClickListener = new View.OnClickListener() {

		private String[] menu = new String[] { "从联系人中选择", "手动输入", "清除设置" };

		@Override
		public void onClick(View v) {
			final DialItem dialItem = (DialItem) v.getTag();
			// Key 1 gets only an alert and no menu, so it can never be assigned here.
			if (dialItem.index == 1) {
				DialogFactory.createAlertDialog(FastDialActivity.this, "1键用于语音信箱,不提供快速拨号设置")
						.show();
			} else {
				DialogFactory.createChooseDialog(FastDialActivity.this, "提示", menu, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int which) {

						// Stored before any branch runs, because all three actions save to
						// whichever key dialIndex points at.
						dialIndex = dialItem.index;
						// 从联系人中选择
						if (which == 0) {
							Intent intent = new Intent(FastDialActivity.this, ContactMultiChooseActivity.class);
							intent.putExtra("single_choose", true);
							startActivityForResult(intent, FAST_DIAL_CODE);
						}
						// 手动输入
						else if (which == 1) {
							DialSettings.NineKeyMap nineKeyMap = dialSettings.fastDialKey().get();
							NineKey nineKey = nineKeyMap.findByIndex(dialIndex);
							// Prefilled with the key's current number, or an empty string when
							// none is set.
							final Dialog dialog = DialogFactory.createEditTextDialog(FastDialActivity.this,
									"手动输入", "编辑手动输入", StringUtils.trimToEmpty(nineKey.number),
									InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_NUMBER, new Closure<String>() {
										public void execute(final String saveNumber) {

											// Rejected when any key, including the one being
											// edited, already holds this exact number.
											if (checkDialNumber(saveNumber)) {
												Toast.makeText(FastDialActivity.this, "此号码已分配了快速拨号，请选择其它号码。",
														Toast.LENGTH_SHORT).show();
											} else {
												// Passing the number as both name and number is what
												// makes savePreferenceKey try to match it to a
												// cached contact.
												savePreferenceKey(saveNumber, saveNumber, 0);
												setupView();
											}
										}
									});
							dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
								public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
									// Back dismisses the dialog, and returning false still lets
									// other key handling run.
									if (keyCode == KeyEvent.KEYCODE_BACK) {
										dialog.dismiss();
									}
									return false;
								}
							});
							dialog.show();
						}
						// 清除设置
						else if (which == 2) {
							// Empty name and number with id 0 skip the cache lookup in
							// savePreferenceKey and blank the key.
							savePreferenceKey("", "", 0);
							setupView();
						}
					}
				}).show();
			}
		}
	};

	/**
	 * Exact string comparison across all keys. Null matches only a key whose number is also null.
	 */
	private boolean checkDialNumber(String saveNumber) {
		DialSettings.NineKeyMap nineKeyMap = dialSettings.fastDialKey().get();
		for (NineKey nineKey : nineKeyMap.getNineKeyMaps()) {
			if (StringUtils.equals(saveNumber, nineKey.number)) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// A null intent, such as when the picker is backed out of, is ignored.
		if (intent != null) {
			final Bundle bundle = intent.getExtras();
			if (resultCode == RESULT_OK && requestCode == FAST_DIAL_CODE) {
				final List<String> phones = bundle.getStringArrayList("extra_contact_phone_list");
				// No phones shows a message, several phones open a chooser, and exactly one is
				// checked and used directly. Each chosen number goes through the same duplicate
				// check.
				if (phones.size() == 0) {
					Toast.makeText(this, R.string.message_none_contact_phone, Toast.LENGTH_SHORT).show();
				} else if (phones.size() > 1) {
					// 如果号码可用大于1，那么让用户选择
					DialogFactory.createChooseDialog(this, getString(R.string.message_select),
							ArrayUtils.toArray(phones, String.class), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									if (!checkDialNumber(phones.get(which))) {
										refreshListItem(bundle, phones.get(which));
									} else {
										Toast.makeText(FastDialActivity.this, "此号码已分配了快速拨号，请选择其它号码。",
												Toast.LENGTH_SHORT).show();
									}
								}
							}).show();
				} else {
					if (!checkDialNumber(phones.get(0))) {
						refreshListItem(bundle, phones.get(0));
					} else {
						Toast.makeText(this, "此号码已分配了快速拨号，请选择其它号码。", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}

	private void refreshListItem(Bundle bundle, final String number) {
		// 更新列表显示
		FastDialItem listItem = dialItemMap.get(dialIndex);
		String name = bundle.getString("extra_contact_name");
		long rawContactId = bundle.getLong("extra_contactid");
		Bitmap bitmap = ContactUtils.loadPhoto(FastDialActivity.this, rawContactId);
		listItem.getNameView().setText(name);
		listItem.setPhoto(bitmap, dialIndex);
		listItem.invalidate();
		// 保存标识
		savePreferenceKey(name, number, rawContactId);
		// 更新界面
		setupView();
	}

	private void savePreferenceKey(String name, String number, long rawContactId) {
		// 手动输入的号码，尝试从本地缓存匹配联系人
		if ((!StringUtils.isEmpty(name) || !StringUtils.isEmpty(number) || rawContactId != 0) && StringUtils.equals(name, number)) {
			ContactCacheItem item = localCacheManager.findItemByPhone(number);
			if (item != null) {
				name = item.getDisplayName();
				rawContactId = item.getRawContactId();
			}
		}
		DialSettings.NineKeyMap nineKeyMap = dialSettings.fastDialKey().get();
		NineKey nineKey = nineKeyMap.findByIndex(dialIndex);
		nineKey.title = name;
		nineKey.number = number;
		nineKey.contactId = rawContactId;
		// The whole map is read, one key is changed, and the map is written back, so the other
		// keys keep their values.
		dialSettings.fastDialKey().set(nineKeyMap);
	}

	private static class DialItem {
		public int index;
		public Bitmap photo;
		public String name;

		private DialItem(int index, Bitmap photo, String name) {
			this.index = index;
			this.photo = photo;
			this.name = name;
		}
	}
}
