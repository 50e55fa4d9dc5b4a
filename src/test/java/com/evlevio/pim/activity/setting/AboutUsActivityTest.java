package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.ViewFinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    /** 系统设置 → 关于 shows the version name and the version tag that sync requests carry, the
        update check and the two policies. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aboutShowsTheVersion() {
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        ViewFinder.tap(settings.getWindow().getDecorView(), "关于");
        Intent about = shadowOf(settings).getNextStartedActivity();
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertEquals("(当前版本: 2.1.0 2120000210)",
                ((TextView) activity.findViewById(R.id.about_version_text)).getText().toString());
        for (String word : new String[] {"检查更新", "隐私政策", "用户服务协议"}) {
            assertTrue(word, ViewFinder.onScreen(activity.getWindow().getDecorView(), word));
        }
    }
}
