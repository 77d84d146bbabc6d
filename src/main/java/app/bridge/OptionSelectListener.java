/*
 * Reports an integer progress value; no range is checked here.
 */
package app.bridge;

public interface OptionSelectListener {
	void onProgress(int progress);
}
