/*
 * Shows a dialog as its own activity, built from a DialogParams looked up in DialogParamsPool by
 * the "id" extra. The content view is inflated from the params' layout. Texts, plain click
 * listeners, dismiss clicks and then the ChangeUICallBack are applied in that order. The screen
 * closes when DialogController sends 0 to the observer registered under its id, when an EventBus
 * WXEvent of type 2 arrives, or on back unless the params prevent it. onDestroy unregisters the
 * observer and empties the params.
 */
package com.aldemex.activity.common.widget.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.aldemex.activity.model.event.Event;
import com.aldemex.libvanke.base.BaseActivity;
import com.aldemex.libvanke.data.IObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonDialogActivity extends BaseActivity implements IObserver<Integer> {
    //dialog参数
    public DialogParams params;
    //dialog唯一id
    public String dialogId;
    //界面帮助类
    public ViewHelper viewHelper;

    @Override
    public void onReceive(Integer integer) {
        if (integer == 0) {//关闭
            finish();
        }
    }

    @Override
    public View getContentViewLayout() {
        dialogId = getIntent().getStringExtra("id");
        // Registration happens before the id check, so onDestroy's unregister, which uses the same
        // id, pairs with it.
        DialogController.getInstance().registerObserver(dialogId, this);
        // A missing id or unknown params leaves no content view and no helper, and
        // initViewsAndEvents then does nothing.
        if (TextUtils.isEmpty(dialogId)) {
            return null;
        }
        params = DialogParamsPool.getInstance().get(dialogId);
        if (params == null) {
            return null;
        }
        viewHelper = new ViewHelper(this, params.getLayoutResId());
        return viewHelper.getRootView();
    }

    @Override
    public boolean isStatusBarCustom() {
        return false;
    }

    @Override
    public int getContentViewLayoutID() {
        return 0;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        if (viewHelper == null || params == null) return;
        for (int i = 0; i < params.getTexts().size(); i++) {
            viewHelper.setText(params.getTexts().keyAt(i), params.getTexts().valueAt(i));
        }

        for (int i = 0; i < params.getClickListeners().size(); i++) {
            viewHelper.setOnClickListener(params.getClickListeners().keyAt(i), params.getClickListeners().valueAt(i));
        }

        // Dismiss clicks are set after the plain listeners, so for the same view id the dismiss
        // click replaces the plain one.
        for (int i = 0; i < params.getDismissClicks().size(); i++) {
            final DialogParams.DismissClick dismissClick = params.getDismissClicks().valueAt(i);
            viewHelper.setOnClickListener(params.getDismissClicks().keyAt(i), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A dismiss click fires only when the params carry a DialogController. Its
                    // callback gets this dialog's id and that controller.
                    if (CommonDialogActivity.getParams(CommonDialogActivity.this).getController() != null) {
                        if (dismissClick != null) {
                            dismissClick.onDismissClick(CommonDialogActivity.getDialogId(CommonDialogActivity.this),
                                    CommonDialogActivity.getParams(CommonDialogActivity.this).getController());
                        }
                    }
                }
            });
        }
        // Runs last, so it can change any text or listener set above.
        if (params.getChangeUiCallback() != null) {
            params.getChangeUiCallback().onChangeUI(dialogId, this, params.getController(), viewHelper);
        }
    }

    @Override
    public boolean isUseAnimEnterAndExitXml() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Without params, back behaves as usual; with params, preventBack set to true swallows it.
        if (params != null) {
            if (!params.isPreventBack()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.WXEvent event) {
        // Only type 2 closes the dialog; other event types are ignored.
        if (event.type == 2) {//关闭dialog
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogController.getInstance().unregisterObserver(dialogId);
        viewHelper = null;
        // params is the object stored in DialogParamsPool, so clearing it empties the texts and
        // listeners for that id, and the pool keeps the emptied object.
        if (params != null) {
            params.clear();
            params = null;
        }
    }

    //dialogId相关
    public static String getDialogId(CommonDialogActivity activity) {
        return activity.dialogId;
    }

    //获取dialog参数
    public static DialogParams getParams(CommonDialogActivity activity) {
        return activity.params;
    }
}
