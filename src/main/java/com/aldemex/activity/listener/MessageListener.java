package com.aldemex.activity.listener;

import android.os.Bundle;

/** A screen that takes numbered updates (BaseActivity hands them to its handler). */
public interface MessageListener {
    void update(int what, Bundle bundle);
}
