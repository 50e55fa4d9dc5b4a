/*
 * Download-contact screen: onCreate sets the layout, binds the views, starts the download image
 * through Glide and wires the header's left view to finish the activity. It then wraps the
 * activity in a DownloadContactView, builds a DownloadContactPresenter from that view and
 * registers it with addToPresenterLifeCycle. initView runs before initPresenter, so the view's
 * getters return bound widgets by the time the presenter exists.
 */
package com.evlevio.pim.activity.setting.sync;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.sync.presenter.DownloadContactPresenter;
import com.evlevio.pim.core.view.mvp.BaseMvpActivity;
import com.evlevio.pim.core.view.mvp.BaseMvpView;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.HeaderView;

public class DownLoadContactActivity extends BaseMvpActivity {
    private RelativeLayout downloadIncreaseLayout;
    private RelativeLayout downloadAllLayout;
    private ToastTool toastTool;
    private HeaderView mHeadView;
    private ImageView downloadImageBg;
    private ImageView downloadGifAnim;
    private LinearLayout downloadContactPreviewLayout;
    private Button submitDownloadingButton;
    DownloadContactPresenter presenter;

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_load_contact);
        toastTool = ToastTool.getToast(this);
        
        initView();
        setupListener();
        initPresenter();
    }

    private void initView() {
        downloadIncreaseLayout = (RelativeLayout) findViewById(R.id.download_contact_increase_layout);
        downloadAllLayout = (RelativeLayout) findViewById(R.id.download_contact_all_layout);
        mHeadView = (HeaderView) findViewById(R.id.header_view);
        downloadImageBg = (ImageView) findViewById(R.id.contact_backup_download_image_bg);
        downloadGifAnim = (ImageView) findViewById(R.id.contact_backup_download_gif_anim);
        downloadContactPreviewLayout = (LinearLayout) findViewById(R.id.contact_backup_download_contact_preview_layout);
        submitDownloadingButton = (Button) findViewById(R.id.submit_downloading_button);
        setGif();
    }
    
    private void setGif(){
        // Glide.with(this) ties the load to this activity's lifecycle, so the request stops when
        // the activity is destroyed.
        Glide.with(this).load(R.drawable.contact_backup_download).into(downloadGifAnim);
    }
    
    private void setupListener() {
         // The header's left view is wired as a back action that only finishes this activity.
         mHeadView.getLeftView().setOnClickListener(new OnClickListener() {
             
             @Override
             public void onClick(View v) {
                 finish();
                 
             }
         });
    }

    private void initPresenter() {
        presenter = new DownloadContactPresenter(new DownloadContactView(this));
        // Registering the presenter lets the base activity pass its lifecycle events on to the
        // presenter.
        addToPresenterLifeCycle(presenter);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        downloadImageBg = null;
    }

    /**
     * A non-static inner class that reads the activity's fields when each getter is called. This
     * gives the presenter the submit button and the preview layout without exposing the activity
     * itself.
     */
    public class DownloadContactView extends BaseMvpView {

        public DownloadContactView(Activity activity) {
            super(activity);
        }

        public Button getSubmitDownloadingButton() {
            return submitDownloadingButton;
        }

        public LinearLayout getDownloadContactPreviewLayout() {
            return downloadContactPreviewLayout;
        }
    }
}
