/*
 * Edits an existing or new contact and, on save, writes the contact with its ringtone and photo
 * changes, then notifies the favorites screen and refreshes the local cache. A picked photo goes
 * to tempBitmap, and the delete item in the avatar drop-down sets deletePhoto and clears the
 * pending bitmaps; onSaveContact reads these fields to remove, replace or set the photo.
 */
package com.evlevio.pim.ui.contact;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.view.View;

import com.evlevio.pim.ui.MediaSupportActivity;
import com.evlevio.pim.ui.view.Avatar;
import com.evlevio.pim.utils.DropDownDialog;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Ring;
import com.britero.foundation.utils.ContactUtils;
import com.galdador.foundation.utils.BitmapUtils;

import java.util.List;

public class ContactEditActivity extends ContactEditBasedActivity  {
	
	/**
	 * Picked photo waiting to be saved for an existing contact; cleared at the end of each save.
	 */
	private Bitmap tempBitmap;
	
	/**
	 * Set only by the drop-down delete item and cleared when a new photo arrives.
	 */
	private boolean deletePhoto = false;

	@Override
	protected void doOnMedia(Bitmap bitmap) {
		tempBitmap = bitmap;
		deletePhoto = false;
	}

	@Override
	protected void loadPhoto(final Avatar photoView) {
		photoView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				List<DropDownDialog.Item> items = createDropDownDialogItems();
					// The delete entry is offered only while mediaFile holds a photo.
					if(mediaFile != null) {
						items.add(MediaSupportActivity.DELETE_PHOTO);
					}
					new DropDownDialog(ContactEditActivity.this, items, new MediaSupportActivity.DefaultDropDownDialogItemSelectedListener() {
						
						@Override
						public void onSelected(DropDownDialog.Item item) {
							super.onSelected(item);
							if(item.type == MediaSupportActivity.DELETE_PHOTO.type) {
								deletePhoto = true;
								mediaFile = null;
								tempBitmap = null;
								photoView.getAvatar().setImageBitmap(defaultPhoto);
							}
							
						}
					}).show();
				
			}
		});
		
		// Shows the stored photo, or the default avatar when the contact has none.
		Bitmap newPhoto = ContactUtils.loadPhoto(this, contact);
		if(newPhoto != null) {
			photoView.getAvatar().setImageBitmap(newPhoto);
		} else {
			photoView.getAvatar().setImageBitmap(defaultPhoto);
		}
	}

	@Override
	protected void onSaveContact(Contact contact) {
		// On these two device models, a contact without a ringtone gets the system default
		// ringtone URI before saving.
		if((Device.isLENOVOA820e() || Device.isLENOVOA370e()) && contact.getRing() == null) {
			contact.setRing(new Ring("", RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString()));
		}
		addressBookManager.saveOrUpdateContact(contact);
		// For an existing contact a chosen ring is written separately, and a ring with no URI is
		// stored as an empty string.
		if (ring != null && !isNewContact()) {
			if(ring.getUri() == null) {
				addressBookManager.updateContactRing(contact.getContactId(), "");
			} else {
				addressBookManager.updateContactRing(contact.getContactId(), ring.getUri().toString());
			}
		} 
		
		// Deletion takes precedence over a picked photo. The cache key joins contact id and raw
		// contact id with "##", the same key evicted after a replacement.
		if (deletePhoto) {
			imageCache.removeBitmap(String.valueOf(contact.getContactId() + "##" +contact.getRawContactId()));
			if(!isNewContact()) {
				addressBookManager.removeContactPhoto(contact.getRawContactId());
			}
		} else if (!isNewContact() && tempBitmap != null) {
			addressBookManager.setContactPhoto(contact.getRawContactId(), BitmapUtils.toByteArray(tempBitmap));
			imageCache.removeBitmap(String.valueOf(contact.getContactId() + "##" +contact.getRawContactId()));
		}
		// A new contact takes its photo from mediaFile rather than tempBitmap.
		if(mediaFile != null && isNewContact()) {
			addressBookManager.setContactPhoto(contact.getRawContactId(), BitmapUtils.toByteArray(mediaFile));
		}
		// The broadcast sets the favorite screen's refresh flag so it reloads on its next resume.
		sendBroadcast(new Intent("intent_favorite_changed"));
		localCacheManager.updateContactCaches(contact.getRawContactId());
		tempBitmap = null;
	}

}
