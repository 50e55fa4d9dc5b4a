package com.evlevio.pim.activity.zxing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.evlevio.pim.activity.setting.WebViewActivity;
import com.evlevio.pim.activity.setting.namecard.QrCodeReadNameCardActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * 扫描二维码：用相机拍下二维码并识别，名片打开名片详情，链接在应用内网页打开
 */
public class CaptureActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            ToastTool.getToast(this).showMessage("无法打开相机");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            String text = decode((Bitmap) data.getExtras().getParcelable("data"));
            if (text == null) {
                ToastTool.getToast(this).showMessage("未识别到二维码");
            } else {
                handleResult(text);
            }
        }
        finish();
    }

    private String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A card code holds a vCard; any other code is opened as a link.
     */
    private void handleResult(String text) {
        if (text.startsWith("BEGIN:VCARD")) {
            Contact contact = CoreManagerFactory.getInstance().getVcardManager().generateContact(text);
            Intent intent = new Intent(this, QrCodeReadNameCardActivity.class);
            intent.putExtra("CONTACT", contact);
            startActivity(intent);
        } else if (text.startsWith("http://") || text.startsWith("https://")) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("intent_web_url", text);
            intent.putExtra("intent_web_title", "扫一扫");
            startActivity(intent);
        } else {
            ToastTool.getToast(this).showMessage(text);
        }
    }
}
