/*
 * Callback that receives the ServiceComponentData item a user tapped.
 */
package com.aldemex.activity.module.main.service

import com.aldemex.activity.module.plus.config.ServiceComponentData

interface OnItemClickListener {
    fun onItemClick(item: ServiceComponentData)
}
