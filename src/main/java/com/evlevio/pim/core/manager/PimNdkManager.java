/*
 * Contract for a pinyin dictionary and a contact cache, exchanging data as protobuf messages.
 * Matching method pairs bracket the object's life: initalize and destory, loadPinyinLibrary and
 * releasePinyinLibrary, loadContactCaches and releaseContactCaches. Searches take a contact filter
 * and return a pinyin container, and single contacts in the cache can be read, updated or removed.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.common.proto.PimContactFilterProto;
import com.evlevio.pim.foundation.common.proto.PimContactProto;
import com.evlevio.pim.foundation.common.proto.PimPinyinProto;

public interface PimNdkManager {
    public void initalize();

    public void loadPinyinLibrary(String dictFilePath);

    public void releasePinyinLibrary();

    public PimPinyinProto.PinyinContainer search(PimContactFilterProto.Filter filter);

    public PimPinyinProto.Pinyin pinyin(PimPinyinProto.Pinyin pinyin);

    public PimPinyinProto.PinyinContainer pinyins(PimPinyinProto.PinyinContainer pinyins);

    public void destory();

    public void loadContactCaches();

    public void releaseContactCaches();

    public PimContactProto.ContactContainer findContactSummary();

    public PimContactProto.Contact getContactByRawContactId(long contactId);

    public void updateContactCache(PimContactProto.Contact contact);

    public void removeContactCache(PimContactProto.Contact contact);

}
