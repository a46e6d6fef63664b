/*
 * Shows and hides a frameless, content-sized dialog with a Lottie loading animation, tagged with
 * the class's simple name. Show removes any dialog it can find before adding a new one, and
 * dismiss finds the latest one the same way. A weak map from fragment manager to the last dialog
 * shown lets both find a dialog whose add transaction has not run yet, when a tag lookup would
 * miss it. Each lookup removes that map entry, so a show or dismiss consumes it.
 */
package com.aldemex.libvanke.base;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import com.aldemex.activity.R;
import com.aldemex.libvanke.view.LoadingViewLottie;

/**
 * 进度条Fragment
 */
public class ProgressDialogFragment extends DialogFragment {
    private LoadingViewLottie loadingView;

    public static void show(FragmentManager fragmentManager) {
        ProgressDialogFragment fragment = pending(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Removing and adding in one transaction swaps the old dialog for the new one. The old
        // dialog may still be pending, so it is found through the map, not only by tag.
        if (fragment != null) transaction.remove(fragment);

        ProgressDialogFragment dialog = new ProgressDialogFragment();
        transaction.add(dialog, ProgressDialogFragment.class.getSimpleName());
        transaction.commitAllowingStateLoss();
        // Recorded so a dismiss called before the committed transaction runs still finds this
        // dialog. The weak reference does not keep a dialog alive after it is gone.
        PENDING.put(fragmentManager, new WeakReference<>(dialog));
    }

    /**
     * The last dialog shown through a manager, found even while its add transaction is still
     * pending, when a tag lookup does not see it yet.
     */
    private static final Map<FragmentManager, WeakReference<ProgressDialogFragment>> PENDING = new WeakHashMap<>();

    private static ProgressDialogFragment pending(FragmentManager fragmentManager) {
        // The entry is removed, not just read. If its dialog has already been collected, the
        // lookup falls back to the tag.
        WeakReference<ProgressDialogFragment> ref = PENDING.remove(fragmentManager);
        ProgressDialogFragment fragment = ref == null ? null : ref.get();
        if (fragment == null) {
            fragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag(ProgressDialogFragment.class.getSimpleName());
        }
        return fragment;
    }

    public static void dismiss(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        ProgressDialogFragment fragment = pending(fragmentManager);
        // A dialog that is already added is dismissed normally. One still waiting to be added is
        // removed by a transaction committed after its add.
        if (fragment != null && fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        } else if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back press can cancel the dialog, but touches outside it cannot.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }

        if(dialog != null && dialog.getWindow() != null){
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.fragment_progress_dialog_empty,container,false);

        loadingView = new LoadingViewLottie(inflater.getContext(), 3);
        // The size is 140 by 140 raw pixels, not scaled for screen density.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(140, 140);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingView.setLayoutParams(layoutParams);
        loadingView.startLoading();
        layout.addView(loadingView);

        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loadingView.stopLoading();
    }
}
