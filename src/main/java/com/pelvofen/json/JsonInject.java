/*
 * Fills a model from JSON by reflection. The builder's inject method is looked up for the class,
 * or for its nearest superclass that has one. The lookup result is cached per class and then
 * invoked with the JSON finder, the target and the object. Any reflection failure is rethrown as a
 * RuntimeException naming the target class.
 */
package com.pelvofen.json;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Fills a model from JSON through its generated {@code <Class>$$JsonBuilder}, found by name the
 * way ButterKnife and Dart find their injectors; a class without one is left unchanged.
 */
public final class JsonInject {
    private static final String SUFFIX = "$$JsonBuilder";
    /**
     * Also caches null for classes with no builder anywhere up the chain, so a failed
     * Class.forName isn't repeated. Access is guarded by findBuilder's class lock.
     */
    private static final Map<Class<?>, Method> BUILDERS = new HashMap<Class<?>, Method>();

    private JsonInject() {
        throw new UnsupportedOperationException("unsupport constructor");
    }

    public enum Finder {
        JSON;

        /**
         * Null when the key is absent or holds JSON null.
         */
        public Object opt(JSONObject jsonObject, String key) {
            // A null object gives null, the same as a missing key.
            if (jsonObject == null) {
                return null;
            }
            Object value = jsonObject.opt(key);
            return value == JSONObject.NULL ? null : value;
        }
    }

    public static void inject(Object target, JSONObject jsonObject) {
        // A null object leaves the target unchanged. The target itself must not be null.
        if (jsonObject == null) {
            return;
        }
        try {
            Method method = findBuilder(target.getClass());
            if (method != null) {
                method.invoke(null, Finder.JSON, target, jsonObject);
            }
        } catch (Exception e) {
            throw new RuntimeException("Unable to build " + target.getClass().getName(), e);
        }
    }

    private static synchronized Method findBuilder(Class<?> cls) {
        if (BUILDERS.containsKey(cls)) {
            return BUILDERS.get(cls);
        }
        Method method = null;
        try {
            Class<?> builder = Class.forName(cls.getName() + SUFFIX, true, cls.getClassLoader());
            method = builder.getMethod("inject", Finder.class, cls, JSONObject.class);
        } catch (ClassNotFoundException e) {
            // Walks up to Object: a class without its own builder reuses its superclass's inject
            // method, which accepts the subclass instance.
            if (cls.getSuperclass() != null && cls.getSuperclass() != Object.class) {
                method = findBuilder(cls.getSuperclass());
            }
        } catch (NoSuchMethodException e) {
            // Thrown before caching, so the next call repeats the lookup.
            throw new RuntimeException(e);
        }
        BUILDERS.put(cls, method);
        return method;
    }
}
