/*
 * Immutable holder of an argNo string, validate flag and count string.
 */
package com.aldemex.activity.module.common.model.response

data class ArgNoData(val argNo:String,val validate:Boolean,val count:String)
