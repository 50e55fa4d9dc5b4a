/*
 * Search-result row that binds a name, a content line and a time view, with plain and highlighted
 * setters for the name and the content.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.galdador.foundation.ui.ListItem;

public class MessageSearchListItem extends HighlightLinearLayout implements ListItem {
    protected TextView  displayNameView;
    protected TextView  descriptionView;
    protected TextView  timeView;
    
    public MessageSearchListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Assigns the three view fields, which stay null until this has run, so the setters and
     * getters depend on it.
     */
    @Override
    public void setupChildView() {
        displayNameView = (TextView) findViewById(R.id.display_name);
        descriptionView = (TextView) findViewById(R.id.description);
        timeView = (TextView) findViewById(R.id.message_time);
    }

    public void setTitle(String title) {
        this.getDisplayNameView().setText(title);
    }

    public void setContent(String content) {
        this.getDescriptionView().setText(content);
    }
    
    /**
     * The two-argument forms pass the text and the search word to the inherited setHighlightText
     * instead of setting plain text.
     */
    public void setTitle(String title, String word) {
        setHighlightText(this.getDisplayNameView(), title, word);
    }
    
    public void setContent(String content, String word) {
        setHighlightText(this.getDescriptionView(), content, word);
    }

    public View getView() {
        return this;
    }


    public TextView getDisplayNameView() {
        return displayNameView;
    }

    public TextView getTimeView() {
        return timeView;
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }
    
}
