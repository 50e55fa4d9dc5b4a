/*
 * Shows a popup action menu anchored to a view. The constructor inflates the layout that the
 * DropDownType picks, finds the up and down arrows and the track that holds rows, and sets a
 * bouncing interpolator on the track animation. Callers add ActionItems; show then rebuilds one
 * row per item and measures the popup. It picks an x that keeps the popup on screen and places it
 * above or below the anchor. It points the matching arrow at the anchor's center, picks an enter
 * animation and shows the window. The row layout for each item depends on the DropDownType and on
 * whether the item has an icon or a title.
 */
package com.evlevio.pim.ui.view.quick_bar;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.ArrayList;

/**
 * Popup window that shows a list of action items anchored to a view
 */
public class QuickAction extends CustomPopupWindow {
    private ImageView mArrowUp;
    private ImageView mArrowDown;
    private LayoutInflater inflater;
    private ViewGroup mTrack;
    private Animation mTrackAnim;

    private boolean animateTrack;
    private ArrayList<ActionItem> actionList;
    private Context                context;
    private View root;
    /**
     * Set from the first show's measurement and reused after that, so later shows place the popup
     * with the first measured width even if more items were added.
     */
    private int rootWidth              = 0;
    private DropDownType dropDownType;

    /**
     * Codes read by setAnimationStyle; any other value matches no case and leaves the window's
     * animation style as it was.
     */
    protected static final int ANIM_GROW_FROM_LEFT = 1;
    protected static final int ANIM_GROW_FROM_RIGHT = 2;
    protected static final int ANIM_GROW_FROM_CENTER = 3;
    protected static final int ANIM_AUTO = 4;
    private int animStyle;

    /**
     * Each value pairs a popup layout with the layout for its rows. SMS and NETSMS share one pair,
     * but only SMS is special-cased in show and createActionList. NETSMS items therefore go
     * through the icon/title branch.
     */
    public enum DropDownType{
        NORMAL(R.layout.quickaction,R.layout.quickaction_item),
        FAVORITE(R.layout.quickaction_favorite,R.layout.quickaction_favorite_item),
        BLUE(R.layout.quickaction_blue,R.layout.quickaction_blue_item),
        CONTACT(R.layout.quickaction_contact_list,R.layout.quickaction_contact_list_item),
        SMS(R.layout.quickaction_sms_conversation_menu,R.layout.quickaction_sms_conversation_menu_item),
        NETSMS(R.layout.quickaction_sms_conversation_menu,R.layout.quickaction_sms_conversation_menu_item);

        DropDownType(int layout,int item){
           this.layoutId=layout;
           this.itemId=item;
       }

        private int layoutId;
        private int itemId;

        public int getLayoutId(){
            return this.layoutId;
        }
        public int getItemId(){
            return this.itemId;
        }
    }
    /**
     * Constructor
     *
     * @param anchor {@link View} on where the popup should be displayed
     */
    public QuickAction(View anchor,DropDownType dropDownType) {
        super(anchor);

        this.dropDownType=dropDownType;
        actionList = new ArrayList<ActionItem>();
        context    = anchor.getContext();
        inflater   = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The chosen layout must contain arrow_up, arrow_down and tracks, since later code uses
        // them without null checks.
        root = (ViewGroup) inflater.inflate(this.dropDownType.getLayoutId(), null);
        mArrowDown = (ImageView) root.findViewById(R.id.arrow_down);
        mArrowUp   = (ImageView) root.findViewById(R.id.arrow_up);
        mTrackAnim = AnimationUtils.loadAnimation(anchor.getContext(),
                R.anim.rail);
        // A worked example of the curve: t=0 gives -0.01, the peak near t=0.71 gives 1.2, and t=1
        // gives about 0.9975, so the track overshoots and settles close to its end.
        mTrackAnim.setInterpolator(new Interpolator() {
            public float getInterpolation(float t) {
                // Pushes past the target area, then snaps back into place.
                // Equation for graphing: 1.2-((x*1.55)-1.1)^2
                final float inner = (t * 1.55f) - 1.1f;
                return 1.2f - inner * inner;
            }
        });

        mTrack = (ViewGroup) root.findViewById(R.id.tracks);

        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        animStyle = ANIM_AUTO;
        animateTrack = true;

    }
    
    /**
     * Builds the same popup as the two-argument constructor. With ifMaxHeight, the scroll view is
     * capped at DeviceUtils.getPx(context,120) in height with 10px top and bottom margins, so long
     * lists scroll. The layout then needs a scroll id whose parent takes RelativeLayout params.
     */
    public QuickAction(View anchor,DropDownType dropDownType,boolean ifMaxHeight) {
        super(anchor);

        this.dropDownType=dropDownType;
        actionList = new ArrayList<ActionItem>();
        context    = anchor.getContext();
        inflater   = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        root = (ViewGroup) inflater.inflate(this.dropDownType.getLayoutId(), null);
        mArrowDown = (ImageView) root.findViewById(R.id.arrow_down);
        mArrowUp   = (ImageView) root.findViewById(R.id.arrow_up);
        mTrackAnim = AnimationUtils.loadAnimation(anchor.getContext(),
                R.anim.rail);
        mTrackAnim.setInterpolator(new Interpolator() {
            public float getInterpolation(float t) {
                // Pushes past the target area, then snaps back into place.
                // Equation for graphing: 1.2-((x*1.55)-1.1)^2
                final float inner = (t * 1.55f) - 1.1f;
                return 1.2f - inner * inner;
            }
        });

        mTrack = (ViewGroup) root.findViewById(R.id.tracks);
        ScrollView scrollView = (ScrollView) root.findViewById(R.id.scroll);
        if(ifMaxHeight){
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT , DeviceUtils.getPx(context,120));
            lp.setMargins(0,10,0,10);
            scrollView.setLayoutParams(lp);
        }

        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        animStyle = ANIM_AUTO;
        animateTrack = true;

    }

    /**
     * Uses the NORMAL popup and row layouts.
     */
    public QuickAction(View anchor) {
        this(anchor,DropDownType.NORMAL);
    }

    /**
     * When false, show opens the popup without running the track animation.
     */
    public void animateTrack(boolean animateTrack) {
        this.animateTrack = animateTrack;
    }

    /**
     * Set animation style
     *
     * @param animStyle animation style, default is set to ANIM_AUTO
     */
    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    /**
     * Items become views only inside show, so an item added after show appears on the next show
     * call.
     */
    public void addActionItem(ActionItem action) {
        actionList.add(action);
    }

    /**
     * beforeMeasure is unused. The track is cleared and the items are re-added on every call.
     */
    public void show(boolean goUp, boolean beforeMeasure) {
        preShow();

        mTrack.removeAllViews();

        createActionList();

        int xPos, yPos, arrowPos;

        int[] location = new int[2];

        // anchorRect is in screen pixels, the same space as the xPos and yPos passed to
        // showAtLocation below.
        anchor.getLocationOnScreen(location);


        Rect anchorRect = new Rect(location[0], location[1], location[0]
                                   + anchor.getWidth(), location[1] + anchor.getHeight());

        root.measure(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

        // The width is measured once and then cached; see rootWidth.
        if (rootWidth == 0) {
            rootWidth = root.getMeasuredWidth();
        }
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        windowManager.getDefaultDisplay().getHeight();

        // automatically get X coord of popup (top left)
        if ((anchorRect.left + rootWidth) > screenWidth) {
            // The popup would run past the right edge, so its right edge lines up with the
            // anchor's, clamped at 0. With screen 1080, anchor left 900 and width 100, and
            // rootWidth 400: xPos = 900-(400-100) = 600 and arrowPos = 950-600 = 350.
            xPos = anchorRect.left - (rootWidth - anchor.getWidth());//anchor.getWidth()会影响PopupWindow显示的正确位置
            xPos=xPos<0?0:xPos;
            arrowPos=anchorRect.centerX()-xPos;
        } else {
            // An anchor wider than the popup gets the popup centered on it; otherwise the two
            // share a left edge. With anchor left 100 and width 300, and rootWidth 200: xPos =
            // 250-100 = 150 and arrowPos = 100. In every branch arrowPos is the anchor's center
            // measured from the popup's left edge.
            if (anchor.getWidth() > rootWidth) {
                xPos = anchorRect.centerX() - (rootWidth / 2);
            } else {
                xPos = anchorRect.left;
            }
            arrowPos=anchorRect.centerX()-xPos;
        }


        // SMS menus always open above the anchor, whatever goUp the caller passed.
        if(this.dropDownType==DropDownType.SMS){
            goUp=true;
        }
        // Above the anchor, the popup is lifted by its measured height.
        yPos = goUp ? anchorRect.top-root.getMeasuredHeight() : anchorRect.bottom;

        // A popup above the anchor shows the down-pointing arrow, and one below shows the up
        // arrow.
        showArrow(((goUp) ? R.id.arrow_down : R.id.arrow_up), arrowPos);

        // The animation is chosen from the anchor's center x, not from xPos.
        setAnimationStyle(screenWidth, anchorRect.centerX(), goUp);

        window.showAtLocation(this.anchor, Gravity.NO_GRAVITY, xPos, yPos);

        // The track animation starts after the window is shown, so the rows bounce into place as
        // the popup appears.
        if (animateTrack) mTrack.startAnimation(mTrackAnim);

    }

    /**
     * arrowPos here is an x on screen, the anchor center minus half the arrow width. It is not the
     * popup-relative offset that showArrow uses. The arrow's measured width is valid only after
     * root.measure in show.
     */
    private void setAnimationStyle(int screenWidth, int xCenter, boolean onTop) {
        int arrowPos = (xCenter - mArrowUp.getMeasuredWidth() / 2);

        switch (animStyle) {
        case ANIM_GROW_FROM_LEFT:
            window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left
                                     : R.style.Animations_PopDownMenu_Left);
            break;

        case ANIM_GROW_FROM_RIGHT:
            window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right
                                     : R.style.Animations_PopDownMenu_Right);
            break;

        case ANIM_GROW_FROM_CENTER:
            window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center
                                     : R.style.Animations_PopDownMenu_Center);
            break;

        case ANIM_AUTO:
            // In ANIM_AUTO on a 1080-wide screen, arrowPos 200 (at most 270) picks Left, 600
            // (between 270 and 810) picks Center, and 900 falls to the last branch.
            if (arrowPos <= screenWidth / 4) {
                window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left
                                         : R.style.Animations_PopDownMenu_Left);
            } else if (arrowPos > screenWidth / 4
                       && arrowPos < 3 * (screenWidth / 4)) {
                window
                .setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center
                                   : R.style.Animations_PopDownMenu_Center);
            } else {
                window.setAnimationStyle(R.style.Animations_PopDownMenu_Right);

            }

            break;
        }
    }

    /**
     * Picks a row per item. SMS gets a text row from the title, and CONTACT gets a
     * title/description/icon row. Any other type gives an item with an icon an icon row. One
     * without an icon gets a text row if its title is non-empty, or else an icon row with the
     * image hidden.
     */
    private void createActionList() {
        for (int i = 0; i < actionList.size(); i++) {
            Drawable icon = actionList.get(i).getIcon();
            String title = actionList.get(i).getTitle();
            View.OnClickListener listener = actionList.get(i).getListener();

            View view=dropDownType==DropDownType.SMS
                    ?getActionItem(title,listener) : (dropDownType==DropDownType.CONTACT?getActionItem(actionList.get(i)):(icon==null?(StringUtils.isNotEmpty(title)?getTextActionView(title,listener):getActionItem(icon,listener)):getActionItem(icon,listener)));

            mTrack.addView(view);
        }
    }
    /**
     * Used for CONTACT rows; the item layout must have a RelativeLayout root with text_title,
     * text_des and icon. getListener goes on the title and getListener1 on the icon; no listener
     * is set on the container.
     */
    private View getActionItem(ActionItem item){
        RelativeLayout container    = (RelativeLayout) inflater.inflate(
                dropDownType.getItemId(), null);

        TextView  title = (TextView) container.findViewById(R.id.text_title);
        TextView  des  = (TextView) container.findViewById(R.id.text_des);
        ImageView  icon = (ImageView) container.findViewById(R.id.icon);

        title.setText(item.getTitle());
        des.setText(item.getDes());

        if (item.getIcon() != null) {
            icon.setImageDrawable(item.getIcon());
        } else {
            icon.setVisibility(View.GONE);
        }
        if (item.getListener() != null) {
            title.setOnClickListener(item.getListener());
        }
        if(item.getListener1() != null){
            icon.setOnClickListener(item.getListener1());
        }

        return container;
    }

    /**
     * The type's item layout must have a LinearLayout root with an icon view; the listener makes
     * the whole row clickable.
     */
    private View getActionItem(Drawable icon, View.OnClickListener listener) {
        LinearLayout container    = (LinearLayout) inflater.inflate(
                dropDownType.getItemId(), null);

        ImageView  img = (ImageView) container.findViewById(R.id.icon);


        if (icon != null) {
            img.setImageDrawable(icon);
        } else {
            img.setVisibility(View.GONE);
        }

        if (listener != null) {
            container.setOnClickListener(listener);
        }

        return container;
    }

    /**
     * Always inflates the SMS menu item layout, whatever dropDownType is, so text rows look the
     * same for every type. An empty title leaves the layout's own text.
     */
    private View getTextActionView(String title,View.OnClickListener listener){

        LinearLayout container    = (LinearLayout) inflater.inflate(
                R.layout.quickaction_sms_conversation_menu_item, null);
        TextView  text   = (TextView) container.findViewById(R.id.option);

        if (StringUtils.isNotEmpty(title)) {
            text.setText(title);
        }

        if (listener != null) {
            container.setOnClickListener(listener);
        }

        return container;
    }

    /**
     * Same as getTextActionView but with the type's own item layout; it is called only for SMS,
     * whose item layout is that same one.
     */
    private View getActionItem(String title, View.OnClickListener listener) {
        LinearLayout container    = (LinearLayout) inflater.inflate(
                dropDownType.getItemId(), null);

        TextView  text   = (TextView) container.findViewById(R.id.option);


        if (StringUtils.isNotEmpty(title)) {
            text.setText(title);
        }

        if (listener != null) {
            container.setOnClickListener(listener);
        }

        return container;
    }

    /**
     * Show arrow
     *
     * @param whichArrow arrow type resource id
     * @param requestedX arrow center offset from the popup's left edge
     */
    private void showArrow(int whichArrow, int requestedX) {
        // requestedX is the arrow's wanted center, so the margin subtracts half of mArrowUp's
        // width for either arrow. With requestedX 350 and a 40px arrow, leftMargin is 330.
        final View  showArrow = (whichArrow == R.id.arrow_up) ? mArrowUp : mArrowDown;
        final View hideArrow = (whichArrow == R.id.arrow_up) ? mArrowDown
            : mArrowUp;

        final int arrowWidth = mArrowUp.getMeasuredWidth();

        showArrow.setVisibility(View.VISIBLE);

        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) showArrow
            .getLayoutParams();

        param.leftMargin = requestedX - arrowWidth / 2;

        showArrow.setLayoutParams(param);
        showArrow.bringToFront();
        // INVISIBLE rather than GONE, so the hidden arrow keeps its space and the popup's height
        // stays the same.
        hideArrow.setVisibility(View.INVISIBLE);

    }

    private void showArrow(boolean showLeftArrow, int arrowWidth,int requestedX) {
        final View showArrow = mArrowDown;
        showArrow.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) showArrow
            .getLayoutParams();
        if(showLeftArrow){
            param.leftMargin = requestedX - arrowWidth / 2;
        }else{
            param.rightMargin=requestedX- arrowWidth / 2;
        }

        showArrow.setLayoutParams(param);
        showArrow.bringToFront();

    }
}
