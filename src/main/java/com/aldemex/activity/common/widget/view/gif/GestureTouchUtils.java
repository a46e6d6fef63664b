/*
 * Replays a straight-line drag as a timed series of synthetic touch events, one step per handler
 * message. Each handler reads a GestureBean from the message, sends an ACTION_MOVE at the start
 * point plus the current step times the per-step offset, and reposts the same bean after
 * mStepDelay. Once the step count reaches mTotalSteps it sends ACTION_UP at the end point and
 * stops reposting. ViewHandler feeds a view's onTouchEvent and ActivityHandler goes through the
 * activity's dispatchTouchEvent. Both hold their target weakly and stop quietly once it is gone.
 */
package com.aldemex.activity.common.widget.view.gif;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public class GestureTouchUtils {

    public static class ViewHandler extends Handler {
        /**
         * Must be assigned before the first message is handled, because handleMessage dereferences
         * it without a null check.
         */
        public WeakReference<View> viewRef;

        @Override
        public void handleMessage(Message msg) {
            View view = viewRef.get();
            // A detached or collected view ends the sequence here, since no further message is
            // posted.
            if (view == null || !view.isAttachedToWindow()) {
                return;
            }

            long now = SystemClock.uptimeMillis();
            GestureBean dataBean = (GestureBean) msg.obj;
            if (dataBean.mCurrentStep >= dataBean.mTotalSteps) {
                view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, dataBean.mEndX, dataBean.mEndY, 0));
            } else {
                // Example: start x 100, step x 20, current step 3 gives a move to x 160; the first
                // move lands exactly on the start point because the step is 0.
                view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, dataBean.mStartX + dataBean.mStepX * dataBean.mCurrentStep, dataBean.mStartY + dataBean.mStepY * dataBean.mCurrentStep, 0));

                // The bean is mutated in place and reposted, so one bean drives the whole gesture
                // and must not be shared between two running sequences.
                dataBean.mCurrentStep++;
                Message message = new Message();
                message.obj = dataBean;
                sendMessageDelayed(message, dataBean.mStepDelay);
            }
        }
    }

    public static class ActivityHandler extends Handler {
        public WeakReference<Activity> activityRef;

        @Override
        public void handleMessage(Message msg) {
            Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            long now = SystemClock.uptimeMillis();
            GestureBean dataBean = (GestureBean) msg.obj;
            // Logs progress only on every tenth step, including step 0.
            if (dataBean.mCurrentStep % 10 == 0) {
                Log.i("GestureTouchUtils", "handleMessage: " + dataBean.mCurrentStep);
            }

            if (dataBean.mCurrentStep >= dataBean.mTotalSteps) {
                activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, dataBean.mEndX, dataBean.mEndY, 0));
            } else {
                activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, dataBean.mStartX + dataBean.mStepX * dataBean.mCurrentStep, dataBean.mStartY + dataBean.mStepY * dataBean.mCurrentStep, 0));

                dataBean.mCurrentStep++;
                Message message = new Message();
                message.obj = dataBean;
                sendMessageDelayed(message, dataBean.mStepDelay);
            }
        }
    }
}
