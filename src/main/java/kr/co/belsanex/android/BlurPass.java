/*
 * Runs one blur direction as a GL filter. The constructor fixes a horizontal step, onInit finds
 * the two uniforms and resends the stored values, and setOffset converts pixels into
 * texture-coordinate steps. Running two passes, one along x and one along y, covers both axes.
 */
package kr.co.belsanex.android;

import android.opengl.GLES20;

/**
 * One direction of a bilateral blur: 9 samples along (offset x, offset y) texels, each weighted by
 * distance and by how close its colour is to the centre's, so edges stay sharp.
 */
public class BlurPass extends Filter {
    /**
     * The centre sample weighs 0.18, and the pairs at steps 1 to 4 weigh 0.15, 0.12, 0.09 and 0.06
     * before colour weighting. Colour weighting multiplies each weight by 1 minus the RGBA
     * distance times the factor, clamped to 1. With the default factor of 8, a sample 0.125 or
     * more away from the centre counts zero. The divisor is never below 0.18.
     */
    public static final String BLUR_FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "uniform vec2 texelOffset;\n" +
            "uniform float distanceNormalizationFactor;\n" +
            "void main() {\n" +
            "  vec4 centre = texture2D(sTexture, vTextureCoord);\n" +
            "  vec4 sum = centre * 0.18;\n" +
            "  float weights = 0.18;\n" +
            "  for (int i = 1; i <= 4; i++) {\n" +
            "    float gauss = 0.18 - 0.03 * float(i);\n" +
            "    vec4 a = texture2D(sTexture, vTextureCoord + texelOffset * float(i));\n" +
            "    vec4 b = texture2D(sTexture, vTextureCoord - texelOffset * float(i));\n" +
            "    float wa = (1.0 - min(distance(centre, a) * distanceNormalizationFactor, 1.0)) * gauss;\n" +
            "    float wb = (1.0 - min(distance(centre, b) * distanceNormalizationFactor, 1.0)) * gauss;\n" +
            "    sum += a * wa + b * wb;\n" +
            "    weights += wa + wb;\n" +
            "  }\n" +
            "  gl_FragColor = sum / weights;\n" +
            "}\n";

    private float offsetX;
    private float offsetY;
    /**
     * A larger factor shrinks the colour distance that still counts, which keeps more edges sharp.
     */
    private float distanceNormalizationFactor = 8.0f;
    private int offsetLocation;
    private int factorLocation;

    /**
     * Only the x offset is set here, so a new pass blurs horizontally until setOffset gives it a y
     * value.
     */
    public BlurPass(float offset) {
        super(VERTEX_SHADER, BLUR_FRAGMENT_SHADER);
        this.offsetX = offset;
        this.offsetY = 0.0f;
    }

    @Override
    public void onInit() {
        super.onInit();
        offsetLocation = GLES20.glGetUniformLocation(getProgram(), "texelOffset");
        factorLocation = GLES20.glGetUniformLocation(getProgram(), "distanceNormalizationFactor");
        // Uniform locations change with every new program, so the stored offset and factor are
        // sent again after each init.
        setOffset(offsetX, offsetY);
        setDistanceNormalizationFactor(distanceNormalizationFactor);
    }

    /**
     * Offsets in pixels; converted to texture steps with the display size.
     */
    public void setOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
        // A zero display size falls back to 1, so the offset is then used as raw texture units.
        // For example, 2 px on a 1080 px wide display becomes an x step of about 0.00185.
        float width = getDisplayWidth() > 0 ? getDisplayWidth() : 1;
        float height = getDisplayHeight() > 0 ? getDisplayHeight() : 1;
        setFloatVec2(offsetLocation, x / width, y / height);
    }

    public void setDistanceNormalizationFactor(float factor) {
        distanceNormalizationFactor = factor;
        setFloat(factorLocation, factor);
    }
}
