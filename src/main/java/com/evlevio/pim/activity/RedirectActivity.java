/*
 * Shows the contact list inside a HomeActivity parent: it starts ContactListActivity in the
 * parent's LocalActivityManager under the id ContactListActivity and uses that window's decor view
 * as its own content.
 */
package com.evlevio.pim.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class RedirectActivity extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    HomeActivity homeActivity = (HomeActivity) this.getParent();
    View view = homeActivity.getLocalActivityManager().startActivity("ContactListActivity",
        new Intent(this, ContactListActivity.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).getDecorView();
    setContentView(view);

  }

}
