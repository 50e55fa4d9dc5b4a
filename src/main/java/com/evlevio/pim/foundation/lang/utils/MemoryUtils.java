/*
 * Reports JVM heap figures on standard output. testMemory starts an endless background job through
 * Runner that prints those figures every half second.
 */
package com.evlevio.pim.foundation.lang.utils;

import com.evlevio.pim.core.threadpool.BaseBackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;

public class MemoryUtils {
    public static void printCurrentMemory() {
        Long total = Runtime.getRuntime().totalMemory();
        Long max = Runtime.getRuntime().maxMemory();
        Long free = Runtime.getRuntime().freeMemory();
        // Each byte count is divided by 1024*1024 with integer division, so the output is whole
        // MiB rounded down; for example, 1.9 MiB prints as 1.
        System.out.println("#######" + " pim memory: total :" + total / (1024 * 1024) + ", max:" + max / (1024 * 1024) + ", free:" + free / (1024 * 1024));
    }
    
    public static void testMemory() {
        final Runner<Object> manager = new Runner<Object>(
                new BaseBackgroundJob<Object>() {
                    @Override
                    public Object run(Runner.Info info) {
                        // The loop has no exit, and an interrupt is only printed before sleeping
                        // resumes, so the job keeps printing for the rest of the process's life.
                        while (true) {
                            printCurrentMemory();
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        manager.execute();
    }
}
