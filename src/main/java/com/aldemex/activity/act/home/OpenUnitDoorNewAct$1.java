/*
 * Click listener that passes each click to onOpenDoorClick on the OpenUnitDoorNewAct it was built
 * with, called between the NBS click-event enter and exit calls so that the handler runs inside a
 * traced event.
 */
package com.aldemex.activity.act.home;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OpenUnitDoorNewAct$1 implements View.OnClickListener {
  final OpenUnitDoorNewAct this$0;

  OpenUnitDoorNewAct$1(OpenUnitDoorNewAct this$0) {this.this$0 = this$0;}

  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    this.this$0.onOpenDoorClick();
    NBSEventTraceEngine.onClickEventExit();
  }
}
