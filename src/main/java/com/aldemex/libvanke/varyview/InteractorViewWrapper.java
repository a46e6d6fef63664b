/*
 * Forwards the four view-state calls to an interactor set later, and ignores them while none is
 * set. It handles toasts and the progress dialog itself, using the stored context. The dialog
 * calls work only when that context is a FragmentActivity, because they need its support fragment
 * manager.
 */
package com.aldemex.libvanke.varyview;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.aldemex.libvanke.base.ProgressDialogFragment;

/**
 *  用于多种Manager的状态代理
 */
public class InteractorViewWrapper implements IInteractorView {
    private Context context;
    private IInteractorView interactor;

    public InteractorViewWrapper(Context context) {
        this.context = context;
    }

    /**
     * Can be replaced or cleared at any time; each state call reads the current value.
     */
    public void setInteractor(IInteractorView interactor) {
        this.interactor = interactor;
    }

    @Override
    public void showLoading(String e) {
        if (interactor == null) return;
        this.interactor.showLoading(e);
    }

    @Override
    public void showEmpty(String e, int res, String btnText, View.OnClickListener listener) {
        if (interactor == null) return;
        this.interactor.showEmpty(e, res, btnText, listener);
    }

    @Override
    public void showError(String e, int res, String btnText, View.OnClickListener listener) {
        if (interactor == null) return;
        this.interactor.showError(e, res, btnText, listener);
    }

    @Override
    public void restore() {
        if (interactor == null) return;

        this.interactor.restore();
    }

    public void showToast(String msg){
        // Null or empty messages show nothing.
        if(!TextUtils.isEmpty(msg)){
            Toast.makeText(context, msg,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgressDialog(){
        // Any context that is not a FragmentActivity, such as an application context, shows
        // nothing.
        if(context instanceof FragmentActivity){
            ProgressDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager());
        }
    }

    @Override
    public void dismissProgressDialog(){
        if(context instanceof FragmentActivity){
            ProgressDialogFragment.dismiss(((FragmentActivity) context).getSupportFragmentManager());
        }
    }
}
