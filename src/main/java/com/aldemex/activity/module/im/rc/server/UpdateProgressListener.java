/*
 * Callbacks that report a download's start, its progress, its completion and its cancellation.
 */
package com.aldemex.activity.module.im.rc.server;

public interface UpdateProgressListener {

  /*
   * 下载开始
   * */
  void onStart();

  /*
   * 当前进度
   * */
  void onProgress(int progress);

  /*
   * 下载完成
   * */
  void onFinish();

  /*
   * 下载取消
   * */
  void onCancel();
}
