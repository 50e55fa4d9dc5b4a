/*
 * Process-wide singleton that builds one DependencyInjectingObjectFactory and lets every
 * registered extension fill it. Extensions are kept in a static list, so they must be registered
 * before initialize; getObject then reads from that factory.
 */
package com.evlevio.pim.foundation.lang.injection;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class InjectFactory {

	private static InjectFactory instance = null;

	/**
	 * Static, so registrations made before getInstance is first called are kept; duplicates are
	 * rejected by equals.
	 */
	private static List<InjectExtension> extensions = new ArrayList<InjectExtension>();

	private DependencyInjectingObjectFactory factory;

	private InjectFactory() {

	}

	public static InjectFactory getInstance() {
		if (instance == null) {
			instance = new InjectFactory();
		}
		return instance;
	}

	public static void register(InjectExtension injectExtension) {
		if (!extensions.contains(injectExtension)) {
			extensions.add(injectExtension);
		}
	}

	/**
	 * Each call replaces the factory, so objects registered earlier are dropped and all extensions
	 * register again in list order.
	 */
	public void initialize(Context context) {
		factory = new DependencyInjectingObjectFactory();
		for (InjectExtension extension : extensions) {
			extension.register(context, factory);
		}
	}

	/**
	 * Before initialize, factory is null and this throws NullPointerException.
	 */
	public <T> T getObject(Class<T> clazz) {
		return factory.getObject(clazz);
	}

}
