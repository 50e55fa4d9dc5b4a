/*
 * Declares QR image building for a Contact or a card URL string, with optional scale or head
 * bitmap, plus bitmap post-processing, writing a bitmap under a name with a boolean result, and
 * turning a bitmap into a share File. cretaeBitmap and create2DCode declare ZXing's
 * WriterException, so callers must handle encoding failures.
 */
package com.evlevio.pim.core.manager;

import android.graphics.Bitmap;

import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.google.zxing.WriterException;

import java.io.File;
import java.io.UnsupportedEncodingException;

public interface QrcodeManager {

    public Bitmap createQrcodeImage(Contact c, int scale);

    public Bitmap createQrcodeImage(String cardUrl, int scale);

    public Bitmap createQrcodeImage(Contact contact);

    public Bitmap cretaeBitmap(Contact c, Bitmap head, int scale) throws WriterException;

    public Bitmap cretaeBitmap(String cardUrl, Bitmap head, int scale) throws WriterException;

    public Bitmap createBitmap(Bitmap bitmap);

    public Bitmap createBitmapWhitebg(Bitmap bitmap);

    public boolean Write(Bitmap bmp, String name);

    public Bitmap create2DCode(String str) throws WriterException, UnsupportedEncodingException;

    public File getShareQrcode(Bitmap bitmap);

}
