package com.aldemex.activity.module.message;

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.CommonFragmentAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.six.net.NewApiService;
import com.aldemex.activity.model.requestBody.MessageBody;
import com.aldemex.activity.model.event.MessageNotifyEvent;
import com.aldemex.activity.model.response.MessageResponse;
import com.aldemex.activity.common.utils.CommonUtil;
import com.aldemex.libvanke.base.BaseFragment;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.net.HttpResultNew;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageTypeFragment extends BaseFragment {

    @BindView(R.id.child_content_layout)
    LinearLayout mChildContentLayout;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.mark_tv)
    TextView mMarkTv;

    private List<MessageResponse.MessageTypeData> messageTypes;

    @Override
    protected void initData() {
        initViews();
        loadMessageTypes();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void onFirstUserVisible() {

    }


    @Override
    protected void onUserVisible() {

    }


    @Override
    protected void onUserInvisible() {

    }

    protected void initViews() {
        ButterKnife.bind(this, getView());

    }

    @Override
    protected View getLoadingTargetView() {
        return mChildContentLayout;
    }

    private void loadMessageTypes() {

        String houseCode = null;
        if (ZZEContext.getInstance().getMainHouse() != null) {
            houseCode = ZZEContext.getInstance().getMainHouse().code;
        }
        int userId = 0;
        if (ZZEContext.getInstance().getUserInfo() != null) {
            userId = ZZEContext.getInstance().getUserInfo().id;
        }


        UserApiService mUserApiService = ApiClient.getInstance().create(UserApiService.class);
        mRxManager.add(mUserApiService.getMessageType(String.valueOf(userId)),
                new ApiCallback<HttpResultNew<MessageResponse>>(this) {
            @Override
            protected void onSuccess(HttpResultNew<MessageResponse> response) {
                handleMessageTypes(response);
            }

            protected void handleMessageTypes(HttpResultNew<MessageResponse> response) {
                if (response.getData() != null) {
                    showMessageTypes(response.getData());
                }
            }

            @Override
            protected void onFail(Throwable throwable) {
            }
        });
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    private void showMessageTypes(MessageResponse response) {
        List<MessageResponse.MessageTypeData> lists = response.list;
        messageTypes = lists;
        if (lists == null || lists.isEmpty()) {
            showEmpty(getString(R.string.no_data), 0, null, null);
        } else {
            mMarkTv.setVisibility(View.VISIBLE);
            List<Fragment> fragments = new ArrayList<>(lists.size());
            String[] titles = new String[lists.size()];
            for (int i = 0; i < lists.size(); i++) {
                MessageResponse.MessageTypeData data = lists.get(i);
                fragments.add(MessageFragment.newInstance(data.type));
                titles[i] = data.name;
            }
            CommonFragmentAdapter mAdapter = new CommonFragmentAdapter(getChildFragmentManager(), fragments);
            mViewPager.setAdapter(mAdapter);
            mTabLayout.setViewPager(mViewPager, titles);

            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).not_read_count > 0) {
                    mTabLayout.showDot(i);
                }
            }

            int unReadCount = 0;
            for (MessageResponse.MessageTypeData data : lists) {
                unReadCount += data.not_read_count;
            }

            updateMarkState(unReadCount > 0);
        }
    }

    private void updateUnreadCount(int unreadCount) {
        updateMarkState(unreadCount > 0);
        EventBus.getDefault().post(new MessageNotifyEvent(unreadCount, 0));
    }

    @OnClick(R.id.mark_tv)
    public void onMarkTvClick() {
        markAllRead();
    }

    private void markAllRead() {
        NewApiService mUserApiService = ApiClient.getInstance().create(NewApiService.class);

        String houseCode = null;
        if (ZZEContext.getInstance().getMainHouse() != null) {
            houseCode = ZZEContext.getInstance().getMainHouse().code;
        }

        int userId = 0;
        if (ZZEContext.getInstance().getUserInfo() != null) {
            userId = ZZEContext.getInstance().getUserInfo().id;
        }

        MessageBody bodyObject = new MessageBody(userId, houseCode);
        bodyObject.read_all = true;
        mRxManager.add(mUserApiService.markMsgRead(bodyObject), new ApiCallback<HttpResultNew<Void>>(this) {
            @Override
            protected void onSuccess(HttpResultNew<Void> response) {
                handleMarkRead(response);
            }

            @Override
            protected int getLoadType() {
                return 1;
            }

            protected void handleMarkRead(HttpResultNew response) {
                refreshTabs();

            }

            @Override
            protected void onFail(Throwable throwable) {

            }
        });
    }

    private void updateMarkState(boolean enable) {
        mMarkTv.setEnabled(enable);
        if (!enable) {
            mMarkTv.setTextColor(ContextCompat.getColor(getContext(), R.color.V4_F3));
        } else {
            mMarkTv.setTextColor(ContextCompat.getColor(getContext(), R.color.V4_F1));
        }
    }

    private void refreshTabs() {
        int count = mTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            mTabLayout.hideMsg(i);
            Fragment fragment = CommonUtil.findPagerFragment(getFragmentManager(), mViewPager, i);
            if (fragment instanceof MessageFragment) {
                ((MessageFragment) fragment).markAllRead();
            }
        }
        updateUnreadCount(0);
    }

    @Subscribe
    public void onEvent(MessageNotifyEvent event) {
        int unreadCount = event.getUnreadCount();
        int type = event.getType();

        if (type <= 0 || messageTypes == null) {
            return;
        }

        //更新角标
        for (int i = 0; i < messageTypes.size(); i++) {
            if (messageTypes.get(i).type == type) {
                if (unreadCount > 0) {
                    mTabLayout.showDot(i);

                } else {
                    mTabLayout.hideMsg(i);
                }
                break;
            }
        }
    }
}
