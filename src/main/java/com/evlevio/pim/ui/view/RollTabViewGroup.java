/*
 * Turns horizontal swipes over this layout into tab switches on the home FragmentTabHost, cycling
 * through five tabs with the shared counter PimApplication.currentNumber.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.PimHomeActivity;

public class RollTabViewGroup extends RelativeLayout {
    private float downX;
    private float downY;
    public RollTabViewGroup(Context context) {
        super(context);
	}
	public RollTabViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	// Read on every event from the static home adapter, so that adapter must be set before any
    	// touch.
    	FragmentTabHost tabHost=PimHomeActivity.homeViewAdapter.getModel().getTabView();
        if (ev.getAction()==MotionEvent.ACTION_DOWN){
            downX = ev.getRawX();
            downY=ev.getRawY();
            // Keeps ancestors from taking the gesture so this group still sees the move events.
            getParent().requestDisallowInterceptTouchEvent(true);
        }else if (ev.getAction()==MotionEvent.ACTION_MOVE){
            float moveX=ev.getRawX();
            float moveY=ev.getRawY();
            float disX = moveX - downX;
            float disY=moveY-downY;
            // Needs a mostly horizontal move of more than 100 raw pixels from the down point.
            if (Math.abs(disX) > Math.abs(disY) && Math.abs(disX) > 100) {
                //向左滑动
                if (disX < 0 && Math.abs(disX) > 100) {
                	// A counter of 4 becomes 5 and selects tab 0, wrapping forward.
                	PimApplication.currentNumber++;
                    tabHost.setCurrentTab((PimApplication.currentNumber) % 5);
                    // Consumes the gesture so later move events of the same swipe do not switch
                    // tabs again.
                    return true;
                } else if (disX > 0 && Math.abs(disX) > 100) {
                	PimApplication.currentNumber--;
                	// Swiping right from 0 gives -1, which wraps to tab 4.
                	if(PimApplication.currentNumber<0){
                		PimApplication.currentNumber=4;
                	}
                   tabHost.setCurrentTab((PimApplication.currentNumber) % 5);
                   return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

}
