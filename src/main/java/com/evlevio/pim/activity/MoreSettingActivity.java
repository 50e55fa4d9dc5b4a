/*
 * Builds the more-settings screen as a title followed by list rows, each row a ListItem whose
 * click starts another activity. doOnCreate reads an optional array of contact ids from the
 * launching Intent, then attaches rows in a fixed order: contact settings, IP prefix, feedback,
 * version, help and about. Further builders in the class make rows for VPN settings and for
 * copying contacts between the device and the UIM card. The copy rows check for the card, count
 * the contacts, then run the transfer behind a progress dialog, with a shared cancel flag linking
 * the dialog to the transfer callback.
 */
package com.evlevio.pim.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.view.ListItem;
import com.evlevio.pim.activity.view.ListTitle;
import com.evlevio.pim.activity.view.QuickPanel;
import com.evlevio.pim.manager.PimFacadeManager;

/**
 * 类MoreSettingActivity.java实现描述：更多设置列表页
 * 
 */
public class MoreSettingActivity extends BasePimActivity {
  /**
   * Extra key for a long[] of contact ids; the value is kept in contactIds and passed to the
   * device count and to the export to the UIM card.
   */
  public static final String EXTRA_CONTACT_ID = ".EXTRA_CONTACT_ID";
  private long[] contactIds;

  @Override
  protected void doOnCreate(Bundle savedInstanceState) {
    setContentView(R.layout.simple_list_layout);

    Bundle e = getIntent().getExtras();
    // contactIds stays null when the Intent has no extras or no array under that key.
    contactIds = e != null ? e.getLongArray(EXTRA_CONTACT_ID) : null;
    LinearLayout titleLayout = (LinearLayout) findViewById(R.id.list_layout);
    createTitle(titleLayout);

    LinearLayout linearLayout = (LinearLayout) findViewById(R.id.scroll_layout);
    // Rows appear in the order these builders run, each one appended to the scroll layout.
    createContactSettings(linearLayout);
    createIPSettingItem(linearLayout);
    createFeedback(linearLayout);
    createVersionItem(linearLayout);
    createHelpItem(linearLayout);
    createAboutUS(linearLayout);

  }

  @Override
  protected QuickPanel findQuickPanel() {
    return null;
  }

  @Override
  protected boolean isHintExitDialog() {
    return false;
  }

  /**
   * vpn设置
   * 
   * @param linearLayout
   */
  private void createVPNSettings(LinearLayout linearLayout) {
    new ListItem(this).builder().setLeftImage((R.drawable.ic_ipsetting_48)).setRightImage(
        R.drawable.ic_list_item_child_32).setDisplayName(R.string.more_vpn_setting).setDescription(
        R.string.more_vpn_setting_detail).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(MoreSettingActivity.this, VPNSettingActivity.class));
      }
    }).attach(linearLayout);
  }

  /**
   * 关于我们
   * 
   * @param linearLayout
   */
  private void createAboutUS(LinearLayout linearLayout) {
    new ListItem(this).builder().setLeftImage((R.drawable.ic_about_48)).setRightImage(
        R.drawable.ic_list_item_child_32).setDisplayName(R.string.more_aboutus).setDescription(
        R.string.more_aboutus_title).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(MoreSettingActivity.this, AboutUSActivity.class));
      }
    }).attach(linearLayout);
  }

  /**
   * 联系人设置
   * 
   * @param linearLayout
   */
  private void createContactSettings(LinearLayout linearLayout) {
    new ListItem(this).builder().setLeftImage((R.drawable.ic_sync_setting_48)).setRightImage(
        R.drawable.ic_list_item_child_32).setDisplayName(R.string.more_contact).setDescription(
        R.string.more_contact_detail).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(MoreSettingActivity.this, ContactSettingActivity.class));
      }
    }).attach(linearLayout);
  }

  /**
   * 帮助item
   * 
   * @param linearLayout
   */
  private void createHelpItem(LinearLayout linearLayout) {
    new ListItem(this).builder().setLeftImage((R.drawable.ic_help_48)).setRightImage(
        R.drawable.ic_list_item_child_32).setDisplayName(R.string.more_help).setDescription(
        R.string.more_help_detail).setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        startActivity(new Intent(MoreSettingActivity.this, HelpActivity.class));
      }
    }).attach(linearLayout);
  }

  /**
   * 判断UIM卡是否存在
   * 
   * @return
   */
  private boolean isUIMExists() {
    TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
    // A card counts as present only on a CDMA phone whose SIM state is anything but ABSENT, so an
    // UNKNOWN state passes. Any other phone type, for example GSM, gets false even with a card
    // inserted. The method shows the uim_absent toast itself, so callers only branch on the
    // result.
    if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
      int iSIMState = tm.getSimState();
      if (iSIMState != TelephonyManager.SIM_STATE_ABSENT) {
        return true;
      }
    }
    Toast.makeText(this, R.string.uim_absent, Toast.LENGTH_SHORT).show();
    return false;
  }

  /**
   * 导入UIM item
   * 
   * @param layout
   */
  private void createImportFromUIMItem(LinearLayout layout) {
    new ListItem(this).builder().setLeftImage(R.drawable.ic_uim_to_device).setRightImage(
        R.drawable.ic_list_item_child_32).setDisplayName(R.string.more_uim_to_device).setDescription(
        R.string.more_uim_to_device_detail).setOnClickListener(new View.OnClickListener() {
      public void onClick(final View v) {
        final Context context = v.getContext();
        // A one-element array gives the anonymous callbacks one flag they can all change, since
        // captured locals must be effectively final; onCancel sets it and the transfer callback
        // reports it through isCanceled.
        final boolean[] canceled = new boolean[1];
        if (isUIMExists()) {
          int totalCount = pimFacadeManager.numberContactsOfUIM();
          // An empty card shows a toast and no dialog is opened.
          if (totalCount == 0) {
            Toast.makeText(context, R.string.uim_is_empty, Toast.LENGTH_SHORT).show();
          } else {
            DialogFactory.createHorizontalProgressDialog(context, context.getString(R.string.uim_to_device_start),
                new DialogFactory.ProgressDialogCallbackAdapter() {
                  public void onShow(final ProgressDialog dialog) {
                    // The import starts once the dialog is shown; setTotal sets the bar's maximum
                    // and onSuccess moves the bar to the running count.
                    pimFacadeManager.importContactFromUim(new PimFacadeManager.ContactTransferCallback() {
                      @Override
                      public boolean isCanceled() {
                        return canceled[0];
                      }

                      @Override
                      public void onSuccess(int numberOfModified) {
                        dialog.setProgress(numberOfModified);
                      }

                      @Override
                      public void setTotal(int totalNeedToModify) {
                        dialog.setMax(totalNeedToModify);
                      }
                    });
                  }

                  public void onDismiss(ProgressDialog dialog) {
                    // A canceled transfer closes without any result toast.
                    if (!canceled[0]) {
                      String resultFormat = context.getString(R.string.uim_to_device_success);
                      // The message reports the dialog maximum, that is the total passed to
                      // setTotal, and not the last progress value; after setTotal(20) the result
                      // is formatted with 20.
                      String result = String.format(resultFormat, dialog.getMax());
                      Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                    }
                  }

                  @Override
                  public void onCancel(ProgressDialog dialog) {
                    canceled[0] = true;
                  };
                }).show();
          }
        }
      }
    }).attach(layout);
  }

  /**
   * 导出到UIM item
   * 
   * @param layout
   */
  private void createExportToUIMItem(LinearLayout layout) {
    new ListItem(this).builder().setLeftImage(R.drawable.ic_device_to_uim).setRightImage(
        R.drawable.ic_list_item_child_32).setDisplayName(R.string.more_device_to_uim).setDescription(
        R.string.more_device_to_uim_detail).setOnClickListener(new View.OnClickListener() {
      public void onClick(final View v) {
        final Context context = v.getContext();
        final boolean[] canceled = new boolean[1];
        // Same flow as the import row, except that the count and the transfer use contactIds and
        // the success toast uses device_to_uim_success.
        if (isUIMExists()) {
          // contactIds is passed exactly as read from the launching Intent, possibly null.
          int totalCount = pimFacadeManager.numberContactsOfDevice(contactIds);
          if (totalCount == 0) {
            Toast.makeText(context, R.string.device_is_empty, Toast.LENGTH_SHORT).show();
          } else {
            DialogFactory.createHorizontalProgressDialog(context, context.getString(R.string.uim_to_device_start),
                new DialogFactory.ProgressDialogCallbackAdapter() {
                  public void onShow(final ProgressDialog dialog) {
                    pimFacadeManager.exportContactToUim(contactIds, new PimFacadeManager.ContactTransferCallback() {
                      @Override
                      public boolean isCanceled() {
                        return canceled[0];
                      }

                      @Override
                      public void onSuccess(int numberOfModified) {
                        dialog.setProgress(numberOfModified);
                      }

                      @Override
                      public void setTotal(int totalNeedToModify) {
                        dialog.setMax(totalNeedToModify);
                      }
                    });
                  }

                  public void onDismiss(ProgressDialog dialog) {
                    if (!canceled[0]) {
                      // The count in this message again comes from the dialog maximum set by
                      // setTotal.
                      String resultFormat = context.getString(R.string.device_to_uim_success);
                      String result = String.format(resultFormat, dialog.getMax());
                      Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                    }
                  }

                  @Override
                  public void onCancel(ProgressDialog dialog) {
                    canceled[0] = true;
                  }
                }).show();
          }
        }
      }
    }).attach(layout);
  }

  /**
   * 版本item
   * 
   * @param linearLayout
   */
  private void createVersionItem(LinearLayout linearLayout) {
    new ListItem(this).builder().setLeftImage((R.drawable.ic_version_48)).setRightImage(
        R.drawable.ic_list_item_child_32).setDisplayName(R.string.more_version).setDescription(
        R.string.more_version_detail).setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        startActivity(new Intent(MoreSettingActivity.this, VersionActivity.class));
      }
    }).attach(linearLayout);
  }

  private void createIPSettingItem(LinearLayout linearLayout) {
    new ListItem(this).builder().setLeftImage((R.drawable.ic_ipsetting_48)).setRightImage(
        R.drawable.ic_list_item_child_32).setDisplayName(R.string.more_ip_setting).setDescription(
        R.string.more_ip_setting_detail).setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        startActivity(new Intent(MoreSettingActivity.this, IpSettingActivity.class));
      }
    }).attach(linearLayout);
  }

  /**
   * 反馈item
   * 
   * @param linearLayout
   */
  private void createFeedback(LinearLayout linearLayout) {
    new ListItem(this).builder().setLeftImage((R.drawable.ic_freedback)).setRightImage(
        R.drawable.ic_list_item_child_32).setDisplayName(R.string.more_feedback_title).setDescription(
        R.string.more_feedback_tell2).setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        startActivity(new Intent(MoreSettingActivity.this, FeedBackMainActivity.class));

      }
    }).attach(linearLayout);
  }

  private void createTitle(LinearLayout layout) {
    new ListTitle(this).builder().setTitleText(R.string.more_title).attach(layout, 0);
  }
}
