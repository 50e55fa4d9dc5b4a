/*
 * Supplier contract whose getHttpTemplate method returns an HttpTemplate.
 */
package com.galdador.foundation.net;

public interface HttpTemplateFactory {
    HttpTemplate getHttpTemplate();
}
