/*
 * Static GL ES 2.0 helpers: small float ratios, creating 2D and external OES textures, checking
 * for GL errors, compiling shaders, linking programs and saving the current framebuffer as a
 * rotated JPEG. Every GL call needs a current context on the calling thread. loadShader and
 * createProgram log a failure and return 0, whereas checkGlError throws, and createProgram builds
 * on loadShader.
 */
package kr.co.belsanex.android;

import static android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
import static android.opengl.GLES20.*;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kr.co.belsanex.android.common.logger.Logger;

public class MathUtil {

    private static Logger logger = Logger.getLogger("EGLUtils");

    /**
     * Maps v onto the range 0..2 relative to max. For example, v=270 with max=540 gives 1.0. A max
     * of 0 gives infinity, or NaN when v is also 0.
     */
    public static float normalize(float v, float max) {
        return v * 2 / max;
    }

    /**
     * A plain ratio, for example 270/1080 gives 0.25, with the same float behaviour on a zero max.
     */
    public static float divide(float v, float max) {
        return v / max;
    }

    public static int createTexture(int width, int height) {
        int[] textures = new int[1];
        glGenTextures(1, textures, 0);
        int channel = textures[0];
        glBindTexture(GL_TEXTURE_2D, channel);

        // Allocates width x height RGBA storage with no initial pixels, so the texture can serve
        // as a render target or be filled later.
        glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, width, height, 0, GL_RGBA, GL_UNSIGNED_BYTE, null);

        glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
        glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);

        glBindTexture(GL_TEXTURE_2D, 0);
        return channel;
    }

    /**
     * Binds the new name to the external OES target, the kind a SurfaceTexture writes into, using
     * nearest minification, linear magnification and clamped edges.
     */
    public static int createExternalTexture() {
        int[] ids = new int[1];
        glGenTextures(1, ids, 0);
        glBindTexture(GL_TEXTURE_EXTERNAL_OES, ids[0]);
        glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
        glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);

        glBindTexture(GL_TEXTURE_2D, 0);
        return ids[0];
    }

    public static void checkGlError(String op) {
        int error;
        // Throws on the first pending error after logging it, so the loop body runs at most once
        // and any further queued errors stay in the queue.
        while ((error = glGetError()) != GL_NO_ERROR) {
            logger.e(op + ": glError " + error);
            throw new RuntimeException(op + ": glError " + error);
        }
    }

    public static int loadShader(int shaderType, String source) {
        int shader = glCreateShader(shaderType);
        MathUtil.checkGlError("glCreateShader type=" + shaderType);
        glShaderSource(shader, source);
        glCompileShader(shader);
        int[] compiled = new int[1];
        glGetShaderiv(shader, GL_COMPILE_STATUS, compiled, 0);
        // When compilation fails, the info log is logged, the shader is deleted and 0 is returned,
        // so callers must test for 0.
        if (compiled[0] == 0) {
            logger.e("Could not compile shader " + shaderType + ":");
            logger.e(" " + glGetShaderInfoLog(shader));
            glDeleteShader(shader);
            shader = 0;
        }
        return shader;
    }

    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GL_VERTEX_SHADER, vertexSource);
        if (vertexShader == 0) {
            return 0;
        }
        int pixelShader = loadShader(GL_FRAGMENT_SHADER, fragmentSource);
        if (pixelShader == 0) {
            return 0;
        }

        int program = glCreateProgram();
        MathUtil.checkGlError("glCreateProgram");
        if (program == 0) {
            logger.e("Could not create program");
        }
        glAttachShader(program, vertexShader);
        MathUtil.checkGlError("glAttachShader");
        glAttachShader(program, pixelShader);
        MathUtil.checkGlError("glAttachShader");
        glLinkProgram(program);
        int[] linkStatus = new int[1];
        glGetProgramiv(program, GL_LINK_STATUS, linkStatus, 0);
        // When linking fails, the log is written, the program is deleted and 0 is returned.
        if (linkStatus[0] != GL_TRUE) {
            logger.e("Could not link program: ");
            logger.e(glGetProgramInfoLog(program));
            glDeleteProgram(program);
            program = 0;
        }
        return program;
    }

    public static void saveScreenshot(String path, int width, int height, int rotate) {
        // Four bytes per RGBA pixel, so a 1080x1920 capture needs 8,294,400 bytes.
        ByteBuffer frameBuffer = ByteBuffer.allocateDirect(width * height * 4);
        frameBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // Read the pixels of the current framebuffer.
        glReadPixels(
                0,
                0,
                width,
                height,
                GL_RGBA,
                GL_UNSIGNED_BYTE,
                frameBuffer);

        // Resets the position to 0 so copyPixelsFromBuffer reads from the first pixel.
        frameBuffer.rewind();

        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Rows are copied in the order glReadPixels returns them, bottom row first, so the bitmap
        // is vertically inverted compared with the screen.
        bitmap.copyPixelsFromBuffer(frameBuffer);

        Bitmap out = null;

        /**
         * Rotate image to fit orientation.
         */
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        // A rotate of 90 turns a 1080x1920 capture into a 1920x1080 image, and the final argument
        // enables filtering during the transform.
        out = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);


        /**
         * Write the pixels to the file as JPEG.
         */
        OutputStream os = null;
        try {
            File file = new File(path);

            File parentPath = new File(file.getParent());
            if (!parentPath.exists()) {
                parentPath.mkdirs();
            }
            os = new BufferedOutputStream(new FileOutputStream(file));

            // JPEG at quality 100.
            out.compress(Bitmap.CompressFormat.JPEG, 100, os);
        } catch (FileNotFoundException e) {
            // Only a file that cannot be opened is caught and logged. The finally block still
            // closes the stream and recycles both bitmaps.
            logger.e(Log.getStackTraceString(e));
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                out.recycle();
            }

            bitmap.recycle();
        }
    }
}
