// Stand-in for Instabug's APM settings (SDK code and its server, not served): an ApmConfigurations
// kept in memory. Until something sets a value (the SDK applies what its server answers), every flag
// answers false and every number 0, so APM features stay off.
package com.instabug.apm.configuration;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Backs every ApmConfigurations property by one stored value: setX stores X, getX/isX read it;
 * a getter with an argument (a feature key) reads the value stored for that key. reset, clear
 * and the like forget everything.
 */
public final class ApmSettings implements InvocationHandler {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private ApmSettings() {
    }

    public static ApmConfigurations create() {
        return (ApmConfigurations) Proxy.newProxyInstance(ApmConfigurations.class.getClassLoader(),
                new Class<?>[]{ApmConfigurations.class}, new ApmSettings());
    }

    /** Stores what the server answered for property (e.g. "ApmEnabled") of a created configuration. */
    public static void set(ApmConfigurations configurations, String property, Object value) {
        ((ApmSettings) Proxy.getInvocationHandler(configurations)).values.put(property, value);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        int argc = args == null ? 0 : args.length;
        if (method.getDeclaringClass() == Object.class) {
            switch (name) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                default: return "ApmSettings" + values;
            }
        }
        if (name.startsWith("set") && argc == 1) {
            values.put(name.substring(3), args[0]);
            return null;
        }
        String property = name.startsWith("is") ? name.substring(2)
                : name.startsWith("get") ? name.substring(3) : null;
        if (property == null) {
            // reset, resetSettings, clearCache, cacheSettings ...: only the resets forget values.
            if (name.startsWith("reset") || name.startsWith("clear")) values.clear();
            return defaultValue(method.getReturnType());
        }
        Object value = values.get(argc == 1 ? property + ":" + args[0] : property);
        return value != null ? value : defaultValue(method.getReturnType());
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        return null;
    }
}
