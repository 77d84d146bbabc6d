/*
 * Generic interface whose subscribe takes a non-null ResultCallback, whose onResult receives a
 * CameraData holding the same type T.
 */
package async;

import androidx.annotation.NonNull;

import annotations.CallbackApi;

public interface ResultSource<T> {
    void subscribe(@NonNull ResultCallback<T> callback);

    public interface ResultCallback<T> {
        @CallbackApi
        void onResult(CameraData<T> data);
    }
}
