/*
 * Posts a comment on a goods item and, once the request succeeds, updates the in-memory goods data
 * so its card can be redrawn. sendComment sends the goods id, the text and a type field through
 * the RxManager it was given. The success callback edits the same SecondaryGoodData instance the
 * adapter holds, then asks the adapter to refresh that row. A failed request changes nothing.
 */
package com.aldemex.activity.common.widget.view.card;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.aldemex.activity.common.apiservice.SecondaryApiService;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.JSONCreateHelper;
import com.aldemex.activity.model.response.SecondaryResponse.SecondaryComment;
import com.aldemex.activity.model.response.SecondaryResponse.SecondaryGoodData;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.util.ArrayList;
import java.util.List;

public class CardActionListenerImp implements ICardActionListener {
    private BaseQuickAdapter adapter;
    private RxManager       rxManager;
    private IInteractorView view;

    public CardActionListenerImp(RxManager rxManager, IInteractorView view, BaseQuickAdapter adapter) {
        this.rxManager = rxManager;
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public void sendComment(final SecondaryGoodData goodData, final String comment) {
        SecondaryApiService apiService = HttpManager.getInstance().create(SecondaryApiService.class);
        JSONCreateHelper helper = JSONCreateHelper.newInstance();
        helper.put("goodsId", goodData.goodsId)
                .put("comment", comment).put("type", 0);
        rxManager.subscribe(apiService.postComment(HttpUtil.stringToJsonBody(helper.build())),
                new RxSubscriber(view) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleCommentSuccess((HttpResult<JsonObject>) o);
                    }

                    protected void handleCommentSuccess(HttpResult<JsonObject> result) {
                        // This runs only after the server accepted the post; the local list is
                        // edited instead of being reloaded, so the card shows the new comment at
                        // once.
                        List<SecondaryComment> oldComments = goodData.comments;
                        if (oldComments == null) oldComments = new ArrayList<>();
                        SecondaryComment comment1 = new SecondaryComment();
                        comment1.reviewerNickName = ZZEContext.getInstance().getUserInfo().nickname;
                        comment1.comment = comment;
                        // Index 0 puts the new comment first, with the current user's nickname as
                        // its author.
                        oldComments.add(0, comment1);
                        // the card shows at most three comments
                        List<SecondaryComment> newComments = oldComments;
                        // Example: with three stored comments the list reaches four here, and
                        // subList(0, 3) keeps the new comment plus the first two old ones.
                        if (newComments.size() > 3) {
                            newComments = newComments.subList(0, 3);
                        }
                        goodData.comments = newComments;
                        // The count is raised separately because the capped list no longer
                        // reflects the total.
                        goodData.commentCount = goodData.commentCount + 1;
                        int index = indexOfGoods(goodData);
                        // indexOf gives -1 when the goods is no longer in the adapter's data, and
                        // then no row is refreshed.
                        if (index >= 0) {
                            adapter.notifyItemChanged(index);
                        }
                    }

                    @Override
                    protected void onFail(Throwable e) {

                    }

                    @Override
                    public int getLoadType() {
                        return 2;
                    }
                });
    }

    /**
     * Finds the item with equals in the adapter's current data list.
     */
    protected int indexOfGoods(SecondaryGoodData data) {
        return adapter.getData().indexOf(data);
    }
}
