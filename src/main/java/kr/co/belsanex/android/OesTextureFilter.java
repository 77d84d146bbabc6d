/*
 * Draws an external OES texture, sampled through samplerExternalOES, into a FrameInput created at
 * display size in onInit and released in onDestroy. Its vertex shader places vertices with
 * uMVPMatrix and transforms texture coordinates with uSTMatrix. The inherited draw signature
 * always throws, so callers use drawTexture. drawTexture binds the id to GL_TEXTURE_EXTERNAL_OES
 * and passes the texture and owned target to the superclass draw, so onInit must run before it.
 */
package kr.co.belsanex.android;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

import kr.co.belsanex.android.common.logger.Logger;

public class OesTextureFilter extends Filter {
    /**
     * Needs the GL_OES_EGL_image_external extension; each fragment is the external texture's
     * colour at vTextureCoord, unchanged.
     */
    public static final String FRAGMENT_SHADER3 =
            "#extension GL_OES_EGL_image_external : require\n" +
                    "precision mediump float;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "uniform samplerExternalOES sTexture;\n" +
                    "void main() {\n" +
                    "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
                    "}\n";

    protected Logger logger3 = Logger.getLogger("GPUTextureFilterOESRender");

    /**
     * Render target used by drawTexture; it is null before onInit and after onDestroy.
     */
    private FrameInput program = null;

    public OesTextureFilter() {
        super("uniform mat4 uMVPMatrix;\n" +
                        "uniform mat4 uSTMatrix;\n" +
                        "attribute vec4 aPosition;\n" +
                        "attribute vec4 aTextureCoord;\n" +
                        "varying vec2 vTextureCoord;\n" +
                        "void main() {\n" +
                        "  gl_Position = uMVPMatrix * aPosition;\n" +
                        "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" +
                        "}\n",
                OesTextureFilter.FRAGMENT_SHADER3);
    }

    @Override
    public int draw(int textureId, FrameInput quad, int rotation, float scaleX, float scaleY, float tX, float tY, FloatBuffer vertexBuffer, FloatBuffer texBuffer, DrawListener drawListener, PostDrawCallback postDrawCallback) {
        // Every call fails, so the external texture reaches the GPU only through drawTexture.
        throw new RuntimeException("this method not supported.");
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onInit() {
        super.onInit();
        // Sized from the display size at init time; later size changes do not resize it.
        this.program = new FrameInput(getDisplayWidth(), getDisplayHeight());
        this.program.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.program != null) {
            this.program.release();
            this.program = null;
        }
    }

    /**
     * Returns the texture id produced by the superclass draw, with the input bound on texture unit
     * 0 during the draw.
     */
    public int drawTexture(final int textureId, int mControlRotation, float mEffectScaleX, float mEffectScaleY, float tX, float tY, FloatBuffer vertexBuffer, FloatBuffer mTextureBuffer) {
        return super.draw(textureId, program, mControlRotation, mEffectScaleX, mEffectScaleY, tX, tY, vertexBuffer, mTextureBuffer,
                new DrawListener() {
                    @Override
                    public void onInvoke() {
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
                    }
                }, new PostDrawCallback() {
                    @Override
                    public void onInvoke() {
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                    }
                });
    }
}
