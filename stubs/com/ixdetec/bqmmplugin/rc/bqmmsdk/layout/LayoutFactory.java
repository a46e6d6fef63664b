package com.ixdetec.bqmmplugin.rc.bqmmsdk.layout;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.BQMMMessageText;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DownloadButton;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the BQMM emoji SDK's code-built emoji detail page (vendor SDK, not served): a title bar
 * (back), the sticker, then the package row (picture, author, info, new mark, download button) or the error
 * row; each view's id is in the tag maps.
 */
public class LayoutFactory {

    public static View createEmojiDetailLayout(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Map<String, Integer> ids = new HashMap<>();

        Map<String, Integer> titleIds = new HashMap<>();
        LinearLayout title = titleBar(context, titleIds);
        title.setTag(titleIds);
        root.addView(with(title, "singleEmojiDetailRootTitleView", ids));

        root.addView(with(new BQMMMessageText(context), "singleEmojiDetailGifMovieView", ids));
        ProgressBar progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        root.addView(with(progress, "singleEmojiDetailProgressView", ids));

        RelativeLayout bottom = new RelativeLayout(context);
        RelativeLayout info = new RelativeLayout(context);
        LinearLayout row = new LinearLayout(context);
        row.addView(with(new ImageView(context), "singleEmojiDetailPackageImageView", ids));
        row.addView(with(new TextView(context), "singleEmojiDetailTextViewName", ids));
        row.addView(with(new TextView(context), "singleEmojiDetailTextViewInfo", ids));
        row.addView(with(new ImageView(context), "singleEmojiDetailNewEmojiPrompt", ids));
        row.addView(with(new DownloadButton(context), "singleEmojiDetailButtonDownload", ids));
        info.addView(row);
        bottom.addView(with(info, "singleEmojiDetailButtomPackageInfo", ids));
        RelativeLayout error = new RelativeLayout(context);
        TextView errorText = new TextView(context);
        errorText.setText("表情信息加载失败");
        error.addView(errorText);
        error.setVisibility(View.GONE);
        bottom.addView(with(error, "singleEmojiDetailButtomErrorLayout", ids));
        root.addView(with(bottom, "singleEmojiDetailButtomLayout", ids));
        root.setTag(ids);
        return root;
    }

    /** The pages' title bar with its back button ("titleViewButtonBack" in the bar's id map). */
    static LinearLayout titleBar(Context context, Map<String, Integer> titleIds) {
        LinearLayout title = new LinearLayout(context);
        LinearLayout back = new LinearLayout(context);
        TextView backText = new TextView(context);
        backText.setText("返回");
        back.addView(backText);
        title.addView(with(back, "titleViewButtonBack", titleIds));
        return title;
    }

    static View with(View view, String name, Map<String, Integer> ids) {
        view.setId(View.generateViewId());
        ids.put(name, view.getId());
        return view;
    }
}
