/*
 * Shows one name card from the wallet inside MyCardWalletActivity: its name, job title, alias,
 * contact fields and a QR code, plus a menu to share, delete or make it the cover card. The host
 * calls setNameCard and setPosition before the fragment is created, because doCreate reads both
 * through initData. The QR view switches between a local code built from the contact and a cloud
 * code built from a share URL that a background job fetches from the server. Both bitmaps and the
 * share URL (shaUrl) are cached in fields, so the share menu and the QR toggle reuse what the
 * other one already fetched.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.evlevio.pim.MyCardWalletActivityManager;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.MyCardWalletActivity;
import com.evlevio.pim.activity.setting.namecard.nfc.TutorialActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.QrcodeManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.impl.DelNameCardJob;
import com.evlevio.pim.core.threadpool.impl.SetDefaultNameCardJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.FragmentView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.ClickUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.MyCardDetailViewAdapter;
import com.evlevio.pim.ui.model.MyCardtInfoFragmentContainer;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.google.zxing.WriterException;

import dalvavex.proto.message.CuMycardShareProto;
import dalvavex.proto.message.IsopenMycardShareProto;
import dalvavex.proto.message.UploadPortraitProto;

import java.util.List;

public class MyCardDetailFragment extends FragmentView<MyCardDetailViewAdapter> {

    /**
     * Read for the newNamecard sync flag, which guards editing, deleting and setting the cover,
     * and for the sync account key sent with share-status requests.
     */
    public PreferenceKeyManager preferenceKeyManager;

    private NameCard nameCard;
    private ToastTool toastTool;
    /**
     * Set in initalizeAdapter by casting the host, so this fragment must live in a
     * MyCardWalletActivity or that cast throws ClassCastException.
     */
    private MyCardWalletActivity context;
    private MiddleViewDropdownView middleViewDropdownView;
    /**
     * Index of this card in the wallet list; it picks the default alias for indexes 0 to 4 and is
     * passed to the edit intent and to the delete and cover jobs.
     */
    private int position;
    private MyCardWalletActivityManager myCardWalletActivityManager = MyCardWalletActivityManager.getPimActivitysManagerInstance();
    private MyCardWalletAdapter myCardWalletAdapter;

    /**
     * Request code for the edit screen; because startActivityForResult is called on the activity,
     * the result goes to the activity and not to this fragment.
     */
    private final int EDIT_NAMECARD = 101;
    private QrcodeManager qrcodeManager;
    /**
     * Cached QR bitmaps: cloudQrcode encodes the share URL and localQrcode encodes the contact
     * itself; each stays null until first built successfully.
     */
    private Bitmap cloudQrcode;
    private Bitmap localQrcode;
    /**
     * Which code the QR view shows; it starts true, so the first display asks for the cloud code,
     * and each tap flips it.
     */
    private boolean isCloudQrcode = true;
    /**
     * Kept so doDestory can cancel a cloud QR request that is still running.
     */
    private Runner cloudQrcodeRunner;
    private Runner getSharedUrlRunner;
    private Dialog loadingDialogs;
    private SyncResponse<CuMycardShareProto.CuMycardShareResponse> cuMycardShareResponse;
    /**
     * Cached share URL, written by both background jobs; once it is non-empty, getSharedUrl
     * answers at once without a network call.
     */
    private String shaUrl;
    private SyncAndroidDeviceManager syncAndroidDeviceManager;
    private int count;
    private byte[] avatar;


    /**
     * The managers come from the shared factory at construction time, before the fragment is
     * attached, so they need no activity.
     */
    public MyCardDetailFragment() {
        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
        qrcodeManager = CoreManagerFactory.getInstance().getQrcodeManager();
        syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    }

    @Override
    protected MyCardDetailViewAdapter initalizeAdapter() {
        MyCardDetailViewAdapter adapter = new MyCardDetailViewAdapter(this.getActivity(), null);
        toastTool = ToastTool.getToast(getActivity());
        context = (MyCardWalletActivity) getActivity();
        // Also casts the host to MyCardWalletActivity to get its adapter, so hosting elsewhere
        // fails here first.
        myCardWalletAdapter = ((MyCardWalletActivity) getActivity()).getAdapter();
        return adapter;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, final MyCardDetailViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        initListener(adapter);
        initData(adapter);
    }


    private void initListener(final MyCardDetailViewAdapter adapter) {
        adapter.getModel().getNameCardDetailEdit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick drops repeated taps so the edit screen is not opened twice.
                if (!ClickUtils.isFastClick(v))
                {
                    // 名片已与云端同步后才允许编辑
                    if ((boolean) preferenceKeyManager.getNameCardSetting().isNewNamecard().get()) {
                        // Hands the host activity to the shared manager before the edit screen is
                        // started.
                        myCardWalletActivityManager.pushActivity(getActivity());
                        getActivity().startActivityForResult(IntentFactory.createNameCardEditIntent(getActivity(), position, nameCard.getContact()), EDIT_NAMECARD);
                    } else {
                        toastTool.showMessage("正在刷新云端最新名片，请稍后");
                    }
                }
            }
        });
        adapter.getModel().getNameCardDetailMore().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupPopupView(adapter);
            }
        });

        adapter.getModel().getNameCardDetailQrcodeImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the branch, so true now means switch to the cloud code.
                // Example: it starts true, the first tap makes it false and shows the local code,
                // and the second tap makes it true and shows the cloud code, from cache if one was
                // fetched.
                isCloudQrcode = !isCloudQrcode;
                if (isCloudQrcode) {
                    getLocalrcode(new CloudQrcodeCallBack() {
                        @Override
                        public void callBack(final String shareUrl) {

                        }

                        @Override
                        public void callBack(final Bitmap bitmap) {
                            // The callback may arrive directly on this thread (cache hit) or from
                            // a posted runnable, so the image update is posted to the UI thread; a
                            // null bitmap shows a toast instead.
                            if(bitmap!=null){
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.getModel().getNameCardDetailQrcodeImageView().setImageBitmap(bitmap);

                                    }
                                });
                            }else{
                                toastTool.showMessage("未设置云名片");
                            }

                        }
                    });
                } else {
                    // The local code is built on the UI thread the first time and then served from
                    // localQrcode.
                    adapter.getModel().getNameCardDetailQrcodeImageView().setImageBitmap(getLocalrcode());
                }
            }
        });
        adapter.getModel().gettNameCardDetailQrcodeIntroduce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the tutorial with a source tag and the contact, so that screen knows it
                // was reached from the QR explanation.
                Intent intent = new Intent(getActivity(), TutorialActivity.class);
                intent.putExtra("FROM", "from_namecard_qrcode_distinction");
                intent.putExtra("CONTACT", nameCard.getContact());
                startActivity(intent);
            }
        });
    }

    private void setupPopupView(final MyCardDetailViewAdapter adapter) {
        // Dismisses any earlier popup so only one menu is open; a fresh menu is built on each tap.
        if (middleViewDropdownView != null) {
            middleViewDropdownView.dismiss();
        }


        middleViewDropdownView = new MiddleViewDropdownView(getActivity(),
                adapter.getModel().getNameCardDetailMore(), false, false, false
        );

        middleViewDropdownView.appendChild(0,"分享本名片",new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                middleViewDropdownView.dismiss();
                // Sharing needs the network; without it a toast is shown and nothing else runs.
                if (!Connection.checkConnection(getActivity())) {
                    toastTool.showMessage("无可用网络连接，请检查网络.");
                    return;
                }
                // getSharedUrl calls back directly when the URL is cached, or from its worker
                // thread otherwise, so the dialog is always built through runOnUiThread; the
                // bitmap overload stays empty because only a URL is expected.
                getSharedUrl(new CloudQrcodeCallBack() {
                    @Override
                    public void callBack(final String shareUrl) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("*/*");
                                // Lists every activity that accepts an ACTION_SEND with any MIME
                                // type, and passes that list to the share dialog as its targets.
                                List<ResolveInfo> activities = getActivity().getPackageManager().queryIntentActivities(shareIntent, 0);
                                Dialog dialog = DialogFactory.createNameCardSharedDialog(getActivity(), nameCard, shareUrl, activities);
                                dialog.show();
                            }
                        });

                    }

                    @Override
                    public void callBack(Bitmap bitmap) {
                    }
                });
            }
        });
        middleViewDropdownView.appendChild(0,"删除本名片",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                middleViewDropdownView.dismiss();
                if (!Connection.checkConnection(getActivity())) {
                    toastTool.showMessage("无可用网络连接，请检查网络.");
                    return;
                }
                // Same sync guard as editing: deleting waits until the newest cards have been
                // downloaded.
                if (!(boolean) preferenceKeyManager.getNameCardSetting().isNewNamecard().get()) {
                    toastTool.showLongMessage("正在下载最新名片，请稍后...");
                    return;
                }
                // The loading dialog is stored in a field so the job's onComplete can dismiss it.
                loadingDialogs = DialogFactory.createLoadingDialog(getActivity());
                loadingDialogs.show();


                // isDelete and nameCards are members of DelNameCardJob and are read only after
                // super.onComplete has run; on success the activity gets the new list and this
                // card's position.
                new Runner(new DelNameCardJob(nameCard.getContact(), getActivity(), position) {
                    @Override
                    public void onComplete(Runner.Info info, Object results) {
                        super.onComplete(info, results);
                        loadingDialogs.dismiss();
                        if (isDelete) {
                            ((MyCardWalletActivity) getActivity()).delNameCardUpdate(nameCards, position);
                        } else {
                            toastTool.showMessage("删除失败，请重试");
                        }
                    }
                }).execute();
            }
        });
        middleViewDropdownView.appendChild(0,"设为封面",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                middleViewDropdownView.dismiss();
                if (!Connection.checkConnection(getActivity())) {
                    toastTool.showMessage("无可用网络连接，请检查网络.");
                    return;
                }
                if (!(boolean) preferenceKeyManager.getNameCardSetting().isNewNamecard().get()) {
                    toastTool.showLongMessage("正在下载最新名片，请稍后...");
                    return;
                }
                loadingDialogs = DialogFactory.createLoadingDialog(getActivity());
                loadingDialogs.show();
                // The cover job gets the activity's whole card list and this card's position.
                new Runner(new SetDefaultNameCardJob(((MyCardWalletActivity) getActivity()).getNameCards(),
                        getActivity(), position) {
                    @Override
                    public void onComplete(Runner.Info info, Object results) {
                        super.onComplete(info, results);
                        loadingDialogs.dismiss();

                        // Success requires the response, its body and a recCode of 0; a null
                        // response or body counts as failure.
                        if (newUpdateMycardShareResponse != null && newUpdateMycardShareResponse.getBody() != null
                                && newUpdateMycardShareResponse.getBody().getRecCode() == 0) {
                            toastTool.showMessage("设置成功");
                        } else {
                            toastTool.showMessage("设置失败，请重试");
                        }
                    }
                }).execute();
            }
        });
        // The dismiss listener does nothing.
        middleViewDropdownView.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
        // The menu opens anchored to the "more" button at the top-right header position.
        middleViewDropdownView.popupWindwShowing(MiddleViewDropdownView.Position.TOP_CONTACT_HEADER_RIGHT_MENU);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private void initData(final MyCardDetailViewAdapter adapter) {
        if (nameCard != null) {
            adapter.getModel().getNameCardDetailName().setText(nameCard.getContact().getDisplayName());
            // The title comes from the first Employed entry only; if there is no entry or its
            // title is empty, a grey "( title )" placeholder is shown.
            if(nameCard != null && nameCard.getContact() != null && nameCard.getContact().getEmployeds() != null
                    && nameCard.getContact().getEmployeds().size()>0 && !TextUtils.isEmpty(nameCard.getContact().getEmployeds().get(0).getTitle())
                    ){
                adapter.getModel().getNameCardDetailEmploted().setVisibility(View.VISIBLE);
                adapter.getModel().getNameCardDetailEmploted().setTextColor(Color.parseColor("#3b3b3b"));
                adapter.getModel().getNameCardDetailEmploted().setText(nameCard.getContact().getEmployeds().get(0).getTitle());
            }else{
                adapter.getModel().getNameCardDetailEmploted().setVisibility(View.VISIBLE);
                adapter.getModel().getNameCardDetailEmploted().setTextColor(Color.parseColor("#999999"));
                adapter.getModel().getNameCardDetailEmploted().setText("( 职务 )");
            }
            // An empty card type means no custom alias, so a default "card one" to "card five"
            // label is chosen by position; positions 5 and up leave the alias text unchanged.
            if(nameCard.getContact() != null && TextUtils.isEmpty(nameCard.getContact().getNameCardType())) {
                switch (position){
                    case 0:
                        adapter.getModel().getNameCardDetailAlias().setText("名片一");
                        break;
                    case 1:
                        adapter.getModel().getNameCardDetailAlias().setText("名片二");
                        break;
                    case 2:
                        adapter.getModel().getNameCardDetailAlias().setText("名片三");
                        break;
                    case 3:
                        adapter.getModel().getNameCardDetailAlias().setText("名片四");
                        break;
                    case 4:
                        adapter.getModel().getNameCardDetailAlias().setText("名片五");
                        break;
                }
            }else if (nameCard != null && nameCard.getContact() != null){
                adapter.getModel().getNameCardDetailAlias().setText(nameCard.getContact().getNameCardType());
            }
            // Fills the detail list with the contact's fields.
            new MyCardtInfoFragmentContainer(getActivity(), adapter.getModel().getNameCardDetailMainList(), nameCard.getContact()).buildAll();

            // On first creation the flag is true, so the cloud code is requested; both delivery
            // paths run the callback on the UI thread, so the bitmap is set directly.
            if (isCloudQrcode) {
                getLocalrcode(new CloudQrcodeCallBack() {
                    @Override
                    public void callBack(String shareUrl) {

                    }

                    @Override
                    public void callBack(final Bitmap bitmap) {
                        adapter.getModel().getNameCardDetailQrcodeImageView().setImageBitmap(bitmap);
                    }
                });
            } else {
                adapter.getModel().getNameCardDetailQrcodeImageView().setImageBitmap(getLocalrcode());
            }
        }
    }

    /**
     * Must be called before the fragment's doCreate runs, since initData reads this value.
     */
    public void setNameCard(NameCard nameCard) {
        this.nameCard = nameCard;

    }

    public void setBitmap(byte[] avatar) {
        this.avatar = avatar;
    }



    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Builds the code lazily from the contact with the app logo in black, then caches it. If
     * encoding throws WriterException, null is returned and the next call tries again because the
     * cache is still empty.
     */
    public Bitmap getLocalrcode() {
        if (localQrcode != null) {
            return localQrcode;
        }
        int color = Color.parseColor("#000000");
        try {
            localQrcode = qrcodeManager.cretaeBitmap(nameCard.getContact(), BitmapFactory.decodeResource(this.getActivity().getResources(), R.drawable.logo),
                    color);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return localQrcode;
    }

    @Override
    protected void doDestory(MyCardDetailViewAdapter adapter) {
        super.doDestory(adapter);
        if (cloudQrcodeRunner != null) {
            cloudQrcodeRunner.cancel();
        }
        cloudQrcodeRunner = null;

    }

    /**
     * On a cache hit the callback runs at once on the caller's thread. Otherwise a job asks the
     * server whether sharing is open for this card, using the account key and card id. A status of
     * 0 means the card is uploaded first and its share URL is used if recCode is 0; any other
     * status uses the URL the server already holds. If a response is missing, the upload is
     * rejected or an exception is thrown, the callback is not called and nothing is cached, so a
     * later call retries.
     */
    public void getLocalrcode(final CloudQrcodeCallBack callBack) {

        if (cloudQrcode != null) {
            callBack.callBack(cloudQrcode);
        } else {
            cloudQrcodeRunner = new Runner(new BackgroundJob() {
                // Holds the portrait upload response inside the job.
                public SyncResponse<UploadPortraitProto.UploadPortraitResponse> myCardUploadBehaviorResponse;

                @Override
                public void prepare(Runner.Info info) {

                }

                @Override
                public Object run(Runner.Info info) {
                    try {
                        SyncResponse<IsopenMycardShareProto.IsOpenMycardShareResponse> isOpenMyCardShareResponse = syncAndroidDeviceManager
                                .getIsOpenMyCardShareResponse(preferenceKeyManager.getAccountSettings().syncAccount().get().key, nameCard.getContact().getNameCardId());
                        if(isOpenMyCardShareResponse != null && isOpenMyCardShareResponse.getBody() != null) {
                            if(isOpenMyCardShareResponse.getBody().getIsopenMycard() == 0) {
                                // The "0" argument and the current time go with the upload; only a
                                // recCode of 0 lets the flow go on.
                                cuMycardShareResponse = syncAndroidDeviceManager.uploadNameCardBySid(nameCard.getContact(), "0", System.currentTimeMillis());
                                if(cuMycardShareResponse != null && cuMycardShareResponse.getBody() != null && cuMycardShareResponse.getBody().getRecCode() == 0) {
                                    // The portrait is uploaded only when the card has one, and the
                                    // share URL is used whatever that upload returns.
                                    if (nameCard.getPortrait() != null) {
                                        byte[] portrait = nameCard.getPortrait();
                                        if (portrait != null) {
                                            myCardUploadBehaviorResponse = syncAndroidDeviceManager.uploadNameCardBehaviorByIdResponse(
                                                    portrait, nameCard.getContact().getNameCardId(), System.currentTimeMillis());
                                        }
                                    }
                                    // Also fills shaUrl, so a later share from the menu skips the
                                    // network.
                                    shaUrl = cuMycardShareResponse.getBody().getShareUrl();
                                    cloudQrcode = qrcodeManager.createQrcodeImage(cuMycardShareResponse.getBody().getShareUrl(),Color.parseColor("#000000"));
                                    // The job runs on a worker thread, so the callback is posted
                                    // to the UI thread.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(callBack != null) {
                                                callBack.callBack(cloudQrcode);
                                            }
                                        }
                                    });
                                }
                            }else{
                                shaUrl = isOpenMyCardShareResponse.getBody().getCardSidShareUrl();
                                cloudQrcode = qrcodeManager.createQrcodeImage(isOpenMyCardShareResponse.getBody().getCardSidShareUrl(),Color.parseColor("#000000"));
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(callBack != null) {
                                            callBack.callBack(cloudQrcode);
                                        }
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                // Nothing is done on completion; results reach the caller only through the
                // callback.
                @Override
                public void onComplete(Runner.Info info, Object results) {



                }
            });
            cloudQrcodeRunner.execute();
        }
    }

    /**
     * Same server flow as the cloud QR request, but it builds no bitmap. The callback is called
     * directly from the job's worker thread, so callers must post any UI work themselves. The
     * loading dialog is shown in prepare and dismissed in onComplete, or earlier in the catch
     * block.
     */
    public void getSharedUrl(final CloudQrcodeCallBack callBack) {
        if (!TextUtils.isEmpty(shaUrl)) {
            callBack.callBack(shaUrl);
        } else {
            final Dialog dialog = DialogFactory.createLoadingDialog(getActivity(), "努力准备数据中…");

            getSharedUrlRunner = new Runner(new BackgroundJob() {
                public SyncResponse<UploadPortraitProto.UploadPortraitResponse> myCardUploadBehaviorResponse;

                @Override
                public void prepare(Runner.Info info) {
                    dialog.show();
                }

                @Override
                public Object run(Runner.Info info) {
                    try {
                        SyncResponse<IsopenMycardShareProto.IsOpenMycardShareResponse> isOpenMyCardShareResponse = syncAndroidDeviceManager
                                .getIsOpenMyCardShareResponse(preferenceKeyManager.getAccountSettings().syncAccount().get().key, nameCard.getContact().getNameCardId());
                        if(isOpenMyCardShareResponse != null && isOpenMyCardShareResponse.getBody() != null) {
                            if(isOpenMyCardShareResponse.getBody().getIsopenMycard() == 0) {
                                cuMycardShareResponse = syncAndroidDeviceManager.uploadNameCardBySid(nameCard.getContact(), "0", System.currentTimeMillis());
                                if (cuMycardShareResponse != null && cuMycardShareResponse.getBody() != null && cuMycardShareResponse.getBody().getRecCode() == 0) {
                                    if (nameCard.getPortrait() != null) {
                                        byte[] portrait = nameCard.getPortrait();
                                        if (portrait != null) {
                                            myCardUploadBehaviorResponse = syncAndroidDeviceManager.uploadNameCardBehaviorByIdResponse(
                                                    portrait, nameCard.getContact().getNameCardId(), System.currentTimeMillis());
                                        }
                                    }
                                    shaUrl = cuMycardShareResponse.getBody().getShareUrl();
                                    if (callBack != null) {
                                        callBack.callBack(shaUrl);
                                    }
                                }
                            }else{
                                shaUrl = isOpenMyCardShareResponse.getBody().getCardSidShareUrl();
                                if (callBack != null) {
                                    callBack.callBack(shaUrl);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // On any exception the user sees a failure toast, the dialog is closed and
                        // the callback is not called.
                        toastTool.showMessage("名片分享数据准备失败，请稍后再试");
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        e.printStackTrace();
                    }
                    return null;
                }

                // Dismisses the dialog whether or not a URL was obtained.
                @Override
                public void onComplete(Runner.Info info, Object results) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            getSharedUrlRunner.execute();
        }
    }


    public void setCount(int count){
        this.count = count;
    }
    /**
     * Two overloads share one callback type; each caller implements both and fills in only the one
     * its request delivers, the URL from getSharedUrl or the bitmap from getLocalrcode.
     */
    public interface CloudQrcodeCallBack {

        void callBack(String shareUrl);

        void callBack(Bitmap bitmap);
    }
}
