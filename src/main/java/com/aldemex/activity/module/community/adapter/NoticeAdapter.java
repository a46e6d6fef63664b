/*
 * Binds announcement cards: project, title, abstract, relative time, image, an expiry overlay, a
 * preview of up to three comments and an inline editor for posting new comments. Sending a comment
 * goes through PropertyApiService. On success the comment is added to the bean in memory and the
 * card is rebound, so bindComments redraws the preview from that bean without refetching. The
 * bean's comment list is therefore shared state between the card binding, CommentAdapter and the
 * send path.
 */
package com.aldemex.activity.module.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.view.ScrollListView;
import com.aldemex.activity.model.oldResponse.Announcements;
import com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.community.widget.EditorExtension.EditorExtension;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResultNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeAdapter extends BaseCardAdapter<Announcements.Result.ItemsBean> {
    /**
     * Service used by sendComment, created once per adapter from the shared HttpManager.
     */
    public PropertyApiService propertyApiService = HttpManager.getInstance().create(PropertyApiService.class);

    public NoticeAdapter(Context context, RxManager rxManager,AppBarLayout appBarLayout) {
        super(R.layout.notice_card_layout, context,rxManager,appBarLayout);
    }

    @Override
    public void convertItem(BaseViewHolder helper, final Announcements.Result.ItemsBean bean) {
        helper.setText(R.id.small_title_tv, bean.getProject_name());
        helper.setText(R.id.big_title_tv, bean.getTitle());
        helper.setText(R.id.content_tv, bean.getAbstract());
        helper.setText(R.id.time_tv,TimeUtil.formatFriendlyTimeFromString(bean.getCreated()));
        // Shows the total comment count; a few lines below it is replaced by a fixed label when
        // the card has no comment items.
        helper.setText(R.id.comment_tv, bean.getComments().count + "");
        ImageView imageView = helper.getView(R.id.imageView);
        ImageLoaderProxy.getInstance().displayImage(bean.getImage_url(), imageView);
        // An empty or null item list also hides the whole preview block inside bindComments.
        bindComments(helper, bean.getComments().items, bean);
        if (bean.getComments().items==null||bean.getComments().items.isEmpty()){
            helper.setText(R.id.comment_tv, "评论");
        }
        if (bean.isIs_expired()) {
            helper.setVisible(R.id.card_over_bg,true);
        } else {
            helper.setVisible(R.id.card_over_bg,false);
        }
        EditorExtension editorExtension = (EditorExtension) helper.getView(R.id.edit_extension);
        // The listener is replaced on every bind and captures this card's bean, so a recycled
        // editor always posts to the announcement currently shown.
        editorExtension.setOnSendListener(new EditorExtension.OnSendListener() {
            @Override
            public boolean onSend(EditorExtension editorExtension, String content) {
                Log.e("send",content);
                // Blank input is ignored and left in the editor; onSend returns true whether or
                // not anything was sent.
                if (!TextUtils.isEmpty(content)) {
                    sendComment(bean,content);
                    editorExtension.clearInput();
                }
                return true;
            }
        });
    }

    public final void sendComment(final Announcements.Result.ItemsBean bean,String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        // The request body is a single "content" field posted against the announcement id; the
        // subscriber reports load type 1.
        rxManager.add(propertyApiService.postComment(bean.getId(),map),new RxSubscriber<HttpResultNew<CommunityPostCommentsResponse.Comment>>() {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResultNew<CommunityPostCommentsResponse.Comment> commentHttpResult) {
                // The returned comment is only checked for null. The comment shown locally is
                // built from the current user's nickname and the text just sent.
                CommunityPostCommentsResponse.Comment response=commentHttpResult.getData();
                if (response!=null){
                    UserInfo userInfo=ZZEContext.getInstance().getUserInfo();
                    CommunityPostCommentsResponse.Comment comment = new CommunityPostCommentsResponse.Comment();
                    comment.author = new User();
                    comment.author.name = userInfo.nickname;
                    comment.content = content;
                    if (bean.getComments().items == null) {
                        bean.getComments().items = new ArrayList<>();
                    }
                    // Inserting at index 0 puts the new comment first, so it falls inside the
                    // three-item preview. Raising count by one keeps the comment label and the
                    // "all comments" tip in step.
                    bean.getComments().items.add(0, comment);
                    bean.getComments().count += 1;
                    // Rebinding the card re-runs convertItem, which rebuilds the preview and the
                    // count from the updated bean.
                    notifyItemChanged(getData().indexOf(bean));
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    public void bindComments(BaseViewHolder helper, List<CommunityPostCommentsResponse.Comment> datas,Announcements.Result.ItemsBean bean) {
        // Card layouts without a comment block skip the preview entirely.
        if (helper.getView(R.id.comment_layout)==null){
            return;
        }
        LinearLayout commentLayout = helper.getView(R.id.comment_layout);
        if (datas == null || datas.isEmpty()) {
            commentLayout.setVisibility(View.GONE);
            return;
        }
        List<CommunityPostCommentsResponse.Comment> list=new ArrayList<>();
        // Preview cap: only the first three comments are shown. With five items and count 5, items
        // 0 to 2 are listed and the tip shows the total of 5.
        int size=3;
        if (datas.size()>size){
            for (int index=0;index<size;index++){
                list.add(datas.get(index));
            }

        }else {
            list.addAll(datas);
        }
        helper.setVisible(R.id.comment_layout,true);
        // A new CommentAdapter is built on each bind, holding the trimmed list and the card's bean
        // for click handling.
        CommentAdapter commentAdapter = new CommentAdapter(this,commentLayout.getContext(),R.layout.card_comment_item,list,bean);
        ScrollListView scrollListView = helper.getView(R.id.comment_list);
        scrollListView.setAdapter(commentAdapter);
        TextView textView = helper.getView(R.id.all_tip);
        ImageView imageView = helper.getView(R.id.tip_iv);
        // The tip compares the server-side count, not the list size, with the cap, so it can
        // appear even when three or fewer items were loaded.
        if (bean.getComments().count>size){
            textView.setVisibility(View.VISIBLE);
            textView.setText("全部"+bean.getComments().count+"条评论");
            imageView.setVisibility(View.VISIBLE);
        }else {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }
    }

    public interface OnClickItem{

    }
}
