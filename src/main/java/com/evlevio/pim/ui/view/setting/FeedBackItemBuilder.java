/*
 * Parses a feedback-list JSON response into simple records for display and keeps them in a public
 * list that get and getFeedBackItems expose. Each record holds the entry's id, its formatted reply
 * time, the user's message and a label saying whether support has answered.
 */
package com.evlevio.pim.ui.view.setting;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackItemBuilder {

    private static final String TAG = "FeedBackItemBuilder";
    public List<FeedBackItem> feedBackItems;
    /**
     * Shared by every instance, and SimpleDateFormat is not thread-safe, so parsing must not run
     * on several threads at once.
     */
    private static SimpleDateFormat DATE_FORMATER = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

    public FeedBackItemBuilder() {
        feedBackItems = new ArrayList<FeedBackItem>();
    }

    public FeedBackItemBuilder(String jsonResult) {
        feedBackItems = new ArrayList<FeedBackItem>();
        analysisResult(jsonResult);

    }

    public List<FeedBackItem> getFeedBackItems() {
        return feedBackItems;
    }

    public FeedBackItem get(int position) {
        return feedBackItems.get(position);
    }


    /**
     * Clears earlier results first, so each call replaces the list. Returns the number of entries
     * in list_arr. On a JSONException it prints the trace and returns 0, but keeps any records
     * added before the failing entry.
     */
    public int analysisResult(String jsonResult) {
        feedBackItems.clear();
        try {
            JSONObject result = new JSONObject(jsonResult);

            JSONArray array = result.getJSONArray("list_arr");
            for (int i = 0; i < array.length(); i++) {

                JSONObject object = (JSONObject) array.opt(i);
                String contentId = object.getString("content_id");
                String replyDate = object.getString("reply_date");
                String replyTitle = object.getString("user_reply_message");
                String replyContent;
                String content = object.getString("reply_content");
                // An answer field holding the text null, in any letter case, counts as unanswered.
                if (content.toLowerCase().equals("null")) {
                    replyContent = "未答复";
                } else {
                    replyContent = "已答复";
                }
                // reply_date must be epoch milliseconds written as a decimal string. A non-numeric
                // value throws NumberFormatException, which is not caught here.
                feedBackItems.add(new FeedBackItem(contentId, DATE_FORMATER.format(Long.parseLong(replyDate)), replyTitle, replyContent));

            }
            return array.length();

        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }

    }

    public class FeedBackItem {

        public String contentId;
        public String replyDate;
        public String replyTitle;
        public String replyContent;

        FeedBackItem(String contentId, String replyDate, String replyTitle, String replyContent) {
            this.contentId = contentId;
            this.replyDate = replyDate;
            this.replyTitle = replyTitle;
            this.replyContent = replyContent;
        }


    }


}
