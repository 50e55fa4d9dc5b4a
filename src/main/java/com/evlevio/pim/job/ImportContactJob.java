/*
 * Imports contacts stored on the UIM card into the phone's address book, with a progress dialog
 * and a result message. getFormUIMAccounts queries the card's content URI through a Runner job and
 * records the row count in contactCount. When rows exist, importFromOtherAccounts shows a
 * non-cancelable progress dialog and starts an AsyncTask that walks the cursor in
 * importContactFromAccounts, turning each row into a Contact with createContact and saving it. On
 * success mergeContact shows a dialog quoting contactCount and fires the constructor's callback;
 * on any exception a failure toast is shown instead. The canceled flag is reset per import and
 * polled for every row.
 */
package com.evlevio.pim.job;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.flow.listener.Callback;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.ContactTransferCallback;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.sqlite.CursorCallback;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.PersonCenterViewAdapter;
import com.evlevio.pim.ui.view.TextImageButton;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.dialog.ProgressBarDialog;

/**
 * 
 * 导入联系人Job
 */
public class ImportContactJob {
    
    private final static Log logger = Log.build(ImportContactJob.class);
    
    private Activity activity;
    
    private ToastTool toastTool;
    
    /**
     * Resolved once, when the object is built, from the shared factory; every contact that is
     * saved goes through it.
     */
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    
    /**
     * Invoked by mergeContact, which clears it after a call that does not throw, so later imports
     * by the same instance skip it.
     */
    private Callback callback;
    
    private Handler handler = new Handler(Looper.getMainLooper());
    
    private boolean isWorking = false;
    
    /**
     * Holds the most recent success dialog; a new one is created on each successful import.
     */
    private Dialog successDialog;
    
    /**
     * Reset to false at the start of every import and read by isCanceled for each cursor row; when
     * true, the row handler stops before saving.
     */
    private boolean canceled;
    
    /**
     * Row count of the UIM cursor, written by the query in getFormUIMAccounts and later quoted in
     * the success message, so rows that createContact skips for lacking a phone number are still
     * counted.
     */
    private int contactCount;

    /**
     * The activity is the context for toasts, dialogs, the content resolver and UI-thread posts
     * throughout the import.
     */
    public ImportContactJob(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        this.toastTool = ToastTool.getToast(activity);
    }
    
    /**
     * 
     * 从所有账户导入联系人
     */
    private void importFromOtherAccounts(Cursor cursor) {
        // Cleared before the task starts so that a flag left from an earlier run cannot stop this
        // one.
        canceled = false;
        final ProgressBarDialog progressBar = new ProgressBarDialog(activity);
        // Built with back-key and outside-touch dismissal disabled, so the dialog stays up until
        // onPostExecute dismisses it.
        final AlertDialog progressDialog = createProgressBarDialog(progressBar, "正在导入联系人，请稍候...");
        progressDialog.show();
        
        // AsyncTask runs doInBackground on a worker thread and onPostExecute on the main thread,
        // so the import work and the result handling are split between them.
        new AsyncTask<Void, Void, Void>() {

            /**
             * 导入是不是成功
             */
            boolean success = false;
            
            @Override
            protected Void doInBackground(Void... params) {
                success = importContactFromAccounts(new ContactTransferCallback() {

                    @Override
                    public void onSuccess(final int current, final int total) {
                        // Progress arrives on the worker thread, so the bar update is posted to
                        // the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            
                            @Override
                            public void run() {
                                progressBar.setFirstProgress(current);
                            }
                        });
                    }

                    @Override
                    public void setTotal(int total) {
                        // 防止最大值为0
                        progressBar.setFirstMax(total + 1);
                        // Worked example: a cursor of 5 rows sets the maximum to 6 and starts at
                        // 0; after the last row the bar shows 5 of 6.
                        progressBar.setFirstProgress(0);
                    }

                    @Override
                    public boolean isCanceled() {
                        return canceled;
                    }
                }, cursor);
                return null;
            }
            
            @Override
            protected void onPostExecute(Void result) {
                // Dismissed for both outcomes before the result dialog or toast is shown.
                progressDialog.dismiss();
                if (success) {
                    // success is true whenever CursorTemplate.each returned without throwing, even
                    // if some rows were skipped or the walk was stopped by cancellation.
                    mergeContact();
                } else {
                    toastTool.showMessage("导入联系人失败，请检查权限设置！");
                }
            };
            
        }.execute();
    }
    
    /**
     * 在个人中心宫格中加入“导入UIM”按钮，点击后导入UIM卡联系人
     */
    public void addImportUIM(PersonCenterViewAdapter.PersonCenterViewModle model) {
        // The button is appended to the model's list; tapping it starts the same flow as calling
        // getFormUIMAccounts directly.
        model.getButtons().add(new TextImageButton("导入UIM", R.drawable.ic_setting_import_accounts,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getFormUIMAccounts();
                    }
                }));
    }

    /**
     * Entry point: clears contactCount and queries the UIM contacts through a Runner; the cursor
     * opened here is the one handed on to importFromOtherAccounts.
     */
    public void getFormUIMAccounts() {
        isWorking = true;
        contactCount = 0;
        Runner<Void> runner = new Runner<Void>(new BackgroundJob<Void>() {
            
            // Kept as a field of the job so the cursor opened in run is visible to onComplete.
            Cursor contactCursor = null;
            @Override
            public void prepare(Runner.Info info) {
         
            }
            
            @Override
            public Void run(Runner.Info info) {
                //  获取到Uim1 的联系人cursor
                contactCursor = activity.getContentResolver().query(Device.getCurrent().getDeviceInformation().uimContentUri, null, null, null, null);
                // A null cursor from the resolver counts as zero rows, which leads onComplete to
                // the empty-card toast instead of the import.
                contactCount = contactCursor == null ? 0 : contactCursor.getCount();
                return null;
            }
            
            @Override
            public void onComplete(Runner.Info info, Void data) {
                // Example: a card with 0 rows shows the toast and opens no dialog; a card with 12
                // rows goes on to the import with contactCount 12.
                if (contactCount == 0) {
                    Toast.makeText(activity, "UIM卡联系人为空！", Toast.LENGTH_SHORT).show();
                } else {
                    importFromOtherAccounts(contactCursor);
                }
            }
        });
        runner.execute();
    }
    
    /**
     * 创建一个进度条Dialog
     *
     * @param progressBar 进度条自定义View
     * @param message     message
     * @return alertDialog
     */
    private AlertDialog createProgressBarDialog(ProgressBarDialog progressBar, String message) {
        // Switches the custom view to its progress style and hides the description, negative
        // button and separator line, leaving only the bar and the message.
        progressBar.setStyleType(SyncMetadata.StyleType.PROGRESS);//progress等待进度条样式
        progressBar.getContainer().getDescription().setVisibility(View.GONE);
        progressBar.getContainer().getButtonNegative().setVisibility(View.GONE);
        progressBar.getContainer().getIvButtonLayoutLine().setVisibility(View.GONE);
        // Starts the bar at zero; setTotal later sets the real maximum.
        progressBar.getContainer().getFirstProgressBar().setProgress(0);
        AlertDialog progressDialog = progressBar.getBuilder().create();
        progressDialog.setCanceledOnTouchOutside(false);// 点击空白处不消失
        progressDialog.setCancelable(false);// 点击空白处,back键无效
        progressDialog.setMessage(message);
        return progressDialog;
    }
    
    /**
     * 显示导入成功对话框并回调
     */
    private void mergeContact() {
        // The message formats contactCount, the row count from the UIM query, into the text.
        successDialog = DialogFactory.createMessageDialog(activity, "联系人导入成功", String.format("成功导入%d个联系人!",  contactCount));
        try {
            // Showing the dialog is skipped for a finishing activity; any exception from show is
            // printed and does not stop the callback below.
            if (activity != null && !activity.isFinishing()) {
                successDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (callback != null) {
            try {
                callback.call(null);
                // Cleared only after call returns normally, so a callback that throws stays set
                // and is called again by a later import.
                callback = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 导入联系人到手机
     * 
     * @param callback
     * @param cursor
     */
    private boolean importContactFromAccounts(final ContactTransferCallback callback, Cursor cursor) {
        
        // The reported total is the raw row count; setTotal adds one before using it as the bar
        // maximum.
        callback.setTotal(cursor.getCount());
        boolean isOk = false;
        
        try {
            CursorTemplate.each(cursor, new CursorCallback() {
                
                // Count of rows handled so far, including rows skipped for having no phone number,
                // so progress still advances on them.
                private int current;

                @Override
                public Object doInCursor(Cursor cursor) {
                    // Checked before each row; returning VETO ends the handling of this row
                    // without saving it.
                    if (callback.isCanceled()) {
                        return VETO;
                    }
                    Contact contact = createContact(cursor);
                    if (contact != null) {
                        contact.setRawContactId(null);//设置null，保证添加到手机
                        addressBookManager.saveOrUpdate(contact);
                    }
                    current++;
                    // The second argument is ignored by the progress callback in
                    // importFromOtherAccounts, which reads only current.
                    callback.onSuccess(current, 0);
                    return null;
                }
            });
            // Reached when the walk returns normally; any exception from reading or saving a row
            // makes the whole import report failure, and nothing here undoes rows saved before it.
            isOk = true;
        } catch (Exception e) {
            isOk = false;
        }
        return isOk;
    }
    
    /**
     * 根据cursor创建联系人信息
     * 
     * @param cursor
     * @return Contact
     */
    private Contact createContact(Cursor cursor) {
        String name = "";
        Contact contact = new Contact();
        String tag = "name"; 
        String tagNumber = "number";
        String tagAnrs = "anrs";
        String tagEmails = "emails";
        // Reads the cursor's current row only; columns are matched by case-insensitive substring,
        // checked in the order name, number, anrs, emails, so a column whose name matches more
        // than one goes to the first.
        if (cursor != null && cursor.getCount() > 0) {
            for (String columName : cursor.getColumnNames()) {
                if (columName != null && columName.toLowerCase().contains(tag)) {
                    // A later column whose name also contains name replaces the Name set from an
                    // earlier one.
                    name = CursorUtils.getString(cursor, columName) == null ? "" : CursorUtils.getString(cursor, columName).trim();
                    contact.setName(new Name(name));
                } else if (columName != null && columName.toLowerCase().contains(tagNumber)) {
                    String phoneNumber = CursorUtils.getString(cursor, columName) == null ? "" : CursorUtils.getString(cursor, columName).trim();
                    // Blank numbers and numbers already on this contact are skipped; number
                    // columns become phones in category "常用手机" with id 2.
                    if (StringUtils.isNotBlank(phoneNumber) && !checkExistNumber(phoneNumber, contact)) {
                        contact.addPhone(new Phone(new Category("常用手机", 2),phoneNumber));
                    }
                } else if (columName != null && columName.toLowerCase().contains(tagAnrs)) {
                    String telPhone = CursorUtils.getString(cursor, columName) == null ? "" : CursorUtils.getString(cursor, columName).trim();
                    //如果tel不为空，判断是否存在当前contact号码中
                    if (StringUtils.isNotBlank(telPhone) && !checkExistNumber(telPhone, contact)) {
                        // These numbers go under category "常用固话" with id 1, and one already added
                        // from a number column is not added again.
                        contact.addPhone(new Phone(new Category("常用固话", 1), telPhone));
                    }
                } else if (columName != null && columName.toLowerCase().contains(tagEmails)) {
                    String email = CursorUtils.getString(cursor, columName) == null ? "" : CursorUtils.getString(cursor, columName).trim();
                    if (email != null) {
                        // Commas are stripped from the whole value, so a value like x,y becomes
                        // the single string xy.
                        email = email.replaceAll(",", "");
                    }
                    if (StringUtils.isNotBlank(email)) {
                        contact.addEmail(new Email(new Category("常用邮箱", 1),email));
                    }
                }
            }
        }
        // A row with no phone number yields null, and the caller skips saving it even when it has
        // a name or email.
        if (contact.getPhones().size() == 0) {
            return null;
        }
        return contact;
    }
    
    /**
     * 比较号码是否在当前合并过的contact中已存在过
     * 
     * @param phoneNumber——当前比较的号码
     * @param mergeContact——已合并过的contact
     * @return
     */
    private boolean checkExistNumber(String phoneNumber,Contact mergeContact) {
        boolean isExist = false;
        // A blank number, a null contact or a null phone list all count as not existing.
        if(StringUtils.isNotBlank(phoneNumber) && mergeContact != null && mergeContact.getPhones() != null ) {
            for(Phone P:mergeContact.getPhones()) {
                // Exact string comparison, so the same number written with spaces or a different
                // prefix counts as new.
                if(phoneNumber.equals(P.getNumber())) {
                    isExist = true;
                    break;
                }
            }
        }
        return isExist;
    }
    
	/**
	 * 导入过程中的返回键监听
	 *
	 * @return
	 */
	private DialogInterface.OnKeyListener onKeyListener() {
		return new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && isWorking) {
					toastTool.showMessage("正在导入联系人,无法取消！请稍后...");
				}
				return true;
			}
		};
	}

}
