/*
 * Base class for injection extensions: subclasses get the shared InjectFactory's objects through
 * getObject and still implement register themselves.
 */
package com.evlevio.pim.foundation.lang.injection;

public abstract class BaseManagerFactory implements InjectExtension {
	
	 protected BaseManagerFactory() {
         
     }
	 
	/**
	 * Delegates to the singleton, so it only works after InjectFactory.initialize has built the
	 * object factory.
	 */
	protected <T> T getObject(Class<T> clazz) {
		return InjectFactory.getInstance().getObject(clazz);
	}
	
}
