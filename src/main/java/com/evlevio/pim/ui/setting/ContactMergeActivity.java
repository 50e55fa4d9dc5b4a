/*
 * Shows groups of duplicate contacts, each with its own check box, and a merge button whose label
 * counts the checked groups. setupView adds a title, then the groups, then the action bar with the
 * merge and cancel buttons. Each MergeItemBuilder adds its check box to the shared listCheckItem
 * list, and its listener updates the shared checkedItem counter and the merge label. Checked boxes
 * carry their group value as a tag, which the merge click reads.
 */
package com.evlevio.pim.ui.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.ListItem;
import com.evlevio.pim.ui.view.ListViewSupport;
import com.evlevio.pim.ui.view.TextButton;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Name;
import com.britero.foundation.share.contact.model.Phone;
import com.britero.foundation.utils.ContactUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContactMergeActivity extends BaseSettingActivity {

    private LinearLayout layout;
    /**
     * Every group's check box, in creation order; it must exist before setupView runs, because
     * each MergeItemBuilder constructor appends to it.
     */
    private List<CheckBox> listCheckItem;
    /**
     * Number of currently checked groups; each check adds one and each uncheck subtracts one.
     */
    private int checkedItem;
    private TextButton buttonMerge;

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.setting_activity);
        setHeaderTitleView("合并联系人");
        // Created before setupView, since building the groups fills this list.
        listCheckItem = new ArrayList<CheckBox>();
        setupView();
    }

    private void setupView() {
        layout = (LinearLayout) findViewById(R.id.layout_content);
        buildTitle();
        buildContent();
        buildActionView();
    }

    private void buildActionView() {
        ActionView actionView = (ActionView) findViewById(R.id.action_view);
        actionView.setVisibility(View.VISIBLE);
        buttonMerge = new TextButton(this, "合并(0)", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the tag of each checked box with a trailing comma; checking groups 1 and 3
                // gives "1," then "1,3,".
                String test = "";
                for (CheckBox checkBox : listCheckItem) {
                    if (checkBox.isChecked()) {
                        test = test + checkBox.getTag() + ",";
                    }
                }
                Toast.makeText(ContactMergeActivity.this, "测试:" + test, Toast.LENGTH_SHORT).show();
            }
        });
        actionView.appendChild(buttonMerge).appendChild(new TextButton(this, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));

    }

    private void buildTitle() {
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        textView.setTextColor(getResources().getColor(R.color.dark_black));
        textView.setText("以下联系人资料完全重复,\n合并后将分别显示为一条记录");

        layout.addView(textView);
    }

    private void buildContent() {
        List<Contact> contacts = new ArrayList<Contact>();
        Contact contact = new Contact();
        // One contact with two identical phone entries is added three times as the same instance,
        // so each group lists three identical rows.
        contact.setPhones(Arrays.asList(new Phone(null, "139898989"), new Phone(null, "139898989")));
        contact.setName(new Name("周润发"));
        contacts.add(contact);
        contacts.add(contact);
        contacts.add(contact);

        // The third argument becomes the group's target, which is set as the check box tag while
        // it is checked; here the groups get 1, 2 and 3.
        MergeItemBuilder builder = new MergeItemBuilder(this, contacts, 1);
        layout.addView(builder.build());
        layout.addView(new MergeItemBuilder(this, contacts, 2).build());
        layout.addView(new MergeItemBuilder(this, contacts, 3).build());
    }

    /**
     * Inflates one merge-item layout, lists every given contact in it, and gives the group a check
     * box that reports its target when checked.
     */
    private class MergeItemBuilder<T> extends ListViewSupport {
        private LinearLayout viewItem;
        private ViewGroup view;
        private CheckBox checkItem;
        private T target;
        List<Contact> contacts;

        private MergeItemBuilder(Context context, List<Contact> contacts, T t) {
            super(context);
            this.contacts = contacts;
            // Inflated with no parent, so the caller must add the result returned by build to a
            // layout.
            view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.contact_merge_item, null, false);
            viewItem = (LinearLayout) view.findViewById(R.id.layout_merge_item);
            checkItem = (CheckBox) view.findViewById(R.id.check_merge_item);
            listCheckItem.add(checkItem);
            this.target = t;
        }

        @Override
        public View getView() {
            return view;
        }

        public View build() {
            // Counts attached rows; with three contacts the pre-increment gives 1, 2 and 3, so
            // only the third row passes false to attach.
            int i = 0;
            for (Contact contact : contacts) {
                Bitmap bitmap = ContactUtils.loadPhoto(context, contact.getPhotoId(), contact.getContactId());

                // Shows the first phone number, or an empty string when the contact has none.
                String preferPhone = "";
                if (contact.getPhones().size() > 0) {
                    preferPhone = contact.getPhones().get(0).getNumber();
                }

                ListItem.ListItemBuilder listItemBuilder = new ListItem(context).builder();
                // Falls back to the bundled default avatar when no contact photo is loaded.
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_avatar2);
                }

                // every row except the last one gets a divider
                listItemBuilder.setLeftImage(bitmap).setDisplayName(contact.getDisplayName())
                        .setDescription(preferPhone + " ")
                        .attach(viewItem, ++i != contacts.size());
            }

            // The listener fires only on later toggles, after buildActionView has assigned
            // buttonMerge, so the label update can reach the button.
            checkItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Checked boxes carry the target so the merge click can collect it;
                        // unchecking clears the tag so that box's target drops out of the joined
                        // list.
                        checkItem.setTag(target);
                        checkedItem++;
                    } else {
                        checkItem.setTag(null);
                        checkedItem--;
                    }
                    buttonMerge.setText(String.format("合并(%d)", checkedItem));
                }
            });
            return view;
        }
    }

}
