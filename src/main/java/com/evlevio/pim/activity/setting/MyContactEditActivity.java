/*
 * Lets the user edit their own name card, check its name, email and phone rows, save it, and pick
 * an avatar image for it. The save button runs saveNameCard on a background pool. When offline it
 * records a pending-upload flag, index and time in preferences. When online it uploads the contact
 * and then the portrait. Either way it stores the card in NameCardWallet and closes the screen,
 * reopening the wallet on success for some "FROM" values. Avatar picking runs camera (request 0)
 * or gallery (request 1) into crop (request 4), all sharing captureImageFile, while request 6
 * takes a drawable from a card chooser.
 */
package com.evlevio.pim.activity.setting;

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
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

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
import com.evlevio.pim.ui.adapter.setting.MyContactEditViewAdapter;
import com.evlevio.pim.ui.view.contact.ControlGroup;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import dalvavex.proto.message.CuMycardShareProto;
import dalvavex.proto.message.UploadPortraitProto;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 我的联系人信息设置
 */
public class MyContactEditActivity extends ActivityView<MyContactEditViewAdapter> {

	private static final Log logger = Log.build(MyContactEditActivity.class);
	/**
	 * Static cached pool shared by every instance; executeOnExecutor with it lets a save run
	 * without waiting in the default serial AsyncTask queue.
	 */
	private static ExecutorService FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();
	private MyContactEditViewAdapter adapter;

	private ImageView avatarView;
	private MediaSelectListener mediaSelectListener;
	protected Handler handler = new Handler();

	protected File captureImageFile;

	private ToastTool toastTool;

	/**
	 * Stays -1 until doCreate reads the "FROM" extra. Only 4, 5 and 15 let the save button save,
	 * and they also pick where onPostExecute navigates.
	 */
	private int fromActivityFlag = -1;

	private MyCardWalletActivityManager myCardWalletActivityManager;

	private MediaFileManager mediaFileManager = CoreManagerFactory
			.getInstance().getMediaFileManager();

	/**
	 * Item lists for the avatar dialog. The list with the delete entry is used only when the
	 * adapter already holds a bitmap. Each tapped position arrives as "which" in
	 * MediaSelectListener.
	 */
	final String strAvatas[] = Media.CollectMethod.toArrayNoDelete(); // AlertDialog里的分类(头像)
	final String strAvataDeletes[] = Media.CollectMethod.toArrayWithDelete(); // 代表含有删除的标识
	/**
	 * Four icons, drawn in the same order as the list entries.
	 */
	final int iAvataImages[] = { R.drawable.pick2_image,
			R.drawable.ic_window_take_photo, R.drawable.pick_image,
			R.drawable.delete };

	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory
			.getInstance().getPreferenceKeyManager();
	private boolean isMyPhotoChange = false;

	private NameCardWallet nameCardWallet = NameCardWallet.newInstance();
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory
			.getInstance().getSyncAndroidDeviceManager();
	private static final int sunAlphaNum = 30;
	private static final int scrollFreeHeight = 30;

	/**
	 * 初始化 Adapter.
	 * 
	 * @return 完成初始化后的 Adapter 实例.
	 */
	@Override
	protected MyContactEditViewAdapter initializeAdapter() {
		adapter = new MyContactEditViewAdapter(this, null);
		return adapter;
	}

	/**
	 * Shows a loading dialog, saves in the background, then in onPostExecute dismisses it, hides
	 * the keyboard and finishes the activity whatever the outcome.
	 */
	private void saveNameCard(final MyContactEditViewAdapter adapter) {

		final Dialog loadingDialog = DialogFactory.createLoadingDialog(this);
		loadingDialog.show();

		new AsyncTask<Void, Void, Void>() {

			private byte[] bytes;

			public SyncResponse<CuMycardShareProto.CuMycardShareResponse> updateMycardShareResponse;
			public SyncResponse<UploadPortraitProto.UploadPortraitResponse> myCardUploadBehaviorResponse;

			@Override
			protected Void doInBackground(Void... params) {

				// Builds the card from the form on the worker thread; the portrait bytes are read
				// before the online/offline branch so both paths see them.
				final NameCard card = adapter.saveNameCard();

				bytes = card.getPortrait();
				// Offline path: the index, a pending flag and the current time go to preferences
				// and the card is kept locally. Both responses stay null, so onPostExecute skips
				// all navigation and just closes.
				if (!Connection.checkConnection(MyContactEditActivity.this)) {
					preferenceKeyManager.getNameCardSetting()
							.UploadNameCardPosition()
							.set(adapter.getNameCardIndex());
					preferenceKeyManager.getNameCardSetting()
							.isUploadNameCard().set(true);
					preferenceKeyManager.getNameCardSetting()
							.setUploadNameCardTime()
							.set(System.currentTimeMillis());
					nameCardWallet.setNameCardByIndex(adapter.getNameCardIndex(), card);
					loadingDialog.dismiss();
				} else {
					 // The contact is uploaded first. The portrait upload is attempted only when
					 // that call returned a body, because it needs the card sid from it; a missing
					 // portrait is sent as an empty array.
					 updateMycardShareResponse = syncAndroidDeviceManager.uploadNameCardBySid(card.getContact(), "1", System.currentTimeMillis());
					 if (updateMycardShareResponse.getBody() != null) {
						 myCardUploadBehaviorResponse = syncAndroidDeviceManager.uploadNameCardBehaviorByIdResponse(bytes==null?new byte[0]:bytes, updateMycardShareResponse.getBody().getCardSid(), System.currentTimeMillis());
					 }
					 // A card with no id yet (zero or negative) adopts the sid from the server
					 // before it is stored in the wallet.
					 if(card.getContact().getNameCardId() <= 0) {
						 if(updateMycardShareResponse.getBody() != null) {
							 card.getContact().setNameCardId(updateMycardShareResponse.getBody().getCardSid());
						       android.util.Log.e("ContentValues", "sid====: " + updateMycardShareResponse.getBody().getCardSid());
						 } 
					 }
					nameCardWallet.setNameCardByIndex(adapter.getNameCardIndex(), card);
				}
				try {
					// Holds the worker one second before onPostExecute runs, so the loading dialog
					// is shown for at least that long.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				loadingDialog.dismiss();
				// Navigation happens only when the server body reports recCode 0; any other code
				// shows the server's recDesc as a toast instead.
				if (updateMycardShareResponse != null
						&& updateMycardShareResponse.getBody() != null) {
					if(updateMycardShareResponse.getBody().getRecCode() == 0) {
						// Flag 4 reopens the wallet at the saved index only when the launching
						// intent set "namecard" true. Flag 15 always reopens at the index, and
						// flag 5 reopens the wallet with no index.
						if (fromActivityFlag == 4) {
							if(getIntent().getBooleanExtra("namecard", false)) {
								if (myCardWalletActivityManager != null) {
									// Closes the wallet screens the manager tracks before starting
									// a fresh one.
									myCardWalletActivityManager.exitAllActivity();
								}
								Intent intent = new Intent(MyContactEditActivity.this,
										MyCardWalletActivity.class);
								intent.putExtra("index", adapter.getNameCardIndex());
								startActivity(intent);
							}
						} else if (fromActivityFlag == 15) {
							if (myCardWalletActivityManager != null) {
								myCardWalletActivityManager.exitAllActivity();
							}
							Intent intent = new Intent(MyContactEditActivity.this,
									MyCardWalletActivity.class);
							intent.putExtra("index", adapter.getNameCardIndex());
							startActivity(intent);
						} else if (fromActivityFlag == 5
								|| fromActivityFlag == 4) {
							if (myCardWalletActivityManager != null) {
								myCardWalletActivityManager.exitAllActivity();
							}
							Intent intent = new Intent();
							intent.setClass(MyContactEditActivity.this,
									MyCardWalletActivity.class);
							startActivity(intent);
	
						}
					} else {
						toastTool.showMessage(updateMycardShareResponse.getBody().getRecDesc());
					}
				}
				// Runs on every path, including failure and offline, so the screen always closes
				// after a save attempt.
				adapter.hideKeyBoard(MyContactEditActivity.this);
				MyContactEditActivity.this.finish();
			}

		}.executeOnExecutor(FULL_TASK_EXECUTOR, new Void[] {});
	}

	/**
	 * 设置各控件的监听.
	 * 
	 * @param adapter
	 *            adapter.
	 */
	public void setUpListener(final MyContactEditViewAdapter adapter) {

		// Created before the avatar click listener below, which hands this instance to the dialog
		// builder.
		mediaSelectListener = new MediaSelectListener();
		adapter.getModel().getHeaderView().getRightView()
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 名片联系人姓名判空
						if (StringUtils.isEmpty(adapter.getModel()
								.getNameView().getText().toString())) {
							// An empty name stops the save before any row is checked.
							toastTool.showMessage("姓名不能为空");
							return;
						}
						boolean invalidEmail = false;
						ControlGroup group = adapter.getModel().getEmailGroup();
						for (int i = 0; i < group.getGroupRows().size(); i++) {
							KeyValuePare rowValue = group.getRowValue(i);
							if (StringUtils.isNotEmpty(rowValue.value)) {
								if (!EmailUtils.isEmail(rowValue.value)) {
									group.setRowInputInvalidateWarning(i, true);
									invalidEmail = true;
									toastTool.showMessage("无效的邮箱格式");
								} else {
									group.setRowInputInvalidateWarning(i, false);
								}
							}
						}
						ControlGroup phoneGroup = adapter.getModel().getPhoneGroup();
						for (int i = 0; i < phoneGroup.getGroupRows().size(); i++) {
							KeyValuePare rowValue = phoneGroup.getRowValue(i);
							if (StringUtils.isNotEmpty(rowValue.value)) {
								if (!PhoneUtils.checkPhoneNumber(adapter.getActivity(), rowValue.value)) {
									phoneGroup.setRowInputInvalidateWarning(i, true);
									invalidEmail = true;
									toastTool.showLongMessage("无效的电话格式");
								} else {
									phoneGroup.setRowInputInvalidateWarning(i, false);
								}
							}
						}
						
						if (invalidEmail) {
							return;
						}
						
						// Other flag values pass validation but save nothing.
						if (fromActivityFlag == 15) {
							saveNameCard(adapter);
						} else if (fromActivityFlag == 4
								|| fromActivityFlag == 5) {
							saveNameCard(adapter);
						}

					}
				});

		// Back in the header discards edits: the keyboard is hidden and the screen closes with no
		// save.
		adapter.getModel().getHeaderView().getLeftView()
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						adapter.hideKeyBoard(MyContactEditActivity.this);
						MyContactEditActivity.this.finish();
					}
				});

		avatarView = adapter.getModel().getPhotoView();
		avatarView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logger.debug("Avatar onclick....setup photo!!");

				// The delete entry is offered only when adapter.mediaFile is non-null, which case
				// 2 of the listener resets.
				CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(
						MyContactEditActivity.this);
				// 已有头像时才显示删除照片选项
				if (adapter.mediaFile != null)
					builder.setImageListItems(strAvataDeletes, iAvataImages,
							mediaSelectListener);
				else
					builder.setImageListItems(strAvatas, iAvataImages,
							mediaSelectListener);
				builder.create().show();
			}
		});
		adapter.getModel().getNameView().setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Posted to the handler so the scroll runs after this touch is handled. The 200dp
				// offset is converted to pixels for this screen's density.
				handler.post(new Runnable() {

					@Override
					public void run() {
						adapter.getModel().getScrollView().smoothScrollTo(0, DensityUtil.dip2px(MyContactEditActivity.this, 200));
					}
				});
				// Returning false leaves the touch unconsumed, so the name field still gets focus
				// and cursor handling.
				return false;
			}
		});
	}

	/**
	 * 做初始化动作.
	 * 
	 * @param savedInstanceState
	 *            Bundle.
	 * @param adapter
	 *            Adapter.
	 */
	@Override
	protected void doCreate(Bundle savedInstanceState,
			MyContactEditViewAdapter adapter) {
		// Order matters: toastTool and fromActivityFlag must be set before setUpListener, because
		// its listeners read both.
		adapter.setup();
		final Theme theme = new Theme();
		adapter.setTheme(theme);
		toastTool = ToastTool.getToast(MyContactEditActivity.this);

		fromActivityFlag = getIntent().getIntExtra("FROM",
				-1);

		adapter.setupContactData(getIntent());
		adapter.setupView();
		setUpListener(adapter);

		// Fetched after the listeners are attached; it is read only when a save finishes.
		myCardWalletActivityManager = MyCardWalletActivityManager
				.getPimActivitysManagerInstance();
		adapter.getModel().getNameView().requestFocus();
 	}

	@Override
	protected void doResume(MyContactEditViewAdapter adapter) {
		super.doResume(adapter);
		// Restores a fully opaque header background (alpha 255) on every resume.
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
	}

	@Override
	protected void doDestory(MyContactEditViewAdapter adapter) {
		super.doDestory(adapter);
		adapter.hideKeyBoard(this);
		finish();
	}

	/**
	 * 选择照片回调接口.
	 * 
	 */
	private class MediaSelectListener implements
			DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// "which" is the tapped list position. Each case starts a request whose code matches a
			// case in onActivityResult.
			switch (which) {
			case 0:
				// 拍照
				if (!Media.hasCarema(MyContactEditActivity.this)) {
					toastTool.showMessage("未检测到摄像头");
					return;
				}

				// The camera writes its photo into this file, and the crop step later writes its
				// output into the same file.
				captureImageFile = mediaFileManager.generateCaptureImageFile();
				Intent intent = IntentFactory.createCaptureImageIntent(
						MyContactEditActivity.this, captureImageFile);
				MyContactEditActivity.this.startActivityForResult(intent, 0);
				break;
			case 1:
				// 图库选择
				captureImageFile = mediaFileManager.generateCaptureImageFile();
				Intent intent2 = IntentFactory.createPickImageIntent();
				MyContactEditActivity.this.startActivityForResult(intent2, 1);
				break;
			case 2:
				// With mediaFile cleared, the next avatar dialog shows the list without the delete
				// entry.
				adapter.mediaFile = null;
				adapter.DeletePhoto();
				break;
			case 6:
				Intent intent6 = new Intent();
				intent6.setClass(MyContactEditActivity.this,
						ContactCardChooseActivity.class);
				MyContactEditActivity.this.startActivityForResult(intent6, 6);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap bitmap = null;
		switch (requestCode) {
		case 0:// 拍照返回
			if (resultCode == Activity.RESULT_OK) {
				// A successful photo is fed to crop as a file URI; on cancel the empty or partial
				// file is deleted.
				if (captureImageFile != null) {
					Uri imageUri = Uri.fromFile(captureImageFile);
					startCropActivity(imageUri);
				}
			} else {
				if (captureImageFile != null && captureImageFile.exists()) {
					captureImageFile.delete();
				}
				toastTool.showMessage("取消拍照设置");
			}

			break;
		case 1:// 图片库返回
			if (resultCode == Activity.RESULT_OK && data != null) {
				// The picked content URI goes to crop, which may first turn it into a file path.
				startCropActivity(data.getData());
			} else {
				toastTool.showMessage("取消图片设置");
			}
			break;
		case 4:// 裁剪
			if (resultCode == Activity.RESULT_OK) {
				// The cropped image is decoded from captureImageFile. If decoding throws, bitmap
				// stays null and onMedia clears the avatar.
				if (captureImageFile != null
						&& Uri.fromFile(captureImageFile) != null) {
					try {
						bitmap = MediaStore.Images.Media.getBitmap(
								getContentResolver(),
								Uri.fromFile(captureImageFile));
					} catch (Exception e) {
						e.printStackTrace();
					}
					onMedia(bitmap);
				}
			} else {
				toastTool.showMessage("取消头像设置");
			}
			// The file is removed after crop succeeds or is cancelled; the decoded bitmap is
			// already in memory by then.
			if (captureImageFile != null && captureImageFile.exists()) {
				captureImageFile.delete();
			}
			break;
		case 6:
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					// The chooser returns a drawable resource id, which is turned into a bitmap
					// and used as the avatar.
					Integer photoId = extras.getInt("extra_choose_card_photo");
					onMedia(BitmapUtils.drawable2Bitmap(getResources().getDrawable(photoId)));
				}
			}
			
			break;
		}
	}

	/**
	 * True only for URIs served by the system media documents provider.
	 */
	private boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void startCropActivity(Uri uri) {
		// Such a document id has the form "type:id". For example, "image:42" selects the external
		// images table and queries _ID=? with "42", and the _data path found becomes a file URI
		// for crop.
		if (isMediaDocument(uri)) {
			String wholeID = DocumentsContract.getDocumentId(uri);
			String type = wholeID.split(":")[0];
			Uri contentUri = null;
			if ("image".equals(type)) {
				contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			} else if ("video".equals(type)) {          //video
				contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
			} else if ("audio".equals(type)) {          //audio
				contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
			}
			String selection = MediaStore.Images.Media._ID + "=?";
			String[] selectionArgs = new String[] {wholeID.split(":")[1]};
			String path = getDataColumn(contentUri, selection, selectionArgs);
			uri = Uri.fromFile(new File(path));

		}

		try {
			// A gallery result can arrive after the file was deleted by a previous crop, so a
			// destination is made if none is set.
			if (captureImageFile == null) {
				captureImageFile = mediaFileManager.generateCaptureImageFile();
			}
			Intent intent = IntentFactory.createCropImageIntent(uri,
					Uri.fromFile(captureImageFile));
			// Code 4 sends the crop result back to the crop case of onActivityResult.
			startActivityForResult(intent, 4);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads the _data column of the first matching row. Returns null when the cursor is null or
	 * has no rows, and the finally block closes the cursor even on the early return.
	 */
	public String getDataColumn(Uri uri, String selection, String[] selectionArgs) {
		Cursor cursor = null;
		String column = "_data";
		String[] projection = {column};
		try {
			cursor = getContentResolver().query(uri, projection, selection, selectionArgs,
					null);
			if (cursor != null && cursor.moveToFirst()) {
				int column_index = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(column_index);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * Stores the bitmap on the adapter and sets it as the image and tag of the avatar view; null
	 * clears the image.
	 */
	private void onMedia(Bitmap bitmap) {
		isMyPhotoChange = true;
		adapter.mediaFile = bitmap;
		avatarView.setImageBitmap(bitmap);
		avatarView.setTag(bitmap);
	}

}
