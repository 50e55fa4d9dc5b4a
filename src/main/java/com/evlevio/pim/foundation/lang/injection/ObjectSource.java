/*
 * Abstract provider bound to the factory it came from, so subclasses can use that factory while
 * creating their object.
 */
package com.evlevio.pim.foundation.lang.injection;

abstract class ObjectSource<T> {

	DependencyInjectingObjectFactory dependencyInjectingObjectFactory;

	ObjectSource(DependencyInjectingObjectFactory dependencyInjectingObjectFactory) {
		this.dependencyInjectingObjectFactory = dependencyInjectingObjectFactory;
	}

	abstract T getObject();
}
