package com.evlevio.pim.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.MergeContact;
import com.evlevio.pim.foundation.lang.model.contact.Contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Finding duplicate contacts over the contacts provider (a fake one here). */
@RunWith(RobolectricTestRunner.class)
public class MergeContactsJobTest {

    /** Contacts alike in name and number (a +86 prefix aside) are handed back to be merged at
        once; contacts sharing only a name are offered as a group to choose from. */
    @Test
    public void findsIdenticalAndSimilarContacts() throws Exception {
        FakeContactsProvider provider = FakeContactsProvider.install();
        provider.addContact("张三", "13800138000");
        provider.addContact("张三", "+8613800138000");
        provider.addContact("李四", "13900139000");
        provider.addContact("李四", "13700137000");
        provider.addContact("王五", "13600136000");

        final List<List<Contact>> identical = new ArrayList<List<Contact>>();
        final List<List<MergeContact>> similar = new ArrayList<List<MergeContact>>();
        final boolean[] done = new boolean[1];
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MergeContactsJob job = new MergeContactsJob(activity, new ICallback<List<List<Contact>>>() {
            @Override
            public void prepare() {
            }

            @Override
            public void complete(List<List<Contact>> result) {
                identical.addAll(result);
                done[0] = true;
            }
        }, new Closure<List<List<MergeContact>>>() {
            @Override
            public boolean execute(List<List<MergeContact>> groups) {
                similar.addAll(groups);
                return false;
            }
        });
        final Dialog progress = ShadowDialog.getLatestDialog();
        new Runner<List<List<Contact>>>(job).execute();
        FakeContactsProvider.await(() -> done[0]);

        assertEquals(1, identical.size());
        assertEquals(2, identical.get(0).size());
        assertEquals("张三", identical.get(0).get(0).getDisplayName());
        assertEquals(1, similar.size());
        assertEquals(2, similar.get(0).size());
        assertEquals("李四", similar.get(0).get(0).getDispalyName());
        assertFalse(progress.isShowing());
    }

    /** A confirmed cancel hands the end closure null, and no merge groups after it. */
    @Test
    public void cancelHandsOverNoGroups() throws Exception {
        FakeContactsProvider provider = FakeContactsProvider.install();
        provider.addContact("李四", "13900139000");
        provider.addContact("李四", "13700137000");

        final List<List<List<MergeContact>>> handed = new ArrayList<List<List<MergeContact>>>();
        final boolean[] done = new boolean[1];
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MergeContactsJob job = new MergeContactsJob(activity, new ICallback<List<List<Contact>>>() {
            @Override
            public void prepare() {
            }

            @Override
            public void complete(List<List<Contact>> result) {
                done[0] = true;
            }
        }, new Closure<List<List<MergeContact>>>() {
            @Override
            public boolean execute(List<List<MergeContact>> groups) {
                handed.add(groups);
                return false;
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonNegative).performClick();
        ViewFinder.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        new Runner<List<List<Contact>>>(job).execute();
        FakeContactsProvider.await(() -> done[0]);

        assertEquals(Collections.singletonList(null), handed);
    }
}
