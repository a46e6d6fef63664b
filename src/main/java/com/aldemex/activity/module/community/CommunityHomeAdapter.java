/*
 * Adapter for a multi-type community home feed. The constructor registers a layout for each item
 * type code, and convert() sends each row to a bind method chosen by getItemType(). Like, unlike
 * and comment actions call ModuleApiService through the shared RxManager. On success they patch
 * the Post held in the row data and refresh that row, finding it again with
 * getData().indexOf(data). The card action listener built in the constructor finds a goods card's
 * row through findSinoPosition, so it works on the same data list that the rest of the adapter
 * reads.
 */
package com.aldemex.activity.module.community;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.LottieManager;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.common.widget.popup.CommonPopup;
import com.aldemex.activity.common.widget.view.BaseLoadMoreView;
import com.aldemex.activity.common.widget.view.card.CardActionListenerImp;
import com.aldemex.activity.common.widget.view.card.ICardActionListener;
import com.aldemex.activity.common.widget.view.card.SecondCard;
import com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse;
import com.aldemex.activity.model.oldResponse.CommunityPostLikeResponse;
import com.aldemex.activity.model.oldResponse.GetComuActivitiesResponse;
import com.aldemex.activity.model.oldResponse.Post;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.activity.model.response.SecondaryResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.community.adapter.InformationCardAdapter;
import com.aldemex.activity.module.community.model.CommunityHomeData;
import com.aldemex.activity.module.community.widget.InformationCardView;
import com.aldemex.activity.module.home.module.CommunityActBinder;
import com.aldemex.activity.module.widget.WidgetHelper;
import com.aldemex.libvanke.adapter.CommonAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each row's CommunityHomeData supplies both its item type code and the field that convert() reads
 * for that type, such as post, sino or ad_normal.
 */
public class CommunityHomeAdapter extends BaseMultiItemQuickAdapter<CommunityHomeData, BaseViewHolder> {
    /**
     * Maps each item type code to its layout resource. It is filled once in initItemTypes() and is
     * also what hasItemType() checks.
     */
    private Map<Integer, Integer> itemTypeLayouts = new HashMap<>();
    private RxManager rxManager;
    private ModuleApiService apiService;
    private ICardActionListener cardActionListener;
    private InformationCardAdapter.OnLikeClickListener likeClickListener;

    /**
     * Starts with no data (super(null)) and a load-more footer with fixed end text. The card
     * listener's indexOfGoods hook is overridden to return the row of a goods item, or -1 if it is
     * not in the current list.
     */
    CommunityHomeAdapter(RxManager rxManager, IInteractorView loadingView) {
        super(null);
        setLoadMoreView(new BaseLoadMoreView("— · END · —"));
        initItemTypes();
        this.rxManager = rxManager;
        apiService = HttpManager.getInstance().create(ModuleApiService.class);
        cardActionListener = new CardActionListenerImp(rxManager, loadingView,this) {
            @Override
            protected int indexOfGoods(SecondaryResponse.SecondaryGoodData data) {
                return findSinoPosition(data);
            }
        };
    }
    /**
     * Registers types 1–8, 10 and 11. Type 11 has a layout but convert() has no case for it, so
     * that layout is shown exactly as inflated. Code 9 is not registered, so hasItemType(9)
     * returns false.
     */
    private void initItemTypes() {
        itemTypeLayouts.put(1, R.layout.community_home_item_post);
        itemTypeLayouts.put(2, R.layout.community_home_item_sino);
        itemTypeLayouts.put(3, R.layout.community_home_item_post_topic);
        itemTypeLayouts.put(4, R.layout.community_home_item_sino_topic);
        itemTypeLayouts.put(5, R.layout.community_home_item_activity);
        itemTypeLayouts.put(6, R.layout.community_home_item_ad_normal);
        itemTypeLayouts.put(7, R.layout.community_home_item_ad_advance);
        itemTypeLayouts.put(8, WidgetHelper.getNeighborLayoutRes());
        itemTypeLayouts.put(10, WidgetHelper.getGroupListLayoutRes());
        itemTypeLayouts.put(11, R.layout.community_home_item_divide);

        // Each entry must be passed to addItemType before rows of that type are shown, or the base
        // adapter cannot inflate them.
        for (int type : itemTypeLayouts.keySet()) {
            addItemType(type, itemTypeLayouts.get(type));
        }
    }
    /**
     * Returns true only for codes placed in itemTypeLayouts by initItemTypes().
     */
    public boolean hasItemType(int type) {
        return itemTypeLayouts != null && itemTypeLayouts.containsKey(type);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityHomeData data) {
        // The type code picks the binder. Some cases pass the whole row and others pass only the
        // matching sub-object, which may be null; each binder checks for that itself.
        switch (data.getItemType()) {
            case 1:
                bindPost(helper, data);
                break;
            case 2:
                bindSino(helper, data);
                break;
            case 3:
                bindPostTopic(helper, data.post_topic);
                break;
            case 4:
                bindSinoTopic(helper, data.sino_topic);
                break;
            case 5:
                bindActivity(helper, data.activity);
                break;
            case 6:
                bindAdNormal(helper, data);
                break;
            case 7:
                bindAdAdvance(helper, data);
                break;
            case 8:
                WidgetHelper.setupNeighborList(rxManager, helper, data.neighbor);
                break;
            case 10:
                WidgetHelper.setupGroupList(helper, data.group_chat);
                break;
        }
    }

    /**
     * Listeners are attached again on every bind because the card view is recycled across rows.
     * The anonymous classes capture this row's data, so stale rows are not updated.
     */
    private void bindPost(final BaseViewHolder helper, final CommunityHomeData data) {
        if (data == null || data.post == null) {
            return;
        }
        final Post post = data.post;
        final InformationCardView cardView = helper.getView(R.id.information_card);
        // The adapter position is passed to the card and comes back as position in onLikeClick,
        // which likePost then sends to upPost.
        cardView.bind(helper.getAdapterPosition(), post);
        cardView.setComments(post.comments, post.comment_count);
        cardView.setOuterRecyclerView(getRecyclerView());
        // 点赞
        cardView.setOnClickLikeListener(new InformationCardView.OnClickLikeListener() {
            @Override
            public void onLikeClick(int position, boolean isChecked, Post post, LottieManager manager) {
                // A normal click passes isFromIdeaBulb = true and a long-press like passes false.
                // That flag later decides whether likeClickListener gets the result.
                if (isChecked) {
                    likePost(cardView, data, position, true);
                } else {
                    unlikePost(cardView, data, true);
                }
            }
        });
        cardView.setOnLongLikeClickListener(new InformationCardView.OnLongLikeClick() {
            @Override
            public void onLongLike(int position, boolean isChecked, Post post, LottieManager manager) {
                if (isChecked) {
                    likePost(cardView, data, position, false);
                } else {
                    unlikePost(cardView, data, false);
                }
            }
        });
        // 点击评论
        cardView.setOnClickCommentItem(new InformationCardView.OnClickCommentItem() {
            @Override
            public void onCommentClick(CommunityPostCommentsResponse.Comment comments) {
                // Any comment tap opens the detail screen of the whole post, using the post id and
                // author. The tapped comment itself is not used.
                Bundle bundle = new Bundle();
                bundle.putInt("id", post.id);
                bundle.putSerializable("data",post.author);
                Intent intent = new Intent(mContext, CommunityPostDetailActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        //发送评论
        cardView.setOnSendListener(new InformationCardView.OnSendListener() {
            @Override
            public void onSend(String strResult) {
                // Sends the typed text as a new comment on this post. The row data is passed so
                // the reply can be written back into it.
                submitComment(data, post.id, strResult);
            }
        });
    }

    /**
     * Goods cards (type 2) are bound through SecondCard, with the shared cardActionListener
     * handling their actions.
     */
    private void bindSino(BaseViewHolder helper, CommunityHomeData data) {
        SecondaryResponse.SecondaryGoodData earlyGood = data.sino;
        if (earlyGood == null) {
            return;
        }
        SecondCard card = helper.getView(R.id.second_card);
        card.bindData(earlyGood, getRecyclerView(), cardActionListener);
    }
    /**
     * Posts the comment and, on success, inserts it locally instead of reloading the feed. The new
     * comment gets the current user's nickname and the sent text, and the count goes up by one.
     * onFail is empty, so a failed request leaves the card unchanged.
     */
    private void submitComment(final CommunityHomeData data,int id,final String content){
        final Post post = data.post;
        Map<String, Object> param = new HashMap<>();
        param.put("content", content);
        rxManager.add(apiService.postComment(id, param), new RxSubscriber() {
            @Override
            protected void onSuccess(Object response) {
                handleResult((HttpResult<CommunityPostCommentsResponse.Comment>) response);
            }

            protected void handleResult(HttpResult<CommunityPostCommentsResponse.Comment> response) {
                if (response != null) {
                    // The row index is looked up when the response arrives, because rows may have
                    // been added or removed since the request was sent.
                    int indexInList = getData().indexOf(data);
                    if (post.comments == null) {
                        post.comments = new ArrayList<>();
                    }
                    String nickname = ZZEContext.getInstance().getUserInfo().nickname;
                    CommunityPostCommentsResponse.Comment newComment = new CommunityPostCommentsResponse.Comment();
                    newComment.author = new User();
                    newComment.author.name = nickname;
                    newComment.content = content;
                    // The comment is inserted at index 0 so it shows first. For example,
                    // comment_count 4 becomes 5 and the comments list gains one entry at the top.
                    post.comments.add(0, newComment);
                    post.comment_count++;
                    UmengManager.logEventWithFullCode(App.getInstance().getApplicationContext(), 35, 2, 0);
                    notifyItemChanged(indexInList);
                }
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            protected void onFail(Throwable e) {

            }
        });
    }
    /**
     * 社区广告（大图）
     *
     * @param holder BaseViewHolder
     * @param data   社区广告数据
     */
    private void bindAdAdvance(BaseViewHolder holder, CommunityHomeData data) {
        // Binds the large ad card. The button and the slogan both go to adData.action_id, and the
        // "ad" label opens a popup for hiding the ad.
        final CommunityHomeData.CommunityAdData adData = data.ad_advance;
        if (adData == null) {
            return;
        }
        // 头像
        ImageLoaderProxy.getInstance().displayImage(adData.logo, (ImageView) holder.getView(R.id.head_img), R.mipmap.default_avatar_48);
        // 名字
        holder.setText(R.id.name_tv, adData.name);
        // 标语
        holder.setText(R.id.content_tv, adData.content);
        //描述
        holder.setText(R.id.info_tv, adData.desc);
        // 底部图片
        ImageLoaderProxy.getInstance().loadImage(adData.image, (ImageView) holder.getView(R.id.content_img));
        // 广告主按钮
        holder.getView(R.id.more_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RouteDispatch resolves the action_id into the screen to open.
                RouteDispatch.getInstance().dispatch(v.getContext(), adData.action_id);
            }
        });
        // 标语
        holder.getView(R.id.content_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteDispatch.getInstance().dispatch(v.getContext(), adData.action_id);
            }
        });
        // 广告
        holder.getView(R.id.ad_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row data is passed, not adData, so the popup can find and remove this
                // row from the list.
                showIgnoreAdPopup(data, v);
            }
        });
    }

    /**
     * 普通通栏广告
     *
     * @param holder BaseViewHolder
     * @param data   社区广告数据
     */
    private void bindAdNormal(BaseViewHolder holder, CommunityHomeData data) {
        // Binds the banner ad: one image that goes to action_id when tapped, plus the same hide-ad
        // popup as the large ad.
        final CommunityHomeData.CommunityAdData adData = data.ad_normal;
        if (adData == null) {
            return;
        }
        // 广告图片
        ImageLoaderProxy.getInstance().loadImage(adData.image, (ImageView) holder.getView(R.id.img));

        // 广告点击
        holder.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteDispatch.getInstance().dispatch(v.getContext(), adData.action_id);
            }
        });

        // 广告说明
        holder.getView(R.id.ad_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIgnoreAdPopup(data, v);
            }
        });
    }

    /**
     * 显示忽略广告
     *
     * @param data 忽略的数据
     * @param v    view
     */
    private void showIgnoreAdPopup(final CommunityHomeData data, View v) {
        // Builds a popup below the anchor view from ad_ignore_layout. Tapping its R.id.tv view
        // closes the popup and removes the ad row.
        CommonPopup.Builder builder = CommonPopup.Builder.create(v.getContext(), R.layout.ad_ignore_layout);
        builder.setDirection(CommonPopup.Direction.below);
        final CommonPopup popup = builder.build();
        popup.setViewClickListener(R.id.tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // The index is looked up at tap time and removal happens only if the row is still
                // present. If the list has already dropped this row, remove() is never called.
                int index = getData().indexOf(data);
                if (index > -1) {
                    remove(index);
                }
            }
        });
        // Shown at the anchor and shifted 20dp to the left by the negative x offset.
        popup.showAtAnchorView(v, Gravity.NO_GRAVITY, DisplayUtil.dip2px(v.getContext(), -20.0F), 0, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 活动通栏
     *
     * @param holder BaseViewHolder
     * @param item   活动数据
     */
    private void bindActivity(BaseViewHolder holder, GetComuActivitiesResponse.Result.Item item) {
        // All activity rows are bound by CommunityActBinder, so its layout rules apply here as
        // well.
        CommunityActBinder.bindActivityItem(holder, item, 146);
    }

    /**
     * 主题贴通栏
     *
     * @param holder BaseViewHolder
     * @param topic  主题贴数据
     */
    private void bindPostTopic(BaseViewHolder holder, final CommunityHomeData.CommunityPostTopic topic) {
        if (topic == null) {
            return;
        }
        // 标题
        holder.setText(R.id.info_tv, topic.tag_name);
        // The tag name is written into both info_tv and title_tv.
        holder.setText(R.id.title_tv, topic.tag_name);
        // 发帖
        holder.setVisible(R.id.action_tv, topic.sort != 1);
        // The post button is hidden when topic.sort equals 1. Its click opens the create-post
        // screen with this topic's tag id and name already filled in.
        holder.getView(R.id.action_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengManager.logEventWithFullCode(v.getContext(), 34, 2, 0);
                Intent intent = new Intent(v.getContext(), CommunityCreateMyPostActivity.class);
                intent.putExtra("topicTagID", topic.tag_id);
                intent.putExtra("topicTagName", topic.tag_name);
                v.getContext().startActivity(intent);
            }
        });

        // 列表
        final ListView listView = holder.getView(R.id.list_view);
        // A new ListView adapter is built on each bind from topic.title_list, so a recycled holder
        // never shows the titles of a previous topic.
        final CommonAdapter<CommunityHomeData.CommunityPostTopic.TitleListBean> adapter = new CommonAdapter<CommunityHomeData.CommunityPostTopic.TitleListBean>(listView.getContext(), R.layout.community_home_item_post_topic_item, topic.title_list) {
            @Override
            protected void convert(ViewHolder viewHolder, CommunityHomeData.CommunityPostTopic.TitleListBean titleListBean, int i) {
                viewHolder.setText(R.id.tv, titleListBean.title);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position maps directly to a title entry, and its post_id opens that
                // post's detail screen.
                int postId = ((CommunityHomeData.CommunityPostTopic.TitleListBean) adapter.getItem(position)).post_id;
                CommunityPostDetailActivity.startPostDetail(view.getContext(), postId, 0);
            }
        });
        // 查看详情
        holder.getView(R.id.detail_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the topic's full post list, passing along the tag and the topic's sort,
                // image and colour.
                UmengManager.logEventWithFullCode(v.getContext(), 34, 1, 0);
                CommunityCommonPostActivity.launchCommonPost(v.getContext(), topic.tag_id, topic.tag_name, topic.sort, topic.image, topic.color);
            }
        });
    }

    /**
     * 友两手
     *
     * @param holder BaseViewHolder
     * @param topic  主题数据
     */
    private void bindSinoTopic(BaseViewHolder holder, final CommunityHomeData.CommunitySinoTopic topic) {
        // Binds a topic header and a horizontal list of goods; each goods tile opens its detail
        // page.
        if (topic == null) {
            return;
        }
        holder.setText(R.id.title_tv, "友两手: " + topic.topic_name);
        final RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // 横向列表设置
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(ItemDecorationUtil.createVerticalDivider(recyclerView.getContext(), R.color.transparent, -10));
        }

        // 适配器
        QuickAdapter<CommunityHomeData.CommunitySinoGoodsData> adapter
                = new QuickAdapter<CommunityHomeData.CommunitySinoGoodsData>(R.layout.community_home_item_sino_topic_item, topic.goods_list) {
            // A goods price is shown through the price_of string only when DigitalUtil.isPositive
            // says it is positive; otherwise a fixed text is shown.
            @Override
            protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, CommunityHomeData.CommunitySinoGoodsData item) {
                // 图片
                ImageLoaderProxy.getInstance().displayImage(item.getImageUrl(), (ImageView) helper.getView(R.id.img), R.color.divide_color);
                // 价格
                helper.setText(R.id.price_tv, DigitalUtil.isPositive(item.price) ? recyclerView.getContext().getString(R.string.price_of, DigitalUtil.formatStringAmount(item.price)) : "面议");
                // 描述
                helper.setText(R.id.info_tv, item.content);
            }
        };
        // Setting a new adapter replaces the previous topic's goods list in a recycled holder.
        recyclerView.setAdapter(adapter);

        // 列表点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item is ignored. Otherwise the URL is the fd host plus
                // "flea_market/goods/" plus the goodsId, so goodsId 42 gives
                // "<host>flea_market/goods/42".
                CommunityHomeData.CommunitySinoGoodsData item = (CommunityHomeData.CommunitySinoGoodsData) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                RouteDispatch.getInstance().dispatch(view.getContext(), HttpApiConfig.getFdHost() + "flea_market/goods/" + item.goodsId);
            }
        });

        // 查看详情
        holder.getView(R.id.detail_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail page URL gets the topic name as title and the topic's categories,
                // joined into its query string by HttpUtil.appendQuery.
                String url = HttpApiConfig.getSinoTopicUrl();
                Map<String, String> params = new HashMap<>();
                params.put("title", topic.topic_name);
                params.put("categories", topic.getCategories());
                RouteDispatch.getInstance().dispatch(v.getContext(), HttpUtil.appendQuery(url, params));
            }
        });
    }

    /**
     * Sends a like with the post id and the feed position. On success it stores the server's
     * up_count and has_upped = true on the Post, then refreshes the UI in one of two ways.
     */
    private void likePost(final InformationCardView cardView, final CommunityHomeData data, final int position, final boolean isFromIdeaBulb) {
        final Post post = data.post;
        rxManager.add(apiService.upPost(String.valueOf(post.id), 1, position), new RxSubscriber() {
            @Override
            protected void onSuccess(Object response) {
                handleResult((HttpResult<CommunityPostLikeResponse.Result>) response);
            }
            protected void handleResult(HttpResult<CommunityPostLikeResponse.Result> response) {
                CommunityPostLikeResponse.Result result = response.getData();
                if (result != null) {
                    UmengManager.logEventWithFullCode(App.getInstance().getApplicationContext(), 35, 1, 0);
                    int upCount = result.up_count;
                    // A row that has left the list is ignored, so its stale view is not updated.
                    int indexInList = getData().indexOf(data);
                    if (indexInList >= 0) {
                        post.up_count = upCount;
                        post.has_upped = true;
                        // When a like listener is set and the like came from a normal click, both
                        // like views are made unclickable and the listener takes over the UI
                        // update. Otherwise only the Lottie area is made unclickable and the card
                        // refreshes its own row through this adapter.
                        if (likeClickListener != null&&isFromIdeaBulb) {
                            cardView.findViewById(R.id.llLottie).setClickable(false);
                            cardView.findViewById(R.id.like_tv).setClickable(false);
                            likeClickListener.onLikeClick(post, cardView);
                        } else {
                            cardView.findViewById(R.id.llLottie).setClickable(false);
                            cardView.updateAllowAndNotify(indexInList, CommunityHomeAdapter.this);
                        }
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
            @Override
            protected void onFail(Throwable e) {
            }
        });
    }
    /**
     * Works like likePost, but calls downPost and sets has_upped to false. It logs no event, and
     * its fallback branch does not disable the Lottie area.
     */
    private void unlikePost(final InformationCardView cardView, final CommunityHomeData data, final boolean isFromIdeaBulb) {
        final Post post = data.post;
        rxManager.add(apiService.downPost(String.valueOf(post.id), 1), new RxSubscriber() {
            @Override
            protected void onSuccess(Object response) {
                handleResult((HttpResult<CommunityPostLikeResponse.Result>) response);
            }
            protected void handleResult(HttpResult<CommunityPostLikeResponse.Result> response) {
                CommunityPostLikeResponse.Result result = response.getData();
                if (result != null) {
                    int upCount = result.up_count;
                    int indexInList = getData().indexOf(data);
                    if (indexInList >= 0) {
                        post.up_count = upCount;
                        post.has_upped = false;
                        if (likeClickListener != null && isFromIdeaBulb){
                            cardView.findViewById(R.id.llLottie).setClickable(false);
                            cardView.findViewById(R.id.like_tv).setClickable(false);
                            likeClickListener.onLikeClick(post, cardView);
                        } else {
                            cardView.updateAllowAndNotify(indexInList, CommunityHomeAdapter.this);
                        }
                    }
                }
            }
            @Override
            public boolean isHandleError(Throwable t) {
                return super.isHandleError(t);
            }
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
            @Override
            protected void onFail(Throwable e) {
            }
        });
    }
    /**
     * The listener is read when a like or unlike succeeds. If it is null, the card always
     * refreshes its own row.
     */
    public void setOnLikeClickListener(InformationCardAdapter.OnLikeClickListener listener) {
        this.likeClickListener = listener;
    }
    /**
     * Scans the rows in order and returns the first one whose type is 2, whose sino is not null
     * and whose goodsId equals good.goodsId (compared with ==). It returns -1 when no row matches,
     * for example on an empty list.
     */
    private int findSinoPosition(SecondaryResponse.SecondaryGoodData good) {
        List<CommunityHomeData> datas = getData();
        for (int i = 0; i < datas.size(); i++) {
            CommunityHomeData data = datas.get(i);
            if (data.type == 2
                    && data.sino != null
                    && data.sino.goodsId == good.goodsId) {
                return i;
            }
        }
        return -1;
    }
}
