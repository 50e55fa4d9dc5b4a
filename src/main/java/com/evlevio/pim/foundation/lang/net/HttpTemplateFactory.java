/*
 * Supplies HttpTemplate instances, with either default or caller-given timeouts.
 */
package com.evlevio.pim.foundation.lang.net;

public interface HttpTemplateFactory {

    public HttpTemplate getHttpTemplate();

    public HttpTemplate getHttpTemplate(int connectTimeout, int socketTimeout);
}
