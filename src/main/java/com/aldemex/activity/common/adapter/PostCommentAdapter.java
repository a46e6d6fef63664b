/*
 * Renders a post's top-level comments in a RecyclerView, where each row holds a nested ListView of
 * that comment's replies, and sends every tap on a comment or reply to the CommentRecyclerList's
 * onCommentAction. convert binds the top-level row through bindComment and then builds a new
 * CommonAdapter for the replies with createFollowAdapter. addFollowComment and removeFollowComment
 * change the comment data in place and then ask the RecyclerView to rebind the affected row, which
 * rebuilds its reply list. Rows are found by comment id with indexOfCommentById, and
 * highlightCommentId picks the single row drawn with a distinct background.
 */
package com.aldemex.activity.common.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;
import com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.activity.module.community.widget.CommentRecyclerList;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.adapter.CommonAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;
import com.aldemex.libvanke.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class PostCommentAdapter extends QuickAdapter<CommunityPostCommentsResponse.Comment> {
    /**
     * Receives every comment tap: both the row-level listeners and the nested reply listeners call
     * its onCommentAction.
     */
    public CommentRecyclerList commentList;
    public Context context;
    /**
     * Id of the comment whose row gets the V4_F5 background; a value of zero or less highlights no
     * row.
     */
    public int highlightCommentId;

    public PostCommentAdapter(Context context, CommentRecyclerList commentList, int highlightCommentId) {
        super(R.layout.community_post_comment_primary_layout);
        this.commentList = commentList;
        this.context = context;
        this.highlightCommentId = highlightCommentId;
        // Registers content_ll for child clicks, so the listener below receives taps on it
        // together with the adapter position.
        addChildClickViewIds(R.id.content_ll);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CommunityPostCommentsResponse.Comment comment = getItem(position);
                if (view.getId() == R.id.content_ll) {
                    // A top-level tap passes null and -1 in the reply slots, unlike the reply taps
                    // in createFollowAdapter, which fill them with the tapped reply and its index.
                    PostCommentAdapter.this.commentList.onCommentAction(view, comment, position, null, -1);
                }
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, CommunityPostCommentsResponse.Comment item) {
        bindComment(helper, item);
        List<CommunityPostCommentsResponse.Comment> followComments = item.follow_comments;
        ListView listView = (ListView) helper.getView(R.id.list_view);
        // Replies are rebuilt on every bind. A non-empty list gets a new adapter, while a null or
        // empty list hides the ListView, so a recycled row does not keep another comment's
        // replies.
        if (followComments != null && !followComments.isEmpty()) {
            listView.setVisibility(View.VISIBLE);
            // The parent position given to reply taps is the holder's adapter position minus one,
            // so for a holder at adapter position 3 the reply clicks report parent position 2.
            CommonAdapter<CommunityPostCommentsResponse.Comment> followAdapter = createFollowAdapter(listView.getContext(), followComments, item, helper.getAdapterPosition() - 1);
            listView.setAdapter(followAdapter);
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills in the avatar, name, time and content of one top-level comment, then sets its tap
     * listener and background. A comment without an author returns early, which leaves the row's
     * views as they were last bound.
     */
    public final void bindComment(BaseViewHolder holder, final CommunityPostCommentsResponse.Comment comment) {
        final User author = comment.author;
        if (author == null) {
            return;
        }
        ZZEAvatarView avatarView = holder.getView(R.id.head_zze);
        avatarView.setUser(author);
        // The position comes from indexOf on the data, so it depends on the comment's equality;
        // only the item at index 0 gets the extra 10dp top margin.
        final int position = getData().indexOf(comment);
        if (position == 0) {
            RelativeLayout contentLayout = holder.getView(R.id.content_layout);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            layoutParams.topMargin = DisplayUtil.dp2px(context, 10);
            contentLayout.setLayoutParams(layoutParams);
        }
        holder.setText(R.id.time_tv, TimeUtil.formatFriendlyTimeFromString(comment.created));
        holder.setText(R.id.name_tv, author.name);
        // For a reply, the shown text is the community_reply_to string formatted with the
        // replied-to name, followed directly by the comment body.
        if (comment.reply != null) {
            String replyName = LibApplication.getApp().getString(R.string.community_reply_to, comment.reply.name);
            String authorName = author.name == null ? "" : author.name;
            SpannableStringBuilder nameText = new SpannableStringBuilder(replyName);
            ForegroundColorSpan replyNameFCS = new ForegroundColorSpan(ContextCompat.getColor(LibApplication.getApp(), R.color.V4_F3));
            holder.setText(R.id.content_tv, (nameText + comment.content));
        } else {
            holder.setText(R.id.content_tv, comment.content);
        }
        TextView contentTV = holder.getView(R.id.content_tv);
        contentTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is looked up at tap time rather than captured at bind time, so it
                // stays correct after items are inserted above this one.
                commentList.onCommentAction(view, comment, getData().indexOf(comment), null, -1);
            }
        });
        // With highlightCommentId 57, only the comment whose id is 57 gets V4_F5. Every other row,
        // and every row when the id is 0, gets V4_F6, which also resets recycled rows.
        int background = highlightCommentId > 0 && comment.id == highlightCommentId ? R.color.V4_F5 : R.color.V4_F6;
        holder.setBackgroundResource(R.id.content_layout, background);
    }

    /**
     * Builds the adapter for one comment's reply list, reusing the primary comment layout with a
     * smaller avatar. Each reply tap reports the parent comment and parentPosition, together with
     * the tapped reply and its index in followComments.
     */
    public final CommonAdapter<CommunityPostCommentsResponse.Comment> createFollowAdapter(Context context,
                                                                                     final List<CommunityPostCommentsResponse.Comment> followComments,
                                                                                     final CommunityPostCommentsResponse.Comment comment,
                                                                                     final int parentPosition) {
        return new CommonAdapter<CommunityPostCommentsResponse.Comment>(context, R.layout.community_post_comment_primary_layout, followComments) {
            @Override
            public void convert(ViewHolder holder, final CommunityPostCommentsResponse.Comment item, final int position) {
                User author = item.author;
                // A reply without an author is skipped entirely, including its click listeners.
                if (author == null) {
                    return;
                }
                ZZEAvatarView avatarView = (ZZEAvatarView) holder.getView(R.id.head_zze);
                avatarView.setAvatarSize(28, 28, 14, 14);
                avatarView.setUser(author);
                // The avatar is forced to 36dp square; the cast requires the avatar's parent to be
                // a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
                layoutParams.height = DisplayUtil.dp2px(context, 36);
                layoutParams.width = DisplayUtil.dp2px(context, 36);
                avatarView.setLayoutParams(layoutParams);
                TextView content = (TextView) holder.getView(R.id.content_tv);
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The reply is read from the list at tap time, using the position captured
                        // during convert.
                        CommunityPostCommentsResponse.Comment followComment = followComments.get(position);
                        commentList.onCommentAction(view, comment, parentPosition, followComment, position);
                    }
                });
                holder.setText(R.id.time_tv, TimeUtil.formatFriendlyTimeFromString(item.created));
                TextView tvName = (TextView) holder.getView(R.id.name_tv);
                // The content_ll container and the content text both report the same reply, so a
                // tap anywhere in the reply body reaches onCommentAction.
                holder.getView(R.id.content_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommunityPostCommentsResponse.Comment followComment = followComments.get(position);
                        commentList.onCommentAction(v, comment, parentPosition, followComment, position);
                    }
                });
                tvName.setText(author.name);
                if (item.reply != null) {
                    String replyName = LibApplication.getApp().getString(R.string.community_reply_to, item.reply.name);
                    String authorName = author.name == null ? "" : author.name;
                    SpannableStringBuilder nameText = new SpannableStringBuilder(replyName);
                    ForegroundColorSpan replyNameFCS = new ForegroundColorSpan(ContextCompat.getColor(LibApplication.getApp(), R.color.V4_F3));
                    content.setText((nameText + item.content));

                } else {
                    content.setText(item.content);
                }
            }
        };
    }

    /**
     * Scans the list in order and returns the index of the first comment with the given id, or -1
     * when none matches; for ids [4, 9, 9] and id 9 it returns 1.
     */
    public final int indexOfCommentById(List<CommunityPostCommentsResponse.Comment> comments, int id) {
        int l = comments.size();
        for (int i = 0; i < l; i++) {
            if (comments.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adds a new comment or reply. A commentId of zero or less means a comment on the post itself,
     * which is inserted at the top. Otherwise followComment is appended to the reply list of the
     * comment with that id, and the list is created if it is absent; nothing happens when no such
     * comment is loaded.
     */
    public void addFollowComment(CommunityPostCommentsResponse.Comment followComment, int commentId, boolean hasTag) {
        if (commentId <= 0) {
            //评论帖子
            addData(0, followComment);
            if (getRecyclerViewOrNull() != null) {
                // The insert goes to data index 0, while the scroll targets adapter position 1.
                getRecyclerViewOrNull().smoothScrollToPosition(1);
            }
        } else {
            List<CommunityPostCommentsResponse.Comment> data = getData();
            int position = indexOfCommentById(data, commentId);//评论对应的位置
            if (position >= 0) {
                CommunityPostCommentsResponse.Comment comment = data.get(position);
                List<CommunityPostCommentsResponse.Comment> followComments = comment.follow_comments;
                if (followComments == null) {
                    followComments = new ArrayList<>();
                }
                followComments.add(followComment);
                // Stores the list back on the comment so that a newly created list is kept for
                // later binds and removals.
                comment.follow_comments = followComments;
                //更新评论位置
                if (hasTag) {
                    // hasTag shifts the notified adapter position one past the data index, so data
                    // index 2 refreshes adapter position 3; the rebind rebuilds that row's reply
                    // adapter.
                    notifyItemChanged(position + 1);
                } else {
                    notifyItemChanged(position);
                }

            }

        }
    }

    /**
     * Removes the reply with followId from the comment at data position, then refreshes that row
     * with the same hasTag offset as addFollowComment. The row is refreshed even when the id is
     * not found, as long as the comment has a reply list.
     */
    public void removeFollowComment(int position, int followId, boolean hasTag) {
        CommunityPostCommentsResponse.Comment comment = getItem(position);
        if (comment != null) {
            List<CommunityPostCommentsResponse.Comment> followComments = comment.follow_comments;
            if (followComments != null) {
                int ix = indexOfCommentById(followComments, followId);
                if (ix >= 0) {
                    followComments.remove(ix);
                }
                if (hasTag) {
                    notifyItemChanged(position + 1);
                } else {
                    notifyItemChanged(position);
                }
            }
        }
    }
}
