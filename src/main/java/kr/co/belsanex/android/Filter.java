/*
 * Runs one OpenGL ES 2.0 shader pass that draws a texture either to the screen or into an
 * offscreen framebuffer. It is also the type that every FilterChain factory returns. onInit must
 * run with a GL context current before drawing: it compiles the program, resolves the attribute
 * and uniform locations and creates the GpuDrawable that issues the draw. The uniform setters make
 * no GL calls themselves; they queue tasks on a shared list, and draw runs that list after
 * glUseProgram, so each value lands in this program on the drawing thread. draw then binds the
 * target framebuffer, calls the onPreDraw and onPostDraw hooks around the drawer, and returns the
 * output texture id.
 */
package kr.co.belsanex.android;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

import kr.co.belsanex.android.common.logger.Logger;

public class Filter {
  /**
   * Every instance logs under the same tag, whichever subclass it is.
   */
  protected Logger logger = Logger.getLogger("GPUTextureFilter");
  /**
   * The computation of the vertex positions.
   */
  public static final String VERTEX_SHADER =
      "" +
          "uniform mat4 uMVPMatrix;\n" +
          "uniform mat4 uSTMatrix;\n" +
          "attribute vec4 aPosition;\n" +
          "attribute vec4 aTextureCoord;\n" +
          "varying vec2 vTextureCoord;\n" +
          "void main() {\n" +
          "  gl_Position = uMVPMatrix * aPosition;\n" +
          "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" +
          "}\n";
  /**
   * The computation of the color.
   */
  public static final String FRAGMENT_SHADER =
      "" +
          "precision mediump float;\n" +
          "varying vec2 vTextureCoord;\n" +
          "uniform sampler2D sTexture;\n" +
          "void main() {\n" +
          "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
          "}\n";

  /**
   * Stored by setDisplaySize and only read back through the getters in this class.
   */
  private int displayWidth;
  private int displayHeight;

  private String vertexShader;
  private String fragmentShader;

  /**
   * -1 means no program exists yet or it has been deleted; onDestroy relies on this to skip a
   * second delete.
   */
  private int programHandle = -1;
  private int positionHandle;
  private int textureCoordHandle;

  /**
   * 4x4 column-major matrices as used by android.opengl.Matrix. They are reset to identity in
   * onInit and passed to the drawer on each draw, so subclasses can change them before a draw.
   */
  protected float[] mvpMatrix = new float[16];
  protected float[] stMatrix = new float[16];
  private int mvpMatrixHandle;
  private int stMatrixHandle;
  private int textureHandle;
  /**
   * Stays null until onInit or a queued setDrawer task assigns it, and while it is null, draw
   * issues no GL calls.
   */
  private GpuDrawable drawer = null;
  /**
   * Pending GL tasks, shared between the threads that call the setters and the thread that draws;
   * every access synchronizes on the list itself.
   */
  private final LinkedList<Runnable> runOnDraw;
  private FloatBuffer cubeBuffer;
  private FloatBuffer textureCoordBuffer;
  private FloatBuffer flippedTextureBuffer;

  public Filter() {
    this(VERTEX_SHADER, FRAGMENT_SHADER);
  }

  /**
   * Only stores the shader sources and fills the buffers; compiling waits for onInit, so a filter
   * can be built on a thread with no GL context.
   */
  public Filter(String vertexShader, String fragmentShader) {
    this.vertexShader = vertexShader;
    this.fragmentShader = fragmentShader;

    runOnDraw = new LinkedList<>();
    // Direct, native-order storage that GL can read. Each float takes 4 bytes, so an array of n
    // floats needs 4n bytes.
    cubeBuffer = ByteBuffer.allocateDirect(Vertices.CUBE.length * 4)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer();
    // put leaves the position at the end, so it is reset to 0 for readers to start at the first
    // float.
    cubeBuffer.put(Vertices.CUBE).position(0);
    textureCoordBuffer = ByteBuffer.allocateDirect(TextureCoords.NO_ROTATION.length * 4)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer();
    textureCoordBuffer.put(TextureCoords.NO_ROTATION).position(0);

    // Built the same way as the other two buffers, from the float array that getRotation returns.
    float[] flipTexture = TextureCoords.getRotation(Rotation.NORMAL, true, false);
    flippedTextureBuffer = ByteBuffer.allocateDirect(flipTexture.length * 4)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer();
    flippedTextureBuffer.put(flipTexture).position(0);
  }


  /**
   * The assignment is queued rather than done at once, so it takes effect on the drawing thread
   * the next time pending tasks run. draw runs them only when a drawer is already set.
   */
  public void setDrawer(final GpuDrawable drawer) {
    runOnDraw(new Runnable() {
      @Override
      public void run() {
        assignDrawer(Filter.this, drawer);
      }
    });
  }

  /**
   * Static helper used by the queued task to write the private field.
   */
  static void assignDrawer(Filter filter, GpuDrawable drawable) {
    filter.drawer = drawable;
  }

  /**
   * Replaces any drawer set earlier. The program is compiled from the sources held since
   * construction.
   */
  public void onInit() {
    drawer = new GpuDrawable(this);

    // createProgram reports failure as 0, which is turned into an exception here so that a bad
    // shader fails fast.
    programHandle = MathUtil.createProgram(vertexShader, fragmentShader);
    if (programHandle == 0) {
      throw new RuntimeException("failed creating program");
    }

    // A location of -1 means the linked program has no active variable of that name. Each of the
    // four required inputs throws in that case, naming the variable.
    positionHandle = GLES20.glGetAttribLocation(programHandle, "aPosition");
    MathUtil.checkGlError("glGetAttribLocation aPosition");
    if (positionHandle == -1) {
      throw new RuntimeException("Could not get attrib location for aPosition");
    }
    textureCoordHandle = GLES20.glGetAttribLocation(programHandle, "aTextureCoord");
    MathUtil.checkGlError("glGetAttribLocation aTextureCoord");
    if (textureCoordHandle == -1) {
      throw new RuntimeException("Could not get attrib location for aTextureCoord");
    }

    mvpMatrixHandle = GLES20.glGetUniformLocation(programHandle, "uMVPMatrix");
    MathUtil.checkGlError("glGetUniformLocation uMVPMatrix");
    if (mvpMatrixHandle == -1) {
      throw new RuntimeException("Could not get attrib location for uMVPMatrix");
    }

    stMatrixHandle = GLES20.glGetUniformLocation(programHandle, "uSTMatrix");
    MathUtil.checkGlError("glGetUniformLocation uSTMatrix");
    if (stMatrixHandle == -1) {
      throw new RuntimeException("Could not get attrib location for uSTMatrix");
    }

    // sTexture is the only lookup made without a -1 check, so the value is kept as returned.
    textureHandle = GLES20.glGetUniformLocation(programHandle, "sTexture");

    // With both matrices at identity, the vertex shader passes positions and texture coordinates
    // through unchanged, so the base pass copies the texture as is.
    Matrix.setIdentityM(stMatrix, 0);
    Matrix.setIdentityM(mvpMatrix, 0);
  }

  /**
   * Resets the handle so a repeated call does nothing; the attribute and uniform handles keep
   * their old values.
   */
  public void onDestroy() {
    if (programHandle != -1) {
      GLES20.glDeleteProgram(programHandle);
      programHandle = -1;
    }
  }

  public int getStMatrixHandle() {
    return stMatrixHandle;
  }

  public int getPositionHandle() {
    return positionHandle;
  }

  public int getMvpMatrixHandle() {
    return mvpMatrixHandle;
  }

  public int getTextureHandle() {
    return textureHandle;
  }

  public interface DrawListener {
    void onInvoke();
  }

  public interface PostDrawCallback {
    void onInvoke();
  }

  public void onPreDraw(int textureId, int frontFlip, float backScaleX, float backScaleY,
                        FloatBuffer vertices, FloatBuffer textures, DrawListener listener, PostDrawCallback callback) {
  }

  public void onPostDraw(int textureId, int frontFlip, float backScaleX, float backScaleY,
                         FloatBuffer vertices, FloatBuffer tex, DrawListener listener, PostDrawCallback callback) {
  }

  /**
   * Order matters: program, queued uniform tasks, listener, framebuffer bind, onPreDraw, the
   * drawer's draw, onPostDraw, framebuffer unbind, callback. The listener runs with this program
   * in use, so it can set uniforms directly.
   */
  public int draw(int textureId, FrameInput outputFrame, int frontFlip, float backScaleX, float backScaleY,
                  float mvpScaleX, float mvpScaleY, FloatBuffer cubeBuffer, FloatBuffer textureBuffer,
                  DrawListener listener, PostDrawCallback callback) {
    if (drawer != null) {
      // The program has to be current before the queued tasks run, since glUniform calls apply to
      // whichever program is in use.
      GLES20.glUseProgram(programHandle);
      runPendingOnDrawTasks();

      if (listener != null) {
        listener.onInvoke();
      }

      // A null outputFrame binds framebuffer 0, the default one, so the pass draws to the screen
      // surface.
      GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, outputFrame == null ? 0 : outputFrame.getFrameBuffer());
      onPreDraw(textureId, frontFlip, backScaleX, backScaleY, cubeBuffer, textureBuffer, listener, callback);

      drawer.draw(textureId, frontFlip, backScaleX, backScaleY, mvpScaleX, mvpScaleY, cubeBuffer, textureBuffer, mvpMatrix, stMatrix);

      onPostDraw(textureId, frontFlip, backScaleX, backScaleY, cubeBuffer, textureBuffer, listener, callback);
      // Restores the default framebuffer so GL drawing that follows, including the callback's,
      // does not go into outputFrame.
      GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

      if (callback != null) {
        callback.onInvoke();
      }
    }
    // The result does not depend on whether drawing happened: it is -1 for the screen, otherwise
    // the frame's texture id, even when drawer is null.
    if (outputFrame == null) {
      return -1;
    } else {
      return outputFrame.getTextureId();
    }
  }

  /**
   * Gives the runtime subclass name, so each filter in a chain reports its own class.
   */
  public String getName() {
    return this.getClass().getSimpleName();
  }

  /**
   * Safe to call from any thread; the task waits in the list until the next draw that has a drawer
   * set.
   */
  protected void runOnDraw(final Runnable runnable) {
    synchronized (runOnDraw) {
      runOnDraw.addLast(runnable);
    }
  }

  /**
   * Drains the queue in FIFO order while holding the lock. The lock is reentrant, so a task that
   * queues another task has it run in the same drain.
   */
  public void runPendingOnDrawTasks() {
    synchronized (runOnDraw) {
      while (!runOnDraw.isEmpty()) {
        runOnDraw.removeFirst().run();
      }
    }
  }

  /**
   * The location and value are captured when this is called, so later calls queue separate
   * updates, and the last one queued wins at draw time.
   */
  protected void setInteger(final int location, final int intValue) {
    runOnDraw(new Runnable() {
      @Override
      public void run() {
        GLES20.glUniform1i(location, intValue);
      }
    });
  }

  protected void setFloat(final int location, final float floatValue) {
    runOnDraw(new Runnable() {
      @Override
      public void run() {
        GLES20.glUniform1f(location, floatValue);
      }
    });
  }

  /**
   * The array is wrapped only when the task runs, so changes to its contents made before the next
   * draw are what GL receives.
   */
  protected void setFloatVec2(final int location, final float[] arrayValue) {
    runOnDraw(new Runnable() {
      @Override
      public void run() {
        GLES20.glUniform2fv(location, 1, FloatBuffer.wrap(arrayValue));
      }
    });
  }

  protected void setFloatVec2(final int location, final float x, final float y) {
    runOnDraw(new Runnable() {
      @Override
      public void run() {
        GLES20.glUniform2f(location, x, y);
      }
    });
  }

  protected void setFloatVec3(final int location, final float[] arrayValue) {
    runOnDraw(new Runnable() {
      @Override
      public void run() {
        GLES20.glUniform3fv(location, 1, FloatBuffer.wrap(arrayValue));
      }
    });
  }

  protected void setFloatVec4(final int location, final float[] arrayValue) {
    runOnDraw(new Runnable() {
      @Override
      public void run() {
        GLES20.glUniform4fv(location, 1, FloatBuffer.wrap(arrayValue));
      }
    });
  }

  /**
   * The element count comes from the array length; a 3-float array fills a uniform float[3]
   * starting at location.
   */
  protected void setFloatArray(final int location, final float[] arrayValue) {
    runOnDraw(new Runnable() {
      @Override
      public void run() {
        GLES20.glUniform1fv(location, arrayValue.length, FloatBuffer.wrap(arrayValue));
      }
    });
  }

  /**
   * The point's x and y are read when the task runs on the drawing thread, not when setPoint is
   * called.
   */
  protected void setPoint(final int location, final PointF point) {
    runOnDraw(new Runnable() {
      @Override
      public void run() {
        float[] vec2 = new float[2];
        vec2[0] = point.x;
        vec2[1] = point.y;
        GLES20.glUniform2fv(location, 1, vec2, 0);
      }
    });
  }


  protected void setUniformMatrix3f(final int location, final float[] matrix) {
    runOnDraw(new Runnable() {

      @Override
      public void run() {
        // OpenGL ES 2.0 requires the transpose flag to be false, so matrices must already be
        // column-major.
        GLES20.glUniformMatrix3fv(location, 1, false, matrix, 0);
      }
    });
  }

  protected void setUniformMatrix4f(final int location, final float[] matrix) {
    runOnDraw(new Runnable() {

      @Override
      public void run() {
        GLES20.glUniformMatrix4fv(location, 1, false, matrix, 0);
      }
    });
  }

  public int getProgram() {
    return programHandle;
  }

  /**
   * Only stores and logs the size; nothing in this class applies it to GL state.
   */
  public void setDisplaySize(int width, int height) {
    this.displayWidth = width;
    this.displayHeight = height;

    logger.v("setDisplaySize displayWidth(" +  width + "), displayHeight(" + height + ")");
  }

  public int getDisplayWidth() {
    return displayWidth;
  }

  public int getDisplayHeight() {
    return displayHeight;
  }

  public int getTextureCoordHandle() {
    return textureCoordHandle;
  }
}
