/*
 * Base screen for a list of neighbors to greet: subclasses supply loadData, and this class builds
 * the adapter, row binding and click handling. Each row shows a name, an optional relation, an
 * avatar and a greet button. Tapping the button starts a SayHiManager, which plays an animation
 * and sends the request; its callback toasts the result and, on success, marks the neighbor as
 * replied. Tapping a row opens a private IM conversation using the neighbor's imId. markReplied
 * edits the adapter's own item and refreshes that row, so the greet button disappears when the row
 * rebinds.
 */
package com.aldemex.activity.module.community;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.module.community.model.response.Neighbor;
import com.aldemex.activity.module.im.ui.ConversationAct;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import io.rong.imlib.model.Conversation;

public abstract class SayHiListAct extends BaseCoordinatorLayoutActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    protected QuickAdapter<Neighbor> adapter;

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.say_hi_act;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Created with null data; rows appear only once items are supplied to the adapter.
        this.adapter = new QuickAdapter<Neighbor>(R.layout.say_hi_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, Neighbor item) {
                bindItem(helper, item);
            }

            protected void bindItem(final BaseViewHolder holder, final Neighbor neighbor) {
                final LottieAnimationView animationView = holder.getView(R.id.lottie_animation_view);
                final TextView btn = holder.getView(R.id.say_hi_btn_tv);

                holder.setText(R.id.name_tv, neighbor.user.name);
                // An empty relation hides the label. Otherwise the label is made visible again,
                // because recycled holders may have hidden it, and it gets the text.
                if (StrUtil.isEmpty(neighbor.relation)) {
                    holder.setVisible(R.id.relation_tv, false);
                } else {
                    holder.setVisible(R.id.relation_tv, true);
                    holder.setText(R.id.relation_tv, neighbor.relation);
                }

                final ImageView avatarView = holder.getView(R.id.avatar_iv);
                // A default avatar chosen from the user's name is passed as the fallback image.
                ImageLoaderProxy.getInstance().displayImage(neighbor.user.avatar, avatarView,
                        DefaultImageUtil.getDefaultAvatar(neighbor.user.name));
                avatarView.setOnClickListener( new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        AvatarHelper.handleAvatarClick(avatarView.getContext(), neighbor.user);
                    }
                });

                btn.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new SayHiManager is created on each tap and bound to this activity's
                        // mRxManager. The row's own animation view and button are handed over so
                        // they can be swapped while the animation plays.
                        SayHiManager.create(mRxManager, neighbor.user.id, neighbor.relation,
                            animationView, btn, new SayHiManager.Callback() {
                                @Override
                                public void onSuccess2() {
                                    ToastUtils.getInstance().showToast(R.string.say_hi_success);
                                    // Only a true flag changes anything. The failure path below
                                    // passes false, which markReplied ignores.
                                    markReplied(neighbor.user.id, true);
                                }
                                @Override
                                public void onFail2() {
                                    ToastUtils.getInstance().showToast(R.string.say_hi_fail);
                                    markReplied(neighbor.user.id, false);
                                }
                        }).start();
                    }
                });

                // canReply decides both the description text and whether the greet button shows.
                // markReplied sets it to false, so rebinding hides the button.
                if (neighbor.canReply) {
                    holder.setText(R.id.desc_tv, "轻触即可聊天");
                    holder.setVisible(R.id.say_hi_btn_tv, true);
                } else {
                    holder.setText(R.id.desc_tv, "已打招呼，轻触即可聊天");
                    holder.setVisible(R.id.say_hi_btn_tv, false);
                }
            }

        };
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Neighbor neighbor = (Neighbor)adapter.getItem(position);
                // A missing item ends the click without opening a conversation.
                if (null == neighbor) {
                    return;
                }
                ConversationAct.launch(SayHiListAct.this, Conversation.ConversationType.PRIVATE, neighbor.user.imId);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        // Runs after the adapter is attached, so data the subclass loads goes into a list that is
        // ready to display it.
        loadData();
    }

    @Override
    protected View getLoadingTargetView() {
        return mRefreshLayout;
    }

    /**
     * Subclasses fetch the neighbors and fill adapter.
     */
    protected abstract void loadData();

    /**
     * Scans every item. With success true, each neighbor whose user id equals uid gets canReply
     * set to false. If any matched, setData puts the same object back at that position, which
     * refreshes the row so bindItem runs again. Example: items with ids 5, 8 and 9 and a uid of 8
     * give index 1, and row 1 is refreshed.
     */
    private void markReplied(int uid, boolean success) {
        int index = -1;
        Neighbor remark = null;

        for (int i = 0; i < adapter.getData().size(); ++i) {
            Neighbor item = adapter.getItem(i);
            if (success && item != null && item.user.id == uid) {
                item.canReply = false;
                index = i;
                remark = item;
            }
        }

        if (index != -1) {
            adapter.setData(index, remark);
        }
    }
}
