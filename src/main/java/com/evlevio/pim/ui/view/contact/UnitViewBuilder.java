/*
 * Maps a ViewType to a new left or right unit view, passing context and attrs through unchanged.
 * inputType and the hint reach only the edit-input views; the other types ignore them. A type
 * without a case returns null, so callers cast the result to the class they asked for.
 */
package com.evlevio.pim.ui.view.contact;

import android.content.Context;
import android.util.AttributeSet;

public class UnitViewBuilder {
    static LeftPanelUnitView buildLeftView(ViewType viewType, Context context, AttributeSet attrs, int inputType, String mEdtHint) {
        switch (viewType) {
            case EditInput:
                return new LeftEditInputView(context, attrs, inputType, mEdtHint);
            case TextLabel:
                return new TextLabelView(context, attrs);
        }
        return null;
    }

    /**
     * For example, ViewType.TextArea gives a TextAreaView, while TextLabel gives null here because
     * labels are only built as left views.
     */
    static RightPanelUnitView buildRightView(ViewType viewType, Context context, AttributeSet attrs, int inputType) {
        switch (viewType) {
            case EditInput:
                return new RightEditInputView(context, attrs, inputType);
            case DatePicker:
                return new DatePickerView(context, attrs);
            case DropDownSelector:
                return new DropDownSelectView(context, attrs);
            case MultiChoice:
                return new MultiChoiceView(context, attrs);
            case SingleChoice:
                return new SingleChoiceView(context, attrs);
            case ListSelect:
                return new ListSelectView(context, attrs);
            case TextArea:
                return new TextAreaView(context, attrs);
        }

        return null;
    }
}
