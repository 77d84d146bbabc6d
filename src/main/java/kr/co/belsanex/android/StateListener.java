/*
 * Receives state, progress and error callbacks; READY and RUNNING are state codes.
 */
package kr.co.belsanex.android;

public interface StateListener {
    int STATE_READY     = 400;
    int STATE_RUNNING   = 401;

    void onStateChanged(int state);
    void onProgress(int percent);
    void onError(int errorCode);
}
