/*
 * Draws dark lines where the luminance changes sharply, on white. The fragment shader takes a 3x3
 * Sobel gradient from eight neighbouring samples. The offset between samples is set at
 * initialisation from the display size when that size is known.
 */
package kr.co.belsanex.android;

/**
 * Pencil sketch: the luminance edge strength (Sobel over neighbouring texels) drawn dark on white.
 */
public class SketchFilter extends ColorFilter {
    public SketchFilter() {
        // h is the vertical gradient and v the horizontal one. edge is 1 minus their length, so a
        // flat area gives 1 (white) and a strong edge gives values near or below 0. The default
        // offset of 0.002 is one texel of a 500-pixel-wide image.
        super(shader("uniform float texelWidth;\nuniform float texelHeight;\n",
                "  vec2 dx = vec2(texelWidth, 0.0);\n" +
                "  vec2 dy = vec2(0.0, texelHeight);\n" +
                "  vec3 w = vec3(0.2125, 0.7154, 0.0721);\n" +
                "  float tl = dot(texture2D(sTexture, vTextureCoord - dx - dy).rgb, w);\n" +
                "  float t = dot(texture2D(sTexture, vTextureCoord - dy).rgb, w);\n" +
                "  float tr = dot(texture2D(sTexture, vTextureCoord + dx - dy).rgb, w);\n" +
                "  float l = dot(texture2D(sTexture, vTextureCoord - dx).rgb, w);\n" +
                "  float r = dot(texture2D(sTexture, vTextureCoord + dx).rgb, w);\n" +
                "  float bl = dot(texture2D(sTexture, vTextureCoord - dx + dy).rgb, w);\n" +
                "  float b = dot(texture2D(sTexture, vTextureCoord + dy).rgb, w);\n" +
                "  float br = dot(texture2D(sTexture, vTextureCoord + dx + dy).rgb, w);\n" +
                "  float h = -tl - 2.0 * t - tr + bl + 2.0 * b + br;\n" +
                "  float v = -bl - 2.0 * l - tl + br + 2.0 * r + tr;\n" +
                "  float edge = 1.0 - length(vec2(h, v));\n" +
                "  gl_FragColor = vec4(vec3(edge), color.a);\n"),
                new String[]{"texelWidth", "texelHeight"}, new float[]{0.002f, 0.002f});
    }

    @Override
    public void onInit() {
        // The base initialisation runs first, and only then are the uniforms overwritten.
        super.onInit();
        // With an unknown (zero) size the 0.002 default stays. Example: a width of 1080 gives a
        // texelWidth of about 0.000926, so each sample is exactly one pixel away.
        if (getDisplayWidth() > 0 && getDisplayHeight() > 0) {
            setValue("texelWidth", 1.0f / getDisplayWidth());
            setValue("texelHeight", 1.0f / getDisplayHeight());
        }
    }
}
