/*
 * Shows one of several full-screen tutorial overlays, picked by the "FROM" string extra of the
 * launching intent, and stores a preference flag when the user dismisses most of them. doCreate
 * sets up the adapter, attaches every dismiss listener through setupEvent, hides all overlay
 * layouts and then makes the one matching the extra visible. For the QR-code distinction overlay,
 * initQrcode also draws a local QR code for the passed contact at once. It then fetches a share
 * URL on a background Runner and posts the resulting cloud QR code back to the UI thread. The back
 * key is swallowed, and doDestory cancels the Runner if one was started.
 */
package com.evlevio.pim.activity.setting.namecard.nfc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.nfc.TutorialViewAdapter;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.QrcodeManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.google.zxing.WriterException;

import dalvavex.proto.message.IsopenMycardShareProto;
import dalvavex.proto.message.UploadPortraitProto;

/**
 * Activity whose views come from a TutorialViewAdapter; the adapter's model exposes each overlay
 * layout and its dismiss button.
 */
public class TutorialActivity extends ActivityView<TutorialViewAdapter> {

    /**
     * Handle to the background job started by initQrcode; it stays null for every other overlay
     * and is reset to null after cancel in doDestory.
     */
    private Runner cloudQrcodeRunner;
    /**
     * Managers are taken from the CoreManagerFactory singleton when the activity object is built,
     * before doCreate runs.
     */
    private QrcodeManager qrcodeManager = CoreManagerFactory.getInstance().getQrcodeManager();
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    /**
     * Read both by the background job in initQrcode and by the call-log list listener.
     */
    public  PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private int readCrankInterceptPageCount = 0;

    @Override
    protected TutorialViewAdapter initializeAdapter() {
        return new TutorialViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, final TutorialViewAdapter adapter) {
        // The adapter is set up and given a default Theme before any view of its model is read
        // below.
        adapter.setup();
        adapter.setTheme(new Theme());
        // Stretches the window to the full display in both directions so the overlay covers the
        // screen.
        getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        // Listeners are attached for every overlay, whichever one ends up visible; buttons inside
        // hidden layouts simply cannot be tapped.
        setupEvent(adapter.getModel());
        // All eleven overlay layouts are hidden first, so at most one is visible once the chain
        // below has run.
        adapter.getModel().getNfcNameCardChangeLayout().setVisibility(View.GONE);
        adapter.getModel().getNfcShareCallingCardLayout().setVisibility(View.GONE);
        adapter.getModel().getNfcShareMyCallingCardLayout().setVisibility(View.GONE);
        adapter.getModel().getContactBackupTutorialLayout().setVisibility(View.GONE);
        adapter.getModel().getNameCardWalletAddNamecardTutorial().setVisibility(View.GONE);
        adapter.getModel().getNameCardQrcodeGuideLayout().setVisibility(View.GONE);
        adapter.getModel().getNameCardQrcodeDistinctionLayout().setVisibility(View.GONE);
        adapter.getModel().getViewPageContactBackupTutorialLayout().setVisibility(View.GONE);

        adapter.getModel().getCallLogListCrankAndReportingLayout().setVisibility(View.GONE);
        adapter.getModel().getRlCrankIntercept().setVisibility(View.GONE);
        adapter.getModel().getRlTutorialCalllogList().setVisibility(View.GONE);

        // Each branch compares the "FROM" extra with a fixed, case-sensitive tag, and the first
        // match shows its layout. For example, "FROM_CALLlOG_LIST" must be sent with its lowercase
        // l. A tag that matches none of them leaves every layout hidden, giving an empty
        // full-screen window that the back key cannot close.
        if (getIntent().getStringExtra("FROM").equals("change_calling_card_guid")) {
            adapter.getModel().getNfcNameCardChangeLayout().setVisibility(View.VISIBLE);
        } else if (getIntent().getStringExtra("FROM").equals("share_nfc_calling_card_guid")) {
            adapter.getModel().getNfcShareCallingCardLayout().setVisibility(View.VISIBLE);
        } else if (getIntent().getStringExtra("FROM").equals("share_nfc_my_calling_card_guid")) {
            adapter.getModel().getNfcShareMyCallingCardLayout().setVisibility(View.VISIBLE);
        } else if (getIntent().getStringExtra("FROM").equals("contact_backup_tutorial_guid")) {
            adapter.getModel().getContactBackupTutorialLayout().setVisibility(View.VISIBLE);
        } else if (getIntent().getStringExtra("FROM").equals("from_namecard_wallet")) {
            adapter.getModel().getNameCardWalletAddNamecardTutorial().setVisibility(View.VISIBLE);
        } else if (getIntent().getStringExtra("FROM").equals("from_namecard_qrcode")) {
            adapter.getModel().getNameCardQrcodeGuideLayout().setVisibility(View.VISIBLE);
        } else if (getIntent().getStringExtra("FROM").equals("from_namecard_qrcode_distinction")) {
            adapter.getModel().getNameCardQrcodeDistinctionLayout().setVisibility(View.VISIBLE);
            // The contact arrives as the "CONTACT" serializable extra; when it is null, initQrcode
            // does nothing and both QR images keep their layout content.
            initQrcode(adapter, (Contact) getIntent().getSerializableExtra("CONTACT"));
        } else if (getIntent().getStringExtra("FROM").equals("from_viewpage_contact_backup")) {
            adapter.getModel().getViewPageContactBackupTutorialLayout().setVisibility(View.VISIBLE);
        } else if (getIntent().getStringExtra("FROM").equals("from_call_log_dial_list_page")) {
            adapter.getModel().getCallLogListCrankAndReportingLayout().setVisibility(View.VISIBLE);
        } else if (getIntent().getStringExtra("FROM").equals("FROM_CRANK_INTERCEPT")) {
            adapter.getModel().getRlCrankIntercept().setVisibility(View.VISIBLE);
        } else if (getIntent().getStringExtra("FROM").equals("FROM_CALLlOG_LIST")) {
            adapter.getModel().getRlTutorialCalllogList().setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fills the two QR images for the contact: the local one synchronously on the UI thread and
     * the cloud one through a background Runner.
     */
    private void initQrcode(final TutorialViewAdapter adapter, final Contact contact) {
        if (contact != null) {
            // "#000000" parses to opaque black (0xFF000000), the same colour used for the cloud
            // code.
            int color = Color.parseColor("#000000");
            try {
                // The local code is built from the contact, with the decoded logo drawable passed
                // along. A WriterException is printed and leaves the local image unchanged, but
                // the cloud fetch below still starts.
                Bitmap bitmap = qrcodeManager.cretaeBitmap(contact, BitmapFactory.decodeResource(getResources(), R.drawable.logo), color);
                adapter.getModel().getLocalQrcodeImage().setImageBitmap(bitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }

            cloudQrcodeRunner = new Runner(new BackgroundJob() {
                public SyncResponse<UploadPortraitProto.UploadPortraitResponse> myCardUploadBehaviorResponse;

                // prepare and onComplete are empty, so all of the work, including the hand-off to
                // the UI thread, happens inside run.
                @Override
                public void prepare(Runner.Info runnerInfo) {
                }

                @Override
                public Object run(Runner.Info runnerInfo) {
                    try {
                        // Runs on the Runner's thread, so no view is touched here. The server is
                        // asked about sharing for this contact's name-card id, using the key of
                        // the synced account from the account settings.
                        SyncResponse<IsopenMycardShareProto.IsOpenMycardShareResponse> isOpenMyCardShareResponse = syncAndroidDeviceManager
                                .getIsOpenMyCardShareResponse(preferenceKeyManager.getAccountSettings().syncAccount().get().key, contact.getNameCardId());
                        // The cloud code is drawn only when the response and its body are both
                        // present and the open flag is non-zero; a 0 flag leaves the cloud image
                        // as laid out.
                        if (isOpenMyCardShareResponse != null && isOpenMyCardShareResponse.getBody() != null
                                && isOpenMyCardShareResponse.getBody().getIsopenMycard() != 0) {
                            String cardSidShareUrl = isOpenMyCardShareResponse.getBody().getCardSidShareUrl();
                            // Encodes the share URL returned by the server as a black QR bitmap.
                            final Bitmap cloudQrcode = qrcodeManager.createQrcodeImage(cardSidShareUrl, Color.parseColor("#000000"));
                            // The bitmap is built off the main thread, but the image view is set
                            // through runOnUiThread because views must be changed on the main
                            // thread.
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    // A null bitmap from createQrcodeImage is skipped, so the
                                    // previous image stays.
                                    if (cloudQrcode != null) {
                                        adapter.getModel().getCloudQrcodeImage().setImageBitmap(cloudQrcode);
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Any failure, whether in the account lookup, the network call or the
                        // encoding, is printed and swallowed; the only visible effect is that the
                        // cloud image stays unset.
                        e.printStackTrace();
                    }
                    // The result is unused, since onComplete ignores it.
                    return null;
                }

                @Override
                public void onComplete(Runner.Info runnerInfo, Object result) {
                }

            });
            // The handle is kept in the field so that doDestory can cancel the job.
            cloudQrcodeRunner.execute();
        }
    }

    /**
     * Each listener finishes the activity, sets or clears at most one preference flag and, on
     * newer platforms, swaps the default transition for a fade.
     */
    private void setupEvent(TutorialViewAdapter.TutorialViewModel model) {
        /**
         * 用户设置，名片交换
         */
        model.getConfirmBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Build.VERSION.SDK holds the API level as a string, e.g. "8", which parses to 8
                // and passes the check below.
                int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
                TutorialActivity.this.finish();
                // Marks the name-card exchange tutorial as read.
                CoreManagerFactory.getInstance().getPreferenceKeyManager().getNameCardSetting().hasReadTutorial().set(true);
                if (sdkVersion > 5) {
                    // Called right after finish so the fade replaces the closing animation; a
                    // level of 5 or lower keeps the default one.
                    TutorialActivity.this.overridePendingTransition(R.anim.page_fade_in, R.anim.page_fade_out);
                }
            }
        });

        /**
         * 添加明片--设置--nfc接触分享名片弹出引导页
         */
        model.getNfcShareCallingCardButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
                TutorialActivity.this.finish();
                // Records that the NFC share-card guide has been seen.
                CoreManagerFactory.getInstance().getPreferenceKeyManager().getNameCardSetting().useNfcShareCallingCard().set(true);
                if (sdkVersion > 5) {
                    TutorialActivity.this.overridePendingTransition(R.anim.page_fade_in, R.anim.page_fade_out);
                }
            }
        });

        /**
         * 接触分享我的名片弹出引导页
         */
        model.getNfcShareMyCallingCardButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
                TutorialActivity.this.finish();
                // Records that the share-my-card guide has been seen.
                CoreManagerFactory.getInstance().getPreferenceKeyManager().getNameCardSetting().useNfcShareMyCallingCard().set(true);
                if (sdkVersion > 5) {
                    TutorialActivity.this.overridePendingTransition(R.anim.page_fade_in, R.anim.page_fade_out);
                }
            }
        });
        /**
         * 拨号盘弹出引导页
         */
        model.getCallLogListCrankAndReportingButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
                TutorialActivity.this.finish();
                // Records that the dial-pad guide has been seen.
                CoreManagerFactory.getInstance().getPreferenceKeyManager().getNameCardSetting().useCrankAndReporting().set(true);
                if (sdkVersion > 5) {
                    TutorialActivity.this.overridePendingTransition(R.anim.page_fade_in, R.anim.page_fade_out);
                }
            }
        });
        /**
         * 用户设置，备份按钮点击
         */
        model.getContactBackupButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
                TutorialActivity.this.finish();
                // Unlike the name-card flags, this one is cleared to false, which turns off the
                // auto-upload hint.
                CoreManagerFactory.getInstance().getPreferenceKeyManager().getContactBackupSetting().hintAutoUploading().set(false);
                if (sdkVersion > 5) {
                    TutorialActivity.this.overridePendingTransition(R.anim.page_fade_in, R.anim.page_fade_out);
                }
            }
        });
        /**
         * 名片夹新建添加按钮
         */
        model.getBtnCreateNameCard().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
                TutorialActivity.this.finish();
                // Records that the user has entered the name-card wallet.
                CoreManagerFactory.getInstance().getPreferenceKeyManager().getNameCardSetting().isFirstJoinNameCardWallet().set(true);
                if (sdkVersion > 5) {
                    TutorialActivity.this.overridePendingTransition(R.anim.page_fade_in, R.anim.page_fade_out);
                }
            }
        });

        /**
         * 名片二维码界面，名片挂失功能
         */
        model.getBtnNameCardQrCode().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
                TutorialActivity.this.finish();
                // Sets the shared-URL flag for the QR-code loss-report guide.
                CoreManagerFactory.getInstance().getPreferenceKeyManager().getMyCardSharedSetting().myCardSharedURL().set(true);
                if (sdkVersion > 5) {
                    TutorialActivity.this.overridePendingTransition(R.anim.page_fade_in, R.anim.page_fade_out);
                }
            }
        });

        /**
         * 正视图查看备份按钮
         */
        model.getBtnViewpageContactBackupTutorial().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
                TutorialActivity.this.finish();
                // Cleared to false, so the next visit to contact backup no longer counts as a
                // first visit.
                CoreManagerFactory.getInstance().getPreferenceKeyManager().getContactBackupSetting().isFirstEnterContactBackup().set(false);
                if (sdkVersion > 5) {
                    TutorialActivity.this.overridePendingTransition(R.anim.page_fade_in, R.anim.page_fade_out);
                }
            }
        });

        /**
         * 关闭二维码界面的引导页
         */
        model.getCloseNameCardQrcodeDistinctionImg().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
                // Closing the QR distinction overlay stores no flag, so the contact's QR images
                // are simply dropped with the activity.
                TutorialActivity.this.finish();
                if (sdkVersion > 5) {
                    TutorialActivity.this.overridePendingTransition(R.anim.page_fade_in, R.anim.page_fade_out);
                }
            }
        });
     
        // The whole call-log list layout is the tap target. The flag is written through the
        // activity's own preferenceKeyManager field, which comes from the same factory call that
        // the other listeners use.
        model.getRlTutorialCalllogList().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                preferenceKeyManager.getInterceptSetting().hasReadCallLogMarkTutorial().set(true);
                finish();
                int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
                if (sdkVersion > 5) {
                    TutorialActivity.this.overridePendingTransition(R.anim.page_fade_in, R.anim.page_fade_out);
                }
            }
        });

        // The whole crank-intercept tutorial layout is the tap target; closing stores nothing.
        model.getRlCrankIntercept().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
                TutorialActivity.this.finish();
                if (sdkVersion > 5) {
                    TutorialActivity.this.overridePendingTransition(R.anim.page_fade_in, R.anim.page_fade_out);
                }
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The tutorial can only be left through its own buttons
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the activity is not finished without
            // storing any flag; all other keys go to the default handling.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void doDestory(TutorialViewAdapter adapter) {
        // Base cleanup runs first. The null check covers every overlay except the QR distinction
        // one, as well as a null contact, since in those cases no Runner was started.
        super.doDestory(adapter);
        if (cloudQrcodeRunner != null) {
            cloudQrcodeRunner.cancel();
            cloudQrcodeRunner = null;
        }
    }

}
