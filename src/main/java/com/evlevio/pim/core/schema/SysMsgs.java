/*
 * Contract for the system message provider: its authority, its table name, the events content URI
 * and the column names of the sysmsgs table, most of which carry their meaning in the Javadoc on
 * each constant.
 */
package com.evlevio.pim.core.schema;

import android.net.Uri;
import android.provider.BaseColumns;

public class SysMsgs extends Base {
    /**
     * Full authority: "com.evlevio.pim.providers.sysmsgprovider".
     */
    public static final String AUTHORTITY = AUTHORTITY_ROOT + "sysmsgprovider";
    /**
     * Storage table name, which differs from the events path segment used in CONTENT_URI.
     */
    public static final String TABLE_NAME = "sysmsgs";

    public static final class SysMsg implements BaseColumns {


        public static final Uri CONTENT_URI = Uri.parse(URI_HEADER + AUTHORTITY + "/events");

        /**
         * 系统消息：sys_msg 启动消息：sys_boot
         */
        public static final String MSG_TYPE = "msg_type";

        public static final String SYS_MSG_TYPE = "sys_msg_type";

        /**
         * Same value as BaseColumns._ID, declared again here.
         */
        public static final String _ID = "_id";

        /**
         * 该条广播的权限。allusers为所有人；或者电话号码
         */
        public static final String READ_TYPE = "read_type";

        /**
         * 已被读取的次数
         */
        public static final String READ_COUNT = "read_count";
        /**
         * 该类消息显示在通知栏还是自动弹出框。1： 通知栏；2：自动弹出框
         */
        public static final String DISPLAY_TYPE = "display_type";

        /**
         * 网络通路类型 1：2G/3G, 2: 3G
         */
        public static final String NET_TYPE = "net_type";

        /**
         * 通知栏下拉哪里点击后要跳转到的url
         */
        public static final String URL_DETAIL = "url_detail";

        /**
         * 显示的频率，单位：分钟
         */
        public static final String FREQUENCY = "frequency";

        /**
         * 上次显示的时间。 时间戳
         */
        public static final String LAST_DISPLAY_TIME = "last_display_time";

        /**
         * 整个消息的时间戳 因为不同的客户端显示与否的时间戳不一样，因此拆分为两个时间戳，该时间戳将不用来显示
         */
        public static final String TIME_STAMP = "time_stamp";

        /**
         * 整个消息的时间戳 该时间戳为显示用时间戳，客户端显示该条广播用该时间戳
         */
        public static final String TIME_STAMP_CLIENT = "time_stamp_client";

        /**
         * 客户端显示标题。例如：广播
         */
        public static final String TITLE = "title";

        /**
         * 在客户端内容显示区域显示的图片。此url的图片将会在客户端的显示时间作为封面图片
         */
        public static final String IMG_CONTENT_URL1 = "img_content_url1";

        /**
         * Second and third content image URL columns, stored alongside img_content_url1.
         */
        public static final String IMG_CONTENT_URL2 = "img_content_url2";

        public static final String IMG_CONTENT_URL3 = "img_content_url3";

        /**
         * 点击该条广播后显示在标题栏的图片
         */
        public static final String IMG_LOGO = "img_logo";

        /**
         * 消息在通知栏或者自动弹出框的标题图片
         */
        public static final String IMG_TITLE_URL = "img_title_url";

        /**
         * 客户端内容显示区域显示的内容
         */
        public static final String CONTENT = "content";

        /**
         * 随机数
         */
        public static final String RANDOM = "msg_random";

        /**
         * 消息的开始日期，时间戳
         */
        public static final String START_DATE = "start_date";

        /**
         * 消息的结束日期，时间戳
         */
        public static final String END_DATE = "end_date";

        public static final String JOB_SERVER_ID = "job_server_id";

        /**
         * These three columns use mixed-case names, unlike the snake_case columns above; the
         * constants hold the exact spelling.
         */
        public static final String ICON_ID = "IconId";
        public static final String ICON_TEXT_COLOR = "IconTextColor";

        public static final String POWER = "Power"; // 消息优先级，数字越小,优先级越低.

    }

}
