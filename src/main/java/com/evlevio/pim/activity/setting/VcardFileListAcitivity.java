package com.evlevio.pim.activity.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.VcardManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.VcardFileListAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择要导入的vcf文件，把其中的联系人导入通讯录
 */
public class VcardFileListAcitivity extends ActivityView<VcardFileListAdapter> {

    private static final String VCARD_END = "END:VCARD";

    private VcardManager vcardManager = CoreManagerFactory.getInstance().getVcardManager();

    @Override
    protected VcardFileListAdapter initializeAdapter() {
        return new VcardFileListAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, VcardFileListAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.addItemView((ArrayList<File>) getIntent().getSerializableExtra("vcard_files"));
        adapter.setListAdapter();
        adapter.getModel().getListview().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final File file = (File) view.getTag();
                DialogFactory.createMessageDialog(VcardFileListAcitivity.this, 0, "导入联系人",
                        "确定导入" + file.getName() + "中的联系人?", "导入", "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                importFile(file);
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

    private void importFile(final File file) {
        final Dialog dialog = DialogFactory.createLoadingDialog(this, "正在导入联系人...");
        dialog.show();
        new Runner<Integer>(new BackgroundJob<Integer>() {
            @Override
            public void prepare(Runner.Info info) {
            }

            @Override
            public Integer run(Runner.Info info) {
                // Each card runs from BEGIN:VCARD to END:VCARD; the file holds them one after another.
                String text = FileUtils.readFileToStr(file);
                List<Contact> contacts = new ArrayList<Contact>();
                int start = 0;
                int end;
                while (text != null && (end = text.indexOf(VCARD_END, start)) >= 0) {
                    Contact contact = vcardManager.generateContact(text.substring(start, end + VCARD_END.length()).trim());
                    if (contact != null) {
                        contacts.add(contact);
                    }
                    start = end + VCARD_END.length();
                }
                try {
                    ContactInfo.ContactHandler.batchCreateContacts(contacts, new ContactInfo.ContactHandler.BackupStatusCallback() {
                        @Override
                        public void beforeSmsBackup(int all) {
                        }

                        @Override
                        public void onSmsBackup(int process) {
                        }
                    });
                    return contacts.size();
                } catch (Exception e) {
                    e.printStackTrace();
                    return -1;
                }
            }

            @Override
            public void onComplete(Runner.Info info, Integer count) {
                dialog.dismiss();
                ToastTool.getToast(VcardFileListAcitivity.this).showMessage(
                        count < 0 ? "导入失败" : "成功导入" + count + "个联系人");
            }
        }).execute();
    }
}
