/*
 * Package-private abstract supplier of T, keeping the factory given to its constructor so that
 * subclasses can use it in getObject.
 */
package com.britero.foundation.injection;

abstract class ObjectSource<T> {
	DependencyInjectingObjectFactory dependencyInjectingObjectFactory;
	
	ObjectSource(DependencyInjectingObjectFactory aDependencyInjectingObjectFactory){
		dependencyInjectingObjectFactory = aDependencyInjectingObjectFactory;
	}
	
	abstract T getObject();
}
