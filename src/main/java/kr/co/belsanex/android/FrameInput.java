/*
 * Owns one frame buffer and one RGBA texture of a fixed size. create makes both and attaches the
 * texture as colour attachment 0, and release deletes them. The getters expose the ids for drawing
 * into the buffer and sampling the texture.
 */
package kr.co.belsanex.android;

import android.opengl.GLES20;

/**
 * An offscreen render target: a frame buffer with an RGBA texture attached. Needs a current GL
 * context for create and release.
 */
public class FrameInput {
    private final int width;
    private final int height;
    private int frameBuffer = 0;
    private int textureId = 0;

    public FrameInput(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void create() {
        int[] buffers = new int[1];
        GLES20.glGenFramebuffers(1, buffers, 0);
        frameBuffer = buffers[0];
        textureId = MathUtil.createTexture(width, height);

        // The default frame buffer is bound again afterwards, so creating a target does not
        // redirect later drawing.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, textureId, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Each id is reset to 0 after deletion, so a second release, or a release without create,
     * deletes nothing.
     */
    public void release() {
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
        if (frameBuffer != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBuffer}, 0);
            frameBuffer = 0;
        }
    }

    public int getFrameBuffer() {
        return frameBuffer;
    }

    public int getTextureId() {
        return textureId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
