/*
 * A ColorFilter with a single uniform, brightness, that defaults to 0, which means no change.
 * Results are not clamped in the shader, and alpha is kept.
 */
package kr.co.belsanex.android;

/** Adds brightness (-1..1) to each colour channel. */
public class BrightnessFilter extends ColorFilter {
    public BrightnessFilter() {
        super(shader("uniform float brightness;\n",
                "  gl_FragColor = vec4(color.rgb + vec3(brightness), color.a);\n"),
                new String[]{"brightness"}, new float[]{0.0f});
    }

    public void setBrightness(float brightness) {
        setValue("brightness", brightness);
    }

    public float getBrightness() {
        return getValue("brightness");
    }
}
