/*
 * Uploads an Android Bitmap into an ordinary 2D GL texture and draws that texture through the
 * attached filter on each frame. uploadBitmap runs the base setup first and then stores the new
 * texture name in textureId. onDraw hands textureId to the filter, binds it to texture unit 0 just
 * before drawing and unbinds it afterwards. It returns -1 when no renderer is set.
 */
package kr.co.belsanex.android;

import static android.opengl.GLES20.*;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

public class BitmapTextureRenderer extends EglSurfaceTexture {
    protected BitmapTextureRenderer(Filter filter) {
        super(filter);
    }

    /**
     * Needs a current GL context on the calling thread. GLUtils copies the bitmap into mip level 0
     * using the bitmap's own pixel format, so the texture takes the bitmap's width and height.
     */
    protected void uploadBitmap(Bitmap bitmap) {
        super.setup();
        int[] textures = new int[1];
        glGenTextures(1, textures, 0);
        glBindTexture(GL_TEXTURE_2D, textures[0]);
        glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
        glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0);
        textureId = textures[0];
    }

    @Override
    protected int onDraw(FrameInput frameInput) {
        return renderer != null ? renderer.draw(

                textureId,
                frameInput,
                0,
                (flipHorizontal ? -1 : 1) * scaleFactor.x,
                scaleFactor.y,
                translation.x,
                translation.y,
                vertexBuffer,
                texCoordBuffer,
                new Filter.DrawListener() {
                    @Override
                    public void onInvoke() {
                        glActiveTexture(GL_TEXTURE0);
                        glBindTexture(GL_TEXTURE_2D, textureId);
                        // The outside draw listener runs only after this texture is bound to unit
                        // 0, so any GL texture calls it makes act on this texture.
                        if (drawListener != null) {
                            drawListener.onInvoke();
                        }
                    }
                },
                new Filter.PostDrawCallback() {
                    @Override
                    public void onInvoke() {
                        glBindTexture(GL_TEXTURE_2D, 0);
                    }
                }

        ) : -1;
    }
}
