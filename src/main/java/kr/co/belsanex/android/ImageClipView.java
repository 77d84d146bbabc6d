/*
 * Holds the views of a clip-editing panel: an outer container, an ImageClipLayout that shows an
 * ImageClip, and an overlay layout, all supplied through setters. The constructor fixes the sizes,
 * with width and height for the clip area and targetWidth and targetHeight for the container.
 * applyLayout and centerImage need the clip and layouts set first. The animate methods show or
 * hide the container with rotate-and-fade or horizontal-scale animations about its centre.
 */
package kr.co.belsanex.android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import kr.co.belsanex.android.torsalor.ui.view.crop.ImageClipLayout;

public class ImageClipView {
    /**
     * Milliseconds used by animateScale when no duration is given.
     */
    public static final int DEFAULT_DURATION = 500;
    private ViewGroup container;
    private Context context;
    private ImageClip imageClip;
    private RelativeLayout overlayLayout;
    private ImageClipLayout clipLayout;
    private final int width;
    private final int height;

    private final float scale;
    private final int targetWidth;
    private final int targetHeight;

    /**
     * Only stores sizes. The views and the clip must be supplied through the setters before any
     * other method runs.
     */
    public ImageClipView(Context context, int width, int height, int targetWidth, int targetHeight, float scale) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.scale = scale;
    }

    /**
     * Moves the image's centre onto the area's centre, then zooms about that point by the smaller
     * fit factor so the whole image shows. For example, a 1000 by 800 area with a 2000 by 1000
     * image is translated by -500, -100, and scaleX 0.5 and scaleY 0.8 give a zoom of 0.5.
     */
    public void centerImage() {
        final float scaleX = (float) width / imageClip.getImageWidth();
        final float scaleY = (float) height / imageClip.getImageHeight();
        imageClip.translate((width - imageClip.getImageWidth()) / 2, (height - imageClip.getImageHeight()) / 2);
        imageClip.setZoom(Math.min(scaleX, scaleY), width / 2, height / 2);
    }

    public ImageClip getImageClip() {
        return imageClip;
    }

    public ImageClipLayout getClipLayout() {
        return clipLayout;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public RelativeLayout getOverlayLayout() {
        return overlayLayout;
    }

    /**
     * Links the clip to the layout and enables touch, then sizes the layout to width by height and
     * the container to the target size. Both views must already have layout params.
     */
    public void applyLayout() {
            this.clipLayout.setImageClip(this.imageClip);
            this.clipLayout.setTouchable(true);

            ViewGroup.LayoutParams params = this.clipLayout.getLayoutParams();
            params.width = width;
            params.height = height;
            this.clipLayout.setLayoutParams(params);

            params = this.container.getLayoutParams();
            params.width = targetWidth;
            params.height = targetHeight;
            this.container.setLayoutParams(params);
    }

    public boolean isVisible() {
        return container.getVisibility() == View.VISIBLE;
    }

    /**
     * closing true shows the container while fading in, and false hides it while fading out. The
     * pivot comes from the container's current size, so a view not yet laid out pivots at 0, 0.
     */
    public void animateRotate(boolean closing, int from, int to, int duration) {
        if(closing) {
            RotateAnimation ra = new RotateAnimation(from, to, container.getWidth()/2, container.getHeight()/2);
            Animation ro = AnimationUtils.loadAnimation(this.context, android.R.anim.fade_in);

            AnimationSet set = new AnimationSet(true);
            // Setting the duration on the set applies it to both the rotation and the loaded fade.
            set.setDuration(duration);
            set.addAnimation(ra);
            set.addAnimation(ro);

            // The final visibility is set at once, and the animation only affects how that change
            // is drawn.
            container.setAnimation(set);
            container.setVisibility(View.VISIBLE);
        }
        else {
            RotateAnimation ra = new RotateAnimation(from, to, container.getWidth()/2, container.getHeight()/2);
            Animation ro = AnimationUtils.loadAnimation(this.context, android.R.anim.fade_out); // 페이드 아웃 효과

            AnimationSet set = new AnimationSet(true);
            set.setDuration(duration);
            set.addAnimation(ra);
            set.addAnimation(ro);

            container.setAnimation(set);
            container.setVisibility(View.INVISIBLE);
        }
    }

    public void animateScale(final boolean closing) {
        this.animateScale(closing, DEFAULT_DURATION);
    }

    public void animateScale(final boolean closing, int duration) {
        this.animateScaleWithOffset(closing, duration, 0);
    }

    /**
     * closing true stretches the width from zero to full and shows the container, while false
     * shrinks it to zero and hides it. Height is kept, the pivot is the container's centre, and
     * the animation waits startOffset milliseconds.
     */
    public void animateScaleWithOffset(final boolean closing, int duration, int startOffset) {
        if(closing) {
            ScaleAnimation sa = new ScaleAnimation(0, 1, 1, 1, container.getWidth()/2, container.getHeight()/2);

            AnimationSet set = new AnimationSet(true);
            set.setDuration(duration);
            set.addAnimation(sa);
            set.setStartOffset(startOffset);

            container.setAnimation(set);
            container.setVisibility(View.VISIBLE);
        }
        else {
            ScaleAnimation sa = new ScaleAnimation(1, 0, 1, 1, container.getWidth()/2, container.getHeight()/2);

            AnimationSet set = new AnimationSet(true);
            set.setDuration(duration);
            set.setStartOffset(startOffset);
            set.addAnimation(sa);

            container.setAnimation(set);
            container.setVisibility(View.INVISIBLE);
        }
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setClipLayout(ImageClipLayout clipLayout) {
        this.clipLayout = clipLayout;
    }

    public void setOverlayLayout(RelativeLayout overlayLayout) {
        this.overlayLayout = overlayLayout;
    }

    public void setImageClip(ImageClip imageClip) {
        this.imageClip = imageClip;
    }
}
