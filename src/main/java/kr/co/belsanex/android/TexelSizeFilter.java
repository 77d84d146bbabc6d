/*
 * Pairs a vertex shader with a fragment shader. The vertex shader passes on the transformed
 * texture coordinate plus eight neighbours, each offset by one step set by the texelWidth and
 * texelHeight uniforms. The step comes either from a line size divided by the display size or from
 * explicit setTexelWidth and setTexelHeight calls. Explicit values set texelSizeSet, so onInit
 * keeps them instead of deriving new ones. Sizes stored before onInit are sent once onInit has
 * looked up the uniform locations.
 */
package kr.co.belsanex.android;

import android.opengl.GLES20;

public class TexelSizeFilter extends Filter {

  private int texelWidthLocation;
  private int texelHeightLocation;

  /**
   * The current steps in texture coordinates, kept in fields so onInit can send values that were
   * set before it ran.
   */
  private float texelWidth;
  private float texelHeight;

  // Set once a texel size is given explicitly; otherwise onInit applies the line size.
  private boolean texelSizeSet = false;

  private float lineSize = 1.0f;

  private void applyTexelSizes() {
    setFloat(texelWidthLocation, texelWidth);
    setFloat(texelHeightLocation, texelHeight);
  }

  /**
   * Derives both steps from the display size and sends them. For example, size 2 with
   * getDisplayWidth 1000 and getDisplayHeight 500 gives texelWidth 0.002 and texelHeight 0.004.
   * Unlike the single setters, it leaves texelSizeSet unchanged.
   */
  public void setLineSize(float size) {
    lineSize = size;
    texelWidth = lineSize / getDisplayWidth();
    texelHeight = lineSize / getDisplayHeight();

    logger.v( "mLineSize(" + lineSize +
           "), mTexelWidth(" + texelWidth +
           "), mTexelHeight(" + texelHeight +
           "), getDisplayWidth(" + getDisplayWidth() +
           "), getDisplayWidth(" + getDisplayHeight() + ")");

    applyTexelSizes();
  }

  /**
   * Marks the size as explicit so onInit will not replace it with the line size; the width keeps
   * whatever value it had.
   */
  public void setTexelHeight(final float height) {
    texelSizeSet = true;
    texelHeight = height;

    setFloat(texelHeightLocation, height);
  }

  public void setTexelWidth(final float width) {
    texelSizeSet = true;
    texelWidth = width;

    setFloat(texelWidthLocation, width);
  }

  @Override
  public void onInit() {
    super.onInit();

    logger.v("initialized");

    texelWidthLocation = GLES20.glGetUniformLocation(getProgram(), "texelWidth");
    texelHeightLocation = GLES20.glGetUniformLocation(getProgram(), "texelHeight");

    // Sends sizes stored before onInit now that the locations are known; a zero width is taken as
    // never set.
    if (texelWidth != 0) {
      applyTexelSizes();
    }

    // Without explicit sizes, the step is derived from lineSize, which also covers a setLineSize
    // call made before onInit.
    if (!texelSizeSet) {
      setLineSize(lineSize);
    }
  }
  

  /**
   * The fragment shader only samples vTextureCoord, so the image is drawn unchanged and the
   * neighbour coordinates go unused.
   */
  public TexelSizeFilter() {
    this (

        "precision mediump float;\n" +
        "varying vec2 vTextureCoord;\n" +
        "uniform sampler2D sTexture;\n" +
        "void main() {\n" +
        "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
        "}\n"

      );
  }

  /**
   * Names with "top" subtract texelHeight and names with "bottom" add it. For example, with steps
   * 0.002 and 0.004 at (0.5, 0.5), left is (0.498, 0.5), topRight is (0.502, 0.496) and bottomLeft
   * is (0.498, 0.504).
   */
  public static final String VERTEX_SHADER =
    "uniform mat4 uMVPMatrix;\n" +
    "uniform mat4 uSTMatrix;\n" +
    "attribute vec4 aPosition;\n" +
    "attribute vec4 aTextureCoord;\n" +
    "uniform highp float texelWidth; \n" +
    "uniform highp float texelHeight; \n" +
    "varying vec2 vTextureCoord;\n" +
    "varying vec2 leftTextureCoordinate;\n" +
    "varying vec2 rightTextureCoordinate;\n" +
    
    "varying vec2 topTextureCoordinate;\n" +
    "varying vec2 topLeftTextureCoordinate;\n" +
    "varying vec2 topRightTextureCoordinate;\n" +
    
    "varying vec2 bottomTextureCoordinate;\n" +
    "varying vec2 bottomLeftTextureCoordinate;\n" +
    "varying vec2 bottomRightTextureCoordinate;\n" +
    "\n" +
    "void main()\n" +
    "{\n" +
    "    gl_Position = uMVPMatrix * aPosition;\n" +
    "\n" +
    "    vec2 widthStep = vec2(texelWidth, 0.0);\n" +
    "    vec2 heightStep = vec2(0.0, texelHeight);\n" +
    "    vec2 widthHeightStep = vec2(texelWidth, texelHeight);\n" +
    "    vec2 widthNegativeHeightStep = vec2(texelWidth, -texelHeight);\n" +
    "\n" +
    "    vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" +
    "    leftTextureCoordinate = (uSTMatrix * aTextureCoord).xy - widthStep;\n" +
    "    rightTextureCoordinate = (uSTMatrix * aTextureCoord).xy + widthStep;\n" +
    "\n" +
    "    topTextureCoordinate = (uSTMatrix * aTextureCoord).xy - heightStep;\n" +
    "    topLeftTextureCoordinate = (uSTMatrix * aTextureCoord).xy - widthHeightStep;\n" +
    "    topRightTextureCoordinate = (uSTMatrix * aTextureCoord).xy + widthNegativeHeightStep;\n" +
    "\n" +
    "    bottomTextureCoordinate = (uSTMatrix * aTextureCoord).xy + heightStep;\n" +
    "    bottomLeftTextureCoordinate = (uSTMatrix * aTextureCoord).xy - widthNegativeHeightStep;\n" +
    "    bottomRightTextureCoordinate = (uSTMatrix * aTextureCoord).xy + widthHeightStep;\n" +

    "}";

  /**
   * The given fragment shader can read the neighbour varyings declared in VERTEX_SHADER, which
   * stays the vertex stage.
   */
  public TexelSizeFilter(final String fragmentShader) {
    super(VERTEX_SHADER, fragmentShader);
  }
  
}
