/*
 * Shows a dialog where the user picks one complaint tag from a wrapping list and edits its text in
 * a field below it. Building the dialog inflates the crank_filling_dialog layout and looks up each
 * of its views. It fills the tag list from a string-array resource. It attaches everything to a
 * separate Dialog, reachable through getDialog. The Container inner class holds the view
 * references and the last checked tag text. Container shares the outer dialog and context fields,
 * so those must be set before build runs. Checking a tag copies its text into the description
 * field and records it for getFillContent.
 */
package com.evlevio.pim.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.adapter.ComplaintTagsViewAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.Arrays;
import java.util.List;

public class CrankFillingContentDialog extends Dialog {

    /**
     * Stays null until Container.build runs. After that it holds the Dialog that carries the
     * inflated layout, not this outer instance.
     */
    private Dialog dialog = null;
    private Container container;
    private Context context;

    /**
     * The themeResId argument is not read: both the super call and the Dialog made in build use
     * dialog_translucent. context is assigned before build because build inflates and reads
     * resources through it.
     */
    public CrankFillingContentDialog(Context context, int themeResId) {
        super(context, R.style.dialog_translucent);
        this.context = context;
        container = new Container().build();
    }

    /**
     * Delegates to the two-argument constructor, which already builds one Container. It then asks
     * for no title on this outer instance and builds again, so container and dialog end up
     * referring to the second inflated layout.
     */
    public CrankFillingContentDialog(Context context) {
        this(context, R.style.dialog_translucent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        container = new Container().build();
    }

    public Container getContainer() {
        return container;
    }

    /**
     * Returns the Dialog whose content view is the inflated layout. In this code no content view
     * is set on this outer instance itself.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * A non-static inner class, so build can assign the outer dialog field and read the outer
     * context. Every view field is filled from one inflation of the layout, and the getters return
     * those same view objects.
     */
    public class Container {
        private Button btnCrankFilling_1;
        private Button btnCrankFilling_2;
        private Button btnCrankFilling_3;
        private Button btnCrankFilling_4;
        private Button btnCrankFilling_5;
        private Button btnCrankFilling_6;
        private Button btnCrankFilling_7;
        private Button btnCrankFilling_8;
        private Button btnCrankFilling_9;
        private Button btnCrankFilling_10;
        private Button btnCrankFilling_11;
        private Button btnCrankFilling_12;
        private Button btnCrankFilling_13;
        private Button btnCrankFilling_15;
        private Button crankFillingSubmitButton;
        private ImageView crankCallReportingCloseImage;
        private EditText tagDesc;
        private GridLayout moreOptLayout;
        private RecyclerView tagRecyclerView;
        /**
         * Null until a tag is checked; each check replaces it with that tag's text.
         */
        private String fillTagContent;

        public Button getBtnCrankFilling_1() {
            return btnCrankFilling_1;
        }

        /**
         * Setters only swap the stored reference. The listeners wired in build, and the layout
         * attached to the dialog, still use the views found at build time.
         */
        public void setBtnCrankFilling_1(Button btnCrankFilling_1) {
            this.btnCrankFilling_1 = btnCrankFilling_1;
        }

        public Button getBtnCrankFilling_2() {
            return btnCrankFilling_2;
        }

        public void setBtnCrankFilling_2(Button btnCrankFilling_2) {
            this.btnCrankFilling_2 = btnCrankFilling_2;
        }

        public Button getBtnCrankFilling_3() {
            return btnCrankFilling_3;
        }

        public void setBtnCrankFilling_3(Button btnCrankFilling_3) {
            this.btnCrankFilling_3 = btnCrankFilling_3;
        }

        public Button getBtnCrankFilling_4() {
            return btnCrankFilling_4;
        }

        public void setBtnCrankFilling_4(Button btnCrankFilling_4) {
            this.btnCrankFilling_4 = btnCrankFilling_4;
        }

        public Button getBtnCrankFilling_5() {
            return btnCrankFilling_5;
        }

        public void setBtnCrankFilling_5(Button btnCrankFilling_5) {
            this.btnCrankFilling_5 = btnCrankFilling_5;
        }

        public Button getBtnCrankFilling_6() {
            return btnCrankFilling_6;
        }

        public void setBtnCrankFilling_6(Button btnCrankFilling_6) {
            this.btnCrankFilling_6 = btnCrankFilling_6;
        }

        public Button getBtnCrankFilling_7() {
            return btnCrankFilling_7;
        }

        public void setBtnCrankFilling_7(Button btnCrankFilling_7) {
            this.btnCrankFilling_7 = btnCrankFilling_7;
        }

        public Button getBtnCrankFilling_8() {
            return btnCrankFilling_8;
        }

        public void setBtnCrankFilling_8(Button btnCrankFilling_8) {
            this.btnCrankFilling_8 = btnCrankFilling_8;
        }

        public Button getBtnCrankFilling_9() {
            return btnCrankFilling_9;
        }

        public void setBtnCrankFilling_9(Button btnCrankFilling_9) {
            this.btnCrankFilling_9 = btnCrankFilling_9;
        }

        public Button getBtnCrankFilling_10() {
            return btnCrankFilling_10;
        }

        public void setBtnCrankFilling_10(Button btnCrankFilling_10) {
            this.btnCrankFilling_10 = btnCrankFilling_10;
        }

        public Button getBtnCrankFilling_11() {
            return btnCrankFilling_11;
        }

        public void setBtnCrankFilling_11(Button btnCrankFilling_11) {
            this.btnCrankFilling_11 = btnCrankFilling_11;
        }

        public Button getBtnCrankFilling_12() {
            return btnCrankFilling_12;
        }

        public void setBtnCrankFilling_12(Button btnCrankFilling_12) {
            this.btnCrankFilling_12 = btnCrankFilling_12;
        }

        public Button getBtnCrankFilling_13() {
            return btnCrankFilling_13;
        }

        public void setBtnCrankFilling_13(Button btnCrankFilling_13) {
            this.btnCrankFilling_13 = btnCrankFilling_13;
        }

        public Button getBtnCrankFilling_15() {
            return btnCrankFilling_15;
        }

        public void setBtnCrankFilling_15(Button btnCrankFilling_15) {
            this.btnCrankFilling_15 = btnCrankFilling_15;
        }

        public Button getCrankFillingSubmitButton() {
            return crankFillingSubmitButton;
        }

        public void setCrankFillingSubmitButton(Button crankFillingSubmitButton) {
            this.crankFillingSubmitButton = crankFillingSubmitButton;
        }

        public ImageView getCrankCallReportingCloseImage() {
            return crankCallReportingCloseImage;
        }

        public void setCrankCallReportingCloseImage(ImageView crankCallReportingCloseImage) {
            this.crankCallReportingCloseImage = crankCallReportingCloseImage;
        }

        public RecyclerView getTagRecyclerView() {
            return tagRecyclerView;
        }

        public void setTagRecyclerView(RecyclerView tagRecyclerView) {
            this.tagRecyclerView = tagRecyclerView;
        }

        public EditText getTagDesc() {
            return tagDesc;
        }

        public void setTagDesc(EditText tagDesc) {
            this.tagDesc = tagDesc;
        }

        /**
         * Returns the text of the last checked tag, not what the user later typed into tagDesc. It
         * is null if no tag has been checked.
         */
        public String getFillContent() {
            return fillTagContent;
        }

        public GridLayout getMoreOptLayout() {
            return moreOptLayout;
        }

        public void setMoreOptLayout(GridLayout moreOptLayout) {
            this.moreOptLayout = moreOptLayout;
        }

        /**
         * Each call creates a new Dialog, inflates a fresh view tree, and rebinds all fields to it
         * before attaching it. The fields are set before setContentView so the tag listener
         * already sees tagDesc when the dialog appears.
         */
        public Container build() {
            dialog = new Dialog(context, R.style.dialog_translucent);

            // Inflated with no parent, so the root's layout params are not applied until
            // setContentView attaches it to the dialog window.
            View view = LayoutInflater.from(context).inflate(
                    R.layout.crank_filling_dialog, null);
            btnCrankFilling_1 = (Button) view.findViewById(R.id.btn_crank_filling_1);
            btnCrankFilling_2 = (Button) view.findViewById(R.id.btn_crank_filling_2);
            btnCrankFilling_3 = (Button) view.findViewById(R.id.btn_crank_filling_3);
            btnCrankFilling_4 = (Button) view.findViewById(R.id.btn_crank_filling_4);
            btnCrankFilling_5 = (Button) view.findViewById(R.id.btn_crank_filling_5);
            btnCrankFilling_6 = (Button) view.findViewById(R.id.btn_crank_filling_6);
            btnCrankFilling_7 = (Button) view.findViewById(R.id.btn_crank_filling_7);
            btnCrankFilling_8 = (Button) view.findViewById(R.id.btn_crank_filling_8);
            btnCrankFilling_9 = (Button) view.findViewById(R.id.btn_crank_filling_9);
            btnCrankFilling_10 = (Button) view.findViewById(R.id.btn_crank_filling_10);
            btnCrankFilling_11 = (Button) view.findViewById(R.id.btn_crank_filling_11);
            btnCrankFilling_12 = (Button) view.findViewById(R.id.btn_crank_filling_12);
            btnCrankFilling_13 = (Button) view.findViewById(R.id.btn_crank_filling_13);
            btnCrankFilling_15 = (Button) view.findViewById(R.id.btn_crank_filling_15);
            moreOptLayout = (GridLayout) view.findViewById(R.id.more_options);
            tagDesc = (EditText) view.findViewById(R.id.tag_desc);
            crankFillingSubmitButton = (Button) view.findViewById(R.id.crank_filling_submit_button);
            crankCallReportingCloseImage = (ImageView)view.findViewById(R.id.intercept_reporting_close);
            tagRecyclerView = (RecyclerView) view.findViewById(R.id.tag_recycler_view);
            // One tag per string in the resource array, in resource order. An empty array gives an
            // empty list with nothing to check.
            List<String> complaintnTypeData = Arrays.asList(context.getResources().getStringArray(R.array.complain_tag_list));
            // Tags flow left to right and wrap onto new lines when a row is full. Turning off
            // vertical scrolling keeps the list from scrolling on its own, so its rows are laid
            // out within the enclosing layout.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            tagRecyclerView.setLayoutManager(layoutManager);
            ComplaintTagsViewAdapter adapter = new ComplaintTagsViewAdapter(context, complaintnTypeData);
            // Runs when the adapter reports a checked tag and receives that tag's text.
            adapter.setTagOnCheckListener(new ComplaintTagsViewAdapter.TagListener() {
                @Override
                public void onCheck(String content) {
                    // The colour is set before the text, so the copied tag text appears in the
                    // tag-description colour rather than any hint or earlier styling.
                    tagDesc.setTextColor(context.getResources().getColor(R.color.nuisance_tag_desc_color));
                    // Stored first so getFillContent and the text field agree on the same string.
                    fillTagContent = content;
                    tagDesc.setText(fillTagContent);
                    // Focus comes before the selection so the cursor shows in the active field.
                    // setSelection(length) puts it after the last character: a four-character tag
                    // puts it at index 4, ready for the user to keep typing.
                    tagDesc.requestFocus();
                    tagDesc.setSelection(fillTagContent.length());
                }
            });
            tagRecyclerView.setAdapter(adapter);
            // Attached last, once every view reference and the adapter are in place.
            dialog.setContentView(view);
            // Returns this so the constructors can assign new Container().build() in one step.
            return this;
        }
    }
}
