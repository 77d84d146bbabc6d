/*
 * Runs a Camera1 preview. openCamera and restartPreview work on the shared worker scheduler while
 * holding this object's lock. They report STATE_RUNNING to the observer on the Android main
 * thread, and takePicture reports STATE_READY after stopping the preview. startSession sizes the
 * session to the display, creates the preview layer once, feeds the camera into it and starts the
 * frame callback. setDisplay must come before opening for that layer to exist. closeSession undoes
 * these steps.
 */
package kr.co.belsanex.android;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import kr.co.belsanex.android.common.logger.Logger;

/**
 * Camera1 device: opens the camera on the module's worker thread and streams its preview into an
 * OES texture layer of the EglSurface (setDisplay), drawn through the renderer filter (setFilter).
 * Results go to the observers on the main thread.
 */
public class CameraDevice {
    private final Logger logger = Logger.getLogger("CameraDevice");
    private final Context context;

    private CameraSession session = null;
    private EglSurface display = null;
    private EglSurfaceTexture previewLayer = null;
    private Filter filter = null;
    private CameraFrameCallback frameCallback = null;
    /**
     * This holds CameraOpener.NO_CAMERA until setCameraMode picks a camera, and the next open
     * reads the stored value.
     */
    private int cameraId = CameraOpener.NO_CAMERA;

    public CameraDevice(Context context) {
        this.context = context;
    }

    public void setFrameCallback(CameraFrameCallback frameCallback) {
        this.frameCallback = frameCallback;
    }

    public void setDisplay(EglSurface display) {
        this.display = display;
    }

    public void setCameraMode(int cameraId) {
        this.cameraId = cameraId;
    }

    /**
     * If a preview layer already exists, it switches renderer at once. Otherwise the filter is
     * used when the next layer is created.
     */
    public synchronized void setFilter(Filter filter) {
        this.filter = filter;
        if (previewLayer != null) {
            previewLayer.setRenderer(filter);
        }
    }

    public void openCamera(final float ratio, DisposableSingleObserver<Integer> observer) {
        run(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(SingleEmitter<Integer> emitter) throws Exception {
                synchronized (CameraDevice.this) {
                    // Any earlier callback, layer and camera are torn down first. Calling
                    // openCamera again, for example after setCameraMode, therefore reopens with
                    // the current cameraId.
                    closeSession();
                    session = CameraOpener.open(context, cameraId);
                    startSession(ratio);
                }
                // The result is emitted after the lock is released. An exception thrown inside
                // subscribe reaches the observer's onError instead.
                emitter.onSuccess(StateListener.STATE_RUNNING);
            }
        }, observer);
    }

    public void restartPreview(final float ratio, DisposableSingleObserver<Integer> observer) {
        run(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(SingleEmitter<Integer> emitter) throws Exception {
                synchronized (CameraDevice.this) {
                    // Unlike openCamera, this keeps the existing session and preview layer and
                    // only restarts the preview. It opens a camera only when none is open.
                    if (session == null) {
                        session = CameraOpener.open(context, cameraId);
                    } else {
                        session.getCamera().stopPreview();
                    }
                    startSession(ratio);
                }
                emitter.onSuccess(StateListener.STATE_RUNNING);
            }
        }, observer);
    }

    /**
     * Holds the current frame: the preview stops, so the frame on the display stays for reading.
     */
    public void takePicture(DisposableSingleObserver<Integer> observer) {
        run(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(SingleEmitter<Integer> emitter) throws Exception {
                // With no session nothing is stopped, yet STATE_READY is still reported.
                stopPreview();
                emitter.onSuccess(StateListener.STATE_READY);
            }
        }, observer);
    }

    public synchronized void stopPreview() {
        if (session != null) {
            session.getCamera().stopPreview();
        }
    }

    /**
     * The filter and cameraId are kept, so a later openCamera reuses them once a display is set
     * again.
     */
    public synchronized void release() {
        closeSession();
        display = null;
        frameCallback = null;
    }

    private void startSession(float ratio) throws java.io.IOException {
        Camera camera = session.getCamera();
        // Without a display the session is configured with 0 x 0.
        int width = display != null ? display.getWidth() : 0;
        int height = display != null ? display.getHeight() : 0;
        // configure receives the long side first. For example, a 1080 x 1920 display gives
        // configure(1920, 1080, ratio).
        session.configure(Math.max(width, height), Math.min(width, height), ratio);

        // The layer's texture and screen sizes are both the display size. A missing filter falls
        // back to a plain Filter.
        if (previewLayer == null && display != null) {
            Point size = new Point(width, height);
            previewLayer = EglSurfaceTexture.create(filter != null ? filter : new Filter(), size, size);
            display.addSurfaceTexture(previewLayer);
        }
        // The camera gets a preview texture only when the layer provides a SurfaceTexture.
        if (previewLayer != null && previewLayer.getSurfaceTexture() != null) {
            camera.setPreviewTexture(previewLayer.getSurfaceTexture());
        }
        // The callback starts before startPreview, so it is set up with the session's display
        // rotation before the first preview frame.
        if (frameCallback != null) {
            frameCallback.start(camera, session.getDisplayRotation());
        }
        camera.startPreview();
    }

    private void closeSession() {
        // The order is callback, then layer, then camera. The layer is taken off the display
        // before the camera closes.
        if (frameCallback != null) {
            frameCallback.release();
        }
        if (previewLayer != null) {
            if (display != null) {
                display.removeSurfaceTexture(previewLayer);
            }
            previewLayer = null;
        }
        if (session != null) {
            CameraOpener.closeCamera(session);
            session = null;
        }
    }

    /**
     * Subscribing starts the work immediately. The observer is what callers keep in order to
     * dispose of the result.
     */
    private void run(SingleOnSubscribe<Integer> work, DisposableSingleObserver<Integer> observer) {
        Single.create(work)
                .subscribeOn(MainThreadScheduler.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
