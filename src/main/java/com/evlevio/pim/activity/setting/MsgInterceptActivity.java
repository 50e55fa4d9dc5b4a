/*
 * Lists intercept records of type 2 and lets the user pick and delete them. setupTask loads the
 * records in the background into the cursor field, which the row, select-all and header handlers
 * all read. The header's right view toggles the adapter between normal and delete style. In delete
 * style, tapping a row toggles its id in the adapter's selection list, and the select-all box adds
 * every id or clears them all. The header text shows the selected count as "删除(n)". Tapping that
 * text while in delete style deletes the selected ids in the background, clears the selection and
 * reloads the list.
 */
package com.evlevio.pim.activity.setting;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.InterceptManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.InterceptInfo;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.ui.adapter.setting.MsgInterceptViewAdapter;

import java.util.List;

public class MsgInterceptActivity extends ActivityView<MsgInterceptViewAdapter> {
    private MsgInterceptViewAdapter interceptAdapter;
    private InterceptManager interceptManager = CoreManagerFactory.getInstance().getInterceptManager();
    /**
     * Stays null until the first load finishes. The row and select-all handlers check for null
     * before redrawing from it.
     */
    private ListCursor<InterceptInfo> cursor = null;

    @Override
    protected MsgInterceptViewAdapter initializeAdapter() {
        return new MsgInterceptViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, final MsgInterceptViewAdapter interceptAdapter) {
        interceptAdapter.setup();
        interceptAdapter.setTheme(new Theme());
        this.interceptAdapter = interceptAdapter;
        setupHeardView();
        setupTask();
        setupSelectAction();
    }

    @Override
    protected void doResume(MsgInterceptViewAdapter adapter) {
        super.doResume(adapter);
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }

    private void setupSelectAction() {
        interceptAdapter.getModel().getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row taps have no effect outside delete style.
                if (interceptAdapter.isShowDelStyle()) {
                    // The row's InterceptInfo is read back from the view tag to get the id to
                    // toggle.
                    InterceptInfo tag = (InterceptInfo) view.getTag();
                    interceptAdapter.toggle(tag.getId());
                    // Re-evaluates the select-all checkbox against every record in the cursor
                    // after a single row changes.
                    interceptAdapter.checkAllImageShow(cursor);
                    // The label shows how many ids are selected: with two rows picked it reads
                    // "删除(2)".
                    interceptAdapter.getModel().getHeaderView().getRightTextView().setText("删除(" + interceptAdapter.getSelectIds().size() + ")");
                    if (cursor != null) {
                        interceptAdapter.listViewData(cursor);
                    }
                }

            }
        });

        interceptAdapter.getModel().getImageAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox's tag holds its current checked state as a Boolean, and this tap
                // flips it. The new state drives both the icon and the stored tag.
                boolean isSelectAll = !(boolean) v.getTag();
                interceptAdapter.getModel().getImageAll().setBackgroundResource(
                        isSelectAll ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
                interceptAdapter.getModel().getImageAll().setTag(isSelectAll);
                if (isSelectAll) {
                    if (cursor != null) {
                        for (InterceptInfo interceptInfo : cursor.getList()) {
                            // Ids that are already selected are skipped, so the count stays equal
                            // to the number of distinct records. For example, with 5 records and 2
                            // already picked, 3 ids are added and the label reads "删除(5)".
                            if (!interceptAdapter.getSelectIds().contains(interceptInfo.getId())) {
                                interceptAdapter.getSelectIds().add(interceptInfo.getId());
                            }
                        }
                        interceptAdapter.getModel().getHeaderView().getRightTextView().setText("删除(" + interceptAdapter.getSelectIds().size() + ")");
                    }

                } else {
                    // Unchecking select-all clears the whole selection, including rows that were
                    // picked one at a time.
                    interceptAdapter.getSelectIds().clear();
                    interceptAdapter.getModel().getHeaderView().getRightTextView().setText("删除");
                }
                if (cursor != null) {
                    interceptAdapter.listViewData(cursor);
                }
            }
        });
    }

    private void setupTask() {
        new AsyncTask<Void, Void, Void>() {
            List<InterceptInfo> interceptInfos;

            @Override
            protected Void doInBackground(Void... voids) {
                // Type 2 matches the type passed to delItemById, so this list and the deletions
                // refer to the same records.
                interceptInfos = interceptManager.findAllIntercepts(2);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                interceptAdapter.showNoLogs(interceptInfos.size() == 0);
                // Replaces the shared cursor that the click handlers redraw from.
                cursor = new ListCursor<InterceptInfo>(interceptInfos);
                interceptAdapter.listViewData(cursor);
            }
        }.execute();
    }

    private void setupHeardView() {
        interceptAdapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        interceptAdapter.getModel().getHeaderView().getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion only happens when the tap comes while delete style is already showing.
                // The adapter then receives the current style flag.
                if (interceptAdapter.isShowDelStyle()) {
                    // The delete runs asynchronously, so the redraw just below still uses the old
                    // cursor until setupTask replaces it.
                    setupDelTask(interceptAdapter.getSelectIds());
                }
                interceptAdapter.setupChangeStyle(interceptAdapter.isShowDelStyle());
                interceptAdapter.listViewData(cursor);
            }
        });
        interceptAdapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interceptAdapter.setupChangeStyle(interceptAdapter.isShowDelStyle());
                interceptAdapter.listViewData(cursor);
            }
        });
    }

    private void setupDelTask(final List<Integer> ids) {
            // An empty or null selection returns without starting a task, so no reload happens and
            // the header text is left as it is.
            if (ids == null || ids.size() == 0) return;;
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                // Each id is deleted in its own call, and all of them run on the background
                // thread.
                for (int id : ids) {
                    interceptManager.delItemById(id, 2);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // The selection is cleared and the label reset only after every delete has run,
                // and then the list is reloaded from storage.
                interceptAdapter.getSelectIds().clear();
                interceptAdapter.getModel().getHeaderView().getRightTextView().setText("删除");
                setupTask();
            }
        }.execute();
    }
}
