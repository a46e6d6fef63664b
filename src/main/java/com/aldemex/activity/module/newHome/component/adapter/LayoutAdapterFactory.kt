package com.aldemex.activity.module.newHome.component.adapter

/**
 * Marker type with no members, which gives callers no way to create adapters through it.
 */
interface LayoutAdapterFactory
