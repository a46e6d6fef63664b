/*
 * Shows community posts with author, text, image grid, time, comment count and a like control, and
 * performs like and unlike requests itself. A tap on any of the three like views flips has_upped
 * and adjusts up_count on the Post at once, then requestLike or requestUnlike sends the change
 * through the shared RxManager. On success the server's count replaces up_count; on failure the
 * flip is undone only if the post still holds the flipped state. Each callback finds its row again
 * by looking up the post in the data list instead of using a stored position.
 */
package com.aldemex.activity.common.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.LottieManager;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.model.oldResponse.CommunityPostLikeResponse;
import com.aldemex.activity.model.oldResponse.Post;
import com.aldemex.activity.module.community.AvatarHelper;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResult;

import java.util.ArrayList;

public class PostAdapter extends QuickAdapter<Post> {

  /**
   * Only the value 7 changes binding: the title is shown, falling back to content.
   */
  public int listType;
  public RxManager rxManager;

  public ModuleApiService apiService =
      HttpManager.getInstance().create(ModuleApiService.class);

  public PostAdapter(RxManager rxManager, int listType) {
    super(R.layout.community_topic_list_item);
    this.listType = listType;
    this.rxManager = rxManager;
    addChildClickViewIds(R.id.llLottie, R.id.lottie, R.id.like_tv);
  }

  @Override
  public void convert(BaseViewHolder holder, Post post) {
    if (listType == 7) {
      String text = post.title;
      if (TextUtils.isEmpty(text) && !TextUtils.isEmpty(post.content)) {
        // Example: with an empty title and content of 50 characters, the first 30 are shown;
        // shorter content is shown whole.
        text = post.content.substring(0, Math.min(post.content.length(), 30));
      }
      holder.setText(R.id.content_tv, text);
      holder.setVisible(R.id.content_tv, !TextUtils.isEmpty(text));
    } else {
      holder.setText(R.id.content_tv, post.content);
      holder.setVisible(R.id.content_tv, !TextUtils.isEmpty(post.content));
    }

    if (post.author != null) {
      ImageView avatarRiv = holder.getView(R.id.avatar_riv);
      ImageLoaderProxy.getInstance().displayImage(
          post.author.avatar, avatarRiv, DefaultImageUtil.getDefaultAvatar(post.author.name));
      holder.setText(R.id.name_tv, post.author.name);
      holder.setText(R.id.identify_tv, post.author.getIdentityInfo());
      avatarRiv.setOnClickListener(new AvatarHelper.OnAvatarClickListener(post.author));
    }


    final ArrayList<String> images = post.images;
    if (images != null && !images.isEmpty()) {
      holder.setVisible(R.id.img_recycler_view, true);
      RecyclerView recyclerView = holder.getView(R.id.img_recycler_view);
      // A recycled row reuses the nested image adapter and only swaps in the new images and post;
      // a new one is built only when the inner list has no adapter yet.
      RecyclerView.Adapter tmpAdapter = recyclerView.getAdapter();
      if (tmpAdapter == null){
        PostImgRecyclerAdapter imgAdapter = new PostImgRecyclerAdapter(images);
        //直接就设置好preview
        imgAdapter.setupDetailPreview(recyclerView,post);
        imgAdapter.setPost(post);
      }else{
        if (tmpAdapter instanceof PostImgRecyclerAdapter){
          PostImgRecyclerAdapter imgAdapter = (PostImgRecyclerAdapter) tmpAdapter;
          imgAdapter.setNewData(images);
          imgAdapter.setPost(post);
        }
      }


    } else {
      holder.setVisible(R.id.img_recycler_view, false);
    }

    holder.setText(R.id.time_tv, TimeUtil.formatFriendlyTimeFromString(post.created));
    holder.setText(R.id.comment_tv, String.valueOf(post.comment_count));
    holder.setText(R.id.like_tv, String.valueOf(post.up_count));

    //添加点赞动效
    LinearLayout lottieLl = holder.getView(R.id.llLottie);
    LottieAnimationView lottieAnimationView = holder.getView(R.id.lottie);
    LottieManager lottieManager =new LottieManager(lottieAnimationView);
    TextView tvLike = holder.getView(R.id.like_tv);
    // The animation is set to its end frame for a liked post and to its start frame otherwise, so
    // a recycled row shows the current state before any tap.
    lottieManager.setProgress(post.has_upped ? 1.0f : 0.0f);
    tvLike.setTextColor(ContextCompat.getColor(tvLike.getContext(), post.has_upped ? R.color.V4_Z1 : R.color.V4_F2));

    View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The like state and count change locally at once and the row is refreshed before the
        // request. The server's count then overwrites up_count on success; on failure the local
        // change is reverted.
        if (post.has_upped) {
          post.has_upped = !post.has_upped;
          post.up_count--;
          notifyItemChanged(holder.getAdapterPosition());
          doUnlike(PostAdapter.this, post);
          lottieManager.play();
        } else {
          post.has_upped = !post.has_upped;
          post.up_count++;
          notifyItemChanged(holder.getAdapterPosition());
          doLike(PostAdapter.this,post);
          lottieManager.play();
        }
      }
    };

    // All three views share one listener, so a tap on the icon, the animation or the count has the
    // same effect.
    lottieLl.setOnClickListener(clickListener);
    lottieAnimationView.setOnClickListener(clickListener);
    tvLike.setOnClickListener(clickListener);

  }

  /**
   * Static entry points that forward to the private request methods of the given adapter.
   */
  public static void doLike(PostAdapter adapter, Post post) {
    adapter.requestLike(post);
  }

  public static void doUnlike(PostAdapter adapter, Post post) {
    adapter.requestUnlike(post);
  }

  private void requestUnlike(final Post post) {
    rxManager.add(apiService.downPost(String.valueOf(post.id), 1),
        new RxSubscriber<HttpResult<CommunityPostLikeResponse.Result>>() {
          @Override
          public void onFail(Throwable e) {
            // Reverts only while the post is still un-liked; if another tap has already liked it
            // again, the newer state is kept.
            if (!post.has_upped) {
              post.has_upped = true;
              post.up_count++;
              // Looks up the post instead of keeping the holder's position, because rows may have
              // moved or been removed while the request was running; a missing post means there is
              // no row to refresh.
              int index = getData().indexOf(post);
              if (index >= 0) {
                notifyItemChanged(index);
              }
            }
          }

          @Override
          public void onSuccess(HttpResult<CommunityPostLikeResponse.Result> response) {
            if (response.getData() != null) {
              // The server's count replaces the local one, fixing any drift from the local
              // decrement; when the post is no longer listed the count is not written.
              int like = response.getData().up_count;
              int index = getData().indexOf(post);
              if (index >= 0) {
                post.up_count = like;
                notifyItemChanged(index);
              }
            }


          }
        });
  }

  private void requestLike(final Post post) {
    rxManager.add(apiService.upPost(String.valueOf(post.id), 1, 0),
        new RxSubscriber<HttpResult<CommunityPostLikeResponse.Result>>() {
          @Override
          public void onFail(Throwable e) {
            // Mirror of the unlike failure: the local like is undone only if the post is still
            // marked liked.
            if (post.has_upped) {
              post.has_upped = false;
              post.up_count--;
              int index = getData().indexOf(post);
              if (index >= 0) {
                notifyItemChanged(index);
              }
            }
          }

          @Override
          public void onSuccess(HttpResult<CommunityPostLikeResponse.Result> response) {
            if (response.getData() != null) {
              // As with unlike, the returned count overwrites up_count only while the post is
              // still in the list.
              int like = response.getData().up_count;
              int index = getData().indexOf(post);
              if (index >= 0) {
                post.up_count = like;
                notifyItemChanged(index);
              }
            }


          }
        });
  }


}
