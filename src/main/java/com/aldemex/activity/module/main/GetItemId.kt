/*
 * Lets a fragment supply its own stable id for MainAdapter.
 */
package com.aldemex.activity.module.main

interface GetItemId {
    val itemId: Long
}
