/*
 * Callback pair that reports either a response string or a failure message.
 */
package kr.co.belsanex.android;

import org.jetbrains.annotations.NotNull;

public interface StringListener {
    void onSuccess(@NotNull String response);
    void onFailure(@NotNull String message);
}
