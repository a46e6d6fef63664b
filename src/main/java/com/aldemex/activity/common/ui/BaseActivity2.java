package com.aldemex.activity.common.ui;

/**
 * Base of the older order, bill and task screens: the same toolbar screen as BaseActivity.
 */
public abstract class BaseActivity2 extends BaseActivity {
}
