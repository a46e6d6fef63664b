/*
 * Replaces MMKV's native calls for Robolectric. HANDLES gives each store id a numeric handle, and
 * STORES maps that handle to the id's map of values. Every encode and decode goes through put and
 * get on that map. doInitialize empties the stores' contents but keeps handles and map objects.
 * Ids therefore keep their numbers across app starts, and MMKV objects created earlier still find
 * a valid, now empty, store. Methods without a handle argument take it from the real object's
 * nativeHandle field.
 */
package com.aldemex.libvanke.util;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test stand-in for MMKV's native engine (its .so files are built for Android, not the JVM):
 * each store id keeps its values in memory; each start of the app (a test's new Application
 * initialising MMKV) begins as a fresh install, with empty stores. As MMKV, usable from any thread (the app's
 * request threads read the stores while the main thread writes them).
 */
@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {

  /**
   * A plain HashMap, read and written only inside the synchronized getMMKVWithID.
   */
  private static final Map<String, Long> HANDLES = new HashMap<>();
  /**
   * Concurrent, so store lookups from request threads need no lock.
   */
  private static final Map<Long, Map<String, Object>> STORES = new java.util.concurrent.ConcurrentHashMap<>();

  /**
   * The MMKV instance being shadowed, read by handle() for the no-argument methods.
   */
  @RealObject private MMKV realMMKV;

  @Implementation
  protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader, MMKVLogLevel level) {
    // Sets MMKV's static rootDir as the real initialise does, then returns it as the native call
    // would.
    ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
    // Clears values in place, so each app start sees empty stores under unchanged handles.
    for (Map<String, Object> store : STORES.values()) {
      store.clear();
    }
    return rootDir;
  }

  @Implementation
  protected static synchronized long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath) {
    Long handle = HANDLES.get(mmapID);
    if (handle == null) {
      // Handles count up from 1 in the order ids are first requested: the first id gets 1, the
      // second 2. They are never reused.
      handle = (long) HANDLES.size() + 1;
      HANDLES.put(mmapID, handle);
      // Each store is wrapped as synchronized, because the main thread writes while request
      // threads read.
      STORES.put(handle, java.util.Collections.synchronizedMap(new HashMap<>()));
    }
    return handle;
  }

  @Implementation
  protected static boolean checkProcessMode(long handle) {
    // Reports success for any handle and any process mode.
    return true;
  }

  private static Map<String, Object> store(long handle) {
    return STORES.get(handle);
  }

  @SuppressWarnings("unchecked")
  private static <T> T get(long handle, String key, T defaultValue) {
    Object value = store(handle).get(key);
    // A missing key returns the caller's default. The stored object is cast to the caller's type
    // unchecked.
    return value != null ? (T) value : defaultValue;
  }

  private static boolean put(long handle, String key, Object value) {
    store(handle).put(key, value);
    // Always reports success, as nothing can fail in memory.
    return true;
  }

  /**
   * Primitives are stored boxed and unboxed on decode. An absent key returns the given default.
   */
  @Implementation protected boolean encodeBool(long h, String k, boolean v) { return put(h, k, v); }
  @Implementation protected boolean decodeBool(long h, String k, boolean d) { return get(h, k, d); }
  @Implementation protected boolean encodeInt(long h, String k, int v) { return put(h, k, v); }
  @Implementation protected int decodeInt(long h, String k, int d) { return get(h, k, d); }
  @Implementation protected boolean encodeLong(long h, String k, long v) { return put(h, k, v); }
  @Implementation protected long decodeLong(long h, String k, long d) { return get(h, k, d); }
  @Implementation protected boolean encodeFloat(long h, String k, float v) { return put(h, k, v); }
  @Implementation protected float decodeFloat(long h, String k, float d) { return get(h, k, d); }
  @Implementation protected boolean encodeString(long h, String k, String v) { return put(h, k, v); }
  @Implementation protected String decodeString(long h, String k, String d) { return get(h, k, d); }

  @Implementation
  protected boolean encodeSet(long h, String k, String[] v) {
    // Copies the array into a HashSet, so duplicates collapse and order is lost.
    Set<String> set = new HashSet<>();
    for (String s : v) {
      set.add(s);
    }
    return put(h, k, set);
  }

  @Implementation
  protected String[] decodeStringSet(long h, String k) {
    Set<String> set = get(h, k, null);
    // Null when the key was never stored, otherwise a fresh array of the set's members.
    return set == null ? null : set.toArray(new String[0]);
  }

  @Implementation protected boolean containsKey(long h, String k) { return store(h).containsKey(k); }
  @Implementation protected void removeValueForKey(long h, String k) { store(h).remove(k); }
  @Implementation protected long count(long h) { return store(h).size(); }
  /**
   * Nothing to flush, since stores live only in memory.
   */
  @Implementation protected void sync(boolean sync) { }

  private long handle() {
    // The handle the real MMKV object holds, used by the methods that take no handle argument.
    return ReflectionHelpers.getField(realMMKV, "nativeHandle");
  }

  @Implementation
  protected String[] allKeys() {
    return store(handle()).keySet().toArray(new String[0]);
  }

  @Implementation
  protected void clearAll() {
    // Empties only this object's store. Its handle and map stay in place for later writes.
    store(handle()).clear();
  }
}
