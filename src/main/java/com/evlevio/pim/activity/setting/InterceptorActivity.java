/*
 * Shows five interception-rule rows as a single-choice radio group and stores the choice in five
 * boolean preference keys. doCreate prepares the adapter and header, then initView links each
 * row's image and preference key, restores images from saved values and registers click handlers.
 * A row click goes through onClick to myOnclick, which clears every key and image and then marks
 * only the tapped row. The key and image lists built in initView are the state shared with
 * myOnclick.
 */
package com.evlevio.pim.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager.Key;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.InterceptorListViewAdapter;

import java.util.ArrayList;

//拦截规则
public class InterceptorActivity extends ActivityView<InterceptorListViewAdapter> implements OnClickListener {

    private ImageView ib_check,ib_check2,ib_check3,ib_check4,ib_check5;
    private RelativeLayout itemList,itemList2,itemList3,itemList4,itemList5;
    /**
     * Resolved when the field is initialised, so it is already set when initView reads the
     * interception keys.
     */
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private Key<Boolean> checks,checks2,checks3,checks4,checks5;
    private ToastTool toastTool;

    private InterceptorListViewAdapter adapter;

    /**
     * Filled once in initView with the five keys, and btnList with the five images; myOnclick
     * walks both to clear every row.
     */
    private ArrayList<Key<Boolean>> mlList;
    private ArrayList<ImageView> btnList;

    @Override
    protected InterceptorListViewAdapter initializeAdapter() {
        return new InterceptorListViewAdapter(this, null);
    }

    /**
     * The adapter field must be assigned before setupHeardView and initView, because both read it
     * rather than the model parameter.
     */
    @Override
    protected void doCreate(Bundle savedInstanceState, InterceptorListViewAdapter model) {

        model.setup();
        model.setTheme(new Theme());
        adapter = model;
        toastTool = ToastTool.getToast(model.getActivity());
        setupHeardView();
        initView();
    }

    @Override
    protected void doResume(InterceptorListViewAdapter model) {
        super.doResume(model);
        // Resets the header background to fully opaque (alpha 255) on every resume.
        model.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }

    private void setupHeardView() {

        adapter.getModel().getHeaderView().setMiddleView("拦截规则");
        // The header's left view closes the activity.
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });

    }


    private void initView() {

        ib_check = adapter.getModel().getCb_checkBox();
        ib_check2 = adapter.getModel().getCb_checkBox2();
        ib_check3 = adapter.getModel().getCb_checkBox3();
        ib_check4 = adapter.getModel().getCb_checkBox4();
        ib_check5 = adapter.getModel().getCb_checkBox5();
        itemList = adapter.getModel().getItemList();
        itemList2 = adapter.getModel().getItemList2();
        itemList3 = adapter.getModel().getItemList3();
        itemList4 = adapter.getModel().getItemList4();
        itemList5 = adapter.getModel().getItemList5();

        // Each key is fetched once and kept, so onClick and myOnclick write to the same key
        // objects that mlList holds.
        checks = preferenceKeyManager.getInterceptSetting().isChecks();
        checks2 = preferenceKeyManager.getInterceptSetting().isChecks2();
        checks3 = preferenceKeyManager.getInterceptSetting().isChecks3();
        checks4 = preferenceKeyManager.getInterceptSetting().isChecks4();
        checks5 = preferenceKeyManager.getInterceptSetting().isChecks5();

        mlList = new ArrayList<Key<Boolean>>();

        mlList.add(checks);
        mlList.add(checks2);
        mlList.add(checks3);
        mlList.add(checks4);
        mlList.add(checks5);

        btnList = new ArrayList<ImageView>();

        btnList.add(ib_check);
        btnList.add(ib_check2);
        btnList.add(ib_check3);
        btnList.add(ib_check4);
        btnList.add(ib_check5);

        //恢复已保存的选中项
        if(preferenceKeyManager.getInterceptSetting().isChecks().get()){

            // The first row is restored inline; the other four go through initMethod with the same
            // effect.
            ib_check.setImageResource(R.drawable.btn_radio_on);
            preferenceKeyManager.getInterceptSetting().isChecks().set(true);
        }
        initMethod(ib_check2, checks2);
        initMethod(ib_check3, checks3);
        initMethod(ib_check4, checks4);
        initMethod(ib_check5, checks5);

        // Listeners are registered last, after the keys and lists exist, so a click always finds
        // them filled.
        itemList.setOnClickListener(this);
        itemList2.setOnClickListener(this);
        itemList3.setOnClickListener(this);
        itemList4.setOnClickListener(this);
        itemList5.setOnClickListener(this);

    }

    /**
     * Shows the "on" image only when the saved value is true; a false key leaves the image as the
     * layout made it.
     */
    private void initMethod(ImageView iv, Key<Boolean> checks){

        if(checks.get()){

            iv.setImageResource(R.drawable.btn_radio_on);
            checks.set(true);
        }

    }

    @Override
    public void onClick(View v) {

        // Dispatches on the row's view id; a click from any other view matches no case and does
        // nothing.
        switch(v.getId()){
            case R.id.rl_item_list:

                myOnclick(checks, ib_check);

                break;
            case R.id.rl_item_list2:

                myOnclick(checks2, ib_check2);

                break;
            case R.id.rl_item_list3:

                myOnclick(checks3, ib_check3);

                break;
            case R.id.rl_item_list4:

                myOnclick(checks4, ib_check4);

                break;
            case R.id.rl_item_list5:

                myOnclick(checks5, ib_check5);

                break;
        }
    }

    /**
     * Clearing must come before marking, otherwise the loop would reset the chosen key to false.
     * Example: tapping the third row turns all five images off and all five keys false, then sets
     * the third image on and checks3 true, leaving exactly one key true.
     */
    private void myOnclick(Key<Boolean> check, ImageView ib){

        for (int i = 0; i < btnList.size(); i++) {
            btnList.get(i).setImageResource(R.drawable.btn_radio_off);
        }

        for (int i = 0; i < mlList.size(); i++) {
            mlList.get(i).set(false);
        }

        ib.setImageResource(R.drawable.btn_radio_on);
        check.set(true);

    }
}
