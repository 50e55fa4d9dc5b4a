/*
 * Decides where to go when the user opens their own card. run reads the local wallet items.
 * onComplete opens MyCardWalletActivity with showDefault set when at least one card exists.
 * Otherwise it shows a toast and opens the card edit screen built by IntentFactory.
 */
package com.evlevio.pim.core.threadpool.impl;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.evlevio.pim.activity.setting.MyCardWalletActivity;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;

import java.util.List;

public class GetNameCardFromNativeJob implements BackgroundJob {
    private NameCardWallet nameCardWallet;
    private final Activity activity;
    List<NameCard> allNameCard;
    public GetNameCardFromNativeJob(Activity activity){
        nameCardWallet = NameCardWallet.newInstance();
        this.activity = activity;
    }
    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public Object run(Runner.Info info) {
        // Reads only the local wallet, with no server call, so it reflects whatever the last
        // download or edit stored.
        return nameCardWallet.getItems();
    }

    @Override
    public void onComplete(Runner.Info info, Object o) {
        allNameCard = (List<NameCard>) o;
        // A null result counts the same as an empty list and leads to the edit screen.
        if(allNameCard!=null&&allNameCard.size()>0){
            Intent intent = new Intent(activity, MyCardWalletActivity.class);
            intent.putExtra("showDefault", true);
            activity.startActivity(intent);
        } else{
            Toast.makeText(activity , "尚未创建个人名片，请填写个人信息",Toast.LENGTH_SHORT).show();
            // 进入个人名片编辑页
            activity.startActivity(IntentFactory.createNameCardEditIntent(activity,0,null));
        }
    }
}
