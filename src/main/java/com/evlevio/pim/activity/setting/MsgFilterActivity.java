/*
 * Maintains a list of SMS filter keywords, each stored as a Roll of type 3 through the shared
 * RollManager. The header sets the title, closes the screen from its left view, and opens a
 * text-input dialog from its right view. Text entered there is inserted as a new Roll on a
 * background thread. The adapter's clear callback deletes a Roll by id in the same way. Every
 * insert or delete is followed by setupTask, which reloads all type-3 Rolls and rebinds the list,
 * so the screen always reflects the stored data rather than a local copy.
 */
package com.evlevio.pim.activity.setting;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.RollManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.Roll;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.ui.adapter.setting.CodeListViewAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.List;

public class MsgFilterActivity extends ActivityView<CodeListViewAdapter> {
    /**
     * Kept so that the header listeners and the async tasks can reach the adapter after doCreate
     * returns.
     */
    private CodeListViewAdapter adapter;
    private RollManager rollManager = CoreManagerFactory.getInstance().getRollManager();
    @Override
    protected CodeListViewAdapter initializeAdapter() {
        return new CodeListViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, final CodeListViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        // Must be assigned before setupHeardView and setupTask, because both read this field.
        this.adapter = adapter;
        setupHeardView();
        this.adapter.setTextNoItems(3);
        setupTask();
    }

    @Override
    protected void doResume(CodeListViewAdapter adapter) {
        super.doResume(adapter);
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }

    private void setupHeardView() {
        adapter.getModel().getHeaderView().setMiddleView("短信过滤关键词");
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entered text is passed straight to the insert task, and the list is reloaded
                // once the insert finishes.
                DialogFactory.createEditTextDialog(MsgFilterActivity.this, "输入关键字", "", "", 1, new Closure<String>() {
                    @Override
                    public boolean execute(String content) {
                        setupInsertTask(content);
                        return true;
                    }
                }).show();
            }
        });
        adapter.setOnClearRollListener(new Closure<Roll>() {
            @Override
            public boolean execute(final Roll roll) {
                // Deletion is by the Roll's id within type 3, followed by a reload.
                setupDelTask(roll.getId());
                return false;
            }
        });
    }
    private void setupInsertTask(final String content ){
        new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... voids) {
                Roll roll = new Roll();
                // Type 3 matches the type used by findAllRolls(3) and delItemById(id, 3), so a
                // keyword inserted here shows up in this list and can be removed from it.
                roll.setType(3);
                roll.setContent(content);
                rollManager.insertRoll(roll);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Runs on the main thread after the insert completes, so the reload sees the new
                // row.
                setupTask();
            }
        }.execute();
    }
    private void setupDelTask(final int id){
        new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... voids) {
                rollManager.delItemById(id, 3);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                setupTask();
            }
        }.execute();
    }
    private void setupTask(){
        new AsyncTask<Void, Void, Void>(){
            List<Roll> rolls;
            @Override
            protected Void doInBackground(Void... voids) {
                // Runs off the main thread; rolls is read in onPostExecute once the query returns.
                rolls = rollManager.findAllRolls(3);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // An empty result shows the adapter's no-items view instead of an empty list.
                adapter.showNoItems(rolls.size() == 0);
                // The loaded list is wrapped in a ListCursor, which is the form listViewData
                // takes.
                ListCursor<Roll> rollCursor = new ListCursor<Roll>(rolls);
                adapter.listViewData(rollCursor);
            }
        }.execute();
    }
}
