/*
 * Builds and drives a "my QR code" screen that pages through the user's own name cards in a static
 * mode or a live mode with per-card share URLs. doSetup inflates the layout and captures its views
 * in MyQRCodeModel, and initAllView then loads the cards in a background Runner and picks the
 * starting mode from an intent extra, connectivity, a saved tab preference or the first card's
 * share flag. initStaticCode and initLiveCode fill QRCodePagerAdapter, while clickStatic and
 * clickLive only restyle the two toggle buttons. initDot and updateDot keep a row of numbered page
 * dots in step with pagePosition, and a loading dialog covers each load.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.MyQRCodeActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import dalvavex.proto.message.IsopenMycardShareProto;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen adapter whose model holds the views found in doSetup; getModel() is only usable after
 * doSetup has run.
 */
public class MyQRCodeAdapter extends ViewAdapter<MyQRCodeAdapter.MyQRCodeModel> {
	/** 我的名片夹*/
     private NameCardWallet nameCardWallet = NameCardWallet.newInstance();
	/**
	 * Static, so it is shared by every instance. After a live load it holds one entry per card in
	 * nameCards order: the card's share URL, or an empty string when sharing is off or the request
	 * returned no body.
	 */
	public static ArrayList<String> shareURLs = new ArrayList<String>();
	/**图片Adapter*/
	private QRCodePagerAdapter pagerAdapter;
    /**
     * Null until a background load reads the wallet; initStaticCode uses null to decide whether it
     * must load the cards first.
     */
    public ArrayList<NameCard> nameCards ;
    /**当前名片页的位置*/
    private int pagePosition = 0;
    /**提示信息*/
    private ToastTool toastTool;
    /**网络请求Dialog*/
    public Dialog loadingDialog;

	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();

	public MyQRCodeAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	public int getPagePosition() {
		return pagePosition;
	}

	/**
	 * updateDot reads this index to choose the highlighted dot, so it must be set before updateDot
	 * is called.
	 */
	public void setPagePosition(int pagePosition) {
		this.pagePosition = pagePosition;
	}

	/**
	 * Sets the content view and returns the model that getModel() later serves; every other method
	 * here depends on the views captured here.
	 */
	@Override
	protected MyQRCodeModel doSetup() {
		Activity activity = getActivity();
		toastTool = ToastTool.getToast(getActivity());
		activity.setContentView(R.layout.my_qr_code_activity);
		MyQRCodeModel model = new MyQRCodeModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setBtnStatic((Button) activity.findViewById(R.id.btn_static));
        model.setBtnLive((Button) activity.findViewById(R.id.btn_live));
        model.setQRCodeViewPager((ViewPager)activity.findViewById(R.id.qrcode_viewpager));
        model.setDotLayout((LinearLayout)activity.findViewById(R.id.dot_layout));
        model.setDotRootLayout((LinearLayout)activity.findViewById(R.id.dot_root_layout));
        model.setQRCodeLeftArrow((ImageView)activity.findViewById(R.id.qrcode_left_arrow));
        model.setQRCodeRightArrow((ImageView)activity.findViewById(R.id.qrcode_right_arrow));
		return model;
	}

	/**
	 * Plain holder for the screen's views, filled once in doSetup and read through getModel().
	 */
	public class MyQRCodeModel extends ViewModel {
		private HeaderView headerView;
        private Button btnStatic;
        private Button btnLive;
        private ViewPager QRCodeViewPager;
        private LinearLayout dotLayout;
        private LinearLayout dotRootLayout;
        private ImageView QRCodeLeftArrow;
        private ImageView QRCodeRightArrow;

        public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}
		
		public HeaderView getHeaderView() {
			return headerView;
		}

        public void setBtnStatic(Button btnStatic) {
            this.btnStatic = btnStatic;
        }

        public Button getBtnStatic() {
            return btnStatic;
        }

        public void setBtnLive(Button btnLive) {
            this.btnLive = btnLive;
        }

        public Button getBtnLive() {
            return btnLive;
        }

        public void setQRCodeViewPager(ViewPager QRCodeViewPager) {
            this.QRCodeViewPager = QRCodeViewPager;
        }

        public ViewPager getQRCodeViewPager() {
            return QRCodeViewPager;
        }

        public void setDotLayout(LinearLayout dotLayout) {
            this.dotLayout = dotLayout;
        }

        public LinearLayout getDotLayout() {
            return dotLayout;
        }
        public void setDotRootLayout(LinearLayout dotRootLayout) {
            this.dotRootLayout = dotRootLayout;
        }

        public LinearLayout getDotRootLayout() {
            return dotRootLayout;
        }
        public void setQRCodeLeftArrow(ImageView QRCodeLeftArrow) {
            this.QRCodeLeftArrow = QRCodeLeftArrow;
        }

        public ImageView getQRCodeLeftArrow() {
            return QRCodeLeftArrow;
        }
        public void setQRCodeRightArrow(ImageView QRCodeRightArrow) {
            this.QRCodeRightArrow = QRCodeRightArrow;
        }

        public ImageView getQRCodeRightArrow() {
            return QRCodeRightArrow;
        }
    }
	/**
	 * Entry point after setup: configures the header and pager, shows one loading dialog and
	 * chooses the starting QR mode, either at once when offline or after a background share-flag
	 * query.
	 */
	@TargetApi(9)
	public void initAllView() {
		getModel().getHeaderView().setMiddleView("我的二维码");
		getModel().getHeaderView().getRightThreeView().setVisibility(View.GONE);
        getModel().getHeaderView().getRightNextView().setVisibility(View.GONE);
        // The pager starts with no data until initStaticCode or initLiveCode calls setDate; the
        // cast means this adapter only works when its activity is a MyQRCodeActivity.
        pagerAdapter  = new QRCodePagerAdapter(null, getActivity().getLayoutInflater(), (MyQRCodeActivity)getActivity());
        // Keeps up to five pages on each side of the current one alive, so swiping between cards
        // does not rebuild their views.
        getModel().getQRCodeViewPager().setOffscreenPageLimit(5);
        getModel().getQRCodeViewPager().setAdapter(pagerAdapter);
        // Drops URLs from an earlier screen so that initLiveCode's cache check cannot reuse
        // entries that belong to another card list.
        shareURLs.clear();
        loadingDialog = DialogFactory.createLoadingDialog(getActivity());
        // This dialog stays up until a later load dismisses it; initStaticCode and initLiveCode
        // reuse it while it is still showing rather than opening a second one.
        loadingDialog.show();
        // Offline start: nameCards is still null here, so initStaticCode(true) loads the cards and
        // also builds the dots, which the online path builds in onComplete instead.
        if(!Connection.checkConnection(getActivity())){
            initStaticCode(true);
            clickStatic();
            toastTool.showLongMessage("网络链接失败,请检查网络");
        }else {
            Runner<Object> runner = new Runner<Object>(new BackgroundJob() {
                // Set by run and read by onComplete; it stays false when there are no cards or the
                // response has no body.
                boolean isInitLive = false;

                public void prepare(Runner.Info info) {
                }

                public Object run(final Runner.Info info) {
                    // 我的卡片
                    nameCards = nameCardWallet.getItems();// 我自己的名片列表
                    // Only the first card's share flag decides the default mode. With no own name
                    // card there is nothing to query, so static mode is shown.
                    if (nameCards.isEmpty()) {
                        return null;
                    }
                    // Queries the server only for the first card, using the sync account key
                    // together with that card's name-card id.
                    SyncResponse<IsopenMycardShareProto.IsOpenMycardShareResponse> response = syncAndroidDeviceManager.getIsOpenMyCardShareResponse(preferenceKeyManager.getAccountSettings().syncAccount().get().key, nameCards.get(0).getContact().getNameCardId());
                    if (response != null && response.getBody() != null) {
                        if (response.getBody().getIsopenMycard() == 0) {
                            isInitLive = false;
                        } else {
                            isInitLive = true;
                        }
                    }
                    return null;
                }

                public void onComplete(final Runner.Info info, Object result) {
                    // Builds one dot per loaded card before any mode is chosen, so the later
                    // updateDot calls find their child views.
                    initDot(nameCards);
                    // An intent extra "status" equal to "aaa" forces live mode, ahead of the
                    // connectivity check and the saved preference.
                    String status = getActivity().getIntent().getStringExtra("status");
                    if (status != null && status.equals("aaa")) {
                        initLiveCode();
                        clickLive();
                        return;
                    }
                    // Connectivity is checked again because the network may have dropped while the
                    // background query ran.
                    if(!Connection.checkConnection(getActivity())){
                        initStaticCode(false);
                        clickStatic();
                        return;
                    }
                    // When the saved tab preference is enabled, it overrides the server share
                    // flag: tab 0 selects static and tab 1 selects live.
                    if (preferenceKeyManager.getContactSettings().displayTabSystemEwm().get()) {
                        Integer tab = preferenceKeyManager.getContactSettings().displayTabsEwm().get();
                        if (tab == 0) {//静态二维码
                            initStaticCode(false);
                            clickStatic();
                        } else if (tab == 1) {//动态二维码
                            initLiveCode();
                            clickLive();
                        }
                    } else {
                        // Without a saved tab, the first card's server flag decides; for example,
                        // getIsopenMycard() == 1 sets isInitLive and opens live mode.
                        if (isInitLive) {
                            initLiveCode();
                            clickLive();
                        } else {
                            clickStatic();
                            initStaticCode(false);
                        }
                    }
                }
            });
            runner.execute();

        }
	}

	/**
	 * Rebuilds the dot row from scratch with one numbered dot per list item, labelled 1, 2, 3 and
	 * so on. The first dot gets the pressed background and white text, and the rest get the normal
	 * background and grey text.
	 */
	private void initDot(List addressFavorite){
		getModel().getDotLayout().removeAllViews();
		// A single params object is created here and assigned to every dot, so changes made to it
		// inside the loop reach all dots that hold it.
		RelativeLayout.LayoutParams initLeftNumberparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		initLeftNumberparams.addRule(RelativeLayout.CENTER_VERTICAL);
		initLeftNumberparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		for (int i = 0; i < addressFavorite.size(); i++) {
			RelativeLayout layout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.myqrcode_dot_layout, null);
			if (i == 0) {
				layout.setBackgroundResource(R.drawable.qrcode_dot_pressed);
			} else {
				layout.setBackgroundResource(R.drawable.qrcode_dot_normal);
			}
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
			/** 首个分页标签之外的标签加左边距*/
			if(i!=0){
				initLeftNumberparams.leftMargin = 32;
			}
			layout.setLayoutParams(initLeftNumberparams);
			TextView rightNumber = (TextView) layout.findViewById(R.id.myqrcode_dot_number);
			rightNumber.setTextColor(Color.parseColor(i==0?"#ffffff":"#999999"));
			rightNumber.setText((i+1)+"");
			getModel().getDotLayout().addView(layout);
		}
	}

	/**
	 * Restyles the existing dots in place, without rebuilding them: the dot at pagePosition is
	 * pressed and white and the others are normal and grey. It uses nameCards, not its argument,
	 * and skips indexes that have no child view.
	 */
	@TargetApi(9)
	public void updateDot(List addressFavorite){
		if(nameCards!=null) {
			for (int i = 0; i < nameCards.size(); i++) {
				View layout = getModel().getDotLayout().getChildAt(i);
				if (layout != null) {
					if (i == pagePosition) {
						layout.setBackgroundResource(R.drawable.qrcode_dot_pressed);
					} else {
						layout.setBackgroundResource(R.drawable.qrcode_dot_normal);
					}
					TextView rightNumber = (TextView) layout.findViewById(R.id.myqrcode_dot_number);
					rightNumber.setTextColor(Color.parseColor(i == pagePosition ? "#ffffff" : "#999999"));
				}
			}
		}
	}
	/**
	 * 点击静态二维码切换皮肤颜色
	 */
	public void clickStatic(){
		// Only changes the button styles and loads nothing; callers pair it with initStaticCode.
		getModel().getBtnStatic().setBackgroundResource(R.drawable.receive_shared_list_right_pressed);
		getModel().getBtnStatic().setTextColor(Color.parseColor("#ffffff"));
		getModel().getBtnLive().setBackgroundResource(R.drawable.create_shared_list_left_nomal);
		getModel().getBtnLive().setTextColor(Color.parseColor("#fe8828"));
	}
	/**
	 * 点击动态二维码切换皮肤颜色
	 */
	public void clickLive(){
		getModel().getBtnStatic().setBackgroundResource(R.drawable.receive_shared_list_right_nomal);
		getModel().getBtnStatic().setTextColor(Color.parseColor("#fe8828"));
		getModel().getBtnLive().setBackgroundResource(R.drawable.create_shared_list_left_pressed);
		getModel().getBtnLive().setTextColor(Color.parseColor("#ffffff"));
	}

    public QRCodePagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public void setPagerAdapter(QRCodePagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    public ArrayList<NameCard> getNameCards() {
        return nameCards;
    }

    public void setNameCards(ArrayList<NameCard> nameCards) {
        this.nameCards = nameCards;
    }
    /**
     * Converts density-independent pixels to pixels, rounding to the nearest integer: at density
     * 1.5, 3dp gives 4.5 + 0.5 = 5.0, which becomes 5.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 静态或动态二维码在MyQRCodeActivity中切换
     * @param isStatic
     */
    public void setColor(boolean isStatic){
        // Despite its name, this switches the pager's content between static and live codes and
        // does not touch the button styles.
        if(isStatic){
            initStaticCode(false);
        }else{
            initLiveCode();
        }

    }

    /**
     * 初始化动态二维码
     */
    public void initLiveCode() {
        // Shows a loading dialog only if none is already showing, so calls from initAllView keep
        // its dialog.
        if(loadingDialog==null||!loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.createLoadingDialog(getActivity());
            loadingDialog.show();
        }
        // Cached URLs are used without a request. initAllView clears them, so they belong to this
        // screen's card list.
        if(nameCards!=null&&shareURLs!=null&&shareURLs.size()>0){
            // The false flag passes live mode to the pager along with the cached URL list.
            pagerAdapter.setDate(nameCards, false, shareURLs);
            pagerAdapter.notifyDataSetChanged();
            updateDot(nameCards);
            if(loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }else if(!Connection.checkConnection(getActivity())){
               toastTool.showMessage("无可用网络连接，请检查网络.");
               clickStatic();
               initStaticCode(false);
               if(loadingDialog.isShowing()) {
                   loadingDialog.dismiss();
               }
            }else{
               Runner<Object> runner = new Runner<Object >(new BackgroundJob() {
                   public void prepare(Runner.Info info){
                       // Empties the shared list so that run's appends line up with the reloaded
                       // cards.
                       shareURLs.clear();
                   };
                   public Object run(Runner.Info info) {
                       List tmp = nameCards;
                       // Reloads the cards from the wallet on every live load, so the URL list is
                       // built against the current cards.
                       nameCards = nameCardWallet.getItems();
                       for (NameCard nameCard : nameCards) {
                           // One request per card, in order; each card appends exactly one entry,
                           // so index i of shareURLs matches card i.
                           SyncResponse<IsopenMycardShareProto.IsOpenMycardShareResponse> response = syncAndroidDeviceManager.
                                   getIsOpenMyCardShareResponse(preferenceKeyManager.getAccountSettings().syncAccount().get().key, nameCard.getContact().getNameCardId());
                           if (response != null && response.getBody() != null) {
                               // An empty string marks a card whose sharing is off or whose
                               // request failed, so the list stays aligned with nameCards.
                               if (response.getBody().getIsopenMycard() == 0) {
                                   shareURLs.add("");//用户没有打开实例二维码
                               }else{
                                   shareURLs.add(response.getBody().getCardSidShareUrl());//有SId分享URL
                               }
                           } else {
                               shareURLs.add("");
                           }
                       }
                       return null;
                   }

                   public void onComplete(Runner.Info info,final Object result) {
                       // Hands the reloaded cards and URLs to the pager, refreshes the dots and
                       // closes the dialog.
                       pagerAdapter.setDate(nameCards, false, shareURLs);
                       pagerAdapter.notifyDataSetChanged();
                       updateDot(nameCards);
                       if(loadingDialog.isShowing()) {
                           loadingDialog.dismiss();
                       }

                   }
               });
               runner.execute();

        }

    }
    /**
     * Shows static codes. When nameCards is null, it first loads the cards in the background, and
     * first=true also builds the dots, which the offline start in initAllView needs. Otherwise it
     * updates the pager directly.
     */
    public void initStaticCode(boolean first){
        if(nameCards==null) {
            if(loadingDialog==null||!loadingDialog.isShowing()) {
                loadingDialog = DialogFactory.createLoadingDialog(getActivity());
                loadingDialog.show();
            }
            Runner<Object> runner = new Runner<Object>(new BackgroundJob() {
                public void prepare(Runner.Info info){
                }
                public Object run(Runner.Info info) {
                    nameCards = nameCardWallet.getItems();
                    return null;
                }

                public void onComplete(Runner.Info info,Object result) {
                    // Dots are built only for the offline first load; the online path has already
                    // built them in initAllView's onComplete.
                    if(first){
                        initDot(nameCards);
                    }
                    // The true flag selects static mode, which needs no share URLs, so null is
                    // passed for them.
                    pagerAdapter.setDate(nameCards, true, null);
                    pagerAdapter.notifyDataSetChanged();
                    updateDot(nameCards);
                    if(loadingDialog!=null&&loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            });
            runner.execute();
        }else{
            // The cards are already loaded, so no background work is needed; the null checks let
            // this run even when no dialog was ever created.
            pagerAdapter.setDate(nameCards, true, null);
            pagerAdapter.notifyDataSetChanged();
            updateDot(nameCards);
            if(loadingDialog!=null&&loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

    }
}
