/*
 * Fills each row of a list of the user's comments from the list of UserCommentListRsp.Comment
 * items that the caller hands in. getView reuses recycled rows through a ViewHolder kept as the
 * view's tag. It then sets the time, text and author, and shows either the first topic image,
 * loaded through the shared ImageLoader, or the topic title. Because rows are recycled, each
 * visibility that varies per comment is set again on every call.
 */
package com.fenvotra.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.aldemex.activity.R;
import com.fenvotra.model.http.UserCommentListRsp;
import com.fenvotra.util.DateTimeUtil;
import com.fenvotra.util.ImageFile;

import java.util.List;

public class CommentAdapter extends BaseAdapter{
    private Context context;
    private List<UserCommentListRsp.Comment> data;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Decoded once in the constructor and put into the topic image before each load, so a recycled
     * row does not keep showing the previous row's picture while the new one downloads.
     */
    private Bitmap defaultIcon;

    public CommentAdapter(Context context,List<UserCommentListRsp.Comment> data){
        this.context=context;
        this.data=data;
        defaultIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_default);
    }
    /**
     * The list passed to the constructor is held by reference, so it must not be null, and the
     * caller's later changes to it only show after notifyDataSetChanged.
     */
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
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_comment_item,null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.tv_nick_name = (TextView) convertView.findViewById(R.id.tv_nick_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_content = (EmojiconTextView) convertView.findViewById(R.id.tv_content);
            holder.tv_topic_content = (EmojiconTextView) convertView.findViewById(R.id.tv_topic_content);
            holder.topic_img = (ImageView) convertView.findViewById(R.id.topic_img);//评论主题图片
            holder.official_img = (ImageView) convertView.findViewById(R.id.official_img);//官方人员
        } else holder = (ViewHolder) convertView.getTag();
        UserCommentListRsp.Comment comment = data.get(position);
        holder.tv_time.setText(DateTimeUtil.getCustomerDate("MM-dd HH:mm", comment.getCreateDate()));
        holder.tv_content.setText(comment.getContent());
        holder.tv_nick_name.setText(comment.getFromUserName());
        // A topic with at least one image shows only the first image and hides the title; a null
        // or empty array takes the title branch instead.
        if(comment.getTopicImg()!= null && comment.getTopicImg().length > 0){
            holder.topic_img.setVisibility(View.VISIBLE);
            holder.topic_img.setImageBitmap(defaultIcon);
            holder.tv_topic_content.setVisibility(View.GONE);

            String imgPath = "http://images.example"+"/pub/"+comment.getTopicImg()[0];
            ImageFile img = new ImageFile(imgPath);
            img.setIndex(position);
            img.setHeight(120);
            img.setWidth(120);
            img.setMaxWidth(120);
            img.setMaxHeight(120);
            img.setSqueeze(true);
            // The extension is whatever follows the last dot of the path, and the path gets "!m",
            // width, "x", height and that extension appended. If img reports the 120 set above for
            // both sides, .../pub/abc.jpg becomes .../pub/abc.jpg!m120x120.jpg.
            String prefix = img.getPath().substring(img.getPath().lastIndexOf(".") + 1);
            img.setPath(img.getPath() + "!m" + img.getWidth() + "x" + img.getHeight() + "." + prefix);
            imageLoader.displayImage(img.getPath(), holder.topic_img);
        }else{
            holder.topic_img.setVisibility(View.GONE);
            holder.tv_topic_content.setVisibility(View.VISIBLE);
            holder.tv_topic_content.setText(comment.getTopicTitle());
        }
        // Hidden first because a recycled row may still show the badge; only author type "2" turns
        // it back on.
        holder.official_img.setVisibility(View.GONE);
        if(comment.getFromUserType() != null && comment.getFromUserType().equals("2")){
            holder.official_img.setVisibility(View.VISIBLE);
        }

        // Even positions get the bg0 background and odd ones bg1, so rows alternate.
        if (position%2 == 0){
            convertView.setBackgroundResource(R.drawable.mycomment_list_item_bg0);
        }else
            convertView.setBackgroundResource(R.drawable.mycomment_list_item_bg1);
        return convertView;
    }

    static class ViewHolder {
        TextView tv_nick_name,tv_time;
        EmojiconTextView tv_content,tv_topic_content;
        ImageView topic_img;
        ImageView official_img;
    }
}
