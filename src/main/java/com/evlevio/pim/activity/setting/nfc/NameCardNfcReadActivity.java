/*
 * Reads a contact from an NFC tag held to the device and shows it, then lets the user add it to
 * the address book or open it for editing. doCreate wires the buttons and builds the foreground
 * dispatch data in initNFC. It then reads any "CONTACT" extra and passes the launch intent through
 * onNewIntent. doResume and doPause turn dispatch on and off around each visible period, so later
 * tags arrive through onNewIntent. Each tag with NDEF messages and a non-empty id is turned into a
 * Contact by the NFC name card manager, stored in contact and shown by the adapter. Camera,
 * gallery and card-photo picks come back through onActivityResult by request code, and crop
 * results return under code 4.
 */
package com.evlevio.pim.activity.setting.nfc;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.ContactCardChooseActivity;
import com.evlevio.pim.activity.setting.MyContactEditActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.core.manager.NfcNameCardManager;
import com.evlevio.pim.core.manager.UserManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Media;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.foundation.lang.utils.ByteToHexStringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.NameCardNfcReadViewAdapter;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * 描述：NFC接触读取页面
 */
public class NameCardNfcReadActivity extends ActivityView<NameCardNfcReadViewAdapter>{
    private static final Log logger = Log.build(NameCardNfcReadActivity.class);
    /**
     * These four fields are static, so the adapter, pending intent, filters and tech lists set up
     * by one instance stay available to later instances of this activity.
     */
    private static NfcAdapter mAdapter;
    private static PendingIntent mPendingIntent;
    private static IntentFilter[] mFilters;
    private static String[][] mTechLists;
    /**
     * Set in initNFC from the device's NFC feature flag; when false, the NFC adapter is never
     * fetched and the dispatch steps in doResume and doPause are skipped.
     */
    private boolean isNFC;

    final String[] strAvatas = Media.CollectMethod.toArrayNoDelete();
    final String[] strAvataDeletes = Media.CollectMethod.toArrayWithDelete();
    final int[] iAvataImages = {R.drawable.pick2_image, R.drawable.take_image, R.drawable.pick_image, R.drawable.delete};

    /**
     * Temporary camera output file; it is deleted when capture is cancelled (request code 1) and
     * again once the crop step returns (request code 4).
     */
    protected File captureImageFile;
    protected Bitmap mediaFile;

    protected UserManager userManager;
    private MediaFileManager mediaFileManager;
    private NfcNameCardManager nfcNameCardManager;
    private AddressBookManager addressBookManager;

    NameCardNfcReadViewAdapter adapter;
    private MediaSelectListener mediaSelectListener;
    private AvatarView avatarView;
    ToastTool toastTool;

    /**
     * Starts as the launch "CONTACT" extra and is replaced by each contact read from a tag.
     */
    private Contact contact;

    private boolean isWriteSucced = false;

    /**
     * Managers are fetched in the constructor so they are ready before doCreate; the user manager
     * and toast tool are set later in initializeAdapter.
     */
    public NameCardNfcReadActivity(){
        mediaFileManager = CoreManagerFactory.getInstance().getMediaFileManager();
        nfcNameCardManager = CoreManagerFactory.getInstance().getNfcNameCardManager();
        addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    }

    @Override
    protected NameCardNfcReadViewAdapter initializeAdapter() {
        toastTool = ToastTool.getToast(this);
        userManager = CoreManagerFactory.getInstance().getUserManager();
        adapter = new NameCardNfcReadViewAdapter(this, null);
        return adapter;
    }

    @Override
    protected void doCreate(Bundle bundle, NameCardNfcReadViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        this.adapter = adapter;

        setHeaderViewListener(adapter);

        setListener();

        // Runs before onNewIntent replaces the activity's intent, so resolveIntent still sees the
        // launch intent.
        initNFC();

        // Must be read before the next line, because onNewIntent ends by replacing the activity's
        // intent with an empty one and the extra would be lost.
        contact = (Contact) getIntent().getSerializableExtra("CONTACT");
        // Treats the launch intent like a tag delivery. A launch by NDEF dispatch shows the read
        // contact at once, while a plain launch carries no tag and shows the failure layout.
        onNewIntent(getIntent());
    }

    private void setListener(){
        // Created once here and shared by every click on the add button; it is shown before the
        // background job runs and dismissed when the job completes.
        final Dialog loadingDialog = DialogFactory.createLoadingDialog(this, "正在加入联系人...");
        adapter.getModel().getAddContactBook().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a shown contact with a non-blank display name is saved; otherwise the click
                // does nothing.
                if(adapter.getContact() != null && StringUtils.isNotBlank(adapter.getContact().getDisplayName())) {
                    Runner runner = new Runner(new BackgroundJob() {
                        @Override
                        public void prepare(Runner.Info info) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.show();
                                }
                            });
                        }

                        @Override
                        public Object run(Runner.Info info) {
                            // Runs off the UI thread, which is why the dialog and toast calls
                            // around it are posted with runOnUiThread.
                            addressBookManager.addContact(adapter.getContact());
                            return null;
                        }

                        @Override
                        public void onComplete(Runner.Info info, Object o) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toastTool.showLongMessage("成功添加联系人！");
                                    loadingDialog.dismiss();
                                    // The screen closes once the add completes.
                                    finish();
                                }
                            });

                        }
                    });
                    runner.execute();

                }
            }
        });
        adapter.getModel().getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    @TargetApi(10)
    protected void doPause(NameCardNfcReadViewAdapter adapter){
        super.doPause(adapter);
        // Turns off the dispatch enabled in doResume, so tags are not routed here while the
        // activity is out of the foreground.
        if(isNFC && mAdapter.isEnabled()){
            mAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    @TargetApi(10)
    protected void doResume(NameCardNfcReadViewAdapter adapter){
        super.doResume(adapter);
        if(isNFC && mAdapter.isEnabled()){
            // Rebuilt only when missing, since the static field normally keeps the one from
            // initNFC. FLAG_ACTIVITY_SINGLE_TOP sends a tag delivered to the running instance to
            // onNewIntent instead of starting a new activity.
            if(mPendingIntent == null)
                mPendingIntent = PendingIntent.getActivity(this, 0,
                        new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
            // If NFC was off when initNFC ran, mFilters and mTechLists may still be null here.
            // With both null, the platform delivers every tag to this activity.
            mAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists);
        }
        // The launch contact, or the latest contact read from a tag, is shown again on every resume.
        if(contact != null)
            adapter.setupContact(contact);


    }

    private void setViewListener(NameCardNfcReadViewAdapter adapter){
        mediaSelectListener = new MediaSelectListener();
        setHeaderViewListener(adapter);
        avatarView = adapter.getModel().getContactAvatar();
    }

    /**
     * The back arrow closes the screen. The right header action hands the adapter's current
     * contact to MyContactEditActivity with FROM set to 5, then closes this screen so leaving the
     * editor does not return here.
     */
    private void setHeaderViewListener(final NameCardNfcReadViewAdapter adapter){
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intentMyCard = new Intent(NameCardNfcReadActivity.this, MyContactEditActivity.class);
                intentMyCard.putExtra("FROM",5);
                intentMyCard.putExtra("CONTACT", adapter.getContact());
                NameCardNfcReadActivity.this.startActivity(intentMyCard);
                finish();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the request codes used by MediaSelectListener and startCropActivity. Codes 1
        // and 2 lead into the crop step, which reports back under code 4, and codes other than 0,
        // 1, 2 and 4 do nothing here.
        switch (requestCode) {
            case 0:
                if(null != data) {
                    Bundle extras = data.getExtras();
                    if (null != extras) {
                        // Card photo: the chosen built-in image's resource id is turned into a
                        // bitmap. The bitmap is shown on the avatar if one is bound and passed to
                        // adapter.savePhoto.
                        Integer resId = extras.getInt("extra_choose_card_photo");
                        Drawable drawable = getResources().getDrawable(resId);
                        Bitmap bitmap = BitmapUtils.drawable2Bitmap(drawable);
                        mediaFile = bitmap;
                        if(null != avatarView){
                            avatarView.getAvatar().setImageBitmap(mediaFile);
                        }
                        adapter.savePhoto(mediaFile);
                    }
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    // Camera result: on success the photo written to captureImageFile is cropped;
                    // on cancel the file is removed.
                    Uri fileUri = Uri.fromFile(captureImageFile);
                    startCropActivity(fileUri);
                } else {
                    if (null != captureImageFile && captureImageFile.exists()) {
                        captureImageFile.delete();
                    }
                    toastTool.showMessage("取消拍照设置");
                }
                break;
            case 2:
                if (resultCode == RESULT_OK && null != data) {
                    // Gallery result: the picked image URI goes to the crop step.
                    Uri selectedImage = data.getData();
                    startCropActivity(selectedImage);
                } else {
                    toastTool.showMessage("取消图片设置");
                }
                break;
            case 4:
                if(resultCode == RESULT_OK && null != data && null != data.getExtras()) {
                    // Crop result: the cropped bitmap arrives in the "data" extra, and the
                    // temporary capture file is removed whether or not cropping succeeded.
                    Bitmap photo = data.getExtras().getParcelable("data");
                    onMedia(photo);
                }else{
                    toastTool.showMessage("取消头像设置");
                }
                if (null != captureImageFile && captureImageFile.exists()) {
                    captureImageFile.delete();
                }
                break;
        }
    }
    private void startCropActivity(final Uri uri) {
        try {
            // Exceptions from building or starting the crop intent are printed and dropped, and no
            // code 4 result follows in that case.
            startActivityForResult(IntentFactory.createCropImageIntent(uri), 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the cropped bitmap in mediaFile, shows it on the avatar and also stores it as the
     * view's tag.
     */
    private void onMedia(Bitmap photo) {
        mediaFile = photo;
        avatarView.setAvatar(photo);
        avatarView.setTag(photo);
    }


    /**
     * Maps avatar menu positions to picks: 0 is a built-in card photo, 1 is the camera writing
     * into a new capture file, and 2 is the gallery. Each uses the matching request code handled
     * in onActivityResult.
     */
    private class MediaSelectListener implements DialogInterface.OnClickListener {

        public MediaSelectListener() {
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            switch (which) {
                case 0:
                    //选择系统头像
                    Intent systemAvatarIntent = new Intent();
                    systemAvatarIntent.setClass(NameCardNfcReadActivity.this, ContactCardChooseActivity.class);
                    startActivityForResult(systemAvatarIntent, 0);
                    break;
                case 1:
                    //照相
                    if (!Media.hasCarema(NameCardNfcReadActivity.this)) {
                        toastTool.showMessage("未检测到摄像头");
                    } else {
                        captureImageFile = mediaFileManager.generateCaptureImageFile();
                        Intent uploadPhotoIntent = IntentFactory.createCaptureImageIntent(captureImageFile);
                        startActivityForResult(uploadPhotoIntent, 1);
                    }
                    break;
                case 2:
                    //相册
                    Intent uploadImageIntent = IntentFactory.createPickImageIntent();
                    startActivityForResult(uploadImageIntent, 2);
                    break;
            }
        }
    }

    @Override
    @TargetApi(10)
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        // Handles both the launch intent passed from doCreate and tags delivered by foreground
        // dispatch.
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if(tag != null) {
            Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            if (rawMsgs != null) {
                // The tag id bytes are hex-encoded for the log line and the emptiness check below.
                byte[] id = tag.getId();
                String tagID = ByteToHexStringUtils.getHexString(id, id.length);
                logger.debug("Foreground dispatch", "tagID: " + tagID);
                if(tagID != null && !tagID.equals("")) {
                    // Parsing the tag into a Contact is left to the NFC name card manager; the
                    // result replaces the stored contact, so doResume shows it again.
                    Contact contact = nfcNameCardManager.readData(this, tag);
                    this.contact = contact;
                    adapter.setupContact(contact);
                }
            }else{
                // A tag without NDEF messages, like a missing tag, shows the failure layout
                // instead of the success layout.
                adapter.getModel().getNfcReadResultSucessLayout().setVisibility(View.GONE);
                adapter.getModel().getNfcReadResultLoseLayout().setVisibility(View.VISIBLE);
            }
        }else{
            adapter.getModel().getNfcReadResultSucessLayout().setVisibility(View.GONE);
            adapter.getModel().getNfcReadResultLoseLayout().setVisibility(View.VISIBLE);
        }
        // Later getIntent calls in this instance return an empty intent, so neither the tag nor
        // the "CONTACT" extra is seen again.
        setIntent(new Intent());
    }

    @TargetApi(10)
    private void initNFC(){
        isNFC = getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
        logger.debug("是否支持NFC设备：" + isNFC);
        if(isNFC) {
            mAdapter = NfcAdapter.getDefaultAdapter(this);
            if(mAdapter.isEnabled()){
                mPendingIntent = PendingIntent.getActivity(this, 0,
                        new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
                IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
                try {
                    // Accepts NDEF messages of any MIME type; a malformed type is rethrown as an
                    // unchecked exception.
                    ndef.addDataType("*/*");
                } catch (IntentFilter.MalformedMimeTypeException e) {
                    throw new RuntimeException("fail", e);
                }
                mFilters = new IntentFilter[]{
                        ndef,
                };
                // Each inner array names one technology, and a tag matches when it has every
                // technology of any one inner array. A tag with any of these six is therefore
                // dispatched.
                mTechLists = new String[][]{new String[]{NfcF.class.getName()}, new String[]{NfcA.class.getName()},
                        new String[] {NfcB.class.getName()}, new String[]{NfcV.class.getName()}, new String[]{MifareClassic .class.getName()},
                        new String[]{MifareUltralight.class.getName()}};
                Intent intent = getIntent();
                resolveIntent(intent);
            }else{
                // With NFC off, only a toast is shown and the dispatch fields keep their previous
                // values, which are null for a first instance.
                toastTool.showMessage("NFC功能未开启！");
            }
        }else{
            toastTool.showMessage("当前设备不支持NFC");
        }
    }


    @TargetApi(10)
    private void resolveIntent(Intent intent) {
        String action = intent.getAction();
        if(NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)){
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            for(String string : tag.getTechList()){
                System.out.println(string);
            }
            Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            if(rawMsgs != null){
                NdefMessage[] msgs = new NdefMessage[rawMsgs.length];
                for(int i=0; i<rawMsgs.length; i++){
                    msgs[i] = (NdefMessage)rawMsgs[i];
                }
                System.out.println(msgs);
            }
        }
    }


    @Override
    protected void doDestory(NameCardNfcReadViewAdapter adapter) {
        super.doDestory(adapter);
        finish();
    }

}
