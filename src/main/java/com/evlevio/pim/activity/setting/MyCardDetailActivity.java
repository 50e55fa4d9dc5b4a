/*
 * Shows the user's own contact card and offers three ways to share it: a QR code, a cloud card
 * link, or writing the card to an NFC tag. doCreate loads the contact through the adapter, wires
 * the header and button listeners, and probes NFC through initNFC. doResume turns foreground
 * dispatch on using the static pending intent, filters and tech lists that initNFC builds, and
 * doPause turns it off again. While the write-tips panel is visible, a tag delivered to
 * onNewIntent is read first and then written, and existing card data is overwritten only after the
 * user confirms. Cloud sharing asks the server on a background Runner whether a card exists, then
 * creates or updates it and opens MyCardSharedActivty with the returned URL.
 */
package com.evlevio.pim.activity.setting;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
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
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.namecard.QrcodeNameCardActivity;
import com.evlevio.pim.activity.setting.namecard.ReadNfcHelperActivity;
import com.evlevio.pim.activity.setting.namecard.nfc.TutorialActivity;
import com.evlevio.pim.activity.setting.nfc.NfcOperationExplainActivity;
import com.evlevio.pim.activity.setting.nfc.NfcReadDetailActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.NameCardManager;
import com.evlevio.pim.core.manager.NfcNameCardManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.UserManager;
import com.evlevio.pim.core.manager.VcardManager;
import com.evlevio.pim.core.nfc.NTag21xTech;
import com.evlevio.pim.core.nfc.NdefTech;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.Wallet;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.ByteToHexStringUtils;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.MyCardDetailAdapter;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.dialog.SharedProgressBarDialog;
import com.evlevio.pim.ui.view.scroll.ScrollViewListener;

import dalvavex.proto.message.CuMycardShareProto.CuMycardShareResponse;
import dalvavex.proto.message.FIsopenMycardShareProto;

public class MyCardDetailActivity extends ActivityView<MyCardDetailAdapter> implements ScrollViewListener {

	/**
	 * Scroll offset in dip up to which the contact name stays fully opaque and the header title
	 * stays hidden.
	 */
	private static final int scrollFreeHeight = 30;
	/**
	 * Extra amount taken off the name's alpha in the fade band, so the name reaches zero before
	 * the scroll reaches 200 dip.
	 */
	private static final int sunAlphaNum = 30;
	/**
	 * The NFC adapter and dispatch settings are static, so they are shared by every instance. They
	 * are filled only by initNFC, and only when the adapter exists and is enabled.
	 */
	private static NfcAdapter mAdapter;
	private static final Log logger = Log.build(MyCardDetailActivity.class);
	private static PendingIntent mPendingIntent;
	private static IntentFilter[] mFilters;
	private static String[][] mTechLists;
	private MiddleViewDropdownView middleViewDropdownView;
	private Wallet nameCardWallet;
	private MyCardDetailAdapter adapter;
	/**
	 * Set by initNFC from the system NFC feature flag. It gates the tutorials, the share options,
	 * dispatch and every write path.
	 */
	private boolean isNFC;
	protected UserManager userManager = CoreManagerFactory.getInstance().getUserManager();
	private NfcNameCardManager nfcNameCardManager = CoreManagerFactory.getInstance().getNfcNameCardManager();
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	private VcardManager vcardManager = CoreManagerFactory.getInstance().getVcardManager();
	private ToastTool toastTool;
	private boolean isWriteSucced = false;
	private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
	/**
	 * Last fade amount from 0 to 255, computed in onScrollChanged. doResume reuses it to restore
	 * the same alpha after the views are rebuilt.
	 */
	private int progress = 0;
	/**
	 * Each text array is paired with the image array of the same length below it. The position of
	 * an entry is the which index that ShareNameCardListener switches on, so the two must change
	 * together.
	 */
	private final String[] shareTexts = { "二维码分享", "写入NFC名片" };

	private final String[] mycardSharedshareTexts = { "二维码分享", "云名片分享", "写入NFC名片" };
	private final int[] shareImgs = { R.drawable.ic_window_qr_code, R.drawable.ic_window_nfc, };
	private final int[] mycardshareImgs = { R.drawable.ic_window_qr_code, R.drawable.newshared, R.drawable.ic_window_nfc };
	private final String[] noNfcShareTexts = { "二维码分享" };
	private final String[] mycardnoNfcShareTexts = { "二维码分享", "云名片分享" };
	private final int[] noNfcSshareImgs = { R.drawable.ic_window_qr_code };
	private final int[] mycardnoNfcSshareImgs = { R.drawable.ic_window_qr_code, R.drawable.newshared };
	private ShareNameCardListener shareNameCardListener = new ShareNameCardListener();
	public SyncResponse<CuMycardShareResponse> deletecuMycardShareResponse;
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
	/**
	 * Written on the Runner's background thread in createMyCard and read in onComplete after the
	 * job finishes.
	 */
	private SyncResponse<CuMycardShareResponse> cuMycardShareResponse;
	public NameCardManager nameCardManager = CoreManagerFactory.getInstance().getNameCardManager();
	private String shareUrl;
	private int result;
	/**
	 * Loading dialog shown by onActivityResult for request 444 and dismissed when isCreateMyCard
	 * completes. It is null if cloud sharing started from the share list instead.
	 */
	private Dialog checkMyCardDialog;

	/**
	 * Creates the adapter with no contact yet, and creates the toast helper that every message in
	 * this activity goes through.
	 */
	@Override
	protected MyCardDetailAdapter initializeAdapter() {
		adapter = new MyCardDetailAdapter(this, null);
		toastTool = ToastTool.getToast(this);
		return adapter;
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, final MyCardDetailAdapter adapter) {
		// setupContact must run before the null check below. Without a contact nothing else is
		// wired, and the activity closes.
		adapter.setup();
		adapter.setTheme(new Theme());
		nameCardWallet = NameCardWallet.newInstance();
		adapter.setupContact();
		if (adapter.getContact() == null) {
			toastTool.showMessage("个人名片获取失败，稍后再试……");
			this.finish();
			return;
		}
		setUpIntent(adapter);
		adapter.initAllView();
		setUpListener(adapter);
		adapter.getModel().getScrollView().setScrollViewListener(this);
		// Sets isNFC, which the tutorial checks just below rely on.
		initNFC();
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
		adapter.getModel().getHeaderView().getLayout().invalidate();
		// FROM 10 shows the change-card tutorial until it has been read. Every other entry point
		// shows the NFC-share tutorial until its flag is set.
		if (adapter.from == 10) {
			if (isNFC) {
				if (!preferenceKeyManager.getNameCardSetting().hasReadTutorial().get()) {
					Intent intent = new Intent(MyCardDetailActivity.this, TutorialActivity.class);
					intent.putExtra("FROM", "change_calling_card_guid");
					startActivity(intent);
				}
			}
		} else {
			if (isNFC) {
				if (!preferenceKeyManager.getNameCardSetting().useNfcShareMyCallingCard().get()) {
					Intent intent = new Intent(MyCardDetailActivity.this, TutorialActivity.class);
					intent.putExtra("FROM", "share_nfc_my_calling_card_guid");
					startActivity(intent);
				}
			}
		}
		// Only FROM 10 goes straight to the write-NFC prompt on start.
		justPopuWriteNfcDialog();
	}

	/**
	 * Reloads the contact so edits made in MyContactEditActivity appear. In normal mode the views
	 * are rebuilt and the fade is restored from progress. For example, progress 240 gives
	 * 255-240-30 = -15, so the title is shown, while progress 200 gives 25, so the title stays
	 * hidden. In write mode only the "more" button is restored.
	 */
	@Override
	@TargetApi(value = 10)
	protected void doResume(final MyCardDetailAdapter adapter) {
		super.doResume(adapter);
		adapter.setupContact();
		if (adapter.getModel().getRlNfcWriteTips().getVisibility() != View.VISIBLE) {
			adapter.initAllView();
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adapter.setViewAlpha(adapter.getModel().getContactName(), 255 - progress - sunAlphaNum);
					if (255 - progress - sunAlphaNum < 0) {
						adapter.setViewAlpha(adapter.getModel().getHeaderTitle(), 255);
					} else {
						adapter.setViewAlpha(adapter.getModel().getHeaderTitle(), 0);
					}
				}
			});
		} else {
			adapter.getModel().getHeaderView().getRightView().setVisibility(View.VISIBLE);
			adapter.getModel().getHeaderView().getRightView().setImageDrawable(getResources().getDrawable(R.drawable.ic_heard_right_more));
		}
		try {
			if (isNFC && mAdapter != null && mAdapter.isEnabled()) {
				// The dispatch state is built only if NFC was enabled when initNFC ran. If NFC was
				// turned on later, the state is built here before dispatch is enabled.
				if (mPendingIntent == null || mFilters == null || mTechLists == null) {
					initNFC();
				}
				if (mPendingIntent != null && mFilters != null && mTechLists != null) {
					mAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists);
				}
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The push message is rebuilt on every resume so it carries the current contact.
		prepareSwapNameCard();
	}

	private void justPopuWriteNfcDialog() {
		if (adapter.from == 10) {
			createWriteNfcNote();
		}
	}

	@TargetApi(value = 10)
	@Override
	protected void doPause(MyCardDetailAdapter adapter) {
		super.doPause(adapter);
		// Uses the same guard as doResume, so dispatch is turned off only where it could have been
		// turned on.
		if (isNFC && mAdapter != null && mAdapter.isEnabled()) {
			mAdapter.disableForegroundDispatch(this);
		}
	}

	/**
	 * Sets the header buttons: left closes the screen, right opens the "about NFC" dropdown, the
	 * third button edits the card with FROM 5, and the next button opens the share chooser.
	 */
	private void setHeaderViewListener(final MyCardDetailAdapter adapter) {
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setupPopupView(adapter);
			}
		});
		adapter.getModel().getHeaderView().getRightThreeView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyCardDetailActivity.this, MyContactEditActivity.class);
				intent.putExtra("FROM", 5);
				intent.putExtra("CONTACT", adapter.getContact());
				startActivity(intent);
			}
		});

		adapter.getModel().getHeaderView().getRightNextView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(MyCardDetailActivity.this);
				builder.setTitle("选择分享方式");
				// The option list is picked from NFC support and FROM, and its order must match
				// the cases in ShareNameCardListener.
				int from = getIntent().getIntExtra("FROM", -1);
				if (isNFC) {
					if (from == 10) {
						builder.setImageListItems(shareTexts, shareImgs, shareNameCardListener);
					} else {
						builder.setImageListItems(mycardSharedshareTexts, mycardshareImgs, shareNameCardListener);
					}
				} else {
					if (from == 10) {
						builder.setImageListItems(noNfcShareTexts, noNfcSshareImgs, shareNameCardListener);
					} else {
						builder.setImageListItems(mycardnoNfcShareTexts, mycardnoNfcSshareImgs, shareNameCardListener);
					}
				}
				Dialog dialog = builder.create();
				dialog.setCancelable(true);
				dialog.show();
			}
		});

		adapter.getModel().getHeaderView().getMiddleView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	/**
	 * The background view opens WebViewActivity through this intent, which is stored on the model.
	 */
	private void setUpIntent(MyCardDetailAdapter adapter) {
		adapter.getModel().setBgResIntent(new Intent(this, WebViewActivity.class));
	}

	private void setUpListener(final MyCardDetailAdapter adapter) {
		setHeaderViewListener(adapter);
		// Retry puts the panel back into its waiting look, matching the panel part of
		// setWaiteForWriteView: a 216 dip image, the tag prompt, and help visible.
		adapter.getModel().getBtnNfcWriteRetry().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adapter.getModel().getBtnNfcWriteRetry().setVisibility(View.GONE);
				adapter.getModel().getIvNfcWriteTipsBg().setImageResource(R.drawable.bg_nfc_read);
				ViewGroup.LayoutParams layoutParams = adapter.getModel().getIvNfcWriteTipsBg().getLayoutParams();
				layoutParams.width = DensityUtil.dip2px(MyCardDetailActivity.this, 216);
				layoutParams.height = DensityUtil.dip2px(MyCardDetailActivity.this, 216);
				adapter.getModel().getIvNfcWriteTipsBg().setLayoutParams(layoutParams);
				adapter.getModel().getTvNfcWriteTipsNote1().setText("");
				adapter.getModel().getTvNfcWriteTipsNote2().setText("请把卡片贴于手机背面NFC感应区");
				adapter.getModel().getIvNfcOptionHelp().setVisibility(View.VISIBLE);
				adapter.getModel().getTvNfcWriteTipsNote3().setVisibility(View.GONE);
			}
		});
		adapter.getModel().getIvNfcOptionHelp().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyCardDetailActivity.this, ReadNfcHelperActivity.class);
				MyCardDetailActivity.this.startActivity(intent);
			}
		});
		adapter.getModel().getFloatMyCardWriteNfc().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				createWriteNfcNote();
			}
		});
	}

	/**
	 * Asks the user to confirm before a cloud card is created. Only the confirm button goes on to
	 * createMyCard.
	 */
	public void createSharedMyCardDialog() {
		OnClickListener cardClickListener = new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				createMyCard();
			}
		};
		OnClickListener cancelClickListener = new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		};
		DialogFactory.createMessageDialog(this, 0, getString(R.string.create_mycard), getString(R.string.create_mycard_msg), "创建", "取消", cardClickListener, cancelClickListener).show();
	}

	/**
	 * Asks the server, using the account number from getNumber, whether a cloud card is open for
	 * this account. A value of 0 offers creation, and any other value opens the existing card
	 * through updateMyCard. If there is no response or no body, only the loading dialog is
	 * dismissed.
	 */
	public void isCreateMyCard() {
		new Runner<String>(new BackgroundJob(){
			SyncResponse<FIsopenMycardShareProto.IsOpenMycardShareResponse> contactShareResponse;
			@Override
				public Object run(Runner.Info job) {
				contactShareResponse = syncAndroidDeviceManager.getIsOpenMyCardShareResponse(getNumber());
					return null;
				}
			@Override
				public void prepare(Runner.Info job) {
				}
			@Override
				public void onComplete(Runner.Info job, Object response) {
				if (checkMyCardDialog != null) {
					checkMyCardDialog.dismiss();
				}
				if( contactShareResponse != null && contactShareResponse.getBody()!=null){
					int isopenMycard =contactShareResponse.getBody().getIsopenMycard();
					android.util.Log.e("TAG", isopenMycard+"");
					if( isopenMycard==0){
						createSharedMyCardDialog();
					}else{
						updateMyCard();
					}
				}
				}
		}).execute();
	}

	/**
	 * Fetches the card photo data, then sends the contact with mode "0". A result of 1 opens the
	 * shared-card screen with FROM 14 and the returned URL. Anything else, including no answer,
	 * shows a failure toast.
	 */
	private void createMyCard() {
		final Dialog dialog = DialogFactory.createLoadingDialog(MyCardDetailActivity.this);
		dialog.show();
		new Runner<String>(new BackgroundJob() {
			public Object run(Runner.Info job) {
				nameCardManager.getMycardPhotoDate();
				cuMycardShareResponse = syncAndroidDeviceManager.getCuMycardShareResponse(adapter.getContact(), "0");
				return null;
			}

			@Override
			public void prepare(Runner.Info job) {
			}

			@Override
			public void onComplete(Runner.Info job, Object response) {
				dialog.dismiss();
				// A call that got no answer counts as a failed creation.
				boolean answered = cuMycardShareResponse != null && cuMycardShareResponse.getBody() != null;
				shareUrl = answered ? cuMycardShareResponse.getBody().getShareUrl() : null;
				result = answered ? cuMycardShareResponse.getBody().getResult() : 0;
				if (result == 1) {
					Intent intent = new Intent(MyCardDetailActivity.this, MyCardSharedActivty.class);
					intent.putExtra("FROM", 14);
					intent.putExtra("ismycard", true);
					intent.putExtra("url", shareUrl);
					intent.putExtra("mycard", adapter.getContact());
					startActivity(intent);
				} else
					Toast.makeText(MyCardDetailActivity.this, "创建失败,请重试", Toast.LENGTH_SHORT).show();

			}
		}).execute();
	}

	/**
	 * Works like createMyCard but sends mode "1". The result is handled only when the progress
	 * dialog reports through loadEndListener that its animation has ended.
	 */
	private void updateMyCard() {
		final SharedProgressBarDialog dialog = DialogFactory.createSharedLoadingDialog(MyCardDetailActivity.this, "正在查看云名片，请稍后...");
		dialog.show();
		new Runner<String>(new BackgroundJob() {
			public SyncResponse<CuMycardShareResponse> updateMycardShareResponse;
			public Object run(Runner.Info job) {
				nameCardManager.getMycardPhotoDate();
				updateMycardShareResponse = syncAndroidDeviceManager.getCuMycardShareResponse(adapter.getContact(), "1");
				return null;
			}
			@Override
			public void prepare(Runner.Info job) {
			}

			@Override
			public void onComplete(Runner.Info job, Object response) {
				dialog.update(new SharedProgressBarDialog.SharedProgressBarListener() {
					@Override
					public void loadEndListener() {
						dialog.dismiss();
						result = updateMycardShareResponse != null && updateMycardShareResponse.getBody() != null
								? updateMycardShareResponse.getBody().getResult() : 0;
						if (result == 1) {
							// Reached only when result is 1, which requires a non-null body, so
							// this read cannot hit a null.
							String shareUrl = updateMycardShareResponse.getBody().getShareUrl();
							Intent intent = new Intent(MyCardDetailActivity.this, MyCardSharedActivty.class);
							intent.putExtra("FROM", 14);
							intent.putExtra("ismycard", true);
							intent.putExtra("url", shareUrl);
							intent.putExtra("mycard", adapter.getContact());
							startActivity(intent);
						} else {
							toastTool.showMessage(getString(R.string.mycard_shared_fail_update));
						}

					}
				});

			}
		}).execute();
	}

	/**
	 * The account number is the key of the stored sync-account pair. The cast is unchecked and
	 * relies on that preference holding string keys.
	 */
	public String getNumber() {
		KeyValuePare<String, String> keyValuePare = (KeyValuePare<String, String>) preferenceKeyManager.getAccountSettings().syncAccount().get();
		return keyValuePare.key;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request 66 comes back from the NFC settings screen, so NFC support and state are checked
		// again.
		case 66:
			initNFC();
			break;
		case 444:
			// A missing result intent counts as code 0. Only 445 goes on to the server check, and
			// only when the network is connected.
			int code = data != null ? data.getIntExtra("is_account_login_code", 0) : 0;
			if (code == 445) {
				checkMyCardDialog = DialogFactory.createLoadingDialog(MyCardDetailActivity.this);
				checkMyCardDialog.show();
				if (!Connection.checkConnection(this)) {
					checkMyCardDialog.dismiss();
					toastTool.showMessage("网络未连接，请检查网络！");
					return;
				}
				isCreateMyCard();
			}
			break;
		default:

			break;
		}
	}

	private void doWriteNfcCard(Tag tag) {
		// Writes the contact's vCard to the tag, passing "FFFFFFFF" to the manager. On failure the
		// same value goes to writefirstNdefMessage. That call's outcome does not change
		// isWriteSucced, so the failure panel still follows.
		isWriteSucced = nfcNameCardManager.writeVcardData(this, tag, adapter.getContact(), "FFFFFFFF");
		if (!isWriteSucced) {
			NTag21xTech.writefirstNdefMessage(tag, "FFFFFFFF");
		}

		// Success shows an 80 dip smile, hides help and retry, and shows the third note. Failure
		// shows retry and help so the user can present the tag again.
		if (isWriteSucced) {
			toastTool.showMessage("名片写入成功");
			adapter.getModel().getBtnNfcWriteRetry().setVisibility(View.GONE);
			adapter.getModel().getIvNfcWriteTipsBg().setImageResource(R.drawable.ic_smile_face);
			ViewGroup.LayoutParams layoutParams = adapter.getModel().getIvNfcWriteTipsBg().getLayoutParams();
			layoutParams.width = DensityUtil.dip2px(MyCardDetailActivity.this, 80);
			layoutParams.height = DensityUtil.dip2px(MyCardDetailActivity.this, 80);
			adapter.getModel().getIvNfcWriteTipsBg().setLayoutParams(layoutParams);
			adapter.getModel().getTvNfcWriteTipsNote1().setText("成功写入NFC名片");
			adapter.getModel().getTvNfcWriteTipsNote2().setText("您可以使用NFC名片与他人交换名片了");
			adapter.getModel().getIvNfcOptionHelp().setVisibility(View.GONE);
			adapter.getModel().getTvNfcWriteTipsNote3().setVisibility(View.VISIBLE);
		} else {
			adapter.getModel().getBtnNfcWriteRetry().setVisibility(View.VISIBLE);
			adapter.getModel().getIvNfcWriteTipsBg().setImageResource(R.drawable.emo4);
			ViewGroup.LayoutParams layoutParams = adapter.getModel().getIvNfcWriteTipsBg().getLayoutParams();
			layoutParams.width = DensityUtil.dip2px(MyCardDetailActivity.this, 80);
			layoutParams.height = DensityUtil.dip2px(MyCardDetailActivity.this, 80);
			adapter.getModel().getIvNfcWriteTipsBg().setLayoutParams(layoutParams);
			adapter.getModel().getTvNfcWriteTipsNote1().setText("对不起\n写入个人名片信息失败");
			adapter.getModel().getTvNfcWriteTipsNote2().setText("请把卡片贴于手机背面NFC感应区");
			adapter.getModel().getIvNfcOptionHelp().setVisibility(View.VISIBLE);
			adapter.getModel().getTvNfcWriteTipsNote3().setVisibility(View.GONE);
		}
	}

	/**
	 * Shown at most once. The preference flag is set only when the user taps the acknowledge
	 * button, so a dialog closed any other way appears again next time.
	 */
	private void createNotNfcDeviceDialog() {
		boolean isHasNotified = preferenceKeyManager.getNfcSetting().nfcDeviceNotify().get();
		if (isHasNotified == false) {
			DialogFactory.createMessageDialog(MyCardDetailActivity.this, 0, getResources().getString(R.string.no_nfc_title_tips), getResources().getString(R.string.no_nfc_content_tips), "知道了", "", new OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					preferenceKeyManager.getNfcSetting().nfcDeviceNotify().set(true);
				}
			}, null).show();

		}
	}

	/**
	 * Does nothing on devices without NFC. API 16 and later open the NFC settings page directly,
	 * and older versions open general settings. Request 66 brings control back to
	 * onActivityResult.
	 */
	protected void createOpenNfcSettingDialog() {
		if (isNFC) {
			DialogFactory.createMessageDialog(MyCardDetailActivity.this, 0, getResources().getString(R.string.open_nfc_title_tips), getResources().getString(R.string.open_nfc_content_tips), "前往", "不，谢谢", new OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					Intent intent;
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
						intent = new Intent(Settings.ACTION_NFC_SETTINGS);
					} else {
						intent = new Intent(Settings.ACTION_SETTINGS);
					}
					startActivityForResult(intent, 66);
				}
			}, new OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).show();
		}
	}

	/**
	 * Switches to write mode: the tips panel is shown, the card scroll view and the edit and share
	 * buttons are hidden, and the header is made opaque. The visibility of the tips panel is the
	 * mode flag that doResume and onNewIntent check.
	 */
	private void setWaiteForWriteView() {
		adapter.getModel().getHeaderView().setMiddleView("写入NFC名片");
		adapter.getModel().getRlNfcWriteTips().setVisibility(View.VISIBLE);
		adapter.getModel().getBtnNfcWriteRetry().setVisibility(View.GONE);
		adapter.getModel().getIvNfcWriteTipsBg().setImageResource(R.drawable.bg_nfc_read);
		ViewGroup.LayoutParams layoutParams = adapter.getModel().getIvNfcWriteTipsBg().getLayoutParams();
		layoutParams.width = DensityUtil.dip2px(MyCardDetailActivity.this, 216);
		layoutParams.height = DensityUtil.dip2px(MyCardDetailActivity.this, 216);
		adapter.getModel().getIvNfcWriteTipsBg().setLayoutParams(layoutParams);
		adapter.getModel().getTvNfcWriteTipsNote1().setText("");
		adapter.getModel().getTvNfcWriteTipsNote2().setText("请把卡片贴于手机背面NFC感应区");
		adapter.getModel().getIvNfcOptionHelp().setVisibility(View.VISIBLE);
		adapter.getModel().getTvNfcWriteTipsNote3().setVisibility(View.GONE);
		adapter.getModel().getScrollView().setVisibility(View.GONE);
		adapter.getModel().getHeaderView().getRightThreeView().setVisibility(View.GONE);
		adapter.getModel().getHeaderView().getRightNextView().setVisibility(View.GONE);
		adapter.getModel().getHeaderView().getRightView().setVisibility(View.VISIBLE);
		adapter.getModel().getHeaderView().getRightView().setImageDrawable(getResources().getDrawable(R.drawable.ic_heard_right_more));
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
		adapter.getModel().getHeaderView().getLayout().invalidate();
		adapter.getModel().getHeaderView().getSharedView().setVisibility(View.GONE);
	}

	/**
	 * Devices without NFC get the one-time notice. FROM 10 shows a confirm dialog before entering
	 * write mode, and other entry points enter it directly. In both cases write mode is entered
	 * only if the template finds NFC enabled.
	 */
	private void createWriteNfcNote() {
		if (isNFC) {
			int from = adapter.getFrom();
			if (from == 10) {
				OnClickListener click = new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						new CheckNfcIsOpenTemplate(MyCardDetailActivity.this.adapter) {
							@Override
							protected void doRun() {
								setWaiteForWriteView();
							}
						}.execute();
					}
				};
				OnClickListener cancelClickListener = new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				};
				DialogFactory.createMessageDialog(MyCardDetailActivity.this, 0, "提示", getResources().getString(R.string.write_nfc_note), "继续写入", "取消", click, cancelClickListener).show();

			} else {
				new CheckNfcIsOpenTemplate(MyCardDetailActivity.this.adapter) {
					@Override
					protected void doRun() {
						setWaiteForWriteView();
					}
				}.execute();
			}
		} else {
			createNotNfcDeviceDialog();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (StringUtils.isNotEmpty(intent.getType()))
			toastTool.showMessage("nfc连接成功！");
		// setIntent is needed so the getIntent call inside doRun returns this tag intent and not
		// the launching one.
		setIntent(intent);
		// Tags arriving outside write mode are ignored apart from the toast.
		if (adapter.getModel().getRlNfcWriteTips().getVisibility() == View.VISIBLE) {
			if (StringUtils.isNotBlank(intent.getType()))
				toastTool.showMessage("nfc连接成功！");
			setWaiteForWriteView();
			new CheckNfcIsOpenTemplate(adapter) {
				@Override
				@TargetApi(value = 10)
				protected void doRun() {
					if (adapter.getContact() != null) {
						try {
							logger.debug("Foreground dispatch", "Discovered tag with intent: " + getIntent());
							// With no tag in the intent, the user is asked to place the card and
							// nothing is written.
							final Tag myTag = getIntent().getParcelableExtra(NfcAdapter.EXTRA_TAG);
							if (myTag == null) {
								toastTool.showMessage("亲~,请将NFC卡片放置在手机背面！");
								return;
							}
							byte[] originTagId = myTag.getId();
							final String tagID = ByteToHexStringUtils.getHexString(originTagId, originTagId.length);
							logger.debug("Foreground dispatch", "tagID: " + tagID);
							// A tag whose ID converts to an empty string is skipped without any
							// message.
							if (tagID != null && !tagID.equals("")) {
								final Contact contactRead = nfcNameCardManager.readVcardData(adapter.getActivity(), myTag);
								// A tag with no readable card, or with an empty display name, is
								// written at once. Otherwise the user chooses between overwriting
								// it and viewing the card it already holds.
								if (contactRead == null || !StringUtils.isNotEmpty(contactRead.getDisplayName())) {
									doWriteNfcCard(myTag);
								} else {
									DialogFactory.createMessageDialog(MyCardDetailActivity.this, 0, "卡片已包含名片", "您放入的卡片中已包含名片信息，是否继续写入覆盖现有名片？", "覆盖现有名片", "查看现有名片", new OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											doWriteNfcCard(myTag);
											dialog.dismiss();
										}
									}, new OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											Intent intent = new Intent(MyCardDetailActivity.this, NfcReadDetailActivity.class);
											intent.putExtra("CONTACT", contactRead);
											startActivity(intent);
											dialog.dismiss();
										}
									}).show();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						toastTool.showMessage("个人信息获取失败，稍后再试");
					}
				}
			}.execute();
		}
	}

	/**
	 * Refreshes isNFC and the static adapter. If the adapter is disabled, only a toast is shown
	 * and any earlier dispatch state is kept. Otherwise the dispatch settings are rebuilt and the
	 * current intent is inspected.
	 */
	private void initNFC() {
		isNFC = getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
		if (isNFC) {
			mAdapter = NfcAdapter.getDefaultAdapter(this);
			if (mAdapter == null || !mAdapter.isEnabled()) {
				toastTool.showLongMessage("NFC功能未开启！");
			} else {
				// FLAG_ACTIVITY_SINGLE_TOP makes a dispatched tag reach this running instance
				// through onNewIntent instead of starting a new copy.
				mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, MyCardDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
				IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
				try {
					// Any MIME type matches, so every NDEF tag is dispatched. addDataType declares
					// a checked exception, which is rethrown here unchecked.
					ndef.addDataType("*/*");
				} catch (IntentFilter.MalformedMimeTypeException e) {
					throw new RuntimeException("fail", e);
				}
				mFilters = new IntentFilter[] { ndef, };
				// Each inner array is one alternative, so a tag with any one of these six
				// technologies matches.
				mTechLists = new String[][] { new String[] { NfcF.class.getName() }, new String[] { NfcA.class.getName() }, new String[] { NfcB.class.getName() }, new String[] { NfcV.class.getName() }, new String[] { MifareClassic.class.getName() }, new String[] { MifareUltralight.class.getName() } };
				resolveIntent(getIntent());
			}
		} else {
			createNotNfcDeviceDialog();
		}
	}

	/**
	 * Only shows a toast when the intent is an NDEF discovery that carries messages. Nothing is
	 * read from it here.
	 */
	private void resolveIntent(Intent intent) {
		String action = intent.getAction();
		if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
			Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
			if (rawMsgs != null)
				toastTool.showMessage("nfc连接成功");
		}
	}

	private void setupPopupView(MyCardDetailAdapter adapter) {
		// Any dropdown that is already showing is dismissed first, so repeated taps do not stack
		// popups.
		if (middleViewDropdownView != null) {
			middleViewDropdownView.dismiss();
		}
		middleViewDropdownView = new MiddleViewDropdownView(this, adapter.getModel().getHeaderView().getRightView(), false, false, false);
		middleViewDropdownView.appendChild(0, "关于NFC名片", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				middleViewDropdownView.dismiss();
				Intent intent = new Intent(MyCardDetailActivity.this, NfcOperationExplainActivity.class);
				startActivity(intent);
			}
		});
		middleViewDropdownView.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
		middleViewDropdownView.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_PUBLIC);
	}

	@Override
	public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
		// Three bands, in dip. Up to 30 the name is fully shown. From 31 to 200 it fades: at 100
		// dip, progress = 255 × 100/200 = 127 and the name alpha is 255-127-30 = 98. The title
		// appears once that alpha drops below 0, which happens from about 192 dip. Above 200 the
		// name is hidden and the title is shown.
		int dipY = DensityUtil.px2dip(MyCardDetailActivity.this, y);
		if (dipY <= scrollFreeHeight) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adapter.setViewAlpha(adapter.getModel().getContactName(), 255);
					adapter.setViewAlpha(adapter.getModel().getHeaderTitle(), 0);
				}
			});
		} else if (dipY <= 200) {
			Float fdipY = new Float(dipY);
			Float f200 = new Float(200);
			// Computed in float and then truncated. For example, dipY 31 gives 39, so the name's
			// alpha drops from 255 to 186 when the band is entered.
			this.progress = (int) (255 * (fdipY / f200));
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adapter.setViewAlpha(adapter.getModel().getContactName(), 255 - progress - sunAlphaNum);
					if (255 - progress - sunAlphaNum < 0) {
						adapter.setViewAlpha(adapter.getModel().getHeaderTitle(), 255);
					} else {
						adapter.setViewAlpha(adapter.getModel().getHeaderTitle(), 0);
					}
				}
			});
		} else {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adapter.setViewAlpha(adapter.getModel().getContactName(), 0);
					adapter.setViewAlpha(adapter.getModel().getHeaderTitle(), 255);
				}
			});
		}
	}

	@Override
	protected void doDestory(MyCardDetailAdapter adapter) {
		super.doDestory(adapter);
	}

	/**
	 * Registers the contact's vCard as the NDEF push message for this activity. It is skipped when
	 * there is no contact or NFC is disabled.
	 */
	@TargetApi(value = 14)
	private void prepareSwapNameCard() {
		if (adapter.getContact() != null && mAdapter != null && mAdapter.isEnabled()) {
			NdefMessage ndefMessage = NdefTech.createNdefVcardMessage(vcardManager.generateVcard(adapter.getContact()));
			mAdapter.setNdefPushMessage(ndefMessage, this);
		}
	}

	@Override
	public void onTurn() {
	}

	/**
	 * Wraps an NFC action so that doRun runs only when the shared adapter is enabled. Otherwise
	 * the dialog offering to open the NFC settings is shown.
	 */
	private abstract class CheckNfcIsOpenTemplate {
		private MyCardDetailAdapter adapter;

		public CheckNfcIsOpenTemplate(MyCardDetailAdapter adapter) {
			this.adapter = adapter;
		}

		protected final void execute() {
			launcherPim2Account();
		}

		private final void launcherPim2Account() {
			// The check is posted to the main looper, so it runs after the current main-thread
			// work, such as dismissing a dialog, has finished.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@TargetApi(value = 9)
				public void run() {
					if (mAdapter != null && mAdapter.isEnabled()) {
						MyCardDetailActivity.CheckNfcIsOpenTemplate.this.doRun();
					} else {
						createOpenNfcSettingDialog();
					}
				}
			});
		}

		protected abstract void doRun();
	}

	/**
	 * Maps the chosen share entry to its action. It uses the same FROM test as the chooser, so
	 * each which index points at the option that was displayed at that position.
	 */
	private class ShareNameCardListener implements android.content.DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			int from = getIntent().getIntExtra("FROM", -1);
			if (from == 10) {
				switch (which) {
				case 0:
					Intent qrcodeNameCardIntent = new Intent(MyCardDetailActivity.this, QrcodeNameCardActivity.class);
					qrcodeNameCardIntent.putExtra("CONTACT", adapter.getContact());
					startActivity(qrcodeNameCardIntent);
					break;
				case 1:
					if (adapter.getContact() != null) {
						createWriteNfcNote();
					}
					break;
				default:
					break;
				}
			} else {
				switch (which) {
				case 0:
					Intent qrcodeNameCardIntent = new Intent(MyCardDetailActivity.this, QrcodeNameCardActivity.class);
					qrcodeNameCardIntent.putExtra("CONTACT", adapter.getContact());
					startActivity(qrcodeNameCardIntent);
					break;
				case 1:
					// Starts the server check directly. In this path checkMyCardDialog was not
					// created, so there is no loading dialog to dismiss.
					isCreateMyCard();
					break;
				case 2:
					if (adapter.getContact() != null) {
						createWriteNfcNote();
					}
					break;
				default:
					break;
				}
			}

		}

	}

	

	
	private final String[] myCardTexts = { "查看云名片", "取消云名片" };
	private final int[] myCardImgs = { R.drawable.ic_call_no_found_sendmsg, R.drawable.ic_window_qr_code };
	public boolean isOpen =false;

}
