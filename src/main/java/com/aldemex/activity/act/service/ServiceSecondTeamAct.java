/*
 * Shows a list of service staff loaded by one authorized HTTP request, and lets the user praise or
 * unpraise a staff member through ServiceSecondPraiseAct. onCreate sets up the list and starts the
 * request. onHttpSuc stores the response in teamResponse and binds it to a TeamAdapter, which
 * holds a reference to that same object. Each row's buttons start the praise screen for a result.
 * On RESULT_OK, onActivityResult bumps the matching count inside the stored response and redraws
 * the list, so counts change locally without a new request.
 */
package com.aldemex.activity.act.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.image.ImageOptions;
import com.aldemex.activity.commonview.CircleImageView;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.RequestParams2;
import com.aldemex.activity.http.response.GetServiceTeamResponse;
import com.aldemex.activity.utils.LogUtils;

public class ServiceSecondTeamAct extends BaseActivity implements
        AdapterView.OnItemClickListener {

    private ListView listView;
    private TeamAdapter adapter;
    /**
     * Request codes the row buttons pass to startActivityForResult. onActivityResult maps 0 to a
     * praise (updateVoteCount flag 0) and 1 to an unpraise (any other flag).
     */
    public static int REQUEST_CODE_PRAISE = 0;
    public static int REQUEST_CODE_UNPRAISE = 1;

    /**
     * Must run after setContentView so findViewById finds the list. It also makes this activity
     * the list's item-click listener.
     */
    private void initViews() {
        setRightBtnText("");
        setTitle(getString(R.string.title_service));
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
    }

    /**
     * Stays null until the first successful request. The adapter holds this same object, so
     * changes made by updateVoteCount appear after notifyDataSetChanged without rebuilding the
     * adapter.
     */
    private GetServiceTeamResponse teamResponse;

    /**
     * Flag 0 adds one to up_count and any other flag adds one to down_count, but only when the
     * matching has_up or has_down is still false; the method then sets that flag. Example:
     * up_count 4 with has_up false becomes 5 with has_up true, and a second praise result leaves
     * it at 5. A staffId of -1, the fallback for a missing extra, changes nothing unless some
     * entry has that id.
     */
    private void updateVoteCount(int voteFlag, int staffId) {
        if (teamResponse != null && teamResponse.getResult() != null && teamResponse.getResult().size() != 0) {
            int size = teamResponse.getResult().size();
            if (voteFlag == 0) {
                // The loop does not stop at the first match, so every entry sharing the id is
                // updated.
                for (int i = 0; i < size; i++) {
                    if (teamResponse.getResult().get(i).getId() == staffId) {
                        if (!teamResponse.getResult().get(i).isHas_up()) {
                            int vote = teamResponse.getResult().get(i).getUp_count() + 1;
                            teamResponse.getResult().get(i).setUp_count(vote);
                            teamResponse.getResult().get(i).setHas_up(true);
                        }
                    }
                }
            } else {
                for (int i = 0; i < size; i++) {
                    if (teamResponse.getResult().get(i).getId() == staffId) {
                        if (!teamResponse.getResult().get(i).isHas_down()) {
                            int unVote = teamResponse.getResult().get(i).getDown_count() + 1;
                            teamResponse.getResult().get(i).setDown_count(unVote);
                            teamResponse.getResult().get(i).setHas_down(true);
                        }
                    }
                }
            }
        } else {
            // Reached when no list has loaded yet or the loaded list was empty; no count changes.
            ToastUtils.show(this, "数据为空");
        }

    }

    /**
     * Sends request id 954 with the user's token as the Authorization header, and the callback is
     * built with this activity and the response class. The switch on 954 in onHttpSuc and
     * onHttpFail handles the outcome.
     */
    private void requestServiceTeam() {
        loadingView.show();

        RequestParams2 params = new RequestParams2();
        params.addHeader("Authorization", getHeaderToken());
        params.setRequestId(954);
        LogUtils.debug(TAG, params.toString());

        HttpCallback callback = new HttpCallback<>(this,
                GetServiceTeamResponse.class);

        HttpManager.getInstance().request(this, params, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches read data without a null check and refresh adapter only when it exists,
        // which is only after a non-empty team list has loaded.
        if (requestCode == REQUEST_CODE_PRAISE && resultCode == RESULT_OK) {
            // -1 is the fallback when the returned data has no staffId extra.
            updateVoteCount(0, data.getIntExtra("staffId", -1));
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (requestCode == REQUEST_CODE_UNPRAISE && resultCode == RESULT_OK) {
            updateVoteCount(1, data.getIntExtra("staffId", -1));
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before initViews looks up the list.
        setContentView(R.layout.act_service_team);

        initViews();
        // The request starts only after the views are ready, because the success handler sets the
        // list's adapter.
        requestServiceTeam();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onHttpSuc(int requestType, int requestId, Object response) {
        super.onHttpSuc(requestType, requestId, response);
        switch (requestId) {
            case 954://获取服务团队
                teamResponse = (GetServiceTeamResponse) response;
                // With an empty result no adapter is created. adapter stays null, and later praise
                // results only show the empty-data toast.
                if (teamResponse.getResult().size() > 0) {
                    Log.i(TAG, "onHttpSuc: " + teamResponse.getResult().toString());
                    // A new adapter is built on each success and wraps the same response that
                    // updateVoteCount later changes.
                    adapter = new TeamAdapter(this, teamResponse);
                    listView.setAdapter(adapter);
                } else {
                    ToastUtils.show(this, "获取服务团队为空");
                }
                LogUtils.info("服务团队", teamResponse.toString());
                break;
        }
    }

    @Override
    public void onHttpFail(int requestType, int requestId, String error) {
        super.onHttpFail(requestType, requestId, error);
        switch (requestId) {
            // Only a toast is shown; teamResponse keeps whatever the last successful request
            // stored.
            case 954://获取服务团队失败
                ToastUtils.show(this, "获取服务团队失败");
                break;
        }
    }

    /**
     * Each row is bound from the shared response's result list. The count is that list's size and
     * the item id is the position.
     */
    public class TeamAdapter extends BaseAdapter {
        private Context context;
        private GetServiceTeamResponse teamResponse;
        /**
         * Reassigned on every getView call, so it only describes the row currently being bound.
         */
        private GetServiceTeamResponse.Result result;

        public TeamAdapter(Context context, GetServiceTeamResponse teamResponse) {

            this.context = context;
            this.teamResponse = teamResponse;
        }

        @Override
        public int getCount() {
            return teamResponse.getResult().size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;

            // A new row is inflated once and its views are cached in a ViewHolder tag; recycled
            // rows reuse that tag. Every visibility, color and text below must be set on each
            // call, or a recycled row would keep another staff member's state.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.adp_item_service_team_third, null, false);

                viewHolder = new ViewHolder();
                viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.head);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
                viewHolder.praiseButton = (ImageButton) convertView.findViewById(R.id.ivPraise);
                viewHolder.unpraiseButton = (ImageButton) convertView.findViewById(R.id.ivUnpraise);
                viewHolder.jobView = (TextView) convertView.findViewById(R.id.tbJob);
                viewHolder.praiseCountView = (TextView) convertView.findViewById(R.id.praiseCount);
                viewHolder.unpraiseCountView = (TextView) convertView.findViewById(R.id.unpraiseCount);
                viewHolder.positionView = (TextView) convertView.findViewById(R.id.position);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // A null entry only shows a toast and returns the row unchanged, so a recycled row
            // keeps its old content.
            if (teamResponse.getResult().get(position) != null) {

                result = teamResponse.getResult().get(position);
                String avatar_url = result.getAvatar_url();

                ImageLoader.getInstance().displayImage(avatar_url, viewHolder.avatarView,
                        ImageOptions.getInstance().getStaffAvatarOptions());
                // Online is a string compared with "true". Any other value dims the avatar to 0.6
                // alpha and hides the location.
                if (result.getOnline().equals("true")) {
                    viewHolder.avatarView.setAlpha(1.0f);
                    // The location line is shown only for online staff with a non-empty location.
                    // Its text is the locaction string resource followed by the location value.
                    if (result.getLocation() != null && !result.getLocation().equals("")) {
                        String strLocation = getResources().getString(R.string.locaction);
                        viewHolder.positionView.setVisibility(View.VISIBLE);
                        strLocation = strLocation + result.getLocation();
                        viewHolder.positionView.setText(strLocation);
                    } else {
                        viewHolder.positionView.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.avatarView.setAlpha(0.6f);
                    viewHolder.positionView.setVisibility(View.GONE);
                }
                // The color is reset to T1 first because a recycled row may still carry Z3 from a
                // keeper row.
                viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.T1));
                String nameContent = null;
                if (result.is_keeper()) {
                    nameContent = result.getNickname() + context.getString(R.string.butler_job);
                    viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.Z3));
                } else {
                    nameContent = result.getNickname();
                }
                viewHolder.nameView.setText(nameContent);

                // Joins the jobs with "/" and no trailing separator, so {"A","B","C"} gives
                // "A/B/C" and an empty array gives empty text.
                StringBuilder jobContent = new StringBuilder();
                String[] jobs = result.getJobs();
                for (int i = 0; i < jobs.length; i++) {
                    if (i == jobs.length - 1) {
                        jobContent = jobContent.append(jobs[i]);
                    } else {
                        jobContent = jobContent.append(jobs[i] + "/");
                    }
                }
                viewHolder.jobView.setText(jobContent);
                // One Intent is shared by both buttons through their tags, and each bind replaces
                // it with the current row's data. onActivityResult later reads staffId from the
                // returned data.
                final Intent intent = new Intent(context, ServiceSecondPraiseAct.class);
                intent.putExtra("iconUrl", avatar_url);
                intent.putExtra("name", result.getNickname());
                intent.putExtra("staffId", result.getId());
                viewHolder.praiseButton.setTag(intent);
                viewHolder.unpraiseButton.setTag(intent);

                final int upCount = result.getUp_count();
                int downCount = result.getDown_count();

                // A count of 0 hides its text. Counts below 999 show as-is and 999 or more show
                // "999+": 998 shows "998" and 999 shows "999+".
                if (upCount == 0) {
                    viewHolder.praiseCountView.setVisibility(View.GONE);
                } else {
                    viewHolder.praiseCountView.setVisibility(View.VISIBLE);
                    String praiseCountTemp = "";
                    if (upCount < 999) {
                        praiseCountTemp = praiseCountTemp + upCount;
                    } else {
                        praiseCountTemp = "999+";
                    }
                    viewHolder.praiseCountView.setText(praiseCountTemp);
                }

                if (downCount == 0) {
                    viewHolder.unpraiseCountView.setVisibility(View.GONE);
                } else {
                    viewHolder.unpraiseCountView.setVisibility(View.VISIBLE);
                    String unpraiseCountTemp = "";
                    if (downCount < 999) {
                        unpraiseCountTemp = unpraiseCountTemp + downCount;
                    } else {
                        unpraiseCountTemp = "999+";
                    }
                    viewHolder.unpraiseCountView.setText(unpraiseCountTemp);
                }

                // The selected state and Z1 color mark a vote the user has cast. A zero count
                // forces the unselected state and T2 color, whatever has_up says.
                if (upCount == 0) {
                    viewHolder.praiseButton.setSelected(false);
                    viewHolder.praiseCountView.setTextColor(context.getResources().getColor(R.color.T2));
                } else {
                    if (teamResponse.getResult().get(position).isHas_up()) {
                        viewHolder.praiseButton.setSelected(true);
                        viewHolder.praiseCountView.setTextColor(context.getResources().getColor(R.color.Z1));
                    } else {
                        viewHolder.praiseButton.setSelected(false);
                        viewHolder.praiseCountView.setTextColor(context.getResources().getColor(R.color.T2));
                    }
                }
                if (downCount == 0) {
                    viewHolder.unpraiseButton.setSelected(false);
                    viewHolder.unpraiseCountView.setTextColor(context.getResources().getColor(R.color.T2));
                } else {
                    if (teamResponse.getResult().get(position).isHas_down()) {
                        viewHolder.unpraiseButton.setSelected(true);
                        viewHolder.unpraiseCountView.setTextColor(context.getResources().getColor(R.color.Z1));
                    } else {
                        viewHolder.unpraiseButton.setSelected(false);
                        viewHolder.unpraiseCountView.setTextColor(context.getResources().getColor(R.color.T2));
                    }
                }

                // Listeners are set again on every bind and read the Intent from the clicked
                // button's tag, so they always use the row's current data. The cast requires the
                // adapter's context to be this activity.
                viewHolder.praiseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = (Intent) v.getTag();
                        // praiseFlag is true here and false in the unpraise handler. putExtra
                        // overwrites the flag on the shared Intent, so whichever button was
                        // pressed last decides it.
                        intent.putExtra("praiseFlag", true);
                        ((ServiceSecondTeamAct) context).startActivityForResult(intent, REQUEST_CODE_PRAISE);
                    }
                });
                viewHolder.unpraiseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = (Intent) v.getTag();
                        intent.putExtra("praiseFlag", false);
                        ((ServiceSecondTeamAct) context).startActivityForResult(intent, REQUEST_CODE_UNPRAISE);
                    }
                });

            } else {
                ToastUtils.show(context, "人员数据为空");
            }
            return convertView;
        }


        /**
         * Views are looked up once per inflated row and stored as that row's tag.
         */
        public class ViewHolder {
            CircleImageView avatarView;
            TextView nameView;
            TextView jobView;
            ImageButton praiseButton;
            ImageButton unpraiseButton;
            TextView praiseCountView;
            TextView unpraiseCountView;
            TextView positionView;
        }
    }

}
