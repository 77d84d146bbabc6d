/*
 * Raises each channel to the power gamma, with a default of 1.2. Values above 1 darken midtones,
 * for example 0.5 becomes about 0.435. Alpha is kept.
 */
package kr.co.belsanex.android;

/** Raises each channel to the power gamma (0..3, 1 = unchanged). */
public class GammaFilter extends ColorFilter {
    public GammaFilter() {
        super(shader("uniform float gamma;\n",
                "  gl_FragColor = vec4(pow(color.rgb, vec3(gamma)), color.a);\n"),
                new String[]{"gamma"}, new float[]{1.2f});
    }

    public void setGamma(float gamma) {
        setValue("gamma", gamma);
    }

    public float getGamma() {
        return getValue("gamma");
    }
}
