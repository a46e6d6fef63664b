/*
 * Card view for one second-hand goods item. It inflates its own layout, fills the seller, price,
 * title, images and time from a SecondaryGoodData, and lists the stored comments, with an extra
 * summary row when the total is above three. bindData rebinds every field for each item, including
 * a new comment-list adapter and a new send listener for the editor, so a reused card shows the
 * new item's values. Sending is passed to the ICardActionListener given to bindData; the card only
 * reports whether a listener took the text.
 */
package com.aldemex.activity.common.widget.view.card;

import android.content.Context;
import android.graphics.Typeface;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.DrawableUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.view.ImagesViewGroup;
import com.aldemex.activity.common.widget.view.ScrollListView;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.model.response.SecondaryResponse.SecondaryComment;
import com.aldemex.activity.model.response.SecondaryResponse.SecondaryGoodData;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.community.widget.EditorExtension.EditorExtension;
import com.aldemex.libvanke.adapter.CommonAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;
import com.aldemex.libvanke.util.DisplayUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SecondCard extends LinearLayout {
    ImageView       avatarView;
    TextView        nameView;
    TextView        addressView;
    TextView        labelView;
    TextView        priceView;
    TextView        contentView;
    ImagesViewGroup imagesLayout;
    TextView        timeView;
    TextView        commentView;
    ScrollListView  commentList;
    EditorExtension editorExtension;

    public SecondCard(Context context) {
        super(context);
        initViews();
    }

    public SecondCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SecondCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * All three constructors call this, so the card looks the same whether it is built in code or
     * from XML. The layout is inflated into this LinearLayout itself, which is why the child views
     * are found on the card.
     */
    private void initViews() {
        setBackgroundResource(R.drawable.bg_common_corner_white);
        setOrientation(VERTICAL);
        // The 20 dp side padding is converted to pixels for the screen density; top and bottom get
        // none.
        setPadding(DisplayUtil.dpToPx(getContext(), 20), 0, DisplayUtil.dpToPx(getContext(), 20), 0);
        LayoutInflater.from(getContext()).inflate(R.layout.second_card_layout, this);
        avatarView = (ImageView) findViewById(R.id.head_img);
        nameView = (TextView) findViewById(R.id.name_tv);
        addressView = (TextView) findViewById(R.id.address_tv);
        labelView = (TextView) findViewById(R.id.label_tv);
        labelView.setBackground(DrawableUtil.createRoundedDrawable(getContext(), R.color.V4_Z1, 2));
        priceView = (TextView) findViewById(R.id.price_tv);
        contentView = (TextView) findViewById(R.id.content_tv);
        imagesLayout = (ImagesViewGroup) findViewById(R.id.images_layout);
        timeView = (TextView) findViewById(R.id.time_tv);
        commentView = (TextView) findViewById(R.id.comment_tv);
        commentList = (ScrollListView) findViewById(R.id.comment_list);
        editorExtension = (EditorExtension) findViewById(R.id.edit_extension);

    }

    /**
     * commentCount, not the list size, decides whether a summary row is added, because the list
     * holds only the stored comments while the count is the total.
     */
    private void bindComments(ListView commentList, final List<SecondaryComment> comments, final long goodsId, final int commentCount) {
        if (comments == null || comments.isEmpty()) {
            commentList.setVisibility(GONE);
        } else {
            commentList.setVisibility(VISIBLE);
            // A copy is made so the extra summary row is not added to the goods data's own list.
            List<SecondaryComment> showingComments = new ArrayList<>(comments);
            if (commentCount > 3) {//更多按钮
                // An empty SecondaryComment acts as the summary row. Example: commentCount 5 with
                // three stored comments gives four rows, and the last one shows the total of 5
                // with a right arrow.
                showingComments.add(new SecondaryComment());
            }
            commentList.setAdapter(new CommonAdapter<SecondaryComment>(commentList.getContext(), R.layout.card_comment_item, showingComments) {
                @Override
                protected void convert(ViewHolder viewHolder, SecondaryComment item, int position) {
                    TextView contentView = viewHolder.getView(R.id.content_tv);
                    // The summary row is recognised by having neither comment text nor nickname,
                    // so any real comment with both empty renders the same way.
                    if (TextUtils.isEmpty(item.comment) && TextUtils.isEmpty(item.reviewerNickName)) {
                        contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_grey_right, 0);
                        contentView.setText("全部" + commentCount + "条评论");
                    } else {
                        // The arrow is cleared because a row view may have shown the summary row
                        // before.
                        contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(item.reviewerNickName != null ? item.reviewerNickName : "").append(": ");
                        builder.append(item.comment != null ? item.comment : "");
                        // Bold and the highlight colour cover only the nickname. With a null
                        // nickname the length is 0, the spans are empty, and only ": " is shown
                        // before the text.
                        int length = item.reviewerNickName != null ? item.reviewerNickName.length() : 0;
                        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(SecondCard.this.contentView.getResources().getColor(R.color.V4_F1)), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        contentView.setText(builder);
                    }
                }
            });
        }
        // The listener is set even when the list is hidden. Every row, the summary row included,
        // opens the same goods page built from the web host and goodsId.
        commentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RouteDispatch.getInstance().dispatch(view.getContext(), HttpApiConfig.getWebHost() + "flea_market/goods/" + goodsId);
            }
        });
    }

    public void bindData(final SecondaryGoodData goodData, RecyclerView recyclerView, final ICardActionListener listener) {
        // A null item leaves the card showing whatever it was last bound to.
        if (goodData == null) return;
        ImageLoaderProxy.getInstance().displayImage(goodData.avatarUrl, avatarView, R.mipmap.default_avatar_48);
        nameView.setText(goodData.nickName);
        addressView.setText(goodData.projectName);
        labelView.setVisibility(goodData.isNew ? VISIBLE : GONE);
        // A value of zero or more shows the formatted price; anything below zero shows the fixed
        // fallback text.
        if (DigitalUtil.parseDecimalSafe(goodData.price).compareTo(BigDecimal.ZERO) >= 0) {
            priceView.setText(getContext().getString(R.string.price_of, DigitalUtil.formatStringAmount(goodData.price)));
        } else {
            priceView.setText("面议");
        }
        contentView.setText(goodData.title);
        Date goodsCreateTime = TimeUtil.parseDateTime(goodData.updateTime, "yyyy-MM-dd HH:mm:ss");
        timeView.setText(TimeUtil.formatFriendlyTime(goodsCreateTime));
        // With no comments, a text label is shown instead of the number 0.
        commentView.setText(goodData.commentCount > 0 ? String.valueOf(goodData.commentCount) : "评论");

        List<String> imageList = goodData.getImageList();
        imagesLayout.setVisibility(imageList != null && !imageList.isEmpty() ? VISIBLE : GONE);
        // The image data is replaced on every bind, whether or not the group is visible.
        imagesLayout.setImagesData(new ImagesViewGroup.ImagesData(imageList));

        bindComments(commentList, goodData.comments, goodData.goodsId, goodData.commentCount);

        UserInfo userInfo = ZZEContext.getInstance().getUserInfo();
        // With no user info, a null URL is passed, so the editor uses the default avatar.
        String avatarUrl = userInfo != null ? userInfo.avatarUrl : null;
        editorExtension.setHeadInfo(avatarUrl, R.mipmap.default_avatar_48);
        editorExtension.setRecyclerView(recyclerView);
        editorExtension.setOnSendListener(new EditorExtension.OnSendListener() {
            @Override
            public boolean onSend(EditorExtension editorExtension, String text) {
                // Returning true tells the editor the listener took the text; with no listener it
                // returns false and nothing is sent.
                if (listener != null) {
                    listener.sendComment(goodData, text);
                    return true;
                } else return false;
            }
        });
    }
}
