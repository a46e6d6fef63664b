/*
 * Marker type shared by the view and RecyclerView placeholder helpers; it declares no members.
 */
package com.aldemex.activity.module.newHome.die.skeleton

interface SkeletonInterface
