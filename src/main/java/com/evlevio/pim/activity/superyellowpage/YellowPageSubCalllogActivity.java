/*
 * Shows a list of call records passed in through the launching intent's "call_log" extra and lets
 * the user dial a number, open its call-log detail screen, or multi-select rows and delete them.
 * The activity owns the selection state: calllogList (the rows), isChecked (row position to
 * checked flag), deleteList (selected records) and edit_State (whether checkboxes are shown). The
 * inner list adapter reads and writes that same state from its row listeners. The header buttons,
 * select-all box and delete button update it from the activity. setupViews rebuilds all of it on
 * every resume, and deletions and the recent-call save are handed to background Runner jobs.
 */
package com.evlevio.pim.activity.superyellowpage;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.util.LruCache;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.CallLogDetailActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.ImageCacheManager;
import com.evlevio.pim.core.singleton.IntentDataHolder;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.impl.GetSuperNumCallLogListAllJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.superNumInfo;
import com.evlevio.pim.foundation.lang.utils.ClickUtils;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.foundation.lang.utils.image.ImageCacheLoader;
import com.evlevio.pim.ui.adapter.superyellowpage.YellowPageCalllogAdapter;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YellowPageSubCalllogActivity extends ActivityView<YellowPageCalllogAdapter> {


    /**
     * Declared but not read by any code shown here.
     */
    private static final int NOSELECT_STATE = -1;

    private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();

    private CallLogListViewAdapter callLogListViewAdapter;

    /**
     * Keyed by row position, not by record, so after rows are removed the flags must be re-filled
     * for indexes 0 to size-1. getView unboxes the value for each shown position, so every visible
     * position needs an entry.
     */
    private HashMap<Integer, Boolean> isChecked;

    private ImageCacheManager imageCacheManager = CoreManagerFactory.getInstance().getImageCacheManager();

    private List<superNumInfo> calllogList;

    private ToastTool toastTool;



    private ImageCacheLoader imageCacheLoader;


    /**
     * With LruCache's default per-entry size of 1, this bound caps the cache at 4*1024*1024
     * entries rather than bytes. searchCallLogInfo reads it by phone number.
     */
    private LruCache<String,RecognitionTelephone> callLogCache = new LruCache<String,RecognitionTelephone>(1024*1024*4);

    private YellowPageCalllogAdapter activityAdapter;

    private MiddleViewDropdownView middleViewDropdownView;
    /**
     * Decides whether rows show checkboxes and whether taps select or act. It is switched on by
     * the dropdown's edit entry and off by back or the left header button.
     */
    private Boolean edit_State = false;
    /**
     * Holds the selected superNumInfo objects themselves. Unselecting calls List.remove, which
     * relies on superNumInfo's equals.
     */
    private List<superNumInfo> deleteList = new ArrayList<superNumInfo>();
    @Override
    protected YellowPageCalllogAdapter initializeAdapter() {
        // Kept in a field because the listeners created in setupViews reach the header, delete bar
        // and list through its model.
        activityAdapter = new YellowPageCalllogAdapter(this, null);
        return activityAdapter;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, YellowPageCalllogAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        toastTool=ToastTool.getToast(this);


    }

    /**
     * setupViews runs on every resume, not once in doCreate. Each return to this screen therefore
     * re-reads the intent list, clears all selections, builds a new list adapter and re-attaches
     * every listener.
     */
    @Override
    protected void doResume(YellowPageCalllogAdapter adapter) {
        super.doResume(adapter);
        setupViews();
    }



    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {



        // Back is consumed in both branches. In edit mode it only leaves edit mode: it hides the
        // delete bar, clears the selection, restores the title and the right header button, and
        // redraws. Outside edit mode it finishes this screen and explicitly opens
        // YellowPageMainActivity.
        if (keyEvent.KEYCODE_BACK == i) {
            if (edit_State) {
               activityAdapter.getModel().getDelete_view().setVisibility(View.GONE);
                callLogListViewAdapter.notifyDataSetChanged();
                deleteList.clear();
                for (int index = 0; index < calllogList.size(); index++) {
                    isChecked.put(index, false);
                }
                activityAdapter.getModel().getDelete().setText("删除");
                activityAdapter.getModel().getHeaderView().setMiddleView("拨打记录");
                activityAdapter.getModel().getHeaderView().getRightView().setVisibility(View.VISIBLE);
                edit_State = false;
            } else {
                finish();
                Intent intent = new Intent(this, YellowPageMainActivity.class);
                startActivity(intent);

            }
            return true;

        }
        return super.onKeyDown(i, keyEvent);
    }



    private void setupViews() {

        // Unchecked cast of the serialized extra. If the extra is absent the list stays null, no
        // adapter is set, and isChecked is left empty.
        calllogList = (List<superNumInfo>) getIntent().getSerializableExtra("call_log");
        isChecked = new HashMap<>();
        if (calllogList != null) {
            for (int i =0; i<calllogList.size();i++){
                isChecked.put(i,false);
            }
        }
        deleteList.clear();
        // 设置title
        if (edit_State) {
            activityAdapter.getModel().getHeaderView().setMiddleView("批量操作");
        } else {
            activityAdapter.getModel().getHeaderView().setMiddleView("拨打记录");
        }
        activityAdapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Mirrors the back-key handling in onKeyDown, so changes to leaving edit mode
                // belong in both places.
                if (edit_State) {
                    edit_State = false;
                    activityAdapter.getModel().getDelete_view().setVisibility(View.GONE);
                    callLogListViewAdapter.notifyDataSetChanged();
                    deleteList.clear();
                    for (int index = 0; index < calllogList.size(); index++) {
                        isChecked.put(index, false);
                    }
                    activityAdapter.getModel().getDelete().setText("删除");
                    activityAdapter.getModel().getHeaderView().setMiddleView("拨打记录");
                    activityAdapter.getModel().getHeaderView().getRightView().setVisibility(View.VISIBLE);
                }
                else {
                    finish();
                    Intent intent = new Intent(YellowPageSubCalllogActivity.this, YellowPageMainActivity.class);
                    startActivity(intent);

                }
            }
        });


        if (calllogList != null) {
            callLogListViewAdapter = new CallLogListViewAdapter(this, calllogList);
          activityAdapter.getModel().getSubCategoryList().setAdapter(callLogListViewAdapter);
        }



        activityAdapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dismisses any popup still open before building a new one, so repeated taps never
                // stack dropdowns.
                if (middleViewDropdownView != null) {
                    middleViewDropdownView.dismiss();
                }

                middleViewDropdownView = new MiddleViewDropdownView(
                        YellowPageSubCalllogActivity.this, activityAdapter.getModel().getHeaderView().getRightView(),
                        false, false, false);
                // 添加编辑按钮
                middleViewDropdownView.appendChild(0, "编辑", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Entering edit mode also hides the right header button, so the dropdown
                        // cannot be reopened until edit mode ends.
                        middleViewDropdownView.dismiss();
                        activityAdapter.getModel().getDelete_view().setVisibility(View.VISIBLE);
                        edit_State = true;
                        callLogListViewAdapter.notifyDataSetChanged();
                        activityAdapter.getModel().getHeaderView().setMiddleView("批量操作");
                        activityAdapter.getModel().getHeaderView().getRightView().setVisibility(View.GONE);

                    }
                });
                middleViewDropdownView
                        .setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {

                            }
                        });
                middleViewDropdownView
                        .popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_PUBLIC);
            }
        });

        // Select-all reads the checkbox state after the click has toggled it. When checked, every
        // position is flagged and deleteList becomes a copy of the whole list, so with 3 rows the
        // button label shows a count of 3. When unchecked, everything is cleared and the count
        // goes back to 0.
        activityAdapter.getModel().getCheckBox_all().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (activityAdapter.getModel().getCheckBox_all().isChecked()) {

                    for (int index = 0; index < calllogList.size(); index++) {
                        isChecked.put(index, true);
                    }
                    deleteList.clear();
                    deleteList.addAll(calllogList);
                    callLogListViewAdapter.notifyDataSetChanged();
                } else {
                    for (int index = 0; index < calllogList.size(); index++) {
                        isChecked.put(index, false);
                    }
                    deleteList.clear();
                    callLogListViewAdapter.notifyDataSetChanged();
                }
                activityAdapter.getModel().getDelete().setText("删除(" + deleteList.size() + "条)");
            }
        });


        activityAdapter.getModel().getDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            DialogFactory.createMessageDialog(YellowPageSubCalllogActivity.this, 0, "删除", "确定删除吗?", "确定", "取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {

                                dialog.dismiss();
                                // With nothing selected, only a prompt toast is shown and no job
                                // runs.
                                if (deleteList.size() > 0) {
                                    // Only the numbers of the selected records are passed to the
                                    // job, built with code 5. Two selected rows that share a
                                    // number therefore add that number twice.
                                    List list = new ArrayList();
                                    for(superNumInfo calllog:deleteList) {
                                        list.add(calllog.getNumber());
                                    }
                                    // onComplete is not assumed to run on the main thread, so the
                                    // list and view updates are posted with runOnUiThread.
                                    new Runner<>(new GetSuperNumCallLogListAllJob(YellowPageSubCalllogActivity.this,5,list) {
                                        @Override
                                        public void onComplete(Runner.Info info, Object job) {
                                            super.onComplete(info, job);
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    toastTool.showMessage("删除成功");
                                                    // Removes the deleted records from the shared list
                                                    // the adapter displays, then clears the selection
                                                    // and resets the flags for the shorter list. The
                                                    // screen stays in edit mode afterwards.
                                                    for (superNumInfo callLog : deleteList) {
                                                        if (calllogList.contains(callLog)) {
                                                            calllogList.remove(callLog);
                                                        }
                                                    }
                                                    deleteList.clear();

                                                    for (int index =0;index<calllogList.size();index++){
                                                        isChecked.put(index,false);
                                                    }
                                                    callLogListViewAdapter.notifyDataSetChanged();
                                                    activityAdapter.getModel().getDelete().setText("删除");

                                                }
                                            });
                                        }
                                    }).execute();



                                } else {
                                    toastTool.showMessage("请选择删除的条目");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
            ).show();
            }
        });
    }




    /**
     * Dismisses any open dropdown and creates a fresh one anchored to the right header button, but
     * adds no entries and does not show it.
     */
    private void setupPopupView() {
        if (middleViewDropdownView != null) {
            middleViewDropdownView.dismiss();
        }

        middleViewDropdownView = new MiddleViewDropdownView(
                this, activityAdapter.getModel().getHeaderView().getRightView(),
                false, false, false);

    }

    /**
     * Called just before dialing from a row. It records the number, caller name, photo and current
     * time by running a background job built with code 4.
     */
    private void saveCallInfos(String number, Long now, String content, String photo) {
        // Strips hyphens, so "010-1234-5678" is stored as "01012345678".
        number = number.replace("-", "");
        superNumInfo info = new superNumInfo();
        info.setNumber(number);
        info.setPhoto(photo);
        info.setTime(now);
        info.setContent(content);
        new Runner<>(new GetSuperNumCallLogListAllJob(this,4,info) {
            @Override
            public void onComplete(Runner.Info info, Object job) {
                super.onComplete(info,job);
            }
        }).execute();
    }

    /**
     * Holds its own reference to the list it is given, which is the same object as calllogList.
     * Removals made by the activity are therefore seen here after notifyDataSetChanged. The
     * one-argument constructor leaves the list null, and getCount would then fail.
     */
    protected class CallLogListViewAdapter extends BaseAdapter{
        protected Context context;

        protected List<superNumInfo> callLogList;
        public CallLogListViewAdapter(Context context){
            this.context=context;
        }
        public CallLogListViewAdapter(Context context, List<superNumInfo> callLogList) {
            this.context = context;
            this.callLogList = callLogList;
        }
        @Override
        public int getCount() {
            return callLogList.size();
        }

        @Override
        public Object getItem(int i) {
            return callLogList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // Standard view-holder reuse: subviews are looked up once per inflated row and kept in
            // the tag.
            final ListItem holder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.super_num_calllog, null);
                holder = new ListItem();
                holder.callName = (TextView) view.findViewById(R.id.tv_call_name);
                holder.callPhone = (TextView) view.findViewById(R.id.tv_call_number);
                holder.callTime = (TextView) view.findViewById(R.id.tv_call_time);
                holder.callIcon = (AvatarView) view.findViewById(R.id.call_log_icon);
                holder.calls=(RelativeLayout)view.findViewById(R.id.rl_call_log_dh);
                holder.callInfo=(RelativeLayout)view.findViewById(R.id.rl_call_log_xq);
                holder.checkBox = (CheckBox) view.findViewById(R.id.list_check);
                view.setTag(holder);
            } else {
                holder = (ListItem) view.getTag();
            }

            // Checkbox state and visibility are reapplied on every bind, because a recycled row
            // may still show another position's state.
            holder.checkBox.setChecked(isChecked.get(position));
            if (edit_State) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.callInfo.setClickable(false);
                holder.callInfo.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
                holder.callInfo.setClickable(true);
                holder.callInfo.setVisibility(View.VISIBLE);
            }

            final superNumInfo numInfo = callLogList.get(position);

            // The listener is replaced on every bind, so it always captures the current position
            // and record of a recycled row. It only changes the selection while edit_State is
            // true.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edit_State) {
                        if (holder.checkBox.isChecked()) {
                            deleteList.add(numInfo);
                            isChecked.put(position, true);
                        } else {
                            deleteList.remove(numInfo);
                            isChecked.put(position, false);
                        }
                        activityAdapter.getModel().getDelete().setText("删除(" + deleteList.size() + "条)");
                    }
                }
            });
            if (numInfo != null) {
                holder.callName.setText(numInfo.getContent());
                holder.callPhone.setText(numInfo.getNumber());
                long time = numInfo.getTime();
                DateUtils dateUtils = new DateUtils();
                String date = dateUtils.format(time);
                holder.callTime.setText(date);
                final String urls = numInfo.getPhoto();
                // Remembering which URL this row now wants lets the background load below detect
                // that the row was recycled for another record. For example, if the row is rebound
                // from URL A to URL B before A's bitmap arrives, A's result is dropped.
                holder.photoUrl = urls;
                if (urls != null) {
                    // The shared field is replaced on every bind, and the background job reads the
                    // field rather than a local.
                    imageCacheLoader = new ImageCacheLoader(getApplicationContext());
                    new Runner<>(new BackgroundJob() {
                        Bitmap photo;
                        @Override
                        public void prepare(Runner.Info bundle) {

                        }
                        @Override
                        public Object run(Runner.Info bundle) {
                            photo = imageCacheLoader.getBitmap(urls);
                            return null;
                        }
                        @Override
                        public void onComplete(Runner.Info bundle, Object result) {

                            if (photo != null && urls.equals(holder.photoUrl)) {
                                holder.callIcon.setAvatar(photo);
                            }
                        }
                    }).execute();
                    // A second load path also displays the same URL through the image cache
                    // manager, straight into the avatar's ImageView.
                    ImageView imageView = holder.callIcon.getAvatar();
                    imageCacheManager.getCacheImageLoader().DisplayImage(urls, imageView, false);
                } else {
                    holder.callIcon.setBackgroundResource(R.drawable.icon_default_namecard_avartar);
                }
            }
            holder.calls.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps that ClickUtils reports as too fast, which stops a double tap
                    // from dialing twice.
                    if(ClickUtils.isFastClick(v)) {
                        return;
                    }
                    if (edit_State) {
                        // In edit mode a tap on the row toggles the checkbox, and performClick
                        // then runs the checkbox listener, so the selection stays in sync.
                        holder.checkBox.performClick();
                    } else {
                        long currentTime = System.currentTimeMillis();
                        saveCallInfos(numInfo.getNumber(), currentTime, numInfo.getContent(),numInfo.getPhoto());
                        // The call is saved to the record list before the call intent is created,
                        // using the number from the bound record.
                        IntentFactory.createCallIntent(context, numInfo.getNumber());
                    }
                }
            });
            holder.callInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                   searchCallLogInfo(numInfo.getNumber());
                }
            });
            return view;
        }

        /**
         * Row view holder. photoUrl is the only non-view field and exists for the recycled-row
         * check in getView.
         */
        public class ListItem {
            TextView callName;
            TextView callPhone;
            TextView callTime;

            AvatarView callIcon;
            RelativeLayout calls;
            RelativeLayout callInfo;
            CheckBox checkBox;
            String photoUrl;

        }
    }
    /**
     * Looks up the device call log for this one number. If at least one entry is found it opens
     * CallLogDetailActivity; otherwise it shows a failure toast.
     */
    private void searchCallLogInfo(String number) {
        List<String> searchName = new ArrayList<String>();
        searchName.add(number);
        List<Calllog> calllogs = calllogManager.findCallLog(searchName,false);

        Intent intent = new Intent(this,CallLogDetailActivity.class);
        if(callLogCache!=null&&calllogs.size()>0) {
            RecognitionTelephone recognitionTelephone = callLogCache.get(number);
            Bundle bundle = new Bundle();
            // The cached recognition data for the number goes in as a Parcelable extra.
            bundle.putParcelable("velroto_recognitionTelephone", recognitionTelephone);
            intent.putExtras(bundle);
            // The call-log list goes through IntentDataHolder rather than directly as an intent
            // extra, next to the contact and the number.
            IntentDataHolder.putExtra(intent,"CALLLOGS",(Serializable)calllogs);
            Contact contact = getContactByNumber(number);
            intent.putExtra("CONTACT",contact);
            intent.putExtra("NUMBER",number);
            startActivity(intent);
        }
        else
        {
            toastTool.showMessage("信息获取失败");
        }
    }

    /**
     * Looks for an exact match on the stored phone number string, so a differently formatted
     * number such as one with hyphens or spaces won't match. Only the first row is used. The phone
     * goes into the contact's note and the display name into its account name. Returns null when
     * nothing matches, and closes the cursor on both paths.
     */
    public static Contact getContactByNumber(String number){// 通过号码查找联系人
        Contact contact = new Contact();
        ContentResolver resolver = CoreManagerFactory.getInstance().getContentResolver();
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,null,ContactsContract.CommonDataKinds.Phone.NUMBER+" = ?",new String[]{number},null);
        if (cursor.moveToFirst()) {
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
            String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            contact.setNote(phone);
            contact.setAccountName(name);
            cursor.close();
            return contact;
        }else{
            cursor.close();
            return null;
        }
    }

}
