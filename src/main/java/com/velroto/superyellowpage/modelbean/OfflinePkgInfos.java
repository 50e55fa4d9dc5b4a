package com.velroto.superyellowpage.modelbean;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线数据包列表
 */
public class OfflinePkgInfos {

    private List<OfflinePkgInfo> pkgs = new ArrayList<OfflinePkgInfo>();

    public List<OfflinePkgInfo> getPkgs() {
        return pkgs;
    }
}
