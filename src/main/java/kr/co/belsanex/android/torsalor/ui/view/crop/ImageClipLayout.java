/*
 * Provides a RelativeLayout that paints an ImageClip beneath its child views and routes touches
 * between the two. ClipView children are checked topmost first: a touched child becomes the
 * selected leaf under the root view, and a selected child gets the event through its own lazily
 * made StickerTouchListener. When no selected ClipView takes the event and touchable is on, the
 * event falls through to the clip. The setters pass brightness, rotation and scale on to the
 * current clip and redraw. cropToBitmap flattens the cropped clip and the visible children into
 * one bitmap on the main thread, and applyBitmap overlays a bitmap back onto the clip.
 */
package kr.co.belsanex.android.torsalor.ui.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import kr.co.belsanex.android.ClipView;
import kr.co.belsanex.android.FloatValueListener;
import kr.co.belsanex.android.ImageClip;
import kr.co.belsanex.android.IntValueListener;
import kr.co.belsanex.android.StickerTouchListener;
import kr.co.belsanex.android.common.logger.Logger;
import kr.co.belsanex.android.torsalor.ui.view.EditTextImpl;

import org.jetbrains.annotations.NotNull;

public class ImageClipLayout extends RelativeLayout {

	private Logger logger = Logger.getLogger("ImageClipLayout ");

	/**
	 * The layout owns this clip: setImageClip recycles the old one before storing a new one. Null
	 * means there is nothing to draw, and most setters then do nothing.
	 */
	private ImageClip imageClip = null;

	/**
	 * Holds one StickerTouchListener per ClipView child, created the first time that child is
	 * selected and touched.
	 */
	private Map<View, StickerTouchListener> touchHandlers = null;

	private boolean touchable = false;

	/**
	 * Holds EditTextImpl hint text while cropToBitmap draws the children without hints. It is
	 * cleared after each capture.
	 */
	private Hashtable<View, String> hints = new Hashtable<View,String>();

	public ImageClipLayout(Context context) {
		super(context);
		init(context, null, 0, 0);
	}

	private void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		// A ViewGroup with no background can skip onDraw. Any background, even a transparent one,
		// makes onDraw run so the clip gets painted.
		setBackgroundColor(Color.TRANSPARENT);
		touchHandlers = new HashMap<View, StickerTouchListener>();
	}

	/**
	 * The getters return 0 when no clip is set, so a 0 can mean either "no clip" or a real zero
	 * value.
	 */
	public float getBrightness() {
		return imageClip != null ? imageClip.getBrightness() : 0;
	}

	public int getRotateValue() {
		return imageClip != null ? imageClip.getRotation() : 0;
	}

	public float getScaledValue() {
		return imageClip != null ? imageClip.getScale() : 0;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The clip is painted in onDraw, and children are drawn after onDraw, so the image always
		// sits beneath the child views.
		if (imageClip != null) {
			imageClip.draw(canvas);
			super.onDraw(canvas);
		} else {
			super.onDraw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret = false;
		// topmost child first
		for(int i = getChildCount() - 1 ; i >= 0; i--) {
			View child = getChildAt(i);
			if(child instanceof ClipView) {
				// Builds the child's bounds from getX and getY, so its translation counts. For
				// example, a 100x50 child at x=20, y=30 is hit by a touch anywhere from (20,30) up
				// to but not including (120,80).
				boolean isTouched = new Rect((int) child.getX(), (int) child.getY(), (int) child.getX() + child.getWidth(), (int) child.getY() + child.getHeight())
						.contains((int) event.getX(), (int) event.getY());
				if (isTouched) {
					selectView(getRootView(), child);
				}
				// This check also passes for a child selected by an earlier touch, so a selected
				// ClipView keeps receiving the gesture even after the finger leaves its bounds.
				if (child.isSelected()) {
					StickerTouchListener th = touchHandlers.get(child);
					if (th == null) {
						th = new StickerTouchListener(getContext());
						touchHandlers.put(child, th);
					}
					// The first selected ClipView takes the event, and its listener's result is
					// returned without the clip or super seeing it.
					return th.onTouch(child, event);
				}
			}
		}
		
		if (!touchable)
			return super.onTouchEvent(event);
		// The layout's own handling runs first, and the clip only gets the event when super did
		// not consume it. A redraw is requested when the clip does take it.
		ret = super.onTouchEvent(event);
		if (!ret && imageClip != null && imageClip.onTouchEvent(event)) {
			invalidate();
			return true;
		}
		return ret;
	}

	public void setBrightness(float value) {
		if (imageClip != null) {
			imageClip.setBrightness(value);
			invalidate();
		}
	}

	public void setImageClip(ImageClip imageClip) {
		if (this.imageClip != null)
			this.imageClip.recycle();
		this.imageClip = imageClip;
		invalidate();
	}

	/**
	 * The listener goes only to the current clip and is not stored, so it has to be set again
	 * after each setImageClip.
	 */
	public void setOnRotateChangedListener(IntValueListener rotateChangeListener) {
		if (imageClip != null)
			imageClip.setRotationListener(rotateChangeListener);
	}

	public void setOnScaleChangedListener(FloatValueListener listener) {
		if (imageClip != null)
			imageClip.setZoomListener(listener);
	}

	public void setRotateEnabled(boolean enable) {
		if (imageClip != null)
			imageClip.setRotateEnabled(enable);
	}

	public void setRotateValue(int angle) {
		if (imageClip != null) {
			// Rotates about the view's centre using integer division. For example, a 1080x1921
			// view pivots at (540,960).
			imageClip.rotateAround(angle, getWidth() / 2, getHeight() / 2);
			invalidate();
		}
	}

	public void setScale(float scale) {
		if (imageClip != null) {
			// Zooms about the same integer centre point that setRotateValue uses.
			imageClip.zoomAt(scale, getWidth() / 2, getHeight() / 2);
			invalidate();
		}
	}

	public void setScaleEnabled(boolean enable) {
		if (imageClip != null)
			imageClip.setScaleEnabled(enable);
	}

	public void setTouchable(boolean enable) {
		touchable = enable;
	}

	/**
	 * Walks every leaf under root and marks as selected only the leaf equal to selected, clearing
	 * all the others. A ViewGroup is never itself marked.
	 */
	private void selectView(final View root, final View selected) {
		if (root instanceof ViewGroup) {
			final ViewGroup group = ((ViewGroup) root);
			for (int i = 0, n = group.getChildCount(); i < n; i++)
				selectView(group.getChildAt(i), selected);
		} else {
			if (root.equals(selected)){
				root.setSelected(true);
			}
			else root.setSelected(false);
		}
	}

	private void setEditCursorVisible(View root, boolean visible) {
		if (root instanceof ViewGroup) {
			final ViewGroup group = ((ViewGroup) root);
			for (int i = 0, n = group.getChildCount(); i < n; i++)
				setEditCursorVisible(group.getChildAt(i), visible);
		} else {
			root.setSelected(false);
			if(root instanceof EditText)
				((EditText)root).setCursorVisible(visible);
		}
	}

	/**
	 * Saves each EditTextImpl's hint and then blanks it and turns off its dashed outline, so
	 * neither shows in a capture. The recursion reaches nested groups.
	 */
	private void setInvisibleHint(ViewGroup view) {
		for(int i=0; i<view.getChildCount(); i++) {
			View v = view.getChildAt(i);
			if(v instanceof ViewGroup) {
				setInvisibleHint((ViewGroup) v);
			}else if(v instanceof EditTextImpl) {
				EditTextImpl child = (EditTextImpl)v;
				hints.put(child, child.getHint().toString());
				child.setDrawDashPathEffect(false);
				child.setHint("");
			}
		}
	}

	private void setVisibleHint(ViewGroup view) {
		for(int i=0; i<view.getChildCount(); i++) {
			View v = view.getChildAt(i);
			if(v instanceof ViewGroup) {
				setVisibleHint((ViewGroup) v);
			}else if(v instanceof EditTextImpl) {
				EditTextImpl child = (EditTextImpl)v;
				String hint = hints.get(child);
				child.setDrawDashPathEffect(true);
				// An empty or missing saved hint is not restored, but the dashed outline is always
				// turned back on.
				if(!TextUtils.isEmpty(hint))
					child.setHint(hint);
			}
		}
	}

    public ImageClipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ImageClipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

	/**
	 * Requires a clip to be set. Crops it to the given view's position and size, then renders the
	 * result to a new bitmap.
	 */
	public Bitmap captureView(View view) {
		return imageClip.crop((int)view.getX(), (int)view.getY(), view.getWidth(), view.getHeight()).renderBitmap();
	}

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ImageClipLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

	public Bitmap cropToBitmap(final Rect cropRect, final int width, final int height){
		// Builds the result on the main thread and blocks the caller with blockingGet until the
		// bitmap is ready.
		Bitmap croppedBmp = Single.create(new SingleOnSubscribe<Bitmap>() {
			@Override
			public void subscribe(SingleEmitter<Bitmap> emitter) throws Exception {
				// Renders the clip's crop at the requested output size. This bitmap is the base
				// that the children are drawn onto.
				Bitmap croppedBmp = imageClip.crop(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom, width, height).renderBitmap();

				// Maps layout coordinates to output pixels. For example, a 540x960 layout with a
				// 1080x1920 output gives scaleX = scaleY = 2.0.
				float scaleX = (float)width / getWidth();
				float scaleY = (float)height / getHeight();
				Bitmap captured = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);

				Canvas composeCanvas = new Canvas(captured);
				composeCanvas.save();
				composeCanvas.scale(scaleX, scaleY);


				View view = null;
				for(int i = 0, n = getChildCount() ; i < n; i++) {
					view = getChildAt(i);
					if(view.getVisibility() == View.VISIBLE){
						composeCanvas.save();
						// Repeats each child's translation, then its rotation and scale about its
						// pivot, so the child lands where it appears on screen.
						composeCanvas.translate(view.getX(), view.getY());
						composeCanvas.rotate(view.getRotation(), view.getPivotX(), view.getPivotY());
						composeCanvas.scale(view.getScaleX(), view.getScaleY(), view.getPivotX(), view.getPivotY());
						// Hints are hidden only inside ViewGroup children; an EditTextImpl added
						// directly as a child is drawn with its hint.
						boolean isViewGroup = view instanceof ViewGroup;
						if(isViewGroup)
							setInvisibleHint((ViewGroup) view);
						view.draw(composeCanvas);
						if(isViewGroup)
							setVisibleHint((ViewGroup) view);
						composeCanvas.restore();
					}
				}
				// Clearing the table after the loop keeps hints saved during one capture from
				// being restored in a later one.
				hints.clear();
				composeCanvas.restore();

				Canvas resultCanvas = new Canvas(croppedBmp);
				// The children's layer is drawn over the cropped clip at (0,0), then the temporary
				// bitmap is recycled because only croppedBmp is returned.
				resultCanvas.drawBitmap(captured, 0, 0, null);
				captured.recycle();

				emitter.onSuccess(croppedBmp);
			}
		}).subscribeOn(AndroidSchedulers.mainThread()).blockingGet();
		return croppedBmp;
	}

	/**
	 * Returns false when no clip is set, and otherwise returns whatever the clip's overlay
	 * returns.
	 */
	public boolean applyBitmap(@NotNull Bitmap captured){
		boolean ret = false;
		if(imageClip != null)
			ret = imageClip.overlay(captured);
		return ret;
	}
}
