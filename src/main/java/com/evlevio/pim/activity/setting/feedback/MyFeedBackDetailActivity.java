/*
 * Screen for one feedback thread, where the user can post a reply. Its structure matches the
 * sender screen: the adapter is created with a toast helper, then set up, themed and bound in
 * doCreate, and the header buttons are wired there. The left button closes the screen. The right
 * button sends a reply only once the adapter's feedBackList has at least one entry and its input
 * view exists. The reply takes its contentId from the first list entry and is uploaded through a
 * DialogFactory feedback dialog. That dialog ends in either a closing message dialog or a failure
 * toast.
 */
package com.evlevio.pim.activity.setting.feedback;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.feedback.MyFeedBackDetailViewAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

public class MyFeedBackDetailActivity extends ActivityView<MyFeedBackDetailViewAdapter> {
    private static final Log logger = Log.build(MyFeedBackDetailActivity.class);
    /**
     * Assigned in initializeAdapter, before any listener that shows a failure toast can run.
     */
    ToastTool toastTool;

    @Override
    protected MyFeedBackDetailViewAdapter initializeAdapter() {
        toastTool = ToastTool.getToast(this);
        return new MyFeedBackDetailViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState,
                            MyFeedBackDetailViewAdapter model) {
        model.setup();
        model.setTheme(new Theme());
        model.setupView(this);
        setViewListener(model);
    }

    @Override
    protected void doResume(MyFeedBackDetailViewAdapter model) {
        super.doResume(model);
        // Forces the header background to full opacity (0xff = 255) each time the screen returns
        // to the foreground.
        model.getModel().getHeaderView().getLayout().getBackground().setAlpha(0xff);
    }

    private void setViewListener(MyFeedBackDetailViewAdapter adapter) {
        setHeaderViewListener(adapter);
    }

    private void setHeaderViewListener(final MyFeedBackDetailViewAdapter adapter) {
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
            // Computed once, when the listener is created in doCreate, and reused for every reply
            // sent from this screen.
            private String clientInfo = new StringBuilder().append(Device.getCurrent().getModel())
                    .append("|android/").append(Build.VERSION.RELEASE)
                    .append("|").append(Connection.getInstance(MyFeedBackDetailActivity.this).getTypeString())
                    .append("|").append(DeviceUtils.getVersionName(MyFeedBackDetailActivity.this)).toString();

            @Override
            public void onClick(View v) {
                // Replies are tied to the first entry's contentId; a blank id is sent as "0".
                // Nothing happens until the list has loaded with entries and the input box.
                if (adapter.feedBackList.isEmpty() || adapter.contentView == null) {
                    return;
                }
                // The id is written into the adapter field that execute later reads, so it must be
                // set before the dialog starts. With a first entry whose contentId is "", the
                // value sent is "0".
                adapter.contentId = StringUtils.isBlank(adapter.feedBackList.get(0).contentId) ? "0" : adapter.feedBackList.get(0).contentId;
                // The content check comes after contentId is assigned, so an empty input still
                // updates adapter.contentId even though nothing is sent.
                if (adapter.isContentEmpty()) {
                    return;
                }
                // Here the keyboard is hidden only when there is something to send; an empty reply
                // leaves it open.
                DeviceUtils.hideKeyBoard(MyFeedBackDetailActivity.this, adapter.contentView);
                DialogFactory.createFeedBackDialog(
                        MyFeedBackDetailActivity.this, getString(R.string.message_feedback_sending), new DialogFactory.FeedBackListener() {

                            @Override
                            public boolean execute() throws Exception {
                                // Runs the upload with the current text, the contentId chosen
                                // above and clientInfo, and returns its boolean to the dialog.
                                return adapter.androidFeedbackManager.isUploadSuccess(MyFeedBackDetailActivity.this, adapter.getContent(), adapter.contentId, clientInfo);
                            }

                            @Override
                            public void onFail() {
                                toastTool.showMessage("亲，反馈失败啦，请稍后再试……");
                            }

                            @Override
                            public void onSuccess() {
                                DialogFactory.createMessageDialog(MyFeedBackDetailActivity.this,
                                        0, "注意", "反馈成功", "确定",
                                        "", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Confirming the success message closes the detail
                                                // screen and then dismisses the dialog.
                                                finish();
                                                dialog.dismiss();
                                            }
                                        }, null).show();
                            }
                        }).show();
            }
        });
    }

    @Override
    protected void doDestory(MyFeedBackDetailViewAdapter model) {
        super.doDestory(model);
        // finish() is called from the destroy hook after the base class cleanup.
        finish();
    }
}
