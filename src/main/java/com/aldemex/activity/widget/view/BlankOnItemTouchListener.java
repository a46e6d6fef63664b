/*
 * Turns touches on a RecyclerView into item taps and taps on empty space, which subclasses handle
 * in onItemClick and onBlankClick. Each event goes to a gesture detector built from the
 * RecyclerView's context. Its listener finds the child view under the touch point and resolves
 * that child's ViewHolder. A long press on an item is also reported through onItemClick, while a
 * long press on empty space reports nothing.
 */
package com.aldemex.activity.widget.view;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class BlankOnItemTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onItemClick(RecyclerView.ViewHolder itemHolder);

    public abstract void onBlankClick(RecyclerView recyclerView);


    public BlankOnItemTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(this.recyclerView.getContext(), new GestureListener());
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        // Feeds the detector but returns false, so the touch is never taken away from the
        // RecyclerView or its children, and scrolling and item clicks keep working.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Reports a tap on an item, or on the blank area when no item is under it.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder itemHolder = recyclerView.getChildViewHolder(childView);
                onItemClick(itemHolder);
            } else {
                onBlankClick(recyclerView);
            }
            // Returning true marks the tap as consumed by the detector.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {//长按点击
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder itemHolder = recyclerView.getChildViewHolder(childView);
                onItemClick(itemHolder);
            }
        }
    }

}
