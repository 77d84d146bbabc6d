/*
 * Chains filters so each stage renders the previous stage's output. addFilter appends to filters
 * and calls expandFilters, which flattens nested BaseFilter groups into mergedFilters in order.
 * onInit sets up the direct children and creates one FrameInput per gap between merged stages, so
 * it must come after the last addFilter. draw runs the first stage on the caller's texture and
 * each later stage on the id the previous stage returned. With more than one stage, this filter's
 * own program then draws once more, and onDestroy releases the frame inputs and the children.
 */
package kr.co.belsanex.android;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class BaseFilter extends Filter {

    /**
     * Flat list of leaf stages built by expandFilters; it is null until the first expansion, and
     * draw renders nothing while it is null.
     */
    protected List<Filter> mergedFilters;
    /**
     * Created in onInit; entry i-1 is handed to merged stage i, so n stages need n-1 entries.
     */
    private FrameInput[] frameInputs = null;
    /**
     * Texture id returned by the latest pass, or -1 before any draw. The bind listeners read it
     * through BaseFilter.this while the stage is drawing, before the new id is assigned, so they
     * bind the previous stage's output.
     */
    int lastTextureId = -1;
    protected List<Filter> filters = new ArrayList<>();
    private final FloatBuffer cubeBuffer;
    private final FloatBuffer textureBuffer;
    private final FloatBuffer flippedTextureBuffer;

    /**
     * Each buffer is a direct, native-order buffer of 4 bytes per float, rewound to position 0
     * after filling so reads start at the first value.
     */
    public BaseFilter() {
        float[] cube = Vertices.CUBE;
        cubeBuffer = ByteBuffer.allocateDirect(cube.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) cubeBuffer.put(cube)).position(0);
        float[] texture = TextureCoords.NO_ROTATION;
        textureBuffer = ByteBuffer.allocateDirect(texture.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) textureBuffer.put(texture)).position(0);
        // Replaces the caller's texBuffer for every stage after the first and for the final pass.
        float[] flipped = TextureCoords.getRotation(Rotation.NORMAL, true, false);
        flippedTextureBuffer = ByteBuffer.allocateDirect(flipped.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) flippedTextureBuffer.put(flipped)).position(0);
    }

    /**
     * Nulls the array after releasing, so a second call does nothing and onInit can create fresh
     * targets.
     */
    private void releaseFrameBuffers() {
        if (frameInputs != null) {
            for (FrameInput frame : frameInputs) {
                frame.release();
            }
            frameInputs = null;
        }
    }

    // Runs the merged filters one after another, passing each result through intermediate frame buffers.
    @Override
    public int draw(final int textureId, FrameInput frameInput, int rotation, float scaleX, float scaleY, float translateX, float translateY,
            FloatBuffer vertexBuffer, FloatBuffer texBuffer, DrawListener drawListener, PostDrawCallback postDrawCallback) {
        List<Filter> mergedFilters = this.mergedFilters;
        if (mergedFilters != null) {
            int size = mergedFilters.size();
            for (int i = 0; i < size; i++) {
                Filter filter = this.mergedFilters.get(i);
                // Only the first stage gets the caller's texture, rotation, scale, translation and
                // texBuffer.
                if (i == 0) {
                    lastTextureId = filter.draw(textureId, frameInput, rotation, scaleX, scaleY, translateX, translateY, vertexBuffer, texBuffer,
                            new DrawListener() {
                                @Override
                                public void onInvoke() {
                                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
                                }
                            }, new PostDrawCallback() {
                                @Override
                                public void onInvoke() {
                                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                                }
                            });
                } else {
                    // With stages A, B and C, A reads textureId, B reads A's result with
                    // frameInputs[0], and C reads B's result with frameInputs[1], each using
                    // rotation 180 and unit scale.
                    lastTextureId = filter.draw(lastTextureId, frameInputs[i - 1], 180, 1.0f, 1.0f, 0.0f, 0.0f, vertexBuffer, flippedTextureBuffer,
                            new DrawListener() {
                                @Override
                                public void onInvoke() {
                                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, BaseFilter.this.lastTextureId);
                                }
                            }, new PostDrawCallback() {
                                @Override
                                public void onInvoke() {
                                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                                }
                            });
                }
            }
            // A single stage's result is returned as is; with two or more, the last result is
            // drawn again with the caller's frameInput.
            if (size > 1) {
                lastTextureId = super.draw(lastTextureId, frameInput, 180, 1.0f, 1.0f, 0.0f, 0.0f, vertexBuffer, flippedTextureBuffer,
                        new DrawListener() {
                            @Override
                            public void onInvoke() {
                                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, BaseFilter.this.lastTextureId);
                            }
                        }, new PostDrawCallback() {
                            @Override
                            public void onInvoke() {
                                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                            }
                        });
            }
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
        // With an empty list nothing is drawn, and the previous call's id, or -1, is returned.
        return lastTextureId;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onInit() {
        super.onInit();
        logger.v("initialized");
        // Only direct children are initialized here; a nested group initializes its own children
        // in its own onInit.
        for (Filter filter : filters) {
            filter.setDisplaySize(getDisplayWidth(), getDisplayHeight());
            filter.onInit();
        }
        List<Filter> mergedFilters = this.mergedFilters;
        if (mergedFilters != null && mergedFilters.size() > 0) {
            // Three stages give two targets; a single stage gives an empty array.
            int count = this.mergedFilters.size() - 1;
            frameInputs = new FrameInput[count];
            for (int i = 0; i < count; i++) {
                frameInputs[i] = new FrameInput(getDisplayWidth(), getDisplayHeight());
                frameInputs[i].create();
            }
        }
    }

    @Override
    public void onDestroy() {
        releaseFrameBuffers();
        for (Filter filter : filters) {
            filter.onDestroy();
        }
        super.onDestroy();
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public List<Filter> getMergedFilters() {
        return mergedFilters;
    }

    // Flattens nested filter groups into mergedFilters.
    public void expandFilters() {
        if (filters != null) {
            List<Filter> mergedFilters = this.mergedFilters;
            // An existing list is cleared and refilled, so references from getMergedFilters see
            // the new contents.
            if (mergedFilters == null) {
                this.mergedFilters = new ArrayList<>();
            } else {
                mergedFilters.clear();
            }
            for (Filter filter : filters) {
                // A nested group contributes only its leaves, in order; the group itself never
                // becomes a stage, and an empty group adds nothing.
                if (filter instanceof BaseFilter) {
                    BaseFilter group = (BaseFilter) filter;
                    group.expandFilters();
                    List<Filter> expanded = group.getMergedFilters();
                    if (expanded != null && !expanded.isEmpty()) {
                        this.mergedFilters.addAll(expanded);
                    }
                    continue;
                }
                this.mergedFilters.add(filter);
            }
        }
    }

    /**
     * Puts the filter's settings back to their defaults; the stages' own settings stay.
     */
    public void reset() {
    }

    /**
     * Null is ignored; otherwise the whole tree is flattened again on every add.
     */
    public void addFilter(Filter filter) {
        if (filter == null) {
            return;
        }
        filters.add(filter);
        expandFilters();
    }

}
