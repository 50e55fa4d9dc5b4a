/*
 * Lists the user's earlier feedback threads. From the list, a tap opens a thread in
 * MyFeedBackDetailActivity, and the header's right button opens FeedBackSenderActivity to write a
 * new message. The adapter is created, set up, themed and bound in doCreate, which also wires the
 * list and header listeners. doResume calls the adapter's feedbackDialog on every return to the
 * screen, including after coming back from either child screen.
 */
package com.evlevio.pim.activity.setting.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.setting.feedback.MyFeedBackListViewAdapter;

public class MyFeedBackListActivity extends ActivityView<MyFeedBackListViewAdapter> {
    private static final Log logger = Log.build(MyFeedBackListActivity.class);

    @Override
    protected MyFeedBackListViewAdapter initializeAdapter() {
        return new MyFeedBackListViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, MyFeedBackListViewAdapter model) {
        model.setup();
        model.setTheme(new Theme());
        model.setupView(this);
        setViewListener(model);
    }

    @Override
    protected void doResume(MyFeedBackListViewAdapter model) {
        super.doResume(model);
        // Runs on every resume, before the header opacity is reset.
        model.feedbackDialog(MyFeedBackListActivity.this);
        model.getModel().getHeaderView().getLayout().getBackground().setAlpha(0xff);
    }

    private void setViewListener(final MyFeedBackListViewAdapter adapter) {
        setHeaderViewListener(adapter);

        // Tapped rows are mapped through feedBackItemBuilder, not through the list view's own
        // adapter.
        adapter.getModel().getFeedbackList().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long i) {
                // Positions at or past the item count open nothing; with 5 items, positions 0 to 4
                // open a thread and position 5 is ignored.
                if (position < adapter.feedBackItemBuilder.feedBackItems.size()) {
                    // The detail screen receives the item's contentId under the
                    // "extra_feedback_content_id" extra.
                    startActivity(new Intent(MyFeedBackListActivity.this, MyFeedBackDetailActivity.class)
                            .putExtra("extra_feedback_content_id", adapter.feedBackItemBuilder.get(position).contentId));
                }
            }
        });
    }

    private void setHeaderViewListener(final MyFeedBackListViewAdapter adapter) {
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the sender with no extras, so the new message starts with no contentId
                // from this list.
                startActivity(new Intent(MyFeedBackListActivity.this,
                        FeedBackSenderActivity.class));
            }
        });
    }

    @Override
    protected void doDestory(MyFeedBackListViewAdapter model) {
        super.doDestory(model);
        // The list screen is finished from its destroy hook after the base class cleanup.
        finish();
    }
}
