package com.evlevio.pim.activity.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.ContactShareEndActivity;
import com.evlevio.pim.activity.setting.MyCardSharedActivty;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.PinyinInfo;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.message.MessageRecipientChooseViewAdapter;
import com.evlevio.pim.ui.view.SelectionModel;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import dalvavex.proto.message.ContactShareProto;

/**
 * 选择联系人：短信收件人、批量删除联系人、创建通讯录分享、把分享链接发给联系人
 */
public class MessageRecipientChooseActivity extends ActivityView<MessageRecipientChooseViewAdapter> {

    private static final int FROM_DELETE = 21;
    private static final int REQUEST_CODE_GROUP = 88;

    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    private SearchContactManager searchContactManager = CoreManagerFactory.getInstance().getSearchContactManager();
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    private MessageRecipientChooseViewAdapter activityAdapter;
    private ToastTool toastTool;
    private boolean recipientChoose;
    private boolean deleteContacts;
    private boolean sharedEnd;

    @Override
    protected MessageRecipientChooseViewAdapter initializeAdapter() {
        toastTool = ToastTool.getToast(this);
        return new MessageRecipientChooseViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, final MessageRecipientChooseViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        this.activityAdapter = adapter;
        recipientChoose = getIntent().hasExtra("multi_choose");
        deleteContacts = getIntent().getIntExtra("FROM", -1) == FROM_DELETE;
        sharedEnd = getIntent().getBooleanExtra("shared_end", false);

        adapter.getModel().getHeaderView().setMiddleView(deleteContacts ? "批量删除" : "选择联系人");
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Groups can be picked instead when choosing recipients or contacts to share.
        adapter.getModel().getGroupChooseLayout().setVisibility(deleteContacts || sharedEnd ? View.GONE : View.VISIBLE);
        adapter.getModel().getGroupChooseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageRecipientChooseActivity.this, MessageRecipientGroupChooseActivity.class);
                intent.putExtra("extra_message_recipient_choose", recipientChoose);
                intent.putExtra("groupshare", !recipientChoose);
                if (recipientChoose) {
                    startActivityForResult(intent, REQUEST_CODE_GROUP);
                } else {
                    startActivity(intent);
                }
            }
        });
        setupChooseView(adapter, deleteContacts ? "删除" : "确定");
        adapter.getModel().getContactList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Contact contact = (Contact) view.getTag();
                if (contact != null) {
                    activityAdapter.getSelectionModel().toggle(contact.getRawContactId());
                    activityAdapter.getModel().getContactList().invalidateViews();
                }
            }
        });
        adapter.getModel().getSubmit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        bindContactList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Contacts picked by group come back in the same CONTACTS extra and are handed on.
        if (requestCode == REQUEST_CODE_GROUP && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Intent intent = new Intent();
            intent.putExtra("CONTACTS", data.getExtras().getSerializable("CONTACTS"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void bindContactList() {
        List<SearchContact> searchContacts = cacheManager.updateContactIsRunning()
                ? addressBookManager.findRawContacts() : searchContactManager.search("", 0);
        searchContactManager.sort(searchContacts);
        List<Contact> contacts = new ArrayList<Contact>();
        activityAdapter.getRowIds().clear();
        for (SearchContact searchContact : searchContacts) {
            Contact contact = new Contact();
            contact.setName(new Name(searchContact.getName()));
            contact.setRawContactId(searchContact.getRawContactId());
            contact.setContactId(searchContact.getContactId());
            // The list's section headings read the first pinyin letter.
            PinyinInfo pinyinInfo = new PinyinInfo();
            pinyinInfo.setFirst(searchContact.getFirstPinyinCharacter());
            contact.setPinyinInfo(pinyinInfo);
            contacts.add(contact);
            activityAdapter.getRowIds().add(searchContact.getRawContactId());
        }
        // The contacts already chosen by the caller start selected.
        if (recipientChoose) {
            List<Contact> current = (List<Contact>) getIntent().getSerializableExtra("multi_choose");
            if (current != null) {
                for (Contact contact : current) {
                    if (contact != null && contact.getRawContactId() != null
                            && activityAdapter.getRowIds().contains(contact.getRawContactId())) {
                        activityAdapter.getSelectionModel().select(contact.getRawContactId());
                    }
                }
            }
        }
        activityAdapter.listViewDatabind(new ListCursor<Contact>(contacts), false);
    }

    /**
     * The submit label carries the selection count, e.g. "确定(3)".
     */
    private void setupChooseView(final MessageRecipientChooseViewAdapter adapter, final String buttonText) {
        final ImageView selectAllView = adapter.getModel().getCheckAllImage();
        final TextView buttonSubmit = adapter.getModel().getSubmit();
        buttonSubmit.setText(buttonText);
        selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.getRowIds().size() > 0) {
                    adapter.getSelectionModel().toggleSelectAll(adapter.getRowIds());
                }
            }
        });
        adapter.getSelectionModel().setSelectionChangedListener(new SelectionModel.SelectionAdapter() {
            @Override
            public void onSelectionChanged() {
                boolean selectAll = adapter.getSelectionModel().isSelectAll(adapter.getRowIds());
                adapter.getSelectionModel().setSelectAllState(selectAll);
                selectAllView.setImageResource(selectAll ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
                int count = adapter.getSelectionModel().count();
                buttonSubmit.setText(count > 0 ? buttonText + "(" + count + ")" : buttonText);
            }

            @Override
            public void onSelectAll() {
                updateCheckBoxes(adapter, R.drawable.ic_checkbox_checked);
                selectAllView.setImageResource(R.drawable.ic_checkbox_checked);
                buttonSubmit.setText(buttonText + "(" + adapter.getSelectionModel().count() + ")");
            }

            @Override
            public void onUnSelectAll() {
                updateCheckBoxes(adapter, R.drawable.ic_checkbox_unchecked);
                selectAllView.setImageResource(R.drawable.ic_checkbox_unchecked);
                buttonSubmit.setText(buttonText);
            }
        });
    }

    private void updateCheckBoxes(MessageRecipientChooseViewAdapter adapter, int resId) {
        for (SoftReference<ImageView> imageRef : adapter.getCheckBoxes()) {
            if (imageRef.get() != null) {
                imageRef.get().setBackgroundResource(resId);
                imageRef.get().setImageResource(resId);
            }
        }
    }

    private void submit() {
        final List<Long> rawIds = new ArrayList<Long>(activityAdapter.getSelectionModel().getItems());
        if (rawIds.isEmpty()) {
            toastTool.showMessage("未选中联系人");
            return;
        }
        if (recipientChoose) {
            List<Contact> contacts = new ArrayList<Contact>();
            for (Long rawId : rawIds) {
                contacts.add(cacheManager.getContactByRawId(rawId));
            }
            Intent intent = new Intent();
            intent.putExtra("CONTACTS", (Serializable) contacts);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (deleteContacts) {
            DialogFactory.createMessageDialog(this, 0, "删除联系人", "确定删除选中的" + rawIds.size() + "位联系人?", "删除", "取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            deleteContacts(rawIds);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        } else if (sharedEnd) {
            List<String> numbers = new ArrayList<String>();
            List<String> names = new ArrayList<String>();
            for (Long rawId : rawIds) {
                Contact contact = addressBookManager.getContactByRawId(rawId, false);
                if (contact.getPhones().size() > 0) {
                    numbers.add(contact.getPhones().get(0).getNumber());
                    names.add(contact.getDisplayName());
                }
            }
            startActivity(IntentFactory.createSendSMSIntentByName(numbers.toArray(new String[numbers.size()]),
                    names.toArray(new String[names.size()]), getIntent().getStringExtra("shared_url")));
            setResult(Activity.RESULT_OK);
            finish();
        } else if (accountManager.hasAccount() == null) {
            toastTool.showMessage("分享联系人，请先登录");
        } else {
            createContactShare(rawIds);
        }
    }

    private void deleteContacts(final List<Long> rawIds) {
        final Dialog loadingDialog = DialogFactory.createLoadingDialog(this, "正在删除联系人，请稍后...");
        loadingDialog.show();
        new Runner<Boolean>(new BackgroundJob<Boolean>() {
            @Override
            public void prepare(Runner.Info info) {
            }

            @Override
            public Boolean run(Runner.Info info) {
                try {
                    addressBookManager.batchRemoveContacts(rawIds);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            public void onComplete(Runner.Info info, Boolean result) {
                loadingDialog.dismiss();
                toastTool.showMessage(Boolean.TRUE.equals(result) ? "删除成功" : "删除失败");
                finish();
            }
        }).execute();
    }

    /**
     * Asks for a share name, creates the cloud share and opens its result page.
     */
    private void createContactShare(final List<Long> rawIds) {
        final List<Long> contactIds = new ArrayList<Long>();
        for (Long rawId : rawIds) {
            contactIds.add(addressBookManager.getContactByRawId(rawId, false).getContactId());
        }
        CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(this);
        builder.setIcon(0);
        builder.setTitle("输入分享名称");
        builder.setMessage("准备将选中的" + contactIds.size() + "位联系人创建云分享，请输入分享名称：");
        View nameView = LayoutInflater.from(this).inflate(R.layout.add_text_layout, null, false);
        final EditText nameEditText = (EditText) nameView.findViewById(R.id.text_add_edit_name);
        nameView.findViewById(R.id.ip_dial_warm_prompt_text).setVisibility(View.GONE);
        nameEditText.setSingleLine();
        nameEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(nameView);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                final String title = TextUtils.isEmpty(nameEditText.getText().toString()) ? "我的通讯录分享"
                        : nameEditText.getText().toString();
                final Dialog dialog = DialogFactory.createLoadingDialog(MessageRecipientChooseActivity.this, "正在创建通讯录分享，请稍后...");
                dialog.show();
                new Runner<Object>(new BackgroundJob<Object>() {
                    SyncResponse<ContactShareProto.ContactShareResponse> response;

                    @Override
                    public void prepare(Runner.Info info) {
                    }

                    @Override
                    public Object run(Runner.Info info) {
                        response = syncAndroidDeviceManager.getContactShareResponse(contactIds, false, title, 0);
                        return null;
                    }

                    @Override
                    public void onComplete(Runner.Info info, Object result) {
                        dialog.dismiss();
                        if (response != null && response.getBody() != null && response.getBody().getResCode() == 0) {
                            String url = response.getBody().getShareUrl();
                            if (contactIds.size() == 1) {
                                Intent intent = new Intent(MessageRecipientChooseActivity.this, MyCardSharedActivty.class);
                                intent.putExtra("FROM", 13);
                                intent.putExtra("url", url);
                                intent.putExtra("mycard", addressBookManager.getContactByRawId(rawIds.get(0), false));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(MessageRecipientChooseActivity.this, ContactShareEndActivity.class);
                                intent.putExtra("shareURL", url);
                                intent.putExtra("shareExtractCode", response.getBody().getExtractCode());
                                startActivity(intent);
                            }
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            toastTool.showLongMessage("分享失败，请稍后重试");
                        }
                    }
                }).execute();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
