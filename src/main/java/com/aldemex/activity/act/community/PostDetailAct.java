/*
 * Screen that shows one community post with its comments, and lets the user comment, reply to an
 * author, like the post, and delete or report it. onCreate takes either a serialized Post extra,
 * shown at once, or a postId string, and in both cases requests the post under request id 1020.
 * Each request builds an HttpCallback with this activity, and the results are handled in onHttpSuc
 * and onHttpFail by request id: 1002 comments, 1003 new comment, 1004 deleted comment, 1005 like,
 * 1018 deleted post, 1020 post. The post field and the comments list are shared by all handlers,
 * and the page field drives paging in loadComments and appendComments. Successful changes set
 * resultType, which finishWithResult returns to the caller together with the post.
 */
package com.aldemex.activity.act.community;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse;
import com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse.Comment;
import com.aldemex.activity.model.oldResponse.CommunityPostDetailResponse;
import com.aldemex.activity.http.response.ErrorResponse;
import com.aldemex.activity.http.response.LikeResponse;
import com.aldemex.activity.model.oldResponse.Post;
import com.aldemex.activity.module.community.CommunityReportActivity;
import com.aldemex.activity.module.community.CommunityUpListActivity;
import com.aldemex.activity.image.ImageOptions;
import com.aldemex.activity.utils.AppUtils;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.utils.DialogUtils;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.widget.commonview.CustomEditText;

import java.util.ArrayList;
import java.util.List;

public class PostDetailAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, RefreshLayout.OnLoadListener, AddPicListener {

    /**
     * Serves both pull-to-refresh (onRefresh) and load-more (onLoadMore); every HTTP result,
     * success or failure, clears both its refreshing and loading states.
     */
    private RefreshLayout refreshLayout;
    /**post实体类*/
    private Post post;
    /**头部的视图*/
    private View headerView;
    /**评论列表视图*/
    private ListView replyList;
    /**评论编辑框*/
    private CustomEditText commentInput;
    /**评论的adapter*/
    private CommentAdapter commentAdapter;
    /**回复的按钮*/
    private Button replyButton;
    /**发布时间*/
    private TextView timeView;
    /**帖子用户头像*/
    private ImageView userIcon;
    /**帖子用户名*/
    private TextView userName;
    /**内容视图*/
    private TextView contentView;
    /**点赞按钮*/
    private ImageButton likeButton;
    /**点赞个数*/
    private TextView likeCountView;
    /**显示图片*/
    private FlowImageLayout imagesLayout;
    /**评论集合*/
    private List<Comment> comments = new ArrayList<>();
    /**请求列表时的页面*/
    private int page = 1;
    /**回复评论时，用来保存被回复用户的id*/
    private int replyTargetId;
    /**通过intent传递过来的帖子id*/
    private int postId;
    /**帖子的变化类型，随结果返回*/
    private int resultType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_community_post_detail);
        initViews();
        // The Post extra takes priority; if it is absent, postId is parsed as an int, and a
        // non-numeric string throws NumberFormatException.
        post = (Post) getIntent().getSerializableExtra("post");
        String postIdStr = getIntent().getStringExtra("postId");
        // The spinner is shown before either branch; when neither extra is present no request is
        // made.
        refreshLayout.showRefreshing();
        if (post != null) { //从别的页面跳转过来
            // Binding the passed post first shows it immediately, and the 1020 result later
            // replaces post with the server's copy.
            bindPostData();
            loadPost(post.id);
        } else if(postIdStr!=null){ //只传递了postId
            postId = Integer.parseInt(postIdStr);
            loadPost(postId);
        }
    }

    @Override
    public void onHttpFail(int statusCode, int requestId, String responseString) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        // A null parse result skips the special cases and goes straight to the page rollback and
        // base handling.
        final ErrorResponse response = parsErrorResponse(responseString);
        if (response != null) {
            switch (requestId) {
                case 1002:
                    // For the comment list, error code 2 on a later page ends paging; on page 1 it
                    // empties the list and sets the post's comment_count to 0.
                    if (response.getCode() == 2) {
                        if (page > 1) {
                            refreshLayout.setNoMore();
                        } else {
                            comments.clear();
                            commentAdapter.notifyDataSetChanged();
                            post.comment_count = comments.size();
                        }
                        return;
                    }
                    break;

                default:
                    // For any other request, code 2 shows a non-cancelable dialog whose confirm
                    // button sets resultType 100 and returns the post to the caller.
                    if (response.getCode() == 2) {
                        new AlertDialog.Builder(this, R.style.MyAlertDialogStyle).setTitle(R.string.dialog_title_post_deleted)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        resultType = 100;
                                        finishWithResult();
                                    }
                                }).setCancelable(false).show();
                        return;
                    }
                    break;
            }
        }
        // A failed load-more gives its page back so the next attempt asks for the same page.
        if (requestId == 1002 && page > 1) {
            page--;
        }
        // Other errors, including a response that fails to parse, fall through to the base handler.
        super.onHttpFail(statusCode, requestId, responseString);
    }

    @Override
    public void onHttpSuc(int statusCode, int requestId, Object response) {
        // Base handling runs first, then both refresh indicators are cleared whatever the request
        // id.
        super.onHttpSuc(statusCode, requestId, response);
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        CommunityPostDetailResponse.Result result;
        CommunityPostCommentsResponse commitResp;
        LikeResponse likeResponse;
        switch (requestId) {
            case 1002: //评论列表
                commitResp = (CommunityPostCommentsResponse)response;
                // A null result or item list leaves the current comments and paging state
                // unchanged.
                if (commitResp.getResult() != null && commitResp.getResult().items!= null ) {
                    appendComments(commitResp.getResult().items);
                }
                break;

            case 1003: //回复
                // Every successful change request triggers this same notifyRefresh call with code 5050
                // before the result type is set.
                AppUtils.notifyRefresh(this, "com.aldemex.activity", 5050);
                // 101 marks a comment change; a new comment is followed by reloading page 1, which
                // also clears the input and reply target.
                resultType = 101;
                refreshComments();
                break;

            case 1004: //评论删除
                AppUtils.notifyRefresh(this, "com.aldemex.activity", 5050);
                resultType = 101;
                refreshComments();
                break;

            case 1005: //点赞
                AppUtils.notifyRefresh(this, "com.aldemex.activity", 5050);
                // 102 marks a like; the local post is marked liked and takes the server's
                // up_count, and rebinding then disables the like button.
                resultType = 102;
                likeResponse = (LikeResponse)response;
                post.has_upped = true;
                post.up_count = likeResponse.getResult().up_count;
                bindPostData();
                break;

            case 1018: //删除帖子
                AppUtils.notifyRefresh(this, "com.aldemex.activity", 5050);
                // 100 is also set by the dialog in onHttpFail; here the activity finishes at once.
                resultType = 100;
                finishWithResult();
                break;

            case 1020: //获取帖子信息
                result = ((CommunityPostDetailResponse) response).getResult();
                if (result != null) {
                    // The fetched post replaces the current one, and its embedded comments go
                    // through appendComments, so with page still 1 they replace the list.
                    this.post = result;
                    bindPostData();
                    appendComments(result.comments);
                }
                break;
        }
    }

    @Override
    public void onRightBtnClick(View v) {
        // Ownership compares the cached user's id with the post author's id, so post and its
        // author must already be set.
        final boolean isOwnPost = this.sharedPreferenceDao.getUserInfo().getId() == post.author.id;
        BottomSheet sheet = new BottomSheet.Builder(this, R.style.MyBottomSheet_StyleDialog).sheet(R.menu.post)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.menuDel:
                                // The same menuDel item means report for other users' posts,
                                // opening the report screen with type 1 and the post id, and
                                // delete after confirmation for one's own.
                                if (!isOwnPost) {
                                    CommunityReportActivity.startReport(PostDetailAct.this, 1, "" + post.id);
                                } else {
                                    new AlertDialog.Builder(PostDetailAct.this, R.style.MyAlertDialogStyle)
                                            .setTitle(R.string.dialog_title_confirm_delete)
                                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    deletePost();
                                                }
                                            }).setNegativeButton(R.string.cancel, null).show();
                                }
                                break;
                        }
                    }
                }).build();
        if (!isOwnPost) {
            // For other users' posts the sheet gets the report label for menuDel first;
            // DialogUtils.show then runs in both cases.
            DialogUtils.showBottomSheet(sheet, R.id.menuDel, getString(R.string.menu_post_report));
        }
        DialogUtils.show(sheet, R.id.menuDel);
    }

    @Override
    public void onBack(View v) {
        // The title-bar back goes through finishWithResult so the caller receives the post and its
        // change type.
        finishWithResult();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touching the comment list clears any reply target and typed text and takes focus off the
        // input.
        resetCommentInput();
        return super.onTouch(v, event);
    }

    public void onLikeList(View v) {
        Intent intent = new Intent(this, CommunityUpListActivity.class);
        // The post id goes to the like-list screen as an int extra under "data".
        intent.putExtra("data", post.id);
        startActivity(intent);
    }

    /**加载一个帖子*/
    private void loadPost(int postId) {
        loadingView.show();
        PostDetailParams req = new PostDetailParams();
        // A comment count of 20 matches the page size that appendComments uses to detect the last
        // page.
        req.setPostId(postId).setCommentCount(20);
        req.setRequestId(1020);
        req.addHeader("Authorization", getHeaderToken());
        HttpCallback callback = new HttpCallback(this, CommunityPostDetailResponse.class);
        HttpManager.getInstance().request(this, req, callback);
    }

    /**加载评论列表*/
    private void loadComments() {
        PostCommentsParams params = new PostCommentsParams();
        params.setRequestId(1002);
        params.addHeader("Authorization", getHeaderToken());
        // Needs post to be set; page is sent as it stands, so callers set or increment it before
        // calling.
        params.setPostId(post.id);
        params.setPage(page);
        HttpCallback callback = new HttpCallback(this, CommunityPostCommentsResponse.class);
        HttpManager.getInstance().request(this, params, callback);
    }

    /**添加新的评论列表*/
    private void appendComments(List<Comment> commits) {
        // Page 1 (or lower) replaces the list; later pages are appended.
        if (page <= 1) {
            comments.clear();
        }
        // Fewer than 20 items marks the last page, e.g. 7 items on page 3 stops further load-more,
        // while exactly 20 keeps it open.
        if (commits.size() < 20) {
            refreshLayout.setNoMore();
        }
        comments.addAll(commits);
        commentAdapter.notifyDataSetChanged();
        // comment_count is set to the number of comments loaded so far, which finishWithResult
        // then returns inside the post.
        post.comment_count = comments.size();
    }

    /**初始化视图*/
    private void initViews() {
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        commentInput = (CustomEditText) findViewById(R.id.etComment);
        commentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() { //监听coment的获取焦点
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtils.debug(TAG,hasFocus+"");
                if (hasFocus) {
                    toggleInputMethod(); //切换输入法
                }
            }
        });
        // The edit text's own back callback resets the input, so a pending reply target is dropped
        // as well.
        commentInput.setListener(new CustomEditText.OnBackPressedListener() {
            @Override
            public void onBackPressed() {
                resetCommentInput();
            }
        });
        replyButton = (Button) findViewById(R.id.btnReply);
        replyList = (ListView) findViewById(R.id.lvReply);
        replyList.setOnTouchListener(this);
        commentAdapter = new CommentAdapter(this, comments);
        headerView = getLayoutInflater().inflate(R.layout.block_community_post_detail, null);
        // The header is added as a non-selectable row before setAdapter, so list positions are
        // shifted by one; onItemClick subtracts 1.
        replyList.addHeaderView(headerView, null, false);
        replyList.setAdapter(commentAdapter);
        userIcon = (ImageView) headerView.findViewById(R.id.userIcon);
        userName = (TextView) headerView.findViewById(R.id.userName);
        contentView = (TextView) headerView.findViewById(R.id.tvContent);
        imagesLayout = (FlowImageLayout) headerView.findViewById(R.id.images_layout);
        imagesLayout.setOnPreviewListener(this);
        imagesLayout.setOneImageWidthHeight();
        likeCountView = (TextView) headerView.findViewById(R.id.tvLike);
        likeButton = (ImageButton) headerView.findViewById(R.id.btnLike);
        timeView = (TextView) headerView.findViewById(R.id.tvTime);
        replyList.setOnItemClickListener(this);
        // The reply button starts disabled, and afterTextChanged enables it only while the input
        // is non-empty.
        replyButton.setEnabled(false);
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int j, int k) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int j, int k) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                replyButton.setEnabled(!TextUtils.isEmpty(s));
            }
        });
    }

    /**处理数据*/
    private void bindPostData() {
        // Needs post.tag, post.author and post.content to be non-null; the screen title comes from
        // the tag name.
        setTitle(post.tag.name);
        timeView.setText(DateUtils.formatTime(post.created));
        ImageLoader.getInstance().displayImage(post.author.avatar, userIcon, ImageOptions.getInstance().getDefaultOptions());
        userName.setText(post.author.name);
        // The content view is hidden for empty content and shown again when a later rebind has
        // text.
        if (post.content.equals("")) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(post.content);
        }

        // With images, at most five are loaded into the views the layout supplies, e.g. 8 views
        // get images only in the first 5; with none, the layout is cleared and hidden.
        if (post.images != null) {
            imagesLayout.setLoadImage(post.images.size(), new FlowImageLayout.ImageLoadCallback() {
                @Override
                public void onLoadImage(List<ImageView> ivs) {
                    int len = ivs.size() > 5 ? 5 : ivs.size();
                    for (int i = 0; i < len; ++i) {
                        ImageLoader.getInstance().displayImage(post.images.get(i), ivs.get(i));
                    }
                }
            }, this);
        } else {
            imagesLayout.setLoadImage(0, null, null);
            imagesLayout.setVisibility(View.GONE);
        }

        // The count is written only when positive; at zero the view keeps whatever the layout or
        // an earlier bind set.
        if (post.up_count > 0) {
            likeCountView.setText(String.format(getString(R.string.community_like), post.up_count));
            likeCountView.setTextColor(getResources().getColor(R.color.commonTopYellow));
        }
        // Liking is one-way here: once has_upped is true the button stays disabled.
        likeButton.setEnabled(post.has_upped ? false : true);
    }

    @Override
    public void onPreview(int pos, boolean isLocal) {
        // Opens the image viewer at the tapped index with the post's image list; isLocal decides
        // whether delete is offered.
        Intent intent = new Intent(this, ViewImageActivity.class);
        intent.putExtra("current_item", pos);
        intent.putExtra("show_delete", isLocal);
        intent.putExtra("photos", post.images);
        startActivity(intent);
    }

    @Override
    public void onPick() {

    }

    /**提交评论*/
    private void submitComment() {
        loadingView.show();
        PostCommentParams params = new PostCommentParams();
        params.setRequestId(1003);
        params.addHeader("Authorization", getHeaderToken());
        // The content is trimmed, and replyTargetId is 0 unless a reply was chosen from the
        // comment sheet in onItemClick.
        params.setContent(commentInput.getText().toString().trim());
        params.setReplyId(replyTargetId);
        HttpCallback callback = new HttpCallback(this, ApplyResponse.class);
        // The post id is substituted into the path template, so post must already be loaded.
        HttpManager.getInstance().request(this,
                PostCommentParams.setPathParamValue("api/fenvotra/users/me/project/posts/<post_id>/comments", "<post_id>", "" + post.id), params, callback);
    }

    /**删除评论*/
    private void deleteComment(int commentId) {
        DeleteCommentParams params = new DeleteCommentParams();
        params.setRequestId(1004);
        params.addHeader("Authorization", getHeaderToken());
        HttpCallback callback = new HttpCallback(this, ApplyResponse.class);
        // Placeholders are filled in turn, post id then comment id, e.g. post 12 and comment 7
        // give .../posts/12/comments/7.
        String url = DeleteCommentParams.setPathParamValue("api/fenvotra/users/me/project/posts/<post_id>/comments/<comment_id>", "<post_id>", "" + post.id);
        url = DeleteCommentParams.setPathParamValue(url, "<comment_id>", commentId + "");
        HttpManager.getInstance().delete(this, url, params, callback);
    }

    /**点赞帖子*/
    private void likePost() {
        PostLikeParams params = new PostLikeParams();
        params.setRequestId(1005);
        params.addHeader("Authorization", getHeaderToken());
        HttpCallback callback = new HttpCallback(this, LikeResponse.class);
        // Sent as a POST to the post's up path; success is handled under request id 1005.
        HttpManager.getInstance().post(this,
                PostLikeParams.setPathParamValue("api/fenvotra/users/me/project/posts/<post_id>/up", "<post_id>", "" + post.id), params,
                callback);
    }

    /**刷新评论列表*/
    private void refreshComments() {
        // Clears the input and reply target, resets to page 1 and shows the spinner before
        // reloading, so appendComments replaces the list.
        resetCommentInput();
        page = 1;
        refreshLayout.showRefreshing();
        loadComments();
    }

    /**删除帖子*/
    private void deletePost() {
        // Reuses the delete-comment parameter type, with request id 1018, against the post's own
        // path.
        DeleteCommentParams params = new DeleteCommentParams();
        params.setRequestId(1018);
        params.addHeader("Authorization", getHeaderToken());
        HttpCallback callback = new HttpCallback(this, ApplyResponse.class);
        HttpManager.getInstance().delete(this,
                DeleteCommentParams.setPathParamValue("api/fenvotra/users/me/project/posts/<post_id>", "<post_id>", "" + post.id), params,
                callback);
    }

    private void finishWithResult() {
        // resultType stays 0 unless something changed, e.g. 101 after commenting or deleting a
        // comment, 102 after a like, 100 after the post is gone; a later change overwrites an
        // earlier one.
        Intent it = new Intent();
        it.putExtra("post", post);
        it.putExtra("post_change_type", resultType);
        setResult(Activity.RESULT_OK, it);
        finish();
    }

    /**评论编辑框恢复初始化*/
    private void resetCommentInput() {
        // Called before refreshes, item taps and list touches, and from the input's back callback,
        // so a reply target never outlives those actions.
        commentInput.setHint(R.string.community_post_reply);
        replyTargetId = 0;
        commentInput.setText("");
        commentInput.clearFocus();
    }

    /**下拉刷新*/
    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the comments, not the post itself.
        this.page = 1;
        loadComments();
    }

    /**上拉加载更多*/
    @Override
    public void onLoadMore() {
        // The page counter is incremented before the request; a failed load rolls it back.
        this.page++;
        loadComments();
    }

    /**listview的时候的点击事件*/
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        resetCommentInput();
        // pos counts the header row, so pos 1 is the first comment.
        final Comment commit = comments.get(pos - 1);
        if (commit.author != null) {
            // Comments by the current user get a delete sheet with confirmation; comments by
            // others get a reply sheet.
            if (commit.author.id == sharedPreferenceDao.getUserInfo().getId()) {
                BottomSheet sheet = new BottomSheet.Builder(this, R.style.MyBottomSheet_StyleDialog)
                        .sheet(R.menu.post).listener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case R.id.menuDel:
                                        new AlertDialog.Builder(PostDetailAct.this, R.style.MyAlertDialogStyle)
                                                .setTitle(R.string.dialog_title_confirm_delete)
                                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        deleteComment(commit.id);
                                                    }
                                                }).setNegativeButton(R.string.cancel, null).show();
                                        break;
                                }
                            }
                        }).build();
                DialogUtils.show(sheet, R.id.menuDel);
            } else {
                new BottomSheet.Builder(this, R.style.MyBottomSheet_StyleDialog).sheet(R.menu.reply)
                        .listener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case R.id.menuReply:
                                        commentInput.setHint(
                                                String.format(getString(R.string.community_reply_hint), commit.author.name));
                                        // The reply target is the comment author's id, not the
                                        // comment id; requesting focus also triggers the focus
                                        // listener's input method toggle.
                                        replyTargetId = commit.author.id;
                                        commentInput.requestFocus();
                                        break;
                                }
                            }
                        }).show();
            }
        }
    }

    public void onComment(View v) {
        submitComment();
    }

    public void onLike(View v) {
        likePost();
    }
}
