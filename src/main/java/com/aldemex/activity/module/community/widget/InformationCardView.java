/*
 * Renders one community post as a card: author, text, images, time, like or reaction state, up to
 * three comments and an input editor, all from one layout inflated in initViews. bindCard is the
 * entry point; it stores the post, fills the fixed parts, then bindPostData sets the counts and
 * chooses between a static like state and a played heart animation from post.icon, post.allow,
 * on-screen visibility and the suppressed flag. A tap on the like area runs onLikeClick, while a
 * long press opens a reaction dialog whose choice goes through handleLongLike and rewrites
 * post.icon. Post objects are changed in place (icon, last_icon_id, allow) and each outcome is
 * reported through the listener interfaces. While the dialog is open the card intercepts child
 * touches and freezes a RecyclerView parent.
 */
package com.aldemex.activity.module.community.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.PostImgRecyclerAdapter;
import com.aldemex.activity.common.utils.LottieManager;
import com.aldemex.activity.common.utils.Shaker;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;
import com.aldemex.activity.common.widget.view.ScrollListView;
import com.aldemex.activity.common.widget.view.dialog.CommonDialog;
import com.aldemex.activity.common.widget.view.dialog.ViewHelper;
import com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse;
import com.aldemex.activity.model.oldResponse.Post;
import com.aldemex.activity.module.community.widget.EditorExtension.EditorExtension;
import com.aldemex.activity.module.community.widget.Reaction.Emotion;
import com.aldemex.activity.module.community.widget.Reaction.ImageEmotionAdapter;
import com.aldemex.activity.module.community.widget.Reaction.MixEmotion;
import com.aldemex.activity.module.community.widget.Reaction.ReactionEmotionView;
import com.aldemex.libvanke.adapter.CommonAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InformationCardView extends LinearLayout {
    /**
     * IMAGE_MODE_DEFAULT has no initializer, so it is 0; bindCard only compares imageMode against
     * IMAGE_MODE_GRID, so any value other than 1 gets the detail preview setup.
     */
    public static int IMAGE_MODE_DEFAULT;
    public static int IMAGE_MODE_GRID = 1;
    public LottieManager lottieManager;
    public Context context;
    public TextView likeText;
    public ImageView emotionImage;
    public EditorExtension editor;
    public View divider;
    public OnClickLikeListener likeListener;
    public CommonDialog dialog;
    public LinearLayout otherLayout;
    public TextView allTipText;
    public ScrollListView commentList;
    public TextView commentText;
    public OnClickCommentItem commentItemListener;
    public ZZEAvatarView avatarView;
    public TextView nameText;
    public TextView contentText;
    public RecyclerView imageRecycler;
    public TextView timeText;
    public ViewHelper viewHelper;
    public OnActionListener actionListener;
    public boolean liked = false;
    public OnSendListener sendListener;
    /**
     * Shared by the tap and long-press handlers: a tap needs more than 2000 ms since the last
     * accepted tap or long press, a long press more than 500 ms. Example: a tap accepted at 10000
     * ms makes a long press at 10300 do nothing and a tap at 11500 show the toast.
     */
    public long lastClickTime = 0;
    public FrameLayout cardBg;
    /**
     * Set from the reaction dialog just before handleLongLike runs and cleared by onLikeClick for
     * a post that is not yet liked; handleLongLike dereferences it, so it must be non-null there.
     */
    public MixEmotion emotion;
    public int selectedIcon = -1;
    public OnLongLikeClick longLikeListener;
    public Vibrator vibrator;
    public LinearLayout tipLayout;
    public boolean pressed = false;
    public LottieAnimationView likeAnimation;
    public RelativeLayout informationLayout;
    public ImageView privateIcon;
    public ImageView tipIcon;
    public TextView identifyText;
    public Post post;
    /**
     * Only updateAllowAndNotify reads this; at 0 that method asks the adapter to rebind the row.
     */
    public int displayMode = 0;
    /**
     * True from the moment the reaction dialog is built until it is dismissed or cancelled;
     * onInterceptTouchEvent returns it, so children get no touch events in that time.
     */
    public boolean interceptTouch = false;

    /**
     * True while the window is hidden; a bind in that state draws the like state at rest instead
     * of playing the animation, and bindPostData clears it after every bind.
     */
    public boolean suppressed = false;
    /**
     * Last window visibility seen, so suppressed only changes on a real visible-to-hidden or
     * hidden-to-visible transition.
     */
    public boolean windowVisible = false;
    public long lastShownTime = 0;
    public RelativeLayout extraLayout;

    public interface OnActionListener {
        void onAction(ViewHelper viewHelper, Post post);
    }

    public interface OnClickCommentItem {
        void onCommentClick(CommunityPostCommentsResponse.Comment comment);
    }

    /**
     * The icon passed from onLikeClick is always 0, because that method resets post.icon before
     * calling.
     */
    public interface OnClickLikeListener {
        void onLikeClick(int icon, boolean like, Post post, LottieManager lottieManager);
    }

    /**
     * From handleLongLike, like is always true and icon is the index picked in the dialog, 0 for
     * the heart and 1 to 5 for the GIF reactions, while post.icon still holds the previous value
     * during the call.
     */
    public interface OnLongLikeClick {
        void onLongLike(int icon, boolean like, Post post, LottieManager lottieManager);
    }

    public interface OnSendListener {
        void onSend(String str);
    }

    public InformationCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only constructors taking an AttributeSet exist; the layout is inflated here, before any bind
     * or setter, all of which assume the child views already exist.
     */
    public InformationCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }

    /**
     * Maps a reaction index to its GIF: 1 laugh, 2 shock, 3 cry, 4 unexcept, 5 nice, the same
     * order as positions 1 to 5 of the reaction list built in bindCard. Any other value, including
     * 0, leaves emotionImage unchanged; the heart for 0 is drawn by the Lottie view instead.
     */
    private void setImage(int icon) {
        if (icon != 5) {
            switch (icon) {
                case 1:
                    Glide.with(getContext()).asGif().load(R.drawable.laugh).into(this.emotionImage);
                    return;
                case 2:
                    Glide.with(getContext()).asGif().load(R.drawable.shock).into(this.emotionImage);
                    return;
                case 3:
                    Glide.with(getContext()).asGif().load(R.drawable.cry).into(this.emotionImage);
                    return;
                case 4:
                    Glide.with(getContext()).asGif().load(R.drawable.unexcept).into(this.emotionImage);
                    return;
                default:
                    return;
            }
        } else {
            Glide.with(getContext()).asGif().load(R.drawable.nice).into(this.emotionImage);
        }
    }

    /**
     * Every view lookup goes through the ViewHelper that inflated information_card_item, and its
     * root becomes this layout's child; lottieManager wraps likeAnimation, so that view must be
     * looked up before the manager is created.
     */
    public final void initViews(Context context) {
        ViewHelper helper = new ViewHelper(context, R.layout.information_card_item, this);
        this.viewHelper = helper;
        this.avatarView = (ZZEAvatarView) helper.findView(R.id.avatar_riv);
        this.nameText = (TextView) this.viewHelper.findView(R.id.name_tv);
        this.identifyText = (TextView) this.viewHelper.findView(R.id.identify_tv);
        this.contentText = (TextView) this.viewHelper.findView(R.id.content_tv);
        this.imageRecycler = (RecyclerView) this.viewHelper.findView(R.id.img_recycler_view);
        this.timeText = (TextView) this.viewHelper.findView(R.id.time_tv);
        this.commentText = (TextView) this.viewHelper.findView(R.id.comment_tv);
        this.likeText = (TextView) this.viewHelper.findView(R.id.like_tv);
        this.likeAnimation = (LottieAnimationView) this.viewHelper.findView(R.id.lottie);
        this.divider = this.viewHelper.findView(R.id.line);
        this.commentList = (ScrollListView) this.viewHelper.findView(R.id.comment_list);
        this.editor = (EditorExtension) this.viewHelper.findView(R.id.edit_extension);
        this.lottieManager = new LottieManager(this.likeAnimation);
        this.emotionImage = (ImageView) this.viewHelper.findView(R.id.lottie_iv);
        this.cardBg = (FrameLayout) this.viewHelper.findView(R.id.card_bg);
        this.otherLayout = (LinearLayout) this.viewHelper.findView(R.id.other_rl);
        this.allTipText = (TextView) this.viewHelper.findView(R.id.all_tip);
        this.informationLayout = (RelativeLayout) this.viewHelper.findView(R.id.information_rl);
        this.privateIcon = (ImageView) this.viewHelper.findView(R.id.private_iv);
        this.tipIcon = (ImageView) this.viewHelper.findView(R.id.tip_iv);
        this.tipLayout = (LinearLayout) this.viewHelper.findView(R.id.tip_layout);
        this.extraLayout = (RelativeLayout) this.viewHelper.findView(R.id.extra_rl);
        addView(this.viewHelper.getRootView());
        // Fetched by the service name string and used for the 50 ms buzz when the reaction dialog
        // opens.
        this.vibrator = (Vibrator) context.getSystemService("vibrator");
    }

    /**
     * Called with the chosen index before the caller overwrites post.icon, so the listener sees
     * the old icon in post and the new one in icon. When the chosen emotion has an animation path,
     * the Lottie view is reloaded with the heart stroke animation, and for a post already liked
     * its progress is set to the end.
     */
    public final void handleLongLike(Post post, int icon, MixEmotion selectedEmotion, LottieManager lottieManager) {
        OnLongLikeClick onLongLikeClick = this.longLikeListener;
        if (onLongLikeClick != null) {
            onLongLikeClick.onLongLike(icon, true, post, lottieManager);
        }
        if (post.has_upped) {
            if (!TextUtils.isEmpty(this.emotion.getAnimationPath())) {
                this.likeAnimation.setAnimation("heart_stroke.json");
                this.likeAnimation.setProgress(post.has_upped ? 1.0f : 0.0f);
            }
        } else if (!TextUtils.isEmpty(this.emotion.getAnimationPath())) {
            this.likeAnimation.setAnimation("heart_stroke.json");
        }
        this.liked = post.has_upped;
    }

    /**
     * Recomputes allow on the bound post: only the plain heart (icon 0) may play the like
     * animation on the next update. The notify carries a payload so the adapter can rebind the row
     * partially, and it is skipped when displayMode is not 0 or no adapter is given.
     */
    public void updateAllowAndNotify(int position, RecyclerView.Adapter adapter) {
        if (this.post.icon == 0) {
            this.post.allow = true;
        } else {
            this.post.allow = false;
        }
        if (this.displayMode == 0 && adapter != null) {
            adapter.notifyItemChanged(position, 0);
        }
    }

    /**
     * Same as refreshPostWithVisibility, except that whether to animate comes from
     * getGlobalVisibleRect, which is true when any part of the card is on screen.
     */
    public void refreshPost(Post sourcePost) {
        if (sourcePost.icon == 0) {
            sourcePost.allow = true;
        } else {
            sourcePost.allow = false;
        }
        updateLikeAnimation(sourcePost, getGlobalVisibleRect(new Rect()));
        refreshCounts(sourcePost);
    }

    /**
     * Lets the caller decide the animation; with visible false the like state is drawn at rest.
     */
    public void refreshPostWithVisibility(Post sourcePost, boolean visible) {
        if (sourcePost.icon == 0) {
            sourcePost.allow = true;
        } else {
            sourcePost.allow = false;
        }
        updateLikeAnimation(sourcePost, visible);
        refreshCounts(sourcePost);
    }

    /**
     * Shows at most the first three comments; count is the total passed by the caller and only
     * drives the tip line. Example: 5 comments with count 12 show 3 rows and a tip carrying 12; a
     * null or empty list hides the whole comment area.
     */
    public void setComments(List<CommunityPostCommentsResponse.Comment> comments, int count) {
        if (comments == null || comments.size() == 0) {
            setCommentsVisible(false);
            return;
        }
        setCommentsVisible(true);
        ArrayList shownComments = new ArrayList();
        if (comments.size() <= 3) {
            shownComments.addAll(comments);
        } else {
            for (int i = 0; i < comments.size(); i++) {
                if (i < 3) {
                    shownComments.add(comments.get(i));
                }
            }
        }
        // The tip depends on count, not on comments.size(), so a list of 2 with count 4 still
        // shows it.
        if (count > 3) {
            this.allTipText.setVisibility(View.VISIBLE);
            this.tipIcon.setVisibility(View.VISIBLE);
            this.allTipText.setText("全部" + count + "条评论");
        } else {
            this.allTipText.setVisibility(View.GONE);
            this.tipIcon.setVisibility(View.GONE);
        }
        // A new adapter is built on every call, so each row's click listener captures the comment
        // currently shown in it.
        final CommonAdapter<CommunityPostCommentsResponse.Comment> adapter = new CommonAdapter<CommunityPostCommentsResponse.Comment>(this.context, R.layout.card_comment_item, shownComments) {
            @Override
            public void convert(ViewHolder holder, final CommunityPostCommentsResponse.Comment item, int position) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(item.author.name + ":  ");
                builder.append(item.content);
                // The bold and colour spans cover the author name plus one character, the colon
                // after it; the two spaces and the content stay plain. Example: a name "ab" gives
                // the range 0 to 3, covering "ab:".
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, item.author.name.length() + 1, 18);
                builder.setSpan(new ForegroundColorSpan(InformationCardView.this.context.getResources().getColor(R.color.V4_F1)), 0, item.author.name.length() + 1, 18);
                ((TextView) holder.getView(R.id.content_tv)).setText(builder);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (InformationCardView.this.commentItemListener != null) {
                            InformationCardView.this.commentItemListener.onCommentClick(item);
                        }
                    }
                });
            }
        };
        this.commentList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * When animate is false the state is drawn at rest: the heart at full or zero progress for
     * icon 0, or the reaction GIF for icons 1 to 5. When animate is true, a heart post that allow
     * permits and that had no earlier reaction (last_icon_id 0) starts from the opposite end of
     * its resting progress and plays once.
     */
    public final void updateLikeAnimation(Post post, boolean animate) {
        if (!animate) {
            if (post.icon == 0) {
                this.likeAnimation.setVisibility(View.VISIBLE);
                this.emotionImage.setVisibility(View.INVISIBLE);
                this.lottieManager.setProgress(post.has_upped ? 1.0f : 0.0f);
                return;
            }
            this.lottieManager.setProgress(0.0f);
            this.likeAnimation.setVisibility(View.INVISIBLE);
            this.emotionImage.setVisibility(View.VISIBLE);
            setImage(post.icon);
        } else if (post.icon == 0) {
            this.likeAnimation.setVisibility(View.VISIBLE);
            this.emotionImage.setVisibility(View.INVISIBLE);
            if (post.allow && post.last_icon_id == 0) {
                this.lottieManager.setProgress(post.has_upped ? 0.0f : 1.0f);
                // On finish the like area and label are enabled again and allow is cleared on the
                // post field set by bindCard, not on the argument, so the next update of that post
                // draws at rest.
                this.lottieManager.setFinishListener(new LottieManager.OnLottieFinishListener() {
                    @Override
                    public void finish() {
                        InformationCardView.this.viewHelper.findView(R.id.llLottie).setEnabled(true);
                        InformationCardView.this.viewHelper.findView(R.id.like_tv).setEnabled(true);
                        InformationCardView.this.post.allow = false;
                    }
                });
                this.lottieManager.play();
                return;
            }
            // A heart post that may not animate, or that comes from a reaction, jumps straight to
            // its resting progress.
            this.lottieManager.setProgress(post.has_upped ? 1.0f : 0.0f);
        } else {
            // Reaction icons never animate the heart; its progress is reset so a later return to
            // icon 0 starts from zero.
            this.lottieManager.setProgress(0.0f);
            this.likeAnimation.setVisibility(View.INVISIBLE);
            this.emotionImage.setVisibility(View.VISIBLE);
            setImage(post.icon);
        }
    }

    /**
     * Zero counts show a word label instead of a number; comments test == 0 while likes test <= 0,
     * so a negative like count also shows the label.
     */
    public void bindPostData(Post post, int bindMode) {
        int commentCount = post.comment_count;
        if (commentCount == 0) {
            this.commentText.setText("评论");
        } else {
            this.commentText.setText(String.valueOf(commentCount));
        }
        int likeCount = post.up_count;
        if (likeCount <= 0) {
            this.likeText.setText("点赞");
        } else {
            this.likeText.setText(String.valueOf(likeCount));
        }
        // An icon outside 0 to 5 is rewritten to 0 in the post itself, so setImage and the
        // reaction logic only see known indexes after a bind.
        if (post.icon > 5 || post.icon < 0) {
            post.icon = 0;
        }
        // Visibility is sampled once per bind; an off-screen or suppressed card never plays the
        // like animation.
        boolean visible = getGlobalVisibleRect(new Rect());
        if (bindMode == 0) {
            updateLikeAnimation(post, visible && !this.suppressed);
        } else {
            updateLikeAnimation(post, visible && !this.suppressed);
            // With a non-zero bindMode, allow is set after the update, so this bind is unaffected
            // but the next update of this post may animate.
            post.allow = true;
        }
        // Suppression covers a single bind only.
        setSuppressed(false);
        // The label colour depends on whether the post shows the heart or a reaction and on
        // whether it is liked; refreshCounts applies the same rule.
        if (post.icon == 0) {
            this.likeText.setTextColor(ContextCompat.getColor(this.likeText.getContext(), post.has_upped ? R.color.V4_Z4 : R.color.V4_F3));
        } else {
            this.likeText.setTextColor(ContextCompat.getColor(this.likeText.getContext(), post.has_upped ? R.color.page_tip_color : R.color.V4_F3));
        }
    }

    /**
     * Shortcut for the default image mode and bind mode 0.
     */
    public void bind(int position, Post post) {
        bindCard(position, post, IMAGE_MODE_DEFAULT, 0);
    }

    /**
     * Must run for a post before any like interaction: it stores the post used by the finish
     * listener, and recreates every listener so a recycled card captures the current post and
     * position. bindPostData runs before actionListener, so the action callback sees the post with
     * its icon already clamped.
     */
    public void bindCard(final int position, final Post post, final int imageMode, int bindMode) {
        this.post = post;
        this.editor.setOnSendListener(new EditorExtension.OnSendListener() {
            @Override
            public boolean onSend(EditorExtension editorExtension, String string) {
                // With no sendListener or empty input the handler returns false and the text
                // stays; otherwise the input is cleared after the callback.
                if (InformationCardView.this.sendListener == null || TextUtils.isEmpty(string)) {
                    return false;
                }
                InformationCardView.this.sendListener.onSend(string);
                editorExtension.clearInput();
                return true;
            }
        });
        if (post.is_private) {
            this.privateIcon.setVisibility(View.VISIBLE);
        } else {
            this.privateIcon.setVisibility(View.GONE);
        }
        this.contentText.setText(post.content);
        this.contentText.setVisibility(!TextUtils.isEmpty(post.content) ? View.VISIBLE : View.GONE);
        // With no author, the name, project label and avatar keep whatever the previous bind put
        // there.
        if (post.author != null) {
            this.nameText.setText(post.author.name);
            if (TextUtils.isEmpty(post.author.projectName)) {
                this.identifyText.setVisibility(View.GONE);
            } else {
                this.identifyText.setVisibility(View.VISIBLE);
                this.identifyText.setText(post.author.projectName);
            }
            this.avatarView.setUser(post.author);
        }
        if (post.images == null || post.images.isEmpty()) {
            this.imageRecycler.setVisibility(View.GONE);
        } else {
            this.imageRecycler.setVisibility(View.VISIBLE);
            // An attached PostImgRecyclerAdapter is reused with the new images and post; only when
            // no adapter is attached is a new one set up according to imageMode. An adapter of any
            // other type is left as it is.
            RecyclerView.Adapter adapter = this.imageRecycler.getAdapter();
            if (adapter == null) {
                PostImgRecyclerAdapter adapter2 = new PostImgRecyclerAdapter(post.images);
                if (imageMode == IMAGE_MODE_GRID) {
                    adapter2.setupImageGrid(this.context, this.imageRecycler, post);
                } else {
                    adapter2.setupDetailPreview(this.imageRecycler, post);
                }
                adapter2.setPost(post);
            } else if (adapter instanceof PostImgRecyclerAdapter) {
                PostImgRecyclerAdapter postImgRecyclerAdapter = (PostImgRecyclerAdapter) adapter;
                postImgRecyclerAdapter.setNewData(post.images);
                postImgRecyclerAdapter.setPost(post);
            }
        }
        this.timeText.setText(TimeUtil.formatFriendlyTimeFromString(post.created));
        bindPostData(post, bindMode);
        if (this.actionListener != null) {
            this.actionListener.onAction(this.viewHelper, post);
        }
        final LinearLayout llLottie = (LinearLayout) this.viewHelper.findView(R.id.llLottie);
        this.viewHelper.setOnClickListener(R.id.llLottie, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is rejected while the animation runs or within 2000 ms of lastClickTime,
                // and then only a toast is shown.
                if (!InformationCardView.this.lottieManager.isRunning() && System.currentTimeMillis() - InformationCardView.this.lastClickTime > 2000) {
                    Logger.debug("" + (System.currentTimeMillis() - InformationCardView.this.lastClickTime));
                    Shaker.Companion.vibrate(InformationCardView.this.context, 0);
                    onLikeClick(post, position, InformationCardView.this.lottieManager);
                    InformationCardView.this.lastClickTime = System.currentTimeMillis();
                    return;
                }
                ToastUtils.getInstance().showToast("不要点赞过快哦");
            }
        });
        llLottie.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press shares lastClickTime with the tap but needs only a 500 ms gap; it
                // returns true even when rejected, so the long press is consumed and no tap
                // follows it.
                if (!lottieManager.isRunning() && System.currentTimeMillis() - InformationCardView.this.lastClickTime > 500) {
                    InformationCardView.this.lastClickTime = System.currentTimeMillis();
                    int[] position = InformationCardView.this.computePopupLocation(llLottie);
                    ViewHelper viewHelper = new ViewHelper(InformationCardView.this.context, R.layout.reaction_layout);
                    // A new dialog and reaction view are built on each accepted long press, placed
                    // at the coordinates from computePopupLocation.
                    InformationCardView.this.dialog = new CommonDialog.Builder(InformationCardView.this.context, R.style.transparent_dialog).setCustomView(viewHelper.getRootView()).setCancelable(true).setGravity(49).setPosition(position[0], position[1]).create();
                    InformationCardView.this.dialog.setCanceledOnTouchOutside(true);
                    InformationCardView.this.vibrator.vibrate(50);
                    final ReactionEmotionView reactionRecycler = (ReactionEmotionView) viewHelper.findView(R.id.reaction);
                    // List order defines the index handed back on selection: 0 is the heart
                    // animation and 1 to 5 follow the same order as setImage.
                    List<MixEmotion> reactions = Arrays.asList(new MixEmotion[]{new MixEmotion(InformationCardView.this.context, "赞", "heart_expression.json"), new MixEmotion(InformationCardView.this.context, "哈哈哈哈", (int) R.drawable.laugh), new MixEmotion(InformationCardView.this.context, "震惊", (int) R.drawable.shock), new MixEmotion(InformationCardView.this.context, "悲伤", (int) R.drawable.cry), new MixEmotion(InformationCardView.this.context, "噗", (int) R.drawable.unexcept), new MixEmotion(InformationCardView.this.context, "么么哒", (int) R.drawable.nice)});
                    reactionRecycler.setAdapter(new ImageEmotionAdapter(reactions));
                    reactionRecycler.animateItemsIn();
                    reactionRecycler.setOnSelectListener(new ReactionEmotionView.SelectCallBack() {
                        @Override
                        public void onEmotionSelected(int index, Emotion emotion) {
                            Log.e("emotion", emotion.getLabel());
                            dialog.dismiss();
                            InformationCardView.this.emotion = (MixEmotion) emotion;
                            // handleLongLike runs before the icon fields change; afterwards
                            // last_icon_id keeps the previous icon and icon becomes the chosen
                            // index. Example: a post with icon 0 that picks shock (index 2) ends
                            // with last_icon_id 0 and icon 2.
                            handleLongLike(post, index, InformationCardView.this.emotion, InformationCardView.this.lottieManager);
                            post.last_icon_id = post.icon;
                            post.icon = index;
                        }
                    });
                    // Set before show, so child touches stop at once; both the dismiss and cancel
                    // listeners clear it again.
                    interceptTouch = true;
                    InformationCardView.this.dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            InformationCardView.this.showTips(InformationCardView.this.viewHelper);
                            // While the dialog shows, the parent list's layout is frozen; both
                            // exit listeners unfreeze it and hide the tips.
                            setParentFrozen(InformationCardView.this.dialog, false);
                        }
                    });
                    InformationCardView.this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            InformationCardView.this.hideTips(InformationCardView.this.viewHelper);
                            setParentFrozen(InformationCardView.this.dialog, true);
                            InformationCardView.this.interceptTouch = false;
                        }
                    });
                    InformationCardView.this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            InformationCardView.this.hideTips(InformationCardView.this.viewHelper);
                            setParentFrozen(InformationCardView.this.dialog, true);
                            InformationCardView.this.interceptTouch = false;
                        }
                    });
                    InformationCardView.this.dialog.show();
                }
                return true;
            }
        });
    }

    /**
     * Freezes a parent RecyclerView's layout when scrollable is false and unfreezes it when true;
     * nothing happens if the parent is another view type or editor is null.
     */
    public final void setParentFrozen(CommonDialog dialog, boolean scrollable) {
        if (this.editor != null && (getParent() instanceof RecyclerView)) {
            ((RecyclerView) getParent()).setLayoutFrozen(!scrollable);
        }
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE. Showing makes allTipText visible whatever the count,
     * so setComments sets the tip again afterwards.
     */
    public void setCommentsVisible(boolean visible) {
        int i;
        this.divider.setVisibility(visible ? 0 : 8);
        this.commentList.setVisibility(visible ? 0 : 8);
        this.allTipText.setVisibility(visible ? 0 : 8);
        LinearLayout linearLayout = this.tipLayout;
        if (visible) {
            i = 0;
        } else {
            i = 8;
        }
        linearLayout.setVisibility(i);
    }

    /**
     * The tips view is looked up in the card's own layout, not in the dialog.
     */
    public final void showTips(ViewHelper helper) {
        ((TextView) helper.findView(R.id.tips)).setVisibility(View.VISIBLE);
    }

    public final void hideTips(ViewHelper helper) {
        ((TextView) helper.findView(R.id.tips)).setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Children receive no touches while interceptTouch is true.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return this.interceptTouch;
    }

    /**
     * 0, 8 and 4 are View.VISIBLE, GONE and INVISIBLE. Going hidden after being visible sets
     * suppressed; becoming visible after being hidden clears it.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == 0) {
            if (!this.windowVisible) {
                setSuppressed(false);
            }
            this.windowVisible = true;
        } else if (visibility == 8 || visibility == 4) {
            if (this.windowVisible) {
                setSuppressed(true);
            }
            this.windowVisible = false;
        }
    }

    public void setAppBarLayout(AppBarLayout appBarLayout) {
        this.editor.setAppBarLayout(appBarLayout);
    }

    public void setBackGroundColor(@ColorInt int bgColor) {
        this.cardBg.setBackgroundColor(bgColor);
    }

    /**
     * With the editor shown the tip row gets a 10 dp bottom margin, with it hidden 26 dp.
     */
    public void setEditorVisiable(boolean visiable) {
        if (visiable) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.tipLayout.getLayoutParams();
            params.bottomMargin = DisplayUtil.dp2px(this.context, 10.0f);
            this.tipLayout.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) this.tipLayout.getLayoutParams();
            params2.bottomMargin = DisplayUtil.dp2px(this.context, 26.0f);
            this.tipLayout.setLayoutParams(params2);
        }
        this.editor.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    /**
     * The card background's top padding is set to 0 whether the layout is shown or hidden.
     */
    public void setInformationLayoutVisible(boolean visible) {
        this.cardBg.setPadding(this.cardBg.getPaddingLeft(), 0, this.cardBg.getPaddingRight(), this.cardBg.getPaddingBottom());
        this.informationLayout.setVisibility(!visible ? View.GONE : View.VISIBLE);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }

    public void setOnClickCommentItem(OnClickCommentItem itemListener) {
        this.commentItemListener = itemListener;
    }

    public void setOnClickLikeListener(OnClickLikeListener listener) {
        this.likeListener = listener;
    }

    public void setOnLongLikeClickListener(OnLongLikeClick listener) {
        this.longLikeListener = listener;
    }

    public void setOnSendListener(OnSendListener listener) {
        this.sendListener = listener;
    }

    public void setOtherVisible(boolean visible) {
        this.otherLayout.setVisibility(visible ? 0 : 8);
    }

    public void setOuterRecyclerView(RecyclerView recyclerView) {
        this.editor.setRecyclerView(recyclerView);
    }

    /**
     * Same label and colour rules as bindPostData, but without touching the like animation.
     */
    public final void refreshCounts(Post sourcePost) {
        this.likeText.setText(String.valueOf(sourcePost.up_count));
        int commentCount = sourcePost.comment_count;
        if (commentCount == 0) {
            this.commentText.setText("评论");
        } else {
            this.commentText.setText(String.valueOf(commentCount));
        }
        int likeCount = sourcePost.up_count;
        if (likeCount <= 0) {
            this.likeText.setText("点赞");
        } else {
            this.likeText.setText(String.valueOf(likeCount));
        }
        if (sourcePost.icon == 0) {
            this.likeText.setTextColor(ContextCompat.getColor(this.likeText.getContext(), sourcePost.has_upped ? R.color.V4_Z4 : R.color.V4_F3));
        } else {
            this.likeText.setTextColor(ContextCompat.getColor(this.likeText.getContext(), sourcePost.has_upped ? R.color.page_tip_color : R.color.V4_F3));
        }
    }

    /**
     * Turns the card into an edge-to-edge detail look: zero outer margins, 20 dp side insets for
     * images, text and the extra row, unlimited text lines with no ellipsis, and a 1.3 line
     * spacing multiplier on top of the existing extra spacing.
     */
    public void applyLayoutMargins() {
        ViewGroup.MarginLayoutParams params = (FrameLayout.LayoutParams) findViewById(R.id.card_bg).getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        params.setMarginStart(0);
        params.setMarginEnd(0);
        this.imageRecycler.setPadding(DisplayUtil.dp2px(this.context, 20.0f), 0, 0, 0);
        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) this.contentText.getLayoutParams();
        layoutParams.setMarginEnd(DisplayUtil.dp2px(this.context, 20.0f));
        layoutParams.setMarginStart(DisplayUtil.dp2px(this.context, 20.0f));
        this.contentText.setMaxLines(Integer.MAX_VALUE);
        this.contentText.setEllipsize((TextUtils.TruncateAt) null);
        this.contentText.setLineSpacing((float) this.contentText.getLineSpacingExtra(), 1.3f);
        ViewGroup.MarginLayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.extraLayout.getLayoutParams();
        layoutParams2.setMarginStart(DisplayUtil.dp2px(this.context, 20.0f));
        layoutParams2.setMarginEnd(DisplayUtil.dp2px(this.context, 20.0f));
        this.extraLayout.setLayoutParams(layoutParams2);
    }

    /**
     * The tap path always resets icon to 0. For a liked post the old icon is kept in last_icon_id;
     * for an unliked one last_icon_id and emotion are cleared. The listener gets justLiked, the
     * inverse of has_upped before the callback. Example: a liked post with icon 3 ends with
     * last_icon_id 3 and icon 0, and the listener is told like false.
     */
    public final void onLikeClick(Post post, int position, LottieManager lottieManager) {
        if (post.has_upped) {
            post.last_icon_id = post.icon;
            post.icon = 0;
        } else {
            this.emotion = null;
            post.last_icon_id = 0;
            post.icon = 0;
        }
        boolean justLiked = !post.has_upped;
        if (this.likeListener != null) {
            this.likeListener.onLikeClick(post.icon, justLiked, post, lottieManager);
        }
        this.liked = post.has_upped;
    }

    public void setSuppressed(boolean suppress) {
        this.suppressed = suppress;
    }

    /**
     * Returns screen x and y for the reaction dialog: x is a fixed 14 dp, and y is the anchor's
     * top in screen coordinates, less the status bar, the anchor height and the panel block, plus
     * 30 dp. Example at 3x density: anchor top 1000 px, status bar 60, height 40 gives 1000 - 60 -
     * 40 - 417 + 90 = 573, with x = 42.
     */
    public final int[] computePopupLocation(View anchorView) {
        int[] location = new int[2];
        int anchorHeight = anchorView.getMeasuredHeight();
        anchorView.getLocationOnScreen(location);
        // Place the reaction popup above the anchor, leaving room for the reaction panel
        int i = location[1] - QMUIStatusBarHelper.getStatusbarHeight(this.context) - anchorHeight
                - (DisplayUtil.dp2px(App.getInstance(), 41.0f) * 3 + DisplayUtil.dp2px(App.getInstance(), 8.0f) * 2)
                + DisplayUtil.dp2px(this.context, 30.0f);
        location[0] = DisplayUtil.dp2px(this.context, 14.0f);
        location[1] = i;
        return location;
    }
}
