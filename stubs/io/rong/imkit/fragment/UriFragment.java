// Stand-in for RongCloud IM kit's UriFragment (io.rong.imkit.fragment; RongCloud repository only):
// a fragment set up from a conversation URI ("rong://<package>/conversation/<type>?targetId=<id>")
// that its host hands in with setUri before adding it; initFragment(uri) runs once its view exists.
// Its handler runs on the main thread and hands messages to handleMessage.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class UriFragment extends Fragment implements Handler.Callback {
    private Uri uri;
    private Handler handler;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    protected abstract void initFragment(Uri uri);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragment(uri);
    }

    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), this);
        }
        return handler;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(View view, int id) {
        return (T) view.findViewById(id);
    }

    /** True when the fragment used the back key itself. */
    public abstract boolean onBackPressed();
}
