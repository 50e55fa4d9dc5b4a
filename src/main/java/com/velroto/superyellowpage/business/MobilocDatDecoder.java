/*
 * Looks up a phone number's province, city and operator type in a file of fixed 13-byte records.
 * Construction stores the path once and derives the record count from the file size. Each search
 * takes a leading prefix of the number, keeps the last 8 bytes of its MD5 digest as the key, and
 * binary-searches the file record by record, opening and closing it per search. A miss on an
 * 8-character prefix is retried with 7 characters. The buffer field is shared by every read on the
 * instance.
 */
package com.velroto.superyellowpage.business;

import com.pelnerix.android.common.utils.Logger;
import com.velroto.superyellowpage.modelbean.MobileLocation;
import com.velroto.superyellowpage.utils.BytesUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 读取电话号码归属地的dat文件，获取指定号码所属的省份和城市信息
 */
public class MobilocDatDecoder {
    private static final String TAG = MobilocDatDecoder.class.getSimpleName();
    /**
     * 13 bytes per record: the first 8 are compared as the key, and the remaining 5 are read back
     * as the location fields.
     */
    private static final int UNIT_LEN = 8 + 2 + 2 + 1; // hashkey+province_id+city_id+cp_type

    private byte[] buffer;
    // 电话号码归属地dat文件名称
    private String locFileName;
    // 电话号码归属地dat文件存储目录路径
    private String dirPath;

    /**
     * Count of whole records, fileSize / UNIT_LEN; stays 0 if reading the file size fails.
     */
    private int arrLen;

    public MobilocDatDecoder(String dirPath,String locFileName) {
        buffer = new byte[8];
        setDataPath(dirPath, locFileName);
    }

    /**
     * 初始化数据配置环境
     * 
     * @param dirPath
     *            数据文件存储目录路径
     * @param locFileName
     *            数据文件名称
     */
    public void setDataPath(String dirPath, String locFileName) {
        // Only the first call takes effect; once dirPath is set, later calls just log and keep the
        // old paths and record count.
        if (this.dirPath == null) {
            this.dirPath = dirPath;
            this.locFileName = locFileName;
            Logger.e(TAG, "new OfflineMobilocDecoder instance " + dirPath);
            initBinarySearch();
            return;
        }
        Logger.e(TAG, "repeat OfflineMobilocDecoder init");
    }

    /**
     * 根据文件大小计算记录条数
     */
    private void initBinarySearch() {
        File file = new File(dirPath + locFileName);
        if (!file.exists()) {
            throw new RuntimeException("file not exists " + dirPath + locFileName);
        }
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            long fileSize = raf.length();
            // Integer division drops any trailing partial record, e.g. a 1,305-byte file gives 100
            // records.
            arrLen = (int) (fileSize / UNIT_LEN);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public MobileLocation searchTelLocationByNumber(String telNum) {
        // UNIT_LEN - 5 is 8, so the first try hashes 8 leading characters and the retry 7, e.g.
        // 13812345678 tries 13812345, then 1381234.
        MobileLocation mLock = binarySearchMobileLocation(telNum, UNIT_LEN - 5);
        if (mLock == null) {
            mLock = binarySearchMobileLocation(telNum, UNIT_LEN - 5 - 1);
        }
        return mLock;
    }

    /**
     * 二分查找找到hash后半截
     * 
     * @param telNum
     * @param len
     *            hash长度，第1次用8，第2次用7
     * @return
     */
    protected MobileLocation binarySearchMobileLocation(String telNum, int len) {
        Logger.i(TAG, "binarySearchMobileLocation telNum=" + telNum + "**hash len=" + len);
        byte[] hashKey = hash(telNum, len);
        File file = new File(dirPath + locFileName);
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            int index = -1;
            int start = 0;
            int end = arrLen;
            while (start <= end) {
                int mid = (start + end) >>> 1;
                raf.seek(mid * UNIT_LEN);
                raf.read(buffer);
                // The search needs records sorted in BytesUtil.compare order; a negative result
                // means the stored key sorts before the wanted one, so the search moves to the
                // upper half.
                int flag = BytesUtil.compare(buffer, hashKey);
                if (flag < 0) {
                    start = mid + 1;
                } else if (flag > 0) {
                    end = mid - 1;
                } else {
                    index = mid;
                    break;
                }
            }

            if (index != -1) {
                Logger.e(TAG, "find it,index=" + index);
                // Skips the 8-byte key to the 5 location bytes: buffer bytes 0–1 then give the
                // province, 2–3 the city and 4 the operator type.
                raf.seek(index * UNIT_LEN + 8);
                raf.read(buffer, 0, 5);

                MobileLocation mLocation = new MobileLocation();
                mLocation.setProvinceId(BytesUtil.byteArray2int(buffer, 0, 2));
                mLocation.setCityId(BytesUtil.byteArray2int(buffer, 2, 4));
                mLocation.setMobileOperatorType(BytesUtil.byteArray2int(buffer, 4, 5));
                return mLocation;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // No match and an I/O failure both return null, so either one makes
        // searchTelLocationByNumber retry with 7 characters.
        return null;
    }

    private static byte[] hash(String n, int len) {
        // Removing +86 makes +8613812345678 and 13812345678 hash alike; after that the number
        // needs at least len characters or substring throws.
        if (n.startsWith("+86")) {
            n = n.replace("+86", "");
        }
        String prefix = n.substring(0, len);
        Logger.i(TAG, "hash prefix=" + prefix);

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(prefix.getBytes());
            byte[] messageDigest = md.digest();
            byte[] bs = new byte[8];
            // MD5 gives 16 bytes, so start is 8 and digest bytes 8–15 become the key.
            int start = messageDigest.length - 8;
            for (int i = start; i < messageDigest.length; i++) {
                bs[i - start] = messageDigest[i];
            }
            return bs;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
