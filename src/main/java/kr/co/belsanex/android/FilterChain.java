/*
 * Maps string filter names to Filter instances and groups several of them into one BaseFilter.
 * createFilterChain walks the name array and resolves each name through createFilter, passing the
 * raw resource id at the same index when ids are given. It adds the results to a single BaseFilter
 * in array order. createFilter chooses the class by name and opens a raw resource stream only for
 * positive ids; only the two tone-curve cases read that stream.
 */
package kr.co.belsanex.android;

import android.content.Context;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public class FilterChain {
  private Context context;

  public FilterChain(Context context) {
    this.context = context;
  }

  public void release() {

  }

  /**
   * These string values are the keys createFilter switches on, so callers must pass them exactly;
   * for example, GAMMA matches "gama" and CONTRAST matches "contras".
   */
  public static final String NONE = "none";
  public static final String RGB = "rgb";
  public static final String GAMMA = "gama";
  public static final String SKETCH = "sketch";
  public static final String GRAY_SCALE = "gray_scale";
  public static final String CONTRAST = "contras";
  public static final String WHITE_BALANCE = "white_balance";
  public static final String HIGHLIGHT_SHADOW = "highlight_shadow";
  public static final String BRIGHTNESS = "brightness";
  public static final String COLOR_BALANCE = "color_balance";
  public static final String BILATERAL_BLUR = "bilateral_blur";
  public static final String TONE_CURVE = "tone_curve";
  public static final String BILATERAL_BLUR_TONE = "bilateral_blur_tone";
  public static final String MORE = "more";

  /**
   * Offers 8 of the 14 names. The list comes from Arrays.asList, so it is fixed-size and throws on
   * add or remove, and createFilter still accepts names missing from it.
   */
  public List<String> getFilterNames() {
    return Arrays.asList(NONE,
        BRIGHTNESS,
        BILATERAL_BLUR,
        TONE_CURVE,
        RGB,
        GRAY_SCALE,
        SKETCH,
        BILATERAL_BLUR_TONE
        );
  }

  public static Filter createFilterChain(Context context, String[] names) {
    return createFilterChain(context, names, null);
  }

  /**
   * rawIds, when non-null, is indexed in parallel with names and must have at least names.length
   * entries. A null names array yields an empty BaseFilter.
   */
  public static Filter createFilterChain(Context context, String[] names, int[] rawIds) {
    BaseFilter chain = new BaseFilter();

    if (names != null) {
      for (int i = 0; i < names.length; i++) {
        chain.addFilter(createFilter(context, names[i], rawIds == null ? -1 : rawIds[i]));
      }
    }

    return chain;
  }

  public static Filter createFilter(Context context, String name, int rawId) {
    // Only positive ids open a resource; the -1 passed for a missing rawIds array, or 0, leads to
    // a null stream.
    if (rawId > 0) {
      return createFilter(context, name, context.getResources().openRawResource(rawId));
    }

    return createFilter(context, name, null);
  }

  public static Filter createFilter(Context context, String name, InputStream is) {
    // A switch on a null String throws NullPointerException, so name must be non-null.
    switch (name) {
      // Three passes added in this order: the tone curve loaded from is, a DualPassBlurFilter,
      // then a plain Filter.
      case BILATERAL_BLUR_TONE: {
        BaseFilter filter = new BaseFilter();
        ToneCurveFilter toneCurveFilter = new ToneCurveFilter();
        toneCurveFilter.loadCurve(is);
        filter.addFilter(toneCurveFilter);

        filter.addFilter(new DualPassBlurFilter());
        filter.addFilter(new Filter());
        return filter;
      }
      case MORE: {
        BaseFilter filter = new BaseFilter();
        filter.addFilter(new BrightnessFilter());
        filter.addFilter(new RgbFilter());

        return filter;
      }
      case COLOR_BALANCE:
        return new ColorBalanceFilter();
      case NONE:
        return new Filter();
      case RGB:
        return new RgbFilter();
      case GAMMA:
        return new GammaFilter();
      case SKETCH:
        return new SketchFilter();
      case GRAY_SCALE:
        return new GrayScaleFilter();
      case BRIGHTNESS:
        return new BrightnessFilter();
      case CONTRAST:
        return new ContrastFilter();
      case WHITE_BALANCE:
        return new ColorTemperatureFilter();
      case HIGHLIGHT_SHADOW:
        return new ShadowHighlightFilter();
      case BILATERAL_BLUR:
        return new DualPassBlurFilter();
      case TONE_CURVE:
        // is is null here whenever the caller's rawId was not positive.
        ToneCurveFilter toneCurveFilter = new ToneCurveFilter();
        toneCurveFilter.loadCurve(is);
        return toneCurveFilter;
      // Unknown names, including typos, fall back to the plain Filter with the default shaders
      // rather than failing.
      default:
        return new Filter();
    }
  }
}
