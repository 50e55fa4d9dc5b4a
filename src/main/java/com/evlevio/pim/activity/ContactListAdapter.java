/*
 * Binds rows of a contact cursor to list items and supplies fast-scroll section data. Each row
 * becomes a contact summary through the facade manager. That summary fills the name, the preferred
 * number and the photo, and the photo gains a corner mark when the contact has a VPN number.
 * changeCursor must run before any row is bound, because it builds the nested indexer. That
 * indexer maps each first letter to its first cursor position, which decides which rows show a
 * letter header. The section methods delegate to it, and destroy drops the held views and closes
 * the cursor.
 */
package com.evlevio.pim.activity;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.AlphabetIndexer;
import android.widget.Button;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.view.BasePimListAdapter;
import com.evlevio.pim.core.CursorAdapter;
import com.evlevio.pim.core.CursorCallback;
import com.evlevio.pim.core.CursorTemplate;
import com.evlevio.pim.core.utils.ArrayUtils;
import com.evlevio.pim.core.utils.BitmapUtils;
import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.manager.ContactCacheManager;
import com.evlevio.pim.manager.PimFacadeManager;
import com.evlevio.pim.model.Contact;
import com.evlevio.pim.model.Phone;
import com.galdador.foundation.utils.ContactUtils;

import java.util.HashMap;

@SuppressWarnings("deprecation")
public class ContactListAdapter extends BasePimListAdapter<Long> implements SectionIndexer {
    /**
     * Created on the first changeCursor call and refreshed for each later cursor; drawAlphabet and
     * the section methods dereference it, so no row may be bound before a cursor is set.
     */
    private ContactAlphabetIndexer alphabetIndexer;
    private Context context;
    /**
     * When true, each row bound also selects its contact id in the shared selection model, so rows
     * become selected as they are displayed.
     */
    private boolean selectedALL;
    private PimFacadeManager pimFacadeManager;
    private ContactCacheManager contactCacheManager;

    public ContactListAdapter(Activity context, Cursor c, PimFacadeManager pimFacadeManager, ContactCacheManager contactCacheManager, SelectionModel<Long> selectionModel, boolean selectedAll) {
        super(context, R.layout.contact_list_item, c, selectionModel);
        // The application context is kept for photo and resource loading instead of the activity
        // passed in.
        this.context = context.getApplicationContext();
        this.selectedALL = selectedAll;
        this.pimFacadeManager = pimFacadeManager;
        this.contactCacheManager = contactCacheManager;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        ContactListItemViewHolder viewHolder = new ContactListItemViewHolder();
        super.setupViewHolder(view, viewHolder);
        viewHolder.alphabet = view.findViewById(R.id.contact_alphabet_layout);
        return viewHolder;
    }

    /**
     * Fills one row from the cursor's current position and returns the contact id, which is also
     * stored on the holder as the row's item; a contact with no preferred phone shows an empty
     * description.
     */
    protected Long populateViewHolder(ViewHolder holder, Context context, Cursor cursor) {
        ContactListItemViewHolder viewHolder = (ContactListItemViewHolder) holder;
        Contact contact = pimFacadeManager.createContactSummary(cursor);
        Phone phone = contact.getPhones().getPreferred();
        String s = phone == null ? "" : phone.getNumber();
        // The header appears only if this cursor position is the first one recorded for the
        // contact's initial.
        drawAlphabet(cursor, viewHolder, contact.getPyInit());
        String vpnPhoneNumber = contact.getPhones().findVPNPhone();
        drawContactPhoto(contact, viewHolder, vpnPhoneNumber);
        viewHolder.displayNameTextView.setText(contact.getDisplayName());
        viewHolder.descriptionTextView.setText(s, TextView.BufferType.SPANNABLE);
        viewHolder.descriptionTextView.setVisibility(View.VISIBLE);
        viewHolder.item = contact.getId();
        if (selectedALL) {
            selectionModel.select(contact.getId());
        }
        return contact.getId();
    }

    /**
     * Chooses among four images: the loaded photo or the bundled default avatar, each either plain
     * or with the friends mark drawn at its bottom-right when a VPN number exists.
     */
    private void drawContactPhoto(Contact contact, ContactListItemViewHolder viewHolder, String vpnPhoneNumber)
    {
        Bitmap bitmapPhoto = ContactUtils.loadPhoto(this.context, (int) contact.getPhotoId(), contact.getContactId());
        if(bitmapPhoto != null)
        {
            if(StringUtils.isEmpty(vpnPhoneNumber))
            {
                viewHolder.leftImageView.setImageBitmap(bitmapPhoto);
            }
            else
            {
                // The mark is cast to BitmapDrawable, so the resource has to be a bitmap image.
                BitmapDrawable markMap = (BitmapDrawable)this.context.getResources().getDrawable(R.drawable.ic_contact_friends_48);
                Bitmap source = BitmapUtils.addMarkImage(bitmapPhoto, markMap.getBitmap(),  BitmapUtils.DrawPosition.RIGHTBOTTOM);
                viewHolder.leftImageView.setImageBitmap(source);
            }
        }
        else
        {
            if(StringUtils.isEmpty(vpnPhoneNumber))
            {
                Bitmap defaultContactAvatar = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_contact_photo_48);
                viewHolder.leftImageView.setImageBitmap(defaultContactAvatar);
            }
            else
            {
                BitmapDrawable bitmap = (BitmapDrawable)this.context.getResources().getDrawable(R.drawable.ic_contact_photo_48);
                BitmapDrawable markMap = (BitmapDrawable)this.context.getResources().getDrawable(R.drawable.ic_contact_friends_48);
                Bitmap source = BitmapUtils.addMarkImage(bitmap.getBitmap(), markMap.getBitmap(),  BitmapUtils.DrawPosition.RIGHTBOTTOM);
                viewHolder.leftImageView.setImageBitmap(source);
            }
        }
    }

    /**
     * Holders are reused across positions, so the header view is removed on every bind and
     * re-inserted at index 0 only for a letter's first row. Example: with A at positions 0 and 1
     * and B at 2, positions 0 and 2 show a header and position 1 does not.
     */
    private void drawAlphabet(Cursor cursor, ContactListItemViewHolder viewHolder, String letter) {
        Integer index = alphabetIndexer.indexOf(letter);
        viewHolder.alphabet.destroyDrawingCache();
        viewHolder.itemViewGroup.removeView(viewHolder.alphabet);
        if ((index != null) && (index.intValue() == cursor.getPosition())) {
            Button alphabet = (Button) viewHolder.alphabet.findViewById(R.id.contact_alphabet);
            // The header button takes no focus or clicks, so touches and key focus go to the row
            // itself.
            alphabet.setFocusable(false);
            alphabet.setFocusableInTouchMode(false);
            alphabet.setClickable(false);
            alphabet.setText(letter);
            viewHolder.itemViewGroup.addView(viewHolder.alphabet, 0);
        }
    }

    /**
     * The indexer is built once from the first cursor; later cursors only call setCursor, which
     * also rebuilds the letter-to-position map.
     */
    public void changeCursor(Cursor cursor) {
        super.changeCursor(cursor);
        if (alphabetIndexer == null) {
            alphabetIndexer = new ContactAlphabetIndexer(cursor);
        }
        alphabetIndexer.setCursor(cursor);
    }

    @Override
    public Object[] getSections() {
        // Logs the sections on every call before returning them.
        Log.v(ContactListActivity.LOG_TAG, "current sections is:" + ArrayUtils.toString(alphabetIndexer.getSections()));
        return alphabetIndexer.getSections();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return alphabetIndexer.getPositionForSection(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return alphabetIndexer.getSectionForPosition(position);
    }

    /**
     * Extends the platform indexer over column 0 with sections of a space followed by A–Z, and
     * adds its own map from upper-case first letter to the first cursor position having it.
     */
    private class ContactAlphabetIndexer extends AlphabetIndexer {

        public ContactAlphabetIndexer(Cursor cursor) {
            super(cursor, 0, " " + "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        }

        private HashMap<String, Integer> alphabetIndexer;

        public void setCursor(Cursor cursor) {
            super.setCursor(cursor);
            // A fresh map per cursor keeps positions from an earlier cursor out of the new one.
            alphabetIndexer = new HashMap<String, Integer>();
            CursorTemplate.each(cursor, new CursorCallback() {
                public Object doInCursor(CursorAdapter cursor) {
                    // The row's _id is looked up in the contact cache; the first character of the
                    // cached sort key, upper-cased, gives the letter.
                    long contactId = cursor.getLong("_id");
                    ContactCacheManager.ContactCacheItem contactCacheItem = contactCacheManager.findCacheItemByNumber(contactId);
                    String firstLetter = "";

                    if (contactCacheItem != null && StringUtils.isEmpty(contactCacheItem.sortKey) == false) {
                        firstLetter = firstLetter + contactCacheItem.sortKey.charAt(0);
                    }
                    firstLetter = firstLetter.toUpperCase();
                    // A character outside A–Z, such as a digit, is grouped under "#".
                    if(("ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(firstLetter)) <= -1) {
                        firstLetter = "#";
                    }

                    Integer position = cursor.getPosition();
                    // Only the first position per letter is kept, so for a cursor sorted by letter
                    // each entry points at the start of that letter's run.
                    if (!alphabetIndexer.containsKey(firstLetter)) {
                        alphabetIndexer.put(firstLetter, position);
                    }
                    return null;
                }

            }, false);
        }

        /**
         * Returns null for a letter that has no entry, which drawAlphabet treats as no header.
         */
        public Integer indexOf(String s) {
            return alphabetIndexer.get(s);
        }

    }

    /**
     * Adds the letter-header view, found in createViewHolder, to the base cursor holder.
     */
    public static class ContactListItemViewHolder extends CursorListItemViewHolder {
        public View alphabet;
    }

    /**
     * Clears the cached holders and closes the current cursor if there is one; rows should not be
     * bound after this.
     */
    public void destroy()
    {
        viewHolders.clear();
        if(this.getCursor() != null)
        {
            this.getCursor().close();
        }
    }
}
