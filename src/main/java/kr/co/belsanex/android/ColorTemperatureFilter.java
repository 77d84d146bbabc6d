/*
 * Adjusts white balance. Java-side temperature and tint are mapped into uniform ranges of -1..1.
 * The shader scales the colour towards a warm or cool vector, boosts or cuts green by tint, and
 * then rescales so luminance matches the input. Both uniforms start at 0, which leaves the image
 * unchanged.
 */
package kr.co.belsanex.android;

/**
 * White balance: temperature in kelvin (2000..8000, 5000 = unchanged) mixes towards a warm (lower)
 * or cool (higher) tint; tint (-100..100) moves green/magenta. Luminance is kept.
 */
public class ColorTemperatureFilter extends ColorFilter {
    private float temperature = 5000.0f;
    private float tint = 0.0f;

    public ColorTemperatureFilter() {
        // With temperature 1 (cool), blue becomes 1.5 times and green 1.22 times its value after
        // the half mix, while red is unchanged, before the luminance rescale. A black pixel (nl of
        // 0) skips the rescale.
        super(shader("uniform float temperature;\nuniform float tint;\n",
                "  float l = dot(color.rgb, vec3(0.299, 0.587, 0.114));\n" +
                "  vec3 warm = vec3(0.93, 0.54, 0.0);\n" +
                "  vec3 cool = vec3(0.0, 0.44, 1.0);\n" +
                "  vec3 target = temperature < 0.0 ? warm : cool;\n" +
                "  vec3 balanced = mix(color.rgb, color.rgb * (vec3(1.0) + target * abs(temperature)), 0.5);\n" +
                "  balanced.g = balanced.g * (1.0 + tint * 0.1);\n" +
                "  float nl = dot(balanced, vec3(0.299, 0.587, 0.114));\n" +
                "  if (nl > 0.0) { balanced = balanced * (l / nl); }\n" +
                "  gl_FragColor = vec4(clamp(balanced, 0.0, 1.0), color.a);\n"),
                new String[]{"temperature", "tint"}, new float[]{0.0f, 0.0f});
    }

    /**
     * For example, 6500 K maps to 0.5, and 3500 K maps to -0.5, which picks the warm vector.
     */
    public void setTemperature(float temperature) {
        this.temperature = temperature;
        // -1 (2000 K, warm) .. 1 (8000 K, cool)
        setValue("temperature", (temperature - 5000.0f) / 3000.0f);
    }

    public float getTemperature() {
        return temperature;
    }

    /**
     * Tint 100 maps to 1, so green gets 10% more before luminance is restored.
     */
    public void setTint(float tint) {
        this.tint = tint;
        setValue("tint", tint / 100.0f);
    }

    public float getTint() {
        return tint;
    }
}
