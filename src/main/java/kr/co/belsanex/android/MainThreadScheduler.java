package kr.co.belsanex.android;

import io.reactivex.Scheduler;

/**
 * The module's one worker thread (a SharedScheduler kept for the whole process): camera, module
 * and GL work run on it.
 */
public class MainThreadScheduler {
    private static SharedScheduler sharedScheduler = null;

    private MainThreadScheduler() {
    }

    /**
     * Synchronized so threads making the first call at once share one SharedScheduler. It is never
     * cleared, so it lasts for the process.
     */
    public static synchronized Scheduler getScheduler() {
        if (sharedScheduler == null) {
            sharedScheduler = new SharedScheduler();
        }
        return sharedScheduler.getScheduler();
    }

    public static Scheduler get() {
        return getScheduler();
    }
}
