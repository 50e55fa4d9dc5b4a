/*
 * Drives the one-key speed-dial settings screen. It inflates the layout and fills a grid with one
 * cell per stored nine-key entry. It also offers a delete mode in which cells that have a title
 * can be ticked. getListCursor reads the stored NineKeyMap from the dial settings and resolves
 * each key against the address book into a DialItem. The resulting list is wrapped in a ListCursor
 * that FastDialAdapter binds to FastDialItemView cells. doSetup must run before setupView, because
 * building the cursor touches the header view held by the model. Selection state lives in shared
 * lists and flags that the cell click handlers and the screen's controls update together.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager.DialSettings.NineKeyMap;
import com.evlevio.pim.core.manager.PreferenceKeyManager.DialSettings.NineKeyMap.NineKey;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.setting.FastDialItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一键拨号设置界面
 */
public class SettingFastDialViewAdapter extends ViewAdapter<SettingFastDialViewAdapter.SettingFastDialViewModel> {

    public static final int FAST_DIAL_CODE = 999;

    private static final Log Logger = Log.build(SettingFastDialViewAdapter.class);

    /**
     * Keyed by key index. A binding only adds an entry when its index is not yet present, so the
     * first view bound for each index is the one kept.
     */
    private Map<Integer, FastDialItemView> dialItemMap = new HashMap<Integer, FastDialItemView>();  // 九宫格的拨号对象
    /**
     * Holds index strings such as "3" for keys whose title is non-empty and not the voicemail
     * label. It is cleared and rebuilt on each getListCursor call, and its size is compared with
     * the selection to decide whether everything is ticked.
     */
    private List<String> showAdapterList = new ArrayList<String>();

    private FastDialAdapter fastDialAdapter;

    public AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();

    private View.OnClickListener itemClickListener = null;
    /**
     * Indexes are stored as strings, in the same format as showAdapterList, so sizes and entries
     * of the two lists can be compared directly.
     */
    private List<String> selectDialItemList = new ArrayList<String>();       // 选中的需要删除的item
    /**
     * Recomputed after each checkbox toggle as whether the selection size equals the
     * showAdapterList size.
     */
    private boolean checked = false;                                        // 是否选中了全部
    /**
     * When true, cells stop taking their normal click and show checkboxes for the deletable keys
     * instead.
     */
    private boolean showDelStyle = false;
    private List<Integer> selectIds = null;

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private PreferenceKeyManager.DialSettings dialSettings = preferenceKeyManager.getDialSettings();

    private int dialIndex;

    ToastTool toastTool;

    public SettingFastDialViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        toastTool = ToastTool.getToast(activity);
    }

    @Override
    protected SettingFastDialViewModel doSetup() {
        Activity activity = getActivity();

        // The layout must be set before the findViewById calls below, otherwise each lookup
        // returns null.
        activity.setContentView(R.layout.seting_fast_dial_activity);

        final SettingFastDialViewModel model = new SettingFastDialViewModel();

        HeaderView headerView = (HeaderView) activity.findViewById(R.id.header_view);
        model.setHeaderView(headerView);
        model.setFastDialGrid((GridView) activity.findViewById(R.id.gridview_fast_dial));//一键拨号GridView

        model.setActionView((ActionView) activity.findViewById(R.id.layout_action)); //操作菜单布局，包含删除操作
        model.setCheckAll((ImageView) activity.findViewById(R.id.check_all)); //全选按钮
        model.setSubmit((TextView) activity.findViewById(R.id.submit));

        model.getHeaderView().setMiddleView("一键拨号设置");

        return model;
    }

    /**
     * Redraws the grid so every cell rebinds in the new mode. The adapter stays null until
     * setupView has run, so the refresh is skipped before then.
     */
    public void setShowDelStyle(boolean showDelStyle) {
        this.showDelStyle = showDelStyle;
        if (null != fastDialAdapter)
            fastDialAdapter.notifyDataSetChanged();
    }

    public boolean isShowDelStyle() {
        return showDelStyle;
    }

    public List<Integer> getSelectIds() {
        return selectIds;
    }

    /**
     * Needs the model built by doSetup, because building the cursor sets the visibility of the
     * header's right view. Each call replaces the adapter with a new one over the current stored
     * settings.
     */
    public void setupView() {

        ListCursor<DialItem> listCursor = getListCursor();

        fastDialAdapter = new FastDialAdapter(listCursor);

        getModel().getFastDialGrid().setAdapter(fastDialAdapter);//一键拨号GridView
    }

    public Map<Integer, FastDialItemView> getDialItemMap() {
        return dialItemMap;
    }

    public FastDialAdapter getFastDialAdapter() {
        return fastDialAdapter;
    }

    /**
     * Produces one DialItem per stored key, in the map's order, and refreshes showAdapterList
     * along the way. It may also clear keys whose contact has gone from the address book.
     */
    private ListCursor<DialItem> getListCursor() {
        List<DialItem> dialItems = new ArrayList<DialItem>();
        NineKeyMap nkMap = dialSettings.fastDialKey().get();
        showAdapterList.clear();
        boolean showDelBtn = false;//默认隐藏删除按钮
        for(NineKey key : nkMap.getNineKeyMaps()) {
            Bitmap photo = null;
            // A positive raw id points at a contact. The title is refreshed from the contact's
            // current display name and falls back to the saved number when that name is empty.
            if (key.rawContactId > 0) {
                Contact contact = addressBookManager.getContactByRawId(key.rawContactId, true);
                if (null != contact) {
                    photo = CoreManagerFactory.getInstance().getPhotoManager().loadPhtoByContactRawId(contact.getRawContactId());
                    key.title = contact.getDisplayName();
                    if (StringUtils.isEmpty(key.title))
                        key.title = key.number;
                } else {
                    // The contact was not found, so the key is cleared in the stored settings and
                    // shown with an empty title.
                    savePreferenceKey(key.index, "", "", 0, 0);
                    key.title = "";
                }
            } else if (-1 == key.rawContactId) {
                if (StringUtils.isEmpty(key.title))
                    key.title = key.number;
            }
            // Only titled keys other than the voicemail label count as deletable. For example,
            // named keys 2 and 5 give showAdapterList ["2","5"] and make the header delete button
            // visible.
            if (StringUtils.isNotEmpty(key.title) && !StringUtils.equals("语音信箱", key.title)) {
                if (!showAdapterList.contains("" + key.index))
                    showAdapterList.add("" + key.index);
                showDelBtn = true;
            }
            DialItem dialItem = new DialItem(key.index, photo, StringUtils.trimToEmpty(key.title));
            dialItems.add(dialItem);
        }
        // While delete mode is on, the header's right view is left as it is.
        if (!showDelStyle)
            getModel().getHeaderView().getRightView().setVisibility(showDelBtn ? View.VISIBLE : View.INVISIBLE);
        return new ListCursor<DialItem>(dialItems);
    }

    /**
     * Overwrites the fields of the key with the given index and writes the whole map back. Passing
     * empty strings and zero ids clears the key, as getListCursor does for missing contacts.
     */
    public void savePreferenceKey(int index, String title, String number, long contactId, long rawContactId) {
        if (!StringUtils.isEmpty(title) || !StringUtils.isEmpty(number) || contactId != 0) {
            StringUtils.equals(title, number);
        }
        NineKeyMap nkMap = dialSettings.fastDialKey().get();

        NineKey oldNineKey = nkMap.findByIndex(index);
        oldNineKey.title = title;
        oldNineKey.number = number;
        oldNineKey.contactId = contactId;
        oldNineKey.rawContactId = rawContactId;

        dialSettings.fastDialKey().set(nkMap);
    }

    /**
     * 设置变量点击状态
     */
    public void setSelectAllViewState(boolean checked) {
        if (checked) {
            getModel().getCheckAll().setImageResource(R.drawable.ic_checkbox_checked);
        } else {
            getModel().getCheckAll().setImageResource(R.drawable.ic_checkbox_unchecked);
        }
    }

    /**
     * 设置提交状态
     */
    public void setSubmitState(List<String> dataList) {
        if (!dataList.isEmpty()) {
            getModel().getSubmit().setText("确定" + "(" + getSelectDialItemList().size() + ")");
        } else {
            getModel().getSubmit().setText("确定");
        }
    }

    public List<String> getSelectDialItemList() {
        return selectDialItemList;
    }

    public List<String> getShowAdapterList() {
        return showAdapterList;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     *  设置选中状态
     */
    public void setChecked(boolean status) {
        this.checked = status;
        if(null != fastDialAdapter)
            fastDialAdapter.notifyDataSetChanged();
    }

    public int getDialIndex() {
        return dialIndex;
    }

    public void setDialIndex(int dialIndex) {
        this.dialIndex = dialIndex;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Data for one grid cell: the key index, the contact photo (or null), and the title trimmed to
     * a non-null string.
     */
    public class DialItem {
        public int index;
        public Bitmap photo;
        public String name;

        private DialItem(int index, Bitmap photo, String name) {
            this.index = index;
            this.photo = photo;
            this.name = name;
        }
    }

    //一键拨号适配器
    public class FastDialAdapter extends FoundationListAdapter<FastDialItemView, Long> {

        public FastDialAdapter(Cursor cursor) {
            super(SettingFastDialViewAdapter.this.getActivity(), cursor, R.layout.fast_dial_item_view);
        }

        @Override
        protected Long populateListItem(final FastDialItemView listItem, Context context, Cursor cursor) {

            ListCursor<DialItem> dialItemListCursor = (ListCursor<DialItem>) cursor;
            final DialItem dialItem = dialItemListCursor.getItem();

            listItem.setPhoto(dialItem.photo, dialItem.index, dialItem.name);

            if(itemClickListener != null)
                listItem.getView().setOnClickListener(itemClickListener);

            // In delete mode the cell itself stops taking clicks, so only the checkbox area
            // responds.
            listItem.getView().setClickable(!isShowDelStyle());

            // Key 1 and keys with an empty name never get a selection handler or a visible
            // checkbox.
            if (dialItem.index != 1 && StringUtils.isNotEmpty(dialItem.name)) {
                if (isShowDelStyle()) {
                    listItem.getSelectLayoutView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles this index in the selection, then refreshes the checkbox
                            // image, the all-selected flag, the submit label and the select-all
                            // icon. For example, with three deletable keys, ticking the third one
                            // sets checked to true.
                            if (selectDialItemList.contains("" + dialItem.index)) {
                                selectDialItemList.remove("" + dialItem.index);
                            } else {
                                selectDialItemList.add("" + dialItem.index);
                            }

                            listItem.getSelectimageView().setBackgroundResource(selectDialItemList.contains("" + dialItem.index) ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
                            checked = selectDialItemList.size() == showAdapterList.size();
                            setSubmitState(selectDialItemList);
                            setSelectAllViewState(checked);
                        }
                    });
                    // Sets the checkbox image when the cell is bound, so a redraw shows the
                    // current selection.
                    listItem.getSelectimageView().setBackgroundResource(selectDialItemList.contains("" + dialItem.index) ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
                }
            }

            listItem.getSelectimageView().setVisibility(isShowDelStyle() && StringUtils.isNotEmpty(dialItem.name) && dialItem.index != 1 ?  View.VISIBLE : View.GONE);

            if(!dialItemMap.containsKey(dialItem.index))
                dialItemMap.put(dialItem.index, listItem);

            // Attaches the DialItem to the cell so its key index and name can be read back from
            // the cell later.
            listItem.setTag(dialItem);

            return 0l;
        }
    }

    /**
     * Holds the views found in doSetup so the adapter and the screen can reach them after setup.
     */
    public static class SettingFastDialViewModel extends ViewModel {
        private ActionView actionView;
        private ImageView checkAll;
        private TextView submit;
        private HeaderView headerView;
        private GridView fastDialGrid;

        public ActionView getActionView() {
            return actionView;
        }

        public void setActionView(ActionView actionView) {
            this.actionView = actionView;
        }

        public ImageView getCheckAll() {
            return checkAll;
        }

        public void setCheckAll(ImageView checkAll) {
            this.checkAll = checkAll;
        }

        public TextView getSubmit() {
            return submit;
        }

        public void setSubmit(TextView submit) {
            this.submit = submit;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public GridView getFastDialGrid() {
            return fastDialGrid;
        }

        public void setFastDialGrid(GridView fastDialGrid) {
            this.fastDialGrid = fastDialGrid;
        }
    }
}
