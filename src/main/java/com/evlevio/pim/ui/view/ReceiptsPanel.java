/*
 * Shows a row of recipient chips, one inflated receipt_item_layout per contact, and keeps the
 * contacts behind them in a list. addReceipt appends a contact to that list and adds a chip;
 * clicking the chip removes both the chip and its contact. The list follows the chips only while
 * changes go through addReceipt and chip clicks, because setContacts swaps the list without
 * touching any view. The XML constructor seeds the panel from the address book through
 * CoreManagerFactory. The nested DisplayItem and DisplayItemChoice hold name and tag entries with
 * cursor offsets into text joined by SPLIT_TAG.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.utils.ArrayUtils;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 收件人添加布局
 *
 *
 */
public class ReceiptsPanel extends LinearLayout {
    private Context context;
    /**
     * Separator whose length is counted once per item when removeBySel rebuilds the cursor
     * offsets.
     */
    private static final String SPLIT_TAG = ",";
    private List<Contact> contacts;

    public List<Contact> getContacts() {
        return contacts;
    }
    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    /**
     * Does not call setupView, so contacts stays null until setContacts supplies a list.
     */
    public ReceiptsPanel(Context context) {
        super(context);
        this.context=context;
    }

    public ReceiptsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        setupView();
    }

	/**
	 * Seeds the panel with the contacts found for three fixed phone numbers; a number with no
	 * contact is skipped.
	 */
	private void setupView(){
        contacts=new ArrayList<>();
        Contact contact=CoreManagerFactory.getInstance().getAddressBookManager().findContactByPhoneNumber("13300000001");
        Contact contact1=CoreManagerFactory.getInstance().getAddressBookManager().findContactByPhoneNumber("13300000002");
        Contact contact2=CoreManagerFactory.getInstance().getAddressBookManager().findContactByPhoneNumber("13300000003");
        if(contact!=null) addReceipt(contact);
        if(contact1!=null) addReceipt(contact1);
        if(contact2!=null) addReceipt(contact2);
    }

    /**
     * The listener captures this contact, so a click removes exactly the contact this chip was
     * built for; adding the same contact twice gives two chips and two list entries.
     */
    public void addReceipt(final Contact contact){
        contacts.add(contact);
        ReceiptItem item=new ReceiptItem(context,null,contact);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the clicked chip itself, so only that chip leaves the panel.
                removeView(v);
                removeReceipt(contact);
            }
        });
        this.addView(item);
    }

    public void removeReceipt(Contact contact){
        // List.remove(Object) drops only the first element equal to the contact and does nothing
        // if none matches.
        contacts.remove(contact);
    }

	public class DisplayItem{
		/**
		 * Cursor position just past this entry's name and its separator; removeBySel rewrites it
		 * for every remaining entry, and the two-argument constructor leaves it 0.
		 */
		private int selectionEnd;
		
		public String name;
		
		public String tag;
		
		public DisplayItem(int selectionEnd,String name,String tag){
			this.selectionEnd=selectionEnd;
			this.name=name;
			this.tag=tag;
		}
		
		public DisplayItem(String name,String tag){
			this.name=name;
			this.tag=tag;
		}
		
		/**
		 * Compares name and tag only, so entries at different cursor positions still count as the
		 * same entry; hashCode joins the same two fields, keeping the two methods consistent.
		 */
		@Override
		public boolean equals(Object o) {
			DisplayItem other=(DisplayItem)o;
			return StringUtils.equals(this.name, other.name)&&StringUtils.equals(this.tag, other.tag);
		}
		
		@Override
		public int hashCode() {
			return (this.name+"_"+this.tag).hashCode();
		}
	}
	
	/**
	 * 候选区域行内容
	 *
	 */
	private class DisplayItemChoice{
		private List<DisplayItem> itemList;
		
		private DisplayItemChoice(){
			itemList=new ArrayList<DisplayItem>();
		}
		
		public DisplayItemChoice(List<DisplayItem> itemList){
			this.itemList=itemList;
		}
		
		/**
		 * A new entry whose name and tag already exist is dropped, and the existing entry keeps
		 * its selectionEnd.
		 */
		public void add(int selectionEnd,String name,String tag){
			DisplayItem item=new DisplayItem(selectionEnd,name,tag);
			boolean contains=false;
			for(DisplayItem ele:itemList){
				if(ele.equals(item)){
					contains=true;
					break;
				}
			}
			if(!contains){
				itemList.add(item);
			}
		}
		
		public boolean hasItem(String name,String tag){
			for(DisplayItem item:itemList){
				// A probe entry with selectionEnd 0 is enough because equals ignores that field.
				if(item.equals(new DisplayItem(name,tag))){
					return true;
				}
			}
			return false;
		}
		
		/**
		 * 按指针位置删除元素
		 * @param selectionEnd
		 */
		public void removeBySel(int selectionEnd){
			for(DisplayItem item:itemList){
				if(item.selectionEnd==selectionEnd){
					itemList.remove(item);
					// Leaving the loop right after removing avoids the
					// ConcurrentModificationException that continuing the for-each over the
					// changed list would raise.
					break;
				}
			}
			/**
			 * 删除元素后，更新list中元素对应的指针位置
			 */
			int offset=0;
			// Offsets are rebuilt as running sums of name length plus separator: with remaining
			// names Li and Wang the entries get 3 and 8. This runs even when no entry matched.
			for(DisplayItem item:itemList){
				offset=offset+item.name.length()+SPLIT_TAG.length();
				item.selectionEnd=offset;
			}
		}
		
		public void remove(){
			// Removes the last entry, so the list must not be empty.
			remove(itemList.size()-1);
		}
		
		public void remove(int index){
			itemList.remove(index);
		}
		
		public void removeAll(){
			itemList.clear();
		}
		
		public DisplayItem getItem(int index){
			// Copies the list into an array on each call; an index outside 0 to size-1 throws.
			return (DisplayItem)itemList.toArray()[index];
		}
		
		public String[] getDisplayNames(){
			List<String> list=new ArrayList<String>();
			for(DisplayItem item:itemList){
				list.add(item.name);
			}
			return ArrayUtils.toArray(list, String.class);
		}

		/**
		 * Returns the backing list itself, so changes made by the caller alter this choice.
		 */
		public List<DisplayItem> getItemList() {
			return itemList;
		}
	}

    private class ReceiptItem extends RelativeLayout{

        public ReceiptItem(Context context, Contact contact) {
            super(context);
            // Inflating with a null root drops the layout's own root parameters, which is why
            // explicit wrap-content params are set next.
            RelativeLayout contentLayout=(RelativeLayout) LayoutInflater.from(context).inflate(R.layout.receipt_item_layout, null);
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtil.dip2px(context,3),DensityUtil.dip2px(context,3),DensityUtil.dip2px(context,3),DensityUtil.dip2px(context,3));
            contentLayout.setLayoutParams(layoutParams);
            TextView nameText=(TextView)contentLayout.findViewById(R.id.receipt_name);
            nameText.setText(contact.getName().getDisplayName());
            addView(contentLayout);
        }

        public ReceiptItem(Context context, AttributeSet attrs,Contact contact) {
            super(context, attrs);
            RelativeLayout contentLayout=(RelativeLayout) LayoutInflater.from(context).inflate(R.layout.receipt_item_layout, null);
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.setMargins(DensityUtil.dip2px(context,3), 0,DensityUtil.dip2px(context,3), 0);
            contentLayout.setLayoutParams(layoutParams);
            // Because the params object is already attached, this call replaces the zero top and
            // bottom margins set above, leaving the same dip2px(context, 3) margin on all four
            // sides at layout time.
            layoutParams.setMargins(DensityUtil.dip2px(context,3),DensityUtil.dip2px(context,3),DensityUtil.dip2px(context,3),DensityUtil.dip2px(context,3));
            TextView nameText=(TextView)contentLayout.findViewById(R.id.receipt_name);
            nameText.setText(contact.getName().getDisplayName());
            addView(contentLayout);
        }
    }
}
