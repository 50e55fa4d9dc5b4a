/*
 * Shows the about screen. doCreate sets up the view adapter and wires the header and body click
 * listeners. It also registers the YX messaging client and starts a background upgrade check; when
 * an upgrade is available, that check rewrites the upgrade button text on the UI thread. Each
 * resume refreshes the version label. The share button opens a four-row dialog whose row positions
 * pick YX friend, YX timeline, SMS or system share. The upgrade button refreshes splash settings
 * in the background while it opens the upgrade flow, and the policy links open a web view with a
 * remote or bundled page depending on connectivity.
 */
package com.evlevio.pim.activity.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.IConstant;
import com.evlevio.pim.core.NDKManager2;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.VersionUpdateManager;
import com.evlevio.pim.core.threadpool.BaseBackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.SplashResponseList;
import com.evlevio.pim.foundation.common.model.sync.UpgradeItem;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.MD5Utils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.AboutUsViewAdapter;
import com.evlevio.pim.ui.view.UpgradeVersionView;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;

import dalvavex.proto.message.ComplaintQueryProto;

import im.yixin.sdk.api.IYXAPI;
import im.yixin.sdk.api.SendMessageToYX;
import im.yixin.sdk.api.YXAPIFactory;
import im.yixin.sdk.api.YXMessage;
import im.yixin.sdk.api.YXTextMessageData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 关于我们界面
 * </p>
 */
public class AboutUsActivity extends ActivityView<AboutUsViewAdapter> {

    private static final Log logger = Log.build(AboutUsActivity.class);
    /**
     * Resolved at construction from the factory singleton. doUpgradeVersion calls it only from a
     * background thread.
     */
    private VersionUpdateManager versionUpdateManager = CoreManagerFactory.getInstance().getVersionUpdateManager();//获取返回升级
    private SyncAndroidDeviceManager syncAndroidDeviceManager;

    private IYXAPI yxApi;
    private ToastTool toastTool;

    /**
     * Passed to YXAPIFactory in initYXapi. That registration must happen before any sendToYXText
     * call.
     */
    private static final String YIXIN_APPID = "YOUR_YIXIN_APP_ID";

    /**
     * Assigned in doCreate before the listeners are wired, so executeSplashTask always finds it
     * set when the upgrade button is tapped.
     */
    private PreferenceKeyManager.SysMsgSetting sysMsgSetting;

    /**
     * Resolved in the constructor, before doCreate, so executeSplashTask can use it from any
     * click.
     */
    public AboutUsActivity() {
        syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    }

    @Override
    protected AboutUsViewAdapter initializeAdapter() {
        return new AboutUsViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, AboutUsViewAdapter adapter) {

        // setup runs before setHeaderViewListener and doUpgradeVersion, which both reach views
        // through adapter.getModel().
        adapter.setup();
        adapter.setTheme(new Theme());
        toastTool = ToastTool.getToast(this);
        sysMsgSetting = CoreManagerFactory.getInstance().getPreferenceKeyManager().getSysMsgSetting();
        setHeaderViewListener(adapter);

        // Creates yxApi before any share tap, so sendToYXText never sees a null client.
        initYXapi();
        doUpgradeVersion(adapter);
    }

    @Override
	protected void doResume(AboutUsViewAdapter adapter) {
		super.doResume(adapter);
		// Resets the header background to fully opaque (alpha 255) on every resume.
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
		// For a version name of "3.2.1ctch1", the label shows "3.2.1" followed by the transmission
		// header and "321".
		adapter.getModel().getAboutVersionText().setText("(当前版本: " + getPimVersionName(this) + " " + getPimConnectVersion(this) + ")");
	}

	/**
	 * Strips a trailing "ctch1" suffix and removes every dot, then prefixes
	 * NETWORK_TRANSMISSON_FORMAT_HEADER. When IS_2X_VERSION is set, the channel from
	 * Device.WalleChannal also goes into the prefix. For example, "3.2.1ctch1" becomes the prefix
	 * plus "321".
	 */
	public static String getPimConnectVersion(Context context) {
        String version = DeviceUtils.getVersionName(context);
        if (StringUtils.endsWith(version, "ctch1")) {
            version = StringUtils.substring(version, 0, version.length() - "ctch1".length());
        }
        return (IConstant.IS_2X_VERSION ? IConstant.NETWORK_TRANSMISSON_FORMAT_HEADER + Device.WalleChannal(context) :
                IConstant.NETWORK_TRANSMISSON_FORMAT_HEADER) + StringUtils.replace(version, ".", "");
    }

    /**
     * Strips the same "ctch1" suffix but keeps the dots: "3.2.1ctch1" gives "3.2.1", and "3.2.1"
     * is returned unchanged.
     */
    public static String getPimVersionName(Context context) {
        String version = DeviceUtils.getVersionName(context);
        if (StringUtils.endsWith(version, "ctch1")) {
            version = StringUtils.substring(version, 0, version.length() - "ctch1".length());
        }
        return version;
    }

    /* 弹出分享选择框 */
    private Dialog createChooseDialog(final ListAdapter listAdapter, DialogInterface.OnClickListener clickListener) {
        // Rows come from listAdapter, and clickListener receives the tapped row's position as
        // which.
        CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(AboutUsActivity.this);
        builder.setIcon(R.drawable.ic_dialog_menu_generic);
        builder.setTitle("推荐给好友");
        builder.setAdapter(listAdapter, clickListener);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                // Returning false leaves the key event unconsumed even after the dialog is
                // dismissed.
                return false;
            }
        });
        return builder.create();
    }

    /**
     * Sends the same text as both the message payload and its description. The transaction id is
     * "text" followed by the current millisecond clock.
     */
    private void sendToYXText(String text, boolean isTimeline) {
        YXTextMessageData textData = new YXTextMessageData();
        textData.text = text;

        YXMessage msg = new YXMessage();
        msg.messageData = textData;
        msg.description = text;

        SendMessageToYX.Req req = new SendMessageToYX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        // 1：朋友圈，0：好友会话
        req.scene = isTimeline ? 1 : 0;
        yxApi.sendRequest(req);
    }

    private void initYXapi() {


        yxApi = YXAPIFactory.createYXAPI(this, YIXIN_APPID);
        yxApi.registerApp();
    }

    private String buildTransaction(final String type) {

        // A null type yields only the millisecond value; otherwise the type is a prefix, as in
        // "text" plus the millis.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

    private ListAdapter getListAdapter() {

        // names and values are parallel lists, so index i in both describes one row. Their order
        // must match the share switch: 0 YX friend, 1 YX timeline, 2 SMS, 3 other.
        List<String> names = new ArrayList<String>();
        List<Integer> values = new ArrayList<Integer>();
        names.add("分享给易信好友");
        names.add("分享给易信朋友圈");
        names.add("分享给短信好友");
        names.add("其它分享");
        values.add(R.drawable.icon_share_yixin);
        values.add(R.drawable.icon_share_yixin_friend);
        values.add(R.drawable.icon_share_sms);
        values.add(R.drawable.icon_share_other);
        return new ShareDialogAdapter(names, values);
    }

    /**
     * 设置title按钮监听
     */
    private void setHeaderViewListener(final AboutUsViewAdapter adapter) {


        // The left header button closes the activity.
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AboutUsActivity.this.finish();
            }

        });
        //分享按钮
        adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each of the four cases sends the same invite string resource. Only the channel
                // differs by position.
                Dialog dialog = createChooseDialog(getListAdapter(), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {
                            case 0:
                                sendToYXText(AboutUsActivity.this.getString(R.string.message_invite_friends_content), false);
                                break;
                            case 1:
                                sendToYXText(AboutUsActivity.this.getString(R.string.message_invite_friends_content), true);
                                break;
                            case 2:
                                //短信分享
                                Intent createSendSMSIntent = IntentFactory.createSendSMSIntent("", AboutUsActivity.this.getString(R.string.message_invite_friends_content));
                                // The SMS intent is built with an empty first argument and the
                                // invite text as the body.
                                startActivity(createSendSMSIntent);
                                break;
                            case 3:
                                Intent createShareIntent = IntentFactory.createShareIntent("推荐给朋友", AboutUsActivity.this.getString(R.string.message_invite_friends_content));
                                startActivity(createShareIntent);
                                break;
                        }

                    }
                });
                dialog.show();
            }
        });
        adapter.getModel().getUpdateVersion().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //升级到新版本
                new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] objects) {
                        executeSplashTask();
                        return null;
                    }
                }.execute();

                // The splash refresh runs in the background while the upgrade dialog opens right
                // away on the UI thread. Neither one waits for the other.
                showRequestInstallPackagesDialog();

            }
        });
        adapter.getModel().getIsReleaseText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads a key from the keymanager256.data asset, trimmed of whitespace, and
                // encrypts a fixed text with it through NDKManager2. It then decrypts the result
                // back and shows the encrypted result in a toast. If opening or reading the asset
                // throws an IOException, only the stack trace is printed.
                NDKManager2 ndk = new NDKManager2();
                try {
                    InputStream in = getAssets().open("keymanager256.data");
                    String key = FileUtils.getString(in).trim();
                    String plain = "这是明文";
                    String result = ndk.aesEncipher(plain, key);
                    plain = ndk.aesDecipher(result, key);


                    ToastTool.getToast(adapter.getActivity()).showMessage("明文：" + result);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
        adapter.getModel().getTvUserPolicy().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserPolicy();
            }
        });
        adapter.getModel().getTvPrivacyPolicy().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPivicyPolicy();
            }
        });
    }


    private void queryCrankContent() {

        // Builds a complaint query on a Runner background job. The request carries a number, the
        // current millis as a string, and an MD5 digest of the millis, a fixed string and the
        // number, concatenated in that order.
        new Runner<>(new BaseBackgroundJob<Object>() {
            @Override
            public Object run(Runner.Info info) {
                ComplaintQueryProto.ComplaintQueryRequest.Builder data = ComplaintQueryProto.ComplaintQueryRequest.newBuilder();
                String strTime = "" + System.currentTimeMillis();
                data.setTsNum("88810000126");
                data.setTimes(strTime);
                String md = MD5Utils.GetMD5Code(strTime + "SIGN_SECRET" + data.getTsNum());
                data.setMd(md);
                CoreManagerFactory.getInstance().getSyncAndroidDeviceManager().queryCrankContent(data.build());
                return null;
            }
        }).execute();
    }

    /**
     * 查询新版本
     */
    private void doUpgradeVersion(final AboutUsViewAdapter adapter) {
        // checkUpgrade runs off the main thread. Only when canUpgrade accepts the item is the
        // button text updated, via runOnUiThread because views may only change on the UI thread.
        // Any exception is printed and the button keeps its text.
        new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] objects) {
                try {
                    final UpgradeItem upgradeItem = versionUpdateManager.checkUpgrade();
                    if (versionUpdateManager.canUpgrade(upgradeItem)) {

                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                String version = upgradeItem.version;
                                String dottedVersion = "";
                                // 去掉不换行空格、普通空格和全角空格
                                version = version.replaceAll("\u00A0", "");
                                version = version.replaceAll(" ", "");
                                version = version.replace("　", "");
                                // After every space kind is removed, the first seven characters
                                // are dropped. At least one character must remain, because the
                                // last one is appended after the loop. For example, "abcdefg321"
                                // leaves "321".
                                version = StringUtils.substring(version, 7);
                                char[] c = version.toCharArray();
                                int i = 0;
                                // Appends each character but the last followed by a dot, so "321"
                                // becomes "3.2.1" and a single "5" stays "5".
                                for (; i < c.length - 1; i++) {
                                    dottedVersion += c[i] + ".";
                                }
                                dottedVersion += c[i];

                                adapter.getModel().getUpdateVersion().setText("立即升级到V" + dottedVersion);
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }

    /**
     * Both branches open the upgrade view. The first call also sets the stored flag to true, so
     * later calls take the first branch.
     */
    private void showRequestInstallPackagesDialog() {
        if (CoreManagerFactory.getInstance().getPreferenceKeyManager().getPermissionSettings().hasShowRequestInstallPermissons().get()) {
            new UpgradeVersionView().upgradeAllVersion(this);
        } else {
            CoreManagerFactory.getInstance().getPreferenceKeyManager().getPermissionSettings().hasShowRequestInstallPermissons().set(true);
            new UpgradeVersionView().upgradeAllVersion(this);
        }
    }

    /**
     * When connected, opens the remote user agreement page; otherwise it opens the copy bundled in
     * the assets. Both cases use the same title extra.
     */
    private void openUserPolicy() {
        if (Connection.checkConnection(this)) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("intent_web_url", "http://portal.example/About/Agreement.html");
            intent.putExtra("intent_web_title", "用户服务协议");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("intent_web_url", "file:///android_asset/user_policy.html");
            intent.putExtra("intent_web_title", "用户服务协议");
            startActivity(intent);
        }
    }

    /**
     * Same choice as openUserPolicy, for the privacy policy page: remote when connected, bundled
     * asset otherwise.
     */
    private void openPivicyPolicy() {
        if (Connection.checkConnection(this)) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("intent_web_url", "http://portal.example/notice/privacyh5/privacyh5.html");
            intent.putExtra("intent_web_title", "隐私政策");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("intent_web_url", "file:///android_asset/privacy_policy.html");
            intent.putExtra("intent_web_title", "隐私政策");
            startActivity(intent);
        }
    }

    private void executeSplashTask() {
        // The execution time is recorded before the fetch, so it updates even when the fetch
        // throws.
        sysMsgSetting.splashLastExecuteTime().set(System.currentTimeMillis());
        try {
            SplashResponseList response = syncAndroidDeviceManager.getSplashItemList();
            if (response != null) {
                int frequency = response.getFrequency();
                // The frequency is stored only when a response arrived and it is positive.
                // Otherwise the previous stored value stays.
                if (frequency > 0) {
                    sysMsgSetting.frequencySplash().set(frequency);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

	@Override
	protected void doDestory(AboutUsViewAdapter adapter) {
		super.doDestory(adapter);
		// Calls finish after the base destroy handling.
		finish();
	}

    /**
     * Rows are identified only by position: getItem returns null and getItemId returns 0. imageRes
     * must be at least as long as names, because getCount uses names alone.
     */
    private class ShareDialogAdapter extends BaseAdapter {

        List<String> names;
        List<Integer> imageRes;

        private ShareDialogAdapter(List<String> names, List<Integer> imageRes) {
            this.names = names;
            this.imageRes = imageRes;
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row view when one is passed in, and inflates list_item_small only
            // when convertView is null.
            if (convertView == null) {
                convertView = LayoutInflater.from(AboutUsActivity.this).inflate(R.layout.list_item_small, null);
            }
            final TextView textView = (TextView) convertView.findViewById(R.id.text);
            textView.setTextColor(getResources().getColor(R.color.content_edit_type_text));
            ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
            textView.setText(names.get(position));
            imageView.setImageResource(imageRes.get(position));
            return convertView;
        }
    }
}
