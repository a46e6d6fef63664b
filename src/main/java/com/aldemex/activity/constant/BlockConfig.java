package com.aldemex.activity.constant;

import com.github.moduth.blockcanary.BlockCanaryContext;

/**
 * Package     : com.aldemex.activity.constant;
 * Description :  卡顿检测配置
 */

public class BlockConfig extends BlockCanaryContext {
}
