/*
 * Adds a colour shift weighted by luminance. Shadow weight is 1 - 2l and highlight weight is 2l -
 * 1, each clamped to 0..1, and the midtones take what remains. The three setters write their three
 * channel uniforms through setRgb. All nine values default to 0, so nothing changes until a setter
 * runs.
 */
package kr.co.belsanex.android;

/**
 * Shifts colour in the shadows, midtones and highlights separately (each shift -1..1 per
 * channel), weighted by the pixel's luminance.
 */
public class ColorBalanceFilter extends ColorFilter {
    public ColorBalanceFilter() {
        // For example, l = 0.25 gives shadow 0.5, mid 0.5 and high 0. The weighted shift is then
        // halved, added and clamped to 0..1.
        super(shader("uniform float shadowR;\nuniform float shadowG;\nuniform float shadowB;\n" +
                        "uniform float midR;\nuniform float midG;\nuniform float midB;\n" +
                        "uniform float highR;\nuniform float highG;\nuniform float highB;\n",
                "  float l = dot(color.rgb, vec3(0.299, 0.587, 0.114));\n" +
                "  float shadow = clamp(1.0 - l * 2.0, 0.0, 1.0);\n" +
                "  float high = clamp(l * 2.0 - 1.0, 0.0, 1.0);\n" +
                "  float mid = 1.0 - shadow - high;\n" +
                "  vec3 shift = shadow * vec3(shadowR, shadowG, shadowB) + mid * vec3(midR, midG, midB)\n" +
                "      + high * vec3(highR, highG, highB);\n" +
                "  gl_FragColor = vec4(clamp(color.rgb + shift * 0.5, 0.0, 1.0), color.a);\n"),
                new String[]{"shadowR", "shadowG", "shadowB", "midR", "midG", "midB", "highR", "highG", "highB"},
                new float[9]);
    }

    public void setShadows(float[] rgb) {
        setRgb("shadow", rgb);
    }

    public void setMidtones(float[] rgb) {
        setRgb("mid", rgb);
    }

    public void setHighlights(float[] rgb) {
        setRgb("high", rgb);
    }

    /**
     * The uniform names are the prefix plus R, G or B. rgb must hold at least three values, and
     * any extra values are ignored.
     */
    private void setRgb(String name, float[] rgb) {
        setValue(name + "R", rgb[0]);
        setValue(name + "G", rgb[1]);
        setValue(name + "B", rgb[2]);
    }
}
