/*
 * Single check that SplitPackageBuilder.build polls to stop building early.
 */
package com.britero.synclib.proto;

public interface CancelListener {

    boolean cancel();

}
