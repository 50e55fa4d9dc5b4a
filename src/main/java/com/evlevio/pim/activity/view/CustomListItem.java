/*
 * A list item that holds one caller-supplied view; its builder stores the view, then attach adds
 * it and a separator from the inherited createSeparator to the given group. setView must come
 * before attach.
 */
package com.evlevio.pim.activity.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class CustomListItem extends ListViewSupport {

    private View view;

    public CustomListItem(Activity context) {
        super(context);
    }

    /**
     * 构建器
     * @return
     */
    public CustomListItemBuilder builder() {
        return new CustomListItemBuilder();
    }

    public class CustomListItemBuilder {

        public CustomListItemBuilder setView(View view) {
            CustomListItem.this.view = view;
            return this;
        }

        public View attach(ViewGroup viewGroup) {
            viewGroup.addView(view);
            // Adds a separator right after every attached view.
            viewGroup.addView(createSeparator());
            return view;
        }
    }
}
