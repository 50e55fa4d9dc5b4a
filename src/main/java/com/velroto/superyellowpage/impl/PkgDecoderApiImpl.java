/*
 * Implements the offline package decoder API. The public decoding entry points forward fixed type,
 * tag and file-name arguments to private or overloaded variants. Every method returns a fixed
 * value: decoding gives new empty lists or a new default RecognitionTelephone, update checks give
 * a default PkgInfo or null, download methods do nothing, and the version and init queries return
 * 0 and false.
 */
package com.velroto.superyellowpage.impl;

import android.content.Context;

import com.velroto.superyellowpage.PkgDecoderApi;
import com.velroto.superyellowpage.biz.offlinefile.DldType;
import com.velroto.superyellowpage.biz.offlinefile.FilePkgBiz;
import com.velroto.superyellowpage.modelbean.OfflinePkgInfo;
import com.velroto.superyellowpage.modelbean.OfflinePkgInfos;
import com.velroto.superyellowpage.modelbean.PkgInfo;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.ShopItem;
import com.velroto.superyellowpage.modelbean.T9RecognitionTelephone;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PkgDecoderApiImpl implements PkgDecoderApi {

    private static final String TAG = PkgDecoderApiImpl.class.getSimpleName();
    private Context context;

    PkgDecoderApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public List<RecognitionTelephone> decodeDataAll() {
        // Passes type 0, an empty tag and the d0_ic.dat and d0.dat file names; the private
        // overload ignores them and returns a new empty list.
        return decodeDataAll(0, "", "d0_ic.dat", "d0.dat");
    }

    private List<RecognitionTelephone> decodeDataAll(final int reType, final String reTag, final String telCode, final String telf) {
        return new ArrayList<RecognitionTelephone>();
    }

    private List<RecognitionTelephone> covertSiToRt(List<ShopItem> localDataList) {
        return new ArrayList<RecognitionTelephone>();
    }

    @Override
    public RecognitionTelephone decodeDataByTelnum(int cityId, String telnum) {
        // Builds per-city file names from the id. For cityId 21 this passes d21_it.dat and
        // d21.dat, with an empty tag, to the five-argument overload.
        return decodeDataByTelnum(cityId, "", "d" + cityId + "_it.dat", "d" + cityId + ".dat", telnum);
    }

    @Override
    public RecognitionTelephone decodeDataByTelnum(final int cityId, final String reTag, final String telAllTelf, final String telListTelf, final String telnum) {
        // Returns a new default RecognitionTelephone for any arguments and never returns null.
        return new RecognitionTelephone();
    }

    @Override
    public PkgInfo checkPkgUpdate(Context context) {
        // The public check returns a new default PkgInfo, while the private two-argument overload
        // below returns null, so a caller of the private form must handle null.
        return new PkgInfo();
    }

    private PkgInfo checkPkgUpdate(Context context, PkgInfo pkgInfo) {
        return null;
    }

    @Override
    public void downloadPkg(Context context, PkgInfo pkgInfo) {
    }

    @Override
    public void downloadPkg(Context context, PkgInfo pkgInfo, final String reType, final String reTag, final String telCode) {
    }

    private void downloadDeltaFile(FilePkgBiz filePkgBiz, OfflinePkgInfo offlinePkgInfo, JSONObject result) {
    }

    private void downloadFullFile(FilePkgBiz filePkgBiz, OfflinePkgInfo offlinePkgInfo, JSONObject result) {
    }

    private void sendHotDownloadBroadcast() {
    }

    @Override
    public void downloadFile(Context context, PkgInfo pkgInfo, String url, String filename, DldType type) {
    }

    @Override
    public void downloadFile(Context context, String filePath, String url, String filename, DldType type) {
    }

    @Override
    public int getCurrentOfflineFileVersion() {
        return 0;
    }

    @Override
    public OfflinePkgInfos newCheckPkgUpdate(Context context) {
        // Unlike checkPkgUpdate, this returns null rather than a default object.
        return null;
    }

    @Override
    public void newDownloadPkg(Context context, OfflinePkgInfos offlinePkgInfos) {
    }

    @Override
    public boolean initOfflineFile() {
        return false;
    }

    public List<T9RecognitionTelephone> decodeT9DataAll() {
        // Uses the same fixed arguments as decodeDataAll and yields a new empty T9 list.
        return decodeT9DataAll(0, "", "d0_ic.dat", "d0.dat");
    }

    private List<T9RecognitionTelephone> decodeT9DataAll(final int reType, final String reTag, final String telCode, final String telf) {
        return new ArrayList<T9RecognitionTelephone>();
    }

    private List<T9RecognitionTelephone> covertSiToT9Rt(List<ShopItem> localDataList) {
        return new ArrayList<T9RecognitionTelephone>();
    }
}
