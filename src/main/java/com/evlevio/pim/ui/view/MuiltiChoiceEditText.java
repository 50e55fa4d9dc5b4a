/*
 * A single-line text field that holds a comma-separated list of entries and keeps a matching
 * DisplayItem (name, tag and the caret offset just after its comma) for each one in an inner
 * DisplayItemChoice list. A TextWatcher handles typing. A trailing comma keeps the last segment if
 * it is all digits and otherwise strips it and shows a toast. Backspacing over a comma selects the
 * whole previous entry, and the next deletion drops that item and recomputes the offsets. While
 * isChanging is set, the view is editing itself, so the watcher and selection handler skip their
 * logic. Touching near the bottom-right corner opens a multi-choice dialog that rebuilds the text
 * from the chosen entries.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.apache.lang.math.NumberUtils;
import com.galdador.foundation.lang.utils.ArrayUtils;
import com.galdador.foundation.ui.DialogFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MuiltiChoiceEditText extends EditText {

	/**
	 * Used both to split the text and as the terminator appended after each entry.
	 */
	private static final String SPLIT_TAG = ",";

	/**
	 * Holds the DisplayItem records kept in step with the comma-separated text.
	 */
	private DisplayItemChoice itemChoice;
	private OnTextChangedListener textChangedListener;
	/**
	 * Set around edits made by this view (formatted append, deleteLastStr), so the watcher and
	 * onSelectionChanged ignore them.
	 */
	private boolean isChanging;
	/**
	 * True while a whole entry is selected, waiting for the next deletion to remove it;
	 * onTextChanged reads this to pick which branch runs.
	 */
	private boolean deleteMode = false;
	/**
	 * Size of the bottom-right touch zone that opens the dialog, read from dimension resources.
	 */
	private float diffX, diffY;

	private class DisplayItemChoice {

		private List<DisplayItem> itemList;

		private DisplayItemChoice() {
			itemList = new ArrayList<MuiltiChoiceEditText.DisplayItem>();
		}

		public DisplayItemChoice(List<DisplayItem> itemList) {
			this.itemList = itemList;
		}

		/**
		 * Adds a record only when no existing item has the same name and tag; selectionEnd takes
		 * no part in that comparison.
		 */
		public void add(int selectionEnd, String name, String tag) {
			boolean hasAdd = false;
			DisplayItem item = new DisplayItem(selectionEnd, name, tag);
			for (DisplayItem v : itemList) {
				if (v.equals(item)) {
					hasAdd = true;
					break;
				}
			}
			if (!hasAdd)
				itemList.add(item);
		}

		public boolean hasItem(String name, String tag) {
			for (DisplayItem v : itemList) {
				if (v.equals(new DisplayItem(name, tag)))
					return true;
			}
			return false;
		}

		/**
		 * Removes the first item whose stored offset matches, then rewrites every offset as a
		 * running sum of name length plus one comma.
		 */
		public void removeBySel(int selectionEnd) {
			for (Iterator<DisplayItem> it = itemList.iterator(); it.hasNext();) {
				DisplayItem value = it.next();
				if (value.selectionEnd == selectionEnd) {
					itemList.remove(value);
					break;
				}
			}
			// Example: with names "12" and "345" left, the offsets become 3 and 7, so they match
			// the text "12,345,".
			int index = 0;
			for (Iterator<DisplayItem> it = itemList.iterator(); it.hasNext();) {
				DisplayItem value = it.next();
				index = index + value.name.length() + SPLIT_TAG.length();
				value.selectionEnd = index;
			}
		}

		public void remove() {
			remove(itemList.size() - 1);
		}

		public void remove(int index) {
			itemList.remove(index);
		}

		public void removeAll() {
			itemList.clear();
		}

		/**
		 * Index must be within the list size; it follows the order of the dialog's display names.
		 */
		public DisplayItem getItem(int index) {
			return (DisplayItem) itemList.toArray()[index];
		}

		public String[] getDisplayNames() {
			List<String> array = new ArrayList<String>();
			for (DisplayItem value : itemList) {
				array.add(value.name);
			}
			return ArrayUtils.toArray(array, String.class);
		}

		public List<DisplayItem> getItemList() {
			return itemList;
		}

	}

	/**
	 * One entry in the field; equality and hash use only name and tag, so the same entry at a
	 * different position counts as a duplicate.
	 */
	public class DisplayItem {

		private int selectionEnd;
		public String name;
		public String tag;

		/**
		 * The first argument is stored as selectionEnd, the offset just past this entry's comma.
		 */
		public DisplayItem(int selectionStart, String name, String tag) {
			this.selectionEnd = selectionStart;
			this.name = name;
			this.tag = tag;
		}

		public DisplayItem(String name, String tag) {
			this.name = name;
			this.tag = tag;
		}

		public boolean equals(Object o) {
			DisplayItem other = (DisplayItem) o;
			return StringUtils.equals(name, other.name) && StringUtils.equals(tag, other.tag);
		}

		public int hashCode() {
			return ((name + "_" + tag).hashCode());
		}
	}

	public MuiltiChoiceEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupView();
		itemChoice = new DisplayItemChoice();
		// diffX and diffY must be set before the first touch event, because onTouchEvent compares
		// against them.
		diffX = getResources().getDimension(R.dimen.message_diff_x);
		diffY = getResources().getDimension(R.dimen.message_diff_y);
	}

	private void setupView() {
		setSingleLine(true);
		ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Margins are passed as raw pixel values, not scaled by density.
		marginLayoutParams.setMargins(10, 5, 10, 5);
		setLayoutParams(marginLayoutParams);

		// On losing focus, a missing trailing comma is appended; that edit passes through the
		// watcher, which then validates the last segment.
		this.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				String text = MuiltiChoiceEditText.this.getText().toString();
				if (!hasFocus && StringUtils.isNotBlank(text)
						&& !StringUtils.endsWith(text, SPLIT_TAG)) {
					MuiltiChoiceEditText.this.getText().append(SPLIT_TAG);
				}
			}
		});

		// Drops a typed comma when the whole current text already ends with one, which stops empty
		// entries such as "12,,".
		this.setFilters(new InputFilter[] { new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
					int dstart, int dend) {
				if (StringUtils.endsWith(dest.toString(), SPLIT_TAG)
						&& StringUtils.equals(source.toString(), SPLIT_TAG))
					return "";
				return source.toString();
			}
		} });

		this.addTextChangedListener(new TextWatcher() {
			// Text lengths before and after the current change, shared by the three callbacks in
			// call order.
			private int startLen = 0, endLen = 0;
			// Kept only for user edits, so after an internal edit it still holds the last text the
			// user changed.
			private String oldText;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String newText = s.toString();
				endLen = newText.length();
				if (!isChanging) {
					// Text grew and its new tail equals the last item's name; nothing more is done
					// for this change.
					if (endLen > startLen && !itemChoice.getItemList().isEmpty()) {
						DisplayItem item = itemChoice.getItemList().get(
								itemChoice.getItemList().size() - 1);
						String newTag = StringUtils.substring(newText, startLen);
						if (!StringUtils.equals(newTag, SPLIT_TAG)) {
							if (StringUtils.equals(item.name, newTag)) {
								return;
							}
						}
					}
					// A non-empty deletion: if the old text ended with a comma, the first
					// backspace only selects that last entry instead of deleting it.
					if (endLen <= startLen && StringUtils.isNotBlank(newText)) {
						char lastDeleteChar = oldText.charAt(oldText.length() - 1);
						if (lastDeleteChar == SPLIT_TAG.charAt(0) && !deleteMode) {
							setTextSelection(oldText, true);
							deleteMode = true;
						} else {
							if (deleteMode) {
								// Example: old "12,345," with 3..7 selected and deleted gives
								// start 3 and before 4; charAt(6) is a comma, so removeBySel(7)
								// drops "345".
								if (oldText.charAt(start + before - 1) == SPLIT_TAG.charAt(0)) {
									itemChoice.removeBySel(start + before);
								} else {
									itemChoice.removeBySel(start + before + 1);
								}
								deleteMode = false;
							}
						}
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				String old = s.toString();
				startLen = old.length();
				if (!isChanging) {
					oldText = old;
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				String newText = getText().toString();

				// An emptied field resets the delete state and all items, even for internal edits.
				if (StringUtils.isEmpty(newText)) {
					deleteMode = false;
					itemChoice.getItemList().clear();
				}
				if (!isChanging) {
					String value = null;
					String[] array = newText.split(SPLIT_TAG);
					// On deletion, the listener gets the trailing segment, or null when the text
					// ends with a comma.
					if (endLen < startLen) {
						if (!StringUtils.endsWith(newText, SPLIT_TAG)) {
							value = array[array.length - 1];
						}
						if (textChangedListener != null) {
							textChangedListener.afterTextChanged(value);
						}
					} else {
						// A comma just typed completes an entry: digits-only segments are recorded
						// without changing the text, and others are removed.
						if (StringUtils.endsWith(newText, SPLIT_TAG)) {
							if (array.length > 0) {
								String last = array[array.length - 1];
								if (NumberUtils.isDigits(last))
									append(last, last, false);
								else {
									// If the bad segment is the first one, indexOf returns -1, so
									// the deletion starts at 0 and clears the whole text.
									getText().delete(newText.indexOf(SPLIT_TAG + last + SPLIT_TAG) + 1,
											newText.length());
									Toast.makeText(getContext(), "无效收件人", Toast.LENGTH_SHORT).show();
								}
							} else {
								// Reached for a lone comma, because split drops trailing empty
								// strings and returns no elements.
								getText().clear();
								Toast.makeText(getContext(), "无效收件人", Toast.LENGTH_SHORT).show();
							}
						} else {
							value = array[array.length - 1];
						}
						if (textChangedListener != null) {
							textChangedListener.afterTextChanged(value);
						}
					}
				}
			}

		});
	}

	public View getView() {
		return this;
	}

	/**
	 * A collapsed caret placed anywhere but the end is widened to the whole entry around it, and
	 * deleteMode is set.
	 */
	protected void onSelectionChanged(int selStart, int selEnd) {
		super.onSelectionChanged(selStart, selEnd);
		if (selStart == selEnd && !isChanging) {
			if (selStart != getText().toString().length())
				setTextSelection(getText().toString(), false);
		}
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			// Only touches whose distance from the right and bottom edges is under diffX and diffY
			// open the dialog.
			if (Math.abs(getWidth() - x) < diffX && Math.abs(getHeight() - y) < diffY) {
				// Without any comma there are no completed entries, so stale items are dropped
				// first.
				if (StringUtils.isBlank(getText().toString()) || StringUtils.indexOf(getText().toString(), ",") == -1) {
					itemChoice.getItemList().clear();
				}
				// Working copy that the checkbox callbacks change; confirming replaces the text
				// and items with this copy.
				final List<DisplayItem> items = new ArrayList<DisplayItem>(itemChoice.getItemList());
				if (items.size() == 0) {
					return super.onTouchEvent(event);
				}
				DialogFactory.createMultiChoiceDialog(getContext(), "收件人",
						itemChoice.getDisplayNames(), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								getText().clear();
								itemChoice.removeAll();
								for (DisplayItem item : items) {
									append(item.name, item.tag);
								}
								setSelection(getText().toString().length());
							}
						}, new DialogInterface.OnMultiChoiceClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which, boolean isChecked) {
								// Gets the item by dialog position, which relies on the dialog
								// listing getDisplayNames in list order.
								DisplayItem item = itemChoice.getItem(which);
								if (isChecked) {
									items.add(item);
								} else {
									items.remove(item);
								}
							}
						}).show();
				Log.v("$$$$$:", "drawableRight click");
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Selects one entry of source. Delete mode selects the last entry; otherwise it selects the
	 * entry that holds the caret, captured before the initial selectAll or move to the end.
	 */
	private void setTextSelection(String source, boolean isDelete) {
		String[] array = source.split(",");
		int caret = getSelectionStart();
		if (array.length == 1)
			selectAll();
		else
			setSelection(getText().length());
		if (isDelete && StringUtils.endsWith(source, SPLIT_TAG)) {
			if (array.length > 0) {
				String last = array[array.length - 1];
				int splitLen = last.length();
				if (!source.contains(",,")) {
					// Example: source "12,345," gives last "345" and start 7-3-1=3, so 3 to the
					// end of the current text is selected.
					int start = source.length() - splitLen - 1;
					setSelection(start, getText().length());
					deleteMode = true;
				}
			} else {
				setText("");
			}
		} else {
			int tempEndIndex = 0, tempStartIndex = 0;
			if (array.length > 1 && !isDelete) {
				int selStart = caret;
				// Example: "12,345," with the caret at 4: the first end is 3, which is below 4, so
				// the start moves to 3; the next end is 7, so 3..7 is selected.
				for (String value : array) {
					tempEndIndex += value.length() + SPLIT_TAG.length();
					if (tempEndIndex > source.length())
						break;
					else if (tempEndIndex >= selStart) {
						setSelection(tempStartIndex, tempEndIndex);
						deleteMode = true;
						return;
					} else
						tempStartIndex = tempEndIndex;
				}
				deleteMode = false;
			}
		}
	}

	public void setOnTextChangedListener(OnTextChangedListener textChangedListener) {
		this.textChangedListener = textChangedListener;
	}

	/**
	 * With isFormat, "name," is appended and the offset is the new length; without it, the text
	 * already holds the entry and the current length is stored.
	 */
	public void append(String name, String tag, boolean isFormat) {
		if (!checkExistItem(name, tag)) {
			int sel = getText().toString().length();
			if (isFormat) {
				isChanging = true;
				// Example: text "12," plus "345" gives 3+3+1=7.
				sel = sel + name.length() + SPLIT_TAG.length();
				getText().append(name).append(SPLIT_TAG);
				isChanging = false;
			}
			itemChoice.add(sel, name, tag);
		}
	}

	/**
	 * Replaces any unfinished segment after the last comma with the formatted entry, then moves
	 * the caret to the end.
	 */
	public void append(String name, String tag) {
		deleteLastStr();
		append(name, tag, true);
		setSelection(getText().toString().length());
	}

	/**
	 * Text after the last comma, or the whole text if there is none; "12,3" gives "3" and "12,"
	 * gives "".
	 */
	public String getLastSearchText() {
		String result = getText().toString();
		int index = result.lastIndexOf(",");
		if (index > -1) {
			result = StringUtils.substring(result, index + 1);
		}
		return result;
	}

	private boolean checkExistItem(String name, String tag) {
		boolean isHave = false;
		for (DisplayItem item : itemChoice.getItemList()) {
			if (StringUtils.equals(item.name, name) && StringUtils.equals(item.tag, tag)) {
				return true;
			}
		}
		return isHave;
	}

	public List<DisplayItem> getChildren() {
		return itemChoice.getItemList();
	}

	public boolean isDeleteMode() {
		return deleteMode;
	}

	/**
	 * Example: "12,34" becomes "12,", and text without a comma becomes ""; text ending in a comma
	 * is left as it is.
	 */
	private void deleteLastStr() {
		isChanging = true;
		String oldTxt = getText().toString();
		if (!StringUtils.endsWith(oldTxt, ",")) {
			String[] oldArray = oldTxt.split(SPLIT_TAG);
			String lastArea = oldArray[oldArray.length - 1];
			oldTxt = StringUtils.substring(oldTxt, 0, oldTxt.length() - lastArea.length());
			this.setText(oldTxt);
		}
		isChanging = false;
	}

	public interface OnTextChangedListener {
		public void afterTextChanged(String text);
	}
}
