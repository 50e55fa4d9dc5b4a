/*
 * Lets the user edit their own name card, check the form and save it locally and to the server.
 * The header's right button validates the name, email and phone rows, then NameCardEditAsyncTask
 * saves the card through the adapter on a cached thread pool. It uploads the card and then its
 * portrait, records whether both uploads worked and stores the card in the wallet at the adapter's
 * index. Avatar changes come from the camera, the gallery or a built-in picture chooser. Camera
 * and gallery images go through a crop step before onMedia shows them. captureImageFile is shared
 * by the capture, pick and crop steps.
 */
package com.evlevio.pim.activity.setting;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.evlevio.pim.MyCardWalletActivityManager;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.ContactCardChooseActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Media;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.EmailUtils;
import com.evlevio.pim.foundation.lang.utils.PhoneUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.NameCardEditViewAdapter;
import com.evlevio.pim.ui.view.contact.ControlGroup;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.yanzhenjie.permission.AndPermission;

import dalvavex.proto.message.CuMycardShareProto;
import dalvavex.proto.message.UploadPortraitProto;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 名片编辑
 * 
 *
 */
public class NameCardEditActivity extends ActivityView<NameCardEditViewAdapter> {
	private static final Log logger = Log.build(NameCardEditActivity.class);
	private ToastTool toastTool;
	private MediaSelectListener mediaSelectListener;
	/**
	 * Scratch image file shared by the capture, gallery and crop steps: the camera writes into it,
	 * the crop writes its output back into it, and result code 4 reads the cropped bitmap from it
	 * and then deletes it.
	 */
	protected File captureImageFile;
	protected Handler handler = new Handler();
	/**
	 * Set from the "FROM" intent extra, with -1 when the extra is absent.
	 */
	private int fromActivityFlag = -1;
	private NameCardEditViewAdapter adapter;
	private ImageView avatarView;
	private MediaFileManager mediaFileManager = CoreManagerFactory.getInstance().getMediaFileManager();
	private NameCardWallet nameCardWallet = NameCardWallet.newInstance();
	/**
	 * Menu labels for the avatar dialog; the list with a delete entry is used once
	 * adapter.mediaFile holds a bitmap.
	 */
	final String[] strAvatas = Media.CollectMethod.toArrayNoDelete();
	final String[] strAvataDeletes = Media.CollectMethod.toArrayWithDelete();
	/**
	 * Four icons shared by both label lists and matched to labels by position.
	 */
	final int[] iAvataImages = new int[] { R.drawable.pick2_image, R.drawable.ic_window_take_photo, R.drawable.pick_image,
			R.drawable.delete };
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
	/**
	 * Cached pool, so a save runs on its own thread instead of queueing behind other AsyncTasks on
	 * the default serial executor.
	 */
	private ExecutorService FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();
	private MyCardWalletActivityManager myCardWalletActivityManager = MyCardWalletActivityManager.getPimActivitysManagerInstance();
	/**
	 * Set to true by onMedia whenever a new avatar bitmap is applied.
	 */
	private boolean isMyPhotoChange = false;
	@Override
	protected NameCardEditViewAdapter initializeAdapter() {
		adapter = new NameCardEditViewAdapter(this, null);
		return adapter;
	}
	
	@Override
	protected void doCreate(Bundle savedInstanceState, final NameCardEditViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		toastTool = ToastTool.getToast(this);
		// 获取从那个Activity发起的
		fromActivityFlag = NameCardEditActivity.this.getIntent().getIntExtra("FROM", -1);
		Intent intent = getIntent();
		adapter.setupContactData(intent);
		// setUpListener runs after the view is set up, because it reads the header, photo, name
		// and scroll views from the adapter's model.
		adapter.setupView();
		setUpListener(adapter);
		// 默认名字获取焦点
		adapter.getModel().getNameView().requestFocus();
	}
	
	@Override
	protected void doResume(NameCardEditViewAdapter adapter) {
		super.doResume(adapter);
		// Makes the header background fully opaque each time the screen resumes.
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
	}
	
	private void saveNameCard(NameCardEditViewAdapter adapter) {
		NameCardEditAsyncTask task = new NameCardEditAsyncTask(adapter);
		task.executeOnExecutor(FULL_TASK_EXECUTOR);
	}
	/**
	 * Saves the edited card in the background behind a loading dialog, then returns to the card
	 * wallet screen on the UI thread.
	 */
	private class NameCardEditAsyncTask extends AsyncTask<Void, Void, Void> {
		private NameCardEditViewAdapter adapter;
		private byte[] bytes;
		private Dialog loadingDialog;
		private NameCard nameCard;
		public SyncResponse<CuMycardShareProto.CuMycardShareResponse> cuMycardShareResponse;
		public SyncResponse<UploadPortraitProto.UploadPortraitResponse> myCardUploadBehaviorResponse;
		public SyncResponse<CuMycardShareProto.CuMycardShareResponse> updateMycardShareResponse;
		
		public NameCardEditAsyncTask(NameCardEditViewAdapter adapter) {
			this.adapter = adapter;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Created and shown on the UI thread before doInBackground starts, and dismissed in
			// onPostExecute.
			loadingDialog = DialogFactory.createLoadingDialog(NameCardEditActivity.this);
			loadingDialog.show();
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			try {
				// The adapter builds the NameCard from the form, and its portrait bytes are kept
				// for the second upload.
				nameCard = adapter.saveNameCard();
				bytes = nameCard.getPortrait();
				if (!Connection.checkConnection(NameCardEditActivity.this)) {//本地没网络
					// Offline: the preference flag marks that a name card upload is pending, and
					// the card records that it is not uploaded and the time of the failure before
					// it is stored in the wallet.
					preferenceKeyManager.getNameCardSetting().isUploadNameCard().set(true);
					nameCard.setUploadToService(false);
					nameCard.setUpoadToServiceFailTime(System.currentTimeMillis());
					nameCardWallet.setNameCardByIndex(adapter.getNameCardIndex(), nameCard);
					loadingDialog.dismiss();
				}
				else {
						// Online: the card's contact data is uploaded first, with the argument "1"
						// and the current time.
						updateMycardShareResponse = syncAndroidDeviceManager.uploadNameCardBySid(nameCard.getContact(), "1",
								System.currentTimeMillis());
						// A card without a server id (id 0 or less) takes the card sid from the
						// response, so the portrait upload below uses the new id.
						if (nameCard.getContact().getNameCardId() <= 0 && updateMycardShareResponse != null
								&& updateMycardShareResponse.getBody() != null) {
							nameCard.getContact().setNameCardId(updateMycardShareResponse.getBody().getCardSid());
						}
						// A card with no portrait sends an empty byte array instead of null.
						myCardUploadBehaviorResponse = syncAndroidDeviceManager.uploadNameCardBehaviorByIdResponse(
								bytes == null ? new byte[0] : bytes, nameCard.getContact().getNameCardId(),
								System.currentTimeMillis());
						// Success needs both responses with bodies: a recCode of 0 from the card
						// upload and a code of 0 from the portrait upload. Anything else takes the
						// else branch.
						if (updateMycardShareResponse != null && updateMycardShareResponse.getBody() != null
								&& updateMycardShareResponse.getBody().getRecCode() == 0 && myCardUploadBehaviorResponse != null
								&& myCardUploadBehaviorResponse.getBody() != null && myCardUploadBehaviorResponse.getCode() == 0) {
							nameCard.setUploadToService(true);
						}
						else { // 上传名片信息与 图像有一个失败 则失败
							preferenceKeyManager.getNameCardSetting().isUploadNameCard().set(true);
							nameCard.setUploadToService(false);
							nameCard.setUpoadToServiceFailTime(System.currentTimeMillis());
						}
						// 同步本地名片
						nameCardWallet.setNameCardByIndex(adapter.getNameCardIndex(), nameCard);
				}
				// Delays onPostExecute by one second after the save work, so the loading dialog
				// stays up for at least that long.
				Thread.sleep(1000);
			} catch (Exception e) {
				// Any exception is printed and swallowed, so onPostExecute still runs and the user
				// is sent to the wallet screen.
				e.printStackTrace();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void aVoid) {
			// Closes the wallet-related screens held by the manager and opens a new
			// MyCardWalletActivity at the saved card's index, then hides the keyboard and finishes
			// this screen.
			loadingDialog.dismiss();
			if (myCardWalletActivityManager != null)
				myCardWalletActivityManager.exitAllActivity();
			Intent intent = new Intent(NameCardEditActivity.this, MyCardWalletActivity.class);
			intent.putExtra("index", adapter.getNameCardIndex());
			startActivity(intent);
			adapter.hideKeyBoard(NameCardEditActivity.this);
			NameCardEditActivity.this.finish();
		}
	}
	
	public void setUpListener(final NameCardEditViewAdapter adapter) {
		mediaSelectListener = new MediaSelectListener();
		adapter.getModel().getHeaderView().getRightTextViewView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty name stops the save before any other check runs.
				if (StringUtils.isEmpty(adapter.getModel().getNameView().getText().toString())) {
					toastTool.showMessage("姓名不能为空");
					return;
				}
				boolean hasInvalidate = false;
				// check邮箱
				ControlGroup emailControlGroup = adapter.getModel().getEmailGroup();
				// Checks every non-empty email row and turns its warning on or off. Empty rows
				// keep their current warning state. The loop runs to the end, so every bad row is
				// marked, not just the first.
				for (int row = 0; row < emailControlGroup.getGroupRows().size(); row++) {
					KeyValuePare keyValuePare = emailControlGroup.getRowValue(row);
					if (StringUtils.isNotEmpty(keyValuePare.value)) {
						if (EmailUtils.isEmail(keyValuePare.value) == false) {
							emailControlGroup.setRowInputInvalidateWarning(row, true);
							toastTool.showMessage("无效的邮箱格式");
							hasInvalidate = true;
						} else
							emailControlGroup.setRowInputInvalidateWarning(row, false);
					}
				}
				// check电话号码
				ControlGroup phoneControlGroup = adapter.getModel().getPhoneGroup();
				// Phone rows get the same checks, using the device-aware phone check. Invalid
				// email and phone rows are all marked before the method decides whether to return.
				for (int row = 0; row < phoneControlGroup.getGroupRows().size(); row++) {
					KeyValuePare keyValuePare = phoneControlGroup.getRowValue(row);
					if (StringUtils.isNotEmpty(keyValuePare.value)) {
						if (PhoneUtils.checkPhoneNumber(adapter.getActivity(), keyValuePare.value) == false) {
							phoneControlGroup.setRowInputInvalidateWarning(row, true);
							toastTool.showLongMessage("无效的电话格式");
							hasInvalidate = true;
						} else
							phoneControlGroup.setRowInputInvalidateWarning(row, false);
					}
				}
				// A save starts only when no row in either group failed its check.
				if (hasInvalidate)
					return;
				saveNameCard(adapter);
			}
		});
		// 返回事件
		adapter.getModel().getHeaderView().getLeftTextView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adapter.hideKeyBoard(NameCardEditActivity.this);
				finish();
			}
		});
		avatarView = adapter.getModel().getPhotoView();
		// 点击名片头像
		avatarView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logger.debug("Avatar onclick....setup photo!!");
				CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(NameCardEditActivity.this);
				// A bitmap on the adapter means an avatar is set, so the dialog adds the delete
				// entry.
				if(adapter.mediaFile != null){//已设置头像，多个删除项
					builder.setImageListItems(strAvataDeletes, iAvataImages, mediaSelectListener);
				} else {
						builder.setImageListItems(strAvatas, iAvataImages, mediaSelectListener);
				}
				builder.create().show();
			}
		});

		adapter.getModel().getNameView().setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// The scroll is posted so that it runs after the current touch event is handled.
				// It scrolls the form to 106dp, converted to pixels for the screen density.
				handler.post(new Runnable() {
					@Override
					public void run() {
						adapter.getModel().getScrollView().smoothScrollTo(0, DensityUtil.dip2px(NameCardEditActivity.this, 106));
					}
				});
				// Returning false leaves the touch unconsumed, so the name field still gets its
				// normal focus and cursor handling.
				return false;
			}
		});
	}
	
	private class MediaSelectListener implements DialogInterface.OnClickListener {
		public MediaSelectListener() {
		}

		@Override
		public void onClick(DialogInterface dialog, int item_position) {
			// The position is the tapped row in the dialog list: 0 takes a photo after the CAMERA
			// runtime permission is granted, 1 picks from the gallery, 2 removes the avatar, and 6
			// opens the built-in picture chooser.
			switch (item_position) {
				case 0: // 拍照
					AndPermission.with(NameCardEditActivity.this)
							.runtime()
							.permission(Manifest.permission.CAMERA)
							.onGranted(permissions -> {
								requestCameraPermissionSuccess();
							})
							.onDenied(permissions -> {
								requestCameraPermissionFail();
							})
							.start();
					break;
				case 1: // 图库
					// The scratch file is made before the pick, so the crop step has a place to
					// write its output.
					captureImageFile = mediaFileManager.generateCaptureImageFile();
					Intent pickImage = IntentFactory.createPickImageIntent();
					startActivityForResult(pickImage, 1);
					break;
				case 2:
					// Clearing mediaFile also makes the next avatar dialog show the list without a
					// delete entry.
					adapter.mediaFile = null;
					adapter.DeletePhoto();
					break;
				case 6: // APP内置
					Intent intent = new Intent();
					intent.setClass(NameCardEditActivity.this, ContactCardChooseActivity.class);
					startActivityForResult(intent, 6);
					break;
			}
		}
	}
	
	@Override
	protected void doDestory(NameCardEditViewAdapter adapter) {
		super.doDestory(adapter);
		adapter.hideKeyBoard(this);
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		logger.debug("####NameCardEditActivity  ResultCode===" + resultCode);
		Bitmap bitMap = null;
		switch (requestCode) {
		case 0:// 拍照
			// Request code 0 is a camera capture. On API 23 and above, the photo is handed to the
			// crop step as a content URI from the FileProvider authority; on older versions it is
			// passed as a file URI.
			if (resultCode == Activity.RESULT_OK) {
				if (captureImageFile != null) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
					    startCropActivity(FileProvider.getUriForFile(this, "com.evlevio.pim.provider", captureImageFile));
					else
						startCropActivity(Uri.fromFile(captureImageFile));
				}
			} else {
				// On a cancelled capture, the empty scratch file is removed.
				if (captureImageFile != null && captureImageFile.exists())
					captureImageFile.delete();
				toastTool.showMessage("取消拍照设置");
			}
			break;
		case 1: // 图库
			// Request code 1 is a gallery pick, and the picked URI goes to the crop step.
			if (resultCode == Activity.RESULT_OK && data != null) {
				startCropActivity(data.getData());
			} else {
				if (captureImageFile != null && captureImageFile.exists())
					captureImageFile.delete();
				toastTool.showMessage("取消图片设置");
			}
			break;
		case 4: // 裁剪后的图片
			if (resultCode == Activity.RESULT_OK) {
				// Request code 4 is the crop result. The cropped image is read back from the
				// scratch file and applied with onMedia, even if decoding failed and the bitmap is
				// null.
				if (captureImageFile != null && Uri.fromFile(captureImageFile) != null) {
					try {
						bitMap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.fromFile(captureImageFile));
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					onMedia(bitMap);
				}
			} else {
				toastTool.showMessage("取消头像设置");
			}
			// The scratch file is deleted whether the crop succeeded or was cancelled.
			if (captureImageFile != null && captureImageFile.exists())
				captureImageFile.delete();
			break;
		case 6:
			// Request code 6 is the built-in chooser, which returns a drawable resource id in
			// "extra_choose_card_photo". That id is turned into a bitmap and applied like a
			// cropped photo.
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					Bitmap map = null;
					Integer ii = bundle.getInt("extra_choose_card_photo");
					map = BitmapUtils.drawable2Bitmap(getResources().getDrawable(ii));
					onMedia(map);
				}
			}
			break;
		default:
			break;
		}
	}
	
	private boolean isMediaDocument(Uri uri) {
		// True only for URIs from the media documents provider, which need a lookup before they
		// can be cropped.
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}
	
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void startCropActivity(Uri uri) {
		// A media document id has the form type:id; for example, "image:42" splits into "image"
		// and "42". The type selects the MediaStore table, and the id is looked up as _id=? to
		// find the file path.
		if (isMediaDocument(uri)) {
			String[] docIds = DocumentsContract.getDocumentId(uri).split(":");
			String docId = docIds[0];
			Uri mediaUris = null;
			if ("image".equals(docId)) {
				mediaUris = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			} else if ("video".equals(docId)) {
				mediaUris = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
			} else if ("audio".equals(docId)) {
				mediaUris = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
			}
			String[] selectionArgs = new String[] { docIds[1] };
			String path = getDataColumn(mediaUris, "_id=?", selectionArgs);
			// The resolved path is wrapped again in a FileProvider content URI on API 23 and
			// above, or in a file URI before that. Other URIs are passed to the crop step
			// unchanged.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				logger.debug("####path=" + path);
				try {
					File file = new File(path);
					uri = FileProvider.getUriForFile(this, "com.evlevio.pim.provider", file);
				} catch (Exception e) {
					e.printStackTrace();
				}
				logger.debug("####cropUri=" + uri);
			} else {
				uri = Uri.fromFile(new File(path));
			}
		}
		else {
			logger.debug("####Uri===" + uri);
		}

		try {
			// Gallery and camera flows normally have made this file already. It is created here
			// only if it is still null, and the crop writes its result into it.
			if (captureImageFile == null)
				captureImageFile = mediaFileManager.generateCaptureImageFile();
			Uri fileUri = Uri.fromFile(captureImageFile);
			logger.debug("####cropUri==" + uri + "fileUri==" + fileUri);
			Intent intent = IntentFactory.createCropImageIntent(uri, fileUri);
			// Request code 4 returns to the crop branch of onActivityResult.
			startActivityForResult(intent, 4);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Returns the DATA column of the first matching row, or null if the query returns no cursor or
	 * no rows. The cursor is always closed in the finally block.
	 */
	public String getDataColumn(Uri uri, String selection, String[] selectionArgs) {
		String column = MediaStore.Files.FileColumns.DATA;
		String[] projection = { column };
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				int index = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(index);
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}
	
	private void onMedia(Bitmap bitMap) {
		// Stores the bitmap on the adapter, so the save and the delete-option check see it, then
		// shows it in the avatar view and also sets it as the view's tag.
		isMyPhotoChange = true;
		adapter.mediaFile = bitMap;
		avatarView.setImageBitmap(bitMap);
		avatarView.setTag(bitMap);
	}
	
	private void takePhoto() {
		// Stops with a message when no camera is found.
		if (!Media.hasCarema(NameCardEditActivity.this)) {
			toastTool.showMessage("未检测到摄像头");
			return;
		}
		// A new scratch file is made for each capture. The camera writes into it, and request code
		// 0 hands it to the crop step.
		captureImageFile = mediaFileManager.generateCaptureImageFile();
		Intent intent = IntentFactory.createCaptureImageIntent(this, captureImageFile);
		startActivityForResult(intent, 0);
	}
	public void requestCameraPermissionSuccess() {
		takePhoto();
	}
	public void requestCameraPermissionFail() {
		Toast.makeText(this, "权限申请失败!", Toast.LENGTH_SHORT).show();
	}
	
}
