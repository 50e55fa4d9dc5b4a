package com.velroto.superyellowpage;

import android.content.Context;
import com.velroto.superyellowpage.biz.offlinefile.DldType;
import com.velroto.superyellowpage.modelbean.OfflinePkgInfos;
import com.velroto.superyellowpage.modelbean.PkgInfo;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import java.util.List;

/**
 * 离线数据包的下载、检查与解码
 */
public interface PkgDecoderApi {

    List<RecognitionTelephone> decodeDataAll();

    RecognitionTelephone decodeDataByTelnum(int cityId, String telnum);

    RecognitionTelephone decodeDataByTelnum(final int cityId, final String reTag, final String telAllTelf, final String telListTelf, final String telnum);

    PkgInfo checkPkgUpdate(Context context);

    void downloadPkg(Context context, PkgInfo pkgInfo);

    void downloadPkg(Context context, PkgInfo pkgInfo, final String reType, final String reTag, final String telCode);

    void downloadFile(Context context, PkgInfo pkgInfo, String url, String filename, DldType type);

    void downloadFile(Context context, String filePath, String url, String filename, DldType type);

    int getCurrentOfflineFileVersion();

    OfflinePkgInfos newCheckPkgUpdate(Context context);

    void newDownloadPkg(Context context, OfflinePkgInfos offlinePkgInfos);

    boolean initOfflineFile();
}
