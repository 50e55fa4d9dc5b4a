/*
 * Shows the detail screen for one yellow-page shop item chosen from a list passed in the launching
 * Intent. It lets the user favorite or unfavorite the item, or start a new contact from the item's
 * first number. doCreate reads the item by position, either from a serializable list or from a
 * parceled list inside a bundle, sets the titles and wires the header buttons. doResume queries
 * the local supernumber table by name to pick the favorite icon. Favoriting copies the item into a
 * reused ShopItem and queues background jobs with codes "1" and "6", and unfavoriting queues code
 * "4". Scrolling fades the large name out and the header title in.
 */
package com.evlevio.pim.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.impl.GetSuperNumberListJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.YellowPageSubInfoViewAdapter;
import com.evlevio.pim.ui.view.scroll.ScrollViewListener;
import com.velroto.superyellowpage.modelbean.ShopItem;
import com.velroto.superyellowpage.modelbean.TelephoneNum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YellowPageSubInfoActivity extends ActivityView<YellowPageSubInfoViewAdapter> implements ScrollViewListener {

    private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private ToastTool toastTool;
    protected Map<Long, Group> groupCacheItems = new HashMap<Long, Group>();
    /**
     * Stays null until getNumberHasCreat first loads the group list; once set, later lookups skip
     * the group query and rely on publicGroupId instead.
     */
    KeyValuePare[] contactGroups = null;
    private long groupId = 0;
    private int telType;
    private String telNum;
    private String weibo;
    private String address;
    private String telDesc;
    private String telFlag;
    private String telSource;
    private int telRanking;
    private String id;
    /**
     * Id of the "公众号码" group, filled by getNumberHasCreat when the group is found or by
     * contactSaves when it creates the group; null means not known yet.
     */
    private Long publicGroupId;
    private String name;
    private String logo;
    private String largeImage;
    private String website;
    private YellowPageSubInfoViewAdapter YellowSubInfoViewAdapter;
    /**
     * Scroll threshold in dip at or below which the name stays fully opaque; it is also subtracted
     * from the fade alpha in onScrollChanged.
     */
    private static final int sunAlphaNum = 30;
    /**
     * Written on the scroll callback and read by the Runnable posted right after it, so the
     * Runnable uses whatever value the field holds when it runs.
     */
    private int progress = 0;
    /**
     * Favorite state, set as a side effect of queryMyDB's callback and read back by that method.
     */
    private Boolean haveDb = false;
    private Boolean istrue = false;
    SqliteTemplate sqliteTemplate =
            CoreManagerFactory.getInstance().getSqliteTemplate();
    /**
     * One instance reused for every favorite action; each favorite overwrites its fields before
     * handing it to a job.
     */
    private ShopItem shopItem = new ShopItem();

    private TelephoneNum[] teleList;
    /**
     * Source list passed as a Serializable extra; when non-null it takes precedence over list2
     * everywhere in this class.
     */
    private List<ShopItem> shopItems;
    /**
     * Alternate source read from a Parcelable list inside the "trade_infos_2" bundle; used only
     * when shopItems is null.
     */
    private List<ShopItem> list2;
    /**
     * Index into whichever list is present, defaulting to 0 when the Intent carries no position.
     */
    private int position;

    @Override
    protected YellowPageSubInfoViewAdapter initializeAdapter() {
        toastTool = ToastTool.getToast(this);
        return new YellowPageSubInfoViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstance, final YellowPageSubInfoViewAdapter adapter) {
        // The field must be set before initView, which reads the adapter through it rather than
        // through its parameter.
        YellowSubInfoViewAdapter = adapter;
        adapter.setup();
        adapter.setTheme(new Theme());
        YellowSubInfoViewAdapter = adapter;
        initView(adapter);
        setUpListener(adapter);
        adapter.getModel().getScrollView().setScrollViewListener(this);
    }

    @Override
    protected void doResume(YellowPageSubInfoViewAdapter adapter) {
        super.doResume(adapter);
        adapter.getModel().getHeaderView().getRightNextView().setVisibility(View.VISIBLE);
        // Re-queried on every resume, so the icon reflects the table's current contents each time
        // the screen returns to the foreground.
        haveDb = queryMyDB();
        if (haveDb) {
            adapter.getModel().getHeaderView().setRightNextView(R.drawable.ic_cancel_favorite);
        } else {
            adapter.getModel().getHeaderView().setRightNextView(R.drawable.ic_cancel_favorite2);
        }
        adapter.initAllView();

    }

    @SuppressWarnings("unchecked")
    private void initView(YellowPageSubInfoViewAdapter adapter) {
        position = this.getIntent().getIntExtra("trade_position", 0); // 获取position
        shopItems = (List<ShopItem>) this.getIntent().getSerializableExtra("trade_infos");  // 所有数据
        Bundle bundle = this.getIntent().getBundleExtra("trade_infos_2");
        if (bundle != null) {
            list2 = bundle.getParcelableArrayList("collect_infos");
        }
        // If neither list was supplied, name stays null.
        if (shopItems != null) {
            name = shopItems.get(position).getName();
        } else if (list2 != null) {
            name = list2.get(position).getName();
        }
        YellowSubInfoViewAdapter.getModel().getHeaderView().setMiddleView(name);

        YellowSubInfoViewAdapter.getModel().getYelloInfoName().setText(name);
        adapter.getModel().getHeaderView().getRightNextView().setVisibility(View.VISIBLE);
    }

    private void setUpListener(final YellowPageSubInfoViewAdapter adapter) {
        adapter.getModel().getHeaderView().getRightNextView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // State is queried at click time rather than taken from the icon, so the toggle
                // follows the table: a matching row is removed, otherwise the item is inserted.
                haveDb = queryMyDB();
                if (haveDb) {
                    deleteDB();
                    adapter.getModel().getHeaderView().setRightNextView(R.drawable.ic_cancel_favorite2);
                    ToastTool.getToast(YellowPageSubInfoActivity.this).showMessage("取消收藏");
                } else {
                    if (shopItems != null) {
                        getShopItemData();
                    } else if (list2 != null) {
                        getList2Data();
                    }
                    // The icon and toast change immediately, without waiting for the queued jobs
                    // to finish.
                    adapter.getModel().getHeaderView().setRightNextView(R.drawable.ic_cancel_favorite);
                    ToastTool.getToast(YellowPageSubInfoActivity.this).showMessage("成功收藏");
                }
            }
        });
        adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses only the item's first number; a null or empty number array yields an empty
                // string, which contactSaves still stores as a phone.
                String callNum = "";
                String contactsName = "";
                if (shopItems != null) {
                    TelephoneNum[] teleList = shopItems.get(position).getTels();
                    contactsName = shopItems.get(position).getName();
                    if (teleList == null || teleList.length == 0) {
                        callNum = "";
                    } else {
                        callNum = teleList[0].getTelNum();
                    }
                } else {
                    TelephoneNum[] teleList = list2.get(position).getTels();
                    contactsName = list2.get(position).getName();
                    if (teleList == null || teleList.length == 0) {
                        callNum = "";
                    } else {
                        callNum = teleList[0].getTelNum();
                    }
                }
                contactSaves(callNum, contactsName);
            }
        });
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 收藏当前条目
     */
    public void getShopItemData() {
        // Copies the display fields of the selected item into the shared shopItem, replacing
        // whatever an earlier favorite left there.
        shopItem.setName(shopItems.get(position).getName());
        shopItem.setWeibo(shopItems.get(position).getWeibo());
        shopItem.setAddress(shopItems.get(position).getAddress());
        shopItem.setLogo(shopItems.get(position).getLogo());
        shopItem.setSlogan(shopItems.get(position).getSlogan());
        shopItem.setScore(shopItems.get(position).getScore());
        shopItem.setWebsite(shopItems.get(position).getWebsite());

        // A null tels array becomes a zero-length array, so the copy loop and the "6" job always
        // receive a non-null array; only number and description are copied into new objects.
        TelephoneNum[] telephoneNum = new TelephoneNum[shopItems.get(position).getTels() == null ? 0 : shopItems.get(position).getTels().length];
        for (int i = 0; i < telephoneNum.length; i++){
            TelephoneNum sunTele = new TelephoneNum();
            sunTele.setTelNum(shopItems.get(position).getTels()[i].getTelNum());
            sunTele.setTelDesc(shopItems.get(position).getTels()[i].getTelDesc());
            telephoneNum[i] = sunTele;
        }
        shopItem.setTels(telephoneNum);
        // Two independent jobs are queued: code "1" with the whole item, then code "6" with the
        // copied numbers and the name field set in initView. Their onComplete overrides only call
        // super.
        new Runner<Object>(
                new GetSuperNumberListJob(YellowPageSubInfoActivity.this, "1", shopItem) {
                    @Override
                    public void onComplete(Runner.Info runnerInfo, final Object datas) {
                        super.onComplete(runnerInfo, datas);
                    }
                }
        ).execute();
        new Runner<Object>(
                new GetSuperNumberListJob(YellowPageSubInfoActivity.this, "6", telephoneNum, name) {
                    @Override
                    public void onComplete(Runner.Info runnerInfo, final Object datas) {
                        super.onComplete(runnerInfo, datas);
                    }
                }
        ).execute();
    }

    /**
     * Same copying and job sequence as getShopItemData, but reading from list2.
     */
    public void getList2Data() {
        shopItem.setName(list2.get(position).getName());
        shopItem.setWeibo(list2.get(position).getWeibo());
        shopItem.setAddress(list2.get(position).getAddress());
        shopItem.setLogo(list2.get(position).getLogo());
        shopItem.setSlogan(list2.get(position).getSlogan());
        shopItem.setScore(list2.get(position).getScore());
        shopItem.setWebsite(list2.get(position).getWebsite());
        TelephoneNum[] telephoneNum = new TelephoneNum[list2.get(position).getTels() == null ? 0 : list2.get(position).getTels().length];
        for (int i = 0; i < telephoneNum.length; i++){
            TelephoneNum sunTele = new TelephoneNum();
            sunTele.setTelNum(list2.get(position).getTels()[i].getTelNum());
            sunTele.setTelDesc(list2.get(position).getTels()[i].getTelDesc());
            telephoneNum[i] = sunTele;
        }
        shopItem.setTels(telephoneNum);
        new Runner<Object>(
                new GetSuperNumberListJob(YellowPageSubInfoActivity.this, "1", shopItem) {
                    @Override
                    public void onComplete(Runner.Info runnerInfo, final Object datas) {
                        super.onComplete(runnerInfo, datas);
                    }
                }
        ).execute();
        new Runner<Object>(
                new GetSuperNumberListJob(YellowPageSubInfoActivity.this, "6", telephoneNum, name) {
                    @Override
                    public void onComplete(Runner.Info runnerInfo, final Object datas) {
                        super.onComplete(runnerInfo, datas);
                    }
                }
        ).execute();
    }

    /**
     * 号码添加至联系人
     */
    private void contactSaves(String callNumber, String contactsNames) {
        // On a device without the group, the first call returns false, so a group is created and
        // its id cached in publicGroupId; a second tap then returns true and reuses that id
        // without creating another group.
        if (getNumberHasCreat()) {
            groupId = this.publicGroupId;
        } else {
            groupId = groupManager.addMinimizeGroup("公众号码");
            publicGroupId = groupId;
        }
        Contact contact = new Contact();
        // The number is stored as a MOBILE phone with an empty category label.
        contact.getPhones().add(new Phone(new Category(Phone.Type.MOBILE.getValue(), ""), callNumber));
        contact.setGroupNames(new String[]{"公众号码"});
        Name names = new Name();
        names.setDisplayName(contactsNames);
        contact.setName(names);
        contact.setGroupIds(new Long[]{
                groupId
        });
        // The contact is only prefilled here; ContactEditActivity receives it under the "CONTACT"
        // key.
        Intent intent = new Intent(this, ContactEditActivity.class);
        intent.putExtra("CONTACT", contact);
        startActivity(intent);
    }

    /**
     * 查询是否有"公众号码"这个分组
     */
    private Boolean getNumberHasCreat() {
        if (contactGroups == null) {
            // contactGroups is assigned before the scan, so even when no match is found, later
            // calls take the cached branch below.
            List<Group> list = groupManager.findAllGroupList();
            contactGroups = groupManager.toKeyValuePairArray(list);
            for (int i = 0; i < list.size(); i++) {
                // Exact name match; the first matching group wins.
                if (list.get(i).getName().equals("公众号码")) {
                    publicGroupId = list.get(i).getGroupId();
                    return true;
                }
            }
            return false;
        }
        return publicGroupId != null;
    }

    private boolean queryMyDB() {
        // The callback queries through sqliteTemplate.getDatabase() and records the outcome in
        // haveDb; its own return value is discarded.
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            public Object doInSqlite(SQLiteDatabase dataBase) {
                Cursor c = sqliteTemplate.getDatabase().query("supernumber", new String[]{"name"}, "name=?", new String[]{name}, null, null, null, null);
                // The item counts as favorited when any row in supernumber has the same name; the
                // cursor is closed in both cases.
                if (c != null && c.getCount() > 0) {
                    haveDb = true;
                } else {
                    haveDb = false;
                }
                if (c != null) {
                    c.close();
                }
                return true;
            }
        });
        // The result is the haveDb value the callback left behind.
        return haveDb;
    }

    private void deleteDB() {
        // Resolves the name from whichever list is present, falling back to an empty string, then
        // queues a code "4" job with an empty second argument and that name.
        String reName = "";
        if (shopItems != null) {
            reName = shopItems.get(position).getName();
        } else if (list2 != null) {
            reName = list2.get(position).getName();
        }
        final String finalName = reName;
        new Runner<Object>(
                new GetSuperNumberListJob(YellowPageSubInfoActivity.this, "4", "", finalName) {
                    @Override
                    public void onComplete(Runner.Info runnerInfo, final Object datas) {
                        super.onComplete(runnerInfo, datas);
                    }
                }
        ).execute();
    }

    @Override
    public void onTurn() {

    }

    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        // The offset is converted from pixels to dip, so the 30 and 180 thresholds are measured in
        // dip on every screen density.
        y = DensityUtil.px2dip(YellowPageSubInfoActivity.this, y);
        if (y <= sunAlphaNum) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    YellowSubInfoViewAdapter.setViewAlpha(YellowSubInfoViewAdapter.getModel().getYelloInfoName(), 255f);
                    YellowSubInfoViewAdapter.setViewAlpha(YellowSubInfoViewAdapter.getModel().getHeaderTitle(), 0f);
                }
            });

        } else if (y <= 180) {
            // Example: y = 90 gives 90 / 180 * 255 = 127.5, truncated to 127, so the name's alpha
            // becomes 255 - 127 - 30 = 98.
            progress = (int) (new Float(y) / new Float(180) * 255);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    YellowSubInfoViewAdapter.setViewAlpha(YellowSubInfoViewAdapter.getModel().getYelloInfoName(), 255 - progress - sunAlphaNum);
                    // The title appears only once the name's alpha would drop below zero. At y =
                    // 159, progress is 225 and the alpha is exactly 0, so the title stays hidden.
                    // At y = 160, progress is 226 and the alpha is -1, so the title is shown.
                    if (255 - progress - sunAlphaNum < 0) {
                        YellowSubInfoViewAdapter.setViewAlpha(YellowSubInfoViewAdapter.getModel().getHeaderTitle(), 255f);
                    } else {
                        YellowSubInfoViewAdapter.setViewAlpha(YellowSubInfoViewAdapter.getModel().getHeaderTitle(), 0f);
                    }
                }
            });
        } else {
            // Past 180 dip the name is fully hidden and the title fully shown.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    YellowSubInfoViewAdapter.setViewAlpha(YellowSubInfoViewAdapter.getModel().getYelloInfoName(), 0f);
                    YellowSubInfoViewAdapter.setViewAlpha(YellowSubInfoViewAdapter.getModel().getHeaderTitle(), 255f);
                }
            });
        }
    }


}
