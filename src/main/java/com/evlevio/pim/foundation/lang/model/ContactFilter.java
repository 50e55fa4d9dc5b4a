package com.evlevio.pim.foundation.lang.model;

/**
 * 联系人过滤条件
 */
public class ContactFilter {
}
