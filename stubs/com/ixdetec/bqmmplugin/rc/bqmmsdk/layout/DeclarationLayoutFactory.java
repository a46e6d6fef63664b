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

        LinearLayout title = new LinearLayout(context);
        Map<String, Integer> titleIds = new HashMap<>();
        LinearLayout back = new LinearLayout(context);
        TextView backText = new TextView(context);
        backText.setText("返回");
        back.addView(backText);
        TextView text = new TextView(context);
        title.addView(with(back, "titleViewButtonBack", titleIds));
        title.addView(with(text, "titleViewTextViewText", titleIds));
        title.setTag(titleIds);
        root.addView(with(title, "declarationTitleView", ids));

        FrameLayout page = new FrameLayout(context);
        page.addView(with(new WebView(context), "declarationWebView", ids));
        page.addView(with(new EmptyLayout(context), "declarationEmptyLayout", ids));
        FailedLoadLayout failed = new FailedLoadLayout(context);
        failed.setVisibility(View.GONE);
        page.addView(with(failed, "declarationFailedlLoadLayout", ids));
        root.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.setTag(ids);
        return root;
    }

    private static View with(View view, String name, Map<String, Integer> ids) {
        view.setId(View.generateViewId());
        ids.put(name, view.getId());
        return view;
    }
}
