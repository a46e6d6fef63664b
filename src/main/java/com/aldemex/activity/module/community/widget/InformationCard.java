/*
 * Builds a reusable post card that shows the author, text, images, time, like and comment counts,
 * a preview of the first comments and a reply editor, and turns taps on the like area into like or
 * reaction events. bindPost or bindPostWithType must run first, because they store the Post that
 * refreshItem and the animation finish callback later read, and they wire the tap, long-press and
 * send handlers around that Post. A tap goes through handleLikeClick and a long press opens a
 * six-reaction dialog that goes through handleEmotionSelect. Both only adjust the Post's icon
 * fields and pass the outcome to registered listeners. updateLikeAnimation and updateCounts then
 * redraw from the Post's has_upped, icon, allow and no_animation flags.
 */
package com.aldemex.activity.module.community.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.PostImgRecyclerAdapter;
import com.aldemex.activity.common.http.response.CommunityPostCommentsResponse;
import com.aldemex.activity.common.http.response.Post;
import com.aldemex.activity.common.http.response.User;
import com.aldemex.activity.common.http.response.UserInfo;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.community.widget.EditorExtension.EditorExtension;
import com.aldemex.activity.module.community.widget.Reaction.Emotion;
import com.aldemex.activity.module.community.widget.Reaction.ImageEmotionAdapter;
import com.aldemex.activity.module.community.widget.Reaction.MixEmotion;
import com.aldemex.activity.module.community.widget.Reaction.ReactionEmotionView;
import com.aldemex.activity.utils.DefaultImageUtil;
import com.aldemex.activity.utils.LottieManager;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.utils.statusbar.StatusBarCompatKitKat;
import com.aldemex.activity.widget.commonview.ZZEAvatarView;
import com.aldemex.activity.common.widget.view.ScrollListView;
import com.aldemex.activity.widget.view.dialog.CommonDialog;
import com.aldemex.activity.widget.view.dialog.ViewHelper;
import com.aldemex.libvanke.adapter.CommonAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;
import com.aldemex.libvanke.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 通用的信息卡片widget，实现点赞、表情回应、回复、评论列表展示等通用功能
 **/
public class InformationCard extends LinearLayout {
    private ZZEAvatarView avatarView;
    private TextView nameText, identifyText, likeText, timeText, commentText, contentText;
    private LottieAnimationView lottieView;
    private ImageView iconImage;
    private View dividerLine;
    private FrameLayout cardBgLayout;
    private LinearLayout otherLayout, tipLayout;
    private ScrollListView commentList;
    private TextView allTipText;
    private EditorExtension editorExtension;
    private LottieManager lottieManager;
    private ViewHelper viewHelper;
    private OnClickLikeListener likeListener;
    private OnLongLikeClick longLikeListener;
    private boolean hasUppedState = false;
    /**
     * Shared by the tap and long-press handlers: either one is ignored until more than 500 ms have
     * passed since the last accepted one.
     */
    private long lastClickTime = 0;
    private int lastPosition = -1;
    private boolean pendingFlag = false;
    /**
     * refreshItem notifies the adapter only while this is 0.
     */
    private int animationState = 0;
    private boolean animating = false;
    /**
     * Set by a reaction choice and cleared by a plain like tap; handleEmotionSelect reads this
     * field rather than its own parameter.
     */
    private MixEmotion currentEmotion;
    private Vibrator vibrator;//震动提醒
    private OnActionListener actionListener;
    private OnClickCommentItem onClickCommentItem;
    private OnSendListener sendListener;
    private ImageView privateIcon, tipIcon;
    private Context context;
    /**
     * The post from the latest bind; refreshItem and the animation finish listener act on this
     * one, not on a post passed in.
     */
    private Post post;
    private RecyclerView imgRecyclerView;
    /**
     * Mode values for bindPostWithType; only typeWithContext changes behaviour, making the image
     * adapter bind with this card's Context.
     */
    public static int defaultMode = 0;
    public static int typeWithContext = 1;
    private RelativeLayout informationLayout,extraLayout;

    public InformationCard(Context context) {
        this(context, null);
    }

    public InformationCard(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Stores the context before initViews, because the reaction dialog, the comment adapter and
     * the dp conversions later use this field.
     */
    public InformationCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }

    /**
     * Inflates the card layout through ViewHelper and caches each child view. The LottieManager
     * must be created after lottieView is looked up, since it wraps that view.
     */
    private void initViews(Context context) {
        viewHelper = new ViewHelper(context, R.layout.information_card_item, this);
        avatarView = (ZZEAvatarView) viewHelper.getView(R.id.avatar_riv);
        nameText = (TextView) viewHelper.getView(R.id.name_tv);
        identifyText = (TextView) viewHelper.getView(R.id.identify_tv);
        contentText = (TextView) viewHelper.getView(R.id.content_tv);
        imgRecyclerView = (RecyclerView) viewHelper.getView(R.id.img_recycler_view);
        timeText = (TextView) viewHelper.getView(R.id.time_tv);
        commentText = (TextView) viewHelper.getView(R.id.comment_tv);
        likeText = (TextView) viewHelper.getView(R.id.like_tv);
        lottieView = (LottieAnimationView) viewHelper.getView(R.id.lottie);
        dividerLine = viewHelper.getView(R.id.line);
        commentList = (ScrollListView) viewHelper.getView(R.id.comment_list);
        editorExtension = (EditorExtension) viewHelper.getView(R.id.edit_extension);
        lottieManager = new LottieManager(lottieView);
        iconImage = (ImageView) viewHelper.getView(R.id.lottie_iv);

        cardBgLayout = (FrameLayout) viewHelper.getView(R.id.card_bg);
        otherLayout = (LinearLayout) viewHelper.getView(R.id.other_rl);
        allTipText = (TextView) viewHelper.getView(R.id.all_tip);
        informationLayout = (RelativeLayout) viewHelper.getView(R.id.information_rl);
        privateIcon = (ImageView) viewHelper.getView(R.id.private_iv);
        tipIcon = (ImageView) viewHelper.getView(R.id.tip_iv);
        tipLayout = (LinearLayout) viewHelper.getView(R.id.tip_layout);
        extraLayout = (RelativeLayout) viewHelper.getView(R.id.extra_rl);

        // The inflated root is added to this LinearLayout here, so the cached views become visible
        // only after this call.
        addView(viewHelper.getRootView());
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Passes the outer list to the editor; what the editor does with it is decided inside
     * EditorExtension.
     */
    public void setOuterRecyclerView(RecyclerView recyclerView) {
        editorExtension.setRecyclerView(recyclerView);
    }

    public void setAppBarLayout(AppBarLayout appBarLayout) {
        editorExtension.setAppBarLayout(appBarLayout);
    }

    /**
     * Same as bindPostWithType with defaultMode and state 0, so images bind without the card's
     * Context and post.allow is left untouched.
     */
    public void bindPost(final int position, final Post post) {
        bindPostWithType(position, post, defaultMode, 0);
    }

    /**
     * Rebinds every view from post and replaces the send, tap and long-press handlers, so a
     * recycled card always acts on the post given here and on this position.
     */
    public void bindPostWithType(final int position, final Post post, int type, final int state) {
        this.post = post;
        // Forwards only non-empty text, and only when a send listener is set; in that case the
        // input is cleared and true returned, otherwise the text stays in the editor and false is
        // returned.
        editorExtension.setOnSendListener(new EditorExtension.OnSendListener() {
            @Override
            public boolean onSendText(EditorExtension editorView, String txt) {
                if (sendListener != null && !TextUtils.isEmpty(txt)) {
                    sendListener.onSend(txt);
                    editorView.clearInput();
                    return true;
                }
                return false;
            }
        });

        // Shows the signed-in user's avatar in the reply editor. The stored user id must be a
        // decimal integer string, since Integer.parseInt throws otherwise; with no user info the
        // editor avatar is not set at all.
        UserInfo userInfo = ZZEContext.getInstance().getUserInfo();
        ZZEAvatarView commentAvatarView = (ZZEAvatarView) editorExtension.findViewById(R.id.comment_avatar_zav);
        if (userInfo != null) {
            // A null avatar URL becomes an empty string before it is handed to the editor.
            String avatarUrl = userInfo.avatarUrl != null ? userInfo.avatarUrl : "";
            commentAvatarView.setUser(
                    User.obtain(Integer.parseInt(ZZEContext.getInstance().getUserId()), "user"));
            editorExtension.setAvatar(avatarUrl, DefaultImageUtil.getPlaceholderImageRes(userInfo.nickname));
        }

        if (post.is_private) {
            privateIcon.setVisibility(VISIBLE);
        } else {
            privateIcon.setVisibility(GONE);
        }
        contentText.setText(post.content);
        // Null or empty content hides the text view entirely instead of leaving a blank line.
        contentText.setVisibility(TextUtils.isEmpty(post.content) ? GONE : VISIBLE);
        // With a null author the name, project label and avatar keep whatever an earlier bind put
        // there.
        if (post.author != null) {
            nameText.setText(post.author.name);
            if (TextUtils.isEmpty(post.author.projectName)) {
                identifyText.setVisibility(View.GONE);
            } else {
                identifyText.setVisibility(View.VISIBLE);
                identifyText.setText(post.author.projectName);
            }
            avatarView.setUser(post.author);
        }
        ArrayList<String> imgList = post.images;
        // A null or empty image list hides the image grid.
        if (imgList == null || imgList.isEmpty()) {
            imgRecyclerView.setVisibility(GONE);
        } else {
            imgRecyclerView.setVisibility(VISIBLE);
            RecyclerView.Adapter adapter = imgRecyclerView.getAdapter();
            // The image adapter is built once per card. type decides only how that first binding
            // happens; later binds reuse the adapter through setNewData and setPost, whatever type
            // is passed.
            if (adapter == null) {
                final PostImgRecyclerAdapter imgRecyclerAdapter = new PostImgRecyclerAdapter(imgList);
                if (type == typeWithContext) {
                    imgRecyclerAdapter.bindRecyclerViewWithContext(context, imgRecyclerView, post);
                } else {
                    imgRecyclerAdapter.bindRecyclerView(imgRecyclerView, post);
                }
                imgRecyclerAdapter.setPost(post);
            } else {
                if (adapter instanceof PostImgRecyclerAdapter) {
                    PostImgRecyclerAdapter imgRecyclerAdapter = (PostImgRecyclerAdapter) adapter;
                    imgRecyclerAdapter.setNewData(imgList);
                    imgRecyclerAdapter.setPost(post);
                }
            }
        }
        timeText.setText(TimeUtil.formatTime(post.created));
        // A count of 0 shows the label "评论" instead of a number; for example 12 shows "12". The
        // like label works the same way, except any count at or below 0 shows "点赞".
        if (post.comment_count == 0) {
            commentText.setText("评论");
        } else {
            commentText.setText(String.valueOf(post.comment_count));
        }
        if (post.up_count <= 0) {
            likeText.setText("点赞");
        } else {
            likeText.setText(String.valueOf(post.up_count));
        }
        // Both branches redraw the like icon; a nonzero state then also sets post.allow to true,
        // so a later updateLikeAnimation pass on this post may play the heart animation.
        if (state == 0) {
            updateLikeAnimation(post);
        } else {
            updateLikeAnimation(post);
            post.allow = true;
        }
        // An unliked post always uses V4_F3. A liked one uses V4_Z4 for the plain heart (icon 0)
        // and user_level_tip_color when a reaction icon is set.
        if (post.icon == 0) {
            likeText.setTextColor(ContextCompat.c(likeText.getContext(), !post.has_upped ? R.color.V4_F3 : R.color.V4_Z4));
        } else {
            likeText.setTextColor(ContextCompat.c(likeText.getContext(), !post.has_upped ? R.color.V4_F3 : R.color.user_level_tip_color));
        }
        //处理回调
        if (actionListener != null)
            actionListener.onAction(viewHelper, post);

        Log.e("position", position + " " + post.has_upped);
        //处理点赞和取消点赞的点击事件
        View.OnClickListener onClickLottie = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!lottieManager.isAnimating() && System.currentTimeMillis() - lastClickTime > 500) {
                    vibrator.vibrate(50);
                    handleLikeClick(post, position, lottieManager);
                    lastClickTime = System.currentTimeMillis();
                }
            }
        };
        viewHelper.setOnClickListener(R.id.llLottie, onClickLottie);
        final LinearLayout layout = (LinearLayout) viewHelper.getView(R.id.llLottie);

        // Uses the same 500 ms and animation gate as the tap. It returns true even when the press
        // is ignored, so a long press never also fires the tap handler.
        layout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!lottieManager.isAnimating() && System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis();
                    // The popup position is taken from the like area's current place on screen, so
                    // it follows wherever the card has been scrolled to.
                    int[] location = calculatePopupLocation(layout);
                    ViewHelper helper = new ViewHelper(context, R.layout.reaction_layout);
                    final CommonDialog commonDialog = new CommonDialog.Builder(context, R.style.transparent_dialog)
                            .setCustomView(helper.getRootView())
                            .setCancelable(true)
                            .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP)
                            .setPosition(location[0], location[1])
                            .build();
                    commonDialog.setTouchEnabled(true);
                    vibrator.vibrate(50);
                    ReactionEmotionView reactionEmotionView = (ReactionEmotionView) helper.getView(R.id.reaction);
                    // The list order lines up with setImage: index 0 is the heart animation file,
                    // and 1 to 5 are laugh, shock, cry, unexcept and nice, in that order.
                    reactionEmotionView.setAdapter(new ImageEmotionAdapter(Arrays.asList(
                            new MixEmotion(context, "赞", "heart_expression.json"),
                            new MixEmotion(context, "哈哈哈哈", R.drawable.laugh),
                            new MixEmotion(context, "震惊", R.drawable.shock),
                            new MixEmotion(context, "悲伤", R.drawable.cry),
                            new MixEmotion(context, "噗", R.drawable.unexcept),
                            new MixEmotion(context, "么么哒", R.drawable.nice)
                    )));
                    reactionEmotionView.show();
                    //长按表情选择
                    reactionEmotionView.setOnSelectListener(new ReactionEmotionView.SelectCallBack() {
                        @Override
                        public void onSelect(int iconPosition, Emotion emotion) {
                            Log.e("emotion", emotion.getName());
                            //相当于只要点击就会dismiss
                            commonDialog.dismiss();
                            // handleEmotionSelect and the long-like listener run while post.icon
                            // still holds the previous icon. Only afterwards is the old value
                            // copied into last_icon_id and the chosen index stored.
                            currentEmotion = (MixEmotion) emotion;
                            handleEmotionSelect(post, iconPosition, currentEmotion, lottieManager);
                            post.last_icon_id = post.icon;
                            post.icon = iconPosition;
                        }
                    });
                    //弹窗显示时展示提示文字，关闭或取消时隐藏
                    commonDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            showTips(viewHelper);
                        }
                    });
                    commonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            hideTips(viewHelper);
                        }
                    });
                    commonDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            hideTips(viewHelper);
                        }
                    });
                    commonDialog.show();
                }
                return true;
            }
        });
    }

    /**
     * Redraws the like area from post. With no_animation set, it jumps to the final look: the
     * heart at progress 1 if liked and 0 if not, or the reaction image for icon 1 to 5. Otherwise,
     * for icon 0 with allow set and last_icon_id 0, it starts from the opposite frame (liked
     * starts at 0, unliked at 1) and plays. Any other icon-0 case jumps to the end frame.
     */
    private void updateLikeAnimation(Post post) {
        Log.e("has_upped", post.has_upped + " " + post.content + " " + post.last_icon_id + " " + post.icon + " " + (post.has_upped ? 0f : 1f) + " " + post.allow + " " + "no_animation " + post.no_animation);
        if (post.no_animation) {
            if (post.icon == 0) {
                lottieView.setVisibility(VISIBLE);
                iconImage.setVisibility(INVISIBLE);
                lottieManager.setProgress(!post.has_upped ? 0f : 1f);
            } else {
                lottieManager.setProgress(0f);
                lottieView.setVisibility(INVISIBLE);
                iconImage.setVisibility(VISIBLE);
                setImage(post.icon);
            }
        } else {
            if (post.icon == 0) {
                lottieView.setVisibility(VISIBLE);
                iconImage.setVisibility(INVISIBLE);
                if (post.allow && post.last_icon_id == 0) {
                    lottieManager.setProgress(post.has_upped ? 0f : 1f);
                    // When the animation finishes, the like area and label are made clickable
                    // again and allow is cleared on the bound post, so the same post will not
                    // replay on its next redraw.
                    lottieManager.setOnLottieFinishListener(new LottieManager.OnLottieFinishListener() {
                        @Override
                        public void onFinish() {
                            viewHelper.getView(R.id.llLottie).setClickable(true);
                            viewHelper.getView(R.id.like_tv).setClickable(true);
                            //只访问一次
                            InformationCard.this.post.allow = false;
                        }
                    });
                    lottieManager.playAnimation();
                } else {
                    lottieManager.setProgress(!post.has_upped ? 0f : 1f);
                }
            } else {
                // A reaction icon resets the heart to frame 0 and hides it behind the reaction
                // image.
                lottieManager.setProgress(0f);
                lottieView.setVisibility(INVISIBLE);
                iconImage.setVisibility(VISIBLE);
                setImage(post.icon);
            }
        }
        // no_animation affects just one redraw; it is always cleared here.
        post.no_animation = false;
    }

    /**
     * Icons 1 to 5 load the matching reaction drawable. Any other value, including 0, loads
     * nothing and leaves the previous image in place, which is hidden in that case anyway.
     */
    private void setImage(int icon) {
        switch (icon) {
            case 1:
                Glide.with(getContext()).load(R.drawable.laugh).l().into(iconImage);
                break;
            case 2:
                Glide.with(getContext()).load(R.drawable.shock).l().into(iconImage);
                break;
            case 3:
                Glide.with(getContext()).load(R.drawable.cry).l().into(iconImage);
                break;
            case 4:
                Glide.with(getContext()).load(R.drawable.unexcept).l().into(iconImage);
                break;
            case 5:
                Glide.with(getContext()).load(R.drawable.nice).l().into(iconImage);
                break;
        }
    }

    /**
     * The top padding of the card background is removed whatever the argument is; the header with
     * author and time shows only for first-level comments.
     */
    public void setInformationLayoutVisible(boolean isFirstLevelComment) {
        cardBgLayout.setPadding(cardBgLayout.getPaddingLeft(), 0, cardBgLayout.getPaddingRight(), cardBgLayout.getPaddingBottom());
        informationLayout.setVisibility(isFirstLevelComment ? VISIBLE : GONE);
    }

    /**
     * likePosition is post.icon, which handleLikeClick always sets to 0 before calling. hasLiked
     * is the state the tap leads to, not the current one. This class never changes has_upped, so
     * the listener has to update the post.
     */
    public interface OnClickLikeListener {
        void onLike(int likePosition, boolean hasLiked, Post post, LottieManager lottieManager);
    }

    /**
     * Receives the chosen reaction index, and always true for hasLiked.
     */
    public interface OnLongLikeClick {
        void onLongLike(int likePosition, boolean hasLiked, Post post, LottieManager lottieManager);
    }

    public interface OnActionListener {
        void onAction(ViewHelper viewHelper, Post post);
    }

    public interface OnClickCommentItem {
        void onCommentClick(CommunityPostCommentsResponse.Comment comment);
    }

    public interface OnSendListener {
        void onSend(String txt);
    }

    /**
     * For a liked post, the current icon is saved as last_icon_id and the icon reset to 0. For
     * example, a post liked with laugh (icon 1) becomes last_icon_id 1 and icon 0, and the
     * listener gets onLike(0, false, ...). Because last_icon_id is then not 0, the next
     * updateLikeAnimation jumps straight to the end frame instead of playing. An unliked post
     * clears the chosen emotion and both icon fields.
     */
    private void handleLikeClick(Post post, int position, LottieManager lottieManager) {
        //处理点击不用表情
        if (post.has_upped) {//已点赞，点击取消点赞
            post.last_icon_id = post.icon;
            post.icon = 0;
        } else {//未点赞，点击点赞
            currentEmotion = null;
            post.last_icon_id = 0;
            post.icon = 0;
        }
        if (likeListener != null) {
            likeListener.onLike(post.icon, !post.has_upped, post, lottieManager);
        }

        hasUppedState = post.has_upped;
    }

    /**
     * Notifies the long-like listener first, then swaps the heart to heart_stroke.json only when
     * the chosen emotion carries an animation file, which among the six offered is only "赞". In
     * the liked branch the heart is also set to progress 1, since has_upped is true there.
     */
    private void handleEmotionSelect(Post post, int iconPosition, MixEmotion currentEmotion, LottieManager lottieManager) {
        //处理emotion的选择
        if (longLikeListener != null) {
            longLikeListener.onLongLike(iconPosition, true, post, lottieManager);
        }
        if (!post.has_upped) {
            //未点赞状态：这个时候可以理解为选择表情
            if (!TextUtils.isEmpty(this.currentEmotion.getAnimationFile())) {
                lottieView.setAnimation("heart_stroke.json");
            }
        } else {
            //已经点赞之后再次选择表情
            if (!TextUtils.isEmpty(this.currentEmotion.getAnimationFile())) {
                lottieView.setAnimation("heart_stroke.json");
                lottieView.b();
                lottieView.setProgress(post.has_upped ? 1f : 0f);
            }
        }
        hasUppedState = post.has_upped;
    }

    /**
     * 刷新当前post的点赞状态，并通知adapter更新对应的item
     */
    public void refreshItem(int position, RecyclerView.Adapter adapter) {
        if (post.icon == 0)
            post.allow = true;
        else
            post.allow = false;
        if (animationState == 0) {
            if (adapter != null)
                adapter.notifyItemChanged(position);
        }
    }

    /**
     * 根据post的数据刷新点赞动画和计数
     */
    public void refreshLikeState(Post post) {
        if (post.icon == 0)
            post.allow = true;
        else
            post.allow = false;
        updateLikeAnimation(post);
        updateCounts(post);
    }

    public void setOtherVisible(boolean isOtherVisible) {
        otherLayout.setVisibility(isOtherVisible ? VISIBLE : GONE);
    }

    public void setBackGroundColor(@ColorInt int color) {
        cardBgLayout.setBackgroundColor(color);
    }


    /**
     * A null or empty list hides the comment section and returns. Otherwise at most the first
     * three comments are shown. The "all comments" tip depends on commentCount, not the list size:
     * for example, five comments with a count of 7 show three rows and "全部7条评论".
     */
    public void setComments(List<CommunityPostCommentsResponse.Comment> commentList, final int commentCount) {
        if (commentList == null || commentList.size() == 0) {
            setCommentsVisible(false);
            return;
        } else {
            // setCommentsVisible(true) also shows the tip text, so the check on commentCount below
            // must come after it to hide the tip again for counts of 3 or less.
            setCommentsVisible(true);
        }
        final List<CommunityPostCommentsResponse.Comment> list = new ArrayList<>();
        if (commentList.size() <= 3) {
            list.addAll(commentList);
        } else {
            for (int m = 0; m < commentList.size(); m++) {
                if (m < 3) {
                    list.add(commentList.get(m));
                }
            }
        }

        if (commentCount > 3) {
            allTipText.setVisibility(View.VISIBLE);
            tipIcon.setVisibility(VISIBLE);
            allTipText.setText("全部" + commentCount + "条评论");
        } else {
            allTipText.setVisibility(View.GONE);
            tipIcon.setVisibility(GONE);
        }
        // A new adapter is created on every call, so rows always reflect the latest list.
        final CommonAdapter<CommunityPostCommentsResponse.Comment> adapter = new CommonAdapter<CommunityPostCommentsResponse.Comment>(context, R.layout.card_comment_item, list) {
            @Override
            protected void convert(ViewHolder holder, final CommunityPostCommentsResponse.Comment comment, int position) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // Bold and colour cover the author name plus the colon: for the name "Li", the
                // range 0 to 3 covers "Li:". Every comment must have a non-null author.
                spannableStringBuilder.append(comment.author.name + ":" + "  ");
                spannableStringBuilder.append(comment.content);
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, comment.author.name.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ForegroundColorSpan blackSpan = new ForegroundColorSpan(timeText.getResources().getColor(R.color.V4_F1));
                spannableStringBuilder.setSpan(blackSpan, 0, comment.author.name.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                TextView contentTv = (TextView) holder.getView(R.id.content_tv);
                contentTv.setText(spannableStringBuilder);
                // Row taps are passed to onClickCommentItem as it is set at tap time, so that
                // listener can be registered after this call.
                holder.getConvertView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickCommentItem != null) {
                            onClickCommentItem.onCommentClick(comment);
                        }
                    }
                });
            }
        };

        this.commentList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The divider, list, tip text and tip row are shown or hidden together.
     */
    public void setCommentsVisible(boolean visible) {
        dividerLine.setVisibility(visible ? VISIBLE : GONE);
        commentList.setVisibility(visible ? VISIBLE : GONE);
        allTipText.setVisibility(visible ? VISIBLE : GONE);
        tipLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    private void showTips(ViewHelper viewHelper) {
        TextView textView = (TextView) viewHelper.getView(R.id.tips);
        textView.setVisibility(View.VISIBLE);
    }

    private void hideTips(ViewHelper viewHelper) {
        TextView textView = (TextView) viewHelper.getView(R.id.tips);
        textView.setVisibility(View.INVISIBLE);
    }

    /**
     * Applies the same count and colour rules as bindPostWithType after a like or reaction changes
     * the post.
     */
    private void updateCounts(Post post) {
        //处理点赞的后续更新数据
        likeText.setText(String.valueOf(post.up_count));
        if (post.comment_count == 0) {
            commentText.setText("评论");
        } else {
            commentText.setText(String.valueOf(post.comment_count));
        }
        if (post.up_count <= 0) {
            likeText.setText("点赞");
        } else {
            likeText.setText(String.valueOf(post.up_count));
        }
        if (post.icon == 0) {
            likeText.setTextColor(ContextCompat.c(likeText.getContext(), !post.has_upped ? R.color.V4_F3 : R.color.V4_Z4));
        } else {
            likeText.setTextColor(ContextCompat.c(likeText.getContext(), !post.has_upped ? R.color.V4_F3 : R.color.user_level_tip_color));
        }
    }

    /**
     * x is a fixed 14 dp. y lifts the dialog above the like area by the status bar height, the
     * area's own height, three 41 dp rows and a 16 dp gap, then lowers it by 30 dp. For example,
     * at density 2 with the area's top at 1000 px, a 60 px status bar and a 100 px height: 1000 -
     * 60 - 100 - 246 - 32 + 60 = 622.
     */
    private int[] calculatePopupLocation(View lottieLayout) {
        int gap = DisplayUtil.dp2px(App.getInstance(), 8) * 2;//两排的距离
        int likeSize = DisplayUtil.dp2px(App.getInstance(), 41);
        int[] xy = new int[2];
        int x = DisplayUtil.dp2px(context, 14);
        int y;

        int measuredHeight = lottieLayout.getMeasuredHeight();
        int[] locations = new int[2];
        lottieLayout.getLocationOnScreen(locations);

        //状态栏高度
        int statusBarHeight = StatusBarCompatKitKat.getStatusBarHeight(context);
        y = locations[1] - statusBarHeight - measuredHeight - 3 * likeSize - gap + DisplayUtil.dp2px(context, 30);
        xy[0] = x;
        xy[1] = y;
        return xy;
    }

    /**
     * The tip row's bottom margin is 10 dp when the editor shows and 26 dp when it is hidden. The
     * margin is set before the editor's visibility changes.
     */
    public void setEditorVisiable(boolean isVisiable) {
        if (isVisiable) {
            LinearLayout.LayoutParams tipLayoutParams = (LinearLayout.LayoutParams) tipLayout.getLayoutParams();
            tipLayoutParams.bottomMargin = DisplayUtil.dp2px(context, 10);
            tipLayout.setLayoutParams(tipLayoutParams);
        } else {
            LinearLayout.LayoutParams tipLayoutParams = (LinearLayout.LayoutParams) tipLayout.getLayoutParams();
            tipLayoutParams.bottomMargin = DisplayUtil.dp2px(context, 26);
            tipLayout.setLayoutParams(tipLayoutParams);
        }
        editorExtension.setVisibility(isVisiable ? VISIBLE : GONE);
    }

    /**
     * Read only during bindPostWithType, so it must be set before binding to take effect.
     */
    public void setOnActionListener(OnActionListener onActionListener) {
        this.actionListener = onActionListener;
    }

    /**
     * Read when a tap is handled, so it may be set before or after binding.
     */
    public void setOnClickLikeListener(OnClickLikeListener onClickLikeListener) {
        this.likeListener = onClickLikeListener;
    }

    public void setOnClickCommentItem(OnClickCommentItem onClickCommentItem) {
        this.onClickCommentItem = onClickCommentItem;
    }


    public void setOnSendListener(OnSendListener listener) {
        this.sendListener = listener;
    }

    /**
     * Read when a reaction is chosen, after the dialog has closed.
     */
    public void setOnLongLikeClickListener(OnLongLikeClick listener) {
        this.longLikeListener = listener;
    }

    /**
     * Removes the card's outer margins and gives the images, text and extra row 20 dp side insets.
     * It also lets the content text show every line with no ellipsis.
     */
    public void adjustLayoutMargins() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.card_bg).getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.setMarginStart(0);
        layoutParams.setMarginEnd(0);
        imgRecyclerView.setPadding(DisplayUtil.dp2px(context,20),0,0,0);
        RelativeLayout.LayoutParams contentTextLayoutParams = (RelativeLayout.LayoutParams) contentText.getLayoutParams();
        contentTextLayoutParams.setMarginEnd(DisplayUtil.dp2px(context, 20));
        contentTextLayoutParams.setMarginStart(DisplayUtil.dp2px(context, 20));
        contentText.setMaxLines(Integer.MAX_VALUE);
        contentText.setEllipsize(null);
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) extraLayout.getLayoutParams();
        linearLayoutParams.setMarginStart(DisplayUtil.dp2px(context,20));
        linearLayoutParams.setMarginEnd(DisplayUtil.dp2px(context,20));
        extraLayout.setLayoutParams(linearLayoutParams);
    }
}
