/*
 * Callback interface with one method that receives a float progress value.
 */
package kr.co.belsanex.android;

public interface FloatValueListener {
    void onValueChanged(float progress);
}
