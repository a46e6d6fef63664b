/*
 * Callback contract for loading UserDataOld, with separate success and failure methods.
 */
package com.aldemex.activity.six.viewmodel

import com.aldemex.activity.model.oldResponse.UserDataOld

interface OnUserOldDataLoadListener {
    fun onLoaded(data: UserDataOld)
    fun onLoadFailed()
}
