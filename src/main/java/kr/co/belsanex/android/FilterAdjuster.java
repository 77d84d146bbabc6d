/*
 * Turns filters into percentage sliders. collectAdjusters walks a filter tree, flattening grouped
 * BaseFilter children depth first, and createAdjusters picks the ValueAdjuster subclasses that
 * match each concrete filter type. Binding an adjuster calls sync, which stores the filter's
 * current setting as a 0 to 100 value. Later setValue calls map a slider position back into the
 * filter's own range through toFloatRange and write it straight into the filter, which every
 * adjuster bound to it shares.
 */
package kr.co.belsanex.android;

import java.util.ArrayList;
import java.util.List;

import kr.co.belsanex.android.common.logger.Logger;

/**
 * The adjuster corresponding filter.
 * <br/> - 0 to 100
 * <br/> - Input from user to be adjusted according to the value range defined
 *
 */
public class FilterAdjuster {

    private Logger logger = Logger.getLogger("FilterAdjuster");

    /**
     * Collect the adjusters of the filter(if {@link Filter} is {@link kr.co.belsanex.android.PreferenceManager2}
     * then adjusters of included filter).
     *
     * @param adjusters the list for append
     * @param filter    you need {@link ValueAdjuster}.
     * @return collected adjusters.
     * @see #createAdjusters(Filter)
     */
    public List<ValueAdjuster> collectAdjusters(List<ValueAdjuster> adjusters, Filter filter) {

        // DualPassBlurFilter is tested before BaseFilter, so it gets its own blur adjusters and is
        // never opened as a group, even if it is also a BaseFilter.
        if (filter instanceof DualPassBlurFilter) {
            List<ValueAdjuster> origin = createAdjusters(filter);
            adjusters.addAll(origin);
        } else if (filter instanceof BaseFilter) {
            BaseFilter mgFilter = (BaseFilter) filter;
            List<Filter> subFilters = mgFilter.getFilters();
            // Recursion appends into the same list, so nested groups end up flattened in their
            // declared order, and the returned list is the one passed in.
            for (Filter innerFilter : subFilters) {
                collectAdjusters(adjusters, innerFilter);
            }
        } else {
            List<ValueAdjuster> origin = createAdjusters(filter);
            adjusters.addAll(origin);
        }

        return adjusters;
    }

    /**
     * Create an adjusters of support adjust the value of filter.
     *
     * @param filter create adjusters target of parameter. <b>except</b> if {@link Filter} is {@link kr.co.belsanex.android.PreferenceManager2}.
     * @return adjusters of support adjust the value of filter.
     */
    public List<ValueAdjuster> createAdjusters(Filter filter) {
        // Always returns a fresh list; a filter type not matched below yields an empty list and a
        // warning, never null.
        List<ValueAdjuster> result = new ArrayList<>();
        // The first matching instanceof wins, so if one filter type extends another, the earlier
        // branch decides its adjusters.
        if (filter instanceof RgbFilter) {
            // bindTarget runs sync at once, so each adjuster's value already reflects the filter
            // when it is added to the result.
            ValueAdjuster aRed = new RedAdjuster().bindTarget(filter);
            result.add(aRed);

            ValueAdjuster aGreen = new GreenAdjuster().bindTarget(filter);
            result.add(aGreen);

            ValueAdjuster aBlue = new BlueAdjuster().bindTarget(filter);
            result.add(aBlue);
        } else if (filter instanceof GammaFilter) {
            result.add(new GammaAdjuster().bindTarget(filter));
        } else if (filter instanceof ContrastFilter) {
            result.add(new ContrastAdjuster().bindTarget(filter));
        } else if (filter instanceof ColorTemperatureFilter) {
            result.add(new TintAdjuster().bindTarget(filter));
            result.add(new TemperatureAdjuster().bindTarget(filter));
        } else if (filter instanceof ShadowHighlightFilter) {
            result.add(new ShadowAdjuster().bindTarget(filter));
            result.add(new HighlightAdjuster().bindTarget(filter));
        } else if (filter instanceof BrightnessFilter) {
            result.add(new BrightnessAdjuster().bindTarget(filter));
        } else if (filter instanceof ColorBalanceFilter) {
            result.add(new CbShadowAdjuster().bindTarget(filter));
            result.add(new CbMidAdjuster().bindTarget(filter));
            result.add(new CbHighlightAdjuster().bindTarget(filter));
        } else if (filter instanceof DualPassBlurFilter) {
            result.add(new BilateralBlurAdjuster().bindTarget(filter));
            result.add(new BilateralDistanceAdjuster().bindTarget(filter));
        } else {
            logger.w("This filter can't adjust values. : " + filter.getClass().getSimpleName());
        }

        return result;
    }

    /**
     * If you want support an adjuster, you need extend this one.
     *
     * @param <T> need support class.
     * @see FilterAdjuster#collectAdjusters(List, Filter)
     * @see FilterAdjuster#createAdjusters(Filter)
     */
    public abstract static class ValueAdjuster<T extends Filter> {

        /**
         * Every shown subclass overwrites this in sync, so the default of 100 only lasts until
         * bindTarget is called.
         */
        protected int value = 100; // percentage value..

        private T target;

        /**
         * Reflect parameter <code>value</code> to target, 'cause the range of 'Filter' values for each.
         * <br/>
         * The <code>value</code> range is 0 to 100
         *
         * @param value [0 to 100]
         */
        protected abstract void applyValue(int value);

        /**
         * Get a key of adjust value.
         *
         * @return the key of the adjust value
         */
        public abstract String getName();

        /**
         * synchronize to target the filter.
         */
        public abstract void sync();

        public int getValue() {
            return value;
        }

        /**
         * Bind target the filter by {@link Filter}.
         *
         * @param filter the filter for set as Bind target. <b>!!!except</b> {@link kr.co.belsanex.android.PreferenceManager2}.
         * @return the bind instance.
         */
        @SuppressWarnings("unchecked")
        public ValueAdjuster<T> bindTarget(Filter filter) {
            // The cast is unchecked; a filter of the wrong type surfaces as a ClassCastException
            // when sync first calls a typed getter.
            this.target = (T) filter;
            sync();
            return this;
        }

        /**
         * Get target the 'Filter'.
         *
         * @return the filter bind of 'Adjuster'
         */
        public T getTarget() {
            return this.target;
        }

        /**
         * Set value of adjust for user adjust(range from 0 to 100), 'cause ValueRange
         * of each adjust-key
         *
         * @param value the value of adjust value[0-100] , for apply to target filter
         */
        public final void setValue(int value) {
            // There is no clamping: the value is stored as given and mapped linearly, so 120 on
            // the gamma slider sets 3.6.
            this.value = value;
            applyValue(value);
        }

        /**
         * Integer linear map from a percent to the range from..to with truncating division; key 50
         * over 0..10 gives 5, and key 33 gives 3.
         */
        protected int toIntRange(int key, int from, int to) {
            return (key * (to - from)) / 100 + from;
        }

        /**
         * Inverse of toFloatRange, truncated toward zero by the int cast; a contrast of 1.0 over
         * 0..4 gives 25.
         */
        protected int toPercent(float value, float from, float to) {
            int result;
            // A negative lower bound is shifted up by its magnitude first: brightness 0 over
            // -0.4..0.4 becomes 0.4 over 0..0.8, which gives 50.
            if (from < 0f) {
                float fixedFrom = 0;
                float fixedTo = to + Math.abs(from);
                float fixedValue = value + Math.abs(from);

                result = toPercent(fixedValue, fixedFrom, fixedTo);
            } else {
                // A descending range also works here: distance 15 over 15..4 gives 0, and 4 gives
                // 100.
                float calcValue = (value - from) / (to - from);

                result = (int) (calcValue * 100);
            }

            return result;
        }

        /**
         * Linear map from a percent to the range from..to; key 50 over 2000..8000 gives 5000, and
         * a from larger than to maps in reverse.
         */
        protected float toFloatRange(int key, float from, float to) {
            return (float) (key * (to - from)) / 100 + from;
        }
    }

    /**
     * Red, green and blue each map 0..100 to 0..1 on the same RgbFilter, so three adjusters write
     * into one shared filter.
     */
    private class RedAdjuster extends ValueAdjuster<RgbFilter> {

        @Override
        public void applyValue(int value) {
            getTarget().setRed(toFloatRange(value, 0f, 1f));
        }

        @Override
        public String getName() {
            return "RED";
        }

        @Override
        public void sync() {
            // Reads the channel, writes the same value back, then derives the slider position; a
            // channel of 0.5 gives 50.
            float current = getTarget().getRed();
            getTarget().setRed(current);

            value = toPercent(current, 0f, 1f);
        }
    }

    private class GreenAdjuster extends ValueAdjuster<RgbFilter> {

        @Override
        public void applyValue(int value) {
            getTarget().setGreen(toFloatRange(value, 0f, 1f));
        }

        @Override
        public String getName() {
            return "GREEN";
        }

        @Override
        public void sync() {
            float current = getTarget().getGreen();
            getTarget().setGreen(current);

            value = toPercent(current, 0f, 1f);
        }
    }

    private class BlueAdjuster extends ValueAdjuster<RgbFilter> {

        @Override
        public void applyValue(int value) {
            getTarget().setBlue(toFloatRange(value, 0f, 1f));
        }

        @Override
        public String getName() {
            return "BLUE";
        }

        @Override
        public void sync() {
            float current = getTarget().getBlue();
            getTarget().setBlue(current);

            value = toPercent(current, 0f, 1f);
        }

    }

    /**
     * Gamma spans 0..3, so each slider step is 0.03 and the midpoint 50 sets 1.5.
     */
    private class GammaAdjuster extends ValueAdjuster<GammaFilter> {

        @Override
        public void applyValue(int value) {
            getTarget().setGamma(toFloatRange(value, 0f, 3f));
        }

        @Override
        public String getName() {
            return "GAMA";
        }

        @Override
        public void sync() {
            float current = getTarget().getGamma();
            getTarget().setGamma(current);

            // Truncation makes a gamma of 1.0 read back as 33.
            value = toPercent(current, 0f, 3f);
        }
    }

    /**
     * Contrast spans 0..4; slider 25 sets 1.0.
     */
    private class ContrastAdjuster extends ValueAdjuster<ContrastFilter> {

        @Override
        public void applyValue(int value) {
            getTarget().setContrast(toFloatRange(value, 0f, 4f));
        }

        @Override
        public String getName() {
            return "CONTRAS";
        }

        @Override
        public void sync() {
            float current = getTarget().getContrast();
            getTarget().setContrast(current);

            value = toPercent(current, 0f, 4f);
        }
    }

    /**
     * Tint spans -100..100, so slider 0 sets -100 and 50 sets 0.
     */
    private class TintAdjuster extends ValueAdjuster<ColorTemperatureFilter> {

        @Override
        protected void applyValue(int value) {
            getTarget().setTint(toFloatRange(value, -100f, 100f));
        }

        @Override
        public void sync() {
            float current = getTarget().getTint();
            getTarget().setTint(current);

            // toPercent shifts the negative range, so a tint of 0 reads back as 50.
            value = toPercent(current, -100f, 100f);
        }

        @Override
        public String getName() {
            return "TINT";
        }
    }

    /**
     * Temperature spans 2000..8000; a stored 6500 reads back as 75, and slider 75 writes 6500
     * again.
     */
    private class TemperatureAdjuster extends ValueAdjuster<ColorTemperatureFilter> {

        @Override
        protected void applyValue(int value) {
            getTarget().setTemperature(toFloatRange(value, 2000f, 8000f));
        }

        @Override
        public void sync() {
            float current = getTarget().getTemperature();
            getTarget().setTemperature(current);

            value = toPercent(current, 2000f, 8000f);
        }

        @Override
        public String getName() {
            return "TEMPERATURE";
        }
    }

    /**
     * Shadows and highlights share one ShadowHighlightFilter, and each adjuster maps 0..100 to
     * 0..1 on its own property.
     */
    private class ShadowAdjuster extends ValueAdjuster<ShadowHighlightFilter> {

        @Override
        protected void applyValue(int value) {
            getTarget().setShadows(toFloatRange(value, 0f, 1f));
        }

        @Override
        public void sync() {
            float current = getTarget().getShadows();
            getTarget().setShadows(current);

            this.value = toPercent(current, 0f, 1f);
        }

        @Override
        public String getName() {
            return "SHADOW";
        }
    }

    private class HighlightAdjuster extends ValueAdjuster<ShadowHighlightFilter> {

        @Override
        protected void applyValue(int value) {
            getTarget().setHighlights(toFloatRange(value, 0f, 1f));
        }

        @Override
        public void sync() {
            float current = getTarget().getHighlights();
            getTarget().setHighlights(current);

            this.value = toPercent(current, 0f, 1f);
        }

        @Override
        public String getName() {
            return "HIGHLIGHT";
        }

    }

    /**
     * Brightness spans -0.4..0.4: slider 0 sets -0.4, 100 sets 0.4, and a stored 0 reads back as
     * 50.
     */
    private class BrightnessAdjuster extends ValueAdjuster<BrightnessFilter> {

        @Override
        protected void applyValue(int value) {
            getTarget().setBrightness(toFloatRange(value, -0.4f, 0.4f));
        }

        @Override
        public void sync() {
            float current = getTarget().getBrightness();
            getTarget().setBrightness(current);

            this.value = toPercent(current, -0.4f, 0.4f);
        }

        @Override
        public String getName() {
            return "BRIGHTNESS";
        }
    }

    /**
     * The three color-balance adjusters turn one slider into an RGB triple, with red at the full
     * rate, green at half and blue at a third; value 60 gives {0.6, 0.3, 0.2}.
     */
    private class CbShadowAdjuster extends ValueAdjuster<ColorBalanceFilter> {
        @Override
        protected void applyValue(int value) {
            float r = toFloatRange(value, 0f, 1f);
            // value / 2 and value / 3 are integer divisions, so 61 still gives green 0.3 and blue
            // 0.2.
            float g = toFloatRange(value / 2, 0f, 1f);
            float b = toFloatRange(value / 3, 0f, 1f);

            getTarget().setShadows(new float[]{r, g, b});
        }

        @Override
        public void sync() {
            // Rather than reading the filter, sync resets both the slider and the shadow triple to
            // zero.
            this.value = 0;
            getTarget().setShadows(new float[]{0, 0, 0});
        }

        @Override
        public String getName() {
            return "CB_SHAWDOW";
        }
    }

    private class CbMidAdjuster extends ValueAdjuster<ColorBalanceFilter> {

        @Override
        protected void applyValue(int value) {
            float r = toFloatRange(value, 0f, 1f);
            float g = toFloatRange(value / 2, 0f, 1f);
            float b = toFloatRange(value / 3, 0f, 1f);

            getTarget().setMidtones(new float[]{r, g, b});
        }

        @Override
        public void sync() {
            // Because bindTarget calls sync, binding this adjuster discards any midtone balance
            // already set on the filter.
            this.value = 0;
            getTarget().setMidtones(new float[]{0, 0, 0});
        }

        @Override
        public String getName() {
            return "CB_MID";
        }
    }

    private class CbHighlightAdjuster extends ValueAdjuster<ColorBalanceFilter> {

        @Override
        protected void applyValue(int value) {

            float r = toFloatRange(value, 0f, 1f);
            float g = toFloatRange(value / 2, 0f, 1f);
            float b = toFloatRange(value / 3, 0f, 1f);

            getTarget().setHighlights(new float[]{r, g, b});
        }

        @Override
        public void sync() {
            // The same reset as the other color-balance adjusters, applied to the highlight
            // triple.
            this.value = 0;
            getTarget().setHighlights(new float[]{0, 0, 0});
        }

        @Override
        public String getName() {
            return "CB_HIGHLIGHT";
        }
    }

    /**
     * Blur offset spans 1..6; slider 40 sets 3.0.
     */
    private class BilateralBlurAdjuster extends ValueAdjuster<DualPassBlurFilter> {

        @Override
        protected void applyValue(int value) {
            getTarget().setBlurOffset(toFloatRange(value, 1f, 6f));
        }

        @Override
        public void sync() {
            // Reads the default blur offset and applies it; the slider derives from that value.
            float current = getTarget().getBlurOffset();
            getTarget().setBlurOffset(current);

            this.value = toPercent(current, 1f, 6f);
        }

        @Override
        public String getName() {
            return "BILATERAL_BLUR";
        }
    }

    private class BilateralDistanceAdjuster extends ValueAdjuster<DualPassBlurFilter> {

        @Override
        protected void applyValue(int value) {
            // The range runs downward: slider 0 sets 15, 100 sets 4 and 50 sets 9.5, so a higher
            // slider means a smaller normalization factor.
            getTarget().setDistanceNormalizationFactor(toFloatRange(value, 15f, 4f));
        }

        @Override
        public void sync() {
            // Reads the default distance normalization factor and applies it.
            float current = getTarget().getNormalizationFactor();
            getTarget().setDistanceNormalizationFactor(current);

            // With the descending range, a factor of 8 reads back as 63.
            this.value = toPercent(current, 15f, 4f);
        }

        @Override
        public String getName() {
            return "BILATERAL_DISTANCE";
        }

    }


}
