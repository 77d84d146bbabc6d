/*
 * Blurs in two passes registered on the base filter, one along x and one along y, which share one
 * blur offset and one distance normalization factor.
 */
package kr.co.belsanex.android;

public class DualPassBlurFilter extends BaseFilter {

	private BlurPass horizontalPass = null;
	private BlurPass verticalPass = null;

	private static final float DEFAULT_NORMALIZATION_FACTOR = 8.0f;
	private static final float DEFAULT_BLUR_OFFSET = 3.5f;

	public DualPassBlurFilter() {
		super();

		horizontalPass = new BlurPass(DEFAULT_NORMALIZATION_FACTOR);
		verticalPass = new BlurPass(DEFAULT_NORMALIZATION_FACTOR);

		addFilter(horizontalPass);
		addFilter(verticalPass);
	}

	public float getNormalizationFactor() {
		return DEFAULT_NORMALIZATION_FACTOR;
	}

	public float getBlurOffset() {
		return DEFAULT_BLUR_OFFSET;
	}

	/**
	 * Each pass is offset along one axis only: an offset of 3.5 gives the horizontal pass (3.5, 0)
	 * and the vertical pass (0, 3.5).
	 */
	public void setBlurOffset(float offset) {
		logger.v("setBlurOffset : " + offset);
		// 카메라 블러 이펙딩 입히기 관련 오프셋값 적용하기
		horizontalPass.setOffset(offset, 0);
		verticalPass.setOffset(0, offset);
	}

	public void setDistanceNormalizationFactor(float newValue) {
		logger.v("setDistanceNormalizationFactor : " + newValue);
		if (horizontalPass != null)
			horizontalPass.setDistanceNormalizationFactor(newValue);

		if (verticalPass != null)
			verticalPass.setDistanceNormalizationFactor(newValue);
	}

	@Override
	public void reset() {
		// The base reset runs first, so the defaults set after it are the values that remain.
		super.reset();

		setBlurOffset(DEFAULT_BLUR_OFFSET);
		setDistanceNormalizationFactor(DEFAULT_NORMALIZATION_FACTOR);
	}
}
