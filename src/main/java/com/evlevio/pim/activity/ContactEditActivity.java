/*
 * Runs the contact editing screen. On creation it hands the incoming intent to
 * ContactEditViewAdapter, builds the view, wires the header, fold and avatar listeners, and
 * focuses the name field. The save button checks every email and phone row, then saveContact
 * writes the contact on a background Runner and opens ContactDetailActivity on success. Avatar
 * changes go through startActivityForResult with request codes 0 (camera), 1 (gallery), 4 (crop)
 * and 6 (card picker). Camera and gallery results are forwarded to startCropActivity, and both the
 * camera output and the crop output live in the shared captureImageFile field. onMedia stores the
 * final bitmap in adapter.mediaFile, which later decides which avatar menu is offered.
 */
package com.evlevio.pim.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.listener.PimFastOnClickListener;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Media;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.foundation.lang.utils.EmailUtils;
import com.evlevio.pim.foundation.lang.utils.PhoneUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.ContactEditViewAdapter;
import com.evlevio.pim.ui.adapter.ContactEditViewAdapter.ContactEditViewModel;
import com.evlevio.pim.ui.view.contact.ControlGroup;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ContactEditActivity extends ActivityView<ContactEditViewAdapter> {

    private static final Log logger = Log.build(ContactEditActivity.class);
    /**
     * Set in initializeAdapter and read by MediaSelectListener and onMedia, which receive no
     * adapter parameter of their own.
     */
    private ContactEditViewAdapter adapter;
    /**
     * 拍照或裁剪图片保存的文件
     */
    protected File captureImageFile;
    /**
     * Reassigned by takePhoto and by the gallery choice before each request, so a result is read
     * from the file made for the latest request; the crop step also writes its output here, and
     * request 4 deletes the file after decoding it.
     */
    protected Handler handler = new Handler();
    private ToastTool toastTool;
    /**
     * Both managers come from the CoreManagerFactory singleton: the media manager creates capture
     * files, and the preference manager records whether the camera explanation dialog has been
     * shown.
     */
    private MediaFileManager mediaFileManager = CoreManagerFactory.getInstance().getMediaFileManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    /**
     * Assigned in setUpListener; onMedia uses it without a null check, so setUpListener must have
     * run, as doCreate ensures.
     */
    private ImageView avatarView;
    /**
     * Menu labels without a delete entry, used while adapter.mediaFile is null.
     */
    final String[] strAvatas = Media.CollectMethod.toArrayNoDelete();
    /**
     * Menu labels that include a delete entry, used once an avatar bitmap is held in
     * adapter.mediaFile.
     */
    final String[] strAvataDeletes = Media.CollectMethod.toArrayWithDelete();
    /**
     * The same four icons are passed alongside whichever label array the avatar dialog uses.
     */
    final int[] iAvataImages = {R.drawable.pick2_image, R.drawable.ic_window_take_photo, R.drawable.pick_image, R.drawable.delete};
    private MediaSelectListener mediaSelectListener;

    @Override
    protected ContactEditViewAdapter initializeAdapter() {
        adapter = new ContactEditViewAdapter(this, null);
        return adapter;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, ContactEditViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        // toastTool is created here, before setUpListener registers listeners that show messages
        // through it.
        toastTool = ToastTool.getToast(this);
        //对于intent数据模型的处理
        adapter.setupContactData(getIntent());
        //设置Contact详情页面的视图
        adapter.setupView();
        //对于各种监听器的设置
        setUpListener(adapter);
        //判断当前活动是否被劫持
        AllowFillit();
        // The name field gets focus only after data, view and listeners are all in place.
        adapter.getModel().getNameView().requestFocus();
    }

    /**
     * 判断当前活动是否被劫持
     */
    private void AllowFillit() {
        //白名单列表
        List<String> whileList = new ArrayList<>();
        //获取当前栈顶活动
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Only the top task is requested; its top activity's package is compared with the app's
        // own package and with whileList. That list is created empty here, so any other package at
        // the top produces the warning toast.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        String runningActivity = runningTaskInfos.get(0).topActivity.getPackageName();
        if (runningActivity != null && !runningActivity.equals("com.evlevio.pim") && !whileList.contains(runningActivity)) {
            ToastTool.getToast(this).showMessage("应用被劫持");
        }
    }

    @Override
    protected void doResume(ContactEditViewAdapter adapter) {
        super.doResume(adapter);
        // Alpha 255 is fully opaque, so every resume restores the header background to full
        // opacity.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }


    /**
     * Shows a loading dialog, saves on a background Runner, then navigates or reports failure on
     * completion; onComplete finishes the activity in every branch.
     */
    private void saveContact(final ContactEditViewAdapter adapter) {
        final Dialog dialog = DialogFactory.createLoadingDialog(this, "正在保存联系人...");
        dialog.show();
        Runner<Object> oRunner = new Runner<>(new BackgroundJob<Object>() {
            // Fields of the anonymous job carry the outcome from run, which executes in the
            // background, to onComplete.
            Contact contact = null;
            boolean success = false;

            public void prepare(Runner.Info info) {
            }

            public Object run(Runner.Info info) {
                try {
                    /**
                     * 保存编辑的联系人到数据库
                     */
                    contact = adapter.saveEditContact();
                    // success becomes true only if saveEditContact returns without throwing; any
                    // exception turns into the generic failure toast.
                    success = true;

                } catch (Exception ex) {
                    success = false;
                }
                return null;
            }

            public void onComplete(Runner.Info info, Object result) {
                // The loading dialog is dismissed before any branch, so it never stays on screen
                // after completion.
                dialog.dismiss();
                if (success) {
                    // A save that ran without error but produced no contact or no raw contact id
                    // is treated as a failure.
                    if (contact != null && contact.getRawContactId() != null) {
                        // A from value of 5 only adds an extra toast; navigation is the same for
                        // every source.
                        if (adapter.getFrom() == 5) {
                            ToastTool.getToast(ContactEditActivity.this).showMessage("成功保存到通讯录");
                        }
                        Intent intent = new Intent(ContactEditActivity.this, ContactDetailActivity.class);
                        // CLEAR_TOP together with SINGLE_TOP makes an existing
                        // ContactDetailActivity in the task receive this intent after the
                        // activities above it are removed, instead of a new copy being created.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        //消除byte[]数据，以免Intent传递数据过大造成内存崩溃。
                        contact.setPhotoByte(null);
                        intent.putExtra("CONTACT", contact);
                        intent.putExtra("FROM", 3);

                        ContactEditActivity.this.startActivity(intent);
                        //姓名不为空时把姓名返回给调用方
                        if (StringUtils.isNotEmpty(contact.getDisplayName())) {
                            Intent intentRet = new Intent();
                            intentRet.putExtra("return_diplayname_from_edit", contact.getDisplayName());
                            // Result code 32 carries the display name back to the caller and is
                            // set only for a non-empty name, before finish so the caller can
                            // receive it.
                            ContactEditActivity.this.setResult(32, intentRet);
                        }
                        finish();
                    } else {
                        toastTool.showMessage("保存失败，请查看权限设置！");
                        finish();
                    }
                } else {
                    toastTool.showMessage("保存失败，请查看权限设置！");
                    finish();
                }

            }
        });
        oRunner.execute();
    }

    public void setUpListener(final ContactEditViewAdapter adapter) {
        final ContactEditActivity contactActivity = this;
        mediaSelectListener = new MediaSelectListener();
        // header右侧完成按钮
        adapter.getModel().getHeaderView().getRightView().setOnClickListener(new PimFastOnClickListener() {
            @Override
            public void onFastClick(View v) {
                // 如果姓名为空
                if (StringUtils.isEmpty(adapter.getModel().getNameView().getText().toString())) {
                    toastTool.showMessage("姓名不能为空");
                    return;
                }
                ControlGroup emailControlGroup = adapter.getModel()
                        .getEmailGroup();
                boolean bool = false;
                for (int i = 0; i < emailControlGroup.getGroupRows().size(); i++) {
                    KeyValuePare value = emailControlGroup.getRowValue(i);
                    // 如果邮箱有值就判断是否是一个有效的邮箱
                    if (StringUtils.isNotEmpty(value.value)) {
                        if (!EmailUtils.isEmail(value.value)) {
                            emailControlGroup.setRowInputInvalidateWarning(i, true);
                            toastTool.showMessage("无效的邮箱格式");
                            bool = true;
                        } else {
                            emailControlGroup.setRowInputInvalidateWarning(i, false);
                        }
                    }
                }
                ControlGroup phoneControlGroup = adapter.getModel()
                        .getPhoneGroup();
                for (int i = 0; i < phoneControlGroup.getGroupRows().size(); i++) {
                    KeyValuePare value = phoneControlGroup.getRowValue(i);
                    if (StringUtils.isNotEmpty(value.value)) {
                        // Phone numbers are validated with the activity context, and the phone
                        // error uses a long toast, unlike the email error.
                        if (!PhoneUtils.checkPhoneNumber(adapter.getActivity(), value.value)) {
                            phoneControlGroup.setRowInputInvalidateWarning(i, true);
                            toastTool.showLongMessage("无效的电话格式");
                            bool = true;
                        } else {
                            phoneControlGroup.setRowInputInvalidateWarning(i, false);
                        }
                    }
                }

                // The contact is saved only when no email or phone row failed.
                if (bool) {
                    return;
                }
                saveContact(adapter);
            }
        });
        // 顶部的返回按钮
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // The keyboard is hidden before the confirmation dialog appears.
                adapter.hideKeyBoard(contactActivity);
                CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(contactActivity);
                builder.setTitle("提示");
                builder.setMessage("确定要放弃对联系人信息的操作？");
                builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int view) {
                        // Choosing to discard starts a Runner that sleeps 500 ms off the UI thread
                        // and then finishes the activity in onComplete.
                        Runner<Object> oRunner = new Runner<>(new BackgroundJob<Object>() {
                            public void prepare(Runner.Info info) {
                            }

                            public Object run(Runner.Info info) {
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    // An interruption only prints the stack trace; onComplete
                                    // still finishes the activity.
                                    e.printStackTrace();
                                }
                                return null;
                            }

                            public void onComplete(Runner.Info info, Object result) {
                                ContactEditActivity.this.finish();
                            }
                        });
                        oRunner.execute();
                    }
                });
                builder.setNegativeButton("继续", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int view) {
                        // Choosing to continue only closes the dialog, leaving the edits in place.
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });

        // 增加更多按钮
        adapter.getModel().getAddMoreButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Expanding hides the add button, shows the fold button and reveals the extra
                // fields; the fold listener reverses all three, so exactly one of the two buttons
                // is visible at a time.
                adapter.getModel().getAddMoreButton().setVisibility(View.GONE);
                adapter.getModel().getFoldMoreButton().setVisibility(View.VISIBLE);
                adapter.getModel().getAddMoreLayout().setVisibility(View.VISIBLE);
                adapter.hideMoreLayoutKeyBoard();
            }
        });
        // 更多折叠按钮
        adapter.getModel().getFoldMoreButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.getModel().getFoldMoreButton().setVisibility(View.GONE);
                adapter.getModel().getAddMoreButton().setVisibility(View.VISIBLE);
                adapter.getModel().getAddMoreLayout().setVisibility(View.GONE);
                adapter.hideMoreLayoutKeyBoard();
            }
        });

        // Kept in a field so onMedia can update the avatar after an activity result.
        avatarView = adapter.getModel().getPhotoView();

        avatarView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                logger.debug("Avatar onclick....setup photo!!");
                CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(contactActivity);
                builder.setTitle("添加头像");
                // The delete option is offered only when an avatar bitmap is already held in
                // adapter.mediaFile.
                if (adapter.mediaFile != null) {
                    builder.setImageListItems(strAvataDeletes, iAvataImages, mediaSelectListener);
                } else {
                    builder.setImageListItems(strAvatas, iAvataImages, mediaSelectListener);
                }
                Dialog dialog = builder.create();
                // The menu can be dismissed with back without choosing anything.
                dialog.setCancelable(true);
                dialog.show();
            }
        });
    }

    /**
     * 头像筛选事件监听器
     */
    public class MediaSelectListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int position) {
            // Menu positions map to actions: 0 camera, 1 gallery, 2 delete, 6 card picker; any
            // other position does nothing.
            switch (position) {
                case 2:
                    // The deletePhoto flag is set before the adapter's DeletePhoto runs.
                    adapter.deletePhoto = true;
                    adapter.DeletePhoto();
                    break;
                case 1:
                    // 从相册选取图片
                    captureImageFile = mediaFileManager.generateCaptureImageFile();
                    Intent intent = IntentFactory.createPickImageIntent();
                    ContactEditActivity.this.startActivityForResult(intent, 1);
                    break;
                case 0:
                    // The camera explanation dialog appears only while the stored flag is false.
                    // Its button sets the flag before requesting the permission, so later taps
                    // request the permission directly.
                    if (!preferenceKeyManager.getPermissionSettings().hasShowCameraPermissions().get()) {
                        DialogFactory.createPermissionDialog(adapter.getActivity()  , "号簿助手申请使用相机的权限，允许应用程序扫描二维码名片及制作联系人头像。", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                preferenceKeyManager.getPermissionSettings().hasShowCameraPermissions().set(true);
                                requestCameraPermissions();
                            }
                        }).show();
                    }else{
                        requestCameraPermissions();
                    }
                    break;
                case 6:
                    // 从名片中筛选照片
                    Intent intents = new Intent();
                    // The card picker is started with request code 6, and its result is handled in
                    // onActivityResult.
                    intents.setClass(ContactEditActivity.this, ContactCardChooseActivity.class);
                    ContactEditActivity.this.startActivityForResult(intents, 6);
                    break;
            }

        }
    }

    @Override
    protected void doDestory(ContactEditViewAdapter adapter) {
        super.doDestory(adapter);
        // On destruction the keyboard is hidden and finish is called.
        adapter.hideKeyBoard(this);
        finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any canceled result returns here before the per-request handling, so the cleanup
        // branches below run only for other non-OK result codes.
        if (resultCode == Activity.RESULT_CANCELED) {
            toastTool.showMessage("取消头像设置");
            return;
        }
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    if (captureImageFile != null) {
                        // From Android M onward the capture file is shared through FileProvider,
                        // whose authority string must match a provider the app declares; older
                        // versions use a plain file URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Uri contentUri = FileProvider.getUriForFile(this, "com.evlevio.pim.provider", captureImageFile);
                            startCropActivity(contentUri);
                        } else {
                            startCropActivity(Uri.fromFile(captureImageFile));
                        }
                    }
                } else {
                    // For a non-OK camera result the unused capture file is removed before the
                    // toast.
                    if (captureImageFile != null && captureImageFile.exists()) {
                        captureImageFile.delete();
                    }
                    toastTool.showMessage("取消拍照设置");
                }
                break;
            case 1:
                // A gallery result is cropped only when it includes a content URI in its data.
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    startCropActivity(data.getData());
                } else {
                    if (captureImageFile != null && captureImageFile.exists()) {
                        captureImageFile.delete();
                    }
                    toastTool.showMessage("取消图片设置");
                }
                break;
            case 4:
                Bitmap cropBitmap = null;
                // The cropped image is decoded from captureImageFile. If decoding fails,
                // cropBitmap stays null, and onMedia(null) then clears both the avatar view and
                // adapter.mediaFile.
                if (resultCode == Activity.RESULT_OK && captureImageFile != null) {
                    try {
                        cropBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(captureImageFile));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    onMedia(cropBitmap);
                } else {
                    toastTool.showMessage("取消头像设置");
                }
                // The capture file is deleted after every crop result, successful or not, once its
                // bitmap has been read.
                if (captureImageFile != null && captureImageFile.exists()) {
                    captureImageFile.delete();
                }
                break;
            case 6:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The card picker returns a drawable resource id in its extras, which is
                        // converted to a bitmap before being used as the avatar.
                        Integer resourId = bundle.getInt("extra_choose_card_photo");
                        Drawable drawable = getResources().getDrawable(resourId);
                        Bitmap bmp = BitmapUtils.drawable2Bitmap(drawable);
                        onMedia(bmp);
                    }
                }
                break;
        }
    }


    private boolean isMediaDocument(Uri uri) {
        // Matches only URIs whose authority is the system media documents provider.
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void startCropActivity(Uri sourceUri) {
        Uri cropUri = sourceUri;
        logger.debug("####Uri===" + cropUri);
        // Only media document URIs are resolved to a file path; any other URI is passed to the
        // crop intent unchanged.
        if (isMediaDocument(cropUri)) {
            String docId = DocumentsContract.getDocumentId(cropUri);
            // The document id holds a type and a row id. Example: "image:42" gives type "image"
            // and the selection _ID=? with argument "42".
            String[] split = docId.split(":");
            String type = split[0];
            Uri mediaUri = null;
            if ("image".equals(type)) {
                // Video and audio map to their own collections; any other type leaves mediaUri
                // null.
                mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(type)) {
                mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(type)) {
                mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }
            String selection = MediaStore.Images.Media._ID + "=?";
            String[] selectionArgs = new String[]{split[1]};
            // 获取图片真实路径
            String path = getDataColumn(mediaUri, selection, selectionArgs);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                logger.debug("####path=" + path);
                try {
                    // On M and later the resolved path is wrapped in a FileProvider URI; if that
                    // throws, cropUri keeps the original document URI.
                    cropUri = FileProvider.getUriForFile(this, "com.evlevio.pim.provider", new File(path));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                logger.debug("####cropUri=" + cropUri);
            } else {
                cropUri = Uri.fromFile(new File(path));
            }
        }
        try {
            // The crop output always targets captureImageFile, and its result arrives as request
            // code 4.
            Uri resultUri = Uri.fromFile(captureImageFile);
            logger.debug("####cropUri=" + cropUri + "||cropImageUri=" + resultUri);
            Intent intent = IntentFactory.createCropImageIntent(cropUri, resultUri);
            startActivityForResult(intent, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据原始的uri和查询条件返回待裁剪图片的真实路径
     */
    public String getDataColumn(Uri uri, String selection, String[] selectionArgs) {
        // Queries the DATA column for the given selection and returns the first row's value, or
        // null when the cursor is null or empty.
        Cursor cursor = null;
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};
        try {
            // 描述根据原始的uri和查询条件，关联查询得到待裁剪图片的data列(真实路径)
            cursor = getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            // The cursor is closed in finally, so it is released even when the query or column
            // lookup throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private void onMedia(Bitmap bmp) {
        // Storing the bitmap in adapter.mediaFile also switches the next avatar menu to the list
        // with the delete entry; the bitmap is kept as the view's tag too.
        adapter.mediaFile = bmp;
        avatarView.setImageBitmap(bmp);
        avatarView.setTag(bmp);
    }

    /**
     * 请求CAMERA权限
     */
    private void requestCameraPermissions() {
        // Runtime CAMERA request: if granted it goes straight to takePhoto, and if denied it shows
        // a short toast.
        AndPermission.with(this).runtime().permission("android.permission.CAMERA")
                .onGranted(permissions -> takePhoto())
                .onDenied(permissions -> Toast.makeText(this, "权限申请失败!", Toast.LENGTH_SHORT).show()).start();
    }

    /**
     * 拍摄照片
     */
    private void takePhoto() {
        // Without a detected camera only a toast is shown and no capture file is created.
        if (!Media.hasCarema(this)) {
            toastTool.showMessage("未检测到摄像头");
        } else {
            // A fresh capture file is generated for every photo, and the camera result comes back
            // as request code 0.
            captureImageFile = mediaFileManager.generateCaptureImageFile();
            startActivityForResult(IntentFactory.createCaptureImageIntent(this, captureImageFile), 0);
        }
    }

}
