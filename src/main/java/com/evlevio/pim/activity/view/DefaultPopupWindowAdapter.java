/*
 * Builds pop-up bodies for two flows on a shared LinearLayout: an account chooser and a contact
 * import from the UIM card. In the chooser, AccountListCreator adds one ListItem per Android
 * account, and the shared selectionModel tracks which names are ticked; every toggle writes the
 * display-account names back to preferences. The import flow checks the card, then posts all
 * dialogs and toasts through handler. Cancellation is shared through a one-element flag between
 * the progress dialog and the import callback, and the caller's IPopupWindow.CallbackListener is
 * dismissed at the end of the import flow.
 */
package com.evlevio.pim.activity.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.DialogFactory;
import com.evlevio.pim.activity.SelectionModel;
import com.evlevio.pim.core.StorageDownloadSupport;
import com.evlevio.pim.core.utils.ArrayUtils;
import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.manager.IContactConfigConstant;
import com.evlevio.pim.manager.PimFacadeManager;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.manager.pop.IPopupWindow;
import com.evlevio.pim.model.Device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * 默认的弹出窗口适配器
 * 
 */
public class DefaultPopupWindowAdapter extends StorageDownloadSupport implements IContactConfigConstant {
    protected static final String LOG_TAG = DefaultPopupWindowAdapter.class.getName();

    protected Activity activity;
    protected Handler handler;
    public PimFacadeManager pimFacadeManager;
    protected LinearLayout layout;

    private SelectionModel<String> selectionModel;

    /**
     * Gives each pop-up kind one entry point that turns an untyped argument array into its body
     * view.
     */
    public interface PopWindowCreator {
        public View createBody(Object[] arg);
    }

    /**
     * Expects either {lstAccounts, notifyChanged} or just {notifyChanged}; in the one-element form
     * a fresh list is used. Each account found is appended to lstAccounts, so a list passed in by
     * the caller is filled as a side effect.
     */
    public class AccountListCreator implements PopWindowCreator {
        @Override
        public View createBody(Object[] arg) {

            if (arg == null || arg.length == 0) {
                throw new IllegalArgumentException("pop window arguments error!");
            }
            List<Device.Account> lstAccounts = arg.length > 1 ? (List<Device.Account>) arg[0] : new ArrayList<Device.Account>();
            boolean notifyChanged = arg.length > 1 ? (Boolean) arg[1] : (Boolean) arg[0];
            HashMap<Device.Account, Integer> accounts = pimFacadeManager.findAndroidAccountsAndNumbers();
            String[] accountNames = PreferenceKeyManager.getDisplayAccountNames(activity);
            // With fewer than two accounts and no notification asked for, no chooser is built and
            // null is returned. With notifyChanged true, even a single account is listed.
            if (accounts.size() < 2 && !notifyChanged) {
                return null;
            } else {
                for (Device.Account account : accounts.keySet()) {
                    lstAccounts.add(account);
                    // The local account matches by name when localAccountName is set; when it is
                    // null, it matches the account whose name is null.
                    boolean isLocal = (null != localAccountName && StringUtils.equals(account.getName(), localAccountName))
                            || (null == localAccountName && account.getName() == null);
                    // The local row always shows tagArray[1] as an image and is never put into
                    // selectionModel, so it cannot be toggled off; tapping it only shows an
                    // explanatory dialog.
                    if (isLocal) {
                        new ListItem(activity).builder().setImageDisplay(false).setDisplayName("手机 (默认帐户)")
                                .setDescription(String.format("<%s个联系人>", accounts.get(account).toString()))
                                .setRightImage(tagArray[1]).setRightImageOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogFactory.createTextDialog(activity,
                                                activity.getString(R.string.contact_setting_account_choose)).show();
                                    }
                                }).attach(layout);
                    } else {
                        // Blank account names become the text "null", which is both the selection
                        // key and the trigger for the unknown-account label below.
                        String accountName = StringUtils.isBlank(account.getName()) ? "null" : account.getName();
                        int drawPic;
                        // Names already saved in preferences start ticked (tagArray[1]) and are
                        // preloaded into selectionModel, so the first toggle on them unselects.
                        if (containAccountName(accountNames, accountName)) {
                            drawPic = tagArray[1];
                            selectionModel.select(accountName);
                        } else {
                            drawPic = tagArray[0];
                        }
                        new ListItem(activity).builder().setImageDisplay(false).setDisplayName(StringUtils.equals(accountName, "null") ? "未知账户" : accountName)
                                .setDescription(String.format("<%s个联系人>", accounts.get(account).toString()))
                                .setRightImageBackgroundResource(drawPic).setRightImageOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The dialog appears only when the tap is about to select
                                        // an account that is not yet in the selection.
                                        if (!selectionModel.getItems().contains(accountName)) {
                                            DialogFactory.createTextDialog(activity,
                                                    String.format(activity.getString(R.string.contact_setting_account_choose2), accountName)).show();
                                        }
                                        // The icon follows toggle's result: tagArray[1] when it
                                        // returns true, tagArray[0] otherwise. It is set as the
                                        // background, matching how the row was first drawn.
                                        int resId = selectionModel.toggle(accountName) ? tagArray[1] : tagArray[0];
                                        v.setBackgroundResource(resId);
                                        // An empty selection is stored as null rather than as an
                                        // empty array.
                                        String[] newAccount = selectionModel.isNothingSelected() ? null : ArrayUtils.toArray(selectionModel.getItems(), String.class);
                                        PreferenceKeyManager.setDisplayAccountNames(activity,newAccount);
                                        // Contact and group listeners are notified only when the
                                        // caller asked for it, on every tap.
                                        if (notifyChanged) {
                                            pimFacadeManager.notifyContactChanged();
                                            pimFacadeManager.notifyGroupChanged();
                                        }
                                    }
                                }).attach(layout);
                    }
                }
            }
            return layout;
        }

        /**
         * Returns false for a null or empty saved list. Otherwise it compares each saved name with
         * StringUtils.equals until one matches.
         */
        private boolean containAccountName(String[] existNames, String newAccountName) {
            if (existNames == null || existNames.length == 0)
                return false;
            for (String name : existNames) {
                if (StringUtils.equals(name, newAccountName))
                    return true;
            }
            return false;
        }
    }

    /**
     * Passes "downloads" to the StorageDownloadSupport constructor; the other constructors use its
     * no-argument constructor.
     */
    public DefaultPopupWindowAdapter(Activity activity, Handler handler, PimFacadeManager pimFacadeManager, LinearLayout layout, boolean logFile) {
        super("downloads");
        this.activity = activity;
        this.handler = handler;
        this.pimFacadeManager = pimFacadeManager;
        this.layout = layout;
        selectionModel = new SelectionModel<String>();
    }

    public DefaultPopupWindowAdapter(Activity activity, Handler handler, PimFacadeManager pimFacadeManager, LinearLayout layout) {
        this.activity = activity;
        this.handler = handler;
        this.pimFacadeManager = pimFacadeManager;
        this.layout = layout;
        selectionModel = new SelectionModel<String>();
    }

    /**
     * handler is null here. createUIMCardImport and isUIMExists post through handler, so they need
     * an instance built with one.
     */
    public DefaultPopupWindowAdapter(Activity activity, PimFacadeManager pimFacadeManager, LinearLayout layout) {
        this(activity, null, pimFacadeManager, layout);
    }

    /***
     * 选择显示账户
     * 
     * @param notifyChanged
     *            true通知
     */
    public View createChooseDisplayAccount(List<Device.Account> lstAccounts, boolean notifyChanged) {
        PopWindowCreator creator = new AccountListCreator();
        // A null list is replaced by an empty one, so the creator always gets the two-element
        // form.
        return creator.createBody(new Object[] { lstAccounts == null ? new ArrayList<Device.Account>() : lstAccounts, notifyChanged });
    }

    /***
     * 选择显示账户
     */
    public View createChooseDisplayAccount(List<Device.Account> lstAccounts) {
        return this.createChooseDisplayAccount(lstAccounts, false);
    }

    public void createUIMCardImport(final IPopupWindow.CallbackListener callbackListener) {
        // A one-element array lets the anonymous dialog callbacks set and read the same cancel
        // flag.
        final boolean[] canceled = new boolean[] { false };
        // When no card is found, isUIMExists has already queued its toast, and the listener is
        // dismissed at once on the calling thread.
        if (!isUIMExists()) {
            if (callbackListener != null)
                callbackListener.dismiss();
            return;
        }

        // For an empty card, the toast and the dismiss run together on the handler thread.
        if (pimFacadeManager.numberContactsOfUIM() == 0) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, R.string.uim_is_empty, Toast.LENGTH_SHORT).show();
                    if (callbackListener != null)
                        callbackListener.dismiss();
                }
            };
            handler.post(runnable);
        } else {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ProgressDialog pb = DialogFactory.createHorizontalProgressDialog(activity, activity.getString(R.string.uim_to_device_start),
                            new DialogFactory.ProgressDialogCallbackAdapter() {
                                @Override
                                public void onShow(final ProgressDialog dialog) {
                                    // The import starts only once the dialog is shown, so setMax
                                    // and setProgress always have a visible dialog. The import
                                    // polls isCanceled to stop early.
                                    pimFacadeManager.importContactFromUim(new PimFacadeManager.ContactTransferCallback() {

                                        @Override
                                        public void setTotal(int total) {
                                            dialog.setMax(total);
                                        }

                                        @Override
                                        public void onSuccess(int number) {
                                            dialog.setProgress(number);
                                        }

                                        @Override
                                        public boolean isCanceled() {
                                            return canceled[0];
                                        }
                                    });
                                }

                                @Override
                                public void onCancel(ProgressDialog dialog) {
                                    canceled[0] = true;
                                }

                                @Override
                                public void onDismiss(ProgressDialog dialog) {
                                    // Success is reported only when the dialog was not cancelled;
                                    // the toast shows dialog.getMax(), the total passed to
                                    // setTotal. The import flag in preferences is written only the
                                    // first time.
                                    if (!canceled[0]) {
                                        String message = activity.getString(R.string.uim_to_device_success);
                                        Toast.makeText(activity, String.format(message, dialog.getMax()), Toast.LENGTH_SHORT).show();
                                        boolean hasImported = PreferenceKeyManager.checkImportSIM(activity);
                                        if (!hasImported)
                                            PreferenceKeyManager.setImportSIM(activity);
                                    }
                                    // The listener is dismissed after both cancelled and completed
                                    // imports.
                                    if (callbackListener != null)
                                        callbackListener.dismiss();
                                }
                            });
                    pb.show();
                }
            };
            handler.post(runnable);
        }
    }

    /**
     * Only a CDMA phone counts. Any state other than SIM_STATE_ABSENT, including unknown or
     * locked, returns true. A GSM phone falls through, queues the absent-card toast and returns
     * false.
     */
    private boolean isUIMExists() {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
            int simState = tm.getSimState();
            switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                break;
            default:
                return true;
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, R.string.uim_absent, Toast.LENGTH_SHORT).show();
            }
        });
        return false;
    }

}
