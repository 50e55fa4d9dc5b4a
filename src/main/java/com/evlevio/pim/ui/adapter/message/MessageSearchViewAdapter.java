/*
 * Drives the SMS search screen. doSetup inflates the layout and gathers the search bar, the list
 * and three state layouts into a MessageSearchViewModel. listViewDatabind then chooses which of
 * those layouts is visible from the cursor's row count and the search text, and installs a new
 * MessageListAdapter over the cursor. Each row is filled by populateListItem, which turns the
 * cursor row into a MessageThread, names recipients from the contact cache and may start an
 * asynchronous number lookup for recipients who are not contacts. The trimmed search text from
 * getSearchWord serves both as the row highlight keyword and as the test in isSearchMode.
 */
package com.evlevio.pim.ui.adapter.message;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PublicPhoneManager;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.PhoneUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.VelrotoUtil;
import com.evlevio.pim.ui.view.SearchView;
import com.evlevio.pim.ui.view.message.MessageListItemView;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;

import java.util.Date;

/**
 * 短信搜索view适配器
 */
public class MessageSearchViewAdapter extends ViewAdapter<MessageSearchViewAdapter.MessageSearchViewModel> {

    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    private MessageManager msgManager = CoreManagerFactory.getInstance().getMessageManager();
    private PublicPhoneManager publicPhoneManager = CoreManagerFactory.getInstance().getPublicPhoneManager();
    /**
     * Row index that listViewDatabind scrolls back to after replacing the adapter; the default 0
     * means the first row.
     */
    public int currentListIndex = 0;
    // 标识是否处于Search状态,(默认false)
    private boolean isSearch = false;
    /**
     * Only stored and returned by its accessor pair in this class.
     */
    private boolean searchNotification = false;

    public MessageSearchViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    /**
     * The content view is set first because every findViewById lookup below searches that inflated
     * layout.
     */
    protected MessageSearchViewModel doSetup() {
        Activity activity = this.getActivity();
        activity.setContentView(R.layout.msg_search_activity);
        MessageSearchViewModel model = new MessageSearchViewModel();
        model.setSearchView((SearchView) activity.findViewById(R.id.layout_search_bar));
        model.setSmsList((ListView) activity.findViewById(R.id.listSMS));
        model.setAllContentLayout((LinearLayout) activity.findViewById(R.id.ll_list_layout));
        model.setNoMessageLayout((LinearLayout) activity.findViewById(R.id.no_message_list_layout));
        model.setNoSearchSmsLayout((LinearLayout) activity.findViewById(R.id.no_search_message_layout));
        return model;
    }

    public boolean isSearch() {
        return isSearch;
    }

    /**
     * Derived from the search bar text rather than the isSearch flag, so text of only spaces
     * counts as not searching.
     */
    public boolean isSearchMode() {
        return StringUtils.isNotEmpty(getSearchWord());
    }

    public void setSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    /**
     * 绑定Cursor
     *
     * @param cursor 需要查询的Thread表中的Cursor
     */
    @SuppressWarnings("deprecation")
    public void listViewDatabind(final Cursor cursor) {
        // Every view change is posted through runOnUiThread, so this method can be called from any
        // thread.
        this.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                // Three states. An empty cursor with blank search text shows only the no-message
                // layout. An empty cursor with search text shows the content area plus the
                // no-result layout. Any rows show the content area alone. Text of only whitespace
                // counts as blank.
                if (cursor.getCount() == 0 && StringUtils.isBlank(getModel().getSearchView().getSearchTxt())) {
                    getModel().getAllContentLayout().setVisibility(View.GONE);
                    getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
                    getModel().getNoMessageLayout().setVisibility(View.VISIBLE);
                } else if (cursor.getCount() == 0 && StringUtils.isNotBlank(getModel().getSearchView().getSearchTxt())) {
                    getModel().getNoSearchSmsLayout().setVisibility(View.VISIBLE);
                    getModel().getAllContentLayout().setVisibility(View.VISIBLE);
                    getModel().getNoMessageLayout().setVisibility(View.GONE);
                } else {
                    getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
                    getModel().getAllContentLayout().setVisibility(View.VISIBLE);
                    getModel().getNoMessageLayout().setVisibility(View.GONE);
                }
                // A new adapter wrapping the given cursor is built on every call instead of the
                // current adapter being updated.
                getModel().getSmsList().setAdapter(new MessageListAdapter(MessageSearchViewAdapter.this.getActivity(), cursor, R.layout.msg_list_item));
                // Takes the pixel offset of the first child, or 0 when the list has no children,
                // so setSelectionFromTop places currentListIndex at that offset.
                View v = getModel().getSmsList().getChildAt(0);
                int top = (v == null) ? 0 : v.getTop();
                getModel().getSmsList().setSelectionFromTop(currentListIndex, top);
            }
        });
    }

    /**
     * Trims the text, so " abc " becomes "abc" and text of only spaces becomes "". It calls
     * toString on the search text, so that text must not be null.
     */
    public String getSearchWord() {
        return StringUtils.trimToEmpty(getModel().getSearchView().getSearchTxt().toString());
    }

    public boolean isSearchNotification() {
        return searchNotification;
    }

    public void setSearchNotification(boolean searchNotification) {
        this.searchNotification = searchNotification;
    }

    /**
     * 列表条目适配器
     */
    public class MessageListAdapter extends FoundationListAdapter<MessageListItemView, Long> {

        public MessageListAdapter(Activity activity, Cursor cursor, int res) {
            super(activity, cursor, res);
        }

        /**
         * Fills one row from the thread at the cursor's position and returns the thread id as the
         * row's key.
         */
        protected Long populateListItem(final MessageListItemView listItem, Context context, Cursor cursor) {

            final MessageThread mMsgThread = msgManager.threadCursorToMessageThread(cursor);
            Contact contactTemp = null;
            listItem.setKeywords(getSearchWord());
            listItem.showNotiLabel(mMsgThread);
            listItem.showDraftLabel(mMsgThread);
            listItem.setMsg(mMsgThread.getSnippet());
            Long currentTimestamp = mMsgThread.getTime();

            Date date = new Date();
            date.setTime(currentTimestamp);
            listItem.setLastMsgTime(date);
            String address[] = mMsgThread.getRecipient();
            // One slot per recipient, in the same order as address. Each slot ends up holding a
            // contact display name or the bare number.
            final String addressName[] = new String[address.length];
            // After the loop this holds the contact id of the last recipient found in the cache,
            // or -1 when none is found or that contact's id is null.
            Long ContactId = -1l;
            for (int i = 0; i < address.length; i++) {
                String number = PhoneUtils.getNumber(address[i]);
                // The index is copied into a final local so the asynchronous callback writes into
                // this recipient's slot.
                final int index = i;
                final Contact contact = cacheManager.getContactByPhone(number);

                // Keeps the first non-null contact found: a null result from an earlier recipient
                // is replaced by a later match.
                if (contactTemp == null) {
                    contactTemp = contact;
                }

                // A cached contact with a non-blank display name wins. Otherwise the branch below
                // falls back to the number.
                if (contact != null && StringUtils.isNotBlank(contact.getName().getDisplayName())) {
                    addressName[i] = contact.getName().getDisplayName();
                } else {
                    logger.debug("query public phone number:%s", number);

                    // No earlier step writes this slot, so it is still null here and the number is
                    // stored.
                    if (StringUtils.isEmpty(addressName[i])) {
                        addressName[i] = StringUtils.isBlank(addressName[i]) ? number : addressName[i]; // 如果为非联系人，显示电话号码
                    }

                    // The remote number lookup runs only when the intercept setting's
                    // hasGrantedDHB flag is true. Without it, the number stays as the label.
                    if (CoreManagerFactory.getInstance().getPreferenceKeyManager().getInterceptSetting().hasGrantedDHB().get()) {
                        VelrotoUtil.queryNumberInfoFromSingleSms(getActivity(), number, new ICallback() {
                            @Override
                            public void prepare() {

                            }

                            @Override
                            public void complete(Object result) {
                                // The callback puts the recognized name into this recipient's slot
                                // and redraws the joined list, only while the row still shows
                                // this thread.
                                if (result != null && result instanceof RecognitionTelephone) {
                                    RecognitionTelephone obj = (RecognitionTelephone) result;

                                    if (StringUtils.isNotEmpty(obj.getName())) {
                                        addressName[index] = obj.getName();
                                        // The tag is assigned only at the end of populateListItem,
                                        // so this identity check matches the thread object most
                                        // recently bound to the view.
                                        if (listItem.getTag() == mMsgThread) {
                                            listItem.setContact(StringUtils.join(addressName, ","));
                                        }
                                    }

                                }
                            }
                        });
                    }
                }

                if (contact != null) {
                    ContactId = contact.getContactId() == null ? -1 : contact.getContactId();
                }
            }

            // Joins every recipient label with commas, for example ["Alice", "10086"] gives
            // "Alice,10086". An asynchronous result later re-joins the same array.
            listItem.setContact(StringUtils.join(addressName, ","));
            listItem.setMsgrightarrow(true);
            listItem.setMsgCount(mMsgThread.getMessageCount());
            listItem.setUnreadNumView(mMsgThread.getSmsCountOfUnread());
            // The row is tagged with this thread so that the lookup callbacks above can tell
            // whether the view still shows it.
            listItem.setTag(mMsgThread);
            return mMsgThread.getId();
        }

    }

    /**
     * Holds the views that doSetup looks up, so that the adapter methods can reach them through
     * getModel.
     */
    public static class MessageSearchViewModel extends ViewModel {
        private SearchView searchView;
        private ListView smsList;
        private LinearLayout allContentLayout;
        private LinearLayout noMessageLayout;
        private LinearLayout noSearchSmsLayout;

        public SearchView getSearchView() {
            return searchView;
        }

        public void setSearchView(SearchView searchView) {
            this.searchView = searchView;
        }

        public ListView getSmsList() {
            return smsList;
        }

        public void setSmsList(ListView smsList) {
            this.smsList = smsList;
        }

        public LinearLayout getAllContentLayout() {
            return allContentLayout;
        }

        public void setAllContentLayout(LinearLayout allContentLayout) {
            this.allContentLayout = allContentLayout;
        }

        public LinearLayout getNoMessageLayout() {
            return noMessageLayout;
        }

        public void setNoMessageLayout(LinearLayout noMessageLayout) {
            this.noMessageLayout = noMessageLayout;
        }

        public LinearLayout getNoSearchSmsLayout() {
            return noSearchSmsLayout;
        }

        public void setNoSearchSmsLayout(LinearLayout noSearchSmsLayout) {
            this.noSearchSmsLayout = noSearchSmsLayout;
        }

    }

}
