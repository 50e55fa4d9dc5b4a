/*
 * Groups the app's shared constants: intent extra names, keys for message thread data, broadcast
 * actions, custom contact MIME types, upgrade and feedback service URLs and request field names,
 * sync result codes and paths of bundled data files. Fields declared in an interface are
 * implicitly public, static and final, so callers read them as IConstant.Extra.CONTACT_ID and so
 * on.
 */
package com.evlevio.pim;

public interface IConstant {
    interface Extra {
        /**
         * Prefix shared by most extra keys below; changing it changes every key built from it, so
         * CONTACT_ID is "extra_contactid".
         */
        String EXTRA = "extra_";

        String CHOOSE_FAVORITE = EXTRA + "choose_favorite";

        String REMOVE_FAVORITE = EXTRA + "remove_favorite";

        String ADD_GROUP_MEMBERS = EXTRA + "add_groupmembers";

        String ADD_ICE_GROUP_MEMBERS = EXTRA + "add_ice_groupmembers";

        String REMOVE_GROUP_MEMBERS = EXTRA + "remove_groupmembers";

        String CONTACT_ID = EXTRA + "contactid";
        
        String RAWCONTACTID = EXTRA + "rawcontactid";
        
        String GROUP_ID = EXTRA + "add_groupid";

        String CONTACT_PHONE_NUMBER = EXTRA + "contactphone_number";

        String CONTACT_NAME = EXTRA + "contact_name";

        String CONTACT_DISPLAYNAME_LIST = EXTRA + "contact_displayname_list";

        String CONTACT_PHONE_LIST = EXTRA + "contact_phone_list";

        String DELETE_CONTACT = EXTRA + "delete_contact";

        String CALL_LOG_ID = EXTRA + "call_log_id";

        String CALL_LOG_NUMBER = EXTRA + "call_log_number";

        String CALL_TIMES = EXTRA + "call_times";

        String CALL_NETWORK = EXTRA + "call_network";

        String MESSAGE_THREAD_ID = EXTRA + "message_thread_id";

        String MESSAGE_ADDRESS = EXTRA + "message_address";

        String MESSAGE_CHAT_NOTIFICATION = EXTRA
                + "message_chat_notification";

        String MESSAGE_ITEM_ID = EXTRA + "message_item_id";

        String MESSAGE_CONTENT = EXTRA + "message_content";

        String IS_MULTIPLE_CHAT = EXTRA + "is_multiple_chat";

        String SEND_MESSAGE = EXTRA + "send_message";

        String SEND_EMAIL = EXTRA + "send_email";

        String MESSAGE_UNREAD = EXTRA + "message_list_unread";

        String FEEDBACK_LIST_KEY = EXTRA + "feedback_list_key";

        String REPORT_ID = EXTRA + "report_id";

        String FEEDBACK_CONTENT_ID = EXTRA + "feedback_content_id";

        String SYNC_TAB = EXTRA + "sync_tabpage";

        String HOME_EXTRA_TAB = EXTRA + "home_extra_tab";
        
        /**
         * Unlike the keys around them, these two carry no "extra_" prefix.
         */
        String MULTI_CHOOSE_CONTACT = "multi_choose";
        
        String SINGLE_CHOOSE_CONTACT = "single_choose";
        
        String SEND_VCARD = EXTRA + "send_vcard";
        
        // 跳过短信同步
        String SYNCSKIP = EXTRA + "sync_skip";
        
        String SEND_VCARD_CALLBACK = EXTRA + "send_vcard_callback";
        
        String SEND_VCARD_MESSAGE = EXTRA + "send_vcard_message";
    }

    /**
     * Keys for the fields of one message thread entry, such as its counts of items and unread
     * items and its last item's date and content.
     */
    interface Message {
        String _ID = "_id";

        String ADDRESS = "message_address";

        String THREAD_ID = "thread_id";

        String TYPE = "message_type";
        // for chat
        // mulitiple format json string
        String RECIPINET_IDS = "message_recipinet_ids";

        String COUNT_OF_ITEM = "message_count_of_item";

        String COUNT_OF_UNREAD = "message_count_of_unread";

        String LAST_ITEM_DATE = "message_last_item_date";

        String LAST_ITEM_CONTENT = "message_last_item_content";
    }

    interface Intent {
        String SYNC_RESULT_STATE = "sync_result_state";

        String SYNC_FINISH = "intent_sync_finish";

        String FAVORITE_CHANGED = "intent_favorite_changed";

        /**
         * Holds the same string as FAVORITE_CHANGED, so a receiver filtering on either action also
         * gets broadcasts sent with the other.
         */
        String SLID_FAVORITE_CHANGED = "intent_favorite_changed";

        String GROUP_CHANGED = "intent_group_changed";
    }

    /**
     * Custom MIME types for contact data rows, in the vnd.android.cursor.item form used by the
     * contacts provider.
     */
    interface MimeType {
        String BLOODTYPE = "vnd.android.cursor.item/vnd.contact.blood_type";

        String CONSTELLATION = "vnd.android.cursor.item/vnd.contact.constellation";

        String GENDER = "vnd.android.cursor.item/vnd.contact.gender";

        String SERVER_DATA = "vnd.android.cursor.item/vnd.contact.sync.server_id";
    }

    interface Upgrade {
        // upgrade url path
        String URL_POST_ADDRESS = "http://update.example/sync/versioncheck?nversion=%s";

        String URL_POST_ADDRESS_MDN = "http://update.example/sync/mdn";

        // default folder
        String FOLDER_NAME = "upgrade";
    }

    /**
     * Field names of the feedback service's requests and replies, together with its endpoint URLs.
     */
    interface FeedBack {
        String SIG = "sig";

        String APPLICATION_ID = "application_id";

        String CLIENT_IMEI = "client_imei";

        String CLIENT_IMSI = "client_imsi";
        
        String APP_VERSION = "app_version";

        String CLIENT_INFO = "client_info";

        String ADDITIONAL_CONTENT_ID = "additional_content_id";

        String REMARK = "remark";
        
        String TIME = "time";

        String CONTENT = "content";

        String PAGE = "page";

        String PAGE_COUNT = "page_count";

        String CONTENT_ID = "content_id";

        String REPLY_CONTENT = "reply_content";

        String REPLY_DATE = "reply_date";

        String REPLY_CONTENT_ID = "reply_content_id";

        String USER_REPLY_SATISFACTORY = "user_reply_satisfactory";

        String USER_REPLY_MESSAGE = "user_reply_message";

        String SATISFACTORY_DATE = "satisfactory_date";

        String LIST_ARR = "list_arr";

        String URL_BASE = "http://feedback.example:80/service/";

        /**
         * Each endpoint is URL_BASE plus a script name, so changing URL_BASE moves all four
         * together.
         */
        String urlSelectListPath = URL_BASE + "queryByPhone.php";

        String urlReplySatisfactoryPath = URL_BASE + "userSatisfactory.php";

        String urlSelectTopicsPath = URL_BASE + "queryByContentId.php";

        String urlUpPath = URL_BASE + "userReq.php";

        /**
         * Default for page counts; the explicit final changes nothing, as interface fields are
         * final already.
         */
        final int DEFAULT_PAGE_COUNT = 25;
    }

    interface PIMClient {
        boolean ENABLE_SURFING_RECEIVER = true;
        String APP_DEVICE_NUMBER = "YOUR_APP_DEVICE_NUMBER";
    }

    interface Action {
        /**
         * Action name and extra keys for a sync outcome; the VALUE codes are the possible results:
         * -1 unknown, 1 success, 2 failure, 3 cancel.
         */
        interface SyncResult {
            String NAME = "action.sync.result";

            String EXTRA = "sync.result";
            String EXTRA_TYPE = "sync.result.extra.type";

            int VALUE_UNKNOW = -1;

            int VALUE_SUCCESS = 1;

            int VALUE_FAILE = 2;

            int VALUE_CANCEL = 3;
        }

        String EXIT_ACTION = "action.exit.application";
    }

    interface SurfingAccount {
        boolean ENABLE = true;
    }
    
    String SURFING_ACCOUNT_PACKAGE_NAME = "";
    String SEPARATOR = "##";
    String DAT_FILEANME_MAPPING = "mapping_db";
    String DAT_FILENAME_CITY = "mobile_city";
    String DAT_FILENAME_PLACE_OF_MOBILE = "mobile_out";
    String DAT_ROOT_PATH = "/data/data/com.evlevio.pim/";
    /**
     * DAT_ROOT_PATH plus "files/"; the two must change together if the package path changes.
     */
    String DAT_FILE_PATH = "/data/data/com.evlevio.pim/files/";
    int DAT_FILE_MAX_COUNT = 3;

    public static final int DELETE_MYCARD_PHOTO = -4;
}
