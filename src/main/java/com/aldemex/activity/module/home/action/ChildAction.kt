/*
 * Marker interface with no members, the element type of PendingAction.children.
 */
package com.aldemex.activity.module.home.action

interface ChildAction
