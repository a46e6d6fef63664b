/*
 * Fills community feed items with two horizontal lists: neighbours, each with a greet-or-chat
 * button, and recommended groups with a link to the full group list. Each setup method takes the
 * item's view holder, gives the inner RecyclerView a horizontal layout and a transparent divider
 * only on the first bind, then installs a fresh adapter for the given list. A null list leaves the
 * item untouched. The layout getters return the item layouts these setups fill.
 */
package com.aldemex.activity.module.widget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.model.oldResponse.GroupInfo;
import com.aldemex.activity.module.community.SayHiManager;
import com.aldemex.activity.module.community.communityHeader.GroupRecommendViewHolder;
import com.aldemex.activity.module.community.model.response.Neighbor;
import com.aldemex.activity.module.im.ui.ConversationAct;
import com.aldemex.activity.module.im.ui.ProjectGroupListAct;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class WidgetHelper {
    /**
     * rxManager is only passed on to SayHiManager for the greeting started from an item's button.
     */
    public static void setupNeighborList(RxManager rxManager, BaseViewHolder helper, List<Neighbor> list) {
        if (list == null) {
            return;
        }

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A recycled item already has a layout manager and divider; adding the divider again on
        // each rebind would stack extra spacing.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(ItemDecorationUtil.createDivider(recyclerView.getContext(), R.color.transparent, 10));
        }
        // A new adapter replaces any previous one on every bind.
        QuickAdapter adapter = new QuickAdapter(R.layout.widget_neighbor_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // Items are cast to Neighbor, so the list must hold only Neighbor objects.
                bindNeighbor(helper,(Neighbor)item);
            }

            protected void bindNeighbor(BaseViewHolder viewHolder, final Neighbor neighbor) {
                ZZEAvatarView mHeadImgView = viewHolder.getView(R.id.head_img);
                mHeadImgView.setUser(neighbor.user);

                // With no user the name text is cleared so a recycled item view shows no stale name.
                if (neighbor.user != null) {
                    viewHolder.setText(R.id.name_tv, neighbor.user.name);
                } else {
                    viewHolder.setText(R.id.name_tv, "");
                }
                String relation = neighbor.relation;
                // An empty relation hides the label rather than showing a blank one, and a
                // recycled view gets the label shown again when the relation is present.
                if (StrUtil.isEmpty(relation)) {
                    viewHolder.setVisible(R.id.relation_tv, false);
                } else {
                    viewHolder.setVisible(R.id.relation_tv, true);
                    viewHolder.setText(R.id.relation_tv, relation);
                }

                TextView actionTv = viewHolder.getView(R.id.action_tv);
                final LottieAnimationView animationView = viewHolder.getView(R.id.lottie_animation_view);
                final Context context = actionTv.getContext();
                // canReply picks a red greet style, otherwise a grey chat style; text, background
                // and colours are all reset on each bind because item views are recycled.
                if (neighbor.canReply) {
                    actionTv.setText(R.string.say_hi);
                    actionTv.setBackgroundResource(R.drawable.selector_shape_red_big_round_background);
                    actionTv.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_common_primary_text));
                } else {
                    actionTv.setText(R.string.click_to_im);
                    actionTv.setBackgroundResource(R.drawable.selector_shape_grey_big_round_background);
                    actionTv.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_common_text));
                }
                actionTv.setText(neighbor.canReply ? R.string.say_hi : R.string.click_to_im);
                actionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When canReply is false the click opens the conversation, otherwise it
                        // starts a greeting; neighbor.user must be non-null here.
                        if (!neighbor.canReply) {
                            ConversationAct.launch(context, Conversation.ConversationType.PRIVATE, neighbor.user.imId);
                            return;
                        }
                        // Only a successful greeting switches the row to the chat state; on
                        // failure the button keeps its greet listener, so another tap tries again.
                        SayHiManager.create(rxManager, neighbor.user.id, neighbor.relation, animationView, actionTv, new SayHiManager.Callback() {
                            @Override
                            public void onSuccess2() {
                                // Clearing canReply on the shared Neighbor makes later rebinds of
                                // this row render the chat state instead of the greet state.
                                neighbor.canReply = false;
                                ToastUtils.getInstance().showToast(R.string.say_hi_success);
                                actionTv.setText("轻触聊天");
                                actionTv.setBackgroundResource(R.drawable.selector_shape_grey_big_round_background);
                                actionTv.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_common_text));
                                // The greet listener is replaced, so further taps on this view
                                // open the private conversation directly.
                                actionTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ConversationAct.launch(context, Conversation.ConversationType.PRIVATE, neighbor.user.imId);
                                    }
                                });
                            }

                            @Override
                            public void onFail2() {
                                ToastUtils.getInstance().showToast(R.string.say_hi_fail);
                            }

                        }).start();
                    }});
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @LayoutRes
    public static int getNeighborLayoutRes() {
        // Layout id of the item that setupNeighborList fills.
        return R.layout.widget_neighbor_layout_for_community;
    }

    /**
     * The inner RecyclerView is looked up under the view_pager id and gets the same
     * first-bind-only horizontal setup as the neighbour list.
     */
    public static void setupGroupList(BaseViewHolder helper, List<GroupInfo> list) {
        if (list == null) {
            return;
        }

        RecyclerView recyclerView = helper.getView(R.id.view_pager);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(ItemDecorationUtil.createDivider(recyclerView.getContext(), R.color.transparent, 10));
        }
        // GroupRecommendViewHolder's GroupAdapter renders the groups; a new one is set on each
        // bind.
        recyclerView.setAdapter(new GroupRecommendViewHolder.GroupAdapter(list));
        // The more-groups area opens the project group list screen, using the clicked view's
        // context.
        helper.getView(R.id.more_group_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActUtil.startActivityByClass(view.getContext(), ProjectGroupListAct.class);
            }
        });
    }

    @LayoutRes
    public static int getGroupListLayoutRes() {
        // Layout id of the item that setupGroupList fills; it must contain the view_pager and
        // more_group_layout views looked up there.
        return R.layout.widget_group_list_layout_for_community;
    }
}
