/*
 * Contract for building a service implementation from an interface class.
 */
package com.aldemex.libvanke.net.liverequestadpater

interface IHttp {
    fun <T> createService(clazz: Class<T>): T
}
