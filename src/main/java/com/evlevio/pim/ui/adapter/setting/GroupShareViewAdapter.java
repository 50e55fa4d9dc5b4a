/*
 * Builds a screen for choosing a contact group to share to, with the same loading flow as the
 * group settings screen. doSetup inflates the shared settings layout into the
 * GroupSettingViewModel nested in this class. setupView clears the old list, shows a loading
 * dialog and starts a job whose run step turns every group row from GroupManager into a Group and
 * a groupNames entry. When the job completes, it dismisses the dialog and shows either a no-groups
 * message or one GroupShareItemBuilder row per group. Each row is given the hosting
 * GroupShareActivity and the intent's shared_url extra.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.GroupShareActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.setting.GroupShareItemBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择群组视图
 */
public class GroupShareViewAdapter extends ViewAdapter<GroupShareViewAdapter.GroupSettingViewModel> {
    public static final int ADD_GROUP_FLAG = 0;//添加新的群组标识
    public static final int UPDATE_GROUP_FLAG = 1;//更新群组标识
    public static final int DELETE_GROUP_FLAG = 2;//删除群组标识

    private static final Log logger = Log.build(GroupShareViewAdapter.class);

    /**
     * Both managers are fetched from the CoreManagerFactory singleton once per adapter instance.
     */
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();

    /**
     * Maps group id to title. It is emptied at the start of every setupView and filled during the
     * load, and getGroupNames hands out this same map rather than a snapshot.
     */
    private HashMap<Long, String> groupNames = new HashMap<Long, String>();

    private HashMap<Long, Integer> groupContacts = new HashMap<>();
    /**
     * Passed into findAllGroups and then consulted per group id for member counts; nothing in this
     * class clears it between loads.
     */
    private HashMap<Long, Integer> hashGroupContacts = new HashMap<>();

    private Handler handler = new Handler();

    /**
     * Only setupView locks this object, so concurrent calls cannot interleave their clearing of
     * views and names with each other.
     */
    private Object setup_lock = new Object();

    ToastTool toastTool;

    public GroupShareViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        toastTool = ToastTool.getToast(activity);
    }

    @Override
    protected GroupSettingViewModel doSetup() {
        Activity activity = getActivity();
        // The layout must be set before the findViewById calls below, which search it; an id
        // missing from the layout leaves a null that the header or scroll-view call would then
        // dereference.
        activity.setContentView(R.layout.setting_base_view_activity);
        GroupSettingViewModel groupSettingViewModel = new GroupSettingViewModel();

        groupSettingViewModel.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        groupSettingViewModel.setActionView((ActionView) activity.findViewById(R.id.action_view));
        groupSettingViewModel.setBaseScrollView((ScrollView) activity.findViewById(R.id.setting_base_scroll_view));
        groupSettingViewModel.setBaseSettingViewLayout((LinearLayout) activity.findViewById(R.id.ll_base_setting_view_content_layout));
        groupSettingViewModel.setContactAccountLayout((LinearLayout) activity.findViewById(R.id.ll_contact_account));
        // The HighlightItem container is created in code, not inflated; setupView reuses it for
        // every load as the parent of the share rows.
        groupSettingViewModel.setHighlightItemLayout(new HighlightItem(activity));

        groupSettingViewModel.getHeaderView().setMiddleView("群组设置");
        // Fading edge length 0 turns off the edge fade of the scroll view.
        groupSettingViewModel.getBaseScrollView().setFadingEdgeLength(0);
        // Build.VERSION.SDK is the API level as text, and setOverScrollMode exists only from API
        // 9, hence the check for levels above 8.
        if (Integer.valueOf(Build.VERSION.SDK).intValue() > 8) {
            groupSettingViewModel.getBaseScrollView().setOverScrollMode(ViewGroup.OVER_SCROLL_NEVER);
        }
        return groupSettingViewModel;
    }

    public HashMap<Long, String> getGroupNames() {
        return groupNames;
    }

    /**
     * Reloads and redraws the group list; it depends on the views doSetup stored in the model, so
     * it can only be called after setup.
     */
    public void setupView() {
        synchronized (setup_lock) {

            this.groupNames.clear();
            // The same container instance is reused on every call, so its old rows are removed
            // before new ones are attached.
            final HighlightItem parent = getModel().getHighlightItemLayout();
            getModel().getContactAccountLayout().setVisibility(View.GONE);
            parent.removeAllViews();
            // Clearing the content layout also detaches the container if a previous load added it,
            // which lets onComplete add it again without the container already having a parent.
            getModel().getBaseSettingViewLayout().removeAllViewsInLayout();

            // Shown before the job starts and dismissed in onComplete whichever branch runs there.
            final Dialog loadingDialog = DialogFactory.createLoadingDialog(getActivity(), "加载数据中，请稍后...");
            loadingDialog.show();

            Runner runner = new Runner(new BackgroundJob() {
                // Written by run and read by onComplete; a fresh list exists per setupView call
                // because each call creates a new job.
                List<Group> groupList = new ArrayList<Group>();

                @Override
                public void prepare(Runner.Info info) {

                }

                @Override
                public Object run(Runner.Info info) {
                    // The count map goes into findAllGroups and is read afterwards, so member
                    // counts reflect its contents after this call.
                    Cursor cursor = groupManager.findAllGroups(hashGroupContacts);

                    // A null or empty cursor adds no groups, which makes onComplete show the
                    // no-groups message.
                    if ((cursor != null) && (cursor.getCount() > 0)) {

                        // 将游标记录转换成Group对象
                        CursorTemplate.each(cursor, new Closure<Cursor>() {

                            public boolean execute(Cursor value) {
                                Group group = new Group();
                                group.setGroupId(CursorUtils.getLong(value, "_id"));
                                group.setName(CursorUtils.getString(value, "title"));
                                if (hashGroupContacts != null) {
                                    if (hashGroupContacts.containsKey(group.getGroupId())) {
                                        // Only groups whose id is a key in the map get a member
                                        // count; the others keep the default of a new Group.
                                        group.setCountOfMembers(hashGroupContacts.get(group.getGroupId()));
                                    }
                                }
                                // One Group and one groupNames entry per row; two rows with the
                                // same _id give two list entries but one name, the later one.
                                groupList.add(group);
                                groupNames.put(group.getGroupId(), group.getName());
                                return true;
                            }
                        });
                    }

                    // The cursor is closed whether or not it held rows.
                    if (cursor != null) {
                        cursor.close();
                    }
                    return null;
                }

                @Override
                public void onComplete(Runner.Info info, Object data) {
                    if (loadingDialog != null)
                        loadingDialog.dismiss();


                    // For zero groups the message is added to the content layout that was emptied
                    // at the start of setupView.
                    if (groupList.size() == 0) {
                        buildNoGroup(getActivity());
                    } else {
                        for (final Group group : groupList) {
                            // getActivity() is cast to GroupShareActivity, so this adapter only
                            // works inside that activity and throws ClassCastException elsewhere;
                            // the shared_url extra is read again for every group and is null when
                            // the intent lacks it.
                            GroupShareItemBuilder groupShareItemBuilder = new GroupShareItemBuilder((GroupShareActivity) getActivity(), group, GroupShareViewAdapter.this, getActivity().getIntent().getStringExtra("shared_url"));
                            groupShareItemBuilder.attach(parent, false);
                        }
                        // The content layout is cleared again so the container is its only child
                        // and has no parent when addView runs.
                        getModel().getBaseSettingViewLayout().removeAllViews();
                        getModel().getBaseSettingViewLayout().addView(parent);
                    }
                }
            });

            runner.execute();
        }

    }

    /**
     * Adds a centred, full-width message to the content layout; the values 12 and 3 pass through
     * DensityUtil.dip2px to become the pixel top margin and padding.
     */
    private void buildNoGroup(Context context) {
        TextView noGroupTextView = new TextView(context);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParams.setMargins(0, DensityUtil.dip2px(context, 12), 0, 0);
        textLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        noGroupTextView.setLayoutParams(textLayoutParams);
        noGroupTextView.setPadding(DensityUtil.dip2px(context, 12), DensityUtil.dip2px(context, 3), DensityUtil.dip2px(context, 12), 0);
        // The 18 size is in sp, so it follows the user's font scale.
        noGroupTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        noGroupTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        noGroupTextView.setTextColor(context.getResources().getColor(R.color.no_group_setting_text_color));
        noGroupTextView.setText("暂无联系人群组");
        getModel().getBaseSettingViewLayout().addView(noGroupTextView);
    }

    /**
     * A separate class from the model nested in GroupSettingViewAdapter despite the same name;
     * this adapter's type parameter refers to this one, which holds the views doSetup finds or
     * creates.
     */
    public static class GroupSettingViewModel extends ViewModel {

        private HeaderView headerView;

        private LinearLayout baseSettingViewLayout;

        private ActionView actionView;

        private HighlightItem highlightItemLayout;

        private LinearLayout contactAccountLayout;

        private ScrollView baseScrollView;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public LinearLayout getBaseSettingViewLayout() {
            return baseSettingViewLayout;
        }

        public void setBaseSettingViewLayout(LinearLayout baseSettingViewLayout) {
            this.baseSettingViewLayout = baseSettingViewLayout;
        }

        public ActionView getActionView() {
            return actionView;
        }

        public void setActionView(ActionView actionView) {
            this.actionView = actionView;
        }

        public HighlightItem getHighlightItemLayout() {
            return highlightItemLayout;
        }

        public void setHighlightItemLayout(HighlightItem highlightItemLayout) {
            this.highlightItemLayout = highlightItemLayout;
        }

        public LinearLayout getContactAccountLayout() {
            return contactAccountLayout;
        }

        public void setContactAccountLayout(LinearLayout contactAccountLayout) {
            this.contactAccountLayout = contactAccountLayout;
        }

        public ScrollView getBaseScrollView() {
            return baseScrollView;
        }

        public void setBaseScrollView(ScrollView baseScrollView) {
            this.baseScrollView = baseScrollView;
        }
    }
}
