/*
 * Renders each comment of a notice card as one line of rich text: a bold, coloured "name: " prefix
 * followed by the comment body. It also attaches a click listener to every row. NoticeAdapter
 * creates one instance per card bind, holding at most three comments and the card's announcement
 * bean. CommentClickListener reads that bean and the context back through this adapter to open the
 * notice detail.
 */
package com.aldemex.activity.module.community.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.model.oldResponse.Announcements;
import com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.libvanke.adapter.CommonAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;

import java.util.List;

class CommentAdapter extends CommonAdapter<CommunityPostCommentsResponse.Comment> {
    private final NoticeAdapter noticeAdapter;
    /**
     * The announcement these comments belong to; its id decides where a row click navigates.
     */
    public final Announcements.Result.ItemsBean bean;

    public CommentAdapter(final NoticeAdapter noticeAdapter, Context context, int layoutId, List<CommunityPostCommentsResponse.Comment> datas,
                          final Announcements.Result.ItemsBean bean) {
        super(context, layoutId, datas);
        this.noticeAdapter = noticeAdapter;
        this.bean = bean;
    }

    // Context of this adapter, used by the click listener to start activities
    Context getAdapterContext() {
        return mContext;
    }

    @Override
    public void convert(ViewHolder viewHolder, CommunityPostCommentsResponse.Comment comment, int position) {
        User commentAuthor = comment.author;
        String author;
        // Appends ": " unless the name already ends with ":". In that case, or for a comment with
        // no author, the prefix is empty, so no bold or colour span is applied.
        if (commentAuthor != null && !commentAuthor.name.endsWith(":")) {
            author = commentAuthor.name + ": ";
        } else {
            author = "";
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(author).append(comment.content);
        // Both spans cover only the author prefix. For author "abc" the text is "abc: body" and
        // the spans run from 0 to 5, so the body keeps the default style.
        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, author.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.V4_F1)), 0, author.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ((TextView) viewHolder.getView(R.id.content_tv)).setText(stringBuilder);
        // Each bind creates a fresh listener bound to this adapter, so every row of one card opens
        // the same notice rather than a per-comment target.
        viewHolder.getView(R.id.comment_layout).setOnClickListener(new CommentClickListener(this));
    }
}
