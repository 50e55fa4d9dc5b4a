package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.activity.ContactMultiChooseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** A group's members (contacts provider faked; names go through PimNdk pinyin). */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberListActivityTest {

    /** Only the group's members are listed and counted in the title; adding opens the picker for
        this group. */
    @Test
    public void listsTheMembersAndAddsThroughThePicker() throws Exception {
        FakeContactsProvider provider = FakeContactsProvider.install();
        long family = provider.addGroup("家人");
        provider.addContact("张三", "13800138000", family);
        provider.addContact("李四", "13900139000", family);
        provider.addContact("王五", "13700137000");
        // The screen checks the top task on start; Robolectric has none unless told.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName("com.evlevio.pim", GroupMemberListActivity.class.getName());
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(top));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMemberListActivity.class)
                .putExtra("extra_add_groupid", family).putExtra("extra_add_groupname", "家人");
        final GroupMemberListActivity activity = Robolectric.buildActivity(GroupMemberListActivity.class, intent).setup().get();
        FakeContactsProvider.await(() -> activity.getAdapter().getModel().getGroupMemeberList().getAdapter() != null);
        assertEquals(2, activity.getAdapter().getModel().getGroupMemeberList().getAdapter().getCount());
        assertEquals("家人(2)", activity.getAdapter().getModel().getHeaderView().getMiddleTextView().getText().toString());

        activity.getAdapter().getModel().getHeaderView().getRightNextView().performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactMultiChooseActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(family, pick.getLongExtra("extra_add_groupid", -1));
        assertTrue(pick.getBooleanExtra("extra_add_groupmembers", false));
    }
}
