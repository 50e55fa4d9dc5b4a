/*
 * Shows a contact card and lets the user save it to the address book or open it for editing. The
 * card comes either from a Contact passed in the "CONTACT" extra or from an NFC tag. When no
 * contact is passed, initNFC checks NFC hardware and whether NFC is enabled, shows a dialog if
 * either is missing, and otherwise builds the foreground-dispatch PendingIntent, filters and tech
 * lists. doResume enables that dispatch and doPause disables it. Tags arrive in onNewIntent, which
 * parses vCard data into a Contact and forwards it to ContactEditActivity, or switches the layout
 * to a no-info panel. onScrollChanged and doResume share the progress field to fade the contact
 * name against the header title.
 */
package com.evlevio.pim.activity.setting.nfc;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentFilter.MalformedMimeTypeException;
import android.content.pm.PackageManager;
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
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.ContactEditActivity;
import com.evlevio.pim.activity.setting.MyContactEditActivity;
import com.evlevio.pim.activity.setting.WebViewActivity;
import com.evlevio.pim.activity.setting.namecard.ReadNfcHelperActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.NfcNameCardManager;
import com.evlevio.pim.core.manager.UserManager;
import com.evlevio.pim.core.nfc.NTagTech;
import com.evlevio.pim.core.nfc.NTagVersion;
import com.evlevio.pim.core.nfc.NdefTech;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.threadpool.model.Runner.Info;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.utils.ByteToHexStringUtils;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.nfc.NfcReadDetailAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.scroll.ScrollViewListener;

public class NfcReadDetailActivity extends ActivityView<NfcReadDetailAdapter> implements ScrollViewListener{
	private final static Log logger= Log.build(NfcReadDetailActivity.class);
	/**
	 * Extra amount subtracted from the contact-name alpha in 255-progress-sunAlphaNum, so the name
	 * fades out and the header title switches on before progress reaches 255; e.g. progress 229
	 * gives -4, which makes the title opaque.
	 */
	private static final int sunAlphaNum=30;
	/**
	 * Scroll offset in dp up to which the name stays fully opaque and the title hidden.
	 */
	private static final int scrollFreeHeight=30;
	/**
	 * Last fade amount computed by onScrollChanged, from 0 to 255; kept so doResume can reapply
	 * the same alpha after the activity returns to the foreground.
	 */
	private int progress=0;
	/**
	 * Index-matched with shareImgs: entry i of the texts pairs with entry i of the drawables.
	 */
	private final String[] shareTexts = new String[] { "二维码分享", "写入NFC名片" };
	private final int[] shareImgs = new int[] { R.drawable.ic_window_qr_code, R.drawable.ic_window_nfc };

	private NfcReadDetailAdapter adapter;
	private Contact contact;
	protected UserManager userManager = CoreManagerFactory.getInstance().getUserManager();
	private NfcNameCardManager nfcNameCardManager = CoreManagerFactory.getInstance().getNfcNameCardManager();
	private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();

	/**
	 * Holds whichever dialog initNFC last showed (no NFC hardware, or NFC disabled);
	 * onActivityResult dismisses it once NFC is found enabled.
	 */
	private Dialog OpenNfcSettingDialog;
	/**
	 * Set only by initNFC from the NFC system feature; stays false when a contact was passed in,
	 * so the resume, pause and settings-dialog code then does nothing NFC-related.
	 */
	private boolean isNFC;
	/**
	 * These four are static, so they are shared by every instance of this activity; initNFC fills
	 * them and onActivityResult refreshes mAdapter.
	 */
	private static NfcAdapter mAdapter;
	private static PendingIntent mPendingIntent;
	private static IntentFilter[] mFilters;
	private static String[][] mTechLists;
	private boolean isWriteSucced = false;

	private ToastTool toastTool;

	// 创建适配器及提示工具
	@Override
	protected NfcReadDetailAdapter initializeAdapter() {
		// Also kept in a field so listeners, onNewIntent and onScrollChanged can reach the adapter
		// outside doCreate.
		adapter = new NfcReadDetailAdapter(this, null);
		toastTool = ToastTool.getToast(this);
		return adapter;
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, final NfcReadDetailAdapter adapter) {
		// setup must run before getModel() is read by the listener and scroll wiring below.
		adapter.setup();
		adapter.setTheme(new Theme());
		setUpIntent(adapter);
		setUpListener(adapter);
		adapter.getModel().getScrollView().setScrollViewListener(this);
		// A passed-in contact puts the screen in display mode; without one it becomes an NFC
		// reader and waits for a tag.
		contact = (Contact)getIntent().getSerializableExtra("CONTACT");	
		if (contact != null) {	
			adapter.setupContact(contact);
			adapter.initAllView();
		} else {
			initNFC();
		}
		//头部背景默认不透明
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
	}

	@Override
	protected void doResume(final NfcReadDetailAdapter adapter) {
		super.doResume(adapter);
		//onPause回来后
		if(adapter.getContact()!=null){
			// Reapplies the fade from the stored progress, using the same formula as the middle
			// band of onScrollChanged; with progress 0 the name gets alpha 225 and the title stays
			// hidden.
			runOnUiThread(new Runnable() {
				@Override
				public void run()
				{	
					adapter.setViewAlpha(adapter.getModel().getContactName(), 255-progress-sunAlphaNum);
					if(255-progress-sunAlphaNum<0){
						adapter.setViewAlpha(adapter.getModel().getHeaderTitle(), 255);
					}else{
						adapter.setViewAlpha(adapter.getModel().getHeaderTitle(), 0);
					}
				}
			});
		}
		// Foreground dispatch may only be active while resumed, so it is enabled here and disabled
		// in doPause; mAdapter is null when initNFC found no adapter.
		if (isNFC && mAdapter != null && mAdapter.isEnabled()) {
			mAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists);
		}
	}

	@Override
	protected void doPause(NfcReadDetailAdapter adapter) {
		super.doPause(adapter);
		if (isNFC && mAdapter != null && mAdapter.isEnabled()) {
			mAdapter.disableForegroundDispatch(this);
		}
	}

	// 对象加载监听事件
	private void setHeaderViewListener(final NfcReadDetailAdapter adapter) {
		// Back button just closes the screen.
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		adapter.getModel().getHeaderView().getRightNextView().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens MyContactEditActivity with FROM 5 and the shown contact, then closes this
				// screen so back does not return here.
				Intent intent = new Intent(NfcReadDetailActivity.this, MyContactEditActivity.class);
				intent.putExtra("FROM", 5);
				intent.putExtra("CONTACT", adapter.getContact());
				startActivity(intent);
				finish();
			}
		});
		
		adapter.getModel().getHeaderView().getRightNextTextView().setOnClickListener(new OnClickListener() {

			
			@Override
			public void onClick(View v) {
				// Created up front but shown only in the job's prepare step.
				final Dialog loadingDialog = DialogFactory.createLoadingDialog(NfcReadDetailActivity.this, "正在加入联系人...");
				// A contact is saved only when it exists and has a non-blank display name;
				// otherwise only a toast is shown.
				if(adapter.getContact()!=null && StringUtils.isNotBlank(adapter.getContact().getDisplayName())){
					// prepare shows the loading dialog; run calls addContact and counts any
					// exception as failure; onComplete posts to the UI thread to toast the
					// outcome, dismiss the dialog and finish the activity whatever the result.
					Runner<Object> runner = new Runner<Object>(new BackgroundJob() {
						// Written in run and read in onComplete to choose between the success and
						// failure toast.
						boolean success = false;
						@Override
						public void prepare(Info info) {
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									loadingDialog.show();
								}
							});							
						}

						@Override
						public Object run(Info info) {
							try {
								addressBookManager.addContact(adapter.getContact());
								success = true;
							} catch (Exception e) {
								success = false;
							}
							return null; 
						}

						@Override
						public void onComplete(Info info, Object param) {
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									if (success) {
										toastTool.showLongMessage("成功添加联系人！");
									} else {
										toastTool.showLongMessage("添加失败，请检查权限设置！");
									}
									loadingDialog.dismiss();
									finish();
								}
							});
						}

					});
					runner.execute();
				}else{
					toastTool.showLongMessage("联系人为空，未能成功添加！");
				}
			}
		});
		// Resets the no-info panel to the waiting-for-tag state: a 216dp reader image, an empty
		// first notice, the help link visible and this button hidden. The failure panels in
		// onNewIntent relabel and reshow this button.
		adapter.getModel().getBtnNfcRead().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				adapter.getModel().getNfcReadNoInfo().setVisibility(View.VISIBLE);
				adapter.getModel().getScrollView().setVisibility(View.GONE);
				adapter.getModel().getHeaderView().setVisibility(View.VISIBLE);
				adapter.getModel().getHeaderView().getRightNextTextView().setVisibility(View.GONE);
				
				ViewGroup.LayoutParams lp2  = adapter.getModel().getIvNfcReadNoInfoBg().getLayoutParams();
				lp2.width = DensityUtil.dip2px(NfcReadDetailActivity.this, 216);
				lp2.height = DensityUtil.dip2px(NfcReadDetailActivity.this, 216);
				adapter.getModel().getIvNfcReadNoInfoBg().setLayoutParams(lp2);
				
				adapter.getModel().getIvNfcReadNoInfoBg().setImageResource(R.drawable.bg_nfc_read);
				adapter.getModel().getTvNfcReadNotice1().setText("");
				adapter.getModel().getTvNfcReadNotice3().setVisibility(View.VISIBLE);
				adapter.getModel().getBtnNfcRead().setVisibility(View.GONE);
			}
		});
		// Help link explaining how to read a card.
		adapter.getModel().getTvNfcReadNotice3().setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(NfcReadDetailActivity.this, ReadNfcHelperActivity.class);
				startActivity(intent);
			}
		});
	}



	@Override
	protected void doDestory(NfcReadDetailAdapter adapter) {
		// Only delegates to the base class.
		super.doDestory(adapter);
	}

	// 初始化Intent
	private void setUpIntent(final NfcReadDetailAdapter adapter) {
		// Stores a WebViewActivity intent on the model for the adapter's views.
		adapter.getModel().setBgResIntent(new Intent(this, WebViewActivity.class));
	}

	// 绑定监听器
	private void setUpListener(final NfcReadDetailAdapter adapter) {
		setHeaderViewListener(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 66 is the request code used when opening the NFC settings. If NFC is enabled on return,
		// the prompt is dismissed and the reader is set up.
		if (requestCode == 66) {
			// The adapter is fetched again because the user may have just enabled NFC in settings;
			// if NFC is still off, the dialog stays and nothing is set up.
			mAdapter = NfcAdapter.getDefaultAdapter(NfcReadDetailActivity.this);
			if (mAdapter != null && mAdapter.isEnabled()) {
				if (OpenNfcSettingDialog != null) {
					OpenNfcSettingDialog.dismiss();
				}
				initNFC();
			}
		}

	}

	// 没有NFC设备时的操作
	private void createNotNfcDeviceDialog() {
		// Single-button dialog for devices without NFC; its button closes the activity, because
		// this screen cannot read cards.
		OpenNfcSettingDialog = DialogFactory.createMessageDialog(this, 0,
				getResources().getString(R.string.no_nfc_title_tips), getResources().getString(R.string.no_nfc_content_tips), "知道了", "",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				}, null);
		OpenNfcSettingDialog.show();
	}

	// 没有开启NFC时的操作
	protected void createOpenNfcSettingDialog() {
		// Shown only on devices with NFC hardware.
		if (isNFC == true) {
			OpenNfcSettingDialog = DialogFactory.createMessageDialog(this, 0,
					getResources().getString(R.string.open_nfc_title_tips), getResources().getString(R.string.open_nfc_content_tips), "前往", "不，谢谢",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							Intent setintent = null;
							// ACTION_NFC_SETTINGS exists from API 16 (JELLY_BEAN); older devices
							// go to the general settings screen. Request code 66 is matched in
							// onActivityResult.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
								setintent = new Intent(Settings.ACTION_NFC_SETTINGS);
							} else { // Below JELLY_BEAN
								setintent = new Intent(Settings.ACTION_SETTINGS);
							}
							startActivityForResult(setintent, 66);

						}
					}, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Declining only closes the dialog; the reader stays inactive until
							// the screen is reopened.
							dialog.dismiss();
						}
					});

			OpenNfcSettingDialog.show();
		}

	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Tags reach here through the SINGLE_TOP PendingIntent built in initNFC, so the running
		// instance receives them instead of a new one being started.
		Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		if (tag != null ) {
			// A tag counts as a valid name card only when its version can be read and has a
			// non-blank description.
			NTagVersion tagVersion = NTagTech.getTagVersion(tag);
			if (tagVersion != null && StringUtils.isNotBlank(tagVersion.getVersionDescribe())) {// 判断是否为有效的NFC名片
				// The NDEF messages in the intent are only checked for presence; the card data is
				// read again from the tag itself through NdefTech.
				Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
				if (rawMsgs != null) {
					byte[] id = tag.getId();
					// Hex form of the tag ID, used for logging; an empty ID makes the method skip
					// the card without any message.
					String tagID = ByteToHexStringUtils.getHexString(id, id.length);
					logger.debug("Foreground dispatch", "tagID: " + tagID);
					if (tagID != null && !tagID.equals("")) {
						String vcardData = NdefTech.retriveData(this, tag);
						if (StringUtils.isNotBlank(vcardData)) {
							// The vCard text is parsed first; if that yields a contact with a
							// blank display name, the tag is read again through readData. A null
							// result from readVcardData gets no fallback and shows nothing.
							Contact contact = nfcNameCardManager.readVcardData(vcardData);
							if (contact != null && StringUtils.isBlank(contact.getDisplayName())) {
								contact = nfcNameCardManager.readData(this, tag);								
							}
							if (contact != null) {		
								toastTool.showMessage("成功收到一张名片！");
								// A successful read hands the contact to ContactEditActivity with
								// FROM 5 and closes this screen.
								Intent editIntent = new Intent(this, ContactEditActivity.class);
								editIntent.putExtra("CONTACT", contact);
								editIntent.putExtra("FROM", 5);
								startActivity(editIntent);
								finish();
							}					
						} else {
							// Blank vCard data: shows the 80dp "no content" panel and labels the
							// button "知道了".
							adapter.getModel().getNfcReadNoInfo().setVisibility(View.VISIBLE);
							adapter.getModel().getScrollView().setVisibility(View.GONE);
							adapter.getModel().getHeaderView().setVisibility(View.VISIBLE);
							adapter.getModel().getHeaderView().getRightNextTextView().setVisibility(View.GONE);
							ViewGroup.LayoutParams lp2  = adapter.getModel().getIvNfcReadNoInfoBg().getLayoutParams();
								lp2.width = DensityUtil.dip2px(NfcReadDetailActivity.this, 80);
								lp2.height = DensityUtil.dip2px(NfcReadDetailActivity.this, 80);
							adapter.getModel().getIvNfcReadNoInfoBg().setLayoutParams(lp2);
							adapter.getModel().getIvNfcReadNoInfoBg().setImageResource(R.drawable.emo4);
							adapter.getModel().getTvNfcReadNotice1().setText("NFC名片无内容");
							adapter.getModel().getTvNfcReadNotice3().setVisibility(View.VISIBLE);
							adapter.getModel().getBtnNfcRead().setVisibility(View.VISIBLE);
							adapter.getModel().getBtnNfcRead().setText("知道了");
						}
					}
				} else {
					// No NDEF messages on a recognised card: shows the same "no content" panel as
					// a blank vCard.
					adapter.getModel().getNfcReadNoInfo().setVisibility(View.VISIBLE);
					adapter.getModel().getScrollView().setVisibility(View.GONE);
					adapter.getModel().getHeaderView().setVisibility(View.VISIBLE);
					adapter.getModel().getHeaderView().getRightNextTextView().setVisibility(View.GONE);
					ViewGroup.LayoutParams lp2  = adapter.getModel().getIvNfcReadNoInfoBg().getLayoutParams();
					lp2.width = DensityUtil.dip2px(NfcReadDetailActivity.this, 80);
					lp2.height = DensityUtil.dip2px(NfcReadDetailActivity.this, 80);
				adapter.getModel().getIvNfcReadNoInfoBg().setLayoutParams(lp2);
				adapter.getModel().getIvNfcReadNoInfoBg().setImageResource(R.drawable.emo4);
				adapter.getModel().getTvNfcReadNotice1().setText("NFC名片无内容");
				adapter.getModel().getTvNfcReadNotice3().setVisibility(View.VISIBLE);
				adapter.getModel().getBtnNfcRead().setVisibility(View.VISIBLE);
				adapter.getModel().getBtnNfcRead().setText("知道了");
				}
			}else{
				// Tag without a readable version: shows the "cannot recognise" panel and labels
				// the button "重试", which resets to the waiting state.
				adapter.getModel().getNfcReadNoInfo().setVisibility(View.VISIBLE);
				adapter.getModel().getScrollView().setVisibility(View.GONE);
				adapter.getModel().getHeaderView().setVisibility(View.VISIBLE);
				adapter.getModel().getHeaderView().getRightNextTextView().setVisibility(View.GONE);
				ViewGroup.LayoutParams lp2  = adapter.getModel().getIvNfcReadNoInfoBg().getLayoutParams();
					lp2.width = DensityUtil.dip2px(NfcReadDetailActivity.this, 80);
					lp2.height = DensityUtil.dip2px(NfcReadDetailActivity.this, 80);
				adapter.getModel().getIvNfcReadNoInfoBg().setLayoutParams(lp2);
				adapter.getModel().getIvNfcReadNoInfoBg().setImageResource(R.drawable.emo4);
				adapter.getModel().getTvNfcReadNotice1().setText("无法识别您的NFC卡片");
				adapter.getModel().getTvNfcReadNotice3().setVisibility(View.VISIBLE);
				adapter.getModel().getBtnNfcRead().setVisibility(View.VISIBLE);
				adapter.getModel().getBtnNfcRead().setText("重试");
			}
			
		} else {
			// Intent without a tag: same "cannot recognise" panel, but the face is set as the
			// view's background rather than its image.
			adapter.getModel().getNfcReadNoInfo().setVisibility(View.VISIBLE);
			adapter.getModel().getScrollView().setVisibility(View.GONE);
			adapter.getModel().getHeaderView().setVisibility(View.VISIBLE);
			adapter.getModel().getHeaderView().getRightNextTextView().setVisibility(View.GONE);
			ViewGroup.LayoutParams lp2  = adapter.getModel().getIvNfcReadNoInfoBg().getLayoutParams();
			lp2.width = DensityUtil.dip2px(NfcReadDetailActivity.this, 80);
			lp2.height = DensityUtil.dip2px(NfcReadDetailActivity.this, 80);
		adapter.getModel().getIvNfcReadNoInfoBg().setLayoutParams(lp2);
		adapter.getModel().getIvNfcReadNoInfoBg().setBackgroundResource(R.drawable.ic_cry_face);
		adapter.getModel().getTvNfcReadNotice1().setText("无法识别您的NFC卡片");
		adapter.getModel().getTvNfcReadNotice3().setVisibility(View.VISIBLE);
		adapter.getModel().getBtnNfcRead().setVisibility(View.VISIBLE);
		adapter.getModel().getBtnNfcRead().setText("重试");
		}
		// Replaces the activity's intent with an empty one, so a later getIntent(), such as
		// resolveIntent after returning from settings, does not see this tag's action or extras.
		setIntent(new Intent());
	}

	

	private void initNFC() {
		// Hardware check only; whether NFC is switched on is checked separately below.
		isNFC = getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
		if (isNFC == true) {
			mAdapter = NfcAdapter.getDefaultAdapter(this);

			if (mAdapter != null && mAdapter.isEnabled()) {

				// Reopens this activity with FLAG_ACTIVITY_SINGLE_TOP, so tag intents are
				// delivered to onNewIntent of the running instance.
				mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

				IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);

				try {
					ndef.addDataType("*/*");
				} catch (MalformedMimeTypeException e) {
					throw new RuntimeException("fail", e);
				}
				mFilters = new IntentFilter[] { ndef, };

				// Each inner array is its own tech list, and a tag matches a list when it supports
				// every tech in it, so a tag supporting any one of these six techs is dispatched.
				mTechLists = new String[][] { new String[] { NfcF.class.getName() }, new String[] { NfcA.class.getName() }, new String[] { NfcB.class.getName() },
						new String[] { NfcV.class.getName() }, new String[] { MifareClassic.class.getName() }, new String[] { MifareUltralight.class.getName() } };

				// Handles the case where the activity itself was launched by NDEF discovery.
				resolveIntent(getIntent());

			} else {
				// NFC is present but disabled or unavailable: the settings dialog is shown
				// together with a toast.
				createOpenNfcSettingDialog();
				toastTool.showLongMessage("NFC功能未开启！");
			}
		} else {
			createNotNfcDeviceDialog();
		}
	}

	private void resolveIntent(Intent intent) {
		String action = intent.getAction();
		// Only shows a connection toast when NDEF messages are present; parsing happens only in
		// onNewIntent.
		if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
			Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
			if (rawMsgs != null) {
				toastTool.showMessage("nfc连接成功");
			}
		}
	}

	@Override
	public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
		// Pixels are converted to dp so that the thresholds of 30 and 200 mean the same distance
		// on every screen density.
		int dipY= DensityUtil.px2dip(this, y);
		if (dipY <= scrollFreeHeight) {
			runOnUiThread(new Runnable() {
				@Override
				public void run()
				{	
					adapter.setViewAlpha(adapter.getModel().getContactName(), 255);				
					adapter.setViewAlpha(adapter.getModel().getHeaderTitle(), 0);
				}
			});
		} else if (dipY <= 200) {
			// Maps 30 to 200 dp linearly onto about 38 to 255; e.g. dipY 100 gives 127 and a name
			// alpha of 98 with the title hidden, while dipY 178 gives 226, so 255-226-30 is -1 and
			// the title turns opaque.
			progress = (int) (new Float(dipY) / new Float(200) * 255);
			runOnUiThread(new Runnable() {
				@Override
				public void run()
				{	
					adapter.setViewAlpha(adapter.getModel().getContactName(), 255-progress-sunAlphaNum);
					if(255-progress-sunAlphaNum<0){
						adapter.setViewAlpha(adapter.getModel().getHeaderTitle(), 255);
					}else{
						adapter.setViewAlpha(adapter.getModel().getHeaderTitle(), 0);
					}
				}
			});
		} else {
			// Past 200dp the name is hidden and the title fully shown.
			runOnUiThread(new Runnable() {
				@Override
				public void run()
				{	
					adapter.setViewAlpha(adapter.getModel().getContactName(), 0);
					adapter.setViewAlpha(adapter.getModel().getHeaderTitle(), 255);
				}
			});
		}
	}

	/**
	 * Has an empty body.
	 */
	private void setListener() {
	}

	/**
	 * Required override; it does nothing on this screen.
	 */
	@Override
	public void onTurn() {
	}
}
