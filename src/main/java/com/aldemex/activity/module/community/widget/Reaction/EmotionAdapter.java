/*
 * Exposes a list of emotions by index, so a view can read and change each item's size, spacing,
 * paints and view without holding the list itself. Each accessor forwards to the item at that
 * index, so an index outside the list throws from List.get. Registered DataSetObservers hear about
 * changes only when notifyDataSetChanged is called, because the setters don't notify them.
 */
package com.aldemex.activity.module.community.widget.Reaction;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.ColorInt;

import java.util.List;

/**
 * 说明：表情适配器
 */
public class EmotionAdapter<T extends Emotion> {

    public final DataSetObservable observable = new DataSetObservable();
    public List<T> emotions;

    /**
     * Keeps the caller's own list, so later changes to it show up in getCount and getItem.
     */
    public EmotionAdapter(List<T> emotions) {
        this.emotions = emotions;
    }

    public int getCount() {
        return emotions.size();
    }

    public int getSpacing(int index) {
        return emotions.get(index).getSpacing();
    }

    public T getItem(int index) {
        return emotions.get(index);
    }

    public Paint getStrokePaint(int index) {
        return emotions.get(index).getStrokePaint();
    }

    public View getView(int index) {
        return emotions.get(index).getView();
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void registerObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void setFillColor(int index, Context context, @ColorInt int color) {
        emotions.get(index).setFillColor(context, color);
    }

    public void setCurrentWidth(int index, int currentWidth) {
        emotions.get(index).setCurrentWidth(currentWidth);
    }

    public void setCurrentHeight(int index, int currentHeight) {
        emotions.get(index).setCurrentHeight(currentHeight);
    }

    public void setSpacing(int index, float spacing) {
        emotions.get(index).setSpacing(spacing);
    }

    public void setStrokeColor(int index, Context context, @ColorInt int color) {
        emotions.get(index).setStrokeColor(context, color);
    }

    public void setTextSize(int index, float textSize) {
        emotions.get(index).setTextSize(textSize);
    }

    public void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

}
