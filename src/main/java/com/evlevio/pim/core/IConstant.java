package com.evlevio.pim.core;

import android.net.Uri;

/**
 * 常量总控制
 */
public interface IConstant {
    /**
     * 是否允许截屏；否则页面加 FLAG_SECURE
     */
    boolean canCaptureScreen = false;
    /**
     * 2.x 版本在通信协议格式头后加渠道号
     */
    boolean IS_2X_VERSION = true;
    /**
     * 库版本
     */
    String LIBRARY_VERSION = "20130524_r2";
    /**
     * 通信协议格式头
     */
    String NETWORK_TRANSMISSON_FORMAT_HEADER = "2120000";

    interface VersionControl {
        /**
         * 签名类型
         */
        SignType SIGN_TYPE = SignType.RELEASE;

        enum SignType {
            RELEASE("1");

            private final String code;

            SignType(String code) {
                this.code = code;
            }

            public String getCode() {
                return code;
            }
        }
    }

    interface Message {
        /**
         * 短信URI
         */
        Uri MESSAGE_URI = Uri.parse("content://sms");
        /**
         * 已发送短信URI
         */
        Uri SENT_MESSAGE_URI = Uri.parse("content://sms/sent");
        /**
         * 会话列表URI
         */
        Uri THREADS_URI = Uri.parse("content://mms-sms/conversations?simple=true");
        /**
         * thread_id 会话id, address 地址
         */
        Uri CANONICAL_ADDRESSES_URI = Uri.parse("content://mms-sms/canonical-addresses");
        /**
         * 彩信URI
         */
        Uri MESSAGE_MMS_URI = Uri.parse("content://mms");
        /**
         * 彩信附件URI
         */
        Uri MESSAGE_MMS_PART_URI = Uri.parse("content://mms/part");
    }
}
