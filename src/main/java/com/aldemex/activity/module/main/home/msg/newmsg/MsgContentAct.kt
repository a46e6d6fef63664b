/*
 * Shows the detail of one message: title, time, image, body and a button that routes by the
 * message's action type. The message comes from the parcelable "data" extra when present.
 * Otherwise loadData fetches it from NewApiService by msgId, which the injector class in this
 * package fills from the "id" extra. A failed request or a response without data shows the empty
 * state instead. bindMsgItem fills the views for both sources.
 */
package com.aldemex.activity.module.main.home.msg.newmsg

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.aldemex.activity.R
import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.six.net.NewApiService
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew

import java.util.Date

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.act_msg_content.*

@Route(path = "/app/MsgContentAct")
class MsgContentAct : BaseTopBarActivity() {

    override fun getChildContentViewLayoutID() = R.layout.act_msg_content

    override fun getTopTitle() = ""

    // Null when the launch intent has no parcelable "data" extra, in which case loadData falls
    // back to fetching by msgId.
    val intentItem by lazy {
        intent?.getParcelableExtra<TypeMsgItem>("data")
    }

    @JvmField
    @Autowired
    var msgId = ""

    override fun getLoadingTargetView(): View = root_layout

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        topBarHelper.setLoadingVisible(false)
        loadData()
    }



    // A passed-in item is bound and the method returns without any network call; otherwise the
    // detail is requested by msgId, which is still an empty string if no id was injected.
    private fun loadData() {
        intentItem?.run { bindMsgItem(this); return }
        val service = HttpManager.getInstance().getApi(NewApiService::class.java)
        rxManager.add(service.loadMsgDetailById(msgId ?: ""),
            object : RxSubscriber<HttpResultNew<TypeMsgItem>>() {
                override fun onFail(throwable: Throwable?) {
                    showEmpty("暂无消息", R.mipmap.icon_empty_msg, "", null)
                }

                override fun onSuccess(t: HttpResultNew<TypeMsgItem>?) {
                    val item = t?.data
                    if (item != null) {
                        bindMsgItem(item)
                    } else {
                        showEmpty("暂无消息", R.mipmap.icon_empty_msg, "", null)
                    }
                }
            })
    }

    // Each field is handled on its own: a null field leaves its view untouched, an empty one hides
    // the view, and a non-empty one shows and fills it.
    fun bindMsgItem(msgItem: TypeMsgItem?) {
        msgItem?.title?.let {
            text_title
                ?.let { tv ->
                    tv.setVisible(it.isNotEmpty())
                    tv.text = it
                }
        }
        msgItem?.created?.let { create ->
            text_time
                ?.let { tv ->
                    tv.setVisible(create.isNotEmpty())
                    // created is taken as a string of epoch milliseconds and shown in yyyy-MM-dd
                    // HH:mm form.
                    tv.text = TimeUtil.formatDate(Date(DigitalUtil.parseLongSafe(create)), "yyyy-MM-dd HH:mm")
                }
        }
        msgItem?.image?.let { img ->
            this.img
                ?.let { iv ->
                    iv.setVisible(img.isNotEmpty())
                    ImageLoaderProxy.getInstance().display(img, iv)
                }
        }
        msgItem?.content?.let { content ->
            text_content
                ?.let { tv ->
                    tv.setVisible(content.isNotEmpty())
                    tv.text = content
                }
        }
        msgItem?.actionType?.let { actionType ->
            btn_next
                ?.let { btn ->
                    btn.setVisible(actionType.isNotEmpty())
                    // The action type string is handed to RouteManager unchanged when the button
                    // is tapped.
                    btn.setOnClickListener { RouteManager.routeTo(this, actionType) }
                }
        }
    }

    override fun isARouterParamInjectHere() = true

}
