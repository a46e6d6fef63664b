/*
 * Empty subclass of BlockCanaryContext that overrides nothing, so every setting keeps its
 * inherited default.
 */
package com.aldemex.activity.common.constant;

import com.github.moduth.blockcanary.BlockCanaryContext;

public class BlockConfig extends BlockCanaryContext {
}
