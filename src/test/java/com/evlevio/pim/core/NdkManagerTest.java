package com.evlevio.pim.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.common.proto.PimContactFilterProto;
import com.evlevio.pim.foundation.common.proto.PimContactProto;
import com.evlevio.pim.foundation.common.proto.PimPinyinProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** libPimNdk (NdkManager) and libpim-ndk2 (NDKManager2): the one sandbox configuration (sdk 35, defaults) that reaches them. */
@RunWith(RobolectricTestRunner.class)
public class NdkManagerTest {

    /** A polyphone gets all its readings; a cached contact is found by the first letters of its
        name's pinyin, and leaves the cache when removed. */
    @Test
    public void cachedContactIsFoundByPinyinUntilRemoved() throws Exception {
        NdkManager.initalizeManager();
        NdkManager.loadPinyinLibrary(null);
        PimPinyinProto.PinyinContainer readings = PimPinyinProto.PinyinContainer.parseFrom(NdkManager.pinyins(
                PimPinyinProto.PinyinContainer.newBuilder().addPinyins(PimPinyinProto.Pinyin.newBuilder().setName("重")).build().toByteArray()));
        assertEquals(2, readings.getPinyins(0).getValueCount());
        assertEquals("chong", readings.getPinyins(0).getValue(1).getValue());

        PimContactProto.Contact contact = PimContactProto.Contact.newBuilder()
                .setRawContactId(12306).setContactId(100).setName("张三").setVersion(3).build();
        NdkManager.updateContactCache(contact.toByteArray());

        PimPinyinProto.PinyinContainer found = PimPinyinProto.PinyinContainer.parseFrom(NdkManager.search(
                PimContactFilterProto.Filter.newBuilder().setKeyword("ZS").build().toByteArray()));
        assertEquals(1, found.getPinyinsCount());
        assertEquals("张三", found.getPinyins(0).getName());
        assertEquals("zhang", found.getPinyins(0).getValue(0).getValue());
        assertEquals(1, found.getPinyins(0).getValue(1).getIndex());
        assertEquals("san", found.getPinyins(0).getValue(1).getValue());

        NdkManager.removeContactCache(contact.toByteArray());
        assertNull(NdkManager.getContactByRawContactId(12306));
        NdkManager.destoryManager();
    }

    /** An encrypted SMS body is stored as one line of cipher text under its scheme's name, and the
        lists read it back to the text typed; the AES keys take the same round trip. */
    @Test
    public void encryptedSmsBodyDecodesUnderItsStoredType() {
        NDKManager2 ndk = new NDKManager2();
        String text = "明早九点 meet at gate 3";
        String body = ndk.encryptionSMSBody(text);
        String type = ndk.getEncryptionType();
        assertEquals("3DES", type);
        assertNotEquals(text, body);
        assertEquals(-1, body.indexOf('\n'));
        assertEquals(text, ndk.decodeSMSBody(body, type));

        assertEquals(text, ndk.decodeSMSBody(ndk.aesEncipher(text, NDKManager2.key128), "AES128"));
        assertEquals(text, ndk.decodeSMSBody(ndk.aesEncipher(text, NDKManager2.key256), "AES256"));
        assertNotEquals(ndk.aesEncipher(text, NDKManager2.key128), ndk.aesEncipher(text, NDKManager2.key256));
    }

    /** With AES128 chosen in the message settings, a body is sent encrypted and typed as AES128. */
    @Test
    public void chosenSchemeEncryptsTheSmsBody() {
        CoreManagerFactory.getInstance().getPreferenceKeyManager().getSysMsgSetting().encryptionMessageScheme()
                .set(PreferenceKeyManager.SyncSetting.SyncEncryptionMessageScheme.TYPE_AES128);
        NDKManager2 ndk = new NDKManager2();
        String text = "明早九点 meet at gate 3";
        assertEquals("AES128", ndk.getEncryptionType());
        assertEquals(ndk.aesEncipher(text, NDKManager2.key128), ndk.encryptionSMSBody(text));
    }
}
