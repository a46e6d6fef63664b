/*
 * Shows a dialog as an activity. The intent carries only an id; under that id the activity
 * registers with DialogController and fetches its DialogParams from DialogParamsPool. The params'
 * texts, click listeners and dismiss clicks are bound to the inflated layout before an optional
 * callback adjusts the UI. An observer value of 0 finishes it, and on destroy it unregisters and
 * empties the params.
 */
package com.aldemex.activity.widget.view.dialog;

import android.text.TextUtils;
import android.view.View;

import com.aldemex.activity.model.event.Event;
import com.aldemex.libvanke.base.BaseActivity;
import com.aldemex.libvanke.data.IObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonDialogActivity extends BaseActivity implements IObserver<Integer> {

    @Override
    protected View getContentViewLayout() {
        // The observer is registered only after the id is checked, so a null or empty id is never
        // stored as a key.
        id = getIntent().getStringExtra("id");

        if (TextUtils.isEmpty(id))
            return null;
        DialogController.getInstance().putObserver(id, this);
        params = DialogParamsPool.getInstance().get(id);
        if (params == null)
            return null;
        viewHelper = new ViewHelper(this, params.getLayoutId());
        return viewHelper.getRootView();
    }

    @Override
    protected void initViewsAndEvents(android.os.Bundle savedInstanceState) {
        // Both are null when the id or its params were missing, and then nothing is bound.
        if (viewHelper == null || params == null)
            return;
        for (int i = 0; i < params.getTexts().size(); i++){
            viewHelper.setText(params.getTexts().keyAt(i), params.getTexts().valueAt(i));
        }
        for (int i = 0;i < params.getClickListeners().size(); i++){
            // The listener is held weakly; if it has been collected, get returns null and the view
            // ends up with no listener.
            viewHelper.setOnClickListener(params.getClickListeners().keyAt(i), params.getClickListeners().valueAt(i).get());
        }
        for (int i = 0; i < params.getDismissClicks().size(); i++){
            final DialogParams.DismissClick dismissClick = params.getDismissClicks().valueAt(i);
            viewHelper.setOnClickListener(params.getDismissClicks().keyAt(i), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A controller exists only if the caller gave the params one; without it these
                    // clicks do nothing.
                    if (CommonDialogActivity.this.params.getController() != null && dismissClick != null)
                        dismissClick.onDismiss(CommonDialogActivity.this.params.getController());
                }
            });
        }
        if (params.getCallback() != null)
            params.getCallback().onChangeUI(this, params.getController(), viewHelper);
    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    private ViewHelper viewHelper;
    private DialogParams params;
    private String id;

    @Override
    public void onReceive(Integer value) {
        // 0 is the value DialogController.notifyClosed sends; other values leave the dialog open.
        if (value == 0)
            finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.WXEvent event){
        if (event.type == 2)
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(id))
            DialogController.getInstance().removeObserver(id);
        // This empties the same object that DialogParamsPool still holds, so showing this id again
        // needs fresh texts and listeners.
        if (params != null)
            params.clear();
        viewHelper = null;
        params = null;
    }
}
