/*
 * Topic screen for one post tag, made of a collapsing header tinted by an optional color and
 * image, a ViewPager of CommunityPostFragment pages, and a join layout that opens
 * CommunityCreateMyPostActivity for the tag. getBundleExtras reads the launch extras into fields,
 * and initViewsAndEvents builds the header, tabs and join layout from them. When sort is 1, the
 * screen shows one "total" page with the tab strip and join layout hidden; any other value shows
 * "local" and "nearby" tabs. A separate in-memory posts list supports de-duplication by post id
 * through upsertPost, mergePosts and indexOfPost.
 */
package com.aldemex.activity.module.community

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.model.oldResponse.Post
import com.aldemex.activity.module.community.fragment.CommunityPostFragment
import com.aldemex.libvanke.util.DisplayUtil
import com.aldemex.libvanke.util.statusbar.StatusBarCompat
import com.aldemex.libvanke.util.statusbar.StatusBarFontHelper

@Route(path = "/app/CommunityCommonPostActivity")
open class CommunityCommonPostActivity : BaseCoordinatorLayoutActivity() {
    /**
     * The color string is parsed with Color.parseColor. Empty or unparseable values fall back to
     * R.color.post_title.
     */
    @Autowired
    @JvmField
    var color: String? = null
    /**
     * The ids are joined into sticky when no sticky extra is present.
     */
    @Autowired
    @JvmField
    var ids: ArrayList<Int>? = null
    @Autowired
    @JvmField
    var mTagId = 0
    @Autowired
    @JvmField
    var mTitle: String? = null
    /**
     * Read from the "type" extra with a default of 1 in getBundleExtras, so a missing type gives
     * the single-page layout.
     */
    @Autowired
    @JvmField
    var sort = 0
    @Autowired
    @JvmField
    var sticky: String? = null
    @Autowired
    @JvmField
    var url: String? = null

    lateinit var tabLayout: SlidingTabLayout
    lateinit var viewPager: ViewPager
    lateinit var joinActLayout: LinearLayout

    val appBarLayout: AppBarLayout
        get() = mAppBarLayout

    fun createTabFragments(): ArrayList<Fragment> {
        val fragments = ArrayList<Fragment>()
        // The two pages are paired by position with the titles from R.array.array_post.
        fragments.add(CommunityPostFragment.newInstance("local", mTagId))
        fragments.add(CommunityPostFragment.newInstanceWithList("nearby", mTagId, sticky))
        return fragments
    }

    /**
     * Example: [3, 7, 12] gives "3,7,12", and a null or empty list gives "".
     */
    fun joinIds(list: ArrayList<Int>?): String {
        var sb = ""

        if (list == null || list!!.size == 0) {
            return sb
        }

        for (i in list!!.indices) {
            sb += list!![i].toString()
            if (i < list!!.size - 1) {
                sb += ","
            }
        }
        return sb
    }

    fun buildTitle(): String {
        // This reads the "title" extra directly rather than mTitle. For example, "Run" gives "#
        // Run", and an empty or missing title gives "#热点帖子" with no space.
        val title = intent.getStringExtra("title")
        if (!TextUtils.isEmpty(title)) {
            return "# $title"
        }
        return "#热点帖子"
    }

    override fun containRefreshLayout(): Boolean {
        return false
    }

    override fun getBundleExtras(extras: Bundle) {
        super.getBundleExtras(extras)
        // A missing "id" yields 0.
        mTagId = extras.getInt("id")
        sort = extras.getInt("type", 1)
        url = extras.getString("image")
        mTitle = extras.getString("title")
        color = extras.getString("color")
        ids = extras.getIntegerArrayList("list")
        sticky = extras.getString("sticky")
        // If both sticky and ids are absent, sticky becomes "" rather than null, because
        // joinIds(null) returns "".
        if (TextUtils.isEmpty(sticky)) {
            sticky = joinIds(ids)
        }
    }

    override fun getChildContentViewLayoutId(): Int {
        return R.layout.topic_list_layout
    }

    override fun getTopTitle(): CharSequence {
        return buildTitle()
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        tabLayout = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.view_pager)
        // The new height is posted so it applies after layout. It is converted from 180dp to
        // pixels.
        mAppBarLayout!!.post {
            val params = appBarLayout.layoutParams
            params.height = DisplayUtil.dp2px(this@CommunityCommonPostActivity, 180f)
            appBarLayout.layoutParams = params
        }
        if (TextUtils.isEmpty(color)) {
            mAppBarLayout!!.setBackgroundColor(resources.getColor(R.color.post_title))
            mToolbar!!.setBackgroundColor(resources.getColor(R.color.post_title))
            StatusBarFontHelper.setStatusBarColor(
                this, resources.getColor(R.color.post_title),
                0
            )
        } else {
            // Color.parseColor throws on unknown strings. The catch restores the default colors
            // and sets light status-bar mode instead of a status-bar color.
            try {
                mAppBarLayout!!.setBackgroundColor(Color.parseColor(color))
                mToolbar!!.setBackgroundColor(Color.parseColor(color))
                StatusBarFontHelper.setStatusBarColor(this, Color.parseColor(color), 0)
            } catch (e: Exception) {
                mAppBarLayout!!.setBackgroundColor(resources.getColor(R.color.post_title))
                mToolbar!!.setBackgroundColor(resources.getColor(R.color.post_title))
                StatusBarCompat.setStatusBarLightMode(this, true)
            }

        }

        // An empty url hides the toolbar background image; otherwise the image is loaded from url.
        if (TextUtils.isEmpty(url)) {
            setToolBarBgInVisible(false)
        } else {
            setToolBarBgInVisible(true)
            setToolBarBg(url)
        }
        mSmallTv!!.text = "大家都在聊"

        val typeface = Typeface.DEFAULT_BOLD
        mCollapsingToolbarLayout!!.setCollapsedTitleTypeface(typeface)
        mCollapsingToolbarLayout!!.setExpandedTitleTypeface(typeface)
        mCollapsingToolbarLayout!!.title = buildTitle()

        if (sort == 1) {
            tabLayout!!.setViewPager(viewPager, arrayOf("官方"), this, createTotalFragments())
            tabLayout!!.setVisibility(View.GONE)
        } else {
            tabLayout!!.setViewPager(viewPager, resources.getStringArray(R.array.array_post), this, createTabFragments())
            tabLayout!!.setVisibility(View.VISIBLE)
        }
        // A limit of 3 is higher than the one or two pages used, so every page stays alive when
        // swiping.
        viewPager!!.offscreenPageLimit = 3

        val layout = findViewById<FrameLayout>(android.R.id.content)
        // With attachToRoot true, inflate returns the content FrameLayout, so join_act_ll is
        // looked up inside it.
        joinActLayout = LayoutInflater.from(this)
            .inflate(R.layout.join_act_layout, layout, true)
            .findViewById(R.id.join_act_ll)
        if (sort == 1) {
            joinActLayout!!.visibility = View.GONE
        }

        joinActLayout!!.setOnClickListener { v ->
            //参加活动
            UmengManager.logEventWithFullCode(v.context, 34, 3, 0)
            val bundle = Bundle()
            // The built title, including "# ", is passed rather than the raw mTitle.
            bundle.putString("topicTagName", buildTitle())
            bundle.putInt("topicTagID", mTagId)
            readyGo(CommunityCreateMyPostActivity::class.java, bundle)
            UmengManager.logEventByName(this@CommunityCommonPostActivity, "83")
        }

    }

    /**
     * Created empty in the init block, and changed only through upsertPost.
     */
    val posts: MutableList<Post>

    fun getPostList(): List<Post> {
        return posts
    }

    fun createTotalFragments(): ArrayList<Fragment> {
        val fragments = ArrayList<Fragment>()
        fragments.add(CommunityPostFragment.newInstanceWithList("total", mTagId, sticky))
        return fragments
    }

    fun upsertPost(post: Post?) {
        // post!! throws on null. An unknown id is appended at the end, and a known id is replaced
        // in place.
        val postIndex = indexOfPost(posts as List<Post>, post!!)
        if (postIndex == -1) {
            posts.add(post)
        } else {
            posts[postIndex] = post
        }
    }

    // Prepends the posts that are not in the list yet
    fun mergePosts(merger: MutableList<Post>, addPosts: List<Post>) {
        // Each new post goes to index 0, so new posts end up reversed: merger [A] with addPosts
        // [B, C] gives [C, B, A]. A duplicate inside addPosts is skipped once its first copy has
        // been inserted.
        for (i in addPosts.indices) {
            val post = addPosts[i]
            val index = indexOfPost(merger, post)
            if (index == -1) {
                merger.add(0, post)
            }
        }
    }

    /**
     * This is a linear scan that returns the first index with a matching id, so mergePosts costs
     * merger size times addPosts size.
     */
    fun indexOfPost(list: List<Post>, post: Post): Int {
        for (i in list.indices) {
            if (list[i].id == post.id) {
                return i
            }
        }
        return -1
    }

    init {
        posts = ArrayList()
    }

    companion object {
        @JvmStatic
        fun launchCommonPost(
            context: Context,
            id: Int,
            title: String?,
            type: Int,
            image: String?,
            color: String?
        ) {
            // No "list" or "sticky" extra is set here, so sticky ends up as "" after
            // getBundleExtras.
            val intent = Intent(context, CommunityCommonPostActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("title", title)
            intent.putExtra("type", type)
            intent.putExtra("image", image)
            intent.putExtra("color", color)
            context.startActivity(intent)
        }
    }
}
