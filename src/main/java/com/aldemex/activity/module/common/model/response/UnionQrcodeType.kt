/*
 * Wraps a type code; isQrcodeType is true only when it equals "1".
 */
package com.aldemex.activity.module.common.model.response

data class UnionQrcodeType(val type: String){
    fun isQrcodeType(): Boolean{
        return type == "1";
    }
}
