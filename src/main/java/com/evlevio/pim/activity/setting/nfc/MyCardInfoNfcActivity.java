/*
 * Hosts the personal name-card screen, where the user can change the card's avatar, send the card,
 * and read it from or write it to an NFC tag. During creation the view adapter is set up first.
 * Then initNFC probes the hardware and fills the static foreground-dispatch settings that doResume
 * turns on and doPause turns off. While the screen is in front, tag scans arrive in onNewIntent,
 * which stores each one as the current intent. The write path takes the tag from that stored
 * intent, checks it for an existing card and writes through the name-card manager, while avatar
 * changes run as a chain of activity results: choose, capture or pick, then crop, then save.
 */
package com.evlevio.pim.activity.setting.nfc;

import android.app.Activity;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.ContactCardChooseActivity;
import com.evlevio.pim.activity.setting.MyContactEditActivity;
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
import com.evlevio.pim.foundation.lang.utils.ByteToHexStringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.nfc.MyCardInfoNfcViewAdapter;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * <p>NFC个人名片菜单页面</p>
 * <p>
 */
public class MyCardInfoNfcActivity extends ActivityView<MyCardInfoNfcViewAdapter> {

	/**
	 * 日志实例 　　* 静态成员变量 　作用：日志记录
	 */
	private static final Log logger = Log.build(MyCardInfoNfcActivity.class);
	/**
	 * Kept so that the result for request 66 can close the NFC prompt once NFC is on. It is
	 * replaced each time createOpenNfcSettingDialog runs.
	 */
	private Dialog OpenNfcSettingDialog;
	/**
	 * Avatar menu labels used while no photo is set. Once adapter.mediaFile holds a photo,
	 * strAvataDeletes is used instead, so a delete entry appears.
	 */
	final String[] strAvatas = Media.CollectMethod.toArrayNoDelete();
	final String[] strAvataDeletes = Media.CollectMethod.toArrayWithDelete();
	/**
	 * Icons passed with either label list. Their order follows the indexes 0 to 3 handled by
	 * MediaSelectListener: system avatar, camera, gallery, delete.
	 */
	final int[] iAvataImages = {R.drawable.pick2_image, R.drawable.take_image,
			R.drawable.pick_image, R.drawable.delete};

	MyCardInfoNfcViewAdapter adapter;
	/**
	 * Card to write. It is taken from the write-course button's tag on each click and read later
	 * by doWriteNfcCard, including from the overwrite dialog.
	 */
	Contact contact;
	ToastTool toastTool;

	/** 系统管理器 */
	protected UserManager userManager;
	private AvatarView avatarView;
	private MediaSelectListener mediaSelectListener;
	/**
	 * Output file of the camera request. It survives recreation through onSaveInstanceState and is
	 * deleted after the crop result or a cancelled shot.
	 */
	protected File captureImageFile;
	private MediaFileManager mediaFileManager = CoreManagerFactory
			.getInstance().getMediaFileManager();
	private NfcNameCardManager nfcNameCardManager = CoreManagerFactory
			.getInstance().getNfcNameCardManager();

	// NFC模块变量
	private static NfcAdapter mAdapter;
	/**
	 * These dispatch settings are static, so every instance shares them. doResume rebuilds them
	 * only while one is still null, which is the case when NFC was off during initNFC.
	 */
	private static PendingIntent mPendingIntent;
	private static IntentFilter[] mFilters;
	private static String[][] mTechLists;
	/**
	 * True only when the device reports the NFC system feature. It gates dispatch setup in
	 * doResume and teardown in doPause.
	 */
	private boolean isNFC = false;
	/**
	 * Result of the last writeData call. The fallback write in doWriteNfcCard does not change it.
	 */
	private boolean isWriteSucced = false;

	/**
	 * Creates the toast helper, the user manager and the view adapter, and keeps the adapter in
	 * the field of the same name.
	 */
	@Override
	protected MyCardInfoNfcViewAdapter initializeAdapter() {
		toastTool = ToastTool.getToast(this);
		userManager = CoreManagerFactory.getInstance().getUserManager();
		adapter = new MyCardInfoNfcViewAdapter(this, null);
		return adapter;
	}

	@Override
	protected void doCreate(Bundle savedInstanceState,
                            final MyCardInfoNfcViewAdapter adapter) {
		// setup comes before initNFC because initNFC's no-NFC branch greys out buttons held by the
		// adapter's model.
		adapter.setup();
		adapter.setTheme(new Theme());
		this.adapter = adapter;
		initNFC();
		adapter.setupContact();
		// Without a contact the screen closes at once, before any listener is attached.
		if (adapter.getContact() == null) {
			toastTool.showMessage("个人名片获取失败，稍后再试……");
			finish();
		} else {
			adapter.setupView(this);
			setViewListener(adapter);
			setNfcOnclickListener(adapter);
		}
	}

	@Override
	protected void doPause(MyCardInfoNfcViewAdapter adapter) {
		super.doPause(adapter);
		// Uses the same conditions as doResume, so enabling and disabling foreground dispatch stay
		// paired.
		if (isNFC && mAdapter != null && mAdapter.isEnabled()) {
			mAdapter.disableForegroundDispatch(this);
		}

	}

	@Override
	protected void doResume(final MyCardInfoNfcViewAdapter adapter) {
		super.doResume(adapter);
		if (isNFC && mAdapter != null && mAdapter.isEnabled()) {
			// Builds the dispatch settings when NFC was turned on after initNFC, for example
			// through the settings prompt. initNFC only fills them if the adapter was already
			// enabled.
			if (mPendingIntent == null || mFilters == null || mTechLists == null) {
				// SINGLE_TOP makes a tag scan reuse this activity and arrive in onNewIntent
				// instead of stacking a new copy.
				mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(
						this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
				IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
				try {
					ndef.addDataType("*/*");
				} catch (IntentFilter.MalformedMimeTypeException e) {
					throw new RuntimeException("fail", e);
				}
				mFilters = new IntentFilter[]{ndef,};
				// Each inner array holds one technology, so a tag exposing any single one of these
				// matches.
				mTechLists = new String[][]{
						new String[]{NfcF.class.getName()},
						new String[]{NfcA.class.getName()}	,
						new String[]{NfcB.class.getName()},
						new String[]{NfcV.class.getName()},
						new String[]{MifareClassic.class.getName()},
						new String[]{MifareUltralight.class.getName()}};
				// Also handles the launching intent if that intent was itself an NDEF discovery.
				Intent intent = getIntent();
				resolveIntent(intent);
			}

			if ((mPendingIntent != null && mFilters != null && mTechLists != null)) {
				// Gives this activity priority for tag intents while it is in the foreground.
				mAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists);
			} else {
				createOpenNfcSettingDialog(adapter);
			}

		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the capture path if the activity is recreated while the camera app is open, so the
		// request 1 result can still find the photo.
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

	/**
	 * 监听事件
	 */
	private void setViewListener(final MyCardInfoNfcViewAdapter adapter) {
		// One listener instance serves every avatar dialog opened from the avatar view.
		mediaSelectListener = new MediaSelectListener();
		setHeaderViewListener(adapter);

		// 发送名片按钮
		adapter.getModel().getSendSmsButtonLayout().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sends the adapter's default name card through the user manager.
				userManager.sendNameCard(MyCardInfoNfcActivity.this, adapter.nameCardManager.getNameCardDefault());
			}
		});

		// 点击头像设置照片
		avatarView = adapter.getModel().getContactAvatar();
		avatarView.setOnClickListener(new View.OnClickListener() {//点击名片头像，选择头像
			public void onClick(View view) {
				logger.debug("Avatar onclick....setup photo!!");
				CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(MyCardInfoNfcActivity.this);
				// When a current photo exists, the label list with a delete entry is shown.
				if (adapter.mediaFile != null) {
					builder.setImageListItems(strAvataDeletes, iAvataImages, mediaSelectListener);
				} else {
					builder.setImageListItems(strAvatas, iAvataImages, mediaSelectListener);
				}
				Dialog dialog = builder.create();
				dialog.setCancelable(true);
				dialog.show();
			}
		});
	}

	/**
	 * 各种媒体(图片)源选择
	 */
	private class MediaSelectListener implements DialogInterface.OnClickListener {

		public MediaSelectListener() {
			super();
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// which is the index of the tapped row. Requests 0, 1 and 2 start flows whose results
			// onActivityResult handles under the same codes.
			switch (which) {
				case 0://选择系统头像
					Intent systemAvatarIntent = new Intent();
					systemAvatarIntent.setClass(MyCardInfoNfcActivity.this, ContactCardChooseActivity.class);
					startActivityForResult(systemAvatarIntent, 0);
				break;
				case 1://拍照
					if (Media.hasCarema(MyCardInfoNfcActivity.this)) {
						// A fresh capture file is made for each shot and handed to the camera
						// intent as its output.
						captureImageFile = mediaFileManager
								.generateCaptureImageFile();
						Intent uploadPhotoIntent = IntentFactory
								.createCaptureImageIntent(captureImageFile);
						// 使用请求照相代码
						startActivityForResult(uploadPhotoIntent, 1);
					} else {
						toastTool.showMessage("未检测到摄像头");
					}
				break;
				case 2://图库
					Intent pickImageIntent = IntentFactory
							.createPickImageIntent();
					// 从图库中获取图片时，使用请求代码
					startActivityForResult(pickImageIntent, 2);
				break;
				case 3://删除照
					// The photo is cleared before the adapter deletes it, so the next avatar
					// dialog offers no delete entry.
					adapter.mediaFile = null;
					adapter.DeletePhoto(MyCardInfoNfcActivity.this);
					break;
			}
		}
	}

	/**
	 * 设置标题栏的按钮事件
	 */
	private void setHeaderViewListener(final MyCardInfoNfcViewAdapter adapter) {
		// 返回
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		//编辑我的信息
		adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentMyCard = new Intent(
						MyCardInfoNfcActivity.this, MyContactEditActivity.class);
				// FROM 5 tells the editor which screen opened it. Finishing here means that going
				// back from the editor does not return to this screen.
				intentMyCard.putExtra("FROM", 5);
				intentMyCard.putExtra("CONTACT", adapter.getContact());
				startActivity(intentMyCard);
				finish();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

			// Request codes are 0 system avatar, 1 camera, 2 gallery, 4 crop and 66 NFC settings.
			// For a camera photo, request 1 with RESULT_OK crops the capture file, then request 4
			// saves the cropped bitmap and deletes that file.
			switch (requestCode) {
						case 0:
								if (data != null) {
										Bundle bundle = data.getExtras();
										if(bundle != null) {
												// The chooser returns a drawable resource id, which
												// is turned into a bitmap, shown and saved. This
												// case does not check resultCode.
												Integer resourceId = bundle.getInt("extra_choose_card_photo");
												Drawable draw = getResources().getDrawable(resourceId);
												Bitmap photoBM = BitmapUtils.drawable2Bitmap(draw);
												adapter.mediaFile = photoBM;
												if (avatarView != null)
														avatarView.getAvatar().setImageBitmap(photoBM);
												adapter.savePhoto(photoBM);
										}
								}
								break;
						case 1:
								if (resultCode == Activity.RESULT_OK) {
										startCropActivity(Uri.fromFile(captureImageFile));
								} else {
										// After a cancelled shot, the unused capture file is
										// removed.
										if (this.captureImageFile != null && this.captureImageFile.exists())
												this.captureImageFile.delete();

										toastTool.showMessage("取消拍照设置");

								}
								break;
						case 2:
								if (resultCode == Activity.RESULT_OK && data != null) {
										startCropActivity(data.getData());
								} else {
										toastTool.showMessage("取消图片设置");
								}
								break;
						case 4:
								if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
										// The crop result carries the cropped image as a Bitmap in
										// the "data" extra.
										Bitmap bitmap = (Bitmap) data.getExtras().getParcelable("data");
										onMedia(bitmap);
								} else {
										toastTool.showMessage("取消头像设置");
								}
								// The capture file is removed whatever the crop result was.
								if (this.captureImageFile != null && this.captureImageFile.exists())
										this.captureImageFile.delete();

								break;
						case 66:
                // Fetches the adapter again on return from the settings screen and closes the
                // prompt only if NFC is now enabled. doResume then sets up dispatch.
                mAdapter = NfcAdapter.getDefaultAdapter(this);
                if (mAdapter != null && mAdapter.isEnabled() && OpenNfcSettingDialog != null){
                    OpenNfcSettingDialog.dismiss();
                }
                break;
						default:
							break;
			}

	}

	/**
	 * The crop result returns as request 4. If building or starting the crop intent fails, the
	 * error is only printed and the avatar stays as it was.
	 */
	private void startCropActivity(Uri uri) {
		try {
			Intent intent = IntentFactory.createCropImageIntent(uri);
			startActivityForResult(intent, 4);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Applies a cropped bitmap to the adapter, to the avatar view (also as its tag) and to
	 * storage.
	 */
	private void onMedia(Bitmap bitmap) {
		adapter.mediaFile = bitmap;
		avatarView.setAvatar(bitmap);
		avatarView.setTag(bitmap);
		adapter.savePhoto(bitmap);
	}


	/**
	 * 写卡操作
	 */
	private void doWriteNfcCard(Tag detectedTag){
		// Writes the chosen contact to the tag through the manager, passing "FFFFFFFF" as the last
		// argument.
		isWriteSucced = nfcNameCardManager.writeData(this,
				detectedTag, contact, "FFFFFFFF");
		if(!isWriteSucced){
			// On failure, NTag21xTech writes a first NDEF message with the same value.
			// isWriteSucced stays false, so the retry toast still shows.
			NTag21xTech.writefirstNdefMessage(detectedTag,"FFFFFFFF");
		}
		if(isWriteSucced){
			toastTool.showMessage("名片写入成功");
			// On success the write tutorial layer is hidden.
			adapter.getModel().getWriteNfcCourseLyaout().setVisibility(View.GONE);
		}else{
			toastTool.showMessage("亲~,无法识别该卡片,请重试！");
		}
	}

	/**
	 * 设置NFC按钮点击事件
	 *
	 * @param adapter
	 */
	private void setNfcOnclickListener(final MyCardInfoNfcViewAdapter adapter) {

		// 设置写卡按钮点击事件
		adapter.getModel().getWriteNfcButtonLayout().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each button wraps its action in CheckNfcIsOpenTemplate, so the action runs only
				// when NFC is enabled; otherwise the settings prompt appears.
				new CheckNfcIsOpenTemplate(adapter) {

					@Override
					protected void doRun() {
						// Shows the write tutorial layer, whose button performs the actual write.
						adapter.getModel().getWriteNfcCourseLyaout().setVisibility(View.VISIBLE);
					}
				}.execute();

			}
		});

		// 设置写卡教程返回按钮点击事件
		adapter.getModel().getWriteNfcCourseHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				adapter.getModel().getWriteNfcCourseLyaout().setVisibility(View.GONE);
			}
		});

		// 设置写入卡片的按钮点击时间
		adapter.getModel().getWriteNfcCourseButton().setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The button's tag carries the contact to write. If it is null, only an
						// error toast shows.
						contact = (Contact) v.getTag();

						new CheckNfcIsOpenTemplate(adapter) {
							@Override
							protected void doRun() {
								if (contact != null) {
									try {
										logger.debug("Foreground dispatch",
												"Discovered tag with intent: " + getIntent());
										// The tag comes from the current intent, which onNewIntent
										// replaces on each scan. The most recently scanned tag is
										// used, even if it has since been taken away.
										Tag detectedTag = getIntent().getParcelableExtra(NfcAdapter.EXTRA_TAG);
										if (detectedTag == null) {
											toastTool.showMessage("亲~,请将NFC卡片放置在手机背面！");
										} else {
											String[] techList = detectedTag.getTechList();

											for (String iTemp : techList) {
												System.out.println(iTemp);
											}
											byte[] tagIDByte = detectedTag.getId();
											// The tag id is converted to hex. An empty result
											// skips both the read and the write.
											String tagID = ByteToHexStringUtils.getHexString(tagIDByte, tagIDByte.length);
											logger.debug("Foreground dispatch", "tagID: " + tagID);
											if (tagID != null && !tagID.equals("")){
												// If the tag already holds a card (non-empty display
												// name), a dialog offers to overwrite it or open it
												// in NameCardNfcReadActivity. A blank tag is written
												// directly.
												final Contact contactRead = nfcNameCardManager.readData(adapter.getActivity(),detectedTag);
												if (StringUtils.isNotEmpty(contactRead.getDisplayName())) {
													Dialog writeCardDialog = DialogFactory.createMessageDialog(MyCardInfoNfcActivity.this,0, "卡片已包含名片",
															"您放入的卡片中已包含名片信息，是否继续写入覆盖现有名片？", "覆盖现有名片", "查看现有名片", new DialogInterface.OnClickListener() {
																@Override
																public void onClick(DialogInterface dialog, int which) {
																	doWriteNfcCard(detectedTag);
																	dialog.dismiss();
																}
															}, new DialogInterface.OnClickListener() {
																@Override
																public void onClick(DialogInterface dialog, int which) {
																	Intent intentMyCard = new Intent(MyCardInfoNfcActivity.this,
																			NameCardNfcReadActivity.class);
																	intentMyCard.putExtra("CONTACT", contactRead);
																	startActivity(intentMyCard);
																	dialog.dismiss();
																}
															});
													writeCardDialog.show();
												}else{
													doWriteNfcCard(detectedTag);
												}
											}

										}
									} catch (Exception e) {
										// Any failure while reading or writing is only printed.
										e.printStackTrace();
									}

								} else {
									toastTool.showMessage("个人信息获取失败，稍后再试");
								}
							}
						}.execute();
					}
				});


		// 设置读卡按钮点击事件
		adapter.getModel().getReadNfcButtonLayout().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new CheckNfcIsOpenTemplate(adapter) {
					@Override
					protected void doRun() {
						// Reading happens in NfcCourseActivity, which is opened with FROM 2.
						Intent readIntent = new Intent(MyCardInfoNfcActivity.this, NfcCourseActivity.class);
						readIntent.putExtra("FROM", 2);
						startActivity(readIntent);
					}
				}.execute();

			}
		});
	}

	/**
	 * 扫描到NFC标签并识别成功后在这个函数中进行处理
	 *
	 * @see android.app.Activity#onNewIntent(android.content.Intent)
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String action = intent.getType();
		if (action != null || action != "") {
			// Logs each byte of the tag id on its own line, then confirms the connection with a
			// toast.
			byte[] tagIDByte = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
			for (int i = 0; i < tagIDByte.length; i++) {
				logger.debug("TAG卡的ID: " + " i ：" + i + "  id: " + tagIDByte[i]);
			}
			toastTool.showMessage("nfc连接成功！");
		}
		// Storing the intent here is what lets the write button's getIntent() see this tag.
		setIntent(intent);
	}

	/**
	 * 初始化NFC相关的内容
	 */
	private void initNFC() {
		// Runs once from doCreate. Any exception is only printed, so a failed probe leaves the
		// screen open.
		try {
			// 判断手机是否支持NFC
			isNFC = getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
			System.out.println("是否支持NFC设备：" + isNFC);
			if (isNFC) {
				// If NFC is present but off, only a toast shows. doResume and the button checks
				// set things up later, once NFC is on.
				mAdapter = NfcAdapter.getDefaultAdapter(this);
				if (mAdapter != null && mAdapter.isEnabled()) {
					mPendingIntent = PendingIntent.getActivity(this, 0,
							new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
					IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
					try {
						ndef.addDataType("*/*");
					} catch (IntentFilter.MalformedMimeTypeException e) {
						throw new RuntimeException("fail", e);
					}
					mFilters = new IntentFilter[] { ndef, };
					mTechLists = new String[][] {
							new String[]{NfcF.class.getName()},
							new String[]{NfcA.class.getName()},
							new String[]{NfcB.class.getName()},
							new String[]{NfcV.class.getName()},
							new String[]{MifareClassic.class.getName()},
							new String[]{MifareUltralight.class.getName()}};
					Intent intent = getIntent();
					resolveIntent(intent);

				} else {
					toastTool.showLongMessage("NFC功能未开启！");
				}
			} else {
				// Without NFC hardware, the read and write buttons stop taking clicks and switch
				// to their disabled icons.
				adapter.getModel().getWriteNfcButtonLayout().setClickable(false);
				adapter.getModel().getWriteNfcButtonImage().setImageResource(R.drawable.icon_write_nfc_invalid);
				adapter.getModel().getReadNfcButtonLayout().setClickable(false);
				adapter.getModel().getReadNfcButtonImage().setImageResource(R.drawable.icon_read_nfc_invalid);
				toastTool.showMessage("当前设备不支持NFC");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Acts only on an NDEF discovery intent: it prints the tag's technologies, copies any NDEF
	 * messages into a typed array and shows a toast. Intents with other actions are ignored.
	 */
	private void resolveIntent(Intent intent) {
		String action = intent.getAction();
			if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
				Tag detectedTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
				String[] techList = detectedTag.getTechList();

				for(String iTemp : techList) {
					System.out.println(iTemp);
				}

				Parcelable[] rawMsgs = intent.getParcelableArrayExtra(
						NfcAdapter.EXTRA_NDEF_MESSAGES);
				NdefMessage[] msgs;
				if (rawMsgs != null) {
					msgs = new NdefMessage[rawMsgs.length];
					for (int i = 0; i < rawMsgs.length; i++) {
						msgs[i] = (NdefMessage) rawMsgs[i];
					}
					System.out.println(msgs);
					toastTool.showMessage("nfc连接成功");
				}
			}

	}

	/*
	 * Activity方法
	 */
	@Override
	protected void doDestory(MyCardInfoNfcViewAdapter adapter) {
		super.doDestory(adapter);
		finish();
	}

	/**
	 * execute posts to the main looper, so the check runs after the current event finishes and
	 * reads the static NFC adapter at that moment. If the adapter is missing or off, the settings
	 * prompt shows instead of doRun. Subclasses supply only doRun.
	 */
	private abstract class CheckNfcIsOpenTemplate {

		MyCardInfoNfcViewAdapter adapter;

		public CheckNfcIsOpenTemplate(MyCardInfoNfcViewAdapter adapter) {
			this.adapter = adapter;

		}

		protected final void execute() {
			launcherPim2Account();
		}

		private final void launcherPim2Account() {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (mAdapter != null && mAdapter.isEnabled()){
						doRun();
					}
					else{
						createOpenNfcSettingDialog(adapter);
					}
				}
			});
		}

		protected abstract void doRun();
	}

	/**
	 * The first button opens the NFC settings with request 66, which onActivityResult uses to
	 * close this dialog. The second button only closes the dialog.
	 */
	protected void createOpenNfcSettingDialog(final MyCardInfoNfcViewAdapter adapter){
		OpenNfcSettingDialog = DialogFactory.createMessageDialog(this, 0,getResources().getString(R.string.open_nfc_title_tips),getResources().getString(R.string.open_nfc_content_tips),
				"设置",
				"取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						//进入手机中的NFC设置界面
						Intent itOpenNfc;
						// ACTION_NFC_SETTINGS exists only from Jelly Bean on, so older systems get
						// the general settings screen.
						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
							itOpenNfc = new Intent(Settings.ACTION_NFC_SETTINGS);
						} else{
							itOpenNfc =new Intent(Settings.ACTION_SETTINGS);
						}
						startActivityForResult(itOpenNfc, 66);
					}
				},new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		OpenNfcSettingDialog.show();
	}
}
