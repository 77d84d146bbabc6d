/*
 * Draws one textured quad with the Filter's shader, pointing the Filter's attribute and uniform
 * handles at vertex buffers and matrices that the caller supplies; subclasses override draw to
 * change blending or placement. The shader program must already be in use, since draw sets
 * uniforms but never selects a program.
 */
package kr.co.belsanex.android;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

import kr.co.belsanex.android.common.logger.Logger;

public class GpuDrawable {
    protected Filter shader = null;
    Logger logger = Logger.getLogger("GPUDrawable");

    public GpuDrawable(Filter filter) {
        this.shader = filter;
    }

    /**
     * Draws a blended quad translated by (tx, ty), scaled by (sx, sy) and rotated by degree.
     */
    public void draw(int textureId, int degree, float sx, float sy, float tx, float ty, FloatBuffer mvpVertexBuffer, FloatBuffer tfmVertexBuffer, float[] mvpMatrix, float[] tfmMatrix) {
        // Standard alpha blending, so the transparent parts of the quad show what is already
        // drawn.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        // Each buffer's position is reset so that GL reads from its first pair of floats.
        mvpVertexBuffer.position(0);
        GLES20.glVertexAttribPointer(this.shader.getPositionHandle(), 2, GLES20.GL_FLOAT, false, 0, mvpVertexBuffer);
        GLES20.glEnableVertexAttribArray(this.shader.getPositionHandle());
        tfmVertexBuffer.position(0);
        GLES20.glVertexAttribPointer(this.shader.getTextureCoordHandle(), 2, GLES20.GL_FLOAT, false, 0, tfmVertexBuffer);
        GLES20.glEnableVertexAttribArray(this.shader.getTextureCoordHandle());
        // Matrix calls post-multiply, so a vertex is rotated about z first, then scaled, then
        // translated. With degree 90, sx 2, sy 1, tx 0.5 and ty 0, the point (1,0) becomes (0,1),
        // stays (0,1), and ends at (0.5,1).
        Matrix.setIdentityM(mvpMatrix, 0);
        Matrix.translateM(mvpMatrix, 0, tx, ty, 1.0f);
        Matrix.scaleM(mvpMatrix, 0, sx, sy, 1.0f);
        Matrix.rotateM(mvpMatrix, 0, degree, 0, 0, 1);
        GLES20.glUniformMatrix4fv(this.shader.getMvpMatrixHandle(), 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(this.shader.getStMatrixHandle(), 1, false, tfmMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // An external (camera) texture must be bound on its own target; binding it to
        // GL_TEXTURE_2D fails with GL_INVALID_OPERATION.
        GLES20.glBindTexture(this.shader instanceof OesTextureFilter ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D, textureId);
        // Texture unit 0, matching the unit activated above.
        GLES20.glUniform1i(this.shader.getTextureHandle(), 0);
        // Both buffers must hold at least four x,y pairs for this strip.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(this.shader.getPositionHandle());
        GLES20.glDisableVertexAttribArray(this.shader.getTextureCoordHandle());
    }
}
