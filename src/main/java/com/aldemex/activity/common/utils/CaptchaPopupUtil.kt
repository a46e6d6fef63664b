/*
 * Each call to show() builds a new dialog; nothing is kept between calls. showPicture puts the
 * server's picture into the image view. Tapping the image asks for a new picture through
 * rxManager. The positive button joins the four input boxes into one code and hands it to
 * callback, which answers through an ImageCaptchaCallback. A null context shows nothing.
 */
package com.aldemex.activity.common.utils

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.aldemex.activity.R
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.model.oldResponse.CaptchaResponse
import com.aldemex.activity.model.oldResponse.ImgCaptchaResponse
import com.aldemex.activity.module.user.account.CaptchaLogic
import com.aldemex.activity.six.net.getApiService
import com.aldemex.libvanke.data.RxManager
import com.aldemex.libvanke.net.HttpResultNew

/**
 * 图形验证码弹框：展示服务端给的验证码图片（网址或 Base64 图片），输入 4 位字符后交给 callback
 * 校验；校验成功关闭弹框，失败时换上服务端返回的新图并清空输入。点图片重新获取一张。
 */
object CaptchaPopupUtil {

    @JvmStatic
    fun show(
        context: Context?,
        rxManager: RxManager?,
        mobile: String?,
        service: String?,
        picture: String?,
        callback: CaptchaLogic.Callback
    ) {
        val ctx = context ?: return
        val dialog = Dialog(ctx)
        dialog.setContentView(R.layout.dialog_img_captcha)
        val imageView = dialog.findViewById<ImageView>(R.id.img_captcha_iv)
        val hintTv = dialog.findViewById<TextView>(R.id.hint_tv)
        val inputs = listOf(
            dialog.findViewById<EditText>(R.id.captcha1_et),
            dialog.findViewById<EditText>(R.id.captcha2_et),
            dialog.findViewById<EditText>(R.id.captcha3_et),
            dialog.findViewById<EditText>(R.id.captcha4_et)
        )
        showPicture(imageView, picture)

        imageView.setOnClickListener {
            // Without an RxManager the tap does nothing, because the refresh request is added to
            // it.
            rxManager ?: return@setOnClickListener
            // A null mobile or service is sent as an empty string, not left out of the body.
            val body = mapOf("mobile" to (mobile ?: ""), "service" to (service ?: ""))
            rxManager.add(getApiService().getImgCaptcha(body),
                object : RxSubscriber<HttpResultNew<ImgCaptchaResponse.Result>>() {
                    override fun onSuccess(result: HttpResultNew<ImgCaptchaResponse.Result>) {
                        val data = result.data ?: return
                        // The refreshed picture may come as a URL (pic_url) or inline (picture);
                        // pic_url is used whenever it is set.
                        showPicture(imageView, data.pic_url ?: data.picture)
                    }

                    override fun onFail(e: Throwable) {
                        // A failed refresh keeps the old picture and shows the error message in
                        // the hint text.
                        hintTv.text = e.message
                    }
                })
        }
        dialog.findViewById<TextView>(R.id.negative_tv).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<TextView>(R.id.positive_tv).setOnClickListener {
            // Each box is trimmed and the boxes are joined in order, so empty boxes give a code
            // shorter than four characters, e.g. "a", "b", "", "d" gives "abd".
            val code = inputs.joinToString("") { it.text.toString().trim() }
            callback.onPicCodeEntered(code, object : CaptchaLogic.ImageCaptchaCallback {
                override fun onSuccess() {
                    dialog.dismiss()
                }

                override fun onFail(response: CaptchaResponse?) {
                    inputs.forEach { it.setText("") }
                    // The boxes are cleared on every failure, but the picture only changes when
                    // the failure response carries a new pic_url.
                    response?.result?.pic_url?.let { showPicture(imageView, it) }
                }
            })
        }
        dialog.show()
    }

    private fun showPicture(imageView: ImageView, picture: String?) {
        // A null or empty picture leaves whatever the image view already shows.
        if (picture.isNullOrEmpty()) return
        if (picture.startsWith("http")) {
            ImageLoaderProxy.getInstance().load(picture, imageView)
        } else {
            // Inline pictures come as Base64, optionally behind a data: prefix.
            val bytes = Base64.decode(picture.substringAfter(","), Base64.DEFAULT)
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }
    }
}
