/*
 * Shows the call history of one number, passed through IntentDataHolder under CALLLOGS, with a
 * header menu whose only item clears that number's records. doCreate fills the list and wires the
 * listeners only when that record is present. doResume makes the header opaque orange on each
 * resume, and tapping a book entry opens BookEditActivity with the tagged CallBook.
 */
package com.evlevio.pim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.evlevio.pim.R;
import com.evlevio.pim.core.singleton.IntentDataHolder;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.CallBook;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.CallLogCheckAllAdapter;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;

/**
 * 描述：通话详情页面.
 *
 */

public class CallLogCheckAllActivity extends
        ActivityView<CallLogCheckAllAdapter> {

	/**
	 * Holds the menu currently shown so a repeated tap can dismiss it before a new one is built.
	 */
	private MiddleViewDropdownView middleViewDropdownView;

	private Calllog  intentCallLog;

    @Override
    protected CallLogCheckAllAdapter initializeAdapter() {
        return new CallLogCheckAllAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, final CallLogCheckAllAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        // A null result skips both the list data and every click listener set in this class.
        this.intentCallLog = (Calllog) IntentDataHolder.retrieve(getIntent(), "CALLLOGS");
        if(intentCallLog != null) {
			adapter.listData(intentCallLog);
			setupMiddlePopView(adapter,intentCallLog);
		}
	}

    @Override
    protected void doResume(CallLogCheckAllAdapter adapter) {
        super.doResume(adapter);
        /* 设置标题栏背景 */
        adapter.getModel().getHeaderViewPanel().getLayout().getBackground().setAlpha(255);
        adapter.getModel().getHeaderViewPanel().setBackgroundColor(getResources().getColor(R.color.orange_main_normal_color));
    }

	//详情页面弹出层处理
	private void setupMiddlePopView(final CallLogCheckAllAdapter adapter, final Calllog calllog) {
		adapter.getModel().getHeaderViewPanel().getRightView().setOnClickListener(new View.OnClickListener() {
			public void onClick( View v) {
				if (middleViewDropdownView != null) {
					middleViewDropdownView.dismiss();
				}
				middleViewDropdownView = new MiddleViewDropdownView(
                        CallLogCheckAllActivity.this,
                        adapter.getModel()
                                .getHeaderViewPanel().getRightView(), false,
                        false, false);
                middleViewDropdownView.appendChild(0,
                        "删除所有记录", new View.OnClickListener() {

                            @Override
                            public void onClick( View v) {
                                // Clears by the number and display name of the record passed in,
                                // then closes the menu.
                                adapter.setupClearCallLog(calllog.getNumber(), calllog.getDisplayName());
                                middleViewDropdownView.dismiss();
                            }
                        });
				middleViewDropdownView.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {

					}
				});
				middleViewDropdownView
						.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_PUBLIC);
			}
		});
		adapter.getModel().setOnBookClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The clicked view's tag carries the CallBook; untagged views are ignored, and a
				// tagged one opens the editor with FLAG true.
				Object object = v.getTag();
				if (object != null) {
					CallBook callBook = (CallBook) object;
					if (callBook != null) {
						Intent intent = new Intent(CallLogCheckAllActivity.this,
								BookEditActivity.class);
						intent.putExtra("CALLBOOK", callBook);
						intent.putExtra("FLAG", true);
						startActivity(intent);
					}
				}
			}
		});
		adapter.getModel().setOnRecordClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Object object = v.getTag();
				if (object != null) {
					CallBook callBook = (CallBook) object;
				}
			}
		});
	}
}
