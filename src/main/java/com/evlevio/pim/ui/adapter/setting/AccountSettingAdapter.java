/*
 * Builds the account settings screen and manages two shared-data files on external storage.
 * doSetup puts the settings layout on the activity, stores the header and the logout and withdraw
 * rows in an AccountSettingModel, and sets the header title. delCreateReceiveSharedData finds the
 * contacts folder under ROOT_DIRECTORY through getEditorDirectory, which creates the folder when
 * it is absent. It then deletes createData.txt and receiveData.txt from that folder if they exist.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.os.Environment;
import android.widget.RelativeLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.ui.view.HeaderView;

import java.io.File;

public class AccountSettingAdapter extends ViewAdapter<AccountSettingAdapter.AccountSettingModel> {
    /**
     * This is the top-level folder name; getEditorDirectory appends contacts to it, giving the
     * path external storage/ctpim/contacts.
     */
    public static final String ROOT_DIRECTORY = "ctpim";
    public MediaFileManager mediaFileManager;
    public PreferenceKeyManager preferenceKeyManager;
    private final String receiveFileName = "receiveData.txt";
    private final String createFileName = "createData.txt";
    public PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();

    public AccountSettingAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
        mediaFileManager = CoreManagerFactory.getInstance().getMediaFileManager();
    }

    @Override
    protected AccountSettingModel doSetup() {
        Activity activity = getActivity();
        // The layout must be set before the row lookups, or findViewById returns null.
        activity.setContentView(R.layout.activity_accout_setting);

        AccountSettingModel model = new AccountSettingModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setAccountSettingLogout((RelativeLayout) activity.findViewById(R.id.account_setting_logout));
        model.setRlAccountSettingWithdraw((RelativeLayout) activity.findViewById(R.id.rl_account_setting_withdraw));
        model.getHeaderView().setMiddleView("帐号设置");
        return model;
    }

    public void delCreateReceiveSharedData() {
        // getEditorDirectory creates the folder if it is missing. It throws if the folder is
        // missing and the card is not mounted, so this method can fail before it touches either
        // file.
        File pathFile = new File(getEditorDirectory().toString());

        File file = new File(pathFile, createFileName);
        // The exists checks make the call harmless when either file is already gone, and a second
        // call simply finds nothing to delete.
        if (file.exists()) {
            file.delete();
        }
        File file2 = new File(pathFile, receiveFileName);
        if (file2.exists()) {
            file2.delete();
        }
    }

    public File getEditorDirectory() {
        // The path is resolved under the external storage directory.
        return mkdirs(new File(Environment.getExternalStorageDirectory(), ROOT_DIRECTORY + File.separator + "contacts"));
    }

    /**
     * An existing folder is returned as it is, with no mount check. Only a missing folder needs a
     * mounted card, and in that case the method returns whatever FileUtils.createFolder gives
     * back.
     */
    private File mkdirs(File file) {
        if (!file.exists()) {
            if (!FileUtils.isCardMounted()) {
                throw new RuntimeException("SD卡未装载");
            }
            file = FileUtils.createFolder(file.getAbsolutePath());
        }
        return file;
    }

    /**
     * Plain holder for the header and the two setting rows that doSetup fills.
     */
    public static class AccountSettingModel extends ViewModel {
        private HeaderView headerView;
        private RelativeLayout rlAccountSettingWithdraw;
        private RelativeLayout accountSettingLogout;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public RelativeLayout getRlAccountSettingWithdraw() {
            return rlAccountSettingWithdraw;
        }

        public void setRlAccountSettingWithdraw(RelativeLayout rlAccountSettingWithdraw) {
            this.rlAccountSettingWithdraw = rlAccountSettingWithdraw;
        }

        public RelativeLayout getAccountSettingLogout() {
            return accountSettingLogout;
        }

        public void setAccountSettingLogout(RelativeLayout accountSettingLogout) {
            this.accountSettingLogout = accountSettingLogout;
        }
    }
}
