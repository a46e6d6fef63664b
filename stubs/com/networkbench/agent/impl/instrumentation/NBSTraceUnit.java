// Stand-in for the Tingyun APM agent's trace unit (com.networkbench; vendor repository only).
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
