/*
 * Plays a sound either by Type, where each constant carries a raw resource id for sending or
 * receiving a message, or by a file name.
 */
package com.evlevio.pim.manager;

import com.evlevio.pim.R;

public interface SoundManager {
    public void play(Type type);
    
    public void play(String fileName);
    
    public static enum Type {
        SEND_MESSAGE(R.raw.send_msg), RECEIVE_MESSAGE(R.raw.receive_msg);
        
        private int resourceId;
        
        private Type(int value) {
            resourceId = value;
        }
        public int getResourceId() {
            return resourceId;
        }
    }
}
