/*
 * Cursor-backed list adapter that builds each row once and rebinds it for every position. newView
 * inflates the layout through ResourceCursorAdapter, casts the root to T and calls setupChildView.
 * It then stores a ViewHolder under TAG_VIEW_HOLDER and runs the optional bindListItemView and
 * touch-region hooks. bindView reads the holder back and passes the row and cursor to
 * populateListItem. Below Android 4.0 each cursor is handed to the activity to manage, and
 * onDestroy closes the current cursor.
 */
package com.evlevio.pim.foundation.lang.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ResourceCursorAdapter;

/**
 * 基础适配器(ViewHolder范式) <br/>
 * 请继承此类编写自定义适配器,关于具体listitem的功能设计请继承{@link FoundationListItem}, 此类负责封装底层复杂的范式
 * 
 * @param <T>
 *            支持FoundationListItem的自定义ViewGroup类型
 * @param <E>
 *            list item绑定的数据类型
 */
public abstract class FoundationListAdapter<T extends FoundationListItem, E> extends ResourceCursorAdapter {
	private Activity activity;

	/**
	 * Key for View.setTag(int, Object); bindView reads the holder back under this same key.
	 */
	public static final int TAG_VIEW_HOLDER = -1;

	public static class ViewHolder {

		public View view;
	}

	/**
	 * 
	 * @param activity
	 * @param c
	 * @param layout
	 *            符合FoundationListItem范式的布局
	 */
	@TargetApi(3)
	public FoundationListAdapter(Activity activity, Cursor c, int layout) {
		// The layout's root must implement T, because newView casts the inflated view to it; the
		// true flag asks the adapter to requery when the content changes.
		super(activity.getApplicationContext(), layout, c, true);
		this.activity = activity;
		// Before API 14 the activity manages the cursor across its lifecycle; later versions skip
		// this step.
		if (c != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			activity.startManagingCursor(c);
		}
	}

	@Override
	public void changeCursor(Cursor cursor) {
		// super closes the previous cursor before the new one is registered below.
		super.changeCursor(cursor);
		if (cursor != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			activity.startManagingCursor(cursor);
		}
	}

	/**
	 * <b> 不要重载</b>
	 * 创建view, 仅负责创建immutable窗体布局
	 */
	@TargetApi(4)
	@Override
	public final View newView(Context context, Cursor cursor, ViewGroup parent) {
		@SuppressWarnings("unchecked")
		T view = (T) super.newView(context, cursor, parent);
		view.setupChildView();
		View itemView = view.getView();
		ViewHolder holder = new ViewHolder();
		holder.view = itemView;
		// The returned row view is tagged because bindView receives that view, not the T instance.
		itemView.setTag(TAG_VIEW_HOLDER, holder);

		bindListItemView(view);

		// A view holds one touch listener, so when several hooks return true, each later bind call
		// replaces the earlier listener.
		if (hasLeftSelectionView()) {
			bindLeftSelectionView(holder.view);
		}

		if (hasRightSelectionView()) {
			bindRightSelectionView(holder.view);
		}

		if (hasRightLongSelectionView()) {
			bindRightLongSelectionView(holder.view);
		}

		return itemView;
	}

	@TargetApi(4)
	@Override
	@SuppressWarnings("unchecked")
	public final void bindView(View view, Context context, Cursor cursor) {
		ViewHolder holder = (ViewHolder) view.getTag(TAG_VIEW_HOLDER);
		// The holder's view is cast back to T, so getView() must return an object that is itself a
		// T, or this throws ClassCastException.
		populateListItem((T) (FoundationListItem) holder.view, context, cursor);
	}

	protected boolean hasLeftSelectionView() {
		return false;
	}

	protected boolean hasRightSelectionView() {
		return false;
	}

	protected boolean hasRightLongSelectionView() {
		return false;
	}

	/**
	 * 左侧勾选checkbox region
	 * 
	 * @param view
	 */
	private void bindLeftSelectionView(View view) {
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					int x = (int) event.getX();
					// An ACTION_DOWN less than 35 px past getLeft() is consumed and never reaches
					// the row; with getLeft() 0, x 20 is consumed and x 40 passes on.
					if (x - view.getLeft() < 35) {
						return true;
					}
				}
				return false;
			}
		});
	}

	/**
	 * 右侧多选框区域
	 * 
	 * @param view
	 */
	private void bindRightSelectionView(View view) {
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					int x = (int) event.getX();
					// With getRight() 480, x 450 (gap 30) is consumed and x 400 (gap 80) is not.
					if (view.getRight() - x < 60) {
						return true;
					}
				}
				return false;
			}
		});
	}

	/**
	 * 右侧垃圾筒区域
	 * 
	 * @param view
	 */
	private void bindRightLongSelectionView(View view) {
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					int x = (int) event.getX();
					// This is the same test with a 90 px band, so with getRight() 480, x 400 (gap
					// 80) is now consumed.
					if (view.getRight() - x < 90) {
						return true;
					}
				}
				return false;
			}
		});
	}

	/**
	 * 非immutable的UI只负责绑定不负责创建
	 * 
	 * @param view
	 *            {@link #newView(Context, Cursor, ViewGroup)} 中创建的list item
	 * @param context
	 * @param cursor
	 *            数据源
	 * @return 绑定的数据
	 */
	protected abstract E populateListItem(T view, Context context, Cursor cursor);

	protected void bindListItemView(T view) {

	}

	public void onDestroy() {
		// Only an open cursor is closed, so a second call does nothing.
		if (getCursor() != null && !getCursor().isClosed()) {
			getCursor().close();
		}
	}

}
