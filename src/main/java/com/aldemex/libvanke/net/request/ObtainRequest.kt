package com.aldemex.libvanke.net.request

import com.aldemex.libvanke.varyview.IInteractorView

/**
 * 发起中的请求：错误处理据此决定如何展示错误以及重试
 */
interface ObtainRequest<T> {

    /** 0：错误时显示错误页 */
    val pageType: Int

    /** 展示加载与错误状态的界面 */
    val interactorView: IInteractorView?

    /** 出错时是否吐司 */
    val isShowToast: Boolean

    /** 请求的标记 */
    val tag: Any?

    /** 重新发起请求 */
    fun retry()
}
