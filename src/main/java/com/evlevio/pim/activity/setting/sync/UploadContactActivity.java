/*
 * Shows the contact upload screen: a header, a background image, a Glide-loaded GIF, a preview
 * area, a submit button, and layouts for incremental and full upload. After setContentView,
 * initView finds the views, setupListener makes the header's left view close the screen, and
 * initPresenter passes the submit button and preview layout to UploadContactPresenter through
 * UploadContactView. That order matters, because each later step reads fields filled by the step
 * before it.
 */
package com.evlevio.pim.activity.setting.sync;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.sync.presenter.UploadContactPresenter;
import com.evlevio.pim.core.view.mvp.BaseMvpActivity;
import com.evlevio.pim.core.view.mvp.BaseMvpView;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.HeaderView;

public class UploadContactActivity extends BaseMvpActivity {

    private HeaderView mHeaderView;

    private ImageView uploadImageBg;
    private ImageView uploadGifAnim;
    private LinearLayout uploadContactPreviewLayout;
    private Button submitUploadingButton;
    private RelativeLayout increaseUploadLayout;
    private RelativeLayout allUploadLayout;

    private ToastTool toastTool;
    private UploadContactPresenter mUploadPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, or every lookup returns null.
        setContentView(R.layout.activity_upload_contact);

        toastTool = ToastTool.getToast(this);

        initView();
        setupListener();
        initPresenter();
    }

    /**
     * 初始化View
     */
    private void initView() {
        increaseUploadLayout = (RelativeLayout) findViewById(R.id.upload_contact_increase_layout);
        allUploadLayout = (RelativeLayout) findViewById(R.id.upload_contact_all_layout);
        mHeaderView = (HeaderView) findViewById(R.id.header_view);
        uploadImageBg = (ImageView) findViewById(R.id.contact_backup_upload_image_bg);
        uploadGifAnim = (ImageView) findViewById(R.id.contact_backup_upload_gif_anim);
        uploadContactPreviewLayout = (LinearLayout) findViewById(R.id.contact_backup_upload_contact_preview_layout);
        submitUploadingButton = (Button) findViewById(R.id.submit_uploading_button);
        // The GIF is loaded last in initView because it needs uploadGifAnim to be found first.
        setGif();
    }

    /**
     * 设置Gif动画
     */
    private void setGif() {
        // Glide.with(this) ties the request to this activity's lifecycle, so loading stops when
        // the activity is destroyed.
        Glide.with(this).load(R.drawable.contact_backup_upload).into(uploadGifAnim);
    }

    /**
     * 设置监听
     */
    private void setupListener() {
        mHeaderView.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initPresenter() {
        // The view wrapper is built after initView, so its getters return the button and layout
        // already found.
        mUploadPresenter = new UploadContactPresenter(new UploadContactView(this));
        addToPresenterLifeCycle(mUploadPresenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The image references are dropped after the base teardown.
        uploadImageBg = null;
        uploadGifAnim = null;
    }

    /**
     * As an inner class it reads the outer fields at call time, so the presenter gets whatever
     * views the activity currently holds.
     */
    public class UploadContactView extends BaseMvpView {

        public UploadContactView(Activity activity) {
            super(activity);
        }

        public Button getSubmitUploadingButton() {
            return submitUploadingButton;
        }

        public LinearLayout getUploadContactPreviewLayout() {
            return uploadContactPreviewLayout;
        }
    }
}
