/*
 * Callback a street card uses to pass newly loaded street info to its host.
 */
package com.aldemex.activity.six.activity.home.card

import com.aldemex.activity.six.bean.StreetInfoData

interface StreetUpdateListener {
    fun onStreetInfoChanged(data: StreetInfoData?)
}
