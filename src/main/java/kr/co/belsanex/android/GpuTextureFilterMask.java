package kr.co.belsanex.android;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

import kr.co.belsanex.android.common.logger.Logger;

/**
 * Draws the texture twice, each copy covering half the width, with a different blend mode for each
 * pass.
 */
public class GpuTextureFilterMask  extends GpuDrawable {

    protected Logger logger2 = Logger.getLogger("GPUTextureFilterMask");

    public GpuTextureFilterMask(Filter filter) {
        super(filter);
    }

    /**
     * Draws the texture twice side by side: first multiplied onto the target, then added on top.
     */
    @Override
    public void draw(int textureId, int degree, float sx, float sy, float tx, float ty, FloatBuffer mvpVertexBuffer, FloatBuffer tfmVertexBuffer, float[] mvpMatrix, float[] tfmMatrix) {
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendEquation(GLES20.GL_FUNC_ADD);
        // Pass one multiplies: the result is the destination color times the source color, so the
        // texture darkens what lies under it.
        GLES20.glBlendFunc(GLES20.GL_DST_COLOR, GLES20.GL_ZERO);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

        mvpVertexBuffer.position(0);
        GLES20.glVertexAttribPointer(this.shader.getPositionHandle(), 2, GLES20.GL_FLOAT, false, 0, mvpVertexBuffer);
        GLES20.glEnableVertexAttribArray(this.shader.getPositionHandle());
        tfmVertexBuffer.position(0);
        GLES20.glVertexAttribPointer(this.shader.getTextureCoordHandle(), 2, GLES20.GL_FLOAT, false, 0, tfmVertexBuffer);
        GLES20.glEnableVertexAttribArray(this.shader.getTextureCoordHandle());
        Matrix.setIdentityM(mvpMatrix, 0);
        // Scale first, then translate, so the shift is in the scaled space. With sx = 1, x is
        // halved and moved by -1, which puts the quad on the left half.
        Matrix.scaleM(mvpMatrix, 0, sx * 0.5f, sy, 1.0f);
        Matrix.translateM(mvpMatrix, 0, -1.0f, 0.0f, 0.0f);

        GLES20.glUniformMatrix4fv(this.shader.getMvpMatrixHandle(), 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(this.shader.getStMatrixHandle(), 1, false, tfmMatrix, 0);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // Pass two adds the source onto the result at full weight, so it only brightens.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);

        mvpVertexBuffer.position(0);
        GLES20.glVertexAttribPointer(this.shader.getPositionHandle(), 2, GLES20.GL_FLOAT, false, 0, mvpVertexBuffer);
        GLES20.glEnableVertexAttribArray(this.shader.getPositionHandle());
        tfmVertexBuffer.position(0);
        GLES20.glVertexAttribPointer(this.shader.getTextureCoordHandle(), 2, GLES20.GL_FLOAT, false, 0, tfmVertexBuffer);
        GLES20.glEnableVertexAttribArray(this.shader.getTextureCoordHandle());
        Matrix.setIdentityM(mvpMatrix, 0);
        Matrix.scaleM(mvpMatrix, 0, sx * 0.5f, sy, 1.0f);
        // The same scale moved by +1 puts the second copy on the right half.
        Matrix.translateM(mvpMatrix, 0, 1.0f, 0.0f, 0.0f);

        GLES20.glUniformMatrix4fv(this.shader.getMvpMatrixHandle(), 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(this.shader.getStMatrixHandle(), 1, false, tfmMatrix, 0);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // Blending is turned off here, which the base class draw never does, so later draws start
        // without it.
        GLES20.glDisable(GLES20.GL_BLEND);
    }
}
