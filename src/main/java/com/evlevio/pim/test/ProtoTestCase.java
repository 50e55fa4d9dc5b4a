/*
 * Marker interface with no members, implemented by DefaultProtoTestCase.
 */
package com.evlevio.pim.test;

public interface ProtoTestCase {

}
