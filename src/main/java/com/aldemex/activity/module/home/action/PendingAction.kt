/*
 * Base for actions with an optional parent and children; subclasses implement dispatch.
 */
package com.aldemex.activity.module.home.action

abstract class PendingAction {
    var parent: PendingAction? = null

    var children: List<ChildAction> = mutableListOf()

    abstract fun dispatch(handler: PendingHandler?)

}
