/*
 * Holds one optional AccessConfigData, which is null when none is present.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep

@Keep
class AccessPodConfig(
    val podConfig: AccessConfigData?
)
