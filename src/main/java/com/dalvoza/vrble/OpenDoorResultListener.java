/*
 * Receives the final true or false outcome of one open-door attempt.
 */
package com.dalvoza.vrble;

public interface OpenDoorResultListener {
  void onResult(boolean result);
}
