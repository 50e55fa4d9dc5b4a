/*
 * Wraps an AlertDialog that shows a single-choice list of items, each an optional image plus text,
 * and reports the tapped item to a listener. The dialog and its adapter are built once in the
 * constructor, after which show can be called any number of times. The adapter reads the caller's
 * list on every call rather than a copy, so later changes to that list appear in the rows. Tapping
 * a row dismisses the dialog first, then hands the item at that position to the listener.
 */
package com.evlevio.pim.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.galdador.foundation.apache.lang.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DropDownDialog {

    private Context context;

    private AlertDialog dialog;
    private String title;

    private ItemSelectedListener itemSelectedListener;

    private List<Item> items = new ArrayList<Item>();

    public static class Item {
        /**
         * Zero works as the sentinel because Android never assigns resource id 0. A zero
         * imageResourceId leaves the layout's image view as inflated.
         */
        public static final int NO_IMAGE = 0;

        public int imageResourceId;
        public String text;
        /**
         * Not read by the dialog; it travels with the item to the listener so callers can tell
         * items apart.
         */
        public int type;

        public Item(int type, int imageResourceId, String text) {
            this.type = type;
            this.imageResourceId = imageResourceId;
            this.text = text;
        }
    }

    public static interface ItemSelectedListener {
        public void onSelected(Item item);
    }

    public DropDownDialog(Context context, List<Item> items, ItemSelectedListener itemSelectedListener) {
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
        ListAdapter listAdapter = new BaseAdapter() {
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
                // Ids come from the item's hashCode. Item does not override it, so each id
                // reflects object identity, not content.
                return getItem(position).hashCode();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A fresh row is inflated for every position and convertView is not reused, so no
                // image from one row can carry over into another.
                View view = LayoutInflater.from(context).inflate(R.layout.dropdown_dialog_item_layout, null, false);
                final ImageView itemImageView = (ImageView) view.findViewById(R.id.item_image_view);
                final TextView itemTextView = (TextView) view.findViewById(R.id.item_text_view);

                final Item item = (Item) getItem(position);

                if (item.imageResourceId != Item.NO_IMAGE) {
                    itemImageView.setImageResource(item.imageResourceId);
                }
                itemTextView.setText(item.text);

                return view;
            }
        };

        dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(listAdapter, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Dismissing comes before the callback, so the listener runs with this
                            // dialog already closing. Any exception from dismissing is printed and
                            // swallowed so the listener is still called.
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Item item = items.get(which);
                        if (itemSelectedListener != null) {
                            itemSelectedListener.onSelected(item);
                        }
                    }
                })
                .create();
        // A null or whitespace title, as the three-argument constructor passes, leaves the dialog
        // without a title.
        if (StringUtils.isNotBlank(title)) {
            dialog.setTitle(title);
        }
    }

    public void show() {
        dialog.show();
    }

}
