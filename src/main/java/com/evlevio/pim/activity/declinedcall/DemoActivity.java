/*
 * Demo screen that sends one request per button to a call-blocking service. Each handler follows
 * the same path: it reads the logged-in number from the account manager and the token stored in
 * preferences, builds a job with an IRxCallback, wraps it in a Runner and calls execute. The token
 * is shared state. The token button's success callback writes it to preferences, and every later
 * handler reads it back, so the other calls send whatever token was last stored. The tolerance
 * update button chains two calls: a query whose success callback feeds its result into the update
 * request. Most failure callbacks show the message as a toast, and most success callbacks ignore
 * the response.
 */
package com.evlevio.pim.activity.declinedcall;

import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.model.donotcall.BaseResponse;
import com.evlevio.pim.core.model.donotcall.UserToleranceBean;
import com.evlevio.pim.core.model.donotcall.interceptStatisticsApp.InterceptStatisticsAppResponse;
import com.evlevio.pim.core.model.donotcall.markManagerApp.MarkManagerAppResponse;
import com.evlevio.pim.core.model.donotcall.queryCallRecordApp.QueryCallRecordAppResponse;
import com.evlevio.pim.core.model.donotcall.queryInterceptRecordApp.QueryInterceptRecordAppResponse;
import com.evlevio.pim.core.model.donotcall.queryNoticeTypeApp.QueryNoticeTypeAppResponse;
import com.evlevio.pim.core.model.donotcall.queryToleranceApp.QueryToleranceAppResponse;
import com.evlevio.pim.core.model.donotcall.queryUserStateApp.QueryUserStateAppResponse;
import com.evlevio.pim.core.model.donotcall.queryWhiteOrBlackListApp.QueryWhiteOrBlackListAppResponse;
import com.evlevio.pim.core.threadpool.IRxCallback;
import com.evlevio.pim.core.threadpool.impl.donotcall.GetXDTokenJob;
import com.evlevio.pim.core.threadpool.impl.donotcall.InterceptStatisticsAppJob;
import com.evlevio.pim.core.threadpool.impl.donotcall.MarkManagerAppJob;
import com.evlevio.pim.core.threadpool.impl.donotcall.OrderManagerAppJob;
import com.evlevio.pim.core.threadpool.impl.donotcall.QueryCallRecordAppJob;
import com.evlevio.pim.core.threadpool.impl.donotcall.QueryComMarkAppJob;
import com.evlevio.pim.core.threadpool.impl.donotcall.QueryInterceptRecordAppJob;
import com.evlevio.pim.core.threadpool.impl.donotcall.QueryNoticeTypeAppJob;
import com.evlevio.pim.core.threadpool.impl.donotcall.QueryToleranceAppJob;
import com.evlevio.pim.core.threadpool.impl.donotcall.QueryUserStateJob;
import com.evlevio.pim.core.threadpool.impl.donotcall.QueryWhiteOrBlackListAppJob;
import com.evlevio.pim.core.threadpool.impl.donotcall.ReportMobileAppJob;
import com.evlevio.pim.core.threadpool.impl.donotcall.UpdateNoticeTypeAppJob;
import com.evlevio.pim.core.threadpool.impl.donotcall.UpdateToleranceAppJob;
import com.evlevio.pim.core.threadpool.impl.donotcall.WhiteAndBAlackManagerAppJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.declinedcall.DemoViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The view model and its buttons are reached through the adapter, which the base ActivityView
 * creates via initializeAdapter and then passes to doCreate.
 */
public class DemoActivity extends ActivityView<DemoViewAdapter> {

  private final Log logger = Log.build(DemoActivity.class);

  /**
   * Holds the same adapter that doCreate receives. It stays null until doCreate runs, and every
   * click listener reads it through adapter.getModel().
   */
  private DemoViewAdapter adapter;
  /**
   * Both managers are fetched from the factory singleton when the activity object is constructed,
   * so they are available before doCreate. Each handler queries them again on every click, which
   * picks up a changed login number or token.
   */
  private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
  private PreferenceKeyManager preferenceKeyManager =
      CoreManagerFactory.getInstance().getPreferenceKeyManager();

  /**
   * The second constructor argument is passed as null.
   */
  @Override
  protected DemoViewAdapter initializeAdapter() {
    return new DemoViewAdapter(this, null);
  }

  /**
   * The order matters here. The adapter is set up first, then stored in the field, and only then
   * are listeners wired. setupViewListener reads this.adapter, so calling it before the assignment
   * would dereference null.
   */
  @Override
  protected void doCreate(Bundle savedInstanceState, DemoViewAdapter adapter) {
    adapter.setup();
    this.adapter = adapter;
    setupViewListener();

  }

  /**
   * Wires thirteen buttons from the adapter's model to one handler each. Each listener does
   * nothing but call its handler, so a click starts exactly one request, apart from the tolerance
   * update button, which starts two in sequence.
   */
  private void setupViewListener() {
    adapter.getModel().getBtnGetToken().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getXDToken();
      }
    });

    adapter.getModel().getBtnOrder().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        order();
      }
    });

    adapter.getModel().getBtnQueryUserStatus().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        queryUserInfo();
      }
    });

    adapter.getModel().getBtnUpdateWbManager().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        WhiteAndBAlackManagerApp();
      }
    });

    adapter.getModel().getBtnQueryWbManager().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        QueryWhiteOrBlackListApp();
      }
    });

    adapter.getModel().getBtnQueryTolerance().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        queryToleranceApp();
      }
    });

    // This button does not send the update directly. It first queries the current tolerance list
    // and updates only from within that query's success callback.
    adapter.getModel().getBtnUpdateTolerance().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        queryAndUpdateToleranceApp();
      }
    });

    adapter.getModel().getBtnQueryInterceptRecord().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        queryInterceptRecordApp();
      }
    });

    adapter.getModel().getBtnInterceptStatistics().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        interceptStatisticsApp();
      }
    });

    adapter.getModel().getBtnQueryCallRecord().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        queryCallRecordApp();
      }
    });

    adapter.getModel().getBtnQueryNoticeType().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        queryNoticeTypeApp();
      }
    });

    adapter.getModel().getBtnUpdateNoticeType().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        updateNoticeTypeApp();
      }
    });

    adapter.getModel().getBtnReportMobile().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        reportMobileApp();
      }
    });


  }

  /**
   * Sends the user-state query with the login number and stored token. All three callbacks are
   * empty, so the response is dropped and a failure produces no toast, unlike most other handlers.
   */
  private void queryUserInfo() {

    String accountNumber = accountManager.getLoginNumber();
    // Reads the token saved by getXDToken's success callback. If the token button has not
    // succeeded yet, this is whatever the preference returns before any value has been set.
    String token = preferenceKeyManager.getXDSettings().token().get();

    QueryUserStateJob queryUserInfoJob =
        new QueryUserStateJob(accountNumber, token, new IRxCallback<QueryUserStateAppResponse>() {
          @Override
          public void onFail(String message) {
          }

          @Override
          public void onPrepare() {
          }

          @Override
          public void onSuccess(QueryUserStateAppResponse queryStateResponse) {
          }
        });
    // The job is handed to a Runner, and execute starts it. The handler returns without waiting
    // for a result; any outcome arrives through the callback.
    Runner<QueryUserStateAppResponse> resultRunner = new Runner<>(queryUserInfoJob);
    resultRunner.execute();
  }

  /**
   * The only handler that needs no token as input, because it obtains one. The fetched string is
   * persisted so that later handlers can read it from preferences.
   */
  private void getXDToken() {
    final String accountNumber = accountManager.getLoginNumber();
    IRxCallback<String> iRxCallback = new IRxCallback<String>() {
      @Override
      public void onSuccess(String data) {
        // Overwrites the stored token with the newly fetched value. Every other handler reads this
        // value on its next click, so a later token fetch silently replaces the one used by
        // subsequent requests.
        preferenceKeyManager.getXDSettings().token().set(data);
      }

      // A failed fetch leaves the previously stored token in place, so other calls keep sending
      // the old value.
      @Override
      public void onFail(String message) {
      }

      @Override
      public void onPrepare() {

      }
    };

    GetXDTokenJob getTokenJob = new GetXDTokenJob(accountNumber, iRxCallback);
    Runner<String> runner = new Runner<>(getTokenJob);
    runner.execute();
  }

  /**
   * Sends an order request with the fixed arguments "1" and "A" alongside the login number and
   * token. Only failure is reported, as a toast; a success result is ignored.
   */
  private void order() {

    String accountNumber = accountManager.getLoginNumber();
    String token = preferenceKeyManager.getXDSettings().token().get();

    OrderManagerAppJob orderManagerAppJob =
        new OrderManagerAppJob(accountNumber, token, "1", "A", new IRxCallback<String>() {
          @Override
          public void onFail(String s) {
            ToastTool.getToast(DemoActivity.this).showMessage(s);
          }

          @Override
          public void onPrepare() {

          }

          @Override
          public void onSuccess(String data) {
          }
        });

    Runner<String> resultRunner = new Runner<>(orderManagerAppJob);
    resultRunner.execute();

  }

  /**
   * Sends a list-management request with the fixed arguments "1" and "C" and a list of three
   * hardcoded numbers. Failures are toasted and success is ignored.
   */
  private void WhiteAndBAlackManagerApp() {

    String accountNumber = accountManager.getLoginNumber();
    String token = preferenceKeyManager.getXDSettings().token().get();
    // A fresh list is built on each click, so repeated clicks always send the same three entries
    // rather than growing the list.
    List<String> numberList = new ArrayList<>();

    numberList.add("13800138000");
    numberList.add("13800138001");
    numberList.add("13800138002");


    WhiteAndBAlackManagerAppJob whiteAndBAlackManagerAppJob =
        new WhiteAndBAlackManagerAppJob(accountNumber, token, "1", "C", numberList,
            new IRxCallback<String>() {
              @Override
              public void onFail(String s) {
                ToastTool.getToast(DemoActivity.this).showMessage(s);
              }

              @Override
              public void onPrepare() {
              }

              @Override
              public void onSuccess(String t) {

              }
            });

    Runner<String> resultRunner = new Runner<>(whiteAndBAlackManagerAppJob);
    resultRunner.execute();
  }

  /**
   * Queries the list with the fixed argument "1". The typed response is received in onSuccess but
   * not read.
   */
  private void QueryWhiteOrBlackListApp() {
    String accountNumber = accountManager.getLoginNumber();
    String token = preferenceKeyManager.getXDSettings().token().get();

    QueryWhiteOrBlackListAppJob queryWhiteOrBlackListAppJob =
        new QueryWhiteOrBlackListAppJob(accountNumber, token, "1",
            new IRxCallback<QueryWhiteOrBlackListAppResponse>() {
              @Override
              public void onFail(String s) {
                ToastTool.getToast(DemoActivity.this).showMessage(s);
              }

              @Override
              public void onPrepare() {

              }

              @Override
              public void onSuccess(QueryWhiteOrBlackListAppResponse queryWhiteOrBlackListAppResponse) {

              }
            });

    Runner<QueryWhiteOrBlackListAppResponse> resultRunner = new Runner<>(queryWhiteOrBlackListAppJob);
    resultRunner.execute();
  }

  /**
   * Plain tolerance query. It is the same job as the first half of queryAndUpdateToleranceApp, but
   * its success callback ignores the result instead of chaining an update.
   */
  private void queryToleranceApp() {

    String accountNumber = accountManager.getLoginNumber();
    String token = preferenceKeyManager.getXDSettings().token().get();

    QueryToleranceAppJob queryToleranceAppJob = new QueryToleranceAppJob(
        accountNumber, token, new IRxCallback<QueryToleranceAppResponse>() {
      @Override
      public void onFail(String message) {
        ToastTool.getToast(DemoActivity.this).showMessage(message);
      }

      @Override
      public void onPrepare() {
      }

      @Override
      public void onSuccess(QueryToleranceAppResponse data) {

      }
    });

    Runner<QueryToleranceAppResponse> resultRunner = new Runner<>(queryToleranceAppJob);
    resultRunner.execute();

  }

  /**
   * Two-step flow: query the current tolerance settings, then send them back modified. The update
   * only starts when the query reports success. If the query fails, its message is toasted and no
   * update is sent.
   */
  private void queryAndUpdateToleranceApp() {
    String accountNumber = accountManager.getLoginNumber();
    String token = preferenceKeyManager.getXDSettings().token().get();

    QueryToleranceAppJob queryToleranceAppJob = new QueryToleranceAppJob(
        accountNumber, token, new IRxCallback<QueryToleranceAppResponse>() {
      @Override
      public void onFail(String message) {
        ToastTool.getToast(DemoActivity.this).showMessage(message);
      }

      @Override
      public void onPrepare() {
      }

      @Override
      public void onSuccess(QueryToleranceAppResponse data) {
        // The list comes straight from the response object and may be null or empty.
        // updateToleranceApp accepts both cases and still sends the request.
        List<UserToleranceBean> userTolerance = data.getUserTolerance();
        updateToleranceApp(userTolerance);
      }
    });

    Runner<QueryToleranceAppResponse> resultRunner = new Runner<>(queryToleranceAppJob);
    resultRunner.execute();

  }

  /**
   * Changes only the first bean's type to "3" and sends the whole list back. The bean is modified
   * in place, so the response object that produced the list sees the change too.
   */
  private void updateToleranceApp(List<UserToleranceBean> userTolerance) {
    // The guard prevents an exception on a missing or empty list but does not stop the request.
    // For example, a two-bean list goes out with bean 0 set to "3" and bean 1 untouched, while an
    // empty list goes out unchanged.
    if (userTolerance != null && userTolerance.size() > 0) {
      userTolerance.get(0).setType("3");
    }

    // The account number and token are read again rather than reused from the query, so a token
    // changed between the two calls is picked up here.
    String accountNumber = accountManager.getLoginNumber();
    String token = preferenceKeyManager.getXDSettings().token().get();

    UpdateToleranceAppJob updateToleranceAppJob =
        new UpdateToleranceAppJob(accountNumber, token, userTolerance,
            new IRxCallback<String>() {
              @Override
              public void onFail(String s) {
                ToastTool.getToast(DemoActivity.this).showMessage(s);

              }

              @Override
              public void onPrepare() {
              }

              @Override
              public void onSuccess(String data) {

              }
            });

    Runner<String> resultRunner = new Runner<>(updateToleranceAppJob);
    resultRunner.execute();
  }

  /**
   * Queries intercept records with only the login number and token. Failures are toasted; the
   * response is not used.
   */
  private void queryInterceptRecordApp() {
    String accountNumber = accountManager.getLoginNumber();
    String token = preferenceKeyManager.getXDSettings().token().get();

    QueryInterceptRecordAppJob queryInterceptRecordAppJob =
        new QueryInterceptRecordAppJob(accountNumber, token,
            new IRxCallback<QueryInterceptRecordAppResponse>() {
              @Override
              public void onFail(String s) {
                ToastTool.getToast(DemoActivity.this).showMessage(s);
              }

              @Override
              public void onPrepare() {

              }

              @Override
              public void onSuccess(QueryInterceptRecordAppResponse data) {
              }
            });

    Runner<QueryInterceptRecordAppResponse> resultRunner = new Runner<>(queryInterceptRecordAppJob);
    resultRunner.execute();

  }

  /**
   * Requests intercept statistics with the same inputs and callback handling as the intercept
   * record query above.
   */
  private void interceptStatisticsApp() {
    String accountNumber = accountManager.getLoginNumber();
    String token = preferenceKeyManager.getXDSettings().token().get();

    InterceptStatisticsAppJob interceptStatisticsAppJob =
        new InterceptStatisticsAppJob(accountNumber, token,
            new IRxCallback<InterceptStatisticsAppResponse>() {
              @Override
              public void onFail(String s) {
                ToastTool.getToast(DemoActivity.this).showMessage(s);
              }

              @Override
              public void onPrepare() {

              }

              @Override
              public void onSuccess(InterceptStatisticsAppResponse data) {
              }
            });
    Runner<InterceptStatisticsAppResponse> resultRunner = new Runner<>(interceptStatisticsAppJob);
    resultRunner.execute();
  }

  /**
   * Queries call records. Failures are shown as a toast, and the typed response is received but
   * not read.
   */
  private void queryCallRecordApp() {
    String accountNumber = accountManager.getLoginNumber();
    String token = preferenceKeyManager.getXDSettings().token().get();

    QueryCallRecordAppJob queryCallRecordAppJob =
        new QueryCallRecordAppJob(accountNumber, token,
            new IRxCallback<QueryCallRecordAppResponse>() {
              @Override
              public void onFail(String s) {
                ToastTool.getToast(DemoActivity.this).showMessage(s);

              }

              @Override
              public void onPrepare() {
              }

              @Override
              public void onSuccess(QueryCallRecordAppResponse data) {
              }
            });
    Runner<QueryCallRecordAppResponse> resultRunner = new Runner<>(queryCallRecordAppJob);
    resultRunner.execute();
  }

  /**
   * Reads the current notice type. Failures are toasted and success is ignored.
   */
  private void queryNoticeTypeApp() {
    String accountNumber = accountManager.getLoginNumber();
    String token = preferenceKeyManager.getXDSettings().token().get();

    QueryNoticeTypeAppJob queryNoticeTypeAppJob =
        new QueryNoticeTypeAppJob(accountNumber, token,
            new IRxCallback<QueryNoticeTypeAppResponse>() {
              @Override
              public void onFail(String s) {
                ToastTool.getToast(DemoActivity.this).showMessage(s);
              }

              @Override
              public void onPrepare() {
              }

              @Override
              public void onSuccess(QueryNoticeTypeAppResponse data) {
              }
            });
    Runner<QueryNoticeTypeAppResponse> resultRunner = new Runner<>(queryNoticeTypeAppJob);
    resultRunner.execute();
  }

  /**
   * Sets the notice type using the fixed argument "2". The job reports a BaseResponse, which
   * onSuccess receives but does not inspect.
   */
  private void updateNoticeTypeApp() {
    String accountNumber = accountManager.getLoginNumber();
    String token = preferenceKeyManager.getXDSettings().token().get();

    UpdateNoticeTypeAppJob updateNoticeTypeAppJob =
        new UpdateNoticeTypeAppJob(accountNumber, token, "2", new IRxCallback<BaseResponse>() {
          @Override
          public void onFail(String s) {
            ToastTool.getToast(DemoActivity.this).showMessage(s);
          }

          @Override
          public void onPrepare() {
          }

          @Override
          public void onSuccess(BaseResponse data) {
          }
        });
    Runner<BaseResponse> resultRunner = new Runner<>(updateNoticeTypeAppJob);
    resultRunner.execute();
  }

  /**
   * Sends a report built entirely from fixed values, apart from the login number and token. Its
   * callback is typed with the tolerance query response, and the Runner uses the same type
   * parameter.
   */
  private void reportMobileApp() {
    String accountNumber = accountManager.getLoginNumber();
    String token = preferenceKeyManager.getXDSettings().token().get();

    ReportMobileAppJob reportMobileAppJob =
        new ReportMobileAppJob(accountNumber, token, "16600003333", "投诉人投诉的内容备注信息",
            "20191011151214", "2", "2", "116", new IRxCallback<QueryToleranceAppResponse>() {
          @Override
          public void onFail(String s) {
            ToastTool.getToast(DemoActivity.this).showMessage(s);
          }

          @Override
          public void onPrepare() {
          }

          @Override
          public void onSuccess(QueryToleranceAppResponse data) {

          }
        });
    Runner<QueryToleranceAppResponse> resultRunner = new Runner<>(reportMobileAppJob);
    resultRunner.execute();
  }

  /**
   * Unlike the button handlers, this builds its account number and token from literals instead of
   * the account manager and preferences. The result therefore does not depend on who is logged in
   * or on a stored token. All callbacks are empty.
   */
  private void markManagerApp() {
    String accountNumber = "17700001111";
    String token = "token123123";
    String operationType = "2";
    String mobile = "15300002222";
    String tagType = "11";
    // The city code is passed as a boxed Integer, matching the job constructor's parameter type,
    // while the other fields are strings.
    Integer citycode = 1;
    MarkManagerAppJob markManagerAppJob =
        new MarkManagerAppJob(accountNumber, token, operationType, mobile, tagType, citycode,
            new IRxCallback<BaseResponse>() {
              @Override
              public void onFail(String s) {
              }

              @Override
              public void onPrepare() {
              }

              @Override
              public void onSuccess(BaseResponse data) {
              }
            });
    Runner<BaseResponse> resultRunner = new Runner<>(markManagerAppJob);
    resultRunner.execute();
  }

  /**
   * Also uses literal credentials rather than the managers. It sends query type "2", and its
   * callback is typed with the mark-management response. Every callback body is empty.
   */
  private void queryComMarkApp() {
    String accountNumber = "17700001111";
    String token = "token123123";
    String queryType = "2";
    QueryComMarkAppJob queryComMarkAppJob =
        new QueryComMarkAppJob(accountNumber, token, queryType, new IRxCallback<MarkManagerAppResponse>() {
          @Override
          public void onFail(String s) {

          }

          @Override
          public void onPrepare() {

          }

          @Override
          public void onSuccess(MarkManagerAppResponse data) {

          }
        });
    // Execution follows the same Runner pattern as every other handler; no result is kept after
    // execute is called.
    Runner<MarkManagerAppResponse> resultRunner = new Runner<>(queryComMarkAppJob);
    resultRunner.execute();
  }

}
