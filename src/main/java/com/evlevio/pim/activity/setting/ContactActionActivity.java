/*
 * Menu screen whose header's left button closes it and whose three rows each open another screen:
 * similar-contact merge, contact import/export, and the recipient chooser started in
 * contact-delete mode. The rows are added by addItemView before setupListener attaches click
 * handlers to their built views.
 */
package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.activity.message.MessageRecipientChooseActivity;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.ui.adapter.setting.ContactActionAdapter;

public class ContactActionActivity extends ActivityView<ContactActionAdapter> {

    @Override
    protected ContactActionAdapter initializeAdapter() {
        return new ContactActionAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, ContactActionAdapter adapter) {
        adapter.setup();
        adapter.getTheme();
        adapter.addItemView();
        setupListener(adapter.getModel(), adapter);
    }

    private void setupListener(ContactActionAdapter.ContactActionViewModel model, ContactActionAdapter adapter) {
        model.getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        model.getMergeContactItemRow().build().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ContactActionActivity.this, ContactSimilarMergeActvity.class));
            }
        });
        model.getImportContactItemRow().build().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ContactActionActivity.this, ImportExportContactAcitivity.class));
            }
        });
        model.getDelContactItemRow().build().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reuses the recipient chooser; the extra_delete_contact flag and FROM value 21
				// are passed for that screen to read.
				Intent intent = new Intent(ContactActionActivity.this, MessageRecipientChooseActivity.class);
				intent.putExtra("extra_delete_contact", true);
				intent.putExtra("FROM", 21);
				startActivity(intent);
			}
		});
    }
}
