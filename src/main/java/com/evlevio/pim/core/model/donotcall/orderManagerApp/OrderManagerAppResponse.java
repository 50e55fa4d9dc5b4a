/*
 * Declares an empty response type that has no fields, so it carries no data.
 */
package com.evlevio.pim.core.model.donotcall.orderManagerApp;

public class OrderManagerAppResponse {
}
