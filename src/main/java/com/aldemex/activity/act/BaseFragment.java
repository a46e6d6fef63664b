package com.aldemex.activity.act;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.aldemex.activity.http.HttpCore;

/**
 * Base of the older version's fragments: the root view they inflate, the token their requests
 * carry, and the replies of the old HTTP layer, which their host activity (act.BaseActivity)
 * reports as its own. X() / Y() are the hooks of the fragment's life (created / destroyed), where
 * a fragment registers and drops its receivers; d(Bundle) runs once the fragment is created.
 */
public class BaseFragment extends Fragment implements HttpCore.ResponseListener {
    protected final String TAG = getClass().getSimpleName();
    protected View rootView;

    protected View inflateRootView(LayoutInflater inflater, int layoutId) {
        rootView = inflater.inflate(layoutId, null);
        return rootView;
    }

    protected String getAuthToken() {
        return BaseActivity.getHeaderToken();
    }

    /** A page of the app's own web screen. */
    protected void openUrl(String url) {
        com.aldemex.activity.module.common.WebViewActivity.startAct(requireContext(), url);
    }

    protected void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompat.registerReceiver(requireContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    protected void unregisterReceiver(BroadcastReceiver receiver) {
        requireContext().unregisterReceiver(receiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d(savedInstanceState);
        X();
    }

    @Override
    public void onDestroy() {
        Y();
        super.onDestroy();
    }

    public void d(Bundle savedInstanceState) {
    }

    public void X() {
    }

    public void Y() {
    }

    /** A failed reply the fragment does not handle: the host shows it as its own. */
    @Override
    public void onHttpFail(int status, int what, String resStr) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onHttpFail(status, what, resStr);
        }
    }

    @Override
    public void onHttpSuc(int status, int what, Object response) {
    }
}
