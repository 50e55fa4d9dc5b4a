/*
 * Shows the companies for one category, with a parent/child category bar, a city picker in the
 * header and a keyword search. doCreate calls init_widget, which loads the top-level categories on
 * a background Runner. Only after that load does it build the header, the category bar with its
 * two drop-down menus, and the search bar, and then run the first query. Every later query goes
 * through initData: it reads the shared fields currentId, isFirstCategory, category and preCity on
 * the background thread, may rebuild secondCategoryList from the response, then rebuilds the
 * drop-downs and rebinds the list on the UI thread.
 */
package com.evlevio.pim.activity.found;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.YellowPageManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.plugin.Category;
import com.evlevio.pim.foundation.lang.model.plugin.City;
import com.evlevio.pim.foundation.lang.model.plugin.Company;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.ui.adapter.found.ClassifyInfoViewAdapter;
import com.evlevio.pim.ui.adapter.found.CompanyListAdapter;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.plugin.CategoryBar;
import com.evlevio.pim.ui.view.SearchBarView;

import dalvavex.proto.message.QueryPublicInfoProto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ClassifyInfoActivity extends ActivityView<ClassifyInfoViewAdapter> {

    /**
     * 当前被选中的父分类
     */
    private Category category;
    /**
     * 包含当前分类和其子分类的CategoryBar
     */
    private CategoryBar categoryBar;
    /**
     * 搜索框
     */
    private SearchBarView searchBarView;
    /**
     * CategoryBar的父布局
     */
    private LinearLayout groupChooseLayout;
    /**
     * 一级分类数组列表
     */
    private List<Category> firstCategoryList;
    /**
     * 二级分类数组列表
     */
    private List<Category> secondCategoryList;
    /**
     * 一级下拉框
     */
    private MiddleViewDropdownView leftDropDownView;
    /**
     * 二级下拉框
     */
    private MiddleViewDropdownView rightDropDownView;

    /**
     * Both managers are taken from the factory when the activity object is constructed, before
     * doCreate runs.
     */
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private YellowPageManager yellowPageManager = CoreManagerFactory.getInstance().getYellowPageManager();
    /**
     * 顶部的布局对象
     */
    private HeaderView headerView;
    /**
     * 当前所选择的城市
     */
    private City preCity;
    /**
     * 获取数据失败时显示的界面
     */
    private LinearLayout noConn;
    /**
     * Heading above the result list; initData sets it from isSearch after each query.
     */
    private TextView title;
    /**
     * 搜索结果显示的ListView
     */
    private ListView listView;
    /**
     * 当前条目的ID,点击父分类时为父分类的ID,点击子分类时为子分类的ID
     */
    private int currentId;
    /**
     * True after a parent category is chosen, so the next successful query rebuilds
     * secondCategoryList from the response; initData sets it to false after any successful query.
     */
    private boolean isFirstCategory = true;
    private boolean isAddMore = false;
    /**
     * Total match count reported by the server, which can be larger than the number of companies
     * returned.
     */
    private long numFound;
    private boolean showAddMore;
    private LinearLayout loadView;
    private LinearLayout noInfo;
    /**
     * Only picks the list heading: the search button sets it to true, and the first load after
     * init sets it to false.
     */
    private boolean isSearch = false;
    /**
     * Created while the activity is constructed on the UI thread, so the Runnables that background
     * callbacks post to it run on the UI thread.
     */
    private Handler handler = new Handler();
    private Log logger = Log.build(ClassifyInfoActivity.class);
    private Context context =this ;

    @Override
    protected ClassifyInfoViewAdapter initializeAdapter() {
        return new ClassifyInfoViewAdapter(this, new Theme());
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, ClassifyInfoViewAdapter adapter) {
        // Setup runs before init_widget, which reads every view from the adapter's model.
        adapter.setup();
        adapter.setTheme(new Theme());
        init_widget(adapter);
    }

    private void init_widget(final ClassifyInfoViewAdapter adapter) {
        // The caller must pass a Category under "category"; setupCategoryBar calls
        // category.getId(), so a missing extra ends in a NullPointerException.
        category = (Category) getIntent().getSerializableExtra("category");
        headerView = adapter.getModel().getHeaderView();
        searchBarView = adapter.getModel().getSearchBarView();
        groupChooseLayout = adapter.getModel().getGroupChooseLayout();
        noConn = adapter.getModel().getNoConnLayout();
        title = adapter.getModel().getTitle();
        listView = adapter.getModel().getListResult();
        noInfo = adapter.getModel().getNoInfoLayout();
        // prepare shows the dialog, run fetches the top-level categories off the UI thread, and
        // onComplete builds the rest of the screen.
        Runner runner = new Runner<>(new BackgroundJob() {
            final ProgressDialog loadingDialog = new ProgressDialog(adapter.getActivity());

            @Override
            public void prepare(Runner.Info runner) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.setMessage("获取数据中...");
                        loadingDialog.show();
                    }
                });
            }

            @Override
            public Object run(Runner.Info runner) {
                // The result goes into the field rather than the return value; onComplete and
                // setupDropDownView read it from there.
                firstCategoryList = yellowPageManager.getCategoryResponse();
                return null;
            }

            @Override
            public void onComplete(Runner.Info runner, Object object) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        // Order matters: setupHeaderView sets preCity for the query,
                        // setupCategoryBar needs firstCategoryList, and initData's completion uses
                        // the categoryBar created here.
                        setupHeaderView();
                        setupCategoryBar();
                        setupSearchBar();
                        isSearch = false;
                        initData();
                    }
                });
            }
        });
        runner.execute();
    }


    /**
     * 设置顶部按钮
     */
    private void setupHeaderView() {
        headerView.setMiddleView("分类详细");
        headerView.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Besides setting the label, this loads preCity, which every later query sends to the
        // server.
        setupHeadRightView();
        headerView.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //完成跳转到城市选择的页面
                Intent intent = new Intent(ClassifyInfoActivity.this, CitySelectActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 设置顶部右侧的按钮的文字
     */
    protected void setupHeadRightView() {
        // The stored city may be null or incomplete, in which case the label falls back to "选择城市".
        preCity = preferenceKeyManager.getAccountSettings().chooseCity().get();
        String text = "选择城市";
        /*若之前已经存在城市则使用之前的城市名*/
        if (preCity != null && StringUtils.isNotEmpty(preCity.getName()) && preCity.getId() > 0) {
            text = preCity.getName();
        }
        // Labels longer than four characters are cut to three plus "...": a five-character name
        // shows its first three characters followed by "...", while a four-character name is shown
        // whole.
        if (text.length() > 4) {
            text = StringUtils.substring(text, 0, 3) + "...";
        }
        if (headerView != null) {
            headerView.setRightViewText(text);
        }
    }

    /**
     * 设置分类选择条
     */
    private void setupCategoryBar() {
        // Starts the query at the parent category's id; a child selection later replaces it.
        currentId = category.getId();
        CategoryBar.CategoryBarBuilder builder = new CategoryBar(this).builder();
        builder.buildLeft(category).setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu opens only when the top-level list loaded; otherwise a toast says there
                // are no other categories.
                if (firstCategoryList != null && firstCategoryList.size() > 0) {
                    leftDropDownView.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_PUBLIC);
                } else {
                    Toast.makeText(ClassifyInfoActivity.this, "暂时没有其它分类!", Toast.LENGTH_SHORT).show();
                }
            }
        }).buildRight().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // secondCategoryList stays null until the first successful query fills it, so
                // before that this button only shows the toast.
                if (secondCategoryList != null && secondCategoryList.size() > 0) {
                    rightDropDownView.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_PUBLIC);
                } else {
                    Toast.makeText(ClassifyInfoActivity.this, "暂时没有其它分类!", Toast.LENGTH_SHORT).show();
                }
            }
        }).appendTo(groupChooseLayout);
        categoryBar = builder.create();
        // On the first call secondCategoryList is still null, so the right menu starts empty and
        // is filled when initData completes.
        setupDropDownView(categoryBar.getLeftBtn(), categoryBar.getRightBtn());
    }

    /**
     * 完成对象下拉菜单的属性设置
     */
    private void setupDropDownView(final Button leftBtn, final Button rightBtn) {
        // Every call makes new menus from the current lists, so calling it after each query keeps
        // the right menu in step with secondCategoryList.
        leftDropDownView = new MiddleViewDropdownView(ClassifyInfoActivity.this, leftBtn, false, true, false);
        rightDropDownView = new MiddleViewDropdownView(ClassifyInfoActivity.this, rightBtn, false, true, false);
        /*若存在子项*/
        if (firstCategoryList != null && firstCategoryList.size() > 0) {
            for (int i = 0; i < firstCategoryList.size(); i++) {
                // The index is copied into a final local so the anonymous listener can capture it.
                final int finalI = i;
                leftDropDownView.appendChild(R.drawable.ic_call_dropdown_all, firstCategoryList.get(i).getName(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Choosing a parent replaces category, points currentId at it, resets the
                        // right label to "全部" and sets isFirstCategory so the query rebuilds the
                        // child list.
                        leftDropDownView.dismiss();
                        /* 恢复正常布局 */
                        setNoConnectionLayout(true);
                        /* 更新当前父分类 */
                        category = firstCategoryList.get(finalI);
                        /*当点击父分类的时候currentId即为父分类的ID*/
                        currentId = firstCategoryList.get(finalI).getId();
                        /*更新界面*/
                        leftBtn.setText(firstCategoryList.get(finalI).getName());
                        rightBtn.setText("全部");
                        isFirstCategory = true;
                        /*获取底下的条目*/
                        initData();
                    }
                });
            }
        }
        if (secondCategoryList != null && secondCategoryList.size() > 0) {
            for (int i = 0; i < secondCategoryList.size(); i++) {
                final int finalI = i;
                rightDropDownView.appendChild(R.drawable.ic_call_dropdown_all, secondCategoryList.get(i).getName(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Choosing a child changes only currentId, so category keeps the parent;
                        // the "全部" entry has id -999, which initData maps back to the parent's id.
                        rightDropDownView.dismiss();
                        /* 恢复正常布局 */
                        setNoConnectionLayout(true);
                        /*当点击子分类时候子分类的ID即为所点的子分类ID*/
                        currentId = secondCategoryList.get(finalI).getId();
                        /*更新界面*/
                        rightBtn.setText(secondCategoryList.get(finalI).getName());
                        isFirstCategory = false;
                        /*获取底下的条目*/
                        initData();
                    }
                });
            }
        }
    }

    /**
     * 设置搜索框
     */
    private void setupSearchBar() {
        // A search reruns the query for the current category, with the typed keywords read inside
        // initData.
        searchBarView.getSearchButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSearch = true;
                DeviceUtils.hideKeyBoard(ClassifyInfoActivity.this, searchBarView.getSearchEdit());
                initData();
            }
        });
    }

    /**
     * 为true时显示搜索框并隐藏获取失败的提示界面,为false时相反
     */
    private void setNoConnectionLayout(boolean state) {
        // Only the search bar and the failure layout are toggled; the list keeps whatever was last
        // bound.
        searchBarView.setVisibility(state ? View.VISIBLE : View.GONE);
        noConn.setVisibility(state ? View.GONE : View.VISIBLE);
    }

    private void initData() {
        // A new dialog is created on the UI thread for each query and dismissed in onComplete.
        final ProgressDialog loadingDialog =new ProgressDialog(this);
        loadingDialog.setMessage("获取数据中...");
        BackgroundJob<List<Company>> job = new BackgroundJob<List<Company>>() {
            @Override
            public void prepare(Runner.Info runner) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.show();
                    }
                });
            }

            @Override
            public List<Company> run(Runner.Info runner) {
                List<Integer> categoryID = new ArrayList<>();
                List<Company> companyList = new ArrayList<>();
                // Negative ids stand for "全部": with parent 12 and the -999 entry selected, the
                // query is sent for category 12.
                if (currentId < 0) {
                    currentId = category.getId();
                }
                categoryID.add(currentId);
                // Keywords are read from the search bar on every query, not only after the search
                // button, and this read happens on the background thread.
                String keywords = searchBarView.getInputText();
                // Only one category id is sent, and the trailing 0 and 15 are the same on every
                // call.
                SyncResponse<QueryPublicInfoProto.QueryPublicInfoResponse> response = yellowPageManager.queryCompaniesInfo(preCity, categoryID, null, keywords, 0, 15);
                logger.debug("Body:%s", response.getBody());
                // Success needs transport status 0, a non-null body and body status 0; otherwise
                // the failure layout and a toast are posted, and an empty list is returned and
                // still bound, which clears the results.
                if (response.getStatusCode() == 0 && response.getBody() != null && response.getBody().getStatus() == 0) {
                    // The rebuilt child list always starts with the "全部" entry (id -999), followed
                    // by the categories in the response, in order.
                    if (isFirstCategory) {
                        secondCategoryList = new ArrayList<Category>();
                        secondCategoryList.add(new Category(-999, "全部"));
                        List<QueryPublicInfoProto.QCategory> categoryList = response.getBody().getCategoriesList();
                        for (QueryPublicInfoProto.QCategory qCategory : categoryList) {
                            secondCategoryList.add(new Category(qCategory.getCategoryID(), qCategory.getCategoryName()));
                        }
                    }
                    // Cleared after any success, so a later search or child selection keeps the
                    // current child list until a parent is chosen again.
                    isFirstCategory = false;
                    List<QueryPublicInfoProto.QCompany> companylist = response.getBody().getCompaniesList();
                    int length = companylist.size();
                    numFound = response.getBody().getNumfound();
                    logger.debug("Number Found:%s",numFound);
                    // With numFound 40 and 15 companies returned, this becomes true; with 15 found
                    // and 15 returned it stays false.
                    showAddMore = numFound > length;
                    logger.debug("show Addmore:%s",Boolean.toString(showAddMore));
                    Company company;
                    // Each response record is copied into a Company; the picture stays null and
                    // only its URL is kept.
                    for (int i = 0; i < length; i++) {
                        company = new Company();
                        company.setId(companylist.get(i).getCompanyID());
                        company.setName(companylist.get(i).getCompanyName());
                        company.setDescription(companylist.get(i).getCompanyDescription());
                        company.setTel(companylist.get(i).getCompamyTel());
                        company.setAdd(companylist.get(i).getCompanyAdd());
                        company.setGpsX(companylist.get(i).getGPSX());
                        company.setGpsY(companylist.get(i).getGPSY());
                        company.setPic(null);
                        company.setUrl(companylist.get(i).getCompanyPicUrl());
                        companyList.add(company);
                        logger.debug("company:%s",company.getName());
                    }
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            setNoConnectionLayout(false);
                            Toast.makeText(ClassifyInfoActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                return companyList;
            }

            @Override
            public void onComplete(Runner.Info runner, final List<Company> object) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread: the menus are rebuilt from the possibly new child
                        // list, then the heading is set, the results are bound and the dialog is
                        // closed.
                        setupDropDownView(categoryBar.getLeftBtn(), categoryBar.getRightBtn());
                        title.setText(isSearch ? "搜索结果" : "热门类型");
                        bindResultList(object);
                        loadingDialog.dismiss();
                    }
                });
            }
        };
        Runner runner =new Runner<>(job);
        runner.execute();
    }

    private void bindResultList(final List<Company> companyList){
        /*数据适配*/
        final CompanyListAdapter listAdapter = new CompanyListAdapter(context, companyList, category);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ClassifyInfoActivity.this, CompanyDetailActivity.class);
                // The tapped position indexes the same list given to the adapter, and the detail
                // screen receives that company together with the parent category.
                intent.putExtra("company", (Serializable) companyList.get(position));
                intent.putExtra("category", category);
                startActivity(intent);
            }
        });
    }

}
