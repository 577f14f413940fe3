/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.gestures;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.here.sdk.core.Point2D;

/** Turns the map view's touches into the tap and long-press calls of the listeners set here. */
public class Gestures {
    private TapListener tapListener;
    private LongPressListener longPressListener;
    private final GestureDetector detector;

    public Gestures(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onTap(new Point2D(e.getX(), e.getY()));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longPressListener != null) {
                    Point2D point = new Point2D(e.getX(), e.getY());
                    longPressListener.onLongPress(GestureState.BEGIN, point);
                    longPressListener.onLongPress(GestureState.END, point);
                }
            }
        });
    }

    public void setTapListener(TapListener listener) {
        tapListener = listener;
    }

    public void setLongPressListener(LongPressListener listener) {
        longPressListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
