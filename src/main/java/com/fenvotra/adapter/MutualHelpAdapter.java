/*
 * Binds help posts to list rows, each with a title, time, description, comment and up counts, and
 * a strip of pictures. setData copies the given posts into the adapter's own list and refreshes.
 * Because rows are recycled through a ViewHolder, getView empties the picture strip and rebuilds
 * it on every bind. A single picture gets a larger frame whose orientation is settled after the
 * bitmap loads, and several pictures get a 100x100 frame each.
 */
package com.fenvotra.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.aldemex.activity.R;
import com.fenvotra.adapter.item.MutualHelpItem;
import com.fenvotra.util.ImageFile;

import java.util.ArrayList;
import java.util.List;

public class MutualHelpAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<MutualHelpItem> list;
    
    /**
     * One ImageLoader instance serves all rows.
     */
    protected ImageLoader       imageLoader = ImageLoader.getInstance();


    public MutualHelpAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.list = new ArrayList<MutualHelpItem>();
    }


    /**
     * Clearing first makes this a full replace, and copying means the caller's list is not held.
     */
    public void setData(List<MutualHelpItem> list) {
        this.list.clear();
        this.list.addAll(list);

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_mutual_help_item, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_help_title);
            holder.time = (TextView) convertView.findViewById(R.id.tv_help_time);
            holder.description = (TextView) convertView.findViewById(R.id.tv_help_description);
            holder.images = (LinearLayout) convertView.findViewById(R.id.ll_help_images);
            holder.comment = (TextView) convertView.findViewById(R.id.tv_help_comment);
            holder.up = (TextView) convertView.findViewById(R.id.tv_help_up);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MutualHelpItem item = list.get(position);

        holder.title.setText(item.getTitle());
        holder.time.setText(item.getTime());
        holder.description.setText(item.getDescription());
        holder.comment.setText("评论 " + item.getCommentSize());
        holder.up.setText("顶 " + item.getUpSize());
        // Without this, the picture views from the row's previous post would stay, and the new
        // ones would be added after them.
        holder.images.removeAllViews();

        // The list must be non-null. An empty list falls to the loop below and adds nothing.
        List<String> images = item.getImages();
        
        if (images.size() == 1) {
            View view = inflater.inflate(R.layout.layout_mutual_help_item_image, null);
            ImageView image = (ImageView)view.findViewById(R.id.iv_image);
            
            ImageFile img = new ImageFile(images.get(0));
            // A single image gets 180x120 pixels when wider than tall and 120x180 otherwise; the
            // shape is known once the bitmap has loaded.
            image.setLayoutParams(new LinearLayout.LayoutParams(120, 180));
            imageLoader.displayImage(img.getPath(), image, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
                    // v is the ImageView given to displayImage, so only a landscape bitmap
                    // replaces the portrait frame set above.
                    if(loadedImage.getWidth()>loadedImage.getHeight()){
                        v.setLayoutParams(new LinearLayout.LayoutParams(180, 120));
                    }
                }
            });
            holder.images.addView(view);
            
        } else {
            // Each URL gets its own inflated view, so a post with n pictures adds n children to
            // the strip.
            for (String url : images) {
                View view = inflater.inflate(R.layout.layout_mutual_help_item_image, null);

                ImageView image = (ImageView)view.findViewById(R.id.iv_image);
                
                ImageFile img = new ImageFile(url);
                imageLoader.displayImage(img.getPath(), image);
                image.setLayoutParams(new LinearLayout.LayoutParams(100, 100));

                holder.images.addView(view);
            }
        }


        return convertView;
    }

    /**
     * Child views found once per inflated row and kept in its tag.
     */
    private static class ViewHolder {
        public TextView title;
        public TextView time;
        public TextView description;
        public LinearLayout images;
        public TextView comment;
        public TextView up;
    }
}
