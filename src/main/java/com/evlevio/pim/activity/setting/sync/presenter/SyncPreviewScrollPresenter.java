/*
 * Drives the letter index and popup letter of the sync preview contact list. onCreate attaches a
 * scroll listener and hides both views; setupAlphabet then shows the alphabet and runs
 * AlphabetUpdater, which maps each index label to the first list position carrying it. On the UI
 * thread it hands those labels to the alphabet view and installs a listener that jumps the list.
 * The flags isAlphabetViewMoving and popVisible are shared between the scroll listener and the
 * alphabet listener, so only one of them drives the popup letter at a time.
 */
package com.evlevio.pim.activity.setting.sync.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.TextView;

import com.evlevio.pim.PimHomeActivity;
import com.evlevio.pim.activity.setting.sync.SyncPreviewListActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.EventLogManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.HcodeManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BaseAsyncTask;
import com.evlevio.pim.core.view.mvp.BasePresenter;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.job.LongClickMenuJob;
import com.evlevio.pim.ui.adapter.ContactListViewAdapter;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.ContactLocationView;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.QuickDropdownAction;
import com.evlevio.pim.ui.view.quick_bar.QuickAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyncPreviewScrollPresenter extends BasePresenter<SyncPreviewListActivity.SyncPreviewScrollView> {
    /**
     * Matched with contains() against a single uppercased pinyin initial, so "Z" is a section
     * header while multi-character markers such as "$A" are not.
     */
    public final static String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final int ALL_CONTACT_GROUP_ID = 0;
    private static final int UNKNOWN_GROUP_ID = -1;
    private static List<SearchContact> contacts = new ArrayList<SearchContact>();
    private ContactListViewAdapter adapter;
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    private SearchContactManager searchContactManager = CoreManagerFactory.getInstance().getSearchContactManager();
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
    private HcodeManager hcodeManager = CoreManagerFactory.getInstance().getHcodeManager();
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance()
            .getSyncAndroidDeviceManager();
    private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();
    protected Map<Long, Group> groupCacheItems = new HashMap<Long, Group>();
    private ContactLocationView locationView;
    private QuickAction quickPanelAction;
    private QuickDropdownAction quickAddAction;
    private MiddleViewDropdownView HeaderViewRightDropdownView;
    private MiddleViewDropdownView middleViewDropdownView;
    private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();
    private EventLogManager eventLogManager = CoreManagerFactory.getInstance().getEventLogManager();
    private long groupId = 0;
    private LongClickMenuJob longClickMenuJob;
    private TextView popupTextView;
    /**
     * Starts true, so scrolling shows no popup until the first alphabet release has passed through
     * onUp's delayed reset.
     */
    private boolean isAlphabetViewMoving = true;
    /**
     * True while the list is in a touch scroll or fling, false once it is idle.
     */
    private boolean popVisible;
    private WindowManager windowManager;
    private AlphabetUpdater updater;
    private boolean isActive = true;
    protected boolean isResumeFlag = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    private PimHomeActivity homeActivity;
    private Contact contact = new Contact();
    private String number = "";
    private int oldVersion = 0;
    private int version = 0;

    /**
     * Shows the initial of the first visible contact while the user scrolls, unless the alphabet
     * view is being dragged.
     */
    class ContactListScrollListener implements OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Every state other than idle allows the popup.
            popVisible = true;
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                popVisible = false;
                getMvpView().getPopupTextView().setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // The bounds check keeps get() inside the static contacts list: with 10 entries, item
            // 9 passes and item 10 is skipped. An empty list gives -1, so nothing is shown.
            if (popVisible && !isAlphabetViewMoving && contacts != null
                    && contacts.size() - 1 >= firstVisibleItem) {
                SearchContact contact = contacts.get(firstVisibleItem);
                if (contact != null && getMvpView().getPopupTextView() != null) {
                    String name = contact.getName();
                    // A name such as "alice" shows "A", and blank names show "#".
                    getMvpView().getPopupTextView().setText(StringUtils.isBlank(name)
                            ? "#"
                            : String.valueOf(name.charAt(0)).toUpperCase());
                    getMvpView().getPopupTextView().setVisibility(View.VISIBLE);
                }
            }

        }

    }

    public SyncPreviewScrollPresenter(SyncPreviewListActivity.SyncPreviewScrollView mvpView) {
        super(mvpView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupListener();
        initViews();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupListener() {
        getMvpView().getPimContactListView().setOnScrollListener(new ContactListScrollListener());
    }

    /**
     * The alphabet is prepared but stays hidden until setupAlphabet supplies contacts. The popup
     * is GONE until a scroll or letter touch makes it visible.
     */
    private void initViews() {
        getMvpView().getAlphabetView().initAlphabets();
        getMvpView().getAlphabetView().setVisibility(View.INVISIBLE);
        getMvpView().getPopupTextView().setVisibility(View.GONE);
    }

    /**
     * Re-initialises the alphabet and makes it visible at once, while its candidate letters arrive
     * later from the background task.
     */
    public void setupAlphabet(List<SearchContact> cs) {
        getMvpView().getAlphabetView().initAlphabets();
        getMvpView().getAlphabetView().setVisibility(View.VISIBLE);
        updater = new AlphabetUpdater();
        updater.executeOnExecutor(cs);
    }

    /**
     * Builds the label-to-position index off the UI thread and posts the view updates back to it.
     */
    class AlphabetUpdater extends BaseAsyncTask<List<SearchContact>, Object, Object> {
        /**
         * Set when any contact carries the favourite marker, and passed to setCandidateAlphabets
         * outside preview mode.
         */
        boolean hasFave = false;

        @Override
        protected Object doInBackground(List<SearchContact>... params) {
            // Only the first argument is read.
            List<SearchContact> cs = params[0];
            // 字母列表中有些字母是没有联系人的，通过它可达到快速从头跳到某个下标功能
            final Map<String, Integer> alphaIndexer = new HashMap<String, Integer>();
            if (cs != null && cs.size() > 0) {
                for (int i = 0; i < cs.size(); i++) {
                    // Key for each row: a null contact or an empty pinyin initial gives "", which
                    // falls into the "#" branch, while initial "z" gives "Z".
                    String name = cs.get(i) == null
                            ? ""
                            : StringUtils.isNotEmpty(cs.get(i).getFirstPinyinCharacter())
                                    ? String.valueOf(cs.get(i).getFirstPinyinCharacter()).toUpperCase()
                                    : "";
                    // Only the first index of each label is kept, so positions are correct only
                    // when the list is grouped by label. For example, keys [!, !, A, A, B] yield
                    // ★→0, A→2, B→4.
                    if (StringUtils.isNotEmpty(name) && ALPHABET.contains(name)) {// 判断是否是
                        // 26个英文字母标题
                        if (!alphaIndexer.containsKey(name)) {
                            alphaIndexer.put(name, i);
                        }
                    } else if (StringUtils.equals("!", name)) {// 收藏“！”
                        hasFave = true;
                        if (!alphaIndexer.containsKey("★")) {
                            alphaIndexer.put("★", i);
                        }
                    } else if (StringUtils.equals("$A", name)) {// 新增“$A”
                        if (!alphaIndexer.containsKey("增")) {
                            alphaIndexer.put("增", i);
                        }
                    } else if (StringUtils.equals("$U", name)) {// 修改“$U”
                        if (!alphaIndexer.containsKey("改")) {
                            alphaIndexer.put("改", i);
                        }
                    } else if (StringUtils.equals("$D", name)) {// 删除“$D”
                        if (!alphaIndexer.containsKey("删")) {
                            alphaIndexer.put("删", i);
                        }
                    } else { // #
                        if (!alphaIndexer.containsKey("#")) {
                            alphaIndexer.put("#", i);
                        }
                    }
                }
            }

            // View calls must run on the UI thread. The map is complete by now and is not modified
            // afterwards, so the listener can read it.
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Preview mode passes only the labels, while the other mode also passes
                    // hasFave. A HashMap key set has no defined order, so the alphabet view
                    // receives the labels unordered.
                    boolean isSyncPreview = ((SyncPreviewListActivity) getActivity()).getIsSyncPreview();
                    if (isSyncPreview) {
                        getMvpView().getAlphabetView().setPreviewCandidateAlphabets(new ArrayList<String>(alphaIndexer.keySet()));
                    } else {
                        getMvpView().getAlphabetView()
                                .setCandidateAlphabets(new ArrayList<String>(alphaIndexer.keySet()), hasFave);
                    }
                    // 设置字母的监听
                    getMvpView().getAlphabetView().setAlphabetListener(new AlphabetView.AlphabetListener() {

                        @Override
                        public void onChange(String s) {
                            // A touched letter with no contacts maps to -1. It still shows in the
                            // popup but does not move the list.
                            int position = alphaIndexer.get(s) == null ? -1 : (int) alphaIndexer.get(s);
                            // Raising the flag stops onScroll from replacing the popup text while
                            // setSelection fires scroll callbacks.
                            isAlphabetViewMoving = true;
                            getMvpView().getPopupTextView().setText(String.valueOf(s));
                            if (getMvpView().getPopupTextView().getVisibility() == View.INVISIBLE) {
                                getMvpView().getPopupTextView().setVisibility(View.VISIBLE);
                            }
                            if (position != -1) {
                                getMvpView().getPimContactListView().setSelection(position);
                            }
                        }

                        @Override
                        public void onUp() {

                            // After the finger lifts, the popup stays for 1000 ms on the main
                            // looper. Then the flag clears so scrolling can drive the popup again.
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    isAlphabetViewMoving = false;
                                    if (getMvpView().getPopupTextView().getVisibility() == View.VISIBLE) {
                                        getMvpView().getPopupTextView().setVisibility(View.INVISIBLE);
                                    }
                                }
                            }, 1000);
                        }
                    });
                }
            });
            // The task result is not used; all its output goes through the UI-thread runnable.
            return null;
        }

    }

}
