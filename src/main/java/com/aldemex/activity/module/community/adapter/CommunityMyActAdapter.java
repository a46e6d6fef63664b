/*
 * Binds community activity rows: title, cover image, start day and month, enrollment deadline, up
 * to three attendee avatars, a participation line, an action label and a status tag. Times arrive
 * as "yyyy-MM-dd HH:mm:ss" strings and are parsed during each bind. Whether an activity has ended
 * is decided by comparing against the current clock, so the same item can bind differently later.
 * A status of 2 makes the row show as closed and gives it the cancelled tag; status 5 also shows
 * the cancelled tag. getActivityStatus is a separate static helper that builds a status label for
 * a detail result.
 */
package com.aldemex.activity.module.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.view.LinearImageLayout;
import com.aldemex.activity.model.oldResponse.GetComuActivitiesResponse;
import com.aldemex.activity.model.oldResponse.GetComuActivityDetailResponse;
import com.aldemex.activity.model.oldResponse.PeopleItem;
import com.aldemex.libvanke.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommunityMyActAdapter extends QuickAdapter<GetComuActivitiesResponse.Result.Item> {
    public CommunityMyActAdapter() {
        super(R.layout.community_my_act_recycler_layout);
    }

    /**
     * Returns true only when the current time is strictly after the given date, so an exactly
     * equal time still counts as not ended. A null date throws, because Date.after reads its
     * argument.
     */
    public static boolean isEnded(Date date){
        if(new Date().after(date)){
            return true;
        }
        return false;
    }

    /**
     * Picks the action label: creatorText for the creator, attendingText for someone already
     * attending, otherText otherwise. The creator check wins even when the creator is also attending.
     */
    public void setLookText(BaseViewHolder helper, GetComuActivitiesResponse.Result.Item item, String otherText, String attendingText, String creatorText){

        if(item.is_creator){
            helper.setText(R.id.look_tv, creatorText);
        }else {
            if(item.is_attendance){
                helper.setText(R.id.look_tv, attendingText);
            }else {
                helper.setText(R.id.look_tv, otherText);
            }
        }
    }

    /**
     * Status 2 is checked first, so it wins over any time window. If the current time exactly
     * equals startTime, neither the before nor the after test on startTime passes; the
     * after-endTime test also fails, so the result is an empty string.
     */
    public static String getActivityStatus(GetComuActivityDetailResponse.Result result, Date startTime, Date endTime) {
        Date curDate = new Date();
        String status;
        if (result.status == 2) {
            status = "已取消";
        } else if (curDate.before(startTime)) {
            status = "未开始";
        } else if (curDate.after(startTime) && curDate.before(endTime)) {
            status = "进行中";
        } else if (curDate.after(endTime)) {
            status = "已结束";
        } else {
            status = "";
        }
        return status;
    }

    @Override
    public void convert(BaseViewHolder helper, GetComuActivitiesResponse.Result.Item item) {
        helper.setText(R.id.title_tv, item.getTitle());
        RelativeLayout bgLayout = helper.getView(R.id.activity_bg);

        // The view's original top margin is stored in a tag keyed by activity_bg the first time
        // the view binds. A recycled view that was first used at position 0 can then return to its
        // normal margin instead of keeping 10dp.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) bgLayout.getLayoutParams();
        if (bgLayout.getTag(R.id.activity_bg) == null) {
            bgLayout.setTag(R.id.activity_bg, params.topMargin);
        }
        // indexOf finds the first equal item, so only that item's row gets the 10dp top margin.
        if (getData().indexOf(item) == 0) {
            params.topMargin = DisplayUtil.dp2px(10.0F);
        } else {
            params.topMargin = (Integer) bgLayout.getTag(R.id.activity_bg);
        }
        bgLayout.setLayoutParams(params);
        Date endTime = TimeUtil.parseDateTime(item.end_time, "yyyy-MM-dd HH:mm:ss");
        ImageLoaderProxy.getInstance().display(item.image, (ImageView) helper.getView(R.id.title_iv));
        Date startTime = TimeUtil.parseDateTime(item.start_time, "yyyy-MM-dd HH:mm:ss");
        helper.setText(R.id.day_tv, TimeUtil.formatDate(startTime, "dd"));
        helper.setText(R.id.month_tv, TimeUtil.getChineseMonth(startTime));


        Date enrollEndTime = TimeUtil.parseDateTime(item.getAttendance_end_time(),
                "yyyy-MM-dd HH:mm:ss");
        helper.setText(R.id.last_tv,
                "报名截止: " + TimeUtil.formatDate(enrollEndTime, "yyyy年MM月dd日"));

        LinearImageLayout lineImageLayout = helper.getView(R.id.line_image_layout);
        // With no attendance data the empty list is kept. Only the first three attendees become
        // avatars, so five attendees give three images.
        List<PeopleItem> objs = new ArrayList<PeopleItem>();
        if (item.getAttendances() != null) {
            objs = item.getAttendances().getItems();
        }
        ArrayList<LinearImageLayout.ImageBean> list = new ArrayList<>();
        for (int i = 0; i < objs.size(); i++) {
            LinearImageLayout.ImageBean imageBean = new LinearImageLayout.ImageBean();
            if (i < 3) {
                imageBean.url = (objs.get(i)).user.avatar;
                imageBean.placeholderRes = DefaultImageUtil.getDefaultImageRes((objs.get(i)).user.name);
                list.add(imageBean);
            }
        }
        lineImageLayout.setImageBeans(list);

        if (item.getType() == 1) {
            helper.setVisible(R.id.tag_iv, false);
        } else {
            helper.setVisible(R.id.tag_iv, false);
        }

        // With no attendees and an activity that is neither ended nor status 2, the row shows
        // either the remaining slots (when max_count is positive) or an invitation text. Otherwise
        // it shows an invitation to watch. In every no-attendee case the avatar strip is hidden.
        if(item.attendance_number <= 0){

            if(!isEnded(endTime) && item.getStatus() != 2){

                if(item.max_count <= 0){
                    helper.setVisible(R.id.number_tv, false);
                    helper.setText(R.id.number_tips_tv, "快来参加哦");
                    lineImageLayout.setVisibility(View.GONE);
                }else {
                    helper.setVisible(R.id.number_tv, true);
                    helper.setText(R.id.number_tv, String.valueOf(item.max_count));
                    helper.setText(R.id.number_tips_tv, "个名额等你来参加");
                    lineImageLayout.setVisibility(View.GONE);
                }

            }else {
                helper.setVisible(R.id.number_tv, false);
                helper.setText(R.id.number_tips_tv, "快来围观吧");
                lineImageLayout.setVisibility(View.GONE);
            }

        }else {
            helper.setVisible(R.id.number_tv, true);
            lineImageLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.number_tv, String.valueOf(item.attendance_number));
            helper.setText(R.id.number_tips_tv, "人参与");
        }

        helper.setText(R.id.address_tv, "地址:  " + item.place);

        // canceled holds the TimeUtil.isPast result for the enrollment end time, not the
        // activity's status.
        boolean canceled = TimeUtil.isPast(item.attendance_end_time);
        boolean attendance = false;

        // The activity counts as full only when a nonzero limit is reached. For example, max_count
        // 20 and attendance_number 20 give true, while max_count 0 never sets it.
        int memberNum = item.max_count;
        if (memberNum != 0 && memberNum <= item.attendance_number) {
            attendance = true;
        }

        // Once any closing condition holds, users who are not attending and did not create the
        // activity see have_a_look instead of join_it. Creators always get look_detail, and
        // attending users always get have_a_look.
        if (item.getStatus() == 2 || isEnded(endTime) || canceled || attendance) {
            setLookText(helper, item, getString2(R.string.have_a_look), getString2(R.string.have_a_look), getString2(R.string.look_detail));
        } else {
            setLookText(helper, item, getString2(R.string.join_it), getString2(R.string.have_a_look), getString2(R.string.look_detail));
        }

        // Tag precedence is: status 2 or 5 shows the cancelled image, then ended, then full
        // (positive max_count reached), and otherwise the tag is hidden.
        if (item.getStatus() == 2) {
            helper.setVisible(R.id.status_iv, true);
            helper.setImageResource(R.id.status_iv, R.mipmap.status_tag_canceled);
        } else if (item.getStatus() == 5) {
            helper.setVisible(R.id.status_iv, true);
            helper.setImageResource(R.id.status_iv, R.mipmap.status_tag_canceled);
        } else {

            if (isEnded(endTime)) {
                helper.setVisible(R.id.status_iv, true);
                helper.setImageResource(R.id.status_iv, R.mipmap.status_tag_end_64);
            } else if (item.max_count > 0 && item.attendance_number >= item.max_count) {
                helper.setVisible(R.id.status_iv, true);
                helper.setImageResource(R.id.status_iv, R.mipmap.status_tag_full_64);
            } else {
                helper.setVisible(R.id.status_iv, false);
            }
        }
    }

    /**
     * Resolves a string resource through the adapter's context, so it needs the adapter to be
     * attached.
     */
    public final String getString2(int resId) {
        return this.getContext().getResources().getString(resId);
    }

    public CommunityMyActAdapter(boolean z) {
        super(R.layout.community_my_act_recycler_layout);
    }
}
