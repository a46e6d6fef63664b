/*
 * Status poll reply: a result code, plus frontUrl to route to on 2 or 3.
 */
package com.aldemex.activity.module.common.qr

import androidx.annotation.Keep

@Keep
data class ScanResult(val frontUrl: String? = "",
                      val result: Int? = -1)
