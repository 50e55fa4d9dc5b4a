/*
 * Shows the user's own contact card and handles its actions: sending the card, opening the editor,
 * changing or deleting the avatar, and writing the card to an NFC tag. doCreate loads the contact
 * first and wires the listeners and NFC only when a contact exists. The avatar flow is a chain of
 * activity results: MediaSelectListener starts request 0, 1 or 2. Capture and pick results go
 * through startCropActivity, which starts request 4, and the crop result reaches onMedia. NFC
 * state lives in static fields set by initNFC and used by doResume and doPause; onNewIntent stores
 * each dispatched tag intent so the write button can read the tag from getIntent.
 */
package com.evlevio.pim.activity.setting;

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
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.ContactCardChooseActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.core.manager.NfcNameCardManager;
import com.evlevio.pim.core.manager.UserManager;
import com.evlevio.pim.core.nfc.NTag21xTech;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Media;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.MyContactCardInfoViewAdapter;
import com.evlevio.pim.ui.utils.SysMsgImgUtils;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;

import java.io.File;

/**
 * 设置 - 我的名片详情页面
 * 
 * @category 设置
 */
public class MyContactCardInfoActivity extends
		ActivityView<MyContactCardInfoViewAdapter> {

	private static final Log logger = Log
			.build(MyContactCardInfoActivity.class);

	/**
	 * The dialog shows either the label set with a delete entry or the one without it, both paired
	 * with the same icons. The position of the chosen item becomes the which value in
	 * MediaSelectListener.onClick.
	 */
	final String[] strAvatas = Media.CollectMethod.toArrayNoDelete();
	final String[] strAvataDeletes = Media.CollectMethod.toArrayWithDelete();
	final int[] iAvataImages = new int[] { R.drawable.pick2_image,
			R.drawable.take_image, R.drawable.pick_image, R.drawable.delete };

	ToastTool toastTool;
	// NFC适配器
	private static NfcAdapter mAdapter;
	// 待定意图
	private static PendingIntent mPendingIntent;
	// 意图过滤器
	private static IntentFilter[] mFilters;
	/**
	 * Each inner array holds a single technology. Foreground dispatch matches a tag whose
	 * technologies contain all entries of any one inner array, so a tag with any one of these
	 * technologies is delivered.
	 */
	private static String[][] mTechLists;
	MyContactCardInfoViewAdapter adapter;
	private AvatarView avatarView;
	private MediaSelectListener mediaSelectListener;
	private MediaFileManager mediaFileManager = CoreManagerFactory
			.getInstance().getMediaFileManager();
	private NfcNameCardManager nfcNameCardManager = CoreManagerFactory
			.getInstance().getNfcNameCardManager();
	protected File captureImageFile;
	protected UserManager userManager;
	// 设备是否支持NFC
	private boolean isNFC;
	private boolean isWriteSucced = false;

	@Override
	protected MyContactCardInfoViewAdapter initializeAdapter() {
		toastTool = ToastTool.getToast(this);
		userManager = CoreManagerFactory.getInstance().getUserManager();
		// The adapter starts without a contact; doCreate loads it through setupContact.
		adapter = new MyContactCardInfoViewAdapter(this, null);
		return adapter;
	}

	@Override
	protected void doCreate(Bundle savedInstanceState,
			MyContactCardInfoViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		this.adapter = adapter;
		// setupContact must run before the null check. When no contact is found, the page finishes
		// without wiring NFC, so isNFC stays false and doPause and doResume skip all NFC calls.
		adapter.setupContact();
		if (adapter.getContact() == null) {
			toastTool.showMessage("个人名片获取失败，稍后再试……");
			finish();
		} else {
			adapter.setupView(this);
			setViewListener(adapter);
			setNfcOnclickListener(adapter);
			initNFC();
		}
	}

	@Override
	protected void doPause(MyContactCardInfoViewAdapter adapter) {
		super.doPause(adapter);
		// mAdapter is only assigned when isNFC is true, so this check must come first. Dispatch is
		// turned off here because foreground dispatch may only stay enabled while the activity is
		// resumed.
		if (isNFC && mAdapter.isEnabled()) {
			mAdapter.disableForegroundDispatch(this);
		}
	}

	@Override
	protected void doResume(MyContactCardInfoViewAdapter adapter) {
		super.doResume(adapter);
		// mPendingIntent and the filters are only built by initNFC if NFC was already enabled
		// when it ran. If NFC is switched on later, the pending intent is built here and the
		// filters stay null.
		if (isNFC && mAdapter.isEnabled()) {
			if (mPendingIntent == null) {
				mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(
						this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
						0);
			}
			mAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters,
					mTechLists);
		}
	}

	/**
	 * 设置页面监听事件
	 * 
	 * @param adapter
	 */
	private void setViewListener(final MyContactCardInfoViewAdapter adapter) {
		mediaSelectListener = new MediaSelectListener();
		setHeaderViewListener(adapter);
		// 发送名片
		adapter.getModel().getSenderCardButton()
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						userManager.sendNameCard(MyContactCardInfoActivity.this, adapter.nameCardManager.findNameCard());
					}
				});
		// 加载头像
		avatarView = adapter.getModel().getContactAvatar();
		avatarView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logger.debug("Avatar onclick....setup photo!!");
				CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(
						MyContactCardInfoActivity.this);
				// A non-null mediaFile means an avatar is currently set, so the list that includes
				// the delete entry is offered.
				if (adapter.mediaFile != null) {
					builder.setImageListItems(strAvataDeletes, iAvataImages,
							mediaSelectListener);
				} else {
					builder.setImageListItems(strAvatas, iAvataImages,
							mediaSelectListener);
				}
				Dialog dialog = builder.create();
				dialog.setCancelable(true);
				dialog.show();
			}
		});
	}

	/**
	 * 设置titleView监听事件
	 * 
	 * @param adapter
	 */
	private void setHeaderViewListener(final MyContactCardInfoViewAdapter adapter) {
		// 返回
		adapter.getModel().getHeaderView().getLeftView()
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// back to the upper page
						MyContactCardInfoActivity.this.finish();
					}
				});
		// 编辑
		adapter.getModel().getHeaderView().getRightView()
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 弹转到我的联系人卡编辑页面
						Intent intentMyCard = new Intent(
								MyContactCardInfoActivity.this,
								MyContactEditActivity.class);
						intentMyCard.putExtra("FROM", 5);
						intentMyCard.putExtra("CONTACT",
								adapter.getContact());
						// This page finishes right after starting the editor, so going back from
						// the editor does not return here.
						startActivity(intentMyCard);
						MyContactCardInfoActivity.this.finish();
					}
				});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The camera app writes to captureImageFile while this activity may be recreated. Saving
		// the path here, and restoring it below, keeps request 1 able to find the photo.
		if (captureImageFile != null) {
			outState.putString("captureImageFile", captureImageFile.getAbsolutePath());
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		String path = savedInstanceState.getString("captureImageFile");
		if (path != null) {
			captureImageFile = new File(path);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if (data != null) {
				Bundle extras = data.getExtras();
				// 获取选择的名片图片
				if (extras != null) {
					// The chosen card picture arrives as a drawable resource id. It is shown and
					// saved directly, without the crop step.
					Integer resId = extras
							.getInt("extra_choose_card_photo");
					Drawable drawable = getResources().getDrawable(resId);
					Bitmap bitmap = BitmapUtils.drawable2Bitmap(drawable);
					adapter.mediaFile = bitmap;
					if (avatarView != null)
						avatarView.getAvatar()
								.setImageBitmap(bitmap);
					// 保存头像
					adapter.savePhoto(bitmap);
				}
			}
			break;
		case 1:
			// -1 is Activity.RESULT_OK. The captured file is kept for the crop step and deleted
			// when the crop result arrives; on cancel it is deleted here.
			if (resultCode == -1) {
				startCropActivity(Uri.fromFile(captureImageFile));
			} else {
				// Delete useless temporary photo files.
				if (captureImageFile != null && captureImageFile.exists()) {
					captureImageFile.delete();
				}
				toastTool.showMessage("取消拍照设置");
			}
			break;
		case 2:
			// Pick Image Intent Result
			if ((resultCode == -1) && data != null) {
				startCropActivity(data.getData());
			} else {
				toastTool.showMessage("取消图片设置");
			}
			break;
		case 4:
			// Crop Image Intent Result
			if ((resultCode == -1) && (data != null)
					&& (data.getExtras() != null)) {
				// The cropper returns the image as a Bitmap in the "data" extra. The temporary
				// capture file below is deleted whether or not cropping succeeded.
				Bitmap bitmap = (Bitmap) data.getExtras().getParcelable("data");
				onMedia(bitmap);
			} else {
				toastTool.showMessage("取消头像设置");
			}
			// Delete useless temporary photo files.
			if (captureImageFile != null && captureImageFile.exists()) {
				captureImageFile.delete();
			}
			break;
		}

	}

	/**
	 * 开始裁切图片
	 * 
	 * @param uri
	 */
	private void startCropActivity(Uri uri) {
		String path = null;
		Uri mUri = null;
		// A documents-provider id has the form "type:id". For example, "image:42" gives type
		// "image", which selects the Images table, and row id "42". The row's file path is then
		// looked up so the cropper receives a file Uri.
		if (SysMsgImgUtils.isMediaDocument(uri)) {
			String wholeID = DocumentsContract.getDocumentId(uri);
			String id = wholeID.split(":")[1];
			String sel = MediaStore.Images.Media._ID + "=?";
			String type = wholeID.split(":")[0];
			if ("image".equals(type)) {
				mUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			} else if ("video".equals(type)) {
				mUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
			} else if ("audio".equals(type)) {
				mUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
			}
			String selectionArgs[] = { id };
			// 根据图片id获取uri的绝对路径
			path = mediaFileManager.getDataColumn(mUri, sel, selectionArgs);
			mUri = Uri.fromFile(new File(path));
			uri = mUri;
		}
		// If building or starting the crop intent fails, the error is only printed and the user
		// gets no message.
		try {
			Intent intent = IntentFactory.createCropImageIntent(uri);
			startActivityForResult(intent, 4);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示与保存头像图片
	 * 
	 * @param bitmap
	 */
	private void onMedia(Bitmap bitmap) {
		// Setting mediaFile makes the next avatar dialog offer the delete entry. The bitmap is
		// also stored as the view's tag.
		adapter.mediaFile = bitmap;
		avatarView.setAvatar(bitmap);
		avatarView.setTag(bitmap);
		adapter.savePhoto(bitmap);
	}

	/**
	 * 设置NFC的点击事件
	 */
	private void setNfcOnclickListener(
			final MyContactCardInfoViewAdapter adapter) {
		adapter.getModel().getBtnWriteNfc()
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The contact to write comes from the button's tag; a click with no tag
						// does nothing.
						Contact contact = (Contact) v.getTag();
						if (contact != null) {
							try {
								logger.debug("Foreground dispatch",
										"Discovered tag with intent: "
												+ MyContactCardInfoActivity.this
														.getIntent());
								// The tag is read from the activity's current intent, which
								// onNewIntent replaces with each dispatched tag intent, so a tag
								// must be tapped before pressing write. If no tag is present,
								// getTechList throws and the catch reports failure.
								Tag tagFromBuddyIntent = MyContactCardInfoActivity.this
										.getIntent().getParcelableExtra(
												NfcAdapter.EXTRA_TAG);
								for (String s : tagFromBuddyIntent
										.getTechList()) {
									System.out.println(s);
								}
								String defaultPassWord = "FFFFFFFF";
								// The generic writer is tried first with the default password. The
								// NTag21x path is used only when it returns false.
								isWriteSucced = nfcNameCardManager.writeData(
										MyContactCardInfoActivity.this,
										tagFromBuddyIntent, contact,
										defaultPassWord);
								// 两种nfc卡写入方式不同，需要分别写入
								if (!isWriteSucced) {
									NTag21xTech
											.writefirstNdefMessage(
													tagFromBuddyIntent,
													defaultPassWord);
								}
							} catch (Exception e) {
								e.printStackTrace();
								isWriteSucced = false;
							}
							// isWriteSucced is a field and is not reset before a write. If the
							// NTag21x fallback is reached, its result is never stored, so the
							// toast shows the writeData outcome, or failure when an exception
							// is thrown.
							if (isWriteSucced) {
								toastTool.showMessage("写NFC卡成功");
							} else {
								toastTool.showMessage("亲~,无法识别该卡片,请重试！");
							}
						}
					}
				});
	}

	/**
	 * 接收NFC卡的反馈信息
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String type = intent.getType();
		if (type != null || type != "") {
			// 获取到完整的ID信息
			byte[] id = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
			for (int i = 0; i < id.length; i++) {
				logger.debug("TAG卡的ID:  i ：" + i + "  id: " + id[i]);
			}
			toastTool.showMessage("nfc连接成功！");
		}
		// Replacing the activity's intent is what makes the newest tag visible to the write
		// button.
		setIntent(intent);
	}

	/**
	 * 初始化NFC
	 */
	private void initNFC() {
		// 判断设备是否支持NFC
		isNFC = getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_NFC);
		logger.debug("是否支持NFC设备：" + isNFC);
		if (isNFC) {
			// The adapter is stored in a static field, so later instances see the value set by the
			// last initNFC call.
			mAdapter = NfcAdapter.getDefaultAdapter(this);
			if (mAdapter.isEnabled()) {
				// SINGLE_TOP makes a dispatched tag come back to this running instance through
				// onNewIntent instead of starting a new copy.
				mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(
						this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
						0);
				IntentFilter ndef = new IntentFilter(
						NfcAdapter.ACTION_NDEF_DISCOVERED);
				try {
					ndef.addDataType("*/*");
				} catch (IntentFilter.MalformedMimeTypeException e) {
					throw new RuntimeException("fail", e);
				}
				mFilters = new IntentFilter[] { ndef, };

				mTechLists = new String[][] { new String[] { NfcF.class.getName() },
						new String[] { NfcA.class.getName() },
						new String[] { NfcB.class.getName() },
						new String[] { NfcV.class.getName() },
						new String[] { MifareClassic.class.getName() },
						new String[] { MifareUltralight.class.getName() } };
				// 处理我们先前的意图
				Intent intent = getIntent();
				// This handles the case where the activity itself was launched by an NDEF tag.
				resolveIntent(intent);
			} else {
				toastTool.showMessage("NFC功能未开启！");
			}
		} else {
			// Without NFC hardware, the write button is disabled so its listener can never run.
			adapter.getModel().getBtnWriteNfc().setEnabled(false);
			adapter.getModel().getBtnWriteNfc().setBackgroundResource(R.drawable.button_green_bg_selector);
			toastTool.showMessage("当前设备不支持NFC");
		}

	}

	private void resolveIntent(Intent intent) {
		// 解析我们已知的操作，因此我们知道如何成功地解析数据

		String action = intent.getAction();
		// Only NDEF_DISCOVERED intents are read. The toast appears only when the intent carries
		// NDEF messages.
		if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
			Tag tagFromBuddyIntent = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
			for (String s : tagFromBuddyIntent.getTechList()) {
				System.out.println(s);
			}
			Parcelable[] rawMsgs = intent
					.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
			if (rawMsgs != null) {
				NdefMessage[] msgs = new NdefMessage[rawMsgs.length];
				for (int i = 0; i < rawMsgs.length; i++) {
					msgs[i] = (NdefMessage) rawMsgs[i];
				}
				System.out.println(msgs);
				toastTool.showMessage("nfc连接成功");
			}

		}
	}

	@Override
	protected void doDestory(MyContactCardInfoViewAdapter adapter) {
		super.doDestory(adapter);
		finish();
	}

	/**
	 * The which values follow the dialog order: 0 choose a card picture, 1 camera, 2 gallery, 3
	 * delete. The request codes 0, 1 and 2 match the cases in onActivityResult, and 4 is kept for
	 * cropping.
	 */
	private class MediaSelectListener implements DialogInterface.OnClickListener {

		public MediaSelectListener() {
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case 0:
				Intent intent = new Intent();
				intent.setClass(MyContactCardInfoActivity.this,
						ContactCardChooseActivity.class);
				startActivityForResult(intent, 0);
				break;
			case 1:
				// Start capture intent reqest.
				if (!Media.hasCarema(MyContactCardInfoActivity.this)) {
					toastTool.showMessage("未检测到摄像头");
					break;
				}
				// The target file is created before the camera starts, because the camera writes
				// into it and request 1 reads it back.
				captureImageFile = mediaFileManager
						.generateCaptureImageFile();
				Intent intentCarema = IntentFactory
						.createCaptureImageIntent(captureImageFile);
				startActivityForResult(intentCarema, 1);
				break;
			case 2:
				// Start pick image intent reqest.
				Intent pickImageIntent = IntentFactory.createPickImageIntent();
				startActivityForResult(pickImageIntent, 2);
				break;
			case 3:
				// Clearing mediaFile makes the next dialog drop the delete entry.
				adapter.mediaFile = null;
				adapter.DeletePhoto(MyContactCardInfoActivity.this);
				break;
			}
		}
	}
}
