/*
 * Item-view holder stored as the row's tag so a recycled row finds it again. It caches child views
 * by id, and each setter returns the holder so calls can be chained.
 */
package com.aldemex.libvanke.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 列表项的视图持有者：缓存按 id 找到的子视图，并提供常用的绑定方法
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private int position;

    public ViewHolder(View itemView, int position) {
        this.convertView = itemView;
        this.position = position;
        // The tag is how get() recognises a reused row.
        itemView.setTag(this);
    }

    /**
     * 复用 convertView 上已有的 ViewHolder，没有时按 layoutId 新建
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A row with no holder tag, or with a tag of another type, is inflated afresh instead of
        // reused.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            // Inflated against parent for its layout params but not attached; the ListView adds
            // the row itself.
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new ViewHolder(itemView, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // A recycled row now shows a different item, so its position is updated.
        holder.position = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Looks up each id once and serves repeat calls from the SparseArray.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a view of another type fails with ClassCastException where the caller
        // assigns it.
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int colorRes) {
        TextView tv = getView(viewId);
        // colorRes is a color resource id, resolved through ContextCompat, not a color value.
        tv.setTextColor(ContextCompat.getColor(convertView.getContext(), colorRes));
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        View view = getView(viewId);
        // Views that are not Checkable are left unchanged.
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
