/*
 * A vertical comment panel. initLayout builds the RecyclerView list, and setupReply must then be
 * called: it inflates the reply bar and creates the PostCommentAdapter, and it wires paging,
 * sending, keyboard and scroll listeners. adapter and editor stay null until it runs. A tap on a
 * comment reaches onCommentAction, which offers delete on the current user's own comments and
 * otherwise calls startReply. startReply records the target in replyUserId and replyCommentIndex,
 * which both send paths pass to the callback. Hiding the keyboard or scrolling with it open clears
 * that target.
 */
package com.aldemex.activity.module.community.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.PostCommentAdapter;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.widget.view.FastScrollLinearLayoutManager;
import com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.community.widget.EditorExtension.EditTextExtension;
import com.aldemex.activity.module.community.widget.EditorExtension.EditorExtension;
import com.aldemex.baseui.helper.VkBottomSheetHelper;

import java.util.List;

/**
 * @description: 评论列表
 */
public class CommentRecyclerList extends LinearLayout {
    public String className = CommentRecyclerList.class.getName();
    public RecyclerView recyclerView;
    public View replyView;
    // 被回复的评论id与被回复用户id
    public int replyCommentIndex = 0, replyUserId = 0;
    /**
     * The view last passed to startReply. Its tag holds a draft reply string, and clearInput
     * resets the tag to "".
     */
    public View targetView;
    /**
     * Set by startReply and cleared when the keyboard hides. The draft is stashed only while this
     * flag is true.
     */
    public boolean replying = false;
    public Context context;
    public PostCommentAdapter adapter;
    /**
     * Set by setupReply or setOnCommentListCallback. Every listener reads it at call time and
     * checks it for null.
     */
    public OnCommentListCallback callback;
    /**
     * Name used in the reply hint. When it is null or empty, the plain comment hint stays when the
     * keyboard opens.
     */
    public String replyName;
    public EditorExtension editor;
    public View headerView;
    public LinearLayout listLayout;
    public TextView stateView;
    public EditTextExtension currentState;

    public CommentRecyclerList(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public interface OnCommentListCallback {
        void onLoadMore2(int startPage, int pageCount, PostCommentAdapter adapter);

        void onDelete(CommunityPostCommentsResponse.Comment comment, int targetIndex, CommunityPostCommentsResponse.Comment parent, int targetParentComment);

        void onSend(String content, int replyUserId, int targetCommentIndex);
    }

    public PostCommentAdapter getAdapter() {
        return adapter;
    }

    /**
     * Valid only after setupReply, which assigns editor.
     */
    public EditText getEditText() {
        return editor.getEditText();
    }

    public View getHeaderView() {
        return headerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public View getReplyView() {
        return replyView;
    }
    /**
     * Needs setupReply first, because the adapter is created there. Once headerView is set, it
     * changes the index handling in addComment and in the delete callback.
     */
    public void setHeaderView(View view) {
        this.headerView = view;
        adapter.addHeaderView(view);
    }
    /**
     * Does nothing before setupReply. Blanking the saved tag makes the next startReply on that
     * view show the reply hint instead of restoring old text.
     */
    public void clearInput() {
        if (editor != null) {
            editor.reset();
            editor.getEditText().setText("");
            if (targetView != null) {
                targetView.setTag("");
            }
        }
    }
    public void setupReply(int parentType, ViewGroup parent, OnCommentListCallback callback) {
        // With a parent, the reply bar is inflated against that parent and added to it; otherwise
        // it goes below the RecyclerView inside listLayout. attachToRoot is false, so the explicit
        // addView that follows is what attaches it.
        replyView = LayoutInflater.from(context).inflate(R.layout.act_comment_reply_layout, parent == null ? this : parent, false);
        editor = replyView.findViewById(R.id.content_edit);
        if (parent != null) {
            parent.addView(replyView);
        } else {
            listLayout.addView(replyView);
        }
        this.callback = callback;
        adapter = new PostCommentAdapter(context, this, parentType);
        adapter.attachRecyclerView(recyclerView);
        // Asks for the next page when five items remain before the end of the list.
        adapter.getLoadMoreModule().setPreLoadNumber(5);
        adapter.setLoadMoreListenerFor(new OnLoadMoreListener() {
            @Override public void onLoadMore() {
                if (CommentRecyclerList.this.callback != null) {
                    // Always passes the fixed values 1 and 2, plus the adapter.
                    CommentRecyclerList.this.callback.onLoadMore2(1, 2, adapter);
                }
            }
        }, recyclerView);

        // Shows the signed-in user's avatar in the editor. A missing URL becomes "", and the
        // fallback image is chosen from the nickname. With no user signed in, the head is left
        // untouched.
        UserInfo user = ZZEContext.getInstance().getUserInfo();
        if (user != null) {
            String url = user.avatarUrl == null ? "" : user.avatarUrl;
            editor.setHeadInfo(url, DefaultImageUtil.getDefaultImageRes(user.nickname));
        }

        editor.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // IME send key. Empty text is not consumed (returns false). Non-empty text is sent
                // with the current reply target and is consumed even when no callback is set.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (!TextUtils.isEmpty(textView.getText())) {
                        if (CommentRecyclerList.this.callback != null) {
                            CommentRecyclerList.this.callback.onSend(textView.getText().toString(), replyUserId, replyCommentIndex);
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // Send-button path. Unlike the IME path, it checks no text here, and it reports success
        // only when a callback exists.
        editor.setOnSendListener(new EditorExtension.OnSendListener() {
            @Override public boolean onSend(EditorExtension parent, String text) {
                if (CommentRecyclerList.this.callback != null) {
                    CommentRecyclerList.this.callback.onSend(text, replyUserId, replyCommentIndex);
                    return true;
                }
                return false;
            }
        });
        editor.getEditText().setHint(R.string.comment);
        // The cast expects the editor's current state to be an EditTextExtension. The send button
        // starts hidden, and the keyboard listener below shows and hides it.
        currentState = (EditTextExtension) editor.getCurrentState();
        stateView = currentState.getSendButton();
        currentState.getSendButton().setVisibility(GONE);

        editor.getEditText().addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override public void afterTextChanged(Editable editable) {

            }
        });

        editor.setOnKeyBoardListener(new EditorExtension.OnKeyBoardListener() {
            @Override public void onKeyboardChanged(boolean isShowing, int keyBoardHeight) {
                // 键盘显示状态变化
                Log.e("isShowing", isShowing + " " + replyUserId + "  " + replyCommentIndex);
                // When the keyboard hides mid-reply, the unsent text is stashed in targetView's
                // tag, and startReply restores it the next time that same item is tapped. The
                // input is then cleared so the draft does not leak into a top-level comment.
                // The reply target is reset as well, so a later send without startReply posts a
                // top-level comment.
                if (!isShowing) {
                    currentState.getSendButton().setVisibility(GONE);
                    editor.getEditText().setHint(R.string.comment);
                    if (replying) {
                        if (targetView != null && !TextUtils.isEmpty(editor.getEditText().getText().toString())) {
                            targetView.setTag(editor.getEditText().getText().toString());
                        }
                        editor.getEditText().setText("");
                        resetReplyTarget();
                        replying = false;
                    }
                } else {
                    currentState.getSendButton().setVisibility(VISIBLE);
                    // When the keyboard opens, the hint names the reply target only if startReply
                    // set replyName.
                    if (!TextUtils.isEmpty(replyName)) {
                        editor.getEditText().setHint(String.format(context.getString(R.string.community_reply_hint), replyName));
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so any drag or fling while the soft
                // keyboard is up drops the reply target, hides the keyboard and clears focus. The
                // context must be an Activity for this cast.
                if (newState != 0) {
                    if (AppUtils.isSoftInputActive(context, editor.getEditText())) {
                        resetReplyTarget();
                        AppUtils.hideSoftInput((Activity) context);
                        editor.clearFocus();
                    }
                }
            }
        });
    }

    /**
     * Called from the constructor. It builds only the list part and leaves the adapter and editor
     * to setupReply.
     */
    public final void initLayout(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;
        listLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.comment_list_layout, this, false);
        recyclerView = listLayout.findViewById(R.id.recycler_view);
        addView(listLayout);
        recyclerView.setLayoutManager(new FastScrollLinearLayoutManager(context));
        recyclerView.setVerticalScrollBarEnabled(true);
        setOrientation(LinearLayout.VERTICAL);
    }


    public CommentRecyclerList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * Passes along whether a header view is set, since a header takes an adapter position.
     */
    public void addComment(CommunityPostCommentsResponse.Comment comment, int position) {
        adapter.addFollowComment(comment, position, headerView != null);
    }

    /**
     * Returns to top-level comment mode: plain hint, no name, and 0 for both ids, which both send
     * paths then pass to the callback.
     */
    public void resetReplyTarget() {
        editor.getEditText().setHint(R.string.comment);
        replyName = null;
        replyUserId = 0;
        replyCommentIndex = 0;
    }

    /**
     * The reply bar gets the top-side background only when there is at least one comment; a null
     * or empty list leaves its previous background. The data goes to the adapter in every case.
     */
    public void setComments(List<CommunityPostCommentsResponse.Comment> data) {
        if (data != null && data.size() > 0) {
            if (recyclerView != null) {
                replyView.setBackground(getResources().getDrawable(R.drawable.bg_top_side));
            }
        }
        adapter.setNewData(data);
    }

    /**
     * Clears only the two ids; unlike resetReplyTarget, it keeps the hint and replyName.
     */
    public void resetPosition() {
        replyUserId = 0;
        replyCommentIndex = 0;
    }

    /**
     * Reads the signed-in user's id without a null check, so a user must be present. A null
     * comment is ignored.
     */
    public void onCommentAction(View itemView, final CommunityPostCommentsResponse.Comment comment, final int targetIndex, final CommunityPostCommentsResponse.Comment parent, final int targetParentComment) {
        if (comment == null) {
            return;
        }
        int id = ZZEContext.getInstance().getUserInfo().id;
        boolean result;
        if (parent != null) {
            // For a nested reply, ownership is decided by the reply's own author, not the parent
            // comment's author.
            result = comment.author.id == id;
        } else {
            result = comment.author.id == id;
        }
        if (result) {
            VkBottomSheetHelper.showSingleItemSheet(context, context.getResources().getString(R.string.delete), 0, new VkBottomSheetHelper.BottomSheetItemClick() {
                @Override public void onItemClick(DialogFragment dialog, View view, int index, String title) {
                    if (index == 0) {
                        if (callback != null) {
                            // The sheet has one item, so index 0 is delete. Without a header, the
                            // index is shifted up by one (targetIndex 3 is reported as 4); with a
                            // header, it is passed unchanged. The sheet is dismissed whichever
                            // item is tapped.
                            callback.onDelete(comment, headerView == null ? targetIndex + 1 : targetIndex, parent, targetParentComment);
                        }
                    }
                    dialog.dismiss();
                }
            });
        } else {
            // replyCommentIndex becomes the tapped comment's id. The reply user is the parent's
            // author for a nested comment, or the comment's own author at top level.
            startReply(itemView, comment.id, parent != null ? parent : comment);
        }
    }

    /**
     * @param targetView 点击开始回复的view
     */
    public final void startReply(View targetView, int targetIndex, CommunityPostCommentsResponse.Comment target) {
        // A non-empty String tag on the view is a draft from an interrupted reply. It is restored,
        // and the hint and replyName are left as they were. Otherwise the hint names the target's
        // author. Either way, the ids come from target and targetIndex, and the soft input is
        // toggled.
        this.targetView = targetView;
        replying = true;
        if (this.targetView.getTag() != null && this.targetView.getTag() instanceof String && !TextUtils.isEmpty((String) this.targetView.getTag())) {
            editor.getEditText().setText((String) this.targetView.getTag());
        } else {
            replyName = target.author.name;
            editor.getEditText().setHint(String.format(context.getString(R.string.community_reply_hint), target.author.name));
        }
        editor.getEditText().requestFocus();
        replyUserId = target.author.id;
        replyCommentIndex = targetIndex;
        AppUtils.toggleSoftInput(context);
    }

    /**
     * Replaces the callback given to setupReply; the new one takes effect on the next event,
     * because the listeners read the field each time.
     */
    public void setOnCommentListCallback(OnCommentListCallback callback) {
        this.callback = callback;
    }
}
