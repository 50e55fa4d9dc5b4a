/*
 * Wraps an inflated list_edit_item row made of a left image, a left label and a multi-line text
 * field. The constructor looks up the three child views and sets a default text input type.
 * builder() returns an inner builder whose chained setters change those same views. Its attach
 * adds the row to a parent, with an optional separator from ListViewSupport, and returns the outer
 * item, whose getters expose the image and the field.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;

public class ListEditItem extends ListViewSupport {
    private ViewGroup viewGroup;
    private ImageView leftImage;
    private TextView  leftText;
    private EditText  editText;

    public ListEditItem(Context context) {
        super(context);
        // With a null root the inflater returns the layout's own root without attaching it, so the
        // attachToRoot argument has no effect here.
        viewGroup = (ViewGroup) LayoutInflater
                .from(context).inflate(R.layout.list_edit_item, null, true);
        viewGroup.setBackgroundResource(android.R.drawable.list_selector_background);
        leftImage = (ImageView) viewGroup.findViewById(R.id.item_left_image);
        leftText = (TextView) viewGroup.findViewById(R.id.item_left_text);
        editText = (EditText) viewGroup.findViewById(R.id.item_edit_text);
        // Default input type: text that may span several lines.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    }

    public View getView() {
        return viewGroup;
    }

    public ListEditItemBuilder builder() {
        return new ListEditItemBuilder();
    }
    
    public class ListEditItemBuilder {

        public ListEditItemBuilder setLeftImage(int resId) {
            leftImage.setImageResource(resId);
            return this;
        }

        public ListEditItemBuilder setLeftText(String text) {
            leftText.setText(text);
            return this;
        }

        public ListEditItemBuilder setHint(int resId) {
            editText.setHint(resId);
            return this;
        }

        /**
         * Replaces the whole input type, including the multi-line flag set in the constructor.
         */
        public ListEditItemBuilder setInputType(int type) {
            editText.setInputType(type);
            return this;
        }

        /**
         * These presets replace the whole input type set in the constructor, so each one sets
         * its input class again.
         */
        public ListEditItemBuilder setInputTypeAsEmail() {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            return this;
        }

        public ListEditItemBuilder setInputTypeAsNumber() {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER
                    | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            return this;
        }

        public ListEditItemBuilder setInputTypeAsUri() {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    | InputType.TYPE_TEXT_VARIATION_URI);
            return this;
        }

        /**
         * Same as attach(parent, true), which adds a separator after the row.
         */
        public ListEditItem attach(ViewGroup parent) {
            return attach(parent, true);
        }

        /**
         * Adds the same inflated row on every call, so attaching one item twice, or to a second
         * parent, makes addView throw because the row already has a parent.
         */
        public ListEditItem attach(ViewGroup parent, boolean separator) {
            parent.addView(viewGroup);
            if (separator) {
                parent.addView(createSeparator());
            }
            return ListEditItem.this;
        }

        public ListEditItemBuilder setHint(String hint) {
            editText.setHint(hint);
            return this;
        }
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public EditText getEditText() {
        return editText;
    }

}
