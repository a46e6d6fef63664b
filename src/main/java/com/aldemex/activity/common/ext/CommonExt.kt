/*
 * Adds a guard that runs an action only for non-empty strings, and a comparison of two lists that
 * ignores order.
 */
package com.aldemex.activity.common.ext

/**
 * 字符串非空时才执行
 */
inline fun String?.ifNotEmpty(action:(String)->Unit){
    this?.apply {
        if(isNotEmpty()){
            action.invoke(this)
        }
    }
}

/**
 * 判断两个LIST是否存在相同的元素
 */
fun <E> List<E>.containsSameElements(list: List<E>):Boolean{
    if (size != list.size) {
        return false
    }
    if (isEmpty() && list.isEmpty()) {
        return true
    }
    // Compares per-element counts, so [a,b,a] equals [a,a,b] but [a,b,b] does not.
    if(groupingBy { it }.eachCount() == list.groupingBy { it }.eachCount()){
        return true
    }
    return false
}
