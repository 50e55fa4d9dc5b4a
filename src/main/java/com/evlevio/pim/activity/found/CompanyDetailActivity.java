/*
 * Shows the details and user comments of one company passed in the launching intent, and lets the
 * user call it, open its map, share it or post a comment. doCreate wires the adapter's views and
 * header, then initData opens a progress dialog. Its onShow callback refreshes the company from
 * the public-info query, checks the saved sync account and fetches the comments, recording any
 * failure in the shared type field. Its onDismiss reads type and either fills the views or shows
 * an error toast. Posting a comment goes through a second progress dialog that keeps its own
 * result code and finishes the activity on success.
 */
package com.evlevio.pim.activity.found;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.AccountLoginActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.YellowPageManager;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.plugin.Category;
import com.evlevio.pim.foundation.lang.model.plugin.City;
import com.evlevio.pim.foundation.lang.model.plugin.Company;
import com.evlevio.pim.foundation.lang.utils.CacheImageLoader;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.ImageLoader;
import com.evlevio.pim.ui.adapter.CompanyDetailAdapter;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.QuickDropdownAction;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.plugin.ActionView;
import com.evlevio.pim.ui.view.plugin.PublicInfoItem;

import dalvavex.proto.message.QueryCommentsProto;
import dalvavex.proto.message.QueryPublicInfoProto;

import im.yixin.sdk.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CompanyDetailActivity extends ActivityView<CompanyDetailAdapter> {

    private HeaderView headerView;

    private LinearLayout commentLayout;

    private QuickDropdownAction quickAddAction;

    private TextView companyAddress;

    private TextView companyDesc;

    private TextView companyName;

    private TextView companyNumber;

    private ImageView pic;

    private ActionView actionView;

    /**
     * Holds whichever progress dialog was created last: the loading dialog from initData, then the
     * comment-sending one from sendCommentDialog. The back-key listeners dismiss it through this
     * field.
     */
    private ProgressDialog progressDialog;

    /**
     * Set to this activity in doCreate before initData runs, because initData's toasts and dialog
     * factory calls use it.
     */
    private Context context;

    /**
     * Read from the "company" intent extra in initData. queryPublicInfo then overwrites its fields
     * with the first company the server returns, so the views show server data rather than the
     * extra's values.
     */
    private Company company;

    /**
     * The city chosen in the account settings. It is read once in doCreate and passed to
     * queryCompaniesInfo to scope the public-info lookup.
     */
    private City preCity;

    /**
     * From the "category" intent extra. It may be null, in which case the public-info query sends
     * an empty category list.
     */
    private Category category;

    private PopupWindow popupWindow;

    private YellowPageManager yellowPageManager = CoreManagerFactory.getInstance().getYellowPageManager();

    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance()
            .getSyncAndroidDeviceManager();

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    // 0 = success, -1 = account error, -2 = network error, -3 = query failed
    private int type = 0;

    /**
     * Only ever set to false, in the header's back handler.
     */
    private boolean popupDisplay = false;

    private Log logger = Log.build(CompanyDetailActivity.class);

    /**
     * Filled by queryCommentInfo and read by setupAllViews. It stays null when the account check
     * or an earlier query failed, so no comment rows are added.
     */
    private List<QueryCommentsProto.QComment> commentsList;

    @Override
    protected CompanyDetailAdapter initializeAdapter() {
        return new CompanyDetailAdapter(this, null);
    }

    /**
     * The order matters: initWidget must fill headerView before setupHeadView uses it, and context
     * must be set before initData builds toasts and dialogs.
     */
    @Override
    protected void doCreate(Bundle savedInstanceState, CompanyDetailAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        preCity = preferenceKeyManager.getAccountSettings().chooseCity().get();
        category = (Category) getIntent().getSerializableExtra("category");
        context = this;
        initWidget(adapter);
        setupHeadView();
        initData();
    }

    /**
     * Copies the widgets out of the adapter's model into fields, so later methods use them
     * directly instead of going back through the adapter.
     */
    private void initWidget(CompanyDetailAdapter adapter) {
        headerView = adapter.getModel().getHeaderView();
        pic = adapter.getModel().getImagePic();
        companyName = adapter.getModel().getTxtTitle();
        companyNumber = adapter.getModel().getTxtPhoneNum();
        companyAddress = adapter.getModel().getTxtAddress();
        companyDesc = adapter.getModel().getTxtDescription();
        commentLayout = adapter.getModel().getCommentLayout();
        actionView = adapter.getModel().getActionView();
    }

    private ImageLoader imageLoader = new ImageLoader();

    private CacheImageLoader cacheImageLoader = CoreManagerFactory
            .getInstance()
            .getImageCacheManager()
            .getCacheImageLoader();

    /**
     * The account is read once into a final local so the anonymous dialog callback can capture it.
     */
    private void initData() {
        company = (Company) getIntent().getSerializableExtra("company");
        final KeyValuePare keyValuePare = preferenceKeyManager.getAccountSettings().syncAccount().get();
        // A missing login only shows a toast here and does not stop loading. The company details
        // are still fetched, and comments are skipped later because the onShow check needs a key.
        if (keyValuePare == null || StringUtils.isEmpty(keyValuePare.key)) {
            Toast.makeText(context, "请先登录帐号，才可查看评论信息！", Toast.LENGTH_SHORT).show();
        }
        progressDialog = DialogFactory.createProgressDialog(context,
                R.string.message_query_public_info_loading,
                new DialogFactory.ProgressDialogCallback.Adapter() {

                    @Override
                    public void onShow(ProgressDialog dialog) {
                        // Runs first and may set type to -3 or -2. Those codes block the comment
                        // query below, because it only runs while type is still 0.
                        queryPublicInfo();

                        PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();

                        // Only a null key is excluded, so an empty but non-null key still goes
                        // through sendGet. When there is no account at all, type keeps whatever
                        // the public-info query left, and a 0 shows the details with no comments.
                        if (keyValuePare != null
                                && keyValuePare.key != null) {
                            try {
                                accountManager.processResult(accountManager.sendGet(
                                        keyValuePare.key, keyValuePare.value)); // Ignore result!
                            } catch (Exception e) {
                                // This can overwrite an earlier code. For example, a public-info
                                // status failure sets -3, then an exception here replaces it with
                                // -1, so the user sees the account-error toast.
                                type = -1;
                                e.printStackTrace();
                            }
                            if (type == 0)
                                queryCommentInfo();
                        }
                    }

                    @Override
                    public void onDismiss(ProgressDialog dialog) {
                        logger.debug("Type: %d", type);
                        // The codes follow the field's legend. Only 0 fills the views, so on any
                        // failure the widgets keep their layout defaults and a toast explains why.
                        switch (type) {
                            case 0:
                                setupAllViews();
                                break;
                            case -3:
                                Toast.makeText(context, "获取失败!", Toast.LENGTH_SHORT).show();
                                break;
                            case -1:
                                Toast.makeText(context, "帐号认证失败!", Toast.LENGTH_SHORT).show();
                                break;

                            case -2:
                                Toast.makeText(context, "网络异常，请尝试切换网络!",
                                        Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                break;
                        }
                    }
                }
        );
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener()               //监听键盘事件
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean isKeyConsumed = false;
                // Back is consumed and both dismisses the loading dialog and finishes the
                // activity, so the user never lands on a half-filled detail page.
                if (keyCode == KeyEvent.KEYCODE_BACK)                                //BACK事件
                {
                    if (progressDialog != null) {
                        try {
                            progressDialog.dismiss();
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    isKeyConsumed = true;
                }
                return isKeyConsumed;
            }
        });
        progressDialog.show();
    }

    /**
     * Builds one-element id lists from the category and company when they are present. The
     * requested count equals companyIds.size(), so it is 1 when a company was passed and 0
     * otherwise.
     */
    private void queryPublicInfo() {
        List<Integer> categoryIds = new ArrayList<Integer>();
        List<String> companyIds = new ArrayList<String>();
        if (category != null)
            categoryIds.add(category.getId());
        if (company != null)
            companyIds.add(company.getId());

        try {
            SyncResponse<QueryPublicInfoProto.QueryPublicInfoResponse> response = yellowPageManager.queryCompaniesInfo(preCity, categoryIds, companyIds, "", 0,
                    companyIds.size());
            // Success needs both the transport status and the body status to be 0. Either one
            // being non-zero yields -3, and any thrown exception, such as a network failure,
            // yields -2.
            if (response.getStatusCode() == 0
                    && response.getBody() != null
                    && response.getBody().getStatus() == 0) {
                List<QueryPublicInfoProto.QCompany> list = response.getBody().getCompaniesList();
                // Only the first returned company is used. An empty list leaves the intent's
                // company unchanged, and type stays 0.
                if (list.size() > 0) {
                    company.setId(list.get(0).getCompanyID());
                    company.setName(list.get(0).getCompanyName());
                    company.setDescription(list.get(0).getCompanyDescription());
                    company.setTel(list.get(0).getCompamyTel());
                    company.setAdd(list.get(0).getCompanyAdd());
                    company.setUrl(list.get(0).getCompanyPicUrl());
                    company.setGpsX(list.get(0).getGPSX());
                    company.setGpsY(list.get(0).getGPSY());
                }
            } else {
                type = -3;
            }
        } catch (Exception e) {
            type = -2;
            e.printStackTrace();
        }
    }

    private void setupAllViews() {
        // The placeholder is set first, so it remains visible when the url is empty. Otherwise the
        // cache loader draws the downloaded picture over it.
        pic.setBackgroundResource(R.drawable.ic_no_picture);
        String urlStr = company.getUrl();
        if (StringUtils.isNotEmpty(urlStr))
            cacheImageLoader.DisplayImage(urlStr, pic, false);

        companyName.setText(company.getName());
        companyNumber.setText(company.getTel());//Click to call
        // Tapping the number asks for confirmation first. Only the positive button starts the call
        // intent, and the negative one just closes the dialog.
        companyNumber.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogFactory.createConfirmDialog(context,
                        "是否呼叫号码", (String) null, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(IntentFactory.createCallIntent(company.getTel()));
                            }
                        }, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

        // Empty address or description values fall back to fixed placeholder texts instead of
        // leaving the view blank.
        companyAddress.setText(StringUtils.isEmpty(company.getAdd()) ? "暂时没有该商户的地址信息" : company.getAdd());
        companyDesc.setText(StringUtils.isEmpty(company.getDescription()) ? "暂时没有该商户的介绍" : company.getDescription());

        if (commentsList != null && commentsList.size() > 0) {
            int size = commentsList.size();
            for (int i = 0; i < size; i++) {
                QueryCommentsProto.QComment comment = commentsList.get(i);
                PublicInfoItem publicInfoItem;
                // The five mark fields are summed into one score. For example, marks 1, 2, 3, 4
                // and 5 give 15, which is shown as "15分".
                int markTotal = (comment.getMark1() + comment.getMark2() + comment.getMark3() + comment.getMark4() + comment.getMark5());
                publicInfoItem = new PublicInfoItem(context);
                publicInfoItem.builder()
                        .setTextStar(markTotal + "分")
                        .setTextName(getCommentName(comment.getUserName()))
                        .setTextTel(comment.getContent())
                        .setTextTime(comment.getCommentTime())
                        .setPicImageINVisible(true)
                        .appendTo(commentLayout, true);
            }
        }

        actionView.setCommentSubmitListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Blank text, including whitespace only, is rejected with a toast before any
                // account check or network call. The keyboard is hidden only when the edit text
                // exists.
                if (StringUtil.isBlank(actionView.getCommentText())) {
                    Toast.makeText(context, "评论内容不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    if (actionView.getCommentEditText() != null)
                        DeviceUtils.hideKeyBoard(context, actionView.getCommentEditText());
                    sendCommentDialog();//Send comment info
                }
            }
        });

    }

    /**
     * The account is read again here rather than reusing initData's value, because the user may
     * have logged in or out since the page loaded. Without a key, the login screen is opened and
     * nothing is sent.
     */
    private void sendCommentDialog() {
        KeyValuePare keyValuePare = preferenceKeyManager.getAccountSettings().syncAccount().get();
        if (keyValuePare == null || StringUtils.isEmpty(keyValuePare.key)) {
            Toast.makeText(context, "请先登录帐号，才可查看评论信息！", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, AccountLoginActivity.class));
        } else {
            progressDialog = DialogFactory.createProgressDialog(this,
                    R.string.message_send_comment_info_loading,
                    new DialogFactory.ProgressDialogCallback.Adapter() {
                        // This field shadows the activity's type and uses a separate scheme: 0
                        // success, 1 failure, 2 network error, as returned by sendCommentInfo. The
                        // loading result codes are left untouched.
                        int type = 0;

                        @Override
                        public void onShow(ProgressDialog dialog) {
                            type = sendCommentInfo();
                        }

                        @Override
                        public void onDismiss(ProgressDialog dialog) {
                            switch (type) {
                                case 0:
                                    Toast.makeText(context, "评价成功!", Toast.LENGTH_SHORT).show();
                                    // A successful post closes the whole detail page, so the new
                                    // comment is not added to the current list.
                                    finish();//success to finish!
                                    break;
                                case 1:
                                    Toast.makeText(context, "评价失败!", Toast.LENGTH_SHORT).show();
                                    break;
                                case 2:
                                    Toast.makeText(context, "网络异常，请尝试切换网络!",
                                            Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
            );
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener()               //监听键盘事件
            {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    boolean isKeyConsumed = false;
                    // Unlike the loading dialog, back here only dismisses the sending dialog and
                    // keeps the activity open, so the typed comment is not lost.
                    if (keyCode == KeyEvent.KEYCODE_BACK)                                //BACK事件
                    {
                        if (progressDialog != null) {
                            try {
                                progressDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        isKeyConsumed = true;
                    }
                    return isKeyConsumed;
                }
            });
            progressDialog.show();
        }
    }

    // Returns 0 on success, 1 on failure, 2 on network error
    private int sendCommentInfo() {
        // The comment text, the refreshed company id and the rating from actionView are sent
        // together. Only the body status is checked here, not the transport status code.
        try {
            SyncResponse<QueryCommentsProto.CommentInfoResponse> response = yellowPageManager.sendCommentInfoResponse(actionView.getCommentText(), company.getId(),
                    actionView.getMark());
            // A null body or a non-zero body status both count as failure (1). Any exception
            // counts as a network error (2).
            if (response.getBody() != null
                    && response.getBody().getStatus() == 0) {
                return 0;
            } else {
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 2;
        }
    }

    /**
     * The left header view closes any popup and finishes the activity. The right view opens a
     * dropdown menu of actions.
     */
    private void setupHeadView() {
        headerView.setMiddleView("商户详情");
        headerView.getLeftView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                popupDisplay = false;
                finish();
            }
        });
        headerView.setRightViewText("分享");
        headerView.getRightView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new dropdown is built on every tap and stored in quickAddAction, so each
                // entry's handler dismisses the instance that is currently showing.
                quickAddAction = new QuickDropdownAction(headerView.getRightView())
                        .appendChild(R.drawable.ic_add_contact, "拨打电话", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The call entry does nothing when there is no company or its
                                // phone number is blank, but the dropdown is still dismissed.
                                if (company != null && StringUtil.isNotBlank(company.getTel())) {
                                    startActivity(IntentFactory.createCallIntent(company.getTel()));
                                }
                                quickAddAction.dismiss();
                            }
                        }).appendChild(R.drawable.ic_add_contact, "查看地图", new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                if (company != null) {
                                    // The map screen gets only the address and the name as
                                    // strings, not coordinates, even though queryPublicInfo also
                                    // stores the GPS values on the company.
                                    Intent intent = new Intent(CompanyDetailActivity.this, CompanyLocationActivity.class);
                                    intent.putExtra("extra_company_location_add", company.getAdd());//传递当前商户的地址名称
                                    intent.putExtra("extra_company_location_name", company.getName());//传递当前商户的商户名称
                                    startActivity(intent);
                                }
                                quickAddAction.dismiss();
                            }
                        }).appendChild(R.drawable.ic_add_contact, "分享给好友", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (company != null) {
                                    // The share intent carries the company description as its
                                    // text, so an empty description shares an empty body.
                                    startActivity(IntentFactory.createShareIntent("推荐给朋友",
                                            company.getDescription()));
                                }
                                quickAddAction.dismiss();
                            }
                        });
                quickAddAction.show(QuickDropdownAction.Position.BOTTOM, false);
            }
        });
    }

    /**
     * Success here is body status 0, as in the public-info query and the comment send. Any other
     * status is reported as -3.
     */
    private void queryCommentInfo() {
        try {
            SyncResponse<QueryCommentsProto.CommentInfoResponse> response = yellowPageManager.getCommentInfoResponse(company.getId());
            if (response.getBody() != null
                    && response.getBody().getStatus() == 0) {
                commentsList = response.getBody().getCommentsList();
            } else {
                // The comment list is kept only on success. Otherwise commentsList stays null, and
                // the dismiss handler shows the matching toast instead of the views.
                type = -3;
            }
        } catch (Exception e) {
            type = -2;
            e.printStackTrace();
        }
    }


    /**
     * Masks user names longer than four characters by keeping the first four and adding a star.
     * For example, "zhangsan" becomes "zhan*", while "abcd" is shown unchanged.
     */
    private String getCommentName(String userName) {
        if (userName.length() > 4) {
            return StringUtils.substring(userName, 0, 4) + "*";
        } else {
            return userName;
        }
    }
}
