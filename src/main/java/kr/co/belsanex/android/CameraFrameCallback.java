/*
 * Delivers camera preview frames to subclasses off the camera thread. start hands the camera four
 * reusable buffers and registers this object. onPreviewFrame pushes each filled buffer into a
 * PublishSubject, whose subscriber on the chosen scheduler calls processFrame with the preview
 * size and rotation that start captured, then gives the buffer back to the camera. release
 * disposes that subscription and detaches the callback.
 */
package kr.co.belsanex.android;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import java.nio.ByteBuffer;

import io.reactivex.functions.Consumer;
import kr.co.belsanex.android.common.logger.Logger;

public abstract class CameraFrameCallback implements Camera.PreviewCallback {

    private Logger logger = Logger.getLogger("FrameCallback");

    private Camera camera;
    private int rotation;

    private int previewWidth = 0;
    private int previewHeight = 0;

    private io.reactivex.subjects.PublishSubject<byte[]> frameSubject = null;
    private io.reactivex.disposables.Disposable disposable = null;

    /**
     * Size given to the constructor and only returned by getWidth and getHeight; processFrame
     * receives the camera's preview size instead.
     */
    private final int width;
    private final int height;

    public CameraFrameCallback(int width, int height) {
        this(width, height, new io.reactivex.internal.schedulers.IoScheduler());
    }

    public CameraFrameCallback(int width, int height, io.reactivex.Scheduler scheduler) {
        this.width = width;
        this.height = height;

        this.frameSubject = io.reactivex.subjects.PublishSubject.create();

        // The subscription is built once here, so every frame is processed on the scheduler, and a
        // buffer returns to the camera's queue only after processFrame has finished with it.
        this.disposable = frameSubject
                .observeOn(scheduler)
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) throws Exception {
                        processFrame(bytes, previewWidth, previewHeight, rotation);
                        if (camera != null) {
                            camera.addCallbackBuffer(bytes);
                        }
                    }
                });
    }

    public final void start(Camera cameraParam, int rotationParam) {
        this.camera = cameraParam;
        this.rotation = rotationParam;

        Camera.Parameters params = camera.getParameters();
        Camera.Size preview = params.getPreviewSize();
        previewWidth = preview.width;
        previewHeight = preview.height;

        // Four buffers let up to four frames be in flight at once; while all of them are held by
        // processFrame, the camera drops new frames.
        camera.addCallbackBuffer(createBuffer(preview));
        camera.addCallbackBuffer(createBuffer(preview));
        camera.addCallbackBuffer(createBuffer(preview));
        camera.addCallbackBuffer(createBuffer(preview));

        camera.setPreviewCallbackWithBuffer(this);
    }

    public abstract void processFrame(byte[] data, int width, int height, int rotation);

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void release() {
        logger.v("release");
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        if (camera != null) {
            camera.setPreviewCallbackWithBuffer(null);
        }
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        if (frameSubject != null) {
            frameSubject.onNext(data);
        }
    }

    private byte[] createBuffer(Camera.Size previewSize) {
        int bitSize = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        // NV21 uses 12 bits per pixel, so a 640x480 preview needs ceil(3,686,400 / 8) + 1 =
        // 460,801 bytes.
        byte[] buffer = new byte[(int) Math.ceil((long) (previewSize.height * previewSize.width * bitSize) / 8.0) + 1];
        ByteBuffer bb = ByteBuffer.wrap(buffer);
        if (bb.hasArray() && (bb.array() == buffer)) {
            return buffer;
        } else {
            throw new IllegalStateException("Failed to create valid buffer for camera source.");
        }
    }
}
