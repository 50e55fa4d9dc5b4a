/*
 * Shows a contact preview list with an alphabet index and a floating hint text, with the work
 * split between two presenters. SyncPreviewPresenter gets the header, list and top-tip views
 * through SyncPreviewView. SyncPreviewScrollPresenter gets the popup, the alphabet view and the
 * same list through SyncPreviewScrollView. The popup is added directly to the WindowManager during
 * initView and removed in onDestroy, so its lifetime matches this activity. Other code reaches the
 * presenters through setupAlphabet and getIsSyncPreview, which need initPresenter to have run.
 */
package com.evlevio.pim.activity.setting.sync;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.sync.presenter.SyncPreviewPresenter;
import com.evlevio.pim.activity.setting.sync.presenter.SyncPreviewScrollPresenter;
import com.evlevio.pim.core.view.mvp.BaseMvpActivity;
import com.evlevio.pim.core.view.mvp.BaseMvpView;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.HeaderViewPanel;
import com.evlevio.pim.ui.view.PimContactListView;

import java.util.List;

public class SyncPreviewListActivity extends BaseMvpActivity {

    private HeaderViewPanel mHeaderViewPanel;

    private PimContactListView mContactListView;
    private AlphabetView mAlphabetView;
    private TextView mPreviewTopTips;
    private RelativeLayout mRlPreviewTopTips;
    private TextView mPreviewCurrentContactTopTips;
    private TextView mPopupTextView;
    private SyncPreviewPresenter mPresenter;
    private SyncPreviewScrollPresenter mScrollPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView looks up its views.
        setContentView(R.layout.activity_sync_preview);

        initView();
        setupListener();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        // A view added straight to the WindowManager stays attached after the activity goes away
        // unless it is removed, so it is taken out before the base teardown.
        if (mPopupTextView != null) {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            // removeViewImmediate detaches the view synchronously instead of queueing the removal,
            // so it is gone before the activity's window is torn down.
            windowManager.removeViewImmediate(mPopupTextView);
        }
        super.onDestroy();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mHeaderViewPanel = (HeaderViewPanel) findViewById(R.id.header_view);
        mContactListView = (PimContactListView) findViewById(R.id.contact_listView);
        mAlphabetView = (AlphabetView) findViewById(R.id.contact_alphabet);
        mPreviewTopTips = (TextView) findViewById(R.id.tv_preview_top_tips);
        mRlPreviewTopTips = (RelativeLayout) findViewById(R.id.rl_preview_top_tips);
        mPreviewCurrentContactTopTips = (TextView) findViewById(R.id.tv_preview_top_tips);

        // A divider height of 0 removes the lines between list rows.
        mContactListView.setDividerHeight(0);
        // The popup is created here, before initPresenter, so SyncPreviewScrollView hands the
        // scroll presenter a real view.
        createPopupLayout();
    }

    /**
     * 设置监听
     */
    private void setupListener() {
        mHeaderViewPanel.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 创建悬浮TextView
     */
    private void createPopupLayout() {
        // With a null parent, the layout params from the XML root are not applied. The
        // WindowManager params below decide its size instead.
        mPopupTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.contact_list_hint_text, null);
        // The popup starts invisible and shows only when other code changes its visibility.
        mPopupTextView.setVisibility(View.INVISIBLE);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The popup wraps its content. TYPE_APPLICATION keeps it an app-level window.
        // NOT_FOCUSABLE and NOT_TOUCHABLE let key and touch input pass through to the list
        // underneath, and TRANSLUCENT allows a see-through background.
        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        windowManager.addView(mPopupTextView, mLayoutParams);
    }

    /**
     * 初始化Presenter对象
     */
    private void initPresenter() {
        mPresenter = new SyncPreviewPresenter(new SyncPreviewView(this));
        // The scroll presenter shares the contact list view with the main presenter through its
        // own view wrapper.
        mScrollPresenter = new SyncPreviewScrollPresenter(new SyncPreviewScrollView(this));
        addToPresenterLifeCycle(mPresenter);
    }

    /**
     * Forwards the contacts to the scroll presenter, so this must not be called before
     * initPresenter has run in onCreate.
     */
    public void setupAlphabet(List<SearchContact> contacts) {
        mScrollPresenter.setupAlphabet(contacts);
    }

    /**
     * Forwards to the main presenter, so it is valid only after onCreate.
     */
    public boolean getIsSyncPreview() {
        return mPresenter.getIsSyncPreview();
    }

    public class SyncPreviewScrollView extends BaseMvpView {

        public SyncPreviewScrollView(Activity activity) {
            super(activity);
        }

        public TextView getPopupTextView() {
            return mPopupTextView;
        }

        public AlphabetView getAlphabetView() {
            return mAlphabetView;
        }

        public PimContactListView getPimContactListView() {
            return mContactListView;
        }
    }

    public class SyncPreviewView extends BaseMvpView {

        public SyncPreviewView(Activity activity) {
            super(activity);
        }

        public HeaderViewPanel getHeadViewPanel() {
            return mHeaderViewPanel;
        }

        public PimContactListView getPimContactListView() {
            return mContactListView;
        }

        public TextView getPreviewTopTips() {
            return mPreviewTopTips;
        }

        public RelativeLayout getRlPreviewTopTips() {
            return mRlPreviewTopTips;
        }
    }
}
