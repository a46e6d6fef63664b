/*
 * Binds a list of CommentBean items to comment rows that show the author's name, the time, the
 * text, an avatar and badges. getView reuses rows through a ViewHolder tag and resets the avatar
 * and the badge visibilities. It then uses the author type to choose between the official badge
 * and the two label images that loadTagImg picks through TagUtil. makeNameString shortens and
 * escapes the name before it is rendered as bold HTML.
 */
package com.fenvotra.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.aldemex.activity.R;
import com.fenvotra.model.common.CommentBean;
import com.fenvotra.model.common.UserLabel;
import com.fenvotra.util.DateTimeUtil;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.StringUtil;
import com.fenvotra.util.TagUtil;

import java.util.List;

public class CommonCommentAdapter extends BaseAdapter {
    private Context context;
    private List<CommentBean> data;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private Bitmap defaultIcon;
    /**
     * loadTagImg asks it for a small drawable id per label type, and an id of 0 means there is no
     * image.
     */
    private TagUtil tagUtil;

    public CommonCommentAdapter(Context context,List<CommentBean> data){
        this.context=context;
        this.data=data;
        defaultIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.user_img_default);
        tagUtil = new TagUtil();
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_common_comment_item,null);
            holder = new ViewHolder();
            holder.tv_nick_name = (TextView) convertView.findViewById(R.id.tv_nick_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_content = (EmojiconTextView) convertView.findViewById(R.id.tv_content);
            holder.official_img = (ImageView) convertView.findViewById(R.id.official_img);//官方人员
            holder.user_img = (ImageView) convertView.findViewById(R.id.user_img);
            holder.user_degree_img = (ImageView) convertView.findViewById(R.id.user_degree_img);
            holder.tag_wy_img = (ImageView) convertView.findViewById(R.id.tag_wy_img);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();
        // Set on every call, so a recycled row shows the default avatar until the avatar URL below
        // loads, or keeps it if nothing is loaded.
        holder.user_img.setImageBitmap(defaultIcon);
        CommentBean comment = data.get(position);
        holder.tv_time.setText(DateTimeUtil.getCustomerDate("MM-dd HH:mm", comment.getCreateDate()));
        //设置下任何东西都不显示，没有就隐藏
        holder.official_img.setVisibility(View.GONE);
        // Baseline for a recycled row: both badges hidden and the tag image visible. The
        // author-type branch below then sets the final state.
        holder.user_degree_img.setVisibility(View.GONE);
        holder.tag_wy_img.setVisibility(View.VISIBLE);
        // The name goes through Html.fromHtml; markup characters in a user name are escaped
        // first, so they show as plain text.
        holder.tv_nick_name.setText(Html.fromHtml(makeNameString(comment.getFromUserName())));
        // A blank reply target gives the plain content. Otherwise the content is prefixed with
        // "回复", the target's name and a full-width colon.
        if(!StringUtil.isBlank(comment.getToUserName())){
            holder.tv_content.setText("回复" + comment.getToUserName() + "：" + comment.getContent());
        }else
            holder.tv_content.setText(comment.getContent());

        //设置头像
        if(comment.getFromUserImage()!=null && comment.getFromUserImage().length()>1){
            // Reached only for image names longer than one character; null or shorter names keep
            // the default avatar set above.
            ImageFile img = new ImageFile("http://images.example/pub/" + comment.getFromUserImage());
            img.setWidth(55);
            img.setHeight(55);
            imageLoader.displayImage(img.getPath(), holder.user_img);
        }
        //说明是官方评论
        if(comment.getFromUserType() != null && comment.getFromUserType().equals("2")){
            holder.official_img.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the tag image's space in the layout while the
            // official badge shows.
            holder.tag_wy_img.setVisibility(View.INVISIBLE);
        }else{ //正常用户评论
            holder.tag_wy_img.setVisibility(View.VISIBLE);
            holder.user_degree_img.setVisibility(View.VISIBLE);
            // Label type 1 drives the tag image and type 2 the degree image. Each one is hidden
            // when TagUtil finds nothing for it, and both are hidden when the author has no label
            // list at all.
            if(comment.getFromUserLabels()!=null){
                holder.tag_wy_img.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.user_degree_img.setScaleType(ImageView.ScaleType.FIT_XY);
                loadTagImg(comment.getFromUserLabels(),holder.tag_wy_img,1);
                loadTagImg(comment.getFromUserLabels(),holder.user_degree_img,2);
            }else{
                holder.tag_wy_img.setVisibility(View.GONE);
                holder.user_degree_img.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Shows iv with the drawable that TagUtil returns for this type and list, or hides it when
     * that id is 0.
     */
    private void loadTagImg(List<UserLabel> list, ImageView iv,int type) {
        int imgId = tagUtil.getSmallTagImg(type,list);
        if(imgId != 0){
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(imgId);
        }else
            iv.setVisibility(View.GONE);
    }

    static class ViewHolder {
        TextView tv_nick_name,tv_time;
        EmojiconTextView tv_content;
        ImageView official_img,user_img,user_degree_img,tag_wy_img;
    }

    /**
     * 用来把姓名用html（strong）的方式显示
     */
    private String makeNameString(String name){
        // Names over five characters are cut to five plus "...", so "abcdefgh" becomes "abcde...".
        // The result is escaped and wrapped in strong tags, and a null name yields the text "null"
        // through String.valueOf.
        if(name!=null && name.length()>5){
            name=name.substring(0,5)+"...";
        }
        return "<strong>"+TextUtils.htmlEncode(String.valueOf(name))+"</strong>";
    }
}
