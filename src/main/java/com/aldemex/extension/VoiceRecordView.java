/*
 * Provides a hold-to-talk voice recording panel for an IM conversation extension. attach2 inflates
 * the panel into a container and wires a touch listener on the record button. setConversation must
 * supply the conversation type and target before the first touch, because the listener passes them
 * to the recorder and reads conversationType on every event. Pressing starts a ripple and a
 * recording, dragging below the button toggles between cancel and continue, and lifting stops the
 * recording, while the recorder's callback updates the info text with the remaining seconds.
 */
package com.aldemex.extension;

import android.content.Context;
import android.os.Message;
import androidx.annotation.ColorRes;
import androidx.fragment.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldemex.Callback;
import com.aldemex.keyboardutil.keyboard.IPanelHeightTarget;
import com.aldemex.keyboardutil.keyboard.widget.KPSwitchPanelRelativeLayout;
import com.skyfishjy.library.RippleBackground;

import io.rong.common.RLog;
import io.rong.imkit.R;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongExtensionUtil;
import io.rong.imkit.emoticon.BasePanel;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class VoiceRecordView extends BasePanel {
    public static final String TAG = "VoiceRecordView";

    private Context context;
    private boolean attached;
    private KPSwitchPanelRelativeLayout panelLayout;
    private LayoutInflater inflater;
    private ImageView recordImageView;
    private TextView infoTextView;
    private RippleBackground rippleBackground;
    /**
     * Extra distance in pixels, 30 dp scaled by display density, that the finger must pass below
     * the button before a drag counts as cancelling.
     */
    private float cancelThreshold;
    /**
     * Tracks whether the cancel state is showing, so move events switch the recorder and the UI
     * only on a change between zones.
     */
    private boolean cancelling;
    private float downY;
    private Conversation.ConversationType conversationType;
    private String targetId;

    private RongExtension extension;
    private Fragment fragment;

    private final int maxRecordSeconds = 30;


    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                RLog.d(TAG, "ACTION_DOWN");
                RLog.d(TAG, "isRippleAnimationRunning:" + rippleBackground.isRippleAnimationRunning());
                rippleBackground.startRippleAnimation();

                // Playback is stopped before a new recording begins.
                AudioPlayManager.getInstance().stopPlay();
                // The recorder receives the root view, conversation and target, and reports
                // countdown messages back through recordCallback.
                AudioRecordManager.getInstance().startRecord(v.getRootView(), conversationType, targetId, recordCallback);
                downY = event.getY();
                cancelling = false;

                setInfoText(infoTextView, context.getString(R.string.rc_audio_input_hover), 14, R.color.vk_rc_extension_audio_common, false);
                recordImageView.setImageResource(R.drawable.im_extension_voice_record_click);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                boolean shouldCancel = isInCancelZone(v, event, cancelThreshold);
                // The recorder is told only when the finger crosses into or out of the cancel
                // zone, not on every move event inside it.
                if (shouldCancel && !cancelling) {
                    AudioRecordManager.getInstance().willCancelRecord();
                    cancelling = true;
                    setInfoText(infoTextView, context.getString(R.string.rc_audio_cancel_hover), 14, R.color.vk_rc_extension_audio_cancel, false);
                    recordImageView.setImageResource(R.drawable.im_extension_voice_record_cancel);
                } else if (!shouldCancel && cancelling) {
                    AudioRecordManager.getInstance().continueRecord();
                    cancelling = false;
                    setInfoText(infoTextView, context.getString(R.string.rc_audio_input_hover), 14, R.color.vk_rc_extension_audio_common, false);
                    recordImageView.setImageResource(R.drawable.im_extension_voice_record_click);
                }

            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                RLog.d(TAG, "ACTION_UP ACTION_CANCEL");
                RLog.d(TAG, "isRippleAnimationRunning:" + rippleBackground.isRippleAnimationRunning());
                rippleBackground.stopRippleAnimation();
                // ACTION_CANCEL is treated like a release, so a gesture taken over by a parent
                // view also stops the recorder and resets the button.
                AudioRecordManager.getInstance().stopRecord();
                setInfoText(infoTextView, context.getString(R.string.rc_audio_input), 14, R.color.vk_rc_extension_audio_common, false);
                recordImageView.setImageResource(R.drawable.im_extension_voice_record);
            }

            // In private chats every touch event, moves included, sends a voice typing status for
            // the target.
            if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, "RC:VcMsg");
            }
            // Returning true keeps the button receiving the rest of the gesture's move and up
            // events.
            return true;

        }
    };

    public boolean isAttached() {
        return attached;
    }

    /**
     * Marks the panel attached and stores fragment and extension before inflating; the panel is
     * added to the container each time this runs.
     */
    public void attach2(ViewGroup container, Fragment fragment, RongExtension extension) {
        attached = true;
        this.fragment = fragment;
        this.extension = extension;
        inflateView(container.getContext(), container);
    }

    private void inflateView(Context context, ViewGroup container) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        panelLayout = (KPSwitchPanelRelativeLayout) inflater.inflate(R.layout.vk_im_extension_voice, null);

        rippleBackground = (RippleBackground) panelLayout.findViewById(R.id.rippleLayout);
        infoTextView = (TextView) panelLayout.findViewById(R.id.infoTextView);
        recordImageView = (ImageView) panelLayout.findViewById(R.id.recordImageView);

        setInfoText(infoTextView, this.context.getString(R.string.rc_audio_input), 14, R.color.vk_rc_extension_audio_common, false);

        recordImageView.setOnTouchListener(touchListener);

        // For example, at density 3.0 the threshold is 90 pixels.
        cancelThreshold = 30 * context.getResources().getDisplayMetrics().density;

        panelLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RongExtensionUtil.getExtensionHeight()));

        container.addView(panelLayout);
    }

    // Whether the touch point lies more than cancelZoneTop pixels below the record button.
    private boolean isInCancelZone(View v, MotionEvent event, float cancelZoneTop) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int x = location[0];
        int radius_width = v.getWidth() / 2;

        float y = location[1] + v.getHeight() / 2;

        double cancelZoneTop2 = y + Math.sqrt(Math.pow(v.getWidth() / 2, 2) + Math.pow(v.getHeight() / 2, 0));
        return cancelZoneTop2 + cancelZoneTop < event.getRawY();

    }

    /**
     * 设置会话类型与目标id
     */
    public void setConversation(Conversation.ConversationType conversationType, String targetId) {
        // Must be called before the record button is touched, because the touch listener calls
        // equals on conversationType for every event.
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public void setPanelVisibility(int visibility) {
        if (panelLayout != null) {
            panelLayout.setVisibility(visibility);
        }
    }

    private Callback<Message> recordCallback = new Callback<Message>() {

        @Override
        public void onResult(Message msg) {
            // message carrying the remaining recording seconds
            if (msg.what == 8) {
                int second = (Integer) msg.obj;
                // A positive count shows the number large and bold, for example 5 appears at 36 sp
                // in bold; zero or less shows the too-long message in normal 14 sp text and stops
                // the ripple if it is still running.
                if (second > 0) {
                    setInfoText(infoTextView, String.valueOf(second), 36, R.color.vk_im_extension_audio_counter, true);
                } else {
                    setInfoText(infoTextView, context.getString(R.string.vk_rc_audio_input_too_long), 14, R.color.vk_im_extension_audio_too_long, false);
                    if (rippleBackground.isRippleAnimationRunning()) {
                        rippleBackground.stopRippleAnimation();
                    }
                }
            }

        }
    };

    /**
     * fontSizeDp is applied as an sp value, so the text follows the user's font scale; isBold sets
     * fake bold on the paint, which thickens the strokes without a bold typeface.
     */
    private void setInfoText(TextView tv, String text, float fontSizeDp, @ColorRes int colorId, boolean isBold) {
        tv.setText(text);
        tv.setTextColor(context.getResources().getColor(colorId));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeDp);
        tv.getPaint().setFakeBoldText(isBold);
    }

    @Override
    public IPanelHeightTarget getTarget() {
        // Exposes the panel as the height target used by the keyboard switching code.
        return panelLayout;
    }
}
