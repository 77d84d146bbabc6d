/*
 * Callbacks for an edit: start, completion, and a non-null result path.
 */
package kr.co.belsanex.android;

import org.jetbrains.annotations.NotNull;

public interface EditListener {
    void onStart();
    void onComplete();
    void onResult(@NotNull String path);
}
