// Stand-in for the Tingyun APM agent's TraceFieldInterface (com.networkbench; vendor repository
// only): the agent's trace field, which the stand-in never sets.
package com.networkbench.agent.impl.api.v2;

import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public interface TraceFieldInterface {
    default void _nbs_setTrace(NBSTraceUnit nbsTraceUnit) {
    }
}
