/*
 * Screen for writing a community post made of text, up to six picked photos, topic tags and a
 * private switch. The publish menu item becomes clickable only when the content text is non-empty
 * or photos are chosen; a zipped Observable re-reads both after each text change and after each
 * activity result. Tags either come from the topicTagName/topicTagID extras, fixed and
 * pre-checked, or come from the server list, where tapping a label adds or removes its id in
 * topicIds. Publishing uploads any photos first, then posts JSON, broadcasts a PostInsertEvent on
 * EventBus and closes the screen.
 */
package com.aldemex.activity.module.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ModuleApiService
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.net.HttpUtil
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.JSONCreateHelper
import com.aldemex.activity.common.utils.Shaker
import com.aldemex.activity.common.utils.VKPhotoPickerHelper
import com.aldemex.activity.common.utils.component.ImageUploadUtil
import com.aldemex.activity.common.widget.view.TagGroup
import com.aldemex.activity.model.event.PostInsertEvent
import com.aldemex.activity.model.oldResponse.Post
import com.aldemex.activity.model.oldResponse.TagResponse
import com.aldemex.activity.module.ZZEContext
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.data.ReUseSubscriber
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.net.HttpResultNew

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

import org.greenrobot.eventbus.EventBus

@Route(path = "/app/CommunityCreateMyPostActivity")
class CommunityCreateMyPostActivity : BaseToolbarActivity() {

    private lateinit var contentEditText: EditText
    private lateinit var photoPicker: VKPhotoPickerHelper
    /**
     * Filled from the intent extras before the views are set up; when topicName is non-empty this
     * id becomes the only entry in topicIds.
     */
    @Autowired(name = "topicTagID")
    @JvmField
    var topicId: Int = 0
    @Autowired(name = "topicTagName")
    @JvmField
    var topicName: String? = null

    /**
     * Cold Observable that reads the current text and photo list each time it is subscribed, so
     * every resubscription gives a fresh verdict.
     */
    private var inputValid: Observable<Boolean>? = null
    private var validSubscriber: ReUseSubscriber<Boolean>? = null
    /**
     * Local file paths from the photo picker, replaced wholesale on each picker result.
     */
    private val imagePaths = ArrayList<String>()
    /**
     * Remote image addresses from the last upload, stored by buildPostRequest.
     */
    private var uploadedImages: List<String>? = ArrayList()
    private var postTagId: Int = 0
    /**
     * Tag ids sent as feed_tag_list, kept in the order the tags were checked.
     */
    private val topicIds = ArrayList<Int>()
    private lateinit var tagGroup: TagGroup
    /**
     * Server tags, needed to map a tapped "# name" label back to its id.
     */
    private var tagList: List<TagResponse.Tag>? = null
    private lateinit var tagTextView: TextView
    private lateinit var tagLayout: LinearLayout
    private lateinit var visibleSwitch: Switch

    public override fun getChildContentViewLayoutID(): Int = R.layout.act_topic_create

    override fun getBundleExtras(bundle: Bundle?) {
        super.getBundleExtras(bundle)
    }

    override fun isARouterParamInjectHere(): Boolean = true

    override fun getTopTitle(): CharSequence {
        // One title for a fresh post and another when a topic was passed in.
        return if (topicName == null) "新帖子" else "参与主题"
    }

    override fun hasSenseDigit(): Boolean {
        return true
    }

    override fun initViewsAndEvents(bundle: Bundle?) {
        tagGroup = findViewById(R.id.tag_group)
        contentEditText = findViewById(R.id.say_et)
        tagTextView = findViewById(R.id.tag_tv)
        tagLayout = findViewById(R.id.tag_ll)
        visibleSwitch = findViewById(R.id.community_visible)
        mToolbar.setNavigationIcon(R.mipmap.topbar_close_black)
        mToolbar.setTitle(topTitle)
        visibleSwitch.setOnCheckedChangeListener { _, _ -> Shaker.vibrate(this@CommunityCreateMyPostActivity, 0) }
        showRightTvMenu(R.string.comu_isse_pulish, R.color.V4_F3, View.OnClickListener {
            if (imagePaths.isEmpty() && TextUtils.isEmpty(contentEditText.text)) {
                showToast("请添加内容或者图片")
                return@OnClickListener
            }
            publishPost()
            UmengManager.logEventByName(this@CommunityCreateMyPostActivity, "84")
        })
        // Starts unclickable until validation sees text or photos.
        mRightMenuTv.isClickable = false
        setupValidation()
        val nineChoose = findViewById<BGASortableNinePhotoLayout>(R.id.snpl_moment_add_photos)
        photoPicker = VKPhotoPickerHelper.Builder(this, nineChoose, object : VKPhotoPickerHelper.PhotoPickerCallback<List<String>> {
            override fun onResult(results: List<String>) {
                imagePaths.clear()
                imagePaths.addAll(results)
            }
        }).setMaxCount(6).build()
        // A passed-in topic is shown as the only tag and pre-checked; its id is added here, so no
        // click listener is needed.
        val tags = ArrayList<String>()
        tagGroup.setClickChangeable(true)
        if (!TextUtils.isEmpty(topicName)) {
            tags.add(topicName!!)
            topicIds.add(topicId)
            tagGroup.setTags(tags)
            tagGroup.setTagChecked(0, true)
        } else {
            loadTagList(0)
            tagGroup.setOnTagClickListener(object : TagGroup.OnTagClickListener {
                override fun onTagClick(view: View, selected: Boolean, tag: String): Boolean {
                    if (selected) {
                        addTopicTag(tag)
                    } else {
                        removeTopicTag(tag)
                    }
                    return false
                }
            })
        }
        // Keep the scrolling parent from taking the gesture until the finger is lifted
        contentEditText.setOnTouchListener { view, motionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Masking drops the pointer index bits, so ACTION_UP is detected even for multi-touch
            // events.
            if ((motionEvent.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false lets the EditText still handle the touch itself.
            false
        }

    }

    private fun fetchAllTags(): Observable<HttpResultNew<List<TagResponse.Tag>>> {
        val apiService = HttpManager.getInstance().createService(ModuleApiService::class.java)
        return apiService.allTag
    }

    private fun loadTagList(loadType: Int) {
        // The tagGroup passed here is the view the subscriber ties its loading state to.
        mRxManager.add(fetchAllTags(), object : RxSubscriber<HttpResultNew<List<TagResponse.Tag>>>(this, tagGroup) {
            override fun getLoadType(): Int {
                return loadType
            }

            override fun onSuccess(t: HttpResultNew<List<TagResponse.Tag>>?) {
                if (t != null && t.data != null) {
                    tagList = t.data
                    val tagBeanList = tagList
                    val tags = ArrayList<String>()
                    if (tagBeanList != null) {
                        for (i in tagBeanList.indices) {
                            // Labels carry a "# " prefix, e.g. name "Pets" becomes "# Pets";
                            // addTopicTag and removeTopicTag strip it again to find the id.
                            tags.add("# " + tagBeanList[i].name)
                        }
                        tagTextView.visibility = View.VISIBLE
                        tagLayout.visibility = View.VISIBLE
                        // With a preset topic the fetched list is not shown, so the single
                        // pre-checked tag stays, though the tag section is still made visible.
                        if (TextUtils.isEmpty(topicName))
                            tagGroup.setTags(tags)
                    } else {
                        // Without tag data the whole tag section is hidden, on empty data and on
                        // failure alike.
                        tagTextView.visibility = View.GONE
                        tagLayout.visibility = View.GONE
                    }
                } else {
                    tagTextView.visibility = View.GONE
                    tagLayout.visibility = View.GONE
                }
            }

            override fun onFail(e: Throwable) {
                tagTextView.visibility = View.GONE
                tagLayout.visibility = View.GONE
            }

        })
    }

    private fun addTopicTag(tag: String) {
        if (tagList != null) {
            for (i in tagList!!.indices) {
                // The first tag whose name matches wins, so duplicate names always map to the
                // first id.
                if (tagList!![i].name == tag.replace("# ", "")) {
                    topicIds.add(tagList!![i].id)
                    return
                }
            }
        }
    }

    private fun removeTopicTag(tag: String) {
        if (tagList != null) {
            for (i in tagList!!.indices) {
                if (tagList!![i].name == tag.replace("# ", "")) {
                    val index = topicIds.indexOf(tagList!![i].id)
                    topicIds.removeAt(index)
                    return
                }
            }
        }
    }

    private fun buildPostRequest(uploadedImages: List<String>?): Observable<HttpResult<Post>> {
        val apiService = HttpManager.getInstance().createService(ModuleApiService::class.java)

        val jsonBuilder = JSONCreateHelper.create()
        // Kept on the field as well as used below, so the URLs from the upload step stay reachable
        // after the request is built.
        this.uploadedImages = uploadedImages
        // Falls back to tag 6 when no post tag is set
        if (postTagId == 0) {
            postTagId = 6
        }
        jsonBuilder.putInt("post_tag_id", postTagId)
                .put("content", contentEditText.text.toString())
        jsonBuilder.put("is_private", visibleSwitch.isChecked)

        // The "images" key is sent only when at least one URL exists; a text-only post has no such
        // key.
        if (uploadedImages != null && uploadedImages.isNotEmpty()) {
            for (s in uploadedImages) {
                jsonBuilder.addArrayItem(s)
            }
            jsonBuilder.put("images", jsonBuilder.buildArray())
        }
        // A separate builder keeps the tag ids out of the array already used for images.
        val tagBuilder = JSONCreateHelper.create()
        val tagBeans = ArrayList<Int>()
        if (topicIds != null) {
            for (i in topicIds.indices) {
                tagBuilder.addArrayItem(topicIds[i])
            }
        }
        // Always sent, as an empty array when no tag is checked; e.g. topicIds [3, 7] becomes [3,
        // 7].
        jsonBuilder.put("feed_tag_list", tagBuilder.buildArray())

        return apiService.newPost(HttpUtil.stringToJsonBody(jsonBuilder.build()))
    }


    private fun uploadImages(paths: List<String>): Observable<List<String>> {
        return ImageUploadUtil.uploadFeedbackImages(paths)
    }

    private fun setupValidation() {
        // Each subscription zips one text snapshot with one photo flag, e.g. empty text and two
        // photos gives true.
        inputValid = Observable.zip(
                Observable.just(contentEditText).map<CharSequence> { view -> contentEditText.text },
                Observable.just(imagePaths).map { list -> if (imagePaths.size > 0) true else false },
                BiFunction<CharSequence, Boolean, Boolean> { contentText, hasImages ->
                    if (!TextUtils.isEmpty(contentText) || hasImages) true else false
                }
        ).subscribeOn(AndroidSchedulers.mainThread())

        validSubscriber = object : ReUseSubscriber<Boolean>() {
            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

            // Besides clickability, the menu text colour switches between the enabled and the
            // disabled shade.
            override fun onNext(t: Boolean) {
                if (t) {
                    mRightMenuTv.isClickable = true
                    mRightMenuTv.setTextColor(resources.getColor(R.color.V4_Z1))
                } else {
                    mRightMenuTv.isClickable = false
                    mRightMenuTv.setTextColor(resources.getColor(R.color.V4_F3))
                }
            }
        }

        contentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // Resubscribes on every edit so the menu state follows each keystroke.
                mRxManager.add(inputValid, validSubscriber)
            }
        })
    }

    private fun publishPost() {
        val request =
                if (!imagePaths.isEmpty())
                    // flatMap makes the post wait for the upload and send the URLs it returns
                    // instead of local paths.
                    uploadImages(imagePaths).flatMap {
                        urls ->
                        buildPostRequest(urls)
                    }
                else
                    buildPostRequest(null)

        mRxManager.add(request, object : RxSubscriber<HttpResult<Post>>(this) {
            override fun onFail(e: Throwable) {

            }

            override fun onEnd() {
                super.onEnd()
                mRightMenuTv.isEnabled = true
            }

            override fun onSuccess(result: HttpResult<Post>) {
                val insertEvent = PostInsertEvent()
                // Type 1 marks a post with no topic; otherwise the event keeps its default type.
                if (topicIds.isEmpty()) {
                    insertEvent.type = 1
                }
                val post = result.data
                // The returned post gets the private flag and project name set locally before it
                // is broadcast.
                post.is_private = visibleSwitch.isChecked
                post.author.projectName = ZZEContext.getInstance().projectName
                insertEvent.item = post
                EventBus.getDefault().post(insertEvent)
                showToast("发布成功")
                finish()
            }

            override fun getLoadType(): Int {
                return 1
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoPicker.onActivityResult(requestCode, resultCode, data)
        // Picking photos fires no text change, so validation is rerun here to let photos alone
        // enable publishing.
        mRxManager.add(inputValid, validSubscriber)
    }

    override fun onBackPressed() {
        // Leaves at once only when nothing was entered; otherwise asks before discarding the
        // draft.
        if (TextUtils.isEmpty(contentEditText.text) && imagePaths.size == 0) {
            super.onBackPressed()
        } else {
            AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                    .setTitle(R.string.dialog_title_confirm_give_up)
                    .setPositiveButton(R.string.dialog_btn_give_up) { _, _ -> finish() }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
        }
    }

    override fun onDestroy() {
        // Hides the soft keyboard while the focused view still has a window token.
        if (currentFocus != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        super.onDestroy()
    }
}
