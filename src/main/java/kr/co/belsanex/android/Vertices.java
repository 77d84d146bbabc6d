package kr.co.belsanex.android;

/**
 * Full-screen quad as a triangle strip, in normalized device coordinates (x, y per vertex).
 */
public class Vertices {
    /**
     * Vertex order bottom-left, bottom-right, top-left, top-right forms two triangles covering the
     * screen.
     */
    public static final float[] CUBE = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };
}
