/*
 * Binds a list of ContactCache entries to recycled contact_list_item rows. Each row shows the name
 * and number with search highlights, an optional selection checkbox and, when enabled, a photo.
 * Tapping the photo opens a quick-action panel to call, message, view details or toggle the
 * favorite flag. getView clamps the position and hands the entry to createContactListItemView,
 * which fills the row and calls loadContactPhoto. The lists, selection model and managers passed
 * in or fetched at construction are shared with the caller and read on every bind.
 */
package com.evlevio.pim.ui.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.R;
import com.evlevio.pim.manager.AddressBookManager;
import com.evlevio.pim.model.ContactCacheParams;
import com.evlevio.pim.ndk.NdkCacheManager;
import com.evlevio.pim.ndk.model.ContactCache;
import com.evlevio.pim.ui.contact.ContactInfoActivity;
import com.evlevio.pim.utils.AccountUtils;
import com.evlevio.pim.utils.ImageWorker;
import com.evlevio.pim.utils.IntentFactory;
import com.britero.cache.LocalCacheManager;
import com.britero.cache.model.ContactCacheItem;
import com.britero.foundation.adapter.Device;
import com.britero.synclib.manager.SyncManagerFactory;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.ui.ActionItem;
import com.galdador.foundation.ui.DialogFactory;
import com.galdador.foundation.ui.QuickAction;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * The adapter reads contactCaches live on every call, so the caller must call notifyDataSetChanged
 * after changing the list.
 */
public class ContactListViewAdapter extends BaseAdapter {
	
	private ImageWorker imageWorker;
	private List<ContactCache> contactCaches;
	private Context context;
	private boolean loadContactPhoto;
	/**
	 * This list is supplied by the caller and is null when selection is off. Each bind appends a
	 * soft reference to the row's checkbox, so the caller can reach checkboxes that are still
	 * alive.
	 */
	private List<SoftReference<ImageView>> checkBoxes;
	private SelectionModel<Long> selectionModel;
	private int checkedViewId;
	/**
	 * Holds the most recently opened panel; the item listeners dismiss through this field rather
	 * than through a local.
	 */
	private QuickAction quickPanelAction;
	private AddressBookManager addressBookManager;
	private LocalCacheManager localCacheManager;
	/**
	 * The value is fetched when the field is initialised, before the constructor body runs.
	 */
	private NdkCacheManager ndkCacheManager = ManagerFactory.getInstance().getNdkCacheManager();
	
	public ContactListViewAdapter(List<ContactCache> contactCaches, 
			Context context,
			Boolean loadContactPhoto,
			List<SoftReference<ImageView>> checkBoxes,
			SelectionModel<Long> selectionModel,
			int checkedViewId) {
		this.contactCaches = contactCaches;
		this.context = context;
		this.loadContactPhoto = loadContactPhoto;
		this.checkBoxes = checkBoxes;
		this.selectionModel = selectionModel;
		this.checkedViewId = checkedViewId;
		this.imageWorker = ImageWorker.getInstance(context);
		addressBookManager = ManagerFactory.getInstance().getAddressBookManager();
		localCacheManager = SyncManagerFactory.getInstance().getLocalCacheManager();
	}

	@Override
	public int getCount() {
		return contactCaches.size();
	}

	@Override
	public Object getItem(int position) {
		// A position past the end is clamped to the last element; for example, position 7 with 5
		// items reads index 4. getItemId and getView clamp the same way.
		if (position >= contactCaches.size()) {
			position = contactCaches.size() - 1;
		}
		return contactCaches.get(position);
	}

	@Override
	public long getItemId(int position) {
		if (position >= contactCaches.size()) {
			position = contactCaches.size() - 1;
		}
		
		return contactCaches.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position >= contactCaches.size()) {
			position = contactCaches.size() - 1;
		}
		
		return createContactListItemView(contactCaches.get(position), convertView);
	}
	
	private View createContactListItemView(final ContactCache cacheItem, View convertView) {	
		ContactListItem contactListItem = null;
		if (convertView == null) {
			contactListItem = (ContactListItem)LayoutInflater.from(context).inflate(R.layout.contact_list_item, null);
		} else {
			contactListItem = (ContactListItem)convertView;
		}			
		// Rows whose tag is a String are returned untouched. Every other row is rebound, and since
		// the tag is set to a ContactCache below, recycled rows are always refilled.
		if(contactListItem.getTag() == null || !(contactListItem.getTag() instanceof String)){
			contactListItem.setupChildView();
			// Word type 2 highlights the whole highlight string as a single keyword in the name.
			if (StringUtils.isNotBlank(cacheItem.getHighlights()) && cacheItem.getWordType()==2) {
				String[] keyword = new String[1];
				keyword[0] = cacheItem.getHighlights();
				contactListItem.setDisplayName(cacheItem.getName(), keyword );
				contactListItem.setPhoneNumber(cacheItem.getDisplayNumber(), null);
			} else if(StringUtils.isNotBlank(cacheItem.getHighlights()) && cacheItem.getWordType()==1){
				char[] keyworArray = cacheItem.getHighlights().toCharArray();
				String[] keyword = new String[keyworArray.length];
				for(int j=0;j<keyworArray.length;j++){
					keyword[j] = String.valueOf(keyworArray[j]);
				}
				contactListItem.setDisplayName(cacheItem.getName(), keyword );
				contactListItem.setPhoneNumber(cacheItem.getDisplayNumber(), null);
			} else if(cacheItem.getWordType()==0){
				String[] keyword = new String[1];
				keyword[0] = cacheItem.getHighlights();
				contactListItem.setDisplayName(cacheItem.getName(), keyword );
				contactListItem.setPhoneNumber(cacheItem.getDisplayNumber(), cacheItem.getHighlights());
			} else {	
				contactListItem.setDisplayName(cacheItem.getName(), null);
				contactListItem.setPhoneNumber(cacheItem.getDisplayNumber(), null);
			}
			
			if(checkBoxes != null){
				// The checked drawable comes from the constructor argument; unselected rows use
				// the fixed unchecked drawable.
				contactListItem.getLeftCheckBox().setBackgroundResource(selectionModel.contains(cacheItem.getId()) ? 
					checkedViewId : R.drawable.ic_checkbox_unchecked2);
				ImageView checkBox = contactListItem.getLeftCheckBox();
				checkBox.setVisibility(View.VISIBLE);
				checkBoxes.add(new SoftReference<ImageView>(checkBox));
			}								
			loadContactPhoto(contactListItem.getLeftImageView(), cacheItem);
			contactListItem.setTag(cacheItem);
		}		
		return contactListItem;
	}
	
	private void loadContactPhoto(final ImageView imageView,
			final ContactCache cacheItem) {
		final String preferPhoneNumber = cacheItem.getDisplayNumber();
		final String name = cacheItem.getName();
		// With photos off the image is hidden, and no click handler or image load is set up.
		if (!loadContactPhoto) {
			imageView.setVisibility(View.GONE);
		} else {
			imageView.setVisibility(View.VISIBLE);
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					quickPanelAction = new QuickAction(v, QuickAction.DropDownType.BLUE);
					quickPanelAction.addActionItem(new ActionItem(context
							.getResources().getDrawable(R.drawable.ic_favorite_dial), null,
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if (StringUtils.isBlank(preferPhoneNumber)) {
										// A duration of 0 equals Toast.LENGTH_SHORT.
										Toast.makeText(context,
												R.string.message_none_contact_phone,
												0).show();
									} else {
										context.startActivity(IntentFactory
												.createCallIntent(preferPhoneNumber));
										quickPanelAction.dismiss();
									}
								}
							}));
					quickPanelAction.addActionItem(new ActionItem(context
							.getResources().getDrawable(
									R.drawable.ic_favorite_message), null,
							new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									if (StringUtils.isBlank(preferPhoneNumber)) {
										Toast.makeText(context,
												R.string.message_none_contact_phone,
												0).show();
									} else {
										context.startActivity(IntentFactory
												.createSendSMSIntentByName(preferPhoneNumber, name,""));
										quickPanelAction.dismiss();
									}
								}
							}));
					quickPanelAction.addActionItem(new ActionItem(context
							.getResources().getDrawable(
									R.drawable.ic_favorite_contact), null,
							new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									Intent intent = new Intent(
											context,
											ContactInfoActivity.class);
									intent.putExtra("extra_rawcontactid",
											cacheItem.getId());
									context.startActivity(intent);
									quickPanelAction.dismiss();
								}
							}));
					
					// The favorite icon is chosen from the starred state at the moment the panel
					// opens.
					final int resId = cacheItem.isStarred() ? R.drawable.ic_add_favorite:R.drawable.ic_cancel_favorite;
					quickPanelAction.addActionItem(new ActionItem(context
							.getResources().getDrawable(resId),
							null, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// The address-book update runs in onShow, while the progress
									// dialog is on screen. The message and the local cache sync
									// wait for onDismiss.
									DialogFactory.createProgressDialog(context, R.string.message_dealwork, 
											new DialogFactory.ProgressDialogCallback.Adapter(){
										@Override
										public void onShow(ProgressDialog dialog) {
											boolean isFavorite = cacheItem.isStarred();
											addressBookManager.updateContactFavorite(cacheItem.getId(), !isFavorite);
											// The in-memory flag is flipped after the update, so
											// onDismiss reads the new state.
											cacheItem.setStarred(!isFavorite);
										}

										@Override
										public void onDismiss(ProgressDialog dialog) {
											String msg = cacheItem.isStarred()?"添加收藏成功！":"取消收藏成功！";
											Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
											ContactCacheItem item = localCacheManager.getContactCacheItem(cacheItem.getId());
											if (item != null) {
												// Keeps the local sync cache's favorite flag in line
												// with the new state, if that contact is cached.
												item.setFavorite(cacheItem.isStarred());
											}
											quickPanelAction.dismiss();
										}
									}).show();
								}
							}));
					quickPanelAction.show();
				}
			});
			
			// Stays 0 when the contact is neither a VPN phone nor present in the local cache.
			// AccountUtils.findIcon may also set it to null.
			Integer iconResId = 0;
			if (cacheItem.getVpnPhone() == null) {
				// The VPN lookup is made once per entry and cached on the ContactCache; later
				// binds reuse the stored Boolean.
				cacheItem.setVpnPhone(ndkCacheManager.isVpnPhone(cacheItem.getId()));
			}
			if (cacheItem.getVpnPhone()) {
				iconResId = R.drawable.ic_contact_friends_72;
			} else {
				ContactCacheItem item = localCacheManager.getContactCacheItem(cacheItem.getId());
				if (item != null) {
					iconResId = AccountUtils.findIcon(new Device.Account(item.getAccountName(), item.getAccountType()));
				}
			}
			
			// When an icon id is present, the cached photo is evicted, so loadImage fetches it
			// fresh instead of reusing the old bitmap.
			if (iconResId != null) {
				// cached photos are keyed by "contactId##rawContactId"
				imageWorker.getImageCache().removeBitmap(String.valueOf(cacheItem.getContactId() + "##" + cacheItem.getId()));
			}
			
			ContactCacheParams contactIds = new ContactCacheParams(cacheItem.getContactId(), cacheItem.getId(), cacheItem.getPhotoId());
			imageWorker.loadImage(iconResId, contactIds, imageView);
		}
	}
}
