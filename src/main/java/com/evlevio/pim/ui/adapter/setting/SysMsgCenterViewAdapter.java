/*
 * Drives a message-center screen with two tabs, new messages (type 0) and system messages (type
 * -1), each shown in a SwipeListView with its own list adapter. doSetup inflates the layout into a
 * SysMsgCenterViewModel; setupView then creates both adapters, configures the two lists and wires
 * the tab headers. resumeView loads both lists through FindSysMsgTask, which queries SysMsgManager
 * off the UI thread and then refreshes the matching list or its empty-state layout. msgType
 * records the visible tab so that deleteSysMsgById reloads only that list. setupView must run
 * before resumeView, because the refresh methods use the adapters it creates.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SysMsgManager;
import com.evlevio.pim.core.model.SysMsgItem;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.SelectionModel;
import com.evlevio.pim.ui.view.swipelistview.SwipeListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class SysMsgCenterViewAdapter extends ViewAdapter<SysMsgCenterViewAdapter.SysMsgCenterViewModel> {

    private static final Log logger = Log.build(SysMsgCenterViewAdapter.class);

    /**
     * One selection model object is passed to both list adapters in setupView, so both work on the
     * same selection.
     */
    public SelectionModel<Long> selectionModel = new SelectionModel<Long>();

    /**
     * Screen width in pixels, set in setupView and used to compute each list's left offset.
     */
    protected int widthWid;

    protected List<SysMsgItem> sysMsgItems;

    protected List<Long> sysMsgIds = new ArrayList<Long>();

    protected List<Long> newMsgIds = new ArrayList<Long>();

    /**
     * Passed by value to the adapters in setupView, so it must be set before setupView to have any
     * effect on them.
     */
    public boolean isChooseActivity = false;

    public static final String JOB_SERVER_ID = "job_server_id";

    public static final String READ_COUNT = "read_count";

    /**
     * Type of the visible tab: 0 for new messages, -1 for system messages; starts at 0 to match
     * the new-message tab shown by default.
     */
    protected int msgType = 0;


    private ExecutorService executorService = new ScheduledThreadPoolExecutor(1);

    protected SysMsgManager sysMsgManager = CoreManagerFactory.getInstance().getSysMsgManager();

    private SysMsgListNewAdapter newAdapter;

    private SysMsgListSysAdapter sysAdapter;

    public SysMsgCenterViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        toastTool = ToastTool.getToast(activity);
    }

    @Override
    protected SysMsgCenterViewModel doSetup() {

        SysMsgCenterViewModel model = new SysMsgCenterViewModel();
        Activity activity = this.getActivity();
        activity.setContentView(R.layout.sysmsg_center_activity);

        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setActionView((ActionView) activity.findViewById(R.id.action_view));
        model.setNewMsgText((TextView) activity.findViewById(R.id.sysmsg_newmsg_text));
        model.setSysMsgText((TextView) activity.findViewById(R.id.sysmsg_sys_text));
        model.setImageView((ImageView) activity.findViewById(R.id.sys_msg_divider));
        model.setListNewLayout((RelativeLayout) activity.findViewById(R.id.list_new_linear));
        model.setListViewNew((SwipeListView) activity.findViewById(R.id.message_new_list_view));
        model.setNoNewMessageLayout((LinearLayout) activity.findViewById(R.id.ll_no_new_message_layout));
        model.setListSysLayout((RelativeLayout) activity.findViewById(R.id.list_sys_linear));
        model.setListViewSys((SwipeListView) activity.findViewById(R.id.message_sys_list_view));
        model.setNoSystemMessageLayout((LinearLayout) activity.findViewById(R.id.ll_no_sys_message_layout));

        model.getHeaderView().setMiddleView("消息中心");

        return model;
    }

    ToastTool toastTool;

    public void setupView(Context context) {
        // Read first because setSysMsgListView and setNewMsgListView below compute their offsets
        // from it.
        widthWid = context.getResources().getDisplayMetrics().widthPixels;
        // Both adapters receive this adapter, the shared selection model and the current
        // isChooseActivity value; they are kept in fields so the refresh methods can hand them new
        // items later.
        sysAdapter = new SysMsgListSysAdapter(context, selectionModel, isChooseActivity, this);
        getModel().getListViewSys().setAdapter(sysAdapter);

        newAdapter = new SysMsgListNewAdapter(context, selectionModel, isChooseActivity, this);
        getModel().getListViewNew().setAdapter(newAdapter);

        // Both lists get the same swipe settings; their left offset is the screen width minus
        // DensityUtil.getPx(activity, 80), so on a 1080-pixel-wide screen where getPx returns 240
        // the offset is 840.
        setSysMsgListView();
        setNewMsgListView();
        setupTopView(context);

    }

    /**
     * 恢复view，页面显示
     */
    public void resumeView(Context context) {
        // Sorts the stored message ids into the two id lists before the two background loads below
        // start.
        initIds();
        //查找系统消息
        new FindSysMsgTask().execute(-1);
        //查找新消息
        new FindSysMsgTask().execute(0);
    }

    /**
     * 初始化Id
     */
    protected void initIds() {
        // 获取数据库里消息的id和类型
        Map<Long, Integer> sysMsgIdAndTypes = sysMsgManager.findSysMsgIdAndTypes();

        // Type 0 ids go to newMsgIds and type 1 ids to sysMsgIds; ids of any other type are
        // skipped.
        for (Long id : sysMsgIdAndTypes.keySet()) {
            // get returns an Integer that is unboxed here, so an id mapped to a null type would
            // throw.
            int type = sysMsgIdAndTypes.get(id);
            switch (type) {
                case 0:
                    newMsgIds.add(id);
                    break;
                case 1:
                    sysMsgIds.add(id);
                    break;
                default:
                    break;
            }
        }
    }



    /**
     * 新消息中心列表项
     */
    private void setNewMsgListView() {
        // 设置滑动模式
        getModel().getListViewNew().setSwipeMode(3);
        // 设置左滑动选项
        getModel().getListViewNew().setSwipeActionLeft(0);
        // 设置偏移量
        getModel().getListViewNew().setOffsetLeft(widthWid - DensityUtil.getPx(this.getActivity(), 80));
        // 设置动画持续时间
        getModel().getListViewNew().setAnimationTime(0);
        // 设置长按时打开滑动项
        getModel().getListViewNew().setSwipeOpenOnLongPress(true);
    }

    /***
     * 系统消息列表项
     */
    private void setSysMsgListView() {
        // 设置滑动模式
        getModel().getListViewSys().setSwipeMode(3);
        // 设置左滑动选项
        getModel().getListViewSys().setSwipeActionLeft(0);
        // 设置偏移量
        getModel().getListViewSys().setOffsetLeft(widthWid - DensityUtil.getPx(this.getActivity(), 80));
        // 设置动画持续时间
        getModel().getListViewSys().setAnimationTime(0);
        // 设置长按时打开滑动项
        getModel().getListViewSys().setSwipeOpenOnLongPress(true);
    }

    /**
     * 初始化消息头部
     */
    protected void setupTopView(final Context context) {
        //默认显示新消息中心
        getModel().getListNewLayout().setVisibility(View.VISIBLE);
        // The new-message tab is shown by default, matching the initial msgType of 0.
        getModel().getListSysLayout().setVisibility(View.GONE);

        //显示新消息中心
        getModel().getNewMsgText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting the new tab: the divider points left, this tab's text takes the
                // content_edit_exist colour and the other tab content_edit_input, the lists swap
                // visibility, and msgType becomes 0 so a delete reloads this list.
                getModel().getImageView().setBackgroundResource(R.drawable.icon_divider_left);
                getModel().getNewMsgText().setTextColor(context.getResources().getColor(R.color.content_edit_exist));
                getModel().getSysMsgText().setTextColor(context.getResources().getColor(R.color.content_edit_input));
                getModel().getListNewLayout().setVisibility(View.VISIBLE);
                getModel().getListSysLayout().setVisibility(View.GONE);
                msgType = 0;
            }
        });

        //显示系统消息中心
        getModel().getSysMsgText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the new-tab handler: divider points right, colours swap, only the
                // system list is visible, and msgType becomes -1.
                getModel().getImageView().setBackgroundResource(R.drawable.icon_divider_right);
                getModel().getNewMsgText().setTextColor(context.getResources().getColor(R.color.content_edit_input));
                getModel().getSysMsgText().setTextColor(context.getResources().getColor(R.color.content_edit_exist));
                getModel().getListNewLayout().setVisibility(View.GONE);
                getModel().getListSysLayout().setVisibility(View.VISIBLE);
                msgType = -1;
            }
        });
    }

    /**
     * An empty result hides the list and shows the no-new-message layout; otherwise the adapter
     * gets the new items and is set on the list again so it redraws from them. sysMsgItems must
     * not be null, since size() is called on it.
     */
    private void refreshNewListView(List<SysMsgItem> sysMsgItems) {
        if (sysMsgItems.size() > 0) {
            getModel().getListViewNew().setVisibility(View.VISIBLE);
            getModel().getNoNewMessageLayout().setVisibility(View.GONE);
            newAdapter.setSysMsgItems(sysMsgItems);
            getModel().getListViewNew().setAdapter(newAdapter);
        } else {
            getModel().getListViewNew().setVisibility(View.GONE);
            getModel().getNoNewMessageLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as refreshNewListView, but for the system list, its adapter and the no-system-message
     * layout.
     */
    private void refreshSysListView(List<SysMsgItem> sysMsgItems) {
        if (sysMsgItems.size() > 0) {
            getModel().getListViewSys().setVisibility(View.VISIBLE);
            getModel().getNoSystemMessageLayout().setVisibility(View.GONE);
            sysAdapter.setSysMsgItems(sysMsgItems);
            getModel().getListViewSys().setAdapter(sysAdapter);
        } else {
            getModel().getListViewSys().setVisibility(View.GONE);
            getModel().getNoSystemMessageLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 删除单条消息
     */
    public void deleteSysMsgById(long id) {
        // The manager deletes by a list of ids, so the single id is wrapped in a one-element list.
        List<Long> ids = new ArrayList<Long>();
        ids.add(id);
        sysMsgManager.deleteSysMsgById(ids);
        // Reloads only the visible tab's list, chosen by msgType: 0 for new messages, -1 for
        // system messages.
        new FindSysMsgTask().execute(msgType);
    }


    /**
     * 查询消息任务
     */
    class FindSysMsgTask extends AsyncTask<Integer, Object, List<SysMsgItem>> {

        /**
         * Set in doInBackground and read in onPostExecute, so the UI-thread step knows which query
         * produced the result.
         */
        private int sysType;

        @Override
        protected List<SysMsgItem> doInBackground(Integer... params) {
            sysType = params[0];
            // Runs off the UI thread; only the first parameter is read, and it is passed straight
            // to the manager as the message type.
            return sysMsgManager.findListSysMsgItems(sysType);
        }

        @Override
        protected void onPostExecute(List<SysMsgItem> sysMsgItems) {
            super.onPostExecute(sysMsgItems);
            // 0 refreshes the new-message list; any other value, such as -1, refreshes the system
            // list.
            if (0 == sysType) {
                // 新消息中心
                refreshNewListView(sysMsgItems);
            } else {
                // 系统消息中心
                refreshSysListView(sysMsgItems);

            }
        }
    }


    /**
     * Holds the views found in doSetup; the two OnClickListener fields are only stored and read
     * through their accessors.
     */
    public static class SysMsgCenterViewModel extends ViewModel {

        private HeaderView headerView;

        private ActionView actionView;

        private TextView newMsgText;

        private TextView sysMsgText;

        private ImageView imageView;

        private SwipeListView listViewNew;

        private SwipeListView listViewSys;

        protected RelativeLayout listNewLayout;

        protected RelativeLayout listSysLayout;

        private LinearLayout noNewMessageLayout;

        private LinearLayout noSystemMessageLayout;


        private View.OnClickListener newMessageOnclickListener;

        private View.OnClickListener systemMessageOnclickListener;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public ActionView getActionView() {
            return actionView;
        }

        public void setActionView(ActionView actionView) {
            this.actionView = actionView;
        }

        public TextView getNewMsgText() {
            return newMsgText;
        }

        public void setNewMsgText(TextView newMsgText) {
            this.newMsgText = newMsgText;
        }

        public TextView getSysMsgText() {
            return sysMsgText;
        }

        public void setSysMsgText(TextView sysMsgText) {
            this.sysMsgText = sysMsgText;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        /**
         * Unlike the ImageView setter, this overload and the int one change the image of the view
         * already stored, so setImageView(ImageView) must be called first.
         */
        public void setImageView(Bitmap bitmap) {
            this.imageView.setImageBitmap(bitmap);
        }

        public void setImageView(int drawableId) {
            this.imageView.setImageResource(drawableId);
        }

        public SwipeListView getListViewNew() {
            return listViewNew;
        }

        public void setListViewNew(SwipeListView listViewNew) {
            this.listViewNew = listViewNew;
        }

        public SwipeListView getListViewSys() {
            return listViewSys;
        }

        public void setListViewSys(SwipeListView listViewSys) {
            this.listViewSys = listViewSys;
        }

        public RelativeLayout getListNewLayout() {
            return listNewLayout;
        }

        public void setListNewLayout(RelativeLayout listNewLayout) {
            this.listNewLayout = listNewLayout;
        }

        public RelativeLayout getListSysLayout() {
            return listSysLayout;
        }

        public void setListSysLayout(RelativeLayout listSysLayout) {
            this.listSysLayout = listSysLayout;
        }

        public LinearLayout getNoNewMessageLayout() {
            return noNewMessageLayout;
        }

        public void setNoNewMessageLayout(LinearLayout noNewMessageLayout) {
            this.noNewMessageLayout = noNewMessageLayout;
        }

        public LinearLayout getNoSystemMessageLayout() {
            return noSystemMessageLayout;
        }

        public void setNoSystemMessageLayout(LinearLayout noSystemMessageLayout) {
            this.noSystemMessageLayout = noSystemMessageLayout;
        }

        public View.OnClickListener getSystemMessageOnclickListener() {
            return systemMessageOnclickListener;
        }

        public void setSystemMessageOnclickListener(View.OnClickListener systemMessageOnclickListener) {
            this.systemMessageOnclickListener = systemMessageOnclickListener;
        }

        public View.OnClickListener getNewMessageOnclickListener() {
            return newMessageOnclickListener;
        }

        public void setNewMessageOnclickListener(View.OnClickListener newMessageOnclickListener) {
            this.newMessageOnclickListener = newMessageOnclickListener;
        }
    }
}
