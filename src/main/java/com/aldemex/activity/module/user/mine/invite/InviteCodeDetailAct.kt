/*
 * Draws an invitation QR code with a logo and lets the user save or share a snapshot of the
 * llScreenshot container. produceQRCode renders the code after a short delay once the screen is
 * set up. Saving first goes through a storage write permission check. Both saving and sharing
 * capture the whole container through getScreenShotBmp rather than the QR bitmap alone.
 */
package com.aldemex.activity.module.user.mine.invite

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView

import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.common.utils.BitmapUtils
import com.aldemex.activity.common.utils.QRCodeUtil
import com.aldemex.activity.common.utils.ShareUtils
import com.aldemex.libvanke.permission.PermissionAction
import com.aldemex.libvanke.util.ToastUtils
import kotlinx.android.synthetic.main.activity_invite_code_detail.*

class InviteCodeDetailAct : BaseToolbarActivity() {
    override fun getChildContentViewLayoutID(): Int = R.layout.activity_invite_code_detail

    override fun getTopTitle(): CharSequence = ""

    private val ivQrCode: ImageView get() = findViewById(R.id.ivQrCode)

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        // The !! requires the base toolbar activity to have set up an action bar before this runs,
        // otherwise this line throws; the up indicator is replaced by a close icon.
        supportActionBar!!.setHomeAsUpIndicator(R.mipmap.topbar_close_black)
        produceQRCode()
    }

    fun onSave(view: View) {
        checkWritePermission()
    }

    fun onShare(view: View) {
        if (ShareUtils.getInstance().isWeChatInstalled) {
            ShareUtils.getInstance().shareImage(getScreenShotBmp(), "WECHAT_CHAT")
        } else {
            ToastUtils.getInstance().show("您还未安装微信")
        }
    }

    fun produceQRCode() {
        val url = "inviteResidentResponse.getCode()"
        if ("inviteResidentResponse.getCode()" == "") {
            ToastUtils.getInstance().show("二维编码为空")
            return
        }
        val handler = Handler()
        // The 500 ms delay lets the image view be laid out first, because its width is the QR size
        // and reads as zero before layout.
        handler.postDelayed({
            val bitmap: Bitmap = QRCodeUtil.createQRCodeWithLogo(
                url, ivQrCode.width,
                BitmapFactory.decodeResource(resources, R.mipmap.fenvotra_logo_4invite)
            )
            ivQrCode.setImageBitmap(bitmap)
        }, 500)
    }


    fun getScreenShotBmp(): Bitmap {
        // Destroying the old cache before enabling it makes the next drawingCache read render the
        // container's current content.
        llScreenshot.destroyDrawingCache()
        llScreenshot.isDrawingCacheEnabled = true
        return Bitmap.createBitmap(llScreenshot.drawingCache)
    }

    fun checkWritePermission() {
        AppUtils.checkPermission(
            this, object : PermissionAction.ApplyPermissionResultListener() {
                override fun onResult(hasPermission: Boolean, permissionName: String?) {
                    if (hasPermission) {
                        saveQrCodeImage(ivQrCode)
                    } else {
                        // Denying the storage permission closes this whole screen instead of only
                        // skipping the save.
                        finish()
                    }
                }
            },
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    fun saveQrCodeImage(ivQrCode: ImageView) {
        val bmp: Bitmap = getScreenShotBmp()
        BitmapUtils.saveBitmap(this@InviteCodeDetailAct, bmp)
        ToastUtils.getInstance().show(getString(R.string.warn_save_suc))
    }
}
