/*
 * Renders a task message card: the title colour and the visibility of the bucket label and
 * appointment-time row come from a service type that TaskUtil derives from the title text. Missing
 * appointment times then hide the time row, and a received message hides the bucket label and time
 * row whatever the type. A tap dispatches to the message's route, or to a route built from its
 * task number when the route is empty; a long press does nothing. newView stores a ViewHolder as
 * the row tag, and bindTaskMsg reads it back.
 */
package com.aldemex.activity.module.im.provider;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.module.im.message.TaskMsg;
import com.aldemex.activity.module.property.util.TaskUtil;
import com.aldemex.libvanke.util.StrUtil;

import io.rong.imkit.fragment.ConversationUtil;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Unlike the other providers here, no display flags are overridden, so the chat kit's defaults
 * apply to task cards.
 */
@ProviderTag(messageContent = TaskMsg.class)
public class TaskMsgItemProvider extends IContainerItemProvider.MessageProvider<TaskMsg> {
    private static final String TAG = "TaskMsgItemProvider";

    private static class ViewHolder {
        ConstraintLayout container;
        TextView titleView;
        TextView bucketView;
        TextView contentView;
        TextView timeTitleView;
        TextView timeView;
    }

    @Override
    public void bindView(View v, int position, TaskMsg content, UIMessage message) {
        bindTaskMsg( v, position, content, message);
    }
    //生成会话列表中的消息摘要并展示
    @Override
    public Spannable getContentSummary(TaskMsg data) {
        return buildSummary( data);
    }
//    消息被点击后，需要您处理的点击事件
    @Override
    public void onItemClick(View view, int position, TaskMsg content, UIMessage message) {
       openRoute( view, position, content, message);
    }
//    创建消息模板
    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.vk_msg_item_task_msg, group, false);
        ViewHolder holder = new ViewHolder();
        holder.container = ActUtil.findViewInView(view, R.id.task_ll);
        holder.titleView = ActUtil.findViewInView(view, R.id.title_tv);
        holder.bucketView = ActUtil.findViewInView(view, R.id.bucket_tv);
        holder.contentView = ActUtil.findViewInView(view, R.id.content_tv);
        holder.timeTitleView = ActUtil.findViewInView(view, R.id.time_title);
        holder.timeView = ActUtil.findViewInView(view, R.id.time_tv);
        view.setTag(holder);
        return view;
    }
    @Override
    public void onItemLongClick(View view, int position, TaskMsg content, UIMessage message) {
      handleItemLongClick(view, position, content,  message);
    }
    //会话列表中显示的内容
    public  Spannable buildSummary(TaskMsg data) {
        return ConversationUtil.getSpannableSummaryContent(data);
    }

    public  void openRoute(View view, int position, TaskMsg content, UIMessage message) {
        // Example: a message with an empty route and task number N dispatches
        // RouteUtil.buildTaskRoute(N) instead.
        String route = content.getRoute();
        if (StrUtil.isEmpty(route)) {
            route = RouteUtil.buildTaskRoute(content.getTask_no());
        }
        RouteDispatch.getInstance().dispatch(view.getContext(), route);
    }

    public void bindTaskMsg(View v, int position, TaskMsg data, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // The colour resource id is chosen by TaskUtil from the title and resolved against the
        // row's context.
        holder.titleView.setTextColor(ContextCompat.getColor(v.getContext(), TaskUtil.getTitleColor(data.getTitle())));
        // Type 1 shows the bucket label and time row; types 2 and 6 show the time row and make the
        // bucket INVISIBLE, keeping its space; types 3 to 5 make the time row GONE, collapsing its
        // space. Any other value changes no visibility, so the row keeps whatever an earlier bind
        // set.
        switch (TaskUtil.getServiceType(data.getTitle())) {
            case 1:
                holder.timeTitleView.setVisibility(View.VISIBLE);
                holder.timeView.setVisibility(View.VISIBLE);
                holder.bucketView.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.timeTitleView.setVisibility(View.VISIBLE);
                holder.timeView.setVisibility(View.VISIBLE);
                holder.bucketView.setVisibility(View.INVISIBLE);
                break;
            case 3:
                holder.timeTitleView.setVisibility(View.GONE);
                holder.timeView.setVisibility(View.GONE);
                holder.bucketView.setVisibility(View.INVISIBLE);
                break;
            case 4:
                holder.timeTitleView.setVisibility(View.GONE);
                holder.timeView.setVisibility(View.GONE);
                holder.bucketView.setVisibility(View.INVISIBLE);
                break;
            case 5:
                holder.timeTitleView.setVisibility(View.GONE);
                holder.timeView.setVisibility(View.GONE);
                holder.bucketView.setVisibility(View.INVISIBLE);
                break;
            case 6:
                holder.timeTitleView.setVisibility(View.VISIBLE);
                holder.timeView.setVisibility(View.VISIBLE);
                holder.bucketView.setVisibility(View.INVISIBLE);
                break;
        }
        holder.titleView.setText(data.getTitle());
        // Only type 1 reaches this with the label visible; a task without a bucket hides it again
        // as INVISIBLE, so the label still takes up its space.
        if (holder.bucketView.getVisibility() == View.VISIBLE) {
            if (TaskUtil.hasBucket(data)) {
                holder.bucketView.setText(R.string.has_bucket);
            } else {
                holder.bucketView.setVisibility(View.INVISIBLE);
            }
        }
        holder.contentView.setText(TaskUtil.getContentText(data));
        // If either time is zero the row is hidden whatever the service type. For example, start 0
        // and any end gives GONE for both views.
        if (data.getAppointment_end_time() == 0 || data.getAppointment_start_time() == 0) {
            holder.timeTitleView.setVisibility(View.GONE);
            holder.timeView.setVisibility(View.GONE);
        } else {
            // Set explicitly again because a recycled row may have hidden these in an earlier
            // bind, except for types 3 to 5, which keep the time row hidden.
            int serviceType = TaskUtil.getServiceType(data.getTitle());
            // Types 3 to 5 skip this, so their time row stays GONE even though its text is still
            // set below.
            if (serviceType < 3 || serviceType > 5) {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeTitleView.setVisibility(View.VISIBLE);
            }
            // TimeUtil formats both times as one range string.
            holder.timeView.setText(TimeUtil.formatTimeRange(data.getAppointment_start_time(), data.getAppointment_end_time()));
        }
        // This runs last, so for received messages it overrides the bucket and time visibility
        // chosen above; both directions get the same background, so every recycled row has it
        // reset.
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.bucketView.setVisibility(View.INVISIBLE);
            holder.timeTitleView.setVisibility(View.GONE);
            holder.timeView.setVisibility(View.GONE);
            holder.container.setBackgroundResource(R.drawable.vk_im_task_msg_bg);
        } else {
            holder.container.setBackgroundResource(R.drawable.vk_im_task_msg_bg);
        }
    }

    // 长按不做处理
    public void handleItemLongClick(View view, int position, TaskMsg data, UIMessage message) {
    }
}
