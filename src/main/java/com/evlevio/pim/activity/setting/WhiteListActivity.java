/*
 * Shows and edits the whitelist, which is made of type-2 rolls. setupTask loads them from
 * RollManager in the background and hands them to the adapter as a ListCursor, and every insert or
 * delete ends by rerunning that load. The header's right button adds numbers in three ways:
 * picking a contact, picking from the call-log chooser, or typing one. The picked results come
 * back through onActivityResult or the edit dialog's closure. A local broadcast receiver,
 * registered in doCreate and removed in doDestory, feeds recognition results into a cache and the
 * adapter's flag map, and each resume rescans the call log.
 */
package com.evlevio.pim.activity.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.LruCache;
import android.view.View;
import android.widget.Toast;

import com.evlevio.pim.activity.CallLogMultiChooseActivity;
import com.evlevio.pim.activity.ContactSearchActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.RollManager;
import com.evlevio.pim.core.manager.impl.ContactListDialManager;
import com.evlevio.pim.core.security.PermissionHelper;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.Roll;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.VelrotoUtil;
import com.evlevio.pim.ui.adapter.setting.WhiteNumberViewAdapter;
import com.evlevio.pim.ui.model.CallItem;
import com.evlevio.pim.ui.utils.TelUtils;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.yanzhenjie.permission.AndPermission;
import com.velroto.superyellowpage.modelbean.CallLogItem;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WhiteListActivity extends ActivityView<WhiteNumberViewAdapter> {

    /**
     * Request codes that let onActivityResult tell the contact picker's result from the call-log
     * chooser's.
     */
    private static final int REQUEST_ADD_USER = 1;

    private static final int REQUEST_ADD_CALL_LOG = 2;

    private WhiteNumberViewAdapter adapter;

    private RollManager rollManager = CoreManagerFactory.getInstance().getRollManager();

    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance()
        .getPreferenceKeyManager();

    private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();

    /**
     * LruCache counts each entry as size 1 unless sizeOf is overridden, and it is not here, so
     * this limit is 4,194,304 entries rather than 4 MB. Only the receiver fills it, keyed by
     * number.
     */
    private LruCache<String, RecognitionTelephone> callLogCache = new LruCache<>(1024 * 1024 * 4);

    /**
     * Checked together before the contact picker opens, and requested together through
     * AndPermission when they are not held.
     */
    private String[] contactPermissions = {"android.permission.READ_CONTACTS",
        "android.permission.WRITE_CONTACTS", "android.permission.GET_ACCOUNTS"};

    @Override
    protected WhiteNumberViewAdapter initializeAdapter() {
        return new WhiteNumberViewAdapter(this, null);
    }

    /**
     * Order matters: this.adapter must be set before setupHeardView and setupTask, because both
     * read the field rather than the parameter. The receiver is registered last and removed in
     * doDestory.
     */
    @Override
    protected void doCreate(Bundle savedInstanceState, WhiteNumberViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        this.adapter = adapter;

        setupHeardView();
        this.adapter.setTextNoItems(2);
        setupTask();

        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
            new IntentFilter("com.evlevio.pim.intent_call_numbers_info"));
    }

    /**
     * Reads a serialized list of RecognitionTelephone from the extra and keeps the entries that
     * have a number. It stores them in the cache, replaces the adapter's flag map and forces the
     * list view to redraw. A later entry with the same number overwrites an earlier one in both
     * places. A missing extra leaves the current flags as they are, and any exception is printed
     * and swallowed.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                ArrayList<RecognitionTelephone> callNumbersInfo = (ArrayList)intent
                    .getSerializableExtra("extra_tag_numbers_result");
                if (callNumbersInfo != null) {
                    // The map is built fresh for each broadcast, so numbers absent from this batch
                    // lose their flag, while callLogCache keeps its entries across batches.
                    Map<String, RecognitionTelephone> flagMap = new HashMap<>();
                    for (RecognitionTelephone call : callNumbersInfo) {
                        if (call != null && call.getTel() != null && call.getTel().getTelNum() != null) {
                            // A null number is skipped here because LruCache rejects null keys. The
                            // flag map below guards against a null key before it puts anything.
                            callLogCache.put(call.getTel().getTelNum(), call);
                        }

                        if (call != null && call.getTel() != null && call.getTel().getTelNum() != null) {
                            flagMap.put(call.getTel().getTelNum(), call);
                        }
                    }
                    // The cast below assumes the list view's adapter is a CodeListAdapter. If it
                    // is not, the ClassCastException falls into the generic catch.
                    adapter.setFlagMap(flagMap);
                    ((WhiteNumberViewAdapter.CodeListAdapter)(adapter.getModel()).getListView()
                        .getAdapter()).notifyDataSetChanged();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Restores the header background to full opacity (alpha 255) and rescans the call log for the
     * adapter's current call type. The rescan matters here for its side effects: the missed-call
     * count and the number lookup request.
     */
    @Override
    protected void doResume(WhiteNumberViewAdapter adapter) {
        super.doResume(adapter);
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
        filterCallLogList(adapter.getCallType());
    }

    /**
     * Does nothing when the permissions are already held. Either outcome clears
     * ContactListDialManager.isDefault. A grant only shows a toast and does not open the picker,
     * so the user must choose the option again.
     */
    private void requestContactPermission() {
        if (!PermissionHelper.checkSelfPermissions(contactPermissions, this)) {
            AndPermission.with(this).runtime().permission(contactPermissions).onGranted((date) -> {
                Toast.makeText(this, "成功开启通讯录权限", Toast.LENGTH_SHORT).show();
                ContactListDialManager.isDefault = false;
            }).onDenied((date) -> {
                ContactListDialManager.isDefault = false;
                Toast.makeText(this, "开启通讯录权限失败", Toast.LENGTH_SHORT).show();
            }).start();
        }
    }

    /**
     * The left button finishes the activity, the right button opens the add dialog, and the
     * adapter's clear listener deletes the chosen roll by its id.
     */
    private void setupHeardView() {
        adapter.getModel().getHeaderView().setMiddleView("白名单");
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the last listener acts on the choice; which is the tapped option's index: 0
                // opens contact search, 1 opens the call-log chooser, 2 opens a text entry.
                DialogFactory.createListDialog(WhiteListActivity.this,
                    0,
                    "选择方法",
                    "",
                    "",
                    new String[] {"从联系人中选择", "从通话记录中选择", "输入号码"},
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (which == 0) {
                                // Without the contact permissions the picker is not opened. A
                                // toast is shown, the permission request starts, and this tap ends
                                // there.
                                if (!PermissionHelper.checkSelfPermissions(contactPermissions, WhiteListActivity.this)) {
                                    Toast.makeText(WhiteListActivity.this, "请开启通讯录权限", Toast.LENGTH_SHORT).show();
                                    requestContactPermission();
                                    return;
                                }
                                Intent intent = new Intent(WhiteListActivity.this, ContactSearchActivity.class);
                                // Both flags go to ContactSearchActivity. Its result is read under
                                // REQUEST_ADD_USER as a serialized contact list.
                                intent.putExtra("white_single_choose", true);
                                intent.putExtra("single_choose", true);
                                startActivityForResult(intent, REQUEST_ADD_USER);
                            } else if (which == 1) {
                                Intent intent = new Intent(WhiteListActivity.this, CallLogMultiChooseActivity.class);
                                startActivityForResult(intent, REQUEST_ADD_CALL_LOG);
                            } else if (which == 2) {
                                DialogFactory.createEditTextDialog(WhiteListActivity.this, "输入号码", "", "",
                                    3, new Closure<String>() {
                                        @Override
                                        public boolean execute(String tempParams) {
                                            // Empty input is dropped inside setupInsertTask, so no
                                            // roll is written.
                                            setupInsertTask(tempParams);
                                            return true;
                                        }
                                    }).show();
                            }
                    }
                }).show();
            }
        });

        adapter.setOnClearRollListener(new Closure<Roll>() {
            @Override
            public boolean execute(Roll t) {
                setupDelTask(t.getId());
                return false;
            }
        });
    }

    /**
     * Only RESULT_OK results are used. Contact picks arrive as a List<Contact> under CONTACTS,
     * while the call-log chooser returns a single string under NUMBER; each goes to the
     * setupInsertTask overload that matches its argument type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADD_USER && data.getExtras() != null) {
                setupInsertTask((List<Contact>)data.getExtras().getSerializable("CONTACTS"));
            } else if (requestCode == REQUEST_ADD_CALL_LOG && data.getExtras() != null) {
                setupInsertTask(data.getStringExtra("NUMBER"));
            }
        }
    }

    /**
     * Looks up a cached contact for the number in the background. The roll takes the contact's
     * display name when one is found, and otherwise the number itself, so an unknown 5551234 gets
     * 5551234 as both name and number. Type 2 matches what setupTask loads and setupDelTask
     * removes.
     */
    private void setupInsertTask(final String num) {
        if (StringUtils.isEmpty(num)) {
            return;
        }

        (new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                Contact contact = cacheManager.getContactByPhone(num);
                Roll roll = new Roll();
                roll.setType(2);
                roll.setName(contact == null?num:contact.getDisplayName());
                roll.setNumber(num);
                rollManager.insertRoll(roll);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // The reload runs on the main thread only after the write finishes, so the new
                // roll is included.
                setupTask();
            }

        }).execute();
    }

    /**
     * Contacts without phones are skipped, and a contact with several phones adds only its first
     * number. A null or empty list returns before any task starts.
     */
    private void setupInsertTask(final List<Contact> contacts) {
        if (contacts == null || contacts.size() == 0) {
            return;
        }

        (new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                for (Contact contact : contacts) {
                    if (contact.getPhones() != null && contact.getPhones().size() > 0) {
                        Roll roll = new Roll();
                        roll.setType(2);
                        roll.setName(contact.getDisplayName());
                        roll.setNumber(contact.getPhones().get(0).getNumber());
                        rollManager.insertRoll(roll);
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                setupTask();
            }

        }).execute();
    }

    /**
     * Deletes by id within type 2 in the background, then reloads the list.
     */
    private void setupDelTask(final int id) {
        (new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                rollManager.delItemById(id, 2);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                setupTask();
            }

        }).execute();
    }

    /**
     * Loads all type-2 rolls in the background. On the main thread it then toggles the empty view
     * and gives the adapter a ListCursor over them. All three write tasks call this when they
     * finish, so the list is rebuilt from storage rather than patched.
     */
    private void setupTask() {
        (new AsyncTask<Void, Void, Void>() {

            // Kept on the task instance to carry the result from doInBackground to onPostExecute.
            List<Roll> rolls;

            @Override
            protected Void doInBackground(Void... params) {
                rolls = rollManager.findAllRolls(2);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                adapter.showNoItems(rolls.size() == 0);
                ListCursor<Roll> listCursor = new ListCursor<Roll>(rolls);
                adapter.listViewData(listCursor);
            }

        }).execute();
    }

    /**
     * Walks the parsed call logs and keeps those that match the requested type. The three
     * direction types compare against the call's own type, and ALL keeps everything.
     * STRANGE_CONTACT keeps numbers with neither a cached contact nor a TelDetail, and
     * PUBLIC_CONTACT keeps numbers that have a TelDetail. Every entry, kept or not, adds to the
     * missed total and yields a CallLogItem.
     */
    private ListCursor<Calllog> filterCallLogList(final CallItem.Type type) {
        final List<Calllog> newList = new ArrayList<>();
        int totalCount = 0;
        final List<CallLogItem> callLogItems = new ArrayList<>();
        final ListCursor cursor = calllogManager.parserCallogs();
        cursor.moveToFirst();

        // The loop runs only when there is at least one entry and the first one has a child count
        // above zero. Otherwise the total stays 0.
        if (cursor != null && cursor.getCount() > 0 && ((Calllog)cursor.getItem()).getChildCount() > 0) {
            do {
                Calllog calllog = (Calllog)cursor.getItem();
                CallLogItem callLogItem = new CallLogItem();
                callLogItem.setNumber(calllog.getNumber());
                // The item type is 1 by default and becomes 2 only when an outgoing call matches
                // an OUTGOING filter; under ALL an outgoing call still gets 1.
                callLogItem.setType(1);
                if (type == CallItem.Type.INCOMING && calllog.getType() == Calllog.Type.INCOMING) {
                    newList.add(calllog);
                } else if (type == CallItem.Type.MISSED && calllog.getType() == Calllog.Type.MISSED) {
                    newList.add(calllog);
                } else if (type == CallItem.Type.OUTGOING && calllog.getType() == Calllog.Type.OUTGOING) {
                    newList.add(calllog);
                    callLogItem.setType(2);
                } else if (type == CallItem.Type.ALL) {
                    newList.add(calllog);
                } else if (type == CallItem.Type.STRANGE_CONTACT) {
                    Contact contact = cacheManager.getContactByPhone(calllog.getNumber());
                    TelUtils.TelDetail telDetail = TelUtils.findTelDetail(calllog.getNumber());
                    if (contact == null && telDetail == null) {
                        newList.add(calllog);
                    }
                } else if (type == CallItem.Type.PUBLIC_CONTACT) {
                    TelUtils.TelDetail telDetail = TelUtils.findTelDetail(calllog.getNumber());
                    if (telDetail != null) {
                        newList.add(calllog);
                    }
                }

                // Summed over all entries regardless of the filter, so entries with miss counts 2,
                // 0 and 3 give 5.
                totalCount += calllog.getMissNum();
                callLogItems.add(callLogItem);

            } while (cursor.moveToNext());

            // Lookups for the collected items are sent only when the hasGrantedDHB setting is set.
            boolean isGetDHB = preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get();
            if (isGetDHB) {
                VelrotoUtil.queryNumberInfoFromCallLog(this, callLogItems);
            }
        }

        // Written even when nothing was scanned, which resets the stored missed count to 0. The
        // change is then announced with a local broadcast.
        preferenceKeyManager.getCallSettings().missedCalls().set(totalCount);

        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.evlevio.pim.activity.MissedCall_intent"));
        return new ListCursor<Calllog>(newList);
    }

    /**
     * Unregisters the receiver from doCreate so it stops delivering to this activity after
     * destruction.
     */
    @Override
    protected void doDestory(WhiteNumberViewAdapter adapter) {
        super.doDestory(adapter);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}
