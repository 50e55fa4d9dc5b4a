/*
 * Drives a contact list screen built from the sync_finish_contact_list_activity layout. doSetup
 * inflates the layout and stores every widget it uses in a ContactListViewModel. listViewDatabind
 * takes a ListCursor of SearchContact rows and does five things: it updates the count texts, picks
 * search or normal mode from groupId and the location view, indexes the first row of each letter
 * section in splitKeys, switches the empty and no-result panels on the UI thread, and attaches a
 * fresh ContactListAdapter. Each row then reads splitKeys for its section header, highlights the
 * matched name or number, and loads its avatar in the background. The shared state is isSearch,
 * splitKeys, currentListIndex and groupId, and all four must be set before rows are drawn.
 */
package com.evlevio.pim.ui.adapter.syncfinish;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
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
 * Adapter that owns the contact list screen and its model; the model it builds in doSetup must
 * exist before initView or listViewDatabind run.
 */
public class SyncFinishContactListViewAdapter extends ViewAdapter<SyncFinishContactListViewAdapter.ContactListViewModel> {
	private static final Log logger = Log.build(SyncFinishContactListViewAdapter.class);
	/**
	 * Contact of the first name card in the wallet, set by findContact each time addMyCard runs;
	 * null when the wallet has no item at index 0.
	 */
	private Contact contact;
	
	/**
	 * Read in setDescription to decide whether a number's attribution is shown on a row.
	 */
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    /**
     * Looks up the attribution text of a phone number for setDescription.
     */
    private HcodeManager hcodeManager = CoreManagerFactory.getInstance().getHcodeManager();
    /**
     * Source of the first name card that findContact reads.
     */
    private NameCardWallet nameCardManager = NameCardWallet.newInstance();

    /**
     * Set on every listViewDatabind: true when a group is chosen or the location view is
     * searching, false otherwise. It controls the number row, match highlighting and the
     * empty-panel rules.
     */
    private boolean isSearch = false;
    /**
     * Read on the background job's thread and again in its completion callback; when false, rows
     * keep the default avatar.
     */
    private boolean isDisplayContactPhoto = true;
    private boolean showQuickPanelAction = true;

    /**
     * Zero selects the all-contacts view with the my-card header; any other value drops the header
     * and binds in search mode.
     */
    private long groupId = 0l;
    
    /**
     * List position restored after each rebind; initView records the first visible position here.
     */
    public int currentListIndex = 0;
    /**
     * Section key stored in splitKeys for starred rows, whose first pinyin character is '!', and
     * the header text shown above them.
     */
    public static final String CATEGORY_STARRED_TEXT = "置顶";
	public static final String CATEGORY_ALL_TEXT = "全部联系人";
	/**
	 * Maps each section key to the cursor position of its first row, rebuilt by dispatchSplitMaps.
	 * Example: first characters '!','!','a','a','b','5' give {置顶:0, a:2, b:4, #:5}.
	 */
	private Map<String, Integer> splitKeys = new HashMap<String, Integer>();
	/**
	 * Bound to the looper of the thread that builds the adapter; avatar results are posted here so
	 * view updates leave the worker thread.
	 */
	private Handler handler = new Handler();
	
	public SyncFinishContactListViewAdapter(Activity activity, Theme currentTheme) {
		super(activity, currentTheme);
	}

	/**
	 * Inflates the screen, stores each widget in a new model, sets the fixed hints and texts, and
	 * hides the empty-state panels until data is bound.
	 */
	@Override
	protected ContactListViewModel doSetup() {
		View conviewRoot = LayoutInflater.from(getActivity()).inflate(R.layout.sync_finish_contact_list_activity, null);
		ContactListViewModel model = new ContactListViewModel();
		model.setRoot(conviewRoot);
		model.setSearchEditText((EditText) conviewRoot.findViewById(R.id.edit_search));
		model.setListView((PimContactListView) conviewRoot.findViewById(R.id.contact_listView));
		model.setDeleteSearch((Button) conviewRoot.findViewById(R.id.delete_search));
		model.getSearchEditText().setHint("姓名、号码搜索联系人");
		model.setAlphabetView((AlphabetView) conviewRoot.findViewById(R.id.contact_alphabet));// 字母表视图
		model.setHeaderViewPanel((HeaderViewPanel) conviewRoot.findViewById(R.id.header_view));
		model.getHeaderViewPanel().setMiddleView("联系人", R.drawable.icon_down);
		model.getHeaderViewPanel().setRightView("关闭");
		model.setHeaderViewSuperscriptText((TextView) conviewRoot.findViewById(R.id.contact_list_superscript_text)); // 标题栏角标
		model.setListContainer((LinearLayout)conviewRoot.findViewById(R.id.list_container));
		model.setTitleSettingRelative((RelativeLayout)conviewRoot.findViewById(R.id.title_setting_relative));
		model.setTitleSettingImg((ImageView)conviewRoot.findViewById(R.id.title_setting_img));
		model.setTitleSettingText((TextView)conviewRoot.findViewById(R.id.title_setting_text));
		model.setHcodeTipsRelative((RelativeLayout) conviewRoot.findViewById(R.id.hcode_tips_relative));
		model.setHcodeTipsImg((ImageView) conviewRoot.findViewById(R.id.hcode_tips_img));
		model.setHcodeTipsText((TextView) conviewRoot.findViewById(R.id.hcode_tips_text));
		
		model.setContactUpdateSyncImg((ImageView) conviewRoot.findViewById(R.id.contact_upate_sync_img));
		model.setContactUpdateSyncRelative((RelativeLayout) conviewRoot.findViewById(R.id.contact_upate_sync_relative));
		model.setContactUpdateSyncText((TextView) conviewRoot.findViewById(R.id.contact_upate_sync_text));
		model.getContactUpdateSyncText().setText("您有超过10个联系人有更新，点击进行备份。");
		
		// The no-contact panel starts hidden; listViewDatabind shows it only for an empty default
		// list.
		model.setNoContactListScroll((ScrollView)conviewRoot.findViewById(R.id.no_contact_list_scroll));
		model.setNoContactListLayout((LinearLayout)conviewRoot.findViewById(R.id.no_contact_list_linear));
		model.getNoContactListScroll().setVisibility(View.GONE);
		
		model.setNoSearchContactLayout((LinearLayout)conviewRoot.findViewById(R.id.no_search_contact_layout));
		model.getNoSearchContactLayout().setVisibility(View.GONE);
		
		model.setNoContactText((TextView)conviewRoot.findViewById(R.id.no_contact_hint_text));
		model.setContactLocationView((ContactLocationView)conviewRoot.findViewById(R.id.contact_location));
		// 初始化 model.getContactLocationView() 布局参数
		ViewGroup.LayoutParams contactLocationParams = model.getContactLocationView().getLayoutParams();
		// Multiplying before dividing keeps integer precision: a value of 360 gives 720 / 5 = 144.
		contactLocationParams.width = DensityUtil.getScreenDip(getActivity()) * 2 / 5;//让ContactLocationView 宽度是屏幕宽度的2/5
		model.getContactLocationView().setLayoutParams(contactLocationParams);
		model.getContactLocationView().setVisibility(View.GONE);
		
		// Called after the width is set, so the view is set up with its final layout params.
		model.getContactLocationView().setupView();
		
		// These three item views are only created here; setupContactNullView fills them and adds
		// them to the empty-state panel.
		model.setDownloadContactView(new GhostSyncListItemView(getActivity()));
		model.setContactSettingView(new GhostSyncListItemView(getActivity()));
		model.setImportContactView(new GhostSyncListItemView(getActivity()));
		
		model.setAllContactLayout((RelativeLayout)conviewRoot.findViewById(R.id.all_relative));
		model.getAllContactLayout().setVisibility(View.VISIBLE);
		
		model.setSearchKeyboardLayout((RelativeLayout)conviewRoot.findViewById(R.id.float_circule_layout));
		model.setSearchKeyIcon((ImageView)conviewRoot.findViewById(R.id.float_circule_icon));
		
		// Header row for the first name card, inflated from the normal row layout; addMyCard
		// attaches it to the list.
		model.setMyCardInfoView(LayoutInflater.from(getActivity()).inflate(R.layout.contact_list_item, null));
		model.setMyAvatarView((AvatarView)model.getMyCardInfoView().findViewById(R.id.iv_avatar));
		model.setMyDisplayName((TextView)model.getMyCardInfoView().findViewById(R.id.display_name));
		
		//联系全搜索提示层
		model.setContactSearchHintLayout((RelativeLayout)conviewRoot.findViewById(R.id.contact_search_hint_layout));
		//搜索出来的结果数量
		model.setContactSearchResultNumText((TextView)conviewRoot.findViewById(R.id.contact_search_hint_number_text));
		
		model.setStatisticsContactNumbersText((TextView)conviewRoot.findViewById(R.id.statistics_contact_numbers_text));
		return model;
	}
    
	/**
	 * Builds the empty-state panel once and records the current scroll position for the next
	 * rebind. Each call appends the panel to the no-contact layout again.
	 */
	public void initView() {
		setupContactNullView();
		currentListIndex = this.getModel().getListView().getFirstVisiblePosition();
		
	}

	/**
	 * Returns the search box text with surrounding whitespace trimmed.
	 */
	public String getSearchWord() {
		return StringUtils.trimToEmpty(this.getModel().getSearchEditText().getText().toString());
	}

	/**
	 * Positive values show the count on the title badge; zero or negative hides it.
	 */
	public void showSuperscriptText(int value) {
		if (value > 0) {
			getModel().getHeaderViewSuperscriptText().setVisibility(View.VISIBLE);
			getModel().getHeaderViewSuperscriptText().setText(value+"");
		}else {
			getModel().getHeaderViewSuperscriptText().setVisibility(View.GONE);
		}
	}

	/**
	 * The cursor must be a ListCursor whose items are SearchContact, because dispatchSplitMaps and
	 * the row adapter cast to both. The order is fixed: mode, then section index, then cursor
	 * reset, then panels, then adapter. This way rows drawn by the new adapter find their header
	 * positions already in splitKeys.
	 */
	public void listViewDatabind(final Cursor cursor, boolean isDisplayContactPhoto){
		System.out.println("cursor.getCount() ======" + cursor.getCount());
		// The title is read before any view changes; the UI-thread block uses it to tell the
		// default "联系人" list from other titles.
		final String strMiddleTitle = getModel().getHeaderViewPanel().getMiddleTextView().getText().toString();
		setDisplayContactPhoto(isDisplayContactPhoto);
		// 联系人搜索数决定搜索文字显示
		getModel().getSearchEditText().setHint("搜索 | 共计"+(cursor.getCount())+"位联系人");
		// An empty cursor hides the total line instead of showing "共计：0人".
		if (cursor.getCount() > 0) {
			getModel().getStatisticsContactNumbersText().setVisibility(View.VISIBLE);
			getModel().getStatisticsContactNumbersText().setText("共计：" + cursor.getCount() + "人");
		}else {
			getModel().getStatisticsContactNumbersText().setVisibility(View.GONE);
		}
		
		// Only the all-contacts view outside location search rebuilds the list with the my-card
		// header. A chosen group or an active location search removes the header and switches to
		// search mode.
		if (groupId == 0) {
			if (!getModel().getContactLocationView().isSearching()) {
				addMyCard();// 加上第一个联系人
				setSearch(false);
			} else {
				getModel().getListView().removeHeaderView(getModel().getMyCardInfoView());
				setSearch(true);
			}
		} else {
			getModel().getListView().removeHeaderView(getModel().getMyCardInfoView());
			setSearch(true);
		}
		// Leaves the cursor past its last row, hence the moveToFirst that follows.
		dispatchSplitMaps(cursor);
		cursor.moveToFirst();

		// Activity.runOnUiThread runs the block at once when already on the UI thread, otherwise
		// it is queued. Search mode always shows the list and alphabet, plus the no-result panel
		// when the cursor is empty.
		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (isSearch()) {
					getModel().getAllContactLayout().setVisibility(View.VISIBLE);
					getModel().getAlphabetView().setVisibility(View.VISIBLE);
					if (cursor.getCount() == 0) {
						getModel().getNoSearchContactLayout().setVisibility(View.VISIBLE);
					} else {
						getModel().getNoSearchContactLayout().setVisibility(View.GONE);
					}
				} else {
					// Default title with no rows: the list and alphabet are hidden and the
					// no-contact panel built by initView is shown.
					if (StringUtils.isNotBlank(strMiddleTitle) && strMiddleTitle.equals("联系人")) {
						getModel().getNoSearchContactLayout().setVisibility(View.GONE);
						logger.debug("cursor.getCount() ======" + cursor.getCount());
						if (cursor.getCount() == 0) {
							getModel().getAllContactLayout().setVisibility(View.GONE);
							getModel().getAlphabetView().setVisibility(View.GONE);
							getModel().getNoContactListScroll().setVisibility(View.VISIBLE);
						} else {
							getModel().getAllContactLayout().setVisibility(View.VISIBLE);
							// The alphabet bar stays hidden while the location view is visible,
							// since both use the side of the list.
							if (getModel().getContactLocationView().getVisibility() == View.VISIBLE){
								getModel().getAlphabetView().setVisibility(View.GONE);
							}else {
								getModel().getAlphabetView().setVisibility(View.VISIBLE);
							}
							getModel().getNoContactListScroll().setVisibility(View.GONE);
						}
					}else {
						getModel().getNoContactListScroll().setVisibility(View.GONE);
						getModel().getAllContactLayout().setVisibility(View.VISIBLE);
						if (cursor.getCount() == 0) {
							getModel().getAlphabetView().setVisibility(View.GONE);
							getModel().getNoSearchContactLayout().setVisibility(View.VISIBLE);
						} else {
							if (getModel().getContactLocationView().getVisibility() == View.VISIBLE){
								getModel().getAlphabetView().setVisibility(View.GONE);
							}else {
								getModel().getAlphabetView().setVisibility(View.VISIBLE);
							}
							getModel().getNoSearchContactLayout().setVisibility(View.GONE);
						}
					}
				}

			}
		});

		// The list view may be the fresh instance created by addMyCard, so it is read from the
		// model here and not cached earlier.
		getModel().getListView().setAdapter(new ContactListAdapter(getActivity(), cursor, R.layout.contact_list_item));
		// The first child's top offset keeps the partial scroll. Example: currentListIndex 12 and
		// a child top of -30 puts row 12 30 pixels above the list's top edge.
		View view = getModel().getListView().getChildAt(0);
		int top = (view == null) ? 0 : view.getTop();
		getModel().getListView().setSelectionFromTop(currentListIndex , top);
		setShowQuickPanelAction(true);
	}
	
	/**
	 * Reads the first name card from the wallet into contact, or clears contact when there is
	 * none.
	 */
	private void findContact() {//查询第一个联系人
		NameCard smartCard = nameCardManager.getItemByIndex(0);
		if (smartCard != null) {
			contact = smartCard.getContact();
		} else {
			contact = null;
		}
	}
	private void updataNameCard() {
		getModel().getListView().removeHeaderView(getModel().getMyCardInfoView());
	}

	/**
	 * Replaces the list view on each call: the container is emptied and a new PimContactListView
	 * is configured and stored in the model, then the my-card header is attached.
	 */
	@TargetApi(9)
	private void addMyCard() {
		findContact();
		getModel().getListContainer().removeAllViews();
		PimContactListView listView = new PimContactListView(getActivity());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		listView.setFastScrollEnabled(false);
		listView.setSmoothScrollbarEnabled(true);
		// A cache colour hint of 0 (transparent) removes the background fill while scrolling.
		listView.setCacheColorHint(0);// 去掉滚动时的背景色
		listView.setVerticalScrollBarEnabled(false);
		listView.setFadingEdgeLength(0);
		// 关闭过度滚动效果
		if (Integer.valueOf(Build.VERSION.SDK) > 8) {
			listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		listView.setDivider(null);
		getModel().setListView(listView);
		getModel().getListContainer().addView(getModel().getListView(), params);
		getModel().getListView().addHeaderView(getModel().getMyCardInfoView());
		updataNameCard();
	}

	/**
	 * Holds the widget references created in doSetup. listView is the one field replaced later, by
	 * addMyCard.
	 */
	public static class ContactListViewModel extends ViewModel {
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
		private LinearLayout listContainer;
		/**
		 * Null until set; every row receives this listener for its avatar in loadContactPhoto.
		 */
		private View.OnClickListener avatarOnClickListener = null;
		private HeaderViewPanel headerViewPanel;
		public HeaderViewPanel getHeaderViewPanel() {
			return headerViewPanel;
		}
		public void setHeaderViewPanel(HeaderViewPanel headerViewPanel) {
			this.headerViewPanel = headerViewPanel;
		}
		
		private TextView headerViewSuperscriptText;
		public TextView getHeaderViewSuperscriptText() {
			return headerViewSuperscriptText;
		}
		public void setHeaderViewSuperscriptText(TextView headerViewSuperscriptText) {
			this.headerViewSuperscriptText = headerViewSuperscriptText;
		}
		
		private ContactLocationView contactLocationView;
		public ContactLocationView getContactLocationView() {
			return contactLocationView;
		}
		public void setContactLocationView(ContactLocationView contactLocationView) {
			this.contactLocationView = contactLocationView;
		}
		
		private ScrollView noContactListScroll;
		public ScrollView getNoContactListScroll() {
			return noContactListScroll;
		}
		public void setNoContactListScroll(ScrollView noContactListScroll) {
			this.noContactListScroll = noContactListScroll;
		}
		
		private LinearLayout noContactListLayout;
		public LinearLayout getNoContactListLayout() {
			return noContactListLayout;
		}
		public void setNoContactListLayout(LinearLayout noContactListLayout) {
			this.noContactListLayout = noContactListLayout;
		}
		
		private TextView noContactText;
		public TextView getNoContactText() {
			return noContactText;
		}
		public void setNoContactText(TextView noContactText) {
			this.noContactText = noContactText;
		}
		
		private Button deleteSearch;
		public Button getDeleteSearch() {
			return deleteSearch;
		}
		public void setDeleteSearch(Button deleteSearch) {
			this.deleteSearch = deleteSearch;
		}
		
		private EditText searchEditText;
		public EditText getSearchEditText() {
			return searchEditText;
		}
		public void setSearchEditText(EditText editText) {
			this.searchEditText = editText;
		}
		
		/**
		 * Always read through the getter, because addMyCard swaps in a new instance.
		 */
		private PimContactListView listView;
		public PimContactListView getListView() {
			return listView;
		}
		public void setListView(PimContactListView listView) {
			this.listView = listView;
		}
		
		private AlphabetView alphabetView;
		public AlphabetView getAlphabetView() {
			return alphabetView;
		}
		public void setAlphabetView(AlphabetView alphabetView) {
			this.alphabetView = alphabetView;
		}

		private RelativeLayout titleSettingRelative;
		public RelativeLayout getTitleSettingRelative() {
			return titleSettingRelative;
		}
		public void setTitleSettingRelative(RelativeLayout titleSettingRelative) {
			this.titleSettingRelative = titleSettingRelative;
		}
		
		private ImageView titleSettingImg;
		public ImageView getTitleSettingImg() {
			return titleSettingImg;
		}
		public void setTitleSettingImg(ImageView titleSettingImg) {
			this.titleSettingImg = titleSettingImg;
		}
		
		private TextView titleSettingText;
		public TextView getTitleSettingText() {
			return titleSettingText;
		}
		public void setTitleSettingText(TextView titleSettingText) {
			this.titleSettingText = titleSettingText;
		}
		
		private LinearLayout noSearchContactLayout;
		public LinearLayout getNoSearchContactLayout() {
			return noSearchContactLayout;
		}
		public void setNoSearchContactLayout(LinearLayout noSearchContactLayout) {
			this.noSearchContactLayout = noSearchContactLayout;
		}
		
		private GhostSyncListItemView downloadContactView;
		public GhostSyncListItemView getDownloadContactView() {
			return downloadContactView;
		}
		public void setDownloadContactView(GhostSyncListItemView downloadContactView) {
			this.downloadContactView = downloadContactView;
		}
		
		private GhostSyncListItemView contactSettingView;
		public GhostSyncListItemView getContactSettingView() {
			return contactSettingView;
		}
		public void setContactSettingView(GhostSyncListItemView contactSettingView) {
			this.contactSettingView = contactSettingView;
		}
		
		private GhostSyncListItemView importContactView;
		public GhostSyncListItemView getImportContactView() {
			return importContactView;
		}
		public void setImportContactView(GhostSyncListItemView importContactView) {
			this.importContactView = importContactView;
		}
		
		private RelativeLayout contactUpdateSyncRelative;
		public RelativeLayout getContactUpdateSyncRelative() {
			return contactUpdateSyncRelative;
		}
		public void setContactUpdateSyncRelative(RelativeLayout contactUpdateSyncRelative) {
			this.contactUpdateSyncRelative = contactUpdateSyncRelative;
		}
		
		private ImageView contactUpdateSyncImg;
		public ImageView getContactUpdateSyncImg() {
			return contactUpdateSyncImg;
		}
		public void setContactUpdateSyncImg(ImageView contactUpdateSyncImg) {
			this.contactUpdateSyncImg = contactUpdateSyncImg;
		}
		
		private TextView contactUpdateSyncText;
		public TextView getContactUpdateSyncText() {
			return contactUpdateSyncText;
		}
		public void setContactUpdateSyncText(TextView contactUpdateSyncText) {
			this.contactUpdateSyncText = contactUpdateSyncText;
		}
		
		private RelativeLayout allContactLayout;
		public RelativeLayout getAllContactLayout() {
			return allContactLayout;
		}
		public void setAllContactLayout(RelativeLayout allContactLayout) {
			this.allContactLayout = allContactLayout;
		}
		
		private ImageView loadingImage;
		public ImageView getLoadingImage() {
			return loadingImage;
		}
		public void setLoadingImage(ImageView loadingImage) {
			this.loadingImage = loadingImage;
		}
		
		private AnimationDrawable animLoading;
		public AnimationDrawable getAnimLoading() {
			return animLoading;
		}
		public void setAnimLoading(AnimationDrawable animLoading) {
			this.animLoading = animLoading;
		}
		
		private RelativeLayout searchKeyboardLayout;
		public RelativeLayout getSearchKeyboardLayout() {
			return searchKeyboardLayout;
		}
		public void setSearchKeyboardLayout(RelativeLayout searchKeyboardLayout) {
			this.searchKeyboardLayout = searchKeyboardLayout;
		}
		
		private ImageView searchKeyIcon;
		public ImageView getSearchKeyIcon() {
			return searchKeyIcon;
		}
		public void setSearchKeyIcon(ImageView searchKeyIcon) {
			this.searchKeyIcon = searchKeyIcon;
		}
		
		/**
		 * Header row for the first name card; it is added to or removed from the list view
		 * depending on the bind mode.
		 */
		private View myCardInfoView;
		public View getMyCardInfoView() {
			return myCardInfoView;
		}
		public void setMyCardInfoView(View myCardInfoView) {
			this.myCardInfoView = myCardInfoView;
		}
		
		private AvatarView myAvatarView;
		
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
		private TextView myDisplayName;
		
		private ImageView hcodeTipsImg;
		public ImageView getHcodeTipsImg() {
			return hcodeTipsImg;
		}
		public void setHcodeTipsImg(ImageView hcodeTipsImg) {
			this.hcodeTipsImg = hcodeTipsImg;
		}
		
		private RelativeLayout hcodeTipsRelative;
		public RelativeLayout getHcodeTipsRelative() {
			return hcodeTipsRelative;
		}
		public void setHcodeTipsRelative(RelativeLayout hcodeTipsRelative) {
			this.hcodeTipsRelative = hcodeTipsRelative;
		}
		
		private TextView hcodeTipsText;
		public TextView getHcodeTipsText() {
			return hcodeTipsText;
		}
		public void setHcodeTipsText(TextView hcodeTipsText) {
			this.hcodeTipsText = hcodeTipsText;
		}
		
		private RelativeLayout contactSearchHintLayout;
		public RelativeLayout getContactSearchHintLayout() {
			return contactSearchHintLayout;
		}
		public void setContactSearchHintLayout(RelativeLayout contactSearchHintLayout) {
			this.contactSearchHintLayout = contactSearchHintLayout;
		}
		
		private TextView contactSearchResultNumText;
		public TextView getContactSearchResultNumText() {
			return contactSearchResultNumText;
		}
		public void setContactSearchResultNumText(TextView contactSearchResultNumText) {
			this.contactSearchResultNumText = contactSearchResultNumText;
		}
		
		private TextView statisticsContactNumbersText;
		public TextView getStatisticsContactNumbersText() {
			return statisticsContactNumbersText;
		}
		public void setStatisticsContactNumbersText(TextView statisticsContactNumbersText) {
			this.statisticsContactNumbersText = statisticsContactNumbersText;
		}
		
	}

	/**
	 * Contact of the first name card as last found by addMyCard; null before that or when the
	 * wallet is empty.
	 */
	public Contact getContact() {
		return contact;
	}
	
	/**
	 * Fills a row's name and number and returns the number shown. Outside search mode the name and
	 * first phone are plain. In search mode, type 2 colours name[startIndex, endIndex) and type 1
	 * colours the phone at getNumberIndex. Example: name "张三丰" with indexes 1 and 2 colours only
	 * "三".
	 */
	private String hightlightSearchResult(SearchContact exRawContact, ContactListItemView listItem) {
		int startIndex = exRawContact.getStartIndex();
		int endIndex = exRawContact.getEndIndex();
		SpannableStringBuilder style = null;
		String number = null;
		// 搜索信息高亮显示：2 为姓名匹配，1 为号码匹配
		if (isSearch() && exRawContact.getHighlightType() == 2) {
			style = new SpannableStringBuilder(exRawContact.getName());
			style.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.orange_main_normal_color)), startIndex,
					endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			listItem.setDisplay_name(style);
			// Contacts without phones show an empty number; attribution is still looked up for it
			// when enabled.
			number = exRawContact.getPhones().size() > 0 ? exRawContact.getPhones().get(0) : StringUtils.EMPTY;
			setDescription(number, listItem);
			listItem.setDescription((number));
		} else if (isSearch() && exRawContact.getHighlightType() == 1) {
			number = exRawContact.getPhones().get(exRawContact.getNumberIndex());
			style = new SpannableStringBuilder(number);
			style.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.orange_main_normal_color)), startIndex,
					endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			listItem.setDescription(style);
			setDescription(number, listItem);
			listItem.setDisplay_name(exRawContact.getName());
		} else {
			listItem.setDisplay_name(exRawContact.getName());
			number = exRawContact.getPhones().size() > 0 ? exRawContact.getPhones().get(0) : StringUtils.EMPTY;
			listItem.setDescription(number);
		}
		return number;
	}
	
	/**
	 * Adds the number's attribution to the row only while the attribution display setting is on;
	 * otherwise the row is left as it was.
	 */
	private void setDescription(String number, ContactListItemView listItem) {
		if (preferenceKeyManager.getContactSettings().displayAttribution().get()) {
			listItem.setAttribution(hcodeManager.getAttributionOfNumber(number));
		}
	}

	public void setSearch(boolean isSearch) {
		this.isSearch = isSearch;
	}

	public boolean isSearch() {
		return isSearch;
	}

	public boolean isDisplayContactPhoto() {
		return isDisplayContactPhoto;
	}

	public void setDisplayContactPhoto(boolean isDisplayContactPhoto) {
		this.isDisplayContactPhoto = isDisplayContactPhoto;
	}

	public boolean isShowQuickPanelAction() {
		return showQuickPanelAction;
	}

	public void setShowQuickPanelAction(boolean showQuickPanelAction) {
		this.showQuickPanelAction = showQuickPanelAction;
	}
	
	
	/**
	 * 分发侧边字母到集合
	 */
	private void dispatchSplitMaps(Cursor cursor) {
		ListCursor listCursor = (ListCursor) cursor;
		char patchChar = '#';
		logger.debug("listCursor.getCount() : %d  ", listCursor.getCount());
		splitKeys.clear();
		listCursor.moveToFirst();
		if(listCursor.getCount() == 0) {
			return;
		}
		
		do {
			SearchContact searchContact = (SearchContact)listCursor.getItem();
			// Requires a non-empty first-pinyin string on every row.
			char firstChar = searchContact.getFirstPinyinCharacter().charAt(0);
			String key = "" + firstChar;
			
			if (StringUtils.equals("!", key)) {
				key = CATEGORY_STARRED_TEXT;
			} else if (firstChar < '0' || firstChar > '9') {
				if (firstChar > 'z' || firstChar < 'a') {
					key = String.valueOf(patchChar);
				}
			} else {
				key = String.valueOf(patchChar);
			}
			
			if(!splitKeys.containsKey(key)) {
				// Reads the position from the same cursor object that listCursor wraps.
				splitKeys.put(key, cursor.getPosition());
			}
			
		} while(listCursor.moveToNext());
	}
    /**
     * 填充头部标签的内容
     * @param listItem
     * @param exRawContact
     * @param cursor
     */
	private void populateTopLayout(ContactListItemView listItem, SearchContact exRawContact, Cursor cursor) {
		
		char firstChar = exRawContact.getFirstPinyinCharacter().charAt(0);
		String key = "" + firstChar; 
		
		if (StringUtils.equals("!", key)) {
			key = "!";
		}else if (firstChar < '0' || firstChar > '9') {
			if (firstChar > 'z' || firstChar < 'a') {
				key = "#";
			}
		} else {
			key = "#";
		}
		
		if (StringUtils.equals("!", key)) {
			// The Integer from splitKeys is unboxed for this comparison.
			if (splitKeys.get(CATEGORY_STARRED_TEXT) == cursor.getPosition()) {
				if (cursor.getPosition() == 0) {
					listItem.showTopTextLine(false);
				}
				
				listItem.setTopText(CATEGORY_STARRED_TEXT);
			} else {
				listItem.setTopText(StringUtils.EMPTY);
			}
		} else {
			if (splitKeys.get(key) == cursor.getPosition()) {
				// The first row of the list never draws the separator line above its header.
				if (cursor.getPosition() == 0) {
					listItem.showTopTextLine(false);
				} else {
					listItem.showTopTextLine(true);
				}
				listItem.setTopText(key.toUpperCase());
			} else {
				listItem.setTopText(StringUtils.EMPTY);
				listItem.showTopTextLine(false);
			}
		}

	}
	
	/**
	 * Shows the default avatar at once and loads the real photo by raw contact id on a Runner job.
	 * The completion is posted to the handler. There, a row whose avatar tag no longer holds this
	 * SearchContact was rebound to another contact, so its result is dropped.
	 */
	private void loadContactPhoto(final ContactListItemView listItem, final SearchContact contact) {
		listItem.setAvatar(R.drawable.icon_default_avartar); 

		new Runner(new BackgroundJob() {
			private Bitmap bitmap = null;

			public void prepare(Runner.Info info) {
			}

			public Object run(Runner.Info info) {
				if (isDisplayContactPhoto) {
					PhotoManager photoManager = CoreManagerFactory.getInstance()
							.getPhotoManager();
					try {
						bitmap = photoManager
								.loadPhtoByContactRawId(
										contact.getRawContactId());
					} catch (Exception e) {
						// A failed load leaves bitmap null, which selects the phone-logo fallback
						// below.
						e.printStackTrace();
					}
				}

				return null;
			}

			public void onComplete(Runner.Info info, Object result) {
				if (isDisplayContactPhoto) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (listItem.getIv_avatar().getTag() != contact) {
								return;
							}
							if (bitmap != null) {
								listItem.getIv_avatar().setAvatar(bitmap);
								listItem.getIv_avatar().invalidate();
							} else {
								// Without a bitmap, the first phone's logo from TelUtils replaces
								// the default avatar when one is found; otherwise the default
								// stays.
								if (contact.getPhones().size() > 0) {
									if (TelUtils.findTelLogo(contact
											.getPhones().get(0)) != null) {
										listItem.setAvatar(TelUtils.findTelLogo(contact
												.getPhones().get(0)));
										listItem.getIv_avatar().invalidate();
									}
								}
							}
						}
					});
				}
			}

		}){}.execute();

		listItem.getIv_avatar().setVisibility(View.VISIBLE);
		// The tag records which contact this row currently shows; the completion callback checks
		// it before drawing.
		listItem.getIv_avatar().setTag(contact);
		listItem.setAvatarOnClickListner(getModel()
				.getAvatarOnClickListener());
	}

	/**
	 * 没有联系人时的提示视图
	 */
	private void setupContactNullView() {
		ListNullContentView nullContentView = new ListNullContentView(getActivity());
		nullContentView.setTextViewRes("手机上没有发现联系人，请尝试如下操作");
		LinearLayout listNullLinear = nullContentView.getList_null_linear();

		GhostSyncListItemView downloadContactView = getModel().getDownloadContactView();
		downloadContactView.setLeftImage(R.drawable.download);
		downloadContactView.setDisplayName("从云端恢复通讯录");
		downloadContactView.getDisplayName().setGravity(Gravity.CENTER_VERTICAL);
		downloadContactView.setViewGroupBackgroundResource(R.drawable.shape_no_corner_selector);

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

		listNullLinear.addView(downloadContactView.getView());
		listNullLinear.addView(contactSettingView.getView());
		listNullLinear.addView(importContactView.getView());
		getModel().getNoContactListLayout().addView(nullContentView.getView());
	}
	
	/**
	 * Binds each cursor row to a ContactListItemView and returns the row's raw contact id. It
	 * reads isSearch and splitKeys, so listViewDatabind sets both before creating it.
	 */
	private class ContactListAdapter extends
			FoundationListAdapter<ContactListItemView, Long> {
		public ContactListAdapter(Activity activity, Cursor cursor,
				int resourceId) {
			super(activity, cursor, resourceId);
		}

		@Override
		protected Long populateListItem(ContactListItemView listItem, Context context,
				Cursor cursor) {
			// A null cursor or a null item yields 0 and leaves the row unfilled.
			if (cursor != null) {
				ListCursor listCursor = (ListCursor) cursor;
				if (listCursor.getItem() != null) {
					SearchContact exRawContact = (SearchContact) listCursor
							.getItem();
					// The row view is tagged with a Contact that carries only the raw contact id.
					Contact contact = new Contact();
					contact.setRawContactId(exRawContact.getRawContactId());
					// Both modes draw section headers; only the number row's visibility differs.
					if (isSearch()) {
						listItem.getLlNumber().setVisibility(View.VISIBLE);// 搜索时显示
						populateTopLayout(listItem, exRawContact, cursor);
					} else {
						listItem.getLlNumber().setVisibility(View.GONE);
						populateTopLayout(listItem, exRawContact, cursor);
					}
					hightlightSearchResult(exRawContact, listItem);
					listItem.getView().setTag(contact);
					loadContactPhoto(listItem, exRawContact);
					return exRawContact.getRawContactId(); 
				}
			}
			return 0l;
		}
	}

	/**
	 * Takes effect on the next listViewDatabind, which reads groupId to choose the header and
	 * mode.
	 */
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}
	
	/**
	 * Always reports false.
	 */
	public boolean isGroupChoose(){
		return false;
	}
	
}
