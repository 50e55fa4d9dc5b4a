/*
 * Wraps an AlertDialog that shows a single-choice list of Items, each with an optional image and a
 * text, and reports the tapped Item to a listener. The constructor builds the whole dialog through
 * setupDialg, so show can be called any time afterwards. The adapter reads the items list passed
 * in, held by reference, and a tap dismisses the dialog before the listener runs.
 */
package com.evlevio.pim.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DropDownDialog {

	private ItemSelectedListener itemSelectedListener;
	private Context context;
	private String title;
	private AlertDialog dialog;

	private List<Item> items = new ArrayList<Item>();

	public static class Item {

		/**
		 * An imageResourceId equal to this leaves the row's ImageView as inflated.
		 */
		public static final int NO_IMAGE = 0;

		public int type;
		public int imageResourceId;
		public String text;

		public Item(int type, int imageResourceId, String text) {
			this.type = type;
			this.imageResourceId = imageResourceId;
			this.text = text;
		}
	}

	public interface ItemSelectedListener {

		void onSelected(Item item);

	}

	public DropDownDialog(Context context, List<Item> items, ItemSelectedListener itemSelectedListener) {
		// Passes a null title, which setupDialg treats as no title.
		this(context, null, items, itemSelectedListener);
	}

	public DropDownDialog(Context context, String title, List<Item> items, ItemSelectedListener itemSelectedListener) {
		this.context = context;
		this.title = title;
		this.items = items;
		this.itemSelectedListener = itemSelectedListener;
		setupDialg();
	}

	private void setupDialg() {
		BaseAdapter itemsAdapter = new BaseAdapter() {

			@Override
			public int getCount() {
				return items.size();
			}

			@Override
			public Object getItem(int position) {
				return items.get(position);
			}

			@Override
			public long getItemId(int position) {
				// Item does not override hashCode, so ids come from each item's Object.hashCode.
				return getItem(position).hashCode();
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A new row is inflated on every call and convertView is ignored, so no image from
				// an earlier row carries over.
				View itemView = LayoutInflater.from(context).inflate(R.layout.dropdown_dialog_item_layout, null, false);
				ImageView imageView = (ImageView) itemView.findViewById(R.id.item_image_view);
				TextView textView = (TextView) itemView.findViewById(R.id.item_text_view);
				Item item = (Item) getItem(position);
				if (item.imageResourceId != Item.NO_IMAGE) {
					imageView.setImageResource(item.imageResourceId);
				}
				textView.setText(item.text);
				return itemView;
			}
		};

		// Checked index -1 means no row starts selected.
		dialog = new AlertDialog.Builder(context).setSingleChoiceItems(itemsAdapter, -1, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// A failure while dismissing is only printed, so the selected item is still
				// delivered.
				try {
					dialog.dismiss();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// which is the adapter position, so it indexes the same list the rows were built
				// from.
				Item item = items.get(which);
				if (itemSelectedListener != null) {
					itemSelectedListener.onSelected(item);
				}
			}
		}).create();

		if (StringUtils.isNotBlank(title)) {
			dialog.setTitle(title);
		}
	}

	public void show() {
		dialog.show();
	}
}
