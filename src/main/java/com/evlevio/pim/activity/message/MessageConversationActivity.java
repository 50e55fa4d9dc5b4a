/*
 * Shows one SMS conversation and lets the user send, copy, favourite, delete and forward its
 * messages, and keeps its draft. doCreate takes the thread either from a MessageThread extra or
 * from a MESSAGE_INFO extra, and sends the MESSAGE_INFO message at once. It then loads the list
 * and the draft, and registerEvents wires the buttons, the long-click menu, the SIM selectors, the
 * four input panels and the three SMS notification listeners. sendTextMessage either opens the
 * system SMS app or runs a MessageSendBackgroundJob with this activity as its ICallback, whose
 * prepare and complete show and hide the loading dialog. Back and the header's left button save or
 * remove the draft before finishing. Most methods share messageThread and tempAdapter.
 */
package com.evlevio.pim.activity.message;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.ContactDetailActivity;
import com.evlevio.pim.activity.ContactEditActivity;
import com.evlevio.pim.activity.ContactSearchActivity;
import com.evlevio.pim.activity.setting.MessageSettingActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.builder.MessagePanelBuilder;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.CallNameManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PimNotifyManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.UserManager;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.impl.MessageSendBackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.listener.NotifyListener;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.NotifyListenerContainer;
import com.evlevio.pim.foundation.lang.model.Pair;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.TimeSpan;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.message.CallNameItem;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.ContactUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.NumberUtils;
import com.evlevio.pim.foundation.lang.utils.PhoneUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.job.CommonMethodJob;
import com.evlevio.pim.job.LongClickMenuJob;
import com.evlevio.pim.ui.adapter.message.MessageConversationListViewAdapter;
import com.evlevio.pim.ui.sound.DefaultSoundManager;
import com.evlevio.pim.ui.sound.SoundManager;
import com.evlevio.pim.ui.utils.TextDecoratorFactory;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.dialog.CustomLoadingDialog;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.message.MessageConversationListItemView;
import com.evlevio.pim.ui.view.message.SmileView;
import com.evlevio.pim.ui.view.quick_bar.ActionItem;
import com.evlevio.pim.ui.view.quick_bar.QuickAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Fills its list through bindDataList, which every change path (send result, delete, favourite,
 * SMS notifications) calls again to rebuild the whole thread list.
 */
public class MessageConversationActivity extends ActivityView<MessageConversationListViewAdapter> implements ICallback {
  /**
   * Marker that SmsCallBuilder inserts at the start of the message text; the names for it travel
   * separately in addressCallList to the send job.
   */
  protected static final String CALL_ITEMS = "[称谓]";
  /**
   * Request codes for startActivityForResult; onActivityResult dispatches on CARD_CHOOSE_ACTION
   * and MESSAGE_DELETE_ACTION.
   */
  protected static final int CARD_CHOOSE_ACTION = 99;
  protected static final int SIGN_CHOOSE_ACTION = 98;
  protected static final int MESSAGE_DELETE_ACTION = 97;

  private Log logger = Log.build(MessageConversationActivity.class);
  private MessageManager msgManager = CoreManagerFactory.getInstance().getMessageManager();
  private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
  private UserManager userManager = CoreManagerFactory.getInstance().getUserManager();
  private CallNameManager callNameManager = CoreManagerFactory.getInstance().getCallNameManager();
  /**
   * VcardBuilder reads index 0 of this wallet as the user's own card.
   */
  private NameCardWallet nameCardManager = NameCardWallet.newInstance();
  private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
  private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
  private PimNotifyManager pimNotifyManager = CoreManagerFactory.getInstance().getPimNotifyManager();
  private NotificationManager androidNotificationManager = CoreManagerFactory.getInstance().getNotificationManager();
  /**
   * Plays the send sound in complete after a successful send.
   */
  private SoundManager soundManager = new DefaultSoundManager();

  /**
   * Registered with pimNotifyManager through notifyListenerContainer, which doDestory unregisters.
   */
  private SMSObserver smsObserver;
  private SmileView smileView;
  private MiddleViewDropdownView middleViewDropdownView;

  private LongClickMenuJob longClickMenuJob;

  /**
   * Id and recipient numbers of the shown conversation; complete may overwrite the id with the
   * thread id of a sent message.
   */
  private MessageThread messageThread;
  /**
   * Set only when the activity is started with a MESSAGE_INFO extra.
   */
  private MessageInfo info;
  /**
   * True for two or more recipients; when true the header menu offers only message deletion.
   */
  private boolean isGroupMessage;

  /**
   * One name per recipient, in recipient order, for the send job; comes from the CALLNAMES extra
   * or is rebuilt on each call-name panel click, and stays null otherwise.
   */
  protected List<String> addressCallList;
  /**
   * The adapter returned by initializeAdapter, kept so listeners, dialogs and AsyncTasks can reach
   * the model and contact data.
   */
  private MessageConversationListViewAdapter tempAdapter;

  private ToastTool toastTool;
  private NotifyListenerContainer notifyListenerContainer;

  /**
   * Long-click menu last built; the edit text's key and back listeners dismiss it.
   */
  private QuickAction quickPanelAction;

  /**
   * Built at the end of registerEvents; prepare and complete show and hide it.
   */
  private CustomLoadingDialog loadingDialog;

  @Override
  protected MessageConversationListViewAdapter initializeAdapter() {
    toastTool = ToastTool.getToast(this);

    // Starts with no data; bindDataList supplies the list later.
    tempAdapter = new MessageConversationListViewAdapter(this, null);

    return tempAdapter;
  }

  /**
   * Sets up the adapter, picks the thread from the intent, binds the header and list, and wires
   * all listeners before loading the draft.
   */
  @Override
  protected void doCreate(Bundle savedInstanceState, final MessageConversationListViewAdapter adapter) {
    TimeSpan ts = new TimeSpan();
    ts.start();
    adapter.setup();
    adapter.setTheme(new Theme());

    longClickMenuJob = new LongClickMenuJob(CommonMethodJob.SceneType.MESSAGE, MessageConversationActivity.this);

    // Two entry routes: an existing thread object, or a single message to send on opening.
    Serializable msgThreadObj = getIntent().getSerializableExtra("MessageThread");
    Serializable messageInfoObj = getIntent().getSerializableExtra("MESSAGE_INFO");
    if (msgThreadObj != null) {
      messageThread = (MessageThread) msgThreadObj;
      this.logger.debug("ThreadID %d received....", messageThread.getId());
      adapter.headViewDatabind(messageThread.getRecipient());
      bindDataList(messageThread.getId());
      // Opening a thread marks its messages read.
      msgManager.readMessage(messageThread.getId());
      // Two or more recipients count as a group, e.g. {"100","200"} gives true.
      isGroupMessage = messageThread.getRecipient().length <= 1 ? false : true;
    } else if (messageInfoObj != null) {
      info = (MessageInfo) messageInfoObj;
      long messageInfoThreadId = info.getThreadId();
      messageThread = new MessageThread();
      messageThread.setId(messageInfoThreadId);
      // A comma-separated address such as "100,200" becomes two recipients, matching the comma
      // split used by hasMultiUsers below.
      String[] addresses = info.getAddress().split(",");
      messageThread.setRecipient(addresses);
      adapter.headViewDatabind(messageThread.getRecipient());
      bindDataList(messageInfoThreadId);
      isGroupMessage = hasMultiUsers(info.getAddress(), true);
      // Only this route supplies call names from the caller.
      addressCallList = getIntent().getStringArrayListExtra("CALLNAMES");
    }

    adapter.setupSimLayout();
    registerEvents(adapter);

    // Relies on messageThread set by one of the branches above.
    loadDraft();
    // started with a ready message: send it right away
    if (messageInfoObj != null)
      sendTextMessage(info, adapter.getModel());
    adapter.getModel().getActionView().getMessageEditTextView().requestFocus();
    // Returns false so the key still reaches the edit text; any key only closes the long-click
    // menu first.
    adapter.getModel().getActionView().getMessageEditTextView().setOnKeyListener(new View.OnKeyListener() {

      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (quickPanelAction != null)
          quickPanelAction.dismiss();
        return false;
      } ;
    });

    adapter.getModel().getActionView().getMessageEditTextView().setOnBackEventListener(new Closure() {

      @Override
      public boolean execute(Object object) {
        if (quickPanelAction != null)
          quickPanelAction.dismiss();
        return false;
      }
    });

    ts.finish();
    logger.debug("####Message Total time on create is " + ts.getLasted());
  }

  @Override
  protected void doResume(MessageConversationListViewAdapter adapter) {
    super.doResume(adapter);
    adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    adapter.getModel().getHeaderView().checkDefaultSmsApp();
  }

  @Override
  protected void doDestory(MessageConversationListViewAdapter adapter) {
    super.doDestory(adapter);
    pimNotifyManager.unregisterListener(Notify.Event.SMS_SENT, notifyListenerContainer);
    pimNotifyManager.unregisterListener(Notify.Event.SMS_SEND_FAILURE, notifyListenerContainer);
    pimNotifyManager.unregisterListener(Notify.Event.SMS_RECEIVED, notifyListenerContainer);
    // Broadcasts the action "intent_set_pop_visibile" with no extras.
    Intent intent = new Intent("intent_set_pop_visibile");
    sendBroadcast(intent);
  }

  /**
   * Finds this thread's draft first by thread id and, if none, by the recipients joined with
   * commas, e.g. {"100","200"} gives "100,200". A non-empty body is put into the input, decorated
   * by TextDecoratorFactory, and focused. Errors are printed and ignored, and the cursor is closed
   * in finally.
   */
  private void loadDraft() {
    Cursor cursor = null;
    try {
      long threadId = messageThread.getId();
      cursor = msgManager.searchDraftMessage(threadId);
      logger.debug("查找草稿ThreadId：%d, result:%d", threadId, cursor.getCount());
      if (cursor.getCount() <= 0) {
        String recipients = StringUtils.join(messageThread.getRecipient(), ",");
        logger.debug("进一步查找%s", recipients);
        cursor = msgManager.searchDraftMessage(recipients);
        logger.debug("按照号码查找%s,结果：%s", recipients, cursor.getCount());
      }
      CursorTemplate.one(cursor, new Closure<Cursor>() {
        @Override
        public boolean execute(Cursor obj) {
          String body = CursorUtils.getString(obj, "body");
          if (StringUtils.isNotEmpty(body)) {
            tempAdapter.getModel().getActionView().getMessageEditTextView().setText(TextDecoratorFactory.create(tempAdapter.getActivity()).decorate(body));
            tempAdapter.getModel().getActionView().getMessageEditTextView().requestFocus();
          }
          return true;
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (cursor != null && !cursor.isClosed())
        cursor.close();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (!DeviceUtils.isDefaultMessageApp(this))
        return super.onKeyDown(keyCode, event);
      else {
        TimeSpan ts = new TimeSpan();
        ts.start();
        saveDraft();
        ts.finish();
        logger.debug("@@@@ savedraft cost time===" + ts.toString());
        return false;
      }
    }
    return false;
  }

  /**
   * Looks up a stored draft by thread id, then by recipients, and treats the thread's own draft
   * flag as a stored draft too. Stored draft plus non-empty text replaces it; stored draft plus
   * empty text removes it; no draft plus non-empty text saves one; no draft and empty text
   * finishes at once. Both tasks call finish() when they complete. Example: text "hi" with no
   * stored draft and the flag false runs startSaveDraftTask.
   */
  private void saveDraft() {
    try {
      TimeSpan ts = new TimeSpan();
      ts.start();
      boolean hasDraft = messageThread.isHasDraft();
      Cursor cursor = msgManager.searchDraftMessage(messageThread.getId());

      // 进一步按号码查找草稿
      if (cursor != null && cursor.getCount() <= 0) {
        String recipients = StringUtils.join(messageThread.getRecipient(), ",");
        cursor = msgManager.searchDraftMessage(recipients);
      }
      ts.finish();

      if ((cursor != null && cursor.getCount() > 0) || hasDraft) {
        // 删除原草稿，如果新草稿有内容，则新加草稿，否则不加
        ts.start();
        if (cursor != null && StringUtils.isNotEmpty(tempAdapter.getModel().getActionView().getMessageEditTextView().getText().toString())) {
          startSaveDraftTask(cursor);
          ts.finish();
        } else {
          if (cursor != null) {
            startRemoveDraftTask(cursor);
            ts.finish();
          } else
            ts.finish();
        }
      } else {
        // 草稿不存在
        ts.start();
        if (cursor != null && StringUtils.isNotEmpty(tempAdapter.getModel().getActionView().getMessageEditTextView().getText().toString())) {
          startSaveDraftTask(cursor);
          ts.finish();
        } else {
          ts.finish();
          finish();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The task takes over the cursor and closes it in finally. The text is read in onPreExecute on
   * the UI thread because doInBackground runs on a worker thread and must not touch views.
   */
  private void startSaveDraftTask(final Cursor cursor) {
    new AsyncTask<Object, Object, Object>() {
      private String content;

      @Override
      protected void onPreExecute() {
        content = tempAdapter.getModel().getActionView().getMessageEditTextView().getText().toString();
      }

      @Override
      protected Object doInBackground(Object... params) {
        try {
          MessageInfo draftInfo = new MessageInfo();
          draftInfo.setAddress(StringUtils.join(populateMessageAddresses(), ","));
          draftInfo.setBody(content);
          draftInfo.setSmsType(MessageInfo.SmsType.DRAFT);
          draftInfo.setSmsStatus(MessageInfo.SmsStatus.NONE);
          draftInfo.setRead(true);
          draftInfo.setThreadId(messageThread.getId());
          logger.debug("短信内容：%s, 短信ThreadId:%d", draftInfo.getBody(), draftInfo.getThreadId());

          if (!messageThread.isHasDraft()) {
            msgManager.removeAllDraft(cursor, draftInfo.getThreadId());
            MessageInfo msgInfo = msgManager.addDraft(draftInfo);
            msgManager.updateSMSBox(msgInfo);
          } else {
            msgManager.removeAllDraft(cursor, draftInfo.getThreadId());
            msgManager.addDraft(draftInfo);
          }
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          if (!cursor.isClosed())
            cursor.close();
        }
        return null;
      }

      @Override
      protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        finish();
        toastTool.showMessage("信息保存为草稿");
      }

    }.execute();
  }

  /**
   * Removes all drafts of the thread off the UI thread and finishes afterwards, whether or not
   * removal succeeded.
   */
  private void startRemoveDraftTask(final Cursor cursor) {
    new AsyncTask<Object, Object, Object>() {

      @Override
      protected Object doInBackground(Object... params) {
        try {
          msgManager.removeAllDraft(cursor, messageThread.getId());
        } catch (Exception e) {
          e.printStackTrace();
        }
        return null;
      }

      @Override
      protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        finish();
      }
    }.execute();
  }

  /**
   * Attaches all click and long-click handlers, builds the input panels and registers the SMS
   * observer. It also creates loadingDialog, which prepare needs before any send.
   */
  private void registerEvents(final MessageConversationListViewAdapter adapter) {
    // 注册Listener
    MsgListener listener = new MsgListener(adapter);
    adapter.getModel().getActionView().getSmsAttachment().setOnClickListener(listener);
    adapter.getModel().getActionView().getSendView().setOnClickListener(listener);
    adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // As the default SMS app, saveDraft handles finishing; otherwise the activity just
        // finishes. The keyboard is hidden in both cases.
        if (DeviceUtils.isDefaultMessageApp(MessageConversationActivity.this))
          saveDraft();
        else
          finish();
        DeviceUtils.hideKeyBoard(adapter.getActivity(), adapter.getModel().getActionView().getMessageEditTextView());
      }
    });
    adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setupPopupView(adapter);
      }
    });

    adapter.getModel().getConversationList().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View convertView, int position, long id) {
        ContactUtils.getPhoneNumber(messageThread);
        // Re-queries the thread's SMS on each long click. A fresh cursor sits before its first
        // row, so the relative move(position + 1) lands on row index position, e.g. item 2 moves
        // by 3 to row 2.
        Cursor cursor = msgManager.findSms(messageThread.getId());
        // 位置+1是去除Head
        cursor.move(position + 1);
        final MessageInfo mi = msgManager.smsCursorToMessage(cursor);
        // A conversation item view anchors the menu on its layout; any other item is cast to
        // TextView and its parent is the anchor.
        if (convertView instanceof MessageConversationListItemView) {
          MessageConversationListItemView itemConvertView = (MessageConversationListItemView) convertView;
          quickPanelAction = new QuickAction(itemConvertView.getLayout(), QuickAction.DropDownType.SMS);
        } else {
          TextView itemConvertView = (TextView) convertView;
          quickPanelAction = new QuickAction((View) itemConvertView.getParent(), QuickAction.DropDownType.SMS);
        }

        // 添加菜单项
        ActionItem copyActionItem = new ActionItem("复制", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            quickPanelAction.dismiss();
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(mi.getBody());
            Toast.makeText(adapter.getActivity(), "文字已复制到剪贴板", Toast.LENGTH_SHORT).show();
          }
        });
        // The label follows the message's current locked state, and favour captures that state so
        // the click always sets the opposite and toasts which way it went.
        ActionItem lockedActionItem = new ActionItem(mi.isLocked() ? "取消收藏" : "收藏", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            quickPanelAction.dismiss();
            DialogFactory.createLoadingDialog(tempAdapter.getActivity(), getResources().getString(R.string.message_dealwork), new DialogFactory.LoadingDialogCallback.Adapter() {
              boolean favour = mi.isLocked();

              public void onShow(CustomLoadingDialog dialog) {
                msgManager.favoriteMessage(mi.getId(), !favour);
              }

              public void onDismiss(CustomLoadingDialog dialog) {
                String content = favour ? "取消收藏成功" : "添加收藏成功";
                Toast.makeText(tempAdapter.getActivity(), content, Toast.LENGTH_SHORT).show();
                bindDataList(messageThread.getId());
              }
            }).show();
          }
        });

        ActionItem deleteActionItem = new ActionItem("删除", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            quickPanelAction.dismiss();
            // Deleting needs the default SMS app; otherwise the user is only asked to make it the
            // default, and nothing is deleted.
            if (!DeviceUtils.isDefaultMessageApp(tempAdapter.getActivity())) {
              DeviceUtils.setDefaultMessageApp(tempAdapter.getActivity());
            } else {
              // After confirmation, the loading dialog's onShow dismisses the confirm dialog and
              // deletes the message, and its onDismiss rebuilds the list.
              DialogFactory.createConfirmDialog(tempAdapter.getActivity(), "提示", tempAdapter.getActivity().getString(R.string.message_delete_confirm), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialogInterface, int i) {
                  DialogFactory.createLoadingDialog(tempAdapter.getActivity(), getResources().getString(R.string.message_delete_message), new DialogFactory.LoadingDialogCallback.Adapter() {
                    @Override
                    public void onShow(CustomLoadingDialog dialog) {
                      dialogInterface.dismiss();
                      msgManager.deleteMessage(mi.getId());
                    }

                    @Override
                    public void onDismiss(CustomLoadingDialog dialog) {
                      bindDataList(messageThread.getId());
                    }
                  }).show();
                }
              }, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface di, int i) {
                  di.dismiss();
                }
              }).show();
            }
          }
        });
        ActionItem forwardActionItem = new ActionItem("转发", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            quickPanelAction.dismiss();
            // Forwards only when the adapter's contact number passes both phone checks; the new
            // SMS intent carries the display name and the message body.
            if (PhoneUtils.checkPhoneNumber(tempAdapter.getActivity(), tempAdapter.contactNumber)
                && PhoneUtils.checkPhoneCanMessage(tempAdapter.contactNumber)) {
              startActivity(IntentFactory.createSendSMSIntentByName(null, getDislplayName(), mi.getBody()));
            }
          }
        });
        // 使用addActionItem添加菜单项
        quickPanelAction.addActionItem(copyActionItem);

        quickPanelAction.addActionItem(lockedActionItem);

        quickPanelAction.addActionItem(deleteActionItem);

        quickPanelAction.addActionItem(forwardActionItem);

        // Received messages use flags (true, true) and OUTBOX, FAILED or SENT messages use (true,
        // false); for any other type, such as DRAFT, the menu is built but not shown.
        if (mi.getSmsType() == MessageInfo.SmsType.INBOX) {
          quickPanelAction.show(true, true);
        } else if (mi.getSmsType() == MessageInfo.SmsType.OUTBOX || mi.getSmsType() == MessageInfo.SmsType.FAILED || mi.getSmsType() == MessageInfo.SmsType.SENT) {
          quickPanelAction.show(true, false);
        }
        return true;
      }
    });
    adapter.getModel().getfSimLayout().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Selects SIM order 1 here and order 2 for the second layout; MsgListener later reads
        // adapter.getSubId for sending.
        adapter.setupShowSimByOrder(1);
      }
    });
    adapter.getModel().getsSimLayout().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        adapter.setupShowSimByOrder(2);
      }
    });

    // Builds the smile, vCard, call-name and signature panels from views in this activity's
    // layout.
    MessagePanelFactory mfact = new MessagePanelFactory(this);
    mfact.build();
    this.smsObserver = new SMSObserver(adapter);
    // Each of the three events is registered with this same container, which doDestory must
    // unregister the same way.
    notifyListenerContainer = new NotifyListenerContainer(Notify.Mode.NOT_FILTER, smsObserver);
    pimNotifyManager.registerListener(Notify.Event.SMS_SENT, notifyListenerContainer);
    pimNotifyManager.registerListener(Notify.Event.SMS_SEND_FAILURE, notifyListenerContainer);
    pimNotifyManager.registerListener(Notify.Event.SMS_RECEIVED, notifyListenerContainer);

    loadingDialog = new CustomLoadingDialog(this, "正在发送中，请稍候...");
  }

  /**
   * Handles notifications whose data is a Pair of SMS id and address. On a sent event it marks the
   * SMS as SENT/COMPLETE, and on a failure as OUTBOX/FAILED, through updateSMSBox. On a received
   * event it marks the thread read. Each case rebuilds the list, and onChanged does not compare
   * the address with this thread's recipients.
   */
  private class SMSObserver implements NotifyListener {
    private MessageConversationListViewAdapter.MessageConversationModel model;
    private MessageConversationListViewAdapter adapter;

    public SMSObserver(MessageConversationListViewAdapter adapter) {
      super();
      this.adapter = adapter;
      this.model = adapter.getModel();
    }

    public void onChanged(Notify notify) {
      // 接受短信事件
      logger.debug("%s", "短信发送成功，请更新UI......");

      if (messageThread != null && notify.getEvent() == Notify.Event.SMS_SENT) {
        @SuppressWarnings("unchecked")
        Pair<Long, String> data = (Pair<Long, String>) notify.getData();
        long smsId = data.getKey();
        logger.debug("收到发送成功提示，短信ID：%d 已经发送成功！ThreadID:%d ##########################", smsId, messageThread.getId());

        String address = data.getValue();
        MessageInfo msgInfo = new MessageInfo();
        msgInfo.setId(smsId);
        msgInfo.setAddress(address);
        msgInfo.setSmsType(MessageInfo.SmsType.SENT);
        msgInfo.setSmsStatus(MessageInfo.SmsStatus.COMPLETE);
        msgManager.updateSMSBox(msgInfo);
        bindDataList(messageThread.getId());
      }
      if (notify.getEvent() == Notify.Event.SMS_SEND_FAILURE) {
        @SuppressWarnings("unchecked")
        Pair<Long, String> data = (Pair<Long, String>) notify.getData();
        long smsId = data.getKey();
        logger.debug("发送短信失败！短信ID:%d, ThreadID: %d ##################", smsId, messageThread.getId());
        String address = data.getValue();
        MessageInfo msgInfo = new MessageInfo();
        msgInfo.setId(smsId);
        msgInfo.setAddress(address);
        msgInfo.setSmsType(MessageInfo.SmsType.OUTBOX);
        msgInfo.setSmsStatus(MessageInfo.SmsStatus.FAILED);
        msgManager.updateSMSBox(msgInfo);

        bindDataList(messageThread.getId());
      }
      if (notify.getEvent() == Notify.Event.SMS_RECEIVED) {
        logger.debug("收到短信====");
        @SuppressWarnings("unchecked")
        Pair<Long, String> data = (Pair<Long, String>) notify.getData();
        long smsId = data.getKey();
        String senderAddress = data.getValue();

        msgManager.readMessage(messageThread.getId());
        bindDataList(messageThread.getId());
      }
    }
  }

  /**
   * Each builder finds its view by id in the given activity and attaches a click listener, so
   * build must run after the layout is set. Panels share the edit text R.id.editContent.
   */
  protected class MessagePanelFactory {
    private List<MessagePanelBuilder> panels;
    private Activity context;

    public MessagePanelFactory(Activity context) {
      super();
      this.context = context;
    }

    /**
     * Binds the SmileView to the message edit text and starts it hidden. It also sets the outer
     * smileView field, which MsgListener reads when the attachment button is clicked.
     */
    private class SmileBuilder implements MessagePanelBuilder {
      @Override
      public void build() {
        final EditText messageEditTextView = (EditText) context.findViewById(R.id.editContent);
        smileView = (SmileView) context.findViewById(R.id.layout_smile);
        smileView.setupView(messageEditTextView);

        smileView.hidePanel();

        context.findViewById(R.id.panel_smile).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            smileView.toggle();
          }
        });
      }

      @Override
      public View getView() {
        return smileView;
      }
    }

    /**
     * Item 0 appends the vCard text of the wallet's first card, wrapped in newlines, or shows a
     * toast when the wallet has none. Item 1 opens a single-choice contact search for
     * CARD_CHOOSE_ACTION, and onActivityResult appends the returned vCard text.
     */
    private class VcardBuilder implements MessagePanelBuilder {
      private View vcardView;
      String items[] = { "我的名片", "其他联系人名片" };

      @Override
      public void build() {
        vcardView = context.findViewById(R.id.panel_vcard);
        vcardView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            DialogFactory.createListDialog(context, 0, "请选择插入的名片", null, "取消", items, null, new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface di, int i) {
                di.dismiss();
              }
            }, new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface di, int i) {
                EditText editText = (EditText) context.findViewById(R.id.editContent);
                if (i == 0) {
                  NameCard nc = nameCardManager.getItemByIndex(0);
                  if (nc == null) {
                    toastTool.showMessage("我的名片内容为空！");
                    return;
                  } else {
                    String vcardContent = userManager.createContactVcard(nc.getContact());
                    editText.append("\n" + vcardContent + "\n");
                  }
                } else {
                  Intent intent = new Intent(MessageConversationActivity.this, ContactSearchActivity.class);
                  intent.putExtra("extra_send_vcard", true);
                  intent.putExtra("extra_send_vcard_callback", true);
                  intent.putExtra("extra_send_vcard_message", true);
                  intent.putExtra("single_choose", true);
                  startActivityForResult(intent, CARD_CHOOSE_ACTION);
                }
              }
            }).show();
          }
        });
      }

      @Override
      public View getView() {
        return vcardView;
      }
    }

    /**
     * Builds one name per recipient, using the stored call name when it is not blank and the
     * display name otherwise. Both lists follow the recipient array's order, so index i matches.
     * Example: {"100","200"}, with call name "A" for "100" and contact name "B" for "200", gives
     * ["A","B"]. If the lookup returns null, the list stays empty.
     */
    private class SmsCallBuilder implements MessagePanelBuilder {
      private View smsCallView;

      @Override
      public void build() {
        smsCallView = context.findViewById(R.id.layout_sms_call);
        final EditText messageEditTextView = (EditText) context.findViewById(R.id.editContent);
        smsCallView.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            List<String> items = new ArrayList<String>();

            List<String> addresses = populateMessageAddresses();
            List<String> models = populateMessageNames();

            Map<String, CallNameItem> callNames = callNameManager.findCallNamesByNumbers(addresses);
            if (callNames != null) {
              for (int i = 0; i < addresses.size(); i++) {
                CallNameItem item = callNames.get(addresses.get(i));
                if (item == null) {
                  items.add(models.get(i));
                } else {
                  if (StringUtils.isNotBlank(item.getCallName()))
                    items.add(item.getCallName());
                  else
                    items.add(models.get(i));
                }
              }
            }
            addressCallList = items;
            // Inserts the marker and ", " at position 0 unless the text already starts with the
            // marker, so repeated clicks add it once.
            if (!StringUtils.startsWith(messageEditTextView.getText().toString(), CALL_ITEMS) || addresses == null) {
              messageEditTextView.getText().insert(0, CALL_ITEMS + ", ");
            }
          }
        });
      }

      @Override
      public View getView() {
        return smsCallView;
      }
    }

    /**
     * With no saved signature it offers to open the message settings; otherwise it appends the
     * signature in brackets, e.g. "abc" becomes "[abc]".
     */
    private class SmsSignBuilder implements MessagePanelBuilder {
      private View smsSignView;

      @Override
      public void build() {
        smsSignView = context.findViewById(R.id.sms_sign);
        smsSignView.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            String signature = preferenceKeyManager.getMessageSettings().signature().get();
            if (StringUtils.isEmpty(signature)) {
              DialogFactory.createMessageDialog(context, 0, "注意", "您尚未进行短信签名设置,是否现在设置？", "确定", "取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                  Intent intent = new Intent(context, MessageSettingActivity.class);
                  startActivity(intent);
                }
              }, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              }).show();
            } else {
              EditText editText = (EditText) context.findViewById(R.id.editContent);
              editText.append("[" + signature + "]");
            }
          }
        });
      }

      @Override
      public View getView() {
        return smsSignView;
      }
    }

    /**
     * List order is the order in which build runs the builders.
     */
    private void initBuilders() {
      panels = new ArrayList<MessagePanelBuilder>();
      panels.add(new SmileBuilder());
      panels.add(new VcardBuilder());
      panels.add(new SmsCallBuilder());
      panels.add(new SmsSignBuilder());
      LinearLayout simSelLinearLayout = (LinearLayout) findViewById(R.id.layout_sms_call);
    }

    public void build() {
      // Creates a fresh builder list on every call before building each panel.
      initBuilders();
      for (MessagePanelBuilder builder : panels)
        builder.build();
    }
  }

  /**
   * One click handler for the conversation's action buttons, selected by view id.
   */
  private class MsgListener implements View.OnClickListener {
    private MessageConversationListViewAdapter.MessageConversationModel model;
    private MessageConversationListViewAdapter adapter;

    public MsgListener(MessageConversationListViewAdapter adapter) {
      super();
      this.adapter = adapter;
      this.model = adapter.getModel();
    }

    @Override
    public void onClick(View v) {
      switch (v.getId()) {
      case R.id.btnCallPhone:
        // Strips no-break spaces, spaces, ideographic spaces and hyphens from the first recipient
        // before dialling, e.g. "12-34 56" becomes "123456".
        IntentFactory.createCallIntent(MessageConversationActivity.this, messageThread.getRecipient()[0].trim().replaceAll("\u00A0", "").replaceAll(" ", "").replace("\u3000", "").replaceAll("-", ""));
        break;
      case R.id.smsAttachment:
        logger.debug("%s", "Attachment Button clicked....");
        // Closes the smile panel first if it is showing, then toggles the attachment panel.
        if (smileView != null && smileView.isShown())
          smileView.toggle();
        toggleMessageAttachmentView();
        break;
      case R.id.smsSend:
        logger.debug("%s", "SmsSend Button clicked....");
        DeviceUtils.hideKeyBoard(MessageConversationActivity.this, model.getActionView().getMessageEditTextView());
        // Builds a read OUTBOX message with PENDING status for all recipients joined with commas,
        // carrying the input text, the thread id and the selected SIM's sub id.
        MessageInfo msgInfo = new MessageInfo();
        msgInfo.setAddress(StringUtils.join(messageThread.getRecipient(), ","));
        msgInfo.setBody(model.getActionView().getInputText());
        msgInfo.setThreadId(messageThread.getId());
        msgInfo.setRead(true);
        msgInfo.setSmsType(MessageInfo.SmsType.OUTBOX);
        msgInfo.setSmsStatus(MessageInfo.SmsStatus.PENDING);
        msgInfo.setSubId(adapter.getSubId());
        sendTextMessage(msgInfo, model);
        break;
      }
    }
  }

  /**
   * Both dialog helpers post to the UI thread, so the send job's callbacks may call them from any
   * thread.
   */
  private void showProgressDialog() {
    runOnUiThread(new Runnable() {
      public void run() {
        loadingDialog.show();
      }
    });
  }

  private void hideProgressDialog() {
    runOnUiThread(new Runnable() {
      public void run() {
        loadingDialog.dismiss();
      }
    });
  }

  /**
   * 发送前置操作
   */
  public void prepare() {
    logger.debug("%s", "显示LoadingDialog。。。。");
    showProgressDialog();
  }

  /**
   * 发送完成后操作
   */
  public void complete(Object obj) {
    logger.debug("%s", "隐藏LoadingDialog。。。。");
    hideProgressDialog();
    if (obj != null) {
      MessageInfo msgInfo = (MessageInfo) obj;
      System.out.println("message threadId in complete:" + msgInfo.getThreadId());
      Cursor cursor = msgManager.searchDraftMessage(msgInfo.getThreadId());
      msgManager.removeAllDraft(cursor, msgInfo.getThreadId());
      messageThread.setId(msgInfo.getThreadId());
      soundManager.play(SoundManager.Type.SEND_MESSAGE);
      bindDataList(messageThread.getId());
    } else
      toastTool.showMessage("发送短信失败！");
  }

  /**
   * Checks in order: default SMS app (requests it and returns), empty address, blank body, SIM
   * present, airplane mode (offers settings). Each failed check leaves the input text as it is.
   * Example: body "  " is blank, so only a toast is shown. When every check passes, it opens the
   * system SMS app with the body only or runs the background job with the call names, then clears
   * the input on both paths.
   */
  protected void sendTextMessage(final MessageInfo message, final MessageConversationListViewAdapter.MessageConversationModel model) {

    if (!DeviceUtils.isDefaultMessageApp(this)) {
      DeviceUtils.setDefaultMessageApp(this);
      return;
    } else if (StringUtils.isEmpty(message.getAddress())) {
      toastTool.showMessage("收信人不能为空");

    } else if (StringUtils.isBlank(message.getBody())) {
      toastTool.showMessage("信息内容不能为空");
    } else if (!DeviceUtils.isExistPhoneCard(this)) {
      toastTool.showMessage("无法检测到手机卡，请检查");
    } else if (isAirplaneMode()) {
      DialogFactory.createMessageDialog(this, 0, "设置情景模式", "当前为飞行模式，无法发送短信，是否修改当前模式？", "去设置", "放弃", new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
          Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
          startActivity(intent);
          dialog.dismiss();
        }
      }, new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      }).show();
    } else {
      StringUtils.isNotEmpty(model.getActionView().getInputText());
      if (preferenceKeyManager.getMessageSettings().enableUseSystem().get()) {
        Intent sendSystemSMSIntent = IntentFactory.createSendSystemSMSIntent(message.getBody());
        startActivity(sendSystemSMSIntent);
      } else {
        MessageSendBackgroundJob job = new MessageSendBackgroundJob(this, message, addressCallList, this);
        Runner<?> runner = new Runner<>(job);
        runner.execute();
        System.err.println("runner has submitted!");
      }
      if (model.getActionView() != null) {
        model.getActionView().clearInputText();
      }
    }
  }

  /**
   * Uses the adapter's contact name when a contact is bound, else the raw contact number.
   */
  private String getDislplayName() {
    return tempAdapter.contact == null ? tempAdapter.contactNumber : tempAdapter.contact.getDisplayName();
  }
  /**
   * Reads the system airplane-mode setting, defaulting to 0; only the value 1 counts as on.
   */
  public boolean isAirplaneMode() {
    return Settings.System.getInt(getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) == 1;
  }

  /**
   * Splits on commas or spaces and reports more than one part. "100,200" gives true, while "100"
   * and "" give false, and "100," also gives false because split drops trailing empty strings.
   */
  protected boolean hasMultiUsers(String args, boolean isSplitComma) {
    String[] addresses = isSplitComma ? args.split(",") : args.split(" ");
    return addresses.length > 1 ? true : false;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    EditText editText = (EditText) findViewById(R.id.editContent);
    if (requestCode == CARD_CHOOSE_ACTION) {
      if (resultCode == Activity.RESULT_OK) {
        String message = null;
        Bundle extras = data.getExtras();
        if (extras != null) {
          message = extras.getString("extra_send_vcard_message");
          editText.append(message);
        }
      }
    } else if (requestCode == MESSAGE_DELETE_ACTION) {
      // deal with message action
      if (resultCode == Activity.RESULT_OK) {
        bindDataList(messageThread.getId());
      }
    }
  }

  /**
   * Dismisses any earlier dropdown so only one is open. Single-recipient threads get a call entry,
   * plus create or add-to-contact entries when no contact is bound, or a view-contact entry when
   * one is. Every thread gets a delete entry.
   */
  private void setupPopupView(final MessageConversationListViewAdapter adapter) {
    if (middleViewDropdownView != null) {
      middleViewDropdownView.dismiss();
    }
    middleViewDropdownView = new MiddleViewDropdownView(this, tempAdapter.getModel().getHeaderView().getRightView(), false, false, false);
    if (!isGroupMessage) {
      middleViewDropdownView.appendChild(0, "呼叫", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          middleViewDropdownView.dismiss();
          dialContact();
        }
      });
      if (adapter.contact == null) {
        middleViewDropdownView.appendChild(0, "新建联系人", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            middleViewDropdownView.dismiss();
            contactSave();
          }
        });
        middleViewDropdownView.appendChild(0, "添加到联系人", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            middleViewDropdownView.dismiss();
            contactAddToExists();
          }
        });
      } else {
        middleViewDropdownView.appendChild(0, "查看联系人", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            middleViewDropdownView.dismiss();
            viewConcact(adapter.contact);
          }
        });
      }
    }
    middleViewDropdownView.appendChild(0, "删除短信", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        deleteMessage();
        middleViewDropdownView.dismiss();
      }
    });

    middleViewDropdownView.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
      }
    });

    middleViewDropdownView.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_PUBLIC);
  }

  /**
   * Dials only a single, non-blank number that is all digits after phoneReplaceAll, so "100,200"
   * is rejected with an invalid-number toast.
   */
  private void dialContact() {
    if (!StringUtils.contains(tempAdapter.contactNumber, ",") && StringUtils.isNotBlank(tempAdapter.contactNumber) && NumberUtils.isDigits(DeviceUtils.phoneReplaceAll(tempAdapter.contactNumber))) {
      IntentFactory.createCallIntent(MessageConversationActivity.this, DeviceUtils.phoneReplaceAll(tempAdapter.contactNumber));
    } else {
      toastTool.showMessage("无效号码");
    }
  }

  /**
   * Opens the contact editor prefilled with one mobile phone, with an empty label, holding the
   * conversation's number.
   */
  private void contactSave() {
    Contact contact = new Contact();
    contact.getPhones().add(new Phone(new Category(Phone.Type.MOBILE.getValue(), ""), tempAdapter.contactNumber));
    Intent intent = new Intent(this, ContactEditActivity.class);
    intent.putExtra("CONTACT", contact);
    startActivity(intent);
  }

  private void contactAddToExists() {
    // Opens a single-choice contact search that carries the number to add.
    Intent intent = new Intent(MessageConversationActivity.this, ContactSearchActivity.class);
    intent.putExtra("single_choose", true);
    intent.putExtra("NUMBER", tempAdapter.contactNumber);
    startActivity(intent);
  }

  private void viewConcact(Contact contact) {
    Intent intent = new Intent(MessageConversationActivity.this, ContactDetailActivity.class);
    intent.putExtra("CONTACT", contact);
    intent.putExtra("FROM", 1);
    startActivity(intent);
  }

  /**
   * MessageDeleteActivity is started for MESSAGE_DELETE_ACTION, and an OK result makes
   * onActivityResult rebuild the list.
   */
  private void deleteMessage() {
    Intent i = new Intent(this, MessageDeleteActivity.class);
    i.putExtra("extra_message_thread_id", messageThread.getId());
    i.putExtra("extra_contact_name", tempAdapter.contactName);
    i.putExtra("phone", tempAdapter.contactNumber);
    i.putExtra("extra_is_multiple_chat", tempAdapter.isGroupMessage());
    i.putExtra("extra_is_number_existe", tempAdapter.isExistContactList());
    startActivityForResult(i, MESSAGE_DELETE_ACTION);
  }

  private void toggleMessageAttachmentView() {
    ViewGroup attachmentLayout = (ViewGroup) findViewById(R.id.layout_message_panel);
    // GONE becomes VISIBLE; any other state, VISIBLE or INVISIBLE, becomes GONE.
    boolean isVisible = attachmentLayout.getVisibility() == View.GONE;
    attachmentLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  private List<String> populateMessageAddresses() {
    // The list is backed by the recipient array and cannot grow or shrink.
    return Arrays.asList(messageThread.getRecipient());
  }

  /**
   * For each recipient, in order, the number is normalised by PhoneUtils.getNumber and looked up
   * in the contact cache. The number itself is used when there is no contact or its display name
   * is empty.
   */
  private List<String> populateMessageNames() {
    List<String> names = new ArrayList<String>();
    for (String toPhone : messageThread.getRecipient()) {
      String phone = PhoneUtils.getNumber(toPhone);
      Contact contact = cacheManager.getContactByPhone(phone);
      String displayName = contact == null ? phone : contact.getDisplayName();
      if (StringUtils.isEmpty(displayName))
        displayName = phone;
      names.add(displayName);
    }
    return names;
  }

  // 绑定列表数据并且绑定listView
  private void bindDataList(long threadId) {
    ListCursor<MessageInfo> dataLst = msgManager.parseDateGroupedSmsList(threadId);
    tempAdapter.listViewDatabind(dataLst);
  }

  public List<String> getAddressCallList() {
    return this.addressCallList;
  }
}
