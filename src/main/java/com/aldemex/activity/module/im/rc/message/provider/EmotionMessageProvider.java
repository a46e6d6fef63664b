/*
 * Renders emotion chat messages in the conversation list. newView inflates the item layout and
 * caches its ImageView in a ViewHolder stored as the view tag. bindView reads that tag back, sizes
 * the image and loads the emotion from its URL. Clicks and long clicks do nothing, and the list
 * summary comes from the shared ConversationUtil helper.
 */
package com.aldemex.activity.module.im.rc.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aldemex.activity.R;
import com.aldemex.activity.module.im.rc.message.EmotionMessage;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;

import io.rong.imkit.RongExtensionUtil;
import io.rong.imkit.fragment.ConversationUtil;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = EmotionMessage.class
)
public class EmotionMessageProvider extends IContainerItemProvider.MessageProvider<EmotionMessage> {
    private static final String TAG = "EmotionMessageProvider";

    public EmotionMessageProvider() {
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflating with a null parent means layout_ attributes on the layout's root are not
        // applied. The holder is set as the tag so bindView can reuse these lookups instead of
        // searching the view tree on every bind.
        View view = LayoutInflater.from(context).inflate(R.layout.vk_msg_item_emotion_msg, (ViewGroup) null);
        ViewHolder holder = new ViewHolder();
        holder.imageView = (ImageView) ActUtil.findViewInView(view, R.id.iv);
        view.setTag(holder);
        return view;
    }

    @Override
    public Spannable getContentSummary(EmotionMessage MessageContent) {
        return ConversationUtil.getSpannableSummaryContent(MessageContent);
    }

    @Override
    public void onItemClick(View view, int position, EmotionMessage content, UIMessage message) {}

    @Override
    public void bindView(View view, int position, EmotionMessage content, UIMessage message) {
        // The cast expects a view built by newView of this provider, which is where the ViewHolder
        // tag is set.
        ViewHolder holder = (ViewHolder) view.getTag();
        ViewGroup.LayoutParams ivLp = holder.imageView.getLayoutParams();
        int remLen = RongExtensionUtil.getEmotionMessageImageLength(holder.imageView.getContext());
        // Width and height both receive the single length from RongExtensionUtil, so the image is
        // always square. The existing params object is edited in place rather than replaced.
        ivLp.height = ivLp.width = remLen;
        // emotion type 2 is loaded through the GIF loader
        if (content.getEmotionType() == 2) {
            ImageLoaderProxy.getInstance().loadGif(content.getEmotionUrl(), holder.imageView);
        } else {
            ImageLoaderProxy.getInstance().loadImage(content.getEmotionUrl(), holder.imageView);
        }
    }

    @Override
    public void onItemLongClick(View view, int position, EmotionMessage content, UIMessage message) {}

    private static class ViewHolder {
        ImageView imageView;

        private ViewHolder() {
        }
    }
}
