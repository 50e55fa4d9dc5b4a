/*
 * An empty class with no members or behaviour.
 */
package com.britero.synclib.sync.test;

public class BaseTestCase {
}
