/*
 * Turns comment items from several response types (topic, announcement, function, hot point,
 * store, staff) into one CommentBean shape, so a single method can build the comment row view from
 * any of them. inflateCommentItem inflates the shared row layout and fills it from a CommentBean:
 * a bold nickname shortened to five characters, a date formatted as MM-dd HH:mm, the content with
 * an optional reply prefix, and an avatar loaded by URL. It then shows either an official badge or
 * up to two label icons looked up through TagUtil. Nothing is kept between calls; every call
 * builds new objects.
 */
package com.fenvotra.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.aldemex.activity.R;
import com.fenvotra.model.common.CommentBean;
import com.fenvotra.model.common.StaffCommentItem;
import com.fenvotra.model.common.UserLabel;
import com.fenvotra.model.http.ActivityCommentListRsp;
import com.fenvotra.model.http.AnnoCommentListRsp;
import com.fenvotra.model.http.HotPointCommentListRsp;
import com.fenvotra.model.http.StoreCommentListRsp;
import com.fenvotra.model.http.TopicCommentListRsp;

import java.util.List;

public class CommentUtil
{
    /**
     * 获取专题评论
     */
    public CommentBean getCommentBeanByTopic(TopicCommentListRsp.Comment c){
        // Copies the eight fields that the topic, announcement, function, hot point and staff
        // converters all share.
        CommentBean cb = new CommentBean();
        cb.setContent(c.getContent());
        cb.setCreateDate(c.getCreateDate());
        cb.setFromUserImage(c.getFromUserImage());
        cb.setFromUserName(c.getFromUserName());
        cb.setToUserName(c.getToUserName());
        cb.setFromUserType(c.getFromUserType());
        cb.setFromUserId(c.getFromUserId());
        cb.setFromUserLabels(c.getFromUserLabels());
        return cb;
    }
    
    /**
     * 获取公告评论
     */
    public CommentBean getCommentBeanByAnno(AnnoCommentListRsp.Comment c){
        CommentBean cb = new CommentBean();
        cb.setContent(c.getContent());
        cb.setCreateDate(c.getCreateDate());
        cb.setFromUserImage(c.getFromUserImage());
        cb.setFromUserName(c.getFromUserName());
        cb.setToUserName(c.getToUserName());
        cb.setFromUserType(c.getFromUserType());
        cb.setFromUserId(c.getFromUserId());
        cb.setFromUserLabels(c.getFromUserLabels());
        return cb;
    }
    
    /**
     * 获取功能评论
     */
    public CommentBean getCommentBeanByFunction(ActivityCommentListRsp.ActivityCommentListItem c){
        CommentBean cb = new CommentBean();
        cb.setContent(c.getContent());
        cb.setCreateDate(c.getCreateDate());
        cb.setFromUserImage(c.getFromUserImage());
        cb.setFromUserName(c.getFromUserName());
        cb.setToUserName(c.getToUserName());
        cb.setFromUserType(c.getFromUserType());
        cb.setFromUserId(c.getFromUserId());
        cb.setFromUserLabels(c.getFromUserLabels());
        return cb;
    }
    
    /**
     * 获取热点评论
     */
    public CommentBean getCommentBeanByHotPoint(HotPointCommentListRsp.HotPointCommentListItem c){
        CommentBean cb = new CommentBean();
        cb.setContent(c.getContent());
        cb.setCreateDate(c.getCreateDate());
        cb.setFromUserImage(c.getFromUserImage());
        cb.setFromUserName(c.getFromUserName());
        cb.setToUserName(c.getToUserName());
        cb.setFromUserType(c.getFromUserType());
        cb.setFromUserId(c.getFromUserId());
        cb.setFromUserLabels(c.getFromUserLabels());
        return cb;
    }
    
    /**
     * 获取商家评论
     */
    public CommentBean getCommentBeanByBusiness(StoreCommentListRsp.StoreCommentItem c){
        // Store comments name their fields differently, and this converter never sets toUserName
        // or fromUserId, so store rows never get the reply prefix.
        CommentBean cb = new CommentBean();
        cb.setContent(c.getContent());
        cb.setCreateDate(c.getCreateDate());
        cb.setFromUserImage(c.getUserImg());
        cb.setFromUserName(c.getNickName());
        cb.setFromUserType(c.getUserType());
        cb.setFromUserLabels(c.getUserLabels());
        return cb;
    }
    
    /**
     * 评论条目
     */
    public RelativeLayout inflateCommentItem(CommentBean commentBean, Context context)
    {
        ImageLoader imageLoader = ImageLoader.getInstance();

        // The layout is inflated with no parent, so the caller has to add the returned row to a
        // container.
        RelativeLayout rl = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_common_comment_item, null);
        // The default avatar is decoded again on every call and shown first, so the row has an
        // image when there is no avatar path or before the remote image arrives.
        Bitmap defaultIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.user_img_default);

        TextView tv_nick_name = (TextView) rl.findViewById(R.id.tv_nick_name);
        TextView tv_time = (TextView) rl.findViewById(R.id.tv_time);
        EmojiconTextView tv_content = (EmojiconTextView) rl.findViewById(R.id.tv_content);
        ImageView official_img = (ImageView) rl.findViewById(R.id.official_img);
        ImageView user_img = (ImageView) rl.findViewById(R.id.user_img);

        ImageView user_degree_img = (ImageView) rl.findViewById(R.id.user_degree_img);
        ImageView tag_wy_img = (ImageView) rl.findViewById(R.id.tag_wy_img);
        ImageView btn_comment = (ImageView) rl.findViewById(R.id.btn_comment);

        user_img.setImageBitmap(defaultIcon);

        // This plain text is replaced below by the HTML-formatted, shortened name.
        tv_nick_name.setText(commentBean.getFromUserName());
        tv_time.setText(DateTimeUtil.getCustomerDate("MM-dd HH:mm", commentBean.getCreateDate()));
        // Badge views start in a neutral state here; the user-type branch below decides which of
        // them end up shown.
        official_img.setVisibility(View.GONE);
        user_degree_img.setVisibility(View.GONE);
        tag_wy_img.setVisibility(View.VISIBLE);
        btn_comment.setVisibility(View.GONE);
        
        //设置用户名
        String nickName = makeNameString(commentBean.getFromUserName());
        tv_nick_name.setText(Html.fromHtml(nickName));
        // A reply is shown inline, e.g. toUserName "Li" and content "ok" give "回复Li：ok".
        if (!StringUtil.isBlank(commentBean.getToUserName()))
        {
            tv_content.setText("回复" + commentBean.getToUserName() + "：" + commentBean.getContent());
        }
        else
        {
            tv_content.setText(commentBean.getContent());
        }

        // An avatar value of only one character is treated the same as no avatar, and the default
        // icon stays.
        if (commentBean.getFromUserImage() != null && commentBean.getFromUserImage().length() > 1)
        {
            ImageFile img = null;
			// The URL is the fixed prefix followed by the stored avatar value. The path is handed
			// to ImageLoader, which loads it asynchronously into user_img in place of the default
			// icon.
			img = new ImageFile("http://fenvotra.example/pub/"
					+ commentBean.getFromUserImage());
            img.setWidth(55);
            img.setHeight(55);
            imageLoader.displayImage(img.getPath(), user_img);
        }

        // 设置勋章和物业头像
        if (commentBean.getFromUserType() != null && commentBean.getFromUserType().equals("2"))
        {
            official_img.setVisibility(View.VISIBLE);
            tag_wy_img.setVisibility(View.INVISIBLE);
        }
        else
        {
            // For any other type, both label views are shown first; loadTagImg then hides each one
            // that has no matching icon, and a null label list hides both.
            tag_wy_img.setVisibility(View.VISIBLE);
            user_degree_img.setVisibility(View.VISIBLE);
            if (commentBean.getFromUserLabels() != null)
            {
                tag_wy_img.setScaleType(ScaleType.FIT_XY);
                user_degree_img.setScaleType(ScaleType.FIT_XY);
                // The type argument (1 or 2) is passed as is to TagUtil.getSmallTagImg, which
                // picks the icon for that slot from the same label list.
                loadTagImg(commentBean.getFromUserLabels(), tag_wy_img, 1);
                loadTagImg(commentBean.getFromUserLabels(), user_degree_img, 2);
            }
            else
            {
                tag_wy_img.setVisibility(View.GONE);
                user_degree_img.setVisibility(View.GONE);
            }
        }
        return rl;
    }
    
    private void loadTagImg(List<UserLabel> list, ImageView iv, int type)
    {
        TagUtil tagUtil = new TagUtil();
        int imgId = tagUtil.getSmallTagImg(type, list);
        // A resource id of 0 from TagUtil means no icon, so the view is removed from the layout.
        if (imgId != 0)
        {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(imgId);
        }
        else
        {
            iv.setVisibility(View.GONE);
        }
    }
    
    /**
     * Names longer than 5 characters become the first 5 plus "...", e.g. "abcdefg" -> "abcde...".
     * A null nick gives "<strong>null</strong>". The name is HTML-escaped before Html.fromHtml,
     * so markup characters show as plain text.
     */
    private String makeNameString(String nick)
    {
        if (nick != null && nick.length() > 5)
        {
            nick = nick.substring(0, 5) + "...";
        }
        return "<strong>" + TextUtils.htmlEncode(String.valueOf(nick)) + "</strong>";
    }

    /**
     * 获取员工数据
     */
	public CommentBean getCommentBeanByStaff(StaffCommentItem c) {
		// Same mapping as the topic converter, except that fromUserId is turned into its String
		// form by appending an empty string, e.g. 42 becomes "42".
		CommentBean cb = new CommentBean();
		cb.setContent(c.getContent());
		cb.setCreateDate(c.getCreateDate());
		cb.setFromUserImage(c.getFromUserImage());
		 cb.setFromUserName(c.getFromUserName());
		 cb.setToUserName(c.getToUserName());
		 cb.setFromUserType(c.getFromUserType());
		 cb.setFromUserId(c.getFromUserId()+"");
		 cb.setFromUserLabels(c.getFromUserLabels());
		return cb;
	}
}
