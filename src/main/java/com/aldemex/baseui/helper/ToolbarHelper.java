/*
 * Wraps a Toolbar and its CollapsingToolbarLayout in a new OneTextToolbar through one static
 * factory method.
 */
package com.aldemex.baseui.helper;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.aldemex.baseui.widget.toolbar.OneTextToolbar;

public class ToolbarHelper {
    public static OneTextToolbar createOneTextToolbar(Toolbar toolbar, CollapsingToolbarLayout collapsingToolbarLayout){
        return new OneTextToolbar(toolbar, collapsingToolbarLayout);
    }
}
