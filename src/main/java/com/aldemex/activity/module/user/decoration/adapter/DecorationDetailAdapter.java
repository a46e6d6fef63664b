/*
 * Binds each timeline entry of a decoration request into a row of status icon, title, time,
 * content, a re-apply button and images. The first entry in the data list gets the done icon and
 * the V4_Z1 title colour, and the others get the pending icon and V4_F2. Rows with status 2 show
 * the re-apply button and their images. Time and content rows are hidden when absent. The task
 * given to setTask is sent as the "data" extra to DecorationApplyActivity when the button is
 * tapped.
 */
package com.aldemex.activity.module.user.decoration.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.PostImgRecyclerAdapter;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.model.oldResponse.DecorationDetailResponse;
import com.aldemex.activity.module.user.decoration.DecorationApplyActivity;

import java.util.List;

public class DecorationDetailAdapter extends QuickAdapter<DecorationDetailResponse.TimelineBean> {

    /**
     * Shared by all rows and read only when a button is tapped, so a later setTask call is still
     * picked up; until it is set the extra is null.
     */
    public DecorationDetailResponse.TaskBean task;

    public DecorationDetailAdapter() {
        super(R.layout.act_decoration_status_item);
    }

    @Override
    public void convert(BaseViewHolder helper, DecorationDetailResponse.TimelineBean item) {
        RecyclerView picRecycler = helper.getView(R.id.pic_rv);
        TextView againBtn = helper.getView(R.id.again_tv);
        TextView contentText = helper.getView(R.id.content_tv);
        TextView titleText = helper.getView(R.id.status_title_tv);
        ImageView statusImg = helper.getView(R.id.status_iv);
        TextView timeText = helper.getView(R.id.time_tv);
        long time = item.getCreated();
        String title = item.getEvent_title();
        String content = item.getContent();
        List<String> images = item.getImages();

        //for status
        if (getData().indexOf(item) == 0) {
            statusImg.setImageDrawable(statusImg.getContext().getResources().getDrawable(R.mipmap.progress_already));
        } else {
            statusImg.setImageDrawable(statusImg.getContext().getResources().getDrawable(R.mipmap.progress_notyet));
        }

        item.getStatus();
        // Status 0 and 1 hide the re-apply button and status 2 shows it.
        if (item.getStatus() == 0) {
            //等待处理，无右侧按钮，无图片
            againBtn.setVisibility(View.GONE);
        } else if (item.getStatus() == 1) {
            //已完成登记，无右侧按钮，无图片
            againBtn.setVisibility(View.GONE);
        } else if (item.getStatus() == 2) {
            //登记未通过，显示右侧按钮
            againBtn.setVisibility(View.VISIBLE);
        }

        //for time
        if (time > 0) {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(TimeUtil.formatMillis(time, "yyyy.MM.dd HH:mm:ss"));
        } else {
            timeText.setVisibility(View.GONE);
        }

        //for content
        if (TextUtils.isEmpty(content)) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(content);
        }

        //for title
        titleText.setText(title);
        if (getData().indexOf(item) == 0) {
            titleText.setTextColor(titleText.getContext().getResources().getColor(R.color.V4_Z1));
        } else {
            titleText.setTextColor(titleText.getContext().getResources().getColor(R.color.V4_F2));
        }

        againBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), DecorationApplyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", task);
                intent.putExtras(bundle);
                view.getContext().startActivity(intent);
            }
        });

        //for pic
        if (images == null || images.size() <= 0 || item.getStatus() != 2) {
            picRecycler.setVisibility(View.GONE);
        } else {
            picRecycler.setVisibility(View.VISIBLE);
            PostImgRecyclerAdapter postImgRecyclerAdapter = new PostImgRecyclerAdapter(images);
            postImgRecyclerAdapter.setupPreview(picRecycler, 48);
        }
    }

    public void setTask(DecorationDetailResponse.TaskBean task) {
        this.task = task;
    }
}
