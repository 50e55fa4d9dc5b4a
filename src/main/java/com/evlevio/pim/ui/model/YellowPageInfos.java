/*
 * Fills a yellow-page detail list for the shop item at a given position. It adds one row per phone
 * number, then address, website and weibo rows, all appended to the container the view model
 * exposes. Tapping a phone row starts a call. When the five-argument constructor supplied a mark
 * and a SIM is present, the tap first records the call through a background job. position must be
 * a valid index, since every builder reads shopItems.get(position).
 */
package com.evlevio.pim.ui.model;

import android.app.Activity;
import android.content.Context;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.HcodeManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.impl.GetSuperNumCallLogListAllJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.foundation.lang.model.superNumInfo;
import com.evlevio.pim.foundation.lang.utils.ClickUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.adapter.YellowPageSubInfoViewAdapter;
import com.evlevio.pim.ui.view.ContactDetailItemView;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.ShopItem;
import com.velroto.superyellowpage.modelbean.TelephoneNum;

import java.util.List;

public class YellowPageInfos {

    private Context                     context;
    /**
     * Set only by the five-argument constructor; saveCallInfos passes it to the call-log job.
     */
    private Activity                    activity;
    private YellowPageSubInfoViewAdapter.YellowPageInfoViewModel model;
    private List<ShopItem>              shopItems;
    /**
     * Index of the shop item in shopItems that this instance renders.
     */
    private int                         position;
    private HcodeManager                hcodeManager = CoreManagerFactory.getInstance().getHcodeManager();
    private PreferenceKeyManager        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private LruCache<String, RecognitionTelephone> callLogCache = new LruCache<String, RecognitionTelephone>(1024* 1024 * 4);
    /**
     * Non-null only when given to the five-argument constructor. It switches on call recording, so
     * an instance made with four arguments never records calls and never uses activity.
     */
    private String mark;

    /**
     * Leaves activity and mark null, which turns call recording off.
     */
    public YellowPageInfos(Context context, YellowPageSubInfoViewAdapter.YellowPageInfoViewModel model, List<ShopItem> shopItems, int position) {
        this.context = context;
        this.model = model;
        this.shopItems = shopItems;
        this.position = position;
    }

    public YellowPageInfos(Context context, YellowPageSubInfoViewAdapter.YellowPageInfoViewModel model, List<ShopItem> shopItems, int position, String mark) {
        this.context = context;
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        activity = (Activity) context;
        this.model = model;
        this.shopItems = shopItems;
        this.position = position;
        this.mark = mark;
    }

    public void buildAll() {
        if (shopItems != null) {
            buildPhone();
            buildOther();
        }
    }

    private void buildPhone() {
        // getTels must be non-null. Entries with an empty number add no row.
        TelephoneNum[] tels = shopItems.get(position).getTels();
        final String name = shopItems.get(position).getName();
        final String photo = shopItems.get(position).getLogo();
        for (int i = 0; i < tels.length; i++) {
            final String telNum = tels[i].getTelNum();
            if (StringUtils.isNotEmpty(telNum)) {
                ContactDetailItemView view = new ContactDetailItemView(context);
                view.getContactBodyContentLayout().setBackgroundResource(R.drawable.message_list_item_selector);
                String telDesc = tels[i].getTelDesc();
                // A missing description falls back to ' 未知电话类型' (unknown phone type).
                if (telDesc != null) {
                    view.setTypeNameText(telDesc);
                } else {
                    view.setTypeNameText(" 未知电话类型");
                }
                // Only the displayed text is cleaned and stripped of a leading '+86'; the call and
                // the saved record both use the raw telNum.
                String s = DeviceUtils.phoneReplaceAll(telNum);
                if (StringUtils.startsWith(s, "+86")) {
                    s = StringUtils.substring(s, 3);
                }
                view.setContactText(s);
                view.getContactText().setTextColor(context.getResources().getColor(R.color.text_green_i_color));
                view.getContactText().setSingleLine();
                view.setListLeftIcon(R.drawable.contact_list_phone);
                view.getContactBodyContentLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick(v)) {
                            return;
                        }
                        boolean handset = !DeviceUtils.isUIMABSENT(context);//true有sim卡
                        // The call is recorded before the call intent starts, and only when there
                        // is a mark and a SIM card.
                        if (mark != null && handset) {
                            long cTime = System.currentTimeMillis();
                            saveCallInfos(telNum, cTime, name, photo);
                        }

                        IntentFactory.createCallIntent(context,telNum);
                    }
                });
                if (model.getYellowInfoMainLists() != null) {
                    model.getYellowInfoMainLists().addView(view);
                }
            }
        }
    }

    private void saveCallInfos(String telNum, Long ctime, String name, String photo) {
        // Hyphens are removed before saving, so '010-12345678' is stored as '01012345678'. The
        // record holds this number, the shop logo as the photo, the click time and the shop name
        // as display text.
        String number = telNum.replace("-", "");
        superNumInfo superNum = new superNumInfo();
        superNum.setNumber(number);//电话
        superNum.setPhoto(photo);//头像
        superNum.setTime(ctime);//时间
        superNum.setContent(name);//显示名字
        // The job runs through Runner.execute, and its onComplete only defers to the default
        // handling.
        new Runner<>(new GetSuperNumCallLogListAllJob(activity, 4, superNum) {
            @Override
            public void onComplete(Runner.Info info, Object result) {
                super.onComplete(info, result);
            }
        }).execute();
    }

    /**
     * Each of address, website and weibo adds a row only when non-empty. Website and weibo share
     * the home-address icon. The container from getYellowInfoMainLists must be non-null here.
     */
    private void buildOther() {
        if (shopItems == null) {
            return;
        }
        String address = shopItems.get(position).getAddress();
        if (!TextUtils.isEmpty(address)) {
            ContactDetailItemView view2 = new ContactDetailItemView(context);
            view2.setListLeftIcon(R.drawable.ic_call_detail_locat);
            view2.setContactText(address);
            model.getYellowInfoMainLists().addView(view2);
        }
        String website = shopItems.get(position).getWebsite();
        if (!TextUtils.isEmpty(website)) {
            ContactDetailItemView view3 = new ContactDetailItemView(context);
            view3.setListLeftIcon(R.drawable.contact_list_home_address);
            view3.setContactText(website);
            model.getYellowInfoMainLists().addView(view3);
        }

        String weibo = shopItems.get(position).getWeibo();
        if (!TextUtils.isEmpty(weibo)) {
            ContactDetailItemView view3 = new ContactDetailItemView(context);
            view3.setListLeftIcon(R.drawable.contact_list_home_address);
            view3.setContactText(weibo);
            model.getYellowInfoMainLists().addView(view3);
        }
    }

}
