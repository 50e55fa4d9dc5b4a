/*
 * Shows favorite contacts as pages of three-column grids inside a swipeable FlingLayout, with a
 * quick-action popup for each contact. On create, the subclass sets up its views first, screen
 * metrics size the pages, a receiver for "intent_favorite_changed" is registered and a background
 * job is built that queries favorite contacts into a cursor. When that job completes,
 * PageIndicator recomputes the page count and the layout is refilled with one GridView per page,
 * each backed by a FlingGalleryAdapter reading its slice of the shared cursor. Later pages are
 * appended as the user swipes, and unfavoriting from the popup reruns the job with updateGridView
 * set, so only the current and following pages are rebuilt.
 */
package com.evlevio.pim.ui.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.model.ContactCacheParams;
import com.evlevio.pim.ui.BaseMultiChooseActivity;
import com.evlevio.pim.ui.view.FlingLayout;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.utils.IntentFactory;
import com.britero.cache.model.ContactCacheItem;
import com.britero.foundation.model.ContactFilter;
import com.britero.foundation.model.ContactMinimizeItem;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.utils.ContactUtils;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.ui.ActionItem;
import com.galdador.foundation.ui.BackgroudJob;
import com.galdador.foundation.ui.BackgroundJobSupport;
import com.galdador.foundation.ui.QuickAction;

public abstract class BaseFavoriteActivity extends BaseMultiChooseActivity {

	/**
	 * Column count applied to every page GridView in createGridView.
	 */
	public static final int GRID_COLUMN_NUM = 3;
	
	protected HeaderView favoriteHeaderView;
	
	protected FlingLayout flingLayout;

	protected BackgroundJobSupport favoriteJob;
	
	protected PageIndicator pageIndicator;
	
	private Context context;
	
	private float density;
	
	/**
	 * Result of the latest favorite query, shared by every page adapter and by pages appended
	 * later; it is replaced only in the job's onComplete.
	 */
	private Cursor favoriteCursor;
	
	private int windowHeight;
	
	private QuickAction quickAction;
	
	/**
	 * Starts true so the first resume can load; the favorite-changed broadcast sets it true again,
	 * and nothing in this class clears it.
	 */
	private boolean favoriteRefresh = true;
	
	/**
	 * Handler created on the constructing thread; it posts lazy page creation out of the
	 * screen-change callback.
	 */
	private Handler handler = new Handler();
	
	/**
	 * Set by the unfavorite action just before the job reruns, so onComplete rebuilds only from
	 * the current page onward; onComplete resets it to false.
	 */
	private boolean updateGridView = false;
	
	protected boolean isFavoriteRefresh() {
		return favoriteRefresh;
	}

	protected void setFavoriteRefresh(boolean favoriteRefresh) {
		this.favoriteRefresh = favoriteRefresh;
	}
	
	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		// The subclass must set its content view before setupFlingGallery calls findViewById, and
		// density and windowHeight must be set before PageIndicator is constructed because its
		// constructor reads them.
		doOnActivityCreate(savedInstanceState);
		context = this;
		density = DeviceUtils.getDisplayDensity(context);
		windowHeight = DeviceUtils.getWindowHeight(context);
		pageIndicator = new PageIndicator();
		imageWorker.setLoadingBitmap(BitmapFactory.decodeResource(
				context.getResources(), R.drawable.default_avatar2));
		imageWorker.setRoundShapeBitmap(true);
		registerReceiver(favoriteReceiver,
				new IntentFilter("intent_favorite_changed"));
		setupFlingGallery();
		populateFavoriteView();
		
	}
	
	protected abstract void doOnActivityCreate(Bundle savedInstanceState);
	
	protected abstract void populatePageView(int pageCount, int currentIndex);
	
	protected void populateFavoriteView() {}

	@Override
	protected boolean isHintExitDialog() {
		return true;
	}
	
	@Override
	protected void onStop() {
		// Dismissing the popup here and in onResume keeps a quick-action from staying open while
		// the screen is left and re-entered.
		if(quickAction != null) {
			quickAction.dismiss();
		}
		super.onStop();
	}
	
	@Override
	protected void onResume() {
		if(quickAction != null) {
			quickAction.dismiss();
		}
		super.onResume();
	}

	@Override
	protected boolean isListViewFocused() {
		// pageIndex is one-based, so this is true only while the first page is shown.
		return pageIndicator.pageIndex == 1;
	}

	@Override
	protected void onDestroy() {
		if(flingLayout != null) {
			flingLayout.removeAllViews();
		}
		// The receiver is nulled after unregistering so a repeated call skips unregistration.
		if (favoriteReceiver != null) {
			unregisterReceiver(favoriteReceiver);
			favoriteReceiver = null;
		}
		super.onDestroy();
	}

	private void setupFlingGallery() {
		flingLayout = (FlingLayout) findViewById(R.id.favorite_gallery);
		flingLayout.setOnScreenChangeListener(new FlingLayout.OnScreenChangeListener() {

			@Override
			public void onScreenChange(final int currentIndex) {
				// Pages are appended one at a time as the user reaches the end of what is loaded:
				// with two grids loaded and five pages, currentIndex 2 passes both checks and page
				// 3 is appended. Posting defers the addView until this callback has returned.
				pageIndicator.pageIndex = currentIndex;

				// load the next page lazily when reaching the last loaded one
				if (currentIndex >= flingLayout.getChildCount()
						&& currentIndex < pageIndicator.pageCount) {
					handler.post(new Runnable() {
						
						public void run() {
							flingLayout.addView(createGridView(favoriteCursor, currentIndex + 1));
						}
					});
				}
				populatePageView(pageIndicator.pageCount, currentIndex);
			}
		});
		
		favoriteJob = new BackgroundJobSupport();
		favoriteJob.setBackgroundJob(new BackgroudJob.Adapter() {
			@Override
			public Cursor run() {
				// Queries all contacts narrowed to favorites; the returned cursor is handed to
				// onComplete.
				ContactFilter filter = new ContactFilter(ContactFilter.Type.ALL);
				filter.setFavorite(true);
				return addressBookManager.findContacts(filter, null);
			}
			
			@Override
			public void onComplete(Cursor cursor) {
				favoriteCursor = cursor;
				// initialize clamps pageIndex to the new page count, so the branch below works on
				// the clamped value.
				pageIndicator.initialize(cursor.getCount());
				populatePageView(pageIndicator.pageCount, pageIndicator.pageIndex);
				// Past page 2, pages 1 to pageIndex are kept or rebuilt so the user stays on the
				// same page, plus one page ahead; otherwise the layout is reset to its first one
				// or two pages. Example: with 20 favorites at 9 per page there are 3 pages, and at
				// pageIndex 3 with updateGridView set, pages 1 and 2 stay and page 3 is rebuilt
				// from the new cursor.
				if (pageIndicator.pageIndex > 2) {
					if (updateGridView) {
						updateGridView(cursor);
					} else {
						flingLayout.removeAllViews();
						for (int i = 1; i <= pageIndicator.pageIndex; i++) {
							flingLayout.addView(createGridView(cursor, i));
						}
					}
					// Adds the next page ahead so a forward swipe already has a grid.
					if (pageIndicator.pageCount > pageIndicator.pageIndex) {
						flingLayout.addView(createGridView(cursor, pageIndicator.pageIndex + 1));
					}
				} else {
					flingLayout.removeAllViews();
					if (pageIndicator.pageCount > 0) {
						flingLayout.addView(createGridView(cursor, 1));
						if (pageIndicator.pageCount > 1) {
							flingLayout.addView(createGridView(cursor, 2));
						}
					}
				}

				// Cleared so any later run of the job rebuilds pages fully.
				updateGridView = false;
			}
		});
	}

	/**
	 * Removes every grid from the current page's zero-based slot (pageIndex - 1) onward, then
	 * appends a fresh grid for the current page from the new cursor; earlier pages are left in
	 * place.
	 */
	private void updateGridView(Cursor cursor) {
		int gridViewIndex = pageIndicator.pageIndex - 1;
		while (flingLayout.getChildCount() != gridViewIndex) {
			if (flingLayout.getChildAt(gridViewIndex) != null) {
				flingLayout.removeViewAt(gridViewIndex);
			}
		}
		flingLayout.addView(createGridView(cursor, pageIndicator.pageIndex));
		
	}
	
	/**
	 * One-based paging state shared by the screen-change listener and the query callback: pageSize
	 * items per page, pageIndex the page shown, pageCount the pages needed for totalSize.
	 */
	protected class PageIndicator {

		public int pageSize;

		public int pageIndex;
		
		public int pageCount;
		
		public int totalSize;
		
		private PageIndicator() {
			// The base size from resources changes by three, one grid row at three columns: three
			// more on dense screens with windowHeight above 800, three fewer below density 1. For
			// example, a base of 9 becomes 12 or 6.
			int size = getResources().getInteger(R.integer.favorite_page_size);
			if (density > 1f && windowHeight > 800) {
				size += 3;
			} else if (density < 1f ) {
				size -= 3;
			}
			this.pageSize = size;
			this.pageIndex = 1;
		}

		public void initialize(int totalSize) {
			this.totalSize = totalSize;
			// Ceiling division: 20 items at 9 per page is 2 full pages plus a partial one, so 3,
			// and 0 items gives 0 pages.
			pageCount = (totalSize % pageSize) == 0 ? totalSize / pageSize
					: totalSize / pageSize + 1;
			// If a UI refresh was flagged and the page shown no longer exists, the layout jumps to
			// its first screen. The flag is cleared either way, and pageIndex is clamped to the
			// last page, which is 0 when there are no favorites.
			if (ContactUtils.refreshUI && pageIndex > pageCount) {
				flingLayout.setToScreen(0);
			}
			ContactUtils.refreshUI = false;
			pageIndex = pageIndex > pageCount ? pageCount : pageIndex;
		}
	}

	/**
	 * Adapts one page of the shared cursor: positions 0 to total-1 map to cursor rows start to
	 * start+total-1.
	 */
	public class FlingGalleryAdapter extends BaseAdapter {

		private int start;

		private int total;

		private Cursor cursor;

		public FlingGalleryAdapter(Cursor cursor, int page) {
			this.cursor = cursor;
			int pageSize = pageIndicator.pageSize;
			start = (page - 1) * pageSize;
			// A full page unless the cursor ends inside this page; for example, 20 rows at size 9
			// on page 3 gives start 18 and total 2.
			total = cursor.getCount() > pageSize * page ? pageSize : cursor.getCount() - start;
		}

		public int getCount() {
			return total;
		}

		public Object getItem(int position) {
			// Moves the shared cursor and returns it, so the row must be read before any other
			// getItem call moves it; positions past the end fall back to the last row.
			int cursorPosition = start + position >= cursor.getCount() ? cursor.getCount() - 1
					: position + start;
			cursor.moveToPosition(cursorPosition);
			return cursor;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(final int position, View view, ViewGroup parent) {
			Cursor cursor = (Cursor) getItem(position);
			View convertView = view;
			// A recycled view is returned as it is, so contact data is bound only when a view is
			// newly inflated.
			if (view == null) {
				convertView = createFavoriteView(cursor);
			}
			return convertView;
		}

		private View createFavoriteView(Cursor cursor) {
			View convertView = LayoutInflater.from(context).inflate(
					R.layout.favorite_list_item, null);
			TextView favoriteName = (TextView) convertView.findViewById(R.id.favorite_name);
			ImageView favoritePhoto = (ImageView) convertView.findViewById(R.id.favorite_photo);
			View favoriteItemView = convertView.findViewById(R.id.favorite_item);
			// Both objects are built from the same cursor row: the minimized item supplies raw
			// contact id and version for the cache lookup, and the Contact is used only for the
			// VPN-phone check.
			ContactMinimizeItem minimizeItem = addressBookManager.createContactMinimizeItem(cursor);
			Contact contact = addressBookManager
					.createContactByTransform(cursor);
			boolean isVPNPhone = ContactUtils.isVPNPhone(contact);
			final ContactCacheItem item = localCacheManager.getContactCacheItem(minimizeItem.getRawContactId(),
							minimizeItem.getVersion());
			if(item == null){
				// No cache entry for this raw contact and version means this cell is left blank
				// and hidden.
				convertView.setVisibility(View.INVISIBLE);
			} else {
				favoriteName.setText(item.getDisplayName());
				loadContactPhoto(item, isVPNPhone, favoritePhoto);
				
				favoriteItemView.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						showQuickAction(v, item);
					}
				});
				// The grid's item click listener reads this tag to show the same popup.
				convertView.setTag(item);
			}
			return convertView;
		}
		
		private void loadContactPhoto(ContactCacheItem item, boolean isVPNPhone, ImageView imageView) {
			// VPN-phone contacts get a specific fallback drawable; for others null is passed to
			// imageWorker.
			Integer defaultResId = isVPNPhone ? R.drawable.ic_contact_friends_72	: null;
			ContactCacheParams cacheItemParams = new ContactCacheParams(
					item.getContactId(), item.getRawContactId(), item.getPhotoId());
			
			imageWorker.loadImage(defaultResId, cacheItemParams, imageView);
		}
	}

	/**
	 * Builds a new popup anchored at the view with four actions in order: dial, message, details
	 * and unfavorite. The instance is kept in quickAction so the lifecycle callbacks and the
	 * unfavorite action can dismiss it.
	 */
	private void showQuickAction(View v, final ContactCacheItem item) {
		quickAction = new QuickAction(v, QuickAction.DropDownType.BLUE);
		ActionItem dialAction = new ActionItem(getApplicationContext()
				.getResources().getDrawable(
						R.drawable.ic_favorite_dial), null, new View.OnClickListener() {
					
					public void onClick(View v) {
						// Dial and message use the same blank-number check, showing a toast
						// instead of starting an intent.
						if(StringUtils.isBlank(item.getPreferPhoneNumber())) {
							Toast.makeText(BaseFavoriteActivity.this
									, R.string.message_none_contact_phone, Toast.LENGTH_SHORT).show();
						} else {
							startActivity(IntentFactory.createCallIntent(item.getPreferPhoneNumber()));
						}
						
					}
				});

		ActionItem sendMsgAction = new ActionItem(getApplicationContext()
				.getResources().getDrawable(
						R.drawable.ic_favorite_message), null, new View.OnClickListener() {
					
					public void onClick(View v) {
						if(StringUtils.isBlank(item.getPreferPhoneNumber())) {
							Toast.makeText(BaseFavoriteActivity.this
									, R.string.message_none_contact_phone, Toast.LENGTH_SHORT).show();
						} else {
							startActivity(IntentFactory.createSendSMSIntent(item.getPreferPhoneNumber(),""));
						}
						
					}
				});

		ActionItem contactDetailAction = new ActionItem(
				getApplicationContext().getResources().getDrawable(
						R.drawable.ic_favorite_contact), null, new View.OnClickListener() {
					
					public void onClick(View v) {
						Intent intent = new Intent(BaseFavoriteActivity.this, 
								ContactInfoActivity.class);
						intent.putExtra("extra_rawcontactid", item.getRawContactId());
						startActivity(intent);
					}
				});

		ActionItem favoriteAction = new ActionItem(
				getApplicationContext().getResources().getDrawable(
						R.drawable.ic_add_favorite), null, new View.OnClickListener() {
					
					public void onClick(View v) {
						// Unfavorites the contact, then reruns the query at once with
						// updateGridView set so onComplete rebuilds only the current page onward.
						addressBookManager.updateContactFavorite(item.getRawContactId(), false);
						quickAction.dismiss();
						updateGridView = true;
						favoriteJob.runImmediately();
					}
				});

		quickAction.addActionItem(dialAction);
		quickAction.addActionItem(sendMsgAction);
		quickAction.addActionItem(contactDetailAction);
		quickAction.addActionItem(favoriteAction);

		quickAction.show();

	}
	
	/**
	 * Only raises the refresh flag; the reload itself happens in FavoriteActivity.onResume.
	 */
	BroadcastReceiver favoriteReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("intent_favorite_changed")) {
				setFavoriteRefresh(true);
			}

		}

	};

	private GridView createGridView(Cursor cursor, int page) {
		// Density-scaled sizes: at density 2 the margin is 16 and the column width 180 pixels.
		int margin = Math.round(8 * density);
		int columnWidth = Math.round( 90 * density);
		GridView gridView = new GridView(getApplicationContext());
		gridView.setAdapter(new FlingGalleryAdapter(cursor, page));
		gridView.setVerticalSpacing(margin);
		gridView.setFocusable(true);
		gridView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			// When the grid loses focus while the keyboard event records a right or left move, the
			// layout pages forward or back, so D-pad navigation crosses pages.
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus && keyBoardEvent.right) {
					flingLayout.moveNext();
				}
				if(!hasFocus && keyBoardEvent.left) {
					flingLayout.movePrev();
				}
			}
		});
		gridView.setColumnWidth(columnWidth);
		gridView.setNumColumns(GRID_COLUMN_NUM);
		gridView.setGravity(Gravity.CENTER);
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Reads the ContactCacheItem tagged in createFavoriteView; cells without a cache
				// entry carry no tag.
				ContactCacheItem item = (ContactCacheItem) view.getTag();
				showQuickAction(view, item);
				
			}

		});
		return gridView;
	}
}
