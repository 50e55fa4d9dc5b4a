/*
 * Lets the user either tag a phone number with a mark category or file a harassing-call complaint
 * about it to a server. doCreate reads the number, a mode flag and an optional call log from the
 * intent. Mode 1 opens the mark dialog straight away. Any other mode first runs setCallInfo in the
 * background, which finds the local number, the call time and the duration, and then opens the
 * complaint dialog. Marks go through insertMark. Complaints go through attachMarkedInfoAndSend,
 * which may append recognition-tag info, and then sendRequest, which builds a ComplaintRequest,
 * checks its required fields, sends it off the UI thread and shows a result dialog. The callInfo
 * field is filled by setCallInfo and is read by both showCrankReportingDialog and sendRequest.
 */
package com.evlevio.pim.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.SoftKeyBoardListener;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.enums.CrankCallType;
import com.evlevio.pim.core.enums.CrankContentType;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.MarkNumManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.RollManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.BaseBackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.MarkNum;
import com.evlevio.pim.foundation.lang.model.Roll;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.MD5Utils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.foundation.lang.utils.VelrotoUtil;
import com.evlevio.pim.ui.SecurityCodeLoginActivity;
import com.evlevio.pim.ui.adapter.CallNumMarkViewAdapter;
import com.evlevio.pim.ui.utils.CallUtils;
import com.evlevio.pim.ui.view.dialog.CallListCrankCallDialog;
import com.evlevio.pim.ui.view.dialog.CallListInterceptReportingDialog;
import com.evlevio.pim.ui.view.dialog.CrankCallRecordManualDialog;
import com.evlevio.pim.ui.view.dialog.CrankFillingContentDialog;
import com.evlevio.pim.ui.view.dialog.CrankReportingDialog;
import com.evlevio.pim.ui.view.dialog.CustomLoadingDialog;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.dialog.IdAuthenticationHintDialog;
import com.evlevio.pim.ui.view.dialog.InterceptReportingResultDialog;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.recognition.RecognitionTagApi;

import dalvavex.proto.message.ComplaintProto;
import dalvavex.proto.message.GetMobileByImsiProto;

import java.util.Date;
import java.util.List;

/**
 * Each dialog is built on demand, and its Dialog handle is kept in a field so that later
 * callbacks, such as the end of a complaint upload, can dismiss it.
 */
public class CallNumberMarkActivity extends ActivityView<CallNumMarkViewAdapter> {

    private ToastTool toastTool;

    /**
     * The number being marked or reported. It stays a non-null string, even when the "CONTACT"
     * extra is absent, so that later emptiness checks and string concatenation keep working.
     */
    private String phoneNumber = "";
    private Context context;
    private CrankReportingDialog crankReportingDialog;
    /**
     * Request code for the login screen opened from the complaint dialog; onActivityResult acts on
     * it only when it is paired with result code 78.
     */
    private int FIRST_LOGIN_REQ_CODE = 199;
    private CustomLoadingDialog loadingDialog;

    /**
     * Dialog-type constants; doCreate stores SHOW_MARK_DIALOG in showDialogType when it takes the
     * mark path.
     */
    private final int SHOW_NO_DURATION_DIALOG = 1;
    private final int SHOW_RECORD_MANUAL_DIALOG = 2;
    private final int SHOW_MARK_DIALOG = 3;

    private boolean inMark = false;
    private boolean inFraud = false;
    /**
     * Read from the "MARK_OR_FRAND" extra: 1 selects the mark dialog, and any other value,
     * including the default 0, selects the complaint flow.
     */
    private int markOrFrand = 0;

    /**
     * Becomes true when setCallInfo finds a reporter number or when a login result brings back a
     * non-blank login number.
     */
    private boolean hasLocalNumber = false;

    private int showDialogType = 0;

    /**
     * Managers come from the shared factory singleton when the activity instance is constructed.
     */
    private MarkNumManager markNumManager = CoreManagerFactory.getInstance().getMarkNumManager();
    private SharedPreferences sharedPreferences = CoreManagerFactory.getInstance().getSharedPreferences();
    private RollManager rollManager = CoreManagerFactory.getInstance().getRollManager();
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();

    // 骚扰电话 - 标记
    private Dialog markDialog = null;
    private CallListInterceptReportingDialog markWindow = null;

    // 骚扰电话 - 身份认证提示框
    private Dialog idAuthenticationHintDialog = null;
    private IdAuthenticationHintDialog idAuthenticationHintWindow = null;

    // 骚扰电话 - 弹窗中 人工骚扰 和 录音电话
    private Dialog recordManualDilag = null;
    private CrankCallRecordManualDialog recordManualWindow = null;

    // 骚扰电话 - 无通话时长弹窗
    private Dialog noDurationCallDialog = null;
    private CallListCrankCallDialog noDurationCallWindow = null;

    // 骚扰电话 - 操作结果弹窗
    private Dialog interceptOperationResultDialog = null;
    private InterceptReportingResultDialog interceptOperationWindow = null;

    // 骚扰电话 - 骚扰电话投诉弹窗 - 骚扰内容填写
    private Dialog crankFillingDialog = null;
    private CrankFillingContentDialog crankFillingWindow = null;

    /**
     * Current selections as display text. crankFillingItem is the chosen content-type button.
     * recordManualItem and crankNoDurationItem are cleared by their reset methods.
     * sendCrankContent turns these strings into type ids.
     */
    String crankFillingItem = "";
    String recordManualItem = "";
    String crankNoDurationItem = "";
    String fillcontent = "";

    /**
     * Filled only on the complaint path, by setCallInfo on a background thread.
     * showCrankReportingDialog and sendRequest both read it.
     */
    CallInfo callInfo = null;
    /**
     * Comes from the "CALLLOG" extra when one is given; otherwise setCallInfo may fill it by
     * looking the number up in the call log.
     */
    Calllog callLog = null;

    private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();

    /**
     * True while the filling dialog's extra options are hidden. The first click on button 15
     * expands them and clears this flag for the rest of the activity's life.
     */
    private boolean isCollapsed = true;

    private Log logger = Log.build(CallNumberMarkActivity.class);

    @Override
    protected CallNumMarkViewAdapter initializeAdapter() {
        // The adapter is given this activity and a null second argument.
        return new CallNumMarkViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, CallNumMarkViewAdapter adapter) {
        adapter.setup();
        Theme myTheme = new Theme();
        adapter.setTheme(myTheme);
        context = adapter.getActivity();

        if (getIntent() != null) {
            // getStringExtra returns null when the extra is missing, so the check below resets the
            // number to an empty string.
            phoneNumber = getIntent().getStringExtra("CONTACT");
            markOrFrand = getIntent().getIntExtra("MARK_OR_FRAND", 0);
            callLog = (Calllog) getIntent().getSerializableExtra("CALLLOG");
            if (null == phoneNumber) {
                phoneNumber = "";
            }

        }

        toastTool = ToastTool.getToast(this);
        // The loading dialog is created once here and is shown and dismissed around each complaint
        // upload in sendRequest.
        loadingDialog = new CustomLoadingDialog(adapter.getActivity(), "数据上传中，请稍候...");

        // 直接显示标记弹窗
        if (markOrFrand == 1) {
            showDialogType = SHOW_MARK_DIALOG;
            showMarkDialog();
        }
        // 读取通话信息后显示投诉弹窗
        else {

            // run() does setCallInfo's IMSI request and call-log query in the background.
            // onComplete opens the complaint dialog only after callInfo has been filled, so the
            // dialog can read it.
            new Runner<>(new BaseBackgroundJob() {
                int duration = 0;

                @Override
                public Object run(Runner.Info info) {
                    setCallInfo(phoneNumber);
                    return null;
                }

                @Override
                public void onComplete(Runner.Info info, Object value) {
                    super.onComplete(info, value);
                    showCrankReportingDialog();
                }
            }).execute();

        }

    }

    @Override
    protected void doResume(CallNumMarkViewAdapter adapter) {
        super.doResume(adapter);
    }

    /**
     * Builds the mark dialog and binds each category item to insertMark with a fixed label. The
     * success result dialog appears at once and does not wait for insertMark's background task,
     * which shows its own toast when it finishes.
     */
    private void showMarkDialog() {


        markWindow = new CallListInterceptReportingDialog(this);

        markWindow.getContainer().getInterceptReportingCloseImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the mark dialog without choosing anything also ends the activity.
                markWindow.getDialog().dismiss();
                finish();
            }
        });

        markWindow.getContainer().getInterceptReportingTitleText().setText("通话号码：" + phoneNumber);

        // 骚扰电话
        markWindow.getContainer().getMarkCrankCallItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Of the fixed labels, only "骚扰电话", "推销" and "疑似诈骗" also make insertMark add a
                // Roll entry for the number; the other labels only store the mark.
                insertMark("骚扰电话");
                markDialog.dismiss();
                showOperationResultDialog("标记成功");
            }
        });

        // 推销电话
        markWindow.getContainer().getMarkMarketItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                insertMark("推销");
                markDialog.dismiss();
                showOperationResultDialog("标记成功");
            }
        });

        // 中介电话
        markWindow.getContainer().getMarkAgentItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                insertMark("中介");
                markDialog.dismiss();
                showOperationResultDialog("标记成功");
            }
        });

        // 快递/送餐
        markWindow.getContainer().getMarkExpressOrMealsItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                insertMark("快递送餐");
                markDialog.dismiss();
                showOperationResultDialog("标记成功");
            }
        });

        // 疑似欺诈
        markWindow.getContainer().getMarkSuspectedFraudItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                insertMark("疑似诈骗");
                markDialog.dismiss();
                showOperationResultDialog("标记成功");
            }
        });

        // 招聘猎头
        markWindow.getContainer().getMarkExecutiveRecruiterItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                insertMark("招聘猎头");
                markDialog.dismiss();
                showOperationResultDialog("标记成功");
            }
        });
        // 出租司机
        markWindow.getContainer().getMarkTaxiItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                insertMark("出租司机");
                markDialog.dismiss();
                showOperationResultDialog("标记成功");
            }
        });

        //自定义标记
        markWindow.getContainer().getMarkCustomTagItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a free-text dialog for a custom label. Empty input is ignored, so the mark
                // dialog stays open; non-empty input is stored as a mark like the fixed
                // categories.
                DialogFactory.createEditTextDialog(CallNumberMarkActivity.this, "自定义标记", "请输入标记内容", "", 1, new Closure<String>() {
                    @Override
                    public boolean execute(String value) {
                        if (StringUtils.isNotEmpty(value)) {
                            insertMark(value);
                            markDialog.dismiss();
                            showOperationResultDialog("标记成功");
                        }
                        return true;
                    }
                }).show();
            }
        });

        // markDialog is assigned before show(), so the item listeners above that call
        // markDialog.dismiss() always find it set by the time a click can arrive.
        markDialog = markWindow.getDialog();
        // Not cancelable, so the back key cannot dismiss it; the user leaves only through the
        // close image or by picking a mark.
        markDialog.setCancelable(false);
        markDialog.show();

    }



    /**
     * Forwards soft-keyboard show and hide events to the complaint dialog so it can add or remove
     * blank space. The null checks cover events that arrive before showCrankReportingDialog has
     * built that dialog.
     */
    private void onKeyBoardListener() {

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (crankReportingDialog != null) {
                    crankReportingDialog.showSoftInputBlank();
                }
            }

            @Override
            public void keyBoardHide(int height) {
                if (crankReportingDialog != null) {
                    crankReportingDialog.hiddenSoftInputBlank();
                }
            }
        });

    }

    /**
     * Restores the two call-type items to their default icon, text and colour and clears
     * recordManualItem. recordManualWindow must already exist when this is called.
     */
    private void initRecordManualItems() {
        recordManualItem = "";
        recordManualWindow.getContainer().getRecordCallItem().setIconItemImage(R.drawable.ic_frank_record).setIconItemText("录音电话");
        recordManualWindow.getContainer().getRecordCallItem().getIconItemText().setTextColor(getResources().getColor(R.color.text_body_color));
        recordManualWindow.getContainer().getManualCrankItem().setIconItemImage(R.drawable.ic_frank_manual).setIconItemText("人工骚扰");
        recordManualWindow.getContainer().getManualCrankItem().getIconItemText().setTextColor(getResources().getColor(R.color.text_body_color));
    }


    /**
     * Builds the content-type dialog. Each of buttons 1 to 13 first resets every button through
     * initCrankFillingItems and then highlights itself and stores its label in crankFillingItem,
     * so only one item looks selected at a time.
     */
    private void showCrankFillinglDialog() {

        crankFillingWindow = new CrankFillingContentDialog(this);

        crankFillingDialog = crankFillingWindow.getDialog();

        // Not cancelable, so the back key cannot dismiss it; the close image finishes the
        // activity, and a successful upload dismisses it from sendRequest.
        crankFillingDialog.setCancelable(false);

        crankFillingDialog.show();

        crankFillingWindow.getContainer().getBtnCrankFilling_1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset comes before the highlight; reversing the order would leave every
                // button in the default grey style.
                initCrankFillingItems();
                crankFillingWindow.getContainer().getBtnCrankFilling_1().setBackgroundResource(R.drawable.btn_red_crank_filling_item_bg_selector);
                crankFillingWindow.getContainer().getBtnCrankFilling_1().setTextColor(getResources().getColor(R.color.white));
                crankFillingItem = crankFillingWindow.getContainer().getBtnCrankFilling_1().getText().toString();
            }
        });

        crankFillingWindow.getContainer().getBtnCrankFilling_2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCrankFillingItems();
                crankFillingWindow.getContainer().getBtnCrankFilling_2().setBackgroundResource(R.drawable.btn_red_crank_filling_item_bg_selector);
                crankFillingWindow.getContainer().getBtnCrankFilling_2().setTextColor(getResources().getColor(R.color.white));
                crankFillingItem = crankFillingWindow.getContainer().getBtnCrankFilling_2().getText().toString();
            }
        });

        crankFillingWindow.getContainer().getBtnCrankFilling_3().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCrankFillingItems();
                crankFillingWindow.getContainer().getBtnCrankFilling_3().setTextColor(getResources().getColor(R.color.white));
                crankFillingWindow.getContainer().getBtnCrankFilling_3().setBackgroundResource(R.drawable.btn_red_crank_filling_item_bg_selector);
                crankFillingItem = crankFillingWindow.getContainer().getBtnCrankFilling_3().getText().toString();
            }
        });

        crankFillingWindow.getContainer().getBtnCrankFilling_4().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCrankFillingItems();
                crankFillingWindow.getContainer().getBtnCrankFilling_4().setTextColor(getResources().getColor(R.color.white));
                crankFillingWindow.getContainer().getBtnCrankFilling_4().setBackgroundResource(R.drawable.btn_red_crank_filling_item_bg_selector);
                crankFillingItem = crankFillingWindow.getContainer().getBtnCrankFilling_4().getText().toString();
            }
        });

        crankFillingWindow.getContainer().getBtnCrankFilling_5().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCrankFillingItems();
                crankFillingWindow.getContainer().getBtnCrankFilling_5().setTextColor(getResources().getColor(R.color.white));
                crankFillingWindow.getContainer().getBtnCrankFilling_5().setBackgroundResource(R.drawable.btn_red_crank_filling_item_bg_selector);
                crankFillingItem = crankFillingWindow.getContainer().getBtnCrankFilling_5().getText().toString();
            }
        });

        crankFillingWindow.getContainer().getBtnCrankFilling_6().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCrankFillingItems();
                crankFillingWindow.getContainer().getBtnCrankFilling_6().setTextColor(getResources().getColor(R.color.white));
                crankFillingWindow.getContainer().getBtnCrankFilling_6().setBackgroundResource(R.drawable.btn_red_crank_filling_item_bg_selector);
                crankFillingItem = crankFillingWindow.getContainer().getBtnCrankFilling_6().getText().toString();
            }
        });

        crankFillingWindow.getContainer().getBtnCrankFilling_7().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCrankFillingItems();
                crankFillingWindow.getContainer().getBtnCrankFilling_7().setTextColor(getResources().getColor(R.color.white));
                crankFillingWindow.getContainer().getBtnCrankFilling_7().setBackgroundResource(R.drawable.btn_red_crank_filling_item_bg_selector);
                crankFillingItem = crankFillingWindow.getContainer().getBtnCrankFilling_7().getText().toString();
            }
        });

        crankFillingWindow.getContainer().getBtnCrankFilling_8().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCrankFillingItems();
                crankFillingWindow.getContainer().getBtnCrankFilling_8().setTextColor(getResources().getColor(R.color.white));
                crankFillingWindow.getContainer().getBtnCrankFilling_8().setBackgroundResource(R.drawable.btn_red_crank_filling_item_bg_selector);
                crankFillingItem = crankFillingWindow.getContainer().getBtnCrankFilling_8().getText().toString();
            }
        });

        crankFillingWindow.getContainer().getBtnCrankFilling_9().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCrankFillingItems();
                crankFillingWindow.getContainer().getBtnCrankFilling_9().setTextColor(getResources().getColor(R.color.white));
                crankFillingWindow.getContainer().getBtnCrankFilling_9().setBackgroundResource(R.drawable.btn_red_crank_filling_item_bg_selector);
                crankFillingItem = crankFillingWindow.getContainer().getBtnCrankFilling_9().getText().toString();
            }
        });

        crankFillingWindow.getContainer().getBtnCrankFilling_10().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCrankFillingItems();
                crankFillingWindow.getContainer().getBtnCrankFilling_10().setTextColor(getResources().getColor(R.color.white));
                crankFillingWindow.getContainer().getBtnCrankFilling_10().setBackgroundResource(R.drawable.btn_red_crank_filling_item_bg_selector);
                crankFillingItem = crankFillingWindow.getContainer().getBtnCrankFilling_10().getText().toString();
            }
        });

        crankFillingWindow.getContainer().getBtnCrankFilling_11().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCrankFillingItems();
                crankFillingWindow.getContainer().getBtnCrankFilling_11().setTextColor(getResources().getColor(R.color.white));
                crankFillingWindow.getContainer().getBtnCrankFilling_11().setBackgroundResource(R.drawable.btn_red_crank_filling_item_bg_selector);
                crankFillingItem = crankFillingWindow.getContainer().getBtnCrankFilling_11().getText().toString();
            }
        });

        crankFillingWindow.getContainer().getBtnCrankFilling_12().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCrankFillingItems();
                crankFillingWindow.getContainer().getBtnCrankFilling_12().setTextColor(getResources().getColor(R.color.white));
                crankFillingWindow.getContainer().getBtnCrankFilling_12().setBackgroundResource(R.drawable.btn_red_crank_filling_item_bg_selector);
                crankFillingItem = crankFillingWindow.getContainer().getBtnCrankFilling_12().getText().toString();
            }
        });

        crankFillingWindow.getContainer().getBtnCrankFilling_13().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCrankFillingItems();
                crankFillingWindow.getContainer().getBtnCrankFilling_13().setTextColor(getResources().getColor(R.color.white));
                crankFillingWindow.getContainer().getBtnCrankFilling_13().setBackgroundResource(R.drawable.btn_red_crank_filling_item_bg_selector);
                crankFillingItem = crankFillingWindow.getContainer().getBtnCrankFilling_13().getText().toString();
            }
        });

        // 第15项：首次点击展开更多选项，之后作为选中项
        crankFillingWindow.getContainer().getBtnCrankFilling_15().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCrankFillingItems();
                // A click on this button always drops the previous choice, even when it only
                // expands the options, so submit rejects the form until something is chosen again.
                crankFillingItem = "";
                crankFillingWindow.getContainer().getBtnCrankFilling_15().setFocusable(false);
                if (isCollapsed) {
                    // While collapsed, the button is relabelled from a string resource and the
                    // extra options layout is shown. Pressed and selected are cleared so the
                    // button does not look chosen.
                    crankFillingWindow.getContainer().getBtnCrankFilling_15().setText(getResources().getString(R.string.crank_filling_fandongyaoyan));
                    crankFillingWindow.getContainer().getMoreOptLayout().setVisibility(View.VISIBLE);
                    isCollapsed = false;
                    crankFillingWindow.getContainer().getBtnCrankFilling_15().setPressed(false);
                    crankFillingWindow.getContainer().getBtnCrankFilling_15().setSelected(false);
                } else {
                    // From the second click on, button 15 behaves like the other items and its new
                    // label becomes the selection.
                    crankFillingWindow.getContainer().getBtnCrankFilling_15().setTextColor(getResources().getColor(R.color.white));
                    crankFillingWindow.getContainer().getBtnCrankFilling_15().setBackgroundResource(R.drawable.btn_red_crank_filling_item_bg_selector);
                    crankFillingItem = crankFillingWindow.getContainer().getBtnCrankFilling_15().getText().toString();
                }
            }
        });

        // Submit reads the description, requires both a selected type and some content, and checks
        // connectivity. Offline, it shows the failure result dialog without sending, and the
        // filling dialog stays open behind it.
        crankFillingWindow.getContainer().getCrankFillingSubmitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When getText() returns null, fillcontent keeps whatever value it held before.
                if (null != crankFillingWindow.getContainer().getTagDesc().getText()) {
                    fillcontent = crankFillingWindow.getContainer().getTagDesc().getText().toString();
                }

                if (StringUtils.isBlank(crankFillingItem)) {
                    toastTool.showLongMessage("请选择一个不良类型");
                    return;
                }

                if (StringUtils.isEmpty(fillcontent)) {
                    toastTool.showLongMessage("请填写投诉内容");
                    return;
                }
                if (StringUtils.isNotEmpty(crankFillingItem) && StringUtils.isNotEmpty(fillcontent)) {
                    if (Connection.getInstance(CallNumberMarkActivity.this).isConnected()) {
                        sendCrankContent();
                    } else {
                        showOperationResultDialog("投诉失败", false);
                    }
                }

            }
        });

        crankFillingWindow.getContainer().getCrankCallReportingCloseImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crankFillingWindow.getDialog().dismiss();
                finish();
            }
        });

    }

    /**
     * Returns all fourteen option buttons, 1 to 13 and 15, to black text on a grey background. A
     * button added to the dialog needs a line here and a listener in showCrankFillinglDialog.
     */
    private void initCrankFillingItems() {
        crankFillingWindow.getContainer().getBtnCrankFilling_1().setTextColor(getResources().getColor(R.color.black));
        crankFillingWindow.getContainer().getBtnCrankFilling_2().setTextColor(getResources().getColor(R.color.black));
        crankFillingWindow.getContainer().getBtnCrankFilling_3().setTextColor(getResources().getColor(R.color.black));
        crankFillingWindow.getContainer().getBtnCrankFilling_4().setTextColor(getResources().getColor(R.color.black));
        crankFillingWindow.getContainer().getBtnCrankFilling_5().setTextColor(getResources().getColor(R.color.black));
        crankFillingWindow.getContainer().getBtnCrankFilling_6().setTextColor(getResources().getColor(R.color.black));
        crankFillingWindow.getContainer().getBtnCrankFilling_7().setTextColor(getResources().getColor(R.color.black));
        crankFillingWindow.getContainer().getBtnCrankFilling_8().setTextColor(getResources().getColor(R.color.black));
        crankFillingWindow.getContainer().getBtnCrankFilling_9().setTextColor(getResources().getColor(R.color.black));
        crankFillingWindow.getContainer().getBtnCrankFilling_10().setTextColor(getResources().getColor(R.color.black));
        crankFillingWindow.getContainer().getBtnCrankFilling_11().setTextColor(getResources().getColor(R.color.black));
        crankFillingWindow.getContainer().getBtnCrankFilling_12().setTextColor(getResources().getColor(R.color.black));
        crankFillingWindow.getContainer().getBtnCrankFilling_13().setTextColor(getResources().getColor(R.color.black));
        crankFillingWindow.getContainer().getBtnCrankFilling_15().setTextColor(getResources().getColor(R.color.black));

        crankFillingWindow.getContainer().getBtnCrankFilling_1().setBackgroundResource(R.drawable.btn_gray_bg_selector);
        crankFillingWindow.getContainer().getBtnCrankFilling_2().setBackgroundResource(R.drawable.btn_gray_bg_selector);
        crankFillingWindow.getContainer().getBtnCrankFilling_3().setBackgroundResource(R.drawable.btn_gray_bg_selector);
        crankFillingWindow.getContainer().getBtnCrankFilling_4().setBackgroundResource(R.drawable.btn_gray_bg_selector);
        crankFillingWindow.getContainer().getBtnCrankFilling_5().setBackgroundResource(R.drawable.btn_gray_bg_selector);
        crankFillingWindow.getContainer().getBtnCrankFilling_6().setBackgroundResource(R.drawable.btn_gray_bg_selector);
        crankFillingWindow.getContainer().getBtnCrankFilling_7().setBackgroundResource(R.drawable.btn_gray_bg_selector);
        crankFillingWindow.getContainer().getBtnCrankFilling_8().setBackgroundResource(R.drawable.btn_gray_bg_selector);
        crankFillingWindow.getContainer().getBtnCrankFilling_9().setBackgroundResource(R.drawable.btn_gray_bg_selector);
        crankFillingWindow.getContainer().getBtnCrankFilling_10().setBackgroundResource(R.drawable.btn_gray_bg_selector);
        crankFillingWindow.getContainer().getBtnCrankFilling_11().setBackgroundResource(R.drawable.btn_gray_bg_selector);
        crankFillingWindow.getContainer().getBtnCrankFilling_12().setBackgroundResource(R.drawable.btn_gray_bg_selector);
        crankFillingWindow.getContainer().getBtnCrankFilling_13().setBackgroundResource(R.drawable.btn_gray_bg_selector);
        crankFillingWindow.getContainer().getBtnCrankFilling_15().setBackgroundResource(R.drawable.btn_gray_bg_selector);

    }

    /**
     * Restores the four no-duration items to their default icon, text and colour and clears
     * crankNoDurationItem. noDurationCallWindow must already exist when this is called.
     */
    private void initializeCrankCallAllItems() {

        crankNoDurationItem = "";

        noDurationCallWindow.getContainer().getRingOutItem().setIconItemImage(R.drawable.ic_xiangyisheng).setIconItemText("响一声");
        noDurationCallWindow.getContainer().getRingOutItem().getIconItemText().setTextColor(getResources().getColor(R.color.text_body_color));
        noDurationCallWindow.getContainer().getRequentHarassingItem().setIconItemImage(R.drawable.ic_pinfansaorao).setIconItemText("频繁骚扰");
        noDurationCallWindow.getContainer().getRequentHarassingItem().getIconItemText().setTextColor(getResources().getColor(R.color.text_body_color));
        noDurationCallWindow.getContainer().getCallDeathItem().setIconItemImage(R.drawable.ic_husini).setIconItemText("呼死你");
        noDurationCallWindow.getContainer().getCallDeathItem().getIconItemText().setTextColor(getResources().getColor(R.color.text_body_color));
        noDurationCallWindow.getContainer().getCrankCallOtherItem().setIconItemImage(R.drawable.ic_other).setIconItemText("其他");
        noDurationCallWindow.getContainer().getCrankCallOtherItem().getIconItemText().setTextColor(getResources().getColor(R.color.text_body_color));

    }


    private void showOperationResultDialog(String title) {
        // The one-argument form always shows the success style.
        showOperationResultDialog(title, true);
    }

    /**
     * Builds a new result dialog on every call. Success shows the success icon and the close
     * button. Failure shows the failure icon, a network hint and the retry button. Close and the
     * close image both end the activity, while retry only dismisses this dialog, leaving any
     * earlier dialog that is still open in view.
     */
    private void showOperationResultDialog(String title, boolean isSuccess) {
        interceptOperationWindow = new InterceptReportingResultDialog(this);
        interceptOperationWindow.getContainer().getInterceptReportingCloseButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interceptOperationResultDialog.dismiss();
                finish();
            }
        });
        interceptOperationWindow.getContainer().getInterceptReportingCloseImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interceptOperationResultDialog.dismiss();
                finish();
            }
        });
        interceptOperationWindow.getContainer().getInterceptReportingRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 重试
                interceptOperationResultDialog.dismiss();
            }
        });
        // The same title text fills both the title and the result line.
        interceptOperationWindow.getContainer().getInterceptReportingTitleText().setText(title);
        interceptOperationWindow.getContainer().getInterceptReportingResultText().setText(title);

        if (isSuccess) {
            interceptOperationWindow.getContainer().getInterceptReportingResultImage().setImageDrawable(getResources().getDrawable(R.drawable.ic_sync_item_success));
            interceptOperationWindow.getContainer().getInterceptReportingCloseButton().setVisibility(View.VISIBLE);
            interceptOperationWindow.getContainer().getInterceptReportingRetryButton().setVisibility(View.GONE);
        } else {
            interceptOperationWindow.getContainer().getInterceptReportingResultImage().setImageDrawable(getResources().getDrawable(R.drawable.ic_sync_item_faile));
            interceptOperationWindow.getContainer().getInterceptReportingHintText().setText("请检查您的网络设置");
            interceptOperationWindow.getContainer().getInterceptReportingCloseButton().setVisibility(View.GONE);
            interceptOperationWindow.getContainer().getInterceptReportingRetryButton().setVisibility(View.VISIBLE);
            interceptOperationWindow.getContainer().getInterceptReportingCloseImage().setVisibility(View.VISIBLE);
        }

        interceptOperationResultDialog = interceptOperationWindow.getDialog();
        interceptOperationResultDialog.setCancelable(false);
        interceptOperationResultDialog.show();

    }

    // 显示骚扰电话投诉弹窗
    private void showCrankReportingDialog() {
        CrankReportingDialog.Builder builder = new CrankReportingDialog.Builder(this);
        crankReportingDialog = builder.setReporterNum(callInfo.localNumber).setCallNum(phoneNumber)
                .setCallTime(callInfo.callTime).setDuration(callInfo.durationTime).setCrankReportListener(new CrankReportingDialog.CrankReportListener() {
                    @Override
                    public void onChangeNum() {
                        Intent intent = new Intent(CallNumberMarkActivity.this, SecurityCodeLoginActivity.class);
                        startActivityForResult(intent, FIRST_LOGIN_REQ_CODE);
                    }

                    @Override
                    public void onSubmit(String reporterNum, String callNum, String callTime, String callTypeDesc,
                                         String contentTypeDesc, String content) {
                        int contentType = CrankContentType.getIdByDes(contentTypeDesc);
                        int callType = CrankCallType.getIdByDes(callTypeDesc);
                        attachMarkedInfoAndSend(callNum, content, callType, contentType);
                        //上传投诉的内容
                        crankReportingDialog.dismiss();
                    }
                }).build();
        crankReportingDialog.show();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FIRST_LOGIN_REQ_CODE && resultCode == 78) {
            if (data != null && StringUtils.isNotBlank(data.getStringExtra("user_id")) &&
                    StringUtils.isNotBlank(accountManager.getLoginNumber())) {
                hasLocalNumber = true;


                String reporterNumber = accountManager.getLoginNumber() == null ? "" : accountManager.getLoginNumber();


                if (crankReportingDialog != null) {
                    crankReportingDialog.afterLogin(reporterNumber);
                }
            }
        }
    }

    /**
     * An empty mark is ignored. The work runs on an AsyncTask: when the hasGrantedDHB setting is
     * on, the number is also tagged through the external tagging utility; then a MarkNum with the
     * current time is stored. doInBackground returns true whenever it completes, so the success
     * toast is shown.
     */
    private void insertMark(final String mark) {
        if (StringUtils.isEmpty(mark)) {
            return;
        }
        if (mark.equals("骚扰电话") || mark.equals("推销") || mark.equals("疑似诈骗")) {
            setupInsertTask(phoneNumber);
        }

        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                boolean isDHBaGranted = CoreManagerFactory.getInstance().getPreferenceKeyManager().getInterceptSetting().hasGrantedDHB().get();
                if (isDHBaGranted) {
                    VelrotoUtil.tagTelNumber(CallNumberMarkActivity.this, phoneNumber, mark);
                }
                // This MarkNum uses the three-argument constructor; marks stored after a
                // successful complaint in sendRequest pass an extra 1L.
                markNumManager.insertMark(new MarkNum(phoneNumber, mark, System.currentTimeMillis()));
                sharedPreferences.edit().putBoolean("marked", true);
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (result) {
                    Toast.makeText(CallNumberMarkActivity.this, "标记成功!", Toast.LENGTH_SHORT).show();
                    sharedPreferences.edit().putBoolean("marked", true);
                } else {
                    Toast.makeText(CallNumberMarkActivity.this, "标记失败!", Toast.LENGTH_SHORT).show();
                    sharedPreferences.edit().putBoolean("marked", false);
                }
            }
        }.execute();

    }

    /**
     * Adds a Roll entry of type 1 for the number in the background. The name is the cached
     * contact's display name when one matches, otherwise the number itself; for example, 12345
     * with no matching contact is stored with name "12345". An empty number is skipped.
     */
    private void setupInsertTask(final String num) {
        if (StringUtils.isEmpty(num)) {
            return;
        }

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                Contact contact = cacheManager.getContactByPhone(num);
                Roll roll = new Roll();
                roll.setType(1);
                roll.setName(contact == null ? num : contact.getDisplayName());
                roll.setNumber(num);
                rollManager.insertRoll(roll);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {

            }

        }.execute();
    }

    /**
     * Runs on a background thread from doCreate's Runner. It uses the intent's call log, or else
     * the first entry that findCallLogsByNumber returns. The local number comes from the IMSI
     * lookup, falling back to the login number. Without a call log, longCallTime and durationTime
     * stay 0, so sendRequest later formats a call time from 0 milliseconds and reports duration
     * category 0.
     */
    private void setCallInfo(String phoneNumber) {
        callInfo = new CallInfo();

        if (null == callLog && StringUtils.isNotBlank(phoneNumber)) {
            List<Calllog> calllogList = CoreManagerFactory.getInstance().getCalllogManager().findCallLogsByNumber(phoneNumber);
            if (null != calllogList && calllogList.size() > 0) {
                callLog = calllogList.get(0);
            }
        }

        // getPhoneNumberByImsi makes a synchronous request and returns "" on any failure, which
        // triggers the login-number fallback below.
        callInfo.localNumber = this.getPhoneNumberByImsi();


        if (StringUtils.isEmpty(callInfo.localNumber)) {
            callInfo.localNumber = accountManager.getLoginNumber();
        }

        if (StringUtils.isNotBlank(callInfo.localNumber)) {
            hasLocalNumber = true;
        }

        // These labels are the defaults when no call log is found; a found call log replaces them
        // with the formatted time and duration text.
        callInfo.callTime = "通话时间：";
        callInfo.callDurationTime = "通话时长：";

        if (null != callLog) {
            callInfo.longCallTime = callLog.getTime();
            callInfo.callTime = DateUtils.formatDateTime(new Date(callLog.getTime()));
            callInfo.callDurationTime = CallUtils.getCallTimes(callLog.getDuration());
            callInfo.durationTime = callLog.getDuration();
        }

    }

    /**
     * Call details gathered by setCallInfo. callTime and callDurationTime are display text,
     * longCallTime is epoch milliseconds used for the request, and durationTime is the raw log
     * duration that parseDurationTime turns into a category.
     */
    class CallInfo {

        public CallInfo() {
        }

        String callTime = "";
        long longCallTime;
        String localNumber = "";
        int durationTime;
        String callDurationTime = "";
    }

    /**
     * Returns the duration of the first call-log entry for phoneNumber, or 0 when the number is
     * blank or nothing is found.
     */
    private int getCallLogDuration() {
        if (StringUtils.isNotBlank(phoneNumber)) {
            List<Calllog> calllogList = CoreManagerFactory.getInstance().getCalllogManager().findCallLogsByNumber(phoneNumber);
            if (calllogList != null && calllogList.size() > 0) {
                return calllogList.get(0).getDuration();
            }
        }
        return 0;
    }

    /**
     * A response counts as success only when it, its body and code 0 are all present; desc then
     * holds the number. A null response, a null body or any other code gives "".
     */
    private String getPhoneNumberByImsi() {
        // 根据IMSI获取本机的电话号码
        SyncResponse<GetMobileByImsiProto.GetMobileByIMSIResponse> response = CoreManagerFactory.getInstance()
                .getSyncAndroidDeviceManager().getMDNByImsi(DeviceUtils.getIMSI(getApplicationContext()));
        if (null != response && null != response.getBody() && response.getBody().getCode() == 0) {

            return response.getBody().getDesc();
        } else {
            return "";
        }

    }

    /**
     * Each id starts at -1 and falls back to crankNoDurationItem when the primary selection leaves
     * it at -1. The content falls back the same way. For example, with only crankNoDurationItem
     * set to "响一声", both ids come from getIdByDes("响一声") and the content is "响一声".
     */
    private void sendCrankContent() {

        int contentType = -1;
        int callType = -1;
        if (StringUtils.isNotBlank(crankFillingItem)) {
            contentType = CrankContentType.getIdByDes(crankFillingItem);
        }

        if (contentType == -1) {
            if (StringUtils.isNotBlank(crankNoDurationItem)) {
                contentType = CrankContentType.getIdByDes(crankNoDurationItem);
            }
        }
        if (StringUtils.isNotBlank(recordManualItem)) {
            callType = CrankCallType.getIdByDes(recordManualItem);
        }


        if (callType == -1) {
            if (StringUtils.isNotBlank(crankNoDurationItem)) {
                callType = CrankCallType.getIdByDes(crankNoDurationItem);
            }
        }
        String content = fillcontent;
        if (StringUtils.isBlank(content)) {
            content = crankNoDurationItem;
        }
        // The id pair and content go through attachMarkedInfoAndSend, which may extend the content
        // before sendRequest builds the request.
        attachMarkedInfoAndSend(phoneNumber, content, callType, contentType);
    }

    private void sendRequest(int callType, int contentType, String comContent) {

        // Both complaint time and call time use the yyyyMMddHHmmss pattern, for example
        // 20240105093000.
        String comTime = DateUtils.format(new Date(), "yyyyMMddHHmmss");

        if (comContent == null) {
            comContent = "";
        }

        final ComplaintProto.ComplaintRequest.Builder builder = ComplaintProto.ComplaintRequest.newBuilder();
        builder.setBecomPhone(phoneNumber);
        // The call duration is sent as a category from parseDurationTime, not as raw seconds.
        builder.setCalldur(parseDurationTime(callInfo.durationTime));
        builder.setCallTime(DateUtils.format(new Date(callInfo.longCallTime), "yyyyMMddHHmmss"));
        builder.setComContent(comContent);
        // The complainant number prefers callInfo.localNumber and falls back to the current login
        // number.
        builder.setComPhone(StringUtils.isNotEmpty(callInfo.localNumber) ? callInfo.localNumber : accountManager.getLoginNumber());
        builder.setComTime(comTime);
        builder.setCallType(callType);
        builder.setConType(contentType);
        String times = "" + System.currentTimeMillis();
        // md is the MD5 of the millisecond timestamp, a fixed string and the complainant number;
        // the same timestamp string is sent as times, so the two fields must be built from one
        // value.
        builder.setMd(MD5Utils.GetMD5Code(times + "MD5_SALT_PLACEHOLDER" + builder.getComPhone()));
        builder.setTimes(times);

        // Validation happens before any network call; a request missing a required field goes
        // straight to the failure dialog.
        if (checkMustSetFiled(builder)) {
            final String tempContent = comContent;
            new Runner<>(new BaseBackgroundJob() {
                SyncResponse<ComplaintProto.ComplaintResponse> response = null;

                @Override
                public void prepare(Runner.Info info) {
                    // prepare posts the loading dialog to the UI thread so it is visible while
                    // run() waits on the network.
                    CallNumberMarkActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.show();
                        }
                    });
                }

                @Override
                public Object run(Runner.Info info) {
                    // Synchronous send of the built request on the Runner's background thread.
                    response = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager().sendCrankContent(builder.build());
                    if (null != response && null != response.getBody()) {
                        System.out.println("##### send crank content response.des:" + response.getBody().getRecDesc());
                    }
                    return null;
                }

                @Override
                public void onComplete(Runner.Info info, Object value) {
                    // Skips all dialog work once the activity is destroyed, because a dialog
                    // cannot be shown on a destroyed activity.
                    if (null != CallNumberMarkActivity.this && !CallNumberMarkActivity.this.isDestroyed()) {
                        CallNumberMarkActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                            }
                        });
                        if (null != response && null != response.getBody()) {
                            // A RecCode of "0" means success. The stored mark then holds the sent
                            // content, including any appended tag info, and the filling and
                            // no-duration dialogs are closed if they were created. Any other code,
                            // a null response or a null body shows the failure dialog.
                            if ("0".equals(response.getBody().getRecCode())) {
                                showOperationResultDialog("投诉成功");
                                // 投诉上传成功后，将标记信息插入本地数据库
                                markNumManager.insertMark(new MarkNum(phoneNumber, tempContent, System.currentTimeMillis(), 1L));
                                // 关闭之前的弹出框
                                if (null != crankFillingDialog) {
                                    crankFillingDialog.dismiss();
                                }
                                if (null != noDurationCallDialog) {
                                    noDurationCallDialog.dismiss();
                                }
                            } else {
                                showOperationResultDialog("投诉失败", false);
                            }
                        } else {
                            showOperationResultDialog("投诉失败", false);
                        }
                    }
                    // super.onComplete runs after the result dialogs are handled, whether or not
                    // the activity was destroyed.
                    super.onComplete(info, value);
                }
            }).execute();
        } else {
            showOperationResultDialog("投诉失败", false);
        }

    }

    /**
     * When hasGrantedDHB is on, run() asks the recognition-tag API for info on the number, limited
     * to mobile networks; otherwise it returns null. The request built later in sendRequest uses
     * the phoneNumber field, not this parameter, as the reported number.
     */
    private void attachMarkedInfoAndSend(final String phoneNumber, final String content, final int callType, final int contentType) {
        new Runner<>(new BackgroundJob() {
            @Override
            public Object run(Runner.Info info) {
                boolean isDHBaGranted = CoreManagerFactory.getInstance().getPreferenceKeyManager().getInterceptSetting().hasGrantedDHB().get();
                if (isDHBaGranted) {
                    return VelrotoApiFactory.createRecognitionTagApi(context)
                            .queryNumberInfoFromIncommingCall(phoneNumber, RecognitionTagApi.NetworkLimitation.MOBILELIMIT);
                }
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object value) {
                String comContent = content;
                // value is null when the setting is off, so the content goes out unchanged.
                RecognitionTelephone telephone = (RecognitionTelephone) value;
                if (null != telephone && null != telephone.getFlag()) {
                    String type = telephone.getFlag().getType();
                    int num = telephone.getFlag().getNum();
                    // Tag info is appended only when the type is non-empty and the count is
                    // positive. For example, content "abc" with type "推销" and count 3 becomes
                    // "abc" followed by the bracketed tag text holding 推销 and 3.
                    if (StringUtils.isNotEmpty(type) && num > 0) {
                        comContent += "【号簿助手标记信息，类型：" + type + "，次数：" + num + "】";
                    }
                }
                sendRequest(callType, contentType, comContent);
            }

            @Override
            public void prepare(Runner.Info info) {

            }
        }).execute();

    }

    /**
     * Requires non-blank reported number, complainant number, call time and complaint time, plus a
     * call type of 0 or more. The content type is checked only for call types below 3. For
     * example, call type 3 with content type -1 passes, while call type 1 with content type -1
     * fails.
     */
    private boolean checkMustSetFiled(ComplaintProto.ComplaintRequest.Builder builder) {
        if (StringUtils.isBlank(builder.getBecomPhone())) {
            return false;
        }
        if (StringUtils.isBlank(builder.getComPhone())) {
            return false;
        }
        if (StringUtils.isBlank(builder.getCallTime())) {
            return false;
        }
        if (StringUtils.isBlank(builder.getComTime())) {
            return false;
        }
        if (builder.getCallType() < 0) {
            return false;
        }
        if (builder.getCallType() < 3) {
            if (builder.getConType() < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Buckets the duration: 0 or less gives 0, under 180 gives 1, under 300 gives 2, under 600
     * gives 3, and 600 or more gives 4. For example, 200 gives 2, and 600 gives 4.
     */
    private int parseDurationTime(int callDurationTime) {
        if (callDurationTime <= 0) {
            return 0; // 无通话时长
        } else if (callDurationTime < 180) {
            return 1; // 3分钟以内
        } else if (callDurationTime < 300) {
            return 2; // 3-5分钟
        } else if (callDurationTime < 600) {
            return 3; // 5-10分钟
        } else if (callDurationTime >= 600) {
            return 4; // 10分钟以上
        }
        return 0;
    }
}
