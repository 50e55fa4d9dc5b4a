/*
 * Thin bridge to the native NdkManager for pinyin conversion, contact-cache search and contact
 * lookup. Each call serializes its protobuf argument to bytes, hands them to the matching
 * NdkManager static method and, where a result comes back, parses the returned bytes into a
 * protobuf message. A null native result or bytes that fail to parse both give null to the caller,
 * and parse failures are only logged. The load and release pairs for the pinyin library and the
 * contact caches map one to one onto native calls.
 */
package com.evlevio.pim.core.manager.impl;

import com.evlevio.pim.core.NdkManager;
import com.evlevio.pim.core.manager.PimNdkManager;
import com.evlevio.pim.foundation.common.proto.PimContactFilterProto;
import com.evlevio.pim.foundation.common.proto.PimContactProto;
import com.evlevio.pim.foundation.common.proto.PimPinyinProto;
import com.evlevio.pim.foundation.lang.log.Log;
import com.google.protobuf.InvalidProtocolBufferException;

public class DefaultPimNdkManager implements PimNdkManager {

    /**
     * Used only by the parse helpers to log InvalidProtocolBufferException.
     */
    private static final Log logger = Log.build(DefaultCacheManager.class);

    @Override
    public void initalize() {
        NdkManager.initalizeManager();
    }

    @Override
    public void destory() {
        NdkManager.destoryManager();
    }

    @Override
    public void loadPinyinLibrary(String path) {
        NdkManager.loadPinyinLibrary(path);
    }

    @Override
    public void releasePinyinLibrary() {
        NdkManager.releasePinyinLibrary();
    }

    @Override
    public PimPinyinProto.Pinyin pinyin(PimPinyinProto.Pinyin value) {
        // A null return from native code is passed on as null without parsing.
        byte[] p = NdkManager.pinyin(value.toByteArray());
        return p == null ? null : invokeParsePinyin(p);
    }

    @Override
    public PimPinyinProto.PinyinContainer pinyins(PimPinyinProto.PinyinContainer values) {
        // Sends the whole container in one native call rather than one per entry.
        byte[] p = NdkManager.pinyins(values.toByteArray());
        return p == null ? null : invokeParsePinyinContainer(p);
    }

    @Override
    public void loadContactCaches() {
        NdkManager.loadContactCaches();
    }

    @Override
    public void releaseContactCaches() {
        NdkManager.releaseContactCaches();
    }

    @Override
    public PimPinyinProto.PinyinContainer search(PimContactFilterProto.Filter filter) {
        // Search results come back as a PinyinContainer, not as contacts.
        byte[] p = NdkManager.search(filter.toByteArray());
        return p == null ? null : invokeParsePinyinContainer(p);
    }

    @Override
    public void updateContactCache(PimContactProto.Contact c) {
        // The contact is sent as serialized bytes; no result is returned or checked.
        NdkManager.updateContactCache(c.toByteArray());
    }

    @Override
    public void removeContactCache(PimContactProto.Contact c) {
        NdkManager.removeContactCache(c.toByteArray());
    }

    @Override
    public PimContactProto.Contact getContactByRawContactId(long rawContactId) {
        // Looks up by raw contact id alone, with no protobuf argument to serialize.
        byte[] p = NdkManager.getContactByRawContactId(rawContactId);
        return p == null ? null : invokeParseContact(p);
    }

    @Override
    public PimContactProto.ContactContainer findContactSummary() {
        byte[] p = NdkManager.findContactSummary();
        return p == null ? null : invokeParseContactContainer(p);
    }

    /**
     * 解析拼音对象
     */
    private PimPinyinProto.Pinyin invokeParsePinyin(byte[] b) {
        try {
            // Malformed bytes are logged and turned into null, so callers see the same result as a
            // missing native result.
            return PimPinyinProto.Pinyin.parseFrom(b);
        } catch (InvalidProtocolBufferException e) {
            logger.exception(e);
        }
        return null;
    }

    /**
     * 解析拼音集合对象
     */
    private PimPinyinProto.PinyinContainer invokeParsePinyinContainer(byte[] b) {
        try {
            return PimPinyinProto.PinyinContainer.parseFrom(b);
        } catch (InvalidProtocolBufferException e) {
            logger.exception(e);
        }
        return null;
    }

    /**
     * 解析联系人
     */
    private PimContactProto.Contact invokeParseContact(byte[] b) {
        try {
            return PimContactProto.Contact.parseFrom(b);
        } catch (InvalidProtocolBufferException e) {
            logger.exception(e);
        }
        return null;
    }

    /**
     * 解析联系人集合
     */
    private PimContactProto.ContactContainer invokeParseContactContainer(byte[] b) {
        try {
            return PimContactProto.ContactContainer.parseFrom(b);
        } catch (InvalidProtocolBufferException e) {
            logger.exception(e);
        }
        return null;
    }
}
