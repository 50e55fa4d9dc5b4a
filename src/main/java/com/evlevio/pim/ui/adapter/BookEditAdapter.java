/*
 * Sets the book editing layout as the activity's content and wraps its header, edit field and
 * display text in a BookModel, which doSetup hands back to the ViewAdapter base class for the code
 * that drives the screen.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class BookEditAdapter extends ViewAdapter<BookEditAdapter.BookModel> {

    public BookEditAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected BookModel doSetup() {
        Activity activity = getActivity();
        BookModel model = null;
        // The layout must be in place before the three lookups below, or findViewById returns null
        // and the model holds nulls.
        activity.setContentView(R.layout.book_edit_activity);
        model = new BookModel();
        model.setEditText((EditText) activity.findViewById(R.id.edit_content));
        model.setHeaderViewPanel((HeaderView) activity.findViewById(R.id.header_view));
        model.setShowText((TextView) activity.findViewById(R.id.text_show));
        return model;
    }

    /**
     * Plain holder of the three views; each getter returns exactly what its setter last stored.
     */
    public static class BookModel extends ViewModel {
        private HeaderView headerViewPanel;
        private EditText editText;
        private TextView showText;

        public HeaderView getHeaderViewPanel() {
            return headerViewPanel;
        }

        public void setHeaderViewPanel(HeaderView headerViewPanel) {
            this.headerViewPanel = headerViewPanel;
        }

        public TextView getShowText() {
            return showText;
        }

        public void setShowText(TextView showText) {
            this.showText = showText;
        }

        public EditText getEditText() {
            return editText;
        }

        public void setEditText(EditText editText) {
            this.editText = editText;
        }

    }

}
