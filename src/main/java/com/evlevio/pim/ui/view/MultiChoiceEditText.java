/*
 * Edits a single-line list of comma-terminated entries and keeps a parallel list of accepted
 * entries, each with a name, a tag and the offset just past its comma. A text watcher applies the
 * editing rules. A typed comma accepts an all-digit segment, or deletes a non-digit one and shows
 * a toast. A backspace over a comma selects the previous entry, and the next deletion drops that
 * entry's record. The listener receives the segment still being typed. Placing the cursor inside
 * the text selects the whole entry under it, and a tap near the bottom-right corner opens a
 * checklist of entries whose confirm rebuilds the text. Programmatic edits set isChanging so the
 * watcher and selection handler pass them by, and the offset math depends on entries staying in
 * text order.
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
import com.evlevio.pim.foundation.lang.utils.ArrayUtils;
import com.evlevio.pim.foundation.lang.utils.NumberUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class MultiChoiceEditText extends EditText {
	private static final String SPLIT_TAG = ",";
	/**
	 * Accepted entries in text order; each keeps the offset just past its trailing comma, which
	 * deletion uses to find it.
	 */
	private DisplayItemChoice itemChoice;
	private OnTextChangedListener textChangedListener;
	/**
	 * Set around programmatic edits so the watcher and onSelectionChanged skip them; cleared again
	 * right after each such edit.
	 */
	private boolean isChanging;
	/**
	 * True while an entry is selected and the next deletion should also remove its record from
	 * itemChoice.
	 */
	private boolean deleteMode=false;
	private float diffX;//可点击区域大小
	private float diffY;//可点击区域大小
	
	public MultiChoiceEditText(Context context) {
		super(context);
	}

	public MultiChoiceEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupView();
		itemChoice = new DisplayItemChoice();
		//从dimens里取，px
		diffX = this.getResources().getDimension(R.dimen.message_diff_x);
		diffY = this.getResources().getDimension(R.dimen.message_diff_y);
		
		// Limits the text to 200 characters.
		setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
		
	}	
	
	public MultiChoiceEditText(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private void setupView(){
		setSingleLine(true);
		ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(10, 5, 10, 5);
		setLayoutParams(layoutParams);
        setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				String text=getText().toString();
				//when not focused add ','
				if((!hasFocus)&&StringUtils.isNotBlank(text)&&(!StringUtils.endsWith(text, SPLIT_TAG))){
					// The appended comma goes through afterTextChanged like a typed one, so the
					// last segment is accepted or rejected at that point.
					getText().append(SPLIT_TAG);
				}
			}
           
        });
        
        setFilters(new InputFilter[]{new InputFilter(){
			@Override
			public CharSequence filter(CharSequence source, int start,
					int end, Spanned dest, int dstart, int dend) {
				// Only the end of the whole current text is checked, not the insertion point;
				// returning an empty string drops the second comma.
				String destStr=dest.toString();
				//when ','+','+...
				if(StringUtils.endsWith(destStr, SPLIT_TAG)){
					if(StringUtils.equals(source.toString(), SPLIT_TAG)){
						return "";
					}
				}
				return source.toString();
			}
        	
        }});
       
        addTextChangedListener(new TextWatcher(){
        	
        	// Lengths before and after the current change; onTextChanged and afterTextChanged
        	// compare them to tell growth from deletion.
        	int startLen=0;
        	int endLen=0;
        	// Text before the last change made outside isChanging; the backspace logic reads its
        	// last character and delete positions from it.
        	private String oldText;
        	
        	@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        		String text=s.toString();
        		startLen = text.length();
        		if(isChanging){
        			return;
        		}
        		oldText=text;
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				String text=s.toString();
        		endLen = text.length();
        		if(isChanging){
        			return;
        		}
				// Growth is treated as appended at the end: char4Last is everything past the old
				// length, so a lone comma or the name just written by a click is left alone.
				if((endLen>startLen)){
					if(!itemChoice.getItemList().isEmpty()){
						DisplayItem displayItem=itemChoice.getItemList().get(itemChoice.getItemList().size()-1);
						String char4Last = StringUtils.substring(text, startLen);
						if(StringUtils.equals(char4Last, SPLIT_TAG)){
							return;
						}
						//onClick item
						if(StringUtils.equals(displayItem.name, char4Last)){
							return;
						}
					}
					
				}
    	
				// Shrinking (or same-length replacement) with text left: removing a trailing comma
				// first selects the previous entry, and the following deletion drops that entry's
				// record.
				if((endLen<=startLen)&&StringUtils.isNotBlank(text)){
					char charAt = oldText.charAt(oldText.length()-1);
					//delete
					if ((charAt==SPLIT_TAG.charAt(0))&&!deleteMode) {
						setTextSelection(oldText,true);
						if (text.endsWith(SPLIT_TAG)) {
							// 如果删除的是最后一个分隔符，则只允许删除一次
							deleteMode = false;
						} else {
							deleteMode = true;
						}
					}else if (deleteMode) {
						// Removal is looked up by the end of the deleted range; if it did not end
						// in a comma, the stored end is one past it.
						int delEnd=start+before;
						// Continuing the example, deleting the selected "456" gives start 4,
						// before 3, delEnd 7; oldText char 6 is '6', so removeBySel(8) drops that
						// entry.
						if(oldText.charAt(delEnd-1)==SPLIT_TAG.charAt(0)){
							itemChoice.removeBySel(delEnd);						
						}else{
							itemChoice.removeBySel(delEnd+1);
						}
						deleteMode = false;
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				String text=MultiChoiceEditText.this.getText().toString();
				// This runs before the isChanging check, so emptied text resets deleteMode and the
				// list even during programmatic edits.
				if(StringUtils.isEmpty(text)){
					deleteMode = false;
					itemChoice.getItemList().clear();
				}
				
				if(MultiChoiceEditText.this.isChanging){
        			return;
        		}
				
				String destText=null;
				// String.split drops trailing empty strings, so "12,ab," gives [12, ab] and a text
				// of only commas gives an empty array.
				String[] searchTexts=text.split(SPLIT_TAG);
				if(searchTexts.length==0){
					return;
				}

				// On deletion the listener gets the unfinished last segment, or null when the text
				// ends at a comma.
				if(endLen<startLen){
					if(!StringUtils.endsWith(text,SPLIT_TAG)){
						destText = searchTexts[searchTexts.length-1];
					}
					if(textChangedListener!=null){
						textChangedListener.afterTextChanged(destText);
					}
					return;
				}
				
				if(StringUtils.endsWith(text,SPLIT_TAG)){
					if(searchTexts.length>0){
						String destStr=searchTexts[searchTexts.length-1];
						// An all-digit segment becomes an entry with its own text as tag; passing
						// false leaves the text unchanged and stores the current length as its
						// end.
						if(NumberUtils.isDigits(destStr)){
							append(destStr,destStr,false);
						}else{
							if(!StringUtils.endsWith(text,SPLIT_TAG+SPLIT_TAG)){
								// Example: "12,ab," finds ",ab," at 2 and deletes from 3, leaving
								// "12,"; for a first segment indexOf gives -1, so deletion starts
								// at 0 and clears the text.
								MultiChoiceEditText.this.getText().delete(text.indexOf(SPLIT_TAG+destStr+SPLIT_TAG)+1, text.length());
								Toast.makeText(getContext(), "无效收件人", Toast.LENGTH_SHORT).show();
							}
						}
					}else{
						MultiChoiceEditText.this.getText().clear();
						Toast.makeText(getContext(), "无效收件人", Toast.LENGTH_SHORT).show();
					}
				}else{
					destText=searchTexts[searchTexts.length-1];
				}
				// The listener gets null after a comma was typed, otherwise the segment still
				// being typed.
				if(textChangedListener!=null){
					textChangedListener.afterTextChanged(destText);
				}
			}
        	
       });
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			int x = (int) event.getX();
		    int y = (int) event.getY(); 
		    // The tap area is measured from the view's right and bottom edges (getWidth and
		    // getHeight), in px taken from dimens.
		    if( ( Math.abs( getWidth() - x) < diffX) 
		    		&& (Math.abs(getHeight() -y) < diffY) ){                               
			   // Without a comma the text holds no full entries, so the list is cleared; only the
			   // clear is conditional, and the rest runs for every corner tap.
			   if(StringUtils.isBlank(getText().toString())||(StringUtils.indexOf(getText().toString(), SPLIT_TAG)==-1))
				   itemChoice.getItemList().clear();
				   // The dialog edits this copy, while getItem keeps indexing the live list in the
				   // order of the names shown.
				   final List<DisplayItem> items = new ArrayList<DisplayItem>(itemChoice.getItemList());
				   if(items.size()==0){
					   return  super.onTouchEvent(event);
				   }
		           // Every entry starts checked.
		           final boolean[] isChecked = new boolean[itemChoice.getDisplayNames().length];	
		           for (int i = 0; i < isChecked.length; i++) {
		        	   isChecked[i]=true;
		           }
		           DialogFactory.createMultiChoiceDialog(getContext(), 0, "收件人", "确定", "取消",
		        		   itemChoice.getDisplayNames(), isChecked, 
		        		   new DialogInterface.OnClickListener() {
		        			@Override
		        			public void onClick(DialogInterface dialog, int which) {
		        				// Confirm rebuilds the text from the checked entries; each append
		        				// writes name plus comma and records it, so unchecked ones leave
		        				// both text and list.
		        				getText().clear();
		        				itemChoice.removeAll();
		        				for (DisplayItem item : items) {
		        					append(item.name,item.tag);
								}
		        				MultiChoiceEditText.this.setSelection(getText().toString().length());
		        				dialog.dismiss();
		        			}
		        		   	}, new DialogInterface.OnClickListener() {
			        			@Override
			        			public void onClick(DialogInterface dialog, int which) {
			        				dialog.dismiss();
			        			}
		        		   
		        		   }, new DialogInterface.OnMultiChoiceClickListener() {
						
								@Override
								public void onClick(DialogInterface dialog, int which, boolean isChecked) {
									// Re-checking an entry adds it at the end of the copy, so
									// confirming can change the entry order.
									DisplayItem displayItem = itemChoice.getItem(which);
									if (isChecked) {
										items.add(displayItem);
									} else {
										items.remove(displayItem);
									}
								}
					    	}).show();
		           Log.v("$$$$$:", "drawableRight click");
		           // Default EditText touch handling still runs after the dialog is shown.
		           return  super.onTouchEvent(event);	
		         }	
		 }  
		return super.onTouchEvent(event);
	}
	
	@Override
	protected void onSelectionChanged(int selStart, int selEnd) {
		super.onSelectionChanged(selStart, selEnd);
		
		// True for a bare cursor; a cursor placed inside the text selects an entry.
		boolean isCursorOnly=(selStart==selEnd);
		// A cursor at the end is left alone so typing continues; setTextSelection's own moves land
		// at the end or form a range, so this does not recurse.
		if(isCursorOnly&&(!isChanging)&&(selStart!=getText().toString().length())){
			setTextSelection(getText().toString(), false);
		}
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}	
	
	private void setTextSelection(String newText,boolean isFront){
    	
    	// Read before the setSelection calls below move the cursor.
    	final int cursorPos = getSelectionStart();
    	String[] textArr = newText.split(SPLIT_TAG);
		// A single segment is selected whole; otherwise the cursor first goes to the end.
		if (textArr.length == 1) {
			selectAll();
		} else {
			setSelection(getText().length());
		}
		// With isFront, newText is the text before a backspace removed its trailing comma, and the
		// last entry of the shortened text gets selected.
		if (isFront) {
			if (newText.endsWith(SPLIT_TAG)) {
                if(textArr.length>0){
                	// Start of the last entry: for "123,456," this is 8 - 3 - 1 = 4.
                	int fromPos = newText.length()
					- textArr[textArr.length - 1].length() - 1;
					if (newText.contains(SPLIT_TAG+SPLIT_TAG)) {
						//两个连续的分割符不能进行选中
						return;
					}
					if (fromPos < getText().length()) {
						setSelection(fromPos, getText().length());
					}
					deleteMode = true;
                }else{
                	// A text of only commas splits to nothing and is cleared.
                	setText("");
                }
			}
		} else {
			// Otherwise the entry containing cursorPos is selected with its comma: for "123,456,"
			// and cursor 5 the ends run 4 then 8, so 4 to 8 is selected. A cursor in an unfinished
			// trailing segment selects nothing and clears deleteMode.
			if (textArr.length <= 1) {
				return;
			}
			int end = 0;
			for (int i = 0, len = textArr.length; i < len; i++) {
				int fromPos = end;
				end += textArr[i].length() + 1;
				if (end > newText.length()) {
					break;
				} else if (end>= cursorPos) {
					setSelection(fromPos, end);
					deleteMode = true;
					return;
				}
			}
			deleteMode = false;
		}
    }

    public void setOnTextChangedListener(OnTextChangedListener textChangedListener) {
    	this.textChangedListener=textChangedListener;
	}
	
	/**
	 * Replaces the unfinished trailing segment with sysTemplate as a full entry tagged
	 * displayName, then moves the cursor to the end.
	 */
	public void append(final String sysTemplate,String displayName){
		deleteLastStr();
		append(sysTemplate,displayName,true);
		setSelection(getText().toString().length());
	}
	
	/**
	 * Entries with an existing name and tag are ignored. With isUserClick the text gets name and
	 * comma under isChanging, and the end is computed: "123," plus "456" gives 8. Otherwise the
	 * text already holds the entry and its end is the current length.
	 */
	public void append(final String newTestStr,String newStrTag,boolean isUserClick){
		if(checkExistItem(newTestStr,newStrTag)){
			return;
		}
		int pos = getText().toString().length();
		
		if(isUserClick){
			isChanging=true;
			pos = pos + newTestStr.length() + SPLIT_TAG.length();
			getText().append(newTestStr).append(SPLIT_TAG);
			isChanging=false;
		}
		itemChoice.add(pos, newTestStr,newStrTag);
	}
	
	/**
	 * Text after the last comma, the whole text when there is none, and empty when the text ends
	 * with a comma.
	 */
	public String getLastSearchText(){
		String strs = getText().toString();
		int index = strs.lastIndexOf(",");
		if(index>-1){
			strs = StringUtils.substring(strs, index+1);
		}
		return strs;
	}
	
	public interface OnTextChangedListener{
		void afterTextChanged(String changedText);
	}

	private class DisplayItemChoice{
		private List<DisplayItem> itemList;
		
		private DisplayItemChoice(){
			itemList = new ArrayList<DisplayItem>();
		}
		
		public DisplayItemChoice(List<DisplayItem> itemList){
			this.itemList=itemList;
		}
		
		/**
		 * Keeps at most one item per name and tag.
		 */
		public void add(int selEnd,String name,String tag) {
			DisplayItem displayItem = new DisplayItem(selEnd,name,tag);
			boolean isExist = false;
			for (DisplayItem item : itemList) {
				if (item.equals(displayItem)) {
					isExist = true;
					break;
				}
			}
			if (!isExist)
				itemList.add(displayItem);
		}
		
		public boolean hasItem(String name,String tag){
			DisplayItem displayItem = new DisplayItem(name,tag);
			for (DisplayItem item : itemList) {
				if (item.equals(displayItem)) {
					return true;
				}
			}
			return false;
		}
		
		/**
		 * Removes the first item whose end equals selEnd (nothing if none matches), then
		 * recomputes every end as if the text were the remaining names each followed by a comma:
		 * [123, 456] minus 123 leaves 456 ending at 4.
		 */
		public void removeBySel(int selEnd) {
			DisplayItem toRemove = null;
			for (DisplayItem item : itemList) {
				if (item.selectionEnd == selEnd) {
					toRemove = item;
					break;
				}
			}
			itemList.remove(toRemove);
			int end = 0;
			for (DisplayItem item : itemList) {
				end += item.name.length() + SPLIT_TAG.length();
				item.selectionEnd = end;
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

		public DisplayItem getItem(int which) {
			return (DisplayItem) itemList.toArray()[which];
		}

		public String[] getDisplayNames() {
			List<String> result = new ArrayList<String>();
			for (DisplayItem item : itemList) {
				result.add(item.name);
			}
			return ArrayUtils.toArray(result, String.class);
		}

		public List<DisplayItem> getItemList() {
			return itemList;
		}

	}
	
	public class DisplayItem{
		/**
		 * name:展示试图中的名字
		 * tag : 用于匹配资源库中的条目
		 */
		public String name;
		public String tag;
		/**
		 * Offset just past this entry's comma; the two-argument constructor leaves it 0, and
		 * equals and hashCode ignore it.
		 */
		private int selectionEnd;

		public DisplayItem(int selEnd,String name,String tag){
			this.selectionEnd = selEnd;
			this.name = name;
			this.tag = tag;
		}
		
		public DisplayItem(String name,String tag){
			this.name = name;
			this.tag = tag;
		}

		@Override
		public boolean equals(Object o) {
			DisplayItem o2 = (DisplayItem) o;
			return StringUtils.equals(this.name, o2.name)&&StringUtils.equals(this.tag, o2.tag);
		}

		@Override
		public int hashCode() {
			return (name+"_"+tag).hashCode();
		}
	}	
	
	/**
	 * Same name-and-tag test as hasItem, run over the live list.
	 */
	private boolean checkExistItem(String name,String tag){
		for(DisplayItem displayItem:itemChoice.getItemList()){
			if(StringUtils.equals(displayItem.name, name)&&StringUtils.equals(displayItem.tag, tag)){
				return true;
			}
		}
		return false;
	}

    /**
     * Cuts everything after the last comma under isChanging: "123,45" becomes "123,"; text already
     * ending in a comma is kept.
     */
    private void deleteLastStr(){
		isChanging=true;
		String text=getText().toString();

		if(!StringUtils.endsWith(text, SPLIT_TAG)){
			String[] strs = text.split(SPLIT_TAG);
			int length = strs.length;
			String lastSubstring = strs[length-1];
			setText(StringUtils.substring(text, 0, text.length()-lastSubstring.length()));	
		}
		isChanging=false;
		
	}
    
    /**
     * Returns the live list, so changes by callers change the tracked entries.
     */
    public List<DisplayItem> getChildren(){
    	return itemChoice.getItemList();
    }
    
    public boolean isDeleteMode(){
    	return deleteMode;
    }
    
    public View getView(){
    	return this;
    }
}
