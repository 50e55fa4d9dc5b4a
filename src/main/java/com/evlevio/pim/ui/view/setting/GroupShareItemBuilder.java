/*
 * Builds one row view for a contact group, either a plain settings row (name and member count,
 * other icons hidden) or a share row whose share icon starts sending a shared link to the group's
 * members. In the share row, tapping the icon opens a confirm dialog. Confirming runs an AsyncTask
 * on this builder's thread pool that collects one valid mobile number per cached contact and sends
 * them with the link through the sync manager. It then opens ContactSharedSendActivity with the
 * success and failure lists. transform turns server results back into local results keyed by raw
 * contact id. attach places the row, and optionally a separator, into a parent.
 */
package com.evlevio.pim.ui.view.setting;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.ShareActivityManager;
import com.evlevio.pim.activity.ContactSharedSendActivity;
import com.evlevio.pim.activity.setting.GroupShareActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.model.ContactShareUserResult;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.utils.ContactUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.PhoneUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.GroupChooseViewAdapter;
import com.evlevio.pim.ui.adapter.setting.GroupShareViewAdapter;
import com.evlevio.pim.ui.view.ListViewSupport;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.dialog.SharedProgressBarDialog;

import dalvavex.proto.message.ContactShareUserProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * createSeparator, used by attach, is not declared here, so it comes from ListViewSupport.
 */
public class GroupShareItemBuilder extends ListViewSupport {

    private static final String TAG = "GroupItemBuilder";
    private ToastTool toastTool;
    private View view;
    private View.OnClickListener itemOnClickListener;
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager(); // 通讯录管理
    private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager(); // 群组管理
    private SearchContactManager searchContactManager = CoreManagerFactory.getInstance().getSearchContactManager();
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager(); /*组件-同步管理*/
    private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager(); // 账户管理
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager(); // 属性设置
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    private SharedProgressBarDialog dialog;
    private ShareActivityManager shareActivityManager = ShareActivityManager.getPimActivitysManagerInstance();
    /**
     * Share tasks are handed to this pool through executeOnExecutor. A cached pool starts threads
     * as needed, so a second share does not wait behind a running one. Each builder instance owns
     * its own pool.
     */
    ExecutorService FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Settings-list row: it only shows the translated group name and the member count, with the
     * edit, arrow and delete icons kept in place but hidden.
     */
    public GroupShareItemBuilder(final Context context, Group group, GroupChooseViewAdapter adapter) {
        super(context);
        toastTool = ToastTool.getToast(context);
        view = LayoutInflater.from(context).inflate(R.layout.group_setting_item, null, false);
        TextView textGroupTitle = (TextView) view.findViewById(R.id.text_group_title);
        TextView textGroupCount = (TextView) view.findViewById(R.id.text_group_count);
        ImageView imageGroupEdit = (ImageView) view.findViewById(R.id.image_group_edit);
        ImageView imageArrow = (ImageView) view.findViewById(R.id.image_arrow);
        ImageView imageGroupDelete = (ImageView) view.findViewById(R.id.image_group_delete);

        imageGroupEdit.setVisibility(View.INVISIBLE);
        imageArrow.setVisibility(View.INVISIBLE);
        imageGroupDelete.setVisibility(View.INVISIBLE);
        textGroupTitle.setText(ContactUtils.getGroupNameTranslate(group.getName()));
        // The count is wrapped in parentheses, e.g. a group of 5 members shows "(5)".
        textGroupCount.setText("(" + group.getCountOfMembers() + ")");
        textGroupCount.setVisibility(View.VISIBLE);

    }

    /**
     * Share-list row. shared_url is captured by the click handler and becomes the link sent to the
     * server for every selected number.
     */
    public GroupShareItemBuilder(final GroupShareActivity context, final Group group, GroupShareViewAdapter adapter, final String shared_url) {
        super(context);
        toastTool = ToastTool.getToast(context);
        view = LayoutInflater.from(context).inflate(R.layout.group_share_item, null, false);
        TextView textGroupTitle = (TextView) view.findViewById(R.id.text_group_title);
        TextView textGroupCount = (TextView) view.findViewById(R.id.text_group_count);
        TextView text_group_account = (TextView) view.findViewById(R.id.text_group_account);
        ImageView imageGroupEdit = (ImageView) view.findViewById(R.id.image_group_edit);
        ImageView imageArrow = (ImageView) view.findViewById(R.id.image_arrow);
        ImageView image_group_share = (ImageView) view.findViewById(R.id.image_group_share);
        // Makes the share icon take its own taps, separate from any listener later set on the
        // whole row through setItemOnClickListener.
        image_group_share.setClickable(true);
        image_group_share.setFocusable(true);

        image_group_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The positive button starts the background share. The negative button only closes
                // the dialog.
                DialogFactory.createConfirmDialog(context, "通讯录分享", "将分享链接分享给 " + group.getName() + " 分组，是否继续？", new DialogInterface.OnClickListener() {
                    @SuppressLint("StaticFieldLeak")
                    public void onClick(DialogInterface dialog, int which) {
                        // Its fields carry state from doInBackground to onPostExecute. The
                        // response stays null when the device is offline, and the two lists
                        // collect per-contact outcomes.
                        AsyncTask task = new AsyncTask<Void, Void, Void>() {
                            Dialog dialog;
                            public SyncResponse<ContactShareUserProto.ContactShareUserResponse> sendToHaobuUserResponse;
                            private ArrayList<ContactShareUserResult> failContact = new ArrayList<>();
                            private ArrayList<ContactShareUserResult> succeseContact = new ArrayList<>();
                            @Override
                            protected void onPreExecute() {
                                super.onPreExecute();
                                // Created in onPreExecute so the loading dialog appears on the UI
                                // thread before background work begins.
                                dialog = DialogFactory.createLoadingDialog(context, "正在创建通讯录分享，请稍后...");
                                dialog.show();
                            }

                            @Override
                            protected Void doInBackground(Void... params) {
                                Map<String, Long> stringLongMap = new HashMap<>();
                                List<Contact> contactList = cacheManager.getContactsByGroupId(group.getGroupId());
                                ArrayList<String> phoneNumberList = new ArrayList<>();
                                // Set.add returns false for a number already claimed by an earlier
                                // contact, so a shared number is credited only once.
                                Set<String> noRecurringPhoneNumberSet = new HashSet<>();
                                // Each contact contributes at most one number: the first that
                                // normalizes to a valid mobile number not yet taken, after which
                                // the loop breaks. Example: A has [" 13x ", landline] and B has
                                // only the same 13x. A takes 13x, and B lands in failContact. Null
                                // contacts are skipped and appear in neither list.
                                for (Contact contact : contactList) {
                                    boolean isPhoneExist = false;
                                    if (contact != null && contact.getPhoneNumbers() != null && contact.getPhoneNumbers().length > 0) {
                                        for (String number : contact.getPhoneNumbers()) {
                                            String phoneNumber = PhoneUtils.getNumber(number.trim());
                                            if (PhoneUtils.checkMobilePhoneNumber(phoneNumber) && noRecurringPhoneNumberSet.add(phoneNumber)) {
                                                phoneNumberList.add(phoneNumber);
                                                // Remembers which contact each sent number came
                                                // from, so transform can attach the raw contact id
                                                // to the server's per-number results.
                                                stringLongMap.put(phoneNumber, contact.getRawContactId());
                                                isPhoneExist = true;
                                                break;
                                            }
                                        }
                                        if (!isPhoneExist) {
                                            // The failure is reported with the contact's first raw
                                            // number as stored, not the normalized form.
                                            failContact.add(new ContactShareUserResult(contact.getPhoneNumbers()[0], "不合法的电话号码，分享失败", contact.getRawContactId(), false));
                                        }
                                    } else if (contact != null) {
                                        // contact has no phone number at all
                                        failContact.add(new ContactShareUserResult("", "未发现有效的电话号码，分享失败", contact.getRawContactId(), false));
                                    }
                                }
                                // The request is only attempted when a network is available.
                                // Otherwise the response stays null, which onPostExecute reports
                                // as a network problem.
                                if (DeviceUtils.networkIsConnected(context)) {
                                    sendToHaobuUserResponse = syncAndroidDeviceManager.sharedSendToHaobuUser(shared_url, phoneNumberList);
                                    if (sendToHaobuUserResponse == null || sendToHaobuUserResponse.getBody() == null || sendToHaobuUserResponse.getCode() != 0) {
                                    } else {
                                        // Server failures are appended after the locally rejected
                                        // contacts, so both end up in one failure list.
                                        failContact.addAll(transform(sendToHaobuUserResponse.getBody().getFailedListList(), stringLongMap, false));
                                        succeseContact.addAll(transform(sendToHaobuUserResponse.getBody().getSucceedListList(), stringLongMap, true));
                                    }
                                }
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void v) {
                                super.onPostExecute(v);
                                // Dismissed first so the loading dialog is gone on every outcome
                                // path below.
                                dialog.dismiss();
                                // A null response means no request was made or none returned, and
                                // gets the network message. A present but bad response gets the
                                // retry message.
                                if (sendToHaobuUserResponse == null || sendToHaobuUserResponse.getBody() == null || sendToHaobuUserResponse.getCode() != 0) {
                                    if (sendToHaobuUserResponse == null) {
                                        toastTool.showMessage("请检查网络");
                                    } else {
                                        toastTool.showMessage("分享失败，请重试" );
                                    }
                                } else {
                                    toastTool.showLongMessage("非号簿用户需先注册并下载APP后方可收到分享" );
                                    // The success and failure lists travel to
                                    // ContactSharedSendActivity as ArrayList extras under
                                    // "contact_date" and "fail_date".
                                    Intent intent = new Intent(context, ContactSharedSendActivity.class);
                                    intent.putExtra("contact_date", succeseContact);
                                    intent.putExtra("fail_date", failContact);
                                    context.startActivity(intent);
                                    shareActivityManager.pushTwoActivity(context);
                                    failContact = null;
                                    succeseContact = null;
                                }
                            }
                        };
                        task.executeOnExecutor(FULL_TASK_EXECUTOR, new Void[0]);
                        // This dialog is the confirm dialog passed to onClick, not the task's
                        // loading-dialog field. It closes right after the task is queued.
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        textGroupTitle.setText(ContactUtils.getGroupNameTranslate(group.getName()));
        textGroupCount.setText("(" + group.getCountOfMembers() + ")");

    }

    /**
     * Builds one local result per server entry, taking number and message from the proto. The raw
     * contact id is looked up in map by the mobile number exactly as returned. isOK marks which
     * server list the entries came from.
     */
    public ArrayList<ContactShareUserResult> transform(List<ContactShareUserProto.ContactShareUserResult> result, Map<String, Long> map, boolean isOK) {
        ArrayList<ContactShareUserResult> user = new ArrayList<>();
        for (ContactShareUserProto.ContactShareUserResult contactShareUserResult : result) {
            user.add(new ContactShareUserResult(contactShareUserResult.getMobileNum(), contactShareUserResult.getMsg(), map.get(contactShareUserResult.getMobileNum()), isOK));
        }
        return user;
    }

    private void createContactShare(Group group){

    }

    /**
     * Shorthand for attach with a separator.
     */
    public void attach(ViewGroup parent) {
        attach(parent, true);
    }

    /**
     * The separator is added after the row, so it appears below it in the parent.
     */
    public void attach(ViewGroup parent, boolean addDivider) {
        parent.addView(view);
        if (addDivider) {
            parent.addView(createSeparator());
        }
    }

    @Override
    public View getView() {
        return view;
    }

    public View.OnClickListener getItemOnClickListener() {
        return itemOnClickListener;
    }

    /**
     * Binds the listener to the whole row view and returns this for chaining. A later call
     * replaces the earlier listener.
     */
    public GroupShareItemBuilder setItemOnClickListener(View.OnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
        this.view.setOnClickListener(itemOnClickListener);
        return this;
    }

}
