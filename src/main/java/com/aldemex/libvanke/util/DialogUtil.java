/*
 * Shows and dismisses dialog fragments, one per dialog class, using the class's full name as the
 * fragment tag so later calls find the same fragment. Each operation exists twice, once for
 * android.app fragments and once for androidx fragments, with the same steps. Showing removes
 * whatever is under that tag and adds a new instance, made by the class's no-argument constructor,
 * in one transaction, then runs pending transactions at once. A null manager makes every method
 * return without doing anything.
 */
package com.aldemex.libvanke.util;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class DialogUtil {

    /**
     * Class.toString adds a "class " prefix, so the tag reads "class " followed by the full class
     * name.
     */
    public static final String TAG = DialogUtil.class.toString();

    /**
     * The holder class loads on the first getInstance call, and that is when the shared instance
     * is built.
     */
    public static class Holder {
        public static DialogUtil INSTANCE = new DialogUtil();
    }

    public static DialogUtil getInstance() {
        return Holder.INSTANCE;
    }

    public void dismissDialog(FragmentManager fm, Class<? extends DialogFragment> cls) {
        Logger.logMessage(TAG, "dismiss");
        if (fm == null) {
            return;
        }
        DialogFragment dialogFragment = (DialogFragment) fm.findFragmentByTag(cls.getName());

        // Dismisses only a fragment that is still attached and whose dialog is on screen; allowing
        // state loss lets this run after the host has saved its state.
        if (dialogFragment != null && dialogFragment.isAdded() && dialogFragment.getDialog().isShowing()) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    public void dismissSupportDialog(androidx.fragment.app.FragmentManager fm, Class<? extends androidx.fragment.app.DialogFragment> cls) {
        if (fm == null) {
            return;
        }
        androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) fm.findFragmentByTag(cls.getName());

        if (dialogFragment != null && dialogFragment.isAdded()) {
            dialogFragment.dismissAllowingStateLoss();
            // Runs the dismissal at once, so the fragment has left the manager by the time this
            // returns.
            fm.executePendingTransactions();
        }
    }

    public void showDialog(FragmentManager fragmentManager, Class<? extends DialogFragment> cls) {
        Logger.logMessage(TAG, "show");
        if (fragmentManager == null) {
            return;
        }
        DialogFragment dialogSubFragment;
        dialogSubFragment = (DialogFragment) fragmentManager.findFragmentByTag(cls.getName());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (dialogSubFragment != null) {
            transaction.remove(dialogSubFragment);
        }

        // If the constructor call fails, newFragment keeps the old fragment, and that fragment is
        // added back after its removal in the same transaction.
        DialogFragment newFragment = dialogSubFragment;
        try {
            newFragment = cls.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        if (newFragment != null) {
            transaction.add(newFragment, cls.getName());
        }
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    public void showSupportDialog(androidx.fragment.app.FragmentManager fragmentManager, Class<? extends androidx.fragment.app.DialogFragment> cls) {
        if (fragmentManager == null) {
            return;
        }
        androidx.fragment.app.DialogFragment dialogSubFragment;
        dialogSubFragment = (androidx.fragment.app.DialogFragment) fragmentManager.findFragmentByTag(cls.getName());
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (dialogSubFragment != null) {
            transaction.remove(dialogSubFragment);
        }

        androidx.fragment.app.DialogFragment newFragment = dialogSubFragment;
        try {
            newFragment = cls.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        if (newFragment != null) {
            transaction.add(newFragment, cls.getName());
        }
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }
}
