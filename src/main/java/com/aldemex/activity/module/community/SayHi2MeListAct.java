/*
 * Shows the neighbors who said hi for one record, identified by mId, in a grid with a friendly
 * timestamp above it. initViewsAndEvents binds views, adds a right-hand menu that opens
 * SayHiHistoryListAct, installs SayHiAdapter and starts the request. A successful response
 * replaces the adapter's list and sets the date text; tapping a grid cell passes that neighbor's
 * user to AvatarHelper.
 */
package com.aldemex.activity.module.community;

import android.content.Context;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.CommunityApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.module.community.model.response.Neighbor;
import com.aldemex.activity.module.community.model.response.NeighborSayHiLogEntity;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter opens this screen by the path "/app/SayHi2MeListAct", and the "id" extra it carries is
 * what fills mId.
 */
@Route(path = "/app/SayHi2MeListAct")
public class SayHi2MeListAct extends BaseToolbarActivity {
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.say_hi_gv)
    GridView mSayHiGv;

    /**
     * Must be public so the injector class can assign it directly; it holds 0 until injection
     * runs.
     */
    @Autowired(name = "id")
    public int mId;

    private SayHiAdapter adapter;

    /**
     * The scroll view is returned as the area the base activity uses for its loading state.
     */
    @Override
    protected View getLoadingTargetView() {
        return mNestedScrollView;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Binding has to happen before the adapter is attached, because mSayHiGv is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        showRightTvMenu(getString(R.string.say_hi_history), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActUtil.startActivityByClass(SayHi2MeListAct.this, SayHiHistoryListAct.class);
            }
        });
        adapter = new SayHiAdapter(this);
        mSayHiGv.setAdapter(adapter);
        // The request uses mId, so it relies on injection having set mId before this point.
        loadSayHiList();

    }

    private void loadSayHiList(){
        CommunityApiService service = HttpManager.getInstance().create(CommunityApiService.class);
        // The request is registered with mRxManager, so its lifetime is managed together with the
        // activity's other requests.
        mRxManager.add(service.getSayHiList(mId), new RxSubscriber(this) {
            @Override
            protected void onSuccess(Object o) {
                handleResult((HttpResultNew<NeighborSayHiLogEntity>) o);
            }

            @Override
            protected void onFail(Throwable e) {

            }

            @Override
            public int getLoadType() {
                // Always returns 0, the same value SayHi2NewNeighborListAct returns for its first
                // load, as opposed to 2 for a pull-to-refresh.
                return 0;
            }

            protected void handleResult(HttpResultNew<NeighborSayHiLogEntity> hrn) {
                // A null result or null data leaves the grid and date text as they were.
                if (hrn != null && hrn.getData() != null) {
                    adapter.setNeighbors(hrn.getData().mNeighborList);
                    // created is converted to a Date and then shown as relative, friendly text.
                    mDateTv.setText(TimeUtil.formatFriendlyTime(TimeUtil.toDate(hrn.getData().created)));
                }
            }
        });
    }

    @Override
    protected int getChildContentViewLayoutID() {
        return R.layout.say_hi_2_me_list_act;
    }

    @Override
    public CharSequence getTopTitle() {
        // Returning null gives the toolbar no title text of its own.
        return null;
    }

    /**
     * Backs the grid with a list of Neighbor, starting empty so getCount returns 0 before any data
     * arrives.
     */
    private class SayHiAdapter extends BaseAdapter{
        private Context context;
        private List<Neighbor> neighbors;


        SayHiAdapter(Context context){
            this.context = context;
            neighbors = new ArrayList<>();
        }

        /**
         * The list is replaced rather than appended to, and null becomes an empty list so that
         * getCount and getItem never see null.
         */
        public void setNeighbors(List<Neighbor> neighbors){
            this.neighbors = neighbors;
            if(this.neighbors == null)
                this.neighbors = new ArrayList<>();

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return neighbors.size();
        }

        @Override
        public Object getItem(int position) {
            return neighbors.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids are not stable across list replacements.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused as is, and only a null convertView is inflated, with
            // false so the row is not attached to the grid twice.
            if(convertView == null)
                convertView = LayoutInflater.from(context).inflate(R.layout.say_hi_2_me_item, parent, false);

            final Neighbor neighbor = neighbors.get(position);

            ImageView avatarIv = (ImageView) convertView.findViewById(R.id.avatar_iv);
            TextView nameTv = (TextView) convertView.findViewById(R.id.name_tv);
            TextView relationTv = (TextView) convertView.findViewById(R.id.relation_tv);

            // The default avatar is chosen from the user's name, so a neighbor whose user is null
            // would fail here.
            ImageLoaderProxy.getInstance().displayImage(neighbor.user.avatar, avatarIv, DefaultImageUtil.getDefaultAvatar(neighbor.user.name));
            nameTv.setText(neighbor.user.name);
            String relation = neighbor.relation;
            // An empty relation hides the label, and a non-empty one shows it again, since a
            // recycled row may have had it hidden.
            if(StrUtil.isEmpty(relation)){
                relationTv.setVisibility(View.GONE);
            }else{
                relationTv.setVisibility(View.VISIBLE);
                relationTv.setText(relation);
            }

            // The listener is replaced on every bind, so a recycled row always opens the neighbor
            // it currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AvatarHelper.handleAvatarClick(context, neighbor.user);
                }
            });

            return convertView;
        }
    }

    @Override
    protected boolean isARouterParamInjectHere() {
        return true;
    }
}
