package com.evlevio.pim.ui.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

/**
 * Dialog that keeps its layout and state in a NetSmsAlertDialogController and forwards nearly
 * every setter and key event to it. Content is built by that controller in onCreate, so setters
 * called before show() only record values for it to use.
 */
public class NetSmsAlertDialogView extends AlertDialog implements DialogInterface {

    private NetSmsAlertDialogController mAlertDialog;

    public NetSmsAlertDialogView(Context context) {
        this(context, R.style.Custom_Theme_Dialog_Alert);
    }

    protected NetSmsAlertDialogView(Context context, int theme) {
        super(context, theme);
        // The controller is created here, after super(), because it needs the window the base
        // dialog has just set up. Every other method depends on mAlertDialog being non-null, so
        // each constructor must assign it.
        mAlertDialog = new NetSmsAlertDialogController(context, this, getWindow());
    }

    public NetSmsAlertDialogView(Context context, boolean cancelable, OnCancelListener cancelListener) {
        // This constructor always uses the custom alert theme. It does not go through the
        // (context, theme) constructor, so it repeats the controller setup itself.
        super(context, R.style.Custom_Theme_Dialog_Alert);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        mAlertDialog = new NetSmsAlertDialogController(context, this, getWindow());
    }

    protected void onCreate(Bundle savedInstanceState) {
        // Only the controller's installContent runs here; the content view comes from it rather
        // than from the base AlertDialog.
        mAlertDialog.installContent();
    }
    
    public void setIcon(int resId) {
        mAlertDialog.setIcon(resId);
    }
    
    public void setIcon(Drawable icon) {
        mAlertDialog.setIcon(icon);
    }
    
    public void setInverseBackgroundForced(boolean forceInverseBackground) {
        mAlertDialog.setInverseBackgroundForced(forceInverseBackground);
    }
    
    public void setTitle(CharSequence title) {
        // The title goes both to the base dialog, which keeps the window title, and to the
        // controller, which draws the visible title. Dropping either call leaves the two out of
        // step.
        super.setTitle(title);
        mAlertDialog.setTitle(title);
    }
    
    public void setCustomTitle(View customTitleView) {
        mAlertDialog.setCustomTitle(customTitleView);
    }
    
    public void setMessage(CharSequence message) {
        mAlertDialog.setMessage(message);
    }
    
    public void setMessageHint(CharSequence messageHint) {
        mAlertDialog.setMessageHint(messageHint);
    }
    
    public Button getButton(int whichButton) {
        return mAlertDialog.getButton(whichButton);
    }
    
    public void setButton(int whichButton, CharSequence text,
            Message msg) {
        // A Message-based button passes a null click listener; the listener overload below passes
        // a null Message. Each button therefore gets one kind of callback per call, and the latest
        // call for that button replaces the earlier one.
        mAlertDialog.setButton(whichButton, text, null, msg);
    }
    
    /**
     * 
     * [方法简要说明] 只设置checkbox显示与否
     */
    public void setIsShowCheckBox(boolean showCheckBoxLayout) {
        // Changes visibility only; the hint, listeners and checked state of the checkbox stay as
        // they were.
        mAlertDialog.setShowCheckBox(showCheckBoxLayout);
    }

    /**
     * 
     * [方法简要说明] 设置checkBox的所有内容,监听本身点击
     * 
     * @param showCheckBoxLayout
     * @param isCheck
     * @param checkBoxHintText
     * @param checkBoxClickListener
     */
    public void setCheckBox(boolean showCheckBoxLayout, boolean isCheck,
            String checkBoxHintText,View.OnClickListener checkBoxClickListener
            ) {
        // With showCheckBoxLayout false, the checkbox is hidden and nothing else is touched, so
        // isCheck, the hint and the listener are ignored.
        mAlertDialog.setShowCheckBox(showCheckBoxLayout);
        if (showCheckBoxLayout) {
            // A blank hint is skipped instead of clearing the text. This is why the overloads that
            // pass "" keep whatever hint is already shown.
            if (StringUtils.isNotBlank(checkBoxHintText)) {
                mAlertDialog.setCheckBoxHintText(checkBoxHintText);
            }

            // A null click listener is skipped, so an earlier listener set on the checkbox stays
            // in place.
            if (checkBoxClickListener != null) {
                mAlertDialog.getmCheckBox().setOnClickListener(checkBoxClickListener);
            }
            // The checked-change listener is replaced on every call. It copies the box's state
            // into the controller, so the controller's flag follows user taps.
            mAlertDialog.getmCheckBox().setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        public void onCheckedChanged(CompoundButton buttonView,
                                boolean isChecked) {
                            mAlertDialog.setIsCheck(isChecked);
                        }
                    });
            // The initial state is applied after the listener is installed. A later reader of the
            // controller's flag then sees isCheck even if the listener fires during this call.
            mAlertDialog.setIsCheck(isCheck);
        }
    }

    public void setCheckBox(boolean showCheckBoxLayout, boolean isCheck,
            View.OnClickListener checkBoxClickListener) {
        // An empty hint is passed, so by the blank check above the existing hint text is kept.
        setCheckBox(showCheckBoxLayout, isCheck, "", checkBoxClickListener);
    }

    public void setCheckBox(boolean showCheckBoxLayout) {
        // Calling this with true shows the box unchecked, with no click listener added and the
        // hint unchanged. Calling it with false only hides the box.
        setCheckBox(showCheckBoxLayout, false, "",
                null);
    }
    
    public CheckBox getCheckBoxView(){
        return mAlertDialog.getmCheckBox();
    }
    
    public void setButton(int whichButton, CharSequence text,
            OnClickListener listener) {
        mAlertDialog.setButton(whichButton, text, listener, null);
    }
    
    public void setButtonPositive(CharSequence text,
            Message msg) {
        setButton(BUTTON_POSITIVE, text, msg);
    }
    
    public void setButtonPositive(CharSequence text,
            OnClickListener listener) {
        setButton(BUTTON_POSITIVE, text, listener);
    }
    
    public void setButtonNegative(CharSequence text,
            Message msg) {
        setButton(BUTTON_NEGATIVE, text, msg);
    }
    
    public void setButtonNegative(CharSequence text,
        OnClickListener listener) {
    setButton(BUTTON_NEGATIVE, text, listener);
}
    
    public void setButtonNeutral(CharSequence text,
            Message msg) {
        setButton(BUTTON_NEUTRAL, text, msg);
    }
    
    public void setButtonNeutral(CharSequence text,
            OnClickListener listener) {
    setButton(BUTTON_NEUTRAL, text, listener);
}
    
    public void setView(View view) {
        mAlertDialog.setView(view);
    }
    
    
    public void setView(View view, int viewSpacingLeft,
            int viewSpacingTop, int viewSpacingRight, int viewSpacingBottom) {
        mAlertDialog.setView(view, viewSpacingLeft, viewSpacingTop, viewSpacingRight,
                viewSpacingBottom);
    }
    
    public ListView getListView() {
        return mAlertDialog.getListView();
    }
    
    /**
     * The controller gets the key first; only keys it does not consume reach the default dialog
     * handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAlertDialog.onKeyDown(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Same ordering as onKeyDown: the controller has first refusal.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (mAlertDialog.onKeyUp(keyCode, event)) return true;
        return super.onKeyUp(keyCode, event);
    }
    
    /**
     * Helper class for building a {@link NetSmsAlertDialogView}.
     */
    public static class Builder extends AlertDialog.Builder {

        private final NetSmsAlertDialogController.AlertParams alertParams;
        private Context context;

        /**
         * Constructor using a context for this builder and the dialog it creates.
         */
        public Builder(Context context) {
            super(context);
            this.context = context;
            // All setters below write into this object. Nothing reaches a dialog until create()
            // calls apply.
            alertParams = new NetSmsAlertDialogController.AlertParams(context);
        }

        /**
         * Set the icon using the given resource id.
         * 
         * @return This Builder object to allow for chaining of calls to set
         *         methods
         */
        public Builder setIcon(int iconId) {
            alertParams.mIconId = iconId;
            return this;
        }

        /**
         * Set the icon drawable.
         * 
         * @return This Builder object to allow for chaining of calls to set
         *         methods
         */
        public Builder setIcon(Drawable icon) {
            alertParams.mIcon = icon;
            return this;
        }

        /**
         * Set the title using the given resource id.
         * 
         * @return This Builder object to allow for chaining of calls to set
         *         methods
         */
        public Builder setTitle(int titleId) {
            // Resource ids are resolved to text right away with the params' context, not when the
            // dialog is built.
            alertParams.mTitle = alertParams.mContext.getText(titleId);
            return this;
        }

        /**
         * Set the title displayed in the dialog.
         * 
         * @return This Builder object to allow for chaining of calls to set
         *         methods
         */
        public Builder setTitle(CharSequence title) {
            alertParams.mTitle = title;
            return this;
        }

        /**
         * Set the title using the custom view <code>customTitleView</code>.
         * 
         * @param customTitleView The custom view to use as the title.
         * @return This Builder object to allow for chaining of calls to set
         *         methods
         */
        public Builder setCustomTitle(View customTitleView) {
            alertParams.mCustomTitleView = customTitleView;
            return this;
        }

        /**
         * Set the message to display using the given resource id.
         * 
         * @return This Builder object to allow for chaining of calls to set
         *         methods
         */
        public Builder setMessage(int messageId) {
            alertParams.mMessage = alertParams.mContext.getText(messageId);
            return this;
        }

        /**
         * Set the message to display.
         * 
         * @return This Builder object to allow for chaining of calls to set
         *         methods
         */
        public Builder setMessage(CharSequence message) {
            alertParams.mMessage = message;
            return this;
        }
        
        /**
         * 
         * [方法简要说明] 设置消息提示文本
         */
        public Builder setMessageHint(int hint) {
            alertParams.mMessageHint = alertParams.mContext.getText(hint);
            return this;
        }
        /**
         * 
         * [方法简要说明] 设置消息提示文本
         */
        public Builder setMessageHint(CharSequence hint) {
            alertParams.mMessageHint = hint;
            return this;
        }
        
        /**
         * 
         * [方法简要说明] 设置checkBox的所有内容,带监听器
         * 
         * @param showCheckBoxLayout
         * @param isCheck
         * @param checkBoxHintText
         * @param checkBoxListener
         * @param checkBoxClickListener
         */
        public Builder setCheckBox(boolean showCheckBoxLayout, boolean isCheck,
                CharSequence checkBoxHintText,CompoundButton.OnCheckedChangeListener checkBoxListener,View.OnClickListener checkBoxClickListener) {
            // The visibility and checked flags are always overwritten. A blank hint and null
            // listeners are skipped, so values from an earlier call survive instead of being
            // cleared.
            alertParams.showCheckBoxLayout = showCheckBoxLayout;
            alertParams.isCheck = isCheck;
            if (StringUtils.isNotBlank(checkBoxHintText)) {
                alertParams.checkBoxHintText = checkBoxHintText;
            }
            if(checkBoxListener != null){
                alertParams.checkBoxChangeListener = checkBoxListener;
            }
            if(checkBoxClickListener != null){
                alertParams.checkBoxClickListener = checkBoxClickListener;
            }
            return this;
        }

        public Builder setCheckBox(boolean showCheckBoxLayout, boolean isCheck) {
            // Passes an empty hint and null listeners. By the rules above, this keeps any hint or
            // listeners set earlier on this builder.
            setCheckBox(showCheckBoxLayout, isCheck, "", null, null);
            return this;
        }
        
        public Builder setCheckBox(boolean showCheckBoxLayout, boolean isCheck, CharSequence checkBoxHintText) {
            setCheckBox(showCheckBoxLayout, isCheck, checkBoxHintText, null, null);
            return this;
        }
        
        public boolean getIsCheck(){
            // Reads from the dialog held by alertParams, not from the isCheck value stored by
            // setCheckBox, so it reflects the built dialog's current state.
            return alertParams.dialog.getIsCheck();
        }

        public void setIsCheck(boolean isCheck){
            // Writes to the dialog held by alertParams. It does not change alertParams.isCheck, so
            // a later create() still uses the value given to setCheckBox.
            alertParams.dialog.setIsCheck(isCheck);
        }

        /**
         * Set a listener to be invoked when the positive button of the dialog is pressed.
         * @param textId The resource id of the text to display in the positive button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setPositiveButton(int textId, final OnClickListener listener) {
            alertParams.mPositiveButtonText = alertParams.mContext.getText(textId);
            alertParams.mPositiveButtonListener = listener;
            return this;
        }

        /**
         * Set a listener to be invoked when the positive button of the dialog is pressed.
         * @param text The text to display in the positive button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setPositiveButton(CharSequence text, final OnClickListener listener) {
            alertParams.mPositiveButtonText = text;
            alertParams.mPositiveButtonListener = listener;
            return this;
        }

        /**
         * Set a listener to be invoked when the negative button of the dialog is pressed.
         * @param textId The resource id of the text to display in the negative button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setNegativeButton(int textId, final OnClickListener listener) {
            alertParams.mNegativeButtonText = alertParams.mContext.getText(textId);
            alertParams.mNegativeButtonListener = listener;
            return this;
        }

        /**
         * Set a listener to be invoked when the negative button of the dialog is pressed.
         * @param text The text to display in the negative button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setNegativeButton(CharSequence text, final OnClickListener listener) {
            alertParams.mNegativeButtonText = text;
            alertParams.mNegativeButtonListener = listener;
            return this;
        }

        /**
         * Set a listener to be invoked when the neutral button of the dialog is pressed.
         * @param textId The resource id of the text to display in the neutral button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setNeutralButton(int textId, final OnClickListener listener) {
            alertParams.mNeutralButtonText = alertParams.mContext.getText(textId);
            alertParams.mNeutralButtonListener = listener;
            return this;
        }

        /**
         * Set a listener to be invoked when the neutral button of the dialog is pressed.
         * @param text The text to display in the neutral button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setNeutralButton(CharSequence text, final OnClickListener listener) {
            alertParams.mNeutralButtonText = text;
            alertParams.mNeutralButtonListener = listener;
            return this;
        }
        
        /**
         * Sets whether the dialog is cancelable or not.
         * 
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setCancelable(boolean cancelable) {
            alertParams.mCancelable = cancelable;
            return this;
        }

        /**
         * Sets the callback that will be called if the dialog is canceled.
         * 
         * @see #setCancelable(boolean)
         * 
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            alertParams.mOnCancelListener = onCancelListener;
            return this;
        }
        
        /**
         * Sets the callback that will be called if a key is dispatched to the dialog.
         * 
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setOnKeyListener(OnKeyListener onKeyListener) {
            alertParams.mOnKeyListener = onKeyListener;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content, you will be notified of the
         * selected item via the supplied listener.
         * 
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setItems(int itemsId, final OnClickListener listener) {
            // Items, adapter and cursor setters all share mOnClickListener. The last of them
            // called decides which listener is used.
            alertParams.mItems = alertParams.mContext.getResources().getTextArray(itemsId);
            alertParams.mOnClickListener = listener;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content, you will be notified of the
         * selected item via the supplied listener.
         * 
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setItems(CharSequence[] items, final OnClickListener listener) {
            alertParams.mItems = items;
            alertParams.mOnClickListener = listener;
            return this;
        }

        /**
         * Set a list of items, which are supplied by the given {@link ListAdapter}, to be
         * displayed in the dialog as the content, you will be notified of the
         * selected item via the supplied listener.
         * 
         * @param adapter The {@link ListAdapter} to supply the list of items
         * @param listener The listener that will be called when an item is clicked.
         * 
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setAdapter(final ListAdapter adapter, final OnClickListener listener) {
            alertParams.mAdapter = adapter;
            alertParams.mOnClickListener = listener;
            return this;
        }

        /**
         * Set a list of items, each with an image, to be displayed in the dialog as the content.
         */
        public Builder setImageListItems(CharSequence[] items, int[] itemsImage, final OnClickListener listener) {
            // mIsImageChoice is set to true and never cleared by any other setter. The same holds
            // for the multi- and single-choice flags, so calling more than one kind of list setter
            // leaves several flags set at once.
            alertParams.mItems = items;
            // itemsImage is stored as given, paired with items by position. The code does not
            // check that the lengths match.
            alertParams.mImageListItems = itemsImage;
            alertParams.mOnClickListener = listener;
            alertParams.mIsImageChoice = true;
            return this;
        }
        
        /**
         * Set a list of items, which are supplied by the given {@link Cursor}, to be
         * displayed in the dialog as the content, you will be notified of the
         * selected item via the supplied listener.
         * 
         * @param cursor The {@link Cursor} to supply the list of items
         * @param listener The listener that will be called when an item is clicked.
         * @param labelColumn The column name on the cursor containing the string to display 
         *          in the label.
         * 
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setCursor(final Cursor cursor, final OnClickListener listener, 
                String labelColumn) {
            alertParams.mCursor = cursor;
            alertParams.mLabelColumn = labelColumn;
            alertParams.mOnClickListener = listener;
            return this;
        }
        
        /**
         * Set a list of items to be displayed in the dialog as the content,
         * you will be notified of the selected item via the supplied listener.
         * This should be an array type i.e. R.array.foo
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setMultiChoiceItems(int itemsId, boolean[] checkedItems, 
                final DialogInterface.OnMultiChoiceClickListener listener) {
            alertParams.mItems = alertParams.mContext.getResources().getTextArray(itemsId);
            alertParams.mOnCheckboxClickListener = listener;
            // The checkedItems array is stored by reference, not copied.
            alertParams.mCheckedItems = checkedItems;
            alertParams.mIsMultiChoice = true;
            return this;
        }
        
        /**
         * Set a list of items to be displayed in the dialog as the content, 
         * you will be notified of the selected item via the supplied listener.
         * 
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, 
                final DialogInterface.OnMultiChoiceClickListener listener) {
            alertParams.mItems = items;
            alertParams.mOnCheckboxClickListener = listener;
            alertParams.mCheckedItems = checkedItems;
            alertParams.mIsMultiChoice = true;
            return this;
        }
        
        /**
         * Set a list of items to be displayed in the dialog as the content, 
         * you will be notified of the selected item via the supplied listener.
         * 
         * @param cursor The cursor to retrieve the items from.
         * @param isCheckedColumn The column name on the cursor to use to determine whether 
         *          the checkbox is checked or not. 
         * @param labelColumn The column name on the cursor containing the string to display 
         *          in the label.
         * 
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setMultiChoiceItems(Cursor cursor, String isCheckedColumn, 
                String labelColumn,
                final OnMultiChoiceClickListener listener) {
            alertParams.mCursor = cursor;
            alertParams.mOnCheckboxClickListener = listener;
            alertParams.mIsCheckedColumn = isCheckedColumn;
            alertParams.mLabelColumn = labelColumn;
            alertParams.mIsMultiChoice = true;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content,
         * you will be notified of the selected item via the supplied listener.
         * This should be an array type, e.g. R.array.foo.
         * 
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setSingleChoiceItems(int itemsId, int checkedItem,
                final OnClickListener listener) {
            alertParams.mItems = alertParams.mContext.getResources().getTextArray(itemsId);
            alertParams.mOnClickListener = listener;
            // checkedItem is an index into the items and is stored without any range check.
            alertParams.mCheckedItem = checkedItem;
            alertParams.mIsSingleChoice = true;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content,
         * you will be notified of the selected item via the supplied listener.
         * 
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem,
                final OnClickListener listener) {
            alertParams.mItems = items;
            alertParams.mOnClickListener = listener;
            alertParams.mCheckedItem = checkedItem;
            alertParams.mIsSingleChoice = true;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content,
         * you will be notified of the selected item via the supplied listener.
         * 
         * @param cursor the cursor used to provide the items.
         * @param checkedItem specifies which item is checked.
         * @param labelColumn The column name on the cursor containing the string to display in the label.
         * 
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setSingleChoiceItems(Cursor cursor, int checkedItem, String labelColumn,
                final OnClickListener listener) {
            alertParams.mCursor = cursor;
            alertParams.mOnClickListener = listener;
            alertParams.mCheckedItem = checkedItem;
            alertParams.mLabelColumn = labelColumn;
            alertParams.mIsSingleChoice = true;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content,
         * you will be notified of the selected item via the supplied listener.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setSingleChoiceItems(ListAdapter adapter, int checkedItem,
                final OnClickListener listener) {
            alertParams.mAdapter = adapter;
            alertParams.mOnClickListener = listener;
            alertParams.mCheckedItem = checkedItem;
            alertParams.mIsSingleChoice = true;
            return this;
        }
        
        /**
         * Sets a listener to be invoked when an item in the list is selected.
         * 
         * @param listener The listener to be invoked.
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setOnItemSelectedListener(final AdapterView.OnItemSelectedListener listener) {
            alertParams.mOnItemSelectedListener = listener;
            return this;
        }
        
        /**
         * Set a custom view to be the contents of the Dialog.
         * 
         * @param view The view to use as the contents of the Dialog.
         * 
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setView(View view) {
            alertParams.mView = view;
            // Clears the spacing flag, so spacing values left by an earlier setView_2 call are no
            // longer applied, although the fields keep their old numbers.
            alertParams.mViewSpacingSpecified = false;
            return this;
        }
        
        /**
         * Set a custom view to be the contents of the Dialog, specifying the
         * spacing to appear around that view.
         * 
         * @param view The view to use as the contents of the Dialog.
         * @param viewSpacingLeft Spacing between the left edge of the view and
         *            the dialog frame
         * @param viewSpacingTop Spacing between the top edge of the view and
         *            the dialog frame
         * @param viewSpacingRight Spacing between the right edge of the view
         *            and the dialog frame
         * @param viewSpacingBottom Spacing between the bottom edge of the view
         *            and the dialog frame
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setView_2(View view, int viewSpacingLeft, int viewSpacingTop, 
                int viewSpacingRight, int viewSpacingBottom) {
            alertParams.mView = view;
            // The four spacings are used only while this flag is true. A later setView(View) turns
            // it back off.
            alertParams.mViewSpacingSpecified = true;
            alertParams.mViewSpacingLeft = viewSpacingLeft;
            alertParams.mViewSpacingTop = viewSpacingTop;
            alertParams.mViewSpacingRight = viewSpacingRight;
            alertParams.mViewSpacingBottom = viewSpacingBottom;
            return this;            
        }
        
        /**
         * Sets whether the inverse background is forced.
         *
         * @return This Builder object to allow for chaining of calls to set
         * methods
         */
        public Builder setInverseBackgroundForced(boolean useInverseBackground) {
            alertParams.mForceInverseBackground = useInverseBackground;
            return this;
        }
        
        public Builder setRecycleOnMeasureEnabled_2(boolean enabled) {
            alertParams.mRecycleOnMeasure = enabled;
            return this;
        }

        /**
         * Creates a dialog with the arguments supplied to this builder. It does not
         * show the dialog. Use {@link #show()} to create and display it.
         */
        @Override
		public AlertDialog create() {
            // The dialog always gets the default custom theme through the one-argument
            // constructor, built from the params' context.
            NetSmsAlertDialogView dialog = new NetSmsAlertDialogView(alertParams.mContext);
            // Params are applied to the controller before onCreate runs, so installContent sees
            // the final values when the dialog is first shown.
            alertParams.apply(dialog.mAlertDialog);

            // Cancelable and the cancel listener are always set, even to a null listener. The key
            // listener is set only when non-null, so the dialog keeps its default otherwise.
            dialog.setCancelable(alertParams.mCancelable);
            dialog.setOnCancelListener(alertParams.mOnCancelListener);
            if (alertParams.mOnKeyListener != null) {
                dialog.setOnKeyListener(alertParams.mOnKeyListener);
            }
            return dialog;
        }
        
        /**
         * Creates a dialog with the arguments supplied to this builder and shows it.
         */
        @Override
		public AlertDialog show() {
            // Each call builds a new dialog from the same params, so calling show() twice shows
            // two dialogs.
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

}
