/*
 * Renders task messages as cards with a coloured title, an optional bucket badge, the body text
 * and an optional appointment time range, and opens the task on tap. newView caches six child
 * views in a ViewHolder tag. bindView runs a fixed sequence: the service type taken from the title
 * sets the starting visibilities, and later steps read and narrow them. onItemClick prefers the
 * message's own route and otherwise builds one from the task number.
 */
package com.aldemex.activity.module.im.rc.message.provider;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.module.im.message.TaskMsg;
import com.aldemex.activity.module.property.task.ButlerModel;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.libvanke.util.StrUtil;

import io.rong.imkit.fragment.ConversationUtil;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(
        messageContent = TaskMsg.class
)
public class TaskMsgItemProvider extends IContainerItemProvider.MessageProvider<TaskMsg> {
    private static final String TAG = "TaskMsgItemProvider";

    public TaskMsgItemProvider() {
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.vk_msg_item_task_msg, (ViewGroup) null);
        TaskMsgItemProvider.ViewHolder holder = new TaskMsgItemProvider.ViewHolder();
        holder.taskLl = (LinearLayout) ActUtil.findViewInView(view, R.id.task_ll);
        holder.titleTv = (TextView) ActUtil.findViewInView(view, R.id.title_tv);
        holder.bucketTv = (TextView) ActUtil.findViewInView(view, R.id.bucket_tv);
        holder.contentTv = (TextView) ActUtil.findViewInView(view, R.id.content_tv);
        holder.timeLl = (LinearLayout) ActUtil.findViewInView(view, R.id.time_ll);
        holder.timeTv = (TextView) ActUtil.findViewInView(view, R.id.time_tv);
        view.setTag(holder);
        return view;
    }

    @Override
    public Spannable getContentSummary(TaskMsg MessageContent) {
        return ConversationUtil.getSpannableSummaryContent(MessageContent);
    }

    @Override
    public void onItemClick(View view, int position, TaskMsg content, UIMessage message) {
        String route = content.getRoute();
        if(StrUtil.isEmpty(route)) {
            // An empty or null route falls back to a route built from the task number, so a tap
            // always reaches dispatch.
            route = RouteUtil.buildTaskRoute(content.getTask_no());
        }

        RouteDispatch.getInstance().dispatch(view.getContext(), route);
    }

    @Override
    public void bindView(View view, int position, TaskMsg content, UIMessage message) {
        TaskMsgItemProvider.ViewHolder holder = (TaskMsgItemProvider.ViewHolder)view.getTag();
        // Both the colour and the service type are looked up from the title text through
        // ButlerModel, so the title alone decides the colour and the branch below.
        holder.titleTv.setTextColor(ContextCompat.getColor(view.getContext(), ButlerModel.getServiceColor(content.getTitle())));
        int serviceType = ButlerModel.getServiceType(content.getTitle());
        // Visibility arguments are the platform constants 0 for View.VISIBLE and 8 for View.GONE.
        // Types 3, 4 and 5 hide both the time row and the badge; 2 and 6 show only the time row; 1
        // shows both. Any other type leaves both as the view already has them.
        switch(serviceType) {
            case 5:
                holder.timeLl.setVisibility(8);
                holder.bucketTv.setVisibility(8);
                break;
            case 6:
                holder.timeLl.setVisibility(0);
                holder.bucketTv.setVisibility(8);
                break;
            default:
                switch(serviceType) {
                    case 1:
                        holder.timeLl.setVisibility(0);
                        holder.bucketTv.setVisibility(0);
                        break;
                    case 2:
                        holder.timeLl.setVisibility(0);
                        holder.bucketTv.setVisibility(8);
                        break;
                    case 3:
                        holder.timeLl.setVisibility(8);
                        holder.bucketTv.setVisibility(8);
                        break;
                    case 4:
                        holder.timeLl.setVisibility(8);
                        holder.bucketTv.setVisibility(8);
                        break;
                    default:
                        break;
                }
        }

        holder.titleTv.setText(content.getTitle());
        // The badge stays only if the switch made it visible and ButlerModel.isBucketMessage
        // accepts the message. For type 1, a non-bucket task therefore still hides it.
        if(holder.bucketTv.getVisibility() == View.VISIBLE) {
            if(ButlerModel.isBucketMessage(content)) {
                holder.bucketTv.setText(R.string.has_bucket);
            } else {
                holder.bucketTv.setVisibility(8);
            }
        }

        holder.contentTv.setText(ButlerModel.stripBucketSuffix(content));
        // The time row stays only when the switch left it visible and both start and end are
        // non-zero. For example, type 2 with a start of 0 hides the row even if the end is set.
        if(holder.timeLl.getVisibility() == View.VISIBLE && content.getAppointment_end_time() != 0L
                && content.getAppointment_start_time() != 0L) {
            holder.timeTv.setText(TimeUtil.formatTimeRange(content.getAppointment_start_time(), content.getAppointment_end_time()));
        } else {
            holder.timeLl.setVisibility(8);
        }

        // Received messages lose both the badge and the time row whatever the earlier steps
        // decided, and the background is the same in both branches. For example, type 1 with a
        // bucket and both times set shows both when sent and neither when received.
        if(message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.bucketTv.setVisibility(8);
            holder.timeLl.setVisibility(8);
            holder.taskLl.setBackgroundResource(R.drawable.vk_im_task_msg_bg);
        } else {
            holder.taskLl.setBackgroundResource(R.drawable.vk_im_task_msg_bg);
        }
    }

    @Override
    public void onItemLongClick(View view, int position, TaskMsg content, UIMessage message) {
    }

    private static class ViewHolder {
        TextView bucketTv;
        TextView titleTv;
        TextView contentTv;
        LinearLayout timeLl;
        LinearLayout taskLl;
        TextView timeTv;

        private ViewHolder() {
        }
    }
}
