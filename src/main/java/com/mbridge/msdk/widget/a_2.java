/*
 * Base click listener that forwards a click to onNoDoubleClick only when at least 500 ms of
 * elapsed realtime have passed since the last forwarded click.
 */
package com.mbridge.msdk.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops a second click within the double-click interval.
 */
public abstract class a_2 implements View.OnClickListener {
    private static final long DOUBLE_CLICK_INTERVAL = 500;
    /**
     * Starts at minus the interval so the first click always passes: at time 0, 0 - (-500) = 500,
     * which is not below 500.
     */
    private long lastClickTime = -DOUBLE_CLICK_INTERVAL;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < DOUBLE_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onNoDoubleClick(v);
    }

    protected abstract void onNoDoubleClick(View v);
}
