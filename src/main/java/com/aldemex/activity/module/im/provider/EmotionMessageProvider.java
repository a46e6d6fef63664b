/*
 * Renders emotion messages in the imkit conversation list, which picks this provider through the
 * ProviderTag annotation. newView inflates the item layout once and stores a ViewHolder in the
 * view's tag, and bindEmotion reads that tag back, so any view passed to bindView must come from
 * newView. Each override casts the generic MessageContent to EmotionMessage and forwards it to a
 * public helper, so content of another type fails with a ClassCastException.
 */
package com.aldemex.activity.module.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.module.im.message.EmotionMessage;

import io.rong.imkit.RongExtensionUtil;
import io.rong.imkit.fragment.ConversationUtil;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

@ProviderTag(messageContent = EmotionMessage.class)
public class EmotionMessageProvider extends IContainerItemProvider.MessageProvider {
    private static final String TAG = "EmotionMessageProvider";

    @Override
    public void bindView(View view, int i, MessageContent content, UIMessage uiMessage) {
        bindEmotion(view, i, (EmotionMessage) content, uiMessage);
    }

    @Override
    public Spannable getContentSummary(MessageContent messageContent) {
        return buildSummary((EmotionMessage) messageContent);
    }

    @Override
    public void onItemClick(View view, int i, MessageContent messageContent, UIMessage uiMessage) {
        handleClick(view, i, (EmotionMessage) messageContent, uiMessage);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.vk_msg_item_emotion_msg, viewGroup, false);
        ViewHolder holder = new ViewHolder();
        holder.emotionImage = (ImageView) ActUtil.findViewInView(view, R.id.iv);
        view.setTag(holder);
        return view;
    }

    public Spannable buildSummary(EmotionMessage content) {
        return ConversationUtil.getSpannableSummaryContent(content);
    }

    public void bindEmotion(View view, int i, EmotionMessage content, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        ViewGroup.LayoutParams params = holder.emotionImage.getLayoutParams();
        // Width and height both get one length computed for the image view's context, so the
        // emotion is always drawn square; the existing params object is changed in place.
        params.width = params.height = RongExtensionUtil.getEmotionMessageImageLength(holder.emotionImage.getContext());
        // A type equal to 2 sends the url to loadGif and any other value to loadImage; both load
        // into the same ImageView, replacing what a recycled view showed.
        if (content.getEmotionType() == 2) {
            ImageLoaderProxy.getInstance().loadGif(content.getEmotionUrl(), holder.emotionImage);
        } else {
            ImageLoaderProxy.getInstance().loadImage(content.getEmotionUrl(), holder.emotionImage);
        }
    }

    /**
     * onItemClick ends here, and the body is empty, so tapping an emotion does nothing.
     */
    public void handleClick(View view, int i, EmotionMessage content, UIMessage uiMessage) {

    }

    /**
     * Holds the image view found once in newView so later binds skip the lookup.
     */
    private static class ViewHolder {
        ImageView emotionImage;
    }
}
