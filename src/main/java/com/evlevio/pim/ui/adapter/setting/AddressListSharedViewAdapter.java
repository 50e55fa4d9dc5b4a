/*
 * Drives the address-book sharing management screen. doSetup inflates the layout and collects its
 * widgets into the nested view model. initAllView configures the header and pull-to-refresh and
 * creates one SharedListAdapter, which initListDate later fills with either the created or the
 * received share rows, showing an empty-state panel instead when there are none. Server protobuf
 * records become SharedBean rows through the two transformer methods, and the adapter keeps both
 * lists in lazily created fields. insertPhoneBook imports protobuf contacts on a Runner background
 * job while a non-cancelable progress dialog, built and dismissed through the handler, shows
 * progress.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.AddressListSharedActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.transformer.ProtoToContactTransformer;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.SharedBean;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.AutoSwipeRefreshLayout;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.dialog.ProgressBarDialog;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.GetContactShareProto;
import dalvavex.proto.message.GetMyContactShareProto;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AddressListSharedViewAdapter extends ViewAdapter<AddressListSharedViewAdapter.AddressListSharedViewModel> {

    /**
     * Rows for the received tab; null until getReceiveDate or setReceiveDate assigns it.
     */
    private ArrayList<SharedBean> receiveDate;
    /**
     * Rows for the created tab; null until getCreateDate or setCreateDate assigns it.
     */
    private ArrayList<SharedBean> createDate;
    /**
     * One list adapter serves both tabs. It is created in initAllView, so initListDate throws a
     * NullPointerException if called before it.
     */
    private SharedListAdapter sharedListAdapter;
    private ProtoToContactTransformer contactTransformer = new ProtoToContactTransformer();
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    private final ToastTool toastTool;
    /**
     * Holds the most recent contact converted by insertPhoneBook's loop; it is written from the
     * background job.
     */
    private Contact contact;
    /**
     * Progress wrapper replaced by each createProgress call; the background job reports progress
     * to it.
     */
    private ProgressBarDialog progress;
    /**
     * Dialog built from progress inside a runnable posted to the handler, so it stays null until
     * that runnable has run.
     */
    private AlertDialog progressDialog;

    public AddressListSharedViewAdapter(final AddressListSharedActivity activity, Theme theme) {
        super(activity, theme);
        toastTool = ToastTool.getToast(activity);
    }

    /**
     * Sorts by getCrdt, newest first: a bean with crdt 100 compared with one with crdt 200 returns
     * 1, so the 200 bean comes first. Equal times fall through to -1.
     */
    private Comparator c = new Comparator<SharedBean>() {
        public int compare(SharedBean o1, SharedBean o2) {
            //按照创建时间倒序排列
            if (o1.getCrdt() < o2.getCrdt()) {
                return 1;
            }
            return -1;

        }
    };

    /**
     * Returns the creation-time comparator; nothing in this class sorts with it.
     */
    public Comparator getComparator() {
        return c;
    }


    @Override
    protected AddressListSharedViewModel doSetup() {
        // Refreshes the inherited activity field. setContentView must run before the findViewById
        // calls below, or they return null.
        activity = getActivity();
        activity.setContentView(R.layout.activity_address_list_shared);

        AddressListSharedViewModel model = new AddressListSharedViewModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setNoCreateShared((RelativeLayout) activity.findViewById(R.id.no_create_shared));
        model.setCreateReceiveShared((ListView) activity.findViewById(R.id.shared_listview));
        model.setBtnCreate((Button) activity.findViewById(R.id.btn_create));
        model.setBtnReceive((Button) activity.findViewById(R.id.btn_receive));
        model.setSwipeRefreshLayout((AutoSwipeRefreshLayout) activity.findViewById(R.id.swipe_container));
        model.setNoCreateText((TextView) activity.findViewById(R.id.no_create_shared_text));
        model.setAddContactShared((RelativeLayout) activity.findViewById(R.id.add_contact_shared_layout));
        model.setInsertContactShared((RelativeLayout) activity.findViewById(R.id.insert_contact_shared_layout));
        return model;
    }

    public void initAllView() {
        // Hides the two extra right-hand header views so that only the "more" icon is shown on the
        // right.
        getModel().getHeaderView().getRightThreeView().setVisibility(View.GONE);
        getModel().getHeaderView().getRightNextView().setVisibility(View.GONE);
        getModel().getHeaderView().setRightView(R.drawable.ic_heard_right_more);
        getModel().getHeaderView().getRightView().setVisibility(View.VISIBLE);
        getModel().getHeaderView().getMiddleTextView().setText("通讯录分享管理");


        // The same color passed four times keeps the refresh spinner a single color.
        getModel().getSwipeRefreshLayout().setColorSchemeResources(R.color.orange_main_pressed_color, R.color.orange_main_pressed_color, R.color.orange_main_pressed_color, R.color.orange_main_pressed_color);
        // A pull of 100 pixels is needed to start a refresh.
        getModel().getSwipeRefreshLayout().setDistanceToTriggerSync(100);
        getModel().getSwipeRefreshLayout().setProgressBackgroundColor(R.color.pim_bg);
        getModel().getSwipeRefreshLayout().setSize(android.support.v4.widget.SwipeRefreshLayout.DEFAULT);

        // Starts with null data; initListDate supplies rows later through setData.
        sharedListAdapter = new SharedListAdapter(null, getActivity(), this);
        getModel().getCreateReceiveShared().setAdapter(sharedListAdapter);
    }


    //判断ListView初始数据和控件隐藏显示
    public void initListDate(ArrayList<SharedBean> list, boolean create) {
        // Sets the mode on the adapter before any data, so rows render as created (true) or
        // received (false). A non-empty list is copied into a new ArrayList, so later changes to
        // the caller's list do not reach the adapter. A null or empty list shows the empty panel
        // with the matching no_create_shared or no_receive_shared text and hides the ListView,
        // leaving the adapter's previous data in place.
        sharedListAdapter.setCreate(create);
        ArrayList<SharedBean> listDate = new ArrayList<SharedBean>();
        //判断是创建还是接受
        if (create) {
            //创建 item
            if (list != null && list.size() > 0) {
                getModel().getNoCreateShared().setVisibility(View.GONE);
                getModel().getCreateReceiveShared().setVisibility(View.VISIBLE);
                listDate.clear();
                listDate.addAll(list);
                sharedListAdapter.setData(listDate);
                // Setting the adapter again makes the ListView rebuild its rows from the new data.
                getModel().getCreateReceiveShared().setAdapter(sharedListAdapter);
                sharedListAdapter.notifyDataSetChanged();
            } else {
                // The empty-state text depends on the tab: with create true it shows
                // no_create_shared.
                getModel().getNoCreateText().setText(getActivity().getResources().getString(R.string.no_create_shared));
                getModel().getNoCreateShared().setVisibility(View.VISIBLE);
                getModel().getCreateReceiveShared().setVisibility(View.GONE);
            }
        } else {
            //接受 item
            if (list != null && list.size() > 0) {
                getModel().getNoCreateShared().setVisibility(View.GONE);
                getModel().getCreateReceiveShared().setVisibility(View.VISIBLE);
                listDate.clear();
                listDate.addAll(list);
                sharedListAdapter.setData(listDate);
                getModel().getCreateReceiveShared().setAdapter(sharedListAdapter);
                sharedListAdapter.notifyDataSetChanged();
            } else {
                // The received tab shows no_receive_shared instead.
                getModel().getNoCreateText().setText(getActivity().getResources().getString(R.string.no_receive_shared));
                getModel().getNoCreateShared().setVisibility(View.VISIBLE);
                getModel().getCreateReceiveShared().setVisibility(View.GONE);
            }
        }
    }

    /**
     * 点击切换到我创建的页面
     */
    public void clickCread() {
        // Marks the create button as pressed (white text) and the receive button as normal
        // (orange), then shows the add-share bar instead of the insert bar. This only changes
        // styling; loading the list is left to initListDate.
        getModel().getBtnCreate().setBackgroundResource(R.drawable.receive_shared_list_right_pressed);
        getModel().getBtnCreate().setTextColor(Color.parseColor("#ffffff"));
        getModel().getBtnReceive().setBackgroundResource(R.drawable.create_shared_list_left_nomal);
        getModel().getBtnReceive().setTextColor(Color.parseColor("#fe8828"));
        getModel().getInsertContactShared().setVisibility(View.GONE);
        getModel().getAddContactShared().setVisibility(View.VISIBLE);
    }

    /**
     * 点击切换到我接收的页面
     */
    public void clickReceive() {
        // Mirror of clickCread: the receive button is pressed and the insert-to-phone bar replaces
        // the add-share bar.
        getModel().getBtnCreate().setBackgroundResource(R.drawable.receive_shared_list_right_nomal);
        getModel().getBtnCreate().setTextColor(Color.parseColor("#fe8828"));
        getModel().getBtnReceive().setBackgroundResource(R.drawable.create_shared_list_left_pressed);
        getModel().getBtnReceive().setTextColor(Color.parseColor("#ffffff"));
        getModel().getInsertContactShared().setVisibility(View.VISIBLE);
        getModel().getAddContactShared().setVisibility(View.GONE);
    }

    public SharedListAdapter getSharedListAdapter() {
        return sharedListAdapter;
    }

    //将接收的数据封装成SharedBean类型
    public ArrayList<SharedBean> ContactShareUserTransformerSharedBean(List<GetContactShareProto.ContactShareUser> cl) {
        // Each received share becomes a bean with false in the third slot, where the created
        // variant passes true. The sender number, status and user id come from the proto; the
        // title is empty and the timeout is 0. A null list throws in the for-each.
        ArrayList<SharedBean> list = new ArrayList<SharedBean>();
        for (GetContactShareProto.ContactShareUser c : cl) {
            SharedBean s = new SharedBean(-1, c.getId(), false, c.getCrdt(), c.getExtractcode(), c.getShareurl(), "", 0L, c.getFrommobilenum(), c.getStatus(), c.getUserid(), false, "ENABLED");
            list.add(s);
        }
        return list;
    }

    //将创建的数据封装成SharedBean类型
    public ArrayList<SharedBean> ContactShareInfoTransformerSharedBean(List<GetMyContactShareProto.ContactShareInfo> cl) {
        // Each created share keeps its title and timeout from the proto. The sender number is "",
        // the status is "0" and the user id is 0L, which the received variant fills in instead.
        ArrayList<SharedBean> list = new ArrayList<SharedBean>();
        for (GetMyContactShareProto.ContactShareInfo c : cl) {
            SharedBean s = new SharedBean(-1, c.getId(), true, c.getCrdt(), c.getExtractcode(), c.getShareurl(), c.getSharetitle(), c.getTimeout(), "", "0", 0L, false, "ENABLED");
            list.add(s);
        }
        return list;
    }

    /**
     * Clears the open flag on every bean in place; an empty list is a no-op.
     */
    public void closeList(ArrayList<SharedBean> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIsOpen(false);
        }
    }


    /**
     * Converts each protobuf contact and saves it through addressBookManager.saveOrUpdate inside a
     * Runner job, updating the progress bar as it goes, then shows a toast with the count or a
     * failure message.
     */
    public void insertPhoneBook(final List<ContactProto.Contact> contactList) {
        // The dialog itself is built later on the handler thread; run() posts its dismissal to
        // the same handler, so it runs after the dialog is built.
        createProgress(getActivity(), null);
        new Runner(new BackgroundJob() {
            // success and count live on the job instance, so onComplete reads the values that run
            // left behind.
            boolean success = false;
            int count;

            @Override
            public void prepare(final Runner.Info info) {
                // The first progress bar's maximum is the number of contacts to import.
                progress.setFirstMax(contactList.size());
            }

            @Override
            public Object run(final Runner.Info info) {
                // count doubles as the loop's progress value and the number reported in the
                // success toast.
                count = 0;
                try {
                    if (contactList != null && contactList.size() > 0) {
                        for (int i = 0; i < contactList.size(); i++) {
                            contact = contactTransformer.transform(contactList.get(i));
                            addressBookManager.saveOrUpdate(contact);
                            // Progress is set before the increment. With 3 contacts the bar gets
                            // 0, 1 and 2, and count ends at 3.
                            progress.setFirstProgress(count);
                            count++;
                        }
                    }
                    // An empty or null list still counts as success and reports 0 contacts.
                    success = true;
                } catch (Exception e) {
                    // Any exception from transform or saveOrUpdate stops the loop. count keeps the
                    // number already saved, but the toast only reports failure.
                    success = false;
                }
                // The dialog is dismissed whether the import succeeded or not, through the handler
                // that built it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                });
                return null;
            }

            @Override
            public void onComplete(final Runner.Info info, final Object result) {
                if (success) {
                    toastTool.showMessage("已成功导入" + count + "位联系人到手机");

                } else {
                    // The failure message asks the user to check the contacts permission.
                    toastTool.showMessage("导入失败，请检查联系人权限！");
                }
            }
        }).execute();
    }


    /**
     * Builds a new ProgressBarDialog with the import description and zero progress, then posts its
     * display to the handler. tip is not read.
     */
    public void createProgress(Activity a, String tip) {
        progress = new ProgressBarDialog(a);
        progress.setDescription("正在导入联系人...");
        progress.setFirstProgress(0);
        showProgressDialog();
    }

    private void showProgressDialog() {
        // Runs on the handler's thread. It hides the negative button and its divider line and
        // makes the dialog non-cancelable both by outside touch and by back, so the import dialog
        // closes only through the posted dismiss in insertPhoneBook.
        handler.post(new Runnable() {
            @Override
            public void run() {
                progress.setStyleType(SyncMetadata.StyleType.PROGRESS);
                progress.getContainer().getDescription().setVisibility(View.VISIBLE);
                progress.getContainer().getButtonNegative().setVisibility(View.GONE);
                progress.getContainer().getIvButtonLayoutLine().setVisibility(View.GONE);
                progress.getContainer().getFirstProgressBar().setProgress(0);
                progressDialog = progress.getBuilder().create();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        });
    }

    /**
     * Creates the list on first use, so callers never get null. The same list object is returned
     * each time, so edits by callers change the stored rows.
     */
    public ArrayList<SharedBean> getCreateDate() {
        if (createDate == null) {
            createDate = new ArrayList<SharedBean>();
        }
        return createDate;
    }

    /**
     * Same lazy creation as getCreateDate, for the received rows.
     */
    public ArrayList<SharedBean> getReceiveDate() {
        if (receiveDate == null) {
            receiveDate = new ArrayList<SharedBean>();
        }
        return receiveDate;
    }

    /**
     * Sets status2 on every received bean whose id matches, including duplicates. It reads the
     * field directly rather than through the getter, so getReceiveDate or setReceiveDate must have
     * run first.
     */
    public void alterReceiveDate(long id, String status) {
        for (int i = 0; i < receiveDate.size(); i++) {
            if (receiveDate.get(i).getId() == id) {
                receiveDate.get(i).setStatus2(status);
            }
        }
    }

    /**
     * Stores the given list reference as it is; null is allowed and the getter will replace it
     * later.
     */
    public void setReceiveDate(ArrayList<SharedBean> receiveDate) {
        this.receiveDate = receiveDate;
    }

    public void setCreateDate(ArrayList<SharedBean> createDate) {
        this.createDate = createDate;
    }

    /**
     * Holds the widget references that doSetup finds; the getters and setters only store and
     * return them.
     */
    public class AddressListSharedViewModel extends ViewModel {

        private HeaderView headerView;
        private RelativeLayout noCreateShared;
        private ListView createReceiveShared;
        private Button btnCreate;
        private Button btnReceive;
        private AutoSwipeRefreshLayout swipeRefreshLayout;
        private TextView textView;
        private RelativeLayout addContactShared;
        private RelativeLayout insertContactShared;


        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setNoCreateShared(RelativeLayout noCreateShared) {
            this.noCreateShared = noCreateShared;
        }

        public RelativeLayout getNoCreateShared() {
            return noCreateShared;
        }

        public void setCreateReceiveShared(ListView createReceiveShared) {
            this.createReceiveShared = createReceiveShared;
        }

        public ListView getCreateReceiveShared() {
            return createReceiveShared;
        }

        public void setBtnCreate(Button btnCreate) {
            this.btnCreate = btnCreate;
        }

        public Button getBtnCreate() {
            return btnCreate;
        }

        public void setBtnReceive(Button btnReceive) {
            this.btnReceive = btnReceive;
        }

        public Button getBtnReceive() {
            return btnReceive;
        }

        public void setSwipeRefreshLayout(AutoSwipeRefreshLayout swipeRefreshLayout) {
            this.swipeRefreshLayout = swipeRefreshLayout;
        }

        public AutoSwipeRefreshLayout getSwipeRefreshLayout() {
            return swipeRefreshLayout;
        }

        /**
         * The empty-state label is kept in the field named textView.
         */
        public void setNoCreateText(TextView textView) {
            this.textView = textView;
        }

        public TextView getNoCreateText() {
            return textView;
        }

        public void setAddContactShared(RelativeLayout addContactShared) {
            this.addContactShared = addContactShared;
        }

        public RelativeLayout getAddContactShared() {
            return addContactShared;
        }

        public void setInsertContactShared(RelativeLayout insertContactShared) {
            this.insertContactShared = insertContactShared;
        }

        public RelativeLayout getInsertContactShared() {
            return insertContactShared;
        }
    }
}
