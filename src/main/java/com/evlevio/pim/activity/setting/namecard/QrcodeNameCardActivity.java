/*
 * Displays a QR name card for a contact passed in the launching intent, filling in the name and
 * one phone number. A header menu lets the user share the code, save it, scan a code or open the
 * help screen. doCreate keeps the adapter in a field because the menu listener reads the bitmap,
 * contact and title from it at tap time. Each tap on the right header view builds a new dialog,
 * but every dialog reuses the one listener created with the activity, and the item index picks the
 * action.
 */
package com.evlevio.pim.activity.setting.namecard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.evlevio.pim.activity.zxing.CaptureActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.QrcodeManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.QrcodeNameCardAdapter;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;

import java.io.File;
import java.util.Date;

/**
 * 二维码名片
 */
public class QrcodeNameCardActivity extends ActivityView<QrcodeNameCardAdapter> {
    /**
     * Assigned in doCreate. ShareQRcodeListener depends on it, so menu actions assume creation has
     * finished.
     */
    private QrcodeNameCardAdapter adapter;
    /**
     * Each label's index is the which value handled in ShareQRcodeListener. Reordering labels
     * without reordering the switch cases sends taps to the wrong action.
     */
    final String[] shareTexts = new String[]{"分享二维码", "保存到手机", "扫描二维码", "关于二维码名片"};
    private ShareQRcodeListener shareQRcodeListener = new ShareQRcodeListener();

    @Override
    protected QrcodeNameCardAdapter initializeAdapter() {
        return new QrcodeNameCardAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, QrcodeNameCardAdapter qrcodeNameCardAdapter) {
        adapter = qrcodeNameCardAdapter;
        adapter.setup();
        adapter.setTheme(new Theme());
        // When the CONTACT extra is absent, the name, number and QR image are left as the adapter
        // set them up.
        Contact contact = (Contact) this.getIntent().getSerializableExtra("CONTACT");
        if (contact != null) {
            adapter.initQrCodeImage(contact);
            if (StringUtils.isNotBlank(contact.getDisplayName())) {
                adapter.getModel().getDisplayName().setText(contact.getDisplayName());
            }

            if (contact.getPhones() != null) {
                // First pass: the first phone with a mobile category wins, and break stops later
                // mobiles from overwriting it. Phones without a category are skipped.
                for (Phone phone : contact.getPhones()) {
                    if (phone.getCategory() != null && (phone.getCategory().getType() == Phone.Type.MOBILE.getValue() || phone.getCategory().getType() == Phone.Type.MOBILE.getValue())) {
                        adapter.getModel().getNumber().setText(phone.getNumber());
                        break;
                    }
                }

                // The fallback runs only if the field is still blank, for example when a contact
                // has only a work line or its mobile number is empty. It takes the first home,
                // work or other phone in list order.
                if (StringUtils.isBlank(adapter.getModel().getNumber().getText())) {
                    for (Phone phone : contact.getPhones()) {
                        if (phone.getCategory() != null && (phone.getCategory().getType() == Phone.Type.HOME_TELEPHONE.getValue()
                                || phone.getCategory().getType() == Phone.Type.WORK_TELEPHONE.getValue()
                                || phone.getCategory().getType() == Phone.Type.OTHER.getValue())) {
                            adapter.getModel().getNumber().setText(phone.getNumber());
                            break;
                        }
                    }
                }
            }
        }
        // Listeners are attached even without a contact. In that case sharing shows a toast and
        // saving does nothing.
        setUpListener(adapter);
    }

    @Override
    protected void doResume(QrcodeNameCardAdapter adapter) {
        super.doResume(adapter);
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }

    public void setUpListener(final QrcodeNameCardAdapter adapter) {
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QrcodeNameCardActivity.this.finish();
            }
        });
        adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog;
                CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(QrcodeNameCardActivity.this);
                // setItems ties the labels to the shared listener, so which equals the label's
                // position in shareTexts.
                builder.setItems(shareTexts, shareQRcodeListener);
                dialog = builder.create();
                dialog.setCancelable(true);
                dialog.show();
            }
        });
    }

    private boolean packageFilter(String s) {
        System.out.println("packageName===========" + s);
        if (s.contains("com.tencent.wblog") || s.contains("com.tencent.mm") || s.contains("com.sina.weibo") || s.contains
                ("renren") || s.contains("tencent.mobileqq"))
            return true;
        else return false;
    }

    /**
     * Folder under external storage where the share path looks for the written image. The save
     * case broadcasts the same folder as a literal, so both must change together.
     */
    private final String ROOT = "/CTPIM/";
    final MediaScannerConnection msc = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {
        @Override
        public void onMediaScannerConnected() {
            msc.scanFile("/sdcard/" + "image.jpg", "image/jpeg");
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            msc.disconnect();
        }
    });

    /**
     * Dispatches menu taps by index, reading the adapter field when the tap happens rather than
     * when the dialog opened.
     */
    private class ShareQRcodeListener implements DialogInterface.OnClickListener {

        public ShareQRcodeListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case 0:
                    //分享二维码
                    String content = "分享我的二维码名片，扫一扫就可以添加联系方式哦！";
                    if (StringUtils.isNotBlank(adapter.getTitleValue())) {
                        content = "分享" + adapter.getTitleValue() + "的二维码名片，扫一扫就可以添加联系方式哦！";
                    }
                    // The display name is required because it is embedded in the file name. If any
                    // value is missing, a toast is shown and the method returns before anything is
                    // written.
                    if (adapter.getBitmap() == null || adapter.getContact() == null || adapter.getContact().getDisplayName() == null) {
                        ToastTool.getToast(QrcodeNameCardActivity.this).showMessage("暂时无法获取二维码数据！");
                        return;
                    }
                    try {
                        QrcodeManager qm = CoreManagerFactory.getInstance().getQrcodeManager();
                        // The timestamp has 14 digits at one-second resolution, giving a name of
                        // 名片_, then the display name, the digits and .jpg. Two shares within the
                        // same second produce the same name.
                        String timestamp = DateUtils.format(new Date(), "yyyyMMddHHmmss");
                        //将Bitmap制作成白色背景
                        Bitmap whiteBgBitmap = qm.createBitmapWhitebg(adapter.getBitmap());
                        boolean isSuccess = qm.Write(whiteBgBitmap, "名片_" + adapter.getContact().getDisplayName() + timestamp + ".jpg");
                        // Rebuilt from the same timestamp variable so it matches the name passed
                        // to Write. A fresh timestamp here could name a different second.
                        String file = "名片_" + adapter.getContact().getDisplayName() + timestamp + ".jpg";
                        File imagePathFile = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + ROOT, file);
                        Uri cameraUri;
                        // From Android M up, FileProvider supplies a content Uri. Its authority
                        // must match a provider declared in the manifest, or getUriForFile throws
                        // and the catch below only logs it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            //通过FileProvider创建一个content类型的Uri
                            cameraUri = FileProvider.getUriForFile(QrcodeNameCardActivity.this, "com.evlevio.pim.provider", imagePathFile);
                        } else {
                            cameraUri = Uri.fromFile(imagePathFile);
                        }
						if (isSuccess) {
							Intent intent = new Intent();
							intent.setAction(android.content.Intent.ACTION_SEND);
							intent.putExtra(Intent.EXTRA_TEXT, content);
							intent.setType("image/jpg");
							// Lets the chosen app read the content Uri; without this flag the
							// receiver cannot open the FileProvider image.
							intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							// The Uri chosen above for this platform version is sent as the stream.
							intent.putExtra(Intent.EXTRA_STREAM, cameraUri);
							startActivity(Intent.createChooser(intent, "二维码分享"));
						} else {
							Toast.makeText(QrcodeNameCardActivity.this,"分享失败",Toast.LENGTH_SHORT).show();
						}
                    } catch (Exception e) {
                        // Failures such as getCanonicalPath or FileProvider throwing are only
                        // logged, so the user sees no message.
                        e.printStackTrace();
                    }

                    break;
                // Saving needs the same three values as sharing, but if one is missing it does
                // nothing and shows no toast.
                case 1:
                    //保存到手机
                    if (adapter.getBitmap() != null && adapter.getContact() != null && adapter.getContact().getDisplayName() != null) {
                        QrcodeManager qm = CoreManagerFactory.getInstance().getQrcodeManager();
                        //将Bitmap制作成白色背景
                        Bitmap whiteBgBitmap = qm.createBitmapWhitebg(adapter.getBitmap());
                        String timestamp = DateUtils.format(new Date(), "yyyyMMddHHmmss");
                        // Each save writes a new timestamped file rather than replacing an earlier
                        // one, unless two saves fall in the same second.
                        boolean isSuccess = qm.Write(whiteBgBitmap, "名片_" + adapter.getContact().getDisplayName() + timestamp + ".jpg");
                        try {
                            // A mount broadcast for the folder asks for a rescan of it. If the
                            // platform rejects it, the exception is only logged, and the toast
                            // below still depends only on Write.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/CTPIM/")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (isSuccess) {
                            ToastTool.getToast(QrcodeNameCardActivity.this).showLongMessage("图片保存在内存卡下的CTPIM文件夹下，请查看");
                        } else {
                            ToastTool.getToast(QrcodeNameCardActivity.this).showMessage("保存失败，请检测是否有内存卡");
                        }
                    }
                    break;
                case 2:
                    //扫描二维码
                    Intent openCameraIntent = new Intent(QrcodeNameCardActivity.this, CaptureActivity.class);
                    QrcodeNameCardActivity.this.startActivity(openCameraIntent);
                    break;
                case 3:
                    //关于二维码名片
                    Intent intent = new Intent(QrcodeNameCardActivity.this, QrcodeHelperActivity.class);
                    QrcodeNameCardActivity.this.startActivity(intent);
                    break;
            }
        }

    }
}
