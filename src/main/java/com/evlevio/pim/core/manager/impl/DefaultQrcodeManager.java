package com.evlevio.pim.core.manager.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.QrcodeManager;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Hashtable;

/**
 * QR codes of contacts (as vCard text) and of card links, drawn in the given colour; the head
 * bitmap goes in the middle, which the high error correction level allows.
 */
public class DefaultQrcodeManager extends BaseManager implements QrcodeManager {

    private static final int QRCODE_SIZE = 400;

    private static final int HEAD_SIZE = QRCODE_SIZE / 5;

    /**
     * 保存到内存卡下的目录
     */
    private static final String ROOT = "/CTPIM/";

    @Override
    public Bitmap createQrcodeImage(Contact c, int scale) {
        return createQrcodeImage(toText(c), scale);
    }

    @Override
    public Bitmap createQrcodeImage(String cardUrl, int scale) {
        try {
            return encode(cardUrl, null, scale);
        } catch (WriterException e) {
            logger.error("fail to create qrcode " + e.getMessage());
            return null;
        }
    }

    @Override
    public Bitmap createQrcodeImage(Contact contact) {
        return createQrcodeImage(contact, Color.BLACK);
    }

    @Override
    public Bitmap cretaeBitmap(Contact c, Bitmap head, int scale) throws WriterException {
        return encode(toText(c), head, scale);
    }

    @Override
    public Bitmap cretaeBitmap(String cardUrl, Bitmap head, int scale) throws WriterException {
        return encode(cardUrl, head, scale);
    }

    /**
     * A mutable copy of the bitmap.
     */
    @Override
    public Bitmap createBitmap(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * The transparent parts of the code become white, so that saved images show it.
     */
    @Override
    public Bitmap createBitmapWhitebg(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    /**
     * Writes a JPEG under the CTPIM folder of the external storage.
     */
    @Override
    public boolean Write(Bitmap bmp, String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), ROOT);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        return save(bmp, new File(dir, name));
    }

    @Override
    public Bitmap create2DCode(String str) throws WriterException {
        return encode(str, null, Color.BLACK);
    }

    /**
     * The code as a JPEG in the app's cache folder, or null when it could not be written.
     */
    @Override
    public File getShareQrcode(Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "share_qrcode.jpg");
        return save(createBitmapWhitebg(bitmap), file) ? file : null;
    }

    private String toText(Contact contact) {
        return CoreManagerFactory.getInstance().getVcardManager().generateQrCodeVcard(contact);
    }

    private boolean save(Bitmap bitmap, File file) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            logger.error("fail to save qrcode " + e.getMessage());
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private Bitmap encode(String text, Bitmap head, int color) throws WriterException {
        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new MultiFormatWriter().encode(text == null ? "" : text, BarcodeFormat.QR_CODE,
                QRCODE_SIZE, QRCODE_SIZE, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? color : Color.TRANSPARENT;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (head != null) {
            int left = (width - HEAD_SIZE) / 2;
            int top = (height - HEAD_SIZE) / 2;
            new Canvas(bitmap).drawBitmap(head, null, new Rect(left, top, left + HEAD_SIZE, top + HEAD_SIZE), null);
        }
        return bitmap;
    }
}
