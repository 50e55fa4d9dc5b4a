/*
 * Searches a city's offline shop data by keyword using two files. The id file starts with a header
 * listing segment offsets; each segment holds name lines, and the data file holds one JSON record
 * per shop. decodeDataByKeyword loads the header only when the city id changes and caches the
 * offsets and header length in fields. readIdFile decodes each segment, and every name containing
 * the keyword points, by offset and length, to a record that parseDataFile decodes and
 * parseSearchItem turns into a ShopItem. Before BytesUtil.decompress, each block's first bytes are
 * replaced by a fixed 10-byte prefix.
 */
package com.velroto.superyellowpage.business;

import com.pelnerix.android.common.utils.Logger;
import com.velroto.superyellowpage.modelbean.ShopItem;
import com.velroto.superyellowpage.modelbean.TelephoneNum;
import com.velroto.superyellowpage.utils.BytesUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户内容解释类
 */
public class SearchDatDecoder {
    private static final String TAG = SearchDatDecoder.class.getSimpleName();
    /**
     * ID文件的文字索引头部长度
     */
    private int headerLength = 0;

    /**
     * Segment start offsets, counted from the end of the header; null until a header loads.
     */
    private int[] OFFSET_ARRAY;

    /**
     * 数据目录
     */
    private String dirPath;
    /**
     * id文件名
     */
    private String idFileName;
    /**
     * 商户内容文件名
     */
    private String dataFileName;

    /**
     * 城市ID
     */
    private int cityId = -1;

    /**
     * 通过关键字获取内容
     * 
     * @param cId
     * @param dir
     * @param idFile
     * @param dataFile
     * @param keyword
     * @return
     */
    public List<ShopItem> decodeDataByKeyword(int cId, String dir, String idFile, String dataFile, String keyword) {
        // Reload happens only when the city id changes; a call for the same city reuses the cached
        // paths even if dir or file names differ.
        if (cId != cityId) {
            this.dirPath = dir;
            this.idFileName = idFile;
            this.dataFileName = dataFile;
            this.cityId = cId;

            Logger.e(TAG, "new instance OfflineSearchDecoder");
            OFFSET_ARRAY = loadIdFileDataHeader();
            if (OFFSET_ARRAY == null) {
                // Resetting to -1 makes the next call for this city retry the load instead of
                // reading with no offsets.
                this.cityId = -1;
                return new ArrayList<ShopItem>();
            }
        }
        Logger.i(TAG, "decodeDataByKeyword cityId=" + cId + "***keyword=" + keyword);
        return readIdFile(keyword);
    }

    protected List<ShopItem> readIdFile(String keyword){
    	
    	File file = new File(dirPath + idFileName);
        if (!file.exists()) {
            throw new RuntimeException("file not exists " + dirPath + idFileName);
        }
        int count = 0;
        
        List<ShopItem> allItems =  new ArrayList<ShopItem>();
        for(int i=0;i<OFFSET_ARRAY.length;i++){
        	// The limit is checked only between segments, so all of a segment's matches are added:
        	// 50 items followed by a segment with 10 matches gives 60.
        	if(count>50){
        		break;
        	}
        	List<ShopItem> list = readIdFile(keyword,i);
        	if(list != null){
        		for(ShopItem item : list){
        			allItems.add(item);
        			count++;
        		}
        	}
        	
        }
        return allItems;
    }

    private List<ShopItem> readIdFile(String keyword,int index) {
        
    	File file = new File(dirPath + idFileName);
        String str = null;
        try {
            if (OFFSET_ARRAY != null) {
                RandomAccessFile raf = new RandomAccessFile(file, "r");
        		// The header length is added because offsets are counted from the end of the
        		// header.
        		int offset = OFFSET_ARRAY[index] + headerLength;
        		raf.seek(offset);
        		int total = 0;
        		// A segment runs to the next offset; the last one runs to the end of the file.
        		if(index < (OFFSET_ARRAY.length-1)){
        			total = OFFSET_ARRAY[index+1] - OFFSET_ARRAY[index];
        		}
        		else{
        			total = (int) (raf.length() - OFFSET_ARRAY[index]);
        		}
        		byte[] buffer = new byte[2048];

        		ByteArrayOutputStream baos = new ByteArrayOutputStream();

        		int totalRead = 0;
        		int len;

        		// Reading goes on while totalRead <= total, so up to one 2048-byte chunk past the
        		// segment may be kept; LEN below trims back to total.
        		while ((len = raf.read(buffer, 0, 2048)) != -1) {
        			if (totalRead <= total) {
        				baos.write(buffer, 0, len);
        				totalRead += len;
        			} else {
        				break;
        			}
        		}
        		raf.close();

        		baos.flush();
        		buffer = baos.toByteArray();
        		baos.close();

        		int LEN = 0;
        		// LEN is the smaller of the segment length and the bytes read, e.g. total 3000
        		// with 4096 bytes read gives 3000.
        		if (total > buffer.length) {
        			LEN = buffer.length;
        		} else {
        			LEN = total;
        		}
        		// The first 3 stored bytes are dropped and the fixed prefix takes their place: for
        		// LEN 100, bytes 3–99 land in bb[10..106], filling all LEN + 7 bytes.
        		byte[] bb = new byte[LEN + 7];
        		bb[0] = 0x1f;
        		bb[1] = (byte) 0x8b;
        		bb[2] = 0x08;
        		bb[3] = 0x00;
        		bb[4] = 0x00;
        		bb[5] = 0x00;
        		bb[6] = 0x00;
        		bb[7] = 0x00;
        		bb[8] = 0x00;
        		bb[9] = 0x03;
        		for (int i = 3; i < LEN; i++) {
        			bb[i + 7] = buffer[i];
        		}

        		str = BytesUtil.decompress(bb);
        		// The decoded text is lines of name, data-file offset and length, separated by
        		// tabs.
        		return parseItemFromData(str, keyword);
            } else {
                Logger.e(TAG, "decompress " + idFileName + " header failed");
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 通过商家ID去获取商家详情
     * 
     * @param str
     * @param keyword
     * @return
     */
    @SuppressWarnings("unused")
    private List<ShopItem> parseItemFromData(String str, String keyword) {
    	if(str==null){
    		return null;
    	}
        boolean isCharacter = keyword.matches("[a-zA-Z]*?");
        List<ShopItem> items = new ArrayList<ShopItem>();
        String[] arr = str.split("\n");
        for (int i = 0; arr != null && i < arr.length; i++) {
            String item = arr[i];
            if (item != null) {
                String[] ti = item.split("\t");
                String name = ti[0];
                // A case-sensitive substring test; an empty keyword matches every line.
                if (name.contains(keyword)) {
                    // A matching line must have three fields with a numeric offset and length, or
                    // an unchecked exception escapes to the caller.
                    ShopItem si = parseDataFile(Integer.parseInt(ti[1]), Integer.parseInt(ti[2]));
                    if (si != null) {
                        items.add(si);
                    }
                } else if (isCharacter) {
                    if (name.contains(keyword)) {
                        ShopItem si = parseDataFile(Integer.parseInt(ti[1]), Integer.parseInt(ti[2]));
                        if (si != null) {
                            items.add(si);
                        }
                    }
                }
            }
        }

        return items;
    }

    /**
     * 从数据文件中获取对应的内容
     */
    private ShopItem parseDataFile(int offset, int length) {
        File file = new File(dirPath + dataFileName);
        if (!file.exists()) {
            throw new RuntimeException("file not exists " + dirPath + idFileName);
        }
        String str = null;
        try {
            RandomAccessFile raf = new RandomAccessFile(file, "r");
            raf.seek(offset);
            byte[] buffer = new byte[2048];

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            // Reads in 2048-byte chunks until the record length is covered or the file ends.
            int len;
            while (baos.size() < length && (len = raf.read(buffer, 0, 2048)) != -1) {
                baos.write(buffer, 0, len);
            }
            raf.close();

            baos.flush();
            buffer = baos.toByteArray();
            baos.close();

            // Here only 2 stored bytes are dropped: for length 50, buffer[2..49] fills bb[10..57],
            // all length + 8 bytes.
            byte[] bb = new byte[length + 8];

            bb[0] = 0x1f;
            bb[1] = (byte) 0x8b;
            bb[2] = 0x08;
            bb[3] = 0x00;
            bb[4] = 0x00;
            bb[5] = 0x00;
            bb[6] = 0x00;
            bb[7] = 0x00;
            bb[8] = 0x00;
            bb[9] = 0x03;

            // Both bounds stop at a short read at end of file, leaving the tail of bb zero.
            for (int i = 2; i < length && i < buffer.length; i++) {
                bb[i + 8] = buffer[i];
            }

            str = BytesUtil.decompress(bb);
            if (str != null) {
                // The record's data-file offset is passed on and stored in the item.
                return parseSearchItem(str, offset);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 商家详情
     * 
     * @param str
     * @param offset
     * @return
     */
    private ShopItem parseSearchItem(String str, int offset) {
        JSONObject jb;
        try {
            jb = new JSONObject(str);
            ShopItem item = new ShopItem();
            // id, name, tel and cat_id are required: if any is missing, JSONException makes the
            // whole record null; logo is optional.
            item.setId(jb.getString("id"));
            item.setName(jb.getString("name"));
            if (jb.has("logo")) {
                item.setLogo(jb.getString("logo"));
            }
            JSONArray ja = jb.getJSONArray("tel");
            if (ja != null && ja.length() > 0) {
                TelephoneNum[] tels = new TelephoneNum[ja.length()];
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject tb = ja.getJSONObject(i);
                    TelephoneNum tel = new TelephoneNum();
                    tel.setTelNum(tb.getString("tel_num"));
                    tel.setTelDesc(tb.getString("tel_des"));
                    // Each phone entry needs tel_num, tel_des and an integer tel_type.
                    tel.setTelType(tb.getInt("tel_type"));
                    tels[i] = tel;
                }
                item.setTels(tels);
            }
            ja = jb.getJSONArray("cat_id");
            if (ja != null && ja.length() > 0) {
                String[] cat_id = new String[ja.length()];
                for (int i = 0; i < ja.length(); i++) {
                    cat_id[i] = ja.getString(i);
                }
                item.setCatIds(cat_id);
            }

            item.setOffset(offset);
            return item;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加载ID文件的文字索引头部
     * 
     * @return 各段在ID文件中的偏移量
     */
    private int[] loadIdFileDataHeader() {
        File file = new File(dirPath + idFileName);
        if (!file.exists()) {
            throw new RuntimeException("file not exists " + dirPath + idFileName);
        }
        FileInputStream in = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int len = -1;
        try {
            in = new FileInputStream(file);
            byte[] buffer = new byte[2048];
            // Only one read of up to 2048 bytes is made, so the header and its zero terminator
            // must fit in it.
            if ((len = in.read(buffer, 0, 2048)) != -1) {
                baos.write(buffer, 0, len);
            }
            in.close();
            byte[] result = baos.toByteArray();
            baos.flush();
            baos.close();
            // 头部以连续的0x00结束，取其后第一个非0字节的位置作为头部长度
            for (int i = 0; i < result.length; i++) {
                // For example, bytes 0, 0, 7 at indexes 38–40 give headerLength 40; i > 1 keeps i
                // - 2 in range.
                if (result[i] != 0x00 && i > 1) {
                    if ((result[i - 2] | result[i - 1]) == 0) {
                        headerLength = i;
                        break;
                    }
                }
            }
            // This is the same rebuild as for segments: result[3..headerLength-1] goes to
            // bb[10..headerLength+6] after the fixed prefix.
            byte[] bb = new byte[headerLength + 7];

            bb[0] = 0x1f;
            bb[1] = (byte) 0x8b;
            bb[2] = 0x08;
            bb[3] = 0x00;
            bb[4] = 0x00;
            bb[5] = 0x00;
            bb[6] = 0x00;
            bb[7] = 0x00;
            bb[8] = 0x00;
            bb[9] = 0x03;
            for (int i = 3; i < headerLength; i++) {
                bb[i + 7] = result[i];
            }

            String json = BytesUtil.decompress(bb);
            // The header decodes to a JSON array of integer offsets.
            return parseShopOffset(json);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null input or a non-integer entry returns null, which makes decodeDataByKeyword reset the
     * city and return an empty list.
     */
    private int[] parseShopOffset(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONArray ja = new JSONArray(json);
            int[] offseArray = new int[ja.length()];
            for (int i = 0; i < ja.length(); i++) {
                offseArray[i] = ja.getInt(i);
            }
            return offseArray;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    
}
