/*
 * Contract to init with a non-null mbrNo and session key, flag test-server use, and start the
 * photo card from a Context.
 */
package kr.co.belsanex.android.torsalor;

import android.content.Context;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public interface IPhotoContext {

    void init(@NotNull String mbrNo, @NotNull String sessionKey);
    void isTestServer(boolean isTest);
    void startPhotoCard(@NotNull Context context);
}
