package com.galdador.foundation.net;

import com.galdador.foundation.net.impl.DefaultHttpClientFactory;

/**
 * The client factory the app binds for its HTTP work.
 */
public class PimHttpClientFactory extends DefaultHttpClientFactory {
}
