/*
 * Serializable set of public fields that describe an app to register: version, ID, package name,
 * backup data-type list, display name, and privacy and service policy URLs.
 */
package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;
import java.util.List;

/**
 * 应用注册参数
 */
public class AppRegisterParam implements Serializable {

    private static final long serialVersionUID = -500422666292354589L;
    public String AppVersion;
    public String appID;
    public String appPackageName;
    public List<SyncDataTypeStruct> DataTypeConfig;
    public String name;
    public String privacyPolicyURL;
    public String servicePolicyURL;
}
