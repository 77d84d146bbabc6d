/*
 * The base for the single-pass colour filters. shader() wraps a uniform block and a body around a
 * sampled color. Subclasses pass that source with the uniform names and default values, then read
 * and write the values by name through getValue and setValue.
 */
package kr.co.belsanex.android;

import android.opengl.GLES20;

/**
 * A colour filter whose fragment shader reads float uniforms; each is set by name and sent again
 * after every onInit.
 */
public class ColorFilter extends Filter {
    private final String[] names;
    private final float[] values;
    private final int[] locations;

    public ColorFilter(String fragmentShader, String[] names, float[] defaults) {
        super(VERTEX_SHADER, fragmentShader);
        this.names = names;
        // The defaults are cloned, so later setValue calls never write into the caller's array.
        this.values = defaults.clone();
        this.locations = new int[names.length];
    }

    @Override
    public void onInit() {
        super.onInit();
        // Each init looks up fresh locations and resends every stored value, so settings survive
        // the program being rebuilt.
        for (int i = 0; i < names.length; i++) {
            locations[i] = GLES20.glGetUniformLocation(getProgram(), names[i]);
            setFloat(locations[i], values[i]);
        }
    }

    /**
     * An unknown name changes nothing. Every entry with a matching name is updated.
     */
    protected void setValue(String name, float value) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                values[i] = value;
                setFloat(locations[i], value);
            }
        }
    }

    protected float getValue(String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return values[i];
            }
        }
        // An unknown name reads as 0.
        return 0.0f;
    }

    /**
     * The body runs after color is sampled at vTextureCoord and must write gl_FragColor itself.
     */
    static String shader(String uniforms, String body) {
        return "precision mediump float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "uniform sampler2D sTexture;\n" +
                uniforms +
                "void main() {\n" +
                "  vec4 color = texture2D(sTexture, vTextureCoord);\n" +
                body +
                "}\n";
    }
}
