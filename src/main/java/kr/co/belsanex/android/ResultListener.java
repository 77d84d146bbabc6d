/*
 * Callback that receives an array of ResultItem results and a finish signal.
 */
package kr.co.belsanex.android;

public interface ResultListener {

    void onFinish();

    void onResults(ResultItem[] result);

}
