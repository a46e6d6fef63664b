// Stand-in for the Tingyun APM agent's tracer (com.networkbench; vendor repository only): records
// nothing.
package com.networkbench.agent.impl.instrumentation;

public final class NBSTraceEngine {
    private NBSTraceEngine() {
    }

    public static void startTracing(String name) {
    }
}
