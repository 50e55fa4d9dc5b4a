/*
 * Builds a vertical strip of selectable, tab-like markers inside a RelativeLayout that adds itself
 * to the given parent when it is constructed. appendChild creates a Marker, wires its click to
 * selectMarker and stacks it below the previous marker using the running index. An unselected
 * marker is markerWidth minus rightPadding wide, and a clicked marker gets the full markerWidth.
 * selectMarker and unSelectMarker share the current field and a per-marker on/out flag, stored
 * under a resource-id tag key, which decides whether a repeat selection reports onSelect or
 * onContextMenu to the MarkerListener. Removal rebuilds the strip from the titles and tags that
 * remain.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.apache.lang.WordUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class GroupMarkers extends RelativeLayout {
    /**
     * Sentinel top value for setMarkerLayoutParams that means "keep the existing topMargin", so a
     * real top margin of -1 cannot be set through that method.
     */
    public static final int    DEFAULT_TOP_MARGIN = -1;

    /**
     * Values for the per-marker selection flag: index 0 marks a marker that has been selected and
     * index 1 marks one that has been unselected.
     */
    public static final String[] MARKER_TAG_VALUE  = new String[] { "marker_tag_on", "marker_tag_out" };

    /**
     * Resource id used as the key for View.setTag(int, Object), which requires resource-id keys;
     * that is why a string resource id is taken here rather than a literal.
     */
    private int                group_marker_tag;
    /**
     * Subtracted from markerWidth for unselected markers, so a selected marker stands out by this
     * many pixels.
     */
    private int                rightPadding;
    private int                markerHeight;
    /**
     * Copied from the parent's layout width once, at construction; later changes to the parent's
     * width are not picked up.
     */
    private int                markerWidth;
    private boolean            markerSelectEnable;

    private MarkerListener    markerListener;
    private List<Marker>       markers;
    private ViewGroup          parent;
    private Marker             current;
    /**
     * Number of markers appended since the last reset; it fixes each new marker's vertical slot
     * and is zeroed whenever the strip is cleared or rebuilt.
     */
    private int                index              = 0;
    
    OnTouchListener dragListener = new OnTouchListener() {

        private int top;

        public boolean onTouch(View v, MotionEvent event) {
            int windowHeight = getWindowManager().getDefaultDisplay().getHeight();
            RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) v
                    .getLayoutParams();

            // Consumes the event without moving anything unless the view's tag, turned into text
            // with String.valueOf, is empty; a null tag becomes the text null and is skipped as
            // well.
            if (!StringUtils.equals(String.valueOf(v.getTag()), "")) {
                return true;
            }
            
            v.bringToFront();

            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                top = par.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                int y = (int) event.getRawY();

                // Keeps the touch point at least 40 pixels above the window bottom and then puts
                // the view's top 40 pixels above that point; with a window 800 high and rawY 790,
                // y becomes 760 and topMargin becomes 720.
                if (y + 40 > windowHeight) {
                    y = windowHeight - 40;
                }
                par.topMargin = y - 40;
                v.setLayoutParams(par);
                break;
            }

            return true;
        }

        private WindowManager getWindowManager() {

            return (WindowManager) getContext().getSystemService(
                    Context.WINDOW_SERVICE);
        }
    };

    public GroupMarkers(Context context, ViewGroup parent) {
        super(context);
        this.parent = parent;
        this.markerWidth = parent.getLayoutParams().width;
        this.markers = new ArrayList<GroupMarkers.Marker>();
        this.group_marker_tag = com.evlevio.pim.R.string.group_marker_tag;
        this.rightPadding = Math
                .round(getResources().getDimension(R.dimen.group_marker_padding));
        this.markerHeight = Math.round(getResources().getDimension(
                R.dimen.group_marker_height));
        setupView(parent);
    }

    private void setupView(ViewGroup parent) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.leftMargin = 4;
        params.topMargin = 4;
        setLayoutParams(params);
        // Because of this call, constructing a GroupMarkers already places it in the parent;
        // removeAllMarkers is what takes it out again.
        parent.addView(this);
    }

    public void setMarkerListener(MarkerListener listener){
        this.markerListener = listener;
    }
    
    public GroupMarkers appendChild(String title, Object tag) {
        final Marker marker = new Marker(getContext(), title);
        if (tag != null) {
            marker.setTag(tag);
        }
        build(marker);
        return this;
    }

    /**
     * Adds the marker as a child before reading its layout params, then gives it the unselected
     * width and a top margin of index times (marker height + 3); with a height of 40, the third
     * marker (index 2) sits at 86.
     */
    private void build(final Marker marker) {
        marker.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                selectMarker(marker);
                // Widens the clicked marker to the full markerWidth; selecting by index through
                // selectMarker(int) does not change the width.
                setMarkerLayoutParams(marker, 0);
                current = marker;
            }
        });
        addView(marker);
        setMarkerLayoutParams(marker, -rightPadding, index * (marker.getLayoutParams().height + 3));
        markers.add(marker);
        index++;
    }

    private void setMarkerLayoutParams(final Marker marker, int x) {
        setMarkerLayoutParams(marker, x, DEFAULT_TOP_MARGIN);
    }

    /**
     * Sets the width to markerWidth + x, so x is 0 for a selected marker and -rightPadding for an
     * unselected one; for example, markerWidth 120 with rightPadding 12 gives 108 when unselected.
     */
    private void setMarkerLayoutParams(final Marker marker, int x, int top) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) marker
                .getLayoutParams();

        if (top != DEFAULT_TOP_MARGIN) {
            layoutParams.topMargin = Integer.parseInt(String.valueOf(top));
        }

        layoutParams.width = markerWidth + x;
        marker.setLayoutParams(layoutParams);
    }

    public void selectMarker(int currentIndex) {
        // Indexes out of range are ignored, and that includes every index when the strip is empty.
        if (currentIndex >= 0 && currentIndex < markers.size()) {
            selectMarker(markers.get(currentIndex));
        }
    }

    /**
     * The previous marker is unselected only if it is a different marker, so selecting the same
     * marker again keeps its on flag and can reach onContextMenu.
     */
    public void selectMarker(Marker marker) {
        Marker currentMarker = getCurrentMarker();
        if (currentMarker != null && currentMarker != marker) {
            unSelectMarker(currentMarker);
        }

        current = marker;

        // A null tag, or a tag whose text is -1, gets the choose_all background; any other tag
        // gets the regular chosen background.
        if (marker.getTag() != null
                && !StringUtils.equals(String.valueOf(marker.getTag()), "-1")) {
            marker.setBackgroundResource(R.drawable.ic_group_choose);
        } else {
            marker.setBackgroundResource(R.drawable.ic_group_choose_all);
        }

        if (markerListener != null) {
            // The flag is read before it is written, so the first selection after an unselect
            // always reports onSelect, and a further selection while the flag is still on reports
            // onContextMenu if select-enable is set. The flag is written only when a listener is
            // present.
            if (markerSelectEnable
                    && StringUtils.equals(
                            String.valueOf(marker.getTag(group_marker_tag)),
                            MARKER_TAG_VALUE[0])) {
                markerListener.onContextMenu(marker);
            } else {
                marker.setTag(group_marker_tag, MARKER_TAG_VALUE[0]);
                markerListener.onSelect(marker);
            }
        }
    }

    /**
     * Restores the unselected background, flags the marker out and shrinks it by rightPadding;
     * current is not cleared here, because selectMarker reassigns it.
     */
    public void unSelectMarker(Marker currenMarker) {
        currenMarker.setBackgroundResource(R.drawable.bg_group_unchoose_selector);
        currenMarker.setTag(group_marker_tag, MARKER_TAG_VALUE[1]);

        setMarkerLayoutParams(currenMarker, -rightPadding);
    }

    public Marker getCurrentMarker() {
        return this.current;
    }

    public List<Marker> getMarkers() {
        return this.markers;
    }

    /**
     * Empties the strip and detaches it from the parent, which undoes the constructor's addView;
     * current still refers to the old marker afterwards.
     */
    public void removeAllMarkers() {
        removeAllViewsInLayout();
        removeAllViews();
        index = 0;
        markers.clear();
        parent.removeView(this);
    }

    public void removeMarkerAt(int index) {
        // List.get throws IndexOutOfBoundsException when index lies outside the marker list.
        removeMarker(markers.get(index));
    }

    public void removeMarker(Marker removeMarker) {
        removeMarker(Arrays.asList(removeMarker));
    }

    /**
     * Rebuilds instead of removing in place: the list is copied, all children are cleared, and
     * appendChild creates new Marker views with the same titles and tags in their original order,
     * so the gaps close. The markers that stay lose their selection flag and background, and
     * Marker references obtained earlier, current included, no longer belong to the strip.
     */
    public void removeMarker(List<Marker> removeMarkers) {
        List<Marker> markerList = new ArrayList<Marker>(markers);
        removeAllViews();
        index = 0;
        markers.clear();

        Iterator<Marker> iterator = markerList.iterator();
        while (iterator.hasNext()) {
            Marker m = iterator.next();
            if (!removeMarkers.contains(m)) {
                appendChild(m.getTitle(), m.getTag());
            }
        }
        invalidate();
    }

    /**
     * Finds current by identity; returns 0 both for the first marker and when current is null or
     * no longer in the list.
     */
    public int getCurrentIndex() {
        int idx = 0;
        if(this.current != null){
            Iterator<Marker> iterator = markers.iterator();
            while (iterator.hasNext()) {
                if(this.current == iterator.next()){
                    return idx;
                }
                idx++;
            }
        }
        return 0;
    }

    public void setMarkerSelectEnable(boolean enable) {
        this.markerSelectEnable = enable;
    }

    /**
     * Its height comes from the outer markerHeight, so a Marker is created through a GroupMarkers
     * instance.
     */
    public class Marker extends RelativeLayout {
        private String title;

        public Marker(Context context, String title) {
            super(context);
            this.title = title;
            setupView();
            setFocusable(true);
        }

        public String getTitle() {
            return title;
        }

        private void setupView() {
            setBackgroundResource(R.drawable.bg_group_unchoose_selector);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    markerHeight);
            setLayoutParams(params);
            TextView titleView = new TextView(getContext());
            RelativeLayout.LayoutParams titleViewParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleViewParams.addRule(RelativeLayout.ALIGN_LEFT);
            titleViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
            titleViewParams.leftMargin = 5;
            titleView.setLayoutParams(titleViewParams);
            titleView.setTextColor(Color.BLACK);
            setPreferTextView(titleView);
            addView(titleView);
        }

        /**
         * Displays the title abbreviated by WordUtils.abbreviate with bounds 0 and 3 and a ...
         * suffix, and picks the text size from the length of the full title: "Work" (4 characters)
         * gets 13 and "Fam" gets 15.
         */
        private void setPreferTextView(TextView titleView) {
            titleView.setText(WordUtils.abbreviate(title, 0, 3, "..."));
            if (title.length() > 3) {
                titleView.setTextSize(13);
            } else {
                titleView.setTextSize(15);
            }
        }
    }

    /**
     * selectMarker calls onSelect for a fresh selection and onContextMenu for a repeat selection
     * when select-enable is on.
     */
    public static interface MarkerListener {
        public void onSelect(Marker marker);

        public void onContextMenu(Marker marker);
    }
    
}
