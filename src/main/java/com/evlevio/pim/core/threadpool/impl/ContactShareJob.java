/*
 * Loads or syncs contact shares as a background job, with the branch chosen by an integer type.
 * Types 1 and 3 read received or created shares from local storage. Types 2 and 4 send the ids
 * already held to the server, convert any new entries to SharedBean, store them and record the
 * sync time. Results go into the public resultDate field, and for type 2 also into the adapter's
 * received list, while the server's status updates for received shares are written locally and to
 * the adapter. run returns null and both hooks are empty, so callers read resultDate.
 */
package com.evlevio.pim.core.threadpool.impl;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.ContactShareManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.SharedBean;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.AddressListSharedViewAdapter;

import dalvavex.proto.message.GetContactShareProto;
import dalvavex.proto.message.GetMyContactShareProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactShareJob implements BackgroundJob {
    /**
     * Holds the last received-share sync timestamp, which types 2 and 4 both write.
     */
    PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private final Log logger;
    /**
     * Selects the branch in run: 1 and 2 handle received shares (local, server), 3 and 4 handle
     * created shares (local, server); any other value does nothing.
     */
    private int type;
    /**
     * Null until a branch assigns it; types 2 and 4 assign it only when the server returns new
     * entries, so it may keep an earlier value.
     */
    public ArrayList<SharedBean> resultDate;
    private Activity activity;
    private ToastTool toastTool;
    /**
     * May be null; when present, types 2 and 4 take the known ids from it instead of from local
     * storage.
     */
    private AddressListSharedViewAdapter adapter;
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    private ContactShareManager contactShareManager = CoreManagerFactory.getInstance().getContactShareManager();

    /**
     * Sorts by getCrdt descending, e.g. an entry with crdt 200 is placed before one with 100.
     */
    private Comparator comparator = new Comparator<SharedBean>() {
        @Override
        public int compare(SharedBean o1, SharedBean o2) {
            if (o1.getCrdt() < o2.getCrdt()) {
                return 1;
            }
            return -1;
        }
    };

    /**
     * activity must be non-null: its class names the logger, and it supplies the toast tool and
     * the UI thread used in error handling.
     */
    public ContactShareJob(Activity activity, AddressListSharedViewAdapter adapter, int type) {
        this.adapter = adapter;
        this.activity = activity;
        this.type = type;
        toastTool = ToastTool.getToast(activity);
        logger = Log.build(activity.getClass());
    }

    /**
     * Every path returns null. An exception from any branch is caught below, where it is printed
     * and a running refresh spinner is stopped.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public Object run(Runner.Info info) {
        try {
            switch (type) {
                case 1:
                    // 读取本地接收的分享
                    resultDate = contactShareManager.getAllShareDate(1);
                    // The result of getAllShareDate is used without a null check, so it must
                    // return a list.
                    if (resultDate.size() != 0) {
                        // Sorts the loaded list in place.
                        Collections.sort(resultDate, comparator);
                    }
                    break;
                case 2:
                    // 从服务器获取接收的分享
                    ArrayList<SharedBean> dates = null;
                    // Known received ids come from the adapter when one is set, otherwise from
                    // local shares of kind 1.
                    if (null != adapter) {
                        dates = adapter.getReceiveDate();
                    } else {
                        dates = contactShareManager.getAllShareDate(1);
                    }
                    // Collects the ids to send, e.g. held entries with ids 5 and 9 send [5, 9],
                    // and an empty list sends [].
                    ArrayList<Long> longs = new ArrayList<Long>();
                    for (SharedBean sharedBean : dates) {
                        longs.add(sharedBean.getId());
                    }

                    SyncResponse<GetContactShareProto.contactShareUserResponse> response = syncAndroidDeviceManager.getReceiveContactSharedList
                            (longs);
                    // New shares are taken only when the body is non-null, the code is 0 and the
                    // user list is non-empty; otherwise resultDate keeps its previous value.
                    if (null != response && null != response.getBody() && response.getCode() == 0 && response.getBody().getContactShareUserList().size() > 0) {

                        resultDate = ContactShareUserTransformerSharedBean(response.getBody().getContactShareUserList());
                        Collections.sort(resultDate, comparator);
                        if (null != resultDate) {
                            if (null != adapter) {
                                // Appends the new entries to the list returned by the adapter's
                                // getReceiveDate.
                                adapter.getReceiveDate().addAll(resultDate);
                            }
                        }
                        // Stores the new entries, then records the current time as the last
                        // received-share sync.
                        contactShareManager.addShareBean(resultDate);
                        preferenceKeyManager.getContactSettings().lastReceiveContactSharedTime().set(System.currentTimeMillis());
                    }
                    // Logged on every type 2 pass, whether or not anything new arrived; a null
                    // result is replaced by a fixed string.
                    logger.error("#######" + type, resultDate == null ? "空" : resultDate.toArray());
                    // Status updates use the same response checks but are applied whether or not
                    // any new shares came back.
                    if (null != response && null != response.getBody() && response.getCode() == 0 && response.getBody().getContactShareUserStatusList().size() > 0) {
                        for (GetContactShareProto.ContactShareUserStatus status : response.getBody().getContactShareUserStatusList()) {
                            // Maps status names to stored codes: ENABLED to 0, DISABLED to 1,
                            // EXPIRED to 2; any other name changes nothing. The adapter is updated
                            // only for 1 and 2.
                            switch (status.getStatus().toString()) {
                                case "ENABLED":
                                    contactShareManager.alterStatus2ById(status.getId(), "0");
                                    break;
                                case "DISABLED":
                                    contactShareManager.alterStatus2ById(status.getId(), "1");
                                    if (null != adapter) {
                                        adapter.alterReceiveDate(status.getId(), "1");
                                    }
                                    break;
                                case "EXPIRED":
                                    contactShareManager.alterStatus2ById(status.getId(), "2");
                                    if (null != adapter) {
                                        adapter.alterReceiveDate(status.getId(), "2");
                                    }
                                    break;
                            }
                        }
                    }
                    break;
                case 3:
                    // 读取本地创建的分享
                    resultDate = contactShareManager.getAllShareDate(2);
                    if (resultDate.size() > 0) {
                        Collections.sort(resultDate, comparator);
                    }
                    break;
                case 4:
                    // 从服务器获取创建的分享
                    ArrayList<SharedBean> dates2 = null;
                    // Same id collection as type 2, but from the adapter's created list or from
                    // local shares of kind 2.
                    if (null != adapter) {
                        dates2 = adapter.getCreateDate();
                    } else {
                        dates2 = contactShareManager.getAllShareDate(2);
                    }
                    ArrayList<Long> longs2 = new ArrayList<Long>();
                    for (SharedBean sharedBean : dates2) {
                        longs2.add(sharedBean.getId());
                    }

                    SyncResponse<GetMyContactShareProto.ContactMyShareResponse> response2 = syncAndroidDeviceManager.getMyContactShareListResponse(longs2);
                    // The timestamp is set before the conversion, so it is recorded even if a
                    // later step throws. Type 4 writes the same received-share key as type 2.
                    if (null != response2 && null != response2.getBody() && response2.getCode() == 0 && response2.getBody().getContactShareInfoList().size() > 0) {
                        preferenceKeyManager.getContactSettings().lastReceiveContactSharedTime().set(System.currentTimeMillis());
                        resultDate = ContactShareInfoTransformerSharedBean(response2.getBody().getContactShareInfoList());
                        // Sorts the converted list in place.
                        Collections.sort(resultDate, comparator);
                        // Unlike type 2, new created shares are stored locally but not added to
                        // the adapter.
                        contactShareManager.addShareBean(resultDate);
                    }
                    logger.error("#######" + type, resultDate == null ? "空" : resultDate.toArray());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
            // adapter is checked for null here, as in the branches above.
            if (null != adapter && adapter.getModel().getSwipeRefreshLayout().isRefreshing()) {
                // isRefreshing is checked on the worker thread; only the reset to false is posted
                // to the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.getModel().getSwipeRefreshLayout().setRefreshing(false);
                    }
                });
            }
        }
        return null;
    }

    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public void onComplete(Runner.Info info, Object result) {

    }

    /**
     * Maps each received share, in input order, with -1 first and false third. It passes an empty
     * string and 0 where the created-share form passes the title and timeout, and sets the last
     * argument to ENABLED.
     */
    public ArrayList<SharedBean> ContactShareUserTransformerSharedBean(List<GetContactShareProto.ContactShareUser> list) {
        ArrayList<SharedBean> sharedBeen = new ArrayList<SharedBean>();
        for (GetContactShareProto.ContactShareUser contactShareUser : list) {
            sharedBeen.add(new SharedBean(-1, contactShareUser.getId(), false,
                    contactShareUser.getCrdt(), contactShareUser.getExtractcode(), contactShareUser.getShareurl(),
                    "", 0, contactShareUser.getFrommobilenum(), (contactShareUser.getStatus()), contactShareUser.getUserid(),
                    false, "ENABLED"));
        }
        return sharedBeen;
    }

    /**
     * Maps each created share, in input order, with true in the slot where received shares use
     * false. It passes an empty string, "0" and 0 in the slots that received shares fill with the
     * sender number, status and user id.
     */
    public ArrayList<SharedBean> ContactShareInfoTransformerSharedBean(List<GetMyContactShareProto.ContactShareInfo> list) {
        ArrayList<SharedBean> sharedBeen = new ArrayList<SharedBean>();
        for (GetMyContactShareProto.ContactShareInfo contactShareUser : list) {
            sharedBeen.add(new SharedBean(-1, contactShareUser.getId(), true,
                    contactShareUser.getCrdt(), contactShareUser.getExtractcode(), contactShareUser.getShareurl(),
                    contactShareUser.getSharetitle(), contactShareUser.getTimeout(), "", "0", 0l,
                    false, "ENABLED"));
        }
        return sharedBeen;
    }

}
