/*
 * Android test case whose setUp builds an HTTP stack for each test and constructs the preloading
 * and mapping steps on the resulting template factory. The stack is a PimHttpClientFactory wrapped
 * by an HttpTemplateFactoryProvider, whose get() yields that template factory.
 */
package com.evlevio.pim.proto.impl;

import android.test.AndroidTestCase;

import com.evlevio.pim.proto.Step;
import com.galdador.foundation.net.HttpClientFactory;
import com.galdador.foundation.net.HttpTemplateFactory;
import com.galdador.foundation.net.HttpTemplateFactoryProvider;
import com.galdador.foundation.net.PimHttpClientFactory;

public class DefaultSyncFlowFactoryTest extends AndroidTestCase {
	protected Step getConfigStep;
	protected Step authStep;
	protected Step syncUploadStep;
	protected Step syncDownloadStep;
	protected Step getContactListSummaryStep;
	protected Step getContactListVersionStep;
	protected Step downloadPortraitStep;
	protected Step mappingStep;
	protected Step syncStep;
	protected Step slowSyncStep;
	protected Step preloadingStep;
	protected Step uploadPortraitStep;
	protected Step syncPortrait;
	
	/**
	 * All three are rebuilt in every setUp, so no HTTP objects carry over between test methods.
	 */
	private HttpClientFactory httpClientFactory;
	private HttpTemplateFactoryProvider httpTemplateFactoryProvider;
	private HttpTemplateFactory httpTemplateFactory;
	
	@Override
	public void setUp() throws Exception {
        super.setUp();
        
        // The order matters: the provider needs the client factory, and both steps need the
        // template factory the provider returns.
        httpClientFactory = new PimHttpClientFactory();
        httpTemplateFactoryProvider = new HttpTemplateFactoryProvider(httpClientFactory);
        httpTemplateFactory = httpTemplateFactoryProvider.get();
        
        preloadingStep = new PreloadingStep(httpTemplateFactory);
        mappingStep = new MappingStep(httpTemplateFactory);
	}

	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	public void testUploadFlow() throws Exception {
	}
	
	public void testDownloadFlow() throws Exception {
	}

	public void testSyncFlow() throws Exception {
	}

	public void testSlowSyncFlow() throws Exception {
	}

    private Step[] getUploadSteps() {
    	return null;
    }
}
