/*
 * A frameless dialog fragment that shows the dialog_progress layout; the back key can dismiss it,
 * but a touch outside cannot.
 */
package com.aldemex.libvanke.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.aldemex.activity.R;

/**
 * Description   显示自定义可以取消占位
 */

public class BaseProgressFragment extends DialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with theme 0 keeps the default theme and drops the dialog frame.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_progress, container, false);
    }

    /**
     * Dialog and window settings go here because the dialog exists by onStart. The window is sized
     * to wrap its content instead of taking the default size.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            d.setCancelable(true);
            d.setCanceledOnTouchOutside(false);
        }

        if (d != null&&d.getWindow()!=null) {
            d.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
