// Stand-in for the ad SDK's executors.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class fg0 {
    private fg0() {}

    /** Runs each task on the calling thread. */
    public static final Executor e = new Executor() {
        @Override
        public void execute(Runnable task) {
            task.run();
        }
    };
}
