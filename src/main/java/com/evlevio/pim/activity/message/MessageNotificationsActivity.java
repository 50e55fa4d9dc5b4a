/*
 * Lists notification message threads and routes the user to the conversation, search and
 * multi-select screens. refreshList loads the list inside a background job and binds it back on
 * the UI thread. Reloads happen on resume, after a successful multi-select result, after a delete
 * from the long-press menu, and when the cache manager's message callback completes. A
 * MESSAGE_CHANGED listener is registered during creation and removed in doDestory through the same
 * container instance. Creation also checks which package owns the foreground task and shows a
 * warning toast if it is not this app.
 */
package com.evlevio.pim.activity.message;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evlevio.pim.PimHomeActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PimNotifyManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.listener.NotifyListener;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.NotifyListenerContainer;
import com.evlevio.pim.foundation.lang.model.Pair;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.foundation.lang.utils.ContactUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.job.CommonMethodJob;
import com.evlevio.pim.job.LongClickMenuJob;
import com.evlevio.pim.ui.adapter.message.MessageNotificationViewAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class MessageNotificationsActivity
  extends ActivityView<MessageNotificationViewAdapter>
{
  /**
   * Same value as the request code passed to startActivityForResult for the multi-choose screen
   * and matched in onActivityResult.
   */
  private static final int BATCH_OPERATION = 30;
  private ToastTool toastTool;
  /**
   * Kept so that listeners and onActivityResult, which receive no adapter argument, can reach the
   * adapter created in initializeAdapter.
   */
  private MessageNotificationViewAdapter activityAdapter;
  private Dialog loadingDialog;
  private LongClickMenuJob longClickMenuJob;
  private List<MessageThread> notifications;
  private SMSNotifyListener smsNotifyListener;
  /**
   * Held in a field because unregisterListener needs the same container instance that was
   * registered.
   */
  private NotifyListenerContainer notifyListenerContainer;
  private Log logger = Log.build(MessageNotificationsActivity.class);
  private MessageManager msgManager = CoreManagerFactory.getInstance().getMessageManager();
  private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
  private PimNotifyManager pimNotifyManager = CoreManagerFactory.getInstance().getPimNotifyManager();
  
  protected MessageNotificationViewAdapter initializeAdapter()
  {
    // Assigns the field and returns the same instance, so the field and the framework's adapter
    // are one object.
    return this.activityAdapter = new MessageNotificationViewAdapter(this, null);
  }
  
  protected void doCreate(Bundle savedInstanceState, final MessageNotificationViewAdapter adapter)
  {
    // Called before any model access below.
    adapter.setup();
    
    adapter.setTheme(new Theme());
    
    toastTool = ToastTool.getToast(this);
    
    AllowFillit();
    
    loadingDialog = DialogFactory.createLoadingDialog(this, "正在加载短信列表，请稍后...");
    
    this.longClickMenuJob = new LongClickMenuJob(CommonMethodJob.SceneType.MESSAGE, this);
    
    adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        MessageNotificationsActivity.this.finish();
      }
    });
    adapter.getModel().getHeaderView().setMiddleView("通知短信");
    
    adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        Intent intent = new Intent();
        intent.setClass(MessageNotificationsActivity.this, MessageNotificationSearchActivity.class);
        MessageNotificationsActivity.this.startActivity(intent);
      }
    });
    adapter.getModel().getHeaderView().getRightNextView().setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        // Counts the same query that refreshList loads, synchronously on the UI thread; with zero
        // threads only a toast is shown and no screen opens.
        if (MessageNotificationsActivity.this.msgManager.findThreads(true).getCount() > 0)
        {
          Intent intent = new Intent();
          intent.setClass(MessageNotificationsActivity.this, MessageNotificationMultiChooseActivity.class);
          MessageNotificationsActivity.this.startActivityForResult(intent, 30);
        }
        else
        {
          MessageNotificationsActivity.this.toastTool.showMessage("通知类短信为空");
        }
      }
    });
    adapter.getModel().getNotificationList().setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        // Stores the list's first visible position on the adapter before opening the conversation.
        MessageNotificationsActivity.this.activityAdapter.currentListIndex = MessageNotificationsActivity.this.activityAdapter.getModel().getNotificationList().getFirstVisiblePosition();
        // Each row view carries its MessageThread as its tag, and that thread is passed on as the
        // MessageThread extra.
        MessageThread mt = (MessageThread)view.getTag();
        Intent intent = new Intent();
        intent.setClass(MessageNotificationsActivity.this, MessageConversationActivity.class);
        intent.putExtra("MessageThread", mt);
        MessageNotificationsActivity.this.startActivity(intent);
      }
    });
    adapter.getModel().getNotificationList().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
    {
      public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
      {
        MessageNotificationsActivity.this.activityAdapter.currentListIndex = MessageNotificationsActivity.this.activityAdapter.getModel().getNotificationList().getFirstVisiblePosition();
        MessageThread mt = (MessageThread)view.getTag();
        String phone = ContactUtils.getPhoneNumber(mt);
        // The closure receives the chosen menu action and a string; only two action types are
        // handled, and every path returns true.
        MessageNotificationsActivity.this.longClickMenuJob.launcher(phone, null, mt, new Closure<Pair<CommonMethodJob.MethodType, String>>()
        {
          public boolean execute(Pair<CommonMethodJob.MethodType, String> input)
          {
            CommonMethodJob.MethodType type = input.getKey();
            if (CommonMethodJob.MethodType.MESSAGE_DELETE == type) {
              // A delete changes the data, so the list is reloaded through the background path.
              MessageNotificationsActivity.this.refreshList(adapter);
            } else if (CommonMethodJob.MethodType.NUMBER_MODIFY_BEFORE_CALL == type) {
              // Hands the chosen number to the home activity and switches its tab host to tab 0.
              PimHomeActivity homeActivity = PimHomeActivity.getHomeActivity();
              homeActivity.setCallPhone(input.getValue());
              homeActivity.getTabHost().setCurrentTab(0);
            }
            return true;
          }
        });
        // Returning true consumes the long press, so the item click listener does not also fire.
        return true;
      }
    });
    regObserver(adapter);
    
    // Reloads whenever the cache manager completes a message job; refreshList does its own hop to
    // the UI thread, so the thread that complete runs on does not matter.
    this.cacheManager.setMessgecallback(new ICallback()
    {
      public void prepare() {}
      
      public void complete(Object object)
      {
        MessageNotificationsActivity.this.refreshList(adapter);
      }
    });
  }
  
  private void AllowFillit()
  {
    // Starts empty and nothing adds to it, so any foreground package other than com.evlevio.pim
    // triggers the warning.
    List<String> allowFillitCompetitor = new ArrayList();
    
    ActivityManager mActivityManager = (ActivityManager)getSystemService("activity");
    
    List<ActivityManager.RunningTaskInfo> appProcesses = mActivityManager.getRunningTasks(1);
    // Reads only the top task (limit 1) and takes the package of its top activity.
    ComponentName componentInfo = appProcesses.get(0).topActivity;
    

    String cm = componentInfo.getPackageName();
    if ((cm != null) && (!cm.equals("com.evlevio.pim")) && (!allowFillitCompetitor.contains(cm))) {
      ToastTool.getToast(this).showMessage("应用被劫持");
    }
  }
  
  protected void doResume(MessageNotificationViewAdapter adapter)
  {
    super.doResume(adapter);
    adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    adapter.getModel().getHeaderView().checkDefaultSmsApp();
    // Logs whether the cache manager reports a message update in progress; this does not change
    // what the reload below does.
    this.logger.debug("MessageNotifications-cacheManager.updateMessageIsRunning()==%s", new Object[] { Boolean.valueOf(this.cacheManager.updateMessageIsRunning()) });
    // Reloads on every resume, so returning from the conversation or search screen shows current
    // data.
    refreshList(adapter);
  }
  
  protected void doDestory(MessageNotificationViewAdapter adapter)
  {
    super.doDestory(adapter);
    // Pairs with regObserver in doCreate; the listener is removed only on destroy, not on pause.
    unregObserver();
  }
  
  private void regObserver(MessageNotificationViewAdapter adapter)
  {
    this.smsNotifyListener = new SMSNotifyListener(adapter);
    this.notifyListenerContainer = new NotifyListenerContainer(Notify.Mode.NOT_FILTER, this.smsNotifyListener);
    
    // Registered once per creation; unregObserver removes it using the container stored above.
    this.pimNotifyManager.registerListener(Notify.Event.MESSAGE_CHANGED, this.notifyListenerContainer);
  }
  
  private void unregObserver()
  {
    this.pimNotifyManager.unregisterListener(Notify.Event.MESSAGE_CHANGED, this.notifyListenerContainer);
  }
  
  private void refreshList(final MessageNotificationViewAdapter adapter)
  {
    // Each call creates and executes a new Runner; nothing here cancels an earlier one.
    Runner<Cursor> runner = new Runner(new BackgroundJob()
    {
      public Object run(Runner.Info info)
      {
        // The query runs inside the background job, and the resulting Cursor reaches onComplete as
        // result.
        return MessageNotificationsActivity.this.msgManager.findThreads(true);
      }
      
      public void prepare(Runner.Info info) {}
      
      public void onComplete(Runner.Info info, Object result)
      {
        final Cursor data = (Cursor)result;
        // Binding touches views, so it is posted to the UI thread regardless of where onComplete
        // is called.
        MessageNotificationsActivity.this.runOnUiThread(new Runnable()
        {
          public void run()
          {
            adapter.listViewDatabind(data);
          }
        });
      }
    });
    runner.execute();
  }
  
  private boolean isTopActivity()
  {
    ActivityManager am = (ActivityManager)getSystemService("activity");List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
    ActivityManager.RunningTaskInfo rti = tasks.get(0);
    
    // True when the top activity class name of the foreground task contains "MessageNotification",
    // which matches any of this package's MessageNotification screens.
    return rti.topActivity.getClassName().contains("MessageNotification");
  }
  
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // The list reloads only after a successful return from the
    // multi-choose screen.
    if ((resultCode == RESULT_OK) && (requestCode == 30))
    {
      this.logger.debug("MessageNotificationActivity -- onActivityResult");
      refreshList(this.activityAdapter);
    }
  }
  
  /**
   * Holds the adapter passed at registration; onChanged is empty, so MESSAGE_CHANGED events cause
   * no reload by themselves.
   */
  private class SMSNotifyListener
    implements NotifyListener
  {
    private MessageNotificationViewAdapter adapter;
    
    public SMSNotifyListener(MessageNotificationViewAdapter adapter)
    {
      this.adapter = adapter;
    }
    
    public void onChanged(Notify notify) {}
  }
}
