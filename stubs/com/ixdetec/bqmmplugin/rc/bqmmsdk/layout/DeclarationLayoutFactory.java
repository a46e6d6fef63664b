package com.ixdetec.bqmmplugin.rc.bqmmsdk.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store.EmptyLayout;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store.FailedLoadLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the BQMM emoji SDK's code-built declaration page (vendor SDK, not served): a title bar
 * (back, title) over a web view with the loading and failed layouts; each view's id is in the tag maps.
 */
public class DeclarationLayoutFactory {

    public static View create(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Map<String, Integer> ids = new HashMap<>();

        Map<String, Integer> titleIds = new HashMap<>();
        LinearLayout title = LayoutFactory.titleBar(context, titleIds);
        TextView text = new TextView(context);
        title.addView(LayoutFactory.with(text, "titleViewTextViewText", titleIds));
        title.setTag(titleIds);
        root.addView(LayoutFactory.with(title, "declarationTitleView", ids));

        FrameLayout page = new FrameLayout(context);
        page.addView(LayoutFactory.with(new WebView(context), "declarationWebView", ids));
        page.addView(LayoutFactory.with(new EmptyLayout(context), "declarationEmptyLayout", ids));
        FailedLoadLayout failed = new FailedLoadLayout(context);
        failed.setVisibility(View.GONE);
        page.addView(LayoutFactory.with(failed, "declarationFailedlLoadLayout", ids));
        root.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.setTag(ids);
        return root;
    }
}
