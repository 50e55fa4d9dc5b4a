/*
 * Pops up incoming chat notifications as swipeable pages. Each ChatNotification kept in
 * chatNotificationLists becomes one inflated page view in listViews, shown by a ViewPager.
 * doCreate takes the first notification from the intent and closes at once if it has no content;
 * onNewIntent appends later ones after duplicate checks; doResume rebuilds every page and the
 * header from the list. The page-change listener keeps currIndex and chatNotification in step with
 * the visible page, and the send and tap handlers act on that current notification. A typed reply
 * is stored in the SMS box and sent through the message manager; tapping the pager opens either
 * the system message centre or the conversation.
 */
package com.evlevio.pim.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.message.MessageConversationActivity;
import com.evlevio.pim.activity.setting.SysMsgCenterActivityNew;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.adapter.PopupViewAdapter;
import com.evlevio.pim.ui.adapter.PopupViewAdapter.PopupViewModel;
import com.evlevio.pim.ui.model.ChatNotification;
import com.evlevio.pim.ui.model.Notification;
import com.evlevio.pim.ui.utils.TelUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PopupActivity extends ActivityView<PopupViewAdapter> {
    private MessageManager messageManager = CoreManagerFactory.getInstance().getMessageManager();
    private ChatNotification chatNotification;
    protected NotificationManager androidNotificationManager = CoreManagerFactory
            .getInstance().getNotificationManager();
    private ViewPager vPager;
    private LayoutInflater mInflater;
    private AddressBookManager addressbookManager = CoreManagerFactory
            .getInstance().getAddressBookManager();
    /**
     * Ordered notifications, one pager page per entry; addNotification keeps out entries whose
     * content, address and time all match an existing one.
     */
    private List<ChatNotification> chatNotificationLists = new ArrayList<ChatNotification>();
    /**
     * Position of the visible page, updated in onPageSelected and used for the "n/total" counter
     * and the previous/next wrap-around.
     */
    private int currIndex = 0;
    private Context context;
    /**
     * Page views are rebuilt from chatNotificationLists in setupView on each resume.
     */
    private List<View> listViews = new ArrayList<View>();
    /**
     * True when the notification's reply value is 1; this hides the reply row and makes a tap on
     * the pager open the system message centre instead of the conversation.
     */
    private boolean isNotReply = false;

    @Override
    protected PopupViewAdapter initializeAdapter() {
        PopupViewAdapter adapter = new PopupViewAdapter(this, null);
        context = this;
        return adapter;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState,
                            PopupViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        ChatNotification notification = getIntent().getExtras().getParcelable(
                "extra_message_chat_notification");
        // Finishing and returning here skips every later setup step, so nothing below runs with a
        // null notification or null content.
        if (notification == null || notification.getLastContent() == null) {
            finish();
            return;
        }
        if (notification.getReply() == 1) {
            isNotReply = true;
        }
        // For no-reply notifications the entry is added directly; the addNotification call just
        // after then finds an identical entry and returns, so either way the list holds exactly
        // one entry.
        if (isNotReply) {
            chatNotificationLists.add(notification);
        }
        this.chatNotification = notification;
        this.addNotification(notification);
        setupActionView(adapter.getModel());
        setViewListener(adapter);
    }

    @Override
    protected void doResume(PopupViewAdapter adapter) {
        setupView(adapter);
        super.doResume(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void doDestory(PopupViewAdapter adapter) {
        super.doDestory(adapter);
    }

    @Override
    protected void doPause(PopupViewAdapter adapter) {
        super.doPause(adapter);
    }

    private void setupActionView(final PopupViewModel model) {
        //设置活动的视图
        mInflater = getLayoutInflater();
        if (isNotReply) {
            model.getReplayLinear().setVisibility(View.GONE);
        }
        // 关闭按钮
        model.getCloseButton().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 回复按钮
        model.getReplyButton().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Swaps the button row for the input row and asks the input method to show the
                // keyboard for the text field.
                model.getBtnMessage().setVisibility(View.GONE);
                model.getSendMessage().setVisibility(View.VISIBLE);
                model.getSendText().setVisibility(View.VISIBLE);
                ((InputMethodManager) (context.getSystemService(Context.INPUT_METHOD_SERVICE)))
                        .showSoftInput(model.getSendText(),
                                InputMethodManager.SHOW_IMPLICIT);
            }
        });
        // 取消按钮
        model.getCancelButton().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                model.getBtnMessage().setVisibility(View.VISIBLE);
                model.getSendMessage().setVisibility(View.GONE);
                model.getSendText().setVisibility(View.GONE);
            }
        });
        // 发送按钮
        model.getSendButton().setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
                // Sending empty text behaves like cancel: the input row is hidden again and
                // nothing is stored.
                if (StringUtils.isEmpty(model.getSendText().getText().toString())) {
                    model.getBtnMessage().setVisibility(View.VISIBLE);
                    model.getSendMessage().setVisibility(View.GONE);
                    model.getSendText().setVisibility(View.GONE);
                } else {
                    // Without default SMS app status the popup shows a toast and stays open with
                    // the typed text kept.
                    if (!DeviceUtils.isDefaultMessageApp(context)) {
                        Toast.makeText(context, "请先将应用设置为默认短信程序", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The reply is stored first as a pending outbox message stamped with the
                    // current time, in the thread looked up from the originator; the id returned
                    // by updateSMSBox is then passed to sendTextMessage together with the address
                    // and body.
                    MessageInfo message = new MessageInfo();
                    message.setBody(model.getSendText().getText().toString());
                    message.setAddress(chatNotification.getLastAddress());
                    message.setSmsStatus(MessageInfo.SmsStatus.PENDING);
                    message.setSmsType(MessageInfo.SmsType.OUTBOX);
                    long currentTime = (new Date()).getTime();
                    message.setTime(currentTime);
                    message.setThreadId(messageManager.getThreadId(chatNotification.getLastOriginator()));
                    long id = messageManager.updateSMSBox(message);
                    message.setId(id);
                    messageManager.sendTextMessage(context, message.getAddress(), message.getId(),
                            message.getBody(), DeviceUtils.getPhoneType(context));
                    DeviceUtils.hideKeyBoard(context, model.getSendText());
                    finish();
                }
            }
        });
        // 阅读按钮
        model.getReadButton().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 切换界面
     */
    private void setViewListener(final PopupViewAdapter adapter) {
        adapter.getModel().getLastPagerView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back with wrap-around; adding the size keeps the left operand
                // non-negative, since Java's % keeps the dividend's sign. With 3 entries and
                // currIndex 0: (0 - 1 + 3) % 3 = 2, the last page.
                int modIndex = (currIndex - 1 + chatNotificationLists.size()) % chatNotificationLists.size();
                vPager.setCurrentItem(modIndex);
            }
        });

        adapter.getModel().getNextPagerView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward with wrap-around; with 3 entries and currIndex 2: (2 + 1 + 3) % 3
                // = 0, back to the first page.
                int modIndex = (currIndex + 1 + chatNotificationLists.size()) % chatNotificationLists.size();
                vPager.setCurrentItem(modIndex);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        ChatNotification newNotification = bundle
                .getParcelable("extra_message_chat_notification");
        // The extras bundle is emptied after the notification is read; the pages are rebuilt on
        // the resume that Android runs after onNewIntent.
        bundle.clear();
        // An empty list takes the new entry outright. Otherwise it is appended only when both its
        // time and its content differ from the last entry, and addNotification then checks it
        // against every entry.
        if (chatNotificationLists.size() == 0) {
            this.addNotification(newNotification);
        } else if (newNotification.getLastTime() != chatNotificationLists
                .get(chatNotificationLists.size() - 1).getLastTime()
                && !StringUtils.equals(newNotification.getLastContent(),
                chatNotificationLists.get(chatNotificationLists.size() - 1)
                        .getLastContent())) {
            this.addNotification(newNotification);
        }
        super.onNewIntent(intent);
    }

    /**
     * 追加短信到链表
     */
    private void addNotification(ChatNotification notification) {
        // An entry counts as already present only when content, address and time all match one in
        // the list; a match leaves the list unchanged.
        if (chatNotificationLists.size() > 0) {
            // 跳过已在链表中的相同短信
            for (int i = 0; i < chatNotificationLists.size(); i++) {
                if (StringUtils.equals(notification.getLastContent(),
                        chatNotificationLists.get(i).getLastContent())
                        && StringUtils.equals(notification.getLastAddress(),
                        chatNotificationLists.get(i).getLastAddress())
                        && notification.getLastTime() == chatNotificationLists
                        .get(i).getLastTime()) {
                    return;
                }
            }
        }
        chatNotificationLists.add(notification);
    }

    private void setupView(final PopupViewAdapter adapter) {
        // The old page views are cleared so a repeated resume does not stack duplicate pages.
        if (listViews.size() > 0) {
            listViews.clear();
        }

        // The SIM badge follows the first entry's subscription id: index 1 shows the first-SIM
        // icon, and any other index shows the second.
        if (Device.isDualSimSupport()) {
            int subId = chatNotificationLists.get(0).getSubId();
            int simIndex = CoreManagerFactory.getInstance().getDeviceFactory().GetIndexFromSubId(subId);

            //在界面上显示SIM卡1或SIM卡2。
            if (simIndex == 1) {
                adapter.getModel().getSubIdIcon().setImageDrawable(getResources().getDrawable(R.drawable.ic_sim_type_f_on));
            } else {
                adapter.getModel().getSubIdIcon().setImageDrawable(getResources().getDrawable(R.drawable.ic_sim_type_s_on));
            }
            adapter.getModel().getSubIdIcon().setVisibility(View.VISIBLE);
        }

        // One page view per list entry, with its text added by createMessagePager.
        for (int i = 0; i < chatNotificationLists.size(); i++) {
            View conversationView = mInflater.inflate(
                    R.layout.message_receive_pager_item, null);
            createMessagePager(conversationView, chatNotificationLists.get(i)
                    .getLastContent());
            listViews.add(conversationView);
        }

        vPager = adapter.getModel().getvPager();
        // The page-change listener is attached before the adapter is set and the pager is moved to
        // page 0.
        vPager.setOnPageChangeListener(new MessageOnPageChangeListener(adapter));
        vPager.setAdapter(new MessagePagerAdapter(listViews));
        vPager.setCurrentItem(0);
        vPager.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // 无需回复的通知打开系统消息中心
                if (isNotReply) {
                    intent = new Intent(PopupActivity.this,
                            SysMsgCenterActivityNew.class);
                } else {
                    intent = new Intent(PopupActivity.this,
                            MessageConversationActivity.class);
                    intent.putExtra("extra_message_thread_id",
                            chatNotification.getIdentify());
                    intent.putExtra("extra_message_address",
                            chatNotification.getLastAddress());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                startActivity(intent);
                finish();
                // After leaving, the chat notification is cancelled using its type's notification
                // id.
                androidNotificationManager
                        .cancel(Notification.TYPE.CHAT.getNotificationId());
            }
        });
        // The counter and arrows are only made visible with more than one page; for example,
        // currIndex 0 with 3 entries shows "1/3".
        if (listViews.size() > 1) {
            adapter.getModel().getMessageCountText()
                    .setText((currIndex + 1) + "/" + chatNotificationLists.size());
            adapter.getModel().getLastPagerView().setVisibility(View.VISIBLE);
            adapter.getModel().getNextPagerView().setVisibility(View.VISIBLE);
        }

        // The header is filled from the first entry: today's date plus the message time, and the
        // address-book contact's name with the number shown separately. If no contact matches, the
        // title is the TelUtils name for a known number, or else the raw address.
        if (chatNotificationLists.size() > 0) {
            chatNotification = chatNotificationLists.get(0);
            adapter.getModel().getMessageTime().setText(
                    DateUtils.currentDataFormat(new Date())
                            + "   "
                            + DateUtils.format(new Date(chatNotification.getLastTime()), true));
            String lastAddrss = chatNotification.getLastAddress();
            Contact contact = addressbookManager.findContactByPhoneNumber(lastAddrss);

            if (contact != null) {
                adapter.getModel().getMessageNumber().setText(lastAddrss);
                adapter.getModel().getMessageTitle().setText(
                        contact.getName().getDisplayName());
            } else {
                String title = lastAddrss;
                TelUtils.TelDetail telDetail = TelUtils.findTelDetail(lastAddrss);
                if (telDetail != null) {
                    title = telDetail.getTelName();
                }
                adapter.getModel().getMessageTitle().setText(title);
            }
        }
    }

    /**
     * Adds one TextView holding the message text to the page's content layout, at 16sp with four
     * leading spaces and padding on three sides.
     */
    private void createMessagePager(View conversationView, String content) {
        LinearLayout mLinearLayout = (LinearLayout) conversationView
                .findViewById(R.id.layout_content);
        TextView mTextView = new TextView(context);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearParams.gravity = Gravity.CENTER;
        mTextView.setLayoutParams(linearParams);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTextView.setTextColor(context.getResources().getColor(
                R.color.dark_black));
        mTextView.setText("    " + content);
        // LinkMovementMethod lets any clickable spans in the text react to taps.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mTextView.setGravity(Gravity.LEFT);
        mTextView.setPadding(10, 10, 10, 0);
        mLinearLayout.addView(mTextView);
    }

    /**
     * Loads an image for Html rendering from the source URL. Any exception returns null, a stream
     * that decodes to nothing falls back to icon_load_fail, and bounds are set to the drawable's
     * own size, since Html only draws drawables that have bounds.
     */
    final Html.ImageGetter imageGetter = new Html.ImageGetter() {

        @Override
        public Drawable getDrawable(String source) {

            Drawable drawable = null;

            try {
                URL url = new URL(source);

                drawable = Drawable.createFromStream(url.openStream(), "");

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            if (drawable == null) {

                drawable = getResources().getDrawable(R.drawable.icon_load_fail);

            }

            // 设置Drawable的边界

            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            return drawable;

        }

    };

    /**
     * Keeps currIndex, chatNotification, the header and the counter in step with the page the user
     * lands on.
     */
    public class MessageOnPageChangeListener implements OnPageChangeListener {
        private PopupViewAdapter adapter;

        public MessageOnPageChangeListener(PopupViewAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (position <= chatNotificationLists.size()) {
                currIndex = position;
                // The selected entry becomes the notification that the send and tap handlers use;
                // the header is then refilled the same way setupView fills it.
                chatNotification = chatNotificationLists.get(position);
                adapter.getModel().getMessageTime().setText(
                        DateUtils.currentDataFormat(new Date())
                                + "   "
                                + DateUtils.format(new Date(chatNotification
                                .getLastTime()), true));
                String lastAddrss = chatNotification.getLastAddress();
                Contact contact = addressbookManager
                        .findContactByPhoneNumber(lastAddrss);

                if (contact != null) {
                    adapter.getModel().getMessageNumber().setText(lastAddrss);
                    adapter.getModel().getMessageTitle().setText(
                            contact.getName().getDisplayName());
                } else {
                    String title = lastAddrss;
                    TelUtils.TelDetail telDetail = TelUtils
                            .findTelDetail(lastAddrss);
                    if (telDetail != null) {
                        title = telDetail.getTelName();
                    }
                    adapter.getModel().getMessageTitle().setText(title);
                }
                adapter.getModel().getMessageCountText()
                        .setText(
                                (currIndex + 1) + "/"
                                        + chatNotificationLists.size());
            }
        }
    }

    /**
     * Serves prebuilt page views. instantiateItem adds the view at position 0 of the container and
     * returns the view itself as the page key, so isViewFromObject compares by identity, and
     * destroyItem removes that same view. saveState returns null, so no page state is kept.
     */
    public class MessagePagerAdapter extends PagerAdapter {

        public List<View> mListViews;

        public MessagePagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == (object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * Moves the pager to a fixed page; the constructor folds the index into range, so -1 with 3
     * entries becomes 2. The list must be non-empty at construction, or the modulo divides by
     * zero.
     */
    private class MyOnClickListener implements OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
            index = (index + chatNotificationLists.size()) % chatNotificationLists.size();
        }

        @Override
        public void onClick(View v) {
            vPager.setCurrentItem(index);
        }
    }
}
