/*
 * Runs a list of startup popups one after another. show finds the next popup whose checkDisplay is
 * true and passes it a callback that calls show again. Each popup must therefore call onDismiss
 * for the next one to appear. The index only moves forward, so each popup is considered at most
 * once per instance.
 */
package com.evlevio.pim.manager.impl.popup;

import android.content.Context;

import com.evlevio.pim.manager.IPopupWindow;

public class PopupFacotry {

    private Context context;

    private IPopupWindow[] popupManagerList;

    private int current;

    public PopupFacotry(Context context, IPopupWindow... popupManagerList) {
        this.context = context;
        this.popupManagerList = popupManagerList;
        // Starts before the first element because getNextPopup increments before reading.
        current = -1;
    }

    private IPopupWindow getNextPopup() {
        // Past the end this returns null, and it keeps returning null on later calls because the
        // index keeps growing.
        if (++current >= popupManagerList.length) {
            return null;
        }
        IPopupWindow next = popupManagerList[current];
        if (!next.checkDisplay()) {
            // Recurses to skip hidden popups. For example, with three popups where only the third
            // displays, the index goes 0, 1, 2 and the third is returned.
            next = getNextPopup();
        }
        return next;

    }

    public void show() {
        IPopupWindow current = getNextPopup();
        if (current != null) {
            current.popWindow(this.context, new IPopupWindow.PopupCallBackListener() {
                @Override
                public void onDismiss() {
                    show();
                }
            });
        }
    }

}
