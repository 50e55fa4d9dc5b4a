package com.velroto.superyellowpage.biz.offlinefile;

import com.velroto.superyellowpage.modelbean.PkgInfo;

/**
 * 离线数据
 */
public interface FilePkgBiz {

    void downloadFile(PkgInfo pkg,String basePath,String subPath,String fileName);

    void downloadFile(PkgInfo pkg, String destinationPath, String destinationFileName, DldType dldType);

    void downloadFile(String remoteFilePath, String destinationPath, String destinationFileName, DldType dldType);
}
