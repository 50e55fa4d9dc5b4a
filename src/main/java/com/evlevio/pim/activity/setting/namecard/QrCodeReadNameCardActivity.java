/*
 * Shows a contact card that came either as a serialized "CONTACT" extra or from an NFC tag. The
 * tag data is read in onNewIntent, both for the launch intent and for later intents. If the intent
 * holds no tag, or a tag with no NDEF messages, the screen shows the failed-read layout instead of
 * the contact. From the read card the user can add it to the address book on a background Runner,
 * open MyContactEditActivity with it, or cancel. A second path, driven by MediaSelectListener and
 * onActivityResult, collects an avatar image. It can come from the camera, the gallery or a
 * card-photo chooser; camera and gallery images go through a crop step before they reach the
 * avatar view.
 */
package com.evlevio.pim.activity.setting.namecard;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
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
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.QrCodeNameCardReadViewAdapter;
import com.evlevio.pim.ui.utils.SysMsgImgUtils;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.io.File;

public class QrCodeReadNameCardActivity extends ActivityView<QrCodeNameCardReadViewAdapter> {

    private static NfcAdapter mAdapter;
    private static PendingIntent mPendingIntent;
    private static IntentFilter[] mFilters;
    private static String[][] mTechLists;
    private static final Log logger = Log.build(QrCodeReadNameCardActivity.class);
    /**
     * Assigned in initializeAdapter and again in doCreate from the model passed in, so both refer
     * to the adapter the base class uses.
     */
    QrCodeNameCardReadViewAdapter adapter;
    private AvatarView avatarView;
    private MediaSelectListener mediaSelectListener;
    final String[] strAvatas = Media.CollectMethod.toArrayNoDelete();
    final String[] strAvataDeletes = Media.CollectMethod.toArrayWithDelete();
    final int[] iAvataImages = new int[]{R.drawable.pick2_image,
            R.drawable.ic_window_take_photo, R.drawable.pick_image, R.drawable.delete};
    /**
     * Set when the camera option is chosen; request code 0 reads it back to build the URI to crop.
     */
    protected File captureImageFile;
    /**
     * Holds the most recent avatar bitmap, from either the crop result or the chosen card photo.
     */
    protected Bitmap mediaFile;
    private boolean isNFC;
    private MediaFileManager mediaFileManager = CoreManagerFactory.getInstance()
            .getMediaFileManager();
    private NfcNameCardManager nfcNameCardManager = CoreManagerFactory.getInstance()
            .getNfcNameCardManager();
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    ToastTool toastTool;
    protected UserManager userManager;
    /**
     * Holds the card to show. It is filled from the "CONTACT" extra first, then replaced if the
     * launch intent carries a readable tag.
     */
    private Contact contact;
    private boolean isWriteSucced = false;

    @Override
    protected QrCodeNameCardReadViewAdapter initializeAdapter() {
        toastTool = ToastTool.getToast(this);
        // userManager is fetched here with the toast helper, so both are ready before doCreate
        // runs.
        userManager = CoreManagerFactory.getInstance().getUserManager();
        adapter = new QrCodeNameCardReadViewAdapter(this, null);
        return adapter;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, QrCodeNameCardReadViewAdapter model) {
        model.setup();
        model.setTheme(new Theme());
        this.adapter = model;
        setHeaderViewListener(model);
        setListener();

        // Read before onNewIntent runs, so a tag in the same launch intent overrides the extra.
        contact = (Contact) getIntent().getSerializableExtra("CONTACT");
        // Sends the launch intent through the same tag-reading path as intents that arrive later.
        onNewIntent(getIntent());
    }
    
    private void setListener() {
        // One loading dialog is created up front and reused by every add click.
        final Dialog loadingDialog = DialogFactory.createLoadingDialog(this, "正在加入联系人...");
        adapter.getModel().getAddContactBook().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing contact or a blank display name is rejected with a toast, and no
                // background job starts.
                if (adapter.getContact() == null || StringUtils.isBlank(adapter.getContact().getDisplayName())) {
                    toastTool.showLongMessage("联系人为空，未能成功添加！");
                } else {
                    // add the read contact to the address book in the background
                    new Runner<Object>(new BackgroundJob<Object>() {
                        // Written in run() and read inside the UI-thread callback posted from
                        // onComplete, which is how the outcome reaches the toast.
                        boolean success = false;
                        @Override
                        public void prepare(Runner.Info info) {
                        	// Showing the dialog is posted to the UI thread, so prepare works
                        	// whatever thread the Runner calls it on.
                        	QrCodeReadNameCardActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.show();
                                }
                            });
                        }
                        @Override
                        public Object run(Runner.Info info) {
                            try {
                                // Any exception from addContact counts as a failure, and the
                                // failure toast points the user at permission settings.
                                addressBookManager.addContact(adapter.getContact());
                                success = true;
                            } catch (Exception e) {
                                success = false;
                            }
                            return null;
                        }
                        @Override
                        public void onComplete(Runner.Info info, Object object) {
                        	QrCodeReadNameCardActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (success) {
                                        toastTool.showLongMessage("成功添加联系人！");
                                    } else {
                                        toastTool.showLongMessage("添加失败，请检查权限设置！");
                                    }
                                    loadingDialog.dismiss();
                                    // The screen closes after the job whatever the outcome, once
                                    // the loading dialog is dismissed.
                                    finish();
                                }
                            });
                        }
                    }).execute();
                }

            }
        });
        adapter.getModel().getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel simply closes the screen, so nothing is added to the address book.
                finish();
            }
        });
    }

    @Override
    @TargetApi(10)
    protected void doPause(QrCodeNameCardReadViewAdapter model) {
        super.doPause(model);
    }

    @Override
    @TargetApi(10)
    protected void doResume(QrCodeNameCardReadViewAdapter model) {
        super.doResume(model);
        if (contact != null) {
            // Re-applied on every resume, so the latest caller-supplied or tag contact is what the
            // view shows when returning.
            adapter.setupContact(contact);
        }
        // The header background is set to full opacity (0xff) on every resume, after the contact
        // is refreshed.
        model.getModel().getHeaderView().getLayout().getBackground().setAlpha(0xff);

    }

    /**
     * Creates the media selection listener, wires the header buttons and caches the avatar view
     * that onActivityResult and onMedia draw into.
     */
    private void setViewListener(final QrCodeNameCardReadViewAdapter adapter) {
        mediaSelectListener = new MediaSelectListener();
        setHeaderViewListener(adapter);
        avatarView = adapter.getModel().getContactAvatar();
    }

    private void setHeaderViewListener(final QrCodeNameCardReadViewAdapter adapter) {
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The edit screen gets FROM = 5 and whatever contact the adapter holds now; this
                // reader is finished after starting it.
                Intent intent = new Intent(QrCodeReadNameCardActivity.this, MyContactEditActivity.class);
                intent.putExtra("FROM", 5);
                Contact contact = adapter.getContact();
                intent.putExtra("CONTACT", contact);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 0 for the camera, 1 for the gallery, 4 for the crop step and 6 for the
        // card-photo chooser. A camera shot therefore takes 0, then startCropActivity, then 4,
        // then onMedia.
        switch (requestCode) {
            case 4:
                // The crop activity returns its bitmap as the "data" parcelable in the result
                // extras.
                if (data != null && data.getExtras() != null) {
                    onMedia(requestCode, data.getExtras().<Bitmap>getParcelable("data"));
                }
                break;
            case 0:
                // The camera writes to captureImageFile, so that file's URI is cropped instead of
                // anything in the result intent.
                startCropActivity(Uri.fromFile(captureImageFile));
                break;
            case 1:
                if (data != null) {
                    // The gallery result carries the picked image URI as its data.
                    startCropActivity(data.getData());
                }
                break;
            case 6: {
                if (data != null) {
                    Bundle bundlePhoto = data.getExtras();
                    if (bundlePhoto != null) {
                        // The chooser returns a drawable resource id, which is converted to a
                        // bitmap, shown and saved through the adapter.
                        Integer idDrawable = bundlePhoto.getInt("extra_choose_card_photo");
                        mediaFile = BitmapUtils.drawable2Bitmap(getResources().getDrawable(idDrawable));
                        if (avatarView != null) {
                            avatarView.getAvatar().setImageBitmap(mediaFile);
                        }
                        adapter.savePhoto(mediaFile);
                    }
                }


                break;
            }
            default:
                break;
        }
    }

    private void startCropActivity(Uri uri) {
        // Document URIs are turned into a file URI before cropping. For example, document id
        // "image:42" gives type "image" and id "42", so the Images table is queried with _ID = 42.
        if (SysMsgImgUtils.isMediaDocument(uri)) {
            String wholeID = DocumentsContract.getDocumentId(uri);
            String id = wholeID.split(":")[1];
            String sel = MediaStore.Images.Media._ID + "=?";
            String filePath;
            Uri contentUri = null;
            // Types other than image, video or audio leave contentUri null for the lookup below.
            if ("image".equals(wholeID.split(":")[0])) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(wholeID.split(":")[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(wholeID.split(":")[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }
            // The file path is looked up through mediaFileManager using the media table, the _ID
            // selection and the id.
            filePath = mediaFileManager.getDataColumn(contentUri, sel, new String[]{id});
            uri = Uri.fromFile(new File(filePath));
        }
        try {
            // The crop result comes back under request code 4; if the crop intent cannot start,
            // the exception is only printed.
            startActivityForResult(IntentFactory.createCropImageIntent(uri), 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only request code 4 is acted on. The bitmap is stored, drawn on the avatar and set as the
     * view's tag, so later code can read it back from the view.
     */
    private void onMedia(int requestCode, Bitmap bitmap) {
        if (requestCode == 4) {
            mediaFile = bitmap;
            avatarView.setAvatar(bitmap);
            avatarView.setTag(bitmap);
        }
    }

    /**
     * Dialog item 0 opens the camera, 1 the gallery and 6 the card-photo chooser; any other index
     * does nothing.
     */
    private class MediaSelectListener implements DialogInterface.OnClickListener {
        public MediaSelectListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case 0:
                    // The target file is created before the camera starts, so the result for
                    // request code 0 can find it in the field.
                    captureImageFile = mediaFileManager.generateCaptureImageFile();
                    Intent intent = IntentFactory.createCaptureImageIntent(
                            QrCodeReadNameCardActivity.this, captureImageFile);
                    startActivityForResult(intent, 0);
                    break;

                case 1:

                    intent = IntentFactory.createPickImageIntent();
                    startActivityForResult(intent, 1);
                    break;
                case 6: {
                    Intent intentPhoto = new Intent();
                    intentPhoto.setClass(QrCodeReadNameCardActivity.this, ContactCardChooseActivity.class);
                    startActivityForResult(intentPhoto, 6);
                    break;
                }
            }
        }
    }

    @Override
    @TargetApi(10)
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing tag and a tag without NDEF messages both lead to the failed-read layout.
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null) {
            Parcelable[] messages = intent
                    .getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            if (messages != null) {
                byte[] id = tag.getId();
                // The tag's raw id bytes are turned into a hex string that is only used for
                // logging and for the empty check below.
                String tagId = ByteToHexStringUtils.getHexString(id, id.length);
                logger.debug("Foreground dispatch", "tagID: " + tagId);
                // Only a non-empty tag id leads to reading the vCard and showing the resulting
                // contact.
                if (null != tagId && !"".equals(tagId)) {
                    contact = nfcNameCardManager.readVcardData(this, tag);
                    adapter.setupContact(contact);
                }
            } else {
                adapter.getModel().getNfcReadResultSucessLayout().setVisibility(View.GONE);
                adapter.getModel().getNfcReadResultLoseLayout().setVisibility(View.VISIBLE);
            }
        } else {
            adapter.getModel().getNfcReadResultSucessLayout().setVisibility(View.GONE);
            adapter.getModel().getNfcReadResultLoseLayout().setVisibility(View.VISIBLE);
        }
        // Replacing the stored intent means a later getIntent() finds no tag or "CONTACT" extra
        // left to process again.
        setIntent(new Intent());
    }

    @Override
    protected void doDestory(QrCodeNameCardReadViewAdapter model) {
        super.doDestory(model);
        // The destroy hook also calls finish() after the base class cleanup.
        finish();
    }
}
