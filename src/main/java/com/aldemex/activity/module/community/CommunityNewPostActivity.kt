/*
 * Screen for writing and publishing a community post whose form depends on an integer tag id taken
 * from the launching Intent's "type" extra. Once the views are bound, configureForTag shows or
 * hides the title row, the info line and the private switch for that tag, and those visibilities
 * later decide which fields buildPostObservable sends. Publishing first checks the per-tag rules,
 * then uploads any picked images, then posts the JSON body with the returned URLs, broadcasts a
 * PostRefreshEvent and closes. imagePaths is shared by the picker callback, the back-press check,
 * the publish rules and the enabled state of the right menu button.
 */
package com.aldemex.activity.module.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.kyleduo.switchbutton.SwitchButton
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ModuleApiService
import com.aldemex.activity.common.net.HttpUtil
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.JSONCreateHelper
import com.aldemex.activity.common.utils.VKPhotoPickerHelper
import com.aldemex.activity.common.utils.component.ImageUploadUtil
import com.aldemex.activity.model.event.PostRefreshEvent
import com.aldemex.activity.model.oldResponse.Post
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult

import io.reactivex.Observable

import org.greenrobot.eventbus.EventBus

@Deprecated("Deprecated")
class CommunityNewPostActivity : BaseToolbarActivity() {

    /**
     * Tag id that selects both the form layout and the validation rules. It is filled from the
     * "type" extra by the ARouter injector and again by getBundleExtras.
     */
    @Autowired
    @JvmField
    var mTagId: Int = 0//话题类型

    lateinit var contentEdit: EditText
    lateinit var titleLayout: LinearLayout
    lateinit var titleEdit: EditText
    lateinit var titleCountTv: TextView
    lateinit var infoTv: TextView
    lateinit var privateLayout: LinearLayout
    lateinit var switchBtn: SwitchButton
    @JvmField
    var imagePaths: ArrayList<String> = ArrayList()
    lateinit var photoPickerHelper: VKPhotoPickerHelper

    override fun getBundleExtras(extras: Bundle) {
        super.getBundleExtras(extras)
        // Same "type" key that launch and CommunityPostTabActivity write. A missing key gives 0,
        // which falls into the default branch of configureForTag.
        mTagId = extras.getInt("type")
    }

    override fun getChildContentViewLayoutID(): Int {
        return R.layout.activity_community_new_post
    }

    override fun getTopTitle(): CharSequence {
        return "帖子"
    }

    override fun hasSenseDigit(): Boolean {
        return true
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        contentEdit = findViewById<EditText>(R.id.content_edit)
        titleLayout = findViewById<LinearLayout>(R.id.title_layout)
        titleEdit = findViewById<EditText>(R.id.title_edit)
        titleCountTv = findViewById<TextView>(R.id.title_count_tv)
        infoTv = findViewById<TextView>(R.id.info_tv)
        privateLayout = findViewById<LinearLayout>(R.id.private_layout)
        switchBtn = findViewById<SwitchButton>(R.id.switch_btn)

        // Runs after the views above are bound, because it writes to them directly.
        configureForTag(mTagId)
        showRightTvMenu("发布", View.OnClickListener { publishPost() })
        mRightMenuTv.setTextColor(ContextCompat.getColor(this, R.color.V4_Z1))
        contentEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }
        })
        // Caps the title at 30 characters and keeps the counter in sync. For example, pasting 32
        // characters keeps the first 30, moves the cursor to the end and shows a toast. Because
        // setText fires this watcher again with 30 characters, that second pass takes the else
        // branch and writes "30/30" again.
        titleEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                val str = editable.toString()
                val editLen = str.length
                if (editLen > 30) {
                    val newStr = str.substring(0, 30)
                    titleEdit.setText(newStr)
                    titleEdit.setSelection(30)
                    titleCountTv.text = "30/30"
                    Toast.makeText(titleEdit.context, "输入已达上限30", Toast.LENGTH_SHORT).show()
                } else if (str == "") {
                    titleCountTv.text = "0/30"
                } else {
                    titleCountTv.text = "$editLen/30"
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }
        })
        val photos = findViewById<BGASortableNinePhotoLayout>(R.id.snpl_moment_add_photos)
        // Picker limited to 6 photos. Its callback copies the result into imagePaths instead of
        // keeping the list reference.
        photoPickerHelper = VKPhotoPickerHelper.Builder(this, photos, object : VKPhotoPickerHelper.PhotoPickerCallback<List<String>> {
            override fun onResult(imgPaths: List<String>) {
                imagePaths.clear()
                imagePaths.addAll(imgPaths)
            }
        }).setMaxCount(6).build()
    }

    /**
     * The picker result is forwarded before updatePublishEnabled, so the enabled state is worked
     * out from the new imagePaths together with the current post text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoPickerHelper.onActivityResult(requestCode, resultCode, data)
        updatePublishEnabled(contentEdit.text)
    }

    override fun onBackPressed() {
        // Only the body text and the picked images count as unsaved input here. When both are
        // empty the screen closes without asking.
        if ((TextUtils.isEmpty(contentEdit.getText())) && (imagePaths.size == 0)) {
            super.onBackPressed()
        } else {
            // Confirming finishes the screen, and cancelling re-enables the publish button.
            AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                    .setTitle(R.string.dialog_title_confirm_give_up)
                    .setPositiveButton(R.string.dialog_btn_give_up) { dialog, which -> finish() }
                    .setNegativeButton(R.string.cancel) { dialog, which -> mRightMenuTv.setEnabled(true) }
                    .show()
        }
    }

    /**
     * Each branch sets the toolbar title and the hints. Tags 7 and 9 show the title row and hide
     * the private switch. Tags 6, 8 and any other value show the switch and leave the title row as
     * the layout defines it. Only tag 7 shows the info line.
     */
    fun configureForTag(id: Int) {
        when (id) {
            7 -> {
                mToolbar.title = "闲置信息"
                titleLayout.visibility = View.VISIBLE
                titleEdit.hint = "标题"
                contentEdit.hint = "物品描述(为免打扰，请勿透露个人电话，微信等信息)"
                infoTv.visibility = View.VISIBLE
                infoTv.text = "发布二手物品至少需要上传一张物品照片"
                privateLayout.visibility = View.GONE
            }
            9 -> {
                mToolbar.title = "议事厅"
                titleLayout.visibility = View.VISIBLE
                titleEdit.hint = "填写议事主题"
                contentEdit.hint = "议事内容"
                privateLayout.visibility = View.GONE
            }
            6 -> {
                mToolbar.title = "新话题"
                contentEdit.hint = "说点什么"
                privateLayout.visibility = View.VISIBLE
            }
            8 -> {
                mToolbar.title = "求助专区"
                contentEdit.hint = "说点什么"
                privateLayout.visibility = View.VISIBLE
            }
            else -> {
                mToolbar.title = "新话题"
                contentEdit.hint = "说点什么"
                privateLayout.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Builds the JSON body from the form. imgUrls are the uploaded URLs, and when it is null or
     * empty no images key is sent.
     */
    private fun buildPostObservable(imgUrls: List<String>?): Observable<HttpResult<Post>> {
        val service = HttpManager.getInstance().createService(ModuleApiService::class.java)
        val publishPostArrayHelper = JSONCreateHelper.newInstance()
        publishPostArrayHelper.putInt("post_tag_id", mTagId)
                .put("content", contentEdit.getText().toString())

        // The visibility is whatever configureForTag set, so only tags that show the title row can
        // send a title, and an empty title is left out.
        if (titleEdit.visibility == View.VISIBLE && !TextUtils.isEmpty(titleEdit.text)) {
            publishPostArrayHelper.put("title", titleEdit.text.toString())
        }
        // is_private is sent only for tags where the switch is shown.
        if (privateLayout.visibility == View.VISIBLE) {
            publishPostArrayHelper.put("is_private", switchBtn.isChecked())
        }
        if (imgUrls != null && !imgUrls.isEmpty()) {
            for (item in imgUrls) {
                publishPostArrayHelper.addArrayItem(item)
            }
            // buildArray collects the array items added above into the images field of the same
            // helper's object.
            publishPostArrayHelper.put("images", publishPostArrayHelper.buildArray())
        }

        return service.newPost(HttpUtil.stringToJsonBody(publishPostArrayHelper.build()))
    }

    private fun uploadImages(imagePaths: List<String>): Observable<List<String>> {
        return ImageUploadUtil.uploadFeedbackImages(imagePaths)
    }

    private fun publishPost() {
        // Validation per tag: 7 needs a title and at least one picked image, 9 needs a title, and
        // any other tag needs body text or an image.
        if (mTagId == 7) {// 二手商品，必须填写标题和上传图片
            if (TextUtils.isEmpty(titleEdit.text)) {
                showToast("请填写标题")
                return
            } else if (imagePaths.isEmpty()) {
                showToast("请至少上传一张图片!")
                return
            }
        } else if (mTagId == 9) {// 议事，必须填写标题
            if (TextUtils.isEmpty(titleEdit.text)) {
                showToast("请填写标题")
                return
            }
        } else {
            if (TextUtils.isEmpty(contentEdit.text) && imagePaths.isEmpty()) {
                showToast("请添加内容或者图片")
                return
            }
        }
        // When images are picked, the upload runs first and its list of URLs feeds the post
        // request through flatMap, so the post is sent only after the upload emits. With no
        // images, the post goes out directly with no images field.
        val httpObservable = if (!imagePaths.isEmpty()) uploadImages(imagePaths).flatMap { buildPostObservable(it) } else buildPostObservable(null)
        mRxManager.subscribe(
                httpObservable,
                object : RxSubscriber<HttpResult<Post>>(this) {

                    override fun onFail(e: Throwable) {

                    }

                    override fun onSuccess(stringHttpResult: HttpResult<Post>) {

                        // The event carries "owner" or "local" only when the private switch was
                        // shown, chosen by the switch state. These are keys that
                        // CommunityPostTabActivity.selectTab maps to tabs.
                        val event = if (privateLayout.visibility == View.VISIBLE)
                            PostRefreshEvent(if (switchBtn.isChecked()) "owner" else "local")
                        else
                            PostRefreshEvent()
                        EventBus.getDefault().post(event)
                        showToast("发布成功")
                        finish()
                    }
                    override fun getLoadType(): Int {
                        return 1
                    }

                    // Re-enables the publish button once the request ends.
                    override fun onEnd() {
                        super.onEnd()
                        mRightMenuTv.setEnabled(true)
                    }
                })
    }

    fun updatePublishEnabled(str: Editable?) {
        // Enabled when there is body text or at least one picked image. For example, empty text
        // with 2 images gives true.
        val isEnabled = (!TextUtils.isEmpty(str)) or (imagePaths.size > 0)
        mRightMenuTv.setEnabled(isEnabled)
    }

    /**
     * Static entry points that let Java callers reach this activity's instance members.
     */
    companion object{

        @JvmStatic
        fun getImagePaths(activity: CommunityNewPostActivity): ArrayList<String> {
            return activity.imagePaths
        }

        @JvmStatic
        fun triggerPublish(activity: CommunityNewPostActivity) {
            return activity.publishPost()
        }

        @JvmStatic
        fun getRightMenuTv(activity: CommunityNewPostActivity): TextView {
            return activity.mRightMenuTv
        }

        @JvmStatic
        fun getCancelMenuTv(activity: CommunityNewPostActivity): TextView {
            return activity.mRightMenuTv
        }

        /**
         * Puts the tag under "type", the key that getBundleExtras and the ARouter injector read.
         */
        @JvmStatic
        fun launch(start: Context, type: Int) {
            val intent = Intent(start, CommunityNewPostActivity::class.java)
            intent.putExtra("type", type)
            start.startActivity(intent)
        }

    }

}
