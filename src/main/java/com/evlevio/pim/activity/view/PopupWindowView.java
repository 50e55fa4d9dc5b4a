/*
 * Shows a full-screen popup built from an inflated layout. The builder inflates the layout, wraps
 * it in a focusable popup window, can set an animation, and then shows the popup centred in a
 * given view's window. WithLayoutFileAndLinerLayout must run first, because the animation and show
 * steps throw IllegalArgumentException while no popup window exists.
 */
package com.evlevio.pim.activity.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class PopupWindowView {
    
    public PopupContactConfigWindow Builder(Context context){
        return new PopupContactConfigWindow(context);
    }
    public class PopupContactConfigWindow {

        private Context context;
        
        private LinearLayout layout;
        
        private PopupWindow popupWindow;
        
        private ViewGroup menuView;
        
        public PopupContactConfigWindow(Context context){
            this.context = context;
        }
        
        public PopupContactConfigWindow WithLayoutFileAndLinerLayout(int layoutFileName,
                int containerID) {
            menuView = (ViewGroup) ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(layoutFileName, null, true);
            
            // getLayout returns this container so callers can add entries to the menu; it is null
            // if containerID is not in the inflated layout.
            layout = (LinearLayout) menuView.findViewById(containerID);
            popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT, true);
            return this;
        }
        
        public PopupContactConfigWindow WithAnimation(int animationID){
            if (popupWindow == null) {
                throw new IllegalArgumentException("pop up window do not initialize!");
            }
            // Giving the popup a background drawable lets a focusable PopupWindow close on an
            // outside touch or the Back key.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setAnimationStyle(animationID);
            return this;
        }
        
        public PopupContactConfigWindow build(View positionView){
            if (popupWindow == null) {
                throw new IllegalArgumentException("pop up window do not initialize!");
            }
            // Gravity.CENTER with zero offsets centres the popup in the window that positionView
            // belongs to; positionView only selects that window.
            popupWindow.showAtLocation(positionView, Gravity.CENTER, 0, 0);
            popupWindow.update();
            return this;
        }
        
        public LinearLayout getLayout(){
            return this.layout;
        }
        
        public void dismiss(){
            popupWindow.dismiss();
        }
    }
    
}
