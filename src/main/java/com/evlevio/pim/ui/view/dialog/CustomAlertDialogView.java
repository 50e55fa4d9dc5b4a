package com.evlevio.pim.ui.view.dialog;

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
 * 自定义AlertDialogView
 *
 */
public class CustomAlertDialogView extends android.app.AlertDialog implements DialogInterface {
    /**
     * Every visible part of the dialog is delegated to this controller, which is built in each
     * constructor right after the window exists and before onCreate runs.
     */
    private CustomAlertDialogController mAlertDialog;

    public CustomAlertDialogView(Context context) {
        // Defaults to the custom alert theme so a plain construction looks the same as one made
        // through the Builder.
        this(context, R.style.Custom_Theme_Dialog_Alert);
    }

    protected CustomAlertDialogView(Context context, int theme) {
        super(context, theme);
        // getWindow() is valid only after super() returns, so the controller must be created after
        // the super call.
        mAlertDialog = new CustomAlertDialogController(context, this, getWindow());
    }

    /**
     * This constructor always uses the custom alert theme and ignores any theme passed to other
     * overloads.
     */
    public CustomAlertDialogView(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, R.style.Custom_Theme_Dialog_Alert);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        // Cancel settings go to the base dialog before the controller exists, so they do not
        // depend on it.
        mAlertDialog = new CustomAlertDialogController(context, this, getWindow());
    }

    /**
     * super.onCreate is not called; installContent() alone builds the layout from what the setters
     * stored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mAlertDialog.installContent();
    }

    @Override
    public void setIcon(int resId) {
        mAlertDialog.setIcon(resId);
    }

    @Override
    public void setIcon(Drawable icon) {
        mAlertDialog.setIcon(icon);
    }

    @Override
    public void setInverseBackgroundForced(boolean forceInverseBackground) {
        mAlertDialog.setInverseBackgroundForced(forceInverseBackground);
    }

    /**
     * The base class also receives the title so the window title stays in sync with the one the
     * controller draws.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mAlertDialog.setTitle(title);
    }

    /**
     * Unlike setTitle, these setters go only to the controller and never reach the base
     * AlertDialog.
     */
    @Override
    public void setCustomTitle(View customTitleView) {
        mAlertDialog.setCustomTitle(customTitleView);
    }

    @Override
    public void setMessage(CharSequence message) {
        mAlertDialog.setMessage(message);
    }
    
    public void setMessageHint(CharSequence messageHint){
        mAlertDialog.setMessageHint(messageHint);
    }
    
    /**
     * Gets one of the buttons used in the dialog.
     * 
     * @param whichButton The identifier of the button that should be returned,
     *            one of {@link DialogInterface#BUTTON_POSITIVE},
     *            {@link DialogInterface#BUTTON_NEUTRAL}, and
     *            {@link DialogInterface#BUTTON_NEGATIVE}.
     */
    public Button getButton(int whichButton) {
        return mAlertDialog.getButton(whichButton);
    }

    /**
     * Sets a message to be sent when the button is pressed.
     */
    public void setButton(int whichButton, CharSequence text, Message msg) {
        // Passing a null listener with a Message means a press sends the message instead of
        // calling a listener.
        mAlertDialog.setButton(whichButton, text, null, msg);
    }
    
    /**
     * Only toggles visibility; listeners and the checked state are left as they are.
     */
    public void setIsShowCheckBox(boolean isShowCheckBox){
        mAlertDialog.setShowCheckBox(isShowCheckBox);
    }
    
    /**
     * When isShowCheckBox is false, only visibility is set and the text, listeners and checked
     * state are left untouched.
     */
    public void setCheckBox(boolean isShowCheckBox,boolean isCheck,String checkBoxHintText,View.OnClickListener checkBoxClickListener){
        mAlertDialog.setShowCheckBox(isShowCheckBox);
        if(isShowCheckBox){
            // A blank hint keeps whatever hint text the controller already has rather than
            // clearing it.
            if (StringUtils.isNotBlank(checkBoxHintText)) {
                mAlertDialog.setCheckBoxHintText(checkBoxHintText);
            }
            if (checkBoxClickListener!=null) {
                // The click listener is added in addition to the change listener below, so callers
                // see clicks while the state is still recorded.
                mAlertDialog.getmCheckBox().setOnClickListener(checkBoxClickListener);                
            }
            // Installing this change listener replaces any change listener set on the same
            // CheckBox earlier, keeping the controller's checked state in step with the UI.
            mAlertDialog.getmCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mAlertDialog.setIsCheck(isChecked);
                    
                }
            });
            // The initial state is set after the listener is attached, so the controller and the
            // box agree from the start.
            mAlertDialog.setIsCheck(isCheck);
        }
    }
    
    /**
     * 设置选择框提示
     *
     * @param isShowCheckBox
     * @param isCheck
     * @param checkBoxClickListener
     */
    public void setCheckBox(boolean isShowCheckBox,boolean isCheck,View.OnClickListener checkBoxClickListener){
        // An empty hint is blank, so the existing hint text is kept.
        setCheckBox(isShowCheckBox, isCheck, "", checkBoxClickListener);
    }
    
    public void setCheckBox(boolean isShowCheckBox){
        // Shows or hides the box unchecked, with no click listener and the hint text unchanged.
        setCheckBox(isShowCheckBox, false, "", null);
    }
    public CheckBox getCheckBoxView(){
       return mAlertDialog.getmCheckBox();
    }
    /**
     * Sets a click listener to be invoked when the button is pressed.
     * 
     * @param whichButton Which button to set the listener on, can be one of
     *            {@link DialogInterface#BUTTON_POSITIVE},
     *            {@link DialogInterface#BUTTON_NEUTRAL},
     *            {@link DialogInterface#BUTTON_NEGATIVE}
     * @param text The text to display in the button.
     * @param listener The {@link DialogInterface.OnClickListener} to use.
     */
    public void setButton(int whichButton, CharSequence text, OnClickListener listener) {
        // Here the Message is null, the mirror of the Message overload above; each call replaces
        // the earlier setting for that button.
        mAlertDialog.setButton(whichButton, text, listener, null);
    }

    /**
     * This sets the button selected listener event
     */
    public void setButtonPositive(CharSequence text, Message msg) {
        setButton(BUTTON_POSITIVE, text, msg);
    }

    public void setButtonPositive(CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(BUTTON_POSITIVE, text, listener);
    }

    /**
     * This sets the button cancel selected listener event
     */
    public void setButtonNegative(CharSequence text, Message msg) {
        setButton(BUTTON_NEGATIVE, text, msg);
    }

    public void setButtonNegative(CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, text, listener);
    }

    /**
     * This sets the button neutral selected listener event
     */
    public void setButtonNeutral(CharSequence text, Message msg) {
        setButton(BUTTON_NEUTRAL, text, msg);
    }

    public void setButtonNeutral(CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(BUTTON_NEUTRAL, text, listener);
    }

    /**
     * Set a customize view to be the contents of the Dialog.
     * 
     * @param view The customize view to set as the content of the dialog.
     */
    public void setView(View view) {
        mAlertDialog.setView(view);
    }

    /**
     * Set a customize view to be the contents of the Dialog, specifying the
     * spacing to appear around that view.
     * 
     * @param view The view to set as the content of the dialog
     * @param viewSpacingLeft Spacing between the left edge of the view and the
     *            dialog frame
     * @param viewSpacingTop Spacing between the top edge of the view and the
     *            dialog frame
     * @param viewSpacingRight Spacing between the right edge of the view and
     *            the dialog frame
     * @param viewSpacingBottom Spacing between the bottom edge of the view and
     *            the dialog frame
     */
    public void setView(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight, int viewSpacingBottom) {
        mAlertDialog.setView(view, viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
    }

    /**
     * Gets the list view used in the dialog.
     */
    @Override
    public ListView getListView() {
        // Returns whatever list the controller holds; this may be null when no items, adapter or
        // cursor were set.
        return mAlertDialog.getListView();
    }
    /**
     * This is a helper class to create a custom AlertDialog
     */
    public static class Builder extends android.app.AlertDialog.Builder {
        /**
         * The super(context) Builder state is never used; every setter here writes to this
         * AlertParams instead.
         */
        private final CustomAlertDialogController.AlertParams alertParams;
        private Context context;

        /**
         * Constructor using a context for this builder and the
         * dialog it creates.
         */
        public Builder(Context context) {
            super(context);
            this.context = context;
            alertParams = new CustomAlertDialogController.AlertParams(context);
        }
        
        /**
         * Set the resource id of the {@link Drawable} to be used in the title.
         * 
         * @return This Builder object to allow for chaining of calls to set
         *         methods
         */
        public Builder setIcon(int iconId) {
            alertParams.mIconId = iconId;
            return this;
        }

        /**
         * Set the {@link Drawable} to be used in the title.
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
            // The resource is resolved now, so a later configuration change does not re-read it.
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
         * Set the title using the custom view {@code customTitleView}.
         * 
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
        public Builder setMessageHint(int messageHint){
            alertParams.mMessageHint = alertParams.mContext.getText(messageHint);
            return this;
        }
        public Builder setMessageHint(CharSequence messageHint){
            alertParams.mMessageHint = messageHint;
            return this;
        }
        
        /**
         * 设置选择框
         * @param showCheckBoxLayout    是否显示选择框
         * @param isCheck               选择结果是否选中
         * @param checkBoxHintText      选择框提示语
         * @param checkBoxChangeListener 字选择框选择事件
         * @param checkBoxClickListener 字选择框点击 
         * @return
         */
        public Builder setCheckBox(boolean showCheckBoxLayout,boolean isCheck,CharSequence checkBoxHintText,CompoundButton.OnCheckedChangeListener checkBoxChangeListener,View.OnClickListener checkBoxClickListener) {
            // The show flag and isCheck are always overwritten, but hint text and listeners are
            // set only when given, so a shorter overload keeps the earlier ones.
            alertParams.showCheckBoxLayout = showCheckBoxLayout;
            alertParams.isCheck = isCheck;
            if (StringUtils.isNotBlank(checkBoxHintText)) {
                alertParams.checkBoxHintText = checkBoxHintText;                
            }
            if (checkBoxChangeListener!=null) {
                alertParams.checkBoxChangeListener = checkBoxChangeListener;                
            }
            if (checkBoxClickListener!=null) {
                alertParams.checkBoxClickListener = checkBoxClickListener;                
            }
            return this;
        }
        
        /**
         * 设置选择框
         * @param showCheckBoxLayout   是否显示选择框
         * @param isCheck              选择结果是否选中
         * @return
         */
        public Builder setCheckBox(boolean showCheckBoxLayout,boolean isCheck) {
            // The empty hint and null listeners keep any values set earlier on this builder.
            setCheckBox(showCheckBoxLayout, isCheck, "", null,null);
            return this;
        }
        /**
         * 设置选择框
         * @param showCheckBoxLayout 是否显示选择框
         * @param isCheck            选择结果是否选中
         * @param checkBoxHintText   选择框提示语
         * @return
         */
        public Builder setCheckBox(boolean showCheckBoxLayout,boolean isCheck,CharSequence checkBoxHintText) {
            setCheckBox(showCheckBoxLayout, isCheck, checkBoxHintText, null,null);
            return this;
        }
        
        /**
         * 获取选择框的选择结果
         *
         * @return
         */
        public boolean getIsCheck(){
            // alertParams.dialog is not set by any code in this Builder, so create() must have set
            // it before this is called.
            return alertParams.dialog.getIsCheck();
        }
        
        /**
         * 设置当前选择框的结果
         *
         * @param isCheck
         */
        public void setIsCheck(boolean isCheck){
            // Like getIsCheck, this needs the dialog reference that create() sets; it is not a
            // chained setter and returns nothing.
            alertParams.dialog.setIsCheck(isCheck);
        }

        /**
         * Set a listener to be invoked when the positive button of the dialog is
         * pressed.
         * 
         * @param textId The resource id of the text to display in the positive
         *            button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return This Builder object to allow for chaining of calls to set
         *         methods
         */
        public Builder setPositiveButton(int textId, OnClickListener listener) {
            alertParams.mPositiveButtonText = alertParams.mContext.getText(textId);
            alertParams.mPositiveButtonListener = listener;
            return this;
        }

        /**
         * Set a listener to be invoked when the positive button of the dialog is
         * pressed.
         * 
         * @param text The text to display in the positive button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return This Builder object to allow for chaining of calls to set
         *         methods
         */
        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            alertParams.mPositiveButtonText = text;
            alertParams.mPositiveButtonListener = listener;
            return this;
        }

        /**
         * Set a listener to be invoked when the negative button of the dialog is
         * pressed.
         * 
         * @param textId The resource id of the text to display in the negative
         *            button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return This Builder object to allow for chaining of calls to set
         *         methods
         */
        public Builder setNegativeButton(int textId, OnClickListener listener) {
            alertParams.mNegativeButtonText = alertParams.mContext.getText(textId);
            alertParams.mNegativeButtonListener = listener;
            return this;
        }

        /**
         * Set a listener to be invoked when the negative button of the dialog is
         * pressed.
         * 
         * @param text The text to display in the negative button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return This Builder object to allow for chaining of calls to set
         *         methods
         */
        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            alertParams.mNegativeButtonText = text;
            alertParams.mNegativeButtonListener = listener;
            return this;
        }

        /**
         * Set a listener to be invoked when the neutral button of the dialog is
         * pressed.
         * 
         * @param textId The resource id of the text to display in the neutral
         *            button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return This Builder object to allow for chaining of calls to set
         *         methods
         */
        public Builder setNeutralButton(int textId, OnClickListener listener) {
            alertParams.mNeutralButtonText = alertParams.mContext.getText(textId);
            alertParams.mNeutralButtonListener = listener;
            return this;
        }

        /**
         * Set a listener to be invoked when the neutral button of the dialog is
         * pressed.
         * 
         * @param text The text to display in the neutral button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         * @return This Builder object to allow for chaining of calls to set
         *         methods
         */
        public Builder setNeutralButton(CharSequence text, OnClickListener listener) {
            alertParams.mNeutralButtonText = text;
            alertParams.mNeutralButtonListener = listener;
            return this;
        }

        /**
         * Sets whether the dialog is cancelable or not.
         * 
         * @return This Builder object to allow for chaining of calls to set
         *         methods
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
         * @param onCancelListener The {@link DialogInterface.OnCancelListener}
         *            to use.
         * @return This Builder object to allow for chaining of calls to set
         *         methods
         */
        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            alertParams.mOnCancelListener = onCancelListener;
            return this;
        }

        /**
         * Sets the callback that will be called if a key is dispatched to the
         * dialog.
         * 
         * @param onKeyListener The {@link DialogInterface.OnKeyListener} to
         *            use.
         * @return This Builder object to allow for chaining of calls to set
         *         methods
         */
        public Builder setOnKeyListener(OnKeyListener onKeyListener) {
            alertParams.mOnKeyListener = onKeyListener;
            return this;
        }

        /**
         * Sets a list of items to be displayed in the dialog as the content,
         * you will be notified of the selected item via the supplied listener.
         * 
         * @param itemsId the resource id of an array i.e. R.array.foo
         * @param listener notified when an item on the list is clicked.
         */
        public Builder setItems(int itemsId, OnClickListener listener) {
            // Item setters share mItems, mCursor and mAdapter; several sources may be set together
            // and apply() picks among them.
            alertParams.mItems = alertParams.mContext.getResources().getTextArray(itemsId);
            alertParams.mOnClickListener = listener;
            return this;
        }

        /**
         * Sets a list of items to be displayed in the dialog as the content,
         * you will be notified of the selected item via the supplied listener.
         * 
         * @param items the text of the items to be displayed in the list.
         * @param listener notified when an item on the list is clicked.
         */
        public Builder setItems(CharSequence[] items, OnClickListener listener) {
            alertParams.mItems = items;
            alertParams.mOnClickListener = listener;
            return this;
        }

        /**
         * Set a list of items, which are supplied by the given
         * {@link ListAdapter}, to be displayed in the dialog as the content, you
         * will be notified of the selected item via the supplied listener.
         * 
         * @param adapter The {@link ListAdapter} to supply the list of items
         * @param listener notified when an item on the list is clicked.
         */
        public Builder setAdapter(final ListAdapter adapter, final OnClickListener listener) {
            alertParams.mAdapter = adapter;
            alertParams.mOnClickListener = listener;
            return this;
        }
        
        /**
         * 设置带图标的列表
         * @param items
         * @param imageListItems 图标index列表所对应 {R.drawable.XXX, R.drawable.XXX,...}
         * @param listener
         * @return
         */
        public Builder setImageListItems(CharSequence[] items, int[] imageListItems,OnClickListener listener) {        
        	// imageListItems is expected to match items one to one by index, for example items[2]
        	// drawn with imageListItems[2].
        	alertParams.mItems = items;
            alertParams.mImageListItems = imageListItems;
            alertParams.mOnClickListener = listener;
        	// The image list flag stays set if a later plain setItems call reuses mItems, because
        	// nothing here clears it.
        	alertParams.mIsImageChoice = true;
            return this;
        }

        /**
         * Set a list of items, which are supplied by the given {@link Cursor},
         * to be displayed in the dialog as the content, you will be notified of
         * the selected item via the supplied listener.
         * 
         * @param cursor the {@link Cursor} to supply the list of items
         * @param listener notified when an item on the list is clicked.
         * @param labelColumn The column name on the cursor containing the string
         *            to display in the label.
         */
        public Builder setCursor(final Cursor cursor, final OnClickListener listener, String labelColumn) {
            alertParams.mCursor = cursor;
            alertParams.mLabelColumn = labelColumn;
            alertParams.mOnClickListener = listener;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content,
         * you will be notified of the selected item via the supplied listener.
         * This should be an array type, i.e. R.array.foo
         * 
         * @param itemsId the resource id of an array i.e. R.array.foo
         * @param checkedItems specifies which items are checked.
         * @param listener notified when an item on the list is clicked.
         */
        public Builder setMultiChoiceItems(int itemsId, boolean[] checkedItems, final OnMultiChoiceClickListener listener) {
            alertParams.mItems = alertParams.mContext.getResources().getTextArray(itemsId);
            alertParams.mOnCheckboxClickListener = listener;
            // checkedItems is kept by reference, so the array should be as long as the item list.
            alertParams.mCheckedItems = checkedItems;
            alertParams.mIsMultiChoice = true;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content,
         * you will be notified of the selected item via the supplied listener.
         * 
         * @param items the text of the items to be displayed in the list.
         * @param checkedItems specifies which items are checked.
         * @param listener notified when an item on the list is clicked.
         */
        public Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, final OnMultiChoiceClickListener listener) {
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
         * @param cursor the cursor used to provide the items.
         * @param isCheckedColumn specifies the column name on the cursor to use
         *            to determine whether a checkbox is checked or not.
         * @param labelColumn The column name on the cursor containing the
         *            string to display in the label.
         * @param listener notified when an item on the list is clicked.
         */
        public Builder setMultiChoiceItems(Cursor cursor, String isCheckedColumn, String labelColumn,final OnMultiChoiceClickListener listener) {
            alertParams.mCursor = cursor;
            alertParams.mOnCheckboxClickListener = listener;
            alertParams.mIsCheckedColumn = isCheckedColumn;
            alertParams.mLabelColumn = labelColumn;
            // The choice flags are never cleared, so setting both multi and single choice leaves
            // both true.
            alertParams.mIsMultiChoice = true;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content, you
         * will be notified of the selected item via the supplied listener. This
         * should be an array type i.e.R.array.foo
         * 
         * @param itemsId the resource id of an array i.e. R.array.foo
         * @param checkedItem specifies which item is checked.
         * @param listener notified when an item on the list is clicked.
         */
        public Builder setSingleChoiceItems(int itemsId, int checkedItem, OnClickListener listener) {
            alertParams.mItems = alertParams.mContext.getResources().getTextArray(itemsId);
            alertParams.mOnClickListener = listener;
            // The index is stored as given, with no range check against the item count.
            alertParams.mCheckedItem = checkedItem;
            alertParams.mIsSingleChoice = true;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content, you
         * will be notified of the selected item via the supplied listener.
         * 
         * @param items the items to be displayed.
         * @param checkedItem specifies which item is checked.
         * @param listener notified when an item on the list is clicked.
         */
        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, OnClickListener listener) {
            alertParams.mItems = items;
            alertParams.mOnClickListener = listener;
            alertParams.mCheckedItem = checkedItem;
            alertParams.mIsSingleChoice = true;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content, you
         * will be notified of the selected item via the supplied listener.
         * 
         * @param cursor the cursor to retrieve the items from.
         * @param checkedItem specifies which item is checked.
         * @param labelColumn The column name on the cursor containing the string
         *            to display in the label.
         * @param listener notified when an item on the list is clicked.
         */
        public Builder setSingleChoiceItems(Cursor cursor, int checkedItem, String labelColumn, OnClickListener listener) {
            alertParams.mCursor = cursor;
            alertParams.mOnClickListener = listener;
            alertParams.mCheckedItem = checkedItem;
            alertParams.mLabelColumn = labelColumn;
            alertParams.mIsSingleChoice = true;
            return this;
        }

        /**
         * Set a list of items to be displayed in the dialog as the content, you
         * will be notified of the selected item via the supplied listener.
         * 
         * @param adapter The {@link ListAdapter} to supply the list of items
         * @param checkedItem specifies which item is checked.
         * @param listener notified when an item on the list is clicked.
         */
        public Builder setSingleChoiceItems(ListAdapter adapter, int checkedItem, OnClickListener listener) {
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
         * @see AdapterView#setOnItemSelectedListener(android.widget.AdapterView.OnItemSelectedListener)
         * @return This Builder object to allow for chaining of calls to set
         *         methods.
         */
        public Builder setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
            alertParams.mOnItemSelectedListener = listener;
            return this;
        }

        /**
         * Set a customize view to be the contents of the Dialog.
         * 
         * @param view The view to set as the content of the dialog.
         * @return This Builder object to allow for chaining of calls to set
         *         methods.
         */
        public Builder setView(View view) {
            alertParams.mView = view;
            // Clears spacing flagged by an earlier setView_2 so that spacing values no longer
            // apply.
            alertParams.mViewSpacingSpecified = false;
            return this;
        }

        /**
         * Set a customize view to be the contents of the Dialog, specifying the
         * spacing to appear around that view.
         * 
         * @param view The view to set as the content of the dialog.
         * @param viewSpacingLeft Spacing between the left edge of the view and
         *            the dialog frame
         * @param viewSpacingTop Spacing between the top edge of the view and the
         *            dialog frame
         * @param viewSpacingRight Spacing between the right edge of the view and
         *            the dialog frame
         * @param viewSpacingBottom Spacing between the bottom edge of the view
         *            and the dialog frame
         * @return This Builder object to allow for chaining of calls to set
         *         methods.
         */
        public Builder setView_2(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight, int viewSpacingBottom) {
            // Given the _2 suffix, this does not override the base Builder's setView, so callers
            // must name it directly.
            alertParams.mView = view;
            alertParams.mViewSpacingSpecified = true;
            alertParams.mViewSpacingLeft = viewSpacingLeft;
            alertParams.mViewSpacingTop = viewSpacingTop;
            alertParams.mViewSpacingRight = viewSpacingRight;
            alertParams.mViewSpacingBottom = viewSpacingBottom;
            return this;
        }

        /**
         * Sets the Dialog to use the inverse background.
         * 
         * @param useInverseBackground Whether to use the inverse background
         * @return This Builder object to allow for chaining of calls to set
         *         methods.
         */
        public Builder setInverseBackgroundForced(boolean useInverseBackground) {
            alertParams.mForceInverseBackground = useInverseBackground;
            return this;
        }

        /**
         * Sets whether the contents of this dialog should recycle views created
         * during calls to onMeasure().
         * 
         * @param recycleOnMeasure Whether views should be recycled during calls
         *            to {@link android.view.View#onMeasure(int, int)}
         * @return This Builder object to allow for chaining of calls to set
         *         methods.
         */
        public Builder setRecycleOnMeasureEnabled_2(boolean recycleOnMeasure) {
            alertParams.mRecycleOnMeasure = recycleOnMeasure;
            return this;
        }

        /**
         * Creates a dialog with the arguments supplied to this
         * builder. It does not show the dialog. Use
         * {@link #show()} to create and display it at once.
         */
        public android.app.AlertDialog create() {
            // Always builds a new dialog with the default theme; each call yields a separate
            // dialog sharing the same params.
            final CustomAlertDialogView dialog = new CustomAlertDialogView(alertParams.mContext);
            // Params are applied to the controller before onCreate, which installContent() later
            // reads.
            alertParams.apply(dialog.mAlertDialog);
            dialog.setCancelable(alertParams.mCancelable);
            // Set even when null, so any cancel listener installed by the constructor is
            // overwritten.
            dialog.setOnCancelListener(alertParams.mOnCancelListener);
            // The key listener is set only when given, leaving the dialog's own key handling in
            // place otherwise.
            if (alertParams.mOnKeyListener != null) {
                dialog.setOnKeyListener(alertParams.mOnKeyListener);
            }
            return dialog;
        }

        /**
         * Creates a dialog with the arguments supplied to this
         * builder and shows it.
         */
        public android.app.AlertDialog show() {
            android.app.AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller gets first chance at the key; only keys it leaves unhandled go to the
        // default dialog handling, such as back to cancel.
        if (mAlertDialog.onKeyDown(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (mAlertDialog.onKeyUp(keyCode, event)) return true;
        return super.onKeyUp(keyCode, event);
    }
}
