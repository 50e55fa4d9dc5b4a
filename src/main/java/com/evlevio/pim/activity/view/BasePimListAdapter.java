/*
 * A cursor-backed list adapter base whose rows can carry a right-hand checkbox tied to a
 * SelectionModel. newView builds a ViewHolder, stores it as the row's tag and keeps a soft
 * reference to its checkbox image. bindView lets the subclass fill the row and return the row's
 * identifier, then paints and wires the checkbox. Select-all and unselect-all events repaint every
 * still-reachable checkbox through those soft references. The cursor is tied to the activity's
 * lifecycle in the constructor and again in changeCursor.
 */
package com.evlevio.pim.activity.view;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.SelectionChangedListener;
import com.evlevio.pim.activity.SelectionModel;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BasePimListAdapter<E> extends ResourceCursorAdapter {

    /**
     * One entry per newView call, never removed; soft references let rows the list has dropped be
     * reclaimed, so entries may later return null.
     */
    protected List<SoftReference<ImageView>> viewHolders = new ArrayList<SoftReference<ImageView>>();

    private Logger logger = LoggerFactory.getLogger(BasePimListAdapter.class.getSimpleName());

    private Activity activity;
    private static final String LOG_TAG = "[BasePimListAdapter]";
    /**
     * Index 0 is the unchecked image and index 1 the checked one; every checkbox repaint picks by
     * this order.
     */
    private final int[] tagArray = { R.drawable.ic_checkbox_off, R.drawable.ic_checkbox_on };
    protected SelectionModel<E> selectionModel;

    public BasePimListAdapter(Activity activity, int layout, Cursor c, SelectionModel<E> selectionModel) {
        // The superclass gets the application context, while the activity itself is kept to manage
        // cursors.
        super(activity.getApplicationContext(), layout, c);
        this.activity = activity;
        this.selectionModel = selectionModel;

        if (this.selectionModel != null) {
            // Registered only when a model is given; with a null model, rows show no selection
            // behaviour at all.
            this.selectionModel.setSelectionChangedListener(new SelectionChangedListener() {
                public void onSelectionChanged() {
                    // Forwards the change to the model's click listener, if one is set.
                    if (selectionModel.getSelectionClickListener() != null) {
                        selectionModel.getSelectionClickListener().onSelectionChanged();
                    }
                }

                @Override
                public void onSelectAll() {
                    // Repaints all checkboxes created so far, including rows not on screen, so
                    // recycled rows show the new state.
                    for (SoftReference<ImageView> viewHolder : viewHolders) {
                        if (viewHolder.get() != null) {
                            viewHolder.get().setImageResource(tagArray[1]);
                        }
                    }
                }

                @Override
                public void onUnSelectAll() {
                    for (SoftReference<ImageView> viewHolder : viewHolders) {
                        if (viewHolder.get() != null) {
                            viewHolder.get().setImageResource(tagArray[0]);
                        }
                    }
                }
            });
        }

        // A null cursor is allowed here; a cursor can be supplied later through changeCursor.
        if (c != null) {
            activity.startManagingCursor(c);
        }
    }

    @Override
    final public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = super.newView(context, cursor, parent);
        ViewHolder viewHolder = createViewHolder(view);
        // Requires createViewHolder to have filled selectionView.
        viewHolders.add(new SoftReference<ImageView>(viewHolder.selectionView));
        // bindView reads the holder back from this tag, so it must be set before the row is bound.
        view.setTag(viewHolder);
        return view;
    }

    /**
     * 创建视图持有者
     * @param view
     */
    protected ViewHolder createViewHolder(View view) {
        // Subclasses overriding this must still return a holder with selectionView and
        // itemViewGroup set, since binding uses both.
        CursorListItemViewHolder viewHolder = new CursorListItemViewHolder();
        setupViewHolder(view, viewHolder);
        return viewHolder;
    }

    /**
     * 填充视图持有者
     * @param view
     * @param viewHolder
     */
    protected void setupViewHolder(View view, CursorListItemViewHolder viewHolder) {
        viewHolder.itemViewGroup = (ViewGroup) view;
        viewHolder.leftImageView = (ImageView) view.findViewById(R.id.item_left_image);
        viewHolder.selectionView = (ImageView) view.findViewById(R.id.item_right_image);
        viewHolder.displayNameTextView = (TextView) view.findViewById(R.id.item_display_name);
        viewHolder.descriptionTextView = (TextView) view.findViewById(R.id.item_description);
        // Cleared here; populateViewHolder may store the row's object in it.
        viewHolder.item = null;
    }

    @Override
    final public void bindView(View view, Context context, final Cursor cursor) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // The returned identifier is the key used against the selection model for this row.
        final E identifier = populateViewHolder(viewHolder, context, cursor);
        if (selectionModel != null) {
            bindSelectGroupTagView(viewHolder, identifier);
        }
    }

    /**
     * 构建view holder
     * @param viewHolder
     * @param context
     * @param cursor
     */
    abstract protected E populateViewHolder(ViewHolder viewHolder, Context context, final Cursor cursor);

    /**
     * 绑定选择框的点击
     * @param viewHolder
     * @param identifier
     */
    private void bindSelectGroupTagView(final ViewHolder viewHolder, final E identifier) {

        // Repaints from the model on each bind, because a recycled row may still show another
        // row's state.
        boolean isSelected = selectionModel.contains(identifier);
        viewHolder.selectionView.setImageResource(isSelected ? tagArray[1] : tagArray[0]);

        viewHolder.itemViewGroup.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    int x = (int) motionEvent.getX(); // 相对控件左上角的x坐标
                    int w = view.getRight(); // 相对父view的x坐标
                    // A press counts as a checkbox tap when it lands within 80 pixels of the row's
                    // right end, for example right 720 and x 660 gives 60 and toggles, while x 600
                    // gives 120 and does not.
                    if ((w - x) < 80) {// 点击在选择框上做， 调用上下文的回调方法：在框中增加或删除要传递的值
                        view.playSoundEffect(SoundEffectConstants.CLICK);
                        boolean checked = !selectionModel.contains(identifier);
                        if (checked) {
                            selectionModel.select(identifier);
                        } else {
                            selectionModel.unselect(identifier);
                        }
                        viewHolder.selectionView.setImageResource(checked ? tagArray[1] : tagArray[0]);
                        // Consuming the down event keeps the list from treating the tap as an item
                        // click.
                        return true;
                    }
                }
                // Other presses fall through to the list's normal item click handling.
                return false;
            }
        });

    }

    /**
     * 事件响应
     * @param viewHolder
     * @param view
     * @param identifier
     */
    public void bindSelectionImage(final ViewHolder viewHolder, View view, final E identifier) {
        // Same toggle as the touch handler, for callers that detect the tap themselves.
        view.playSoundEffect(SoundEffectConstants.CLICK);
        boolean checked = !selectionModel.contains(identifier);
        if (checked) {
            selectionModel.select(identifier);
        } else {
            selectionModel.unselect(identifier);
        }
        viewHolder.selectionView.setImageResource(checked ? tagArray[1] : tagArray[0]);
    }

    @Override
    public void changeCursor(Cursor cursor) {
        Cursor oldCursor = getCursor();
        // Replacing a cursor with itself skips this step so it stays managed.
        if (oldCursor != null && oldCursor != cursor) {
            activity.stopManagingCursor(oldCursor);
        }
        // The superclass closes the old cursor; only after that is the new one handed to the
        // activity.
        super.changeCursor(cursor);
        if (cursor != null) {
            activity.startManagingCursor(cursor);
        }
    }

    /**
     * selectionView and itemViewGroup are the only fields the base adapter reads.
     */
    public abstract static class ViewHolder {
        /** 选择模式下显示在右侧显示圆圈选择 */
        public ImageView selectionView;
        /** 根布局 */
        public ViewGroup itemViewGroup;
    }

    public static class CursorListItemViewHolder extends ViewHolder {
        /** 左侧头像显示 */
        public ImageView leftImageView;
        /** 左侧头像标记 */
        public ImageView displayNameImageView;
        /** 显示名称 */
        public TextView displayNameTextView;
        /** 描述 */
        public TextView descriptionTextView;
        /** 当前item管理的对象 */
        public Object item;
    }
}
