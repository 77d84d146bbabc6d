/*
 * Base type for modules that attach to and detach from an EglSurface. Its static factories build
 * either a VideoOverlayFilter from a resource id or asset path, or a FileSource from a path or
 * from a context alone.
 */
package kr.co.belsanex.android;

import android.content.Context;

public abstract class CameraModule  {

    /**
     * 리소스 ID로부터 VideoOverlayFilter 생성
     */
    public static VideoOverlayFilter fromResourceId(Context context, int resId) {
        return new VideoOverlayFilter(context, resId);
    }

    /**
     * 모듈을 EglSurface에 부착합니다
     */
    public abstract void attach(EglSurface display);

    /**
     * 모듈을 EglSurface에서 분리합니다
     */
    public abstract void detach(EglSurface display);

    public static FileSource fromFilePath(Context context, String path) {
        return new FileSource(context, path);
    }

    public static VideoOverlayFilter fromAssetPath(Context context, String path) {
        return new VideoOverlayFilter(context, path);
    }

    /**
     * Builds the same FileSource as fromFilePath, passing the string on unchanged.
     */
    public static FileSource fromUri(Context context, String path) {
        return new FileSource(context, path);
    }

    public static FileSource fromContext(Context context) {
        return new FileSource(context);
    }
}
