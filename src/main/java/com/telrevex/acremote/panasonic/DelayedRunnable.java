package com.telrevex.acremote.panasonic;

/**
 * Posted by HomeActivity on the first back press; when it runs, 2 s later, that press no longer
 * counts towards exiting.
 */
public final class DelayedRunnable implements Runnable {
    public final int mode;
    public final HomeActivity activity;

    public DelayedRunnable(int mode, HomeActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Back at 0, the next back press counts as a first one again.
        activity.backPressCount = 0;
    }
}
