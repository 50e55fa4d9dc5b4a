/*
 * Activity whose creation hook only forwards the saved state to onCreate.
 */
package com.evlevio.pim.ui;

import android.os.Bundle;

public class BlankActivity extends BasePimActivity {
    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
