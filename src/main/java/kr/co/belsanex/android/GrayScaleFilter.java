/*
 * The shader has no uniforms, so ColorFilter gets empty name and value arrays. Alpha is kept.
 */
package kr.co.belsanex.android;

/** Luminance (Rec. 709 weights) in every channel. */
public class GrayScaleFilter extends ColorFilter {
    public GrayScaleFilter() {
        super(shader("",
                "  float luminance = dot(color.rgb, vec3(0.2125, 0.7154, 0.0721));\n" +
                "  gl_FragColor = vec4(vec3(luminance), color.a);\n"),
                new String[0], new float[0]);
    }
}
