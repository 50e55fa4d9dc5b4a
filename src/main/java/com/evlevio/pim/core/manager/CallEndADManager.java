/*
 * Declares operations to fetch end-of-call ads by position and access type, show a fetched or a
 * local ad in a layout, read the fetched bid info and check for a new day.
 */
package com.evlevio.pim.core.manager;

import android.content.Context;
import android.widget.RelativeLayout;

import com.evlevio.pim.core.manager.impl.DefaultCallEndADManager;

import dalvavex.proto.message.GetOnHookAdProto;

public interface CallEndADManager {

    void getMobileADs(int position, DefaultCallEndADManager.AccessType accessType);

    void showAdvertisement(Context context,RelativeLayout relativeLayout);

    void showLocalAdvertisement(Context context, RelativeLayout relativeLayout, GetOnHookAdProto.OnHookAd onHookAds);

    DefaultCallEndADManager.BidResponse getADInfo();

    boolean isBrandNewDay();
}
