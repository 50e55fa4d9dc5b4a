/*
 * Shows one message, passed in through the "MessageFavorite" intent extra, as a one-row list and
 * offers actions on it. A long press on the row opens a quick-action bar to copy the body, toggle
 * its favorite (locked) state, delete it or forward it. The right header view opens a dropdown to
 * open the message's conversation, call the number, or create or extend a contact. The callbacks
 * share the message in mi and the adapter in tempAdapter, and read the adapter's contactNumber and
 * contact to know who the message belongs to.
 */
package com.evlevio.pim.activity.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.ContactEditActivity;
import com.evlevio.pim.activity.ContactMultiChooseActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.NumberUtils;
import com.evlevio.pim.foundation.lang.utils.PhoneUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.message.MessageFavoriteViewAdapter;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.dialog.CustomLoadingDialog;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.message.MessageConversationListItemView;
import com.evlevio.pim.ui.view.quick_bar.ActionItem;
import com.evlevio.pim.ui.view.quick_bar.QuickAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for a single favorited message, built on ActivityView with a MessageFavoriteViewAdapter
 * that holds the header, the list view and the sender data.
 */
public class MessageFavoriteActivity extends ActivityView<MessageFavoriteViewAdapter> {
    private MiddleViewDropdownView middleViewDropdownView;
    /**
     * The displayed message; it is set only when the intent extra is a MessageInfo, and it is
     * mutated in place when its lock state is toggled.
     */
    private MessageInfo mi;
    private MessageManager messageManager = CoreManagerFactory.getInstance().getMessageManager();
    private MessageManager msgManager = CoreManagerFactory.getInstance().getMessageManager();
    private QuickAction quickPanelAction;
    /**
     * Keeps the adapter from initializeAdapter so private helpers and inner callbacks can reach
     * the activity, the header view, contactNumber and contact.
     */
    private MessageFavoriteViewAdapter tempAdapter;
    private ToastTool toastTool;

    @Override
    protected MessageFavoriteViewAdapter initializeAdapter() {
        // Created with no data; the single-message cursor is bound later in setupView.
        MessageFavoriteViewAdapter adapter = new MessageFavoriteViewAdapter(this, null);
        // Used by dialContact to report an invalid number.
        toastTool = ToastTool.getToast(this);
        tempAdapter = adapter;
        return adapter;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, MessageFavoriteViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        setupView(adapter);
    }

    protected void doResume(MessageFavoriteViewAdapter adapter) {
        super.doResume(adapter);
        // Sets the header background back to fully opaque (255) each time the screen resumes, not
        // just once at creation.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }

    private void setupView(final MessageFavoriteViewAdapter adapter) {
        adapter.getModel().getHeaderView().setMiddleView("收藏短信");
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setupPopupView(adapter);
            }
        });
        // A missing extra or one of another type leaves the list unbound and installs no
        // long-press listener, so only the header actions remain.
        Serializable serializable = getIntent().getSerializableExtra("MessageFavorite");
        // Equivalent to serializable being a MessageInfo, since instanceof is already false for
        // null.
        if (!(serializable == null || !(serializable instanceof MessageInfo))) {
            mi = (MessageInfo) serializable;
            List<MessageInfo> messages = new ArrayList();
            messages.add(mi);
            // The list always holds exactly this one message.
            adapter.listViewDatabind(new ListCursor(messages));
            adapter.getModel().getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // The bar is anchored to the row layout for conversation item views; any other
                    // row view is assumed to be a TextView whose parent becomes the anchor.
                    if (view instanceof MessageConversationListItemView) {
                        quickPanelAction = new QuickAction(((MessageConversationListItemView) view).getLayout(), QuickAction.DropDownType.SMS);
                    } else {
                        quickPanelAction = new QuickAction((View) ((TextView) view).getParent(), QuickAction.DropDownType.SMS);
                    }
                    quickPanelAction.addActionItem(new ActionItem("复制", new View.OnClickListener() {
                        public void onClick(View view) {
                            quickPanelAction.dismiss();
                            ((ClipboardManager) getSystemService("clipboard")).setText(mi.getBody());
                            Toast.makeText(adapter.getActivity(), "文字已复制到剪贴板", Toast.LENGTH_SHORT).show();
                        }
                    }));
                    // The label is fixed when the bar is built: unfavorite if the message is
                    // currently locked, favorite otherwise.
                    quickPanelAction.addActionItem(new ActionItem(mi.isLocked() ? "取消收藏" : "收藏", new View.OnClickListener() {
                        ListCursor<MessageInfo> listCursor;

                        public void onClick(View view) {
                            quickPanelAction.dismiss();
                            DialogFactory.createLoadingDialog(tempAdapter.getActivity(), getResources().getString(R.string.message_dealwork), new DialogFactory.LoadingDialogCallback.Adapter() {
                                // Captured when this callback is created, before onShow flips mi,
                                // so onDismiss still knows the old state. Example: locked is true,
                                // so favoriteMessage(id, false) runs, mi becomes unlocked and the
                                // unfavorite-succeeded toast is shown.
                                boolean favour = mi.isLocked();

                                public void onShow(CustomLoadingDialog customLoadingDialog) {
                                    // The change is stored first and then mirrored in mi, so the
                                    // rebuilt row and the next menu label match the stored state.
                                    msgManager.favoriteMessage(mi.getId(), !this.favour);
                                    mi.setLocked(!this.favour);
                                    List<MessageInfo> list = new ArrayList();
                                    list.add(mi);
                                    // A fresh cursor is built here and bound only in onDismiss,
                                    // which redraws the row with its new lock state.
                                    listCursor = new ListCursor(list);
                                }

                                public void onDismiss(CustomLoadingDialog customLoadingDialog) {
                                    String message;
                                    if (this.favour) {
                                        message = "取消收藏成功";
                                    } else {
                                        message = "添加收藏成功";
                                    }
                                    adapter.listViewDatabind(listCursor);
                                    Toast.makeText(tempAdapter.getActivity(), message, Toast.LENGTH_SHORT).show();
                                }
                            }).show();
                        }
                    }));
                    quickPanelAction.addActionItem(new ActionItem("删除", new View.OnClickListener() {
                        public void onClick(View view) {
                            quickPanelAction.dismiss();
                            // Deletion needs this app to be the default SMS app. If it is not,
                            // setDefaultMessageApp is called and nothing is deleted, so delete has
                            // to be chosen again afterwards.
                            if (!DeviceUtils.isDefaultMessageApp(tempAdapter.getActivity())) {
                                DeviceUtils.setDefaultMessageApp(tempAdapter.getActivity());
                                return;
                            }
                            DialogFactory.createConfirmDialog(tempAdapter.getActivity(), tempAdapter.getActivity().getString(R.string.message_delete_confirm), null, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The delete runs in the background. The screen closes only in
                                    // onPostExecute, after the delete returns, because the message
                                    // it shows no longer exists.
                                    new AsyncTask<Void, Void, Void>() {
                                        protected Void doInBackground(Void... params) {
                                            msgManager.deleteMessage(mi.getId());
                                            return null;
                                        }

                                        protected void onPostExecute(Void aVoid) {
                                            super.onPostExecute(aVoid);
                                            finish();
                                        }
                                    }.execute(new Void[0]);
                                }
                            }).show();
                        }
                    }));
                    quickPanelAction.addActionItem(new ActionItem("转发", new View.OnClickListener() {
                        public void onClick(View view) {
                            quickPanelAction.dismiss();
                            // Forwarding goes ahead only when the adapter's number passes both
                            // phone checks. The body is then prefilled into a send-SMS intent
                            // carrying the display name.
                            if (PhoneUtils.checkPhoneNumber(tempAdapter.getActivity(), tempAdapter.contactNumber) && PhoneUtils.checkPhoneCanMessage(tempAdapter.contactNumber)) {
                                Intent intent = IntentFactory.createSendSMSIntentByName(null, getDislplayName(), mi.getBody());
                                startActivity(intent);
                            }
                        }
                    }));
                    // Inbox messages show the bar with both flags true, while outbox, failed and
                    // sent messages pass false as the second flag. For any other type the bar is
                    // built but not shown. Every path returns true, so the long press is consumed.
                    if (mi.getSmsType() == com.evlevio.pim.foundation.lang.model.message.MessageInfo.SmsType.INBOX) {
                        quickPanelAction.show(true, true);
                        return true;
                    } else if (mi.getSmsType() == com.evlevio.pim.foundation.lang.model.message.MessageInfo.SmsType.OUTBOX || mi.getSmsType() == com.evlevio.pim.foundation.lang.model.message.MessageInfo.SmsType.FAILED || mi.getSmsType() == com.evlevio.pim.foundation.lang.model.message.MessageInfo.SmsType.SENT) {
                        quickPanelAction.show(true, false);
                        return true;
                    } else {
                        return true;
                    }
                }
            });
        }
    }

    private void setupPopupView(MessageFavoriteViewAdapter adapter) {
        // Any earlier dropdown is closed before a new one is built, so repeated taps do not stack
        // windows.
        if (this.middleViewDropdownView != null) {
            this.middleViewDropdownView.dismiss();
        }
        // Anchored to the same right header view that opens it.
        this.middleViewDropdownView = new MiddleViewDropdownView(this.tempAdapter.getActivity(), this.tempAdapter.getModel().getHeaderView().getRightView(), false, false, false);
        this.middleViewDropdownView.appendChild(0, "查看原短信", new View.OnClickListener() {
            public void onClick(View view) {
                middleViewDropdownView.dismiss();
                gotoConversation();
            }
        });
        this.middleViewDropdownView.appendChild(0, "呼叫", new View.OnClickListener() {
            public void onClick(View view) {
                middleViewDropdownView.dismiss();
                dialContact();
            }
        });
        // The contact-creation entries appear only when the adapter has no contact matched to the
        // number.
        if (adapter.contact == null) {
            this.middleViewDropdownView.appendChild(0, "新建联系人", new View.OnClickListener() {
                public void onClick(View view) {
                    middleViewDropdownView.dismiss();
                    contactSave();
                }
            });
            this.middleViewDropdownView.appendChild(0, "添加到联系人", new View.OnClickListener() {
                public void onClick(View view) {
                    middleViewDropdownView.dismiss();
                    contactAddToExists();
                }
            });
        }
        // Closing the dropdown has no extra effect.
        this.middleViewDropdownView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
            }
        });
        this.middleViewDropdownView.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_PUBLIC);
    }


    private void dialContact() {
        // The number is rejected if it contains a comma (several recipients), is blank, or is not
        // all digits after phoneReplaceAll. For example, "123,456" fails on the comma and shows
        // the invalid-number toast.
        if (StringUtils.contains(this.tempAdapter.contactNumber, ",") || !StringUtils.isNotBlank(this.tempAdapter.contactNumber) || !NumberUtils.isDigits(DeviceUtils.phoneReplaceAll(this.tempAdapter.contactNumber))) {
            this.toastTool.showMessage("无效号码");
        } else {
            // The cleaned number, not the raw one, is passed to the call intent.
            IntentFactory.createCallIntent(this, DeviceUtils.phoneReplaceAll(this.tempAdapter.contactNumber));
        }
    }

    private void contactSave() {
        Contact ct = new Contact();
        // The new contact is prefilled with one mobile phone holding the adapter's number and an
        // empty category label.
        ct.getPhones().add(new Phone(new Category(Phone.Type.MOBILE.getValue(), ""), this.tempAdapter.contactNumber));
        Intent intent = new Intent(this, ContactEditActivity.class);
        intent.putExtra("CONTACT", ct);
        startActivity(intent);
    }

    private void contactAddToExists() {
        // Opens the contact picker in single-choice mode with the number passed, so it can be
        // added to an existing contact.
        Intent intent = new Intent(this, ContactMultiChooseActivity.class);
        intent.putExtra("single_choose", true);
        intent.putExtra("NUMBER", this.tempAdapter.contactNumber);
        startActivity(intent);
    }

    /**
     * After confirmation this deletes on the calling thread and then closes the screen. Unlike the
     * long-press delete, it has no default-app check.
     */
    private void deleteMessage(MessageInfo mi) {
        final MessageInfo messageInfo = mi;
        DialogFactory.createConfirmDialog(this.tempAdapter.getActivity(), this.tempAdapter.getActivity().getString(R.string.message_delete_confirm), null, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                messageManager.deleteMessage(messageInfo.getId());
                dialog.dismiss();
                MessageFavoriteActivity.this.finish();
            }
        }).show();
    }


    private void gotoConversation() {
        // The conversation is found from the message id. Its recipients come from contactNumber
        // split on commas, so "a,b" gives two recipients.
        long threadId = this.messageManager.findThreadIdByMessageId(this.mi.getId());
        MessageThread mt = new MessageThread();
        mt.setId(threadId);
        String[] numbers = this.tempAdapter.contactNumber.split(",");
        String[] recipientIds = new String[numbers.length];
        mt.setRecipient(numbers);
        // Recipient ids are taken from the message itself rather than from the split numbers.
        mt.setRecipientIds(this.mi.getRecipientIds());
        Intent it = new Intent();
        it.putExtra("MessageThread", mt);
        it.setClass(this, MessageConversationActivity.class);
        startActivity(it);
    }

    private String getDislplayName() {
        // Falls back to the raw number when no contact matches it.
        return this.tempAdapter.contact == null ? this.tempAdapter.contactNumber : this.tempAdapter.contact.getDisplayName();
    }
}
