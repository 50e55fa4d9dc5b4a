package com.evlevio.pim.core.model;

/**
 * 权限申请结果：请求码、申请的权限、各自结果及是否全部授予
 */
public class PermissionResult {
    private int reqCode;
    private String[] permissionList;
    private int[] resultList;
    private boolean allGranted;

    public void setReqCode(int reqCode) {
        this.reqCode = reqCode;
    }

    public void setPermissionList(String[] permissionList) {
        this.permissionList = permissionList;
    }

    public void setResultList(int[] resultList) {
        this.resultList = resultList;
    }

    public void setAllGranted(boolean allGranted) {
        this.allGranted = allGranted;
    }
}
