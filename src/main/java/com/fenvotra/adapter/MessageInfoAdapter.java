package com.fenvotra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.fenvotra.model.http.MessageIntegrationRsp;
import com.fenvotra.util.DateTimeUtil;

import java.util.List;

/**
 * 消息中心主页界面Adapter
 */
public class MessageInfoAdapter extends BaseAdapter {
    /**
     * Lists message categories on the message center page, each with its title, latest message,
     * time and unread badge.
     */
    private Context context;
    private List<MessageIntegrationRsp.MessageInfo> data;

    public MessageInfoAdapter(Context context, List<MessageIntegrationRsp.MessageInfo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always 0, so click handlers must read from the
        // list passed in directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // The row is inflated and its views looked up only when no recycled view is given. After
        // that the holder comes from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_messageinfo_item, null);
            holder = new ViewHolder();
            holder.content_anno = (TextView) view.findViewById(R.id.content_anno);
            holder.title_anno = (TextView) view.findViewById(R.id.title_anno);
            holder.time_anno = (TextView) view.findViewById(R.id.time_anno);
            holder.icon_anno = (ImageView) view.findViewById(R.id.icon_anno);
            holder.tips_num_txt_anno = (TextView) view.findViewById(R.id.tips_num_txt_anno);
            holder.tips_num = (LinearLayout) view.findViewById(R.id.tips_num);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        MessageIntegrationRsp.MessageInfo message = data.get(position);
        // The title depends only on the message type code, not on the message contents.
        holder.title_anno.setText(getTimeByType(message.getMsgType()));

        // With no latest message, the content and time views are not set.
        if(null != message.getLastedMsg()) {
            holder.content_anno.setText(message.getLastedMsg().getMsgTitle());
            // The time is shown as month, day, hour and minute only, e.g. "03-14 09:05".
            holder.time_anno.setText(DateTimeUtil.getCustomerDate("MM-dd HH:mm", message.getLastedMsg().getCreateDate()));
        }

        holder.icon_anno.setImageResource(getImageByType(message.getMsgType()));
        // The badge is hidden with GONE at zero or below, so it takes no space in the row.
        if (message.getUnreadCount() > 0) {
            holder.tips_num_txt_anno.setText(message.getUnreadCount() + "");
            holder.tips_num.setVisibility(View.VISIBLE);
        } else {
            holder.tips_num.setVisibility(View.GONE);
        }

        return view;
    }

    static class ViewHolder {
        TextView content_anno;
        TextView title_anno;
        TextView time_anno;
        ImageView icon_anno;
        TextView tips_num_txt_anno;
        LinearLayout tips_num;
    }

    /**
     * 通过类型返回对应的标题
     *
     * @param type 类型值
     * @return 对应的标题
     */
    private String getTimeByType(String type) {
        // An unknown type code yields an empty title. The type must not be null, because equals is
        // called on it.
        String message = "";
        if (type.equals("MG")) {
            message = context.getResources().getString(R.string.tips_anno);
        } else if (type.equals("MH")) {
            message = context.getResources().getString(R.string.tips_function);
        } else if (type.equals("MR")) {
            message = context.getResources().getString(R.string.tips_hotpoint);
        } else if (type.equals("MF")) {
            message = context.getResources().getString(R.string.tips_fkm);
        } else if (type.equals("MB")) {
            message = context.getResources().getString(R.string.tips_repair);
        } else if (type.equals("MS")) {
            message = context.getResources().getString(R.string.tips_complain);
        } else if (type.equals("MT")) {
            message = context.getResources().getString(R.string.tips_topic);
        } else if (type.equals("MZ")) {
            message = context.getResources().getString(R.string.tips_report);
        } else if (type.equals("MY")) {
            message = context.getResources().getString(R.string.tips_feedback);
        }
        return message;
    }

    /**
     * 根据类型值返回对应的图标
     *
     * @param type 类型值
     * @return 对应的图标
     */
    private int getImageByType(String type) {
        // An unknown type code returns 0 instead of a drawable id. Type codes match those in
        // getTimeByType.
        int local = 0;
        if (type.equals("MG")) {
			// 公告
            local = R.drawable.icon_anno_tips;
        } else if (type.equals("MH")) {
			// 功能
            local = R.drawable.icon_function;
        } else if (type.equals("MR")) {
			// 热点
            local = R.drawable.icon_hotpoint;
        } else if (type.equals("MF")) {
			// FKM
            local = R.drawable.icon_fkm_tips;
        } else if (type.equals("MB")) {
			// 报修
            local = R.drawable.icon_repair_tips;
        } else if (type.equals("MS")) {
			// 投诉
            local = R.drawable.icon_complain_tips;
        } else if (type.equals("MT")) {
			// 话题
            local = R.drawable.icon_topic_tips;
        } else if (type.equals("MZ")) {
			// 报事
            local = R.drawable.icon_report_tips;
        } else if (type.equals("MY")) {
			// 建议
            local = R.drawable.icon_feedback_tips;
        }

        return local;
    }
}
