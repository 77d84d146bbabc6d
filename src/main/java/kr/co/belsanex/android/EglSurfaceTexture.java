package kr.co.belsanex.android;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A layer drawn by EglSurface: a texture (a bitmap, or a SurfaceTexture fed by a camera or a
 * player) drawn through its renderer filter, with scale, translation and horizontal flip. setup()
 * and onDraw() run on the GL thread.
 */
public abstract class EglSurfaceTexture implements SurfaceTexture.OnFrameAvailableListener {

    protected Filter renderer;
    protected int textureId = -1;
    protected boolean flipHorizontal = false;
    protected PointF scaleFactor = new PointF(1.0f, 1.0f);
    protected PointF translation = new PointF(0.0f, 0.0f);

    protected FloatBuffer vertexBuffer;
    protected FloatBuffer texCoordBuffer;
    protected FloatBuffer displayVertexBuffer;
    protected FloatBuffer displayTexCoordBuffer;

    protected Filter.DrawListener drawListener = null;

    protected int displayWidth;
    protected int displayHeight;
    protected int textureWidth;
    protected int textureHeight;

    private boolean prepared = false;
    /**
     * Written by onFrameAvailable, which takes no lock and may run on another thread, and read by
     * draw on the GL thread. Volatile makes the write visible there.
     */
    private volatile boolean frameAvailable = false;
    private EglSurface owner = null;

    protected EglSurfaceTexture(Filter renderer) {
        this.renderer = renderer;
    }

    /**
     * A layer fed through its Surface (camera preview, video player).
     */
    public static EglSurfaceTexture create(Filter renderer, Point textureSize, Point screenSize) {
        SurfaceTextureRenderer layer = new SurfaceTextureRenderer(renderer);
        layer.setSizes(textureSize, screenSize);
        return layer;
    }

    /**
     * A layer that shows a bitmap; the bitmap is uploaded when the layer is set up.
     */
    public static EglSurfaceTexture createFromBitmap(Filter renderer, Point outputSize, Point inputSize,
                                                     final Bitmap bitmap) {
        BitmapTextureRenderer layer = new BitmapTextureRenderer(renderer) {
            @Override
            protected void setup() {
                uploadBitmap(bitmap);
            }
        };
        layer.setSizes(inputSize, outputSize);
        return layer;
    }

    void setSizes(Point textureSize, Point screenSize) {
        this.textureWidth = textureSize.x;
        this.textureHeight = textureSize.y;
        this.displayWidth = screenSize.x;
        this.displayHeight = screenSize.y;
    }

    private static FloatBuffer toBuffer(float[] values) {
        // GL reads vertex data from native memory, so the buffer is direct and in native byte
        // order. At 4 bytes per float, 8 floats take 32 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // put leaves the position at the end, and GL reads from the current position, so it is
        // reset to 0.
        buffer.put(values).position(0);
        return buffer;
    }

    /**
     * Builds the coordinate buffers and initialises the renderer. Subclasses create their texture
     * first.
     */
    protected void setup() {
        vertexBuffer = toBuffer(Vertices.CUBE);
        texCoordBuffer = toBuffer(TextureCoords.NO_ROTATION);
        displayVertexBuffer = toBuffer(Vertices.CUBE);
        // This is NO_ROTATION with t inverted: {0,0, 1,0, 0,1, 1,1}.
        displayTexCoordBuffer = toBuffer(TextureCoords.getRotation(Rotation.NORMAL, false, true));
        if (renderer != null) {
            // The display size is set before onInit because filters read it there. SketchFilter
            // derives its texel step from it.
            renderer.setDisplaySize(displayWidth, displayHeight);
            renderer.onInit();
        }
    }

    protected abstract int onDraw(FrameInput frameInput);

    /**
     * Called by EglSurface on the GL thread.
     */
    synchronized void prepare(EglSurface owner) {
        this.owner = owner;
        // setup runs once per prepared life, and a repeat call only changes the owner. After
        // release it runs again on the next prepare.
        if (!prepared) {
            prepared = true;
            setup();
        }
    }

    /**
     * Called by EglSurface on the GL thread: latches a new frame, then draws the layer.
     */
    synchronized int draw(FrameInput frameInput) {
        if (!prepared) {
            return -1;
        }
        SurfaceTexture surfaceTexture = getSurfaceTexture();
        // Only a layer with a SurfaceTexture latches frames. The flag is cleared before
        // updateTexImage, so a frame arriving during the latch sets it again for the next draw.
        if (surfaceTexture != null && frameAvailable) {
            frameAvailable = false;
            surfaceTexture.updateTexImage();
        }
        return onDraw(frameInput);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        frameAvailable = true;
        // Read once into a local because release may clear owner while this runs outside the lock.
        EglSurface surface = owner;
        if (surface != null) {
            surface.requestRender();
        }
    }

    public void setDrawListener(Filter.DrawListener drawListener) {
        this.drawListener = drawListener;
    }

    public void setScaleFactor(PointF scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setTranslation(PointF translation) {
        this.translation = translation;
    }

    public void setFlipHorizontal(boolean flipHorizontal) {
        this.flipHorizontal = flipHorizontal;
    }

    public void setRenderer(Filter renderer) {
        this.renderer = renderer;
    }

    public SurfaceTexture getSurfaceTexture() {
        return null;
    }

    public Surface getSurface() {
        return null;
    }

    public synchronized void release() {
        // onDestroy runs only for a renderer that setup initialised.
        if (prepared && renderer != null) {
            renderer.onDestroy();
        }
        prepared = false;
        owner = null;
    }
}
