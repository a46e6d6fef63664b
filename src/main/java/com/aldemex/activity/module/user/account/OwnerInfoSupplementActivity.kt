/*
 * Collects a supplementary house application: the applicant's real name, an 18-digit ID number, an
 * identity choice and up to six proof photos, then submits them through
 * UserApiService.saveUserProfile. House name, house code, phone and identity come either from
 * plain intent extras written by launch or from routed parameters injected by ARouter, and the
 * intent extras are preferred. initView must call ARouter inject before any lazy property or
 * resolveIdentityType reads the routed fields. Every input change re-runs updateSubmitButton.
 * submit either uploads the photos first and chains the profile save onto the returned URLs, or
 * saves directly, and on success it replaces this screen with SupplementSuccessActivity.
 */
package com.aldemex.activity.module.user.account

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.extension.encryptAesBase64
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.utils.VKPhotoPickerHelper
import com.aldemex.activity.common.utils.component.ImageUploadEnum
import com.aldemex.activity.common.utils.component.ImageUploadUtil
import com.aldemex.activity.databinding.ActivityOwnerInfoSupplementBinding
import com.aldemex.activity.six.activity.BaseActivity
import com.aldemex.activity.six.viewmodel.UserStore
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.data.RxManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.six.base.BaseViewModel
import com.aldemex.libvanke.util.StrUtil
import com.aldemex.libvanke.varyview.CommonInteractorView
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@Route(
    path = "/app/OwnerInfoSupplementActivity"
)
class OwnerInfoSupplementActivity : BaseActivity<BaseViewModel, ActivityOwnerInfoSupplementBinding>() {

    /**
     * Routed fallback for the house code; the injector fills it only when a "houseCode" extra with
     * a non-null value is present.
     */
    @Autowired(name = "houseCode")
    @JvmField
    var routeHouseCode: String? = null

    @Autowired(name = "houseName")
    @JvmField
    var routeHouseName: String? = null

    /**
     * Routed identity index, used only when no "identity_type" extra exists.
     */
    @Autowired(name = "identity")
    @JvmField
    var routeIdentity: Int = 0

    private val interactorView by lazy { CommonInteractorView(this, null) }
    private val rxManager = RxManager()

    private val cityName by lazy { intent.getStringExtra("city_name").orEmpty() }
    private val projectName by lazy { intent.getStringExtra("project_name").orEmpty() }
    private val buildingName by lazy { intent.getStringExtra("building_name").orEmpty() }
    /**
     * Prefers the "house_name" extra and falls back to the routed value when that extra is missing
     * or blank; it is lazy and first read in initView after injection.
     */
    private val houseName by lazy {
        intent.getStringExtra("house_name").orEmpty().ifBlank { routeHouseName.orEmpty() }
    }
    private val houseCode by lazy {
        intent.getStringExtra("house_code").orEmpty().ifBlank { routeHouseCode.orEmpty() }
    }
    /**
     * Falls back to the mobile of the user currently loaded in UserStore when no non-blank
     * "user_phone" extra was passed, and is empty if neither exists.
     */
    private val phone by lazy {
        intent.getStringExtra("user_phone").orEmpty().ifBlank {
            UserStore.instance.viewModel.userLiveData.value?.mobile.orEmpty()
        }
    }

    /**
     * Index into IDENTITY_OPTIONS, kept within 0..2 and sent as identityType.
     */
    private var identityIndex = 0
    /**
     * The current picker selection; each picker callback replaces it as a whole.
     */
    private var imageUrls = ArrayList<String>()
    private lateinit var photoPickerHelper: VKPhotoPickerHelper

    /**
     * 是否需要显示顶部标题栏
     * @return true-显示TitleBar，false-隐藏TitleBar
     */
    override fun containsTitleBar(): Boolean {
        return true
    }

    /**
     * 界面初始化
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Must run first, because houseDisplayName, houseCode and resolveIdentityType all read the
        // fields this call fills.
        ARouter.getInstance().inject(this)
        identityIndex = resolveIdentityType()
        mViewBind.houseInfoTv.text = houseDisplayName
        refreshIdentityViews()
        mViewBind.ownerPhoneTv.text = maskPhone(phone)
        mViewBind.roleContainer.setOnClickListener { showIdentityDialog() }

        // The picker callback hands over the full current selection, so the list is cleared and
        // refilled rather than appended to, and the button state is then re-evaluated; the picker
        // allows at most six photos.
        photoPickerHelper = VKPhotoPickerHelper.Builder(this, mViewBind.snplPhotos, {
            imageUrls.clear()
            it.forEach { url -> imageUrls.add(url) }
            updateSubmitButton()
        }).setMaxCount(6).build()
        mViewBind.ownerNameEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        mViewBind.ownerIdCardEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        }
        )
        // Toggling the promise checkbox also changes whether submit is allowed.
        mViewBind.secretView.setOnCheckListener { _, _ ->
            updateSubmitButton()
        }
        mViewBind.submitBtn.setOnClickListener {
            submit()
        }
        // Sets the initial disabled state before the user has entered anything.
        updateSubmitButton()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards picker results; photoPickerHelper is lateinit and is assigned in initView,
        // which runs before any result can arrive.
        photoPickerHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears what submit registered with rxManager when the screen is destroyed.
        rxManager.clear()
    }

    /**
     * TitleBar的标题
     */
    override fun provideTitle(): CharSequence = "补充申请资料"

    private val houseDisplayName: String
        get() = houseName

    /**
     * Enables submit only when all four hold: the name is non-blank, the ID number is non-blank
     * and passes RegexUtils.isIDCard18, at least one photo is chosen, and the promise is checked.
     * A disabled button is dimmed to 40% opacity.
     */
    private fun updateSubmitButton() {
        val nameFilled = !mViewBind.ownerNameEt.text?.trim().isNullOrBlank()
        val idCardFilled = !mViewBind.ownerIdCardEt.text?.trim().isNullOrBlank() &&
                RegexUtils.isIDCard18(mViewBind.ownerIdCardEt.text)
        val imagesFilled = imageUrls.isNotEmpty()
        val agreement = mViewBind.secretView.isChecked()
        mViewBind.submitBtn.isEnabled = nameFilled && idCardFilled && imagesFilled && agreement

        mViewBind.submitBtn.alpha =
            if (mViewBind.submitBtn.isEnabled) {
                1.0f
            } else {
                0.4f
            }
    }

    /**
     * The "identity_type" extra wins whenever it is present, even when it is 0; otherwise the
     * routed "identity" value is used. Anything outside IDENTITY_OPTIONS' indices becomes 0, so 5
     * or -1 both select the first option.
     */
    private fun resolveIdentityType(): Int {
        val value = if (intent.hasExtra("identity_type")) {
            intent.getIntExtra("identity_type", 0)
        } else {
            routeIdentity
        }
        return when (value) {
            in IDENTITY_OPTIONS.indices -> value
            else -> 0
        }
    }

    /**
     * Preselects the current identity; picking an item updates the label and the material hint at
     * once and then closes the dialog.
     */
    private fun showIdentityDialog() {
        AlertDialog.Builder(this)
            .setTitle("选择申请身份")
            .setSingleChoiceItems(IDENTITY_OPTIONS, identityIndex) { dialog, which ->
                identityIndex = which
                refreshIdentityViews()
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Repeats the name, ID and promise checks and shows a toast for the first one that fails,
     * which stops submission; the ID format and the photo count are not re-checked here.
     */
    private fun submit() {
        val realName = mViewBind.ownerNameEt.text?.toString()?.trim().orEmpty()
        val identityNumber = mViewBind.ownerIdCardEt.text?.toString()?.trim().orEmpty()

        if (realName.isBlank()) {
            ToastUtils.showShort("请输入姓名")
            return
        }
        if (identityNumber.isBlank()) {
            ToastUtils.showShort("请输入身份证")
            return
        }
        if (!mViewBind.secretView.isChecked()) {
            ToastUtils.showShort("请先勾选承诺")
            return
        }

        val userApi = HttpManager.getInstance().getApi(UserApiService::class.java)
        // With photos selected, they are uploaded under ImageUploadEnum.SUPPLEMENT, and flatMap
        // feeds the returned URLs into the profile save, so both requests run as one chain
        // observed by a single subscriber.
        if (imageUrls.isNotEmpty()) {
            rxManager.add(
                ImageUploadUtil.uploadImages(imageUrls, ImageUploadEnum.SUPPLEMENT)
                    .flatMap { uploadUrls ->
                        userApi.saveUserProfile(
                            buildProfileParams(realName, identityNumber, uploadUrls)
                        )
                    },
                object : RxSubscriber<HttpResultNew<Long>>(interactorView) {
                    override fun getLoadType(): Int = 1

                    override fun onSuccess(t: HttpResultNew<Long>) {
                        openSuccessPage()
                    }

                    // Shows the error's own message when it has one, otherwise a generic
                    // submission-failed text.
                    override fun onFail(throwable: Throwable?) {
                        ToastUtils.showShort(
                            if (throwable != null && !StrUtil.isEmpty(throwable.message)) {
                                throwable.message
                            } else {
                                "提交失败"
                            }
                        )
                    }
                }
            )
            // Returning here stops the direct save below from also running.
            return
        }

        // Without photos, the profile is saved with an empty certMaterials list.
        rxManager.add(
            userApi.saveUserProfile(buildProfileParams(realName, identityNumber, emptyList())),
            object : RxSubscriber<HttpResultNew<Long>>(interactorView) {
                override fun getLoadType(): Int = 1

                override fun onSuccess(t: HttpResultNew<Long>) {
                    openSuccessPage()
                }

                override fun onFail(throwable: Throwable?) {
                    ToastUtils.showShort(
                        if (throwable != null && !StrUtil.isEmpty(throwable.message)) {
                            throwable.message
                        } else {
                            "提交失败"
                        }
                    )
                }
            }
        )
    }

    /**
     * Builds the saveUserProfile body: the ID number is passed through encryptAesBase64,
     * identityType is the dialog index, and the house name and code come from the extras-or-route
     * lazy properties.
     */
    private fun buildProfileParams(
        realName: String,
        identityNumber: String,
        imgUrls: List<String>
    ): HashMap<String, Any?> {
        return hashMapOf(
            "realName" to realName,
            "identityCard" to identityNumber.encryptAesBase64(),
            "identityType" to identityIndex,
            "houseCode" to houseCode,
            "houseName" to houseDisplayName,
            "certMaterials" to if (imgUrls.isEmpty()) arrayListOf() else imgUrls
        )
    }

    /**
     * Masks characters 4 to 7 of strings with 11 or more characters, so "13812345678" becomes
     * "138****5678". Shorter strings, including an empty phone, are shown unchanged.
     */
    private fun maskPhone(phone: String): String {
        return if (phone.length >= 11) {
            "${phone.substring(0, 3)}****${phone.substring(7)}"
        } else {
            phone
        }
    }

    /**
     * Returns the hint text for an identity index; the indices must line up with IDENTITY_OPTIONS.
     */
    private fun materialHint(identity: Int): String {
        return when (identity) {
            0 -> "请上传产权证等可证明你与该房屋关系的材料。"
            1 -> "请上传水电煤账单等可证明你与该房屋关系的材料。"
            2 -> "请上传水电煤账单或租房合同等可证明你与该房屋关系的材料。"
            else -> "请上传可证明你与该房屋关系的材料。"
        }
    }

    private fun identityLabel(identity: Int): String = when (identity) {
        0 -> "业主 - 产权登记人"
        1 -> "业主 - 家属"
        2 -> "租客"
        else -> ""
    }

    /**
     * Keeps the role label and material hint in step with identityIndex; it is called during init
     * and after each dialog choice.
     */
    private fun refreshIdentityViews() {
        mViewBind.roleTv.text = identityLabel(identityIndex)
        mViewBind.certTipTv.text = materialHint(identityIndex)
    }

    /**
     * Starts the result screen with NEW_TASK plus CLEAR_TOP, and finish removes this form so Back
     * does not return to an application already submitted.
     */
    private fun openSuccessPage() {
        startActivity(
            Intent(this, SupplementSuccessActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        )
        finish()
    }

    companion object {
        /**
         * The array's order defines the identity indexes 0, 1 and 2 used by identityLabel,
         * materialHint and the request body.
         */
        private val IDENTITY_OPTIONS = arrayOf("业主 - 产权登记人", "业主 - 家属", "租客")

        /**
         * Starts this screen with plain extras; identity_type is always written here, so on this
         * path the routed identity is never consulted.
         */
        @JvmStatic
        fun launch(
            context: Context,
            cityName: String?,
            projectName: String?,
            buildingName: String?,
            houseName: String?,
            houseCode: String?,
            userRoleName: String?,
            userPhone: String?,
            identityType: Int
        ) {
            context.startActivity(
                Intent(context, OwnerInfoSupplementActivity::class.java).apply {
                    putExtra("city_name", cityName)
                    putExtra("project_name", projectName)
                    putExtra("building_name", buildingName)
                    putExtra("house_name", houseName)
                    putExtra("house_code", houseCode)
                    putExtra("user_role_name", userRoleName)
                    putExtra("user_phone", userPhone)
                    putExtra("identity_type", identityType)
                }
            )
        }
    }
}
