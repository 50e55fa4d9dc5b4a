/*
 * Plays back a call recording passed in by the launching intent and lets the user detach that
 * recording from its call book entry. The CallBook in the "CALLBOOK" extra supplies both the id
 * used by the header's right action and the data for the record view. On destroy, playback is
 * stopped before the view is torn down.
 */
package com.evlevio.pim.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CallBookManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.CallBook;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.CallRecordPlayerViewAdapter;

public class CallRecordPlayerActivity extends ActivityView<CallRecordPlayerViewAdapter> {

    private CallBookManager callBookManager = CoreManagerFactory.getInstance().getCallBookManager();

    @Override
    protected CallRecordPlayerViewAdapter initializeAdapter() {

        return new CallRecordPlayerViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, CallRecordPlayerViewAdapter adapter) {

        adapter.setup();
        adapter.setTheme(new Theme());

        // 获取序列化信息
        CallBook callBook = (CallBook) getIntent().getSerializableExtra("CALLBOOK");
        // 设置HeardView
        setupHeardView(adapter.getModel(), callBook.getId());

        // callBook comes from the "CALLBOOK" extra, which must be present; without it the getId
        // call above throws NullPointerException.
        adapter.setupRecordView(callBook);

    }

    @Override
    protected void doResume(CallRecordPlayerViewAdapter adapter) {

        super.doResume(adapter);

        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }

    @Override
    protected void doDestory(CallRecordPlayerViewAdapter adapter) {

        super.doDestory(adapter);

        // Playback is stopped first so that the player is not left running against a destroyed
        // view.
        adapter.stopRecordPalyer();
        adapter.destroyRecordView();
    }

    /**
     * Description: 设置HeardView
     * 
     * @param model
     * @param id
     */
    public void setupHeardView(CallRecordPlayerViewAdapter.RecordPlayerModel model, final long id) {

        model.getHeaderView().setMiddleView("录音");
        model.getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // The right header view removes the recording reference from the stored entry; id is final
        // so the listener can capture it.
        model.getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                setupUpdateBook(id);
            }
        });
    }

    private void setupUpdateBook(final long id) {

        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {

                // Runs off the main thread; the entry is re-read by id so the update writes
                // current data, and a missing entry is skipped.
                CallBook findCallBook = callBookManager.findCallBookItemByBookId(id);

                if (findCallBook != null) {

                    // Stores an empty string as the record file path rather than null.
                    findCallBook.setRecordFile("");
                    callBookManager.updateCallBookItem(findCallBook);
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {

                // Finishes on the main thread whether or not an entry was found.
                finish();
            }

        }.execute();

    }

}
