/*
 * Shows a list of contact-list shares in one of two modes, chosen by isCreate: shares the user
 * created, or shares the user received. getView fills a recycled row from a SharedBean and calls
 * initBtn to attach that row's click handlers. Each row has one hidden action menu, and the
 * adapter-wide hasOpen and currentPosition fields track whether a menu is open and for which row.
 * Deleting, importing and cancelling a share each run a Runner job that calls the server and then
 * updates the parent AddressListSharedViewAdapter, which owns the created and received lists and
 * rebuilds them.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.ContactShareEndActivity;
import com.evlevio.pim.activity.setting.SharedContactDetailActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.ContactShareManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.model.SharedBean;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.DelContactShareProto;
import dalvavex.proto.message.DelMyContactShareProto;
import dalvavex.proto.message.GetShareProto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance serves one list; the same row layout is used in both modes, and only the labels,
 * colours and button actions change with isCreate.
 */
public class SharedListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<SharedBean> data;
    /**
     * True while some row's action menu is open. While it is true, a tap on any row closes every
     * menu instead of opening a new one, so at most one menu is open through this path.
     */
    private boolean hasOpen = false;
    private boolean isCreate;// 判断是创建分享 or 接受分享
    private ToastTool toastTool;
    /**
     * Formats each share's crdt value for the time line of a row. It is shared by every row and is
     * only used from getView.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    /**
     * Used only in receive mode, to turn the sender's phone number into a contact name.
     */
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    private ContactShareManager contactShareManager = CoreManagerFactory.getInstance().getContactShareManager();
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance()
            .getSyncAndroidDeviceManager();
    /**
     * Parent adapter. It holds the created list (getCreateDate) and the received list
     * (getReceiveDate), rebuilds them through initListDate, closes menus through closeList and
     * exposes the views used for the empty state and scrolling.
     */
    private AddressListSharedViewAdapter addressListSharedViewAdapter;
    /**
     * Row whose menu was last opened, or -1 once menus are closed. Every close path resets it to
     * -1.
     */
    private int currentPosition;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Lets the parent clear or set the open-menu flag, for example after it has closed all menus
     * itself.
     */
    public void setHasOpen(boolean has) {
        this.hasOpen = has;
    }

    public boolean getIsOpen() {
        return hasOpen;
    }

    public boolean isCreate() {
        return isCreate;
    }

    /**
     * Should be set before rows are drawn: getView and initBtn both branch on it, and the handlers
     * read it again when clicked.
     */
    public void setCreate(boolean isCreate) {
        this.isCreate = isCreate;
    }

    /**
     * The list reference is kept as given, so rows reflect later changes to that same list once
     * the adapter is notified.
     */
    public SharedListAdapter(ArrayList<SharedBean> data, Context context,
            AddressListSharedViewAdapter addressListSharedViewAdapter) {
        this.data = data;
        this.context = context;
        this.addressListSharedViewAdapter = addressListSharedViewAdapter;
        toastTool = ToastTool.getToast(context);
    }

    /**
     * Only swaps the list reference; rows are redrawn only after notifyDataSetChanged.
     */
    public void setData(ArrayList<SharedBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list is shown as zero rows instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public SharedBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id points to a different share after a row above
        // it is removed.
        return position;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up once per inflated row and cached in a ViewHolder tag, so
        // recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.create_receive_shared_list_item, null);
            holder = new ViewHolder();
            holder.tv_shared_time = (TextView) convertView.findViewById(R.id.tv_shared_time);
            holder.tv_shared_url = (TextView) convertView.findViewById(R.id.tv_shared_url);
            holder.rl_btn = (LinearLayout) convertView.findViewById(R.id.rl_btn);
            holder.btn_cancel = (Button) convertView.findViewById(R.id.btn_cancel);
            holder.btn_copy = (Button) convertView.findViewById(R.id.btn_copy);
            holder.btn_sends = (Button) convertView.findViewById(R.id.btn_sends);
            holder.arrows = (ImageView) convertView.findViewById(R.id.arrows);
            holder.text_view_layout = (LinearLayout) convertView.findViewById(R.id.text_view_layout);
            holder.tv_url = (TextView) convertView.findViewById(R.id.url);
            holder.tv_code = (TextView) convertView.findViewById(R.id.code);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SharedBean bean = data.get(position);
        // Handlers are attached again on every bind because a recycled row would otherwise still
        // act on the bean and position it was first drawn for.
        initBtn(holder, bean, position);
        // The open state comes from the bean and not from the view, so a recycled row shows the
        // menu state of the share it now displays.
        if (bean.getIsOpen()) {
            ObjectAnimator translationY = ObjectAnimator.ofFloat(holder.arrows, "rotation", 0, 90);
            translationY.setDuration(200);
            translationY.start();
            holder.rl_btn.setVisibility(View.VISIBLE);
        } else {
            // Animating from 0 to 0 puts the arrow straight back to 0, which undoes a 90-degree
            // rotation left on a recycled row.
            ObjectAnimator translationY = ObjectAnimator.ofFloat(holder.arrows, "rotation", 0, 0);
            translationY.setDuration(200);
            translationY.start();
            holder.rl_btn.setVisibility(View.GONE);
        }
        if (bean != null) {
            // The URL and extraction code lines inside the menu are filled the same way in both
            // modes.
            holder.tv_url.setText("链接：" + bean.getShareurl());
            holder.tv_code.setText("提取码：" + bean.getExtractcode());
            if (isCreate) {// 创建分享
                // An empty or null title falls back to showing the share URL as the row heading.
                if (TextUtils.isEmpty(bean.getSharetitle())) {
                    holder.tv_shared_url.setText("链接:" + bean.getShareurl());
                } else {
                    holder.tv_shared_url.setText(bean.getSharetitle());
                }
                holder.btn_cancel.setText("取消分享");
                holder.btn_copy.setText("复制");
                holder.tv_shared_time.setText("分享于:" + format.format(new Date(bean.getCrdt())));
            } else {// 接受分享
                // Looks up a local contact for the sender's number. The heading uses the contact's
                // display name when there is one, and the raw number otherwise.
                Contact contactByPhone = cacheManager.getContactByPhone(bean.getFrommobilenum());
                // Status2 values "1" and "2" grey out the row. The import, send and detail
                // handlers reject the same two values with a toast.
                if ("1".equals(bean.getStatus2()) || "2".equals(bean.getStatus2())) {
                    holder.tv_shared_time.setTextColor(Color.GRAY);
                    holder.tv_shared_url.setTextColor(Color.GRAY);
                } else {
                    holder.tv_shared_time.setTextColor(Color.BLACK);
                    holder.tv_shared_url.setTextColor(Color.BLACK);
                }
                String phone = null;
                if (contactByPhone == null) {
                    phone = bean.getFrommobilenum();
                } else {
                    if (TextUtils.isEmpty(contactByPhone.getDisplayName())) {
                        phone = bean.getFrommobilenum();
                    } else {
                        phone = contactByPhone.getDisplayName();
                    }
                }
                holder.tv_shared_url.setText(phone + "创建的分享");
                holder.btn_cancel.setText("删除");
                holder.btn_copy.setText("导入");
                // In receive mode the same crdt value is shown, only with a different label.
                holder.tv_shared_time.setText("导入于:" + format.format(new Date(bean.getCrdt())));
            }
        }
        return convertView;
    }

    /**
     * Attaches the row handlers. Cancel and copy differ by mode; send, text-area and arrow are
     * shared. Each handler captures the holder, bean and position of this bind.
     */
    private void initBtn(final ViewHolder holder, final SharedBean bean, final int position) {
        if (isCreate) {
            // 取消分享
            holder.btn_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is deleted until the user confirms; the second listener only
                    // dismisses the dialog.
                    DialogFactory.createMessageDialog(context, 0, "警告",
                            context.getString(R.string.delete_shared_records), "确认", "取消",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // run performs the server call and the local delete.
                                    // onComplete comes after it and updates the lists and shows a
                                    // toast, so the response is passed between them through a
                                    // field of the job.
                                    new Runner<List<SharedBean>>(new BackgroundJob() {

                                        // Written in run and read in onComplete. If it stays null,
                                        // onComplete reports failure.
                                        public SyncResponse<DelMyContactShareProto.ContactMyShareResponse> delMyycardShareResponse;

                                        @Override
                                        public void prepare(Runner.Info info) {

                                        }

                                        @Override
                                        public Object run(Runner.Info info) {
                                            // The server call takes a list of ids, so the single
                                            // share is wrapped in a one-element list.
                                            List<Long> ids = new ArrayList<Long>();
                                            ids.add(bean.getId());
                                            delMyycardShareResponse = syncAndroidDeviceManager
                                                    .getDelMyContactShareListResponse(ids);
                                            if (delMyycardShareResponse != null
                                                    && delMyycardShareResponse.getBody() != null
                                                    && delMyycardShareResponse.getBody().getCode().equals("0")) {
                                                // Runs only when the body code is "0". The local
                                                // cache entry is deleted only after the server
                                                // confirms. The row is removed in onComplete.
                                                contactShareManager.deleteShareById(bean.getId());
                                            }
                                            return null;
                                        }

                                        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                                        @Override
                                        public void onComplete(Runner.Info info, Object result) {
                                            // A missing response, a missing body and a non-"0"
                                            // body code all lead to the same failure toast, and
                                            // the lists are then left unchanged.
                                            if (delMyycardShareResponse != null
                                                    && delMyycardShareResponse.getBody() != null) {
                                                if (TextUtils.equals(delMyycardShareResponse.getBody().getCode(), "0")) {
                                                    addressListSharedViewAdapter.getCreateDate().remove(bean);
                                                    toastTool.showMessage("取消分享成功");
                                                    // The parent rebuilds the created list from its
                                                    // data, which has just lost this row. Then
                                                    // the open-menu state is reset.
                                                    addressListSharedViewAdapter
                                                            .initListDate(addressListSharedViewAdapter.getCreateDate(),
                                                                    isCreate);
                                                    // Clears the menu state after the rebuild, so the
                                                    // next row tap opens a menu instead of closing all
                                                    // menus.
                                                    hasOpen = false;
                                                    currentPosition = -1;
                                                } else {
                                                    toastTool.showMessage("取消分享失败");
                                                }
                                            } else {
                                                toastTool.showMessage("取消分享失败");
                                            }
                                        }
                                    }).execute();
                                }
                            }, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            });
            // 复制
            holder.btn_copy.setOnClickListener(new OnClickListener() {

                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onClick(View v) {
                    // The clipboard gets the URL and the extraction code as one line of text,
                    // built the same way as the two menu lines.
                    ClipboardManager cmb = (ClipboardManager) context
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText("链接：" + bean.getShareurl() + " 提取码： " + bean.getExtractcode());
                    toastTool.showMessage("名片URL已复制到剪贴板");
                    // The menu is closed by changing this holder's views directly and clearing the
                    // bean flag, without notifyDataSetChanged, so no other row is redrawn.
                    currentPosition = -1;
                    // 收起当前条目的菜单
                    ObjectAnimator translationY = ObjectAnimator.ofFloat(holder.arrows, "rotation", 0, 0);
                    translationY.setDuration(200);
                    translationY.start();
                    holder.rl_btn.setVisibility(View.GONE);
                    bean.setIsOpen(false);
                    hasOpen = false;
                    currentPosition = -1;
                }
            });
        } else {// 接受分享
            // 取消分享(删除)
            holder.btn_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFactory.createMessageDialog(context, 0, "警告",
                            "确认删除选中的分享记录吗？", "确认",
                            "取消", new DialogInterface.OnClickListener() {

                        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            new Runner<List<SharedBean>>(new BackgroundJob() {

                                // Holds the delete response from run for onComplete, the same way
                                // as in create mode.
                                private SyncResponse<DelContactShareProto.DelContactShareUserResponse> deleteReceiveShared;

                                @Override
                                public void prepare(Runner.Info info) {

                                }

                                @Override
                                public Object run(Runner.Info info) {
                                    // Received shares are deleted one id at a time, unlike the
                                    // list form used for created shares.
                                    deleteReceiveShared = syncAndroidDeviceManager
                                            .getDeleteReceiveShared(bean.getId());
                                    // Success is judged here by the numeric code on the response
                                    // itself, not by the body's string code as in create mode.
                                    // onComplete repeats the same test, so local delete and list
                                    // update follow the same condition.
                                    if (deleteReceiveShared != null && deleteReceiveShared.getBody() != null
                                            && deleteReceiveShared.getCode() == 0) {
                                        contactShareManager.deleteShareById(bean.getId());
                                    }
                                    return null;
                                }

                                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                                @Override
                                public void onComplete(Runner.Info info, Object result) {
                                    if (deleteReceiveShared != null && deleteReceiveShared.getBody() != null
                                            && deleteReceiveShared.getCode() == 0) {
                                        // The share is removed from the parent's received list
                                        // before the empty check and the rebuild below.
                                        addressListSharedViewAdapter.getReceiveDate().remove(bean);
                                        toastTool.showMessage("删除分享成功");
                                        // When this adapter's own list is empty, the parent's
                                        // empty-state text is set to the no-received-shares
                                        // message and made visible.
                                        if (data.size() == 0) {
                                            addressListSharedViewAdapter
                                                    .getModel().getNoCreateText().setText(
                                                    context.getResources().getString(R.string.no_receive_shared));
                                            addressListSharedViewAdapter
                                                    .getModel().getNoCreateShared()
                                                    .setVisibility(View.VISIBLE);
                                        }
                                        bean.setIsOpen(false);
                                        hasOpen = false;
                                        currentPosition = -1;
                                        // The parent rebuilds the received list after the row was
                                        // removed above. Then this adapter redraws.
                                        addressListSharedViewAdapter.initListDate(
                                                addressListSharedViewAdapter.getReceiveDate(), false);
                                        // Redraws this adapter after the parent has rebuilt its
                                        // received list.
                                        notifyDataSetChanged();
                                    } else {
                                        toastTool.showMessage("删除分享失败");
                                    }
                                }
                            }).execute();
                        }
                    }, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            });
            // 复制(导入通信录)
            holder.btn_copy.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Statuses "1" and "2" stop the import before the confirm dialog, each with
                    // its own toast.
                    if ("1".equals(bean.getStatus2())) {
                        toastTool.showMessage("您访问的通讯录分享连接已失效");
                        return;
                    } else if ("2".equals(bean.getStatus2())) {
                        toastTool.showMessage("您访问的分享已过期");
                        return;
                    }
                    DialogFactory.createMessageDialog(context, 0, "警告",
                            context.getString(R.string.insert_notbook_affirm), "确认", "取消",
                            new DialogInterface.OnClickListener() {

                                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // run resolves the share code and fetches the shared contacts.
                                    // onComplete hands them to the parent to write into the phone
                                    // book, or shows why it could not.
                                    new Runner<List<ContactProto.Contact>>(new BackgroundJob() {
                                        public SyncResponse<GetShareProto.ShareResponse> shareResponse;
                                        public String url;

                                        @Override
                                        public void prepare(Runner.Info info) {

                                        }

                                        @Override
                                        public Object run(Runner.Info info) {
                                            // Takes the first run of exactly ten letters or digits
                                            // found in the URL. For example, in "x/AbCdEf1234" the
                                            // "x" is too short and is cut off by the slash, so the
                                            // match is "AbCdEf1234". With no such run, url stays
                                            // null and null is what gets sent.
                                            Pattern p = Pattern.compile("[a-zA-Z0-9]{10}");
                                            Matcher mc = p.matcher(bean.getShareurl());
                                            if (mc.find()) {
                                                url = mc.group();
                                            }
                                            shareResponse = syncAndroidDeviceManager.getShareResponse(url, bean.getExtractcode());
                                            return null;
                                        }

                                        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
                                        @Override
                                        public void onComplete(Runner.Info info, Object result) {
                                            // Body code "0" imports the contacts, "1" shows the
                                            // wrong-link-or-code message and "3" shows the
                                            // share-expired message. Any other code, and a missing
                                            // response or body, shows nothing.
                                            if (shareResponse != null && shareResponse.getBody() !=null) {
                                                String code = shareResponse.getBody().getCode();
                                                if (TextUtils.equals(code, "0")) {
                                                    List<ContactProto.Contact> contactList = shareResponse.getBody().getContactList();
                                                    addressListSharedViewAdapter.insertPhoneBook(contactList);
                                                }
                                                else if (TextUtils.equals(code, "1")) {//链接或提取码不正确
                                                    toastTool.showMessage(context.getString(R.string.copy_shared_url_and_code));
                                                }
                                                else if (TextUtils.equals(code, "3")) {//分享已失效
                                                    toastTool.showMessage(context.getString(R.string.shared_url_failure));
                                                }
                                            }
                                        }
                                    }).execute();
                                    // The menu closes right after the job is started, without
                                    // waiting for the import result.
                                    ObjectAnimator translationY = ObjectAnimator.ofFloat(holder.arrows, "rotation", 0, 0);
                                    translationY.setDuration(200);
                                    translationY.start();
                                    holder.rl_btn.setVisibility(View.GONE);
                                    bean.setIsOpen(false);
                                    hasOpen = false;
                                    currentPosition = -1;
                                }
                            }, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            });
        }
        // 发送分享
        holder.btn_sends.setOnClickListener(new OnClickListener() {

            @Override
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public void onClick(View v) {
                // Sending is blocked for statuses "1" and "2", the same as import.
                if ("1".equals(bean.getStatus2())) {
                    toastTool.showMessage("您访问的通讯录分享连接已失效");
                    return;
                } else if ("2".equals(bean.getStatus2())) {
                    toastTool.showMessage("您访问的分享已过期");
                    return;
                }
                // The next screen gets the share URL and extraction code as extras. After it
                // starts, this row's menu is closed directly, as in the copy handler.
                Intent intent = new Intent(context, ContactShareEndActivity.class);
                intent.putExtra("shareURL", bean.getShareurl());
                intent.putExtra("shareExtractCode", bean.getExtractcode());
                context.startActivity(intent);
                currentPosition = -1;
                // 收起ListView中的菜单
                ObjectAnimator translationY = ObjectAnimator.ofFloat(holder.arrows, "rotation", 0, 0);
                translationY.setDuration(200);
                translationY.start();
                holder.rl_btn.setVisibility(View.GONE);
                bean.setIsOpen(false);
                hasOpen = false;
                currentPosition = -1;
            }
        });
        // 文字布局的点击事件
        holder.text_view_layout.setOnClickListener(new OnClickListener() {

            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View v) {
                // Acts as a toggle. If any menu is open, the parent closes all of them in the
                // current mode's list and the adapter redraws. Otherwise this row's menu opens and
                // becomes currentPosition.
                if (hasOpen) {
                    if (isCreate) {
                        addressListSharedViewAdapter.closeList(addressListSharedViewAdapter.getCreateDate());
                    } else {
                        addressListSharedViewAdapter.closeList(addressListSharedViewAdapter.getReceiveDate());
                    }
                    currentPosition = -1;
                    hasOpen = false;
                    notifyDataSetChanged();
                } else {
                    ObjectAnimator translationY = ObjectAnimator.ofFloat(holder.arrows, "rotation", 0, 90);
                    translationY.setDuration(200);
                    translationY.start();
                    holder.rl_btn.setVisibility(View.VISIBLE);
                    currentPosition = position;
                    hasOpen = true;
                    bean.setIsOpen(true);
                    notifyDataSetChanged();
                    // When the opened row is the last one, the parent's list view is scrolled to
                    // it so its newly shown buttons stay in view. For example, with 5 rows,
                    // tapping position 4 selects position 4.
                    if (position == getCount() - 1) {// 当前点击的是最后一条分享，就让ListView滚动到底部
                        addressListSharedViewAdapter
                                .getModel().getCreateReceiveShared()
                                .setSelection(getCount() - 1);
                    }

                }
            }
        });
        // 菜单展开时收起菜单，否则打开分享详情
        holder.arrows.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status check comes first, so for statuses "1" and "2" even an open menu is
                // not closed by this arrow.
                if ("1".equals(bean.getStatus2())) {
                    toastTool.showMessage("您访问的通讯录分享连接已失效");
                    return;
                } else if ("2".equals(bean.getStatus2())) {
                    toastTool.showMessage("您访问的分享已过期");
                    return;
                }
                // Keeps only the text after the last slash. For example "a/b/XYZ" gives "XYZ".
                // With no slash, lastIndexOf returns -1 and the whole URL is kept.
                String url = bean.getShareurl().substring(bean.getShareurl().lastIndexOf("/") + 1);

                // With a menu open, the arrow closes all menus the same way as the text area. Only
                // when none is open does it open the detail screen.
                if (hasOpen) {
                    if (isCreate) {
                        addressListSharedViewAdapter.closeList(addressListSharedViewAdapter.getCreateDate());
                    } else {
                        addressListSharedViewAdapter.closeList(addressListSharedViewAdapter.getReceiveDate());
                    }
                    currentPosition = -1;
                    hasOpen = false;
                    notifyDataSetChanged();
                } else {
                    // Both modes open the same detail screen. A mode flag is passed with it, and
                    // receive mode also passes the sender's number.
                    if (isCreate) {
                        Intent intentDetail = new Intent(context, SharedContactDetailActivity.class);
                        intentDetail.putExtra("extra_shared_create", true);
                        intentDetail.putExtra("extra_shared_url", url);
                        intentDetail.putExtra("extra_shared_code", bean.getExtractcode());
                        intentDetail.putExtra("extra_shared_time", bean.getCrdt());
                        context.startActivity(intentDetail);
                    } else {
                        Intent intentDetail = new Intent(context, SharedContactDetailActivity.class);
                        intentDetail.putExtra("extra_shared_receive", true);
                        intentDetail.putExtra("extra_from_shared_phone_number", bean.getFrommobilenum());
                        intentDetail.putExtra("extra_shared_url", url);
                        intentDetail.putExtra("extra_shared_code", bean.getExtractcode());
                        intentDetail.putExtra("extra_shared_time", bean.getCrdt());
                        context.startActivity(intentDetail);
                    }
                }
            }
        });
    }

    /**
     * Cached child views of one row, stored as the row's tag in getView.
     */
    public class ViewHolder {
        TextView tv_shared_time;// 分享的时间
        TextView tv_shared_url;// 分享的链接
        Button btn_copy;// 分享的复制按钮
        Button btn_cancel;// 分享的取消按钮
        Button btn_sends;// 分享的发送按钮
        LinearLayout rl_btn;// 操作按钮的整体
        ImageView arrows;// 箭头按钮
        LinearLayout text_view_layout;// 点击事件的处理区域
        TextView tv_url; // 链接
        TextView tv_code; // 提取码
    }
}
