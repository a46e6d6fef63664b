/*
 * Gives any AccessControlItem display text from its variant's name field, empty when null.
 */
package com.aldemex.activity.module.property.access.plus

fun AccessControlItem.describeItem(): String {
    return when (this) {
        is AccessControlItem.Easygo -> deviceName
        is AccessControlItem.YD -> description
        is AccessControlItem.WR -> devName
    }.orEmpty()
}
