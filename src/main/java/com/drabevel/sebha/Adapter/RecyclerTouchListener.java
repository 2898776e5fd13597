/*
 * Feeds each touch that lands on a row to one GestureDetector from inside the interception step. A
 * finished tap is reported as onClick and a long press as onLongClick, each with the row's adapter
 * position, and every event still goes on to the RecyclerView.
 */
package com.drabevel.sebha.Adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a tap on a row of the RecyclerView into onClick, and a long press into onLongClick,
 * with that row's adapter position.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetector gestureDetector;
    private final ClickListener clickListener;

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        // onSingleTapUp returning true makes the detector's onTouchEvent return true on the
        // finger-up of a tap, and that return is what fires onClick below.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The long press arrives after the touch, so the row is looked up again under the
                // press point; a press over empty space reports nothing.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null)
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && gestureDetector.onTouchEvent(e))
            clickListener.onClick(child, recyclerView.getChildAdapterPosition(child));
        // Returning false never takes the gesture over, so scrolling keeps working and the
        // RecyclerView does not route events to onTouchEvent below.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
