/*
 * Drives the "more" settings tab: it builds the header and entry views through
 * SettingHomeViewAdapter, wires each entry to its screen, and rotates an ad banner whose long
 * press saves a QR image. The adapter is stored by doCreate, which also creates the one
 * GetAllNameCardJob; onStart, doResume, initAD and the card click all read that shared state
 * afterwards. Each resume resets the header, fills it with masked placeholder text for a logged-in
 * account, restarts the name card job and rebuilds the banner. The job's onComplete then
 * overwrites the placeholder with the default card's name, first number and portrait.
 */
package com.evlevio.pim.activity.setting;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.evlevio.pim.PimApplication;
import com.evlevio.pim.PimHomeActivity;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.sync.AllContactBackupNewActivity;
import com.evlevio.pim.activity.zxing.CaptureActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.EventLogManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.security.PermissionHelper;
import com.evlevio.pim.core.threadpool.impl.GetAllNameCardJob;
import com.evlevio.pim.core.threadpool.impl.GetNameCardFromNativeJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.FragmentView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ImageUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.SecurityCodeLoginActivity;
import com.evlevio.pim.ui.adapter.setting.SettingHomeViewAdapter;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.UpgradeVersionView;
import com.evlevio.pim.ui.view.banner.BannerAdapter;
import com.evlevio.pim.ui.view.banner.BannerView;
import com.evlevio.pim.ui.view.banner.BannerViewPager;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.yanzhenjie.permission.AndPermission;

/**
 * 更多页面
 */

public class SettingHomeActivity extends FragmentView<SettingHomeViewAdapter> {

	private static final Log logger = Log.build(SettingHomeActivity.class);

	/**
	 * Read by the permission-granted callback of the QR save dialog: when true it opens
	 * CaptureActivity and flips back to false, otherwise it saves the chosen bitmap. Because it is
	 * static, its value is shared by every instance of this fragment.
	 */
	private static boolean isRequestCapture = false;

	/**
	 * Assigned in doCreate; initAD, getNamecardAndBind and the banner adapter all dereference this
	 * field, so they depend on doCreate having run first.
	 */
	public SettingHomeViewAdapter adapter;

	private ToastTool toastTool;

	private EventLogManager eventLogManager = CoreManagerFactory.getInstance().getEventLogManager();

	private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();

	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

	private PimHomeActivity homeActivity;

	/**
	 * Written by the QR dialog's confirm click and read later by the asynchronous
	 * permission-granted callback, which is why it is a field rather than a local.
	 */
	private Bitmap bitmap;

	private boolean flag = true;

	/**
	 * Both storage permissions must already be held before the contact backup screen opens;
	 * otherwise they are requested instead.
	 */
	private String[] SettingPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE,};

	/**
	 * Gates the TimeMachineActivity entry for logged-in users.
	 */
	private String[] contactPermissions = new String[]{Manifest.permission.READ_CONTACTS,};

	/**
	 * One job instance, built in doCreate, is wrapped in a new Runner on each resume and is
	 * queried by the card button; its defaultNameCard and getStatus() pick the branch in
	 * jumpMyCardsOnClick.
	 */
	private GetAllNameCardJob getAllNameCardJob = null;

	private MiddleViewDropdownView middleViewDropdownView;
	private BannerView bannerView;
	/**
	 * Index equals banner position; getCount returns its length, so the banner shows one page per
	 * drawable.
	 */
	private Drawable[] adImages;
	private BannerViewPager bannerViewPager;

	@Override
	protected SettingHomeViewAdapter initalizeAdapter() {
		homeActivity = PimHomeActivity.getHomeActivity();
		toastTool = ToastTool.getToast(getActivity());
		return new SettingHomeViewAdapter(getActivity(), null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, SettingHomeViewAdapter adapter) {
		logger.debug("####SettingHomeActivity on create!");
		// Setup, theme, then view creation and attachment run in this order before the job below
		// can touch the header views.
		adapter.setup();
		adapter.setTheme(new Theme());
		this.adapter = adapter;
		adapter.initAllViews(getActivity());
		adapter.addAllViews(getActivity());
		// onComplete calls super first and only then reads defaultNameCard, so the header is
		// filled from whatever the base job has set on that field.
		getAllNameCardJob = new GetAllNameCardJob() {
			@Override
			public void onComplete(Runner.Info info, Object result) {
				super.onComplete(info, result);

				if (defaultNameCard != null && defaultNameCard.getContact() != null) {
					adapter.getModel().getNameCardHeaderView().setName(defaultNameCard.getContact().getDisplayName());

					// Only the first phone number is shown, masked; an empty or null array shows a
					// fixed "number not set" text instead.
					if (defaultNameCard.getContact().getPhoneNumbers() != null && defaultNameCard.getContact().getPhoneNumbers().length > 0) {
						adapter.getModel().getNameCardHeaderView()
								.setNumber(addSecret(defaultNameCard.getContact().getPhoneNumbers()[0]));
					} else {
						adapter.getModel().getNameCardHeaderView().setNumber("未设置电话号码");
					}
				} else {
					// With no default card or no contact on it, both lines fall back to the masked
					// login number, the second with a fixed mail suffix.
					adapter.getModel().getNameCardHeaderView()
							.setName(addSecret(accountManager.getLoginNumber()));
					adapter.getModel().getNameCardHeaderView()
							.setNumber(addSecret(accountManager.getLoginNumber()) + "@189.cn");
				}

				// A missing portrait falls back to the bundled default avatar decoded from
				// resources.
				if (defaultNameCard != null && defaultNameCard.getPortrait() != null) {
					adapter.getModel().getNameCardHeaderView().setAvatarImage(defaultNameCard.getPortrait());
				} else {
					Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(),
							R.drawable.icon_default_namecard_avartar);
					adapter.getModel().getNameCardHeaderView().setAvatarImage(bitmap);
				}
			}
		};

	}

	/**
	 * 创建广告图标
	 */
	private void initAD() {

		// Two images give two pages. The long-press dialog maps position 0 to one QR drawable and
		// every other position to the second.
		adImages = new Drawable[]{
				getResources().getDrawable(R.drawable.ic_setting_home_ad_bg),
				getResources().getDrawable(R.drawable.ic_setting_home_ad_bg3)
		};
		bannerView = new BannerView(getActivity(), null);
		bannerViewPager = bannerView.getBannerViewPager();

		bannerView.setAdapter(new BannerAdapter() {

			@Override
			public View getView(final int position, View contentView) {
				ImageView imageView;
				if (contentView == null) {//当contentView等于null时，直接新建一个ImageView
					imageView = new ImageView(adapter.getActivity());
					imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				} else {//当contentView不等于空时，将contentView强转为ImageView
					imageView = (ImageView) contentView;
				}
				// The drawable is loaded with Glide into the new or reused ImageView.
				Glide.with(adapter.getActivity()).load(adImages[position]).into(imageView);
				// The listener is set again on every bind, so a reused view always captures the
				// position it currently shows.
				imageView.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						createDownLoadQRImageDialog(position);
						return true;
					}
				});
				return imageView;
			}

			@Override
			public int getCount() {
				return adImages.length;
			}
		});

		bannerView.setScrollerDuration(1288); // 动画时间
		bannerView.setDotGravity(0); // 设置指示原点部位
		bannerView.setDotShape(1); // 指示原点形状
		bannerView.setBottomColor(Color.parseColor("#453e3e3e")); // 设置底部颜色
		// The bottom strip is hidden, but its color was set first, and the loop starts only after
		// every setting is applied.
		bannerView.hideBottom();
		bannerView.startLoop();

		// initAD runs on every doResume; clearing the container first keeps a single banner
		// instead of stacking a new one per resume.
		adapter.getModel().getSettingAdLayout().removeAllViews();
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		adapter.getModel().getSettingAdLayout().addView(bannerView, layoutParams);
	}

	/**
	 * 长按广告图时弹出保存二维码的确认窗口
	 *
	 * @param pos 广告图位置
	 */
	private void createDownLoadQRImageDialog(final int pos) {
		DialogFactory.createConfirmDialog(adapter.getActivity(), "保存二维码到相册", "是否保存？",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						String imageName = "";
						// Example: a long press on page 0 picks the first QR drawable and its
						// name; page 1 picks the second.
						if (pos == 0) {
							bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.zhiting_qrcode)).getBitmap();
							imageName = "智听微信公众号";
						} else {
							bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.tyfsr_qrcode)).getBitmap();
							imageName = "天翼防骚扰微信公众号";
						}
						// A final copy of the name is made for use inside the permission lambda.
						final String finalName = imageName;
						// The request is asynchronous: the save or capture happens in onGranted,
						// after the user grants both storage permissions, and onDenied only shows
						// a failure toast.
						AndPermission.with(SettingHomeActivity.this)
								.runtime()
								.permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
								.onGranted(permissions -> {
									if (isRequestCapture) {
										startActivity(new Intent(getActivity(), CaptureActivity.class));
										isRequestCapture = !isRequestCapture;
									} else {
										ImageUtils.saveBmp2Gallery(getActivity(), bitmap, finalName);
									}

								}).onDenied(permissions -> {
							toastTool.showMessage("权限申请失败");
						}).start();
						toastTool.showMessage("已保存到本地相册");
						dialog.dismiss();
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Listeners are bound again on each onStart against the adapter stored by doCreate.
		setViewListener(adapter);
	}

	//请求权限
	private void requestStorePermission(String[] store) {
		// Both callbacks are empty, so granting does not open the target screen; the user has to
		// tap the entry again.
		AndPermission.with(this)
				.runtime()
				.permission(store)
				.onGranted(permissions -> {
				})
				.onDenied(permissions -> {

				})
				.start();
	}

	//手机号脱敏显示
	public String addSecret(String content) {
		// Masks the middle four digits of a value of 11 or more characters: "13812345678" becomes
		// "138" + "****" + "5678". A longer value keeps everything from index 7, and blank or
		// shorter input is returned unchanged.
		if (StringUtils.isNotBlank(content) && content.length() >= 11) {
			return content.substring(0, 3) + "****" + content.substring(7);
		}
		return content;
	}

	/**
	 * Clears the stored sync account and broadcasts ACCOUNT_CHANGED before opening the login
	 * screen, so listeners see the logged-out state first.
	 */
	protected void createLoginAccountDialog(final SettingHomeViewAdapter adapter) {
		DialogFactory.createMessageDialog(getActivity(), 0, "登录天翼帐号",
				getResources().getString(R.string.login_account_dialog_message),
				"立即登录", "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						adapter.preferenceKeyManager.getAccountSettings().syncAccount().set(null);
						CoreManagerFactory.getInstance().getPimNotifyManager().changed(Notify.Event.ACCOUNT_CHANGED, null);
						startActivity(new Intent(getActivity(), SecurityCodeLoginActivity.class));
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * 跳转到我的名片
	 */
	protected void jumpMyCardsOnClick(final SettingHomeViewAdapter adapter) {
		// Decision order: no account shows the login dialog; a cached default card opens the
		// wallet directly; otherwise getStatus() picks between registering a callback and checking
		// the stored download code.
		if (adapter.accountManager.hasAccount() == null) {
			createLoginAccountDialog(adapter);
		} else
			//名片本地是否存在
			if (getAllNameCardJob.getDefaultNameCard() != null) {
				Intent intent = new Intent(getActivity(), MyCardWalletActivity.class);
				intent.putExtra("showDefault", true);
				startActivity(intent);
			} else
				//下载名片线程是否正在下载
				if (!getAllNameCardJob.getStatus()) {
					getAllNameCardJob.setCallBack(new GetAllNameCardJob.DownloadNamecardCallBack() {
						@Override
						public void downloadComplete() {
							// A stored code of 1 opens the wallet if a default card now exists, or
							// toasts a retry message; any other code leads to no action in this
							// callback.
							if ((int) CoreManagerFactory.getInstance().getPreferenceKeyManager().getAccountSettings().downLoadAllNameCardCode().get() == 1) {
								if (getAllNameCardJob.defaultNameCard != null) {
									Intent intent = new Intent(getActivity(), MyCardWalletActivity.class);
									intent.putExtra("showDefault", true);
									getActivity().startActivity(intent);
								} else {
									Toast.makeText(getActivity(), "名片下载失败，请重试", Toast.LENGTH_SHORT).show();
								}
							}
						}
					});
				} else
					if ((int) CoreManagerFactory.getInstance().getPreferenceKeyManager().getAccountSettings().downLoadAllNameCardCode().get() == 1) {
						new Runner<>(new GetNameCardFromNativeJob(getActivity())).execute();
					} else {
						Toast.makeText(getActivity(), "名片下载失败，请重试", Toast.LENGTH_SHORT).show();
					}
	}

	@Override
	protected void doResume(SettingHomeViewAdapter adapter) {
		super.doResume(adapter);
		// Forces the header background to full opacity (alpha 255) and resets its color on every
		// resume.
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
		adapter.getModel().getHeaderView().setBackgroundColor(getResources().getColor(R.color.orange_main_normal_color));

		adapter.tryToResetItemStatus();

		PimApplication.currentNumber = 4;
		// Logged in: the header first gets the masked login number and default avatar as
		// placeholders, which the job's onComplete replaces once it finishes.
		if (accountManager.hasAccount() != null) {
			adapter.getModel().getNameCardHeaderView().setIsLogin(true);
			adapter.getModel().getNameCardHeaderView().getNamecardRightButtonLayout().setVisibility(View.VISIBLE);
			adapter.getModel().getNameCardHeaderView().setName(addSecret(accountManager.getLoginNumber()));
			adapter.getModel().getNameCardHeaderView().setNumber(addSecret(accountManager.getLoginNumber()) + "@189.cn");
			adapter.getModel().getNameCardHeaderView().setAvatarImage(
					BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_default_namecard_avartar));
			// 启动名片下载，完成后绑定到头部
			getNamecardAndBind();
		} else {
			// Logged out: only the login flag changes, and the card button stays visible in both
			// branches.
			adapter.getModel().getNameCardHeaderView().setIsLogin(false);
			adapter.getModel().getNameCardHeaderView().getNamecardRightButtonLayout().setVisibility(View.VISIBLE);
		}

		// The banner is rebuilt on every resume.
		initAD();

		adapter.getModel().getLineSetting().setVisibility(View.VISIBLE);
		adapter.getModel().getLineSettingVisitor().setVisibility(View.GONE);
	}

	/*
	 * 下载名片，进行绑定
	 */
	public void getNamecardAndBind() {
		// The member reminder is hidden, and a new Runner wraps the same job instance each call,
		// so results always land through the onComplete defined in doCreate.
		adapter.getModel().getMemberToRemind().setVisibility(View.GONE);
		final Runner namecardListJobRunner = new Runner<>(getAllNameCardJob);
		namecardListJobRunner.execute();
	}

	public void setViewListener(final SettingHomeViewAdapter adapter) {
		adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), SystemSettingActivity.class));
			}
		});

		adapter.getModel().getSettingHomeCrankCall().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), InterceptListActivity.class));
			}
		});

		adapter.getModel().getSettingHomeContactSync().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the backup screen only if both storage permissions are held; otherwise it
				// only requests them.
				if (PermissionHelper.checkSelfPermissions(SettingPermissions, getActivity())) {
					startActivity(new Intent(getActivity(), AllContactBackupNewActivity.class));
				} else {
					requestStorePermission(SettingPermissions);
				}
			}
		});
		adapter.getModel().getSettingHomeSgj().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Needs an account first, then contact read permission; each missing step shows
				// the login dialog or a permission request instead.
				if (accountManager.hasAccount() == null) {
					createLoginDialog();
				} else if (PermissionHelper.checkSelfPermissions(contactPermissions, getActivity())) {
					startActivity(new Intent(getActivity(), TimeMachineActivity.class));
				} else {
					requestStorePermission(contactPermissions);
				}
			}
		});

		adapter.getModel().getSettingHomeScanCard().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The scanner opens only from the camera grant callback; a denial does nothing.
				AndPermission.with(SettingHomeActivity.this)
						.runtime()
						.permission(Manifest.permission.CAMERA)
						.onGranted(list ->
								startActivity(new Intent(getActivity(), CaptureActivity.class))
						).onDenied(list -> {

				}).start();
			}
		});
		adapter.getModel().getSettingHomeReceivedCards().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toastTool.showMessage("功能正在开发中...敬请期待");
			}
		});
		adapter.getModel().getSettingHomeImportExport().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), ImportExportContactAcitivity.class));
			}
		});
		adapter.getModel().getSettingHomeShareCards().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (accountManager.hasAccount() == null) {
					createLoginDialog();
				} else {
					startActivity(new Intent(getActivity(), AddressListSharedActivity.class));
				}
			}
		});

		adapter.getModel().getSettingHomeOnlineService().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), WebViewActivity.class);
				// The web view gets its address from Device.getWebIMParam() and a fixed title.
				intent.putExtra("intent_web_url", Device.getWebIMParam());
				intent.putExtra("intent_web_title", "在线客服");
				startActivity(intent);
			}
		});

		adapter.getModel().getSettingHomeUpdateApp().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UpgradeVersionView upgradeVersionView = new UpgradeVersionView();
				upgradeVersionView.upgradeAllVersion(getActivity());
			}
		});

		// The card button runs jumpMyCardsOnClick, which reads the job's default card and download
		// state.
		adapter.getModel().getNameCardHeaderView().getNamecardRightButtonLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpMyCardsOnClick(adapter);
            }
        });

		// Same reset as the login dialogs: clear the sync account, notify ACCOUNT_CHANGED, then
		// open login.
		adapter.getModel().getNameCardHeaderView().getLogin().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				preferenceKeyManager.getAccountSettings().syncAccount().set(null);
				CoreManagerFactory.getInstance().getPimNotifyManager().changed(Notify.Event.ACCOUNT_CHANGED, null);
				startActivity(new Intent(getActivity(), SecurityCodeLoginActivity.class));
			}
		});

		adapter.getModel().getNameCardHeaderView().getRegister().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), WebViewActivity.class);
				intent.putExtra("intent_web_url", "http://passport.189.cn/SelfS/Touch/reg.aspx");
				intent.putExtra("intent_web_title", "注册天翼帐号");
				startActivity(intent);
			}
		});
		adapter.getModel().getMemberToRemind().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismissing hides the view and clears the application-wide flag.
				adapter.getModel().getMemberToRemind().setVisibility(View.GONE);
				PimApplication.isMemberToRemind = false;
			}
		});
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Logs a fixed event pair each time the view is created.
		eventLogManager.insertEvent(-5, 1);
	}

	/**
	 * Same as createLoginAccountDialog except it uses this fragment's preferenceKeyManager and
	 * starts login for a result with request code 444.
	 */
	public void createLoginDialog() {

		DialogFactory.createMessageDialog(getActivity(), 0, "登录天翼帐号", getResources().getString(R.string.login_account_dialog_message),
				"立即登录", "取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						preferenceKeyManager.getAccountSettings().syncAccount().set(null);
						CoreManagerFactory.getInstance().getPimNotifyManager().changed(Notify.Event.ACCOUNT_CHANGED, null);
						startActivityForResult(new Intent(getActivity(), SecurityCodeLoginActivity.class), 444);
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	@Override
	protected void doDestory(SettingHomeViewAdapter adapter) {
		super.doDestory(adapter);
	}

	/**
	 * Posts the account check to the main looper, so the login dialog is always created on the UI
	 * thread whichever thread calls execute(). Subclasses supply doRun, which runs only when an
	 * account exists.
	 */
	private abstract class SyncLauncherTemplate {
		SettingHomeViewAdapter adapter;

		public SyncLauncherTemplate(SettingHomeViewAdapter adapter) {
			this.adapter = adapter;
		}

		protected final void execute() {
			launcherPim2Account();
		}

		private final void launcherPim2Account() {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (adapter.accountManager.hasAccount() == null) {
						createLoginAccountDialog(adapter);
					} else {
						doRun();
					}
				}
			});
		}

		protected abstract void doRun();
	}

}
