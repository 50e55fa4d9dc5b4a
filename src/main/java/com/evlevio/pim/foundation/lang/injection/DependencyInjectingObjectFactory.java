package com.evlevio.pim.foundation.lang.injection;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the bindings of types to objects. A singleton class is created on first request with
 * its no-argument constructor; then each of its fields marked @Dependency (its superclasses'
 * too) gets the object bound to the field's type. The instance is kept before its fields are
 * filled, so two singletons may depend on each other. A field whose singleton is not built yet
 * gets a stand-in of its interface that builds it on first call, so a singleton built while the
 * bindings are still being registered does not build the next one before all are registered.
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
        sources.put(type, new SingletonSource<T>(this) {
            @Override
            synchronized T getObject() {
                if (instance == null) {
                    try {
                        instance = implementation.newInstance();
                    } catch (Exception e) {
                        throw new IllegalStateException("can not create " + implementation.getName(), e);
                    }
                    dependencyInjectingObjectFactory.injectDependencies(instance);
                }
                return instance;
            }
        });
    }

    /**
     * The object bound to the type, null when there is none.
     */
    @SuppressWarnings("unchecked")
    public <T> T getObject(Class<T> type) {
        ObjectSource<?> source = sources.get(type);
        return source == null ? null : (T) source.getObject();
    }

    void injectDependencies(Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Dependency.class)) {
                    Object value = lazy(field.getType());
                    if (value != null) {
                        try {
                            field.setAccessible(true);
                            field.set(target, value);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
    }

    private Object lazy(final Class<?> type) {
        ObjectSource<?> source = sources.get(type);
        if (!type.isInterface() || (source != null && (!(source instanceof SingletonSource) || ((SingletonSource<?>) source).instance != null))) {
            return getObject(type);
        }
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                try {
                    return method.invoke(getObject(type), args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        });
    }

    private abstract static class SingletonSource<T> extends ObjectSource<T> {
        T instance;

        SingletonSource(DependencyInjectingObjectFactory factory) {
            super(factory);
        }
    }
}
