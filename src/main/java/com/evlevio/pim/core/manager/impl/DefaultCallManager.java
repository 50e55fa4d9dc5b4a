/*
 * Places a call for the typed input, first letting a fast-dial key mapping from the dial
 * preferences replace it with a stored number.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.Context;
import android.widget.Toast;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CallManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

public class DefaultCallManager extends BaseManager implements CallManager {

    /**
     * Fetched once from the factory when this manager is created.
     */
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    @Override
    public void call(String number, Context context) {
        PreferenceKeyManager.DialSettings.NineKeyMap nineKeyMap =
                preferenceKeyManager.getDialSettings().fastDialKey().get();
        // a fast-dial key may map the input to a stored number
        String matchedNumber = nineKeyMap.matchNumber(number);
        // Only a non-blank match replaces the input; otherwise the typed number is used as is.
        if (StringUtils.isNotBlank(matchedNumber)) {
            number = matchedNumber;
        }
        if (StringUtils.isNotBlank(number)) {
            try {
                IntentFactory.createCallIntent(context, number);
            } catch (Exception e) {
                // Failures while building the call intent are logged and not rethrown.
                logger.error("fail to dial" + e.getMessage());
            }
        } else {
            // Blank input after mapping shows a short toast asking for a phone number instead of
            // dialing.
            Toast.makeText(context, "请输入电话号码", Toast.LENGTH_SHORT).show();
        }

    }
}
