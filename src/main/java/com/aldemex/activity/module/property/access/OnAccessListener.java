/*
 * Receives a boolean enter change and an indexed fragment, answering with a boolean.
 */
package com.aldemex.activity.module.property.access;

import androidx.fragment.app.Fragment;

public interface OnAccessListener {
    void onAccessChanged(boolean enter);

    boolean onAccessFragment(int index, Fragment fragment);
}
