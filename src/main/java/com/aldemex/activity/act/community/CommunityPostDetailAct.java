/*
 * Shows one community post with its comments in a list whose header holds the post itself, and
 * lets the user comment, reply, like, page through comments, and delete comments or the post. The
 * post comes either as a serialized "post" extra, which is drawn at once and then reloaded, or
 * only as a "postId" string extra, which is fetched before anything is drawn. Each network call
 * goes through HttpManager with a request id, and onHttpSuc and onHttpFail switch on that id to
 * update the shared post, comments list and page counter. The dataChanged and postDeleted flags
 * collect what happened so that finishWithResult can report it to the caller when the screen
 * closes.
 */
package com.aldemex.activity.act.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cocosw.bottomsheet.BottomSheet;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.AddPicListener;
import com.aldemex.activity.commonview.FlowImageLayout;
import com.aldemex.activity.commonview.RefreshLayout;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.DeleteCommentParams;
import com.aldemex.activity.http.params.PostCommentParams;
import com.aldemex.activity.http.params.PostCommentsParams;
import com.aldemex.activity.http.params.PostDetailParams;
import com.aldemex.activity.http.params.PostLikeParams;
import com.aldemex.activity.http.response.ApplyResponse;
import com.aldemex.activity.http.response.ErrorResponse;
import com.aldemex.activity.http.response.LikeResponse;
import com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse;
import com.aldemex.activity.model.oldResponse.CommunityPostDetailResponse;
import com.aldemex.activity.model.oldResponse.Post;
import com.aldemex.activity.image.ImageOptions;
import com.aldemex.activity.module.community.CommunityUpListActivity;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.utils.DialogUtils;
import com.aldemex.activity.widget.commonview.CustomEditText;

import java.util.ArrayList;
import java.util.List;

public class CommunityPostDetailAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener,
        RefreshLayout.OnLoadListener, AddPicListener
{
    private RefreshLayout swipeLayout;
    private ListView replyListView;
    private CommentAdapter commentAdapter;
    /**
     * The post being shown. The detail response replaces it outright, and most request methods
     * read post.id to build their URL, so those methods need it to be set.
     */
    Post post;
    CustomEditText commentEdit;
    Button replyButton;
    /**
     * Id of the comment being replied to, or 0 for a plain comment on the post. It is sent with
     * each new comment, and resetReplyState sets it back to 0.
     */
    int replyId;
    private View headerView;
    private ImageView userIcon;
    private TextView userName, timeText, likeText;
    TextView contentText;
    private ImageButton likeButton;
    private FlowImageLayout imagesLayout;
    /**
     * This backing list is shared with commentAdapter, so it is cleared and filled in place rather
     * than replaced. Entry i here is list row i+1 because of the header.
     */
    private List<CommunityPostCommentsResponse.Comment> comments = new ArrayList<>();
    /**
     * One-based page of comments last requested. onLoadMore raises it before sending, and a failed
     * load past page 1 lowers it again.
     */
    private int page = 1;
    /**
     * Set only when the screen is opened with the "postId" extra and stays 0 otherwise. onRefresh
     * and finishWithResult fall back to it only while post is null.
     */
    private int postId;
    /**
     * Set by every successful write (comment, comment delete, like, post delete). Only then does
     * finishWithResult return RESULT_OK.
     */
    boolean dataChanged;
    boolean postDeleted;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.act_community_post_detail);

        initViews ();

        post = (Post) getIntent ().getSerializableExtra ("post");
        String postIdStr = getIntent ().getStringExtra ("postId");

        swipeLayout.reset ();
        // If both extras are missing, nothing is loaded and post stays null.
        if (post != null)
        {
            showPostInfo ();
            // The passed post is drawn at once, then reloaded so that its counts and its first
            // comments come from the server.
            loadPost (post.id);
        }
        else if (postIdStr != null)
        {
            // parseInt throws NumberFormatException on a non-numeric id.
            postId = Integer.parseInt (postIdStr);
            loadPost (postId);
        }
    }

    private void initViews ()
    {
        swipeLayout = (RefreshLayout) findViewById (R.id.swipe_layout);

        swipeLayout.setOnLoadListener (this);
        swipeLayout.setOnRefreshListener (this);

        commentEdit = (CustomEditText) findViewById (R.id.etComment);
        commentEdit.setOnFocusChangeListener (new ReplyFocusListener (this));
        commentEdit.setListener (new ReplyInputListener (this));

        replyButton = (Button) findViewById (R.id.btnReply);
        replyListView = (ListView) findViewById (R.id.lvReply);
        // Touches on the comment list are routed to onTouch, which cancels any reply in progress.
        replyListView.setOnTouchListener (this);

        commentAdapter = new CommentAdapter (this, comments);

        headerView = getLayoutInflater ().inflate (R.layout.block_community_post_detail, null);

        // The header is added before setAdapter and is marked not selectable, so comment rows
        // start at position 1 in onItemClick.
        replyListView.addHeaderView (headerView, null, false);
        replyListView.setAdapter (commentAdapter);

        userIcon = (ImageView) headerView.findViewById (R.id.userIcon);
        userName = (TextView) headerView.findViewById (R.id.userName);
        contentText = (TextView) headerView.findViewById (R.id.tvContent);
        contentText.setOnLongClickListener (new ContentLongClickListener (this));
        imagesLayout = (FlowImageLayout) headerView.findViewById (R.id.images_layout);
        imagesLayout.setOnPreviewListener (this);
        imagesLayout.setOneImageWidthHeight ();
        likeText = (TextView) headerView.findViewById (R.id.tvLike);
        likeButton = (ImageButton) headerView.findViewById (R.id.btnLike);
        timeText = (TextView) headerView.findViewById (R.id.tvTime);

        replyListView.setOnItemClickListener (this);

        replyButton.setEnabled (false);

        commentEdit.addTextChangedListener (new ReplyTextWatcher (this));
    }

    @Override
    public boolean onTouch (View v, MotionEvent event)
    {
        // Any touch on the list drops a half-typed reply: the hint, replyId and text are all reset
        // before the event is passed on.
        resetReplyState ();
        return super.onTouch (v, event);
    }

    /**
     * The typed text is cleared along with the reply target. This runs before each comment tap, on
     * each list touch, and before comments are reloaded after a successful comment or delete.
     */
    final void resetReplyState ()
    {
        commentEdit.setHint (R.string.community_post_reply);
        replyId = 0;

        commentEdit.setText ("");
        commentEdit.clearFocus ();
    }

    /**
     * Reads post.tag, post.author and post.content without null checks, so all three must be
     * present. It runs on the first draw, after the detail load and after a like.
     */
    private void showPostInfo ()
    {
        setTitle (post.tag.name);
        timeText.setText (DateUtils.formatTime (post.created));
        ImageLoader.getInstance ().displayImage (post.author.avatar, userIcon, ImageOptions.getInstance ()
                .getDefaultOptions ());
        userName.setText (post.author.name);
        // An empty content string hides the text view; a null content would throw.
        if (post.content.equals (""))
        {
            contentText.setVisibility (View.GONE);
        }
        else
        {
            contentText.setText (post.content);
        }

        if (post.images != null)
        {
            // The image count sizes the flow layout, and taps on an image reach onPreview through
            // this activity.
            imagesLayout.setLoadImage (post.images.size (), new PostImagePreviewListener (this), this);
        }
        else
        {
            imagesLayout.setLoadImage (0, null, null);
            imagesLayout.setVisibility (View.GONE);
        }

        // The count text and its highlight colour are set only for a positive count. For example,
        // up_count 3 is formatted into community_like, while 0 leaves the layout's default text.
        if (post.up_count > 0)
        {
            likeText.setText (String.format (getString (R.string.community_like), post.up_count));
            likeText.setTextColor (getResources ().getColor (R.color.commonTopYellow));
        }

        // Once the user has liked the post, the button is disabled so that a second like cannot be
        // sent from here.
        likeButton.setEnabled (!post.has_upped);
    }

    /**
     * Requests page `page` of post.id's comments under id 1002; onHttpSuc passes the items to
     * showComments.
     */
    private void loadComments ()
    {
        PostCommentsParams commentListParams = new PostCommentsParams ();
        commentListParams.setRequestId (1002);
        commentListParams.addHeader ("Authorization", getHeaderToken ());

        commentListParams.setPostId (post.id);
        commentListParams.setPage (page);

        HttpCallback httpCallback = new HttpCallback<CommunityPostCommentsResponse> (this, CommunityPostCommentsResponse.class);
        HttpManager.getInstance ().send (CommunityPostDetailAct.this, commentListParams, httpCallback);
    }

    /**
     * Asks for the post together with its first 20 comments under id 1020. The 20 matches the
     * page-size check in showComments.
     */
    private void loadPost (int postId)
    {
        loadingView.show ();

        PostDetailParams params = new PostDetailParams ();
        params.setPostId (postId).setCommentCount (20);
        params.setRequestId (1020);
        params.addHeader ("Authorization", getHeaderToken ());

        HttpCallback httpCallback = new HttpCallback<CommunityPostDetailResponse> (
                this, CommunityPostDetailResponse.class);
        HttpManager.getInstance ().send (CommunityPostDetailAct.this, params, httpCallback);
    }

    /**
     * Sends the trimmed text and replyId. The post id replaces the "<post_id>" placeholder, so
     * post 42 gives ".../posts/42/comments". Success (1003) reloads comments from page 1.
     */
    private void sendComment ()
    {
        loadingView.show ();

        PostCommentParams params = new PostCommentParams ();
        params.setRequestId (1003);
        params.addHeader ("Authorization", getHeaderToken ());

        params.setContent (commentEdit.getText ().toString ().trim ());
        params.setReplyId (replyId);

        HttpCallback httpCallback = new HttpCallback<ApplyResponse> (
                CommunityPostDetailAct.this, ApplyResponse.class);
        HttpManager.getInstance ().send (CommunityPostDetailAct.this,
                PostCommentParams.setPathParamValue ("api/fenvotra/users/me/project/posts/<post_id>/comments", "<post_id>", post.id
                        + ""), params, httpCallback);
    }

    /**
     * Uses HttpManager.post rather than send. Success (1005) copies the server's up_count into
     * post.
     */
    private void likePost ()
    {
        PostLikeParams params = new PostLikeParams ();
        params.setRequestId (1005);
        params.addHeader ("Authorization", getHeaderToken ());

        HttpCallback httpCallback = new HttpCallback<LikeResponse> (CommunityPostDetailAct.this, LikeResponse.class);
        HttpManager.getInstance ().post (CommunityPostDetailAct.this,
                PostLikeParams.setPathParamValue ("api/fenvotra/users/me/project/posts/<post_id>/up", "<post_id>", post.id + ""), params,
                httpCallback);
    }

    /**
     * Makes two placeholder substitutions: post 42 and comment 7 give ".../posts/42/comments/7".
     * Success (1004) reloads comments from page 1.
     */
    final void deleteComment (int commentId)
    {
        DeleteCommentParams params = new DeleteCommentParams ();
        params.setRequestId (1004);
        params.addHeader ("Authorization", getHeaderToken ());

        HttpCallback httpCallback = new HttpCallback<ApplyResponse> (CommunityPostDetailAct.this, ApplyResponse.class);
        String url = DeleteCommentParams.setPathParamValue ("api/fenvotra/users/me/project/posts/<post_id>/comments/<comment_id>", "<post_id>", post.id
                + "");
        url = DeleteCommentParams.setPathParamValue (url, "<comment_id>", commentId + "");
        HttpManager.getInstance ().delete (CommunityPostDetailAct.this, url, params, httpCallback);
    }

    /**
     * Reuses DeleteCommentParams for the post itself. Success (1018) marks the post deleted and
     * closes the screen.
     */
    final void deletePost ()
    {
        DeleteCommentParams params = new DeleteCommentParams ();
        params.setRequestId (1018);
        params.addHeader ("Authorization", getHeaderToken ());

        HttpCallback httpCallback = new HttpCallback<ApplyResponse> (CommunityPostDetailAct.this, ApplyResponse.class);
        String url = DeleteCommentParams.setPathParamValue ("api/fenvotra/users/me/project/posts/<post_id>", "<post_id>", post.id
                + "");
        HttpManager.getInstance ().delete (CommunityPostDetailAct.this, url, params, httpCallback);
    }

    public void onComment (View view)
    {
        sendComment ();
    }

    public void onLike (View view)
    {
        likePost ();
    }

    public void onLikeList (View view)
    {
        Intent intent = new Intent (this, CommunityUpListActivity.class);
        // The post id is passed as an int under "data".
        intent.putExtra ("data", post.id);
        startActivity (intent);
    }

    @Override
    public void onHttpFail (int errType, int requestId, String errMsg)
    {
        // Both spinners are stopped first, whichever request failed.
        swipeLayout.setRefreshing (false);
        swipeLayout.setLoading (false);

        ErrorResponse errorResponse = parsErrorResponse (errMsg);
        if (errorResponse == null)
        {
            // An error body that cannot be parsed rolls back a failed comment page. For example,
            // if page 3 fails, page returns to 2, so the next onLoadMore asks for 3 again.
            if (requestId == 1002 && page > 1)
            {
                page--;
            }
            super.onHttpFail (errType, requestId, errMsg);
            return;
        }
        switch (requestId)
        {
            case 1002:
                // Code 2 on a comment load means there is nothing there. Past page 1 it ends
                // paging; on page 1 it empties the list and sets comment_count to 0.
                if (errorResponse.getCode () == 2)
                {
                    if (page > 1)
                    {
                        swipeLayout.setNoMore ();
                    }
                    else
                    {
                        comments.clear ();
                        commentAdapter.notifyDataSetChanged ();
                        post.comment_count = comments.size ();
                    }
                }
                else
                {
                    if (page > 1)
                    {
                        page--;
                    }
                    super.onHttpFail (errType, requestId, errMsg);
                }
                break;

            default:
                // For every other request, code 2 brings up a dialog the user cannot cancel,
                // titled as a deleted post; its OK listener receives this activity.
                if (errorResponse.getCode () == 2)
                {
                    new AlertDialog.Builder (this, R.style.MyAlertDialogStyle).setTitle (R.string.dialog_title_post_deleted).setPositiveButton (R.string.ok, new DeletePostDialogListener (this)).setCancelable (false).show ();
                }
                else
                {
                    super.onHttpFail (errType, requestId, errMsg);
                }
                break;
        }
    }

    @Override
    public void onHttpSuc (int sucType, int requestId, Object result)
    {
        // Base handling runs first, then the spinners stop, then the branch for the request id.
        super.onHttpSuc (sucType, requestId, result);
        swipeLayout.setRefreshing (false);
        swipeLayout.setLoading (false);

        switch (requestId)
        {
            case 1002:
                CommunityPostCommentsResponse response = (CommunityPostCommentsResponse) result;
                // A missing result or missing items leaves the list as it was.
                if (response.getResult () != null && response.getResult ().items != null)
                {
                    showComments (response.getResult ().items);
                }
                break;

            case 1003:
                dataChanged = true;
                // A new comment can shift positions, so the list is reloaded from page 1 rather
                // than patched.
                reloadComments ();
                break;

            case 1004:
                dataChanged = true;
                // Same reload as for a new comment, since removing one shifts the positions that
                // follow it.
                reloadComments ();
                break;

            case 1005:
                LikeResponse likeResponse = (LikeResponse) result;
                post.has_upped = true;
                // Assumes the like response carries a result.
                post.up_count = likeResponse.getResult ().up_count;
                dataChanged = true;
                showPostInfo ();
                break;

            case 1020:
                CommunityPostDetailResponse.Result result1 = ((CommunityPostDetailResponse) result).getResult ();
                if (result1 != null)
                {
                    // The detail result is itself a post with its comments and replaces the one
                    // from the intent. Its comments list must not be null, because showComments
                    // calls size on it.
                    post = result1;
                    showPostInfo ();
                    showComments (result1.comments);
                }
                break;

            case 1018:
                dataChanged = true;
                postDeleted = true;
                finishWithResult ();
                break;
        }
    }

    private void reloadComments ()
    {
        resetReplyState ();
        // Page is reset before the request so that showComments replaces the list instead of
        // appending to it.
        page = 1;
        swipeLayout.reset ();
        loadComments ();
    }

    /**
     * Page 1 or lower replaces the list; later pages append. A page shorter than 20 ends paging.
     * For example, if page 2 returns 7 items after a full page 1, 27 rows are shown and
     * comment_count becomes 27, the count loaded here rather than a server total.
     */
    private void showComments (List<CommunityPostCommentsResponse.Comment> comments)
    {
        if (page <= 1)
        {
            this.comments.clear ();
        }
        if (comments.size () < 20)
        {
            swipeLayout.setNoMore ();
        }

        this.comments.addAll (comments);
        commentAdapter.notifyDataSetChanged ();
        post.comment_count = this.comments.size ();
    }

    @Override
    public void onPick ()
    {
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position, long id)
    {
        resetReplyState ();

        // position 0 is the header view
        CommunityPostCommentsResponse.Comment comment = comments.get (position - 1);
        if (comment.author != null)
        {
            // Own comments open the post menu, whose menuDel item deletes. Other users' comments
            // open the reply menu. Comments with no author do nothing.
            if (comment.author.id == sharedPreferenceDao.getUser ().getId ())
            {
                BottomSheet sheetDialog = new BottomSheet.Builder (this, R.style.MyBottomSheet_StyleDialog).sheet (R.menu.post).listener (new DeleteCommentMenuListener (this, comment)).build ();
                DialogUtils.show (sheetDialog, R.id.menuDel);
            }
            else
            {
                new BottomSheet.Builder (this, R.style.MyBottomSheet_StyleDialog).sheet (R.menu.reply).listener (new ReplyMenuListener (this, comment)).show ();
            }
        }
    }

    @Override
    public void onLoadMore ()
    {
        // The page is raised before loading; onHttpFail lowers it again if the load fails.
        page++;
        loadComments ();
    }

    @Override
    public void onRefresh ()
    {
        page = 1;
        // Without a post (an id-only launch whose first load failed), a refresh retries the detail
        // load instead of the comment list.
        if (post == null)
        {
            loadPost (postId);
            return;
        }
        loadComments ();
    }

    @Override
    public void onRightBtnClick (View view)
    {
        // post.author must be set. For people who are not the author, the delete entry is
        // relabelled as report before the sheet is shown.
        boolean isAuthor = (sharedPreferenceDao.getUser ().getId () == post.author.id);
        // PostMenuListener receives isAuthor, so the same menuDel item can act differently for the
        // author.
        BottomSheet sheet = new BottomSheet.Builder (this, R.style.MyBottomSheet_StyleDialog).sheet (R.menu.post).listener (new PostMenuListener (this, isAuthor)).build ();
        if (!isAuthor)
        {
            DialogUtils.showBottomSheet (sheet, R.id.menuDel, getString (R.string.menu_post_report));
        }
        DialogUtils.show (sheet, R.id.menuDel);
    }

    @Override
    public void onBack (View v)
    {
        // Back goes through finishWithResult so that the caller hears about any changes.
        finishWithResult ();
    }

    final void finishWithResult ()
    {
        Intent i = new Intent ();
        if (postDeleted)
        {
            i.putExtra ("isPostDeleted", true);
            // Falls back to postId when the post was never loaded.
            i.putExtra ("postId", post == null ? postId : post.id);
        }
        // The post is always put, but the intent reaches the caller only when setResult is called.
        // Otherwise the caller gets RESULT_CANCELED with no data.
        i.putExtra ("post", post);
        if (dataChanged)
        {
            setResult (Activity.RESULT_OK, i);
        }
        finish ();
    }

    @Override
    public void onPreview (int item, boolean isDeleteMode)
    {
        Intent intent = new Intent (this, ViewImageActivity.class);
        intent.putExtra ("current_item", item);
        intent.putExtra ("show_delete", isDeleteMode);
        // Sends the tapped index, the delete-mode flag and the post's whole image list to the
        // viewer.
        intent.putExtra ("photos", post.images);
        startActivity (intent);
    }
}
