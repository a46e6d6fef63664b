/*
 * Binds Post items into item views whose root is an InformationCardView, connecting callbacks for
 * tap-like, long-like, comment taps and comment sending. like and cancelLike call upPost or
 * downPost through rxManager. On success they update the post's up_count and has_upped, then
 * either hand off to likeListener (tap path with a listener set) or let the card refresh itself,
 * and finally post a PostUpdateUpEvent on EventBus. sendComment posts the text, adds a local
 * comment at the front of the post's comment list, increments the count, posts an event and
 * refreshes the row. A payload of 0 triggers a partial rebind of the post data.
 */
package com.aldemex.activity.module.community.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.LottieManager;
import com.aldemex.activity.model.event.PostUpdateUpEvent;
import com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse;
import com.aldemex.activity.model.oldResponse.CommunityPostLikeResponse;
import com.aldemex.activity.model.oldResponse.Post;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.community.CommunityPostDetailActivity;
import com.aldemex.activity.module.community.widget.InformationCardView;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InformationCardAdapter extends QuickAdapter<Post> {

    /**
     * rxManager owns every request subscription started here; apiService is created once per
     * adapter in each constructor.
     */
    public RxManager rxManager;
    public ModuleApiService apiService;
    public AppBarLayout appBarLayout;
    public RecyclerView outerRecyclerView;
    /**
     * Attached to like events so receivers can identify which list sent them; comment events do
     * not carry it.
     */
    public String tag;
    /**
     * Defaults to true; only the five-argument constructor changes it, and convert applies it to
     * every card.
     */
    public boolean editorVisible = true;

    /**
     * Optional; when null, every like result is applied through the card's own update.
     */
    public OnLikeClickListener likeListener;

    public InformationCardAdapter(String tag, RxManager rxManager, AppBarLayout appBarLayout, RecyclerView recyclerView) {
        super(R.layout.topic_card_layout);
        apiService = HttpManager.getInstance().createService(ModuleApiService.class);
        this.rxManager = rxManager;
        this.appBarLayout = appBarLayout;
        this.outerRecyclerView = recyclerView;
        this.tag = tag;
    }

    /***
     *
     * @param editorVisible 编辑框是否显示
     */
    public InformationCardAdapter(String tag, RxManager rxManager, AppBarLayout appBarLayout, RecyclerView recyclerView, boolean editorVisible) {
        super(R.layout.topic_card_layout);
        apiService = HttpManager.getInstance().createService(ModuleApiService.class);
        this.rxManager = rxManager;
        this.appBarLayout = appBarLayout;
        this.outerRecyclerView = recyclerView;
        this.editorVisible = editorVisible;
        this.tag = tag;
    }

    @Override
    public void convert(BaseViewHolder helper, Post item) {
        // The layout root must be an InformationCardView, or this cast throws.
        InformationCardView cardView = (InformationCardView) helper.itemView;
        // The adapter position read at bind time is given to the card, which passes it back in the
        // like callbacks; like forwards it to upPost.
        cardView.bind(helper.getAdapterPosition(), item);
        cardView.setComments(item.comments, item.comment_count);
        cardView.setAppBarLayout(appBarLayout);
        cardView.setOuterRecyclerView(outerRecyclerView);
        // A tap passes true as the last argument, so a set likeListener takes over the UI update.
        // isClick chooses between liking and cancelling.
        cardView.setOnClickLikeListener(new InformationCardView.OnClickLikeListener() {
            @Override
            public void onLikeClick(int position, boolean isClick, Post post, LottieManager lottieManager) {
                if (isClick) {
                    like(cardView, post, position, true);
                } else {
                    cancelLike(cardView, post, true);
                }
            }
        });

        // Long-press passes false, so the result always goes through the card's own update and
        // likeListener is bypassed.
        cardView.setOnLongLikeClickListener(new InformationCardView.OnLongLikeClick() {
            @Override
            public void onLongLike(int position, boolean isClick, Post post, LottieManager lottieManager) {
                if (isClick) {
                    like(cardView, post, position, false);
                } else {
                    cancelLike(cardView, post, false);
                }
            }
        });

        cardView.setEditorVisiable(editorVisible);
        // Whichever comment is tapped, the same detail screen opens with the post id and author.
        cardView.setOnClickCommentItem(new InformationCardView.OnClickCommentItem() {
            @Override
            public void onCommentClick(CommunityPostCommentsResponse.Comment comment) {
                Bundle mBundle = new Bundle();
                if (null != item) {
                    mBundle.putInt("id", item.id);
                    mBundle.putSerializable("data", item.author);
                }
                Intent intent = new Intent(cardView.getContext(), CommunityPostDetailActivity.class);
                intent.putExtras(mBundle);
                cardView.getContext().startActivity(intent);
            }
        });
        // Sends through sendComment using the bound post's id.
        cardView.setOnSendListener(new InformationCardView.OnSendListener() {
            @Override
            public void onSend(String contentStr) {
                sendComment(item, item.id, contentStr);
            }
        });
    }

    /**
     * Failures go to the empty onFail, leaving the post and its card unchanged.
     */
    public final void cancelLike(final InformationCardView cardView, Post item, final boolean isClick) {
        final Post likedPost = item;
        rxManager.subscribe(apiService.downPost(String.valueOf(item.id), 1), new RxSubscriber<HttpResult<CommunityPostLikeResponse.Result>>() {
            @Override
            public void onSuccess(HttpResult<CommunityPostLikeResponse.Result> result) {
                if (result.getData() != null) {
                    int send = result.getData().up_count;
                    // A null result, or a post no longer in the list (index -1, for example after
                    // a refresh before the response), is ignored and no event is posted.
                    int index = getData().indexOf(likedPost);
                    if (index >= 0) {
                        likedPost.up_count = send;
                        likedPost.has_upped = false;
                        // With a listener on the tap path the listener updates the UI; otherwise
                        // the card updates itself with the post's current index.
                        if (likeListener != null && isClick) {
                            likeListener.onLikeClick(likedPost, cardView);
                        } else {
                            cardView.updateAllowAndNotify(index, InformationCardAdapter.this);
                        }

                        // Like changes post type 1 with toWhere 1, fromWhere 2 and this adapter's
                        // tag; comments post type 2.
                        PostUpdateUpEvent postUpdateUpEvent = new PostUpdateUpEvent();
                        postUpdateUpEvent.setToWhere(1);
                        postUpdateUpEvent.setFromWhere(2);
                        postUpdateUpEvent.setData(likedPost);
                        postUpdateUpEvent.setTag(tag);
                        postUpdateUpEvent.setType(1);
                        EventBus.getDefault().post(postUpdateUpEvent);
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public boolean isHandleError(Throwable e) {
                return super.isHandleError(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Failures go to the empty onFail, so the text is not added locally when the request fails.
     */
    public final void sendComment(Post item, int id, final String contentStr) {
        final Post commentedPost = item;
        HashMap<String, Object> data = new HashMap<>();
        data.put("content", contentStr);
        rxManager.subscribe(apiService.postComment(id, data), new RxSubscriber<HttpResult<CommunityPostCommentsResponse.Comment>>() {
            @Override
            public void onSuccess(HttpResult<CommunityPostCommentsResponse.Comment> result) {
                if (result != null) {
                    int index = getData().indexOf(commentedPost);
                    // The comment list is created on first use so the add below cannot hit null.
                    if (commentedPost.comments == null) {
                        commentedPost.comments = new ArrayList<>();
                    }
                    String newComment = ZZEContext.getInstance().getUserInfo().nickname;
                    CommunityPostCommentsResponse.Comment comment = new CommunityPostCommentsResponse.Comment();
                    comment.author = new User();
                    comment.author.name = newComment;
                    comment.content = contentStr;
                    // The local comment holds only the author's nickname and the content, and it
                    // is put at position 0 so the newest comment shows first.
                    commentedPost.comments.add(0, comment);
                    commentedPost.comment_count++;

                    // This event carries the post, type 2 and toWhere 1, but no tag or fromWhere.
                    PostUpdateUpEvent postUpdateUpEvent = new PostUpdateUpEvent();
                    postUpdateUpEvent.setData(commentedPost);
                    postUpdateUpEvent.setType(2);
                    postUpdateUpEvent.setToWhere(1);
                    EventBus.getDefault().post(postUpdateUpEvent);

                    // The index was looked up before the post was changed; the changed post is the
                    // same object, so the lookup still refers to it.
                    notifyItemChanged(index);
                }
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    public void setLikeListener(OnLikeClickListener likeListener) {
        this.likeListener = likeListener;
    }

    /**
     * Same flow as cancelLike, except has_upped becomes true and the item position is also sent to
     * upPost.
     */
    public final void like(final InformationCardView cardView, Post item, int position, boolean isClick) {
        final Post likedPost = item;
        rxManager.subscribe(apiService.upPost(String.valueOf(item.id), 1, position), new RxSubscriber<HttpResult<CommunityPostLikeResponse.Result>>() {
            @Override
            public void onSuccess(HttpResult<CommunityPostLikeResponse.Result> result) {
                if (result.getData() != null) {
                    int send = result.getData().up_count;
                    int index = getData().indexOf(likedPost);
                    if (index >= 0) {
                        likedPost.up_count = send;
                        likedPost.has_upped = true;
                        if (likeListener != null && isClick) {
                            likeListener.onLikeClick(likedPost, cardView);
                        } else {
                            cardView.updateAllowAndNotify(index, InformationCardAdapter.this);
                        }

                        PostUpdateUpEvent postUpdateUpEvent = new PostUpdateUpEvent();
                        postUpdateUpEvent.setToWhere(1);
                        postUpdateUpEvent.setFromWhere(2);
                        postUpdateUpEvent.setData(likedPost);
                        postUpdateUpEvent.setTag(tag);
                        postUpdateUpEvent.setType(1);
                        EventBus.getDefault().post(postUpdateUpEvent);
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position, List<Object> payloads) {
        // Only a payload list containing 0 triggers bindPostData on the card. Other non-empty
        // payloads change nothing, and an empty or null list runs the full convert.
        if (payloads != null && payloads.size() != 0) {
            if (payloads.contains(0)) {
                View view = holder.itemView;
                if (null != view) {
                    ((InformationCardView) view).bindPostData(getData().get(position), 0);
                }
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Called only on the tap path, after the post's count and liked flag have been updated, so the
     * receiver can redraw the card.
     */
    public interface OnLikeClickListener {
        void onLikeClick(Post post, InformationCardView cardView);
    }

}
