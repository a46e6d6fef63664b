/*
 * Static helpers used by the conversation screen. They show a blocking warning dialog that closes
 * the screen, add and remove views in the fragment's notification container, and send image,
 * location and voice messages with an extra built by the app's conversation factory. They also
 * turn message content into a short summary, which feeds the push text and a spannable form with
 * emoji applied. Targets and names are looked up through the app callback and the user caches on
 * each call; nothing is stored here.
 */
package io.rong.imkit.fragment;

import android.app.AlertDialog;
import android.net.Uri;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.libvanke.im.IMessageInfo;

import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.model.ConversationInfo;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UnknownMessage;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

public class ConversationUtil {

    private static final String TAG = "ConversationUtil";

    public static void onWarningDialog(final IConversationView conversationFragment, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(conversationFragment.getActivity());
        // Not cancelable, so back presses and outside taps do not dismiss it; only the OK button
        // does.
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // The layout is set on the dialog window after show(), replacing the default dialog
        // content; the message view and OK button are found in that layout.
        window.setContentView(R.layout.rc_cs_alert_warning);
        TextView textView = (TextView) window.findViewById(R.id.rc_cs_msg);
        textView.setText(msg);
        window.findViewById(R.id.rc_btn_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                FragmentManager fragmentManager = conversationFragment.getFragment().getChildFragmentManager();
                // Pops the fragment's child back stack when it has entries; only with an empty
                // stack is the whole activity finished.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    conversationFragment.getActivity().finish();
                }
            }

        });
    }

    public static void hideNotificationView(ConversationFragment conversationFragment, View notification) {
        LinearLayout linearLayout = conversationFragment.getNotificationContainer();
        // A null notification, or an id not found in the container, changes nothing; the lookup is
        // by id, so any child sharing that id is removed, and the container hides once its last
        // child goes.
        if (null == notification) {
            return;
        }
        View temp = linearLayout.findViewById(notification.getId());
        if (temp != null) {
            linearLayout.removeView(temp);
            if (linearLayout.getChildCount() == 0) {
                linearLayout.setVisibility(View.GONE);
            }
        }
    }

    public static void showNotificationView(ConversationFragment conversationFragment, View notification) {
        LinearLayout linearLayout = conversationFragment.getNotificationContainer();
        if (null == notification) {
            return;
        }
        View temp = linearLayout.findViewById(notification.getId());
        // Adds the view only when no child with its id is present, so repeat calls do not add it
        // twice.
        if (temp == null) {
            linearLayout.addView(notification);
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    public static View inflateNotificationView(ConversationFragment conversationFragment, @LayoutRes int layoutRes) {
        LinearLayout linearLayout = conversationFragment.getNotificationContainer();
        LayoutInflater inflater = LayoutInflater.from(conversationFragment.getActivity());
        // Inflated with the container as parent for layout params but not attached; pass the
        // result to showNotificationView to add it.
        return inflater.inflate(layoutRes, linearLayout, false);
    }

    public static String getNameFromCache(String id) {
        UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(id);
        // Falls back to the id itself when no cached user exists; a cached user's name is returned
        // as is.
        String nameFromCache = id;
        if (userInfo != null) {
            nameFromCache = userInfo.getName();
        }

        return nameFromCache;
    }

    public static void sendImageMessage(Conversation.ConversationType type, String targetId, List<Uri> imageList, boolean sendOriginalImage) {
        String extra = getMessageExtra(type, targetId);
        // The extra is passed on as returned, even when empty.
        SendImageManager.getInstance().sendImages(type, targetId, imageList, sendOriginalImage, extra);
    }

    public static void sendLocationMessage(Conversation.ConversationType type, String targetId, double lat,
                                           double lng, String poi, Uri locationImageUri) {
        String extra = getMessageExtra(type, targetId);

        LocationMessage message = LocationMessage.obtain(lat, lng, poi, locationImageUri);
        // An empty or null extra is not set on the location content.
        if (!TextUtils.isEmpty(extra)) {
            message.setExtra(extra);
        }
        Message rcMessage = Message.obtain(targetId, type, message);
        RongIM.getInstance().sendLocationMessage(rcMessage, null, null, null);
    }

    public static void sendVoiceMessage(String targetId, Conversation.ConversationType type, VoiceMessage voiceMessage) {
        // The extra is built from the passed type and id, even when the message below goes to a
        // target from the app callback.
        String extra = RongIM.getAppCallback().getConversationFactory().createMessageExtra(type, targetId);

        if (!TextUtils.isEmpty(extra)) {
            voiceMessage.setExtra(extra);
        }

        // The target and type actually sent come from the app callback, which may differ from the
        // ones passed in; without a conversation there, the ones passed in are used.
        ConversationInfo conversationInfo = getCurrentTargetId(targetId, type.getValue());
        Message message = conversationInfo == null ? Message.obtain(targetId, type, voiceMessage)
                : Message.obtain(conversationInfo.getTargetId(), conversationInfo.getConversationType(), voiceMessage);
        RongIM.getInstance().sendMessage(message, getPushContent(message), null, null);
    }

    private static String getMessageExtra(Conversation.ConversationType type, String targetId) {

        return RongIM.getAppCallback().getConversationFactory().createMessageExtra(type, targetId);
    }

    public static ConversationInfo getCurrentTargetId(String targetId, int conversationTypeInt) {
        // The int is turned into a type through ConversationType.setValue before the app callback
        // is asked.
        return getCurrentTargetId(targetId, Conversation.ConversationType.setValue(conversationTypeInt));
    }

    public static ConversationInfo getCurrentTargetId(String targetId, Conversation.ConversationType type) {
        return RongIM.getAppCallback().getConversationInfo(targetId, type);
    }

    public static String getSummaryContent(Object content) {

        // Anything that is not MessageContent, including null, gives null.
        if (content instanceof MessageContent) {
            MessageContent messageContent = (MessageContent) content;
            String summary = null;
            // The IMessageInfo check comes first, so content implementing it uses its own summary
            // even if it is also one of the types below.
            if (messageContent instanceof IMessageInfo) {
                summary = ((IMessageInfo) messageContent).getContentSummary();
            } else if (messageContent instanceof TextMessage) {
                summary = ((TextMessage) messageContent).getContent();
            } else if (messageContent instanceof ImageMessage) {
                // Image and voice get fixed bracketed labels; unknown content and files use string
                // resources, the file label followed by a space and the file name.
                summary = "[图片]";
            } else if (messageContent instanceof VoiceMessage) {
                summary = "[语音]";
            } else if (messageContent instanceof UnknownMessage) {
                summary = RongContext.getInstance().getResources().getString(R.string.rc_message_unknown);
            } else if (messageContent instanceof InformationNotificationMessage) {
                summary = ((InformationNotificationMessage) messageContent).getMessage();
            } else if (messageContent instanceof FileMessage) {
                summary = String.format("%s %s", RongContext.getInstance().getString(R.string.rc_message_content_file), ((FileMessage) messageContent).getName());
            } else {
                // Any other content type gets a fixed placeholder label.
                summary = "[点击查看]";
            }

            // Summaries over 100 chars are cut to the first 100, so a 150-char text keeps chars 0
            // to 99; null passes through.
            summary = summary != null && summary.length() > 100 ? summary.substring(0, 100) : summary;

            return summary;
        } else {
            return null;
        }
    }

    /**
     * 获取发送消息时的推送内容，有当前用户信息时加上用户名前缀
     */
    public static String getPushContent(Message message) {
        // The id read here is the current user's, whatever the variable's name; with cached name N
        // and summary S the result is "N:S".
        String targetId = RongIM.getInstance().getCurrentUserId();
        String contentSummary = getSummaryContent(message.getContent());
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
        return userInfo != null ? String.format("%s:%s", userInfo.getName(), contentSummary) : contentSummary;
    }


    public static Spannable getSpannableSummaryContent(Object content) {
        String summary = getSummaryContent(content);
        // A null summary gives null; otherwise the text goes through AndroidEmoji.ensure before it
        // is wrapped.
        return summary != null ? new SpannableString(AndroidEmoji.ensure(summary)) : null;
    }
}
