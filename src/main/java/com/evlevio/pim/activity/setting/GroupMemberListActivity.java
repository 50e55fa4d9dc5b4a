/*
 * Shows the members of one contact group as a list with an alphabet side bar; the group's name, id
 * and starting member count come from the launching intent. Each resume shows a loading dialog and
 * runs a background job that waits on the contact cache, searches the group's contacts and sorts
 * them. When the job completes, bindContactList fills the list, updates the header count and
 * starts AlphabetUpdater, which builds the letter-to-position map. While a letter is touched, a
 * floating TextView added by createPopupLayout shows it, and doDestory removes that view. Two
 * header buttons open ContactMultiChooseActivity; one of them uses request code GET_COUNT and
 * returns a selection count that the next header update uses.
 */
package com.evlevio.pim.activity.setting;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.ContactMultiChooseActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.GroupMemberListViewAdapter;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupMemberListActivity extends ActivityView<GroupMemberListViewAdapter>  {

	/**
	 * Same adapter that doCreate receives; kept so listeners, the background job's completion and
	 * bindContactList can reach the model.
	 */
	private GroupMemberListViewAdapter activityAdapter;
	/**
	 * Set only by createPopupLayout; doDestory removes popupTextView through it only when it is
	 * non-null.
	 */
	private WindowManager windowManager;
    public static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private AlphabetUpdater updater;
	private TextView popupTextView;
	/**
	 * Set true while a letter is touched and back to false 200 ms after the finger lifts.
	 */
	private boolean isAlphabetViewMoving;
    private Dialog loadingDialog;
    /**
     * Contact count returned by the chooser through onActivityResult; bindContactList adds it once
     * when positive, then sets it to -1 so later binds show the real list size.
     */
    private int select_count = 0;
    /* 组名 **/
    private String groupName;
    /* 组id **/
    private long groupId;
    /* 组成员数量 */
    private int groupMembersCount;
    /**
     * Request code for the member-adding chooser; onActivityResult reads the selection count only
     * for this code.
     */
    private static final int GET_COUNT=9;
    /**
     * Member count from the previous bind, or the intent's count before the first load, used as
     * the base when a selection count is added to the header.
     */
    private int tempMembersCount;

    /**
     * Created with the activity on the main thread, so runnables posted from AlphabetUpdater's
     * worker thread run on the UI thread.
     */
    private Handler handler = new Handler();

    private SearchContactManager searchContactManager = CoreManagerFactory.getInstance()
            .getSearchContactManager();
    private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();

	private Log logger = Log.build(GroupMemberListActivity.class);

    @Override
    protected GroupMemberListViewAdapter initializeAdapter() {
        return new GroupMemberListViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, GroupMemberListViewAdapter adapter) {
    	adapter.setup();

        Theme theme = new Theme();
        adapter.setTheme(theme);

    	activityAdapter = adapter;

        Intent intent = this.getIntent();
        // Missing extras default to 0, so without an id the search below runs for group 0.
        groupName=intent.getStringExtra("extra_add_groupname");
        groupMembersCount = intent.getIntExtra("extra_group_members_count", 0);
        // Seeds the base count that bindContactList uses before the first load has finished.
        tempMembersCount = groupMembersCount;
        groupId = intent.getLongExtra("extra_add_groupid", 0);

        AllowFillit();
        // 初始化头标题
        adapter.getModel().getHeaderView().setMiddleView(groupName + "(" + groupMembersCount + ")");

    	setupViews();

    	// The overlay must exist before any letter is touched, because the alphabet listener uses
    	// popupTextView without a null check.
    	createPopupLayout();

    }

    /**
     * 检查前台应用是否为本应用，不是则提示界面被劫持
     */
    private void AllowFillit(){

        List<String> classnamelist = new ArrayList<String>();

        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested, and its top activity's package is what gets
        // compared.
        List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(1);
        ComponentName cn = rti.get(0).topActivity;

        String packageName = cn.getPackageName();
        // A null package name never shows the message.
        if (packageName!=null && !packageName.equals("com.evlevio.pim") && !classnamelist.contains(packageName)) {

            ToastTool toastTool = ToastTool.getToast(this);
            toastTool.showMessage("应用被劫持");
        }

    }

    @Override
    protected void doResume(GroupMemberListViewAdapter adapter) {
        super.doResume(adapter);
        // Alpha 255 makes the header opaque; the refresh then runs on every resume, including
        // returns from the chooser, so newly added members appear.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
        // 刷新数据
        createRefreshContactsTask();
    }

    /**
     * 刷新联系人数据
     */
    private void createRefreshContactsTask() {
        final Dialog refreshDialog = DialogFactory.createLoadingDialog(GroupMemberListActivity.this,
                "加载数据中，请稍后...");
        // onComplete dismisses the dialog through the captured refreshDialog, not through this
        // field.
        loadingDialog = refreshDialog;
        refreshDialog.show();

        new Runner<Object>(new BackgroundJob() {
            // Written on the worker thread in run and read in onComplete; it stays null if run
            // does not reach the search.
            List<SearchContact> searchContactList = null;

            public void prepare(Runner.Info info) {

            }

            public Object run(Runner.Info info) {
                // 判断联系人是否正在更新
                try {
                    // This fixed pause delays even an idle load by at least 1000 ms before the
                    // cache is checked.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Polls every 100 ms only while a contact update is running and pinyin is
                // initialised; if either is false, the search starts at once.
                while (cacheManager.updateContactIsRunning()
                        && CoreManagerFactory.getInstance().getPinyinManager().isInitaledPinyin()) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Empty keyword restricted to groupId; AlphabetUpdater records positions in this
                // list, so the letter index depends on the sort that follows.
                searchContactList = searchContactManager.search("", groupId);

                CoreManagerFactory.getInstance().getSearchContactManager().sort(searchContactList);

                return null;
            }

            public void onComplete(Runner.Info info, Object result) {
                // 关闭加载框
                refreshDialog.dismiss();
                // A null list leaves the previous list and header as they were.
                if (searchContactList != null) {
                    bindContactList(activityAdapter, searchContactList);
                }
            }
        }).execute();
    }

	@Override
	protected void doDestory(GroupMemberListViewAdapter adapter) {
		super.doDestory(adapter);
        // windowManager and popupTextView are both set in createPopupLayout, so the view is
        // removed only once the overlay was added.
        if (windowManager != null) {
            windowManager.removeViewImmediate(popupTextView);
        }
        if (popupTextView != null) {
            popupTextView.setVisibility(View.INVISIBLE);
        }
	}

	private void setupViews() {

		activityAdapter.getModel().getHeaderView().getLeftView()
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
                        GroupMemberListActivity.this.finish();
					}

				});

		 // Opens the chooser in group mode without waiting for a result; the refresh on resume
		 // shows any change.
		 activityAdapter.getModel().getHeaderView().getRightView()
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						 // 跳转到联系人添加主页面
						 Intent intent = new Intent();
		                 intent.setClass(activityAdapter.getActivity(),
		                         ContactMultiChooseActivity.class);
		                 intent.putExtra("group_multi_choose", true);
		                 intent.putExtra("extra_add_groupid", groupId);
                         intent.putExtra("extra_group_members_count", groupMembersCount);
		                 startActivity(intent);
					}
				});

        // Opens the chooser to add members and waits for a result under GET_COUNT, whose selection
        // count onActivityResult stores.
        activityAdapter.getModel().getHeaderView().getRightNextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(activityAdapter.getActivity(),
                        ContactMultiChooseActivity.class);
                intent.putExtra("extra_add_groupmembers", true);
                intent.putExtra("extra_add_groupid", groupId);
                GroupMemberListActivity.this.startActivityForResult(intent, GET_COUNT);
            }
        });
	}

	protected void createPopupLayout() {
		// 创建字母显示效果
		LayoutInflater inflater = LayoutInflater.from(this);
		popupTextView = (TextView) inflater.inflate(
				R.layout.contact_list_hint_text, null);
		popupTextView.setVisibility(View.INVISIBLE);

		windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		// Not focusable and not touchable, so the overlay never takes input and touches reach the
		// list and side bar; the translucent format lets its background show through.
		LayoutParams popupLayoutParams = new WindowManager.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);

		// Added once, hidden; the alphabet listener only toggles its visibility afterwards.
		windowManager.addView(popupTextView, popupLayoutParams);
	}


    /**
     * 绑定联系人
     *
     * @param contactList
     */
    private void bindContactList(GroupMemberListViewAdapter adapter, List<SearchContact> contactList) {
        // 更新侧边栏

        updater = new AlphabetUpdater(adapter);
        // The letter map is built on an AsyncTask thread while the list binds at once, so the side
        // bar appears only after that task posts back.
        updater.execute(contactList);

        adapter.listViewDatabind(new ListCursor<SearchContact>(contactList));

        // The header count follows the loaded list size rather than the intent's value.
        groupMembersCount = contactList.size();
        // 初始化头标题
        if(select_count>0){
            activityAdapter.getModel().getHeaderView().setMiddleView(groupName + "(" + (select_count+tempMembersCount) + ")");
            select_count = -1;//防止成员数量未修改
        }else{
            activityAdapter.getModel().getHeaderView().setMiddleView(groupName + "(" + groupMembersCount + ")");
        }
        tempMembersCount = groupMembersCount;

    }

    /**
     * Maps each index key to the first list position whose contact starts with it, then installs
     * that map and a touch listener on the alphabet view.
     */
    class AlphabetUpdater extends AsyncTask<List<SearchContact>, Object, Object> {

        private GroupMemberListViewAdapter adapter;

        public AlphabetUpdater(GroupMemberListViewAdapter adapter) {
            super();

            this.adapter = adapter;
        }

        @Override
        protected Object doInBackground(List<SearchContact>... params) {
            List<SearchContact> contactList = params[0];

            final Map<String, Integer> maps = new HashMap<String, Integer>();

            // Example: first pinyin characters b, a, b, 1 give B→0, A→1 and #→3; the second B is
            // skipped because only the first position is kept.
            for (int i = 0; i < contactList.size(); i++) {
                String alphabet = "";

                if (contactList.get(i) != null
                        && StringUtils.isNotEmpty(contactList.get(i).getFirstPinyinCharacter())) {
                    alphabet = String.valueOf(contactList.get(i)
                            .getFirstPinyinCharacter().charAt(0)).toUpperCase();
                }

                // A null contact or an empty pinyin leaves alphabet as "", which falls through to
                // the # key along with digits and other characters.
                if (StringUtils.isNotBlank(alphabet)
                        && ALPHABET.contains(alphabet)) {
                    if (!maps.containsKey(alphabet)) {
                        maps.put(alphabet, i);
                    }
                } else if (StringUtils.equals("!", alphabet)) {
                    if (!maps.containsKey("\u2605")) {
                        maps.put("\u2605", i);
                    }
                } else {
                    if (!maps.containsKey("#")) {
                        maps.put("#", i);
                    }
                }
            }// end for

            // View changes must run on the UI thread, so they are posted through handler; the task
            // itself returns null.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    adapter.getModel().getAlphabetView().setVisibility(View.VISIBLE);
                    // Only keys that occur among this group's contacts become candidates on the
                    // side bar.
                    adapter.getModel().getAlphabetView().setCandidateAlphabets(new ArrayList<String>(maps.keySet()));
                    adapter.getModel().getAlphabetView()
                            .setAlphabetListener(new AlphabetView.AlphabetListener() {

                                public void onChange(final String alphabet) {
                                    // -1 means the touched key has no contact, so the list does
                                    // not move, but the letter still pops up.
                                    int position = -1;
                                    if (maps.get(alphabet) != null) {
                                        position = maps.get(alphabet);
                                    }

                                    isAlphabetViewMoving = true;
                                    // 显示选中的字母
                                    popupTextView.setText(String
                                            .valueOf(alphabet));
                                    if (popupTextView.getVisibility() == View.INVISIBLE) {
                                        popupTextView
                                                .setVisibility(View.VISIBLE);
                                    }
                                    if (position != -1) {
                                        adapter.getModel().getGroupMemeberList().setSelection(position);
                                    }

                                }

                                public void onUp() {
                                    // 停顿一段时间重置状态
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            isAlphabetViewMoving = false;
                                        }
                                    }, 200);

                                    // 隐藏选中字母
                                    if (popupTextView.getVisibility() == View.VISIBLE) {
                                        popupTextView
                                                .setVisibility(View.INVISIBLE);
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
        // A missing extra gives -1, which bindContactList treats as no selection; this callback
        // comes before onResume, so the refresh started there sees the value.
        if(requestCode==GET_COUNT && data != null){
            select_count = data.getIntExtra("getSelectContacts" , -1);
        }
    }
 }
