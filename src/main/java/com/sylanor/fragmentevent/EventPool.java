/*
 * Keeps one process-wide two-level map from an owner object to a map of event class to
 * EventFragment, so a fragment made for an owner and event type can be looked up again instead of
 * being created twice. put creates the inner map on first use, get reads from it, and remove drops
 * the owner's whole entry.
 */
package com.sylanor.fragmentevent;

import com.sylanor.fragmentevent.lifemanager.EventFragment;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 绑定事件类型的全局对象池，不重复创建对象
 * */
public class EventPool<T extends EventFragment, K extends Class<EventObject>> {
    public final ConcurrentHashMap<Object, ConcurrentHashMap<K, T>> pool = new ConcurrentHashMap<>();

    public static EventPool getInstance() {
        return Holder.getInstance();
    }

    public T get(Object object, K key) {
        return getOrCreateMap(object, key).get(key);
    }

    public final ConcurrentHashMap<K, T> getOrCreateMap(Object object, K key){
        ConcurrentHashMap<K, T> map = pool.get(object);
        // A fresh map is returned without being stored, so get on an unknown owner returns null
        // and adds no entry.
        if (map == null) {
            map = new ConcurrentHashMap<>();
        }
        return map;
    }

    public void put(Object object, K key, T value) {
        ConcurrentHashMap<K, T> map = getOrCreateMap(object, key);
        // Storing the map only when none is stored yet keeps a map newly made by getOrCreateMap,
        // and reuses the one already stored otherwise.
        ConcurrentHashMap<K, T> stored = pool.putIfAbsent(object, map);
        if (stored != null) {
            map = stored;
        }
        map.put(key, value);
    }

    public void remove(Object object) {
        ConcurrentHashMap<K, T> map = pool.get(object);
        if (map != null) {
            for (Class key : map.keySet()) {
                if (key != null) {
                    T t = map.remove(key);
                }
            }

            // Dropping the owner entry after its keys are cleared means a later put starts with a
            // new inner map.
            pool.remove(object);
        }
    }

    public static class Holder {
        public static EventPool instance = new EventPool();

        public static EventPool getInstance() {
            return instance;
        }
    }

    private EventPool() { }
}
