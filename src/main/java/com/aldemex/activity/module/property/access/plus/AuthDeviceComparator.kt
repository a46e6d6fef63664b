/*
 * Orders access control items by the natural order of their describeItem values, with a null value
 * sorting before any other.
 */
package com.aldemex.activity.module.property.access.plus

class AuthDeviceComparator<T> : Comparator<AccessControlItem> {

    override fun compare(
        obj1: AccessControlItem,
        obj2: AccessControlItem
    ): Int {
        return compareValues(obj1.describeItem(), obj2.describeItem())
    }
}
