/*
 * Stand-in for the caller-ID vendor's data-collection SDK (com.velroto.collect), which no registry
 * serves. It keeps the collection cycle the server sets and collects and uploads nothing.
 */
package com.velroto.collect;

public class VelrotoCollectManager {

    private static final VelrotoCollectManager INSTANCE = new VelrotoCollectManager();

    private long collectCycle;

    public static VelrotoCollectManager getInstance() {
        return INSTANCE;
    }

    public void setCollectCycle(long collectCycle) {
        this.collectCycle = collectCycle;
    }

    public void asyncCollect() {
    }
}
