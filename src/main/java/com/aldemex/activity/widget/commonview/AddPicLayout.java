/*
 * setPaths rebuilds the whole row each time: it removes every child, adds one square tile per path
 * with the picture decoded straight from its file, then adds the add tile last. The constructor
 * calls it with null, so the add tile shows before any picture is picked. Clicks go through the
 * one listener field, read when the click happens, so a listener set after setPaths still receives
 * them.
 */
package com.aldemex.activity.widget.commonview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.libvanke.util.DisplayUtil;

import java.util.List;

/**
 * A row of the picked pictures followed by an add tile: tapping a picture previews it, tapping
 * the tile asks the screen to pick more.
 */
public class AddPicLayout extends LinearLayout {
    private OnPreviewListener listener;

    public AddPicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setPaths(null);
    }

    public void setOnPreviewListener(OnPreviewListener listener) {
        this.listener = listener;
    }

    public void setPaths(List<String> paths) {
        removeAllViews();
        // All tiles share one LayoutParams: 72dp squares with an 8dp gap on the right, the add
        // tile included.
        int size = DisplayUtil.dip2px(getContext(), 72);
        LayoutParams params = new LayoutParams(size, size);
        params.rightMargin = DisplayUtil.dip2px(getContext(), 8);
        for (int i = 0; paths != null && i < paths.size(); i++) {
            // The lambda needs an effectively final copy of the index; the position reported is
            // the index into paths.
            final int position = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xFFD8DBDF);
            image.setImageBitmap(BitmapFactory.decodeFile(paths.get(i)));
            image.setOnClickListener(v -> {
                if (listener != null) {
                    // The second argument is always true from this layout.
                    listener.onPreview(position, true);
                }
            });
            addView(image, params);
        }
        TextView add = new TextView(getContext());
        add.setText("添加图片");
        add.setGravity(Gravity.CENTER);
        add.setBackgroundColor(0xFFEEF1F5);
        add.setTextColor(0xFF5C5D5A);
        add.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddPic();
            }
        });
        addView(add, params);
    }
}
