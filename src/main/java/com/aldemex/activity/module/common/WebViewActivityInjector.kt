/*
 * Copies the url and title intent extras into WebViewActivity's autowired mUrl and mTitle fields.
 * inject must receive a WebViewActivity, or it throws IllegalStateException. A field is written
 * only when its key is present and its value is non-null, so a missing extra leaves the field's
 * current value.
 */
package com.aldemex.activity.module.common

import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class WebViewActivityInjector:ISyringe{
    private  var serializationService:SerializationService ?=null
    override fun inject(target:Any?){
        serializationService=ARouter.getInstance().navigation(SerializationService::class.java)
        val activity=target as? WebViewActivity
        if(activity==null)throw IllegalStateException("The target that needs to be injected must be WebViewActivity, please check your code!")
        var mUrl:String?
        var extras:BaseBundle?
        val intent=activity.intent
        if(intent!=null){
            extras=intent.extras
            if(extras!=null&&extras.containsKey("url")){
                mUrl=extras.getString("url")
                if(mUrl!=null)activity.mUrl=mUrl
            }
        }
        val intent2=activity.intent
        if(intent2!=null){
            extras=intent2.extras
            if(extras!=null&&extras.containsKey("title")){
                // The local mUrl variable now carries the title string.
                mUrl=extras.getString("title")
                if(mUrl!=null)activity.mTitle=mUrl
            }
        }
    }
}
