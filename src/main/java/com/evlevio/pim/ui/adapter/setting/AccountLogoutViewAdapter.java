/*
 * Builds the account logout screen and fills it with the current account and an avatar. The
 * constructor gets a toast helper, a name card wallet and the account and preference managers.
 * doSetup puts the logout layout on the activity and collects the header, action view, card image,
 * account label and logout button into an AccountLogoutViewModel, with the header title set.
 * setupView then reads the stored account and draws the first name card's portrait, or a default
 * image, with rounded corners into the card image. Last, it writes the account key into the label.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.HeaderView;

public class AccountLogoutViewAdapter extends ViewAdapter<AccountLogoutViewAdapter.AccountLogoutViewModel> {

    private static final Log logger = Log.build(AccountLogoutViewAdapter.class);
    private ToastTool toastTool;
    public KeyValuePare keyValuePare;
    /**
     * Holds the last bitmap built by buildCardAvata; each call replaces it.
     */
    private Bitmap photo = null;
    public NameCardWallet nameCardManager;
    public PimAccountManager accountManager;
    public PreferenceKeyManager preferenceKeyManager;

    public AccountLogoutViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        toastTool = ToastTool.getToast(activity);
        nameCardManager = NameCardWallet.newInstance();
        accountManager = CoreManagerFactory.getInstance().getAccountManager();
        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    }

    @Override
    protected AccountLogoutViewModel doSetup() {
        Activity activity = getActivity();
        // The layout must be set before the lookups below, or each findViewById returns null.
        activity.setContentView(R.layout.account_logout_activity);

        AccountLogoutViewModel model = new AccountLogoutViewModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setActionView((ActionView) activity.findViewById(R.id.action_view));
        model.setCardImage((ImageView) activity.findViewById(R.id.account_card_image));
        model.setLoginName((TextView) activity.findViewById(R.id.my_current_account_text));
        model.setLogoutBtn((Button) activity.findViewById(R.id.btn_logout));
        model.getHeaderView().setMiddleView("注销天翼帐号");
        return model;
    }

    public void setupView(Context context) {
        // The account is read again on every call, so the label shows the account as it is when
        // setupView runs.
        keyValuePare = accountManager.hasAccount();
        buildCardAvata(context);
        // Only the key half of the pair is shown; when hasAccount returns null, null is passed on.
        setupLogoutAccount(keyValuePare == null ? null : keyValuePare.key);
    }

    protected void buildCardAvata(Context context) {
        // No card or no portrait decodes to null and gets the default avatar too.
        NameCard card = nameCardManager.getItemByIndex(0);
        byte[] cardPhoto = card == null || card.getPortrait() == null ? new byte[0] : card.getPortrait();

        photo = BitmapFactory.decodeByteArray(cardPhoto, 0, cardPhoto.length);
        // This check also catches portrait bytes that are present but do not decode as an image,
        // and swaps in the default drawable.
        if (null == photo) {
            photo = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_default_avartar);
        }

        // Rounding is applied to whichever bitmap was chosen, the default included, before it is
        // put on the card image.
        photo = BitmapUtils.getRoundedCornerBitmap(context, photo, 8, true, true, true, true);
        getModel().getCardImage().setImageBitmap(photo);
    }

    private void setupLogoutAccount(String account) {
        getModel().getLoginName().setText("当前帐号：" + account);
    }

    public static class AccountLogoutViewModel extends ViewModel {
        private HeaderView headerView;
        private ActionView actionView;
        private ImageView cardImage;
        private TextView loginName;
        private Button logoutBtn;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public ActionView getActionView() {
            return actionView;
        }

        public void setActionView(ActionView actionView) {
            this.actionView = actionView;
        }

        public ImageView getCardImage() {
            return cardImage;
        }

        public void setCardImage(ImageView cardImage) {
            this.cardImage = cardImage;
        }

        /**
         * These two overloads write into the ImageView that is already stored, so
         * setCardImage(ImageView) must have run first. They change the picture shown, not the
         * stored reference.
         */
        public void setCardImage(Bitmap photo) {
            cardImage.setImageBitmap(photo);
        }

        public void setCardImage(int resouceId) {
            cardImage.setImageResource(resouceId);
        }

        public TextView getLoginName() {
            return loginName;
        }

        public void setLoginName(TextView loginName) {
            this.loginName = loginName;
        }

        public Button getLogoutBtn() {
            return logoutBtn;
        }

        public void setLogoutBtn(Button logoutBtn) {
            this.logoutBtn = logoutBtn;
        }

    }
}
