/*
 * Holds four static coordinate tables, one per rotation, in the vertex order of Vertices.CUBE.
 * getRotation picks one table and can then mirror it horizontally, vertically or both. The class
 * is never instantiated.
 */
package kr.co.belsanex.android;

/**
 * Texture coordinates matching Vertices.CUBE, for each rotation and flip.
 */
public class TextureCoords {
    /**
     * Vertex (-1, -1) samples (0, 1): the texture's v axis runs opposite to the quad's y axis.
     */
    public static final float[] NO_ROTATION = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };

    public static final float[] ROTATED_90 = {
            1.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            0.0f, 0.0f,
    };

    public static final float[] ROTATED_180 = {
            1.0f, 0.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 1.0f,
    };

    public static final float[] ROTATED_270 = {
            0.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            1.0f, 1.0f,
    };

    private TextureCoords() {
    }

    /**
     * A null rotation throws NullPointerException when the switch runs, not the default branch.
     */
    public static float[] getRotation(final Rotation rotation, final boolean flipHorizontal,
                                      final boolean flipVertical) {
        float[] rotatedTex;
        switch (rotation) {
            case ROTATION_90:
                rotatedTex = ROTATED_90;
                break;
            case ROTATION_180:
                rotatedTex = ROTATED_180;
                break;
            case ROTATION_270:
                rotatedTex = ROTATED_270;
                break;
            case NORMAL:
            default:
                rotatedTex = NO_ROTATION;
                break;
        }
        // A new array is built rather than editing in place, so the shared public tables are never
        // changed by a flip.
        if (flipHorizontal) {
            rotatedTex = new float[]{
                    flip(rotatedTex[0]), rotatedTex[1],
                    flip(rotatedTex[2]), rotatedTex[3],
                    flip(rotatedTex[4]), rotatedTex[5],
                    flip(rotatedTex[6]), rotatedTex[7],
            };
        }
        // This runs after the horizontal flip, so both can apply. Example: ROTATION_90 with both
        // flips turns the first pair (1, 1) into (0, 0).
        if (flipVertical) {
            rotatedTex = new float[]{
                    rotatedTex[0], flip(rotatedTex[1]),
                    rotatedTex[2], flip(rotatedTex[3]),
                    rotatedTex[4], flip(rotatedTex[5]),
                    rotatedTex[6], flip(rotatedTex[7]),
            };
        }
        return rotatedTex;
    }

    /**
     * This is correct only because every table value is exactly 0 or 1; any other input would
     * become 0.
     */
    private static float flip(final float i) {
        return i == 0.0f ? 1.0f : 0.0f;
    }
}
