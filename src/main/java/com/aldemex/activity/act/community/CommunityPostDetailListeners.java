/*
 * Supplies the small listener classes that CommunityPostDetailAct attaches to its comment field,
 * post text, picture grid and dialogs. Each keeps a reference to that activity and works through
 * its fields and methods. These cover the reply target (replyId, the field's hint and focus), the
 * send button, and the post and comment delete and report calls. The menu listeners compare which
 * against a menu item id and ignore any other value.
 */
package com.aldemex.activity.act.community;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.aldemex.activity.R;
import com.aldemex.activity.commonview.FlowImageLayout;
import com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse.Comment;
import com.aldemex.activity.module.community.CommunityReportActivity;
import com.aldemex.activity.widget.commonview.CustomEditText;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/*
 * The listeners CommunityPostDetailAct hands its views and menus, each acting on the screen that
 * made it (the same work as PostDetailAct's inline ones).
 */

/** The comment field taking focus brings up the keyboard. */
class ReplyFocusListener implements View.OnFocusChangeListener {
    private final CommunityPostDetailAct act;

    ReplyFocusListener(CommunityPostDetailAct act) {
        this.act = act;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The keyboard is toggled only when focus is gained; losing focus leaves it alone.
        if (hasFocus) {
            ((InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}

/** Back in the comment field drops the reply. */
class ReplyInputListener implements CustomEditText.OnBackPressedListener {
    private final CommunityPostDetailAct act;

    ReplyInputListener(CommunityPostDetailAct act) {
        this.act = act;
    }

    @Override
    public void onBackPressed() {
        // Back in the field leaves the reply through the activity's resetReplyState.
        act.resetReplyState();
    }
}

/** Sending is enabled while the comment field holds text. */
class ReplyTextWatcher implements TextWatcher {
    private final CommunityPostDetailAct act;

    ReplyTextWatcher(CommunityPostDetailAct act) {
        this.act = act;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every edit, so the button follows the field: deleting the last char
        // disables it.
        act.replyButton.setEnabled(!TextUtils.isEmpty(s));
    }
}

/** A long press on the post's text copies it. */
class ContentLongClickListener implements View.OnLongClickListener {
    private final CommunityPostDetailAct act;

    ContentLongClickListener(CommunityPostDetailAct act) {
        this.act = act;
    }

    @Override
    public boolean onLongClick(View v) {
        ((ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, act.contentText.getText()));
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}

/** Fills the picture tiles with the post's pictures (five at most). */
class PostImagePreviewListener implements FlowImageLayout.ImageLoadCallback {
    private final CommunityPostDetailAct act;

    PostImagePreviewListener(CommunityPostDetailAct act) {
        this.act = act;
    }

    @Override
    public void onLoadImage(List<ImageView> ivs) {
        // Tiles are filled up to the smaller of five and the tile count: with 3 tiles and 7
        // pictures, 3 are loaded. Picture i goes to tile i.
        for (int i = 0; i < Math.min(5, ivs.size()); i++) {
            ImageLoader.getInstance().displayImage(act.post.images.get(i), ivs.get(i));
        }
    }
}

/** The post is gone: the screen closes and tells its caller. */
class DeletePostDialogListener implements DialogInterface.OnClickListener {
    private final CommunityPostDetailAct act;

    DeletePostDialogListener(CommunityPostDetailAct act) {
        this.act = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both flags are set before finishWithResult is called, so they are in place when the
        // screen closes.
        act.postDeleted = true;
        act.dataChanged = true;
        act.finishWithResult();
    }
}

/** The menu of one's own comment: delete it, once confirmed. */
class DeleteCommentMenuListener implements DialogInterface.OnClickListener {
    private final CommunityPostDetailAct act;
    private final Comment comment;

    DeleteCommentMenuListener(CommunityPostDetailAct act, Comment comment) {
        this.act = act;
        this.comment = comment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the delete item acts. The deletion waits for OK in the confirm dialog, and cancel
        // does nothing.
        if (which == R.id.menuDel) {
            new AlertDialog.Builder(act, R.style.MyAlertDialogStyle).setTitle(R.string.dialog_title_confirm_delete)
                    .setPositiveButton(R.string.ok, (d, w) -> act.deleteComment(comment.id))
                    .setNegativeButton(R.string.cancel, null).show();
        }
    }
}

/** The menu of another's comment: reply to its author. */
class ReplyMenuListener implements DialogInterface.OnClickListener {
    private final CommunityPostDetailAct act;
    private final Comment comment;

    ReplyMenuListener(CommunityPostDetailAct act, Comment comment) {
        this.act = act;
        this.comment = comment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == R.id.menuReply) {
            // The hint names the author being replied to. replyId takes the author's id, not the
            // comment's id.
            act.commentEdit.setHint(String.format(act.getString(R.string.community_reply_hint), comment.author.name));
            act.replyId = comment.author.id;
            // If the activity gave this field ReplyFocusListener, taking focus brings up the
            // keyboard.
            act.commentEdit.requestFocus();
        }
    }
}

/** The post's menu: its author deletes it (once confirmed), anyone else reports it. */
class PostMenuListener implements DialogInterface.OnClickListener {
    private final CommunityPostDetailAct act;
    private final boolean isAuthor;

    PostMenuListener(CommunityPostDetailAct act, boolean isAuthor) {
        this.act = act;
        this.isAuthor = isAuthor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Delete and report share the menuDel item, and isAuthor picks between them.
        if (which != R.id.menuDel) {
            return;
        }
        if (!isAuthor) {
            // A non-author goes to the report screen with the post id passed as text.
            CommunityReportActivity.startReport(act, 1, "" + act.post.id);
        } else {
            new AlertDialog.Builder(act, R.style.MyAlertDialogStyle).setTitle(R.string.dialog_title_confirm_delete)
                    .setPositiveButton(R.string.ok, (d, w) -> act.deletePost())
                    .setNegativeButton(R.string.cancel, null).show();
        }
    }
}
