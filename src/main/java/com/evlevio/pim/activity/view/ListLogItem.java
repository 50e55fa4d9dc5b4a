/*
 * Inflates a log row with a title and three text fields for added, updated and deleted counts held
 * in a detail layout. The inner builder, which shares the name of ListItem's builder but is a
 * separate class, sets the texts, can hide the detail part, and attaches the row with the
 * inherited separator.
 */
package com.evlevio.pim.activity.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;

/**
 * The log list view.
 * 
 * 
 */
public class ListLogItem extends ListViewSupport {

    private ViewGroup viewGroup;
    /**
     * Holds the add, update and delete fields, so hiding it hides all three together.
     */
    private LinearLayout layout;
    private TextView displayName;
    private TextView add;
    private TextView update;
    private TextView delete;

    public ListLogItem(Activity context) {
        super(context);
        viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.list_log, null, true);
        viewGroup.setBackgroundResource(android.R.drawable.list_selector_background);
        layout = (LinearLayout) viewGroup.findViewById(R.id.log_layout);
        displayName = (TextView) viewGroup.findViewById(R.id.log_display_name);
        add = (TextView) viewGroup.findViewById(R.id.log_add);
        update = (TextView) viewGroup.findViewById(R.id.log_update);
        delete = (TextView) viewGroup.findViewById(R.id.log_delete);
    }

    public ListItemBuilder builder() {
        return new ListItemBuilder();
    }

    public TextView getDisplayName() {
        return displayName;
    }

    public TextView getAdd() {
        return add;
    }

    public TextView getUpdate() {
        return update;
    }

    public TextView getDelete() {
        return delete;
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public class ListItemBuilder {

        public ListItemBuilder setDisplayName(int resourceId) {
            displayName.setText(resourceId);
            return this;
        }

        public ListItemBuilder setDisplayName(String s) {
            displayName.setText(s);
            return this;
        }

        /**
         * The three count setters take preformatted strings; no number formatting is done here.
         */
        public ListItemBuilder setAddText(String s) {
            add.setText(s);
            return this;
        }

        public ListItemBuilder setUpdateText(String s) {
            update.setText(s);
            return this;
        }

        public ListItemBuilder setDeleteText(String s) {
            delete.setText(s);
            return this;
        }

        /**
         * Only hides the detail layout; passing true does not show it again once hidden.
         */
        public ListItemBuilder setDisplayDetail(boolean d) {
            if (!d) {
                layout.setVisibility(View.GONE);
            }
            return this;
        }

        public ViewGroup build() {
            return viewGroup;
        }

        /**
         * Adds the row followed by a separator and returns the row.
         */
        public ViewGroup attach(ViewGroup container) {
            container.addView(build());
            container.addView(createSeparator());
            return viewGroup;
        }

    }

}
