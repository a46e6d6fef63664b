package com.aldemex.activity.module.main.service

/**
 * Kinds of service-page components. [type] is the componentType the config sends (1 by default,
 * see ServiceComponentData); the provider of a kind answers it as its view type.
 */
enum class ServiceComponentEnum(val type: Int) {
    Function(1),
    Search(2),
    Recommend(3),
    House(4),
    Custom(5);

    val viewType: Int
        get() = type
}
