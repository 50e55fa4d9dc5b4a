/*
 * Shows a form for reporting one unwanted call: the reporter's number, the called number, time,
 * duration, call form, category and a description. The Builder creates the dialog at once and
 * takes the call details. build() then fills the views and picks the call-form options from the
 * duration. It also wires change-number, close and submit handlers that report to a
 * CrankReportListener. Submit checks the reporter number, plus category and description when the
 * duration is positive, before calling onSubmit. afterLogin and the two soft-input methods change
 * the shown dialog afterwards.
 */
package com.evlevio.pim.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.AppCompatSpinner;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.ui.ObservableScrollView;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;

public class CrankReportingDialog extends Dialog {
    /**
     * Call-form choices offered when the duration is zero or less. A selection is read back by
     * spinner position, so the order must match the adapter.
     */
    private static final String[] crankFormData = new String[]{"响一声", "频繁骚扰", "呼死你", "其他"};
    /**
     * Call-form choices offered when the duration is positive.
     */
    private static final String[] crankFormData1 = new String[]{"人工骚扰", "录音电话"};
    /**
     * Category choices. Position 0 is a placeholder that the selection listener maps to null, so
     * submit treats it as no category chosen.
     */
    private static final String[] crankTypeData1 = new String[]{"请选择", "贷款理财", "违规催收", "房产中介", "股票证券", "教育培训", "保险推销", "发票办证", "淫秽色情", "反动谣言", "食药推销", "卫生保健", "猎头招聘", "旅游推广", "其他"};
    private static final int FIRST_LOGIN_REQ_CODE = 199;
    private TextView txtReporterNum;
    private TextView changePhoneNum;
    private TextView crankNum;
    private TextView callTime;
    private TextView callDuration;
    private AppCompatSpinner crankForm;
    private AppCompatSpinner crankType;
    private Button submitBtn;
    private ImageView ivClose;
    private EditText callDesc;
    private LinearLayout llCallType;
    private View viewDivder;
    private LinearLayout llCrankReportBlank;
    private ObservableScrollView scrollView;
    private Context context;
    /**
     * Written by Builder.setReporterNum and by afterLogin, and read by build and by the submit
     * handler at click time. A number set after build is therefore still seen on submit.
     */
    private String reporterNum;
    private Log logger = Log.build(CrankReportingDialog.class);

    /**
     * Sets up window flags, inflates the content, and then sizes the window. The views exist by
     * the time the constructor returns, which Builder.build depends on.
     */
    public CrankReportingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // Must come before setupViews: Android rejects window feature requests once a content view
        // has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Starts with the keyboard hidden and resizes the window when it opens, so fields can
        // shift into view.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        //调整屏幕时，可以调整界面元素的位置
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.context = context;

        setupViews();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Wrap-content width and full-height window, centered. The attributes are read back and
        // written again below, so the margin change takes effect.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.verticalMargin = 30f;
        // These values are only logged; none of them feeds into the layout.
        logger.debug("######windowHeight======" + size.y);
        logger.debug("######dialogWidth======" + params.width);
        logger.debug("######dialogHeight======" + params.height);
        window.setAttributes(params);
    }

    public CrankReportingDialog(@NonNull Context context) {
        this(context, R.style.dialog_translucent);
    }

    /**
     * Inflates crank_reporting_dialog, sets it as the content, and caches each view. Every later
     * method assumes these lookups succeeded.
     */
    private void setupViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.crank_reporting_dialog, null);
        setContentView(view);
        txtReporterNum = (TextView) view.findViewById(R.id.tv_reporter_num);
        changePhoneNum = (TextView) view.findViewById(R.id.change_phone_number_text);
        crankNum = (TextView) view.findViewById(R.id.tv_crank_num);
        callTime = (TextView) view.findViewById(R.id.tv_call_time);
        callDuration = (TextView) view.findViewById(R.id.tv_call_duration);
        crankForm = (AppCompatSpinner) view.findViewById(R.id.spinner_crank_form);
        crankType = (AppCompatSpinner) view.findViewById(R.id.spinner_call_type);
        ivClose = (ImageView) view.findViewById(R.id.intercept_reporting_close);
        submitBtn = (Button) view.findViewById(R.id.intercept_reporting_submit_button);
        callDesc = (EditText) view.findViewById(R.id.et_call_desc);
        llCallType = (LinearLayout) view.findViewById(R.id.ll_call_type);
        viewDivder = view.findViewById(R.id.divider6);
        llCrankReportBlank = (LinearLayout) view.findViewById(R.id.ll_crank_report_blank);
    }

    /**
     * Shows a number obtained after the dialog was built and stores it, so submit now passes the
     * new number. Text colour and flags are reset to undo the placeholder styling from build.
     */
    public void afterLogin(String reporterNum) {
        txtReporterNum.setText(reporterNum);
        this.reporterNum = reporterNum;
        txtReporterNum.setTextColor(context.getResources().getColor(R.color.text_black_d_color));
        // Flags 0 clears the underline that build sets when no number was known. invalidate
        // redraws the text with the new paint.
        txtReporterNum.getPaint().setFlags(0);
        txtReporterNum.invalidate();
        changePhoneNum.setText("更改");
        changePhoneNum.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Only the change link is re-shown here. A click listener that build set on the number
        // text is left in place.
        changePhoneNum.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the blank layout in the form, the counterpart of hiddenSoftInputBlank.
     */
    public void showSoftInputBlank(){
        llCrankReportBlank.setVisibility(View.VISIBLE);
    }

    public void hiddenSoftInputBlank(){
        llCrankReportBlank.setVisibility(View.GONE);
    }

    /**
     * Collects call details and produces a configured dialog. The dialog is created in the
     * constructor, so build() can be called only meaningfully once per Builder. The listener and
     * selection fields are read at event time through the anonymous handlers.
     */
    public static class Builder {
        private CrankReportingDialog instance;
        private Context context;
        private String callNum;
        private String callTime;
        private int duration;
        private String crankFormSelected;
        private String crankTypeSelected;
        private String callDesc;
        private CrankReportListener listener;

        public Builder(Context context) {
            instance = new CrankReportingDialog(context);
            this.context = context;
        }

        /**
         * Writes straight into the dialog rather than the Builder, because build and the submit
         * handler read instance.reporterNum.
         */
        public Builder setReporterNum(String reporterNum) {
            instance.reporterNum = reporterNum;
            return this;
        }

        public Builder setCallNum(String callNum) {
            this.callNum = callNum;
            return this;
        }

        public Builder setCallTime(String callTime) {
            this.callTime = callTime;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setCrankReportListener(CrankReportListener listener) {
            this.listener = listener;
            return this;
        }

        public CrankReportingDialog build() {

            // With a known number: show it plus an underlined change link. Without one: show an
            // underlined orange prompt, hide the link, and make the prompt itself start the number
            // change.
            if (StringUtils.isNotEmpty(instance.reporterNum)) {
                instance.txtReporterNum.setText(instance.reporterNum);
                instance.changePhoneNum.setVisibility(View.VISIBLE);
                instance.changePhoneNum.setText("更改");
                instance.changePhoneNum.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            } else {
                instance.txtReporterNum.setText("请输入手机号码");
                instance.txtReporterNum.setTextColor(context.getResources().getColor(R.color.orange_button_bg_normal));
                instance.txtReporterNum.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                instance.changePhoneNum.setVisibility(View.GONE);
                instance.txtReporterNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onChangeNum();
                        }
                    }
                });
            }
            // Wired in both branches. In the empty case the link stays hidden until afterLogin
            // shows it.
            instance.changePhoneNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onChangeNum();
                    }
                }
            });
            instance.crankNum.setText(callNum);
            instance.callTime.setText(callTime);
            // Duration is shown with a unit suffix appended, for example 45 becomes "45" followed
            // by the seconds label.
            instance.callDuration.setText(duration + "秒");
            //通话时长为0时隐藏来电不良类型
            if (duration <= 0) {
                instance.llCallType.setVisibility(View.GONE);
                instance.viewDivder.setVisibility(View.GONE);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, crankFormData);
                instance.crankForm.setAdapter(adapter);
                instance.crankForm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The adapter was built from the same array, so position indexes it
                        // directly.
                        crankFormSelected = crankFormData[position];
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            } else {
                //显示来电不良类型
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, crankFormData1);
                instance.crankForm.setAdapter(adapter);
                instance.crankForm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        crankFormSelected = crankFormData1[position];
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
            ArrayAdapter<String> crankTypeAdapter = new ArrayAdapter<>(context, R.layout.simple_spinner_item, crankTypeData1);
            instance.crankType.setAdapter(crankTypeAdapter);
            instance.crankType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // The placeholder maps to null so isBlank rejects it on submit.
                    if (position == 0) {
                        crankTypeSelected = null;
                    } else {
                        crankTypeSelected = crankTypeData1[position];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            instance.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses and then finishes the host. context must be an Activity or the
                    // cast fails.
                    instance.dismiss();
                    ((Activity) context).finish();
                }
            });
            // Checks run in order and stop at the first failure with a toast. A reporter number is
            // always required. A category and a non-blank description are required only when the
            // duration is positive. With zero duration, callDesc is never read from the field, so
            // onSubmit gets null for it.
            instance.submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (StringUtils.isEmpty(instance.reporterNum)) {
                        ToastTool.getToast(context).showMessage("请输入投诉人号码");
                        return;
                    } else {
                        if (duration > 0) {
                            if (StringUtils.isBlank(crankTypeSelected)) {
                                ToastTool.getToast(context).showMessage("请选择来电不良类型");
                                return;
                            }
                            callDesc = instance.callDesc.getText().toString();
                            if (StringUtils.isBlank(callDesc)) {
                                ToastTool.getToast(context).showMessage("请输入来电描述");
                                return;
                            }
                        }
                        // With no listener set, a valid submit does nothing.
                        if (listener != null) {
                            listener.onSubmit(instance.reporterNum, callNum, callTime, crankFormSelected, crankTypeSelected, callDesc);
                        }
                    }
                }
            });
            return instance;
        }
    }

    /**
     * Callbacks from the dialog: onChangeNum for both the prompt and the change link, and onSubmit
     * with the validated values, some of which may be null.
     */
    public interface CrankReportListener {
        void onChangeNum();

        void onSubmit(String reporterNum, String callNum, String callTime, String crankForm, String crankType, String callDesc);

    }
}
