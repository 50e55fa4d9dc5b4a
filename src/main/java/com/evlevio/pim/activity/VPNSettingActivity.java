/*
 * Builds a settings screen with a title and one toggle item tied to the stored VPN call flag. The
 * item starts from the saved value, and each change is written straight back through
 * PreferenceKeyManager.
 */
package com.evlevio.pim.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.view.ListTitle;
import com.evlevio.pim.activity.view.PreferenceItem;
import com.evlevio.pim.activity.view.QuickPanel;
import com.evlevio.pim.manager.PreferenceKeyManager;

public class VPNSettingActivity extends BasePimActivity {

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.vpn_setting);
        LinearLayout scrollLayout = (LinearLayout) findViewById(R.id.vpn_call_setting_layout);
        // Attaching at index 0 puts the title above whatever views the layout already holds in
        // that container.
        new ListTitle(this).builder().setTitleIcon(R.drawable.ic_sync_setting)
                .setTitleText(R.string.more_vpn_setting).attach(scrollLayout,0);

        PreferenceItem vpnItem = (PreferenceItem) findViewById(R.id.vpn_setting_item);
        // The item shows the persisted state on every creation, so the screen keeps no state of
        // its own.
        vpnItem.setChecked(PreferenceKeyManager.checkVpnCall(this));
        vpnItem.setPreferenceChangedListener(new PreferenceItem.PreferenceChangedListener() {

            @Override
            public void onChanged(boolean selected) {
                // The choice is saved as soon as it changes, with no separate save step.
                PreferenceKeyManager.setVpnCall(VPNSettingActivity.this, selected);
            }
        });
    }

    @Override
    protected boolean isHintExitDialog() {
        return false;
    }

    @Override
    protected QuickPanel findQuickPanel() {
        return null;
    }
}
