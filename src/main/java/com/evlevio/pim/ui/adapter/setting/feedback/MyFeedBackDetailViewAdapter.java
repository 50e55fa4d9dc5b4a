/*
 * Shows one feedback thread with its replies and lets the user add a follow-up. setupView opens a
 * loading dialog whose background step fetches the thread JSON by the id from the intent.
 * analyzeJson parses it into feedBackList, and also fetches and parses each follow-up entry listed
 * on the top-level items. On success, each entry is rendered as a FeedBackDetailItem in the
 * content container, followed by a label and a text box for the follow-up. Submitting uses the id
 * of the first list entry and shows the same sent-or-failed dialogs as the new-feedback screen.
 * contentView exists only after that load succeeds.
 */
package com.evlevio.pim.ui.adapter.setting.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.AndroidFeedbackManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.ShadowEditText;
import com.evlevio.pim.ui.view.TextButton;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.setting.FeedBackDetailItem;
import com.evlevio.pim.ui.view.setting.FeedBackDetailItem.FeedBackModel;
import com.evlevio.pim.ui.view.setting.FeedBackDetailItem.ReplyContent;
import com.evlevio.pim.ui.view.setting.FeedBackDetailItem.ReplyContent.Appraise;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFeedBackDetailViewAdapter extends ViewAdapter<MyFeedBackDetailViewAdapter.MyFeedBackDetailViewModel> {

    private static final Log logger = Log.build(MyFeedBackDetailViewAdapter.class);
    public EditText contentView;
    /**
     * Filled by analyzeJson. Index 0 is the main thread entry, and each follow-up entry comes
     * after the entry that lists it.
     */
    public List<FeedBackModel> feedBackList = new ArrayList<FeedBackModel>();
    /**
     * Output pattern for every date on this screen: year, month and day with Chinese unit
     * characters, then a 24-hour time.
     */
    private static final String DATE_FORMAT = "yyyy年MM月dd日 HH:mm:ss";
    public AndroidFeedbackManager androidFeedbackManager = CoreManagerFactory.getInstance().getAndroidFeedbackManager();
    /**
     * Set on each submit click from the first list entry, not from the intent.
     */
    public String contentId;
    private ToastTool toastTool;

    public MyFeedBackDetailViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        toastTool = ToastTool.getToast(activity);
    }

    @Override
    protected MyFeedBackDetailViewModel doSetup() {

        Activity activity = getActivity();
        activity.setContentView(R.layout.feed_back_base_view);

        MyFeedBackDetailViewModel model = new MyFeedBackDetailViewModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setActionView((ActionView) activity.findViewById(R.id.action_view));
        model.setBaseSettingViewLayout((LinearLayout) activity.findViewById(R.id.ll_base_setting_view_content_layout));
        model.getHeaderView().setMiddleView("反馈信息");
        return model;
    }

    public void setupView(Context context) {
        setupContent(context);
    }

    /**
     * Returns null when the intent has no extras at all, or when the key is absent.
     */
    protected Object getIntentExtraByKey(String key) {
        if (getActivity().getIntent().getExtras() == null) {
            return null;
        }
        return getActivity().getIntent().getExtras().get(key);
    }

    private void setupContent(final Context context) {

        // String.valueOf turns a missing extra into the four-letter string "null", so the fetch
        // below always gets a non-null id.
        final String contentId = String.valueOf(getIntentExtraByKey("extra_feedback_content_id"));
        DialogFactory.createFeedBackDialog(context, getActivity().getString(R.string.message_feedback_loading), new DialogFactory.FeedBackListener() {

            // Success means only that the response was non-blank. A non-blank response that fails
            // to parse still reports success, with feedBackList empty or cut short.
            public boolean execute() throws Exception {
                String content = androidFeedbackManager.getThemeInfo(contentId);
                if (StringUtils.isNotBlank(content)) {
                    analyzeJson(content, true);
                }
                return StringUtils.isNotBlank(content);

            }

            public void onSuccess() {
                for (FeedBackModel model : feedBackList) {
                    // The identity check against element 0 labels only the first entry with the
                    // plain feedback time; every later entry is labelled as a follow-up. An empty
                    // list draws no items, but the input box is still added.
                    if (model == feedBackList.get(0)) {
                        new FeedBackDetailItem(context).builder().setAndroidFeedbackManager(androidFeedbackManager)
                                .setQuestion(model.title).setTime("反馈时间：" + model.date).setReplyList(model.replyList)
                                .attach(getModel().getBaseSettingViewLayout());
                    } else {
                        new FeedBackDetailItem(context).builder().setAndroidFeedbackManager(androidFeedbackManager)
                                .setQuestion(model.title).setTime("补充反馈时间：" + model.date).setReplyList(model.replyList)
                                .attach(getModel().getBaseSettingViewLayout());
                    }

                }
                // Added after the loop so the follow-up box sits below every rendered entry. It is
                // also what creates contentView.
                setupAddFeedback(context);

            }

            public void onFail() {

            }
        }).show();
    }

    private void setupAction(final Context context) {

        getModel().getActionView().appendChild(new TextButton(context, "提交", new View.OnClickListener() {
            private String clientInfo = Device.getCurrent().getModel() + "|android/" + Build.VERSION.RELEASE + "|"
                    + Connection.getInstance(context).getTypeString() + "|" + DeviceUtils.getVersionName(context);

            public void onClick(View v) {

                // Needs feedBackList to be non-empty; with an empty list, get(0) throws
                // IndexOutOfBoundsException. A blank first-entry id is sent as "0".
                contentId = StringUtils.isBlank(feedBackList.get(0).contentId) ? "0" : feedBackList.get(0).contentId;
                if (isContentEmpty()) {
                    return;
                }

                // Unlike the empty check above, the keyboard is hidden only when there is text to
                // send.
                DeviceUtils.hideKeyBoard(context, contentView);
                DialogFactory.createFeedBackDialog(context, context.getString(R.string.message_feedback_sending), new DialogFactory.FeedBackListener() {

                    public boolean execute() throws Exception {
                        return androidFeedbackManager.isUploadSuccess(context, getContent(), contentId, clientInfo);
                    }

                    public void onFail() {
                        toastTool.showMessage("亲，反馈失败啦，请检查后再试!");
                    }

                    public void onSuccess() {
                        DialogFactory.createMessageDialog(context, 0, "注意", "反馈成功", "确定", "", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                getActivity().finish();
                                dialog.dismiss();
                            }
                        }, null).show();
                    }
                }).show();

            }
        }));
        getModel().getActionView().setVisibility(View.VISIBLE);
    }

    public String getContent() {
        return StringUtils.trimToEmpty(contentView.getText().toString());
    }

    public boolean isContentEmpty() {

        if (TextUtils.isEmpty(getContent())) {
            toastTool.showMessage("未输入反馈信息");
            return true;

        }
        return false;
    }

    /**
     * Appends a label and then the edit box to the container, and assigns contentView. getContent
     * and isContentEmpty depend on this having run.
     */
    private void setupAddFeedback(Context context) {
        TextView title = new TextView(context);

        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.LEFT;
        title.setLayoutParams(titleParams);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(context.getResources().getColor(R.color.dark_black));
        title.setText("您可以对本问题进行补充：");
        title.setGravity(Gravity.LEFT);
        title.setPadding(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10),
                DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 5));
        getModel().getBaseSettingViewLayout().addView(title);

        contentView = new ShadowEditText(context, "请输入您的补充问题...(两百字以内)");
        contentView.setSingleLine(false);
        contentView.setMinLines(12);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setGravity(Gravity.LEFT | Gravity.TOP);
        contentView.setPadding(DensityUtil.dip2px(context, 6), DensityUtil.dip2px(context, 3), DensityUtil.dip2px(context, 6),
                DensityUtil.dip2px(context, 3));
        // Replaces any filters set by the ShadowEditText constructor, capping the text at 200
        // characters.
        contentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        contentView.setHintTextColor(context.getResources().getColor(R.color.content_edit_type_content));
        contentView.setBackgroundResource(R.drawable.bg_edittext_search);
        contentView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 10),
                DensityUtil.dip2px(context, 10));
        getModel().getBaseSettingViewLayout().addView(contentView, params);
    }

    /**
     * checkAdditionalContent is true only for the top-level call, and the nested calls pass false.
     * Follow-ups are therefore fetched one level deep, and a follow-up's own follow-ups are not
     * fetched.
     */
    private void analyzeJson(String data, boolean checkAdditionalContent) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(data);
            // Any missing key or bad value throws JSONException, which drops the rest of this
            // response. Entries already added to feedBackList stay.
            JSONArray listArray = jsonObject.getJSONArray("list_arr");
            for (int i = 0; i < listArray.length(); i++) {
                JSONObject object = (JSONObject) listArray.opt(i);
                String contentId = object.getString("content_id");
                String replyContent = object.getString("reply_content");
                String content = object.getString("user_reply_message");
                String date = object.getString("reply_date");
                FeedBackModel feedBackModel = new FeedBackModel(contentId, content, DateUtils.formatDate(date, DATE_FORMAT));
                // reply_content is a string holding a JSON array. The literal "[]" skips parsing,
                // leaving the entry with no replies.
                if (!replyContent.equals("[]")) {
                    JSONArray replyArray = new JSONArray(replyContent);
                    for (int j = 0; j < replyArray.length(); j++) {
                        JSONObject replyObject = (JSONObject) replyArray.opt(j);
                        String replyInfo = replyObject.getString("content");
                        String replayTime = replyObject.getString("time");
                        String appraise = replyObject.getString("user_reply_satisfactory");
                        String replyContentId = replyObject.getString("reply_content_id");
                        // Reply text goes through URL decoding. Three zeros are appended to the
                        // reply time before formatting, so "1500000000" becomes "1500000000000".
                        feedBackModel.addItem(new ReplyContent(toUTF_8(replyInfo), DateUtils.formatDate(replayTime + "000",
                                DATE_FORMAT), Appraise.findByIndex(appraise), replyContentId));
                    }
                }
                // Added before its follow-ups are fetched, which keeps each parent ahead of its
                // follow-ups in the list.
                feedBackList.add(feedBackModel);

                String additionContentId = object.getString("additional_content_id");
                // Parsed even when checkAdditionalContent is false, so a malformed value here
                // still ends parsing of that response.
                JSONArray additionalArray = new JSONArray(additionContentId);
                if (checkAdditionalContent && additionalArray.length() > 0) {
                    for (int k = 0; k < additionalArray.length(); k++) {
                        JSONObject additionalObject = (JSONObject) additionalArray.opt(k);
                        try {

                            // Each follow-up is fetched by its own id and parsed in turn. A
                            // failure in one is printed and skipped, and the loop goes on with the
                            // next.
                            String content1 = androidFeedbackManager.selectTopicsInfo(additionalObject.getString("content_id"));
                            analyzeJson(content1, false);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * URL-decodes as UTF-8, e.g. "a+b%21" becomes "a b!". A null input, or an unsupported
     * encoding, returns null. A malformed % sequence makes URLDecoder throw
     * IllegalArgumentException, which is not caught here.
     */
    public String toUTF_8(String str) {
        String decoded = null;
        if (str != null) {
            try {
                decoded = URLDecoder.decode(str, "utf-8");
                return decoded;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return decoded;
            }
        }
        return decoded;
    }

    /**
     * Holds the header, action bar and content container found in doSetup. The load and submit
     * steps reach them through getModel.
     */
    public static class MyFeedBackDetailViewModel extends ViewModel {
        private HeaderView headerView;
        private ActionView actionView;
        private LinearLayout baseSettingViewLayout;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public ActionView getActionView() {
            return actionView;
        }

        public void setActionView(ActionView actionView) {
            this.actionView = actionView;
        }

        public LinearLayout getBaseSettingViewLayout() {
            return baseSettingViewLayout;
        }

        public void setBaseSettingViewLayout(LinearLayout baseSettingViewLayout) {
            this.baseSettingViewLayout = baseSettingViewLayout;
        }
    }

}
