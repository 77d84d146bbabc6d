/*
 * Multiplies each channel of a pixel by its own uniform and keeps alpha; the setters and getters
 * write and read those uniforms by name through ColorFilter, which starts them at 1, 1, 1.
 */
package kr.co.belsanex.android;

/** Multiplies the red, green and blue channels by their own factors (1 = unchanged). */
public class RgbFilter extends ColorFilter {
    public RgbFilter() {
        // Example: with red set to 0.5, a pixel (0.8, 0.4, 0.2) becomes (0.4, 0.4, 0.2); the
        // shader does not clamp, so factors above 1 can give values past 1.
        super(shader("uniform float red;\nuniform float green;\nuniform float blue;\n",
                "  gl_FragColor = vec4(color.r * red, color.g * green, color.b * blue, color.a);\n"),
                new String[]{"red", "green", "blue"}, new float[]{1.0f, 1.0f, 1.0f});
    }

    public void setRed(float red) {
        setValue("red", red);
    }

    public void setGreen(float green) {
        setValue("green", green);
    }

    public void setBlue(float blue) {
        setValue("blue", blue);
    }

    public float getRed() {
        return getValue("red");
    }

    public float getGreen() {
        return getValue("green");
    }

    public float getBlue() {
        return getValue("blue");
    }
}
