/*
 * Builds a contact list screen from a ListCursor of SearchContact items and groups the rows under
 * one-character section headers. listViewDatabind first scans the cursor with dispatchSplitMaps,
 * which records in splitKeys the first position of each section key. It then attaches a
 * ContactListAdapter whose populateListItem reads that map to decide which rows draw a header.
 * Each row also gets its name and number, possibly highlighted, and an avatar loaded by a
 * background Runner; the avatar is applied only if the row still shows the same contact. The map
 * must be rebuilt before the adapter binds rows, because headers are matched by cursor position.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.utils.TelUtils;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.ContactListItemView;
import com.evlevio.pim.ui.view.HeaderView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudRecoveryContactListAdapter extends ViewAdapter<CloudRecoveryContactListAdapter.CloudRecoveryContactListModel> {
    /**
     * Maps each section key to the cursor position of its first row. It is rebuilt on every
     * listViewDatabind, and a row draws a header only when its position equals the stored one.
     */
    private Map<String, Integer> splitKeys = new HashMap<String, Integer>();
    /**
     * List position passed to setSelectionFromTop after each rebind, so the list opens at this
     * row. This class reads it but never changes it.
     */
    public int currentListIndex = 0;
    /**
     * Section key stored for rows whose first pinyin character is '!', and also the header text
     * drawn above the first such row. dispatchSplitMaps writes the same literal as this constant.
     */
    public static final String CATEGORY_STARRED_TEXT = "\u7f6e\u9876";
    List<SearchContact> infos;
    /**
     * Checked twice by the photo job, once before loading and once on completion, so clearing it
     * mid-load also skips applying the result.
     */
    private boolean isDisplayContactPhoto = true;
    /**
     * When true, populateListItem shows each row's number line and skips section headers.
     */
    private boolean isSearch = false;

    public CloudRecoveryContactListAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected  CloudRecoveryContactListModel doSetup() {
        // The content view is set before any findViewById, which would otherwise return null.
        // Later methods in this class read the returned views through getModel().
        Activity activity = getActivity();
        activity.setContentView(R.layout.local_recovery_contact_list_activity);

        CloudRecoveryContactListModel model = new  CloudRecoveryContactListModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setListView((ListView) activity.findViewById(R.id.last_contact_listview));
        model.setAlphabetView((AlphabetView) activity.findViewById(R.id.contact_alphabet));
        model.setRecover((Button) activity.findViewById(R.id.recover));

        return model;
    }

    public void listViewDatabind(Cursor  cursor, boolean isDisplayPhoto) {

        // Stored before the adapter binds rows, so the first rows bound already see the photo
        // setting. The cursor must be a ListCursor, because dispatchSplitMaps casts it.
        this.setDisplayContactPhoto(isDisplayPhoto);

        // The section map is built before the adapter exists, because populateTopLayout reads it
        // for every row. The scan leaves the cursor past its last row, so it is moved back to the
        // first.
        dispatchSplitMaps(cursor);
        cursor.moveToFirst();

        // runOnUiThread applies the change at once if already on the UI thread and otherwise
        // queues it there.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getModel().getAlphabetView().setVisibility(View.VISIBLE);
            }
        });

        // A fresh adapter replaces any previous one on each call.
        getModel().getListView().setAdapter(new ContactListAdapter(getActivity(), cursor, R.layout.contact_list_item2));

        // Keeps the pixel offset of the first child, if there is one, and places the row at
        // currentListIndex at that offset. With no children the offset is 0, so the row sits flush
        // with the top.
        View c = getModel().getListView().getChildAt(0);
        int listTop = c == null ? 0 : c.getTop();

        getModel().getListView().setSelectionFromTop(currentListIndex, listTop);
    }

    /**
     * Walks every row once and keeps the first position seen for each key, so rows sharing a key
     * appear under one header only if they are contiguous. Example: first characters '!', '!',
     * 'a', 'b', '1' at positions 0 to 4 give the starred key at 0, 'a' at 2, 'b' at 3 and '#' at
     * 4.
     */
    private void dispatchSplitMaps(Cursor cursor) {

        ListCursor listCursor = (ListCursor) cursor;
        String key = null;
        logger.debug("listCursor.getCount() : %d  ", listCursor.getCount());
        // Cleared first so that keys from a previous cursor cannot mark rows of the new one.
        splitKeys.clear();

        listCursor.moveToFirst();

        // An empty cursor leaves the map empty, so no row later gets a header.
        if ((listCursor.getCount() != 0)) {
            do {

                SearchContact info = (SearchContact) listCursor.getItem();

                // Rows whose first character is null, empty or blank get no key and are skipped.
                if (StringUtils.isNotBlank(info.getFirstPinyinCharacter())) {
                    if (info.getFirstPinyinCharacter().length() > 0) {
                        char firstPinyinCharacter = info.getFirstPinyinCharacter().charAt(0);
                        key = "" + firstPinyinCharacter;

                        // Only lowercase 'a' to 'z' keep their own key. '!' becomes the starred
                        // key, and any other character, digits and uppercase letters included,
                        // falls into '#'.
                        if (StringUtils.equals("!", key)) {
                            key = "\u7f6e\u9876";
                        } else if (((firstPinyinCharacter >= '0') && (firstPinyinCharacter <= '9')) ||
                                (firstPinyinCharacter > 'z' || firstPinyinCharacter < 'a')) {
                            key = "#";
                        }

                        // remember the first position of each section
                        if (!splitKeys.containsKey(key)) {
                            // cursor and listCursor are the same object, so this is the position
                            // of the row just read.
                            splitKeys.put(key, cursor.getPosition());
                        }
                    }
                }
            } while (listCursor.moveToNext());
        }
    }


    /**
     * Stores the given list in infos and returns that same list.
     */
    public List<SearchContact> getListContact(List<SearchContact> infos) {
        this.infos = infos;
        return infos;
    }

    public void setDisplayContactPhoto(boolean isDisplayContactPhoto) {
        this.isDisplayContactPhoto = isDisplayContactPhoto;
    }

    public boolean isDisplayContactPhoto() {
        return isDisplayContactPhoto;
    }

    public boolean isSearch() {
        return isSearch;
    }

    /**
     * Recomputes the row's key the same way as dispatchSplitMaps, except that '!' stays '!' and is
     * looked up under CATEGORY_STARRED_TEXT. The header text is set only when the map's position
     * for that key equals this row's position, and every other row gets an empty header. Unlike
     * the scan, this uses an emptiness check, so a whitespace-only first character passes it and
     * maps to '#'.
     */
    private void populateTopLayout(ContactListItemView listItem, SearchContact info, Cursor cursor) {
        if (StringUtils.isNotEmpty(info.getFirstPinyinCharacter())) {

            if (info.getFirstPinyinCharacter().length() > 0) {

                char firstPinyinCharacter = info.getFirstPinyinCharacter().charAt(0);
                String key = "" + firstPinyinCharacter;

                if (StringUtils.equals("!", key)) {
                    key = "!";
                } else if (((firstPinyinCharacter >= '0') && (firstPinyinCharacter <= '9')) ||
                        firstPinyinCharacter > 'z' ||
                        firstPinyinCharacter < 'a') {

                    key = "#";
                }

                if (StringUtils.equals("!", key)) {
                    if (splitKeys.get(CATEGORY_STARRED_TEXT) == cursor.getPosition()) {
                        listItem.setTopText(CATEGORY_STARRED_TEXT);
                    } else {
                        listItem.setTopText("");
                    }
                } else {
                    if (splitKeys.get(key) != null) {
                        if (splitKeys.get(key) == cursor.getPosition()) {
                            // Letter keys are shown upper-cased, so key 'a' displays "A"; '#' is
                            // unchanged.
                            listItem.setTopText(key.toUpperCase());
                        } else {
                            listItem.setTopText("");
                        }
                    } else {
                        listItem.setTopText("");
                    }
                }
            }
        }
    }

    /**
     * Chooses what to color by highlight type: 2 colors the name and 1 colors the phone at
     * numberIndex, both from startIndex to endIndex; any other type shows plain text. Both indices
     * must lie within the colored string or setSpan throws, and type 1 needs a valid numberIndex.
     * Example: type 2, name "Li Ming", start 0, end 2 colors "Li" and shows the first phone below.
     * The returned number is the one shown, or "" when a non-type-1 contact has no phones.
     */
    private String hightlightSearchResult(SearchContact info, ContactListItemView listItem) {
        int sep = info.getStartIndex();
        int location = info.getEndIndex();
        String number = "";
        if (info.getHighlightType() == 2) {
            SpannableStringBuilder builder = new SpannableStringBuilder(info.getName());
            // SPAN_EXCLUSIVE_INCLUSIVE extends the color to text later inserted at the end index
            // but not at the start.
            builder.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.content_edit_exist)), sep,
                    location, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            listItem.setDisplay_name(builder);
            if (info.getPhones().size() > 0) {
                number = info.getPhones().get(0);
            }
            listItem.setDescription(number);
        } else if (info.getHighlightType() == 1) {
            number = info.getPhones().get(info.getNumberIndex());
            SpannableStringBuilder builder = new SpannableStringBuilder(number);
            builder.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.content_edit_exist)), sep,
                    location, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            listItem.setDescription(builder);
            listItem.setDisplay_name(info.getName());
        } else {
            listItem.setDisplay_name(info.getName());
            if (info.getPhones().size() > 0) {
                number = info.getPhones().get(0);
            }
            listItem.setDescription(number);
        }

        return number;
    }

    private void loadContactPhoto(final ContactListItemView listItem, final SearchContact info) {

        // The default avatar is shown at once, so a recycled row does not keep the previous
        // contact's photo while the new one loads.
        listItem.setAvatar(R.drawable.icon_default_namecard_avartar);

        // load the photo in the background
        new Runner(new BackgroundJob() {
            private Bitmap bitmap = null;

            @Override
            public void prepare(Runner.Info runInfo) {
            }

            @Override
            public Object run(Runner.Info runInfo) {
                if (isDisplayContactPhoto) {
                    // The bitmap is kept in a field of the job so onComplete can pass it to the
                    // posted Runnable. When photos are off it stays null.
                    bitmap = CoreManagerFactory.getInstance().getPhotoManager().loadPhtoByContactRawId(info.getRawContactId());
                }
                return null;
            }

            public void onComplete(Runner.Info runInfo, Object result) {
                if (isDisplayContactPhoto) {
                    // Posting through the handler applies the bitmap on the handler's thread. A
                    // listItem recycled for another row by then is left alone.
                    CloudRecoveryContactListAdapter.this.handler.post(new Runnable() {
                        public void run() {
                            if (listItem.getIv_avatar().getTag() != info) {
                                return;
                            }
                            if (bitmap != null) {
                                listItem.getIv_avatar().setAvatar(bitmap);
                            } else {
                                // When there is no photo, the logo TelUtils finds for the first
                                // phone replaces the default avatar, if such a logo exists.
                                // Otherwise the default set earlier remains.
                                if (info.getPhones().size() > 0 && TelUtils.findTelLogo(info.getPhones().get(0)) != null) {
                                    listItem.setAvatar(TelUtils.findTelLogo(info.getPhones().get(0)));

                                }
                            }
                        }
                    });
                }
            }

        }) {}.execute();


        listItem.getIv_avatar().setVisibility(View.VISIBLE);
        // The identity check in the posted Runnable compares against this tag, so binding this row
        // to another contact makes the pending result be dropped.
        listItem.getIv_avatar().setTag(info);

        // The listener is null unless setAvatarOnClickListener was called on the model.
        listItem.setAvatarOnClickListner(getModel().getAvatarOnClickListener());
    }

    /**
     * Holds the views that doSetup finds, plus the avatar click listener passed to every row.
     */
    public static class CloudRecoveryContactListModel extends ViewModel {
        private HeaderView headerView;
        private ListView listView;
        private AlphabetView alphabetView;
        private Button recover;
        private View.OnClickListener avatarOnClickListener = null;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public ListView getListView() {
            return listView;
        }

        public void setListView(ListView listView) {
            this.listView = listView;
        }

        public AlphabetView getAlphabetView() {
            return alphabetView;
        }

        public void setAlphabetView(AlphabetView alphabetView) {
            this.alphabetView = alphabetView;
        }

        public View.OnClickListener getAvatarOnClickListener() {
            return avatarOnClickListener;
        }

        public void setAvatarOnClickListener(View.OnClickListener avatarOnClick) {
            this.avatarOnClickListener = avatarOnClick;
        }

        public Button getRecover() {
            return recover;
        }

        public void setRecover(Button recover) {
            this.recover = recover;
        }
    }

    // ===========================================================
    // Inner and Anonymous Classes
    // ===========================================================
    private class ContactListAdapter extends FoundationListAdapter<ContactListItemView, Long> {

        public ContactListAdapter(Activity activity, Cursor cursor, int listItemLayoutResourceId) {
            super(activity, cursor, listItemLayoutResourceId);
        }

        @Override
        protected Long populateListItem(ContactListItemView listItem, Context context, Cursor cursor) {
            // The cursor is already at the row being bound, so getItem returns that row's contact.
            // In search mode the number line is shown and headers are skipped; otherwise the
            // number line is hidden and populateTopLayout sets the header. The contact's raw id is
            // returned to FoundationListAdapter.
            ListCursor listCursor = (ListCursor) cursor;
            SearchContact info;
            info = (SearchContact) listCursor.getItem();

            if (isSearch()) {
                listItem.getLlNumber().setVisibility(View.VISIBLE);
            } else {
                listItem.getLlNumber().setVisibility(View.GONE);
                populateTopLayout(listItem, info, cursor);
            }
            hightlightSearchResult(info, listItem);
            loadContactPhoto(listItem, info);
            return info.getRawContactId();
        }

    }
}
