/*
 * Shows one of three personal lists, chosen by the "ACTIVITY_FALG" intent extra: the user's own
 * posts, joined topics or joined activities. initViews reads the flag, sets the title and the
 * empty-state texts, and requests page 1. onRefresh and onLoadMore change the shared page counter
 * and call reloadData, which picks the request for the same flag. Results come back through the
 * BaseActivity callbacks onHttpSuc and onHttpFail, routed by request ids 922, 923 and 924. Only
 * the 923 result is written into postList, which the inner PostAdapter draws as post rows.
 */
package com.aldemex.activity.act.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.module.community.CommunityPostDetailActivity;
import com.aldemex.activity.act.home.MainActivity;
import com.aldemex.activity.image.ImageOptions;
import com.aldemex.activity.commonview.AddPicListener;
import com.aldemex.activity.commonview.RefreshLayout;
import com.aldemex.activity.commonview.ShowPicLayout;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ActivityListParams;
import com.aldemex.activity.http.params.JoinedTopicsParams;
import com.aldemex.activity.http.params.MyPostsParams;
import com.aldemex.activity.http.response.ActivityListResponse2;
import com.aldemex.activity.http.response.ErrorResponse;
import com.aldemex.activity.http.response.GetMyJoinPostResponse;
import com.aldemex.activity.http.response.MyPostsResponse;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPagerActivity;

/**
 * The activity registers itself as the refresh, load-more, click and item-click listener, so each
 * of those events lands in one of its own methods.
 */
public class MineMyEmptyActionAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener, RefreshLayout.OnLoadListener {
    private PostAdapter adapter;
    private ListView listView;
    /**
     * The page number sent with every request. onRefresh resets it to 1 and onLoadMore raises it.
     * onHttpFail lowers it again when it is above 1.
     */
    private int page = 1;
    /**
     * Page size sent with each request, so every load-more asks for the next 20 rows.
     */
    private int perPage = 20;
    /**
     * PostAdapter is given this same list object, so adding or clearing here followed by
     * notifyDataSetChanged is how the rows change.
     */
    private List<GetMyJoinPostResponse.ResultEntity.ItemsEntity> postList = new ArrayList<>();
    private MyPostsResponse topicResponse;
    private ActivityListResponse2 activityResponse;
    private GetMyJoinPostResponse joinPostResponse;
    /**
     * Must be present, because initViews and reloadData call equals on it. A value other than the
     * three known strings starts no request and sets no title.
     */
    private String actionFlag;
    private RefreshLayout refreshLayout;
    private ImageView emptyPoster;//空白的海报背景图片
    private TextView tipsView;//提示用户跳转到社区 贴帖子,加入话题,加入活动相关的信息
    private Button gotoButton;//前往对应的页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because initViews looks up all its views by id.
        setContentView(R.layout.act_mine_my_empty_action);
        initViews();
    }

    /**
     * 处理加入的帖子数据结果
     */
    private void onJoinPostsLoaded(Object data) {
        // The cast holds because requestJoinedTopics built its HttpCallback with
        // GetMyJoinPostResponse.class, and only request 923 is routed here.
        joinPostResponse = (GetMyJoinPostResponse) data;
        // When page is 1 the rows already shown are cleared first, so a pull-to-refresh replaces them.
        if (page == 1) {
            postList.clear();
        }
        // New rows are appended, so page 2 of 20 items after page 1 of 20 leaves 40 rows in the
        // list.
        postList.addAll(joinPostResponse.getResult().getItems());
        adapter.notifyDataSetChanged();
    }


    private void initViews() {
        setRightBtnColor(R.color.transparent);

        // The extra key is read exactly as spelled, so the starting intent must use the same key.
        actionFlag = getIntent().getStringExtra("ACTIVITY_FALG");
        LogUtils.log(TAG, actionFlag);

        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);

        adapter = new PostAdapter(MineMyEmptyActionAct.this, postList);

        listView = (ListView) findViewById(R.id.lvMyJoinIn);
        // Adding a throwaway header before setAdapter makes the ListView wrap the adapter in a
        // HeaderViewListAdapter. That wrapper stays after the header is removed, so header or
        // footer views can still be added later. With the header gone, list positions match
        // indexes in postList.
        View view = new View(this);
        listView.addHeaderView(view);
        listView.setAdapter(adapter);
        listView.removeHeaderView(view);
        listView.setOnItemClickListener(this);

        setRefreshEmptyView(listView);

        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);
        // setRefreshing is posted so that it runs after the layout is attached and laid out; set
        // directly during onCreate the spinner may not appear. Setting it this way does not call
        // onRefresh, so each branch below starts its first request itself.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });

        emptyPoster = (ImageView) findViewById(R.id.ivMineEmptyPoster);
        tipsView = (TextView) findViewById(R.id.tvMineHaveNoPosterTips);
        gotoButton = (Button) findViewById(R.id.btnGotoXX);
        gotoButton.setOnClickListener(this);

        // These are separate ifs rather than else-ifs, but the three strings differ, so at most
        // one branch runs. Each branch resets page to 1 before requesting.
        if (actionFlag.equals("MyPostTopic")) {
            setTitle(getString(R.string.mine_post_topic));
            page = 1;
            requestMyPosts();
            tipsView.setText(getString(R.string.mine_have_no_poster));//暂无发帖记录
            gotoButton.setText(getString(R.string.mine_goto_community_post_poster));//跳转到社区
        }
        if (actionFlag.equals("MyJoinTopic")) {
            setTitle(getString(R.string.mine_my_join_topic));
            page = 1;
            requestJoinedTopics();
            tipsView.setText(getString(R.string.mine_have_no_join_topic));//暂无加入话题记录
            gotoButton.setText(getString(R.string.mine_goto_community_browse_topic));//跳转到社区
        }
        if (actionFlag.equals("MyJoinActivity")) {
            setTitle(getString(R.string.mine_my_join_activity));
            page = 1;
            requestJoinedActivities();
            tipsView.setText(getString(R.string.mine_have_no_join_activity));//暂无参加的活动
            gotoButton.setText(getString(R.string.mine_goto_community_join_activity));//跳转到社区
        }
    }

    private void onActivityResponse(Object data) {
        activityResponse = (ActivityListResponse2) data;
    }

    private void requestJoinedActivities() {
        // The loading view is cancelled in onHttpSuc and onHttpFail, so every request shown here
        // needs one of those callbacks to follow.
        loadingView.show();
        ActivityListParams activityListParams = new ActivityListParams();
        activityListParams.setPerPage(perPage);
        activityListParams.setPage(page);
        activityListParams.addHeader("Authorization", getHeaderToken());
        // The request id comes back in onHttpSuc and onHttpFail and is the only way they tell the
        // three requests apart.
        activityListParams.setRequestId(924);
        // The class passed here decides the type of the data object that onHttpSuc later casts.
        HttpCallback callback = new HttpCallback<>(this, ActivityListResponse2.class);
        HttpManager.getInstance().request(this, activityListParams, callback);
    }


    private void onTopicResponse(Object data) {
        topicResponse = (MyPostsResponse) data;
    }

    private void requestMyPosts() {
        loadingView.show();
        MyPostsParams post = new MyPostsParams();
        post.setPerPage(perPage);
        post.setPage(page);
        post.addHeader("Authorization", getHeaderToken());
        // Id 922 routes the result to onTopicResponse, which only stores it in topicResponse.
        post.setRequestId(922);
        HttpCallback callback = new HttpCallback<>(this, MyPostsResponse.class);
        HttpManager.getInstance().request(this, post, callback);
    }

    private void requestJoinedTopics() {
        loadingView.show();
        JoinedTopicsParams post = new JoinedTopicsParams();
        post.setPerPage(perPage);
        post.setPage(page);
        post.addHeader("Authorization", getHeaderToken());
        // Id 923 is the one request whose result reaches postList and the adapter.
        post.setRequestId(923);
        HttpCallback callback = new HttpCallback<>(this, GetMyJoinPostResponse.class);
        HttpManager.getInstance().request(this, post, callback);
    }


    @Override
    public void onRefresh() {
        // Resetting to 1 makes onJoinPostsLoaded clear the old rows before adding the new page.
        page = 1;
        reloadData();
    }

    /**
     * page is raised before the request; a failed request lowers it again, so the next load asks
     * for the same page.
     */
    @Override
    public void onLoadMore() {
        loadingView.show();
        page += 1;
        reloadData();
    }

    /**
     * Sends the request for the current page and flag. Callers set page first, so the same method
     * serves both refresh and load-more.
     */
    private void reloadData() {
        if (actionFlag.equals("MyPostTopic")) {
            requestMyPosts();//我的发帖
        } else if (actionFlag.equals("MyJoinTopic")) {
            requestJoinedTopics();//我参与的帖子
        } else if (actionFlag.equals("MyJoinActivity")) {
            requestJoinedActivities();//我参加的活动
        }
    }


    @Override
    public void onClick(View v) {
        // Only the goto button is handled here; it shows a toast message.
        switch (v.getId()) {
            case R.id.btnGotoXX:
                ToastUtils.show(this, "跳转到社区,开发中...");
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpFail(int type, int requestId, String errorJson) {
        // All indicators are stopped before the error is examined, so they are cleared even when
        // the error cannot be parsed.
        loadingView.cancel();
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        // This undoes onLoadMore's increment. For example, a failed load of page 3 returns page to
        // 2, so the next load-more asks for 3 again. A failed refresh keeps page at 1.
        if (page > 1) {
            page -= 1;
        }
        ErrorResponse error = parsErrorResponse(errorJson);
        // An unparseable error body ends here, with no toast and no call to the base handler.
        if (error != null) {
            // Code 2 is treated as the end of the data: the layout stops offering more pages, and
            // neither a toast nor the base handler runs.
            if (error.getCode() == 2) {
                refreshLayout.setNoMore();
            } else {
                switch (requestId) {
                    case 922:
                        ToastUtils.show(this, "获取我的帖子失败");
                        LogUtils.log("获取我的帖子失败", errorJson);
                        break;
                    case 923:
                        ToastUtils.show(this, "获取我参加的帖子失败");
                        LogUtils.log("获取我参加的帖子失败", errorJson);
                        break;
                    case 924:
                        ToastUtils.show(this, "获取我参加的活动失败");
                        LogUtils.log("获取我参加的活动失败", errorJson);
                        break;
                    default:
                        break;
                }
                // The base handler runs only for errors other than code 2.
                super.onHttpFail(type, requestId, errorJson);
            }
        }
    }


    @Override
    public void onHttpSuc(int type, int requestId, Object data) {
        // The base handler runs first, and then this activity's indicators are cleared for every
        // request id.
        super.onHttpSuc(type, requestId, data);
        loadingView.cancel();
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        switch (requestId) {
            case 922:
                //请求我发的贴子成功
                LogUtils.log("获取我的帖子成功", data.toString());
                // The 922 result is only kept in topicResponse; the list is not changed.
                onTopicResponse(data);
                break;
            case 923:
                //请求我参加的贴子成功
                LogUtils.log("获取我参加的帖子成功", data.toString());
                onJoinPostsLoaded(data);
                break;
            case 924:
                LogUtils.log("获取我参加的活动成功", data.toString());
                // The 924 result is only kept in activityResponse; the list is not changed.
                onActivityResponse(data);
                // 获取我参与的活动成功
                break;

            default:
                break;
        }
    }

    /**
     * Left empty because getView sets a click listener on each row view, and that listener opens
     * the post detail.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Holds one row's child views. It is stored as the row's tag so a recycled row skips the
     * findViewById lookups.
     */
    class ViewHolder {
        /**
         * 头像
         */
        ImageView avatar;
        /**
         * 用户名
         */
        TextView userName;
        /**
         * 时间标签
         */
        TextView timeText;
        /**
         * 点赞图标
         */
        ImageView agreeIcon;
        /**
         * 帖子内容
         */
        TextView contentText;
        /**
         * 点赞次数
         */
        TextView agreeCount;
        /**
         * 评论次数
         */
        TextView messageCount;
        /**
         * 展示的图片
         */
        ShowPicLayout imagesLayout;
        /**
         * 分类
         */
        View classifyLayout;
    }

    /**
     * Post的Adapter
     */
    public class PostAdapter extends BaseAdapter {

        private List<GetMyJoinPostResponse.ResultEntity.ItemsEntity> items;
        /**
         * No code assigns this field, so it stays false and getView always hides the tag layout.
         */
        private boolean showClassify;
        private Context context;


        /**
         * The list is kept by reference, not copied, so changes the activity makes to postList
         * show up after notifyDataSetChanged.
         */
        public PostAdapter(Context context, List<GetMyJoinPostResponse.ResultEntity.ItemsEntity> items) {
            this.context = context;
            this.items = items;
        }


        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, so ids are not stable across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated with no tag, so holder stays null and is built below. A
            // recycled row returns its stored holder.
            if (convertView == null) {
                // Inflating with a null parent drops the layout params of the item's root view.
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_community_post, null);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (holder == null) {
                holder = new ViewHolder();
                holder.avatar = (ImageView) convertView.findViewById(R.id.userIcon);
                holder.userName = (TextView) convertView.findViewById(R.id.userName);
                holder.contentText = (TextView) convertView.findViewById(R.id.tvContent);
                // Post text is cut to four lines in the list; the full text is on the detail
                // screen.
                holder.contentText.setMaxLines(4);
                holder.timeText = (TextView) convertView.findViewById(R.id.tvTime);
                holder.agreeCount = (TextView) convertView.findViewById(R.id.community_agree_count);
                holder.messageCount = (TextView) convertView.findViewById(R.id.community_message_count);
                holder.agreeIcon = (ImageView) convertView.findViewById(R.id.community_agree_icon);
                holder.imagesLayout = (ShowPicLayout) convertView.findViewById(R.id.images_layout);
                holder.classifyLayout = convertView.findViewById(R.id.llClassify);
                convertView.setTag(holder);
            }
            final GetMyJoinPostResponse.ResultEntity.ItemsEntity item = items.get(position);

            ImageLoader.getInstance().displayImage(item.getAuthor().getAvatar_url(), holder.avatar, ImageOptions.getInstance().getDisplayOptions());
            holder.userName.setText(item.getAuthor().getNickname());
            holder.contentText.setText(item.getContent());
            holder.timeText.setText(DateUtils.formatTime(item.getCreated()));
            // Concatenating with an empty string passes a String, so setText does not treat the
            // count as a resource id.
            holder.agreeCount.setText("" + item.getUp_count());
            holder.messageCount.setText("" + item.getComment_count());
            holder.agreeIcon.setImageResource(item.isHas_upped() ? R.mipmap.like_active_24 : R.mipmap.like_normal_24);
            // A count of zero hides its text view; only the icon stays.
            holder.agreeCount.setVisibility(item.getUp_count() > 0 ? View.VISIBLE : View.GONE);
            holder.messageCount.setVisibility(item.getComment_count() > 0 ? View.VISIBLE : View.GONE);

            if (showClassify) {
                holder.classifyLayout.setVisibility(View.VISIBLE);
                TextView classifyView = (TextView) holder.classifyLayout.findViewById(R.id.tvClassify);
                classifyView.setText(item.getTag().getName());
                // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
                // the tag attr must be a color such as "#FF8800".
                classifyView.setTextColor(Color.parseColor(item.getTag().getAttr()));
                holder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context instanceof MainActivity)
                            ((MainActivity) context).showTag(item.getTag().getId());
                    }
                });
            } else {
                holder.classifyLayout.setVisibility(View.GONE);
            }

            // The branch sets both cases explicitly, because a recycled row may still show the
            // previous item's images.
            if (item.getImages() != null && !item.getImages().isEmpty()) {
                holder.imagesLayout.setPaths((ArrayList) item.getImages());
                holder.imagesLayout.setVisibility(View.VISIBLE);
                holder.imagesLayout.setOnPreviewListener(new AddPicListener() {
                    @Override
                    public void onPick() {
                    }

                    @Override
                    public void onPreview(int current, boolean showDelete) {
                        // The preview opens the photo pager on the tapped image with the
                        // current_item, show_delete and photos extras, passing the item's full
                        // image list.
                        Intent intent = new Intent(context, PhotoPagerActivity.class);
                        intent.putExtra("current_item", current);
                        intent.putExtra("show_delete", showDelete);
                        intent.putExtra("photos", (ArrayList) item.getImages());
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.imagesLayout.setVisibility(View.GONE);
            }

            // The listener is set again on every bind, because it captures this row's item, and a
            // recycled view would otherwise open the earlier post.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CommunityPostDetailActivity.class);
                    intent.putExtra("id", item.getId());
                    context.startActivity(intent);
                }
            });

            return convertView;
        }
    }


}
