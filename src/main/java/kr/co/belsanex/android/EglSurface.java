/*
 * Owns one EGL display, context and output surface, and draws a list of texture layers into it,
 * either directly or through a filter that reads an offscreen frame buffer. Every GL step goes
 * through runOnGl. It runs the step inline on the thread that set the context up, and otherwise
 * posts it to MainThreadScheduler, waiting when asked. After start(), a self-rescheduling tick
 * draws only when requestRender() has flagged a change. It then swaps to the window and, when one
 * is set, to a second recording surface. release() stops the tick and tears down layers, filter,
 * frame buffer and EGL, in that order.
 */
package kr.co.belsanex.android;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.GLES20;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kr.co.belsanex.android.common.logger.Logger;

/**
 * An EGL context with its output surface (a window Surface, or an offscreen pbuffer) and the
 * layers drawn into it. start() runs it on the module's worker thread (MainThreadScheduler) and
 * draws at the frame rate; makeCurrent() binds it to the calling thread instead, for offscreen
 * work. Layers are drawn into a frame buffer, which the filter (if any) draws to the output.
 */
public class EglSurface {
    private final Logger logger = Logger.getLogger("EglSurface");

    /**
     * EGL handles start at the library's none values, and releaseEgl() restores them, so later
     * checks compare against those values rather than against null.
     */
    private EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    private android.opengl.EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    /**
     * A second window surface sharing the context; drawFrame() repeats each swapped frame into it.
     */
    private android.opengl.EGLSurface recordSurface = EGL14.EGL_NO_SURFACE;
    /**
     * Chosen once in initEgl() and reused by setSurface(), so the recording surface uses the same
     * recordable config.
     */
    private EGLConfig eglConfig = null;

    private Surface windowSurface = null;
    private int width = 0;
    private int height = 0;
    /**
     * Ticks are 1000 / frameRate ms apart in integer division: 30 gives 33 ms and 60 gives 16 ms.
     */
    private int frameRate = 30;

    private Filter filter = null;
    /**
     * The filter needs a current context to set up, so setFilter() only stores it and drawFrame()
     * runs onInit() once and sets this flag; onDestroy() runs only while the flag is set.
     */
    private boolean filterReady = false;
    /**
     * Offscreen target that the layers draw into while a filter is set; it is made lazily at the
     * size current on the first draw and kept until release().
     */
    private FrameInput frame = null;
    /**
     * Copy-on-write so that drawFrame() can iterate while attach() or detach() change the list.
     */
    private final List<EglSurfaceTexture> layers = new CopyOnWriteArrayList<>();
    /**
     * Direct, native-order vertex data handed to the filter with textureBuffer on every filtered
     * draw.
     */
    private final FloatBuffer cubeBuffer = toBuffer(Vertices.CUBE);
    private final FloatBuffer textureBuffer = toBuffer(TextureCoords.NO_ROTATION);

    /**
     * Read by runOnGl from any thread to decide whether to run inline; volatile so that a write on
     * another thread is seen.
     */
    private volatile Thread glThread = null;
    private volatile boolean running = false;
    /**
     * Set from any thread and cleared by the tick before it draws, so several requests between two
     * ticks give a single draw.
     */
    private volatile boolean renderRequested = false;

    public void setFrameRate(int frameRate) {
        // Zero or a negative value falls back to 30, which also keeps the tick delay from dividing
        // by zero.
        this.frameRate = frameRate > 0 ? frameRate : 30;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The output is the given window surface; the EGL surface is made in start().
     */
    public void createSurface(int width, int height, Surface surface) {
        setSize(width, height);
        this.windowSurface = surface;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Binds an offscreen context of the set size to the calling thread; everything later runs
     * there at once.
     */
    public void makeCurrent() {
        // glThread is set first, so later calls from this thread run inline in runOnGl.
        glThread = Thread.currentThread();
        initEgl();
    }

    /**
     * Sets the context up on the calling thread (CameraManager's worker) and starts drawing at the
     * frame rate.
     */
    public void start() {
        // Before start, glThread is null and running is false, so runOnGl runs this inline and the
        // calling thread becomes the GL thread.
        runOnGl(new Runnable() {
            @Override
            public void run() {
                glThread = Thread.currentThread();
                initEgl();
            }
        }, true);
        // Set only after setup, so that scheduleFrame() sees it and posts the first tick.
        running = true;
        scheduleFrame();
    }

    public void release() {
        // Cleared before the teardown so that a pending tick returns without drawing.
        running = false;
        runOnGl(new Runnable() {
            @Override
            public void run() {
                for (EglSurfaceTexture layer : layers) {
                    layer.release();
                }
                layers.clear();
                if (filter != null && filterReady) {
                    filter.onDestroy();
                    filterReady = false;
                }
                if (frame != null) {
                    frame.release();
                    frame = null;
                }
                releaseEgl();
            }
        }, true);
        // With glThread null and running false, later calls run inline on their caller.
        glThread = null;
    }

    public void setFilter(final Filter filter) {
        // Not waited for: the old filter is destroyed on the GL thread, and the next drawFrame()
        // sets up the new one.
        runOnGl(new Runnable() {
            @Override
            public void run() {
                if (EglSurface.this.filter != null && filterReady) {
                    EglSurface.this.filter.onDestroy();
                }
                EglSurface.this.filter = filter;
                filterReady = false;
            }
        }, false);
    }

    public void attach(final EglSurfaceTexture layer) {
        if (layer == null) {
            return;
        }
        runOnGl(new Runnable() {
            @Override
            public void run() {
                // The layer is prepared against this surface before it joins the list, so a draw
                // never meets an unprepared layer.
                layer.prepare(EglSurface.this);
                layers.add(layer);
            }
        }, true);
        // Flags a draw so the new layer shows on the next tick.
        requestRender();
    }

    public void detach(final EglSurfaceTexture layer) {
        if (layer == null) {
            return;
        }
        runOnGl(new Runnable() {
            @Override
            public void run() {
                // Removed before it is released, so a later drawFrame() cannot pick it up.
                layers.remove(layer);
                layer.release();
            }
        }, true);
    }

    public void addSurfaceTexture(EglSurfaceTexture layer) {
        attach(layer);
    }

    public void removeSurfaceTexture(EglSurfaceTexture layer) {
        detach(layer);
    }

    /**
     * A second output (the video encoder's input surface); null stops it.
     */
    public void setSurface(final Surface surface) {
        runOnGl(new Runnable() {
            @Override
            public void run() {
                // Any previous recording surface is destroyed first, so null just stops recording
                // and a new Surface replaces the old one.
                if (recordSurface != EGL14.EGL_NO_SURFACE) {
                    EGL14.eglDestroySurface(eglDisplay, recordSurface);
                    recordSurface = EGL14.EGL_NO_SURFACE;
                }
                // Skipped when EGL was never set up or is already released.
                if (surface != null && eglDisplay != null && eglDisplay != EGL14.EGL_NO_DISPLAY) {
                    recordSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, surface,
                            new int[]{EGL14.EGL_NONE}, 0);
                }
            }
        }, false);
    }

    /**
     * Draws the current frame and reads the rectangle (left, top)-(right, bottom) as RGBA bytes.
     */
    public ByteBuffer readPixels(final int left, final int top, final int right, final int bottom) {
        // Four bytes per RGBA pixel: (0, 0)-(100, 50) gives 100 * 50 * 4 = 20000 bytes, and an
        // inverted rectangle gives an empty buffer.
        final ByteBuffer buffer = ByteBuffer.allocateDirect(Math.max(0, right - left) * Math.max(0, bottom - top) * 4)
                .order(ByteOrder.nativeOrder());
        runOnGl(new Runnable() {
            @Override
            public void run() {
                // Draws without swapping, so the pixels read are the ones just drawn.
                drawFrame(false);
                GLES20.glReadPixels(left, top, right - left, bottom - top, GLES20.GL_RGBA,
                        GLES20.GL_UNSIGNED_BYTE, buffer);
            }
        }, true);
        // Back to position 0 so the caller reads from the first pixel.
        buffer.rewind();
        return buffer;
    }

    private static FloatBuffer toBuffer(float[] values) {
        // Four bytes per float in native order; the position returns to 0 so GL reads from the
        // first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    void requestRender() {
        renderRequested = true;
    }

    private void scheduleFrame() {
        // running is checked both here and inside the task, so release() stops the loop whether it
        // lands before or after posting.
        if (!running) {
            return;
        }
        MainThreadScheduler.getScheduler().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                if (!running) {
                    return;
                }
                if (renderRequested) {
                    renderRequested = false;
                    drawFrame(true);
                }
                // Each tick posts the next one, so the loop keeps running even when nothing is
                // drawn, until running is cleared.
                scheduleFrame();
            }
        }, 1000L / frameRate, TimeUnit.MILLISECONDS);
    }

    private void drawFrame(boolean swap) {
        // Nothing is drawn until a positive size is set.
        if (width <= 0 || height <= 0) {
            return;
        }
        if (frame == null) {
            frame = new FrameInput(width, height);
            frame.create();
        }
        // Read once so every step of this frame uses the same filter.
        Filter output = filter;
        if (output != null && !filterReady) {
            output.setDisplaySize(width, height);
            output.onInit();
            filterReady = true;
        }

        // With a filter, the clear goes to the frame buffer; without one, it clears the output
        // surface directly.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, output != null ? frame.getFrameBuffer() : 0);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // The default frame buffer is bound again before the layers draw, and the layers get the
        // frame buffer only when a filter is set.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        for (EglSurfaceTexture layer : layers) {
            layer.draw(output != null ? frame : null);
        }
        if (output != null) {
            // The filter then draws the frame buffer's texture, using the two quad buffers made at
            // construction.
            output.draw(frame.getTextureId(), null, 0, 1.0f, 1.0f, 0.0f, 0.0f, cubeBuffer, textureBuffer, null, null);
        }

        if (swap && eglDisplay != null && eglDisplay != EGL14.EGL_NO_DISPLAY) {
            if (eglSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglSwapBuffers(eglDisplay, eglSurface);
            }
            if (recordSurface != EGL14.EGL_NO_SURFACE) {
                // the same frame again into the encoder's surface
                EGL14.eglMakeCurrent(eglDisplay, recordSurface, recordSurface, eglContext);
                if (output != null) {
                    output.draw(frame.getTextureId(), null, 0, 1.0f, 1.0f, 0.0f, 0.0f, cubeBuffer, textureBuffer, null, null);
                } else {
                    for (EglSurfaceTexture layer : layers) {
                        layer.draw(null);
                    }
                }
                // Stamps the frame with the monotonic clock so the encoder receives increasing
                // presentation times.
                EGLExt.eglPresentationTimeANDROID(eglDisplay, recordSurface, System.nanoTime());
                EGL14.eglSwapBuffers(eglDisplay, recordSurface);
                EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
            }
        }
    }

    private void initEgl() {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // On failure this logs and returns, leaving the context and surfaces unset.
        if (eglDisplay == null || eglDisplay == EGL14.EGL_NO_DISPLAY
                || !EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            logger.e("unable to initialize EGL");
            return;
        }
        // RGBA 8888 for ES 2, usable for both window and pbuffer surfaces, and recordable so that
        // an encoder's input Surface accepts it.
        int[] attribList = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT | EGL14.EGL_PBUFFER_BIT,
                EGLExt.EGL_RECORDABLE_ANDROID, 1,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // Asks for at most one matching config.
        if (!EGL14.eglChooseConfig(eglDisplay, attribList, 0, configs, 0, 1, numConfigs, 0) || numConfigs[0] == 0) {
            logger.e("unable to find an EGL config");
            return;
        }
        eglConfig = configs[0];
        eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        // A window surface when createSurface() gave one, otherwise a pbuffer of the current size,
        // so setSize() must come before makeCurrent().
        if (windowSurface != null) {
            eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, windowSurface,
                    new int[]{EGL14.EGL_NONE}, 0);
        } else {
            eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig,
                    new int[]{EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE}, 0);
        }
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
    }

    private void releaseEgl() {
        if (eglDisplay != null && eglDisplay != EGL14.EGL_NO_DISPLAY) {
            // The context is unbound before its surfaces and the context itself are destroyed.
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (recordSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(eglDisplay, recordSurface);
            }
            if (eglSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(eglDisplay, eglSurface);
            }
            if (eglContext != EGL14.EGL_NO_CONTEXT) {
                EGL14.eglDestroyContext(eglDisplay, eglContext);
            }
            EGL14.eglTerminate(eglDisplay);
        }
        // Handles reset even when no display was up, so later checks see nothing bound.
        recordSurface = EGL14.EGL_NO_SURFACE;
        eglSurface = EGL14.EGL_NO_SURFACE;
        eglContext = EGL14.EGL_NO_CONTEXT;
        eglDisplay = EGL14.EGL_NO_DISPLAY;
    }

    /**
     * Runs at once when called on the GL thread (or before a GL thread exists), else on the worker
     * thread, waiting for it when asked to.
     */
    private void runOnGl(Runnable runnable, boolean wait) {
        Thread thread = glThread;
        // Inline when already on the GL thread, or before start() while no GL thread exists.
        if (thread == Thread.currentThread() || (thread == null && !running)) {
            runnable.run();
            return;
        }
        if (!wait) {
            MainThreadScheduler.getScheduler().scheduleDirect(runnable);
            return;
        }
        // The caller blocks on a latch that is counted down in finally, so a task that throws
        // still releases it; the wait gives up after five seconds.
        final CountDownLatch latch = new CountDownLatch(1);
        final Runnable task = runnable;
        MainThreadScheduler.getScheduler().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    latch.countDown();
                }
            }
        });
        try {
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it.
            Thread.currentThread().interrupt();
        }
    }
}
