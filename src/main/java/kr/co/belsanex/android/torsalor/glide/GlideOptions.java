/*
 * Narrows every RequestOptions builder method to return GlideOptions, so chained calls keep this
 * type, and adds static withX factories that start a fresh instance and apply one setting. Each
 * override delegates to the superclass and casts the result. The cast holds because the base
 * methods hand back this instance or a clone of it. Six parameterless presets are built once,
 * locked with autoClone and kept in static fields, so repeated calls return the same shared
 * object. The other factories build a new instance on each call.
 */
package kr.co.belsanex.android.torsalor.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * <p/>
 * Description : RequestOptions Class custom
 * .
 */
public final class GlideOptions extends RequestOptions implements Cloneable{

    /**
     * Lazily filled caches for the parameterless factories. Each stays null until its factory
     * first runs, then holds one auto-cloning instance that every caller shares.
     */
    private static GlideOptions fitCenterOptions;
    private static GlideOptions centerInsideOptions;
    private static GlideOptions centerCropOptions;
    private static GlideOptions circleCropOptions;
    private static GlideOptions dontAnimateOptions;
    private static GlideOptions dontTransformOptions;

    /**
     * Scales the loaded size by a factor from 0 to 1; for example, 0.5 with a 400x300 target
     * decodes at 200x150.
     */
    @NonNull
    @CheckResult
    public static GlideOptions withSizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float value) {
        return (new GlideOptions()).sizeMultiplier(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withPlaceholder(@Nullable Drawable value) {
        return (new GlideOptions()).placeholder(value);
    }

    /**
     * A single value sets both width and height, so withOverride(200) requests a 200x200 image.
     */
    @NonNull
    @CheckResult
    public static GlideOptions withOverride(int value) {
        return (new GlideOptions()).override(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withPlaceholderResource(@DrawableRes int value) {
        return (new GlideOptions()).placeholder(value);
    }

    /**
     * The timeout is in milliseconds and, per the annotation, must not be negative.
     */
    @NonNull
    @CheckResult
    public static GlideOptions withTimeout(@IntRange(from = 0L) int value) {
        return (new GlideOptions()).timeout(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withDontTransform() {
        if (dontTransformOptions == null) {
            // autoClone locks the shared instance and makes any later modifying call return a
            // copy. A caller that chains onto this preset therefore cannot change what other
            // callers receive.
            dontTransformOptions = (new GlideOptions()).dontTransform().autoClone();
        }

        return dontTransformOptions;
    }

    @NonNull
    @CheckResult
    public static GlideOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy value) {
        return (new GlideOptions()).diskCacheStrategy(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withErrorResource(@DrawableRes int value) {
        return (new GlideOptions()).error(value);
    }

    /**
     * Same lazy caching as withDontTransform: the first call creates and stores the preset, and
     * later calls return that stored object, so two results compare equal by identity.
     */
    @NonNull
    @CheckResult
    public static GlideOptions withCircleCrop() {
        if (circleCropOptions == null) {
            circleCropOptions = (new GlideOptions()).circleCrop().autoClone();
        }

        return circleCropOptions;
    }

    @NonNull
    @CheckResult
    public static GlideOptions withFitCenter() {
        if (fitCenterOptions == null) {
            fitCenterOptions = (new GlideOptions()).fitCenter().autoClone();
        }

        return fitCenterOptions;
    }

    @NonNull
    @CheckResult
    public static GlideOptions withDontAnimate() {
        // Shared preset that turns off the transition animation when the resource is shown, built
        // once like the other cached presets.
        if (dontAnimateOptions == null) {
            dontAnimateOptions = (new GlideOptions()).dontAnimate().autoClone();
        }

        return dontAnimateOptions;
    }


    /**
     * Merges the settings of the given options into this one, with values set there replacing
     * those here. The result is cast back so that chaining keeps GlideOptions.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions)super.apply(options);
    }

    /**
     * Returns this same instance after enabling auto-clone and locking it. The static presets rely
     * on this, so their shared state is copied rather than changed.
     */
    @Override
    @NonNull
    public GlideOptions autoClone() {
        return (GlideOptions)super.autoClone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions centerCrop() {
        return (GlideOptions)super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions centerInside() {
        return (GlideOptions)super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions circleCrop() {
        return (GlideOptions)super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions decode(@NonNull Class<?> value) {
        return (GlideOptions)super.decode(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions disallowHardwareConfig() {
        return (GlideOptions)super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy value) {
        return (GlideOptions)super.diskCacheStrategy(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions dontAnimate() {
        return (GlideOptions)super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions dontTransform() {
        return (GlideOptions)super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions downsample(@NonNull DownsampleStrategy value) {
        return (GlideOptions)super.downsample(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat value) {
        return (GlideOptions)super.encodeFormat(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions encodeQuality(@IntRange(from = 0L, to = 100L) int value) {
        return (GlideOptions)super.encodeQuality(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions fitCenter() {
        return (GlideOptions)super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions format(@NonNull DecodeFormat value) {
        return (GlideOptions)super.format(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions frame(@IntRange(from = 0L) long value) {
        return (GlideOptions)super.frame(value);
    }

    /**
     * After lock, any call that modifies this instance throws IllegalStateException unless
     * auto-clone is enabled; call clone first to change a locked object.
     */
    @Override
    @NonNull
    public GlideOptions lock() {
        return (GlideOptions)super.lock();
    }

    /**
     * With true, a load that misses every cache fails instead of fetching from its source.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions onlyRetrieveFromCache(boolean value) {
        return (GlideOptions)super.onlyRetrieveFromCache(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions)super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCenterInside() {
        return (GlideOptions)super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions)super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalFitCenter() {
        return (GlideOptions)super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions priority(@NonNull Priority value) {
        return (GlideOptions)super.priority(value);
    }

    /**
     * Stores a typed Option value. The generic Y ties the value's type to the key, so a mismatched
     * value fails to compile.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions set(@NonNull Option<Y> key, @NonNull Y value) {
        return (GlideOptions)super.set(key, value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions signature(@NonNull Key value) {
        return (GlideOptions)super.signature(value);
    }

    /**
     * The superclass rejects values outside 0 to 1 with IllegalArgumentException rather than
     * clamping them.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float value) {
        return (GlideOptions)super.sizeMultiplier(value);
    }

    /**
     * Passing true makes this request neither read from nor write to the memory cache; the disk
     * cache still follows the disk cache strategy.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions skipMemoryCache(boolean value) {
        return (GlideOptions)super.skipMemoryCache(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions theme(@Nullable Resources.Theme value) {
        return (GlideOptions)super.theme(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions timeout(@IntRange(from = 0L) int value) {
        return (GlideOptions)super.timeout(value);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... value) {
        return (GlideOptions)super.transforms(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions useAnimationPool(boolean value) {
        return (GlideOptions)super.useAnimationPool(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean value) {
        return (GlideOptions)super.useUnlimitedSourceGeneratorsPool(value);
    }

    /**
     * Unlike the presets, the value-taking factories are not cached, since each result depends on
     * its argument; they return a new, unlocked instance on every call.
     */
    @NonNull
    @CheckResult
    public static GlideOptions withPriority(@NonNull Priority value) {
        return (new GlideOptions()).priority(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withCenterInside() {
        if (centerInsideOptions == null) {
            centerInsideOptions = (new GlideOptions()).centerInside().autoClone();
        }

        return centerInsideOptions;
    }

    /**
     * Object.clone keeps the runtime class, so the copy is a GlideOptions and the cast holds. The
     * copy is unlocked and can be changed without touching the original, which is how a locked
     * preset is customised.
     */
    @Override
    @CheckResult
    public GlideOptions clone() {
        return (GlideOptions)super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions error(@Nullable Drawable value) {
        return (GlideOptions)super.error(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions fallback(@Nullable Drawable value) {
        return (GlideOptions)super.fallback(value);
    }

    /**
     * An optional transformation is skipped for resource types it cannot handle, while transform
     * below makes the load fail in that case.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> value) {
        return (GlideOptions)super.optionalTransform(value);
    }

    /**
     * Width and height are in pixels; for example, override(300, 200) requests the image at
     * 300x200 in place of the target's measured size.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions override(int value1, int value2) {
        return (GlideOptions)super.override(value1, value2);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions placeholder(@Nullable Drawable value) {
        return (GlideOptions)super.placeholder(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withError(@Nullable Drawable value) {
        return (new GlideOptions()).error(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions error(@DrawableRes int value) {
        return (GlideOptions)super.error(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions fallback(@DrawableRes int value) {
        return (GlideOptions)super.fallback(value);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions optionalTransform(@NonNull Class<Y> value1, @NonNull Transformation<Y> value2) {
        return (GlideOptions)super.optionalTransform(value1, value2);
    }

    /**
     * Forwards the same value as both width and height to the two-argument form.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions override(int value) {
        return (GlideOptions)super.override(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions placeholder(@DrawableRes int value) {
        return (GlideOptions)super.placeholder(value);
    }

    /**
     * Replaces any earlier transformations with this one and marks it required, so a resource type
     * it cannot transform makes the load fail.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions transform(@NonNull Transformation<Bitmap> value) {
        return (GlideOptions)super.transform(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withSkipMemoryCache(boolean value) {
        return (new GlideOptions()).skipMemoryCache(value);
    }

    /**
     * Several transformations are applied in argument order, each to the output of the one before.
     * For example, a center crop followed by a circle crop gives a round crop of the centered
     * area.
     */
    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... varArgs) {
        return (GlideOptions)super.transform(varArgs);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withOverride(int value1, int value2) {
        return (new GlideOptions()).override(value1, value2);
    }

    /**
     * The Class argument picks the resource type the transformation is registered for, such as
     * Bitmap, and the generic Y keeps the two arguments consistent.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions transform(@NonNull Class<Y> value1, @NonNull Transformation<Y> value2) {
        return (GlideOptions)super.transform(value1, value2);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withSignature(@NonNull Key value) {
        return (new GlideOptions()).signature(value);
    }

    /**
     * The first call builds and stores the center-crop preset and later calls return it. Callers
     * needing changes get a copy through auto-clone, or can call clone.
     */
    @NonNull
    @CheckResult
    public static GlideOptions withCenterCrop() {
        if (centerCropOptions == null) {
            centerCropOptions = (new GlideOptions()).centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    @NonNull
    @CheckResult
    public static GlideOptions withTransform(@NonNull Transformation<Bitmap> value) {
        return (new GlideOptions()).transform(value);
    }

    /**
     * Entry point for custom decoder settings; each call returns a new instance holding only this
     * key and value.
     */
    @NonNull
    @CheckResult
    public static <T> GlideOptions withOption(@NonNull Option<T> key, @NonNull T value) {
        return (new GlideOptions()).set(key, value);
    }

    /**
     * The class chooses the resource type to decode into, such as Bitmap, which limits the
     * decoders the load may use.
     */
    @NonNull
    @CheckResult
    public static GlideOptions withDecode(@NonNull Class<?> value) {
        return (new GlideOptions()).decode(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withFormat(@NonNull DecodeFormat value) {
        return (new GlideOptions()).format(value);
    }

    /**
     * The value is the position of the video frame to decode, in microseconds, and must not be
     * negative.
     */
    @NonNull
    @CheckResult
    public static GlideOptions withFrame(@IntRange(from = 0L) long value) {
        return (new GlideOptions()).frame(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withDownsample(@NonNull DownsampleStrategy value) {
        return (new GlideOptions()).downsample(value);
    }

    /**
     * Quality runs from 0 to 100 and applies when a decoded bitmap is written in a lossy format
     * such as JPEG.
     */
    @NonNull
    @CheckResult
    public static GlideOptions withEncodeQuality(@IntRange(from = 0L, to = 100L) int value) {
        return (new GlideOptions()).encodeQuality(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withEncodeFormat(@NonNull Bitmap.CompressFormat value) {
        return (new GlideOptions()).encodeFormat(value);
    }

}
