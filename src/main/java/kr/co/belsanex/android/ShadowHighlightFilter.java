/*
 * Brightens dark tones and darkens bright ones by luminance, then rescales the pixel's RGB so its
 * luminance matches the new value. Both amounts are uniforms that the ColorFilter base holds under
 * the names used by the setters and getters.
 */
package kr.co.belsanex.android;

/** Lifts the shadows (shadows 0..1) and pulls down the highlights (highlights 0..1, 1 = unchanged). */
public class ShadowHighlightFilter extends ColorFilter {
    public ShadowHighlightFilter() {
        super(shader("uniform float shadows;\nuniform float highlights;\n",
                "  float l = dot(color.rgb, vec3(0.3, 0.3, 0.3));\n" +
                "  float shadow = clamp((pow(l, 1.0 / (shadows + 1.0)) + (-0.76) * pow(l, 2.0 / (shadows + 1.0))) - l, 0.0, 1.0);\n" +
                "  float highlight = clamp((1.0 - (pow(1.0 - l, 1.0 / (2.0 - highlights)) + (-0.8) * pow(1.0 - l, 2.0 / (2.0 - highlights)))) - l, -1.0, 0.0);\n" +
                "  vec3 result = vec3(0.0) + ((l + shadow + highlight) - 0.0) * ((color.rgb - vec3(0.0)) / max(l - 0.0, 0.0001));\n" +
                "  gl_FragColor = vec4(clamp(result, 0.0, 1.0), color.a);\n"),
                new String[]{"shadows", "highlights"}, new float[]{0.0f, 1.0f});
    }

    public void setShadows(float shadows) {
        setValue("shadows", shadows);
    }

    public void setHighlights(float highlights) {
        setValue("highlights", highlights);
    }

    public float getShadows() {
        return getValue("shadows");
    }

    public float getHighlights() {
        return getValue("highlights");
    }
}
