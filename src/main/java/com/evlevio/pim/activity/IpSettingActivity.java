/*
 * Screen for editing one text preference, the IP prefix, kept in the default SharedPreferences
 * under the key from R.string.pref_key_ip_prefix. doOnCreate loads the stored value into the field
 * and then setupButtonBar adds Save and Cancel buttons. Save writes the trimmed text and closes
 * the screen; Cancel closes it without writing.
 */
package com.evlevio.pim.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.view.ButtonBar;
import com.evlevio.pim.activity.view.ImageTextButton;
import com.evlevio.pim.activity.view.QuickPanel;
import com.evlevio.pim.core.utils.StringUtils;

public class IpSettingActivity extends BasePimActivity {
  private SharedPreferences pref;
  private EditText ipPrefix;

  @Override
  protected void doOnCreate(Bundle savedInstanceState) {
    setContentView(R.layout.ip_setting);
    pref = PreferenceManager.getDefaultSharedPreferences(this);
    String prefix = pref.getString(getString(R.string.pref_key_ip_prefix), "");
    ipPrefix = (EditText) findViewById(R.id.ip_prefix);
    ipPrefix.setText(prefix);
    // Puts the cursor after the loaded text; an unset preference gives an empty string and cursor
    // position 0.
    ipPrefix.setSelection(prefix.length());
    setupButtonBar();
  }

  @Override
  protected QuickPanel findQuickPanel() {
    return null;
  }

  @Override
  protected boolean isHintExitDialog() {
    return false;
  }

  private void setupButtonBar() {
    ButtonBar buttonBar = (ButtonBar) findViewById(R.id.ip_setting_bar);
    new ImageTextButton(this).builder().setIcon((R.drawable.ic_add_36)).setText(
        R.string.button_save).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // commit writes synchronously before finish runs, so the value is stored by the time the
        // screen closes; an empty field stores an empty string and does not remove the key.
        pref.edit().putString(getString(R.string.pref_key_ip_prefix), StringUtils.trimToEmpty(ipPrefix.getText().toString()))
        .commit();
        finish();
      }
    }).attach(buttonBar, true, true);
    new ImageTextButton(this).builder().setIcon((R.drawable.ic_delete_36)).setText(
        R.string.button_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    }).attach(buttonBar, false, true);
  }
}
