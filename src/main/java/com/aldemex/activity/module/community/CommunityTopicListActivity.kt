/*
 * Shows a tag's posts as a list by extending CommunityPostListActivity and supplying the row
 * adapter and the upvote request. Each row shows text, author, images, time, counts and a like
 * animation. Tapping a like view flips has_upped and up_count on the Post at once, redraws the
 * row, then calls sendUpvote. sendUpvote picks the up or down request from the already flipped
 * flag, and on success writes the server's count back if the post is still listed. mTagId and
 * mTitle are filled from the "id" and "title" route extras by the ARouter injector.
 */
package com.aldemex.activity.module.community

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.PostImgRecyclerAdapter
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.utils.DefaultImageUtil
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.utils.LottieManager
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.model.oldResponse.CommunityPostLikeResponse
import com.aldemex.activity.model.oldResponse.Post
import com.aldemex.libvanke.net.HttpResult

//论坛 话题列表
@Route(path = "/app/CommunityTopicListActivity")
class CommunityTopicListActivity : CommunityPostListActivity() {

    /**
     * Tag id from the "id" extra, 0 when absent; the value 7 switches rows from showing content to
     * showing a title.
     */
    @JvmField
    @Autowired(name = "id")
    var mTagId = 0

    /**
     * Title from the "title" extra; stays null when the extra is missing or null.
     */
    @JvmField
    @Autowired(name = "title")
    var mTitle: String? = null

    /**
     * Builds the row adapter; the click listener made for each row captures that row's Post and
     * ViewHolder at bind time.
     */
    override fun getAdapter(): QuickAdapter<Post> {

        val adapter = object : QuickAdapter<Post>(R.layout.community_topic_list_item) {
            override fun convert(helper: BaseViewHolder, item: Post) {

                // For tag 7 the row shows the title, falling back to the start of the content when
                // the title is empty: a 50-character content with no title shows characters 0 to
                // 29, and a 12-character one shows all 12.
                if (mTagId == 7) {
                    var title = item.title
                    if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(item.content)) {
                        title = item.content.substring(0, Math.min(item.content.length, 30))
                    }

                    // The text view is hidden when the chosen text is empty, so a post with
                    // neither title nor content shows no text line.
                    helper.setText(R.id.content_tv, title)
                            .setVisible(R.id.content_tv, !TextUtils.isEmpty(title))
                } else {
                    helper.setText(R.id.content_tv, item.content)
                            .setVisible(R.id.content_tv, !TextUtils.isEmpty(item.content))
                }


                // Avatar, name and identity come from the author, and are cleared when there is none.
                if (item.author != null) {
                    val avatarRiv = helper.getView<ImageView>(R.id.avatar_riv)

                    val imageLoaderProxy = ImageLoaderProxy.getInstance()
                    imageLoaderProxy.loadPlaceholder(item.author.avatar, avatarRiv, DefaultImageUtil.getDefaultImageRes(item.author.name))

                    helper.setText(R.id.name_tv, item.author.name)
                            .setText(R.id.identify_tv, item.author.identityInfo)
                } else {
                    // Recycled rows would otherwise keep the previous author's avatar, name and
                    // identity.
                    helper.getView<ImageView>(R.id.avatar_riv).setImageDrawable(null)
                    helper.setText(R.id.name_tv, "")
                            .setText(R.id.identify_tv, "")
                }

                if (item.images != null && !item.images.isEmpty()) {
                    helper.setVisible(R.id.img_recycler_view, true)
                    val recyclerView = helper.getView<RecyclerView>(R.id.img_recycler_view)
                    // A recycled row may already hold an image adapter, so a
                    // PostImgRecyclerAdapter is set up only when there is none, and later binds
                    // just swap in the new image list.
                    val postImgRecyclerAdapter: RecyclerView.Adapter<*>? = recyclerView!!.adapter
                    if (postImgRecyclerAdapter == null) {
                        PostImgRecyclerAdapter(item.images).setupDetailPreview(recyclerView, item)
                    } else if (postImgRecyclerAdapter is PostImgRecyclerAdapter) {
                        postImgRecyclerAdapter.setNewData(item.images)
                    }
                } else {
                    helper.setVisible(R.id.img_recycler_view, false)
                }

                // The created string is shown as a friendly relative time, and both counts are
                // shown as plain numbers.
                helper.setText(R.id.time_tv, TimeUtil.formatFriendlyTimeFromString(item.created))
                        .setText(R.id.comment_tv, item.comment_count.toString() + "")
                        .setText(R.id.like_tv, item.up_count.toString() + "")

                //帖子操作区
                val llLottie = helper.getView<LinearLayout>(R.id.llLottie)
                val lottie = helper.getView<LottieAnimationView>(R.id.lottie)
                val likeTv = helper.getView<TextView>(R.id.like_tv)

                // The animation jumps straight to its end frame (1) when the post is liked or its
                // start (0) when not, and the count colour follows the same flag.
                LottieManager(lottie).setProgress(if (item.has_upped) 1f else 0f)
                likeTv.setTextColor(ContextCompat.getColor(likeTv.context, if (item.has_upped) R.color.V4_Z1 else R.color.V4_F2))

                // The toggle happens before the request: the handler flips has_upped, moves
                // up_count by one, redraws this row and then sends the call. For example, an
                // unliked post at 4 likes shows 5 and liked before the server answers.
                val clickListener = View.OnClickListener {
                    val hasUpped = item.has_upped
                    if (hasUpped) {
                        item.has_upped = !hasUpped
                        item.up_count--
                        this@CommunityTopicListActivity.adapter.notifyItemChanged(helper.adapterPosition)
                        sendUpvote(item)
                    } else {
                        item.has_upped = !hasUpped
                        item.up_count++
                        this@CommunityTopicListActivity.adapter.notifyItemChanged(helper.adapterPosition)
                        sendUpvote(item)
                    }
                }

                // The same listener sits on the container, the animation and the count, so a tap
                // on any of them toggles once.
                llLottie.setOnClickListener(clickListener)
                lottie.setOnClickListener(clickListener)
                likeTv.setOnClickListener(clickListener)
            }
        }
        adapter.addChildClickViewIds(R.id.llLottie, R.id.lottie, R.id.like_tv)
        return adapter
    }

    /**
     * 发送点赞工具方法
     */
    fun sendUpvote(item: Post) {
        // The click handler flips has_upped before calling this, so true means the user just liked
        // and upPost is sent, while false sends downPost.
        val request = if (item.has_upped) apiService.upPost(item.id.toString(), 1, 0) else apiService.downPost(item.id.toString(), 1)
        mRxManager.add(request, object : RxSubscriber<HttpResult<CommunityPostLikeResponse.Result>>() {
            override fun onSuccess(hb: HttpResult<CommunityPostLikeResponse.Result>) {
                if (hb.data != null) {
                    val upCount = hb.data.up_count
                    // The post is looked up again because the list may have changed while the
                    // request ran; at -1 the response is dropped.
                    val postIndex = adapter.data.indexOf(item)
                    if (postIndex >= 0) {
                        // The server's count replaces the locally adjusted one.
                        item.up_count = upCount
                        adapter.notifyItemChanged(postIndex)
                    }

                }
            }

            // On failure the local toggle and count are left as they are.
            override fun onFail(e: Throwable) {

            }
        })
    }
}
