package com.aldemex.activity.module.common

/**
 * The server environments a debug build can switch between; a host's value is picked by the name
 * (BaseHost.getEnviValue).
 */
enum class Envi {
    Sit, Release, Custom
}
