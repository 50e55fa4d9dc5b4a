/*
 * A started/finished flag that reads as finished until setStart is called, and again after setEnd.
 */
package com.evlevio.pim.foundation.lang.utils;

public class WorkMonitor {
    private boolean finish = true;
    public void setStart()
    {
        finish = false;
    }
    public void setEnd() {
        finish = true;
    }
    public boolean isFinish() {
        return finish;
    }
}
