/*
 * Drives the screen that shows a business card read over NFC. doSetup inflates the layout, binds
 * its views into a MyCardInfoViewModel and starts in a waiting state: the placeholder panel is
 * visible, the scroll view is hidden and the header's right action is hidden. Callers store the
 * read contact with setupContact and then call initAllView. initAllView either shows the detail
 * view (name, header title, avatar colour, and fields built by NfcReadInfoContainer) or, when no
 * contact is set, shows a failure panel with a retry button. getBackgroundRes is a separate path
 * that fetches an ad response keyed by the contact's first phone number and, when the response is
 * in its time window, sets a link and a background bitmap through handler posts.
 */
package com.evlevio.pim.ui.adapter.setting.nfc;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.foundation.common.model.ContactADResponseList;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.model.NfcReadInfoContainer;
import com.evlevio.pim.ui.utils.SysMsgImgUtils;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.scroll.DampScrollView;

import dalvavex.proto.message.GetContactAdProto;

import java.util.Date;
import java.util.List;

/**
 * nfc读取名片详情
 */
public class NfcReadDetailAdapter extends ViewAdapter<NfcReadDetailAdapter.MyCardInfoViewModel> {
    /**
     * Context from CoreManagerFactory, used by the background path for connectivity checks, image
     * lookups and animation loading; doSetup shadows it with a local Activity of the same name.
     */
    private Context context = CoreManagerFactory.getInstance().getContext();
    /**
     * Set only through setupContact; null makes initAllView show the failure panel instead of the
     * details.
     */
    private Contact contact;
    private boolean hasGetBackGround = false;
    /**
     * Bitmap found by getBackgroundRes; setupTopView puts it on the avatar only when it is
     * non-null, so it may still be null at that point.
     */
    private Bitmap contactBg;
    public NameCard nameCard;
    public NameCardWallet nameCardManager = NameCardWallet.newInstance();
    private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    public PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private MediaFileManager mediaFileManager = CoreManagerFactory.getInstance().getMediaFileManager();

    public NfcReadDetailAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected MyCardInfoViewModel doSetup() {
        // The local Activity shadows the context field, so every layout call in this method goes
        // to the Activity.
        final Activity context = getActivity();

        // The content view must be set before the findViewById calls below, or they return null
        // and every model getter gives null.
        context.setContentView(R.layout.nfc_read_detail_activity);
        MyCardInfoViewModel viewModel = new MyCardInfoViewModel();

        viewModel.setHeaderView((HeaderView) context.findViewById(R.id.header_view));
        viewModel.setHeaderTitle((TextView) context.findViewById(R.id.contact_detail_header_title));
        viewModel.setScrollView((DampScrollView) context.findViewById(R.id.layout_scroll));
        viewModel.setContactAvatarLayout((RelativeLayout) context.findViewById(R.id.contact_avatar_layout));
        viewModel.setContactAvatar((ImageView) context.findViewById(R.id.contact_avatar));
        viewModel.setContactName((TextView) context.findViewById(R.id.contact_name));
        viewModel.setContactUri((TextView) context.findViewById(R.id.contact_jump_uri));
        viewModel.setContactListLayout((LinearLayout) context.findViewById(R.id.contact_list_layout));
        viewModel.setContactMainLists((LinearLayout) context.findViewById(R.id.contact_main_list));

        // NFC读取名片
        viewModel.setBtnNfcRead((Button) context.findViewById(R.id.btn_nfc_read));
        viewModel.setNfcReadNoInfo((RelativeLayout) context.findViewById(R.id.nfc_read_no_info));
        viewModel.setIvNfcReadNoInfoBg((ImageView) context.findViewById(R.id.iv_nfc_read_no_info_bg));
        viewModel.setTvNfcReadNotice1((TextView) context.findViewById(R.id.tv_nfc_read_notice1));
        viewModel.setTvNfcReadNotice3((TextView) context.findViewById(R.id.tv_nfc_read_notice3));

        // Starts the header title fully transparent: 0 on the 0–255 scale becomes 0/255 = 0.0.
        setViewAlpha(viewModel.getHeaderTitle(), 0.0f);

        viewModel.getHeaderView().getMiddleTextView().setText("读取NFC名片");

        // Waiting state: the placeholder panel is shown, the detail scroll view is hidden and the
        // right header action stays hidden until a contact is displayed.
        viewModel.getNfcReadNoInfo().setVisibility(View.VISIBLE);
        viewModel.getScrollView().setVisibility(View.GONE);
        viewModel.getHeaderView().setVisibility(View.VISIBLE);
        viewModel.getHeaderView().getRightNextTextView().setVisibility(View.GONE);

        // The placeholder image is sized to 216 x 216 dp, converted to pixels for the screen
        // density; the failure branch of initAllView shrinks it to 80 dp.
        ViewGroup.LayoutParams lp = viewModel.getIvNfcReadNoInfoBg().getLayoutParams();
        lp.width = DensityUtil.dip2px(context, 216);
        lp.height = DensityUtil.dip2px(context, 216);
        viewModel.getIvNfcReadNoInfoBg().setLayoutParams(lp);
        viewModel.getIvNfcReadNoInfoBg().setImageResource(R.drawable.bg_nfc_read);

        // While waiting, the first notice is empty and the retry button is hidden; initAllView's
        // failure branch changes both.
        viewModel.getTvNfcReadNotice1().setText("");
        viewModel.getTvNfcReadNotice3().setVisibility(View.VISIBLE);
        viewModel.getBtnNfcRead().setVisibility(View.GONE);


        viewModel.getScrollView().setImageView(viewModel.getContactAvatar());
        // No fading edge is drawn on the scroll view.
        viewModel.getScrollView().setFadingEdgeLength(0);
        // Build.VERSION.SDK is the API level as a string; OVER_SCROLL_NEVER exists only from API
        // 9, so the greater-than-8 guard keeps older devices from calling it.
        if (Integer.valueOf(Build.VERSION.SDK).intValue() > 8) {
            viewModel.getScrollView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        return viewModel;
    }


    /**
     * Only stores the contact; nothing changes on screen until initAllView runs.
     */
    public void setupContact(Contact contact) {
        this.contact = contact;
    }

    public Contact getContact() {
        return contact;
    }

    /**
     * Rebuilds the screen from the stored contact and can be called again after a new read; the
     * two branches switch between the detail state and the failure state.
     */
    public void initAllView() {
        if (this.contact != null) {
            logger.debug("contact!=null");
            getModel().getNfcReadNoInfo().setVisibility(View.GONE);
            getModel().getScrollView().setVisibility(View.VISIBLE);
            getModel().getHeaderView().setVisibility(View.VISIBLE);
            getModel().getHeaderView().getRightNextTextView().setVisibility(View.VISIBLE);
            getModel().getHeaderView().getRightNextTextView().setText("保存");

            // Clears the field list first, so a second call starts from an empty list before
            // NfcReadInfoContainer builds the rows.
            getModel().getContactMainLists().removeAllViews();
            // setupTopView runs first so any background already fetched and the display name are
            // applied before the header, photo and field rows.
            setupTopView();

            if (this.contact != null) {
                setupHeadView();
                loadPhoto();
                setupContactInfoView();
            }
        } else {
            // Failure state: this is the waiting panel again, but with an 80 dp emo4 image, a
            // first notice of a single space and a visible retry button.
            getModel().getNfcReadNoInfo().setVisibility(View.VISIBLE);
            getModel().getScrollView().setVisibility(View.GONE);
            getModel().getHeaderView().setVisibility(View.VISIBLE);
            getModel().getHeaderView().getRightNextTextView().setVisibility(View.GONE);

            ViewGroup.LayoutParams lp = getModel().getIvNfcReadNoInfoBg().getLayoutParams();
            lp.width = DensityUtil.dip2px(getActivity(), 80);
            lp.height = DensityUtil.dip2px(getActivity(), 80);
            getModel().getIvNfcReadNoInfoBg().setLayoutParams(lp);
            getModel().getIvNfcReadNoInfoBg().setImageResource(R.drawable.emo4);

            getModel().getTvNfcReadNotice1().setText(" ");
            getModel().getTvNfcReadNotice3().setVisibility(View.VISIBLE);
            getModel().getBtnNfcRead().setVisibility(View.VISIBLE);
            getModel().getBtnNfcRead().setText("重试");
        }
    }

    /**
     * All field rows come from NfcReadInfoContainer, which gets the activity, the model and the
     * current contact.
     */
    private void setupContactInfoView() {
        NfcReadInfoContainer container = new NfcReadInfoContainer(getActivity(), getModel(), contact);
        container.buildAll();
    }

    private void setupTopView() {
        if (this.contactBg != null) {
            getModel().getContactAvatar().setImageBitmap(this.contactBg);
        }
        if (contact != null)
            getModel().getContactName().setText(contact.getDisplayName());
    }

    /**
     * Returns true only when both strings parse as "yyyy-MM-dd HH:mm:ss" and the current time lies
     * strictly between them. A blank or unparsable value gives false. A current time equal to the
     * start or end instant also gives false.
     */
    private boolean checkTime(String start, String end) {
        if (StringUtils.isNotBlank(start) && StringUtils.isNotBlank(end)) {
            Date startTime = DateUtils.parse("yyyy-MM-dd HH:mm:ss", start);
            Date endTime = DateUtils.parse("yyyy-MM-dd HH:mm:ss", end);
            Date nowTime = new Date();
            if (startTime == null || endTime == null) {
                return false;
            }
            if (startTime.getTime() < nowTime.getTime() && nowTime.getTime() < endTime.getTime()) {
                return true;
            }

        }
        return false;
    }

    /**
     * Fetches and applies the ad background. It stops early when there is no response, when the
     * response is outside its start–end window, or when it has no contact ad. Views are touched
     * only through handler.post, so the network and image steps before the posts run on the
     * caller's thread.
     */
    private void getBackgroundRes() {

        GetContactAdProto.GetContactAdResponse response = getContactInfoBgRes();

        if (response == null) {
            return;
        }

        final String start = response.getStartDate();
        final String end = response.getEndDate();
        if (!checkTime(start, end)) {
            return;
        }
        if (response.getContactAd() == null) {
            return;
        }
        // The link is set up before the image is fetched, so the link can appear even when no
        // bitmap is found.
        setupMoreView(response.getContactAd().getAdurl(), response.getTitle());

        // The first lookup checks for a stored bitmap. On a miss, loadSysMsg is called for the URL
        // and the lookup is repeated once. If it is still null, the avatar keeps its current
        // content.
        String url = response.getContactAd().getImgUrl();
        contactBg = SysMsgImgUtils.findSysMsgBitmap(context, url);
        if (contactBg == null) {
            SysMsgImgUtils.loadSysMsg(context, url);
            contactBg = SysMsgImgUtils.findSysMsgBitmap(context, url);

        }
        if (contactBg != null) {
            // The bitmap and a fade-in animation are applied on the handler's thread, because the
            // fetch above may run elsewhere.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    getModel().getContactAvatar().setImageBitmap(contactBg);
                    getModel().getContactAvatar().setAnimation(AnimationUtils.loadAnimation(context, R.anim.contact_info_image_alpha));
                }
            });

        }

    }

    /**
     * Returns null when there is no contact or when settings forbid the request. Otherwise it
     * delegates to getContactAdResponse with the first phone number from getPhonesLaw, or with an
     * empty string when the list is empty.
     */
    private GetContactAdProto.GetContactAdResponse getContactInfoBgRes() {
        if (contact == null) {
            return null;
        }
        String phoneNum = "";
        List<Phone> phones = contact.getPhonesLaw();
        if (phones.size() > 0) {
            phoneNum = phones.get(0).getNumber();
        }
        boolean netWorkSwitch = preferenceKeyManager.getContactSettings().onlyUpdateInWIFI().get();
        boolean switchBtn = preferenceKeyManager.getContactSettings().updateContactBack().get();

        // Decision rule: if updateContactBack is off, the result is null. If it is on and
        // onlyUpdateInWIFI is off, the request is always made. If both are on, the request is made
        // only on Wi-Fi, so on mobile data the result is null.
        if (switchBtn) {
            if (netWorkSwitch) {
                if (Connection.getInstance(context).isWIFI()) {
                    return getContactAdResponse(phoneNum);
                }
            } else {
                return getContactAdResponse(phoneNum);
            }
        }
        return null;

    }

    /**
     * The token is the key of the account returned by hasAccount, or an empty string without an
     * account. The request is made only when a connection is reported. Any exception is printed
     * and treated as no response.
     */
    private GetContactAdProto.GetContactAdResponse getContactAdResponse(String phoneNum) {
        SyncResponse<GetContactAdProto.GetContactAdResponse> adResponse = null;
        KeyValuePare account = accountManager.hasAccount();
        ContactADResponseList list = mediaFileManager.findContactADList();
        String token = "";
        if (account != null) {
            token = account.key;
        }
        try {
            if (Connection.getInstance(context).isConnected()) {
                adResponse = syncAndroidDeviceManager.getContactAdResponse(phoneNum, token, list);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the body only when it has a contact ad whose ad URL is set; every other case,
        // including a missing body, yields null.
        return (adResponse != null && adResponse.getBody() != null && adResponse.getBody().hasContactAd() && adResponse.getBody()
                .getContactAd().hasAdurl()) ? adResponse.getBody() : null;

    }

    /**
     * Posted to the handler because it changes views. A non-blank URL shows the link view and
     * wires its click; a blank URL hides it.
     */
    private void setupMoreView(final String adUrl, final String title) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                if (StringUtils.isNotBlank(adUrl)) {

                    getModel().getContactUri().setVisibility(View.VISIBLE);
                    getModel().getContactUri().setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The click reuses the Intent held by the model and adds the URL and
                            // title as extras before starting it, so the same Intent object
                            // carries the latest values.
                            Intent it = getModel().getBgResIntent();
                            it.putExtra("intent_web_url", adUrl);
                            it.putExtra("intent_web_title", title);
                            getActivity().startActivity(it);
                        }
                    });
                } else {
                    getModel().getContactUri().setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Blanks the header's middle text with a space and puts the name into the header title view,
     * which doSetup left at alpha 0.
     */
    private void setupHeadView() {
        getModel().getHeaderView().setMiddleView(" ");
        getModel().getHeaderTitle().setText(contact.getDisplayName());

    }

    /**
     * Runs on the UI thread via runOnUiThread, so it can be called from any thread; it fills the
     * avatar background with the orange_main_normal_color resource and forces a redraw.
     */
    public void loadPhoto() {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                getModel().getContactAvatar().setBackgroundColor(getActivity().getResources().getColor(R.color.orange_main_normal_color));
                getModel().getContactAvatar().invalidate();
            }
        });
    }

    /**
     * The value is clamped to 0–255 and scaled to the 0–1 of View.setAlpha. Below API 11, a
     * zero-length AlphaAnimation with fillAfter keeps the given alpha in place.
     */
    @TargetApi(11)
    public void setViewAlpha(View v, float alpha) {
        // Worked values: 300 clamps to 255 and gives 1.0, -5 clamps to 0 and gives 0.0, and 128
        // gives about 0.502.
        if (alpha > 255) {
            alpha = 255;
        } else if (alpha < 0) {
            alpha = 0;
        }
        alpha = alpha / 255f;
        if (Build.VERSION.SDK_INT >= 11) {
            v.setAlpha(alpha);
        } else {
            AlphaAnimation alphaAnimation1 = new AlphaAnimation(alpha, alpha);
            alphaAnimation1.setDuration(0);
            alphaAnimation1.setFillAfter(true);
            v.startAnimation(alphaAnimation1);
        }
    }

    /**
     * Holds references to the views bound in doSetup. It is an inner class, so each instance keeps
     * a reference to its adapter. doSetup never sets bgResIntent or the two click listeners.
     */
    public class MyCardInfoViewModel extends ViewModel {
        private HeaderView headerView;

        private TextView HeaderTitle;
        private DampScrollView scrollView;

        private RelativeLayout contactAvatarLayout;

        private ImageView contactAvatar;
        private TextView contactName;
        private TextView contactUri;

        private LinearLayout contactListLayout;
        private LinearLayout contactMainLists;

        /**
         * Intent started when the ad link is clicked; it is reused with fresh extras on each
         * click.
         */
        private Intent bgResIntent;
        private View.OnClickListener onBookClickListener;
        private View.OnClickListener onRecordClickListener;

        // NFC读取名片
        private RelativeLayout nfcReadNoInfo;
        /**
         * Views of the placeholder panel, which doubles as the waiting state and the failure state
         * with its retry button.
         */
        private ImageView ivNfcReadNoInfoBg;
        private TextView tvNfcReadNotice1;
        private TextView tvNfcReadNotice3;
        private Button btnNfcRead;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public TextView getHeaderTitle() {
            return HeaderTitle;
        }

        public void setHeaderTitle(TextView headerTitle) {
            HeaderTitle = headerTitle;
        }

        public DampScrollView getScrollView() {
            return scrollView;
        }

        public void setScrollView(DampScrollView scrollView) {
            this.scrollView = scrollView;
        }

        public RelativeLayout getContactAvatarLayout() {
            return contactAvatarLayout;
        }

        public void setContactAvatarLayout(RelativeLayout contactAvatarLayout) {
            this.contactAvatarLayout = contactAvatarLayout;
        }

        public ImageView getContactAvatar() {
            return contactAvatar;
        }

        public void setContactAvatar(ImageView contactAvatar) {
            this.contactAvatar = contactAvatar;
        }

        public TextView getContactName() {
            return contactName;
        }

        public void setContactName(TextView contactName) {
            this.contactName = contactName;
        }

        public TextView getContactUri() {
            return contactUri;
        }

        public void setContactUri(TextView contactUri) {
            this.contactUri = contactUri;
        }

        public LinearLayout getContactListLayout() {
            return contactListLayout;
        }

        public void setContactListLayout(LinearLayout contactListLayout) {
            this.contactListLayout = contactListLayout;
        }

        public LinearLayout getContactMainLists() {
            return contactMainLists;
        }

        public void setContactMainLists(LinearLayout contactMainLists) {
            this.contactMainLists = contactMainLists;
        }

        public Intent getBgResIntent() {
            return bgResIntent;
        }

        public void setBgResIntent(Intent bgResIntent) {
            this.bgResIntent = bgResIntent;
        }

        public View.OnClickListener getOnBookClickListener() {
            return onBookClickListener;
        }

        public void setOnBookClickListener(View.OnClickListener onBookClickListener) {
            this.onBookClickListener = onBookClickListener;
        }

        public View.OnClickListener getOnRecordClickListener() {
            return onRecordClickListener;
        }

        public void setOnRecordClickListener(View.OnClickListener onRecordClickListener) {
            this.onRecordClickListener = onRecordClickListener;
        }

        public RelativeLayout getNfcReadNoInfo() {
            return nfcReadNoInfo;
        }

        public void setNfcReadNoInfo(RelativeLayout nfcReadNoInfo) {
            this.nfcReadNoInfo = nfcReadNoInfo;
        }

        public ImageView getIvNfcReadNoInfoBg() {
            return ivNfcReadNoInfoBg;
        }

        public void setIvNfcReadNoInfoBg(ImageView ivNfcReadNoInfoBg) {
            this.ivNfcReadNoInfoBg = ivNfcReadNoInfoBg;
        }

        public TextView getTvNfcReadNotice1() {
            return tvNfcReadNotice1;
        }

        public void setTvNfcReadNotice1(TextView tvNfcReadNotice1) {
            this.tvNfcReadNotice1 = tvNfcReadNotice1;
        }

        public TextView getTvNfcReadNotice3() {
            return tvNfcReadNotice3;
        }

        public void setTvNfcReadNotice3(TextView tvNfcReadNotice3) {
            this.tvNfcReadNotice3 = tvNfcReadNotice3;
        }

        public Button getBtnNfcRead() {
            return btnNfcRead;
        }

        public void setBtnNfcRead(Button btnNfcRead) {
            this.btnNfcRead = btnNfcRead;
        }
    }

}
