/*
 * Lets the user check non-local device accounts, copy their contacts into the local account, and
 * then merge duplicates. On create, a background task lists the accounts; when it completes, it
 * fills a checkbox list and a hint line. The confirm button runs three stages, each behind its own
 * dialog: query the checked accounts' contacts, copy them row by row, then run a merge task. A
 * summary alert then finishes the activity. The itemBuilder, contactCount, canceled, isWorking and
 * workMonitor fields carry state between the stages, and workMonitor stops a second import from
 * starting while one runs.
 */
package com.evlevio.pim.ui.setting;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.manager.AddressBookManager;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.TextButton;
import com.evlevio.pim.utils.AccountUtils;
import com.evlevio.pim.utils.MergeContactsSilenceTask;
import com.evlevio.pim.utils.WorkMonitor;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.model.ContactFilter;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.utils.ContactUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.sqlite.CursorCallback;
import com.galdador.foundation.sqlite.CursorTemplate;
import com.galdador.foundation.ui.DialogFactory;
import com.galdador.foundation.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImportOtherAccountsActivity extends BaseSettingActivity {
    private Context context;
    Handler handler = new Handler();
    private LinearLayout layout;
    /**
     * Kept so onDestroy can cancel the account scan if it is still running.
     */
    FindAccountAndNumbersTask findAccountAndNumbersTask;
    /**
     * Null until the account scan finishes. The confirm handler treats null the same as an empty
     * list.
     */
    private TextImageButtonBuilder itemBuilder;
    /**
     * Row count of the query for the checked accounts. It decides whether the import is skipped
     * and is the imported figure shown in the summary.
     */
    private int contactCount;
    /**
     * Guards the confirm button. setStart is called before the query, and setEnd is called either
     * when the query returns no rows or when the merge dialog is dismissed.
     */
    private WorkMonitor workMonitor;
    /**
     * True from the query until the end of the flow. The dialogs' key listener reads it to decide
     * whether to show the cannot-cancel toast.
     */
    private boolean isWorking = false;

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.setting_activity);
        setHeaderTitleView("其它帐号导入");
        context = this;
        workMonitor = new WorkMonitor();
        layout = (LinearLayout) findViewById(R.id.layout_content);
        setupView();
        setupActionView();
    }

    private void setupView() {
        findAccountAndNumbersTask = new FindAccountAndNumbersTask();
        findAccountAndNumbersTask.execute();
    }

    @Override
    protected void onDestroy() {
        // Only a RUNNING task is cancelled. A cancelled AsyncTask does not get onPostExecute, so
        // the list is not built after destruction.
        if (findAccountAndNumbersTask != null && findAccountAndNumbersTask.getStatus() == AsyncTask.Status.RUNNING) {
            findAccountAndNumbersTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Collects one checkbox row per account. The checked rows are exposed either as account types
     * or as Device.Account objects for the contact filter.
     */
    public static class TextImageButtonBuilder {
        private Context context;
        List<TextImageButton> buttonList;

        public TextImageButtonBuilder(Context context) {
            this.context = context;
            buttonList = new ArrayList<TextImageButton>();
        }

        public void append(TextImageButton button) {
            buttonList.add(button);
        }

        public int size() {
            return buttonList.size();
        }

        /**
         * All rows go into one new HighlightItem, which is then added to parent. getView is called
         * here, so each call inflates fresh row views.
         */
        public void attachTo(ViewGroup parent) {
            HighlightItem item = new HighlightItem(context);
            for (TextImageButton button : buttonList) {
                item.addView(button.getView());
            }
            parent.addView(item);
        }


        /**
         * 获得选择的类型
         */
        public List<String> getSelectTags() {
            // Returns the type of each checked row in list order, keeping duplicates. For example,
            // two checked accounts of the same type give that type twice.
            List<String> result = new ArrayList<String>();
            for (TextImageButton button : buttonList) {
                if (button.isChecked()) {
                    result.add(button.getTagType());
                }
            }
            return result;
        }

        /**
         * 获取选择的账户
         */
        public List<Device.Account> getSelectAccounts() {
            // Builds a new Device.Account from each checked row's name and type, so the selection
            // names specific accounts rather than only types.
            List<Device.Account> result = new ArrayList<Device.Account>();
            for (TextImageButton button : buttonList) {
                if (button.isChecked()) {
                    Device.Account account = new Device.Account(button.getTagName(), button.getTagType());
                    result.add(account);
                }
            }
            return result;
        }

        /**
         * A toggle row. Its checked flag lives in this object rather than in the view, and starts
         * as false.
         */
        public static class TextImageButton {
            private Context context;
            public String text;
            public String tagName;
            public String tagType;
            public int imageResourceId;
            /**
             * Index 0 is the checked drawable and index 1 the unchecked one.
             */
            private int[] checkView = {R.drawable.ic_checkbox_checked, R.drawable.ic_checkbox_unchecked};
            private boolean checked;

            private TextImageButton(Context context, String text, String tagName, String tagType, int resourceId) {
                this.context = context;
                this.text = text;
                this.tagName = tagName;
                this.tagType = tagType;
                this.imageResourceId = resourceId;
            }


            public LinearLayout getView() {
                LayoutInflater inflater = LayoutInflater.from(context);
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.text_image_layout2, null);
                final TextView textView = (TextView) layout.findViewById(R.id.text_account);
                final ImageView leftImageView = (ImageView) layout.findViewById(R.id.left_image);
                ImageView iconImageView = (ImageView) layout.findViewById(R.id.icon_image);
                textView.setText(text);
                iconImageView.setImageResource(imageResourceId);
                // The image is set from the unchecked entry here. The click listener below keeps
                // the image and the flag in step afterwards.
                leftImageView.setImageResource(checkView[1]);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each click flips the flag and swaps the image to match the new state.
                        checked = !checked;
                        leftImageView.setImageResource(checked ? checkView[0] : checkView[1]);
                    }
                });
                return layout;
            }

            public boolean isChecked() {
                return checked;
            }

            public String getTagName() {
                return tagName;
            }

            public String getTagType() {
                return tagType;
            }
        }
    }

    /**
     * Adds a centered hint line below the account list, saying contacts already in the phone book
     * are not imported. It is called once, after the list is attached.
     */
    private void buildPrompt() {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textView.setTextColor(context.getResources().getColor(R.color.dark_black));
        textView.setText("小提示：本操作不导入手机电话簿中已存在的联系人。");
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 10, 0, 10);
        layout.addView(textView);
    }

    private void setupActionView() {
        final ActionView layoutBottom = (ActionView) findViewById(R.id.action_view);
        layoutBottom.setVisibility(View.VISIBLE);
        // Checks run in this order: no list or no accounts, then nothing checked, then an import
        // already in progress. Only when all pass is the monitor started and the query launched.
        layoutBottom.appendChild(new TextButton(context, "确认导入", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemBuilder == null || itemBuilder.size() == 0) {
                    Toast.makeText(context, "其它帐户为空！", Toast.LENGTH_SHORT).show();
                } else if (itemBuilder.getSelectTags().size() == 0) {
                    Toast.makeText(context, "请选择要导入的帐户！", Toast.LENGTH_SHORT).show();
                } else if (!workMonitor.isFinish()) {
                    Toast.makeText(context, "处理中,请稍候...", Toast.LENGTH_SHORT).show();
                } else {
                    workMonitor.setStart();
                    getFormOtherAccounts();
                }
            }
        }));
    }

    /**
     * First stage. The progress dialog's onShow queries the contacts of the checked accounts and
     * records the row count. On dismissal, an empty result ends the flow with a toast; otherwise
     * the cursor is handed to the import stage.
     */
    private void getFormOtherAccounts() {
        isWorking = true;
        Dialog prog = DialogFactory.createProgressDialog(context, "正在查询联系人,请稍候...", new DialogFactory.ProgressDialogCallback.Adapter() {
            // Holds the query result between onShow and onDismiss of this dialog.
            Cursor cursor = null;

            @Override
            public void onShow(ProgressDialog progressDialog) {
                // The filter combines the checked account types with the checked name and type
                // pairs.
                ContactFilter filter = new ContactFilter(ContactFilter.Type.ALL);
                filter.setSelectedAccountTypes(itemBuilder.getSelectTags());
                filter.setSelectedAccounts(itemBuilder.getSelectAccounts());
                cursor = addressBookManager.findContacts(filter, null);
                contactCount = cursor.getCount();
            }

            @Override
            public void onDismiss(ProgressDialog progressDialog) {
                // With zero rows, isWorking and the monitor are reset here, because no later stage
                // will run to reset them.
                if (contactCount == 0) {
                    Toast.makeText(context, "帐户联系人为空！", Toast.LENGTH_SHORT).show();
                    isWorking = false;
                    workMonitor.setEnd();
                } else {
                    importFromOtherAccounts(cursor);
                }
            }
        });

        // The same key listener is attached to all three dialogs.
        prog.setOnKeyListener(onKeyListener());
        prog.show();
    }

    /**
     * Set by the import dialog's onCancel and polled by the row loop through isCanceled. It is
     * reset before each import.
     */
    boolean canceled;

    /**
     * Second stage. A horizontal progress dialog's onShow copies every cursor row into the local
     * account, advancing the bar once per row. Its onDismiss either stops, when the activity is
     * finishing, or starts the merge stage.
     */
    private void importFromOtherAccounts(final Cursor cursor) {
        canceled = false;
        final Dialog prog = DialogFactory.createHorizontalProgressDialogImportContact(context, context.getString(R.string.import_other_contact), new DialogFactory.ProgressDialogCallback.Adapter() {
            @Override
            public void onShow(final ProgressDialog progressDialog) {
                importContactFromAccounts(new AddressBookManager.ContactTransferCallback() {
                    @Override
                    public void setTotal(int total) {
                        progressDialog.setMax(total);
                    }

                    @Override
                    public void onSuccess(int contactCount, int dataCount) {
                        progressDialog.setProgress(contactCount);
                    }

                    @Override
                    public boolean isCanceled() {
                        return canceled;
                    }
                });
            }

            /**
             * 从其它账户导入联系人
             */
            private void importContactFromAccounts(final AddressBookManager.ContactTransferCallback callback) {
                final Device.Account localAccount = addressBookManager.getAndroidLocalAccount();
                // The bar's maximum is the cursor's row count. For example, 25 rows give a maximum
                // of 25 and progress steps 1 through 25.
                callback.setTotal(cursor.getCount());

                logger.info("#import contact#" + contactCount);
                CursorTemplate.each(cursor, new CursorCallback() {
                    private int current;

                    @Override
                    public Object doInCursor(Cursor cursor) {
                        // Once canceled, each remaining row returns VETO instead of being copied.
                        if (callback.isCanceled()) {
                            return CursorCallback.VETO;
                        } else {
                            Contact contact = addressBookManager.createContactByTransform(cursor);
                            // The photo is loaded before the raw contact id is cleared, while the
                            // contact still refers to its source record.
                            Bitmap bitmap = ContactUtils.loadPhoto(ImportOtherAccountsActivity.this, contact);
                            // Clearing the id detaches the copy from the source raw contact before
                            // saving.
                            contact.setRawContactId(null);
                            // If there is no local account, the copy keeps the account name and
                            // type read from the source.
                            if (localAccount != null) {
                                contact.setAccountName(localAccount.getName());
                                contact.setAccountType(localAccount.getType());
                            }

                            addressBookManager.saveOrUpdateContact(contact);
                            // The photo is written only when one was found. It uses the raw id
                            // left on the contact after the save.
                            if (bitmap != null) {
                                addressBookManager.setContactPhoto(contact.getRawContactId(), BitmapUtils.toByteArray(bitmap));
                            }
                            // Counts only copied rows, so progress reflects the contacts saved so
                            // far. dataCount is passed as 0.
                            current++;
                            callback.onSuccess(current, 0);
                        }

                        return null;
                    }
                });
            }


            @Override
            public void onCancel(ProgressDialog progressDialog) {
                canceled = true;

            }

            @Override
            public void onDismiss(final ProgressDialog progressDialog) {
                // When the activity is finishing, only isWorking is reset, and neither the merge
                // nor the summary runs.
                if (isFinishing()) {
                    isWorking = false;
                } else {
                    Dialog mergeDialog = DialogFactory.createProgressDialog(context, "正在合并重复联系人,请稍候...",
                            new DialogFactory.ProgressDialogCallback.Adapter() {
                                // Starts as the queried row count. It is replaced by the merge
                                // task's result when the task's callback runs and the import was
                                // not canceled.
                                int count = contactCount;

                                @Override
                                public void onShow(ProgressDialog dialog) {
                                    super.onShow(dialog);
                                    new MergeContactsSilenceTask(new Closure<Integer>() {
                                        @Override
                                        public void execute(Integer mergeCount) {
                                            if (!canceled) {
                                                count = mergeCount;
                                            }
                                        }
                                    }).execute();
                                }

                                @Override
                                public void onDismiss(ProgressDialog dialog) {
                                    // The summary shows contactCount, the number of queried rows,
                                    // and count. For example, 40 rows and a merge result of 6 give
                                    // "成功导入40个联系人,合并6条。". Choosing OK dismisses the import
                                    // progress dialog, ignoring any exception, and then finishes
                                    // the activity.
                                    DialogFactory.createAlertDialog(context, "导入完成", String.format("成功导入%d个联系人,合并%d条。", contactCount, count),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    try {
                                                        progressDialog.dismiss();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    finish();
                                                }
                                            }).show();
                                    // These resets run when the merge dialog is dismissed, before
                                    // the user answers the summary alert.
                                    isWorking = false;
                                    workMonitor.setEnd();
                                }
                            }
                    );
                    mergeDialog.setOnKeyListener(onKeyListener());
                    mergeDialog.show();
                }
            }
        });
        prog.setOnKeyListener(onKeyListener());
        prog.show();
    }

    /**
     * Consumes every key event, so no key closes these dialogs. A back press while isWorking also
     * shows a toast.
     */
    private DialogInterface.OnKeyListener onKeyListener() {
        return new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && isWorking) {
                    Toast.makeText(context, "正在导入联系人,无法取消！请稍后...", Toast.LENGTH_SHORT).show();
                    return true;
                } else {
                    return true;
                }
            }
        };
    }

    /**
     * Scans device accounts and their contact counts off the main thread. Then, on the main
     * thread, it builds one checkbox row per non-local account and adds the list and the hint to
     * the layout.
     */
    class FindAccountAndNumbersTask extends AsyncTask<Void, Void, Map<Device.Account, Integer>> {

        @Override
        protected Map<Device.Account, Integer> doInBackground(Void... voids) {
            return addressBookManager.findAndroidAccountAndNumbers(true);
        }

        @Override
        protected void onPostExecute(Map<Device.Account, Integer> accounts) {
            super.onPostExecute(accounts);

            // The builder is created even when no account qualifies. After the scan itemBuilder is
            // therefore non-null, and an empty list makes the confirm button show the
            // empty-accounts toast.
            itemBuilder = new TextImageButtonBuilder(getApplicationContext());
            if (accounts.size() > 0) {
                for (Device.Account account : accounts.keySet()) {
                    // Accounts that AccountUtils.isLocalAccount reports as local are left out of
                    // the list.
                    if (!AccountUtils.isLocalAccount(account)) {
                        TextImageButtonBuilder.TextImageButton button = new TextImageButtonBuilder.TextImageButton(
                                context, AccountUtils.findDisplayName(account), account.getName(),
                                account.getType(), AccountUtils.findResourceId(account));
                        itemBuilder.append(button);
                    }
                }
            }
            itemBuilder.attachTo(layout);
            buildPrompt();
        }
    }
}
