/*
 * Keeps its own copy of every list it is given, so addAll and replaceAll change only the adapter's
 * data and never the caller's list.
 */
package com.aldemex.libvanke.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 可追加、替换数据的 CommonAdapter
 */
public abstract class QuickAdapter<T> extends CommonAdapter<T> {

    public QuickAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public QuickAdapter(Context context, int layoutId, List<T> datas) {
        // The copy is passed up, so the base class holds a list that only this adapter changes.
        super(context, layoutId, datas != null ? new ArrayList<>(datas) : null);
    }

    /**
     * 持有数据的副本，追加与替换不会改动调用方的列表
     */
    @Override
    public void setData(List<T> datas) {
        super.setData(datas != null ? new ArrayList<>(datas) : null);
    }

    public void addAll(List<T> items) {
        if (items != null) {
            mDatas.addAll(items);
        }
        // Notifies even when items is null, so replaceAll(null) still shows an empty list.
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> items) {
        // Clears first, so a null argument leaves the list empty.
        mDatas.clear();
        addAll(items);
    }
}
