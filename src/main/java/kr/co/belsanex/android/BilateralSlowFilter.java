/*
 * Smooths a camera texture on the GPU with an edge-preserving filter. Each output pixel averages a
 * 9 by 9 neighbourhood, weighting every sample both by its distance and by how close its colour is
 * to the centre pixel. onInit looks up the sourceTexelSize uniform and sets it to one display
 * pixel, which the fragment shader uses as its sampling step.
 */
package kr.co.belsanex.android;

import android.opengl.GLES20;

public class BilateralSlowFilter extends Filter {

	/**
	 * Passes the texture coordinate, transformed by uSTMatrix, on to the fragment shader in both
	 * varyings.
	 */
	public static final String VERTEX_SHADER2 =
	        "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uSTMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "varying vec2 varyingTextureCoordinate;\n" +
            "void main() {\n" +
            "  gl_Position = uMVPMatrix * aPosition;\n" +
            "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" +
            "  varyingTextureCoordinate = vTextureCoord;" +
            "}\n";

	/**
	 * kSize is (10-1)/2 = 4 by integer division, so the loops run from -4 to 4 and fill
	 * kernel[0..8]. The spatial weight uses SIGMA 10, so outer samples still count heavily. The
	 * colour weight uses BSIGMA 0.1, scaled by bZnorm so an identical colour weighs 1 and a colour
	 * difference of length 0.3 falls to exp(-4.5). Dividing by bZ normalises the sum, and alpha is
	 * forced to 1.
	 */
	public static final String FRAGMENT_SHADER2 =
			"#extension GL_OES_EGL_image_external : require\n" +
					"precision lowp float;\n" +
					"#define SIGMA 10.0\n" +
					"#define BSIGMA 0.1\n" +
					"#define MSIZE 10\n\n" +

					"float normpdf(in float x, in float sigma){\n" +
					"  return 0.39894*exp(-0.5*x*x/(sigma*sigma))/sigma;\n" +
					"}\n\n" +
					"float normpdf3(in vec3 v, in float sigma){\n" +
					"  return 0.39894*exp(-0.5*dot(v,v)/(sigma*sigma))/sigma;\n" +
					"}" +
					"varying vec2 vTextureCoord;\n" +
					"varying vec2 varyingTextureCoordinate;\n" +
					"uniform samplerExternalOES sTexture;\n" +
					"uniform vec2 sourceTexelSize;" +
					"void main() {\n" +
					"  vec4 c = texture2D(sTexture, varyingTextureCoordinate);\n" +
					"  vec4 bc = c;" +

                    "    const int kSize = (MSIZE-1)/2;\n" +
                    "    float kernel[MSIZE];\n" +
                    "    vec3 bfinal_colour = vec3(0.0);\n" +
                    "    float bZ = 0.0;\n" +
                    "    for (int j = 0; j <= kSize; ++j) {\n" +
                    "      kernel[kSize+j] = kernel[kSize-j] = normpdf(float(j), SIGMA);\n" +
                    "    }\n" +
                    "    vec3 cc;\n" +
                    "    float gfactor;\n" +
                    "    float bfactor;\n" +
                    "    float bZnorm = 1.0/normpdf(0.0, BSIGMA);" +
                    "    for (int i=-kSize; i <= kSize; ++i)\n" +
                    "    {\n" +
                    "      for (int j=-kSize; j <= kSize; ++j)\n" +
                    "      {\n" +
                    "        vec2 coord = varyingTextureCoordinate.xy + vec2(float(i), float(j))*sourceTexelSize.xy;\n" +
                    "        cc = texture2D(sTexture, coord).rgb;\n" +
                    "        gfactor = kernel[kSize+j]*kernel[kSize+i];\n" +
                    "        bfactor = normpdf3(cc-c.rgb, BSIGMA)*bZnorm*gfactor;\n" +
                    "        bZ += bfactor;\n" +
                    "        bfinal_colour += bfactor*cc;\n" +
                    "      }\n" +
                    "    }\n" +
                    "    bc = vec4(bfinal_colour/bZ, 1.0);" +

					"  gl_FragColor = bc;\n" +
					"}\n";

    /**
     * Location of the sourceTexelSize uniform; it stays 0 until onInit queries it.
     */
    int texelSizeLocation = 0;
	public BilateralSlowFilter() {
        this(100);
    }


    /**
     * Stores the reciprocal size, so a 1080-pixel-wide display gives a step of 1/1080, which is
     * one pixel in texture coordinates.
     */
    private void setTexelSize(final float w, final float h) {
        setFloatVec2(texelSizeLocation, 1.0f / w, 1.0f / h);
    }

    @Override
    public void onInit() {
        super.onInit();
        logger.v("initialized");
        // Queried after super.onInit, so getProgram() and the display size are read after the base
        // class's setup.
        texelSizeLocation = GLES20.glGetUniformLocation(getProgram(), "sourceTexelSize");
        setTexelSize(getDisplayWidth(), getDisplayHeight());
    }

    public BilateralSlowFilter(float size) {
		super(VERTEX_SHADER2, FRAGMENT_SHADER2);
        logger.v("GPUTextureFilterBilateralSlow");
	}

}
