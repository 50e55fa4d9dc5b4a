/*
 * Holds the request parameters for one audio upload and turns them into a JSON object. Callers set
 * fields through the setters and then call toJSONObject, which writes every field under a key
 * spelled the same as the field.
 */
package com.renlatix.speech.android;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP参数配置
 */
public class AudHttpParams {
    private String btype = "";
    private String sid = "";
    private int idx;
    private boolean end;
    private String aux = "";
    /**
     * Defaults to 8000, while the recording settings default to a 16000 Hz sample rate, so callers
     * that send 16 kHz audio must set this themselves.
     */
    private int auf = 8000;
    private String ver = "0.0.1";
    private String hash = "";
    private String did = "DEV_TEST";//设备ID
    /**
     * These three stay null until their setters are called.
     */
    private String api_id;
    private String api_key;
    private String secret_key;

    /**
     * Builds a new object on each call, so later setter changes do not affect an object already
     * returned. With org.json, putting a null value removes the key, so an unset api_id, api_key
     * or secret_key is left out of the result rather than written as null.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("btype", btype);
            jsonObj.put("sid", sid);
            jsonObj.put("idx", idx);
            jsonObj.put("end", end);
            jsonObj.put("aux", aux);
            jsonObj.put("auf", auf);
            jsonObj.put("ver", ver);
            jsonObj.put("hash", hash);
            jsonObj.put("did", did);
            jsonObj.put("api_id",api_id);
            jsonObj.put("api_key",api_key);
            jsonObj.put("secret_key",secret_key);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    public String getBtype() {
        return btype;
    }

    public void setBtype(String btype) {
        this.btype = btype;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public String getAux() {
        return aux;
    }

    public void setAux(String aux) {
        this.aux = aux;
    }

    public int getAuf() {
        return auf;
    }

    public void setAuf(int auf) {
        this.auf = auf;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }



    public String getApi_id() {
        return api_id;
    }

    public void setApi_id(String api_id) {
        this.api_id = api_id;
    }

    public String getApi_key() {
        return api_key;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public String getSecret_key() {
        return secret_key;
    }

    public void setSecret_key(String secret_key) {
        this.secret_key = secret_key;
    }
}
