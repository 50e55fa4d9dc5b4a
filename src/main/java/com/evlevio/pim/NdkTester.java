/*
 * Exercises the native PIM manager from Java. run copies the pinyin data file out of the assets
 * when needed, initializes the native layer and loads that file. It then runs pinyin conversions
 * and a contact-cache timing loop. Results go only to the debug log; nothing is returned or
 * checked.
 */
package com.evlevio.pim;

import android.content.Context;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PimNdkManager;
import com.evlevio.pim.foundation.common.proto.PimContactProto;
import com.evlevio.pim.foundation.common.proto.PimPinyinProto;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.utils.IOUtils;

import java.io.File;

public class NdkTester {
    private static final Log logger = Log.build(NdkTester.class);

    private PimNdkManager pimNdkManager = CoreManagerFactory.getInstance().getPimNdkManager();

    private Context context;

    public NdkTester(Context context) {
        this.context = context;
    }

    public void run() {
        // The path is resolved first so the data file is copied out before loadPinyinLibrary is
        // given its path; initalize runs before that load.
        String path = getPinyinLibraryPath();
        pimNdkManager.initalize();
        pimNdkManager.loadPinyinLibrary(path);
        new Pinyins().run();
        new ContactCache().run();
    }

    /**
     * Returns the private-files path of "multipy_unicode", copying the asset there on first use;
     * any exception is printed and null is returned instead of a path.
     */
    private String getPinyinLibraryPath() {
        try {
            File file = context.getApplicationContext().getFileStreamPath("multipy_unicode");
            String path = file.getPath();
            if (!file.exists()) {
                IOUtils.copy(context.getAssets().open("multipy_unicode"),
                        context.getApplicationContext().openFileOutput("multipy_unicode", Context.MODE_PRIVATE));
            }
            return path;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Common shape of the test groups that run drives.
     */
    private interface IRun {
        void run();
    }

    /**
     * Converts Chinese names to pinyin through the native manager and logs each index/value pair
     * of the result.
     */
    private class Pinyins implements IRun {

        @Override
        public void run() {
            singleTest();
            mulitTest();
        }

        /**
         * Sends a container holding one name and logs every pinyin in the returned container,
         * which replaces the one that was sent.
         */
        private void mulitTest() {
            PimPinyinProto.PinyinContainer container = PimPinyinProto.PinyinContainer.newBuilder().addPinyins(PimPinyinProto.Pinyin.newBuilder().setName("重庆")).build();

            container = pimNdkManager.pinyins(container);
            for (int i = 0; i < container.getPinyinsCount(); i++) {
                printPinyin(container.getPinyins(i));
            }
        }

        private void singleTest() {
            PimPinyinProto.Pinyin pinyin = PimPinyinProto.Pinyin.newBuilder().setName("中国可口可乐冰露").build();
            pinyin = pimNdkManager.pinyin(pinyin);

            printPinyin(pinyin);
        }

        private void printPinyin(PimPinyinProto.Pinyin pinyin) {
            for (int i = 0; i < pinyin.getValueCount(); i++) {
                PimPinyinProto.IndexValue indexValue = pinyin.getValue(i);
                logger.debug("pinyin index:%d value:%s", indexValue.getIndex(), indexValue.getValue());
            }
        }
    }

    private class ContactCache implements IRun {

        @Override
        public void run() {
            summarysTest();
        }

        /**
         * Timing loop: 1000 * 1000 = 1,000,000 contacts with raw ids 1 to 1,000,000, all under
         * contact id 100, are pushed into the native cache, and the total elapsed milliseconds are
         * logged.
         */
        private void summarysTest() {
            long start = System.currentTimeMillis();
            int times = 1000 * 1000;
            for (int i = 0; i < times; i++) {
                PimContactProto.Contact contact = PimContactProto.Contact.newBuilder().setRawContactId(i + 1).setContactId(100).setName("张三" + i).setVersion(3).build();
                pimNdkManager.updateContactCache(contact);
            }
            long end = System.currentTimeMillis();

            logger.debug("times:%d timespan:%d", times, end - start);
        }

        /**
         * Inserts the same raw contact twice, removes it once, and logs true if a lookup by raw id
         * then yields null, meaning one removal clears a doubly inserted entry.
         */
        private void removeContactCacheTest() {
            long rawContactId = 12306;
            PimContactProto.Contact contact = PimContactProto.Contact.newBuilder().setRawContactId(rawContactId).setContactId(100).setName("张三").setVersion(3).build();
            pimNdkManager.updateContactCache(contact);
            pimNdkManager.updateContactCache(contact);
            pimNdkManager.removeContactCache(contact);

            contact = pimNdkManager.getContactByRawContactId(rawContactId);

            logger.debug("removeContactCacheTest result:%s", contact == null);
        }

        /**
         * Inserts one contact and logs true only if a lookup by its raw id returns a contact with
         * that same id.
         */
        private void insertContactCacheTest() {
            long rawContactId = 12306;
            PimContactProto.Contact contact = PimContactProto.Contact.newBuilder().setRawContactId(rawContactId).setContactId(100).setName("张三").setVersion(3).build();
            pimNdkManager.updateContactCache(contact);

            contact = pimNdkManager.getContactByRawContactId(rawContactId);
            logger.debug("insertContactCacheTest result:%s", contact != null && contact.getRawContactId() == rawContactId);
        }
    }
}
