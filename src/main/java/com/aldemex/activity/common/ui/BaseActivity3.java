package com.aldemex.activity.common.ui;

/**
 * Base of the older screens that name their content getChildContentViewLayoutID and their title
 * getTopTitle: the same toolbar screen as BaseActivity.
 */
public abstract class BaseActivity3 extends BaseActivity {
}
