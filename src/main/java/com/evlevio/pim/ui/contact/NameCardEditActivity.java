/*
 * Reuses the contact editor for the user's own name card, loading the card's contact and portrait
 * from mediaFileManager instead of the address book. A picked or deleted photo is tracked in this
 * class's own mediaFile and deleteContactPhoto. On save, the card version is bumped and the
 * portrait is either deleted or has its version bumped and the current photo stored, then the card
 * file is written. A successful save returns to NameCardActivity.
 */
package com.evlevio.pim.ui.contact;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.MediaSupportActivity;
import com.evlevio.pim.ui.setting.NameCardActivity;
import com.evlevio.pim.ui.view.Avatar;
import com.evlevio.pim.utils.DropDownDialog;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.model.NameCard;

import java.util.List;

public class NameCardEditActivity extends ContactEditBasedActivity {
	
	/**
	 * Loaded in findContact and created on the first save if none exists.
	 */
	private NameCard nameCard;
	
	//由于和联系人编辑使用于同一个类所以此段代码解决发生在编辑联系人重定义的方法对名片
	private Bitmap mediaFile;
	
	/**
	 * Set by the drop-down delete item, and reset when a photo is picked or loadPhoto runs.
	 */
	private boolean deleteContactPhoto;

	@Override
	protected Contact findContact() {
		nameCard = mediaFileManager.findNameCard();
		
		//对名片photo赋值
		mediaFile = mediaFileManager.getMycardPhoto();
		// A missing card yields a null contact.
		return nameCard == null ? null : nameCard.getContact();
	}
	
	@Override
	protected boolean showNameCard() {
		return true;
	}

	@Override
	protected void doOnMedia(Bitmap bitmap) {
		mediaFile = bitmap;
		deleteContactPhoto = false;
	}

	@Override
	protected void loadPhoto(final Avatar photoView) {
		// The avatar shows the stored portrait, not the in-memory mediaFile.
		Bitmap photo = mediaFileManager.getMycardPhoto();
		deleteContactPhoto = false;
		photoView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				List<DropDownDialog.Item> items = createDropDownDialogItems();
				if(mediaFile != null) {
					items.add(MediaSupportActivity.DELETE_PHOTO);
				}
				new DropDownDialog(NameCardEditActivity.this, items, new MediaSupportActivity.DefaultDropDownDialogItemSelectedListener() {
					
					@Override
					public void onSelected(DropDownDialog.Item item) {
						super.onSelected(item);
						if(item.type == MediaSupportActivity.DELETE_PHOTO.type) {
							mediaFile = null;
							photoView.getAvatar().setImageBitmap(defaultPhoto);
							deleteContactPhoto = true;
						}
					}
				}).show();
				
			}
		});
		
		if(photo != null) {
			this.photoView.getAvatar().setImageBitmap(photo);
		} else {
			this.photoView.getAvatar().setImageBitmap(defaultPhoto);
		}
		
	}

	@Override
	protected void setupSummaryView() {
		// Hides the other-fields layout and the favorite toggle, and sets the header title.
		findViewById(R.id.layout_contact_other).setVisibility(View.GONE);
		findViewById(R.id.contact_favorite).setVisibility(View.GONE);
		headerView.setMiddleView("\u6211\u7684\u540d\u7247");
	}

	@Override
	protected void onSaveContact(Contact contact) {
		if (nameCard == null) {
			nameCard = new NameCard();
		}
		nameCard.setContact(contact);
		// Each save increments the card version. The portrait version is set to -4 on delete and
		// incremented otherwise, so with the delete flag off the current mediaFile is stored on
		// every save, even when unchanged.
		nameCard.setNameCardVersion(nameCard.getNameCardVersion() + 1);
		if(deleteContactPhoto) {
			nameCard.setNameCardPortraitVersion(-4);
			mediaFileManager.deleteMycardPortrait();
		} else {
			nameCard.setNameCardPortraitVersion(nameCard
					.getNameCardPortraitVersion() + 1);
			mediaFileManager.setMycardPhoto(mediaFile);
		}
		mediaFileManager.saveNameCardFile(nameCard);
	}

	@Override
	protected void onSaveContactSuccess(Contact contact) {
		Intent intent = new Intent(NameCardEditActivity.this,
				NameCardActivity.class);
		// CLEAR_TOP returns to an existing NameCardActivity and drops the activities above it.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

}
