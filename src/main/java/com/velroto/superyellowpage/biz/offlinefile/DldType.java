package com.velroto.superyellowpage.biz.offlinefile;

/**
 * Has no members yet.
 */
public class DldType {
}
