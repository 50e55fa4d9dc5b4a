/*
 * Adapts a database Cursor to list rows whose inflated root view is a ListItem of type T. newView
 * inflates the row, lets it set up its children, stores a ViewHolder on it and can install an edge
 * touch filter. bindView then hands each row and cursor position to the subclass's
 * populateListItem. Below Ice Cream Sandwich the owning Activity manages each cursor, and
 * onDestroy closes the current one.
 */
package com.galdador.foundation.ui;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ResourceCursorAdapter;

/**
 * <p>
 * Support for List adapter,integration with Sqlite cursor.
 */
public abstract class FoundationListAdapter<T extends ListItem, E> extends ResourceCursorAdapter {

    public static final int TAG_VIEW_HOLDER = -1;

    private Activity activity;

    //isAutoRequery True means automatically call cursor.requery.
    public FoundationListAdapter(Activity activity, Cursor cursor, int layout) {
        // The adapter is built on the application context with auto-requery on. The Activity is
        // kept only for cursor management.
        super(activity.getApplicationContext(), layout, cursor, true);
        this.activity = activity;
        if (cursor != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // On older platforms the Activity then closes the cursor when it is destroyed.
            activity.startManagingCursor(cursor);
        }
    }

    /**
     * if cursor is not null and android version less than Build.VERSION_CODES.ICE_CREAM_SANDWICH
     * use {@link android.app.Activity#startManagingCursor(android.database.Cursor)}  manage cursor.So
     * when activity onDestroy(),activity will manage cursor for close() cursor.
     *
     * @param cursor
     */
    @Override
    public void changeCursor(Cursor cursor) {
        // The superclass closes the old cursor as it swaps in the new one.
        super.changeCursor(cursor);
        if (cursor != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            activity.startManagingCursor(cursor);
        }
    }


    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // Create list item view
        T listItem = (T) super.newView(context, cursor, viewGroup);
        // The layout's root must implement T, or the cast above fails. Children are set up once,
        // when the row is created.
        listItem.setupChildView();
        View view = listItem.getView();

        ViewHolder viewHolder = new ViewHolder();
        viewHolder.view = view;
        view.setTag(TAG_VIEW_HOLDER, viewHolder);
        bindListItemView(listItem);

        // Each bind call replaces the row's single touch listener, so when several flags are on,
        // the last one applied wins, in the order right-long over right over left.
        if (hasLeftSelectionView()) {
            bindLeftSelectionView(viewHolder.view);
        }
        if (hasRightSelectionView()) {
            bindRightSelectionView(viewHolder.view);
        }

        if(hasRightLongSelectionView()){
            bindRightLongSelectionView(viewHolder.view);
        }

        return view;
    }


    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        // Rows reused by the list keep the holder set in newView, so only populateListItem runs
        // here, and its return value is ignored.
        ViewHolder viewHolder = (ViewHolder) view.getTag(TAG_VIEW_HOLDER);
        populateListItem((T) viewHolder.view, context, cursor);
    }

    protected void bindListItemView(T listItem) {

    }

    protected abstract E populateListItem(T listItem, Context context,
                                          Cursor cursor);

    public static class ViewHolder {
        public View view;
    }

    private void bindLeftSelectionView(View viewHolder) {
        viewHolder.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Swallows a down press within 35 pixels of the left edge, for example x 20 with
                // left 0. The row's own touch handling never sees that press, and other events
                // pass through.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int left = view.getLeft();
                    if (x - left < 35) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void bindRightSelectionView(View viewHolder) {
        viewHolder.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int right = view.getRight();
                    // With right at 480, a press at x 430 is 50 pixels from the edge, which is
                    // under 60, so it is consumed.
                    if (right - x < 60) {
                        return true;
                    }
                }
                return false;
            }
        });
    }


    private void bindRightLongSelectionView(View viewHolder) {
        viewHolder.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int right = view.getRight();
                    // The same test with a wider band of 90 pixels.
                    if (right - x < 90) {
                        return true;
                    }
                }
                return false;
            }
        });
    }


    /**
     * Subclasses override these flags to enable an edge band, and all of them default to off.
     */
    protected boolean hasLeftSelectionView() {
        return false;
    }

    protected boolean hasRightSelectionView() {
        return false;
    }

    protected boolean hasRightLongSelectionView() {
        return false;
    }

    public void onDestroy() {
        if (this.getCursor() != null && !this.getCursor().isClosed()) {
            this.getCursor().close();
        }
    }
}
