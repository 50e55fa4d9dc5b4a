/*
 * Inflates a list row with a left image and a Spinner. The inner builder, named
 * ListEditItemBuilder here as well, sets the image and the spinner prompt, then attaches the row
 * with a separator and returns the item so callers can fill the spinner through getSpinner.
 */
package com.evlevio.pim.activity.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import com.evlevio.pim.R;

/**
 * The List Spinner Item
 * 
 * 
 */
public class ListSpinnerItem extends ListViewSupport {

    private ViewGroup viewGroup;
    private ImageView leftImage;
    private Spinner spinner;

    public ListSpinnerItem(Activity context) {
        super(context);
        viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.list_spinner_item, null, true);
        viewGroup.setBackgroundResource(android.R.drawable.list_selector_background);
        leftImage = (ImageView) viewGroup.findViewById(R.id.item_left_image);
        spinner = (Spinner) viewGroup.findViewById(R.id.item_spinner);
    }

    public ListEditItemBuilder builder() {
        return new ListEditItemBuilder();
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    /**
     * Callers supply the adapter and selection through this getter; the builder sets only the
     * prompt.
     */
    public Spinner getSpinner() {
        return spinner;
    }

    public class ListEditItemBuilder {

        public ListEditItemBuilder setLeftImage(int resourceId) {
            leftImage.setImageResource(resourceId);
            return this;
        }

        /**
         * Always adds a separator after the row. Calls made on the builder after attaching still
         * change the shown views.
         */
        public ListSpinnerItem attach(ViewGroup container) {
            container.addView(viewGroup);
            container.addView(createSeparator());
            return ListSpinnerItem.this;
        }
        
        /**
         * Takes a string resource id, used as the prompt title of the spinner's dialog.
         */
        public ListEditItemBuilder setPrompt(int stringId) {
            spinner.setPromptId(stringId);
            return this;
        }
    }
}
