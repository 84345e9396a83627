/*
 * Creates dynamic proxies for service interfaces and routes each call to a cached ServiceMethod.
 * create validates the interface through CardViewHolder and returns a proxy whose handler answers
 * Object methods itself and sends every other call to loadServiceMethod. loadServiceMethod builds
 * each method's ServiceMethod once and then reuses it.
 */
package com.evrodor.xxpermission;

import app.permission.ServiceMethod;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public final class ServiceProxyFactory {

    /**
     * The nested class loads on the first getInstance call, so the shared instance is created
     * lazily.
     */
    public static class Holder {
        public static ServiceProxyFactory instance = new ServiceProxyFactory();
    }

    public static ServiceProxyFactory getInstance() {
        return Holder.instance;
    }

    public final Map<Method, ServiceMethod> methodCache = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        CardViewHolder.validateServiceInterface(service);
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    private final Object[] emptyArgs = new Object[0];

                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            // Object methods such as equals and hashCode run on the handler
                            // itself, not the proxy, and never reach ServiceMethod; a null args
                            // array for other calls becomes emptyArgs.
                            return method.invoke(this, args);
                        }
                        return loadServiceMethod(method).invoke(args != null ? args : emptyArgs);
                    }
                });
    }

    public final ServiceMethod loadServiceMethod(Method method) {
        ServiceMethod result = methodCache.get(method);
        if (result != null) {
            return result;
        }

        // The lookup repeats under the lock, so two threads that miss the cache at once still
        // create only one ServiceMethod per Method.
        synchronized (methodCache) {
            result = methodCache.get(method);
            if (result == null) {
                result = ServiceMethod.create(this, method);
                methodCache.put(method, result);
            }
        }
        return result;
    }
}
