/*
 * Drives a popup activity that pages through ChatNotification messages. doSetup sets the popup
 * layout, gathers its widgets into a PopupViewModel and wires the close button to finish the
 * activity. Callers fill the list from getChatNotificationLists and then call setupView, which
 * builds one pager page per notification, attaches MessagePagerAdapter and shows the first
 * notification's time and address. Each page's HTML is rendered on a background task with images
 * fetched by imgGetter. Page changes, by swipe or by the arrow buttons, reach
 * MessageOnPageChangeListener, which keeps chatNotification and the header in step with the
 * visible page.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.model.ChatNotification;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.DateUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SysMsgPopupViewAdapter extends ViewAdapter<SysMsgPopupViewAdapter.PopupViewModel> {


    /**
     * Filled by callers through getChatNotificationLists; setupView builds one page for each
     * entry, in list order.
     */
    private List<ChatNotification> chatNotificationLists = new ArrayList<ChatNotification>();
    /**
     * Page views in the same order as chatNotificationLists; this same list instance is handed to
     * MessagePagerAdapter.
     */
    private List<View> listViews = new ArrayList<View>();
    /**
     * Notification whose header is on screen; setupView sets it to the first entry and each page
     * change replaces it.
     */
    private ChatNotification chatNotification;

    public SysMsgPopupViewAdapter(Activity context, final Theme theme) {
        super(context, theme);
    }

    @Override
    protected PopupViewModel doSetup() {
        final Activity activity = getActivity();
        // The content view must be set before the findViewById calls below, or they find nothing.
        activity.setContentView(R.layout.message_sys_popup_layout);
        PopupViewModel model = new PopupViewModel();
        model.setTextDetail((TextView) activity.findViewById(R.id.text_detail));
        model.setLastPagerView((ImageView) activity.findViewById(R.id.btn_left));
        model.setNextPagerView((ImageView) activity.findViewById(R.id.btn_right));
        model.setMessageTime((TextView) activity.findViewById(R.id.text_date));
        model.setMessageTitle((TextView) activity.findViewById(R.id.message_pop_title));
        model.setvPager((ViewPager) activity.findViewById(R.id.vPager));
        model.setmInflater(activity.getLayoutInflater());
        model.setCloseBtn((Button) activity.findViewById(R.id.message_pop_close));
        // Closing the popup finishes the whole activity.
        model.getCloseBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        return model;
    }

    public List<ChatNotification> getChatNotificationLists() {
        return chatNotificationLists;
    }

    public ChatNotification getChatNotification() {
        return chatNotification;
    }

    public void setChatNotification(ChatNotification chatNotification) {
        this.chatNotification = chatNotification;
    }


    public void setupView() {
        // Clearing first lets setupView run again without keeping pages from an earlier call.
        if (listViews.size() > 0) {
            listViews.clear();
        }

        for (int i = 0; i < chatNotificationLists.size(); i++) {
            // Inflated without a parent; the pager attaches it later in instantiateItem.
            View view = getModel().getmInflater().inflate(R.layout.message_receive_pager_item, null);
            createMessagePager(view, chatNotificationLists.get(i).getLastContent());
            listViews.add(view);
        }


        getModel().getvPager().setOnPageChangeListener(new MessageOnPageChangeListener());
        getModel().getvPager().setAdapter(new MessagePagerAdapter(listViews));
        getModel().getvPager().setCurrentItem(0);
        // The arrows appear only when there are two or more pages; with zero or one they are GONE.
        if (listViews.size() > 1) {
            getModel().getLastPagerView().setVisibility(View.VISIBLE);
            getModel().getNextPagerView().setVisibility(View.VISIBLE);
        } else {
            getModel().getLastPagerView().setVisibility(View.GONE);
            getModel().getNextPagerView().setVisibility(View.GONE);
        }

        // With an empty list no header is written and chatNotification keeps its earlier value.
        if (chatNotificationLists.size() > 0) {
            chatNotification = chatNotificationLists.get(0);
            // The header reads today's date, three spaces, then the notification's last time,
            // which Date treats as epoch milliseconds.
            getModel().getMessageTime().setText(DateUtils.currentDataFormat(new Date()) + "   " + DateUtils.format(new Date(chatNotification.getLastTime()), true));
            String lastAddress = chatNotification.getLastAddress();
            getModel().getMessageTitle().setText(lastAddress);
        }

        getModel().getNextPagerView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves one page forward from the current one; ViewPager clamps a target past the
                // last page to the last page.
                int position = getModel().getvPager().getCurrentItem();
                int next = position + 1;
                if (next <= listViews.size()) {
                    getModel().getvPager().setCurrentItem(next);
                }
            }
        });
        getModel().getLastPagerView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves one page back, and the last >= 0 check stops it at page 0.
                int position = getModel().getvPager().getCurrentItem();
                int last = position - 1;
                if (last >= 0) {
                    getModel().getvPager().setCurrentItem(last);
                }
            }
        });

    }

    private void setReadDetailView() {
    }

    /**
     * Loads each image in the HTML from its URL with a blocking stream read, so it is used off the
     * main thread only. A null drawable is replaced by the load-failure icon. An exception returns
     * null, and Html then shows its own placeholder.
     */
    final Html.ImageGetter imgGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String s) {
            Drawable drawable = null;
            try {
                URL url = new URL(s);
                drawable = Drawable.createFromStream(url.openStream(), "");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            if (drawable == null) {
                drawable = getActivity().getResources().getDrawable(R.drawable.icon_load_fail);
            }
            // Html needs the bounds set to know how big to draw the image; using the intrinsic
            // size keeps the image unscaled.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
    };

    /**
     * Builds one page body: a full-width, centred TextView with 16dp dark text, added to the
     * page's layout_content container. Its text arrives later from the background task.
     */
    private void createMessagePager(View view, final String context) {
        LinearLayout relativeLayout = (LinearLayout) view.findViewById(R.id.layout_content);
        final TextView textView = new TextView(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setTextColor(getActivity().getResources().getColor(R.color.dark_black));
        // Four leading spaces are put before the HTML as an indent. Links in the text can be
        // tapped through LinkMovementMethod. The HTML and its images are read in the background
        // and the text is set once they are in.
        new AsyncTask<Object, Object, Spanned>() {
            @Override
            protected Spanned doInBackground(Object... params) {
                return Html.fromHtml("    " + context, imgGetter, null);
            }

            @Override
            protected void onPostExecute(Spanned text) {
                textView.setText(text);
            }
        }.execute();
        // Set before the text arrives; LinkMovementMethod makes the link spans in the later text
        // respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setGravity(Gravity.LEFT);
        // Padding is in raw pixels, unlike the text size, which is in dp.
        textView.setPadding(10, 10, 10, 0);
        relativeLayout.addView(textView);
    }

    /**
     * Holds the popup's widgets found in doSetup plus the activity's inflater, so setupView and
     * the listeners reach them through getModel().
     */
    public static class PopupViewModel extends ViewModel {
        private TextView textDetail;
        private ImageView lastPagerView;
        private ImageView nextPagerView;
        private TextView messageTime;
        private TextView messageTitle;
        private ViewPager vPager;
        private LayoutInflater mInflater;
        private Button closeBtn;


        public ViewPager getvPager() {
            return vPager;
        }

        public void setvPager(ViewPager vPager) {
            this.vPager = vPager;
        }


        public TextView getMessageTitle() {
            return messageTitle;
        }

        public void setMessageTitle(TextView messageTitle) {
            this.messageTitle = messageTitle;
        }

        public TextView getMessageTime() {
            return messageTime;
        }

        public void setMessageTime(TextView messageTime) {
            this.messageTime = messageTime;
        }


        public LayoutInflater getmInflater() {
            return mInflater;
        }

        public void setmInflater(LayoutInflater mInflater) {
            this.mInflater = mInflater;
        }


        public ImageView getLastPagerView() {
            return lastPagerView;
        }

        public void setLastPagerView(ImageView lastPagerView) {
            this.lastPagerView = lastPagerView;
        }

        public ImageView getNextPagerView() {
            return nextPagerView;
        }

        public void setNextPagerView(ImageView nextPagerView) {
            this.nextPagerView = nextPagerView;
        }

        public TextView getTextDetail() {
            return textDetail;
        }

        public void setTextDetail(TextView textDetail) {
            this.textDetail = textDetail;
        }


        public Button getCloseBtn() {
            return closeBtn;
        }

        public void setCloseBtn(Button closeBtn) {
            this.closeBtn = closeBtn;
        }
    }

    /**
     * The pages are the prebuilt views themselves: instantiateItem adds the view at a position to
     * the pager and returns it as the page key, and destroyItem removes it again.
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
            // The view itself is the key that isViewFromObject compares against.
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check is enough because instantiateItem returns the view itself as the
            // key.
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * No pager state is saved, so saveState returns null and there is nothing to restore.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

    }


    /**
     * Keeps chatNotification and the header title and time matched to the page the user lands on;
     * the scroll callbacks do nothing.
     */
    public class MessageOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            //条目选中的时候调用此方法
            if (position <= chatNotificationLists.size()) {
                // The position indexes chatNotificationLists directly, which works because pages
                // were built in list order.
                chatNotification = chatNotificationLists.get(position);
                getModel().getMessageTime().setText(DateUtils.currentDataFormat(new Date()) + "   " + DateUtils.format(new Date(chatNotification.getLastTime()), true));

                // The notification's last address is shown as the popup title.
                String lastAddress = chatNotification.getLastAddress();
                getModel().getMessageTitle().setText(lastAddress);


            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

    }


}
