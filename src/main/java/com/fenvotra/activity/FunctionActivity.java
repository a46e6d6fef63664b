/*
 * Shows three pageable activity lists (newest, joined, created) in one RefreshListView2 by
 * swapping adapters, plus a ViewPager of sport games with a row of dot indicators. List and sport
 * requests are dispatched through FenvotraApp with myHandler and a message code, and the replies
 * come back on handleMessage, which routes them to the matching init*Data method. currentStyle
 * picks the visible tab and is also the index into the parallel per-tab arrays currentPageIndex,
 * lastID, isLoad and pageSize. isFinish lets only one list request be outstanding at a time, and
 * the static flags isNew and isNeedRefresh are read in initView and onResume.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.AnnoPagerAdapter;
import com.fenvotra.adapter.FunctionListAdapter;
import com.fenvotra.comm.threads.ActivityListQuerySource;
import com.fenvotra.comm.threads.QuerySportListSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.http.ActivityListReq;
import com.fenvotra.model.http.ActivityListRsp;
import com.fenvotra.model.http.ActivityListRsp.ActivityListItem;
import com.fenvotra.model.http.SportGameReq;
import com.fenvotra.model.http.SportGameRsp;
import com.fenvotra.view.RefreshListView2;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class FunctionActivity extends BaseActivity implements OnClickListener,OnPageChangeListener
{
    /**
     * Read once in initView: when true, the join tab gets the focus background, and the flag is
     * then cleared so later creations look normal.
     */
    public static boolean isNew = false;

    /**
     * Checked in onResume; when true the current tab is reloaded from its first page and the flag
     * is cleared.
     */
    public static boolean isNeedRefresh = false;

    /**
     * Message codes, with 0 to 2 doubling as indexes into the per-tab arrays; SPORT_GAME is used
     * only as a message code.
     */
    private static final int NEW_FUNCTION = 0;

    private static final int JOIN_FUNCTION = 1;

    private static final int MY_FUNCTION = 2;

    private static final int SPORT_GAME = 3;

    private TextView btn_new_function, btn_join_function, btn_my_function;
    
    private LinearLayout dot_area;

    /**
     * One indicator per sport game page, reallocated on each sport response; showDotImg indexes
     * into it by page.
     */
    private ImageView[] dots;

    private List<ActivityListItem> newFunctionDataList = new ArrayList<ActivityListItem>();

    private List<ActivityListItem> joinFunctionDataList = new ArrayList<ActivityListItem>();

    private List<ActivityListItem> myFunctionDataList = new ArrayList<ActivityListItem>();

    /**
     * Pages requested so far per tab, incremented before each request, so the first request is
     * page 1; an empty reply on page 1 means the tab has no data at all.
     */
    private int[] currentPageIndex = new int[3];

    private FunctionListAdapter newFunctionAdapter = null;

    private FunctionListAdapter joinFunctionAdapter = null;

    private FunctionListAdapter myFunctionAdapter = null;

    private RefreshListView2 listView = null;

    /**
     * Paging cursor per tab: "0" starts from the beginning, then it holds the activityId of the
     * last item received.
     */
    private String[] lastID = new String[] { "0", "0", "0" };

    /**
     * Set once any reply for that tab is handled; initData only fetches while it is false, so
     * switching back to a tab reuses the already loaded list.
     */
    private boolean[] isLoad = new boolean[3];

    /**
     * False while a list request is in flight; initDataByPageIndex does nothing until a reply
     * handler sets it back to true.
     */
    private boolean isFinish = true;

    /**
     * Items asked for per request; a reply shorter than this switches load-more off.
     */
    private int[] pageSize = { 20, 20, 20 };

    private int currentStyle = NEW_FUNCTION;
    
    private ViewPager sport_list;
    
    private RelativeLayout sport_area;

    /**
     * Created with the no-argument constructor during construction, so replies are handled on that
     * thread's looper, where the list views can be updated.
     */
    private Handler myHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch(msg.what)
            {
                case NEW_FUNCTION:
                    initNewFunctionData((ActivityListRsp) msg.obj);
                    break;

                case JOIN_FUNCTION:
                    initJoinFunctionData((ActivityListRsp) msg.obj);
                    break;

                case MY_FUNCTION:
                    initMyFunctionData((ActivityListRsp) msg.obj);
                    break;
                    
                case SPORT_GAME:
                    // Last case, so having no break changes nothing.
                    initSportGameData((SportGameRsp) msg.obj);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function);
        FenvotraApp.Instance().addActivity(this);
        // initView must run first, because initData uses listView and the three adapters that it
        // sets up.
        initView();
        initData();

    }

    private void initView()
    {
        final String userID = getUserID();
        btn_new_function = (TextView) findViewById(R.id.btn_new_function);
        btn_join_function = (TextView) findViewById(R.id.btn_join_function);
        btn_my_function = (TextView) findViewById(R.id.btn_my_function);
        listView = (RefreshListView2) findViewById(R.id.lv_list);
        sport_list=(ViewPager) findViewById(R.id.sport_list);
        sport_area=(RelativeLayout) findViewById(R.id.sport_area);
        dot_area=(LinearLayout) findViewById(R.id.dot_area);
        // Hidden until a sport reply arrives with at least one game.
        sport_area.setVisibility(View.GONE);
        sport_list.setOnPageChangeListener(FunctionActivity.this);
        newFunctionAdapter = new FunctionListAdapter(this, newFunctionDataList, userID);
        joinFunctionAdapter = new FunctionListAdapter(this, joinFunctionDataList, userID);
        myFunctionAdapter = new FunctionListAdapter(this, myFunctionDataList, userID);
        listView.setAdapter(newFunctionAdapter);
        listView.onLoadComplete(true);
        listView.setOnRefreshListener(new RefreshListView2.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                refreshData();

            }
        });

        listView.setOnMoreListener(new RefreshListView2.OnMoreListener()
        {
            @Override
            public void onMore()
            {
                // Ignored while a previous request is still outstanding, because of the isFinish
                // check.
                initDataByPageIndex();
            }
        });

        listView.setItemShowListener(new RefreshListView2.OnItemShowListener()
        {

            @Override
            public void onShow(int first, int end)
            {
            }
        });

        listView.setOnItemClickListener(new OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

                ActivityListItem detail = null;
                if(currentStyle == NEW_FUNCTION)
                {
                    // The click position is one higher than the data index, so position 1 maps to
                    // element 0 of the current tab's list.
                    detail = newFunctionDataList.get(position - 1);
                }
                else if(currentStyle == JOIN_FUNCTION)
                {
                    detail = joinFunctionDataList.get(position - 1);
                }
                else
                {
                    detail = myFunctionDataList.get(position - 1);
                }
                Intent intent = new Intent(FunctionActivity.this, FunctionDetailActivity.class);
                intent.putExtra("detail", detail);
                startActivity(intent);
            }
        });

        btn_new_function.setOnClickListener(this);
        btn_join_function.setOnClickListener(this);
        btn_my_function.setOnClickListener(this);

        btn_new_function.setText("最新活动");
        btn_join_function.setText("我报名的");
        btn_my_function.setText("我发起的");

        if(isNew)
        {
            btn_join_function.setBackgroundResource(R.drawable.btn_all_comment_focus);
            isNew = false;
        }
    }

    private void initData()
    {
        // Made visible first; the branches below hide it again only when the tab has already
        // loaded and came back empty.
        listView.setVisibility(View.VISIBLE);
        if(currentStyle == NEW_FUNCTION)
        {
            listView.setAdapter(newFunctionAdapter);
            if(newFunctionDataList.size() < 1)
            {
                if(isLoad[currentStyle])
                {
                    listView.setVisibility(View.GONE);
                    ((LinearLayout) findViewById(R.id.nodata_area)).setVisibility(View.VISIBLE);
                }
            }
        }
        else if(currentStyle == JOIN_FUNCTION)
        {
            listView.setAdapter(joinFunctionAdapter);
            if(joinFunctionDataList.size() < 1)
            {
                if(isLoad[currentStyle])
                {
                    listView.setVisibility(View.GONE);
                    ((LinearLayout) findViewById(R.id.nodata_area)).setVisibility(View.VISIBLE);
                }
            }
        }
        else
        {
            listView.setAdapter(myFunctionAdapter);
            if(myFunctionDataList.size() < 1)
            {
                if(isLoad[currentStyle])
                {
                    listView.setVisibility(View.GONE);
                    ((LinearLayout) findViewById(R.id.nodata_area)).setVisibility(View.VISIBLE);
                }
            }
        }
        // Only an unloaded tab triggers a request, with the loading dialog shown until a reply
        // handler closes it.
        if(!isLoad[currentStyle])
        {
            loadingDialog.showDialog();
            initDataByPageIndex();
        }
        initBtnView();
        // Runs on every call, so each tab switch and refresh also re-requests the sport games.
        initSportGame();
    }
    
    private void initSportGame()
    {
        // The reply is routed back through myHandler under SPORT_GAME to initSportGameData.
        SportGameReq req=new SportGameReq(getRegion(),5);
        FenvotraApp.Instance().dispatch(new QuerySportListSource(myHandler, SPORT_GAME, req));
    }
    
    /**
     * Resets the current tab's cursor, page count and loaded flag and empties its list, so the
     * following initData sees isLoad false and fetches page 1 again.
     */
    private void refreshData()
    {
        currentPageIndex[currentStyle] = 0;
        lastID[currentStyle] = "0";
        isLoad[currentStyle] = false;
        if(currentStyle == NEW_FUNCTION)
        {
            newFunctionDataList.removeAll(newFunctionDataList);
        }
        else if(currentStyle == JOIN_FUNCTION)
        {
            joinFunctionDataList.removeAll(joinFunctionDataList);
        }
        else
        {
            myFunctionDataList.removeAll(myFunctionDataList);
        }
        initData();
    }

    /**
     * Highlights only the current tab; it never un-highlights the others, which is why onClick
     * calls resetBtnView while currentStyle still names the old tab.
     */
    private void initBtnView()
    {
        if(currentStyle == NEW_FUNCTION)
        {
            btn_new_function.setBackgroundResource(R.drawable.btn_new_topic_pressed);
            btn_new_function.setTextColor(Color.WHITE);
        }
        else if(currentStyle == JOIN_FUNCTION)
        {
            btn_join_function.setBackgroundResource(R.drawable.btn_all_comment_pressed);
            btn_join_function.setTextColor(Color.WHITE);
        }
        else
        {
            btn_my_function.setBackgroundResource(R.drawable.btn_my_topic_pressed);
            btn_my_function.setTextColor(Color.WHITE);
        }
    }

    /**
     * Also hides the no-data area so it does not carry over to the next tab.
     */
    private void resetBtnView()
    {
        ((LinearLayout) findViewById(R.id.nodata_area)).setVisibility(View.GONE);
        if(currentStyle == NEW_FUNCTION)
        {
            btn_new_function.setBackgroundResource(R.drawable.btn_new_topic_normal);
            btn_new_function.setTextColor(getResources().getColor(R.color.text_light_orange));
        }
        else if(currentStyle == JOIN_FUNCTION)
        {
            btn_join_function.setBackgroundResource(R.drawable.btn_all_comment_normal);
            btn_join_function.setTextColor(getResources().getColor(R.color.text_light_orange));
        }
        else
        {
            btn_my_function.setBackgroundResource(R.drawable.btn_my_topic_normal);
            btn_my_function.setTextColor(getResources().getColor(R.color.text_light_orange));
        }
    }

    /**
     * The three branches differ only in the list type code sent ("1", "2", "3"), the lastID slot
     * used and the message code, so each reply reaches its own handler.
     */
    private void initDataByPageIndex()
    {
        if(isFinish)
        {
            isFinish = false;
            // Incremented before the reply arrives, so the handlers see 1 while handling the first
            // page.
            currentPageIndex[currentStyle]++;
            if(currentStyle == NEW_FUNCTION)
            {
                ActivityListReq activityListReq = new ActivityListReq(getUserID(), lastID[0],
                        SystemConfig.getRegion(this), "1", null, null, "1", pageSize[0] + "");
                FenvotraApp.Instance().dispatch(
                        new ActivityListQuerySource(myHandler, NEW_FUNCTION, activityListReq));
            }
            else if(currentStyle == JOIN_FUNCTION)
            {
                ActivityListReq activityListReq = new ActivityListReq(getUserID(), lastID[1],
                        SystemConfig.getRegion(this), "2", null, null, "1", pageSize[1] + "");
                FenvotraApp.Instance().dispatch(
                        new ActivityListQuerySource(myHandler, JOIN_FUNCTION, activityListReq));
            }
            else
            {
                ActivityListReq activityListReq = new ActivityListReq(getUserID(), lastID[2],
                        SystemConfig.getRegion(this), "3", null, null, "1", pageSize[2] + "");
                FenvotraApp.Instance().dispatch(
                        new ActivityListQuerySource(myHandler, MY_FUNCTION, activityListReq));
            }
        }
    }

    /**
     * Appends the reply to the newest list, moves the cursor to the last item, and decides whether
     * more pages may exist. For example, with pageSize 20, a reply of 20 items keeps load-more on,
     * a reply of 7 turns it off (20 > 7), and an empty reply on page 1 shows the no-data area. The
     * dialog, isFinish and isLoad are updated on both paths.
     */
    public void initNewFunctionData(ActivityListRsp result)
    {
        listView.onRefreshComplete();
        if(result != null && result.getData() != null && result.getData().getList() != null
                && result.getData().getList().size() > 0)
        {
            for(ActivityListItem al : result.getData().getList())
            {
                newFunctionDataList.add(al);
            }
            newFunctionAdapter.notifyDataSetChanged();

            // Index of the final item, for example 19 for a 20-item reply; its activityId becomes
            // the cursor for the next request.
            int lastSize = result.getData().getList().size() - 1;
            lastID[NEW_FUNCTION] = result.getData().getList().get(lastSize).getActivityId();

            if(pageSize[currentStyle] > result.getData().getList().size())
            {
                listView.onLoadComplete(false);
            }
            else
            {
                listView.onLoadComplete(true);
            }
        }
        else
        {
            listView.onLoadComplete(false);
            // On later pages an empty reply only ends paging and keeps the items already shown.
            if(currentPageIndex[currentStyle] == 1)
            {
                listView.setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.nodata_area)).setVisibility(View.VISIBLE);
            }
        }
        loadingDialog.closeDialog();
        // Releasing the gate here lets the next load-more or tab request go out.
        isFinish = true;
        isLoad[NEW_FUNCTION] = true;
    }

    /**
     * Same flow as initNewFunctionData for the joined list, except that the adapter is notified
     * after load-more has been updated.
     */
    public void initJoinFunctionData(ActivityListRsp result)
    {
        listView.onRefreshComplete();
        if(result != null && result.getData() != null && result.getData().getList() != null
                && result.getData().getList().size() > 0)
        {
            for(ActivityListItem al : result.getData().getList())
            {
                joinFunctionDataList.add(al);
            }
            int lastSize = result.getData().getList().size() - 1;
            lastID[JOIN_FUNCTION] = result.getData().getList().get(lastSize).getActivityId();
            if(pageSize[currentStyle] > result.getData().getList().size())
            {
                listView.onLoadComplete(false);
            }
            else
            {
                listView.onLoadComplete(true);
            }
            joinFunctionAdapter.notifyDataSetChanged();
        }
        else
        {
            listView.onLoadComplete(false);
            if(currentPageIndex[currentStyle] == 1)
            {
                listView.setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.nodata_area)).setVisibility(View.VISIBLE);
            }
        }
        loadingDialog.closeDialog();
        isFinish = true;
        isLoad[JOIN_FUNCTION] = true;
    }

    /**
     * Same flow as initNewFunctionData for the created list, writing to the MY_FUNCTION slots.
     */
    public void initMyFunctionData(ActivityListRsp result)
    {
        listView.onRefreshComplete();
        if(result != null && result.getData() != null && result.getData().getList() != null
                && result.getData().getList().size() > 0)
        {
            for(ActivityListItem al : result.getData().getList())
            {
                myFunctionDataList.add(al);
            }
            int lastSize = result.getData().getList().size() - 1;
            lastID[MY_FUNCTION] = result.getData().getList().get(lastSize).getActivityId();
            if(pageSize[currentStyle] > result.getData().getList().size())
            {
                listView.onLoadComplete(false);
            }
            else
            {
                listView.onLoadComplete(true);
            }
            myFunctionAdapter.notifyDataSetChanged();
        }
        else
        {
            listView.onLoadComplete(false);
            if(currentPageIndex[currentStyle] == 1)
            {
                listView.setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.nodata_area)).setVisibility(View.VISIBLE);
            }
        }
        loadingDialog.closeDialog();
        isFinish = true;
        isLoad[MY_FUNCTION] = true;
    }
    
    /**
     * Builds one page view and one dot per game and shows the area only when the reply has at
     * least one game; otherwise the area keeps its current visibility.
     */
    private void initSportGameData(SportGameRsp result)
    {
        if(result!=null&&result.getData()!=null&&result.getData().getList()!=null&&result.getData().getList().size()>0)
        {
            sport_area.setVisibility(View.VISIBLE);
            List<View> views=new ArrayList<View>();
            // Cleared first because initData calls this each time, and dots would otherwise pile
            // up.
            dot_area.removeAllViewsInLayout();
            int i = 0;
            dots = new ImageView[result.getData().getList().size()];
            for(final SportGameRsp.Data.SportGamen sg:result.getData().getList())
            {
                ImageView dot = new ImageView(this);
                dot.setPadding(6, 0, 6, 0);
                dot.setImageResource(R.drawable.dot_common);
                dots[i] = dot;
                dot_area.addView(dot);
                i++;
                View view = LayoutInflater.from(this).inflate(R.layout.adapter_sport_game_item, null);
                TextView tv_title=(TextView) view.findViewById(R.id.tv_title);
                tv_title.setText(sg.getTitle());
                views.add(view);
                view.setOnClickListener(new OnClickListener()
                {
                    
                    @Override
                    public void onClick(View v)
                    {
                        // Visitors get the register dialog instead of the game page.
                        if(FenvotraApp.Instance().isVisitor())
                        {
                            showRegisterDialog();
                        }
                        else
                        {
                            Intent intent = new Intent(FunctionActivity.this,SportGamesActivity.class);
                            // Each click listener captures its own game sg, so it opens that
                            // game's URL.
                            intent.putExtra("url", sg.getActivitieUrl());
                            intent.putExtra("isFunction", true);
                            startActivity(intent);
                        }
                    }
                });
                AnnoPagerAdapter adapter = new AnnoPagerAdapter(views);
                sport_list.setAdapter(adapter);
                sport_list.setCurrentItem(0);
                // The first page is shown on setup, so its dot is marked selected without waiting
                // for onPageSelected.
                dots[0].setImageResource(R.drawable.dot_selected);
            }
        }
    }

    public void onBackClick(View view)
    {
        finish();
    }

    /**
     * Creating an activity requires a verified phone; otherwise a toast is shown and the
     * verification screen is opened.
     */
    public void onAddFunction(View v)
    {
        if(!SystemConfig.isPhoneVerified(this))
        {
            Toast.makeText(FunctionActivity.this, "请先进行手机验证！", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(FunctionActivity.this, VerifyPhoneActivity.class);
            startActivity(intent);
        }
        else
        {
            Intent intent = new Intent(this, CreateActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloads only the tab that is current when the activity resumes.
        if(isNeedRefresh)
        {
            refreshData();
            isNeedRefresh = false;
        }
    }

    @Override
    public void onClick(View v)
    {
        // Reset so that the newly chosen tab can request its data even if another tab's reply has
        // not arrived yet.
        isFinish = true;
        // Must run before currentStyle changes, so that it restores the normal look of the tab
        // being left.
        resetBtnView();
        if(v.getId() == R.id.btn_new_function)
        {
            currentStyle = NEW_FUNCTION;
        }
        else if(v.getId() == R.id.btn_join_function)
        {
            currentStyle = JOIN_FUNCTION;
        }
        else
        {
            currentStyle = MY_FUNCTION;
        }
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean flag = true;
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Back closes the screen directly and returns false instead of passing the key to the
            // superclass.
            finish();
            flag = false;
        }
        else
        {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
    @Override
    public void onPageScrollStateChanged(int index)
    {

    }

    @Override
    public void onPageScrolled(int index, float arg1, int arg2)
    {
        
    }

    @Override
    public void onPageSelected(int index)
    {
        showDotImg(index);
    }

    /**
     * Marks only the given page's dot as selected. For example, with 3 dots and index 1, dots[1]
     * gets dot_selected while dots[0] and dots[2] get dot_common. Pages exist only after a sport
     * reply has filled dots, so page selection always finds the array set.
     */
    private void showDotImg(int index)
    {
        for(int i = 0; i < dots.length; i++)
        {
            if(index == i)
            {
                dots[index].setImageResource(R.drawable.dot_selected);
            }
            else
            {
                dots[i].setImageResource(R.drawable.dot_common);
            }

        }
    }
}
