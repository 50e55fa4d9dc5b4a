/*
 * Builds and runs the SMS conversation list screen: doSetup inflates the layout and stores its
 * widgets in a MessageListViewModel, which later calls read back through getModel. Each time
 * listViewDatabind gets a cursor, it picks on the UI thread which of three areas to show: the
 * list, the empty-inbox panel or the no-search-result panel. It then installs a fresh
 * MessageListAdapter and keeps the scroll offset. For each row, the inner adapter turns the cursor
 * row into a MessageThread and collects the distinct recipient addresses from that thread's
 * messages. It resolves each address to a contact name, a public-number name or the bare number,
 * and starts a background avatar load. initView must run after doSetup, because it fills the
 * empty-inbox panel from the model.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PhotoManager;
import com.evlevio.pim.core.manager.PublicPhoneManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.PublicTelephone;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.R;
import com.evlevio.pim.ui.utils.PhoneUtils;
import com.evlevio.pim.ui.utils.TelUtils;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.GhostSyncListItemView;
import com.evlevio.pim.ui.view.HeaderViewPanel;
import com.evlevio.pim.ui.view.ListNullContentView;
import com.evlevio.pim.ui.view.MessageListItemView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 短息列表显示adapter
 *
 */
public class MessageListViewAdapter extends ViewAdapter<MessageListViewAdapter.MessageListViewModel> implements IListViewAdapter  {
    /**
     * Static, so every instance of this adapter shares one message manager; the inner row adapter
     * uses it both to convert cursor rows and to query each thread's messages.
     */
    private static MessageManager msgManager = CoreManagerFactory.getInstance().getMessageManager();
    private  MessageListViewModel model;
    public AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    private PublicPhoneManager publicPhoneManager = CoreManagerFactory.getInstance().getPublicPhoneManager();
    /**
     * Set only from outside through setSearch; row population uses the search-row conversion when
     * this flag is set or when the search bar holds text.
     */
    private boolean isSearch=false;
    /**
     * Banner asking the user to make this app the default SMS app; it is assigned in setSmsSetting
     * during doSetup, so it stays null until setup has run.
     */
    public RelativeLayout title_setting_relative;
    private ToastTool toastTool;


    /**
     * Forced back to true on every data bind, so a false value set from outside lasts only until
     * the next cursor arrives.
     */
    private boolean showQuickPanelAction=true;
    private Log logger=Log.build(MessageListViewAdapter.class);

    public MessageListViewAdapter(Activity activity,Theme theme){
        super(activity,theme);
        this.toastTool=ToastTool.getToast(activity);
    }

    @Override
    protected MessageListViewModel doSetup() {
        Activity activity=getActivity();
        View view = LayoutInflater.from(activity).inflate(R.layout.msg_list_activity,null);

        model=new MessageListViewModel();
        model.setRoot(view);
        model.setSearchBar((EditText) view.findViewById(R.id.edit_search));
        model.getSearchBar().setHint("信息搜索");
        model.setDeleteSearch((Button) view.findViewById(R.id.delete_search));
        model.setSmsList((ListView) view.findViewById(R.id.listSMS));
        model.setHeaderViewPanel((HeaderViewPanel) view.findViewById(R.id.header_view));
        model.setAllMessageLayout((RelativeLayout) view.findViewById(R.id.rl_all_content_layout));
        model.setNoMessageLayout((LinearLayout)view.findViewById(R.id.no_message_list_layout));
        model.setNoSearchSmsLayout((LinearLayout) view.findViewById(R.id.no_search_message_layout));
        model.setDownloadSmsView(new GhostSyncListItemView(getActivity()));

        //标题栏样式
        model.getHeaderViewPanel().setMiddleView("短信",
                R.drawable.icon_down);

        // Banner visibility is decided once, from the default-app state at setup time; nothing in
        // this class checks it again later.
        setSmsSetting(view); //设置默认短信应用
       return model;
    }

    private void setSmsSetting(View view) {
        title_setting_relative = (RelativeLayout)view.findViewById(R.id.title_setting_relative);
        ImageView title_setting_delete = (ImageView)view.findViewById(R.id.title_setting_img) ;
        TextView title_setting_text = (TextView)view.findViewById(R.id.title_setting_text) ;

        // The banner is shown only while this app is not the default SMS app.
        if(!DeviceUtils.isDefaultMessageApp(getActivity())){
            title_setting_relative.setVisibility(View.VISIBLE);
        } else {
            title_setting_relative.setVisibility(View.GONE);
        }

        //点击关闭按钮
        title_setting_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closing only hides the banner in this inflated view; a later setup shows it
                // again if the app is still not the default.
                title_setting_relative.setVisibility(View.GONE);

            }
        });

        // The text has 19 characters, so the span below runs from 15 to 19 and colors only the
        // last four, the "tap here to set" call to action.
        String setting_text = "使用短信功能，需设为默认应用。点此设置";
        SpannableStringBuilder builder = new SpannableStringBuilder(setting_text);
        builder.clearSpans();
        ForegroundColorSpan foregroundColor_1 = new ForegroundColorSpan(Color.parseColor("#47b520"));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span uncolored.
        builder.setSpan(foregroundColor_1, setting_text.length() - 4, setting_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //点击跳转系统默认短信设置页面
        title_setting_text.setText(builder);
        title_setting_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the banner first, then hands off to DeviceUtils to open the system
                // default-SMS-app setting.
                title_setting_relative.setVisibility(View.GONE);
                DeviceUtils.setDefaultMessageApp(getActivity());

            }
        });
    }

    /**
     * First visible row position; refreshed in initView and again just before each adapter swap in
     * listViewDatabind.
     */
    public int currentListIndex=0;

    /**
     * Must follow doSetup, because both steps read widgets from the model.
     */
    public void initView(Context context){
        //显示空页面
        setupListNullContentView(context);

        currentListIndex=getModel().getSmsList().getFirstVisiblePosition();

    }

    public String getSearchWord(){
        // trimToEmpty turns null into an empty string and strips surrounding whitespace, so a bar
        // holding only spaces gives "" and isSearchMode is false.
        return StringUtils.trimToEmpty(getModel().getSearchBar().getText().toString());
    }

    public void showListItem(String telNum){
        Toast.makeText(getActivity(), "you click is " + telNum, Toast.LENGTH_SHORT).show();
    }

    public void setSearch(boolean isSearch){
        this.isSearch=isSearch;
    }

    /**
     * Returns the flag set from outside; isSearchMode below is instead derived from the live
     * search-bar text, and the two can differ.
     */
    public boolean isSearch(){
        return isSearch;
    }

    public boolean isSearchMode(){
        return  StringUtils.isNotEmpty(getSearchWord());
    }

    public boolean isShowQuickPanelAction(){
        return showQuickPanelAction;
    }

    public void setShowQuickPanelAction(boolean showQuickPanelAction) {
        this.showQuickPanelAction = showQuickPanelAction;
    }

    /**
     * 短信会话列表页面显示数据
     * @param cursor
     */
    @Override
    public void listViewDatabind(final Cursor cursor) {
        final Activity activity=getActivity();
        // The cursor is captured and read later inside the Runnable; runOnUiThread runs at once on
        // the UI thread and posts otherwise, so callers may bind from a background thread.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // The title text is compared with "短信" (SMS) to tell the plain message list apart
                // from other header states.
                String strMiddleTitle = getModel().getHeaderViewPanel().getMiddleTextView().getText().toString();
                setShowQuickPanelAction(true);
               // The hint shows the row count; for example, a cursor with 12 rows gives "信息搜索 |
               // 共12个短信会话".
               getModel().getSearchBar().setHint("信息搜索 | 共"+cursor.getCount()+"个短信会话");

                // Search mode means the trimmed search text is not empty. With the SMS title, zero
                // results and a non-blank bar give the no-search-result panel over a visible list
                // container, with the empty-inbox panel hidden.
                if (isSearchMode()){
                    if (StringUtils.isNotBlank(strMiddleTitle) && strMiddleTitle.equals("短信")){
                        if (cursor.getCount() ==0 && StringUtils.isBlank(getModel().getSearchBar().getText().toString())) {
                            getModel().getAllMessageLayout().setVisibility(View.GONE);
                            getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
                            getModel().getNoMessageLayout().setVisibility(View.VISIBLE);
                        }else if (cursor.getCount() ==0 && StringUtils.isNotBlank(getModel().getSearchBar().getText().toString())){
                            getModel().getNoSearchSmsLayout().setVisibility(View.VISIBLE);
                            getModel().getAllMessageLayout().setVisibility(View.VISIBLE);
                            getModel().getNoMessageLayout().setVisibility(View.GONE);
                        }else {
                            getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
                            getModel().getAllMessageLayout().setVisibility(View.VISIBLE);
                            getModel().getNoMessageLayout().setVisibility(View.GONE);
                        }
                    }else {
                        // When the title is not the SMS title, the list container is always shown
                        // and only the no-search-result panel follows the row count.
                        getModel().getAllMessageLayout().setVisibility(View.VISIBLE);
                        getModel().getNoMessageLayout().setVisibility(View.GONE);
                        if (cursor.getCount() == 0) {
                            getModel().getNoSearchSmsLayout().setVisibility(View.VISIBLE);
                        } else {
                            getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
                        }

                    }
                }else {
                    // Outside search with the SMS title, zero rows means the inbox itself is
                    // empty. The whole list container is then hidden in favour of the empty-inbox
                    // panel that holds the cloud-restore entry.
                    if (StringUtils.isNotBlank(strMiddleTitle) && strMiddleTitle.equals("短信")) {
                        getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
                        if (cursor.getCount() == 0) {
                            getModel().getAllMessageLayout().setVisibility(View.GONE);
                            getModel().getNoMessageLayout().setVisibility(View.VISIBLE);
                        } else {
                            getModel().getAllMessageLayout().setVisibility(View.VISIBLE);
                            getModel().getNoMessageLayout().setVisibility(View.GONE);
                        }
                    }else {
                        getModel().getAllMessageLayout().setVisibility(View.VISIBLE);
                        getModel().getNoMessageLayout().setVisibility(View.GONE);
                        if (cursor.getCount() == 0) {
                            getModel().getNoSearchSmsLayout().setVisibility(View.VISIBLE);
                        } else {
                            getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
                        }
                    }
                }

                List<MessageThread> data =new ArrayList<MessageThread>();

                // A new adapter is built on every bind, which resets the scroll, so the earlier
                // position is captured first and restored right after.
                currentListIndex=getModel().getSmsList().getFirstVisiblePosition();
                // getChildAt(0) is null when no rows are laid out, and the offset then falls back
                // to 0.
                View v = getModel().getSmsList().getChildAt(0);
                // The top of a partly scrolled first row is negative; for example, a row scrolled
                // 40px out of view gives -40, and setSelectionFromTop puts it back at that same
                // offset.
                int top = (v == null) ? 0 : v.getTop();
                // Each bind wraps the given cursor in a new adapter using the msg_list_item row
                // layout.
                getModel().getSmsList().setAdapter(new MessageListAdapter(getActivity(), cursor, R.layout.msg_list_item));

                //恢复之前位置
                // currentListIndex is read just before the adapter is replaced, so the current
                // position is restored.
                getModel().getSmsList().setSelectionFromTop(currentListIndex, top);
            }
        });

    }

    /**
     * Row adapter over the conversation cursor; each populated row returns its thread id as the
     * item key, hence the Long type argument.
     */
    public class MessageListAdapter extends FoundationListAdapter<MessageListItemView,Long>{

        public MessageListAdapter(Activity activity, Cursor cursor, int itemLayoutRes) {
            super(activity, cursor, itemLayoutRes);
        }

        @Override
        protected Long populateListItem(MessageListItemView listItem, Context context, Cursor cursor) {
            MessageThread mt;
            // Either search flag selects the search-row conversion, and the trimmed search word is
            // then passed to the row as keywords.
            if (isSearchMode() || isSearch()){
                mt=msgManager.SearchCursorToMessageThread(cursor);
                listItem.setKeywords(getSearchWord());
            }else {
               mt=msgManager.threadCursorToMessageThread(cursor);
            }
            // Queries the thread's messages once per bound row, on the thread doing the binding,
            // to rebuild the recipient list.
            final Cursor cr= msgManager.findSms(mt.getId()) ;
            final List<String> receipt_list = new ArrayList<String>();
            CursorTemplate.each(cr, new Closure<Cursor>() {
                @Override
                public boolean execute(Cursor input) {
                    String addr= CursorUtils.getString(input, "address");
                    // Keeps addresses unique in order of first appearance and splits comma-joined
                    // group addresses. For example, "100", "100,200" and "200" give [100, 200]:
                    // "100,200" as a whole is new, its "100" is skipped and its "200" is added,
                    // and the final "200" is already present.
                    if (!receipt_list.contains(addr)) { //去重
                        if (addr.split(",").length>1){
                            String[] addr_list = addr.split(",");
                            for (int j=0;j<addr_list.length;j++){
                                if (!receipt_list.contains(addr_list[j]))
                                    receipt_list.add(addr_list[j]);
                            }
                        }else receipt_list.add(addr);
                    }
                    return true;
                }
            });
            // Overwrites whatever recipients the conversion step put on the thread with the list
            // gathered above.
            mt.setRecipient(receipt_list.toArray(new String[receipt_list.size()]));

            listItem.showDraftLabel(mt);
            listItem.setMsg(mt.getSnippet());

            // The thread time is taken as epoch milliseconds and unboxed into the Date.
            Long timestamp= mt.getTime();
            Date date=new Date();
            date.setTime(timestamp);
            listItem.setLastMsgTime(date);
            //显示联系人名称
            String arr_receipts[] = mt.getRecipient();
            String receipts[] = new String[arr_receipts.length];
            Contact singleContact = null;
            // -1 means no contact was found; loadContactPhoto treats any negative id as "no
            // contact" and then tries a public-number logo instead.
            Long conctactId = -1l;
            for (int i = 0; i < arr_receipts.length; i++) {

                String phoneNumber = arr_receipts[i];
                // The number is normalized before the cache lookup, and the normalized form is
                // also what gets shown when no name is found.
                phoneNumber = PhoneUtils.getNumber(phoneNumber);
                Contact contact=cacheManager.getContactByPhone(phoneNumber);
                if (singleContact ==null)singleContact=contact;

                // Name precedence for each recipient is the contact display name, then the
                // public-telephone name, then the number itself.
                if(contact!=null && StringUtils.isNotBlank(contact.getName().getDisplayName())){
                    receipts[i]=contact.getName().getDisplayName();
                }else {

                    // The query result is dereferenced directly, so this path relies on
                    // queryPublicTelephone returning an object.
                    PublicTelephone pt = publicPhoneManager.queryPublicTelephone(getActivity(), phoneNumber);
                    receipts[i]= pt.getCpName();
                    //查询不到公众号名称则显示号码
                    if(StringUtils.isEmpty(receipts[i])){
                        if (!(StringUtils.isBlank(receipts[i]))) phoneNumber = receipts[i];
                        else receipts[i] = phoneNumber;
                    }

                }
                // With several recipients the last one that has a contact wins; for example,
                // contacts with raw ids 5 and then 9 leave 9. A null raw id maps to -1.
                if (contact != null) {
                    conctactId = contact.getRawContactId() == null ? -1l : contact.getRawContactId();
                }
            }
            loadContactPhoto(listItem, listItem.getAvatar(), mt, conctactId);
            // Names are joined with commas; for example, ["Alice", "12345"] becomes "Alice,12345".
            listItem.setContact(StringUtils.join(receipts, ","));
            listItem.setUnreadNumView( mt.getSmsCountOfUnread());
            listItem.setTag(mt);

            // The thread id returned here is the item key for this row.
            return mt.getId();
        }
    }

    /**
     * Loads the contact's photo into the avatar view.
     */
    private void loadContactPhoto(MessageListItemView listItem,AvatarView imageView, final MessageThread mt, final long conctactRawId) {
        // The default avatar is set synchronously first, so a reused row does not keep the
        // previous thread's picture while the load runs.
        listItem.setAvatar(R.drawable.default_avatar);
        // prepare and onComplete are empty; all the work happens in run, off the UI thread, with
        // view updates posted back through runOnUiThread.
        new Runner(new BackgroundJob() {
            Bitmap bitmap=null;
            @Override
            public void prepare(Runner.Info info) {
            }

            @Override
            public Object run(Runner.Info info) {
                PhotoManager photoManager=CoreManagerFactory.getInstance().getPhotoManager();
                // A non-negative raw id means a contact matched, so the contact photo is tried;
                // the public-number logo is used only when no contact matched.
                if (conctactRawId >= 0 ) {
                    bitmap =  photoManager.loadPhtoByContactRawId(conctactRawId);
                    if (bitmap!=null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The avatar view is tagged with its thread right after the job
                                // starts. If the row has since been rebound, the identity check
                                // fails and the stale bitmap is dropped.
                                if (imageView.getTag() == mt) imageView.setAvatar(bitmap);
                            }
                        });}
                //如果是公众号 根据号码获取图标
                } else if (mt.getRecipient().length > 0 && TelUtils.findTelLogo(mt.getRecipient()[0]) != null) {
                    // The logo is keyed by the first recipient only, and it is looked up again on
                    // the UI thread when applied.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (imageView.getTag() == mt) listItem.setAvatar(TelUtils.findTelLogo(mt.getRecipient()[0]));
                        }
                    });
                }
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object result) {

            }
        }){

        }.execute();

        //放入本条短信会话
        imageView.setTag(mt);
        //头像点击事件

        MessageListViewModel model=getModel();
        // The listener comes from the model and is null unless something has called
        // setAvatarOnClickListener.
        listItem.setAvatarOnClickListner(model.getAvatarOnClickListener());
    }

    /**
     * Init the null view.
     * @param context
     */
    private void setupListNullContentView(Context context) {
        // Builds the empty-inbox panel that listViewDatabind reveals when the plain list has no
        // rows.
        ListNullContentView listNullContentView = new ListNullContentView(context);
        listNullContentView.setTextViewRes("手机上没有发现短信息，请尝试如下操作:");
        LinearLayout listNullLinear = listNullContentView.getList_null_linear();
        // Reuses the cloud-restore row that doSetup created, styles it as one centred line with no
        // description, and embeds it in this panel.
        GhostSyncListItemView downloadSmslView = getModel().getDownloadSmsView();
        downloadSmslView.setLeftImage(R.drawable.download);
        downloadSmslView.setDisplayName("从云端恢复短信");
        downloadSmslView.getDisplayName().setGravity(Gravity.CENTER_VERTICAL);
        downloadSmslView.getDescription().setVisibility(View.GONE);
        downloadSmslView.setViewGroupBackgroundResource(R.drawable.sync_item_view_pim_bg_selector);
        listNullLinear.addView(downloadSmslView.getView());
        getModel().getNoMessageLayout().addView(listNullContentView.getView());
    }

    /**
     * Holds the screen's widget references so the adapter's methods share them after doSetup; it
     * performs no logic beyond getters and setters.
     */
    public static class MessageListViewModel extends ViewModel{
        private HeaderViewPanel headerViewPanel;
        private ListView smsList;
        private EditText searchBar;
        private Button deleteSearch;
        private RelativeLayout allContentLayout;
        private LinearLayout noMessageLayout;
        private LinearLayout noSearchSmsLayout;
        private GhostSyncListItemView downloadSmsView;
        /**
         * Stays null until set from outside, and loadContactPhoto passes it to every row as it is.
         */
        private View.OnClickListener avatarOnClickListener=null;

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

        public ListView getSmsList() {
            return smsList;
        }

        public void setSmsList(ListView smsList) {
            this.smsList = smsList;
        }

        public EditText getSearchBar() {
            return searchBar;
        }

        public void setSearchBar(EditText searchBar) {
            this.searchBar = searchBar;
        }

        public Button getDeleteSearch() {
            return deleteSearch;
        }

        public void setDeleteSearch(Button deleteSearch) {
            this.deleteSearch = deleteSearch;
        }

        /**
         * Named for the whole message layout, but it returns the allContentLayout field, the
         * container that listViewDatabind shows or hides around the list.
         */
        public RelativeLayout getAllMessageLayout() {
            return allContentLayout;
        }

        public void setAllMessageLayout(RelativeLayout allLayout) {
            this.allContentLayout = allLayout;
        }

        public LinearLayout getNoMessageLayout() {
            return noMessageLayout;
        }

        public void setNoMessageLayout(LinearLayout noMessageLayout) {
            this.noMessageLayout = noMessageLayout;
        }

        public LinearLayout getNoSearchSmsLayout() {
            return noSearchSmsLayout;
        }

        public void setNoSearchSmsLayout(LinearLayout noSearchSmsLayout) {
            this.noSearchSmsLayout = noSearchSmsLayout;
        }

        public GhostSyncListItemView getDownloadSmsView() {
            return downloadSmsView;
        }

        public void setDownloadSmsView(GhostSyncListItemView downloadSmsView) {
            this.downloadSmsView = downloadSmsView;
        }
    }


}
