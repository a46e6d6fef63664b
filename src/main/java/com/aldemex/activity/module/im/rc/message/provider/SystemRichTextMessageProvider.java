/*
 * Renders system rich-text messages as a centred card with no portrait, progress or warning. The
 * card has the same image, title, body and source line as the ordinary rich-text card. newView
 * stores the looked-up child views in a ViewHolder tag, which bindView casts back before filling
 * them, and onItemClick sends a non-empty URL to RouteDispatch. The card differs in its
 * missing-icon fallback, which shows the launcher icon as a background instead of as the image.
 */
package com.aldemex.activity.module.im.rc.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.module.im.message.SystemRichTextMessage;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.view.RoundedImageView;

import io.rong.imkit.fragment.ConversationUtil;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = SystemRichTextMessage.class,
        showSummaryWithName = false,
        centerInHorizontal = true,
        showPortrait = false,
        showProgress = false,
        showWarning = false
)
public class SystemRichTextMessageProvider extends IContainerItemProvider.MessageProvider<SystemRichTextMessage> {
    private static final String TAG = "SystemRichTextMessageProvider";

    public SystemRichTextMessageProvider() {
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.vk_rc_item_system_rich_text_message, (ViewGroup) null);
        SystemRichTextMessageProvider.ViewHolder holder = new SystemRichTextMessageProvider.ViewHolder();
        holder.imageView = (RoundedImageView) ActUtil.findViewInView(view, R.id.iv);
        holder.titleTextView = (TextView) ActUtil.findViewInView(view, R.id.title_tv);
        holder.contentTextView = (TextView) ActUtil.findViewInView(view, R.id.content_tv);
        holder.sourceNameTextView = (TextView) ActUtil.findViewInView(view, R.id.source_name_tv);
        holder.sourceImageView = (ImageView) ActUtil.findViewInView(view, R.id.source_iv);
        view.setTag(holder);
        return view;
    }

    @Override
    public Spannable getContentSummary(SystemRichTextMessage MessageContent) {
        // The list summary is delegated to ConversationUtil, the same helper each provider here
        // uses.
        return ConversationUtil.getSpannableSummaryContent(MessageContent);
    }

    @Override
    public void onItemClick(View view, int position, SystemRichTextMessage content, UIMessage message) {
        // A null message or an empty URL makes the tap do nothing.
        if(content != null && !StrUtil.isEmpty(content.getUrl())) {
            RouteDispatch.getInstance().dispatch(view.getContext(), content.getUrl());
        }

    }

    @Override
    public void bindView(View view, int position, SystemRichTextMessage content, UIMessage message) {
        // This cast relies on the view having been produced by newView above, which sets the tag
        // it expects.
        SystemRichTextMessageProvider.ViewHolder holder = (SystemRichTextMessageProvider.ViewHolder)view.getTag();
        // Every child is written on each bind because rows are recycled. The main image URL goes
        // to ImageLoaderProxy without a check.
        ImageLoaderProxy.getInstance().loadImage(content.getImg_url(), holder.imageView);
        holder.titleTextView.setText(content.getTitle());
        holder.contentTextView.setText(content.getContent());
        if(!StrUtil.isEmpty(content.getSource_icon_url())) {
            ImageLoaderProxy.getInstance().loadImage(content.getSource_icon_url(), holder.sourceImageView);
        } else {
            // Clearing the drawable first stops an icon loaded for an earlier message in this
            // recycled row from covering the launcher background set next.
            holder.sourceImageView.setImageDrawable(null);
            holder.sourceImageView.setBackgroundResource(R.mipmap.ic_launcher);
        }

        if(!StrUtil.isEmpty(content.getSource_name())) {
            holder.sourceNameTextView.setText(content.getSource_name());
        } else {
            // An empty source name falls back to the rich_text_source_name string, the same
            // default the ordinary rich-text card uses.
            holder.sourceNameTextView.setText(R.string.rich_text_source_name);
        }

    }

    @Override
    public void onItemLongClick(View view, int position, SystemRichTextMessage content, UIMessage message) {
    }

    private static class ViewHolder {
        RoundedImageView imageView;
        TextView titleTextView;
        TextView contentTextView;
        TextView sourceNameTextView;
        ImageView sourceImageView;

        private ViewHolder() {
        }
    }
}
