/*
 * Finds groups of similar contacts in the background and lists them, so the user can open one
 * group at a time for merging. setupMergeJob runs a MergeContactsJob on a Runner. The job's
 * closure stores the groups in sameContacts, and the callback's complete step binds them to the
 * adapter with a row click listener. Tapping a row reads its Integer tag as the group index and
 * sends that group's raw contact ids and index to SameContactChooseActivity. When that screen
 * returns RESULT_OK with a non-negative index, the group is removed from sameContacts and the list
 * is rebuilt.
 */
package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.MergeContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.job.MergeContactsJob;
import com.evlevio.pim.ui.adapter.setting.ContactSameMergeAdapter;
import com.evlevio.pim.ui.view.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class ContactSameMergeActvity extends ActivityView<ContactSameMergeAdapter> {

    /**
     * The same instance passed to doCreate, kept so helpers and callbacks can reach it after
     * creation.
     */
    private ContactSameMergeAdapter contactSameMergeAdapter;
    /**
     * Each inner list is one group of similar contacts, and its position is the row tag and the
     * index sent to and returned from the choose screen.
     */
    private List<List<MergeContact>> sameContacts;
    /**
     * Request code for the choose screen; onActivityResult ignores results that carry any other
     * code.
     */
    private final int REQUEST_CODE = 100;

    @Override
    protected ContactSameMergeAdapter initializeAdapter() {
        return new ContactSameMergeAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, ContactSameMergeAdapter contactSameMergeAdapter1) {
        contactSameMergeAdapter1.setup();
        contactSameMergeAdapter1.setTheme(new Theme());

        // setupHeardView and setupMergeJob both read this field, so it must be set before they
        // run.
        this.contactSameMergeAdapter = contactSameMergeAdapter1;

        setupHeardView();
        setupMergeJob();

    }

    @Override
    protected void doResume(ContactSameMergeAdapter adapter) {
        super.doResume(adapter);

        // Makes the header background fully opaque (0xFF = 255) each time the screen resumes.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(0xFF);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // index of the group that was merged, or -1 when nothing changed
            int dex = data.getIntExtra("extra_view_pager_current", -1);
            // Skips the -1 "nothing changed" value, results that arrive before the job has filled
            // sameContacts, and an index past the end. Example: with groups 0..2 and dex 1, the
            // second group is removed and the list is rebuilt with the remaining two.
            if(dex >= 0 && sameContacts != null && sameContacts.size() > dex) {
                sameContacts.remove(dex);
                contactSameMergeAdapter.setupListViewByContacts(sameContacts, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Object tag = view.getTag();
                        if(tag == null || sameContacts == null) {
                            return;
                        }
                        // Row tags must hold the Integer group index, or this cast fails.
                        int dex = (Integer) tag;

                        setupDoMergeJob(sameContacts.get(dex), dex);
                    }
                });
            }
        }
    }

    @Override
    protected void doDestory(ContactSameMergeAdapter adapter) {
        super.doDestory(adapter);
    }

    private void setupHeardView() {
        final HeaderView headerView = contactSameMergeAdapter.getModel().getHeaderView();
        headerView.setMiddleView("相似联系人合并");
        headerView.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupMergeJob() {
        MergeContactsJob mergeContactsJob = new MergeContactsJob(this, new ICallback() {
            @Override
            public void prepare() {

            }

            @Override
            public void complete(Object result) {
                // Binds whatever the closure below stored in sameContacts; the listener is the
                // same as the one installed after a merge returns.
                contactSameMergeAdapter.setupListViewByContacts(sameContacts, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Object tag = view.getTag();
                        if(tag == null || sameContacts == null) {
                            return;
                        }
                        int dex = (Integer) tag;
                        setupDoMergeJob(sameContacts.get(dex), dex);
                    }
                });
            }
        }, new Closure<List<List<MergeContact>>>() {
            @Override
            public boolean execute(List<List<MergeContact>> input) {
                // Keeps the groups the job found, so complete and later results can use them.
                sameContacts = input;
                return false;
            }
        });

        Runner runner = new Runner<>(mergeContactsJob);
        runner.execute();
    }

    private void setupDoMergeJob(List<MergeContact> contacts, int dex) {

        ArrayList<Integer> ids = new ArrayList<>();
        // Collects every raw contact id of the group as an int, because the Intent extra carries
        // an Integer list.
        for(final MergeContact contact : contacts) {
            ids.add(contact.getRawContactId().intValue());
        }

        Intent intent = new Intent(this, SameContactChooseActivity.class);
        intent.putIntegerArrayListExtra("extra_contactid", ids);
        // The index goes to the choose screen and comes back, so onActivityResult knows which
        // group to remove.
        intent.putExtra("extra_view_pager_current", dex);

        startActivityForResult(intent, REQUEST_CODE);
    }
}
