/*
 * Draws frames that arrive through a SurfaceTexture in two passes. An OES texture filter first
 * converts the external texture into an ordinary 2D texture, and the main filter then draws that
 * texture with flip, scale and translation. setup creates the external texture along with the
 * SurfaceTexture and Surface that producers write into. release tears them down after the base
 * release.
 */
package kr.co.belsanex.android;

import static android.opengl.GLES20.*;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class SurfaceTextureRenderer extends EglSurfaceTexture {

    /**
     * Created in the constructor and initialised in setup. Each frame it turns the external
     * texture into the 2D texture the main filter draws.
     */
    private OesTextureFilter shader = null;

    public SurfaceTexture surfaceTexture = null;
    public Surface surface = null;

    protected SurfaceTextureRenderer(Filter renderer) {
        super(renderer);
        shader = new OesTextureFilter();
    }

    @Override
    protected int onDraw(FrameInput frameInput) {
        if (this.renderer != null) {
            // The first pass fills the same slots that the second pass uses for flip, scale and
            // translation with 0, 1, 1, 0 and 0, and it reads the full vertexBuffer and
            // texCoordBuffer. The display buffers are kept for the second pass.
            final int texId = shader.drawTexture(
                    textureId,
                    0,
                    1,
                    1,
                    0,
                    0,
                    vertexBuffer,
                    texCoordBuffer);
            return this.renderer.draw(
                    texId,
                    frameInput,
                    0,
                    (flipHorizontal ? -1 : 1) * scaleFactor.x,
                    scaleFactor.y,
                    translation.x,
                    translation.y,

                    displayVertexBuffer,
                    displayTexCoordBuffer,
                    new Filter.DrawListener() {
                        @Override
                        public void onInvoke() {
                            glActiveTexture(GL_TEXTURE0);
                            glBindTexture(GL_TEXTURE_2D, texId);
                        }
                    },
                    new Filter.PostDrawCallback() {
                        @Override
                        public void onInvoke() {
                            glBindTexture(GL_TEXTURE_2D, 0);
                        }
                    });
        }

        // Returns -1 with nothing drawn when no renderer is attached.
        return -1;
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    protected void setup() {
        // The conversion shader is sized and initialised before the external texture and the
        // surfaces exist.
        shader.setDisplaySize(this.displayWidth, this.displayHeight);
        shader.onInit();

        // Create our external texture for our surface
        this.textureId = MathUtil.createExternalTexture();

        this.surfaceTexture = new SurfaceTexture(this.textureId);
        // Frame arrivals are routed to this object's own onFrameAvailable.
        this.surfaceTexture.setOnFrameAvailableListener(this);
        this.surface = new Surface(this.surfaceTexture);

        // The base setup runs last, after textureId has been assigned.
        super.setup();
    }

    @Override
    public synchronized void release() {
        super.release();
        if (surfaceTexture != null) {
            // The listener is cleared before the release so no frame callback reaches a released
            // texture. Setting the fields to null makes a repeated release a no-op for them.
            surfaceTexture.setOnFrameAvailableListener(null);
            surfaceTexture.release();
            surfaceTexture = null;
        }

        if (surface != null) {
            surface.release();
            surface = null;
        }
    }
}
