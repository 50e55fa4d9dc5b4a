/*
 * Runs a public phone-lookup screen: a paged grid of categories is loaded in the background on
 * creation, and a keyword search returns a list of companies in the chosen city. Typing swaps the
 * category pager and its page-indicator points for the search area, and clearing the text swaps
 * them back. A search opens a progress dialog whose show callback runs the company query into the
 * shared companyList, and whose dismiss callback builds the result list from it. The city is
 * cached in preCity by setupHeadRightView, both at creation and on every resume, and that cached
 * city is used by the query and by category clicks.
 */
package com.evlevio.pim.activity.found;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.YellowPageManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.threadpool.model.Runner.Info;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.plugin.Category;
import com.evlevio.pim.foundation.lang.model.plugin.City;
import com.evlevio.pim.foundation.lang.model.plugin.Company;
import com.evlevio.pim.foundation.lang.model.plugin.PublicInfoRequest;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.ui.adapter.found.CompanyListAdapter;
import com.evlevio.pim.ui.adapter.found.ViewPagerAdapter;
import com.evlevio.pim.ui.adapter.found.ViewPagerGridAdapter;
import com.evlevio.pim.ui.adapter.found.ViewPagerGridAdapter.ViewHolder;
import com.evlevio.pim.ui.adapter.found.YellowPageAdapter;
import com.evlevio.pim.ui.adapter.found.YellowPageAdapter.YellowPageModel;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.dialog.DialogFactory.ProgressDialogCallback;
import com.evlevio.pim.ui.view.plugin.PointView;

import dalvavex.proto.message.QueryPublicInfoProto.QCompany;
import dalvavex.proto.message.QueryPublicInfoProto.QueryPublicInfoResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

@SuppressWarnings({"unchecked"})
public class YellowPageActivity extends ActivityView<YellowPageAdapter> {
	// The activity itself, kept as a field so the anonymous listeners and inner classes can pass
	// it as a Context.
	private Context context = this;

	// Paging offset copied into the request built by getPublicInfoResponse; nothing in this class
	// changes it from 0.
	private int start = 0;

	private Handler mainHandler = new Handler(Looper.getMainLooper());
	private LinearLayout searchLayout;
	private LinearLayout noSearchLayout;
	private PointView pointLayout;
	private ViewPager viewPager;
	private ListView resultlist;
	private EditText searchText;
	private Button searchButton;
	private ProgressDialog progressDialog;
	private ProgressDialog loadingDialog;

	private FrameLayout frameSearch;
	private HeaderView headerView;
	private City preCity;
	protected List<Category> categoryList;
	protected String locCity = null;

	// Filled by queryCompanysInfo and read by setupSearchListView, both for the adapter and for
	// mapping a tapped row back to its company.
	private List<Company> companyList;

	private YellowPageManager yellowPageManager = CoreManagerFactory.getInstance().getYellowPageManager();
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();

	private Log logger = Log.build(YellowPageActivity.class);

	@Override
	protected YellowPageAdapter initializeAdapter() {
		return new YellowPageAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, YellowPageAdapter adapter) {
		// initWidget must run before the setup methods, because they dereference the widget fields
		// it assigns.
		adapter.setup();
		Theme theme = new Theme();
		adapter.setTheme(theme);

		initWidget(adapter.getModel());
		setupHeaderView();
		setupSearchView();
		setupViewPager();
	}

	private void initWidget(YellowPageModel model) {
		searchText = model.getEditSearch();
		searchButton = model.getSearchBtn();
		headerView = model.getHeaderView();
		searchLayout = model.getSearchLayout();
		noSearchLayout = model.getNoSearchLayout();
		pointLayout = model.getPointLayout();
		viewPager = model.getViewPager();
		resultlist = model.getResultlist();
	}

	private void setupHeaderView() {
		headerView.setMiddleView("  公共查号");
		headerView.getLeftView().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				DeviceUtils.hideKeyBoard(YellowPageActivity.this, searchText);
				finish();
			}
		});
		setupHeadRightView();
		headerView.getRightView().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, CitySelectActivity.class));
			}
		});
	}

	protected void setupHeadRightView() {
		// Caching the city here lets queryCompanysInfo and GridItemClickListener reuse it;
		// doResume calls this again so a city picked in CitySelectActivity is picked up on return.
		preCity = preferenceKeyManager.getAccountSettings().chooseCity().get();
		String city = "选择城市";
		// The name is shown only for a city with a non-empty name and a positive id; anything else
		// keeps the placeholder prompt.
		if (preCity != null && StringUtils.isNotEmpty(preCity.getName()) && preCity.getId() > 0) {
			city = preCity.getName();
		}
		
		// Names longer than four characters are cut to three plus an ellipsis, so a five-character
		// name shows as its first three characters followed by "..."; a four-character name is
		// shown whole.
		if (city.length() > 4) {
			city = StringUtils.substring(city, 0, 3) + "...";
		}
		
		if (headerView != null) {
			headerView.setRightViewText(city);
		}
	}

	private void setupSearchView() {
		final View deleteView = findViewById(R.id.delete_search);
		deleteView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				searchText.setText("");
			}
		});

		searchText.setHint("请输入关键字搜索");
		// Caps the keyword at 200 characters.
		searchText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(200) });
		searchText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// A non-empty keyword shows the search button, delete control, search layout and
				// result list; an empty keyword hides them.
				searchButton.setVisibility(StringUtils.isNotEmpty(getSearchString()) ? View.VISIBLE : View.GONE);
				deleteView.setVisibility(StringUtils.isNotEmpty(getSearchString()) ? View.VISIBLE : View.GONE);
				searchLayout.setVisibility(StringUtils.isNotEmpty(getSearchString()) ? View.VISIBLE : View.GONE);
				resultlist.setVisibility(StringUtils.isNotEmpty(getSearchString()) ? View.VISIBLE : View.GONE);
				// Any edit to a non-empty keyword drops the previous results, so stale companies
				// are not shown until the search button is pressed again.
				if (StringUtils.isNotEmpty(getSearchString())) {
					searchLayout.removeAllViews();
					searchLayout.removeAllViewsInLayout();
					resultlist.setAdapter(null);
				}
				// The empty-result view is hidden on every edit and shown again only by
				// setupSearchListView.
				if (noSearchLayout != null) {
					noSearchLayout.setVisibility(View.GONE);
				}
				if (viewPager != null) {
					// The category pager and its points take the opposite visibility to the search
					// widgets, so only one of the two areas is visible.
					viewPager.setVisibility(StringUtils.isNotEmpty(getSearchString()) ? View.GONE : View.VISIBLE);
				}
				if (pointLayout != null) {
					pointLayout.setVisibility(!StringUtils.isNotEmpty(getSearchString()) ? View.VISIBLE : View.GONE);
				}
			}
		});

		searchButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (StringUtils.isNotEmpty(getSearchString())) {
					DeviceUtils.hideKeyBoard(context, searchText);
					City city = preferenceKeyManager.getAccountSettings().chooseCity().get();
					// The city is read fresh from settings here; with no city of positive id, the
					// user is sent to pick one and no query starts.
					if (city != null && city.getId() > 0) {
						setupSearchCompanyView();
					} else {
						Toast.makeText(context, "请先选择城市！", Toast.LENGTH_SHORT).show();
						startActivity(new Intent(context, CitySelectActivity.class));
					}
				}
			}
		});
	}

	private void setupSearchCompanyView() {
		// The query starts only once the dialog is showing, and the result list is rebuilt only
		// when it is dismissed, so whatever ends the dialog also shows the results.
		progressDialog = DialogFactory.createProgressDialog(context, R.string.message_query_public_info_loading,
				new ProgressDialogCallback.Adapter() {
					@Override
					public void onShow(ProgressDialog dialog) {
						queryCompanysInfo();
					}

					@Override
					public void onDismiss(ProgressDialog dialog) {
						setupSearchListView();
					}
				});

		progressDialog.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				boolean flag = false;
				// Back dismisses the dialog, which fires onDismiss and shows the current contents
				// of companyList, and returning true consumes the key; other keys return false and
				// pass through.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (progressDialog != null) {
						try {
							progressDialog.dismiss();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					flag = true;
				}
				return flag;
			}
		});

		progressDialog.show();
	}

	private void setupViewPager() {
		setupViewPagerGridViews();
		viewPager.setOnPageChangeListener(new OnViewPageChangeListener());
	}

	@Override
	protected void doResume(YellowPageAdapter adapter) {
		super.doResume(adapter);
		setupHeadRightView();
		if (searchText != null) {
			DeviceUtils.hideKeyBoard(context, searchText);
		}
	}

	private String getSearchString() {
		return searchText.getText().toString();
	}

	protected boolean canUpdateCity() {
		Long lastUpdateTime = preferenceKeyManager.getAccountSettings().updateCityTime().get();
		long now = System.currentTimeMillis();
		// True when no update time is stored (0) or more than one day (86,400,000 ms) has passed
		// since the stored time.
		return lastUpdateTime == 0 || now - lastUpdateTime > DateUtils.MILLIS_PER_DAY;
	}

	protected boolean canUpdateCategory() {
		Long lastUpdateTime = preferenceKeyManager.getAccountSettings().updateCategoryTime().get();
		long now = System.currentTimeMillis();
		return lastUpdateTime == 0 || now - lastUpdateTime > DateUtils.MILLIS_PER_DAY;
	}

	private void queryCompanysInfo() {
		// The field is reused and cleared rather than replaced, so a failed query leaves it empty
		// instead of holding the previous results.
		if (companyList == null) {
			companyList = new ArrayList<Company>();
		} else {
			companyList.clear();
		}

		List<Integer> categoryIds = new ArrayList<Integer>();
		// This local list shadows the field and is passed empty, which is why the loop below names
		// the field through YellowPageActivity.this.
		List<String> companyList = new ArrayList<String>();

		try {
			SyncResponse<QueryPublicInfoResponse> peopleListResponse = yellowPageManager.queryCompaniesInfo(preCity,
					categoryIds, companyList, getSearchString(), 0, 50);
			// Both the transport status and the status inside the response body must be 0;
			// otherwise the list stays empty and a failure toast is posted.
			if (peopleListResponse.getStatusCode() == 0 && peopleListResponse.getBody().getStatus() == 0) {
				List<QCompany> list = peopleListResponse.getBody().getCompaniesList();
				int len = list.size();
				for (int i = 0; i < len; i++) {
					Company company = new Company();
					company.setId(list.get(i).getCompanyID());
					company.setName(list.get(i).getCompanyName());
					company.setDescription(list.get(i).getCompanyDescription());
					company.setTel(list.get(i).getCompamyTel());
					company.setAdd(list.get(i).getCompanyAdd());
					company.setGpsX(list.get(i).getGPSX());
					company.setGpsY(list.get(i).getGPSY());
					company.setUrl(list.get(i).getCompanyPicUrl());

					// Each protobuf company is copied field by field into a Company, so the list
					// adapter and detail screen only deal with the app model.
					YellowPageActivity.this.companyList.add(company);
				}
			} else {
				// Toasts are posted through mainHandler, which is bound to the main looper, so
				// they appear on the UI thread whichever thread runs the query.
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(context, "获取失败", Toast.LENGTH_SHORT).show();
					}
				});
			}
		} catch (Exception e) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, "网络异常，请尝试切换网络!", Toast.LENGTH_SHORT).show();
				}
			});
			e.printStackTrace();
		}
	}

	private SyncResponse<QueryPublicInfoResponse> getPublicInfoResponse() {
		City city = preferenceKeyManager.getAccountSettings().chooseCity().get();
		PublicInfoRequest request = new PublicInfoRequest();
		// Falls back to city id 1 when no city with a positive id is stored.
		request.setCityId(city == null || city.getId() <= 0 ? 1 : city.getId());
		request.setType(0);
		request.setKeyword(getSearchString());
		request.setStart(start);
		request.setRows(50);
		KeyValuePare<String, String> keyvPare = preferenceKeyManager.getAccountSettings().syncAccount().get();
		// Uses the synced account key as the number, or an empty string when there is no account
		// or the key is blank.
		request.setNumber(keyvPare == null || StringUtils.isBlank(keyvPare.key) ? "" : keyvPare.key);
		List<Integer> categoryIds = new ArrayList<Integer>();
		List<String> companyList = new ArrayList<String>();
		return syncAndroidDeviceManager.queryPublicInfoResponse(request,
				categoryIds, companyList);
	}

	private void setupSearchListView() {
		searchLayout.removeAllViews();
		searchLayout.removeAllViewsInLayout();

		// The empty-result view appears when companyList is null or empty; the list is set up
		// either way.
		noSearchLayout.setVisibility(companyList == null || companyList.size() == 0 ? View.VISIBLE : View.GONE);

		final CompanyListAdapter listAdapter = new CompanyListAdapter(context, companyList, null);
		resultlist.setAdapter(listAdapter);
		resultlist.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(context, CompanyDetailActivity.class);
				// position indexes the same companyList given to the adapter, so each row maps to
				// its company; Company is cast to Serializable to travel in the Intent.
				intent.putExtra("company", (Serializable) companyList.get(position));
				startActivity(intent);
			}
		});

		resultlist.setVisibility(View.VISIBLE);
		// INVISIBLE hides the pager but, unlike GONE, keeps its space in the layout.
		viewPager.setVisibility(View.INVISIBLE);
	}

	protected List<Category> getCategoryList() {
		List<Category> categoryList = null;
		try {
			categoryList = yellowPageManager.getCategoryResponse();

			if (categoryList == null) {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(context, "获取失败!", Toast.LENGTH_SHORT).show();
					}
				});
			}
		} catch (Exception e) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, "网络异常，请尝试切换网络!", Toast.LENGTH_SHORT).show();
				}
			});
			e.printStackTrace();
		}
		// Returns null both when the manager returns null and when it throws; each case posts its
		// own toast.
		return categoryList;
	}

	private void setupViewPagerGridViews() {
		// Makes sure the page points are visible before the category pages are built.
		if (pointLayout.getVisibility() == View.GONE) {
			pointLayout.setVisibility(View.VISIBLE);
		}

		loadingDialog = new ProgressDialog(context);

		BackgroundJob<List<Category>> job = new BackgroundJob<List<Category>>() {
			@Override
			public void prepare(Info info) {
				// prepare and onComplete send their widget work through runOnUiThread, so the
				// dialog and pager are only touched on the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						loadingDialog.setMessage("正在加载数据...");
						loadingDialog.show(); 
					}
				});

			}

			@Override
			public List<Category> run(Info info) {
				List<Category> result = null;
				try {
					// An exception becomes a null result, which onComplete treats as no
					// categories: no pages are built, but the dialog is still dismissed.
					result = yellowPageManager.getCategoryResponse();
				} catch (Exception e) {
					loadingDialog.dismiss();
					result = null;
				}

				return result;
			}

			@Override
			public void onComplete(Info info, final List<Category> result) {
				if (result != null) {
					for (Category category : result) {
						logger.debug("%s", category.getName());
					}
				} else {
					logger.debug("%s", "No Category Found in Database!");
				}

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						final List<GridView> gridViewList = new ArrayList<GridView>();
						List<Category> templist = new ArrayList<Category>();
						if (result != null) {
							// one grid page per nine categories, plus a final partial page
							for (int i = 0; i < result.size(); i++) {
								templist.add(result.get(i));
								// templist is reset after each page, so it never passes nine; a
								// page is cut at nine items or at the last category. For example,
								// 20 categories give pages of 9, 9 and 2, so size is 3.
								if (templist.size() % 9 == 0 && templist.size() / 9 > 0 || (i + 1) == result.size()) {
									GridView gv = createGrid(templist);
									gv.setOnItemClickListener(new GridItemClickListener());
									gridViewList.add(gv);
									templist = new ArrayList<Category>();
								}
							}
							int size = gridViewList.size();
							// The pager always starts on the first page, and the point indicator
							// gets one point per grid page.
							viewPager.setAdapter(new ViewPagerAdapter(gridViewList));
							viewPager.setPersistentDrawingCache(ViewPager.PERSISTENT_ANIMATION_CACHE);
							viewPager.setCurrentItem(0);
							setupPointsLayout(size);
						}

						// Dismissed whether or not categories arrived, so the loading dialog never
						// stays on screen after the job completes.
						loadingDialog.dismiss();
					}
				});
			}
		};

		Runner<List<Category>> runner = new Runner<List<Category>>(job);
		runner.execute();
	}

	private GridView createGrid(List<Category> imageIds) {
		GridView gridView = new GridView(context);
		gridView.setAdapter(new ViewPagerGridAdapter(context, imageIds));
		WindowManager wm = ((Activity) context).getWindowManager();
		Display mDisplay = wm.getDefaultDisplay();

		// Spacing is given in dp and converted to pixels for the current screen density.
		gridView.setVerticalSpacing(DensityUtil.dip2px(context, 30));
		gridView.setFocusable(true);
		gridView.setHorizontalSpacing(DensityUtil.dip2px(context, 20));
		gridView.setClickable(true);
		gridView.setHorizontalScrollBarEnabled(true);

		gridView.setColumnWidth(200);

		// Three columns match the nine-item pages, giving up to three rows per page.
		gridView.setNumColumns(3);
		gridView.setGravity(Gravity.CENTER);
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		return gridView;
	}

	private void setupPointsLayout(int count) {
		pointLayout.setPoints(count, 1);
	}

	private class GridItemClickListener implements OnItemClickListener {
		private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The cast assumes each grid cell's tag is a ViewHolder carrying its category; any
			// other tag makes it throw.
			ViewHolder holder = (ViewHolder) view.getTag();
			// Passes the cached preCity rather than reading settings again; it is refreshed on
			// every resume.
			startClassifyInfoActivity(holder.category, preCity);
		}

		private void startClassifyInfoActivity(Category category, City city) {
			// As with search, a city with a positive id is required; without one the user is sent
			// to pick a city.
			if (city != null && city.getId() > 0) {
				Intent intent = new Intent();
				intent.setClass(YellowPageActivity.this, ClassifyInfoActivity.class);
				intent.putExtra("city", city);
				intent.putExtra("category", category);
				startActivity(intent);
			} else {
				Toast.makeText(context, "请先选择城市！", Toast.LENGTH_SHORT).show();
				startActivity(new Intent(context, CitySelectActivity.class));
			}
		}
	}

	protected class OnViewPageChangeListener implements OnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			// Keeps the highlighted point in step with the visible grid page.
			pointLayout.changeIndex(position);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}

	@Override
	protected void doDestory(YellowPageAdapter adapter) {
		super.doDestory(adapter);
		// Hides the soft keyboard from the search field when the screen is destroyed.
		DeviceUtils.hideKeyBoard(YellowPageActivity.this, adapter.getModel().getEditSearch());
	}
}
