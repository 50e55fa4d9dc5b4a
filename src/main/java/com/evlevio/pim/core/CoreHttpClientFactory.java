package com.evlevio.pim.core;

import com.evlevio.pim.foundation.lang.net.impl.DefaultHttpClientFactory;

/**
 * The HTTP clients of the core managers: those of the foundation factory, which accept the sync
 * platform's certificates.
 */
public class CoreHttpClientFactory extends DefaultHttpClientFactory {
}
