/*
 * Wraps a CameraDevice for one Activity or Fragment host. It checks and requests runtime
 * permissions, opens the camera at the configured aspect ratio, takes pictures, and saves a
 * cropped region read from the EglSurface frame source as a JPEG. Camera results reach the
 * StateListener set through setCaptureListener, either as onStateChanged with the camera's integer
 * result or as onError with a FAIL_ code. The host must forward permission results to
 * onRequestPermissionsResult, which restarts capture once everything is granted. After release,
 * the methods that check the camera for null do nothing.
 */
package kr.co.belsanex.android;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.nio.ByteBuffer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kr.co.belsanex.android.common.logger.Logger;
import kr.co.belsanex.android.common.utils.FileUtils;

public class CameraController {

    // permission request codes
    private static final int CAMERA_CAPTURE_GRANTED = 1;
    private static final int CAMERA_CAPTURE_SAVING = 2;

    // error codes reported to the state listener
    private static final int FAIL_CAMERA_INITIALIZING = 400;
    private static final int FAIL_TAKE_PICTURE = 401;

    private Logger logger = Logger.getLogger("CameraManager");


    /**
     * Created by each constructor and nulled by release. Every method that uses it checks for null
     * first.
     */
    private CameraDevice        camera          = null;
    /**
     * saveCroppedImage reads the cropped pixels from this surface. setFrameSource also hands it to
     * the camera as its display.
     */
    private EglSurface          frameSource     = null;

    /**
     * Notified when a permission is denied and no rationale would be shown. The callback it
     * receives opens this app's settings screen from its onStop.
     */
    private CaptureListener     permissionListener    = null;
    /**
     * Receives every camera outcome: onStateChanged with the value from opening, preview restart
     * or capture, and onError with a FAIL_ code.
     */
    private StateListener       captureListener = null;

    private Activity            activity;
    private Fragment            fragment;
    /**
     * The background save job reads this field when the job runs, not when saveCroppedImage is
     * called.
     */
    private Rect                cropRect = null;
    private final float defaultRatio = 0.75f;
    /**
     * Passed to openCamera and restartPreview, so a new value from setRatio takes effect only on
     * the next open or restart.
     */
    private float               ratio = defaultRatio;

    /**
     * Always ends in a separator, so buildFilePath can append a file name directly.
     * setSaveDirectory keeps this rule.
     */
    private String              saveDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "starpic" + File.separator;
    /**
     * False by default. While false, requestPermissions reports success without checking anything.
     */
    private boolean             requirePermissions;
    /**
     * Handed to the camera as its frame callback each time startCapture opens it.
     */
    private CameraFrameCallback previewCallback;

    /**
     * Fails fast on a null activity. The camera is built with the application context rather than
     * the activity.
     */
    public CameraController(Activity activity) {
        this.activity = activity;
        if(activity == null) {
            throw new NullPointerException("must be set the activity.");
        }

        this.camera = new CameraDevice(this.activity.getApplicationContext());
    }

    /**
     * The fragment must already be attached, because its activity is read here. A detached
     * fragment yields null and the constructor throws.
     */
    public CameraController(Fragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();

        if(activity == null) {
            throw new NullPointerException("must be set the activity.");
        }

        this.camera = new CameraDevice(this.activity.getApplicationContext());
    }

    /**
     * Names the file by the elapsed-realtime nanosecond clock, so successive captures get distinct
     * names inside the save directory.
     */
    private String buildFilePath() {
        return this.saveDirectory + SystemClock.elapsedRealtimeNanos() + ".jpg";
    }

    public void setRequirePermissions(boolean requirePermissions) {
        this.requirePermissions = requirePermissions;
    }

    /**
     * Capture needs the camera plus image-read access. That is READ_MEDIA_IMAGES from Android 13
     * and READ_EXTERNAL_STORAGE below it.
     */
    public void startCapture() {
        boolean hasPermissions = this.requestPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{ Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES }
                : new String[]{ Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE }, CAMERA_CAPTURE_GRANTED);
        // When a request was just issued, capture resumes later from onRequestPermissionsResult
        // instead of here.
        if(!hasPermissions) {
            return;
        }

        if(this.camera != null) {
            this.logger.v("frameCallback");
            this.camera.setFrameCallback(this.previewCallback);
            // The camera's Integer is forwarded unchanged as a state change. Only a thrown error
            // becomes FAIL_CAMERA_INITIALIZING, after its stack trace is logged.
            this.camera.openCamera(ratio, new io.reactivex.observers.DisposableSingleObserver<Integer>() {
                @Override
                public void onSuccess(Integer value) {
                    notifyFailure(value);
                }

                @Override
                public void onError(Throwable e) {
                    logger.e(Log.getStackTraceString(e));
                    notifyError(FAIL_CAMERA_INITIALIZING);
                }
            });
        }
    }

    /**
     * Only the constructors create a camera, so nothing can reopen it after this call.
     */
    public void release() {
        this.logger.d("release");
        if(this.camera != null) {
            this.camera.release();
            this.camera = null;
        }

        this.activity = null;
    }

    /**
     * Restarts an already opened camera at the current ratio and reports results the same way as
     * startCapture.
     */
    public void startPreview() {
        if(this.camera != null) {
            this.camera.restartPreview(ratio, new io.reactivex.observers.DisposableSingleObserver<Integer>() {
                @Override
                public void onSuccess(Integer value) {
                    notifyFailure(value);
                }

                @Override
                public void onError(Throwable e) {
                    notifyError(FAIL_CAMERA_INITIALIZING);
                }
            });
        }
    }

    private void notifyCaptured(int result) {
        if(this.captureListener != null) {
            this.captureListener.onStateChanged(result);
        }
    }

    public void setCaptureListener(StateListener callback) {
        this.captureListener = callback;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setCameraMode(int cameraId) {
        if(this.camera != null) {
            this.camera.setCameraMode(cameraId);
        }
    }

    /**
     * The only path to onError, and it always carries one of the FAIL_ codes.
     */
    private void notifyError(int error) {
        if(this.captureListener != null) {
            this.captureListener.onError(error);
        }
    }

    /**
     * Reports through onStateChanged exactly as notifyCaptured does, so the listener tells
     * outcomes apart only by the integer value.
     */
    private void notifyFailure(int error) {
        if(this.captureListener != null) {
            this.captureListener.onStateChanged(error);
        }
    }

    /**
     * Rejects null or empty input. For example, /sdcard/pics becomes /sdcard/pics/, while
     * /sdcard/pics/ is kept as is.
     */
    public void setSaveDirectory(String directory) {
        if(TextUtils.isEmpty(directory)) {
            throw new RuntimeException("must set directory");
        }

        if(!directory.substring(directory.length()-1).equals(File.separator)) {
            this.saveDirectory = directory + File.separator;
        }
        else {
            this.saveDirectory = directory;
        }
    }

    /**
     * The camera's Integer result goes to onStateChanged, and any error is reported as
     * FAIL_TAKE_PICTURE.
     */
    public void takePicture() {
        if(this.camera != null) {
            this.camera.takePicture(new io.reactivex.observers.DisposableSingleObserver<Integer>() {
                @Override
                public void onSuccess(Integer value) {
                    notifyCaptured(value);
                }

                @Override
                public void onError(Throwable e) {
                    notifyError(FAIL_TAKE_PICTURE);
                }
            });
        }
    }

    /**
     * left and top are taken as the crop origin. right and bottom are passed to saveFile as the
     * width and height of the saved image. Below Android 10, if write permission is missing, this
     * returns and the callback is never called.
     */
    public void saveCroppedImage(final String path, int left, int top, final int right, final int bottom, io.reactivex.observers.DisposableSingleObserver<String> callback) {
        // Stored before the permission check, so a refused request still replaces the previous
        // crop.
        this.cropRect = new Rect(left, top, right, bottom);
        // From Android 10 on, no storage permission is requested here.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !this.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, CAMERA_CAPTURE_SAVING)) { return; }

        io.reactivex.Single.create(new io.reactivex.SingleOnSubscribe<String>() {
            @Override
            public void subscribe(io.reactivex.SingleEmitter<String> emitter) throws Exception {
                ByteBuffer buffer = frameSource.readPixels(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom);
                if(camera != null) { camera.stopPreview(); }
                // A null or empty path, as captureCropped passes, falls back to a new timestamped
                // file in the save directory. The chosen path is the value the callback receives.
                String url = TextUtils.isEmpty(path) ? buildFilePath() : path;
                FileUtils futils = new FileUtils();
                futils.saveFile(buffer, right, bottom, url);
                emitter.onSuccess(url);
            }
        }).subscribeOn(MainThreadScheduler.getScheduler())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(callback);
    }

    /**
     * Same as saveCroppedImage, but with a generated file name.
     */
    public void captureCropped(int left, int top, int right, int bottom, io.reactivex.observers.DisposableSingleObserver<String> callback) {
        this.saveCroppedImage(null, left, top, right, bottom, callback);
    }

    /**
     * Without a camera, the filter is dropped and only a warning is logged.
     */
    public void setRenderer(Filter renderer) {
        if(this.camera != null) {
            this.camera.setFilter(renderer);
        }
        else {
            this.logger.w("eglDisplayCamera is null");
        }
    }

    /**
     * Fails on a null or empty array and on any single denial. For example, {GRANTED, DENIED}
     * gives false.
     */
    private boolean allGranted(int[] result) {
        if(result == null || result.length == 0) {
            return false;
        }
        for(int permission: result) {
            if(permission == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true when the system would show a rationale for the permission. Otherwise it passes
     * the request code to permissionListener, whose callback opens the app details settings from
     * the fragment, and returns false.
     */
    private boolean handlePermissionDenied(Fragment frag, final int requestCode, String permission) {
        if(frag.shouldShowRequestPermissionRationale(permission)) {
            return true;
        }

        if(this.permissionListener != null) {
            this.permissionListener.onRecordingEvent(requestCode, true, new CaptureListener.StatusCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onStop() {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    frag.startActivityForResult(intent, requestCode);
                }
            });
        }

        return false;
    }

    /**
     * Activity counterpart of the fragment overload, so the settings screen is started from the
     * activity.
     */
    private boolean handlePermissionDenied(Activity activity, final int requestCode, String permission) {
        if(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            return true;
        }

        if(this.permissionListener != null) {
            this.permissionListener.onRecordingEvent(requestCode, true, new CaptureListener.StatusCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onStop() {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivityForResult(intent, requestCode);
                }
            });
        }

        return false;
    }

    /**
     * Returns true only when the request code is known and every result is granted. Other request
     * codes fall through to false.
     */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        this.logger.i("onRequestPermissionsResult requestCode(" + requestCode + "), grantResults : " + grantResults);

        switch (requestCode) {
            case CAMERA_CAPTURE_GRANTED: {
                // Calls startCapture again, which now finds the permissions held and opens the
                // camera.
                if(allGranted(grantResults)) { this.startCapture(); return true; }

                if (this.fragment != null) {
                    // The rationale check looks only at WRITE_EXTERNAL_STORAGE, even though
                    // capture requests camera and media permissions. When it is true, the host
                    // activity is finished.
                    if (this.handlePermissionDenied(this.fragment, requestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if(this.activity != null) this.activity.finish();
                    }
                }
                else {
                    if (this.handlePermissionDenied(this.activity, requestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if(this.activity != null) this.activity.finish();
                    }
                }
                break;
            }

            // A grant here does not resume the save, so saveCroppedImage has to be called again.
            case CAMERA_CAPTURE_SAVING: {
                if (allGranted(grantResults)) {
                    return true;
                }

                if (this.fragment != null) {
                    this.handlePermissionDenied(this.fragment, requestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                else {
                    this.handlePermissionDenied(this.activity, requestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            }
        }

        return false;
    }

    /**
     * A null array counts as missing, while an empty array counts as all granted.
     */
    private boolean hasAllPermissions(String[] permissions) {
        if(permissions == null) {
            return false;
        }

        for(String permission : permissions) {
            // Needs the activity, so this check cannot run after release.
            if(androidx.core.content.ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true when checking is off or every permission is already held. Otherwise it starts a
     * system request through the fragment if present, else the activity, and returns false,
     * leaving the outcome to onRequestPermissionsResult.
     */
    private boolean requestPermissions(String[] permissions, final int requestCode) {
        if(!this.requirePermissions) {
            return true;
        }

        boolean hasPermissions = this.hasAllPermissions(permissions);
        if(hasPermissions) {
            return true;
        }

        if(this.fragment != null) {
            fragment.requestPermissions(permissions, requestCode);
        }
        else {
            this.activity.requestPermissions(permissions, requestCode);
        }

        return false;
    }

    private boolean requestPermission(String permission, final int requestCode) {
        return this.requestPermissions(new String[]{ permission }, requestCode);
    }

    /**
     * Must be set before saveCroppedImage, which reads pixels from it. It is also passed to the
     * camera when one exists.
     */
    public void setFrameSource(EglSurface display) {
        this.frameSource = display;
        if(camera != null) {
            this.camera.setDisplay(display);
        }
    }

    public void setPreviewCallback(CameraFrameCallback callback) {
        this.previewCallback = callback;
    }


    public void setPermissionListener(CaptureListener permissionListener) {
        this.permissionListener = permissionListener;
    }
}
