/*
 * Turns taps on a RecyclerView into two callbacks: onItemClick for a tap or long press on a child,
 * and onBlankClick for a tap on empty space. Every touch event is fed to one gesture detector,
 * whose listener finds the child under the touch point.
 */
package com.aldemex.activity.common.widget.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BlankOnItemTouchListener implements RecyclerView.OnItemTouchListener {

    public RecyclerView recyclerView;
    public GestureDetectorCompat gestureDetector;

    public BlankOnItemTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Returns false after feeding the detector, so the event still reaches the RecyclerView
        // and its children.
        gestureDetector.onTouchEvent(motionEvent);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A null child means the tap landed on no item view.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());

            if (child != null) {
                //a child clicked
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                onItemClick(vh);
            } else {
                //blank clicked
                onBlankClick(recyclerView);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());

            if (child != null) {//a child long pressed
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                // A long press on a child is reported as an ordinary item click, and a long press
                // on blank space is ignored.
                onItemClick(vh);
            }

        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onBlankClick(RecyclerView recyclerView);
}
