package com.evlevio.pim.activity.found;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evlevio.pim.PimHomeActivity;

/**
 * Passes straight through to a home tab: the tab in "found_jump_page" is opened here, otherwise
 * the caller opens the tab it asked for when the result comes back.
 */
public class JumpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int page = getIntent().getIntExtra("found_jump_page", -1);
        if (page >= 0) {
            Intent intent = new Intent(this, PimHomeActivity.class);
            intent.putExtra("CurrentTab", page);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        setResult(RESULT_OK);
        finish();
    }
}
