/*
 * Runnable that calls runPendingTask on the FVisitCodeDetailActivity passed to its constructor.
 */
package com.aldemex.activity.act.home;

class FVisitCodeDetailActivity$1 implements Runnable {
  final FVisitCodeDetailActivity this$0;

  FVisitCodeDetailActivity$1(FVisitCodeDetailActivity this$0) {this.this$0 = this$0;}

  public void run() {
    this.this$0.runPendingTask();
  }
}
