/*
 * Stand-in for AVLoadingIndicatorView (com.wang.avi), which no registry serves: a plain view with the
 * show-after-500-ms / hide-after-at-least-500-ms state its callers drive.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    /** When the indicator was shown, or -1 while it is not. */
    public long startTime = -1;
    /** A hide is posted. */
    public boolean postedHide;
    /** A show is posted. */
    public boolean postedShow;
    /** A hide was asked for, so a pending show does nothing. */
    public boolean dismissed;
    /** Hides the indicator. */
    public final Runnable delayedHide = () -> {
        postedHide = false;
        startTime = -1;
        setVisibility(GONE);
    };
    /** Shows the indicator unless it was dismissed meanwhile. */
    public final Runnable delayedShow = () -> {
        postedShow = false;
        if (!dismissed) {
            startTime = System.currentTimeMillis();
            setVisibility(VISIBLE);
        }
    };

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
