/*
 * Builds a per-channel lookup table from curve files and draws each pixel through it. loadCurve
 * parses the stream, fits a spline for each curve and fills the red, green and blue arrays. onInit
 * copies those arrays into a 256x1 RGBA texture. onPreDraw binds that texture to its own unit
 * before each draw, and onDestroy deletes it. The arrays are read only in onInit, so a curve must
 * be loaded before initialisation to reach the texture.
 */
package kr.co.belsanex.android;

import android.opengl.GLES20;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Tone curve from a Photoshop curve file (.acv): the composite (RGB) curve and the red, green and
 * blue curves become a 256x1 lookup texture that the shader reads per channel. A null or unreadable
 * stream leaves every curve straight.
 */
public class ToneCurveFilter extends Filter {
    /**
     * Each channel looks up its own column of the texture at x = its value. y = 0.5 is the centre
     * of the texture's only row.
     */
    public static final String TONE_CURVE_FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "uniform sampler2D toneCurveTexture;\n" +
            "void main() {\n" +
            "  vec4 color = texture2D(sTexture, vTextureCoord);\n" +
            "  float r = texture2D(toneCurveTexture, vec2(color.r, 0.5)).r;\n" +
            "  float g = texture2D(toneCurveTexture, vec2(color.g, 0.5)).g;\n" +
            "  float b = texture2D(toneCurveTexture, vec2(color.b, 0.5)).b;\n" +
            "  gl_FragColor = vec4(r, g, b, color.a);\n" +
            "}\n";

    /**
     * The curve lives on a unit other than 0, so it can stay bound while the frame's source
     * texture uses unit 0.
     */
    private static final int CURVE_TEXTURE_UNIT = 3;

    // lookup table, 256 entries per channel, composite curve applied after each channel's curve
    private final int[] red = identity();
    private final int[] green = identity();
    private final int[] blue = identity();

    /**
     * 0 means no texture exists; onDestroy relies on this to avoid deleting twice.
     */
    private int curveTexture = 0;
    private int curveLocation;

    public ToneCurveFilter() {
        super(VERTEX_SHADER, TONE_CURVE_FRAGMENT_SHADER);
    }

    private static int[] identity() {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = i;
        }
        return table;
    }

    /**
     * Reads an .acv stream: version, curve count, then per curve its points as (output, input)
     * pairs of 0..255. The stream is closed afterwards.
     */
    public void loadCurve(InputStream is) {
        // A null stream leaves the tables as they were: straight, or from an earlier load.
        if (is == null) {
            return;
        }
        try {
            DataInputStream in = new DataInputStream(is);
            // The values are read as signed big-endian shorts.
            in.readShort(); // version
            int count = in.readShort();
            int[][] curves = new int[count][];
            for (int c = 0; c < count; c++) {
                int points = in.readShort();
                float[] xs = new float[points];
                float[] ys = new float[points];
                for (int p = 0; p < points; p++) {
                    // Within a point, the file stores output before input.
                    ys[p] = in.readShort();
                    xs[p] = in.readShort();
                }
                curves[c] = spline(xs, ys);
            }
            // The tables are written only after every curve has been read, so an IOException part
            // way through leaves them unchanged. Channels whose curve is missing get a straight
            // curve.
            int[] composite = count > 0 ? curves[0] : identity();
            int[][] channels = {red, green, blue};
            for (int ch = 0; ch < 3; ch++) {
                int[] curve = count > ch + 1 ? curves[ch + 1] : identity();
                for (int i = 0; i < 256; i++) {
                    // Example: if the red curve maps 100 to 120 and the composite maps 120 to 130,
                    // red[100] becomes 130. The index is safe because spline clamps to 0..255.
                    channels[ch][i] = composite[curve[i]];
                }
            }
        } catch (IOException e) {
            logger.e("tone curve: " + e);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * A natural cubic spline through the points, sampled at 0..255 and clamped to 0..255.
     */
    private static int[] spline(float[] xs, float[] ys) {
        int n = xs.length;
        int[] table = identity();
        if (n < 2) {
            return table;
        }
        // The second derivatives come from a tridiagonal system. second[0] and u[0] stay 0, which
        // is the natural end condition at the first point.
        float[] second = new float[n];
        float[] u = new float[n];
        // Forward sweep: a point whose x repeats a neighbour's makes h or the span zero and yields
        // NaN or infinity.
        for (int i = 1; i < n - 1; i++) {
            float sig = (xs[i] - xs[i - 1]) / (xs[i + 1] - xs[i - 1]);
            float p = sig * second[i - 1] + 2.0f;
            second[i] = (sig - 1.0f) / p;
            float d = (ys[i + 1] - ys[i]) / (xs[i + 1] - xs[i]) - (ys[i] - ys[i - 1]) / (xs[i] - xs[i - 1]);
            u[i] = (6.0f * d / (xs[i + 1] - xs[i - 1]) - sig * u[i - 1]) / p;
        }
        second[n - 1] = 0.0f;
        // Back-substitution from the last point, whose second derivative is also 0.
        for (int k = n - 2; k >= 0; k--) {
            second[k] = second[k] * second[k + 1] + u[k];
        }
        for (int x = 0; x < 256; x++) {
            float y;
            // Inputs outside the first and last point take those points' outputs, so the curve is
            // flat beyond its ends.
            if (x <= xs[0]) {
                y = ys[0];
            } else if (x >= xs[n - 1]) {
                y = ys[n - 1];
            } else {
                // A linear search for the first knot at or above x. It assumes the inputs ascend,
                // as the range checks above do.
                int hi = 1;
                while (xs[hi] < x) {
                    hi++;
                }
                int lo = hi - 1;
                float h = xs[hi] - xs[lo];
                float a = (xs[hi] - x) / h;
                float b = (x - xs[lo]) / h;
                // The standard cubic spline evaluation between knots lo and hi, using the weights
                // a and b, which sum to 1.
                y = a * ys[lo] + b * ys[hi] + ((a * a * a - a) * second[lo] + (b * b * b - b) * second[hi]) * (h * h) / 6.0f;
            }
            // Overshoot of the spline is clamped into 0..255 after rounding.
            table[x] = Math.max(0, Math.min(255, Math.round(y)));
        }
        return table;
    }

    @Override
    public void onInit() {
        super.onInit();
        curveLocation = GLES20.glGetUniformLocation(getProgram(), "toneCurveTexture");
        // The sampler is pointed at the curve's unit once; onPreDraw keeps that unit bound.
        setInteger(curveLocation, CURVE_TEXTURE_UNIT);

        // One RGBA texel per input value. The shader reads only r, g and b. Casting 128..255 to
        // byte gives negative Java values, but GL reads the same bits as unsigned.
        ByteBuffer table = ByteBuffer.allocateDirect(256 * 4);
        for (int i = 0; i < 256; i++) {
            table.put((byte) red[i]).put((byte) green[i]).put((byte) blue[i]).put((byte) 255);
        }
        table.position(0);
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        curveTexture = textures[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, curveTexture);
        // Linear filtering blends neighbouring entries when a colour falls between texel centres.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Clamping keeps inputs near 0 and 1 from wrapping to the other end of the table.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256, 1, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, table);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    @Override
    public void onPreDraw(int textureId, int frontFlip, float backScaleX, float backScaleY,
                          java.nio.FloatBuffer vertices, java.nio.FloatBuffer textures,
                          DrawListener listener, PostDrawCallback callback) {
        // The active unit is set back to 0 afterwards, so the source texture bound later lands on
        // unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + CURVE_TEXTURE_UNIT);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, curveTexture);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting to 0 makes a second destroy a no-op.
        if (curveTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{curveTexture}, 0);
            curveTexture = 0;
        }
    }
}
