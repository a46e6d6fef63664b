/*
 * Declares a Retrofit endpoint for recent activities, plus a base URL that the companion resolves
 * once from the current environment's host settings.
 */
package com.aldemex.activity.common.apiservice

import com.aldemex.activity.model.host.BaseHost
import com.aldemex.activity.model.host.NeighborOnewoHost
import com.aldemex.activity.model.oldResponse.GetComuActivitiesResponse
import com.aldemex.activity.module.common.Envi
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.net.request.LiveRequest
import kotlin.jvm.JvmField
import kotlin.reflect.full.createInstance
import retrofit2.http.GET

interface ActivityApiService {


    /**
     * publishScope=3 is fixed in the path, so callers cannot change it.
     */
    @GET("activity/api/activity/last?publishScope=3")
    fun getRecommendActivitiesNew(): LiveRequest<HttpResultNew<List<GetComuActivitiesResponse.Result.Item>>>

    companion object {


        @JvmField
        val baseUrl: String

        // Takes the cached NeighborOnewoHost value for the current environment's name; because
        // baseUrl is a val set here, later environment switches leave it unchanged.
        init {
            val currentEnv: Envi = EnviManager.getCurrentEnvi()
            val hosts = EnviManager.hostCache
            val hostName = NeighborOnewoHost::class.java.name
            // Host instances are created once and cached by class name
            val host = hosts.getOrPut(hostName) { NeighborOnewoHost::class.createInstance() } as BaseHost
            baseUrl = host.getEnviValue(currentEnv.name)
        }
    }
}
