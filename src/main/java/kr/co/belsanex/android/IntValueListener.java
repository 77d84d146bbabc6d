/*
 * Callback interface with one method that receives an int progress value.
 */
package kr.co.belsanex.android;

public interface IntValueListener {
    void onValueChanged(int progress);
}
