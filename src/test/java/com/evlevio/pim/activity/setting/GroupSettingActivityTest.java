package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.R;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The group list over the contacts provider (a fake one registered here). */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingActivityTest {

    private static void collect(View view, int id, List<String> out) {
        if (view.getId() == id) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    private static List<String> rows(GroupSettingActivity activity, int id) {
        List<String> out = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void addGroup(GroupSettingActivity activity, String name) {
        activity.getAdapter().getModel().getHeaderView().getRightView().performClick();
        CustomAlertDialogView dialog = (CustomAlertDialogView) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_add_edit_name)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Groups are listed with the count of their named members; a new name adds a group and the
        list shows it, a name already listed adds nothing. */
    @Test
    public void listsGroupsWithCountsAndAddsOnlyNewNames() throws Exception {
        FakeContactsProvider provider = FakeContactsProvider.install();
        long family = provider.addGroup("家人");
        provider.addGroup("同事");
        provider.addContact("张三", family);
        provider.addContact("李四", family);
        provider.addContact("", family);

        final GroupSettingActivity activity = Robolectric.buildActivity(GroupSettingActivity.class).setup().get();
        FakeContactsProvider.await(() -> rows(activity, R.id.text_group_title).size() == 2);
        List<String> titles = rows(activity, R.id.text_group_title);
        List<String> counts = rows(activity, R.id.text_group_count);
        assertEquals("(2)", counts.get(titles.indexOf("家人")));
        assertEquals("(0)", counts.get(titles.indexOf("同事")));

        addGroup(activity, "家人");
        assertEquals("群组名称不能重复", ShadowToast.getTextOfLatestToast());
        assertEquals(2, provider.count("groups", null));

        addGroup(activity, "朋友");
        assertEquals(1, provider.count("groups", "title = '朋友' AND deleted = 0"));
        FakeContactsProvider.await(() -> rows(activity, R.id.text_group_title).contains("朋友"));
        assertEquals(3, rows(activity, R.id.text_group_title).size());
    }
}
