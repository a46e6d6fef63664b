package com.aldemex.libvanke.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/** The older screens' base: shows getContentViewLayoutID(), binds the screen's ButterKnife views and runs initViewsAndEvents(). */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayoutID());
        ButterKnife.bind(this);
        initViewsAndEvents();
    }
}
