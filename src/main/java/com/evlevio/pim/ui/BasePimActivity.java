/*
 * Serves as the shared base for the app's activities. onCreate makes sure the manager factory is
 * ready, caches its managers in fields, and then calls the subclass hook doOnCreate; the other
 * protected methods returning false, null or nothing are hooks for subclasses to override. A
 * favorite-contacts gallery sits in a sliding header. A search of the native contact cache fills
 * listCursor, and its entries are shown as pages of six tiles, each page a GridView inside a
 * FlingLayout, added a page ahead as the user flings. The gallery reloads on the first header
 * scroll after each resume and whenever the "intent_favorite_changed" broadcast arrives. Key
 * presses, touches and flings pass through KeyBoardEvent and an optional GestureDetector, and
 * helper methods read intent extras as primitives.
 */
package com.evlevio.pim.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.R;
import com.evlevio.pim.cache.manager.CacheManager;
import com.evlevio.pim.manager.AddressBookManager;
import com.evlevio.pim.manager.AndroidDeviceManager;
import com.evlevio.pim.manager.CallLogManager;
import com.evlevio.pim.manager.ContactQueryFactory;
import com.evlevio.pim.manager.MediaFileManager;
import com.evlevio.pim.manager.MessageFacadeManager;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.manager.SoundManager;
import com.evlevio.pim.manager.UserManager;
import com.evlevio.pim.model.ContactCacheParams;
import com.evlevio.pim.ndk.NdkCacheManager;
import com.evlevio.pim.ndk.model.ContactCache;
import com.evlevio.pim.ndk.model.ContactCacheContainer;
import com.evlevio.pim.ui.contact.ContactMultiChooseActivity;
import com.evlevio.pim.ui.view.FlingLayout;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.PageControlView;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.utils.ImageCache;
import com.evlevio.pim.utils.ImageWorker;
import com.britero.cache.LocalCacheManager;
import com.britero.cache.model.ContactCacheItem;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.model.ContactFilter;
import com.britero.foundation.model.ContactMinimizeItem;
import com.britero.foundation.utils.ContactUtils;
import com.britero.synclib.manager.PimLogger;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.manager.SyncContactQueryFactory;
import com.britero.synclib.proto.manager.SyncDataManager;
import com.britero.synclib.sync.manager.SyncFileManager;
import com.galdador.foundation.apache.lang.BooleanUtils;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.log.LogManager;
import com.galdador.foundation.sqlite.CursorTemplate;
import com.galdador.foundation.sqlite.CursorUtils;
import com.galdador.foundation.sqlite.ListCursor;
import com.galdador.foundation.ui.BackgroudJob;
import com.galdador.foundation.ui.BackgroudJobContactList;
import com.galdador.foundation.ui.BackgroundJobSupport;
import com.galdador.foundation.ui.BackgroundJobSupportContactList;
import com.galdador.foundation.ui.FoundationListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses implement doOnCreate. It runs after the managers, image worker and gesture detector
 * exist but before touch listeners are attached to the gesture views, so those views can be
 * created there.
 */
public abstract class BasePimActivity extends Activity {
	/**
	 * Request code that onActivityResult matches to read the picked ringtone URI and pass it to
	 * populateRingtone.
	 */
	protected static final int RING_REQUEST_CODE = 100;
	protected static final PimLogger pimLogger = new PimLogger(BasePimActivity.class);
	protected static final Logger logger = LoggerFactory.getLogger(BasePimActivity.class.getSimpleName());
	/**
	 * Tab tag checked in onResume: when the home activity's current tab has this tag, the tab
	 * widget is hidden.
	 */
	public static final String TAB_TELEPHONE = "TAB_PHONE";
	/**
	 * Time in milliseconds of the last back press that showed the exit hint. onKeyDown finishes
	 * only when the next back press comes within 5000 ms of it, and then resets it to 0.
	 */
	public long mExitTime;
	/**
	 * Set from getParent in onCreate, so it is null when this activity is not embedded in a
	 * parent; homeActivityStarted checks for that.
	 */
	protected HomeActivity homeActivity;
	/**
	 * Bound to the thread that constructs the activity. Favorite-view changes and the ringtone
	 * result are posted through it.
	 */
	private Handler handler = new Handler();
	/**
	 * Must be true for onResume to show or hide the home tab widget.
	 */
	public boolean dialerPanelIsShown = true;
	protected boolean updateUIing = false;
	/**
	 * When set, a finished favorite load whose pageIndex is above 2 rebuilds pages through
	 * updateGridView instead of re-adding pages 1 to pageIndex. Each onComplete resets it to
	 * false.
	 */
	private boolean updateGridView = false;
	protected FlingLayout flingLayout;
	private LinearLayout noFavoriteLayout;
	private PageControlView pageView;
	/**
	 * Display density cached by setupFavoriteView; createGridView multiplies dp sizes by it to get
	 * pixels.
	 */
	private float density;
	private PageIndicator pageIndicator;
	protected ImageCache imageCache;
	protected ImageWorker imageWorker;
	private InputMethodManager inputMethodManager;
	private Context context;
	private BackgroundJobSupport favoriteJob;
	private BackgroundJobSupportContactList favoriteJobSearch;
	private Cursor favoriteCursor;
	/**
	 * The current favorite list, read by the load callbacks, the screen-change listener and every
	 * FlingGalleryAdapter. When non-empty after a search, its last entry is the add-favorite
	 * sentinel.
	 */
	private ListCursor<ContactCacheItem> listCursor;
	protected FoundationListAdapter listViewAdapter;
	protected HeaderView headerView;
	protected WindowManager windowManager;
	protected LinearLayout popupLayout;
	protected TextView popupTextView;
	protected KeyBoardEvent keyBoardEvent;
	private PreferenceKeyManager.ContactSettings contactSettings;
	private LogManager logManager = ManagerFactory.getInstance().getLogManager();
	protected LocalCacheManager localCacheManager = SyncManagerFactory.getInstance().getLocalCacheManager();
	protected AddressBookManager addressBookManager;
	protected CallLogManager callLogManager;
	protected UserManager userManager;
	protected CacheManager cacheManager;
	protected MediaFileManager mediaFileManager;
	protected MessageFacadeManager messageFacadeManager;
	protected SoundManager soundManager;
	protected SyncFileManager syncFileManager;
	protected PowerManager pm;
	protected PreferenceKeyManager preferenceKeyManager;
	protected NotificationManager notificationManager;
	protected SyncDataManager syncDataManager;
	protected SyncContactQueryFactory syncContactQueryFactory = SyncManagerFactory.getInstance().getSyncContactQueryFactory();
	protected AndroidDeviceManager androidDeviceManager;
	protected ContactQueryFactory contactQueryFactory;
	protected GestureDetector gestureDetector;
	protected GestureListener gestureListener;
	protected NdkCacheManager ndkCacheManager;
	/**
	 * Set on every resume and cleared by the first header scroll start, so that path reloads
	 * favorites at most once per resume.
	 */
	private boolean loadFavoriteItems;

	/**
	 * Copies manager instances from both factories into fields. onCreate calls it after making
	 * sure ManagerFactory has been initialized.
	 */
	private void init() {
		addressBookManager = ManagerFactory.getInstance().getAddressBookManager();
		callLogManager = ManagerFactory.getInstance().getCallLogManager();
		userManager = ManagerFactory.getInstance().getUserManager();
		cacheManager = ManagerFactory.getInstance().getCacheManager();
		mediaFileManager = ManagerFactory.getInstance().getMediaFileManager();
		messageFacadeManager = ManagerFactory.getInstance().getMessageFacadeManager();
		soundManager = ManagerFactory.getInstance().getSoundManager();
		preferenceKeyManager = ManagerFactory.getInstance().getPreferenceKeyManager();
		notificationManager = ManagerFactory.getInstance().getNotificationManager();
		syncDataManager = SyncManagerFactory.getInstance().getSyncDataManager();
		androidDeviceManager = ManagerFactory.getInstance().getAndroidDeviceManager();
		contactSettings = ManagerFactory.getInstance().getPreferenceKeyManager().getContactSettings();
		syncFileManager = SyncManagerFactory.getInstance().getSyncFileManager();
		contactQueryFactory = ManagerFactory.getInstance().getContactQueryFactory();
		ndkCacheManager = ManagerFactory.getInstance().getNdkCacheManager();
	}

	protected abstract void doOnCreate(Bundle savedInstanceState);


	/**
	 * requestWindowFeature must run before any content view is set, and doOnCreate is where
	 * subclasses set theirs, so the order matters. Gesture touch listeners are attached after
	 * doOnCreate so that getGestureViews can return views the subclass has just created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = getApplicationContext();
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Initializes the shared factory with the application context the first time only; later
		// activities see hasInitFlag and skip this.
		if (!ManagerFactory.getInstance().hasInitFlag) {
			ManagerFactory.getInstance().initialize(getApplicationContext());
		}
		init();
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imageWorker = ImageWorker.getInstance(getApplicationContext());
		imageCache = imageWorker.getImageCache();
		homeActivity = (HomeActivity) getParent();
		gestureListener = supportGesture();
		keyBoardEvent = new KeyBoardEvent();
		// The detector exists only when a subclass supplies a GestureListener. dispatchTouchEvent
		// and onTouchEvent check it for null.
		if (gestureListener != null) {
			gestureDetector = new GestureDetector(this, new GestureDetectorListener());
		}
		doOnCreate(savedInstanceState);
		if (gestureListener != null) {
			// getGestureViews must return a ViewTouch with a non-null views array here.
			// GestureListener.Adapter returns null, so a subclass built on it must override that
			// method.
			for (View view : gestureListener.getGestureViews().views) {
				view.setOnTouchListener(listener);
			}
		}
		// Vendor-specific startup calls, made only when Device reports the matching manufacturer.
		if (Device.isHTC()) {
			androidDeviceManager.stayOnStatus();
			androidDeviceManager.pimStartFirst();
			androidDeviceManager.receiveMessage();
		}
		logManager.activityCreate(getClass());
		// Registered here and unregistered in onDestroy, so the receiver works for the whole life
		// of the activity, not only while it is resumed.
		registerReceiver(favouriteChangedReceiver, new IntentFilter("intent_favorite_changed"));
	}


	@Override
	protected void onPause() {
		// Collapses the favorite panel in the header each time the activity leaves the foreground.
		super.onPause();
		if (headerView != null) {
			headerView.hiddenFavoriteView();
		}
		logManager.activityPause(getClass());
	}

	/**
	 * Dismiss callback whose nested Adapter has an empty onAfter, so callers override only what
	 * they need.
	 */
	public interface InitCacheDialogOnDismiss {
		void onAfter();

		class Adapter implements InitCacheDialogOnDismiss {
			public void onAfter() {
			}
		}
	}

	public void initCacheDialog(final Context context, final InitCacheDialogOnDismiss.Adapter dismissEvent) {
		if (needInitCache()) {
			new AsyncTask() {
				@Override
				protected Object doInBackground(Object... params) {
					return null;
				}
			}.execute();
		}
	}


	/**
	 * True while the native contact cache reports that it is not initialized.
	 */
	protected boolean needInitCache() {
		return !ManagerFactory.getInstance().getNdkCacheManager().isInitalize();
	}

	protected boolean isBottomNotCheck() {
		return false;
	}

	/**
	 * Subclasses call this after setting a layout that contains R.id.header_view; without that
	 * view the method does nothing. The gallery is built only when hasFavoriteItem is true, and
	 * the base version returns false. The scroll listener is attached whenever the header exists.
	 */
	public void setupSlidingFavoriteView() {
		headerView = (HeaderView) findViewById(R.id.header_view);
		if (headerView != null) {
			headerView.setupFavoriteView(hasFavoriteItem());
			if (hasFavoriteItem()) {
				setupFavoriteView(headerView.getSliderDrawerView());
			}
			headerView.setOnScrollEventListener(new HeaderView.ScrollEventListener() {
				public void onScrollStart() {
					logger.info("loading favorite items:" + loadFavoriteItems);
					// Reloads only on the first scroll after a resume. The flag is cleared first
					// so later scrolls do not search again. The layout is emptied on the handler
					// thread before scheduling, so the new pages replace the old ones instead of
					// piling up.
					if(loadFavoriteItems) {
						loadFavoriteItems = false;
						handler.post(new Runnable() {
							public void run() {
								noFavoriteLayout.setVisibility(View.GONE);
								flingLayout.removeAllViews();
								favoriteJobSearch.schedule();
							}
						});
					}
				}

				public void onScrollEnd() {
				}
			});
		}

	}

	/**
	 * Builds the add tile shown as the last cell of the last page: no name and an add icon.
	 * Tapping it opens ContactMultiChooseActivity with extra_choose_favorite set to true.
	 */
	private View addFavoriteLastView() {
		View favoriteItem = LayoutInflater.from(context).inflate(R.layout.favorite_top_item, null);
		favoriteItem.setFocusable(true);
		TextView favoriteName = (TextView) favoriteItem.findViewById(R.id.favorite_name);
		ImageView favoritePhoto = (ImageView) favoriteItem.findViewById(R.id.favorite_photo);
		favoriteName.setVisibility(View.GONE);
		favoritePhoto.setImageResource(R.drawable.ic_add_favorite_last);
		favoriteItem.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(BasePimActivity.this.context, ContactMultiChooseActivity.class);
				intent.putExtra("extra_choose_favorite", true);
				BasePimActivity.this.startActivity(intent);
			}
		});
		return favoriteItem;
	}

	/**
	 * Builds the single tile shown in noFavoriteLayout when there are no favorites. It does the
	 * same as addFavoriteLastView but uses another layout, a fixed label on a fully transparent
	 * background (alpha 0) and another icon.
	 */
	private View addFavoriteView() {
		View favoriteItem = LayoutInflater.from(context).inflate(R.layout.favorite_add_item, null);
		favoriteItem.setFocusable(true);
		TextView favoriteName = (TextView) favoriteItem.findViewById(R.id.favorite_name);
		ImageView favoritePhoto = (ImageView) favoriteItem.findViewById(R.id.favorite_photo);
		favoriteName.setBackgroundColor(Color.argb(0, 255, 255, 255));
		favoriteName.setText("收藏联系人");
		favoritePhoto.setImageResource(R.drawable.ic_add_favorite_no);
		favoriteItem.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(BasePimActivity.this.context, ContactMultiChooseActivity.class);
				intent.putExtra("extra_choose_favorite", true);
				BasePimActivity.this.startActivity(intent);
			}
		});
		return favoriteItem;
	}

	private void createNoFavorite() {
		noFavoriteLayout.addView(addFavoriteView());
	}

	/**
	 * Binds the gallery, the empty-state layout and the page dots from launchPad, creates the
	 * search job without scheduling it, and listens for screen changes. Pages are added one ahead:
	 * when the reported index is at or past the number of pages already added and below pageCount,
	 * page index + 1 is appended. For example, with pageCount 4 and two pages added, index 2
	 * appends page 3.
	 */
	protected void setupFavoriteView(View launchPad) {
		density = DeviceUtils.getDisplayDensity(context);
		pageIndicator = new PageIndicator();
		flingLayout = (FlingLayout) launchPad.findViewById(R.id.favorite_gallery);
		noFavoriteLayout = (LinearLayout) launchPad.findViewById(R.id.no_favorite_linear);
		createNoFavorite();
		pageView = (PageControlView) launchPad.findViewById(R.id.favorite_page);
		favoriteJobTaskSearch();
		flingLayout.setOnScreenChangeListener(new FlingLayout.OnScreenChangeListener() {
			public void onScreenChange(final int currentIndex) {
				pageIndicator.pageIndex = currentIndex;
				if (currentIndex >= flingLayout.getChildCount() && currentIndex < pageIndicator.pageCount) {
					handler.post(new Runnable() {
						public void run() {
							flingLayout.addView(createGridView(listCursor, currentIndex + 1));
						}
					});
				}
				pageView.generatePage(pageIndicator.pageCount, currentIndex);
			}
		});
	}

	/**
	 * Sentinel entry. FlingGalleryAdapter.getView recognises its id "-99999" and shows the add
	 * tile instead of a contact.
	 */
	private ContactCacheItem createAddFavoriteItem() {
		ContactCacheItem contact = new ContactCacheItem();
		contact.setId("-99999");
		return contact;
	}

	/**
	 * Turns a contact cursor into a ListCursor by looking up each row's _id in the local cache.
	 * Each result is stored at its row's cursor position, so the list keeps the query order.
	 */
	private ListCursor<ContactCacheItem> trans(Cursor cursor) {
		final ListCursor<ContactCacheItem> listCursorItems = new ListCursor<ContactCacheItem>();
		CursorTemplate.each(cursor, new Closure<Cursor>() {
			public void execute(Cursor cursor) {
				long contactId = CursorUtils.getLong(cursor, "_id");
				ContactCacheItem cacheItem = localCacheManager.getContactCacheItem(Long.valueOf(contactId));
				listCursorItems.add(cursor.getPosition(), cacheItem);
			}

		});
		return listCursorItems;
	}

	private ListCursor<ContactCacheItem> transCursor(List<ContactCacheItem> contactCaches) {
		return new ListCursor<ContactCacheItem>(contactCaches);
	}

	/**
	 * Converts each native cache entry through ndkCacheManager and keeps the order of the search
	 * result.
	 */
	private List<ContactCacheItem> transCacheItem(List<ContactCache> contactCaches) {
		List<ContactCacheItem> contactCacheItems = new ArrayList<ContactCacheItem>();
		for(ContactCache contactCache : contactCaches) {
			ContactCacheItem cacheItem = ndkCacheManager.conatctCacheToContactCacheItem(contactCache);
			contactCacheItems.add(cacheItem);
		}
		return contactCacheItems;
	}

	/**
	 * Creates the job that searches the native cache for favorites but does not schedule it. A
	 * header scroll after resume or the favorite-changed broadcast schedules it. run performs the
	 * search and onComplete rebuilds the gallery pages from the result.
	 */
	private void favoriteJobTaskSearch() {
		favoriteJobSearch = new BackgroundJobSupportContactList();
		favoriteJobSearch.setBackgroundJob(new BackgroudJobContactList() {
			public List<ContactCache> run() {
				ContactFilter filter = new ContactFilter(ContactFilter.Type.ALL);
				filter.setFavorite(true);
				ContactCacheContainer container = ndkCacheManager.search(filter);
				return container.getCaches();
			}

			@Override
			public void prepare() {

			}

			// With no favorites, the empty tile is shown, the pages and dots are cleared and
			// pageIndicator is set up for zero items. Otherwise the sentinel is appended, so the
			// total is the favorites plus one; for example, 13 favorites make 14 entries and 3
			// pages of 6.
			public void onComplete(List<ContactCache> caches) {
				List<ContactCacheItem> contactCacheItems = transCacheItem(caches);
				int count = 0;
				try {
					count = caches.size();
				} catch (Exception ex) {
				}
				if (count == 0) {
					noFavoriteLayout.setVisibility(View.VISIBLE);
					flingLayout.removeAllViewsInLayout();
					pageView.removeAllViews();
					listCursor = transCursor(contactCacheItems);
					pageIndicator.initialize(listCursor.getCount());
				} else {
					listCursor = transCursor(contactCacheItems);
					listCursor.add(listCursor.getCount(), createAddFavoriteItem());
					pageIndicator.initialize(listCursor.getCount());
					pageView.generatePage(pageIndicator.pageCount, pageIndicator.pageIndex);
					// When the user was past page 2, pages 1 to pageIndex are built so the current
					// screen still exists, plus one page ahead if there is one. For example,
					// pageIndex 3 of 5 builds pages 1 to 4. Otherwise only pages 1 and 2 are
					// built, and the screen-change listener adds the rest.
					if (pageIndicator.pageIndex > 2) {
						if (updateGridView) {
							updateGridView(listCursor);
						} else {
							for (int i = 1; i <= pageIndicator.pageIndex; i++) {
								flingLayout.addView(createGridView(listCursor, i));
							}
						}
						if (pageIndicator.pageCount > pageIndicator.pageIndex) {
							flingLayout.addView(createGridView(listCursor, pageIndicator.pageIndex + 1));
						}
					} else if (pageIndicator.pageCount > 0) {
						flingLayout.addView(createGridView(listCursor, 1));
						if (pageIndicator.pageCount > 1) {
							flingLayout.addView(createGridView(listCursor, 2));
						}
					}
				}
				updateGridView = false;
			}
		}

		);
	}


	/**
	 * Cursor-based counterpart of favoriteJobTaskSearch. It queries the address book for favorites
	 * and converts the rows with trans, then builds pages with the same steps as the search
	 * version.
	 */
	private void favoriteJobTask() {
		favoriteJob = new BackgroundJobSupport();
		favoriteJob.setBackgroundJob(new BackgroudJob.Adapter() {
			public Cursor run() {
				ContactFilter filter = new ContactFilter(ContactFilter.Type.ALL);
				filter.setFavorite(true);
				return addressBookManager.findContacts(filter, null);
			}

			@Override
			public void onComplete(Cursor cursor) {
				// Keeps the cursor in favoriteCursor. A null cursor shows the empty state but
				// leaves listCursor and pageIndicator as they were.
				super.onComplete(cursor);
				favoriteCursor = cursor;
				int count = 0;
				if (favoriteCursor != null) {
					try {
						count = favoriteCursor.getCount();
					} catch (Exception ex) {
					}
				}
				if (favoriteCursor == null || count == 0) {
					noFavoriteLayout.setVisibility(View.VISIBLE);
					flingLayout.removeAllViewsInLayout();
					pageView.removeAllViews();
					if (favoriteCursor != null) {
						listCursor = trans(cursor);
						pageIndicator.initialize(listCursor.getCount());
					}
				} else {
					listCursor = trans(cursor);
					listCursor.add(listCursor.getCount(), createAddFavoriteItem());
					pageIndicator.initialize(listCursor.getCount());
					pageView.generatePage(pageIndicator.pageCount, pageIndicator.pageIndex);
					if (pageIndicator.pageIndex > 2) {
						if (updateGridView) {
							updateGridView(listCursor);
						} else {
							for (int i = 1; i <= pageIndicator.pageIndex; i++) {
								flingLayout.addView(createGridView(listCursor, i));
							}
						}
						if (pageIndicator.pageCount > pageIndicator.pageIndex) {
							flingLayout.addView(createGridView(listCursor, pageIndicator.pageIndex + 1));
						}
					} else if (pageIndicator.pageCount > 0) {
						flingLayout.addView(createGridView(listCursor, 1));
						if (pageIndicator.pageCount > 1) {
							flingLayout.addView(createGridView(listCursor, 2));
						}
					}
				}
				updateGridView = false;
			}
		});
	}

	/**
	 * Removes the children from position pageIndex - 1 onward, then appends a fresh grid for the
	 * current page; pages before it are kept. For example, pageIndex 4 keeps the first three
	 * children and rebuilds the fourth.
	 */
	private void updateGridView(ListCursor<ContactCacheItem> cursor) {
		int currentIndex = pageIndicator.pageIndex - 1;
		while (flingLayout.getChildCount() != currentIndex) {
			if (flingLayout.getChildAt(currentIndex) != null) {
				flingLayout.removeViewAt(currentIndex);
			}
		}
		flingLayout.addView(createGridView(cursor, pageIndicator.pageIndex));
	}


	/**
	 * Builds one page: a three-column grid with 8 dp row spacing and a 90 dp column width, scaled
	 * by density. For example, density 2.0 gives 16 px and 180 px. When the grid loses focus after
	 * a DPAD right or left press, the gallery moves to the next or previous page, so keyboard
	 * navigation can cross pages.
	 */
	private GridView createGridView(ListCursor<ContactCacheItem> cursor, int index) {
		int vertical = Math.round(8 * density);
		int width = Math.round(90 * density);
		GridView gridView = new GridView(getApplicationContext());
		gridView.setAdapter(new FlingGalleryAdapter(cursor, index));
		gridView.setVerticalSpacing(vertical);
		gridView.setFocusable(true);
		gridView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				if ((!hasFocus) && (keyBoardEvent.right)) {
					flingLayout.moveNext();
				}
				if ((!hasFocus) && (keyBoardEvent.left)) {
					flingLayout.movePrev();
				}
			}
		});
		gridView.setColumnWidth(width);
		gridView.setNumColumns(3);
		gridView.setGravity(Gravity.CENTER);
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		// This item listener does nothing. Tile clicks are handled by the listener on each tile's
		// inner favorite_item layout.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
		return gridView;
	}

	/**
	 * Shows one page slice of the list. start is (page - 1) * pageSize, and total is pageSize for
	 * a full page or whatever remains on the last one. For example, with 14 entries and page size
	 * 6, page 2 holds 6 items and page 3 starts at 12 with 2 items.
	 */
	public class FlingGalleryAdapter extends BaseAdapter {
		private ListCursor<ContactCacheItem> cursor;
		private int start;
		private int total;

		public FlingGalleryAdapter(ListCursor<ContactCacheItem> cursor, int page) {
			this.cursor = cursor;
			int pageSize = pageIndicator.pageSize;
			start = ((page - 1) * pageSize);
			if (cursor.getCount() > pageSize * page) {
				total = pageSize;
			} else {
				total = (cursor.getCount() - start);
			}
		}

		public int getCount() {
			return total;
		}

		/**
		 * Positions past the end of the list are clamped to the last entry.
		 */
		public Object getItem(int position) {
			int index = (start + position >= cursor.getCount() ? cursor.getCount() - 1 : position + start);
			ContactCacheItem item = listCursor.get(index);
			return item;
		}

		public long getItemId(int position) {
			return 0;
		}

		/**
		 * The sentinel always gets a new add tile. Other items get a new tile only when
		 * convertView is null; a view passed in for reuse is returned as it was passed.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View convert = convertView;
			ContactCacheItem item = (ContactCacheItem) getItem(position);
			if (StringUtils.equals(item.getId(), "-99999")) {
				convert = addFavoriteLastView();
			} else {
				if (convertView == null) {
					convert = createFavoriteView(item);
				}
			}
			return convert;
		}


		/**
		 * Inflates a contact tile with a semi-transparent name background and loads the photo.
		 * Clicks on the inner favorite_item layout go to favoriteItemClickEvent, and the item is
		 * stored as the view tag. A null item gives null.
		 */
		private View createFavoriteView(final ContactCacheItem item) {
			View favoriteItem = null;
			if (item != null) {
				favoriteItem = LayoutInflater.from(context).inflate(R.layout.favorite_top_item, null);
				favoriteItem.setFocusable(true);
				TextView favoriteName = (TextView) favoriteItem.findViewById(R.id.favorite_name);
				ImageView favoritePhoto = (ImageView) favoriteItem.findViewById(R.id.favorite_photo);
				View favoriteItemLayout = favoriteItem.findViewById(R.id.favorite_item);
				favoriteName.setBackgroundColor(Color.argb(80, 255, 255, 255));
				boolean isVPNPhone = item.isVpnPhone();
				favoriteName.setText(item.getDisplayName());
				loadContactPhoto(item, isVPNPhone, favoritePhoto);
				favoriteItemLayout.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						favoriteItemClickEvent(item);
					}
				});
				favoriteItem.setTag(item);
			}
			return favoriteItem;
		}

		/**
		 * Builds a tile from a cursor row, resolving it in the local cache by raw contact id and
		 * version. Returns null when the cache has no matching entry.
		 */
		private View createFavoriteView(Cursor cursor) {
			View favoriteItem = LayoutInflater.from(context).inflate(R.layout.favorite_top_item, null);
			favoriteItem.setFocusable(true);
			TextView favoriteName = (TextView) favoriteItem.findViewById(R.id.favorite_name);
			ImageView favoritePhoto = (ImageView) favoriteItem.findViewById(R.id.favorite_photo);
			View favoriteItemLayout = favoriteItem.findViewById(R.id.favorite_item);
			favoriteName.setBackgroundColor(Color.argb(80, 255, 255, 255));
			ContactMinimizeItem minimizeItem = addressBookManager.createContactMinimizeItem(cursor);
			final ContactCacheItem item = localCacheManager.getContactCacheItem(minimizeItem.getRawContactId(),
					minimizeItem.getVersion());
			if (item == null) {
				favoriteItem = null;
			} else {
				boolean isVPNPhone = item.isVpnPhone();
				favoriteName.setText(item.getDisplayName());
				loadContactPhoto(item, isVPNPhone, favoritePhoto);
				favoriteItemLayout.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						favoriteItemClickEvent(item);
					}
				});
				favoriteItem.setTag(item);
			}
			return favoriteItem;
		}

		/**
		 * Contacts flagged as VPN phones get the friends icon as the placeholder; all others pass
		 * a null placeholder id. The photo is looked up by contact id, raw contact id and photo
		 * id.
		 */
		private void loadContactPhoto(ContactCacheItem contactCacheItem, boolean isVPNPhone, ImageView favoritePhoto) {
			Integer emptyId = null;
			if (isVPNPhone) {
				emptyId = Integer.valueOf(R.drawable.ic_contact_friends_72);
			}
			ContactCacheParams contactCacheParams = new ContactCacheParams(Long.valueOf(contactCacheItem.getContactId()),
					Long.valueOf(contactCacheItem.getRawContactId()), Long.valueOf(contactCacheItem.getPhotoId()));
			imageWorker.loadImage(emptyId, contactCacheParams, favoritePhoto);
		}
	}

	/**
	 * Subclasses return true to have setupSlidingFavoriteView build the favorite gallery.
	 */
	protected boolean hasFavoriteItem() {
		return false;
	}

	/**
	 * Hook called when a contact tile is tapped; the base version does nothing.
	 */
	protected void favoriteItemClickEvent(ContactCacheItem item) {
	}


	/**
	 * Page arithmetic shared by the load callbacks, the adapters and the screen listener.
	 * pageIndex starts at 1 and is clamped to pageCount on each initialize.
	 */
	protected class PageIndicator {
		public int pageSize;
		public int pageCount;
		public int totalSize;
		public int pageIndex = 1;

		private PageIndicator() {
			// the configured page size is read but a fixed size of 6 is used
			getResources().getInteger(R.integer.favorite_page_size);
			this.pageSize = 6;
		}

		/**
		 * pageCount is total divided by pageSize, rounded up: 14 gives 3, 12 gives 2 and 0 gives
		 * 0. If ContactUtils.refreshUI asked for a refresh and the current page no longer exists,
		 * the gallery jumps to the first screen; the flag is cleared on every call. pageIndex is
		 * then clamped, so an empty list leaves it at 0.
		 */
		public void initialize(int total) {
			this.totalSize = total;
			int count = total / this.pageSize + 1;
			if (total % this.pageSize == 0) {
				count = total / this.pageSize;
			}
			this.pageCount = count;
			if ((ContactUtils.refreshUI) && (this.pageIndex > this.pageCount)) {
				flingLayout.setToScreen(0);
			}
			ContactUtils.refreshUI = false;
			this.pageIndex = (this.pageIndex > this.pageCount ? this.pageCount : this.pageIndex);
		}

	}

	/**
	 * Posts the reload to the handler, and skips it until setupFavoriteView has created the
	 * layouts and the search job.
	 */
	BroadcastReceiver favouriteChangedReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			handler.post(new Runnable() {
				public void run() {
					if (noFavoriteLayout != null && flingLayout != null && favoriteJobSearch != null) {
						noFavoriteLayout.setVisibility(View.GONE);
						flingLayout.removeAllViews();
						favoriteJobSearch.schedule();
					}
				}
			});
		}
	};

	/**
	 * Re-arms the one-time favorite reload. When hosted in the home tab host with the dialer panel
	 * shown, it hides the tab widget on the telephone tab and shows it on every other tab.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		loadFavoriteItems = true;
		String tabTag;
		if ((homeActivityStarted()) && (dialerPanelIsShown)) {
			tabTag = homeActivity.getTabHost().getCurrentTabTag();
			if (tabTag.equals(TAB_TELEPHONE)) {
				homeActivity.getTabHost().getTabWidget().setVisibility(View.GONE);
			} else {
				homeActivity.getTabHost().getTabWidget().setVisibility(View.VISIBLE);
			}
		}
		// Vendor-specific call, delayed by 50 ms after resume.
		if (Device.isLENOVO()) {
			handler.postDelayed(new Runnable() {
				public void run() {
					androidDeviceManager.stayOnStatus();
				}
			}, 50L);
		}

		logManager.activityResume(getClass());
	}

	public boolean homeActivityStarted() {
		return (homeActivity != null) && (homeActivity.getTabHost() != null);
	}


	/**
	 * Removes the popup that createPopupLayout added to the window, releases the list adapter and
	 * unregisters the receiver before calling super. Setting the receiver to null afterwards means
	 * it is unregistered only once.
	 */
	@Override
	protected void onDestroy() {
		if (popupLayout != null) {
			this.windowManager.removeView(popupLayout);
		}
		if (listViewAdapter != null) {
			listViewAdapter.onDestroy();
			listViewAdapter = null;
		}
		if (favouriteChangedReceiver != null) {
			unregisterReceiver(favouriteChangedReceiver);
			favouriteChangedReceiver = null;
		}
		super.onDestroy();
		logManager.activityDestory(getClass());
	}


	/**
	 * Creates a hidden, centered, bold white 38 sp text popup, a square sized from
	 * contact_pop_window, and adds it straight to the WindowManager. It stays there until
	 * onDestroy removes it; popupTextView holds its text.
	 */
	protected void createPopupLayout() {
		popupLayout = new LinearLayout(this);
		popupLayout.setLayoutParams(new  LinearLayout.LayoutParams(-2, -2));
		popupLayout.setBackgroundResource(R.drawable.bg_contact_indexer_pop);
		popupLayout.setGravity(Gravity.CENTER);
		popupLayout.setPadding(2, 2, 2, 2);
		popupTextView = new TextView(this);
		popupTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38.0F);
		popupTextView.setTypeface(Typeface.DEFAULT_BOLD);
		popupTextView.setTextColor(Color.WHITE);
		popupLayout.addView(popupTextView);
		popupLayout.setVisibility(View.INVISIBLE);
		windowManager = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));
		int popupW = Math.round(getResources().getDimension(R.dimen.contact_pop_window));
		WindowManager.LayoutParams wl = new WindowManager.LayoutParams(popupW, popupW, 2, 24, -3);
		windowManager.addView(popupLayout, wl);
	}

	protected Context getContext() {
		return this;
	}

	/**
	 * Returns null when the URI cannot be parsed or resolved to a ringtone; any exception is
	 * printed and swallowed.
	 */
	protected String getRingTitle(String rintoneUri) {
		String title = null;
		try {
			Uri myUri = Uri.parse(rintoneUri);
			Ringtone tone = RingtoneManager.getRingtone(this, myUri);
			title = tone.getTitle(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return title;
	}

	/**
	 * Returns null when the intent has no extras bundle or the key is missing.
	 */
	protected Object getIntentExtraByKey(String key) {
		Bundle bundle = getIntent().getExtras();
		if (bundle == null) return null;
		return getIntent().getExtras().get(key);
	}

	protected String getStringIntentExtra(String key) {
		Bundle bundle = getIntent().getExtras();
		if (bundle == null) return null;
		return getIntent().getExtras().getString(key);
	}

	/**
	 * Converts the extra through its string form, so both Integer and numeric String extras work.
	 * A missing extra gives 0, and a non-numeric value throws NumberFormatException.
	 */
	protected int getIntegerIntentExtra(String key) {
		Object obj = getIntentExtraByKey(key);
		if (obj == null) return 0;
		return Integer.valueOf(obj.toString()).intValue();
	}

	/**
	 * Same conversion as getIntegerIntentExtra, but parsed as a long.
	 */
	protected long getLongIntentExtra(String key) {
		Object obj = getIntentExtraByKey(key);
		if (obj == null) return 0;
		return Long.valueOf(obj.toString()).longValue();
	}

	/**
	 * Converts the extra's string form with BooleanUtils.toBoolean, so "true" or a Boolean true
	 * give true. A missing extra gives false.
	 */
	protected boolean getBooleanIntentExtra(String key) {
		Object obj = getIntentExtraByKey(key);
		if (obj == null) {
			return false;
		}
		return BooleanUtils.toBoolean(obj.toString());
	}

	/**
	 * Remembers the direction of the latest key press. onKeyDown clears all four flags first and
	 * then sets at most one of left or right; it never sets up or down.
	 */
	protected class KeyBoardEvent {
		public boolean down;
		public boolean up;
		public boolean right;
		public boolean left;

		private void initialize() {
			this.down = false;
			this.up = false;
			this.right = false;
			this.left = false;
		}

		public void onKeyDown(int keyCode) {
			initialize();
			if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				this.left = true;
			}
			if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				this.right = true;
			}
		}
	}

	protected void toggleIMEPanel() {
		inputMethodManager.toggleSoftInput(1, 0);
	}

	protected void hideIMEPanel(View launchPad) {
		inputMethodManager.hideSoftInputFromWindow(launchPad.getWindowToken(), 0);
	}

	/**
	 * The key is recorded first so that grid focus changes can react to it. DPAD left while a list
	 * is focused moves focus to the current tab. When a subclass enables the exit hint, a back
	 * press outside the 5 s window shows a toast and starts the window; a press inside it clears
	 * the image caches, saves the current tab when the boot-tab setting is 0, and finishes. For
	 * example, presses at 0 s and 3 s exit, while presses at 0 s and 6 s show the toast again.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retVal;
		keyBoardEvent.onKeyDown(keyCode);
		if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT) && (isListViewFocused())) {
			if (homeActivity != null) {
				homeActivity.tabHost.getCurrentTabView().requestFocus();
			}
		}
		if (isHintExitDialog() && (keyCode == KeyEvent.KEYCODE_BACK)) {
			if ((System.currentTimeMillis() - mExitTime) > 5000L) {
				Toast.makeText(this, R.string.message_exit_pim_again, Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				if (imageWorker != null) {
					imageWorker.clearCaches();
				}
				mExitTime = 0;
				if (contactSettings.displayTabOnBoot().get().intValue() == 0) {
					contactSettings.lastTime().set(Integer.valueOf(homeActivity.getTabHost().getCurrentTab()));
				}
				finish();
			}
			retVal = true;
		} else {
			retVal = super.onKeyDown(keyCode, event);
		}
		return retVal;
	}

	protected boolean isListViewFocused() {
		return false;
	}

	/**
	 * Handles only successful ringtone-picker results. The picked URI is passed to
	 * populateRingtone through the handler, and a null URI is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ((requestCode == RING_REQUEST_CODE) && (resultCode == RESULT_OK)) {
			final Uri uri = (Uri) data.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
			if (uri != null) {
				handler.post(new Runnable() {
					public void run() {
						populateRingtone(uri);
					}
				});
			}
		}
	}

	protected void populateRingtone(Uri uri) {
	}


	protected boolean isHintExitDialog() {
		return false;
	}

	/**
	 * Turns horizontal flings into GestureListener callbacks using the thresholds from
	 * getGestureViews. A right-to-left move beyond left's distance and speed calls onFlingRight; a
	 * left-to-right move beyond right's limits calls onFlingLeft. For example, with MIDDLE, a 150
	 * px leftward move at 500 px/s triggers onFlingRight, but a 100 px move does not.
	 */
	private class GestureDetectorListener extends GestureDetector.SimpleOnGestureListener {
		private final int minY = 110;

		private GestureDetectorListener() {

		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			logger.info("###motion event on fling###");
			if (gestureListener != null) {
				GestureListener.ViewTouch.Distance left = gestureListener.getGestureViews().left;
				GestureListener.ViewTouch.Distance right = gestureListener.getGestureViews().right;
				// A missing event counts as coordinate 0.
				float e1x = e1 == null ? 0 : e1.getX();
				float e2x = e2 == null ? 0 : e2.getX();
				float e1y = e1 == null ? 0 : e1.getY();
				float e2y = e2 == null ? 0 : e2.getY();
				if ((e1x - e2x > left.getMinDistance()) && (Math.abs(velocityX) > left.getMinVelocity())) {
					gestureListener.onFlingRight();
				}
				if ((e2x - e1x > right.getMinDistance()) && (Math.abs(velocityX) > right.getMinVelocity())) {
					gestureListener.onFlingLeft();
				}
			}
			// Returns false, so a fling is never reported as consumed.
			return false;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

		/**
		 * Forwards every down event. This detector is created only when gestureListener is
		 * non-null.
		 */
		@Override
		public boolean onDown(MotionEvent e) {
			gestureListener.onDown();
			return super.onDown(e);
		}
	}


	/**
	 * Offers each touch to the detector before normal dispatch. When the detector reports the
	 * event as handled, the views do not receive it.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if ((gestureDetector != null) && (gestureDetector.onTouchEvent(ev))) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (gestureDetector != null) {
			return gestureDetector.onTouchEvent(event);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Attached to each gesture view in onCreate. It passes that view's touches to the detector and
	 * returns the detector's result as the consumed flag.
	 */
	View.OnTouchListener listener = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			return BasePimActivity.this.gestureDetector.onTouchEvent(event);
		}
	};

	/**
	 * Returning a non-null listener turns on gesture handling. onCreate calls this before
	 * doOnCreate.
	 */
	protected GestureListener supportGesture() {
		return null;
	}

	public interface GestureListener {
		ViewTouch getGestureViews();

		void onFlingRight();

		void onFlingLeft();

		void onDown();

		class ViewTouch {
			/**
			 * Threshold pairs of minimum horizontal travel and minimum horizontal speed, both
			 * compared in onFling.
			 */
			public enum Distance {
				LOWER(50, 200),
				MIDDLE(110, 400),
				HIGH(160, 1400);
				private int minDistance;
				private int minVelocity;

				private Distance(int minDistance, int minVelocity) {
					this.minDistance = minDistance;
					this.minVelocity = minVelocity;
				}

				public int getMinDistance() {
					return minDistance;
				}

				public int getMinVelocity() {
					return minVelocity;
				}
			}

			public View[] views;
			public Distance left;
			public Distance right;

			public ViewTouch(View[] views, Distance left, Distance right) {
				this.views = views;
				this.left = left;
				this.right = right;
			}

			/**
			 * Uses the same thresholds for both directions.
			 */
			public ViewTouch(View[] views, Distance all) {
				this(views, all, all);
			}
		}

		/**
		 * No-op implementation. Its getGestureViews returns null, so subclasses must override that
		 * method before onCreate uses it.
		 */
		class Adapter implements GestureListener {
			public ViewTouch getGestureViews() {
				return null;
			}

			public void onFlingRight() {
			}

			public void onFlingLeft() {
			}

			public void onDown() {
			}
		}
	}

	public void hideKeyBoard(EditText editText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/**
	 * Creates a main-looper handler on each call, so it can be used from any thread, unlike the
	 * handler field, which is bound to the thread that constructed the activity.
	 */
	protected void postMainLooperHandler(Runnable r) {
		final Handler defaultHandler = new Handler(Looper.getMainLooper());
		defaultHandler.post(r);
	}

	/**
	 * Prints the stack trace on the calling thread, then shows the exception text after a fixed
	 * prefix in a toast on the main thread, so background callers can use it.
	 */
	protected void toastSurfingException(final Throwable e) {
		e.printStackTrace();
		this.postMainLooperHandler(new Runnable() {
			public void run() {
				Toast.makeText(BasePimActivity.this, "天翼帐号调用异常:" + e.toString(), Toast.LENGTH_SHORT).show();
			}
		});
	}

}
