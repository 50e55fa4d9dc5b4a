/*
 * Sets up a settings screen whose rows import contacts from a UIM card, import them from .vcf
 * files on external storage, or export all contacts to a file. The storage import scans folders on
 * a background Runner and collects .vcf files, unique by name, into vcfFiles. When the scan ends,
 * it opens VcardFileListAcitivity with that list, or shows a toast if the list is empty. The
 * export runs an AsyncTask that reads the contacts through the shared ContactHandler and backs
 * them up. While it runs, it posts progress to a dialog the user cannot dismiss, then shows the
 * saved path or a failure toast. The static toastTool and handler are assigned in
 * initializeAdapter and doCreate, so the click listeners depend on those having run first.
 */
package com.evlevio.pim.activity.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.evlevio.pim.core.flow.listener.Callback;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.job.ImportContactJob;
import com.evlevio.pim.ui.adapter.setting.ImportExportContactAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.dialog.ProgressBarDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImportExportContactAcitivity extends ActivityView<ImportExportContactAdapter> {

    private final static Log logger = Log.build(ImportExportContactAcitivity.class);

    /**
     * The background scan fills this list and onComplete reads it. It is cleared before each scan,
     * so results from an earlier click do not carry over. It is passed whole as an intent extra;
     * ArrayList and File are both Serializable.
     */
    private ArrayList<File> vcfFiles = new ArrayList<File>() ;
    /**
     * Static, so every instance shares it. It is reassigned whenever an instance runs
     * initializeAdapter.
     */
    public static ToastTool toastTool;
    /**
     * Replaced on each export click. The export task's UI-thread callbacks read this field rather
     * than a local copy.
     */
    private ProgressBarDialog progress;
    public static ContactInfo.ContactHandler handler;

    @Override
    protected ImportExportContactAdapter initializeAdapter() {
        toastTool = ToastTool.getToast(this);
        return new ImportExportContactAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, ImportExportContactAdapter adapter) {
        adapter.setup();
        adapter.getTheme();
        // The handler comes from ContactHandler.getInstance. Both the export task and its
        // callbacks use it.
        handler = ContactInfo.ContactHandler.getInstance();
        adapter.addItemView();
        setupListener(adapter.getModel(),adapter);
    }

    @Override
    protected void doResume(ImportExportContactAdapter adapter) {
        super.doResume(adapter);
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }

    private void setupListener(final ImportExportContactAdapter.ImportExportContactModel model, final ImportExportContactAdapter adapter) {
        model.getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        model.getPhoneImportContactItemRow().build().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The UIM import starts only when DeviceUtils.isReadyUIMExist returns true;
                // otherwise the click has no effect.
                if(DeviceUtils.isReadyUIMExist(ImportExportContactAcitivity.this)) {
                    // The callback body is empty, so the job's result is not used on this screen.
                    ImportContactJob importJob = new ImportContactJob(ImportExportContactAcitivity.this, new Callback() {
                        @Override
                        public void call(Object result) {

                        }
                    });

                    importJob.getFormUIMAccounts();
                }
            }
        });

        model.getSdImportContactItemRow().build().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact MEDIA_MOUNTED state counts. MEDIA_MOUNTED_READ_ONLY, removed, or
                // unmounted storage all lead to the toast in the else branch.
                boolean isSDCardExist= Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                if(isSDCardExist) {
                    final Dialog dialog = DialogFactory.createLoadingDialog(ImportExportContactAcitivity.this, "正在扫描手机中通讯录文件...");
                    vcfFiles.clear();
                    dialog.show();
                    Runner<Void> runner = new Runner<>(new BackgroundJob<Void>() {
                        @Override
                        public Void run(Runner.Info info) {
                            try{
                                // The storage root is scanned first, recursively. The VCF card
                                // path is scanned only if that pass found nothing. For example, if
                                // the root tree holds a.vcf, the second location is never scanned.
                                File[] files = FileUtils.getStorgeFile().listFiles();
                                getFileName(files);
                                if(vcfFiles==null || vcfFiles.size()==0){
                                    files = FileUtils.getVCFCardPath().listFiles();
                                    getFileName(files);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        public void onComplete(Runner.Info info, Void result) {
                            // The loading dialog is dismissed on both outcomes, before the next
                            // screen opens or the toast appears.
                            dialog.dismiss();
                            if(vcfFiles!=null && vcfFiles.size()!=0) {
                                Intent intent = new Intent(ImportExportContactAcitivity.this, VcardFileListAcitivity.class);
                                intent.putExtra("vcard_files", vcfFiles);
                                startActivity(intent);
                            }else{
                                toastTool.showMessage("没有找到要备份的文件，建议先去导出联系人！");
                            }
                        }

                        @Override
                        public void prepare(Runner.Info info) {

                        }
                    });
                    runner.execute();
                }else{
                    toastTool.showMessage("手机存储卡不存在");
                }
            }
        });

        //导出联系人
        model.getExportContactItemRow().build().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is configured for each export. The description, negative button,
                // and button separator are hidden, and the first bar starts at 0.
                progress = new ProgressBarDialog(ImportExportContactAcitivity.this);
                progress.setStyleType(SyncMetadata.StyleType.PROGRESS);
                progress.getContainer().getDescription().setVisibility(View.GONE);
                progress.getContainer().getButtonNegative().setVisibility(View.GONE);
                progress.getContainer().getIvButtonLayoutLine().setVisibility(View.GONE);
                progress.getContainer().getFirstProgressBar().setProgress(0);
                final AlertDialog progressDialog=progress.getBuilder().create();
                // The dialog cannot be dismissed by touching outside it or by pressing back. It
                // stays until onPostExecute dismisses it.
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("正在准备数据中...");
                progressDialog.show();

                AsyncTask<Void ,Void ,Void> backupTask = new AsyncTask<Void , Void , Void>() {
                    // all receives the contact total from the closure. currentFile stays null
                    // unless a backup runs and returns a file.
                    int all = 0;
                    File currentFile = null;
                    @Override
                    protected Void doInBackground(Void... param) {
                        // The closure receives the contact count on the background thread. It
                        // posts the value to the UI thread, which sets the progress bar's maximum
                        // before progress updates arrive.
                        List<Contact> contactList = handler.getContactInfo(ImportExportContactAcitivity.this,null, new Closure<Integer>() {
                        @Override
                        public boolean execute(final Integer input) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    all = input;
                                    progress.setFirstMax(all);
                                }
                            });
                            return false;
                        }
                    });
                    // With zero contacts no backup runs. currentFile then stays null, and
                    // onPostExecute shows the failure toast.
                    if(contactList.size()>0) {
                        currentFile =  handler.backupContacts(contactList, new ContactInfo.ContactHandler.BackupStatusCallback() {
                            @Override
                            public void beforeSmsBackup(int all) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.setMessage("正在导出联系人...");
                                    }
                                });
                            }

                            @Override
                            public void onSmsBackup(final int process) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.setFirstProgress(process);
                                    }
                                });
                            }
                        });
                    }
                        return null;
                    }
                    @Override
                    protected void onPostExecute(Void result) {
                        // onPostExecute runs on the UI thread. A null currentFile means either no
                        // contacts were found or the backup returned no file.
                        if(currentFile == null){
                            toastTool.showMessage("导出失败!");
                        }
                        else{
                            Dialog alertDialog = DialogFactory.createConfirmDialog(ImportExportContactAcitivity.this, "", "通讯录已保存到\n  " + currentFile.getPath(), "知道了", null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        }
                        // The progress dialog is dismissed after either outcome, so the screen is
                        // not left blocked.
                        progressDialog.dismiss();
                    }
                };
                backupTask.execute();
            }
        });
    }

    /**
     * Walks the file tree depth-first, adding regular files whose names end with ".vcf" to
     * vcfFiles. A null array, such as one from an unreadable directory, is skipped. The suffix
     * check is case-sensitive, so "A.VCF" is not matched. A name already collected is skipped, so
     * if /x/a.vcf is found before /y/a.vcf, only the first is kept.
     */
    private void getFileName(File[] files){
        if(files != null){
            for(File file : files){
                logger.debug("##@@ scan storage files: " + file.getAbsoluteFile().toString());
                if(file.isDirectory()){
                    getFileName(file.listFiles());
                }else{
                    String fileName = file.getName();
                    if(fileName.endsWith(".vcf") && !contains(vcfFiles, fileName)){
                        vcfFiles.add(file);
                    }
                }
            }
        }
    }
    /**
     * Compares only file names, not paths, scanning the list linearly. Each added file costs one
     * pass, so a scan of n files is quadratic in the worst case.
     */
    private boolean contains(List<File> files, String filename){
        for(File file : files){
            if(StringUtils.equals(filename, file.getName())){
                return true;
            }
        }
        return false;
    }
}
