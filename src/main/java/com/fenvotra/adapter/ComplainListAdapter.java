/*
 * Shows complaint reports in a list owned by ComplainListActivity, each row with a status banner,
 * the first photo, a title and content. The adapter keeps its own list; addData fills it, setItem
 * and clear change it, and each of them calls notifyDataSetChanged. Status letters drive each row:
 * paraseType picks the banner drawable, "C" shows a rate button that opens ComplainRatingActivity
 * for a result, and "D" shows the saved score in a read-only RatingBar. getLastId gives the id
 * that a load-more request continues from.
 */
package com.fenvotra.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.fenvotra.activity.ComplainListActivity;
import com.fenvotra.activity.ComplainRatingActivity;
import com.fenvotra.model.common.ReportBean;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ComplainListAdapter extends BaseAdapter {
    private ComplainListActivity activity;
    private LayoutInflater inflater;
    private List<ReportBean> list;
    private int stateHeight;
    /**
     * The rate button's click handler sets these to the clicked item and its position just before
     * the rating screen starts.
     */
    private ReportBean currentReport;
    private int currentPosition;

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    public ComplainListAdapter(ComplainListActivity activity, int windowWidth){
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        list = new ArrayList<ReportBean>();
        // The banner height scales with the window width at 133/1600. For a width of 1080 that is
        // 143640 / 1600 = 89.775, truncated to 89 pixels.
        Double imageHeight = (133.0*windowWidth)/1600;
        stateHeight= imageHeight.intValue();
    }

    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }
    /**
     * Replaces the entry at an existing position; an index outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public void setItem(int postion,ReportBean report){
        list.set(postion,report);
        notifyDataSetChanged();
    }
    public void addData(List<ReportBean> list){
        // Items already present by equals are skipped, so reloading an overlapping page adds no
        // duplicates, and new items keep their order of arrival.
        for(ReportBean temp : list){
            if(!this.list.contains(temp))
                this.list.add(temp);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * 获取当前列表最后的id，用于加载更多的请求参数
     */
    public String getLastId(){
        // An empty list yields "0" in place of an id. Otherwise the result is the last item's
        // report id, which relies on the list staying in load order.
        int count = getCount();
        return count == 0 ? "0" : list.get(count-1).getReportId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_complain_item, null);
            holder = new ViewHolder();
            holder.state = (ImageView) convertView.findViewById(R.id.tv_state);
            // Built once per inflated row, giving the banner the row's width, the computed height
            // and a 10-pixel top margin.
            LinearLayout.LayoutParams stateParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, stateHeight);
            stateParams.setMargins(0, 10, 0, 0);
            holder.state.setLayoutParams(stateParams);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.button = (TextView) convertView.findViewById(R.id.btn_rate);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_rate);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Odd positions get bg0 and even ones bg1, the reverse of the comment adapters.
        if (position % 2 == 1) {
            convertView.setBackgroundResource(R.drawable.mycomment_list_item_bg0);
        } else {
            convertView.setBackgroundResource(R.drawable.mycomment_list_item_bg1);
        }

        final ReportBean item = list.get(position);
        final int p = position;
        // The status must be non-null, because it is compared with equals here and in paraseType.
        String state = item.getStatus();
        holder.state.setBackgroundResource(paraseType(state));

        //处理图片
        String[] images = item.getImg();
        if (images != null && images.length != 0) {
            //只显示第一张，100*100
            ImageFile img = new ImageFile("http://images.example/pub/" + images[0] + "!m100x100.jpg");
            imageLoader.displayImage(img.getPath(), holder.image);
            holder.image.setVisibility(View.VISIBLE);
        } else {
            holder.image.setVisibility(View.GONE);
        }
        holder.title.setText(item.getObject());
        holder.content.setText(item.getContent());
        // 根据状态修改显示效果
        if (state.equals("C")) {
            holder.button.setVisibility(View.VISIBLE);
            // The listener is set again on each bind, so a recycled button always refers to this
            // row's item and position.
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentReport = item;
                    currentPosition = p;
                    Intent intent = new Intent(activity, ComplainRatingActivity.class);
                    intent.putExtra("item",item);
                    intent.putExtra("position",p);
                    intent.putExtra("source","list");
                    // Sends the report, its position and the source "list" to
                    // ComplainRatingActivity and waits for a result under request code 301.
                    activity.startActivityForResult(intent, 301);
                }
            });
            holder.ratingBar.setVisibility(View.GONE);
        } else if (state.equals("D")) {
            holder.button.setVisibility(View.GONE);
            float score;
            try {
                // A null score or one that does not parse falls back to 4, and the exception is
                // logged.
                score = Float.parseFloat(item.getScore());
            } catch (Exception e){
                LogUtil.e(e);
                score = 4;
            }
            holder.ratingBar.setRating(score);
            holder.ratingBar.setVisibility(View.VISIBLE);
            // Disabled and unfocusable, so the bar only displays the score.
            holder.ratingBar.setEnabled(false);
            holder.ratingBar.setFocusable(false);
        } else {
            holder.button.setVisibility(View.GONE);
            holder.ratingBar.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * A maps to banner a and B to b, C and D both map to c, and E and any other status map to d.
     */
    private int paraseType(String state){
        int r = R.drawable.ic_complain_type_c;
        if (state.equals("A")) {
            r = R.drawable.ic_complain_type_a;
        } else if (state.equals("B")){
            r = R.drawable.ic_complain_type_b;
        } else if (state.equals("C")) {
            r = R.drawable.ic_complain_type_c;
        } else if (state.equals("D")) {
            r = R.drawable.ic_complain_type_c;
        } else if (state.equals("E")) {
            r = R.drawable.ic_complain_type_d;
        } else {
            r = R.drawable.ic_complain_type_d;
        }
        return r;
    }

    private static class ViewHolder {
        public ImageView state;
        public ImageView image;
        public TextView title;
        public TextView content;
        public TextView button;
        public RatingBar ratingBar;
    }
}
