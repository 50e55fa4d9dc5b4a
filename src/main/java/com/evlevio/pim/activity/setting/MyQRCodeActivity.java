/*
 * Shows the user's name cards as QR codes in a paging view, and lets the user restyle them, open a
 * help page or share the current card. On create, the adapter builds its views, the click and page
 * listeners are attached and the eight-entry color list is filled. If a preference flag is false,
 * a tutorial activity opens on top. The header's right button opens a dropdown whose send entry
 * calls sendToFriend. When the pager adapter's state is true, that method saves a QR image on a
 * background runner and offers it through a chooser; otherwise it asks the server for a share URL
 * and shows a dialog handled by ShareNameCardListener and initShareIntent. isNotify is set from
 * outside through setIsNotify and makes the next resume reload the live code once.
 */
package com.evlevio.pim.activity.setting;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.namecard.nfc.TutorialActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.QrcodeManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.ImageUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.MyQRCodeAdapter;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.google.zxing.WriterException;

import dalvavex.proto.message.IsopenMycardShareProto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyQRCodeActivity extends ActivityView<MyQRCodeAdapter> {

    private QrcodeManager qrcodeManager = CoreManagerFactory.getInstance().getQrcodeManager();

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    /**
     * Set only through setIsNotify and consumed by doResume, which clears it after one reload of
     * the live code.
     */
    private boolean isNotify;
    /**
     * Static, but rebuilt on every doCreate; the change-style entry indexes it with
     * PimApplication.colorPosition.
     */
    private static ArrayList<String> colorList;
    private MyQRCodeAdapter adapter;
    private ToastTool toastTool;

    /**
     * Paired by index with shareImgs, and the tapped index is the which value switched on in
     * ShareNameCardListener, so the order here must match cases 0 to 5 there.
     */
    private final String[] shareTexts = {"微信", "易信", "QQ", "短信", "邮箱", "更多"};
    private final int[] shareImgs = {R.drawable.ic_share_weichat, R.drawable.ic_share_yixin, R.drawable.ic_share_qq,
            R.drawable.ic_share_msg, R.drawable.ic_share_email, R.drawable.ic_share_more};
    private ShareNameCardListener shareNameCardListener = new ShareNameCardListener();
    public MiddleViewDropdownView middleViewDropdownView;
    public String qrcodeFileName = "mycardpic.jpg";
    /**
     * Filled from the server response just before the share dialog opens; every share text embeds
     * it, so it only holds a real link after a successful check.
     */
    public String sharedUrl;
    /**
     * Written by the background save in sendToFriend and read in that job's onComplete to build
     * the stream Uri.
     */
    public String staticFileName;

    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance()
            .getSyncAndroidDeviceManager();

    @Override
    protected MyQRCodeAdapter initializeAdapter() {
        // The adapter is kept in a field as well as returned, because onActivityResult,
        // initShareIntent, ShareNameCardListener and the server job read the field rather than a
        // parameter.
        adapter = new MyQRCodeAdapter(this, null);
        toastTool = ToastTool.getToast(this);
        return adapter;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, final MyQRCodeAdapter adapter) {

        adapter.setup();
        adapter.setTheme(new Theme());
        adapter.initAllView();
        // setUpListener reads header, buttons and pager through adapter.getModel(), so it runs
        // after the adapter's setup and initAllView calls.
        setUpListener(adapter);

        // Exactly eight colors: the change-style handler wraps its index with % 8, so this count
        // and that modulus must change together.
        colorList = new ArrayList<String>();
        colorList.add("#000000");
        colorList.add("#ff0000");
        colorList.add("#fe8828");
        colorList.add("#f8c713");
        colorList.add("#159846");
        colorList.add("#1ba1e6");
        colorList.add("#0f69b2");
        colorList.add("#911482");
        boolean myCardSharedTutorial = preferenceKeyManager.getMyCardSharedSetting().myCardSharedURL().get();
        // When the flag read from myCardSharedURL() is false, the tutorial is opened with a FROM
        // extra that names this screen as its origin.
        if (!myCardSharedTutorial) {
            Intent jumpIntent = new Intent(this, TutorialActivity.class);
            jumpIntent.putExtra("FROM", "from_namecard_qrcode");
            startActivity(jumpIntent);
        }

    }

    @Override
    protected void doResume(MyQRCodeAdapter adapter) {
        super.doResume(adapter);

        // Forces the header background back to fully opaque (alpha 255) on every resume.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
        // The live code is reloaded only when the pager state is false and isNotify was set;
        // clearing the flag makes this happen once per setIsNotify(true).
        if (!adapter.getPagerAdapter().getState()) {
            if (isNotify) {
                adapter.initLiveCode();
                isNotify = false;
            }

        }
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private void setUpListener(final MyQRCodeAdapter adapter) {

        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });
        adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Any earlier dropdown is dismissed before a new one is built, so repeated taps do
                // not stack popups.
                if (middleViewDropdownView != null) {
                    middleViewDropdownView.dismiss();
                }
                middleViewDropdownView = new MiddleViewDropdownView(MyQRCodeActivity.this, adapter.getModel().getHeaderView().getRightView(), false, false, false);

                middleViewDropdownView.appendChild(0, "发送给好友", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        middleViewDropdownView.dismiss();
                        // Connectivity is checked here, before sendToFriend runs; the server
                        // branch inside sendToFriend checks again with Connection.checkConnection.
                        if (DeviceUtils.networkIsConnected(adapter.getActivity())) {
                            sendToFriend(adapter);
                        } else {

                            toastTool.showMessage("无可用网络连接，请检查网络");

                        }

                    }
                });

                middleViewDropdownView.appendChild(0, "更换样式", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        middleViewDropdownView.dismiss();
                        // Cycles through colorList: for example, position 7 becomes 8, then 8 % 8
                        // gives 0, so the first color comes back. The position lives on
                        // PimApplication, so it outlives this activity instance.
                        PimApplication.colorPosition++;
                        PimApplication.colorPosition = PimApplication.colorPosition % 8;
                        int color = Color.parseColor(colorList.get(PimApplication.colorPosition));
                        adapter.getPagerAdapter().setColor(color);
                        // Pages are redrawn so the QR codes pick up the new color.
                        adapter.getPagerAdapter().notifyDataSetChanged();

                    }
                });
                middleViewDropdownView.appendChild(0, "关于二维码", new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                               middleViewDropdownView.dismiss();
                                // Opens the in-app web view, passing the help page's URL and title
                                // as extras.
                                Intent intent = new Intent(MyQRCodeActivity.this, WebViewActivity.class);
                                intent.putExtra("intent_web_url", "http://203.0.113.51/sharehelp/backintime.html");
                                intent.putExtra("intent_web_title", "关于二维码");
                                startActivity(intent);
                            }
                        }
                );

                // show the extends view

                middleViewDropdownView.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {

                    }
                });
                middleViewDropdownView.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_PUBLIC);

            }

        });

        adapter.getModel().getBtnStatic().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Marks the static tab as selected, then builds the static codes with false as the
                // argument.
                adapter.clickStatic();
                adapter.initStaticCode(false);

            }
        });

        adapter.getModel().getBtnLive().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Marks the live tab as selected, then reloads the live code, the same call
                // doResume uses.
                adapter.clickLive();
                adapter.initLiveCode();

            }
        });

        adapter.getModel().getQRCodeViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int pageNum, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pageNum) {
                // Stores the page index that sendToFriend and the share handlers later use to pick
                // the card. With three cards, page 0 hides the left arrow, page 2 hides the right
                // one and page 1 shows both. With one card, page 0 is both first and last, so both
                // arrows are hidden.
                adapter.setPagePosition(pageNum);
                adapter.updateDot(adapter.getNameCards());
                ArrayList<NameCard> mNameCards = adapter.getNameCards();
                if (pageNum == 0) {
                    adapter.getModel().getQRCodeLeftArrow().setVisibility(View.INVISIBLE);
                }
                if(pageNum == mNameCards.size()-1){
                    adapter.getModel().getQRCodeRightArrow().setVisibility(View.INVISIBLE);

                }
                if (pageNum > 0 && pageNum < mNameCards.size() - 1) {
                    adapter.getModel().getQRCodeLeftArrow().setVisibility(View.VISIBLE);
                    adapter.getModel().getQRCodeRightArrow().setVisibility(View.VISIBLE);
                }
            }

        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Refreshes the pages after any returning activity, whatever its request or result code.
        adapter.getPagerAdapter().notifyDataSetChanged();

    }

    // send the friend the Name Card
    private void sendToFriend(final MyQRCodeAdapter adapter) {
        // A true pager state shares the current card as a saved QR image; a false state goes to
        // the server and shares a link instead.
        if (adapter.getPagerAdapter().getState()) {

            ArrayList<NameCard> mNameCards = adapter.getNameCards();
            // Falls back to the pager adapter's data when the adapter holds no card list; if both
            // are null, the tap does nothing.
            if (mNameCards == null) {
                mNameCards = adapter.getPagerAdapter().getDate();
            }
            if (mNameCards != null) {
                try {
                    // The current page index picks the card. Its contact is encoded with the logo
                    // resource and the current code color, then placed on a white background. A
                    // WriterException from encoding is only printed, and no dialog is shown.
                    Contact contact = mNameCards.get(adapter.getPagePosition()).getContact();
                    int codeColor = adapter.getPagerAdapter().getColor();
                    Bitmap qrcodeBitmap = qrcodeManager.cretaeBitmap(contact, BitmapFactory.decodeResource(getResources(), R.drawable.pim_logo), codeColor);
                    final Bitmap bitmap = qrcodeManager.createBitmapWhitebg(qrcodeBitmap);
                    // The loading dialog is shown on the calling thread and dismissed in
                    // onComplete once the image file has been written.
                    final Dialog loadingDialog = DialogFactory.createLoadingDialog(this);
                    loadingDialog.show();

                    Runner<Object> runner = new Runner<Object>(new BackgroundJob() {

                        @Override
                        public void prepare(Runner.Info info) {

                        }

                        @Override
                        public Object run(Runner.Info info) {
                            // Saved under the page index, so page 2 gives "2.jpg"; the returned
                            // path is what onComplete shares.
                            staticFileName = ImageUtils.saveCroppedImage(bitmap, adapter.getPagePosition() + ".jpg");
                            return null;
                        }

                        @Override
                        public void onComplete(Runner.Info info, Object obj) {
                            loadingDialog.dismiss();
                            // Send Intent
                            Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("image/jpg");
                            // The list holds one intent, which is removed right away to become the
                            // chooser's target, so EXTRA_INITIAL_INTENTS receives an empty array.
                            List<Intent> intents = new ArrayList<Intent>();
                            Intent targetShareIntent = new Intent();
                            targetShareIntent.setAction(Intent.ACTION_SEND);
                            targetShareIntent.putExtra(Intent.EXTRA_TEXT, "这是我的二维码名片，扫一扫就可以保存我的联系方式哦！");
                            targetShareIntent.setType("image/jpg");
                            // Lets the receiving app read the file Uri attached as EXTRA_STREAM.
                            targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            targetShareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(staticFileName)));
                            intents.add(targetShareIntent);

                            Intent chooserIntent = Intent.createChooser(intents.remove(0),
                                    "二维码分享");
                            if (chooserIntent == null) {
                                return;
                            }
                            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[]{}));
                            // If no activity can handle the chooser, the exception is swallowed
                            // and the tap ends silently.
                            try {
                                startActivity(chooserIntent);
                            } catch (ActivityNotFoundException ex) {

                            }
                        }
                    });
                    runner.execute();
                } catch (WriterException e) {
                    e.printStackTrace();
                }

            }
        } else {
            if (!Connection.checkConnection(this)) {

                toastTool.showMessage("无可用网络连接，请检查网络.");
            } else {

                Runner<Object> contactShareRunner = new Runner<Object>(new BackgroundJob() {

                    // The response is kept in a field of the job so the value fetched in run can
                    // be read in onComplete.
                    public SyncResponse<IsopenMycardShareProto.IsOpenMycardShareResponse> contactShareResponse;

                    @Override
                    public void prepare(Runner.Info info) {
                    }

                    @Override
                    public Object run(Runner.Info info) {
                        // The request sends the sync account key and the name-card id of the card
                        // on the current page, both read through the activity's adapter field.
                        contactShareResponse = syncAndroidDeviceManager.getIsOpenMyCardShareResponse(preferenceKeyManager.getAccountSettings()
                                .syncAccount().get().key, MyQRCodeActivity.this.adapter.getNameCards().get(MyQRCodeActivity.this.adapter.getPagePosition()).getContact().getNameCardId());
                        return null;
                    }

                    @Override
                    public void onComplete(Runner.Info info, Object response) {

                        // A null response or body ends silently. An isopen value of 0 shows a
                        // toast asking the user to create a cloud card first. Any other value
                        // stores the share URL and opens a cancelable dialog built from shareTexts
                        // and shareImgs.
                        if (contactShareResponse != null && contactShareResponse.getBody() != null) {
                            if (contactShareResponse.getBody().getIsopenMycard() == 0) {
                                toastTool.showMessage("请先创建云名片");
                            } else {
                                sharedUrl = contactShareResponse.getBody().getCardSidShareUrl();
                                CustomAlertDialogView.Builder ib = new CustomAlertDialogView.Builder(MyQRCodeActivity.this);

                                ib.setTitle("选择分享方式");
                                ib.setImageListItems(shareTexts, shareImgs, shareNameCardListener);
                                Dialog shareDialog = ib.create();
                                shareDialog.setCancelable(true);
                                shareDialog.show();

                            }
                        }

                    }

                });
                contactShareRunner.execute();

            }

        }
    }

    /**
     * Called from outside this class; the flag is only acted on at the next doResume.
     */
    public void setIsNotify(boolean isNotify) {
        this.isNotify = isNotify;
    }

    /**
     * Queries the activities that handle a text/plain ACTION_SEND and picks the first whose
     * lowercased package or class name contains type; for example, "yixin" matches any package
     * containing that substring. The share text and the matched package are set, then a chooser
     * limited to that package opens. If nothing matches, a toast asks the user to pick another
     * method. If no handler exists at all, the method returns without any message.
     */
    private void initShareIntent(String type) {
        boolean found = false;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");

        // gets the list of intents that can be loaded.
        List<ResolveInfo> resInfo = adapter.getActivity().getPackageManager().queryIntentActivities(share, 0);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                if (info.activityInfo.packageName.toLowerCase().contains(type) || info.activityInfo.name.toLowerCase().contains(type)) {
                    share.putExtra(Intent.EXTRA_TEXT, "【号簿助手】你的好友" + adapter.getNameCards().get(adapter.getPagePosition()).getContact().getDisplayName() + "给你分享了名片，请访问" + sharedUrl + " 进行查看。温馨提示：请认准号簿助手官方网址cardshare.example ，勿轻信其他链接。");
                    share.setPackage(info.activityInfo.packageName);
                    found = true;
                    break;
                }
            }
            if (!found) {
                toastTool.showMessage("未安装相关应用，请选择其他分享方式");
                return;
            }

            startActivity(Intent.createChooser(share, "复制链接到"));
        }
    }

    /**
     * Maps the dialog index to a share route in shareTexts order. Cases 0 to 2 go through
     * initShareIntent with a package substring, 3 sends an SMS, 4 sends an email with a null first
     * argument and 5 uses a generic share intent. Each route sends the same text, built from the
     * current card's display name and sharedUrl.
     */
    private class ShareNameCardListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case 0:
                    initShareIntent("com.tencent.mm");
                    break;
                case 1:
                    initShareIntent("yixin");
                    break;
                case 2:
                    initShareIntent("tencent.mobileqq");
                    break;
                case 3:
                    Intent smsIntent = IntentFactory.createSendSystemSMSIntent("【号簿助手】你的好友"
                            + adapter.getNameCards().get(adapter.getPagePosition()).getContact().getDisplayName()
                            + "给你分享了名片，请访问" + sharedUrl + " 进行查看。温馨提示：请认准号簿助手官方网址cardshare.example ，勿轻信其他链接。");
                    adapter.getActivity().startActivity(smsIntent);
                    break;
                case 4:
                    Intent emailIntent = IntentFactory.createSendEmailIntent(null,
                            "【号簿助手】你的好友"
                                    + adapter.getNameCards().get(adapter.getPagePosition()).getContact().getDisplayName()
                                    + "给你分享了名片，请访问" + sharedUrl + " 进行查看。温馨提示：请认准号簿助手官方网址cardshare.example ，勿轻信其他链接。");
                    adapter.getActivity().startActivity(emailIntent);
                    break;
                case 5:
                    Intent shareIntent = IntentFactory.createShareIntent("【号簿助手】你的好友"
                            + adapter.getNameCards().get(adapter.getPagePosition()).getContact().getDisplayName()
                            + "给你分享了名片，请访问" + sharedUrl + " 进行查看。温馨提示：请认准号簿助手官方网址cardshare.example ，勿轻信其他链接。");
                    adapter.getActivity().startActivity(shareIntent);
                    break;

            }

        }
    }
}
