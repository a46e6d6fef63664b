/*
 * Collects feedback text, optional photos and a privacy consent, then posts them to the feedback
 * API. The submit button in the top bar starts disabled and follows the consent check box. submit
 * checks the text length and uploads any picked photos first. The returned list goes into the JSON
 * body of the feedback call. Title, hint, content and category come from intent extras, set by the
 * companion builders or by route injection, and are read again from the intent during view setup.
 * initView must run before submit or onActivityResult, because it assigns the lateinit fields they
 * use.
 */
package com.aldemex.activity.module.user.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.aldemex.activity.R
import com.aldemex.activity.common.net.HttpUtil
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteDispatch
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.common.utils.JSONCreateHelper
import com.aldemex.activity.common.utils.VKPhotoPickerHelper
import com.aldemex.activity.common.utils.component.ImageUploadEnum
import com.aldemex.activity.common.utils.component.ImageUploadUtil
import com.aldemex.activity.common.widget.view.AreaEditText
import com.aldemex.activity.common.widget.view.SecretCheckBoxView
import com.aldemex.activity.module.common.WebViewActivity
import com.aldemex.activity.six.net.getApiService
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.StrUtil
import io.reactivex.Observable

/**
 * 发布反馈
 */
@Route(path = "/user/feedback/create")
class MineFeedbackAct : BaseTopBarActivity() {
    lateinit var contentEdit: EditText //反馈内容
    lateinit var secretCheckBox: SecretCheckBoxView //秘密选择器
    lateinit var phoneEdit: EditText //电话号码
    lateinit var photoPickerHelper: VKPhotoPickerHelper //照片选择器
    /**
     * Replaced as a whole each time the picker callback fires, and cleared to a fresh list in
     * initView.
     */
    lateinit var imagePaths: ArrayList<String> //照片地址

    @JvmField
    @Autowired
    var title: String? = null

    @JvmField
    @Autowired
    var hint: String? = null

    //获取从哪个activity传来
    var fromWhichActivity: String? = ""

    @JvmField
    @Autowired
    var content: String? = null

    @JvmField
    @Autowired
    var category: String? = null

    private fun buildFeedbackRequest(list: List<String>?): Observable<HttpResultNew<Void>> {
        val apiService = getApiService()
        val creater = JSONCreateHelper.newInstance()
        creater.put("content", contentEdit.text.toString())
        // The images key is added only for a non-empty list, so both null and an empty list
        // produce a body holding the content alone.
        if (null != list && !list.isEmpty()) {
            list.forEach {
                creater.addArrayItem(it)
            }
            creater.put("images", creater.buildArray())
        }
        val body = HttpUtil.stringToJsonBody(creater.build())
        return apiService.feedback(body)
    }

    private fun uploadImages(list: List<String>): Observable<List<String>> {
        return ImageUploadUtil.uploadImages(list, ImageUploadEnum.FEEDBACK)
    }

    private fun submit() {
        // The check counts characters of the raw text, so 9 characters are rejected with a toast
        // and 10 pass.
        if (contentEdit.text.length < 10) {
            showToast("请填写10个字以上的问题描述以便我们提供更好的帮助。")
            return
        }
        // With no photos the feedback is sent directly. Otherwise the uploaded list is passed
        // through flatMap into buildFeedbackRequest, so the feedback is posted only after the
        // upload emits.
        mRxManager.add((if (imagePaths.isEmpty()) buildFeedbackRequest(null) else uploadImages(imagePaths).flatMap { buildFeedbackRequest(it) }), object : RxSubscriber<HttpResultNew<Void>>(this) {
            override fun onSuccess(hrn: HttpResultNew<Void>?) {
                this@MineFeedbackAct.showToast("提交反馈成功")
                this@MineFeedbackAct.finish()
            }

            override fun getLoadType(): Int {
                return 1
            }

            override fun onFail(e: Throwable?) {
            }
        })
    }

    override fun getChildContentViewLayoutID(): Int = R.layout.act_mine_publish_feedback

    /**
     * 获取传递过来的标题，若为空则使用默认标题
     */
    override fun getTopTitle(): CharSequence? {
        // Falls back to the string resource when the extra is missing or empty.
        title = intent.getStringExtra("title")
        if (StrUtil.isEmpty(title)) {
            title = getString(R.string.mine_opinion_and_feedback)
        }
        return title
    }

    /**
     * 读取传递过来的from_which_activity参数
     */
    private fun initData() {
        if (intent.hasExtra("from_which_activity")) {
            fromWhichActivity = intent.getStringExtra("from_which_activity")
        }
    }

    /**
     * 初始化视图，包括电话号码，反馈内容，秘密选择，传入参数，图片选择器
     */
    private fun initView() {
        phoneEdit = findViewById(R.id.phone)
        // The editor inside AreaEditText is taken with !!, so a null inner view throws here.
        contentEdit = (findViewById<AreaEditText>(R.id.etMineFeedback)).getAreaEt()!!
        secretCheckBox = findViewById(R.id.secret)
        secretCheckBox.setCheckBoxGravity(Gravity.TOP)
        secretCheckBox.setAgreements(getString(R.string.secret_agreement), View.OnClickListener { WebViewActivity.startAct(this@MineFeedbackAct, "https://i.property-app.example/dczze/privacyProtocol.html") }, null, null)
        // Consent state drives the submit button, which initViewsAndEvents has already disabled
        // before this listener is set.
        secretCheckBox.setOnCheckListener {
            buttonView: CompoundButton, isChecked: Boolean -> setRightButtonEnabled(isChecked)
        }

        content = intent.getStringExtra("content")
        if (!TextUtils.isEmpty(content)) {
            // Prefilled content is appended to whatever the editor already holds rather than
            // replacing it.
            contentEdit.editableText.append(content)
        }
        hint = intent.getStringExtra("hint")
        if (!TextUtils.isEmpty(hint)) {
            contentEdit.hint = hint
        }
        category = intent.getStringExtra("category")
        imagePaths = ArrayList()
        val ninePhotoLayout: BGASortableNinePhotoLayout = findViewById(R.id.snpl_moment_add_photos)
        photoPickerHelper = VKPhotoPickerHelper.Builder(this, ninePhotoLayout, object : VKPhotoPickerHelper.PhotoPickerCallback<List<String>> {
            override fun onResult(e: List<String>) {
                imagePaths.clear()
                imagePaths.addAll(e)
            }
        }).setMaxCount(4).build()
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        // Disabled first so feedback cannot be submitted before the consent box is checked.
        setRightButtonEnabled(false)
        setRightButtonText("提交") {
            submit()
        }
        this.initView()
        // initData only copies the from_which_activity extra. buildIntent never sets that extra,
        // so the field stays an empty string for intents built by the companion.
        this.initData()
    }

    fun onHaveProblem(view: View) {
        RouteDispatch.getInstance().openRouteLegacy(this, "https://enterprise.property-app.example/gandhi/app/feedbackQuestion")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results are forwarded to the helper. This needs photoPickerHelper already
        // assigned by initView.
        photoPickerHelper.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        @JvmStatic
        fun buildIntent(context: Context, title: String?, hint: String?, content: String?, category: String?): Intent {
            val intent1: Intent = Intent(context, MineFeedbackAct::class.java)
            // Null arguments are still put as extras; getStringExtra then returns null for them,
            // and the readers treat them as absent.
            intent1.putExtra("title", title)
            intent1.putExtra("content", content)
            intent1.putExtra("hint", hint)
            intent1.putExtra("category", category)

            return intent1
        }

        @JvmStatic
        fun startFeedback(context: Context, title: String?, hint: String?, content: String?, category: String?) {
            context.startActivity(buildIntent(context, title, hint, content, category))
        }

        @JvmStatic
        fun getIntent(context: Context, title: String?): Intent {
            // Only the title is given; hint, content and category stay null.
            return buildIntent(context, title, null, null, null)
        }
    }
}
