/*
 * Manages a list of allowed numbers stored as rolls of type 2 through RollManager. Numbers come
 * from a contact picker, a call-log picker or a typed number. They are removed through the
 * adapter's clear callback, and every change reloads the whole list with setupTask on an
 * AsyncTask. On each resume it also walks the full call log for the adapter's call type, stores
 * the total missed-call count in preferences, sends a broadcast, and asks VelrotoUtil to look up
 * number information. A receiver registered in doCreate and unregistered in doDestory caches
 * recognised numbers from a broadcast and hands them to the adapter as row flags.
 */
package com.evlevio.pim.activity.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.util.LruCache;
import android.text.InputType;
import android.view.View;

import com.evlevio.pim.activity.CallLogMultiChooseActivity;
import com.evlevio.pim.activity.ContactSearchActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.RollManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.Roll;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.VelrotoUtil;
import com.evlevio.pim.ui.adapter.setting.CodeListViewAdapter;
import com.evlevio.pim.ui.model.CallItem;
import com.evlevio.pim.ui.utils.TelUtils;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.velroto.superyellowpage.modelbean.CallLogItem;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteListActivity extends ActivityView<CodeListViewAdapter> {

    /**
     * Request codes that onActivityResult uses to tell the two pickers apart.
     */
    private static final int REQUEST_ADD_USER = 1;
    private static final int REQUEST_ADD_CALL_LOG = 2;

    private CodeListViewAdapter adapter;
    private RollManager rollManager = CoreManagerFactory.getInstance().getRollManager();
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();
    /**
     * LruCache's default sizeOf counts each entry as 1, so 1024 * 1024 * 4 caps this cache at
     * 4,194,304 entries, keyed by telephone number.
     */
    private LruCache<String, RecognitionTelephone> callLogCache = new LruCache<>(1024 * 1024 * 4);

    @Override
    protected CodeListViewAdapter initializeAdapter() {
        return new CodeListViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, CodeListViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());

        this.adapter = adapter;

        setupHeardView();

        adapter.setTextNoItems(2);

        setupTask();

        // Pairs with unregisterReceiver in doDestory.
        registerReceiver(receiver, new IntentFilter("intent_call_numbers_info"));
    }

    @Override
    protected void doResume(CodeListViewAdapter adapter) {
        super.doResume(adapter);

        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(0xFF);
        // Runs on every resume, on the main thread, for the call type the adapter currently holds.
        filterCallLogList(adapter.getCallType());
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Expects an ArrayList of RecognitionTelephone; if the extra is missing, the method
            // returns early and the adapter's flags stay as they were.
            ArrayList<RecognitionTelephone> recognitionTelephones = (ArrayList<RecognitionTelephone>) intent.getSerializableExtra("extra_tag_numbers_result");
            if (recognitionTelephones == null)
                return;

            // A new map is built for each broadcast, so the flags replace earlier ones instead of
            // adding to them, while the cache keeps entries across broadcasts. Entries with a null
            // element, tel or number are skipped, and a repeated number keeps its last entry.
            Map<String, RecognitionTelephone> numbers = new HashMap<>();
            for (final RecognitionTelephone recognitionTelephone : recognitionTelephones) {
                if (recognitionTelephone != null && null != recognitionTelephone.getTel()
                        && recognitionTelephone.getTel().getTelNum() != null)
                    callLogCache.put(recognitionTelephone.getTel().getTelNum(), recognitionTelephone);

                if (recognitionTelephone != null && null != recognitionTelephone.getTel()
                        && recognitionTelephone.getTel().getTelNum() != null) {
                    numbers.put(recognitionTelephone.getTel().getTelNum(), recognitionTelephone);
                }
            }

            // After the flags are replaced, the list adapter is notified so the visible rows
            // redraw.
            adapter.setFlagMap(numbers);
            ((CodeListViewAdapter.CodeListAdapter) adapter.getModel().getListView().getAdapter()).notifyDataSetChanged();
        }
    };

    private void setupHeardView(){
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
                // Only the third listener acts on the chosen index: 0 opens contact search in
                // single-choose mode, 1 opens the call-log picker, and 2 opens a phone-keypad
                // dialog whose text goes straight to setupInsertTask.
                DialogFactory.createListDialog(WriteListActivity.this, 0, "选择方法", "", "", new String[]{"从联系人中选择", "从通话记录中选择", "输入号码"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        if (which == 0) {
                            Intent intent = new Intent(WriteListActivity.this, ContactSearchActivity.class);
                            intent.putExtra("white_single_choose", true);
                            intent.putExtra("single_choose", true);
                            startActivityForResult(intent, REQUEST_ADD_USER);
                        } else if (which == 1) {
                            Intent intent = new Intent(WriteListActivity.this, CallLogMultiChooseActivity.class);
                            startActivityForResult(intent, REQUEST_ADD_CALL_LOG);
                        } else if (which == 2) {
                            DialogFactory.createEditTextDialog(WriteListActivity.this, "输入号码", "", "", InputType.TYPE_CLASS_PHONE, new Closure<String>() {
                                @Override
                                public boolean execute(String input) {
                                    setupInsertTask(input);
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
            public boolean execute(Roll input) {
                // Deletes by the roll's id; the list reloads when the delete finishes.
                setupDelTask(input.getId());
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK) {
            // Contact search results arrive as a serializable list under "CONTACTS"; call-log
            // results arrive as one string under "NUMBER".
            if(requestCode == REQUEST_ADD_USER && data.getExtras() != null) {
                List<Contact> contacts = (List<Contact>) data.getExtras().getSerializable("CONTACTS");
                setupInsertTask(contacts);
            } else if(requestCode == REQUEST_ADD_CALL_LOG && data.getExtras() != null) {
                String number = data.getStringExtra("NUMBER");
                setupInsertTask(number);
            }
        }
    }

    private void setupInsertTask(final String number) {
        // Input that StringUtils.isEmpty rejects, from either the typed dialog or the call-log
        // picker, adds nothing.
        if(StringUtils.isEmpty(number)) {
            return;
        }

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void[] params) {

                Contact contact = cacheManager.getContactByPhone(number);

                Roll roll = new Roll();
                roll.setType(2);
                // Uses the cached contact's display name when the number belongs to a contact, and
                // otherwise uses the number itself as the name.
                roll.setName(contact == null ? number : contact.getDisplayName());
                roll.setNumber(number);
                rollManager.insertRoll(roll);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Reloads the full list once the insert is done.
                setupTask();
            }
        }.execute();
    }

    private void setupInsertTask(final List<Contact> contacts){
        if(contacts == null || contacts.size() == 0) {
            return;
        }

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void[] params) {
                for(Contact contact : contacts) {
                    // Contacts without phones are skipped, and only the first phone of each
                    // contact is stored; for example, a contact with two numbers gives one roll
                    // holding the first number.
                    if(contact.getPhones() != null && contact.getPhones().size() > 0) {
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
            protected void onPostExecute(Void aVoid) {
                // One reload after all contacts have been inserted.
                setupTask();
            }
        }.execute();
    }

    private void setupDelTask(final int id){
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void[] params) {
                // Passes the same type 2 that inserts and loads use.
                rollManager.delItemById(id, 2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                setupTask();
            }
        }.execute();
    }

    private void setupTask(){
        new AsyncTask<Void, Void, Void>() {
            List<Roll> rolls;
            @Override
            protected Void doInBackground(Void[] params) {
                // Runs off the main thread; onPostExecute reads rolls only after this returns.
                rolls = rollManager.findAllRolls(2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Shows the empty message when there are no rolls, then wraps the list in a
                // ListCursor for the list view.
                adapter.showNoItems(rolls.size() == 0);
                Cursor cursor = new ListCursor<>(rolls);
                adapter.listViewData(cursor);
            }
        }.execute();
    }

    private ListCursor<Calllog> filterCallLogList(CallItem.Type flag) {
        List<Calllog> calllogList = new ArrayList<>();
        List<CallLogItem> infos = new ArrayList<>();
        // Summed over every call log, whatever the filter.
        int unreadSum = 0;

        ListCursor<Calllog> allLogList = calllogManager.parserCallogs();
        allLogList.moveToFirst();

        // The loop runs only when the cursor has rows and its first item has children; otherwise
        // no filtering or lookup happens and the count written below is 0.
        if (allLogList != null && allLogList.getCount() > 0 && allLogList.getItem().getChildCount() > 0) {
            do {
                Calllog calllog = allLogList.getItem();
                CallLogItem item = new CallLogItem();
                item.setNumber(calllog.getNumber());
                // Each lookup item starts as type 1, and only an outgoing call under the OUTGOING
                // filter becomes type 2, so under ALL outgoing calls stay type 1.
                item.setType(1);
                if (flag == CallItem.Type.INCOMING
                        && calllog.getType() == Calllog.Type.INCOMING) {
                    calllogList.add(calllog);
                } else if (flag == CallItem.Type.MISSED
                        && calllog.getType() == Calllog.Type.MISSED) {
                    calllogList.add(calllog);
                } else if (flag == CallItem.Type.OUTGOING
                        && calllog.getType() == Calllog.Type.OUTGOING) {
                    calllogList.add(calllog);
                    item.setType(2);
                } else if (flag == CallItem.Type.ALL) {
                    calllogList.add(calllog);
                } else if (flag == CallItem.Type.STRANGE_CONTACT) {

                    // unknown number: neither a contact nor a recognised public number
                    Contact entity = cacheManager.getContactByPhone(calllog.getNumber());
                    TelUtils.TelDetail telDetail = TelUtils.findTelDetail(calllog.getNumber());

                    // A number counts as unknown only when both lookups return null.
                    if (entity == null && telDetail == null) {
                        calllogList.add(calllog);
                    }
                } else if (flag == CallItem.Type.PUBLIC_CONTACT) {
                    TelUtils.TelDetail telDetail = TelUtils.findTelDetail(calllog.getNumber());
                    if (telDetail != null) {
                        calllogList.add(calllog);
                    }
                }
                // Example: three logs with missed counts 2, 0 and 1 store a total of 3.
                unreadSum += calllog.getMissNum();

                // Every log is queued for lookup, not only the logs the filter keeps.
                infos.add(item);
            } while (allLogList.moveToNext());

            // One query after the loop, covering all numbers at once.
            VelrotoUtil.queryNumberInfoFromCallLog(this, infos);
        }

        // The total is written and the broadcast sent even when the loop was skipped.
        preferenceKeyManager.getCallSettings().missedCalls().set(unreadSum);
        Intent nintent = new Intent("com.evlevio.pim.activity.MissedCall_intent");
        sendBroadcast(nintent);

        // The cursor holds only the logs that match flag, in call-log order.
        return new ListCursor<>(calllogList);
    }

    @Override
    protected void doDestory(CodeListViewAdapter adapter) {
        super.doDestory(adapter);

        // Pairs with registerReceiver in doCreate.
        unregisterReceiver(receiver);
    }
}
