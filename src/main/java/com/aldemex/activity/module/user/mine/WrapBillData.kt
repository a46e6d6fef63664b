/*
 * A bill list row: a year header if year is set, otherwise a bill, which starts checked.
 */
package com.aldemex.activity.module.user.mine

import com.aldemex.activity.module.property.model.response.BillData

data class WrapBillData(
    var year: String = "",
    var isCheck: Boolean = true,
    val data: BillData? = null,
)
