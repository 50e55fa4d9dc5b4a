/*
 * Builds and drives a contact-list screen. doSetup inflates the layout and stores its widgets in a
 * ContactListViewModel. listViewDatabind takes a cursor of SearchContact rows and rebuilds the
 * section-letter map. It then switches between the list, empty-state and no-result panels,
 * attaches a ContactListAdapter and restores the scroll position. For each row the adapter calls
 * populateTopLayout for section headers, hightlightSearchResult for name or number highlighting,
 * and loadContactPhoto, which loads avatars on a background Runner and applies them through the
 * handler. The flags isSearch and isDisplayContactPhoto, the splitKeys map and currentListIndex
 * are shared between the bind call and the per-row callbacks.
 */
package com.evlevio.pim.ui.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.HcodeManager;
import com.evlevio.pim.core.manager.PhotoManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.utils.TelUtils;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.ContactListItemView;
import com.evlevio.pim.ui.view.ContactLocationView;
import com.evlevio.pim.ui.view.GhostSyncListItemView;
import com.evlevio.pim.ui.view.HeaderViewPanel;
import com.evlevio.pim.ui.view.ListNullContentView;
import com.evlevio.pim.ui.view.PimContactListView;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen adapter whose model type is the nested ContactListViewModel; every widget access goes
 * through getModel(), so doSetup must have produced the model before any other public method runs.
 */
public class ContactListViewAdapter extends ViewAdapter<ContactListViewAdapter.ContactListViewModel> {
	/**
	 * 用于置顶显示的类别名称
	 */
	public static final String CATEGORY_STARRED_TEXT = "置顶";

	/**
	 * 用于显示全部联系人的类别名称
	 */
	public static final String CATEGORY_ALL_TEXT = "全部联系人";

	private static final Log logger = Log.build(ContactListViewAdapter.class);


	/**
	 * Read in setDescription to decide whether a phone number's attribution is shown.
	 */
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

	/**
	 * Resolves a phone number to the attribution text that setDescription puts on a row.
	 */
	private HcodeManager hcodeManager = CoreManagerFactory.getInstance().getHcodeManager();

	/**
	 * Source of the user's own card; findContact reads only the item at index 0.
	 */
	private NameCardWallet nameCardManager = NameCardWallet.newInstance();

	/**
	 * Set by findContact each time addMyCard runs; null when the wallet has no card at index 0.
	 * Exposed through getContact.
	 */
	private Contact contact;

	/**
	 * 是否搜索
	 */
	private boolean isSearch = false;

	/**
	 *  true：联系人显示头像  false：不显示头像 默认：true
	 */
	private boolean isDisplayContactPhoto = true;

	/**
	 * 是否显示拨打面板(右侧快速拨打)+profile信息点击跳转
	 * true:显示
	 * false:禁用
	 */
	private boolean showQuickPanelAction = true;

	/**
	 * Zero together with an inactive location search makes listViewDatabind rebuild the list with
	 * the my-card path and clear search mode; any other value turns search mode on.
	 */
	private long groupId = 0;

	/**
	 * First visible row captured by initView; listViewDatabind scrolls the freshly bound list back
	 * to this row.
	 */
	public int currentListIndex = 0;

	/**
	 * 用于在主线程更新头像
	 */
	private Handler handler = new Handler();

	/**
	 * Section key to first cursor position, rebuilt by dispatchSplitMaps on every bind. Keys are
	 * "置顶" for starred rows, "#" for digits and any character outside a to z, or a single
	 * lower-case letter. Example: rows starting "!", "!", "a", "b", "3" give 置顶→0, a→2, b→3, #→4.
	 */
	private Map<String, Integer> splitKeys = new HashMap<String, Integer>();

    /**
     * Only forwards to ViewAdapter; widget lookup happens later in doSetup.
     */
    public ContactListViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    /*
     * 初始化联系人列表所有UI组件
     */
    @Override
    protected ContactListViewModel doSetup() {
		// Inflated without a parent; every widget below is looked up from this root and cached in
		// the model.
		View root = LayoutInflater.from(getActivity()).inflate(R.layout.contact_list_activity, null);

        ContactListViewModel model = new ContactListViewModel();
        model.setRoot(root);

		model.setSearchEditText((EditText) root.findViewById(R.id.edit_search));
		model.setListView((PimContactListView) root.findViewById(R.id.contact_listView));
		model.setDeleteSearch((Button) root.findViewById(R.id.delete_search));
		// Placeholder hint only; listViewDatabind replaces it with one that carries the contact
		// count.
		model.getSearchEditText().setHint("姓名、号码搜索联系人");

		model.setAlphabetView((AlphabetView) root.findViewById(R.id.contact_alphabet));

		model.setHeaderViewPanel((HeaderViewPanel) root.findViewById(R.id.header_view));
		// The middle title text set here is the "联系人" value that listViewDatabind compares against
		// to choose its empty-state branch.
		model.getHeaderViewPanel().setMiddleView("联系人", R.drawable.icon_down);

		model.setHeaderViewSuperscriptText((TextView) root.findViewById(R.id.contact_list_superscript_text));
		model.setListContainer((LinearLayout) root.findViewById(R.id.list_container));




		model.setTitleSettingRelative((RelativeLayout) root.findViewById(R.id.title_setting_relative));
		model.setTitleSettingImg((ImageView) root.findViewById(R.id.title_setting_img));
		model.setTitleSettingText((TextView) root.findViewById(R.id.title_setting_text));

		model.setHcodeTipsRelative((RelativeLayout) root.findViewById(R.id.hcode_tips_relative));
		model.setHcodeTipsImg((ImageView) root.findViewById(R.id.hcode_tips_img));
		model.setHcodeTipsText((TextView) root.findViewById(R.id.hcode_tips_text));

		model.setContactUpdateSyncImg((ImageView) root.findViewById(R.id.contact_upate_sync_img));
		model.setContactUpdateSyncRelative((RelativeLayout) root.findViewById(R.id.contact_upate_sync_relative));
		model.setContactUpdateSyncText((TextView) root.findViewById(R.id.contact_upate_sync_text));
		// Fixed prompt text; nothing in this class changes it afterwards.
		model.getContactUpdateSyncText().setText("您有超过10个联系人有更新，点击进行备份。");

		model.setNoContactListScroll((ScrollView) root.findViewById(R.id.no_contact_list_scroll));
		model.setNoContactListLayout((LinearLayout) root.findViewById(R.id.no_contact_list_linear));
		// Both empty-state panels start hidden, and only the UI-thread pass in listViewDatabind
		// reveals them.
		model.getNoContactListScroll().setVisibility(View.GONE);

		model.setNoSearchContactLayout((LinearLayout) root.findViewById(R.id.no_search_contact_layout));
		model.getNoSearchContactLayout().setVisibility(View.GONE);

		model.setNoContactText((TextView) root.findViewById(R.id.no_contact_hint_text));
		//点击字母列表所显示的全部选项
		model.setContactLocationView((ContactLocationView) root.findViewById(R.id.contact_location));
		// The location panel is sized before setupView runs on it.
		ViewGroup.LayoutParams params = model.getContactLocationView().getLayoutParams();
		// Width is two fifths of DensityUtil.getScreenDip. Multiplying before dividing keeps
		// integer precision, so 360 gives 144, and 361 gives 722 / 5 = 144.
		params.width = (DensityUtil.getScreenDip(getActivity()) * 2 / 5);
		model.getContactLocationView().setLayoutParams(params);
		model.getContactLocationView().setVisibility(View.GONE);
		// Called after the width is fixed and the panel is hidden.
		model.getContactLocationView().setupView();
		//没有联系人的时候显示的三个选项
		model.setDownloadContactView(new GhostSyncListItemView(getActivity()));
		model.setContactSettingView(new GhostSyncListItemView(getActivity()));
		model.setImportContactView(new GhostSyncListItemView(getActivity()));

		model.setAllContactLayout((RelativeLayout) root.findViewById(R.id.all_relative));
		model.getAllContactLayout().setVisibility(View.VISIBLE);
		model.setSearchKeyboardLayout((RelativeLayout) root.findViewById(R.id.float_circule_layout));
		model.setSearchKeyIcon((ImageView)root.findViewById(R.id.float_circule_icon));

		// Inflated separately from the list rows so it can be attached as the list header for the
		// user's own card.
		View myCardInfoView = LayoutInflater.from(getActivity()).inflate(R.layout.contact_list_item, null);
		model.setMyCardInfoView(myCardInfoView);
		model.setMyAvatarView((AvatarView) model.getMyCardInfoView().findViewById(R.id.iv_avatar));
		model.setMyDisplayName((TextView)model.getMyCardInfoView().findViewById(R.id.display_name));

		// 搜索结果数目。
		model.setContactSearchHintLayout((RelativeLayout) root.findViewById(R.id.contact_search_hint_layout));
		model.setContactSearchResultNumText((TextView) root.findViewById(R.id.contact_search_hint_number_text));

		model.setLineContact((LinearLayout)root.findViewById(R.id.line_contact));
		model.setLineDcontact((LinearLayout)root.findViewById(R.id.line_dcontact));

		//没有联系人读写权限
		model.setTvSetting((TextView)root.findViewById(R.id.sorry_no_trust_prompt));
		// A ClickableSpan reacts to taps only when the TextView uses LinkMovementMethod, so
		// setMovementMethod has to accompany setText.
		model.getTvSetting().setText(getClickableSpan());
		model.getTvSetting().setMovementMethod(LinkMovementMethod.getInstance());//开始实现点击功能
		// A transparent highlight colour stops the tapped link from flashing a coloured
		// background.
		model.getTvSetting().setHighlightColor(PimApplication.getContext().getResources().getColor(android.R.color.transparent));
		return model;
	}

	/**
	 * 生成提示文字，点击“前往设置”转到联系人读写权限设置界面
	 */
	private SpannableString getClickableSpan(){
		// The three spans run from offset 55 to the end at 60, covering the final line break and
		// the four characters "前往设置". Editing this text means recomputing both offsets, because
		// setSpan throws IndexOutOfBoundsException when they pass the string's length.
		String spanTextStr  ="很遗憾，未能获得您的信任。\n    如需恢复使用本功能，请前往手机--应用--权限管理菜单中开启“联系人读写”\n前往设置";
		SpannableString spanText = new SpannableString(spanTextStr);
		spanText.setSpan(new UnderlineSpan(), 55, 60, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//加下划线

		//设置ClickableSpan
		ClickableSpan clickableSpan = new ClickableSpan() {
			// Delegates to Device.openPermissionSetting with the current activity and the fixed
			// value 101.
			public void onClick(View widget) {
				Device.openPermissionSetting(getActivity(),101);
			}
			// Overriding without calling super skips the default link colour, so the
			// ForegroundColorSpan added below decides the colour while the underline stays.
			public void updateDrawState(TextPaint ds) {
				ds.setUnderlineText(true);
			}
		};
		spanText.setSpan(clickableSpan, 55, 60, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff5f01"));
		spanText.setSpan(colorSpan, 55, 60, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanText;
	}

	/**
	 * Must run after doSetup. It rebuilds the empty-state panel and saves the current scroll row
	 * for the next listViewDatabind.
	 */
	public void initView() {
		setupContactNullView();

		currentListIndex = getModel().getListView().getFirstVisiblePosition();
	}

	/**
	 * 获取当前用户搜索框的文字
	 */
	public String getSearchWord() {
		// trimToEmpty turns null or whitespace-only input into "", so callers can test for an
		// empty string.
		return StringUtils.trimToEmpty(getModel().getSearchEditText().getText().toString());
	}

	/**
	 * 显示标题栏的角标数字
	 * 
	 * @param count
	 *            大于0时显示，否则隐藏
	 */
	public void showSuperscriptText(int count) {
		// For example, 3 shows "3" on the badge, while 0 or any negative count hides it.
		if (count > 0) {
			getModel().getHeaderViewSuperscriptText().setVisibility(View.VISIBLE);
			getModel().getHeaderViewSuperscriptText().setText(count + "");
		} else {
			getModel().getHeaderViewSuperscriptText().setVisibility(View.GONE);
		}
	}

	/**
	 * 绑定联系人列表数据
	 * 
	 * @param cursor
	 *            联系人数据游标
	 */
	public void listViewDatabind(final Cursor cursor, boolean isDisplayContactPhoto) {
		System.out.println("cursor.getCount() ======" + cursor.getCount());
		// Read before the runnable below, which uses it to tell the default "联系人" title from any
		// other title.
		final String strMiddleTitle = getModel().getHeaderViewPanel().getMiddleTextView().getText().toString();

		setDisplayContactPhoto(isDisplayContactPhoto);

		// Example: a cursor with 42 rows gives the hint "搜索 | 共计42位联系人".
		getModel().getSearchEditText().setHint("搜索 | 共计" + cursor.getCount() + "位联系人");
		// 加入我的名片
		if (groupId == 0 && !getModel().getContactLocationView().isSearching()) {
			addMyCard();
			setSearch(false);
		} else {
			PimContactListView theListView = getModel().getListView();
			theListView.removeHeaderView(getModel().getMyCardInfoView());
			setSearch(true);
		}

		// Must run before the adapter binds rows, because populateTopLayout compares each row's
		// position with the positions stored in splitKeys.
		dispatchSplitMaps(cursor);

		// dispatchSplitMaps leaves the cursor past its last row, so it is rewound before the
		// adapter reads it.
		cursor.moveToFirst();

		// runOnUiThread runs the block at once when called on the main thread and posts it
		// otherwise, so these visibility changes always run on the main thread.
		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Search mode always shows the list and the alphabet bar. An empty result adds the
				// no-result panel instead of the no-contact panel.
				if (isSearch()) {
					getModel().getAllContactLayout().setVisibility(View.VISIBLE);
					getModel().getAlphabetView().setVisibility(View.VISIBLE);

					if (cursor.getCount() == 0) {
						getModel().getNoSearchContactLayout().setVisibility(View.VISIBLE);
					} else {
						getModel().getNoSearchContactLayout().setVisibility(View.GONE);
					}
				} else {
					// Under the default title an empty cursor means no contacts at all: the list
					// and alphabet hide and the scrollable empty-state panel appears. The alphabet
					// bar also stays hidden while the location panel is open.
					if (StringUtils.isNotBlank(strMiddleTitle) && strMiddleTitle.equals("联系人")) {
						getModel().getNoSearchContactLayout().setVisibility(View.GONE);
						logger.debug("cursor.getCount() ======" + cursor.getCount());
						if (cursor.getCount() == 0) {
							getModel().getAllContactLayout().setVisibility(View.GONE);
							getModel().getAlphabetView().setVisibility(View.GONE);
							getModel().getNoContactListScroll().setVisibility(View.VISIBLE);
						} else {
							getModel().getAllContactLayout().setVisibility(View.VISIBLE);
							if (getModel().getContactLocationView().getVisibility() == View.VISIBLE) {
								getModel().getAlphabetView().setVisibility(View.GONE);
							} else {
								getModel().getAlphabetView().setVisibility(View.VISIBLE);
							}
							getModel().getNoContactListScroll().setVisibility(View.GONE);
						}
					} else {
						// Under any other title an empty cursor counts as an empty filter, so the
						// list container stays visible and the no-result panel is shown.
						getModel().getNoContactListScroll().setVisibility(View.GONE);
						getModel().getAllContactLayout().setVisibility(View.VISIBLE);
						if (cursor.getCount() == 0) {
							getModel().getAlphabetView().setVisibility(View.GONE);
							getModel().getNoSearchContactLayout().setVisibility(View.VISIBLE);
						} else {
							if (getModel().getContactLocationView().getVisibility() == View.VISIBLE) {
								getModel().getAlphabetView().setVisibility(View.GONE);
							} else {
								getModel().getAlphabetView().setVisibility(View.VISIBLE);
							}
							getModel().getNoSearchContactLayout().setVisibility(View.GONE);
						}
					}
				}

			}
		});
		// 以下为刷联系人列表的代码
		getModel().getListView().setAdapter(new ContactListAdapter(getActivity(), cursor, R.layout.contact_list_item));

		// Keeps the pixel offset of the first visible child. For example, a child top of -20 with
		// currentListIndex 5 reopens the list at row 5, shifted up by 20 pixels. After addMyCard
		// has swapped in a new list the view has no children yet, so the offset is 0.
		View link = getModel().getListView().getChildAt(0);
		int top = 0;
		if (link != null) {
			top = link.getTop();
		}

		getModel().getListView().setSelectionFromTop(currentListIndex, top);

		// Quick-panel actions are switched back on after every bind, whatever a caller set
		// earlier.
		setShowQuickPanelAction(true);
	}
	/**
	 * Takes the contact of the wallet's first card, or null when the wallet has no card at that
	 * index.
	 */
	private void findContact() {

		NameCard nameCard = nameCardManager.getItemByIndex(0);
		if (nameCard != null) {
			contact = nameCard.getContact();
		} else {
			contact = null;
		}

	}

	/**
	 * Detaches the my-card header from whichever list the model currently holds.
	 */
	private void updataNameCard() {
		PimContactListView theListView = getModel().getListView();
		theListView.removeHeaderView(getModel().getMyCardInfoView());

	}
	
	/**
	 * Replaces the list view in listContainer with a newly built PimContactListView and stores it
	 * in the model. Code that runs later, such as the setAdapter call in listViewDatabind, must
	 * fetch the list through getModel() rather than keep an older reference.
	 */
	@TargetApi(9)
	private void addMyCard() {
		findContact();
		getModel().getListContainer().removeAllViews();
	    PimContactListView theListView;
	    theListView = new PimContactListView(getActivity());
        // -1 is LayoutParams.MATCH_PARENT, so the list fills the container in both directions.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-1, -1); 
        theListView.setFastScrollEnabled(false);
        theListView.setSmoothScrollbarEnabled(true);
        // A cache colour hint of 0 is transparent, so the list background shows through while
        // scrolling.
        theListView.setCacheColorHint(0);
        theListView.setVerticalScrollBarEnabled(false);
        theListView.setFadingEdgeLength(0);
         
        // Build.VERSION.SDK is the API level as a string. Integer.valueOf throws
        // NumberFormatException if it isn't numeric, and a value above 8 means API 9 or later.
        String sdkVersion = Build.VERSION.SDK;
        // Over-scroll mode needs API 9.
        if (Integer.valueOf(sdkVersion).intValue() > 8)
        theListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        
        theListView.setDivider(null);
        getModel().setListView(theListView);
        getModel().getListContainer().addView(getModel().getListView(),linearParams);
		// The header is attached to the new list and then removed again by updataNameCard on the
		// next line, so the rebuilt list starts without it.
		getModel().getListView().addHeaderView(getModel().getMyCardInfoView());

		updataNameCard();

	}

	/**
	 * Returns whatever the last findContact stored; null before addMyCard has run or when the
	 * wallet had no card.
	 */
	public Contact getContact() {
		return contact;
	}

	/**
	 * 设置归属地
	 */
	private void setDescription(String attribution, ContactListItemView contactItemView) {

		// The attribution lookup runs only while the attribution setting is on; otherwise the
		// row's attribution is left untouched.
		if (preferenceKeyManager.getContactSettings().displayAttribution().get()) {
			String phone = hcodeManager.getAttributionOfNumber(attribution);
			contactItemView.setAttribution(phone);
		}
	}

	// attribution 用来存放需要对比的手机号码，用来设置归属地
	private String hightlightSearchResult(SearchContact searchContact, ContactListItemView contactItemView) {
		// Highlight type 2 marks a name match and type 1 a phone match; any other type, or
		// non-search mode, shows plain text. The return value is the number used for attribution,
		// or "" when the contact has no phones. Example: name "张三" with start 0 and end 1 colours
		// only "张".
		String attribution = "";
		int startIndex = searchContact.getStartIndex();
		int endIndex = searchContact.getEndIndex();

		if (isSearch() && searchContact.getHighlightType() == 2) {
			SpannableStringBuilder style = new SpannableStringBuilder(searchContact.getName());
			// startIndex and endIndex must fall within the name's length, or setSpan throws.
			// EXCLUSIVE_INCLUSIVE means text appended at the end would extend the colour.
			style.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.orange_main_normal_color)), startIndex, endIndex,
					Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

			contactItemView.setDisplay_name(style);

			// An empty phone list yields "", so the description shows blank and the attribution
			// lookup gets "".
			attribution = searchContact.getPhones().size() > 0 ? searchContact.getPhones().get(0) : "";
			setDescription(attribution, contactItemView);
			contactItemView.setDescription(attribution);
		} else if (isSearch() && searchContact.getHighlightType() == 1) {
			// numberIndex must be a valid index into getPhones(), otherwise get throws; it chooses
			// which of several numbers matched.
			String phoneNumber = searchContact.getPhones().get(searchContact.getNumberIndex());
			attribution = phoneNumber;
			SpannableStringBuilder style = new SpannableStringBuilder(phoneNumber);
			style.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.orange_main_normal_color)), startIndex, endIndex,
					Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

			contactItemView.setDescription(style);
			setDescription(phoneNumber, contactItemView);

			contactItemView.setDisplay_name(searchContact.getName());
		} else {
			contactItemView.setDisplay_name(searchContact.getName());

			// Outside search mode setDescription is not called, so no attribution lookup happens
			// for these rows.
			attribution = searchContact.getPhones().size() > 0 ? searchContact.getPhones().get(0) : "";
			contactItemView.setDescription(attribution);
		}

		return attribution;
	}

	public void setSearch(boolean isSearch) {
		this.isSearch = isSearch;
	}

	/**
	 * Read both by each row bind and by the UI-thread visibility pass, so changing it between
	 * those two points changes both.
	 */
	public boolean isSearch() {
		return isSearch;
	}

	public boolean isDisplayContactPhoto() {
		return isDisplayContactPhoto;
	}

	/**
	 * Checked on the background thread and again at completion in loadContactPhoto, so turning it
	 * off also drops loads already running.
	 */
	public void setDisplayContactPhoto(boolean isDisplayContactPhoto) {
		this.isDisplayContactPhoto = isDisplayContactPhoto;
	}

	public boolean isShowQuickPanelAction() {
		return showQuickPanelAction;
	}

	/**
	 * listViewDatabind resets this to true at the end of every bind.
	 */
	public void setShowQuickPanelAction(boolean showQuickPanelAction) {
		this.showQuickPanelAction = showQuickPanelAction;
	}

	/**
	 * 根据联系人数据库游标(已经根据拼音排序过)，找出区分大写字母的分割点
	 */
	private void dispatchSplitMaps(Cursor cursor) {
		// Scans the whole cursor once and keeps only the first position seen for each key. The
		// cursor must be a ListCursor or the cast throws ClassCastException. An empty cursor
		// returns with the map cleared, and rows whose item is null are skipped.
		ListCursor listCursor = (ListCursor) cursor;
		splitKeys.clear();
		listCursor.moveToFirst();

		if (listCursor != null && listCursor.getCount() == 0) {
			return;
		}
		do {
			SearchContact searchContact = (SearchContact) listCursor.getItem();
			if (searchContact == null) {
				continue;
			}

			// Each non-null row's first pinyin string must be non-empty, since charAt(0) throws
			// otherwise.
			char headLetter = searchContact.getFirstPinyinCharacter().charAt(0);
			String headLetterStr = headLetter + "";

			// "!" marks a starred row. Lower-case a to z keep their own key, while digits,
			// upper-case letters and every other character fold into "#".
			if (StringUtils.equals("!", headLetterStr)) {
				headLetterStr = CATEGORY_STARRED_TEXT;
			} else if (headLetter >= '0' && headLetter <= '9') {
				headLetterStr = "#";
			} else if (headLetter > 'z' || headLetter < 'a') {
				headLetterStr = "#";
			}
			if (!splitKeys.containsKey(headLetterStr)) {
				// cursor and listCursor are the same object, so this is the current row's
				// position.
				splitKeys.put(headLetterStr, cursor.getPosition());
			}

		} while (listCursor.moveToNext());
	}

	/**
	 * Classifies the row with the same rules as dispatchSplitMaps, except that starred rows keep
	 * "!" and are matched against the "置顶" key. A label is shown only on the row whose position
	 * equals the first position stored for its key.
	 */
	private void populateTopLayout(ContactListItemView contactItemView, SearchContact searchContact, Cursor cursor) {

		char headLetter = searchContact.getFirstPinyinCharacter().charAt(0);
		String headLetterStr = headLetter + "";

		if (StringUtils.equals("!", headLetterStr)) {
			headLetterStr = "!";
		} else if (headLetter >= '0' && headLetter <= '9') {
			headLetterStr = "#";
		} else if (headLetter > 'z' || headLetter < 'a') {
			headLetterStr = "#";
		}
		// Returns without touching the row if the cursor or map is missing.
		if (headLetterStr == null || cursor == null || splitKeys == null) {
			return;
		}

		if (StringUtils.equals("!", headLetterStr)) {
			// The first starred row gets the "置顶" label, and at position 0 its divider line is
			// hidden because nothing sits above it. Every other starred row gets an empty label.
			if (splitKeys.get(CATEGORY_STARRED_TEXT) != null && splitKeys.get(CATEGORY_STARRED_TEXT).intValue() == cursor.getPosition()) {

				if (cursor != null && cursor.getPosition() == 0) {
					contactItemView.showTopTextLine(false);
				}

				contactItemView.setTopText(CATEGORY_STARRED_TEXT);
			} else {
				contactItemView.setTopText("");
			}

			return;
		}

		// Rows that are not the first of their section get no label and no divider. Example: with
		// a→2, row 2 shows "A" and row 3 shows nothing.
		if (splitKeys.get(headLetterStr) == null || splitKeys.get(headLetterStr).intValue() != cursor.getPosition()) {
			contactItemView.setTopText("");
			contactItemView.showTopTextLine(false);
		} else {

			// The divider above a section label appears on every section except one starting at
			// the very top.
			if (cursor.getPosition() == 0) {
				contactItemView.showTopTextLine(false);
			} else {
				contactItemView.showTopTextLine(true);
			}
			// Lower-case keys display upper-case, so "a" becomes "A" while "#" stays as it is.
			contactItemView.setTopText(headLetterStr.toUpperCase());
		}

	}

	/**
	 * 先显示默认头像，再在后台加载联系人头像
	 */
	private void loadContactPhoto(final ContactListItemView listItem, final SearchContact searchContact) {

		// The default avatar is set first so a recycled row never keeps the previous contact's
		// photo while the new one loads.
		listItem.setAvatar(R.drawable.icon_default_avartar);

		// run executes on the background Runner; onComplete posts the result through handler to
		// apply it to the view.
		new Runner(new BackgroundJob() {

			private Bitmap bitmap = null;

			public Object run(Runner.Info info) {
				if (isDisplayContactPhoto) {
					PhotoManager photoManager = CoreManagerFactory.getInstance().getPhotoManager();
					try {
						// Any failure is printed and leaves bitmap null, which sends the posted
						// step to the phone-logo fallback.
						bitmap = photoManager.loadPhtoByContactRawId(searchContact.getRawContactId());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return null;
			}

			public void prepare(Runner.Info info) {
			}

			public void onComplete(Runner.Info info, Object output) {
				if (isDisplayContactPhoto) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							// Rows are reused as the list scrolls, and the tag set below names the
							// contact the row now shows. A result whose contact no longer matches
							// by reference is dropped so it can't overwrite the newer row.
							if (listItem.getIv_avatar().getTag() != searchContact) {
								return;
							}
							if (bitmap != null) {
								listItem.getIv_avatar().setAvatar(getRoundedCornerBitmap(bitmap));
								listItem.getIv_avatar().invalidate();
							} else if (searchContact.getPhones().size() > 0 && TelUtils.findTelLogo(searchContact.getPhones().get(0)) != null) {
								listItem.setAvatar(TelUtils.findTelLogo(searchContact.getPhones().get(0)));
								listItem.getIv_avatar().invalidate();
							}
						}
					});
				}
			}
		}) {
		}.execute();

		listItem.getIv_avatar().setVisibility(View.VISIBLE);
		// When this method and the handler share the main thread, the posted result can't run
		// before this line, so the tag is always in place for the check above.
		listItem.getIv_avatar().setTag(searchContact);
		// Passes the model's listener, which is null unless a caller set one.
		listItem.setAvatarOnClickListner(getModel().getAvatarOnClickListener());
	}

	/**
	 * 转换图片成圆形图片
	 * 
	 * @param bitmap
	 *            传入Bitmap对象
	 * @return 圆形裁剪后的图片
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
		// 创建一个和原始图片一样大小位图
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		// The output has the same size as the source and ARGB_8888, so it keeps the alpha needed
		// for transparent corners.
		Canvas canvas = new Canvas(output);
		final int color = 0xffff0000;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);// 设置防止失真
		// Clears the canvas to fully transparent; every pixel outside the oval stays that way.
		canvas.drawARGB(0, 0, 0, 0);// 填充整个Canvas
		paint.setColor(color);// 画笔红色

		// The oval fills the whole bitmap rectangle, so a square source gives a circle and, for
		// example, a 100×80 source gives an ellipse.
		canvas.drawOval(rectF, paint);// 绘制圆形

		// SRC_IN keeps source pixels only where the destination is already opaque, so the red oval
		// works only as a mask and never shows.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);// 绘制图片
		return output;
	}

	/**
	 * 设置没有联系人列表时的视图显示
	 */
	private void setupContactNullView() {

		// A new null-content view is built on every call, but the three rows come from the model
		// and are reused.
		ListNullContentView b_ListNullContentView = new ListNullContentView(getActivity());
		b_ListNullContentView.setTextViewRes("手机上没有发现联系人，请尝试如下操作");
		LinearLayout linearLayout = b_ListNullContentView.getList_null_linear();

		GhostSyncListItemView downloadView = getModel().getDownloadContactView();
		downloadView.setLeftImage(R.drawable.download);
		downloadView.setDisplayName("从云端恢复通讯录");
		downloadView.getDisplayName().setGravity(Gravity.CENTER_VERTICAL);
		downloadView.setViewGroupBackgroundResource(R.drawable.shape_no_corner_selector);

		GhostSyncListItemView contactSettingView = getModel().getContactSettingView();
		contactSettingView.setLeftImage(R.drawable.ic_setting_system_set);
		contactSettingView.setDisplayName("调整联系人显示设置");
		contactSettingView.getDisplayName().setGravity(Gravity.CENTER_VERTICAL);
		contactSettingView.setViewGroupBackgroundResource(R.drawable.shape_no_corner_selector);

		GhostSyncListItemView importContactView = getModel().getImportContactView();
		importContactView.setLeftImage(R.drawable.ic_setting_change_contact);
		importContactView.setDisplayName("从UIM卡导入联系人");
		importContactView.getDisplayName().setGravity(Gravity.CENTER_VERTICAL);
		importContactView.getDescription().setVisibility(View.GONE);
		importContactView.setViewGroupBackgroundResource(R.drawable.shape_no_corner_selector);

		ViewGroup vg;
		// A view can have only one parent, and addView throws IllegalStateException otherwise. All
		// three rows were added to the same layout on the previous call, so clearing the download
		// row's parent frees the other two as well.
		if ((vg = (ViewGroup) downloadView.getView().getParent()) != null) {
			vg.removeAllViews();
		}

		linearLayout.addView(downloadView.getView());
		linearLayout.addView(contactSettingView.getView());
		linearLayout.addView(importContactView.getView());
		// Clearing first keeps repeated initView calls from stacking several empty-state panels.
		getModel().getNoContactListLayout().removeAllViews();
		getModel().getNoContactListLayout().addView(b_ListNullContentView.getView());
	}

	/**
	 * Row binder for the contact cursor; the value each bind returns is the row's raw contact id,
	 * or 0 when no item is available.
	 */
	private class ContactListAdapter extends FoundationListAdapter<ContactListItemView, Long> {

		public ContactListAdapter(Activity activity, Cursor cursor, int itemLayoutResId) {
			super(activity, cursor, itemLayoutResId);
		}

		@Override
		protected Long populateListItem(ContactListItemView contactItemView, Context context, Cursor c) {

			// A null cursor or a row with no item gets 0 and is left unfilled.
			if (c == null) {
				return (long) 0;
			}
			final ListCursor cursor = (ListCursor) c;
			if (cursor == null || cursor.getItem() == null) {

				return (long) 0;
			}

			SearchContact searchContact = (SearchContact) cursor.getItem();
			// Only the raw id is set, and it is stored as the row view's tag so code reading the
			// tag can find the contact.
			Contact contact = new Contact();
			contact.setRawContactId(searchContact.getRawContactId());

			// Both modes compute the section header; search mode also shows the number line.
			if (isSearch()) {
				contactItemView.getLlNumber().setVisibility(View.VISIBLE);
				populateTopLayout(contactItemView, searchContact, c);
			} else {
				contactItemView.getLlNumber().setVisibility(View.GONE);
				populateTopLayout(contactItemView, searchContact, c);
			}

			hightlightSearchResult(searchContact, contactItemView);

			// 将联系人数据对象隐藏在view中
			contactItemView.getView().setTag(contact);
			// Photo loading comes last, after the row's text and tag are set.
			loadContactPhoto(contactItemView, searchContact);

			return searchContact.getRawContactId();
		}

	}

	/**
	 * Must be set before listViewDatabind, which reads it to choose between the my-card rebuild
	 * and search mode.
	 */
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}
	
	/**
	 * Always returns false in this class.
	 */
	public boolean isGroupChoose(){
		return false;
	}

	/**
	 * Holds the widget references found in doSetup. listView is replaced whenever addMyCard
	 * rebuilds the list, so callers should fetch it again rather than keep it.
	 */
	public static class ContactListViewModel extends ViewModel {

		/**
		 * Null until a caller sets it; loadContactPhoto hands it to every row's avatar.
		 */
		private View.OnClickListener avatarOnClickListener = null;
		private LinearLayout listContainer;
		// 标题 - 联系人父容器
		private HeaderViewPanel headerViewPanel;
		// 标题角标文字
		private TextView headerViewSuperscriptText;
		// 联系人列表父容器
		private RelativeLayout allContactLayout;
		// 点击字母列表所显示的全部选项
		private ContactLocationView contactLocationView;
		// 没有联系人时的布局
		private ScrollView noContactListScroll;
		private LinearLayout noContactListLayout;
		private LinearLayout noSearchContactLayout;
		// 备份联系人父容器
		private RelativeLayout contactUpdateSyncRelative;
		private ImageView contactUpdateSyncImg;
		private TextView contactUpdateSyncText;
		// 标题设置父容器
		private RelativeLayout titleSettingRelative;
		private ImageView titleSettingImg;
		private TextView titleSettingText;
		// hcode提示父容器
		private RelativeLayout hcodeTipsRelative;
		private ImageView hcodeTipsImg;
		private TextView hcodeTipsText;

		private TextView noContactText;
		private Button deleteSearch;
		private EditText searchEditText;
		private PimContactListView listView;
		private AlphabetView alphabetView;
		/**
		 * Created in doSetup, then given labels, icons and a parent in setupContactNullView.
		 */
		private GhostSyncListItemView downloadContactView, contactSettingView, importContactView;
		private ImageView loadingImage;
		private AnimationDrawable animLoading;

		private RelativeLayout searchKeyboardLayout;
		private ImageView searchKeyIcon;

		/**
		 * The separately inflated contact_list_item used as the my-card list header.
		 */
		private View myCardInfoView;
		private AvatarView myAvatarView;
		private TextView myDisplayName;
		private LinearLayout lineContact;
		private LinearLayout lineDcontact;


		/**
		 * Holds the permission prompt whose clickable span doSetup sets.
		 */
		private TextView tvSetting;

		private RelativeLayout contactSearchHintLayout;
		private TextView contactSearchResultNumText;

		public TextView getTvSetting() {
			return tvSetting;
		}

		public void setTvSetting(TextView tvSetting) {
			this.tvSetting = tvSetting;
		}

		public LinearLayout getLineContact() {
			return lineContact;
		}

		public void setLineContact(LinearLayout lineContact) {
			this.lineContact = lineContact;
		}

		public LinearLayout getLineDcontact() {
			return lineDcontact;
		}

		public void setLineDcontact(LinearLayout lineDcontact) {
			this.lineDcontact = lineDcontact;
		}

		public LinearLayout getListContainer() {
			return listContainer;
		}

		public void setListContainer(LinearLayout listContainer) {
			this.listContainer = listContainer;
		}

		public View.OnClickListener getAvatarOnClickListener() {
			return avatarOnClickListener;
		}

		public void setAvatarOnClickListener(View.OnClickListener avatarOnClickListener) {
			this.avatarOnClickListener = avatarOnClickListener;
		}

		public HeaderViewPanel getHeaderViewPanel() {
			return headerViewPanel;
		}

		public void setHeaderViewPanel(HeaderViewPanel headerViewPanel) {
			this.headerViewPanel = headerViewPanel;
		}

		public TextView getHeaderViewSuperscriptText() {
			return headerViewSuperscriptText;
		}

		public void setHeaderViewSuperscriptText(TextView headerViewSuperscriptText) {
			this.headerViewSuperscriptText = headerViewSuperscriptText;
		}

		public ContactLocationView getContactLocationView() {
			return contactLocationView;
		}

		public void setContactLocationView(ContactLocationView contactLocationView) {
			this.contactLocationView = contactLocationView;
		}
		public ScrollView getNoContactListScroll() {
			return noContactListScroll;
		}

		public void setNoContactListScroll(ScrollView noContactListScroll) {
			this.noContactListScroll = noContactListScroll;
		}

		public LinearLayout getNoContactListLayout() {
			return noContactListLayout;
		}

		public void setNoContactListLayout(LinearLayout noContactListLayout) {
			this.noContactListLayout = noContactListLayout;
		}

		public TextView getNoContactText() {
			return noContactText;
		}

		public void setNoContactText(TextView noContactText) {
			this.noContactText = noContactText;
		}

		public Button getDeleteSearch() {
			return deleteSearch;
		}

		public void setDeleteSearch(Button deleteSearch) {
			this.deleteSearch = deleteSearch;
		}

		public EditText getSearchEditText() {
			return searchEditText;
		}

		public void setSearchEditText(EditText searchEditText) {
			this.searchEditText = searchEditText;
		}

		public PimContactListView getListView() {
			return listView;
		}

		/**
		 * addMyCard calls this with a new list each time it rebuilds, so the earlier list is
		 * dropped from the container.
		 */
		public void setListView(PimContactListView listView) {
			this.listView = listView;
		}

		public AlphabetView getAlphabetView() {
			return alphabetView;
		}

		public void setAlphabetView(AlphabetView alphabetView) {
			this.alphabetView = alphabetView;
		}

		public RelativeLayout getTitleSettingRelative() {
			return titleSettingRelative;
		}

		public void setTitleSettingRelative(RelativeLayout titleSettingRelative) {
			this.titleSettingRelative = titleSettingRelative;
		}

		public ImageView getTitleSettingImg() {
			return titleSettingImg;
		}

		public void setTitleSettingImg(ImageView titleSettingImg) {
			this.titleSettingImg = titleSettingImg;
		}

		public TextView getTitleSettingText() {
			return titleSettingText;
		}

		public void setTitleSettingText(TextView titleSettingText) {
			this.titleSettingText = titleSettingText;
		}

		public LinearLayout getNoSearchContactLayout() {
			return noSearchContactLayout;
		}

		public void setNoSearchContactLayout(LinearLayout noSearchContactLayout) {
			this.noSearchContactLayout = noSearchContactLayout;
		}

		public GhostSyncListItemView getDownloadContactView() {
			return downloadContactView;
		}

		public void setDownloadContactView(GhostSyncListItemView downloadContactView) {
			this.downloadContactView = downloadContactView;
		}

		public GhostSyncListItemView getContactSettingView() {
			return contactSettingView;
		}

		public void setContactSettingView(GhostSyncListItemView contactSettingView) {
			this.contactSettingView = contactSettingView;
		}

		public GhostSyncListItemView getImportContactView() {
			return importContactView;
		}

		public void setImportContactView(GhostSyncListItemView importContactView) {
			this.importContactView = importContactView;
		}

		public RelativeLayout getContactUpdateSyncRelative() {
			return contactUpdateSyncRelative;
		}

		public void setContactUpdateSyncRelative(RelativeLayout contactUpdateSyncRelative) {
			this.contactUpdateSyncRelative = contactUpdateSyncRelative;
		}

		public ImageView getContactUpdateSyncImg() {
			return contactUpdateSyncImg;
		}

		public void setContactUpdateSyncImg(ImageView contactUpdateSyncImg) {
			this.contactUpdateSyncImg = contactUpdateSyncImg;
		}

		public TextView getContactUpdateSyncText() {
			return contactUpdateSyncText;
		}

		public void setContactUpdateSyncText(TextView contactUpdateSyncText) {
			this.contactUpdateSyncText = contactUpdateSyncText;
		}

		public RelativeLayout getAllContactLayout() {
			return allContactLayout;
		}

		public void setAllContactLayout(RelativeLayout allContactLayout) {
			this.allContactLayout = allContactLayout;
		}

		public ImageView getLoadingImage() {
			return loadingImage;
		}

		public void setLoadingImage(ImageView loadingImage) {
			this.loadingImage = loadingImage;
		}

		public AnimationDrawable getAnimLoading() {
			return animLoading;
		}

		public void setAnimLoading(AnimationDrawable animLoading) {
			this.animLoading = animLoading;
		}

		public RelativeLayout getSearchKeyboardLayout() {
			return searchKeyboardLayout;
		}

		public void setSearchKeyboardLayout(RelativeLayout searchKeyboardLayout) {
			this.searchKeyboardLayout = searchKeyboardLayout;
		}

		public ImageView getSearchKeyIcon() {
			return searchKeyIcon;
		}

		public void setSearchKeyIcon(ImageView searchKeyIcon) {
			this.searchKeyIcon = searchKeyIcon;
		}

		/**
		 * Same view on every call; listViewDatabind and updataNameCard remove it as a header from
		 * the current list.
		 */
		public View getMyCardInfoView() {
			return myCardInfoView;
		}

		public void setMyCardInfoView(View myCardInfoView) {
			this.myCardInfoView = myCardInfoView;
		}

		public AvatarView getMyAvatarView() {
			return myAvatarView;
		}

		public void setMyAvatarView(AvatarView myAvatarView) {
			this.myAvatarView = myAvatarView;
		}

		public TextView getMyDisplayName() {
			return myDisplayName;
		}

		public void setMyDisplayName(TextView myDisplayName) {
			this.myDisplayName = myDisplayName;
		}

		public ImageView getHcodeTipsImg() {
			return hcodeTipsImg;
		}

		public void setHcodeTipsImg(ImageView hcodeTipsImg) {
			this.hcodeTipsImg = hcodeTipsImg;
		}

		public RelativeLayout getHcodeTipsRelative() {
			return hcodeTipsRelative;
		}

		public void setHcodeTipsRelative(RelativeLayout hcodeTipsRelative) {
			this.hcodeTipsRelative = hcodeTipsRelative;
		}

		public TextView getHcodeTipsText() {
			return hcodeTipsText;
		}

		public void setHcodeTipsText(TextView hcodeTipsText) {
			this.hcodeTipsText = hcodeTipsText;
		}

		public RelativeLayout getContactSearchHintLayout() {
			return contactSearchHintLayout;
		}

		public void setContactSearchHintLayout(RelativeLayout contactSearchHintLayout) {
			this.contactSearchHintLayout = contactSearchHintLayout;
		}

		/**
		 * Stored by doSetup alongside its parent layout contactSearchHintLayout.
		 */
		public TextView getContactSearchResultNumText() {
			return contactSearchResultNumText;
		}

		public void setContactSearchResultNumText(TextView contactSearchResultNumText) {
			this.contactSearchResultNumText = contactSearchResultNumText;
		}
	}
    
}
