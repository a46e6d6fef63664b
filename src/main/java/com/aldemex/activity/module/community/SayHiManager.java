/*
 * Runs one greeting to a neighbor: start sends the greet request and plays a Lottie animation on
 * the row's view at the same time, hiding the button text while the animation runs. Each of the
 * four completion paths (request success or failure, animation end or cancel) calls updateStatus.
 * updateStatus stores two status values and calls the Callback only once neither is pending.
 * create sets every collaborator, and the statuses are never reset to pending once they change.
 */
package com.aldemex.activity.module.community;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.common.apiservice.CommunityApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.LottieManager;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResultNew;

import java.util.HashMap;
import java.util.Map;

public class SayHiManager {
    public interface Callback {
        void onSuccess2();
        void onFail2();
    }

    private RxManager rxManager;
    private int userId;
    private String neighborType;
    private TextView buttonText;
    private Callback callback;
    private LottieAnimationView animationView;

    private SayHiManager() { }

    /**
     * start and its listeners dereference every argument, so none may be null.
     */
    static public SayHiManager create(RxManager rxManager, int userId, String neighborType,
                                      LottieAnimationView animationView, TextView buttonText, Callback callback) {
        SayHiManager manager = new SayHiManager();
        manager.rxManager = rxManager;
        manager.userId = userId;
        manager.neighborType = neighborType;
        manager.animationView = animationView;
        manager.buttonText = buttonText;
        manager.callback = callback;
        return manager;
    }

    public void start() {
        // The request is sent before the animation starts, so either one may finish first;
        // updateStatus handles both orders.
        requestSayHi(rxManager, userId, neighborType);

        LottieManager lottieManager = new LottieManager(animationView);
        lottieManager.setAnimationFile("hello_list.json");
        // The listener is added to the shared view each time start runs and removes itself once the
        // animation ends or is cancelled.
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Swaps the button for the animation while it plays.
                animationView.setVisibility(View.VISIBLE);
                buttonText.setVisibility(View.INVISIBLE);
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing itself keeps a later start on the same view from calling this listener
                // as well.
                animationView.removeAnimatorListener(this);
                animationView.setVisibility(View.GONE);
                buttonText.setVisibility(View.VISIBLE);
                updateStatus(animStatus, 2);
            }
            @Override
            public void onAnimationCancel(Animator animation) {
                animationView.removeAnimatorListener(this);
                animationView.setVisibility(View.GONE);
                buttonText.setVisibility(View.VISIBLE);
                updateStatus(animStatus, 3);
            }
            @Override
            public void onAnimationRepeat(Animator animation) { }
        });

        lottieManager.play();
    }

    private void requestSayHi(RxManager rxManager, int userId, String neighborType) {
        final CommunityApiService apiService = HttpManager.getInstance().create(CommunityApiService.class);
        Map<String, Object> map = new HashMap<>();
        // Request body holds the target user id and the neighbor type, which SayHiListAct passes
        // as the neighbor's relation.
        map.put("to_user_id", userId);
        map.put("neighbor_type", neighborType);
        rxManager.add(apiService.sayHi(map), new RxSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                handleSuccess((HttpResultNew) data);
            }

            protected void handleSuccess(HttpResultNew data) {
                updateStatus(2, requestStatus);
            }

            @Override
            protected void onFail(Throwable error) {
                // A request error counts as a finished, failed outcome, so the status does not
                // stay pending.
                updateStatus(3, requestStatus);
            }

            @Override
            public boolean isShowToast() {
                return false;
            }
        });
    }

    // 1 = pending, 2 = succeeded, 3 = failed
    private int animStatus = 1;
    private int requestStatus = 1;

    // The callback fires only once both statuses have left the pending state
    private void updateStatus(int animStatus, int requestStatus) {
        // Both fields are overwritten. Callers pass the current value for the field they leave
        // unchanged.
        this.animStatus = animStatus;
        this.requestStatus = requestStatus;

        // Example: the first completion leaves the other field at 1 and returns here. The second
        // completion sets it to 2 or 3 and falls through.
        if (this.animStatus == 1 || this.requestStatus == 1) {
            return;
        }

        // The outcome depends on the animStatus field alone: 2 calls onSuccess2 and 3 calls
        // onFail2.
        if (this.animStatus == 2) {
            callback.onSuccess2();
        } else {
            callback.onFail2();
        }
    }
}
