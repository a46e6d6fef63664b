/*
 * Records, for each listener class, the first method added for each event type in one global map.
 */
package com.sylanor.fragmentevent;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 方法全局缓存池*/
public class MethodPool {
    public final Map<Class, Map<Class, Object>> methods = new HashMap<>();

    public static MethodPool getInstance() {
        return Holder.getInstance();
    }

    public boolean add(Class linisterCls, Method method, Class<?> eventType) {
        Map<Class, Object> map = methods.get(linisterCls);
        // A stored map that is empty is swapped for a new one, which is put back when the add
        // succeeds.
        if (map==null || map.size()<=0) {
            map = new HashMap<>();
        }
        if (map.get(eventType) == null) {
            map.put(eventType, method);
            methods.put(linisterCls, map);
            return true;
        }
        // For example, add(A, m1, E) returns true; a later add(A, m2, E) returns false and m1
        // stays.
        return false;
    }

    public static class Holder {
        public static MethodPool instance = new MethodPool();

        public static MethodPool getInstance() {
            return instance;
        }
    }

    private MethodPool() { }
}
