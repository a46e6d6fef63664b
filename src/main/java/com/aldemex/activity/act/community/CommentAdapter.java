/*
 * Fills each row of the comment layout with the comment's author name, formatted creation time and
 * text.
 */
package com.aldemex.activity.act.community;

import android.content.Context;

import com.aldemex.activity.R;
import com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse.Comment;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.libvanke.adapter.CommonAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;

import java.util.List;

/** The older post detail's comment rows: who wrote it, when, and what. */
public class CommentAdapter extends CommonAdapter<Comment> {

    public CommentAdapter(Context context, List<Comment> comments) {
        super(context, R.layout.layout_common_comment_item, comments);
    }

    @Override
    protected void convert(ViewHolder holder, Comment comment, int position) {
        // A comment without an author shows an empty name instead of failing.
        holder.setText(R.id.tv_nick_name, comment.author == null ? "" : comment.author.name);
        holder.setText(R.id.tv_time, DateUtils.formatTime(comment.created));
        holder.setText(R.id.tv_content, comment.content);
    }
}
