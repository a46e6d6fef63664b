/*
 * App-wide singleton that holds one MutableLiveData of BridgeWebView, created on first read, so
 * getData always hands back the same instance.
 */
package com.aldemex.activity.module.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aldemex.activity.common.jsbridge.BridgeWebView

object WebViewLiveData:ViewModel() {

   private var liveData:MutableLiveData<BridgeWebView> ?=null
        get() {
            // Creates the holder lazily, the first time the property is read.
            if(field==null){
                field=MutableLiveData<BridgeWebView>()
            }
            return field
        }


    /**
     * method 类名.getData().setValue(参数)
     * */
    fun getData():MutableLiveData<BridgeWebView>?{
        return liveData
    }
}
