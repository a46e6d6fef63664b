/*
 * Shows a list of messages. The heading and icon of each row come from the message type code, the
 * text is the message title, the read state sets the text colour, and the creation time uses the
 * pattern "MM-dd HH:mm". The adapter keeps the caller's list itself rather than a copy. getItem
 * and getItemId return null and 0, so click handling has to index that list directly. Rows are
 * recycled through a ViewHolder held in the view tag.
 */
package com.fenvotra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.fenvotra.model.http.MessageListRsp;
import com.fenvotra.util.DateTimeUtil;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    private Context context;
    private List<MessageListRsp.FenvotraMessage> data;

    public MessageListAdapter(Context context, List<MessageListRsp.FenvotraMessage> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; callers look up the message in their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_message_item, null);
            holder = new ViewHolder();
            holder.content_anno = (TextView) view.findViewById(R.id.content_anno);
            holder.title_anno = (TextView) view.findViewById(R.id.title_anno);
            holder.time_anno = (TextView) view.findViewById(R.id.time_anno);
            holder.icon_anno = (ImageView) view.findViewById(R.id.icon_anno);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MessageListRsp.FenvotraMessage message = data.get(position);
        holder.title_anno.setText(getTimeByType(message.getMsgType()));
        holder.content_anno.setText(message.getMsgTitle());

        // Status "1" draws the text light gray, and any other value draws it black. getStatus must
        // not return null, since equals is called on it.
        if (message.getStatus().equals("1")) {
            holder.content_anno.setTextColor(context.getResources().getColor(R.color.text_light_gray));
        } else {    // 未读
            holder.content_anno.setTextColor(context.getResources().getColor(R.color.text_normal_black));
        }
        // Heading and icon are looked up from the same type code, so both lookup methods must list
        // the same codes to stay paired.
        holder.icon_anno.setImageResource(getImageByType(message.getMsgType()));
        holder.time_anno.setText(DateTimeUtil.getCustomerDate("MM-dd HH:mm", message.getCreateDate()));

        return view;
    }

    /**
     * Holds the four child views found once when a row is inflated. It is stored as the row's tag
     * so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView content_anno;
        TextView title_anno;
        TextView time_anno;
        ImageView icon_anno;
    }

    /**
     * 通过类型返回对应的标题
     *
     * @param type 类型值
     * @return 对应的标题
     */
    private String getTimeByType(String type) {
        // Maps nine type codes to string resources; any other code gives an empty heading. type
        // must be non-null because equals is called on it.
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
        // Unknown codes return 0, which is never a valid resource id. type must be non-null here
        // as well.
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
