/*
 * Feeds a still image, with stickers painted over it, into the GL pipeline as a camera-like
 * source. attach creates an ARGB frame bitmap the size of the surface and stretches the decoded
 * file onto it. It then wraps the frame in a bitmap-backed layer and gives that layer to the
 * surface. The draw listener repaints the frame only while the dirty flag is set, and it uploads
 * the frame to the bound texture on every draw. detach disposes, detaches and recycles. Attach,
 * detach, the sticker methods and the listener all share this object's lock.
 */
package kr.co.belsanex.android;

import static android.opengl.GLES20.GL_TEXTURE_2D;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.opengl.GLUtils;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import kr.co.belsanex.android.common.logger.Logger;

import org.jetbrains.annotations.NotNull;

public class FileSource extends CameraModule {
    private String imagePath = null;
    private EglSurfaceTexture layer = null;
    private boolean attached = false;
    private Filter pipeline;
    private Logger logger = Logger.getLogger();
    private Disposable disposable;
    private int width = 0;
    private int height = 0;
    private Bitmap frameBitmap = null;
    private Bitmap imageBitmap = null;
    private List<StickerView> stickers = new ArrayList<>();
    /**
     * Set by attach and by every sticker change, and cleared by the draw listener after a repaint,
     * so unchanged frames skip the Canvas work.
     */
    private boolean dirty = false;

    private Context context;
    public FileSource(Context context) {
        this.context = context;
    }

    public FileSource(Context context, String imagePath) {
        this.context = context;
        this.imagePath = imagePath;
        // the image's size until attach sizes the frame (an offscreen surface is made this size)
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bounds);
        // A bounds-only decode reports -1 for both sizes when the file cannot be read, and the
        // clamp turns that into 0.
        width = Math.max(bounds.outWidth, 0);
        height = Math.max(bounds.outHeight, 0);
    }

    @Override
    public synchronized void attach(EglSurface surface) {
        // A second attach while already attached is ignored, so only one layer exists per attach.
        if (this.attached) {
            return;
        }

        dirty = true;
        this.attached = true;
        // Falls back to a new default Filter when setPipeline was never called.
        Filter filter = this.pipeline;
        if (filter == null) {
            filter = new Filter();
        }

        int fbWidth = surface.getWidth();
        int fbHeight = surface.getHeight();

        Point inputSize = new Point(fbWidth, fbHeight);
        Point outputSize = new Point(fbWidth, fbHeight);

        frameBitmap = createFrameBitmap(surface);
        if (!TextUtils.isEmpty(imagePath)) {
            Bitmap decoded = BitmapFactory.decodeFile(imagePath);
            if (decoded != null) {
                // The image is stretched to the frame without keeping its aspect ratio, for
                // example 4000x3000 onto 1080x1920, and without bilinear filtering. If decoding
                // fails, imageBitmap keeps its previous value and only the stickers appear.
                imageBitmap = Bitmap.createScaledBitmap(decoded, frameBitmap.getWidth(), frameBitmap.getHeight(), false);
            }
        }

        // From here on the getters report the frame size instead of the file's bounds.
        width =  frameBitmap.getWidth();
        height = frameBitmap.getHeight();

        layer = EglSurfaceTexture.createFromBitmap(
                filter,
                outputSize,
                inputSize,
                frameBitmap);

        layer.setDrawListener(drawListener);
        surface.attach(layer);
        // Forces a first draw right away, so the image shows without waiting for an outside frame
        // event.
        layer.onFrameAvailable(null);
    }

    @Override
    public synchronized void detach(EglSurface surface) {
        if (this.attached) {
            this.attached = false;

            if (disposable != null) {
                disposable.dispose();
                disposable = null;
            }

            // The bitmaps are recycled only after the layer has been taken off the surface.
            surface.detach(layer);

            if (frameBitmap != null) {
                frameBitmap.recycle();
                frameBitmap = null;
            }

            if (imageBitmap != null) {
                imageBitmap.recycle();
                imageBitmap = null;
            }
        }
    }

    private Bitmap createFrameBitmap(EglSurface surface) {
        return Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), Bitmap.Config.ARGB_8888);
    }

    public int getWidth2() {
        return width;
    }

    public int getHeight2() {
        return height;
    }

    public void setPipeline(@NotNull Filter pipeline) {
        this.pipeline = pipeline;
    }

    /**
     * Runs inside the layer's draw and holds the FileSource lock, so sticker edits and detach
     * cannot swap or recycle frameBitmap while it is being painted or uploaded.
     */
    Filter.DrawListener drawListener = new Filter.DrawListener() {
        @Override
        public void onInvoke() {
            synchronized (FileSource.this) {
                if (dirty) {
                    Canvas canvas = new Canvas(frameBitmap);
                    // Clearing to transparent first means a removed sticker leaves no trace in the
                    // next paint.
                    frameBitmap.eraseColor(Color.TRANSPARENT);

                    Bitmap bitmap = imageBitmap;
                    if (bitmap != null) {
                        canvas.drawBitmap(bitmap, 0, 0, null);
                    }

                    // Stickers are painted in the order they were added, so later ones cover
                    // earlier ones.
                    for (StickerView view : stickers) {
                        view.draw(canvas, frameBitmap.getWidth(), frameBitmap.getHeight());
                    }

                    dirty = false;
                }

                // The upload happens on every draw, whether or not a repaint took place.
                GLUtils.texImage2D(GL_TEXTURE_2D, 0, frameBitmap, 0);
            }
        }
    };

    public synchronized void addSticker(final StickerView view) {
        dirty = true;
        stickers.add(view);
    }

    public synchronized boolean removeSticker(final StickerView view) {
        dirty = true;
        // Returns false when the view was not in the list, but a repaint is still forced.
        return stickers.remove(view);
    }

    public synchronized void clearStickers() {
        dirty = true;
        // Unlike removeSticker, this calls recycleBitmap on each sticker before dropping the list.
        for (StickerView view : stickers) {
            view.recycleBitmap();
        }

        stickers.clear();
    }
}
