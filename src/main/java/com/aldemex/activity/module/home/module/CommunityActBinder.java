/*
 * Binds the community activity card of the home list. bindItems fills a horizontal RecyclerView
 * with one card per activity, creating its QuickAdapter on the first bind and swapping data
 * afterwards, while bindExtra goes to bindSingleItem, which binds a lone activity straight into
 * the holder. The static bindActivityItem does the per-card work: image and its height, dates,
 * title, deadline, address, participant counter and avatars, action button label, status badge and
 * the button's click to ComuActionDetailAct. Card taps in the horizontal list open the same detail
 * page through the adapter's item click listener.
 */
package com.aldemex.activity.module.home.module;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.common.widget.view.LinearImageLayout;
import com.aldemex.activity.model.oldResponse.GetComuActivitiesResponse;
import com.aldemex.activity.model.oldResponse.GetComuActivitiesResponse.Result.Item;
import com.aldemex.activity.model.oldResponse.PeopleItem;
import com.aldemex.activity.module.community.ComuActionDetailAct;
import com.aldemex.libvanke.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommunityActBinder extends BaseBinder {

    @Override
    protected void bindExtra(BaseViewHolder helper, Object item) {
        bindSingleItem(helper, (GetComuActivitiesResponse.Result) item);
    }

    @Override
    public void bindItem(BaseViewHolder helper, Object item) {
        bindItems(helper, (GetComuActivitiesResponse.Result) item);
    }

    /**
     * height is in dp and converted to pixels on every bind; both callers here pass 146.
     */
    public static void bindActivityItem(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, Item item, int height) {
        ImageView imageView = helper.getView(R.id.img);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = DisplayUtil.dpToPx(imageView.getContext(), height);
        imageView.setLayoutParams(layoutParams);
        ImageLoaderProxy.getInstance().loadImage(item.getImage(), imageView);
        // Both times use the "yyyy-MM-dd HH:mm:ss" pattern; endDate, not startDate, decides expiry
        // below.
        Date startDate = TimeUtil.parseDateTime(item.start_time, "yyyy-MM-dd HH:mm:ss");
        Date endDate = TimeUtil.parseDateTime(item.end_time, "yyyy-MM-dd HH:mm:ss");
        helper.setText(R.id.day_tv, TimeUtil.formatDate(startDate, "dd"));
        helper.setText(R.id.month_tv, TimeUtil.getChineseMonth(startDate));
        helper.setText(R.id.act_title_tv, item.getTitle().trim());
        helper.setText(R.id.last_tv, "报名截止: " + TimeUtil.formatDate(TimeUtil.parseDateTime(item.getAttendance_end_time(), "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月dd日"));
        helper.setText(R.id.address_tv, "地址:  " + item.place);
        helper.setVisible(R.id.tag_iv, item.getType() == 1);
        LinearImageLayout linearImageLayout = helper.getView(R.id.linear_img_layout);
        linearImageLayout.setMaxCount(3);
        Button actionBtn = helper.getView(R.id.action_btn);
        Context context = actionBtn.getContext();

        // One ImageBean per attendee, with a placeholder picked from the user's name; the layout
        // was capped above with setMaxCount(3).
        List<PeopleItem> attendances = item.getAttendances().getItems();
        ArrayList<LinearImageLayout.ImageBean> urls = new ArrayList<>();
        for (int i = 0; i < attendances.size(); i++) {
            LinearImageLayout.ImageBean image = new LinearImageLayout.ImageBean();
            image.url = attendances.get(i).user.avatar;
            image.placeholderRes = DefaultImageUtil.getDefaultAvatar(attendances.get(i).user.name);
            urls.add(image);
        }
        linearImageLayout.setImageBeans(urls);
        // With no attendees the avatar row is always hidden and the text depends on state: ended
        // or status 2 shows the watch text, no cap shows the join text, and a cap shows it as free
        // places. Example: attendance 0, max_count 20, not ended gives number_tv "20". With
        // attendees, the count and avatars are shown.
        if (item.attendance_number <= 0) {
            if (isExpired(endDate) || item.getStatus() == 2) {
                helper.setVisible(R.id.number_tv, false);
                helper.setText(R.id.number_tips_tv, "快来围观吧");
                linearImageLayout.setVisibility(View.GONE);
            } else {
                if (item.max_count <= 0) {
                    helper.setVisible(R.id.number_tv, false);
                    helper.setText(R.id.number_tips_tv, "快来参加哦");
                    linearImageLayout.setVisibility(View.GONE);
                } else {
                    helper.setVisible(R.id.number_tv, true);
                    helper.setText(R.id.number_tv, String.valueOf(item.max_count));
                    helper.setText(R.id.number_tips_tv, "个名额等你来参加");
                    linearImageLayout.setVisibility(View.GONE);
                }
            }
        } else {
            helper.setVisible(R.id.number_tv, true);
            linearImageLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.number_tv, String.valueOf(item.attendance_number));
            helper.setText(R.id.number_tips_tv, "人参与");
        }
        boolean expired = TimeUtil.isPast(item.attendance_end_time);
        // True only when a cap exists and is reached: max 10 with 10 attendees gives true, max 0
        // always gives false.
        boolean whethermax = item.max_count == 0 ? false : item.max_count <= item.attendance_number ? true : false;
        // Status 2, ended, past the signup deadline or full swaps the join label for have_a_look;
        // creators and attendees get the same labels either way, through setActionText.
        if (item.getStatus() == 2 || isExpired(endDate) || expired || whethermax) {
            setActionText(helper, item, context.getString(R.string.have_a_look), context.getString(R.string.have_a_look), context.getString(R.string.look_detail));
        } else {
            setActionText(helper, item, context.getString(R.string.join_it), context.getString(R.string.have_a_look), context.getString(R.string.look_detail));
        }
        // Badge priority is status 2 or 5 first, then ended, then full, so an activity both ended
        // and full shows the ended image.
        if (item.getStatus() == 2 || item.getStatus() == 5) {
            helper.setVisible(R.id.status_iv, true);
            helper.setImageResource(R.id.status_iv, R.mipmap.status_tag_canceled);
        } else if (isExpired(endDate)) {
            helper.setVisible(R.id.status_iv, true);
            helper.setImageResource(R.id.status_iv, R.mipmap.status_tag_end_64);
        } else if (item.max_count > 0 && item.attendance_number >= item.max_count) {
            helper.setVisible(R.id.status_iv, true);
            helper.setImageResource(R.id.status_iv, R.mipmap.status_tag_full_64);
        } else {
            helper.setVisible(R.id.status_iv, false);
        }
        // The button sends both type and id, while a card tap in bindItems sends only id.
        actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent actPageIntent = new Intent(v.getContext(), ComuActionDetailAct.class);
                actPageIntent.putExtra("type", item.getType());
                actPageIntent.putExtra("id", item.getId());
                v.getContext().startActivity(actPageIntent);
            }
        });
    }


    /**
     * Raw QuickAdapter whose convert casts each element to Item, so the list must hold only Item
     * objects.
     */
    private QuickAdapter<Item> createAdapter(List<Item> items) {
        return new QuickAdapter(R.layout.module_community_act_recycler_item, items) {
            @Override
            protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, Object item) {
                convertItem(helper, (Item) item);
            }

            protected void convertItem(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, Item item) {
                bindActivityItem(helper, item, 146);
            }
        };
    }

    /**
     * The creator check comes first, so a creator who also attends sees the third label.
     */
    private static void setActionText(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, Item item, String first, String second, String third) {
        if (item.is_creator) {
            holder.setText(R.id.action_btn, third);
        } else if (item.is_attendance) {
            holder.setText(R.id.action_btn, second);
        } else {
            holder.setText(R.id.action_btn, first);
        }
    }

    public void bindItems(BaseViewHolder helper, GetComuActivitiesResponse.Result item) {
        RecyclerView recyclerView = helper.getView(R.id.view_pager);
        boolean singleItem = item.items != null && item.items.size() == 1;
        // Right padding is 20dp for a single activity and 75dp otherwise; the left is always 20dp.
        recyclerView.setPadding(DisplayUtil.dpToPx(recyclerView.getContext(), 20f), 0, DisplayUtil.dpToPx(recyclerView.getContext(), singleItem ? 20 : 75f), 0);
        View space = helper.getView(R.id.space);
        ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
        layoutParams.height = DisplayUtil.dpToPx(space.getContext(), 299f);
        space.setLayoutParams(layoutParams);

        // The layout manager and decoration are added only when the adapter is created, so
        // rebinding a recycled holder does not stack decorations; later binds just replace the
        // data.
        QuickAdapter<Item> adapter = (QuickAdapter<Item>) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = createAdapter(item.getItems());
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(ItemDecorationUtil.createSpaceDecoration(recyclerView.getContext(), R.color.transparent, -10));
            adapter.bindToRecyclerView(recyclerView);
        } else {
            adapter.setNewData(item.getItems());
        }
        final QuickAdapter<Item> clickAdapter = adapter;
        // The listener is set again on every bind and reads the item from the current adapter; a
        // null item at that position is skipped.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Item item = (Item) clickAdapter.getItem(position);
                if (item != null) {
                    Intent actPageIntent = new Intent(view.getContext(), ComuActionDetailAct.class);
                    actPageIntent.putExtra("id", item.getId());
                    view.getContext().startActivity(actPageIntent);
                }
            }
        });
    }

    /**
     * 判断是否过期
     */
    private static boolean isExpired(Date startDate) {
        // True once the current time is strictly after the given date; callers pass the end time
        // despite the parameter name.
        Date now = new Date();
        return now.after(startDate);
    }

    protected void bindSingleItem(BaseViewHolder helper, GetComuActivitiesResponse.Result item) {
        // Acts only for exactly one activity and otherwise leaves the holder unchanged; the spacer
        // becomes 290dp here against 299dp in bindItems.
        if (item.items != null && item.items.size() == 1) {
            View space = helper.getView(R.id.space);
            ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
            layoutParams.height = DisplayUtil.dpToPx(space.getContext(), 300 - 10);
            space.setLayoutParams(layoutParams);
            bindActivityItem(helper, item.items.get(0), 146);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_community_act;
    }

    @Override
    protected int getItemHeight() {
        return 0;
    }

    @Override
    protected int getPreferredHeight() {
        return 300 + 9;
    }
}
