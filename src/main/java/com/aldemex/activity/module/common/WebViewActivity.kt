/*
 * Hosts a WebViewFragment for either a url extra or a pair of bind-card extras, and finishes at
 * once when neither is usable. onCreate checks the intent with isUrlValid and adds the fragment
 * from initFragment under its class-name tag. After recreation it looks that tag up instead of
 * adding the fragment again. Back presses go to the fragment first.
 */
package com.aldemex.activity.module.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.aldemex.activity.R
import com.aldemex.libvanke.base.BaseActivity
import com.aldemex.libvanke.util.StrUtil

@Route(path = "/common/webview/create")
open class WebViewActivity:BaseActivity() {
    /**
     * 加载资源的URL
     */
    @Autowired(name = "url")
    @JvmField
    var mUrl:String?=null

    /**
     * 标题栏名字
     */
    @Autowired(name = "title")
    @JvmField
    var mTitle:String?=null

    /**
     * Set in onCreate; it stays null when initFragment returns null or when the tag lookup finds
     * no WebViewFragment.
     */
    var fragment:WebViewFragment?=null

    override fun isStatusBarCustom():Boolean{
        return false
    }

    override fun getContentViewLayoutID():Int=R.layout.act_webview

    /**
     * Reuses the launch extras as the fragment's arguments, with markReward and immersion set to
     * true. The !! makes a launch without extras throw here. Subclasses can override this to
     * supply another fragment or null.
     */
    open fun initFragment():WebViewFragment?{
        val args=intent.extras
        args!!.putBoolean("markReward",true)
        args.putBoolean("immersion",true)
        return WebViewFragment.newInstance(args,WebViewFragment::class.java)
    }

    /**
     * A non-empty url is enough on its own; otherwise both bind-card extras must be non-empty. For
     * example, an intent with only YUFU_BIND_CARD_URL gives false, and onCreate then finishes the
     * activity.
     */
    fun isUrlValid():Boolean{
        if(!StrUtil.isEmpty(intent.getStringExtra("url"))){
            return true
        }
        val bindCardUrl=intent.getStringExtra("YUFU_BIND_CARD_URL")
        val bindCardUrlParam=intent.getStringExtra("YUFU_BIND_CARD_URL_PARAM")
        return !StrUtil.isEmpty(bindCardUrl)&&!StrUtil.isEmpty(bindCardUrlParam)
    }

    public override fun onCreate(savedInstance:Bundle?){
        super.onCreate(savedInstance)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // Only a fresh launch validates the intent and adds the fragment. After recreation the
        // FragmentManager has already restored the fragment, and adding it again would place a
        // second copy under the same tag.
        if(savedInstance==null){
            if(!isUrlValid()){
                finish()
                return
            }
            fragment=initFragment()
            if(this.fragment!=null){
                // commitNow attaches the fragment before onCreate returns, rather than at some
                // later point.
                supportFragmentManager.beginTransaction().add(R.id.container_layout,this.fragment!!,WebViewFragment::class.java.name).commitNow()
            }
        }else{
            fragment=supportFragmentManager.findFragmentByTag(WebViewFragment::class.java.name) as? WebViewFragment
        }
    }

    public override fun onResume(){
        super.onResume()
    }

    override fun initViewsAndEvents(savedInstance:Bundle?){

    }

    override fun onBackPressed(){
        // When the fragment's onBackPress() returns true, its goBack() runs and the activity stays
        // open; otherwise the default back handling applies.
        if(fragment!=null&&fragment!!.onBackPress()){
            fragment!!.goBack()
        }else{
            super.onBackPressed()
        }
    }

    companion object{
        @JvmStatic
        fun startWithTitle(ctx:Context,title:String?,url:String?){
            val intent=Intent(ctx,WebViewActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets these starters be called from a Context that is not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("url",url)
            intent.putExtra("title",title)
            ctx.startActivity(intent)
        }

        /**
         * Opens the bind-card page: the url is posted the form that the JSON holds.
         */
        @JvmStatic
        fun start(ctx:Context,url:String?,json:String?){
            val intent=Intent(ctx,WebViewActivity::class.java)
            intent.putExtra("YUFU_BIND_CARD_URL",url)
            intent.putExtra("YUFU_BIND_CARD_URL_PARAM",json)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }

        @JvmStatic
        fun startAct(ctx:Context,url:String?){
            val intent=Intent(ctx,WebViewActivity::class.java)
            intent.putExtra("url",url)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }
}
