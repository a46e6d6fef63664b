// Stand-in for BlockCanary's BlockCanaryContext (com.github.moduth.blockcanary; jcenter only): the
// settings base of the main-thread stall detector, which is not installed here.
package com.github.moduth.blockcanary;

public class BlockCanaryContext {
}
