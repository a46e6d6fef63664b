/*
 * Base for the service item providers. Each subclass passes a ServiceComponentEnum, and that
 * value's viewType becomes the provider's item view type.
 */
package com.aldemex.activity.module.main.service

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.aldemex.activity.module.plus.config.ServiceComponentData

abstract class BaseServiceComponent(type: ServiceComponentEnum) : BaseItemProvider<ServiceComponentData>() {
    val componentType: ServiceComponentEnum = type
    override fun getItemViewType(): Int {
        return componentType.viewType
    }
}
