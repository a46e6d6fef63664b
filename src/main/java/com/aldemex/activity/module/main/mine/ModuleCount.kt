/*
 * Pairs a nullable count with a nullable module URL; @Keep protects the class from code shrinking.
 */
package com.aldemex.activity.module.main.mine

import androidx.annotation.Keep

@Keep
data class ModuleCount(val count: Int?, val moduleUrl: String?)
