/*
 * Declares sending an ad request from a SysMsgItem and issuing HTTP requests to several URLs with
 * one PimHttpClient method type.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.core.model.SysMsgItem;
import com.evlevio.pim.plugins.sync.PimHttpClient;

public interface AutoSendCallEndADManager {

        public void sendAdRequst(SysMsgItem systemMessage);

        public void httpRequest(String[] urls, PimHttpClient.MethodType type);
}
