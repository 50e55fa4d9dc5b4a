/*
 * Shows a list of yellow-page shops in one of two modes, chosen by the launching intent. One mode
 * is a saved-number list passed in as "shop_more", which can be edited and bulk-deleted; the other
 * is a category whose shops are fetched in the background by id. setupViews runs on every resume,
 * reads the intent and hands off to initData, which binds ListViewAdapter to whichever list is
 * present and wires row taps to open YellowPageSubInfoActivity. In saved-number mode, deleteNumber
 * wires the header, select-all and delete controls. The fields edit_State, isChecked and
 * deleteList are shared by those handlers, the back key and the row views to track the current
 * selection.
 */
package com.evlevio.pim.activity.superyellowpage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.YellowPageSubInfoActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.ImageCacheManager;
import com.evlevio.pim.core.manager.YellowPageManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.impl.GetSuperNumberListJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.threadpool.model.Runner.Info;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.CacheImageLoader;
import com.evlevio.pim.foundation.lang.utils.ClickUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.foundation.lang.utils.image.ImageCacheLoader;
import com.evlevio.pim.ui.adapter.superyellowpage.YellowPageSubCategoryAdapter;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.velroto.superyellowpage.modelbean.ShopItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YellowPageSubCategoryActivity extends ActivityView<YellowPageSubCategoryAdapter> {

    /**
     * Kept in a field because the click handlers and the inner adapter need the view model outside
     * doCreate and doResume, which only receive it as a parameter.
     */
    private YellowPageSubCategoryAdapter activityAdapter;
    /**
     * The managers are looked up from the factory singleton when the activity object is
     * constructed, before doCreate runs.
     */
    private YellowPageManager yellowPageManager = CoreManagerFactory.getInstance().getYellowPageManager();
    private CacheImageLoader caheImageLoader = CoreManagerFactory.getInstance().getImageCacheManager().getCacheImageLoader();
    private ImageCacheManager imageCacheManager = CoreManagerFactory.getInstance().getImageCacheManager();

    private String subName;
    private String subId;
    private ToastTool toastTool;
    private List<ShopItem> shopItems;
    private ImageCacheLoader imageCacheLoader;

    private List<ShopItem> list2;
    /**
     * Becomes true only when the dropdown's edit entry is chosen. While true, rows show
     * checkboxes, and the back key or left header button leave edit mode instead of closing the
     * screen.
     */
    private Boolean edit_State = false;// 编辑状态
    /**
     * Maps each row position of list2 to its checkbox state. getView unboxes the value for its
     * position, so every index from 0 to size-1 must have an entry; deleteNumber and every reset
     * fill them with false.
     */
    private HashMap<Integer, Boolean> isChecked;
    /**
     * Items picked for deletion, in click order. It is cleared whenever edit mode ends or the
     * selection is reset.
     */
    private List<ShopItem> deleteList = new ArrayList<ShopItem>();
    private MiddleViewDropdownView middleViewDropdownView;
    /**
     * Built once by initData and afterwards only notified, so it keeps the list it was created
     * with.
     */
    private ListViewAdapter adapter;

    @Override
    protected YellowPageSubCategoryAdapter initializeAdapter() {
        activityAdapter = new YellowPageSubCategoryAdapter(this, null);
        return activityAdapter;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, YellowPageSubCategoryAdapter adapter) {
        // 加载布局
        adapter.setup();
        adapter.setTheme(new Theme());
        // Used later for the delete confirmations and the empty-selection prompt.
        toastTool = ToastTool.getToast(this);
    }

    @Override
    protected void doResume(YellowPageSubCategoryAdapter adapter) {
        super.doResume(adapter);
        // 初始化视图
        setupViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed in both branches, so the default back handling never runs for
        // it; other keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In edit mode, back leaves edit mode the same way the left header button does: it
            // hides the delete bar, drops the selection, resets the checkboxes and delete label,
            // sets the title and shows the menu button again.
            if (edit_State) {
                activityAdapter.getModel().getDelete_view().setVisibility(View.GONE);
                // notifyDataSetChanged only schedules a redraw. Rows are rebuilt after this
                // handler returns, so they see edit_State as false from below.
                adapter.notifyDataSetChanged();
                deleteList.clear();
                if (list2 != null) {
                    for (int i = 0; i < list2.size(); i++) {
                        isChecked.put(i, false);
                    }
                } else {
                    for (int i = 0; i < shopItems.size(); i++) {
                        isChecked.put(i, false);
                    }
                }
                activityAdapter.getModel().getDelete().setText("删除");
                activityAdapter.getModel().getHeaderView().setMiddleView("拨打记录");
                activityAdapter.getModel().getHeaderView().getRightView().setVisibility(View.VISIBLE);
                edit_State = false;
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 初始化视图
    private void setupViews() {

        // The presence of "shop_more" selects saved-number mode; its absence selects category
        // mode.
        List<ShopItem> list = getIntent().getParcelableArrayListExtra("shop_more");
        if (list != null) {
            subName = "收藏的号码";
            list2 = list;
            initData();
            // isChecked is filled here, after initData has set the adapter. That is still in time,
            // because rows are only built on the next layout pass after this method returns.
            deleteNumber();
        } else {
            // Category mode offers no edit menu, so the right header button is hidden.
            activityAdapter.getModel().getHeaderView().getRightView().setVisibility(View.GONE);
            subId = getIntent().getStringExtra("category_id");
            subName = getIntent().getStringExtra("category_name");
            activityAdapter.getModel().getHeaderView().setMiddleView(subName);
            // The fetch runs through Runner: run assigns shopItems, and initData is only called
            // from onComplete once the list is there.
            Runner<Info> runner = new Runner<Info>(new BackgroundJob() {
                @Override
                public void prepare(Info info) {
                }

                @Override
                public Object run(Info info) {
                    // Integer.valueOf throws NumberFormatException if "category_id" is absent or
                    // not a decimal number.
                    shopItems = yellowPageManager.findShopItems(activityAdapter.getActivity(),Integer.valueOf(subId));
                    return null;
                }

                @Override
                public void onComplete(Info info, Object result) {

                    initData();
                }
            });
            runner.execute();
        }
    }

    /**
     * Sets up saved-number mode: it resets selection state to nothing chosen and attaches the
     * handlers for the header buttons, select-all and delete.
     */
    public void deleteNumber() {
        isChecked = new HashMap<Integer, Boolean>();
        for (int i = 0; i < list2.size(); i++) {
            isChecked.put(i, false);
        }
        deleteList.clear();
        // The title follows the current edit state, because a resume can call this while editing.
        if (edit_State) {
            activityAdapter.getModel().getHeaderView().setMiddleView("批量操作");
        } else {
            activityAdapter.getModel().getHeaderView().setMiddleView("收藏的号码");
        }

        activityAdapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Leaving edit mode clears the flag first, hides the delete bar, drops every
                // selection and restores the title, label and menu button; outside edit mode the
                // button closes the screen.
                if (edit_State) {
                    edit_State = false;
                    activityAdapter.getModel().getDelete_view().setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    deleteList.clear();
                    for (int i = 0; i < list2.size(); i++) {
                        isChecked.put(i, false);
                    }
                    activityAdapter.getModel().getDelete().setText("删除");
                    activityAdapter.getModel().getHeaderView().setMiddleView("收藏的号码");
                    activityAdapter.getModel().getHeaderView().getRightView().setVisibility(View.VISIBLE);
                } else {
                    finish();
                }

            }
        });
        activityAdapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Any earlier dropdown is dismissed before a new one is built, so at most one is
                // shown.
                if (null != middleViewDropdownView) {
                    middleViewDropdownView.dismiss();
                }
                middleViewDropdownView = new MiddleViewDropdownView(YellowPageSubCategoryActivity.this, activityAdapter.getModel().getHeaderView().getRightView(), false, false, false);
                // appendChild加入弹出窗口内容
                middleViewDropdownView.appendChild(0, "编辑", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        middleViewDropdownView.dismiss();
                        activityAdapter.getModel().getDelete_view().setVisibility(View.VISIBLE);
                        edit_State = true;
                        adapter.notifyDataSetChanged();
                        activityAdapter.getModel().getHeaderView().setMiddleView("批量操作");
                        activityAdapter.getModel().getHeaderView().getRightView().setVisibility(View.GONE);

                    }
                });
                middleViewDropdownView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });

                middleViewDropdownView.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_PUBLIC);

            }

        });

        activityAdapter.getModel().getCheckBox_all().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // This reads the state after the click has toggled it. deleteList is cleared
                // before addAll, so earlier single picks are not added twice.
                if (activityAdapter.getModel().getCheckBox_all().isChecked()) {
                    for (int i = 0; i < list2.size(); i++) {
                        isChecked.put(i, true);
                    }
                    deleteList.clear();
                    deleteList.addAll(list2);
                    adapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < list2.size(); i++) {
                        isChecked.put(i, false);
                    }
                    deleteList.clear();
                    adapter.notifyDataSetChanged();
                }

                // The label shows how many items are picked; with three rows selected through
                // select-all it reads 删除(3条).
                activityAdapter.getModel().getDelete().setText("删除(" + deleteList.size() + "条)");

            }
        });

        activityAdapter.getModel().getDelete().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 显示确定对话框
                DialogFactory.createMessageDialog(YellowPageSubCategoryActivity.this, 0, "删除", "确定删除吗?", "确定", "取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            dialog.dismiss();
                            // An empty selection only shows a prompt, and no job is started.
                            if (deleteList.size() > 0) {

                                // The job receives the picked items' names, not the items
                                // themselves, together with the string "5".
                                List<String> listDeleted = new ArrayList<String>();
                                for (ShopItem shopItem : deleteList) {
                                    listDeleted.add(shopItem.getName());
                                }

                                new Runner<Info>(new GetSuperNumberListJob(YellowPageSubCategoryActivity.this, "5", listDeleted) {
                                    @Override
                                    public void onComplete(Info info, Object result) {
                                        super.onComplete(info, result);

                                        // The list and views are changed only inside
                                        // runOnUiThread, after the job's own onComplete has run.
                                        YellowPageSubCategoryActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                {
                                                    toastTool.showMessage("删除成功");
                                                    // contains and remove match by ShopItem.equals.
                                                    // Because the adapter wraps this same list2 object,
                                                    // the removed rows disappear on the next notify.
                                                    for (ShopItem shopItem : deleteList) {
                                                        if (list2.contains(shopItem)) {
                                                            list2.remove(shopItem);
                                                        }
                                                    }
                                                    deleteList.clear();
                                                    // Only the positions left after removal are reset.
                                                    // For example, five rows minus two deleted resets
                                                    // keys 0 to 2; keys 3 and 4 stay but are never read,
                                                    // because getCount is now 3.
                                                    for (int i = 0; i < list2.size(); i++) {
                                                        isChecked.put(i, false);
                                                    }
                                                    adapter.notifyDataSetChanged();
                                                    activityAdapter.getModel().getDelete().setText("删除");
                                                    // Once the last saved item is deleted, the screen
                                                    // closes.
                                                    if (list2.size() == 0) {
                                                        activityAdapter.getModel().getDelete_view().setVisibility(View.GONE);
                                                        adapter.notifyDataSetChanged();
                                                        deleteList.clear();
                                                        YellowPageSubCategoryActivity.this.finish();
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }).execute();

                            } else {
                                toastTool.showMessage("请选择删除的条目");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            dialog.dismiss();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).show();

            }

        });
    }

    /**
     * Binds the list that setupViews prepared and sets what a row tap does. When neither list is
     * present it only shows a toast.
     */
    private void initData() {

        if (list2 != null) {
            // The first call creates the adapter over the current list; later calls only notify
            // it, so it keeps that original list reference.
            if (adapter == null) {
                adapter = new ListViewAdapter(activityAdapter.getActivity(), list2);
            } else {
                adapter.notifyDataSetChanged();
            }
            activityAdapter.getModel().getSubCategoryList().setAdapter(adapter);
            activityAdapter.getModel().getSubCategoryList().setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The row's name is used as the keyword for the job. When the job completes,
                    // its teles are stored on the tapped item before the whole list and the
                    // position are handed to the details screen.
                    String keyword = list2.get(position).getName();

                    Runner<?> runner = new Runner<Info>(new GetSuperNumberListJob(YellowPageSubCategoryActivity.this, "3", "", keyword) {
                        @Override
                        public void onComplete(Info info, Object result) {
                            super.onComplete(info, result);
                            list2.get(position).setTels(teles);
                            Intent intent = new Intent();
                            // The cast needs the list's runtime class to be Serializable, as
                            // ArrayList is; any other class throws ClassCastException here.
                            intent.putExtra("trade_infos", (Serializable) list2);
                            intent.putExtra("trade_position", position);
                            intent.setClass(activityAdapter.getActivity(), YellowPageSubInfoActivity.class);
                            startActivity(intent);
                        }
                    });
                    runner.execute();
                }
            });

        } else if (shopItems != null) {

            if (adapter == null) {
                adapter = new ListViewAdapter(activityAdapter.getActivity(), shopItems);
            } else {
                adapter.notifyDataSetChanged();
            }
            activityAdapter.getModel().getSubCategoryList().setAdapter(adapter);
            activityAdapter.getModel().getSubCategoryList().setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    // In category mode, no lookup is run first; the fetched list and the position
                    // go straight to the details screen.
                    intent.putExtra("trade_infos", (Serializable) shopItems);
                    intent.putExtra("trade_position", position);
                    intent.setClass(activityAdapter.getActivity(), YellowPageSubInfoActivity.class);
                    startActivity(intent);

                }
            });
            // In category mode the left header button only closes the screen; saved-number mode
            // uses the listener from deleteNumber instead.
            activityAdapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    finish();
                }
            });

        } else {
            ToastTool.getToast(this).showMessage("没有数据");
        }

    }

    // 自定义Adapter
    protected class ListViewAdapter extends BaseAdapter {
        protected Context context;
        protected List<ShopItem> shopList;

        // ViewHolder
        public class ListItem {
            CheckBox checkBox;
            AvatarView displayIcon;
            TextView displayName;
            LinearLayout calls;
            ImageView callInfo;
            ShopItem boundItem;
        }

        public ListViewAdapter(Context context, List<ShopItem> ShopList) {
            this.context = context;
            this.shopList = ShopList;
        }

        @Override
        public int getCount() {
            return this.shopList.size();
        }

        @Override
        public Object getItem(int position) {
            return shopList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just its position, because ShopItem has no other id used here.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ListItem item;
            // A null convertView means a new row must be inflated; otherwise the recycled row's
            // holder is taken from its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.yellowpage_shop_list_item, null);
                item = new ListItem();
                item.displayIcon = (AvatarView) convertView.findViewById(R.id.iv_slogan);
                item.displayName = (TextView) convertView.findViewById(R.id.tv_shop_name);
                item.calls = (LinearLayout) convertView.findViewById(R.id.line_slogan);
                item.callInfo = (ImageView) convertView.findViewById(R.id.iv_right_info);
                item.checkBox = (CheckBox) convertView.findViewById(R.id.list_check);
                convertView.setTag(item);
            } else {
                item = (ListItem) convertView.getTag();
            }

            final ShopItem shopItem = shopList.get(position);
            item.boundItem = shopItem;
            // A non-null list2 means saved-number mode, whatever list this adapter wraps. Here the
            // checkbox takes its state from isChecked, and a missing key would throw on unboxing.
            if (list2 != null) {
                item.checkBox.setVisibility(View.VISIBLE);
                item.checkBox.setChecked(isChecked.get(position));
                // In edit mode the checkbox is shown, the list is set non-clickable and the info
                // icon is hidden; otherwise the reverse applies.
                if (edit_State) {
                    item.checkBox.setVisibility(View.VISIBLE);
                    activityAdapter.getModel().getSubCategoryList().setClickable(false);
                    item.callInfo.setVisibility(View.GONE); // 隐藏右馈按钮
                } else {
                    item.checkBox.setVisibility(View.GONE);
                    activityAdapter.getModel().getSubCategoryList().setClickable(true);
                    item.callInfo.setVisibility(View.VISIBLE); // 显示右馈按钮
                }

                // Listeners are set again on every bind, because a recycled row would otherwise
                // keep handlers for its earlier position and item.
                item.checkBox.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (edit_State) {
                            // isChecked() already reflects the new state when onClick fires. Each
                            // tap adds or removes exactly this item and updates the count in the
                            // label.
                            if (item.checkBox.isChecked()) {
                                deleteList.add(shopItem);
                                isChecked.put(position, true);
                            } else {
                                deleteList.remove(shopItem);
                                isChecked.put(position, false);
                            }
                            activityAdapter.getModel().getDelete().setText("删除(" + deleteList.size() + "条)");
                        }
                    }

                });
                item.calls.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Rapid repeat taps are ignored. Outside edit mode a tap on this area does
                        // nothing here.
                        if (ClickUtils.isFastClick(v)) {
                            return;
                        }

                        if (edit_State) {
                            // performClick toggles the checkbox and runs its listener, so the
                            // whole row area selects the item in edit mode.
                            item.checkBox.performClick();

                        }
                    }

                });
            } else {
                item.checkBox.setVisibility(View.GONE);
            }
            if (shopItem != null) {

                item.displayName.setText(shopItem.getName());

                imageCacheLoader = new ImageCacheLoader(getApplicationContext());
                // The logo bitmap is loaded off the UI thread. photo is a field of the job, so run
                // can hand the bitmap to onComplete.
                Runner<Info> runner = new Runner<Info>(new BackgroundJob() {
                    Bitmap photo;

                    @Override
                    public void prepare(Info info) {

                    }

                    @Override
                    public Object run(Info info) {
                        // The bitmap is applied only if the row is still bound to this item when
                        // the job finishes.
                        photo = imageCacheLoader.getBitmap(shopItem.getLogo());
                        return null;
                    }

                    @Override
                    public void onComplete(Info info, Object result) {

                        if (photo != null && item.boundItem == shopItem) {
                            item.displayIcon.setAvatar(photo);
                        }
                    }
                });
                runner.execute();

                ImageView iv = item.displayIcon.getAvatar();
                // Separately, the image manager's cache loader is asked to show the same logo in
                // the avatar's ImageView.
                imageCacheManager.getCacheImageLoader().DisplayImage(shopItem.getLogo(), iv, false);

            }
            return convertView;
        }
    }
}
