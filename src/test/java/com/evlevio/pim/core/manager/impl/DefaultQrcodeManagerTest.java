package com.evlevio.pim.core.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import com.evlevio.pim.activity.setting.namecard.QrCodeReadNameCardActivity;
import com.evlevio.pim.activity.zxing.CaptureActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.QrcodeManager;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;

/** Card QR codes drawn by the manager (pixels need native graphics) and read back by the scanner. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DefaultQrcodeManagerTest {

    private Intent scan(Bitmap photo) {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(capture);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", photo));
        shadowOf(Looper.getMainLooper()).idle();
        return shadow.getNextStartedActivity();
    }

    /** My card's code, made and saved as the card screens do (logo in the middle, white
        background, a JPEG under CTPIM), scans back to the same name and mobile number and opens
        the card reader. */
    @Test
    public void cardCodeWithLogoScansBackToTheCard() throws Exception {
        Contact card = new Contact();
        card.setName(new Name("张三"));
        card.addPhone(new Phone(new Category("常用手机", 2), "13800138000"));
        QrcodeManager manager = CoreManagerFactory.getInstance().getQrcodeManager();
        Bitmap logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        Bitmap code = manager.createBitmapWhitebg(manager.cretaeBitmap(card, logo, Color.BLUE));
        assertTrue(manager.Write(code, "名片_张三.jpg"));

        FileInputStream saved = new FileInputStream(new File(Environment.getExternalStorageDirectory(), "CTPIM/名片_张三.jpg"));
        Intent read = scan(BitmapFactory.decodeStream(saved));
        saved.close();
        assertEquals(QrCodeReadNameCardActivity.class.getName(), read.getComponent().getClassName());
        Contact scanned = (Contact) read.getSerializableExtra("CONTACT");
        assertEquals("张三", scanned.getDisplayName());
        assertEquals("13800138000", scanned.getPhones().get(0).getNumber());
    }

    /** A card link's code opens the link in the app's web page. */
    @Test
    public void linkCodeOpensTheLink() {
        QrcodeManager manager = CoreManagerFactory.getInstance().getQrcodeManager();
        Intent web = scan(manager.createBitmapWhitebg(manager.createQrcodeImage("http://share.example/aB3dE5gH7j", Color.BLACK)));
        assertEquals("http://share.example/aB3dE5gH7j", web.getStringExtra("intent_web_url"));
    }
}
