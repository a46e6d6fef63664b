/*
 * Shows one visitor invitation code and lets the host discard, save or share it.
 * initViewsAndEvents picks the data source in priority order: a Visitor passed in the intent, then
 * a detail request by the "id" extra, and otherwise a POST that creates a new code from the other
 * extras. Every path ends by storing the result in mVisitor. display() then fills the on-screen
 * card and, through displayShareOutPic(), a second share layout whose NestedScrollView is rendered
 * to a bitmap for saving or sharing. The discard menu and bottom buttons appear only while the
 * status is 0; a successful discard sets status 2 locally, redraws and posts an EventBus event.
 */
package com.aldemex.activity.module.home

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.dataManager.ConfigDataManager
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.common.utils.BitmapUtils
import com.aldemex.activity.common.utils.DefaultImageUtil
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.utils.QRCodeUtil
import com.aldemex.activity.common.utils.ShareUtils
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.model.event.Event
import com.aldemex.activity.model.oldResponse.UserHouse
import com.aldemex.activity.model.oldResponse.VisitorsResponse
import com.aldemex.activity.module.ZZEContext
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.permission.PermissionAction
import com.aldemex.libvanke.util.DisplayUtil
import com.aldemex.libvanke.util.ToastUtils

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

/**
 * Reachable through the ARouter path below or through startAct; both deliver the invitation id
 * under the key "id".
 */
@Keep
@Route(path = "/property/invite/detail")
class VisitCodeDetailActivity : BaseToolbarActivity() {

    /**
     * ARouter injects the route parameter "id" here; initViewsAndEvents reads the same key
     * directly from the intent instead of this field.
     */
    @JvmField
    @Autowired(name = "id")
    var visitCode: String? = null

    private var mTvInviteCodeUserName: TextView? = null
    private var mTvInviteCodeHouseName: TextView? = null
    private var mTvVisitorName: TextView? = null
    private var mTvSavePic: Button? = null
    private var mTvVisitorsCount: TextView? = null
    private var mTvExpire: TextView? = null
    private var mTvIsDrive: TextView? = null
    private var mTvDoorPwd: TextView? = null
    private var mIvQrCode: ImageView? = null
    private var mLlScreenshot: LinearLayout? = null
    /**
     * Taken from the "visitCount" extra, defaulting to 0, and sent as visitors_count only when a
     * new code is created.
     */
    private var mVisitCount: Int = 0

    private var mStrStartTime: String? = null
    private var mStrEndTime: String? = null
    private var mIntent: Intent? = null
    /**
     * Its code becomes house_code for the create request; when no main house is set, a single
     * space is sent instead.
     */
    @JvmField
    var mMainHouse: UserHouse? = null
    private var mWholeLl: LinearLayout? = null
    @JvmField
    var mDetailReasonTv: TextView? = null
    private var mStrVisitCourse: String? = null
    /**
     * Central state of the screen: null until one of the load paths succeeds, and dereferenced by
     * display, displayShareOutPic, produceQRCode and discardCode.
     */
    private var mVisitor: VisitorsResponse.Visitor? = null
    private var mBackToList = false
    private var mContentRl: RelativeLayout? = null
    private var mIvCover: ImageView? = null
    private var mTvSharePic: Button? = null
    private var mTvCameTime: TextView? = null

    //点击分享后的显示
    private var mNestedScrollViewOut: NestedScrollView? = null
    private var mRlScreenShotOut: RelativeLayout? = null
    private var mCivIconOut: ImageView? = null
    private var mTvShareOutTip: TextView? = null
    private var mTvHouseNameOut: TextView? = null
    @JvmField
    var mDriveLinearLayout: LinearLayout? = null
    @JvmField
    var mShareCarLinearLayout: LinearLayout? = null
    @JvmField
    var mReasonTv: TextView? = null
    @JvmField
    var mLimitDate: TextView? = null
    private var mIvQrCodeOut: ImageView? = null
    private var mTvVisitorsCount1Out: TextView? = null
    private var mTvIsDriveOut: TextView? = null
    private var mLlDoorPwd: LinearLayout? = null
    private var mTvDoorPwdOut: TextView? = null
    private var mLlDoorPwdOut: LinearLayout? = null

    //车牌号
    private var mCarNumber: String? = null


    /**
     * Passes only the id, so initViewsAndEvents takes the detail-request path unless a "visitor"
     * extra is also present.
     */
    companion object {
        /**
         * @param context
         * @param id      访客详情的id
         */
        @JvmStatic
        fun startAct(context: Context, id: String) {
            val intent = Intent(context, VisitCodeDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun getChildContentViewLayoutID(): Int {
        return R.layout.act_home_invite_code_detail_new
    }

    override fun getTopTitle(): CharSequence {
        return getString(R.string.invite_detail)
    }

    /**
     * Binds every view first, because the load paths below and the menu callback write into these
     * fields.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        mWholeLl = findViewById(R.id.whole_ll)
        mContentRl = findViewById(R.id.content_rl)
        mIvCover = findViewById(R.id.ivCover)
        mTvInviteCodeUserName = findViewById(R.id.tvInviteCodeUserName)
        mTvVisitorName = findViewById(R.id.tvVisitorName)
        mTvInviteCodeHouseName = findViewById(R.id.tvInviteCodeHouseName)
        mDetailReasonTv = findViewById(R.id.detail_reason_tv)
        mTvVisitorsCount = findViewById(R.id.tvVisitorsCount1)
        mTvExpire = findViewById(R.id.tvExpire)
        mTvIsDrive = findViewById(R.id.tvIsDrive)
        mLlDoorPwd = findViewById(R.id.llDoorPwd)
        mTvDoorPwd = findViewById(R.id.tvDoorPwd)
        mIvQrCode = findViewById(R.id.ivQrCode)
        mLlScreenshot = findViewById(R.id.llScreenshot)
        mTvSavePic = findViewById(R.id.tvSavePic)
        mTvSharePic = findViewById(R.id.tvSharePic)
        mTvCameTime = findViewById(R.id.tvCameTime)
        mNestedScrollViewOut = findViewById(R.id.nestedScrollViewOut)
        mRlScreenShotOut = findViewById(R.id.rlScreenShotOut)
        mCivIconOut = findViewById(R.id.civIconOut)
        mTvShareOutTip = findViewById(R.id.tvShareOutTip)
        mTvHouseNameOut = findViewById(R.id.tvHouseNameOut)
        mShareCarLinearLayout = findViewById(R.id.share_driver_ll)
        mReasonTv = findViewById(R.id.reason_tv)
        mLimitDate = findViewById(R.id.date_tv)
        mIvQrCodeOut = findViewById(R.id.ivQrCodeOut)
        mTvVisitorsCount1Out = findViewById(R.id.tvVisitorsCount1Out)
        mTvIsDriveOut = findViewById(R.id.tvIsDriveOut)
        mTvDoorPwdOut = findViewById(R.id.tvDoorPwdOut)
        mLlDoorPwdOut = findViewById(R.id.llDoorPwdOut)
        mDriveLinearLayout = findViewById(R.id.is_drive_ll)

        // The discard menu opens a confirmation dialog with an empty title; only the confirm
        // button calls discardCode, and cancel does nothing.
        showRightTvMenu(R.string.btn_discard, R.color.V4_F1, View.OnClickListener {
            DialogUtil.showActionDialog(this@VisitCodeDetailActivity,
                "", "是否作废此邀请", this@VisitCodeDetailActivity.resources.getString(R.string.yes), this@VisitCodeDetailActivity.resources.getString(
                    R.string.no),
                object : DialogUtil.Callback {
                    override fun onConfirm(text: String?) {
                        discardCode()
                    }
                    override fun onCancel() {

                    }
                })
        })

        // Kept hidden and disabled until display() finds status 0, so discard cannot be triggered
        // before mVisitor is loaded.
        setMenuEnable(false)
        mMainHouse = ZZEContext.getInstance().mainHouse
        mIntent = intent
        // These extras describe a code still to be created and are used only by fetchVisitCode.
        mVisitCount = mIntent!!.getIntExtra("visitCount", 0)

        mStrEndTime = mIntent!!.getStringExtra("endTime")
        mCarNumber = mIntent!!.getStringExtra("carNumber")
        mStrVisitCourse = mIntent!!.getStringExtra("visitCourse")
        mVisitor = mIntent!!.getSerializableExtra("visitor") as VisitorsResponse.Visitor?
        mBackToList = mIntent!!.getBooleanExtra("backToList", false)
        var visitor_name = mIntent!!.getStringExtra("name")
        var visitor_sex = mIntent!!.getStringExtra("sex")
        var id = mIntent!!.getStringExtra("id")
        // Sets the initial car-row visibility from the extra; display and displayShareOutPic later
        // recompute it from the loaded visitor's car_number with the same rule.
        if (TextUtils.isEmpty(mCarNumber) || ConfigDataManager.getInstance().isCarHidden()) {
            mDriveLinearLayout!!.visibility = View.GONE
            mShareCarLinearLayout!!.visibility = View.GONE
        } else {
            mDriveLinearLayout!!.visibility = View.VISIBLE
            mShareCarLinearLayout!!.visibility = View.VISIBLE
        }
        // A Visitor passed in the intent skips the network. Rendering is queued on the QR image
        // view so it runs after the current initialization returns.
        if (mVisitor != null) {
            mIvQrCode!!.post {
                display()
                displayShareOutPic()
            }
        } else if (!TextUtils.isEmpty(id)) {
            requestVisitCodeDetail(id!!)
        } else {
            // Reached only when neither a visitor nor an id was supplied, which means a new code
            // is requested.
            fetchVisitCode(if (mMainHouse == null) " " else mMainHouse!!.code, visitor_name, visitor_sex)
        }
    }

    /**
     * Also hides the menu text, not only disabling it; enable=false leaves no visible discard
     * action.
     */
    override fun setMenuEnable(enable: Boolean) {
        mRightMenuTv!!.isEnabled = enable
        mRightMenuTv!!.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * The base activity shows its loading state over the whole content layout.
     */
    override fun getLoadingTargetView(): View? {
        return mWholeLl
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * 保存图片到本地
     *
     * @param view
     */
    fun onSave(view: View) {
        checkWritePermission()
    }

    /**
     * Both storage permissions are requested. On grant, the share-out scroll view, not the
     * on-screen card, is captured and saved. Any exception and a refusal both end in the same
     * failure toast.
     */
    private fun checkWritePermission() {
        AppUtils.checkPermissions(this,
            object : PermissionAction.ApplyPermissionResultListener() {
                override fun onResult(hasPermission: Boolean, permission: String?) {
                    if (hasPermission) {
                        try {
                            BitmapUtils.saveBitmap(this@VisitCodeDetailActivity, BitmapUtils.getViewBitmap(mNestedScrollViewOut))
                            ToastUtils.getInstance().show(getString(R.string.warn_save_suc))
                        } catch (e: Exception) {
                            ToastUtils.getInstance().show("保存图片失败")
                        }
                    } else {
                        // If storage permission is refused, only the save action is abandoned.
                        ToastUtils.getInstance().show("保存图片失败")
                    }
                }
            }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
    }

    /**
     * Shares the same share-out capture as onSave, after BitmapUtils.prepareBitmap, with the chat
     * target constant. When ShareUtils reports the app missing, only a toast is shown.
     */
    fun onShare(view: View) {
        if (ShareUtils.getInstance().isWeChatInstalled()) {
            ShareUtils.getInstance().shareImage(BitmapUtils.prepareBitmap(BitmapUtils.getViewBitmap(mNestedScrollViewOut)), "WECHAT_CHAT")
        } else {
            ToastUtils.getInstance().show("您还未安装微信")
        }
    }

    /**
     * 从网络获取访客码
     *
     * @param house_code   房号
     * @param visitor_name 访客名称
     * @param visitor_sex  访客性别
     */
    private fun fetchVisitCode(house_code: String?, visitor_name: String?, visitor_sex: String?) {
        // Request body for creating a code. car_number is left out entirely when there is no car
        // number, while the other keys are sent even when their values are null.
        val userApiService = HttpManager.getInstance().create(UserApiService::class.java)
        val hashMap = HashMap<String, Any?>()
        hashMap["house_code"] = house_code
        hashMap["visitor_name"] = visitor_name
        hashMap["visitor_sex"] = visitor_sex
        hashMap["visitors_count"] = mVisitCount
        hashMap["expires"] = mStrEndTime
        if (mCarNumber != null) {
            hashMap["car_number"] = mCarNumber
        }
        hashMap["reason"] = mStrVisitCourse

        mRxManager!!.add(
            userApiService.postFetchVisitCode(hashMap),
            object : RxSubscriber<HttpResult<VisitorsResponse.Visitor>>(this@VisitCodeDetailActivity) {

                public override fun getLoadType(): Int {
                    return 0
                }

                override fun onFail(e: Throwable?) {

                }

                // A null result only toasts. Otherwise the returned visitor replaces mVisitor, and
                // display() also fills the share layout.
                override fun onSuccess(result: HttpResult<VisitorsResponse.Visitor>?) {
                    if (result == null) {
                        showToast("访客邀请码为空")
                    } else {
                        mVisitor = result.getData()
                        display()
                    }
                }
            })
    }

    /**
     * Called only from the confirmed menu action, which display() enables only after mVisitor is
     * set with status 0.
     */
    private fun discardCode() {
        val userApiService = HttpManager.getInstance().create(UserApiService::class.java)
        mRxManager!!.add(userApiService.patchDisableVisitCode(mVisitor!!.id), object :
            RxSubscriber<HttpResult<Any>>(this@VisitCodeDetailActivity) {
            override fun onFail(e: Throwable?) {
                showToast("作废失败")
            }

            override fun onSuccess(result: HttpResult<Any>?) {
                // 已作废
                mVisitor!!.status = 2
                display()
                EventBus.getDefault().post(Event.OnVisitCodeCompletedEvent(true))
            }
        })
    }

    /**
     * 请求访客通知详情
     */
    private fun requestVisitCodeDetail(id: String) {
        // The extra is a string, but the detail API takes an Int.
        val invitedId = Integer.parseInt(id)
        val userApiService = HttpManager.getInstance().create(UserApiService::class.java)
        mRxManager!!.add(userApiService.getVisitCodeDetail(invitedId), object :
            RxSubscriber<HttpResult<VisitorsResponse.Visitor>>() {
            public override fun getLoadType(): Int {
                return 2
            }

            override fun onFail(e: Throwable?) {

            }

            override fun onEnd() {
                super.onEnd()
            }

            override fun onSuccess(result: HttpResult<VisitorsResponse.Visitor>?) {
                if (result == null) {
                    showToast("访客邀请码为空")
                } else {
                    // For result code 283 no data is shown. The server message becomes the title
                    // of a dialog that cannot be canceled, and OK closes the activity.
                    if (result.getCode() == 283) {
                        val builder = AlertDialog.Builder(this@VisitCodeDetailActivity)
                        builder.setTitle(result.getMessage())
                            .setPositiveButton(R.string.ok, object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                    finish()
                                }
                            })
                            .setCancelable(false)
                            .show()
                    } else {
                        // Any other code is treated as data: the visitor is stored and both
                        // layouts are filled.
                        mVisitor = result.getData()
                        display()
                    }

                }
            }
        })
    }

    /**
     * 获取截屏图片
     */
    private fun getScreenShotBmp(): Bitmap {
        // Destroying the old cache first forces the next getDrawingCache to reflect the view's
        // current content.
        mLlScreenshot!!.destroyDrawingCache()
        mLlScreenshot!!.isDrawingCacheEnabled = true
        return Bitmap.createBitmap(mLlScreenshot!!.drawingCache)
    }

    /**
     * 获取分享后显示的图片
     */
    private fun getScreenShotShareOutBmp(): Bitmap {
        // Same capture as getScreenShotBmp, but for the share-out layout.
        mRlScreenShotOut!!.destroyDrawingCache()
        mRlScreenShotOut!!.isDrawingCacheEnabled = true
        return Bitmap.createBitmap(mRlScreenShotOut!!.drawingCache)
    }

    /**
     * 生成二维码
     */
    private fun produceQRCode(imageView: ImageView, isLogo: Boolean) {
        // An empty code toasts and leaves the image view unchanged. Otherwise the share image gets
        // a 162dp code with the logo decoded from resources, and the on-screen card gets a plain
        // 80dp square code.
        val qrCode: String = mVisitor!!.code
        if (qrCode == "") {
            ToastUtils.getInstance().show("二维编码为空")
        } else {
            var bt: Bitmap
            if (isLogo) {
                bt = QRCodeUtil.createQRCodeWithLogo(qrCode, DisplayUtil.dp2px(this, 162f),
                    BitmapFactory.decodeResource(resources, R.mipmap.fenvotra_logo_4invite)
                )

            } else {
                val size = DisplayUtil.dp2px(this, 80f)
                bt = QRCodeUtil.createQRCode(qrCode, size, size)

            }
            imageView.setImageBitmap(bt)
        }
    }


    /**
     * 处理请求来的邀请码信息
     */
    private fun display() {
        // Returning early lets callers invoke this before any load has succeeded.
        if (mVisitor == null) {
            return
        }
        // Any exception here is logged and toasted. Views already filled before the failure keep
        // their new values.
        try {
            displayShareOutPic()
            mTvVisitorName!!.setText(mVisitor!!.visitor_sex_name)
            mTvInviteCodeHouseName!!.setText("到访" + mVisitor!!.house_name)
            // A null or empty reason hides the row; otherwise the reason is wrapped in double
            // quotes, e.g. reason abc shows as "abc".
            if (mVisitor!!.reason == null || mVisitor!!.reason == "") {
                mDetailReasonTv!!.visibility = View.GONE
            } else {
                mDetailReasonTv!!.text = "\"" + mVisitor!!.reason + "\""
            }
            // Counts above 3 collapse to one label: 2 gives "2人", while 5 gives "3人以上".
            val visitCountStr = if (mVisitor!!.visitors_count > 3) "3人以上" else mVisitor!!.visitors_count.toString() + "人"
            mTvVisitorsCount!!.text = visitCountStr
            mTvExpire!!.text = TimeUtil.formatChineseDateTime(mVisitor!!.expire)
            var carNumber = mVisitor!!.car_number
            if (TextUtils.isEmpty(carNumber) || ConfigDataManager.getInstance().isCarHidden()) {
                mDriveLinearLayout!!.visibility = View.GONE
            } else {
                mDriveLinearLayout!!.visibility = View.VISIBLE
                mTvIsDrive!!.text = carNumber
            }
            // Only null gets the "----" placeholder; an empty password string is shown as is.
            var passWord = mVisitor!!.password
            if (passWord == null) {
                mTvDoorPwd!!.text = "----"
            } else {
                mTvDoorPwd!!.text = passWord
            }
            // 状态 0 表示邀请仍然有效
            val available = mVisitor!!.status == 0
            val visibility = if (available) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The menu and the bottom button row follow one flag, so save, share and discard
            // appear only while the invitation is still valid (status 0).
            setMenuEnable(available)
            findViewById<View>(R.id.llBottomBtn).setVisibility(visibility)
            // The QR code is drawn for every status; only the status tag below depends on the
            // status.
            produceQRCode(mIvQrCode!!, false)
            // A valid invitation gets no cover tag and no arrival time.
            if (available) return
            // Status 1 shows the arrived tag and the use time, 3 the late tag and 2 the canceled
            // tag; any other non-zero value leaves the cover unchanged.
            when (mVisitor!!.status) {
                1 -> {
                    //已到达
                    mIvCover!!.setImageResource(R.mipmap.status_tag_arrived_grey_96)
                    mTvCameTime!!.visibility = View.VISIBLE
                    mTvCameTime!!.text = "访客已于" + mVisitor!!.getUse_time() + "到达"
                }
                3 -> {
                    //未到访
                    mIvCover!!.setImageResource(R.mipmap.status_tag_late_grey_96)
                }
                2 ->
                    // 已作废
                    mIvCover!!.setImageResource(R.mipmap.status_tag_canceled_grey_96)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("部分返回值为空")
        }

    }

    /**
     * Fills the hidden share layout that onSave and onShare capture. It reads the current user
     * from ZZEContext and requires mVisitor to be non-null.
     */
    private fun displayShareOutPic() {
        val id = ZZEContext.getInstance().userInfo.avatarUrl
        val nickName = ZZEContext.getInstance().userInfo.nickname
        // The placeholder image is chosen from the nickname and is used while the avatar URL loads
        // or fails.
        ImageLoaderProxy.getInstance().loadImage(id, mCivIconOut, DefaultImageUtil.getDefaultImageRes(nickName))
        val fullName = ZZEContext.getInstance().userInfo.fullname
        // An empty nickname falls back to the full name, so the tip reads as name + invites me to
        // visit before + the formatted expiry.
        val shareName = if (TextUtils.isEmpty(nickName)) fullName else nickName
        mTvShareOutTip!!.setText(shareName + "邀请我于" + TimeUtil.formatChineseDateTime(mVisitor!!.expire) + "前到访")
        mTvHouseNameOut!!.text = mVisitor!!.getHouse_name()
        mLimitDate!!.text = TimeUtil.formatChineseDateTime(mVisitor!!.expire)
        // Unlike display(), the reason is set even when null or empty, and the reason row is not
        // hidden.
        mReasonTv!!.text = mVisitor!!.getReason()
        // The shared image uses the larger QR code with the logo.
        produceQRCode(mIvQrCodeOut!!, true)
        // Same count rule as the main card: more than 3 becomes "3人以上".
        val visitCountStr = if (mVisitor!!.getVisitors_count() > 3) "3人以上" else mVisitor!!.getVisitors_count().toString() + "人"
        mTvVisitorsCount1Out!!.text = visitCountStr
        var carNumber = mVisitor!!.car_number
        // Same rule as the main card: the car row is hidden when the number is empty or
        // configuration hides cars.
        if (TextUtils.isEmpty(carNumber) || ConfigDataManager.getInstance().isCarHidden()) {
            mShareCarLinearLayout!!.visibility = View.GONE
        } else {
            mShareCarLinearLayout!!.visibility = View.VISIBLE
            mTvIsDriveOut!!.text = carNumber
        }
        var passWord = mVisitor!!.password
        if (passWord == null) {
            mTvDoorPwdOut!!.text = "----"
        } else {
            mTvDoorPwdOut!!.text = passWord
        }
    }
}
