/*
 * Receives recording start and stop events, each flagged automatic or not, together with a
 * StatusCallback.
 */
package kr.co.belsanex.android;

public interface CaptureListener {
    int EVENT_START     = 1;
    int EVENT_STOP      = 2;

    interface StatusCallback{
        void onStart();
        void onStop();
    }

    void onRecordingEvent(int event, boolean isAuto, StatusCallback callback);
}
