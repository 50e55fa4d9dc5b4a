/*
 * Popup dropdown built on CustomPopupWindow: the constructor inflates a container holding an arrow
 * image and a slot for menu content, while ActionDropdownView builds the item rows. appendChild
 * counts the items and switches to a scrolling form at the sixth; show(x, y) attaches the matching
 * content view once and opens the window at those offsets. show(Position, boolean) derives offsets
 * from the anchor's place relative to the screen centre and from per-position dp constants,
 * setting the arrow's image and margin for most positions before showing.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.ui.view.quick_bar.CustomPopupWindow;

/**
 * Quickaction without the title bar, constructs a dropdown menu with the
 * provided children items
 */
public class QuickDropdownAction extends CustomPopupWindow {

    // 上下偏移
    private int topOffset;

    // 左右偏移
    private int widthOffset;

    private int leftOffset;//根据箭头默认偏移
    private int leftOffsetFavour; //根据箭头常规偏移(由左向右展开)

    /**
     * Per-item height, multiplied by childrenCount to estimate the list height in show(Position,
     * boolean).
     */
    private float dropdownHeight;

    private float heightOffset;

    /**
     * density is rounded, while densityExact keeps the raw value that show(Position, boolean)
     * compares against exactly 2.0 and 3.0.
     */
    private int density;
    private float densityExact;

    private ImageView arrow;

    /**
     * Number of appendChild calls; it chooses between plain and scroll content and feeds the
     * height estimate.
     */
    private int childrenCount = 0;

    private ViewGroup dropdown;
    private Context context;
    /**
     * Subtracted from the anchor's top so the popup is placed by the anchor's visible position in
     * a scrolled list.
     */
    private int scrollY;//列表滚动高度

    private ActionDropdownView dropdownView;
    private View root;

    public QuickDropdownAction(View anchor, boolean dismissOnClick) {
        // The superclass receives the inverse of dismissOnClick.
        super(anchor, !dismissOnClick);
        this.context = anchor.getContext();
        dropdownView = new ActionDropdownView(context);
        root = LayoutInflater.from(context).inflate(
                R.layout.dropdownaction, null);
        dropdown = (ViewGroup) root.findViewById(R.id.dropdown);

        arrow = (ImageView) root.findViewById(R.id.image_arrow);

        // Example: a density of 2.625 rounds to 3 here, while densityExact keeps 2.625.
        density = Math.round(DeviceUtils.getDisplayDensity(context));
        densityExact = DeviceUtils.getDisplayDensity(context);

        setContentView(root);
        // The arrow starts hidden.
        arrow.setVisibility(View.GONE);
    }

    public QuickDropdownAction(View anchor) {
        // Defaults to dismissing on click.
        this(anchor, true);
    }

    public void setWidthSize(boolean isFullscreen) {
        dropdownView.setWidthSize(isFullscreen);
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public QuickDropdownAction(View anchor, boolean dismissOnClick,
            boolean isShowIcon) {
        this(anchor, dismissOnClick);
        dropdownView.setShowIcon(isShowIcon);
    }

    /**
     * Add child
     */
    public QuickDropdownAction appendChild(int iconId, String title,
            View.OnClickListener listener) {
        // The dropdown view switches to its scroll container at exactly the sixth child; show
        // picks getScrollView for 6 or more, so both thresholds must stay equal.
        childrenCount++;
        dropdownView.appendChild(iconId, title, listener);
        if (childrenCount == 6) {
            dropdownView.setScrollView();
        }
        return this;
    }

    /**
     * Builds a standalone row from a separate layout and returns it without adding it anywhere, so
     * the caller places it. The title is kept to one line and ellipsized at the end.
     */
    public View appendBottomView(int iconId, String title, View.OnClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View myView = inflater.inflate(R.layout.quickaction_dropdown2, null, false);
        TextView childTitle = (TextView) myView.findViewById(R.id.dropdown_text);
        childTitle.setSingleLine(true);
        childTitle.setEllipsize(TextUtils.TruncateAt.END);
        ImageView childIcon = (ImageView) myView
                .findViewById(R.id.dropdown_image);
        childTitle.setText(title);
        childIcon.setImageResource(iconId);
        myView.setOnClickListener(listener);
        return myView;
    }

    /**
     * Clears only the plain content view returned by getView.
     */
    public void removeAllViews() {
        ViewGroup viewGroup = (ViewGroup) dropdownView.getView();
        viewGroup.removeAllViews();
    }

    /**
     * Shows the dropdown at the given x and y offsets
     */
    @Override
    public void showDropDown(int x, int y) {
        super.showDropDown(x, y);
        // The animation style is set after the superclass call; window is a superclass field.
        window.setAnimationStyle(R.style.PopDownMenu_Right);
    }

    /**
     * Overloaded show method that shows the dropdown at no offsets
     */
    public void show() {
        // Adds the content only if it has not been added yet, so calling it twice is safe.
        show(0, 0);
    }

    /**
     * Overloaded show method that shows dropdown with specific x and y offsets.
     */
    public void show(int x, int y) {
        // Six or more children use the scroll wrapper; otherwise the plain view is used.
        View content = childrenCount >= 6 ? dropdownView.getScrollView() : dropdownView.getView();
        if (content.getParent() == null) {
            dropdown.addView(content);
        }
        showDropDown(x, y);
    }

    /**
     * Show dropdown fitting according to the anchor
     */
    public void show(Position position, boolean isLast) {
        // The parent's width becomes the x offset in the RIGHT case.
        ViewGroup parent = (ViewGroup) anchor.getParent();
        int widthh = anchor.getWidth();
        // Example: a dropdownHeight of 48 with 4 items gives 192.
        int heightt = Math.round(dropdownHeight * childrenCount);
        int halfHeight = Math.round(DeviceUtils.getWindowHeight(context) / 2);
        int halfWidth = Math.round(DeviceUtils.getWindowWidth(context) / 2);
        int finalHeightOffset;
        int finalWidthOffset;
        // Example: half height 960, anchor top 700, height 192 and scrollY 100 give 792 < 960, so
        // the popup uses the positive offset; otherwise the offset is negated.
        if (anchor.getTop() + heightt - scrollY - heightOffset < halfHeight) {
            finalHeightOffset = topOffset;
        } else {
            finalHeightOffset = -topOffset;
        }
        // An anchor whose right edge lies in the left half of the window uses widthOffset alone;
        // otherwise leftOffset is added for the last item, or leftOffsetFavour for any other.
        if (anchor.getLeft() + widthh < halfWidth) {
            finalWidthOffset = widthOffset;
        } else {
            finalWidthOffset = widthOffset
                    + (isLast ? leftOffset : leftOffsetFavour);
        }

        int finalDensity = density;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) arrow.getLayoutParams();
        switch (position) {
        case RIGHT: {
            params.topMargin = 0;
            arrow.setLayoutParams(params);
            arrow.setImageResource(R.drawable.ic_arrow_left);
            arrow.bringToFront();
            // x is the parent's width, and y shifts up by the estimated popup height before the
            // vertical offset is applied.
            show(parent.getWidth(), -heightt + finalHeightOffset);
            break;
        }

        case BOTTOM: {
            int yOffset = 0;
            int xOffset;

            // The anchor width is already in pixels; only the 10 dp margin is scaled by density.
            xOffset = getPx(10);

            // Example: at density 2 with a 150 px anchor, the x offset is 20 - 150 = -130.
            xOffset = xOffset - anchor.getWidth();

            show(xOffset, yOffset);
            break;
        }
        case BOTTOM_CENTER: {
            // The magnitude of the vertical offset is reused as the x offset, and the arrow's left
            // margin comes from finalWidthOffset.
            int xOffset = Math.abs(finalHeightOffset);
            int yOffset = 0;
            params.leftMargin = finalWidthOffset;
            arrow.setLayoutParams(params);
            arrow.setImageResource(R.drawable.ic_arrow_top);
            arrow.bringToFront();
            show(xOffset, yOffset);
            break;
        }
        // The arrow sits 70 dp in. The x offset is 45 dp at a density of exactly 2 or 3 and 35 dp
        // otherwise; at 2.625 that is 35 × 2.625 = 91.875, truncated to 91 px.
        case BOTTOM_CENTER_CONTACT: {
            int xOffset = 0;
            int yOffset = 0;
            params.leftMargin = getPx(70);
            arrow.setLayoutParams(params);
            arrow.setImageResource(R.drawable.ic_arrow_top);
            arrow.bringToFront();
            //根据像素密度设置弹出的按钮的偏移量
            if (densityExact == 3.0f) {
                xOffset = getPx(45);
                show(xOffset, yOffset);
            } else if (densityExact == 2.0f) {
                xOffset = getPx(45);
                show(xOffset, yOffset);
            } else {
                xOffset = getPx(35);
                show(xOffset, yOffset);
            }
            break;
        }
        // Same as the contact case, but with 50 dp at a density of exactly 2 or 3 and 40 dp
        // otherwise.
        case BOTTOM_CENTER_MESSAGE: {
            int xOffset = 0;
            int yOffset = 0;
            params.leftMargin = getPx(70);
            arrow.setLayoutParams(params);
            arrow.setImageResource(R.drawable.ic_arrow_top);
            arrow.bringToFront();
            //根据像素密度设置弹出的按钮的偏移量
            if (densityExact == 3.0f) {
                xOffset = getPx(50);
                show(xOffset, yOffset);
            } else if (densityExact == 2.0f) {
                xOffset = getPx(50);
                show(xOffset, yOffset);
            } else {
                xOffset = getPx(40);
                show(xOffset, yOffset);
            }
            break;
        }
        // Same as the contact case, but with 60 dp at a density of exactly 2 or 3 and 50 dp
        // otherwise.
        case BOTTOM_CENTER_CALL: {
            int xOffset = 0;
            int yOffset = 0;
            params.leftMargin = getPx(70);
            arrow.setLayoutParams(params);
            arrow.setImageResource(R.drawable.ic_arrow_top);
            arrow.bringToFront();
            //根据像素密度设置弹出的按钮的偏移量
            if (densityExact == 3.0f) {
                xOffset = getPx(60);
                show(xOffset, yOffset);
            } else if (densityExact == 2.0f) {
                xOffset = getPx(60);
                show(xOffset, yOffset);
            } else {
                xOffset = getPx(50);
                show(xOffset, yOffset);
            }
            break;
        }
        default:
            break;
        }
    }

    /**
     *dp 转 px
     * **/
    public int getPx(int dp) {
        // Reads the current display metrics on each call and truncates the result; for example, 10
        // dp at 2.625 gives 26.25, which becomes 26.
        DisplayMetrics dis = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dis);
        return (int) (dp * dis.density);
    }

    /**
     * LEFT and TOP fall through to the default case, so show(Position, boolean) displays nothing
     * for them.
     */
    public enum Position {
        LEFT, RIGHT, TOP, BOTTOM, BOTTOM_CENTER, BOTTOM_CENTER_CONTACT, BOTTOM_CENTER_MESSAGE, BOTTOM_CENTER_CALL
    }

}
