/*
 * Builds the action menus shown for contact list rows, call-log entries, the contact-list header
 * and groups, and fills icon-only quick-action bars for a number. The constructor stores the
 * activity, the clicked view and positional tags. findDropdownMenuByType then picks a private
 * builder by MenuType. That builder reads its inputs from the tags by index and from the view's
 * tag, and returns an Items list of named entries, each with its own click listener. Work that
 * touches the address book or call log runs in DialogFactory progress-dialog callbacks: onShow
 * does the work and onDismiss reports the result, reloads a list or starts an intent.
 */
package com.evlevio.pim.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.R;
import com.evlevio.pim.cache.manager.CacheManager;
import com.evlevio.pim.manager.AddressBookManager;
import com.evlevio.pim.manager.CallLogManager;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.manager.UserManager;
import com.evlevio.pim.ui.model.Call;
import com.evlevio.pim.ndk.model.ContactCache;
import com.evlevio.pim.ui.HomeActivity;
import com.evlevio.pim.ui.call.CallLogActivity;
import com.evlevio.pim.ui.contact.ContactEditActivity;
import com.evlevio.pim.ui.contact.ContactInfoActivity;
import com.evlevio.pim.ui.contact.ContactMultiChooseActivity;
import com.evlevio.pim.ui.setting.DialSettingActivity;
import com.evlevio.pim.ui.setting.GroupSettingActivity;
import com.britero.cache.LocalCacheManager;
import com.britero.cache.model.ContactCacheItem;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Email;
import com.britero.foundation.utils.ContactUtils;
import com.britero.synclib.manager.SyncManagerFactory;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.utils.ArrayUtils;
import com.galdador.foundation.ui.ActionItem;
import com.galdador.foundation.ui.BackgroundJobSupportContactList;
import com.galdador.foundation.ui.DialogFactory;
import com.galdador.foundation.ui.FoundationListView;
import com.galdador.foundation.ui.QuickAction;

import java.util.ArrayList;
import java.util.List;

public class DropdownMenuUtils {

    /**
     * Each manager is fetched from its factory singleton once, when the instance is created. Every
     * menu built by this instance, and every listener inside those menus, reaches the same manager
     * objects through the enclosing instance.
     */
    private PreferenceKeyManager preferenceKeyManager = ManagerFactory.getInstance().getPreferenceKeyManager();
    private CacheManager cacheManager = ManagerFactory.getInstance().getCacheManager();
    /**
     * Holds the ContactCacheItem entries that the call-log and group menus look up by raw contact
     * id. The contact-item delete also removes entries from it.
     */
    private LocalCacheManager localCacheManager = SyncManagerFactory.getInstance().getLocalCacheManager();
    private AddressBookManager addressBookManager = ManagerFactory.getInstance().getAddressBookManager();
    private CallLogManager callLogManager = ManagerFactory.getInstance().getCallLogManager();
    private UserManager userManager = ManagerFactory.getInstance().getUserManager();
    
    /**
     * The clicked row. Both contact-row builders read the row's model from view.getTag(), so the
     * caller must have stored a ContactCache or a ContactCacheItem there. A missing tag makes
     * those builders fail on their first use of it.
     */
    private View view;
    /**
     * Positional arguments whose layout depends on the menu. Call-log menus expect a Call, a
     * FoundationListView, a HomeActivity and a CallLogActivity.DropdownMenuListen at indexes 0 to
     * 3. The contact-list row menu reads a group id or null at 1, the list at 2 and HomeActivity
     * at 3. The group menu expects a group id, a List of raw contact ids and a title at 0 to 2.
     */
    private Object[] tags;
    /**
     * Kept as a plain Context although both constructors require an Activity. It starts every
     * intent, hosts every dialog and shows every toast.
     */
    private Context context;

    /**
     * Only stores the references. No manager is called and no menu is built until
     * findDropdownMenuByType or one of the quick-action methods runs.
     */
    public DropdownMenuUtils(Activity context, View view, Object... tags) {
        this.context = context;
        this.view = view;
        this.tags = tags;
    }

    /**
     * A bare null passed as the varargs argument becomes the tags array itself, so tags is null
     * rather than an array holding one null. Only the contact header menu, which reads no tags,
     * can be built from an instance made this way.
     */
    public DropdownMenuUtils(Activity context, View view) {
        this(context, view, null);
    }

    /**
     * Returns false and shows a short toast when the number is null, empty or only whitespace.
     * Every dial, message and IP-dial listener calls this first and stops on false.
     */
    private boolean checkPhoneNumber(String phone) {
        boolean contains = true;
        if (StringUtils.isBlank(phone)) {
            Toast.makeText(context, R.string.message_none_phone, Toast.LENGTH_SHORT).show();
            contains = false;
        }
        return contains;
    }

    /**
     * 根据点击的界面的元素不同,而创建不同的操作菜单
     * 
     * @param menuType
     * @return
     */
    public Items findDropdownMenuByType(MenuType menuType) {
        // The two call-log types share createCallContactMenu and differ only in its existContact
        // flag. A null or unmatched type matches no branch, so the caller gets null back and must
        // check for it.
        Items menu = null;
        if (menuType == MenuType.CONTACT_HEADER) {
            menu = createContactHeaderMenu();
        } else if (menuType == MenuType.CONTACT_ITEM) {
            menu = createContactListViewItemMenu();
        } else if (menuType == MenuType.GROUP_ITEM) {
            menu = createGroupItemMenu();
        } else if (menuType == MenuType.CALL_CONTACT_EXIST) {
            menu = createCallContactMenu(true);
        } else if (menuType == MenuType.CALL_CONTACT_NOEXIST) {
            menu = createCallContactMenu(false);
        }
        return menu;
    }

    /**
     * Produces exactly the same bar as createCallQuickAction with the same arguments; only the
     * entry point differs.
     */
    public void createMessageQuickAction(QuickAction quickAction, final Long contactId, final String number, final String name,
            final long rawContactId) {
        createCallQuickAction(quickAction, contactId, number, name, rawContactId);
    }

    /**
     * Adds icon-only items to the given QuickAction in a fixed order: dial, then add contact when
     * contactId is null or 0, then message, then view contact and the favorite toggle when
     * contactId is positive. It shows the bar at the end, so the caller only supplies an empty
     * QuickAction and the contact data.
     */
    public void createCallQuickAction(final QuickAction quickAction, final Long contactId, final String number, final String name,
            final long rawContactId) {
        // Read once, when the bar is built. It may be null for a raw contact that is not cached,
        // in which case the favorite item is left out altogether.
        final ContactCacheItem cacheItem = localCacheManager.onlyGetContactCacheItem(rawContactId);
        quickAction.addActionItem(new ActionItem(context.getResources().getDrawable(R.drawable.ic_favorite_dial), null, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A blank number never starts a call intent; only the toast is shown.
                if (StringUtils.isBlank(number)) {
                    Toast.makeText(context, R.string.message_none_contact_phone, Toast.LENGTH_SHORT).show();
                } else {
                    // The number is captured when the bar is built, so the click dials exactly
                    // what was passed in.
                    context.startActivity(IntentFactory.createCallIntent(number));
                }
            }
        }));
        // A null or zero contact id marks a number that has no saved contact. Only in that case is
        // the shortcut offered that opens the editor prefilled with the number.
        if (contactId == null || contactId == 0) {
            quickAction.addActionItem(new ActionItem(context.getResources().getDrawable(R.drawable.ic_call_add_contact), null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, ContactEditActivity.class).putExtra("extra_contactphone_number", number));
                        }
                    }));
        }
        quickAction.addActionItem(new ActionItem(context.getResources().getDrawable(R.drawable.ic_favorite_message), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isBlank(number)) {
                    Toast.makeText(context, R.string.message_none_contact_phone, Toast.LENGTH_SHORT).show();
                } else {
                    // 发送短信信息
                    if (StringUtils.isNotEmpty(name)) {
                        context.startActivity(IntentFactory.createSendSMSIntentByName(number, name, ""));
                    } else {
                        context.startActivity(IntentFactory.createSendSMSIntent(number, ""));
                    }
                }
            }
        }));
        // A negative id gets none of the contact-specific items: it is excluded here and by the
        // null-or-zero test above.
        if (contactId != null && contactId > 0) {
            quickAction.addActionItem(new ActionItem(context.getResources().getDrawable(R.drawable.ic_favorite_contact), null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The raw contact id, not the contact id, is what ContactInfoActivity
                            // receives under extra_rawcontactid.
                            Intent intent = new Intent(context, ContactInfoActivity.class);
                            intent.putExtra("extra_rawcontactid", rawContactId);
                            context.startActivity(intent);
                        }
                    }));
            if (cacheItem != null) {
                // Captured once. The icon, the value written in onShow and the toast text in
                // onDismiss all derive from this build-time state, so a bar stays consistent even
                // if the favorite changes elsewhere before the click.
                final boolean isFavorite = cacheItem.isFavorite();
                quickAction.addActionItem(new ActionItem(context.getResources().getDrawable(
                        isFavorite ? R.drawable.ic_add_favorite : R.drawable.ic_cancel_favorite), null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onShow writes the negated flag to the address book and then mirrors it
                        // into the cached item, so later cache lookups agree with storage.
                        // onDismiss closes the bar and shows a toast chosen by the old state.
                        DialogFactory.createProgressDialog(context, R.string.message_dealwork, new DialogFactory.ProgressDialogCallback.Adapter() {
                            @Override
                            public void onShow(ProgressDialog pd) {
                                addressBookManager.updateContactFavorite(cacheItem.getRawContactId(), !isFavorite);
                                cacheItem.setFavorite(!isFavorite);
                            }

                            @Override
                            public void onDismiss(ProgressDialog pd) {
                                // The bar is dismissed only after onShow has finished, so a bar
                                // built afterwards reads the updated cached flag.
                                quickAction.dismiss();
                                Toast.makeText(context, isFavorite ? "取消收藏" : "收藏成功", Toast.LENGTH_SHORT).show();
                            }

                        }).show();
                    }
                }));
            }
        }
        quickAction.show();
    }

    /**
     * 创建通话记录的快捷操作菜单
     * 
     * @return
     */
    private Items createCallContactMenu(boolean existContact) {
        // The casts make the tag layout a precondition of this builder: a wrong type or a short
        // array throws here, before any item exists. tags[1] is read further down as the list to
        // reload.
        final Call call = (Call) tags[0];
        final HomeActivity parentActivity = (HomeActivity) tags[2];
        final CallLogActivity.DropdownMenuListen dropdownListener = (CallLogActivity.DropdownMenuListen) tags[3];

        String callPhoneTemp = null;
        // A number containing a hyphen is treated as having no dialable number. For example, a
        // lastItem.number of "12-34" gives callPhone "", so dial, message and IP dial only show
        // the no-number toast, and the add-contact items pass an empty number.
        if (call.lastItem.number.contains("-")) {
            callPhoneTemp = "";
        } else {
            callPhoneTemp = call.lastItem.number;
        }

        // The id of the most recent call in this entry. It is the delete key on newer API levels.
        String temp = call.lastItem.id;
        String deleteTemp = null;

        // On API levels above ICE_CREAM_SANDWICH the entry is deleted by its id; on older levels
        // it is deleted by the number, which is empty for hyphenated numbers. deleteNum is null
        // only when the chosen source is null, and that hides the delete item.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            deleteTemp = temp;
        } else {
            deleteTemp = callPhoneTemp;
        }
        final String deleteNum = deleteTemp;
        final FoundationListView contactListView = (FoundationListView) tags[1];
        final String callPhone = callPhoneTemp;
        Items dropdownMenu = new Items();

        // A missing cache entry is allowed. isFavorite then defaults to false, and the favorite
        // toggle skips the cache update.
        ContactCacheItem cacheItem = localCacheManager.onlyGetContactCacheItem(call.rawContactId);

        dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_dial), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callPhone is fixed when the menu is built, so every click acts on the same
                // number.
                if (checkPhoneNumber(callPhone)) {
                    context.startActivity(IntentFactory.createCallIntent(callPhone));
                }
            }
        }));

        dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_message), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPhoneNumber(callPhone)) {
                    context.startActivity(IntentFactory.createSendSMSIntent(callPhone, ""));
                }
            }
        }));

        // Only entries linked to a contact get the view and edit items here, and later the card,
        // favorite and email items. Unlinked entries get the add-to-existing and new-contact items
        // instead.
        if (existContact) {
            final long rawContactId = call.rawContactId;
            dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_view), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both view and edit use call.rawContactId captured at build time, not a fresh
                    // lookup.
                    Intent intent = new Intent(context, ContactInfoActivity.class);
                    intent.putExtra("extra_rawcontactid", rawContactId);
                    context.startActivity(intent);
                }
            }));

            // 通话记录中,只能编辑本地联系人,下拉列表中多了一个为本地联系人情况下的编辑功能
            if (isLocalAccountOrThrow(call.contactId)) {
                // isLocalAccountOrThrow answers false for a contact with no cache entry, so
                // uncached contacts get no edit item.
                dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_edit), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ContactEditActivity.class);
                        intent.putExtra("extra_rawcontactid", rawContactId);
                        context.startActivity(intent);
                    }
                }));
            }
        } else {
            // Opens the multi-choose screen in single-choice mode with the number, so that the
            // user picks one existing contact to receive it.
            dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_add), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, ContactMultiChooseActivity.class).putExtra("extra_contactphone_number",
                            callPhone).putExtra("single_choose", true));
                }
            }));

            // Opens the editor for a brand-new contact, prefilled with the number.
            dropdownMenu.add(new Items.Item(context.getString(R.string.dropdown_add_user), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, ContactEditActivity.class).putExtra("extra_contactphone_number",
                            callPhone));
                }
            }));
        }
        // The delete item is left out on Samsung devices, and also when no deleteNum could be
        // derived.
        if (!Device.isSamsung() && deleteNum != null) {
            dropdownMenu.add(new Items.Item(context.getString(R.string.menu_calllog_delete), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Device.isSamsung()) {
                        Toast.makeText(context, "因终端限制,无法删除通话记录,请切换至手机电话簿删除!", Toast.LENGTH_SHORT).show();
                    } else {
                        // 确认删除
                        DialogFactory.createConfirmDialog(context, R.string.message_delete_confirm_calllog,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 确认删除后,给一个进度条提示
                                        DialogFactory.createProgressDialog(context, R.string.message_delete_calllogs,
                                                new DialogFactory.ProgressDialogCallback.Adapter() {
                                                    @Override
                                                    public void onShow(ProgressDialog pd) {
                                                        // Runs while the progress dialog is showing. Only
                                                        // after it returns does onDismiss show the toast and
                                                        // reload the list.
                                                        callLogManager.deleteLogs(deleteNum);
                                                    }

                                                    /**
                                                     * 删除结束,回调,刷新列表页
                                                     */
                                                    @Override
                                                    public void onDismiss(ProgressDialog pd) {
                                                        Toast.makeText(context, R.string.message_delete_success, Toast.LENGTH_SHORT).show();
                                                        // Reloads the call list through runImmediately, so
                                                        // the deleted entry disappears without waiting for a
                                                        // scheduled refresh.
                                                        contactListView.runImmediately();
                                                    }
                                                }).show();
                                    }
                                }).show();
                    }
                }
            }));
        }

        if (existContact) {
            // Fixed at build time. The item title and the value written on click both follow the
            // state at the moment the menu opened.
            final boolean isFavorite = cacheItem != null ? cacheItem.isFavorite() : false;
            dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_send), new View
                    .OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The vCard text is produced in onShow and kept in this callback's card field,
                    // so onDismiss can pass it to the SMS intent as the message body with an empty
                    // recipient.
                    DialogFactory.createProgressDialog(context, R.string.message_compute_contact, new DialogFactory.ProgressDialogCallback.Adapter() {
                        String card;

                        @Override
                        public void onShow(ProgressDialog pd) {
                            Contact contact = addressBookManager.findContactById(call.rawContactId);
                            card = userManager.createContactVcard(contact);
                        }

                        @Override
                        public void onDismiss(ProgressDialog pd) {
                            context.startActivity(IntentFactory.createSendSMSIntent("", card));
                        }
                    }).show();
                }
            }));

            // The title shows the action that a click will perform: cancel when the contact is
            // already a favorite, add otherwise.
            String title = isFavorite ? context.getString(R.string.menu_contact_cancel_favorite) : context.getString(R.string.menu_contact_add_favorite);
            final boolean favoriteFlag = isFavorite;
            dropdownMenu.add(new Items.Item(title, new View.OnClickListener() {
                public void onClick(View v) {
                    DialogFactory.createProgressDialog(context, R.string.message_dealwork, new DialogFactory.ProgressDialogCallback.Adapter() {
                        public void onShow(ProgressDialog pd) {
                            // The negated value goes to the address book first. The cache item,
                            // when present, is updated to match, so the list reloaded in onDismiss
                            // shows the new state.
                            addressBookManager.updateContactFavorite(call.rawContactId, !favoriteFlag);
                            if (cacheItem != null) {
                                cacheItem.setFavorite(!favoriteFlag);
                            }
                        }

                        public void onDismiss(ProgressDialog pd) {
                            Toast.makeText(context, "操作成功！", Toast.LENGTH_SHORT).show();
                            // Reloads the call list so the favorite change is reflected in its
                            // rows.
                            contactListView.runImmediately();
                        }

                    }).show();
                }
            }));
        }

        dropdownMenu.add(new Items.Item(context.getString(R.string.menu_calllog_ipdial), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPhoneNumber(callPhone)) {
                    // The prefix is read on every click, so a change in the dial settings applies
                    // without rebuilding the menu.
                    final String ipPrefix = preferenceKeyManager.getDialSettings().ipPrefix().get();
                    // With no prefix set, a confirm dialog offers to open DialSettingActivity and
                    // no call is placed. Otherwise the prefix is prepended: a prefix of "100" and
                    // a number of "5551234" dial "1005551234".
                    if (StringUtils.isBlank(ipPrefix)) {
                        DialogFactory.createConfirmDialog(context, "您尚未进行IP前缀设置,是否现在设置？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                context.startActivity(new Intent(context, DialSettingActivity.class));
                            }
                        }).show();
                    } else {
                        String phone = callPhone;
                        if (StringUtils.isNotBlank(ipPrefix)) {
                            phone = ipPrefix + callPhone;
                        }
                        context.startActivity(IntentFactory.createCallIntent(phone));
                    }
                }
            }
        }));

        dropdownMenu.add(new Items.Item(context.getString(R.string.menu_calllog_edit_phone), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the number to the host activity, selects its tag 0 and then calls finish()
                // on the call-log listener.
                parentActivity.setCallPhone(callPhone);
                parentActivity.setCurrentTag(0);
                dropdownListener.finish();
            }
        }));

        if (existContact) {
            dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_email), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 通话记录弹出Email下拉列表
                    DialogFactory.createProgressDialog(context, R.string.message_compute_contact,
                            new DialogFactory.ProgressDialogCallback.Adapter() {
                                List<String> emails;

                                @Override
                                public void onShow(ProgressDialog pd) {
                                    // The list is created in onShow, so it exists before onDismiss
                                    // reads it. Only the contact's first address is collected,
                                    // which means there is at most one recipient.
                                    emails = new ArrayList<String>();
                                    Contact contact = addressBookManager.findContactById(call.rawContactId);
                                    if (contact.getEmails().size() > 0) {
                                        emails.add(contact.getEmails().get(0).getAddress());
                                    }
                                }

                                @Override
                                public void onDismiss(ProgressDialog pd) {
                                    // An empty list means the contact has no email address, and
                                    // only a toast is shown.
                                    if (emails.size() == 0) {
                                        Toast.makeText(context, R.string.message_none_email, Toast.LENGTH_SHORT).show();
                                    } else {
                                        context.startActivity(IntentFactory.createSendEmailIntent(ArrayUtils.toArray(emails, String.class),
                                                context.getString(R.string.message_email_title),
                                                context.getString(R.string.message_email_content)));
                                    }
                                }
                            }).show();
                }
            }));
        }
        // The order of additions above fixes the on-screen order, and it differs between linked
        // and unlinked entries.
        return dropdownMenu;
    }

    /**
     * Passes the contact id to the address book manager as a string. A null Long becomes the
     * string "null" through String.valueOf.
     */
    private long getRawContactIdOrThrow(Long contactId) {
        return addressBookManager.findRawContactId(String.valueOf(contactId));
    }

    /**
     * Reads the cached item by contact id and returns its local-account flag, or false when the
     * cache has no item for that id.
     */
    private boolean isLocalAccountOrThrow(long contactId) {
        ContactCacheItem cacheItem = localCacheManager.getContactCacheItem(contactId);
        return cacheItem == null ? false : cacheItem.isLocalAccount();
    }

    /**
     * 创建联系人页头显示内容下拉列表
     * 
     * @return
     */
    private Items createContactHeaderMenu() {
        // The first item stands for all contacts and hands null to the callback. Each later item
        // hands over its Device.Account. The callback is read at click time, so
        // setCallBackListener may be called after this method returns.
        Items dropdownMenu = new Items();
        dropdownMenu.add(new Items.Item(R.drawable.ic_dropdown_all, context.getString(R.string.menu_contact_all), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dropdownMenu.callBackListener != null) {
                    dropdownMenu.callBackListener.execute(null);
                }
            }
        }));

        // A null or empty account list leaves only the all-contacts item.
        List<Device.Account> accounts = addressBookManager.findAndroidAccounts();
        if (accounts != null && accounts.size() > 0) {
            // Accounts are matched to the local account by name. When the local account is null,
            // the comparison is against null, so only an account with a null name would get the
            // local label.
            Device.Account localAccount = addressBookManager.getAndroidLocalAccount();
            for (final Device.Account account : accounts) {
                if (StringUtils.equals(account.getName(), localAccount == null ? null : localAccount.getName())) {
                    dropdownMenu.add(new Items.Item(R.drawable.ic_dropdown_local, context.getString(R.string.menu_contact_local), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dropdownMenu.callBackListener != null) {
                                dropdownMenu.callBackListener.execute(account);
                            }
                        }
                    }));
                } else {
                    // Every other account takes its label and icon from AccountUtils.
                    final String name = AccountUtils.findDisplayName(account);
                    dropdownMenu.add(new Items.Item(AccountUtils.findResourceId(account), name, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dropdownMenu.callBackListener != null) {
                                dropdownMenu.callBackListener.execute(account);
                            }
                        }
                    }));
                }
            }
        }

        // The callback is never set here. Until the caller sets one, clicks on these items do
        // nothing.
        return dropdownMenu;
    }

    /**
     * 创建联系人列表的Item的下拉选项
     * 
     * @return
     */
    private Items createContactListViewItemMenu() {
        Items dropdownMenu = new Items();
        // The group id is parsed from the string form of tags[1], so a Long, an Integer or a
        // numeric String all work: an Integer 7 gives 7L. A non-numeric value throws
        // NumberFormatException. A null id, or -1 below, means the row is not shown inside a
        // group.
        final Long groupId = tags[1] == null ? null : Long.valueOf("" + tags[1]);
        final BackgroundJobSupportContactList contactListView = (BackgroundJobSupportContactList) tags[2];
        final HomeActivity parentActivity = (HomeActivity) tags[3];

        // The row's ContactCache comes from the view tag. Its number and starred flag are read
        // now, so every listener acts on the build-time values, while the name and id are read
        // again from the same object at click time.
        ContactCache cache = (ContactCache) view.getTag();
        final String number = cache.getDisplayNumber();
        final boolean isFavorite = cache.isStarred();

        dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_dial), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPhoneNumber(number)) {
                    context.startActivity(IntentFactory.createCallIntent(number));
                }
            }
        }));

        dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_message), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPhoneNumber(number)) {
                    // The name is read from the cache when the click happens, so it goes into the
                    // SMS intent alongside the number.
                    context.startActivity(IntentFactory.createSendSMSIntentByName(number, cache.getName(), ""));
                }
            }
        }));

        dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_view), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ContactInfoActivity.class);
                // The id from ContactCache serves as the raw contact id for viewing, editing,
                // deleting, the card, the favorite toggle and email.
                intent.putExtra("extra_rawcontactid", cache.getId());
                context.startActivity(intent);
            }
        }));
        dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_edit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ContactEditActivity.class);
                intent.putExtra("extra_rawcontactid", cache.getId());
                context.startActivity(intent);
            }
        }));
        dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_delete), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.createConfirmDialog(context, "确认要删除\"" + cache.getName() + "\"吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion happens on the dialog's confirm click, with no progress dialog
                        // around it. Afterwards intent_favorite_changed is broadcast, and this
                        // builder itself triggers no list reload.
                        addressBookManager.deleteContactById(cache.getId());
                        context.sendBroadcast(new Intent("intent_favorite_changed"));
                        Toast.makeText(context, "删除成功！", Toast.LENGTH_SHORT).show();
                    }
                }).show();
            }
        }));

        // The remove-from-group item exists only when the row belongs to a real group, meaning a
        // non-null id other than -1.
        if (groupId != null && groupId != -1L) {
            final Long l = groupId;
            dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_remove), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFactory.createProgressDialog(context, R.string.message_remove_contact, new DialogFactory.ProgressDialogCallback.Adapter() {
                        @Override
                        public void onShow(ProgressDialog pd) {
                            // Removes only this contact, passed as a single-element array.
                            addressBookManager.removeContactsFromGroup(l, new Long[] { cache.getId() });
                        }

                        @Override
                        public void onDismiss(ProgressDialog pd) {
                            Toast.makeText(context, "移出群组成员成功！", Toast.LENGTH_SHORT).show();
                        }
                    }).show();
                }
            }));
        }

        dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_send), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.createProgressDialog(context, R.string.message_compute_contact, new DialogFactory.ProgressDialogCallback.Adapter() {
                    String card;

                    @Override
                    public void onShow(ProgressDialog pd) {
                        // The vCard is built from the full contact loaded in onShow, and the
                        // resulting text becomes the SMS body in onDismiss.
                        Contact contact = addressBookManager.findContactById(cache.getId());
                        card = userManager.createContactVcard(contact);

                    }

                    @Override
                    public void onDismiss(ProgressDialog pd) {
                        context.startActivity(IntentFactory.createSendSMSIntent("", card));
                    }
                }).show();
            }
        }));

        dropdownMenu.add(new Items.Item(isFavorite ? context.getString(R.string.menu_contact_cancel_favorite)
                : context.getString(R.string.menu_contact_add_favorite), new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                DialogFactory.createProgressDialog(context, R.string.message_dealwork, new DialogFactory.ProgressDialogCallback.Adapter() {
                    @Override
                    public void onShow(ProgressDialog pd) {
                        // Writes the negated flag to the address book and sets the same value on
                        // the row's ContactCache, so the row model matches storage before the list
                        // reloads.
                        addressBookManager.updateContactFavorite(cache.getId(), !isFavorite);
                        cache.setStarred(!isFavorite);
                    }

                    @Override
                    public void onDismiss(ProgressDialog pd) {
                        // The broadcast comes first, then the toast, then the immediate list
                        // reload.
                        context.sendBroadcast(new Intent("intent_favorite_changed"));
                        Toast.makeText(context, "操作成功！", Toast.LENGTH_SHORT).show();
                        contactListView.runImmediately();
                    }
                }).show();
            }
        }));

        // IP拨号选项
        dropdownMenu.add(new Items.Item(context.getString(R.string.menu_calllog_ipdial), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPhoneNumber(number)) {
                    // The same IP-prefix flow as the call-log menu, but it uses the contact's
                    // display number.
                    final String ipPrefix = preferenceKeyManager.getDialSettings().ipPrefix().get();
                    if (StringUtils.isBlank(ipPrefix)) {
                        DialogFactory.createConfirmDialog(context, "您尚未进行IP前缀设置,是否现在设置？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                context.startActivity(new Intent(context, DialSettingActivity.class));
                            }
                        }).show();
                    } else {
                        String phone = number;
                        if (StringUtils.isNotBlank(ipPrefix)) {
                            phone = ipPrefix + number;
                        }
                        context.startActivity(IntentFactory.createCallIntent(phone));
                    }
                }
            }
        }));

        dropdownMenu.add(new Items.Item(context.getString(R.string.menu_calllog_edit_phone), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the call-log menu, no listener is notified after the number is handed to
                // the host activity and tag 0 is selected.
                parentActivity.setCallPhone(number);
                parentActivity.setCurrentTag(0);
            }
        }));

        dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_email), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发送邮件
                DialogFactory.createProgressDialog(context, R.string.message_compute_contact, new DialogFactory.ProgressDialogCallback.Adapter() {
                    List<String> emails;

                    @Override
                    public void onShow(ProgressDialog pd) {
                        emails = new ArrayList<String>();
                        // As in the call-log menu, only the first email address of the contact is
                        // collected.
                        Contact contact = addressBookManager.findContactById(cache.getId());
                        if (contact.getEmails().size() > 0) {
                            emails.add(contact.getEmails().get(0).getAddress());
                        }
                    }

                    @Override
                    public void onDismiss(ProgressDialog pd) {
                        if (emails.size() == 0) {
                            Toast.makeText(context, R.string.message_none_email, Toast.LENGTH_SHORT).show();
                        } else {
                            context.startActivity(IntentFactory.createSendEmailIntent(ArrayUtils.toArray(emails, String.class),
                                    context.getString(R.string.message_email_title), context.getString(R.string.message_email_content)));
                        }
                    }
                }).show();
            }
        }));

        return dropdownMenu;
    }

    /**
     * A variant for rows whose tag is a ContactCacheItem: tags[0] is the FoundationListView and
     * tags[1] the optional group id. Edit, delete and the favorite toggle appear only for
     * local-account contacts, and lists are reloaded with schedule() after delete and removal.
     */
    private Items createContactItemMenu() {
        Items dropdownMenu = new Items();
        final FoundationListView contactListView = (FoundationListView) tags[0];
        final Long groupId = tags[1] == null ? null : Long.valueOf("" + tags[1]);

        ContactCacheItem cacheItem = (ContactCacheItem) view.getTag();
        final String number = cacheItem.getPreferPhoneNumber();
        // Asked from the address book once, at build time, rather than taken from a cached flag.
        // The toggle later writes its negation.
        final boolean isFavorite = addressBookManager.contactIsFavorite(cacheItem.getRawContactId());

        dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_dial), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPhoneNumber(number)) {
                    context.startActivity(IntentFactory.createCallIntent(number));
                }
            }
        }));

        dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_message), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPhoneNumber(number)) {
                    context.startActivity(IntentFactory.createSendSMSIntent(number, ""));
                }
            }
        }));

        dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_view), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ContactInfoActivity.class);
                intent.putExtra("extra_rawcontactid", cacheItem.getRawContactId());
                context.startActivity(intent);
            }
        }));

        // 只有本地联系人才能编辑和删除
        if (cacheItem.isLocalAccount()) {
            // The edit and delete items are added only inside this local-account test; other
            // accounts get neither.
            dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_edit), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ContactEditActivity.class);
                    intent.putExtra("extra_rawcontactid", cacheItem.getRawContactId());
                    context.startActivity(intent);
                }
            }));

            dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_delete), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFactory.createConfirmDialog(context, "确认要删除\"" + cacheItem.getDisplayName() + "\"吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The contact is removed from the address book and then from the local
                            // cache, so cache lookups stop returning it. After that
                            // intent_favorite_changed is broadcast and the list is scheduled to
                            // reload.
                            addressBookManager.deleteContactById(cacheItem.getRawContactId());
                            localCacheManager.removeContactCache(cacheItem.getRawContactId());
                            context.sendBroadcast(new Intent("intent_favorite_changed"));
                            Toast.makeText(context, "删除成功！", Toast.LENGTH_SHORT).show();
                            contactListView.schedule();
                        }
                    }).show();
                }
            }));
        }

        if (groupId != null && groupId != -1L) {
            final Long l = groupId;
            dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_remove), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFactory.createProgressDialog(context, R.string.message_remove_contact, new DialogFactory.ProgressDialogCallback.Adapter() {
                        @Override
                        public void onShow(ProgressDialog pd) {
                            // Removes only this contact from group l. The list reload is scheduled
                            // in onDismiss, after the removal has finished.
                            addressBookManager.removeContactsFromGroup(l, new Long[] { cacheItem.getRawContactId() });
                        }

                        @Override
                        public void onDismiss(ProgressDialog pd) {
                            Toast.makeText(context, "移出群组成员成功！", Toast.LENGTH_SHORT).show();
                            contactListView.schedule();
                        }
                    }).show();
                }
            }));
        }

        dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_send), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.createProgressDialog(context, R.string.message_compute_contact, new DialogFactory.ProgressDialogCallback.Adapter() {
                    String card;

                    @Override
                    public void onShow(ProgressDialog pd) {
                        Contact contact = addressBookManager.findContactById(cacheItem.getRawContactId());
                        card = userManager.createContactVcard(contact);
                    }

                    @Override
                    public void onDismiss(ProgressDialog pd) {
                        context.startActivity(IntentFactory.createSendSMSIntent("", card));
                    }
                }).show();
            }
        }));

        // 如果是本地联系人,只有添加本地联系人的收藏功能
        if (cacheItem.isLocalAccount()) {
            dropdownMenu.add(new Items.Item(isFavorite ? context.getString(R.string.menu_contact_cancel_favorite)
                    : context.getString(R.string.menu_contact_add_favorite), new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    DialogFactory.createProgressDialog(context, R.string.message_dealwork, new DialogFactory.ProgressDialogCallback.Adapter() {
                        @Override
                        public void onShow(ProgressDialog pd) {
                            // Only the address book is updated here; no cached flag is touched,
                            // and the reloaded list reads the new state.
                            addressBookManager.updateContactFavorite(cacheItem.getRawContactId(), !isFavorite);
                        }

                        @Override
                        public void onDismiss(ProgressDialog pd) {
                            context.sendBroadcast(new Intent("intent_favorite_changed"));
                            Toast.makeText(context, "操作成功！", Toast.LENGTH_SHORT).show();
                            contactListView.runImmediately();
                        }
                    }).show();
                }
            }));
        }

        // IP拨号选项
        dropdownMenu.add(new Items.Item(context.getString(R.string.menu_calllog_ipdial), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same IP-prefix flow as the other menus, but it uses the preferred phone
                // number of the cached item.
                if (checkPhoneNumber(number)) {
                    final String ipPrefix = preferenceKeyManager.getDialSettings().ipPrefix().get();
                    if (StringUtils.isBlank(ipPrefix)) {
                        DialogFactory.createConfirmDialog(context, "您尚未进行IP前缀设置,是否现在设置？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                context.startActivity(new Intent(context, DialSettingActivity.class));
                            }
                        }).show();
                    } else {
                        String phone = number;
                        if (StringUtils.isNotBlank(ipPrefix)) {
                            phone = ipPrefix + number;
                        }
                        context.startActivity(IntentFactory.createCallIntent(phone));
                    }
                }
            }
        }));

        dropdownMenu.add(new Items.Item(context.getString(R.string.menu_calllog_edit_phone), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In this variant, editing the number opens the system dialer prefilled with it,
                // instead of going through the host activity.
                context.startActivity(IntentFactory.createDialIntent(number));
            }
        }));

        dropdownMenu.add(new Items.Item(context.getString(R.string.menu_contact_email), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发送邮件
                DialogFactory.createProgressDialog(context, R.string.message_compute_contact, new DialogFactory.ProgressDialogCallback.Adapter() {
                    List<String> emails;

                    @Override
                    public void onShow(ProgressDialog pd) {
                        emails = new ArrayList<String>();
                        // Only the first email address of the contact is collected, as in the
                        // other email items.
                        Contact contact = addressBookManager.findContactById(cacheItem.getRawContactId());
                        if (contact.getEmails().size() > 0) {
                            emails.add(contact.getEmails().get(0).getAddress());
                        }
                    }

                    @Override
                    public void onDismiss(ProgressDialog pd) {
                        if (emails.size() == 0) {
                            Toast.makeText(context, R.string.message_none_email, Toast.LENGTH_SHORT).show();
                        } else {
                            context.startActivity(IntentFactory.createSendEmailIntent(ArrayUtils.toArray(emails, String.class),
                                    context.getString(R.string.message_email_title), context.getString(R.string.message_email_content)));
                        }
                    }
                }).show();
            }
        }));

        return dropdownMenu;
    }

    /**
     * 创建群组的下拉列表
     * 
     * @return
     */
    private Items createGroupItemMenu() {
        // tags[0] must be a non-null Long, because it is unboxed here. tags[1] holds the members'
        // raw contact ids and tags[2] the group title used for the Samsung-group check.
        final long selectedGroupId = (Long) tags[0];
        final List<Long> rowIds = (List<Long>) tags[1];
        final String title = (String) tags[2];

        Items dropdownMenu = new Items();
        dropdownMenu.add(new Items.Item(R.drawable.ic_group_message, context.getString(R.string.dropdown_send_message), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two lists are created per click, so they start empty each time.
                final List<String> numbers = new ArrayList<String>();
                final List<String> names = new ArrayList<String>();
                // More than 200 members, for example 201, stops with a toast before any lookup;
                // 200 or fewer proceed to the progress dialog.
                if (rowIds.size() > 200) {
                    Toast.makeText(context, context.getString(R.string.contact_send_message_number_MAX), Toast.LENGTH_SHORT).show();
                } else {
                    DialogFactory.createProgressDialog(context, context.getString(R.string.message_compute_contact),
                            new DialogFactory.ProgressDialogCallback() {
                                @Override
                                public void onShow(ProgressDialog pd) {
                                    // A name is added only together with its number, so the two
                                    // lists stay index-aligned for the by-name SMS intent. Members
                                    // without a preferred number are skipped.
                                    for (Long rowContactId : rowIds) {
                                        ContactCacheItem cacheItem = localCacheManager.getContactCacheItem(rowContactId);
                                        if (StringUtils.isNotBlank(cacheItem.getPreferPhoneNumber())) {
                                            numbers.add(cacheItem.getPreferPhoneNumber());
                                            names.add(cacheItem.getDisplayName());
                                        }
                                    }
                                }

                                @Override
                                public void onDismiss(ProgressDialog pd) {
                                    // When no member had a number, only a toast is shown and no
                                    // SMS screen opens.
                                    if (numbers.size() == 0) {
                                        Toast.makeText(context, R.string.message_none_phone, Toast.LENGTH_SHORT).show();
                                    } else {
                                        context.startActivity(IntentFactory.createSendSMSIntentByName(ArrayUtils.toArray(numbers, String.class),
                                                ArrayUtils.toArray(names, String.class), ""));
                                    }
                                }

                                // This callback implements the full interface rather than the
                                // Adapter; cancel and exception are ignored, so nothing is sent in
                                // those cases.
                                @Override
                                public void onCancel(ProgressDialog pd) {
                                }

                                @Override
                                public void onException(ProgressDialog pd, Exception ex) {
                                }
                            }).show();
                }
            }
        }));

        dropdownMenu.add(new Items.Item(R.drawable.ic_group_email, context.getString(R.string.dropdown_send_email), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发送邮件
                DialogFactory.createProgressDialog(context, R.string.message_compute_contact, new DialogFactory.ProgressDialogCallback.Adapter() {
                    List<String> emails;

                    @Override
                    public void onShow(ProgressDialog pd) {
                        emails = new ArrayList<String>();
                        // Collects at most one address per member, the first one, and skips
                        // members whose contact lookup returns null.
                        for (Long rowContactId : rowIds) {
                            ContactCacheItem cacheItem = localCacheManager.getContactCacheItem(rowContactId);
                            Contact contact = addressBookManager.findContactById(cacheItem.getRawContactId());
                            if (contact != null) {
                                if (contact.getEmails().size() > 0) {
                                    emails.add(contact.getEmails().get(0).getAddress());
                                }
                            }
                        }
                    }

                    @Override
                    public void onDismiss(ProgressDialog pd) {
                        if (emails.size() == 0) {
                            Toast.makeText(context, R.string.message_none_email, Toast.LENGTH_SHORT).show();
                        } else {
                            context.startActivity(IntentFactory.createSendEmailIntent(ArrayUtils.toArray(emails, String.class),
                                    context.getString(R.string.message_email_title), context.getString(R.string.message_email_content)));
                        }
                    }
                }).show();

            }
        }));

        dropdownMenu.add(new Items.Item(R.drawable.ic_group_add, context.getString(R.string.dropdown_add_member), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ContactMultiChooseActivity.class);
                // Groups that ContactUtils identifies as Samsung groups by their title get one
                // extra flag, on top of the normal add-members extras.
                if (ContactUtils.isSamsungGroups(title)) {
                    intent.putExtra("extra_add_ice_groupmembers", true);
                }
                intent.putExtra("extra_add_groupmembers", true);
                intent.putExtra("extra_add_groupid", selectedGroupId);
                context.startActivity(intent);
            }
        }));

        // 「从群组中挪除联系人」的实现流程
        dropdownMenu.add(new Items.Item(R.drawable.ic_group_remove, context.getString(R.string.dropdown_remove_member), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same multi-choose screen, this time in remove mode. The group id
                // travels under the extra_add_groupid key for both adding and removing.
                Intent intent = new Intent(context, ContactMultiChooseActivity.class);
                intent.putExtra("extra_remove_groupmembers", true);
                intent.putExtra("extra_add_groupid", selectedGroupId);
                context.startActivity(intent);
            }
        }));

        dropdownMenu.add(new Items.Item(R.drawable.ic_group_remove, context.getString(R.string.dropdown_remove_group), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.createConfirmDialog(context, "确认要删除该群组吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The group name is looked up again when the user confirms. Samsung groups
                        // are never deleted, and they get neither the toast nor the
                        // intent_group_changed broadcast.
                        if (!ContactUtils.isSamsungGroups(addressBookManager.findGroupNameById(selectedGroupId))) {
                            addressBookManager.deleteGroupById(selectedGroupId);
                            Toast.makeText(context, "删除成功！", Toast.LENGTH_SHORT).show();
                            context.sendBroadcast(new Intent("intent_group_changed"));
                        }
                    }
                }).show();
            }
        }));

        dropdownMenu.add(new Items.Item(R.drawable.ic_group_setting, context.getString(R.string.dropdown_group_setting), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the group settings screen without passing the selected group.
                context.startActivity(new Intent(context, GroupSettingActivity.class));
            }
        }));

        return dropdownMenu;
    }

    /**
     * An ordered list of menu entries plus one optional callback. Items built by the header menu
     * call the callback, while items built by the other menus carry their own listeners.
     */
    public static class Items {
        private List<Item> itemList = new ArrayList<Item>();
        /**
         * Used only by the header menu's items, each of which checks it for null when clicked.
         */
        private Closure callBackListener;

        public void setCallBackListener(Closure callback) {
            this.callBackListener = callback;
        }

        public Item get(int index) {
            return itemList.get(index);
        }

        public void add(Item menuItem) {
            itemList.add(menuItem);
        }

        public void remove(int index) {
            itemList.remove(index);
        }

        /**
         * Does nothing on an empty list; otherwise drops the entry at index getLength() - 1.
         */
        public void removeLastItem() {
            if (itemList.size() > 0) {
                itemList.remove(getLength() - 1);
            }
        }

        public List<Item> getItemList() {
            return itemList;
        }

        public int getLength() {
            return itemList.size();
        }

        /**
         * Returns the names in insertion order, so index i of the array matches get(i).
         */
        public String[] getItemNames() {
            List<String> array = new ArrayList<String>();
            for (Item quickTag : getItemList()) {
                array.add(quickTag.name);
            }
            return ArrayUtils.toArray(array, String.class);
        }

        /**
         * drawable stays 0 when an item is built with the two-argument constructor, as the
         * call-log and contact-row builders do. Header and group items set an icon resource.
         */
        public static class Item {
            public String name;
            public int drawable;
            public View.OnClickListener onClickListener;

            public Item(String name, View.OnClickListener onClickListener) {
                this.name = name;
                this.onClickListener = onClickListener;
            }

            public Item(int drawable, String name, View.OnClickListener onClickListener) {
                this.drawable = drawable;
                this.name = name;
                this.onClickListener = onClickListener;
            }

            /**
             * A null listener turns the click into a no-op.
             */
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }
        }
    }

    /**
     * Each value selects one builder in findDropdownMenuByType. The two CALL_CONTACT values pick
     * the linked and unlinked variants of the call-log menu.
     */
    public enum MenuType {
        CONTACT_HEADER, CONTACT_ITEM, GROUP_ITEM, CALL_CONTACT_EXIST, CALL_CONTACT_NOEXIST
    }
}
