/*
 * Stretches each channel around 0.5 with a default of 1.2. For example, contrast 2 turns 0.75 into
 * 1.0 and 0.25 into 0.0, and alpha is kept.
 */
package kr.co.belsanex.android;

/** Scales each channel's distance from mid grey (contrast 0..4, 1 = unchanged). */
public class ContrastFilter extends ColorFilter {
    public ContrastFilter() {
        super(shader("uniform float contrast;\n",
                "  gl_FragColor = vec4((color.rgb - vec3(0.5)) * contrast + vec3(0.5), color.a);\n"),
                new String[]{"contrast"}, new float[]{1.2f});
    }

    public void setContrast(float contrast) {
        setValue("contrast", contrast);
    }

    public float getContrast() {
        return getValue("contrast");
    }
}
