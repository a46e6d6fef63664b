/*
 * Keeps a process-wide registry of IAop handlers keyed by an int type, and forwards each dispatch
 * call to the handler registered for that type.
 */
package com.aldemex.aop;

import android.app.Activity;
import android.util.SparseArray;

public class AopManager {
  private static volatile AopManager instance;
  SparseArray<IAop> aops = new SparseArray<>();

  public static AopManager getInstance() {
    if (instance == null) {
      synchronized (AopManager.class) {
        if (instance == null) {
          instance = new AopManager();
        }
      }
    }
    return instance;
  }

  public void registerAop(int type, IAop aop) {
    aops.put(type, aop);
  }

  public void dispatch(int type, Activity activity, IAop.CallBack callback, String[] filterParameters) {
    // The type must be registered first, since SparseArray.get returns null for an absent key.
    aops.get(type).handle(activity, filterParameters, callback);
  }
}
