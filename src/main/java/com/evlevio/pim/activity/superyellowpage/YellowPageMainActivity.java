/*
 * Drives a yellow-page home screen with four parts: a category grid, a strip of favourite shops,
 * recent calls to listed numbers, and a search panel with history, remote search and suggestions.
 * doCreate wires the header and loads categories in the background, and doResume reruns setupViews
 * so the favourite and call-log jobs refill their views every time the screen returns. Tapping the
 * header's right view shows the search panel and calls initData, which either searches or reads
 * history and then hands off to getAutoCompleteData. That chain ends in getResultData and
 * initViews, which bind the hint, suggestion and result adapters to the SuperNumSearchView.
 * merchantList, recordList, hintData, autoCompleteData and resultData are shared fields that
 * background work fills and completion callbacks read, so each keeps its last value between
 * searches until a later run replaces it.
 */
package com.evlevio.pim.activity.superyellowpage;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.CallLogDetailActivity;
import com.evlevio.pim.activity.YellowPageSubInfoActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.ImageCacheManager;
import com.evlevio.pim.core.manager.YellowPageManager;
import com.evlevio.pim.core.singleton.IntentDataHolder;
import com.evlevio.pim.core.sqlite.RecordSQLiteOpenHelper;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.impl.GetSuperNumCallLogListAllJob;
import com.evlevio.pim.core.threadpool.impl.GetSuperNumberListJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.RecordInfos;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.superNumInfo;
import com.evlevio.pim.foundation.lang.utils.ClickUtils;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.foundation.lang.utils.image.ImageCacheLoader;
import com.evlevio.pim.ui.adapter.superyellowpage.SuperNumSearchAdapter;
import com.evlevio.pim.ui.adapter.superyellowpage.YellowPageMainViewAdapter;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.SuperNumSearchView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.pelnerix.android.common.job.AsyncJob;
import com.pelnerix.android.common.job.AsyncJobListener;
import com.velroto.superyellowpage.app.ApplicationMap;
import com.velroto.superyellowpage.biz.LogicBizFactory;
import com.velroto.superyellowpage.biz.search.SearchBizImpl;
import com.velroto.superyellowpage.modelbean.Category;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.SearchEntity;
import com.velroto.superyellowpage.modelbean.ShopItem;
import com.velroto.superyellowpage.modelbean.Suggestion;
import com.velroto.superyellowpage.modelbean.TelephoneNum;
import com.velroto.superyellowpage.req.SearchReq;
import com.velroto.superyellowpage.req.SuggestionReq;
import com.velroto.superyellowpage.utils.Constant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives onRefreshAutoComplete while the user types and onSearch on submit from the
 * SuperNumSearchView that initViews registers it with.
 */
public class YellowPageMainActivity extends ActivityView<YellowPageMainViewAdapter> implements SuperNumSearchView.SearchViewListener
{
    private YellowPageManager yellowPageManager = CoreManagerFactory.getInstance().getYellowPageManager();
    private GridViewAdapter adapter;
    private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();
    private YellowPageMainViewAdapter activityAdapter;
    private List<Category> categoryList;
    private ToastTool toastTool;
    private ImageCacheManager imageCacheManager = CoreManagerFactory.getInstance().getImageCacheManager();
    private ImageCacheLoader imageCacheLoader;
    /**
     * LruCache counts each entry as size 1 unless sizeOf is overridden, so this limit is 4 * 1024
     * * 1024 = 4,194,304 entries keyed by phone number. searchCallLogInfo reads from it and passes
     * along whatever it returns, including null.
     */
    private LruCache<String, RecognitionTelephone> callLogCache = new LruCache<String, RecognitionTelephone>(4 * 1024 * 1024);
    /**
     * Holds the list from the first favourites query. The click handler in getDateforSupernum
     * updates an item's phone numbers in place and then sends this whole list to the detail
     * screen.
     */
    private List<ShopItem> collectList;
    /**
     * Set only when the full favourites query returns more than four items, then sent by the
     * "more" button. On an earlier or smaller result it keeps its previous value, or null.
     */
    private List<ShopItem> allCollectList;
    private TelephoneNum[] telephoneNums;
    private SearchEntity searchInfo;
    private List<ShopItem> merchantList;
    private List<RecordInfos> recordList = new ArrayList<RecordInfos>();
    private List<String> hintData;
    private List<String> autoCompleteData;
    private SuperNumSearchView searchView;
    private ListView lvResults;
    private ArrayAdapter<String> hintAdapter;
    private ArrayAdapter<String> autoCompleteAdapter;
    private SuperNumSearchAdapter resultAdapter;
    /**
     * Held so that getAutoCompleteData can cancel the previous suggestion run before starting a
     * new one.
     */
    Runner runnerList = null;
    /**
     * Held so that a new onSearch cancels the previous search run before starting.
     */
    Runner runnerSearchData = null;
    private List<ShopItem> resultData;
    private List<String> suggestionList;
    /**
     * Copy of the text whose suggestions are being filtered. It is set just before the nested
     * suggestion job starts, and that job's completion reads it.
     */
    private String texts;
    /**
     * Debounce pair for onRefreshAutoComplete. firstTime is stamped on each non-null input.
     * lastTime is copied from firstTime only when a suggestion job completes. Input arriving less
     * than 400 ms after that copy is dropped.
     */
    private long firstTime;
    private long lastTime;
    /**
     * Starts empty and is replaced only when the full call-log job returns more than three
     * entries. The "more" button sends it to the sub call-log screen.
     */
    private List<superNumInfo> callLogAllList = new ArrayList<superNumInfo>();

    @Override
    protected YellowPageMainViewAdapter initializeAdapter() {
        // Kept in activityAdapter because every other method reaches the header, grids and lists
        // through activityAdapter.getModel().
        activityAdapter = new YellowPageMainViewAdapter(this, null);
        return activityAdapter;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, YellowPageMainViewAdapter wrapper) {
        // The layout is set up and themed first, and initDate runs last. This way the header
        // listeners and the category job are attached to a screen that already exists.
        wrapper.setup();
        wrapper.setTheme(new Theme());
        toastTool = ToastTool.getToast(this);
        initDate();
    }
   
    @Override
    protected void doResume(YellowPageMainViewAdapter wrapper) {
        // The no-data view is hidden on every resume, and setupViews reruns so the favourite and
        // call-log sections reload after returning from a detail screen.
        super.doResume(wrapper);
        activityAdapter.getModel().getNoData().setVisibility(View.GONE);
        setupViews();
    }
    
    @Override
    protected void doDestory(YellowPageMainViewAdapter wrapper)
    {
        super.doDestory(wrapper);
        // Hides the soft keyboard using the focused view's window token. The null check covers the
        // case where no view has focus, because getCurrentFocus would then return null.
        InputMethodManager inputManager=(InputMethodManager)getSystemService(this.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    
    /**
     * Sets the header title, makes the left view close the screen, and makes the right view reveal
     * the search panel. It then loads every category off the main thread and fills the grid on
     * completion.
     */
    private void initDate() {
        activityAdapter.getModel().getHeaderView().setMiddleView("号码本");
        activityAdapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击搜索，显示SearchView
        activityAdapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityAdapter.getModel().getHeadSearchView().setVisibility(View.VISIBLE);
                // Running initData as the panel appears focuses an empty input and preloads
                // history hints, or re-runs the search for text that is already in the input.
                initData();
            }
        });
        new Runner(new BackgroundJob() {
            @Override
            public void prepare(Runner.Info info) {
            }
            @Override
            public Object run(Runner.Info info) {
                // This assignment happens on the background thread. setGridViewDates reads the
                // field only in onComplete, after the query has returned.
                categoryList = yellowPageManager.findAllCategories(activityAdapter.getActivity());
                return null;
            }
            @Override
            public void onComplete(Runner.Info info, Object result) {
                // A null categoryList makes setGridViewDates show a failure toast and close the
                // activity.
                setGridViewDates();
            }
        }).execute();
    }
    
    /**
     * The GridViewAdapter is created once over the list it first sees, and later calls only notify
     * it. Attaching the adapter and listener again on each call is harmless because each call
     * replaces the previous ones.
     */
    private void setGridViewDates() {
        if(categoryList != null) {
            if(null == adapter) {
                adapter = new GridViewAdapter(activityAdapter.getActivity(),categoryList);
            } else {
                adapter.notifyDataSetChanged();
            }
            activityAdapter.getModel().getCatGrid().setAdapter(adapter);
            activityAdapter.getModel().getCatGrid().setOnItemClickListener(new AdapterView.OnItemClickListener(){
                @Override
                public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                    Intent intent = new Intent();
                    // The clicked category's id and name are read from categoryList at click time
                    // and passed to the subcategory screen as "category_id" and "category_name".
                    intent.putExtra("category_id", categoryList.get(position).getId());
                    intent.putExtra("category_name", categoryList.get(position).getName());
                    intent.setClass(activityAdapter.getActivity(), YellowPageSubCategoryActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            ToastTool.getToast(this).showMessage("数据解析失败,请重新操作");
            finish();
        }
    }
    
    private void setupViews() {
        // A cache color hint of 0 makes the list draw its scroll cache as transparent over the
        // screen background.
        activityAdapter.getModel().getRecentShop().setCacheColorHint(0);
        // Four independent jobs start here. The full favourites query only decides whether "more"
        // is shown, the first query fills the favourites grid, and the two call-log jobs do the
        // same split for calls. Their completions can arrive in any order.
        getAllDateforSupernum();
        getDateforSupernum();
        activityAdapter.getModel().getShopmore1().setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // allCollectList is read when the button is clicked. The button is visible only
                // after getAllDateforSupernum has stored more than four items.
                intent.putExtra("shop_more", (Serializable) allCollectList);
                intent.setClass(activityAdapter.getActivity(), YellowPageSubCategoryActivity.class);
                startActivity(intent);
            }
        });
        setCallLogAllList();
        setCallLogList();
        activityAdapter.getModel().getCallMore2().setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The whole call-log list travels as one Serializable extra. This screen then
                // finishes, so returning from the sub call-log screen does not come back here.
                intent.putExtra("call_log", (Serializable) callLogAllList);
                intent.setClass(activityAdapter.getActivity(), YellowPageSubCalllogActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
    
    //封装到superNumInfo model中
    private void saveCallInfos(String phone, Long time, String name, String photo) {
        // Hyphens are stripped before storing. For example, "010-1234-5678" becomes "01012345678".
        // Spaces and other separators are kept.
        String number = phone.replace("-", "");
        superNumInfo s= new superNumInfo();
        s.setNumber(number);
        s.setPhoto(photo);
        s.setTime(time);
        s.setContent(name);
        new Runner(new GetSuperNumCallLogListAllJob(this, 4, s) {
            public void onComplete(Runner.Info info, Object result) {
                super.onComplete(info, result);
            };
        }).execute();
    }
    
    /**
     * 点击查看号码详情，根据号码查询历史记录，进入详情页面
     */
    private void searchCallLogInfo(String phone) {
        List<String> phones = new ArrayList<String>();
        phones.add(phone);
        List<Calllog> calllist;
        calllist = calllogManager.findCallLog(phones, false);
        Intent intent = new Intent(this, CallLogDetailActivity.class);
        // calllist must not be null here, because size() is called on it directly. An empty list
        // leads to the failure toast.
        if (null != callLogCache && calllist.size() > 0) {
            RecognitionTelephone recognitionTelephone = callLogCache.get(phone);
            Bundle luoreData = new Bundle();
            luoreData.putParcelable("velroto_recognitionTelephone", recognitionTelephone);
            intent.putExtras(luoreData);
            IntentDataHolder.putExtra(intent, "CALLLOGS", (Serializable) calllist);
            intent.putExtra("CONTACT", getContactByNumber(phone));
            intent.putExtra("NUMBER", phone);
            intent.putExtra("from", "YellowPageMain");
            startActivity(intent);
            finish();
        }else{
            toastTool.showMessage("信息获取失败");
        }
    }
    
    /**
     * Looks up the first phone row whose NUMBER equals the given string exactly, with no
     * formatting normalisation, so "010-1234" does not match a stored "0101234". The display name
     * goes into accountName and the number into note. Returns null when no row matches, and the
     * cursor is closed on both paths.
     */
    public static Contact getContactByNumber(String phone) {
        Contact contact = new Contact();
        Cursor cursor = CoreManagerFactory.getInstance().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?",
                new String[] { phone }, null);

        if (cursor.moveToFirst()) {
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            contact.setNote(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
            contact.setAccountName(name);
            cursor.close();
            return contact;
        }
        cursor.close();
        return null;
    }

    /**
     * Binds Category objects to grid cells showing a name and an icon. getCount dereferences
     * gridItemList, so the one-argument constructor must be followed by setGridItemList before the
     * adapter is attached.
     */
    protected class GridViewAdapter extends BaseAdapter{
        protected Context context;
        protected List<Category> gridItemList;
        public GridViewAdapter(Context context){
            this.context=context;
        }
   
        public GridViewAdapter(Context context,List<Category> gridItemList){
            this.context=context;
            this.gridItemList=gridItemList;

        }
        public void setGridItemList(List<Category> gridItemList){
            this.gridItemList=gridItemList;
        }

        @Override
        public int getCount() {
            return gridItemList.size();
        }

        @Override
        public Object getItem(int position) {
            return gridItemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // View-holder pattern: a cell is inflated once, and its AvatarView and TextView are
            // cached in the tag so that recycled views skip findViewById.
            GridItem item =null;
            if(view==null){
                view=LayoutInflater.from(context).inflate(R.layout.yellowpage_category_grid_item, null);
                item=new GridItem();
                item.displayIcon=(AvatarView)view.findViewById(R.id.iv_logo);
                item.displayName=(TextView)view.findViewById(R.id.display_name_item);
                view.setTag(item);
            }else{
                item=(GridItem)view.getTag();
            }
            final Category category = gridItemList.get(position);
            if(null != category){
                item.displayName.setText(category.getName());
                // A new loader is stored in the activity-wide imageCacheLoader field. The
                // background job reads that field when it runs, not when it is created.
                imageCacheLoader = new ImageCacheLoader(getApplicationContext());
                final GridItem item1 = item;
                // The icon is requested twice on every bind: a background job decodes the bitmap
                // and sets it on the AvatarView, and DisplayImage from the image cache manager
                // targets the inner ImageView of the same avatar.
                new Runner(new BackgroundJob() {
                    Bitmap photo;
                    @Override
                    public void prepare(Runner.Info info) {
                    }
                    @Override
                    public Object run(Runner.Info info) {
                        photo = imageCacheLoader.getBitmap(category.getIcon());
                        return null;
                    }
                    @Override
                    public void onComplete(Runner.Info info, Object result) {
                        if (photo != null) {
                            item1.displayIcon.setAvatar(photo);
                        }
                    }
                }).execute();
                ImageView displayIcon1 = item.displayIcon.getAvatar();
                imageCacheManager.getCacheImageLoader().DisplayImage(category.getIcon(), displayIcon1, false);
            }
            return view;
        }

        public class GridItem{
            AvatarView displayIcon;
            TextView displayName;
        }
    }
    /**
     * 号码收藏列表
     */
    private void getDateforSupernum() {
        // Fetches favourites with the arguments "2", "4" and "". On a non-empty result it shows
        // the grid, hides the description and binds a CollectGridViewAdapter. On a null or empty
        // result it does the reverse.
        new Runner(new GetSuperNumberListJob(this, "2", "4", "") {
            @Override
            public void onComplete(Runner.Info info, Object result) {
                super.onComplete(info, result);
                if (shopItemList != null && shopItemList.size() > 0) {
                    // collectList and shopItemList are the same list object, so the click handler
                    // below can read names from one and write phone numbers into the other at the
                    // same position.
                    collectList = shopItemList;
                    activityAdapter.getModel().getFavShopGride().setVisibility(View.VISIBLE);
                    activityAdapter.getModel().getShopDec().setVisibility(View.GONE);
                    CollectGridViewAdapter favShopAdapter = new CollectGridViewAdapter(activityAdapter.getActivity(), shopItemList);
                    activityAdapter.getModel().getFavShopGride().setAdapter(favShopAdapter);
                    activityAdapter.getModel().getFavShopGride().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, final int position, long arg3) {
                            final String id = shopItemList.get(position).getName();
                            // A second query with "3" passes the clicked item's name as the third
                            // argument. Its result, teles, is attached to that item before the
                            // whole list and the position are sent to YellowPageSubInfoActivity.
                            new Runner(new GetSuperNumberListJob(YellowPageMainActivity.this, "3", "", id) {
                                @Override
                                public void onComplete(Runner.Info info, Object result) {
                                    super.onComplete(info, result);
                                    collectList.get(position).setTels(teles);
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelableArrayList("collect_infos", (ArrayList) collectList);
                                    intent.putExtra("trade_infos_2", bundle);
                                    intent.putExtra("trade_position", position);
                                    intent.setClass(activityAdapter.getActivity(), YellowPageSubInfoActivity.class);
                                    startActivity(intent);
                                }
                            }).execute();
                        }
                    });
                } else {
                    activityAdapter.getModel().getFavShopGride().setVisibility(View.GONE);
                    activityAdapter.getModel().getShopDec().setVisibility(View.VISIBLE);
                }
            }

        }).execute();

    }
    /**
     * 全部收藏列表，超过4条时显示更多
     */
    private void getAllDateforSupernum() {
        // Fetches the whole favourites list with an empty second argument. It is used only to
        // decide whether the "more" button appears.
        new Runner(new GetSuperNumberListJob(this, "2", "", "") {
            @Override
            public void onComplete(Runner.Info info, Object result) {
                super.onComplete(info, result);
                // A count of 5 or more shows the button and stores the list. A count of 4 or
                // fewer, or null, hides it, because the grid already holds those items.
                if (shopItemList != null && shopItemList.size() > 4) {
                    allCollectList = shopItemList;
                    activityAdapter.getModel().getShopmore1().setVisibility(View.VISIBLE);
                } else {
                    activityAdapter.getModel().getShopmore1().setVisibility(View.GONE);
                }
            }

        }).execute();

    }
    /**
     * 最近通话记录列表
     */
    private void setCallLogList() {
        // The loading dialog is shown before the job starts and is dismissed first thing in
        // onComplete, whatever the outcome.
        final Dialog dialog = DialogFactory.createLoadingDialog(this);
        dialog.show();
        new Runner(new GetSuperNumCallLogListAllJob(this, 2) {
            @Override
            public void onComplete(Runner.Info info, Object result) {
                super.onComplete(info, result);
                dialog.dismiss();
                // A non-empty superNumInfosThree replaces the hint with the list and binds a new
                // CallLogListViewAdapter each time. A null or empty list shows the hint instead.
                if (superNumInfosThree != null && superNumInfosThree.size() > 0) {
                    activityAdapter.getModel().getCallHint().setVisibility(View.GONE);
                    activityAdapter.getModel().getRecentShop().setVisibility(View.VISIBLE);
                    CallLogListViewAdapter recentShopAdapter = new CallLogListViewAdapter(YellowPageMainActivity.this, superNumInfosThree);
                    activityAdapter.getModel().getRecentShop().setAdapter(recentShopAdapter);
                } else {
                    activityAdapter.getModel().getCallHint().setVisibility(View.VISIBLE);
                    activityAdapter.getModel().getRecentShop().setVisibility(View.GONE);
                }
            }

        }).execute();

    }
    
    /**
     * 超号通话记录，存到superNumInfo的model
     */
    private void setCallLogAllList() {
        // Shows its own loading dialog, independent of the one in setCallLogList, so two dialogs
        // can be open at once while both jobs run.
        final Dialog dialog = DialogFactory.createLoadingDialog(this);
        dialog.show();
        new Runner(new GetSuperNumCallLogListAllJob(this, 1) {
            @Override
            public void onComplete(Runner.Info info, Object result) {
                super.onComplete(info, result);
                dialog.dismiss();
                // Entries beyond three enable "more". For example, 4 entries show the button and
                // update callLogAllList, while 3 hide it and leave the previous list in place.
                if (superNumInfosAll != null && superNumInfosAll.size() > 3) {
                    activityAdapter.getModel().getCallMore2().setVisibility(View.VISIBLE);
                    callLogAllList = superNumInfosAll;
                } else {
                    activityAdapter.getModel().getCallMore2().setVisibility(View.GONE);
                }
            }

        }).execute();

    }
    
    /**
     * 显示超号通话记录列表
     *
     */
    protected class CallLogListViewAdapter extends BaseAdapter{
        protected Context context;
        protected List<superNumInfo> callLogList;
        public CallLogListViewAdapter(Context context){
            this.context=context;
        }

        public CallLogListViewAdapter(Context context, List<superNumInfo> callLogList){
            this.context=context;
            this.callLogList=callLogList;
        }

        @Override
        public int getCount() {
            return callLogList.size();
        }

        @Override
        public Object getItem(int position) {
            return callLogList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ListItem listItems = null;
            if (view == null) {
                // Rows are inflated with the activity as context, not the adapter's context field,
                // and their views are cached in a ListItem tag for reuse.
                view = LayoutInflater.from(YellowPageMainActivity.this).inflate(R.layout.super_num_calllog, null);
                listItems = new ListItem();
                listItems.callName = (TextView) view.findViewById(R.id.tv_call_name);
                listItems.callPhone = (TextView) view.findViewById(R.id.tv_call_number);
                listItems.callTime = (TextView) view.findViewById(R.id.tv_call_time);
                listItems.callIcon = (AvatarView) view.findViewById(R.id.call_log_icon);
                listItems.calls = (RelativeLayout) view.findViewById(R.id.rl_call_log_dh);
                listItems.callInfo = (RelativeLayout) view.findViewById(R.id.rl_call_log_xq);
                view.setTag(listItems);
            } else {
                listItems = (ListItem) view.getTag();
            }
            final superNumInfo superNum = callLogList.get(position);
            if (superNum != null) {
                listItems.callName.setText(superNum.getContent());
                listItems.callPhone.setText(superNum.getNumber());
                long time = superNum.getTime();
                // A new DateUtils is created for each row to turn the stored millisecond time into
                // display text.
                DateUtils utils = new DateUtils();
                String dateTime = utils.format(time);
                listItems.callTime.setText(dateTime);
                final String urls = superNum.getPhoto();
                // A row without a photo URL gets the default avatar drawable as its background.
                // With a URL, the avatar is loaded by both the background decode and the image
                // cache manager.
                if (urls != null) {
                    imageCacheLoader = new ImageCacheLoader(getApplicationContext());
                    final ListItem items1 = listItems;
                    new Runner(new BackgroundJob() {
                        Bitmap photo;
                        @Override
                        public void prepare(Runner.Info info) {

                        }

                        @Override
                        public Object run(Runner.Info info) {
                            photo = imageCacheLoader.getBitmap(urls);
                            return null;
                        }

                        @Override
                        public void onComplete(Runner.Info info, Object result) {
                            if (photo != null) {
                                items1.callIcon.setAvatar(photo);
                            }
                        }
                    }).execute();
                    ImageView displayImage1 = listItems.callIcon.getAvatar();
                    imageCacheManager.getCacheImageLoader().DisplayImage(urls, displayImage1, false);
                } else {
                    listItems.callIcon.setBackgroundResource(R.drawable.icon_default_namecard_avartar);
                }
            }
            // 点击拨打电话，动态存到superNumInfo的model中
            listItems.calls.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isFastClick filters repeated taps. Otherwise a burst of taps would record
                    // several calls and create several call intents.
                    if(ClickUtils.isFastClick(v))
                        return ;
                    Long currentTime = System.currentTimeMillis();
                    // The call is recorded with the current time before the call intent is
                    // created, so the record exists even if dialling does not follow.
                    saveCallInfos(superNum.getNumber(), currentTime, superNum.getContent(), superNum.getPhoto());
                    IntentFactory.createCallIntent(context, superNum.getNumber());
                }
            });
            // 点击查看箭头，查询该号码的通话详情
            listItems.callInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This runs searchCallLogInfo on the main thread, so the call-log query
                    // happens inside the click handler.
                    searchCallLogInfo(superNum.getNumber());
                }
            });
            return view;
        }

        public class ListItem {
            TextView callName;
            TextView callPhone;
            TextView callTime;
            AvatarView callIcon;
            RelativeLayout calls;
            RelativeLayout callInfo;
        }
    }
    
    /**
     * 显示收藏的超号
     *
     */
    protected class CollectGridViewAdapter extends BaseAdapter{
        protected Context context;
        protected List<ShopItem> collectList;

        public CollectGridViewAdapter(Context context){
            this.context=context;
        }

        public CollectGridViewAdapter(Context context,List<ShopItem> collectList){
            this.context=context;
            this.collectList=collectList;

        }

        @Override
        public int getCount() {
            return collectList.size();
        }

        @Override
        public Object getItem(int position) {
            return collectList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            GridItems item = null;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.collect_number_item, null);
                item = new GridItems();
                item.shopIcon = (AvatarView) view.findViewById(R.id.shop_user_photo);
                item.displayIcon = (ImageView) view.findViewById(R.id.iv_logo);
                item.displayName = (TextView) view.findViewById(R.id.display_name_item);
                view.setTag(item);
            } else {
                item = (GridItems) view.getTag();
            }
            // The item is read from this adapter's own collectList field. It holds the list passed
            // to the constructor, which is the favourites result from getDateforSupernum.
            final ShopItem shopItem = collectList.get(position);
            if (null != shopItem) {
                item.displayName.setText(shopItem.getName());
                if (shopItem.getLogo() != null) {
                    final String url = shopItem.getLogo();
                    imageCacheLoader = new ImageCacheLoader(getApplicationContext());
                    final GridItems item1 = item;
                    // Same double load as the category grid: a background decode into the
                    // AvatarView, plus DisplayImage on its inner ImageView.
                    new Runner(new BackgroundJob() {
                        Bitmap photo;
                        @Override
                        public void prepare(Runner.Info info) {
                        }
                        @Override
                        public Object run(Runner.Info info) {
                            photo = imageCacheLoader.getBitmap(url);
                            return null;
                        }
                        @Override
                        public void onComplete(Runner.Info info, Object result) {
                            if (photo != null) {
                                item1.shopIcon.setAvatar(photo);
                            }
                        }
                    }).execute();
                    ImageView avatar = item.shopIcon.getAvatar();
                    imageCacheManager.getCacheImageLoader().DisplayImage(url, avatar, false);
                } else {
                    item.displayIcon.setImageResource(R.drawable.icon_default_namecard_avartar);
                }
            }
            return view;
        }

        public class GridItems {
            AvatarView shopIcon;
            ImageView displayIcon;
            TextView displayName;
        }
    }
    /**
     * touch后就开始初始化SearchView
     */
    private void initData() {
        String keyWords = activityAdapter.getModel().getHeadSearchView().getEtInput().getText().toString().trim();
        if(TextUtils.isEmpty(keyWords)){//关键字为空，表明SearchView是刚出现的时候，这时让搜索框获取焦点。
            // Focus is requested only for an empty input, which is the case when the panel has
            // just appeared.
            activityAdapter.getModel().getHeadSearchView().getEtInput().requestFocus();
            activityAdapter.getModel().getHeadSearchView().getEtInput().findFocus();
        }
       
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Only one of the two sources is refreshed here. getHintData below picks
                // merchantList or recordList by the same empty-keyword test.
                if (!TextUtils.isEmpty(keyWords)) {
                    searchData(keyWords);
                } else {
                    searchRecordDB();
                }
                return null;
            }
            @Override
            protected void onPostExecute(Void result) {
                //设置hint data
                getHintData(keyWords);
                //设置autocompletetext
                getAutoCompleteData(keyWords);
            }
        }.execute();
    }
    /** 获取历史搜索记录. */
    private void searchRecordDB() {
        RecordSQLiteOpenHelper dbHelper = new RecordSQLiteOpenHelper(this);
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        recordList.clear();
        if (null != database) {
            // The arguments are table, all columns, no selection or grouping, order "ids DESC" and
            // limit "10".
            Cursor cursor = database.query("myrecord", null, null, null, null, null, "ids DESC", "10");
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String content = cursor.getString(cursor.getColumnIndex("keywordstr"));
                        RecordInfos recordInfos = new RecordInfos(content);
                        recordList.add(recordInfos);
                    }
                }
            }
            // This close sits outside the null check on cursor. The code therefore relies on query
            // returning a cursor, even one with zero rows.
            cursor.close();
        }
        database.close();
    }
    
    /**
     * 根据关键字搜索超号，充当输入完关键字出来SearchView界面时的数据加载
     * @param keyWords
     */
    private void searchData(String keyWords) {
        SearchBizImpl bizImpl = (SearchBizImpl) LogicBizFactory.createSearchBiz(this.getApplicationContext());
        String city = CoreManagerFactory.getInstance().getPreferenceKeyManager().getLocationSettings().city().get();
        String[] geo = CoreManagerFactory.getInstance().getPreferenceKeyManager().getLocationSettings().geo().get();
        // Longitude and latitude default to 0.0 when no geo pair is saved. geo[0] is read as
        // longitude and geo[1] as latitude. Both are parsed before the try block, so a non-numeric
        // value throws NumberFormatException to the caller.
        double longitude = 0.0d, latitude = 0.0d;
        if (geo != null) {
            if (geo[0] != null) {
                longitude = Double.parseDouble(geo[0]);
            }
            if (geo[1] != null) {
                latitude = Double.parseDouble(geo[1]);
            }
        }
        // The saved city name is turned into the numeric scope that the search expects.
        int scope = ApplicationMap.getInstance().getCityIdByName(city);
        String location = getUrl(keyWords, longitude, latitude);
        try {
            bizImpl.search(new AsyncJobListener() {
                @Override
                public void update(int event, AsyncJob job) {
                    SearchReq searchReq = (SearchReq) job;
                    searchInfo = searchReq.getSearchInfo();
                    // A null search result leaves merchantList at its previous value rather than
                    // clearing it.
                    if(searchInfo != null){
                        merchantList = searchInfo.merchantList;
                    }
                }
            }, location, scope, 0, 50, longitude, latitude, false, Constant.APP_DB_PATH).run();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the query string with the keyword percent-encoded by Uri.encode. For example, "hot
     * pot" with coordinates 0,0 gives "yulorepage-list:q=hot%20pot&o=0&h=2". Any nonzero
     * coordinate switches the suffix to "&o=2&h=2".
     */
    private String getUrl(String sendStr, double longitude, double latitude) {
        String shareStr = "";
        // Both values must be exactly 0 for the first suffix. A location of 0 longitude and 10
        // latitude still takes the second branch.
        if (longitude == 0 && latitude == 0) {
            shareStr = "&o=0&h=2";
        }else{
            shareStr = "&o=2&h=2";
        }
        return "yulorepage-list:q=" + Uri.encode(sendStr) + shareStr;
    }
    
    /**
     * 根据搜索结果或历史搜索记录设置hintData
     */
    private void getHintData(String keyWords) {
        if (!TextUtils.isEmpty(keyWords)) {
            if (merchantList != null) {
                if(merchantList.size() > 0){
                    // A fresh list and adapter are built on each call. initViews must run
                    // afterwards for the SearchView to receive the new hintAdapter.
                    hintData = new ArrayList<String>(50);
                    for (int i = 0; i < merchantList.size(); i++) {
                        String name = merchantList.get(i).getName();
                        hintData.add(name);
                    }
                    hintAdapter = new ArrayAdapter<String>(this, R.layout.super_num_items, hintData);
                }
            }
        }else{
            if (recordList != null) {
                if(recordList.size() > 0){
                    hintData = new ArrayList<String>(10);
                    for (int i = 0; i < recordList.size(); i++) {
                        String content = recordList.get(i).getContent();
                        hintData.add(content);
                    }
                    hintAdapter = new ArrayAdapter<String>(this, R.layout.super_num_items, hintData);
                }
            }
        }
    }
    
    /**
     * 获取吆喝联想词，并赋值给autoCompleteData
     * @param text
     */
    private void getAutoCompleteData(final String text) {
        if (runnerList != null) {
            runnerList.cancel();
        }
        runnerList = new Runner(new BackgroundJob() {
            public void prepare(Runner.Info info) {
            }

            public Object run(Runner.Info info) {
                // searchData runs only for non-null text. searchRecordDB always runs, so
                // getResultData can fall back to history hints.
                if (text != null) {
                    searchData(text);
                }

                searchRecordDB();
                return null;
            }

            public void onComplete(Runner.Info info, Object result) {
                // Location is read again here, on the completion side, because the nested
                // suggestion request needs its own scope value.
                final SearchBizImpl bizImpl = (SearchBizImpl) LogicBizFactory.createSearchBiz(YellowPageMainActivity.this.getApplicationContext());
                String city = CoreManagerFactory.getInstance().getPreferenceKeyManager().getLocationSettings().city().get();
                String[] geo = CoreManagerFactory.getInstance().getPreferenceKeyManager().getLocationSettings().geo().get();
                double longitude = 0.0D; // 经度
                double latitude = 0.0D; // 纬度
                if (geo != null) {
                    if (geo[0] != null) {
                        longitude = Double.parseDouble(geo[0]);
                    }

                    if (geo[1] != null) {
                        latitude = Double.parseDouble(geo[1]);
                    }
                }
                
                final int scope = ApplicationMap.getInstance().getCityIdByName(city);

                texts = text;
                new Runner(new BackgroundJob() {
                    public void prepare(Runner.Info info) {
                    }

                    public Object run(Runner.Info info) {
                        // get suggestion Data
                        bizImpl.requestSuggestions(new AsyncJobListener() {
                            public void update(int event, AsyncJob job) {
                                SuggestionReq suggestionReq = (SuggestionReq) job;
                                Suggestion suggestionInfo = suggestionReq.getSuggestionInfo();
                                // Assumes getSuggestionInfo returns non-null. The list it produces
                                // replaces suggestionList even when empty, and null when the
                                // response has no list.
                                suggestionList = suggestionInfo.getSuggestionList();
                            }
                        }, scope, text).run();
                        return null;
                    }

                    public void onComplete(Runner.Info info, Object result) {
                    	// Copying firstTime to lastTime restarts the 400 ms quiet window that
                    	// onRefreshAutoComplete checks.
                    	lastTime = firstTime;
                        if (suggestionList != null) {
                            if (suggestionList.size() > 0) {
                                // On the first non-empty result the list is only created, so it
                                // stays empty. Later results clear and refill it with each
                                // suggestion containing the trimmed text. For example, with
                                // "pizza" and suggestions ["pizza hut", "sushi"], only "pizza hut"
                                // is kept.
                                if (autoCompleteData == null) {
                                    autoCompleteData = new ArrayList<String>(50);
                                } else {
                                    autoCompleteData.clear();
                                    for (int i = 0, count = 0; i < suggestionList.size() && count < suggestionList.size(); i++) {
                                        if (null != texts && suggestionList.get(i).toString().contains(texts.trim())) {
                                            String tempStr = suggestionList.get(i).toString();
                                            autoCompleteData.add(tempStr);
                                            count++;
                                        }
                                    }
                                }
                            }
                        }
                        // The adapter is built once over autoCompleteData. Later refills change
                        // that same list in place, so notifyDataSetChanged is enough for the
                        // adapter to pick them up.
                        if (null == autoCompleteAdapter) {
                            if (autoCompleteData == null) {
                                autoCompleteData = new ArrayList<String>(50);
                            }
                            autoCompleteAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.super_num_items, autoCompleteData);
                        } else {
                            autoCompleteAdapter.notifyDataSetChanged();
                        }
                       
                        // getResultData
                        getResultData(texts);

                        // initViews
                        initViews();
                    }
                }).execute();
            }
        });
        runnerList.execute();
    }
    
    
    /** 获取结果列表. */
    private void getResultData(String text) {
        if (merchantList != null && merchantList.size() > 0) {
            if (resultData == null) {
                resultData = new ArrayList<ShopItem>();
            }
            resultData.clear();
            for (int i = 0; i < merchantList.size(); i++) {
                // A null text adds nothing, so resultData ends up empty. For example, "tea" keeps
                // "Green Tea House" but not "Coffee Bar".
                if (text != null && merchantList.get(i).getName().contains(text.trim())) {
                    resultData.add(merchantList.get(i));
                }
            }
            if (resultAdapter == null) {
                resultAdapter = new SuperNumSearchAdapter(this, resultData, R.layout.yellowpage_shop_list_item);
            } else {
                resultAdapter.notifyDataSetChanged();
            }
        } else {
            if (resultData != null) {
                resultData.clear();
                if (resultAdapter != null) {
                    resultAdapter.notifyDataSetChanged();
                }
            }
            if (null != recordList && recordList.size() > 0) {
                hintData = new ArrayList<String>(10);
                for (int i = 0; i < recordList.size(); i++) {
                    String content = recordList.get(i).getContent();
                    hintData.add(content);
                }
                hintAdapter = new ArrayAdapter<String>(this, R.layout.super_num_items, hintData);
            }
        }
    }

    /** 初始化SearchView. */
    private void initViews() {
        lvResults = (ListView) findViewById(R.id.main_lv_search_results);
        searchView = (SuperNumSearchView) findViewById(R.id.main_search_layout);
        searchView.setSearchViewListener(this);
        searchView.setTipsHintAdapter(hintAdapter);
        searchView.setAutoCompleteAdapter(autoCompleteAdapter);
        lvResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                Bundle bundle =new Bundle();
                // The click sends the full resultData list plus the tapped position, so the detail
                // screen can page through all results.
                bundle.putParcelableArrayList("collect_infos", (ArrayList)resultData);
                intent.putExtra("trade_infos_2", bundle);
                intent.putExtra("trade_position", position);
                intent.setClass(activityAdapter.getActivity(), YellowPageSubInfoActivity.class);
                startActivity(intent);
            }
        });
    }
   
   
    /** 输入变化时刷新联想词，400毫秒内的重复请求被忽略. */
    @Override
    public void onRefreshAutoComplete(final String text) {
        if (text == null) {
            searchRecordDB();
            getHintData(text);
        } else {
            firstTime = System.currentTimeMillis();
            if (firstTime - lastTime < 400) {
                return;
            }
            new Runner(new BackgroundJob() {
                public void prepare(Runner.Info info) {
                }
                public Object run(Runner.Info info) {
                    // getAutoCompleteData only schedules its own runners, so this job finishes
                    // before suggestions arrive. The check below sees autoCompleteData as it stood
                    // at that moment.
                    getAutoCompleteData(text);
                    return null;
                }
                public void onComplete(Runner.Info info, Object result) {
                    if (autoCompleteData != null && autoCompleteData.size() > 0) {
                        activityAdapter.getModel().getNoData().setVisibility(View.GONE);
                    }
                }

            }).execute();
        }
    }
    
    /** 执行搜索. */
    @Override
    public void onSearch(final String text) {
        if (TextUtils.isEmpty(text)) {
            ToastTool.getToast(getApplicationContext()).showMessage("查询内容为空");
            return;
        }
        if (runnerSearchData != null) {
            runnerSearchData.cancel();
        }
        runnerSearchData = new Runner(new BackgroundJob() {
            @Override
            public void prepare(Runner.Info info) {
            }
            @Override
            public Object run(Runner.Info info) {
                // Saving before reloading history means the new keyword is already in recordList
                // when the hints are rebuilt.
                saveDB(text);
                searchRecordDB();
                // searchData
                searchData(text);
                return null;
            }
            @Override
            public void onComplete(Runner.Info info, Object result) {
                // 设置hint Data
                sethint();
                // setResultData
                getResultData(text);
                activityAdapter.getModel().getNoData().setVisibility(View.GONE);
                // Results are shown in lvResults, which gets resultAdapter the first time. With no
                // results, the no-data view is shown and the list stays visible.
                if (resultData != null && resultData.size() > 0) {
                    activityAdapter.getModel().getNoData().setVisibility(View.GONE);
                    lvResults.setVisibility(View.VISIBLE);
                    if (null == lvResults.getAdapter()) {
                        lvResults.setAdapter(resultAdapter);
                    } else {
                        resultAdapter.notifyDataSetChanged();
                    }
                } else {
                    activityAdapter.getModel().getNoData().setVisibility(View.VISIBLE);
                    lvResults.setVisibility(View.VISIBLE);
                }
            }
        });
        runnerSearchData.execute();
    }
    /** 设置HintData. */
    private void sethint() {
        if (recordList != null) {
            if (recordList.size() > 0) {
                hintData = new ArrayList<String>(10);
                for (int i = 0; i < recordList.size(); i++) {
                    String content = recordList.get(i).getContent();
                    hintData.add(content);
                }
                hintAdapter = new ArrayAdapter<String>(this, R.layout.super_num_items, hintData);
            }
        }
    }
   
    /** 保存搜索记录. */
    private void saveDB(String text) {
        RecordSQLiteOpenHelper dbHelper = new RecordSQLiteOpenHelper(this);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("keywordstr", text);
        database.insert("myrecord", null, values);
        database.close();
    }
}
