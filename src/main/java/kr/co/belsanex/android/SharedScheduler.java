/*
 * Owns one HandlerThread and a Scheduler bound to its looper, so all work scheduled through it
 * runs in order on that single thread. release shuts the scheduler down and lets the thread handle
 * messages already due before quitting. After that, getScheduler returns null.
 */
package kr.co.belsanex.android;

import android.os.HandlerThread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SharedScheduler {

    private HandlerThread workerThread = null;
    private Scheduler scheduler = null;

    public SharedScheduler() {
        this.workerThread = new HandlerThread("SharedScheduler");
        this.workerThread.start();
        this.scheduler = AndroidSchedulers.from(this.workerThread.getLooper());
    }

    public synchronized Scheduler getScheduler() {
        return this.scheduler;
    }

    public synchronized void release() {
        if (this.scheduler != null) {
            this.scheduler.shutdown();
            this.scheduler = null;
        }

        if (this.workerThread != null) {
            this.workerThread.quitSafely();
            this.workerThread = null;
        }
    }

}
