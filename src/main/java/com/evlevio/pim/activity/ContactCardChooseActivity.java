/*
 * Lets the user pick a card photo from a grid and returns it to the caller under
 * "extra_choose_card_photo". The adapter tracks the selected grid position in resId, and the right
 * header button refuses to confirm while that value is negative.
 */
package com.evlevio.pim.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.ContactCardChooseViewAdapter;

public class ContactCardChooseActivity extends ActivityView<ContactCardChooseViewAdapter> {

	ToastTool toastTool;

	@Override
	protected ContactCardChooseViewAdapter initializeAdapter() {

		ContactCardChooseViewAdapter contactCardChooseViewAdapter = new ContactCardChooseViewAdapter(
				this, null);
		// Created here, before doCreate runs, so the confirm listener can show its toast.
		toastTool = ToastTool.getToast(this);

		return contactCardChooseViewAdapter;
	}

	@Override
	protected void doCreate(Bundle savedInstanceState,
			ContactCardChooseViewAdapter adapter) {

		adapter.setup();
		adapter.setTheme(new Theme());

		adapter.gridViewDatabind();

		setViewListener(adapter);

	}

	@Override
	protected void doResume(ContactCardChooseViewAdapter adapter) {

		super.doResume(adapter);

		adapter.getModel().getHeaderView().getLayout().getBackground()
				.setAlpha(255);
	}

	private void setViewListener(
			final ContactCardChooseViewAdapter contactCardChooseViewAdapter) {

		setHeaderViewListener(contactCardChooseViewAdapter);
	}

	private void setHeaderViewListener(
			final ContactCardChooseViewAdapter contactCardChooseViewAdapter) {

		contactCardChooseViewAdapter.getModel().getHeaderView().getLeftView()
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Back closes with no result set, so the caller receives RESULT_CANCELED.
						finish();
					}
				});

		contactCardChooseViewAdapter.getModel().getHeaderView().getRightView()
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// A negative resId means nothing is selected yet; the user gets a toast
						// and the screen stays open.
						if (contactCardChooseViewAdapter.resId < 0) {

							toastTool.showMessage("请先选择头像！");
							return;
						}

						Intent data = new Intent();
						// resId is a position in the grid, and what is returned is the Integer
						// item at that position, not the position itself.
						data.putExtra(
								"extra_choose_card_photo",
								(Integer) contactCardChooseViewAdapter.gridViewAdapter
										.getItem(contactCardChooseViewAdapter.resId));
						setResult(Activity.RESULT_OK, data);
						finish();
					}
				});
	}

	@Override
	protected void doDestory(ContactCardChooseViewAdapter adapter) {

		super.doDestory(adapter);

		finish();
	}
}
