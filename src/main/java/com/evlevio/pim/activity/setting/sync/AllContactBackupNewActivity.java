/*
 * Shows a two-tab pager of backup fragments, with contacts at position 0 and call log at position
 * 1. The tab it opens on is chosen from an operation string passed in the launching intent. When
 * no account is present and no operation was requested, a login dialog is offered. Each resume
 * queries member info through a Runner job. The header's left view closes the screen, and its
 * right view opens a dropdown that links to three other settings screens. The tab views, the pager
 * and the page-change listener share mCurrentFragment and the tab highlight state.
 */
package com.evlevio.pim.activity.setting.sync;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.ContactBackupSettingActivity;
import com.evlevio.pim.activity.setting.SyncHistoryActivity;
import com.evlevio.pim.activity.setting.TimeMachineActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.BaseFragmentActivity;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.SecurityCodeLoginActivity;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

public class AllContactBackupNewActivity extends BaseFragmentActivity {

    /**
     * A null result from hasAccount() is treated as "no account", both in onCreate and in
     * launcherPim2Account.
     */
    private PimAccountManager                   accountManager                  = CoreManagerFactory.getInstance().getAccountManager();

    private RelativeLayout                      topMenuCalllogLayout;
    private RelativeLayout                      topMenuContactLayout;
    private TextView                            topMenuCalllogText;
    private TextView                            topMenuContactText;
    private TextView                            topMenuSmsText;
    private RelativeLayout                      topMenuSmsLayout;

    private ImageView mIvCurrentContact;
    private ImageView mIvCurrentCall;
    private ImageView mIvCurrentSms;

    private HeaderView                          mHeadView;
    /**
     * Gives access to the stored sync account, which the login dialog clears before it opens the
     * login screen.
     */
    private PreferenceKeyManager                preferenceKeyManager            = CoreManagerFactory.getInstance().getPreferenceKeyManager();;
    private Log                                 logger                          = Log.build(AllContactBackupNewActivity.class);
    private MiddleViewDropdownView              middleViewDropdownView;

    private ViewPager mTabPager;

    /**
     * Index of the last selected pager page, written by MyOnPageChangeListener. It starts at 0, so
     * when the launching intent carries no known operation, the pager opens on the contacts tab.
     */
    private int mCurrentFragment;
    /**
     * Raw value of the "extra_backup_operation" intent extra, or null. It is compared with
     * SyncType descriptions to pick the first tab, and it also suppresses the login prompt.
     */
    private String startOperation;
    public static boolean isStartOperation = false; 

    /**
     * The adapter instantiates fragment classes by pager position. The order must match the tab
     * indexes used in initViewPager and the highlighting in onPageSelected.
     */
    private String fragments[] = { ContactBackupFragment.class.getName(), CallLogBackupFragment.class.getName()};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger.debug("#### AllContactBackupNew onCreate=====");
        setContentView(R.layout.activity_all_contact_backup_new);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Read before initViewPager runs, because that method picks the starting tab from this
        // value.
        startOperation = getIntent().getStringExtra("extra_backup_operation");
        System.out.println("##### startOperation=" + startOperation);
        // initView must run before setupListener, which attaches click listeners to the views it
        // looks up. Those fields would still be null otherwise.
        initView();
        initViewPager();
        setupListener();
        // The prompt appears only when both conditions hold. For example, an activity started with
        // the UPLOAD description but no account gets no dialog here.
        if (null == accountManager.hasAccount() && StringUtils.isBlank(startOperation)) {
            createLoginAccountDialog();
        }
    }

    @Override
    protected void onResume() {
        logger.debug("#### AllContactBackupNew onResume=====");
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the member info
        // query is repeated each time the screen returns to the front.
        setMemberInfo();
    }

    private void showAccessWifiStateDialog() {
        if (!preferenceKeyManager.getPermissionSettings().hasShowWifiPermissons().get()) {
            preferenceKeyManager.getPermissionSettings().hasShowWifiPermissons().set(true);
            DialogFactory.createPermissionDialog1(this, "号簿助手申请查看有关Wi-Fi状态的信息，以便判断当前网络状态进行备份操作。", new DialogInterface.OnClickListener() {
                
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    private void initView() {
        topMenuContactLayout = (RelativeLayout) findViewById(R.id.backup_top_menu_contact_layout);
        topMenuCalllogLayout = (RelativeLayout) findViewById(R.id.backup_top_menu_calllog_layout);
        topMenuContactText = (TextView) findViewById(R.id.backup_top_menu_contact_text);
        topMenuCalllogText = (TextView) findViewById(R.id.backup_top_menu_calllog_text);
        mIvCurrentContact = (ImageView) findViewById(R.id.iv_backup_current_contact);
        mIvCurrentCall = (ImageView) findViewById(R.id.iv_backup_current_call);
        mHeadView = (HeaderView) findViewById(R.id.header_view);
    }

    private void setupListener() {
        topMenuContactLayout.setOnClickListener(new MyOnClickListener(0));
        topMenuCalllogLayout.setOnClickListener(new MyOnClickListener(2));

        mHeadView.getLeftView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AllContactBackupNewActivity.this.finish();
            }
        });
        mHeadView.getRightView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setupPopupView();
            }
        });
    }

    /**
     * Builds a local FragmentPagerAdapter over the fragments array and attaches the page-change
     * listener before any tab is chosen. It then selects the starting page from startOperation.
     */
    public void initViewPager() {
        mTabPager = (ViewPager) findViewById(R.id.tabpager);
        class BackupFragmentAdapter extends FragmentPagerAdapter {

            private Context mContext;
            
            public BackupFragmentAdapter(FragmentManager fm, Context context) {
                super(fm);
                mContext = context;
            }

            @Override
            public Fragment getItem(int position) {
                // Each page is created by class name through Fragment.instantiate with no
                // arguments bundle. FragmentPagerAdapter calls getItem only when the fragment
                // manager does not already hold a fragment for that position.
                return Fragment.instantiate(mContext, fragments[position]);
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
            
        }
        BackupFragmentAdapter backupFragmentAdapter = new BackupFragmentAdapter(getSupportFragmentManager(), this);
        mTabPager.setAdapter(backupFragmentAdapter);
        mTabPager.addOnPageChangeListener(new MyOnPageChangeListener());

        // UPLOAD or DOWNLOAD selects page 0, and UPLOAD_CALLLOG or DOWNLOAD_CALLLOG selects page
        // 1. A null, empty or unmatched value falls back to mCurrentFragment, which is 0 at
        // creation. Any exception is only printed, leaving the pager on whatever page it already
        // shows.
        try {
            if (StringUtils.isNotEmpty(startOperation)
                    && startOperation.equals(SyncMetadata.SyncType.UPLOAD.getDesc())) {
                System.out.println("#### AllContactBackUpNew uploadcontact start...");
                mTabPager.setCurrentItem(0);
            } else if (StringUtils.isNotEmpty(startOperation)
                    && startOperation.equals(SyncMetadata.SyncType.DOWNLOAD.getDesc())) {
                System.out.println("#### AllContactBackUpNew downloadcontact start...");
                mTabPager.setCurrentItem(0);
            } else if (StringUtils.isNotEmpty(startOperation)
                    && startOperation.equals(SyncMetadata.SyncType.UPLOAD_CALLLOG.getDesc())) {
                System.out.println("#### AllContactBackUpNew uploadcalllog start...");
                mTabPager.setCurrentItem(1);
            } else if (StringUtils.isNotEmpty(startOperation)
                    && startOperation
                            .equals(SyncMetadata.SyncType.DOWNLOAD_CALLLOG.getDesc())) {
                System.out.println("#### AllContactBackUpNew downloadcalllog start...");
                mTabPager.setCurrentItem(1);
            } else {
                mTabPager.setCurrentItem(mCurrentFragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The confirm button clears the stored sync account, fires ACCOUNT_CHANGED with a null payload
     * and starts SecurityCodeLoginActivity. The cancel button only dismisses, leaving the screen
     * open with no account.
     */
    protected void createLoginAccountDialog() {
        DialogFactory.createMessageDialog(this, 0, "登录天翼帐号", getResources().getString(R.string.login_account_dialog_message), "立即登录", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The account is cleared before the notification is sent, so anything reacting to
                // ACCOUNT_CHANGED reads the already cleared value.
                preferenceKeyManager.getAccountSettings().syncAccount().set(null);
                CoreManagerFactory.getInstance().getPimNotifyManager()
                    .changed(Notify.Event.ACCOUNT_CHANGED, null);
                startActivity(new Intent(AllContactBackupNewActivity.this, SecurityCodeLoginActivity.class));
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Work is posted to the main looper so callers on any thread can reach the dialog, which must
     * be shown on the UI thread. The closure runs with a null argument only when an account
     * exists. If there is no account, it is skipped and the login dialog is shown instead.
     */
    public void launcherPim2Account(final Closure closure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                if (null == accountManager.hasAccount()) {
                    createLoginAccountDialog();
                } else if (closure != null) {
                    closure.execute(null);
                }
            }
        });
    }

    /**
     * Wraps queryMemberInfo in a Runner job and executes it. prepare and onComplete are empty and
     * run returns null, so nothing on this screen is updated from the result.
     */
    private void setMemberInfo() {
        new Runner<>(new BackgroundJob() {

            @Override
            public void prepare(Runner.Info info) {

            }

            @Override
            public Object run(Runner.Info info) {
                CoreManagerFactory.getInstance().getMemberInfoManager().queryMemberInfo();
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object result) {

            }
        }).execute();
    }

    /**
     * 右上角弹出框
     */
    private void setupPopupView() {
        // Any earlier dropdown is dismissed before a new one is built, so repeated taps on the
        // header's right view leave only one open. The field then refers to the new instance,
        // which each entry's handler dismisses.
        if (middleViewDropdownView != null) {
            middleViewDropdownView.dismiss();
        }
        middleViewDropdownView = new MiddleViewDropdownView(this, mHeadView.getRightView(), false, false, false);
        // Each entry dismisses the dropdown first and then starts its target activity, so the
        // popup is not left over the screen being opened.
        middleViewDropdownView.appendChild(0, "时光倒流", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                middleViewDropdownView.dismiss();
                startActivity(new Intent(AllContactBackupNewActivity.this, TimeMachineActivity.class));
            }
        });

        middleViewDropdownView.appendChild(0, "备份日志", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                middleViewDropdownView.dismiss();
                startActivity(new Intent(AllContactBackupNewActivity.this, SyncHistoryActivity.class));
            }
        });
        middleViewDropdownView.appendChild(0, "设置", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                middleViewDropdownView.dismiss();
                Intent intent = new Intent(AllContactBackupNewActivity.this, ContactBackupSettingActivity.class);
                startActivity(intent);
            }
        });
        middleViewDropdownView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        middleViewDropdownView.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_PUBLIC);
    }
    
    /**
     * Holds a fixed page index and passes it to setCurrentItem on click. Highlighting is not done
     * here; it happens when the pager reports the selection to MyOnPageChangeListener.
     */
    public class MyOnClickListener implements View.OnClickListener {

        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            mTabPager.setCurrentItem(index);
        }
    };

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Resets both tab texts to the normal colour and hides both markers, then highlights only
         * the tab for the new position. A position other than 0 or 1 would leave everything
         * cleared but would still be stored.
         */
        @Override
        public void onPageSelected(int position) {
            //clear status
            topMenuContactText.setTextColor(getResources().getColor(R.color.backup_top_menu_normal_color));
            topMenuCalllogText.setTextColor(getResources().getColor(R.color.backup_top_menu_normal_color));
            
            mIvCurrentContact.setVisibility(View.GONE);
            mIvCurrentCall.setVisibility(View.GONE);
            
            switch (position) {
                case 0:
                    topMenuContactText.setTextColor(getResources().getColor(R.color.backup_top_menu_pressed_color));
                    mIvCurrentContact.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    topMenuCalllogText.setTextColor(getResources().getColor(R.color.backup_top_menu_pressed_color));
                    mIvCurrentCall.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // Remembered so the fallback branch in initViewPager and later reads use the page the
            // user last selected.
            mCurrentFragment = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

    }

}
