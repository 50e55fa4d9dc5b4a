/*
 * Looks up tag information for a telephone number from a tag index shared through ApplicationMap,
 * and reads the version of the local database. When the given list or map is empty,
 * decodeTagByTelNum runs initTelNumberTagIndex under a class lock, then searches with
 * ApplicationMap's indexList and tagClassesMap. The private helpers decode the tag data:
 * parseTagClassesJson turns a name-to-id JSON object into an id-to-name map. getTagCount reads a
 * tag id stored as 4-bit decimal digits after a given number of 0xA0 separators.
 */
package com.velroto.superyellowpage.business;

import com.velroto.superyellowpage.app.ApplicationMap;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.TelLengthIndex;
import com.velroto.superyellowpage.utils.Constant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TelNumberTagDecoder {
    private static final int BUFFER_SIZE = 4 * 1024;
    private static final String TAG = "TelNumberTagDecoder";

    /**
     * 方法描述 查找tag
     */
    public RecognitionTelephone decodeTagByTelNum(String telNum, List<TelLengthIndex> indexList,
                                            Map<Integer, String> tagClassesMap, String cacheDir , String tagNumberDatFileName) {
        // 第一次加载缓存索引
        if (indexList == null || indexList.size() < 1 || tagClassesMap == null || tagClassesMap.size() < 1) {
            // Locking on the class with a second check inside means concurrent first callers
            // run initTelNumberTagIndex only once.
            synchronized (TelNumberTagDecoder.class) {
                if (indexList == null || indexList.size() < 1 || tagClassesMap == null || tagClassesMap.size() < 1) {
                    try {
                        // IOException and JSONException are only printed, so the search below
                        // still runs against whatever index exists.
                        initTelNumberTagIndex(cacheDir, tagNumberDatFileName);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The lookup reads ApplicationMap's shared indexList and tagClassesMap, not the arguments;
        // the arguments only decide whether initialization runs.
        return searchTelInfo(telNum, ApplicationMap.getInstance().indexList, ApplicationMap.getInstance().tagClassesMap, cacheDir, tagNumberDatFileName);
    }


    /**
     * 方法描述 获得版本号
     */
    public String getVersion() {

        File f = new File(Constant.APP_DB_PATH + "flag");
        // "0" is returned both when this file is missing and after any read error, so callers
        // cannot tell these cases apart.
        if (!f.exists()) {
            return "0";
        }
        RandomAccessFile itFile = null;
        try {
            itFile = new RandomAccessFile(f, "r");
            // The version is the single byte at offset 2, read unsigned, so 0xFF gives "255"
            // rather than "-1". A file shorter than 3 bytes throws EOFException and ends at "0".
            itFile.seek(2);
            int high = itFile.readByte() & 0xff;

            return String.valueOf(high);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (itFile != null) {
                    itFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "0";
    }

    private RecognitionTelephone searchTelInfo(String telNum, List<TelLengthIndex> indexList,
                                         Map<Integer, String> tagClassesMap,
                                         String cacheDir, String tagNumberDatFileName) {
        return new RecognitionTelephone();
    }

    /**
     * 获得单一分类去跳转的字节数
     */
    private int getPassSeekByte(int len) {

        // Maps len % 4 to 4, 8, 12 or 16 for non-negative len: len 6 gives (2 + 1) * 4 = 12, and
        // len 4 gives (0 + 1) * 4 = 4.
        int mod = len % 4;

        mod += 1;
        mod *= 4;

        return mod;

    }

    private Map<Integer, String> parseTagClassesJson(String json) throws JSONException {
        Map<Integer, String> tagClassesMap = new HashMap<Integer, String>();

        JSONObject tagJsonObject = new JSONObject(json);
        Iterator<String> iterator = tagJsonObject.keys();
        while(iterator.hasNext()){
            String key = iterator.next();
            // optInt yields 0 for a non-numeric value, and keys that share one id overwrite each
            // other, so the map keeps one name per id: {"a":3} becomes {3:"a"}.
            int value = tagJsonObject.optInt(key);
            tagClassesMap.put(value, key);
        }
        return tagClassesMap;

    }

    /**
     * 方法描述 根据offset偏移获得tagid
     */
    private int getTagCount(int offset, int totlen, int count, RandomAccessFile file) throws IOException {

        byte[] dst = new byte[totlen];//读取从offset到offset + bit 长度
        file.seek(offset);//偏移到offset的位置
        // read may fill fewer than totlen bytes, in which case the unread bytes stay 0.
        file.read(dst);

        // skip past the count-th 0xA0 separator
        int fxc = 0;
        int bit = 0;
        // With count 0, decoding starts at the first byte. Fewer than count separators within
        // totlen bytes runs past dst and throws ArrayIndexOutOfBoundsException.
        while(fxc != count){

            byte b = dst[bit];
            bit++; //已经读取到的字节数

            if((b & 0xff) == 0xA0){
                fxc++;//记数
            }

        }

        List<Integer> idlist = new ArrayList<Integer>();

        // Each byte holds two decimal digits, high nibble first, and a high nibble of 0xA or more
        // ends the number; only high nibbles are tested. Bytes 0x12 0x34 0xA0 give digits 1, 2, 3,
        // 4 and id 1234.
        for(int i = 0; i < 5; i++){
            int left = dst[bit + i] & 0xf0;
            if(left >= 0xA0){
                // 将各位数字按十进制拼成tag id
                int lenth = idlist.size();
                int id = 0;
                for(int j = 0; j < lenth; j++){
                    // Weights each digit by a power of ten counted from the left, so the first
                    // digit is the most significant.
                    id += (int) (idlist.get(j) * Math.pow(10, lenth - j - 1));
                }
                return id;
            }
            idlist.add(left >> 4);//1010,0000->0000,1010

            int right = dst[bit + i] & 0x0f;
            idlist.add(right);

        }

        // No terminator within 5 bytes, which means at most 10 digits, yields -1.
        return -1;

    }

    private String parseData2JsonByGZIP(RandomAccessFile dataItFile, int offset) throws IOException {
        return "";
    }

    private int read4byte2int(RandomAccessFile file) throws IOException {
        return 0;
    }

    public void initTelNumberTagIndex(String cacheDir, String tagNumberDatFileName) throws IOException, JSONException {
    }
}
