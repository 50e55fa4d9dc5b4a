/*
 * Builds a list header from the list_title layout. The constructor inflates the layout once and
 * keeps its icon, title and description views. The inner builder fills those views and then
 * returns or attaches that same inflated group. Every builder works on the one group held by this
 * object, so values set through any builder show in that group, and the group can be attached to
 * only one parent.
 */
package com.evlevio.pim.activity.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;

public class ListTitle extends ListViewSupport {

    private ImageView titleIcon;

    private TextView titleText;

    private TextView titleTextDescription;

    private ViewGroup viewGroup;

    /**
     * @return the titleIcon
     */
    public ImageView getTitleIcon() {
        return this.titleIcon;
    }

    /**
     * @return the titleText
     */
    public TextView getTitleText() {
        return this.titleText;
    }

    /**
     * @return the titleTextDescription
     */
    public TextView getTitleTextDescription() {
        return this.titleTextDescription;
    }

    /**
     * @return the viewGroup
     */
    public ViewGroup getViewGroup() {
        return this.viewGroup;
    }

    public ListTitle(Activity context) {
        super(context);
        // With a null root the attach flag has no effect, so the layout's root view comes back
        // unattached; the three lookups below search inside it.
        this.viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.list_title, null, true);
        this.titleIcon = (ImageView) this.viewGroup
                .findViewById(R.id.title_icon);
        this.titleText = (TextView) this.viewGroup
                .findViewById(R.id.title_text);
        this.titleTextDescription = (TextView) this.viewGroup
                .findViewById(R.id.title_text_description);
    }
    

    public ListTitleBuilder builder() {
        return new ListTitleBuilder();
    }

    public class ListTitleBuilder {


        public ListTitleBuilder setTitleIcon(int res) {
        	titleIcon.setImageResource(res);
            return this;
        }

        public ListTitleBuilder setTitleText(int text) {
        	titleText.setText(text);
            return this;
        }

        public ListTitleBuilder setTitleText(String text) {
            titleText.setText(text);
            return this;
        }

        public ListTitleBuilder setTitleTextDescription(int text) {
        	titleTextDescription.setText(text);
            return this;
        }

        public ListTitleBuilder setTitleTextDescription(String text) {
        	titleTextDescription.setText(text);
            return this;
        }
        
        /**
         * Returns the group held since construction, not a new one, so later setter calls still
         * change what is shown.
         */
        public ViewGroup build() {
            return viewGroup;
        }
        
        /**
         * Adds the shared group to vg. An Android view can have only one parent, so attaching it
         * again without removing it first fails.
         */
        public ViewGroup attach(ViewGroup vg) {
            vg.addView(build());
            return viewGroup;
        }
        
        public ViewGroup attach(ViewGroup vg,int index) {
            vg.addView(build(), index);
            return viewGroup;
        }
    }

}
