package com.britero.foundation.injection;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the objects registered for a type: a given instance, or one instance of an
 * implementation class made on first use. The fields of a made instance that carry @Dependency
 * (in its class and superclasses) are filled with the objects registered for their types.
 */
public class DependencyInjectingObjectFactory {

	private final Map<Class<?>, ObjectSource<?>> sources = new HashMap<Class<?>, ObjectSource<?>>();

	public <T> void registerImplementationObject(Class<T> type, final T object) {
		sources.put(type, new ObjectSource<T>(this) {
			@Override
			T getObject() {
				return object;
			}
		});
	}

	public <T> void registerSingletonImplementationClass(Class<T> type, final Class<? extends T> implementation) {
		sources.put(type, new ObjectSource<T>(this) {
			private T instance;

			@Override
			synchronized T getObject() {
				if (instance == null) {
					try {
						instance = implementation.newInstance();
					} catch (Exception e) {
						throw new IllegalStateException("cannot create " + implementation.getName(), e);
					}
					// Kept before injecting, so two singletons that depend on each other resolve.
					dependencyInjectingObjectFactory.inject(instance);
				}
				return instance;
			}
		});
	}

	/**
	 * The object registered for the type, or null when none is.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getObject(Class<T> type) {
		ObjectSource<?> source = sources.get(type);
		return source == null ? null : (T) source.getObject();
	}

	private void inject(Object object) {
		for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.isAnnotationPresent(Dependency.class)) {
					field.setAccessible(true);
					try {
						field.set(object, getObject(field.getType()));
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
}
