// Stand-in for BGAPhotoPicker's sortable nine-photo grid (cn.bingoogolapple:bga-photopicker, not on
// Maven Central): picked photos as thumbnails in rows of three, each with a delete mark, and an
// add cell while fewer than the maximum are shown. Taps go to the delegate.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.imageloader.BGAImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends GridLayout in this stub, whereas the library's layout is a RecyclerView; here every
 * change rebuilds all cells as new views instead of going through an adapter.
 */
public class BGASortableNinePhotoLayout extends GridLayout {

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models);

        /**
         * onClickNinePhotoItem and onNinePhotoItemExchanged have empty defaults in this stub,
         * while the library's delegate leaves all four to the implementer. This stub never calls
         * onNinePhotoItemExchanged.
         */
        default void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
        }

        default void onNinePhotoItemExchanged(BGASortableNinePhotoLayout layout, int fromPosition, int toPosition, ArrayList<String> models) {
        }
    }

    private final ArrayList<String> data = new ArrayList<>();
    private int maxItemCount = 9;
    private boolean editable = true;
    private boolean plusEnable = true;
    private Delegate delegate;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        refresh();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
        refresh();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    /** Without editing, no delete marks and no add cell show. */
    public void setEditable(boolean editable) {
        this.editable = editable;
        refresh();
    }

    public void setPlusEnable(boolean plusEnable) {
        this.plusEnable = plusEnable;
        refresh();
    }

    /** Dragging to reorder is not offered by this stand-in; the order stays as added. */
    public void setSortable(boolean sortable) {
    }

    public int getItemCount() {
        return data.size();
    }

    public ArrayList<String> getData() {
        return new ArrayList<>(data);
    }

    public void setData(List<String> photos) {
        data.clear();
        if (photos != null) {
            data.addAll(photos);
        }
        refresh();
    }

    /** Photos beyond the maximum are left out. */
    public void addMoreData(List<String> photos) {
        if (photos != null) {
            for (String photo : photos) {
                if (data.size() < maxItemCount) {
                    data.add(photo);
                }
            }
        }
        refresh();
    }

    public void removeItem(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            refresh();
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void refresh() {
        removeAllViews();
        int size = dp(96);
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            final String photo = data.get(i);
            FrameLayout cell = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.LTGRAY);
            BGAImage.display(image, photo);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, photo, getData());
                    }
                }
            });
            cell.addView(image, new FrameLayout.LayoutParams(size, size));
            if (!editable) {
                addCell(cell);
                continue;
            }
            TextView delete = new TextView(getContext());
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(Color.parseColor("#99000000"));
            delete.setGravity(Gravity.CENTER);
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, photo, getData());
                    }
                }
            });
            cell.addView(delete, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.END));
            addCell(cell);
        }
        if (editable && plusEnable && data.size() < maxItemCount) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            add.setTextColor(Color.DKGRAY);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(Color.parseColor("#EEEEEE"));
            add.setMinimumWidth(size);
            add.setMinimumHeight(size);
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, data.size(), getData());
                    }
                }
            });
            addCell(add);
        }
    }

    private void addCell(View cell) {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        int margin = dp(4);
        params.setMargins(margin, margin, margin, margin);
        addView(cell, params);
    }
}
