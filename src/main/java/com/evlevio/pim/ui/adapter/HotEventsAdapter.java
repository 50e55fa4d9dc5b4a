/*
 * Builds the hot-events screen and keeps its list of SysMsg items in a JSON cache file. doSetup
 * inflates the layout, stores the header, list and swipe-refresh views in a HotEventsModel and
 * creates an empty MyAdapter. initHeaderView then configures the header and refresh widget and
 * attaches that adapter to the list. saveToFile writes a message list as JSON to hotevent.txt
 * under ctpim/contacts. setFromFile reads that file back into the same list type and hands it to
 * MyAdapter, which binds each message's image, start date, content and read count into a row.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.HotEventsActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.CacheImageLoader;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.ui.utils.MyFileUtils;
import com.evlevio.pim.ui.view.AutoSwipeRefreshLayout;
import com.evlevio.pim.ui.view.HeaderView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dalvavex.proto.message.GetSysMsgProto;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HotEventsAdapter extends ViewAdapter<HotEventsAdapter.HotEventsModel>{
    /**
     * Relative root folder name. getEditorDirectory appends "contacts" to it, giving
     * ctpim/contacts, which is not anchored to any absolute path here.
     */
    public static final String ROOT_DIRECTORY = "ctpim";
    /**
     * Adapter shared by doSetup, initHeaderView, getMyAdapter, setMyAdapter and the file-load job.
     * notifyDataSetChanged only refreshes the screen when it is called on the instance attached to
     * the ListView.
     */
    private MyAdapter myAdapter;
    /**
     * One Gson instance both writes the list in saveToFile and reads it in setFromFile, so both
     * sides use the same default mapping.
     */
    private Gson gson = new Gson();
    private MyFileUtils fileUtils = new MyFileUtils();
    /**
     * Cache file name inside getEditorDirectory. saveToFile and setFromFile must use the same name
     * for the read to find what was written.
     */
    private final String fileName = "hotevent.txt";
    /**
     * Image loader taken from the core image cache manager at construction. MyAdapter.getView uses
     * it for each row's picture.
     */
    private CacheImageLoader loader;

    public HotEventsAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        loader = CoreManagerFactory.getInstance().getImageCacheManager().getCacheImageLoader();
    }

    @Override
    protected HotEventsModel doSetup() {
        Activity activity = getActivity();
        // setContentView must run before the findViewById calls below, or they would find no
        // views.
        activity.setContentView(R.layout.activity_hot_events);
        HotEventsModel hotEventsModel = new HotEventsModel();
        hotEventsModel.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        hotEventsModel.setListView((ListView) activity.findViewById(R.id.hot_events_listview));
        hotEventsModel.setSwipeRefreshLayout((AutoSwipeRefreshLayout) activity.findViewById(R.id.swipe_container));
        // Starts with no data, so getCount reports 0 until setData is called. It is attached to
        // the list only later, in initHeaderView.
        myAdapter = new MyAdapter(null);
        return hotEventsModel;
    }

    public void initHeaderView(){
        getModel().getHeaderView().setMiddleView("热门活动");
        // The header's three right-hand views are hidden; only the title is used on this screen.
        getModel().getHeaderView().getRightView().setVisibility(View.GONE);
        getModel().getHeaderView().getRightNextView().setVisibility(View.GONE);
        getModel().getHeaderView().getRightThreeTextView().setVisibility(View.GONE);
        // Relies on the model built by doSetup, so this method must be called after setup.
        getModel().getListView().setAdapter(myAdapter);
        // The same color is passed four times, so the refresh spinner shows a single color
        // throughout.
        getModel().getSwipeRefreshLayout().setColorSchemeResources(R.color.orange_main_pressed_color, R.color.orange_main_pressed_color,
                R.color.orange_main_pressed_color,
                R.color.orange_main_pressed_color);
        getModel().getSwipeRefreshLayout().setDistanceToTriggerSync(100);// 在多少距离触发刷新
        getModel().getSwipeRefreshLayout().setProgressBackgroundColor(R.color.pim_bg);// 设置背景色
        getModel().getSwipeRefreshLayout().setSize(1);// 设置圆圈的大小
    }
    /**
     * @param array the list to save as JSON in the cache file
     */
    public void saveToFile(final List<GetSysMsgProto.SysMsg> array) {
        // The JSON encoding and file write sit in the job's run method. prepare and onComplete are
        // empty, so nothing is done after the write.
        new Runner<>(new BackgroundJob() {
            @Override
            public void prepare(Runner.Info info) {

            }

            @Override
            public Object run(Runner.Info info) {
                String ss = gson.toJson(array);
                // getEditorDirectory creates the folder if it is missing and throws a
                // RuntimeException when no card is mounted, so this call can fail inside the job.
                fileUtils.writeFiles(ss, fileName, getEditorDirectory().toString());
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object o) {

            }
        }).execute();
    }

    /**
     * Replaces the shared adapter without attaching it to the ListView. The list keeps showing
     * whichever adapter was set on it before.
     */
    public void setMyAdapter(MyAdapter myAdapter) {
        this.myAdapter = myAdapter;
    }

    public MyAdapter getMyAdapter(){
        // Lazily creates an empty adapter and attaches it to the list when none is set, so the
        // returned adapter is never null.
        if (myAdapter==null){
            myAdapter = new MyAdapter(null);
            getModel().getListView().setAdapter(myAdapter);
        }
        return myAdapter;
    }

    /**
     * 从文件中读取数据
     */
    public void setFromFile(){
        new Runner<>(new BackgroundJob() {
            // Held on the job so the list parsed in run can be read in onComplete. It stays null
            // if the directory, file or content is missing, or if reading fails.
            private List<GetSysMsgProto.SysMsg> fileData;

            @Override
            public void prepare(Runner.Info info) {

            }

            @Override
            public Object run(Runner.Info info) {
                File file = new File(getEditorDirectory().toString());
                // If the directory does not exist, nothing is read and fileData stays null.
                if (file.exists()){
                    FileInputStream in = null;
                    ByteArrayOutputStream out = null;
                    byte[] bytes;
                    try {
                        File sourceFile = new File(file,fileName);
                        try {
                            in = new FileInputStream(sourceFile);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // A missing hotevent.txt only prints the stack trace above. The null
                        // stream then ends the job with no data.
                        if (in == null) {
                            return null;
                        }
                        out = new ByteArrayOutputStream();
                        // Copies the file in 1024-byte chunks into memory. For example, a
                        // 2500-byte file takes reads of 1024, 1024 and 452 bytes before read
                        // returns -1.
                        bytes = new byte[1024];
                        int len = 0;
                        while ((len = in.read(bytes)) != -1) {
                            out.write(bytes, 0, len);
                            out.flush();
                        }
                        // out.toString decodes the bytes with the platform default charset. The
                        // trim and the emptiness check let a blank file leave fileData null
                        // instead of being parsed.
                        String string = out.toString().trim();
                        if (!TextUtils.isEmpty(string)){
                            // The JSON is read back as a list of SysMsg, the type saveToFile
                            // writes.
                            Type typeToken = new TypeToken<ArrayList<GetSysMsgProto.SysMsg>>(){}.getType();
                            logger.debug("###$$$###"+string.trim());
                            fileData = gson.fromJson(string.trim(), typeToken);

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }finally {
                        // Closes both streams; an IOException while closing is ignored.
                        try {
                            if (out!=null){
                                out.close();
                            }
                            if (in!=null){
                                in.close();
                            }
                        } catch (IOException e) {
                        }
                    }
                }
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object o) {
                // Creates and attaches an adapter if none exists yet. setData then runs in both
                // cases, so a null fileData empties the list because getCount returns 0.
                if (myAdapter==null){
                    myAdapter = new MyAdapter(fileData);
                    getModel().getListView().setAdapter(myAdapter);
                }
                myAdapter.setData(fileData);
                myAdapter.notifyDataSetChanged();
            }
        }).execute();
    }

    /**
     * Holds the SysMsg list shown in the ListView. The list reference is stored as given, and
     * getCount treats null as empty.
     */
    public class MyAdapter extends BaseAdapter {
        private List<GetSysMsgProto.SysMsg> data;
        public MyAdapter(List<GetSysMsgProto.SysMsg> friendItemArray) {
            data = friendItemArray;
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }
        public void setData(List<GetSysMsgProto.SysMsg> friendItemArray){
            data = friendItemArray;
        }
        public List<GetSysMsgProto.SysMsg> getData(){
            return data;
        }
        @Override
        public GetSysMsgProto.SysMsg getItem(int position) {
            // Reads the list directly, so it is only valid for positions below getCount.
            return data.get(position);
        }
        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, so ids change whenever the data order changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
           ViewHolder mHolder = null;
            View view = null;
            // A row is inflated and its child views cached in a ViewHolder tag only when there is
            // no recycled view. A recycled view gets its holder back from the tag.
            if (convertView == null) {
                mHolder = new ViewHolder();
                view = View.inflate(getActivity(), R.layout.hot_event_listview_item, null);
                mHolder.imgIcon = (ImageView) view.findViewById(R.id.list_item_pic);
                mHolder.time = (TextView) view.findViewById(R.id.list_item_time);
                mHolder.content = (TextView) view.findViewById(R.id.list_item_content);
                mHolder.number = (TextView) view.findViewById(R.id.list_item_number);
                view.setTag(mHolder);
            }else{
                mHolder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            GetSysMsgProto.SysMsg item = getItem(position);
            // Every field is set on each call, so a recycled row never shows values from its
            // previous item.
            loader.DisplayImage(item.getImgContentUrl1(),mHolder.imgIcon,false);
            mHolder.time.setText(item.getStartDate());
            mHolder.content.setText(item.getContent());
            mHolder.number.setText(item.getReadAmount());
            return view;
        }

        /**
         * Caches a row's four child views so getView does not look them up again when the row is
         * reused.
         */
        public class ViewHolder{
            ImageView imgIcon;
            TextView time;
            TextView content;
            TextView number;
        }
    }

    /**
     * 获取目录 ctpim/contacts
     *
     * @return the file the target file
     */
    public File getEditorDirectory() {
        File dir = new File(ROOT_DIRECTORY + File.separator
                + "contacts");
        // The ctpim/contacts folder is created on first use by mkdirs.
        return mkdirs(dir);
    }

    /**
     * Returns dir unchanged when it exists. Otherwise it requires a mounted card, throwing a
     * RuntimeException if there is none, and returns what FileUtils.createFolder gives for the
     * absolute path.
     */
    private File mkdirs(File dir) {
        if (!dir.exists()) {
            if (!FileUtils.isCardMounted()) {
                throw new RuntimeException("SD卡未装载");
            }
            String absolutePath = dir.getAbsolutePath();
            dir = FileUtils.createFolder(absolutePath);
        }
        return dir;
    }

    /**
     * Holds the three views doSetup finds, so the other methods reach them through getModel.
     */
    public class HotEventsModel extends ViewModel{
        private HeaderView headerView;
        private ListView listView;
        private AutoSwipeRefreshLayout swipeRefreshLayout;

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setListView(ListView listView) {
            this.listView = listView;
        }

        public ListView getListView() {
            return listView;
        }

        public AutoSwipeRefreshLayout getSwipeRefreshLayout() {
            return swipeRefreshLayout;
        }

        public void setSwipeRefreshLayout(AutoSwipeRefreshLayout swipeRefreshLayout) {
            this.swipeRefreshLayout = swipeRefreshLayout;
        }
    }
}
