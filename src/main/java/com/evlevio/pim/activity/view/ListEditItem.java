/*
 * Inflates a list row with a left image and an EditText, and offers a builder that configures them
 * and adds the row to a container. By default the field takes multi-line plain text; the builder's
 * input-type setters replace that value entirely, not add flags to it.
 */
package com.evlevio.pim.activity.view;

import android.app.Activity;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.evlevio.pim.R;

/**
 * The List Edit Item
 * 
 * 
 */
public class ListEditItem extends ListViewSupport {

    private ViewGroup viewGroup;
    private ImageView leftImage;
    private EditText editText;

    public ListEditItem(Activity context) {
        super(context);
        viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.list_edit_item, null, true);
        viewGroup.setBackgroundResource(android.R.drawable.list_selector_background);

        leftImage = (ImageView) viewGroup.findViewById(R.id.item_left_image);
        editText = (EditText) viewGroup.findViewById(R.id.item_edit_text);
        // The default input type is multi-line text; each input-type setter below overwrites it.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    }

    public ListEditItemBuilder builder() {
        return new ListEditItemBuilder();
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public EditText getEditText() {
        return editText;
    }

    public class ListEditItemBuilder {

        public ListEditItemBuilder setLeftImage(int resourceId) {
            leftImage.setImageResource(resourceId);
            return this;
        }

        public ListEditItemBuilder setHint(int resourceId) {
            editText.setHint(resourceId);
            return this;
        }

        public ListEditItemBuilder setHint(String s) {
            editText.setHint(s);
            return this;
        }

        /**
         * The given type replaces every bit, including the multi-line flag set in the constructor.
         */
        public ListEditItemBuilder setInputType(int type) {
            editText.setInputType(type);
            return this;
        }
        
        public ListEditItemBuilder setInputTypeAsEmail(){
            // TYPE_CLASS_TEXT sets the class bits so the email variation takes effect.
            editText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS|InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            return this;
        }
        
        /**
         * Phone class alone, so the field is no longer multi-line.
         */
        public ListEditItemBuilder setInputTypeAsNumber(){
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            return this;
        }
        
        public ListEditItemBuilder setInputTypeAsUri(){
            // Like the email variant, this sets the text class bit.
            editText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_URI|InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            return this;
        }

        /**
         * The one-argument form always adds a separator after the row.
         */
        public ListEditItem attach(ViewGroup container) {
            return attach(container, true);
        }

        /**
         * Returns the item rather than the view, so callers can reach getEditText after attaching.
         */
        public ListEditItem attach(ViewGroup container, boolean divide) {
            container.addView(viewGroup);
            if (divide) {
                container.addView(createSeparator());
            }
            return ListEditItem.this;
        }

    }

}
