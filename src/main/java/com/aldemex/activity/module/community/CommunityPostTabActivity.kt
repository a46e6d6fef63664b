/*
 * Tabbed screen that lists community posts for one tag id and has a right-toolbar button opening
 * CommunityNewPostActivity for the same tag. The tag arrives in the "id" extra, set both by the
 * ARouter injector and by getBundleExtras, and it picks the toolbar title and the button label.
 * Tab titles come from the R.array.array_post string array, and selectTab switches tabs by string
 * key.
 */
package com.aldemex.activity.module.community

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.SlidingTabLayout
import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseToolbarActivity

@Route(path = "/app/CommunityPostTabActivity")
class CommunityPostTabActivity : BaseToolbarActivity() {

    @Autowired
    @JvmField
    var mTagId: Int = 0

    @Autowired
    @JvmField
    var mTitle: String? = null

    lateinit var tabLayout: SlidingTabLayout
    lateinit var viewPager: ViewPager

    private fun createFragmentList(): ArrayList<Fragment> {
        val arrayList = ArrayList<Fragment>()
        return arrayList
    }

    override fun getBundleExtras(extras: Bundle) {
        super.getBundleExtras(extras)
        // A missing "id" gives 0, which goes to the default title branch.
        mTagId = extras.getInt("id")

        mToolbar.title = getTitleForTag(mTagId)
    }

    override fun getChildContentViewLayoutID(): Int {
        return R.layout.activity_community_post_tab
    }

    override fun getTopTitle(): CharSequence {
        return "热点话题"
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        tabLayout = findViewById<SlidingTabLayout>(R.id.tab_layout)
        viewPager = findViewById<ViewPager>(R.id.view_pager)
        tabLayout.setViewPager(viewPager, resources.getStringArray(R.array.array_post), this, createFragmentList())
        mRightMenuTv.setTextColor(ContextCompat.getColor(this, R.color.V4_Z1))
        showRightTvMenu(getRightMenuLabel(),
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val bundle = Bundle()
                        // Passes the tag under "type", the key CommunityNewPostActivity reads.
                        bundle.putInt("type", mTagId)
                        navigateTo(this@CommunityPostTabActivity, CommunityNewPostActivity::class.java, bundle)
                    }
                })
    }

    private fun getRightMenuLabel(): String {
        var resultStr = ""
        when (mTagId) {
            6 -> resultStr = "发帖子"
            7 -> resultStr = "去发布"
            8 -> resultStr = "去发布"
            9 -> resultStr = "发议事"
            else -> resultStr = "发帖子"
        }
        return resultStr
    }

    private fun getTitleForTag(tagId: Int): String {
        var resultStr = ""
        when (tagId) {
            6 -> resultStr = "邻里分享"
            7 -> resultStr = "闲置物品"
            8 -> resultStr = "邻里互助"
            9 -> resultStr = "议事厅"
            else -> {
                // Tags outside 6 to 9 use the Intent's "title" extra, falling back to "热点话题" when
                // it is null or empty.
                var title = intent.getStringExtra("title")
                if (title.isNullOrEmpty()) {
                    title = "热点话题"
                }
                resultStr = title
            }
        }
        return resultStr
    }


    /**
     * Maps a key to a tab index: "local" is 0, "nearby" is 1 and "owner" is 2. Any other key
     * leaves the current tab unchanged.
     */
    fun selectTab(tab: String) {
        val index = when (tab) {
            "nearby" -> 1
            "local" -> 0
            "owner" -> 2
            else -> -1
        }
        if (index >= 0) {
            tabLayout.setCurrentTab(index, true)
        }
    }

    companion object{
        @JvmStatic
        fun navigateTo(activity: CommunityPostTabActivity, next: Class<*>, extras: Bundle) {
            activity.readyGo(next, extras)
        }
    }

}
