/*
 * Runs a camera pipeline drawn into a SurfaceHolder. A CameraController feeds frames, a
 * ModuleManager runs the CameraModule effects that were added, a FilterChain supplies filter
 * names, and an EglSurface built from the holder's surface is the frame source that camera and
 * processor share. The holder callback drives setup: each surfaceChanged rebuilds the EglSurface
 * at the new size and rewires the camera, the processor and any recorder to it, while
 * surfaceDestroyed stops the processor, clears its modules and drops the surface. Camera events
 * reach the listener given to setListener through a forwarding StateListener, and release frees
 * the owned objects and unregisters the callback.
 */
package kr.co.belsanex.android;

import android.app.Activity;
import android.content.Context;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import kr.co.belsanex.android.common.logger.Logger;

public class CameraManager {

    private Logger logger = Logger.getLogger("ARCameraManager");

    private Context context;
    private CameraController camera = null;
    private ModuleManager imageProcessor = null;

    private FilterChain filterChain = null;
    private SurfaceHolder surfaceHolder;
    private EglSurface eglSurface = null;

    private StateListener listener;

    private MediaRecorderImpl recorder;

    /**
     * Frame rate given to each EglSurface that surfaceChanged creates.
     */
    private int frameRate = 60;

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            logger.d("surfaceCreated");
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (camera != null){
                camera.takePicture();
            }

            // Recreate the display surface and block until the pipeline is rewired
            Single.create(new SingleOnSubscribe<Boolean>() {
                @Override
                public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                    // The processor is stopped before the old surface is released and is restarted
                    // only after it points at the new one.
                    imageProcessor.stop();

                    if (eglSurface != null){
                        eglSurface.release();
                        eglSurface = null;
                    }

                    // A new surface is built for every size change, using the width, height and
                    // Surface that this callback supplies.
                    eglSurface  = new EglSurface();
                    eglSurface.setFrameRate(frameRate);
                    eglSurface.createSurface(width, height, holder.getSurface());
                    eglSurface.start();

                    camera.setFrameSource(eglSurface);
                    camera.startCapture();

                    imageProcessor.setFrameSource(eglSurface);
                    imageProcessor.start();

                    // A recorder made by createRecorder is hooked to a surface only here, so one
                    // created after the last surfaceChanged has no surface until the next change.
                    if (recorder != null){
                        recorder.setCallback(eglSurface);
                    }

                    // blockingGet returns once this success is emitted; an exception thrown above
                    // is instead rethrown from blockingGet on the callback's thread.
                    emitter.onSuccess(true);
                }
            }).subscribeOn(MainThreadScheduler.get())
                    .blockingGet();


        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (camera != null){
                camera.takePicture();
            }

            Single.create(new SingleOnSubscribe<Boolean>() {
                @Override
                public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                    // The modules are cleared as well as stopped, so effects added earlier must be
                    // added again after the surface comes back.
                    if (imageProcessor != null){
                        imageProcessor.stop();
                        imageProcessor.clearModules();
                    }

                    if (eglSurface != null){
                        eglSurface.release();
                        eglSurface = null;
                    }

                    emitter.onSuccess(true);
                }
            }).subscribeOn(MainThreadScheduler.get())
                    .blockingGet();
        }
    };

    /**
     * Only the application context is kept, for the processor, the filter chain and the recorder,
     * while the camera gets the activity itself.
     */
    public CameraManager(Activity activity,  SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        this.context = activity.getApplicationContext();
        this.surfaceHolder.addCallback(surfaceCallback);

        this.camera = new CameraController(activity);
        this.camera.setCameraMode(1);
        // forwardingListener is declared further down, but as a field initializer it is already
        // set when the constructor body runs, so a non-null listener is passed here.
        this.camera.setCaptureListener(forwardingListener);

        this.imageProcessor = new ModuleManager(this.context);
        this.filterChain = new FilterChain(context);
    }


    public void setMirror(boolean enable){
        // Passes the flag to setRequirePermissions; camera is not null-checked here, so this must
        // be called before release.
        this.camera.setRequirePermissions(enable);
    }

    public boolean applyEffect(CameraModule module){
        if (this.imageProcessor != null){
            // Returns what the processor's removeModule returns for this module, or false once the
            // processor is gone.
            return this.imageProcessor.removeModule(module);
        }
        return false;
    }

    public RecorderHandle startRecording(){
        // Uses the recorder's default media config, and throws like createRecorder if a recorder
        // already exists.
        return createRecorder(null);
    }

    public void onPause() {
        if (this.camera != null){
            this.camera.takePicture();
        }

        if (recorder != null) {
            // The recorder is destroyed but the field stays set, and onResume calls start on that
            // same object.
            recorder.destroy();
        }
    }

    public void onResume() {
        if (recorder != null) {
            recorder.start();
        }
    }


    public void release(){
        if (this.recorder != null){
            // The recorder is stopped and finished first, before the camera and the surface it was
            // fed from are released.
            this.recorder.stopRecording();
            this.recorder.finish();
            this.recorder = null;
        }

        if (this.camera != null) {
            this.camera.release();
            this.camera = null;
        }
        if(this.imageProcessor != null){
            this.imageProcessor.destroy();
            this.imageProcessor = null;
        }

        if (this.eglSurface != null){
            this.eglSurface.release();
            this.eglSurface = null;
        }

        if (this.filterChain != null) {
            this.filterChain.release();
            this.filterChain = null;
        }

        // Unregistering comes last, so no later surface callback reaches this instance once its
        // fields are null.
        if (this.surfaceHolder != null){
            this.surfaceHolder.removeCallback(surfaceCallback);
            this.surfaceHolder = null;
        }
    }

    public void resumePreview(){
        if (this.camera != null){
            this.camera.startPreview();
        }
    }

    public void setCaptureListener(CaptureListener listener) {
        if (this.camera != null){
            this.camera.setPermissionListener(listener);
        }
    }

    public void drawOverlay(Filter filter){
        if (eglSurface != null) {
            eglSurface.setFilter(filter);
        }
    }

    public void takePicture(DisposableSingleObserver<String> subscriber){
        takePictureTo(null, subscriber);
    }

    public void takePictureTo(String path, DisposableSingleObserver<String> subscriber){
        // The crop covers the whole current surface, for example 0, 0, 1080, 1920 for a 1080x1920
        // surface.
        if (camera != null && eglSurface != null){
            camera.saveCroppedImage(path, 0, 0, eglSurface.getWidth(), eglSurface.getHeight(), subscriber);
            return;
        }

        // With no camera or surface the subscriber still gets a result: the thrown
        // RuntimeException reaches its onError on the Android main thread.
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                throw new RuntimeException("cameraManager or eglDisplaySurface is null.");
            }
        }).subscribeOn(MainThreadScheduler.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    public List<String> getFilterNames(){
        if (filterChain != null){
            return filterChain.getFilterNames();
        }

        // Returns a new empty list after release, so callers need not check for null.
        return new ArrayList<>();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (this.camera != null) {
            this.camera.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Events are dropped while no listener has been set through setListener.
     */
    private StateListener forwardingListener = new StateListener() {

        @Override
        public void onStateChanged(int state){
            if (listener != null) {
                listener.onStateChanged(state);
            }
        }

        @Override
        public void onProgress(int percent) {
            if (listener != null) {
                listener.onProgress(percent);
            }
        }

        @Override
        public void onError(int errorCode) {

            if (listener != null) {
                listener.onError(errorCode);
            }


        }
    };

    public void setListener(StateListener listener){
        this.listener = listener;
    }

    public void addEffect(CameraModule module){

        if (imageProcessor != null){
            imageProcessor.addModule(module);
        }
    }



    public void setTemplate(String name){
        if (camera != null){
            camera.setSaveDirectory(name);
        }
    }

    public List<CameraModule> getEffects(){
        if (imageProcessor != null){
            return imageProcessor.getModules();
        }

        return new ArrayList<>();
    }

    public void setOverlay(Filter filter){
        if (camera != null) {
            camera.setRenderer(filter);
        }else{
            logger.w("cameraManager is null");
        }
    }


    /**
     * Only one recorder may exist at a time: a second call throws until release clears the field.
     * A null config leaves the recorder with its own default settings.
     */
    public RecorderHandle createRecorder(MediaConfig config){

        if (this.recorder != null){
            throw new RuntimeException("already init recorder");
        }

        MediaRecorderImpl recorder = new MediaRecorderImpl(context);
        if (config != null){
            recorder.setMediaConfig(config);
        }

        this.recorder = recorder;

        return recorder;
    }
}
