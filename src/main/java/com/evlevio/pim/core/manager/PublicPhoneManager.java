/*
 * Declares operations on public telephone records: inserting a batch, looking one up by number,
 * parsing a byte array into a list of records, matching a number to SearchContact results, and
 * initCache. Every call except initCache takes an Android Context.
 */
package com.evlevio.pim.core.manager;

import android.content.Context;

import com.evlevio.pim.foundation.lang.model.PublicTelephone;
import com.evlevio.pim.foundation.lang.model.SearchContact;

import java.util.List;

public interface PublicPhoneManager {

    public void insertPublicTelephones(Context context,
                                       List<PublicTelephone> pts);

    public PublicTelephone queryPublicTelephone(Context context, String number);

    public List<PublicTelephone> analysePublicTelephone(Context context,
                                                        byte[] publicString);

    public List<SearchContact> findMatchTelItem(Context context,
                                                String number);

    public void initCache();
}
