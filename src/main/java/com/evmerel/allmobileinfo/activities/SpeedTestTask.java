/*
 * Bundles an activity, a measured speed value, a result list and a listener, and when run hands
 * all four unchanged to InternetSpeedTestActivity.SpeedTestRunner.onSpeedMeasured, so that
 * callback can be passed anywhere a Runnable is accepted.
 */
package com.evmerel.allmobileinfo.activities;

import speedtest.SpeedTestListener;

import java.util.List;

public final class SpeedTestTask implements Runnable {
    public final InternetSpeedTestActivity activity;
    public final double value;
    public final List results;
    public final SpeedTestListener listener;

    /**
     * Each field is final and set once here; the list reference is stored as given.
     */
    public SpeedTestTask(InternetSpeedTestActivity activity, double value, List results, SpeedTestListener listener) {
        this.activity = activity;
        this.value = value;
        this.results = results;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Call the method when the task is executed
        InternetSpeedTestActivity.SpeedTestRunner.onSpeedMeasured(this.activity, this.value, this.results, this.listener);

    }
}
