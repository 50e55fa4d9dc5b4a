/*
 * Contact-backup guide screen that inflates its layout and makes the tutorial panel visible. Its
 * confirm button closes the screen and sets the first-enter-contact-backup preference to false, so
 * it records that the guide was seen. A fade transition is applied when the API level is above 5.
 */
package com.evlevio.pim.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;

/**
 * 联系人备份引导提示界面
 */
public class TutorialActivity3 extends Activity {

    private Button contactBackupButton;

    private RelativeLayout viewPageContactBackupTutorialLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_page_contact_backup_tutorial_layout);
        contactBackupButton = (Button) findViewById(R.id.btn_tutorial_contact_backup_confirm);
        viewPageContactBackupTutorialLayout = (RelativeLayout)findViewById(R.id.view_page_contact_backup_tutorial_layout);
        // The panel is made visible explicitly, since the screen shows nothing else.
        viewPageContactBackupTutorialLayout.setVisibility(View.VISIBLE);
        contactBackupButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Build.VERSION.SDK is a string, so it is parsed to an int for the comparison
                // below.
                int currentapiVersion = Integer.valueOf(Build.VERSION.SDK);
                finish();
                // finish() only schedules closing, so the preference write and transition below
                // still run.
                CoreManagerFactory.getInstance().getPreferenceKeyManager()
                        .getContactBackupSetting().isFirstEnterContactBackup()
                        .set(false);
                if (currentapiVersion > 5) {
                    // Called right after finish so the fade replaces the default exit animation.
                    overridePendingTransition(R.anim.page_fade_in,R.anim.page_fade_out);
                }

            }
        });
    }

}
