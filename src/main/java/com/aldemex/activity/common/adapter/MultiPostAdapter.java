/*
 * Binds community posts into a multi-type RecyclerView list. View type 0 is a published post with
 * time, comment and like counts, and type 1 is a post still being sent or one that failed. Both
 * types share the same content, author and image binding, and displayType 7 shows the title in
 * place of the body. Liking is optimistic: a tap flips has_upped and up_count and redraws at once.
 * likePost or unlikePost then sends the request through apiService via rxManager, adopts the
 * server's count on success and restores the earlier state on failure.
 */
package com.aldemex.activity.common.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.model.oldResponse.CommunityPostLikeResponse;
import com.aldemex.activity.model.oldResponse.Post;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResult;

public class MultiPostAdapter extends BaseMultiItemQuickAdapter<Post, BaseViewHolder> {

    /**
     * Both apiService and rxManager must be assigned before any like tap, because likePost and
     * unlikePost dereference them.
     */
    public ModuleApiService apiService;
    public RxManager rxManager;

    /**
     * Only the value 7 changes the binding.
     */
    public int displayType;

    @Override
    public void convert(BaseViewHolder helper, Post item) {
        // Any other view type leaves the holder unbound.
        switch (helper.getItemViewType()) {
            case 0:
                convertPost(helper, item);
                break;
            case 1:
                convertPendingPost(helper, item);
                break;
        }
    }

    public final void convertPendingPost(BaseViewHolder helper, Post post) {
        // Display type 7 shows the title, falling back to the start of the content
        if (displayType == 7) {
            String content = post.title;
            if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(post.content)) {
                // Only the first 30 characters are used: a 50-character body shows 30 characters,
                // and a 12-character body shows all 12.
                content = post.content.substring(0, Math.min(post.content.length(), 30));
            }
            helper.setText(R.id.content_tv, content);
            // Visibility follows the text shown, so content used as a fallback is visible.
            helper.setVisible(R.id.content_tv, !TextUtils.isEmpty(content));
        } else {
            helper.setText(R.id.content_tv, post.content);
            helper.setVisible(R.id.content_tv, !TextUtils.isEmpty(post.content));
        }
        // With no author, the avatar and name views keep whatever a recycled holder showed before.
        if (post.author != null) {
            ImageView avatarRiv = helper.getView(R.id.avatar_riv);
            ImageLoaderProxy.getInstance().displayImage(post.author.avatar, avatarRiv, DefaultImageUtil.getDefaultAvatar(post.author.name));
            helper.setText(R.id.name_tv, post.author.name);
            helper.setText(R.id.identify_tv, post.author.getIdentityInfo());
        }
        if (post.images != null && !post.images.isEmpty()) {
            helper.setVisible(R.id.img_recycler_view, true);
            RecyclerView imgRecyclerView = helper.getView(R.id.img_recycler_view);
            // A recycled row reuses its image adapter and swaps in the new images, while a fresh
            // row builds one and passes it to setupDetailPreview along with the view.
            RecyclerView.Adapter adapter = imgRecyclerView.getAdapter();
            if (adapter == null) {
                PostImgRecyclerAdapter imgAdapter = new PostImgRecyclerAdapter(post.images);
                imgAdapter.setupDetailPreview(imgRecyclerView, post);
                imgAdapter.setPost(post);
            } else if (adapter instanceof PostImgRecyclerAdapter) {
                PostImgRecyclerAdapter imgAdapter = (PostImgRecyclerAdapter) adapter;
                imgAdapter.setNewData(post.images);
                imgAdapter.setPost(post);
            }
        } else {
            helper.setVisible(R.id.img_recycler_view, false);
        }
        // Status 0 is sending and status 1 is failed with delete and resend options. Any other
        // value leaves these views as previously bound.
        if (post.sendStatus == 0) {
            helper.setVisible(R.id.status_tv, true);
            helper.setText(R.id.status_tv, "发布中...");
            helper.setVisible(R.id.delete_tv, false);
            helper.setVisible(R.id.send_again_tv, false);
        } else if (post.sendStatus == 1) {
            helper.setVisible(R.id.status_tv, true);
            helper.setText(R.id.status_tv, "发布失败");
            helper.setVisible(R.id.delete_tv, true);
            helper.setVisible(R.id.send_again_tv, true);
            helper.getView(R.id.delete_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up at tap time because earlier removals shift
                    // positions; -1 means the post is already gone.
                    int position = getData().indexOf(post);
                    if (position >= 0) {
                        // The post is taken out of getData() and the removal is notified.
                        getData().remove(position);
                        notifyItemRemoved(position);
                    }
                }
            });
            helper.getView(R.id.send_again_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getData().indexOf(post);
                    if (position >= 0) {
                        getData().remove(position);
                        notifyItemRemoved(position);
                    }
                }
            });
        }
    }

    public final void convertPost(BaseViewHolder helper, Post post) {
        if (displayType == 7) {
            String content = post.title;
            if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(post.content)) {
                content = post.content.substring(0, Math.min(post.content.length(), 30));
            }
            helper.setText(R.id.content_tv, content);
            helper.setVisible(R.id.content_tv, !TextUtils.isEmpty(content));
        } else {
            helper.setText(R.id.content_tv, post.content);
            helper.setVisible(R.id.content_tv, !TextUtils.isEmpty(post.content));
        }

        if (post.author != null) {
            ImageView avatarRiv = helper.getView(R.id.avatar_riv);
            ImageLoaderProxy.getInstance().displayImage(post.author.avatar, avatarRiv, DefaultImageUtil.getDefaultAvatar(post.author.name));
            helper.setText(R.id.name_tv, post.author.name);
            helper.setText(R.id.identify_tv, post.author.getIdentityInfo());
        }

        if (post.images != null && !post.images.isEmpty()) {
            helper.setVisible(R.id.img_recycler_view, true);
            RecyclerView imgRecyclerView = helper.getView(R.id.img_recycler_view);
            RecyclerView.Adapter adapter = imgRecyclerView.getAdapter();
            if (adapter == null) {
                PostImgRecyclerAdapter imgAdapter = new PostImgRecyclerAdapter(post.images);
                imgAdapter.setupDetailPreview(imgRecyclerView, post);
                imgAdapter.setPost(post);
            } else if (adapter instanceof PostImgRecyclerAdapter) {
                PostImgRecyclerAdapter imgAdapter = (PostImgRecyclerAdapter) adapter;
                imgAdapter.setNewData(post.images);
                imgAdapter.setPost(post);
            }
        } else {
            helper.setVisible(R.id.img_recycler_view, false);
        }

        // created is passed as a string to TimeUtil.formatFriendlyTimeFromString.
        helper.setText(R.id.time_tv, TimeUtil.formatFriendlyTimeFromString(post.created));
        helper.setText(R.id.comment_tv, String.valueOf(post.comment_count));
        helper.setText(R.id.like_tv, String.valueOf(post.up_count));
        TextView likeTv = helper.getView(R.id.like_tv);
        // Both the icon and the colour follow has_upped, so they flip together with the optimistic
        // toggle below.
        likeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, post.has_upped ? R.mipmap.like_active_24 : R.mipmap.like_normal_24, 0);
        likeTv.setTextColor(ContextCompat.getColor(likeTv.getContext(), post.has_upped ? R.color.V4_Z1 : R.color.V4_F2));
        likeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unliked post with 5 likes becomes liked with 6, is redrawn immediately, and
                // then likePost is sent.
                if (post.has_upped) {
                    post.has_upped = !post.has_upped;
                    post.up_count--;
                    // getAdapterPosition is read at tap time, not at bind time.
                    notifyItemChanged(helper.getAdapterPosition());
                    unlikePost(post);
                } else {
                    post.has_upped = !post.has_upped;
                    post.up_count++;
                    notifyItemChanged(helper.getAdapterPosition());
                    likePost(post);
                }
            }
        });
    }

    public final void unlikePost(final Post post) {
        // On failure the optimistic like state and count are rolled back.
        rxManager.add(apiService.downPost(String.valueOf(post.id), 1), new RxSubscriber<HttpResult<CommunityPostLikeResponse.Result>>() {
            @Override
            public void onSuccess(HttpResult<CommunityPostLikeResponse.Result> result) {
                // A success with null data keeps the optimistic count.
                if(result.getData() != null) {
                    int up_count = result.getData().up_count;
                    int position = getData().indexOf(post);
                    // The server count is applied only while the post is still in the list.
                    if(position >= 0) {
                        post.up_count = up_count;
                        notifyItemChanged(position);
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                // The rollback runs only if the post is still unliked. A liked post with 6 likes
                // that was tapped to 5 returns to liked with 6, but if the user liked it again
                // meanwhile, nothing changes.
                if (!post.has_upped) {
                    post.has_upped = true;
                    post.up_count++;
                    int position = getData().indexOf(post);
                    if (position >= 0) {
                        notifyItemChanged(position);
                    }
                }
            }
        });
    }

    public final void likePost(final Post post) {
        rxManager.add(apiService.upPost(String.valueOf(post.id), 1, 0), new RxSubscriber<HttpResult<CommunityPostLikeResponse.Result>>() {
            @Override
            public void onSuccess(HttpResult<CommunityPostLikeResponse.Result> result) {
                if(result.getData() != null) {
                    int up_count = result.getData().up_count;
                    int position = getData().indexOf(post);
                    if(position >= 0) {
                        post.up_count = up_count;
                        notifyItemChanged(position);
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                // This mirrors unlikePost: a failed like is undone only while has_upped is still
                // true.
                if (post.has_upped) {
                    post.has_upped = false;
                    post.up_count--;
                    int position = getData().indexOf(post);
                    if (position >= 0) {
                        notifyItemChanged(position);
                    }
                }
            }
        });
    }
}
