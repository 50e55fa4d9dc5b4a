/*
 * Reads the name cards out of a NameCardWallet on a background thread and leaves them in the
 * public nameCards field for the caller to pick up. run returns null and onComplete does nothing.
 */
package com.evlevio.pim.core.threadpool.impl;

import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;

import java.util.ArrayList;

public class SetNameCardPageAdapterJob implements BackgroundJob {

    private NameCardWallet nameCardWallet;

    public SetNameCardPageAdapterJob(NameCardWallet nameCardWallet) {
        this.nameCardWallet = nameCardWallet;
    }

    /**
     * Becomes an empty list rather than null when the wallet has no items. It keeps its previous
     * value if getItems throws.
     */
    public ArrayList<NameCard> nameCards;

    @Override
    public void prepare(Runner.Info info) {
    }

    @Override
    public Object run(Runner.Info info) {
        try {

            //得到Model里面名片，如果没名片，那么使用空列表
            nameCards = nameCardWallet.getItems();
            if(nameCards == null) {
                nameCards = new ArrayList<NameCard>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, Object data) {
    }
}
