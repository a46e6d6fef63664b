/*
 * Shows the current month's service score in a header, from a cached response, and lists past
 * monthly score records below it, loaded page by page over HTTP. onCreate builds the header,
 * applies the cached score, then starts the first list load from today's date. loadScores records
 * in freshLoad whether the request starts from today, and onHttpSuc reads that flag to either
 * replace or extend allScores, the list the adapter shows. Loading more uses the last record of
 * the most recent page as the next deadline. Rating an unrated month posts the score, and a
 * successful post reloads the list from today.
 */
package com.aldemex.activity.act.service;

import android.content.Context;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.RefreshLayout;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ServiceScoreListRequest;
import com.aldemex.activity.http.params.ServiceScoreParams;
import com.aldemex.activity.http.response.AddHouseResponse;
import com.aldemex.activity.http.response.ErrorResponse;
import com.aldemex.activity.http.response.GetServiceScoreResponse;
import com.aldemex.activity.http.response.ServiceScoreListResponse;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServiceScoreListAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener
        , AdapterView.OnItemClickListener, RatingBar.OnRatingBarChangeListener
        , RefreshLayout.OnLoadListener {

    /**
     * Sent as the per-page count on every list request.
     */
    private int pageSize = 20;
    /**
     * Holds only the most recent page: each list reply clears it, and onLoadMore reads its last
     * item to pick the next deadline.
     */
    private List<ServiceScoreListResponse.ServiceScoreItem> pageScores;
    private ListView listView;
    private View headerView;
    private TextView monthText;
    private RatingBar scoreBar;
    private RefreshLayout refreshLayout;
    /**
     * The same instance is handed to ScoreAdapter, so changing it and then calling
     * notifyDataSetChanged redraws the rows.
     */
    private List<ServiceScoreListResponse.ServiceScoreItem> allScores;
    private ScoreAdapter adapter;
    private String deadline;
    private GetServiceScoreResponse cachedResponse;
    /**
     * Set in loadScores when a request goes out and read in onHttpSuc when its reply arrives.
     */
    private boolean freshLoad;


    /**
     * Returns the record date of the last item, or today's date when the page is empty. With 20
     * items it reads index 19. An empty page gives today, so the next load counts as fresh and
     * replaces the whole list.
     */
    private String lastRecordedDate(List<ServiceScoreListResponse.ServiceScoreItem> pageScores) {
        int size = pageScores.size();
        String date = "";
        if (size == 0) {
            date = DateUtils.getCurrentDate();
        } else {
            date = pageScores.get(size - 1).getRecored();
        }
        return date;
    }

    /**
     * 评分
     */
    private void submitScore(int star, String content) {
        loadingView.show();
        ServiceScoreParams params = new ServiceScoreParams();
        params.setStar(star);
        params.setContent(content);
        params.addHeader("Authorization", getHeaderToken());
        // The id 959 lets onHttpSuc and onHttpFail tell the score reply apart from list replies,
        // which use 908.
        params.setRequestId(959);

        LogUtils.debug(TAG, params.toString());

        HttpCallback<AddHouseResponse> callback =
                new HttpCallback<AddHouseResponse>(this, AddHouseResponse.class);
        HttpManager.getInstance().post(this, "api/fenvotra/users/me/service/score", params, callback);
    }

    /**
     * A star of "0" means the month is unrated, so the bar listens for the user's choice. Any
     * other value is parsed as a float and shown read-only. Because the listener is only attached
     * in the unrated case, a rated month cannot be submitted again from the header.
     */
    private void showMonthScore(GetServiceScoreResponse.Result result) {
        scoreBar.setEnabled(true);

        if (result.getStar().equals("0")) {
            monthText.setText(result.getMonth() + "月物业服务请你评价");
            scoreBar.setOnRatingBarChangeListener(this);
        } else {
            monthText.setText(result.getMonth() + "月物业服务你的评价为");

            scoreBar.setIsIndicator(true);
            scoreBar.setRating(Float.parseFloat(result.getStar()));
        }
    }

    private void loadScores(String deadline) {

        loadingView.show();

        ServiceScoreListRequest request = new ServiceScoreListRequest();
        // When the deadline is today's date, no deadline is sent, so the server returns the newest
        // page. Any earlier date is sent and marks the reply as a page to append.
        freshLoad = deadline.equals(DateUtils.getCurrentDate());
        if (!freshLoad) {
            request.setDeadline(deadline);
        }
        request.setPerPage(pageSize);
        request.setRequestId(908);
        request.addHeader("Authorization", getHeaderToken());

        HttpCallback<ServiceScoreListResponse> callback =
                new HttpCallback<ServiceScoreListResponse>(this,
                        ServiceScoreListResponse.class);
        HttpManager.getInstance().get(this, request, callback);
    }

    /**
     * The steps run in order: refreshLayout is looked up before loadCachedScores, which may call
     * setNoMore on it. The header is inflated and filled before it is added to the list.
     */
    private void initViews() {
        setRightBtnText("");
        setTitle(getString(R.string.service_give_a_score));

        //ListView
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(this);

        // the cached score check below may already call setNoMore()
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        initHeaderView();
        loadCachedScores();
        // initData sets the adapter only after this call. On older Android versions, a header has
        // to be added before setAdapter.
        listView.addHeaderView(headerView);

        //RefreshLayout with listView
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initData() {
        allScores = new ArrayList<>();
        pageScores = new ArrayList<>();

        adapter = new ScoreAdapter(this, allScores);
        listView.setAdapter(adapter);
        // Starting from today makes the first load a fresh one.
        deadline = DateUtils.getCurrentDate();
        loadScores(deadline);
    }

    private void initFooter() {
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always starts again from today, so its reply replaces the list instead
        // of extending it.
        loadScores(DateUtils.getCurrentDate());
    }

    @Override
    public void onLoadMore() {
        // Uses the last record date of the previous page as the new deadline. If that page was
        // empty, this falls back to today.
        deadline = lastRecordedDate(pageScores);
        loadScores(deadline);
    }

    private void initHeaderView() {
        headerView = LayoutInflater.from(this).
                inflate(R.layout.block_service_month_score, null);
        monthText = (TextView) headerView.findViewById(R.id.tvMonth);
        scoreBar = (RatingBar) headerView.findViewById(R.id.rbServiceScore);
    }

    /**
     * Reads the saved score response. If the response or its result is null, a toast is shown, the
     * refresh layout is marked as having no more items, and the header keeps its layout defaults.
     */
    private void loadCachedScores() {
        cachedResponse = sharedPreferenceDao.getServiceScore();
        if (cachedResponse != null) {
            if (cachedResponse.getResult() != null) {
                LogUtils.info("服务评分信息", cachedResponse.getResult().toString());
                showMonthScore(cachedResponse.getResult());
            } else {
                ToastUtils.show(this, "服务评分数据为空");
                refreshLayout.setNoMore();
            }
        } else {
            ToastUtils.show(this, "服务评分数据为空");
            refreshLayout.setNoMore();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_month_score);
        initViews();
        initData();
        initFooter();
    }

    @Override
    public void onHttpFail(int statusCode, int reqId, String bodyStr) {
        super.onHttpFail(statusCode, reqId, bodyStr);

        // Both the refresh and load-more indicators are stopped, whichever request failed.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);

        // Only error bodies that parse to an ErrorResponse get a toast.
        ErrorResponse response = parsErrorResponse(bodyStr);
        if (response != null) {
            switch (reqId) {
                case 908:
                    String text = "获取服务评分记录失败";
                    // For the list request, error code 2 means the end of the list: the message
                    // changes and further loading is turned off.
                    if (response.getCode() == 2) {
                        text = "没有更多了";
                        refreshLayout.setNoMore();
                    }
                    ToastUtils.show(this, text);
                    break;
                case 959:
                    ToastUtils.show(this, "评分失败");
                    break;
                default:
            }
        }
    }

    @Override
    public void onHttpSuc(int statusCode, int reqId, Object response) {
        super.onHttpSuc(statusCode, reqId, response);

        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);

        switch (reqId) {
            case 908:
                // The page is cleared even when the reply is empty. The next onLoadMore then falls
                // back to today's date.
                pageScores.clear();
                ServiceScoreListResponse textPraiseListResponse = (ServiceScoreListResponse) response;
                if (textPraiseListResponse.getResult() != null) {
                    if(textPraiseListResponse.getResult().size()!=0){
                        pageScores.addAll(textPraiseListResponse.getResult());
                        // A page loaded from today (first load, refresh, or after scoring) replaces
                        // the list; a page loaded from a deadline is appended.
                        if (freshLoad) {
                            allScores.clear();
                        }
                        allScores.addAll(textPraiseListResponse.getResult());
                        adapter.notifyDataSetChanged();
                    }else{
                        ToastUtils.show(this, "没有更多了");
                        refreshLayout.setNoMore();
                    }
                } else {
                    ToastUtils.show(this, "没有更多了");
                    refreshLayout.setNoMore();
                }
                break;
            case 959:
                ToastUtils.show(this, "评分成功");
                // Reloads from today so the list is replaced and includes the newly submitted
                // score.
                loadScores(DateUtils.getCurrentDate());
                break;
            default:
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Rounds the rating to a whole star: 3.5 becomes 4 and 3.4 becomes 3. The comment text is
        // sent empty.
        submitScore(Math.round(rating),"");
    }

    /**
     * Reads the list handed to its constructor directly, without copying it, so the activity's
     * changes show up after notifyDataSetChanged.
     */
    public class ScoreAdapter extends BaseAdapter {

        private Context context;
        private List<ServiceScoreListResponse.ServiceScoreItem> items;

        public ScoreAdapter(Context context, List<ServiceScoreListResponse.ServiceScoreItem> items) {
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
            // The row's position doubles as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ScoreViewHolder holder;
            // a new row view is inflated on every call
            if (true) {
                holder = new ScoreViewHolder();

                convertView = LayoutInflater.from(context).
                        inflate(R.layout.item_service_month_score, null);

                holder.monthText = (TextView) convertView.findViewById(R.id.tvMonth);
                holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
                holder.noScoreTips = (TextView) convertView.findViewById(R.id.tvMyNoScoreTips);
                holder.wholeScore = (TextView) convertView.findViewById(R.id.tvWholeScore);
                holder.commentContent = (TextView) convertView.findViewById(R.id.tvMyCommentContent);

                convertView.setTag(holder);
            } else {
                holder = (ScoreViewHolder) convertView.getTag();
            }

            // Reformats the "yyyy-MM" record date into the year-month display pattern.
            String month = DateUtils.convertFormat(items.get(position).getRecored(), "yyyy-MM", "yyyy年MM月");
            holder.monthText.setText(month);

            // A star of 0 means the user gave no score for that month: the bar is hidden and the
            // no-score tip is shown.
            int myScore = items.get(position).getStar();
            if (myScore != 0) {
                holder.ratingBar.setRating(myScore);
            } else {
                holder.ratingBar.setVisibility(View.GONE);
                holder.noScoreTips.setVisibility(View.VISIBLE);
            }

            // A null average is treated as 0, and 0 shows the not-yet-rated text. Any other value
            // is printed as a float, so 4.5 displays as "4.5".
            Float wholeScore2 = items.get(position).getAvg_star() == null ? 0.0F : allScores.get(position).getAvg_star().floatValue();
            if (wholeScore2 == 0) {
                holder.wholeScore.setText("尚未评价");
            } else {
                holder.wholeScore.setText(wholeScore2 + "");
            }

            // The comment line is shown only when the content is non-null and non-empty; otherwise
            // it is hidden.
            if (items.get(position).getContent() != null) {
                if (!items.get(position).getContent().equals("")) {
                    holder.commentContent.setVisibility(View.VISIBLE);
                    holder.commentContent.setText(items.get(position).getContent());
                } else {
                    holder.commentContent.setVisibility(View.GONE);
                }
            } else {
                holder.commentContent.setVisibility(View.GONE);
            }


            return convertView;
        }

        /**
         * Groups the views of one row; getView stores it as the row's tag.
         */
        public class ScoreViewHolder {

            TextView monthText;
            RatingBar ratingBar;
            TextView noScoreTips;
            TextView wholeScore;
            TextView commentContent;
        }
    }
}
