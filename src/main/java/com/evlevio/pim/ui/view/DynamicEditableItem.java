/*
 * Builds an editable section of text rows inside an inflated layout that has a title, a body and
 * an add button, with one row for each item taken from a list of choices. Each row shows its
 * item's label beside a text field. SelectionModel records which choices are in use, picks the
 * next unused one for a new row, and hides the add button once every choice is taken. Rows are
 * added by the add button, by typing into rows when none is blank, or by callers. They are removed
 * by their delete image, or by clearing their text while another row is blank. The children list,
 * the body's child views and the selection list must change together.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the choice type: its toString() becomes the row label, and equals() decides whether a
 * choice is already in use.
 */
public class DynamicEditableItem<T> {


    private Context context;

    private View parent;

    private RelativeLayout editInfoTitle;

    private TextView titleName;

    private LinearLayout editBody;

    private ImageView addImage;

    private ImageView infoLinear;

    /**
     * The choices rows can take. SelectionModel compares its own count against the size of this
     * list, and getSelectCategories casts its elements to Category.
     */
    private List<T> choiceItems;

    private SelectionModel selectionModel;

    /**
     * One entry per text row added through the closure-based addView, in the order added; used to
     * find blank rows and the last row.
     */
    private List<ChoiceView> children;

    private InputMethodManager inputMethodManager;

    /**
     * Only views added through addView(View) are kept here, apart from children, so getLastView
     * reports only those.
     */
    private List<View> views = new ArrayList<View>();
    
    /**
     * Marker meaning inputType or maxLength was never set, so the row's EditText keeps what its
     * layout gives it.
     */
    private final static int DEFAULT_VALUE = -1;
    
    private int inputType = DEFAULT_VALUE;
    private int maxLength = DEFAULT_VALUE;
    

    /**
     * The list of choices is held by reference, not copied, so removeItem changes the caller's
     * list. setupView must run before setText, because it is what assigns titleName.
     */
    public DynamicEditableItem(Context context, String name, List<T> items) {
        this.context = context;
        this.choiceItems = items;
        this.selectionModel = new SelectionModel();
        this.children = new ArrayList<ChoiceView>();
        this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        setupView();
        titleName.setText(name);
    }

    public ImageView getAddImage() {
        return addImage;
    }

    private void setupView() {
        // Inflated without a parent; the caller places getView() into its own layout.
        parent = LayoutInflater.from(context).inflate(R.layout.edit_info_item_view, null);
        editInfoTitle = (RelativeLayout) parent.findViewById(R.id.edit_info_title);
        titleName = (TextView) parent.findViewById(R.id.edit_info_name);
        addImage = (ImageView) parent.findViewById(R.id.edit_info_image);
        editBody = (LinearLayout) parent.findViewById(R.id.edit_info_body);
        infoLinear = (ImageView) parent.findViewById(R.id.edit_info_line);

        addImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addView();
            }
        });
    }

    public ImageView getInfoLinear() {
        return infoLinear;
    }


    public LinearLayout getEditBody() {
        return editBody;
    }

    public View getView() {
        return parent;
    }

    public void removeItem(T item) {
        choiceItems.remove(item);
    }

    public RelativeLayout getEditInfoTitle() {
        return editInfoTitle;
    }
    
    /**
     * Read while each row is built, so it affects only rows added after this call; the same holds
     * for setMaxLength.
     */
    public void setInputType(int type) {
         this.inputType = type;
    }
    
    public void setMaxLength(int max) {
        this.maxLength = max;
    }

    public void addView() {
        addView(true);
    }

    /**
     * Returns true only when no row's text is blank, including when there are no rows. The text
     * watcher uses it so that a new row appears only once every row has content.
     */
    public boolean isBlankChoiceView() {
        for (ChoiceView choiceView : children) {
            if (StringUtils.isBlank(choiceView.editText1.getText().toString())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Used when a row is cleared: that row is removed only if another row is also blank, so a
     * blank row still remains after the removal.
     */
    private boolean hasOtherBlankRow(ChoiceView self) {
        for (ChoiceView choiceView : children) {
            if (choiceView != self && StringUtils.isBlank(choiceView.editText1.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the new row selectionModel's preferred item. Once every choice is used, this falls
     * back to the first choice, and addItem does not record it twice.
     */
    public void addView(boolean setFocu) {
        addView(new DynamicClosure<ChoiceView, T>() {
            public void execute(ChoiceView view, CallBackListener<T> listener) {
                T item = selectionModel.getPreferItem();
                view.target = item;
                view.leftText.setText(item.toString());
                listener.onCallBack(item);
            }
        }, setFocu);
    }

    /**
     * Builds a row for one given choice; SelectionModel.focusItem calls it for choices that are
     * not yet used.
     */
    private void addView(final T item, boolean isFocus) {
        addView(new DynamicClosure<ChoiceView, T>() {
            public void execute(ChoiceView view, CallBackListener<T> listener) {
                view.target = item;
                view.leftText.setText(item.toString());
                listener.onCallBack(item);
            }
        }, isFocus);
    }

    /**
     * Appends a view supplied by the caller to the body without making it a text row; null is
     * ignored.
     */
    public void addView(View view) {
        if (view != null) {
            editBody.addView(view);
            views.add(view);
        }
    }
    
    public View getLastView() {
        if (views.size() > 0) {
            return views.get(views.size()-1);
        }
        return null;
    }
    
    public void addView(DynamicClosure<ChoiceView, T> closure) {
        addView(closure, false);
    }

    /**
     * Inflates a row, lets the closure choose its item, then registers the row and wires its
     * listeners. The closure must call the listener, because that callback is what records the
     * item in selectionModel, sets appendTag and applies focus, input type and length limit.
     */
    public void addView(DynamicClosure<ChoiceView, T> closure, final boolean isFocus) {
        final View view = newChoiceView();
        editBody.addView(view);
        LinearLayout leftView = (LinearLayout) view.findViewById(R.id.edit_left_view);
        final TextView editTypeText = (TextView) view.findViewById(R.id.edit_type_text);
        final EditText editEditItem = (EditText) view.findViewById(R.id.edit_edit_item);
        ImageView deleteImage = (ImageView) view.findViewById(R.id.edit_delete_image);
        ImageView botImage = (ImageView) view.findViewById(R.id.edit_bot_linear);
        // When this row is the body's only child, its edit_bot_linear image is hidden.
        if (editBody.getChildCount() == 1) {
            botImage.setVisibility(View.GONE);
        }
        final ChoiceView choiceView = new ChoiceView(editTypeText, editEditItem);
        // Hook for subclasses; it runs before the closure, with the row's views already found.
        configureChoiceView(choiceView);
        closure.execute(choiceView, new DynamicClosure.CallBackListener<T>() {
            @Override
            public void onCallBack(T o) {
                selectionModel.addItem(o);
                choiceView.appendTag = o;
                if (isFocus) {
                    choiceView.editText1.requestFocus();
                    
                }
                if (inputType != DEFAULT_VALUE) {
                    choiceView.editText1.setInputType(inputType);
                }
                if (maxLength != DEFAULT_VALUE) {
                    choiceView.editText1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                }
                // This check runs after the inputType step, so a row labelled QQ gets
                // TYPE_CLASS_DATETIME even when setInputType gave another type.
                if (StringUtils.equals(editTypeText.getText().toString(), "QQ")) {
                    choiceView.editText1.setInputType(InputType.TYPE_CLASS_DATETIME);
                }
                choiceView.editText1.setOnKeyListener(new View.OnKeyListener() {
                    
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                        // On an arrow key while the field has focus, focus is cleared and
                        // requested again. Returning false leaves the key to normal handling.
                        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN|| keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            if (choiceView.editText1.hasFocus()) {
                                choiceView.editText1.clearFocus();
                                choiceView.editText1.requestFocus();
                            }
                        }
                        return false;
                    }
                });
                inputMethodManager.showSoftInput(choiceView.editText1, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        // Registered only after the closure has run, so the blank-row checks do not see the row
        // until then.
        children.add(choiceView);
        leftView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Offers only the choices not yet used by any row; nothing happens once all are
                // taken.
                final List<Category> categories = getSelectCategories();
                if (categories.isEmpty()) {
                    return;
                }

                ArrayAdapter<Category> arrayAdapter =
                        new ArrayAdapter<Category>(context, android.R.layout.select_dialog_item, categories);

            }
        });

        deleteImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Deleting a row frees its choice, so the add button is shown again. The keyboard
                // is hidden while the field is still attached, because a detached view has no
                // window token.
                addImage.setVisibility(View.VISIBLE);
                hideSoft(editEditItem);
                selectionModel.removeItem(choiceView.appendTag);
                children.remove(choiceView);
                editBody.removeView(view);
            }
        });

        // temp holds the text as it was before each change. This lets afterTextChanged tell a row
        // that was just cleared from one that was already empty.
        editEditItem.addTextChangedListener(new TextWatcher() {

            String temp = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s.toString();

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNotBlank(s.toString())) {
                    // Example: with three choices and two filled rows, typing adds a third row.
                    // Once all three choices are used, isAddView is false and no row is added.
                    if (isBlankChoiceView() && selectionModel.isAddView()) {
                        addView(false);
                    }
                } else {
                    // Example: with rows A (blank) and B (filled), deleting all of B's text
                    // removes B and frees its choice. If A is filled instead, B stays as the
                    // single blank row.
                    if (StringUtils.isBlank(s.toString()) && StringUtils.isNotBlank(temp)) {
                        if (hasOtherBlankRow(choiceView)) {
                            addImage.setVisibility(View.VISIBLE);
                            selectionModel.removeItem(choiceView.appendTag);
                            children.remove(choiceView);
                            editBody.removeView(view);
                        }
                    }
                }
            }
        });

    }

    protected void configureChoiceView(ChoiceView choiceView) {

    }

    /**
     * Copies the choices, then removes each row's appendTag; the casts require T to be Category.
     * With no rows, every choice is returned.
     */
    private List<Category> getSelectCategories() {
        List<Category> list = new ArrayList<Category>((List<Category>) choiceItems);
        List<ChoiceView> children = getChildren();
        if (children.isEmpty()) {
            return list;
        }
        List<Category> _categories = new ArrayList<Category>();
        for (ChoiceView child : children) {
            _categories.add((Category) child.appendTag);
        }

        list.removeAll(_categories);
        return list;
    }

    public List<ChoiceView> getChildren() {
        return children;
    }

    public ChoiceView getChildrenAt(int index) {
        return children.get(index);
    }

    public ChoiceView getLastChildren() {
        if (children.size() == 0) {
            return null;
        }
        return children.get(children.size() - 1);
    }

    /**
     * Keeps the used choices without duplicates, and sets the add button's visibility by comparing
     * that count to the size of choiceItems.
     */
    private class SelectionModel {
        private List<T> listItems = new ArrayList<T>();

        public void addItem(T item) {
            if (!listItems.contains(item)) {
                listItems.add(item);
            }
            // Example: with three choices, the third distinct addItem makes the add button
            // INVISIBLE, which keeps its space in the layout.
            if (listItems.size() == choiceItems.size()) {
                addImage.setVisibility(View.INVISIBLE);
            }
        }

        public boolean isAddView() {

            if (listItems.size() == choiceItems.size()) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * For an unused item, adds a focused row. For a used one, requests focus on every row
         * whose target equals it.
         */
        public void focusItem(T item) {
            if (!listItems.contains(item)) {
                addView(item, true);
            } else {
                for (ChoiceView choice : children) {
                    if (choice.target.equals(item)) {
                        choice.editText1.requestFocus();
                    }
                }
            }
        }

        public void removeItem(T item) {
            listItems.remove(item);
        }

        @SuppressWarnings("unchecked")
        public T getPreferItem() {
            for (T t : choiceItems) {
                if (!listItems.contains(t)) {
                    return t;
                }
            }
            return choiceItems.get(0);
        }


        /**
         * Swaps one used choice for another, leaving the count unchanged; does nothing if previous
         * is not in use.
         */
        public void replaceItem(T previous, T next) {
            if (listItems.contains(previous)) {
                listItems.remove(previous);
                listItems.add(next);
            }
        }
    }

    /**
     * Widgets of one row. appendTag is the choice recorded in selectionModel, and is what delete
     * and clear remove. target is the choice the closure set, and is what focusItem matches.
     */
    public class ChoiceView {

        private T appendTag;

        public TextView leftText;

        public EditText editText1;

        private View viewGroup;

        public TextView removeView;

        public T target;

        /**
         * Rows built by addView use this constructor, so their getView() returns null.
         */
        public ChoiceView(TextView leftText, EditText editText1) {
            this.leftText = leftText;
            this.editText1 = editText1;
        }

        public ChoiceView(View viewG, TextView textView, EditText editText1) {
            viewGroup = viewG;
            leftText = textView;
            this.editText1 = editText1;
        }

        public View getView() {
            return viewGroup;
        }

    }

    /**
     * Builds a standalone row from the same layout, with a Button as its label; the row is not
     * added to the body or to children.
     */
    public ChoiceView getChoiceView() {
        View view = LayoutInflater.from(context).inflate(R.layout.list_spinner_item2, null, true);
        Button button = (Button) view.findViewById(R.id.item_left);
        EditText editText = (EditText) view.findViewById(R.id.item_edit_text);
        EditText descriptionEdit = (EditText) view.findViewById(R.id.item_edit_description);
        TextView removeView = (TextView) view.findViewById(R.id.item_right_image);
        ChoiceView choiceView = new ChoiceView(view, button, editText);
        choiceView.removeView = removeView;
        return choiceView;
    }

    private View newChoiceView() {
        return LayoutInflater.from(context).inflate(R.layout.list_spinner_item2, null, true);
    }

    private void hideSoft(EditText editText) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }
}
