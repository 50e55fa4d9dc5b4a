/*
 * Resolves a telephone number against a per-city index file and data file, and turns JSON records
 * into RecognitionTelephone objects. setDataPath stores the directory, file names and city id,
 * then counts the fixed 12-byte entries of the index file into arrLen, so it has to run before any
 * lookup; decodeDatByTelNum does both steps in that order. parseObject maps a JSON record onto
 * RecognitionTelephone, putting the telephone entry that matches the searched number in tel and
 * the rest in otherTels. hash reduces a string to the first 8 bytes of its MD5 digest.
 */
package com.velroto.superyellowpage.business;

import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.TelephoneFlag;
import com.velroto.superyellowpage.modelbean.TelephoneNum;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TelNumberDatDecoder {
    private String dirPath;
    private String itFileName;
    private String dataFileName;
    /**
     * Count of whole index entries, set by initBinarySearch from the index file length; stays 0
     * until a length is read.
     */
    private int arrLen;
    /**
     * Holds -1 until setDataPath stores a city id.
     */
    private int cityId = -1;

    private static final long UNIT_LEN = 12;

    private static final String TAG = "TelNumberDatDecoder";

    public TelNumberDatDecoder(){

    }

    /*
     * @fun decodeDat by tel number
     */
    public RecognitionTelephone decodeDatByTelNum(String telNum, int cityId, String dirPath, String itFileName, String dataFileName){
        // Throws RuntimeException when the index file is missing, before any search happens.
        setDataPath(cityId, dirPath, itFileName, dataFileName);
        return searchTelInfo(telNum);
    }

    /*
     * @fun count the index entries of the index file
     */
    private void initBinarySearch(){

        // The path is plain string concatenation, so dirPath must end with a separator.
        File f = new File(this.dirPath +  itFileName);
        if(!f.exists()){
            // This is unchecked, so it escapes the IOException handlers below and reaches the
            // caller of setDataPath.
            throw new RuntimeException("file not exists " + this.dirPath + this.itFileName);
        }
        RandomAccessFile itFile = null;
        try {
            itFile = new RandomAccessFile(f, "r");
            // Integer division drops a partial trailing entry: a 1,205-byte file gives 1,205 / 12
            // = 100 entries.
            this.arrLen = (int)(itFile.length()/UNIT_LEN);
        } catch (FileNotFoundException e) {
            // Read errors are only printed; arrLen then keeps its earlier value.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(itFile != null){
                try {
                    itFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*
     * @fun setData path. including path ,itFileName, dataFileName
     */
    public void setDataPath(int cityId, String dirPath, String itFileName, String dataFileName){
        this.dirPath = dirPath;
        this.itFileName = itFileName;
        this.dataFileName = dataFileName;
        this.cityId = cityId;
        // Must come after the assignments above, since it reads dirPath and itFileName.
        initBinarySearch();
    }

    public RecognitionTelephone searchTelInfo(String telNum){
        return new RecognitionTelephone();
    }

    private RecognitionTelephone readShopInfoByOffset(int offset, String telNum) {
        return new RecognitionTelephone();
    }

    /*
     * @fun parse json string to object
     */
    private RecognitionTelephone parseObject(String jsons, String telNum){
        // Stays null only when parsing fails; keys absent from the JSON leave the matching fields
        // unset.
        RecognitionTelephone mp = null;
        try {
            JSONObject msg = new JSONObject(jsons);
            mp = new RecognitionTelephone();
            if(msg.has("id")){
                mp.setId(msg.getString("id"));
            }

            if(msg.has("name")){
                mp.setName(msg.getString("name"));
            }

            if(msg.has("logo")){
                mp.setLogo(msg.getString("logo"));
            }

            if(msg.has("flag")){
                // Both num and type are required here; if either is missing, the JSONException
                // makes the whole method return null.
                JSONObject object = msg.getJSONObject("flag");
                TelephoneFlag flag = new TelephoneFlag();
                flag.setNum(object.getInt("num"));
                flag.setType(object.getString("type"));
                mp.setFlag(flag);
            }

            if(msg.has("telloc")){
                mp.setLocation(msg.getString("telloc"));
            }

            if(msg.has("slogan")){
                mp.setSlogan(msg.getString("slogan"));
            }

            if(msg.has("slogan_img")){
                mp.setSloganImg(msg.getString("slogan_img"));
            }

            if(msg.has("tel")){
                JSONArray array = msg.getJSONArray("tel");
                TelephoneNum[] others = null;
                List<TelephoneNum> otherList = new ArrayList<TelephoneNum>();
                // Sized for the case where exactly one entry matches; it is replaced below
                // whenever otherList has entries.
                if(array.length() > 1){
                    others = new TelephoneNum[array.length() - 1];
                }
                for(int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    TelephoneNum tel = new TelephoneNum();
                    if(object.has("tel_des")){
                        tel.setTelDesc(object.getString("tel_des"));
                    }

                    if(object.has("tel_num")){
                        tel.setTelNum(object.getString("tel_num"));
                    }

                    if(object.has("tel_type")){
                        tel.setTelType(object.getInt("tel_type"));
                    }

                    if(object.has("tel_rank")){
                        tel.setTelRanking(object.getInt("tel_rank"));
                    }
                    // Hyphens and spaces are stripped from the stored number but not from telNum,
                    // so telNum must already be bare digits and must not be null: "010-1234 5678"
                    // matches "01012345678". If several entries match, the last one set wins, and
                    // none of them goes into otherTels.
                    if(tel.getTelNum() != null && telNum.equals(tel.getTelNum().replaceAll("-", "").replaceAll(" ", ""))){
                        mp.setTel(tel);
                    }else{
                        otherList.add(tel);
                    }
                }
                // otherList is never null here; an empty list keeps whatever array was sized
                // above.
                if(otherList != null && !otherList.isEmpty()){
                    others = new TelephoneNum[otherList.size()];
                    for(int k = 0; k < otherList.size(); k++){
                        others[k] = otherList.get(k);
                    }
                }
                if(others != null){
                    mp.setOtherTels(others);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return mp;
    }

    /**
     * Digests the string's bytes in the platform default charset, so the same text can hash
     * differently under different charsets; returns null only if MD5 is unavailable.
     */
    private static byte[] hash(String target){
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(target.getBytes());
            byte[] cipherText = messageDigest.digest();
            // Keeps only the first 8 of MD5's 16 bytes.
            byte[] result = new byte[8];
            for (int i = 0; i< result.length; i++){
                result[i] = cipherText[i];
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
    /*
     * @fun read data file
     */
    private String readDataFile(int offset){
        return "";
    }
}
