/*
 * Lists the callbacks a camera screen implements: showing and hiding loading, showing errors and
 * messages, and listing templates and poses from PhotoCameraPresenter's composite types. It also
 * covers showing an image file with its IntPair size and reacting to a saved image path. The rest
 * handle template and pose selection, rotate, scale and brightness changes, capture, back, and a
 * permission result that arrives as a Kotlin Boolean callback.
 */
package kr.co.belsanex.android.torsalor.ui.activity.camera;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.belsanex.android.IntPair;

import org.jetbrains.annotations.NotNull;

public interface CameraView {
    public void showLoading() ;

    public void hideLoading() ;

    public void onTemplateSelected(int index) ;

    public void showPoses(int selected, @NotNull List<PhotoCameraPresenter.TemplatePoseComposite> poses) ;

    public void showImage(@NotNull String fileName, @NotNull IntPair size) ;

    public void showError(@NotNull Throwable throwable) ;

    public void onPermissionResult(@NotNull Function1<? super Boolean, Unit> callback) ;

    public void onPoseSelected(int index) ;

    public void showMessage(@NotNull String message) ;

    public void onRotateChanged(int value) ;

    public void showTemplates(@NotNull List<PhotoCameraPresenter.TemplateInfoComposite> templates) ;

    public void onImageSaved(@NotNull String imagePath);

    public void onScaleChanged(int i);

    public void onBrightnessChanged(int i);

    public void onBack();

    void onCapture();
}
